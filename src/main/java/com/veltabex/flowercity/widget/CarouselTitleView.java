/*
 * A looping image banner built on ConvenientBanner, with its own row of dot indicators. init reads
 * an aspect ratio and sizes the banner to the screen width. setBannerModel maps banner models to
 * image URLs and passes them to setData, which rebuilds the pages, the dots and the page-change
 * listener. A tap on a page goes to onItemPage, which checks login, notifies the listener, records
 * a tracking event and opens a screen chosen by the model's jump type. For this to work,
 * bannerModels and the URL list must stay index-aligned.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.GYDetailActivity;
import com.veltabex.flowercity.activity.HMXGUserActivity;
import com.veltabex.flowercity.activity.ShopActivity;
import com.veltabex.flowercity.activity.WebActivity;
import com.veltabex.flowercity.adapter.IndexBannerHolder;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.BannerModel;
import com.veltabex.flowercity.utils.ClickUtils;
import com.veltabex.flowercity.utils.EventTrackUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Detailed:轮播图view
 */

public class CarouselTitleView extends LinearLayout {

    private Context mContext;
    private ConvenientBanner vpIndex;
    private LinearLayout llDot;
    private List<ImageView> ivDots;

    public CarouselTitleView(Context context) {
        this(context, null);
    }

    public CarouselTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Height-to-width ratio of the banner, read from the first attribute of the CarouselTitleView
     * styleable. A value of 1 gives a square banner.
     */
    private float ratio = 1f;

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CarouselTitleView);
            ratio = a.getFloat(0, 1f);
            a.recycle();
        }
        mContext = context;
        View.inflate(mContext, R.layout.view_title_carousel, this);
        vpIndex = findViewById(R.id.vp_index);
        llDot = findViewById(R.id.ll_index_page_item);
        // The field initializers run before init, so the dot sizes hold their dp values up to this
        // point and pixel values afterwards.
        dotHeight = CommonUtils.dip2px(mContext, dotHeight);
        dotWidth = CommonUtils.dip2px(mContext, dotWidth);
        dotSelectWidth = CommonUtils.dip2px(mContext, dotSelectWidth);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vpIndex.getLayoutParams();
        params.width = CommonUtils.getScreenSize(mContext)[0];
        // Example: on a 1080 px wide screen with ratio 0.5, the banner becomes 1080 by 540 px.
        params.height = (int) (params.width * ratio);
    }

    private OnItemPageClick onItemPageClick;

    public void setOnItemPageClick(OnItemPageClick onItemPageClick) {
        this.onItemPageClick = onItemPageClick;
    }

    private List<String> list;

    private List<BannerModel> bannerModels;

    public void setBannerModel(List<BannerModel> bannerModels) {
        this.bannerModels = bannerModels;
        // One URL is added per model, including null ones, so index i here and index i in
        // bannerModels name the same banner. onItemPage depends on this.
        List<String> list = new ArrayList<>(4);
        if (bannerModels == null || bannerModels.size() == 0) {
            // A single empty URL leaves one placeholder page, which setData shows without looping.
            list.add("");
            setData(list);
        } else {
            for (BannerModel bannerModel : bannerModels) {
                list.add(bannerModel == null ? "" : bannerModel.getAdvert_img());
            }
            setData(list);
        }
    }

    public void setData(List<String> list) {
        // Lists are compared through their Gson JSON. An equal list of URLs, even a new instance,
        // leaves the running banner, its dots and its listeners untouched.
        if (this.list != null && App.getGson().toJson(list).equals(App.getGson().toJson(this.list))) {
            return;
        }
        this.list = list;
        if (ivDots != null) {
            ivDots.clear();
        }
        ivDots = new ArrayList<>();
        llDot.removeAllViews();
        int size = list == null ? 0 : list.size();
        // Looping is enabled only with two or more pages. Zero or one page stays still.
        if (size <= 1) {
            vpIndex.setCanLoop(false);
        } else {
            vpIndex.setCanLoop(true);
        }
        // Pages advance automatically every 3000 ms. Each tap is routed to onItemPage with the
        // page position.
        vpIndex.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new IndexBannerHolder();
            }
        }, list).setPointViewVisible(true).startTurning(3000);
        vpIndex.notifyDataSetChanged();
        vpIndex.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onItemPage(position);
            }
        });
        // Each dot gets 3 dp of margin on both sides.
        int w = CommonUtils.dip2px(mContext, 3);
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = w;
            params.rightMargin = w;
            params.height = dotHeight;
            // The first dot starts wide because the banner starts on page 0.
            if (i == 0) {
                params.width = dotSelectWidth;
            } else {
                params.width = dotWidth;
            }
            params.gravity = Gravity.CENTER;
            iv.setBackgroundResource(R.drawable.carouse_bg);
            llDot.addView(iv, params);
            ivDots.add(iv);
        }
        vpIndex.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // widen the dot of the selected page
                for (int i = 0; i < ivDots.size(); i++) {
                    LayoutParams params = (LayoutParams) ivDots.get(i).getLayoutParams();
                    if (i == position) {
                        params.width = dotSelectWidth;
                    } else {
                        params.width = dotWidth;
                    }
                    ivDots.get(i).setLayoutParams(params);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Dot sizes are in dp until init converts them to pixels. The selected dot is 20 wide and the
     * others are 6.
     */
    int dotHeight = 6;

    int dotWidth = 6;

    int dotSelectWidth = 20;

    private void onItemPage(int position) {
        // When isNoLogin returns true, the tap is dropped before the listener, tracking and
        // navigation.
        if (ClickUtils.isNoLogin(mContext)) {
            return;
        }
        if (onItemPageClick != null) {
            onItemPageClick.onItemPage(position);
        }
        // The listener above is told even about a placeholder page. Only a position inside
        // bannerModels goes on to tracking and navigation.
        if (bannerModels != null && bannerModels.size() > position) {
        } else {
            return;
        }
        BannerModel model = bannerModels.get(position);
        if (model != null) {
            // Tracking happens for every non-null model, including those with jump type 0 that
            // open nothing.
            EventTrackUtils.getInstance(mContext).add(3, model.getRelation_id());
        }
        if (model != null && model.getJump_type() != 0) {
            // Types 1, 2 and 4 parse relation_id as an int, so a non-numeric id throws
            // NumberFormatException. Type 3 passes it unparsed as the third argument of
            // WebActivity.startActivity. Any other type opens nothing.
            if (model.getJump_type() == 1) {
                //跳转到详情
                GYDetailActivity.startActivity(mContext, Integer.parseInt(model.getRelation_id()));
            } else if (model.getJump_type() == 2) {
                //店鋪
                ShopActivity.startActivity(mContext, Integer.parseInt(model.getRelation_id()));
            } else if (model.getJump_type() == 3) {
                //web页
                WebActivity.startActivity(mContext, null, model.getRelation_id());
            } else if (model.getJump_type() == 4) {
                HMXGUserActivity.startActivity(mContext, Integer.parseInt(model.getRelation_id()));
            }
        }
    }

    public interface OnItemPageClick {
        public void onItemPage(int page);
    }

}
