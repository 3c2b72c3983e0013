/*
 * Part of the stand-in for the app's server (see StubServer): small helpers for the JSON rows it
 * stores and answers with (building maps, hiding the server's own "_" keys, comparing ids,
 * dates).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Rows {
    /** Whole numbers in data files stay whole (3, not 3.0). */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private Rows() {
    }

    /** A map from key/value pairs: map("a", 1, "b", "x"). */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2)
            m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A copy of the row without the server's own keys (those starting with "_"). */
    static Map<String, Object> pub(Map<String, Object> row) {
        if (row == null)
            return null;
        Map<String, Object> out = new LinkedHashMap<>();
        row.forEach((k, v) -> {
            if (!k.startsWith("_"))
                out.put(k, v);
        });
        return out;
    }

    static List<Map<String, Object>> pub(Collection<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows)
            out.add(pub(row));
        return out;
    }

    /** Values compared as the app sends them: 3, 3.0 and "3" are equal. */
    static boolean eq(Object a, Object b) {
        return a != null && b != null && text(a).equals(text(b));
    }

    static String text(Object v) {
        if (v instanceof Number && ((Number) v).doubleValue() == Math.rint(((Number) v).doubleValue()))
            return String.valueOf(((Number) v).longValue());
        return String.valueOf(v);
    }

    static int id(Object v) {
        return v == null ? 0 : (int) num(v);
    }

    static double num(Object v) {
        if (v instanceof Number)
            return ((Number) v).doubleValue();
        try {
            return v == null ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A sent value as a row keeps it: short whole numbers become ints, anything else stays text. */
    static Object value(String s) {
        if (s != null && s.matches("-?(0|[1-9]\\d{0,8})"))
            return Integer.valueOf(s);
        return s;
    }

    /** Money rounded to cents. */
    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Seconds since 1970, as the app's time fields expect. */
    static long unix() {
        return System.currentTimeMillis() / 1000;
    }
}
