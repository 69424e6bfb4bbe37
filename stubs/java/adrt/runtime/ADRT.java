package adrt.runtime;

import android.content.Context;

/**
 * Stand-in for the debugger hook that the IDE the app was written in inserts into every
 * activity's onCreate. It does nothing here.
 */
public final class ADRT
{
	public static void init(Context context) {}
}
