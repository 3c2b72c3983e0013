/*
 * Part of the stand-in for the app's server (see StubServer): listings (J9, J12, J13, J16-J20).
 * The category catalogue and specs, publishing and editing supply listings (type 0), purchase
 * requests (type 1) and farmers' listings (type 2), search with its filters and area counts, the
 * home tab's goods lists, listing detail with recommendations, collecting, revealing the contact
 * phone for score, offers on purchase requests, and the owner's lists and status changes.
 * Listing status: 0 awaiting an agent's check, 1 on sale / quoting, 2 taken off, 3 promoted,
 * 10 refused, 20 ended.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.Rows.map;

final class SeedlingApi extends Area {
    /** Purchase periods by end_date: a week, half a month, a month, three months. */
    private static final int[] PERIOD_DAYS = {7, 15, 30, 90};
    private static final String[] IMG_TITLES = {"正面拍摄图", "侧面拍摄图", "背面拍摄图", "其他细节图片"};

    SeedlingApi(StubServer s) {
        super(s);
        // ------------------------------------------------ catalogue
        on("seedling/getCateList", r -> {
            int type = r.num("type", 0);
            return map("hot_cate", hot(type), "cate_list", Cates.byLetter(db, type));
        });
        on("seedling/getHotCate", r -> map("hot_cate", hot(r.num("type", 0))));
        on("seedling/getLevelTwoCateList", r -> map("cate_list", groupModels(r.num("type", 0))));
        on("seedling/getZcCateList", r -> map("cate_list", groupModels(1)));
        on("seedling/searchCate", r -> {
            String kw = r.str("keywords", "");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : Cates.all(db, r.num("type", 0)))
                if (c.get("cate_name").toString().contains(kw))
                    found.add(c);
            return map("cate_list", Cates.models(found));
        });
        on("seedling/getCateSpec", r -> list(Cates.specs(db, r.str("cate_id"))));
        on("seedling/getSpecAndUnit", r -> map("spec_list", Cates.specs(db, r.str("cate_id")), "unit_list", Cates.units(db, r.str("cate_id"))));
        on("seedling/addCate", r -> {
            r.user();
            String name = r.need("cate_name", "请输入品种名称");
            for (Map<String, Object> c : Cates.all(db, r.num("type", 0)))
                Fail.check(!name.equals(c.get("cate_name")), "该品种已存在");
            boolean groupOk = false;
            for (Map<String, Object> g : Cates.groups(r.num("type", 0)))
                groupOk |= Rows.eq(g.get("cate_id"), r.str("pid"));
            Fail.check(groupOk, "请选择分类");
            r.msg = "添加成功";
            return map("cate_id", Cates.add(db, r.str("pid"), name).get("cate_id"));
        });
        on("seedling/isAddCate", r -> {
            r.user();
            Fail.check(Cates.get(db, r.str("cate_id")) != null, "品种不存在");
            if (r.num("is_consign", 0) == 1 && !BrotherApi.authorized(db, r.str("mobile"), r.str("cate_id")))
                Fail.check(t("cate_auth_id").by("mobile", r.str("mobile")).size() < Rows.id(Data.obj("settings").get("max_cate_num")), "该农户发布的品种已达上限");
            return null;
        });
        // ------------------------------------------------ publishing
        on("seedling/add", r -> publish(r, null));
        on("seedling/edit", r -> publish(r, mine(r)));
        on("seedling/getHistoryAddress", r -> {
            Map<String, Object> last = t("info_id").first(x -> Rows.eq(x.get("user_id"), r.uid()));
            return last == null ? null : map("address", last.get("address"), "poiName", last.get("address"), "lng", last.get("_lng"), "lat", last.get("_lat"));
        });
        on("Seedling/del", r -> {
            // The owner, or the agent whose 待处理 tab holds the farmer's listing, deletes it.
            Map<String, Object> row = t("info_id").need(r.str("info_id"), "信息不存在");
            Fail.check(Rows.eq(row.get("user_id"), r.uid()) || BrotherApi.pending(r.user(), row), "信息不存在");
            t("info_id").remove(row.get("info_id"));
            r.msg = "删除成功";
            return null;
        });
        on("Seedling/changeStatus", r -> {
            Map<String, Object> row = mine(r);
            row.put("status", Rows.id(row.get("status")) == 2 ? 1 : 2);
            r.msg = Rows.id(row.get("status")) == 2 ? "已下架" : "已上架";
            return null;
        });
        on("Seedling/refresh", r -> {
            refresh(mine(r), r);
            r.msg = "刷新成功";
            return null;
        });
        on("my_shop/refreshscore", r -> map("score", refreshCost(r.user())));
        on("my_shop/multiRefresh", r -> {
            for (String id : r.split("info_ids"))
                refresh(mine(r, id), r);
            r.msg = "刷新成功";
            return null;
        });
        on("my_shop/searchTop", r -> {
            Map<String, Object> u = r.user();
            List<String> ids = r.split("info_ids");
            Fail.check(!ids.isEmpty(), "请选择商品");
            int cost = Rows.id(Data.obj("settings").get("top_score")) * ids.size();
            MoneyApi.score(db, u, -cost, "商品推广");
            for (String id : ids) {
                Map<String, Object> row = mine(r, id);
                row.put("status", 3);
                row.put("_sort", System.nanoTime());
            }
            r.msg = "推广成功";
            return null;
        });
        // ------------------------------------------------ browsing
        on("seedling/searchList", this::search);
        on("Seedling/detail", this::detail);
        on("Seedling/collectOrCancel", r -> {
            Map<String, Object> row = t("info_id").need(r.str("info_id"), "信息不存在");
            r.msg = MiscApi.toggleCollect(db, r.uid(), "seedling", row.get("info_id")) ? "收藏成功" : "已取消收藏";
            return null;
        });
        on("score/getPhoneScore", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> row = t("info_id").need(r.str("info_id"), "信息不存在");
            int need = phoneScore(row, r);
            return map("need_score", need, "score_num", u.get("score"), "is_need_get", need > 0 && !paid(u, row) ? 1 : 0);
        });
        on("Seedling/getMobile", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> row = t("info_id").need(r.str("info_id"), "信息不存在");
            int need = phoneScore(row, r);
            if (need > 0 && !paid(u, row)) {
                Fail.check(Rows.id(u.get("score")) >= need, "积分不足，请先充值积分");
                MoneyApi.score(db, u, -need, "查看联系电话");
                t("phone_view_id").add(map("user_id", u.get("user_id"), "info_id", row.get("info_id")));
            }
            Map<String, Object> owner = user(row.get("user_id"));
            String phone = r.num("get_original_mobile", 0) == 1 && row.get("_user_mobile") != null ? (String) row.get("_user_mobile") : owner == null ? "" : (String) owner.get("mobile");
            t("contact_id").add(map("user_id", u.get("user_id"), "type", 0, "shop_id", row.get("user_id"), "createtime", Rows.now()));
            return map("phone", phone);
        });
        // ------------------------------------------------ offers on purchase requests
        on("Seedling/offer", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> row = t("info_id").need(r.str("info_id"), "求购信息不存在");
            Fail.check(Rows.id(row.get("type")) == 1 && status(row) == 1, "该求购已结束");
            Fail.check(!Rows.eq(row.get("user_id"), u.get("user_id")), "不能给自己的求购报价");
            Fail.check(r.dbl("offer_unit_price", 0) > 0, "请输入报价");
            t("offer_id").rows.removeIf(o -> Rows.eq(o.get("info_id"), row.get("info_id")) && Rows.eq(o.get("user_id"), u.get("user_id")));
            t("offer_id").add(map("info_id", row.get("info_id"), "user_id", u.get("user_id"), "offer_unit_price", r.dbl("offer_unit_price", 0),
                    "price_type", r.num("price_type", 0), "explain", r.str("explain", ""), "city_info", r.str("city_info", ""),
                    "offer_images", r.split("offer_images"), "createtime", Rows.now()));
            row.put("offer_num", t("offer_id").by("info_id", row.get("info_id")).size());
            StartApi.notify(db, row.get("user_id"), 3, "收到新报价", u.get("nickname") + " 对您的求购“" + row.get("cate_name") + "”报价了", 9, row.get("info_id"));
            r.msg = "报价成功";
            return map("info_id", row.get("info_id"));
        });
        on("my_buy/wantBuyList", r -> map("seedling", views(r.page(t("info_id").where(x -> Rows.eq(x.get("user_id"), r.uid())
                && Rows.id(x.get("type")) == 1 && (r.num("status", -1) == -1 || status(x) == r.num("status", -1)))), r)));
        on("my_buy/offerDetail", r -> {
            Map<String, Object> row = mine(r);
            List<Map<String, Object>> offers = new ArrayList<>();
            for (Map<String, Object> o : t("offer_id").by("info_id", row.get("info_id")))
                offers.add(offerView(o, r));
            return map("info", view(db, row, r), "offer_list", offers);
        });
        on("my_shop/offerDetail", r -> {
            Map<String, Object> row = t("info_id").need(r.str("info_id"), "求购信息不存在");
            Map<String, Object> o = t("offer_id").first(x -> Rows.eq(x.get("info_id"), row.get("info_id")) && Rows.eq(x.get("user_id"), r.uid()));
            return map("info", view(db, row, r), "offer", Rows.pub(o));
        });
        on("my_shop/myOffer", r -> {
            // As MyQuotePriceActivity's tabs: 0 requests to quote (in my main varieties, if any),
            // 1 quoted, 10 missed (ended without my quote).
            Map<String, Object> me = r.user();
            int status = r.num("status", 0);
            List<?> cates = (List<?>) me.get("_cate_ids");
            List<Map<String, Object>> rows = t("info_id").where(x -> {
                if (Rows.id(x.get("type")) != 1 || Rows.eq(x.get("user_id"), me.get("user_id")))
                    return false;
                boolean quoted = t("offer_id").first(o -> Rows.eq(o.get("info_id"), x.get("info_id")) && Rows.eq(o.get("user_id"), me.get("user_id"))) != null;
                boolean open = status(x) == 1;
                boolean mine = cates == null || cates.isEmpty() || cates.contains(Rows.text(x.get("cate_id")));
                return status == 0 ? open && !quoted && mine : status == 1 ? quoted : status == 10 && !open && !quoted && mine;
            });
            return map("seedling", views(r.page(rows), r));
        });
        on("my_shop/getSupplyList", r -> {
            String kw = r.str("keywords", "");
            Map<String, Object> out = map("seedling", views(r.page(sorted(t("info_id").where(x -> Rows.eq(x.get("user_id"), r.uid())
                    && Rows.id(x.get("type")) != 1 && (r.num("status", -1) == -1 || status(x) == r.num("status", -1))
                    && x.get("cate_name").toString().contains(kw)))), r));
            // Members' level and how many listings they may push to the top / refresh at once.
            Map<String, Object> vip = ExpoApi.vipLevel(r.user());
            if (vip != null)
                out.putAll(map("level_name", vip.get("level_name"), "sousuokaoqian", vip.get("sousuokaoqian"), "piliangshuaxin", vip.get("piliangshuaxin")));
            return out;
        });
    }

    // ---------------------------------------------------------------- catalogue helpers

    private List<Map<String, Object>> hot(int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Cates.all(db, type))
            if (Rows.id(c.get("hot")) == 1)
                out.add(Cates.model(c));
        return out;
    }

    /** Level-two groups with their varieties as child. */
    private List<Map<String, Object>> groupModels(int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Cates.groups(type)) {
            List<Map<String, Object>> child = new ArrayList<>();
            for (Map<String, Object> c : Cates.all(db, type))
                if (Rows.eq(c.get("pid"), g.get("cate_id")))
                    child.add(Cates.model(c));
            out.add(map("cate_id", g.get("cate_id"), "cate_name", g.get("cate_name"), "show_cate_name", g.get("cate_name"), "child", child));
        }
        return out;
    }

    // ---------------------------------------------------------------- publishing

    private Map<String, Object> mine(Req r) {
        return mine(r, r.str("info_id"));
    }

    private Map<String, Object> mine(Req r, String id) {
        Map<String, Object> row = t("info_id").need(id, "信息不存在");
        Fail.check(Rows.eq(row.get("user_id"), r.uid()), "信息不存在");
        return row;
    }

    /**
     * seedling/add and seedling/edit. The new-style supply form sends one entry per spec in
     * other_spec (each becomes a listing); the other forms send one entry's fields directly.
     */
    private Object publish(Req r, Map<String, Object> editing) {
        Map<String, Object> u = r.user();
        Map<String, Object> cate = Cates.get(db, r.need("cate_id", "请选择品种"));
        Fail.check(cate != null, "品种不存在");
        r.need("address", "请选择地址");
        Map<String, Object> common = r.row("type", "cate_type", "cate_id", "offer_ask", "address", "lng", "lat", "end_date",
                "user_mobile", "is_consign", "service_id", "img_type", "goods_name", "content");
        List<Map<String, Object>> entries = new ArrayList<>();
        if (r.has("other_spec")) {
            entries = Rows.GSON.fromJson(r.str("other_spec"), new TypeToken<List<Map<String, Object>>>() {
            }.getType());
        } else {
            Map<String, Object> one = r.row("price", "number", "unit_id", "goods_images");
            if (r.has("spec_info"))
                one.put("spec_info", Rows.GSON.fromJson(r.str("spec_info"), Object.class));
            entries.add(one);
        }
        Fail.check(!entries.isEmpty(), "请填写规格");
        Object firstId = null;
        for (Map<String, Object> entry : entries) {
            Map<String, Object> post = new LinkedHashMap<>(common);
            post.putAll(entry);
            Map<String, Object> row = editing != null && firstId == null ? editing : t("info_id").add(map("user_id", u.get("user_id"),
                    "createtime", Rows.now(), "view_num", 0, "offer_num", 0));
            fill(row, post, cate);
            if (firstId == null)
                firstId = row.get("info_id");
        }
        r.msg = editing != null ? "修改成功" : "发布成功";
        return map("info_id", firstId);
    }

    /** Computes a stored listing from what was posted (kept as last_post_data for editing). */
    @SuppressWarnings("unchecked")
    private void fill(Map<String, Object> row, Map<String, Object> post, Map<String, Object> cate) {
        int type = Rows.id(post.get("type"));
        List<Map<String, Object>> specInfo = post.get("spec_info") instanceof List ? (List<Map<String, Object>>) post.get("spec_info") : new ArrayList<>();
        List<String> images = new ArrayList<>();
        List<Map<String, Object>> imgItem = new ArrayList<>();
        if (post.get("img_item") instanceof List)
            for (Map<String, Object> it : (List<Map<String, Object>>) post.get("img_item")) {
                String prop = String.valueOf(it.getOrDefault("prop", "")).trim();
                imgItem.add(map("title", IMG_TITLES[Math.min(Rows.id(it.get("type")), 3)] + (prop.isEmpty() ? "" : " " + prop + "%"),
                        "image", Collections.singletonList(it.get("image"))));
                images.add((String) it.get("image"));
            }
        for (String s : String.valueOf(post.getOrDefault("goods_images", "")).split(","))
            if (!s.trim().isEmpty())
                images.add(s.trim());
        post.put("img_item", post.get("img_item") instanceof List ? Rows.GSON.toJson(post.get("img_item")) : "");
        post.put("other_spec", "");
        post.put("info_id", row.get("info_id"));
        post.put("cate_name", cate.get("cate_name"));
        Map<String, Object> unit = Cates.unit(post.get("unit_id"));
        List<Map<String, Object>> specList = new ArrayList<>();
        StringBuilder spec = new StringBuilder();
        for (Map<String, Object> sm : Cates.specs(db, cate.get("cate_id"))) {
            Map<String, Object> one = new LinkedHashMap<>(sm);
            for (Map<String, Object> given : specInfo)
                if (Rows.eq(given.get("spec_id"), sm.get("spec_id")) && given.get("spec_value") != null) {
                    one.put("spec_value", String.valueOf(given.get("spec_value")));
                    spec.append(spec.length() > 0 ? " " : "").append(sm.get("spec_name")).append(":").append(given.get("spec_value")).append(sm.get("spec_unit_name"));
                }
            one.putIfAbsent("spec_value", "");
            specList.add(one);
        }
        Map<String, Object> region = Regions.locate((String) post.get("address"));
        row.putAll(map("type", type, "cate_type", Rows.id(post.get("cate_type")), "cate_id", cate.get("cate_id"), "cate_name", cate.get("cate_name"),
                "offer_ask", Rows.id(post.get("offer_ask")), "address", post.get("address"),
                "province_name", region.get("province_name"), "city_name", region.get("city_name"), "area_name", region.get("area_name"),
                "content", post.getOrDefault("content", ""), "img_type", Rows.id(post.get("img_type")),
                "main_img", images.isEmpty() ? "" : images.get(0), "desc_img", "", "end_date", Rows.id(post.get("end_date")),
                "number", Rows.id(post.get("number")), "spec", spec.toString(), "unit_name", unit.getOrDefault("unit_name", ""),
                "unit_title", unit.getOrDefault("unit_title", ""), "price", Rows.num(post.get("price")), "updatetime", Rows.now(),
                "is_consign", Rows.id(post.get("is_consign")), "goods_images", images, "img_item", imgItem, "spec_list", specList,
                "last_post_data", post, "_province_id", region.get("province_id"), "_city_id", region.get("city_id"),
                "_lng", post.get("lng"), "_lat", post.get("lat"), "_user_mobile", post.get("user_mobile"),
                "_created", System.currentTimeMillis(), "_sort", System.nanoTime()));
        // A farmer's own listing waits for an agent's check; everything else goes on sale at once.
        row.put("status", type == 2 ? 0 : 1);
    }

    private int refreshCost(Map<String, Object> u) {
        return Rows.id(u.get("is_vip")) == 1 ? 0 : Rows.id(Data.obj("settings").get("refresh_score"));
    }

    private void refresh(Map<String, Object> row, Req r) {
        Map<String, Object> u = r.user();
        int cost = refreshCost(u);
        if (cost > 0)
            MoneyApi.score(db, u, -cost, "刷新商品");
        row.put("updatetime", Rows.now());
        row.put("_sort", System.nanoTime());
    }

    // ---------------------------------------------------------------- browsing

    /** A listing's status now: purchase requests end after their period. */
    static int status(Map<String, Object> row) {
        int status = Rows.id(row.get("status"));
        if (Rows.id(row.get("type")) == 1 && status == 1) {
            long days = PERIOD_DAYS[Math.max(0, Math.min(3, Rows.id(row.get("end_date"))))];
            if (System.currentTimeMillis() - ((Number) row.get("_created")).longValue() > days * 86400000L)
                return 20;
        }
        return status;
    }

    static boolean onSale(Map<String, Object> row) {
        int status = status(row);
        return status == 1 || status == 3;
    }

    /** Promoted first, then the most recently published or refreshed. */
    static List<Map<String, Object>> sorted(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparing((Map<String, Object> x) -> status(x) == 3 ? 0 : 1)
                .thenComparing(x -> -((Number) x.get("_sort")).longValue()));
        return rows;
    }

    /** The SeedlingModel the app reads for a stored listing, as this user sees it. */
    static Map<String, Object> view(Store db, Map<String, Object> row, Req r) {
        Map<String, Object> out = Rows.pub(row);
        // The user behind the listing: its contact (chat) and shop page.
        out.put("resource_user_id", row.get("user_id"));
        Map<String, Object> u = db.t("user_id").get(row.get("user_id"));
        if (u != null) {
            for (String k : new String[]{"nickname", "avatar", "is_vip", "vip_level", "is_shop", "is_credit", "credit_grade"})
                out.put(k, u.get(k));
            out.put("shop", map("shop_name", u.get("shop_name"), "credit_grade", u.get("credit_grade"), "is_union", u.get("is_union"),
                    "run_num", db.t("info_id").where(x -> Rows.eq(x.get("user_id"), u.get("user_id")) && onSale(x)).size()));
        }
        out.put("status", status(row));
        out.put("distance", distance(r, row.get("_lng"), row.get("_lat")));
        Map<String, Object> me = r.optUser();
        out.put("is_collect", me != null && MiscApi.collected(db, me.get("user_id"), "seedling", row.get("info_id")) ? 1 : 0);
        return out;
    }

    private List<Map<String, Object>> views(List<Map<String, Object>> rows, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows)
            out.add(view(db, row, r));
        return out;
    }

    /** The user's city: the nearest city to the request's lng/lat. */
    static Map<String, Object> hereCity(Req r) {
        if (r.dbl("lng", 0) == 0)
            return null;
        Map<String, Object> best = null;
        double bestKm = Double.MAX_VALUE;
        for (Map<String, Object> c : Regions.cities()) {
            double km = distance(r, c.get("lng"), c.get("lat"));
            if (km < bestKm) {
                bestKm = km;
                best = c;
            }
        }
        return best;
    }

    /** Counts of rows by province, or by city within the chosen province (StatisModel rows). */
    static List<Map<String, Object>> statis(List<Map<String, Object>> rows, String provinceId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : Regions.provinces()) {
            if (provinceId == null) {
                long n = rows.stream().filter(x -> Rows.eq(x.get("_province_id"), p.get("areaId"))).count();
                if (n > 0)
                    out.add(map("id", p.get("areaId"), "name", p.get("areaName"), "num", String.valueOf(n)));
            } else if (Rows.eq(p.get("areaId"), provinceId)) {
                for (Map<String, Object> c : Regions.under(p, "cities")) {
                    long n = rows.stream().filter(x -> Rows.eq(x.get("_city_id"), c.get("areaId"))).count();
                    out.add(map("id", c.get("areaId"), "name", c.get("areaName"), "num", String.valueOf(n)));
                }
            }
        }
        return out;
    }

    /** Listings of a type on sale, filtered by the request's area, keywords, category, credit, price and specs. */
    static List<Map<String, Object>> filtered(Store db, Req r, Predicate<Map<String, Object>> extra) {
        List<Map<String, Object>> specs = r.has("spec_info") ? Rows.GSON.fromJson(r.str("spec_info"), new TypeToken<List<Map<String, Object>>>() {
        }.getType()) : new ArrayList<>();
        return sorted(db.t("info_id").where(x -> onSale(x) && extra.test(x)
                && (!r.has("province_id") || Rows.eq(x.get("_province_id"), r.str("province_id")))
                && (!r.has("city_id") || Rows.eq(x.get("_city_id"), r.str("city_id")))
                && (r.has("cate_id") ? Rows.eq(x.get("cate_id"), r.str("cate_id")) : !r.has("keywords") || x.get("cate_name").toString().contains(r.str("keywords")))
                && (r.num("is_credit", 0) != 1 || isCredit(db, x))
                && inRange(Rows.num(x.get("price")), r.str("price"))
                && specsMatch(x, specs)));
    }

    private static boolean isCredit(Store db, Map<String, Object> row) {
        Map<String, Object> u = db.t("user_id").get(row.get("user_id"));
        return u != null && Rows.id(u.get("is_credit")) == 1;
    }

    /** "min,max" with either side empty; null matches everything. */
    private static boolean inRange(double v, String range) {
        if (range == null)
            return true;
        String[] mm = (range + " ").split(",");
        return (mm[0].trim().isEmpty() || v >= Double.parseDouble(mm[0].trim())) && (mm.length < 2 || mm[1].trim().isEmpty() || v <= Double.parseDouble(mm[1].trim()));
    }

    @SuppressWarnings("unchecked")
    private static boolean specsMatch(Map<String, Object> row, List<Map<String, Object>> wanted) {
        for (Map<String, Object> w : wanted) {
            String value = null;
            for (Map<String, Object> s : (List<Map<String, Object>>) row.get("spec_list"))
                if (Rows.eq(s.get("spec_id"), w.get("spec_id")))
                    value = (String) s.get("spec_value");
            String want = String.valueOf(w.get("spec_value"));
            boolean ok = value != null && !value.isEmpty() && (want.contains(",") ? value.matches("-?[0-9.]+") && inRange(Double.parseDouble(value), want) : want.equals(value));
            if (!ok)
                return false;
        }
        return true;
    }

    private Object search(Req r) {
        Map<String, Object> me = r.optUser();
        List<Map<String, Object>> rows;
        if (r.has("index_type")) {
            // Home tabs: 1 all supply, 2 best-selling (most viewed), 3 same city (nearest first).
            int tab = r.num("index_type", 1);
            Map<String, Object> city = hereCity(r);
            rows = filtered(db, r, x -> Rows.id(x.get("type")) != 1 && (tab != 3 || city != null && Rows.eq(x.get("_city_id"), city.get("areaId"))));
            if (tab == 2)
                rows.sort(Comparator.comparing(x -> -Rows.num(x.get("view_num"))));
            if (tab == 3)
                rows.sort(Comparator.comparing(x -> distance(r, x.get("_lng"), x.get("_lat"))));
        } else if (r.has("info_id")) {
            Map<String, Object> base = t("info_id").need(r.str("info_id"), "信息不存在");
            rows = filtered(db, r, x -> Rows.eq(x.get("cate_id"), base.get("cate_id")) && !Rows.eq(x.get("info_id"), base.get("info_id")) && Rows.eq(x.get("type"), base.get("type")));
        } else {
            // type -1 is every kind of supply (shops' and farmers'); is_credit -1 is everyone.
            rows = filtered(db, r, x -> (r.num("type", 0) == -1 ? Rows.id(x.get("type")) != 1 : Rows.id(x.get("type")) == r.num("type", 0)) && (!r.has("cate_type") || Rows.id(x.get("cate_type")) == r.num("cate_type", 0)));
        }
        Map<String, Object> city = hereCity(r);
        return map("is_country_power", me != null && Rows.id(me.get("vip_level")) > 0 ? 1 : 0,
                "current_city_name", city == null ? "" : city.get("areaName"),
                "statis_list", statis(rows, r.str("province_id")), "seedling", views(r.page(rows), r));
    }

    private Object detail(Req r) {
        Map<String, Object> row = t("info_id").need(r.str("info_id"), "信息不存在或已删除");
        Map<String, Object> me = r.optUser();
        if (me == null || !Rows.eq(me.get("user_id"), row.get("user_id"))) {
            row.put("view_num", Rows.id(row.get("view_num")) + 1);
            if (me != null)
                MiscApi.footprint(db, me.get("user_id"), Rows.id(row.get("type")) == 1 ? 1 : 0, row.get("info_id"));
        }
        List<Map<String, Object>> recom = filtered(db, r, x -> Rows.eq(x.get("cate_id"), row.get("cate_id")) && !Rows.eq(x.get("info_id"), row.get("info_id")) && Rows.eq(x.get("type"), row.get("type")));
        return map("info", view(db, row, r), "trade_safe", Data.obj("settings").get("trade_safe"), "is_agency", Rows.id(row.get("type")) == 2 ? 1 : 0,
                "recom", views(recom.subList(0, Math.min(4, recom.size())), r));
    }

    // ---------------------------------------------------------------- phone and offers

    /** Score to reveal the contact of a farmer's listing (others are free). */
    private int phoneScore(Map<String, Object> row, Req r) {
        return Rows.id(row.get("type")) == 2 || r.num("get_original_mobile", 0) == 1 ? Rows.id(Data.obj("settings").get("phone_score")) : 0;
    }

    private boolean paid(Map<String, Object> u, Map<String, Object> row) {
        return Rows.eq(u.get("user_id"), row.get("user_id"))
                || t("phone_view_id").first(x -> Rows.eq(x.get("user_id"), u.get("user_id")) && Rows.eq(x.get("info_id"), row.get("info_id"))) != null;
    }

    /** An offer as the requester sees it, with the offering user's shop (MyBiddingQuoteOfferModel). */
    private Map<String, Object> offerView(Map<String, Object> o, Req r) {
        Map<String, Object> out = Rows.pub(o);
        Map<String, Object> u = user(o.get("user_id"));
        if (u != null)
            out.putAll(map("avatar", u.get("avatar"), "is_shop", u.get("is_shop"), "shop_name", u.get("shop_name"),
                    "shop_address", u.getOrDefault("shop_address", ""), "is_union", u.get("is_union"), "credit_grade", u.get("credit_grade"),
                    "main_products", ShopApi.mainProducts(db, u), "eval_num", OrderApi.evals(db, u.get("user_id")).size(), "shop_id", u.get("user_id"),
                    "distance", distance(r, u.get("shop_lng"), u.get("shop_lat"))));
        return out;
    }
}
