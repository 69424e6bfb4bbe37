/*
 * Builds each row of the activity's tool list as a fresh image panel. The row's background marks
 * whether it is the selected part, and its image path is appgui/ plus the adapter's item name.
 */
package com.belvarel.mods;

class ItemPageFactory implements ComponentFactory
{

	final Bianjq_pfActivity owner;

	ItemPageFactory(Bianjq_pfActivity activity)
	{
		owner = activity;
	}

	@Override
	public ComponentContainer createComponent(int position)
	{
		ComponentContainer container = owner.buildImagePanel();
		// These names must match the ones used in buildImagePanel, or getComponent throws.
		RelativeLayoutView layout = (RelativeLayoutView)container.getComponent("相对布局1");
		ImageFrame image = (ImageFrame)container.getComponent("图片框1");
		// The row whose position equals the current part mode gets the first color, and every
		// other row gets the second.
		if (owner.skinEditor.getPartMode() == position)
		{
			layout.setBackgroundColor(-10109696);
		}
		else
		{
			layout.setBackgroundColor(-16719617);
		}
		image.loadImage("appgui/" +
			(String)owner.toolAdapter.lookupItem(position));
		return container;
	}

}
