/*
 * Writes a new project folder to external storage when the pack form is confirmed. The folder gets
 * a textures subfolder, items.json from the project template with type "1", manifest.json from the
 * manifest template, optional blocks and items texture folders, and the bundled pack_icon.png.
 * Name and author arrive as fixed strings. The remaining manifest text is read from the input
 * fields at click time. Version numbers, module type and folder flags come from shared activity
 * fields set by the setter and switch handlers. On success the dialog closes and the project list
 * reloads.
 */
package com.belvarel.mods;

class CreatePackAction implements ClickAction {

    final GongclbActivity activity;
    final String name;
    final String author;
    final InputField description;
    final InputField packUuid;
    final InputField moduleDescription;
    final InputField moduleId;
    final AlertDialogWrapper dialog;

    CreatePackAction(GongclbActivity activity, String name, String author, InputField description, InputField packUuid, InputField moduleDescription, InputField moduleId, AlertDialogWrapper dialog) {
        this.activity = activity;
        this.name = name;
        this.author = author;
        this.description = description;
        this.packUuid = packUuid;
        this.moduleDescription = moduleDescription;
        this.moduleId = moduleId;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {

        // Any exception from the steps below jumps to the failure message; files already written
        // stay on disk and the dialog stays open.
        try {

            FileHelper.makeDir(StoragePaths.EXTERNAL_PATH+"/我的世界开发者工具/工程/"+name);
            FileHelper.makeDir(StoragePaths.EXTERNAL_PATH+"/我的世界开发者工具/工程/"+name+"/textures");
            // replaceLiteral calls are nested, so the innermost runs first: 工程名称 becomes the name,
            // then 工程类型 becomes "1", then 工程作者 becomes the author.
            String itemsJson = StringUtils.replaceLiteral(StringUtils.replaceLiteral(StringUtils.replaceLiteral(activity.projectTemplate, "工程名称", name), "工程类型", "1"), "工程作者", author);
            FileHelper.writeText(StoragePaths.EXTERNAL_PATH + "/我的世界开发者工具/工程/" + name + "/items.json", itemsJson);
            // Fill the manifest template with the pack and module details
            String manifestJson = StringUtils.replaceLiteral(StringUtils.replaceLiteral(StringUtils.replaceLiteral(StringUtils.replaceLiteral(StringUtils.replaceLiteral(StringUtils.replaceLiteral(StringUtils.replaceLiteral(StringUtils.replaceLiteral(activity.manifestTemplate, "名称", name), "说明", description.getText()), "包UUID", packUuid.getText()), "版本", "[" + activity.versionMajor + ", " + activity.versionMinor + ", " + activity.versionPatch + " ]"), "模块简介", moduleDescription.getText()), "类型", activity.moduleType), "模块ID", moduleId.getText()), "模块版", "[" + activity.moduleVersionMajor + ", " + activity.moduleVersionMinor + ", " + activity.moduleVersionPatch + " ]");
            // Each version array is joined as "[" + major + ", " + minor + ", " + patch + " ]", so
            // the values 1, 0 and 0 give "[1, 0, 0 ]", with a space before the closing bracket.
            FileHelper.writeText(StoragePaths.EXTERNAL_PATH + "/我的世界开发者工具/工程/" + name + "/manifest.json", manifestJson);
            // makeBlocksDir and makeItemsDir come from the settings switches and decide whether the blocks
            // and items subfolders exist.
            if (activity.makeBlocksDir) {
                FileHelper.makeDir(StoragePaths.EXTERNAL_PATH + "/我的世界开发者工具/工程/" + name + "/textures/blocks");
            }
            if (activity.makeItemsDir) {
                FileHelper.makeDir(StoragePaths.EXTERNAL_PATH + "/我的世界开发者工具/工程/" + name + "/textures/items");
            }
            FileHelper.copyAsset(activity, "pack_icon.png", StoragePaths.EXTERNAL_PATH + "/我的世界开发者工具/工程/" + name + "/pack_icon.png");
            activity.dialogHelper.showMessage(activity, "创建成功");
            dialog.hide();
            activity.loadProjects();

        } catch (Exception ex) {

            activity.dialogHelper.showMessage(activity, "创建失败，请检查输入内容");

        }

    }
}
