/*
 * Receives the error text when a Downloader.download request fails.
 */
package com.belvarel.mods;

//DownloadErrorCallback
//传递下载错误
public interface DownloadErrorCallback
{
	void onError(String result);
}
