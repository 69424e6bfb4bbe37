/*
 * Touch-up listener that writes colorList's toString output under a "color" key to a fixed file
 * below EXTERNAL_PATH, ignoring both touch coordinates.
 */
package com.belvarel.mods;

//抬起时保存当前颜色配置
class TpColorSaveListener implements TouchUpListener
{
	final Bianjq_tpActivity activity;

	TpColorSaveListener(Bianjq_tpActivity bianjq_tpActivity)
	{
		this.activity = bianjq_tpActivity;
	}


	@Override
	public void onTouchUp(int p1, int p2)
	{
		// Writes the whole list, picker changes included, replacing the file on every touch up.
		FileHelper.writeText(StoragePaths.EXTERNAL_PATH+"/Android/data/com.ax.mcpe.mods/file/color1.json", "{\"color\":"+this.activity.colorList.toString()+"}");
	}
}
