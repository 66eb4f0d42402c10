/*
 * Shows a web page in the app: onCreate binds the views and calls initPage, which subclasses
 * override, and the default initPage reads the extras and passes them to showPage. showPage sets
 * the title, loads the page through the static loadPage and then either hides the share view or
 * wires it to a ShareWdiget for the same url.
 */
package com.telnoren.project.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.telnoren.project.BaseActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.widget.ShareWdiget;

/**
 * 网页: extras WEBVIEW_URL (absolute or /html/...), WEBVIEW_TITLE, SHARE_TITLE, SHARE_CONTENT
 * and NO_SHOWTOKEN (false: the page gets the user's token).
 */
public class WebViewActivity extends BaseActivity {

    public static WebViewActivity instance;
    /**
     * These are protected so subclasses can reach them, and all three are found in onCreate before
     * initPage runs.
     */
    protected TextView tvTitle;
    protected View tvShare;
    protected WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        context = this;
        instance = this;
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvShare = findViewById(R.id.tvShare);
        webView = (WebView) findViewById(R.id.webView);
        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View view) {
                finish();
                Utils.finishAnim(context);
            }
        });
        // This runs only after every view is bound, because overrides of initPage use webView and
        // tvShare.
        initPage();
    }

    protected void initPage() {
        Intent intent = getIntent();
        String url = intent.getStringExtra(Utils.WEBVIEW_URL);
        if (!url.startsWith("http")) {
            url = Utils.WEBSTR + url;
        }
        // NO_SHOWTOKEN is inverted, and a missing extra reads false, so the token is sent unless
        // the caller opts out.
        showPage(intent.getStringExtra(Utils.WEBVIEW_TITLE), url, !intent.getBooleanExtra(Utils.NO_SHOWTOKEN, false),
                intent.getStringExtra(Utils.SHARE_TITLE), intent.getStringExtra(Utils.SHARE_CONTENT));
    }

    /**
     * Shows url under title; with a share title the right button shares the page (without token).
     */
    protected void showPage(String title, final String url, boolean withToken, final String shareTitle, final String shareContent) {
        tvTitle.setText(title);
        loadPage(webView, url, withToken);
        if (TextUtils.isEmpty(shareTitle)) {
            tvShare.setVisibility(View.GONE);
            return;
        }
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page is shared without the token, because loadPage appends the token only to
                // its own copy of url.
                new ShareWdiget(context, R.style.DialogStyleBottom, url, shareTitle, shareContent).show();
            }
        });
    }

    /**
     * Opens url inside webView, adding "token" when asked and the user is logged in.
     */
    public static void loadPage(WebView webView, String url, boolean withToken) {
        webView.getSettings().setJavaScriptEnabled(true);
        // This replaces any client set earlier, so a subclass must set its own client after this
        // call.
        webView.setWebViewClient(new WebViewClient());
        // The separator depends on the url: "/a.html" becomes "/a.html?token=T", while
        // "/a.html?x=1" becomes "/a.html?x=1&token=T".
        if (withToken && !Utils.notToken()) {
            url += (url.contains("?") ? "&" : "?") + "token=" + SharedPreferencesUtil.getValue("token", "");
        }
        webView.loadUrl(url);
    }
}
