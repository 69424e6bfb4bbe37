/*
 * Single-method callback that receives download progress as an integer.
 */
package com.belvarel.mods;

//DownloadProgressCallback
//传递下载进度
public interface DownloadProgressCallback
{
	void onProgress(int progress);
}
