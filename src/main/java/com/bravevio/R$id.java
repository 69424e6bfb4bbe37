/*
 * Constant integer resource IDs that name two views in a panel item layout.
 */
package com.bravevio;

public final class R$id {
    
    public static final int auto_panel_icon = 0x7f020000;
    
    public static final int auto_panel_text = 0x7f020001;
}
