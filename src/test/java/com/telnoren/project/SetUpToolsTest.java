/*
 * Robolectric tests for the settings screens and the update downloader. They cover the version
 * check and download, a second download after the first has ended, clearing the cache, the
 * about-us and recommend-to-friends screens, and sending feedback. The download tests run real
 * transfers on other threads. They therefore poll against wall-clock deadlines of 15 seconds
 * rather than only idling the looper.
 */
package com.telnoren.project;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telnoren.project.Util.FileUtil;
import com.telnoren.project.activity.MineSuggestActivity;
import com.telnoren.project.activity.SetUpActivity;
import com.telnoren.project.activity.WebViewActivity;
import com.telnoren.project.activity.tuijanActiivty;
import com.telnoren.project.update.UpdateDownloadListener;
import com.telnoren.project.update.UpdateManager;
import com.telnoren.project.widget.ShareWdiget;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetUpToolsTest extends AppTest {

    @Test
    public void checkForANewVersionAndDownloadIt() throws Exception {
        signIn();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // The version label must read 1.1.6, and the check must then report a newer version in its
        // dialog.
        assertEquals("1.1.6", ((TextView) setUp.findViewById(R.id.tvVesion)).getText().toString());
        setUp.findViewById(R.id.linearVersion).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本，请及时更新", ((TextView) ask.findViewById(R.id.tvMsg)).getText().toString());
        ask.findViewById(R.id.btConfirm).performClick();
        // Confirming replaces the question with a progress dialog, which is read as the newest
        // alert dialog.
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        File apk = new File(FileUtil.ROOT_PATH() + "/telnoren.apk");
        // The bytes served at the download address are fetched directly, to compare against the
        // saved file.
        byte[] served = fetch("http://api.service-host.example:8080/app/apk/telnoren.apk");
        // The main looper stays paused here, so the finished download is not yet handed to the installer.
        for (long end = System.currentTimeMillis() + 15000; apk.length() < served.length && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // Byte equality shows the whole file arrived before the looper could hand it on.
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        waitFor(() -> !progress.isShowing());
        // Once the progress dialog closes, the downloaded file must be gone, and no ACTION_VIEW
        // intent may have been started.
        assertFalse("a file not signed as the app is not installed", apk.exists());
        Intent next;
        // Drains every started intent, and any view intent fails the test.
        while ((next = shadowOf(setUp).getNextStartedActivity()) != null) {
            assertFalse(Intent.ACTION_VIEW.equals(next.getAction()));
        }
    }

    @Test
    public void updateManagerDownloadsAgainOnceTheFormerDownloadEnded() throws Exception {
        String url = "http://api.service-host.example:8080/app/apk/telnoren.apk";
        String apk = FileUtil.ROOT_PATH() + "/again.apk";
        // started counts onStarted calls; finished is released once the first download ends.
        AtomicInteger started = new AtomicInteger();
        CountDownLatch finished = new CountDownLatch(1);
        UpdateDownloadListener listener = new UpdateDownloadListener() {
            public void onStarted() {
                started.incrementAndGet();
            }

            public void onProgressChanged(int progress, String size) {
            }

            public void onFinished(float downloadSize, String filePath) {
                finished.countDown();
            }

            public void onFailure() {
            }
        };
        UpdateManager.getInstance().startDownloads(url, apk, listener);
        // The first download must finish within 15 seconds.
        assertTrue(finished.await(15, TimeUnit.SECONDS));
        // startDownloads is called every 10 ms until a second onStarted arrives or 15 seconds
        // pass. Exactly two starts must have happened, so the earlier download ending lets exactly
        // one new one begin.
        for (long end = System.currentTimeMillis() + 15000; started.get() < 2 && System.currentTimeMillis() < end; ) {
            UpdateManager.getInstance().startDownloads(url, apk, listener);
            Thread.sleep(10);
        }
        assertEquals(2, started.get());
    }

    @Test
    public void clearTheCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.jpg");
        // A 4096-byte file makes the cache size label non-zero.
        Files.write(cached.toPath(), new byte[4096]);
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        TextView size = setUp.findViewById(R.id.tvCacheSize);
        // The label text is the failure message, so a wrong size appears in the report.
        assertFalse(size.getText().toString(), size.getText().toString().startsWith("0"));
        setUp.findViewById(R.id.linearClearCache).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定清除缓存吗?", ((TextView) ask.findViewById(R.id.tvMsg)).getText().toString());
        ask.findViewById(R.id.btConfirm).performClick();
        // After confirming, the label reads 0 B and the file is gone.
        assertEquals("0 B", size.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void aboutUsAndRecommendToFriends() {
        signIn();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.linearAboutWe).performClick();
        WebViewActivity about = Robolectric.buildActivity(WebViewActivity.class, started(setUp, WebViewActivity.class)).setup().get();
        // The about-us entry opens the web screen with its title set.
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tvTitle)).getText().toString());

        tuijanActiivty friends = Robolectric.buildActivity(tuijanActiivty.class).setup().get();
        friends.findViewById(R.id.tvShare).performClick();
        // Tapping share on the recommend screen shows a ShareWdiget dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareWdiget && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sendFeedback() {
        signIn();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.linearSuggest).performClick();
        MineSuggestActivity suggest = Robolectric.buildActivity(MineSuggestActivity.class, started(setUp, MineSuggestActivity.class)).setup().get();
        ((EditText) suggest.findViewById(R.id.etSuggest)).setText("视频加载有点慢");
        suggest.findViewById(R.id.tvCommit).performClick();
        // A successful commit finishes the feedback screen.
        waitFor(suggest::isFinishing);
    }
}
