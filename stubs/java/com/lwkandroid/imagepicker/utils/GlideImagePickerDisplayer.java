// Stand-in for the image picker's Glide thumbnail loader: the system picker draws its own thumbnails, so it has nothing to do.
package com.lwkandroid.imagepicker.utils;

public class GlideImagePickerDisplayer {
}
