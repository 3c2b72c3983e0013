/*
 * Lets the user pick one of three shipping modes (0, 1 or 2), fill in that mode's fields and
 * optional photos, and submit shipping details for one order. startActivity puts the order id and
 * the isBrother flag into Intent extras, and initData reads them back. setType stores the mode in
 * type and shows only the matching input group. enter checks the fields for the current mode, then
 * calls publish directly or uploads the picked images first and reaches publish from
 * uploadSucceed. Picking photos asks for camera and storage permissions, and the compressed
 * results come back through onActivityResult into addMediaView.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CompressImgUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.PatternUtils;
import com.norrotia.imagepicker.SImagePicker;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.interfaces.AddMediaListener;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.UploadListImgUtils;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.veltabex.flowercity.view.AddMediaView;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class BrotherConsignOrderSendActivity extends BaseTitleActivity implements AddMediaListener, UploadListImgUtils.UploadListener {

    @BindView(R.id.tv_type_1)
    TextView tvType1;
    @BindView(R.id.tv_type_2)
    TextView tvType2;
    @BindView(R.id.tv_type_0)
    TextView tvType0;
    @BindView(R.id.ll_type_1)
    TextView llType1;
    @BindView(R.id.edt_express_name)
    EditText edtExpressName;
    @BindView(R.id.edt_express_no)
    EditText edtExpressNo;
    @BindView(R.id.ll_type_0)
    LinearLayout llType0;
    @BindView(R.id.edt_driver_name)
    EditText edtDriverName;
    @BindView(R.id.edt_driver_mobile)
    EditText edtDriverMobile;
    @BindView(R.id.edt_driver_car_number)
    EditText edtDriverCarNumber;
    @BindView(R.id.edt_driver_car_exterior)
    EditText edtDriverCarExterior;
    @BindView(R.id.ll_type_2)
    LinearLayout llType2;
    @BindView(R.id.add_media_view)
    AddMediaView addMediaView;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    /**
     * Picks the endpoint in publish: true posts to Brother/consignOrderSend, false to
     * my_shop/supplyOrderSend.
     */
    private boolean isBrother = false;
    /**
     * Order being shipped, read from the "order_id" extra; stays 0 when the extra is absent,
     * because the field's own value is used as the default.
     */
    private int order_id;
    /**
     * Current shipping mode: 0 uses the express fields, 2 the driver fields, and 1 has neither
     * fields nor photos. Only setType assigns it, and publish sends it as express_type.
     */
    private int type;


    /**
     * Created on the first upload and reused after that; this activity is its listener, so results
     * arrive in uploadSucceed or uploadFailed.
     */
    private UploadListImgUtils uploadListImgUtils;


    /**
     * The extra keys written here must match the ones initData reads.
     */
    public static void startActivity(Context context, boolean isBrother, int order_id) {
        Intent intent = new Intent(context, BrotherConsignOrderSendActivity.class);
        intent.putExtra("isBrother", isBrother);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("发货凭证");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_brother_consign_order_send);
    }

    @Override
    protected void initView() {
        addMediaView.setListener(this);
    }

    @Override
    protected void initListener() {

        // Starts in mode 1, which hides both input groups and the photo view until the user taps
        // another tab.
        setType(1);
    }

    @Override
    protected void initData() {
        // Passing the field as the default means a missing extra leaves order_id at 0 and
        // isBrother at false.
        order_id = getIntent().getIntExtra("order_id", order_id);
        isBrother = getIntent().getBooleanExtra("isBrother", isBrother);

    }

    /**
     * Sends the three mode tabs to setType and the confirm button to enter.
     */
    @OnClick({R.id.tv_type_1, R.id.tv_type_2, R.id.tv_type_0, R.id.tv_enter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type_1:
                setType(1);
                break;
            case R.id.tv_type_2:
                setType(2);
                break;
            case R.id.tv_type_0:
                setType(0);
                break;
            case R.id.tv_enter:
                enter();
                break;
        }
    }

    /**
     * Disabling the button first blocks a second submit while this one runs; every early return
     * below must enable it again or the screen stays stuck.
     */
    private void enter() {
        tvEnter.setEnabled(false);
        // Mode 0 needs both express fields; a missing one shows "请" followed by that field's hint
        // as the message.
        if (type == 0) {
            if (TextUtils.isEmpty(edtExpressName.getText())) {
                toast("请" + edtExpressName.getHint().toString());
                tvEnter.setEnabled(true);
                return;
            }
            if (TextUtils.isEmpty(edtExpressNo.getText())) {
                toast("请" + edtExpressNo.getHint().toString());
                tvEnter.setEnabled(true);
                return;
            }
        } else if (type == 2) {
            if (TextUtils.isEmpty(edtDriverName.getText())) {
                toast("请" + edtDriverName.getHint().toString());
                tvEnter.setEnabled(true);
                return;
            }
            // mobilePattern gets the toast field and the trimmed number; when it returns false,
            // this branch only restores the button and shows no message of its own.
            if (!PatternUtils.mobilePattern(toast, edtDriverMobile.getText().toString().trim())) {
                tvEnter.setEnabled(true);
                return;
            }
            if (TextUtils.isEmpty(edtDriverCarNumber.getText())) {
                toast("请" + edtDriverCarNumber.getHint().toString());
                tvEnter.setEnabled(true);
                return;
            }

            if (TextUtils.isEmpty(edtDriverCarExterior.getText())) {
                toast("请" + edtDriverCarExterior.getHint().toString());
                tvEnter.setEnabled(true);
                return;
            }

        }
        showLoadingDialog();
        // Mode 1 never has photos, and an empty media view skips the upload, so publish gets null
        // as the image list. Example: mode 0 with two picked images goes through upload, and
        // uploadSucceed passes the returned imgList string on to publish.
        if (type == 1 || addMediaView.isEmpty()) {
            publish(null);
        } else {
            upload();
        }
    }

    /**
     * 上传图片
     */
    private void upload() {
        if (uploadListImgUtils == null)
            uploadListImgUtils = new UploadListImgUtils(mContext, BrotherConsignOrderSendActivity.this);
        // Sends the media view's current paths; the result comes back as one imgList string in
        // uploadSucceed.
        uploadListImgUtils.startUpload(addMediaView.getImagePathList());
    }

    @Override
    public void uploadSucceed(String imgList, List<String> messages) {
        // Continues the submit started in enter while the loading dialog is still showing.
        publish(imgList);
    }

    @Override
    public void uploadFailed(String message) {
        // Undoes the submit state set up in enter so the user can try again.
        toast(message);
        dismissLoadingDialog();
        tvEnter.setEnabled(true);
    }

    /**
     * Every request carries token, order_id and express_type. Mode 0 adds express name, number and
     * images, mode 2 adds the four driver fields and images, and mode 1 adds nothing more. Fields
     * from modes that aren't selected are never sent, even if they were filled in.
     */
    private void publish(String imgList) {
        // TreeMap keeps the parameters ordered by key name.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("token", App.getToken());
        treeMap.put("order_id", order_id);
        treeMap.put("express_type", type);
        if (type == 0) {
            treeMap.put("express_name", edtExpressName.getText().toString());
            treeMap.put("express_no", edtExpressNo.getText().toString());
            // imgList is null here when no images were uploaded.
            treeMap.put("express_images", imgList);
        } else if (type == 2) {
            treeMap.put("driver_name", edtDriverName.getText().toString());
            treeMap.put("driver_mobile", edtDriverMobile.getText().toString());
            treeMap.put("driver_car_number", edtDriverCarNumber.getText().toString());
            treeMap.put("driver_car_exterior", edtDriverCarExterior.getText().toString());
            treeMap.put("express_images", imgList);
        }

        // The response is parsed into DefaultResponse, and isBrother decides which endpoint is
        // called.
        new HttpRequest<DefaultResponse>()
                .addParams(treeMap)
                .with(getActivity())
                .setApiCode(isBrother ? "Brother/consignOrderSend" : "my_shop/supplyOrderSend")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // On success the server's message is shown and the screen closes.
                        tvEnter.setEnabled(true);
                        toast(response.message);
                        finish();
                    }

                    @Override
                    public void onFail(String errorMessage, DefaultResponse response) {
                        // On failure the screen stays open with the button enabled and the dialog
                        // hidden; HCUtils.loadFail receives the response for its own reporting.
                        tvEnter.setEnabled(true);
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new DefaultResponse());
    }

    /**
     * The chosen tab gets white text on bg_90 and the others main_color text on bg_89. Example:
     * setType(2) shows llType2, hides llType0 and llType1, and shows addMediaView, which is hidden
     * only in mode 1. Switching modes does not clear text already typed into the other groups.
     */
    public void setType(int type) {
        this.type = type;
        llType0.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        llType1.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        llType2.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        tvType0.setTextColor(getResources().getColor(type == 0 ? R.color.white : R.color.main_color));
        tvType0.setBackgroundResource(type == 0 ? R.drawable.bg_90 : R.drawable.bg_89);
        tvType1.setTextColor(getResources().getColor(type == 1 ? R.color.white : R.color.main_color));
        tvType1.setBackgroundResource(type == 1 ? R.drawable.bg_90 : R.drawable.bg_89);
        tvType2.setTextColor(getResources().getColor(type == 2 ? R.color.white : R.color.main_color));
        tvType2.setBackgroundResource(type == 2 ? R.drawable.bg_90 : R.drawable.bg_89);
        addMediaView.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void clickAddVideo(int position) {

    }

    @Override
    public void clickAddImg(int maxSelect) {
        // maxSelect comes from AddMediaView and caps how many images the picker allows.
        selectImg(maxSelect);
    }

    @Override
    public void clickDelete(int position) {

    }


    /**
     * Links the picker launch to onActivityResult; both places must use this same code.
     */
    private final int REQUEST_CODE_IMAGE = 0x65;
    /**
     * Both helpers are created on the first selectImg call and reused afterwards.
     */
    private DefaultRationale mRationale;
    private PermissionSetting mSetting;

    /**
     * 申请权限后打开图片选择器
     */
    private void selectImg(int maxSelect) {
        if (mRationale == null)
            mRationale = new DefaultRationale();
        if (mSetting == null)
            mSetting = new PermissionSetting(mContext);
        // All three permissions are requested together, and the picker opens only in the granted
        // callback.
        String[] permissions = new String[]{"android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"};
        BrotherConsignOrderSendActivity activity = this;
        // The picker shows three images per row with a camera tile, allows images only, and
        // returns under REQUEST_CODE_IMAGE.
        AndPermission.with(BrotherConsignOrderSendActivity.this)
                .permission(permissions)
                .rationale(mRationale)
                .onGranted(granted -> SImagePicker.from(activity)
                        .maxCount(maxSelect)
                        .rowCount(3)
                        .showCamera(true)
                        .pickMode(SImagePicker.MODE_IMAGE)
                        .forResult(REQUEST_CODE_IMAGE))
                .onDenied(denied -> {
                    // Only permanently denied permissions lead to the settings prompt; an ordinary
                    // denial does nothing.
                    if (AndPermission.hasAlwaysDeniedPermission(activity, denied)) {
                        mSetting.showSetting(denied);
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_IMAGE) {
                ArrayList<String> paths = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                // Compression runs only if the EXTRA_RESULT_SELECTION list exists, is non-empty
                // and has a non-empty first path.
                if (paths != null && paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
                    // The dialog covers compression and is dismissed in both callbacks.
                    showLoadingDialog();
                    new CompressImgUtils().compressImg(paths, new CompressImgUtils.OnCompressImgListener() {
                        @Override
                        public void onSucceed(List<String> imgList) {
                            // The media view receives the compressed paths, not the originals.
                            addMediaView.addImg(imgList);
                            dismissLoadingDialog();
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
}
