/*
 * Covers the daily task list of EveryDayTaskActvity. The first row's button opens a sign-in dialog
 * with a points count and a 7-day calendar. Signing once adds 5 points and refuses a second try,
 * and the points history and rules page show the result. Other rows start TitleListActivity with a
 * tabIndex, or finish the task screen and leave an open MainActivity on its action tab's third
 * page.
 */
package com.telnoren.project;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.activity.EveryDayTaskActvity;
import com.telnoren.project.activity.JinFenDengJIActiivty;
import com.telnoren.project.activity.MineIntegrayActivity;
import com.telnoren.project.activity.TitleListActivity;
import com.telnoren.project.bean.SignDateBean;
import com.telnoren.project.fragment.ActionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DailyTaskTest extends AppTest {

    @Test
    public void signInOnceADayWithTheCalendarAndPoints() {
        signIn();
        EveryDayTaskActvity tasks = Robolectric.buildActivity(EveryDayTaskActvity.class).setup().get();
        ListView list = tasks.findViewById(R.id.listview);
        // All 5 task rows must exist as views before getChildAt reads them.
        waitFor(() -> list.getChildCount() == 5);
        // texts joins each visible text with a newline, so this matches the first row's title,
        // streak line and button label in that order.
        assertTrue(texts(tasks).contains("连续签到赚积分\n您已经连续签到0天\n签到\n"));
        list.getChildAt(0).findViewById(R.id.tvState).performClick();
        // The dialog appears only after a reply, so it is polled before being read.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView points = dialog.findViewById(R.id.jifenNum);
        assertEquals("0", points.getText().toString());
        GridView calendar = dialog.findViewById(R.id.signGridView);
        assertEquals(7, calendar.getAdapter().getCount());

        dialog.findViewById(R.id.imgTotal).performClick();
        // A single sign-in moves the points from 0 to 5 and turns the row's button label to 已签到.
        waitFor(() -> "5".equals(points.getText().toString()) && texts(tasks).contains("已签到"));
        assertEquals("成功签到", ShadowToast.getTextOfLatestToast());
        assertEquals("已连续签到1天", ((TextView) dialog.findViewById(R.id.tvSignDayNum)).getText().toString());
        // After signing, calendar item 3, the middle of the seven days, has is_sign 1.
        assertEquals(1, ((SignDateBean) calendar.getAdapter().getItem(3)).getIs_sign());
        assertTrue(texts(tasks).contains("您已经连续签到1天\n已签到\n"));

        dialog.findViewById(R.id.imgTotal).performClick();
        // A second tap on the same day is refused with the toast 今天已签到.
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.guanbi).performClick();
        assertFalse(dialog.isShowing());
        // Signing also stores CURRENTTIME in the preferences as a positive long.
        assertTrue((long) SharedPreferencesUtil.getValue("CURRENTTIME", 0L) > 0);

        MineIntegrayActivity mine = Robolectric.buildActivity(MineIntegrayActivity.class).setup().get();
        ListView history = mine.findViewById(R.id.listview);
        // The history then holds a single entry, showing 每日签到 with +5.
        waitFor(() -> history.getAdapter().getCount() == 1);
        waitFor(() -> texts(mine).contains("每日签到"));
        assertTrue(texts(mine).contains("+5"));
        mine.findViewById(R.id.tvguize).performClick();
        Intent rules = started(mine, JinFenDengJIActiivty.class);
        JinFenDengJIActiivty page = Robolectric.buildActivity(JinFenDengJIActiivty.class, rules).setup().get();
        assertEquals("积分规则", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void taskShortcutsOpenTheirPages() {
        signIn();
        // MainActivity is built before the task screen so that it already exists when row 4's
        // button switches its tabs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EveryDayTaskActvity tasks = Robolectric.buildActivity(EveryDayTaskActvity.class).setup().get();
        ListView list = tasks.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() == 5);
        list.getChildAt(1).findViewById(R.id.tvState).performClick();
        // Row 1 starts TitleListActivity with tabIndex 0, and row 2 with tabIndex 2. started
        // consumes the first intent, so the next read returns row 2's.
        assertEquals(0, started(tasks, TitleListActivity.class).getIntExtra("tabIndex", -1));
        list.getChildAt(2).findViewById(R.id.tvState).performClick();
        assertEquals(2, shadowOf(tasks).getNextStartedActivity().getIntExtra("tabIndex", -1));

        list.getChildAt(4).findViewById(R.id.tvState).performClick();
        // Row 4 finishes the task screen and leaves MainActivity with radio child 2 checked and
        // ActionFragment's viewPager on page 2.
        assertTrue(tasks.isFinishing());
        RadioGroup tabs = main.findViewById(R.id.main_radio);
        assertEquals(tabs.getChildAt(2).getId(), tabs.getCheckedRadioButtonId());
        assertEquals(2, ((ViewPager) page(main, ActionFragment.class).findViewById(R.id.viewPager)).getCurrentItem());
    }
}
