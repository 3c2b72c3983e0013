/*
 * Opens RongIM private chats, and can first send the other party a card message describing a
 * product or an order. Every path ends in the four-argument starPrivateChat. That method reports
 * the contact to common/contactUser, fills RongIM's user-info cache when both a nickname and an
 * avatar are known, and opens the chat screen. The model-based overloads build a SeedlingMessage
 * whose jump_type is "2" for a product and "3" for an order, and send it before the chat opens.
 */
package com.veltabex.flowercity.utils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.message.SeedlingMessage;
import com.veltabex.flowercity.model.ConsignOrderModel;
import com.veltabex.flowercity.model.HMXGModel;
import com.veltabex.flowercity.model.SeedlingModel;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * 聊天工具
 *
 */
public class ChatUtils {


    /**
     * 在线客服
     */
    public static void starServerChat(Context context) {
        // Customer service is the fixed user id 44. It is opened with no avatar, so the user-info
        // cache is not refreshed for it.
        starPrivateChat(context, 44, "在线客服", null);
    }

    /**
     * 开启私聊
     *
     * @param targetId 对方用户ID
     */
    public static void starPrivateChat(Context context, @Nullable String targetId) {
        starPrivateChat(context, targetId, null, null);
    }

    /**
     * 开启私聊
     *
     * @param targetId 对方用户ID
     */
    public static void starPrivateChat(Context context, int targetId, String nickName, String avatar) {
        starPrivateChat(context, String.valueOf(targetId), nickName, avatar);
    }


    /**
     * 开启私聊
     */
    public static void starPrivateChat(Context context, SeedlingModel model) {
        if (model == null) {
            return;
        }
        SeedlingMessage seedlingMessage = new SeedlingMessage();
        String cateName = model.getCate_name();
        // The same content string is used for the message body and for both push text arguments of
        // sendMessage.
        String content = "[商品]" + cateName;
        seedlingMessage.setContent(content);
        seedlingMessage.setExtra("");
        seedlingMessage.setRelation_id(String.valueOf(model.getInfo_id()));
        seedlingMessage.setType(String.valueOf(model.getType()));
        seedlingMessage.setJump_type("2");
        seedlingMessage.setCate_name(cateName);
        seedlingMessage.setImg(String.valueOf(model.getMain_img()));
        Message message = new Message();
        message.setContent(seedlingMessage);
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        String userId = String.valueOf(model.getResource_user_id());
        String nickName = model.getNickname();
        String avatar = model.getAvatar();
        // A resource_type of 1 sends both the message and the chat to the service account from
        // getService(). Any other type targets the resource owner. The service model must be
        // present when the type is 1.
        if (model.getResource_type() == 1) {
            HMXGModel service = model.getService();
            userId = String.valueOf(service.getService_user_id());
            nickName = service.getNickname();
            avatar = service.getAvatar();
        }
        message.setTargetId(userId);
        // The message is sent with a null callback, so a failed send is not reported and the chat
        // opens anyway.
        RongIM.getInstance().sendMessage(message, content, content, (IRongCallback.ISendMessageCallback) null);
        starPrivateChat(context, userId, nickName, avatar);
    }

    /**
     * 开启私聊
     */
    public static void starPrivateChat(Context context, ConsignOrderModel model, int orderUserId, int shopBuyUserId, int shopUserId) {
        // orderUserId is the chat target. shopBuyUserId and shopUserId only travel inside the
        // card, as buy_user_id and shop_user_id.
        if (model == null) {
            return;
        }
        SeedlingMessage seedlingMessage = new SeedlingMessage();
        String cateName = model.getCate_name();
        String content = "[订单]" + model.getOrder_no();
        seedlingMessage.setContent(content);
        seedlingMessage.setExtra("");
        seedlingMessage.setRelation_id(String.valueOf(model.getOrder_id()));
        seedlingMessage.setJump_type("3");
        seedlingMessage.setShop_name(model.getShop_name());
        seedlingMessage.setCate_name(cateName);
        seedlingMessage.setImg(String.valueOf(model.getGoods_image()));
        seedlingMessage.setOrder_no(model.getOrder_no());
        seedlingMessage.setIs_shop(String.valueOf(model.getIs_shop()));
        seedlingMessage.setBuy_user_id(String.valueOf(shopBuyUserId));
        seedlingMessage.setShop_user_id(String.valueOf(shopUserId));

        Message message = new Message();
        message.setContent(seedlingMessage);
        message.setTargetId(String.valueOf(orderUserId));
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        RongIM.getInstance().sendMessage(message, content, content, (IRongCallback.ISendMessageCallback) null);
        // The order's nickname and avatar become the cached profile of the target user.
        starPrivateChat(context, orderUserId, model.getNickname(), model.getAvatar());
    }

    /**
     * 开启私聊
     *
     * @param targetId 对方用户ID
     * @param nickName 对方昵称
     * @param headUrl  头像地址
     */
    public static void starPrivateChat(Context context, @Nullable String targetId, String nickName, String headUrl) {
        // contactUser starts a request and returns without waiting. Its result is dropped by empty
        // callbacks.
        contactUser(context, targetId);
        // Both the nickname and the avatar must be non-empty for the cached profile to be
        // refreshed.
        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(headUrl)) {
            UserInfo userInfo = new UserInfo(String.valueOf(targetId), nickName, Uri.parse(headUrl));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
        // A null nickname becomes an empty title before it is passed to RongIM.
        if (nickName == null) {
            nickName = "";
        }
        RongIM.getInstance().startPrivateChat(context, targetId, nickName);
    }

    private static void contactUser(Context context, String targetId) {
        HttpRequest mHttpRequest = new HttpRequest<DefaultResponse>();
        // The target id is sent as both user_id and relation_id, together with the context-based
        // token.
        mHttpRequest.with(context)
                .setApiCode("common/contactUser")
                .addParam("token", App.getTokenFrom(context))
                .addParam("user_id", targetId)
                .addParam("relation_id", targetId)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onFail(String reason, DefaultResponse o) {
                    }

                    @Override
                    public void onSuccess(DefaultResponse o) {

                    }
                }).start(new DefaultResponse());
    }
}
