/*
 * Part of the stand-in for the app's server (see StubServer): what the platform's staff do in
 * their back office, outside the app, for a user found by phone: a wallet adjustment (平台调整)
 * and granting credit purchasing after the user applied through customer service.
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
}
