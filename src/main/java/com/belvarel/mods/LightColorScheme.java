/*
 * Changes four keys only, and three of them take the same value as the background.
 */
package com.belvarel.mods;

public class LightColorScheme extends ColorScheme {
    public LightColorScheme() {
            setColor(ColorKey.FOREGROUND, -13421773);
            setColor(ColorKey.BACKGROUND, -986899);
            setColor(ColorKey.SELECTION_FOREGROUND, -986899);
            setColor(ColorKey.CARET_FOREGROUND, -986899);
    }
}
