package com.belvarel.mods;

/**
 * Writes the seek bar's current progress into the input field as text: another name for
 * LabelUpdater.
 */
class CountReporter extends LabelUpdater {//CountReporter = 数量报告器

	CountReporter(Bianjq_pfActivity activity, InputField target, SeekBarWrapper seekbar) {
		super(activity, target, seekbar);
	}
}
