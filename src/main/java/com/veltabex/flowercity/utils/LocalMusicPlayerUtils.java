/*
 * Plays one audio URI at a time through a single shared MediaPlayer and shows its progress on
 * whichever time label, state label, play icon and seek bar are tagged with the current music tag.
 * A caller picks the track with setData, then binds views, icons, listener and start offset with
 * setTag, setDrawable, setListener and setAudio_start_ms, and calls star to start, pause or
 * resume. Preparation is asynchronous: onPrepared starts playback, and a 50 ms Timer posts to a
 * Handler that pushes position updates. Stopping, completion and errors all end in clear, which
 * gives up audio focus and unbinds every view and setting.
 */
package com.veltabex.flowercity.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norrotia.imagepicker.util.LogUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.AudioUtil;
import com.veltabex.flowercity.model.interfaces.MusicPlayerListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class LocalMusicPlayerUtils implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, AudioManager.OnAudioFocusChangeListener {
    private static final String TAG = "LocalMusicPlayerUtils";
    /**
     * About 20 progress refreshes per second.
     */
    private static final int period = 50;//定时器任务启动时间间隔

    private static LocalMusicPlayerUtils mediaPlayerUtils;

    private MediaPlayer player;
    /**
     * 0 before any playback, then one of the four constants below; resuming from pause sets
     * OnBuffer, and isPlay treats OnBuffer like OnPlay.
     */
    private int state = 0;
    private final int OnBuffer = 1;
    private final int OnPlay = 2;
    private final int OnPause = 3;
    private final int OnStop = 4;

    private int duration;
    /**
     * fileName is the URI string given to setDataSource; musicTag and adapterTag identify which
     * item owns playback, and views are updated only when their tag equals musicTag.
     */
    private String fileName, musicTag;
    private int adapterTag;
    private TextView tvTime;//播放时间
    private TextView tvPlayerState;
    private ImageView ivPlayer;
    private SeekBar seekBar;
    private MusicPlayerListener listener;

    private int defaultDrawable;
    private int playingDrawable;
    private static Context mContext;

    /**
     * A value above 0 is a one-time offset in milliseconds; it is set to -1 before the seek so the
     * seek does not repeat.
     */
    private int audio_start_ms;//开始播放的进度

    protected AudioManager mAudioManager;

    /**
     * 定时器，定时进行播放进度的更新
     */
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;

    private LocalMusicPlayerUtils(Context mContext) {
        player = new MediaPlayer();
        mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        LocalMusicPlayerUtils.mContext = mContext.getApplicationContext();
        setPlayerListener();
    }

    /**
     * 获取实例
     */
    public static LocalMusicPlayerUtils getInstance(Context mContext) {
        // A new player is built when there is none yet or the stored context is missing; any old
        // instance is released first.
        if (mediaPlayerUtils == null || LocalMusicPlayerUtils.mContext == null) {
            if (mediaPlayerUtils != null) {
                mediaPlayerUtils.release();
            }
            mediaPlayerUtils = new LocalMusicPlayerUtils(mContext);
        }
        return mediaPlayerUtils;
    }

    /**
     * stop runs first so the timer, audio focus and bound views are cleared before the native
     * player is released.
     */
    public void release() {
        if (player != null) {
            stop();
            player.release();
        }
    }

    private void setPlayerListener() {
        player.setOnPreparedListener(this);
        // 当一个音频播放完毕的时候被触发
        player.setOnCompletionListener(this);
        // 当 prepare 或者 play → prepareAsync() 过程中触发（Prepare or prepareAsync failed）。
        player.setOnErrorListener(this);
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // Duration is kept in whole seconds, e.g. 183500 ms becomes 183; clear later shows it,
        // formatted, on the time label.
        this.duration = this.player.getDuration() / 1000;//获取到总时间
        // An empty fileName means clear has run since prepareAsync, for instance through stop, so
        // the prepared track is not started.
        if (TextUtils.isEmpty(this.fileName)) {
            return;
        }
        this.player.start();
        // Only the first prepare moves the state to OnPlay and sets up the bound views; a pending
        // offset is then applied through setCurrentPosition, which here only seeks, as the state
        // is no longer OnPause.
        if (this.state != OnPlay && this.state != OnPause) {
            this.state = OnPlay;

            if (isThisTag(tvTime)) {
                this.tvTime.setText("00:00");
            }
            if (isThisTag(this.seekBar)) {
                seekBar.setMax(this.player != null ? this.player.getDuration() : 100);
                seekBar.setProgress(0);
                seekBar.setClickable(true);
                seekBar.setEnabled(true);
                if (this.tvPlayerState == null) {//没有文字状态提示
                    seekBar.setThumb(seekBar.getResources().getDrawable(R.drawable.img_voice_seekbar_thumb));
                }
            }
            if (isThisTag(ivPlayer)) {
                setIvPlayerIcon(true);
            }
            if (isThisTag(this.tvPlayerState)) {
                this.tvPlayerState.setText("试听暂停");
            }
            if (this.audio_start_ms > 0) {
                int pos = this.audio_start_ms;
                this.audio_start_ms = -1;
                setCurrentPosition(pos);
            }
        }
        // Only one timer exists at a time; pause and clear cancel it and null both fields, so this
        // check builds a new one after a resume.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            };
            mTimer.schedule(mTimerTask, 0, period);
        }
    }

    //监听 播放时回调函数
    @Override
    public void onCompletion(MediaPlayer player) {
        LogUtils.i(TAG, "onCompletion====>");
        // Completion and errors both end in the stopped state and unbind everything through clear;
        // because onError returns false, MediaPlayer also calls onCompletion afterwards.
        this.state = OnStop;
        clear();
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        LogUtils.i(TAG, "onError====>");
        this.state = OnStop;
        clear();
        return false;
    }

    /**
     * 定时更新滑块
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int duration = player.getDuration();
            int currentPosition = player.getCurrentPosition();
            if (listener != null) {
                listener.onProgressChange(duration, currentPosition);
            }
            if (isThisTag(tvTime)) {//循环更新显示当前播放时间
                tvTime.setText(AudioUtil.formatSeconds(currentPosition / 1000));//需要开启定时器
            }

            if (isThisTag(seekBar)) {
                //  设置最大值
                seekBar.setMax(duration);
                //设置当前值
                seekBar.setProgress(currentPosition);
                //设置滑块可用状态
                seekBar.setClickable(true);
                seekBar.setEnabled(true);
                if (tvPlayerState == null) {//没有文字状态提示
                    seekBar.setThumb(seekBar.getResources().getDrawable(R.drawable.img_voice_seekbar_thumb));
                }
            }
            return false;
        }
    });

    /**
     * Set when a transient focus loss paused playback, so that regaining focus resumes only that
     * pause, not one made by the user.
     */
    private boolean focusChangeFlg = false;

    public LocalMusicPlayerUtils setData(String fileName, String musicTag, int adapterTag) {
        // An empty file name is ignored and leaves the current track as it is.
        if (TextUtils.isEmpty(fileName)) {
            return this;
        }
        // Changing the file, tag or adapter tag stops the current track, and stop runs clear,
        // which wipes bound views, icons and listener; setTag, setDrawable and setListener must
        // therefore be called after setData, not before.
        if (!TextUtils.equals(this.fileName, fileName)
                || !TextUtils.equals(this.musicTag, musicTag)
                || this.adapterTag != adapterTag) {
            stop();
        }
        this.musicTag = musicTag;
        this.adapterTag = adapterTag;
        this.fileName = fileName;
        return this;
    }

    /**
     * 播放
     */
    public LocalMusicPlayerUtils star() {
        // Works as a toggle: while playing it pauses instead, and while buffering it does nothing.
        if (this.state == OnPlay || this.player.isPlaying()) {//播放中 ，暂停播放
            pause();
            return this;
        }
        if (this.state == OnBuffer) {
            return this;
        }
        if (this.state == OnPause) {
            // A pending offset resumes through setCurrentPosition. E.g. paused with audio_start_ms
            // 5000: the offset becomes -1, setCurrentPosition sees OnPause and calls star again,
            // which now takes the plain resume branch, and then seeks to 5000.
            if (this.audio_start_ms > 0) {
                int pos = this.audio_start_ms;
                this.audio_start_ms = -1;
                setCurrentPosition(pos);
            } else {
                // Resuming sets OnBuffer rather than OnPlay; pause and isPlay accept both.
                this.state = OnBuffer;
                this.player.start();
                if (isThisTag(ivPlayer)) {
                    setIvPlayerIcon(true);
                }
                if (isThisTag(tvPlayerState)) {
                    this.tvPlayerState.setText("试听暂停");
                }
                if (mTimer == null) {
                    mTimer = new Timer();
                    mTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(1);
                        }
                    };
                    mTimer.schedule(mTimerTask, 0, period);
                }
            }
            return this;
        }
        try {
            // State 0 or OnStop starts a fresh load: reset, set the URI, prepare asynchronously so
            // onPrepared starts playback, and ask for transient audio focus. Failures are only
            // printed and leave the state as it was.
            this.player.reset();
            this.player.setDataSource(LocalMusicPlayerUtils.mContext, Uri.parse(this.fileName));
            this.player.prepareAsync();
            mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 暂停
     */
    public void pause() {
        // Only a playing or buffering track is paused; the timer is cancelled so progress stops
        // updating, while the position and bound views remain.
        switch (this.state) {
            case OnPlay:
            case OnBuffer:
                this.state = OnPause;
                this.player.pause();
                if (isThisTag(ivPlayer)) {
                    setIvPlayerIcon(false);
                }
                if (isThisTag(this.tvPlayerState)) {
                    this.tvPlayerState.setText("试听");
                }
                if (mTimer != null) {
                    mTimerTask.cancel();
                    mTimer.cancel();
                    mTimer = null;
                    mTimerTask = null;
                }
                break;
            default:
                break;
        }
    }

    public void stop(String fileName, String musicTag) {
        // Stops only when both the file and the tag match the current track, so one item can stop
        // its own playback without touching another's.
        if (fileName == null) {
            return;
        }
        if (!TextUtils.equals(this.fileName, fileName) || !TextUtils.equals(this.musicTag, musicTag)) {
            return;
        }
        stop();
    }

    /**
     * 停止
     */
    public void stop() {
        // From OnStop the player is stopped only if it still reports playing, and state 0 skips
        // MediaPlayer.stop entirely; every case then ends in OnStop with clear.
        switch (this.state) {
            case OnPlay:
            case OnBuffer:
            case OnPause:
                if (this.player != null) {
                    this.player.stop();
                }
                break;
            case OnStop:
                if (this.player != null) {
                    if (this.player.isPlaying()) {
                        this.player.stop();
                    }
                }
                break;
            default:
                break;
        }
        this.state = OnStop;
        clear();
    }

    public LocalMusicPlayerUtils setTag(String musicTag, TextView tvTime, TextView tvPlayerState, ImageView ivPlayer, SeekBar seekBar) {
        // A null tag keeps the one set by setData; the views passed here are updated only if their
        // player_music_tag equals that tag.
        if (musicTag != null) {
            this.musicTag = musicTag;
        }
        this.tvTime = tvTime;
        this.tvPlayerState = tvPlayerState;
        this.ivPlayer = ivPlayer;
        this.seekBar = seekBar;
        return this;
    }

    /**
     * When paused, playback resumes before the seek, so seeking also unpauses.
     */
    public LocalMusicPlayerUtils setCurrentPosition(int postion) {
        if (this.state == OnPause) {
            star();
        }
        this.player.seekTo(postion);
        return this;
    }

    /**
     * The bound views are first reset to the idle look and only then dropped, so this order
     * matters: once the fields are nulled, isThisTag fails for every view.
     */
    private void clear() {
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(this);
        }
        if (mTimer != null) {
            mTimerTask.cancel();
            mTimer.cancel();
            mTimer = null;
            mTimerTask = null;
        }
        if (isThisTag(tvTime)) {
            tvTime.setText(AudioUtil.formatSeconds(duration));//重置刷新时间
        }
        if (isThisTag(seekBar)) {
            if (this.tvPlayerState == null) {//没有文字状态提示
                this.seekBar.setThumb(this.seekBar.getResources().getDrawable(R.drawable.trans_bg));
            }
            // The maximum uses the player's duration in milliseconds; progress returns to 0 and
            // the bar is disabled.
            this.seekBar.setMax(this.player != null ? this.player.getDuration() : 100);
            this.seekBar.setProgress(0);
            //设置当前值
            this.seekBar.setClickable(false);
            this.seekBar.setEnabled(false);
        }
        if (isThisTag(ivPlayer)) {
            setIvPlayerIcon(false);
        }
        if (isThisTag(this.tvPlayerState)) {
            this.tvPlayerState.setText("试听");
        }
        this.duration = 0;
        this.defaultDrawable = 0;
        this.playingDrawable = 0;
        this.audio_start_ms = 0;
        // fileName becomes empty rather than null, which onPrepared uses to skip starting a track
        // prepared before this clear.
        this.fileName = "";
        this.musicTag = null;
        this.adapterTag = 0;
        this.ivPlayer = null;
        this.tvPlayerState = null;
        this.tvTime = null;
        this.seekBar = null;
        this.listener = null;
    }


    /**
     * true shows the playing icon and false the default one; both come from setDrawable and are 0
     * after clear.
     */
    private void setIvPlayerIcon(boolean isPause) {
        if (isPause) {
            this.ivPlayer.setImageResource(this.playingDrawable);
        } else {
            this.ivPlayer.setImageResource(this.defaultDrawable);
        }
    }

    public boolean isPlay() {
        return this.state == OnPlay || this.state == OnBuffer;
    }

    public boolean isPlay(String fileName, int adapterTag) {
        if (isPlay()) {
            // The first argument is compared with the current music tag, not with the file name,
            // together with the adapter tag; a paused track returns false.
            return TextUtils.equals(this.musicTag, fileName) && this.adapterTag == adapterTag;
        }
        return false;
    }

    public int getState() {
        return state;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Regaining focus resumes only a pause caused by transient loss; a lasting loss stops and
        // unbinds the track; a transient loss sets the flag and calls star, which pauses the track
        // while the player is playing. Other focus changes are ignored.
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {//获得焦点
            if (this.state == OnPause && focusChangeFlg) {
                focusChangeFlg = false;
                star();
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {//焦点丢失
            if (this.state == OnPlay || this.state == OnBuffer) {
                stop();
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {//短暂丢失焦点
            if (this.state == OnPlay || this.state == OnBuffer) {
                focusChangeFlg = true;
                star();
            }
        }
    }

    /**
     * 0:未播放图标
     * 1:正在播放图标
     */
    public LocalMusicPlayerUtils setDrawable(int drawable1, int drawable2) {
        // Both are reset to 0 by clear, so they must be set again for each new track.
        this.defaultDrawable = drawable1;
        this.playingDrawable = drawable2;
        return this;
    }

    public LocalMusicPlayerUtils setListener(MusicPlayerListener listener) {
        this.listener = listener;
        return this;
    }

    public LocalMusicPlayerUtils setAudio_start_ms(int audio_start_ms) {
        // Milliseconds to seek to once playback starts or resumes; clear resets it to 0.
        this.audio_start_ms = audio_start_ms;
        return this;
    }

    private boolean isThisTag(View view) {
        // A view counts only if its player_music_tag tag is a String equal to the current
        // musicTag, so views tagged for another track are never updated.
        if (view == null || view.getTag(R.id.player_music_tag) == null) {
            return false;
        }
        if (!(view.getTag(R.id.player_music_tag) instanceof String)) {
            return false;
        }
        return TextUtils.equals(this.musicTag, (String) view.getTag(R.id.player_music_tag));
    }
}
