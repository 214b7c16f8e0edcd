package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Chat: the group info the conversation list caches (name and logo of a group chat). */
public class ChatRoutes {

    static void install(ApiServer s) {
        s.route("/Api/Group/get_group_info", ChatRoutes::getGroupInfo);
    }

    /** A group of data "groups" by its chat id, with its owner's chat name and its members' avatars. */
    static Object getGroupInfo(Req r) throws Refuse {
        r.user();
        String emchatId = r.need("group_emchat_id");
        JSONObject g = null;
        for (Object o : r.store().list("groups")) {
            if (emchatId.equals(((JSONObject) o).getString("group_emchat_id"))) {
                g = (JSONObject) o;
            }
        }
        if (g == null) {
            throw new Refuse("群不存在");
        }
        JSONObject b = new JSONObject(true);
        b.put("group_id", g.getString("group_id"));
        b.put("group_emchat_id", emchatId);
        b.put("group_name", g.getString("group_name"));
        b.put("group_logo", r.store().url(g.getString("group_logo")));
        b.put("group_about", g.getString("group_about"));
        JSONObject owner = r.store().user(g.getString("owner"));
        b.put("user_emchat_name", owner == null ? "" : owner.getString("user_emchat_name"));
        b.put("is_auther", g.getString("is_auther"));
        b.put("is_protect", g.getString("is_protect"));
        b.put("open_nearby", g.getIntValue("open_nearby"));
        b.put("stopper", g.getString("stopper"));
        b.put("reward_user_id", g.getString("reward_user_id"));
        JSONArray heads = new JSONArray();
        for (Object id : g.getJSONArray("members")) {
            JSONObject u = r.store().user(String.valueOf(id));
            if (u != null) {
                JSONObject h = new JSONObject(true);
                h.put("user_emchat_name", u.getString("user_emchat_name"));
                h.put("user_logo_thumb", r.store().url(u.getString("user_logo")));
                heads.add(h);
            }
        }
        b.put("head_sculpture", heads);
        return b;
    }
}
