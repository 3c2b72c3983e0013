/*
 * Rating dialog: the constructor builds the layout and wires both buttons, show(nickname, avatar)
 * fills the header and resets the inputs, and the positive button runs enter. enter checks the
 * star count and the text, then closes the dialog and passes both values to the listener. The
 * listener may be unset; each callback is skipped when it is null.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.interfaces.BrotherOrderEvalListener;
import com.veltabex.flowercity.utils.HCUtils;

/**
 * 评价对方：星级（1-5）和评价内容，提交或取消都交给监听器。
 */
public class BrotherOrderEvalDialog extends Dialog {

    private final Context mContext;
    private final ImageView ivHead;
    private final TextView tvName;
    private final RatingBar ratingBar;
    private final EditText edtContent;
    private BrotherOrderEvalListener listener;

    public BrotherOrderEvalDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        // Width is 80% of getScreenSize(context)[0]; with 1080 there the dialog is 864 px wide,
        // and the height follows the content.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_brother_order_eval, null),
                new ViewGroup.LayoutParams((int) (CommonUtils.getScreenSize(context)[0] * .8f), ViewGroup.LayoutParams.WRAP_CONTENT));
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        ratingBar = findViewById(R.id.rating_bar);
        edtContent = findViewById(R.id.edt_content);
        // Cancel closes the dialog first and then notifies the listener, so the callback runs with
        // the dialog already dismissed.
        findViewById(R.id.tv_dialog_negative).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.cancel();
        });
        findViewById(R.id.tv_dialog_positive).setOnClickListener(v -> enter());
    }

    public void setListener(BrotherOrderEvalListener listener) {
        this.listener = listener;
    }

    /**
     * 显示被评价人的昵称和头像；每次打开都从 5 星、空内容开始。
     */
    public void show(String nickname, String avatar) {
        tvName.setText(nickname == null ? "" : nickname);
        HCUtils.loadWebImg(mContext, ivHead, avatar);
        ratingBar.setRating(5);
        edtContent.setText("");
        show();
    }

    private void enter() {
        // The cast truncates, so a rating of 3.5 yields 3; anything below 1, such as 0.5, yields 0
        // and is rejected.
        int star = (int) ratingBar.getRating();
        if (star < 1) {
            ToastUtils.getInstance(mContext).show("请选择评价星级");
            return;
        }
        String content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.getInstance(mContext).show("请输入评价内容");
            return;
        }
        // The dialog closes only after both checks pass, so a failed check leaves it open with the
        // typed text intact.
        dismiss();
        if (listener != null) listener.enter(star, content);
    }
}
