/*
 * Shows recommended seedling listings as cards, each filled from a SeedlingModel and opening the
 * detail screen when tapped. The adapter computes one header height from the screen width in its
 * constructor, and every holder applies it to its title area so all cards share the same image
 * proportion.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.GYDetailActivity;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.utils.ClickUtils;
import com.veltabex.flowercity.utils.PriceUtils;

public class RecommendSeedlingAdapter extends BaseRecyclerViewAdapter<SeedlingModel> {

    private int height = 0;
    public RecommendSeedlingAdapter(Context context) {
        super(context);
        // Half of the screen width left after 29dp, scaled by 140/165. With a 1080px screen at
        // density 3, 29dp is about 87px, giving (1080 − 87) / 2 = 496.5, and 496.5 × 140/165 ≈
        // 421.3, which is truncated to 421px.
        height = (int) (((CommonUtils.getScreenSize(context)[0]- CommonUtils.dip2px(context,29))/2f/165)*140);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GYViewHolder(getView(viewGroup, R.layout.layout_recommend_gy_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof GYViewHolder) {
            ((GYViewHolder)viewHolder).setPosition(position);
        }
    }

    class GYViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_title)
        View rlTitle;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        private int position;

        private SeedlingModel model;
        public GYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            ivImg.setTag(R.id.img_radius, 5);
            // Uses the height the adapter computed once, so the size is fixed when the holder is
            // created, not on each bind.
            ViewGroup.LayoutParams layoutParams = rlTitle.getLayoutParams();
            layoutParams.height = height;
            rlTitle.setLayoutParams(layoutParams);
        }

        public void setPosition(int position) {
            this.position = position;
            model = getItem(position);
            loadImg(ivImg, model.getMain_img());
            setText(tvTitle,model.getCate_name());
            setText(tvContent,model.getSpec(),"无");
            setText(tvPrice, PriceUtils.getPriceTextTwoDecimals(model.getPrice())+model.getUnit_name());
            setText(tvAddress,model.getAddress());
            setText(tvDistance,model.getDistanceDetail());
        }

        @Override
        public void onClick(View v) {
            // When isNoLogin reports true the tap is ignored; a null model means the holder was
            // never bound, so there is no id to open.
            if (ClickUtils.isNoLogin(mContext)) {
                return;
            }
            if(model == null){
                return;
            }
            GYDetailActivity.startActivity(mContext, model.getInfo_id());
        }
    }
}
