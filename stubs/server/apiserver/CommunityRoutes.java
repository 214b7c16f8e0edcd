package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Posts ("community": community_type 0 text / 1 pictures / 2 video, "likes" = user ids, "comments"
 * with to_user_id for replies; oldest first): one post with its likes and comments, the like
 * toggle, adding and deleting comments, and the user's photo album (own pictures or videos).
 */
public class CommunityRoutes {

    static void install(ApiServer s) {
        s.route("/Api/Community/articleDetails", CommunityRoutes::detail);
        s.route("/Api/CommunityLike/post_update", CommunityRoutes::like);
        s.route("/Api/CommunityComment/post_update", CommunityRoutes::comment);
        s.route("/Api/CommunityComment/post_delete", CommunityRoutes::deleteComment);
        s.route("/Api/UserApi/photoAlbum", CommunityRoutes::photoAlbum);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static Object detail(Req r) throws Refuse {
        return post(r, find(r, r.need("community_id")), r.user().getString("user_id"));
    }

    /** Likes the post, or takes the like back when given already. */
    static Object like(Req r) throws Refuse {
        String userId = r.user().getString("user_id");
        JSONArray likes = find(r, r.need("community_id")).getJSONArray("likes");
        if (likes.remove(userId)) {
            r.info("取消点赞成功");
        } else {
            likes.add(userId);
            r.info("点赞成功");
        }
        return null;
    }

    /** A comment on community_id, or a reply to community_comment_id; answers the new comment's id. */
    static Object comment(Req r) throws Refuse {
        String userId = r.user().getString("user_id");
        String content = r.p("comment_content", "").trim();
        if (content.isEmpty()) {
            throw new Refuse("请输入评论内容");
        }
        JSONObject post;
        String toUserId = "";
        String replyId = r.p("community_comment_id", null);
        if (replyId != null) {
            post = postOfComment(r, replyId);
            toUserId = CircleRoutes.byId(post.getJSONArray("comments"), "community_comment_id", replyId).getString("user_id");
        } else {
            post = find(r, r.need("community_id"));
        }
        JSONObject c = new JSONObject(true);
        c.put("community_comment_id", r.store().nextId());
        c.put("user_id", userId);
        c.put("to_user_id", toUserId);
        c.put("comment_content", content);
        c.put("create_time", now());
        post.getJSONArray("comments").add(c);
        r.info("评论成功");
        return c.getString("community_comment_id");
    }

    /** Deletes a comment of the user's own, or any comment on the user's own post. */
    static Object deleteComment(Req r) throws Refuse {
        String userId = r.user().getString("user_id");
        String id = r.need("community_comment_id");
        JSONObject post = postOfComment(r, id);
        JSONObject c = CircleRoutes.byId(post.getJSONArray("comments"), "community_comment_id", id);
        if (!userId.equals(c.getString("user_id")) && !userId.equals(post.getString("user_id"))) {
            throw new Refuse("不能删除别人的评论");
        }
        post.getJSONArray("comments").remove(c);
        r.info("删除成功");
        return null;
    }

    /** The user's own posts, newest first: type 0 those with pictures, type 1 the videos. */
    static Object photoAlbum(Req r) throws Refuse {
        String userId = r.user().getString("user_id");
        boolean videos = r.i("type", 0) == 1;
        JSONArray all = r.store().list("community");
        JSONArray found = new JSONArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject p = all.getJSONObject(i);
            if (!userId.equals(p.getString("user_id"))) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("community_id", p.getString("community_id"));
            o.put("create_time", p.getString("create_time").substring(0, 10));
            if (videos && p.getIntValue("community_type") == 2) {
                o.put("community_video_thumb", r.store().url(p.getString("community_video_thumb")));
                o.put("community_video_url", r.store().url(p.getString("community_video_url")));
                found.add(o);
            } else if (!videos && !images(r, p).isEmpty()) {
                o.put("community_image", images(r, p));
                found.add(o);
            }
        }
        return CircleRoutes.page(found, r);
    }

    /** A post as the app reads it (CircleBean.CommunityBean), seen by user `me`. */
    static JSONObject post(Req r, JSONObject p, String me) {
        Store st = r.store();
        JSONObject author = st.user(p.getString("user_id"));
        JSONObject o = new JSONObject(true);
        o.put("community_id", p.getString("community_id"));
        o.put("user_id", p.getString("user_id"));
        o.put("nickname", author.getString("nickname"));
        o.put("user_logo", st.url(author.getString("user_logo")));
        o.put("community_content", p.getString("community_content"));
        o.put("community_type", p.getIntValue("community_type"));
        o.put("community_address", p.getString("community_address"));
        o.put("create_time", p.getString("create_time"));
        o.put("sign", p.getJSONArray("likes").contains(me) ? "1" : "0");
        o.put("images", images(r, p));
        o.put("images_width", p.getString("images_width"));
        o.put("images_height", p.getString("images_height"));
        o.put("community_video_url", st.url(p.getString("community_video_url")));
        o.put("community_video_thumb", st.url(p.getString("community_video_thumb")));
        o.put("video_width", p.getString("video_width"));
        o.put("video_height", p.getString("video_height"));
        JSONArray likes = new JSONArray();
        for (Object id : p.getJSONArray("likes")) {
            JSONObject l = new JSONObject(true);
            l.put("user_id", id);
            l.put("nickname", st.user((String) id).getString("nickname"));
            likes.add(l);
        }
        o.put("like", likes);
        JSONArray comments = new JSONArray();
        for (int i = 0; i < p.getJSONArray("comments").size(); i++) {
            JSONObject c = p.getJSONArray("comments").getJSONObject(i);
            JSONObject who = st.user(c.getString("user_id"));
            JSONObject to = st.user(c.getString("to_user_id"));
            JSONObject x = new JSONObject(true);
            x.put("community_comment_id", c.getString("community_comment_id"));
            x.put("user_id", c.getString("user_id"));
            x.put("to_user_id", c.getString("to_user_id"));
            x.put("user_logo", st.url(who.getString("user_logo")));
            x.put("comment_content", c.getString("comment_content"));
            x.put("nickname", who.getString("nickname"));
            x.put("to_nickname", to == null ? "" : to.getString("nickname"));
            comments.add(x);
        }
        o.put("comment", comments);
        return o;
    }

    private static JSONArray images(Req r, JSONObject p) {
        JSONArray out = new JSONArray();
        JSONArray images = p.getJSONArray("images");
        for (int i = 0; images != null && i < images.size(); i++) {
            out.add(r.store().url(images.getString(i)));
        }
        return out;
    }

    static JSONObject find(Req r, String communityId) throws Refuse {
        JSONObject p = CircleRoutes.byId(r.store().list("community"), "community_id", communityId);
        if (p == null) {
            throw new Refuse("该动态已删除");
        }
        return p;
    }

    private static JSONObject postOfComment(Req r, String commentId) throws Refuse {
        JSONArray all = r.store().list("community");
        for (int i = 0; i < all.size(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (CircleRoutes.byId(p.getJSONArray("comments"), "community_comment_id", commentId) != null) {
                return p;
            }
        }
        throw new Refuse("该评论已删除");
    }
}
