package com.ralmevia;

/**
 * Mipmap IDs numbered sequentially from 0x7f040000; values must match the packaged resource table.
 */
public final class R$mipmap {
	
	public static final int ic_box_blue = 0x7f040000;
	public static final int ic_box_light = 0x7f040001;
	public static final int ic_box_light_blue = 0x7f040002;
	public static final int ic_box_pink = 0x7f040003;
	public static final int ic_box_red = 0x7f040004;
	public static final int ic_code_objects = 0x7f040005;
	public static final int ic_code_red = 0x7f040006;
}
