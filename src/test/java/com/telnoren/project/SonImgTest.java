/*
 * Robolectric tests for the picture-set screen and for who may open a VIP picture set. The first
 * test opens SonImgActivity for set "i1" and checks its three-picture grid through a load-more
 * that adds nothing, a refresh that clears then refills it, and a failing refresh. It then opens
 * one picture full size and checks that back closes that view before it closes the screen. tapSet
 * opens the list screen on its 图集 page, clicks the set with the given id and hands back the Intent
 * that click started. The second test calls it before and after becomeVip to see where "i3" leads.
 */
package com.telnoren.project;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.telnoren.project.activity.AddVIPActivity;
import com.telnoren.project.activity.SonImgActivity;
import com.telnoren.project.activity.TitleListActivity;
import com.telnoren.project.fragment.title_fragment.ImgFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SonImgTest extends AppTest {

    /**
     * The "pid" extra picks the set to load; the test expects set "i1" to hold 3 pictures.
     */
    @Test
    public void showsThePicturesOfASetPageByPageAndZooms() {
        SonImgActivity a = Robolectric.buildActivity(SonImgActivity.class, new Intent().putExtra("pid", "i1")).setup().get();
        GridView grid = a.findViewById(R.id.gridview);
        waitFor(() -> grid.getAdapter().getCount() == 3);
        assertTrue(texts(a).contains("大K驾到第1期花絮 2"));
        View refresh = a.findViewById(R.id.refresh_view);
        // false pulls up for the next page. The in-progress label is read before any reply
        // arrives, and the count stays at 3 because no further pictures come back.
        pull(refresh, false);
        assertTrue(texts(a).contains("正在加载"));
        waitFor(() -> texts(a).contains("上拉加载更多"));
        assertEquals(3, grid.getAdapter().getCount());
        pull(refresh, true);
        // A pull down empties the adapter at once, so the count reads 0 until the reply refills it
        // to 3.
        assertEquals(0, grid.getAdapter().getCount());
        waitFor(() -> grid.getAdapter().getCount() == 3);
        refreshFailsEmptied(a.getWindow().getDecorView(), grid);
        // The grid is refreshed again after the failure check so it holds 3 cells before one of
        // them is clicked.
        pull(refresh, true);
        waitFor(() -> grid.getAdapter().getCount() == 3);

        // Pending main-thread work runs first, so the grid's cell views exist before getChildAt
        // reads them.
        ShadowLooper.idleMainLooper();
        grid.getChildAt(1).findViewById(R.id.RelativeItem).performClick();
        ViewPager big = a.findViewById(R.id.detail_view);
        assertEquals(View.VISIBLE, big.getVisibility());
        // Tapping the second cell opens the full-size pager at the same position, index 1.
        assertEquals(1, big.getCurrentItem());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back only hides the pager. The one-second idle lets work the hide posted with
        // a delay run before its visibility is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, big.getVisibility());
        assertFalse(a.isFinishing());
        // With the pager gone, the same key now finishes the activity.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    /** Taps the set with the given id on the 图集 page and returns the screen it starts. */
    private static Intent tapSet(String id) {
        // tabIndex 3 selects the 图集 page of TitleListActivity. A new list screen is built on every
        // call, so each result reflects the sign-in and VIP state at that moment.
        Intent intent = new Intent().putExtra("tabIndex", 3).putExtra("VIDEOTYPE", "shouye");
        TitleListActivity list = Robolectric.buildActivity(TitleListActivity.class, intent).setup().get();
        waitFor(() -> page(list, ImgFragment.class) != null);
        GridView grid = page(list, ImgFragment.class).findViewById(R.id.gridview);
        // The page is expected to show 4 sets, and the loop below reads exactly that many items.
        waitFor(() -> grid.getAdapter().getCount() == 4);
        // Every item whose id matches is clicked. If none matches, nothing starts, the method
        // returns null, and the caller's getStringExtra throws.
        for (int i = 0; i < 4; i++) {
            if (((com.telnoren.project.bean.ImgBean) grid.getAdapter().getItem(i)).getId().equals(id)) {
                grid.performItemClick(null, i, i);
            }
        }
        // getNextStartedActivity removes the Intent it returns, so the next call reads only its
        // own screen's start.
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * signIn returns the phone number that becomeVip needs later.
     */
    @Test
    public void aVipSetOpensOnlyForVipUsers() {
        String phone = signIn();
        assertEquals("i1", tapSet("i1").getStringExtra("pid"));
        // A signed-in user who is not VIP gets AddVIPActivity for set "i3", while "i1" opens
        // straight away.
        assertEquals(AddVIPActivity.class.getName(), tapSet("i3").getComponent().getClassName());
        becomeVip(phone);
        Intent set = tapSet("i3");
        assertEquals(SonImgActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("i3", set.getStringExtra("pid"));
    }
}
