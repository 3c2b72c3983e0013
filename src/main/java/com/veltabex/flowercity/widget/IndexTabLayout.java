/*
 * A horizontal tab strip bound to a ViewPager that builds one item view per adapter page, styles
 * the selected title apart from the rest, and slides an indicator view under the current title.
 * setupWithViewPager rebuilds the items and their parallel per-page lists, then registers a
 * page-change listener that sends scroll progress to scrollTos and selection to setItem. The
 * indicator's x position comes from cached measured item widths and the spare space on each side
 * of the indicator. These caches are cleared on every rebuild and on badge changes. Clicks on
 * items go through onClick to setItem and the OnItemClickListener, which can also receive double
 * clicks.
 */
package com.veltabex.flowercity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.DateUtils;
import com.veltabex.flowercity.R;

import java.util.ArrayList;
import java.util.List;

public class IndexTabLayout extends LinearLayout implements View.OnClickListener {

    private Context context;
    private HorizontalScrollView scrollView;
    private LinearLayout linearLayout;
    /**
     * Per-page lists filled together in setupWithViewPager, so index i in each list refers to page
     * i; they stay null until the first setup.
     */
    private List<View> viewList;
    private List<View> dotViewList;
    private List<View> dotsViewList;
    /**
     * Cached measured width per item; a 0 entry means not measured yet and is filled on demand by
     * getItemWidth.
     */
    private List<Integer> itemWidthList;
    /**
     * Cached half of (item width minus indicatorWidth) per item, which is the gap that centres the
     * indicator under that item.
     */
    private List<Integer> itemSubWidthList;
    private List<TextView> textViewList;
    private List<TextView> numViewList;
    private List<TextView> numsViewList;
    private View indicatorView;

    private Drawable indicatorViewDrawable;
    private int indicatorWidth = 10;
    private int indicatorHeight = 3;
    private int defaultTextSize = 16;
    private int selectTextSize = 16;
    private int itemTextWidth = -1;
    private boolean averageStyle = false;
    private boolean centerStyle = true;
    private boolean selectBold = true;
    private boolean defaultBold = false;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int viewPaddingLeft;
    private int viewPaddingRight;

    private int textColor;
    private int selectedTextColor;
    private OnItemClickListener onItemClickListener;

    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    /**
     * Counts delayed retries of setupWithViewPager; retries stop once it reaches 5.
     */
    private int num = 0;
    /**
     * Time of the last unpaired click; 0 means no click is waiting for a possible second one.
     */
    private long doubleClickTime = 0;
    /**
     * Index of the selected page; it starts at 0, so setItem(0) does nothing until another page
     * has been selected.
     */
    private int selected = 0;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * No attributes are read here, so the field initial values apply as they stand, including
     * indicatorWidth 10 and indicatorHeight 3 used directly as pixel sizes.
     */
    public IndexTabLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public IndexTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Every attribute must be read before init(), because init picks its layout from
        // centerStyle and sizes the indicator from these values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndexTabLayout, defStyleAttr, 0);
        itemTextWidth = typedArray.getDimensionPixelSize(21, itemTextWidth);
        averageStyle = typedArray.getBoolean(8, averageStyle);
        centerStyle = typedArray.getBoolean(9, centerStyle);

        indicatorViewDrawable = typedArray.getDrawable(13);
        if (indicatorViewDrawable == null) {
            indicatorViewDrawable = context.getResources().getDrawable(R.drawable.img_tab_indicator);
        }

        viewPaddingLeft = typedArray.getDimensionPixelSize(24, 0);
        viewPaddingRight = typedArray.getDimensionPixelSize(25, 0);
        indicatorWidth = typedArray.getDimensionPixelSize(15, CommonUtils.dip2px(context, indicatorWidth));
        indicatorHeight = typedArray.getDimensionPixelSize(14, CommonUtils.dip2px(context, indicatorHeight));
        defaultTextSize = typedArray.getDimensionPixelSize(17, CommonUtils.sp2px(context, defaultTextSize));
        selectTextSize = typedArray.getDimensionPixelSize(19, CommonUtils.sp2px(context, selectTextSize));
        textColor = typedArray.getColor(16, context.getResources().getColor(R.color.text_color6));
        selectedTextColor = typedArray.getColor(18, context.getResources().getColor(R.color.main_color));
        selectBold = typedArray.getBoolean(22, selectBold);
        defaultBold = typedArray.getBoolean(10, defaultBold);

        // In average style the side paddings are not read and stay 0, because items share the
        // width by weight instead.
        if (!averageStyle) {
            paddingLeft = typedArray.getDimensionPixelSize(5, CommonUtils.dip2px(context, 6.0F));
            paddingRight = typedArray.getDimensionPixelSize(6, CommonUtils.dip2px(context, 6.0F));
        }
        // Top and bottom padding are only read when not centred; otherwise they stay 0.
        if (!centerStyle) {
            paddingTop = typedArray.getDimensionPixelSize(7, CommonUtils.dip2px(context, 7.0F));
            paddingBottom = typedArray.getDimensionPixelSize(4, CommonUtils.dip2px(context, 7.0F));
        }
        typedArray.recycle();

        init();
    }


    /**
     * Sum of all item widths, computed lazily by getAllWidth; 0 forces a recompute.
     */
    private int allWidth = 0;

    private void init() {
        inflate(context, centerStyle ? R.layout.layout_index_tab_layout_center : R.layout.layout_index_tab_layout, this);
        indicatorView = findViewById(R.id.indicator_view);
        linearLayout = findViewById(R.id.ll_content);
        scrollView = findViewById(R.id.scroll_view);

        // Horizontal padding is applied only when at least one side is set, so a layout-defined
        // padding is kept otherwise.
        if (viewPaddingLeft != 0 || viewPaddingRight != 0) {
            linearLayout.setPadding(viewPaddingLeft, 0, viewPaddingRight, 0);
        }

        if (indicatorView.getLayoutParams() != null) {
            ViewGroup.LayoutParams layoutParams = indicatorView.getLayoutParams();
            layoutParams.width = indicatorWidth;
            layoutParams.height = indicatorHeight;
            indicatorView.setLayoutParams(layoutParams);
        }

        if (indicatorViewDrawable != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                indicatorView.setBackground(indicatorViewDrawable);
            } else {
                indicatorView.setBackgroundDrawable(indicatorViewDrawable);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // In average style the content width tracks this view's measured width, so a size change
        // rebuilds the items to share the new width.
        if (averageStyle) {
            if (linearLayout != null) {
                setupWithViewPager(mViewPager);
            }

        }
    }

    @SuppressLint("ResourceAsColor")
    public void setupWithViewPager(final ViewPager mViewPager) {
        this.mViewPager = mViewPager;

        if (context == null) {
            // Retry a few times until a context is available
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    num++;
                    if (num < 5) {
                        setupWithViewPager(IndexTabLayout.this.mViewPager);
                    }
                }
            }, 100);
            return;
        }

        // In average style the content is set to this view's width, so the weight-1 items below
        // split it equally.
        if (averageStyle) {
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.width = getMeasuredWidth();
            linearLayout.setLayoutParams(layoutParams);
        }
        linearLayout.removeAllViews();

        int size = mViewPager.getAdapter().getCount();
        // On the first build the initial selection comes from setFirstSelectItem; a rebuild keeps
        // the page that is selected now.
        final int selectItem = viewList == null ? firstSelectItem : selected;
        viewList = new ArrayList<>();
        textViewList = new ArrayList<>();
        dotViewList = new ArrayList<>();
        dotsViewList = new ArrayList<>();
        numViewList = new ArrayList<>();
        numsViewList = new ArrayList<>();
        // Width caches are reset because the items are new views that may measure differently.
        itemWidthList = null;
        itemSubWidthList = null;
        allWidth = 0;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        TextView textView;
        for (int i = 0; i < size; i++) {
            view = inflater.inflate(R.layout.layout_index_tab_item, linearLayout, false);
            linearLayout.addView(view);
            textView = view.findViewById(R.id.tv_title_text);
            RelativeLayout rlLeftPadding = view.findViewById(R.id.rl_left_padding);
            RelativeLayout rlRightPadding = view.findViewById(R.id.rl_right_padding);
            TextView tvNoSelect = view.findViewById(R.id.tv_title_texts);
            TextView numView = view.findViewById(R.id.tv_new_count);
            TextView numsView = view.findViewById(R.id.tv_new_counts);
            View textContent = view.findViewById(R.id.text_content);


            // Centred items fill the strip's height and wrap their content in width.
            if (centerStyle) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = LayoutParams.MATCH_PARENT;
                layoutParams.width = LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(layoutParams);
            }

            if (itemTextWidth > 0) {
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                layoutParams.width = itemTextWidth;
                textView.setLayoutParams(layoutParams);
            }

            textContent.setPadding(0, paddingTop, 0, paddingBottom);
            rlLeftPadding.setMinimumWidth(paddingLeft);
            rlRightPadding.setMinimumWidth(paddingRight);

            // Width 0 with weight 1 makes every item take an equal share of the content width.
            if (averageStyle) {
                LinearLayout.LayoutParams layoutParams;
                if (view.getLayoutParams() == null) {
                    layoutParams = new LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                }
                layoutParams.width = 0;
                layoutParams.weight = 1;
                view.setLayoutParams(layoutParams);
            }

            // tvNoSelect always gets the selected text size and the same title as the visible
            // text; it is hidden only when neither state uses bold.
            if (!selectBold && !defaultBold) {
                tvNoSelect.setVisibility(View.GONE);
            }
            tvNoSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
            View dotView = view.findViewById(R.id.view_dot);
            View dotsView = view.findViewById(R.id.view_dots);

            if (i == selectItem) {
                if (selectBold) {
                    textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
                } else {
                    textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
                }
                textView.setTextColor(selectedTextColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
            } else {
                if (defaultBold) {
                    textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
                } else {
                    textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
                }
                textView.setTextColor(textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            }
            tvNoSelect.setText(mViewPager.getAdapter().getPageTitle(i));
            textView.setText(mViewPager.getAdapter().getPageTitle(i));
            viewList.add(view);
            numViewList.add(numView);
            numsViewList.add(numsView);
            textViewList.add(textView);
            dotViewList.add(dotView);
            dotsViewList.add(dotsView);
            // The tag holds the page index, which onClick reads to know which item was tapped.
            view.setOnClickListener(this);
            view.setTag(i);

        }


        // A rebuild would otherwise leave the old listener attached and every scroll would be
        // handled twice.
        if (pageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollTos(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                setItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // Posted so the items have been measured before the indicator position is worked out from
        // their widths.
        post(new Runnable() {
            @Override
            public void run() {
                // setItem returns early when the position equals selected, which starts at 0.
                // Such a position therefore needs a direct scrollTos to place the indicator.
                if (selectItem > 0 && selectItem != selected) {
                    setItem(selectItem);
                } else {
                    scrollTos(selectItem, 0);
                }
                if (indicatorView.getVisibility() != VISIBLE) {
                    indicatorView.setVisibility(VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only views tagged with an index by setupWithViewPager are handled.
        if (v.getTag() instanceof Integer) {
            setItem((Integer) v.getTag());
            if (onItemClickListener != null) {
                // The first click stores its time; a second click within 500 ms reports a double
                // click on the current selection and resets the time to 0, so a third quick click
                // starts a new pair. Clicks are timed only while a listener is set.
                long currentTime = DateUtils.getTimeMillis();
                long time = currentTime - doubleClickTime;
                if (time < 500) {
                    onItemClickListener.onDoubleClick(selected);
                    doubleClickTime = 0;
                } else {
                    doubleClickTime = currentTime;
                }
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    public void setItem(int position) {
        // Returning on an unchanged position also stops the loop that would otherwise start when
        // setCurrentItem below fires onPageSelected, which calls this method again.
        if (selected == position) return;
        int previousSelected = selected;
        // Before any setup, only the index is recorded; setupWithViewPager later reads it as the
        // selection to restore.
        if (textViewList == null || textViewList.size() == 0) {
            selected = position;
            return;
        }
        // selected is updated before setCurrentItem, so the re-entrant call from onPageSelected
        // hits the early return.
        selected = position;
        TextView textView;
        if (position + 1 > textViewList.size()) return;
        for (int i = 0; i < textViewList.size(); i++) {
            textView = textViewList.get(i);
            if (i == position) {
                if (selectBold) {
                    textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
                } else {
                    textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
                }
                textView.setTextColor(selectedTextColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
            } else {
                if (defaultBold) {
                    textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
                } else {
                    textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
                textView.setTextColor(textColor);
            }
        }
        mViewPager.setCurrentItem(position);
        if (onItemClickListener != null) {
            // The listener receives the new position and the one selected before this call.
            onItemClickListener.onItem(position, previousSelected);
        }
    }

    private void scrollTos(final int position, float positionOffset) {
        // Posted so widths are read after layout. Example with item widths 100, 120, 80 and
        // indicatorWidth 20: position 2 at offset 0 gives a left width of 30 + 100 + 120 = 250, so
        // the indicator sits at 250 plus viewPaddingLeft.
        post(new Runnable() {
            @Override
            public void run() {
                int indicatorX = (int) (getLeftWidth(position) + getRightWidth(position, positionOffset) + viewPaddingLeft);
                indicatorView.setTranslationX(indicatorX);
                int visibleWidth = getMeasuredWidth();
                // The strip scrolls only when the items are wider than this view and not in
                // average style, so that the indicator ends near the horizontal centre.
                if (getAllWidth() > visibleWidth && !averageStyle) {
                    scrollView.scrollTo(indicatorX - visibleWidth / 2, 0);
                }
            }
        });
    }

    private float getAllWidth() {
        // A positive value is returned from the cache; a total of 0 is summed again on every call.
        if (allWidth > 0) {
            return allWidth;
        }
        if (viewList != null && viewList.size() > 0) {
            for (int i = 0; i < viewList.size(); i++) {
                allWidth += getItemWidth(i);
            }
        }
        return allWidth;
    }

    /**
     * The sub width of the target item plus the full widths of all items before it gives the
     * indicator's left edge at that item.
     */
    private float getLeftWidth(int position) {
        int width = getItemSubWidth(position);
        if (position > 0) {
            for (int i = 0; i < position; i++) {
                width += getItemWidth(i);
            }
        }
        return width;
    }

    private float getRightWidth(int position, float positionOffset) {
        // At offset 0 the indicator rests exactly on the item, so no extra shift is added.
        if (positionOffset == 0) {
            getItemWidth(position + 1);
            return 0;
        } else {
            // Moving from item p to item p+1 shifts the indicator by sub(p) + indicatorWidth +
            // sub(p+1). With widths 100 and 120 and indicatorWidth 20 this is 40 + 20 + 50 = 110,
            // so offset 0.5 gives 55.
            return ((float) getItemSubWidth(position) + getItemSubWidth(position + 1) + indicatorWidth) * positionOffset;
        }
    }

    private int getItemWidth(int position) {
        if (viewList == null || viewList.size() == 0) {
            return 0;
        }
        // An index past the last item counts as width 0, so position + 1 on the last page adds
        // nothing.
        if (position >= viewList.size()) {
            return 0;
        }
        if (itemWidthList == null) {
            itemWidthList = new ArrayList<>(viewList.size());
            for (int i = 0; i < viewList.size(); i++) {
                itemWidthList.add(0);
            }
        }
        // A measured width of 0 is not cached as known, so such an item is measured again on each
        // call.
        if (itemWidthList.get(position) > 0) {
            return itemWidthList.get(position);
        }
        int width = viewList.get(position).getMeasuredWidth();
        itemWidthList.set(position, width);
        return width;
    }


    private int getItemSubWidth(int position) {
        if (viewList == null || viewList.size() == 0) {
            return 0;
        }
        if (position >= viewList.size()) {
            return 0;
        }
        if (itemSubWidthList == null) {
            itemSubWidthList = new ArrayList<>(viewList.size());
            for (int i = 0; i < viewList.size(); i++) {
                itemSubWidthList.add(0);
            }
        }
        if (itemSubWidthList.get(position) > 0) {
            return itemSubWidthList.get(position);
        }
        // Integer truncation applies: a width of 105 with indicatorWidth 20 gives 42. An item
        // narrower than the indicator gives a negative value, which is returned but never cached.
        int width = (int) (((float) getItemWidth(position) - indicatorWidth) / 2f);
        itemSubWidthList.set(position, width);
        return width;
    }


    public interface OnItemClickListener {
        void onItem(int position, int currentSelected);

        void onDoubleClick(int position);
    }

    public List<TextView> getTextViewList() {
        return textViewList;
    }

    /**
     * Returns null before setup or when the index is out of range; a null text is shown as an
     * empty string.
     */
    public TextView setTextBuyItem(int positon, String text) {
        if (getTextViewList() == null || getTextViewList().size() <= positon) {
            return null;
        }
        TextView textView = getTextViewList().get(positon);
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
        return textView;
    }

    private int firstSelectItem = 0;

    /**
     * Only read on the first setupWithViewPager; later rebuilds keep the current selection
     * instead.
     */
    public void setFirstSelectItem(int firstSelectItem) {
        this.firstSelectItem = firstSelectItem;
    }

    public void setDotVisibilityForIndex(int index, int visibility) {
        // GONE is turned into INVISIBLE, so a hidden dot still keeps its space in the item.
        if (visibility == View.GONE) {
            visibility = View.INVISIBLE;
        }
        if (dotViewList == null || dotViewList.size() == 0) {
            return;
        }
        if (dotViewList.size() <= index || dotViewList.get(index) == null) {
            return;
        }
        dotViewList.get(index).setVisibility(visibility);
        // The second dot view is always made invisible, whatever visibility is asked for.
        dotsViewList.get(index).setVisibility(View.INVISIBLE);
    }

    public void setNumForIndex(int index, int number) {
        if (numViewList == null || numViewList.size() == 0) {
            return;
        }
        if (numViewList.size() <= index || numViewList.get(index) == null) {
            return;
        }
        // A badge changes the item's width, so the cached widths are cleared and measured again on
        // the next indicator update.
        if (itemWidthList != null && itemWidthList.size() > index) {
            itemWidthList.set(index, 0);
        }
        if (itemSubWidthList != null && itemSubWidthList.size() > index) {
            itemSubWidthList.set(index, 0);
        }
        allWidth = 0;
        // Zero hides both badges. Larger numbers are capped in the text, so 42 shows "42" and 150
        // shows "99+"; in average style the second badge gets the same text but stays invisible.
        if (number == 0) {
            numViewList.get(index).setVisibility(View.GONE);
            numsViewList.get(index).setVisibility(View.GONE);
        } else {
            String count;
            if (number > 99) {
                count = "99+";
            } else {
                count = String.valueOf(number);
            }
            numViewList.get(index).setVisibility(View.VISIBLE);
            numViewList.get(index).setText(count);
            if (averageStyle) {
                numsViewList.get(index).setText(count);
                numsViewList.get(index).setVisibility(View.INVISIBLE);
            } else {
                numsViewList.get(index).setVisibility(View.GONE);
            }
        }
    }

    public void setItemPaddingRelative(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;

        // A zero left padding is replaced by CommonUtils.dip2px(context, 8.0F).
        if (this.paddingLeft == 0) {
            this.paddingLeft = CommonUtils.dip2px(context, 8.0F);
        }
        if (this.paddingRight == 0) {
            this.paddingRight = right;
        }

        // The stored values also feed the next setupWithViewPager; items that already exist only
        // have their tvNoSelect padding updated here.
        if (viewList == null || viewList.size() == 0) {
            return;
        }

        for (View view : viewList) {
            if (view == null) {
                continue;
            }
            TextView tvNoSelect = view.findViewById(R.id.tv_title_texts);
            if (tvNoSelect == null) {
                continue;
            }
            tvNoSelect.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }
}
