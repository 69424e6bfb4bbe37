/*
 * Opens a project from the list. Type 0 starts Bianjq_pfActivity and type 1 starts WenjlbActivity;
 * both receive the same string read from args. Any other type does nothing.
 */
package com.belvarel.mods;

class NavigateAction implements ClickAction {
    final GongclbActivity activity;
    final int type;
    final JsonConfig args;

    NavigateAction(GongclbActivity activity, int type, JsonConfig args) {
        this.activity = activity;
        this.type = type;
        this.args = args;
    }

    @Override
    public void onClick() {
        switch (type) {
            case 0: {

                activity.startPage(new Bianjq_pfActivity(), args.getString("\u8def\u5f84"));

                break;
            }

            case 1: {

                activity.startPage(new WenjlbActivity(), args.getString("\u8def\u5f84"));

                break;
            }

            default:

                break;
        }

    }
}
