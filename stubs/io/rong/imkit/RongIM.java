// Stand-in for RongCloud IM (IMKit): the kit's entry point over the local message store in
// RongIMClient. Connects, sends, opens conversation screens by URI
// (rong://<package>/conversation/<type>?targetId=..&title=..), keeps message providers and user
// info, and tells unread-count observers on the main looper.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RongIM {

    public interface UserInfoProvider {
        /** The user's info, or null when it comes later through refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new LinkedHashMap<>();
    private final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();

    private RongIM() {
        RongIMClient.getInstance().addOnChangeListener(() -> {
            Map<IUnReadMessageObserver, Conversation.ConversationType[]> copy;
            synchronized (observers) {
                copy = new LinkedHashMap<>(observers);
            }
            for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : copy.entrySet()) {
                e.getKey().onCountChanged(RongIMClient.getInstance().getUnreadCount(e.getValue()));
            }
        });
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    /** A custom message type must be registered before it can be sent. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** Registers the provider that draws the message type named by its @ProviderTag. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) throw new IllegalArgumentException("provider without @ProviderTag: " + provider.getClass());
        synchronized (INSTANCE.templates) {
            INSTANCE.templates.put(tag.messageContent(), provider);
        }
    }

    /** The provider registered for a message type, or null. */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        synchronized (templates) {
            return templates.get(type);
        }
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setProvider(provider, isCacheUserInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    /** Opens the app's conversation activity through the conversation URI. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Tells the observer the current count at once and again after every change. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        synchronized (observers) {
            observers.put(observer, types);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean still;
            synchronized (observers) {
                still = observers.containsKey(observer);
            }
            if (still) observer.onCountChanged(RongIMClient.getInstance().getUnreadCount(types));
        });
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }
}
