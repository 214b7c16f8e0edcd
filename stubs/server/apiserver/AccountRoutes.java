// Stand-in backend API server (stubs/server): account paths (login, register, SMS codes, passwords, emoticons).
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Accounts: SMS codes, login, WeChat/QQ login, register, password changes, the user's emoticons. */
public class AccountRoutes {

    static void install(ApiServer s) {
        s.route("/Api/PublicApi/smsCode", AccountRoutes::smsCode);
        s.route("/Api/PublicApi/login", AccountRoutes::login);
        s.route("/Api/PublicApi/WxLogin", AccountRoutes::wxLogin);
        s.route("/Api/PublicApi/findPwdSave", AccountRoutes::findPwdSave);
        s.route("/Api/PublicApi/register", AccountRoutes::register);
        s.route("/Api/UserApi/updatePassword", AccountRoutes::updatePassword);
        s.route("/Api/UserApi/myEmoticonList", AccountRoutes::myEmoticonList);
        s.route("/Api/UserApi/myCollectionEmoticon", AccountRoutes::myCollectionEmoticon);
    }

    /** type "1" register (number must be free), "2" find password (number must exist), others: any number. */
    static Object smsCode(Req r) throws Refuse {
        String mobile = r.need("mobile").trim();
        String type = r.p("type", "");
        if (!mobile.matches("\\d{5,15}")) {
            throw new Refuse("手机号格式不正确");
        }
        boolean taken = r.store().userByMobile(mobile) != null;
        if ("1".equals(type) && taken) {
            throw new Refuse("该手机号已注册");
        }
        if ("2".equals(type) && !taken) {
            throw new Refuse("该手机号未注册");
        }
        r.store().newSmsCode(mobile, type);
        r.info("验证码已发送");
        return null;
    }

    static Object login(Req r) throws Refuse {
        JSONObject u = r.store().userByMobile(r.need("mobile").trim());
        if (u == null || !r.need("user_pwd").equals(u.getString("user_pwd"))) {
            throw new Refuse("手机号或密码错误");
        }
        r.info("登录成功");
        return signIn(r, u);
    }

    /** Signs in only an account whose stored wx_code / qq_code equals the one sent. */
    static Object wxLogin(Req r) throws Refuse {
        String wx = r.p("wx_code", null);
        String qq = r.p("qq_code", null);
        JSONObject u = wx != null ? r.store().find("wx_code", wx) : r.store().find("qq_code", qq);
        if (u == null) {
            throw new Refuse("授权失败");
        }
        r.info("登录成功");
        return signIn(r, u);
    }

    static Object findPwdSave(Req r) throws Refuse {
        String mobile = r.need("mobile").trim();
        String code = r.need("sms_code").trim();
        String pwd = r.need("user_pwd");
        JSONObject u = r.store().userByMobile(mobile);
        if (u == null) {
            throw new Refuse("该手机号未注册");
        }
        if (!r.store().checkSms(mobile, "2", code)) {
            throw new Refuse("验证码错误");
        }
        if (!pwd.equals(r.p("confirm_password"))) {
            throw new Refuse("两次输入的密码不一致");
        }
        u.put("user_pwd", pwd);
        r.info("密码修改成功");
        return null;
    }

    static Object register(Req r) throws Refuse {
        String nickname = r.need("nickname").trim();
        String mobile = r.need("mobile").trim();
        String code = r.need("phone_code").trim();
        String pwd = r.need("user_pwd");
        Store st = r.store();
        if (st.userByMobile(mobile) != null) {
            throw new Refuse("该手机号已注册");
        }
        if (!st.checkSms(mobile, "1", code)) {
            throw new Refuse("验证码错误");
        }
        JSONObject u = new JSONObject(true);
        String id = st.nextId();
        u.put("user_id", id);
        u.put("mobile", mobile);
        u.put("country_code", r.p("country_code", "86"));
        u.put("user_pwd", pwd);
        u.put("pay_pwd", "");
        u.put("nickname", nickname);
        u.put("user_name", "");
        u.put("gender", "1");
        u.put("user_signature", "");
        u.put("user_address", "");
        u.put("user_logo", r.p("user_logo", ""));
        u.put("user_emchat_name", "fx" + id);
        u.put("user_emchat_password", st.randomDigits(8));
        u.put("user_balance", "0.00");
        u.put("emoticons", new JSONArray());
        u.put("collected", new JSONArray());
        st.users.put(id, u);
        r.info("注册成功");
        return signIn(r, u);
    }

    static Object updatePassword(Req r) throws Refuse {
        JSONObject u = r.user();
        String old = r.need("old_pwd");
        String pwd = r.need("user_pwd");
        if (!old.equals(u.getString("user_pwd"))) {
            throw new Refuse("原密码错误");
        }
        if (!pwd.equals(r.p("confirm_pwd"))) {
            throw new Refuse("两次输入的密码不一致");
        }
        u.put("user_pwd", pwd);
        r.info("密码修改成功");
        return null;
    }

    /** The packs the user added: [{emoticon_id, emoticon_name, emoticon_logo, emoticon_list:[{id,name,url}]}]. */
    static Object myEmoticonList(Req r) throws Refuse {
        JSONObject u = r.user();
        JSONArray ids = u.getJSONArray("emoticons");
        JSONArray out = new JSONArray();
        JSONArray packs = r.store().list("emoticons");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            for (int j = 0; j < packs.size(); j++) {
                JSONObject pack = packs.getJSONObject(j);
                if (ids.getString(i).equals(pack.getString("emoticon_id"))) {
                    out.add(pack(r.store(), pack));
                }
            }
        }
        return out;
    }

    /** The user's collected emoticons: {list:[{id,url}]}. */
    static Object myCollectionEmoticon(Req r) throws Refuse {
        JSONObject u = r.user();
        JSONArray list = new JSONArray();
        JSONArray collected = u.getJSONArray("collected");
        for (int i = 0; collected != null && i < collected.size(); i++) {
            JSONObject c = collected.getJSONObject(i);
            JSONObject item = new JSONObject(true);
            item.put("id", c.getString("id"));
            item.put("url", r.store().url(c.getString("url")));
            list.add(item);
        }
        JSONObject o = new JSONObject(true);
        o.put("list", list);
        return o;
    }

    private static JSONObject pack(Store st, JSONObject pack) {
        JSONObject o = new JSONObject(true);
        o.put("emoticon_id", pack.getString("emoticon_id"));
        o.put("emoticon_name", pack.getString("emoticon_name"));
        o.put("emoticon_logo", st.url(pack.getString("emoticon_logo")));
        JSONArray items = new JSONArray();
        JSONArray list = pack.getJSONArray("emoticon_list");
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject e = list.getJSONObject(i);
            JSONObject item = new JSONObject(true);
            item.put("id", e.getString("id"));
            item.put("name", e.getString("name"));
            item.put("url", st.url(e.getString("url")));
            items.add(item);
        }
        o.put("emoticon_list", items);
        return o;
    }

    /** Records the position sent, makes a new token and answers the LoginBean. */
    private static Object signIn(Req r, JSONObject u) {
        if (r.p("user_lat") != null && r.p("user_lng") != null) {
            u.put("user_lat", r.p("user_lat"));
            u.put("user_lng", r.p("user_lng"));
        }
        return loginBean(r.store(), u, r.store().newToken(u));
    }

    /** The LoginBean JSON of a user (as answered by login, WxLogin and register). */
    public static JSONObject loginBean(Store st, JSONObject u, String token) {
        String id = u.getString("user_id");
        String logo = st.url(u.getString("user_logo"));
        JSONObject b = new JSONObject(true);
        b.put("mobile", u.getString("mobile"));
        b.put("nickname", u.getString("nickname"));
        b.put("user_logo", logo);
        b.put("user_logo_thumb", logo);
        b.put("user_emchat_name", u.getString("user_emchat_name"));
        b.put("user_emchat_password", u.getString("user_emchat_password"));
        b.put("token", token);
        b.put("user_id", id);
        b.put("user_name", u.getString("user_name"));
        b.put("gender", u.getString("gender"));
        b.put("pay_pwd", MineRoutes.isEmpty(u.getString("pay_pwd")) ? "0" : "1");
        b.put("share_url", st.base() + "/share?user_id=" + id);
        b.put("share_title", st.data.getString("share_title"));
        b.put("share_content", st.data.getString("share_content"));
        b.put("user_signature", u.getString("user_signature"));
        b.put("user_address", u.getString("user_address"));
        b.put("qr_code", qrText(st, "1", id));
        b.put("payment_code", qrText(st, "3", id));
        return b;
    }

    /** QR content in the form the app's scanners parse: "...?type=T&id=ID&from=liuniu". */
    public static String qrText(Store st, String type, String id) {
        return st.base() + "/qr?type=" + type + "&id=" + id + "&from=liuniu";
    }
}
