/*
 * Part of the stand-in for the app's server (see StubServer): flower expos (J33), the union
 * (J34), VIP membership (J35) and promotion (J37), from stubs/data/expo.json. Expo dates are
 * offsets from today, so there are always running and coming expos; shops sign up while signing
 * up is open. Union applications are reviewed at once (real-name authentication and VIP are
 * required) and completed by paying the fee; VIP levels are bought, renewed (a year each) and
 * upgraded (paying the difference), all through PayActivity's bills.
 * Union status: -1 not applied, 0 under review, 1 approved (fee due), 2 member, 10 refused.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.Rows.map;

final class ExpoApi extends Area {
    private static final long DAY_MS = 86400000L;

    ExpoApi(StubServer s) {
        super(s);
        OrderApi.ON_PAID.put("union", (db, bill) -> {
            Map<String, Object> u = db.t("user_id").get(bill.get("user_id"));
            union(u).put("status", 2);
            u.put("is_union", 1);
        });
        OrderApi.ON_PAID.put("vip", (db, bill) -> {
            Map<String, Object> u = db.t("user_id").get(bill.get("user_id"));
            long from = Math.max(System.currentTimeMillis(), Rows.id(u.get("vip_level")) > 0 ? ((Number) u.get("_vip_expires")).longValue() : 0);
            u.putIfAbsent("_vip_time", Rows.now());
            u.putAll(map("is_vip", 1, "vip_level", Rows.id(bill.get("ref")), "_vip_expires", from + 365 * DAY_MS, "_vip_pay_time", Rows.now()));
        });
        OrderApi.ON_PAID.put("vip_up", (db, bill) -> db.t("user_id").get(bill.get("user_id")).put("vip_level", Rows.id(bill.get("ref"))));
        // ------------------------------------------------ expo
        on("Expo/index", r -> {
            int status = r.num("status", 1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : expos())
                if ((status == 1) == (offset(e, "start") <= 0))
                    out.add(expo(e, r));
            return map("banner", Data.obj("expo").get("banner"), "expo_list", r.page(out));
        });
        on("expo/detail", r -> map("detail", expo(find(r), r)));
        on("expo/apply", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> e = find(r);
            Fail.check(Rows.id(u.get("is_shop")) == 1, "开店后才能报名花木节");
            Fail.check(Rows.id(expo(e, r).get("is_apply")) == 1, "当前不在报名时间内");
            t("expo_apply_id").add(map("expo_id", e.get("expo_id"), "user_id", u.get("user_id"), "createtime", Rows.now()));
            r.msg = "报名成功";
            return null;
        });
        // ------------------------------------------------ union
        on("union/activityList", r -> list(r.page((List<?>) Data.obj("expo").get("union_activities"))));
        on("union/activityDetail", r -> {
            for (Map<String, Object> a : (List<Map<String, Object>>) Data.obj("expo").get("union_activities"))
                if (Rows.eq(a.get("activity_id"), r.str("activity_id")))
                    return map("info", a);
            throw new Fail(0, "活动不存在");
        });
        on("union/policy", r -> map("content", Data.obj("expo").get("union_policy")));
        on("My/unionInfo", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> a = union(u);
            return map("info", map("apply_id", u.get("user_id"), "auth_type", authType(u),
                    "vip_level", u.get("vip_level"), "status", a.getOrDefault("status", -1), "refusal_cause", a.getOrDefault("refusal_cause", "")),
                    "content", Data.obj("expo").get("union_intro"), "is_union", u.get("is_union"), "price", Data.obj("expo").get("union_price"));
        });
        on("My/applyUnion", r -> {
            Map<String, Object> u = r.user();
            Fail.check(Rows.id(union(u).getOrDefault("status", -1)) != 2, "您已经是联盟成员了");
            String cause = Rows.id(u.get("auth_type")) <= 0 ? "请先完成实名认证" : Rows.id(u.get("vip_level")) <= 0 ? "请先开通会员" : null;
            union(u).putAll(map("status", cause == null ? 1 : 10, "refusal_cause", cause == null ? "" : cause));
            r.msg = "提交成功";
            return null;
        });
        on("My/unionPay", r -> {
            Map<String, Object> u = r.user();
            Fail.check(Rows.id(union(u).getOrDefault("status", -1)) == 1, "当前状态无需缴费");
            return map("order_no", OrderApi.bill(db, u.get("user_id"), Rows.num(Data.obj("expo").get("union_price")), "union", u.get("user_id"), "联盟会费").get("order_no"));
        });
        // ------------------------------------------------ VIP
        on("My/vipInfo", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> info = vipInfo(u);
            info.put("auth_type", authType(u));
            return map("content", Data.obj("expo").get("vip_intro"), "info", info);
        });
        on("vip/rights", r -> map("list", levels(), "info", vipInfo(r.user())));
        on("My/vipRechargeList", r -> {
            r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : levels())
                out.add(option(l, Rows.num(l.get("price"))));
            return list(out);
        });
        on("vip/levelUpFee", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : levels())
                if (Rows.id(l.get("level")) > Rows.id(u.get("vip_level")))
                    out.add(option(l, upgradePrice(u, l)));
            return list(out);
        });
        on("My/applyVip", r -> {
            Map<String, Object> l = level(r.str("recharge_id"));
            return map("order_no", OrderApi.bill(db, r.uid(), Rows.num(l.get("price")), "vip", l.get("level"), (String) l.get("level_name")).get("order_no"));
        });
        on("vip/levelUpOrder", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> l = level(r.str("recharge_id"));
            Fail.check(Rows.id(u.get("vip_level")) > 0 && Rows.id(l.get("level")) > Rows.id(u.get("vip_level")), "请选择更高的会员等级");
            return map("order_no", OrderApi.bill(db, u.get("user_id"), upgradePrice(u, l), "vip_up", l.get("level"), "升级" + l.get("level_name")).get("order_no"));
        });
        // ------------------------------------------------ promotion
        on("spread/configlist", r -> list(r.page((List<?>) Data.obj("expo").get("spread"))));
        on("Spread/apply", r -> {
            t("spread_apply_id").add(map("user_id", r.uid(), "type", r.num("type", 0), "createtime", Rows.now()));
            r.msg = "申请成功，客服会尽快联系您";
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> expos() {
        return (List<Map<String, Object>>) Data.obj("expo").get("expos");
    }

    private Map<String, Object> find(Req r) {
        for (Map<String, Object> e : expos())
            if (Rows.eq(e.get("expo_id"), r.str("expo_id")))
                return e;
        throw new Fail(0, "花木节不存在");
    }

    /** Days from today of an expo date (e.g. "start" reads start_in_days). */
    private static long offset(Map<String, Object> e, String which) {
        return Rows.id(e.get(which + "_in_days"));
    }

    private static String date(Map<String, Object> e, String which) {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(System.currentTimeMillis() + offset(e, which) * DAY_MS));
    }

    /** The ExpoModel: dates from the offsets; is_apply 0 sign-up closed, 1 open, 2 signed up. */
    private Map<String, Object> expo(Map<String, Object> e, Req r) {
        Map<String, Object> me = r.optUser();
        Object id = e.get("expo_id");
        boolean open = offset(e, "apply_start") <= 0 && offset(e, "apply_end") >= 0;
        boolean applied = me != null && t("expo_apply_id").first(a -> Rows.eq(a.get("expo_id"), id) && Rows.eq(a.get("user_id"), me.get("user_id"))) != null;
        return map("expo_id", id, "expo_name", e.get("expo_name"), "expo_image", e.get("expo_image"), "expo_images", e.get("expo_images"),
                "start_date", date(e, "start"), "end_date", date(e, "end"), "apply_start_date", date(e, "apply_start"), "apply_end_date", date(e, "apply_end"),
                "apply_shop_num", t("expo_apply_id").by("expo_id", id).size(), "is_apply", applied ? 2 : open ? 1 : 0, "content", e.get("content"),
                "diff_sec", open ? (offset(e, "apply_end") + 1) * 86400 - (System.currentTimeMillis() % DAY_MS) / 1000 : 0, "area", e.get("area"));
    }

    /** The user's auth_type, 0 while an application is pending or refused, -1 if none was made. */
    private Object authType(Map<String, Object> u) {
        boolean applied = t("auth_id").first(x -> Rows.eq(x.get("user_id"), u.get("user_id"))) != null;
        return Rows.id(u.get("auth_type")) > 0 ? u.get("auth_type") : applied ? 0 : -1;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> union(Map<String, Object> u) {
        return (Map<String, Object>) u.computeIfAbsent("_union", k -> map());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> levels() {
        return (List<Map<String, Object>>) Data.obj("expo").get("vip_levels");
    }

    private static Map<String, Object> level(String id) {
        for (Map<String, Object> l : levels())
            if (Rows.eq(l.get("level"), id))
                return l;
        throw new Fail(0, "请选择会员等级");
    }

    /** VipRechargeModel: one option per level (recharge_id = level). */
    private static Map<String, Object> option(Map<String, Object> l, double price) {
        return map("recharge_id", l.get("level"), "level", l.get("level"), "level_name", l.get("level_name"), "price", l.get("price"), "level_up_price", Rows.money(price));
    }

    private static double upgradePrice(Map<String, Object> u, Map<String, Object> l) {
        double current = Rows.id(u.get("vip_level")) > 0 ? Rows.num(level(Rows.text(u.get("vip_level"))).get("price")) : 0;
        return Rows.money(Rows.num(l.get("price")) - current);
    }

    /** The user's current VIP level (name and push limits), or null without one. */
    static Map<String, Object> vipLevel(Map<String, Object> u) {
        int level = Rows.id(vipInfo(u).get("vip_level"));
        return level > 0 ? level(String.valueOf(level)) : null;
    }

    private static Map<String, Object> vipInfo(Map<String, Object> u) {
        int level = Rows.id(u.get("vip_level"));
        long expires = level > 0 ? ((Number) u.get("_vip_expires")).longValue() : 0;
        if (level > 0 && expires < System.currentTimeMillis()) {
            u.putAll(map("is_vip", 0, "vip_level", 0));
            level = 0;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return map("is_vip", u.get("is_vip"), "vip_level", level, "auth_type", u.get("auth_type"), "show_renew_button", level > 0 ? 1 : 0,
                "show_levelup_button", level > 0 && level < levels().size() ? 1 : 0, "vip_time", u.getOrDefault("_vip_time", ""),
                "vip_expires_time", level > 0 ? f.format(new Date(expires)) : "", "expires_day", level > 0 ? (expires - System.currentTimeMillis()) / DAY_MS : 0,
                "vip_pay_time", u.getOrDefault("_vip_pay_time", ""));
    }
}
