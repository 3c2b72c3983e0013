/*
 * Shows a set of UnitModel choices as tappable text chips in a FlowLayout and reports the chosen
 * one through getModel. An outside TextView, given by setTextView, shows the chosen label; tapping
 * it folds this view away or opens it again and swaps its right-hand drawable. setTextView must
 * come before setData. Without it onClick returns early and no first chip is selected, and
 * isPrice, which picks unit names or unit titles, is read while the chips are built.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.UnitModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:价格选择控件
 */
public class PublishHMPriceView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mInflater;
    @BindView(R.id.fl_price)
    FlowLayout flPrice;
    private TextView tvPrice;
    /**
     * True when the outside TextView has id tv_price_unit; chips and the outside text then show
     * unit names, otherwise unit titles.
     */
    private boolean isPrice = false;
    private List<TextView> viewList;
    private UnitModel model;

    public PublishHMPriceView(Context context) {
        this(context, null);
    }

    public PublishHMPriceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishHMPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        View.inflate(mContext, R.layout.layout_publish_hm_price, this);
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<UnitModel> modelList) {
        flPrice.removeAllViews();
        viewList = new ArrayList<>();
        // With no choices, the whole view hides and the outside text loses its drawable, while
        // model keeps whatever was chosen before.
        if (modelList == null || modelList.size() == 0) {
            setVisibility(GONE);
            if (tvPrice != null) {
                tvPrice.setCompoundDrawables(null, null, null, null);
            }
            return;
        }
        if (tvPrice != null) {
            Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.img_89);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());//设置边界
            tvPrice.setCompoundDrawables(null, null, drawable1, null);
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < modelList.size(); i++) {
            View inflate = mInflater.inflate(R.layout.layout_select_price_item, flPrice, false);
            final TextView tvContent = inflate.findViewById(R.id.tv_content);
            tvContent.setText(isPrice ? modelList.get(i).getUnit_name() : modelList.get(i).getUnit_title());
            // This UnitModel tag is what onClick uses to tell a chip apart from any other clicked
            // view.
            tvContent.setTag(modelList.get(i));
            tvContent.setOnClickListener(this);
            flPrice.addView(inflate);
            viewList.add(tvContent);
        }
        // Selecting the first chip here gives a non-empty list a chosen model from the start,
        // provided the outside TextView is set.
        onClick(viewList.get(0));
    }

    public void setTextView(TextView tvPrice) {
        this.tvPrice = tvPrice;
        if (tvPrice != null) {
            tvPrice.setOnClickListener(this);
            this.isPrice = this.tvPrice.getId() == R.id.tv_price_unit;
        }
    }

    @Override
    public void onClick(View v) {
        if (tvPrice == null) {
            return;
        }
        Drawable drawable1;
        // A view without a UnitModel tag toggles the chip area: hiding it puts img_123 on the
        // outside text, and showing it puts img_89 there.
        if (v.getTag() == null || (!(v.getTag() instanceof UnitModel))) {
            if (getVisibility() == VISIBLE) {
                drawable1 = mContext.getResources().getDrawable(R.drawable.img_123);
                setVisibility(GONE);
            } else {
                drawable1 = mContext.getResources().getDrawable(R.drawable.img_89);
                setVisibility(VISIBLE);
            }
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());//设置边界
            tvPrice.setCompoundDrawables(null, null, drawable1, null);
            return;
        }
        UnitModel unitModel = (UnitModel) v.getTag();
        if (unitModel == null) {
            return;
        }
        model = unitModel;
        tvPrice.setText(isPrice ? unitModel.getUnit_name() : unitModel.getUnit_title());
        // The tapped chip gets white text on bg_19, and every other chip reverts to sub_text_color
        // on bg_18.
        for (TextView textView : viewList) {
            if (textView == v) {
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(getResources().getDrawable(R.drawable.bg_19));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.sub_text_color));
                textView.setBackground(getResources().getDrawable(R.drawable.bg_18));
            }
        }
    }

    public UnitModel getModel() {
        return model;
    }

    public void setUnit_id(int unit_id) {
        // Does nothing before setData has built chips. Otherwise the first chip whose model has
        // this unit_id is selected through onClick, and with no match the selection stays as it
        // was.
        if (viewList == null || viewList.size() <= 0) {
            return;
        }
        for (TextView view : viewList) {
            if (view == null || view.getTag() == null || !(view.getTag() instanceof UnitModel)) {
                continue;
            }
            UnitModel model = (UnitModel) view.getTag();
            if (model == null || model.getUnit_id() != unit_id) {
                continue;
            }
            onClick(view);
            return;
        }
    }
}
