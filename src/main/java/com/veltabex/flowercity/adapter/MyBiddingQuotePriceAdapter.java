/*
 * Lists the offers made on a bid, one MyBiddingQuoteOfferModel per row, and handles contact
 * actions for each offer. onCreateViewHolder inflates layout_my_bidding_quote_price into a
 * ViewHolder. onBindViewHolder calls setPosition, which reads the item through getItem and fills
 * the shop, credit, union, price and image views. The price text adds the adapter-wide unit_name,
 * so setUnit_name must be called before rows are bound for the unit to appear. Clicks on phone,
 * chat and shop go through onClick. The phone click runs getPhone, which asks the server for the
 * shop's number and then dials it.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.ShopActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.LoadingDialog;
import com.veltabex.flowercity.model.MyBiddingQuoteOfferModel;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.ImageListView;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import org.json.JSONException;

public class MyBiddingQuotePriceAdapter extends BaseRecyclerViewAdapter<MyBiddingQuoteOfferModel>{
    /**
     * Shared by every row and appended after each offer's unit price. Rows already on screen keep
     * the old text until they are bound again.
     */
    private String unit_name;
    private int type=0;

    /**
     * Two constructors let the list attach to an XRecyclerView or not. Both hand straight to the
     * base class.
     */
    public MyBiddingQuotePriceAdapter(Context context, XRecyclerView recyclerView) {
        super(context,recyclerView);
    }

    public MyBiddingQuotePriceAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_my_bidding_quote_price));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.setPosition(position);
        }
    }


    /**
     * Remembers the bound position and model so that onClick can find the offer behind the tapped
     * row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.iv_meng)
        ImageView ivMeng;
        @BindView(R.id.iv_cheng)
        ImageView ivCheng;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_chat)
        TextView tvChat;
        @BindView(R.id.ll_shop)
        LinearLayout llShop;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_scj)
        TextView tvScj;
        @BindView(R.id.tv_dhj)
        TextView tvDhj;
        @BindView(R.id.tv_select_address)
        TextView tvSelectAddress;
        @BindView(R.id.tv_bcsm)
        TextView tvBcsm;
        @BindView(R.id.img_view)
        ImageListView imgView;
        private int position;
        private MyBiddingQuoteOfferModel model;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Stores 5 under the img_radius tag key on the avatar view before any image is loaded
            // into it.
            ivImg.setTag(R.id.img_radius, 5);
        }

        public void setPosition(int position) {
            this.position = position;
            model = getItem(position);
            loadImg(ivImg, model.getAvatar());
            setText(tvGoodsName, model.getShop_name());
            // The credit grade is passed to App.setCheng, which updates ivCheng.
            App.setCheng(mContext, ivCheng, model.getCredit_grade());
            // An is_union value of 1 shows the badge. Any other value hides it with GONE, so it
            // takes no space.
            ivMeng.setVisibility(model.getIs_union() == 1 ? View.VISIBLE : View.GONE);
            setText(tvContent, "主营："+model.getMain_products());
            setText(tvAddress, model.getShop_address());
            setText(tvDistance, model.getDistanceDetail());
            // With a price of "12" and a unit_name of "株", the text reads "12株".
            setText(tvPrice,model.getOffer_unit_price()+getUnit_name());
            setText(tvSelectAddress,model.getCity_info());
            setText(tvBcsm,model.getExplain(),"无");
            imgView.setData(model.getOffer_images());
        }


        /**
         * The phone and chat cases read the item again through getItem(position) for the last
         * bound position, while the shop case uses the stored model.
         */
        @OnClick({R.id.tv_phone, R.id.tv_chat, R.id.ll_shop})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_phone:
                    getPhone(tvPhone, getItem(position));
                    break;
                case R.id.tv_chat:
                    ChatUtils.starPrivateChat(mContext, getItem(position).getShop_id(), getItem(position).getShop_name(), getItem(position).getAvatar());
                    break;
                case R.id.ll_shop:
                    // The shop page opens only when is_shop is 1. Otherwise the tap does nothing.
                    if (model.getIs_shop()==1){
                        ShopActivity.startActivity(mContext, model.getShop_id());
                    }
                    break;
            }
        }
    }

    /**
     * Disables the phone button and shows a loading dialog for the duration of the request. Both
     * callbacks re-enable the button and dismiss the dialog, so a second request cannot start
     * while one is pending. The request sends the app token and the offer's shop_id to the
     * "Shop/getMobile" API.
     */
    private void getPhone(TextView tvPhone, MyBiddingQuoteOfferModel model) {
        tvPhone.setEnabled(false);
        LoadingDialog.show(mContext);
        HttpRequest<DefaultResponse> request = new HttpRequest<>();
        request.with(mContext)
                .setApiCode("Shop/getMobile")
                .addParam("token", App.getToken())
                .addParam("shop_id", model.getShop_id())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        tvPhone.setEnabled(true);
                        LoadingDialog.dismiss(mContext);
                        // If reading "phone" throws JSONException, the stack trace is printed and
                        // tel stays null when it is passed to callPhone.
                        String tel = null;
                        try {
                            tel = response.getString("phone");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        CommonUtils.callPhone(mContext, tel);
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        // On failure the response is handed to HCUtils.loadFail, and no call is
                        // placed.
                        LoadingDialog.dismiss(mContext);
                        tvPhone.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new DefaultResponse());
    }

    /**
     * Read by setPosition for every row's price. It is null until setUnit_name is called.
     */
    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }


    /**
     * type starts at 0 and is only stored and returned here. No code in this adapter reads it.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
