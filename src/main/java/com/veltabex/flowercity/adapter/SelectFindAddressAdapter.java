/*
 * Lists map POI search results from the AMap SDK. Each row shows the point's title and snippet in
 * the address-row layout, and taps go to the OnItemClickListener.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 地址搜索结果：地点名和详细地址，点击交给 OnItemClickListener。
 */
public class SelectFindAddressAdapter extends RowAdapter<PoiItem> {

    public SelectFindAddressAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView, R.layout.item_address_row, 0);
    }

    @Override
    void bind(PoiItem item, RowHolder h) {
        // Only the title and snippet are shown. The listener receives the position and can read
        // anything else from the PoiItem itself.
        setText(h.tvTitle, item.getTitle());
        setText(h.tvContent, item.getSnippet());
    }
}
