/*
 * Part of the stand-in for the app's server (see StubServer): what the app asks for at start
 * (J1) — start ad, version check, log-in time, message counts — and the messages area (J42):
 * message lists by type, detail and read marks. Messages are written by the other areas through
 * notify() when something happens to a user's records.
 */
package stubserver;

import java.util.List;
import java.util.Map;

import static stubserver.Rows.map;

final class StartApi extends Area {
    /** msg/index counters by message type (0 system ... 6 service). */
    private static final String[] COUNTERS = {"sys_num", "order_num", "hot_goods_num", "supply_num", "like_reply_num", "like_reply_num", "service_num"};

    StartApi(StubServer s) {
        super(s);
        on("common/startAdvert", r -> Data.obj("start_advert"));
        on("Common/getNewVersion", r -> Data.obj("version"));
        on("User/logintime", r -> {
            Map<String, Object> u = r.user();
            u.put("prevtime", u.getOrDefault("_logintime", Rows.now()));
            u.put("_logintime", Rows.now());
            return null;
        });
        on("msg/index", r -> {
            Map<String, Object> out = map();
            for (String key : COUNTERS)
                out.put(key, 0);
            for (Map<String, Object> m : unread(r.uid())) {
                String key = COUNTERS[Rows.id(m.get("type"))];
                out.put(key, Rows.id(out.get(key)) + 1);
            }
            return out;
        });
        on("msg/getlist", r -> {
            int type = r.num("type", 0);
            List<Map<String, Object>> rows = t("user_msg_id").where(m -> Rows.eq(m.get("_to"), r.uid()) && Rows.id(m.get("type")) == type);
            return list(Rows.pub(r.page(rows)));
        });
        on("msg/detail", r -> {
            Map<String, Object> m = mine(r);
            m.put("is_read", 1);
            return map("detail", Rows.pub(m));
        });
        on("msg/read", r -> {
            mine(r).put("is_read", 1);
            return null;
        });
    }

    private List<Map<String, Object>> unread(int uid) {
        return t("user_msg_id").where(m -> Rows.eq(m.get("_to"), uid) && Rows.id(m.get("is_read")) == 0);
    }

    private Map<String, Object> mine(Req r) {
        Map<String, Object> m = t("user_msg_id").need(r.str("user_msg_id"), "消息不存在");
        Fail.check(Rows.eq(m.get("_to"), r.uid()), "消息不存在");
        return m;
    }

    /**
     * A message to a user: type 0 system, 1 order, 2 hot goods, 3 supply match, 4 like, 5 comment,
     * 6 service; jump_type/relation_id tell the app which screen it opens (its Navigator codes:
     * 0 or 1 the message itself, 9 the quotes on a purchase request, ...).
     */
    static void notify(Store db, Object toUser, int type, String title, String content, int jumpType, Object relationId) {
        db.t("user_msg_id").add(map("_to", toUser, "type", type, "title", title, "content", content,
                "jump_type", jumpType, "relation_id", relationId, "is_read", 0, "createtime", Rows.now()));
    }
}
