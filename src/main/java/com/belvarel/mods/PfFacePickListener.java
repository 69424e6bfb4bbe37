/*
 * Reacts to the page picker. It stores the page, clears the part mode, refreshes the tool list,
 * and reloads the part from the current tab, page and row count.
 */
package com.belvarel.mods;

class PfFacePickListener implements ValueChangeListener
{

	final Bianjq_pfActivity owner;

	PfFacePickListener(Bianjq_pfActivity activity)
	{
		owner = activity;
	}

	@Override
	public void onValueChanged(int value)
	{
		owner.pageIndex = value;
		// Changing the page resets selection to the first item before the area is recomputed.
		owner.skinEditor.setPartMode(0);
		owner.toolAdapter.refresh();
		owner.skinEditor.loadPart(owner.tabIndex, owner.pageIndex, owner.rowCount);
	}

}
