/*
 * Routes a top-bar click into the activity's own key handling, so any change to Back behaviour in
 * onKeyPressed applies here too.
 */
package com.belvarel.mods;

import android.view.KeyEvent;

/** Back icon of the skin editor's top bar: does what the Back key does there. */
class TopBarListener implements PanelClickCallback
{
	final Bianjq_pfActivity activity;

	TopBarListener(Bianjq_pfActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick()
	{
		activity.onKeyPressed(KeyEvent.KEYCODE_BACK);
	}
}
