package com.veltabex.flowercity;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.veltabex.flowercity.activity.LoginActivity;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.QGActivity;
import com.veltabex.flowercity.activity.StartActivity;
import com.veltabex.flowercity.dialog.PrivacyPolicyHintDialog;
import com.veltabex.flowercity.dialog.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the splash with its privacy dialog, the start ad, the main screen's tabs, login gate and update check. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void agreeShowsAdThenMainScreenWithTabsGateAndUpdate() {
        Host.serve();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyPolicyHintDialog);
        privacy.findViewById(R.id.tv_dialog_positive).performClick();
        Host.settle();
        Host.settle();

        // The start ad comes up after two seconds, counting down with its skip button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        TextView skip = start.findViewById(R.id.tv_cancel);
        assertTrue(skip.getText().toString().endsWith("s 跳过"));
        skip.performClick();

        MainActivity main = Host.next(MainActivity.class);
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        String tabs = Host.screenText(main.findViewById(R.id.bottom_tab_bar));
        assertEquals(4, tabs.split("\n").length);

        // A logged-out user who taps the "my" tab is sent to log in and stays on the home tab.
        main.findViewById(R.id.rl_4).performClick();
        Host.settle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** J2: the home tab's purchase tile opens the purchase hall, whose list shows a purchase request. */
    @Test
    public void purchaseHallListsARequest() {
        Host.serve();
        String buyer = Host.apiLogin("13800000201");
        Host.api("seedling/add", "token", buyer, "type", "1", "cate_type", "0", "cate_id", "201", "address", "杭州市萧山区",
                "lng", "120.2649", "lat", "30.1791", "number", "500", "unit_id", "1", "end_date", "2", "offer_ask", "0");
        MainActivity main = Host.login("13800000202");
        Host.click(main.findViewById(R.id.rl_qgdt));
        QGActivity hall = Host.next(QGActivity.class);
        Host.waitText(hall.getWindow().getDecorView(), "红叶石楠");
    }

    @Test
    public void declineClosesTheApp() {
        Host.serve();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_negative).performClick();
        Host.settle();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
