/*
 * A ClickAction holding a GongclbActivity and one InputField; onClick acts on the field alone and
 * can run any number of times.
 */
package com.belvarel.mods;

class FillUuidAction implements ClickAction {

    final InputField field;
    final GongclbActivity activity;

    FillUuidAction(GongclbActivity activity, InputField field) {
        this.activity = activity;
        this.field = field;
    }

    /**
     * Overwrites whatever the field holds with a name from ThreadUtil.generateName.
     */
    @Override
    public void onClick() {

        field.setText(ThreadUtil.generateName());

    }
}
