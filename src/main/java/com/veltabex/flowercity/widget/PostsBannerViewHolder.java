/*
 * Binds each banner page: it finds the page's image view, tags it with a radius value of 9 under
 * img_radius, and then loads the model's advert image into it through HCUtils.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.BannerModel;
import com.veltabex.flowercity.utils.HCUtils;
import com.zhpan.bannerview.holder.ViewHolder;

public class PostsBannerViewHolder implements ViewHolder<BannerModel> {

    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.layout_posts_banner_item;
    }

    @Override
    public void onBind(View itemView, BannerModel data, int position, int size) {
        ImageView ivImg = itemView.findViewById(R.id.iv_img);
        ivImg.setTag(R.id.img_radius, 9);
        HCUtils.loadWebImg(itemView.getContext(), ivImg, data.getAdvert_img());
    }

}
