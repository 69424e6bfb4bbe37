/*
 * When the user stops dragging the seek bar, writes its progress, formatted by IntParser, into the
 * input field.
 */
package com.belvarel.mods;

class LabelUpdater implements StopTrackingCallback {

	final InputField label;
	final SeekBarWrapper counter;

	final Bianjq_pfActivity activity;

	LabelUpdater(Bianjq_pfActivity activity , InputField label , SeekBarWrapper counter) {
		this.activity = activity;
		this.label = label;
		this.counter = counter;
	}
	
	@Override
	public void onAction() {
		label.setText(
			IntParser.format(counter.getProgress())
	    );
	}
	
}
