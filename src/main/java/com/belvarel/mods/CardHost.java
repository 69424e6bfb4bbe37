/*
 * The narrow interface through which an ElevationImpl reads and sets a card's background and
 * reports the shadow's padding back.
 */
package com.belvarel.mods;

import android.graphics.drawable.Drawable;

/**
 * What an ElevationImpl needs of the card it draws: its background and its padding settings.
 */
interface CardHost {
	Drawable getBackground();

	void setBackgroundDrawable(Drawable background);

	boolean getUseCompatPadding();

	boolean getPreventCornerOverlap();

	void setShadowPadding(int left, int top, int right, int bottom);
}
