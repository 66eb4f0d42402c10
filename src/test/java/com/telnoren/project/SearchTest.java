/*
 * Robolectric tests for SearchResultActivity. They cover a home search that lists pictures, videos
 * and news, a second search that replaces the first, a search limited to one issue of a column,
 * and a search while logged out. search builds the screen from the given intent, types the keyword
 * and taps search; shown reports whether a section is visible.
 */
package com.telnoren.project;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.telnoren.project.activity.SearchResultActivity;
import com.telnoren.project.activity.SonImgActivity;
import com.telnoren.project.activity.TitleListActivity;
import com.telnoren.project.activity.WebViewActivity;
import com.telnoren.project.fragment.title_fragment.ImgFragment;
import com.telnoren.project.fragment.title_fragment.InformationFragment;
import com.telnoren.project.fragment.title_fragment.VideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SearchTest extends AppTest {

    private static SearchResultActivity search(Intent intent, String keyword) {
        SearchResultActivity s = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        ((EditText) s.findViewById(R.id.etSearch)).setText(keyword);
        s.findViewById(R.id.imgSearch).performClick();
        return s;
    }

    private static boolean shown(SearchResultActivity s, int id) {
        return s.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void homeSearchShowsEachTypeAndOpensResults() {
        signIn();
        // For this keyword the server must return one picture set, three videos and one news item.
        SearchResultActivity s = search(new Intent().putExtra("SEARCHTYPE", "HOME"), "见面");
        GridView pictures = s.findViewById(R.id.gridview_img);
        // The picture adapter appearing is taken as the sign that results have arrived; the other
        // two lists are read right after.
        waitFor(() -> pictures.getAdapter() != null);
        assertEquals(1, pictures.getAdapter().getCount());
        assertEquals(3, ((ListView) s.findViewById(R.id.listView_video)).getAdapter().getCount());
        RecyclerView news = s.findViewById(R.id.listview_zixun);
        assertEquals(1, news.getAdapter().getItemCount());

        // Position 0 of the pictures opens SonImgActivity with pid i4.
        pictures.performItemClick(null, 0, 0);
        assertEquals("i4", started(s, SonImgActivity.class).getStringExtra("pid"));
        // The main looper clock moves forward 50 ms before the next click.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        news.getChildAt(0).findViewById(R.id.linearItem).performClick();
        assertEquals("http://api.vendor.example:8080/app/html/act/detail.html?id=n4", started(s, WebViewActivity.class).getStringExtra("WEBVIEW_URL"));

        // The video section's more link opens TitleListActivity on tabIndex 2, with the keyword in
        // KEY_WORLD.
        s.findViewById(R.id.relativeVideoMore).performClick();
        Intent more = started(s, TitleListActivity.class);
        assertEquals(2, more.getIntExtra("tabIndex", -1));
        assertEquals("见面", more.getStringExtra("KEY_WORLD"));
        TitleListActivity list = Robolectric.buildActivity(TitleListActivity.class, more).setup().get();
        ListView videos = page(list, VideoFragment.class).findViewById(R.id.listView);
        GridView sets = page(list, ImgFragment.class).findViewById(R.id.gridview);
        RecyclerView infos = page(list, InformationFragment.class).findViewById(R.id.recyclerview);
        // Each tab of that screen is filtered by the keyword, so its counts match the search:
        // three, one and one.
        waitFor(() -> videos.getAdapter().getCount() == 3 && sets.getAdapter().getCount() == 1 && infos.getAdapter().getItemCount() == 1);
        // the home column bar's 视频 afterwards lists every video again
        TitleListActivity all = Robolectric.buildActivity(TitleListActivity.class, new Intent().putExtra("tabIndex", 2)).setup().get();
        ListView allVideos = page(all, VideoFragment.class).findViewById(R.id.listView);
        // Opened without a keyword, the video tab lists ten videos, so the earlier filter does not
        // carry over.
        waitFor(() -> allVideos.getAdapter().getCount() == 10);
    }

    @Test
    public void aSecondSearchShowsOnlyItsOwnResults() {
        signIn();
        SearchResultActivity s = search(new Intent().putExtra("SEARCHTYPE", "HOME"), "见面");
        ListView videos = s.findViewById(R.id.listView_video);
        // Waiting for the first results means the second search replaces a filled screen.
        waitFor(() -> videos.getAdapter() != null);
        ((EditText) s.findViewById(R.id.etSearch)).setText("没有这个");
        s.findViewById(R.id.imgSearch).performClick();
        // A keyword with no matches hides the video section and empties all three adapters.
        waitFor(() -> !shown(s, R.id.relativeVideo));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals(0, videos.getAdapter().getCount());
        assertEquals(0, ((GridView) s.findViewById(R.id.gridview_img)).getAdapter().getCount());
        assertEquals(0, ((RecyclerView) s.findViewById(R.id.listview_zixun)).getAdapter().getItemCount());
    }

    @Test
    public void issueSearchShowsOnlyThatIssuesMatches() {
        signIn();
        // A COLUMNDETAIL search carries the column code and the issue number, and the info section
        // stays hidden.
        Intent intent = new Intent().putExtra("SEARCHTYPE", "COLUMNDETAIL").putExtra("menu_code", "m_dak").putExtra("periods_no", "1");
        SearchResultActivity s = search(intent, "花絮");
        waitFor(() -> shown(s, R.id.relativeVideo));
        assertEquals(1, ((ListView) s.findViewById(R.id.listView_video)).getAdapter().getCount());
        assertEquals(1, ((GridView) s.findViewById(R.id.gridview_img)).getAdapter().getCount());
        assertFalse(shown(s, R.id.relativeInfoStart));
    }

    @Test
    public void loggedOutSearchGoesToLogin() {
        // There is no signIn here, so tapping search starts login and no results section appears.
        SearchResultActivity s = search(new Intent().putExtra("SEARCHTYPE", "HOME"), "见面");
        started(s, LoginActivity.class);
        assertFalse(shown(s, R.id.relativeVideo));
    }
}
