/*
 * Adds a shop button to the chat input extension that sends the current user's own shop as a card
 * in one step, with no picker. onClick takes the nickname, user id and head image from App and
 * builds a message with jump_type 1, so the message provider displays the shop name. It sends that
 * message privately to the conversation's target, with this object as the send callback. The
 * result and send callbacks do nothing.
 */
package com.veltabex.flowercity.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ShopPlugin implements IPluginModule, IRongCallback.ISendMessageCallback {
    
    private Context mContext;
    private String targetId;//聊天id
    
    @Override
    public Drawable obtainDrawable(Context context) {
        mContext = context;
        return context.getResources().getDrawable(R.drawable.liaotian_dianpu);
    }
    
    @Override
    public String obtainTitle(Context context) {
        mContext = context;
        return "店铺";
    }
    
    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        
        targetId = extension.getTargetId();
        SeedlingMessage seedlingMessage = new SeedlingMessage();
        String nickName = App.getNickName();
        // Nickname "Lily" gives "[店铺]Lily", which is used as the card content and as both push
        // texts.
        String content = "[店铺]" + nickName;
        seedlingMessage.setContent(content);
        seedlingMessage.setExtra("");
        // The relation id is the sender's own user id, so the card refers back to the sending
        // user.
        seedlingMessage.setRelation_id(App.getUid());
        seedlingMessage.setJump_type("1");
        seedlingMessage.setShop_name(nickName);
        seedlingMessage.setImg(App.getHeadImg());
        
        Message message = new Message();
        message.setContent(seedlingMessage);
        message.setTargetId(targetId);
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        
        RongIM.getInstance().sendMessage(message, content, content, this);
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    
    }
    
    @Override
    public void onAttached(io.rong.imlib.model.Message message) {
    
    }
    
    @Override
    public void onSuccess(Message message) {
    
    }
    
    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
    
    }
}
