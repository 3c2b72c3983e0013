/*
 * Runs the login screen, which offers a close button, phone login, and WeChat login through
 * ShareSDK. Both login buttons are blocked until the agreement row is toggled on; that state lives
 * as a Boolean tag on ivAgreement. A WeChat login passes the openid, unionid, avatar and nickname
 * to the User/thirdlogin request. Success with a mobile number saves the user, sets the push alias
 * and opens MainActivity; any other outcome routes to BindPhoneActivity or shows a toast.
 * setEnabled ties the login button's enabled state to the loading dialog, and onResume closes the
 * screen once a login exists.
 */
package com.veltabex.flowercity.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.jpush.JPushManager;
import com.veltabex.flowercity.model.UserInfoModel;
import com.veltabex.flowercity.response.LoginResponse;
import com.veltabex.flowercity.utils.LoginApiUtils;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;

import java.util.TreeMap;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_agreement1)
    TextView tvAgreement1;
    @BindView(R.id.tv_agreement2)
    TextView tvAgreement2;
    @BindView(R.id.ll_phone_login)
    View llPhoneLogin;
    /**
     * The Boolean tag on this image records agreement to the terms; a null tag counts as not
     * agreed.
     */
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // When started with the "exception" extra set to true, a non-cancellable dialog says the
        // login information has expired and asks the user to log in again; its OK button only
        // dismisses it.
        if (getIntent() != null) {
            boolean exception = getIntent().getBooleanExtra("exception", false);
            if (exception) {
                new CommonDialog.Builder(mContext)
                        .setCancelable(false)
                        .setMessage("登录信息已失效，请重新登录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }
    }

    @OnClick({R.id.iv_close, R.id.ll_login, R.id.ll_phone_login, R.id.tv_agreement1, R.id.tv_agreement2, R.id.ll_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_phone_login:
                // A null or false tag blocks this path with a toast asking the user to accept the
                // terms and privacy policy; ll_login is guarded by the same check.
                if (ivAgreement.getTag() == null || !(Boolean) ivAgreement.getTag()) {
                    toast("请阅读并同意使用条款、隐私政策再登录");
                    return;
                }
                startActivity(new Intent(mContext, PhoneLoginActivity.class));
                break;
            case R.id.tv_agreement1:
                WebActivity.startActivity(mContext, "使用条款", null, null, "yonghuxieyi");
                break;
            case R.id.tv_agreement2:
                WebActivity.startActivity(mContext, "隐私政策", null, null, "yinsizhengce");
                break;
            case R.id.ll_agreement:
                // Flips the agreement state, treating null as false. The first tap reads a null
                // tag, stores true and shows img_62; the next tap stores false and shows img_83.
                boolean bool = !(ivAgreement.getTag() != null && (Boolean) ivAgreement.getTag());
                ivAgreement.setTag(bool);
                ivAgreement.setImageResource(bool ? R.drawable.img_62 : R.drawable.img_83);
                break;
            case R.id.ll_login:
                if (ivAgreement.getTag() == null || !(Boolean) ivAgreement.getTag()) {
                    toast("请阅读并同意使用条款、隐私政策再登录");
                    return;
                }
                thirdLogin();
                break;
        }
    }

    public void thirdLogin() {
        // The WeChat client check runs before the UI is disabled, so a missing client leaves both
        // buttons usable.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        boolean isClientValid = wechat.isClientValid();
        if (!isClientValid) {
            toast("手机未安装微信");
            return;
        }
        // Disables the login button and shows the loading dialog so a second tap cannot start
        // another authorization; the cancel and failure branches below turn them back on.
        setEnabled(false);

        final LoginApiUtils api = new LoginApiUtils();
        api.setPlatform(Wechat.NAME);
        // 授权回调监听，监听oncomplete，onerror，oncancel三种状态
        api.setOnLoginListener(new LoginApiUtils.OnLoginListener() {
            @Override
            public boolean onLogin(String platform, int action) {
                // Action 1 means authorization succeeded, so the profile is read from the
                // platform's stored data; 2 means the user cancelled and 3 means it failed.
                if (action == 1) {
                    Platform platformToShare = ShareSDK.getPlatform(platform);
                    String openId = platformToShare.getDb().getUserId();//获取用户账号
                    String unionId = platformToShare.getDb().get("unionid");
                    String avatar = platformToShare.getDb().getUserIcon(); // 获取用户头像
                    String nickname = platformToShare.getDb().getUserName(); // 获取用户名字

                    // login() calls setEnabled(false) again, so the loading dialog stays up
                    // through the server request.
                    login(unionId, openId, avatar, nickname);
                } else if (action == 2) {
                    setEnabled(true);
                    toast("登录取消");
                } else if (action == 3) {
                    setEnabled(true);
                    toast("登录失败");
                }
                return true;
            }
        });
        // 执行登录，登录后在回调里面获取用户资料
        api.login(this);
    }

    private void login(final String unionId, final String openId, final String avatar, final String nickname) {
        setEnabled(false);
        // A TreeMap keeps the request parameters sorted by key.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("openid", openId);
        map.put("avatar", avatar);
        map.put("nickname", nickname);
        map.put("unionid", unionId);
        map.put("platform", "app");

        new HttpRequest<LoginResponse>()
                .with(this)
                .setApiCode("User/thirdlogin")
                .addParams(map)
                .setListener(new HttpRequest.OnNetworkListener<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        UserInfoModel userInfoModel = response.userInfoModel;
                        // An account counts as complete only when the server returns a non-empty
                        // mobile; otherwise the same four third-party values go to phone binding.
                        if (userInfoModel != null && !TextUtils.isEmpty(userInfoModel.getMobile())) {
                            SharedPreferencesUtils.setUser(mContext, userInfoModel);
                            // The user id is sent as the alias text, so id 123 becomes "123".
                            new JPushManager().setAlias(String.valueOf(userInfoModel.getUser_id()));

                            setEnabled(true);

                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        } else {
                            setEnabled(true);

                            BindPhoneActivity.startActivity(LoginActivity.this, openId, unionId, avatar, nickname);
                        }
                    }

                    @Override
                    public void onFail(String message, LoginResponse response) {
                        setEnabled(true);

                        // Return code 100 goes to phone binding, the same as a missing mobile;
                        // other failures show the server message.
                        if (response.returnNo == 100) {
                            BindPhoneActivity.startActivity(LoginActivity.this, openId, unionId, avatar, nickname);
                        } else {
                            toast(message);
                        }
                    }
                }).start(new LoginResponse());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when this screen comes back into view after phone login or binding,
        // so a login finished there closes it. Otherwise the stored UserVo is cleared and the
        // button is re-enabled, which dismisses any loading dialog left from an abandoned
        // authorization.
        if (App.isLogin()) {
            finish();
        } else {
            SharedPreferencesUtils.clear(getApplicationContext(), SharedPreferencesUtils.SpEnum.UserVo);
            setEnabled(true);
        }
    }

    private void setEnabled(boolean enabled) {
        // llLogin is null once the bindings are cleared, so this method must not assume the view
        // exists.
        if (llLogin != null) {
            llLogin.setEnabled(enabled);
        }
        if (enabled) {
            dismissLoadingDialog();
        } else {
            showLoadingDialog();
        }
    }
}
