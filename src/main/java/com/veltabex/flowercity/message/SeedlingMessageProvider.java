/*
 * Renders a custom chat message type as a bubble holding an image and a text line, and supplies
 * its conversation-list preview. newView inflates the item layout, caches its three child views in
 * a ViewHolder stored as the view's tag, and records the context. bindView reads that tag back and
 * fills it for each message, so newView must have run on a view before bindView receives it. The
 * text shown and its size depend on the message's jump_type.
 */
package com.veltabex.flowercity.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.utils.HCUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = SeedlingMessage.class,
        showReadState = true)
public class SeedlingMessageProvider extends IContainerItemProvider.MessageProvider<SeedlingMessage> {
    
    /**
     * Set in newView and used by bindView to load the image; it holds the context of the most
     * recently created item view.
     */
    private Context mContext;
    
    class ViewHolder {
        LinearLayout llMessage;
        ImageView ivImg;
        TextView tvContent;
    }
    
    @Override
    public void bindView(View v, int position, SeedlingMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Sent messages get the right-hand bubble and every other direction gets the left-hand
        // one.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.llMessage.setBackgroundResource(R.drawable.rc_ic_bubble_right);
            
        } else {
            holder.llMessage.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            
        }
        // Jump type 1 shows the shop name and 2 the category name, both at size 17; 3 shows the
        // category and the order number on two lines at size 15. Any other value sets no text
        // here.
        if (TextUtils.equals(content.getJump_type(), "1")) {//店铺
            holder.tvContent.setText(content.getShop_name());
            holder.tvContent.setTextSize(17);
        } else if (TextUtils.equals(content.getJump_type(), "2")) {//商品
            holder.tvContent.setText(content.getCate_name());
            holder.tvContent.setTextSize(17);
        } else if (TextUtils.equals(content.getJump_type(), "3")) {//订单消息
            holder.tvContent.setText("订单商品：" + content.getCate_name() +
                    "\n" + "订单编号：" + content.getOrder_no());
            holder.tvContent.setTextSize(15);
        }
        HCUtils.loadWebImg(mContext, holder.ivImg, content.getImg());
    }
    
    @Override
    public Spannable getContentSummary(SeedlingMessage data) {
        // Null data or empty content gives a null summary; otherwise the content is wrapped as is,
        // e.g. a shop card from nickname "Lily" previews as "[店铺]Lily".
        if (data == null) return null;
        // 这里返回的文字出现在会话列表的最后一条信息预览，你可以根据自己的需求设定。
        String content = data.getContent();
        if (!TextUtils.isEmpty(content)) {
            return new SpannableString(content);
        }
        return null;
    }
    
    @Override
    public void onItemClick(View view, int position, SeedlingMessage contiect, UIMessage message) {
        
        
    }
    
    @Override
    public View newView(Context context, ViewGroup group) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_seedling_message_item, null);
        ViewHolder holder = new ViewHolder();
        holder.llMessage = view.findViewById(R.id.ll_message);
        holder.ivImg = view.findViewById(R.id.iv_img);
        holder.tvContent = view.findViewById(R.id.tv_content);
        holder.ivImg.setTag(R.id.img_radius, 5);
        
        view.setTag(holder);
        return view;
    }
    
    
}
