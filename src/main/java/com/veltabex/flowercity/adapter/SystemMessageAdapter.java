/*
 * Shows system messages in the image-and-text layout with the image hidden. A tap asks Navigator
 * for an intent built from the message. With no intent, it opens the message detail screen by
 * user_msg_id. Otherwise it sends a msg/read request with the user's token and starts the intent
 * without waiting for the reply.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.MsgDetailActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.jpush.Navigator;
import com.veltabex.flowercity.model.SystemMessageModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 系统消息列表。点击按消息的跳转类型打开对应页面并报已读；没有对应页面的消息打开消息详情。
 */
public class SystemMessageAdapter extends RowAdapter<SystemMessageModel> {

    public SystemMessageAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView, R.layout.item_image_text, 0);
    }

    @Override
    void bind(SystemMessageModel model, RowHolder h) {
        // Relies on item_image_text containing iv_img. The image slot is hidden on every bind.
        h.ivImg.setVisibility(View.GONE);
        setText(h.tvTitle, model.getTitle());
        setText(h.tvContent, model.getContent());
        setText(h.tvTime, model.getCreatetime());
    }

    @Override
    void onItemClick(SystemMessageModel model, View v, int position) {
        Intent intent = Navigator.getIntent(mContext, model);
        if (intent == null) {
            // The detail screen takes the message id as a string.
            MsgDetailActivity.startActivity(mContext, String.valueOf(model.getUser_msg_id()));
        } else {
            // 打开别的页面时另报已读（消息详情页由 msg/detail 记为已读）
            new HttpRequest<DefaultResponse>().with(mContext)
                    .setApiCode("msg/read")
                    .addParam("user_msg_id", model.getUser_msg_id())
                    .addParam("token", App.getTokenFrom(mContext))
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        // Both results are ignored, so a failed read report does not affect
                        // navigation.
                        @Override
                        public void onSuccess(DefaultResponse response) {
                        }

                        @Override
                        public void onFail(String s, DefaultResponse response) {
                        }
                    }).start(new DefaultResponse());
            // Started right after the request is sent, not in onSuccess, so opening the page never
            // waits on the network.
            mContext.startActivity(intent);
        }
    }
}
