/*
 * Collects an application made of a service-type choice, a phone number, a typed address, a map
 * location, three identity photos, three further photos and a description, then uploads the six
 * photos and posts everything to service/apply. initData fetches the type list. Taps in onClick
 * launch the type picker, the location picker or the image picker, and onActivityResult writes
 * each result back into fields and views. The imgType field links a picker launch to the
 * compressed result it later receives. Submission runs enter, then UploadListImgUtils, then
 * uploadSucceed or uploadFailed, then publish, and the submit button stays disabled while any of
 * these steps is in flight.
 */
package com.veltabex.flowercity.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.veltabex.flowercity.model.ServiceTypeModel;
import com.veltabex.flowercity.response.ServiceTypeListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.UploadListImgUtils;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class HMXGApplyActivity extends BaseTitleActivity implements UploadListImgUtils.UploadListener {

    /**
     * 101 differs from the 201 and 202 codes used in onClick, so onActivityResult can tell the
     * image picker's result apart from the others.
     */
    private final int REQUEST_CODE_IMAGE = 101;
    @BindView(R.id.tv_rzlx)
    TextView tvRzlx;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_fwdd)
    TextView tvFwdd;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_delete_1)
    ImageView ivDelete1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_delete_2)
    ImageView ivDelete2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_delete_3)
    ImageView ivDelete3;
    @BindView(R.id.iv_other_1)
    ImageView ivOther1;
    @BindView(R.id.iv_other_delete_1)
    ImageView ivOtherDelete1;
    @BindView(R.id.iv_other_2)
    ImageView ivOther2;
    @BindView(R.id.iv_other_delete_2)
    ImageView ivOtherDelete2;
    @BindView(R.id.iv_other_3)
    ImageView ivOther3;
    @BindView(R.id.iv_other_delete_3)
    ImageView ivOtherDelete3;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    private UploadListImgUtils uploadListImgUtils;
    private DefaultRationale mRationale;
    private PermissionSetting mSetting;
    /**
     * Set by selectImg before the picker opens and read when compression finishes: 1 to 3 fill the
     * matching card slot, and 4 appends to imgList.
     */
    private int imgType;
    /**
     * Local paths of the compressed identity photos. Null or empty means the slot is free, which
     * is what lets iv_1 to iv_3 open the picker.
     */
    private String card1;
    private String card2;
    private String card3;
    /**
     * Holds at most three other photos in the order they were added. Slot n of the other row shows
     * index n-1, so removing one photo shifts the later ones forward.
     */
    private List<String> imgList = new ArrayList<>(3);
    private LocationModel locationModel;
    /**
     * Replaced as a whole by the type picker's result. Each model's select flag decides which ids
     * publish sends and which names tvRzlx shows.
     */
    public ArrayList<ServiceTypeModel> serviceTypeModels;

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("申请资料填写");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_hmxg_apply);
    }

    @Override
    protected void initData() {
        getDetail();
    }

    private void getDetail() {
        showLoadingDialog();
        new HttpRequest<ServiceTypeListResponse>().with(getActivity())
                .setApiCode("service/getTypeList")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<ServiceTypeListResponse>() {
                    @Override
                    public void onSuccess(ServiceTypeListResponse serviceTypeListResponse) {
                        // The list is only stored here, for the type picker launched from tv_rzlx.
                        // On failure the field stays null and the picker opens without a list.
                        serviceTypeModels = (ArrayList<ServiceTypeModel>) serviceTypeListResponse.list;
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String msg, ServiceTypeListResponse serviceTypeListResponse) {
                        HCUtils.loadFail(mContext, serviceTypeListResponse);
                        dismissLoadingDialog();
                    }
                }).start(new ServiceTypeListResponse());
    }

    @OnClick({R.id.tv_rzlx, R.id.tv_fwdd, R.id.tv_enter, R.id.iv_1, R.id.iv_2, R.id.iv_3,
            R.id.iv_other_1, R.id.iv_other_2, R.id.iv_other_3, R.id.iv_delete_1, R.id.iv_delete_2,
            R.id.iv_delete_3, R.id.iv_other_delete_1, R.id.iv_other_delete_2, R.id.iv_other_delete_3})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_rzlx:
                CommonUtils.hideKeyboard(null, this);
                Intent intent1 = new Intent(mContext, HMXGApplyTypeActivity.class);
                if (serviceTypeModels != null && serviceTypeModels.size() > 0) {
                    intent1.putExtra("list", serviceTypeModels);
                }
                // 201 is matched in onActivityResult to read back the updated type list.
                startActivityForResult(intent1, 201);
                break;
            case R.id.tv_fwdd:
                CommonUtils.hideKeyboard(null, this);
                // 202 routes the returned location to onActivityResult.
                SelectFindAddressActivity.startActivity(this, 202);
                break;
            case R.id.tv_enter:
                enter();
                break;
            // the "other" slots fall through: a slot only opens the picker while it is still empty
            case R.id.iv_other_1:
                if (imgList.size() > 0) {
                    return;
                }
            case R.id.iv_other_2:
                if (imgList.size() > 1) {
                    return;
                }
            case R.id.iv_other_3:
                if (imgList.size() > 2) {
                    return;
                }
                // maxCount is the number of empty other slots. With one image stored, tapping
                // iv_other_2 falls through to here and allows 3 - 1 = 2 more picks.
                selectImg(4, 3 - imgList.size());
                break;
            case R.id.iv_1:
                // A filled card slot ignores taps; its delete icon must clear it first.
                if (!TextUtils.isEmpty(card1)) {
                    return;
                }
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
                // Clearing the path makes enter reject the form again and lets iv_1 reopen the
                // picker.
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
            case R.id.iv_other_delete_1:
                // The size check keeps remove from going past the end when this slot is already
                // blank.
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
        }
    }

    /**
     * Checks run in a fixed order and stop at the first gap, using that field's hint as the
     * message. The submit button is disabled first so a second tap cannot start another upload,
     * and every early return re-enables it.
     */
    private void enter() {
        tvEnter.setEnabled(false);
        if (TextUtils.isEmpty(tvRzlx.getText())) {
            toast(tvRzlx.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(edtPhone.getText())) {
            toast(edtPhone.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(edtAddress.getText())) {
            toast(edtAddress.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        // The typed address alone does not pass; the map location from the 202 result supplies the
        // coordinates that publish sends.
        if (locationModel == null) {
            toast(tvFwdd.getHint().toString());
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
        // Three other photos are required, and imgList never holds more than three.
        if (imgList == null || imgList.size() < 3) {
            toast("请上传三种自己从事花木服务相关照片");
            tvEnter.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(edtContent.getText())) {
            toast(edtContent.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        showLoadingDialog();
        if (uploadListImgUtils == null) {
            uploadListImgUtils = new UploadListImgUtils(mContext, this);
        }

        // Order matters: publish reads indices 0 to 2 as the front, back and hand-held ID photos,
        // and indices 3 to 5 as the other photos.
        List<String> imgPathList = new ArrayList<>(6);
        imgPathList.add(card1);
        imgPathList.add(card2);
        imgPathList.add(card3);
        imgPathList.addAll(imgList);

        uploadListImgUtils.startUpload(imgPathList);
    }

    @Override
    public void uploadSucceed(String action, List<String> data) {
        // Fewer than six returned entries is treated as a failure and routed through uploadFailed,
        // which resets the dialog and the button.
        if (data == null || data.size() < 6) {
            uploadFailed("上传失败");
            return;
        }
        publish(data);
    }

    @Override
    public void uploadFailed(String failMsg) {
        toast(failMsg);
        dismissLoadingDialog();
        tvEnter.setEnabled(true);
    }

    private void publish(final List<String> list) {
        String typeIds = "";
        if (serviceTypeModels != null && serviceTypeModels.size() > 0) {
            for (ServiceTypeModel model : serviceTypeModels) {
                if (model == null || !model.isSelect()) {
                    continue;
                }

                // Selected type ids are joined with commas, for example ids 3 and 7 give "3,7".
                // With nothing selected, or no list, the parameter is sent empty.
                typeIds = typeIds + (TextUtils.isEmpty(typeIds) ? "" : ",") + model.getType_id();
            }
        }
        // locationModel is non-null here because enter rejects the form without it. The three
        // other photo paths are sent as one comma-joined value.
        new HttpRequest<DefaultResponse>().with(getActivity())
                .setApiCode("service/apply")
                .addParam("token", App.getToken())
                .addParam("type_ids", typeIds)
                .addParam("mobile", edtPhone.getText().toString())
                .addParam("address", edtAddress.getText().toString())
                .addParam("service_lng", locationModel.getLng())
                .addParam("service_lat", locationModel.getLat())
                .addParam("idcard_front", list.get(0))
                .addParam("idcard_back", list.get(1))
                .addParam("idcard_hand", list.get(2))
                .addParam("other_images", list.get(3) + "," + list.get(4) + "," + list.get(5))
                .addParam("desc", edtContent.getText().toString())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse defaultModel) {
                        toast(defaultModel.message);
                        dismissLoadingDialog();
                        // Success ends the screen, so the button is left disabled.
                        finish();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse defaultModel) {
                        // On a server failure the button is re-enabled so the same form can be
                        // sent again without re-picking photos.
                        tvEnter.setEnabled(true);
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, defaultModel);
                    }
                }).start(new DefaultResponse());
    }

    /**
     * Redraws all three other slots from imgList. A slot whose index holds an image shows it along
     * with its delete icon; the other slots show the transparent placeholder with the icon hidden.
     * For example, after deleting the middle of [a, b, c], slot 2 shows c and slot 3 is cleared.
     */
    private void setOtherImageView() {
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

    /**
     * Camera and storage permissions are requested on each pick. Once they are granted, the picker
     * opens allowing up to i images, three per row, with a camera entry. On a permanent denial the
     * settings prompt is shown; a plain denial does nothing.
     */
    private void selectImg(int imgType, final int i) {
        // Stored before the picker opens because the result arrives later through
        // onActivityResult, which has no other way to know the target slot.
        this.imgType = imgType;
        // The rationale and settings helpers are created once and reused for later picks.
        if (mRationale == null) {
            mRationale = new DefaultRationale();
        }
        if (mSetting == null) {
            mSetting = new PermissionSetting(mContext);
        }
        String[] permissionArray = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"};
        final HMXGApplyActivity activity = this;
        AndPermission.with(this)
                .permission(permissionArray)
                .rationale(mRationale)
                .onGranted(permissions -> SImagePicker.from(activity)
                        .maxCount(i)
                        .rowCount(3)
                        .showCamera(true)
                        .pickMode(SImagePicker.MODE_IMAGE)
                        .forResult(REQUEST_CODE_IMAGE)).onDenied(permissions -> {
            if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                activity.mSetting.showSetting(permissions);
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and empty results leave all form state unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 201) {
                serviceTypeModels = (ArrayList<ServiceTypeModel>) data.getSerializableExtra("list");
                // tvRzlx is cleared and rebuilt from the selected names, for example selected
                // names A and B give "A,B".
                tvRzlx.setText("");
                if (serviceTypeModels != null && serviceTypeModels.size() > 0) {
                    for (ServiceTypeModel model : serviceTypeModels) {
                        if (model == null || !model.isSelect()) {
                            continue;
                        }

                        tvRzlx.append((TextUtils.isEmpty(tvRzlx.getText()) ? "" : ",") + model.getType_name());
                    }
                }
            } else if (requestCode == 202) {
                LocationModel location = null;
                if (data.hasExtra("location")) {
                    location = (LocationModel) data.getSerializableExtra("location");
                }
                // A location that did not resolve leaves the previous choice and label in place.
                if (location != null && location.isSucess()) {
                    setText(tvFwdd, location.getPoiName());
                    locationModel = location;
                }
            } else if (requestCode == REQUEST_CODE_IMAGE) {
                ArrayList<String> list = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                // Compression runs only when the first returned path is non-empty, and the loading
                // dialog is closed in both compression callbacks.
                if (list != null && list.size() > 0 && !TextUtils.isEmpty(list.get(0))) {
                    showLoadingDialog();
                    new CompressImgUtils().compressImg(list, new CompressImgUtils.OnCompressImgListener() {
                        @Override
                        public void onSucceed(List<String> array) {
                            dismissLoadingDialog();
                            if (array == null || array.size() == 0) {
                                return;
                            }
                            if (imgType == 4) {
                                // More than three images are cut to the first three, and after
                                // appending only the newest three are kept. For example, two
                                // stored plus two new gives four, and the oldest is dropped.
                                if (array.size() > 3) {
                                    array = array.subList(0, 3);
                                }

                                if (imgList == null) {
                                    imgList = new ArrayList<>();
                                }
                                imgList.addAll(array);
                                if (imgList.size() > 3) {
                                    imgList = imgList.subList(imgList.size() - 3, imgList.size());
                                }
                                setOtherImageView();
                            } else if (imgType == 1) {
                                // A card slot takes only the first compressed image, since its
                                // picker was opened with a limit of one.
                                card1 = array.get(0);
                                HCUtils.loadWebImg(mContext, iv1, card1);
                                ivDelete1.setVisibility(View.VISIBLE);
                            } else if (imgType == 2) {
                                card2 = array.get(0);
                                HCUtils.loadWebImg(mContext, iv2, card2);
                                ivDelete2.setVisibility(View.VISIBLE);
                            } else if (imgType == 3) {
                                card3 = array.get(0);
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
    public void onBackPressed() {
        // Back goes through a non-cancelable confirmation. The screen closes only on the positive
        // button; the negative one just closes the dialog.
        new CommonDialog.Builder(mContext).setCancelable(false)
                .setMessage("确定要退出并放弃申请成为花木小哥吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }
}
