/*
 * One page of a ConvenientBanner: createView builds a center-cropped ImageView, and UpdateUI loads
 * the page's image URL into it through HCUtils.loadWebImg.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.veltabex.flowercity.utils.HCUtils;

/**
 * 轮播图的一页：一张铺满的网络图片。
 */
public class IndexBannerHolder implements Holder<String> {

    /**
     * Set only by createView, so UpdateUI must run after createView on the same holder, or
     * imageView is still null.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // CENTER_CROP fills the whole page and crops the excess instead of leaving empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        HCUtils.loadWebImg(context, imageView, data);
    }
}
