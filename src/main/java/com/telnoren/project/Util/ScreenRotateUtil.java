/*
 * Process-wide singleton that listens to the orientation sensor and, while started for an
 * activity, requests portrait or either landscape as the device turns. start and stop bracket the
 * listening and hold the single activity reference. stop also resets the last requested
 * orientation, so the next start applies a fresh one. isLandscape follows the sensor even when no
 * activity is attached or auto-rotate is off.
 */
package com.telnoren.project.Util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * 重力感应旋转屏幕: turns the started activity with the device while the system auto-rotate is on.
 */
public class ScreenRotateUtil {

    private static ScreenRotateUtil instance;

    private Activity activity;
    private OrientationEventListener listener;
    private boolean isLandscape;//设备是否横握
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public static ScreenRotateUtil getInstance(Context context) {
        if (instance == null) {
            // Built on the application context, so the singleton's listener does not hold on to
            // the caller's context.
            instance = new ScreenRotateUtil(context.getApplicationContext());
        }
        return instance;
    }

    private ScreenRotateUtil(Context context) {
        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Degree bands with dead zones between them. For example, 90 gives reverse
                // landscape, 270 gives landscape and 10 gives portrait, while 45 or 150 change
                // nothing and keep the last choice.
                if (degrees > 60 && degrees < 120) {
                    rotate(true, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (degrees > 240 && degrees < 300) {
                    rotate(true, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (degrees < 30 || degrees > 330) {
                    rotate(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        };
    }

    private void rotate(boolean landscape, int requested) {
        isLandscape = landscape;
        // Repeated readings in the same band are skipped by comparing with orientation. A Settings
        // value of 1 means auto-rotate is on, and a missing value counts as off.
        if (activity == null || requested == orientation || Settings.System.getInt(activity.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {
            return;
        }
        orientation = requested;
        activity.setRequestedOrientation(requested);
    }

    public void start(Activity activity) {
        this.activity = activity;
        listener.enable();
    }

    public void stop() {
        listener.disable();
        activity = null;
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    public boolean isLandscape() {
        return isLandscape;
    }
}
