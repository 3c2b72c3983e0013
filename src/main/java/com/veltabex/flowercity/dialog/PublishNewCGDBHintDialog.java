/*
 * Notice dialog with no state of its own, 74% of getScreenSize(context)[0] wide, so a value of
 * 1080 there gives 799 px.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;

/**
 * 图片报价时未上传采购清单图片的提示，关闭或“知道了”都只是关掉它。
 */
public class PublishNewCGDBHintDialog extends Dialog {

    public PublishNewCGDBHintDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_publish_new_cgdb_hint, null),
                new ViewGroup.LayoutParams((int) (CommonUtils.getScreenSize(context)[0] * .74f), ViewGroup.LayoutParams.WRAP_CONTENT));
        // This must follow setContentView so the click binding finds both ids in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_close, R.id.tv_enter})
    public void onClick(View view) {
        dismiss();
    }
}
