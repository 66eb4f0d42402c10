/*
 * Tests for VideoListActivity and ExclusiveActivity. The first test checks the list's first page,
 * opening a video's detail and playing in the list. It compares the server's read_num before and
 * after, so that a like made while playing, which redraws the list, neither counts the play again
 * nor restarts it. The second checks that a sort tab reloads the list in place, in the same order
 * the server returns for that sort. The third builds MainActivity before ExclusiveActivity, so the
 * grid's last cell has a main screen whose tab it can switch. plays reads read_num straight from
 * the server.
 */
package com.telnoren.project;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.activity.BigkToActivity;
import com.telnoren.project.activity.ExclusiveActivity;
import com.telnoren.project.activity.VideoDetailActivity;
import com.telnoren.project.activity.VideoListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoListAndExclusiveTest extends AppTest {

    @Test
    public void videoListShowsVideosThatOpenAndPlay() {
        // Registers clip1 with ShadowMediaPlayer so the in-list player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://api.video.example:8080/app/video/clip1.mp4"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        signIn();
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        ListView videos = list.findViewById(R.id.listView);
        waitFor(() -> videos.getAdapter().getCount() == 10);
        // 10 laid-out children means every row of the first page has a view, so getChildAt(0) is
        // the first video.
        assertEquals(10, videos.getChildCount());
        videos.getChildAt(0).findViewById(R.id.imageview).performClick();
        assertEquals("v1", started(list, VideoDetailActivity.class).getStringExtra("id"));

        // Reads the server's play count before playing, to compare after the like.
        int reads = plays("v1");
        videos.getChildAt(0).findViewById(R.id.imgPlay).performClick();
        waitFor(() -> texts(list).contains("❚❚"));
        assertFalse(spinning());
        // Liking the playing video redraws the list, which neither counts nor starts the play again
        videos.getChildAt(0).findViewById(R.id.linearVideoZan).performClick();
        // The like is done once the row's heart icon is created from R.mipmap.bai.
        waitFor(() -> shadowOf(((ImageView) videos.getChildAt(0).findViewById(R.id.imgLike)).getDrawable()).getCreatedFromResId() == R.mipmap.bai);
        waitFor(AppTest::replied);
        // Exactly one read for the whole sequence: the redraw after the like must not record
        // another.
        assertEquals(reads + 1, plays("v1"));
    }

    @Test
    public void videoListTabsReloadTheListInTheirOrder() {
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        ListView videos = list.findViewById(R.id.listView);
        waitFor(() -> videos.getAdapter().getCount() == 10);
        // The expected first title comes from the server's own list for sort "3".
        String hottest = JSON.parseObject(post("video/searchVedioList", "{\"sort\":\"3\"}"))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("title");
        list.findViewById(R.id.tvBestHot).performClick();
        // The tab reloads the list in place rather than starting another screen.
        assertNull(shadowOf(list).getNextStartedActivity());
        waitFor(AppTest::replied);
        assertEquals(10, videos.getAdapter().getCount());
        assertEquals(hottest, ((TextView) videos.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
    }

    private static int plays(String video) {
        // fastjson's getIntValue gives 0 when read_num is absent.
        return JSON.parseObject(post("video/searchVedioDetail", "{\"id\":\"" + video + "\"}")).getJSONObject("data").getIntValue("read_num");
    }

    @Test
    public void exclusiveGridOpensColumnsAndTheActivitiesTab() {
        // The main screen exists first so the last grid cell has a tab bar to switch, which the
        // test then reads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExclusiveActivity exclusive = Robolectric.buildActivity(ExclusiveActivity.class).setup().get();
        RecyclerView grid = exclusive.findViewById(R.id.recyclerViewImage);
        assertEquals(6, grid.getAdapter().getItemCount());
        // Cell 2 is expected to be 大K驾到, which opens BigkToActivity with code "m_dak".
        assertEquals("大K驾到", ((TextView) grid.getChildAt(2).findViewById(R.id.tvName)).getText().toString());
        grid.getChildAt(2).performClick();
        assertEquals("m_dak", started(exclusive, BigkToActivity.class).getStringExtra("code"));

        // The last cell sets main's tab 2 and finishes the exclusive screen instead of starting a
        // new one.
        grid.getChildAt(5).performClick();
        RadioGroup tabs = main.findViewById(R.id.main_radio);
        assertEquals(tabs.getChildAt(2).getId(), tabs.getCheckedRadioButtonId());
        assertTrue(exclusive.isFinishing());
    }
}
