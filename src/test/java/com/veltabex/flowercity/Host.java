package com.veltabex.flowercity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrotia.imagepicker.SImagePicker;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.PhoneLoginActivity;
import com.veltabex.flowercity.activity.SelectFindAddressActivity;

import io.rong.imkit.plugin.location.AMapLocationActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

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
import java.util.Scanner;
import java.util.function.BooleanSupplier;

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

    /** The next activity the app started, created and resumed as the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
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
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The first visible TextView whose text contains this text, or null. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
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
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edt_phone)).setText(phone);
        click(a.findViewById(R.id.tv_code));
        idleUntil(() -> StubServer.lastCode(phone) != null);
        ((EditText) a.findViewById(R.id.edt_psw)).setText(StubServer.lastCode(phone));
        click(a.findViewById(R.id.ll_agreement));
        click(a.findViewById(R.id.btn_login));
        idleUntil(a::isFinishing);
        MainActivity main = next(MainActivity.class);
        settle();
        return main;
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
        JsonObject r = call(route, null, kv);
        assertEquals(route + ": " + r, 1, r.get("code").getAsInt());
        return r;
    }

    /** Another phone logs in by SMS code through the API; returns its token. */
    public static String apiLogin(String phone) {
        call("Sms/send", null, "mobile", phone, "event", "mobilelogin");
        return call("User/mobilelogin", null, "mobile", phone, "captcha", StubServer.lastCode(phone))
                .getAsJsonObject("data").getAsJsonObject("user_info").get("token").getAsString();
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
        click(screen.findViewById(slot));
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
