// Stand-in for the image picker's crop request: aspect ratio, and the output size in pixels (0 keeps the cropped size).
package com.lwkandroid.imagepicker.data;

import java.io.Serializable;

public class ImagePickerCropParams implements Serializable {
    public final int aspectX, aspectY, outputX, outputY;

    public ImagePickerCropParams(int aspectX, int aspectY, int outputX, int outputY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
    }
}
