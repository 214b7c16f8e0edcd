// Stand-in backend API server (stubs/server): red packets, group games, transfers and payment orders.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Red packets, group red-packet games, transfers and external-pay orders.
 *
 * data.json: "groups" [{group_id, group_emchat_id, group_name, owner, members:[user_id]}];
 * at run time "gifts" (red packets with their shares), "red_games" (group_id to {type to settings}),
 * "transfers" and "pay_orders" (Alipay / WeChat Pay orders; the payment stand-ins never pay them).
 * Each change of a balance here writes a row of "bills" (MineRoutes.bill).
 */
public class RedPacketRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void install(ApiServer s) {
        s.route("/Api/Group/getGroupMemberList", RedPacketRoutes::groupMembers);
        s.route("/Api/Gift/giveGift", RedPacketRoutes::giveGift);
        s.route("/Api/Gift/outRed", RedPacketRoutes::outRed);
        s.route("/Api/Gift/click_gift", RedPacketRoutes::clickGift);
        s.route("/Api/Gift/gift_childlist", RedPacketRoutes::giftDetail);
        s.route("/Api/Gift/check", RedPacketRoutes::check);
        s.route("/Api/Gift/get_balance", RedPacketRoutes::shares);
        s.route("/Api/GameApi/setGame", RedPacketRoutes::setGame);
        s.route("/Api/GameApi/createRed", RedPacketRoutes::createRed);
        s.route("/Api/Payment/scavengingTransferRecord", RedPacketRoutes::payee);
        s.route("/Api/Payment/transferAccounts", RedPacketRoutes::transfer);
        s.route("/Api/Payment/receiveTransfer", RedPacketRoutes::receiveTransfer);
        s.route("/Api/Alipay/doalipay", RedPacketRoutes::alipayOrder);
        s.route("/Api/Wxpay/dopay", RedPacketRoutes::wxOrder);
    }

    // ---- groups

    static Object groupMembers(Req r) throws Refuse {
        r.user();
        JSONObject g = r.store().group("group_emchat_id", r.need("group_emchat_id"));
        JSONArray out = new JSONArray();
        for (Object id : g.getJSONArray("members")) {
            JSONObject u = r.store().user(String.valueOf(id));
            JSONObject m = new JSONObject(true);
            m.put("user_id", u.getString("user_id"));
            m.put("user_emchat_name", u.getString("user_emchat_name"));
            m.put("nickname", u.getString("nickname"));
            m.put("user_logo_thumb", r.store().url(u.getString("user_logo")));
            out.add(m);
        }
        return out;
    }

    // ---- red packets

    /** A group packet (type "1" random shares, "0" even shares), optionally for the receivers in user_ids. */
    static Object giveGift(Req r) throws Refuse {
        JSONObject u = r.user();
        JSONObject g = null;
        if (r.p("group_id", null) != null) {
            g = r.store().group("group_id", r.p("group_id"));
            if (!isMember(g, u.getString("user_id"))) {
                throw new Refuse("你不是该群成员");
            }
        }
        int quantity = r.i("quantity", 0);
        if (quantity < 1) {
            throw new Refuse("请输入红包个数");
        }
        JSONObject gift = newGift(r, u, quantity);
        gift.put("type", "1".equals(r.p("type")) ? "1" : "0");
        if (g != null) {
            gift.put("group_id", g.getString("group_id"));
            gift.put("group_emchat_id", g.getString("group_emchat_id"));
        }
        JSONArray receivers = new JSONArray();
        for (String id : r.p("user_ids", "").split(",")) {
            if (!id.trim().isEmpty()) {
                if (g == null || !isMember(g, id.trim())) {
                    throw new Refuse("领取人不在群内");
                }
                receivers.add(id.trim());
            }
        }
        gift.put("receivers", receivers);
        pay(r, u, gift);
        r.info("红包已发出");
        JSONObject o = new JSONObject(true);
        o.put("gift_id", gift.getString("gift_id"));
        o.put("id_3", gift.getString("gift_id"));
        return o;
    }

    /** A one-to-one packet to user_emchat_name. */
    static Object outRed(Req r) throws Refuse {
        JSONObject u = r.user();
        JSONObject to = other(u, r.store().userByEmchat(r.need("user_emchat_name")), "不能给自己发红包");
        JSONObject gift = newGift(r, u, 1);
        gift.put("type", "0");
        gift.put("to_user_id", to.getString("user_id"));
        pay(r, u, gift);
        r.info("红包已发出");
        JSONObject o = new JSONObject(true);
        o.put("info", gift.getString("gift_id"));
        return o;
    }

    /** Opens the next share of a packet for this user: {money}. */
    static Object clickGift(Req r) throws Refuse {
        JSONObject u = r.user();
        String uid = u.getString("user_id");
        JSONObject gift = gift(r);
        if (gift.getString("to_user_id") != null ? !uid.equals(gift.getString("to_user_id"))
                : gift.getString("group_id") == null ? uid.equals(gift.getString("user_id"))
                : !isMember(r.store().group("group_id", gift.getString("group_id")), uid)) {
            throw new Refuse("这个红包不是发给你的");
        }
        JSONArray receivers = gift.getJSONArray("receivers");
        if (receivers != null && !receivers.isEmpty() && !receivers.contains(uid)) {
            throw new Refuse("这是专属红包，你不能领取");
        }
        JSONObject next = null;
        for (Object o : gift.getJSONArray("shares")) {
            JSONObject share = (JSONObject) o;
            if (uid.equals(share.getString("user_id"))) {
                throw new Refuse("你已领取过这个红包");
            }
            if (next == null && share.getString("user_id") == null) {
                next = share;
            }
        }
        if (next == null) {
            throw new Refuse("红包已被领完");
        }
        next.put("user_id", uid);
        next.put("add_time", System.currentTimeMillis());
        addBalance(r.store(), u, money(next.getString("money")), "领取红包");
        r.info("领取成功");
        JSONObject o = new JSONObject(true);
        o.put("money", next.getString("money"));
        return o;
    }

    static Object giftDetail(Req r) throws Refuse {
        JSONObject u = r.user();
        JSONObject gift = gift(r);
        Store st = r.store();
        JSONObject sender = st.user(gift.getString("user_id"));
        JSONArray shares = gift.getJSONArray("shares");
        List<JSONObject> taken = new ArrayList<>();
        BigDecimal takenMoney = BigDecimal.ZERO;
        BigDecimal best = BigDecimal.ZERO;
        String mine = "0";
        long last = 0;
        for (Object o : shares) {
            JSONObject share = (JSONObject) o;
            if (share.getString("user_id") != null) {
                taken.add(share);
                BigDecimal m = money(share.getString("money"));
                takenMoney = takenMoney.add(m);
                best = best.max(m);
                last = Math.max(last, share.getLongValue("add_time"));
                if (share.getString("user_id").equals(u.getString("user_id"))) {
                    mine = share.getString("money");
                }
            }
        }
        boolean allTaken = taken.size() == shares.size();
        JSONArray child = new JSONArray();
        boolean bestMarked = false;
        for (JSONObject share : taken) {
            JSONObject taker = st.user(share.getString("user_id"));
            JSONObject c = new JSONObject(true);
            c.put("user_logo_thumb", st.url(taker.getString("user_logo")));
            c.put("user_nick_name", taker.getString("nickname"));
            c.put("add_time", CommunityRoutes.time("MM-dd HH:mm", share.getLongValue("add_time")));
            c.put("gift_money", share.getString("money"));
            boolean isBest = allTaken && !bestMarked && money(share.getString("money")).compareTo(best) == 0;
            bestMarked |= isBest;
            c.put("best_luck", isBest ? 1 : 0);
            child.add(c);
        }
        JSONObject o = new JSONObject(true);
        o.put("child", child);
        o.put("no_get_gift", String.valueOf(shares.size() - taken.size()));
        o.put("user_logo_thumb", st.url(sender.getString("user_logo")));
        o.put("user_nick_name", sender.getString("nickname"));
        o.put("gift_title", gift.getString("title"));
        o.put("my_money", mine);
        o.put("yes_get_gift", String.valueOf(taken.size()));
        o.put("gift_quantity", String.valueOf(shares.size()));
        o.put("left_money", text(takenMoney));
        o.put("gift_money", gift.getString("money"));
        o.put("spend_time", allTaken ? spent((last - gift.getLongValue("add_time")) / 1000) : "");
        o.put("is_show", isSender(u, gift) ? 1 : 0);
        return o;
    }

    /** 1 when this user may see every share (the sender), else 0. */
    static Object check(Req r) throws Refuse {
        return isSender(r.user(), gift(r)) ? 1 : 0;
    }

    /** Every share, taken or not, 10 a page (p from 1); for the sender only. */
    static Object shares(Req r) throws Refuse {
        JSONObject u = r.user();
        JSONObject gift = gift(r);
        if (!isSender(u, gift)) {
            throw new Refuse("只有发红包的人可以查看");
        }
        JSONArray out = new JSONArray();
        for (Object s : Req.page(gift.getJSONArray("shares"), r.i("p", 1))) {
            JSONObject share = (JSONObject) s;
            JSONObject taker = r.store().user(share.getString("user_id"));
            JSONObject o = new JSONObject(true);
            o.put("gift_name", taker == null ? "未领取" : taker.getString("nickname"));
            o.put("gift_money", share.getString("money"));
            out.add(o);
        }
        return out;
    }

    // ---- group games

    /** Stores the game settings of a group member's group by type (1 扫雷, 3 牛牛, 4 快乐十分, 5 几元几包). */
    static Object setGame(Req r) throws Refuse {
        JSONObject u = r.user();
        JSONObject g = r.store().group("group_id", r.need("group_id"));
        if (!isMember(g, u.getString("user_id"))) {
            throw new Refuse("你不是该群成员");
        }
        String type = r.need("type");
        JSONObject game = new JSONObject(true);
        game.put("type", type);
        if ("1".equals(type)) {
            if (!r.p("thunder_num", "").matches("\\d")) {
                throw new Refuse("雷号为0到9的一位数字");
            }
            game.put("thunder_num", r.p("thunder_num"));
            game.put("thunder_count", count(r, "thunder_count"));
        } else if ("3".equals(type)) {
            JSONArray list = new JSONArray();
            for (String item : r.need("user_list").split(",")) {
                String[] pair = item.split("-");
                if (pair.length != 2 || !isMember(g, pair[0])) {
                    throw new Refuse("领取人不在群内");
                }
                JSONObject o = new JSONObject(true);
                o.put("user_id", pair[0]);
                o.put("money", text(positive(pair[1])));
                list.add(o);
            }
            game.put("user_list", list);
        } else if ("4".equals(type)) {
            int tail = r.i("tail_control", 0);
            if (tail < 1 || tail > 3) {
                throw new Refuse("请选择尾数");
            }
            game.put("exclude_num", r.p("exclude_num", ""));
            game.put("tail_control", tail);
        } else if ("5".equals(type)) {
            BigDecimal sum = positive(r.p("sum_money"));
            int count = count(r, "count");
            List<BigDecimal> amounts = amounts(r.p("money_list", ""));
            BigDecimal given = total(amounts);
            if (amounts.size() > count || given.compareTo(sum) > 0
                    || (amounts.size() == count && given.compareTo(sum) != 0)) {
                throw new Refuse("红包金额之和与总金额不符");
            }
            game.put("sum_money", text(sum));
            game.put("count", count);
            game.put("money_list", r.p("money_list", ""));
        } else {
            throw new Refuse("未知的玩法");
        }
        JSONObject games = r.store().data.getJSONObject("red_games");
        if (games == null) {
            games = new JSONObject(true);
            r.store().data.put("red_games", games);
        }
        JSONObject ofGroup = games.getJSONObject(g.getString("group_id"));
        if (ofGroup == null) {
            ofGroup = new JSONObject(true);
            games.put(g.getString("group_id"), ofGroup);
        }
        ofGroup.put(type, game);
        r.info("设置成功");
        return null;
    }

    /** The amounts given, then the rest of the sum split at random over the remaining slots. */
    static Object createRed(Req r) throws Refuse {
        r.user();
        BigDecimal sum = positive(r.p("sum_money"));
        int count = count(r, "count");
        List<BigDecimal> amounts = amounts(r.p("money_list", ""));
        BigDecimal rest = sum.subtract(total(amounts));
        int empty = count - amounts.size();
        if (empty < 0 || rest.signum() < 0 || (empty == 0 && rest.signum() != 0)
                || rest.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(empty))) < 0) {
            throw new Refuse("红包金额之和与总金额不符");
        }
        JSONArray out = new JSONArray();
        for (BigDecimal a : amounts) {
            out.add(text(a));
        }
        if (empty > 0) {
            for (BigDecimal a : split(rest, empty, true)) {
                out.add(text(a));
            }
        }
        return out;
    }

    // ---- transfers

    /** The payee (by user_id or user_emchat_name) and the payer's balance. */
    static Object payee(Req r) throws Refuse {
        JSONObject u = r.user();
        JSONObject to = other(u, r.p("user_id") != null ? r.store().user(r.p("user_id")) : r.store().userByEmchat(r.p("user_emchat_name")), "不能给自己转账");
        JSONObject o = new JSONObject(true);
        o.put("user_id", to.getString("user_id"));
        o.put("nickname", to.getString("nickname"));
        o.put("user_logo_thumb", r.store().url(to.getString("user_logo")));
        o.put("user_emchat_name", to.getString("user_emchat_name"));
        o.put("user_balance", u.getString("user_balance"));
        return o;
    }

    /** Takes the money from the payer (balance with the pay password, or a paid order_sn); the payee receives it later. */
    static Object transfer(Req r) throws Refuse {
        JSONObject u = r.user();
        JSONObject to = other(u, r.store().userByEmchat(r.need("user_emchat_name")), "不能给自己转账");
        BigDecimal money = positive(r.p("money"));
        JSONObject t = new JSONObject(true);
        t.put("transfer_id", r.store().nextId());
        t.put("user_id", u.getString("user_id"));
        t.put("to_user_id", to.getString("user_id"));
        t.put("money", text(money));
        t.put("transfer_notes", r.p("transfer_notes", ""));
        t.put("type", r.p("type", "0"));
        t.put("state", "0");
        t.put("add_time", System.currentTimeMillis());
        charge(r, u, money, "转账");
        r.store().list("transfers").add(t);
        r.info("转账成功");
        return t.getString("transfer_id");
    }

    /** The payee takes a transfer made to them. */
    static Object receiveTransfer(Req r) throws Refuse {
        JSONObject u = r.user();
        JSONObject t = null;
        for (Object o : r.store().list("transfers")) {
            if (r.need("transfer_id").equals(((JSONObject) o).getString("transfer_id"))) {
                t = (JSONObject) o;
            }
        }
        if (t == null || !u.getString("user_id").equals(t.getString("to_user_id"))) {
            throw new Refuse("转账不存在");
        }
        if (!"0".equals(t.getString("state"))) {
            throw new Refuse("该转账已领取");
        }
        t.put("state", "1");
        addBalance(r.store(), u, money(t.getString("money")), "收到转账");
        r.info("已收钱");
        return null;
    }

    // ---- external-pay orders (the Alipay and WeChat Pay stand-ins never pay them)

    static Object alipayOrder(Req r) throws Refuse {
        JSONObject order = newOrder(r, "alipay");
        return "app_id=stand-in&out_trade_no=" + order.getString("order_sn") + "&total_amount=" + order.getString("amount");
    }

    static Object wxOrder(Req r) throws Refuse {
        JSONObject order = newOrder(r, "wxpay");
        JSONObject o = new JSONObject(true);
        o.put("appid", "wx-stand-in");
        o.put("noncestr", r.store().randomHex(16));
        o.put("package", "Sign=WXPay");
        o.put("partnerid", "stand-in");
        o.put("prepayid", "wx" + order.getString("order_sn"));
        o.put("sign", r.store().randomHex(16));
        o.put("timestamp", System.currentTimeMillis() / 1000);
        return o;
    }

    /** An unpaid order of order_amount; its order_sn is answered as info. */
    private static JSONObject newOrder(Req r, String way) throws Refuse {
        JSONObject u = r.user();
        JSONObject order = new JSONObject(true);
        order.put("order_sn", "SN" + System.currentTimeMillis() + r.store().randomDigits(4));
        order.put("user_id", u.getString("user_id"));
        order.put("way", way);
        order.put("type", r.p("type", ""));
        order.put("amount", text(positive(r.p("order_amount"))));
        order.put("emchat_name", r.p("emchat_name", ""));
        order.put("paid", false);
        r.store().list("pay_orders").add(order);
        r.info(order.getString("order_sn"));
        return order;
    }

    // ---- helpers

    private static JSONObject newGift(Req r, JSONObject u, int quantity) throws Refuse {
        BigDecimal money = positive(r.p("money"));
        if (money.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(quantity))) < 0) {
            throw new Refuse("每个红包至少0.01元");
        }
        JSONObject gift = new JSONObject(true);
        gift.put("gift_id", r.store().nextId());
        gift.put("user_id", u.getString("user_id"));
        gift.put("money", text(money));
        gift.put("quantity", quantity);
        gift.put("title", r.p("title", "恭喜发财，大吉大利"));
        gift.put("add_time", System.currentTimeMillis());
        return gift;
    }

    /** Charges the sender and stores the packet with its shares. */
    private static void pay(Req r, JSONObject u, JSONObject gift) throws Refuse {
        BigDecimal money = money(gift.getString("money"));
        charge(r, u, money, "发红包");
        JSONArray shares = new JSONArray();
        for (BigDecimal m : split(money, gift.getIntValue("quantity"), "1".equals(gift.getString("type")))) {
            JSONObject share = new JSONObject(true);
            share.put("money", text(m));
            share.put("user_id", null);
            shares.add(share);
        }
        gift.put("shares", shares);
        r.store().list("gifts").add(gift);
    }

    /** With order_sn: that order must be the user's and paid. Else the pay password and the balance, with a bill of desc. */
    private static void charge(Req r, JSONObject u, BigDecimal money, String desc) throws Refuse {
        String sn = r.p("order_sn", null);
        if (sn != null) {
            for (Object o : r.store().list("pay_orders")) {
                JSONObject order = (JSONObject) o;
                if (sn.equals(order.getString("order_sn")) && u.getString("user_id").equals(order.getString("user_id"))) {
                    if (!order.getBooleanValue("paid") || order.getBooleanValue("used")) {
                        throw new Refuse("订单未支付");
                    }
                    order.put("used", true);
                    return;
                }
            }
            throw new Refuse("订单不存在");
        }
        MineRoutes.checkPayPwd(u, r.p("pay_pwd"));
        BigDecimal balance = money(u.getString("user_balance"));
        if (balance.compareTo(money) < 0) {
            throw new Refuse("余额不足");
        }
        u.put("user_balance", text(balance.subtract(money)));
        MineRoutes.bill(r.store(), u.getString("user_id"), "1", "-" + text(money), desc);
    }

    private static void addBalance(Store st, JSONObject u, BigDecimal money, String desc) {
        u.put("user_balance", text(money(u.getString("user_balance")).add(money)));
        MineRoutes.bill(st, u.getString("user_id"), "0", text(money), desc);
    }

    /** money split in n shares of at least 0.01: at random, or even (the odd cents on the first shares). */
    private static List<BigDecimal> split(BigDecimal money, int n, boolean random) {
        long cents = money.movePointRight(2).longValue();
        List<BigDecimal> out = new ArrayList<>();
        if (random) {
            long left = cents - n;
            List<Long> cuts = new ArrayList<>();
            for (int i = 0; i < n - 1; i++) {
                cuts.add(left == 0 ? 0 : (long) (RANDOM.nextDouble() * (left + 1)));
            }
            cuts.add(0L);
            cuts.add(left);
            Collections.sort(cuts);
            for (int i = 1; i < cuts.size(); i++) {
                out.add(BigDecimal.valueOf(cuts.get(i) - cuts.get(i - 1) + 1, 2));
            }
        } else {
            for (int i = 0; i < n; i++) {
                out.add(BigDecimal.valueOf(cents / n + (i < cents % n ? 1 : 0), 2));
            }
        }
        return out;
    }

    private static JSONObject gift(Req r) throws Refuse {
        String id = r.need("gift_id");
        for (Object o : r.store().list("gifts")) {
            if (id.equals(((JSONObject) o).getString("gift_id"))) {
                return (JSONObject) o;
            }
        }
        throw new Refuse("红包不存在");
    }

    private static boolean isSender(JSONObject u, JSONObject gift) {
        return u.getString("user_id").equals(gift.getString("user_id"));
    }

    /** to, refusing "用户不存在" when there is none and `self` when it is u. */
    private static JSONObject other(JSONObject u, JSONObject to, String self) throws Refuse {
        if (to == null) {
            throw new Refuse("用户不存在");
        }
        if (to == u) {
            throw new Refuse(self);
        }
        return to;
    }

    private static boolean isMember(JSONObject group, String userId) {
        return group.getJSONArray("members").contains(userId);
    }

    private static int count(Req r, String name) throws Refuse {
        int n = r.i(name, 0);
        if (n < 1) {
            throw new Refuse("请输入红包个数");
        }
        return n;
    }

    /** "[1.5,2]" or "" as amounts. */
    private static List<BigDecimal> amounts(String list) throws Refuse {
        List<BigDecimal> out = new ArrayList<>();
        for (String a : list.replace("[", "").replace("]", "").split(",")) {
            if (!a.trim().isEmpty()) {
                out.add(positive(a.trim()));
            }
        }
        return out;
    }

    private static BigDecimal total(List<BigDecimal> amounts) {
        BigDecimal sum = BigDecimal.ZERO;
        for (BigDecimal a : amounts) {
            sum = sum.add(a);
        }
        return sum;
    }

    private static BigDecimal money(String s) {
        return new BigDecimal(s).setScale(2, RoundingMode.DOWN);
    }

    /** An amount > 0 with at most 2 decimals, else the refusal "金额不正确". */
    static BigDecimal positive(String s) throws Refuse {
        try {
            BigDecimal m = new BigDecimal(s.trim());
            if (m.signum() > 0 && m.scale() <= 2) {
                return m.setScale(2);
            }
        } catch (RuntimeException e) {
            // not a number
        }
        throw new Refuse("金额不正确");
    }

    static String text(BigDecimal m) {
        return m.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    private static String spent(long seconds) {
        return seconds < 60 ? Math.max(1, seconds) + "秒被抢光" : seconds / 60 + "分钟被抢光";
    }
}
