/*
 * Creates a skin project straight from its form. It runs the same empty-name, empty-author and
 * existing-folder checks, each returning early with a message. It then makes the project folder,
 * writes items.json from the project template with type "0", and saves a default skin image.
 * skinSizeIndex, set by SetSkinType, chooses which canvas draws steve.png from the data path and
 * at what size. Afterwards a success message shows, the dialog closes and the project list
 * reloads.
 */
package com.belvarel.mods;

class CreateSkinAction implements ClickAction {

    final GongclbActivity activity;
    final InputField nameField;
    final InputField authorField;
    final AlertDialogWrapper dialog;

    CreateSkinAction(GongclbActivity activity, InputField nameField, InputField authorField, AlertDialogWrapper dialog) {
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

        // The name field is read again at each use, so every path below uses the text present at
        // click time.
        FileHelper.makeDir(StoragePaths.EXTERNAL_PATH+"/我的世界开发者工具/工程/"+nameField.getText());
        String itemsJson = StringUtils.replaceLiteral(StringUtils.replaceLiteral(StringUtils.replaceLiteral(activity.projectTemplate, "工程名称", nameField.getText()), "工程类型", "0"), "工程作者", authorField.getText());

        FileHelper.writeText(StoragePaths.EXTERNAL_PATH+"/我的世界开发者工具/工程/"+nameField.getText()+"/items.json", itemsJson);

        // Render the default skin at 64x64 or 128x128 and save it as the project's skin
        if (activity.skinSizeIndex == 0) {
            // Index 0 uses iconView, which is cleared and resized to 64x64 before drawing so the
            // saved image has that size.
            activity.iconView.clear();
            activity.iconView.setWidth(64);
            activity.iconView.setHeight(64);
            activity.iconView.drawTexture(activity.getDataPath()+"/steve.png", 0, 0, 64, 64);
            activity.iconView.saveImage(StoragePaths.EXTERNAL_PATH+"/我的世界开发者工具/工程/"+nameField.getText()+"/skin.png", 0);
        } else if (activity.skinSizeIndex == 1) {
            // Index 1 uses the separate thumbView canvas at 128x128, drawn the same way.
            activity.thumbView.clear();
            activity.thumbView.setWidth(128);
            activity.thumbView.setHeight(128);
            activity.thumbView.drawTexture(activity.getDataPath()+"/steve.png", 0, 0, 128, 128);
            activity.thumbView.saveImage(StoragePaths.EXTERNAL_PATH+"/我的世界开发者工具/工程/"+nameField.getText()+"/skin.png", 0);
        }
        // Any other skinSizeIndex writes no skin.png, but success is still reported.
        activity.dialogHelper.showMessage(activity, "创建成功");
        dialog.hide();
        activity.loadProjects();

    }
}
