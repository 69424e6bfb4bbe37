/*
 * Colour-selection callback used as the start button's press feedback: any onSelect call recolours
 * the button text and ignores both arguments.
 */
package com.belvarel.mods;

class StartButtonPressHandler implements ColorSelectListener {
    final ZhuylActivity activity;

    StartButtonPressHandler(ZhuylActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int result, int id) {
        activity.startButton.setTextColor(-3355444);
    }
}
