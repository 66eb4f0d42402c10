// Stand-in backend, accounts: check codes, sign-up, logins, passwords, tokens, profile, agreement page and uploads.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps accounts in static maps: USERS by phone or "type:openid", TOKENS from each issued token to
 * its user, and CODES from phone to the latest check code. Routes registered by routes read
 * request fields through Params.s and answer either through Server.ok or by throwing Server.Fail.
 * A code from getCheckCode must come before register or forgetPassword, which use it up. Login or
 * thredRegister then issues a token, and need or opt resolves it for each signed-in route. Only
 * loginout removes a token, so a user's earlier tokens keep working after a new login.
 */
class Account {

    static class User {
        String phone = "";
        String password = "";
        String name = "";
        String sex = "3";
        String birthday = "";
        String mobile = "";
        String sign = "";
        String head = "";
        String vipStart = "";
        String vipEnd = "";
        int points;
        final TreeSet<String> signDays = new TreeSet<>();
        final List<JSONObject> pointLog = new ArrayList<>();
        final Set<String> subscriptions = new HashSet<>();
        final List<String> looks = new ArrayList<>();
        final List<String> activities = new ArrayList<>();
        final List<JSONObject> orders = new ArrayList<>();
        final List<JSONObject> messages = Server.items("messages.json");

        /**
         * Masks an 11-character phone as its first three and last four characters, e.g.
         * "13912345678" gives "139****5678". An account with no name and no such phone, such as a
         * new third-party sign-in, shows "用户".
         */
        String displayName() {
            if (!name.isEmpty()) {
                return name;
            }
            return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : "用户";
        }
    }

    /**
     * Five minutes, 300000 ms, added to the send time to form a code's expiry.
     */
    private static final long CODE_LIFE = 5 * 60 * 1000;
    /** Users by phone, or by "type:openid" for QQ/Weibo sign-ins. */
    private static final Map<String, User> USERS = new HashMap<>();
    private static final Map<String, User> TOKENS = new HashMap<>();
    /** phone → {code, expiry in ms} */
    private static final Map<String, String[]> CODES = new ConcurrentHashMap<>();

    static void routes(Map<String, Server.Route> r) {
        r.put(Server.PI + "getCheckCode", p -> {
            String phone = phone(p);
            // Six digits with leading zeros, e.g. 42 gives "000042". A new request for the same
            // phone replaces the earlier code, so only the latest one is accepted.
            String code = String.format("%06d", Server.RANDOM.nextInt(1000000));
            CODES.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE)});
            System.out.println("[server] 验证码 " + phone + ": " + code);
            return Server.ok("发送成功", new JSONObject());
        });
        r.put(Server.PI + "register", p -> {
            String phone = phone(p);
            // Checked before newPassword, so a duplicate sign-up fails without using up the check
            // code.
            if (USERS.containsKey(phone)) {
                throw new Server.Fail("该手机号已注册");
            }
            User u = new User();
            u.password = newPassword(p, phone);
            u.phone = phone;
            u.mobile = phone;
            USERS.put(phone, u);
            return Server.ok("注册成功", new JSONObject());
        });
        r.put(Server.PI + "login", p -> {
            User u = USERS.get(phone(p));
            if (u == null) {
                throw new Server.Fail("该手机号未注册");
            }
            // The phone is checked first, so an unknown number reports 未注册 rather than a wrong
            // password.
            if (!u.password.equals(p.s("password"))) {
                throw new Server.Fail("密码错误");
            }
            return Server.ok("登录成功", session(u));
        });
        r.put(Server.PI + "thredRegister", p -> {
            if (p.s("username").isEmpty() || p.s("type").isEmpty()) {
                throw new Server.Fail("第三方授权失败");
            }
            // Third-party users are keyed by type and openid, so one openid under two types makes
            // two accounts. Alias and head_pic are stored only at the first sign-in; later
            // sign-ins keep the old values.
            String key = p.s("type") + ":" + p.s("username");
            User u = USERS.get(key);
            if (u == null) {
                u = new User();
                u.name = p.s("alias");
                u.head = p.s("head_pic");
                USERS.put(key, u);
            }
            return Server.ok("登录成功", session(u));
        });
        r.put(Server.PI + "forgetPassword", p -> {
            String phone = phone(p);
            User u = USERS.get(phone);
            if (u == null) {
                throw new Server.Fail("该手机号未注册");
            }
            u.password = newPassword(p, phone);
            return Server.ok("修改成功", new JSONObject());
        });
        r.put(Server.PI + "editPassword", p -> {
            User u = need(p);
            // The old password is checked before the new one, so a wrong old password is reported
            // even when the new one is empty.
            if (!u.password.equals(p.s("old_password"))) {
                throw new Server.Fail("原密码错误");
            }
            if (p.s("new_password").isEmpty()) {
                throw new Server.Fail("请输入新密码");
            }
            u.password = p.s("new_password");
            return Server.ok("修改成功", new JSONObject());
        });
        r.put(Server.PI + "loginout", p -> {
            // Resolves the token first, so an unknown token fails as expired instead of
            // succeeding.
            need(p);
            TOKENS.remove(p.s("token"));
            return Server.ok("退出成功", new JSONObject());
        });
        r.put(Server.PI + "saveInfo", p -> {
            User u = need(p);
            // Every profile field is replaced by what the request sends; only an empty sex falls
            // back to "3", the value a new User starts with.
            u.name = p.s("name");
            u.sex = p.s("sex").isEmpty() ? "3" : p.s("sex");
            u.mobile = p.s("mobile_phone");
            u.head = p.s("head_pic");
            u.sign = p.s("signature_info");
            u.birthday = p.s("birthday");
            return Server.ok("保存成功", new JSONObject());
        });
        r.put(Server.PI + "getBaseInfo", p -> Server.ok("查询成功", profile(need(p))));
        r.put("/html/act/agreement.html", p -> {
            // "1" gives the points rules, "hy" the user agreement, and any other type, including
            // none, the VIP agreement. The route answers with HTML, not JSON.
            String title = "1".equals(p.s("type")) ? "积分规则" : "hy".equals(p.s("type")) ? "用户协议" : "VIP服务协议";
            return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3><p>使用本平台即表示同意本" + title + "。</p></body></html>";
        });
        r.put("/file/uploadFile", p -> {
            Map<String, String[]> parts = multipart(p);
            for (Map.Entry<String, String[]> e : parts.entrySet()) {
                // Plain form fields are copied into the params before need runs, their ISO-8859-1
                // text turned back into UTF-8, so that need can find a token sent as a form field.
                if (e.getValue()[0] == null) {
                    p.map.put(e.getKey(), new String(e.getValue()[1].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            need(p);
            String[] file = parts.get("Filedata");
            if (file == null || file[0] == null) {
                throw new Server.Fail("请选择上传文件");
            }
            // Keeps the text from the last dot, so "a.b.png" gives ".png" and a name without a dot
            // gives no extension.
            String ext = file[0].contains(".") ? file[0].substring(file[0].lastIndexOf('.')) : "";
            String url = "/upload/" + Server.now("yyyyMMdd") + "/" + Long.toHexString(System.nanoTime()) + ext;
            // ISO-8859-1 maps each byte to one char and back, so the stored bytes equal the
            // uploaded ones.
            Server.FILES.put(url, file[1].getBytes(StandardCharsets.ISO_8859_1));
            // The path is returned both as the data and as a top-level url field.
            JSONObject o = Server.ok("上传成功", url);
            o.put("url", url);
            return o;
        });
    }

    static String lastCode(String phone) {
        String[] c = CODES.get(phone);
        return c == null ? null : c[0];
    }

    /** The signed-in user; an empty or unknown token fails. */
    static User need(Server.Params p) {
        User u = opt(p);
        if (u == null) {
            throw new Server.Fail("请先登录");
        }
        return u;
    }

    /** The signed-in user, or null for an empty token; an unknown token fails. */
    static User opt(Server.Params p) {
        if (p.s("token").isEmpty()) {
            return null;
        }
        User u = TOKENS.get(p.s("token"));
        if (u == null) {
            throw new Server.Fail("登录过期");
        }
        return u;
    }

    static int isVip(User u) {
        // yyyy-MM-dd strings sort in date order, so a vipEnd of "2099-12-31" compared with today
        // gives 1, while an empty vipEnd sorts before any date and gives 0. The last day itself
        // still counts.
        return u.vipEnd.compareTo(Server.now("yyyy-MM-dd")) >= 0 ? 1 : 0;
    }

    static void addPoints(User u, String name, int score) {
        u.points += score;
        // An ordered object, so each log entry keeps time, name and score in that order; the score
        // is stored as text.
        JSONObject o = new JSONObject(true);
        o.put("time", Server.now("yyyy-MM-dd"));
        o.put("name", name);
        o.put("score", String.valueOf(score));
        u.pointLog.add(o);
    }

    private static String phone(Server.Params p) {
        String phone = p.s("username");
        if (phone.isEmpty()) {
            throw new Server.Fail("请输入手机号码");
        }
        // Exactly eleven digits, so a leading "+86" or any space fails.
        if (!phone.matches("\\d{11}")) {
            throw new Server.Fail("请输入正确的手机号码");
        }
        return phone;
    }

    /** The password asked for, once the check code sent to phone is used up. */
    private static String newPassword(Server.Params p, String phone) {
        if (p.s("password").isEmpty()) {
            throw new Server.Fail("请输入密码");
        }
        String code = p.s("checkcode");
        if (code.isEmpty()) {
            throw new Server.Fail("请输入验证码");
        }
        String[] c = CODES.get(phone);
        // A wrong code leaves the stored one in place, so it can be tried again until it expires.
        if (c == null || !c[0].equals(code)) {
            throw new Server.Fail("验证码错误");
        }
        // Expiry is checked after the match, so a correct but old code reports 已过期.
        if (System.currentTimeMillis() > Long.parseLong(c[1])) {
            throw new Server.Fail("验证码已过期");
        }
        // Removed only on success, so one code sets one password.
        CODES.remove(phone);
        return p.s("password");
    }

    private static JSONObject session(User u) {
        // A random long followed by the current nano time, both in hex. Each login makes a new
        // token, and earlier ones stay in TOKENS.
        String token = Long.toHexString(Server.RANDOM.nextLong()) + Long.toHexString(System.nanoTime());
        TOKENS.put(token, u);
        JSONObject o = new JSONObject(true);
        o.put("token", token);
        o.put("rank_points", u.points);
        o.put("member_level", level(u.points));
        o.put("is_vip", isVip(u));
        return o;
    }

    private static JSONObject profile(User u) {
        JSONObject o = new JSONObject(true);
        o.put("name", u.name);
        o.put("sex", u.sex);
        o.put("birthday", u.birthday);
        o.put("mobile_phone", u.mobile);
        o.put("signature_info", u.sign);
        o.put("head_pic", u.head);
        o.put("rank_points", u.points);
        o.put("member_level", level(u.points));
        o.put("is_vip", isVip(u));
        o.put("vip_start_time", u.vipStart);
        o.put("vip_end_time", u.vipEnd);
        return o;
    }

    private static String level(int points) {
        String name = "";
        // The config's levels are read in order and the last one whose points threshold is reached
        // wins. With thresholds 0, 100 and 500 listed ascending, 250 points gives the name of the
        // 100 level. Below every threshold, or with no levels, the name is empty.
        JSONArray levels = ((JSONObject) Server.data("config.json")).getJSONArray("levels");
        for (int i = 0; i < levels.size(); i++) {
            if (points >= levels.getJSONObject(i).getIntValue("points")) {
                name = levels.getJSONObject(i).getString("name");
            }
        }
        return name;
    }

    /** Parts of a multipart/form-data body: name → {file name or null, content as ISO-8859-1 text}. */
    private static Map<String, String[]> multipart(Server.Params p) {
        Map<String, String[]> parts = new HashMap<>();
        // The boundary may be quoted. Without one, the body is not parsed and the map stays empty.
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(p.type);
        if (!b.find()) {
            return parts;
        }
        String body = new String(p.body, StandardCharsets.ISO_8859_1);
        // Splitting on "--" plus the boundary also yields a preamble and a closing "--" piece.
        // These have no blank line after headers and are skipped below.
        for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) {
                continue;
            }
            String head = part.substring(0, h);
            String content = part.substring(h + 4);
            // The CRLF before the next delimiter belongs to the delimiter, not to the content.
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            // The leading ";" or space keeps filename= from being read as the part's name. Parts
            // without a name are dropped, and a repeated name keeps its last part.
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (n.find()) {
                parts.put(n.group(1), new String[]{f.find() ? f.group(1) : null, content});
            }
        }
        return parts;
    }
}
