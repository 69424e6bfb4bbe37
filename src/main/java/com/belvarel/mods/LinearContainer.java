/*
 * A ViewContainer whose createView makes a platform LinearLayout, with a typed getter and an
 * orientation setter over that view.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.View;

public class LinearContainer extends ViewContainer
{
	public LinearContainer(Context context)
	{
		super(context);
	}

	@Override
	public View createView()
	{
		return new android.widget.LinearLayout(getContext());
	}

	public android.widget.LinearLayout getLinearLayout()
	{
		return (android.widget.LinearLayout)super.getView();
	}

	/**
	 * 0 is horizontal, 1 vertical.
	 */
	public void setOrientation(int orientation)
	{
		// The value goes to the platform unchecked.
		getLinearLayout().setOrientation(orientation);
	}
}
