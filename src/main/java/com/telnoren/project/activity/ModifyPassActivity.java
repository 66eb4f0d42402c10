/*
 * Lets the user set a new password by typing it twice and submitting it to an editPassword
 * endpoint. onCreate binds the views with ButterKnife, sets up the title bar, then registers the
 * click handler (initClick) and the two text watchers (setListener). The watchers restyle the
 * confirm button and show or hide each clear icon as the fields change. The confirm click
 * validates both fields and calls requestModifyPass. When the reply parses as JSON, that method
 * finishes any live SetUpActivity and LoginActivity, opens LoginActivity and finishes this screen.
 */
package com.telnoren.project.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.BaseActivity;
import com.telnoren.project.LoginActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码界面
 */
public class ModifyPassActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    @BindView(R.id.etPassword2)
    EditText etPassword2;
    @BindView(R.id.imgDelete2)
    ImageView imgDelete2;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        // Must run after setContentView and before any bound field is used; otherwise the
        // @BindView fields stay null and initClick would throw.
        ButterKnife.bind(this);
        // Set before any listener runs, because toasts, drawable lookups and KHttpRequest all read
        // context.
        context = this;
        imgLeft.setImageDrawable(getResources().getDrawable(R.drawable.fanhui));
        // The title text is blanked and the title is shown as a background image instead.
        tvTitle.setText("");
        tvTitle.setBackgroundResource(R.drawable.icon_xiugaimima);
        initClick();
        setListener();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View v) {
        // Only the four views registered in initClick reach this switch, so the bound imgRight and
        // tvRight never arrive here.
        switch (v.getId()) {
            case R.id.imgLeft://返回
                finish();
                Utils.finishAnim(this);
                break;
            case R.id.imgDelete://删除新密码
                etPassword.setText("");
                break;
            case R.id.imgDelete2://删除确认密码
                etPassword2.setText("");
                break;
            case R.id.tvConfirm://确定
                // Both checks use trimmed text, and an empty field returns with no message.
                // Example: "abc " and "abc" pass the equality test below, and "abc" is sent.
                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    return;
                }
                if (TextUtils.isEmpty(etPassword2.getText().toString().trim())) {
                    return;
                }
                if (!etPassword.getText().toString().trim().equals(etPassword2.getText().toString().trim())) {
                    Toast.makeText(context, "设置新密码和确认密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when both trimmed values are non-empty and equal.
                requestModifyPass();
                break;
        }
    }

    /**
     * Builds a JSON body from the stored token, the stored PASSWORD value as old_password (empty
     * string if absent) and the trimmed confirmation field, then POSTs it.
     */
    private void requestModifyPass() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", SharedPreferencesUtil.getValue("token", ""));
            jsonObject.put("old_password", (String) SharedPreferencesUtil.getValue("PASSWORD", ""));
            // The confirmation field is used; after the check in onClick its trimmed text equals
            // etPassword's.
            jsonObject.put("new_password", etPassword2.getText().toString().trim());
        } catch (JSONException e) {
            // If a put fails, only the stack trace is printed and the request still goes out with
            // whichever fields were added.
            e.printStackTrace();
        }
        new KHttpRequest(context, "http://api.service.example:8080/app/platform/interface/editPassword").execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String responseInfo) {
                try {
                    // obj is not read. The steps below run whenever the reply parses as a JSON
                    // object, and a non-JSON reply only prints a stack trace.
                    JSONObject obj = new JSONObject(responseInfo);
                    //关闭原有的设置界面
                    if (SetUpActivity.instance!=null) {
                        // The earlier screens are finished through their static instance fields,
                        // so they no longer sit behind the new login screen.
                        SetUpActivity.instance.finish();
                    }
                    if (LoginActivity.instance!=null) {
                        LoginActivity.instance.finish();
                    }
                    //转向登录界面
                    Utils.animStartActivity(context, LoginActivity.class);
                    // This screen finishes last, after the login activity has been started.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String meg) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", jsonObject.toString());
    }

    private void initClick() {
        imgLeft.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
        imgDelete2.setOnClickListener(this);
        // Only these four views get the shared click listener.
        tvConfirm.setOnClickListener(this);
    }

    /**
     * 密码输入框的监听事件
     */
    private void setListener() {
        // Each watcher tests its own field untrimmed for the clear icon and the other field
        // trimmed for the button. Example: etPassword "a" and etPassword2 "  " shows imgDelete2
        // and sets the red background, yet onClick returns silently because "  " trims to empty.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty own field hides its clear icon and sets the gray button, whatever the
                // other field holds.
                if (TextUtils.isEmpty(s.toString())) {
                    imgDelete.setVisibility(View.INVISIBLE);
                    tvConfirm.setBackground(context.getResources()
                            .getDrawable(R.drawable.btn_gray_solid_oval));
                } else {
                    // The red background is set only when the other field is also non-empty after
                    // trimming.
                    if(TextUtils.isEmpty(etPassword2.getText().toString().trim())){
                        tvConfirm.setBackground(context.getResources()
                                .getDrawable(R.drawable.btn_gray_solid_oval));
                    }else{
                        tvConfirm.setBackground(context.getResources()
                                .getDrawable(R.drawable.btn_red_solid_oval));
                    }
                    imgDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        // Mirrors the first watcher with the two fields and icons swapped.
        etPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    imgDelete2.setVisibility(View.INVISIBLE);
                    tvConfirm.setBackground(context.getResources()
                            .getDrawable(R.drawable.btn_gray_solid_oval));
                } else {
                    if(TextUtils.isEmpty(etPassword.getText().toString().trim())){
                        tvConfirm.setBackground(context.getResources()
                                .getDrawable(R.drawable.btn_gray_solid_oval));
                    }else{
                        tvConfirm.setBackground(context.getResources()
                                .getDrawable(R.drawable.btn_red_solid_oval));
                    }
                    imgDelete2.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
