// Stand-in for RongCloud IM (IMKit): a message as shown in the conversation screen.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UIMessage {
    private final Message message;

    public UIMessage(Message message) {
        this.message = message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }
}
