/*
 * Installs CrashHandler at app start, passing a log path whose name ends in a timestamp.
 */
package com.belvarel.mods;

public class MyApplication extends BaseApplication {

    @Override
    public void initApp() {
        super.initApp();
        CrashHandler.install(this, "/sdcard/我的世界开发者工具/崩溃日志" + DateFormatter.formatTimestamp("-") + ".log");
    }
}
