/*
 * Constant integer resource ID for the single panel item layout.
 */
package com.bravevio;

public final class R$layout {
    
    public static final int auto_panel_item = 0x7f030000;
}
