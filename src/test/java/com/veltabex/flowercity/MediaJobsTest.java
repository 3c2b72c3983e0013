/*
 * Robolectric tests that drive the app's screens end to end against a stub server for four jobs:
 * publishing and replying to a post, help and feedback pages, collections and footprints, and
 * sharing. Each test logs in through Host, moves through screens by tapping views, and checks both
 * the text on screen and, through Host.api, what the server stored. Before each test setUp serves
 * the stub and grants permissions, and after it close hands open screens to Host.closeScreens. The
 * helpers at the bottom wrap the repeated moves: open enters a profile-tab entry, seller and
 * listing prepare another user's shop and supply listings over the API, and until and later
 * advance the main looper so that asynchronous requests and layout can finish.
 */
package com.veltabex.flowercity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltabex.flowercity.activity.FAQDetailActivity;
import com.veltabex.flowercity.activity.FAQListActivity;
import com.veltabex.flowercity.activity.FeedbackActivity;
import com.veltabex.flowercity.activity.GYDetailActivity;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.MyCollectActivity;
import com.veltabex.flowercity.activity.MyVideoListActivity;
import com.veltabex.flowercity.activity.PublishVideoActivity;
import com.veltabex.flowercity.activity.SelectFindAddressActivity;
import com.veltabex.flowercity.activity.SelectTopicActivity;
import com.veltabex.flowercity.activity.ShopActivity;
import com.veltabex.flowercity.activity.VideoDetailActivity;
import com.veltabex.flowercity.activity.ViewHistoryActivity;
import com.veltabex.flowercity.activity.WebActivity;
import com.veltabex.flowercity.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import io.rong.imkit.plugin.location.AMapLocationActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J45-J48: posts with images, help pages, collections and recent views, sharing. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    /**
     * Runs before every test, so the stub server is serving and permissions are granted before any
     * login or screen start.
     */
    @Before
    public void setUp() {
        Host.serve();
        Host.grantAll();
    }

    /**
     * JUnit runs this after every test, including failed ones, so screens a test left open go to
     * Host.closeScreens before the next test begins.
     */
    @After
    public void close() {
        Host.closeScreens();
    }

    /** J45: a post with two images, a topic and a place is published, listed in my videos and replied to. */
    @Test
    public void j45PublishPostListAndReply() throws IOException {
        // The MainActivity returned here stays the base for every later open call in this test.
        MainActivity main = Host.login("13800004501");
        // The right-hand title text of the my-videos list is what starts the publish screen.
        MyVideoListActivity mine = open(main, R.id.tv_wdhcj, MyVideoListActivity.class);
        rightText(mine).performClick();
        PublishVideoActivity publish = Host.next(PublishVideoActivity.class);

        // two images from the picker
        RecyclerView media = publish.findViewById(R.id.add_media_view).findViewById(R.id.recycler_view);
        // Tapping the first cell of the empty media grid starts an activity for result; the test
        // takes that intent and answers it itself with two photo paths under
        // EXTRA_RESULT_SELECTION, so no picker screen is driven.
        media.getChildAt(0).performClick();
        Host.settle();
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(Host.photo("a"));
        paths.add(Host.photo("b"));
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_RESULT_SELECTION", paths));
        // The images arrive through the activity result, so the test waits until AddMediaView
        // reports it is no longer empty instead of checking at once.
        until(() -> !((com.veltabex.flowercity.view.AddMediaView) publish.findViewById(R.id.add_media_view)).isEmpty());

        // topic
        publish.findViewById(R.id.ll_topic).performClick();
        SelectTopicActivity topics = Host.next(SelectTopicActivity.class);
        RecyclerView topicList = topics.findViewById(R.id.recycler_view);
        // Topics load from the server, and rowWith returns null until the row is laid out, so the
        // click waits for the row to appear.
        until(() -> rowWith(topicList, "装车现场") != null);
        rowWith(topicList, "装车现场").performClick();
        // The topic screen's result goes back to publish, and the assertion below checks that the
        // chosen name reached tv_topic.
        Host.returnResult(topics, publish);
        assertEquals("装车现场", ((TextView) publish.findViewById(R.id.tv_topic)).getText().toString());

        // place
        publish.findViewById(R.id.ll_address).performClick();
        // The address screen is built by hand from the next started intent, rather than through
        // Host.next, because the test needs its controller to pause and resume it later.
        ActivityController<SelectFindAddressActivity> address = Robolectric.buildActivity(SelectFindAddressActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Host.settle();
        // The address screen opens the map picker in turn; its confirm button is found by text and
        // is tapped only once it becomes enabled.
        AMapLocationActivity map = Host.next(AMapLocationActivity.class);
        until(() -> Host.find(map.getWindow().getDecorView(), "确定").isEnabled());
        Host.find(map.getWindow().getDecorView(), "确定").performClick();
        // Results pass back along the chain: map to address screen, then a pause and resume of the
        // address screen, and only then the address screen's result to publish.
        Host.returnResult(map, address.get());
        address.pause().resume();
        Host.returnResult(address.get(), publish);
        String place = ((TextView) publish.findViewById(R.id.tv_address)).getText().toString();
        // The label must hold a real place, neither empty nor the "no address" choice, and is kept
        // for the check on the detail page.
        assertFalse(place.isEmpty() || place.equals("不使用地址"));

        ((EditText) publish.findViewById(R.id.edt_content)).setText("今天装车五十棵银杏");
        publish.findViewById(R.id.tv_publish).performClick();
        // The publish screen finishes only after it submits; waiting on isFinishing is the test's
        // sign that posting is over.
        until(publish::isFinishing);

        // my videos, then the post's page with its reply
        mine = open(main, R.id.tv_wdhcj, MyVideoListActivity.class);
        RecyclerView grid = mine.findViewById(R.id.recycler_view);
        until(() -> rowWith(grid, "发布") != null);
        // The post's row is found by the text 发布, and tapping it opens its detail page.
        rowWith(grid, "发布").performClick();
        VideoDetailActivity detail = Host.next(VideoDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        until(() -> Host.screenText(page).contains("今天装车五十棵银杏"));
        // The place chosen on the publish screen must also show on the detail page.
        assertTrue(Host.screenText(page).contains(place));
        // later lets the page's short delays pass, so the comment count is tappable.
        later();
        findById(page, R.id.tv_comment_num).performClick();
        Host.settle();
        // Each tap opens a new dialog, so getLatestDialog is read right after each one: first the
        // comment sheet, then the send dialog that ll_comment opens from it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ll_comment).performClick();
        later();
        Dialog send = ShadowDialog.getLatestDialog();
        ((EditText) send.findViewById(R.id.edt_comment)).setText("好苗子，多少钱一棵？");
        send.findViewById(R.id.tv_send).performClick();
        // The reply must show in the sheet, not only reach the server, and the sheet's count text
        // must read one comment.
        until(() -> Host.screenText(sheet.getWindow().getDecorView()).contains("好苗子，多少钱一棵？"));
        assertTrue(Host.screenText(sheet.getWindow().getDecorView()).contains("1条评论"));
    }

    /** J46: the FAQ list opens an answer, feedback is sent, an agreement page loads its content by key. */
    @Test
    public void j46FaqFeedbackAndContentPage() {
        // Each job uses its own phone number, so every test logs in as a fresh user.
        MainActivity main = Host.login("13800004601");
        FAQListActivity faq = open(main, R.id.tv_faq, FAQListActivity.class);
        RecyclerView list = faq.findViewById(R.id.recycler_view);
        until(() -> rowWith(list, "如何开通店铺？") != null);
        rowWith(list, "如何开通店铺？").performClick();
        FAQDetailActivity answer = Host.next(FAQDetailActivity.class);
        // The answer page needs both the tv_server view shown and web content loaded before its
        // HTML can be checked.
        until(() -> answer.findViewById(R.id.tv_server).getVisibility() == View.VISIBLE
                && shadowOf(answer.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(answer.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("我要开店"));

        // Feedback with a four-star rating and text; on success the screen finishes and shows a
        // thank-you toast.
        FeedbackActivity feedback = open(main, R.id.tv_feedback, FeedbackActivity.class);
        ((RatingBar) feedback.findViewById(R.id.rb_score)).setRating(4);
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("希望能按城市筛选花城记");
        feedback.findViewById(R.id.tv_enter).performClick();
        until(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());

        // WebActivity is started directly; its page is chosen by the key passed last, and the
        // loaded HTML must contain the agreement's title.
        WebActivity.startActivity(main, "使用条款", null, null, "yonghuxieyi");
        WebActivity web = Host.next(WebActivity.class);
        until(() -> shadowOf(web.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("用户协议"));
    }

    /** J47: a collected shop and two viewed listings show in their lists and are removed, several at once. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void j47CollectionsAndFootprintsRemoved() {
        // The tall screen set in @Config keeps the rows of these short lists laid out, since
        // rowWith and count only see laid-out children. seller returns user_info, whose token and
        // user_id serve as the seller's session and shop id.
        JsonObject sellerInfo = seller("13800004701", "四季苗圃");
        String seller = sellerInfo.get("token").getAsString();
        String sellerId = sellerInfo.get("user_id").getAsString();
        // The footprint checks below look for 银杏 and 香樟, the names these two category ids show as.
        int a = listing(seller, "101"), b = listing(seller, "102");
        MainActivity main = Host.login("13800004702");
        // Opening each listing's detail page records a footprint for this user; settle lets its
        // requests run before the page is finished.
        for (int id : new int[]{a, b}) {
            GYDetailActivity.startActivity(main, id);
            GYDetailActivity gy = Host.next(GYDetailActivity.class);
            Host.settle();
            gy.finish();
        }
        // The shop is opened by the seller's user id.
        ShopActivity.startActivity(main, Integer.parseInt(sellerId));
        ShopActivity shop = Host.next(ShopActivity.class);
        Host.settle();
        shop.findViewById(R.id.iv_collect).performClick();
        // The test takes iv_collect being enabled again as its sign that the collect request has
        // ended.
        until(() -> shop.findViewById(R.id.iv_collect).isEnabled());

        MyCollectActivity collect = open(main, R.id.tv_wdsc, MyCollectActivity.class);
        RecyclerView shops = collect.findViewById(R.id.recycler_view);
        until(() -> rowWith(shops, "四季苗圃") != null);
        // The right title text enters select mode; the row is then tapped to select it and
        // tv_remove deletes the selection.
        rightText(collect).performClick();
        Host.settle();
        rowWith(shops, "四季苗圃").performClick();
        Host.settle();
        Host.settle();
        collect.findViewById(R.id.tv_remove).performClick();
        until(() -> rowWith(shops, "四季苗圃") == null);

        ViewHistoryActivity history = open(main, R.id.tv_wdzj, ViewHistoryActivity.class);
        // findViewById returns the first recycler_view under the pager, which the test treats as
        // the supply list.
        RecyclerView supply = history.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
        // The wait needs the adapter set and exactly one row of each name, two in all, before
        // selection starts.
        until(() -> supply.getAdapter() != null && count(supply, "银杏") + count(supply, "香樟") == 2);
        rightText(history).performClick();
        Host.settle();
        rowWith(supply, "银杏").performClick();
        Host.settle();
        rowWith(supply, "香樟").performClick();
        Host.settle();
        ((View) supply.getParent()).findViewById(R.id.tv_remove).performClick();
        until(() -> count(supply, "银杏") + count(supply, "香樟") == 0);
        // The server must agree: the supply footprint list, type 0, comes back empty.
        JsonObject left = Host.api("my/footprintList", "token", App.getToken(), "type", "0");
        assertEquals(0, left.getAsJsonObject("data").getAsJsonArray("supply").size());
    }

    /** J48: sharing a listing to WeChat friends sends its title and reports complete. */
    @Test
    public void j48ShareListing() {
        // Only the seller's token is needed here; the listing is the one J47 shows as 银杏.
        String seller = seller("13800004801", "花语苗木").get("token").getAsString();
        int id = listing(seller, "102");
        MainActivity main = Host.login("13800004802");
        GYDetailActivity.startActivity(main, id);
        GYDetailActivity gy = Host.next(GYDetailActivity.class);
        Host.settle();
        // The log is cleared so that the first ShareSDK entry read below comes from this tap.
        ShadowLog.clear();
        gy.findViewById(R.id.iv_title_right_w).performClick();
        // The wait needs the share dialog showing with its tv_wechat_moment option before tv_share
        // is tapped.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat_moment) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_share).performClick();
        Host.settle();
        // After sharing, the dialog closes and the logged share must carry the listing's title.
        assertFalse(share.isShowing());
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").get(0).msg.contains("银杏"));
    }

    /** An empty comment cannot be sent: the send button stays disabled and the server refuses it. */
    @Test
    public void emptyCommentRefused() {
        // App.getToken is read only after login, and stays null only if login returned null.
        String token = Host.login("13800004901") != null ? App.getToken() : null;
        Host.api("Video/add", "token", token, "topic_id", "1", "content", "苗圃一角", "imgs_url", "http://service.example/static/x.png", "video_type", "2");
        JsonObject mine = Host.api("Video/mylist", "token", token);
        String videoId = mine.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("video_id").getAsString();
        // Host.call is used here rather than Host.api, so the refusal comes back as code 0 with
        // its message.
        JsonObject r = Host.call("Video/addReply", null, "token", token, "video_id", videoId, "content", "");
        assertEquals(0, r.get("code").getAsInt());
        assertEquals("请输入评论内容", r.get("msg").getAsString());

        // The dialog is built on a throw-away FeedbackActivity, and its send callback throws, so
        // any send from the empty dialog fails the test.
        com.veltabex.flowercity.dialog.SendCommentDialog dialog = new com.veltabex.flowercity.dialog.SendCommentDialog(
                Robolectric.buildActivity(FeedbackActivity.class).setup().get(), (extra, comment) -> {
                    throw new AssertionError("sent");
                });
        assertFalse(dialog.findViewById(R.id.tv_send).isEnabled());
    }

    /** Publishing without a topic is refused and nothing is stored. */
    @Test
    public void publishWithoutTopicRefused() throws IOException {
        MainActivity main = Host.login("13800004902");
        PublishVideoActivity.startActivity(main);
        PublishVideoActivity publish = Host.next(PublishVideoActivity.class);
        ((com.veltabex.flowercity.view.AddMediaView) publish.findViewById(R.id.add_media_view)).addImg(Host.photo("c"));
        ((EditText) publish.findViewById(R.id.edt_content)).setText("没有话题的帖子");
        publish.findViewById(R.id.tv_publish).performClick();
        Host.settle();
        assertEquals("请选择话题", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        // Besides the toast, the server's list of this user's posts must stay empty.
        assertEquals(0, Host.api("Video/mylist", "token", App.getToken()).getAsJsonObject("data").getAsJsonArray("list").size());
    }

    /** Feedback without text is refused on the screen. */
    @Test
    public void emptyFeedbackRefused() {
        MainActivity main = Host.login("13800004903");
        FeedbackActivity feedback = open(main, R.id.tv_feedback, FeedbackActivity.class);
        // Nothing is typed, so the tap meets the screen's empty-text check.
        feedback.findViewById(R.id.tv_enter).performClick();
        Host.settle();
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens an entry of the profile tab. */
    private static <T extends Activity> T open(MainActivity main, int entry, Class<T> type) {
        // rl_4 is the profile tab; settle lets the tab show before the entry is tapped.
        main.findViewById(R.id.rl_4).performClick();
        Host.settle();
        main.findViewById(entry).performClick();
        return Host.next(type);
    }

    /** Another user who runs a shop with one supply listing (set up through the server). */
    private static JsonObject seller(String phone, String shopName) {
        // The seller logs in over the API with the SMS code the stub server recorded, then opens a
        // shop with three images, so no screen of the app is used.
        Host.api("Sms/send", "mobile", phone, "event", "mobilelogin");
        JsonObject user = Host.api("User/mobilelogin", "mobile", phone, "captcha", StubServer.lastCode(phone))
                .getAsJsonObject("data").getAsJsonObject("user_info");
        String token = user.get("token").getAsString();
        Host.openShop(token, "shop_name", shopName, "address", "浙江省杭州市萧山区", "lng", "120.26", "lat", "30.18",
                "other_images", "a.png,b.png,c.png");
        return user;
    }

    /**
     * Creates a supply listing with fixed price, amount, unit, place and one spec, and returns the
     * server's info_id for it.
     */
    private static int listing(String token, String cateId) {
        return Host.api("seedling/add", "token", token, "type", "0", "cate_type", "0", "cate_id", cateId, "address", "杭州市萧山区",
                "lng", "120.2649", "lat", "30.1791", "price", "300", "number", "100", "unit_id", "1",
                "spec_info", "[{\"spec_id\":1,\"spec_value\":\"12\"}]").getAsJsonObject("data").get("info_id").getAsInt();
    }

    /** Waits for the app, letting its clock run so that lists lay out and short delays pass. */
    private static void until(java.util.function.BooleanSupplier condition) {
        // Each poll moves the main looper 20 ms on before checking, so posted delays fall due
        // while waiting; a 300 ms delay, for example, runs by the fifteenth poll.
        Host.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Lets the app's short delays (page selection, keyboard) pass. */
    private static void later() {
        // 500 ms covers the delays the app posts for page selection and the keyboard; settle then
        // runs what they start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Host.settle();
    }

    private static TextView rightText(Activity a) {
        return a.findViewById(R.id.tv_title_right);
    }

    /** The list row showing this text, or null. */
    private static View rowWith(RecyclerView list, String text) {
        // Only attached children are scanned, so rows not laid out are never found, and the first
        // row whose text matches wins.
        for (int i = 0; i < list.getChildCount(); i++)
            if (Host.screenText(list.getChildAt(i)).contains(text))
                return list.getChildAt(i);
        return null;
    }

    /**
     * Counts the laid-out rows whose text contains the given string, with the same limit as
     * rowWith.
     */
    private static int count(RecyclerView list, String text) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++)
            if (Host.screenText(list.getChildAt(i)).contains(text))
                n++;
        return n;
    }

    private static View findById(View root, int id) {
        return root.findViewById(id);
    }
}
