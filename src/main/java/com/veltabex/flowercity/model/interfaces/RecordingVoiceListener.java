/*
 * Callback contract for a voice recorder: close, switch to the keyboard, supply the Activity, and
 * confirm with the recorded file path and duration.
 */
package com.veltabex.flowercity.model.interfaces;

import android.app.Activity;

public interface RecordingVoiceListener {

    void close();

    void showKeyboard();

    Activity getActivity();

    void enter(String path, int duration);
}
