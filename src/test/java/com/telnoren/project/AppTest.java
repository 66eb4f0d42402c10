package com.telnoren.project;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnoren.project.Util.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubs.server.Server;

/** Base of the app's tests: the replacement server runs in-process, and the app reaches it through stubs/hosts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 10000000));

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    /** Runs the main looper until the condition holds: the app's HTTP replies arrive on it. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** A phone number no test has used yet. */
    protected static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** Registers a new user on the server and stores its session as LoginActivity does; returns the phone. */
    protected static String signIn() {
        String phone = newPhone();
        post("getCheckCode", "{\"username\":\"" + phone + "\"}");
        post("register", "{\"username\":\"" + phone + "\",\"password\":\"123456\",\"checkcode\":\""
                + Server.lastCheckCode(phone) + "\"}");
        com.alibaba.fastjson.JSONObject data = com.alibaba.fastjson.JSON.parseObject(
                post("login", "{\"username\":\"" + phone + "\",\"password\":\"123456\"}")).getJSONObject("data");
        SharedPreferencesUtil.putValue("token", data.getString("token"));
        SharedPreferencesUtil.putValue("ACCOUNT", phone);
        SharedPreferencesUtil.putValue("PASSWORD", "123456");
        SharedPreferencesUtil.putValue("IFLOGIN", true);
        return phone;
    }

    /** Makes the user signed in as phone VIP through test-only server code, then logs in again as LoginActivity does. */
    protected static void becomeVip(String phone) {
        stubs.server.TestVip.grant((String) SharedPreferencesUtil.getValue("token", ""));
        com.alibaba.fastjson.JSONObject data = com.alibaba.fastjson.JSON.parseObject(
                post("login", "{\"username\":\"" + phone + "\",\"password\":\"123456\"}")).getJSONObject("data");
        SharedPreferencesUtil.putValue("token", data.getString("token"));
        SharedPreferencesUtil.putValue("ISVIP", data.getIntValue("is_vip"));
    }

    /** A JSON POST to the server's interface, as the app sends them. */
    protected static String post(String name, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(
                    "http://api.service.example:8080/app/platform/interface/" + name).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return new String(readAll(c), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] readAll(HttpURLConnection c) throws Exception {
        try (java.io.InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** Every visible text on the activity's screen, joined by newlines. */
    protected static String texts(Activity a) {
        StringBuilder sb = new StringBuilder();
        texts(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
