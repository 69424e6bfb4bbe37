package com.belvarel.mods;

class ActivityLaunchAction implements ClickAction {
    final WenjlbActivity activity;

    ActivityLaunchAction(WenjlbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        ActivityNavigator.navigate(activity, 0);
    }
}
