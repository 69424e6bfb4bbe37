/*
 * Makes the picked path the new projectDir and lists it, which also moves the upper limit used by
 * FileNavigateHandler.
 */
package com.belvarel.mods;

class PathChangedListener implements PathListener {
    final WenjlbActivity activity;

    PathChangedListener(WenjlbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(String path) {
        activity.projectDir = path;
        activity.showDirectory(activity.projectDir);
    }
}
