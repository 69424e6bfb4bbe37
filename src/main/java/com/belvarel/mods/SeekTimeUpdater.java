/*
 * Shows the slider's progress as time in a text view, rewriting the text through
 * DisplayUtils.formatTime on every change.
 */
package com.belvarel.mods;

class SeekTimeUpdater implements ProgressCallback {
    final WenjlbActivity activity;
    final TextWrapper textView;

    SeekTimeUpdater(WenjlbActivity activity, TextWrapper textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onProgress(int progress) {
        textView.setText(DisplayUtils.formatTime(progress));
    }
}
