package com.belvarel.mods;

class DownloadProgressHandler2 implements HttpCallback
{

	final Downloader owner;

	DownloadProgressHandler2(Downloader downloader)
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
