/*
 * Lets the user pick one of four purchase-period options and returns the choice to the caller. The
 * chosen index lives in type. setType marks the matching row with a right-hand check drawable and
 * copies that row's text into typeName. The enter button hands both values back through setResult.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltabex.flowercity.R;

public class SelectQGQXActivity extends BaseTitleActivity {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    /**
     * Index 0 to 3 of the selected row, tv1 to tv4; it stays 0 when the caller passes none.
     */
    private int type = 0;
    private String typeName;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("求购期限");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_q_g_q_x);
    }

    @Override
    protected void initView() {
        // A caller-supplied "type" outside 0 to 3 leaves every row unmarked and typeName null.
        type = getIntent().getIntExtra("type", type);
        setType(type);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_enter})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_1:
                setType(0);
                break;
            case R.id.tv_2:
                setType(1);
                break;
            case R.id.tv_3:
                setType(2);
                break;
            case R.id.tv_4:
                setType(3);
                break;
            case R.id.tv_enter:
                Intent intent = new Intent();
                intent.putExtra("type", type);
                // typeName is the visible label of the selected row, so it follows the layout's
                // text, not the index.
                intent.putExtra("typeName", typeName);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void setType(int type) {
        this.type = type;
        setDrawable(tv1, type == 0);
        setDrawable(tv2, type == 1);
        setDrawable(tv3, type == 2);
        setDrawable(tv4, type == 3);
    }

    private void setDrawable(TextView textView, boolean bool) {
        if (bool) {
            typeName = textView.getText().toString();
        }
        // setCompoundDrawables draws nothing without bounds, hence the explicit setBounds to the
        // drawable's minimum size.
        Drawable drawableRight = getResources().getDrawable(bool ? R.drawable.img_62 : R.drawable.img_83);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawableRight, null);
    }

}
