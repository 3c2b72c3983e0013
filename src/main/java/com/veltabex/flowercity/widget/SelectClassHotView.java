/*
 * Shows category chips in a flow layout, one per SelectClassModel labelled with its category name,
 * and reports a chip tap to an item-click listener. setData replaces all chips, and onClick
 * forwards only views tagged with a model.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;

import java.util.List;

public class SelectClassHotView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    /**
     * Last list given to setData, kept even when null or empty.
     */
    private List<SelectClassModel>data;

    private LayoutInflater mInflater;

    @BindView(R.id.fl_class)
    FlowLayout flClass;
    private OnItemClickListener listener;


    public SelectClassHotView(Context context) {
        this(context, null);
    }

    public SelectClassHotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectClassHotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext=context;
        inflate(mContext,R.layout.layout_select_class_hot,this);
        // bind must follow inflate, since it looks up fl_class in the inflated layout.
        ButterKnife.bind(this);
        mInflater=LayoutInflater.from(context);
    }

    public void setData(List<SelectClassModel>data){
        this.data=data;
        flClass.removeAllViews();
        // A null or empty list leaves the flow layout empty.
        if (data==null||data.size()<=0){
            return;
        }
        for (int i=0;i<data.size();i++){
            View view=mInflater.inflate(R.layout.layout_select_class_hot_item,flClass,false);
            TextView item=view.findViewById(R.id.tv_content);
            item.setText(data.get(i).getCate_name());
            // The tag carries the model so the listener can read it back from the view.
            item.setTag(data.get(i));
            item.setOnClickListener(this);
            flClass.addView(view);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener==null)return;
        if (view.getTag()==null)return;
        if (!(view.getTag() instanceof SelectClassModel))return;


        // The position argument is always 0; the model comes from the view's tag.
        listener.OnItem(view,0);
    }
}
