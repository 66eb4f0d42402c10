/*
 * Robolectric tests for the message list. They cover paging as the list scrolls to its end,
 * deleting entries from the edit screen while checking the server count, and the push broadcasts
 * that set and clear the unread dot on the Mine tab. rows counts only the adapter wrapped inside
 * the list's header and footer adapter, so header and footer views never add to the count.
 * onServer asks the server directly, so its count does not depend on what any list shows.
 */
package com.telnoren.project;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.EditMsgListActivity;
import com.telnoren.project.activity.MsgListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends AppTest {

    private static int rows(ListView list) {
        // The cast requires the list's adapter to be a HeaderViewListAdapter, which is what a list
        // with header or footer views uses.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Scrolls the list to its end and lets it come to rest there, as a user's swipe does. */
    private static void scrollToEnd(ListView list) {
        // count - 1 is the last position including footer views, so the footer ends up on screen.
        list.setSelection(list.getCount() - 1);
        waitFor(() -> true);
        // The private scroll listener is read by reflection and called directly with the idle
        // state, giving the callback that a settled swipe would send.
        AbsListView.OnScrollListener l = ReflectionHelpers.getField(list, "mOnScrollListener");
        l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static int onServer(String token) {
        // The request body is built by string concatenation, so the token goes into the JSON as
        // is; totalCount is read from the data object of the reply.
        return com.alibaba.fastjson.JSON.parseObject(post("push/gePushDataList", "{\"token\":\"" + token + "\"}"))
                .getJSONObject("data").getIntValue("totalCount");
    }

    @Test
    public void theListLoadsMoreUntilAllAreShown() {
        signIn();
        MsgListActivity msgs = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        ListView list = msgs.findViewById(R.id.listView);
        // The first page holds ten rows.
        waitFor(() -> rows(list) == 10);
        assertTrue(texts(msgs).contains("系统通知 1"));
        scrollToEnd(list);
        scrollToEnd(list);
        // After the next page the list holds twelve. Waiting for replied and then asserting again
        // catches a second load that would add rows twice.
        waitFor(() -> rows(list) == 12);
        waitFor(AppTest::replied);
        assertEquals(12, rows(list));
        scrollToEnd(list);
        // Once all twelve are shown, a further scroll only changes the footer text to the finished
        // state.
        assertEquals("加载完毕", ((TextView) msgs.findViewById(R.id.loading_text)).getText().toString());
    }

    @Test
    public void deleteOneBySwipeAndTheTickedOnes() {
        signIn();
        String token = (String) SharedPreferencesUtil.getValue("token", "");
        MsgListActivity msgs = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        waitFor(() -> rows(msgs.findViewById(R.id.listView)) == 10);
        msgs.findViewById(R.id.tvRight).performClick();
        // The edit screen is built from the very intent the message list started, so it receives
        // the same extras.
        EditMsgListActivity edit = Robolectric.buildActivity(EditMsgListActivity.class, started(msgs, EditMsgListActivity.class)).setup().get();
        ListView list = edit.findViewById(R.id.listView);
        waitFor(() -> rows(list) == 10);

        ViewGroup row = (ViewGroup) list.getChildAt(0);
        // Child 2 of a row is the swipe delete button.
        TextView delete = (TextView) row.getChildAt(2);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        waitFor(() -> rows(list) == 9);
        // The server held twelve, so one delete leaves eleven, while the edit list shows nine of
        // its first ten.
        assertEquals(11, onServer(token));
        assertTrue(!texts(edit).contains("系统通知 1\n"));
        scrollToEnd(list);
        scrollToEnd(list);
        // Loading more then brings the list back to ten.
        waitFor(() -> rows(list) == 10);
        waitFor(AppTest::replied);
        assertEquals(10, rows(list));

        list.getChildAt(0).findViewById(R.id.linearCheck).performClick();
        list.getChildAt(1).findViewById(R.id.linearCheck).performClick();
        edit.findViewById(R.id.tvDelete).performClick();
        // Ticking the first two rows and deleting leaves nine on the server. Both lists, including
        // the message list behind the edit screen, must then show nine rather than ten minus two.
        waitFor(() -> onServer(token) == 9 && rows(list) == 9 && rows(msgs.findViewById(R.id.listView)) == 9);
        assertTrue(!texts(edit).contains("活动提醒 2") && !texts(edit).contains("新视频上线 3"));
    }

    @Test
    public void aPushMarksTheDotWhichOpensTheList() {
        signIn();
        // The flag is cleared first, and the dot must start hidden.
        Utils.msgRefrshed = false;
        View mine = MineTabTest.openMineTab();
        View dot = mine.findViewById(R.id.showMsgImg);
        assertEquals(View.GONE, dot.getVisibility());
        // A custom message broadcast must show its text in a toast; a notification broadcast after
        // it makes the dot visible.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "今晚八点直播"));
        waitFor(() -> true);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("今晚八点直播"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED"));
        waitFor(() -> true);
        assertEquals(View.VISIBLE, dot.getVisibility());

        // Tapping the message icon hides the dot and starts the message list.
        mine.findViewById(R.id.imgLeft).performClick();
        assertEquals(View.GONE, dot.getVisibility());
        started((MainActivity) mine.getContext(), MsgListActivity.class);

        MsgListActivity msgs = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        // Opening a notification while the list is up finishes that list and starts MainActivity.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        waitFor(() -> true);
        assertTrue(msgs.isFinishing());
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }
}
