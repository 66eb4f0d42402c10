/*
 * Tests the column screens, each opened with a "code" extra that names its column. Each screen
 * lists issues in recycleView and toggles a subscription shown by the imgDing icon. Tapping an
 * issue opens ColumnDetailsActivity, searching goes through SearchResultActivity, and a
 * pull-to-refresh ends even offline. The helpers read state: periods returns the issue adapter,
 * ding the resource behind the subscribe icon, and shown runs layout frames before collecting
 * texts. The detail test builds ColumnDetailsActivity directly and follows its video, picture and
 * news items to the screens they start.
 */
package com.telnoren.project;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnoren.project.activity.BigkToActivity;
import com.telnoren.project.activity.ColumnDetailsActivity;
import com.telnoren.project.activity.GeniusDebutActivity;
import com.telnoren.project.activity.ONEWORLD_Activity;
import com.telnoren.project.activity.SearchResultActivity;
import com.telnoren.project.activity.SonImgActivity;
import com.telnoren.project.activity.StarMeetActivity;
import com.telnoren.project.activity.StartMeetActivity;
import com.telnoren.project.activity.VideoDetailActivity;
import com.telnoren.project.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ColumnTest extends AppTest {

    private static <T extends Activity> T open(Class<T> screen, String code) {
        // All the column screens tested here read their column from the single "code" extra.
        return Robolectric.buildActivity(screen, new Intent().putExtra("code", code)).setup().get();
    }

    private static RecyclerView.Adapter<?> periods(Activity column) {
        // Every column screen tested uses the id recycleView for its issue list.
        RecyclerView list = column.findViewById(R.id.recycleView);
        return list.getAdapter();
    }

    /** Runs the frames that lay out the lists, which texts() reads. */
    private static String shown(Activity a) {
        // Three 50 ms looper steps let the posted layout passes run. Without them, rows bound
        // after a reply are not yet views and texts would miss them.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        return texts(a);
    }

    private static int ding(Activity column) {
        // The icon state is the mipmap resource the drawable was created from: R.mipmap.weiding
        // before subscribing and R.mipmap.yiding after.
        return shadowOf(((ImageView) column.findViewById(R.id.imgDing)).getDrawable()).getCreatedFromResId();
    }

    /** Searches the column for keyword through the search screen its button opens. */
    private static void search(Activity column, int searchButton, String keyword) {
        column.findViewById(searchButton).performClick();
        Intent i = started(column, SearchResultActivity.class);
        // Every column search must be tagged with SEARCHTYPE COLUMN.
        assertEquals("COLUMN", i.getStringExtra("SEARCHTYPE"));
        SearchResultActivity s = Robolectric.buildActivity(SearchResultActivity.class, i).setup().get();
        ((EditText) s.findViewById(R.id.etSearch)).setText(keyword);
        s.findViewById(R.id.imgSearch).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void columnListsItsIssuesSubscribesAndSearches() {
        signIn();
        BigkToActivity column = open(BigkToActivity.class, "m_dak");
        // Polling replied as well makes every pending reply handled, not just the one that filled
        // the list, before the icon is compared.
        waitFor(() -> replied() && periods(column).getItemCount() == 2 && ding(column) == R.mipmap.weiding);
        waitFor(() -> shown(column).contains("舞台挑战"));
        column.findViewById(R.id.imgDing).performClick();
        waitFor(() -> ding(column) == R.mipmap.yiding);
        // A successful subscribe turns the icon to yiding and shows the toast 成功订阅.
        assertEquals("成功订阅", ShadowToast.getTextOfLatestToast());

        // A second screen for the same code reads the subscription back from the server, so its
        // icon starts as yiding. Tapping it then unsubscribes.
        BigkToActivity again = open(BigkToActivity.class, "m_dak");
        waitFor(() -> periods(again).getItemCount() == 2 && ding(again) == R.mipmap.yiding);
        again.findViewById(R.id.imgDing).performClick();
        waitFor(() -> ding(again) == R.mipmap.weiding);
        assertEquals("成功取消订阅", ShadowToast.getTextOfLatestToast());

        // The keyword 舞台 leaves 1 of the 2 issues, the one showing 舞台挑战. The other issue, 开场特辑,
        // must no longer appear.
        search(again, R.id.imgRight, "舞台");
        waitFor(() -> periods(again).getItemCount() == 1);
        waitFor(() -> shown(again).contains("舞台挑战"));
        assertFalse(shown(again).contains("开场特辑"));
    }

    @Test
    public void eachColumnScreenListsOpensSubscribesAndSearchesItsOwnCode() {
        signIn();
        // Each row holds the screen class, its column code, the id of its search button, a
        // keyword, and the issue text expected after filtering. StartMeetActivity is the one whose
        // button is tvSearch.
        Object[][] columns = {
                {GeniusDebutActivity.class, "m_tiancai", R.id.imgRight, "首次", "首次公演"},
                {ONEWORLD_Activity.class, "m_cover", R.id.imgRight, "乐队", "乐队之夜"},
                {StartMeetActivity.class, "m_mingxing", R.id.tvSearch, "粉丝", "粉丝见面会"}};
        for (Object[] c : columns) {
            @SuppressWarnings("unchecked")
            Activity column = open((Class<Activity>) c[0], (String) c[1]);
            waitFor(() -> replied() && periods(column).getItemCount() == 2 && ding(column) == R.mipmap.weiding);
            column.findViewById(R.id.imgDing).performClick();
            waitFor(() -> ding(column) == R.mipmap.yiding);
            RecyclerView list = column.findViewById(R.id.recycleView);
            // The first row's item starts ColumnDetailsActivity with the column's own code and
            // periods_no "1".
            list.getChildAt(0).findViewById(R.id.item).performClick();
            Intent details = started(column, ColumnDetailsActivity.class);
            assertEquals(c[1], details.getStringExtra("code"));
            assertEquals("1", details.getStringExtra("periods_no"));
            search(column, (int) c[2], (String) c[3]);
            waitFor(() -> periods(column).getItemCount() == 1);
            waitFor(() -> shown(column).contains((String) c[4]));
        }
        // StarMeetActivity is built with no extra and must show 2 items in its gridview.
        StarMeetActivity stars = Robolectric.buildActivity(StarMeetActivity.class).setup().get();
        waitFor(() -> ((GridView) stars.findViewById(R.id.gridview)).getAdapter().getCount() == 2);
    }

    @Test
    public void oneWorldPullToRefreshEnds() {
        ONEWORLD_Activity column = open(ONEWORLD_Activity.class, "m_cover");
        waitFor(() -> periods(column).getItemCount() == 2);
        View refresh = column.findViewById(R.id.refresh_view);
        pull(refresh, true);
        TextView state = refresh.findViewById(R.id.state_tv);
        // The label switches to 正在刷新 on release, before any reply is handled.
        assertEquals("正在刷新", state.getText().toString());
        waitFor(() -> state.getText().toString().equals("下拉刷新"));
    }

    @Test
    public void aColumnRefreshThatFailsEnds() {
        // Each of these screens must pass refreshOffline: after a refresh with the network down,
        // the 网络异常 dialog shows and the label is back to 下拉刷新.
        Object[][] columns = {{BigkToActivity.class, "m_dak"}, {GeniusDebutActivity.class, "m_tiancai"}, {ONEWORLD_Activity.class, "m_cover"}};
        for (Object[] c : columns) {
            @SuppressWarnings("unchecked")
            Activity column = open((Class<Activity>) c[0], (String) c[1]);
            waitFor(() -> periods(column).getItemCount() == 2);
            refreshOffline(column.findViewById(R.id.refresh_view));
        }
    }

    @Test
    public void issueDetailsShowItsVideosPicturesAndNews() {
        // ColumnDetailsActivity is given code, periods_no and title. The text awaited below begins
        // with the title passed here.
        Intent intent = new Intent().putExtra("code", "m_dak").putExtra("periods_no", "1").putExtra("title", "大K驾到");
        ColumnDetailsActivity issue = Robolectric.buildActivity(ColumnDetailsActivity.class, intent).setup().get();
        GridView pictures = issue.findViewById(R.id.gridview_img);
        // The picture adapter is set only once the reply has been handled.
        waitFor(() -> pictures.getAdapter() != null);
        waitFor(() -> shown(issue).contains("大K驾到 开场特辑"));
        waitFor(() -> shown(issue).contains("第一期带你走进录制现场。"));
        ListView videos = issue.findViewById(R.id.listView_video);
        assertEquals(2, videos.getAdapter().getCount());
        // The second video's imageview starts VideoDetailActivity with id v2.
        videos.getChildAt(1).findViewById(R.id.imageview).performClick();
        assertEquals("v2", started(issue, VideoDetailActivity.class).getStringExtra("id"));
        // A null view with position 0 fires the GridView's item listener as a tap on the first
        // picture would, starting SonImgActivity with pid i1.
        pictures.performItemClick(null, 0, 0);
        assertEquals("i1", started(issue, SonImgActivity.class).getStringExtra("pid"));
        RecyclerView news = issue.findViewById(R.id.listview_zixun);
        assertEquals(1, news.getAdapter().getItemCount());
        news.getChildAt(0).findViewById(R.id.linearItem).performClick();
        // The news row opens WebViewActivity on a detail page URL whose id parameter is n1, the id
        // of that news item.
        assertEquals("http://api.vendor.example:8080/app/html/act/detail.html?id=n1",
                started(issue, WebViewActivity.class).getStringExtra("WEBVIEW_URL"));
    }

    @Test
    public void loggedOutSubscribeGoesToLogin() {
        // No signIn here, so a tap on imgDing starts LoginActivity instead of subscribing.
        BigkToActivity column = open(BigkToActivity.class, "m_dak");
        waitFor(() -> periods(column).getItemCount() == 2);
        column.findViewById(R.id.imgDing).performClick();
        started(column, LoginActivity.class);
    }
}
