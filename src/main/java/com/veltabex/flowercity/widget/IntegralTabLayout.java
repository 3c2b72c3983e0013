/*
 * Builds a row of equal-width text tabs for a ViewPager, with a thin coloured bar along the bottom
 * that slides under the current tab. init sizes the bar in pixels and takes the screen width as
 * the row width. setupWithViewPager then rebuilds all children from the adapter's page titles and
 * starts listening to the pager. Page scrolls move the bar through scrollTos, while page selection
 * and tab clicks both go through setItem, which recolours the titles, moves the pager and tells
 * the OnItemClickListener. The selected index is state shared by all of these, and setItem uses it
 * to skip repeat selections.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;

import java.util.ArrayList;
import java.util.List;

public class IntegralTabLayout extends RelativeLayout implements View.OnClickListener {

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private View indicatorView;
    private int maxWidth;
    private int maxHeight;
    /**
     * Starts in dp; init replaces it and indicatorHeight with pixel values, so both hold pixels
     * from then on.
     */
    private int indicatorWeight = 30;
    private int indicatorHeight = 3;
    private int itemWidth;
    private int indicatorOffsetX;
    /**
     * Passed to TextView.setTextSize(float), which reads the number as sp.
     */
    private int textSize = 15;
    private Context context;
    /**
     * These three hold colour resource ids, not colour values; each is resolved through
     * getResources().getColor when a tab or the bar is coloured.
     */
    private int indicatorColor = R.color.main_color;
    private int textColor = R.color.black_50;
    private int selectedTextColor = R.color.main_color;
    private int num = 0;
    /**
     * Index of the highlighted tab. It survives rebuilds, so setupWithViewPager colours this index
     * as selected, and setItem compares against it to ignore a repeat selection.
     */
    private int selected = 0;
    /**
     * Page that setupWithViewPager selects once the tabs exist, so it has to be set before that
     * call.
     */
    private int firstItem = 0;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public void setFirstItem(int firstItem) {
        this.firstItem = firstItem;
    }

    /**
     * Both arguments are dp. Call this before setupWithViewPager, because indicatorOffsetX is worked out
     * there from indicatorWeight.
     */
    public void setIndicatorWeightHeight(int weight, int height) {
        if (indicatorView == null) {
            return;
        }
        indicatorWeight = CommonUtils.dip2px(context, weight);
        indicatorHeight = CommonUtils.dip2px(context, height);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(indicatorWeight, indicatorHeight);
        indicatorView.setLayoutParams(layoutParams);
    }

    public interface OnItemClickListener {
        void onDoubleClick(int position);

        /**
         * setItem passes the newly selected position first and the previously selected one second.
         */
        void onItem(int position, int position1);
    }

    public IntegralTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IntegralTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public IntegralTabLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.indicatorWeight = CommonUtils.dip2px(context, indicatorWeight);
        this.indicatorHeight = CommonUtils.dip2px(context, indicatorHeight);
        this.setGravity(Gravity.BOTTOM);
        indicatorView = new View(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(indicatorWeight, indicatorHeight);
        indicatorView.setLayoutParams(layoutParams);
        // The row width defaults to the full screen width, not this view's own width, and the row
        // height to 50dp.
        maxWidth = CommonUtils.getScreenSize(context)[0];
        maxHeight = CommonUtils.dip2px(context, 50);
    }

    private List<TextView> textViewList;

    public void setupWithViewPager(ViewPager mViewPager) {
        // Detaches the listener from a previously bound pager so that after a rebind only one
        // pager drives this bar.
        if (this.mViewPager != null && pageChangeListener != null) {
            this.mViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.mViewPager = mViewPager;
        indicatorView.setBackgroundColor(this.getResources().getColor(indicatorColor));
        // Clearing all children drops the old tab row and the bar itself; both are added back
        // below, the bar last so it draws over the tabs.
        this.removeAllViews();
        LinearLayout linearLayout = new LinearLayout(this.getContext());
        ViewGroup.LayoutParams viewGroupLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(viewGroupLayoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(linearLayout);
        // The pager must already have an adapter with at least one page, since count is the
        // divisor for itemWidth just below.
        int count = mViewPager.getAdapter().getCount();
        // Example: a 1080px screen with 3 pages gives itemWidth 360. A 90px indicator (30dp at 3x)
        // gives indicatorOffsetX (360 - 90) / 2 = 135, which centres it under a tab.
        itemWidth = maxWidth / count;
        indicatorOffsetX = (itemWidth - indicatorWeight) / 2;
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(itemWidth, maxHeight);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewList = new ArrayList<>();
        // Each tab is a fixed-size cell that centres its title; the cell, not the text, takes
        // clicks and carries its index as a tag for onClick.
        for (int i = 0; i < count; i++) {
            LinearLayout linearLayout1 = new LinearLayout(this.getContext());
            linearLayout1.setLayoutParams(layoutParams1);
            linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout1.setGravity(Gravity.CENTER);
            TextView textView = new TextView(this.getContext());
            textView.setLayoutParams(layoutParams);
            if (i == selected) {
                textView.setTextColor(this.getResources().getColor(selectedTextColor));
            } else {
                textView.setTextColor(this.getResources().getColor(textColor));
            }
            textView.setText(mViewPager.getAdapter().getPageTitle(i));
            textView.setTextSize(textSize);
            textView.setGravity(Gravity.CENTER);
            textViewList.add(textView);
            linearLayout1.setOnClickListener(this);
            linearLayout1.setTag(i);
            linearLayout1.addView(textView);
            linearLayout.addView(linearLayout1);
        }
        this.addView(indicatorView);
        // addView swapped the bar's plain layout params for RelativeLayout.LayoutParams, which is
        // what lets this cast succeed; the rule pins the bar to the bottom edge.
        RelativeLayout.LayoutParams layoutParams2 = (LayoutParams) indicatorView.getLayoutParams();
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorView.setLayoutParams(layoutParams2);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollTos(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe arrives here directly. A tab click reaches setItem first, and its
                // setCurrentItem call comes back here with the position already stored in
                // selected, so it stops at the early return.
                setItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // setItem returns early when the position equals selected, which starts at 0. For a first
        // item equal to selected the listener is not called; the loop already coloured that tab.
        setItem(firstItem);
        // Places the bar at indicatorOffsetX, the centred spot under the first tab, once the
        // queued layout work has run.
        this.post(new Runnable() {
            @Override
            public void run() {
                indicatorView.setTranslationX(indicatorOffsetX);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the tab cells set up here carry Integer tags, so any other view routed to this
        // listener is ignored.
        if (v.getTag() instanceof Integer) {
            setItem((Integer) v.getTag());
        }
    }

    public void setItem(int position) {
        if (selected == position) {
            return;
        }
        int old = selected;
        // Before the tabs exist, the position is only recorded, and the next setupWithViewPager
        // colours it as selected.
        if (textViewList == null || textViewList.size() == 0) {
            selected = position;
            return;
        }
        // selected is updated before setCurrentItem so the onPageSelected callback that follows
        // finds the position already taken and returns at once.
        selected = position;
        // A position past the last tab is stored, but nothing is recoloured, the pager is not
        // moved and no listener is told.
        if (position + 1 > textViewList.size()) {
            return;
        }
        for (int i = 0; i < textViewList.size(); i++) {
            if (i == position) {
                textViewList.get(i).setTextColor(this.getResources().getColor(selectedTextColor));
            } else {
                textViewList.get(i).setTextColor(this.getResources().getColor(textColor));
            }
        }
        mViewPager.setCurrentItem(position);
        if (onItemClickListener != null) {
            onItemClickListener.onItem(position, old);
        }
    }

    private void scrollTos(int position, float positionOffset) {
        // The move runs in a posted runnable, so it reads itemWidth and indicatorOffsetX when it
        // runs, not when the scroll event arrived.
        this.post(new Runnable() {
            @Override
            public void run() {
                int itemWidth = IntegralTabLayout.this.itemWidth;
                // With itemWidth 360 and indicatorOffsetX 135, page 1 scrolled halfway (offset
                // 0.5) gives 360 + 180 + 135 = 675px, so the bar moves linearly from one cell
                // centre to the next.
                int translationX = (int) ((itemWidth * position) + (itemWidth * positionOffset));
                translationX += indicatorOffsetX;
                indicatorView.setTranslationX(translationX);
            }
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Rebuilds only when the row width is still 0, the view has just become visible, a pager
        // is known and no tabs have been built yet.
        if (maxWidth == 0 && visibility == View.VISIBLE && mViewPager != null && textViewList == null) {
            num = 0;
            // The measured size is read in a posted runnable, which runs after the
            // setupWithViewPager call below, so that call still uses the current maxWidth and
            // maxHeight.
            post(new Runnable() {
                @Override
                public void run() {
                    maxWidth = getMeasuredWidth();
                    maxHeight = getMeasuredHeight();
                }
            });
            setupWithViewPager(mViewPager);
        }
    }


    /**
     * Returns the same list that setItem recolours, or null before the first setupWithViewPager.
     */
    public List<TextView> getTextViewList() {
        return textViewList;
    }
}
