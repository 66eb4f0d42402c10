// Stand-in for the image picker's screen: asks the system for a picture or photo, crops it as asked and returns it as a file.
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.data.ImagePickerCropParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {
    static final String EXTRA_TYPE = "pickType";
    static final String EXTRA_CROP = "cropParams";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent;
        // Any type but ONLY_CAMERA opens the system picker for content; the library shows its own
        // image grid instead.
        if (getIntent().getSerializableExtra(EXTRA_TYPE) == ImagePickType.ONLY_CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            try {
                Bitmap bitmap;
                if (data.getData() != null) {
                    InputStream in = getContentResolver().openInputStream(data.getData());
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } else {
                    // A camera asked for no output file returns the photo itself.
                    bitmap = data.getParcelableExtra("data");
                }
                if (bitmap != null) {
                    File file = new File(getCacheDir(), "imagepicker_" + System.currentTimeMillis() + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    crop(bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                    ArrayList<ImageBean> list = new ArrayList<>();
                    list.add(new ImageBean(file.getAbsolutePath()));
                    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", list));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    private Bitmap crop(Bitmap bitmap) {
        ImagePickerCropParams params = (ImagePickerCropParams) getIntent().getSerializableExtra(EXTRA_CROP);
        if (params == null) {
            return bitmap;
        }
        // Unlike the library's crop screen, the user gets no choice here and the output size is
        // never applied: the largest centred area of the ratio is cut. For example, 4000x3000 at
        // 1:1 gives 3000x3000, starting at x=500.
        int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * params.aspectX / params.aspectY);
        int height = width * params.aspectY / params.aspectX;
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                width, height);
    }
}
