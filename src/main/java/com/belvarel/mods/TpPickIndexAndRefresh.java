/*
 * Long-pressing a slot selects it, loads its color into the brush, redraws the highlight and opens
 * the color dialog.
 */
package com.belvarel.mods;

class TpPickIndexAndRefresh implements com.belvarel.mods.ItemLongSelectListener
{
	final Bianjq_tpActivity activity;

	TpPickIndexAndRefresh(Bianjq_tpActivity bianjq_tpActivity)
	{
		this.activity = bianjq_tpActivity;
	}
	
	//ItemLongSelectListener接口方法，描述长按时触发的动作
	//选中该颜色并打开颜色对话框
	@Override
	public void onItemLongSelected(int index)
	{
		this.activity.selectedColor = index;
		this.activity.paintView.setPaintColor(((Integer)activity.colorList.get(activity.selectedColor)).intValue());
		this.activity.colorAdapter.refresh();
		
		// Opened after selectedColor is set, so TpSaveAction writes back into this slot.
		this.activity.showColorDialog();
	}
}
