/*
 * Part of the stand-in for the app's server (see StubServer): what the platform's staff do in
 * their back office, outside the app: for a user found by phone, a wallet adjustment (平台调整),
 * granting credit purchasing after the user applied through customer service, and the agency's
 * quote on an agency request; and the review of shop applications.
 */
package stubserver;

import java.util.Map;

public final class BackOffice {
    private BackOffice() {
    }

    /** Adds money to the user's wallet as a platform adjustment; false if no such user. */
    public static synchronized boolean adjustMoney(String phone, double amount) {
        Store db = StubServer.start().store;
        Map<String, Object> u = db.t("user_id").first(x -> phone.equals(x.get("mobile")));
        if (u == null)
            return false;
        MoneyApi.money(db, u, amount, "平台调整", MoneyApi.ADJUST);
        return true;
    }

    /** The agency quotes the user's agency request (采购代办) awaiting a quote; false if there is none. */
    public static synchronized boolean quoteAgency(String phone, double goods, double postFee, double otherFee, double commission, double deposit) {
        Store db = StubServer.start().store;
        Map<String, Object> u = db.t("user_id").first(x -> phone.equals(x.get("mobile")));
        Map<String, Object> o = u == null ? null : db.t("agency_order_id").first(x -> Rows.eq(x.get("user_id"), u.get("user_id")) && Rows.id(x.get("status")) == 0);
        if (o == null)
            return false;
        BiddingApi.quote(db, o, goods, postFee, otherFee, commission, deposit);
        return true;
    }

    /** Opens credit purchasing with the given quota; false if no such user. */
    public static synchronized boolean grantCredit(String phone, double quota) {
        Store db = StubServer.start().store;
        Map<String, Object> u = db.t("user_id").first(x -> phone.equals(x.get("mobile")));
        if (u == null)
            return false;
        double raise = quota - Rows.num(u.get("credit_quota"));
        u.put("is_credit", 1);
        u.put("credit_quota", quota);
        MoneyApi.credit(db, u, raise, "平台授信", MoneyApi.ADJUST);
        return true;
    }

    /** Reviews every shop application awaiting review (ShopApi.review). */
    public static synchronized void reviewShops() {
        Store db = StubServer.start().store;
        for (Map<String, Object> u : db.t("user_id").where(x -> Rows.id(x.get("_shop_status")) == 1))
            ShopApi.review(db, u);
    }
}
