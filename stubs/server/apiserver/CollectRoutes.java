// Stand-in backend API server (stubs/server): collections.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The users' collections ("collections": type 1 text / 2 picture / 3 video, oldest first): the
 * list with keyword search (newest first), delete and add.
 */
public class CollectRoutes {

    static void install(ApiServer s) {
        s.route("/Api/UserApi/collectionList", CollectRoutes::list);
        s.route("/Api/UserApi/delCollection", CollectRoutes::delete);
        s.route("/Api/UserApi/addCollection", CollectRoutes::add);
    }

    /** The user's collections whose content holds `keyword` ("" for all). */
    static Object list(Req r) throws Refuse {
        String userId = r.user().getString("user_id");
        String keyword = r.p("keyword", "").trim();
        JSONArray all = r.store().list("collections");
        JSONArray found = new JSONArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject c = all.getJSONObject(i);
            if (userId.equals(c.getString("user_id")) && c.getString("content").contains(keyword)) {
                JSONObject o = new JSONObject(true);
                o.put("id", c.getString("id"));
                o.put("type", c.getIntValue("type"));
                o.put("content", c.getString("content"));
                o.put("img_url", r.store().url(c.getString("img_url")));
                o.put("video_url", r.store().url(c.getString("video_url")));
                o.put("video_url_thumb", r.store().url(c.getString("video_url_thumb")));
                o.put("add_time", c.getString("add_time"));
                found.add(o);
            }
        }
        return Req.page(found, r.i("p", 0));
    }

    static Object delete(Req r) throws Refuse {
        String userId = r.user().getString("user_id");
        JSONObject c = CircleRoutes.byId(r.store().list("collections"), "id", r.need("id"));
        if (c == null || !userId.equals(c.getString("user_id"))) {
            throw new Refuse("该收藏不存在");
        }
        r.store().list("collections").remove(c);
        r.info("删除成功");
        return null;
    }

    /** Params: type (1 text, 2 picture, 3 video), content, img_url, video_url, video_url_thumb. */
    static Object add(Req r) throws Refuse {
        String userId = r.user().getString("user_id");
        int type = r.i("type", 0);
        if (type < 1 || type > 3) {
            throw new Refuse("收藏类型错误");
        }
        JSONObject c = new JSONObject(true);
        c.put("id", r.store().nextId());
        c.put("user_id", userId);
        c.put("type", type);
        c.put("content", r.p("content", ""));
        c.put("img_url", r.p("img_url", ""));
        c.put("video_url", r.p("video_url", ""));
        c.put("video_url_thumb", r.p("video_url_thumb", ""));
        c.put("add_time", CommunityRoutes.now());
        r.store().list("collections").add(c);
        r.info("收藏成功");
        return c.getString("id");
    }
}
