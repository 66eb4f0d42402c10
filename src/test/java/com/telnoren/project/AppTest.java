package com.telnoren.project;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Insets;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.AbsListView;
import android.widget.TextView;

import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.http.KHttpManager;
import com.telnoren.project.widget.CustomProgress;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubs.server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the replacement server runs in-process, and the app reaches it through stubs/hosts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 10000000));

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    /** Lets the app's HTTP calls end within this test: a reply handed on later would run while the next test starts. */
    @After
    public void finishRequests() {
        waitFor(AppTest::replied);
    }

    /** True once every HTTP call the app made has been answered and its reply handled. */
    protected static boolean replied() {
        Dispatcher calls = KHttpManager.getInstance().getOkHttpClient().dispatcher();
        return calls.runningCallsCount() == 0 && ShadowLooper.shadowMainLooper().isIdle();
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
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** The page or file the server serves at url. */
    protected static byte[] fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Checks that the activity started screen last, and returns the intent. */
    protected static Intent started(Activity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The view of the activity's fragment of that type, also among fragments' own fragments; null if none. */
    protected static View page(FragmentActivity a, Class<?> type) {
        return page(a.getSupportFragmentManager(), type);
    }

    private static View page(FragmentManager m, Class<?> type) {
        for (Fragment f : m.getFragments()) {
            View v = type.isInstance(f) ? f.getView() : page(f.getChildFragmentManager(), type);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** A finger dragging the pull-to-refresh layout down (refresh) or, its content scrolled to the end, up (load more). */
    protected static void pull(View layout, boolean down) {
        View content = ((ViewGroup) layout).getChildAt(0);
        if (content instanceof AbsListView) {
            ((AbsListView) content).setSelection(down ? 0 : ((AbsListView) content).getCount() - 1);
        } else {
            content.scrollBy(0, down ? -100000 : 100000);
        }
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        long t = SystemClock.uptimeMillis();
        int to = down ? 1800 : 200;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, to, 0));
    }

    /** Lays the screen out again with a status bar of the given height, as a phone insets it (Robolectric leaves it at 0). */
    protected static View withStatusBar(Activity a, int bar) {
        View decor = a.getWindow().getDecorView();
        decor.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, bar, 0, 0)).build());
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        return decor;
    }

    /** The message of the latest dialog, or null. */
    protected static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView msg = d == null ? null : (TextView) d.findViewById(R.id.tvMsg);
        return msg == null ? null : msg.getText().toString();
    }

    /** Pulls the layout down with the network down, as with no connection: the refresh says so and ends. */
    protected static void refreshOffline(View layout) {
        KHttpManager manager = KHttpManager.getInstance();
        OkHttpClient online = manager.getOkHttpClient();
        try {
            Field client = KHttpManager.class.getDeclaredField("mOkHttpClient");
            client.setAccessible(true);
            client.set(manager, online.newBuilder().addInterceptor(chain -> {
                throw new IOException("offline");
            }).build());
            try {
                pull(layout, true);
                waitFor(AppTest::replied);
            } finally {
                client.set(manager, online);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertEquals("网络异常", dialogMessage());
        assertEquals("下拉刷新", ((TextView) layout.findViewById(R.id.state_tv)).getText().toString());
    }

    /** A refresh of the page that fails ends, and shows no rows of the list it emptied. */
    protected static void refreshFailsEmptied(View page, ViewGroup list) {
        refreshOffline(page.findViewById(R.id.refresh_view));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(0, list.getChildCount());
    }

    /** True while the app's loading spinner shows. */
    protected static boolean spinning() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CustomProgress && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Every visible text on the activity's screen, joined by newlines. */
    protected static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        texts(v, sb);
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
