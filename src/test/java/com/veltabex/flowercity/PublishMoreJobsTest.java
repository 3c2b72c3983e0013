package com.veltabex.flowercity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norrotia.imagepicker.SImagePicker;
import com.veltabex.flowercity.activity.HMJSSearchActivity;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.MySeedlingActivity;
import com.veltabex.flowercity.activity.MySeedlingPushActivity;
import com.veltabex.flowercity.activity.PhoneLoginActivity;
import com.veltabex.flowercity.activity.PublishHMActivity;
import com.veltabex.flowercity.activity.PublishNewHMActivity;
import com.veltabex.flowercity.activity.PublishNewHmSuccessActivity;
import com.veltabex.flowercity.activity.SearchClassActivity;
import com.veltabex.flowercity.activity.SelectClassActivity;
import com.veltabex.flowercity.activity.SelectClassGGActivity;
import com.veltabex.flowercity.activity.SelectClassGYOLActivity;
import com.veltabex.flowercity.activity.SelectFindAddressActivity;
import com.veltabex.flowercity.activity.SelectFindAddressActivity2;
import com.veltabex.flowercity.activity.SelectPublishActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.ZmhmxgDialog;
import com.veltabex.flowercity.view.AddMediaView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import io.rong.imkit.plugin.location.AMapLocationActivity;
import stubserver.BackOffice;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More of J16/J19: type choice, spec and new-variety pickers, the older publish form, recruiting on success, members' one-key push. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishMoreJobsTest {

    @Before
    public void setUp() {
        Host.serve();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** J16: a shop opens the type choice from its listings, picks seedlings and a variety, drops the optional 高度 spec and adds it back. */
    @Test
    public void typeChoiceAndExtraSpec() {
        MainActivity main = login("13800000261", true);
        MySeedlingActivity mine = mySupply(main);
        tap(mine, "发布供应");
        SelectPublishActivity choose = Host.next(SelectPublishActivity.class);
        assertTrue(((TextView) choose.findViewById(R.id.tv_hint)).getText().toString().contains("正确选择商品的类别"));
        choose.findViewById(R.id.tv_hhmm).performClick();
        assertTrue(choose.isFinishing());
        PublishNewHMActivity publish = Host.next(PublishNewHMActivity.class);
        SelectClassActivity select = Host.next(SelectClassActivity.class);
        tap(select, "栾树");
        returnResult(select, publish);
        View form = publish.getWindow().getDecorView();
        Host.idleUntil(() -> find(form, "胸径") != null);
        // The optional 高度 row is removed, then added back through the spec picker.
        ((View) find(form, "高度").getParent()).findViewById(R.id.iv_delete).performClick();
        assertEquals(null, find(form, "高度"));
        form.findViewById(R.id.ll_add_child).performClick();
        SelectClassGGActivity specs = Host.next(SelectClassGGActivity.class);
        tapRow(specs, "高度");
        specs.findViewById(R.id.tv_enter).performClick();
        returnResult(specs, publish);
        assertTrue(find(form, "高度") != null);
    }

    /** J16: a variety the catalogue lacks is added under a group from the category search and fills the form. */
    @Test
    public void newVarietyFromSearch() {
        MainActivity main = login("13800000262", true);
        main.findViewById(R.id.rl_2).performClick();
        Host.settle();
        main.findViewById(R.id.tv_hhmm).performClick();
        PublishNewHMActivity publish = Host.next(PublishNewHMActivity.class);
        SelectClassActivity select = Host.next(SelectClassActivity.class);
        select.findViewById(R.id.tv_search).performClick();
        SearchClassActivity search = Host.next(SearchClassActivity.class);
        ((EditText) search.findViewById(R.id.edt_content)).setText("金枝国槐");
        Host.idleUntil(() -> search.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        tap(search, "添加“金枝国槐”为新品类");
        SelectClassGYOLActivity group = Host.next(SelectClassGYOLActivity.class);
        group.findViewById(R.id.tv_base_right).performClick();
        Host.settle();
        assertEquals("请选择供应品类", ShadowToast.getTextOfLatestToast());
        RecyclerView list = group.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        Host.settle();
        group.findViewById(R.id.tv_base_right).performClick();
        Host.idleUntil(group::isFinishing);
        returnResult(group, search);
        returnResult(search, select);
        returnResult(select, publish);
        Host.idleUntil(() -> find(publish.getWindow().getDecorView(), "金枝国槐") != null);
        Host.idleUntil(() -> find(publish.getWindow().getDecorView(), "胸径") != null);
    }

    /** J16: the older form (PublishHMActivity, opened directly: no screen of the app starts it) publishes with a place from the POI list. */
    @Test
    public void olderFormPublishes() throws Exception {
        login("13800000263", true);
        PublishHMActivity form = Robolectric.buildActivity(PublishHMActivity.class).setup().get();
        form.findViewById(R.id.tv_enter).performClick();
        Host.settle();
        assertEquals("请选择品种", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_hmpz).performClick();
        SelectClassActivity select = Host.next(SelectClassActivity.class);
        tap(select, "红叶石楠");
        returnResult(select, form);
        Host.idleUntil(() -> find(form.getWindow().getDecorView(), "高度") != null);
        spec(form.getWindow().getDecorView(), "高度", "60");
        spec(form.getWindow().getDecorView(), "冠幅", "40");
        ((EditText) form.findViewById(R.id.edt_price)).setText("8");
        ((EditText) form.findViewById(R.id.edt_num)).setText("2000");
        ((EditText) form.findViewById(R.id.edt_note)).setText("老表单");
        // The address list screen (nothing in the app opens it either) hands back a searched place.
        SelectFindAddressActivity2.startActivity(form, 202);
        SelectFindAddressActivity2 places = Host.next(SelectFindAddressActivity2.class);
        ((EditText) places.findViewById(R.id.edt_address)).setText("花木城");
        places.findViewById(R.id.tv_search).performClick();
        tapRow(places, "萧山花木城");
        returnResult(places, form);
        assertEquals("萧山花木城", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        RecyclerView media = form.findViewById(R.id.add_media_view).findViewById(R.id.recycler_view);
        Host.idleUntil(() -> media.getChildCount() > 0);
        pickPhoto(form, media.getChildAt(0), photo("old"));
        Host.idleUntil(() -> !((AddMediaView) form.findViewById(R.id.add_media_view)).isEmpty());
        form.findViewById(R.id.tv_enter).performClick();
        Host.idleUntil(form::isFinishing);

        MySeedlingActivity mine = Robolectric.buildActivity(MySeedlingActivity.class).setup().get();
        tap(mine, "红叶石楠");
        String row = Host.screenText(mine.getWindow().getDecorView());
        assertTrue(row, row.contains("高度:60公分") && row.contains("8"));
    }

    /** J16: a grower (no shop) publishes; where no helper serves the place, the success screen offers recruiting one. */
    @Test
    public void growerSuccessOffersRecruiting() throws Exception {
        MainActivity main = login("13800000264", false);
        PublishNewHmSuccessActivity done = publishSupply(main, "栾树", "95");
        done.findViewById(R.id.tv_cancel).performClick();
        Host.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ZmhmxgDialog);
        assertTrue(!done.isFinishing());
    }

    /** J19: a member picks a listing on the one-key refresh screen; the refresh is free for members. */
    @Test
    public void memberOneKeyRefresh() throws Exception {
        String phone = "13800000265";
        MainActivity main = login(phone, true);
        member(phone);
        publishSupply(main, "栾树", "130").findViewById(R.id.tv_cancel).performClick();
        MainActivity home = Host.next(MainActivity.class);
        MySeedlingActivity mine = mySupply(home);
        Host.idleUntil(() -> find(mine.getWindow().getDecorView(), "栾树") != null);
        mine.findViewById(R.id.tv_refresh).performClick();
        MySeedlingPushActivity push = Host.next(MySeedlingPushActivity.class);
        Host.idleUntil(() -> ((TextView) push.findViewById(R.id.tv_hint)).getText().toString().contains("铜牌会员"));
        push.findViewById(R.id.tv_base_right).performClick();
        Host.settle();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        tapRow(push, "栾树");
        push.findViewById(R.id.tv_base_right).performClick();
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定刷新选中的商品吗") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        Host.idleUntil(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J16: a shop's published listing shows with its variety, spec and price on the home goods tab and in the search results. */
    @Test
    public void publishedShowsOnHomeAndSearch() throws Exception {
        PublishNewHmSuccessActivity done = publishSupply(login("13800000266", true), "栾树", "137");
        done.findViewById(R.id.tv_cancel).performClick();
        MainActivity home = Host.next(MainActivity.class);
        String row = row(home.findViewById(R.id.view_pager).findViewById(R.id.recycler_view), "137.00");
        assertTrue(row, row.contains("栾树") && row.contains("胸径:8"));

        home.findViewById(R.id.tv_search).performClick();
        HMJSSearchActivity search = Host.next(HMJSSearchActivity.class);
        ((EditText) search.findViewById(R.id.edt_content)).setText("栾树");
        RecyclerView hints = search.findViewById(R.id.rv_hint);
        Host.idleUntil(() -> hints.getVisibility() == View.VISIBLE && hints.getChildCount() > 0);
        for (int i = 0; i < hints.getChildCount(); i++)
            if (Host.screenText(hints.getChildAt(i)).trim().endsWith("· 栾树"))
                hints.getChildAt(i).performClick();
        Host.idleUntil(() -> search.getSupportFragmentManager().getFragments().size() == 4);
        row = row(search.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view), "137.00");
        assertTrue(row, row.contains("栾树") && row.contains("胸径:8"));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in by SMS code; with shop, the user's shop application (as OpenShopApplyActivity sends it) passes first. */
    private MainActivity login(String phone, boolean shop) {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        login.findViewById(R.id.tv_code).performClick();
        Host.idleUntil(() -> StubServer.lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.edt_psw)).setText(StubServer.lastCode(phone));
        login.findViewById(R.id.ll_agreement).performClick();
        Host.settle();
        login.findViewById(R.id.btn_login).performClick();
        Host.idleUntil(login::isFinishing);
        if (shop) {
            boolean[] done = {false};
            new HttpRequest<DefaultResponse>().with(login).setApiCode("User/applyShop").addParam("token", App.getToken())
                    .addParam("shop_name", "苗圃" + phone).addParam("address", "萧山花木城").addParam("lng", "120.3385").addParam("lat", "30.2103")
                    .addParam("other_images", "http://service.example/static/a.png,http://service.example/static/b.png,http://service.example/static/c.png")
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        public void onSuccess(DefaultResponse r) { done[0] = true; }
                        public void onFail(String m, DefaultResponse r) { throw new AssertionError(m); }
                    }).start(new DefaultResponse());
            Host.idleUntil(() -> done[0]);
        }
        MainActivity main = Host.next(MainActivity.class);
        Host.settle();
        return main;
    }

    /** The user bought the bronze membership (J35) from the wallet. */
    private static void member(String phone) {
        String token = App.getToken();
        BackOffice.adjustMoney(phone, 365);
        call("User/setPayPwd", "token", token, "pay_pwd", "246810");
        String no = call("My/applyVip", "token", token, "recharge_id", "1").getAsJsonObject("data").get("order_no").getAsString();
        call("Pay/order", "token", token, "order_no", no, "pay_type", "5", "pay_pwd", "246810");
    }

    /** Posts a form to the server stand-in through the JVM proxy, as the platform's other clients do. */
    private static JsonObject call(String route, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2)
                body.append(body.length() > 0 ? "&" : "").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL("http://service.example/api/" + route).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; )
                    bytes.write(buf, 0, n);
            }
            JsonObject r = new Gson().fromJson(bytes.toString("UTF-8"), JsonObject.class);
            assertEquals(route + ": " + r, 1, r.get("code").getAsInt());
            return r;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static MySeedlingActivity mySupply(MainActivity main) {
        main.findViewById(R.id.rl_4).performClick();
        Host.settle();
        main.findViewById(R.id.tv_wdgy).performClick();
        return Host.next(MySeedlingActivity.class);
    }

    /** A listing (variety, one spec, number, price, note, two photos, a located place) through the publish screen. */
    private static PublishNewHmSuccessActivity publishSupply(MainActivity main, String variety, String price) throws Exception {
        main.findViewById(R.id.rl_2).performClick();
        Host.settle();
        main.findViewById(R.id.tv_hhmm).performClick();
        PublishNewHMActivity publish = Host.next(PublishNewHMActivity.class);
        SelectClassActivity select = Host.next(SelectClassActivity.class);
        tap(select, variety);
        returnResult(select, publish);
        Host.idleUntil(() -> find(publish.getWindow().getDecorView(), "胸径") != null);
        View form = publish.getWindow().getDecorView();
        spec(form, "胸径", "8");
        ((EditText) form.findViewById(R.id.edt_num)).setText("500");
        ((EditText) form.findViewById(R.id.edt_price)).setText(price);
        ((EditText) form.findViewById(R.id.edt_note)).setText("树形饱满");
        ViewGroup blocks = (ViewGroup) ((ViewGroup) form.findViewById(R.id.ll_first_spec_img)).getChildAt(0);
        pickPhoto(publish, blocks.getChildAt(0).findViewById(R.id.iv_add_img), photo("good"));
        pickPhoto(publish, blocks.getChildAt(3).findViewById(R.id.iv_add_img), photo("other"));
        Host.idleUntil(() -> blocks.getChildAt(3).findViewById(R.id.rl_img_1).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.tv_address).performClick();
        SelectFindAddressActivity address = Host.next(SelectFindAddressActivity.class);
        AMapLocationActivity map = Host.next(AMapLocationActivity.class);
        tap(map, "确定");
        returnResult(map, address);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(address);
        returnResult(address, publish);
        form.findViewById(R.id.tv_enter).performClick();
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PublishNewHmSuccessActivity done = Host.next(PublishNewHmSuccessActivity.class);
        Host.settle();
        return done;
    }

    /** The text of the list row showing this text, once the list shows it. */
    private static String row(View list, String text) {
        Host.idleUntil(() -> find(list, text) != null);
        View row = find(list, text);
        while (row.getParent() != list)
            row = (View) row.getParent();
        return Host.screenText(row);
    }

    private static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Host.settle();
    }

    /** The visible TextView showing this text (first one, in view order), or null. */
    private static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE)
            return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text))
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static void tap(Activity activity, String text) {
        Host.idleUntil(() -> find(activity.getWindow().getDecorView(), text) != null);
        find(activity.getWindow().getDecorView(), text).performClick();
        Host.settle();
    }

    /** Taps the list row showing this text. */
    private static void tapRow(Activity activity, String text) {
        Host.idleUntil(() -> find(activity.getWindow().getDecorView(), text) != null);
        ((View) find(activity.getWindow().getDecorView(), text).getParent()).performClick();
        Host.settle();
    }

    private static void spec(View root, String title, String value) {
        View row = (View) find(root, title).getParent();
        ((EditText) row.findViewById(R.id.edt_type_content)).setText(value);
    }

    private static String photo(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** Taps an add-picture button; the picker returns the photo as PhotoPickerActivity does. */
    private static void pickPhoto(Activity screen, View addButton, String path) {
        addButton.performClick();
        Host.settle();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(SImagePicker.EXTRA_RESULT_SELECTION, paths));
        Host.settle();
    }
}
