// Stand-in backend, content: menus, banners, columns, videos, images, news, sites, search, subscriptions, comments, history.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Content {

    private static final Map<String, Integer> VIEWS = new HashMap<>();
    private static final Map<String, Set<Account.User>> LIKES = new HashMap<>();
    /** Comments by video id, newest first. */
    private static final Map<String, List<Comment>> COMMENTS = new HashMap<>();
    private static int commentIds;

    private static class Comment {
        String id;
        String content;
        String time;
        Account.User user;
        final Set<Account.User> likes = new HashSet<>();
    }

    static void routes(Map<String, Server.Route> r) {
        r.put(Server.PI + "menu/getIndexBannerList", p -> Server.ok("查询成功", Server.copies(menus().getJSONArray("index"))));
        r.put(Server.PI + "menu/getStartBannerList", p -> Server.ok("查询成功", Server.copies(menus().getJSONArray("start"))));
        r.put(Server.PI + "menu/getBannerList", p -> Server.ok("查询成功", Server.copies(menus().getJSONObject("banners").getJSONArray(p.s("menu_code")))));
        r.put(Server.PI + "menu/getMenuDataPeriodsList", p -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : Server.items("columns.json")) {
                if (o.getString("menu_code").equals(p.s("menu_code")) && Server.has(o, p.s("keyword"), "title", "tdesc")) {
                    o.put("menu_name", menuName(o.getString("menu_code")));
                    list.add(o);
                }
            }
            return Server.ok("查询成功", list);
        });
        r.put(Server.PI + "menu/getMenuDataList", p -> {
            JSONObject o = new JSONObject(true);
            JSONObject period = new JSONObject();
            for (JSONObject c : Server.items("columns.json")) {
                if (c.getString("menu_code").equals(p.s("menu_code")) && c.getString("periods_no").equals(p.s("periods_no"))) {
                    period = c;
                }
            }
            for (String key : new String[]{"detail_image_url", "title", "tdesc", "remark"}) {
                o.put(key, period.getString(key) == null ? "" : period.getString(key));
            }
            o.putAll(search(p, Account.opt(p)));
            return Server.ok("查询成功", o);
        });
        r.put(Server.PI + "menu/getSearchKeywordList", p -> Server.ok("查询成功", search(p, Account.opt(p))));
        r.put(Server.PI + "menu/getMenuDataVideoList", p -> Server.ok("查询成功", Server.page(inMenu(videos(Account.opt(p)), p), p, 10)));
        r.put(Server.PI + "video/searchVedioList", p -> {
            List<JSONObject> list = inMenu(videos(Account.opt(p)), p);
            if (p.s("sort").equals("2")) {
                Collections.sort(list, Comparator.comparing((JSONObject v) -> v.getString("create_time")).reversed());
            } else if (p.s("sort").equals("3")) {
                Collections.sort(list, Comparator.comparing((JSONObject v) -> v.getIntValue("read_num")).reversed());
            }
            return Server.ok("查询成功", Server.page(list, p, 10));
        });
        r.put(Server.PI + "video/getVideoMenuList", p -> {
            List<JSONObject> list = inMenu(videos(Account.opt(p)), p);
            list.removeIf(v -> !v.getString("menu_code").equals(p.s("menu_code")));
            return Server.ok("查询成功", Server.page(list, p, 10));
        });
        r.put(Server.PI + "video/getVipChosenList", p -> {
            List<JSONObject> list = inMenu(videos(Account.opt(p)), p);
            list.removeIf(v -> v.getIntValue("is_vip") != 1);
            JSONObject o = new JSONObject(true);
            o.put("otherVipTogetherLooks", Server.page(list, p, 10));
            return Server.ok("查询成功", o);
        });
        r.put(Server.PI + "video/searchVedioDetail", p -> Server.ok("查询成功", video(p.s("id"), Account.opt(p))));
        r.put(Server.PI + "video/searchYourLoveVedioList", p -> {
            String menu = video(p.s("id"), null).getString("menu_code");
            List<JSONObject> list = videos(Account.opt(p));
            list.removeIf(v -> v.getString("id").equals(p.s("id")));
            list.sort(Comparator.comparing((JSONObject v) -> !v.getString("menu_code").equals(menu)));
            return Server.ok("查询成功", Server.page(list, p, 6));
        });
        r.put(Server.PI + "video/addVideoLook", p -> {
            Account.User u = Account.need(p);
            String id = video(p.s("id"), u).getString("id");
            VIEWS.put(id, VIEWS.getOrDefault(id, 0) + 1);
            u.looks.remove(id);
            u.looks.add(0, id);
            return Server.ok("添加成功", new JSONObject());
        });
        r.put(Server.PI + "video/myLookVideoList", p -> {
            Account.User u = Account.need(p);
            List<JSONObject> list = new ArrayList<>();
            for (String id : u.looks) {
                list.add(video(id, u));
            }
            return Server.ok("查询成功", Server.page(list, p, 10));
        });
        r.put(Server.PI + "video/addLikeNum", p -> {
            Account.User u = Account.need(p);
            String id = video(p.s("id"), u).getString("id");
            if (!LIKES.computeIfAbsent(id, k -> new HashSet<>()).add(u)) {
                throw new Server.Fail("您已经点过赞啦");
            }
            return Server.ok("点赞成功", new JSONObject());
        });
        r.put(Server.PI + "video/getVideoCommentList", p -> {
            Account.User u = Account.opt(p);
            List<JSONObject> list = new ArrayList<>();
            for (Comment c : COMMENTS.getOrDefault(p.s("id"), Collections.<Comment>emptyList())) {
                JSONObject o = new JSONObject(true);
                o.put("id", c.id);
                o.put("head_pic", c.user.head);
                o.put("uname", c.user.displayName());
                o.put("evaluate_content", c.content);
                o.put("create_time", c.time);
                o.put("point_num", c.likes.size());
                o.put("is_look", c.likes.contains(u) ? 1 : 0);
                list.add(o);
            }
            return Server.ok("查询成功", Server.page(list, p, 10));
        });
        r.put(Server.PI + "video/addVideoComment", p -> {
            Account.User u = Account.need(p);
            String id = video(p.s("id"), u).getString("id");
            if (p.s("content").isEmpty()) {
                throw new Server.Fail("评论内容不能为空");
            }
            Comment c = new Comment();
            c.id = String.valueOf(++commentIds);
            c.content = p.s("content");
            c.time = Server.now("yyyy-MM-dd HH:mm");
            c.user = u;
            COMMENTS.computeIfAbsent(id, k -> new ArrayList<>()).add(0, c);
            return Server.ok("添加成功", new JSONObject());
        });
        r.put(Server.PI + "video/addVideoCommentNum", p -> {
            Account.User u = Account.need(p);
            for (List<Comment> list : COMMENTS.values()) {
                for (Comment c : list) {
                    if (c.id.equals(p.s("id"))) {
                        if (!c.likes.add(u)) {
                            throw new Server.Fail("您已经点过赞啦");
                        }
                        return Server.ok("点赞成功", new JSONObject());
                    }
                }
            }
            throw new Server.Fail("评论不存在");
        });
        r.put(Server.PI + "video/mySubscribeVideoList", p -> {
            Account.User u = Account.need(p);
            List<JSONObject> list = inMenu(videos(u), p);
            list.removeIf(v -> !u.subscriptions.contains(v.getString("menu_code")));
            return Server.ok("查询成功", Server.page(list, p, 10));
        });
        r.put(Server.PI + "menu/checkSubscribe", p -> {
            JSONObject o = new JSONObject(true);
            o.put("is_subscribe", Account.need(p).subscriptions.contains(column(p)) ? "1" : "0");
            return Server.ok("查询成功", o);
        });
        r.put(Server.PI + "menu/addSubscribe", p -> {
            if (!Account.need(p).subscriptions.add(column(p))) {
                throw new Server.Fail("您已订阅该栏目");
            }
            return Server.ok("订阅成功", new JSONObject());
        });
        r.put(Server.PI + "menu/deleteSubscribe", p -> {
            if (!Account.need(p).subscriptions.remove(column(p))) {
                throw new Server.Fail("您未订阅该栏目");
            }
            return Server.ok("取消成功", new JSONObject());
        });
        r.put(Server.PI + "image/searchImageList", p -> {
            List<JSONObject> list = images(p);
            list.removeIf(o -> p.s("is_vip").equals("1") && o.getIntValue("is_vip") != 1);
            return Server.ok("查询成功", Server.page(list, p, 10));
        });
        r.put(Server.PI + "image/searchSonImageList", p -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : Server.items("images.json")) {
                if (o.getString("id").equals(p.s("pid"))) {
                    for (JSONObject pic : Server.copies(o.getJSONArray("pics"))) {
                        if (Server.has(pic, p.s("keyword"), "title")) {
                            list.add(pic);
                        }
                    }
                }
            }
            return Server.ok("查询成功", Server.page(list, p, 10));
        });
        r.put(Server.PI + "info/searchInfoList", p -> Server.ok("查询成功", Server.page(inMenu(Server.items("news.json"), p), p, 10)));
        r.put(Server.PI + "site/searchSiteList", p -> Server.ok("查询成功", Server.page(inMenu(Server.items("sites.json"), p), p, 10)));
    }

    /** images, videos and infos matching menu_code, periods_no and keyword, each one page {totalCount, list}. */
    private static JSONObject search(Server.Params p, Account.User u) {
        JSONObject o = new JSONObject(true);
        o.put("images", Server.page(images(p), p, 10));
        o.put("videos", Server.page(inMenu(videos(u), p), p, 10));
        o.put("infos", Server.page(inMenu(Server.items("news.json"), p), p, 10));
        return o;
    }

    /** Keeps in list (a fresh copy) the items in the asked menu_code and periods_no (when given) that match keyword. */
    private static List<JSONObject> inMenu(List<JSONObject> list, Server.Params p) {
        list.removeIf(o -> !(p.s("menu_code").isEmpty() || p.s("menu_code").equals(o.getString("menu_code")))
                || !(p.s("periods_no").isEmpty() || p.s("periods_no").equals(o.getString("periods_no")))
                || !Server.has(o, p.s("keyword"), "title", "tname", "tdesc", "remark"));
        return list;
    }

    /** The picture sets inMenu, without their pictures. */
    private static List<JSONObject> images(Server.Params p) {
        List<JSONObject> list = inMenu(Server.items("images.json"), p);
        for (JSONObject o : list) {
            o.remove("pics");
        }
        return list;
    }

    /** All videos with their live counters and, for u, the like flag. */
    private static List<JSONObject> videos(Account.User u) {
        List<JSONObject> list = Server.items("videos.json");
        for (JSONObject v : list) {
            String id = v.getString("id");
            Set<Account.User> likes = LIKES.getOrDefault(id, Collections.<Account.User>emptySet());
            v.put("menu_name", menuName(v.getString("menu_code")));
            v.put("read_num", v.getIntValue("read_num") + VIEWS.getOrDefault(id, 0));
            v.put("like_num", v.getIntValue("like_num") + likes.size());
            v.put("is_like", likes.contains(u) ? 1 : 0);
            v.put("ldfile_url", v.getString("url"));
        }
        return list;
    }

    private static JSONObject video(String id, Account.User u) {
        for (JSONObject v : videos(u)) {
            if (v.getString("id").equals(id)) {
                return v;
            }
        }
        throw new Server.Fail("视频不存在");
    }

    private static String column(Server.Params p) {
        if (menuName(p.s("menu_code")).isEmpty()) {
            throw new Server.Fail("栏目不存在");
        }
        return p.s("menu_code");
    }

    private static String menuName(String code) {
        JSONArray index = menus().getJSONArray("index");
        for (int i = 0; i < index.size(); i++) {
            if (index.getJSONObject(i).getString("code").equals(code)) {
                return index.getJSONObject(i).getString("menu_name");
            }
        }
        return "";
    }

    private static JSONObject menus() {
        return (JSONObject) Server.data("menus.json");
    }
}
