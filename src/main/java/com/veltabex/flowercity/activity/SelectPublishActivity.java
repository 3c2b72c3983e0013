/*
 * Lets the user choose which kind of listing to publish, using the isBuy intent flag to switch
 * between purchase-request and supply variants. The static starter reads the shop info cached in
 * SharedPreferences before opening the supply variant and sends non-shop users to
 * SelectPublishOtherUserActivity. initView sizes the three image tiles from the screen width and
 * swaps images and hint text by mode. Each tap opens the matching publish screen and closes this
 * one.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ShopApplyInfoModel;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;

/**
 * 选择发布类型
 */
public class SelectPublishActivity extends BaseTitleActivity {

    @BindView(R.id.tv_hhmm)
    ImageView tvHhmm;
    @BindView(R.id.tv_gcddwt)
    ImageView tvGcddwt;
    @BindView(R.id.tv_ylzc)
    ImageView tvYlzc;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * True for purchase requests, false for supply listings; it is read from the intent in
     * initTopBar and used again in initView and onClick.
     */
    private boolean isBuy = false;

    public static void startActivity(Context context, boolean isBuy) {
        // The shop check applies only to supply listings; buyers always reach this screen.
        if (!isBuy) {
            ShopApplyInfoModel model = null;
            String str = (String) SharedPreferencesUtils.get(context, SharedPreferencesUtils.SpEnum.ShopApplyInfo, "");
            if (!TextUtils.isEmpty(str)) {
                model = App.getGson().fromJson(str, ShopApplyInfoModel.class);
            }
            // If no shop info is cached, or it parses to null, nothing opens at all.
            if (model == null) return;
            if (model.getIs_shop() != 1) {
                SelectPublishOtherUserActivity.startActivity(context);
                return;
            }
        }
        Intent intent = new Intent(context, SelectPublishActivity.class);
        intent.putExtra("isBuy", isBuy);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        getTitleText().setText(isBuy ? "选择求购品类" : "选择供应品类");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_gypl);
    }

    @Override
    protected void initView() {
        // Tile height keeps an 80:355 ratio against the first screen dimension minus 20dp; for
        // example 1080 px minus 60 px is 1020, and 1020 / 355 * 80 ≈ 229.9, which truncates to
        // 229.
        int itemHeight = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 20)) / 355f * 80);

        ViewGroup.LayoutParams params = tvHhmm.getLayoutParams();
        params.height = itemHeight;
        tvHhmm.setLayoutParams(params);

        params = tvGcddwt.getLayoutParams();
        params.height = itemHeight;
        tvGcddwt.setLayoutParams(params);

        params = tvYlzc.getLayoutParams();
        params.height = itemHeight;
        tvYlzc.setLayoutParams(params);


        tvHint.setText(isBuy ? "根据您的实际情况\n选择发布类型" : "正确选择商品的类别很重要\n将有助于用户对信息的查询");
        // The third option exists only in purchase mode, so tv_gcddwt can be tapped only when
        // isBuy is true.
        tvGcddwt.setVisibility(isBuy ? View.VISIBLE : View.GONE);
        tvHhmm.setImageResource(isBuy ? R.drawable.qg_hm : R.drawable.publish_hm);
        tvYlzc.setImageResource(isBuy ? R.drawable.qg_zc : R.drawable.publish_zc);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_hhmm, R.id.tv_gcddwt, R.id.tv_ylzc})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_hhmm:
                if (isBuy) {
                    startActivity(new Intent(mContext, PublishQGHMActivity.class));
                } else {
                    PublishNewHMActivity.startActivity(mContext);
                }
                // Each choice closes this chooser, so back navigation skips it.
                finish();
                break;
            case R.id.tv_gcddwt:
                startActivity(new Intent(mContext, WTCGLXDActivity.class));
                finish();
                break;
            case R.id.tv_ylzc:
                startActivity(new Intent(mContext, isBuy ? PublishQGZCActivity.class : PublishZCActivity.class));
                finish();
                break;
        }
    }
}
