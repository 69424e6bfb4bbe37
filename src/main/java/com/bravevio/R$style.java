/*
 * Constant integer resource IDs for the package's three style resources.
 */
package com.bravevio;

public final class R$style {
    
    public static final int AppTheme = 0x7f060000;
    
    public static final int AppTheme1 = 0x7f060001;
    
    public static final int blue = 0x7f060002;
}
