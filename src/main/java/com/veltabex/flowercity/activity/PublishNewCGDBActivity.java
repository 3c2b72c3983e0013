/*
 * Shows a confirmation screen for one SeedlingModel passed in the Intent, and collects a quantity,
 * contact name, phone, note and optional images before submitting. Two flags drive the screen:
 * isBaojia shows or hides the quantity/media section, and isImg switches between image and text
 * input. Pressing tv_enter checks the inputs and asks "agency/score" for the required and
 * available score. It then shows the matching dialog and finally calls enter. In image mode enter
 * first uploads the images and is re-entered from uploadSucceed with the resulting JSON, then
 * posts "agency/submit" and opens the success screen with the returned order id.
 */
package com.veltabex.flowercity.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CompressImgUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.norrotia.imagepicker.SImagePicker;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.GetScoreHintDialog;
import com.veltabex.flowercity.dialog.PublishNewCGDBHintDialog;
import com.veltabex.flowercity.dialog.ScoreHintDialog;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.model.interfaces.AddMediaListener;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.utils.UploadListImgUtils;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.veltabex.flowercity.view.AddMediaView;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * The upload callbacks carry image upload results back into enter, and the media callbacks turn
 * add-image taps into permission checks and the picker.
 */
public class PublishNewCGDBActivity extends BaseTitleActivity implements UploadListImgUtils.UploadListener, AddMediaListener {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_goods_address)
    TextView tvGoodsAddress;
    @BindView(R.id.tv_add_img)
    TextView tvAddImg;
    @BindView(R.id.tv_add_word)
    TextView tvAddWord;
    @BindView(R.id.add_media_view)
    AddMediaView addMediaView;
    @BindView(R.id.edt_num)
    EditText edtNum;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_note)
    EditText edtNote;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_enter_cancel)
    TextView tvEnterCancel;
    @BindView(R.id.tv_enter_enter)
    TextView tvEnterEnter;
    @BindView(R.id.ll_media)
    LinearLayout llMedia;

    /**
     * With isBaojia, decides whether images are required, uploaded and sent as type 0. Otherwise
     * type is 1.
     */
    private boolean isImg = true;
    /**
     * When true, the quantity/media section is shown and edtNum is validated and sent as buy_num.
     * When false, buy_num is sent as 0.
     */
    private boolean isBaojia = true;

    private SeedlingModel model;
    private DefaultRationale mRationale;     // 权限申请理由提示的回调。
    private PermissionSetting mSetting;      // 权限申请失败，回调的设置提示框。
    /**
     * Request code that onActivityResult matches to pick up the image picker's result.
     */
    private final int REQUEST_CODE_IMAGE = 101;

    /**
     * initView reads the same "model" key back with getSerializableExtra, so the screen expects to
     * be opened through this method.
     */
    public static void startActivity(Context context, SeedlingModel model) {
        Intent intent = new Intent(context, PublishNewCGDBActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("确认信息");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_publish_new_cgdb);
    }

    @Override
    protected void initView() {
        // The model is read without a null check, so the following lines need the extra to be
        // present.
        model = (SeedlingModel) getIntent().getSerializableExtra("model");
        loadImg(ivImg, model.getMain_img());
        setText(tvGoodsName, model.getCate_name());
        setText(tvNum, "数量" + model.getNumber());
        setText(tvContent, model.getSpec(), "无");
        setText(tvPrice, PriceUtils.getPriceTextTwoDecimals(model.getPrice()) + model.getUnit_name());
        setText(tvDistance, "距离：" + model.getDistanceDetail());
        setText(tvGoodsAddress, model.getAddress());
    }

    @Override
    protected void initListener() {
        addMediaView.setListener(this);
    }

    @Override
    protected void initData() {
        // Starts with the section collapsed: tvEnterEnter is visible, tvEnterCancel is hidden and
        // llMedia is hidden.
        selectBaojia(false);
    }

    @OnClick({R.id.tv_add_img, R.id.tv_add_word, R.id.tv_enter_enter, R.id.tv_enter_cancel, R.id.tv_kefu, R.id.tv_enter})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_add_img:
                selectImg(true);
                break;
            case R.id.tv_add_word:
                selectImg(false);
                break;
            case R.id.tv_enter_enter:
                selectBaojia(true);
                break;
            case R.id.tv_enter_cancel:
                selectBaojia(false);
                break;
            case R.id.tv_kefu:
                ChatUtils.starServerChat(mContext);
                break;
            case R.id.tv_enter:
                getScore();
                break;
        }
    }

    /**
     * The chosen option gets img_62 and the other gets img_83. setBounds is needed because
     * setCompoundDrawables draws with the drawable's current bounds, and without them the icon
     * would not appear.
     */
    private void selectImg(boolean isImg) {
        this.isImg = isImg;
        Drawable leftDrawable = isImg ? mContext.getResources().getDrawable(R.drawable.img_62) : mContext.getResources().getDrawable(R.drawable.img_83);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        tvAddImg.setCompoundDrawables(leftDrawable, null, null, null);

        leftDrawable = isImg ? mContext.getResources().getDrawable(R.drawable.img_83) : mContext.getResources().getDrawable(R.drawable.img_62);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        tvAddWord.setCompoundDrawables(leftDrawable, null, null, null);

        // Text mode only hides the media view. Images already added stay in it but are not
        // uploaded, because enter uploads only when isImg is true.
        addMediaView.setVisibility(this.isImg ? View.VISIBLE : View.GONE);
    }

    /**
     * The enter and cancel buttons are mutually exclusive, so exactly one of them is visible for
     * either state.
     */
    private void selectBaojia(boolean isBaojia) {
        this.isBaojia = isBaojia;
        tvEnterCancel.setVisibility(isBaojia ? View.VISIBLE : View.GONE);
        tvEnterEnter.setVisibility(isBaojia ? View.GONE : View.VISIBLE);

        llMedia.setVisibility(isBaojia ? View.VISIBLE : View.GONE);
    }

    private void showHintDialog() {
        new PublishNewCGDBHintDialog(mContext).show();
    }

    /**
     * Every failed check shows the same hint dialog. Example: with isBaojia false, the image and
     * quantity checks are skipped and only name and phone are required. The note is never
     * required.
     */
    private void getScore() {
        if (isImg && isBaojia && addMediaView.isEmpty()) {
            showHintDialog();
            return;
        }
        //报价
        if (isBaojia && TextUtils.isEmpty(edtNum.getText())) {
            showHintDialog();
            return;
        }
        if (TextUtils.isEmpty(edtName.getText())) {
            showHintDialog();
            return;
        }
        if (TextUtils.isEmpty(edtPhone.getText())) {
            showHintDialog();
            return;
        }

        // The button is disabled so a second score request cannot start while one is in flight.
        // Both callbacks re-enable it.
        tvEnter.setEnabled(false);
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("agency/score")
                .addParam("token", App.getToken())
                .addParam("order_type", 1)
                .addParam("buy_num", isBaojia ? edtNum.getText().toString() : 0)
                .addParam("lat", App.getLat())
                .addParam("lng", App.getLng())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        tvEnter.setEnabled(true);
                        dismissLoadingDialog();
                        // If parsing fails both stay 0. showHint(0, 0) then skips both dialogs and
                        // submits directly.
                        int needScore = 0;
                        int scoreBalance = 0;
                        try {
                            needScore = response.getInt("need_score", 0);
                            scoreBalance = response.getInt("score_balance", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showHint(needScore, scoreBalance);
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    /**
     * Example: need 5 with balance 3 opens the dialog that leads to ScorePayActivity and nothing
     * is submitted. Need 5 with balance 8 asks for confirmation, and its listener submits. Need 0
     * submits without a dialog.
     */
    private void showHint(int need, int score) {
        PublishNewCGDBActivity activity = this;
        if (score < need) {
            new GetScoreHintDialog(this)
                    .setListener((dialog, which) -> activity.startActivity(new Intent(activity.mContext, ScorePayActivity.class)))
                    .setScore(need, score)
                    .show();
            return;
        }
        if (need > 0) {
            new ScoreHintDialog(this)
                    .setListener((dialog, which) -> activity.enter(null))
                    .setScore(need)
                    .show();
            return;
        }
        enter(null);
    }

    /**
     * listImgJson is null on the first call. In image mode that starts the upload, and
     * uploadSucceed calls back with a non-null string so this branch is skipped the second time.
     */
    private void enter(String listImgJson) {
        showLoadingDialog();
        if (isBaojia && isImg && listImgJson == null) {
            startUploadImg();
            return;
        }
        // The button is disabled only on the request path, so on the upload path it stays enabled.
        tvEnter.setEnabled(false);
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("agency/submit")
                .addParam("token", App.getToken())
                .addParam("lat", App.getLat())
                .addParam("lng", App.getLng())
                .addParam("order_type", 1)
                .addParam("type", isBaojia && isImg ? 0 : 1)
                .addParam("list_images", listImgJson)
                .addParam("info_id", model.getInfo_id()) // 苗木id
                .addParam("buy_num", isBaojia ? edtNum.getText().toString() : 0)
                .addParam("contact", edtName.getText().toString()) // 联系人
                .addParam("mobile", edtPhone.getText().toString()) // 手机号
                .addParam("memo", edtNote.getText().toString()) // 备注
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        tvEnter.setEnabled(false);
                        dismissLoadingDialog();
                        String orderId = null;
                        try {
                            orderId = response.getString("order_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // orderId stays null if the response lacks order_id, and it is passed on
                        // as is.
                        PublishNewHMQDTJSuccessActivity.startActivity(mContext, orderId);
                        finish();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    /**
     * Created on the first upload and reused for later ones.
     */
    private UploadListImgUtils uploadListImgUtils;

    private void startUploadImg() {
        showLoadingDialog();
        if (uploadListImgUtils == null) {
            uploadListImgUtils = new UploadListImgUtils(mContext, this);
        }
        uploadListImgUtils.startUpload(addMediaView.getImagePathList());
    }

    @Override
    public void uploadSucceed(String listImgJson, List<String> imgs) {
        // A null result becomes "", which is non-null, so enter posts the request instead of
        // starting the upload again.
        String images = listImgJson == null ? "" : listImgJson;
        enter(images);
    }

    @Override
    public void uploadFailed(String msg) {
        // Only the loading dialog and a toast follow a failure. tv_enter was never disabled on
        // this path, so the user can press it again to retry.
        dismissLoadingDialog();
        toast(msg);
    }

    @Override
    public void clickAddImg(int count) {
        // count is passed through as the picker's maximum selection.
        selectImg(count);
    }

    @Override
    public void clickAddVideo(int count) {

    }

    @Override
    public void clickDelete(int count) {

    }

    /**
     * The rationale and settings helpers are created once and reused. Camera and storage
     * permissions are requested. When granted, an image-only picker opens with a three-column grid
     * and a camera entry.
     */
    private void selectImg(int count) {
        if (mRationale == null) {
            mRationale = new DefaultRationale();
        }
        if (mSetting == null) {
            mSetting = new PermissionSetting(mContext);
        }
        String[] permission = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        PublishNewCGDBActivity activity = this;
        AndPermission.with(this)
                .permission(permission)
                .rationale(mRationale)
                .onGranted(granted -> SImagePicker
                        .from(activity)
                        .maxCount(count)
                        .rowCount(3)
                        .showCamera(true)
                        .pickMode(SImagePicker.MODE_IMAGE)
                        .forResult(REQUEST_CODE_IMAGE))
                .onDenied(denied -> {
                    // Only a permanent denial leads to the settings prompt. An ordinary denial
                    // does nothing.
                    if (AndPermission.hasAlwaysDeniedPermission(activity, denied)) {
                        activity.mSetting.showSetting(denied);
                    }
                }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result Intent is ignored.
        if (resultCode != Activity.RESULT_OK || data == null)
            return;
        switch (requestCode) {
            case REQUEST_CODE_IMAGE:
                ArrayList<String> selectList = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                // Continues only when the first selected path is non-empty. All selected images
                // are then compressed and the compressed paths are added to the media view.
                if (selectList != null && selectList.size() > 0 && !TextUtils.isEmpty(selectList.get(0))) {
                    showLoadingDialog();
                    // The loading dialog covers compression, and both callbacks dismiss it.
                    new CompressImgUtils().compressImg(selectList, new CompressImgUtils.OnCompressImgListener() {
                        @Override
                        public void onSucceed(List<String> data) {
                            addMediaView.addImg(data);
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFailed(Exception e) {
                            dismissLoadingDialog();
                            toast(e.getMessage());
                        }
                    });
                }
                break;
        }
    }
}
