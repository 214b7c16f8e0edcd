// Stand-in backend API server (stubs/server): friends, friend requests, groups and their settings.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts: friends and their remarks, friend requests, requests to join groups, my groups, group
 * info and its owner's settings (admins, mute-all, nearby, copy, transfer, dissolve), quitting.
 *
 * data.json: "friends" [{user_id, friend_id, alias}] (one record per direction), "friend_applies"
 * [{id, user_id (asker), to_user_id, message, state "0" new / "1" agreed}], "groups" [{group_id,
 * group_emchat_id, group_name, group_logo, group_about, owner, members [user_id], managers
 * [user_id], is_auther, is_protect, open_nearby (int), stopper, reward_user_id, low_amount,
 * reminder}], "group_applies" [{id, group_id, user_id}].
 */
public class ContactRoutes {

    static void install(ApiServer s) {
        s.route("/Api/FriendsApi/getUserFriendList", ContactRoutes::friendList);
        s.route("/Api/FriendsApi/getNewFriendList", ContactRoutes::newFriendList);
        s.route("/Api/FriendsApi/doHandleApply", ContactRoutes::handleApply);
        s.route("/Api/FriendsApi/setFriendsRemarks", ContactRoutes::setRemark);
        s.route("/Api/Group/groupMemberList", ContactRoutes::groupApplies);
        s.route("/Api/Group/auditMember", ContactRoutes::auditMember);
        s.route("/Api/Group/myGroups", ContactRoutes::myGroups);
        s.route("/Api/Group/get_group_info", ContactRoutes::groupInfo);
        s.route("/Api/Group/post_update_group", ContactRoutes::updateGroup);
        s.route("/Api/Group/closeNearby", ContactRoutes::closeNearby);
        s.route("/Api/Group/totalGag", ContactRoutes::totalGag);
        s.route("/Api/Group/copyGroup", ContactRoutes::copyGroup);
        s.route("/Api/Group/quitGroup", ContactRoutes::quitGroup);
        s.route("/Api/Group/post_delete", ContactRoutes::dissolve);
        s.route("/Api/Group/addDelManager", ContactRoutes::addDelManager);
        s.route("/Api/Group/groupTransfer", ContactRoutes::groupTransfer);
    }

    // ---- friends

    /** The user's friends whose nickname or remark holds the keyword (all when empty). */
    static Object friendList(Req r) throws Refuse {
        JSONObject me = r.user();
        String keyword = r.p("keyword", "");
        JSONArray out = new JSONArray();
        for (JSONObject f : records(r, "friends")) {
            JSONObject u = r.store().user(f.getString("friend_id"));
            if (u == null || !me.getString("user_id").equals(f.getString("user_id"))) {
                continue;
            }
            String alias = f.getString("alias") == null ? "" : f.getString("alias");
            if (!u.getString("nickname").contains(keyword) && !alias.contains(keyword)) {
                continue;
            }
            JSONObject o = person(r.store(), u);
            o.put("alias", alias);
            out.add(o);
        }
        return out;
    }

    /** Friend requests sent to the user, newest first. */
    static Object newFriendList(Req r) throws Refuse {
        String me = r.user().getString("user_id");
        JSONArray out = new JSONArray();
        for (JSONObject a : records(r, "friend_applies")) {
            JSONObject u = r.store().user(a.getString("user_id"));
            if (u != null && me.equals(a.getString("to_user_id"))) {
                JSONObject o = person(r.store(), u);
                o.put("id", a.getString("id"));
                o.put("message", a.getString("message"));
                o.put("state", a.getString("state"));
                out.add(0, o);
            }
        }
        return out;
    }

    /** state 1: agree (both become friends, the request stays as agreed); 2: delete the request. */
    static Object handleApply(Req r) throws Refuse {
        String me = r.user().getString("user_id");
        JSONObject apply = byKey(r, "friend_applies", "id", r.need("id"));
        if (apply == null || !me.equals(apply.getString("to_user_id"))) {
            throw new Refuse("申请不存在");
        }
        int state = r.i("state", 0);
        if (state == 1) {
            String other = apply.getString("user_id");
            befriend(r, me, other);
            befriend(r, other, me);
            apply.put("state", "1");
            r.info("已添加");
        } else if (state == 2) {
            r.store().list("friend_applies").remove(apply);
            r.info("已删除");
        } else {
            throw new Refuse("参数错误");
        }
        return null;
    }

    static Object setRemark(Req r) throws Refuse {
        String me = r.user().getString("user_id");
        JSONObject f = friendRecord(r, me, r.need("user_id"));
        if (f == null) {
            throw new Refuse("对方不是你的好友");
        }
        f.put("alias", r.p("alias", ""));
        r.info("备注设置成功");
        return null;
    }

    // ---- requests to join groups

    /** Open requests to join the groups the user owns or manages. */
    static Object groupApplies(Req r) throws Refuse {
        String me = r.user().getString("user_id");
        JSONArray out = new JSONArray();
        for (JSONObject a : records(r, "group_applies")) {
            JSONObject g = byKey(r, "groups", "group_id", a.getString("group_id"));
            JSONObject u = r.store().user(a.getString("user_id"));
            if (g != null && u != null && canManage(g, me)) {
                JSONObject o = person(r.store(), u);
                o.put("id", a.getString("id"));
                o.put("group_name", g.getString("group_name"));
                out.add(o);
            }
        }
        return out;
    }

    /** type "1": the asker joins the group; "2": the request is deleted. */
    static Object auditMember(Req r) throws Refuse {
        String me = r.user().getString("user_id");
        JSONObject a = byKey(r, "group_applies", "id", r.need("id"));
        JSONObject g = a == null ? null : byKey(r, "groups", "group_id", a.getString("group_id"));
        if (g == null || !canManage(g, me)) {
            throw new Refuse("申请不存在");
        }
        String type = r.need("type");
        if ("1".equals(type)) {
            JSONArray members = g.getJSONArray("members");
            if (!members.contains(a.getString("user_id"))) {
                members.add(a.getString("user_id"));
            }
            r.info("已同意");
        } else if (!"2".equals(type)) {
            throw new Refuse("参数错误");
        } else {
            r.info("已删除");
        }
        r.store().list("group_applies").remove(a);
        return null;
    }

    // ---- groups

    /** The groups the user is in, 10 a page (param p, from 1). */
    static Object myGroups(Req r) throws Refuse {
        String me = r.user().getString("user_id");
        int page = Math.max(1, r.i("p", 1));
        JSONArray mine = new JSONArray();
        for (JSONObject g : records(r, "groups")) {
            if (g.getJSONArray("members").contains(me)) {
                JSONObject o = new JSONObject(true);
                o.put("group_emchat_id", g.getString("group_emchat_id"));
                o.put("group_name", g.getString("group_name"));
                o.put("group_logo", r.store().url(g.getString("group_logo")));
                mine.add(o);
            }
        }
        return Req.page(mine, page);
    }

    /** The group as its members and those who may ask to join see it. */
    static Object groupInfo(Req r) throws Refuse {
        r.user();
        JSONObject g = r.store().group("group_emchat_id", r.need("group_emchat_id"));
        Store st = r.store();
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"group_id", "group_emchat_id", "group_name", "group_about", "reward_user_id",
                "is_auther", "is_protect", "open_nearby", "stopper", "low_amount", "reminder"}) {
            o.put(k, g.get(k));
        }
        o.put("group_logo", st.url(g.getString("group_logo")));
        o.put("user_emchat_name", st.user(g.getString("owner")).getString("user_emchat_name"));
        JSONArray heads = new JSONArray();
        for (Object id : g.getJSONArray("members")) {
            JSONObject u = st.user((String) id);
            if (u != null) {
                JSONObject h = person(st, u);
                JSONArray managers = g.getJSONArray("managers");
                h.put("is_manager", managers.contains(id) ? "1" : "0");
                heads.add(h);
            }
        }
        o.put("head_sculpture", heads);
        return o;
    }

    /** Owner or managers: sets each of the fields sent; answers {group_logo}. */
    static Object updateGroup(Req r) throws Refuse {
        String me = r.user().getString("user_id");
        JSONObject g = r.store().group("group_emchat_id", r.need("group_emchat_id"));
        if (!canManage(g, me)) {
            throw new Refuse("只有群主或管理员可以修改");
        }
        for (String k : new String[]{"group_logo", "group_name", "group_about", "is_protect", "is_auther",
                "reward_user_id", "low_amount", "reminder"}) {
            if (!r.p(k, "").isEmpty()) {
                g.put(k, r.p(k));
            }
        }
        r.info("修改成功");
        JSONObject o = new JSONObject(true);
        o.put("group_logo", r.store().url(g.getString("group_logo")));
        return o;
    }

    /** Shows the group among nearby groups, or stops showing it (open_nearby 1 / 0). */
    static Object closeNearby(Req r) throws Refuse {
        JSONObject g = owned(r, byKey(r, "groups", "group_id", r.need("group_id")));
        int open = g.getIntValue("open_nearby") == 1 ? 0 : 1;
        g.put("open_nearby", open);
        r.info(open == 1 ? "已在附近的群中显示" : "已不在附近的群中显示");
        return null;
    }

    /** 全员禁言 on or off (stopper "1" / "2"). */
    static Object totalGag(Req r) throws Refuse {
        JSONObject g = owned(r, byKey(r, "groups", "group_id", r.need("group_id")));
        String stopper = "1".equals(g.getString("stopper")) ? "2" : "1";
        g.put("stopper", stopper);
        r.info("1".equals(stopper) ? "已开启全员禁言" : "已关闭全员禁言");
        return null;
    }

    /** A new group (chat id copy_group_emchat_id) owned by the user, with the members and settings of the old one. */
    static Object copyGroup(Req r) throws Refuse {
        String me = r.user().getString("user_id");
        JSONObject g = owned(r, r.store().group("group_emchat_id", r.need("group_emchat_id")));
        JSONObject copy = (JSONObject) g.clone();
        copy.put("group_id", r.store().nextId());
        copy.put("group_emchat_id", r.need("copy_group_emchat_id"));
        copy.put("owner", me);
        copy.put("members", new JSONArray(g.getJSONArray("members")));
        copy.put("managers", new JSONArray());
        r.store().list("groups").add(copy);
        r.info("复制成功");
        return null;
    }

    static Object quitGroup(Req r) throws Refuse {
        String me = r.user().getString("user_id");
        JSONObject g = member(r, me);
        if (me.equals(g.getString("owner"))) {
            throw new Refuse("群主不能退出群聊，请先转让群主或解散群");
        }
        g.getJSONArray("members").remove(me);
        g.getJSONArray("managers").remove(me);
        r.info("已退出群聊");
        return null;
    }

    static Object dissolve(Req r) throws Refuse {
        JSONObject g = owned(r, r.store().group("group_emchat_id", r.need("group_emchat_id")));
        r.store().list("groups").remove(g);
        r.info("群已解散");
        return null;
    }

    /** type "1" makes the member a manager, "2" takes it back. */
    static Object addDelManager(Req r) throws Refuse {
        JSONObject g = owned(r, r.store().group("group_emchat_id", r.need("group_emchat_id")));
        String id = groupMember(r, g, r.need("user_emchat_name"));
        JSONArray managers = g.getJSONArray("managers");
        managers.remove(id);
        if ("1".equals(r.need("type"))) {
            managers.add(id);
            r.info("已设为管理员");
        } else {
            r.info("已取消管理员");
        }
        return null;
    }

    static Object groupTransfer(Req r) throws Refuse {
        JSONObject g = owned(r, r.store().group("group_emchat_id", r.need("group_emchat_id")));
        String id = groupMember(r, g, r.need("user_emchat_name"));
        g.put("owner", id);
        g.getJSONArray("managers").remove(id);
        r.info("群主已转让");
        return null;
    }

    // ---- helpers

    private static JSONObject person(Store st, JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("user_id", u.getString("user_id"));
        o.put("user_emchat_name", u.getString("user_emchat_name"));
        o.put("nickname", u.getString("nickname"));
        o.put("user_logo_thumb", st.url(u.getString("user_logo")));
        return o;
    }

    private static List<JSONObject> records(Req r, String name) {
        JSONArray a = r.store().list(name);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) {
            out.add(a.getJSONObject(i));
        }
        return out;
    }

    private static JSONObject byKey(Req r, String list, String key, String value) {
        JSONArray a = r.store().list(list);
        for (int i = 0; i < a.size(); i++) {
            if (a.getJSONObject(i).getString(key).equals(value)) {
                return a.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject friendRecord(Req r, String userId, String friendId) {
        for (JSONObject f : records(r, "friends")) {
            if (userId.equals(f.getString("user_id")) && friendId.equals(f.getString("friend_id"))) {
                return f;
            }
        }
        return null;
    }

    private static void befriend(Req r, String userId, String friendId) {
        if (friendRecord(r, userId, friendId) == null) {
            JSONObject f = new JSONObject(true);
            f.put("user_id", userId);
            f.put("friend_id", friendId);
            f.put("alias", "");
            r.store().list("friends").add(f);
        }
    }

    private static boolean canManage(JSONObject g, String userId) {
        return userId.equals(g.getString("owner")) || g.getJSONArray("managers").contains(userId);
    }

    /** The group of param group_emchat_id, when the user is in it. */
    private static JSONObject member(Req r, String userId) throws Refuse {
        JSONObject g = r.store().group("group_emchat_id", r.need("group_emchat_id"));
        if (!g.getJSONArray("members").contains(userId)) {
            throw new Refuse("你不在该群中");
        }
        return g;
    }

    /** The group, when the signed-in user owns it. */
    private static JSONObject owned(Req r, JSONObject g) throws Refuse {
        if (g == null) {
            throw new Refuse("群不存在");
        }
        if (!r.user().getString("user_id").equals(g.getString("owner"))) {
            throw new Refuse("只有群主可以操作");
        }
        return g;
    }

    /** The user id of the group member with this chat name. */
    private static String groupMember(Req r, JSONObject g, String emchatName) throws Refuse {
        JSONObject u = r.store().userByEmchat(emchatName);
        if (u == null || !g.getJSONArray("members").contains(u.getString("user_id"))) {
            throw new Refuse("该用户不在群中");
        }
        return u.getString("user_id");
    }
}
