/*
 * HttpHelper.get fills url, content and data; download fills url and info, the saved path.
 */
package com.belvarel.mods;

/** Results of HttpHelper, delivered on the main thread. */
public interface HttpCallback
{
	void onSuccess(String url, String content, byte[] data, String info);

	void onFailure(String error, String content, byte[] data);

	void onProgress(int progress);
}
