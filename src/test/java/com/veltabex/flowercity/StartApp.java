package com.veltabex.flowercity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.veltabex.flowercity.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would, with Robolectric as the host: the server stand-in runs, the
 * manifest's launcher activity opens, the first-start privacy dialog is agreed to, the clock runs
 * through the splash into the main screen, and what the screen shows is printed and drawn to
 * target/screens/start.png. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.serve();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();

        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            System.out.println("---- " + privacy.getClass().getSimpleName() + " ----");
            System.out.print(Host.screenText(privacy.getWindow().getDecorView()));
            privacy.findViewById(R.id.tv_dialog_positive).performClick();
        }
        Host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));

        MainActivity main = Host.next(MainActivity.class);
        Host.settle();
        View screen = main.getWindow().getDecorView();
        System.out.println("---- MainActivity ----");
        System.out.print(Host.screenText(screen));

        File png = Host.draw(screen, "start");
        System.out.println("---- screen drawn to " + png.getAbsolutePath());
    }
}
