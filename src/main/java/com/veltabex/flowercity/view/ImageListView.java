/*
 * Displays up to nine image URLs in a three-by-three grid and opens PhotoActivity at the tapped
 * picture. Construction reads gap sizes and an aspect ratio, inflates the grid and sizes the
 * spacer views. Each size change derives the row height from the width again and tags the cells 0
 * to 8. setData hands a list to loadImg, which shows only the rows and cells needed and keeps the
 * list in imgList for onClick.
 */
package com.veltabex.flowercity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import java.util.Arrays;
import java.util.List;

/**
 * 多张图片展示，三行三列，最多九张
*/
public class ImageListView extends LinearLayout {

    /**
     * Assigned by ButterKnife.bind in init and null until then; initView tags them 0 to 8 in this
     * order, and the tag is the index into imgList.
     */
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.iv_6)
    ImageView iv6;
    @BindView(R.id.iv_7)
    ImageView iv7;
    @BindView(R.id.iv_8)
    ImageView iv8;
    @BindView(R.id.iv_9)
    ImageView iv9;
    /**
     * initView gives the three rows the same computed height, and loadImg hides rows two and three
     * when there are too few images.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;

    /**
     * viewLine1 to viewLine6 get horizontalMargin as their width; viewLine22 and viewLine33 get
     * verticalMargin as their height and are shown together with rows two and three.
     */
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.view_line_3)
    View viewLine3;
    @BindView(R.id.view_line_4)
    View viewLine4;
    @BindView(R.id.view_line_22)
    View viewLine22;
    @BindView(R.id.view_line_33)
    View viewLine33;
    @BindView(R.id.view_line_5)
    View viewLine5;
    @BindView(R.id.view_line_6)
    View viewLine6;

    /**
     * Null until loadImg runs; from setData(String) it is a fixed-size list backed by the split
     * array.
     */
    private List<String> imgList;

    /**
     * Declared in dp but overwritten with pixels in init, so after construction both margins hold
     * pixel values.
     */
    private int horizontalMargin = 15;//列与列之间 间距。单位：dp
    private int verticalMargin = 10;//行与行之间 间距。单位：dp
    private float item_proportion = 1f;//宽高比
    private Context mContext;

    public ImageListView(Context context) {
        this(context, null);
    }

    public ImageListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;

        // Attributes given as dimensions are converted to pixels by getDimensionPixelSize, and the
        // fallbacks are the dp defaults converted with dip2px.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageListView,
                    defStyleAttr, 0);
            //属性下标：0 列间距，1 行间距，2 宽高比
            horizontalMargin = typedArray.getDimensionPixelSize(0,
                    CommonUtils.dip2px(context, horizontalMargin));
            verticalMargin = typedArray.getDimensionPixelSize(1,
                    CommonUtils.dip2px(context, verticalMargin));
            item_proportion = typedArray.getFloat(2, item_proportion);
            typedArray.recycle();
        } else {
            horizontalMargin = CommonUtils.dip2px(context, horizontalMargin);
            verticalMargin = CommonUtils.dip2px(context, verticalMargin);
        }

        // Inflation has to come before bind, and bind before the layout-param edits, because the
        // spacer fields are null until bound.
        inflate(mContext, R.layout.layout_bidding_image, this);
        ButterKnife.bind(ImageListView.this);
        ViewGroup.LayoutParams params = viewLine1.getLayoutParams();
        params.width = horizontalMargin;
        viewLine1.setLayoutParams(params);
        params = viewLine2.getLayoutParams();
        params.width = horizontalMargin;
        viewLine2.setLayoutParams(params);
        params = viewLine3.getLayoutParams();
        params.width = horizontalMargin;
        viewLine3.setLayoutParams(params);
        params = viewLine4.getLayoutParams();
        params.width = horizontalMargin;
        viewLine4.setLayoutParams(params);
        params = viewLine5.getLayoutParams();
        params.width = horizontalMargin;
        viewLine5.setLayoutParams(params);
        params = viewLine6.getLayoutParams();
        params.width = horizontalMargin;
        viewLine6.setLayoutParams(params);

        params = viewLine22.getLayoutParams();
        params.height = verticalMargin;
        viewLine22.setLayoutParams(params);

        params = viewLine33.getLayoutParams();
        params.height = verticalMargin;
        viewLine33.setLayoutParams(params);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Tags and row heights are set here rather than in init because the height needs the
        // measured width, so a click before the first size change finds no tag and is ignored.
        initView(w, h);
    }

    /**
     * Two column gaps are subtracted per row, and the height is cut to whole pixels: with w = 1080
     * and horizontalMargin = 45, (1080 - 90) / 3 = 330 per row, and a proportion of 1.5 gives 220.
     */
    private void initView(int w, int h) {
        //大小
        float length = (w - horizontalMargin * 2f) / 3f;
        //按宽高比计算高度
        length = length / item_proportion;


        //设置tag
        iv1.setTag(0);
        iv2.setTag(1);
        iv3.setTag(2);
        iv4.setTag(3);
        iv5.setTag(4);
        iv6.setTag(5);
        iv7.setTag(6);
        iv8.setTag(7);
        iv9.setTag(8);

        //设置高度
        int height = (int) length;
        ViewGroup.LayoutParams params = ll1.getLayoutParams();
        params.height = height;
        ll1.setLayoutParams(params);
        params = ll2.getLayoutParams();
        params.height = height;
        ll2.setLayoutParams(params);
        params = ll3.getLayoutParams();
        params.height = height;
        ll3.setLayoutParams(params);
    }


    /**
     * Null or empty input hides the whole view. Otherwise the string is split on commas, so "a,b"
     * gives two images; an empty piece such as the middle one in "a,,b" still takes a cell, while
     * trailing empty pieces are dropped by String.split.
     */
    public void setData(String img){
        if(TextUtils.isEmpty(img)) {
            loadImg(null);
            return;
        }
        List<String> list = Arrays.asList(img.split(","));
        loadImg(list);
    }

    public void setData(List<String> img){
        // The caller's list is kept by reference, so changing it later changes what a click opens
        // but not which images are shown.
        loadImg(img);
    }

    private void loadImg(List<String> img){
        imgList = img;
        // A null or empty list sets the view GONE and stops, leaving the cells as they were.
        int size = img==null ? 0 : img.size();
        if(size<=0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        ll1.setVisibility(VISIBLE);
        // With 1 to 3 images only row one shows, 4 to 6 add row two, and 7 or more add row three;
        // entries past the ninth are never shown.
        viewLine22.setVisibility(size>3 ? VISIBLE: GONE);
        ll2.setVisibility(size>3 ? VISIBLE: GONE);
        viewLine33.setVisibility(size>6 ? VISIBLE: GONE);
        ll3.setVisibility(size>6 ? VISIBLE: GONE);

        HCUtils.loadWebImg(mContext, iv1, img.get(0));

        if(size>1) {
            iv2.setVisibility(VISIBLE);
            HCUtils.loadWebImg(mContext, iv2, img.get(1));
        } else {
            // Unused cells become INVISIBLE rather than GONE, so they keep their space and a
            // partly filled row has cells the same size as a full one.
            iv2.setVisibility(INVISIBLE);
        }
        if(size>2) {
            iv3.setVisibility(VISIBLE);
            HCUtils.loadWebImg(mContext, iv3, img.get(2));
        } else {
            iv3.setVisibility(INVISIBLE);
        }
        if(size>3) {
            iv4.setVisibility(VISIBLE);
            HCUtils.loadWebImg(mContext, iv4, img.get(3));
        } else {
            iv4.setVisibility(INVISIBLE);
        }
        if(size>4) {
            iv5.setVisibility(VISIBLE);
            HCUtils.loadWebImg(mContext, iv5, img.get(4));
        } else {
            iv5.setVisibility(INVISIBLE);
        }
        if(size>5) {
            iv6.setVisibility(VISIBLE);
            HCUtils.loadWebImg(mContext, iv6, img.get(5));
        } else {
            iv6.setVisibility(INVISIBLE);
        }
        if(size>6) {
            iv7.setVisibility(VISIBLE);
            HCUtils.loadWebImg(mContext, iv7, img.get(6));
        } else {
            iv7.setVisibility(INVISIBLE);
        }
        if(size>7) {
            iv8.setVisibility(VISIBLE);
            HCUtils.loadWebImg(mContext, iv8, img.get(7));
        } else {
            iv8.setVisibility(INVISIBLE);
        }
        if(size>8) {
            iv9.setVisibility(VISIBLE);
            HCUtils.loadWebImg(mContext, iv9, img.get(8));
        } else {
            iv9.setVisibility(INVISIBLE);
        }

    }

    /**
     * Does nothing when there is no list or the cell has no Integer tag yet. Otherwise the tag is
     * the start index, and a new ArrayList copy of imgList is handed to PhotoActivity.
     */
    @OnClick({R.id.iv_1,R.id.iv_2,R.id.iv_3,R.id.iv_4,R.id.iv_5,R.id.iv_6,R.id.iv_7,R.id.iv_8,R.id.iv_9,})
    public void onClick(View view) {
        if(imgList==null || imgList.size()==0) return;
        if(view==null || view.getTag()==null || !(view.getTag() instanceof Integer)) return;
        int pos = (int) view.getTag();
        PhotoActivity.startActivity(mContext, new ArrayList<>(imgList), pos);
    }

}
