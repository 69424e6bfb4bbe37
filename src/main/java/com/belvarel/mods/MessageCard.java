/*
 * Shows a short toast whose content is a small white card holding one line of text. Each show
 * cancels the previous toast and builds a fresh layout and ToastWrapper, so a new message replaces
 * one still on screen. showMessage just calls show.
 */
package com.belvarel.mods;

import android.content.Context;

public class MessageCard extends BaseComponent {

	public ToastWrapper timer;

	public MessageCard(Context context) {
		super(context);
        // Created up front so the first show has a toast to cancel.
        timer = new ToastWrapper(context);
	}

	public void show(BaseActivity base, String message) {
		timer.cancel();

		ComponentContainer container = buildLayout(base);

		// The key must match the one buildLayout gives the text view.
		TextWrapper textLabel = (TextWrapper)container.getComponent("文本框1");

		timer = new ToastWrapper(base);
		timer.setDuration(1500);
		timer.setContent(container);
		timer.show();

		// Set after show, replacing the layout's placeholder text.
		textLabel.setText(message);
	}

	public void showMessage(BaseActivity base, String message) {
		show(base, message);
	}

	@Override
	public void onInit() {
	}

	public static ComponentContainer buildLayout(Context context) {
		ComponentContainer container = new ComponentContainer();
		AbsoluteContainer absoluteLayout1 = new AbsoluteContainer(context);
		container.addComponent("自适应布局1" , absoluteLayout1);
		absoluteLayout1.getAbsoluteLayout().setId(1);
		absoluteLayout1.setLayoutWidth(-1);
		absoluteLayout1.setLayoutHeight(-1);
		LinearContainer linearLayout1 = new LinearContainer(context);
		container.addComponent("卡片1" , linearLayout1);
		absoluteLayout1.addChild((BaseComponent) linearLayout1);
		linearLayout1.getLinearLayout().setId(2);
		linearLayout1.setBackgroundColor("white");
		// -2 matches Android's WRAP_CONTENT, so the card fits its text.
		linearLayout1.setLayoutWidth(-2);
		// 0 matches LinearLayout.HORIZONTAL.
		linearLayout1.setOrientation(0);
		linearLayout1.setMarginTop(30);
		linearLayout1.setCornerRadius(4);
		linearLayout1.setStrokeColor("gray");
		linearLayout1.setLayoutHeight(-2);
		TextWrapper textview1 = new TextWrapper(context);
		container.addComponent("文本框1" , textview1);
		linearLayout1.addChild(textview1);
		textview1.getTextView().setId(4);
		textview1.setPaddingLeft(10);
		textview1.setPaddingRight(10);
		textview1.setVisible(true);
		textview1.setText("文本框1");
		textview1.setPaddingTop(10);
		textview1.setTextSize(15);
		textview1.setTextColorHex("black");
		textview1.setLayoutWidth(-2);
		textview1.setPaddingBottom(10);
		textview1.setStrikeThrough(false);
		textview1.setLayoutHeight(-2);
		return container;
	}

}
