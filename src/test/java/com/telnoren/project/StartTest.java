/*
 * Tests for app start-up and the main screen's tabs. The DEMOYINDAO preference chooses
 * QiDongActivity's path: with no value it shows a three-page guide, and with "1" it hides the
 * pager and shows the splash image that later starts MainActivity. StartAppActivity is checked to
 * move on to MainActivity even when its stored picture URL fails. The last tests switch bottom
 * tabs, and call MainActivity.setIndexFrag while the main screen is stopped to see that the tab is
 * applied when it resumes. tick moves the clock inside waitFor conditions, and shown returns the
 * single visible fragment in main_content.
 */
package com.telnoren.project;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.EveryDayTaskActvity;
import com.telnoren.project.fragment.ActionFragment;
import com.telnoren.project.fragment.MineFragment;
import com.telnoren.project.fragment.RecommendFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void firstStartGoesThroughTheGuideToTheSplash() {
        // This relies on DEMOYINDAO being unset, so the guide pager shows instead of the splash.
        QiDongActivity guide = Robolectric.buildActivity(QiDongActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.qidong_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        waitFor(() -> true);
        guide.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.fragment_tiyan).performClick();
        // Tapping the button on the last page stores "1" and starts QiDongActivity again, which
        // then takes the splash path.
        assertEquals("1", SharedPreferencesUtil.getValue(Utils.DEMOYINDAO, ""));
        assertEquals(QiDongActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartGoesStraightToTheSplashThenTheMainScreen() {
        // Setting the flag beforehand skips the guide.
        SharedPreferencesUtil.putValue(Utils.DEMOYINDAO, "1");
        QiDongActivity splash = Robolectric.buildActivity(QiDongActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.qidong_pager).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.gifimage).getVisibility());
        // Until a start is queued, tick moves the clock 1 s and returns false so the wait goes on.
        // With the splash's 4 s wait, that is about four ticks.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || tick());
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is built from the Intent the splash started, so any extras it set carry
        // over.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecommendFragment tab = (RecommendFragment) shown(home);
        ListView columns = tab.getView().findViewById(R.id.recycleView);
        waitFor(() -> columns.getAdapter().getCount() > 0);
    }

    @Test
    public void theOtherSplashGoesOnWhenItsPictureFailsToLoad() {
        // A picture path the server does not hold, so the splash's image load fails; the test
        // expects it to go on to MainActivity anyway.
        SharedPreferencesUtil.putValue(Utils.IMAGE_URL, "/files/images/gone.jpg");
        StartAppActivity splash = Robolectric.buildActivity(StartAppActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || tick());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The URL is removed so it does not stay set for any later test.
        SharedPreferencesUtil.remove(Utils.IMAGE_URL);
    }

    @Test
    public void theBottomTabsShowTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.main_radio);
        // Child 3 of the radio group is expected to show MineFragment, and child 0 shows
        // RecommendFragment.
        tabs.getChildAt(3).performClick();
        waitFor(() -> true);
        assertEquals(MineFragment.class, shown(main).getClass());
        tabs.getChildAt(0).performClick();
        waitFor(() -> true);
        assertEquals(RecommendFragment.class, shown(main).getClass());
    }

    @Test
    public void setIndexFragFromAnotherScreenOpensThatActivitiesPage() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        ActivityController<EveryDayTaskActvity> other = Robolectric.buildActivity(EveryDayTaskActvity.class).setup();
        // The call asks for tab 2 with "投票". The asserts expect the main_action radio to be
        // checked and ActionFragment's pager to be at item 2.
        MainActivity.setIndexFrag(2, "投票");
        other.get().finish();
        other.pause().stop().destroy();
        main.restart().start().resume();
        waitFor(() -> true);
        assertEquals(R.id.main_action, ((RadioGroup) main.get().findViewById(R.id.main_radio)).getCheckedRadioButtonId());
        ActionFragment action = (ActionFragment) shown(main.get());
        assertEquals(2, ((ViewPager) action.getView().findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** Moves the clock on 1 s (the splash waits 4 s on its picture). */
    private static boolean tick() {
        // Always returns false, so a condition that ORs it in ends only when its other part holds.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return false;
    }

    /** The one tab fragment the user sees. */
    private static Fragment shown(MainActivity main) {
        Fragment seen = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The assertEquals fails the test if two visible fragments sit in main_content. When
            // none is visible, null is returned.
            if (f.getId() == R.id.main_content && f.isVisible()) {
                assertEquals(null, seen);
                seen = f;
            }
        }
        return seen;
    }
}
