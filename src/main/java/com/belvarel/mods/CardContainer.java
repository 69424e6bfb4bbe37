package com.belvarel.mods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Container whose view and child container are both the same CardFrame.
 */
public class CardContainer extends ViewContainer {
	@Override
	public View getView() {
		return getCardView();
	}

	@Override
	public ViewGroup getContainer() {
		return getCardView();
	}

	public CardFrame getCardView() {
		// Uses super to avoid recursing through the overridden getContainer; the cast relies on
		// createView making a CardFrame.
		return (CardFrame)super.getContainer();
	}

	public CardContainer(Context context) {
		super(context);
	}

	@Override
	public View createView() {
		return new CardFrame(getContext());
	}
	
	@Override
	public void setCardElevation2(final int elevation) {
		getCardView().setCardElevation(elevation);
	}

	@Override
	public void setCardBackgroundColor2(final int color) {
		getCardView().setCardBackgroundColor(color);
	}

	@Override
	public void refresh() {
	}
}
