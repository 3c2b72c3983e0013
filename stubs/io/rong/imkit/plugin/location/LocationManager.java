// Stand-in for RongCloud IM (IMKit location plugin): ties a location pick to a conversation. The
// stand-in only remembers the binding; the pick itself is AMapLocationActivity's.
package io.rong.imkit.plugin.location;

import android.content.Context;

import io.rong.imlib.model.Conversation;

public class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();
    private Conversation.ConversationType conversationType;
    private String targetId;

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    /** Null type and target bind no conversation (a plain pick for the caller). */
    public void bindConversation(Context context, Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }
}
