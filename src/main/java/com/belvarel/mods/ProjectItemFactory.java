/*
 * List row factory that passes each position to activity.buildItemView, so the row layout and data
 * binding stay in the activity.
 */
package com.belvarel.mods;

class ProjectItemFactory implements ComponentFactory {

    final GongclbActivity activity;

    ProjectItemFactory(GongclbActivity activity) {
        this.activity = activity;
    }

    @Override
    public ComponentContainer createComponent(int position) {
        return activity.buildItemView(position);
    }
}
