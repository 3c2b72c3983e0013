/*
 * Adds nothing to PostPageAdapter; the type exists only as the image list's own adapter class.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * 图片花城记，一屏一条；图片控件由 ImageDataListFragment 放进当前页的 container。
 */
public class ImageListAdapter extends PostPageAdapter {

    public ImageListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }
}
