/*
 * Maps each ColorKey to a color int and resolves the style numbers used by highlighters to those
 * colors. The constructor fills the map with defaults, and subclass constructors then override
 * chosen keys through setColor. getColorForToken picks a key from a style number, and getColor
 * looks that key up.
 */
package com.belvarel.mods;

import java.util.HashMap;

public abstract class ColorScheme {

    protected HashMap colors;

    public ColorScheme() {
        // The defaults are filled before any subclass constructor body runs, so subclass setColor
        // calls override them and keys a subclass leaves alone keep the default.
        colors = createDefaultColors();
    }

    public void setColor(ColorKey type, int color) {
        colors.put(type, color);
    }

    public int getColor(ColorKey type) {
        // A key missing from the map is logged and yields 0 rather than throwing.
        Object color = colors.get(type);
        if (color == null) {
            Logger.log("Color not specified for " + type);
            color = 0;
        }
        return (Integer)color;
    }

    /**
     * type is a style number from a StyleSpan, for example 50 from XmlHighlighter becomes STRING.
     * Unknown numbers are logged and fall back to FOREGROUND. No number maps to NUMBER.
     */
    public int getColorForToken(int type) {
        ColorKey colorKey;
        // Example: 50 or 51 selects STRING, which is -15430773 in the defaults, and 99 hits the
        // default branch, is logged and gets FOREGROUND.
        switch (type) {
            case 0:
                colorKey = ColorKey.FOREGROUND;
                break;

            case 1:
                colorKey = ColorKey.KEYWORD;
                break;

            case 21:
            case 3:
                colorKey = ColorKey.CLASS;
                break;

            case 5:
                colorKey = ColorKey.FUNCTION;
                break;

            case 6:
                colorKey = ColorKey.VARIANT;
                break;

            case 20:
            case 10:
                colorKey = ColorKey.SECONDARY;
                break;

            case 2:
            case 4:
                colorKey = ColorKey.OPERATOR;
                break;

            case 30:
            case 40:
                colorKey = ColorKey.COMMENT;
                break;

            case 51:
            case 50:
                colorKey = ColorKey.STRING;
                break;

            default:
                Logger.log("Invalid token type");
                colorKey = ColorKey.FOREGROUND;
                break;
        }

        return getColor(colorKey);
    }

    private HashMap createDefaultColors() {
        // SELECTION_FOREGROUND and CARET_FOREGROUND share BACKGROUND's value, and NUMBER and
        // STRING, FUNCTION and CLASS, and VARIANT and FOREGROUND are each given equal values.
        final HashMap result = new HashMap(ColorKey.values().length);
        result.put(ColorKey.FOREGROUND, -14077644);
        result.put(ColorKey.BACKGROUND, -32);
        result.put(ColorKey.SELECTION_FOREGROUND, -32);
        result.put(ColorKey.SELECTION_BACKGROUND, -5592406);
        result.put(ColorKey.CARET_FOREGROUND, -32);
        result.put(ColorKey.CARET_BACKGROUND, -12537601);
        result.put(ColorKey.CARET_DISABLED, -8355712);
        result.put(ColorKey.LINE_HIGHLIGHT, 545818760);
        result.put(ColorKey.NON_PRINTING_GLYPH, -16777216);
        result.put(ColorKey.COMMENT, -12615841);
        result.put(ColorKey.KEYWORD, -16776961);
        result.put(ColorKey.CLASS, -8323072);
        result.put(ColorKey.NUMBER, -15430773);
        result.put(ColorKey.STRING, -15430773);
        result.put(ColorKey.VARIANT, -14077644);
        result.put(ColorKey.FUNCTION, -8323072);
        result.put(ColorKey.OPERATOR, -16777087);
        return result;
    }
}
