/*
 * Reacts to the tab picker. It stores the tab, clears the part mode, refreshes the tool list, and
 * reloads the part for the new tab.
 */
package com.belvarel.mods;

class PfPartPickListener implements ValueChangeListener
{

	final Bianjq_pfActivity owner;

	PfPartPickListener(Bianjq_pfActivity activity)
	{
		owner = activity;
	}

	@Override
	public void onValueChanged(int value)
	{
		owner.tabIndex = value;
		// Changing the tab resets selection to the first item before the area is recomputed.
		owner.skinEditor.setPartMode(0);
		owner.toolAdapter.refresh();
		owner.skinEditor.loadPart(owner.tabIndex, owner.pageIndex, owner.rowCount);
	}

}
