/*
 * A bottom sheet dialog fragment that opens fully expanded at a height of the screen height minus
 * a settable top offset, using a transparent sheet style. The size and state are applied in
 * onStart, once the dialog's sheet container exists. That is also when the behavior is captured,
 * so getBehavior returns null before the first onStart.
 */
package com.veltabex.flowercity.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.veltabex.flowercity.R;

/**
 * 继承BottomSheetDialogFragment 自定义自己的高度
 */

public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * In pixels, like the display size it is subtracted from. It must be set before onStart to
     * affect the height.
     */
    private int topOffset = 0;
    private BottomSheetBehavior<FrameLayout> behavior;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context the styled dialog cannot be built, so the default dialog is used.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置软键盘的模式：SOFT_INPUT_STATE_HIDDEN  窗口获得焦点时隐藏软键盘
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //这是Bottomsheet 的容器
        FrameLayout bottomSheet = (FrameLayout)
                ((BottomSheetDialog) getDialog()).getDelegate()
                        .findViewById(R.id.design_bottom_sheet);
        // If the design library's sheet container is not found, the height and state are left as
        // the library sets them.
        if (bottomSheet != null) {
            //修改Bottomsheet 的高度
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // For example, a display height of 1920 with a top offset of 200 gives a sheet 1720
            // pixels tall.
            params.height = getHeight();
            //初始化Behavior
            behavior = BottomSheetBehavior.from(bottomSheet);
            //完全展开
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }


    /**
     * Falls back to 1920 pixels, ignoring the offset, when there is no context or window manager.
     */
    private int getHeight() {
        if (getContext() != null) {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getSize(point);
                return point.y - getTopOffset();
            }
        }
        return 1920;
    }

    public int getTopOffset() {
        return topOffset;
    }

    /**
     * Sets the space left free above the bottom sheet; the sheet's height is the screen height
     * minus this offset.
     */
    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * Null until onStart has found the sheet container.
     */
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }
}
