/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served by Maven Central): remembers the one
 * StandardGSYVideoPlayer stand-in that plays, so the app can pause or release it from anywhere.
 * Written from the app's callers only.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {

    /** Weak, so a player left in a finished screen is not kept alive here. */
    private static WeakReference<StandardGSYVideoPlayer> sPlaying;

    private GSYVideoManager() {
    }

    /** Called by a player when it starts; the one that played before is paused. */
    public static void setPlayingPlayer(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer old = current();
        if (old != null && old != player) {
            old.onVideoPause();
        }
        sPlaying = new WeakReference<>(player);
    }

    /** Pauses the playing video, if any. */
    public static void onPause() {
        StandardGSYVideoPlayer player = current();
        if (player != null) {
            player.onVideoPause();
        }
    }

    /** Stops the current video and forgets it. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = current();
        sPlaying = null;
        if (player != null) {
            player.release();
        }
    }

    private static StandardGSYVideoPlayer current() {
        return sPlaying == null ? null : sPlaying.get();
    }
}
