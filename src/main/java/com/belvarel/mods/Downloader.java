/*
 * Component that starts HTTP requests through HttpHelper and reports back through callback fields.
 * download hands results to DownloadResultHandler, which reads the callback fields only when a
 * result arrives. downloadToFile uses FileDownloadHandler instead.
 */
package com.belvarel.mods;

//下载器
//提供HTTP下载和文件下载的功能
public class Downloader extends BaseComponent
{
	/**
	 * Package-private so the handler classes can read these fields directly; any of them may stay
	 * null.
	 */
	DownloadResultCallback resultCallback;
	DownloadProgressCallback progressCallback;
	DownloadSuccessCallback successCallback;
	DownloadErrorCallback errorCallback;
	DownloadFailureCallback failureCallback;
	
	public void download(String url)
	{
		HttpHelper.get(url, new DownloadResultHandler(this));
	}
	
	public void downloadToFile(String url, String path)
	{
		HttpHelper.download(url, path, new FileDownloadHandler(this));
	}
	
	public void setResultCallback(DownloadResultCallback callback)
	{
		resultCallback = callback;
	}
	
	public void setProgressCallback(DownloadProgressCallback callback)
	{
		progressCallback = callback;
	}
	
	public void setSuccessCallback(DownloadSuccessCallback callback)
	{
		successCallback = callback;
	}
	
	public void setErrorCallback(DownloadErrorCallback callback)
	{
		errorCallback = callback;
	}
	
	public void setFailureCallback(DownloadFailureCallback callback)
	{
		failureCallback = callback;
	}
	
	@Override
	public void onInit()
	{
	}
}
