package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Chat: the group info the conversation list caches (name and logo of a group chat); applying to join a group. */
public class ChatRoutes {

    static void install(ApiServer s) {
        s.route("/Api/Group/get_group_info", ChatRoutes::getGroupInfo);
        s.route("/Api/Group/applyGroup", ChatRoutes::applyGroup);
    }

    private static JSONObject group(Req r, String emchatId) throws Refuse {
        for (Object o : r.store().list("groups")) {
            if (emchatId.equals(((JSONObject) o).getString("group_emchat_id"))) {
                return (JSONObject) o;
            }
        }
        throw new Refuse("群不存在");
    }

    /** A join request of data "group_applies" (state "0" until the group's owner handles it). */
    static Object applyGroup(Req r) throws Refuse {
        String userId = r.user().getString("user_id");
        String emchatId = r.need("group_emchat_id");
        if (group(r, emchatId).getJSONArray("members").contains(userId)) {
            throw new Refuse("你已在群中");
        }
        for (Object o : r.store().list("group_applies")) {
            JSONObject a = (JSONObject) o;
            if (emchatId.equals(a.getString("group_emchat_id")) && userId.equals(a.getString("user_id")) && "0".equals(a.getString("state"))) {
                throw new Refuse("已申请，请等待群主审核");
            }
        }
        JSONObject a = new JSONObject(true);
        a.put("id", r.store().nextId());
        a.put("group_emchat_id", emchatId);
        a.put("user_id", userId);
        a.put("state", "0");
        r.store().list("group_applies").add(a);
        r.info("申请已发送");
        return null;
    }

    /** A group of data "groups" by its chat id, with its owner's chat name and its members' avatars. */
    static Object getGroupInfo(Req r) throws Refuse {
        r.user();
        String emchatId = r.need("group_emchat_id");
        JSONObject g = group(r, emchatId);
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
