/*
 * get and download each start a thread running fetch, which rewrites the address, follows
 * redirects by hand, copies the body into memory or a file and posts every result to the main
 * looper. Any exception becomes onFailure with its toString; a final code outside 2xx becomes
 * "HTTP " plus the code.
 */
package com.belvarel.mods;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP GET and file download on a background thread; every callback runs on the main thread.
 * When the system property SERVER_PROPERTY is set (e.g. "http://127.0.0.1:8080"), it replaces
 * the scheme and host of every URL; unset, URLs are used as written.
 */
public class HttpHelper
{
	public static final String SERVER_PROPERTY = "mods.server";

	public static void get(String url, HttpCallback callback)
	{
		new Thread(() -> fetch(url, null, callback)).start();
	}

	/** Saves url to path (making its folder); onSuccess gets the path as info. */
	public static void download(String url, String path, HttpCallback callback)
	{
		new Thread(() -> fetch(url, path, callback)).start();
	}

	static String rewrite(String url)
	{
		String server = System.getProperty(SERVER_PROPERTY);
		if (server == null) return url;
		int path = url.indexOf('/', url.indexOf("://") + 3);
		return server + (path < 0 ? "/" : url.substring(path));
	}

	private static void post(Runnable task)
	{
		new Handler(Looper.getMainLooper()).post(task);
	}

	private static void fetch(String url, String path, HttpCallback callback)
	{
		try {
			String address = rewrite(url);
			HttpURLConnection conn;
			// Redirects between http and https are followed here, as the connection won't.
			for (int hops = 0; ; hops++) {
				conn = (HttpURLConnection) new URL(address).openConnection();
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(15000);
				int code = conn.getResponseCode();
				// At most five redirects are followed; a sixth 3xx ends the loop and then fails
				// the 2xx check, e.g. as "HTTP 302".
				if (code / 100 != 3 || hops == 5) break;
				// Location is resolved against the current address, so relative redirects work,
				// and the result is rewritten again.
				address = rewrite(new URL(new URL(address), conn.getHeaderField("Location")).toString());
			}
			int code = conn.getResponseCode();
			if (code / 100 != 2) {
				post(() -> callback.onFailure("HTTP " + code, null, null));
				return;
			}
			InputStream in = conn.getInputStream();
			OutputStream out;
			if (path == null) {
				out = new ByteArrayOutputStream();
			} else {
				new File(path).getAbsoluteFile().getParentFile().mkdirs();
				out = new FileOutputStream(path);
			}
			// The content length is -1 when the server sends none; percent then stays -1 and no
			// progress is posted.
			long total = conn.getContentLengthLong(), done = 0;
			int last = -1;
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
				done += n;
				// Example: 20000 bytes read in full 8192-byte chunks post 40, 81, then 100; done *
				// 100 is long arithmetic, so large files don't overflow.
				int percent = total > 0 ? (int) (done * 100 / total) : -1;
				// Only downloads report progress, and only when the whole percent changes, so
				// there are at most 101 posts.
				if (path != null && percent != last && percent >= 0) {
					last = percent;
					post(() -> callback.onProgress(percent));
				}
			}
			in.close();
			out.close();
			if (path == null) {
				byte[] data = ((ByteArrayOutputStream) out).toByteArray();
				// onSuccess is given the url as the caller passed it, not the rewritten or
				// redirected address.
				post(() -> callback.onSuccess(url, new String(data, StandardCharsets.UTF_8), data, null));
			} else {
				post(() -> callback.onSuccess(url, null, null, path));
			}
		} catch (Exception e) {
			post(() -> callback.onFailure(e.toString(), null, null));
		}
	}
}
