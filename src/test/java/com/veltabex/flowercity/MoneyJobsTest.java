/*
 * Runs the wallet, score, credit and bookkeeping flows end to end under Robolectric. Each test
 * logs a fresh phone number in through the real login screens and seeds server-side money or
 * credit through BackOffice. It then taps and types on the activities and checks their rendered
 * text or toasts. Host.next picks up the activity the previous screen started, and Host.idleUntil
 * waits for asynchronous loads in place of fixed delays. The private helpers keep view access
 * short: click settles after every tap, while type only sets the text.
 */
package com.veltabex.flowercity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.veltabex.flowercity.activity.AndBankCardActivity;
import com.veltabex.flowercity.activity.BuyHistoryActivity;
import com.veltabex.flowercity.activity.KeepAccountActivity;
import com.veltabex.flowercity.activity.KeepAccountDetailActivity;
import com.veltabex.flowercity.activity.KeepAccountNewActivity;
import com.veltabex.flowercity.activity.LoginActivity;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.PayActivity;
import com.veltabex.flowercity.activity.PhoneLoginActivity;
import com.veltabex.flowercity.activity.RecordListActivity;
import com.veltabex.flowercity.activity.SZCGActivity;
import com.veltabex.flowercity.activity.SZCGHKRQActivity;
import com.veltabex.flowercity.activity.SZCGHistoryActivity;
import com.veltabex.flowercity.activity.ScoreActivity;
import com.veltabex.flowercity.activity.ScorePayActivity;
import com.veltabex.flowercity.activity.WalletActivity;
import com.veltabex.flowercity.activity.WithdrawActivity;
import com.veltabex.flowercity.activity.WithdrawOkActivity;
import com.veltabex.flowercity.jpush.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackOffice;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Money jobs J38-J41 (wallet, score, credit, bookkeeping), driven through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    /**
     * Runs before every test, so each test's login, BackOffice and StubServer calls come after
     * Host.serve.
     */
    @Before
    public void serve() {
        Host.serve();
    }

    /**
     * JUnit runs this after every test, failing ones included, so screens a test built are closed
     * before the next test starts.
     */
    @After
    public void close() {
        Host.closeScreens();
    }

    /** J38: a bank card is saved, a withdrawal under the minimum is refused, a valid one lowers the balance and is listed. */
    @Test
    public void walletWithdraw() {
        logIn("13800003801");
        // Seeds 500 before the wallet opens, so the first load shows ￥ 500; the later 200
        // withdrawal leaves 500 - 200 = 300 for the reopened wallet.
        BackOffice.adjustMoney("13800003801", 500);
        WalletActivity wallet = openWallet();
        Host.idleUntil(() -> Host.screen(wallet).contains("￥ 500"));
        click(wallet, R.id.tv_withdraw);
        WithdrawActivity withdraw = Host.next(WithdrawActivity.class);
        // Waiting for the minimum-amount hint means the withdraw screen has loaded before a card
        // is added.
        Host.idleUntil(() -> Host.screen(withdraw).contains("100元起提"));

        // A card has to be saved before amounts are tried; addCard returns only once the card's
        // tail digits show here.
        addCard(withdraw);
        assertTrue(Host.screen(withdraw).contains("中国工商银行"));

        // 50 is under the 100 minimum, so the tap gives a toast and the screen stays open.
        type(withdraw, R.id.edt_num, "50");
        click(withdraw, R.id.tv_enter);
        assertEquals("最小提现金额为100元", ShadowToast.getTextOfLatestToast());

        type(withdraw, R.id.edt_num, "200");
        click(withdraw, R.id.tv_enter);
        // A valid 200 finishes the withdraw screen; waiting for that first ensures the success
        // screen has been started before Host.next looks for it.
        Host.idleUntil(withdraw::isFinishing);
        Host.next(WithdrawOkActivity.class);

        // A newly built wallet loads again, so it shows the lowered balance and the withdrawal
        // entry rather than the first screen's data.
        WalletActivity again = openWallet();
        Host.idleUntil(() -> Host.screen(again).contains("￥ 300") && Host.screen(again).contains("提现到银行卡"));
    }

    /** Withdrawing more than the balance is refused on the withdraw screen. */
    @Test
    public void withdrawOverBalanceRefused() {
        logIn("13800003802");
        BackOffice.adjustMoney("13800003802", 150);
        // Built directly, not through the wallet, since only the amount checks are under test; the
        // wait makes sure the 150 balance has loaded.
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        Host.idleUntil(() -> Host.screen(withdraw).contains("150"));
        addCard(withdraw);
        // A lone dot is no number, so it is refused by the format check before any comparison with
        // the balance.
        type(withdraw, R.id.edt_num, ".");
        click(withdraw, R.id.tv_enter);
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        // 200 passes the format and minimum checks but exceeds the 150 balance.
        type(withdraw, R.id.edt_num, "200");
        click(withdraw, R.id.tv_enter);
        assertEquals("超出最大提现金额", ShadowToast.getTextOfLatestToast());
    }


    /** J39: the daily check-in from the profile tab adds score, listed on the score screen; a recharge option makes an order paid through PayActivity. */
    @Test
    public void checkInAndRecharge() {
        logIn("13800003901");
        MainActivity main = profile();
        // The unsigned label shows that the profile has loaded and that this new user has not
        // checked in yet.
        Host.idleUntil(() -> "签到领积分".contentEquals(((TextView) main.findViewById(R.id.tv_sign)).getText()));
        click(main, R.id.tv_sign);
        // One check-in brings the shown score to 5.
        Host.idleUntil(() -> "5".contentEquals(((TextView) main.findViewById(R.id.tv_score)).getText()));

        click(main, R.id.ll_score);
        ScoreActivity score = Host.next(ScoreActivity.class);
        // The score screen must list the check-in entry and the same total of 5.
        Host.idleUntil(() -> Host.screen(score).contains("每日签到") && "5".contentEquals(((TextView) score.findViewById(R.id.tv_money)).getText()));
        click(score, R.id.tv_withdraw);
        ScorePayActivity pay = Host.next(ScorePayActivity.class);
        ViewGroup options = pay.findViewById(R.id.ll_all_type);
        // The recharge options are built from a server list; waiting for all three keeps the index
        // pick below from hitting a missing child.
        Host.idleUntil(() -> options.getChildCount() == 3);
        assertTrue(Host.screen(pay).contains("550积分"));
        // Picks the middle option; settling lets the selection register before the submit tap.
        options.getChildAt(1).performClick();
        Host.settle();
        click(pay, R.id.tv_enter);
        // The pay screen is started for a result, so its intent is read from the shadow rather
        // than through Host.next.
        Intent payment = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(1, payment.getIntExtra("payType", 0));
        assertTrue(payment.getStringExtra("order_no").length() > 0);
        // PayActivity is only built from that intent and no payment is made, so the reopened score
        // screen still shows 5.
        Robolectric.buildActivity(PayActivity.class, payment).setup();
        Host.settle();
        ScoreActivity after = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        Host.idleUntil(() -> Host.screen(after).contains("每日签到"));
        assertEquals("5", ((TextView) after.findViewById(R.id.tv_money)).getText().toString());
    }

    /** A second check-in the same day is refused and adds no score. */
    @Test
    public void secondCheckInRefused() {
        logIn("13800003902");
        MainActivity main = profile();
        Host.idleUntil(() -> "签到领积分".contentEquals(((TextView) main.findViewById(R.id.tv_sign)).getText()));
        click(main, R.id.tv_sign);
        Host.idleUntil(() -> "5".contentEquals(((TextView) main.findViewById(R.id.tv_score)).getText()));
        // A second tap the same day only gives a toast.
        click(main, R.id.tv_sign);
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        // A new main screen loads again, showing the signed label and an unchanged score of 5.
        MainActivity later = profile();
        Host.idleUntil(() -> "今日已签到".contentEquals(((TextView) later.findViewById(R.id.tv_sign)).getText()));
        assertEquals("5", ((TextView) later.findViewById(R.id.tv_score)).getText().toString());
    }

    /** J40: the credit application page, then the platform's grant shows in the credit records and the credit summary. */
    @Test
    public void creditApplyAndHistory() {
        logIn("13800004001");
        MainActivity main = profile();
        // Path: profile tab, then credit summary, then records, then the application page.
        click(main, R.id.tv_szcg);
        BuyHistoryActivity summary = Host.next(BuyHistoryActivity.class);
        click(summary, R.id.tv_szmx);
        RecordListActivity records = Host.next(RecordListActivity.class);
        click(records, R.id.tv_enter);
        SZCGActivity apply = Host.next(SZCGActivity.class);
        // The application page arrives as HTML through loadDataWithBaseURL, so the test waits
        // until that call has happened before reading its data.
        Host.idleUntil(() -> shadowOf((WebView) apply.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) apply.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("赊账额度"));

        // The grant is made after the summary is open; tapping records again builds a new
        // RecordListActivity, which loads the adjustment.
        BackOffice.grantCredit("13800004001", 5000);
        click(summary, R.id.tv_szmx);
        RecordListActivity granted = Host.next(RecordListActivity.class);
        Host.idleUntil(() -> Host.screen(granted).contains("平台调整") && Host.screen(granted).contains("5000"));

        // Built directly; its total has to start with the granted 5000.
        SZCGHistoryActivity history = Robolectric.buildActivity(SZCGHistoryActivity.class).setup().get();
        Host.idleUntil(() -> ((TextView) history.findViewById(R.id.tv_all)).getText().toString().startsWith("5000"));
        click(history, R.id.tv_withdraw);
        SZCGHKRQActivity dates = Host.next(SZCGHKRQActivity.class);
        // The history screen passes the phone extra to the next screen, and the test checks its
        // exact value.
        assertEquals("400-000-0000", dates.getIntent().getStringExtra("phone"));
    }

    /** J41: a shipping note with two items is saved with its total, listed, opened and deleted. */
    @Test
    public void shippingNote() {
        logIn("13800004101");
        MainActivity main = profile();
        click(main, R.id.tv_jzgj);
        KeepAccountActivity book = Host.next(KeepAccountActivity.class);
        click(book, R.id.tv_enter);
        KeepAccountNewActivity note = Host.next(KeepAccountNewActivity.class);
        // Three rows: 10 × 2.5 = 25, 3 × 4 = 12 and 2 × 5 = 10.
        item(note, "红叶石楠", "高80cm", "10", "2.5");
        item(note, "金叶女贞", "高60cm", "3", "4");
        item(note, "紫薇", "高100cm", "2", "5");
        ViewGroup rows = note.findViewById(R.id.ll_item);
        // Deletes the last row (the 10 one), leaving 25 + 12 = 37.
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.iv_delete).performClick();
        assertEquals("合计：￥37.0", ((TextView) note.findViewById(R.id.tv_total_fee)).getText().toString());
        type(note, R.id.edt_unit_name, "城南苗圃");
        type(note, R.id.edt_contacts, "李四");
        type(note, R.id.edt_mobile, "13900004101");
        // Submitting without a delivery date is refused with a toast, and the note stays open.
        click(note, R.id.tv_enter);
        assertEquals("请选择发货日期", ShadowToast.getTextOfLatestToast());
        assertFalse(note.isFinishing());
        click(note, R.id.tv_delivery_time);
        // Accepts the date picker's preset date.
        confirm(ShadowDialog.getLatestDialog());
        type(note, R.id.edt_delivery_info, "城南路1号");
        // Typing the post fee alone updates the total: 37 + 5 = 42.
        type(note, R.id.edt_post_fee, "5");
        assertEquals("合计：￥42.0", ((TextView) note.findViewById(R.id.tv_total_fee)).getText().toString());
        click(note, R.id.tv_enter);
        Host.idleUntil(note::isFinishing);

        // A new list screen built after the save loads the stored note.
        KeepAccountActivity list = Robolectric.buildActivity(KeepAccountActivity.class).setup().get();
        Host.idleUntil(() -> Host.screen(list).contains("合计：￥42.0"));
        // The row is found by its total; settling lets its click start the detail screen.
        rowWith(list.getWindow().getDecorView(), "合计：￥42.0").performClick();
        Host.settle();
        KeepAccountDetailActivity detail = Host.next(KeepAccountDetailActivity.class);
        Host.idleUntil(() -> Host.screen(detail).contains("金叶女贞") && Host.screen(detail).contains("合计：￥42.0"));
        assertTrue(Host.screen(detail).contains("红叶石楠"));
        click(detail, R.id.tv_delete);
        Host.idleUntil(detail::isFinishing);
        // The list learns of the deletion only through the result handed over here. The reopened
        // list then confirms the note is gone on the server too.
        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Host.settle();
        assertFalse(Host.screen(list).contains("合计：￥42.0"));
        KeepAccountActivity reopened = Robolectric.buildActivity(KeepAccountActivity.class).setup().get();
        Host.settle();
        assertFalse(Host.screen(reopened).contains("合计：￥42.0"));
    }

    // ---------------------------------------------------------------- helpers

    /** Types one goods row of a note and adds it. */
    private static void item(Activity a, String cate, String spec, String number, String price) {
        // All four fields must be set before the add tap reads them into a new row.
        type(a, R.id.edt_cate_name, cate);
        type(a, R.id.edt_spec_name, spec);
        type(a, R.id.edt_number, number);
        type(a, R.id.edt_unit_price, price);
        click(a, R.id.tv_add_item);
    }

    /** The clickable list row showing this text. */
    private static View rowWith(View view, String text) {
        // Depth-first search: the first view whose direct parent is a RecyclerView and whose text
        // holds the given string. Matching at row level means the click hits the row's own
        // listener. Returns null when nothing matches.
        if (view.getParent() instanceof RecyclerView && Host.screenText(view).contains(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Saves a bank card through the card screen the withdraw screen opens. */
    private static void addCard(WithdrawActivity withdraw) {
        click(withdraw, R.id.tv_add_card);
        AndBankCardActivity card = Host.next(AndBankCardActivity.class);
        // The bank list has to be filled before the picker opens, or the picker would have nothing
        // to confirm.
        Host.idleUntil(() -> card.list != null);
        click(card, R.id.ll_bank_name);
        // Accepts the picker's preselected bank.
        confirm(ShadowDialog.getLatestDialog());
        type(card, R.id.tv_kaihu_name, "张三");
        type(card, R.id.tv_car_num, "6222020012341234");
        click(card, R.id.tv_enter);
        // The card screen's result is passed back to the withdraw screen by hand with
        // receiveResult. The withdraw screen then shows the last four digits, 1234, of
        // 6222020012341234.
        shadowOf(withdraw).receiveResult(card.getIntent(), shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        Host.idleUntil(() -> Host.screen(withdraw).contains("尾号:1234"));
    }

    /** The wallet as a tapped "钱包" push opens it from the main screen. */
    private static WalletActivity openWallet() {
        // Navigator handles the push payload on a freshly built main screen, and Host.next takes
        // the wallet it started.
        Navigator.starActivity(Robolectric.buildActivity(MainActivity.class).setup().get(), "{\"jump_type\":28}");
        return Host.next(WalletActivity.class);
    }

    /** Logs in as a user would: phone typed, code sent, code read from the SMS and typed. */
    private void logIn(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement box is ticked on both login screens before going on.
        click(login, R.id.ll_agreement);
        click(login, R.id.ll_phone_login);
        PhoneLoginActivity phone = Host.next(PhoneLoginActivity.class);
        click(phone, R.id.ll_agreement);
        type(phone, R.id.edt_phone, mobile);
        click(phone, R.id.tv_code);
        // The code is read from StubServer once the tap on tv_code has produced one for this
        // number.
        Host.idleUntil(() -> StubServer.lastCode(mobile) != null);
        type(phone, R.id.edt_psw, StubServer.lastCode(mobile));
        click(phone, R.id.btn_login);
        Host.idleUntil(phone::isFinishing);
        // After a successful login the app starts MainActivity, read from the application's
        // started-activity queue.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The main screen on its profile tab. */
    private static MainActivity profile() {
        // Each call builds a new main screen, so profile data loads again; tapping rl_4 selects
        // the profile tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_4);
        return main;
    }

    /** Taps the picker dialog's confirm button. */
    private static void confirm(Dialog dialog) {
        // Clicks the first touchable TextView reading 确定. If there is none, an AssertionError is
        // thrown, so a missing or changed picker fails the test here.
        for (View v : dialog.getWindow().getDecorView().getTouchables())
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
                Host.settle();
                return;
            }
        throw new AssertionError("no confirm button");
    }

    /**
     * Sets the text directly, with no settle afterwards.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Settles after the tap, so checks that follow a click see what the click did.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.settle();
    }
}
