/*
 * Part of the stand-in for the app's server (see StubServer): base of the classes that register
 * one area's endpoints, with access to the store and the shared lookups (users, regions,
 * categories, distance).
 */
package stubserver;

import java.util.Map;

abstract class Area {
    final StubServer server;
    final Store db;

    Area(StubServer server) {
        this.server = server;
        this.db = server.store;
    }

    void on(String path, StubServer.Handler handler) {
        server.on(path, handler);
    }

    Table t(String idKey) {
        return db.t(idKey);
    }

    Map<String, Object> user(Object userId) {
        return t("user_id").get(userId);
    }

    /** {"list": rows} */
    static Map<String, Object> list(Object rows) {
        return Rows.map("list", rows);
    }

    /** Distance in km between the request's lng/lat and a row's lng/lat (0 when unknown). */
    static double distance(Req r, Object lng, Object lat) {
        double lng1 = r.dbl("lng", 0), lat1 = r.dbl("lat", 0), lng2 = Rows.num(lng), lat2 = Rows.num(lat);
        if (lng1 == 0 || lng2 == 0)
            return 0;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Rows.money(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
