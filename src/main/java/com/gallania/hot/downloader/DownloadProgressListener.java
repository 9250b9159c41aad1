/*
 * Declares the callbacks a downloader uses to report total size, progress, success, stop, failure
 * and pause to its caller.
 */
package com.gallania.hot.downloader;

/**
 * 下载进度监听
 */
public interface DownloadProgressListener
{
	void onDownloadTotalSize( int totalSize );//下载文件的总长度回调

	void updateDownloadProgress( int downloadLength, float percent, float downloadSpeed );//下载进度变化回调

	void onDownloadSuccess( String filePath );//下载完成时回调

	void onStopDownload();//停止下载时回调

	void onDownloadFailed();//下载失败回调

	void onPauseDownload();//下载暂停
}
