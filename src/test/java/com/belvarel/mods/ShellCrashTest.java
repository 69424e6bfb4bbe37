/*
 * Checks that an exception thrown out of a plain thread is written to a crash log in APP_DIR. The
 * log's name carries a timestamp, and its text starts with the exception's toString followed by
 * the first stack frame, which lies in this test class.
 */
package com.belvarel.mods;

import static com.belvarel.mods.ShellTestSupport.*;
import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShellCrashTest
{
	@Test
	public void anUncaughtExceptionWritesItsStackTraceToTheCrashLog() throws Exception
	{
		// APP_DIR is wiped first, so any log found afterwards must come from this thread.
		clean(APP_DIR);
		Thread crashing = new Thread(() -> { throw new IllegalStateException("boom"); });
		crashing.start();
		crashing.join();
		// The name must be 崩溃日志, then four digits and five more dash-separated pairs of digits,
		// then .log.
		File[] logs = new File(APP_DIR).listFiles((dir, name) -> name.matches("崩溃日志\\d{4}(-\\d\\d){5}\\.log"));
		assertTrue(logs.length > 0);
		String log = FileHelper.readText(logs[0].getPath());
		assertTrue(log, log.startsWith("java.lang.IllegalStateException: boom\n\tat com.belvarel.mods.ShellCrashTest"));
	}
}
