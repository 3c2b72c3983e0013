/*
 * Robolectric tests for the less common publish paths, each logging in with its own number and
 * driving real views through Host. Results from every picker go back to the screen that opened it
 * through Host.returnResult, in reverse order of opening. Some screens are built directly with
 * Robolectric.buildActivity when no app screen leads to them. The private helpers row and tapRow
 * find list rows by visible text. Both wait for that text first, because lists fill only after
 * their screen opens.
 */
package com.veltabex.flowercity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veltabex.flowercity.activity.HMJSSearchActivity;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.MySeedlingActivity;
import com.veltabex.flowercity.activity.MySeedlingPushActivity;
import com.veltabex.flowercity.activity.PublishHMActivity;
import com.veltabex.flowercity.activity.PublishNewHMActivity;
import com.veltabex.flowercity.activity.PublishNewHmSuccessActivity;
import com.veltabex.flowercity.activity.SearchClassActivity;
import com.veltabex.flowercity.activity.SelectClassActivity;
import com.veltabex.flowercity.activity.SelectClassGGActivity;
import com.veltabex.flowercity.activity.SelectClassGYOLActivity;
import com.veltabex.flowercity.activity.SelectFindAddressActivity2;
import com.veltabex.flowercity.activity.SelectPublishActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.ZmhmxgDialog;
import com.veltabex.flowercity.view.AddMediaView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** More of J16/J19: type choice, spec and new-variety pickers, the older publish form, recruiting on success, members' one-key push. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishMoreJobsTest {

    /**
     * JUnit runs this before each test method, ahead of the login every test starts with.
     */
    @Before
    public void setUp() {
        Host.serve();
        Host.grantAll();
    }

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    public void close() {
        Host.closeScreens();
    }

    /** J16: a shop opens the type choice from its listings, picks seedlings and a variety, drops the optional 高度 spec and adds it back. */
    @Test
    public void typeChoiceAndExtraSpec() {
        MainActivity main = Host.loginShop("13800000261");
        MySeedlingActivity mine = Host.mySupply(main);
        // The 发布供应 entry on my supply opens the type choice, whose hint text is checked before a
        // type is picked.
        Host.tap(mine, "发布供应");
        SelectPublishActivity choose = Host.next(SelectPublishActivity.class);
        assertTrue(((TextView) choose.findViewById(R.id.tv_hint)).getText().toString().contains("正确选择商品的类别"));
        choose.findViewById(R.id.tv_hhmm).performClick();
        // Picking a type closes the choice screen at once. The seedling form then opens with the
        // variety picker on top, hence two Host.next calls in a row.
        assertTrue(choose.isFinishing());
        PublishNewHMActivity publish = Host.next(PublishNewHMActivity.class);
        SelectClassActivity select = Host.next(SelectClassActivity.class);
        Host.tap(select, "栾树");
        Host.returnResult(select, publish);
        View form = publish.getWindow().getDecorView();
        Host.idleUntil(() -> Host.findText(form, "胸径") != null);
        // The optional 高度 row is removed, then added back through the spec picker.
        ((View) Host.findText(form, "高度").getParent()).findViewById(R.id.iv_delete).performClick();
        // After the delete no view shows 高度, so findText returns null.
        assertEquals(null, Host.findText(form, "高度"));
        // ll_add_child opens the spec picker; tapRow clicks the row holding the 高度 label, and
        // tv_enter confirms the choice.
        form.findViewById(R.id.ll_add_child).performClick();
        SelectClassGGActivity specs = Host.next(SelectClassGGActivity.class);
        tapRow(specs, "高度");
        specs.findViewById(R.id.tv_enter).performClick();
        Host.returnResult(specs, publish);
        // The 高度 row is back as soon as the picker's result has been delivered to publish.
        assertTrue(Host.findText(form, "高度") != null);
    }

    /** J16: a variety the catalogue lacks is added under a group from the category search and fills the form. */
    @Test
    public void newVarietyFromSearch() {
        MainActivity main = Host.loginShop("13800000262");
        main.findViewById(R.id.rl_2).performClick();
        Host.settle();
        main.findViewById(R.id.tv_hhmm).performClick();
        PublishNewHMActivity publish = Host.next(PublishNewHMActivity.class);
        SelectClassActivity select = Host.next(SelectClassActivity.class);
        // The search is opened from the variety picker that came up with the form.
        select.findViewById(R.id.tv_search).performClick();
        SearchClassActivity search = Host.next(SearchClassActivity.class);
        ((EditText) search.findViewById(R.id.edt_content)).setText("金枝国槐");
        // A name the catalogue lacks makes ll_empty visible; that area carries the entry for
        // adding the name as a new variety.
        Host.idleUntil(() -> search.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        Host.tap(search, "添加“金枝国槐”为新品类");
        SelectClassGYOLActivity group = Host.next(SelectClassGYOLActivity.class);
        // Confirming before a group is chosen is refused with 请选择供应品类.
        group.findViewById(R.id.tv_title_right).performClick();
        Host.settle();
        assertEquals("请选择供应品类", ShadowToast.getTextOfLatestToast());
        RecyclerView list = group.findViewById(R.id.recycler_view);
        // The row at index 1 is taken as the group, so the list must have drawn at least two
        // children.
        Host.idleUntil(() -> list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        Host.settle();
        group.findViewById(R.id.tv_title_right).performClick();
        Host.idleUntil(group::isFinishing);
        // The result unwinds from group to search to select to publish, the reverse of the order
        // the screens opened in.
        Host.returnResult(group, search);
        Host.returnResult(search, select);
        Host.returnResult(select, publish);
        // The form must show both the new name and the 胸径 spec row that comes with it.
        Host.idleUntil(() -> Host.findText(publish.getWindow().getDecorView(), "金枝国槐") != null);
        Host.idleUntil(() -> Host.findText(publish.getWindow().getDecorView(), "胸径") != null);
    }

    /** J16: the older form (PublishHMActivity, opened directly: no screen of the app starts it) publishes with a place from the POI list. */
    @Test
    public void olderFormPublishes() throws Exception {
        Host.loginShop("13800000263");
        // The form is built and set up directly through its lifecycle, without any other screen
        // leading to it.
        PublishHMActivity form = Robolectric.buildActivity(PublishHMActivity.class).setup().get();
        form.findViewById(R.id.tv_enter).performClick();
        Host.settle();
        // An empty submit is refused first for the missing variety (请选择品种).
        assertEquals("请选择品种", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_hmpz).performClick();
        SelectClassActivity select = Host.next(SelectClassActivity.class);
        Host.tap(select, "红叶石楠");
        Host.returnResult(select, form);
        Host.idleUntil(() -> Host.findText(form.getWindow().getDecorView(), "高度") != null);
        Host.spec(form.getWindow().getDecorView(), "高度", "60");
        Host.spec(form.getWindow().getDecorView(), "冠幅", "40");
        ((EditText) form.findViewById(R.id.edt_price)).setText("8");
        ((EditText) form.findViewById(R.id.edt_num)).setText("2000");
        ((EditText) form.findViewById(R.id.edt_note)).setText("老表单");
        // The address list screen (nothing in the app opens it either) hands back a searched place.
        SelectFindAddressActivity2.startActivity(form, 202);
        SelectFindAddressActivity2 places = Host.next(SelectFindAddressActivity2.class);
        ((EditText) places.findViewById(R.id.edt_address)).setText("花木城");
        // Searching 花木城 fills the list; tapRow picks the 萧山花木城 entry, and that name is what
        // returnResult writes into form's tv_address.
        places.findViewById(R.id.tv_search).performClick();
        tapRow(places, "萧山花木城");
        Host.returnResult(places, form);
        assertEquals("萧山花木城", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        RecyclerView media = form.findViewById(R.id.add_media_view).findViewById(R.id.recycler_view);
        Host.idleUntil(() -> media.getChildCount() > 0);
        // pickPhotos is given the first tile of the media grid once the grid has drawn it.
        Host.pickPhotos(form, media.getChildAt(0), Host.photo("old"));
        Host.idleUntil(() -> !((AddMediaView) form.findViewById(R.id.add_media_view)).isEmpty());
        form.findViewById(R.id.tv_enter).performClick();
        Host.idleUntil(form::isFinishing);

        // My supply is also built directly, because this flow never returns to a home screen; the
        // row must show 高度:60公分 and the price 8.
        MySeedlingActivity mine = Robolectric.buildActivity(MySeedlingActivity.class).setup().get();
        Host.tap(mine, "红叶石楠");
        String row = Host.screenText(mine.getWindow().getDecorView());
        assertTrue(row, row.contains("高度:60公分") && row.contains("8"));
    }

    /** J16: a grower (no shop) publishes; where no helper serves the place, the success screen offers recruiting one. */
    @Test
    public void growerSuccessOffersRecruiting() throws Exception {
        MainActivity main = Host.login("13800000264");
        PublishNewHmSuccessActivity done = Host.publishSupply(main, "栾树", "95");
        // For a plain login, cancelling on the success screen shows a ZmhmxgDialog and keeps the
        // screen open. A shop's cancel instead goes on to a new MainActivity.
        done.findViewById(R.id.tv_cancel).performClick();
        Host.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ZmhmxgDialog);
        assertTrue(!done.isFinishing());
    }

    /** J19: a member picks a listing on the one-key refresh screen; the refresh is free for members. */
    @Test
    public void memberOneKeyRefresh() throws Exception {
        String phone = "13800000265";
        MainActivity main = Host.loginShop(phone);
        // Host.buyVip takes the phone number and the token of the login just made, so it must come
        // after that login.
        Host.buyVip(phone, App.getToken());
        Host.publishSupply(main, "栾树", "130").findViewById(R.id.tv_cancel).performClick();
        MainActivity home = Host.next(MainActivity.class);
        MySeedlingActivity mine = Host.mySupply(home);
        Host.idleUntil(() -> Host.findText(mine.getWindow().getDecorView(), "栾树") != null);
        // For a member, tv_refresh opens the MySeedlingPushActivity picker instead of the
        // membership dialog a non-member gets.
        mine.findViewById(R.id.tv_refresh).performClick();
        MySeedlingPushActivity push = Host.next(MySeedlingPushActivity.class);
        // The hint fills after loading, so the test waits until it names the 铜牌会员 level.
        Host.idleUntil(() -> ((TextView) push.findViewById(R.id.tv_hint)).getText().toString().contains("铜牌会员"));
        push.findViewById(R.id.tv_title_right).performClick();
        Host.settle();
        // Confirming with no listing ticked is refused with 请选择商品.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        tapRow(push, "栾树");
        push.findViewById(R.id.tv_title_right).performClick();
        // The confirm dialog is awaited by its question text; its positive button then sends the
        // refresh, and the success toast ends the test.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Host.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定刷新选中的商品吗") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        Host.idleUntil(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J16: a shop's published listing shows with its variety, spec and price on the home goods tab and in the search results. */
    @Test
    public void publishedShowsOnHomeAndSearch() throws Exception {
        PublishNewHmSuccessActivity done = Host.publishSupply(Host.loginShop("13800000266"), "栾树", "137");
        done.findViewById(R.id.tv_cancel).performClick();
        MainActivity home = Host.next(MainActivity.class);
        // The home goods list shows the entered 137 with two decimals, as 137.00, so that is the
        // text used to find the row.
        String row = row(home.findViewById(R.id.view_pager).findViewById(R.id.recycler_view), "137.00");
        assertTrue(row, row.contains("栾树") && row.contains("胸径:8"));

        home.findViewById(R.id.tv_search).performClick();
        HMJSSearchActivity search = Host.next(HMJSSearchActivity.class);
        ((EditText) search.findViewById(R.id.edt_content)).setText("栾树");
        RecyclerView hints = search.findViewById(R.id.rv_hint);
        Host.idleUntil(() -> hints.getVisibility() == View.VISIBLE && hints.getChildCount() > 0);
        // Every hint row ending in '· 栾树' is clicked; the loop does not stop after the first
        // match.
        for (int i = 0; i < hints.getChildCount(); i++)
            if (Host.screenText(hints.getChildAt(i)).trim().endsWith("· 栾树"))
                hints.getChildAt(i).performClick();
        // The results screen is ready once it holds four fragments; the listing is expected in the
        // first one's list.
        Host.idleUntil(() -> search.getSupportFragmentManager().getFragments().size() == 4);
        row = row(search.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view), "137.00");
        assertTrue(row, row.contains("栾树") && row.contains("胸径:8"));
    }

    // ---------------------------------------------------------------- helpers

    /** The text of the list row showing this text, once the list shows it. */
    private static String row(View list, String text) {
        Host.idleUntil(() -> Host.findText(list, text) != null);
        View row = Host.findText(list, text);
        // The climb stops at the view whose parent is list itself, the row item, so the whole
        // row's text is returned rather than only the matched label.
        while (row.getParent() != list)
            row = (View) row.getParent();
        return Host.screenText(row);
    }

    /** Taps the list row showing this text. */
    private static void tapRow(Activity activity, String text) {
        Host.idleUntil(() -> Host.findText(activity.getWindow().getDecorView(), text) != null);
        ((View) Host.findText(activity.getWindow().getDecorView(), text).getParent()).performClick();
        Host.settle();
    }

}
