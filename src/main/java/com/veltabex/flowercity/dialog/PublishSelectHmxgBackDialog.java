/*
 * Shows a full-width dialog at the bottom of the screen with three choices. Two of the choices
 * only close it; the back-to-main choice also opens MainActivity and finishes the host activity.
 * Layout, position and binding are all set up in the constructor, and the annotated handler
 * branches on the clicked view's id.
 */
package com.veltabex.flowercity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.MainActivity;

public class PublishSelectHmxgBackDialog extends Dialog {
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.tv_back_main)
    TextView tvBackMain;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    /**
     * Kept as an Activity, not a Context, so the back-to-main branch can call finish on it.
     */
    private Activity mContext;

    public PublishSelectHmxgBackDialog(@NonNull Activity context) {
        super(context, R.style.dialog);
        this.mContext = context;

        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_publish_select_hmxg_back, null);
        int[] ses = CommonUtils.getScreenSize(context);
        // Index 0 of getScreenSize is used as the width, so the content fills the screen
        // horizontally.
        contentView.setMinimumWidth(ses[0]); // 设置最小宽度为屏幕宽度
        setContentView(contentView);
        Window window = this.getWindow();
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);// 设置弹框显示的位置是底部

        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        // Binding must come after setContentView, because the binder searches the window's decor
        // view for these ids.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all three ids; an id not listed here falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.tv_sj, R.id.tv_back_main, R.id.tv_enter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sj:
                dismiss();
                break;
            case R.id.tv_back_main:
                // The dialog is dismissed before the activity is finished, so its window is not
                // still attached when the activity goes away.
                dismiss();
                //回主页
                Intent intent = new Intent(mContext, MainActivity.class);
                // Passes 0 under the "onItem" key for MainActivity to read.
                intent.putExtra("onItem", 0);
                mContext.startActivity(intent);
                // Finishing the host removes it from the back stack, so Back from MainActivity
                // does not return here.
                mContext.finish();
                break;
            case R.id.tv_enter:
                dismiss();
                break;
        }
    }
}
