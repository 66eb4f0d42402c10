package com.telnoren.project.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.BaseActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;

/**
 * 规则与协议: extra "type" picks the page, "1" 积分规则, "hy" 用户协议, "vip" VIP服务协议.
 */
public class JinFenDengJIActiivty extends BaseActivity {
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.imgTitle)
    ImageView imgTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.linearImg)
    LinearLayout linearImg;
    @BindView(R.id.top)
    RelativeLayout rel_top;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinfen_dengji);
        ButterKnife.bind(this);
        context = this;
        String type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            tvTitle.setText("积分规则");
        } else if ("hy".equals(type)) {
            tvTitle.setText("用户协议");
        } else {
            tvTitle.setText("VIP服务协议");
        }
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View view) {
                finish();
                Utils.finishAnim(context);
            }
        });
        WebViewActivity.loadPage(webView, Utils.WEBSTR + "/html/act/agreement.html?type=" + type, false);
    }
}
