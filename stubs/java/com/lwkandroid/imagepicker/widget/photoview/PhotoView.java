// Stand-in for the picker's zoomable image view: an ImageView showing the whole picture, taps go to its click listener.
package com.lwkandroid.imagepicker.widget.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
