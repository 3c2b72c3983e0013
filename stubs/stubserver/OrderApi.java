/*
 * Part of the stand-in for the app's server (see StubServer): orders of listings and payment
 * (J21, J22, the seller's side of J24), and the sales and purchase summaries (J15).
 * Every payable thing is a bill with an order_no; Pay/order settles balance (5) and credit (10)
 * payments against the user's pay password and funds, and answers Alipay (1), WeChat (2) and
 * UnionPay (4) with the order data their SDKs need (offline they answer unpaid). When a bill is
 * paid, the area that made it is told through onPaid.
 * Order status: 0 awaiting the seller, 1 awaiting payment, 10 paid, 20 shipped, 40 received,
 * 50 both rated, 60 cancelled, 70 refund requested, 80 refunded.
 * Refund status: 10 awaiting the seller, 20 agreed (refunded), 30 refused.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import static stubserver.Rows.map;

/**
 * Keeps listing and service orders and their bills in the shared store, and answers the buyer's,
 * seller's, payment and summary requests for them. status() cancels overdue unconfirmed or unpaid
 * orders to 60 as a side effect, and every list, check and counter goes through it.
 */
final class OrderApi extends Area {
    /** What happens when a bill of a kind is paid. */
    static final Map<String, BiConsumer<Store, Map<String, Object>>> ON_PAID = new HashMap<>();
    private static final long DAY = 86400;

    OrderApi(StubServer s) {
        super(s);
        BiConsumer<Store, Map<String, Object>> paid = (db, bill) -> {
            Map<String, Object> o = db.t("order_id").get(bill.get("ref"));
            o.putAll(map("status", 10, "pay_time", Rows.now(), "pay_price", bill.get("amount"), "_pay_type", bill.get("pay_type")));
            StartApi.notify(db, o.get("_seller"), 1, "订单已付款", "订单" + o.get("order_no") + "买家已付款", 1, o.get("order_id"));
        };
        ON_PAID.put("goods", paid);
        ON_PAID.put("service", paid);
        on("Common/getOnlineMinPrice", r -> map("min_price", Data.obj("settings").get("online_min_price")));
        on("Seedling/submit", this::submit);
        on("Pay/order", this::pay);
        on("common/refundReasonList", r -> list((List<?>) Data.get("refund_reasons")));
        buyerSide("my_buy/buyOrder", "my_buy/buyOrderEval", "goods");
        buyerSide("my/serviceOrder", "my/serverOrderEval", "service");
        sellerSide("my_shop/supplyOrder", o -> "goods".equals(o.get("_kind")) && Rows.id(o.get("_consign")) == 0);
        sellerSide("Brother/consignOrder", o -> "goods".equals(o.get("_kind")) && Rows.id(o.get("_consign")) == 1);
        sellerSide("Brother/serviceOrder", o -> "service".equals(o.get("_kind")));
        // ------------------------------------------------ summaries
        on("Sale/index", r -> {
            double[] sums = new double[3];
            for (Map<String, Object> o : t("order_id").by("_seller", r.uid())) {
                int st = saleStatus(o);
                if (st >= 0)
                    sums[0] += Rows.num(o.get("pay_price"));
                if (st == 10)
                    sums[2] += Rows.num(o.get("pay_price"));
            }
            return map("pay_day_desc", Data.obj("settings").get("pay_day_desc"), "trade_total", Rows.money(sums[0]), "paying_total", Rows.money(sums[1]), "paid_total", Rows.money(sums[2]),
                    "tel", Data.obj("settings").get("tel"));
        });
        on("Sale/getlist", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : t("order_id").by("_seller", r.uid())) {
                int st = saleStatus(o);
                if (st >= 0 && (r.num("status", -1) == -1 || st == r.num("status", -1)))
                    out.add(map("cate_name", o.get("cate_name"), "money", o.get("pay_price"), "status", st, "createtime", o.get("pay_time")));
            }
            return list(r.page(out));
        });
        on("Consume/index", r -> {
            Map<String, Object> u = r.user();
            double total = 0;
            for (Map<String, Object> b : paidBills(u.get("user_id")))
                total += Rows.num(b.get("amount"));
            return map("total", Rows.money(total), "money", u.get("money"), "credit_balance", u.get("credit_balance"));
        });
        on("Consume/getlist", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : paidBills(r.uid())) {
                Map<String, Object> o = "goods".equals(b.get("kind")) ? t("order_id").get(b.get("ref")) : null;
                int st = o != null && status(o) < 40 ? 0 : 1;
                if ((r.num("status", -1) == -1 || st == r.num("status", -1)) && (r.num("pay_type", -1) == -1 || Rows.id(b.get("pay_type")) == r.num("pay_type", -1)))
                    out.add(map("cate_name", b.get("title"), "money", b.get("amount"), "pay_type", b.get("pay_type"), "status", st, "createtime", b.get("pay_time")));
            }
            return list(r.page(out));
        });
    }

    // ---------------------------------------------------------------- the two sides of an order

    /** The buyer's endpoints PREFIX{List,Detail,Cancel,Check,ApplyRefund,Refund,CancelRefund,ExpressInfo} and the rating one. */
    private void buyerSide(String prefix, String evalPath, String kind) {
        Predicate<Map<String, Object>> mine = o -> kind.equals(o.get("_kind"));
        on(prefix + "List", r -> list(views(r, t("order_id").where(o -> mine.test(o) && Rows.eq(o.get("user_id"), r.uid()) && inTab(o, r.num("status", -1))))));
        on(prefix + "Detail", r -> map("info", view(party(r, "user_id", mine), r)));
        on(prefix + "Cancel", r -> cancel(party(r, "user_id", mine), 0, r));
        on(prefix + "Check", r -> complete(party(r, "user_id", mine), 20, r));
        on(evalPath, r -> eval(party(r, "user_id", mine), r, "buyer_is_eval", "eval_content", "star", "eval_time"));
        on(prefix + "ApplyRefund", r -> {
            Map<String, Object> o = party(r, "user_id", mine);
            int st = status(o);
            Fail.check(st == 10 || st == 20 || st == 40, "该订单不能申请退款");
            double price = r.dbl("refund_price", Rows.num(o.get("pay_price")));
            Fail.check(price > 0 && price <= Rows.num(o.get("pay_price")), "退款金额不正确");
            Map<String, Object> refund = t("refund_id").add(map("order_id", o.get("order_id"), "refund_status", 10, "refund_price", price,
                    "refunds_price", 0.0, "refund_desc", r.str("refund_desc", ""), "refund_explain", r.str("refund_explain", "")));
            o.putAll(map("status", 70, "_status_before", st, "_refund_id", refund.get("refund_id")));
            StartApi.notify(db, o.get("_seller"), 1, "退款申请", "订单" + o.get("order_no") + "买家申请退款", 1, o.get("order_id"));
            r.msg = "申请成功";
            return null;
        });
        on(prefix + "Refund", r -> map("refund_info", refundInfo(party(r, "user_id", mine))));
        on(prefix + "CancelRefund", r -> {
            Map<String, Object> o = refundOrder(r, "user_id");
            o.put("status", o.get("_status_before"));
            o.remove("_refund_id");
            r.msg = "已取消退款";
            return null;
        });
        on(prefix + "ExpressInfo", r -> express(party(r, "user_id", mine)));
    }

    /** The seller's endpoints PREFIX{List,Detail,Taking,EditUnitPrice,AddOtherFee,Cancel,Send,Check,Refund,RefundOpera,Eval,ExpressInfo}. */
    private void sellerSide(String prefix, Predicate<Map<String, Object>> mine) {
        on(prefix + "List", r -> list(views(r, t("order_id").where(o -> mine.test(o) && Rows.eq(o.get("_seller"), r.uid()) && inTab(o, r.num("status", -1))))));
        on(prefix + "Detail", r -> map("info", view(party(r, "_seller", mine), r)));
        on(prefix + "Taking", r -> {
            Map<String, Object> o = party(r, "_seller", mine);
            Fail.check(status(o) == 0, "订单状态已改变");
            o.putAll(map("status", 1, "taking_time", Rows.now(), "_taken", Rows.unix()));
            StartApi.notify(db, o.get("user_id"), 1, "订单已确认", "订单" + o.get("order_no") + "卖家已确认，请及时付款", 1, o.get("order_id"));
            r.msg = "已确认订单";
            return null;
        });
        on(prefix + "EditUnitPrice", r -> {
            Map<String, Object> o = party(r, "_seller", mine);
            Fail.check(status(o) <= 1, "订单已付款，不能修改");
            Fail.check(r.dbl("unit_price", 0) > 0, "请输入单价");
            o.put("talk_unit_price", r.dbl("unit_price", 0));
            total(o);
            r.msg = "修改成功";
            return null;
        });
        on(prefix + "AddOtherFee", r -> {
            Map<String, Object> o = party(r, "_seller", mine);
            Fail.check(status(o) <= 1, "订单已付款，不能修改");
            o.putAll(map("other_fee", r.dbl("other_fee", 0), "other_fee_desc", r.str("other_fee_desc", ""), "other_fee_images", r.split("other_fee_images")));
            total(o);
            r.msg = "保存成功";
            return null;
        });
        on(prefix + "Cancel", r -> cancel(party(r, "_seller", mine), 1, r));
        on(prefix + "Send", r -> {
            Map<String, Object> o = party(r, "_seller", mine);
            Fail.check(status(o) == 10, "订单状态已改变");
            o.putAll(r.row("express_type", "express_name", "express_no", "driver_name", "driver_mobile", "driver_car_number", "driver_car_exterior"));
            o.putAll(map("express_images", r.split("express_images"), "status", 20, "_send_time", Rows.now()));
            StartApi.notify(db, o.get("user_id"), 1, "订单已发货", "订单" + o.get("order_no") + "卖家已发货", 1, o.get("order_id"));
            r.msg = "发货成功";
            return null;
        });
        on(prefix + "Check", r -> complete(party(r, "_seller", mine), 10, r));
        on(prefix + "Refund", r -> map("refund_info", refundInfo(party(r, "_seller", mine))));
        on(prefix + "RefundOpera", r -> {
            Map<String, Object> o = refundOrder(r, "_seller");
            refundOpera(db, o, t("refund_id").get(o.get("_refund_id")), r.num("opera", 0) == 1);
            r.msg = "操作成功";
            return null;
        });
        on(prefix + "Eval", r -> eval(party(r, "_seller", mine), r, "seller_is_eval", "seller_eval_content", "seller_star", "seller_eval_time"));
        on(prefix + "ExpressInfo", r -> express(party(r, "_seller", mine)));
    }

    /** The order of order_id, if this user is its buyer (user_id) or seller (_seller). */
    private Map<String, Object> party(Req r, String role, Predicate<Map<String, Object>> mine) {
        Map<String, Object> o = t("order_id").need(r.str("order_id"), "订单不存在");
        Fail.check(mine.test(o) && Rows.eq(o.get(role), r.uid()), "订单不存在");
        return o;
    }

    private Map<String, Object> refundOrder(Req r, String role) {
        Map<String, Object> refund = t("refund_id").need(r.str("refund_id"), "退款不存在");
        Map<String, Object> o = t("order_id").need(refund.get("order_id"), "订单不存在");
        Fail.check(Rows.eq(o.get(role), r.uid()) && status(o) == 70 && Rows.eq(o.get("_refund_id"), refund.get("refund_id")), "退款状态已改变");
        return o;
    }

    /** Received goods (from status 20) or a finished service (from 10): the seller is paid. */
    private Object complete(Map<String, Object> o, int from, Req r) {
        Fail.check(status(o) == from, "订单状态已改变");
        o.putAll(map("status", 40, "check_time", Rows.now()));
        double income = Rows.money(Rows.num(o.get("pay_price")) - commission(o));
        MoneyApi.money(db, user(o.get("_seller")), income, "订单" + o.get("order_no") + "货款", MoneyApi.INCOME);
        StartApi.notify(db, o.get("user_id"), 1, "订单已完成", "订单" + o.get("order_no") + "已完成，快去评价吧", 1, o.get("order_id"));
        r.msg = "操作成功";
        return null;
    }

    // ---------------------------------------------------------------- bills and payment

    /** A bill to pay; its order_no is what PayActivity sends to Pay/order. */
    static Map<String, Object> bill(Store db, Object uid, double amount, String kind, Object ref, String title) {
        String no = "FC" + System.currentTimeMillis() + UUID.randomUUID().toString().substring(0, 4);
        return db.t("bill_id").add(map("order_no", no, "user_id", uid, "amount", Rows.money(amount), "kind", kind, "ref", ref, "title", title, "paid", 0));
    }

    private List<Map<String, Object>> paidBills(Object uid) {
        return t("bill_id").where(b -> Rows.eq(b.get("user_id"), uid) && Rows.id(b.get("paid")) == 1);
    }

    private Object pay(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> bill = t("bill_id").first(b -> b.get("order_no").equals(r.str("order_no")));
        Fail.check(bill != null && Rows.eq(bill.get("user_id"), u.get("user_id")), "订单不存在");
        if (Rows.id(bill.get("paid")) == 1)
            throw new Fail(210, "订单已支付");
        Map<String, Object> order = "goods".equals(bill.get("kind")) || "service".equals(bill.get("kind")) ? t("order_id").get(bill.get("ref")) : null;
        Fail.check(order == null || status(order) != 60, "订单已取消");
        int type = r.num("pay_type", 0);
        double amount = Rows.num(bill.get("amount"));
        Map<String, Object> out = map("order_id", Rows.text(bill.get("ref")), "order_no", bill.get("order_no"), "order_type", 0, "pay_price", amount);
        switch (type) {
            case 5:
            case 10:
                Fail.check(u.get("_pay_pwd") != null, "请先设置支付密码");
                Fail.check(u.get("_pay_pwd").equals(r.str("pay_pwd")), "支付密码错误");
                if (type == 5) {
                    Fail.check(Rows.num(u.get("money")) >= amount, "余额不足");
                    MoneyApi.money(db, u, -amount, "支付" + bill.get("title"), MoneyApi.PAYMENT);
                } else {
                    Fail.check(Rows.id(u.get("is_credit")) == 1, "您还未开通赊账采购");
                    Fail.check(Rows.num(u.get("credit_balance")) >= amount, "赊账额度不足");
                    MoneyApi.credit(db, u, -amount, "支付" + bill.get("title"));
                }
                bill.putAll(map("paid", 1, "pay_type", type, "pay_time", Rows.now()));
                ON_PAID.get(bill.get("kind")).accept(db, bill);
                r.msg = "支付成功";
                return out;
            case 1:
                // The Alipay SDK expects an order string that the merchant's server has signed,
                // with sign and sign_type among its parameters; this string carries no signature.
                // Like the WeChat and UnionPay branches below, this branch never marks the bill
                // paid or calls ON_PAID.
                out.put("alipay_info", "app_id=flowercity&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + "{\"out_trade_no\":\"" + bill.get("order_no") + "\",\"total_amount\":\"" + amount + "\"}");
                return out;
            case 2:
                // WeChat Pay's app payment needs a prepayid issued by WeChat's unified order call
                // and a sign computed over all these fields with the merchant key. Here prepayid
                // is "wx" plus the bill number, sign is the MD5 of the bill number alone, and
                // appid is a fixed text.
                out.put("wx_pay_info", map("appid", "YOUR_WX_APP_ID", "partnerid", "flowercity", "prepayid", "wx" + bill.get("order_no"),
                        "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(Rows.unix()), "package", "Sign=WXPay", "sign", StubServer.md5(String.valueOf(bill.get("order_no")).getBytes())));
                return out;
            case 4:
                // A UnionPay tn is a transaction number that UnionPay's backend issues for a
                // merchant order; this one is built locally as "tn" plus the bill number, so it
                // matches no UnionPay transaction.
                out.put("unionpay_info", "tn" + bill.get("order_no"));
                return out;
            default:
                throw new Fail(0, "请选择支付方式");
        }
    }

    // ---------------------------------------------------------------- orders

    private Object submit(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> item = t("info_id").need(r.str("info_id"), "商品不存在");
        Fail.check(SeedlingApi.onSale(item) && Rows.id(item.get("type")) != 1, "该商品已下架");
        Fail.check(!Rows.eq(item.get("user_id"), u.get("user_id")), "不能购买自己的商品");
        int num = r.num("buy_num", 0);
        Fail.check(num > 0 && num <= Rows.id(item.get("number")), "数量不足，剩余数量" + item.get("number"));
        Map<String, Object> a = t("address_id").need(r.str("address_id"), "请选择收货地址");
        Fail.check(Rows.eq(a.get("user_id"), u.get("user_id")), "请选择收货地址");
        Map<String, Object> o = open(db, map("_kind", "goods", "_consign", item.get("is_consign"), "user_id", u.get("user_id"), "_seller", item.get("user_id"),
                "info_id", item.get("info_id"), "goods_name", item.get("cate_name"), "cate_name", item.get("cate_name"), "price", item.get("price"),
                "buy_num", num, "goods_image", item.get("main_img"), "spec_info", item.get("spec"),
                "unit_id", Rows.id(((Map<?, ?>) item.get("last_post_data")).get("unit_id")), "memo", r.str("memo", ""),
                "address_user", a.get("contact"), "address_tel", a.get("phone"), "address", a.get("location")));
        item.put("number", Rows.id(item.get("number")) - num);
        StartApi.notify(db, item.get("user_id"), 1, "新订单", u.get("nickname") + " 购买了您的“" + item.get("cate_name") + "”，请确认订单", 1, o.get("order_id"));
        r.msg = "订单已提交";
        return map("order_id", o.get("order_id"), "order_no", o.get("order_no"));
    }

    /** Stores a new order (status 0, awaiting the seller) with its bill, priced at the listed unit price. */
    static Map<String, Object> open(Store db, Map<String, Object> fields) {
        Map<String, Object> o = db.t("order_id").add(map("order_no", "GO" + System.currentTimeMillis() + db.t("order_id").rows.size(), "supply_id", fields.get("_seller"),
                "service_user_id", fields.get("_seller"), "talk_unit_price", fields.get("price"), "other_fee", 0.0, "other_fee_desc", "",
                "other_fee_images", new ArrayList<>(), "status", 0, "createtime", Rows.now(), "_created", Rows.unix(), "buyer_is_eval", 0,
                "seller_is_eval", 0, "express_type", 0, "platform_commission_ratio", Data.obj("settings").get("commission_percent")));
        o.putAll(fields);
        Map<String, Object> bill = bill(db, o.get("user_id"), 0, (String) o.get("_kind"), o.get("order_id"), (String) o.get("goods_name"));
        bill.put("order_no", o.get("order_no"));
        o.put("_bill", bill.get("bill_id"));
        total(db, o);
        return o;
    }

    private void total(Map<String, Object> o) {
        total(db, o);
    }

    /** Recomputes an order's totals (agreed unit price x number + other fees) and its bill. */
    private static void total(Store db, Map<String, Object> o) {
        double goods = Rows.money(Rows.num(o.get("talk_unit_price")) * Rows.id(o.get("buy_num")));
        double all = Rows.money(goods + Rows.num(o.get("other_fee")));
        o.putAll(map("all_total_price", goods, "order_total", all, "real_order_total", all, "pay_price", all, "commission", Rows.money(all * Rows.num(o.get("platform_commission_ratio")) / 100)));
        db.t("bill_id").get(o.get("_bill")).put("amount", all);
    }

    private static double commission(Map<String, Object> o) {
        return Rows.num(o.get("commission"));
    }

    /** Status now: unconfirmed orders are cancelled by the platform after a day, unpaid ones after a day. */
    static int status(Map<String, Object> o) {
        int st = Rows.id(o.get("status"));
        long now = Rows.unix();
        if (st == 0 && now - ((Number) o.get("_created")).longValue() > DAY || st == 1 && now - ((Number) o.get("_taken")).longValue() > DAY) {
            o.putAll(map("status", 60, "cancel_type", 2, "cancel_reason", "超时未处理", "cancel_time", Rows.now()));
            return 60;
        }
        return st;
    }

    /** List tabs: -1 all, 0 to confirm or pay, 10 to ship, 20 to receive, 40 finished or to rate. */
    private static boolean inTab(Map<String, Object> o, int tab) {
        int st = status(o);
        return tab == -1 || tab == 0 && st <= 1 || tab == 40 && (st == 40 || st == 50) || st == tab;
    }

    private List<Map<String, Object>> views(Req r, List<Map<String, Object>> orders) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : r.page(orders))
            out.add(view(o, r));
        return out;
    }

    private static final String[] STATUS_TEXT = {"待确认", "待付款", "人工审核", "待发货", "待收货", "已完成", "已完成", "已取消", "退款中", "已退款"};
    private static final int[] STATUS_CODE = {0, 1, 2, 10, 20, 40, 50, 60, 70, 80};

    /** The ConsignOrderModel as one party sees it: nickname, mobile and shop are the other party's. */
    private Map<String, Object> view(Map<String, Object> o, Req r) {
        int st = status(o);
        Map<String, Object> out = Rows.pub(o);
        boolean iAmBuyer = Rows.eq(o.get("user_id"), r.uid());
        Map<String, Object> other = user(o.get(iAmBuyer ? "_seller" : "user_id"));
        if (other != null)
            out.putAll(map("nickname", other.get("nickname"), "mobile", other.get("mobile"), "avatar", other.get("avatar"),
                    "is_shop", other.get("is_shop"), "shop_name", other.get("shop_name")));
        long now = Rows.unix();
        out.putAll(map("status", st, "unit_info", Cates.unit(o.get("unit_id")), "refund_info", refundInfo(o),
                "wait_for_taking_time", Math.max(0, ((Number) o.get("_created")).longValue() + DAY - now),
                "wait_for_pay_time", o.get("_taken") == null ? 0 : Math.max(0, ((Number) o.get("_taken")).longValue() + DAY - now),
                "wait_for_take_time", 0));
        for (int i = 0; i < STATUS_CODE.length; i++)
            if (STATUS_CODE[i] == st)
                out.put("status_text", STATUS_TEXT[i]);
        return out;
    }

    private Map<String, Object> refundInfo(Map<String, Object> o) {
        return o.get("_refund_id") == null ? null : Rows.pub(t("refund_id").get(o.get("_refund_id")));
    }

    private Object cancel(Map<String, Object> o, int cancelType, Req r) {
        Fail.check(status(o) <= 1, "订单已付款，不能取消");
        o.putAll(map("status", 60, "cancel_type", cancelType, "cancel_reason", r.str("cancel_reason", ""), "cancel_time", Rows.now()));
        Map<String, Object> item = t("info_id").get(o.get("info_id"));
        if (item != null)
            item.put("number", Rows.id(item.get("number")) + Rows.id(o.get("buy_num")));
        StartApi.notify(db, o.get(cancelType == 0 ? "_seller" : "user_id"), 1, "订单已取消", "订单" + o.get("order_no") + "已取消：" + o.get("cancel_reason"), 1, o.get("order_id"));
        r.msg = "订单已取消";
        return null;
    }

    /** The seller agrees (the paid amount goes back to the buyer's balance) or refuses a refund. */
    static void refundOpera(Store db, Map<String, Object> o, Map<String, Object> refund, boolean agree) {
        if (agree) {
            double price = Rows.num(refund.get("refund_price"));
            refund.putAll(map("refund_status", 20, "refunds_price", price));
            o.put("status", 80);
            Map<String, Object> buyer = db.t("user_id").get(o.get("user_id"));
            if (Rows.id(o.get("_pay_type")) == 10)
                MoneyApi.credit(db, buyer, price, "订单" + o.get("order_no") + "退款");
            else
                MoneyApi.money(db, buyer, price, "订单" + o.get("order_no") + "退款", MoneyApi.REFUND);
            if (Rows.id(o.get("_status_before")) >= 40)
                MoneyApi.money(db, db.t("user_id").get(o.get("_seller")), -Math.min(price, Rows.num(o.get("pay_price")) - commission(o)), "订单" + o.get("order_no") + "退款", MoneyApi.REFUND);
        } else {
            refund.put("refund_status", 30);
            o.put("status", o.get("_status_before"));
        }
        StartApi.notify(db, o.get("user_id"), 1, agree ? "退款成功" : "退款被拒绝", "订单" + o.get("order_no") + (agree ? "卖家已同意退款" : "卖家拒绝了退款"), 1, o.get("order_id"));
    }

    private Object eval(Map<String, Object> o, Req r, String flag, String content, String star, String time) {
        Fail.check(status(o) == 40, "订单未完成，不能评价");
        Fail.check(Rows.id(o.get(flag)) == 0, "您已评价过了");
        o.putAll(map(flag, 1, content, r.str("eval_content", ""), star, r.dbl("star", 5), time, Rows.now()));
        if (Rows.id(o.get("buyer_is_eval")) == 1 && Rows.id(o.get("seller_is_eval")) == 1)
            o.put("status", 50);
        r.msg = "评价成功";
        return null;
    }

    /** Tracking as the stand-in knows it: the shipping and receipt events. */
    private Object express(Map<String, Object> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (o.get("check_time") != null)
            out.add(map("AcceptStation", "买家已确认收货", "AcceptTime", o.get("check_time")));
        if (o.get("_send_time") != null)
            out.add(map("AcceptStation", Rows.id(o.get("express_type")) == 0 ? "卖家已发货，" + o.get("express_name") + " " + o.get("express_no")
                    : "卖家已发车，司机" + o.get("driver_name") + " " + o.get("driver_car_number"), "AcceptTime", o.get("_send_time")));
        return out;
    }

    /** Sales list status of an order: -1 not a sale yet, 0 trading, 10 paid out. */
    private static int saleStatus(Map<String, Object> o) {
        int st = status(o);
        return st == 10 || st == 20 || st == 70 ? 0 : st == 40 || st == 50 ? 10 : -1;
    }

    // ---------------------------------------------------------------- figures for other areas

    /** Ratings a seller received (HMXGScoreModel rows). */
    static List<Map<String, Object>> evals(Store db, Object sellerId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : db.t("order_id").where(o -> Rows.eq(o.get("_seller"), sellerId) && Rows.id(o.get("buyer_is_eval")) == 1)) {
            Map<String, Object> b = db.t("user_id").get(o.get("user_id"));
            out.add(map("avatar", b == null ? "" : b.get("avatar"), "nickname", b == null ? "" : b.get("nickname"),
                    "eval_time", o.get("eval_time"), "eval_content", o.get("eval_content"), "star", o.get("star")));
        }
        return out;
    }

    static String evalScore(Store db, Object sellerId) {
        List<Map<String, Object>> evals = evals(db, sellerId);
        double sum = 0;
        for (Map<String, Object> e : evals)
            sum += Rows.num(e.get("star"));
        return evals.isEmpty() ? "5.0" : String.format("%.1f", sum / evals.size());
    }

    static int tradeNum(Store db, Object uid) {
        return db.t("order_id").where(o -> (Rows.eq(o.get("user_id"), uid) || Rows.eq(o.get("_seller"), uid)) && (status(o) == 40 || status(o) == 50)).size();
    }

    /** The order counters of User/getUserinfo. */
    static Map<String, Object> counters(Store db, Object uid) {
        double sale = 0;
        for (Map<String, Object> o : db.t("order_id").by("_seller", uid))
            if (saleStatus(o) >= 0)
                sale += Rows.num(o.get("pay_price"));
        return map("trade_num", tradeNum(db, uid), "total_sale", Rows.money(sale), "new_order", map(
                "sale", db.t("order_id").where(o -> Rows.eq(o.get("_seller"), uid) && (status(o) == 0 || status(o) == 10 || status(o) == 70)).size(),
                "purchase", db.t("order_id").where(o -> Rows.eq(o.get("user_id"), uid) && (status(o) == 1 || status(o) == 20)).size(),
                "server", ServiceApi.newOrders(db, uid)));
    }
}
