/*
 * install wraps the current default handler: the new instance keeps the previous one and chains to
 * it after logging, so the platform's own crash handling still runs. As a Handler it is bound to
 * the main looper, and the exception its handleMessage throws is what EditTextDialog's static
 * methods catch to end their wait.
 */
package com.belvarel.mods;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.PrintWriter;

/**
 * Two jobs under one name: as a Handler, any message it gets throws, which ends the nested
 * Looper.loop() of EditTextDialog; install() makes it the crash logger, which writes an uncaught
 * exception's stack trace to a file and then hands over to the previous handler.
 */
public class CrashHandler extends Handler implements Thread.UncaughtExceptionHandler
{
	private String logPath;
	private Thread.UncaughtExceptionHandler previous;

	public CrashHandler(Looper looper)
	{
		super(looper);
	}

	@Override
	public void handleMessage(Message msg)
	{
		// The throw leaves Looper.loop() and is caught by the code waiting around it.
		throw new RuntimeException("dialog closed");
	}

	public static void install(Context context, String logPath)
	{
		CrashHandler handler = new CrashHandler(Looper.getMainLooper());
		handler.logPath = logPath;
		// Read before replacing, so chaining reaches the old handler and not this one.
		handler.previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(handler);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable error)
	{
		try {
			File file = new File(logPath);
			// Creates any missing folders for the log; a failure anywhere in logging is swallowed
			// so the chain below still runs.
			file.getParentFile().mkdirs();
			PrintWriter writer = new PrintWriter(file, "UTF-8");
			error.printStackTrace(writer);
			writer.close();
		} catch (Exception e) {
		}
		// Null when no default handler was set before install.
		if (previous != null) previous.uncaughtException(thread, error);
	}
}
