/*
 * Part of the stand-in for the app's server (see StubServer): video and picture posts (J45):
 * topics (stubs/data/video.json), feeds by topic, nearest first, post detail, play counts,
 * comments and their likes, publishing and deleting one's own posts.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Rows.map;

final class VideoApi extends Area {
    VideoApi(StubServer s) {
        super(s);
        on("video/topicList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> topic : Data.list("video")) {
                Map<String, Object> v = map();
                v.putAll(topic);
                v.put("use_num", t("video_id").by("topic_id", topic.get("topic_id")).size());
                out.add(v);
            }
            return list(out);
        });
        on("Video/index", r -> {
            List<Map<String, Object>> rows = t("video_id").where(v -> !r.has("topic_id") || Rows.eq(v.get("topic_id"), r.str("topic_id")));
            if (r.has("lng"))
                rows.sort(Comparator.comparing(v -> distance(r, v.get("_lng"), v.get("_lat"))));
            return list(views(r.page(rows), r));
        });
        on("Video/mylist", r -> list(views(r.page(t("video_id").by("_user_id", r.uid())), r)));
        on("Video/detail", r -> map("info", view(video(r), r)));
        on("Video/play", r -> {
            Map<String, Object> v = video(r);
            v.put("_play_num", Rows.id(v.get("_play_num")) + 1);
            return null;
        });
        on("Video/add", r -> {
            Map<String, Object> u = r.user();
            Fail.check(r.has("imgs_url") || r.has("video_url"), "请上传图片或视频");
            t("video_id").add(map("_user_id", u.get("user_id"), "topic_id", r.val("topic_id"), "video_type", r.num("video_type", 2),
                    "video_url", r.str("video_url", ""), "imgs_url", r.split("imgs_url"), "content", r.str("content", ""), "address", r.str("address", ""),
                    "_lng", r.val("lng"), "_lat", r.val("lat"), "createtime", Rows.now()));
            r.msg = "发布成功";
            return null;
        });
        on("Video/del", r -> {
            Map<String, Object> v = video(r);
            Fail.check(Rows.eq(v.get("_user_id"), r.uid()), "只能删除自己的作品");
            t("video_id").remove(v.get("video_id"));
            r.msg = "删除成功";
            return null;
        });
        on("Video/replyList", r -> {
            Map<String, Object> v = video(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.page(t("reply_id").by("video_id", v.get("video_id"))))
                out.add(reply(c, r));
            return map("list", out, "total_reply", t("reply_id").by("video_id", v.get("video_id")).size());
        });
        on("Video/addReply", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> v = video(r);
            t("reply_id").add(map("video_id", v.get("video_id"), "user_id", u.get("user_id"), "reply_content", r.need("content", "请输入评论内容"), "createtime", Rows.now()));
            if (!Rows.eq(v.get("_user_id"), u.get("user_id")))
                StartApi.notify(db, v.get("_user_id"), 5, "新评论", u.get("nickname") + " 评论了您的作品", 4, v.get("video_id"));
            r.msg = "评论成功";
            return map("total_reply", t("reply_id").by("video_id", v.get("video_id")).size());
        });
        on("Video/replyZanOrCancel", r -> {
            Map<String, Object> c = t("reply_id").need(r.str("reply_id"), "评论不存在");
            boolean liked = MiscApi.toggleCollect(db, r.uid(), "reply_zan", c.get("reply_id"));
            Map<String, Object> u = r.user();
            if (liked && !Rows.eq(c.get("user_id"), u.get("user_id")))
                StartApi.notify(db, c.get("user_id"), 4, "新的点赞", u.get("nickname") + " 赞了您的评论", 4, c.get("video_id"));
            r.msg = liked ? "点赞成功" : "已取消点赞";
            return null;
        });
    }

    private Map<String, Object> video(Req r) {
        return t("video_id").need(r.str("video_id"), "作品不存在");
    }

    private List<Map<String, Object>> views(List<Map<String, Object>> rows, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : rows)
            out.add(view(v, r));
        return out;
    }

    /** The VideoModel of a stored post. */
    private Map<String, Object> view(Map<String, Object> v, Req r) {
        Map<String, Object> out = Rows.pub(v);
        Map<String, Object> u = user(v.get("_user_id"));
        Map<String, Object> me = r.optUser();
        out.putAll(map("nickname", u == null ? "" : u.get("nickname"), "avatar", u == null ? "" : u.get("avatar"), "play_num", Rows.id(v.get("_play_num")),
                "reply_num", t("reply_id").by("video_id", v.get("video_id")).size(),
                "zan_num", t("collect_id").where(c -> "video_zan".equals(c.get("kind")) && Rows.eq(c.get("relation_id"), v.get("video_id"))).size(),
                "is_zan", me != null && MiscApi.collected(db, me.get("user_id"), "video_zan", v.get("video_id")) ? 1 : 0));
        return out;
    }

    /** The CommentModel of a stored comment. */
    private Map<String, Object> reply(Map<String, Object> c, Req r) {
        Map<String, Object> u = user(c.get("user_id"));
        Map<String, Object> me = r.optUser();
        return map("reply_id", c.get("reply_id"), "avatar", u == null ? "" : u.get("avatar"), "nickname", u == null ? "" : u.get("nickname"),
                "reply_content", c.get("reply_content"), "createtime", c.get("createtime"),
                "is_zan", me != null && MiscApi.collected(db, me.get("user_id"), "reply_zan", c.get("reply_id")) ? 1 : 0,
                "zan_num", t("collect_id").where(x -> "reply_zan".equals(x.get("kind")) && Rows.eq(x.get("relation_id"), c.get("reply_id"))).size());
    }
}
