/*
 * Robolectric tests drive the service-provider screens end to end against the server that
 * Host.serve() starts, mixing taps on real activities with direct API calls through Host.call.
 * Each test logs a fresh phone into the app with login(), and many first build a second,
 * ready-made provider with provider(), whose token, user id, nickname and phone then reach the
 * provider's side of each flow. Order state is often advanced through the provider's API calls,
 * such as taking and checking an order, and then confirmed by reopening the buyer's detail screen
 * with openOrder(). Balances are checked through userInfo() after each payment.
 */
package com.veltabex.flowercity;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltabex.flowercity.activity.BuyOrderApplyRefundActivity;
import com.veltabex.flowercity.activity.EdtCancelOrderReasonActivity;
import com.veltabex.flowercity.activity.HMXGApplyActivity;
import com.veltabex.flowercity.activity.HMXGApplyTypeActivity;
import com.veltabex.flowercity.activity.HMXGDetailActivity;
import com.veltabex.flowercity.activity.HMXGListActivity;
import com.veltabex.flowercity.activity.HMXGNewGoodsOrderActivity;
import com.veltabex.flowercity.activity.HMXGUserActivity;
import com.veltabex.flowercity.activity.MyServiceOrderActivity;
import com.veltabex.flowercity.activity.PayActivity;
import com.veltabex.flowercity.activity.RewardActivity;
import com.veltabex.flowercity.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackOffice;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Service providers (花木小哥): J27 the provider list and page, J28 applying as one and paying the
 * deposit, J29 ordering a provider's goods, the service order and the platform reward.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceJobsTest {
    /**
     * Shared by every test in the JVM and seeded from the clock, so runs started at different
     * times use different phone numbers; phone() and provider() both advance it.
     */
    private static int seq = (int) (System.currentTimeMillis() % 100000);

    @Before
    public void setUp() {
        // Runs before any login() or provider() call, because both talk to the server through
        // Host.call or Host.signIn.
        Host.serve();
        Host.grantAll();
    }

    @After
    public void close() {
        // Closes the screens a test opened, so the next test's Host.next and ShadowDialog lookups
        // start from its own screens.
        Host.closeScreens();
    }

    // ---------------------------------------------------------------- jobs

    /** J28: a new user applies with types, phone, located address and six photos, then pays the deposit. */
    @Test
    public void applyAsProviderAndPayDeposit() throws Exception {
        String phone = login(phone(), 600);
        // The introduction shows 立即申请 while the user has no application.
        HMXGDetailActivity intro = intro("立即申请");
        Host.click(intro.findViewById(R.id.tv_enter));
        HMXGApplyActivity apply = Host.next(HMXGApplyActivity.class);
        // The type screen is opened only after the form has loaded serviceTypeModels.
        Host.idleUntil(() -> apply.serviceTypeModels != null);
        Host.click(apply.findViewById(R.id.tv_rzlx));
        HMXGApplyTypeActivity types = Host.next(HMXGApplyTypeActivity.class);
        Host.click(Host.clickable(types.getWindow().getDecorView(), "代看苗"));
        Host.click(Host.clickable(types.getWindow().getDecorView(), "苗木运输"));
        Host.click(types.findViewById(R.id.tv_enter));
        // Carries the picked types back to the form; the assertion below shows them joined by a
        // comma in the order they were tapped.
        Host.returnResult(types, apply);
        assertEquals("代看苗,苗木运输", ((TextView) apply.findViewById(R.id.tv_rzlx)).getText().toString());
        ((EditText) apply.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) apply.findViewById(R.id.edt_address)).setText("市心中路818号");
        // Without a picked location the form refuses to submit, as applyWithoutLocationRefused
        // shows.
        Host.locate(apply, apply.findViewById(R.id.tv_fwdd));
        Host.pickPhotos(apply, R.id.iv_1, Host.photo("front"));
        Host.pickPhotos(apply, R.id.iv_2, Host.photo("back"));
        Host.pickPhotos(apply, R.id.iv_3, Host.photo("hand"));
        // One tap on the first extra slot picks all three work photos, for six photos in all.
        Host.pickPhotos(apply, R.id.iv_other_1, Host.photo("w1"), Host.photo("w2"), Host.photo("w3"));
        ((EditText) apply.findViewById(R.id.edt_content)).setText("十年苗木经验");
        Host.click(apply.findViewById(R.id.tv_enter));
        // The form closes itself once the application is accepted.
        Host.idleUntil(apply::isFinishing);

        // A freshly built introduction reads the new status; its button now leads to paying the
        // deposit.
        HMXGDetailActivity due = intro("申请通过，待缴纳保证金");
        Host.click(due.findViewById(R.id.tv_enter));
        PayActivity pay = Host.next(PayActivity.class);
        Host.payFromBalance(pay, "246810");
        Host.idleUntil(pay::isFinishing);
        intro("花小哥开通成功，快去提供服务吧");
        // 600 - 500 deposit = 100, compared within 0.001.
        assertEquals(100.0, userInfo(App.getToken()).get("money").getAsDouble(), 0.001);
        HMXGListActivity list = Robolectric.buildActivity(HMXGListActivity.class).setup().get();
        // This user set no nickname, so the list names it 用户 plus the last four digits of the
        // phone, e.g. 15100004243 gives 用户4243.
        Host.idleUntil(() -> Host.clickable(list.getWindow().getDecorView(), "用户" + phone.substring(7)) != null);
        // The region filter on 浙江省 杭州市 萧山区, the district of the place picked on the map, lists the provider.
        Host.click(list.findViewById(R.id.ll_address));
        // The dialog's title text sits two levels below the view that holds the wheels; the test
        // relies on that layout to reach the nested NumberPicker.
        ViewGroup picker = (ViewGroup) Host.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请选择地区").getParent().getParent();
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(2)).setValue(1);
        Host.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The region label changes first, then the filtered list is expected to still show the
        // provider.
        Host.idleUntil(() -> "杭州市萧山区".equals(Host.text(list, R.id.tv_address)));
        Host.idleUntil(() -> Host.clickable(list.getWindow().getDecorView(), "用户" + phone.substring(7)) != null);
    }

    /** J27: the provider is listed, filtered by its types, and its page shows goods and listings; collect and call. */
    @Test
    public void providerListPageCollectAndContact() throws Exception {
        String[] p = provider();
        login(phone(), 0);
        String buyer = App.getToken();
        HMXGListActivity list = Robolectric.buildActivity(HMXGListActivity.class).setup().get();
        // The provider is listed unfiltered, under the nickname set in provider().
        Host.idleUntil(() -> Host.clickable(list.getWindow().getDecorView(), p[2]) != null);
        filter(list, "代装车");
        // A filter on 代装车 alone hides the provider, whose types are only 代看苗 and 苗木运输.
        Host.idleUntil(() -> Host.clickable(list.getWindow().getDecorView(), p[2]) == null);
        filter(list, "代装车", "苗木运输");
        // Once 苗木运输 is among the tapped chips the provider is listed again.
        Host.idleUntil(() -> Host.clickable(list.getWindow().getDecorView(), p[2]) != null);
        Host.click(Host.clickable(list.getWindow().getDecorView(), p[2]));

        HMXGUserActivity page = Host.next(HMXGUserActivity.class);
        Host.idleUntil(() -> Host.screen(page).contains("代看苗（半天）"));
        // 香樟 comes from the listing published in provider(), and 已缴500 from the 500 deposit it
        // paid.
        assertTrue(Host.screen(page), Host.screen(page).contains("香樟") && Host.screen(page).contains(p[2]) && Host.screen(page).contains("已缴500"));
        Host.click(page.findViewById(R.id.iv_collect));
        // The collect tap is verified on the server, read with the buyer's token for the
        // provider's user id.
        assertEquals(1, Host.call("service/detail", buyer, "service_user_id", p[1]).getAsJsonObject("data").get("is_collect").getAsInt());
        Host.click(page.findViewById(R.id.tv_call));
        // The call button starts an activity rather than a screen of the app; its intent is read
        // from the application shadow.
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial number is the provider's own phone, p[3].
        assertEquals("tel:" + p[3], dial.getData().toString());
    }

    /** J29: a provider's goods are ordered from its page; taken, paid, done, and rated in the service-order detail. */
    @Test
    public void orderProviderGoodsPayAndEvaluate() throws Exception {
        String[] p = provider();
        login(phone(), 1000);
        String buyer = App.getToken();
        HMXGNewGoodsOrderActivity form = orderForm(p[1], "代看苗（半天）");
        Host.click(form.findViewById(R.id.iv_add));
        // One tap on iv_add brings the form's total to 400.0.
        assertEquals("400.0", ((TextView) form.findViewById(R.id.tv_money)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_content)).setText("明早九点到");
        Host.click(form.findViewById(R.id.tv_enter));
        // Waits for the success dialog, so the order exists on the server before firstOrder reads
        // it.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && Host.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("订单已成功提交"));
        // Read with the provider's token; the first entry of its order list is taken as the order
        // just placed.
        String orderId = firstOrder(p[0]);
        // The provider takes the order, which moves the buyer's detail to the pay step.
        Host.call("Brother/serviceOrderTaking", p[0], "order_id", orderId);

        MyServiceOrderActivity order = openOrder(orderId, "去付款");
        assertTrue(Host.screen(order), Host.screen(order).contains("400.0元") && Host.screen(order).contains("明早九点到"));
        Host.click(order.findViewById(R.id.tv_bottom_right));
        PayActivity pay = Host.next(PayActivity.class);
        Host.payFromBalance(pay, "246810");
        Host.idleUntil(pay::isFinishing);
        assertEquals(600.0, userInfo(buyer).get("money").getAsDouble(), 0.001);
        // The provider checks the order off, after which the detail offers the review button.
        Host.call("Brother/serviceOrderCheck", p[0], "order_id", orderId);

        MyServiceOrderActivity done = openOrder(orderId, "评价对方");
        Host.click(done.findViewById(R.id.tv_bottom_right));
        Dialog eval = ShadowDialog.getLatestDialog();
        ((EditText) eval.findViewById(R.id.edt_content)).setText("准时，看苗仔细");
        Host.click(eval.findViewById(R.id.tv_dialog_positive));
        Host.idleUntil(() -> Host.screen(done).contains("已完成"));
        // The review is read back through the provider's evaluation list, newest at index 0.
        assertEquals("准时，看苗仔细", Host.call("service/getEvalList", buyer, "service_user_id", p[1])
                .getAsJsonObject("data").getAsJsonArray("eval_list").get(0).getAsJsonObject().get("eval_content").getAsString());
    }

    /** J29: a reward to the platform makes an order that is paid on the pay screen. */
    @Test
    public void rewardPlatformThenPay() throws Exception {
        login(phone(), 50);
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class).setup().get();
        ((EditText) reward.findViewById(R.id.edt_price)).setText("8.8");
        ((EditText) reward.findViewById(R.id.edt_content)).setText("辛苦了");
        Host.click(reward.findViewById(R.id.tv_enter));
        PayActivity pay = Host.next(PayActivity.class);
        Host.payFromBalance(pay, "246810");
        Host.idleUntil(pay::isFinishing);
        // 50 - 8.8 = 41.2, compared within 0.001.
        assertEquals(41.2, userInfo(App.getToken()).get("money").getAsDouble(), 0.001);
    }

    // ---------------------------------------------------------------- rules and error paths

    /** The apply form asks for the picked location before anything is uploaded or sent. */
    @Test
    public void applyWithoutLocationRefused() throws Exception {
        String phone = login(phone(), 0);
        HMXGApplyActivity apply = Robolectric.buildActivity(HMXGApplyActivity.class).setup().get();
        Host.idleUntil(() -> apply.serviceTypeModels != null);
        // Selects the first type directly, instead of through the type screen, and sets the label
        // to match.
        apply.serviceTypeModels.get(0).setSelect(true);
        ((TextView) apply.findViewById(R.id.tv_rzlx)).setText("代看苗");
        ((EditText) apply.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) apply.findViewById(R.id.edt_address)).setText("江宁区东山街道8号");
        Host.click(apply.findViewById(R.id.tv_enter));
        // Refused on the screen with a toast; the activity stays open.
        assertEquals("请选择服务地点", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        // The second photo slot can be tapped first.
        Host.click(apply.findViewById(R.id.iv_other_2));
        // Tapping the second photo slot before the first leaves the form open.
        assertFalse(apply.isFinishing());
        // Status -1 from the server shows that no application was sent.
        assertEquals(-1, Host.call("service/applyIntroduce", App.getToken()).getAsJsonObject("data").getAsJsonObject("info").get("status").getAsInt());
    }

    /** A provider cannot order its own service. */
    @Test
    public void ownServiceRefused() throws Exception {
        String[] p = provider();
        // Signs into the app with the provider's own phone, so the app's token is the provider's.
        login(p[3], 0);
        HMXGNewGoodsOrderActivity form = orderForm(p[1], "代看苗（半天）");
        Host.click(form.findViewById(R.id.tv_enter));
        Host.idleUntil(() -> "不能购买自己的服务".equals(ShadowToast.getTextOfLatestToast()));
        // The provider's own order list stays empty, so firstOrder returns null.
        assertEquals(null, firstOrder(App.getToken()));
    }

    /** A taken, unpaid service order is cancelled with the reason the buyer types. */
    @Test
    public void cancelServiceOrderWithReason() throws Exception {
        String[] p = provider();
        login(phone(), 0);
        // The order is made through the API: the provider's user id with 04 appended names the
        // goods, one unit.
        String orderId = Host.call("service/createOrder", App.getToken(), "user_goods_id", p[1] + "04", "goods_num", "1")
                .getAsJsonObject("data").get("order_id").getAsString();
        Host.call("Brother/serviceOrderTaking", p[0], "order_id", orderId);
        // A taken, unpaid order offers 取消订单 on the left button.
        MyServiceOrderActivity order = openOrder(orderId, "取消订单");
        Host.click(order.findViewById(R.id.tv_bottom_left));
        EdtCancelOrderReasonActivity reason = Host.next(EdtCancelOrderReasonActivity.class);
        ((EditText) reason.findViewById(R.id.edt_content)).setText("时间改了");
        Host.click(reason.findViewById(R.id.tv_enter));
        // Returns the typed reason to the detail, which then shows it with the cancelled status.
        Host.returnResult(reason, order);
        Host.idleUntil(() -> Host.screen(order).contains("时间改了"));
        assertTrue(Host.screen(order).contains("已取消"));
    }

    /** A paid service order gets a refund request from its detail; the detail then shows it under review. */
    @Test
    public void refundPaidServiceOrder() throws Exception {
        String[] p = provider();
        login(phone(), 500);
        JsonObject made = Host.call("service/createOrder", App.getToken(), "user_goods_id", p[1] + "01", "goods_num", "1").getAsJsonObject("data");
        String orderId = made.get("order_id").getAsString();
        Host.call("Brother/serviceOrderTaking", p[0], "order_id", orderId);
        // Pays the order through the API with the buyer's pay password set by login(), using the
        // same pay call provider() uses for its deposit.
        Host.call("Pay/order", App.getToken(), "order_no", made.get("order_no").getAsString(), "pay_type", "5", "pay_pwd", "246810");
        // A paid order offers 申请退款.
        MyServiceOrderActivity order = openOrder(orderId, "申请退款");
        Host.click(order.findViewById(R.id.tv_refund));
        BuyOrderApplyRefundActivity apply = Host.next(BuyOrderApplyRefundActivity.class);
        // Lets the refund form load before the amount is typed.
        Host.settle();
        ((EditText) apply.findViewById(R.id.edt_price)).setText("200");
        Host.click(apply.findViewById(R.id.tv_desc));
        // The description tap opens a dialog; 确定 confirms its choice.
        Host.click(Host.clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Host.click(apply.findViewById(R.id.tv_enter));
        // The refund form closes once the request is accepted.
        Host.idleUntil(apply::isFinishing);
        // A fresh detail is built and awaited until its button reads 退款详情.
        assertTrue(Host.screen(openOrder(orderId, "退款详情")).contains("退款审核中"));
    }

    /** An empty reward amount is refused on the screen. */
    @Test
    public void emptyRewardRefused() throws Exception {
        login(phone(), 0);
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class).setup().get();
        Host.click(reward.findViewById(R.id.tv_enter));
        assertEquals("请输入打赏金额", ShadowToast.getTextOfLatestToast());
        // No pay screen was started, since the amount check stops the flow first.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    private static String phone() {
        // Always 11 digits: e.g. seq 4242 becomes 4243 and the phone 15100004243.
        return "151" + String.format("%08d", ++seq);
    }

    /**
     * A provider on another phone, opened through the API as its app would: applied for the
     * types 代看苗 and 苗木运输, deposit paid, one listing published. Returns token, id, nickname, phone.
     */
    private static String[] provider() throws Exception {
        String phone = phone();
        // Requests a login code for the phone; the next call logs in with the code the server last
        // sent to it.
        Host.call("Sms/send", null, "mobile", phone, "event", "mobilelogin");
        JsonObject me = Host.call("User/mobilelogin", null, "mobile", phone, "captcha", StubServer.lastCode(phone))
                .getAsJsonObject("data").getAsJsonObject("user_info");
        String token = me.get("token").getAsString();
        String nick = "小哥" + seq;
        // The nickname set here is what the list and page show, and what p[2] is matched against.
        Host.call("User/profile", token, "nickname", nick);
        Host.call("service/apply", token, "type_ids", "1,3", "mobile", phone, "address", "江苏省南京市江宁区东山街道8号", "service_lng", "118.8",
                "service_lat", "31.9", "idcard_front", "f.jpg", "idcard_back", "b.jpg", "idcard_hand", "h.jpg", "other_images", "1.jpg,2.jpg,3.jpg", "desc", "十年经验");
        // The provider's pay password differs from the buyer's 246810 that login() sets.
        Host.call("User/setPayPwd", token, "pay_pwd", "135790");
        // The 500 added here pays the 500 deposit below, leaving 0.
        BackOffice.adjustMoney(phone, 500);
        // The deposit order number from the server is then paid from the balance with pay type 5.
        String no = Host.call("service/payDeposit", token).getAsJsonObject("data").get("order_no").getAsString();
        Host.call("Pay/order", token, "order_no", no, "pay_type", "5", "pay_pwd", "135790");
        Host.call("seedling/add", token, "type", "0", "cate_id", "101", "address", "江苏省南京市江宁区", "lng", "118.8", "lat", "31.9",
                "price", "50", "number", "100", "unit_id", "1", "spec_info", "[{\"spec_id\":1,\"spec_value\":\"8\"}]");
        // Callers use p[0] for the provider's API calls, p[1] for its pages and orders, p[2] to
        // find it in lists, and p[3] to dial or log in as it.
        return new String[]{token, me.get("user_id").getAsString(), nick, phone};
    }

    /** The provider's page (from the list), its goods tab item tapped: the order form. */
    private static HMXGNewGoodsOrderActivity orderForm(String providerId, String goods) {
        // The user id arrives as a JSON string and is passed as an int extra.
        HMXGUserActivity page = Robolectric.buildActivity(HMXGUserActivity.class, new Intent().putExtra("userId", Integer.parseInt(providerId))).setup().get();
        // Waits until the goods tab lists the named item before tapping it.
        Host.idleUntil(() -> Host.clickable(page.getWindow().getDecorView(), goods) != null);
        Host.click(Host.clickable(page.getWindow().getDecorView(), goods));
        return Host.next(HMXGNewGoodsOrderActivity.class);
    }

    /** Opens the service filter, taps these type chips and closes it. */
    private static void filter(HMXGListActivity list, String... chips) {
        // Taps are additive within one opening of the filter; the filter is closed with tv_enter.
        Host.click(list.findViewById(R.id.ll_server));
        for (String chip : chips)
            Host.click(Host.clickable(list.getWindow().getDecorView(), chip));
        Host.click(list.findViewById(R.id.tv_enter));
    }

    /** The buyer's service-order detail, as the order notification opens it. */
    private static MyServiceOrderActivity openOrder(String orderId, String button) {
        // The order id is parsed to an int for the extra, so it must be numeric.
        MyServiceOrderActivity order = Robolectric.buildActivity(MyServiceOrderActivity.class,
                new Intent().putExtra("order_id", Integer.parseInt(orderId))).setup().get();
        // Waits until the button text for the expected state appears, which doubles as a check of
        // that state.
        Host.idleUntil(() -> Host.screen(order).contains(button));
        return order;
    }

    /** The provider's newest service order, or null while it has none. */
    private static String firstOrder(String token) throws Exception {
        // Status -1 is passed as the list filter for this call.
        com.google.gson.JsonArray list = Host.call("Brother/serviceOrderList", token, "status", "-1").getAsJsonObject("data").getAsJsonArray("list");
        // Returns null on an empty list, which ownServiceRefused asserts.
        return list.size() == 0 ? null : list.get(0).getAsJsonObject().get("order_id").getAsString();
    }

    /** A user logged in through the app by SMS code, with a pay password and a balance; returns the phone. */
    private static String login(String phone, double balance) throws Exception {
        // Logs in through the app, so App.getToken() is this user's token from here on.
        Host.signIn(phone);
        Host.call("User/setPayPwd", App.getToken(), "pay_pwd", "246810");
        // A balance of 0 or less adds no money.
        if (balance > 0)
            BackOffice.adjustMoney(phone, balance);
        return phone;
    }

    /** The provider introduction (我的 - 花木小哥) once its button reads so. */
    private static HMXGDetailActivity intro(String button) {
        HMXGDetailActivity intro = Robolectric.buildActivity(HMXGDetailActivity.class).setup().get();
        // Waits for the button text, which reflects the user's application state.
        Host.idleUntil(() -> button.equals(((TextView) intro.findViewById(R.id.tv_enter)).getText().toString()));
        return intro;
    }

    private static JsonObject userInfo(String token) throws Exception {
        return Host.call("User/getUserinfo", token).getAsJsonObject("data").getAsJsonObject("user_info");
    }
}
