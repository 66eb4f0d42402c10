/*
 * Measures and empties the app's cache directories: the internal one always, and the external one
 * only while external storage is mounted. Both operations walk the tree recursively through
 * listFiles, and the size comes back as a localized, human-readable string from Formatter.
 */
package com.telnoren.project.Util;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;

/**
 * 缓存大小与清除缓存: the internal cache dir and, when mounted, the external one.
 */
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Sizes are summed in bytes, and formatFileSize turns the byte total into a string with a
        // unit.
        return Formatter.formatFileSize(context, size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles returns null for a plain file or an unreadable directory, so such an entry
        // counts by its own length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Deletes what the directory holds, keeping the directory itself.
     */
    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteDir(child);
            // Each child is emptied before it is deleted, because File.delete fails on a non-empty
            // directory.
            child.delete();
        }
    }
}
