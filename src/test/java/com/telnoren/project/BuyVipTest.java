package com.telnoren.project;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.activity.AddVIPActivity;
import com.telnoren.project.activity.AliPayActivity;
import com.telnoren.project.activity.JinFenDengJIActiivty;
import com.telnoren.project.activity.WxWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyVipTest extends AppTest {

    @Test
    public void choosePackagePayAndStayUnpaid() {
        signIn();
        AddVIPActivity vip = Robolectric.buildActivity(AddVIPActivity.class).setup().get();
        waitFor(() -> texts(vip).contains("¥198"));
        assertTrue(texts(vip).contains("¥50") && texts(vip).contains("¥18"));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.tvYear).getVisibility());

        vip.findViewById(R.id.relativeSeaon).performClick();
        vip.findViewById(R.id.tvPay).performClick();
        Intent wx = shadowOf(vip).getNextStartedActivity();
        assertEquals(WxWebViewActivity.class.getName(), wx.getComponent().getClassName());
        WxWebViewActivity pay = Robolectric.buildActivity(WxWebViewActivity.class, wx).setup().get();
        String page = DailyTaskTest.get(shadowOf((WebView) pay.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(page, page.contains("金额：¥50") && page.contains("未支付"));

        vip.findViewById(R.id.relativeYear).performClick();
        vip.findViewById(R.id.tvApliPay).performClick();
        waitFor(() -> shadowOf(vip).peekNextStartedActivity() != null);
        Intent ali = shadowOf(vip).getNextStartedActivity();
        assertTrue(ali.getStringExtra("sign").contains("total_amount=198"));
        AliPayActivity alipay = Robolectric.buildActivity(AliPayActivity.class, ali).setup().get();
        waitFor(alipay::isFinishing);
        assertEquals("支付失败：订单未支付", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        String info = post("getBaseInfo", "{\"token\":\"" + SharedPreferencesUtil.getValue("token", "") + "\"}");
        assertEquals(0, JSON.parseObject(info).getJSONObject("data").getIntValue("is_vip"));

        vip.findViewById(R.id.linearServer).performClick();
        JinFenDengJIActiivty terms = Robolectric.buildActivity(JinFenDengJIActiivty.class, shadowOf(vip).getNextStartedActivity()).setup().get();
        assertEquals("VIP服务协议", ((TextView) terms.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(DailyTaskTest.get(shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl()).contains("VIP服务协议"));
    }

    @Test
    public void aLoggedOutUserCannotOrder() {
        SharedPreferencesUtil.putValue("token", "");
        AddVIPActivity vip = Robolectric.buildActivity(AddVIPActivity.class).setup().get();
        waitFor(() -> texts(vip).contains("¥198"));
        vip.findViewById(R.id.tvApliPay).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先登录", ((TextView) error.findViewById(R.id.tvMsg)).getText().toString());
        assertNull(shadowOf(vip).getNextStartedActivity());
    }
}
