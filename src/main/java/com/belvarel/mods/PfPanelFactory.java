/*
 * Builds one color list item per index for the skin editor: each call makes a new layout, gives
 * the item whose index equals defaultIndex its own root background, and fills the card with that
 * entry's color.
 */
package com.belvarel.mods;

class PfPanelFactory implements ComponentFactory
{
	final Bianjq_pfActivity activity;

	PfPanelFactory(Bianjq_pfActivity bianjq_pfActivity)
	{
		this.activity = bianjq_pfActivity;
	}

	//ComponentFactory接口方法，描述列表项自定义布局
	@Override
	public ComponentContainer createComponent(int index)
	{
		// The names looked up here must match those registered in buildBrushDialogLayout.
		ComponentContainer layout = this.activity.buildBrushDialogLayout();
		RelativeLayout rootView = (RelativeLayout)layout.getComponent("相对布局1");
		CardContainer cardView = (CardContainer)layout.getComponent("卡片2");

		//判断是否是已选项
		if (this.activity.defaultIndex == index)
		{
			rootView.setBackgroundColor(-3221248);
		}
		else
		{
			rootView.setBackgroundColor(-16713985);
		}
		// The adapter's item is the boxed ARGB int stored in colorList.
		cardView.setBackgroundColor((Integer)activity.colorAdapter.getItem(index));
		return layout;
	}
}
