/*
 * Takes a colour picked from the skin and makes it the editor's colour. It also stores the colour
 * in the selected palette slot, so the saved palette follows each pick.
 */
package com.belvarel.mods;

class PfStrawColorListener implements SkinPartListener
{

	final Bianjq_pfActivity owner;

	PfStrawColorListener(Bianjq_pfActivity activity)
	{
		owner = activity;
	}

	@Override
	public void onPartSelected(int color)
	{
		owner.skinEditor.setColor(color);
		// Stores the color in the selected slot, then writes the whole list to color.json.
		owner.colorList.setItemAt(owner.defaultIndex, Integer.valueOf(color));
		// The slot is defaultIndex, the one PfColorClickListener last set.
		owner.colorAdapter.refresh();
		// The output is the list's toString; [1, 2] gives {"color":[1, 2]}.
		FileHelper.writeText(StoragePaths.EXTERNAL_PATH +
			"/Android/data/com.ax.mcpe.mods/file/color.json",
			"{\"color\":" +
			owner.colorList.toString() + "}");
	}

}
