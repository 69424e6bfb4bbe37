/*
 * Opens the start dialog: it builds the start layout, shows it with a transparent background, then
 * attaches NewProjectAction to 按钮1 and ImportProjectAction to 按钮2.
 */
package com.belvarel.mods;

class BindProjectButtons implements ClickAction {

    final GongclbActivity activity;

    BindProjectButtons(GongclbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {

        ComponentContainer root = activity.buildStartLayout();

        ButtonWrapper openButton = (ButtonWrapper) root.getComponent("按钮1");
        ButtonWrapper menuButton = (ButtonWrapper) root.getComponent("按钮2");

        AlertDialogWrapper dialog = new AlertDialogWrapper(activity);
        dialog.setView(root);
        dialog.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        dialog.show();

        // Both handlers receive this binder and the same dialog instance that was just shown.
        openButton.setOnClick(new NewProjectAction(this, dialog));

        menuButton.setOnClick(new ImportProjectAction(this, dialog));

    }
}
