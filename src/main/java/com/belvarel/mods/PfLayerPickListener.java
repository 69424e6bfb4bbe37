/*
 * Reacts to the layer picker. It clears the part mode, refreshes the tool list, and reloads the
 * part with the picked row count and the current tab and page.
 */
package com.belvarel.mods;

class PfLayerPickListener implements ValueChangeListener
{

	final Bianjq_pfActivity owner;

	PfLayerPickListener(Bianjq_pfActivity activity)
	{
		owner = activity;
	}

	@Override
	public void onValueChanged(int value)
	{
		owner.skinEditor.setPartMode(0);
		owner.toolAdapter.refresh();
		// The value is zero-based; 0 means one row.
		owner.rowCount = value + 1;
		owner.skinEditor.loadPart(owner.tabIndex, owner.pageIndex, owner.rowCount);
	}

}
