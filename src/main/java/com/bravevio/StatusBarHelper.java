/*
 * Lets an activity's content draw beneath the status bar, then makes that bar transparent, using
 * decor view UI flags and the window's status bar color.
 */
package com.bravevio;

import android.graphics.Color;
import android.view.View;

import com.belvarel.mods.ActivityHost;

public class StatusBarHelper
{

 public static void setTransparentStatusBar(ActivityHost activity) 
 {View decorView = activity.getWindow().getDecorView();
 int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
	| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
 decorView.setSystemUiVisibility(option);
 activity.getWindow().setStatusBarColor(Color.TRANSPARENT);


 }
}
