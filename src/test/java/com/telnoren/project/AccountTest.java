/*
 * Robolectric tests that drive the account screens: login, registration, password reset and
 * change, logout, and the third-party login buttons. They fill in fields and click views, then
 * check toasts, dialogs, started intents, saved preferences and the server's state. Server replies
 * arrive later, so each step that needs one polls with waitFor before asserting. Several tests end
 * by posting a login request straight to the server, to prove the new password was stored. Helpers
 * such as signIn, started, post and newPhone are inherited from AppTest.
 */
package com.telnoren.project;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.activity.InputPassActivity;
import com.telnoren.project.activity.JinFenDengJIActiivty;
import com.telnoren.project.activity.MineInfoDetailAcitivity;
import com.telnoren.project.activity.ModifyPassActivity;
import com.telnoren.project.activity.SetUpActivity;
import com.telnoren.project.widget.CustomProgress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubs.server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests that must start logged out write an empty token before building the login screen, because
 * the screen is created right after.
 */
public class AccountTest extends AppTest {

    /**
     * Logs in with a wrong password and expects the error dialog, then logs in with 123456, the
     * password the test expects signIn's account to have.
     */
    @Test
    public void loginWithPhoneAndPassword() {
        String phone = signIn();
        // The account stays registered but the app is now logged out.
        SharedPreferencesUtil.putValue("token", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, "654321");
        login.findViewById(R.id.btLogin).performClick();
        // The wrong-password error arrives as a dialog message, not a toast.
        waitFor(() -> "密码错误".equals(dialogMessage()));

        type(login, R.id.etPassword, "123456");
        login.findViewById(R.id.btLogin).performClick();
        // The retry must show a CustomProgress spinner again.
        assertTrue("the spinner shows again", ShadowDialog.getLatestDialog() instanceof CustomProgress
                && ShadowDialog.getLatestDialog().isShowing());
        // Success finishes the login screen, opens MainActivity, and saves a non-empty token and
        // the IFLOGIN flag.
        waitFor(login::isFinishing);
        started(login, MainActivity.class);
        assertTrue(((String) SharedPreferencesUtil.getValue("token", "")).length() > 0);
        assertEquals(true, SharedPreferencesUtil.getValue("IFLOGIN", false));
    }

    /**
     * With a 60 px status bar, the back icon must start at or below y = 60 in the window and be
     * drawn at its intrinsic width.
     */
    @Test
    public void backButtonSitsBelowTheStatusBarAndShowsItsWordUnshrunk() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        withStatusBar(login, 60);
        ImageView back = login.findViewById(R.id.imgLeft);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        assertTrue(at[1] >= 60);
        // Mapping the drawable bounds through the image matrix gives the size actually drawn; a
        // scaled-down icon would come out narrower.
        RectF drawn = new RectF(back.getDrawable().getBounds());
        back.getImageMatrix().mapRect(drawn);
        assertEquals(back.getDrawable().getIntrinsicWidth(), drawn.width(), 0);
    }

    /**
     * Checks the validation order, each step by its toast: no phone, then a seven-digit phone,
     * then no password. No activity may be started.
     */
    @Test
    public void emptyFieldsAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btLogin).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPhone, "1391234");
        login.findViewById(R.id.btLogin).performClick();
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPhone, newPhone());
        login.findViewById(R.id.btLogin).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Registers a fresh phone and then fills in the profile. Along the way it checks the code
     * button's countdown, the agreement page and the agreement toggle, and finally logs in
     * directly.
     */
    @Test
    public void registerWithCheckCodeAndAgreement() {
        SharedPreferencesUtil.putValue("token", "");
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        String phone = newPhone();
        type(regist, R.id.etPhone, phone);
        TextView getCode = regist.findViewById(R.id.btVerification);
        getCode.performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // While counting down, the button reads a number followed by 秒 (seconds).
        assertTrue(getCode.getText().toString().matches("\\d+秒"));
        // Advancing the main looper by 60 seconds runs the countdown to its end without real
        // waiting; the label then reads 重新发送 (resend).
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新发送", getCode.getText().toString());

        regist.findViewById(R.id.linearXieYi).performClick();
        JinFenDengJIActiivty page = Robolectric.buildActivity(JinFenDengJIActiivty.class, started(regist, JinFenDengJIActiivty.class)).setup().get();
        assertTrue(texts(page).contains("用户协议"));

        // The check code is read back from the server for this phone.
        type(regist, R.id.etVerificationCode, Server.lastCheckCode(phone));
        // The password holds & and +, which must reach the server intact; the direct login at the
        // end proves it.
        type(regist, R.id.etPassword, "12&34+56");
        // The test expects the first toggle to leave the agreement unaccepted, so registration is
        // refused, and the second to accept it.
        regist.findViewById(R.id.imgxieYi).performClick();
        regist.findViewById(R.id.btRegist).performClick();
        assertEquals("同意协议后才可以注册", ShadowToast.getTextOfLatestToast());
        regist.findViewById(R.id.imgxieYi).performClick();
        regist.findViewById(R.id.btRegist).performClick();
        waitFor(regist::isFinishing);
        // Registration opens the profile screen with isFirst "1"; saving there opens MainActivity
        // on tab index 3.
        Intent profile = started(regist, MineInfoDetailAcitivity.class);
        assertEquals("1", profile.getStringExtra("isFirst"));
        assertTrue(((String) SharedPreferencesUtil.getValue("token", "")).length() > 0);

        MineInfoDetailAcitivity info = Robolectric.buildActivity(MineInfoDetailAcitivity.class, profile).setup().get();
        info.findViewById(R.id.tvSave).performClick();
        waitFor(info::isFinishing);
        Intent main = started(info, MainActivity.class);
        assertEquals(3, main.getIntExtra("index", 0));
        assertTrue(post("login", "{\"username\":\"" + phone + "\",\"password\":\"12&34+56\"}").contains("\"code\":0"));
    }

    /**
     * The forgot-password screen is opened for a result. After a reset with a check code it
     * returns RESULT_OK, which must clear the password typed on the login screen.
     */
    @Test
    public void resetForgottenPassword() {
        String phone = signIn();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etPassword, "123456");
        login.findViewById(R.id.tvForget).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, asked.intent).setup().get();
        type(forget, R.id.etPhone, phone);
        forget.findViewById(R.id.btVerification).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.etVerificationCode, Server.lastCheckCode(phone));
        type(forget, R.id.etPassword, "ab&cd+ef");
        forget.findViewById(R.id.btRegist).performClick();
        waitFor(forget::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
        // Hands the reset screen's result back to the login activity, as the framework would on
        // return.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(forget).getResultIntent());
        assertEquals("", ((EditText) login.findViewById(R.id.etPassword)).getText().toString());
        assertTrue(post("login", "{\"username\":\"" + phone + "\",\"password\":\"ab&cd+ef\"}").contains("\"code\":0"));
    }

    /**
     * The old password must match before the next step, and the two new entries must agree.
     * Success opens login and also finishes the settings screen.
     */
    @Test
    public void changePassword() {
        String phone = signIn();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.linearModifyPassword).performClick();
        InputPassActivity input = Robolectric.buildActivity(InputPassActivity.class, started(setUp, InputPassActivity.class)).setup().get();
        type(input, R.id.etPassword, "000000");
        input.findViewById(R.id.tvNextStep).performClick();
        assertEquals("输入的原密码不正确", ShadowToast.getTextOfLatestToast());
        type(input, R.id.etPassword, "123456");
        input.findViewById(R.id.tvNextStep).performClick();

        ModifyPassActivity modify = Robolectric.buildActivity(ModifyPassActivity.class, started(input, ModifyPassActivity.class)).setup().get();
        type(modify, R.id.etPassword, "abcdef");
        type(modify, R.id.etPassword2, "abcdeg");
        modify.findViewById(R.id.tvConfirm).performClick();
        assertEquals("设置新密码和确认密码不一致", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.etPassword2, "abcdef");
        modify.findViewById(R.id.tvConfirm).performClick();
        waitFor(modify::isFinishing);
        started(modify, LoginActivity.class);
        assertTrue(setUp.isFinishing());
        assertTrue(post("login", "{\"username\":\"" + phone + "\",\"password\":\"abcdef\"}").contains("\"code\":0"));
    }

    /**
     * Logging out must clear the token and IFLOGIN and open login with REFRESH_MAIN "true". After
     * that, the old token put back must send MainActivity on tab 3 to login as well.
     */
    @Test
    public void logOutThenAnExpiredTokenLeadsToLogin() {
        signIn();
        String token = (String) SharedPreferencesUtil.getValue("token", "");
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        assertEquals("退出登录", ((TextView) setUp.findViewById(R.id.tvLoginOut)).getText().toString());
        setUp.findViewById(R.id.tvLoginOut).performClick();
        waitFor(setUp::isFinishing);
        Intent login = started(setUp, LoginActivity.class);
        assertEquals("true", login.getStringExtra("REFRESH_MAIN"));
        assertEquals("", SharedPreferencesUtil.getValue("token", "x"));
        assertEquals(false, SharedPreferencesUtil.getValue("IFLOGIN", true));

        // Restores the token that logout made stale, to exercise the expired-token path.
        SharedPreferencesUtil.putValue("token", token);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 3)).setup();
        MainActivity main = controller.get();
        // Polls until MainActivity has started some activity.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        login = started(main, LoginActivity.class);
        assertEquals("true", login.getStringExtra("REFRESH_MAIN"));
        assertEquals("", SharedPreferencesUtil.getValue("token", "x"));

        // Back leads to a new main screen, also once the system has destroyed the old one; other keys pass on
        LoginActivity relogin = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Keys other than back must return false, so the system still handles them.
        assertFalse(relogin.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The old main screen is destroyed first, so back must start a fresh MainActivity rather
        // than rely on the old one.
        controller.pause().stop().destroy();
        relogin.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(relogin.isFinishing());
        started(relogin, MainActivity.class);
    }

    /**
     * In the test environment, QQ must toast onError and Weibo must toast that it is unavailable.
     * WeChat must add no toast of its own, so the count stays at 2.
     */
    @Test
    public void qqWeiboAndWechatButtonsShowTheirFailure() {
        SharedPreferencesUtil.putValue("token", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.imgQQ).performClick();
        assertEquals("onError", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.imgWB).performClick();
        assertEquals("微博登录不可用", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.imgWX).performClick();
        // Runs pending main-thread work, so any toast posted by the WeChat click would be counted.
        ShadowLooper.idleMainLooper();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // No login happened: nothing was started, the screen is still open and the token is still
        // empty.
        assertEquals("", SharedPreferencesUtil.getValue("token", "x"));
    }

    /**
     * Replaces the field's whole text in one call rather than typing key by key.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
