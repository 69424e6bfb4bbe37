/*
 * Bridges HttpHelper results to Downloader. Success sends the content and info to the result
 * callback, and failure sends the error text to the error callback. Byte data and progress are
 * dropped.
 */
package com.belvarel.mods;

class DownloadResultHandler implements HttpCallback
{

	final Downloader owner;

	DownloadResultHandler(Downloader downloader)
	{
		owner = downloader;
	}

	@Override
	public void onSuccess(String url, String content, byte[] data, String info)
	{
		if (owner.resultCallback != null)
			owner.resultCallback.onResult(content, info);
	}

	@Override
	public void onFailure(String error, String content, byte[] data)
	{
		if (owner.errorCallback != null)
			owner.errorCallback.onError(error);
	}

	@Override
	public void onProgress(int progress)
	{
	}
	
	
}
