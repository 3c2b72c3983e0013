/*
 * Adds a new materials category under a parent category, whose id arrives as the "cate_id" extra.
 * Confirming a non-empty name posts it to seedling/addCate with the token, the parent id as pid
 * and type 1. A successful reply returns a SelectClassModel, holding the new id and the typed
 * name, as the "model" extra with RESULT_OK. A failed request reports through HCUtils.loadFail and
 * leaves the screen open for another try.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.utils.HCUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EdtZCNameActivity extends BaseTitleActivity {
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    /**
     * This parent category id is sent as pid. It stays 0 when the launching intent has no cate_id,
     * since the field's current value serves as the default.
     */
    private int parentCateId;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("完善资材名称");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_edt_zc_name);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        parentCateId = getIntent().getIntExtra("cate_id", parentCateId);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_enter)
    public void onClick() {
        if (TextUtils.isEmpty(edtName.getText())) {
            toast("请填写资材名称");
            return;
        }

        add();
    }

    private void add() {
        // The loading dialog is dismissed first in both callbacks, before any result is built or
        // any error is shown.
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().with(EdtZCNameActivity.this)
                .setApiCode("seedling/addCate")
                .addParam("token", App.getToken())
                .addParam("pid", parentCateId)
                .addParam("cate_name", edtName.getText().toString())
                .addParam("type", 1)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();

                        // The reply content is parsed as a JSON object. A parse failure only
                        // prints the stack trace and leaves object null.
                        String content = response.content;

                        JSONObject object = null;
                        try {
                            object = new JSONObject(content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // If object is null or has no cate_id key, the returned model carries 0 and
                        // the screen still finishes with RESULT_OK.
                        int newCateId = 0;
                        if (object != null && object.has("cate_id")) {
                            // For example, content {"cate_id":57} gives 57. A value that optInt
                            // cannot read as a number falls back to 0.
                            newCateId = object.optInt("cate_id", 0);
                        }
                        toast(response.message);
                        Intent i = new Intent();
                        SelectClassModel model = new SelectClassModel();
                        model.setCate_id(newCateId);
                        // The name is read from the field again when the reply arrives, so the
                        // returned name is whatever the field holds at that moment.
                        model.setCate_name(edtName.getText().toString());
                        i.putExtra("model", model);
                        setResult(RESULT_OK, i);
                        finish();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                    }
                }).start(new DefaultResponse());
    }
}
