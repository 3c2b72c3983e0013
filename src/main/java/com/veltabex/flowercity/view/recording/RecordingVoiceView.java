/*
 * Records a voice clip with pause and resume, then lets the user play it back and hand it on. Taps
 * arrive in onClick and move an int state through start, recording, paused and over, and
 * setViewState shows the matching one of three panels. Audio goes through VoiceUtils, while a 10
 * ms Timer counts elapsed time and posts updates to the UI thread through the listener's activity.
 * Playback runs in the shared LocalMusicPlayerUtils, keyed by musicTag and adapterTag. A
 * RecordingVoiceListener must be set for the clock to advance and for the enter button.
 */
package com.veltabex.flowercity.view.recording;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.constant.AppCst;
import com.veltabex.flowercity.model.interfaces.RecordingVoiceListener;
import com.veltabex.flowercity.utils.LocalMusicPlayerUtils;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.veltabex.flowercity.view.AudioUtil;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class RecordingVoiceView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    /**
     * Numeric id that, together with musicTag, identifies this clip to LocalMusicPlayerUtils in
     * setData and isPlay.
     */
    private final static int adapterTag = 11111;
    private final static boolean keepDisplayOn = true;

    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_start_recording)
    ImageView ivStartRecording;
    @BindView(R.id.view_state_1)
    LinearLayout viewState1;
    @BindView(R.id.tv_recording_time)
    TextView tvRecordingTime;
    @BindView(R.id.iv_animation)
    ImageView ivAnimation;
    @BindView(R.id.iv_start_recording_pause)
    ImageView ivStartRecordingPause;
    @BindView(R.id.tv_start_recording_state)
    TextView tvStartRecordingState;
    @BindView(R.id.view_over)
    LinearLayout viewOver;
    @BindView(R.id.view_state_2)
    RelativeLayout viewState2;
    @BindView(R.id.tv_player_time)
    TextView tvPlayerTime;
    @BindView(R.id.view_again)
    LinearLayout viewAgain;
    @BindView(R.id.iv_player_state)
    ImageView ivPlayerState;
    @BindView(R.id.tv_player_state)
    TextView tvPlayerState;
    @BindView(R.id.view_enter)
    LinearLayout viewEnter;
    @BindView(R.id.view_state_3)
    RelativeLayout viewState3;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;




    /**
     * Supplies the activity for UI-thread posting and window flags, and receives keyboard, close
     * and enter events; it is set only through setListener.
     */
    private RecordingVoiceListener listener;
    private AnimationDrawable mImageAnim;
    /**
     * Non-null from the first resume until stopRecording; resumeRecording uses this to choose
     * between starting a new recording and continuing a paused one.
     */
    private VoiceUtils recorder;
    /**
     * Counts milliseconds, since each timer tick adds runTime (10).
     */
    private int recorderMillisElapsed;
    /**
     * VoiceUtils keeps only the part after the last slash and merges into its own directory under
     * that name; enter passes this path to the listener.
     */
    private String filePath;
    private int voiceTime;
    /**
     * Limit in seconds: 60*60 = 3600, so recording pauses once the counter reaches 3600 s, and the
     * toast shows 3600/60 = 60 minutes.
     */
    private int maxTime = (60*60);//最大录音时长
    private boolean showKeyboard = true;
    private PermissionSetting mSetting;
    private DefaultRationale mRationale;
    private Context mContext;

    public RecordingVoiceView(Context context) {
        this(context,null);
    }

    public RecordingVoiceView(Context context,  @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }


    public RecordingVoiceView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation must come before binding, because ButterKnife looks the ids up among the inflated
     * children; initView then needs the bound ivAnimation.
     */
    private void init(Context context) {
        mContext = context;
        View.inflate(mContext, R.layout.view_record_voice,this);
        ButterKnife.bind(this);
        initView();
        initDates();
        initListener();
    }
    protected void initView() {
        setShowKeyboard(showKeyboard);
        mImageAnim = (AnimationDrawable) ivAnimation.getBackground();
        // When this runs from the constructor, listener is still null, so the flag is actually
        // added by setListener.
        if(keepDisplayOn && listener != null && listener.getActivity() != null){
            listener.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);}

    }
    protected void initDates() {
        // State is still the start state here, so clear stops no recording; it only halts
        // playback, zeros the clock and shows the start panel.
        clear();
        filePath = AppCst.ROOT_PATH+File.separator+"recorded_audio.mp3";
    }
    protected void initListener() {
        seekBar.setOnSeekBarChangeListener(this);
    }



    @OnClick({R.id.iv_keyboard, R.id.iv_close, R.id.view_over, R.id.view_again, R.id.view_enter, R.id.iv_start_recording, R.id.iv_start_recording_pause, R.id.iv_player_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_keyboard:
                keyboard();
                break;
            case R.id.iv_close:
                close();
                break;
            case R.id.iv_start_recording:
                startRecording();
                break;
            case R.id.iv_start_recording_pause:
                startRecordingPause();
                break;
            case R.id.view_over:
                recordingOver();
                break;
            case R.id.view_again:
                clear();
                break;
            case R.id.iv_player_state:
                playerEnter();
                break;
            case R.id.view_enter:
                enter();
                break;
        }
    }

    /**
     * Recording begins only in onGranted, after the microphone and storage permissions are
     * granted. A denial does nothing unless a permission is permanently denied, in which case the
     * settings prompt is shown. Both helpers are created once and reused.
     */
    private void startRecording() {
        if (mRationale == null) {
            mRationale = new DefaultRationale();
        }

        if (mSetting == null) {
            mSetting = new PermissionSetting(mContext);
        }
        String[] mPermissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        AndPermission.with(mContext)
                .permission(mPermissions)
                .rationale(mRationale)
                .onGranted(list -> resumeRecording())
                .onDenied(list -> {
                    if (AndPermission.hasAlwaysDeniedPermission(mContext, list)) {
                        mSetting.showSetting(list);
                    }
                }).start();
    }
    /**
     * Toggles between recording and paused; in the start or over state the tap is ignored.
     */
    private void startRecordingPause() {
        if (state == stateRecording) {
            pauseRecording();
        } else if (state == stateRecordingPause) {
            resumeRecording();
        }
    }
    /**
     * A running take is paused first, so VoiceUtils has already queued its live segment and
     * stopRecording takes its paused branch; setViewState then shows the playback panel.
     */
    private void recordingOver() {
        if (state == stateRecording) {
            pauseRecording();
        }
        stopRecording();
        setViewState();
    }
    /**
     * Evaluates to "recording:11111"; the same string tags the playback views and is the key
     * isPlay checks in the seek bar callbacks.
     */
    private final static String musicTag = "recording:" + adapterTag;

    private void playerEnter() {
        tvPlayerTime.setTag(R.id.player_music_tag, musicTag);
        tvPlayerState.setTag(R.id.player_music_tag, musicTag);
        ivPlayerState.setTag(R.id.player_music_tag, musicTag);
        seekBar.setTag(R.id.player_music_tag, musicTag);
        LocalMusicPlayerUtils.getInstance(mContext)
                .setData(filePath, musicTag, adapterTag)
                .setTag(musicTag, tvPlayerTime, tvPlayerState, ivPlayerState, seekBar)
                .setDrawable( R.drawable.img_record_5,  R.drawable.img_record_6)
                .star();
    }
    /**
     * clear runs first, so any recording is stopped and playback halted before the listener
     * reacts; with no listener, only the reset happens.
     */
    private void keyboard() {
        clear();
        if (listener != null) {
            listener.showKeyboard();
        }
    }
    private void close() {
        clear();
        if (listener != null) {
            listener.close();
        }
    }

    /**
     * Unlike keyboard and close, this has no null check, so a listener must be set before this
     * button is used.
     */
    private void enter() {
        listener.enter(filePath, voiceTime);
        clear();
    }




    /**
     * Timer period in milliseconds and also the amount added per tick, so 100 ticks make one
     * second.
     */
    private final static int runTime = 10;

    /**
     * An active or paused recording is stopped here; playback of the clip is stopped in every case.
     */
    public void clear() {
        if (state == stateRecording || state == stateRecordingPause) {
            stopRecording();
        }
        LocalMusicPlayerUtils.getInstance(mContext).stop();
        recorderMillisElapsed = 0;
        tvRecordingTime.setText(AudioUtil.formatSeconds(recorderMillisElapsed));
        // stopRecording left the state at over, so setting it here makes the view always end on
        // the start panel.
        state = stateRecordStar;
        setViewState();
    }
    private final static int stateRecordStar = 0;
    private final static int stateRecording = 1;
    private final static int stateRecordingPause = 2;
    private final static int stateRecordingOver = 3;

    private int state = stateRecordStar;
    /**
     * Besides picking the panel, the recording and paused cases switch the animation and the pause
     * button's icon and label, and the over case shows voiceTime.
     */
    private void setViewState() {
        switch (state) {
            case stateRecordStar:
                viewState1.setVisibility(VISIBLE);
                viewState2.setVisibility(GONE);
                viewState3.setVisibility(GONE);
                break;
            case stateRecording:
                viewState1.setVisibility(GONE);
                viewState2.setVisibility(VISIBLE);
                viewState3.setVisibility(GONE);

                ivAnimation.setVisibility(VISIBLE);
                starAnimation();
                ivStartRecordingPause.setImageResource(R.drawable.img_record_2);
                tvStartRecordingState.setText("暂停");

                break;
            case stateRecordingPause:
                viewState1.setVisibility(GONE);
                viewState2.setVisibility(VISIBLE);
                viewState3.setVisibility(GONE);

                ivAnimation.setVisibility(GONE);
                stopAnimation();
                ivStartRecordingPause.setImageResource(R.drawable.img_record_1);
                tvStartRecordingState.setText("继续录音");
                break;
            case stateRecordingOver:
                viewState1.setVisibility(GONE);
                viewState2.setVisibility(GONE);
                viewState3.setVisibility(VISIBLE);
                tvPlayerTime.setText(AudioUtil.formatSeconds(voiceTime));
                break;
        }
    }

    /**
     * The guard uses whole seconds: at 3,600,000 ms it gives 3600 > 3599, so a take that hit the
     * limit can only be finished or cleared.
     */
    private void resumeRecording() {
        final int intervals = (int) (recorderMillisElapsed / 1000f);
        if (intervals > (maxTime - 1)) {
            ToastUtils.getInstance(mContext).show("音频最多录制" + (maxTime / 60) + "分钟哦");
            return;
        }
        state = stateRecording;
        // Later resumes call VoiceUtils.pauseRecording, which acts as a toggle and, while paused,
        // opens a new segment file.
        if (recorder == null) {
            recorder = new VoiceUtils(filePath);
            recorder.startRecording();
        } else {
            recorder.pauseRecording();
        }
        starAnimation();
        startTimer();
        setViewState();
    }

    /**
     * The counter is kept, so a resume continues from the same value; the recorder call is the
     * same toggle, and here it closes the current segment.
     */
    private void pauseRecording() {
        state = stateRecordingPause;
        stopAnimation();
        if (recorder != null) {
            recorder.pauseRecording();
        }
        stopTimer();
        setViewState();
    }

    private void stopRecording() {
        // Truncates to whole seconds: 12,340 ms gives 12.
        voiceTime = (int) (recorderMillisElapsed / 1000f);
        recorderMillisElapsed = 0;
        // Dropping the recorder makes the next resume build a fresh VoiceUtils instead of toggling
        // this one.
        if (recorder != null) {
            recorder.stopRecording();
            recorder = null;
        }
        stopTimer();
        state = stateRecordingOver;
    }

    private Timer timer;

    /**
     * Calling stopTimer first keeps a single timer adding to the counter. Ticks start at once and
     * repeat at a fixed rate on the Timer's own thread, so updateTimer hands the work to the UI
     * thread.
     */
    private void startTimer() {
        stopTimer();
        timer = new Timer();
        timer.scheduleAtFixedRate(
                new TimerTask() {
                    public void run() {
                        updateTimer();
                    }
                },
                0, runTime);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * With no listener, a tick is dropped and the clock does not move. State is checked again on
     * the UI thread because a pause can land between the tick and the posted block. Example: the
     * tick that brings the counter to 3,600,000 ms shows 3600 s and pauses.
     */
    private void updateTimer() {
        if(listener!=null){
            listener.getActivity().runOnUiThread(() -> {
                if (state == stateRecording) {
                    recorderMillisElapsed += runTime;
                    int intervals = (int) (recorderMillisElapsed / 1000f);
                    tvRecordingTime.setText(AudioUtil.formatSeconds(intervals));
                    if (intervals > (maxTime - 1)) {
                        pauseRecording();
                    }
                }
            });
        }

    }

    /**
     * Tracks whether mImageAnim is running, so the duplicate starAnimation call from setViewState
     * does not restart it.
     */
    private boolean isStarAnimation = false;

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


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Only while this clip plays: the player gets the same views with a null seek bar during the
     * drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (!LocalMusicPlayerUtils.getInstance(mContext).isPlay(musicTag, adapterTag)) {
            return;
        }
        LocalMusicPlayerUtils.getInstance(mContext).setTag(musicTag, tvPlayerTime, tvPlayerState, ivPlayerState, (SeekBar) null);
    }

    /**
     * Seeks to the dragged progress, then passes the seek bar back; skipped when isPlay reports
     * this clip is not playing.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!LocalMusicPlayerUtils.getInstance(mContext).isPlay(musicTag, adapterTag)) {
            return;
        }
        LocalMusicPlayerUtils.getInstance(mContext).setCurrentPosition(seekBar.getProgress());
        LocalMusicPlayerUtils.getInstance(mContext).setTag(musicTag, tvPlayerTime, tvPlayerState, ivPlayerState, seekBar);
    }




    /**
     * The keep-screen-on flag actually lands here, since construction has already finished; a null
     * listener is stored without error.
     */
    public void setListener(RecordingVoiceListener listener) {
        this.listener = listener;
        if(keepDisplayOn && listener != null && listener.getActivity() != null){
            listener.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);}
    }


    public void setShowKeyboard(boolean showKeyboard) {
        this.showKeyboard = showKeyboard;
        if (ivKeyboard != null)
            ivKeyboard.setVisibility(showKeyboard ? VISIBLE : GONE);
    }


}
