/*
 * Keeps the Context a component was made with; the no-argument constructor leaves it null, so
 * getContext then returns null. The lifecycle hooks here are empty.
 */
package com.belvarel.mods;

import android.content.Context;

/**
 * Root of the component framework. Non-visual components extend it directly; the hooks are
 * empty and are called by the subclasses that need them.
 */
public class BaseComponent
{
	private Context context;

	public BaseComponent()
	{
	}

	public BaseComponent(Context context)
	{
		this.context = context;
	}

	public Context getContext()
	{
		return context;
	}

	public void onInit()
	{
	}

	public void onSetup()
	{
	}

	public void init()
	{
	}

	public void refresh()
	{
	}

	public void onResume()
	{
	}
}
