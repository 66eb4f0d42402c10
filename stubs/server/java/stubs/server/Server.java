// Stand-in for the app's backend: an HTTP server on 127.0.0.1:8080, state in memory, content from stubs/server/data.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Server {

    static final String PI = "/platform/interface/";
    static final Random RANDOM = new Random();
    /** Uploaded files, by the path they are served at. */
    static final Map<String, byte[]> FILES = new HashMap<>();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final List<String> CONTEXTS = Arrays.asList("app", "telnoren", "portal", "service", "content", "videoapp");
    private static final Map<String, Object> DATA = new HashMap<>();
    private static boolean running;

    interface Route {
        Object handle(Params p) throws Exception;
    }

    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** Query, form and JSON-body values of one request, merged. */
    static class Params {
        final Map<String, String> map = new HashMap<>();
        String type = "";
        byte[] body;

        String s(String key) {
            String v = map.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static {
        Account.routes(ROUTES);
        Mine.routes(ROUTES);
        Content.routes(ROUTES);
        Activities.routes(ROUTES);
    }

    /** Starts the server once per JVM. */
    public static synchronized void start() {
        if (!running) {
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
                http.createContext("/", Server::serve);
                http.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            running = true;
        }
    }

    /** The check code last sent to phone (as the SMS would carry it), or null. */
    public static String lastCheckCode(String phone) {
        return Account.lastCode(phone);
    }

    public static void main(String[] args) {
        start();
        System.out.println("[server] listening on http://127.0.0.1:8080");
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] seg = path.split("/", 3);
        if (seg.length == 3 && CONTEXTS.contains(seg[1])) {
            path = "/" + seg[2];
        }
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        Route route = ROUTES.get(path);
        try {
            if (route != null) {
                Object res = route.handle(params(ex));
                if (res instanceof String) {
                    type = "text/html;charset=utf-8";
                    out = ((String) res).getBytes(StandardCharsets.UTF_8);
                } else {
                    out = JSON.toJSONString(res).getBytes(StandardCharsets.UTF_8);
                }
            } else {
                out = file(path);
                type = mime(path);
                if (out == null) {
                    status = 404;
                    type = "text/plain";
                    out = "not found".getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Fail f) {
            JSONObject o = new JSONObject(true);
            o.put("code", 1);
            o.put("msg", f.getMessage());
            out = o.toJSONString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            type = "text/plain";
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static Params params(HttpExchange ex) throws IOException {
        Params p = new Params();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        p.type = type == null ? "" : type;
        p.body = read(ex.getRequestBody());
        form(p.map, ex.getRequestURI().getRawQuery());
        String body = new String(p.body, StandardCharsets.UTF_8);
        if (p.type.startsWith("application/json") && body.trim().startsWith("{")) {
            for (Map.Entry<String, Object> e : JSON.parseObject(body).entrySet()) {
                p.map.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        } else if (p.type.startsWith("application/x-www-form-urlencoded")) {
            form(p.map, body);
        }
        return p;
    }

    private static void form(Map<String, String> map, String query) {
        if (query == null) {
            return;
        }
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            String key = decode(i < 0 ? kv : kv.substring(0, i)).replaceFirst("^\\?+", "");
            if (!key.isEmpty()) {
                map.put(key, i < 0 ? "" : decode(kv.substring(i + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] file(String path) throws IOException {
        if (FILES.containsKey(path)) {
            return FILES.get(path);
        }
        if (path.contains("..") || path.lastIndexOf('.') < path.lastIndexOf('/')) {
            return null;
        }
        InputStream in = Server.class.getResourceAsStream("/server/files" + path);
        return in == null ? null : read(in);
    }

    private static String mime(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "mp4":
                return "video/mp4";
            case "html":
                return "text/html;charset=utf-8";
            default:
                return "application/octet-stream";
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** A data file under /server/ on the class path, parsed once (keys keep their order). */
    static synchronized Object data(String name) {
        Object o = DATA.get(name);
        if (o == null) {
            try {
                o = JSON.parse(new String(read(Server.class.getResourceAsStream("/server/" + name)), StandardCharsets.UTF_8), Feature.OrderedField);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            DATA.put(name, o);
        }
        return o;
    }

    /** Fresh copies of the objects in a data array, safe to change. */
    static List<JSONObject> copies(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                list.add(array.getJSONObject(i).clone());
            }
        }
        return list;
    }

    static List<JSONObject> items(String name) {
        return copies((JSONArray) data(name));
    }

    static JSONObject ok(String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    /** One page (page_no from 1, page_size) of all: {totalCount, list}. */
    static JSONObject page(List<JSONObject> all, Params p, int size) {
        int no = Math.max(1, p.i("page_no", 1));
        int sz = Math.max(1, p.i("page_size", size));
        int from = (int) Math.min(all.size(), (long) (no - 1) * sz);
        JSONObject o = new JSONObject(true);
        o.put("totalCount", all.size());
        o.put("list", new JSONArray(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + sz)))));
        return o;
    }

    /** True when keyword is empty or found (ignoring case) in one of the keys' values. */
    static boolean has(JSONObject o, String keyword, String... keys) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String k : keys) {
            String v = o.getString(k);
            if (v != null && v.toLowerCase().contains(keyword.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
