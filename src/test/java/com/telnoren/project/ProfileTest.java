/*
 * One Robolectric test that edits the profile screen and follows the result back to the Mine tab.
 * Activities started for a result are built by hand from the captured intents, and results are
 * handed back with receiveResult. This runs the camera, the image picker and the profile screen in
 * the order a user would meet them. The second half supplies an image path that does not exist and
 * checks that the avatar on the server stays unchanged. confirm and popup reach the newest dialog
 * and the newest popup window.
 */
package com.telnoren.project;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lwkandroid.imagepicker.ImagePickerActivity;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.activity.MineInfoDetailAcitivity;
import com.telnoren.project.bean.PersonInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    @Test
    public void editTheProfileWithAPhotoAndSeeItOnTheMineTab() {
        signIn();
        // Index 3 opens MainActivity on the Mine tab. The wait makes sure the signed-in header has
        // loaded before the profile entry is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 3)).setup().get();
        waitFor(() -> !texts(main).contains("未登录"));
        main.findViewById(R.id.linearMineInfo).performClick();
        // The profile entry is started for a result, so its intent comes from the for-result queue
        // and is reused later to deliver the result.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        MineInfoDetailAcitivity info = Robolectric.buildActivity(MineInfoDetailAcitivity.class, asked.intent).setup().get();

        info.findViewById(R.id.linearName).performClick();
        confirm("小明");
        info.findViewById(R.id.linearPhone).performClick();
        confirm("13800001111");
        info.findViewById(R.id.linearBarthDate).performClick();
        ((DatePicker) popup().findViewById(R.id.datePicker)).updateDate(1990, 4, 6);
        popup().findViewById(R.id.tv_ok).performClick();
        info.findViewById(R.id.radioGirl).performClick();
        ((EditText) info.findViewById(R.id.etSign)).setText("你好");

        // The photo popup offers a camera entry. Tapping it starts the image picker, which in turn
        // asks for ACTION_IMAGE_CAPTURE.
        info.findViewById(R.id.lienarImgHead).performClick();
        View camera = popup().findViewById(R.id.layout_camera);
        assertTrue(texts(camera).contains("拍照"));
        camera.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        ShadowActivity.IntentForResult shot = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The picker receives a 40 by 30 bitmap in the data extra as the camera's reply. Its own
        // result code and intent are then forwarded to the profile screen.
        shadowOf(picker).receiveResult(shot.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        shadowOf(info).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The upload runs behind a loading dialog, and the wait ends when that dialog closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());

        info.findViewById(R.id.tvSave).performClick();
        waitFor(info::isFinishing);
        // Only the result code goes back to MainActivity and the data intent is null, so the new
        // name must reach the tab by some other route than this result.
        shadowOf(main).receiveResult(asked.intent, shadowOf(info).getResultCode(), null);
        waitFor(() -> texts(main).contains("小明"));

        main.findViewById(R.id.linearMineInfo).performClick();
        Intent again = shadowOf(main).getNextStartedActivityForResult().intent;
        // The stored avatar path starts with /upload/, showing that the photo reached the server.
        assertTrue(((PersonInfoBean) again.getSerializableExtra("bean")).getHead_pic().startsWith("/upload/"));
        MineInfoDetailAcitivity shown = Robolectric.buildActivity(MineInfoDetailAcitivity.class, again).setup().get();
        // Each edited field is read back from a screen built with the profile entry's second
        // intent.
        assertEquals("1990-05-06", ((TextView) shown.findViewById(R.id.tvDate)).getText().toString());
        assertEquals("13800001111", ((TextView) shown.findViewById(R.id.tvPhone)).getText().toString());
        assertEquals("你好", ((EditText) shown.findViewById(R.id.etSign)).getText().toString());
        assertTrue(((RadioButton) shown.findViewById(R.id.radioGirl)).isChecked());

        // A photo that fails to upload ends the wait, tells so, and leaves the avatar as it was
        String head = ((PersonInfoBean) again.getSerializableExtra("bean")).getHead_pic();
        shown.findViewById(R.id.lienarImgHead).performClick();
        popup().findViewById(R.id.layout_choose).performClick();
        ArrayList<ImageBean> gone = new ArrayList<>();
        // A path to a missing file makes the upload fail, and the screen must then show the
        // network error message.
        gone.add(new ImageBean("/nonexistent/gone.jpg"));
        shadowOf(shown).receiveResult(shadowOf(shown).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ImageBeans", gone));
        waitFor(() -> "网络异常".equals(dialogMessage()));
        shown.findViewById(R.id.tvSave).performClick();
        waitFor(shown::isFinishing);
        String token = (String) SharedPreferencesUtil.getValue("token", "");
        // The server's head_pic must still equal the value it held before the failed upload.
        assertEquals(head, JSON.parseObject(post("getBaseInfo", "{\"token\":\"" + token + "\"}")).getJSONObject("data").getString("head_pic"));
    }

    private static void confirm(String text) {
        // Fills the newest dialog's name field and confirms it; used for both name and phone.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etName)).setText(text);
        d.findViewById(R.id.btConfirm).performClick();
    }

    private static View popup() {
        // The popup is taken from the application's shadow, so this returns whichever popup window
        // opened last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
