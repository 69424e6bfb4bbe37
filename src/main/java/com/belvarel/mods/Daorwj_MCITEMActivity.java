/*
 * Imports a project file chosen at launch. onInit resolves the file path from the launch data and
 * shows a loading indicator. If the file is absent, it reports failure; otherwise importProject
 * checks projectDir for a clashing folder and, when there is none, starts ImportWorldTask on a new
 * thread. Every failure branch hides the indicator, shows a message, opens ZhuylActivity and
 * closes this page.
 */
package com.belvarel.mods;

import adrt.runtime.ADRT;

import android.os.Bundle;

public class Daorwj_MCITEMActivity extends BaseActivity {

    /**
     * Set by the constructor, so onPrepare and onInit can call through it on this same object.
     */
    public static Daorwj_MCITEMActivity instance;

    public String filePath = "";
    public MessageCard toast;

    public String projectDir = "/sdcard/我的世界开发者工具/工程/";

    public Daorwj_MCITEMActivity() {
        instance = this;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        instance.setThemeStyle(R.style.blue);
    }

    @Override
    public BaseDrawView buildContentView() {
        LinearLayout layout = new LinearLayout(this);
        layout.setWidth(-1);
        layout.setOrientation(1);
        layout.setHeight(-1);
        return layout;
    }

    @Override
    public void onInit() {
        super.onInit();
        toast = new MessageCard(this);
        instance.setPageTitle("工程导入");
        filePath = ActivityNavigator.getFilePath(this, getLaunchData());
        showLoading("正在导入...");
        if (FileHelper.exists(filePath)) {
            importProject();
        } else {
            hideLoading();
            toast.showMessage(this, "导入失败！文件不存在");
            startPage(new ZhuylActivity());
            closePage();
        }
    }

    @Override
    public void bindEvents() {}

    public void importProject() {
        try {
            // projectDir already ends in a slash, so appending the base name of filePath gives a
            // child folder path.
            String targetDir = projectDir + FileHelper.getBaseName(filePath);
            if (FileHelper.exists(targetDir)) {
                hideLoading();
                toast.showMessage(this, "导入失败！文件已存在");
                startPage(new ZhuylActivity());
                closePage();
            } else {
                // Unlike the failure branches, this one leaves the loading indicator showing.
                new Thread(new ImportWorldTask(this)).start();
            }
        } catch (Exception ex) {
            hideLoading();
            toast.showMessage(this, "导入失败！错误日志已保存");
            // The log name is the fixed prefix plus DateFormatter's timestamp, so each failure
            // writes a separate file.
            FileHelper.writeText("/sdcard/我的世界开发者工具/错误日志_" + DateFormatter.formatTimestamp("-") + ".log", ex.toString());
            startPage(new ZhuylActivity());
            closePage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ADRT.init(this);
        super.onCreate(savedInstanceState);
    }
}
