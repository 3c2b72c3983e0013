/*
 * Collects a form of unit name, location, expected quantity, contact and phone, and posts it to
 * the bidding/entrust endpoint. The location comes from SelectFindAddressActivity, started with
 * request code 202, and is kept in locationModel once onActivityResult receives a successful pick.
 * enter validates the fields in order, sends the request, and on success shows a dialog that
 * cannot be cancelled and whose button closes the screen.
 */
package com.veltabex.flowercity.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.LocationModel;
import com.veltabex.flowercity.utils.HCUtils;

public class WTCGLXDActivity extends BaseTitleActivity {
    @BindView(R.id.edt_dwmc)
    EditText edtDwmc;
    @BindView(R.id.tv_sgdd)
    TextView tvSgdd;
    @BindView(R.id.edt_yjcgl)
    EditText edtYjcgl;
    @BindView(R.id.edt_lxr)
    EditText edtLxr;
    @BindView(R.id.edt_lxdh)
    EditText edtLxdh;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("委托采购联系单");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_wtcglxd);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.tv_sgdd, R.id.tv_enter})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_sgdd:
                // Request code 202 must match the case in onActivityResult, the only place
                // locationModel is set.
                SelectFindAddressActivity.startActivity(this, 202);
                break;
            case R.id.tv_enter:
                enter();
                break;
        }
    }

    private void enter() {
        // The button is disabled first and each early return re-enables it, so a validation
        // failure does not leave it stuck.
        tvEnter.setEnabled(false);
        if (TextUtils.isEmpty(edtDwmc.getText())) {
            // Most checks toast the field's own hint text, so the hint doubles as the prompt; the
            // quantity check uses fixed text instead.
            toast(edtDwmc.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        // The location is checked through locationModel, not the text view, so only a successful
        // pick passes.
        if (locationModel == null) {
            toast(tvSgdd.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(edtYjcgl.getText())) {
            toast("请填写预计采购量");
            tvEnter.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(edtLxr.getText())) {
            toast(edtLxr.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(edtLxdh.getText())) {
            toast(edtLxdh.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        showLoadingDialog();
        // Address, longitude and latitude all come from the same picked model; the text fields are
        // sent as typed.
        new HttpRequest<>()
                .with(getActivity())
                .setApiCode("bidding/entrust")
                .addParam("token", App.getToken())
                .addParam("unit_name", edtDwmc.getText().toString())
                .addParam("address", locationModel.getPoiName())
                .addParam("lng", locationModel.getLng())
                .addParam("lat", locationModel.getLat())
                .addParam("purch_num", edtYjcgl.getText().toString())
                .addParam("contact", edtLxr.getText().toString())
                .addParam("mobile", edtLxdh.getText().toString())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // The loading dialog stays up under the confirmation dialog until its
                        // button is tapped, and tvEnter stays disabled because the screen then
                        // finishes.
                        toast(response.message);
                        success();
                    }

                    @Override
                    public void onFail(String errorCode, DefaultResponse response) {
                        // Only failure re-enables the button, allowing a retry after the error is
                        // shown.
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                        tvEnter.setEnabled(true);
                    }
                })
                .start(new DefaultResponse());
    }

    private void success() {
        // setCancelable(false) forces the user through the button, the path that dismisses the
        // loading dialog and finishes.
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("您得信息已提交，我们将尽快与您联系！")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissLoadingDialog();
                        finish();
                    }
                })
                .setPositiveButtonColor(R.color.main_text_color)
                .show();
    }

    /**
     * Null until a pick with isSucess true arrives; a later failed pick keeps the previous
     * location.
     */
    private LocationModel locationModel;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data are ignored, leaving any earlier selection in
        // place.
        if (resultCode != Activity.RESULT_OK || data == null)
            return;
        switch (requestCode) {
            case 202:
                LocationModel model = null;
                if (data.hasExtra("location"))
                    model = (LocationModel) data.getSerializableExtra("location");
                if (model != null && model.isSucess()) {
                    setText(tvSgdd, model.getPoiName());
                    locationModel = model;
                }
                break;
        }
    }
}
