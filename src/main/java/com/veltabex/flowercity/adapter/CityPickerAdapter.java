/*
 * Lists CityModel entries in two row kinds. An item whose getHot() is non-null is drawn as a
 * SelectCityHotView block, and any other item as a row with an optional key tag and the city short
 * name. getItemViewType picks the kind, onCreateViewHolder builds the matching holder and
 * onBindViewHolder hands the position to it. Taps on a plain row's name reach the adapter's item
 * listener with that row's position, and the hot view gets the same listener object when it is
 * created.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.CityModel;
import com.veltabex.flowercity.widget.SelectCityHotView;

public class CityPickerAdapter extends BaseRecyclerViewAdapter<CityModel> {
    public CityPickerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        CityModel model = getItem(position);
        // The value 111 marks hot rows, and onCreateViewHolder checks for the same value, so the
        // two must stay in step.
        return model.getHot() != null ? 111 : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            return new HotViewHolder(new SelectCityHotView(mContext));
        } else
            return new ViewHolder(getView(parent, R.layout.layout_select_city_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotViewHolder) {
            ((HotViewHolder) holder).setPosition(position);
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setPosition(position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_class_tag)
        TextView tvClassTag;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;

        private int position;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setPosition(int position) {
            this.position = position;
            CityModel model = getItem(position);
            // The tag is hidden when the model has no key, so only rows that carry a key show a
            // heading.
            tvClassTag.setVisibility(model.getKey()!= null?View.VISIBLE:View.GONE);
            setText(tvClassTag, model.getKey());
            setText(tvClassName, model.getShortname());

            // The model is stored on the view as its tag, so a listener that receives only the
            // view can still reach the city.
            tvClassName.setTag(model);
            tvClassName.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItem(view,position);
            }
        }
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        private SelectCityHotView hotView;
        private int position;

        public HotViewHolder(SelectCityHotView hotView) {
            super(hotView);
            this.hotView = hotView;
            // The listener is read only once, here, when the holder is created.
            this.hotView.setListener(mOnItemClickListener);
        }

        public void setPosition(int position) {
            this.position = position;

            hotView.setData(getItem(position).getHot());
        }
    }
}
