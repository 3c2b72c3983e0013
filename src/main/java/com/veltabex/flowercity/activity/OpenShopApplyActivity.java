/*
 * Collects a shop application (a name, a picked location, three card photos, three shop photos and
 * a description) and submits it. Image slots are filled through a permission-gated picker. Its
 * result returns in onActivityResult, is compressed, and is stored in card1 to card3 or imgList,
 * depending on the imgType that selectImg recorded. Submitting disables the button, validates
 * every field and uploads all six images through UploadListImgUtils. The upload callbacks then
 * either call publish or re-enable the button. The location comes from a separate screen under
 * request code 202, and pressing back asks for confirmation before finishing.
 */
package com.veltabex.flowercity.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.veltabex.flowercity.model.LocationModel;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.UploadListImgUtils;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

//店铺认证
public class OpenShopApplyActivity extends BaseTitleActivity implements UploadListImgUtils.UploadListener {


    @BindView(R.id.ll_card_hint)
    LinearLayout llCardHint;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_sl_1)
    ImageView ivSl1;
    @BindView(R.id.iv_sl_2)
    ImageView ivSl2;
    @BindView(R.id.iv_sl_3)
    ImageView ivSl3;
    @BindView(R.id.iv_delete_1)
    ImageView ivDelete1;
    @BindView(R.id.iv_delete_2)
    ImageView ivDelete2;
    @BindView(R.id.iv_delete_3)
    ImageView ivDelete3;
    @BindView(R.id.edt_shop_name)
    EditText edtShopName;
    @BindView(R.id.tv_fwdd)
    TextView tvFwdd;
    @BindView(R.id.iv_other_1)
    ImageView ivOther1;
    @BindView(R.id.iv_other_2)
    ImageView ivOther2;
    @BindView(R.id.iv_other_3)
    ImageView ivOther3;
    @BindView(R.id.iv_other_delete_1)
    ImageView ivOtherDelete1;
    @BindView(R.id.iv_other_delete_2)
    ImageView ivOtherDelete2;
    @BindView(R.id.iv_other_delete_3)
    ImageView ivOtherDelete3;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_enter)
    TextView tvEnter;


    /**
     * Request code for the image picker; onActivityResult routes on it, while the location screen
     * uses 202.
     */
    private final int REQUEST_CODE_IMAGE = 101;
    /**
     * Created lazily in selectImg and then reused for every later permission request.
     */
    private DefaultRationale mRationale;
    private PermissionSetting mSetting;
    /**
     * Local paths of the compressed card photos, one per slot 1 to 3. Empty or null marks an empty
     * slot, which makes its image view pickable and makes enter refuse to submit.
     */
    private String card1, card2, card3;
    /**
     * Assigned only from a successful location result. enter requires it, and publish reads its
     * name and coordinates.
     */
    private LocationModel locationModel;
    /**
     * Paths of up to three shop photos in display order; setOtherImageView shows index i in slot i
     * + 1. It stays null until a shop slot is first tapped or filled.
     */
    private List<String> imgList;
    /**
     * Slot that the pending picker result belongs to: 1 to 3 for card slots, 4 for shop photos. It
     * must be stored before launching, because the result arrives later in onActivityResult.
     */
    private int imgType;

    @Override
    protected void initData() {

    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("申请资料填写");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_opne_shop);
    }

    @Override
    protected void initView() {
        // Three cards share the screen width minus 90dp of margins, and the height keeps a 285:180
        // ratio. If the screen is 1080px and 90dp is 270px, the width is 810 / 3 = 270 and the
        // height is 270 / 285 * 180 = 170.5, truncated to 170.
        float width = (CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 90f)) / 3f;
        int height = (int) (width / 285f * 180f);
        ViewGroup.LayoutParams layoutParams = llCard.getLayoutParams();
        layoutParams.height = height;
        llCard.setLayoutParams(layoutParams);
        // The hint row gets the same computed height as the card row.
        layoutParams = llCardHint.getLayoutParams();
        layoutParams.height = height;
        llCardHint.setLayoutParams(layoutParams);
    }


    @Override
    @OnClick({R.id.iv_1,
            R.id.iv_2,
            R.id.iv_3,
            R.id.iv_delete_1,
            R.id.iv_delete_2,
            R.id.iv_delete_3,
            R.id.iv_other_1,
            R.id.iv_other_2,
            R.id.iv_other_3,
            R.id.iv_other_delete_1,
            R.id.iv_other_delete_2,
            R.id.iv_other_delete_3,
            R.id.tv_enter, R.id.tv_fwdd})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_1:
                // A filled card slot ignores taps, so replacing a card means tapping its delete
                // icon first and then picking again.
                if (!TextUtils.isEmpty(card1)) {
                    return;
                }
                // The first argument is the slot number and the second is the picker limit; card
                // slots take exactly one image.
                selectImg(1, 1);
                break;
            case R.id.iv_2:
                if (!TextUtils.isEmpty(card2)) {
                    return;
                }
                selectImg(2, 1);
                break;
            case R.id.iv_3:
                if (!TextUtils.isEmpty(card3)) {
                    return;
                }
                selectImg(3, 1);
                break;
            case R.id.iv_delete_1:
                // Clearing the path both makes the slot pickable again and makes enter reject the
                // form until it is refilled.
                card1 = null;
                iv1.setImageResource(R.drawable.trans_bg);
                ivDelete1.setVisibility(View.GONE);
                break;
            case R.id.iv_delete_2:
                card2 = null;
                iv2.setImageResource(R.drawable.trans_bg);
                ivDelete2.setVisibility(View.GONE);
                break;
            case R.id.iv_delete_3:
                card3 = null;
                iv3.setImageResource(R.drawable.trans_bg);
                ivDelete3.setVisibility(View.GONE);
                break;
            // the other-image slots fall through: a slot is only pickable while it is still empty
            case R.id.iv_other_1:
                if (imgList == null) {
                    imgList = new ArrayList<>(3);
                }
                if (imgList.size() > 0) {
                    return;
                }
            case R.id.iv_other_2:
                if (imgList != null && imgList.size() > 1) {
                    return;
                }
            case R.id.iv_other_3:
                if (imgList == null) {
                    imgList = new ArrayList<>(3);
                }
                if (imgList.size() > 2) {
                    return;
                }
                // The picker limit equals the number of free shop slots. For example, with one
                // photo stored, tapping slot 2 passes both checks and requests 3 - 1 = 2 images.
                selectImg(4, 3 - imgList.size());
                break;
            case R.id.iv_other_delete_1:
                // Each delete icon acts only when its slot holds a photo. Removing an index shifts
                // later photos left, so setOtherImageView redraws all three slots.
                if (imgList == null || imgList.size() < 1) {
                    return;
                }
                imgList.remove(0);
                setOtherImageView();
                break;
            case R.id.iv_other_delete_2:
                if (imgList == null || imgList.size() < 2) {
                    return;
                }
                imgList.remove(1);
                setOtherImageView();
                break;
            case R.id.iv_other_delete_3:
                if (imgList == null || imgList.size() < 3) {
                    return;
                }
                imgList.remove(2);
                setOtherImageView();
                break;
            case R.id.tv_fwdd:
                CommonUtils.hideKeyboard(null, this);
                // This request code must match the 202 branch in onActivityResult.
                SelectFindAddressActivity.startActivity(this, 202); // 选择位置
                break;
            case R.id.tv_enter:
                enter();
                break;
        }

    }

    private void enter() {
        // Disabling first blocks repeated taps during the upload. Every validation failure and
        // every upload or publish failure re-enables the button; on success it stays disabled
        // while the result dialog closes the screen.
        tvEnter.setEnabled(false);
        // 验证基础信息
        if (TextUtils.isEmpty(edtShopName.getText())) {
            // The field's hint text doubles as the error message.
            toast(edtShopName.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        if (locationModel == null) {
            toast(tvFwdd.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(card1) || TextUtils.isEmpty(card2) || TextUtils.isEmpty(card3)) {
            toast("请上传三张证件照片");
            tvEnter.setEnabled(true);
            return;
        }
        if (imgList == null || imgList.size() < 3) {
            toast("请上传三张店铺或苗场照片");
            tvEnter.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(edtContent.getText())) {
            toast(edtContent.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        // The loading dialog is closed either in uploadFailed or in one of publish's callbacks.
        showLoadingDialog();
        // One uploader is created and reused on retries, with this activity as its listener.
        if (uploadListImgUtils == null) {
            uploadListImgUtils = new UploadListImgUtils(mContext, this);
        }
        // The upload gets its own copy, so later changes to imgList do not alter what is sent. The
        // three card photos come first, then the three shop photos.
        List<String> list = new ArrayList<>(6);
        list.add(card1);
        list.add(card2);
        list.add(card3);
        list.addAll(imgList);
        uploadListImgUtils.startUpload(list);
    }

    private UploadListImgUtils uploadListImgUtils;

    @Override
    public void uploadSucceed(String key, List<String> data) {
        // publish reads indices 0 to 5, so fewer than six URLs are treated as a failure. That
        // path also re-enables the submit button.
        if (data == null || data.size() < 6) {
            // Routing through uploadFailed closes the loading dialog as well as re-enabling the
            // button.
            uploadFailed("上传失败");
        } else {
            publish(data);
        }
    }

    @Override
    public void uploadFailed(String msg) {
        toast(msg);
        dismissLoadingDialog();
        tvEnter.setEnabled(true);
    }

    /**
     * locationModel is non-null here, because enter checks it before uploading and it is only ever
     * assigned a non-null value.
     */
    private void publish(List<String> data) {
        // This sends the three card URLs one by one and the three shop photo URLs joined by commas,
        // for example "a,b,c". The shop name, description and location are read at send time.
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("User/applyShop")
                .addParam("token", App.getToken())
                .addParam("shop_name", edtShopName.getText().toString())
                .addParam("address", locationModel.getPoiName())
                .addParam("lng", locationModel.getLng())
                .addParam("lat", locationModel.getLat())
                .addParam("idcard_front", data.get(0))
                .addParam("idcard_back", data.get(1))
                .addParam("idcard_hand", data.get(2))
                .addParam("other_images", data.get(3) + "," + data.get(4) + "," + data.get(5))
                .addParam("desc", edtContent.getText().toString())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // The button stays disabled on success, since showHint's dialog finishes
                        // the activity.
                        dismissLoadingDialog();
                        showHint(response.message);
                    }

                    @Override
                    public void onFail(String errCode, DefaultResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                        // Re-enabling allows a retry, which runs enter again and so uploads all
                        // six images anew.
                        tvEnter.setEnabled(true);
                    }
                }).start(new DefaultResponse());
    }

    private void showHint(String msg) {
        // Falls back to a fixed success message when the server returns none.
        if (TextUtils.isEmpty(msg)) {
            msg = "报名成功  将有专员联系您！";
        }

        // The dialog is not cancelable, so its only exit is the button, which also finishes the
        // activity.
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton("知道了", (dialog1, which) -> {
                    dialog1.dismiss();
                    finish();
                }).show();
    }

    private void setOtherImageView() {
        // Each slot i shows imgList.get(i - 1) with its delete icon, or a blank image with the
        // icon hidden when the list is shorter.
        if (imgList != null && imgList.size() > 0) {
            HCUtils.loadWebImg(mContext, ivOther1, imgList.get(0));
            ivOtherDelete1.setVisibility(View.VISIBLE);
        } else {
            ivOther1.setImageResource(R.drawable.trans_bg);
            ivOtherDelete1.setVisibility(View.GONE);
        }
        if (imgList != null && imgList.size() > 1) {
            HCUtils.loadWebImg(mContext, ivOther2, imgList.get(1));
            ivOtherDelete2.setVisibility(View.VISIBLE);
        } else {
            ivOther2.setImageResource(R.drawable.trans_bg);
            ivOtherDelete2.setVisibility(View.GONE);
        }
        if (imgList != null && imgList.size() > 2) {
            HCUtils.loadWebImg(mContext, ivOther3, imgList.get(2));
            ivOtherDelete3.setVisibility(View.VISIBLE);
        } else {
            ivOther3.setImageResource(R.drawable.trans_bg);
            ivOtherDelete3.setVisibility(View.GONE);
        }
    }

    private void selectImg(int imgType, int maxCount) {
        // Saved before the asynchronous permission and picker steps so the later result can be
        // routed to the right slot.
        this.imgType = imgType;
        if (mRationale == null) {
            mRationale = new DefaultRationale();
        }
        if (mSetting == null) {
            mSetting = new PermissionSetting(mContext);
        }
        // Camera and storage are requested together because the picker offers the camera as well
        // as stored images.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        AndPermission.with(this)
                .permission(permissions)
                .rationale(mRationale)
                .onGranted(granted -> SImagePicker
                        .from(OpenShopApplyActivity.this)
                        .maxCount(maxCount)
                        .rowCount(3)
                        .showCamera(true)
                        .pickMode(SImagePicker.MODE_IMAGE)
                        .forResult(REQUEST_CODE_IMAGE))
                .onDenied(denied -> {
                    // Only an always-denied permission leads to the settings prompt; a plain
                    // denial does nothing, and the user can tap the slot again.
                    if (AndPermission.hasAlwaysDeniedPermission(OpenShopApplyActivity.this, denied)) {
                        mSetting.showSetting(denied);
                    }
                }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored for both request codes, leaving the current state
        // unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 202) { // 自定义的地址
            LocationModel locationModel = null;
            if (data.hasExtra("location")) {
                locationModel = (LocationModel) data.getSerializableExtra("location");

            }
            // An unsuccessful or missing location leaves the previously chosen one in place.
            if (locationModel != null && locationModel.isSucess()) {
                setText(tvFwdd, locationModel.getPoiName());
                this.locationModel = locationModel;

            }
            return;
        }
        if (requestCode == REQUEST_CODE_IMAGE) {
            // The picker returns the chosen paths under this key.
            ArrayList<String> paths = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
            if (paths != null && paths.size() > 0) {
                // Only the first path is checked for emptiness before compressing the whole list.
                if (TextUtils.isEmpty(paths.get(0))) {
                    return;
                }
                // Compression runs with a callback, and both of its outcomes close this dialog.
                showLoadingDialog();
                new CompressImgUtils().compressImg(paths, new CompressImgUtils.OnCompressImgListener() {
                    @Override
                    public void onSucceed(List<String> data) {
                        dismissLoadingDialog();
                        if (data == null || data.size() == 0) {
                            return;
                        }
                        // imgType still holds the slot recorded by the most recent selectImg call.
                        if (imgType == 4) {
                            // 其他图片
                            if (data.size() > 3) {
                                data = data.subList(0, 3);
                            }
                            if (imgList == null) {
                                imgList = new ArrayList<>();
                            }
                            imgList.addAll(data);
                            // If the list grows past three, only the last three entries are kept.
                            // For example, two stored plus two new makes four, and the subList
                            // keeps indices 1 to 3, dropping the oldest.
                            if (imgList.size() > 3) {
                                imgList = imgList.subList(imgList.size() - 3, imgList.size());
                            }
                            setOtherImageView();
                            return;
                        }
                        // Card slots use only the first compressed path, matching the picker limit
                        // of 1 set for them.
                        if (imgType == 1) {
                            card1 = data.get(0);
                            HCUtils.loadWebImg(mContext, iv1, card1);
                            ivDelete1.setVisibility(View.VISIBLE);
                        } else if (imgType == 2) {
                            card2 = data.get(0);
                            HCUtils.loadWebImg(mContext, iv2, card2);
                            ivDelete2.setVisibility(View.VISIBLE);
                        } else if (imgType == 3) {
                            card3 = data.get(0);
                            HCUtils.loadWebImg(mContext, iv3, card3);
                            ivDelete3.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        dismissLoadingDialog();
                        // Compression failures surface only as a toast of the exception message;
                        // the slot stays as it was.
                        toast(e.getMessage());
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The negative button only closes the dialog, so the form contents are kept; the positive
        // button finishes the activity.
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("确定要退出并放弃申请开店吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
