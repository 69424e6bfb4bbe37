/*
 * Shows a modal loading box as soon as it is constructed. A layout built in code, holding a GIF
 * and a line of text, is placed in a non-cancelable alert dialog with a transparent background,
 * and the caller ends it with dismiss. buildLayout registers each view in a ComponentContainer
 * under a key, which the constructor uses to find the text view.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

public class LoadingDialog extends BaseComponent {

	public AlertDialogWrapper controller;

	public LoadingDialog(BaseActivity base , String text) {
		super(base);
		ComponentContainer container = buildLayout(base);
		
		// This key must match the one buildLayout gives the text view.
		TextWrapper label = (TextWrapper)container.getComponent("文本框1");
		
		controller = new AlertDialogWrapper(base);
		controller.setCancelable(false);
		controller.setView(container);
		controller.setBackgroundColor(Color.TRANSPARENT);
		controller.show();
		// Replaces the layout's default text on the dialog that is already showing.
		label.setText(text);
	}

	public void dismiss() {
		controller.hide();

		controller.dismiss();
	}

	@Override
	public void onInit() {
	}

	public static ComponentContainer buildLayout(Context context) {
		ComponentContainer container = new ComponentContainer();
		AbsoluteContainer absoluteLayout1 = new AbsoluteContainer(context);
		container.addComponent("自适应布局1" , absoluteLayout1);
		absoluteLayout1.getAbsoluteLayout().setId(1);
		// -1 and -2 match Android's MATCH_PARENT and WRAP_CONTENT values.
		absoluteLayout1.setLayoutWidth(-1);
		absoluteLayout1.setLayoutHeight(-1);
		LinearContainer linearLayout1 = new LinearContainer(context);
		container.addComponent("线性布局1" , linearLayout1);
		absoluteLayout1.addChild((BaseComponent) linearLayout1);
		linearLayout1.getLinearLayout().setId(2);
		linearLayout1.setLayoutWidth(-1);
		// 1 matches LinearLayout.VERTICAL.
		linearLayout1.setOrientation(1);
		linearLayout1.setLayoutHeight(-1);
		RelativeContainer relativeLayout1 = new RelativeContainer(context);
		container.addComponent("相对布局1" , relativeLayout1);
		linearLayout1.addChild((BaseComponent) relativeLayout1);
		relativeLayout1.getRelativeLayout().setId(3);
		// Half-transparent black box behind the GIF and the text.
		relativeLayout1.setBackgroundColor("#80000000");
		relativeLayout1.setLayoutWidth(150);
		relativeLayout1.setGravity(Gravity.CENTER);
		relativeLayout1.setMarginTop(30);
		relativeLayout1.setLayoutHeight(130);
		// GIF动画框 (GifView)
		GifView gif = new GifView(context);
		container.addComponent("GIF动画框1" , gif);
		relativeLayout1.addChild(gif);
		gif.getView().setId(4);
		gif.setVisible(true);
		gif.setSource("com.yh.ui/gui/Loading.gif");
		gif.setLayoutWidth(80);
		gif.setLayoutHeight(80);
		TextWrapper textview1 = new TextWrapper(context);
		container.addComponent("文本框1" , textview1);
		relativeLayout1.addChild(textview1);
		textview1.getTextView().setId(5);
		textview1.setLineCount(4);
		textview1.setVisible(true);
		textview1.setText("正在加载...");
		textview1.setTextColorHex("white");
		textview1.setLayoutWidth(-2);
		textview1.setLayoutHeight(-2);
		return container;
	}
	
}
