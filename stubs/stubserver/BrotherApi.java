/*
 * Part of the stand-in for the app's server (see StubServer): agents ("兄弟", the service
 * providers of ServiceApi) and the farmers they publish for (J23, J25; their orders are in
 * OrderApi). An agent checks farmers' own listings, verifies a farmer by an SMS code sent to the
 * farmer's phone, gets varieties authorised for that farmer (up to max_cate_num) and publishes
 * consignment listings for them.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Rows.map;

final class BrotherApi extends Area {
    BrotherApi(StubServer s) {
        super(s);
        on("Brother/index", r -> map("info", ServiceApi.view(db, r.user(), r)));
        on("Brother/getGoodsList", r -> map("goods_list", r.page(ServiceApi.goods(r.user()))));
        on("Brother/consignInfoList", r -> {
            Map<String, Object> me = r.user();
            int status = r.num("status", 0);
            String kw = r.str("keywords", "");
            List<Map<String, Object>> rows = SeedlingApi.sorted(t("info_id").where(x -> x.get("cate_name").toString().contains(kw) && (status == 0
                    ? pending(me, x)
                    : Rows.eq(x.get("user_id"), me.get("user_id")) && Rows.id(x.get("is_consign")) == 1 && SeedlingApi.status(x) == (status == 1 ? 1 : 2))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : r.page(rows))
                out.add(SeedlingApi.view(db, row, r));
            return map("seedling_list", out);
        });
        on("brother/check", r -> {
            Map<String, Object> me = r.user();
            Fail.check(Rows.id(me.get("is_service")) == 1, "您还不是小哥");
            Map<String, Object> row = t("info_id").need(r.str("info_id"), "信息不存在");
            Fail.check(Rows.id(row.get("type")) == 2 && SeedlingApi.status(row) == 0, "该信息已处理");
            boolean pass = r.num("status", 1) == 1;
            row.putAll(map("status", pass ? 1 : 10, "refusal_cause", pass ? "" : r.str("refusal_cause", ""), "_brother", me.get("user_id")));
            StartApi.notify(db, row.get("user_id"), 0, "信息审核", pass ? "您发布的“" + row.get("cate_name") + "”已通过审核" : "您发布的“" + row.get("cate_name") + "”未通过审核：" + r.str("refusal_cause", ""), 0, row.get("info_id"));
            r.msg = pass ? "审核通过" : "已拒绝";
            return null;
        });
        on("Brother/isReg", r -> {
            Map<String, Object> me = r.user();
            String mobile = r.need("mobile", "请输入手机号");
            return map("is_publish", history(me).contains(mobile) ? 1 : 0);
        });
        on("Brother/historyMobile", r -> list(history(r.user())));
        on("brother/getCateNum", r -> {
            r.user();
            return map("cate_num", auths(r.str("mobile")).size(), "max_num", Data.obj("settings").get("max_cate_num"));
        });
        on("brother/getFarmerCate", r -> {
            Map<String, Object> me = r.user();
            String mobile = r.need("mobile", "请输入手机号");
            // The farmer's SMS code is needed once; a checked phone stays in the agent's history.
            if (!history(me).contains(mobile)) {
                AccountApi.useCode(r, mobile);
                history(me).add(mobile);
            }
            Map<String, Object> farmer = t("user_id").first(u -> mobile.equals(u.get("mobile")));
            List<Map<String, Object>> mine = cates(auths(mobile));
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> c : mine)
                ids.add(Rows.text(c.get("cate_id")));
            List<Map<String, Object>> other = new ArrayList<>();
            for (Map<String, Object> x : t("info_id").where(x -> (Rows.eq(x.get("_user_mobile"), mobile) || farmer != null && Rows.eq(x.get("user_id"), farmer.get("user_id"))) && !ids.contains(Rows.text(x.get("cate_id"))))) {
                ids.add(Rows.text(x.get("cate_id")));
                other.add(map("cate_id", x.get("cate_id"), "cate_name", x.get("cate_name"), "is_safe", 0));
            }
            return map("my_cate", mine, "other_cate", other);
        });
        on("Seedling/getAddSpecCate", r -> {
            Map<String, Object> me = r.user();
            String mobile = r.num("is_consign", 0) == 1 ? r.str("mobile") : (String) me.get("mobile");
            List<Map<String, Object>> mine = cates(auths(mobile));
            List<Map<String, Object>> other = new ArrayList<>();
            for (Map<String, Object> c : Cates.all(db, 0))
                if (mine.stream().noneMatch(m -> Rows.eq(m.get("cate_id"), c.get("cate_id"))))
                    other.add(map("cate_id", c.get("cate_id"), "cate_name", c.get("cate_name"), "is_safe", 0));
            return map("my_cate", mine, "other_cate", other);
        });
        on("brother/cateAuth", r -> {
            Map<String, Object> me = r.user();
            String mobile = r.need("mobile", "请输入手机号");
            Fail.check(Cates.get(db, r.str("cate_id")) != null, "品种不存在");
            AccountApi.useCode(r, mobile);
            if (!authorized(db, mobile, r.str("cate_id"))) {
                Fail.check(auths(mobile).size() < Rows.id(Data.obj("settings").get("max_cate_num")), "该农户认证的品种已达上限");
                t("cate_auth_id").add(map("mobile", mobile, "cate_id", Rows.id(r.val("cate_id")), "brother_id", me.get("user_id"), "createtime", Rows.now()));
            }
            r.msg = "认证成功";
            return null;
        });
        on("Brother/getInfoByCateID", r -> {
            Map<String, Object> me = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : SeedlingApi.sorted(t("info_id").where(x -> Rows.eq(x.get("user_id"), me.get("user_id"))
                    && Rows.eq(x.get("_user_mobile"), r.str("mobile")) && Rows.eq(x.get("cate_id"), r.str("cate_id")))))
                out.add(SeedlingApi.view(db, x, r));
            return map("seedling_list", out);
        });
        on("common/recruitBrother", r -> {
            Map<String, Object> row = t("info_id").get(r.str("info_id"));
            Object city = row == null ? null : row.get("_city_id");
            boolean none = t("user_id").first(u -> Rows.id(u.get("is_service")) == 1 && Rows.eq(ServiceApi.provider(u).get("_city_id"), city)) == null;
            Map<String, Object> share = Data.obj("share");
            return map("is_share", none ? 1 : 0, "title", "招募花木小哥", "subtitle", "您所在的地区还没有花木小哥，邀请身边的能人加入吧",
                    "content", Data.obj("content").get(r.str("key", "huamuxiaogejieshao")), "share_url", share.get("url") + "?type=recruit",
                    "image_url", share.get("image"));
        });
    }

    @SuppressWarnings("unchecked")
    private static List<String> history(Map<String, Object> me) {
        return (List<String>) me.computeIfAbsent("_farmer_mobiles", k -> new ArrayList<String>());
    }

    private List<Map<String, Object>> auths(String mobile) {
        return t("cate_auth_id").where(a -> a.get("mobile").equals(mobile));
    }

    private List<Map<String, Object>> cates(List<Map<String, Object>> auths) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : auths) {
            Map<String, Object> c = Cates.get(db, a.get("cate_id"));
            if (c != null)
                out.add(map("cate_id", c.get("cate_id"), "cate_name", c.get("cate_name"), "is_safe", 1));
        }
        return out;
    }

    /** Whether a farmer's listing waits for this agent's check (his 待处理 tab): unchecked, in his city. */
    static boolean pending(Map<String, Object> me, Map<String, Object> x) {
        Object city = ServiceApi.provider(me).get("_city_id");
        return Rows.id(me.get("is_service")) == 1 && Rows.id(x.get("type")) == 2 && SeedlingApi.status(x) == 0 && (city == null || Rows.eq(city, x.get("_city_id")));
    }

    /** Whether the farmer with this phone is authorised for the variety (brother/cateAuth). */
    static boolean authorized(Store db, String mobile, String cateId) {
        return db.t("cate_auth_id").first(a -> a.get("mobile").equals(mobile) && Rows.eq(a.get("cate_id"), cateId)) != null;
    }
}
