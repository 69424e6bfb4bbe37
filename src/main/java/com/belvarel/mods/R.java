package com.belvarel.mods;

public final class R {

	public static final class drawable {

		public static final int icon = 2130771968;

		public static final int items = 2130771969;
	}

	public static final class id {

		public static final int auto_panel_icon = 2130837504;

		public static final int auto_panel_text = 2130837505;
	}

	public static final class layout {

		public static final int auto_panel_item = 2130903040;
	}

	public static final class mipmap {

		public static final int ic_box_blue = 2130968576;
		public static final int ic_box_light = 2130968577;
		public static final int ic_box_light_blue = 2130968578;
		public static final int ic_box_pink = 2130968579;
		public static final int ic_box_red = 2130968580;
		public static final int ic_code_objects = 2130968581;
		public static final int ic_code_red = 2130968582;

	}

	public static final class string {

		public static final int app_name = 2131034112;
		public static final int kjrk1 = 2131034113;
		public static final int kjrk1_long = 2131034114;
		public static final int kjrkmz = 2131034115;
		public static final int no = 2131034116;
	}

	public static final class style {

		public static final int AppTheme = 2131099648;
		public static final int AppTheme1 = 2131099649;
		public static final int blue = 2131099650;
	}

	public static final class xml {

		public static final int content_file_provider = 2131165184;
		public static final int file_paths = 2131165185;
		public static final int shortcuts = 2131165186;
	}
}
