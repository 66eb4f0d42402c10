/*
 * Tests for TitleListActivity's pages. For several page fragments, assertPages checks the row
 * count after the first load, after a load-more and after a refresh, then checks a failing
 * refresh. The exclusive page is checked for its banner, its refresh, and two shortcut tiles that
 * start column screens with a code extra. The search test goes from each page to
 * SearchResultActivity and back, and expects the page to show only matching rows, including on its
 * next page. list finds the first RecyclerView or AdapterView under a view, count reads its
 * adapter, and drag watches the refresh label go from in-progress back to idle.
 */
package com.telnoren.project;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.telnoren.project.activity.ONEWORLD_Activity;
import com.telnoren.project.activity.SearchResultActivity;
import com.telnoren.project.activity.StartMeetActivity;
import com.telnoren.project.activity.TitleListActivity;
import com.telnoren.project.fragment.title_fragment.ExclusiveFragment;
import com.telnoren.project.fragment.title_fragment.ImgFragment;
import com.telnoren.project.fragment.title_fragment.InformationFragment;
import com.telnoren.project.fragment.title_fragment.VideoFragment;
import com.telnoren.project.fragment.title_fragment.XianChangFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TitleListTest extends AppTest {

    /**
     * Set by open, and replaced each time open is called.
     */
    private TitleListActivity screen;

    private void open(int tab) {
        screen = Robolectric.buildActivity(TitleListActivity.class, new Intent().putExtra("tabIndex", tab)).setup().get();
    }

    /** The page's list, or null. */
    private static ViewGroup list(View v) {
        // The search is depth-first in child order: a list view itself is returned at once,
        // otherwise the first list found under any child wins.
        if (v instanceof RecyclerView || v instanceof AdapterView) {
            return (ViewGroup) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewGroup list = list(((ViewGroup) v).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** Rows in the page's list. */
    private static int count(View page) {
        ViewGroup list = list(page);
        // When list returns null, the null goes to the AdapterView cast and getAdapter throws, so
        // every page passed here must contain a list.
        return list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                : ((AdapterView<?>) list).getAdapter().getCount();
    }

    /** Pulls the page's list down (refresh) or up (load more) and waits until that ends. */
    private static void drag(View page, boolean down) {
        View layout = page.findViewById(R.id.refresh_view);
        pull(layout, down);
        // A pull down is reported in the header's state_tv, a pull up in the footer's
        // loadstate_tv.
        TextView state = layout.findViewById(down ? R.id.state_tv : R.id.loadstate_tv);
        assertEquals(down ? "正在刷新" : "正在加载", state.getText().toString());
        waitFor(() -> state.getText().toString().equals(down ? "下拉刷新" : "上拉加载更多"));
    }

    /**
     * first is the row count after the first load, more the count after a load-more. They are
     * equal for pages with no second page, such as 4 and 4.
     */
    private void assertPages(Class<?> type, int first, int more) {
        View page = page(screen, type);
        waitFor(() -> count(page) == first);
        drag(page, false);
        waitFor(() -> count(page) == more);
        drag(page, true);
        waitFor(() -> count(page) == first);
        refreshFailsEmptied(page, list(page));
    }

    @Test
    public void eachPageListsRefreshesAndLoadsMore() {
        open(2);
        // The video page shows 10 rows, then 12 after a load-more; the other pages return nothing
        // more.
        assertPages(VideoFragment.class, 10, 12);
        assertPages(InformationFragment.class, 4, 4);
        assertPages(ImgFragment.class, 4, 4);
        assertPages(XianChangFragment.class, 3, 3);
        View exclusive = page(screen, ExclusiveFragment.class);
        ViewPager banner = exclusive.findViewById(R.id.adv_pager);
        waitFor(() -> banner.getAdapter() != null);
        // The exclusive page has no row count to check, so only a refresh and an offline refresh
        // are run.
        drag(exclusive, true);
        refreshOffline(exclusive.findViewById(R.id.refresh_view));
        exclusive.findViewById(R.id.relative1).performClick();
        // relative1 starts ONEWORLD_Activity with code "m_cover", and relative5 starts
        // StartMeetActivity with code "m_mingxing".
        assertEquals("m_cover", started(screen, ONEWORLD_Activity.class).getStringExtra("code"));
        exclusive.findViewById(R.id.relative5).performClick();
        assertEquals("m_mingxing", started(screen, StartMeetActivity.class).getStringExtra("code"));
    }

    @Test
    public void searchFiltersTheShownPage() {
        signIn();
        open(0);
        // Each row holds the pager index, the page fragment, the keyword and the row count
        // expected after searching.
        Object[][] pages = {{0, InformationFragment.class, "音乐节", 1}, {2, VideoFragment.class, "花絮", 1},
                {3, ImgFragment.class, "合影", 1}, {4, XianChangFragment.class, "巡演", 1}};
        for (Object[] p : pages) {
            View page = page(screen, (Class<?>) p[1]);
            // Waiting for more rows than the filtered count makes the later drop to p[3] show that
            // the search filtered the page.
            waitFor(() -> count(page) > (int) p[3]);
            ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem((int) p[0]);
            screen.findViewById(R.id.imgRight).performClick();
            // The search screen is built from the Intent that the imgRight tap started, and it
            // finishes itself once the search is submitted.
            SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class,
                    started(screen, SearchResultActivity.class)).setup().get();
            ((EditText) search.findViewById(R.id.etSearch)).setText((String) p[2]);
            search.findViewById(R.id.imgSearch).performClick();
            assertTrue(search.isFinishing());
            waitFor(() -> count(page) == (int) p[3]);
            // The next page keeps the keyword
            drag(page, false);
            // The count is already p[3] before the load-more, so the test waits for the reply; an
            // unchanged count checked earlier would pass before any page came back.
            waitFor(AppTest::replied);
            assertEquals((int) p[3], count(page));
        }
    }
}
