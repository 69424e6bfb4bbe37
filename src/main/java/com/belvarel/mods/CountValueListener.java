package com.belvarel.mods;

class CountValueListener implements ValueChangeListener
{

	final Bianjq_pfActivity owner;

	CountValueListener(Bianjq_pfActivity activity)
	{
		owner = activity;
	}

	@Override
	public void onValueChanged(int value)
	{
		owner.skinEditor.setPartMode(0);
		owner.adapter2.refresh();
		// The value is zero-based; 0 means one row.
		owner.rowCount = value + 1;
		owner.skinEditor.loadPart(owner.tabIndex, owner.pageIndex, owner.rowCount);
	}

}
