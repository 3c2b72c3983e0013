/*
 * Shows a list of AddressModel delivery entries in an XRecyclerView and wires each row's actions.
 * Each bind fills in contact, phone and location text, picks the default-address icon, and
 * attaches click handlers: the default toggle and delete go to an AddressListener, edit opens
 * AddAddressActivity for a result, and the whole row goes to the base item listener. The handlers
 * read the holder's model and position fields when clicked, so a click reports whatever the row
 * was last bound to.
 */
package com.veltabex.flowercity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.AddAddressActivity;
import com.veltabex.flowercity.model.AddressModel;
import com.veltabex.flowercity.model.interfaces.AddressListener;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * address
 */

public class AddressAdapter extends BaseRecyclerViewAdapter<AddressModel> {

    private Activity activity;

    public AddressAdapter(Activity activity, XRecyclerView xRecyclerView) {
        // Passes null as the list, so getItemCount() is 0 until setList or addMore supplies data.
        super(activity, null, xRecyclerView);
        this.activity = activity;
    }

    private AddressListener listener;

    /**
     * Must be set before rows are bound, because setPosition only attaches the default and delete
     * click handlers when a listener exists at bind time.
     */
    public void setListener(AddressListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_address_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setPosition(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_default_tag)
        TextView tvDefaultTag;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.tv_edt)
        TextView tvEdt;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        private AddressModel model;
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPosition(int position) {
            this.position = position;
            model = getItem(this.position);

            setText(tvName, model.getContact());

            setText(tvPhone, model.getPhone());

            setText(tvAddress, model.getLocation());
            // img_83 is the non-default icon; it is replaced by img_62 only when is_default equals
            // 1.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.img_83);
            if (model.getIs_default() == 1) {
                drawable = mContext.getResources().getDrawable(R.drawable.img_62);
            }
            // setCompoundDrawables draws with the drawable's own bounds, so without this call the
            // icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDefault.setCompoundDrawables(drawable, null, null, null);
            // The model is stored as the view's tag so the click handler below reads it back from
            // the clicked view.
            tvDefault.setTag(model);
            tvDefaultTag.setVisibility(model.getIs_default() == 1 ? View.VISIBLE : View.GONE);
            if (listener != null)
                tvDefault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.clickTop((AddressModel) v.getTag(), ViewHolder.this.position);
                    }
                });

            tvEdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, AddAddressActivity.class);
                    intent.putExtra("position", ViewHolder.this.position);
                    intent.putExtra("model", model);
                    // The hosting activity receives the outcome in onActivityResult under request
                    // code 210.
                    activity.startActivityForResult(intent, 210);
                }
            });

            tvDelete.setTag(model);
            if (listener != null)
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.clickDelete((AddressModel) v.getTag(), ViewHolder.this.position);
                    }
                });

            // The outer check decides whether the row gets a handler at all; the inner one covers
            // setOnItemClickListener(null) being called after the row was bound.
            if (mOnItemClickListener != null)
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.OnItem(v, ViewHolder.this.position);
                    }
                });
        }
    }

}
