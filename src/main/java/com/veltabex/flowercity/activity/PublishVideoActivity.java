/*
 * Builds a post from picked images, text, a required topic and an optional location, then sends it
 * to the Video/add API. The address, topic and image pickers are opened for results with request
 * codes 200, 201 and 101. onActivityResult stores their results in locationModel, topicModel and
 * the AddMediaView. Publishing takes two passes: publish(null) validates the form and starts
 * UploadListImgUtils, and its uploadSucceed callback calls publish again with the uploaded URL
 * string, which then posts the form. tvPublish stays disabled during an attempt and is re-enabled
 * on each validation, upload or network failure.
 */
package com.veltabex.flowercity.activity;

import android.Manifest;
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
import com.norrotia.imagepicker.SImagePicker;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.LocationModel;
import com.veltabex.flowercity.model.TopicModel;
import com.veltabex.flowercity.model.interfaces.AddMediaListener;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;
import com.veltabex.flowercity.utils.UploadListImgUtils;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.veltabex.flowercity.view.AddMediaView;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class PublishVideoActivity extends BaseTitleActivity implements AddMediaListener, UploadListImgUtils.UploadListener {

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.add_media_view)
    AddMediaView addMediaView;
    /**
     * Request code for the image picker. It differs from 200 (address) and 201 (topic) so
     * onActivityResult can tell the results apart.
     */
    private final int REQUEST_CODE_IMAGE=101;
    /**
     * Both permission helpers are created lazily in selectImg and reused on later picks.
     */
    private DefaultRationale mRationale;
    private PermissionSetting mSetting;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PublishVideoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("发布");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_publish_video);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Registers this activity so AddMediaView's add-image clicks reach clickAddImg and then
        // selectImg.
        addMediaView.setListener(this);
    }

    /**
     * Stays null until an address result arrives; publish substitutes an empty LocationModel so
     * the address, lng and lat params can still be read.
     */
    private LocationModel locationModel;
    /**
     * Must be non-null before publish will submit; a topic result without a "topic" extra resets
     * it to null.
     */
    private TopicModel topicModel;

    @Override
    @OnClick({R.id.ll_address, R.id.ll_topic, R.id.tv_publish})
    public void onClick(View view) {
        // Lets BaseTitleActivity see the click before this switch handles the three bound ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_address:
                SelectFindAddressActivity.startActivity(this,200,true);
                break;
            case R.id.ll_topic:
               startActivityForResult(new Intent(mContext,SelectTopicActivity.class),201);
                break;
            case R.id.tv_publish:
                // Null means no uploaded image URL yet, so publish validates the form and starts
                // the upload pass.
                publish(null);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave every earlier selection unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        if(requestCode==200){
            // Without a "location" extra the previous locationModel is kept. The label shows its
            // POI name only when isSucess() is true and otherwise shows the fixed fallback text.
            if (data.hasExtra("location"))
                locationModel = ((LocationModel) data.getSerializableExtra("location"));
            tvAddress.setText(locationModel != null && locationModel.isSucess() ? locationModel.getPoiName() : "不使用地址");
        }else if(requestCode==201){
            // Unlike the address case, a missing extra clears the topic, and the label becomes
            // empty.
            if (data.hasExtra("topic"))
                topicModel = ((TopicModel) data.getSerializableExtra("topic"));
            else topicModel = null;
            tvTopic.setText(topicModel == null ? "" : topicModel.getTopic_title());
        }else if(requestCode==REQUEST_CODE_IMAGE){
            ArrayList<String> result = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
            // Continues only when the first returned path is non-empty; each compress callback
            // dismisses the loading dialog it opened.
            if (result != null && result.size() > 0&&!TextUtils.isEmpty(result.get(0))) {
                showLoadingDialog();

                // Images are compressed before they are added, so AddMediaView and the later
                // upload get the compressed paths.
                new CompressImgUtils().compressImg(result, new CompressImgUtils.OnCompressImgListener() {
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


    /**
     * An empty imgsUrl means the upload pass, and a non-empty one means the submit pass. Both
     * passes repeat the same checks for images, text and topic, in that order.
     */
    private void publish(String imgsUrl) {
        // Disabled first so repeated taps cannot start a second upload while this attempt runs.
        tvPublish.setEnabled(false);
        if(addMediaView.isEmpty()){
            toast("请添图片");
            tvPublish.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(edtContent.getText())) {
            dismissLoadingDialog();
            // The content and topic checks reuse the field's hint text as the toast message.
            toast(edtContent.getHint().toString());
            tvPublish.setEnabled(true);
            return;
        }
        if (topicModel == null) {
            dismissLoadingDialog();
            toast(tvTopic.getHint().toString());
            tvPublish.setEnabled(true);
            return;
        }
        showLoadingDialog();
        if(TextUtils.isEmpty(imgsUrl)){
            showLoadingDialog();
            // The uploader is created once and reused, and this activity receives its success or
            // failure callback.
            if(uploadListImgUtils==null)
                uploadListImgUtils=new UploadListImgUtils(mContext,this);
            uploadListImgUtils.startUpload(addMediaView.getImagePathList());
        }else {
            // With no address chosen, an empty model supplies the address, lng and lat values.
            if (locationModel == null) locationModel = new LocationModel();
            new HttpRequest<DefaultResponse>()
                    .with(getActivity())
                    .setApiCode("Video/add")
                    .addParam("token", App.getToken())
                    .addParam("topic_id", topicModel.getTopic_id())
                    .addParam("content", edtContent.getText().toString())
                    .addParam("imgs_url", imgsUrl)
                    .addParam("video_type", 2)
                    .addParam("address", locationModel.getPoiName())
                    .addParam("lng", locationModel.getLng())
                    .addParam("lat", locationModel.getLat())
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        @Override
                        public void onSuccess(DefaultResponse defaultResponse) {
                            toast(defaultResponse.message);
                            // Records the PublishVideoSuccess flag in SharedPreferences before
                            // closing this screen.
                            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.PublishVideoSuccess,true);
                            dismissLoadingDialog();
                            finish();
                        }

                        @Override
                        public void onFail(String failMsg, DefaultResponse errorResponse) {
                            // Re-enables the button so the user can retry; HCUtils.loadFail
                            // handles the error response.
                            tvPublish.setEnabled(true);
                            dismissLoadingDialog();
                            HCUtils.loadFail(mContext, errorResponse);
                        }
                    }).start(new DefaultResponse());
        }
    }

    @Override
    public void clickDelete(int position) {

    }

    @Override
    public void clickAddImg(final int maxCount) {
        selectImg(maxCount);
    }
    private void selectImg(final int maxCount){

        if (mRationale == null)
            mRationale = new DefaultRationale();
        if (mSetting == null)
            mSetting = new PermissionSetting(mContext);
        // Asks for camera and storage permissions. Once granted, it opens a three-column image
        // picker with a camera option, whose result returns with REQUEST_CODE_IMAGE.
        AndPermission.with(PublishVideoActivity.this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(mRationale)
                .onGranted(permissions -> SImagePicker
                        .from(PublishVideoActivity.this)
                        .maxCount(maxCount)
                        .rowCount(3)
                        .showCamera(true)
                        .pickMode(SImagePicker.MODE_IMAGE)
                        .forResult(REQUEST_CODE_IMAGE))
                .onDenied(permissions -> {
                    // The settings prompt appears only for permanently denied permissions; an
                    // ordinary denial does nothing more.
                    if (AndPermission.hasAlwaysDeniedPermission(PublishVideoActivity.this, permissions))
                        mSetting.showSetting(permissions);
                })
                .start();
    }

    @Override
    public void clickAddVideo(int maxCount) {

    }
    /**
     * Stays null until the first upload pass in publish.
     */
    private UploadListImgUtils uploadListImgUtils;
    @Override
    public void uploadSucceed(String pathUrl, List<String> successFileList) {
        publish(pathUrl);
    }

    @Override
    public void uploadFailed(String message) {
        toast(message);
        dismissLoadingDialog();
        tvPublish.setEnabled(true);
    }
}
