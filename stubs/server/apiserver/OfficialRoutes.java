// Stand-in backend API server (stubs/server): official accounts and their articles.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Official accounts ("public_numbers"): each has "followers" (user ids), a bottom "menu" of entries
 * with their links ("secondaryNavigation") and "articles" (newest last in the data, listed newest
 * first). Search, articles, menu, follow toggle and the user's followed accounts.
 */
public class OfficialRoutes {

    static void install(ApiServer s) {
        s.route("/Api/PublicNumber/publicNumber", OfficialRoutes::search);
        s.route("/Api/PublicNumber/publicNumberEssay", OfficialRoutes::articles);
        s.route("/Api/PublicNumber/publicNumberNavigation", OfficialRoutes::menu);
        s.route("/Api/PublicNumber/followPublicNumber", OfficialRoutes::follow);
        s.route("/Api/PublicNumber/myFollowPublicNumber", OfficialRoutes::myFollowed);
    }

    /** Accounts whose name holds `keyword`: {id, name, logo, des, is_follow}. */
    static Object search(Req r) throws Refuse {
        String userId = r.user().getString("user_id");
        String keyword = r.p("keyword", "").trim();
        JSONArray found = new JSONArray();
        JSONArray all = r.store().list("public_numbers");
        for (int i = 0; i < all.size(); i++) {
            JSONObject a = all.getJSONObject(i);
            if (a.getString("name").contains(keyword)) {
                JSONObject o = account(r, a, userId);
                o.put("id", o.remove("public_id"));
                found.add(o);
            }
        }
        return Req.page(found, r.i("p", 0));
    }

    static Object articles(Req r) throws Refuse {
        r.user();
        JSONObject a = find(r);
        String keyword = r.p("keyword", "");
        JSONArray list = a.getJSONArray("articles");
        JSONArray found = new JSONArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            JSONObject art = list.getJSONObject(i);
            if (art.getString("title").contains(keyword)) {
                JSONObject o = new JSONObject(true);
                o.put("title", art.getString("title"));
                o.put("create_time", art.getString("create_time"));
                o.put("image", r.store().url(art.getString("image")));
                o.put("link", art.getString("link"));
                found.add(o);
            }
        }
        return Req.page(found, r.i("p", 0));
    }

    static Object menu(Req r) throws Refuse {
        r.user();
        JSONArray menu = find(r).getJSONArray("menu");
        return menu == null ? new JSONArray() : menu;
    }

    /** Follows the account, or unfollows it when followed already. */
    static Object follow(Req r) throws Refuse {
        String userId = r.user().getString("user_id");
        JSONArray followers = find(r).getJSONArray("followers");
        if (followers.remove(userId)) {
            r.info("取消关注成功");
        } else {
            followers.add(userId);
            r.info("关注成功");
        }
        return null;
    }

    /** The accounts the user follows: {public_id, name, logo, des, is_follow}. */
    static Object myFollowed(Req r) throws Refuse {
        String userId = r.user().getString("user_id");
        JSONArray found = new JSONArray();
        JSONArray all = r.store().list("public_numbers");
        for (int i = 0; i < all.size(); i++) {
            JSONObject a = all.getJSONObject(i);
            if (a.getJSONArray("followers").contains(userId)) {
                found.add(account(r, a, userId));
            }
        }
        return found;
    }

    private static JSONObject find(Req r) throws Refuse {
        JSONObject a = CircleRoutes.byId(r.store().list("public_numbers"), "public_id", r.need("id"));
        if (a == null) {
            throw new Refuse("公众号不存在");
        }
        return a;
    }

    private static JSONObject account(Req r, JSONObject a, String userId) {
        JSONObject o = new JSONObject(true);
        o.put("public_id", a.getString("public_id"));
        o.put("name", a.getString("name"));
        o.put("logo", r.store().url(a.getString("logo")));
        o.put("des", a.getString("des"));
        o.put("is_follow", a.getJSONArray("followers").contains(userId) ? "1" : "0");
        return o;
    }
}
