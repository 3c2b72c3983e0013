// Stand-in for RongCloud IM (IMLib): one user's typing state, as given to the typing listener.
package io.rong.imlib.typingmessage;

public class TypingStatus {
    private final String userId;
    private final String typingContentType;

    public TypingStatus(String userId, String typingContentType) {
        this.userId = userId;
        this.typingContentType = typingContentType;
    }

    public String getUserId() {
        return userId;
    }

    /** Object name (MessageTag value) of the kind of message being typed. */
    public String getTypingContentType() {
        return typingContentType;
    }
}
