/*
 * Part of the stand-in for the app's server (see StubServer): service providers ("花木小哥",
 * J27-J29). Applying (reviewed at once), paying the deposit that opens the service, the provider
 * list by type and city, a provider's page with the goods of its service types (stubs/data/
 * service.json) and its listings, following, contact, ordering a provider's goods (the orders
 * themselves live in OrderApi) and rewards to the platform. A provider is identified by its user id.
 * Provider status: -1 not applied, 0 under review, 1 approved (deposit due), 2 open, 10 refused.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Rows.map;

/**
 * Registers the provider endpoints and keeps each provider's data in a map nested under the user
 * row's "_service" key, which provider(u) creates empty on first read. The status is set by apply:
 * 1 when every check passes, or 10 with refusal_cause otherwise. It moves to 2 only through the
 * "deposit" hook in OrderApi.ON_PAID, which runs once the bill made by payDeposit is paid and also
 * sets is_service and stores the paid amount as the deposit. Only providers at status 2 are
 * listed, shown on a detail page or ordered from, and each goods id packs the provider id and the
 * catalogue goods id as uid*100+goods_id, which createOrder splits back with goodsId/100 before
 * matching. Listings are sorted by descending eval_score (sort 1), descending service_order_num
 * (sort 10) or otherwise ascending distance, then paged.
 */
final class ServiceApi extends Area {
    ServiceApi(StubServer s) {
        super(s);
        OrderApi.ON_PAID.put("deposit", (db, bill) -> {
            Map<String, Object> u = db.t("user_id").get(bill.get("ref"));
            u.put("is_service", 1);
            provider(u).putAll(map("status", 2, "deposit", bill.get("amount")));
        });
        // A reward goes to the platform (ApiCst: 服务平台打赏); the paid bill is all that is kept.
        OrderApi.ON_PAID.put("reward", (db, bill) -> {
        });
        on("service/getTypeList", r -> map("type_list", types()));
        on("service/applyIntroduce", r -> {
            Map<String, Object> p = provider(r.user());
            return map("content", Data.obj("content").get("huamuxiaogejieshao"), "info", map("status", p.getOrDefault("status", -1)));
        });
        on("service/apply", this::apply);
        on("service/payDeposit", r -> {
            Map<String, Object> u = r.user();
            Fail.check(Rows.id(provider(u).getOrDefault("status", -1)) == 1, "当前状态无需缴纳保证金");
            double price = Rows.num(Data.obj("service").get("deposit"));
            return map("order_no", OrderApi.bill(db, u.get("user_id"), price, "deposit", u.get("user_id"), "小哥保证金").get("order_no"), "price", price);
        });
        on("service/index", r -> {
            List<String> types = r.split("type_ids");
            // The region filter sends a district's id: a provider of that district (or of that city) matches.
            List<Map<String, Object>> found = t("user_id").where(u -> open(u) && (!r.has("city_id") || Rows.eq(provider(u).get("_area_id"), r.str("city_id"))
                    || Rows.eq(provider(u).get("_city_id"), r.str("city_id")))
                    && (types.isEmpty() || types.stream().anyMatch(id -> ((List<?>) provider(u).get("type_ids")).contains(id))));
            List<Map<String, Object>> views = new ArrayList<>();
            for (Map<String, Object> u : found)
                views.add(view(db, u, r));
            int sort = r.num("sort", 0);
            views.sort(Comparator.comparing(v -> sort == 1 ? -Rows.num(v.get("eval_score")) : sort == 10 ? -Rows.num(v.get("service_order_num")) : Rows.num(v.get("distance"))));
            Map<String, Object> me = r.optUser();
            return map("service_list", r.page(views), "banner", Data.obj("service").get("banner"), "is_service", me == null ? 0 : me.get("is_service"));
        });
        on("service/detail", r -> {
            Map<String, Object> u = provider(r);
            Map<String, Object> me = r.optUser();
            if (me != null && !Rows.eq(me.get("user_id"), u.get("user_id")))
                MiscApi.footprint(db, me.get("user_id"), 3, u.get("user_id"));
            return map("service_info", view(db, u, r), "is_collect", me != null && MiscApi.collected(db, me.get("user_id"), "service", u.get("user_id")) ? 1 : 0,
                    "goods_list", goods(u), "seedling_list", seedlings(u, r));
        });
        on("service/getGoodsList", r -> map("goods_list", r.page(goods(provider(r)))));
        on("service/getSeedlingList", r -> map("seedling_list", r.page(seedlings(provider(r), r))));
        on("service/getEvalList", r -> map("eval_list", r.page(OrderApi.evals(db, r.str("service_user_id")))));
        on("service/collectOrCancel", r -> {
            Map<String, Object> u = provider(r);
            r.msg = MiscApi.toggleCollect(db, r.uid(), "service", u.get("user_id")) ? "收藏成功" : "已取消收藏";
            return null;
        });
        on("service/getMobile", r -> {
            Map<String, Object> u = provider(r);
            ShopApi.contact(db, r.uid(), u.get("user_id"));
            return map("phone", provider(u).get("mobile"));
        });
        on("service/createOrder", r -> {
            Map<String, Object> buyer = r.user();
            int goodsId = r.num("user_goods_id", 0);
            Map<String, Object> u = user(goodsId / 100);
            Map<String, Object> g = null;
            if (u != null && open(u))
                for (Map<String, Object> x : goods(u))
                    if (Rows.id(x.get("user_goods_id")) == goodsId)
                        g = x;
            Fail.check(g != null, "服务不存在");
            Fail.check(!Rows.eq(u.get("user_id"), buyer.get("user_id")), "不能购买自己的服务");
            int num = r.num("goods_num", 1);
            Fail.check(num > 0, "请输入数量");
            Map<String, Object> o = OrderApi.open(db, map("_kind", "service", "user_id", buyer.get("user_id"), "_seller", u.get("user_id"),
                    "goods_name", g.get("goods_name"), "goods_image", g.get("goods_image"), "price", g.get("price"), "buy_num", num, "memo", r.str("memo", "")));
            StartApi.notify(db, u.get("user_id"), 6, "新的服务订单", buyer.get("nickname") + " 购买了您的服务“" + g.get("goods_name") + "”", 6, o.get("order_id"));
            r.msg = "订单已提交";
            return map("order_id", o.get("order_id"), "order_no", o.get("order_no"));
        });
        on("my/reward", r -> {
            Map<String, Object> u = r.user();
            double price = r.dbl("price", 0);
            Fail.check(price > 0, "请输入打赏金额");
            Map<String, Object> bill = OrderApi.bill(db, u.get("user_id"), price, "reward", u.get("user_id"), "打赏平台");
            bill.put("memo", r.str("memo", ""));
            return map("order_no", bill.get("order_no"));
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> types() {
        return (List<Map<String, Object>>) Data.obj("service").get("types");
    }

    /** A user's provider record (empty when never applied). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> provider(Map<String, Object> u) {
        return (Map<String, Object>) u.computeIfAbsent("_service", k -> map());
    }

    private Map<String, Object> provider(Req r) {
        Map<String, Object> u = t("user_id").need(r.str("service_user_id"), "小哥不存在");
        Fail.check(open(u), "小哥不存在");
        return u;
    }

    private static boolean open(Map<String, Object> u) {
        return u.get("_service") != null && Rows.id(provider(u).get("status")) == 2;
    }

    /**
     * The platform's review, done at once: a phone number, a located address, the three id-card
     * photos and at least one service type are needed. Passing leaves the deposit due (status 1).
     */
    private Object apply(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> p = provider(u);
        Fail.check(Rows.id(p.getOrDefault("status", -1)) != 2, "您已开通小哥服务");
        List<String> typeIds = r.split("type_ids");
        String cause = typeIds.isEmpty() ? "未选择服务类型" : !r.str("mobile", "").matches("1[3-9]\\d{9}") ? "手机号格式不正确"
                : !r.has("service_lng") ? "服务地址未定位" : !r.has("idcard_front") || !r.has("idcard_back") || !r.has("idcard_hand") ? "身份证照片不完整" : null;
        // The region of the place picked on the map; the typed address where no known place is there.
        Map<String, Object> region = Regions.at(r.dbl("service_lng", 0), r.dbl("service_lat", 0));
        region = region != null ? region : Regions.locate(r.str("address"));
        p.putAll(r.row("mobile", "address", "desc", "idcard_front", "idcard_back", "idcard_hand"));
        p.putAll(map("type_ids", typeIds, "other_images", r.split("other_images"), "lng", r.val("service_lng"), "lat", r.val("service_lat"),
                "_city_id", region.get("city_id"), "_area_id", region.get("area_id"), "region", region, "status", cause == null ? 1 : 10, "refusal_cause", cause));
        StartApi.notify(db, u.get("user_id"), 6, "小哥申请", cause == null ? "您的小哥申请已通过，请缴纳保证金" : "您的小哥申请未通过：" + cause, 0, 0);
        r.msg = "提交成功";
        return null;
    }

    /** The goods a provider offers: those of its service types, id = provider id x 100 + goods id. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> goods(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<?> mine = (List<?>) provider(u).get("type_ids");
        for (Map<String, Object> type : types())
            if (mine != null && mine.contains(Rows.text(type.get("type_id"))))
                for (Map<String, Object> g : (List<Map<String, Object>>) type.get("goods"))
                    out.add(map("user_goods_id", Rows.id(u.get("user_id")) * 100 + Rows.id(g.get("goods_id")), "goods_name", g.get("goods_name"),
                            "goods_image", g.get("goods_image"), "price", g.get("price"), "cate_name", g.get("goods_name"), "main_img", g.get("goods_image")));
        return out;
    }

    private List<Map<String, Object>> seedlings(Map<String, Object> u, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : SeedlingApi.sorted(t("info_id").where(x -> Rows.eq(x.get("user_id"), u.get("user_id")) && SeedlingApi.onSale(x))))
            out.add(SeedlingApi.view(db, row, r));
        return out;
    }

    /** The HMXGModel of a provider. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> view(Store db, Map<String, Object> u, Req r) {
        Map<String, Object> p = provider(u);
        Map<String, Object> region = p.get("region") == null ? map() : (Map<String, Object>) p.get("region");
        List<String> names = new ArrayList<>();
        for (Map<String, Object> type : types())
            if (p.get("type_ids") != null && ((List<?>) p.get("type_ids")).contains(Rows.text(type.get("type_id"))))
                names.add((String) type.get("type_name"));
        Object uid = u.get("user_id");
        return map("service_user_id", uid, "relation_id", uid, "nickname", u.get("nickname"), "avatar", u.get("avatar"), "desc", p.getOrDefault("desc", ""),
                "province_name", region.getOrDefault("province_name", ""), "city_name", region.getOrDefault("city_name", ""),
                "area_name", region.getOrDefault("area_name", ""), "address", p.getOrDefault("address", ""), "city", region.getOrDefault("city_name", ""),
                "distance", distance(r, p.get("lng"), p.get("lat")), "types", names, "service_type", names, "deposit", p.getOrDefault("deposit", 0.0),
                "eval_score", Rows.num(OrderApi.evalScore(db, uid)), "is_recom", 0, "recom_text", "", "recom_images", new ArrayList<>(),
                "consign_order_num", db.t("order_id").where(o -> "goods".equals(o.get("_kind")) && Rows.id(o.get("_consign")) == 1 && Rows.eq(o.get("_seller"), uid)).size(),
                "service_order_num", db.t("order_id").where(o -> "service".equals(o.get("_kind")) && Rows.eq(o.get("_seller"), uid)).size());
    }

    /** Service orders waiting for this provider (User/getUserinfo's new_order.server). */
    static int newOrders(Store db, Object uid) {
        return db.t("order_id").where(o -> "service".equals(o.get("_kind")) && Rows.eq(o.get("_seller"), uid)
                && (OrderApi.status(o) == 0 || OrderApi.status(o) == 10)).size();
    }
}
