/*
 * Shows a swipeable ViewPager of image pages, one per URL, with a row of small indicator dots.
 * setData builds a page and a dot for each URL and hands the pages to a BasePageAdapter. The
 * page-change listener set up in initView then gives the dot at the selected index the selected
 * background and every other dot the plain one. A null or empty list hides the pager.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BasePage;
import com.veltabex.flowercity.adapter.BasePageAdapter;
import com.veltabex.flowercity.fragment.ImageViewPage;

import java.util.ArrayList;
import java.util.List;

public class ImageListView extends LinearLayout implements View.OnClickListener
{
    /**
     * Indicator dots in the same order as the pages, so index i in both refers to the same URL.
     */
    private List<View> views;
    private List<String> listUrl;

    private List<BasePage> fragmentList;

    private ViewPager viewPager;
    private LinearLayout llTab;

    private Context mContext;

    /**
     * Background for the dot of the current page; viewBg is used for all the others.
     */
    private int selectBg = R.drawable.photo_tab_bg_t;
    private int viewBg = R.drawable.photo_tab_bg_f;

    public ImageListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ImageListView(Context context)
    {
        this(context, null);
    }

    public ImageListView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    private void initView(Context context)
    {
        mContext = context;
        inflate(mContext, R.layout.layout_image_list_view, this);
        llTab = findViewById(R.id.ll_index_page_item);
        viewPager = findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Skips the update when no dots exist yet or when the position has no matching
                // dot.
                if(views == null || views.size() <= position) return;

                // Example: with three dots and page 2 selected, dot 2 gets selectBg and dots 0 and
                // 1 get viewBg.
                for(int i=0;i<views.size();i++){
                    if(position == i){
                        views.get(i).setBackgroundResource(selectBg);
                    }else{
                        views.get(i).setBackgroundResource(viewBg);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }


    public void setData(List<String> urls){
        this.listUrl = urls;
        // Old dots are removed before the empty check, so a later empty list leaves none showing.
        llTab.removeAllViews();
        if(urls == null || urls.size() == 0) {
            // 判断空指针
            if (llTab == null){
                return ;
            }
            viewPager.setVisibility(GONE);
            return;
        }
        viewPager.setVisibility(VISIBLE);
        // Each call replaces both lists, so dots and pages from different calls are never mixed.
        views = new ArrayList<>();
        fragmentList = new ArrayList<>();
        for(int i=0;i<urls.size();i++)
        {
            ImageViewPage imageViewPage = new ImageViewPage(mContext);
            imageViewPage.setData(urls.get(i));
            fragmentList.add(imageViewPage);

            View view = new View(mContext);
            // Each dot is a 4 by 4 dp square with a 4 dp margin on its left and right.
            LinearLayout.LayoutParams layoutParams = new LayoutParams(CommonUtils.dip2px(mContext, 4), CommonUtils.dip2px(mContext, 4));
            layoutParams.setMargins(CommonUtils.dip2px(mContext, 4), 0, CommonUtils.dip2px(mContext, 4), 0);
            llTab.addView(view);
            view.setLayoutParams(layoutParams);
            // The first dot starts selected to match page 0, which the pager shows after
            // setAdapter.
            if(i == 0){
                view.setBackgroundResource(selectBg);
            }else{
                view.setBackgroundResource(viewBg);
            }
            views.add(view);
        }

        // The adapter is set only after all pages are built, so it gets the full list at once.
        viewPager.setAdapter(new BasePageAdapter(fragmentList));
    }

    @Override
    public void onClick(View v)
    {
    }
}
