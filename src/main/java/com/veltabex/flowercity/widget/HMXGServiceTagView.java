/*
 * Shows a horizontal row of tag labels, one inflated TextView per non-null string. The styling
 * setters only store values, and setData applies them while creating the labels. So they must be
 * called before the setData call that should use them.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;

import java.util.List;

public class HMXGServiceTagView extends LinearLayout {

    private Context mContext;

    private LayoutInflater mInflater;

    public HMXGServiceTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        setOrientation(HORIZONTAL);
    }

    public HMXGServiceTagView(Context context) {
        this(context, null);
    }

    public HMXGServiceTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private List<String> types;

    public void setData(List<String> types) {
        // The lists are compared by reference. Passing the same list instance again is ignored,
        // even if its contents changed.
        if (this.types == types) {
            return;
        }
        this.types = types;
        removeAllViews();
        // Null or empty input hides the whole view.
        if (types == null || types.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (String e : types) {
            if (e == null) {
                continue;
            }
            TextView tv = (TextView) mInflater.inflate(R.layout.layout_hmxg_service_type_item, this, false);
            tv.setText(e);
            addView(tv);
            // Zero keeps the item layout's own value. Min width and min height are given in dp and
            // converted to pixels.
            if (minWidth > 0) {
                tv.setMinWidth(CommonUtils.dip2px(mContext, minWidth));
            }
            if (minHeight > 0) {
                tv.setMinHeight(CommonUtils.dip2px(mContext, minHeight));
            }
            if (textSize > 0) {
                // TextView.setTextSize(float) treats the number as sp.
                tv.setTextSize(textSize);
            }
            if (marginRight > 0) {
                // Inflating with this view as parent makes these LinearLayout.LayoutParams.
                // setMargins also resets the other three margins to 0, and marginRight is applied
                // as pixels without conversion.
                LayoutParams params = (LayoutParams) tv.getLayoutParams();
                if (params != null) {
                    params.setMargins(0, 0, marginRight, 0);
                    tv.setLayoutParams(params);
                }
            }
        }
    }

    private int textSize = 0;
    private int minWidth = 0;
    private int minHeight = 0;
    private int marginRight = 0;

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }
}
