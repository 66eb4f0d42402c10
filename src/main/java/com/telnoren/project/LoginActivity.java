/*
 * Signs a user in either with a phone number and password or through QQ, WeChat or Weibo
 * authorization, then saves the returned session values with SharedPreferencesUtil and opens
 * MainActivity. Phone login runs from onClick through requestLogin to the server login endpoint.
 * QQ and Weibo logins first set Utils.openid, then load the user's nickname and avatar from the
 * provider and pass them to requestThreadLogin with a type code ("1" for QQ, "3" for Weibo).
 * onActivityResult must forward results to the Tencent and Weibo SDK objects so their listeners
 * fire; it also fills or clears the form after registration or a password reset. After a
 * successful login, finishAct closes other open screens through their static instance fields.
 */
package com.telnoren.project;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.BigkToActivity;
import com.telnoren.project.activity.GeniusDebutActivity;
import com.telnoren.project.activity.ONEWORLD_Activity;
import com.telnoren.project.activity.SearchResultActivity;
import com.telnoren.project.activity.StartMeetActivity;
import com.telnoren.project.activity.TitleListActivity;
import com.telnoren.project.activity.WebViewActivity;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the login form and the three third-party login buttons, and acts as its own click
 * listener; initView registers it on each clickable view.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static handle to the most recently created instance, set in onCreate so other screens can
     * reach this one; nothing here clears it.
     */
    public static LoginActivity instance;
    private Tencent mTencent; // qq
    private IWXAPI api; // 微信
    @BindView(R.id.etPhone) EditText etPhone;
    @BindView(R.id.etPassword) EditText etPassword;
    @BindView(R.id.btLogin) TextView btLogin;
    @BindView(R.id.btRegist) TextView btRegist;
    @BindView(R.id.imgQQ) ImageView imgQQ;
    @BindView(R.id.imgWX) ImageView imgWX;
    @BindView(R.id.imgWB) ImageView imgWB;
    @BindView(R.id.tvForget) TextView tvForget;
    @BindView(R.id.imgLeft) ImageView imgLeft;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.linearImg) LinearLayout linearImg;
    @BindView(R.id.imgRight) ImageView imgRight;
    @BindView(R.id.tvRight) TextView tvRight;
    /**
     * Static, so it is shared by every instance; onClickLogin checks it to decide whether an
     * existing QQ session is logged out before a new login, and nothing in this class sets it to
     * true.
     */
    private static boolean isServerSideLogin = false;
    private SsoHandler mSsoHandler;
    // 微博授权令牌
    private Oauth2AccessToken mAccessToken;
    private static final int REQUEST_CODE = 1;
    /**
     * registedId is the JPush registration id read when the login button is clicked and sent with
     * the login request; username and password hold the trimmed form values used to build that
     * request.
     */
    private String registedId, username, password;
    private static final String mAppid = "YOUR_QQ_APP_ID";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Fills the @BindView fields through LoginActivity_ViewBinding; it must run after
        // setContentView so the ids can be found, and before initView touches any view.
        ButterKnife.bind(this);
        // context belongs to BaseActivity; the callbacks below use LoginActivity.this.context for
        // dialogs, toasts and runOnUiThread.
        context = this;
        instance = this;

        // The WeChat API object is registered with the app id so that sendReq in onClick can start
        // WeChat authorization.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // 微博初始化
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://app.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        initView();
    }

    private void initView() {
        // Hides title-bar parts this screen does not use; imgLeft stays and acts as the back
        // button.
        linearImg.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        btLogin.setOnClickListener(this);
        btRegist.setOnClickListener(this);
        imgQQ.setOnClickListener(this);
        imgWX.setOnClickListener(this);
        imgWB.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        imgLeft.setOnClickListener(this);

        // On a fresh instance mTencent is null, so the QQ client is created once per activity.
        if (mTencent == null) {
            // 第一个参数是从开放平台下载的appid
            mTencent = Tencent.createInstance(mAppid, this);
        }
        // The same SsoHandler is used by the Weibo button and by onActivityResult, which passes
        // the authorization result back through it.
        mSsoHandler = new SsoHandler(this);
    }

    /**
     * Loads the Weibo profile for the given token and uid with a GET request, then logs in to the
     * app server as type "3" using the profile's name as alias and profile_image_url as avatar.
     * Called from SelfWbAuthListener once the token is valid.
     */
    private void getWBInfo(String token, String uid) {
        // LinkedHashMap keeps the parameters in insertion order when the map is handed to
        // Utils.getMyUrl with the base address.
        LinkedHashMap<String, Object> listMap = new LinkedHashMap<>();
        listMap.put("access_token", token);
        listMap.put("uid", uid);
        String trueUrl = Utils.getMyUrl("https://api.weibo.com/2/users/show.json", listMap);
        KHttpRequest kHttpRequest = new KHttpRequest(this, trueUrl);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String s) {
                // If "name" or "profile_image_url" is missing, getString throws JSONException,
                // which is only printed, so the server login does not happen and no message is
                // shown.
                try {
                    Log.e("myResu", s);
                    JSONObject jsonObject = new JSONObject(s);
                    String alias = jsonObject.getString("name");
                    String head_pic = jsonObject.getString("profile_image_url");
                    Log.e("myResu", jsonObject.toString());
                    requestThreadLogin("3", alias, head_pic);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onEnd() {
            }
        }, "GET", "");
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Phone login checks, in this order, that a JPush id
        // exists, that the phone field is non-empty, that Utils.isMobileNO accepts it and that the
        // password is non-empty; the first failed check shows a toast and returns without sending
        // any request.
        switch (v.getId()) {
            case R.id.btLogin:
                registedId = JPushInterface.getRegistrationID(this);
                if (TextUtils.isEmpty(registedId)) {
                    Toast.makeText(this, "极光推送初始化失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isMobileNO(etPhone.getText().toString().trim())) {
                    Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestLogin();
                break;
            case R.id.btRegist:
                // REQUEST_CODE (1) makes onActivityResult copy the registered username and
                // password back into the form.
                Utils.animStartActivityForResult(LoginActivity.this, RegistActivity.class, REQUEST_CODE);
                break;
            case R.id.imgLeft:
                // Back button. If the REFRESH_MAIN extra is "true" and MainActivity.instance is
                // set, both screens finish and MainActivity is started again; if the extra is
                // "true" and no instance exists, the click does nothing; any other value, or no
                // extra, just closes this screen with the exit animation.
                if (getIntent().getStringExtra("REFRESH_MAIN") != null && !TextUtils.isEmpty(getIntent().getStringExtra("REFRESH_MAIN"))) {
                    if ("true".equals(getIntent().getStringExtra("REFRESH_MAIN"))) {
                        if (MainActivity.instance != null) {
                            finish();
                            MainActivity.instance.finish();
                            Utils.animStartActivity(this, MainActivity.class);
                            removeActivity();
                        }
                    } else {
                        finish();
                        Utils.finishAnim(this);
                        removeActivity();
                    }
                } else {
                    finish();
                    Utils.finishAnim(this);
                    removeActivity();
                }
                break;
            case R.id.imgQQ:
                // Clears the shared openid before each third-party login; initOpenidAndToken sets
                // it for QQ and SelfWbAuthListener sets it for Weibo, and requestThreadLogin sends
                // it as username.
                Utils.openid = "";
                onClickLogin();
                break;
            case R.id.imgWX:
                Utils.openid = "";
                // Starts WeChat authorization with the user-info scope and a fixed state value;
                // this class only sends the request.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "telnoren";
                api.sendReq(req);
                break;
            case R.id.imgWB:
                Utils.openid = "";
                // The Weibo result reaches SelfWbAuthListener after onActivityResult passes it to
                // authorizeCallBack.
                mSsoHandler.authorize(new SelfWbAuthListener());
                break;
            case R.id.tvForget:
                // Request code 33 makes onActivityResult clear the password field after a
                // successful reset.
                Utils.animStartActivityForResult(LoginActivity.this, ForgetPasswordActivity.class, 33);
                break;
        }
    }

    /**
     * 第三方登录
     *
     * @param type 1：QQ，3：微博
     */
    private void requestThreadLogin(String type, String alias, String head_pic) {
        // Logs a third-party account in on the app server. username is Utils.openid, which holds
        // the QQ openid or the Weibo access token; type is the provider code, and alias and
        // head_pic come from the provider's profile.
        LinkedHashMap<String, Object> listMap = new LinkedHashMap<>();
        listMap.put("username", Utils.openid);
        listMap.put("jpush_registration_id", JPushInterface.getRegistrationID(this));
        listMap.put("type", type);
        listMap.put("alias", alias);
        listMap.put("head_pic", head_pic);
        String trueUrl = Utils.getMyUrl("http://api.service.example:8080/app/platform/interface/thredRegister", listMap);
        KHttpRequest kHttpRequest = new KHttpRequest(this, trueUrl);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Every saved value comes from the "data" object; optString returns an empty
                    // string for keys that are absent.
                    JSONObject json = jsonObject.optJSONObject("data");
                    SharedPreferencesUtil.putValue("token", json.optString("token"));
                    // An empty rank_points is saved as 0; otherwise the string is parsed, so "12"
                    // is saved as 12.
                    if (TextUtils.isEmpty(json.optString("rank_points"))) {
                        SharedPreferencesUtil.putValue("point", 0);
                    } else {
                        SharedPreferencesUtil.putValue("point", Integer.valueOf(json.optString("rank_points")));
                    }
                    SharedPreferencesUtil.putValue("MEMBER_LEVE", json.optString("member_level"));
                    SharedPreferencesUtil.putValue("ISVIP", Integer.valueOf(json.optString("is_vip")));

                    // The login flag is set before MainActivity is started and before the earlier
                    // screens are closed.
                    SharedPreferencesUtil.putValue("IFLOGIN", true);
                    Utils.animStartActivity(LoginActivity.this, MainActivity.class);

                    // finishAct runs after the start call, so it finishes the MainActivity
                    // instance that existed before login while the new one is being launched.
                    finishAct();
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onEnd() {
            }
        }, "GET", "");
    }


    /**
     * 功能描述：QQ登录
     */
    IUiListener loginListener = new BaseUiListener() {
        // Only logs the data; the QQ login work happens in BaseUiListener.onComplete, which does
        // not call doComplete.
        @Override
        protected void doComplete(JSONObject values) {
            Log.e("qq用户基本信息:", values.toString());
        }
    };

    /**
     * With no valid QQ session it starts login with scope "all"; the result comes back through
     * onActivityResult to loginListener.
     */
    private void onClickLogin() {
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", loginListener);
            isServerSideLogin = false;
        } else {
            if (isServerSideLogin) { // Server-Side 模式的登陆, 先退出，再进行SSO登陆
                mTencent.logout(this);
                mTencent.login(this, "all", loginListener);
                isServerSideLogin = false;
                return;
            }
            // With a valid session and the flag false, the tap only logs out, so a second tap is
            // needed to start a new login.
            mTencent.logout(this);
        }
    }

    /**
     * Reads access_token, expires_in and openid from the QQ login result. Only when all three are
     * non-empty does it set them on mTencent, store the openid in Utils.openid and request the
     * profile; its nickname and figureurl go to requestThreadLogin as type "1". A missing key
     * throws, and the outer catch ignores it.
     */
    private void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
                Utils.openid = openId;
                // UserInfo is built from mTencent's token, so setAccessToken and setOpenId must
                // run first.
                UserInfo mInfo = new UserInfo(this, mTencent.getQQToken());
                mInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(final Object response) {
                        try {
                            JSONObject jo = (JSONObject) response;
                            String alias = jo.getString("nickname");
                            String head_pic = jo.getString("figureurl");

                            requestThreadLogin("1", alias, head_pic);
                            Log.e("qq用户信息", jo.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(UiError e) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * 登录
     */
    private void requestLogin() {
        // Sends the trimmed phone and password, encoded with Uri.encode, and the JPush id as query
        // parameters of a GET request; a loading dialog stays up from onStart until onEnd or
        // onFailure.
        username = etPhone.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        KHttpRequest kHttpRequest = new KHttpRequest(this, "http://api.service.example:8080/app/platform/interface/login" + "?username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&jpush_registration_id=" + registedId);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
                Utils.showCoustDialog(LoginActivity.this.context);
            }

            @Override
            public void onResponse(String s) {
                try {
                    //存本地
                    SharedPreferencesUtil.putValue("PASSWORD", etPassword.getText().toString().trim());
                    SharedPreferencesUtil.putValue("ACCOUNT", etPhone.getText().toString().trim());
                    SharedPreferencesUtil.putValue("REGISTEDID", registedId);

                    // optInt returns 0 for a missing or non-numeric rank_points or is_vip, so
                    // these two values do not throw here.
                    JSONObject json = new JSONObject(s);
                    JSONObject jsonData = json.optJSONObject("data");
                    SharedPreferencesUtil.putValue("token", jsonData.optString("token"));
                    SharedPreferencesUtil.putValue("point", jsonData.optInt("rank_points"));
                    SharedPreferencesUtil.putValue("MEMBER_LEVE", jsonData.optString("member_level"));
                    SharedPreferencesUtil.putValue("ISVIP", jsonData.optInt("is_vip"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs whether or not the parsing above succeeded: the earlier screens close,
                // MainActivity starts, the login flag is set and this screen finishes.
                finishAct();
                Utils.animStartActivity(LoginActivity.this, MainActivity.class);
                SharedPreferencesUtil.putValue("IFLOGIN", true);
                finish();
            }

            @Override
            public void onFailure(String s) {
                Utils.dissmissCoustDialog(LoginActivity.this.context);
            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(LoginActivity.this.context);
            }
        }, "GET", "");
    }

    /**
     * 结束已打开的相关页面
     */
    private void finishAct() {
        // Finishes each listed screen that has a live static instance and skips any that are null,
        // so screens opened before login do not stay in the back stack.
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }
        if (TitleListActivity.instance != null) {
            TitleListActivity.instance.finish();
        }
        if (SearchResultActivity.instance != null) {
            SearchResultActivity.instance.finish();
        }
        if (StartMeetActivity.instance != null) {
            StartMeetActivity.instance.finish();
        }
        if (GeniusDebutActivity.instance != null) {
            GeniusDebutActivity.instance.finish();
        }
        if (BigkToActivity.instance != null) {
            BigkToActivity.instance.finish();
        }
        if (ONEWORLD_Activity.instance != null) {
            ONEWORLD_Activity.instance.finish();
        }
        if (WebViewActivity.instance != null) {
            WebViewActivity.instance.finish();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key like the imgLeft branch and returns true to consume it; other keys
        // go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().getStringExtra("REFRESH_MAIN") != null && !TextUtils.isEmpty(getIntent().getStringExtra("REFRESH_MAIN"))) {
                if ("true".equals(getIntent().getStringExtra("REFRESH_MAIN"))) {
                    // With "true", MainActivity is started again even when no instance exists,
                    // unlike the imgLeft handler.
                    finish();
                    if (MainActivity.instance != null) {
                        MainActivity.instance.finish();
                    }
                    Utils.animStartActivity(this, MainActivity.class);
                    removeActivity();
                } else {
                    finish();
                    Utils.finishAnim(this);
                    removeActivity();
                }
            } else {
                finish();
                Utils.finishAnim(this);
                removeActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // qq授权回调
        if (requestCode == 11101 || requestCode == 10102) {
            // These two request codes are handed to the Tencent SDK, which reports to
            // loginListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        // 微博授权回调
        if (mSsoHandler != null) {
            // Every result is also passed to the Weibo handler, whatever its request code.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // Only for RESULT_OK: code 1 fills the phone and password from the returned extras, and
        // code 33 clears the password.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    String phone = data.getStringExtra("username");
                    String password = data.getStringExtra("password");
                    etPhone.setText(phone);
                    etPassword.setText(password);
                    break;
                case 33:
                    etPassword.setText("");
                    break;
            }
        }
    }

    /**
     * QQ callback shared by login and session handling. A non-null, non-empty response is cast to
     * JSON and passed to initOpenidAndToken; an empty one shows a failure toast. onError shows a
     * toast and onCancel resets isServerSideLogin.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            if (response != null && response.toString().length() != 0) {
                initOpenidAndToken((JSONObject) response);
            } else {
                Toast.makeText(LoginActivity.this, "返回为空,登录失败", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * An empty hook that subclasses can override; onComplete in this class does not call it.
         */
        protected void doComplete(JSONObject values) {
        }

        @Override
        public void onError(UiError e) {
            Toast.makeText(LoginActivity.this, "onError", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            if (isServerSideLogin) {
                isServerSideLogin = false;
            }
        }
    }

    /**
     * 微博回调
     */
    private class SelfWbAuthListener implements WbAuthListener {
        /**
         * Weibo authorization result. onSuccess runs its work on the UI thread: it stores the
         * token and, if the session is valid, saves the access token string as Utils.openid and
         * loads the profile with getWBInfo.
         */
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            LoginActivity.this.context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAccessToken = token;
                    if (mAccessToken.isSessionValid()) {
                        Utils.openid = token.getToken();
                        getWBInfo(token.getToken(), token.getUid());
                    }
                }
            });
        }

        @Override
        public void cancel() {
            // Cancel shows a long toast; failure shows the SDK's error message.
            Toast.makeText(LoginActivity.this.context, "取消授权", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            Toast.makeText(LoginActivity.this.context, errorMessage.getErrorMessage(), Toast.LENGTH_LONG).show();
        }
    }

}
