/*
 * Constant integer resource IDs for the package's XML resources, one per declared file.
 */
package com.bravevio;

public final class R$xml {
    
    public static final int content_file_provider = 0x7f070000;
    
    public static final int file_paths = 0x7f070001;
    
    public static final int shortcuts = 0x7f070002;
}
