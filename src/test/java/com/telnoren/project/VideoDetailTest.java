/*
 * Tests for VideoDetailActivity: details and the guess-you-like list, an unknown id, playing free
 * and VIP videos, liking the video once, sending and liking a comment, and sharing. The @Before
 * method registers both clip URLs with ShadowMediaPlayer so playback can be prepared. open builds
 * the screen for an id and waits for the guess list to fill. Tests that need a user call signIn,
 * and a VIP test calls becomeVip and then opens a fresh screen.
 */
package com.telnoren.project;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnoren.project.activity.AddVIPActivity;
import com.telnoren.project.activity.VideoDetailActivity;
import com.telnoren.project.activity.WatchHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoDetailTest extends AppTest {

    @Before
    public void clips() {
        // ShadowMediaPlayer needs media info for a data source before it can prepare it. Here each
        // clip gets a 60000 ms duration and no preparation delay.
        for (String clip : new String[]{"clip1", "clip2"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://api.video.example:8080/app/video/" + clip + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    private static VideoDetailActivity open(String id) {
        VideoDetailActivity a = Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        // The gridview id is read as a ListView here; rows in it mean the detail reply has been
        // handled.
        waitFor(() -> ((ListView) a.findViewById(R.id.gridview)).getAdapter().getCount() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The latest dialog's confirm button, after checking its text. */
    private static TextView confirm(String label) {
        // The dialog's button id is spelled comfirm in the layout and is used as it stands.
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.comfirm);
        assertEquals(label, confirm.getText().toString());
        return confirm;
    }

    @Test
    public void showsTheDetailsAndGuessYouLike() {
        VideoDetailActivity a = open("v2");
        String texts = texts(a);
        // The full screen text is passed as the assert message, so a failure shows what was on
        // screen.
        assertTrue(texts, texts.contains("录制花絮\n") && texts.contains("镜头外的录制花絮。") && texts.contains("次播放") && texts.contains("02:05"));
        ListView guess = a.findViewById(R.id.gridview);
        assertEquals(6, guess.getAdapter().getCount());
        // Tapping the first guess opens v1 and finishes the current screen.
        guess.performItemClick(null, 0, 0);
        assertEquals("v1", started(a, VideoDetailActivity.class).getStringExtra("id"));
        assertTrue(a.isFinishing());

        // "v99" is an id the server does not know. The test expects an error dialog and no spinner
        // left running.
        Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("id", "v99")).setup();
        waitFor(() -> "视频不存在".equals(dialogMessage()));
        assertFalse(spinning());
    }

    @Test
    public void playsAFreeVideoAndRecordsTheWatch() {
        signIn();
        VideoDetailActivity a = open("v1");
        a.findViewById(R.id.linearBoFang).performClick();
        // Playing goes through a confirm dialog. The ❚❚ pause glyph showing afterwards means the
        // clip is playing.
        confirm("继续播放").performClick();
        waitFor(() -> texts(a).contains("❚❚"));
        assertFalse(spinning());

        // A new history screen is built, so its single row comes from the watch just recorded.
        ListView history = Robolectric.setupActivity(WatchHistoryActivity.class).findViewById(R.id.listView);
        waitFor(() -> history.getAdapter().getCount() == 1);
    }

    @Test
    public void aVipVideoAsksANonVipUserToBuyVipAndPlaysForAVipUser() {
        VideoDetailActivity a = open("v3");
        a.findViewById(R.id.linearBoFang).performClick();
        // Without a user, play leads to LoginActivity.
        started(a, LoginActivity.class);

        String phone = signIn();
        a.findViewById(R.id.linearBoFang).performClick();
        // A signed-in user who is not VIP is offered 开通VIP instead of play. After the tap, the
        // pause glyph must not appear.
        confirm("开通VIP").performClick();
        started(a, AddVIPActivity.class);
        waitFor(() -> true);
        assertFalse(texts(a).contains("❚❚"));

        becomeVip(phone);
        // A new screen after becomeVip, so the play check reads the user's new status.
        VideoDetailActivity vip = open("v3");
        vip.findViewById(R.id.linearBoFang).performClick();
        confirm("继续播放").performClick();
        waitFor(() -> texts(vip).contains("❚❚"));
    }

    @Test
    public void likesTheVideoOnce() {
        VideoDetailActivity a = open("v4");
        a.findViewById(R.id.imgZan).performClick();
        assertEquals("需要登录后才能操作，您现在去登录吗?", dialogMessage());

        signIn();
        // The baseline is read after signing in, and the first like must raise it by exactly 1.
        int likes = Integer.parseInt(text(a, R.id.tvLikeNum));
        a.findViewById(R.id.imgZan).performClick();
        waitFor(() -> text(a, R.id.tvLikeNum).equals(String.valueOf(likes + 1)));
        assertFalse(spinning());
        // A second tap only shows a toast. Reopening v4 afterwards proves the single like was
        // stored on the server.
        a.findViewById(R.id.imgZan).performClick();
        assertEquals("您已经点过赞啦", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(likes + 1), text(open("v4"), R.id.tvLikeNum));
    }

    @Test
    public void sendsAndLikesAComment() {
        VideoDetailActivity a = open("v5");
        a.findViewById(R.id.linearSendComment).performClick();
        started(a, LoginActivity.class);

        signIn();
        a.findViewById(R.id.linearSendComment).performClick();
        // The comment box is a PopupWindow; the application shadow gives the latest one.
        android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.etContent)).setText("现场太燃了");
        pop.findViewById(R.id.tvSend).performClick();
        // v5 is expected to start with no comments, so one sent comment makes the count 1.
        waitFor(() -> text(a, R.id.tvCommentNum).equals("1"));
        RecyclerView comments = a.findViewById(R.id.listView);
        assertTrue(texts(a).contains("现场太燃了"));

        // The new comment is expected to be the first row of the comment RecyclerView.
        comments.getChildAt(0).findViewById(R.id.linearCommentZan).performClick();
        waitFor(() -> ((TextView) comments.getChildAt(0).findViewById(R.id.tvLikeNum)).getText().toString().equals("1"));
        comments.getChildAt(0).findViewById(R.id.linearCommentZan).performClick();
        assertEquals("您已经点过赞啦", ShadowToast.getTextOfLatestToast());

        refreshOffline(a.findViewById(R.id.refresh_view));
    }

    @Test
    public void sharesTheVideoPage() {
        VideoDetailActivity a = open("v8");
        a.findViewById(R.id.detail_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_more).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The share-more option starts a chooser, which carries the actual send Intent under
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/videoapp/html/act/video.html?id=v8&share=true"));
    }
}
