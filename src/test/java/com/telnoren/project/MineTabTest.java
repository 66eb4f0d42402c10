/*
 * Robolectric tests for the Mine tab. They check the profile header, how the menu changes with
 * Utils.showXianhuo, and that every entry sends a user with an empty token to login. Other tests
 * reuse openMineTab; tapped clicks an entry and returns the class name of the activity that click
 * started.
 */
package com.telnoren.project;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.MyOrderActiivty;
import com.telnoren.project.activity.ShoppingCartActiivty;
import com.telnoren.project.activity.WatchHistoryActivity;
import com.telnoren.project.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MineTabTest extends AppTest {

    /** Opens the main screen and taps the 我的 tab; returns the Mine tab's view. */
    static View openMineTab() {
        // Child 3 of the bottom radio group is the Mine tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.main_radio);
        tabs.getChildAt(3).performClick();
        waitFor(() -> true);
        return page(main, MineFragment.class);
    }

    private static String tapped(View mine, int id) {
        mine.findViewById(id).performClick();
        // getNextStartedActivity hands out intents in order, so each tap must start exactly one
        // activity. A tap that starts none makes this call chain dereference null.
        return shadowOf((Activity) mine.getContext()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void profileHeaderAndMenuFollowTheXianhuoSwitch() {
        signIn();
        String token = (String) SharedPreferencesUtil.getValue("token", "");
        // The name is saved on the server first, so the header must take it from the server's
        // reply.
        post("saveInfo", "{\"token\":\"" + token + "\",\"name\":\"小明\"}");
        // With the flag off, the third entry reads watch history. A second tab opened with the
        // flag on shows orders, and the same cart entry opens the shopping cart.
        Utils.showXianhuo = false;
        View mine = openMineTab();
        TextView name = mine.findViewById(R.id.tvName);
        waitFor(() -> "小明".equals(name.getText().toString()));
        assertEquals("开通VIP", ((TextView) mine.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("小明", SharedPreferencesUtil.getValue("USER_NAME", ""));
        assertEquals(0, SharedPreferencesUtil.getValue("ISVIP", -1));
        assertEquals("观看历史", ((TextView) mine.findViewById(R.id.tvThree)).getText().toString());
        assertEquals(WatchHistoryActivity.class.getName(), tapped(mine, R.id.lienarGouwuche));

        Utils.showXianhuo = true;
        mine = openMineTab();
        assertEquals("我的订单", ((TextView) mine.findViewById(R.id.tvTwo)).getText().toString());
        assertEquals(MyOrderActiivty.class.getName(), tapped(mine, R.id.linearDingdan));
        assertEquals(ShoppingCartActiivty.class.getName(), tapped(mine, R.id.lienarGouwuche));
        MyOrderActiivty orders = Robolectric.buildActivity(MyOrderActiivty.class).setup().get();
        String url = shadowOf((WebView) orders.findViewById(R.id.webView)).getLastLoadedUrl();
        // The order page URL is the web base followed by the token as a query parameter.
        assertEquals(Utils.WEBSTR + "/html/xianhuo/order.html?token=" + token, url);
    }

    @Test
    public void everyEntrySendsALoggedOutUserToLogin() {
        // An empty token counts as logged out.
        SharedPreferencesUtil.putValue("token", "");
        View mine = openMineTab();
        assertEquals("未登录", ((TextView) mine.findViewById(R.id.tvName)).getText().toString());
        // All eleven entries, including the VIP text and the left icon, must lead to login.
        int[] entries = {R.id.liearJifen, R.id.linearDingdan, R.id.lienarGouwuche, R.id.linearHuodong,
                R.id.linearGuankan, R.id.linearMeiri, R.id.lienarTuijian, R.id.lienarShezhi,
                R.id.linearMineInfo, R.id.tvContent, R.id.imgLeft};
        for (int id : entries) {
            assertEquals(LoginActivity.class.getName(), tapped(mine, id));
        }
    }
}
