/*
 * Tests that the subscription and watch-history lists page through 12 entries. Each test signs in
 * and seeds the server through post using the stored token, then opens its screen. pagesThrough12
 * expects 10 rows on the first page, 12 after a load-more and 10 again after a refresh. It ends
 * with refreshFailsEmptied on the same list.
 */
package com.telnoren.project;

import android.app.Activity;
import android.widget.ListView;

import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.activity.MineSubscriptionActivity;
import com.telnoren.project.activity.WatchHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SubscriptionAndHistoryTest extends AppTest {

    /**
     * These are the column codes subscribed before MineSubscriptionActivity opens; their videos
     * are expected to make up the 12 rows.
     */
    private static final String[] MENUS = {"m_tiancai", "m_dak", "m_mingxing", "m_cover"};

    /** Shows the first page, loads the rest by pulling up, and starts again from page 1 by pulling down. */
    private static void pagesThrough12(Activity a) {
        ListView list = a.findViewById(R.id.listView);
        // The first page shows 10 rows, and the load-more adds the remaining 2.
        waitFor(() -> list.getAdapter().getCount() == 10);
        pull(a.findViewById(R.id.refresh_view), false);
        waitFor(() -> list.getAdapter().getCount() == 12);
        // A refresh starts again from page 1, so the count drops back to 10 rather than growing.
        pull(a.findViewById(R.id.refresh_view), true);
        waitFor(() -> list.getAdapter().getCount() == 10);
        refreshFailsEmptied(a.getWindow().getDecorView(), list);
    }

    @Test
    public void subscribedVideosRefreshAndLoadMore() {
        signIn();
        // signIn leaves the session token under "token"; each post body carries it so the entries
        // belong to this user.
        String token = (String) SharedPreferencesUtil.getValue("token", "");
        for (String menu : MENUS) {
            post("menu/addSubscribe", "{\"token\":\"" + token + "\",\"menu_code\":\"" + menu + "\"}");
        }
        ActivityController<MineSubscriptionActivity> subs = Robolectric.buildActivity(MineSubscriptionActivity.class).setup();
        pagesThrough12(subs.get());
        subs.pause().stop().destroy();
    }

    @Test
    public void watchedVideosRefreshAndLoadMore() {
        signIn();
        String token = (String) SharedPreferencesUtil.getValue("token", "");
        // Records twelve watches, from v12 down to v1, two more than fit on the first page.
        for (int i = 12; i >= 1; i--) {
            post("video/addVideoLook", "{\"token\":\"" + token + "\",\"id\":\"v" + i + "\"}");
        }
        WatchHistoryActivity history = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        pagesThrough12(history);
    }
}
