/*
 * Every method but init takes the CardHost it works on instead of holding one; initialize receives
 * the card's starting color, corner radius, elevation and maximum elevation together.
 */
package com.belvarel.mods;

import android.content.Context;

/**
 * Draws a card's rounded background and shadow; CardFrame picks one implementation per API level.
 */
interface ElevationImpl {
	void init();

	void initialize(CardHost cardView, Context context, int color, float radius, float elevation, float maxElevation);

	void setRadius(CardHost cardView, float radius);

	float getRadius(CardHost cardView);

	void setElevation(CardHost cardView, float elevation);

	float getElevation(CardHost cardView);

	void setMaxElevation(CardHost cardView, float maxElevation);

	float getMinWidth(CardHost cardView);

	float getMinHeight(CardHost cardView);

	float getShadowSize(CardHost cardView);

	void updatePadding(CardHost cardView);

	void onCompatPaddingChange(CardHost cardView);

	void onPreventCornerOverlapChange(CardHost cardView);

	void setBackgroundColor(CardHost cardView, int color);
}
