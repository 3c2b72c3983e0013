/*
 * Adds nothing to PostPageAdapter. It is a separate type that passes a plain RecyclerView through
 * to the base.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * 视频花城记，一屏一条；播放器由 VideoListFragment 放进当前页的 container。
 */
public class VideoListAdapter extends PostPageAdapter {

    public VideoListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }
}
