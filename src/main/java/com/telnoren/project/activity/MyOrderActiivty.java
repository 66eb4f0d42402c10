/*
 * Base screen of a title bar over a WebView. onCreate binds the views with ButterKnife, wires the
 * back icon and then calls showPage, which subclasses override to set a different title and page.
 * The last argument to WebViewActivity.loadPage is true for the order and cart pages and false for
 * the agreement pages.
 */
package com.telnoren.project.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.BaseActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;

/**
 * 我的订单: the 鲜货订单 page of the logged-in user. ShoppingCartActiivty and JinFenDengJIActiivty
 * show their pages under the same title bar through showPage.
 */
public class MyOrderActiivty extends BaseActivity {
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        context = this;
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View view) {
                finish();
                Utils.finishAnim(context);
            }
        });
        // showPage runs last because overrides use tvTitle and webView, which are set only once
        // ButterKnife.bind has run.
        showPage();
    }

    protected void showPage() {
        tvTitle.setText("我的订单");
        WebViewActivity.loadPage(webView, Utils.WEBSTR + "/html/xianhuo/order.html", true);
    }
}
