package com.telnoren.project;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnoren.project.activity.BigkToActivity;
import com.telnoren.project.activity.ExclusiveActivity;
import com.telnoren.project.activity.VideoDetailActivity;
import com.telnoren.project.activity.VideoListActivity;
import com.telnoren.project.bean.VideoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoListAndExclusiveTest extends AppTest {

    @Test
    public void videoListShowsVideosThatOpenAndPlay() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://api.video.example:8080/app/video/clip1.mp4"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        signIn();
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        ListView videos = list.findViewById(R.id.listView);
        waitFor(() -> videos.getAdapter().getCount() == 10);
        assertEquals(10, videos.getChildCount());
        VideoBean first = (VideoBean) videos.getAdapter().getItem(0);
        assertEquals("v1", first.getId());
        videos.getChildAt(0).findViewById(R.id.imageview).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("v1", detail.getStringExtra("id"));

        videos.getChildAt(0).findViewById(R.id.imgPlay).performClick();
        waitFor(() -> texts(list).contains("❚❚"));
    }

    @Test
    public void exclusiveGridOpensColumnsAndTheActivitiesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExclusiveActivity exclusive = Robolectric.buildActivity(ExclusiveActivity.class).setup().get();
        RecyclerView grid = exclusive.findViewById(R.id.recyclerViewImage);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("大K驾到", ((TextView) grid.getChildAt(2).findViewById(R.id.tvName)).getText().toString());
        grid.getChildAt(2).performClick();
        Intent column = shadowOf(exclusive).getNextStartedActivity();
        assertEquals(BigkToActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("m_dak", column.getStringExtra("code"));

        grid.getChildAt(5).performClick();
        RadioGroup tabs = main.findViewById(R.id.main_radio);
        assertEquals(tabs.getChildAt(2).getId(), tabs.getCheckedRadioButtonId());
        assertTrue(exclusive.isFinishing());
    }
}
