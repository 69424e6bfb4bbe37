/*
 * Applies the color dialog's edit for the texture editor: alpha, red, green and blue from the
 * activity become editedColor, which replaces the selectedColor slot and becomes the brush color.
 * The list is then saved as {"color":} plus its toString, and the slot views are refreshed.
 */
package com.belvarel.mods;

class TpSaveAction implements ClickAction
{
	final Bianjq_tpActivity activity;
	final AlertDialogWrapper dialog;

	TpSaveAction(Bianjq_tpActivity bianjq_tpActivity, AlertDialogWrapper alertDialogWrapper)
	{
		this.activity = bianjq_tpActivity;
		this.dialog = alertDialogWrapper;
	}


	//点击时保存颜色（SaveColor）
	@Override
	public void onClick()
	{
		
		//根据ARGB分量获取Color值。
		this.activity.editedColor = ColorUtils.argb(this.activity.alpha, this.activity.red, this.activity.green, this.activity.blue);
		
		//更新色彩集合，令原本集合某一值等于新得的Color(num)值
		this.activity.colorList.set(activity.selectedColor, Integer.valueOf(activity.editedColor));
		
		//关闭颜色选择弹窗
		this.dialog.hide();
		
		//以索引值为键值，加载颜色
		this.activity.paintView.setPaintColor(((Integer)activity.colorList.get(activity.selectedColor)).intValue());
		
		//保存当前配置
		FileHelper.writeText(StoragePaths.EXTERNAL_PATH+"/Android/data/com.ax.mcpe.mods/file/color1.json", "{\"color\":"+this.activity.colorList.toString()+"}");
		
		//重新渲染颜色预览框
		this.activity.colorAdapter.refresh();
	}
}
