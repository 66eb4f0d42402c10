/*
 * Asks for the current password before the user may change it. A text watcher shows the clear
 * button and turns the next button red while the field holds text. On next, the trimmed input is
 * compared with the value stored under "PASSWORD" in shared preferences: a match opens
 * ModifyPassActivity and closes this screen, and a mismatch shows a toast.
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
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;

public class InputPassActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.tvNextStep)
    TextView tvNextStep;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_password);
        ButterKnife.bind(this);
        context = this;
        // The title text is emptied and a background image is used as the title instead.
        tvTitle.setText("");
        tvTitle.setBackgroundResource(R.drawable.icon_xiugaimima);
        initClick();
        setListener();
    }

    private void initClick() {
        imgLeft.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
        tvNextStep.setOnClickListener(this);
    }

    private void setListener() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check uses the untrimmed text, so an input of three spaces shows the delete
                // icon and the red button, yet tapping next does nothing because onClick trims the
                // text to empty.
                if(TextUtils.isEmpty(editable.toString())){
                    imgDelete.setVisibility(View.INVISIBLE);
                    tvNextStep.setBackground(context.getResources().getDrawable(R.drawable.btn_gray_solid_oval));
                }else{
                    imgDelete.setVisibility(View.VISIBLE);
                    tvNextStep.setBackground(context.getResources().getDrawable(R.drawable.btn_red_solid_oval));
                }
            }
        });
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgLeft:
                finish();
                Utils.finishAnim(this);
                break;
            case R.id.imgDelete:
                // Setting empty text fires the watcher, which hides the delete icon and turns the
                // button gray again.
                etPassword.setText("");
                break;
            case R.id.tvNextStep:
                // Empty or whitespace-only input is ignored with no message.
                if(!TextUtils.isEmpty(etPassword.getText().toString().trim())){
                    String password = (String) SharedPreferencesUtil.getValue("PASSWORD","");//缓存在本地的密码
                    if(password.equals(etPassword.getText().toString().trim())){
                        //输入的密码和本地密码匹配完成
                        Utils.animStartActivity(context, ModifyPassActivity.class);
                        // Finishing after starting the next screen removes this one from the back
                        // stack, so Back from ModifyPassActivity does not return here.
                        finish();
                    }else{
                        Toast.makeText(context,"输入的原密码不正确",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
