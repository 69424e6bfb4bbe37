/*
 * Runs the initApp hook once as the application starts; the default does nothing.
 */
package com.belvarel.mods;

import android.app.Application;

public class BaseApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		initApp();
	}

	public void initApp() {}
}
