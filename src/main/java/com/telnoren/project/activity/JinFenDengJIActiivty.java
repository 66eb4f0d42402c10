/*
 * Reuses MyOrderActiivty's title bar and WebView, overriding only showPage to choose the title and
 * load the agreement page.
 */
package com.telnoren.project.activity;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;

/**
 * 规则与协议: extra "type" picks the page, "1" 积分规则, "hy" 用户协议, "vip" VIP服务协议.
 */
public class JinFenDengJIActiivty extends MyOrderActiivty {
    @BindView(R.id.top)
    RelativeLayout rel_top;

    @Override
    protected void showPage() {
        String type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            tvTitle.setText("积分规则");
        } else if ("hy".equals(type)) {
            tvTitle.setText("用户协议");
        } else {
            tvTitle.setText("VIP服务协议");
        }
        WebViewActivity.loadPage(webView, Utils.WEBSTR + "/html/act/agreement.html?type=" + type, false);
    }
}
