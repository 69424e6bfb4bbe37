/*
 * Overrides ten of the default keys. SELECTION_FOREGROUND, the caret keys, LINE_HIGHLIGHT,
 * FUNCTION and OPERATOR keep the base values, so NUMBER and STRING no longer share a color here.
 */
package com.belvarel.mods;

public class DarkColorScheme extends ColorScheme {
    public DarkColorScheme() {
            setColor(ColorKey.FOREGROUND, -3091757);
            setColor(ColorKey.BACKGROUND, -14277082);
            setColor(ColorKey.NON_PRINTING_GLYPH, -10461088);
            setColor(ColorKey.SELECTION_BACKGROUND, -1268224);
            setColor(ColorKey.KEYWORD, -11100970);
            setColor(ColorKey.CLASS, -11613776);
            setColor(ColorKey.COMMENT, -10441105);
            setColor(ColorKey.NUMBER, -2712187);
            setColor(ColorKey.VARIANT, -6579256);
            setColor(ColorKey.STRING, -4365371);
    }
}
