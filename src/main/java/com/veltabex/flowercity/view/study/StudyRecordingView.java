/*
 * Implements a press-and-hold record button: pressing the start image records into one MP3 path
 * under AppCst.ROOT_PATH through StudyVoiceUtils, and releasing, cancelling or hitting the time
 * limit stops it and passes that path and the whole-second duration to the RecordingVoiceListener.
 * onTouch drives the flow, checking microphone and storage permissions on every press and asking
 * for them through AndPermission when any is missing. A java.util.Timer ticks every runTime
 * milliseconds and hops to the UI thread through the listener's activity to add to
 * recorderMillisElapsed, so the counter and state change only on the UI thread. setViewState maps
 * the state field to the icon, hint text and frame animation.
 */
package com.veltabex.flowercity.view.study;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.baselib.utils.PermissionCheckUtil;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.constant.AppCst;
import com.veltabex.flowercity.model.interfaces.RecordingVoiceListener;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class StudyRecordingView extends LinearLayout implements View.OnTouchListener {


    @BindView(R.id.iv_animation)
    ImageView ivAnimation;
    @BindView(R.id.iv_start_recording)
    ImageView ivStartRecording;
    @BindView(R.id.tv_state)
    TextView tvState;


    private Context mContext;
    private RecordingVoiceListener listener;
    private StudyVoiceUtils recorder;    //录音
    private Timer timer;                //录音计时器
    /**
     * Advanced only by updateTimer, runTime per tick, so it counts UI-thread ticks rather than
     * wall-clock time; stopRecording and clear reset it.
     */
    private int recorderMillisElapsed; //录音已用时长（毫秒）
    /**
     * Whole seconds taken by the last stopRecording, truncated: 2350 ms gives 2 and 990 ms gives
     * 0.
     */
    private int voiceTime;              //语音时长
    private AnimationDrawable mImageAnim;

    private DefaultRationale mRationale;
    private PermissionSetting mSetting;

    /**
     * resumeRecording and updateTimer both treat (int)(ms / 1000f) > maxTime - 1 as the limit, so
     * with 60 the cut comes at 60000 ms while 59990 ms still records.
     */
    private int maxTime = 60;       //秒
    private boolean inPermission = false;
    /**
     * Microphone plus external storage, because the recording is written under AppCst.ROOT_PATH;
     * every one must be granted before a press starts recording.
     */
    private String[] mPermissions = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private static final boolean keepDisplayOn = true;
    private static final int runTime = 10;
    private static final int stateRecordStar = 0;
    private static final int stateRecording = 1;
    private static final int stateRecordingPause = 2;
    private static final int stateRecordingOver = 3;
    /**
     * setViewState shows the recording UI for stateRecording and the idle UI for every other
     * state.
     */
    private int state = stateRecordStar;    //录音状态


    /**
     * Tracks whether mImageAnim is running, so starAnimation and stopAnimation act only when the
     * state actually changes.
     */
    private boolean isStarAnimation = false;

    private String filePath;

    public StudyRecordingView(Context context) {
        this(context, null);
    }

    public StudyRecordingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyRecordingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        inflate(mContext, R.layout.view_stydu_recording, this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The iv_animation background in the layout must be an AnimationDrawable, or this cast
        // fails while the view is constructed.
        mImageAnim = (AnimationDrawable) ivAnimation.getBackground();
        if (listener != null && listener.getActivity() != null) {
            if (keepDisplayOn) {
                listener.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }

        // Puts the view in stateRecordStar and shows the idle icon before any touch arrives.
        clear();
        // StudyVoiceUtils keeps only the name after the last '/' and writes into AppCst.ROOT_PATH,
        // so the two agree only while this path sits directly under that root.
        filePath = AppCst.ROOT_PATH + File.separator + "recorded_audio.mp3";
        ivStartRecording.setOnTouchListener(this);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!PermissionCheckUtil.checkPermissions(mContext, mPermissions)) {
                requestRecordPermission();
                return false;
            }
        }
        if (inPermission)
            return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true claims the gesture so MOVE and UP reach this listener; if
                // starting throws, the button is un-pressed but the gesture is still claimed.
                try {
                    v.setPressed(true);
                    startRecording();
                } catch (final Exception e) {
                    v.setPressed(false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                discardRecording();
                return false;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                // A release after the limit already called enter(), or after a failed start, finds
                // the state not recording and does nothing more.
                if (state != stateRecording)
                    return true;

                // A negative y means the finger was released above the button.
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    actionUp();
                }
                return true;
            case MotionEvent.ACTION_MOVE:

                if (event.getY() < 0) {
                    showReleaseToCancelHint();
                } else {
                    showMoveUpToCancelHint();
                }
                return true;
            // Any other action, such as a second pointer going down, ends the recording the same
            // way as a cancel.
            default:
                discardRecording();
                return false;
        }
    }


    private void showReleaseToCancelHint() {
    }

    private void showMoveUpToCancelHint() {
    }


    private void discardRecording() {
        actionUp();
    }

    private void actionUp() {
        enter();
    }

    public void requestRecordPermission() {
        // The rationale and settings helpers are created once and reused; when a permission is
        // permanently denied, onDenied opens the settings screen through PermissionSetting.
        if (mRationale == null) {
            mRationale = new DefaultRationale();
        }
        if (mSetting == null) {
            mSetting = new PermissionSetting(mContext);
        }
        AndPermission.with(mContext)
                .permission(mPermissions)
                .rationale(mRationale)
                .onGranted(permissions -> {
                    // The press that asked for permission was dropped; the next press records.
                })
                .onDenied(permissions -> {
                    if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                        mSetting.showSetting(permissions);
                    }
                })
                .start();
    }


    private void startRecording() {
        resumeRecording();
    }

    private void enter() {
        // Only a running recording can be finished; from any other state this returns without
        // calling the listener.
        if (state == stateRecording) {
            stopRecording();
            setViewState();
        } else {
            return;
        }
        // Under one second, e.g. 990 ms giving voiceTime 0, the recording is dropped with a toast
        // and the view stays in stateRecordingOver instead of being cleared.
        if (voiceTime < 1) {
            ToastUtils.getInstance(mContext).show("录制时间太短");
            return;
        }

        // The listener must be set by now: without one, updateTimer never advances
        // recorderMillisElapsed, so voiceTime stays 0 and every attempt ends at the too-short
        // toast above.
        listener.enter(filePath, voiceTime);
        clear();
    }


    public void clear() {
        if (state == stateRecording) {
            stopRecording();
        }
        this.recorderMillisElapsed = 0;
        state = stateRecordStar;
        setViewState();
    }

    private void setViewState() {
        switch (state) {
            case stateRecording:
                tvState.setVisibility(GONE);
                ivStartRecording.setImageResource(R.drawable.img_study_voice_pause);
                ivAnimation.setVisibility(VISIBLE);
                starAnimation();
                break;
            case stateRecordStar:
            case stateRecordingPause:
            case stateRecordingOver:
                tvState.setVisibility(VISIBLE);
                ivStartRecording.setImageResource(R.drawable.img_study_voice_recording);
                ivAnimation.setVisibility(GONE);
                stopAnimation();
                break;
        }
    }

    private void resumeRecording() {
        // Refuses to start once the limit is used up; with maxTime 60 the toast shows one minute,
        // since maxTime / 60 is integer division.
        if ((int) (recorderMillisElapsed / 1000.f) > (maxTime - 1)) {
            ToastUtils.getInstance(mContext).show("音频最多录制" + maxTime / 60 + "分钟哦");
            return;
        }

        state = stateRecording;
        // A new recorder starts a fresh recording; an existing one gets pauseRecording, which in
        // StudyVoiceUtils alternates between pausing and resuming a segment.
        if (recorder == null) {
            recorder = new StudyVoiceUtils(filePath);
            recorder.startRecording();
        } else {
            recorder.pauseRecording();
        }

        starAnimation();
        startTimer();
        setViewState();
    }


    private void stopRecording() {
        // The duration is taken before the counter is reset, and the recorder is released and
        // nulled so the next press builds a new StudyVoiceUtils.
        voiceTime = (int) (recorderMillisElapsed / 1000.f);
        recorderMillisElapsed = 0;

        if (recorder != null) {
            recorder.stopRecording();
            recorder = null;
        }
        stopTimer();
        state = stateRecordingOver;
    }

    private void startTimer() {
        // Cancelling any earlier timer first keeps a single timer ticking, so elapsed time is not
        // counted twice.
        stopTimer();
        // Update timer every 10 millisecond
        timer = new Timer();
        // Fixed rate on the Timer's own thread, first tick at once and then every runTime (10) ms.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                updateTimer();
            }
        }, 0, runTime);
    }


    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }


    private void updateTimer() {
        if (listener != null) {
            // The state and counter are touched only on the UI thread; this needs
            // listener.getActivity() to return an activity.
            listener.getActivity().runOnUiThread(() -> {
                if (state == stateRecording) {
                    recorderMillisElapsed += runTime;
                    // Reaching maxTime stops the recording and hands it to the listener.
                    if ((int) (recorderMillisElapsed / 1000.f) > (maxTime - 1)) {
                        enter();
                    }
                }
            });

        }
    }


    private void stopAnimation() {
        if (isStarAnimation) {
            mImageAnim.stop();
            isStarAnimation = !isStarAnimation;
        }
    }

    private void starAnimation() {
        if (!isStarAnimation) {
            mImageAnim.start();
            isStarAnimation = !isStarAnimation;
        }
    }


    public void setListener(RecordingVoiceListener listener) {
        this.listener = listener;
        if (keepDisplayOn && listener != null && listener.getActivity() != null) {
            listener.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

}
