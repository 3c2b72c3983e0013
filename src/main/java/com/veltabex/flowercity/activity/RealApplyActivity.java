/*
 * Runs the identity-verification application screen, in either a personal form (name, ID number,
 * three ID photos) or an enterprise form (name, ID number, one licence photo), chosen by the type
 * field. Photos are picked through a permission check and an image picker, compressed, and their
 * local paths kept in card1–card3 or cardFirm, with imgType recording which slot the picker is
 * filling. On submit, enter validates the active form, UploadListImgUtils uploads the paths, and
 * uploadSucceed passes the returned list to publish, which posts it with the form fields to
 * My/applyAuth. On every resume, getData queries My/authStatus and either redirects to
 * RealStateActivity or limits which form can be chosen.
 */
package com.veltabex.flowercity.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.CompressImgUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.norrotia.imagepicker.SImagePicker;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.AuthStatusModel;
import com.veltabex.flowercity.response.AuthStatusResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.UploadListImgUtils;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;

/**
 * 申请实名认证
 */
public class RealApplyActivity extends BaseTitleActivity implements UploadListImgUtils.UploadListener {
    @BindView(R.id.iv_firm)
    ImageView ivFirm;
    @BindView(R.id.ll_firm)
    LinearLayout llFirm;
    @BindView(R.id.edt_firm_name)
    EditText edtFirmName;
    @BindView(R.id.edt_firm_card)
    EditText edtFirmCard;

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_sl_1)
    ImageView ivSl1;
    @BindView(R.id.iv_delete_1)
    ImageView ivDelete1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_sl_2)
    ImageView ivSl2;
    @BindView(R.id.iv_delete_2)
    ImageView ivDelete2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_sl_3)
    ImageView ivSl3;
    @BindView(R.id.iv_delete_3)
    ImageView ivDelete3;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_card)
    EditText edtCard;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_grrz)
    TextView tvGrrz;
    @BindView(R.id.tv_qyrz)
    TextView tvQyrz;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.ll_card_hint)
    LinearLayout llCardHint;

    /**
     * Read by enter and publish to pick which fields to validate and send; changed only through
     * setType.
     */
    private int type = 0;//0:个人认证   1:企业认证
    private UploadListImgUtils uploadListImgUtils;
    private String cardFirm;
    private String card1, card2, card3;
    private DefaultRationale mRationale;
    private PermissionSetting mSetting;
    private final int REQUEST_CODE_IMAGE = 101;
    /**
     * Set by selectImg just before the picker opens and read when its result arrives in
     * onActivityResult, so it must still hold the slot of the last picker opened.
     */
    private int imgType;//1、正面 2 反面 3 手持 4企业

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("实名认证");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_real_apply);
    }

    @Override
    protected void initView() {
        // Sizes the card rows so three images fit across the screen minus 90dp of margins, each at
        // a 285:180 aspect. For example, 1080px wide at density 3 gives (1080 - 270) / 3 = 270,
        // then 270 / 285 * 180 ≈ 170.5, cast to 170px.
        int h = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 90)) / 3f / 285 * 180);
        ViewGroup.LayoutParams params = llCard.getLayoutParams();
        params.height = h;
        llCard.setLayoutParams(params);
        ViewGroup.LayoutParams params2 = llCardHint.getLayoutParams();
        params2.height = h;
        llCardHint.setLayoutParams(params2);
    }


    @Override
    protected void initData() {
        // Applies the starting type 0, so the personal form shows until getData or a tab tap
        // changes it.
        setType(type);

    }

    /**
     * Shows the matching form and gives the chosen tab the img_62 icon and the other tab img_83.
     * setBounds is needed because setCompoundDrawables draws using the drawable's existing bounds,
     * which would otherwise be empty.
     */
    public void setType(int type) {
        this.type = type;
        if (type == 1) {
            llUser.setVisibility(View.GONE);
            llFirm.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.img_62);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tvQyrz.setCompoundDrawables(drawable, null, null, null);
            Drawable drawable1 = getResources().getDrawable(R.drawable.img_83);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(),
                    drawable1.getMinimumHeight());
            tvGrrz.setCompoundDrawables(drawable1, null, null, null);
        } else {
            llUser.setVisibility(View.VISIBLE);
            llFirm.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.img_62);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tvGrrz.setCompoundDrawables(drawable, null, null, null);
            Drawable drawable1 = getResources().getDrawable(R.drawable.img_83);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(),
                    drawable1.getMinimumHeight());
            tvQyrz.setCompoundDrawables(drawable1, null, null, null);
        }
    }

    @OnClick({R.id.iv_firm, R.id.iv_1, R.id.iv_delete_1, R.id.iv_2, R.id.iv_delete_2
            , R.id.iv_3, R.id.iv_delete_3, R.id.tv_qyrz, R.id.tv_grrz, R.id.tv_enter})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_firm:
                // The licence slot has no delete button and no filled check, so tapping it always
                // opens the picker again and replaces cardFirm.
                selectImg(4, 1);
                break;
            case R.id.iv_1:
                // A filled ID slot ignores taps; the user must clear it with its delete button
                // before picking again.
                if (!TextUtils.isEmpty(card1)) {
                    break;
                }
                selectImg(1, 1);
                break;
            case R.id.iv_delete_1:
                // Clearing the path is what makes enter reject the form and lets the slot open the
                // picker again; the image is reset to a transparent background.
                card1 = null;
                iv1.setImageResource(R.drawable.trans_bg);
                ivDelete1.setVisibility(View.GONE);
                break;
            case R.id.iv_2:
                if (!TextUtils.isEmpty(card2)) {
                    break;
                }
                selectImg(2, 1);
                break;
            case R.id.iv_delete_2:
                card2 = null;
                iv2.setImageResource(R.drawable.trans_bg);
                ivDelete2.setVisibility(View.GONE);
                break;
            case R.id.iv_3:
                if (!TextUtils.isEmpty(card3)) {
                    break;
                }
                selectImg(3, 1);
                break;
            case R.id.iv_delete_3:
                card3 = null;
                iv3.setImageResource(R.drawable.trans_bg);
                ivDelete3.setVisibility(View.GONE);
                break;
            case R.id.tv_qyrz:
                setType(1);
                break;
            case R.id.tv_grrz:
                setType(0);
                break;
            case R.id.tv_enter:
                enter();
                break;
        }
    }

    private void enter() {
        // The button is disabled to block double submits. Every early return below must re-enable
        // it, and uploadFailed and a failed publish re-enable it too.
        tvEnter.setEnabled(false);
        if (type == 0) {
            if (TextUtils.isEmpty(edtUserName.getText())) {
                toast(edtUserName.getHint().toString());
                tvEnter.setEnabled(true);
                return;
            }
            if (TextUtils.isEmpty(edtCard.getText())) {
                toast(edtCard.getHint().toString());
                tvEnter.setEnabled(true);
                return;
            }
            if (TextUtils.isEmpty(card1)) {
                toast("请上传身份证正面照");
                tvEnter.setEnabled(true);
                return;
            }
            if (TextUtils.isEmpty(card2)) {
                toast("请上传身份反面照");
                tvEnter.setEnabled(true);
                return;
            }
            if (TextUtils.isEmpty(card3)) {
                toast("请上传手持身份证照");
                tvEnter.setEnabled(true);
                return;
            }
        } else {
            if (TextUtils.isEmpty(edtFirmName.getText())) {
                toast(edtFirmName.getHint().toString());
                tvEnter.setEnabled(true);
                return;
            }
            if (TextUtils.isEmpty(edtFirmCard.getText())) {
                toast(edtFirmCard.getHint().toString());
                tvEnter.setEnabled(true);
                return;
            }
            if (TextUtils.isEmpty(cardFirm)) {
                toast("请上传营业执照");
                tvEnter.setEnabled(true);
                return;
            }
        }
        showLoadingDialog();
        if (uploadListImgUtils == null) {
            uploadListImgUtils = new UploadListImgUtils(mContext, this);
        }
        // Upload order follows the slots (front, back, handheld) for a personal application, or
        // just the licence for an enterprise one.
        List<String> list = new ArrayList<>(3);
        if (type == 1) {
            list.add(cardFirm);
        } else {
            list.add(card1);
            list.add(card2);
            list.add(card3);
        }
        uploadListImgUtils.startUpload(list);
    }

    @Override
    public void uploadSucceed(String tags, List<String> list) {
        // A null list is sent through uploadFailed so the loading dialog closes and the submit
        // button is enabled again.
        if (list == null) {
            uploadFailed("上传失败");
        } else {
            publish(list);
        }
    }

    @Override
    public void uploadFailed(String msg) {
        toast(msg);
        dismissLoadingDialog();
        tvEnter.setEnabled(true);
    }


    /**
     * Sends token, type, name, id_number and attr_images, where attr_images joins the uploaded
     * values with commas, e.g. ["a","b","c"] becomes "a,b,c". Name and ID number come from the
     * form that matches type.
     */
    private void publish(List<String> list) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("token", App.getToken());
        map.put("type", type);
        StringBuilder stringBuilder = new StringBuilder();
        for (String string : list) {
            // A comma is added only once something has been written, so a single-item list has no
            // separators.
            stringBuilder.append(stringBuilder.length() > 0 ? "," : "");
            stringBuilder.append(string);
        }
        if (type == 1) {
            map.put("name", edtFirmName.getText().toString());
            map.put("id_number", edtFirmCard.getText().toString());
        } else {
            map.put("name", edtUserName.getText().toString());
            map.put("id_number", edtCard.getText().toString());
        }
        map.put("attr_images", stringBuilder.toString());
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("My/applyAuth")
                .addParams(map)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse dataResponse) {
                        toast(dataResponse.message);
                        dismissLoadingDialog();
                        // On success the screen is replaced by the status screen, so the button is
                        // not re-enabled on this path.
                        startActivity(new Intent(mContext, RealStateActivity.class));
                        finish();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse result) {
                        dismissLoadingDialog();
                        // Re-enabling here lets the user retry; the images are uploaded again on
                        // the next submit because enter always starts a fresh upload.
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext, result);

                    }
                })
                .start(new DefaultResponse());
    }

    /**
     * Here the type parameter is the image slot (1–4), not the auth type field it hides; max is
     * the picker's selection limit, which every caller in this class sets to 1.
     */
    private void selectImg(int type, int max) {
        imgType = type;
        if (mRationale == null) {
            mRationale = new DefaultRationale();
        }
        if (mSetting == null) {
            mSetting = new PermissionSetting(mContext);
        }
        String[] permissionList = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"};
        // Camera and storage permissions are requested together; the picker opens only once all
        // are granted, and its result comes back to onActivityResult under REQUEST_CODE_IMAGE.
        AndPermission.with(this)
                .permission(permissionList)
                .rationale(mRationale)
                .onGranted(permissions -> SImagePicker.from(this)// 图片选取器
                        .maxCount(max)// 选取图片最大张数
                        .rowCount(3)// 一行显示多少张图
                        .showCamera(true)// 显示拍照按钮
                        .pickMode(SImagePicker.MODE_IMAGE)// 选择图片还是视频
                        .forResult(REQUEST_CODE_IMAGE)) // 结果回调
                .onDenied(permissions -> {
                    // The settings prompt appears only when a permission was permanently denied;
                    // an ordinary denial just does nothing.
                    if (AndPermission.hasAlwaysDeniedPermission(RealApplyActivity.this, permissions)) {
                        mSetting.showSetting(permissions);
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_IMAGE) {
                ArrayList<String> mList = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                // Only the first selected path is used, which fits the limit of one set in
                // selectImg.
                if (mList != null && mList.size() > 0 && !TextUtils.isEmpty(mList.get(0))) {
                    showLoadingDialog();
                    // Compression runs with the loading dialog shown; both callbacks close it.
                    new CompressImgUtils().compressImg(mList, new CompressImgUtils.OnCompressImgListener() {
                        @Override
                        public void onSucceed(List<String> list) {
                            dismissLoadingDialog();
                            if (list == null || list.size() == 0) return;
                            // The compressed path is stored in the slot that imgType names, and
                            // the image is shown in that slot's view; slots 1–3 also show their
                            // delete button.
                            if (imgType == 4) {
                                cardFirm = list.get(0);
                                HCUtils.loadWebImg(mContext, ivFirm, cardFirm);
                            } else if (imgType == 1) {
                                card1 = list.get(0);
                                HCUtils.loadWebImg(mContext, iv1, card1);
                                ivDelete1.setVisibility(View.VISIBLE);
                            } else if (imgType == 2) {
                                card2 = list.get(0);
                                HCUtils.loadWebImg(mContext, iv2, card2);
                                ivDelete2.setVisibility(View.VISIBLE);
                            } else if (imgType == 3) {
                                card3 = list.get(0);
                                HCUtils.loadWebImg(mContext, iv3, card3);
                                ivDelete3.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFailed(Exception e) {
                            dismissLoadingDialog();
                            toast(e.getMessage());
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackPressed() {
        // The dialog cannot be dismissed by tapping outside it, so leaving needs an explicit
        // confirm; cancel keeps the screen open.
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("确定要退出吗？")
                .setPositiveButton("确定", (dialog1, which) -> {
                    dialog1.dismiss();
                    finish();
                })
                .setNegativeButton("取消", ((dialog1, which) -> dialog1.dismiss()))
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after coming back from the image picker or the
        // permission settings, so setType may switch the form again at those times.
        getData();
    }

    /**
     * Redirects to RealStateActivity when the status is 0, or when auth_type is 20. Otherwise
     * auth_type 1 hides the personal tab and forces the enterprise form, 10 hides the enterprise
     * tab and forces the personal form, and any other value leaves the tabs as they are.
     */
    private void getData() {
        showLoadingDialog();
        new HttpRequest<AuthStatusResponse>()
                .with(this)
                .addParam("token", App.getTokenFrom(mContext))
                .setApiCode("My/authStatus")
                .setListener(new HttpRequest.OnNetworkListener<AuthStatusResponse>() {
                    @Override
                    public void onSuccess(AuthStatusResponse dataResponse) {
                        dismissLoadingDialog();
                        AuthStatusModel authStatusModel = dataResponse.getModel();
                        int authType;
                        try {
                            // A missing auth_type or a parse error gives -1, which matches none of
                            // the branches below.
                            authType = dataResponse.getInt("auth_type", -1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            authType = -1;
                        }
                        // With no model the response is ignored and the current form stays as it
                        // is.
                        if (authStatusModel == null) return;
                        if (authStatusModel.getStatus() == 0) {
                            startActivity(new Intent(mContext, RealStateActivity.class));
                            finish();
                            return;
                        } else {
                            if (authType == 1) {
                                //个人已认证
                                tvGrrz.setVisibility(View.GONE);
                                setType(1);
                            } else if (authType == 10) {
                                //企业已认证
                                tvQyrz.setVisibility(View.GONE);
                                setType(0);
                            } else if (authType == 20) {
                                //个人和企业都认证
                                startActivity(new Intent(mContext, RealStateActivity.class));
                                finish();
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFail(String message, AuthStatusResponse result) {
                        dismissLoadingDialog();
                        // On failure the user can still fill in the form; no redirect or tab
                        // change happens.
                        HCUtils.loadFail(mContext, result);
                    }
                })
                .start(new AuthStatusResponse());
    }
}
