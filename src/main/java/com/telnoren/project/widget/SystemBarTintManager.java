package com.telnoren.project.widget;

import android.app.Activity;

/**
 * The SystemBarTint library's manager under the name the app imports.
 */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {
    public SystemBarTintManager(Activity activity) {
        super(activity);
    }
}
