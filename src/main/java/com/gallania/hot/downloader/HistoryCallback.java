/*
 * A callback that receives, for each thread id, the length already downloaded.
 */
package com.gallania.hot.downloader;

public interface HistoryCallback
{
	void onReadHistory( int threadId, int downloadLength );
}
