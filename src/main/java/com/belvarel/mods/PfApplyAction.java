/*
 * Applies the color dialog's edit for the skin editor: the activity's alpha, r, g and b are packed
 * into one ARGB int, stored at defaultIndex in colorList and set on skinEditor. The whole list is
 * then saved as {"color":} plus the list's toString, e.g. {"color":[-1, -16777216]}, and the item
 * views are refreshed.
 */
package com.belvarel.mods;

class PfApplyAction implements ClickAction
{
	final Bianjq_pfActivity activity;
	final AlertDialogWrapper dialog;

	PfApplyAction(Bianjq_pfActivity bianjq_pfActivity, AlertDialogWrapper alertDialogWrapper)
	{
		this.activity = bianjq_pfActivity;
		this.dialog = alertDialogWrapper;
	}
	
	//点击时保存颜色（SaveColor）
	@Override
	public void onClick()
	{
		
		//根据ARGB分量获取Color值。
		this.activity.cl = ColorUtils.argb(this.activity.alpha, this.activity.r, this.activity.g, this.activity.b);
		
		//更新色彩集合，令原本集合某一值等于新得的Color(num)值
		this.activity.colorList.set(this.activity.defaultIndex, Integer.valueOf(this.activity.cl));
		
		//关闭颜色选择弹窗
		this.dialog.hide();
		
		//以索引值为键值，加载颜色
		this.activity.skinEditor.setColor(((Integer)activity.colorList.get(activity.defaultIndex)).intValue());
		
		//保存当前配置（Save Pf）
		FileHelper.writeText(StoragePaths.EXTERNAL_PATH+"/Android/data/com.ax.mcpe.mods/file/color.json", "{\"color\":"+this.activity.colorList.toString()+"}");
		
		//重新渲染数据
		this.activity.colorAdapter.refresh();
	}
}
