/*
 * Part of the stand-in for the app's server (see StubServer): money and score (J38-J41). The
 * wallet balance moves only through money() (sales income, refunds, payments, withdrawals) and is
 * listed from its records; bank cards and withdrawal with a minimum; score moves through score()
 * (check-in, phone reveals, refreshes, recharge) with its records and recharge options; credit
 * (granted by the platform by phone) with its records and repayments; bookkeeping notes.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Rows.map;

final class MoneyApi extends Area {
    /** Wallet record kinds (change_type) and their names. */
    static final int REFUND = 1, PAYMENT = 10, INCOME = 20, WITHDRAW = 30, ADJUST = 99;

    MoneyApi(StubServer s) {
        super(s);
        OrderApi.ON_PAID.put("score", (db, bill) -> {
            Map<String, Object> option = option("score_recharge", bill.get("ref"));
            score(db, db.t("user_id").get(bill.get("user_id")), Rows.id(option.get("give")), "积分充值");
        });
        // ------------------------------------------------ wallet
        on("wallet/index", r -> map("wallet_money", r.user().get("money"), "tel", Data.obj("settings").get("tel")));
        on("wallet/getRecordList", r -> {
            int type = r.num("type", -1), change = r.num("change_type", -1);
            List<Map<String, Object>> rows = t("wallet_log_id").where(w -> Rows.eq(w.get("user_id"), r.uid())
                    && (type == -1 || Rows.id(w.get("type")) == type) && (change == -1 || Rows.id(w.get("change_type")) == change));
            return map("record", Rows.pub(r.page(rows)));
        });
        on("wallet/bankList", r -> list(Data.obj("money").get("banks")));
        on("wallet/cashDefaultBank", r -> {
            Map<String, Object> u = r.user();
            return map("bank_info", bankInfo(u), "min_cash", Data.obj("money").get("min_cash"), "wallet_money", u.get("money"));
        });
        on("wallet/editBank", r -> {
            Map<String, Object> u = r.user();
            Fail.check(option("banks", r.str("bank_id")) != null, "请选择银行");
            u.put("_bank", map("cash_bank_id", Rows.id(r.val("bank_id")), "account", r.need("account", "请输入银行卡号"), "realname", r.need("realname", "请输入持卡人姓名")));
            r.msg = "保存成功";
            return null;
        });
        on("wallet/applyCash", r -> {
            Map<String, Object> u = r.user();
            double cash = r.dbl("cash_money", 0);
            Fail.check(u.get("_bank") != null, "请先添加银行卡");
            Fail.check(cash >= Rows.num(Data.obj("money").get("min_cash")), "最小提现金额为" + Data.obj("money").get("min_cash") + "元");
            Fail.check(cash <= Rows.num(u.get("money")), "可提现金额不足");
            money(db, u, -cash, "提现到银行卡", WITHDRAW);
            r.msg = "提现申请已提交";
            return null;
        });
        // ------------------------------------------------ score
        on("score/getRecordList", r -> {
            int type = r.num("type", -1);
            return map("record", Rows.pub(r.page(t("score_log_id").where(x -> Rows.eq(x.get("user_id"), r.uid())
                    && (type == -1 || (type == 0) == (Rows.id(x.get("score")) > 0))))));
        });
        on("score/rechargeList", r -> list(Data.obj("money").get("score_recharge")));
        on("score/recharge", r -> {
            Map<String, Object> option = option("score_recharge", r.str("recharge_id"));
            Fail.check(option != null, "请选择充值金额");
            return map("order_no", OrderApi.bill(db, r.uid(), Rows.num(option.get("price")), "score", option.get("recharge_id"), "积分充值").get("order_no"));
        });
        // ------------------------------------------------ credit
        on("credit/apply", r -> map("content", Data.obj("content").get("shezhangcaigou"), "tel", Data.obj("settings").get("tel")));
        on("credit/index", r -> {
            Map<String, Object> u = r.user();
            double quota = Rows.num(u.get("credit_quota")), balance = Rows.num(u.get("credit_balance"));
            return map("tel", Data.obj("settings").get("tel"), "info", map("credit_quota", quota, "credit_balance", balance,
                    "credit_end_date", u.getOrDefault("_credit_end_date", ""), "credit_use", Rows.money(quota - balance)));
        });
        // type 1 spent, 0 paid back; platform grants only in the full list
        on("credit/recordList", r -> {
            int type = r.num("type", -1), change = r.num("change_type", -1);
            List<Map<String, Object>> rows = Rows.pub(r.page(t("credit_log_id").where(x -> Rows.eq(x.get("user_id"), r.uid())
                    && (type == -1 || Rows.id(x.get("type")) == type && Rows.id(x.get("change_type")) != ADJUST)
                    && (change == -1 || Rows.id(x.get("change_type")) == change))));
            return map("record_list", rows, "record", rows);
        });
        on("credit/repaymentList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : t("credit_log_id").by("user_id", r.uid()))
                if (Rows.num(x.get("money")) < 0)
                    out.add(map("repay_date", x.get("_repay_date"), "money", -Rows.num(x.get("money")), "memo", x.get("memo"), "status", 0));
            return list(r.page(out));
        });
        // ------------------------------------------------ bookkeeping
        on("keep_account/getlist", r -> list(Rows.pub(r.page(t("account_id").where(a -> Rows.eq(a.get("user_id"), r.uid())
                && (!r.has("type") || Rows.id(a.get("type")) == r.num("type", 0)))))));
        on("keep_account/addOrEdit", this::saveAccount);
        on("keep_account/detail", r -> {
            Map<String, Object> a = account(r);
            return map("info", Rows.pub(a), "item", a.get("_items"));
        });
        on("keep_account/del", r -> {
            t("account_id").remove(account(r).get("account_id"));
            r.msg = "删除成功";
            return null;
        });
    }

    private static Map<String, Object> option(String list, Object id) {
        for (Map<String, Object> o : (List<Map<String, Object>>) Data.obj("money").get(list))
            if (Rows.eq(o.get(list.equals("banks") ? "bank_id" : "recharge_id"), id))
                return o;
        return null;
    }

    private static Object bankInfo(Map<String, Object> u) {
        @SuppressWarnings("unchecked")
        Map<String, Object> mine = (Map<String, Object>) u.get("_bank");
        if (mine == null)
            return null;
        Map<String, Object> bank = option("banks", mine.get("cash_bank_id"));
        Map<String, Object> out = map("bank_id", bank.get("bank_id"), "bank_name", bank.get("bank_name"), "bank_logo", bank.get("bank_logo"));
        out.putAll(mine);
        return out;
    }

    private Map<String, Object> account(Req r) {
        Map<String, Object> a = t("account_id").need(r.str("account_id"), "记录不存在");
        Fail.check(Rows.eq(a.get("user_id"), r.uid()), "记录不存在");
        return a;
    }

    /** A shipping (type 0) or receiving (type 1) note; totals are computed from its items. */
    private Object saveAccount(Req r) {
        int uid = r.uid();
        List<Map<String, Object>> items = r.has("item_list") ? Rows.GSON.fromJson(r.str("item_list"), new TypeToken<List<Map<String, Object>>>() {
        }.getType()) : new ArrayList<>();
        Fail.check(!items.isEmpty(), "请添加商品");
        double total = r.dbl("post_fee", 0) + r.dbl("other_fee", 0);
        for (Map<String, Object> it : items) {
            double sub = Rows.money(Rows.num(it.get("number")) * Rows.num(it.get("unit_price")));
            it.put("sub_total", sub);
            total += sub;
        }
        Map<String, Object> a = r.has("account_id") ? account(r) : t("account_id").add(map("user_id", uid, "createtime", Rows.now()));
        a.putAll(r.row("type", "unit_name", "contacts", "mobile", "delivery_time", "delivery_info", "other_fee_desc", "payment_desc", "memo"));
        a.putAll(map("post_fee", r.dbl("post_fee", 0), "other_fee", r.dbl("other_fee", 0), "total_fee", Rows.money(total), "_items", items));
        r.msg = "保存成功";
        return map("account_id", a.get("account_id"));
    }

    // ---------------------------------------------------------------- balance changes

    private static final String[] CHANGE_NAMES = {"订单退款", "在线支付", "货款收入", "提现", "平台调整"};
    private static final int[] CHANGE_CODES = {REFUND, PAYMENT, INCOME, WITHDRAW, ADJUST};

    /** Changes a user's wallet balance (never below 0) and records it. */
    static void money(Store db, Map<String, Object> u, double delta, String memo, int changeType) {
        double after = Rows.money(Rows.num(u.get("money")) + delta);
        Fail.check(after >= 0, "余额不足");
        u.put("money", after);
        db.t("wallet_log_id").add(map("user_id", u.get("user_id"), "type", delta >= 0 ? 0 : 1, "change_type", changeType, "change_type_text", changeName(changeType),
                "memo", memo, "money", Rows.money(delta), "after", after, "createtime", Rows.now()));
    }

    private static String changeName(int changeType) {
        for (int i = 0; i < CHANGE_CODES.length; i++)
            if (CHANGE_CODES[i] == changeType)
                return CHANGE_NAMES[i];
        return "";
    }

    /** Changes a user's available credit: spending is a payment, anything back a refund. */
    static void credit(Store db, Map<String, Object> u, double delta, String memo) {
        credit(db, u, delta, memo, delta < 0 ? PAYMENT : REFUND);
    }

    /** Changes a user's available credit and records it (type 1 spent, 0 back); spending falls due in 30 days. */
    static void credit(Store db, Map<String, Object> u, double delta, String memo, int changeType) {
        double after = Rows.money(Rows.num(u.get("credit_balance")) + delta);
        u.put("credit_balance", after);
        db.t("credit_log_id").add(map("user_id", u.get("user_id"), "type", delta < 0 ? 1 : 0, "change_type", changeType, "change_type_text", changeName(changeType),
                "memo", memo, "money", Rows.money(delta), "after", after, "createtime", Rows.now(),
                "_repay_date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 30L * 86400000))));
    }

    /** Changes a user's score (fails when it would go below 0) and records it. */
    static void score(Store db, Map<String, Object> u, int delta, String memo) {
        int now = Rows.id(u.get("score")) + delta;
        Fail.check(now >= 0, "积分不足，请先充值积分");
        u.put("score", now);
        db.t("score_log_id").add(map("user_id", u.get("user_id"), "score", delta, "memo", memo, "createtime", Rows.now()));
    }
}
