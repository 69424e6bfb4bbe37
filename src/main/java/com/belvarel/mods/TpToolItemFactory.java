/*
 * Builds one list row per brush item. It inflates the shared image item layout, looks up its
 * relative layout and image view by their registered names, and colours the border by whether the
 * index is the selected tool. It then loads the item's picture from the appgui assets.
 */
package com.belvarel.mods;

class TpToolItemFactory implements ComponentFactory
{
	final Bianjq_tpActivity activity;

	TpToolItemFactory(Bianjq_tpActivity bianjq_tpActivity)
	{
		this.activity = bianjq_tpActivity;
	}

	//ComponentFactory接口方法，描述列表项自定义布局
	@Override
	public ComponentContainer createComponent(int index)
	{
		// Names must match those registered in createImageItemLayout. Each item is a file name
		// under the appgui asset folder.
		ComponentContainer layout = this.activity.createImageItemLayout();
		RelativeLayout rootView = (RelativeLayout)layout.getComponent("相对布局1");
		ImageView imageView = (ImageView)layout.getComponent("图片框1");

		//判断是否选中
		if (activity.selectedTool == index)
		{
			// Only the border marks the selected tool, and refresh rebuilds the items so the
			// border moves with the selection.
			rootView.setBorderColor(-10109696);
		}
		else
		{
			//未选中时使用普通色
			rootView.setBorderColor(-16719617);
		}

		// The item is cast to String, so the adapter must hold file names; for example, an item
		// "pen.png" loads "appgui/pen.png".
		imageView.setImageAsset("appgui/"+((String)this.activity.brushAdapter.getItem(index)));
		return layout;
	}
}
