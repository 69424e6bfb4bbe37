/*
 * A ViewContainer whose createView makes a platform ScrollView.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

/**
 * A vertical scroll view; it holds exactly one child.
 */
public class ScrollContainer extends ViewContainer
{
	public ScrollContainer(Context context)
	{
		super(context);
	}

	@Override
	public View createView()
	{
		return new ScrollView(getContext());
	}
}
