// Stand-in for the image picker's pick types: a picture from the gallery, or a new photo from the camera.
package com.lwkandroid.imagepicker.data;

public enum ImagePickType {
    SINGLE, ONLY_CAMERA
}
