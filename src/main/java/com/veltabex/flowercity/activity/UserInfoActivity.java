/*
 * Shows the signed-in user's profile and lets them change it. Each onResume fetches the profile
 * and the main category list from the server. getUserInfo stores the returned model, writes it to
 * shared preferences and redraws through initData. A tap on the avatar row asks for camera and
 * storage permission, picks and crops one image, uploads it with uploadImg and then saves the
 * returned path with changeInfo, which reloads the profile. A nickname edited on another screen
 * comes back through onActivityResult and goes straight to changeInfo, and every click is ignored
 * until model has been loaded.
 */
package com.veltabex.flowercity.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.view.CircleImageView;
import com.norrotia.imagepicker.SImagePicker;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.UserInfoQRCodeDialog;
import com.veltabex.flowercity.model.MainCateModel;
import com.veltabex.flowercity.model.UserInfoModel;
import com.veltabex.flowercity.response.LoginResponse;
import com.veltabex.flowercity.response.MyCateListResponse;
import com.veltabex.flowercity.response.UploadFileResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;
import com.veltabex.flowercity.utils.imageselectcache.CacheManager;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseTitleActivity {


    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @BindView(R.id.ll_head_img)
    LinearLayout llHeadImg;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;
    @BindView(R.id.tv_zypz)
    TextView tvZypz;
    @BindView(R.id.ll_zypz)
    LinearLayout llZypz;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R.id.ll_pay_psw)
    LinearLayout llPayPsw;
    @BindView(R.id.tv_verified)
    TextView tvVerified;
    @BindView(R.id.ll_verified)
    LinearLayout llVerified;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    /**
     * Stays null until the first successful getUserInfo; initData and onClick both return early
     * while it is null.
     */
    private UserInfoModel model;

    @Override
    protected void initView() {

    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("个人信息");
        getRightImg().setImageResource(R.drawable.img_65);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void initData() {
        // Before any profile fetch succeeds there is nothing to draw; getUserInfo calls this again
        // once model is set.
        if (model == null)
            return;
        HCUtils.loadWebImg(mContext, ivHeadImg, model.getAvatar());
        setText(tvNickName, model.getNickname());
        setText(tvBindPhone, model.getMobile());
        // auth_type 1 or 10 gives the one-of-two text, 20 gives the both-done text, and any other
        // value, such as -1 or 0, gives the neither-done text.
        setText(tvVerified, model.getAuth_type() == 1 || model.getAuth_type() == 10 ? "两项认证完成一项" : model.getAuth_type() == 20 ? "两项认证已完成" : "两项认证均未完成");
        setText(tvVip, model.getIs_vip() == 1 ? "已认证" : "未认证");
    }

    @Override
    protected void initListener() {
        // The right title image is not in the @OnClick list, so it is wired here by hand and goes
        // through the same onClick.
        getRightImg().setOnClickListener(this);
    }

    @Override
    @OnClick({R.id.ll_head_img, R.id.ll_nick_name, R.id.ll_bind_phone, R.id.ll_pay_psw, R.id.ll_verified, R.id.ll_vip, R.id.ll_zypz})
    public void onClick(View view) {
        // The base class gets the click first, even when model is still null.
        super.onClick(view);
        if (model == null)
            return;
        // Checked before the switch because the title image's id is not one of the bound rows; the
        // dialog gets the current model.
        if (view == getRightImg()) {
            new UserInfoQRCodeDialog(mContext).setModel(model).show();
            return;
        }
        switch (view.getId()) {
            case R.id.ll_head_img:
                selectHead();
                break;
            case R.id.ll_nick_name://修改昵称
                Intent intent = new Intent(this, EdtNickNameActivity.class);
                intent.putExtra("nickName", tvNickName.getText().toString());
                // The result comes back under EDT_NICK_NAME, and onActivityResult sends the new
                // name to the server.
                startActivityForResult(intent, EDT_NICK_NAME);
                break;
            case R.id.ll_zypz://主营品种
                startActivity(new Intent(mContext, MyMainCateActivity.class));
                break;
            case R.id.ll_bind_phone:
                startActivity(new Intent(mContext, ChangePhoneActivity.class));
                break;
            case R.id.ll_pay_psw:
                startActivity(new Intent(mContext, SettingPayPasswordActivity.class));
                break;
            case R.id.ll_verified:
                // An auth_type of -1 opens the apply screen; any other value, including 0, opens
                // the state screen.
                startActivity(new Intent(mContext, model.getAuth_type() == -1 ? RealApplyActivity.class : RealStateActivity.class));
                break;
            case R.id.ll_vip:
                // This branch uses vip_level, while the label in initData uses is_vip.
                if (model.getVip_level() > 0)
                    startActivity(new Intent(mContext, VipCenterActivity.class));
                else
                    startActivity(new Intent(mContext, VipApplyActivity.class));
                break;
        }
    }

    /**
     * Created lazily on the first avatar tap and reused on later taps.
     */
    private DefaultRationale mRationale;
    private PermissionSetting mSetting;

    private void selectHead() {
        if (mRationale == null)
            mRationale = new DefaultRationale();
        if (mSetting == null)
            mSetting = new PermissionSetting(this);
        // The crop output goes to one fixed file name in the inner image cache, so each new crop
        // replaces the last one.
        final String path = CacheManager.getInstance().getImageInnerCache().getAbsolutePath("headImage.png");
        // Asks for all three permissions together; only when they are granted does the picker
        // open, in avatar mode with at most one image, reporting back under REQUEST_CODE_IMAGE.
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(mRationale)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //授权成功，使用头像裁剪
                        SImagePicker.from(UserInfoActivity.this)
                                .maxCount(1)
                                .rowCount(3)
                                .showCamera(true)
                                .pickMode(SImagePicker.MODE_AVATAR)
                                .cropFilePath(path)
                                .forResult(REQUEST_CODE_IMAGE);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // The settings prompt appears only when a permission is permanently
                        // denied; a plain denial does nothing.
                        if (AndPermission.hasAlwaysDeniedPermission(UserInfoActivity.this, permissions))
                            mSetting.showSetting(permissions);
                    }
                }).start();
    }

    /**
     * The two request codes must differ so onActivityResult can tell the picker's result from the
     * nickname editor's.
     */
    public static final int REQUEST_CODE_IMAGE = 100;
    public static final int EDT_NICK_NAME = 200;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both requests.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_IMAGE) {
                ArrayList<String> result = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                // A missing list, an empty list or an empty first path leaves the avatar unchanged
                // and uploads nothing.
                if (result == null || result.size() <= 0 || TextUtils.isEmpty(result.get(0)))
                    return;
                String webPath = result.get(0);
                // The local file is shown at once, before the upload finishes.
                HCUtils.loadWebImg(this, ivHeadImg, webPath);
                uploadImg(webPath);
            } else if (requestCode == EDT_NICK_NAME) {
                String nickName = data.getStringExtra("nickName");
                changeInfo(nickName, 1);
            }
        }
    }

    /**
     * 修改用户资料
     *
     * @param code 1 修改昵称 2 修改头像
     */
    private void changeInfo(final String content, final int code) {
        showLoadingDialog();
        // Sorted map holding the token plus exactly one field chosen by code.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("token", App.getTokenFrom(mContext));
        String key = null;
        // code 1 sends the nickname field and code 2 sends the avatar field; any other code sends
        // no request.
        switch (code) {
            case 1:
                key = "nickname";
                break;
            case 2:
                key = "avatar";
                break;
        }
        if (key == null)
            return;
        map.put(key, content);
        new HttpRequest<>().with(this)
                .setApiCode("User/profile")
                .addParams(map)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse o) {
                        toast(o.message);
                        // A new nickname is written to the label and to LoginNickName directly. A
                        // new avatar instead reloads the whole profile so model and the cached
                        // user match the server.
                        if (code == 1) {
                            tvNickName.setText(content);
                            SharedPreferencesUtils.set(UserInfoActivity.this, SharedPreferencesUtils.SpEnum.LoginNickName, content);
                        } else if (code == 2) {
                            getUserInfo();
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse o) {
                        dismissLoadingDialog();
                        toast(msg);
                    }
                }).start(new DefaultResponse());

    }


    /**
     * 上传头像到服务器
     *
     * @param imgPath 本地图片路径
     */
    private void uploadImg(String imgPath) {
        showLoadingDialog();
        // Posts the file to the upload endpoint with the token as a file parameter; the response's
        // photo value is the server path that changeInfo then saves as the avatar.
        new HttpRequest<>().with(this)
                .setApiCode("Common/upload")
                .setFile(new File(imgPath))
                .addFileParam("token", App.getTokenFrom(mContext))
                .setListener(new HttpRequest.OnNetworkListener<UploadFileResponse>() {
                    @Override
                    public void onSuccess(UploadFileResponse o) {
                        changeInfo(o.getPhoto(), 2);
                        dismissLoadingDialog();
                    }


                    @Override
                    public void onFail(String msg, UploadFileResponse o) {
                        toast(msg);
                        dismissLoadingDialog();
                    }
                }).upload(new UploadFileResponse());
    }

    /**
     * Replaces model with the server's copy, caches it in shared preferences and redraws; on
     * failure the old model and views stay as they are.
     */
    private void getUserInfo() {
        new HttpRequest<>().with(this)
                .setApiCode("User/getUserinfo")
                .addParam("token", App.getTokenFrom(mContext))
                .setListener(new HttpRequest.OnNetworkListener<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse o) {
                        model = o.userInfoModel;
                        SharedPreferencesUtils.setUser(UserInfoActivity.this, o.userInfoModel);
                        initData();
                    }

                    @Override
                    public void onFail(String msg, LoginResponse o) {

                    }

                }).start(new LoginResponse());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, so changes made on the phone, category,
        // verification or VIP screens show up on return.
        getUserInfo();
        getMyMainCate();
    }

    /**
     * 我的主营品种
     */
    private void getMyMainCate() {
        new HttpRequest<>().with(getActivity())
                .setApiCode("my/myMainCate")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<MyCateListResponse>() {
                    @Override
                    public void onSuccess(MyCateListResponse response) {
                        // Joins the category names with commas, e.g. Rose and Lily become
                        // "Rose,Lily"; a null or empty list gives an empty string and clears the
                        // label.
                        List<MainCateModel> list = response.list;
                        String name = "";
                        if (list != null && list.size() > 0) {
                            for (MainCateModel model : list) {
                                name += (name.length() > 0 ? "," : "") + model.getCate_name();
                            }
                        }
                        setText(tvZypz, name);
                    }

                    @Override
                    public void onFail(String msg, MyCateListResponse response) {

                    }
                }).start(new MyCateListResponse());
    }
}
