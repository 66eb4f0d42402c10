// Stand-in for the image picker's builder: opens ImagePickerActivity, whose result carries the picked file as an ImageBean list.
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.data.ImagePickerCropParams;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;

public class ImagePicker {
    private ImagePickType pickType = ImagePickType.SINGLE;
    private ImagePickerCropParams cropParams;

    public ImagePicker pickType(ImagePickType pickType) {
        this.pickType = pickType;
        return this;
    }

    // The system picker returns one picture and shows its own camera entry and thumbnails.
    public ImagePicker maxNum(int maxNum) {
        return this;
    }

    public ImagePicker needCamera(boolean needCamera) {
        return this;
    }

    public ImagePicker displayer(GlideImagePickerDisplayer displayer) {
        return this;
    }

    public ImagePicker doCrop(ImagePickerCropParams cropParams) {
        this.cropParams = cropParams;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_TYPE, pickType);
        intent.putExtra(ImagePickerActivity.EXTRA_CROP, cropParams);
        activity.startActivityForResult(intent, requestCode);
    }
}
