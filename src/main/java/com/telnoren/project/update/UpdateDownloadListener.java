package com.telnoren.project.update;

/**
 * 下載接口
 */

public interface UpdateDownloadListener {
    /**
     * 下载開始
     */
    void onStarted();

    /**
     * 进度条状态变化
     *
     * @param progress 当前的进度
     * @param size 文件的大小
     */
    void onProgressChanged(int progress, String size);

    /**
     * 下载完成
     * @param downloadSize 下载文件大小
     * @param filePath 文件路径
     */
    void onFinished(float downloadSize, String filePath);

    /**
     * 下载失败
     */
    void onFailure();
}
