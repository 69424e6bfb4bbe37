package com.belvarel.mods;

/**
 * Writes the seek bar's current progress into the input field as text.
 */
class CountReporter implements StopTrackingCallback {//CountReporter = 数量报告器
	final Bianjq_pfActivity activity;
	final InputField target;
	final SeekBarWrapper seekBar;

	CountReporter(Bianjq_pfActivity activity, InputField target, SeekBarWrapper seekbar) {
		this.activity = activity;
		this.target = target;
		this.seekBar = seekbar;
	}

	@Override
	public void onAction() {
		target.setText(StringUtil.valueOf(seekBar.getProgress()));
	}
}
