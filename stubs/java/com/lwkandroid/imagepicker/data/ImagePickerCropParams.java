// Stand-in for the image picker's crop request: the aspect ratio (the app asks for no output size).
package com.lwkandroid.imagepicker.data;

import java.io.Serializable;

public class ImagePickerCropParams implements Serializable {
    public final int aspectX, aspectY;

    public ImagePickerCropParams(int aspectX, int aspectY, int outputX, int outputY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }
}
