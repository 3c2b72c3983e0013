/*
 * Offers an app update that may be forced. show(VersionModel) ignores null; otherwise it stores
 * the model and uses its enforce flag to decide whether the dialog can be cancelled and whether
 * the cancel button appears. The upload button opens the download URL with a VIEW intent. In
 * forced mode the dialog stays open, and any key event while a URL is present finishes the
 * activity and exits the process.
 */
package com.veltabex.flowercity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.VersionModel;

public class UpdateDialog extends Dialog {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_upload)
    TextView tvUpload;

    private Activity activity;
    private VersionModel model;

    public UpdateDialog(@NonNull Activity context) {
        super(context, R.style.dialog);
        activity = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        // Minimum width is 72.8% of the first screen-size element: 1080 gives 786 after
        // truncation.
        view.setMinimumWidth((int) (CommonUtils.getScreenSize(getContext())[0] * 0.728f));
        setContentView(view);
        ButterKnife.bind(this);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Without a model or URL, keys fall through to normal handling, so back can close
                // the dialog if it is cancelable.
                if (model == null || TextUtils.isEmpty(model.getDownloadurl())) {
                    return false;
                }
                if (model != null && model.getEnforce() == 1) {
                    activity.finish();
                    System.exit(0);
                    return true;
                }
                return false;
            }
        });
    }

    public void show(VersionModel model) {
        if (model == null) {
            return;
        }
        super.show();
        this.model = model;
        // An enforce value of 1 means forced: back and outside taps are ignored and cancel is
        // hidden. Any other value allows both.
        setCancelable(model.getEnforce() != 1);
        tvCancel.setVisibility(model.getEnforce() == 1 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_upload:
                if (model == null || TextUtils.isEmpty(model.getDownloadurl())) {
                    return;
                }
                // In forced mode the dialog is not dismissed, so it is still showing when the user
                // comes back from the opened activity.
                if (model.getEnforce() != 1) {
                    dismiss();
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(model.getDownloadurl()));
                activity.startActivity(intent);
                break;
        }
    }
}
