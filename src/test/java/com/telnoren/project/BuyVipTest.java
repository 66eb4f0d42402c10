/*
 * Checks the VIP purchase screen for a signed-in user. Package prices load from the server, and
 * the chosen package is carried into the URL of the WxWebViewActivity payment page or into the
 * sign string handed to AliPayActivity. An unpaid order there ends in a failure toast with no
 * alert dialog, and the service link opens the agreement page.
 */
package com.telnoren.project;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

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
        // Prices appear only after the reply, so ¥198 is awaited; the ¥50 and ¥18 prices from the
        // same reply are then checked at once.
        waitFor(() -> texts(vip).contains("¥198"));
        assertTrue(texts(vip).contains("¥50") && texts(vip).contains("¥18"));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.tvYear).getVisibility());

        vip.findViewById(R.id.relativeSeaon).performClick();
        vip.findViewById(R.id.tvPay).performClick();
        WxWebViewActivity pay = Robolectric.buildActivity(WxWebViewActivity.class, started(vip, WxWebViewActivity.class)).setup().get();
        // Selecting relativeSeaon before tvPay must put dict_name=season into the URL the payment
        // WebView loads.
        assertTrue(shadowOf((WebView) pay.findViewById(R.id.webView)).getLastLoadedUrl().contains("dict_name=season"));

        vip.findViewById(R.id.relativeYear).performClick();
        vip.findViewById(R.id.tvApliPay).performClick();
        // AliPayActivity starts only after a server round trip. peekNextStartedActivity polls
        // without consuming the intent, so started can still take it.
        waitFor(() -> shadowOf(vip).peekNextStartedActivity() != null);
        Intent ali = started(vip, AliPayActivity.class);
        // With relativeYear selected, the sign string must carry total_amount=198, matching the
        // ¥198 price shown.
        assertTrue(ali.getStringExtra("sign").contains("total_amount=198"));
        AliPayActivity alipay = Robolectric.buildActivity(AliPayActivity.class, ali).setup().get();
        // Since the order is never paid, AliPayActivity finishes on its own after the 支付失败：订单未支付
        // toast.
        waitFor(alipay::isFinishing);
        assertEquals("支付失败：订单未支付", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        vip.findViewById(R.id.linearServer).performClick();
        JinFenDengJIActiivty terms = Robolectric.buildActivity(JinFenDengJIActiivty.class, started(vip, JinFenDengJIActiivty.class)).setup().get();
        assertEquals("VIP服务协议", ((TextView) terms.findViewById(R.id.tvTitle)).getText().toString());
    }
}
