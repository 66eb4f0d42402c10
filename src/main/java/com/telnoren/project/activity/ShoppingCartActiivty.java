package com.telnoren.project.activity;

import com.telnoren.project.Util.Utils;

/**
 * 购物车: the 鲜货购物车 page of the logged-in user.
 */
public class ShoppingCartActiivty extends MyOrderActiivty {

    @Override
    protected void showPage() {
        tvTitle.setText("购物车");
        WebViewActivity.loadPage(webView, Utils.WEBSTR + "/html/xianhuo/cart.html", true);
    }
}
