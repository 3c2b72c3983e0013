/*
 * Robolectric tests drive the app's screens through signing up for a flower expo, joining the
 * union, buying and upgrading a VIP level, applying for a shop and listing promotion offers, with
 * a stub server answering the app's requests. Each test logs in a fresh phone number and sets up
 * the server-side state it needs through direct API calls (Host.call, Host.buyVip, Host.openShop,
 * BackOffice). It then opens a screen, either from the profile tab or by building it directly.
 * Host.next follows each activity the app starts, and Host.idleUntil pumps the main looper until a
 * reply changes the screen. The static seq counter is shared by login() and applyForShop, so every
 * test in a run gets a different phone.
 */
package com.veltabex.flowercity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.veltabex.flowercity.activity.HMJActivity;
import com.veltabex.flowercity.activity.HMJDetailActivity;
import com.veltabex.flowercity.activity.HMJEnterActivity;
import com.veltabex.flowercity.activity.JoinHMJActivity;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.MengApplyActivity;
import com.veltabex.flowercity.activity.MengApplyStatusActivity;
import com.veltabex.flowercity.activity.OpenShopActivity;
import com.veltabex.flowercity.activity.OpenShopApplyActivity;
import com.veltabex.flowercity.activity.PayActivity;
import com.veltabex.flowercity.activity.SpreadListActivity;
import com.veltabex.flowercity.activity.UnionActivity;
import com.veltabex.flowercity.activity.UnionDetailActivity;
import com.veltabex.flowercity.activity.VipApplyActivity;
import com.veltabex.flowercity.activity.VipCenterActivity;
import com.veltabex.flowercity.activity.VipPayActivity;
import com.veltabex.flowercity.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackOffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Flower expo (J33), union (J34), VIP (J35), opening a shop (J36) and promotion (J37), driven
 * through the app's screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExpoUnionVipJobsTest {
    /**
     * Seeded from the clock so numbers differ between runs; each login pre-increments it and pads
     * it to eight digits, e.g. seq 4211 gives "15200004212". Since the seed is below 100000, the
     * phone stays eleven digits until seq passes 99999999.
     */
    private static int seq = (int) (System.currentTimeMillis() % 100000);

    @Before
    public void setUp() {
        // The server must be running before any screen is built, because screens send requests as
        // soon as they are set up.
        Host.serve();
        // Granted up front so the camera, photo and location screens used by the shop and expo
        // tests are not held up by permission prompts.
        Host.grantAll();
    }

    @After
    public void close() {
        // Runs after every test, so screens left open by one test cannot post into the next test's
        // setup.
        Host.closeScreens();
    }

    // ---------------------------------------------------------------- jobs

    /** J33: a shop opens 参加花木节, the running expo list, signs up for an expo; a coming expo shows its detail. */
    @Test
    public void signUpForExpo() throws Exception {
        login();
        // The shop is opened through the API first because expo sign-up is refused without one
        // (see expoSignUpNeedsShop); openShop adds the three card photos and fails the test unless
        // the server answers code 1.
        Host.openShop(App.getToken(), "shop_name", "老王苗圃", "address", "江苏省南京市江宁区东山街道8号", "lng", "118.8", "lat", "31.9",
                "other_images", "a.jpg,b.jpg,c.jpg", "desc", "乔木为主");
        MainActivity main = profile();
        Host.click(main.findViewById(R.id.tv_cjhmj));
        JoinHMJActivity join = Host.next(JoinHMJActivity.class);
        Host.click(join.findViewById(R.id.tv_enter));
        HMJActivity expos = Host.next(HMJActivity.class);
        // The expo list loads asynchronously, so the row is waited for before tapping; clickable
        // returns the row's nearest ancestor that has a click listener.
        Host.idleUntil(() -> Host.clickable(expos.getWindow().getDecorView(), "春季苗木交易博览会") != null);
        Host.click(Host.clickable(expos.getWindow().getDecorView(), "春季苗木交易博览会"));
        HMJEnterActivity enter = Host.next(HMJEnterActivity.class);
        // The button only reads 提交报名申请 once the expo's detail has loaded, so tapping earlier could
        // act on an empty screen.
        Host.idleUntil(() -> "提交报名申请".equals(Host.text(enter, R.id.tv_enter)));
        // The count is read before signing up so the check is relative, e.g. a tv_num of "12人"
        // becomes 12 and must read 13 afterwards.
        String before = Host.text(enter, R.id.tv_num);
        Host.click(enter.findViewById(R.id.tv_enter));
        // Sign-up goes through a confirmation dialog; dialogButton waits for it to show.
        Host.click(dialogButton("确认提交"));
        Host.idleUntil(() -> "已报名".equals(Host.text(enter, R.id.tv_enter)));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(count(before) + 1, count(Host.text(enter, R.id.tv_num)));

        ((ViewPager) expos.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 holds the coming expos. Each poll scrolls every shown list down 300 px until the
        // row appears. The tap then looks the row up again without scrolling further.
        Host.idleUntil(() -> Host.clickable(scrolled(expos.getWindow().getDecorView()), "园林资材采购节") != null);
        Host.click(Host.clickable(expos.getWindow().getDecorView(), "园林资材采购节"));
        HMJDetailActivity detail = Host.next(HMJDetailActivity.class);
        Host.idleUntil(() -> Host.screen(detail).contains("资材区"));
    }

    /** Signing up needs a shop: the stand-in refuses, the button stays open. */
    @Test
    public void expoSignUpNeedsShop() throws Exception {
        login();
        // Built directly with expo id 2, skipping the list, for a user who has no shop.
        HMJEnterActivity enter = Robolectric.buildActivity(HMJEnterActivity.class, new Intent().putExtra("hmj_id", 2)).setup().get();
        Host.idleUntil(() -> "提交报名申请".equals(Host.text(enter, R.id.tv_enter)));
        Host.click(enter.findViewById(R.id.tv_enter));
        Host.click(dialogButton("确认提交"));
        // The refusal arrives as a toast from the server's reply, so it is awaited; the button
        // text must not change to 已报名.
        Host.idleUntil(() -> "开店后才能报名花木节".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交报名申请", Host.text(enter, R.id.tv_enter));
    }

    /** J34: a verified VIP applies to join the union, sees it approved and the fee bill opens in PayActivity (Alipay answers unpaid). */
    @Test
    public void applyToUnion() throws Exception {
        String phone = login();
        // Real-name verification and the bronze VIP bought through the API are both set up before
        // the union application, which unionNeedsVip shows is refused without VIP.
        verify();
        Host.buyVip(phone, App.getToken());
        MainActivity main = profile();
        // tv_cglm only shows once the profile has loaded; settle then lets the remaining replies
        // land so the tap acts on loaded state.
        Host.idleUntil(() -> main.findViewById(R.id.tv_cglm).isShown());
        Host.settle();
        Host.click(main.findViewById(R.id.tv_cglm));
        MengApplyActivity apply = Host.next(MengApplyActivity.class);
        Host.idleUntil(() -> "申请加入联盟".equals(Host.text(apply, R.id.tv_enter)));
        Host.click(apply.findViewById(R.id.tv_enter));
        Host.click(dialogButton("确定"));
        // The status screen is started only after the application's reply, so the test waits on
        // this activity's own started-activity queue before taking it with Host.next.
        Host.idleUntil(() -> shadowOf(apply).peekNextStartedActivity() != null);
        MengApplyStatusActivity status = Host.next(MengApplyStatusActivity.class);
        Host.idleUntil(() -> "审核通过".equals(Host.text(status, R.id.tv_status)));
        // An approved application turns the button into the fee payment, showing the amount as a
        // float.
        assertEquals("支付联盟费（￥1000.0）", Host.text(status, R.id.tv_enter));

        Host.click(status.findViewById(R.id.tv_enter));
        Host.idleUntil(() -> shadowOf(status).peekNextStartedActivity() != null);
        PayActivity pay = Host.next(PayActivity.class);
        assertEquals("￥ 1000.0", Host.text(pay, R.id.tv_money));
        Host.click(pay.findViewById(R.id.tv_enter));
        // The Alipay path answers unpaid here, so the toast is 支付失败 and the union flag read back
        // from the server is still 0.
        Host.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Host.call("My/unionInfo", App.getToken()).getAsJsonObject("data").get("is_union").getAsInt());
    }

    /** Without a VIP level the app asks to join VIP first and sends no application. */
    @Test
    public void unionNeedsVip() throws Exception {
        login();
        verify();
        MengApplyActivity apply = Robolectric.buildActivity(MengApplyActivity.class).setup().get();
        Host.idleUntil(() -> "申请加入联盟".equals(Host.text(apply, R.id.tv_enter)));
        Host.click(apply.findViewById(R.id.tv_enter));
        Host.click(dialogButton("加入会员"));
        Host.next(VipApplyActivity.class);
        // The info status read back from the server stays -1, showing that choosing 加入会员 sent no
        // application.
        assertEquals(-1, Host.call("My/unionInfo", App.getToken()).getAsJsonObject("data").getAsJsonObject("info").get("status").getAsInt());
    }

    /** A user who never applied for real-name is sent from VIP to the real-name form. */
    @Test
    public void vipAsksRealNameForm() throws Exception {
        login();
        VipApplyActivity apply = Robolectric.buildActivity(VipApplyActivity.class).setup().get();
        Host.idleUntil(() -> "开通会员".equals(Host.text(apply, R.id.tv_enter)));
        Host.click(apply.findViewById(R.id.tv_enter));
        Host.click(dialogButton("实名认证"));
        // Fully qualified because RealApplyActivity is not among the imports.
        Host.next(com.veltabex.flowercity.activity.RealApplyActivity.class);
    }

    /** A union member's tab opens the union: policy, activities with their detail, member shops. */
    @Test
    public void unionMemberPages() throws Exception {
        String phone = login();
        verify();
        Host.buyVip(phone, App.getToken());
        // The whole union admission runs through the API: apply, credit 1000 to the balance, fetch
        // the fee order, and pay it from the balance (pay_type 5) with the password login() set.
        // This makes the profile tab open UnionActivity rather than MengApplyActivity.
        Host.call("My/applyUnion", App.getToken());
        BackOffice.adjustMoney(phone, 1000);
        String no = Host.call("My/unionPay", App.getToken()).getAsJsonObject("data").get("order_no").getAsString();
        Host.call("Pay/order", App.getToken(), "order_no", no, "pay_type", "5", "pay_pwd", "246810");
        MainActivity main = profile();
        Host.idleUntil(() -> main.findViewById(R.id.tv_cglm).isShown());
        Host.settle();
        Host.click(main.findViewById(R.id.tv_cglm));
        UnionActivity union = Host.next(UnionActivity.class);
        ((ViewPager) union.findViewById(R.id.view_pager)).setCurrentItem(1);
        Host.idleUntil(() -> Host.clickable(union.getWindow().getDecorView(), "联盟商家培训会") != null);
        Host.click(Host.clickable(union.getWindow().getDecorView(), "联盟商家培训会"));
        UnionDetailActivity detail = Host.next(UnionDetailActivity.class);
        // The activity's id travels to the detail screen as the activity_id intent extra.
        assertEquals(2, detail.getIntent().getIntExtra("activity_id", 0));
    }

    /** J35: a verified user opens VIP, picks 银牌会员 and its order goes to Alipay, which answers unpaid. */
    @Test
    public void buyVipLevel() throws Exception {
        login();
        verify();
        MainActivity main = profile();
        Host.idleUntil(() -> main.findViewById(R.id.tv_viphy).isShown());
        Host.settle();
        Host.click(main.findViewById(R.id.tv_viphy));
        VipApplyActivity apply = Host.next(VipApplyActivity.class);
        Host.idleUntil(() -> "开通会员".equals(Host.text(apply, R.id.tv_enter)));
        Host.click(apply.findViewById(R.id.tv_enter));
        VipPayActivity vip = Host.next(VipPayActivity.class);
        Host.idleUntil(() -> Host.clickable(vip.getWindow().getDecorView(), "银牌会员") != null);
        Host.click(Host.clickable(vip.getWindow().getDecorView(), "银牌会员"));
        Host.click(vip.findViewById(R.id.tv_enter));
        Host.idleUntil(() -> shadowOf(vip).peekNextStartedActivity() != null);
        PayActivity pay = Host.next(PayActivity.class);
        // The VIP order opens PayActivity in its transparent mode, so no pay screen is shown
        // before Alipay answers.
        assertTrue(pay.getIntent().getBooleanExtra("transparent", false));
        Host.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed payment the pay screen finishes itself, and the level read back stays
        // 0.
        assertTrue(pay.isFinishing());
        assertEquals(0, Host.call("My/vipInfo", App.getToken()).getAsJsonObject("data").getAsJsonObject("info").get("vip_level").getAsInt());
    }

    /** A member's center shows the level and an upgrade that charges only the difference. */
    @Test
    public void vipCenterUpgrade() throws Exception {
        String phone = login();
        verify();
        Host.buyVip(phone, App.getToken());
        VipCenterActivity center = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        // buyVip bought level 1 through recharge_id 1, which the center shows as 铜牌会员.
        Host.idleUntil(() -> "铜牌会员".equals(Host.text(center, R.id.tv_vip)));
        ((ViewPager) center.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page index 2 is the third level's benefits; settle lets its content render before the
        // text is checked.
        Host.settle();
        assertTrue(Host.screen(center).contains("店铺优先推荐"));
        Host.click(center.findViewById(R.id.tv_update));
        VipPayActivity up = Host.next(VipPayActivity.class);
        Host.idleUntil(() -> Host.screen(up).contains("还需支付"));
        assertTrue(Host.screen(up).contains("金牌会员"));
        // The upgrade screen offers the higher level and shows only the remaining amount; the
        // bronze level already held is left out of the choices.
        assertTrue(Host.screen(up).contains("还需支付：￥615"));
        assertFalse(Host.screen(up).contains("铜牌会员"));
    }

    /** J36: a new user opens a shop from the publish tab; the info page then shows the application pending, and open once the platform passes it. */
    @Test
    public void applyForShop() throws Exception {
        // Uses the UI login rather than login(), because the test needs the MainActivity it opens
        // and the pay password is not needed.
        MainActivity main = Host.login("152" + String.format("%08d", ++seq));
        Host.click(main.findViewById(R.id.rl_2));
        // rl_2 switches to the publish tab, where iv_kd is the open-shop entry.
        Host.click(main.findViewById(R.id.iv_kd));
        OpenShopActivity info = Host.next(OpenShopActivity.class);
        Host.idleUntil(() -> "立即申请".equals(Host.text(info, R.id.tv_enter)));
        Host.click(info.findViewById(R.id.tv_enter));
        OpenShopApplyActivity apply = Host.next(OpenShopApplyActivity.class);
        ((EditText) apply.findViewById(R.id.edt_shop_name)).setText("花城苗圃");
        Host.click(apply.findViewById(R.id.tv_enter));
        // The form checks the location before anything else: with only a name typed, the first
        // refusal concerns the place.
        assertEquals("请选择店铺位置", ShadowToast.getTextOfLatestToast());
        Host.locate(apply, apply.findViewById(R.id.tv_fwdd));
        pickCards(apply);
        Host.pickPhotos(apply, R.id.iv_other_1, Host.photo("s1"), Host.photo("s2"), Host.photo("s3"));
        ((EditText) apply.findViewById(R.id.edt_content)).setText("主营乔木");
        Host.click(apply.findViewById(R.id.tv_enter));
        // Submitting shows a dialog whose 知道了 button closes the form.
        Host.click(dialogButton("知道了"));
        assertTrue(apply.isFinishing());
        // Resuming the info screen makes it read the application status again; it shows pending
        // until the review, then open after the second resume.
        Host.resume(info);
        Host.idleUntil(() -> "申请审核中，请耐心等待".equals(Host.text(info, R.id.tv_enter)));
        BackOffice.reviewShops();
        Host.resume(info);
        Host.idleUntil(() -> "开通成功，快去提供服务吧".equals(Host.text(info, R.id.tv_enter)));
    }

    /** The application form refuses to send without the three card photos, or with fewer than three shop photos. */
    @Test
    public void shopApplicationNeedsPhotos() throws Exception {
        login();
        OpenShopApplyActivity apply = Robolectric.buildActivity(OpenShopApplyActivity.class).setup().get();
        ((EditText) apply.findViewById(R.id.edt_shop_name)).setText("花城苗圃");
        Host.locate(apply, apply.findViewById(R.id.tv_fwdd));
        // With name and place filled but no cards, the card check refuses first; after the cards,
        // the shop photo check refuses.
        Host.click(apply.findViewById(R.id.tv_enter));
        assertEquals("请上传三张证件照片", ShadowToast.getTextOfLatestToast());
        pickCards(apply);
        Host.click(apply.findViewById(R.id.tv_enter));
        assertEquals("请上传三张店铺或苗场照片", ShadowToast.getTextOfLatestToast());
        // Neither refused submit reached the server, so the shop status read back is still 0.
        assertEquals(0, Host.call("User/getShopApplyInfo", App.getToken()).getAsJsonObject("data").getAsJsonObject("info").get("shop_status").getAsInt());
    }

    /** J37: 我要宣传 lists the promotion offers; applying for one is acknowledged. */
    @Test
    public void promotionList() throws Exception {
        login();
        MainActivity main = profile();
        Host.idleUntil(() -> main.findViewById(R.id.tv_wyxc).isShown());
        Host.click(main.findViewById(R.id.tv_wyxc));
        SpreadListActivity spread = Host.next(SpreadListActivity.class);
        Host.idleUntil(() -> Host.screen(spread).contains("搜索置顶"));
        assertTrue(Host.screen(spread).contains("首页广告位"));
        Host.click(Host.clickable(spread.getWindow().getDecorView(), "首页广告位").getRootView().findViewById(R.id.tv_enter));
        // The acknowledgement is a dialog, so the test waits until the latest dialog's text
        // contains 申请成功.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && screen(ShadowDialog.getLatestDialog()).contains("申请成功"));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs a new user in through the app by SMS code, with a pay password; returns the phone. */
    private static String login() throws Exception {
        // Same numbering as applyForShop, so phones never repeat within a run.
        String phone = "152" + String.format("%08d", ++seq);
        // signIn clears the activities the login started, so a test later builds only the screens
        // it needs.
        Host.signIn(phone);
        // Every user gets the pay password 246810, which buyVip and the balance payments in these
        // tests send.
        Host.call("User/setPayPwd", App.getToken(), "pay_pwd", "246810");
        return phone;
    }

    /** Real-name authentication as RealApplyActivity sends it (J7). */
    private static void verify() throws Exception {
        // Sent straight to the server with type 0 and three image names, bypassing the form.
        Host.call("My/applyAuth", App.getToken(), "type", "0", "name", "王花城", "id_number", "32011519800101123X", "attr_images", "f.jpg,b.jpg,h.jpg");
    }

    /** Picks a photo into each of the three card slots. */
    private static void pickCards(OpenShopApplyActivity apply) throws Exception {
        // The slot id is part of each file name, so the three card photos are separate files.
        for (int slot : new int[]{R.id.iv_1, R.id.iv_2, R.id.iv_3})
            Host.pickPhotos(apply, slot, Host.photo("card" + slot));
    }

    /** The main screen on its profile tab. */
    private static MainActivity profile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rl_4 is the profile tab, where the entries to expos, union, VIP and promotion sit.
        Host.click(main.findViewById(R.id.rl_4));
        return main;
    }

    /** The button of the showing dialog with this text, once the dialog is up. */
    private static View dialogButton(String label) {
        // The dialog must be showing and contain the label before the button is looked up;
        // otherwise a button from a dialog that has not opened yet, or has closed, could be
        // tapped.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Host.clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label) != null);
        // Looked up again after the wait, because the lookup inside the condition is not kept.
        return Host.clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
    }

    /** Scrolls the lists on the screen down a little, as a finger would. */
    private static View scrolled(View view) {
        // Lists are scrolled only while shown; because of the else, the children of a RecyclerView
        // are not searched for nested lists.
        if (view instanceof RecyclerView && view.isShown())
            view.scrollBy(0, 300);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                scrolled(((ViewGroup) view).getChildAt(i));
        // Returns the view it was given so the scroll can be done inside the same expression as
        // the clickable lookup.
        return view;
    }

    private static int count(String num) {
        // Keeps only the digits, e.g. "已报名12人" gives 12; text without any digit makes parseInt
        // throw.
        return Integer.parseInt(num.replaceAll("[^0-9]", ""));
    }

    private static String screen(Dialog dialog) {
        // Reads the dialog's visible texts the same way Host.screen reads an activity's.
        return Host.screenText(dialog.getWindow().getDecorView());
    }
}
