/*
 * Wraps an AbsoluteLayout as a container component. createView builds the layout, and getView and
 * getContainer both return it. addChild accepts only BaseDrawView children: it attaches each
 * child's view, then applies the child's layout and style.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

//对绝对布局进行包装的类
public class AbsoluteContainer extends ViewContainer
{
	@Override
	public View getView()
	{
		return getAbsoluteLayout();
	}

	public ViewGroup getContainer()
	{
		return getAbsoluteLayout();
	}
	
	public AbsoluteContainer(Context context)
	{
		super(context);
	}
	
	@Override
	public View createView()
	{
		return new AbsoluteLayout(getContext());
	}

	public void addChild(BaseComponent component)
	{
		// Any other component type is dropped without error.
		if (component instanceof BaseDrawView)
		{
			BaseDrawView child = (BaseDrawView)component;
			getAbsoluteLayout().addView(child.getView());
			child.applyLayout();
			child.applyStyle();
			addChildView(child);
		}
	}
	
	public AbsoluteLayout getAbsoluteLayout()
	{
		return (AbsoluteLayout)super.getContainer();
	}
	
	@Override
	public void onInit()
	{
	}
	
}
