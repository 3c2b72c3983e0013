/*
 * Spaces grid items in a RecyclerView. The constructor converts itemSpace from dip to pixels using
 * the App context. getItemOffsets gives each item a bottom gap of 1.5 times that, and a left gap
 * only to every itemNum-th position.
 */
package com.veltabex.flowercity.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.app.App;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpace;
    private int itemNum;

    public RecyclerItemDecoration(int itemSpace, int itemNum) {
        this.itemSpace = CommonUtils.dip2px(App.getmContext(), itemSpace);
        this.itemNum = itemNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = (int) (itemSpace * 1.5f);
        // With itemNum 2 and an itemSpace of 8 px, positions 0, 2 and 4 get left 8 and positions 1
        // and 3 get 0, and every item gets a bottom of 12. itemNum must not be zero.
        if (parent.getChildLayoutPosition(view) % itemNum != 0) {
            outRect.left = 0;
        } else {
            outRect.left = itemSpace;
        }
    }
}
