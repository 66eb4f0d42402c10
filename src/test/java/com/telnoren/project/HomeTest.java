/*
 * Robolectric tests for the recommend page of the main screen. Each test builds MainActivity
 * through openHome and finds views inside the RecommendFragment page. It then clicks the column
 * grid, the banner or the header and checks which activity starts and with which extra. openHome
 * sets both fields and assertOpens reads them, so openHome must run before any assertOpens call.
 * The last test covers the daily sign-in dialog that shows once a signed-in user opens the screen.
 */
package com.telnoren.project;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.activity.BigkToActivity;
import com.telnoren.project.activity.GeniusDebutActivity;
import com.telnoren.project.activity.MsgListActivity;
import com.telnoren.project.activity.ONEWORLD_Activity;
import com.telnoren.project.activity.SearchResultActivity;
import com.telnoren.project.activity.SonImgActivity;
import com.telnoren.project.activity.StartMeetActivity;
import com.telnoren.project.activity.TitleListActivity;
import com.telnoren.project.activity.VideoDetailActivity;
import com.telnoren.project.activity.WebViewActivity;
import com.telnoren.project.fragment.ActionFragment;
import com.telnoren.project.fragment.RecommendFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {

    private MainActivity home;
    private View page;

    /**
     * Builds the activity through its full lifecycle and replaces both fields, so each call
     * discards the screen built before it.
     */
    private void openHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = page(home, RecommendFragment.class);
    }

    /**
     * Asks started for the intent home launched to screen; with a null extra only the target is
     * checked. The value is compared with equals on the boxed extra, so an int 1 matches an
     * Integer extra but not a Long or the string "1".
     */
    private void assertOpens(Class<?> screen, String extra, Object value) {
        Intent i = started(home, screen);
        if (extra != null) {
            assertEquals(value, i.getExtras().get(extra));
        }
    }

    @Test
    public void columnGridOpensEachColumnByItsCode() {
        openHome();
        ListView grid = page.findViewById(R.id.recycleView);
        // Nine grid items must be present before any click; the positions used below run from 0 to
        // 8.
        waitFor(() -> grid.getAdapter().getCount() == 9);
        String[] codes = {"m_tiancai", "m_dak", "m_mingxing", "m_cover"};
        Class<?>[] screens = {GeniusDebutActivity.class, BigkToActivity.class, StartMeetActivity.class, ONEWORLD_Activity.class};
        // Positions 0 to 3 each open their own column screen with the code at the same index. For
        // example, position 1 opens BigkToActivity with code m_dak.
        for (int i = 0; i < 4; i++) {
            grid.performItemClick(null, i, i);
            assertOpens(screens[i], "code", codes[i]);
        }
        // Positions 4 and 5 both open TitleListActivity and differ only by tabIndex, 1 and 4.
        grid.performItemClick(null, 4, 4);
        assertOpens(TitleListActivity.class, "tabIndex", 1);
        grid.performItemClick(null, 5, 5);
        assertOpens(TitleListActivity.class, "tabIndex", 4);
        grid.performItemClick(null, 8, 8);
        assertOpens(WebViewActivity.class, "WEBVIEW_URL", "http://api.vendor.example:8080/app/html/act/live.html");
        // Position 7 opens no activity. Instead it checks the third button of the bottom radio
        // group and moves the action page's pager to item 2.
        grid.performItemClick(null, 7, 7);
        RadioGroup tabs = home.findViewById(R.id.main_radio);
        assertEquals(tabs.getChildAt(2).getId(), tabs.getCheckedRadioButtonId());
        waitFor(() -> true);
        ViewPager action = page(home, ActionFragment.class).findViewById(R.id.viewPager);
        assertEquals(2, action.getCurrentItem());
        // Back on the first tab, position 6 must move the same pager to item 1.
        tabs.check(tabs.getChildAt(0).getId());
        waitFor(() -> true);
        grid.performItemClick(null, 6, 6);
        assertEquals(1, action.getCurrentItem());
    }

    @Test
    public void aHomeRefreshThatFailsEnds() {
        openHome();
        // The refresh is tried only after the grid holds its nine items, so the failing refresh
        // runs against a loaded page.
        waitFor(() -> ((ListView) page.findViewById(R.id.recycleView)).getAdapter().getCount() == 9);
        refreshOffline(page.findViewById(R.id.refresh_view));
    }

    @Test
    public void bannerOpensVideoPictureSetOrWebPage() {
        openHome();
        ViewPager banner = page.findViewById(R.id.adv_pager);
        waitFor(() -> banner.getAdapter() != null && banner.getChildCount() > 0);
        // Without smooth scrolling the pager jumps straight to positions 3, 4 and 5. Each jump is
        // followed by a click on the pager's first child, and each expects a different target: a
        // video, a picture set and a web page.
        banner.setCurrentItem(3, false);
        banner.getChildAt(0).performClick();
        assertOpens(VideoDetailActivity.class, "id", "v1");
        banner.setCurrentItem(4, false);
        banner.getChildAt(0).performClick();
        assertOpens(SonImgActivity.class, "pid", "i1");
        banner.setCurrentItem(5, false);
        banner.getChildAt(0).performClick();
        assertOpens(WebViewActivity.class, "WEBVIEW_URL", "http://api.vendor.example:8080/app/html/act/detail.html?id=n1");
    }

    @Test
    public void headerOpensMessagesSearchAndLists() {
        openHome();
        // Before signIn the left header icon leads to login; after it, the same icon opens the
        // message list.
        page.findViewById(R.id.imgLeft).performClick();
        assertOpens(LoginActivity.class, null, null);
        signIn();
        page.findViewById(R.id.imgLeft).performClick();
        assertOpens(MsgListActivity.class, null, null);
        page.findViewById(R.id.imgRight).performClick();
        assertOpens(SearchResultActivity.class, "SEARCHTYPE", "HOME");
        // The five header labels map to tabIndex 0 to 4 in array order.
        int[] ids = {R.id.tvInformation, R.id.tvExclusive, R.id.tvViedeo, R.id.tvWelfare, R.id.tvOnSite};
        for (int i = 0; i < ids.length; i++) {
            page.findViewById(ids[i]).performClick();
            assertOpens(TitleListActivity.class, "tabIndex", i);
        }
    }

    @Test
    public void signInTodayFromTheHomeDialog() {
        // signIn runs before openHome, so the screen starts in the signed-in state that the dialog
        // checks below need.
        signIn();
        openHome();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView days = dialog.findViewById(R.id.tvSignDayNum);
        assertEquals("已连续签到0天", days.getText().toString());
        // The first tap raises the streak from 0 to 1 day, shows a success toast and gives a
        // points number above zero. A second tap on the same day only shows the toast saying today
        // is already signed.
        dialog.findViewById(R.id.imgTotal).performClick();
        waitFor(() -> days.getText().toString().equals("已连续签到1天"));
        assertEquals("成功签到", ShadowToast.getTextOfLatestToast());
        assertTrue(Integer.parseInt(((TextView) dialog.findViewById(R.id.jifenNum)).getText().toString()) > 0);
        dialog.findViewById(R.id.imgTotal).performClick();
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.guanbi).performClick();
        assertTrue(!dialog.isShowing());
        // The cast expects CURRENTTIME to be stored as a Long; the check only asks that some time
        // was saved.
        assertTrue((Long) SharedPreferencesUtil.getValue("CURRENTTIME", 0L) > 0);
    }
}
