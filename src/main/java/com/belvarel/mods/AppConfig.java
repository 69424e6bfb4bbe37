/*
 * Mutable static defaults for screen width, screen height and the data file path, readable and
 * writable program-wide.
 */
package com.belvarel.mods;

public class AppConfig {
    public static int screenWidth = 720;
    public static int screenHeight = 1520;
    public static String dataFilePath = "/sdcard/Android/data/com.ax.mcpe.mods/file/data.json";
}
