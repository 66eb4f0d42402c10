/*
 * A feedback screen: the user types a suggestion and taps commit to send it. requestCommit builds
 * a JSON body with the trimmed text and the stored token and POSTs it, showing a progress dialog
 * from start to end of the request. If the server's msg equals the fixed success text, the screen
 * closes; any other msg is shown as a toast.
 */
package com.telnoren.project.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class MineSuggestActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.etSuggest)
    EditText etSuggest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_suggest);
        ButterKnife.bind(this);
        context=this;
        initView();
    }

    private void initView() {
        imgLeft.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        // The title text is blanked and a drawable background serves as the title.
        tvTitle.setText("");
        tvTitle.setBackgroundResource(R.drawable.icon_tucaojianyi);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgLeft:
                finish();
                Utils.finishAnim(this);
                break;
            case R.id.tvCommit:
                requestCommit();
                break;
        }
    }

    private void requestCommit() {
        // The body is built before the request starts, from the field's text at the moment of the
        // tap.
        JSONObject jsonObject=new JSONObject();
        try {
            // Leading and trailing spaces are trimmed, so input made only of spaces is sent as an
            // empty string.
            jsonObject.put("content",etSuggest.getText().toString().trim());
            jsonObject.put("token",SharedPreferencesUtil.getValue("token",""));
        } catch (JSONException e) {
            // A failed put is only printed; the body is still sent with whatever keys were added.
            e.printStackTrace();
        }
        KHttpRequest httpRequest=new KHttpRequest(context, "http://api.service-host.example:8080/telnoren/platform/interface/menu/addComplaints");
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
                // The dialog shown here is dismissed in onEnd.
                Utils.showCoustDialog(context);
            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(context);
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onResponse(String responseData) {
                try {
                    JSONObject jsonObject=new JSONObject(responseData);
                    // Success is decided by an exact match with the server's fixed success
                    // message; when msg is absent optString gives an empty string, which is then
                    // shown as the toast text.
                    if (jsonObject.optString("msg").equals("保存成功")){
                        finish();
                    }else{
                        Toast.makeText(MineSuggestActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },"POST",jsonObject.toString());
    }
}
