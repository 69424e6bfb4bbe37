/*
 * Single-method callback that receives a download failure message as text.
 */
package com.belvarel.mods;

//DownloadFailureCallback
//传递下载错误信息
public interface DownloadFailureCallback
{
	void onFailure(String failureInfo);
}
