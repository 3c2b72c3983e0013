/*
 * Collects a purchase count, contact name, phone and optional note, either with picked images or
 * as text only, and submits them as an order after a score check. Tapping tv_enter runs getScore,
 * which validates the form and asks agency/score for the needed score and the user's balance.
 * showHint then opens a top-up dialog, a cost confirmation, or submits at once. In image mode,
 * enter first uploads the images through UploadListImgUtils, whose uploadSucceed callback calls
 * enter again with the ids before agency/submit is sent. isImg chooses the mode, and tvEnter's
 * enabled state blocks duplicate submissions while a request is pending.
 */
package com.veltabex.flowercity.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.veltabex.flowercity.dialog.GetScoreHintDialog;
import com.veltabex.flowercity.dialog.ScoreHintDialog;
import com.veltabex.flowercity.model.interfaces.AddMediaListener;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.UploadListImgUtils;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.veltabex.flowercity.view.AddMediaView;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class NewHMQDTJActivity extends BaseTitleActivity
        implements UploadListImgUtils.UploadListener, AddMediaListener {

    @BindView(R.id.edt_num)
    EditText edtNum;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_note)
    EditText edtNote;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_add_img)
    TextView tvAddImg;
    @BindView(R.id.tv_add_word)
    TextView tvAddWord;
    @BindView(R.id.add_media_view)
    AddMediaView addMediaView;

    /**
     * True means image mode. It is set by select and read by getScore, enter and the submit
     * request's "type" value (0 for images, 1 for text).
     */
    private boolean isImg = true;
    /**
     * Created on the first upload and reused for later ones.
     */
    private UploadListImgUtils uploadListImgUtils;
    private DefaultRationale mRationale;
    private PermissionSetting mSetting;
    /**
     * Matched in onActivityResult to recognise results coming back from the image picker.
     */
    private final int REQUEST_CODE_IMAGE = 101;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("花木清单提交");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_new_hmqdtj);
    }

    @Override
    protected void initView() {
        addMediaView.setListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.tv_kefu, R.id.tv_enter,R.id.tv_add_img, R.id.tv_add_word})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_img:
                select(true);
                break;
            case R.id.tv_add_word:
                select(false);
                break;
            case R.id.tv_kefu:
                ChatUtils.starServerChat(mContext);
                break;
            case R.id.tv_enter:
                getScore();
                break;
        }
    }

    //切换以图片或文字的方式添加
    private void select(boolean isImg) {
        // The chosen option's text gets img_62 at its left, and the other option gets img_83.
        this.isImg = isImg;
        Drawable drawable;
        if (isImg) {
            drawable = mContext.getResources().getDrawable(R.drawable.img_62);
        }else {
            drawable = mContext.getResources().getDrawable(R.drawable.img_83);
        }
        int w = drawable.getMinimumWidth();
        int h = drawable.getMinimumHeight();
        // setCompoundDrawables needs bounds already set on the drawable; without them the icon is
        // drawn with zero size.
        drawable.setBounds(0, 0, w, h);
        tvAddImg.setCompoundDrawables(drawable,null,null,null);
        if (isImg) {
            drawable = mContext.getResources().getDrawable(R.drawable.img_83);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.img_62);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvAddWord.setCompoundDrawables(drawable,null,null,null);
        // Hiding the media view in text mode leaves any added images in place, but only image mode
        // uploads them.
        addMediaView.setVisibility(this.isImg ? View.VISIBLE:View.GONE);
    }

    //获取积分
    private void getScore() {
        // The image requirement applies only in image mode; the note field is never validated.
        if (isImg && addMediaView.isEmpty()) {
            toast("请上传花木清单");
            return;
        }

        if (TextUtils.isEmpty(edtNum.getText())) {
            // Each field's hint text doubles as its error message.
            toast(edtNum.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(edtName.getText())) {
            toast(edtName.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(edtPhone.getText())) {
            toast(edtPhone.getHint().toString());
            return;
        }

        // Disabled before the request so a second tap cannot send another request; it is
        // re-enabled on failure or in showHint.
        tvEnter.setEnabled(false);
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("agency/score")
                .addParam("token", App.getToken())
                .addParam("order_type", 0)
                .addParam("buy_num", edtNum.getText().toString())
                .addParam("lat", App.getLat())
                .addParam("lng", App.getLng())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse r) {
                        tvEnter.setEnabled(false);
                        dismissLoadingDialog();
                        // If parsing throws, the values not yet read stay 0. With need 0, showHint
                        // then submits straight away.
                        int needSore = 0;
                        int scoreBalance = 0;
                        try {
                            needSore = r.getInt("need_score", 0);
                            scoreBalance = r.getInt("score_balance", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        showHint(needSore, scoreBalance);
                    }

                    @Override
                    public void onFail(String s, DefaultResponse r) {

                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext, r);
                    }
                })
                .start(new DefaultResponse());

    }

    private void showHint(int needScore, int scoreBalance) {

        tvEnter.setEnabled(true);
        // Example: need 50 and balance 30 opens the top-up dialog; need 50 and balance 80, or
        // exactly 50, asks for confirmation; need 0 submits at once.
        if (scoreBalance < needScore) {

            new GetScoreHintDialog(this)
                    .setListener((dialog, which) -> startActivity(new Intent(mContext, ScorePayActivity.class)))
                    .setScore(needScore, scoreBalance).show();
        } else if (needScore > 0) {
            //显示花费积分提示界面
            new ScoreHintDialog(this)
                    .setListener((dialog, which) -> enter(null))
                    .setScore(needScore)
                    .show();
        } else {
            enter(null);
        }

    }

    //提交
    private void enter(String image) {
        // In image mode this runs twice: first with null, which starts the upload, then from
        // uploadSucceed with the image ids.
        tvEnter.setEnabled(false);
        showLoadingDialog();
        // uploadSucceed never passes null, so the second call goes on to the submit request
        // instead of uploading again.
        if (isImg && image == null) {
            startUploadImg();
            return;
        }
        tvEnter.setEnabled(false);
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("agency/submit")
                .addParam("token", App.getToken())
                .addParam("lat", App.getLat())
                .addParam("lng", App.getLng())
                .addParam("order_type", 0)
                .addParam("type", isImg ? 0 : 1)
                .addParam("list_images", image)
                .addParam("buy_num", edtNum.getText().toString())
                .addParam("contact", edtName.getText().toString())
                .addParam("mobile", edtPhone.getText().toString())
                .addParam("memo", edtNote.getText().toString())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse r) {

                        tvEnter.setEnabled(false);
                        dismissLoadingDialog();
                        // If order_id is absent, null is still passed to the success screen.
                        String order_id = null;
                        try {
                            order_id = r.getString("order_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        PublishNewHMQDTJSuccessActivity.startActivity(mContext, order_id);
                        // The form closes once the success screen has been started.
                        finish();
                    }

                    @Override
                    public void onFail(String s, DefaultResponse r) {
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext, r);
                    }
                }).start(new DefaultResponse());

    }

    //上传图片
    private void startUploadImg() {
        showLoadingDialog();
        if (uploadListImgUtils == null) {
            uploadListImgUtils = new UploadListImgUtils(mContext, this);
        }
        // Uploads the compressed paths that onActivityResult added to addMediaView.
        uploadListImgUtils.startUpload(addMediaView.getImagePathList());
    }

    @Override
    public void uploadSucceed(String imgIds, List<String> videoIds) {
        // A null id string becomes "", so enter submits instead of starting another upload.
        enter(imgIds == null ? "" : imgIds);
    }

    @Override
    public void uploadFailed(String message) {
        // On a failed upload the dialog is closed and the submit button becomes usable again.
        dismissLoadingDialog();
        toast(message);
        tvEnter.setEnabled(true);
    }


    @Override
    public void clickAddImg(int maxCount) {
        // AddMediaView reports how many more images may be added, and that number caps the picker.
        selectImg(maxCount);
    }

    @Override
    public void clickAddVideo(int maxCount) {
    }

    @Override
    public void clickDelete(int count) {

    }

    private void selectImg(int maxCount) {
        // The rationale and settings helpers are created on first use and reused on later picks.
        if (mRationale == null) {
            mRationale = new DefaultRationale();
        }
        if (mSetting == null) {
            mSetting = new PermissionSetting(mContext);
        }
        //授权
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        // Asks for camera and storage permissions. When they are granted it opens the picker for
        // up to maxCount images, three per row, with a camera entry. When permanently denied it
        // shows the settings prompt; other denials do nothing.
        AndPermission.with(this)
                .permission(permissions)
                .rationale(mRationale)
                .onGranted(granted ->
                        SImagePicker
                                .from(this)
                                .maxCount(maxCount)
                                .rowCount(3)
                                .showCamera(true)
                                .pickMode(SImagePicker.MODE_IMAGE)
                                .forResult(REQUEST_CODE_IMAGE))
                .onDenied(denied -> {
                    if (AndPermission.hasAlwaysDeniedPermission(this, denied)) {
                        mSetting.showSetting(denied);
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results carrying data from the image request are handled; everything else is
        // ignored.
        if(resultCode == RESULT_OK){
            if (data == null)
                return;
            if (requestCode == REQUEST_CODE_IMAGE) {
                ArrayList<String> imgList = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                // The list must be non-empty and its first path non-blank before compression
                // starts.
                if (imgList != null && imgList.size() > 0 && !TextUtils.isEmpty(imgList.get(0))) {
                    showLoadingDialog();
                    // Images are compressed before being added, so the compressed copies are what
                    // startUploadImg later sends.
                    new CompressImgUtils().compressImg(imgList, new CompressImgUtils.OnCompressImgListener() {
                        @Override
                        public void onSucceed(List<String> paths) {
                            addMediaView.addImg(paths);
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFailed(Exception e) {
                            dismissLoadingDialog();
                            // A compression failure adds nothing and shows the exception's
                            // message.
                            toast(e.getMessage());
                        }
                    });
                }
            }
        }
    }
}
