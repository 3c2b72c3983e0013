/*
 * A swipeable image gallery with an n/total counter. setData turns each image URL into a
 * GoodsImagePage, puts the pages into a ViewPager and updates the counter text on every page
 * change. Each page's view carries its index as a tag, so onClick can tell the OnItemPageClick
 * listener which image was tapped.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BasePage;
import com.veltabex.flowercity.adapter.BasePageAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.fragment.GoodsImagePage;
import com.veltabex.flowercity.model.interfaces.OnItemPageClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Detailed:图片view
 */

public class GoodsTitleView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private ViewPager vpIndex;
    private TextView tvDian;

    public GoodsTitleView(Context context) {
        super(context);
        init(context);
    }

    public GoodsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View.inflate(mContext, R.layout.view_title_imgview, this);
        vpIndex = findViewById(R.id.vp_index);
        tvDian = findViewById(R.id.tv_dian);
    }

    private OnItemPageClick onItemPageClick;

    public void setOnItemPageClick(OnItemPageClick onItemPageClick) {
        this.onItemPageClick = onItemPageClick;
    }

    private List<String> list;

    public void setData(List<String> list) {
        // Equality is judged on the Gson JSON of both lists, so setting the same URLs again keeps
        // the current pager and position.
        if (this.list != null && App.getGson().toJson(list).equals(App.getGson().toJson(this.list))) {
            return;
        }
        this.list = list;
        indexCarouselPageList = new ArrayList<>(10);
        // With no list, a single placeholder page with null data is shown and pageSize stays 0.
        // The placeholder gets no tag or click listener, so taps on it are never reported.
        if (list == null && indexCarouselPageList.size() == 0) {
            pageSize = 0;
            GoodsImagePage basePage = new GoodsImagePage(mContext);
            basePage.setData(null);
            indexCarouselPageList.add(basePage);
        } else {
            pageSize = list.size();
            for (int i = 0; i < pageSize; i++) {
                GoodsImagePage basePage = new GoodsImagePage(mContext);
                String bannerModel = list.get(i);
                basePage.setData(bannerModel);
                indexCarouselPageList.add(basePage);
                // The tag is the page index, read back by onClick.
                basePage.getView().setTag(i);
                basePage.getView().setOnClickListener(this);
            }
        }
        BasePageAdapter adapter = new BasePageAdapter(indexCarouselPageList, new ArrayList());
        vpIndex.setAdapter(adapter);
        // Clearing first keeps one listener on the pager. Otherwise each setData call would stack
        // another counter updater.
        vpIndex.clearOnPageChangeListeners();
        vpIndex.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position is 0-based, so for three images the first page reads 1/3 and the last
                // reads 3/3.
                tvDian.setText((position + 1) + "/" + indexCarouselPageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Resets the counter for the new set of pages, counting from 1.
        tvDian.setText(1 + "/" + indexCarouselPageList.size());
    }

    private int pageSize = 0;
    private List<BasePage> indexCarouselPageList;

    @Override
    public void onClick(View v) {
        // Only views with an Integer tag reach the listener, and setData sets that tag only on
        // real image pages.
        if (v.getTag() == null) {
            return;
        }
        if (v.getTag() instanceof Integer) {
            if (onItemPageClick != null) {
                onItemPageClick.onItemPage((Integer) v.getTag());
            }
        }
    }
}
