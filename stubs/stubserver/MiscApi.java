/*
 * Part of the stand-in for the app's server (see StubServer): collections and recent views
 * (J47), help: content by key, FAQ and feedback (J46), reasons lists and reports, sharing (J48),
 * click tracking and chat contacts.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Rows.map;

final class MiscApi extends Area {
    private static final String[] FOOTPRINT_KEYS = {"supply", "buy", "shop", "brother"};

    MiscApi(StubServer s) {
        super(s);
        on("common/getContent", r -> {
            Object content = Data.obj("content").get(r.need("key", "缺少参数"));
            Fail.check(content != null, "内容不存在");
            return map("key", r.str("key"), "content", content);
        });
        on("common/faqlist", r -> r.page(Data.list("faq")));
        on("common/faqdetail", r -> {
            for (Map<String, Object> f : Data.list("faq"))
                if (Rows.eq(f.get("question_id"), r.str("question_id")))
                    return f;
            throw new Fail(0, "问题不存在");
        });
        on("My/opinion", r -> {
            t("opinion_id").add(map("user_id", r.uid(), "star", r.num("star", 5), "content", r.need("content", "请输入反馈内容"), "createtime", Rows.now()));
            r.msg = "感谢您的反馈";
            return null;
        });
        on("common/reportType", r -> list(Data.obj("reasons").get("report")));
        for (String path : new String[]{"Seedling/report", "Shop/report", "Video/report"})
            on(path, r -> {
                Fail.check(r.has("text_type") || r.has("content"), "请选择举报原因");
                t("report_id").add(map("user_id", r.uid(), "about", path, "relation_id", r.str("info_id", r.str("shop_id", r.str("video_id"))),
                        "text_type", r.str("text_type", ""), "content", r.str("content", ""), "createtime", Rows.now()));
                r.msg = "举报成功，我们会尽快处理";
                return null;
            });
        on("common/getShare", r -> {
            int type = r.num("type", 0);
            Map<String, Object> share = Data.obj("share");
            String name = "";
            Map<String, Object> row = type == 3 || type == 4 ? t("info_id").get(r.str("id")) : type == 11 || type == 6 ? user(r.str("id")) : null;
            if (row != null)
                name = " " + row.getOrDefault(type == 11 ? "shop_name" : type == 6 ? "nickname" : "cate_name", "");
            String url = share.get("url") + "?type=" + type + (r.has("id") ? "&id=" + r.str("id") : "");
            return map("title", share.get("title") + name, "subtitle", share.get("subtitle"), "imageUrl", share.get("image"),
                    "wxUserName", "", "wxPath", "", "wxMiniProgramType", 0, "wxUrl", url, "shareUrl", url);
        });
        on("common/operaRecord", r -> {
            t("opera_id").add(map("user_id", r.uid(), "type", r.num("type", 0), "relation_id", r.str("id"), "createtime", Rows.now()));
            return null;
        });
        on("common/contactUser", r -> {
            Map<String, Object> to = t("user_id").need(r.str("user_id"), "用户不存在");
            ShopApi.contact(db, r.uid(), to.get("user_id"));
            return map("user_id", to.get("user_id"), "nickname", to.get("nickname"), "avatar", to.get("avatar"));
        });
        on("my/footprintList", r -> {
            int type = r.num("type", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : r.page(t("footprint_id").where(f -> Rows.eq(f.get("user_id"), r.uid()) && Rows.id(f.get("type")) == type))) {
                Map<String, Object> v = footprintView(type, f.get("relation_id"), r);
                if (v != null) {
                    v.put("relation_id", f.get("relation_id"));
                    v.put("visit_time", f.get("visit_time"));
                    out.add(v);
                }
            }
            return map(FOOTPRINT_KEYS[Math.max(0, Math.min(3, type))], out);
        });
        on("my/multiCancelFootprint", r -> {
            int uid = r.uid(), type = r.num("type", 0);
            for (String id : r.split("relation_ids"))
                t("footprint_id").rows.removeIf(f -> Rows.eq(f.get("user_id"), uid) && Rows.id(f.get("type")) == type && Rows.eq(f.get("relation_id"), id));
            r.msg = "删除成功";
            return null;
        });
    }

    private Map<String, Object> footprintView(int type, Object id, Req r) {
        if (type <= 1) {
            Map<String, Object> row = t("info_id").get(id);
            return row == null ? null : SeedlingApi.view(db, row, r);
        }
        Map<String, Object> u = user(id);
        return u == null ? null : type == 2 ? ShopApi.shopView(db, u, r) : ServiceApi.view(db, u, r);
    }

    /** Collects or un-collects (kind: seedling, shop, service); true when now collected. */
    static boolean toggleCollect(Store db, Object uid, String kind, Object id) {
        Map<String, Object> c = find(db, uid, kind, id);
        if (c != null) {
            db.t("collect_id").remove(c.get("collect_id"));
            return false;
        }
        db.t("collect_id").add(map("user_id", uid, "kind", kind, "relation_id", id, "createtime", Rows.now()));
        return true;
    }

    static boolean collected(Store db, Object uid, String kind, Object id) {
        return find(db, uid, kind, id) != null;
    }

    private static Map<String, Object> find(Store db, Object uid, String kind, Object id) {
        return db.t("collect_id").first(c -> Rows.eq(c.get("user_id"), uid) && kind.equals(c.get("kind")) && Rows.eq(c.get("relation_id"), id));
    }

    /** Records a visit (type 0 supply, 1 purchase request, 2 shop, 3 service provider), latest only. */
    static void footprint(Store db, Object uid, int type, Object id) {
        db.t("footprint_id").rows.removeIf(f -> Rows.eq(f.get("user_id"), uid) && Rows.id(f.get("type")) == type && Rows.eq(f.get("relation_id"), id));
        db.t("footprint_id").add(map("user_id", uid, "type", type, "relation_id", id, "visit_time", Rows.today()));
    }
}
