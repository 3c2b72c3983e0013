/*
 * Part of the stand-in for the app's server (see StubServer): the category catalogue from
 * stubs/data/categories.json (type 0 seedlings, 1 materials; level-two groups holding varieties,
 * each group with its specs and units) plus the varieties users add (seedling/addCate).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Rows.map;

final class Cates {
    private Cates() {
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        return (List<Map<String, Object>>) m.get(key);
    }

    /** Level-two groups of a type (0 seedlings, 1 materials). */
    static List<Map<String, Object>> groups(int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : list(Data.obj("categories"), "cates"))
            if (Rows.id(g.get("type")) == type)
                out.add(g);
        return out;
    }

    /** Every variety, flattened with its group: cate_id, cate_name, letter, hot, pid, parent, type, group. */
    static List<Map<String, Object>> all(Store db) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : list(Data.obj("categories"), "cates")) {
            for (Map<String, Object> c : list(g, "child"))
                out.add(flat(c.get("cate_id"), c.get("cate_name"), c.get("letter"), c.get("hot"), g));
            for (Map<String, Object> c : db.t("new_cate_id").by("pid", g.get("cate_id")))
                out.add(flat(c.get("cate_id"), c.get("cate_name"), "#", 0, g));
        }
        return out;
    }

    private static Map<String, Object> flat(Object id, Object name, Object letter, Object hot, Map<String, Object> g) {
        return map("cate_id", id, "cate_name", name, "letter", letter, "hot", hot, "pid", g.get("cate_id"),
                "parent", g.get("cate_name"), "type", g.get("type"), "group", g.get("group"));
    }

    static List<Map<String, Object>> all(Store db, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : all(db))
            if (Rows.id(c.get("type")) == type)
                out.add(c);
        return out;
    }

    static Map<String, Object> get(Store db, Object id) {
        for (Map<String, Object> c : all(db))
            if (Rows.eq(c.get("cate_id"), id))
                return c;
        return null;
    }

    /** A user-added variety under a group; ids start at 1001 so they never meet the catalogue's. */
    static Map<String, Object> add(Store db, Object pid, String name) {
        Map<String, Object> row = db.t("new_cate_id").add(map("pid", pid, "cate_name", name));
        row.put("cate_id", 1000 + Rows.id(row.get("new_cate_id")));
        return row;
    }

    /** The model the app's category lists read (SelectClassModel). */
    static Map<String, Object> model(Map<String, Object> c) {
        return map("cate_id", c.get("cate_id"), "cate_name", c.get("cate_name"), "show_cate_name", c.get("parent") + " · " + c.get("cate_name"));
    }

    static List<Map<String, Object>> models(List<Map<String, Object>> cates) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : cates)
            out.add(model(c));
        return out;
    }

    /** Varieties of a type grouped by initial letter: [{key, list}]. */
    static List<Map<String, Object>> byLetter(Store db, int type) {
        Map<String, List<Map<String, Object>>> groups = new TreeMap<>();
        for (Map<String, Object> c : all(db, type))
            groups.computeIfAbsent((String) c.get("letter"), k -> new ArrayList<>()).add(model(c));
        List<Map<String, Object>> out = new ArrayList<>();
        groups.forEach((k, v) -> out.add(map("key", k, "list", v)));
        return out;
    }

    private static Map<String, Object> group(Store db, Object cateId) {
        Map<String, Object> c = get(db, cateId);
        return c == null ? null : castMap(castMap(Data.obj("categories").get("groups")).get(c.get("group")));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    /** The specs of a variety's group (SpecModel rows). */
    static List<Map<String, Object>> specs(Store db, Object cateId) {
        Map<String, Object> g = group(db, cateId);
        return g == null ? new ArrayList<>() : list(g, "spec");
    }

    /** The units of a variety's group (UnitModel rows). */
    static List<Map<String, Object>> units(Store db, Object cateId) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> g = group(db, cateId);
        if (g != null)
            for (Object id : (List<?>) g.get("unit"))
                out.add(unit(id));
        return out;
    }

    static Map<String, Object> unit(Object id) {
        for (Map<String, Object> u : list(Data.obj("categories"), "units"))
            if (Rows.eq(u.get("unit_id"), id))
                return u;
        return new LinkedHashMap<>();
    }
}
