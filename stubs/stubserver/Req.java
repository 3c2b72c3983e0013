/*
 * Part of the stand-in for the app's server (see StubServer): one API request. It reads the
 * parameters the app sends (query string, form-encoded fields, multipart parts or a JSON body),
 * keeps uploaded files, identifies the user by the "token" parameter and pages lists by the
 * "p"/"psize" parameters.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    /** Non-blank parameters; blank ones count as not sent. */
    final Map<String, String> params = new LinkedHashMap<>();
    /** Uploaded files by part name, and their file names. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileNames = new LinkedHashMap<>();
    /** The answer's msg; endpoints may replace it. */
    String msg = "操作成功";
    private final Store store;

    Req(StubServer server, String contentType, String query, byte[] body) {
        this.store = server.store;
        form(query);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.contains("json") && body.length > 0) {
            JsonObject obj = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            obj.entrySet().forEach(e -> put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        } else {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void put(String key, String value) {
        if (value != null && !value.trim().isEmpty())
            params.put(key, value);
    }

    private void form(String text) {
        if (text == null || text.isEmpty())
            return;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0)
                put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Splits a multipart body at its boundary; parts with a file name are files. */
    private void multipart(byte[] body, String boundary) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        int at = raw.indexOf(sep);
        while (at >= 0) {
            int headStart = at + sep.length() + 2;
            int headEnd = raw.indexOf("\r\n\r\n", headStart);
            int next = raw.indexOf("\r\n" + sep, headStart);
            if (headEnd < 0 || next < 0)
                break;
            String head = raw.substring(headStart, headEnd);
            byte[] value = Arrays.copyOfRange(body, headEnd + 4, next);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                files.put(name, value);
                fileNames.put(name, fileName);
            } else if (name != null) {
                put(name, new String(value, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0)
            return null;
        int start = i + key.length() + 4;
        return head.substring(start, head.indexOf('"', start));
    }

    Store store() {
        return store;
    }

    boolean has(String key) {
        return params.containsKey(key);
    }

    String str(String key) {
        return params.get(key);
    }

    String str(String key, String def) {
        return params.getOrDefault(key, def);
    }

    /** A required parameter; missing, it fails with the message shown to the user. */
    String need(String key, String msg) {
        Fail.check(has(key), msg);
        return str(key);
    }

    int num(String key, int def) {
        try {
            return has(key) ? (int) Double.parseDouble(str(key)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double dbl(String key, double def) {
        try {
            return has(key) ? Double.parseDouble(str(key)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The parameter's value coerced as stored rows keep it (see Rows.value). */
    Object val(String key) {
        return Rows.value(str(key));
    }

    /** Comma-separated values, e.g. image lists and id lists; empty if not sent. */
    List<String> split(String key) {
        List<String> out = new ArrayList<>();
        if (has(key))
            for (String s : str(key).split(","))
                if (!s.trim().isEmpty())
                    out.add(s.trim());
        return out;
    }

    /** A row of the given parameters as sent (absent ones left out). */
    Map<String, Object> row(String... keys) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String k : keys)
            if (has(k))
                row.put(k, val(k));
        return row;
    }

    /** The logged-in user's row, or null when no valid token was sent. */
    Map<String, Object> optUser() {
        Object id = has("token") ? store.tokens.get(str("token")) : null;
        return id == null ? null : store.t("user_id").get(id);
    }

    /** The logged-in user's row; without a valid token the answer is code 401 (log in again). */
    Map<String, Object> user() {
        Map<String, Object> user = optUser();
        if (user == null)
            throw new Fail(401, "请重新登录");
        return user;
    }

    int uid() {
        return Rows.id(user().get("user_id"));
    }

    /** The page the app asks for: "p" from 0, "psize" rows each (all rows if psize is not sent). */
    <T> List<T> page(List<T> all) {
        int size = num("psize", all.size());
        int from = Math.max(num("p", 0), 0) * size;
        if (size <= 0 || from >= all.size())
            return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
