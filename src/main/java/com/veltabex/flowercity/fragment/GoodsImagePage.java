/*
 * A single carousel page that inflates an image layout, finds its ImageView, and loads a web image
 * into it when setData supplies a URL.
 */
package com.veltabex.flowercity.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BasePage;
import com.veltabex.flowercity.utils.HCUtils;

/**
 * 描述：首页轮播图
 */

public class GoodsImagePage extends BasePage {

    private Context context;
    private ImageView imageView;

    private String url;

    public GoodsImagePage(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    protected View initLayout() {
        return setContentView(R.layout.item_title_carousel_img);
    }

    @Override
    protected void initView() {
        imageView = (ImageView) findViewById(R.id.iv_index_carousel);
    }

    @Override
    protected void initDates() {

    }

    /**
     * Stores the URL, null included, and loads it at once, so initView must already have found the
     * ImageView when this is called.
     */
    public void setData(String url) {
        if (url == null) {
            this.url = null;
        } else {
            this.url = url;

        }

        HCUtils.loadWebImg(context, imageView, this.url);
    }

    @Override
    protected void initListener() {

    }
}
