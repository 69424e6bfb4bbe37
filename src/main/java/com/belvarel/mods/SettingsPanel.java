/*
 * Builds a settings row on a card: an icon button on the left, a title to its right, and a menu
 * button on the right that opens a popup menu anchored to it. Icon-button clicks and menu picks
 * reach the listeners through forwarder objects that look the listener up at event time, so
 * listeners can be set or replaced after binding. onInit dereferences the views and the menu
 * created in buildComponent, so buildComponent must run before it.
 */
package com.belvarel.mods;

import android.content.Context;

public class SettingsPanel extends BaseDrawView {

	public CardContainer panel;

	public RelativeContainer layout;

	public ButtonWrapper labelField;
	public ButtonWrapper valueField;

	public TextWrapper titleView;

	public PopupMenuWrapper loader;

	PanelClickCallback clickListener;

	PanelInputCallback inputListener;

	public SettingsPanel(Context context) {
		super(context);
		onInit();
	}

	public void setLabel(String title , String iconPath , int size) {

		titleView.setText(title);

		labelField.setIconPath(iconPath);

		// The same size is used for both sides, giving a square button.
		labelField.setLayoutWidth(size);
		labelField.setLayoutHeight(size);
	}

	public void setColors(int backgroundColor , int textColor) {
		panel.setBackgroundColor(backgroundColor);

		titleView.setTextColor(textColor);
	}
	
	public void setMenuIcon(String iconPath , int size) {
		valueField.setLayoutWidth(size);
		valueField.setLayoutHeight(size);
		valueField.setIconPath(iconPath);
		// The menu button stays inactive until its icon is set.
		valueField.setActive(true);
	}

	public void addMenuItem(String text) {
		loader.addMenuItem(text);
	}
	
	public void bindClick() {
		labelField.setClickAction(
			new PanelClickForwarder(this));
	}

	public void bindValueClick() {
		valueField.setClickAction(
			new PanelLoadForwarder(this));
	}

	public void bindInput() {
		loader.setItemListener(
			new PanelInputForwarder(this));
	}

	public void setClickListener(PanelClickCallback listener) {
		clickListener = listener;
	}

	public void setInputListener(PanelInputCallback listener) {
		inputListener = listener;
	}

	@Override
	public BaseDrawView buildComponent() {
		panel = new CardContainer(getContext());

		layout = new RelativeContainer(getContext());

		labelField = new ButtonWrapper(getContext());
		valueField = new ButtonWrapper(getContext());

		titleView = new TextWrapper(getContext());

		panel.addChild((BaseComponent) layout);

		layout.setLayoutWidth(-1);
		layout.setLayoutHeight(-1);

		layout.addChild(labelField);
		labelField.getView().setId(1);
		labelField.setCenterVertical(true);

		labelField.setVisible(true);
		labelField.setEnabled(true);
		labelField.setPaddingBottom(10);

		layout.addChild(titleView);
		// Uses the id 1 assigned to labelField just above.
		titleView.setToRightOf(1);
		titleView.setCenterVertical(true);

		titleView.setTextSize(20);
		titleView.setVisible(true);

		layout.addChild(valueField);
		valueField.setAlignParentRight(true);
		valueField.setCenterVertical(true);

		valueField.setVisible(true);
		valueField.setFocusable(true);
		valueField.setPaddingTop(10);
		// Starts inactive; setMenuIcon activates it.
		valueField.setActive(false);

		// The popup is anchored to the menu button.
		loader = new PopupMenuWrapper(getContext() , valueField);

		// Binds the forwarders now that the views and the menu exist.
		onInit();

		return panel;
	}

	@Override
	public void onInit() {
		bindClick();
		bindValueClick();
		bindInput();
	}

}
