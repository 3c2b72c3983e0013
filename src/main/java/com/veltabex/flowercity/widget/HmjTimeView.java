/*
 * Shows a countdown split into day, hour, minute and second text views, driven by an ExpoModel.
 * setModel either starts a one-second CountDownTimer or shows zeros. Each tick calls refreshTime,
 * which works out the remaining seconds from the model and the wall clock instead of using the
 * timer's own count. The timer is cancelled on detach and started again on attach, so only an
 * attached view with time left keeps ticking.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.baselib.utils.DateUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.ExpoModel;

public class HmjTimeView extends LinearLayout {

    @BindView(R.id.tv_d)
    TextView tvD;

    @BindView(R.id.tv_h)
    TextView tvH;

    @BindView(R.id.tv_m)
    TextView tvM;

    @BindView(R.id.tv_s)
    TextView tvS;
    private Context mContext;
    /**
     * Holds diff_sec, the seconds left at the moment given by getThisTime in milliseconds;
     * refreshTime needs it to be non-null.
     */
    private ExpoModel model;
    private CountDownTimer timer;


    public HmjTimeView(Context context) {
        this(context, null);
    }

    public HmjTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HmjTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        inflate(mContext, R.layout.layout_hmj_time,this);
        ButterKnife.bind(this);
    }

    /**
     * A null model leaves the views as they are and starts no timer; it is still stored, so a
     * later attach also starts nothing.
     */
    public void setModel(ExpoModel model) {
        this.model = model;
        if (model == null) {
            return;
        }
        if (model.getDiff_sec() > 0) {
            //开始倒计时
            registerTimer();
        }else{
            //结束了,或者时间为负数
            unregisterTimer();
            tvD.setText("0");
            tvH.setText("00");
            tvM.setText("00");
            tvS.setText("00");
        }
    }

    private void registerTimer() {
        // Cancelling first means repeated calls, such as setModel followed by attach, never leave
        // two timers running.
        unregisterTimer();
        //计算剩余秒数
        long diff_sec = model.getDiff_sec() - (System.currentTimeMillis() - model.getThisTime() ) / 1000L;
        // Time can run out between the check in setModel and here; then no timer starts and the
        // views are set to zero.
        if (diff_sec <= 0) {
            refreshTime();
            return;
        }
        // Whole elapsed seconds are subtracted: diff_sec 90 with 30,500 ms since getThisTime gives
        // 90 - 30 = 60, so the timer runs for 60,000 ms and ticks every 1,000 ms.
        timer = new CountDownTimer(diff_sec * 1000L, 1000L) {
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
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts again the countdown cancelled in onDetachedFromWindow, with the remaining time
        // recomputed from the clock.
        if (model != null && model.getDiff_sec() > 0) {
            registerTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        unregisterTimer();
        super.onDetachedFromWindow();
    }

    /**
     * While a refreshTime call is running, a nested call returns without doing anything.
     */
    boolean inRefreshTime = false;
    /**
     * Needs a non-null model; because this method is public, callers must have set one first.
     */
    public void refreshTime() {
        if (inRefreshTime) {
            return;
        }
        inRefreshTime = true;
        //重新计算剩余秒数
        long diff_sec = model.getDiff_sec() - (System.currentTimeMillis() - model.getThisTime()) / 1000L;
        if (diff_sec > 0) {
            //动态设置时间显示
            String[] arr = DateUtils.secToTime(diff_sec);
            tvD.setText(arr[0]);
            tvH.setText(arr[1]);
            tvM.setText(arr[2]);
            tvS.setText(arr[3]);
        }else{
            //结束了,或者时间为负数
            unregisterTimer();
            tvD.setText("0");
            tvH.setText("00");
            tvM.setText("00");
            tvS.setText("00");
        }
        inRefreshTime = false;
    }
}
