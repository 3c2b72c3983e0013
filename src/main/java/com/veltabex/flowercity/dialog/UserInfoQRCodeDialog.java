/*
 * Shows a user's image and nickname in a dialog 90% of the screen width, closed by its close
 * button. setModel stores the model and fills the views once they are bound. It returns the
 * dialog, so calls can be chained before show.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.UserInfoModel;
import com.veltabex.flowercity.utils.HCUtils;

public class UserInfoQRCodeDialog extends Dialog {

    private UserInfoModel model;
    private Context mContext;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_close)
    TextView tvClose;

    public UserInfoQRCodeDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        // Width is set through layout params rather than as a minimum: a first screen-size element
        // of 1080 gives 972.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_user_info_qr_code, null),
                new ViewGroup.LayoutParams((int)(CommonUtils.getScreenSize(context)[0]*0.9f),
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
        if (model != null) {
            setModel(model);
        }
    }


    @OnClick(R.id.tv_close)
    public void onClick() {
        dismiss();
    }

    /**
     * A null model only clears the stored value and leaves the views as they were.
     */
    public UserInfoQRCodeDialog setModel(UserInfoModel model) {
        this.model = model;
        if (model == null) {
            return  this;
        }
        // Skips the view updates while the views are not yet bound, but the model is still stored.
        if (ivQrCode == null) {
            return this;
        }
        // Loads the model's avatar URL into the QR code image view.
        HCUtils.loadWebImg(mContext,ivQrCode,model.getAvatar());
        tvName.setText(model.getNickname() == null ? "" : model.getNickname());
        return this;
    }
}
