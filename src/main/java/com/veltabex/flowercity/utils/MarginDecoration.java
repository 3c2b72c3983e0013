/*
 * Adds vertical spacing between rows of a RecyclerView grid. The constructor converts the dip
 * values to pixels, and getItemOffsets gives a top offset of marginY to every item not in the
 * first row.
 */
package com.veltabex.flowercity.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorridex.baselib.utils.CommonUtils;

public class MarginDecoration extends RecyclerView.ItemDecoration {
    private int marginX, marginY;
    private int lineCount;

    public MarginDecoration(Context context, int lineCount, int x, int y) {
        this.lineCount = lineCount;
        marginX = CommonUtils.dip2px(context, x);
        marginY = CommonUtils.dip2px(context, y);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // Integer division gives the row index: with lineCount 3, positions 0 to 2 are row 0 and
        // get no top offset, while position 3 is row 1 and gets marginY. lineCount must not be
        // zero.
        outRect.top = position / lineCount > 0 ? marginY : 0;
    }
}
