// Stand-in for RongCloud IM (IMLib): a local in-process message store. connect() takes a token and
// makes its user the connected user (the user id is the token's text before the first ':', or the
// whole token); messages sent between users stay in memory, and each user sees them as sent or
// received, with unread counts that clear when the receiver opens the conversation. Callbacks run on
// the main looper.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIMClient {

    public enum ErrorCode {
        NOT_CONNECTED, UNKNOWN_MESSAGE_TYPE, PARAMETER_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        /** The token is empty and names no user. */
        public abstract void onTokenIncorrect();
    }

    public interface TypingStatusListener {
        /** An empty collection means the other side stopped typing. */
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }

    /** One stored message, shared by its sender and its receiver. */
    private static final class Record {
        int id;
        Conversation.ConversationType type;
        String senderId;
        String targetId;
        MessageContent content;
        String objectName;
        int flag;
        long sentTime;
        boolean read;
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static TypingStatusListener typingStatusListener;

    private final List<Record> records = new ArrayList<>();
    private final Set<Class<? extends MessageContent>> messageTypes = new HashSet<>();
    private final List<Runnable> changeListeners = new ArrayList<>();
    private String currentUserId;
    private int nextId = 1;

    private RongIMClient() {
        messageTypes.add(TextMessage.class);
        messageTypes.add(VoiceMessage.class);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        synchronized (INSTANCE) {
            INSTANCE.messageTypes.add(type);
        }
    }

    /** Connects as the user the token names; a later connect with another token switches user. */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            post(() -> {
                if (callback != null) callback.onTokenIncorrect();
            });
            return INSTANCE;
        }
        int colon = token.indexOf(':');
        String userId = colon > 0 ? token.substring(0, colon) : token;
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = userId;
        }
        post(() -> {
            if (callback != null) callback.onSuccess(userId);
        });
        INSTANCE.notifyChanged();
        return INSTANCE;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /** Unread messages of every conversation type for the connected user. */
    public int getTotalUnreadCount() {
        return getUnreadCount(Conversation.ConversationType.values());
    }

    public synchronized int getUnreadCount(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        int count = 0;
        for (Record r : records) {
            if (isUnread(r) && wanted.contains(r.type)) count++;
        }
        return count;
    }

    /**
     * Stores the message as sent by the connected user. It fails when nobody is connected, when
     * the content type is not registered, or when type or target is missing. The push strings
     * have no receiver here.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        MessageContent content = message.getContent();
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        ErrorCode error = null;
        synchronized (this) {
            if (currentUserId == null) {
                error = ErrorCode.NOT_CONNECTED;
            } else if (tag == null || !messageTypes.contains(content.getClass())) {
                error = ErrorCode.UNKNOWN_MESSAGE_TYPE;
            } else if (message.getConversationType() == null || TextUtils.isEmpty(message.getTargetId())) {
                error = ErrorCode.PARAMETER_ERROR;
            } else {
                Record r = new Record();
                r.id = nextId++;
                r.type = message.getConversationType();
                r.senderId = currentUserId;
                r.targetId = message.getTargetId();
                r.content = content;
                r.objectName = tag.value();
                r.flag = tag.flag();
                r.sentTime = System.currentTimeMillis();
                r.read = r.targetId.equals(currentUserId);
                records.add(r);
                message.setMessageId(r.id);
                message.setSenderUserId(r.senderId);
                message.setMessageDirection(Message.MessageDirection.SEND);
                message.setSentTime(r.sentTime);
                message.setObjectName(r.objectName);
            }
        }
        ErrorCode result = error;
        if (callback != null) {
            post(() -> {
                if (result == null) {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, result);
                }
            });
        }
        if (result == null) notifyChanged();
    }

    /** The connected user's conversations of the given types, latest first. */
    public synchronized List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        Map<String, Message> latest = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        for (Record r : records) {
            String peer = peerOf(r);
            if (peer == null || !wanted.contains(r.type)) continue;
            String key = r.type + "/" + peer;
            latest.put(key, toMessage(r, peer));
            unread.put(key, (unread.containsKey(key) ? unread.get(key) : 0) + (isUnread(r) ? 1 : 0));
        }
        List<Conversation> list = new ArrayList<>();
        for (Map.Entry<String, Message> e : latest.entrySet()) {
            Message m = e.getValue();
            list.add(new Conversation(m.getConversationType(), m.getTargetId(), m, unread.get(e.getKey())));
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /** The connected user's messages with one target, oldest first. */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Record r : records) {
            String peer = peerOf(r);
            if (r.type == type && peer != null && peer.equals(targetId)) list.add(toMessage(r, peer));
        }
        return list;
    }

    /** Marks the messages received from the target as read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        boolean changed = false;
        synchronized (this) {
            for (Record r : records) {
                if (isUnread(r) && r.type == type && r.senderId.equals(targetId)) {
                    r.read = true;
                    changed = true;
                }
            }
        }
        if (changed) notifyChanged();
    }

    /**
     * Tells the target that the connected user is typing (a null type: stopped typing). On this
     * single device the target's listener hears it only while the target is the connected user.
     */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        String me = getCurrentUserId();
        TypingStatusListener listener = typingStatusListener;
        if (me == null || listener == null || !me.equals(targetId)) return;
        List<TypingStatus> set = new ArrayList<>();
        if (typingContentType != null) set.add(new TypingStatus(me, typingContentType));
        post(() -> listener.onTypingStatusChanged(type, me, set));
    }

    /** Stand-in hook for the IM kit's views: run on the main looper after each change of the store. */
    public synchronized void addOnChangeListener(Runnable listener) {
        if (!changeListeners.contains(listener)) changeListeners.add(listener);
    }

    public synchronized void removeOnChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void notifyChanged() {
        List<Runnable> copy;
        synchronized (this) {
            copy = new ArrayList<>(changeListeners);
        }
        for (Runnable r : copy) post(r);
    }

    /** The other side of a record for the connected user, or null when the user is not in it. */
    private String peerOf(Record r) {
        if (currentUserId == null) return null;
        if (r.senderId.equals(currentUserId)) return r.targetId;
        if (r.targetId.equals(currentUserId)) return r.senderId;
        return null;
    }

    private boolean isUnread(Record r) {
        return currentUserId != null && !r.read && r.targetId.equals(currentUserId)
                && (r.flag & MessageTag.ISCOUNTED) != 0;
    }

    private Message toMessage(Record r, String peer) {
        Message m = new Message();
        m.setMessageId(r.id);
        m.setConversationType(r.type);
        m.setTargetId(peer);
        m.setSenderUserId(r.senderId);
        m.setContent(r.content);
        m.setObjectName(r.objectName);
        m.setSentTime(r.sentTime);
        m.setMessageDirection(r.senderId.equals(currentUserId) ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        return m;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
