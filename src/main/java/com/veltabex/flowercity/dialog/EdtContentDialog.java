/*
 * Shows a text-entry dialog where the negative button closes it and the positive button passes the
 * typed text to an EdtContentListener. init inflates the layout at 74% of the screen width and
 * binds the views with ButterKnife, which also routes both buttons to onClick. Callers construct
 * it, attach a listener with the chainable setListener, then show it.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.interfaces.EdtContentListener;

/**
 * 输入文本内容的弹窗
 */
public class EdtContentDialog extends Dialog {

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_dialog_content)
    TextView tvDialogContent;
    @BindView(R.id.tv_dialog_negative)
    TextView tvDialogNegative;
    @BindView(R.id.tv_dialog_positive)
    TextView tvDialogPositive;
    @BindView(R.id.view_margin)
    View viewMargin;
    /**
     * Kept so onClick can show the empty-input toast.
     */
    private Context context;
    private EdtContentListener listener ;

    public EdtContentDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_commmon_edt, null);
        // Example: on a 1080-pixel-wide screen the width is (int)(1080 * 0.74) = 799 pixels, and
        // the height follows the content.
        setContentView(view, new ViewGroup.LayoutParams((int) (CommonUtils.getScreenSize(context)[0] * 0.74F), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Must come after setContentView, because binding looks up the @BindView ids in the dialog
        // window's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_dialog_negative, R.id.tv_dialog_positive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_negative://取消按钮
                dismiss();
                break;
            case R.id.tv_dialog_positive://确认按钮
                String content = edtContent.getText().toString();
                // Empty input keeps the dialog open and toasts the edit text's hint instead, so
                // the layout's edit text needs a hint.
                if (TextUtils.isEmpty(content)){
                    ToastUtils.getInstance(context).show(edtContent.getHint().toString());
                    return;
                }
                // The dialog closes before the listener runs. setListener must have been called
                // before a non-empty confirm.
                dismiss();
                listener.putContent(content);
                break;
        }
    }

    public EdtContentDialog setListener(EdtContentListener listener) {
        this.listener = listener;
        return this;
    }
}
