/*
 * Part of the stand-in for the app's server (see StubServer): one in-memory table. Rows are maps
 * in the JSON shape the app reads; the id column is numbered from 1. Keys starting with "_" are
 * the server's own and are never sent (see Rows.pub).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Table {
    final String key;
    final List<Map<String, Object>> rows = new ArrayList<>();
    private int next = 1;

    Table(String key) {
        this.key = key;
    }

    /** Stores the row under a new id (first column) and returns it. */
    Map<String, Object> add(Map<String, Object> fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(key, next++);
        fields.forEach((k, v) -> {
            if (!k.equals(key))
                row.put(k, v);
        });
        rows.add(row);
        return row;
    }

    Map<String, Object> get(Object id) {
        for (Map<String, Object> row : rows)
            if (Rows.eq(row.get(key), id))
                return row;
        return null;
    }

    /** The row with this id; fails with msg when there is none. */
    Map<String, Object> need(Object id, String msg) {
        Map<String, Object> row = id == null ? null : get(id);
        Fail.check(row != null, msg);
        return row;
    }

    /** Matching rows, newest first. */
    List<Map<String, Object>> where(Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--)
            if (test.test(rows.get(i)))
                out.add(rows.get(i));
        return out;
    }

    /** Rows whose column equals the value, newest first. */
    List<Map<String, Object>> by(String column, Object value) {
        return where(r -> Rows.eq(r.get(column), value));
    }

    Map<String, Object> first(Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> found = where(test);
        return found.isEmpty() ? null : found.get(0);
    }

    boolean remove(Object id) {
        return rows.remove(get(id));
    }
}
