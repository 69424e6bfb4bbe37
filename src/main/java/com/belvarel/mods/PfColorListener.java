/*
 * Long-pressing a color item makes it the current one: defaultIndex is set first, because the
 * editor color, the list highlight and the dialog all read it.
 */
package com.belvarel.mods;

class PfColorListener implements com.belvarel.mods.ItemLongSelectListener
{
	final Bianjq_pfActivity activity;

	PfColorListener(Bianjq_pfActivity bianjq_pfActivity)
	{
		this.activity = bianjq_pfActivity;
	}

	//ItemLongSelectListener接口方法，描述长按时触发的动作
	//选中该颜色并打开颜色对话框
	@Override
	public void onItemLongSelected(int index)
	{
		this.activity.defaultIndex = index;//赋值当前颜色坐标
		this.activity.skinEditor.setColor(((Integer)activity.colorList.get(index)).intValue());
		this.activity.colorAdapter.refresh();
		this.activity.showColorDialog();
	}
}
