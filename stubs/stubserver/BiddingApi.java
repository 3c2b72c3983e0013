/*
 * Part of the stand-in for the app's server (see StubServer): procurement (J30-J32). Biddings
 * published by the platform (stubs/data/biddings.json; deadlines are offsets from today) with
 * status 1 open, 2 choosing (a week after the deadline), 10 ended; suppliers' offers with their
 * totals; procurement entrusting; agency requests paid for with score (status 0 awaiting the
 * agency's quote, 60 cancelled, the score returned).
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.Rows.map;

final class BiddingApi extends Area {
    private static final long DAY_MS = 86400000L;

    BiddingApi(StubServer s) {
        super(s);
        on("bidding/getList", r -> {
            int tab = r.num("status", 0);
            int wanted = tab == 3 ? 10 : tab;
            List<Map<String, Object>> all = new ArrayList<>();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : biddings())
                if (Rows.id(b.get("type")) == r.num("type", 0)) {
                    all.add(map("_province_id", b.get("province_id")));
                    if ((wanted == 0 || status(b) == wanted) && (r.num("province_id", 0) == 0 || Rows.eq(b.get("province_id"), r.str("province_id"))))
                        out.add(view(b));
                }
            // 省份按钮：首个为全国（id 0），其后为有招标的省份及其条数
            List<Map<String, Object>> statis = SeedlingApi.statis(all, null);
            statis.add(0, map("id", 0, "name", "全国", "num", String.valueOf(all.size())));
            return map("bidding", r.page(out), "statis_list", statis);
        });
        on("bidding/detail", r -> map("info", view(bidding(r))));
        on("bidding/isoffer", r -> map("normal", offer(bidding(r), r.uid()) == null ? 1 : 0));
        on("bidding/offer", this::offer);
        on("bidding/myOfferList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : t("bidding_offer_id").by("user_id", r.uid()))
                for (Map<String, Object> b : biddings())
                    if (Rows.eq(b.get("bidding_id"), o.get("bidding_id")))
                        out.add(view(b));
            return map("bidding", r.page(out));
        });
        on("bidding/myOfferDetail", r -> {
            Map<String, Object> b = bidding(r);
            Map<String, Object> o = offer(b, r.uid());
            Fail.check(o != null, "您还没有报价");
            return map("bidding_detail", view(b), "offer_detail", Rows.pub(o));
        });
        on("bidding/entrust", r -> {
            t("entrust_id").add(map("user_id", r.uid(), "unit_name", r.need("unit_name", "请输入单位名称"), "address", r.need("address", "请选择用苗地"),
                    "lng", r.val("lng"), "lat", r.val("lat"), "purch_num", r.str("purch_num", ""), "contact", r.need("contact", "请输入联系人"),
                    "mobile", r.need("mobile", "请输入联系电话"), "createtime", Rows.now()));
            r.msg = "提交成功，我们会尽快联系您";
            return null;
        });
        // ------------------------------------------------ agency
        OrderApi.ON_PAID.put("agency", (db, bill) -> db.t("agency_order_id").get(bill.get("ref"))
                .putAll(map("status", 10, "pay_time", Rows.now(), "pay_type", bill.get("pay_type"))));
        on("agency/index", r -> {
            r.user();
            List<Map<String, Object>> agents = new ArrayList<>();
            for (Map<String, Object> u : t("user_id").where(u -> Rows.id(u.get("is_service")) == 1))
                agents.add(ServiceApi.view(db, u, r));
            agents.sort(Comparator.comparing(v -> Rows.num(v.get("distance"))));
            Map<String, Object> agency = Data.obj("biddings");
            return map("banner", agency.get("agency_banner"), "service_list", agents, "note_image", agency.get("agency_note_image"));
        });
        on("agency/introduce", r -> map("content", Data.obj("content").get("caigoudaibanxuzhi")));
        on("agency/score", r -> map("need_score", Data.obj("settings").get("agency_score"), "score_balance", r.user().get("score")));
        on("agency/submit", r -> {
            Map<String, Object> u = r.user();
            Fail.check(r.num("type", 0) == 1 || r.has("list_images"), "请上传采购清单图片");
            // 从供应详情代办（order_type 1）时可不填数量，由经纪人按该苗木询价
            Fail.check(r.num("buy_num", 0) > 0 || r.num("order_type", 0) == 1, "请输入采购数量");
            int score = Rows.id(Data.obj("settings").get("agency_score"));
            MoneyApi.score(db, u, -score, "采购代办");
            Map<String, Object> o = t("agency_order_id").add(map("user_id", u.get("user_id"), "order_no", "AG" + System.currentTimeMillis(),
                    "type", r.num("type", 0), "order_type", r.num("order_type", 0), "buy_num", r.num("buy_num", 0), "status", 0, "score", score,
                    "list_images", r.split("list_images"), "memo", r.str("memo", ""), "contact", r.need("contact", "请输入联系人"),
                    "mobile", r.need("mobile", "请输入联系电话"), "createtime", Rows.now(), "_info_id", r.val("info_id")));
            o.put("order_id", Rows.text(o.get("agency_order_id")));
            r.msg = "提交成功";
            return map("order_id", o.get("order_id"));
        });
        on("agency/orderlist", r -> {
            int status = r.num("status", -1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : r.page(t("agency_order_id").where(o -> Rows.eq(o.get("user_id"), r.uid()) && (status == -1 || Rows.id(o.get("status")) == status))))
                out.add(agencyView(o));
            return list(out);
        });
        on("agency/orderdetail", r -> {
            Map<String, Object> o = agencyOrder(r);
            List<Map<String, Object>> items = new ArrayList<>();
            Map<String, Object> row = o.get("_info_id") == null ? null : t("info_id").get(o.get("_info_id"));
            // Once quoted, the item's price is the quoted goods total per unit bought.
            boolean quoted = o.get("offer_time") != null;
            if (row != null)
                items.add(map("info_id", row.get("info_id"), "cate_name", row.get("cate_name"), "main_image", row.get("main_img"), "spec", row.get("spec"),
                        "simple_spec", new ArrayList<>(), "remark", o.get("memo"), "goods_price", Rows.text(row.get("price")),
                        "real_price", quoted ? Rows.text(Rows.money(Rows.num(o.get("all_total_price")) / Math.max(1, Rows.id(o.get("buy_num"))))) : "",
                        "buy_num", o.get("buy_num"), "unit_name", row.get("unit_name"), "status", quoted ? 1 : 0, "status_text", quoted ? "已报价" : "待报价"));
            return map("order", agencyView(o), "items", items);
        });
        on("agency/cancelReason", r -> Data.obj("reasons").get("agency_cancel"));
        on("agency/cancel", r -> {
            Map<String, Object> o = agencyOrder(r);
            Fail.check(Rows.id(o.get("status")) <= 1, "该订单不能取消");
            o.putAll(map("status", 60, "cancel_time", Rows.now(), "cancel_reason", r.str("cancel_reason", "")));
            MoneyApi.score(db, r.user(), Rows.id(o.get("score")), "采购代办取消退回");
            r.msg = "已取消";
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> biddings() {
        return (List<Map<String, Object>>) Data.obj("biddings").get("biddings");
    }

    private Map<String, Object> bidding(Req r) {
        for (Map<String, Object> b : biddings())
            if (Rows.eq(b.get("bidding_id"), r.str("bidding_id")))
                return b;
        throw new Fail(0, "招标不存在");
    }

    /** 1 open until the deadline, 2 choosing for a week after it, then 10 ended. */
    private static int status(Map<String, Object> b) {
        long days = Rows.id(b.get("end_in_days"));
        return days >= 0 ? 1 : days >= -7 ? 2 : 10;
    }

    private Map<String, Object> view(Map<String, Object> b) {
        Map<String, Object> out = map();
        b.forEach((k, v) -> {
            if (!k.equals("end_in_days") && !k.equals("province_id"))
                out.put(k, v);
        });
        Object id = b.get("bidding_id");
        List<Map<String, Object>> offers = t("bidding_offer_id").by("bidding_id", id);
        List<Map<String, Object>> targets = new ArrayList<>();
        for (Map<String, Object> target : (List<Map<String, Object>>) b.get("target")) {
            Map<String, Object> tm = map();
            tm.putAll(target);
            tm.put("offer_num", offers.size());
            targets.add(tm);
        }
        out.putAll(map("status", status(b), "offer_num", offers.size(), "target", targets,
                "endtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + Rows.id(b.get("end_in_days")) * DAY_MS))));
        return out;
    }

    private Map<String, Object> offer(Map<String, Object> b, Object uid) {
        return t("bidding_offer_id").first(o -> Rows.eq(o.get("bidding_id"), b.get("bidding_id")) && Rows.eq(o.get("user_id"), uid));
    }

    /** A supplier's offer: unit prices per target, fees and discounts (0.05 = 5 % off); it replaces an earlier one. */
    @SuppressWarnings("unchecked")
    private Object offer(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> b = bidding(r);
        Fail.check(status(b) == 1, "招标已截止");
        List<Map<String, Object>> prices = Rows.GSON.fromJson(r.need("offer_item", "请填写报价"), new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        List<Map<String, Object>> items = new ArrayList<>();
        double goods = 0;
        for (Map<String, Object> target : (List<Map<String, Object>>) b.get("target"))
            for (Map<String, Object> p : prices)
                if (Rows.eq(p.get("target_id"), target.get("target_id")) && Rows.num(p.get("price")) > 0) {
                    goods += Rows.num(p.get("price")) * Rows.num(target.get("goods_num"));
                    Map<String, Object> item = map();
                    item.putAll(target);
                    item.put("price", Rows.num(p.get("price")));
                    items.add(item);
                }
        Fail.check(!items.isEmpty(), "请填写报价");
        double gd = r.dbl("goods_discount", 0), fd = r.dbl("freight_discount", 0), od = r.dbl("other_discount", 0);
        double freight = r.dbl("freight_fee", 0), other = r.dbl("other_fee", 0);
        double total = goods * (1 - gd) + freight * (1 - fd) + other * (1 - od);
        Map<String, Object> old = offer(b, u.get("user_id"));
        if (old != null)
            t("bidding_offer_id").remove(old.get("bidding_offer_id"));
        Map<String, Object> o = t("bidding_offer_id").add(map("bidding_id", b.get("bidding_id"), "user_id", u.get("user_id"), "total_price", Rows.money(total),
                "goods_price", Rows.money(goods), "goods_discount", gd, "freight_fee", freight, "freight_discount", fd, "other_fee", other,
                "other_discount", od, "other_desc", r.str("other_desc", ""), "createtime", Rows.now(), "item", items));
        o.put("offer_id", o.get("bidding_offer_id"));
        r.msg = "报价成功";
        return null;
    }

    private Map<String, Object> agencyOrder(Req r) {
        Map<String, Object> o = t("agency_order_id").need(r.str("order_id"), "订单不存在");
        Fail.check(Rows.eq(o.get("user_id"), r.uid()), "订单不存在");
        return o;
    }

    /** The CGDBOrderModel (its figures are text); figures not yet quoted read 0. */
    private static Map<String, Object> agencyView(Map<String, Object> o) {
        Map<String, Object> out = map("discount", "0", "commission", "0", "post_fee", "0", "other_fee", "0", "other_fee_content", "", "all_total_price", "0",
                "order_total", "0", "pay_price", "0", "pay_type", 0, "operator", "", "operator_mobile", "", "director", "", "director_mobile", "");
        out.putAll(Rows.pub(o));
        out.remove("agency_order_id");
        return out;
    }

    /** The agency's quote from the back office: goods total, fees and the deposit (意向金) due, billed under the order's number; status 1. */
    static void quote(Store db, Map<String, Object> o, double goods, double postFee, double otherFee, double commission, double deposit) {
        Fail.check(Rows.id(o.get("status")) == 0, "该订单已报价");
        OrderApi.bill(db, o.get("user_id"), deposit, "agency", o.get("agency_order_id"), "采购代办意向金").put("order_no", o.get("order_no"));
        o.putAll(map("status", 1, "all_total_price", Rows.text(Rows.money(goods)), "post_fee", Rows.text(Rows.money(postFee)),
                "other_fee", Rows.text(Rows.money(otherFee)), "commission", Rows.text(Rows.money(commission)),
                "order_total", Rows.text(Rows.money(goods + postFee + otherFee + commission)), "pay_price", Rows.text(Rows.money(deposit)), "offer_time", Rows.now()));
    }
}
