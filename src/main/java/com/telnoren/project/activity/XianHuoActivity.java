package com.telnoren.project.activity;

/**
 * 鲜货: the shop page of a "鲜货" banner (extra "url"), opened with the user's token.
 */
public class XianHuoActivity extends WebViewActivity {

    @Override
    protected void initPage() {
        showPage("鲜货", getIntent().getStringExtra("url"), true, null, null);
    }
}
