/*
 * Panel input handler that packs projectDir when the selected text is exactly 打包Pack. Any other
 * selection is ignored.
 */
package com.belvarel.mods;

class PackActionHandler implements PanelInputCallback {
    final WenjlbActivity activity;

    PackActionHandler(WenjlbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String selected) {
        switch (selected) {
            case "打包Pack":
                activity.packProject(activity.projectDir);
                break;
        }
    }
}
