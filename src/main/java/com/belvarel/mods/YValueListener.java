package com.belvarel.mods;

class YValueListener implements ValueChangeListener
{

	final Bianjq_pfActivity owner;

	YValueListener(Bianjq_pfActivity activity)
	{
		owner = activity;
	}

	@Override
	public void onValueChanged(int value)
	{
		owner.pageIndex = value;
		// Changing the page resets selection to the first item before the area is recomputed.
		owner.skinEditor.setPartMode(0);
		owner.adapter2.refresh();
		owner.skinEditor.loadPart(owner.tabIndex, owner.pageIndex, owner.rowCount);
	}

}
