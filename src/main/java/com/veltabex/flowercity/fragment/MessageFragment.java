package com.veltabex.flowercity.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.BrotherIndexActivity;
import com.veltabex.flowercity.activity.HMXGDetailActivity;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.SystemMessageActivity;
import com.veltabex.flowercity.model.MsgIndexModel;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;

import io.rong.imlib.model.Conversation;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.view_title)
    View viewTitle;


    private View headerView;
    private TextView tvSystemNum;
    private LinearLayout llSystemMessage;
    private TextView tvOrderNum;
    private LinearLayout llOrderMessage;
    private TextView tvGoodsNum;//活动通知
    private LinearLayout llGoodsMessage;//活动通知
    private TextView tvGyNum;//供应信息
    private LinearLayout llGyMessage;//供应信息
    private TextView tvHmxgNum;//花卉行情
    private LinearLayout llHmxgMessage;//花卉行情
    private TextView tvZanNum;
    private LinearLayout llZanMessage;

    private MyConversationListFragment fragments = null;
    private MsgIndexModel msgIndexModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        if (MainActivity.statusBar){
            ViewGroup.LayoutParams cl = viewTitle.getLayoutParams();
            cl.height = MainActivity.statusBarHeight;
            viewTitle.setLayoutParams(cl);
        }

        headerView = findViewById(R.id.ll_message_head_view);
        tvSystemNum = headerView.findViewById(R.id.tv_system_num);
        llSystemMessage = headerView.findViewById(R.id.ll_system_message);
        tvOrderNum = headerView.findViewById(R.id.tv_order_num);
        llOrderMessage = headerView.findViewById(R.id.ll_order_message);
        tvGoodsNum = headerView.findViewById(R.id.tv_goods_num);
        llGoodsMessage = headerView.findViewById(R.id.ll_goods_message);
        tvGyNum = headerView.findViewById(R.id.tv_gy_num);
        llGyMessage = headerView.findViewById(R.id.ll_gy_message);
        tvHmxgNum = headerView.findViewById(R.id.tv_hmxg_num);
        llHmxgMessage = headerView.findViewById(R.id.ll_hmxg_message);
        tvZanNum = headerView.findViewById(R.id.tv_zan_num);
        llZanMessage = headerView.findViewById(R.id.ll_zan_message);


            fragments = (MyConversationListFragment) getChildFragmentManager().findFragmentById(R.id.conversation_fragment);
            Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")
                    .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                    .appendQueryParameter(Conversation.ConversationType.CUSTOMER_SERVICE.getName(), "false")
                    .build();
            fragments.setUri(uri);


    }

    @Override
    protected void initListener() {
        llSystemMessage.setOnClickListener(this);
        llOrderMessage.setOnClickListener(this);
        llGoodsMessage.setOnClickListener(this);
        llGyMessage.setOnClickListener(this);
        llZanMessage.setOnClickListener(this);
        llHmxgMessage.setOnClickListener(this);
    }



    @Override
    protected void initData() {

        if(msgIndexModel!=null){
            setMsgIndexModel(msgIndexModel);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()){
            case R.id.ll_system_message://系统消息
                SystemMessageActivity.startActivity(mContext, 0);
                break;
            case R.id.ll_order_message://订单消息
                SystemMessageActivity.startActivity(mContext, 1);
                break;
            case R.id.ll_goods_message://活动通知
                SystemMessageActivity.startActivity(mContext, 2);
                break;
            case R.id.ll_gy_message://供应信息
                SystemMessageActivity.startActivity(mContext, 3);
                break;
            case R.id.ll_zan_message://点赞/评论
                SystemMessageActivity.startActivity(mContext, 4);
                break;
            case R.id.ll_hmxg_message://花卉行情
                int value = (int) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.isService, 0);
                Intent intentHmxg = new Intent(mContext, value == 1 ? BrotherIndexActivity.class : HMXGDetailActivity.class);
                startActivity(intentHmxg);
                break;
        }

    }

    public void setMsgIndexModel(MsgIndexModel msgIndexModel) {
        this.msgIndexModel = msgIndexModel;
        //设置消息数量
        setTextNum(tvSystemNum,msgIndexModel==null?0:msgIndexModel.getSys_num());
        setTextNum(tvOrderNum,msgIndexModel==null?0:msgIndexModel.getOrder_num());
        setTextNum(tvGoodsNum,msgIndexModel==null?0:msgIndexModel.getHot_goods_num());
        setTextNum(tvGyNum,msgIndexModel==null?0:msgIndexModel.getSupply_num());
        setTextNum(tvZanNum,msgIndexModel==null?0:msgIndexModel.getLike_reply_num());
        setTextNum(tvHmxgNum,msgIndexModel==null?0:msgIndexModel.getService_num());
    }

    /**
     * 设置数量
     */
    private void setTextNum(TextView tv,int num){
        if(tv==null)return;
        String count = num > 99 ? "99+" : num+"";
        tv.setText(count);
        tv.setVisibility(num > 0 ? 0 : 8);
    }

}
