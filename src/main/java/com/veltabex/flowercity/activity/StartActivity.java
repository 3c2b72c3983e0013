/*
 * Runs the launch screen. It first checks the stored privacy-consent value, then waits two seconds
 * while it fetches the start-up ad. If an ad image has arrived by then, it shows the image with a
 * five-second skip countdown; otherwise it goes straight to MainActivity. The handler, the
 * CountDownTimer and the ad model are shared across these steps, and startActivity() tears down
 * the first two so the pending timeout and the ticks stop once the screen is left.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.PrivacyPolicyHintDialog;
import com.veltabex.flowercity.jpush.JPushManager;
import com.veltabex.flowercity.model.StartAdModel;
import com.veltabex.flowercity.response.StartAdResponse;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;

public class StartActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Milliseconds to wait before deciding whether to show the ad. The ad request must finish
     * within this window for its result to be used.
     */
    private final int defaultTime = 2000;
    /**
     * Milliseconds the ad stays on screen; also the length of the countdown.
     */
    private final int adTime = 5 * 1000;

    private Handler handler;
    private StartAdModel model;      //广告页

    private CountDownTimer timer;


    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(App.getUid()))
            new JPushManager().setAlias(App.getUid());

        // A stored value below 1000 (0 by default when never set) counts as not agreed. In that
        // case the consent dialog is shown instead of starting the sequence.
        if ((long) SharedPreferencesUtils.get(this, SharedPreferencesUtils.SpEnum.AgreePrivacyPolicy, 0L) < 1000L)
            new PrivacyPolicyHintDialog(this).show();
        else
            onCreate();
    }

    @Override
    protected void initLayout() {

    }

    /**
     * This public no-argument method is separate from Activity.onCreate(Bundle). It schedules
     * showAd after defaultTime and starts the ad request in parallel.
     */
    public void onCreate() {
        handler = new Handler();
        handler.postDelayed(this::showAd, defaultTime);
        getAd();
    }

    private void showAd() {
        // Runs once defaultTime has passed. If the request failed or returned no image, model is
        // null or its image is empty, and the app moves on.
        if (model != null && !TextUtils.isEmpty(model.getAdvert_img()))
            setAdView();
        else
            startActivity();
    }

    private void startActivity() {
        // Removing pending callbacks stops a queued showAd or delayed startActivity from running
        // again after this call.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // A push payload passed in the "extra_extra" extra is saved under PushIntentModel before
        // MainActivity starts.
        String json = getIntent().getStringExtra("extra_extra");
        if (!TextUtils.isEmpty(json))
            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.PushIntentModel, json);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void setAdView() {
        // No layout is set earlier, so the ad layout is inflated only when an ad is actually
        // shown.
        setContentView(R.layout.avtivity_start);
        ivImg.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        // Clears any callback still queued, so the skip timeout posted below is the only one left.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        loadImg(ivImg, model.getAdvert_img());
        if (handler == null)
            handler = new Handler();
        timer = new CountDownTimer(adTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // startActivity() sets timer to null after cancelling it, so a late tick is
                // ignored.
                if (timer == null) return;
                // Adding 700 ms rounds up when more than 0.3 s of a second remains: 4950 ms gives
                // 5, 4200 ms gives 4, and 250 ms gives 0.
                int s = (int) ((millisUntilFinished + 700) / 1000);
                setText(tvCancel, s + "s 跳过");
            }

            @Override
            public void onFinish() {
                if (timer == null) return;
                setText(tvCancel, "跳过");
            }
        };
        timer.start();
        // Moves on to MainActivity when the ad time is up, independently of the countdown display.
        handler.postDelayed(this::startActivity, adTime);
    }

    @Override
    protected void initListener() {
    }

    //获取广告
    private void getAd() {
        new HttpRequest<StartAdResponse>()
                .with(this)
                .setApiCode("common/startAdvert")
                .setListener(new HttpRequest.OnNetworkListener<StartAdResponse>() {
                    @Override
                    public void onSuccess(StartAdResponse response) {
                        // Only stores the model; showAd reads it when the delay ends.
                        model = response.getModel();
                    }

                    @Override
                    public void onFail(String code, StartAdResponse response) {
                    }
                }).start(new StartAdResponse());
        // Logged-in users also get a login-time request. It has no listener, so its result is not
        // used.
        if (App.isLogin())
            new HttpRequest<DefaultResponse>()
                    .with(this)
                    .addParam("token", App.getToken())
                    .setApiCode("User/logintime")
                    .start(new DefaultResponse());
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onDestroy() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_img, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img:
                // A tap on the image does nothing when there is no model or jump_type is 0.
                // Otherwise the model is saved as JSON under AdIntentModel and the app moves on,
                // as with a skip.
                if (model == null) return;
                if (model.getJump_type() == 0) return;
                SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.AdIntentModel, App.getGson().toJson(model));
                startActivity();
                break;
            case R.id.tv_cancel:
                startActivity();
                break;
        }
    }
}
