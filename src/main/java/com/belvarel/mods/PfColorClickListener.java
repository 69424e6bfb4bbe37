/*
 * When a colour swatch is picked, stores its index as the selected slot, gives that colour to the
 * skin editor, and redraws the swatches.
 */
package com.belvarel.mods;

class PfColorClickListener implements ItemSelectListener
{

	final Bianjq_pfActivity owner;

	PfColorClickListener(Bianjq_pfActivity activity)
	{
		owner = activity;
	}

	@Override
	public void onItemSelected(int index)
	{
		owner.defaultIndex = index;
		// Every colorList entry must be an Integer, or this throws ClassCastException.
		owner.skinEditor.setColor(((Integer)owner.colorList.getItemAt(index)).intValue());
		owner.colorAdapter.refresh();
	}

}
