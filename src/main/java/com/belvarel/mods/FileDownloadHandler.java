/*
 * Adapts HttpHelper's HttpCallback to a Downloader's three separate callbacks, dropping the pieces
 * a download doesn't fill.
 */
package com.belvarel.mods;

class FileDownloadHandler implements HttpCallback
{

	/**
	 * Each callback field is read when a result arrives, so callbacks set after the download
	 * started still receive it.
	 */
	final Downloader owner;

	FileDownloadHandler(Downloader downloader)
	{
		owner = downloader;
	}

	@Override
	public void onSuccess(String url, String content, byte[] data, String info)
	{
		// The info string is handed on as the saved file path.
		if (owner.successCallback != null)
			owner.successCallback.onSuccess(info);
	}

	@Override
	public void onFailure(String error, String content, byte[] data)
	{
		// Only the error text is passed on; content and data are dropped.
		if (owner.failureCallback != null)
			owner.failureCallback.onFailure(error);
	}

	@Override
	public void onProgress(int progress)
	{
		// Forwards each progress value unchanged.
		if (owner.progressCallback != null)
			owner.progressCallback.onProgress(progress);
	}
	
	
}
