// Stand-in backend API server (stubs/server): posts, feeds, likes, comments, album, nearby groups.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Posts ("community" in data.json: community_type 0 text / 1 pictures / 2 video, likes as user ids,
 * comments with to_user_id for replies), the friend-circle and nearby feeds, one post's detail, the
 * user's photo album, likes, comments, deletes, unread notices ("community_notices") and nearby groups
 * ("groups" with lat/lng).
 */
public class CommunityRoutes {

    static void install(ApiServer s) {
        s.route("/Api/Community/get_community_list_1_1", CommunityRoutes::circleList);
        s.route("/Api/Community/getNeatbyCommunityList", CommunityRoutes::nearbyList);
        s.route("/Api/CommunityLike/post_update", CommunityRoutes::like);
        s.route("/Api/CommunityComment/post_update", CommunityRoutes::comment);
        s.route("/Api/CommunityComment/post_delete", CommunityRoutes::deleteComment);
        s.route("/Api/Community/post_delete", CommunityRoutes::deletePost);
        s.route("/Api/Community/notice", CommunityRoutes::notice);
        s.route("/Api/Group/getNearby", CommunityRoutes::nearbyGroups);
        s.route("/Api/Community/articleDetails", CommunityRoutes::detail);
        s.route("/Api/UserApi/photoAlbum", CommunityRoutes::photoAlbum);
    }

    /** The posts of user_id (all posts when absent), page p, with the owner's header info. */
    static Object circleList(Req r) throws Refuse {
        JSONObject me = r.user();
        String owner = r.p("user_id", null);
        List<JSONObject> posts = new ArrayList<>();
        for (Object o : r.store().list("community")) {
            JSONObject post = (JSONObject) o;
            if (owner == null || owner.equals(post.getString("user_id"))) {
                posts.add(post);
            }
        }
        JSONObject out = new JSONObject(true);
        JSONObject u = r.store().user(owner == null ? me.getString("user_id") : owner);
        if (u == null) {
            throw new Refuse("用户不存在");
        }
        JSONObject info = new JSONObject(true);
        info.put("background_picture", r.store().url(u.getString("background_picture")));
        info.put("user_logo", r.store().url(u.getString("user_logo")));
        info.put("nickname", u.getString("nickname"));
        out.put("user_info", info);
        out.put("community", page(r, posts, me, null, 0, 0));
        return out;
    }

    /** Every post, nearest to (lat, lng) first, page p, each with its distance. */
    static Object nearbyList(Req r) throws Refuse {
        JSONObject me = r.user();
        final double lat = coordinate(r, "lat");
        final double lng = coordinate(r, "lng");
        List<JSONObject> posts = new ArrayList<>();
        for (Object o : r.store().list("community")) {
            posts.add((JSONObject) o);
        }
        posts.sort(Comparator.comparingDouble(p -> km(lat, lng, p)));
        return page(r, posts, me, "distance", lat, lng);
    }

    static Object detail(Req r) throws Refuse {
        return post(r, find(r.store(), r.need("community_id")), r.user().getString("user_id"));
    }

    /** Likes the post, or takes the like back when the user already likes it. */
    static Object like(Req r) throws Refuse {
        JSONObject me = r.user();
        JSONObject post = find(r.store(), r.need("community_id"));
        JSONArray likes = array(post, "likes");
        String id = me.getString("user_id");
        if (likes.remove(id)) {
            r.info("已取消点赞");
        } else {
            likes.add(id);
            notify(r.store(), post.getString("user_id"), id);
            r.info("点赞成功");
        }
        return null;
    }

    /** A comment on community_id, or a reply to community_comment_id; answers the new comment's id. */
    static Object comment(Req r) throws Refuse {
        JSONObject me = r.user();
        String content = r.p("comment_content", "").trim();
        if (content.isEmpty()) {
            throw new Refuse("请输入评论内容");
        }
        String replyTo = r.p("community_comment_id", null);
        JSONObject post = null;
        JSONObject replied = null;
        if (replyTo != null) {
            for (Object o : r.store().list("community")) {
                for (Object c : array((JSONObject) o, "comments")) {
                    if (replyTo.equals(((JSONObject) c).getString("community_comment_id"))) {
                        post = (JSONObject) o;
                        replied = (JSONObject) c;
                    }
                }
            }
            if (replied == null) {
                throw new Refuse("评论不存在");
            }
        } else {
            post = find(r.store(), r.need("community_id"));
        }
        String id = r.store().nextId();
        JSONObject c = new JSONObject(true);
        c.put("community_comment_id", id);
        c.put("user_id", me.getString("user_id"));
        c.put("to_user_id", replied == null ? "" : replied.getString("user_id"));
        c.put("comment_content", content);
        c.put("create_time", now());
        array(post, "comments").add(c);
        notify(r.store(), replied == null ? post.getString("user_id") : replied.getString("user_id"), me.getString("user_id"));
        r.info("评论成功");
        return id;
    }

    /** Deletes a comment of the signed-in user. */
    static Object deleteComment(Req r) throws Refuse {
        JSONObject me = r.user();
        String id = r.need("community_comment_id");
        for (Object o : r.store().list("community")) {
            JSONArray comments = array((JSONObject) o, "comments");
            for (int i = 0; i < comments.size(); i++) {
                JSONObject c = comments.getJSONObject(i);
                if (id.equals(c.getString("community_comment_id"))) {
                    if (!me.getString("user_id").equals(c.getString("user_id"))
                            && !me.getString("user_id").equals(((JSONObject) o).getString("user_id"))) {
                        throw new Refuse("不能删除别人的评论");
                    }
                    comments.remove(i);
                    r.info("删除成功");
                    return null;
                }
            }
        }
        throw new Refuse("评论不存在");
    }

    /** Deletes a post of the signed-in user. */
    static Object deletePost(Req r) throws Refuse {
        JSONObject me = r.user();
        JSONObject post = find(r.store(), r.need("community_id"));
        if (!me.getString("user_id").equals(post.getString("user_id"))) {
            throw new Refuse("只能删除自己的动态");
        }
        r.store().list("community").remove(post);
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
        return Req.page(found, r.i("p", 0));
    }

    /** Unread likes and comments from others: their count ("" when none) and the latest sender's avatar. */
    static Object notice(Req r) throws Refuse {
        String me = r.user().getString("user_id");
        int count = 0;
        String from = null;
        for (Object o : r.store().list("community_notices")) {
            JSONObject n = (JSONObject) o;
            if (me.equals(n.getString("user_id")) && !n.getBooleanValue("read")) {
                count++;
                from = n.getString("from_user_id");
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("notice_count", count == 0 ? "" : String.valueOf(count));
        out.put("user_logo", from == null ? "" : r.store().url(r.store().user(from).getString("user_logo")));
        return out;
    }

    /** Groups with a position whose name contains keyword, nearest first, page p. */
    static Object nearbyGroups(Req r) throws Refuse {
        r.user();
        final double lat = coordinate(r, "lat");
        final double lng = coordinate(r, "lng");
        String keyword = r.p("keyword", "");
        List<JSONObject> groups = new ArrayList<>();
        for (Object o : r.store().list("groups")) {
            JSONObject g = (JSONObject) o;
            if (g.containsKey("lat") && g.getString("group_name").contains(keyword)) {
                groups.add(g);
            }
        }
        groups.sort(Comparator.comparingDouble(g -> km(lat, lng, g)));
        JSONArray out = new JSONArray();
        for (Object o : Req.page(groups, Math.max(r.i("p", 1), 1))) {
            JSONObject g = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("group_emchat_id", g.getString("group_emchat_id"));
            item.put("group_name", g.getString("group_name"));
            item.put("group_logo", r.store().url(g.getString("group_logo")));
            item.put("distance", distance(km(lat, lng, g)));
            out.add(item);
        }
        return out;
    }

    // ---- helpers

    /** A post as the app reads it (CircleBean.CommunityBean, NearDynamicBean), seen by user `me`. */
    static JSONObject post(Req r, JSONObject p, String me) {
        Store st = r.store();
        JSONObject u = st.user(p.getString("user_id"));
        JSONObject o = new JSONObject(true);
        o.put("community_id", p.getString("community_id"));
        o.put("user_id", p.getString("user_id"));
        o.put("nickname", u.getString("nickname"));
        o.put("user_logo", st.url(u.getString("user_logo")));
        o.put("community_type", p.getIntValue("community_type"));
        o.put("community_content", p.getString("community_content"));
        o.put("create_time", p.getString("create_time"));
        o.put("community_address", p.getString("community_address"));
        o.put("images", images(r, p));
        o.put("images_width", p.getString("images_width"));
        o.put("images_height", p.getString("images_height"));
        o.put("community_video_url", st.url(p.getString("community_video_url")));
        o.put("community_video_thumb", st.url(p.getString("community_video_thumb")));
        o.put("video_width", p.getString("video_width"));
        o.put("video_height", p.getString("video_height"));
        JSONArray likes = new JSONArray();
        for (Object id : array(p, "likes")) {
            JSONObject like = new JSONObject(true);
            like.put("user_id", id);
            like.put("nickname", st.user((String) id).getString("nickname"));
            likes.add(like);
        }
        o.put("like", likes);
        o.put("sign", array(p, "likes").contains(me) ? "1" : "0");
        JSONArray comments = new JSONArray();
        for (Object x : array(p, "comments")) {
            JSONObject c = (JSONObject) x;
            JSONObject who = st.user(c.getString("user_id"));
            JSONObject item = new JSONObject(true);
            item.put("community_comment_id", c.getString("community_comment_id"));
            item.put("user_id", c.getString("user_id"));
            item.put("to_user_id", c.getString("to_user_id"));
            item.put("user_logo", st.url(who.getString("user_logo")));
            item.put("create_time", c.getString("create_time"));
            item.put("comment_content", c.getString("comment_content"));
            item.put("nickname", who.getString("nickname"));
            JSONObject to = st.user(c.getString("to_user_id"));
            item.put("to_nickname", to == null ? "" : to.getString("nickname"));
            comments.add(item);
        }
        o.put("comment", comments);
        return o;
    }

    private static JSONArray images(Req r, JSONObject p) {
        JSONArray out = new JSONArray();
        for (Object img : array(p, "images")) {
            out.add(r.store().url((String) img));
        }
        return out;
    }

    /** Page p of the posts as the viewer sees them; distanceKey, when set, gets the distance from (lat, lng). */
    private static JSONArray page(Req r, List<JSONObject> posts, JSONObject me, String distanceKey, double lat, double lng) {
        JSONArray out = new JSONArray();
        for (Object x : Req.page(posts, Math.max(r.i("p", 1), 1))) {
            JSONObject p = (JSONObject) x;
            JSONObject o = post(r, p, me.getString("user_id"));
            if (distanceKey != null) {
                o.put(distanceKey, distance(km(lat, lng, p)));
            }
            out.add(o);
        }
        return out;
    }

    static JSONObject find(Store st, String id) throws Refuse {
        for (Object o : st.list("community")) {
            if (id.equals(((JSONObject) o).getString("community_id"))) {
                return (JSONObject) o;
            }
        }
        throw new Refuse("动态不存在");
    }

    private static JSONArray array(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            o.put(key, a);
        }
        return a;
    }

    /** An unread notice for `to` when someone else liked or commented. */
    private static void notify(Store st, String to, String from) {
        if (!to.equals(from)) {
            JSONObject n = new JSONObject(true);
            n.put("user_id", to);
            n.put("from_user_id", from);
            n.put("read", false);
            st.list("community_notices").add(n);
        }
    }

    private static double coordinate(Req r, String name) throws Refuse {
        try {
            return Double.parseDouble(r.need(name));
        } catch (NumberFormatException e) {
            throw new Refuse("定位失败");
        }
    }

    /** Great-circle distance in km from (lat, lng) to the record's lat/lng. */
    static double km(double lat, double lng, JSONObject o) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(o.getDoubleValue("lat"));
        double dla = la2 - la1, dlo = Math.toRadians(o.getDoubleValue("lng") - lng);
        double a = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String distance(double km) {
        return km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
    }

    static String now() {
        return time("yyyy-MM-dd HH:mm", System.currentTimeMillis());
    }

    /** Every time the server writes, in GMT+8. */
    static String time(String pattern, long ms) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(ms));
    }
}
