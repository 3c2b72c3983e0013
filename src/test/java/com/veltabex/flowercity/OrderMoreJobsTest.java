/*
 * Drives the app's order screens under Robolectric against a served stub backend, covering paying
 * on credit, a shop shipping a supply order with photo proof, and agency requests from quote to
 * deposit. Each test opens real activities and taps views, while the other parties (seller, buyer,
 * farmer, agent) act only through Host.call API requests and BackOffice sets balances, credit and
 * quotes directly. The static helpers at the bottom create fresh accounts from generated phone
 * numbers, then build a shop, a listing, an address, score or agent status on top of a token.
 * Tests share only the static phone counter; setUp serves the backend before each test and close
 * shuts its screens after.
 */
package com.veltabex.flowercity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltabex.flowercity.activity.BrotherConsignOrderActivity;
import com.veltabex.flowercity.activity.BrotherConsignOrderListActivity;
import com.veltabex.flowercity.activity.BrotherConsignOrderSendActivity;
import com.veltabex.flowercity.activity.BuyOrderActivity;
import com.veltabex.flowercity.activity.CGDBOrderInfoActivity;
import com.veltabex.flowercity.activity.GYDetailActivity;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.PayActivity;
import com.veltabex.flowercity.activity.PaySuccessActivity;
import com.veltabex.flowercity.activity.PublishNewCGDBActivity;
import com.veltabex.flowercity.activity.PublishNewHMQDTJSuccessActivity;
import com.veltabex.flowercity.activity.SZCGHistoryActivity;
import com.veltabex.flowercity.activity.SelectBrotherActivity;
import com.veltabex.flowercity.dialog.PayAgencyHintDialog;
import com.veltabex.flowercity.dialog.ScoreHintDialog;
import com.veltabex.flowercity.view.AddMediaView;
import com.veltabex.flowercity.view.PasswordView;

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

import java.util.ArrayList;

import stubserver.BackOffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * More of J21 (paying on credit), J24 as the selling shop sees it, and J31 from a listing to an
 * agent with the agency deposit. Other parties are played through the server's API.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class OrderMoreJobsTest {
    /**
     * Seeded from the clock modulo 100000, so runs start at different numbers and phone() keeps
     * counting up across every test in the class.
     */
    private static int seq = (int) (System.currentTimeMillis() % 100000);

    @Before
    public void setUp() {
        // Must run before any helper or screen, since they all talk to the backend this serves.
        Host.serve();
        // Granted up front so screens that pick photos, such as the shipping form's media view, do
        // not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void close() {
        // Closes the screens a test left open so the next test starts from none.
        Host.closeScreens();
    }

    /** J21: an order is paid on credit with the pay password; the balance stays, the credit used shows. */
    @Test
    public void payOrderOnCredit() throws Exception {
        // The seller only acts through the API, while the buyer below is signed in; the order, pay
        // and credit screens that follow are the buyer's.
        String seller = shop(Host.apiLogin(phone()));
        String infoId = listing(seller, "0");
        String phone = phone();
        String buyer = Host.signIn(phone);
        Host.call("User/setPayPwd", buyer, "pay_pwd", "246810");
        // Balance 30 and credit 500 against an order of 2 at 50 = 100, so the payment must come
        // from credit.
        BackOffice.adjustMoney(phone, 30);
        BackOffice.grantCredit(phone, 500);
        String orderId = Host.call("Seedling/submit", buyer, "info_id", infoId, "buy_num", "2", "address_id", address(buyer, phone))
                .getAsJsonObject("data").get("order_id").getAsString();
        // The seller accepts first; only then is the order expected to offer "去付款".
        Host.call("my_shop/supplyOrderTaking", seller, "order_id", orderId);

        // The order screen takes its id as an int extra, parsed from the API's string id.
        BuyOrderActivity order = Robolectric.buildActivity(BuyOrderActivity.class,
                new Intent().putExtra("order_id", Integer.parseInt(orderId))).setup().get();
        Host.idleUntil(() -> Host.screen(order).contains("去付款"));
        Host.click(order.findViewById(R.id.tv_bottom_right));
        PayActivity pay = Host.next(PayActivity.class);
        // Waits until the credit option shows the 500 granted, so the credit choice below has
        // loaded.
        Host.idleUntil(() -> ((TextView) pay.findViewById(R.id.tv_szcg)).getText().toString().contains("500"));
        Host.click(pay.findViewById(R.id.ll_pay_szcg));
        Host.click(pay.findViewById(R.id.tv_enter));
        // Both checks are needed: a dialog may exist before it holds the password field.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edt_password) != null);
        PasswordView field = ShadowDialog.getLatestDialog().findViewById(R.id.edt_password);
        field.setText("246810");
        // The done action on the password field is what submits it; no button is pressed.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.idleUntil(pay::isFinishing);
        Host.next(PaySuccessActivity.class);

        // Balance still 30: the whole 100 came from credit.
        assertEquals(30.0, Host.call("User/getUserinfo", buyer).getAsJsonObject("data").getAsJsonObject("user_info").get("money").getAsDouble(), 0.001);
        SZCGHistoryActivity credit = Robolectric.buildActivity(SZCGHistoryActivity.class).setup().get();
        // Credit used starts with 100 (2 × 50) and what is left with 400 (500 − 100).
        Host.idleUntil(() -> ((TextView) credit.findViewById(R.id.tv_sub)).getText().toString().startsWith("100"));
        assertTrue(((TextView) credit.findViewById(R.id.tv_money)).getText().toString().startsWith("400"));
    }

    /** J24, the selling shop: its supply order is listed, opened, accepted, and shipped with a photo as proof. */
    @Test
    public void shopShipsSupplyOrderWithProof() throws Exception {
        // Here the seller is the signed-in side and the buyer acts only through the API.
        String seller = shop(Host.signIn(phone()));
        String infoId = listing(seller, "0");
        String buyerPhone = phone();
        String buyer = Host.apiLogin(buyerPhone);
        Host.call("User/setPayPwd", buyer, "pay_pwd", "246810");
        BackOffice.adjustMoney(buyerPhone, 1000);
        // 3 trees at 50 each, a goods total of 150.
        String orderId = Host.call("Seedling/submit", buyer, "info_id", infoId, "buy_num", "3", "address_id", address(buyer, buyerPhone))
                .getAsJsonObject("data").get("order_id").getAsString();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen finish loading before its tabs are tapped.
        Host.settle();
        Host.click(main.findViewById(R.id.rl_4));
        Host.click(main.findViewById(R.id.tv_xsdd));
        BrotherConsignOrderListActivity list = Host.next(BrotherConsignOrderListActivity.class);
        Host.idleUntil(() -> Host.screen(list).contains("香樟"));
        assertTrue(Host.screen(list).contains("供应订单"));
        // The text view is nested inside the row; climbing to the RecyclerView's direct child
        // makes the click land on the row itself.
        View row = Host.find(list.getWindow().getDecorView(), "香樟");
        while (!(row.getParent() instanceof RecyclerView))
            row = (View) row.getParent();
        Host.click(row);
        BrotherConsignOrderActivity order = Host.next(BrotherConsignOrderActivity.class);
        Host.idleUntil(() -> Host.screen(order).contains("接收订单"));
        Host.click(order.findViewById(R.id.tv_bottom_right));
        // The accept button asks for confirmation in a dialog first.
        Host.clickText(ShadowDialog.getLatestDialog(), "确定");
        Host.idleUntil(() -> Host.screen(order).contains("待买家付款"));

        // The buyer pays outside the app; the seller's open order screen is then expected to move
        // on to "立即发货".
        Host.buyerPays(order, buyer, "my_buy/buyOrderDetail", orderId);
        Host.idleUntil(() -> Host.screen(order).contains("立即发货"));
        // 150.0 is the 3 × 50 goods total.
        assertTrue(Host.screen(order).contains("150.0"));

        Host.click(order.findViewById(R.id.tv_bottom_right));
        BrotherConsignOrderSendActivity send = Host.next(BrotherConsignOrderSendActivity.class);
        Host.click(send.findViewById(R.id.tv_type_0));
        ((EditText) send.findViewById(R.id.edt_express_name)).setText("中通");
        ((EditText) send.findViewById(R.id.edt_express_no)).setText("ZT7788");
        // The first cell of the media view's list is its add button.
        RecyclerView media = send.findViewById(R.id.add_media_view).findViewById(R.id.recycler_view);
        Host.click(media.getChildAt(0));
        // Tapping it starts a picker for a result; that intent is taken back and answered with one
        // local photo path under "EXTRA_RESULT_SELECTION".
        Intent picker = shadowOf(send).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(Host.photo("proof"));
        shadowOf(send).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_RESULT_SELECTION", paths));
        // Sending is only tried once the picked photo has reached the media view.
        Host.idleUntil(() -> !((AddMediaView) send.findViewById(R.id.add_media_view)).isEmpty());
        Host.click(send.findViewById(R.id.tv_enter));
        Host.idleUntil(send::isFinishing);

        // The order screen is resumed so it reloads after the send screen closes.
        Host.resume(order);
        Host.idleUntil(() -> Host.screen(order).contains("ZT7788"));
        assertTrue(Host.screen(order).contains("已发货"));
        assertEquals(View.VISIBLE, order.findViewById(R.id.img_express).getVisibility());
        JsonObject info = Host.call("my_buy/buyOrderDetail", buyer, "order_id", orderId).getAsJsonObject("data").getAsJsonObject("info");
        // The buyer's own order detail carries exactly the one proof photo sent.
        assertEquals(1, info.getAsJsonArray("express_images").size());
    }

    /**
     * J31: from a farmer's listing an agent is picked and the request sent after the score check;
     * quoted by the agency, its deposit goes through the agreement hint to the pay screen, where
     * Alipay answers unpaid offline.
     */
    @Test
    public void listingToAgentAndDeposit() throws Exception {
        String agentPhone = phone();
        // The agent must exist before the farmer's listing is opened, or there is no agent to
        // pick.
        becomeAgent(Host.apiLogin(agentPhone), agentPhone);
        String farmer = Host.apiLogin(phone());
        // Type "2" makes it a farmer's listing, which shows the agency button tv_agency_2.
        String infoId = listing(farmer, "2");
        String phone = phone();
        String me = signInWithScore(phone);

        GYDetailActivity detail = Robolectric.buildActivity(GYDetailActivity.class,
                new Intent().putExtra("gy_id", Integer.parseInt(infoId))).setup().get();
        Host.idleUntil(() -> detail.findViewById(R.id.tv_agency_2).getVisibility() == View.VISIBLE);
        Host.click(detail.findViewById(R.id.tv_agency_2));
        SelectBrotherActivity agents = Host.next(SelectBrotherActivity.class);
        // Waits until the agent list has loaded and the button reads "我要代办".
        Host.idleUntil(() -> "我要代办".equals(((TextView) agents.findViewById(R.id.tv_enter)).getText().toString()));
        Host.click(agents.findViewById(R.id.tv_enter));
        PublishNewCGDBActivity form = Host.next(PublishNewCGDBActivity.class);
        assertTrue(Host.screen(form).contains("香樟"));
        Host.click(form.findViewById(R.id.tv_enter_enter));
        Host.click(form.findViewById(R.id.tv_add_word));
        ((EditText) form.findViewById(R.id.edt_num)).setText("40");
        ((EditText) form.findViewById(R.id.edt_name)).setText("赵经理");
        ((EditText) form.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.edt_note)).setText("要土球完整");
        Host.click(form.findViewById(R.id.tv_enter));
        // The score check shows ScoreHintDialog; its positive button sends the request.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ScoreHintDialog);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive));
        Host.idleUntil(form::isFinishing);
        PublishNewHMQDTJSuccessActivity done = Host.next(PublishNewHMQDTJSuccessActivity.class);

        // A quote of 2000 for 40 trees gives the 50 unit price checked below, and the last
        // argument 500 matches the deposit the hint shows.
        assertTrue(BackOffice.quoteAgency(phone, 2000, 100, 0, 60, 500));
        Host.click(done.findViewById(R.id.tv_enter));
        CGDBOrderInfoActivity info = Host.next(CGDBOrderInfoActivity.class);
        Host.idleUntil(() -> Host.screen(info).contains("已报价"));
        assertTrue(Host.screen(info).contains("要土球完整"));
        // The second quoted amount, 100, shows as ￥100 in tv_post_fee.
        assertEquals("￥100", Host.text(info, R.id.tv_post_fee));
        assertTrue(Host.screen(info).contains("￥50（成交单价）x40"));
        Host.click(info.findViewById(R.id.tv_pay));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof PayAgencyHintDialog);
        // The deposit in the hint is the 500 passed as the last quote argument.
        assertEquals("500", ((TextView) hint.findViewById(R.id.tv_price)).getText().toString());
        Host.click(hint.findViewById(R.id.tv_dialog_positive));
        PayActivity pay = Host.next(PayActivity.class);
        assertTrue(Host.screen(pay).contains("500"));
        Host.click(pay.findViewById(R.id.tv_enter));
        // Offline the payment answers with the "支付失败" toast, and the pay screen is left open.
        Host.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Host.resume(info);
        Host.settle();
        // After the failed payment the order still reads "已报价", so nothing was marked paid.
        assertTrue(Host.screen(info).contains("已报价"));
    }

    /** An agency order for a listing shows no goods total until quoted, then the deal price times the number, to the cent. */
    @Test
    public void agencyGoodsTotalAtDealPrice() throws Exception {
        // A farmer's listing (type "2") of 50 each, as set in listing().
        String infoId = listing(Host.apiLogin(phone()), "2");
        String phone = phone();
        String me = signInWithScore(phone);
        // The agency order is created through the API for 3 trees from the listing.
        String id = Host.call("agency/submit", me, "order_type", "1", "type", "1", "info_id", infoId, "buy_num", "3",
                "contact", "赵经理", "mobile", phone).getAsJsonObject("data").get("order_id").getAsString();

        // This screen takes order_id as a String extra, unlike the int extra BuyOrderActivity
        // takes.
        CGDBOrderInfoActivity info = Robolectric.buildActivity(CGDBOrderInfoActivity.class, new Intent().putExtra("order_id", id)).setup().get();
        Host.idleUntil(() -> Host.screen(info).contains("待报价"));
        // A quote of 30.6 for 3 trees gives a deal unit price of 30.6 / 3 = 10.2.
        assertTrue(BackOffice.quoteAgency(phone, 30.6, 0, 0, 60, 500));
        Host.resume(info);
        Host.idleUntil(() -> Host.screen(info).contains("已报价"));
        assertTrue(Host.screen(info).contains("￥10.2（成交单价）x3"));
        // The goods total is the quoted 30.6 to the cent, not 3 × the listing's 50.
        assertEquals("￥30.6", Host.text(info, R.id.tv_all_price));
    }

    // ---------------------------------------------------------------- helpers

    private static String phone() {
        // Pads the counter to eight digits after "153": seq 4321 becomes 4322 and gives
        // "15300004322", an eleven-digit number.
        return "153" + String.format("%08d", ++seq);
    }

    /** The user opens a shop (J36); returns the token. */
    private static String shop(String token) throws Exception {
        // A fixed shop name, place and three image names; the same token comes back for chaining.
        Host.openShop(token, "shop_name", "青山苗圃", "address", "江苏省南京市江宁区", "lng", "118.8", "lat", "31.9",
                "other_images", "a.png,b.png,c.png");
        return token;
    }

    /** A listing of 100 camphor trees at 50 each; type 0 a shop's supply, 2 a farmer's. */
    private static String listing(String token, String type) throws Exception {
        // The spec is sent as a JSON array string; the new listing's info_id is read from the
        // reply's data.
        return Host.call("seedling/add", token, "type", type, "cate_id", "101", "address", "江苏省南京市江宁区", "lng", "118.8", "lat", "31.9",
                "price", "50", "number", "100", "unit_id", "1", "spec_info", "[{\"spec_id\":1,\"spec_value\":\"8\"}]")
                .getAsJsonObject("data").get("info_id").getAsString();
    }

    /** Signs in and buys score from the balance, as an agency order costs score; returns the token. */
    private static String signInWithScore(String phone) {
        String me = Host.signIn(phone);
        // 10 added to the balance pays for the score recharge below, paid with pay_type "5" and
        // the pay password just set.
        BackOffice.adjustMoney(phone, 10);
        Host.call("User/setPayPwd", me, "pay_pwd", "246810");
        String no = Host.call("score/recharge", me, "recharge_id", "1").getAsJsonObject("data").get("order_no").getAsString();
        Host.call("Pay/order", me, "order_no", no, "pay_type", "5", "pay_pwd", "246810");
        return me;
    }

    /** The service application passes and the deposit is paid (as in BrotherJobsTest). */
    private static void becomeAgent(String token, String phone) throws Exception {
        Host.call("service/apply", token, "type_ids", "1", "mobile", phone, "address", "江苏省南京市江宁区东山街道", "service_lng", "118.8",
                "service_lat", "31.9", "idcard_front", "f.png", "idcard_back", "b.png", "idcard_hand", "h.png", "desc", "本地苗木经纪");
        Host.call("User/setPayPwd", token, "pay_pwd", "246810");
        BackOffice.adjustMoney(phone, 500);
        String no = Host.call("service/payDeposit", token).getAsJsonObject("data").get("order_no").getAsString();
        // The deposit payment must answer code 1, or the test fails here instead of at a later
        // screen.
        assertEquals(1, Host.call("Pay/order", token, "order_no", no, "pay_type", "5", "pay_pwd", "246810").get("code").getAsInt());
    }

    private static String address(String token, String phone) throws Exception {
        Host.call("Address/addOrEdit", token, "contact", "王五", "phone", phone, "province", "320000", "city", "320100", "area", "320115",
                "address", "东山街道3号", "is_default", "1");
        // Adds one address marked default, then reads its id back from the default-address call.
        return Host.call("Address/defaultAddress", token).getAsJsonObject("data").get("address_id").getAsString();
    }

}
