/*
 * Lets the user enter an extra fee amount, a description and optional proof images for an order,
 * then submits them to one of two endpoints chosen by isBrother. startActivity packs the current
 * values into extras, and initListener reads them back to prefill the form. A TextWatcher keeps
 * the amount to one decimal point and at most two decimals, capped at max, and remembers the last
 * accepted text in price. On confirm, enter either publishes at once or uploads the images first,
 * and uploadSucceed then passes the joined URLs to publish. Picked images go through a runtime
 * permission request, the picker and compression before they are added to the media view.
 */
package com.veltabex.flowercity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CompressImgUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.ToastUtils;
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

public class BrotherConsignOrderEdtOtherFeeActivity extends BaseTitleActivity implements AddMediaListener,UploadListImgUtils.UploadListener{
    @BindView(R.id.edt_price)
    EditText edtPrice;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.add_media_view)
    AddMediaView addMediaView;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    /**
     * Last accepted text of the amount field. publish sends it, and the watcher writes it back
     * into the field when new input is rejected.
     */
    private String price;
    /**
     * Upper limit on the amount; larger entries are replaced by this value written as text.
     */
    private int max = 99999999;

    /**
     * Decides which endpoint publish calls; read from the launching intent.
     */
    private boolean isBrother = false;
    private int order_id;

    /**
     * Matched in onActivityResult to recognise the image picker's result.
     */
    private final int REQUEST_CODE_IMAGE = 101;

    /**
     * Created on the first upload and reused afterwards, with this activity as its listener.
     */
    private UploadListImgUtils uploadListImgUtils;

    /**
     * Starts the editor. The fee, description and image list become extras that initListener reads
     * to prefill the form; a null or empty image list preloads no images.
     */
    public static void startActivity(Context context, boolean isBrother, int order_id, double other_fee, String other_fee_desc, ArrayList<String> other_fee_images) {
        Intent intent = new Intent(context, BrotherConsignOrderEdtOtherFeeActivity.class);
        intent.putExtra("isBrother", isBrother);
        intent.putExtra("order_id", order_id);
        intent.putExtra("other_fee", other_fee);
        intent.putExtra("other_fee_desc", other_fee_desc);
        intent.putExtra("other_fee_images", other_fee_images);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_brother_consign_order_edt_other_fee);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("添加其他费用");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        addMediaView.setListener(this);
        edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field resets the remembered amount to empty.
                if(TextUtils.isEmpty(edtPrice.getText().toString())){
                    price = "";
                }else{
                    String input = edtPrice.getText().toString();
                    // A lone "." becomes "0.". setText runs this watcher again, and "0." then
                    // passes every later check, so price ends up as "0."; setSelection keeps the
                    // cursor at the end.
                    if (input.length() == 1 && input.equals(".")) {
                        price = "0.";
                        edtPrice.setText(price);
                        edtPrice.setSelection(price.length());
                        return;
                    }
                    // Drops a leading zero before a digit, so "05" becomes "5". "0." is left alone
                    // because its second character is the point.
                    if (input.length() == 2 && input.substring(0, 1).equals("0") && !input.substring(1,2).equals(".")) {
                        price = input.substring(1, 2);
                        edtPrice.setText(price);
                        edtPrice.setSelection(price.length());
                        return;
                    }

                    if (input.contains(".")) {
                        // Counts dots by comparing the length with and without them. "1.2.3" has
                        // two, so the toast shows and the field reverts to the previous price.
                        if ((input.length() - input.replaceAll("\\.", "").length()) > 1) {
                            ToastUtils.getInstance(mContext).show("请输入正确的金额");
                            edtPrice.setText(price);
                            edtPrice.setSelection(price.length());
                            return;
                        }
                        // decimalPart keeps the dot, so a length above 3 means more than two
                        // decimals: "12.345" gives ".345", length 4, and is rejected.
                        String decimalPart = input.substring(input.indexOf("."));
                        if (decimalPart.length() > 3) {
                            ToastUtils.getInstance(mContext).show("金额最多精确到小数点后两位");
                            edtPrice.setText(price);
                            edtPrice.setSelection(price.length());
                            return;
                        }
                    }

                    // Only input with at most one dot and two decimals gets here. For example,
                    // "123456789" parses above max and is replaced by "99999999".
                    double amount = Double.parseDouble(input);
                    if (amount > max) {
                        price = String.valueOf(max);
                        edtPrice.setText(price);
                        edtPrice.setSelection(price.length());
                        return;
                    }

                    // Only input that passed every check becomes the remembered amount.
                    price = input;
                }
            }
        });
        // Missing extras fall back to the field's current value, or to 0 for the fee.
        isBrother = getIntent().getBooleanExtra("isBrother", isBrother);
        order_id = getIntent().getIntExtra("order_id", order_id);
        double other_fee = getIntent().getDoubleExtra("other_fee", 0);
        String other_fee_desc = getIntent().getStringExtra("other_fee_desc");
        ArrayList<String> other_fee_images = getIntent().getStringArrayListExtra("other_fee_images");
        // The watcher is attached before this prefill, so text written here goes through the same
        // checks and sets price.
        setText(edtPrice,other_fee);
        setText(edtContent,other_fee_desc);
        if(other_fee_images != null && other_fee_images.size()>0){
            addMediaView.addImg(other_fee_images);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_enter)
    public void onClick() {
        enter();
    }

    @Override
    public void clickAddImg(int total) {
        selectImg(total);
    }

    @Override
    public void clickAddVideo(int total) {

    }

    @Override
    public void clickDelete(int index) {

    }

    /**
     * 确定
     */
    private void enter(){
        // The button stays disabled while a submission is in progress. It is enabled again when
        // the amount is missing, the upload fails or the request fails.
        tvEnter.setEnabled(false);
        // Checks the field's text, not price.
        if(TextUtils.isEmpty(edtPrice.getText())){
            ToastUtils.getInstance(mContext).show("请填写其他费用");
            tvEnter.setEnabled(true);
            return;
        }
        showLoadingDialog();
        // Without images the request goes out at once with a null image parameter. Otherwise
        // publish runs later, from uploadSucceed.
        if(addMediaView.isEmpty()){
            publish(null);
        }else{
            upload();
        }
    }

    /**
     * 提交其他费用
     * @param other_fee_images 凭证链接
     */
    private void publish(String other_fee_images){
        showLoadingDialog();
        // An empty description is sent as null instead of an empty string.
        String other_fee_desc = TextUtils.isEmpty(edtContent.getText()) ? null : edtContent.getText().toString();
        // The amount is sent as the remembered price text, not as a parsed number, and the
        // endpoint depends on isBrother.
        new HttpRequest<DefaultResponse>()
                .addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .addParam("other_fee", price)
                .addParam("other_fee_desc", other_fee_desc)
                .addParam("other_fee_images", other_fee_images)
                .with(getActivity())
                .setApiCode(isBrother ? "Brother/consignOrderAddOtherFee" : "my_shop/supplyOrderAddOtherFee")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse defaultResponse) {
                        // On success the server message is shown and the activity closes.
                        dismissLoadingDialog();
                        toast(defaultResponse.message);
                        tvEnter.setEnabled(true);
                        finish();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse defaultResponse) {
                        // On failure the button is enabled again so the user can retry with the
                        // same input.
                        tvEnter.setEnabled(true);
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, defaultResponse);
                    }
                }).start(new DefaultResponse());
    }

    /**
     * 上传图片
     */
    private void upload(){
        if(uploadListImgUtils == null){
            uploadListImgUtils = new UploadListImgUtils(mContext,this);
        }
        uploadListImgUtils.startUpload(addMediaView.getImagePathList());
    }

    @Override
    public void uploadSucceed(String networkImageUrls, List<String> netWorkImageList) {
        // The combined URL string becomes other_fee_images; the list form is not used.
        publish(networkImageUrls);
    }

    @Override
    public void uploadFailed(String message) {
        // An upload failure ends the attempt without calling publish.
        toast(message);
        dismissLoadingDialog();
        tvEnter.setEnabled(true);
    }

    /**
     * Both helpers are created on the first image selection and kept for later ones.
     */
    private DefaultRationale mRationale;
    private PermissionSetting mSetting;

    /**
     * 通过动态授权选择照片
     */
    private void selectImg(final int total) {
        if(mRationale == null){
            mRationale = new DefaultRationale();
        }
        if(mSetting == null){
            mSetting = new PermissionSetting(mContext);
        }

        AndPermission.with(this)
                .permission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
                .rationale(mRationale)
                .onGranted(permissions -> SImagePicker
                        .from(BrotherConsignOrderEdtOtherFeeActivity.this)
                        .maxCount(total)
                        .rowCount(3)// 每行显示个数
                        .showCamera(true)// 是否显示拍照
                        .pickMode(SImagePicker.MODE_IMAGE)// 选择图片类型
                        .forResult(REQUEST_CODE_IMAGE))
                .onDenied(permissions -> {
                    // The settings prompt opens only when permissions are permanently denied; an
                    // ordinary denial does nothing.
                    if (AndPermission.hasAlwaysDeniedPermission(BrotherConsignOrderEdtOtherFeeActivity.this, permissions)){
                        mSetting.showSetting(permissions);
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Cancelled picks and results without data are ignored.
        if(resultCode != Activity.RESULT_OK || data == null){
            return;
        }
        if(requestCode == REQUEST_CODE_IMAGE){
            ArrayList<String> pathList = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
            // Ignores a selection that is empty or whose first path is blank.
            if(pathList == null || pathList.size() <= 0 || TextUtils.isEmpty(pathList.get(0))){
                return;
            }
            showLoadingDialog();
            // Images are compressed before they are added, and the loading dialog is dismissed
            // whether compression succeeds or fails.
            new CompressImgUtils().compressImg(pathList, new CompressImgUtils.OnCompressImgListener() {
                @Override
                public void onSucceed(List<String> pathList) {
                    addMediaView.addImg(pathList);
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
