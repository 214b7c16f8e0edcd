// Stand-in backend API server (stubs/server): my profile, wallet, accounts, bills, red-packet records, Alipay binding, customer service.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * The Me tab: profile edits, wallet and bills, withdrawal accounts and withdrawals, pay password,
 * Alipay binding, recharge orders (left unpaid), red-packet records, customer service.
 *
 * data.json keys: "accounts" [{id,user_id,account_type,account,name}], "bills" [{user_id,is_add,
 * amount,desc,add_time}] (is_add "0" income, "1" spending with a "-" amount, as the bill list shows
 * them), "gifts" (RedPacketRoutes: the sender's packets with the shares taken, times in ms), "alipay_auth" {auth_code: alipay name}, "customer_service",
 * "recharge_describe", "withdraw_describe"; a user's bound Alipay name is its "alipay_name".
 */
public class MineRoutes {

    static void install(ApiServer s) {
        s.route("/Api/UserApi/getUserinfo", MineRoutes::getUserinfo);
        s.route("/Api/UserApi/editUserInfo", MineRoutes::editUserInfo);
        s.route("/Api/UserApi/paymentInfo", MineRoutes::paymentInfo);
        s.route("/Api/UserApi/myWallet", MineRoutes::myWallet);
        s.route("/Api/UserApi/getAccountDetails", MineRoutes::accountDetails);
        s.route("/Api/Gift/myGift", MineRoutes::myGift);
        s.route("/Api/UserApi/getUserAccount", MineRoutes::userAccounts);
        s.route("/Api/UserApi/editUserAccount", MineRoutes::addAccount);
        s.route("/Api/UserApi/delAccount", MineRoutes::delAccount);
        s.route("/Api/UserApi/withdrawCash", MineRoutes::withdrawCash);
        s.route("/Api/UserApi/editPayPwd", MineRoutes::editPayPwd);
        s.route("/Api/UserApi/alipayAuthCodeRequest", MineRoutes::alipayAuthInfo);
        s.route("/Api/UserApi/bindAlipayAccount", MineRoutes::bindAlipay);
        s.route("/Api/UserApi/removeBindAlipayAccount", MineRoutes::unbindAlipay);
        s.route("/Api/Goods/get_money_good", MineRoutes::moneyGood);
        s.route("/Api/UserApi/customerList", MineRoutes::customerList);
    }

    static Object getUserinfo(Req r) throws Refuse {
        JSONObject u = r.user();
        JSONObject b = AccountRoutes.loginBean(r.store(), u, r.p("token"));
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"nickname", "user_logo", "share_url", "share_title", "share_content"}) {
            o.put(k, b.get(k));
        }
        return o;
    }

    /** Sets the fields sent; an empty user_name is no change, a set one cannot change. */
    static Object editUserInfo(Req r) throws Refuse {
        JSONObject u = r.user();
        String nickname = r.p("nickname", null);
        String userName = r.p("user_name", null);
        String gender = r.p("gender", null);
        if (nickname != null && nickname.trim().isEmpty()) {
            throw new Refuse("昵称不能为空");
        }
        if (gender != null && !gender.equals("1") && !gender.equals("2")) {
            throw new Refuse("性别不正确");
        }
        if (userName != null) {
            if (!isEmpty(u.getString("user_name"))) {
                throw new Refuse("账号仅可设置一次");
            }
            JSONObject other = r.store().find("user_name", userName);
            if (other != null) {
                throw new Refuse("该账号已被使用");
            }
            u.put("user_name", userName);
        }
        for (String k : new String[]{"nickname", "user_signature", "user_address", "user_logo"}) {
            if (r.p(k) != null) {
                u.put(k, r.p(k));
            }
        }
        if (gender != null) {
            u.put("gender", gender);
        }
        r.info("修改成功");
        if (r.p("user_logo") == null) {
            return null;
        }
        JSONObject b = AccountRoutes.loginBean(r.store(), u, r.p("token"));
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"user_logo_thumb", "user_logo", "qr_code", "payment_code"}) {
            o.put(k, b.get(k));
        }
        return o;
    }

    static Object paymentInfo(Req r) throws Refuse {
        JSONObject u = r.user();
        JSONObject o = new JSONObject(true);
        o.put("user_balance", u.getString("user_balance"));
        o.put("payment_code", AccountRoutes.qrText(r.store(), "3", u.getString("user_id")));
        return o;
    }

    static Object myWallet(Req r) throws Refuse {
        JSONObject u = r.user();
        JSONObject o = new JSONObject(true);
        o.put("user_balance", u.getString("user_balance"));
        o.put("name", u.getString("alipay_name") == null ? "" : u.getString("alipay_name"));
        o.put("describe", r.store().data.getString("withdraw_describe"));
        return o;
    }

    /** The user's bills, newest first, 10 a page (p from 1). */
    static Object accountDetails(Req r) throws Refuse {
        String id = r.user().getString("user_id");
        JSONArray mine = new JSONArray();
        JSONArray bills = r.store().list("bills");
        for (int i = bills.size() - 1; i >= 0; i--) {
            JSONObject b = bills.getJSONObject(i);
            if (id.equals(b.getString("user_id"))) {
                JSONObject o = new JSONObject(true);
                for (String k : new String[]{"is_add", "amount", "desc", "add_time"}) {
                    o.put(k, b.getString(k));
                }
                mine.add(o);
            }
        }
        return Req.page(mine, r.i("p", 1));
    }

    /** type "1": the shares the user received, "2": the packets the user sent; month "yyyy-MM" filters. */
    static Object myGift(Req r) throws Refuse {
        JSONObject u = r.user();
        String id = u.getString("user_id");
        boolean received = !"2".equals(r.p("type"));
        String month = r.p("month", "");
        Store st = r.store();
        JSONArray list = new JSONArray();
        BigDecimal sum = BigDecimal.ZERO;
        JSONArray gifts = st.list("gifts");
        for (int i = gifts.size() - 1; i >= 0; i--) {
            JSONObject g = gifts.getJSONObject(i);
            JSONObject sender = st.user(g.getString("user_id"));
            JSONArray shares = g.getJSONArray("shares");
            for (int j = 0; j < (received ? (shares == null ? 0 : shares.size()) : 1); j++) {
                JSONObject item = received ? shares.getJSONObject(j) : g;
                String when = item.getLong("add_time") == null ? "" : CommunityRoutes.time("yyyy-MM-dd HH:mm", item.getLongValue("add_time"));
                if (!id.equals(item.getString("user_id")) || !when.startsWith(month)) {
                    continue;
                }
                JSONObject o = new JSONObject(true);
                o.put("add_time", when);
                o.put("gift_money", item.getString("money"));
                o.put("gift_type", g.getString("type"));
                o.put("nickname", sender == null ? "" : sender.getString("nickname"));
                o.put("user_logo_thumb", sender == null ? "" : st.url(sender.getString("user_logo")));
                list.add(o);
                sum = sum.add(new BigDecimal(item.getString("money")));
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("gift_count", RedPacketRoutes.text(sum));
        o.put("count", String.valueOf(list.size()));
        o.put("nickname", u.getString("nickname"));
        o.put("user_logo_thumb", st.url(u.getString("user_logo")));
        o.put("gift_list", Req.page(list, r.i("p", 1)));
        return o;
    }

    /** All the user's withdrawal accounts (the type sent does not narrow them). */
    static Object userAccounts(Req r) throws Refuse {
        String id = r.user().getString("user_id");
        JSONArray out = new JSONArray();
        JSONArray accounts = r.store().list("accounts");
        for (int i = 0; i < accounts.size(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            if (id.equals(a.getString("user_id"))) {
                JSONObject o = new JSONObject(true);
                for (String k : new String[]{"id", "account_type", "account", "name"}) {
                    o.put(k, a.getString(k));
                }
                out.add(o);
            }
        }
        return out;
    }

    /** Needs the SMS code (type 3) sent to the user's mobile, or to the mobile sent when the user has none. */
    static Object addAccount(Req r) throws Refuse {
        JSONObject u = r.user();
        String type = r.need("type");
        String account = r.need("account").trim();
        String name = r.need("name").trim();
        if (!type.equals("1") && !type.equals("2")) {
            throw new Refuse("账户类型不正确");
        }
        checkSms(r, u, "3");
        JSONObject a = new JSONObject(true);
        a.put("id", r.store().nextId());
        a.put("user_id", u.getString("user_id"));
        a.put("account_type", type);
        a.put("account", account);
        a.put("name", name);
        r.store().list("accounts").add(a);
        r.info("添加成功");
        return null;
    }

    static Object delAccount(Req r) throws Refuse {
        JSONObject a = account(r, r.need("id"));
        r.store().list("accounts").remove(a);
        r.info("删除成功");
        return null;
    }

    /** Checks the pay password, the account and the balance; takes the amount off the balance. */
    static Object withdrawCash(Req r) throws Refuse {
        JSONObject u = r.user();
        BigDecimal amount = RedPacketRoutes.positive(r.need("apply_money"));
        JSONObject a = account(r, r.need("number_id"));
        checkPayPwd(u, r.p("user_pay_pwd"));
        BigDecimal balance = new BigDecimal(u.getString("user_balance"));
        if (amount.compareTo(balance) > 0) {
            throw new Refuse("余额不足");
        }
        u.put("user_balance", RedPacketRoutes.text(balance.subtract(amount)));
        bill(r.store(), u.getString("user_id"), "1", "-" + RedPacketRoutes.text(amount), "提现到" + ("1".equals(a.getString("account_type")) ? "支付宝" : "银行卡"));
        JSONObject w = new JSONObject(true);
        w.put("id", r.store().nextId());
        w.put("user_id", u.getString("user_id"));
        w.put("account_id", a.getString("id"));
        w.put("amount", RedPacketRoutes.text(amount));
        r.store().list("withdrawals").add(w);
        r.info("提现申请已提交");
        return null;
    }

    /** Sets the pay password (6 digits) with the SMS code of type 4; a user without a mobile takes the one sent. */
    static Object editPayPwd(Req r) throws Refuse {
        JSONObject u = r.user();
        String pwd = r.need("pay_pwd");
        if (!pwd.matches("\\d{6}")) {
            throw new Refuse("支付密码须为6位数字");
        }
        checkSms(r, u, "4");
        if (isEmpty(u.getString("mobile"))) {
            u.put("mobile", r.need("mobile").trim());
        }
        u.put("pay_pwd", pwd);
        r.info("支付密码设置成功");
        return null;
    }

    /** The authorisation request string handed to the Alipay app. */
    static Object alipayAuthInfo(Req r) throws Refuse {
        JSONObject u = r.user();
        return "apiname=com.alipay.account.auth&app_id=2021000000000000&biz_type=openservice&product_id=APP_FAST_LOGIN"
                + "&scope=kuaijie&target_id=" + u.getString("user_id") + r.store().randomDigits(6) + "&auth_type=AUTHACCOUNT";
    }

    /** Binds the Alipay account that the auth code stands for (codes Alipay issued, "alipay_auth"). */
    static Object bindAlipay(Req r) throws Refuse {
        JSONObject u = r.user();
        JSONObject codes = r.store().data.getJSONObject("alipay_auth");
        String name = codes == null ? null : codes.getString(r.need("auth_code"));
        if (name == null) {
            throw new Refuse("授权失败");
        }
        codes.remove(r.p("auth_code"));
        u.put("alipay_name", name);
        r.info("绑定成功");
        return null;
    }

    static Object unbindAlipay(Req r) throws Refuse {
        JSONObject u = r.user();
        if (isEmpty(u.getString("alipay_name"))) {
            throw new Refuse("尚未绑定支付宝");
        }
        u.remove("alipay_name");
        r.info("解绑成功");
        return null;
    }

    static Object moneyGood(Req r) throws Refuse {
        r.user();
        JSONObject o = new JSONObject(true);
        o.put("describe", r.store().data.getString("recharge_describe"));
        return o;
    }

    static Object customerList(Req r) throws Refuse {
        r.user();
        JSONArray out = new JSONArray();
        JSONArray list = r.store().list("customer_service");
        for (int i = 0; i < list.size(); i++) {
            JSONObject c = list.getJSONObject(i);
            JSONObject o = new JSONObject(true);
            o.put("nickname", c.getString("nickname"));
            o.put("user_logo", r.store().url(c.getString("user_logo")));
            o.put("user_emchat_name", c.getString("user_emchat_name"));
            out.add(o);
        }
        return out;
    }

    // ---- helpers

    private static void checkSms(Req r, JSONObject u, String type) throws Refuse {
        String mobile = isEmpty(u.getString("mobile")) ? r.need("mobile").trim() : u.getString("mobile");
        if (!r.store().checkSms(mobile, type, r.need("sms_code").trim())) {
            throw new Refuse("验证码错误");
        }
    }

    static void checkPayPwd(JSONObject u, String pwd) throws Refuse {
        if (isEmpty(u.getString("pay_pwd"))) {
            throw new Refuse("支付密码未设置");
        }
        if (!u.getString("pay_pwd").equals(pwd)) {
            throw new Refuse("支付密码错误");
        }
    }

    private static JSONObject account(Req r, String id) throws Refuse {
        String uid = r.user().getString("user_id");
        JSONArray accounts = r.store().list("accounts");
        for (int i = 0; i < accounts.size(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            if (id.equals(a.getString("id")) && uid.equals(a.getString("user_id"))) {
                return a;
            }
        }
        throw new Refuse("账户不存在");
    }

    static void bill(Store st, String userId, String isAdd, String amount, String desc) {
        JSONObject b = new JSONObject(true);
        b.put("user_id", userId);
        b.put("is_add", isAdd);
        b.put("amount", amount);
        b.put("desc", desc);
        b.put("add_time", CommunityRoutes.now());
        st.list("bills").add(b);
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
