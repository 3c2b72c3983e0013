/*
 * Lays out specification entries as a grid with three cells per row. setList clears the container,
 * then fills horizontal rows with one inflated TextView per entry showing name and size. It pads
 * the last row with blank cells so its columns line up with the rows above.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.CGZTBDetailGoodsTypeModel;

import java.util.List;

/**
 * Detailed:规格要求控件
 */

public class GoodsGgyqView extends LinearLayout {

    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayout llItem;

    public GoodsGgyqView(Context context) {
        this(context, null);
    }

    public GoodsGgyqView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsGgyqView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View.inflate(mContext, R.layout.layout_goods_ggyq, this);
        llItem = findViewById(R.id.ll_item);
        mInflater = LayoutInflater.from(mContext);
    }

    private List<CGZTBDetailGoodsTypeModel> list;

    /**
     * The list must not be null, because the for-each loop would throw NullPointerException. An
     * empty list leaves no rows at all.
     */
    public void setList(List<CGZTBDetailGoodsTypeModel> list) {
        this.list = list;
        llItem.removeAllViews();
        LinearLayout llNow = null;
        // three items per row
        for (CGZTBDetailGoodsTypeModel e : list) {
            // Null entries take no cell, so they do not shift the grid.
            if (e == null) {
                continue;
            }
            // A new row opens for the first entry and after every third one. LinearLayout's
            // default horizontal orientation puts the cells side by side.
            if (llNow == null || llNow.getChildCount() >= 3) {
                llNow = new LinearLayout(mContext);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                llNow.setLayoutParams(params);
                llItem.addView(llNow);
            }
            TextView tv = (TextView) mInflater.inflate(R.layout.layout_cgztb_detail_goods_type, llNow, false);
            llNow.addView(tv);
            setText(tv, e.getName() + "：" + e.getSize());
        }
        // pad the last row with empty cells
        if (llNow != null && llNow.getChildCount() < 3) {
            // Example: seven entries give rows of 3, 3 and 1, so two blank cells are added.
            int missing = 3 - llNow.getChildCount();
            for (int i = 0; i < missing; i++) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_cgztb_detail_goods_type, llNow, false);
                llNow.addView(tv);
                setText(tv, "");
            }
        }
    }

    protected void setText(TextView tv, CharSequence value) {
        if (tv == null) {
            return;
        }
        // Null or empty text is shown as an empty string.
        tv.setText(TextUtils.isEmpty(value) ? "" : value);
    }

}
