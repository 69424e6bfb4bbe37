/*
 * A ViewContainer whose createView makes a platform RelativeLayout, with a getter that casts the
 * container's view to that type.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.View;

public class RelativeContainer extends ViewContainer
{
	public RelativeContainer(Context context)
	{
		super(context);
	}

	@Override
	public View createView()
	{
		return new android.widget.RelativeLayout(getContext());
	}

	public android.widget.RelativeLayout getRelativeLayout()
	{
		return (android.widget.RelativeLayout)super.getView();
	}
}
