package com.telnoren.project;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.activity.EveryDayTaskActvity;
import com.telnoren.project.activity.SearchResultActivity;
import com.telnoren.project.activity.WebViewActivity;
import com.telnoren.project.fragment.ActionFragment;
import com.telnoren.project.fragment.action_fragment.AssistanceFragment;
import com.telnoren.project.fragment.action_fragment.K_ActionFragment;
import com.telnoren.project.fragment.action_fragment.VoteFragment;
import com.telnoren.project.fragment.action_fragment.WelfareFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActionsTest extends AppTest {

    @Test
    public void eachPageShowsItsListAndRefreshes() {
        MainActivity main = actionTab();
        View k = page(main, K_ActionFragment.class);
        RecyclerView kList = k.findViewById(R.id.recyclerView);
        waitFor(() -> kList.getAdapter().getItemCount() == 3);
        assertEquals(2, ((LinearLayout) k.findViewById(R.id.viewGroup)).getChildCount());
        TextView refreshState = k.findViewById(R.id.state_tv);
        pull(k.findViewById(R.id.refresh_view), 800);
        assertEquals("正在刷新", refreshState.getText().toString());
        waitFor(() -> refreshState.getText().toString().equals("下拉刷新") && kList.getAdapter().getItemCount() == 3);
        TextView loadState = k.findViewById(R.id.loadstate_tv);
        ((View) kList.getParent().getParent()).scrollTo(0, 100000);
        pull(k.findViewById(R.id.refresh_view), -800);
        assertEquals("正在加载", loadState.getText().toString());
        waitFor(() -> loadState.getText().toString().equals("上拉加载更多") && kList.getAdapter().getItemCount() == 3);

        int[] tabs = {R.id.tvYingyuan, R.id.tvToupiao, R.id.tvFuli};
        Class<?>[] pages = {AssistanceFragment.class, VoteFragment.class, WelfareFragment.class};
        int[] counts = {3, 3, 2};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            RecyclerView list = page(main, pages[i]).findViewById(R.id.recyclerview);
            waitFor(() -> list.getChildCount() > 0);
            assertEquals(counts[i], list.getAdapter().getItemCount());
            assertEquals(main.getResources().getColor(R.color.background_white), ((TextView) main.findViewById(tabs[i])).getCurrentTextColor());
        }
    }

    @Test
    public void searchOnAPageFiltersThatPage() {
        signIn();
        MainActivity main = actionTab();
        main.findViewById(R.id.tvFuli).performClick();
        RecyclerView list = page(main, WelfareFragment.class).findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        main.findViewById(R.id.imgRight).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("fuli", intent.getStringExtra("menu_code"));
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText("门票");
        search.findViewById(R.id.imgSearch).performClick();
        assertTrue(search.isFinishing());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        waitFor(() -> texts(main).contains("演唱会门票抽奖"));
    }

    @Test
    public void likeSupportOpenAndVote() {
        signIn();
        MainActivity main = actionTab();
        RecyclerView kList = page(main, K_ActionFragment.class).findViewById(R.id.recyclerView);
        waitFor(() -> kList.getChildCount() == 3);
        TextView reads = kList.getChildAt(1).findViewById(R.id.tvLike);
        int before = Integer.parseInt(reads.getText().toString().split(" ")[0]);
        kList.getChildAt(1).findViewById(R.id.imgZan).performClick();
        waitFor(() -> reads.getText().toString().equals((before + 1) + " 阅读"));

        main.findViewById(R.id.tvYingyuan).performClick();
        RecyclerView help = page(main, AssistanceFragment.class).findViewById(R.id.recyclerview);
        waitFor(() -> help.getChildCount() == 3);
        help.getChildAt(2).findViewById(R.id.imgZan).performClick();
        waitFor(() -> shadowOf(((ImageView) help.getChildAt(2).findViewById(R.id.imgZan)).getDrawable()).getCreatedFromResId() == R.mipmap.dianzan);
        help.getChildAt(2).findViewById(R.id.imgZan).performClick();
        assertEquals("您已经支持过啦", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.tvToupiao).performClick();
        RecyclerView vote = page(main, VoteFragment.class).findViewById(R.id.recyclerview);
        waitFor(() -> vote.getChildCount() == 3);
        vote.getChildAt(0).findViewById(R.id.linearItem).performClick();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("投票活动", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(get(url).contains("参与"));
        assertTrue(get(url + "&go=1").contains("参与成功"));
        assertTrue(get(url + "&go=1").contains("您已参加该活动"));
    }

    @Test
    public void loggedOutLikeIsRefusedAndSearchAsksForLogin() {
        SharedPreferencesUtil.putValue("token", "");
        MainActivity main = actionTab();
        RecyclerView kList = page(main, K_ActionFragment.class).findViewById(R.id.recyclerView);
        waitFor(() -> kList.getChildCount() == 3);
        TextView reads = kList.getChildAt(0).findViewById(R.id.tvLike);
        String before = reads.getText().toString();
        kList.getChildAt(0).findViewById(R.id.imgZan).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("请先登录", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvMsg)).getText().toString());
        assertEquals(before, reads.getText().toString());

        main.findViewById(R.id.imgRight).performClick();
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        search.findViewById(R.id.imgSearch).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dailyVoteTaskOpensTheVotePageOfTheActivitiesTab() {
        signIn();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.pause().stop();
        EveryDayTaskActvity tasks = Robolectric.buildActivity(EveryDayTaskActvity.class).setup().get();
        ListView list = tasks.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() == 5);
        for (int i = 0; i < 5; i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString().equals("投票赚积分")) {
                list.getChildAt(i).findViewById(R.id.tvState).performClick();
            }
        }
        assertTrue(tasks.isFinishing());
        home.restart().start().resume();
        waitFor(() -> home.get().findViewById(R.id.tvToupiao) != null);
        assertEquals(home.get().getResources().getColor(R.color.background_white), ((TextView) home.get().findViewById(R.id.tvToupiao)).getCurrentTextColor());
        assertEquals(2, ((ViewPager) home.get().findViewById(R.id.viewPager)).getCurrentItem());
    }

    private static MainActivity actionTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 2)).setup().get();
        waitFor(() -> main.findViewById(R.id.tvFuli) != null);
        return main;
    }

    static View page(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActionFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c)) {
                        return c.getView();
                    }
                }
            }
        }
        throw new AssertionError(type);
    }

    /** A finger dragging the view by dy pixels (down when positive). */
    static void pull(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 1000 + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000 + dy, 0));
    }

    static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
