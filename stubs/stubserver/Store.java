/*
 * Part of the stand-in for the app's server (see StubServer): the in-memory database. Tables are
 * named by their id column (t("user_id") holds users, t("info_id") listings, ...); besides them it
 * keeps log-in tokens, the SMS codes sent to each phone and uploaded files.
 */
package stubserver;

import java.util.HashMap;
import java.util.Map;

final class Store {
    final Map<String, Table> tables = new HashMap<>();
    /** token -> user_id */
    final Map<String, Object> tokens = new HashMap<>();
    /** phone -> last code sent */
    final Map<String, String> codes = new HashMap<>();
    /** object key -> bytes, served under /uploads/ */
    final Map<String, byte[]> files = new HashMap<>();

    /** The table whose rows are identified by this id column. */
    Table t(String idKey) {
        return tables.computeIfAbsent(idKey, Table::new);
    }
}
