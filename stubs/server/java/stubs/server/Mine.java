// Stand-in backend, the user's own things: sign-in, points, messages, feedback, dictionaries, VIP orders, version.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Mine {

    private static final List<JSONObject> COMPLAINTS = new ArrayList<>();

    static void routes(Map<String, Server.Route> r) {
        r.put(Server.PI + "isSign", p -> {
            Account.User u = Account.need(p);
            JSONObject o = new JSONObject(true);
            o.put("is_sign", u.signDays.contains(Server.now("yyyy-MM-dd")) ? 1 : 0);
            o.put("num", streak(u));
            return Server.ok("查询成功", o);
        });
        r.put(Server.PI + "signInfo", p -> {
            Account.User u = Account.need(p);
            JSONArray times = new JSONArray();
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, -3);
            for (int i = 0; i < 7; i++, c.add(Calendar.DATE, 1)) {
                JSONObject t = new JSONObject(true);
                t.put("time", Server.day(c).substring(5));
                t.put("score", config().getIntValue("signScore"));
                t.put("is_sign", u.signDays.contains(Server.day(c)) ? 1 : 0);
                times.add(t);
            }
            JSONObject o = new JSONObject(true);
            o.put("num", streak(u));
            o.put("point_score", u.points);
            o.put("times", times);
            return Server.ok("查询成功", o);
        });
        r.put(Server.PI + "addSignInTask", p -> {
            Account.User u = Account.need(p);
            if (!u.signDays.add(Server.now("yyyy-MM-dd"))) {
                throw new Server.Fail("今天已签到");
            }
            Account.addPoints(u, "每日签到", config().getIntValue("signScore"));
            JSONObject o = new JSONObject(true);
            o.put("num", streak(u));
            return Server.ok("签到成功", o);
        });
        r.put(Server.PI + "addShareTask", p -> {
            Account.User u = Account.need(p);
            Account.addPoints(u, "分享", config().getIntValue("shareScore"));
            JSONObject o = new JSONObject(true);
            o.put("point_score", u.points);
            return Server.ok("分享成功", o);
        });
        r.put(Server.PI + "getShareTaskList", p -> {
            Account.User u = Account.need(p);
            Map<String, JSONObject> days = new LinkedHashMap<>();
            for (int i = u.pointLog.size() - 1; i >= 0; i--) {
                JSONObject log = u.pointLog.get(i);
                JSONObject day = days.get(log.getString("time"));
                if (day == null) {
                    day = new JSONObject(true);
                    day.put("time", log.getString("time"));
                    day.put("addList", new JSONArray());
                    day.put("lessList", new JSONArray());
                    days.put(log.getString("time"), day);
                }
                JSONObject item = new JSONObject(true);
                item.put("name", log.getString("name"));
                item.put("score", log.getString("score"));
                day.getJSONArray("addList").add(item);
            }
            return Server.ok("查询成功", new JSONArray(new ArrayList<Object>(days.values())));
        });
        r.put(Server.PI + "push/gePushDataList", p -> Server.ok("查询成功", Server.page(Account.need(p).messages, p, 10)));
        r.put(Server.PI + "push/deletePush", p -> {
            Account.User u = Account.need(p);
            final List<String> ids = Arrays.asList(p.s("ids").split(","));
            if (!u.messages.removeIf(m -> ids.contains(m.getString("id")))) {
                throw new Server.Fail("请选择要删除的消息");
            }
            return Server.ok("删除成功", new JSONObject());
        });
        r.put(Server.PI + "menu/addComplaints", p -> {
            Account.User u = Account.need(p);
            if (p.s("content").isEmpty()) {
                throw new Server.Fail("请输入反馈内容");
            }
            JSONObject o = new JSONObject(true);
            o.put("user", u.displayName());
            o.put("content", p.s("content"));
            o.put("create_time", Server.now("yyyy-MM-dd HH:mm:ss"));
            COMPLAINTS.add(o);
            return Server.ok("保存成功", new JSONObject());
        });
        r.put(Server.PI + "getDicts", p -> Server.ok("查询成功", dicts().clone()));
        r.put(Server.PI + "getSonDicts", p -> Server.ok("查询成功", Server.copies(dicts().getJSONArray(p.s("code")))));
        r.put(Server.PI + "order/addVipPayOrder", p -> Server.ok("下单成功", order(p).getString("order_info")));
        r.put("/html/wpay.html", p -> {
            String text;
            try {
                JSONObject o = order(p);
                text = "订单号：" + o.getString("order_no") + "<br>金额：¥" + o.getString("total_amount") + "<br>状态：未支付";
            } catch (Server.Fail f) {
                text = f.getMessage();
            }
            return "<html><head><meta charset=\"utf-8\"><title>微信支付</title></head><body><p>" + text + "</p></body></html>";
        });
        r.put(Server.PI + "VersionUpdate", p -> {
            JSONObject v = config().getJSONObject("version");
            JSONObject o = new JSONObject(true);
            o.put("Disable", p.i("versionId", 0) < v.getIntValue("code"));
            o.put("VersionUrl", v.getString("url"));
            return Server.ok("查询成功", o);
        });
    }

    /** Consecutive signed days up to today (or up to yesterday when today is not signed yet). */
    private static int streak(Account.User u) {
        Calendar c = Calendar.getInstance();
        if (!u.signDays.contains(Server.day(c))) {
            c.add(Calendar.DATE, -1);
        }
        int n = 0;
        for (; u.signDays.contains(Server.day(c)); c.add(Calendar.DATE, -1)) {
            n++;
        }
        return n;
    }

    /** Records an unpaid VIP order for the package named dict_name. */
    private static JSONObject order(Server.Params p) {
        Account.User u = Account.need(p);
        JSONObject pack = null;
        for (JSONObject d : Server.copies(dicts().getJSONArray("member_vip"))) {
            if (d.getString("name").equals(p.s("dict_name"))) {
                pack = d;
            }
        }
        if (pack == null) {
            throw new Server.Fail("请选择会员套餐");
        }
        JSONObject o = new JSONObject(true);
        o.put("order_no", Server.now("yyyyMMddHHmmss") + String.format("%04d", Server.RANDOM.nextInt(10000)));
        o.put("dict_name", pack.getString("name"));
        o.put("total_amount", pack.getString("code"));
        o.put("pay_type", p.s("pay_type"));
        o.put("status", "unpaid");
        o.put("create_time", Server.now("yyyy-MM-dd HH:mm:ss"));
        o.put("order_info", "out_trade_no=" + o.getString("order_no") + "&total_amount=" + pack.getString("code") + "&subject=VIP会员&body=" + pack.getString("name"));
        u.orders.add(o);
        return o;
    }

    private static JSONObject dicts() {
        return (JSONObject) Server.data("dicts.json");
    }

    private static JSONObject config() {
        return (JSONObject) Server.data("config.json");
    }
}
