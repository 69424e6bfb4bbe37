/*
 * Sets the part mode from the chosen tab and refreshes the tool list to redraw its highlights.
 */
package com.belvarel.mods;

class TabSelectListener implements ItemSelectListener
{

	final Bianjq_pfActivity owner;

	TabSelectListener(Bianjq_pfActivity activity)
	{
		owner = activity;
	}

	@Override
	public void onItemSelected(int index)
	{
		owner.skinEditor.setPartMode(index);
		owner.toolAdapter.refresh();
	}

}
