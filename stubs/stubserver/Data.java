/*
 * Part of the stand-in for the app's server (see StubServer): the reference data a server holds
 * (categories, specs and units, cities, reasons, FAQ, content pages, VIP levels, recharge options,
 * start ad, version, ...), read once from the JSON files in stubs/data (relative to the project
 * root, where mvn runs; -Dstubserver.data=DIR points elsewhere).
 */
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Data {
    private static final Map<String, Object> cache = new HashMap<>();

    private Data() {
    }

    static synchronized Object get(String name) {
        return cache.computeIfAbsent(name, n -> {
            try {
                String dir = System.getProperty("stubserver.data", "stubs/data");
                return Rows.GSON.fromJson(new String(Files.readAllBytes(Paths.get(dir, n + ".json")), StandardCharsets.UTF_8), Object.class);
            } catch (IOException e) {
                throw new IllegalStateException("stub server data file missing: " + n, e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(String name) {
        return (Map<String, Object>) get(name);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) get(name);
    }
}
