/*
 * Builds one color slot view per index for the texture editor: a fresh layout on each call, a
 * distinct root background for the slot equal to selectedColor, and the card filled with that
 * slot's ARGB color from the adapter.
 */
package com.belvarel.mods;

class TpPanelFactory implements ComponentFactory
{
	final Bianjq_tpActivity activity;

	TpPanelFactory(Bianjq_tpActivity bianjq_tpActivity)
	{
		this.activity = bianjq_tpActivity;
	}

	
	@Override
	public ComponentContainer createComponent(int index)
	{
		// Names must match those registered in createCardItemLayout.
		ComponentContainer layout = this.activity.createCardItemLayout();
		RelativeLayout rootView = (RelativeLayout) layout.getComponent("相对布局1");
		CardContainer cardView = (CardContainer) layout.getComponent("卡片2");

		//判断是否是已选项
		if (this.activity.selectedColor == index)
		{
			rootView.setBackgroundColor(-3221248);
		}
		else
		{
			//未选中时设置为普通色
			rootView.setBackgroundColor(-16713985);
		}
		cardView.setBackgroundColor((Integer) activity.colorAdapter.getItem(index));
		return layout;
	}
}
