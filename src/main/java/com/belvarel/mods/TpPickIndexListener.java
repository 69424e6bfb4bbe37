/*
 * A tap selects a slot and loads its color into the brush; the refresh lets TpPanelFactory move
 * the highlight.
 */
package com.belvarel.mods;

class TpPickIndexListener implements com.belvarel.mods.ItemSelectListener
{
	final Bianjq_tpActivity activity;

	TpPickIndexListener(Bianjq_tpActivity bianjq_tpActivity)
	{
		this.activity = bianjq_tpActivity;
	}
	
	//ItemSelectListener接口方法，定义点击时触发事件
	//选择颜色
	//更新颜色（Updating）
	@Override
	public void onItemSelected(int index)
	{
		this.activity.selectedColor = index;
		this.activity.paintView.setPaintColor(((Integer)activity.colorList.get(activity.selectedColor)).intValue());
		this.activity.colorAdapter.refresh();
	}
}
