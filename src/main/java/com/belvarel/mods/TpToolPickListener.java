/*
 * Selection listener for the brush list: it stores the picked index in selectedTool, which
 * TpToolItemFactory compares against when the rows are rebuilt.
 */
package com.belvarel.mods;

class TpToolPickListener implements com.belvarel.mods.ItemSelectListener
{
	final Bianjq_tpActivity activity;

	TpToolPickListener(Bianjq_tpActivity bianjq_tpActivity)
	{
		this.activity = bianjq_tpActivity;
	}

	@Override
	public void onItemSelected(int exter)
	{
		// refresh rebuilds the items so the new selection gets its border.
		this.activity.selectedTool = exter;
		this.activity.brushAdapter.refresh();
	}
}
