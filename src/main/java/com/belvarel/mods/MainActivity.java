/*
 * Runs the startup screen. buildContentView draws an icon card and a title, and onInit records the
 * screen size in AppConfig. Depending on whether a data folder exists, onInit either requests
 * permissions directly or first shows a non-cancellable explanation dialog. onPermissionsResult
 * creates the working folders and removes a ".items" entry. It then loads data.json into
 * SettingsStore, copying each stored option into a ModConfig static or storing the static's value
 * when the key is missing. The "进入次数" counter decides between restarting this page and moving on
 * to ZhuylActivity; a missing or unreadable file is replaced through writeDefaultConfig, and the
 * page restarts.
 */
package com.belvarel.mods;

import adrt.runtime.ADRT;

import android.graphics.Color;
import android.os.Bundle;

import java.io.File;

public class MainActivity extends BaseActivity {

    public static MainActivity instance;
    /**
     * Assigned only in onPermissionsResult when data.json exists; null before that.
     */
    public SettingsStore config;
    public RelativeLayout rootLayout;
    public CardContainer iconCard;
    public ImageView imageView;
    public TextWrapper subtitleText;
    public PermissionChecker permissionChecker;
    public MessageCard toast;

    public MainActivity() {
        instance = this;
    }

    @Override
    public BaseDrawView buildContentView() {
        AbsoluteContainer absolute = new AbsoluteContainer(this);
        absolute.setWidth(-1);
        absolute.setHeight(-1);
        rootLayout = new RelativeLayout(this);
        absolute.addChild((BaseComponent) rootLayout);
        rootLayout.getView().setId(1);
        rootLayout.setWidth(-1);
        rootLayout.setHeight(-1);
        iconCard = new CardContainer(this);
        rootLayout.addChild((BaseComponent) iconCard);
        iconCard.getView().setId(2);
        iconCard.setMarginTop(100);
        iconCard.setCenterInParent(true);
        iconCard.setCenterHorizontal(true);
        iconCard.setBackgroundHex("white");
        iconCard.setWidth(150);
        iconCard.setCornerRadius(30);
        iconCard.setElevation(20);
        iconCard.setHeight(150);
        imageView = new ImageView(this);
        iconCard.addChild(imageView);
        imageView.getView().setId(3);
        imageView.setImageResource(R.drawable.icon);
        imageView.setWidth(-1);
        imageView.setHeight(-1);
        subtitleText = new TextWrapper(this);
        rootLayout.addChild(subtitleText);
        subtitleText.getTextView().setId(4);
        subtitleText.setCenterInParent(true);
        subtitleText.setText("Minecraft 开发者工具");
        subtitleText.setFontPath("fonts/zt.ttf");
        subtitleText.setTextSize(30);
        subtitleText.setTextColorHex("black");
        subtitleText.setWidth(-2);
        subtitleText.setHeight(-2);
        return absolute;
    }

    @Override
    public void onInit() {
        super.onInit();
        toast = new MessageCard(this);
        permissionChecker = new PermissionChecker(instance);
        // When this folder is already present, permissions are requested at once. Otherwise the
        // explanation dialog from checkPermissions is shown first, and its OK button is given
        // RequestPermissionsAction.
        if (FileHelper.exists("/sdcard/Android/data/com.ax.mcpe.mods")) {
            permissionChecker.requestAll();
        } else {
            checkPermissions();
        }
        // These run right after the request or dialog is started, without waiting for any answer.
        AppConfig.screenWidth = ThreadUtil.getScreenWidth(instance);
        AppConfig.screenHeight = ThreadUtil.getScreenHeight(instance);
    }

    @Override
    public void bindEvents() {}

    /**
     * Builds the permission explanation card: a title, a 200-unit scrollable text area and an OK
     * button. checkPermissions fetches the text area and the button by "文本框2" and "按钮1".
     */
    public ComponentContainer buildPermissionLayout() {
        ComponentContainer container = new ComponentContainer();
        AbsoluteContainer absolute = new AbsoluteContainer(this);
        container.addComponent("自适应布局1", absolute);
        absolute.getView().setId(1);
        absolute.setWidth(-1);
        absolute.setHeight(-1);
        RelativeLayout relative = new RelativeLayout(this);
        container.addComponent("相对布局1", relative);
        absolute.addChild((BaseComponent) relative);
        relative.getView().setId(2);
        relative.setWidth(-1);
        relative.setHeight(-1);
        CardContainer card = new CardContainer(this);
        container.addComponent("卡片1", card);
        relative.addChild((BaseComponent) card);
        card.getView().setId(3);
        card.setCenterInParent(true);
        card.setBackgroundHex("white");
        card.setWidth(250);
        card.setCornerRadius(30);
        card.setElevation(5);
        card.setHeight(300);
        LinearLayout linear = new LinearLayout(this);
        container.addComponent("线性布局1", linear);
        card.addChild((BaseComponent) linear);
        linear.getView().setId(4);
        linear.setWidth(-1);
        linear.setOrientation(1);
        linear.setHeight(-1);
        RelativeLayout titleLayout = new RelativeLayout(this);
        container.addComponent("相对布局2", titleLayout);
        linear.addChild((BaseComponent) titleLayout);
        titleLayout.getView().setId(5);
        titleLayout.setWidth(-1);
        titleLayout.setHeight(40);
        TextWrapper title = new TextWrapper(this);
        container.addComponent("文本框1", title);
        titleLayout.addChild(title);
        title.getTextView().setId(6);
        title.setCenterInParent(true);
        title.setText("申请权限");
        title.setFontPath("fonts/zt.ttf");
        title.setTextSize(15);
        title.setTextColorHex("black");
        title.setWidth(-2);
        title.setHeight(-2);
        ScrollContainer scroll = new ScrollContainer(this);
        container.addComponent("滚动布局1", scroll);
        linear.addChild((BaseComponent) scroll);
        scroll.getView().setId(7);
        scroll.setMarginRight(5);
        scroll.setBackgroundHex("#FFF7F7F7");
        scroll.setWidth(-1);
        scroll.setMarginLeft(5);
        scroll.setCornerRadius(20);
        scroll.setHeight(200);
        TextWrapper content = new TextWrapper(this);
        container.addComponent("文本框2", content);
        scroll.addChild(content);
        content.getTextView().setId(8);
        content.setPaddingTop(5);
        content.setPaddingBottom(5);
        content.setText("文本框2");
        content.setPaddingRight(5);
        content.setFontPath("fonts/zt.ttf");
        content.setWidth(-2);
        content.setPaddingLeft(5);
        content.setHeight(-2);
        RelativeLayout actionLayout = new RelativeLayout(this);
        container.addComponent("相对布局3", actionLayout);
        linear.addChild((BaseComponent) actionLayout);
        // Ids skip from 8 to 10; no rule in this layout refers to any id, so they act only as
        // labels.
        actionLayout.getView().setId(10);
        actionLayout.setWidth(-1);
        actionLayout.setHeight(-1);
        ButtonWrapper okBtn = new ButtonWrapper(this);
        container.addComponent("按钮1", okBtn);
        actionLayout.addChild(okBtn);
        okBtn.getButton().setId(11);
        okBtn.setCenterInParent(true);
        okBtn.setText("确定");
        okBtn.setBackgroundHex("white");
        okBtn.setFontPath("fonts/zt.ttf");
        okBtn.setTextColorHex("black");
        okBtn.setWidth(80);
        okBtn.setBold(true);
        okBtn.setCornerRadius(100);
        okBtn.setElevation(5);
        okBtn.setHeight(40);
        return container;
    }

    public void checkPermissions() {
        ComponentContainer dlgContainer = buildPermissionLayout();
        // Both keys must match the names given in buildPermissionLayout, or these lookups come
        // back empty.
        TextWrapper contentText = (TextWrapper) dlgContainer.getComponent("文本框2");
        ButtonWrapper okBtn = (ButtonWrapper) dlgContainer.getComponent("按钮1");
        AlertDialogWrapper dialog = new AlertDialogWrapper(instance);
        dialog.setCancelable(false);
        dialog.setView(dlgContainer);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
        // The explanation comes from the asset text/permission.txt and is set after the dialog is
        // already shown.
        contentText.setText(FileHelper.readAsset(this, "text/permission.txt"));
        okBtn.setOnClick(new RequestPermissionsAction(this, dialog));
    }

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Nothing below reads requestCode, permissions or grantResults; the same steps run for any
        // result.
        super.onPermissionsResult(requestCode, permissions, grantResults);
        LoadingModel loading = new LoadingModel(this);
        toast.showMessage(instance, loading.getLoadingText());
        ObjectList folders = new ObjectList();
        // Parents are listed before their children, although mkdirs also creates any missing
        // parent folders on its own.
        folders.addItem(StoragePaths.EXTERNAL_PATH + "/我的世界开发者工具");
        folders.addItem(StoragePaths.EXTERNAL_PATH + "/我的世界开发者工具/工程");
        folders.addItem(StoragePaths.EXTERNAL_PATH + "/我的世界开发者工具/备份");
        folders.addItem(StoragePaths.EXTERNAL_PATH + "/我的世界开发者工具/工程打包");
        folders.addItem(StoragePaths.EXTERNAL_PATH + "/Android/data/com.ax.mcpe.mods");
        folders.addItem(StoragePaths.EXTERNAL_PATH + "/Android/data/com.ax.mcpe.mods/file");
        for (String folder : folders.toStringArray()) new File(folder).mkdirs();
        if (FileHelper.exists(StoragePaths.EXTERNAL_PATH + "/.items")) {
            FileHelper.delete(StoragePaths.EXTERNAL_PATH + "/.items");
        }
        if (FileHelper.exists("/sdcard/Android/data/com.ax.mcpe.mods/file/data.json")) {
            try {
                config = new SettingsStore("/sdcard/Android/data/com.ax.mcpe.mods/file/data.json");
                // Each setting follows one pattern: a stored value overrides the ModConfig static,
                // and a missing key is filled with that static's current value. Keys map to fields
                // as written, such as "图片编辑器_其他方式打开" to locked.
                if (config.hasKey("图片编辑器_其他方式打开")) {
                    ModConfig.locked = config.getBoolean("图片编辑器_其他方式打开");
                } else {
                    config.putValue("图片编辑器_其他方式打开", Boolean.valueOf(ModConfig.locked));
                }
                if (config.hasKey("皮肤编辑器_自动保存")) {
                    ModConfig.hidden = config.getBoolean("皮肤编辑器_自动保存");
                } else {
                    config.putValue("皮肤编辑器_自动保存", Boolean.valueOf(ModConfig.hidden));
                }
                if (config.hasKey("图片编辑器_自动保存")) {
                    ModConfig.visible = config.getBoolean("图片编辑器_自动保存");
                } else {
                    config.putValue("图片编辑器_自动保存", Boolean.valueOf(ModConfig.visible));
                }
                if (config.hasKey("文本编辑器_符号")) {
                    ModConfig.separators = config.getString("文本编辑器_符号");
                } else {
                    config.putValue("文本编辑器_符号", ModConfig.separators);
                }
                // Trace: a fresh file from writeDefaultConfig holds 0, so the next pass stores 1
                // and opens ZhuylActivity. A later pass reading 1 stores 2 and restarts this page
                // once; that pass reads 2, stores 3 and opens ZhuylActivity. From then on, each
                // pass adds 1 and moves on.
                if (config.hasKey("进入次数")) {
                    ModConfig.mode = config.getInt("进入次数");
                    if (ModConfig.mode == 1) {
                        config.replaceValue("进入次数", Integer.valueOf(2));
                        restartPage();
                    } else {
                        // This reads the counter again instead of using ModConfig.mode; nothing
                        // changes it between the two reads, so both hold the same value.
                        config.replaceValue("进入次数", Integer.valueOf(config.getInt("进入次数") + 1));
                        startPage(new ZhuylActivity());
                        closePage();
                    }
                } else {
                    // A file that lacks the counter gets 1 here, but this branch neither restarts
                    // nor navigates, so the page stays open.
                    config.putValue("进入次数", Integer.valueOf(1));
                }
            } catch (Exception ex) {
                writeDefaultConfig();
                restartPage();
            }
        } else {
            // A missing file gets the same recovery as a failed read.
            writeDefaultConfig();
            restartPage();
        }
    }

    /**
     * Writes {"进入次数":0,"皮肤编辑器_自动保存":false,"图片编辑器_其他方式打开":true}; concatenating the booleans inserts
     * the literals false and true. The symbol and image-autosave keys are left out, so
     * onPermissionsResult fills them from ModConfig on the next pass.
     */
    public void writeDefaultConfig() {
        FileHelper.writeText("/sdcard/Android/data/com.ax.mcpe.mods/file/data.json", "{\"进入次数\":0,\"皮肤编辑器_自动保存\":" + false + ",\"图片编辑器_其他方式打开\":" + true + "}");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ADRT.init(this);
        super.onCreate(savedInstanceState);
    }
}
