/*
 * Robolectric tests that drive the agent screens of the app end to end, while the other parties
 * (farmers and buyers) act only through server calls made with Host.call. Each test starts with a
 * fresh agent made in setUp, seeds listings or orders through the API, builds an agent screen,
 * taps controls, and waits with Host.idleUntil until the expected text appears. Helper methods at
 * the bottom create phones, accounts, addresses, listings and service orders. Every account comes
 * from phone(), so tests never share a user. After each test, close() shuts whatever screens are
 * still open.
 */
package com.veltabex.flowercity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltabex.flowercity.activity.BrotherConsignListActivity;
import com.veltabex.flowercity.activity.BrotherConsignOrderActivity;
import com.veltabex.flowercity.activity.BrotherConsignOrderEdtOtherFeeActivity;
import com.veltabex.flowercity.activity.BrotherConsignOrderListActivity;
import com.veltabex.flowercity.activity.BrotherConsignOrderSendActivity;
import com.veltabex.flowercity.activity.BrotherGoodsListActivity;
import com.veltabex.flowercity.activity.BrotherIndexActivity;
import com.veltabex.flowercity.activity.BrotherOrderRefundActivity;
import com.veltabex.flowercity.activity.BrotherServiceOrderActivity;
import com.veltabex.flowercity.activity.BrotherServiceOrderListActivity;
import com.veltabex.flowercity.activity.EdtCancelOrderReasonActivity;
import com.veltabex.flowercity.activity.GYDetailActivity;
import com.veltabex.flowercity.activity.PublishDFXXActivity;
import com.veltabex.flowercity.activity.PublishDFXXCateInfoActivity;
import com.veltabex.flowercity.activity.PublishNewHMActivity;
import com.veltabex.flowercity.activity.SelectClassActivity;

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

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J23-J26: an agent (a user whose service application passed and whose deposit is paid) uses the
 * agent screens; farmers and buyers are played through the server's API as their apps would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class BrotherJobsTest {
    /**
     * Static, so the counter keeps running across the fresh instance JUnit makes for each test and
     * every phone() call in a run gets a new number; it is seeded from the clock modulo 100000, so
     * it starts between 0 and 99999.
     */
    private static int seq = (int) (System.currentTimeMillis() % 100000);

    private String agentPhone;
    private String agent;

    /**
     * Host.serve() must run first because becomeAgent already calls the server; the agent token is
     * then kept for consign() and serviceOrder().
     */
    @Before
    public void setUp() throws Exception {
        Host.serve();
        agentPhone = phone();
        agent = becomeAgent(agentPhone);
    }

    /**
     * Runs after every test, including failed ones, so screens left open by one test do not leak
     * into the next.
     */
    @After
    public void close() {
        Host.closeScreens();
    }

    // ---------------------------------------------------------------- jobs

    /** J23: agent home, goods list; consignments listed, searched, edited, taken off and deleted; a farmer's pending listing deleted. */
    @Test
    public void consignmentListSearchEditTakeOffDelete() throws Exception {
        // Two consignments by the agent, which the list later shows as 香樟 and 银杏; the tabs and
        // search below depend on exactly these two.
        consign("101", "80");
        consign("102", "60");
        // A separate farmer's listing, made with a new login, that the first (pending) tab later
        // shows as 桂花.
        Host.call("seedling/add", Host.apiLogin(phone()), "type", "2", "cate_id", "105", "address", "江苏省南京市江宁区", "lng", "118.8", "lat", "31.9",
                "price", "30", "number", "50", "unit_id", "1");
        BrotherIndexActivity home = Robolectric.buildActivity(BrotherIndexActivity.class).setup().get();
        // Waiting for this text shows that the home screen has finished loading before its tiles
        // are checked and tapped.
        Host.idleUntil(() -> Host.screen(home).contains("500.0元"));
        assertShown(home.findViewById(R.id.rl_fwcp));
        Host.click(home.findViewById(R.id.rl_fwcp));
        BrotherGoodsListActivity goods = Host.next(BrotherGoodsListActivity.class);
        Host.idleUntil(() -> Host.screen(goods).contains("代看苗（半天）"));

        assertShown(home.findViewById(R.id.rl_dfxx));
        Host.click(home.findViewById(R.id.rl_dfxx));
        BrotherConsignListActivity list = Host.next(BrotherConsignListActivity.class);
        // The title button must open the publish screen; the test then carries on in the list,
        // which stays alive underneath.
        Host.click(list.findViewById(R.id.tv_title_right));
        Host.next(PublishDFXXActivity.class);
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // The second tab must show both consignments before the search can be checked to narrow
        // them.
        Host.idleUntil(() -> Host.screen(list).contains("香樟") && Host.screen(list).contains("银杏"));
        ((EditText) list.findViewById(R.id.edt_content)).setText("银杏");
        Host.click(list.findViewById(R.id.tv_search));
        // The search result is awaited by the disappearance of 香樟, after which 银杏 must still be
        // there.
        Host.idleUntil(() -> !Host.screen(list).contains("香樟"));
        assertTrue(Host.screen(list).contains("银杏"));

        // 编辑 is checked only by the intent it starts; the form screen itself is never built.
        Host.clickText(list, "编辑");
        // peek waits without consuming, and the following get then takes the same intent off the
        // queue.
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublishNewHMActivity.class.getName(), edit.getComponent().getClassName());

        Host.clickText(list, "管理");
        GYDetailActivity manage = Host.next(GYDetailActivity.class);
        Host.idleUntil(() -> Host.screen(manage).contains("银杏"));
        // Taking the listing off the shelf asks for confirmation, and the detail screen finishes
        // once the server call succeeds.
        Host.click(manage.findViewById(R.id.tv_edt_xiajia));
        Host.clickText(ShadowDialog.getLatestDialog(), "确定");
        Host.idleUntil(manage::isFinishing);

        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        ((EditText) list.findViewById(R.id.edt_content)).setText("");
        // Searching with empty text reloads the off-shelf tab with everything, where the
        // just-removed 银杏 should now appear.
        Host.click(list.findViewById(R.id.tv_search));
        // The pager keeps several pages with the same view ids, so text is read from the visible
        // page only and not from the whole activity.
        View offShelf = shownPage(list.findViewById(R.id.view_pager));
        Host.idleUntil(() -> Host.screenText(offShelf).contains("银杏"));
        Host.clickText(offShelf, "删除");
        Host.clickText(ShadowDialog.getLatestDialog(), "确定");
        // The toast is awaited before asserting absence, so the check runs after the list has been
        // refreshed.
        Host.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Host.screenText(offShelf).contains("银杏"));

        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(0, false);
        // The pager is back on tab 0 (pending), where the farmer's 桂花 listing is deleted through
        // the same confirm dialog.
        View pending = shownPage(list.findViewById(R.id.view_pager));
        Host.idleUntil(() -> Host.screenText(pending).contains("桂花"));
        Host.clickText(pending, "删除");
        Host.clickText(ShadowDialog.getLatestDialog(), "确定");
        Host.idleUntil(() -> !Host.screenText(pending).contains("桂花"));
    }

    /** J24: a consignment order gets a new unit price and an extra fee, is accepted, shipped, and its refund agreed. */
    @Test
    public void consignOrderPriceFeeShipAndRefund() throws Exception {
        // One consignment at price 80, bought twice by a buyer with a balance of 1000 and a
        // default address.
        String infoId = consign("101", "80");
        String buyerPhone = phone();
        String buyer = buyer(buyerPhone, 1000);
        String orderId = Host.call("Seedling/submit", buyer, "info_id", infoId, "buy_num", "2", "address_id", address(buyer, buyerPhone))
                .getAsJsonObject("data").get("order_id").getAsString();

        BrotherIndexActivity home = Robolectric.buildActivity(BrotherIndexActivity.class).setup().get();
        // The consignment-order counter on the home screen reaches 1 once the buyer's order is
        // visible to the agent.
        Host.idleUntil(() -> ((TextView) home.findViewById(R.id.tv_dxdd_num)).getText().toString().equals("1"));
        assertShown(home.findViewById(R.id.rl_dxdd));
        Host.click(home.findViewById(R.id.rl_dxdd));
        BrotherConsignOrderListActivity list = Host.next(BrotherConsignOrderListActivity.class);
        Host.idleUntil(() -> Host.screen(list).contains("香樟"));
        // The row is tapped as a whole through clickRow, because tapping only the text view may
        // not reach the row's click handler.
        clickRow(list, "香樟");
        BrotherConsignOrderActivity order = Host.next(BrotherConsignOrderActivity.class);
        Host.idleUntil(() -> Host.screen(order).contains("接收订单"));
        assertTrue(Host.screen(order).contains("订单金额2.0%的佣金"));

        // The new unit price 75 times the 2 items bought gives the 150.0元 awaited below.
        Host.click(order.findViewById(R.id.tv_edt_price));
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.edt_price)).setText("75");
        Host.click(price.findViewById(R.id.tv_dialog_positive));
        Host.idleUntil(() -> Host.screen(order).contains("150.0元"));

        // The extra fee of 20 on top of 150 gives 170.0元; the order is resumed after the fee
        // screen finishes so it reloads from the server.
        Host.click(order.findViewById(R.id.tv_edt_other_price));
        BrotherConsignOrderEdtOtherFeeActivity fee = Host.next(BrotherConsignOrderEdtOtherFeeActivity.class);
        ((EditText) fee.findViewById(R.id.edt_price)).setText("20");
        ((EditText) fee.findViewById(R.id.edt_content)).setText("装车费");
        Host.click(fee.findViewById(R.id.tv_enter));
        Host.idleUntil(fee::isFinishing);
        Host.resume(order);
        Host.idleUntil(() -> Host.screen(order).contains("170.0元"));

        // Accepting the order leaves it waiting for the buyer to pay, and Host.buyerPays then pays
        // it as the buyer.
        Host.click(order.findViewById(R.id.tv_bottom_right));
        Host.clickText(ShadowDialog.getLatestDialog(), "确定");
        Host.idleUntil(() -> Host.screen(order).contains("待买家付款"));
        Host.buyerPays(order, buyer, "my_buy/buyOrderDetail", orderId);
        Host.idleUntil(() -> Host.screen(order).contains("立即发货"));

        Host.click(order.findViewById(R.id.tv_bottom_right));
        BrotherConsignOrderSendActivity send = Host.next(BrotherConsignOrderSendActivity.class);
        // The first delivery type must reveal the express-company field before it is filled.
        Host.click(send.findViewById(R.id.tv_type_0));
        assertShown(send.findViewById(R.id.edt_express_name));
        ((EditText) send.findViewById(R.id.edt_express_name)).setText("顺丰");
        ((EditText) send.findViewById(R.id.edt_express_no)).setText("SF2024");
        Host.click(send.findViewById(R.id.tv_enter));
        Host.idleUntil(send::isFinishing);
        Host.resume(order);
        Host.idleUntil(() -> Host.screen(order).contains("SF2024"));

        // The buyer asks, through the API, for a refund of the whole 170 paid; resuming the order
        // makes the agent screen reload and show the pending review.
        Host.call("my_buy/buyOrderApplyRefund", buyer, "order_id", orderId, "refund_price", "170", "refund_desc", "苗木损坏");
        Host.resume(order);
        Host.idleUntil(() -> Host.screen(order).contains("退款审核中"));
        Host.click(order.findViewById(R.id.tv_refund));
        BrotherOrderRefundActivity refund = Host.next(BrotherOrderRefundActivity.class);
        Host.idleUntil(() -> Host.screen(refund).contains("苗木损坏"));
        Host.click(refund.findViewById(R.id.tv_enter));
        Host.clickText(ShadowDialog.getLatestDialog(), "确定");
        // Once the refund is agreed, the agree button is gone.
        Host.idleUntil(() -> Host.screen(refund).contains("同意退款"));
        assertFalse(refund.findViewById(R.id.tv_enter).isShown());
        // The buyer's balance returns from 830 (1000 minus 170) to 1000, which proves the refund
        // reached the buyer's wallet.
        assertEquals(1000.0, Host.call("User/getUserinfo", buyer).getAsJsonObject("data").getAsJsonObject("user_info").get("money").getAsDouble(), 0.001);
    }

    /** J25: the farmer's phone is checked by SMS code, a variety authorised, and its info opens for publishing. */
    @Test
    public void publishConsignInfoWithPhoneCheck() throws Exception {
        // The farmer gets an ordinary API login and a listing, so the phone check later has a
        // variety (桂花) to show.
        String farmerPhone = phone();
        String farmer = Host.apiLogin(farmerPhone);
        Host.call("seedling/add", farmer, "type", "2", "cate_id", "105", "address", "江苏省南京市江宁区", "lng", "118.8", "lat", "31.9",
                "price", "30", "number", "50", "unit_id", "1");
        PublishDFXXActivity publish = Robolectric.buildActivity(PublishDFXXActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.edt_phone)).setText(farmerPhone);
        Host.click(publish.findViewById(R.id.tv_search));
        // The code dialog is found by its code field, so an unrelated dialog shown earlier is not
        // mistaken for it.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edt_code) != null);
        Dialog check = ShadowDialog.getLatestDialog();
        Host.click(check.findViewById(R.id.tv_get_code));
        // StubServer records the code it sends, and the test types that exact code into the
        // dialog.
        Host.idleUntil(() -> StubServer.lastCode(farmerPhone) != null);
        ((EditText) check.findViewById(R.id.edt_code)).setText(StubServer.lastCode(farmerPhone));
        Host.click(check.findViewById(R.id.tv_dialog_positive));
        Host.idleUntil(() -> Host.screen(publish).contains("桂花"));

        Host.clickText(publish, "桂花");
        PublishDFXXCateInfoActivity info = Host.next(PublishDFXXCateInfoActivity.class);
        // The authorise button only appears after the variety info loads.
        Host.idleUntil(() -> info.findViewById(R.id.tv_cate_auth).getVisibility() == View.VISIBLE);
        Host.click(info.findViewById(R.id.tv_cate_auth));
        Dialog auth = ShadowDialog.getLatestDialog();
        Host.click(auth.findViewById(R.id.tv_get_code));
        Host.idleUntil(() -> StubServer.lastCode(farmerPhone) != null);
        ((EditText) auth.findViewById(R.id.edt_code)).setText(StubServer.lastCode(farmerPhone));
        Host.click(auth.findViewById(R.id.tv_dialog_positive));
        Host.idleUntil(() -> "认证成功".equals(ShadowToast.getTextOfLatestToast()));

        // The publish screen is resumed after authorisation so it reloads and shows the farmer's
        // own varieties in ll_my_content.
        Host.resume(publish);
        Host.idleUntil(() -> publish.findViewById(R.id.ll_my_content).getVisibility() == View.VISIBLE);
        Host.clickText(publish.findViewById(R.id.fl_my_content), "桂花");
        PublishDFXXCateInfoActivity mine = Host.next(PublishDFXXCateInfoActivity.class);
        Host.settle();
        // Adding a spec starts the form straight away, so the intent is read without waiting, and
        // it must carry the farmer's phone as the phone extra.
        Host.click(mine.findViewById(R.id.tv_add_spec));
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublishNewHMActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(farmerPhone, form.getStringExtra("phone"));

        // The add button must lead to the class picker.
        Host.click(publish.findViewById(R.id.tv_add));
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SelectClassActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** J26: a service order is taken, the buyer pays, the service is checked done and the buyer rated. */
    @Test
    public void serviceOrderTakeCheckEvaluate() throws Exception {
        // The buyer is given a balance of 1000 so the full-day service order can be paid.
        String buyer = buyer(phone(), 1000);
        String orderId = serviceOrder(buyer);
        BrotherIndexActivity home = Robolectric.buildActivity(BrotherIndexActivity.class).setup().get();
        // The service-order counter on home reaching 1 shows that the buyer's order has arrived.
        Host.idleUntil(() -> ((TextView) home.findViewById(R.id.tv_fwdd_num)).getText().toString().equals("1"));
        assertShown(home.findViewById(R.id.rl_fwdd));
        Host.click(home.findViewById(R.id.rl_fwdd));
        BrotherServiceOrderListActivity list = Host.next(BrotherServiceOrderListActivity.class);
        Host.idleUntil(() -> Host.screen(list).contains("代看苗（全天）"));
        Host.clickText(list, "查看详情");
        BrotherServiceOrderActivity order = Host.next(BrotherServiceOrderActivity.class);
        Host.idleUntil(() -> Host.screen(order).contains("接受订单"));
        assertShown(order.findViewById(R.id.tv_enter));
        // Accepting needs a confirm dialog; after it the order waits for payment and the accept
        // button is hidden.
        Host.click(order.findViewById(R.id.tv_enter));
        Host.clickText(ShadowDialog.getLatestDialog(), "确定");
        Host.idleUntil(() -> Host.screen(order).contains("待买家付款"));
        assertFalse(order.findViewById(R.id.tv_enter).isShown());

        Host.buyerPays(order, buyer, "my/serviceOrderDetail", orderId);
        Host.idleUntil(() -> Host.screen(order).contains("服务已完成"));
        // The same bottom button is used at each step, first to confirm the service was done and
        // then to rate the buyer, so its text decides what the next tap does.
        Host.click(order.findViewById(R.id.tv_enter));
        Host.clickText(ShadowDialog.getLatestDialog(), "确定");
        Host.idleUntil(() -> Host.screen(order).contains("评价对方"));
        Host.click(order.findViewById(R.id.tv_enter));
        Dialog eval = ShadowDialog.getLatestDialog();
        ((EditText) eval.findViewById(R.id.edt_content)).setText("买家爽快");
        Host.click(eval.findViewById(R.id.tv_dialog_positive));
        Host.idleUntil(() -> Host.screen(order).contains("交易完成"));
        // The agent is paid 350 less the platform's 2% commission.
        assertEquals(343.0, Host.call("User/getUserinfo", agent).getAsJsonObject("data").getAsJsonObject("user_info").get("money").getAsDouble(), 0.001);
    }

    /** 客服 in the title of a cancelled consignment order opens the chat with customer service. */
    @Test
    public void cancelledConsignOrderServiceChat() throws Exception {
        String buyerPhone = phone();
        // A balance of 0 is enough, because the order is cancelled before any payment.
        String buyer = buyer(buyerPhone, 0);
        String orderId = Host.call("Seedling/submit", buyer, "info_id", consign("101", "80"), "buy_num", "1", "address_id", address(buyer, buyerPhone))
                .getAsJsonObject("data").get("order_id").getAsString();
        Host.call("my_buy/buyOrderCancel", buyer, "order_id", orderId, "cancel_reason", "买重了");
        // The order screen is built directly from extras, with order_id as an int and isBrother
        // set, without going through the list.
        BrotherConsignOrderActivity order = Robolectric.buildActivity(BrotherConsignOrderActivity.class,
                new Intent().putExtra("order_id", Integer.parseInt(orderId)).putExtra("isBrother", true)).setup().get();
        // The title's right button reads 客服 once the cancelled order has loaded, and tapping it
        // must start a chat whose URI has the targetId query value shown.
        Host.idleUntil(() -> "客服".equals(Host.text(order, R.id.tv_title_right)));
        Host.click(order.findViewById(R.id.tv_title_right));
        assertEquals("44", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getQueryParameter("targetId"));
    }

    // ---------------------------------------------------------------- rules and error paths

    /** A wrong SMS code for the farmer's phone is refused and no varieties are shown. */
    @Test
    public void wrongFarmerCodeRefused() throws Exception {
        String farmerPhone = phone();
        PublishDFXXActivity publish = Robolectric.buildActivity(PublishDFXXActivity.class).setup().get();
        // With an empty phone field the search is refused at once with a toast, before any network
        // call.
        Host.click(publish.findViewById(R.id.tv_search));
        assertEquals("请填写农户手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.edt_phone)).setText(farmerPhone);
        Host.click(publish.findViewById(R.id.tv_search));
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edt_code) != null);
        Dialog check = ShadowDialog.getLatestDialog();
        Host.click(check.findViewById(R.id.tv_get_code));
        Host.idleUntil(() -> StubServer.lastCode(farmerPhone) != null);
        // Choose whichever of the two codes differs from the real one, so the typed code is always
        // wrong.
        String wrong = StubServer.lastCode(farmerPhone).equals("1234") ? "4321" : "1234";
        ((EditText) check.findViewById(R.id.edt_code)).setText(wrong);
        Host.click(check.findViewById(R.id.tv_dialog_positive));
        Host.idleUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the farmer's own-content block stays hidden.
        assertEquals(View.GONE, publish.findViewById(R.id.ll_my_content).getVisibility());
    }

    /** The agent cancels an unconfirmed service order with a reason, shown on the order. */
    @Test
    public void serviceOrderCancelledWithReason() throws Exception {
        String buyer = buyer(phone(), 1000);
        String orderId = serviceOrder(buyer);
        // The order is opened straight away, while still unconfirmed, which is what allows it to
        // be cancelled.
        BrotherServiceOrderActivity order = Robolectric.buildActivity(BrotherServiceOrderActivity.class,
                new Intent().putExtra("order_id", Integer.parseInt(orderId))).setup().get();
        Host.idleUntil(() -> Host.screen(order).contains("取消订单"));
        Host.click(order.findViewById(R.id.tv_cancel));
        EdtCancelOrderReasonActivity reason = Host.next(EdtCancelOrderReasonActivity.class);
        ((EditText) reason.findViewById(R.id.edt_content)).setText("当天没空");
        Host.click(reason.findViewById(R.id.tv_enter));
        // Robolectric does not pass results between activities on its own, so the reason screen's
        // result is handed to the order screen by hand.
        shadowOf(order).receiveResult(reason.getIntent(), Activity.RESULT_OK, shadowOf(reason).getResultIntent());
        Host.idleUntil(() -> Host.screen(order).contains("当天没空"));
        assertTrue(Host.screen(order).contains("已取消"));

    }

    // ---------------------------------------------------------------- helpers

    /** The control is on screen with room to be tapped. */
    private static void assertShown(View view) {
        // Settling first lets layout run, so that getHeight reflects the real size and does not
        // still read 0 from before layout.
        Host.settle();
        assertTrue(view.isShown() && view.getHeight() > 0);
    }

    private static String phone() {
        // The phone is 150 followed by the counter padded to eight digits; with seq at 42 it
        // becomes 43 and gives 15000000043.
        return "150" + String.format("%08d", ++seq);
    }

    /**
     * Logs in through the app, then becomes an agent as the server defines it: the service
     * application passes review and the deposit is paid from the balance.
     */
    private String becomeAgent(String phone) throws Exception {
        // Unlike buyers, the agent logs in through the app, so the agent screens run as this user.
        String token = Host.signIn(phone);
        Host.call("service/apply", token, "type_ids", "1", "mobile", phone, "address", "江苏省南京市江宁区东山街道", "service_lng", "118.8",
                "service_lat", "31.9", "idcard_front", "f.png", "idcard_back", "b.png", "idcard_hand", "h.png", "desc", "本地苗木经纪");
        // The pay password must be set before the deposit can be paid with it at the Pay/order
        // call below.
        Host.call("User/setPayPwd", token, "pay_pwd", "246810");
        stubserver.BackOffice.adjustMoney(phone, 500);
        // The deposit order number from payDeposit is paid from the 500 balance just added.
        String no = Host.call("service/payDeposit", token).getAsJsonObject("data").get("order_no").getAsString();
        JsonObject paid = Host.call("Pay/order", token, "order_no", no, "pay_type", "5", "pay_pwd", "246810");
        // The server's response is used as the failure message, so a refused payment shows why; a
        // code of 1 is taken as success.
        assertEquals(paid.toString(), 1, paid.get("code").getAsInt());
        return token;
    }

    /** A consignment listing the agent publishes for a farmer, as the publish form sends it. */
    private String consign(String cateId, String price) throws Exception {
        // The listing is made in the agent's name and marked as a consignment for a new farmer
        // phone; its info_id is what orders refer to.
        return Host.call("seedling/add", agent, "type", "0", "cate_type", "0", "cate_id", cateId, "address", "江苏省南京市江宁区",
                "lng", "118.8", "lat", "31.9", "price", price, "number", "100", "unit_id", "1", "is_consign", "1", "user_mobile", phone())
                .getAsJsonObject("data").get("info_id").getAsString();
    }

    /**
     * Buyers log in only through the API, set the same pay password used by Host.buyerPays flows,
     * and get the given balance.
     */
    private static String buyer(String phone, double balance) throws Exception {
        String token = Host.apiLogin(phone);
        Host.call("User/setPayPwd", token, "pay_pwd", "246810");
        stubserver.BackOffice.adjustMoney(phone, balance);
        return token;
    }

    private static String address(String token, String phone) throws Exception {
        // The address is saved as the default, so defaultAddress then returns its id for use in
        // orders.
        Host.call("Address/addOrEdit", token, "contact", "李四", "phone", phone, "province", "320000", "city", "320100", "area", "320115",
                "address", "东山街道2号", "is_default", "1");
        return Host.call("Address/defaultAddress", token).getAsJsonObject("data").get("address_id").getAsString();
    }

    /** The buyer orders the agent's full-day viewing service (goods 2). */
    private String serviceOrder(String buyer) throws Exception {
        // The agent's user id is read from the server because the goods id is derived from it.
        String uid = Host.call("User/getUserinfo", agent).getAsJsonObject("data").getAsJsonObject("user_info").get("user_id").getAsString();
        // The goods id is the agent's id times 100 plus 2; for user id 7 that is 702.
        return Host.call("service/createOrder", buyer, "user_goods_id", String.valueOf(Integer.parseInt(uid) * 100 + 2), "goods_num", "1")
                .getAsJsonObject("data").get("order_id").getAsString();
    }

    /** The page of the pager that is on screen. */
    private static View shownPage(ViewPager pager) {
        // This relies on pages being switched without animation, so scrollX equals exactly one
        // page's left edge; if no page matches, the test fails.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX())
                return pager.getChildAt(i);
        throw new AssertionError("no page on screen");
    }

    /** Taps the list row that shows this text. */
    private static void clickRow(Activity activity, String text) {
        // Starting at the view showing the text, walk up until the direct child of the
        // RecyclerView, which is the row itself; the text must lie inside a RecyclerView row.
        View view = Host.find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView))
            view = (View) view.getParent();
        Host.click(view);
    }
}
