/*
 * Adds a goods button to the chat input extension that lets the user pick an item and send it as a
 * product card. onClick records the conversation's target id and opens the picker activity with
 * request code 222. The picked item comes back in onActivityResult, which builds a message with
 * jump_type 2 and sends it as a private message to that stored target, with this object as the
 * send callback.
 */
package com.veltabex.flowercity.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.SelectSeedlingActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class SeedlingPlugin  implements IPluginModule, IRongCallback.ISendMessageCallback{
    
    private Context mContext;
    private String targetId;//聊天id
    
    @Override
    public Drawable obtainDrawable(Context context) {
        mContext = context;
        return context.getResources().getDrawable(R.drawable.liaotian_sahngping);
    }
    
    @Override
    public String obtainTitle(Context context) {
        mContext = context;
        return "商品";
    }
    
    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        targetId = extension.getTargetId();
        Intent intent = new Intent(fragment.getActivity(), SelectSeedlingActivity.class);
        extension.startActivityForPluginResult(intent, 222, this);
    
    }
    
  
    @Override
    public void onAttached(io.rong.imlib.model.Message message) {
    
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null result is sent, whatever the request or result code, and it goes to the
        // targetId stored by the last onClick.
        if (data != null) {
            SeedlingMessage seedlingMessage = new SeedlingMessage();
            String cate_name = data.getStringExtra("cate_name");
            // The same text becomes the card's content, which the message provider shows as the
            // conversation summary, and both push texts passed to sendMessage; cate_name "Rose"
            // gives "[商品]Rose".
            String content = "[商品]"+ cate_name;
            seedlingMessage.setContent(content);
            seedlingMessage.setExtra("");
            seedlingMessage.setRelation_id(data.getStringExtra("info_id"));
            seedlingMessage.setType(data.getStringExtra("type"));
            seedlingMessage.setJump_type("2");
            seedlingMessage.setCate_name(cate_name);
            seedlingMessage.setImg(data.getStringExtra("img"));
            
            Message message = new Message();
            message.setContent(seedlingMessage);
            message.setTargetId(targetId);
            message.setConversationType(Conversation.ConversationType.PRIVATE);
            
            RongIM.getInstance().sendMessage(message, content, content,this);
        }
    }
    
    @Override
    public void onSuccess(Message message) {
    
    }
    
    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
    
    }
}
