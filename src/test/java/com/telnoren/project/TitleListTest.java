package com.telnoren.project;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.telnoren.project.activity.AddVIPActivity;
import com.telnoren.project.activity.ONEWORLD_Activity;
import com.telnoren.project.activity.SearchResultActivity;
import com.telnoren.project.activity.SonImgActivity;
import com.telnoren.project.activity.StartMeetActivity;
import com.telnoren.project.activity.TitleListActivity;
import com.telnoren.project.fragment.title_fragment.ExclusiveFragment;
import com.telnoren.project.fragment.title_fragment.ImgFragment;
import com.telnoren.project.fragment.title_fragment.InformationFragment;
import com.telnoren.project.fragment.title_fragment.VideoFragment;
import com.telnoren.project.fragment.title_fragment.XianChangFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TitleListTest extends AppTest {

    private TitleListActivity screen;

    private void open(int tab) {
        TitleListActivity.videoType = null;
        screen = Robolectric.buildActivity(TitleListActivity.class, new Intent().putExtra("tabIndex", tab)).setup().get();
    }

    private View page(Class<?> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** Rows in the page's list. */
    private static int count(View v) {
        if (v instanceof RecyclerView) {
            return ((RecyclerView) v).getAdapter().getItemCount();
        }
        if (v instanceof AdapterView) {
            return ((AdapterView<?>) v).getAdapter().getCount();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                int n = count(((ViewGroup) v).getChildAt(i));
                if (n >= 0) {
                    return n;
                }
            }
        }
        return -1;
    }

    /** Runs the frames that lay out the lists. */
    private static void settle() {
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** Drags the page's pull-to-refresh content down (refresh) or, scrolled to its end, up (load more). */
    private static void pull(View page, boolean down) {
        ViewGroup layout = page.findViewById(R.id.refresh_view);
        View content = layout.getChildAt(0);
        settle();
        if (content instanceof AbsListView) {
            ((AbsListView) content).setSelection(down ? 0 : count(content) - 1);
        } else {
            content.scrollBy(0, down ? -100000 : 100000);
        }
        settle();
        long t = SystemClock.uptimeMillis();
        float to = down ? 1200 : -600;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, to, 0));
        TextView state = layout.findViewById(down ? R.id.state_tv : R.id.loadstate_tv);
        assertEquals(down ? "正在刷新" : "正在加载", state.getText().toString());
        waitFor(() -> state.getText().toString().equals(down ? "下拉刷新" : "上拉加载更多"));
    }

    private void assertPages(Class<?> type, int first, int more) {
        View page = page(type);
        waitFor(() -> count(page) == first);
        pull(page, false);
        waitFor(() -> count(page) == more);
        pull(page, true);
        waitFor(() -> count(page) == first);
    }

    @Test
    public void eachPageListsRefreshesAndLoadsMore() {
        open(2);
        assertPages(VideoFragment.class, 10, 12);
        assertPages(InformationFragment.class, 4, 4);
        assertPages(ImgFragment.class, 4, 4);
        assertPages(XianChangFragment.class, 3, 3);
        View exclusive = page(ExclusiveFragment.class);
        ViewPager banner = exclusive.findViewById(R.id.adv_pager);
        waitFor(() -> banner.getAdapter() != null);
        pull(exclusive, true);
        exclusive.findViewById(R.id.relative1).performClick();
        Intent column = shadowOf(screen).getNextStartedActivity();
        assertEquals(ONEWORLD_Activity.class.getName(), column.getComponent().getClassName());
        assertEquals("m_cover", column.getStringExtra("code"));
        exclusive.findViewById(R.id.relative5).performClick();
        column = shadowOf(screen).getNextStartedActivity();
        assertEquals(StartMeetActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("m_mingxing", column.getStringExtra("code"));
    }

    @Test
    public void picturesOpenTheSetOrAskForVip() {
        open(3);
        AdapterView<?> grid = page(ImgFragment.class).findViewById(R.id.gridview);
        waitFor(() -> grid.getAdapter().getCount() == 4);
        for (int i = 0; i < 4; i++) {
            grid.performItemClick(null, i, i);
            Intent next = shadowOf(screen).getNextStartedActivity();
            boolean vip = next.getComponent().getClassName().equals(AddVIPActivity.class.getName());
            assertTrue(vip || next.getComponent().getClassName().equals(SonImgActivity.class.getName()));
            assertEquals(i == 2, vip);
        }
    }

    @Test
    public void searchFiltersTheShownPage() {
        signIn();
        open(0);
        Object[][] pages = {{0, InformationFragment.class, "音乐节", 1}, {2, VideoFragment.class, "花絮", 1},
                {3, ImgFragment.class, "合影", 1}, {4, XianChangFragment.class, "巡演", 1}};
        for (Object[] p : pages) {
            View page = page((Class<?>) p[1]);
            waitFor(() -> count(page) > (int) p[3]);
            ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem((int) p[0]);
            screen.findViewById(R.id.imgRight).performClick();
            SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class,
                    shadowOf(screen).getNextStartedActivity()).setup().get();
            ((EditText) search.findViewById(R.id.etSearch)).setText((String) p[2]);
            search.findViewById(R.id.imgSearch).performClick();
            assertTrue(search.isFinishing());
            waitFor(() -> count(page) == (int) p[3]);
        }
    }
}
