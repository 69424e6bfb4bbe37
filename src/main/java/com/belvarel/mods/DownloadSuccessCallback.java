/*
 * Receives the local file path once a file download succeeds.
 */
package com.belvarel.mods;

//DownloadSuccessCallback
//传递下载的文件信息
public interface DownloadSuccessCallback
{
	void onSuccess(String filePath);
}
