/*
 * Part of the stand-in for the app's server (see StubServer): accounts (J3-J8). SMS codes (a
 * random 4-digit code per phone, printed to the log), phone and WeChat log-in, phone binding and
 * change, user info with its counters, profile edits, daily check-in, pay password, log-out and
 * account removal, main categories, real-name authentication, shipping addresses, file uploads
 * (Common/upload and object-storage PUTs) and the IM token.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stubserver.Rows.map;

/**
 * Serves the account routes from an in-memory store: the constructor binds each path with on() to
 * a handler that reads the request, rejects it through Fail, may set r.msg and returns the reply
 * data. Log-in, binding and phone changes all go through the codes map, filled by sendCode and
 * checked by checkCode or useCode. login() issues a fresh random token and maps it to the user id
 * in db.tokens.
 */
final class AccountApi extends Area {
    private static final Random RANDOM = new Random();
    private static final String MOBILE = "1[3-9]\\d{9}";

    AccountApi(StubServer s) {
        super(s);
        on("Sms/send", this::sendCode);
        on("Sms/check", r -> {
            checkCode(r, r.need("mobile", "请输入手机号"));
            return null;
        });
        on("User/mobilelogin", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            useCode(r, mobile);
            Map<String, Object> u = byMobile(mobile);
            // An unknown phone gets a new account on its first valid code, with the nickname 用户
            // followed by the last four digits of an 11-digit number.
            return login(u != null ? u : newUser(mobile, null, null));
        });
        on("User/thirdlogin", r -> {
            Map<String, Object> u = byWechat(r);
            if (u == null || u.get("mobile") == null || u.get("mobile").toString().isEmpty())
                throw new Fail(100, "请绑定手机号");
            return login(u);
        });
        on("User/bindmobile", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            useCode(r, mobile);
            Map<String, Object> u = byMobile(mobile);
            if (u == null)
                u = newUser(mobile, r.str("nickname"), r.str("avatar"));
            u.put("_openid", r.str("openid"));
            u.put("_unionid", r.str("unionid"));
            return login(u);
        });
        on("User/getUserinfo", r -> userInfo(r.user()));
        on("User/profile", r -> {
            r.user().putAll(r.row("nickname", "avatar"));
            r.msg = "修改成功";
            return null;
        });
        on("User/logout", r -> {
            db.tokens.remove(r.str("token"));
            r.msg = "退出成功";
            return null;
        });
        on("User/withdraw", r -> {
            int uid = r.uid();
            db.tokens.values().removeIf(id -> Rows.eq(id, uid));
            t("user_id").remove(uid);
            t("address_id").rows.removeIf(a -> Rows.eq(a.get("user_id"), uid));
            r.msg = "账号已注销";
            return null;
        });
        on("User/changemobile", r -> {
            Map<String, Object> u = r.user();
            String mobile = r.need("mobile", "请输入手机号");
            Fail.check(byMobile(mobile) == null, "该手机号已被占用");
            useCode(r, mobile);
            u.put("mobile", mobile);
            r.msg = "修改成功";
            return null;
        });
        on("User/isSetPayPwd", r -> {
            Fail.check(r.user().get("_pay_pwd") != null, "未设置支付密码");
            return null;
        });
        on("User/setPayPwd", r -> {
            Map<String, Object> u = r.user();
            String pwd = r.need("pay_pwd", "请输入支付密码");
            Fail.check(pwd.matches("\\d{6}"), "支付密码为6位数字");
            if (r.has("captcha"))
                useCode(r, r.str("mobile", (String) u.get("mobile")));
            u.put("_pay_pwd", pwd);
            r.msg = "设置成功";
            return null;
        });
        on("score/checkin", r -> {
            Map<String, Object> u = r.user();
            Fail.check(!Rows.today().equals(u.get("_checkin")), "今日已签到");
            u.put("_checkin", Rows.today());
            int score = Rows.id(Data.obj("settings").get("checkin_score"));
            MoneyApi.score(db, u, score, "每日签到");
            r.msg = "签到成功，积分+" + score;
            return null;
        });
        on("Common/upload", r -> {
            r.user();
            Fail.check(!r.files.isEmpty(), "请选择文件");
            String part = r.files.keySet().iterator().next();
            String name = r.fileNames.get(part);
            // Keeps the extension of the uploaded name, or uses .jpg when there is none, so
            // photo.png is stored as upload/ plus 32 hex characters plus .png.
            String key = "upload/" + UUID.randomUUID().toString().replace("-", "") + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
            db.files.put(key, r.files.get(part));
            r.msg = "上传成功";
            return map("url", Data.obj("settings").get("upload_url") + key);
        });
        on("Common/getOssConfig", r -> {
            r.user();
            return Data.obj("oss");
        });
        on("my/myMainCate", r -> list(mainCates(r.user())));
        on("My/saveMainCate", r -> {
            r.user().put("_cate_ids", r.split("cate_ids"));
            r.msg = "保存成功";
            return null;
        });
        on("My/cancelCate", r -> {
            Map<String, Object> u = r.user();
            List<String> ids = new ArrayList<>(r.split("cate_ids"));
            List<String> mine = idsOf(u);
            mine.removeAll(ids);
            u.put("_cate_ids", mine);
            return null;
        });
        on("my/myCate", r -> {
            r.user();
            String kw = r.str("keywords", "");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : Cates.all(db))
                if (c.get("cate_name").toString().contains(kw))
                    found.add(map("cate_id", c.get("cate_id"), "cate_name", c.get("cate_name")));
            return list(r.page(found));
        });
        on("My/applyAuth", this::applyAuth);
        on("My/authStatus", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> a = t("auth_id").first(x -> Rows.eq(x.get("user_id"), u.get("user_id")));
            return map("auth_type", u.get("auth_type"), "info", Rows.pub(a));
        });
        on("common/getUserInfoById", r -> {
            Map<String, Object> u = t("user_id").need(r.str("user_id"), "用户不存在");
            // A user without an avatar gets a default picture, as the chat's user info needs one.
            String avatar = u.get("avatar") == null ? "" : u.get("avatar").toString();
            return map("user_id", u.get("user_id"), "nickname", u.get("nickname"),
                    "avatar", avatar.isEmpty() ? "http://service.example/static/avatar_" + u.get("user_id") + ".png" : avatar);
        });
    }

    /** The IM token of a user, answered as RongCloud's server does: {"code":200,"userId":..,"token":..}. */
    static Map<String, Object> imToken(Store db, Req r) {
        Map<String, Object> u = db.t("user_id").get(r.str("userId"));
        if (u == null)
            return map("code", 1004, "errorMessage", "user not found");
        return map("code", 200, "userId", r.str("userId"), "token", u.get("ry_token"));
    }

    // ---------------------------------------------------------------- codes

    private Object sendCode(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        Fail.check(mobile.matches(MOBILE), "手机号格式不正确");
        String event = r.str("event", "");
        if (event.equals("changemobiletwo"))
            Fail.check(byMobile(mobile) == null, "该手机号已被占用");
        // The code is written to the log rather than texted; %04d keeps leading zeros, so 42
        // becomes 0042, and a new code replaces the earlier one for that phone.
        String code = String.format("%04d", RANDOM.nextInt(10000));
        db.codes.put(mobile, code);
        System.out.println("[stub-server] SMS to " + mobile + " (" + event + "): code " + code);
        r.msg = "发送成功";
        return null;
    }

    /** Accepts only the last code sent to this phone. */
    static void checkCode(Req r, String mobile) {
        String code = r.store().codes.get(mobile);
        Fail.check(code != null && code.equals(r.str("captcha")), "验证码不正确");
    }

    /** Checks the code and uses it up (log-in, binding, changes). */
    static void useCode(Req r, String mobile) {
        checkCode(r, mobile);
        r.store().codes.remove(mobile);
    }

    // ---------------------------------------------------------------- users

    private Map<String, Object> byMobile(String mobile) {
        return t("user_id").first(u -> mobile.equals(u.get("mobile")));
    }

    private Map<String, Object> byWechat(Req r) {
        return t("user_id").first(u -> r.has("unionid") && r.str("unionid").equals(u.get("_unionid"))
                || r.has("openid") && r.str("openid").equals(u.get("_openid")));
    }

    private Map<String, Object> newUser(String mobile, String nickname, String avatar) {
        Map<String, Object> u = t("user_id").add(map("nickname", nickname != null ? nickname : "用户" + mobile.substring(7),
                "mobile", mobile, "avatar", avatar != null ? avatar : "", "score", 0, "money", 0.0,
                "credit_balance", 0.0, "credit_quota", 0.0, "credit_grade", 1, "is_credit", 0,
                "is_vip", 0, "vip_level", 0, "is_union", 0, "auth_type", 0, "is_shop", 0, "shop_name", "",
                "shop_live", 0, "prevtime", Rows.now(), "is_service", 0, "_logintime", Rows.now()));
        // The IM stand-in reads the user id before the ":" of the token.
        u.put("ry_token", u.get("user_id") + ":" + UUID.randomUUID().toString().substring(0, 8));
        return u;
    }

    private Map<String, Object> login(Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, u.get("user_id"));
        u.put("prevtime", u.get("_logintime"));
        u.put("_logintime", Rows.now());
        Map<String, Object> info = Rows.pub(u);
        info.put("token", token);
        return map("user_info", info);
    }

    /** User/getUserinfo: the profile and the counters of MyFragment. */
    private Map<String, Object> userInfo(Map<String, Object> u) {
        Object uid = u.get("user_id");
        Map<String, Object> out = OrderApi.counters(db, uid);
        out.put("user_info", Rows.pub(u));
        out.put("today_checkin", Rows.today().equals(u.get("_checkin")) ? 1 : 0);
        out.put("msg_num", t("user_msg_id").where(m -> Rows.eq(m.get("_to"), uid) && Rows.id(m.get("is_read")) == 0).size());
        out.put("recent_contact_num", t("contact_id").by("user_id", uid).size());
        return out;
    }

    // ---------------------------------------------------------------- main categories

    @SuppressWarnings("unchecked")
    private static List<String> idsOf(Map<String, Object> u) {
        return u.get("_cate_ids") == null ? new ArrayList<>() : new ArrayList<>((List<String>) u.get("_cate_ids"));
    }

    private List<Map<String, Object>> mainCates(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : idsOf(u)) {
            Map<String, Object> c = Cates.get(db, id);
            if (c != null)
                out.add(map("cate_id", c.get("cate_id"), "cate_name", c.get("cate_name")));
        }
        return out;
    }

    // ---------------------------------------------------------------- real-name authentication

    /**
     * The platform's review, done at once: a personal application (type 0) needs an 18-character
     * id number and three photos, a firm (type 1) an 18-character credit code and one licence
     * photo. Passing sets auth_type 1 (personal), 10 (firm) or 20 (both).
     */
    private Object applyAuth(Req r) {
        Map<String, Object> u = r.user();
        int type = r.num("type", 0);
        Map<String, Object> a = map("user_id", u.get("user_id"), "type", type, "name", r.need("name", "请输入名称"),
                "id_number", r.need("id_number", "请输入证件号码"), "attr_images", r.split("attr_images"), "createtime", Rows.now());
        String cause = !r.str("id_number").matches(type == 1 ? "[0-9A-HJ-NPQRTUWXY]{18}" : "[0-9A-Za-z]{17}[0-9Xx]") ? (type == 1 ? "统一社会信用代码格式不正确" : "身份证号格式不正确")
                : r.split("attr_images").size() < (type == 1 ? 1 : 3) ? "证件照片不完整" : null;
        a.put("status", cause == null ? 1 : 10);
        a.put("refusal_cause", cause == null ? "" : cause);
        t("auth_id").rows.removeIf(x -> Rows.eq(x.get("user_id"), u.get("user_id")) && Rows.eq(x.get("type"), type));
        t("auth_id").add(a);
        if (cause == null) {
            int had = Rows.id(u.get("auth_type"));
            int now = type == 1 ? 10 : 1;
            // Example: a user already at 1 whose firm application passes gets now 10, and because
            // had is neither 0 nor 10 the result is 20; passing the same kind again leaves the
            // value unchanged.
            u.put("auth_type", had != 0 && had != now ? 20 : now);
        }
        StartApi.notify(db, u.get("user_id"), 0, "实名认证", cause == null ? "您的实名认证已通过" : "您的实名认证未通过：" + cause, 0, 0);
        r.msg = "提交成功";
        return null;
    }
}
