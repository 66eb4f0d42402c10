// Stand-in backend, fan activities: K活动, 应援, 投票 and 福利 lists, sign-ups (投票/福利 in their page), the user's own lists and cancelling.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Activities {

    /** Sign-ups made through the app, by activity id. */
    private static final Map<String, Integer> SIGNS = new HashMap<>();

    static void routes(Map<String, Server.Route> r) {
        String[][] kinds = {{"k", "KActivity"}, {"help", "HelpActivity"}, {"vote", "VoteActivity"}, {"welfare", "WelfareActivity"}};
        for (final String[] kind : kinds) {
            r.put(Server.PI + "activity/get" + kind[1] + "List", p -> {
                List<JSONObject> list = list(kind[0], Account.opt(p));
                list.removeIf(o -> !Server.has(o, p.s("keyword"), "title", "remark"));
                return Server.ok("查询成功", Server.page(list, p, 10));
            });
            r.put(Server.PI + "activity/my" + kind[1] + "List", p -> {
                Account.User u = Account.need(p);
                List<JSONObject> list = list(kind[0], u);
                list.removeIf(o -> !u.activities.contains(o.getString("id")));
                list.sort(Comparator.comparingInt(o -> u.activities.indexOf(o.getString("id"))));
                return Server.ok("查询成功", Server.page(list, p, 10));
            });
        }
        r.put(Server.PI + "activity/addKActivitySign", p -> sign(p, "k", "您已参加该活动"));
        r.put(Server.PI + "activity/addHelpActivitySign", p -> sign(p, "help", "您已经支持过啦"));
        r.put(Server.PI + "activity/cancelActivity", p -> {
            Account.User u = Account.need(p);
            if (!u.activities.remove(p.s("id"))) {
                throw new Server.Fail("您未参加该活动");
            }
            SIGNS.put(p.s("id"), SIGNS.get(p.s("id")) - 1);
            return Server.ok("取消成功", new JSONObject());
        });
        r.put("/html/act/join.html", p -> {
            String text = "<a href=\"?kind=" + p.s("kind") + "&id=" + p.s("id") + "&token=" + p.s("token") + "&go=1\">参与</a>";
            if (!p.s("go").isEmpty()) {
                try {
                    p.map.put("activity_id", p.s("id"));
                    text = sign(p, p.s("kind"), "您已参加该活动").getString("msg");
                } catch (Server.Fail f) {
                    text = f.getMessage();
                }
            }
            return "<html><head><meta charset=\"utf-8\"><title>参与活动</title></head><body><p>" + text + "</p></body></html>";
        });
    }

    private static JSONObject sign(Server.Params p, String kind, String again) {
        Account.User u = Account.need(p);
        String id = p.s("activity_id");
        boolean found = false;
        for (JSONObject o : list(kind, u)) {
            found |= o.getString("id").equals(id);
        }
        if (!found) {
            throw new Server.Fail("活动不存在");
        }
        if (u.activities.contains(id)) {
            throw new Server.Fail(again);
        }
        u.activities.add(0, id);
        SIGNS.put(id, SIGNS.getOrDefault(id, 0) + 1);
        return Server.ok("参与成功", new JSONObject());
    }

    /** The activities of one kind with their live counts and, for u, the sign-up flag. */
    private static List<JSONObject> list(String kind, Account.User u) {
        List<JSONObject> list = Server.copies(((JSONObject) Server.data("activities.json")).getJSONArray(kind));
        for (JSONObject o : list) {
            int signs = SIGNS.getOrDefault(o.getString("id"), 0);
            o.put("is_sign_up", u != null && u.activities.contains(o.getString("id")) ? 1 : 0);
            if (kind.equals("k")) {
                o.put("read_num", o.getIntValue("read_num") + signs);
            } else if (kind.equals("help")) {
                int supporters = o.getIntValue("alreadyl_num") + signs;
                o.put("alreadyl_num", supporters);
                o.put("sign_num", signs);
                o.put("score", Math.min(100, supporters * 100 / Math.max(1, o.getIntValue("target_num"))));
            }
        }
        return list;
    }
}
