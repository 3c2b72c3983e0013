package com.veltabex.flowercity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrotia.imagepicker.SImagePicker;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.MySeedlingActivity;
import com.veltabex.flowercity.activity.PayActivity;
import com.veltabex.flowercity.activity.PhoneLoginActivity;
import com.veltabex.flowercity.activity.PublishNewHMActivity;
import com.veltabex.flowercity.activity.PublishNewHmSuccessActivity;
import com.veltabex.flowercity.activity.SelectClassActivity;
import com.veltabex.flowercity.activity.SelectFindAddressActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.view.PasswordView;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import io.rong.imkit.plugin.location.AMapLocationActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Stream;

import stubserver.BackOffice;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the host does for the tests and the start runner: starts the server stand-in (the JVM's
 * proxy then points the app at it), runs the main looper until replies land, and follows the
 * activities the app starts.
 */
public final class Host {
    private Host() {
    }

    public static void serve() {
        StubServer.start();
    }

    /** The user allows what the app asks for: camera, photos and location. */
    public static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Ends a test as leaving the app does: each screen still open is destroyed, so the threads
     * they started (the SMS code countdowns) stop instead of posting to the next test's setup.
     */
    public static void closeScreens() {
        Map<?, ?> open = ReflectionHelpers.getField(RuntimeEnvironment.getActivityThread(), "mActivities");
        for (Object record : new ArrayList<>(open.values())) {
            Activity activity = ReflectionHelpers.getField(record, "activity");
            if (activity != null && !activity.isDestroyed())
                ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(activity);
        }
    }

    /** Runs the main looper until the condition holds; replies arrive from OkHttp's threads. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting on the app");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets replies that are on their way land. */
    public static void settle() {
        long end = System.currentTimeMillis() + 800;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** The next activity the app starts (once replies that start it have landed), created and resumed as the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Draws the view as a person sees it to target/screens/NAME.png (the test runs with @GraphicsMode(NATIVE)). */
    public static File draw(View view, String name) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return png;
    }

    public static File draw(Activity activity, String name) {
        settle();
        return draw(activity.getWindow().getDecorView(), name);
    }

    /** The texts a person sees on the screen, top to bottom. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String screen(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    public static void click(View view) {
        view.performClick();
        settle();
    }

    /** The first visible TextView showing exactly this text, or null. */
    public static TextView find(View view, String text) {
        return first(view, text::equals);
    }

    /** The first visible TextView whose text contains this text, or null. */
    public static TextView findText(View view, String text) {
        return first(view, shown -> shown.contains(text));
    }

    private static TextView first(View view, Predicate<String> matches) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof TextView && matches.test(((TextView) view).getText().toString()))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = first(((ViewGroup) view).getChildAt(i), matches);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The view that takes a tap on this text: the text or its nearest parent with a click listener; null if none shows. */
    public static View clickable(View root, String text) {
        View view = find(root, text);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v.hasOnClickListeners())
                return v;
        return view;
    }

    /** Logs in with phone and SMS code as a user would; returns the main screen it opens. */
    public static MainActivity login(String phone) {
        idleUntil(loginScreen(phone)::isFinishing);
        MainActivity main = next(MainActivity.class);
        settle();
        return main;
    }

    /** As login(phone), leaving the main screen it opens unbuilt; returns the token the app keeps. */
    public static String signIn(String phone) {
        idleUntil(loginScreen(phone)::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return App.getToken();
    }

    /** The phone login screen, filled in with the SMS code and sent. */
    private static PhoneLoginActivity loginScreen(String phone) {
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edt_phone)).setText(phone);
        click(a.findViewById(R.id.tv_code));
        idleUntil(() -> StubServer.lastCode(phone) != null);
        ((EditText) a.findViewById(R.id.edt_psw)).setText(StubServer.lastCode(phone));
        click(a.findViewById(R.id.ll_agreement));
        click(a.findViewById(R.id.btn_login));
        return a;
    }

    /** As login(phone), for a user whose shop application passed before. */
    public static MainActivity loginShop(String phone) {
        openShop(apiLogin(phone), "shop_name", "苗圃" + phone, "address", "萧山花木城", "lng", "120.3385", "lat", "30.2103",
                "other_images", "http://service.example/static/a.png,http://service.example/static/b.png,http://service.example/static/c.png");
        return login(phone);
    }

    /** Posts a form to the app's server (through the JVM proxy, like the app) and reads its answer. */
    public static JsonObject call(String route, String token, String... kv) {
        try {
            StringBuilder form = new StringBuilder();
            if (token != null)
                form.append("token=").append(token);
            for (int i = 0; i < kv.length; i += 2)
                form.append(form.length() > 0 ? "&" : "").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL("http://service.example/api/" + route).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** As call, with the fields in kv; the server must accept it. */
    public static JsonObject api(String route, String... kv) {
        return accepted(route, call(route, null, kv));
    }

    private static JsonObject accepted(String route, JsonObject answer) {
        assertEquals(route + ": " + answer, 1, answer.get("code").getAsInt());
        return answer;
    }

    /** Another phone logs in by SMS code through the API; returns its token. */
    public static String apiLogin(String phone) {
        call("Sms/send", null, "mobile", phone, "event", "mobilelogin");
        return call("User/mobilelogin", null, "mobile", phone, "captcha", StubServer.lastCode(phone))
                .getAsJsonObject("data").getAsJsonObject("user_info").get("token").getAsString();
    }

    /** The user's shop application (fields in kv, as OpenShopApplyActivity sends them) passes the platform's review. */
    public static void openShop(String token, String... kv) {
        String[] cards = {"idcard_front", "f.jpg", "idcard_back", "b.jpg", "idcard_hand", "h.jpg"};
        accepted("User/applyShop", call("User/applyShop", token, Stream.concat(Arrays.stream(kv), Arrays.stream(cards)).toArray(String[]::new)));
        BackOffice.reviewShops();
    }

    /** A real JPEG file as the camera would leave it. */
    public static String photo(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** Taps an image slot; the picker returns these photos as PhotoPickerActivity does. */
    public static void pickPhotos(Activity screen, int slot, String... paths) {
        pickPhotos(screen, screen.findViewById(slot), paths);
    }

    public static void pickPhotos(Activity screen, View slot, String... paths) {
        click(slot);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(SImagePicker.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(paths))));
        settle();
    }

    /** Hands the result a finished screen set to the screen that asked for it. */
    public static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    /** Picks the place on the map screen and hands it back through the address screen. */
    public static void locate(Activity form, View button) {
        click(button);
        SelectFindAddressActivity address = next(SelectFindAddressActivity.class);
        AMapLocationActivity map = next(AMapLocationActivity.class);
        click(clickable(map.getWindow().getDecorView(), "确定"));
        returnResult(map, address);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(address);
        returnResult(address, form);
    }

    /** Waits until the screen shows this text. */
    public static void waitText(View root, String text) {
        try {
            idleUntil(() -> screenText(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + screenText(root));
        }
    }

    /** Taps the view that takes a tap on this text (see clickable). */
    public static void clickText(View root, String text) {
        View v = clickable(root, text);
        if (v == null)
            throw new AssertionError("no \"" + text + "\" in " + screenText(root));
        click(v);
    }

    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    public static void clickText(Dialog dialog, String text) {
        clickText(dialog.getWindow().getDecorView(), text);
    }

    /** Taps the first view whose text contains this text, once the screen shows it. */
    public static void tap(Activity activity, String text) {
        idleUntil(() -> findText(activity.getWindow().getDecorView(), text) != null);
        click(findText(activity.getWindow().getDecorView(), text));
    }

    /** Rows of a list screen (XRecyclerView adds its header and footer rows). */
    public static int itemCount(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - (list instanceof XRecyclerView ? 2 : 0);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen comes back to the front, as after the screen it opened closes. */
    public static void resume(Activity activity) {
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
    }

    /** Types into the EditText of the spec row titled so. */
    public static void spec(View root, String title, String value) {
        View row = (View) findText(root, title).getParent();
        ((EditText) row.findViewById(R.id.edt_type_content)).setText(value);
    }

    /** A listing (variety, one spec, number, price, note, two photos, a located place) through the publish screen. */
    public static PublishNewHmSuccessActivity publishSupply(MainActivity main, String variety, String price) throws IOException {
        click(main.findViewById(R.id.rl_2));
        click(main.findViewById(R.id.tv_hhmm));
        PublishNewHMActivity publish = next(PublishNewHMActivity.class);
        SelectClassActivity select = next(SelectClassActivity.class);
        tap(select, variety);
        returnResult(select, publish);
        idleUntil(() -> findText(publish.getWindow().getDecorView(), "胸径") != null);
        View form = publish.getWindow().getDecorView();
        spec(form, "胸径", "8");
        ((EditText) form.findViewById(R.id.edt_num)).setText("500");
        ((EditText) form.findViewById(R.id.edt_price)).setText(price);
        ((EditText) form.findViewById(R.id.edt_note)).setText("树形饱满");
        ViewGroup blocks = (ViewGroup) ((ViewGroup) form.findViewById(R.id.ll_first_spec_img)).getChildAt(0);
        pickPhotos(publish, blocks.getChildAt(0).findViewById(R.id.iv_add_img), photo("good"));
        pickPhotos(publish, blocks.getChildAt(3).findViewById(R.id.iv_add_img), photo("other"));
        idleUntil(() -> blocks.getChildAt(3).findViewById(R.id.rl_img_1).getVisibility() == View.VISIBLE);
        locate(publish, form.findViewById(R.id.tv_address));
        click(form.findViewById(R.id.tv_enter));
        return next(PublishNewHmSuccessActivity.class);
    }

    /** 我的供应 from the profile tab. */
    public static MySeedlingActivity mySupply(MainActivity main) {
        click(main.findViewById(R.id.rl_4));
        click(main.findViewById(R.id.tv_wdgy));
        return next(MySeedlingActivity.class);
    }

    /** Chooses the balance and types the pay password, ending with the keyboard's Done. */
    public static void payFromBalance(PayActivity pay, String password) {
        idleUntil(() -> ((TextView) pay.findViewById(R.id.tv_balance)).getText().length() > 0);
        click(pay.findViewById(R.id.ll_pay_balance));
        click(pay.findViewById(R.id.tv_enter));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.edt_password) != null);
        PasswordView field = ShadowDialog.getLatestDialog().findViewById(R.id.edt_password);
        field.setText(password);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** The user (phone, token) buys the bronze VIP level (J35) from the balance, pay password 246810. */
    public static void buyVip(String phone, String token) {
        api("User/setPayPwd", "token", token, "pay_pwd", "246810");
        BackOffice.adjustMoney(phone, 2000);
        String no = api("My/applyVip", "token", token, "recharge_id", "1").getAsJsonObject("data").get("order_no").getAsString();
        api("Pay/order", "token", token, "order_no", no, "pay_type", "5", "pay_pwd", "246810");
    }

    /** The buyer pays the order (its number read through detailRoute) from the balance; the screen showing it comes back. */
    public static void buyerPays(Activity screen, String buyer, String detailRoute, String orderId) {
        String no = call(detailRoute, buyer, "order_id", orderId).getAsJsonObject("data").getAsJsonObject("info").get("order_no").getAsString();
        accepted("Pay/order", call("Pay/order", buyer, "order_no", no, "pay_type", "5", "pay_pwd", "246810"));
        resume(screen);
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0)
                out.append(text.toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                collect(group.getChildAt(i), out);
        }
    }
}
