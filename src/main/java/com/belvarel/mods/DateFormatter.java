/*
 * Builds a timestamp string for the current local time.
 */
package com.belvarel.mods;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter
{
	/** Now as year, month, day, hour, minute, second joined by sep, e.g. "2021-04-14-10-30-05". */
	public static String formatTimestamp(String sep)
	{
		// Each sep is quoted so SimpleDateFormat treats it as literal text; Locale.US keeps ASCII
		// digits.
		return new SimpleDateFormat("yyyy'" + sep + "'MM'" + sep + "'dd'" + sep + "'HH'" + sep + "'mm'" + sep + "'ss", Locale.US).format(new Date());
	}
}
