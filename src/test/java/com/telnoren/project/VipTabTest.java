/*
 * Tests for MainActivity's VIP tab: the featured page's banner and picks, and the VIP picture
 * page. VIP entries lead to AddVIPActivity until becomeVip, and then open normally. openVipTab
 * first sets TitleListActivity's static search mode: it clears it, or sets it by building a
 * search-result TitleListActivity with a keyword. It then builds main, taps radio child 1 and, for
 * the picture page, taps main_btn_destination. main is kept in a field so started can check what
 * it launched.
 */
package com.telnoren.project;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.telnoren.project.activity.AddVIPActivity;
import com.telnoren.project.activity.SonImgActivity;
import com.telnoren.project.activity.TitleListActivity;
import com.telnoren.project.activity.VideoDetailActivity;
import com.telnoren.project.fragment.vip_fragment.FeatruedFragment;
import com.telnoren.project.fragment.vip_fragment.ImgVIPFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class VipTabTest extends AppTest {

    /**
     * Set by each openVipTab call.
     */
    private MainActivity main;

    /** Opens a page of the VIP tab; with a keyword, as after a search's pictures screen has set TitleListActivity's search mode. */
    private View openVipTab(Class<?> page, String searched) {
        if (searched == null) {
            // A search on TitleListActivity earlier in this JVM leaves its static search mode set.
            TitleListActivity.videoType = null;
        } else {
            // The built activity is not kept; building it only sets its static search mode with
            // the keyword, which the VIP picture page then uses.
            Robolectric.buildActivity(TitleListActivity.class, new Intent().putExtra("tabIndex", 3)
                    .putExtra("VIDEOTYPE", "SEARCHRESULT").putExtra("KEY_WORLD", searched)).setup();
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.main_radio);
        // Child 1 of the bottom radio group is the VIP tab.
        tabs.getChildAt(1).performClick();
        waitFor(() -> true);
        if (page == ImgVIPFragment.class) {
            main.findViewById(R.id.main_btn_destination).performClick();
            waitFor(() -> true);
        }
        return page(main, page);
    }

    @Test
    public void featuredShowsTheBannerAndVipPicks() {
        String phone = signIn();
        View page = openVipTab(FeatruedFragment.class, null);
        ListView picks = page.findViewById(R.id.listView);
        waitFor(() -> picks.getAdapter().getCount() == 4);
        ViewPager banner = page.findViewById(R.id.adv_pager);
        // The banner moves to item 2 without animation before its first child is tapped; the tap
        // is expected to open v3.
        banner.setCurrentItem(2, false);
        banner.getChildAt(0).performClick();
        assertEquals("v3", started(main, VideoDetailActivity.class).getStringExtra("id"));

        // getView with a null convertView builds a fresh row, so its image can be clicked without
        // the ListView laying it out.
        picks.getAdapter().getView(0, null, picks).findViewById(R.id.imageview).performClick();
        started(main, AddVIPActivity.class);
        becomeVip(phone);
        // A fresh row again after becomeVip, so the click reads the new status.
        picks.getAdapter().getView(0, null, picks).findViewById(R.id.imageview).performClick();
        assertEquals("v3", started(main, VideoDetailActivity.class).getStringExtra("id"));
        refreshFailsEmptied(page, picks);
    }

    @Test
    public void vipPicturesOpenOnlyForVipUsers() {
        String phone = signIn();
        View page = openVipTab(ImgVIPFragment.class, null);
        GridView sets = page.findViewById(R.id.gridview);
        // A single VIP set is expected, and it opens as "i3" once the user is VIP.
        waitFor(() -> sets.getAdapter().getCount() == 1);
        sets.performItemClick(null, 0, 0);
        started(main, AddVIPActivity.class);
        becomeVip(phone);
        sets.performItemClick(null, 0, 0);
        assertEquals("i3", started(main, SonImgActivity.class).getStringExtra("pid"));
        refreshFailsEmptied(page, sets);
    }

    @Test
    public void vipPicturesFoundBySearchLoadTheirNextPageOnce() {
        View page = openVipTab(ImgVIPFragment.class, "写真");
        GridView sets = page.findViewById(R.id.gridview);
        waitFor(() -> sets.getAdapter().getCount() == 1);
        // With a keyword, a load-more must still leave exactly 1 set after its reply arrives.
        pull(page.findViewById(R.id.refresh_view), false);
        waitFor(AppTest::replied);
        assertEquals(1, sets.getAdapter().getCount());
    }
}
