package com.telnoren.project.downloader;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into saveFile on the calling thread. The constructor connects, so the file
 * size is known once it returns (0 if the connection failed).
 */
public class FileDownloader {
    private File saveFile;
    private HttpURLConnection conn;
    private int fileSize;

    public FileDownloader(Context context, String downloadUrl, File saveFile, int threadNum) {
        this.saveFile = saveFile;
        try {
            conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                fileSize = conn.getContentLength();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getFileSize() {
        return fileSize;
    }

    /**
     * Blocks until done, reporting the bytes written so far after each block.
     */
    public void download(DownloadProgressListener listener) throws Exception {
        File dir = saveFile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        InputStream in = conn.getInputStream();
        OutputStream out = new FileOutputStream(saveFile);
        try {
            byte[] buffer = new byte[8192];
            int downloaded = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                downloaded += len;
                listener.onDownloadSize(downloaded);
            }
        } finally {
            out.close();
            in.close();
            conn.disconnect();
        }
    }
}
