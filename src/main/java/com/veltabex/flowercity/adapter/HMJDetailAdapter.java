/*
 * Shows festival areas from plain strings, each displayed either as an image or as a text title.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.view.View;

import com.veltabex.flowercity.R;

/**
 * 花木节详情里的展区列表。一项是图片地址时显示图片，否则显示为展区名称。
 */
public class HMJDetailAdapter extends RowAdapter<String> {

    public HMJDetailAdapter(Context context) {
        // The XRecyclerView passed to the base adapter is null, so this adapter is not tied to a
        // specific list view.
        super(context, null, R.layout.item_hmj_area, 0);
    }

    @Override
    void bind(String area, RowHolder h) {
        boolean isImage = area.startsWith("http");
        h.ivImg.setVisibility(isImage ? View.VISIBLE : View.GONE);
        h.tvTitle.setVisibility(isImage ? View.GONE : View.VISIBLE);
        if (isImage) {
            loadImg(h.ivImg, area);
        } else {
            setText(h.tvTitle, area);
        }
    }
}
