/*
 * Receives the body text and info string from a successful Downloader.download request.
 */
package com.belvarel.mods;

//DownloadResultCallback
//传递下载结果信息
public interface DownloadResultCallback
{
	void onResult(String content, String resultInfo);
}
