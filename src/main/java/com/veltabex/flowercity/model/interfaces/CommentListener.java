/*
 * Callback contract for sending comment text, with or without an int type, deleting a voice item
 * and supplying the host Activity.
 */
package com.veltabex.flowercity.model.interfaces;

import android.app.Activity;

public interface CommentListener {

    void sendComment(String content,int type);

    void sendComment(String content);

    void voiceDelete();

    Activity getActivity();
}
