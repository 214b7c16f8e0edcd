// Stand-in backend API server (stubs/server): group join requests from the chat screens.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Chat: applying to join a group. */
public class ChatRoutes {

    static void install(ApiServer s) {
        s.route("/Api/Group/applyGroup", ChatRoutes::applyGroup);
    }

    /** A join request of data "group_applies" (state "0" until the group's owner handles it). */
    static Object applyGroup(Req r) throws Refuse {
        String userId = r.user().getString("user_id");
        String emchatId = r.need("group_emchat_id");
        JSONObject g = r.store().group("group_emchat_id", emchatId);
        if (g.getJSONArray("members").contains(userId)) {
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
        a.put("group_id", g.getString("group_id"));
        a.put("group_emchat_id", emchatId);
        a.put("user_id", userId);
        a.put("state", "0");
        r.store().list("group_applies").add(a);
        r.info("申请已发送");
        return null;
    }
}
