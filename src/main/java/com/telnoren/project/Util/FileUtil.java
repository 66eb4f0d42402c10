/*
 * Gives the external storage root path, for building file locations from it.
 */
package com.telnoren.project.Util;

import android.os.Environment;

public class FileUtil {

    /**
     * 外部存储根目录, no trailing slash
     */
    public static String ROOT_PATH() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
