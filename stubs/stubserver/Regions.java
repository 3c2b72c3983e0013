/*
 * Part of the stand-in for the app's server (see StubServer): provinces, cities and districts
 * from stubs/data/regions.json (the shape of the app's app_address.json asset: areaId, areaName,
 * cities, counties). Finds names for ids, the region named in an address text or of a known
 * map place (stubs/data/places.json) at a point, and builds the city picker's list.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Rows.map;

final class Regions {
    private Regions() {
    }

    static List<Map<String, Object>> provinces() {
        return Data.list("regions");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> under(Map<String, Object> region, String key) {
        return region == null || region.get(key) == null ? new ArrayList<>() : (List<Map<String, Object>>) region.get(key);
    }

    static List<Map<String, Object>> cities() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : provinces())
            out.addAll(under(p, "cities"));
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> regions, Object id) {
        for (Map<String, Object> r : regions)
            if (Rows.eq(r.get("areaId"), id))
                return r;
        return null;
    }

    private static String name(Map<String, Object> r) {
        return r == null ? "" : (String) r.get("areaName");
    }

    /** province_name, city_name and area_name for the three ids ("" where unknown). */
    static Map<String, Object> names(Object provinceId, Object cityId, Object areaId) {
        Map<String, Object> p = find(provinces(), provinceId);
        Map<String, Object> c = find(under(p, "cities"), cityId);
        return map("province_name", name(p), "city_name", name(c), "area_name", name(find(under(c, "counties"), areaId)));
    }

    /** The region an address names, e.g. "江苏省苏州市吴中区..." (ids 0 and names "" where none). */
    static Map<String, Object> locate(String address) {
        String text = address == null ? "" : address;
        Map<String, Object> out = map("province_id", 0, "province_name", "", "city_id", 0, "city_name", "", "area_id", 0, "area_name", "");
        for (Map<String, Object> p : provinces()) {
            for (Map<String, Object> c : under(p, "cities"))
                if (text.contains((String) c.get("shortname"))) {
                    out.putAll(map("province_id", p.get("areaId"), "province_name", name(p), "city_id", c.get("areaId"), "city_name", name(c)));
                    for (Map<String, Object> a : under(c, "counties"))
                        if (text.contains(name(a)))
                            out.putAll(map("area_id", a.get("areaId"), "area_name", name(a)));
                    return out;
                }
            if (text.contains(name(p)))
                out.putAll(map("province_id", p.get("areaId"), "province_name", name(p)));
        }
        return out;
    }

    /** The region of the known place (stubs/data/places.json, the map's places) nearest to a point, within about 5 km; null if none. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> at(double lng, double lat) {
        Map<String, Object> best = null;
        double bestD = 0.05;
        for (Map<String, Object> p : Data.list("places")) {
            Map<String, Object> pt = (Map<String, Object>) p.get("latLonPoint");
            double d = Math.hypot(Rows.num(pt.get("longitude")) - lng, Rows.num(pt.get("latitude")) - lat);
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best == null ? null : locate("" + best.get("provinceName") + best.get("cityName") + best.get("adName"));
    }

    static Map<String, Object> cityModel(Map<String, Object> c) {
        return map("id", c.get("areaId"), "name", c.get("areaName"), "shortname", c.get("shortname"),
                "mergename", c.get("areaName"), "lng", c.get("lng"), "lat", c.get("lat"));
    }

    /** common/cityList: hot cities and all cities grouped by initial letter. */
    static Map<String, Object> cityList() {
        TreeMap<String, List<Map<String, Object>>> groups = new TreeMap<>();
        List<Map<String, Object>> hot = new ArrayList<>();
        List<?> hotIds = (List<?>) Data.obj("settings").get("hot_city_ids");
        for (Map<String, Object> c : cities()) {
            groups.computeIfAbsent((String) c.get("letter"), k -> new ArrayList<>()).add(cityModel(c));
            for (Object id : hotIds)
                if (Rows.eq(id, c.get("areaId")))
                    hot.add(cityModel(c));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        groups.forEach((k, v) -> list.add(map("key", k, "list", v)));
        return map("hot_city", hot, "city_list", list);
    }

    /** A city by its name or short name, or null. */
    static Map<String, Object> city(String name) {
        for (Map<String, Object> c : cities())
            if (name != null && (name.equals(c.get("areaName")) || name.equals(c.get("shortname"))))
                return c;
        return null;
    }
}
