/*
 * Streams an HTTP resource into a local file and reports each stage to the listener on whatever
 * thread calls run. onStarted comes first, then onProgressChanged each time the whole percentage
 * changes, and last either onFinished or onFailure. A non-200 response, or any IOException while
 * connecting, reading or writing, ends in onFailure. Once the connection is open, it is
 * disconnected on the way out.
 */
package com.telnoren.project.update;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads urlPath into filePath on the executor's thread and reports to the listener there.
 * Sizes are given in MB.
 */
public class UpdateDownloadRequest implements Runnable {
    private String urlPath;
    private String filePath;
    private UpdateDownloadListener listener;

    public UpdateDownloadRequest(String urlPath, String filePath, UpdateDownloadListener listener) {
        this.urlPath = urlPath;
        this.filePath = filePath;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onStarted();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urlPath).openConnection();
            // Both the connect and the read give up after 10 seconds, and the IOException that
            // follows is reported as a failure.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                listener.onFailure();
                return;
            }
            int total = conn.getContentLength();
            // The total size as a megabyte label with two decimals; for example, 5,242,880 bytes
            // gives "5.00M".
            String size = String.format("%.2fM", total / 1024f / 1024f);
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(filePath);
            long downloaded = 0;
            int lastProgress = -1;
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    downloaded += len;
                    // Integer percentage; 2,000 of 8,000 bytes gives 25. Without a length from the
                    // server it stays 0, so the listener hears only one progress call.
                    int progress = total > 0 ? (int) (downloaded * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        listener.onProgressChanged(progress, size);
                    }
                }
            } finally {
                // Both streams are closed even when a read or write throws, and the exception then
                // reaches the catch below.
                out.close();
                in.close();
            }
            // Reports the bytes actually written, converted to MB, rather than the length the
            // header announced.
            listener.onFinished(downloaded / 1024f / 1024f, filePath);
        } catch (IOException e) {
            e.printStackTrace();
            listener.onFailure();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
