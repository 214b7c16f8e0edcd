// Stand-in backend API server (stubs/server): circle sections, items, interest and search.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Circles: the classes of a section ("circle_classes", type 1 游戏 / 2 头条 / 3 便民服务; type 4 are
 * the lottery entries), their items ("circle_items", with "fans": the users who collected one),
 * the collect toggle and the search inside a section. Lists are paged by "p", 10 a page.
 */
public class CircleRoutes {

    static void install(ApiServer s) {
        s.route("/Api/Circle/classifyList", CircleRoutes::classifyList);
        s.route("/Api/Circle/detailedList", CircleRoutes::detailedList);
        s.route("/Api/Circle/interest", CircleRoutes::interest);
        s.route("/Api/Circle/search", CircleRoutes::search);
    }

    /** The classes of section `type` ({id, name}); for type 4 the lottery entries ({id, name, img_file, url}). */
    static Object classifyList(Req r) throws Refuse {
        r.user();
        String type = r.need("type");
        JSONArray found = new JSONArray();
        for (JSONObject c : r.store().list("circle_classes").toJavaList(JSONObject.class)) {
            if (type.equals(c.getString("type"))) {
                JSONObject o = new JSONObject(true);
                o.put("id", c.getString("id"));
                o.put("name", c.getString("name"));
                if (c.containsKey("url")) {
                    o.put("img_file", r.store().url(c.getString("img_file")));
                    o.put("url", c.getString("url"));
                }
                found.add(o);
            }
        }
        return Req.page(found, r.i("p", 0));
    }

    static Object detailedList(Req r) throws Refuse {
        JSONObject u = r.user();
        String classId = r.need("id");
        JSONArray found = new JSONArray();
        for (JSONObject item : r.store().list("circle_items").toJavaList(JSONObject.class)) {
            if (classId.equals(item.getString("class_id"))) {
                found.add(item(r, item, u));
            }
        }
        return Req.page(found, r.i("p", 0));
    }

    /** Items of section `type` whose name holds `content`. */
    static Object search(Req r) throws Refuse {
        JSONObject u = r.user();
        String type = r.need("type");
        String content = r.need("content").trim();
        JSONArray found = new JSONArray();
        for (JSONObject item : r.store().list("circle_items").toJavaList(JSONObject.class)) {
            JSONObject c = byId(r.store().list("circle_classes"), "id", item.getString("class_id"));
            if (c != null && type.equals(c.getString("type")) && item.getString("name").contains(content)) {
                found.add(item(r, item, u));
            }
        }
        return found;
    }

    /** Collects the item for the user, or drops it when collected already. */
    static Object interest(Req r) throws Refuse {
        String userId = r.user().getString("user_id");
        JSONObject item = byId(r.store().list("circle_items"), "id", r.need("id"));
        if (item == null) {
            throw new Refuse("该圈子不存在");
        }
        JSONArray fans = item.getJSONArray("fans");
        if (fans == null) {
            fans = new JSONArray();
            item.put("fans", fans);
        }
        if (fans.remove(userId)) {
            r.info("已取消收藏");
        } else {
            fans.add(userId);
            r.info("收藏成功");
        }
        return null;
    }

    private static JSONObject item(Req r, JSONObject item, JSONObject u) {
        JSONArray fans = item.getJSONArray("fans");
        JSONObject o = new JSONObject(true);
        o.put("id", item.getString("id"));
        o.put("name", item.getString("name"));
        o.put("img_file", r.store().url(item.getString("img_file")));
        o.put("url", item.getString("url"));
        o.put("interest", fans != null && fans.contains(u.getString("user_id")) ? "1" : "0");
        return o;
    }

    /** The element of list whose `key` equals value, null when none. */
    static JSONObject byId(JSONArray list, String key, String value) {
        for (int i = 0; i < list.size(); i++) {
            JSONObject o = list.getJSONObject(i);
            if (value != null && value.equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }
}
