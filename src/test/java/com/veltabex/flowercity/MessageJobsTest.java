/*
 * Robolectric tests for the messages tab, chat and push opening that go through the app's real
 * entry path. start launches StartActivity from the launcher intent, accepts the privacy dialog if
 * it shows and waits out its delay; login then signs in on the phone-login screen with the SMS
 * code the stub server recorded. post sends form requests straight to the server, acting as
 * another user or the platform, and each test first creates server-side events this way, then
 * checks the badges, lists and screens the app shows. click and first find views by text or by
 * type within a window.
 */
package com.veltabex.flowercity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltabex.flowercity.activity.ChatHistoryActivity;
import com.veltabex.flowercity.activity.ConversationActivity;
import com.veltabex.flowercity.activity.GYDetailActivity;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.MsgDetailActivity;
import com.veltabex.flowercity.activity.PhoneLoginActivity;
import com.veltabex.flowercity.activity.ShopActivity;
import com.veltabex.flowercity.activity.StartActivity;
import com.veltabex.flowercity.activity.SystemMessageActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42 messages tab, J43 chat, J44 push. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * Only the server is started here; each test starts the app and logs in itself.
     */
    @Before
    public void setUp() {
        Host.serve();
    }

    @After
    public void close() {
        Host.closeScreens();
    }

    /** J42: a system message shows with its count, opens, and is then read. */
    @Test
    public void systemMessageShowsCountOpensAndIsRead() {
        MainActivity main = startAndLogin("13800004201");
        // The platform reviews the user's real-name application and writes a system message.
        post("My/applyAuth", "token", App.getToken(), "type", "0", "name", "张三",
                "id_number", "11010119900101123X", "attr_images", "a.jpg,b.jpg,c.jpg");

        // rl_3 is the messages tab; the wait needs the system count shown and equal to one.
        main.findViewById(R.id.rl_3).performClick();
        TextView num = main.findViewById(R.id.tv_system_num);
        Host.idleUntil(() -> num.getVisibility() == View.VISIBLE && "1".equals(num.getText().toString()));
        assertTrue(main.findViewById(R.id.view_message_red).getVisibility() == View.VISIBLE);

        // click climbs from the matched text to the nearest clickable view, so the list row itself
        // receives the tap.
        main.findViewById(R.id.ll_system_message).performClick();
        SystemMessageActivity list = Host.next(SystemMessageActivity.class);
        Host.idleUntil(() -> Host.screen(list).contains("您的实名认证已通过"));
        click(list, "实名认证");
        MsgDetailActivity detail = Host.next(MsgDetailActivity.class);
        WebView web = detail.findViewById(R.id.web_view);
        // The detail page loads the message into its web view as data, which is checked for the
        // approval text.
        Host.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("您的实名认证已通过"));

        // Back on the tab the count is gone.
        main.findViewById(R.id.rl_1).performClick();
        Host.settle();
        main.findViewById(R.id.rl_3).performClick();
        Host.idleUntil(() -> num.getVisibility() == View.GONE);
    }

    /** A comment notice opens the commented post. */
    @Test
    public void commentNoticeOpensPost() {
        MainActivity main = startAndLogin("13800004202");
        // A post is made as this user and its id read from the first entry of the user's list; a
        // second user then replies to it over the API.
        post("Video/add", "token", App.getToken(), "topic_id", "1", "content", "苗圃一角", "imgs_url", "http://service.example/static/x.png", "video_type", "2");
        String videoId = post("Video/mylist", "token", App.getToken()).getAsJsonArray("list").get(0).getAsJsonObject().get("video_id").getAsString();
        post("Video/addReply", "token", loginOver("13800004203").get("token").getAsString(), "video_id", videoId, "content", "好苗子");
        main.findViewById(R.id.rl_3).performClick();
        Host.settle();
        // ll_zan_message opens the notice list, and tapping the comment notice must start
        // VideoDetailActivity with the commented post's id as its video_id extra.
        main.findViewById(R.id.ll_zan_message).performClick();
        SystemMessageActivity list = Host.next(SystemMessageActivity.class);
        Host.idleUntil(() -> Host.screen(list).contains("评论了您的作品"));
        click(list, "评论了您的作品");
        assertEquals(Integer.parseInt(videoId), Host.next(com.veltabex.flowercity.activity.VideoDetailActivity.class).getIntent().getIntExtra("video_id", 0));
    }

    /**
     * J43: the contact button of a listing opens a chat that carries the listing's card; a typed
     * text and a voice note follow; both show in the conversation list, the contact history and,
     * for the seller, as an unread badge that clears once the chat is read.
     */
    @Test
    public void chatFromListingSendsCardAndTextWithBadgeAndHistory() {
        // The app is started without logging in, so both the buyer and the seller can log in on
        // the same device in turn.
        start();
        String sellerPhone = "13800004302";
        JsonObject seller = loginOver(sellerPhone);
        // The seller's listing is created over the API; post returns data, from which info_id is
        // read.
        String infoId = post("seedling/add", "token", seller.get("token").getAsString(), "type", "0", "cate_type", "0",
                "cate_id", "102", "address", "江苏省南京市", "price", "120", "number", "30", "unit_id", "1")
                .get("info_id").getAsString();

        MainActivity main = login("13800004301");
        GYDetailActivity.startActivity(main, Integer.parseInt(infoId));
        GYDetailActivity listing = Host.next(GYDetailActivity.class);
        Host.idleUntil(() -> Host.screen(listing).contains("银杏"));
        // tv_chat starts the chat through a URI, which nextChat checks and builds.
        listing.findViewById(R.id.tv_chat).performClick();

        ConversationActivity chat = nextChat();
        // The first EditText in the chat window is taken as the message input.
        EditText input = first(chat.getWindow().getDecorView(), EditText.class);
        input.setText("请问银杏还有货吗");
        click(chat, "发送");
        click(chat, "语音");
        click(chat, "发送语音");
        // The wait needs three things on screen: the typed text, the listing card with 银杏 followed
        // by a line break, and the voice note marker.
        Host.idleUntil(() -> Host.screen(chat).contains("请问银杏还有货吗") && Host.screen(chat).contains("银杏\n") && Host.screen(chat).contains("[语音]"));

        main.findViewById(R.id.rl_3).performClick();
        // The conversation list shows the last message, the voice note.
        Host.idleUntil(() -> Host.screen(main).contains("[语音]"));
        main.findViewById(R.id.rl_4).performClick();
        Host.settle();
        main.findViewById(R.id.ll_zjlx).performClick();
        ChatHistoryActivity history = Host.next(ChatHistoryActivity.class);
        // The contact history header counts the one seller contacted.
        Host.idleUntil(() -> Host.screen(history).contains("我联系的（1）"));

        // The seller signs in on this phone: three unread messages light the badge until read.
        MainActivity sellerMain = login(sellerPhone);
        // The badge view is kept from the seller's main screen and checked again after the chat is
        // read.
        View red = sellerMain.findViewById(R.id.view_message_red);
        Host.idleUntil(() -> red.getVisibility() == View.VISIBLE);
        sellerMain.findViewById(R.id.rl_3).performClick();
        // "(3)" is the unread count beside the conversation: the card, the text and the voice
        // note.
        Host.idleUntil(() -> Host.screen(sellerMain).contains("(3)"));
        click(sellerMain, "[语音]");
        ConversationActivity sellerChat = nextChat();
        Host.idleUntil(() -> Host.screen(sellerChat).contains("请问银杏还有货吗") && red.getVisibility() != View.VISIBLE);
    }

    /** J44: the alias is set at log-in; a tapped push starts the app, which opens the push's screen. */
    @Test
    public void tappedPushOpensItsScreen() {
        startAndLogin("13800004401");
        // The alias flag must be stored in preferences once login has finished.
        assertEquals(true, SharedPreferencesUtils.get(App.getmContext(), SharedPreferencesUtils.SpEnum.hasSetAlias, false));
        String shopId = App.getUid();

        // The push names jump_type 5 with the user's own id as relation_id; the app goes through
        // StartActivity, waits out its delay, then MainActivity and ShopActivity, whose shop_id
        // extra must equal that id.
        push("{\"jump_type\":5,\"relation_id\":" + shopId + "}");
        Host.next(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Host.next(MainActivity.class);
        ShopActivity shop = Host.next(ShopActivity.class);
        assertEquals(Integer.parseInt(shopId), shop.getIntent().getIntExtra("shop_id", 0));
    }

    /** A push without a target screen opens the message list. */
    @Test
    public void pushWithoutTargetOpensMessageList() {
        startAndLogin("13800004402");
        // Empty extras carry no jump_type, and the app must still end on the message list.
        push("{}");
        Host.next(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Host.next(MainActivity.class);
        Host.next(SystemMessageActivity.class);
    }

    /** Another user's message is not shown. */
    @Test
    public void otherUsersMessageIsRefused() {
        // Another user's own action creates a message, whose user_msg_id is then opened by a
        // second user; the page must toast and load nothing.
        String token = loginOver("13800004403").get("token").getAsString();
        post("My/applyAuth", "token", token, "type", "1", "name", "花城苗圃", "id_number", "bad", "attr_images", "a.jpg");
        String foreign = post("msg/getlist", "token", token, "type", "0").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("user_msg_id").getAsString();

        MainActivity main = startAndLogin("13800004404");
        MsgDetailActivity.startActivity(main, foreign);
        MsgDetailActivity detail = Host.next(MsgDetailActivity.class);
        Host.idleUntil(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the app from its launcher, agrees to the privacy dialog and runs into the main screen. */
    private static MainActivity start() {
        // The launcher intent gives StartActivity the same intent a home-screen tap would.
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Robolectric.buildActivity(StartActivity.class, launch).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The privacy dialog is accepted only if it is showing, so starting when it does not
        // appear still works.
        if (privacy != null && privacy.isShowing())
            privacy.findViewById(R.id.tv_dialog_positive).performClick();
        // Eight seconds of looper time let the start screen's delay run out before MainActivity is
        // expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        return Host.next(MainActivity.class);
    }

    private static MainActivity startAndLogin(String phone) {
        start();
        return login(phone);
    }

    /** Logs in on the phone-login screen with the code the SMS brought. */
    private static MainActivity login(String phone) {
        // A fresh login screen is built on every call, so the buyer and the seller each sign in
        // through it.
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_phone)).setText(phone);
        screen.findViewById(R.id.ll_agreement).performClick();
        Host.settle();
        // The code already recorded is kept, so the wait ends only when a new code arrives, not on
        // one left from an earlier login of the same phone.
        String before = StubServer.lastCode(phone);
        screen.findViewById(R.id.tv_code).performClick();
        Host.idleUntil(() -> StubServer.lastCode(phone) != null && !StubServer.lastCode(phone).equals(before));
        ((EditText) screen.findViewById(R.id.edt_psw)).setText(StubServer.lastCode(phone));
        screen.findViewById(R.id.btn_login).performClick();
        Host.idleUntil(() -> screen.isFinishing());
        return Host.next(MainActivity.class);
    }

    /** Another phone logs in to the server; returns its user_info. */
    private static JsonObject loginOver(String phone) {
        // The login is made over the API alone, so the app's own session is left as it is; the
        // result is data.user_info.
        post("Sms/send", "mobile", phone, "event", "mobilelogin");
        return post("User/mobilelogin", "mobile", phone, "captcha", StubServer.lastCode(phone)).getAsJsonObject("user_info");
    }

    /** The push service delivers a tapped notification to the app's receiver. */
    private static void push(String extras) {
        // The broadcast is limited to the app's package and carries the extras JSON under the push
        // library's extra key.
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("cn.jpush.android.EXTRA", extras);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        Host.settle();
    }

    /** The conversation screen the app opened by its rong:// URI. */
    private static ConversationActivity nextChat() {
        // The started intent must use the rong scheme and resolve through the package manager to
        // ConversationActivity before that activity is built with it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("rong", intent.getData().getScheme());
        assertEquals(ConversationActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    }

    /** A request straight to the server, as another device or the platform makes it. */
    private static JsonObject post(String route, String... kv) {
        // Arguments come in key, value pairs; an odd count throws on the missing value. For
        // example, ("a", "1", "b", "x y") becomes "a=1&b=x+y".
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2)
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL("http://service.example/api/" + route).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The \A delimiter makes the scanner read the whole response as one token.
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                JsonObject answer = new JsonParser().parse(s.next()).getAsJsonObject();
                // Any code other than 1 fails the test with the full answer as its message; an
                // HTTP error status makes getInputStream throw, which also fails the test through
                // the catch.
                assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
                // data is returned when it is an object; otherwise, such as when it is an array or
                // null, an empty object is returned.
                return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the nearest clickable view around the first text that contains the label. */
    private static void click(Activity activity, String label) {
        // If the label is missing, the failure message lists the screen's text.
        TextView view = Host.findText(activity.getWindow().getDecorView(), label);
        if (view == null)
            throw new AssertionError("no \"" + label + "\" on " + activity.getClass().getSimpleName() + ":\n" + Host.screen(activity));
        View target = view;
        // Climbing stops at the first clickable ancestor or at the root, which is then tapped even
        // if it is not clickable.
        while (!target.isClickable() && target.getParent() instanceof View)
            target = (View) target.getParent();
        target.performClick();
        Host.settle();
    }

    /**
     * Searches depth first, the given view before its children, and returns null when nothing
     * matches.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
