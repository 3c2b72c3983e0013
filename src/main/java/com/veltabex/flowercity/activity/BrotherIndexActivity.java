/*
 * Shows the current user's profile summary and links to four list screens. Each time the screen
 * resumes, it posts the token to "Brother/index", stores the returned HMXGModel and fills the
 * avatar, name, city, service tags, deposit, rating and two order-count badges from it. The view
 * fields are filled by the ButterKnife binding class, and clicks on the tiles reach onClick
 * through it. initView only styles the tag view, while loading waits for onResume, so coming back
 * from any list screen refreshes the numbers.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.HMXGModel;
import com.veltabex.flowercity.response.MyHMXGDetailResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.widget.HMXGServiceTagView;

public class BrotherIndexActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tag_view)
    HMXGServiceTagView tagView;
    @BindView(R.id.tv_khpj)
    TextView tvKhpj;
    @BindView(R.id.ll_khpj)
    LinearLayout llKhpj;
    @BindView(R.id.tv_bzj)
    TextView tvBzj;
    @BindView(R.id.ll_bzj)
    LinearLayout llBzj;
    @BindView(R.id.iv_dfxx)
    ImageView ivDfxx;
    @BindView(R.id.tv_dfxx_num)
    TextView tvDfxxNum;
    @BindView(R.id.rl_dfxx)
    RelativeLayout rlDfxx;
    @BindView(R.id.iv_dxdd)
    ImageView ivDxdd;
    @BindView(R.id.tv_dxdd_num)
    TextView tvDxddNum;
    @BindView(R.id.rl_dxdd)
    RelativeLayout rlDxdd;
    @BindView(R.id.iv_fwcp)
    ImageView ivFwcp;
    @BindView(R.id.tv_fwcp_num)
    TextView tvFwcpNum;
    @BindView(R.id.rl_fwcp)
    RelativeLayout rlFwcp;
    @BindView(R.id.iv_fwdd)
    ImageView ivFwdd;
    @BindView(R.id.tv_fwdd_num)
    TextView tvFwddNum;
    @BindView(R.id.rl_fwdd)
    RelativeLayout rlFwdd;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;

    /**
     * Latest server result, null until a request succeeds; each onResume reload replaces it,
     * possibly with null if the response carries none.
     */
    private HMXGModel model;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_brother_index);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Tag styling is set once at setup; setView only supplies data, so these values apply to
        // every refresh.
        tagView.setMinHeight(23);
        tagView.setMinWidth(45);
        tagView.setMarginRight(12);
        tagView.setTextSize(15);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The binding class forwards every listed id here through its debouncing listener; only ids
     * with a case below do anything.
     */
    @OnClick({R.id.tv_location, R.id.ll_khpj, R.id.ll_bzj, R.id.rl_dfxx, R.id.rl_dxdd, R.id.rl_fwcp, R.id.rl_fwdd, R.id.tv_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_dfxx:
                startActivity(new Intent(mContext, BrotherConsignListActivity.class));
                break;
            case R.id.rl_dxdd:
                BrotherConsignOrderListActivity.startActivity(mContext, true);
                break;
            case R.id.rl_fwcp:
                startActivity(new Intent(mContext, BrotherGoodsListActivity.class));
                break;
            case R.id.rl_fwdd:
                startActivity(new Intent(mContext, BrotherServiceOrderListActivity.class));
                break;
            case R.id.tv_title_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloading here rather than in initData fetches on first show and again each time the
        // user returns from a tile's list screen.
        super.onResume();
        getData();
    }

    private void getData() {
        // Both callbacks dismiss this dialog, so it closes on success and on failure alike.
        showLoadingDialog();
        new HttpRequest<MyHMXGDetailResponse>()
                .addParam("token", App.getToken())
                .with(getActivity())
                .setApiCode("Brother/index")
                .setListener(new HttpRequest.OnNetworkListener<MyHMXGDetailResponse>() {
                    @Override
                    public void onSuccess(MyHMXGDetailResponse response) {
                        dismissLoadingDialog();
                        // The model is overwritten before setView, which returns early when it is
                        // null and so leaves the previously shown values on screen.
                        model = response.getModel();
                        setView();
                    }

                    @Override
                    public void onFail(String msg, MyHMXGDetailResponse response) {
                        dismissLoadingDialog();
                        // On failure the old model and views stay as they were; error display is
                        // left to HCUtils.loadFail.
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new MyHMXGDetailResponse());
    }

    private void setView() {
        if (model == null) {
            return;
        }
        loadImg(ivHead, model.getAvatar());
        setText(tvName, model.getNickname());
        // TextUtils.isEmpty counts null as empty, so a missing city hides the row; the text is
        // still set on the hidden view.
        tvLocation.setVisibility(TextUtils.isEmpty(model.getCity()) ? View.GONE : View.VISIBLE);
        setText(tvLocation, model.getCity());
        // The tag row is hidden for a null or empty list, but setData still receives that list
        // unchanged.
        llTag.setVisibility(model.getService_type() != null && model.getService_type().size() > 0 ? View.VISIBLE : View.GONE);
        tagView.setData(model.getService_type());
        // The deposit is rounded to two decimals by DoubleUtils and shown with the 元 suffix; the
        // rating below uses the same rounding without a suffix.
        setText(tvBzj, DoubleUtils.round(model.getDeposit(), 2) + "元");
        setText(tvKhpj, String.valueOf(DoubleUtils.round(model.getEval_score(), 2)));
        // Each badge is visible only for a count above zero; with zero it is hidden but its text
        // is still updated.
        tvDxddNum.setVisibility(model.getConsign_order_num() > 0 ? View.VISIBLE : View.GONE);
        setText(tvDxddNum, String.valueOf(model.getConsign_order_num()));
        tvFwddNum.setVisibility(model.getService_order_num() > 0 ? View.VISIBLE : View.GONE);
        setText(tvFwddNum, String.valueOf(model.getService_order_num()));
    }
}
