/*
 * Part of the stand-in for the app's server (see StubServer): shops and markets (J10, J11, J36,
 * J43's contact history, J47's collected shops). A shop is a user whose shop application passed
 * the stand-in's review (shop_id = that user's id). Markets list farmers' listings (Market/index)
 * and shops' listings (Shop/index), nearest first; shop lists, shop page with its categories and
 * items, following, contact phone, ratings.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Rows.map;

/**
 * Keeps shop data directly on the user row: applyShop stores the application with _shop_status 1,
 * and the static review(db, u) then sets 10 with is_shop 1 and shop_name, or 20 with a refusal
 * cause. Every other shop endpoint goes through shop(id), which rejects users whose is_shop is not
 * 1. Market/index and Shop/index share market(), which filters listings through
 * SeedlingApi.filtered with a predicate per endpoint and sorts by distance only when no province
 * or city filter is given. Shop lists sort users by distance, page them and turn each into
 * shopView, which counts trades, followers and on-sale listings and reads the approved company
 * auth row. contact() adds one row per call between different users, and duplicates are merged by
 * the other party only when the rows are read.
 */
final class ShopApi extends Area {
    ShopApi(StubServer s) {
        super(s);
        on("Market/index", r -> market(r, x -> Rows.id(x.get("type")) == r.num("type", 2)));
        on("Shop/index", r -> market(r, x -> Rows.id(x.get("type")) == 0 && isShop(x.get("user_id"))));
        on("Shop/getList", r -> {
            String kw = r.str("keywords", "");
            List<Map<String, Object>> shops = t("user_id").where(u -> Rows.id(u.get("is_shop")) == 1
                    && (!r.has("province_id") || Rows.eq(u.get("_province_id"), r.str("province_id")))
                    && (!r.has("city_id") || Rows.eq(u.get("_city_id"), r.str("city_id")))
                    && (u.get("shop_name") + " " + mainProducts(db, u)).contains(kw)
                    && (r.num("is_selling", 0) == 0 || runNum(u) > 0));
            List<Map<String, Object>> statis = new ArrayList<>();
            for (Map<String, Object> u : shops)
                statis.add(map("_province_id", u.get("_province_id"), "_city_id", u.get("_city_id")));
            return map("list", shopViews(r.page(nearest(r, shops)), r), "statis_list", SeedlingApi.statis(statis, r.str("province_id")));
        });
        on("union/shopList", r -> list(shopViews(r.page(nearest(r, t("user_id").where(u -> Rows.id(u.get("is_shop")) == 1 && Rows.id(u.get("is_union")) == 1))), r)));
        on("shop/detail", r -> {
            Map<String, Object> shop = shop(r.str("shop_id"));
            Map<String, Object> me = r.optUser();
            if (me != null && !Rows.eq(me.get("user_id"), shop.get("user_id"))) {
                shop.put("_shop_views", Rows.id(shop.get("_shop_views")) + 1);
                MiscApi.footprint(db, me.get("user_id"), 2, shop.get("user_id"));
            }
            List<Map<String, Object>> cates = new ArrayList<>();
            for (int type = 0; type <= 1; type++) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : Cates.all(db, type))
                    if (!items(shop, c.get("cate_id"), type).isEmpty())
                        list.add(map("cate_id", Rows.text(c.get("cate_id")), "cate_name", c.get("cate_name"), "type", String.valueOf(type)));
                if (!list.isEmpty())
                    cates.add(map("type", String.valueOf(type), "type_name", type == 0 ? "花木" : "资材", "cate_list", list));
            }
            return map("info", shopView(db, shop, r), "cate", cates);
        });
        on("shop/infolistbycate", r -> {
            Map<String, Object> shop = shop(r.str("shop_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : r.page(items(shop, r.str("cate_id"), r.num("type", 0))))
                out.add(SeedlingApi.view(db, row, r));
            return out;
        });
        on("Shop/collectOrCancel", r -> {
            Map<String, Object> shop = shop(r.str("shop_id"));
            r.msg = MiscApi.toggleCollect(db, r.uid(), "shop", shop.get("user_id")) ? "关注成功" : "已取消关注";
            return null;
        });
        on("Shop/getMobile", r -> {
            Map<String, Object> shop = shop(r.str("shop_id"));
            contact(db, r.uid(), shop.get("user_id"));
            return map("phone", shop.get("mobile"));
        });
        on("Shop/getEvalList", r -> map("eval_list", r.page(OrderApi.evals(db, r.str("shop_id")))));
        on("my/collectList", r -> {
            List<Map<String, Object>> shops = new ArrayList<>();
            for (Map<String, Object> c : t("collect_id").where(c -> Rows.eq(c.get("user_id"), r.uid()) && "shop".equals(c.get("kind")))) {
                Map<String, Object> u = user(c.get("relation_id"));
                if (u != null)
                    shops.add(u);
            }
            return list(shopViews(r.page(shops), r));
        });
        on("my/multiCancelCollect", r -> {
            int uid = r.uid();
            for (String id : r.split("shop_ids"))
                t("collect_id").rows.removeIf(c -> Rows.eq(c.get("user_id"), uid) && "shop".equals(c.get("kind")) && Rows.eq(c.get("relation_id"), id));
            r.msg = "已取消关注";
            return null;
        });
        on("my/contactList", r -> {
            int uid = r.uid();
            int type = r.num("type", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            List<Object> seen = new ArrayList<>();
            for (Map<String, Object> c : t("contact_id").where(c -> Rows.eq(c.get(type == 0 ? "user_id" : "shop_id"), uid))) {
                Object other = c.get(type == 0 ? "shop_id" : "user_id");
                Map<String, Object> u = user(other);
                if (u != null && !seen.contains(Rows.text(other))) {
                    seen.add(Rows.text(other));
                    Map<String, Object> v = shopView(db, u, r);
                    v.put("visit_time", c.get("createtime"));
                    out.add(v);
                }
            }
            return map("type_0_num", contacts(uid, "user_id"), "type_1_num", contacts(uid, "shop_id"), "list", r.page(out));
        });
        on("common/contactUser", r -> {
            contact(db, r.uid(), t("user_id").need(r.str("user_id"), "用户不存在").get("user_id"));
            return null;
        });
        on("User/applyShop", this::applyShop);
        on("User/getShopApplyInfo", r -> {
            Map<String, Object> u = r.user();
            if (u.get("_shop_status") == null)
                return map("info", map("is_shop", 0, "shop_status", 0));
            return map("info", map("is_shop", u.get("is_shop"), "shop_status", u.get("_shop_status"), "shop_memo", u.get("desc"),
                    "shop_address", u.get("shop_address"), "shop_apply_time", u.get("_shop_apply_time"), "shop_check_time", u.get("shop_check_time"),
                    "shop_refusal_cause", u.get("_shop_refusal_cause"), "shop_refusal_time", u.get("_shop_refusal_time")));
        });
    }

    private Map<String, Object> shop(String id) {
        Map<String, Object> u = t("user_id").need(id, "店铺不存在");
        Fail.check(Rows.id(u.get("is_shop")) == 1, "店铺不存在");
        return u;
    }

    private boolean isShop(Object uid) {
        Map<String, Object> u = user(uid);
        return u != null && Rows.id(u.get("is_shop")) == 1;
    }

    private int contacts(int uid, String column) {
        List<Object> others = new ArrayList<>();
        for (Map<String, Object> c : t("contact_id").by(column, uid)) {
            String other = Rows.text(c.get(column.equals("user_id") ? "shop_id" : "user_id"));
            if (!others.contains(other))
                others.add(other);
        }
        return others.size();
    }

    /** Records that a user contacted another (by phone or chat), for both users' contact history. */
    static void contact(Store db, Object from, Object to) {
        if (!Rows.eq(from, to))
            db.t("contact_id").add(map("user_id", from, "shop_id", to, "createtime", Rows.now()));
    }

    /** A shop's supply listings on sale in a category of a kind (0 seedlings, 1 materials). */
    private List<Map<String, Object>> items(Map<String, Object> shop, Object cateId, int cateType) {
        return SeedlingApi.sorted(t("info_id").where(x -> Rows.eq(x.get("user_id"), shop.get("user_id")) && Rows.id(x.get("type")) == 0
                && Rows.id(x.get("cate_type")) == cateType && Rows.eq(x.get("cate_id"), cateId) && SeedlingApi.onSale(x)));
    }

    private Object market(Req r, java.util.function.Predicate<Map<String, Object>> kind) {
        Map<String, Object> me = r.optUser();
        List<Map<String, Object>> rows = SeedlingApi.filtered(db, r, kind);
        if (!r.has("province_id") && !r.has("city_id"))
            rows.sort(Comparator.comparing(x -> distance(r, x.get("_lng"), x.get("_lat"))));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> row : r.page(rows))
            page.add(SeedlingApi.view(db, row, r));
        return map("banner", Data.obj("settings").get("market_banner"), "statis_list", SeedlingApi.statis(rows, r.str("province_id")),
                "is_country_power", me != null && Rows.id(me.get("vip_level")) > 0 ? 1 : 0, "seedling", page);
    }

    private List<Map<String, Object>> nearest(Req r, List<Map<String, Object>> shops) {
        shops.sort(Comparator.comparing(u -> distance(r, u.get("shop_lng"), u.get("shop_lat"))));
        return shops;
    }

    static String mainProducts(Store db, Map<String, Object> u) {
        StringBuilder sb = new StringBuilder();
        if (u.get("_cate_ids") instanceof List)
            for (Object id : (List<?>) u.get("_cate_ids")) {
                Map<String, Object> c = Cates.get(db, id);
                if (c != null)
                    sb.append(sb.length() > 0 ? "," : "").append(c.get("cate_name"));
            }
        return sb.toString();
    }

    private int runNum(Map<String, Object> u) {
        return t("info_id").where(x -> Rows.eq(x.get("user_id"), u.get("user_id")) && SeedlingApi.onSale(x)).size();
    }

    private List<Map<String, Object>> shopViews(List<Map<String, Object>> shops, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : shops)
            out.add(shopView(db, u, r));
        return out;
    }

    /** The ShopModel of a user's shop, as this user sees it. */
    static Map<String, Object> shopView(Store db, Map<String, Object> u, Req r) {
        Object uid = u.get("user_id");
        Map<String, Object> me = r.optUser();
        Map<String, Object> auth = db.t("auth_id").first(a -> Rows.eq(a.get("user_id"), uid) && Rows.id(a.get("type")) == 1 && Rows.id(a.get("status")) == 1);
        return map("shop_id", uid, "relation_id", uid, "is_shop", u.get("is_shop"), "shop_name", u.get("shop_name"), "shop_live", "",
                "shop_status", Rows.text(u.getOrDefault("_shop_status", 0)), "shop_address", u.getOrDefault("shop_address", ""),
                "trade_num", OrderApi.tradeNum(db, uid), "follow_num", db.t("collect_id").where(c -> "shop".equals(c.get("kind")) && Rows.eq(c.get("relation_id"), uid)).size(),
                "shop_view_num", Rows.id(u.get("_shop_views")), "shop_eval_score", OrderApi.evalScore(db, uid), "is_vip", u.get("is_vip"),
                "vip_level", u.get("vip_level"), "is_union", u.get("is_union"), "credit_grade", u.get("credit_grade"),
                "shop_lng", Rows.text(u.getOrDefault("shop_lng", "")), "shop_lat", Rows.text(u.getOrDefault("shop_lat", "")),
                "shop_check_time", u.getOrDefault("shop_check_time", ""), "shop_logo", u.get("avatar"),
                "main_products", mainProducts(db, u), "run_num", db.t("info_id").where(x -> Rows.eq(x.get("user_id"), uid) && SeedlingApi.onSale(x)).size(),
                "distance", distance(r, u.get("shop_lng"), u.get("shop_lat")),
                "is_collect", me != null && MiscApi.collected(db, me.get("user_id"), "shop", uid) ? 1 : 0,
                "company_name", auth == null ? "" : auth.get("name"), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "mobile", u.get("mobile"));
    }

    /** Keeps the application awaiting the platform's review (status 1). */
    private Object applyShop(Req r) {
        Map<String, Object> u = r.user();
        Fail.check(Rows.id(u.get("is_shop")) == 0, "您已经是商家了");
        Map<String, Object> region = Regions.locate(r.str("address"));
        u.putAll(map("_shop_apply_time", Rows.now(), "_shop_status", 1, "_shop_apply_name", r.str("shop_name", ""),
                "desc", r.str("desc", ""), "_shop_idcards", r.row("idcard_front", "idcard_back", "idcard_hand"),
                "other_images", r.split("other_images"), "shop_address", r.str("address", ""), "shop_lng", r.val("lng"),
                "shop_lat", r.val("lat"), "_province_id", region.get("province_id"), "_city_id", region.get("city_id")));
        r.msg = "提交成功";
        return null;
    }

    /**
     * The platform's review of a pending application: a shop needs a name, an address with a
     * location, the three card photos and the three shop photos; passing makes the user a shop
     * (status 10), otherwise status 20 with the cause.
     */
    static void review(Store db, Map<String, Object> u) {
        String cause = "".equals(u.get("_shop_apply_name")) ? "店铺名称为空" : "".equals(u.get("shop_address")) || u.get("shop_lng") == null ? "店铺地址未定位"
                : ((Map<?, ?>) u.get("_shop_idcards")).size() < 3 ? "证件照片不完整"
                : ((List<?>) u.get("other_images")).size() < 3 ? "店铺照片不完整" : null;
        u.put("_shop_status", cause == null ? 10 : 20);
        if (cause == null) {
            u.putAll(map("is_shop", 1, "shop_name", u.get("_shop_apply_name"), "shop_check_time", Rows.now()));
        } else {
            u.putAll(map("_shop_refusal_cause", cause, "_shop_refusal_time", Rows.now()));
        }
        StartApi.notify(db, u.get("user_id"), 0, "开店申请", cause == null ? "您的开店申请已通过" : "您的开店申请未通过：" + cause, 0, 0);
    }
}
