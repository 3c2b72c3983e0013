/*
 * Wraps a BannerViewPager inflated from a layout, sizes it from the screen width, and fills it
 * with BannerModel pages shown through PostsBannerViewHolder. Page clicks are passed on to an
 * OnItemPageClick together with the position and the matching model.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.BannerModel;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class PostsBannerView extends LinearLayout {

    private BannerViewPager<BannerModel, PostsBannerViewHolder> bannerViewPager;
    private Context mContext;
    private List<BannerModel> list;
    private OnItemPageClick onItemPageClick;

    public void setOnItemPageClick(OnItemPageClick onItemPageClick) {
        this.onItemPageClick = onItemPageClick;
    }

    public interface OnItemPageClick {
        void onItemPage(int position, BannerModel bannerModel);
    }

    public PostsBannerView(Context context) {
        this(context, null);
    }

    public PostsBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostsBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        View.inflate(mContext, R.layout.layout_posts_banner, this);
        bannerViewPager = findViewById(R.id.banner_view);
        int width = CommonUtils.getScreenSize(mContext)[0];
        int bannerWidth = width - CommonUtils.dip2px(mContext, 52);
        // On a 1080px screen at density 3, 52dp is 156px, so bannerWidth is 924 and the height is
        // (int)(924 * 0.396875) = 366px; the width itself stays MATCH_PARENT.
        int height = (int) (bannerWidth * 0.396875F);
        ViewGroup.LayoutParams layoutParams = bannerViewPager.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = height;
        }
        bannerViewPager.setLayoutParams(layoutParams);
        if (list != null) {
            setBannerModel(list);
        }
    }

    public void setBannerModel(List<BannerModel> list) {

        // The field keeps the caller's list, even when it is null or empty. In that case the
        // banner gets a one-item list holding a blank BannerModel, so it still has a page.
        this.list = list;
        if (list == null || list.size() == 0) {
            list = new ArrayList<>(1);
            list.add(new BannerModel());
        }
        setData(list);
    }

    public void setData(List<BannerModel> list) {
        bannerViewPager
                .setHolderCreator(PostsBannerViewHolder::new)
                .setOnPageClickListener(position -> {
                    if (onItemPageClick != null) {
                        onItemPageClick.onItemPage(position, list != null && list.size() > position ? list.get(position) : null);
                    }
                }).create(list);
    }

}
