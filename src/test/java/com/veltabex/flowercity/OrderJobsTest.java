/*
 * Drives the buyer side of ordering while the seller is played through API calls with its own
 * token. setUp gives the seller a shop and a listing of 100 at 50 each; each test then makes a
 * buyer with a default address, pay password 246810 and a chosen balance. Orders are placed on
 * screens or through takenOrder and paidOrder, then opened in BuyOrderActivity via openOrder,
 * which waits for a label marking the expected state. Seller steps such as taking and shipping are
 * API calls between the buyer's taps. Balances read back through userInfo show whether money
 * moved.
 */
package com.veltabex.flowercity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltabex.flowercity.activity.BuyOrderActivity;
import com.veltabex.flowercity.activity.BuyOrderApplyRefundActivity;
import com.veltabex.flowercity.activity.BuyOrderListActivity;
import com.veltabex.flowercity.activity.BuyOrderRefundInfoActivity;
import com.veltabex.flowercity.activity.CourierInfoActivity;
import com.veltabex.flowercity.activity.EdtCancelOrderReasonActivity;
import com.veltabex.flowercity.activity.GYDetailActivity;
import com.veltabex.flowercity.activity.GYNewOrderActivity;
import com.veltabex.flowercity.activity.PayActivity;
import com.veltabex.flowercity.activity.PaySuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J21 (order a listing and pay) and J22 (buy orders). The seller, a shop on another phone, is
 * played through the server's API; the buyer uses the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Static, so the count carries on across the fresh instance JUnit makes for each test. It
     * starts from the clock so separate runs differ. Each phone() call increments it, e.g. 12345
     * becomes 12346 and gives 15500012346.
     */
    private static int seq = (int) (System.currentTimeMillis() % 100000);

    /**
     * Seller token, used for every shop-side API call.
     */
    private String seller;
    /**
     * Listing id set in setUp; read by the detail screen and by takenOrder.
     */
    private String infoId;

    @Before
    public void setUp() throws Exception {
        Host.serve();
        // A shop with a listing of 100 trees at 50 each.
        seller = Host.apiLogin(phone());
        Host.openShop(seller, "shop_name", "绿源苗圃", "address", "江苏省南京市江宁区", "lng", "118.8", "lat", "31.9",
                "other_images", "a.png,b.png,c.png");
        infoId = Host.call("seedling/add", seller, "type", "0", "cate_id", "101", "address", "江苏省南京市江宁区", "lng", "118.8", "lat", "31.9",
                "price", "50", "number", "100", "unit_id", "1", "spec_info", "[{\"spec_id\":1,\"spec_value\":\"8\"}]")
                .getAsJsonObject("data").get("info_id").getAsString();
    }

    @After
    public void close() {
        Host.closeScreens();
    }

    // ---------------------------------------------------------------- jobs

    /** J21: from the listing's detail an order is placed, the shop confirms, it is paid from the balance. */
    @Test
    public void orderListingAndPayFromBalance() throws Exception {
        // A balance of 200 covers 2 × 50 = 100 and leaves 100.
        String buyer = buyer(200);
        GYDetailActivity detail = Robolectric.buildActivity(GYDetailActivity.class,
                new Intent().putExtra("gy_id", Integer.parseInt(infoId))).setup().get();
        // Waits until the listing detail has loaded and shows its name.
        Host.idleUntil(() -> Host.screenText(detail.getWindow().getDecorView()).contains("香樟"));
        Host.click(detail.findViewById(R.id.ll_buy));
        GYNewOrderActivity form = Host.next(GYNewOrderActivity.class);
        // Waits until the form has filled in the product name before the quantity and note are
        // typed.
        Host.idleUntil(() -> ((TextView) form.findViewById(R.id.tv_name)).getText().length() > 0);
        ((EditText) form.findViewById(R.id.edt_num)).setText("2");
        ((EditText) form.findViewById(R.id.edt_content)).setText("要土球完整的");
        Host.click(form.findViewById(R.id.tv_enter));
        // The order is created asynchronously, so the shop's order list is polled until one
        // appears.
        Host.idleUntil(() -> firstOrder(seller) != null);
        String orderId = firstOrder(seller);
        // The shop confirms the order, moving it to awaiting payment.
        Host.call("my_shop/supplyOrderTaking", seller, "order_id", orderId);

        BuyOrderActivity order = openOrder(orderId, "去付款");
        // 2 × 50 = 100.0.
        assertTrue(Host.screen(order).contains("100.0元"));
        Host.click(order.findViewById(R.id.tv_bottom_right));
        PayActivity pay = Host.next(PayActivity.class);
        Host.payFromBalance(pay, "246810");
        Host.idleUntil(() -> pay.isFinishing());
        Host.next(PaySuccessActivity.class);
        // 200 - 100 = 100 remains.
        assertEquals(100.0, userInfo(buyer).get("money").getAsDouble(), 0.001);
        // Reopened, the paid order waits for shipping and offers a refund.
        assertTrue(Host.screen(openOrder(orderId, "待发货")).contains("申请退款"));
    }

    /** J22: the list shows the paid order with its amount; shipped, it is received, tracked and rated. */
    @Test
    public void buyOrderListConfirmAndEvaluate() throws Exception {
        // Pays 3 × 50 = 150 from a balance of 500, all through the API.
        String buyer = buyer(500);
        String orderId = paidOrder(buyer, 3);
        BuyOrderListActivity list = Robolectric.buildActivity(BuyOrderListActivity.class).setup().get();
        Host.idleUntil(() -> Host.screen(list).contains("150.0"));
        assertTrue(Host.screen(list).contains("香樟"));
        // Shipping is recorded before the order screen opens, so that screen shows the receipt
        // button.
        Host.call("my_shop/supplyOrderSend", seller, "order_id", orderId, "express_type", "0", "express_name", "顺丰", "express_no", "SF1001");

        BuyOrderActivity order = openOrder(orderId, "确认收货");
        // The courier screen must show the tracking number; the order screen is used again
        // afterwards.
        Host.click(order.findViewById(R.id.tv_express_info));
        CourierInfoActivity courier = Host.next(CourierInfoActivity.class);
        Host.idleUntil(() -> Host.screen(courier).contains("SF1001"));
        Host.click(order.findViewById(R.id.tv_bottom_right));
        Host.clickText(ShadowDialog.getLatestDialog(), "确认");
        // After receipt is confirmed, the same bottom button switches to rating.
        Host.idleUntil(() -> ((TextView) order.findViewById(R.id.tv_bottom_right)).getText().toString().equals("评价对方"));
        Host.click(order.findViewById(R.id.tv_bottom_right));
        Dialog eval = ShadowDialog.getLatestDialog();
        ((EditText) eval.findViewById(R.id.edt_content)).setText("苗好，发货快");
        Host.click(eval.findViewById(R.id.tv_dialog_positive));
        Host.idleUntil(() -> Host.screen(order).contains("已完成"));
        // The shop's balance ends at 150 × 0.98 = 147.
        assertFalse(Host.screen(order).contains("评价对方"));
        // The shop is paid on receipt, less the platform's 2% commission.
        assertEquals(147.0, userInfo(seller).get("money").getAsDouble(), 0.001);
    }

    /** J22: a refund is applied for with a reason, its state shown, then cancelled. */
    @Test
    public void refundApplyStateAndCancel() throws Exception {
        String buyer = buyer(500);
        String orderId = paidOrder(buyer, 1);
        // A paid, unshipped order shows the chat label, which serves as the loaded marker.
        BuyOrderActivity order = openOrder(orderId, "聊一聊");
        Host.click(order.findViewById(R.id.tv_refund));
        BuyOrderApplyRefundActivity apply = Host.next(BuyOrderApplyRefundActivity.class);
        // Settling lets the refund form finish loading before the amount is typed.
        Host.settle();
        ((EditText) apply.findViewById(R.id.edt_price)).setText("30");
        Host.click(apply.findViewById(R.id.tv_enter));
        // A reason is required, so the first submit gives a toast and the form stays open.
        assertEquals("请选择退款原因！", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        Host.click(apply.findViewById(R.id.tv_desc));
        // Accepts the reason picker's preset entry, which fills tv_desc.
        Host.clickText(ShadowDialog.getLatestDialog(), "确定");
        assertFalse(((TextView) apply.findViewById(R.id.tv_desc)).getText().toString().isEmpty());
        Host.click(apply.findViewById(R.id.tv_enter));
        Host.idleUntil(apply::isFinishing);

        // Reopened, the order shows the refund under review; its refund button now opens the
        // refund details.
        order = openOrder(orderId, "聊一聊");
        assertTrue(Host.screen(order).contains("退款审核中"));
        Host.click(order.findViewById(R.id.tv_refund));
        BuyOrderRefundInfoActivity info = Host.next(BuyOrderRefundInfoActivity.class);
        Host.idleUntil(() -> Host.screen(info).contains("退款申请审核中"));
        // The details show the 30 typed earlier.
        assertTrue(Host.screen(info).contains("30"));
        // Cancelling the refund and confirming returns the order to awaiting shipment.
        Host.click(info.findViewById(R.id.tv_enter));
        Host.clickText(ShadowDialog.getLatestDialog(), "确定");
        Host.idleUntil(info::isFinishing);
        assertTrue(Host.screen(openOrder(orderId, "聊一聊")).contains("待发货"));
    }

    // ---------------------------------------------------------------- rules and error paths

    /** A wrong pay password is refused and the order stays unpaid. */
    @Test
    public void wrongPayPasswordRefused() throws Exception {
        String buyer = buyer(200);
        PayActivity pay = payScreen(takenOrder(buyer, 1));
        // 111111 differs from the 246810 set in buyer(), so payment fails and the balance stays at
        // 200.
        Host.payFromBalance(pay, "111111");
        Host.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(200.0, userInfo(buyer).get("money").getAsDouble(), 0.001);
    }

    /** A balance smaller than the order is refused before any password is asked. */
    @Test
    public void smallBalanceRefused() throws Exception {
        String buyer = buyer(20);
        PayActivity pay = payScreen(takenOrder(buyer, 1));
        // A balance of 20 is below the 50 order; the wait makes sure the balance has loaded.
        Host.idleUntil(() -> ((TextView) pay.findViewById(R.id.tv_balance)).getText().toString().contains("20"));
        Host.click(pay.findViewById(R.id.ll_pay_balance));
        Host.click(pay.findViewById(R.id.tv_enter));
        Dialog hint = ShadowDialog.getLatestDialog();
        // The shortfall shows in a dialog, and the pay screen stays open.
        assertTrue(Host.screenText(hint.getWindow().getDecorView()).contains("额度不足"));
        assertFalse(pay.isFinishing());
    }

    /** Alipay and WeChat leave the order unpaid offline; the buyer then cancels it with a reason. */
    @Test
    public void thirdPartyPayLeavesUnpaidThenCancel() throws Exception {
        // buyer(0) skips the balance adjustment.
        String buyer = buyer(0);
        String orderId = takenOrder(buyer, 1);
        PayActivity pay = payScreen(orderId);
        Host.click(pay.findViewById(R.id.ll_pay_ali));
        Host.click(pay.findViewById(R.id.tv_enter));
        // Under the test setup the Alipay attempt ends in a failure toast; the WeChat attempt
        // leaves the pay screen open.
        Host.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Host.click(pay.findViewById(R.id.ll_pay_wechat));
        Host.click(pay.findViewById(R.id.tv_enter));
        Host.settle();
        assertFalse(pay.isFinishing());

        BuyOrderActivity order = openOrder(orderId, "去付款");
        Host.click(order.findViewById(R.id.tv_bottom_left));
        EdtCancelOrderReasonActivity reason = Host.next(EdtCancelOrderReasonActivity.class);
        ((EditText) reason.findViewById(R.id.edt_content)).setText("买重了");
        Host.click(reason.findViewById(R.id.tv_enter));
        Intent result = shadowOf(reason).getResultIntent();
        // The cancel reason reaches the order screen only through the result handed over here.
        shadowOf(order).receiveResult(reason.getIntent(), Activity.RESULT_OK, result);
        Host.idleUntil(() -> Host.screen(order).contains("买重了"));
        assertTrue(Host.screen(order).contains("已取消"));
        Host.click(order.findViewById(R.id.tv_title_right));
        // The chat button starts an intent whose data carries a targetId query parameter, checked
        // for its exact value.
        assertEquals("44", shadowOf(order).getNextStartedActivity().getData().getQueryParameter("targetId"));
        // The older pay screen is still open; paying from it now is refused because the order is
        // cancelled.
        Host.click(pay.findViewById(R.id.ll_pay_ali));
        Host.click(pay.findViewById(R.id.tv_enter));
        Host.idleUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled order offers no pay button, also when opened afresh.
        assertFalse(order.findViewById(R.id.tv_bottom_right).isShown());
        BuyOrderActivity cancelled = openOrder(orderId, "已取消");
        assertFalse(cancelled.findViewById(R.id.tv_bottom_right).isShown());
        assertFalse(Host.screen(cancelled).contains("去付款"));
    }

    // ---------------------------------------------------------------- helpers

    private static String phone() {
        // Always 11 digits: 155 plus the counter padded to eight.
        return "155" + String.format("%08d", ++seq);
    }

    /** A new user logged in through the app, with a default address, a pay password and a balance. */
    private String buyer(double balance) throws Exception {
        String phone = phone();
        // Returns the login token, not the phone; the phone is used only for the address and the
        // balance.
        String token = Host.signIn(phone);
        Host.call("Address/addOrEdit", token, "contact", "张三", "phone", phone, "province", "320000", "city", "320100", "area", "320115",
                "address", "东山街道1号", "is_default", "1");
        Host.call("User/setPayPwd", token, "pay_pwd", "246810");
        // No adjustment for a balance of 0.
        if (balance > 0)
            stubserver.BackOffice.adjustMoney(phone, balance);
        return token;
    }

    /** An order of num trees, confirmed by the shop and awaiting payment. */
    private String takenOrder(String buyer, int num) throws Exception {
        // The address added in buyer() is marked default, so this returns its id.
        String address = Host.call("Address/defaultAddress", buyer).getAsJsonObject("data").get("address_id").getAsString();
        // Placed through the API with a memo, then taken by the shop.
        String orderId = Host.call("Seedling/submit", buyer, "info_id", infoId, "buy_num", String.valueOf(num), "address_id", address, "memo", "尽快")
                .getAsJsonObject("data").get("order_id").getAsString();
        Host.call("my_shop/supplyOrderTaking", seller, "order_id", orderId);
        return orderId;
    }

    private String paidOrder(String buyer, int num) throws Exception {
        String orderId = takenOrder(buyer, num);
        // Pay/order takes the order number, not the id, so it is read from the order detail first.
        String no = Host.call("my_buy/buyOrderDetail", buyer, "order_id", orderId).getAsJsonObject("data").getAsJsonObject("info").get("order_no").getAsString();
        JsonObject paid = Host.call("Pay/order", buyer, "order_no", no, "pay_type", "5", "pay_pwd", "246810");
        // Expects code 1, with the whole response as the failure message.
        assertEquals(paid.toString(), 1, paid.get("code").getAsInt());
        return orderId;
    }

    private PayActivity payScreen(String orderId) {
        // Opens the unpaid order and taps its pay button.
        BuyOrderActivity order = openOrder(orderId, "去付款");
        Host.click(order.findViewById(R.id.tv_bottom_right));
        return Host.next(PayActivity.class);
    }

    private BuyOrderActivity openOrder(String orderId, String bottomRightOrLeft) {
        // order_id is passed as an int parsed from the string id. The wait text doubles as a check
        // on the order's state.
        BuyOrderActivity order = Robolectric.buildActivity(BuyOrderActivity.class,
                new Intent().putExtra("order_id", Integer.parseInt(orderId))).setup().get();
        Host.idleUntil(() -> Host.screen(order).contains(bottomRightOrLeft));
        return order;
    }

    /** The shop's newest order, or null while it has none. */
    private static String firstOrder(String token) {
        // Call failures become an AssertionError, so callers such as the wait condition need no
        // throws clause.
        try {
            // Status -1 is passed unchanged; the first element is taken as the newest order.
            com.google.gson.JsonArray list = Host.call("my_shop/supplyOrderList", token, "status", "-1").getAsJsonObject("data").getAsJsonArray("list");
            return list.size() == 0 ? null : list.get(0).getAsJsonObject().get("order_id").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private JsonObject userInfo(String token) throws Exception {
        // The user_info object of the profile, where the money field is read.
        return Host.call("User/getUserinfo", token).getAsJsonObject("data").getAsJsonObject("user_info");
    }
}
