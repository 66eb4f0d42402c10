package com.telnoren.project.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * 微信支付: the pay page from AddVIPActivity; its weixin:// links go to the WeChat app.
 */
public class WxWebViewActivity extends WebViewActivity {

    @Override
    protected void initPage() {
        super.initPage();
        // This must follow super.initPage, because loadPage sets a plain client that would
        // otherwise replace this one.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("weixin://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
    }
}
