/*
 * Robolectric tests for procurement screens: bidding on a tender, sending agency requests,
 * entrusting a purchase and cancelling an agency order, plus server-side refusals and the member
 * check. Each test logs in a fixed phone through Host, then taps activities and fragments, waiting
 * with until(), which runs the main looper in 20 ms steps between polls. BackOffice sets money and
 * agency quotes, and buyScore funds score for the signed-in token read from App. The helpers
 * locate fragments, dialogs, price fields and clickable views by walking the view tree. setUp
 * serves the backend and grants permissions before each test; close shuts its screens after.
 */
package com.veltabex.flowercity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltabex.flowercity.activity.CGDBOrderInfoActivity;
import com.veltabex.flowercity.activity.CGDBOrderListActivity;
import com.veltabex.flowercity.activity.CGDBOrderOtherPriceInfoActivity;
import com.veltabex.flowercity.activity.CGZTBActivity;
import com.veltabex.flowercity.activity.HMBJDetailActivity;
import com.veltabex.flowercity.activity.NewHMQDTJActivity;
import com.veltabex.flowercity.activity.PublishNewHMQDTJSuccessActivity;
import com.veltabex.flowercity.activity.SelectFindAddressActivity;
import com.veltabex.flowercity.activity.WTCGLXDActivity;
import com.veltabex.flowercity.dialog.EdtCancelDialog;
import com.veltabex.flowercity.dialog.GetScoreHintDialog;
import com.veltabex.flowercity.dialog.ScoreHintDialog;
import com.veltabex.flowercity.activity.CGZTBDetailActivity;
import com.veltabex.flowercity.activity.CGZTBNewOrderActivity;
import com.veltabex.flowercity.activity.CGZTBNewOrderSuccessActivity;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.MyCGZTBOrderActivity;
import com.veltabex.flowercity.activity.MyQuotePriceActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.fragment.CGZTBDetailGoodsFragment;
import com.veltabex.flowercity.fragment.CGZTBFragment;
import com.veltabex.flowercity.fragment.MyCGZTBFragment;
import com.veltabex.flowercity.view.AddMediaView;
import com.veltabex.flowercity.view.PriceEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.rong.imkit.plugin.location.AMapLocationActivity;
import stubserver.BackOffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Procurement: J30 bidding, J31 agency requests and entrusting, J32 agency orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProcurementJobsTest {

    @Before
    public void setUp() {
        Host.serve();
        Host.grantAll();
    }

    @After
    public void close() {
        Host.closeScreens();
    }

    /** J30: a member filters the biddings, opens one, bids on two items with fees and finds the bid under my quotes. */
    @Test
    public void bidOnProcurement() {
        MainActivity main = Host.login("13900019001");
        // Membership is bought first; a non-member's bid tap only asks to join, as
        // nonMemberCannotBid checks.
        Host.buyVip("13900019001", App.getToken());
        Host.click(main.findViewById(R.id.iv_img_ad));
        CGZTBActivity list = Host.next(CGZTBActivity.class);
        View tab = fragment(list, CGZTBFragment.class).getView();
        // The first wait shows the list has loaded; after filtering by tv_state_2 that bidding
        // must be gone.
        until(() -> Host.clickable(tab, "招标单位：某区住建局") != null);
        Host.click(tab.findViewById(R.id.ll_state));
        Host.click(tab.findViewById(R.id.tv_state_2));
        Host.click(tab.findViewById(R.id.tv_enter));
        until(() -> Host.clickable(tab, "招标单位：某区住建局") == null);
        Host.click(tab.findViewById(R.id.ll_location));
        // The province entry carries its count, "(1)", in the text matched.
        Host.click(Host.clickable(tab, "江苏省(1)"));
        Host.click(tab.findViewById(R.id.tv_enter));
        until(() -> Host.clickable(tab, "招标单位：某市园林绿化管理处") != null);
        assertEquals("江苏省", ((TextView) tab.findViewById(R.id.tv_location)).getText().toString());

        Host.click(Host.clickable(tab, "招标单位：某市园林绿化管理处"));
        CGZTBDetailActivity detail = Host.next(CGZTBDetailActivity.class);
        until(() -> Host.clickable(detail.getWindow().getDecorView(), "01 香樟") != null);
        RecyclerView goods = fragment(detail, CGZTBDetailGoodsFragment.class).getView().findViewById(R.id.recycler_view);
        // Each row is scrolled into view and the layout settled first; a row not laid out has no
        // view holder, and the lookup would give null.
        for (int i = 0; i < 2; i++) {
            goods.scrollToPosition(i);
            Host.settle();
            Host.click(goods.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_select));
        }
        assertTrue(screen(detail.getWindow().getDecorView()).contains("您选择2个品种参与投标"));
        Host.click(detail.findViewById(R.id.tv_enter));

        CGZTBNewOrderActivity bid = Host.next(CGZTBNewOrderActivity.class);
        // Price fields are collected depth first in layout order, so index 0 is the first chosen
        // item and index 1 the second.
        List<PriceEditText> prices = priceFields(bid.findViewById(R.id.ll_item), new ArrayList<>());
        prices.get(0).setText("300");
        prices.get(1).setText("200");
        ((EditText) bid.findViewById(R.id.edt_goods_zk)).setText("10");
        ((EditText) bid.findViewById(R.id.edt_yf_price)).setText("500");
        ((EditText) bid.findViewById(R.id.edt_other_price)).setText("100");
        ((EditText) bid.findViewById(R.id.edt_other_zk)).setText("50");
        // (200×300 + 150×200)×90% + 500 + 100×50%
        assertEquals("90000.00", Host.text(bid, R.id.tv_all_price));
        // 90000 × 90% = 81000, plus 500, plus 100 × 50% = 50, gives 81550.0.
        assertEquals("81550.0", Host.text(bid, R.id.tv_end_price));
        ((EditText) bid.findViewById(R.id.edt_yf_price)).setText("");
        // With the cleared field counted as nothing, 81550 − 500 = 81050.0.
        assertEquals("81050.0", Host.text(bid, R.id.tv_end_price));
        ((EditText) bid.findViewById(R.id.edt_yf_price)).setText("500");
        Host.click(bid.findViewById(R.id.tv_enter));
        until(bid::isFinishing);
        Host.next(CGZTBNewOrderSuccessActivity.class);

        Host.click(main.findViewById(R.id.rl_4));
        Host.click(main.findViewById(R.id.tv_wdbj));
        MyQuotePriceActivity quotes = Host.next(MyQuotePriceActivity.class);
        ((ViewPager) quotes.findViewById(R.id.view_pager)).setCurrentItem(2);
        Host.settle();
        View mine = fragment(quotes, MyCGZTBFragment.class).getView();
        until(() -> Host.clickable(mine, "查看我的投标") != null);
        Host.click(Host.clickable(mine, "查看我的投标"));
        MyCGZTBOrderActivity offer = Host.next(MyCGZTBOrderActivity.class);
        // The same 81550 total, here shown with two decimals.
        until(() -> "81550.00".equals(Host.text(offer, R.id.tv_end_price)));
        assertTrue(screen(offer.getWindow().getDecorView()).contains("已有1家投标"));
    }

    /** J31: from the home page's agency button a photographed list is sent; short of score first, then after buying score. */
    @Test
    public void submitAgencyRequest() throws Exception {
        String phone = "13800009101";
        MainActivity main = Host.login(phone);
        View button = main.findViewById(R.id.iv_ad_img);
        // The button is only tapped once its tag has been set.
        until(() -> button.getTag() != null);
        Host.click(button);
        HMBJDetailActivity intro = Host.next(HMBJDetailActivity.class);
        Host.click(intro.findViewById(R.id.tv_enter));
        NewHMQDTJActivity form = Host.next(NewHMQDTJActivity.class);
        RecyclerView media = form.findViewById(R.id.add_media_view).findViewById(R.id.recycler_view);
        Host.click(media.getChildAt(0));
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(Host.photo("list"));
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_RESULT_SELECTION", paths));
        until(() -> !((AddMediaView) form.findViewById(R.id.add_media_view)).isEmpty());
        ((EditText) form.findViewById(R.id.edt_num)).setText("500");
        ((EditText) form.findViewById(R.id.edt_name)).setText("王经理");
        ((EditText) form.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.edt_note)).setText("香樟胸径12公分");

        Host.click(form.findViewById(R.id.tv_enter));
        until(() -> ShadowDialog.getLatestDialog() instanceof GetScoreHintDialog);
        Dialog shortOfScore = ShadowDialog.getLatestDialog();
        // Sending needs 10 score and the new user holds 0.
        assertEquals("10", ((TextView) shortOfScore.findViewById(R.id.tv_need_score)).getText().toString());
        assertEquals("0", ((TextView) shortOfScore.findViewById(R.id.tv_score_balance)).getText().toString());
        Host.click(shortOfScore.findViewById(R.id.tv_dialog_negative));

        // Bought for the signed-in token, then the same form is sent again.
        buyScore(phone);
        Host.click(form.findViewById(R.id.tv_enter));
        until(() -> ShadowDialog.getLatestDialog() instanceof ScoreHintDialog);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive));
        until(form::isFinishing);
        Host.next(PublishNewHMQDTJSuccessActivity.class);
        JsonObject user = Host.api("User/getUserinfo", "token", App.getToken()).getAsJsonObject("data").getAsJsonObject("user_info");
        // 100 score bought minus the 10 the request costs leaves 90.
        assertEquals(90, user.get("score").getAsInt());
    }

    /** J31: the entrust contact form needs the place, picked on the map, then is sent. */
    @Test
    public void entrustProcurement() {
        MainActivity main = Host.login("13800009111");
        Host.click(main.findViewById(R.id.iv_img_ad));
        CGZTBActivity list = Host.next(CGZTBActivity.class);
        Host.click(fragment(list, CGZTBFragment.class).getView().findViewById(R.id.iv_wtcg));
        WTCGLXDActivity form = Host.next(WTCGLXDActivity.class);
        ((EditText) form.findViewById(R.id.edt_dwmc)).setText("某县园林局");
        ((EditText) form.findViewById(R.id.edt_yjcgl)).setText("香樟200棵");
        ((EditText) form.findViewById(R.id.edt_lxr)).setText("李工");
        ((EditText) form.findViewById(R.id.edt_lxdh)).setText("13800009111");
        Host.click(form.findViewById(R.id.tv_enter));
        // Without a place the form refuses to send and says so in a toast.
        assertEquals("请选择用苗地", ShadowToast.getTextOfLatestToast());

        Host.click(form.findViewById(R.id.tv_sgdd));
        SelectFindAddressActivity address = Host.next(SelectFindAddressActivity.class);
        // Tapping the place field opens the address screen, which opens the map screen in turn.
        AMapLocationActivity map = Host.next(AMapLocationActivity.class);
        // Confirm only works once enabled, so the wait checks both that it exists and that it is
        // enabled.
        until(() -> Host.clickable(map.getWindow().getDecorView(), "确定") != null && Host.clickable(map.getWindow().getDecorView(), "确定").isEnabled());
        Host.click(Host.clickable(map.getWindow().getDecorView(), "确定"));
        Host.returnResult(map, address);
        // onResume is protected and the test is in another package, so reflection is needed to run
        // it on the address screen between its two results.
        ReflectionHelpers.callInstanceMethod(address, "onResume");
        Host.returnResult(address, form);
        assertFalse(Host.text(form, R.id.tv_sgdd).isEmpty());
        Host.click(form.findViewById(R.id.tv_enter));
        until(() -> ShadowDialog.getLatestDialog() != null && screen(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("我们将尽快与您联系"));
        Host.click(Host.clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了"));
        // Dismissing the thank-you dialog also finishes the form.
        assertTrue(form.isFinishing());
    }

    /** J32: the agency quotes the request; the order is listed, opened with its fees, and cancelled with a reason. */
    @Test
    public void cancelAgencyOrder() {
        String phone = "13900019201";
        MainActivity main = Host.login(phone);
        buyScore(phone);
        // A request with only a memo and no listing: order_type "0", 300 trees.
        Host.api("agency/submit", "token", App.getToken(), "order_type", "0", "type", "1", "buy_num", "300", "contact", "张三", "mobile", phone, "memo", "银杏10公分300棵");
        // The first four amounts, 30000 + 800 + 200 + 300, make the ￥31300 total checked below,
        // and 3000 is the 意向金 the list shows.
        assertTrue(BackOffice.quoteAgency(phone, 30000, 800, 200, 300, 3000));

        Host.click(main.findViewById(R.id.rl_4));
        Host.click(main.findViewById(R.id.tv_cgdb));
        CGDBOrderListActivity orders = Host.next(CGDBOrderListActivity.class);
        // The first fragment of the order list is the one read here.
        View all = orders.getSupportFragmentManager().getFragments().get(0).getView();
        until(() -> Host.clickable(all, "已报价") != null);
        assertTrue(screen(all).contains("意向金:￥3000"));
        Host.click(Host.clickable(all, "查看详情"));
        CGDBOrderInfoActivity info = Host.next(CGDBOrderInfoActivity.class);
        until(() -> "已报价".equals(Host.text(info, R.id.tv_state)));
        assertEquals("￥31300", Host.text(info, R.id.tv_order_total));
        assertEquals("银杏10公分300棵", Host.text(info, R.id.tv_desc));
        Host.click(info.findViewById(R.id.tv_price_info));
        CGDBOrderOtherPriceInfoActivity fees = Host.next(CGDBOrderOtherPriceInfoActivity.class);
        assertTrue(screen(fees.getWindow().getDecorView()).contains("200"));

        Host.click(info.findViewById(R.id.tv_cancel));
        // Searched among all shown dialogs, not only the latest, as the cancel dialog is found by
        // type.
        Dialog cancel = shown(EdtCancelDialog.class);
        until(() -> Host.clickable(cancel.getWindow().getDecorView(), "价格太高") != null);
        Host.click(Host.clickable(cancel.getWindow().getDecorView(), "价格太高"));
        Host.click(cancel.findViewById(R.id.tv_dialog_positive));
        until(() -> "已取消".equals(Host.text(info, R.id.tv_state)));
        JsonObject user = Host.api("User/getUserinfo", "token", App.getToken()).getAsJsonObject("data").getAsJsonObject("user_info");
        // After cancelling, the full 100 score bought is expected back.
        assertEquals(100, user.get("score").getAsInt());
    }

    /** Only members may bid: a non-member's tap on 参与投标 asks to join first. */
    @Test
    public void nonMemberCannotBid() {
        Host.login("13800009301");
        CGZTBDetailActivity detail = Robolectric.buildActivity(CGZTBDetailActivity.class,
                new Intent().putExtra("ztbId", 3)).setup().get();
        until(() -> "招标中".equals(Host.text(detail, R.id.tv_state)));
        Host.click(detail.findViewById(R.id.tv_enter));
        assertTrue(screen(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还不是会员"));
        // The join prompt must be the only result: no bid screen is started.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    /** The server refuses a bid on a bidding past its deadline, and an agency list without images. */
    @Test
    public void closedBiddingAndMissingListRefused() {
        Host.login("13800009401");
        // The token goes as a plain field while the separate token argument is null.
        JsonObject late = Host.call("bidding/offer", null, "token", App.getToken(), "bidding_id", "2", "offer_item", "[{\"target_id\":4,\"price\":100}]");
        assertEquals("招标已截止", late.get("msg").getAsString());
        JsonObject noList = Host.call("agency/submit", null, "token", App.getToken(), "order_type", "0", "type", "0", "buy_num", "10", "contact", "a", "mobile", "13800009401");
        assertEquals("请上传采购清单图片", noList.get("msg").getAsString());
    }

    // ------------------------------------------------------------------ helpers

    /** The user bought 100 score for 10 yuan from the wallet (J39). */
    private static void buyScore(String phone) {
        String token = App.getToken();
        BackOffice.adjustMoney(phone, 10);
        Host.api("User/setPayPwd", "token", token, "pay_pwd", "246810");
        String no = Host.api("score/recharge", "token", token, "recharge_id", "1").getAsJsonObject("data").get("order_no").getAsString();
        Host.api("Pay/order", "token", token, "order_no", no, "pay_type", "5", "pay_pwd", "246810");
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        // Returns the first shown dialog of the type; with none it fails the test instead of
        // giving null.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (type.isInstance(d))
                return d;
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Returns the first attached fragment of the type, failing the test when none is found.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f))
                return (T) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<PriceEditText> priceFields(View view, List<PriceEditText> out) {
        // Recurses through every ViewGroup and adds each PriceEditText in child order, appending
        // to the list it is given and returning it.
        if (view instanceof PriceEditText)
            out.add((PriceEditText) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                priceFields(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    private static List<View> all(View view, String text) {
        // Gathers the matches into a new list through collect and returns it, empty when nothing
        // matches.
        List<View> out = new ArrayList<>();
        collect(view, text, out);
        return out;
    }

    private static void collect(View view, String text, List<View> out) {
        // A null or non-visible view is skipped with its whole subtree, so hidden copies of a text
        // are never returned.
        if (view == null || view.getVisibility() != View.VISIBLE)
            return;
        // Only exact whole-text matches count, not substrings.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View v = view;
            // Climbs to the nearest ancestor with a click listener; if none is found up to the
            // root, the text view itself is added.
            while (!v.hasOnClickListeners() && v.getParent() instanceof View)
                v = (View) v.getParent();
            out.add(v.hasOnClickListeners() ? v : view);
        }
        // Descends even after a match, so nested views with the same text are collected too.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), text, out);
    }

    private static String screen(View view) {
        // A null view reads as "", so contains checks in waits stay false instead of throwing.
        return view == null ? "" : Host.screenText(view);
    }

    private static void until(BooleanSupplier condition) {
        Host.idleUntil(() -> {
            // Runs main-looper work posted up to 20 ms ahead before each check, so delayed posts
            // can complete between polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }
}
