/*
 * Shows up to nine image thumbnails in a layout chosen by count: one large square, a row of two,
 * or a three-column grid of up to three rows. init sizes every ImageView once from the screen
 * width and tags each one with its list index. loadImg switches which rows and cells are visible
 * and loads each URL with HCUtils. A tap reads the tag and opens PhotoActivity at that index in
 * the list stored by the last setData call, so taps do nothing until data is loaded.
 */
package com.veltabex.flowercity.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.PhotoActivity;
import com.veltabex.flowercity.utils.HCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡九宫格图片.
 */
public class ClockImageListView extends LinearLayout {

    private Context mContext;
    /**
     * Side length in pixels of the single image, used for both its width and its height.
     */
    private int style1Height;
    /**
     * Side length in pixels of each image in the two-image row.
     */
    private int style2Height;
    /**
     * Side length in pixels of each cell in the three-column grid.
     */
    private int style3Height;
    /**
     * The list from the latest load, which the click handler hands to the viewer.
     */
    private List<String> imgList;
    private int videoHeight;

    public ClockImageListView(Context context) {
        this(context, null);
    }

    public ClockImageListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockImageListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View.inflate(mContext, R.layout.layout_clock_in_image, this);
        // Must follow the inflate call, because the bound ImageView and LinearLayout fields exist
        // only once the layout is inflated. Every later use of those fields depends on it.
        ButterKnife.bind(this);
        float screenWidth = CommonUtils.getScreenSize(mContext)[0];
        // The screen width minus 36dp, scaled by 167/375. For example, at 1080px and 3x density:
        // (1080 − 108) / 375 × 167 ≈ 432.
        videoHeight = (int) ((screenWidth - CommonUtils.dip2px(mContext, 36)) / 375f * 167);
        // 一张图片
        style1Height = (int) (screenWidth / 375f * 167);
        // 两张图片
        float style2Width = (screenWidth - CommonUtils.dip2px(mContext, 94));
        // Two cells plus a 7dp gap fill the screen width minus 94dp, so each side is (W − 94dp −
        // 7dp) / 2. For example, 1080px at 3x gives (1080 − 282 − 21) / 2 = 388.
        style2Height = (int) ((style2Width - CommonUtils.dip2px(mContext, 7)) / 2f);
        // 三张及以上图片
        float style3Width = (screenWidth - CommonUtils.dip2px(mContext, 94));
        // Three cells plus 12dp of gaps fill the same width, so each side is (W − 94dp − 12dp) /
        // 3. For example, 1080px at 3x gives (1080 − 282 − 36) / 3 = 254.
        style3Height = (int) ((style3Width - CommonUtils.dip2px(mContext, 12)) / 3f);

        // Each tag is the cell's index into the image list, and the click handler reads it. A tag
        // must match the slot loadImg fills that cell from, for example iv34 shows item 3 and is
        // tagged 3.
        iv1.setTag(0);
        iv21.setTag(0);
        iv22.setTag(1);
        iv31.setTag(0);
        iv32.setTag(1);
        iv33.setTag(2);
        iv34.setTag(3);
        iv35.setTag(4);
        iv36.setTag(5);
        iv37.setTag(6);
        iv38.setTag(7);
        iv39.setTag(8);

        // The single image is a square of style1Height, the screen width × 167/375. For example,
        // 1080px gives 480.
        ViewGroup.LayoutParams layoutParams1 = iv1.getLayoutParams();
        layoutParams1.width = style1Height;
        layoutParams1.height = style1Height;
        iv1.setLayoutParams(layoutParams1);
        // Both cells of the two-image row become squares of the same side.
        ViewGroup.LayoutParams layoutParams21 = iv21.getLayoutParams();
        layoutParams21.width = style2Height;
        layoutParams21.height = style2Height;
        iv21.setLayoutParams(layoutParams21);
        ViewGroup.LayoutParams layoutParams22 = iv22.getLayoutParams();
        layoutParams22.width = style2Height;
        layoutParams22.height = style2Height;
        iv22.setLayoutParams(layoutParams22);
        // All nine grid cells become squares of the same side, so the columns line up across rows.
        ViewGroup.LayoutParams layoutParams31 = iv31.getLayoutParams();
        layoutParams31.width = style3Height;
        layoutParams31.height = style3Height;
        iv31.setLayoutParams(layoutParams31);
        ViewGroup.LayoutParams layoutParams32 = iv32.getLayoutParams();
        layoutParams32.width = style3Height;
        layoutParams32.height = style3Height;
        iv32.setLayoutParams(layoutParams32);
        ViewGroup.LayoutParams layoutParams33 = iv33.getLayoutParams();
        layoutParams33.width = style3Height;
        layoutParams33.height = style3Height;
        iv33.setLayoutParams(layoutParams33);
        ViewGroup.LayoutParams layoutParams34 = iv34.getLayoutParams();
        layoutParams34.width = style3Height;
        layoutParams34.height = style3Height;
        iv34.setLayoutParams(layoutParams34);
        ViewGroup.LayoutParams layoutParams35 = iv35.getLayoutParams();
        layoutParams35.width = style3Height;
        layoutParams35.height = style3Height;
        iv35.setLayoutParams(layoutParams35);
        ViewGroup.LayoutParams layoutParams36 = iv36.getLayoutParams();
        layoutParams36.width = style3Height;
        layoutParams36.height = style3Height;
        iv36.setLayoutParams(layoutParams36);
        ViewGroup.LayoutParams layoutParams37 = iv37.getLayoutParams();
        layoutParams37.width = style3Height;
        layoutParams37.height = style3Height;
        iv37.setLayoutParams(layoutParams37);
        ViewGroup.LayoutParams layoutParams38 = iv38.getLayoutParams();
        layoutParams38.width = style3Height;
        layoutParams38.height = style3Height;
        iv38.setLayoutParams(layoutParams38);
        ViewGroup.LayoutParams layoutParams39 = iv39.getLayoutParams();
        layoutParams39.width = style3Height;
        layoutParams39.height = style3Height;
        iv39.setLayoutParams(layoutParams39);
    }

    /**
     * 载入图片数据.
     *
     * @param thumbnailList 地址列表.
     * @param mode          显示模式.
     */
    public void setData(List<String> thumbnailList, int mode) {
        // The mode argument does not change the result; only the list is passed on.
        loadImg(thumbnailList);
    }

    private void loadImg(List<String> thumbnailList) {
        // Stored before the empty check, so a null or empty list also replaces the list the click
        // handler uses.
        imgList = thumbnailList;
        int size = thumbnailList == null ? 0 : thumbnailList.size();
        // With no images, the whole view is hidden.
        if (size <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // One image uses iv1 alone, and two images use the ll2 row. Every other container is
        // hidden so nothing from an earlier load stays visible.
        if (size == 1) {
            iv1.setVisibility(VISIBLE);
            ll2.setVisibility(GONE);
            ll31.setVisibility(GONE);
            ll32.setVisibility(GONE);
            ll33.setVisibility(GONE);
            HCUtils.loadWebImg(mContext, iv1, thumbnailList.get(0));
        } else if (size == 2) {
            iv1.setVisibility(GONE);
            ll2.setVisibility(VISIBLE);
            ll31.setVisibility(GONE);
            ll32.setVisibility(GONE);
            ll33.setVisibility(GONE);
            HCUtils.loadWebImg(mContext, iv21, thumbnailList.get(0));
            HCUtils.loadWebImg(mContext, iv22, thumbnailList.get(1));
        } else {
            iv1.setVisibility(GONE);
            ll2.setVisibility(GONE);
            ll31.setVisibility(VISIBLE);
            // Row count follows the size: 3 shows the first row, 4 to 6 show two rows, and 7 or
            // more show three.
            if (size == 3) {
                ll32.setVisibility(GONE);
                ll33.setVisibility(GONE);
            } else if (size <= 6) {
                ll32.setVisibility(VISIBLE);
                ll33.setVisibility(GONE);
            } else {
                ll32.setVisibility(VISIBLE);
                ll33.setVisibility(VISIBLE);
            }
            // In a shown row, cells past the end of the list become INVISIBLE rather than GONE, so
            // they keep their space and the columns stay aligned. For example, with 5 images iv35
            // is visible and iv36 is invisible. iv34 and iv37 are never toggled, because their row
            // only shows when at least 4 or 7 images exist.
            iv35.setVisibility(size >= 5 ? VISIBLE : INVISIBLE);
            iv36.setVisibility(size >= 6 ? VISIBLE : INVISIBLE);
            iv38.setVisibility(size >= 8 ? VISIBLE : INVISIBLE);
            iv39.setVisibility(size >= 9 ? VISIBLE : INVISIBLE);
            // The first three are always loaded, because this branch runs only when there are at
            // least three images.
            HCUtils.loadWebImg(mContext, iv31, thumbnailList.get(0));
            HCUtils.loadWebImg(mContext, iv32, thumbnailList.get(1));
            HCUtils.loadWebImg(mContext, iv33, thumbnailList.get(2));
            if (size >= 4) {
                HCUtils.loadWebImg(mContext, iv34, thumbnailList.get(3));
            }
            if (size >= 5) {
                HCUtils.loadWebImg(mContext, iv35, thumbnailList.get(4));
            }
            if (size >= 6) {
                HCUtils.loadWebImg(mContext, iv36, thumbnailList.get(5));
            }
            if (size >= 7) {
                HCUtils.loadWebImg(mContext, iv37, thumbnailList.get(6));
            }
            if (size >= 8) {
                HCUtils.loadWebImg(mContext, iv38, thumbnailList.get(7));
            }
            // Images after the ninth are never shown.
            if (size >= 9) {
                HCUtils.loadWebImg(mContext, iv39, thumbnailList.get(8));
            }
        }
    }

    // ------------------------------------------------------------------------
    // 控件
    // ------------------------------------------------------------------------
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2_1)
    ImageView iv21;
    @BindView(R.id.iv_2_2)
    ImageView iv22;
    @BindView(R.id.iv_3_1)
    ImageView iv31;
    @BindView(R.id.iv_3_2)
    ImageView iv32;
    @BindView(R.id.iv_3_3)
    ImageView iv33;
    @BindView(R.id.iv_3_4)
    ImageView iv34;
    @BindView(R.id.iv_3_5)
    ImageView iv35;
    @BindView(R.id.iv_3_6)
    ImageView iv36;
    @BindView(R.id.iv_3_7)
    ImageView iv37;
    @BindView(R.id.iv_3_8)
    ImageView iv38;
    @BindView(R.id.iv_3_9)
    ImageView iv39;
    /**
     * ll2 is shown only for exactly two images. loadImg shows ll31 to ll33 according to the row
     * count.
     */
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3_1)
    LinearLayout ll31;
    @BindView(R.id.ll_3_2)
    LinearLayout ll32;
    @BindView(R.id.ll_3_3)
    LinearLayout ll33;

    // ------------------------------------------------------------------------
    // 事件
    // ------------------------------------------------------------------------
    @OnClick({R.id.iv_1, R.id.iv_2_1, R.id.iv_2_2, R.id.iv_3_1, R.id.iv_3_2,
            R.id.iv_3_3, R.id.iv_3_4, R.id.iv_3_5, R.id.iv_3_6, R.id.iv_3_7,
            R.id.iv_3_8, R.id.iv_3_9})
    public void onViewClicked(View view) {
        // Ignores taps before any list is loaded and taps on views whose tag is missing or not an
        // Integer.
        if (imgList == null || imgList.size() == 0 || view == null ||
                view.getTag() == null || !(view.getTag() instanceof Integer)) return;
        int pos = (int) view.getTag();
        // Opens the viewer on the stored list, starting at the tapped cell's index.
        PhotoActivity.startActivity(mContext, (ArrayList<String>) imgList, pos);
    }
}
