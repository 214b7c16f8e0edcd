// Stand-in backend API server (stubs/server): search, profiles, friend settings, blacklist, notices, my circles.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;

/**
 * Messages tab: user search and profiles, friend requests, remarks, blacklist, moments visibility,
 * deleting friends, complaints, groups in common, assistant notices, "my circles".
 *
 * data.json keys: "friends" [{user_id, friend_id, alias, no_let_see, no_see, source}] one record per
 * direction (the user's view of the friend); "friend_applies" [{id, user_id (from), to_user_id,
 * message, state ("0" waiting)}]; "blacklist" [{user_id, black_user_id}]; "complaints" [{id, user_id,
 * report_user_id, content}]; "groups" [{group_emchat_id, group_name, group_logo, members: [user_id]}];
 * "notices" [{user_id ("" = everyone), title, content, create_time}]; "circle_types" [{type, info}];
 * "circle_items" with their "fans" and "circle_classes" (CircleRoutes); "community" [{user_id, images: [url]}] (moments).
 */
public class MessageRoutes {

    static void install(ApiServer s) {
        s.route("/Api/FriendsApi/searchUser", MessageRoutes::searchUser);
        s.route("/Api/UserApi/getInfo", MessageRoutes::getInfo);
        s.route("/Api/FriendsApi/submitApply", MessageRoutes::submitApply);
        s.route("/Api/BlackListApi/addBlackList", MessageRoutes::addBlackList);
        s.route("/Api/BlackListApi/removeBlackList", MessageRoutes::removeBlackList);
        s.route("/Api/BlackListApi/blackList", MessageRoutes::blackList);
        s.route("/Api/Community/communityPermissionSet", MessageRoutes::communityPermissionSet);
        s.route("/Api/FriendsApi/delFriends", MessageRoutes::delFriends);
        s.route("/Api/UserApi/report", MessageRoutes::report);
        s.route("/Api/Group/commonGroups", MessageRoutes::commonGroups);
        s.route("/Api/UserApi/noticeList", MessageRoutes::noticeList);
        s.route("/Api/Circle/myInterest", MessageRoutes::myInterest);
        s.route("/Api/Circle/myMore", MessageRoutes::myMore);
    }

    /** By account name or phone number. */
    static Object searchUser(Req r) throws Refuse {
        JSONObject me = r.user();
        String keyword = r.need("keyword").trim();
        JSONObject u = r.store().find("user_name", keyword);
        if (u == null) {
            u = r.store().userByMobile(keyword);
        }
        if (u == null) {
            throw new Refuse("该用户不存在");
        }
        return profile(r.store(), me, u);
    }

    static Object getInfo(Req r) throws Refuse {
        JSONObject me = r.user();
        String emchat = r.p("user_emchat_name", "");
        JSONObject u = emchat.isEmpty() ? r.store().user(r.p("user_id")) : r.store().userByEmchat(emchat);
        if (u == null) {
            throw new Refuse("该用户不存在");
        }
        return profile(r.store(), me, u);
    }

    static Object submitApply(Req r) throws Refuse {
        JSONObject me = r.user();
        String emchat = r.p("user_emchat_name", "");
        JSONObject u = !r.p("user_id", "").isEmpty() ? r.store().user(r.p("user_id")) : r.store().userByEmchat(emchat);
        if (u == null) {
            throw new Refuse("该用户不存在");
        }
        String myId = me.getString("user_id");
        String hisId = u.getString("user_id");
        if (myId.equals(hisId)) {
            throw new Refuse("不能添加自己为好友");
        }
        if (friend(r.store(), myId, hisId) != null) {
            throw new Refuse("你们已经是好友了");
        }
        if (find(r.store().list("blacklist"), "user_id", hisId, "black_user_id", myId) != null) {
            throw new Refuse("对方拒绝了你的申请");
        }
        JSONObject apply = find(r.store().list("friend_applies"), "user_id", myId, "to_user_id", hisId);
        if (apply == null || !"0".equals(apply.getString("state"))) {
            apply = new JSONObject(true);
            apply.put("id", r.store().nextId());
            apply.put("user_id", myId);
            apply.put("to_user_id", hisId);
            apply.put("state", "0");
            r.store().list("friend_applies").add(apply);
        }
        apply.put("message", r.p("msg", ""));
        r.info("好友申请已发送");
        return null;
    }

    static Object addBlackList(Req r) throws Refuse {
        String myId = r.user().getString("user_id");
        String black = r.need("black_user_id");
        if (r.store().user(black) == null || black.equals(myId)) {
            throw new Refuse("该用户不存在");
        }
        if (find(r.store().list("blacklist"), "user_id", myId, "black_user_id", black) == null) {
            JSONObject b = new JSONObject(true);
            b.put("user_id", myId);
            b.put("black_user_id", black);
            r.store().list("blacklist").add(b);
        }
        r.info("已加入黑名单");
        return null;
    }

    static Object removeBlackList(Req r) throws Refuse {
        String myId = r.user().getString("user_id");
        JSONObject b = find(r.store().list("blacklist"), "user_id", myId, "black_user_id", r.need("black_user_id"));
        if (b == null) {
            throw new Refuse("该用户不在黑名单中");
        }
        r.store().list("blacklist").remove(b);
        r.info("已移出黑名单");
        return null;
    }

    /** The signed-in user's blacklist: [{user_id, nickname, user_logo}]. */
    static Object blackList(Req r) throws Refuse {
        String myId = r.user().getString("user_id");
        JSONArray out = new JSONArray();
        for (Object o : r.store().list("blacklist")) {
            JSONObject u = r.store().user(((JSONObject) o).getString("black_user_id"));
            if (myId.equals(((JSONObject) o).getString("user_id")) && u != null) {
                JSONObject b = new JSONObject(true);
                b.put("user_id", u.getString("user_id"));
                b.put("nickname", u.getString("nickname"));
                b.put("user_logo", r.store().url(u.getString("user_logo")));
                out.add(b);
            }
        }
        return out;
    }

    /** type 2 toggles "he may not see my moments" (no_let_see), type 1 "I do not see his" (no_see). */
    static Object communityPermissionSet(Req r) throws Refuse {
        JSONObject f = myFriend(r, r.need("user_id"));
        String key = r.i("type", 0) == 2 ? "no_let_see" : r.i("type", 0) == 1 ? "no_see" : null;
        if (key == null) {
            throw new Refuse("参数错误");
        }
        f.put(key, f.getIntValue(key) == 0 ? 1 : 0);
        r.info("设置成功");
        return null;
    }

    static Object delFriends(Req r) throws Refuse {
        String myId = r.user().getString("user_id");
        String hisId = r.need("user_id");
        JSONObject mine = myFriend(r, hisId);
        JSONArray friends = r.store().list("friends");
        friends.remove(mine);
        friends.remove(friend(r.store(), hisId, myId));
        r.info("删除成功");
        return null;
    }

    static Object report(Req r) throws Refuse {
        String myId = r.user().getString("user_id");
        String hisId = r.need("user_id");
        if (r.store().user(hisId) == null) {
            throw new Refuse("该用户不存在");
        }
        JSONObject c = new JSONObject(true);
        c.put("id", r.store().nextId());
        c.put("user_id", myId);
        c.put("report_user_id", hisId);
        c.put("content", r.need("content"));
        r.store().list("complaints").add(c);
        r.info("投诉已提交");
        return null;
    }

    static Object commonGroups(Req r) throws Refuse {
        String myId = r.user().getString("user_id");
        String hisId = r.need("user_id");
        JSONArray all = new JSONArray();
        for (Object o : r.store().list("groups")) {
            JSONObject g = (JSONObject) o;
            if (common(g, myId, hisId)) {
                JSONObject item = new JSONObject(true);
                item.put("group_emchat_id", g.getString("group_emchat_id"));
                item.put("group_name", g.getString("group_name"));
                item.put("group_logo", r.store().url(g.getString("group_logo")));
                all.add(item);
            }
        }
        return Req.page(all, r.i("p", 1));
    }

    /** The notices for this user and for everyone, newest first. */
    static Object noticeList(Req r) throws Refuse {
        String myId = r.user().getString("user_id");
        JSONArray all = new JSONArray();
        JSONArray notices = r.store().list("notices");
        for (int i = notices.size() - 1; i >= 0; i--) {
            JSONObject n = notices.getJSONObject(i);
            String to = n.getString("user_id");
            if (to == null || to.isEmpty() || to.equals(myId)) {
                JSONObject item = new JSONObject(true);
                item.put("title", n.getString("title"));
                item.put("content", n.getString("content"));
                item.put("create_time", n.getString("create_time"));
                all.add(item);
            }
        }
        return Req.page(all, r.i("p", 1));
    }

    /** The sections holding circles the user is interested in, each with its first four circles. */
    static Object myInterest(Req r) throws Refuse {
        JSONObject me = r.user();
        JSONArray out = new JSONArray();
        for (Object o : r.store().list("circle_types")) {
            JSONObject t = (JSONObject) o;
            JSONArray mine = interests(r.store(), me, t.getString("type"));
            if (!mine.isEmpty()) {
                JSONObject section = new JSONObject(true);
                section.put("type", t.getString("type"));
                section.put("info", t.getString("info"));
                section.put("data", new JSONArray(mine.subList(0, Math.min(4, mine.size()))));
                out.add(section);
            }
        }
        return out;
    }

    static Object myMore(Req r) throws Refuse {
        return Req.page(interests(r.store(), r.user(), r.need("type")), r.i("p", 1));
    }

    // ---- helpers

    /** The profile of u as `me` sees it (the FriendInfobean of the app). */
    public static JSONObject profile(Store st, JSONObject me, JSONObject u) {
        String myId = me.getString("user_id");
        String hisId = u.getString("user_id");
        JSONObject f = friend(st, myId, hisId);
        int state;
        if (myId.equals(hisId)) {
            state = 3;
        } else if (f != null) {
            state = 0;
        } else {
            JSONObject apply = find(st.list("friend_applies"), "user_id", myId, "to_user_id", hisId);
            state = apply != null && "0".equals(apply.getString("state")) ? 2 : 1;
        }
        JSONArray images = new JSONArray();
        JSONArray community = st.list("community");
        for (int i = community.size() - 1; i >= 0 && images.size() < 4; i--) {
            JSONObject post = community.getJSONObject(i);
            JSONArray postImages = post.getJSONArray("images");
            for (int j = 0; hisId.equals(post.getString("user_id")) && postImages != null && j < postImages.size() && images.size() < 4; j++) {
                images.add(st.url(postImages.getString(j)));
            }
        }
        int groups = 0;
        for (Object o : st.list("groups")) {
            if (common((JSONObject) o, myId, hisId)) {
                groups++;
            }
        }
        JSONObject b = new JSONObject(true);
        b.put("user_id", hisId);
        b.put("user_emchat_name", u.getString("user_emchat_name"));
        b.put("user_logo_thumb", st.url(u.getString("user_logo")));
        b.put("nickname", u.getString("nickname"));
        b.put("alias", f == null ? "" : f.getString("alias"));
        b.put("user_name", u.getString("user_name"));
        b.put("user_address", u.getString("user_address"));
        b.put("gender", u.getString("gender"));
        b.put("friend_state", state);
        b.put("community_image", images);
        b.put("user_signature", u.getString("user_signature"));
        b.put("source", f == null ? "" : f.getString("source"));
        b.put("common_group_count", groups);
        b.put("is_black", find(st.list("blacklist"), "user_id", myId, "black_user_id", hisId) == null ? 0 : 1);
        b.put("no_let_see", f == null ? 0 : f.getIntValue("no_let_see"));
        b.put("no_see", f == null ? 0 : f.getIntValue("no_see"));
        return b;
    }

    /** userId's friend record of friendId, null when they are not friends. */
    public static JSONObject friend(Store st, String userId, String friendId) {
        return find(st.list("friends"), "user_id", userId, "friend_id", friendId);
    }

    private static JSONObject myFriend(Req r, String friendId) throws Refuse {
        JSONObject f = friend(r.store(), r.user().getString("user_id"), friendId);
        if (f == null) {
            throw new Refuse("对方不是你的好友");
        }
        return f;
    }

    private static boolean common(JSONObject group, String a, String b) {
        JSONArray members = group.getJSONArray("members");
        return members != null && members.contains(a) && members.contains(b);
    }

    /** The circles of this section type the user collected ("circle_items" whose "fans" hold the user): [{collect_id, name, img_file}]. */
    private static JSONArray interests(Store st, JSONObject me, String type) {
        JSONArray out = new JSONArray();
        for (Object o : st.list("circle_items")) {
            JSONObject c = (JSONObject) o;
            JSONArray fans = c.getJSONArray("fans");
            if (fans != null && fans.contains(me.getString("user_id"))
                    && find(st.list("circle_classes"), "id", c.getString("class_id"), "type", type) != null) {
                JSONObject item = new JSONObject(true);
                item.put("collect_id", c.getString("id"));
                item.put("name", c.getString("name"));
                item.put("img_file", st.url(c.getString("img_file")));
                out.add(item);
            }
        }
        return out;
    }

    /** The first record whose field k1 equals v1 and field k2 equals v2. */
    public static JSONObject find(JSONArray list, String k1, String v1, String k2, String v2) {
        for (Iterator<Object> it = list.iterator(); it.hasNext(); ) {
            JSONObject o = (JSONObject) it.next();
            if (v1 != null && v1.equals(o.getString(k1)) && v2 != null && v2.equals(o.getString(k2))) {
                return o;
            }
        }
        return null;
    }
}
