package com.ralmevia;

/**
 * String IDs in the 0x7f05 type block, numbered in declaration order.
 */
public final class R$string {
    
    public static final int app_name = 0x7f050000;
    
    public static final int kjrk1 = 0x7f050001;
    
    public static final int kjrk1_long = 0x7f050002;
    
    public static final int kjrkmz = 0x7f050003;
    
    public static final int no = 0x7f050004;
}
