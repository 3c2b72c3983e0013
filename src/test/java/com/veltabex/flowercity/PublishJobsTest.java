/*
 * Robolectric tests that drive the publish screens by clicking real views found by id or visible
 * text, then read the stored listing back from a list screen. Host.returnResult carries each
 * picker's result back to the screen that opened it. The shared step pickPlace must run right
 * after a form has started its address screen. confirm acts on whichever dialog Robolectric
 * recorded last. Each test logs in with its own phone number.
 */
package com.veltabex.flowercity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.activity.PublishNewHmSuccessActivity;
import com.veltabex.flowercity.activity.SelectFindAddressActivity;

import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.EdtZCNameActivity;
import com.veltabex.flowercity.activity.MyBiddingActivity;
import com.veltabex.flowercity.activity.MySeedlingActivity;
import com.veltabex.flowercity.activity.PublishQGHMActivity;
import com.veltabex.flowercity.activity.PublishZCActivity;
import com.veltabex.flowercity.activity.SelectPublishActivity;
import com.veltabex.flowercity.activity.SelectQGQXActivity;
import com.veltabex.flowercity.activity.SelectZCClassActivity;
import com.veltabex.flowercity.activity.SelectZCTypeActivity;
import com.veltabex.flowercity.jpush.Navigator;
import com.veltabex.flowercity.view.AddMediaView;
import com.veltabex.flowercity.activity.PublishNewHMActivity;
import com.veltabex.flowercity.activity.SelectClassActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.rong.imkit.plugin.location.AMapLocationActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing jobs J16-J20 driven through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishJobsTest {

    /**
     * JUnit runs this before every test method, so both Host calls come before any login a test
     * makes.
     */
    @Before
    public void setUp() {
        Host.serve();
        Host.grantAll();
    }

    /**
     * JUnit calls this after each test, including one whose assertion failed.
     */
    @After
    public void close() {
        Host.closeScreens();
    }

    /**
     * The row must show 胸径:8公分, which this test never types itself, along with the price 120
     * passed to publishSupply.
     */
    @Test
    public void j16PublishSupplyListing() throws Exception {
        MainActivity main = Host.loginShop("13800000161");
        PublishNewHmSuccessActivity done = Host.publishSupply(main, "栾树", "120");
        // The success screen is recognised by its 继续发布 text before its cancel button is pressed.
        assertTrue(Host.screenText(done.getWindow().getDecorView()).contains("继续发布"));
        done.findViewById(R.id.tv_cancel).performClick();
        // For a shop, tv_cancel leads to a fresh MainActivity, so the rest of the test uses home
        // rather than main.
        MainActivity home = Host.next(MainActivity.class);
        MySeedlingActivity mine = Host.mySupply(home);
        Host.tap(mine, "栾树");
        String row = Host.screenText(mine.getWindow().getDecorView());
        // row doubles as the assertion message, so a failure prints the whole screen text.
        assertTrue(row, row.contains("胸径:8公分") && row.contains("120"));
    }

    /** Picks the located place through the address screen for a form that asked with startActivityForResult. */
    private static void pickPlace(Activity form) {
        // The address screen opens first and the map screen then opens on top of it. The map's
        // result goes to the address screen, which is resumed by hand as the framework would when
        // the map closes. Only then does the address screen pass its own result on to form.
        SelectFindAddressActivity address = Host.next(SelectFindAddressActivity.class);
        AMapLocationActivity map = Host.next(AMapLocationActivity.class);
        Host.tap(map, "确定");
        Host.returnResult(map, address);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(address);
        Host.returnResult(address, form);
    }

    private static void confirm() {
        // getLatestDialog returns null when no dialog has been shown yet, so this step needs a
        // dialog to be open already.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
        Host.settle();
    }

    @Test
    public void j19MyListingsEditRefreshPush() throws Exception {
        // Publishes at 120 and edits the price to 150, then tries both refresh actions on the
        // edited listing without a membership.
        MainActivity main = Host.loginShop("13800000191");
        Host.publishSupply(main, "栾树", "120").findViewById(R.id.tv_cancel).performClick();
        MainActivity home = Host.next(MainActivity.class);
        // Taps the rl_4 tab and then tv_sign before opening my supply; nothing about their effect
        // is asserted.
        home.findViewById(R.id.rl_4).performClick();
        Host.settle();
        home.findViewById(R.id.tv_sign).performClick();
        Host.settle();
        MySeedlingActivity mine = Host.mySupply(home);
        Host.tap(mine, "编辑");
        PublishNewHMActivity edit = Host.next(PublishNewHMActivity.class);
        // The edit form fills its fields after it opens, so the test waits until edt_price shows
        // the old price 120 before overwriting it. This way the 150 typed next is what gets
        // submitted.
        Host.idleUntil(() -> edit.findViewById(R.id.edt_price) != null && ((EditText) edit.findViewById(R.id.edt_price)).getText().toString().startsWith("120"));
        ((EditText) edit.findViewById(R.id.edt_price)).setText("150");
        edit.findViewById(R.id.tv_enter).performClick();
        // Saving an edit ends on the same success screen as a new listing.
        Host.next(PublishNewHmSuccessActivity.class);

        // My supply is opened again from home, and tapping the row showing 150 shows that the new
        // price was stored.
        MySeedlingActivity again = Host.mySupply(home);
        Host.tap(again, "150");
        again.getWindow().getDecorView().findViewById(R.id.ll_refresh).performClick();
        // The single refresh asks first: its dialog must mention the one-point charge, 扣除1积分,
        // before confirm accepts it.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString().contains("扣除1积分"));
        confirm();
        // The refresh counts as done only once the 刷新成功 toast appears.
        Host.idleUntil(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
        // One-key push is for members only.
        again.findViewById(R.id.tv_refresh).performClick();
        Host.settle();
        // For this account, which never bought membership, the push button shows a dialog inviting
        // it to open membership (开通会员).
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString().contains("开通会员"));
    }

    @Test
    public void j17PublishPurchaseRequest() {
        // Uses a plain login, not a shop, to publish a purchase request, then reads it back on the
        // requester's bidding screen.
        MainActivity main = Host.login("13800000171");
        // The true flag is passed as given; from the choice screen, tv_hhmm leads to the
        // purchase-request form.
        SelectPublishActivity.startActivity(main, true);
        SelectPublishActivity choose = Host.next(SelectPublishActivity.class);
        choose.findViewById(R.id.tv_hhmm).performClick();
        PublishQGHMActivity form = Host.next(PublishQGHMActivity.class);
        form.findViewById(R.id.tv_hmpz).performClick();
        SelectClassActivity select = Host.next(SelectClassActivity.class);
        Host.tap(select, "红叶石楠");
        Host.returnResult(select, form);
        // Choosing a variety loads its spec rows after the result arrives, so the test waits for
        // the 冠幅 row before Host.spec fills 高度 and 冠幅.
        Host.idleUntil(() -> Host.findText(form.getWindow().getDecorView(), "冠幅") != null);
        Host.spec(form.getWindow().getDecorView(), "高度", "60");
        Host.spec(form.getWindow().getDecorView(), "冠幅", "40");
        ((EditText) form.findViewById(R.id.edt_num)).setText("3000");
        form.findViewById(R.id.tv_time_limit).performClick();
        SelectQGQXActivity period = Host.next(SelectQGQXActivity.class);
        // The period screen takes tv_3 and settles before tv_enter confirms it; the choice then
        // returns to the form the way the variety did.
        period.findViewById(R.id.tv_3).performClick();
        Host.settle();
        period.findViewById(R.id.tv_enter).performClick();
        Host.returnResult(period, form);
        ((EditText) form.findViewById(R.id.edt_note)).setText("求购精品球");
        form.findViewById(R.id.tv_enter).performClick();
        Host.settle();
        // The first submit has everything but a place and is refused with 请选择所在地, which shows the
        // place is required before pickPlace supplies one.
        assertTrue(ShadowToast.getTextOfLatestToast().equals("请选择所在地"));
        form.findViewById(R.id.tv_address).performClick();
        pickPlace(form);
        form.findViewById(R.id.tv_enter).performClick();
        // The form finishing is the sign that the request was accepted.
        Host.idleUntil(form::isFinishing);

        // The push "your purchase requests" opens the quoting tab.
        main.startActivity(Navigator.getIntent(main, 8, 0, 1, 0, 0, 0, 2));
        MyBiddingActivity mine = Host.next(MyBiddingActivity.class);
        // Advances the main looper by 200 ms of simulated time, so the list can load before a row
        // is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Host.tap(mine, "红叶石楠");
        String row = Host.screenText(mine.getWindow().getDecorView());
        // 3000 and 高度:60公分 are the quantity and height entered on the form above.
        assertTrue(row, row.contains("3000") && row.contains("高度:60公分"));
    }

    @Test
    public void j18PublishMaterialWithNewCategory() throws Exception {
        // A shop adds a material name that does not exist yet, 椰糠块, under 园林资材, and publishes a
        // listing with it.
        MainActivity main = Host.loginShop("13800000181");
        main.findViewById(R.id.rl_2).performClick();
        Host.settle();
        main.findViewById(R.id.tv_ylzc).performClick();
        PublishZCActivity form = Host.next(PublishZCActivity.class);
        form.findViewById(R.id.tv_hmpz).performClick();
        SelectZCClassActivity classes = Host.next(SelectZCClassActivity.class);
        classes.findViewById(R.id.tv_add_new).performClick();
        SelectZCTypeActivity types = Host.next(SelectZCTypeActivity.class);
        Host.tap(types, "园林资材");
        EdtZCNameActivity name = Host.next(EdtZCNameActivity.class);
        ((EditText) name.findViewById(R.id.edt_name)).setText("椰糠块");
        name.findViewById(R.id.tv_enter).performClick();
        Host.idleUntil(name::isFinishing);
        // The pickers are unwound in reverse order of opening: name to types, types to classes,
        // classes to form. This is how nested results would travel, and it lets the new name reach
        // the form.
        Host.returnResult(name, types);
        Host.returnResult(types, classes);
        Host.returnResult(classes, form);
        Host.idleUntil(() -> Host.findText(form.getWindow().getDecorView(), "规格") != null);
        Host.spec(form.getWindow().getDecorView(), "规格", "5kg");
        ((EditText) form.findViewById(R.id.edt_price)).setText("12.5");
        ((EditText) form.findViewById(R.id.edt_num)).setText("800");
        ((EditText) form.findViewById(R.id.edt_note)).setText("压缩椰糠");
        form.findViewById(R.id.tv_address).performClick();
        pickPlace(form);
        form.findViewById(R.id.tv_enter).performClick();
        Host.settle();
        // The first submit has every field but a photo and is refused with 请添加产品图片.
        assertTrue(ShadowToast.getTextOfLatestToast().equals("请添加产品图片"));
        RecyclerView media = form.findViewById(R.id.add_media_view).findViewById(R.id.recycler_view);
        // pickPhotos is given the grid's first child, so the test waits until the grid has drawn
        // at least one.
        Host.idleUntil(() -> media.getChildCount() > 0);
        Host.pickPhotos(form, media.getChildAt(0), Host.photo("peat"));
        // The second submit waits until AddMediaView reports that it is no longer empty.
        Host.idleUntil(() -> !((AddMediaView) form.findViewById(R.id.add_media_view)).isEmpty());
        form.findViewById(R.id.tv_enter).performClick();
        Host.idleUntil(form::isFinishing);

        // Materials are read back from the same my-supply list; 规格:5kg and 12.5 are the spec and
        // price entered above.
        MySeedlingActivity mine = Host.mySupply(main);
        Host.tap(mine, "椰糠块");
        String row = Host.screenText(mine.getWindow().getDecorView());
        assertTrue(row, row.contains("规格:5kg") && row.contains("12.5"));
    }

    /** A supply listing missing its required fields is refused with the form's hints, and nothing is sent. */
    @Test
    public void requiredSupplyFieldsRefused() {
        MainActivity main = Host.loginShop("13800000162");
        main.findViewById(R.id.rl_2).performClick();
        Host.settle();
        main.findViewById(R.id.tv_hhmm).performClick();
        // Opening the seedling form also opens the variety picker on top of it, so both screens
        // are taken in turn with no click between them.
        PublishNewHMActivity publish = Host.next(PublishNewHMActivity.class);
        SelectClassActivity select = Host.next(SelectClassActivity.class);
        Host.tap(select, "栾树");
        Host.returnResult(select, publish);
        Host.idleUntil(() -> Host.findText(publish.getWindow().getDecorView(), "胸径") != null);
        // With only the variety chosen, one submit shows a dialog naming each missing item at
        // once: place, 胸径 spec, price and pictures.
        publish.findViewById(R.id.tv_enter).performClick();
        Host.settle();
        String hint = Host.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(hint, hint.contains("请选择苗木所在地") && hint.contains("请输入 胸径 规格") && hint.contains("请输入销售价格") && hint.contains("请添加批量中好苗图片"));
        // No screen was started after the refused submit, so the user stays on the form.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }
}
