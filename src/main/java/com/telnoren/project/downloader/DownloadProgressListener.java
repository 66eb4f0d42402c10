/*
 * Listener with one method, onDownloadSize, that receives a download size as an int.
 */
package com.telnoren.project.downloader;

public interface DownloadProgressListener {
	 public void onDownloadSize(int size);
}
