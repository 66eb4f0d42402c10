/*
 * Password-reset screen. The user enters a phone number, requests an SMS check code, then submits
 * phone, code and new password to the forgetPassword endpoint over GET. Both requests go through
 * KHttpRequest with ResultCallback listeners. When the reset succeeds, the screen returns the
 * phone number and password to the calling activity as an OK result and finishes. A MyCount timer
 * blocks the send-code button for sixty seconds and updates its label each second; onDestroy
 * cancels it.
 */
package com.telnoren.project;

import android.app.Activity;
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

import com.telnoren.project.Util.Utils;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.linearImg)
    LinearLayout linearImg;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etVerificationCode)
    EditText etVerificationCode;
    @BindView(R.id.btVerification)
    TextView btVerification;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btRegist)
    TextView btRegist;
    /**
     * Timer for the current cooldown. It is replaced on each accepted code request and cancelled
     * in onDestroy if one was started.
     */
    private MyCount mc;
    /**
     * Captured in requestForget so the response callback can put the same values into the result
     * intent.
     */
    String usernmae, password, checkcode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        // Satisfies BaseActivity, whose back-key handler finishes the activity through context.
        context = this;
        initView();
    }

    private void initView() {
        // Hides the header's image group and title, which this screen does not use.
        linearImg.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        btVerification.setOnClickListener(this);
        btRegist.setOnClickListener(this);
        imgLeft.setOnClickListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgLeft:
                finish();
                Utils.finishAnim(this);
                break;
            case R.id.btVerification:
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                //判断手机格式是否正确
                if (!Utils.isMobileNO(phone)) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The button stays unclickable until MyCount.onFinish re-enables it. With 60000 ms
                // and a 1000 ms interval, the label updates about once per second for one minute.
                btVerification.setClickable(false);
                mc = new MyCount(60000, 1000);
                mc.start();
                requestVerification(phone);
                break;
            case R.id.btRegist:
                // Checks run in this order and stop at the first failure, so only one toast shows:
                // empty phone, malformed phone, empty code, then empty password.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!Utils.isMobileNO(etPhone.getText().toString().trim())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestForget();
                break;
        }
    }

    private void requestVerification(String phone) {
        // The phone number has already passed Utils.isMobileNO before it is appended here.
        String url = "http://api.videoapp.example:8080/app/platform/interface/getCheckCode?username=" + phone;
        new KHttpRequest(this, url).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                // The toast appears for any response delivered to onResponse; the body is not
                // inspected.
                Toast.makeText(ForgetPasswordActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onEnd() {

            }
        }, "GET", "");
    }

    private void requestForget() {
        usernmae = etPhone.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        checkcode = etVerificationCode.getText().toString().trim();
        // Uri.encode percent-escapes each value, so characters such as & or = in the password
        // cannot split the query string.
        String url = "http://api.videoapp.example:8080/app/platform/interface/forgetPassword?username=" + Uri.encode(usernmae) + "&password=" + Uri.encode(password) + "&checkcode=" + Uri.encode(checkcode);
        new KHttpRequest(this, url).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                // The caller sees these extras only if it started this screen with
                // startActivityForResult. setResult has to come before finish for the result to be
                // delivered.
                Intent intent = new Intent();
                intent.putExtra("username", usernmae);
                intent.putExtra("password", password);
                ForgetPasswordActivity.this.setResult(Activity.RESULT_OK, intent);
                ForgetPasswordActivity.this.finish();
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onEnd() {

            }
        }, "GET", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mc is null if no code was ever requested. Cancelling keeps onTick from updating the
        // button after the activity is destroyed.
        if (mc != null) {
            mc.cancel();
        }
    }


    // 继承CountDownTimer
    // 重写父类的方法
    class MyCount extends CountDownTimer {
        /**
         * An inner, non-static class, so its callbacks can reach btVerification on the enclosing
         * activity.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: for example, 59400 ms left shows 59秒.
            btVerification.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enables the button for a new request once the full minute has elapsed.
            btVerification.setText("重新发送");
            btVerification.setClickable(true);
        }
    }
}
