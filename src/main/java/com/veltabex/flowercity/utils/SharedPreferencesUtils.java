/*
 * Stores app settings and the logged-in user's fields as key-value pairs in two private
 * SharedPreferences files, "config" and "user". SpEnum constants each carry a file name and a key,
 * and callers pass a Context plus a constant to set, get or clear. setUser writes a whole
 * UserInfoModel in one batch. Values go to the typed put or get call that matches their runtime
 * type, so a key must be read with a default of the same type it was written with. Every write
 * ends in SharedPreferencesCompat.apply, which uses the asynchronous apply when it can and
 * otherwise falls back to commit.
 */
package com.veltabex.flowercity.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.veltabex.flowercity.model.UserInfoModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 利用SharedPreferences存储数据
 * - SharedPreferences就是一个轻量级的键值对存储的类
 **/

public class SharedPreferencesUtils {

    /**
     * 保存UserInfoModel数据
     */
    public static boolean setUser(Context context, UserInfoModel model) {
        // Returns false without touching storage when either argument is null; past these checks
        // the result is always true, however many fields were actually written.
        if (model == null) return false;
        if (context == null) return false;

        // The file name comes from LoginNickName, which is "user", so every login key below lands
        // in the same file as the other user constants.
        SharedPreferences sp = context.getSharedPreferences(SpEnum.LoginNickName.getFileName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The id is converted to a string here, so it must be read back with a String default. The
        // other fields keep the runtime type of their getter's result, and putData writes nothing
        // for a null or for a type it does not handle.
        putData(editor, SpEnum.LoginId.getObjectName(), String.valueOf(model.getUser_id()));
        putData(editor, SpEnum.LoginNickName.getObjectName(), model.getNickname());
        putData(editor, SpEnum.LoginPhone.getObjectName(), model.getMobile());
        putData(editor, SpEnum.LoginHeadImg.getObjectName(), model.getAvatar());
        putData(editor, SpEnum.LoginScore.getObjectName(), model.getScore());
        putData(editor, SpEnum.loginCreditBalance.getObjectName(), model.getCredit_balance());
        putData(editor, SpEnum.loginCreditQuota.getObjectName(), model.getCredit_quota());
        putData(editor, SpEnum.loginCreditGrade.getObjectName(), model.getCredit_grade());
        putData(editor, SpEnum.loginIsVip.getObjectName(), model.getIs_vip());
        putData(editor, SpEnum.loginVipLevel.getObjectName(), model.getVip_level());
        putData(editor, SpEnum.loginIsUnion.getObjectName(), model.getIs_union());
        putData(editor, SpEnum.loginAuthType.getObjectName(), model.getAuth_type());
        putData(editor, SpEnum.loginIsShop.getObjectName(), model.getIs_shop());
        putData(editor, SpEnum.loginShopName.getObjectName(), model.getShop_name());
        putData(editor, SpEnum.loginShopLive.getObjectName(), model.getShop_live());
        putData(editor, SpEnum.loginPrevTime.getObjectName(), model.getPrevtime());
        putData(editor, SpEnum.isService.getObjectName(), model.getIs_service());

        // A token is written only when the model carries a non-empty one, so a model without a
        // token leaves the previously stored token in place instead of blanking it.
        if (!TextUtils.isEmpty(model.getToken())) {
            putData(editor, SpEnum.LoginToken.getObjectName(), model.getToken());
        }
        if (!TextUtils.isEmpty(model.getRy_token())) {
            putData(editor, SpEnum.LoginRYToken.getObjectName(), model.getRy_token());
        }
        // All the puts above are written together by this single call.
        SharedPreferencesCompat.apply(editor);
        return true;
    }

    /**
     * 插入一个数据
     */
    private static void putData(SharedPreferences.Editor editor, String name, Object o) {
        // Dispatches on runtime type; the branch order does not matter because these boxed types
        // never overlap. A Double or a null matches no branch and leaves the key unchanged.
        if (o instanceof String) {
            editor.putString(name, (String) o);
        } else if (o instanceof Integer) {
            editor.putInt(name, (Integer) o);
        } else if (o instanceof Boolean) {
            editor.putBoolean(name, (Boolean) o);
        } else if (o instanceof Float) {
            editor.putFloat(name, (Float) o);
        } else if (o instanceof Long) {
            editor.putLong(name, (Long) o);
        }
    }

    /**
     * @param spEnum  sharedpreferences枚举对象
     */
    public static int set(Context context, SpEnum spEnum, Object object) {
        // A null value is replaced by "", so the key is stored as an empty string rather than
        // removed; the method returns 0 on every path.
        if (context == null) return 0;
        if (object == null) object = "";
        put(context, spEnum.getFileName(), spEnum.getObjectName(), object);
        return 0;
    }

    /**
     * Returns the caller's default when context is null. Otherwise the default also picks the
     * typed getter: get(ctx, SpEnum.cityId, 0) calls getInt and returns an Integer.
     */
    public static Object get(Context context, SpEnum spEnum, Object obj) {
        if (context == null) return obj;
        return read(context, spEnum.getFileName(), spEnum.getObjectName(), obj);
    }

    /**
     * 按默认值的类型读取一个数据，类型不支持时返回null
     */
    private static Object read(Context context, String file, String keyName, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        Object value = null;
        // A null or unsupported default matches no branch, and the method returns null. If the
        // stored value's type differs from the default's, the SharedPreferences getter throws
        // ClassCastException. For example, reading LoginId with an Integer default fails after
        // setUser stored it as a string.
        if (defValue instanceof String) {
            value = sp.getString(keyName, (String) defValue);
        } else if (defValue instanceof Integer) {
            value = sp.getInt(keyName, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            value = sp.getBoolean(keyName, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            value = sp.getFloat(keyName, (Float) defValue);
        } else if (defValue instanceof Long) {
            value = sp.getLong(keyName, (Long) defValue);
        }
        return value;
    }

    /**
     * 保存一个数据，其他类型按toString()保存为字符串
     */
    private static void put(Context context, String file, String keyName, Object value) {
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(keyName, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(keyName, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(keyName, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(keyName, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(keyName, (Long) value);
        } else {
            // Any other type, such as a Double or a model object, is stored through toString() and
            // can only be read back as a String. The value must not be null at this point; set
            // guarantees this by substituting "".
            editor.putString(keyName, value.toString());
        }
        SharedPreferencesCompat.apply(editor);
    }


    /**
     * 移除某个key值以及对应的值
     */
    private static void remove(Context context, SpEnum spEnum) {
        // Removes only this constant's key from its file.
        SharedPreferences sp = context.getSharedPreferences(spEnum.getFileName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(spEnum.getObjectName());
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除spEnum所在文件下所有的数据
     */
    public static void clear(Context context, SpEnum spEnum) {
        // Empties the whole file, not one key. For example, clear(ctx, SpEnum.LoginToken) wipes
        // the "user" file, dropping the search caches, the stored history phone number and every
        // login field along with the token.
        SharedPreferences sp = context.getSharedPreferences(spEnum.getFileName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     */
    private static boolean contains(Context context, SpEnum spEnum) {
        // True only when the key exists in the constant's file, whatever type is stored under it.
        SharedPreferences sp = context.getSharedPreferences(spEnum.getFileName(), Context.MODE_PRIVATE);
        return sp.contains(spEnum.getObjectName());
    }

    /**
     * 获得所有的keys和values
     */
    private static Map<String, ?> getAll(Context context, SpEnum spEnum) {
        // Only the constant's file name is used; the map holds every entry in that file.
        SharedPreferences sp = context.getSharedPreferences(spEnum.getFileName(), Context.MODE_PRIVATE);
        return sp.getAll();
    }

    private static class SharedPreferencesCompat {
        /**
         * Looked up once, when the nested class is first used, and then reused for every write.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                // getMethod finds the public apply method of SharedPreferences.Editor; a null
                // result means the lookup failed.
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                // apply updates the in-memory values at once and writes them to disk
                // asynchronously. Any reflection failure falls through to commit below.
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when apply was not found or its invocation failed. commit writes
            // synchronously, and its boolean result is discarded here.
            editor.commit();
        }
    }

    /**
     * Each constant pairs a preferences file with a key. Constants that share a file name share
     * one file, so clear on any one of them affects all of them.
     */
    public enum SpEnum {
        /************************** 配置************************************/
        AgreePrivacyPolicy("config", "agree_privacy_policy"),//同意隐私政策
        TrafficDownload("config", "traffic_download"),//同意流量下载
        LinkMan("config", "linkman"),//联系人
        Notify("config", "notify"),
        NewCGZTBOrder("config", "new_cgztb_order"),//新采购招标
        servicePhone("config", "service_phone"),//客服电话
        cityId("config", "cityId"),//城市ID
        provinceId("config", "provinceId"),//省Id
        lng("config", "lng"),//经度
        lat("config", "lat"),//纬度
        cityName("config", "city_name"),//城市名称
        cityList("config", "city_list"),//城市列表
        AdIntentModel("config", "ad_intent_model"),//广告intent
        PushIntentModel("config", "push_intent_model"),//推送点击通知栏 intent
        ContractTemp("config", "contract_temp"),//合同模板
        Notice("config", "notice"),//新的公告
        /************************** 用户 ***********************************/
        BrotherHistoryMobile("user", "brother_history_mobile"),//兄弟项目历史登录过的手机号码
        UserSearchCache0("user", "user_search_cache0"),//用户搜索关键字
        UserSearchCache1("user", "user_search_cache2"),//用户搜索关键字
        UserVo("user", "user_vo"),//登录用户信息
        LoginId("user", "user_info_id"),//非枚举 和 接口请求字段key对应的字段值
        LoginNickName("user", "nick_name"),//非枚举 和 接口请求字段key对应的字段值
        LoginUserName("user", "user_name"),//非枚举 和 接口请求字段key对应的字段值
        LoginPhone("user", "phone"),//非枚举 和 接口请求字段key对应的字段值
        LoginHeadImg("user", "head_img"),//非枚举 和 接口请求字段key对应的字段值
        LoginToken("user", "token"),//非枚举 和 接口请求字段key对应的字段值
        LoginRYToken("user", "ry_token"),//非枚举 和 接口请求字段key对应的字段值
        LoginScore("user", "score"),//非枚举 和 接口请求字段key对应的字段值
        loginCreditBalance("user", "credit_balance"),//非枚举 和 接口请求字段key对应的字段值
        loginCreditQuota("user", "credit_quota"),//非枚举 和 接口请求字段key对应的字段值
        loginCreditGrade("user", "credit_grade"),//非枚举 和 接口请求字段key对应的字段值
        loginIsVip("user", "is_vip"),//非枚举 和 接口请求字段key对应的字段值
        loginVipLevel("user", "vip_level"),//非枚举 和 接口请求字段key对应的字段值
        loginIsUnion("user", "is_union"),//非枚举 和 接口请求字段key对应的字段值
        loginAuthType("user", "auth_type"),//非枚举 和 接口请求字段key对应的字段值
        loginIsShop("user", "is_shop"),//非枚举 和 接口请求字段key对应的字段值
        loginShopName("user", "shop_name"),//非枚举 和 接口请求字段key对应的字段值
        loginShopLive("user", "shop_live"),//非枚举 和 接口请求字段key对应的字段值
        loginPrevTime("user", "prev_time"),//非枚举 和 接口请求字段key对应的字段值
        isService("user", "is_service"),//非枚举 和 接口请求字段key对应的字段值
        WxPayResp("user", "wx_pay_resp"),//支付
        ShopApplyInfo("user", "shop_apply_info"),//店铺申请相关数据
        PublishVideoSuccess("user", "publish_video_success"),//视频是否发布成功
        hasSetAlias("user", "has_set_alias"),//是否设置了别名
        ;

        private String objectName;
        private String fileName;

        /**
         * The file name comes first and the key second, the reverse of the field order above.
         */
        private SpEnum(String fileName, String objectName) {
            this.fileName = fileName;
            this.objectName = objectName;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getFileName() {
            return fileName;
        }
    }

}
