/*
 * Base for components that hold other components. addChild attaches a child's view to this
 * container's ViewGroup and records the child in a private list. addView and addLayout both
 * forward to addChild.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A component whose view holds the views of its child components.
 */
public abstract class ViewContainer extends LayoutGroup
{
	/**
	 * Only addChildView adds to this list; a child passed straight to addChildView is recorded
	 * without its view being attached.
	 */
	private List<BaseDrawView> children = new ArrayList<>();

	public ViewContainer(Context context)
	{
		super(context);
	}

	public ViewGroup getContainer()
	{
		// super, not the overridable getView, because subclasses reach this from their getView.
		return (ViewGroup)super.getView();
	}

	/**
	 * Adds the child's view, then lays it out and styles it for this parent; components without a
	 * view are skipped.
	 */
	public void addChild(BaseComponent component)
	{
		if (component instanceof BaseDrawView)
		{
			BaseDrawView child = (BaseDrawView)component;
			// The view is attached before applyLayout and applyStyle, so those run with the child
			// already inside this parent. A view that already has a parent makes addView throw
			// IllegalStateException.
			getContainer().addView(child.getView());
			child.applyLayout();
			child.applyStyle();
			addChildView(child);
		}
	}

	public void addView(BaseComponent component)
	{
		addChild(component);
	}

	public void addLayout(LayoutComponent component)
	{
		addChild(component);
	}

	public void addChildView(BaseDrawView child)
	{
		children.add(child);
	}
}
