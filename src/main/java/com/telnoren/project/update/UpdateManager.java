/*
 * Keeps one shared downloader that hands each download to a cached thread pool. startDownloads
 * checks the Future of the last submitted request, then makes sure the target folder and file
 * exist, and only then submits a new UpdateDownloadRequest with the URL, path and listener.
 */
package com.telnoren.project.update;

import android.util.Log;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class UpdateManager {
    private static final String TAG = "tag";
    private static UpdateManager updateManager = new UpdateManager();
    private ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) Executors.newCachedThreadPool();

    /**
     * Future of the latest submission; it stays null until the first start.
     */
    private Future<?> request;

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        return updateManager;
    }

    /**
     * Starts a download unless the one started before is still running.
     */
    public void startDownloads(String urlPath, String filePath, UpdateDownloadListener listener) {
        // isDone is true once the task ends, throws or is cancelled, so a call made while one is
        // running is dropped and its listener never hears back.
        if (request != null && !request.isDone()) {
            return;
        }
        checkLocalFilePath(filePath);
        request = threadPoolExecutor.submit(new UpdateDownloadRequest(urlPath, filePath, listener));
    }

    /**
     * 检测存储文件夹是否存在，
     *
     * @param filePath 文件保存路径
     */
    private void checkLocalFilePath(String filePath) {
        Log.e(TAG, filePath);
        // Everything up to the last '/', e.g. "/sdcard/app/update.apk" gives "/sdcard/app/"; mkdir
        // makes only that last level.
        File folder = new File(filePath.substring(0, filePath.lastIndexOf("/") + 1));
        if (!folder.exists()) {
            folder.mkdir();
        }
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                // A failed create is only printed; the request is still submitted.
                e.printStackTrace();
            }
        }
    }
}
