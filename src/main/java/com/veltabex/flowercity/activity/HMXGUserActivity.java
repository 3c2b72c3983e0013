/*
 * Shows the profile page of one service user, whose id arrives as the "userId" intent extra.
 * initView builds two child fragments in a tabbed pager. initData then asks "service/detail" for
 * the user's record, sending the token and the device coordinates. On success, setView copies the
 * returned lists into the fragments and fills the header. The fetched model stays in detailModel,
 * and the chat button and the collect toggle read it later, so both do nothing until the first
 * fetch has succeeded.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.fragment.HMXGUserGoodsFragment;
import com.veltabex.flowercity.fragment.HMXGUserSeedlingFragment;
import com.veltabex.flowercity.model.HMXGDetailModel;
import com.veltabex.flowercity.model.HMXGModel;
import com.veltabex.flowercity.response.HMXGDetailResponse;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.widget.HMXGServiceTagView;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HMXGUserActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_bzj)
    TextView tvBzj;
    @BindView(R.id.ll_bzj)
    LinearLayout llBzj;
    @BindView(R.id.tv_khpj)
    TextView tvKhpj;
    @BindView(R.id.ll_khpj)
    LinearLayout llKhpj;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_distance)
    LinearLayout llDistance;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_recommend_1)
    ImageView ivRecommend1;
    @BindView(R.id.iv_recommend_2)
    ImageView ivRecommend2;
    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.ll_tag)
    HMXGServiceTagView llTag;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    /**
     * Read from the intent in initView, 0 when the extra is absent; every request here sends it as
     * service_user_id.
     */
    private int userId;
    private HMXGUserSeedlingFragment seedlingFragment;
    private HMXGUserGoodsFragment goodsFragment;
    /**
     * Null until the detail request succeeds; setView, the chat case and the collect callback each
     * check it before use.
     */
    private HMXGDetailModel detailModel;

    /**
     * Puts the id under the "userId" key, the same key initView reads back.
     */
    public static void startActivity(Context context, int userId) {
        Intent intent = new Intent(context, HMXGUserActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {

        setContentView(R.layout.activity_hmxg_user);

    }

    @Override
    protected void initView() {
        // The tag view is sized before any data arrives; setView only hands it the tag list later.
        llTag.setMinWidth(45);
        llTag.setMinHeight(23);
        llTag.setTextSize(15);

        userId = getIntent().getIntExtra("userId", 0);

        seedlingFragment = new HMXGUserSeedlingFragment();
        // Both fragments get the same user id the activity queries with.
        seedlingFragment.setService_user_id(userId);

        goodsFragment = new HMXGUserGoodsFragment();
        goodsFragment.setService_user_id(userId);

        // fragmentList and listTitle are filled in step, so index 0 pairs the first fragment with
        // the first title and index 1 pairs the second with the second.
        List<Fragment> fragmentList = new ArrayList<>(2);

        List<String> listTitle = new ArrayList<>(2);
        fragmentList.add(seedlingFragment);
        listTitle.add("TA的发布");

        fragmentList.add(goodsFragment);
        listTitle.add("服务产品");

        // The adapter serves the two prebuilt fragments by position, and its page titles become
        // the tab labels once setupWithViewPager runs.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // listTitle holds two entries here, so this returns the title at the same index as
                // the fragment.
                if (listTitle != null && listTitle.size() > 0) {
                    return listTitle.get(position);
                }
                return super.getPageTitle(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // Both callbacks dismiss the loading dialog, so it closes on either path.
        showLoadingDialog();
        // The coordinates go along with the ids; the distance text that setView shows is read from
        // this response.
        new HttpRequest<HMXGDetailResponse>().addParam("token", App.getToken()).addParam("service_user_id", userId
                ).addParam("lng", App.getLng()).addParam("lat", App.getLat()
                ).with(getActivity()).setApiCode("service/detail").setListener(new HttpRequest.OnNetworkListener<HMXGDetailResponse>() {
            @Override
            public void onSuccess(HMXGDetailResponse mModel) {

                dismissLoadingDialog();
                detailModel = mModel.getModel();

                setView();

            }

            @Override
            public void onFail(String message, HMXGDetailResponse errModle) {
                dismissLoadingDialog();

                // On failure detailModel keeps its old value (null on the first load), setView is
                // not called and the header keeps its layout defaults.
                HCUtils.loadFail(mContext,errModle);
            }
        }).start(new HMXGDetailResponse());
    }

    /**
     * Fills the page from detailModel in two stages. The collect icon and the fragment lists need
     * only the top-level model, while the header needs service_info. A missing service_info
     * therefore stops the method after the first stage.
     */
    private void setView() {
        if (detailModel == null) {
            return;
        }

        // An is_collect of 1 selects img_96 and any other value selects img_95; the collect
        // callback uses the same mapping.
        ivCollect.setImageResource(detailModel.getIs_collect() == 1 ? R.drawable.img_96 : R.drawable.img_95);
        seedlingFragment.setSeedling_list(detailModel.getSeedling_list());
        goodsFragment.setGoods_list(detailModel.getGoods_list());
        HMXGModel model = detailModel.getService_info();
        if (model == null) {
            return;
        }

        loadImg(ivHead, model.getAvatar());
        setText(tvName, model.getNickname());

        // Each present region part except the area is followed by a dash. Province P, city C and
        // area A give "P-C-A"; with no area the result is "P-C-".
        setText(tvLocation, (model.getProvince_name() == null ? "" : model.getProvince_name() + "-")
                + (model.getCity_name() == null ? "" : model.getCity_name() + "-")
                + (model.getArea_name() == null ? "" : model.getArea_name()));

        llTag.setData(model.getTypes());

        // Deposit and rating are rounded to two decimal places before the currency and score
        // suffixes are added.
        setText(tvBzj, "已缴" + DoubleUtils.round(model.getDeposit(), 2) + "元");
        setText(tvKhpj, DoubleUtils.round(model.getEval_score(), 2) + "分");
        setText(tvDistance, model.getDistanceDetail());
        // The recommendation block is shown only when is_recom equals 1; the two image slots then
        // depend on how many recommendation images exist.
        if (model.getIs_recom() == 1) {
            llRecommend.setVisibility(View.VISIBLE);
            setText(tvContent, model.getRecom_text());
            // With one image, the first slot is shown and the second hidden; with none, both are
            // hidden; with two or more, only the first two are used.
            if (model.getRecom_images() != null && model.getRecom_images().size() > 0) {
                ivRecommend1.setVisibility(View.VISIBLE);
                loadImg(ivRecommend1, model.getRecom_images().get(0));
            }else{
                ivRecommend1.setVisibility(View.GONE);
            }

            if (model.getRecom_images() != null && model.getRecom_images().size() > 1) {
                ivRecommend2.setVisibility(View.VISIBLE);
                loadImg(ivRecommend2, model.getRecom_images().get(1));
            }else{
                ivRecommend2.setVisibility(View.GONE);
            }
        } else {
            llRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }


    /**
     * One handler serves all six clickable views and picks the action by view id.
     */
    @OnClick({R.id.tv_title_left, R.id.iv_collect, R.id.iv_share, R.id.ll_khpj, R.id.tv_chat, R.id.tv_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                onBackPressed();
                break;
            case R.id.iv_collect:

                collect();

                break;
            case R.id.iv_share:
                new ShareDialog(mContext).setType(6,userId);
                break;
            case R.id.ll_khpj:
                HMXGScoreActivity.startActivity(mContext, 2, userId);
                break;
            case R.id.tv_chat:

                // Before the detail fetch succeeds there is no chat id, name or avatar, so the
                // click is ignored.
                if (detailModel == null || detailModel.getService_info() == null) {
                    break;
                }
                // The chat target id comes from service_info, not from the userId extra.
                ChatUtils.starPrivateChat(mContext,detailModel.getService_info().getService_user_id(),detailModel.getService_info().getNickname()
                        ,detailModel.getService_info().getAvatar());

                break;
            case R.id.tv_call:
                getPhone();
                break;
        }
    }

    private void getPhone() {
        // The call button stays disabled until either callback runs, so repeated taps cannot start
        // overlapping requests.
        tvCall.setEnabled(false);
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().with(getActivity()).setApiCode("service/getMobile").addParam("token", App.getToken()
        ).addParam("service_user_id",userId).setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
            @Override
            public void onSuccess(DefaultResponse model) {

                tvCall.setEnabled(true);

                dismissLoadingDialog();

                // If the response has no readable phone field, phone stays null and is still
                // handed to callPhone.
                String phone = null;
                try {
                    phone = model.getString("phone");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CommonUtils.callPhone(mContext,phone);

            }

            @Override
            public void onFail(String message, DefaultResponse errModle) {
                dismissLoadingDialog();
                tvCall.setEnabled(true);
                HCUtils.loadFail(mContext,errModle);

            }
        }).start(new DefaultResponse());

    }

    private void collect() {

        // Only one toggle request runs at a time; both callbacks enable the icon again.
        ivCollect.setEnabled(false);

        showLoadingDialog();
        new HttpRequest<DefaultResponse>().addParam("token", App.getToken()).addParam("service_user_id", userId
                ).with(getActivity()).setApiCode("service/collectOrCancel").setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
            @Override
            public void onSuccess(DefaultResponse mModel) {
                ivCollect.setEnabled(true);

                dismissLoadingDialog();
                // A null detailModel means the page never loaded, so the icon is left unchanged
                // even though the request succeeded.
                if (detailModel == null) {
                    return;
                }
                // the server toggles the state, so flip the local flag to match
                detailModel.setIs_collect(detailModel.getIs_collect() == 0 ? 1 : 0);
                // For example, a flag of 0 becomes 1 and the icon switches to img_96.
                ivCollect.setImageResource(detailModel.getIs_collect() == 1 ? R.drawable.img_96 : R.drawable.img_95);
            }

            @Override
            public void onFail(String message, DefaultResponse errModle) {
                ivCollect.setEnabled(true);

                dismissLoadingDialog();
                HCUtils.loadFail(mContext,errModle);
            }
        }).start(new DefaultResponse());
    }
}
