/*
 * Edits a nickname, which arrives as the "nickName" extra and prefills the field. Confirming
 * returns the text under the same key with RESULT_OK, but only when it differs from the original.
 * An unchanged name finishes without setting a result, and an empty field blocks confirmation with
 * a toast.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;

public class EdtNickNameActivity extends BaseTitleActivity {
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    String name;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("修改昵称");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_edt_nickname);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (getIntent() == null) return;

        name = getIntent().getStringExtra("nickName");

        if (TextUtils.isEmpty(name)) return;

        edtName.setText(name);
        // Moves the cursor to the end of the prefilled text; for example, a four-character name
        // puts it at position 4.
        edtName.setSelection(edtName.getText().length());
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_enter)
    public void onClick() {
        if (TextUtils.isEmpty(edtName.getText())) {
            toast("昵称不能为空");
            return;
        }

        // TextUtils.equals compares the String with the Editable by content, so a missing original
        // (null) always counts as changed here.
        if (!android.text.TextUtils.equals(name, edtName.getText())) {
            Intent i = new Intent();
            i.putExtra("nickName", edtName.getText().toString());
            setResult(RESULT_OK, i);
        }

        CommonUtils.hideKeyboard(edtName, EdtNickNameActivity.this);
        finish();
    }
}
