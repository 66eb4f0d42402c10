/*
 * Drives the action tab of MainActivity through Robolectric against the in-process server that
 * AppTest starts, covering its four pages. Each test opens the tab with actionTab, finds a page's
 * view with page, and then runs the main looper through waitFor until the HTTP replies have filled
 * the lists. The first test checks the K_ActionFragment page and then the page behind each tab
 * label for row counts, the refresh and load-more labels, and an offline refresh that empties the
 * list. The other tests cover search filtering, liking and supporting, the vote page, and a like
 * refused when the stored token is empty.
 */
package com.telnoren.project;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.activity.SearchResultActivity;
import com.telnoren.project.activity.WebViewActivity;
import com.telnoren.project.fragment.action_fragment.AssistanceFragment;
import com.telnoren.project.fragment.action_fragment.K_ActionFragment;
import com.telnoren.project.fragment.action_fragment.VoteFragment;
import com.telnoren.project.fragment.action_fragment.WelfareFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActionsTest extends AppTest {

    @Test
    public void eachPageShowsItsListAndRefreshes() {
        MainActivity main = actionTab();
        View k = page(main, K_ActionFragment.class);
        RecyclerView kList = k.findViewById(R.id.recyclerView);
        // The adapter fills only after the server reply is handled on the main looper, so the
        // count is polled rather than read at once.
        waitFor(() -> kList.getAdapter().getItemCount() == 3);
        assertEquals(2, ((LinearLayout) k.findViewById(R.id.viewGroup)).getChildCount());
        TextView refreshState = k.findViewById(R.id.state_tv);
        // The label is asserted right after pull with no waitFor, so the switch to 正在刷新 happens on
        // the touch release itself, before any reply arrives.
        pull(k.findViewById(R.id.refresh_view), true);
        assertEquals("正在刷新", refreshState.getText().toString());
        // After the refresh the list holds the same 3 rows, so a refresh replaces the rows rather
        // than adding to them.
        waitFor(() -> refreshState.getText().toString().equals("下拉刷新") && kList.getAdapter().getItemCount() == 3);
        TextView loadState = k.findViewById(R.id.loadstate_tv);
        // With false, pull scrolls the content to its end first and then drags up, which starts a
        // load-more instead of a refresh.
        pull(k.findViewById(R.id.refresh_view), false);
        assertEquals("正在加载", loadState.getText().toString());
        // The count is still 3 after loading more, so the load adds no rows here.
        waitFor(() -> loadState.getText().toString().equals("上拉加载更多") && kList.getAdapter().getItemCount() == 3);
        // The page view is passed, not the list, because refreshFailsEmptied looks up refresh_view
        // inside it and expects the failed refresh to leave 0 row views in kList.
        refreshFailsEmptied(k, kList);

        // The three arrays are parallel. Index i pairs a tab label id with the fragment class it
        // shows and the row count expected, e.g. i = 2 clicks tvFuli, finds WelfareFragment and
        // expects 2 rows.
        int[] tabs = {R.id.tvYingyuan, R.id.tvToupiao, R.id.tvFuli};
        Class<?>[] pages = {AssistanceFragment.class, VoteFragment.class, WelfareFragment.class};
        int[] counts = {3, 3, 2};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // These pages name their list recyclerview in lower case, unlike recyclerView on the
            // K_ActionFragment page.
            RecyclerView list = page(main, pages[i]).findViewById(R.id.recyclerview);
            // Child views rather than the adapter are awaited, so the rows are laid out before the
            // count and colour are checked.
            waitFor(() -> list.getChildCount() > 0);
            assertEquals(counts[i], list.getAdapter().getItemCount());
            // The selected tab is recognised only by its label taking the background_white colour.
            assertEquals(main.getResources().getColor(R.color.background_white), ((TextView) main.findViewById(tabs[i])).getCurrentTextColor());
            refreshFailsEmptied(page(main, pages[i]), list);
        }
    }

    @Test
    public void searchOnAPageFiltersThatPage() {
        // The token is stored before MainActivity is built, so the requests the tab makes on
        // startup already carry it.
        signIn();
        MainActivity main = actionTab();
        main.findViewById(R.id.tvFuli).performClick();
        RecyclerView list = page(main, WelfareFragment.class).findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        main.findViewById(R.id.imgRight).performClick();
        // The menu_code extra is what ties the search to the page it was opened from, here "fuli"
        // for the tvFuli page.
        Intent intent = started(main, SearchResultActivity.class);
        assertEquals("fuli", intent.getStringExtra("menu_code"));
        // Robolectric does not launch started activities itself, so the recorded intent is
        // replayed into a new SearchResultActivity.
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText("门票");
        search.findViewById(R.id.imgSearch).performClick();
        // The search screen closes as soon as it submits. The result appears in the original
        // WelfareFragment list, which drops from 2 rows to 1.
        assertTrue(search.isFinishing());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        waitFor(() -> texts(main).contains("演唱会门票抽奖"));
    }

    @Test
    public void likeSupportAndOpenTheVotePage() {
        signIn();
        MainActivity main = actionTab();
        RecyclerView kList = page(main, K_ActionFragment.class).findViewById(R.id.recyclerView);
        // Waiting for 3 child views guarantees that getChildAt(1) and getChildAt(0) exist.
        waitFor(() -> kList.getChildCount() == 3);
        TextView reads = kList.getChildAt(1).findViewById(R.id.tvLike);
        // The label reads as "<count> 阅读", so the count is the text before the first space, e.g.
        // "12 阅读" gives 12.
        int before = Integer.parseInt(reads.getText().toString().split(" ")[0]);
        kList.getChildAt(1).findViewById(R.id.imgZan).performClick();
        // One tap on imgZan must raise that count by exactly one, e.g. 12 becomes "13 阅读".
        waitFor(() -> reads.getText().toString().equals((before + 1) + " 阅读"));
        // Once the reply has been handled, no CustomProgress spinner may still be showing.
        assertFalse(spinning());

        main.findViewById(R.id.tvYingyuan).performClick();
        RecyclerView help = page(main, AssistanceFragment.class).findViewById(R.id.recyclerview);
        waitFor(() -> help.getChildCount() == 3);
        help.getChildAt(2).findViewById(R.id.imgZan).performClick();
        // The result is seen through the icon's drawable, read via Robolectric's shadow as the
        // resource it was created from, which must become R.mipmap.dianzan.
        waitFor(() -> shadowOf(((ImageView) help.getChildAt(2).findViewById(R.id.imgZan)).getDrawable()).getCreatedFromResId() == R.mipmap.dianzan);
        assertFalse(spinning());
        // A second tap on the row already supported is answered with the toast 您已经支持过啦.
        help.getChildAt(2).findViewById(R.id.imgZan).performClick();
        assertEquals("您已经支持过啦", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.tvToupiao).performClick();
        RecyclerView vote = page(main, VoteFragment.class).findViewById(R.id.recyclerview);
        waitFor(() -> vote.getChildCount() == 3);
        // The first vote row's linearItem starts WebViewActivity, and the replayed screen's title
        // must read 投票活动.
        vote.getChildAt(0).findViewById(R.id.linearItem).performClick();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started(main, WebViewActivity.class)).setup().get();
        assertEquals("投票活动", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void loggedOutLikeIsRefused() {
        // An empty token makes this test run as a signed-out user.
        SharedPreferencesUtil.putValue("token", "");
        MainActivity main = actionTab();
        RecyclerView kList = page(main, K_ActionFragment.class).findViewById(R.id.recyclerView);
        waitFor(() -> kList.getChildCount() == 3);
        TextView reads = kList.getChildAt(0).findViewById(R.id.tvLike);
        String before = reads.getText().toString();
        kList.getChildAt(0).findViewById(R.id.imgZan).performClick();
        // The refusal shows as a dialog whose tvMsg reads 请先登录. It is polled because it may appear
        // only after a looper pass.
        waitFor(() -> "请先登录".equals(dialogMessage()));
        // The read count label must be left exactly as it was before the tap.
        assertEquals(before, reads.getText().toString());
    }

    private static MainActivity actionTab() {
        // The index extra of 2 opens MainActivity on the action tab. The tab counts as ready once
        // its tvFuli label exists.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 2)).setup().get();
        waitFor(() -> main.findViewById(R.id.tvFuli) != null);
        return main;
    }
}
