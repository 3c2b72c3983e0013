/*
 * Part of the stand-in for the app's server (see StubServer): market news (J14): columns and
 * articles from stubs/data/news.json, paged by column, article detail (counting reads) and likes.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Rows.map;

final class NewsApi extends Area {
    NewsApi(StubServer s) {
        super(s);
        on("info/index", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> n : articles())
                if (!r.has("cate_id") || Rows.eq(n.get("cate_id"), r.str("cate_id")))
                    items.add(view(n, r, false));
            return map("cate_list", Data.obj("news").get("cate_list"), "info_list", r.page(items));
        });
        on("Info/detail", r -> {
            Map<String, Object> n = article(r);
            Map<String, Object> reads = reads(n.get("info_id"));
            reads.put("read_num", Rows.id(reads.get("read_num")) + 1);
            return map("detail", view(n, r, true));
        });
        on("Info/zan", r -> {
            Map<String, Object> n = article(r);
            r.msg = MiscApi.toggleCollect(db, r.uid(), "news_zan", n.get("info_id")) ? "点赞成功" : "已取消点赞";
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> articles() {
        return (List<Map<String, Object>>) Data.obj("news").get("info_list");
    }

    private Map<String, Object> article(Req r) {
        for (Map<String, Object> n : articles())
            if (Rows.eq(n.get("info_id"), r.str("info_id")))
                return n;
        throw new Fail(0, "资讯不存在");
    }

    /** An article's read count, kept in the store. */
    private Map<String, Object> reads(Object id) {
        Map<String, Object> row = t("news_read_id").first(x -> Rows.eq(x.get("info_id"), id));
        return row != null ? row : t("news_read_id").add(map("info_id", id, "read_num", 0));
    }

    private Map<String, Object> view(Map<String, Object> n, Req r, boolean withContent) {
        Map<String, Object> me = r.optUser();
        Object id = n.get("info_id");
        Map<String, Object> out = map("info_id", id, "info_title", n.get("info_title"), "info_images", n.get("info_images"),
                "createtime", n.get("createtime"), "read_num", reads(id).get("read_num"),
                "zan_num", t("collect_id").where(c -> "news_zan".equals(c.get("kind")) && Rows.eq(c.get("relation_id"), id)).size(),
                "is_zan", me != null && MiscApi.collected(db, me.get("user_id"), "news_zan", id) ? 1 : 0);
        if (withContent)
            out.put("content", n.get("content"));
        return out;
    }
}
