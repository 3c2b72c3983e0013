/*
 * Shows a hint text in which "%s" is replaced by a countdown of the seconds left, refreshed once a
 * second by a CountDownTimer. setText stores the remaining seconds, the clock time in milliseconds
 * when that figure was valid, and the hint, and then starts or stops the timer. Each tick calls
 * refreshTime, which recomputes the time left from the current clock. Detaching from the window
 * pauses the timer and attaching resumes it, and the time spent away still counts.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorridex.baselib.utils.DateUtils;

public class OrderHintView extends TextView {
    private long thisTime;
    private CountDownTimer timer;
    private Context mContext;
    private long time;
    private String hint;
    /**
     * Set while refreshTime runs so that a nested call returns at once.
     */
    boolean inRefreshTime = false;
    /**
     * Set only by onDetachedFromWindow when a timer was running; unregisterTimer clears it.
     */
    private boolean resumeTimerOnAttach = false;

    public OrderHintView(Context context) {
        this(context, null);
    }

    public OrderHintView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderHintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }


    public void setText(String text) {
        // Plain text goes through the three-argument form with time 0, so any running countdown is
        // stopped.
        setText(0, 0, text);
    }

    public void setText(long time, long thisTime, String hint) {
        if (TextUtils.isEmpty(hint)) {
            super.setText("");
            unregisterTimer();
            return;
        }
        this.time = time;
        this.thisTime = thisTime;
        this.hint = hint;

        // A hint containing "%s" is not drawn here; the timer's ticks fill it in through
        // refreshTime.
        if (time > 0) {
            registerTimer();
        } else {
            unregisterTimer();
        }
        if (TextUtils.isEmpty(hint)) {
            return;
        }
        if (!hint.contains("%s")) {
            super.setText(hint);
            return;
        }

    }

    private void registerTimer() {
        unregisterTimer();
        // time is in seconds and thisTime in milliseconds: with time 3600 recorded 10000 ms ago,
        // timeTemp is 3600 - 10 = 3590 seconds and the timer runs for 3590000 ms.
        long timeTemp = time - (System.currentTimeMillis() - thisTime) / 1000;
        if (timeTemp <= 0) {
            return;
        }
        timer = new CountDownTimer(timeTemp * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                refreshTime();
            }

            @Override
            public void onFinish() {
                refreshTime();
            }
        }.start();
    }

    private void unregisterTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        resumeTimerOnAttach = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeTimerOnAttach) {
            registerTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        boolean running = timer != null;
        unregisterTimer();
        // running must be read before unregisterTimer, which resets resumeTimerOnAttach, and the
        // flag is set again afterwards.
        resumeTimerOnAttach = running;
        super.onDetachedFromWindow();
    }


    public void refreshTime() {
        if (inRefreshTime) {
            return;
        }
        inRefreshTime = true;
        if (TextUtils.isEmpty(hint)) {
            unregisterTimer();
            super.setText("");
            inRefreshTime = false;
            return;
        }
        if (!hint.contains("%s")) {
            super.setText(hint);
            unregisterTimer();
            inRefreshTime = false;
            return;
        }
        String timeText;
        long timeTemp = time - (System.currentTimeMillis() - thisTime) / 1000;
        if (timeTemp > 0) {
            timeText = DateUtils.secToTimeText(timeTemp);
        } else {
            unregisterTimer();
            // Once the time has run out, the timer stops and a fixed all-zero text fills the "%s".
            timeText = "0天0小时0分0秒";
        }
        super.setText(hint.replace("%s", timeText));
        inRefreshTime = false;
    }

}
