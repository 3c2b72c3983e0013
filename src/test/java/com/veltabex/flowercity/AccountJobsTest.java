/*
 * Runs the account flows end to end under Robolectric. Each test builds the app's activities,
 * types into fields and clicks views by id, and hands Host.idleUntil a condition on the screen, a
 * toast or StubServer before asserting. Most tests first log in through logIn, which types back
 * the SMS code StubServer recorded for that phone. Robolectric only records activities started for
 * a result, so forResult builds the child from the recorded intent and giveResult returns its
 * result. The two share lastForResult and must be called in that order.
 */
package com.veltabex.flowercity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.veltabex.flowercity.activity.AddAddressActivity;
import com.veltabex.flowercity.activity.AddressActivity;
import com.veltabex.flowercity.activity.BindPhoneActivity;
import com.veltabex.flowercity.activity.ChangePhoneActivity;
import com.veltabex.flowercity.activity.EdtNickNameActivity;
import com.veltabex.flowercity.activity.LoginActivity;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.MyMainCateActivity;
import com.veltabex.flowercity.activity.MyMainCateSelectActivity;
import com.veltabex.flowercity.activity.PhoneLoginActivity;
import com.veltabex.flowercity.activity.RealApplyActivity;
import com.veltabex.flowercity.activity.RealStateActivity;
import com.veltabex.flowercity.activity.SettingActivity;
import com.veltabex.flowercity.activity.SettingPayPasswordActivity;
import com.veltabex.flowercity.activity.UserInfoActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.AddressModel;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs J3-J8, driven through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs before every test, so each one starts with Host.serve already done.
     */
    @Before
    public void serve() {
        Host.serve();
    }

    @After
    public void tidy() {
        // Clears the properties that wechatLoginAndBind sets; @After runs even when that test
        // fails, so they never reach another test.
        System.clearProperty("sharesdk.wechat.unionid");
        System.clearProperty("sharesdk.wechat.openid");
        // ButterKnife's click debounce is re-armed by a posted runnable.
        shadowOf(Looper.getMainLooper()).idle();
        // Runs after the looper is drained, so no posted work is left for the closed screens.
        Host.closeScreens();
    }

    /** J3: phone log-in with the SMS code the stand-in sent; the app then holds the account. */
    @Test
    public void phoneLogin() {
        logIn("13800000301");
        assertTrue(App.isLogin());
        assertEquals("13800000301", App.getPhone());
    }

    /** A wrong SMS code is refused and the user stays logged out. */
    @Test
    public void wrongCodeRefused() {
        PhoneLoginActivity phone = openPhoneLogin();
        type(phone, R.id.edt_phone, "13800000302");
        click(phone, R.id.tv_code);
        Host.idleUntil(() -> StubServer.lastCode("13800000302") != null);
        // Always picks a code that differs from the one sent: if "1111" was sent, "2222" is typed,
        // otherwise "1111".
        String wrong = StubServer.lastCode("13800000302").equals("1111") ? "2222" : "1111";
        type(phone, R.id.edt_psw, wrong);
        click(phone, R.id.btn_login);
        Host.idleUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(App.isLogin());
        // The screen stays open after the refusal.
        assertFalse(phone.isFinishing());
    }

    /** Log-in gate: the profile tab opens the log-in screen while logged out, and log-in needs the agreement. */
    @Test
    public void loginGate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_4);
        LoginActivity login = Host.next(LoginActivity.class);
        // The agreement is not ticked on this screen, so the phone log-in is refused with a toast
        // instead of opening the next screen.
        click(login, R.id.ll_phone_login);
        assertEquals("请阅读并同意使用条款、隐私政策再登录", ShadowToast.getTextOfLatestToast());
    }

    /** J4: WeChat log-in of a new WeChat account binds a phone first; the next WeChat log-in goes straight in. */
    @Test
    public void wechatLoginAndBind() {
        // The two ids live only in system properties; tidy removes them after the test.
        System.setProperty("sharesdk.wechat.unionid", "u_account_test_401");
        System.setProperty("sharesdk.wechat.openid", "o_account_test_401");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement is ticked first, or the log-in click would only show the refusal toast
        // seen in loginGate.
        click(login, R.id.ll_agreement);
        click(login, R.id.ll_login);
        // Waits until the log-in screen has queued the next activity, then Host.next takes it as
        // the bind screen.
        Host.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneActivity bind = Host.next(BindPhoneActivity.class);
        type(bind, R.id.edt_phone, "13800000401");
        click(bind, R.id.tv_code);
        Host.idleUntil(() -> StubServer.lastCode("13800000401") != null);
        type(bind, R.id.edt_psw, StubServer.lastCode("13800000401"));
        click(bind, R.id.ll_agreement);
        click(bind, R.id.btn_login);
        Host.idleUntil(bind::isFinishing);
        assertEquals("13800000401", App.getPhone());
        assertEquals("微信用户", App.getNickName());

        // Clears the stored UserVo preferences, so the second log-in starts without the first
        // session.
        SharedPreferencesUtils.clear(RuntimeEnvironment.getApplication(), SharedPreferencesUtils.SpEnum.UserVo);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again, R.id.ll_agreement);
        click(again, R.id.ll_login);
        // With the account already bound, the screen finishes without opening the bind screen
        // again.
        Host.idleUntil(again::isFinishing);
        assertEquals("13800000401", App.getPhone());
    }

    /** J5: nickname and avatar edited in user info, seen back on the profile tab and on the QR card. */
    @Test
    public void editProfile() throws IOException {
        logIn("13800000501");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The bound phone appearing shows the user info has loaded before anything is edited.
        Host.idleUntil(() -> "13800000501".equals(Host.text(info, R.id.tv_bind_phone)));

        click(info, R.id.ll_nick_name);
        EdtNickNameActivity nick = forResult(info, EdtNickNameActivity.class);
        type(nick, R.id.edt_name, "花城老王");
        click(nick, R.id.tv_enter);
        giveResult(info, nick);
        Host.idleUntil(() -> "花城老王".equals(Host.text(info, R.id.tv_nick_name)) && "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // Granting these permissions up front lets the avatar click go straight to picking a
        // picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info, R.id.ll_head_img);
        // The picker's intent is taken from the recorded start and answered with the file from
        // photo().
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, picked(photo("head.png")));
        // The upload has finished once the stored head image address starts with the upload
        // location StubServer uses.
        Host.idleUntil(() -> App.getHeadImg().startsWith("http://service.example/uploads/"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_4);
        Host.idleUntil(() -> "花城老王".equals(Host.text(main, R.id.tv_name)));
        assertEquals("13800000501", Host.text(main, R.id.tv_phone));
        click(main, R.id.tv_sign);
        // Waits for both the signed-in text and the score the test expects after signing in.
        Host.idleUntil(() -> "今日已签到".equals(Host.text(main, R.id.tv_sign)) && "5".equals(Host.text(main, R.id.tv_score)));

        // The card is opened from the first UserInfoActivity, which was built before the nickname
        // changed.
        info.findViewById(R.id.iv_base_right).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("花城老王", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
    }

    /** J5: main categories picked from the searchable list, saved and shown in user info. */
    @Test
    public void mainCategories() {
        logIn("13800000502");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        Host.idleUntil(() -> "13800000502".equals(Host.text(info, R.id.tv_bind_phone)));
        click(info, R.id.ll_zypz);
        MyMainCateActivity mine = Host.next(MyMainCateActivity.class);
        mine.findViewById(R.id.tv_title_right).performClick();
        MyMainCateSelectActivity select = forResult(mine, MyMainCateSelectActivity.class);
        // Waits for more than one row so the list has loaded before the first is taken.
        Host.idleUntil(() -> rows(select.findViewById(R.id.recycler_view)).size() > 1);
        View row = rows(select.findViewById(R.id.recycler_view)).get(0);
        String picked = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
        row.performClick();
        // The title-right button confirms the selection and finishes the picker, which giveResult
        // then requires.
        select.findViewById(R.id.tv_title_right).performClick();
        giveResult(mine, select);
        click(mine, R.id.tv_enter);
        Host.idleUntil(mine::isFinishing);

        UserInfoActivity back = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // A fresh UserInfoActivity proves the choice was saved, not only kept on the old screen.
        Host.idleUntil(() -> picked.equals(Host.text(back, R.id.tv_zypz)));
    }

    /** J6: settings toggles kept, cache cleared, and log-out ends the session on the app and the server. */
    @Test
    public void settingsAndLogout() throws IOException {
        logIn("13800000601");
        // 4096 bytes in the cache dir make sure the cache size shown does not start with "0"
        // before clearing.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(Host.text(settings, R.id.tv_cache).startsWith("0"));
        click(settings, R.id.switch_link_man);
        // The switch value is stored under the LinkMan preference key, so it lasts beyond this
        // screen.
        assertEquals(true, SharedPreferencesUtils.get(settings, SharedPreferencesUtils.SpEnum.LinkMan, false));

        click(settings, R.id.ll_cache);
        // Confirms through the latest dialog's positive button, which dialogButton clicks before
        // settling.
        dialogButton(R.id.tv_dialog_positive);
        assertFalse(junk.exists());
        assertTrue(Host.text(settings, R.id.tv_cache).startsWith("0"));

        click(settings, R.id.tv_login_out);
        dialogButton(R.id.tv_dialog_positive);
        // Log-out finishes the screen at once after settle, without waiting for Host.idleUntil.
        assertTrue(settings.isFinishing());
        assertFalse(App.isLogin());
    }

    /** J6: account removal logs out and drops the account: the same phone then starts a new one. */
    @Test
    public void removeAccount() {
        logIn("13800000605");
        // The uid is kept so the second log-in with the same phone can be shown to make a new
        // account.
        String uid = App.getUid();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.tv_clear_account);
        dialogButton(R.id.tv_dialog_positive);
        Host.idleUntil(settings::isFinishing);
        assertFalse(App.isLogin());
        logIn("13800000605");
        assertFalse(uid.equals(App.getUid()));
    }

    /** J6: change phone: the old phone's code is checked, then the new phone's code sets it. */
    @Test
    public void changePhone() {
        logIn("13800000602");
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        // Lets the screen load the current phone before it is read.
        Host.settle();
        assertEquals("13800000602", Host.text(change, R.id.tv_phone));
        click(change, R.id.tv_get_code);
        Host.idleUntil(() -> StubServer.lastCode("13800000602") != null);
        type(change, R.id.edt_code, StubServer.lastCode("13800000602"));
        click(change, R.id.tv_enter);
        // Page 1 of the pager is the new-phone step; the code check moves the pager there.
        Host.idleUntil(() -> ((android.support.v4.view.ViewPager) change.findViewById(R.id.view_pager)).getCurrentItem() == 1);

        // The pager's second child is taken as the new-phone page, whose fields are found inside
        // it.
        View page = ((ViewGroup) change.findViewById(R.id.view_pager)).getChildAt(1);
        ((EditText) page.findViewById(R.id.edt_phone)).setText("13800000603");
        page.findViewById(R.id.tv_get_code).performClick();
        Host.idleUntil(() -> StubServer.lastCode("13800000603") != null);
        ((EditText) page.findViewById(R.id.edt_code)).setText(StubServer.lastCode("13800000603"));
        // Lets the typed code settle before the final click.
        Host.settle();
        page.findViewById(R.id.tv_enter).performClick();
        Host.idleUntil(change::isFinishing);
        assertEquals("13800000603", App.getPhone());
    }

    /** J6: pay password set after the SMS check; two different entries are refused. */
    @Test
    public void payPassword() {
        logIn("13800000604");
        SettingPayPasswordActivity pay = Robolectric.buildActivity(SettingPayPasswordActivity.class).setup().get();
        Host.settle();
        click(pay, R.id.tv_get_code);
        Host.idleUntil(() -> StubServer.lastCode("13800000604") != null);
        type(pay, R.id.edt_code, StubServer.lastCode("13800000604"));
        click(pay, R.id.tv_enter);
        Host.idleUntil(() -> ((android.support.v4.view.ViewPager) pay.findViewById(R.id.view_pager)).getCurrentItem() == 1);

        View page = ((ViewGroup) pay.findViewById(R.id.view_pager)).getChildAt(1);
        ((EditText) page.findViewById(R.id.edt_password)).setText("123456");
        ((EditText) page.findViewById(R.id.edt_again_password)).setText("123465");
        page.findViewById(R.id.tv_enter).performClick();
        // The mismatch is refused on the screen itself, so settle is enough before reading the
        // toast.
        Host.settle();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edt_again_password)).setText("123456");
        page.findViewById(R.id.tv_enter).performClick();
        Host.idleUntil(pay::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    /** J7: personal real-name application with three photos, then its state. */
    @Test
    public void realNameApply() throws IOException {
        logIn("13800000701");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RealApplyActivity apply = Robolectric.buildActivity(RealApplyActivity.class).setup().get();
        Host.settle();
        // An empty form answers with the name field's own prompt.
        click(apply, R.id.tv_enter);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.edt_user_name, "王小花");
        type(apply, R.id.edt_card, "33010619900101123X");
        // slots[i] and deletes[i] pair each photo slot with its delete icon.
        int[] slots = {R.id.iv_1, R.id.iv_2, R.id.iv_3};
        int[] deletes = {R.id.iv_delete_1, R.id.iv_delete_2, R.id.iv_delete_3};
        for (int i = 0; i < 3; i++) {
            click(apply, slots[i]);
            ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
            shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, picked(photo("card" + i + ".png")));
            // Copied into a local so the lambda below can read it.
            int delete = deletes[i];
            // The delete icon shows once a photo fills its slot.
            Host.idleUntil(() -> apply.findViewById(delete).getVisibility() == View.VISIBLE);
        }
        click(apply, R.id.tv_enter);
        Host.idleUntil(apply::isFinishing);

        // Submitting opens the state screen, which Host.next takes.
        RealStateActivity state = Host.next(RealStateActivity.class);
        Host.idleUntil(() -> "认证成功".equals(Host.text(state, R.id.tv_status)));
        assertEquals("王小花", Host.text(state, R.id.tv_name));
        assertEquals("33010619900101123X", Host.text(state, R.id.tv_card));
    }

    /** A real-name application with a malformed id number is turned down, with the reason shown. */
    @Test
    public void realNameRefused() throws IOException {
        logIn("13800000702");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RealApplyActivity apply = Robolectric.buildActivity(RealApplyActivity.class).setup().get();
        Host.settle();
        // Switches to the firm tab before typing the firm fields.
        click(apply, R.id.tv_qyrz);
        // Only the firm tab's fields show.
        assertFalse(apply.findViewById(R.id.edt_user_name).isShown());
        assertTrue(apply.findViewById(R.id.edt_firm_name).isShown());
        type(apply, R.id.edt_firm_name, "花城苗木有限公司");
        // A four-character id number, which the checks below show is refused.
        type(apply, R.id.edt_firm_card, "1234");
        click(apply, R.id.iv_firm);
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, picked(photo("licence.png")));
        // Waits until the latest dialog has closed after the picture is chosen, before submitting.
        Host.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(apply, R.id.tv_enter);
        Host.idleUntil(apply::isFinishing);
        RealStateActivity state = Host.next(RealStateActivity.class);
        Host.idleUntil(() -> "审核不通过".equals(Host.text(state, R.id.tv_status)));
        assertEquals("原因：统一社会信用代码格式不正确", Host.text(state, R.id.tv_fail));
        // A credit code may end in a letter.
        Host.call("My/applyAuth", App.getToken(), "type", "1", "name", "花城苗木有限公司", "id_number", "91330106MA27Y5XK8Q", "attr_images", "licence.png");
        // Only the auth_type value the user info then reports is checked.
        assertEquals(10, Host.call("User/getUserinfo", App.getToken()).getAsJsonObject("data").getAsJsonObject("user_info").get("auth_type").getAsInt());
    }

    /** J8: add two addresses, edit one, delete one, then pick the one left for an order. */
    @Test
    public void addresses() {
        logIn("13800000801");
        // isSelect true makes a tap on a row return that address, which the end of the test uses.
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("isSelect", true)).setup().get();
        Host.settle();
        addAddress(list, "张三", "13800000811", "文三路1号");
        addAddress(list, "李四", "13800000812", "文二路2号");
        Host.idleUntil(() -> rows(list.findViewById(R.id.recycler_view)).size() == 2);
        // The location joins the region picked in the dialog with the detailed address typed.
        assertTrue(listText(list).contains("浙江省杭州市西湖区文三路1号"));

        // The edit button in the row whose name matches opens the form for a result.
        row(list, "张三").findViewById(R.id.tv_edt).performClick();
        AddAddressActivity edit = forResult(list, AddAddressActivity.class);
        type(edit, R.id.edt_name, "张三丰");
        type(edit, R.id.edt_other, "文三路100号");
        click(edit, R.id.tv_enter);
        giveResult(list, edit);
        Host.idleUntil(() -> listText(list).contains("张三丰"));
        assertTrue(listText(list).contains("浙江省杭州市西湖区文三路100号"));

        // Deleting takes effect once only one row remains.
        row(list, "李四").findViewById(R.id.tv_delete).performClick();
        Host.idleUntil(() -> rows(list.findViewById(R.id.recycler_view)).size() == 1);
        // Tapping the remaining row finishes the list at once with the chosen address in the
        // result intent.
        row(list, "张三丰").performClick();
        assertTrue(list.isFinishing());
        AddressModel chosen = (AddressModel) shadowOf(list).getResultIntent().getSerializableExtra("model");
        assertEquals("文三路100号", chosen.getAddress());
        assertEquals("浙江省杭州市西湖区文三路100号", chosen.getLocation());
        assertEquals("13800000811", chosen.getPhone());
    }

    /** An address form without a detailed address is not sent. */
    @Test
    public void addressNeedsDetail() {
        logIn("13800000802");
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        type(form, R.id.edt_name, "王五");
        type(form, R.id.edt_phone, "13800000813");
        click(form, R.id.tv_select_address);
        // Confirms the region dialog with its "确定" text, leaving the detailed address empty.
        dialogText("确定");
        click(form, R.id.tv_enter);
        // The form refuses to send without a detailed address and stays open.
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    // ---------------------------------------------------------------- how a user gets in

    private PhoneLoginActivity openPhoneLogin() {
        // The agreement is ticked on both the log-in and the phone log-in screens before anything
        // is sent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.ll_agreement);
        click(login, R.id.ll_phone_login);
        PhoneLoginActivity phone = Host.next(PhoneLoginActivity.class);
        click(phone, R.id.ll_agreement);
        return phone;
    }

    /** Logs in as a user would: phone typed, code sent, code read from the SMS and typed. */
    private void logIn(String mobile) {
        PhoneLoginActivity phone = openPhoneLogin();
        type(phone, R.id.edt_phone, mobile);
        click(phone, R.id.tv_code);
        Host.idleUntil(() -> StubServer.lastCode(mobile) != null);
        type(phone, R.id.edt_psw, StubServer.lastCode(mobile));
        click(phone, R.id.btn_login);
        Host.idleUntil(phone::isFinishing);
        // A successful log-in finishes the phone screen and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
    }

    private void addAddress(AddressActivity list, String name, String phone, String detail) {
        click(list, R.id.tv_enter);
        AddAddressActivity form = forResult(list, AddAddressActivity.class);
        type(form, R.id.edt_name, name);
        type(form, R.id.edt_phone, phone);
        click(form, R.id.tv_select_address);
        dialogText("确定");
        type(form, R.id.edt_other, detail);
        click(form, R.id.tv_enter);
        giveResult(list, form);
        // Returns only once the new address's detail text shows in the list.
        Host.idleUntil(() -> listText(list).contains(detail));
    }

    // ---------------------------------------------------------------- screens

    private ShadowActivity.IntentForResult lastForResult;

    /** The screen an activity started for a result, created as the system would. */
    private <T extends Activity> T forResult(Activity from, Class<T> type) {
        lastForResult = shadowOf(from).getNextStartedActivityForResult();
        // Fails at once if the screen started is not the one the test expects.
        assertEquals(type.getName(), lastForResult.intent.getComponent().getClassName());
        // Built from the recorded intent, so the child sees the same extras the app put in.
        T child = Robolectric.buildActivity(type, lastForResult.intent).setup().get();
        Host.settle();
        return child;
    }

    /** Hands a finished child's result back to the screen that started it. */
    private void giveResult(Activity from, Activity child) {
        // The child must have finished before its result is passed back.
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(lastForResult.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Host.settle();
    }

    /** A picture the user picks from the gallery. */
    private static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // A 40x40 bitmap written as PNG into the app's files dir; PNG ignores the quality value.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Intent picked(File file) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // The picked paths go under the EXTRA_RESULT_SELECTION key as a list of absolute paths.
        return new Intent().putStringArrayListExtra("EXTRA_RESULT_SELECTION", paths);
    }

    /** The rows a list shows (its header and footer views hold no text of a row). */
    private static java.util.List<View> rows(View list) {
        java.util.List<View> out = new ArrayList<>();
        ViewGroup group = (ViewGroup) list;
        // Measuring and laying out at 1080x4000 makes the list create its rows without a window;
        // only rows that fit in 4000 px are returned.
        group.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        group.layout(0, 0, 1080, 4000);
        // Only children containing a tv_name view count as rows.
        for (int i = 0; i < group.getChildCount(); i++)
            if (group.getChildAt(i).findViewById(R.id.tv_name) != null)
                out.add(group.getChildAt(i));
        return out;
    }

    private static String listText(Activity a) {
        StringBuilder out = new StringBuilder();
        // Joins the screen text of every row, so a contains check finds text in any of them.
        for (View row : rows(a.findViewById(R.id.recycler_view)))
            out.append(Host.screenText(row));
        return out.toString();
    }

    private static View row(Activity a, String name) {
        for (View row : rows(a.findViewById(R.id.recycler_view)))
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString()))
                return row;
        // Fails with the name that was not found.
        throw new AssertionError("no row " + name);
    }

    private static void dialogButton(int id) {
        // Assumes the most recent dialog is the one just opened.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Host.settle();
    }

    private static void dialogText(String text) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        Host.settle();
    }

    /**
     * Depth-first search that clicks the first TextView whose text matches exactly. If that view's
     * click has no listener, the search goes on with its siblings.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view.performClick();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (clickText(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    /**
     * Only sets the text; nothing is clicked and the looper is not settled.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Settles after every click, so work the click posted has run before the next step.
        Host.settle();
    }
}
