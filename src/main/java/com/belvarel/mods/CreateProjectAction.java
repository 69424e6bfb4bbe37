/*
 * First step of making a project from the name and author form. Empty name, empty author or an
 * existing folder of that name under the projects directory each show a message and return with
 * the dialog still open. Otherwise the dialog closes and showPackForm is called with 0 and both
 * texts.
 */
package com.belvarel.mods;

class CreateProjectAction implements ClickAction {

    final GongclbActivity activity;
    final InputField nameField;
    final InputField authorField;
    final AlertDialogWrapper dialog;

    CreateProjectAction(GongclbActivity activity, InputField nameField, InputField authorField, AlertDialogWrapper dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.authorField = authorField;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {

        if(nameField.getText().isEmpty()) {
            activity.dialogHelper.showMessage(activity, "名称不能为空");
            return ;
        }
        if(authorField.getText().isEmpty()) {
            activity.dialogHelper.showMessage(activity, "作者不能为空");
            return ;
        }
        if (FileHelper.exists(StoragePaths.EXTERNAL_PATH+"/我的世界开发者工具/工程/"+nameField.getText())) {
            activity.dialogHelper.showMessage(activity, "创建失败，文件已存在！请更换名称");
            return;
        }

        dialog.hide();
        activity.showPackForm(0, nameField.getText(), authorField.getText());

    }
}
