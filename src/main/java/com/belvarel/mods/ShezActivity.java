/*
 * Builds and wires a settings screen. buildRootLayout assembles a vertical tree of a top bar,
 * three section labels, three switches and one button, and stores each widget in a public field.
 * initViews then reads those fields to set each switch's mode from ModConfig, open a SettingsStore
 * on AppConfig.dataFilePath and label the top bar, so buildRootLayout must have run before
 * initViews. bindAllListeners attaches an action object to each control, each built with this
 * activity so the action can reach those fields.
 */
package com.belvarel.mods;

import adrt.runtime.ADRT;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

public class ShezActivity extends BaseActivity {
	
	/**
	 * Set in the constructor, so it refers to the most recently constructed instance, not
	 * necessarily the one on screen.
	 */
	public static ShezActivity instance;
	
	public ShezActivity() {
		instance = this;
	}
	
	@Override
	public void initViews() {
		super.initViews();
		
		// A new store is created on each initViews call, replacing any store already held in
		// settings.
		settings = new SettingsStore(AppConfig.dataFilePath);
		// The three switches get three different ModConfig modes: hidden, locked and visible.
		// WenjlbActivity copies the same ModConfig.locked value into its canEditImage flag.
		autoSaveSkinButton.setMode(ModConfig.hidden);
		imageEditorButton.setMode(ModConfig.locked);
		autoSaveImageButton.setMode(ModConfig.visible);
		topBar.setLabel("设置", "textures/ui/back.png", 30);
		topBar.setColors(Color.WHITE, Color.BLACK);
	}
	
	public void bindTopBarListener() {
		topBar.setClickListener(new ShezCloseAction(this));
	}
	
	/**
	 * Each switch has two bind methods, On and Off, and both pass an action to setClickAction on
	 * that same switch; bindAllListeners calls On before Off for every pair.
	 */
	public void bindSkinAutoSaveOnListener() {
		autoSaveSkinButton.setClickAction(new SkinAutoSaveOnAction(this));
	}
	
	public void bindSkinAutoSaveOffListener() {
		autoSaveSkinButton.setClickAction(new SkinAutoSaveOffAction(this));
	}
	
	public void bindImageOtherOpenOnListener() {
		imageEditorButton.setClickAction(new ImageOtherOpenOnAction(this));
	}
	
	public void bindImageOtherOpenOffListener() {
		imageEditorButton.setClickAction(new ImageOtherOpenOffAction(this));
	}
	
	public void bindImageAutoSaveOnListener() {
		autoSaveImageButton.setClickAction(new ImageAutoSaveOnAction(this));
	}
	
	public void bindImageAutoSaveOffListener() {
		autoSaveImageButton.setClickAction(new ImageAutoSaveOffAction(this));
	}
	
	public void bindSymbolBarListener() {
		customSymbolBar.setClickAction(new SymbolInputEditAction(this));
	}
	
	/**
	 * A control whose bind method is left out of this sequence gets no action from this class.
	 */
	@Override
	public void bindAllListeners() {
		bindTopBarListener();
		bindSkinAutoSaveOnListener();
		bindSkinAutoSaveOffListener();
		bindImageOtherOpenOnListener();
		bindImageOtherOpenOffListener();
		bindImageAutoSaveOnListener();
		bindImageAutoSaveOffListener();
		bindSymbolBarListener();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// ADRT.init is called ahead of super.onCreate, so it comes before anything the base class
		// does in that call.
		ADRT.init(this);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public BaseDrawView buildRootLayout() {
		LinearLayout root4 = new LinearLayout(this);
		// -1 is the same value as ViewGroup.LayoutParams.MATCH_PARENT, which the top bar uses
		// below; orientation 1 matches android.widget.LinearLayout.VERTICAL.
		root4.setLayoutWidth(-1);
		root4.setOrientation(1);
		root4.setLayoutHeight(-1);
		topBar = new SettingsPanel(this);
		root4.addChild(topBar);
		// Each child is added to its parent before its id and sizes are set, and every widget
		// below follows this pattern.
		topBar.getView().setId(R.id.mlm_top_bar);
		topBar.setLayoutWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		topBar.setLayoutHeight(50);
		contentView = new ContentLayout(this);
		root4.addChild((BaseComponent)contentView);
		contentView.getView().setId(R.id.root_relativeLayout);
		contentView.setLayoutWidth(-1);
		contentView.setLayoutHeight(-1);
		// editorLayout is the one vertical column holding every label and control, so the order of
		// the addChild calls is their order on screen.
		editorLayout = new LinearLayout(this);
		contentView.addChild((BaseComponent)editorLayout);
		editorLayout.getView().setId(R.id.mlm_LinearLayout5);
		editorLayout.setLayoutWidth(-1);
		editorLayout.setOrientation(1);
		editorLayout.setLayoutHeight(-1);
		skinEditorLabel = new TextWrapper(this);
		editorLayout.addChild(skinEditorLabel);
		skinEditorLabel.getTextView().setId(R.id.mlm_TextView1);
		skinEditorLabel.setText("皮肤编辑器");
		skinEditorLabel.setFontPath("fonts/zt.ttf");
		skinEditorLabel.setTextSize(12);
		skinEditorLabel.setTextColorHex("#FF0074FF");
		skinEditorLabel.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		skinEditorLabel.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		autoSaveSkinButton = new SwitchWrapper(this);
		editorLayout.addChild(autoSaveSkinButton);
		autoSaveSkinButton.getView().setId(R.id.mlm_Switch1);
		autoSaveSkinButton.setText("自动保存皮肤");
		autoSaveSkinButton.setTextColor("white");
		autoSaveSkinButton.setFontPath("fonts/zt.ttf");
		autoSaveSkinButton.setLayoutWidth(-1);
		autoSaveSkinButton.setLayoutHeight(40);
		imageEditorLabel = new TextWrapper(this);
		editorLayout.addChild(imageEditorLabel);
		imageEditorLabel.getTextView().setId(R.id.mlm_TextView4);
		imageEditorLabel.setText("图片编辑器");
		imageEditorLabel.setFontPath("fonts/zt.ttf");
		imageEditorLabel.setTextSize(12);
		imageEditorLabel.setTextColorHex("#FF0074FF");
		imageEditorLabel.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		imageEditorLabel.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		imageEditorButton = new SwitchWrapper(this);
		editorLayout.addChild(imageEditorButton);
		imageEditorButton.getView().setId(R.id.mlm_Switch2);
		imageEditorButton.setText("图片大于64*64以其他方式打开");
		imageEditorButton.setTextColor("white");
		imageEditorButton.setFontPath("fonts/zt.ttf");
		imageEditorButton.setLayoutWidth(-1);
		imageEditorButton.setLayoutHeight(40);
		autoSaveImageButton = new SwitchWrapper(this);
		editorLayout.addChild(autoSaveImageButton);
		autoSaveImageButton.getView().setId(R.id.mlm_Switch5);
		autoSaveImageButton.setText("自动保存图片");
		autoSaveImageButton.setTextColor("white");
		autoSaveImageButton.setFontPath("fonts/zt.ttf");
		autoSaveImageButton.setLayoutWidth(-1);
		autoSaveImageButton.setLayoutHeight(40);
		textEditorLabel = new TextWrapper(this);
		editorLayout.addChild(textEditorLabel);
		textEditorLabel.getTextView().setId(R.id.mlm_TextView6);
		textEditorLabel.setText("文本编辑器");
		textEditorLabel.setFontPath("fonts/zt.ttf");
		textEditorLabel.setTextSize(12);
		textEditorLabel.setTextColorHex("#FF0074FF");
		textEditorLabel.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		textEditorLabel.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		customSymbolBar = new ButtonWrapper(this);
		editorLayout.addChild(customSymbolBar);
		customSymbolBar.getButton().setId(R.id.mlm_Button3);
		customSymbolBar.setText("自定义符号栏");
		customSymbolBar.setTextColor("white");
		customSymbolBar.setFontPath("fonts/zt.ttf");
		customSymbolBar.setLayoutWidth(-1);
		// Unlike the switches, this button also sets focusable and gravity; its height of 40
		// matches theirs.
		customSymbolBar.setFocusable(true);
		customSymbolBar.setGravity(Gravity.NO_GRAVITY);
		customSymbolBar.setLayoutHeight(40);
		return root4;
	}

	/**
	 * All widget fields stay null until buildRootLayout assigns them, and settings stays null
	 * until initViews does.
	 */
	public SettingsPanel topBar;
	public ContentLayout contentView;
	public LinearLayout editorLayout;
	public TextWrapper skinEditorLabel;
	public SwitchWrapper autoSaveSkinButton;
	public TextWrapper imageEditorLabel;
	public SwitchWrapper imageEditorButton;
	public SwitchWrapper autoSaveImageButton;
	public TextWrapper textEditorLabel;
	public ButtonWrapper customSymbolBar;
	public SettingsStore settings;
	
}
