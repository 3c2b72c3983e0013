/*
 * Plays one audio item at a time through a single shared MediaPlayer and mirrors its progress into
 * a time label, a play/pause image and a SeekBar. Callers get the instance, call setData with the
 * source and tags, call setTag with the views, then call star, which prepares, pauses or resumes
 * depending on state. state moves through buffer, play, pause and stop as the player callbacks
 * arrive. Every view update first checks that the view's player_music_tag equals the current
 * musicTag, so recycled list rows showing other items are left alone. clear, reached from stop,
 * completion and error, gives up audio focus, cancels the progress timer and drops every view and
 * data reference.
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

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class MusicPlayerUtils implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, AudioManager.OnAudioFocusChangeListener {
    private final static String TAG = "MusicPlayerUtils";

    /**
     * Static and always the application context, and getInstance builds a new singleton only while
     * this or the instance is null.
     */
    private static Context mContext;
    private static MusicPlayerUtils mediaPlayerUtils;
    protected AudioManager mAudioManager;
    /**
     * 播放状态
     */
    private int state = 0;
    /**
     * 缓存
     */
    private final int OnBuffer = 1;
    /**
     * 正在播放
     */
    private final int OnPlay = 2;
    /**
     * 暂停
     */
    private final int OnPause = 3;
    /**
     * 停止
     */
    private final int OnStop = 4;
    /**
     * fileName is the URI string given to setData, and musicTag is matched against each view's
     * tag. adapterTag is a caller-chosen number that setData and isPlay compare.
     */
    private String musicTag, fileName;
    /**
     * duration is in whole seconds, set in onPrepared and shown by clear once playback ends.
     */
    private int duration, adapterTag;
    private TextView tvTime;
    private ImageView ivPlayer;
    private SeekBar seekBar;
    private MediaPlayer player;
    /**
     * A Handler built with only a Callback uses the looper of the creating thread, so the Timer's
     * messages are handled there rather than on the Timer thread. Each message, whatever its what,
     * refreshes the views from the player.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isThisTag(tvTime)) {
                // The position is in milliseconds, so 65400 becomes 65 seconds before formatting.
                tvTime.setText(AudioUtil.formatSeconds(player.getCurrentPosition() / 1000));
            }
            if (isThisTag(seekBar)) {
                seekBar.setMax(player.getDuration());
                seekBar.setProgress(player.getCurrentPosition());
                seekBar.setThumb(seekBar.getResources().getDrawable(R.drawable.img_voice_seekbar_thumb));
                seekBar.setClickable(true);
                seekBar.setEnabled(true);
            }
            return false;
        }
    });
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Marks a pause caused by a transient focus loss, so only that pause is resumed when focus
     * returns.
     */
    private boolean focusChangeFlg = false;

    private MusicPlayerUtils(Context context) {
        player = new MediaPlayer();
        mAudioManager = (AudioManager) context.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        mContext = context.getApplicationContext();
        setPlayerListener();
    }

    public static MusicPlayerUtils getInstance(Context context) {
        // A new instance is built when none exists or mContext is null, and any old one is
        // released first so its MediaPlayer is freed.
        if (mediaPlayerUtils == null || mContext == null) {
            if (mediaPlayerUtils != null) {
                mediaPlayerUtils.release();
            }
            mediaPlayerUtils = new MusicPlayerUtils(context);
        }
        return mediaPlayerUtils;
    }

    public void release() {
        if (player != null) {
            // stop runs first so the timer, audio focus and views are reset before the MediaPlayer
            // is released.
            stop();
            player.release();
        }
    }

    /**
     * 设置播放器监听
     */
    private void setPlayerListener() {
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Once clear has emptied fileName, a late prepare callback is ignored and a stopped item
        // does not start playing.
        if (TextUtils.isEmpty(fileName)) return;
        duration = player.getDuration() / 1000;
        // Playback starts in the buffering state and moves to OnPlay at the first buffering
        // update.
        state = OnBuffer;
        if (isThisTag(tvTime)) {
            tvTime.setText("00:00");
        }
        if (isThisTag(seekBar)) {
            seekBar.setThumb(seekBar.getResources().getDrawable(R.drawable.img_voice_seekbar_thumb));
            seekBar.setMax(100);
            seekBar.setProgress(0);
        }
        if (fileName != null) {
            player.start();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The first buffering update starts a Timer that posts to handler every 500 ms, driving
        // the progress display. clear cancels it and sets it back to null, so the next playback
        // starts a fresh one.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(OnBuffer);
                }
            };
            mTimer.schedule(mTimerTask, 0, 500);
        }
        // Only an update arriving while buffering or stopped switches to OnPlay and sets up the
        // views. Later updates during play or pause leave the state alone.
        if (state != OnPlay && state != OnPause) {
            state = OnPlay;
            if (isThisTag(tvTime)) {
                tvTime.setText("00:00");
            }
            if (isThisTag(seekBar)) {
                seekBar.setThumb(seekBar.getResources().getDrawable(R.drawable.img_voice_seekbar_thumb));
                // The SeekBar's max is in milliseconds, the same unit the handler writes into its
                // progress.
                seekBar.setMax(player != null ? player.getDuration() : 100);
                seekBar.setProgress(0);
                seekBar.setClickable(true);
                seekBar.setEnabled(true);
            }
            if (isThisTag(ivPlayer)) {
                ivPlayer.setImageResource(R.drawable.img_clock_in_voice_t);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtils.i(TAG, "onCompletion====>");
        // Completion ends in the stop state and runs clear, so the label shows the full duration
        // and the views are unlinked.
        state = OnStop;
        clear();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.i(TAG, "onError====>");
        state = OnStop;
        clear();
        // Returning false makes MediaPlayer also call onCompletion, so clear runs twice, and the
        // second run finds the views already null.
        return false;
    }

    public MusicPlayerUtils setData(String music, String musicTag, int adapterTag) {
        if (TextUtils.isEmpty(music)) {
            return this;
        }
        // Changing the file, musicTag or adapterTag stops the current playback first. Setting the
        // same three again keeps it going, so a later star call pauses it. An empty music string
        // returns before any change.
        if (!TextUtils.equals(fileName, music) || !TextUtils.equals(this.musicTag, musicTag)
                || this.adapterTag != adapterTag) {
            stop();
        }
        this.musicTag = musicTag;
        this.adapterTag = adapterTag;
        this.fileName = music;
        return this;
    }

    /**
     * 开始播放，正在播放时暂停
     */
    public MusicPlayerUtils star() {
        // A player that reports playing is paused even while state is buffering. Otherwise
        // buffering ignores the call, a pause resumes, and any other state (stopped or the initial
        // 0) loads fileName and prepares asynchronously, with onPrepared then starting playback.
        if (state == OnPlay || player.isPlaying()) {
            pause();
        } else if (state == OnBuffer) {
            return this;
        } else if (state == OnPause) {
            state = OnBuffer;
            player.start();
            if (isThisTag(ivPlayer)) {
                ivPlayer.setImageResource(R.drawable.img_clock_in_voice_t);
            }
        } else {
            try {
                // reset returns the player to the idle state, the only state in which
                // setDataSource is accepted after an earlier stop or completion.
                player.reset();// 重置
                Uri uri = Uri.parse(fileName);
                player.setDataSource(mContext, uri);
                player.prepareAsync();
                // 请求音频焦点
                mAudioManager.requestAudioFocus(this,
                        AudioManager.STREAM_MUSIC,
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
        }
        return this;
    }

    private void pause() {
        // Only buffering or playing can pause. A paused or stopped player is left as it is.
        switch (state) {
            case OnBuffer:
            case OnPlay:
                state = OnPause;
                player.pause();
                if (isThisTag(ivPlayer)) {
                    ivPlayer.setImageResource(R.drawable.img_clock_in_voice_f);
                }
                break;
            default:
                break;
        }
    }

    public void stop(String music, String musicTag) {
        // Stops only when both the file and musicTag match the loaded ones, so a caller can stop
        // its own item without touching another's.
        if (music == null) return;
        if (TextUtils.equals(fileName, music) && TextUtils.equals(this.musicTag, musicTag)) {
            stop();
        }
    }

    public void stop() {
        // Buffering, playing and paused call player.stop, the stop state calls it only while the
        // player still reports playing, and the initial 0 skips it. The state and views are reset
        // in every case.
        switch (state) {
            case OnBuffer:
            case OnPlay:
            case OnPause:
                if (player != null) {
                    player.stop();
                }
                break;
            case OnStop:
                if (player != null && player.isPlaying()) {
                    player.stop();
                }
                break;
            default:
                break;
        }
        state = OnStop;
        clear();
    }

    public MusicPlayerUtils setTag(TextView tvTime, ImageView ivPlayer, SeekBar seekBar) {
        return setTag(null, tvTime, ivPlayer, seekBar);
    }

    public MusicPlayerUtils setTag(String musicTag, TextView tvTime, ImageView ivPlayer, SeekBar seekBar) {
        // A null musicTag keeps the current one, which is what the three-argument overload passes.
        if (musicTag != null) {
            this.musicTag = musicTag;
        }
        this.tvTime = tvTime;
        this.ivPlayer = ivPlayer;
        this.seekBar = seekBar;
        return this;
    }

    public MusicPlayerUtils setCurrentPosition(int position) {
        // A paused item is resumed before seeking. position is in milliseconds, the unit the
        // SeekBar progress uses here.
        if (state == OnPause) {
            star();
        }
        player.seekTo(position);
        return this;
    }

    private void clear() {
        /*释放音频焦点*/
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(this);
        }
        if (mTimer != null) {
            mTimerTask.cancel();
            mTimer.cancel();
            mTimer = null;
            mTimerTask = null;
        }
        // Views are reset before their references are dropped: the label shows the full duration,
        // and the SeekBar gets a transparent thumb and is disabled.
        if (isThisTag(tvTime)) {
            tvTime.setText(AudioUtil.formatSeconds(duration));
        }
        if (isThisTag(seekBar)) {
            seekBar.setThumb(seekBar.getResources().getDrawable(R.drawable.trans_bg));
            seekBar.setMax(player != null ? player.getDuration() : 100);
            seekBar.setProgress(0);
            seekBar.setClickable(false);
            seekBar.setEnabled(false);
        }
        if (isThisTag(ivPlayer)) {
            ivPlayer.setImageResource(R.drawable.img_clock_in_voice_f);
        }
        // fileName becomes empty rather than null, which makes onPrepared ignore a prepare that
        // finishes after this.
        fileName = "";
        musicTag = null;
        adapterTag = 0;
        ivPlayer = null;
        tvTime = null;
        seekBar = null;
    }

    public boolean isPlay() {
        // Buffering counts as playing.
        return state == OnBuffer || state == OnPlay;
    }

    public boolean isPlay(String musicTag, int adapterTag) {
        return isPlay() && TextUtils.equals(this.musicTag, musicTag) && this.adapterTag == adapterTag;
    }

    public int getState() {
        return state;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            // Resumes only a pause caused by a transient loss; after a user pause focusChangeFlg
            // stays false.
            if (state == OnPause && focusChangeFlg) {
                focusChangeFlg = false;
                star();
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (state == OnBuffer || state == OnPlay) {
                stop();
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (state == OnBuffer || state == OnPlay) {
                // The flag is set before star, which pauses here unless the state is buffering and
                // the player does not yet report playing.
                focusChangeFlg = true;
                star();
            }
        }
    }

    private boolean isThisTag(View view) {
        // A view matches only if its player_music_tag tag is a String equal to musicTag. A view
        // without that tag never matches, and while musicTag is null no view matches.
        return view != null && view.getTag(R.id.player_music_tag) != null
                && view.getTag(R.id.player_music_tag) instanceof String
                && TextUtils.equals(this.musicTag, (String) view.getTag(R.id.player_music_tag));
    }
}
