/*
 * Registration screen that collects a phone number, a verification code and a password, then
 * registers and logs the user in. The verification button checks the phone number, locks itself
 * behind a 60-second MyCount countdown and asks the server to send a code. The register button
 * checks all three fields and the agreement flag isOk before calling requestRegist. Any response
 * from requestRegist goes straight on to requestLogin. On login, requestLogin stores the account,
 * token and member data in SharedPreferencesUtil, closes the other open screens through finishAct,
 * and opens MineInfoDetailAcitivity. onDestroy cancels the running countdown.
 */
package com.telnoren.project;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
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
import com.telnoren.project.activity.JinFenDengJIActiivty;
import com.telnoren.project.activity.MineInfoDetailAcitivity;
import com.telnoren.project.activity.ONEWORLD_Activity;
import com.telnoren.project.activity.SearchResultActivity;
import com.telnoren.project.activity.StartMeetActivity;
import com.telnoren.project.activity.TitleListActivity;
import com.telnoren.project.activity.WebViewActivity;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Des:输入手机号,验证码，密码进行注册
 */
public class RegistActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etVerificationCode)
    EditText etVerificationCode;
    @BindView(R.id.btVerification)
    TextView btVerification;
    @BindView(R.id.etPassword)
    EditText etPassword;
    /**
     * The countdown behind the verification button. A new one is made on each send, and only the
     * latest is cancelled in onDestroy.
     */
    private MyCount mc;
    @BindView(R.id.btRegist)
    TextView btRegist;
    @BindView(R.id.btLogin)
    TextView btLogin;
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.imgxieYi)
    ImageView imgxieYi;
    @BindView(R.id.linearXieYi)
    LinearLayout linearXieYi;
    /**
     * Copies of the inputs, filled in requestRegist when the request is built.
     */
    String usernmae, password, checkcode;
    /**
     * JPush registration ID taken in requestLogin and saved under REGISTEDID once login succeeds.
     */
    private String registedId;
    /**
     * Agreement state: true means accepted. It is toggled by imgxieYi, and requestRegist is
     * reached only while it is true.
     */
    private boolean isOk = true;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.linearImg)
    LinearLayout linearImg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Binding must come before initView, which sets listeners on the bound views.
        ButterKnife.bind(this);
        // context is used later for toasts and for the loading dialog shown and dismissed in
        // requestLogin.
        context = this;
        initView();
    }

    private void initView() {
        // The agreement starts out accepted each time the screen is built.
        isOk = true;
        // Hides the title bar's image group and title text on this screen.
        linearImg.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        btVerification.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        btRegist.setOnClickListener(this);
        imgLeft.setOnClickListener(this);
        imgxieYi.setOnClickListener(this);
        linearXieYi.setOnClickListener(this);

    }

    /**
     * One handler for all six views given this listener in initView, chosen by view id.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btVerification:
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) { //手机号码为空
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isMobileNO(phone)) { //手机号码不合法
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Blocks a second send until MyCount.onFinish makes the button clickable again.
                btVerification.setClickable(false);
                // 60000 ms total, ticking every 1000 ms. The countdown starts before the request
                // and runs whatever the request's outcome.
                mc = new MyCount(60000, 1000);
                mc.start();
                //请求验证码接口
                requestVerification(phone);
                break;
            case R.id.btLogin:
                // Result code 22 lets the launching screen tell a switch to login from a plain
                // back, which returns the default cancelled result.
                setResult(22);
                finish();
                break;
            case R.id.btRegist:
                //首先判断手机号，验证码，密码是否为空或者合法
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) { //手机号码为空
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isMobileNO(etPhone.getText().toString().trim())) { //手机号码不合法
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etVerificationCode.getText().toString().trim())) {//验证码为空
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {// 密码为空
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Even with every field valid, nothing is sent while the agreement is not
                // accepted.
                if(isOk){
                    requestRegist();
                }else{
                    Toast.makeText(context, "同意协议后才可以注册", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgLeft:
                finish();
                // The exit animation is applied right after finish so it plays on the way out.
                Utils.finishAnim(this);
                break;
            case R.id.imgxieYi:
                // Flips isOk and swaps the drawable to match: check_buzhong when not accepted,
                // check_zhong when accepted.
                if(isOk){
                    isOk = false;
                    imgxieYi.setImageDrawable(getResources().getDrawable(R.drawable.check_buzhong));
                }else{
                    isOk = true;
                    imgxieYi.setImageDrawable(getResources().getDrawable(R.drawable.check_zhong));
                }
                break;
            case R.id.linearXieYi:
                // The agreement row opens a separate screen with the extra type set to "hy".
                // Tapping it leaves isOk unchanged.
                Intent intent = new Intent();
                intent.setClass(this, JinFenDengJIActiivty.class);
                intent.putExtra("type","hy");
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends a GET for a code. The phone has already passed isMobileNO, so it is added to the query
     * as is. Only onResponse acts, with a toast.
     */
    private void requestVerification(String phone) {
        KHttpRequest request = new KHttpRequest(this, "http://api.media-platform.example:8080/telnoren/platform/interface/getCheckCode?username=" + phone);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                // Reports success whatever the response body holds.
                Toast.makeText(RegistActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onEnd() {

            }

        }, "GET", "");

    }

    /**
     * Reads the three inputs into the member strings and Uri.encode's each one so reserved
     * characters can't split the query; for example a password "a&b" is sent as "a%26b".
     */
    private void requestRegist() {
        usernmae = etPhone.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        checkcode = etVerificationCode.getText().toString().trim();
        KHttpRequest request = new KHttpRequest(this, "http://api.media-platform.example:8080/telnoren/platform/interface/register" + "?username=" + Uri.encode(usernmae) + "&password=" + Uri.encode(password) + "&checkcode=" + Uri.encode(checkcode));
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                // Registration and login are chained, so the user lands logged in without a second
                // step.
                requestLogin();
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onEnd() {

            }

        }, "GET", "");
    }

    /**
     * Logs in with the phone and password read again from the inputs, plus the JPush ID. onStart
     * shows a loading dialog, and both onFailure and onEnd dismiss it.
     */
    private void requestLogin() {
        registedId = JPushInterface.getRegistrationID(this);
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        /**
         * 三个参数
         */
        KHttpRequest request = new KHttpRequest(this, "http://api.media-platform.example:8080/telnoren/platform/interface/login" + "?username=" + Uri.encode(phone) + "&password=" + Uri.encode(password) + "&jpush_registration_id=" + registedId);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
                Utils.showCoustDialog(context);
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Credentials and the JPush ID are saved before the body is parsed, so they
                    // are stored even if parsing throws.
                    SharedPreferencesUtil.putValue("PASSWORD", etPassword.getText().toString().trim());
                    SharedPreferencesUtil.putValue("ACCOUNT", etPhone.getText().toString().trim());
                    SharedPreferencesUtil.putValue("REGISTEDID", registedId);
                    JSONObject jsonObject = new JSONObject(response).optJSONObject("data");
                    String token = jsonObject.optString("token");
                    SharedPreferencesUtil.putValue("token", token);
                    // The opt* readers fall back to 0 or "" for absent keys; for example, a
                    // missing rank_points stores point as 0.
                    SharedPreferencesUtil.putValue("point", jsonObject.optInt("rank_points"));
                    SharedPreferencesUtil.putValue("MEMBER_LEVE", jsonObject.optString("member_level"));
                    SharedPreferencesUtil.putValue("ISVIP", jsonObject.optInt("is_vip"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Other screens are closed first, then the profile screen is opened with isFirst
                // "1", IFLOGIN is set, and this screen finishes last.
                finishAct();
                Intent intent = new Intent(RegistActivity.this, MineInfoDetailAcitivity.class);
                intent.putExtra("isFirst","1");
                startActivity(intent);
                Utils.setAnim(RegistActivity.this);
                SharedPreferencesUtil.putValue("IFLOGIN", true);
                finish();
            }

            @Override
            public void onFailure(String error) {
                // The dialog is dismissed here as well as in onEnd, so a failure still clears it.
                Utils.dissmissCoustDialog(context);
            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(context);
            }

        }, "GET", "");

    }

    /**
     * Closes each listed screen whose static instance is non-null. A null instance means that
     * screen is not open, and it is skipped.
     */
    private void finishAct() {
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }
        if (TitleListActivity.instance !=null){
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
        if (LoginActivity.instance != null) {
            LoginActivity.instance.finish();
        }
    }

    /**
     * Inner, not static, so its callbacks can reach btVerification on the activity.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // After the full 60 seconds, the button invites a resend and accepts taps again.
            btVerification.setText("重新发送");
            btVerification.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, by integer division; for example, 42500 ms shows "42秒".
            btVerification.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mc stays null if no code was ever requested. Cancelling stops ticks from touching views
        // after destroy.
        if (mc != null) {
            mc.cancel();
        }
    }
}
