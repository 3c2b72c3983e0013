// Stand-in for RongCloud IM (IMLib): base of every message body. Subclasses carry @MessageTag and
// are registered with RongIM.registerMessageType before they can be sent (text and voice are built in).
package io.rong.imlib.model;

public abstract class MessageContent {
}
