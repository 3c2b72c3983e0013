/*
 * Application class that sets up shared state each time the process starts. That state is the
 * static instance and Gson, a one-time Glide tag id, the image picker, and a receiver that clears
 * stored login data on exit or ban broadcasts. Chat setup runs only once the privacy policy is
 * accepted: here, if a stored acceptance value of at least 1000 exists, or later through
 * initThirdParty. Static getters read the logged-in user's fields from SharedPreferences and
 * return "" or 0 when a field is missing. Location values are read and written the same way, and
 * two helpers set the member-level and credit icons.
 */
package com.veltabex.flowercity.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.Gson;
import com.norrotia.imagepicker.PickerConfig;
import com.norrotia.imagepicker.SImagePicker;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.message.SeedlingMessage;
import com.veltabex.flowercity.message.SeedlingMessageProvider;
import com.veltabex.flowercity.message.SeedlingPlugin;
import com.veltabex.flowercity.message.ShopPlugin;
import com.veltabex.flowercity.message.UserInfoEngine;
import com.veltabex.flowercity.utils.BroadcastManagerUtil;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;
import com.veltabex.flowercity.utils.SharedPreferencesUtils.SpEnum;
import com.veltabex.flowercity.utils.imageselectcache.SelectImageLoader;
import com.veltabex.flowercity.utils.imageselectcache.VideoPreviewProvided;

import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;

import java.util.Arrays;

/**
 * Application：全局上下文、Gson、登录用户信息（存于SharedPreferences的"user"文件）、定位信息，
 * 以及同意隐私政策后的三方初始化。
 */
public class App extends Application {
    /** 退出登录（含登录失效） */
    private static final String ACTION_EXIT = "flowercityEXIT";
    /** 账号被禁用 */
    private static final String ACTION_BAN = "flowercityBAN";

    /**
     * Set in onCreate. Getters that pass app before then get "" from getUserString, because it
     * checks for a null context.
     */
    private static App app;
    /**
     * Created in onCreate, or lazily by getGson if that is called first.
     */
    private static Gson gson;

    /**
     * Instance flag that keeps initThirdParty to a single run, whether it is called from onCreate
     * or after the privacy dialog.
     */
    private boolean thirdPartyInited;

    /**
     * Static guard so ViewTarget.setTagId is called at most once while this class is loaded.
     */
    private static boolean glideTagSet;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        gson = new Gson();
        // 页面会给 Glide 加载的图片设 tag（点击数据、圆角），Glide 自己的请求改存到单独的 tag id 下
        // Glide 只允许设置一次（同一进程里 Application 只创建一次）
        if (!glideTagSet) {
            ViewTarget.setTagId(R.id.glide_tag);
            glideTagSet = true;
        }
        // 选图、预览用应用自己的图片加载（Glide），提示用应用自己的对话框
        SImagePicker.init(new PickerConfig(new SelectImageLoader()).setVideoPreviewController(new VideoPreviewProvided()));

        // 登录失效、退出登录、账号禁用都在这里清掉本地登录信息
        BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                logout();
            }
        };
        // The same receiver handles both actions, so exit and ban lead to the same cleanup.
        BroadcastManagerUtil.getInstance(this).addAction(ACTION_EXIT, logoutReceiver);
        BroadcastManagerUtil.getInstance(this).addAction(ACTION_BAN, logoutReceiver);

        // 已同意隐私政策（保存的是同意时间）才初始化三方，否则等启动页的隐私弹窗同意后再初始化
        if ((long) SharedPreferencesUtils.get(this, SpEnum.AgreePrivacyPolicy, 0L) >= 1000L)
            initThirdParty();
    }

    /**
     * 初始化三方：即时通讯的自定义消息、消息模板和用户信息来源
     */
    public void initThirdParty() {
        // Returns at once on repeat calls, so the message type, template, plugins and provider are
        // registered only once.
        if (thirdPartyInited) return;
        thirdPartyInited = true;

        // The custom message class and its template are registered together, so SeedlingMessage
        // can be both received and shown in conversations.
        RongIM.registerMessageType(SeedlingMessage.class);
        RongIM.registerMessageTemplate(new SeedlingMessageProvider());
        // 会话“+”面板：发商品卡片、发店铺卡片
        RongExtensionManager.getInstance().registerExtensionModule(type -> Arrays.asList(new SeedlingPlugin(), new ShopPlugin()));
        // 会话中的用户信息向服务器查询，结果由UserInfoEngine写回RongIM的缓存
        RongIM.setUserInfoProvider(userId -> {
            // The lookup is asynchronous, so null is returned for now. The true flag passed with
            // the provider asks RongIM to cache user info once it is supplied.
            UserInfoEngine.getInstance(this).startEngine(userId);
            return null;
        }, true);
    }

    /**
     * 清除本地登录信息（"user"文件下的所有数据）
     */
    private void logout() {
        // Clears the data of the file named by UserVo. isLogin turns false only if the token and
        // id keys live in that same file.
        SharedPreferencesUtils.clear(this, SpEnum.UserVo);
    }

    public static App getApp() {
        return app;
    }

    public static Context getmContext() {
        // Same object as getApp, typed as Context.
        return app;
    }

    public static Gson getGson() {
        // Lazy fallback for callers that run before onCreate.
        if (gson == null) gson = new Gson();
        return gson;
    }

    /********************************** 登录用户 **********************************/

    public static boolean isLogin() {
        // Both uid and token must be non-empty. A stored number 0 still counts as present, since
        // it reads back as "0".
        return !TextUtils.isEmpty(getUid()) && !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return getUserString(app, SpEnum.LoginToken);
    }

    public static String getTokenFrom(Context context) {
        // Reads through the given context instead of the static app; SystemMessageAdapter calls it
        // this way.
        return getUserString(context, SpEnum.LoginToken);
    }

    public static String getUid() {
        return getUserString(app, SpEnum.LoginId);
    }

    public static int getIntUid() {
        // Goes through toInt, so a stored "12.0" gives 12, and empty or non-numeric text gives 0.
        return toInt(getUid());
    }

    /**
     * 融云token（登录接口返回的ry_token）
     */
    public static String getRYToken() {
        return getUserString(app, SpEnum.LoginRYToken);
    }

    public static String getPhone() {
        return getUserString(app, SpEnum.LoginPhone);
    }

    public static String getNickName() {
        return getUserString(app, SpEnum.LoginNickName);
    }

    public static String getHeadImg() {
        return getUserString(app, SpEnum.LoginHeadImg);
    }

    public static int getVipLevel() {
        return toInt(getUserString(app, SpEnum.loginVipLevel));
    }

    /**
     * 按原样读出用户数据并转成文字，不存在时返回""（字段可能以数字或文字保存）
     */
    private static String getUserString(Context context, SpEnum spEnum) {
        if (context == null) return "";
        SharedPreferences sp = context.getSharedPreferences(spEnum.getFileName(), Context.MODE_PRIVATE);
        // Read through getAll so any stored type works. getString would throw on a value saved as
        // an int or long, while String.valueOf turns 5 into "5".
        Object value = sp.getAll().get(spEnum.getObjectName());
        return value == null ? "" : String.valueOf(value);
    }

    private static int toInt(String value) {
        try {
            // Parsed as a double, so decimal strings are accepted. The int cast truncates toward
            // zero: "3.9" gives 3 and "-1.5" gives -1. Values beyond the int range clamp to
            // Integer.MAX_VALUE or MIN_VALUE.
            return TextUtils.isEmpty(value) ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /********************************** 定位 **********************************/

    public static String getLat() {
        // The cast requires lat to have been stored as a String, as setLat does.
        return (String) SharedPreferencesUtils.get(app, SpEnum.lat, "");
    }

    public static void setLat(String lat) {
        SharedPreferencesUtils.set(app, SpEnum.lat, lat);
    }

    public static String getLng() {
        return (String) SharedPreferencesUtils.get(app, SpEnum.lng, "");
    }

    public static void setLng(String lng) {
        SharedPreferencesUtils.set(app, SpEnum.lng, lng);
    }

    public static void setCityName(String cityName) {
        SharedPreferencesUtils.set(app, SpEnum.cityName, cityName);
    }

    /********************************** 等级图标 **********************************/

    /**
     * 会员等级图标：1铜牌 2银牌 3金牌 4钻石，其他不显示
     */
    public static void setHui(Context context, ImageView imageView, int vipLevel) {
        // A null view is ignored, so callers can pass an optional icon.
        if (imageView == null) return;
        int res;
        switch (vipLevel) {
            case 1:
                res = R.drawable.huiyuan_tongpia;
                break;
            case 2:
                res = R.drawable.huiyuan_yinpai;
                break;
            case 3:
                res = R.drawable.huiyuan_jinpai;
                break;
            case 4:
                res = R.drawable.huiyuan_zuanshi;
                break;
            default:
                // Any level outside 1 to 4, including 0 or a negative value, hides the icon and
                // returns before any image is set.
                imageView.setVisibility(View.GONE);
                return;
        }
        imageView.setImageResource(res);
        // Visibility is set explicitly because the view may have been hidden by an earlier call.
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * 诚信图标：诚信等级大于0时显示
     */
    public static void setCheng(Context context, ImageView imageView, int creditGrade) {
        if (imageView == null) return;
        // Any positive grade shows the same icon; the grade's value does not choose the image.
        if (creditGrade > 0) {
            imageView.setImageResource(R.drawable.chengxin);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
