/*
 * Runs the app's start screen. buildLayout draws a title, three stacked buttons and a footer;
 * onCreated sets up the helpers, starts a JSON download and copies steve.png into the data path;
 * bindEvents attaches VersionCheckCallback to the shared http Downloader and gives each button a
 * press and a release handler. showUpdateDialog builds its dialog from buildUpdateLayout and finds
 * its parts by component name. A back press only exits when exitPending is already set by an
 * earlier one.
 */
package com.belvarel.mods;

import adrt.runtime.ADRT;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;

import com.bravevio.StatusBarHelper;

public class ZhuylActivity extends ActivityHost
{

	public RelativeLayout rootLayout;

	public TextWrapper titleView;

	public ButtonWrapper startButton;

	public ButtonWrapper noticeButton;

	public ButtonWrapper settingsButton;

	public TextWrapper footerText;

	/**
	 * Set by the constructor, so it points at the most recently constructed activity; onCreated
	 * passes it to StatusBarHelper.
	 */
	public static ZhuylActivity instance;

	public LoadingModel loadingModel;

	public MessageCard toaster;

	public UiHelper uiHelper;

	/**
	 * Becomes true on a first back press; while it is true the next back press exits. This class
	 * never sets it back to false.
	 */
	public boolean exitPending;

	public String updatePassword = "空";
	public String updateUrl = "空";

	public String versionName = "2021.04.14.03";

	public LoadingDialog progressHolder;

	/**
	 * Holds 5 until onCreated replaces it with ThreadUtil.getVersionCode(this).
	 */
	public int version_code = 5;

	/**
	 * Shared: onCreated starts the download on it and checkUpdate sets its result callback, so the
	 * two must use this same instance.
	 */
	public Downloader http = new Downloader();

	public ZhuylActivity()
	{
		instance = this;
	}

	@Override
	public void onBeforeCreate()
	{
		super.onBeforeCreate();
	}

	@Override
	public void onCreated()
	{
		super.onCreated();

		// Created here before any back press can reach onKeyPressed, which shows its messages
		// through it.
		toaster = new MessageCard(this);
		loadingModel = new LoadingModel(this); // 实例化配置类

		// 沉浸式状态栏
		StatusBarHelper.setTransparentStatusBar(instance);

		// Needs footerText to have been built by buildLayout already, and loadingModel from the
		// line above.
		footerText.setText(loadingModel.getLoadingText());

		version_code = ThreadUtil.getVersionCode(this);

		// The reply goes to the result callback http holds, which checkUpdate sets to
		// VersionCheckCallback.
		http.download("https://files.example/207032.json");

		// Runs on every onCreated call, copying the bundled steve.png into the data path.
		FileHelper.copyAsset(this, "steve.png", getDataPath()+"/steve.png"); // 复制文件
	}

	// 检测更新方法
	public void checkUpdate()
	{
		// Only registers the callback; the request itself is started in onCreated.
		http.setResultCallback(new VersionCheckCallback(this));
	}

	/**
	 * Each button gets two handlers through two setListener calls, a press handler and a release
	 * handler; bindEvents calls the press binder first for every button.
	 */
	public void bindStartButton()
	{
		startButton.setListener(new StartButtonPressHandler(this));
	}

	public void bindStartClick()
	{
		startButton.setListener(new StartButtonReleaseHandler(this));
	}

	public void bindNoticeButton()
	{
		noticeButton.setListener(new NoticeButtonPressHandler(this));
	}

	public void bindNoticeClick()
	{
		noticeButton.setListener(new NoticeButtonReleaseHandler(this));
	}

	public void bindSettingsButton()
	{
		settingsButton.setListener(new SettingsButtonPressHandler(this));
	}

	public void bindSettingsClick()
	{
		settingsButton.setListener(new SettingsButtonReleaseHandler(this));
	}

	@Override
	public boolean onKeyPressed(int keyCode)
	{
		// Back returns true so the key counts as handled; any other key returns false and is left
		// to the host.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Second back press while the flag from the first is still set.
			if (exitPending)
			{
				exitApp();// 退出
			}
			else
			{
				toaster.show(this, "再点一次退出应用");
				exitPending = true;
				// The thread runs DelayedFlagResetZhuyl with this activity; until something clears
				// exitPending, the next back press exits.
				new Thread(new DelayedFlagResetZhuyl(this)).start();
			}
		}
		else
		{
			return false;
		}
		return true;
	}

	@Override
	public void onResumed()
	{
		super.onResumed();

		// Footer text and button states are reset on every resume, so a button left disabled
		// before the screen was left is usable again on return.
		footerText.setText(loadingModel.getLoadingText());

		startButton.setEnabled(true);

		noticeButton.setEnabled(true);

		settingsButton.setEnabled(true);
	}

	/**
	 * Builds the update dialog body. Components are registered by name, and showUpdateDialog
	 * looks up "文本框2", "按钮1" and "按钮2", so those names must stay in step.
	 */
	public ComponentContainer buildUpdateLayout()
	{
		ComponentContainer updateLayout = new ComponentContainer();
		
		RelativeLayout relativeLayout1 = new RelativeLayout(this);
		updateLayout.addComponent("IcMdzIaTzYCyUwFS", relativeLayout1);
		// Within this dialog the component ids run from 1 to 10 in creation order.
		relativeLayout1.getView().setId(1);
		relativeLayout1.setWidth(-1);
		relativeLayout1.setHeight(-1);

		CardContainer cardContainer1 = new CardContainer(this);
		updateLayout.addComponent("卡片1", cardContainer1);
		relativeLayout1.addView((BaseComponent) cardContainer1);
		cardContainer1.getCardView().setId(2);
		cardContainer1.setCenterInParent(true);
		cardContainer1.setBackgroundColor("white");
		cardContainer1.setWidth(-1);
		// A white rounded card of height 300, centered in the root, holds the whole dialog body.
		cardContainer1.setCornerRadius(30);
		cardContainer1.setHeight(300);

		LinearLayout linearLayout1 = new LinearLayout(this);
		updateLayout.addComponent("线性布局1", linearLayout1);
		cardContainer1.addView((BaseComponent) linearLayout1);
		linearLayout1.getView().setId(3);
		linearLayout1.setWidth(-1);
		// Vertical column holding, in order, the title, a divider, the scrolling text and the
		// button row.
		linearLayout1.setOrientation(1);
		linearLayout1.setHeight(-1);

		TextWrapper textView11 = new TextWrapper(this);
		updateLayout.addComponent("文本框1", textView11);
		linearLayout1.addView(textView11);
		textView11.getTextView().setId(4);
		textView11.setMarginTop(5);
		textView11.setText("需要更新");
		textView11.setFontPath("fonts/zt.ttf");
		textView11.setTextSize(20);
		textView11.setTextColorHex("black");
		textView11.setWidth(-2);
		textView11.setMarginLeft(5);
		textView11.setHeight(-2);

		LinearLayout linearLayout2 = new LinearLayout(this);
		updateLayout.addComponent("线性布局2", linearLayout2);
		linearLayout1.addView((BaseComponent) linearLayout2);
		linearLayout2.getView().setId(5);
		linearLayout2.setMarginRight(5);
		linearLayout2.setBackgroundColor("black");
		linearLayout2.setWidth(-1);
		linearLayout2.setMarginLeft(5);
		linearLayout2.setOrientation(1);
		// Height 1 with a black background draws a thin rule under the title.
		linearLayout2.setHeight(1);

		ScrollLayout scrollView1 = new ScrollLayout(this);
		updateLayout.addComponent("滚动布局1", scrollView1);
		linearLayout1.addView((BaseComponent) scrollView1);
		scrollView1.getView().setId(6);
		scrollView1.setMarginTop(5);
		scrollView1.setMarginRight(5);
		scrollView1.setBackgroundColor("#FFE4E4E4");
		scrollView1.setWidth(-1);
		scrollView1.setMarginLeft(5);
		scrollView1.setCornerRadius(10);
		// Fixed height 200, so longer update notes scroll inside this area instead of growing the
		// card.
		scrollView1.setHeight(200);

		TextWrapper textView21 = new TextWrapper(this);
		updateLayout.addComponent("文本框2", textView21);
		scrollView1.addView(textView21);
		textView21.getTextView().setId(7);
		// The starting text is the component's own name; showUpdateDialog replaces it with the
		// update notes.
		textView21.setText("文本框2");
		textView21.setTextColorHex("black");
		textView21.setWidth(-2);
		textView21.setHeight(-2);

		LinearLayout linearLayout3 = new LinearLayout(this);
		updateLayout.addComponent("线性布局3", linearLayout3);
		linearLayout1.addView((BaseComponent) linearLayout3);
		linearLayout3.getView().setId(8);
		linearLayout3.setWidth(-1);
		// Orientation 0 puts the two buttons side by side in one row, unlike the vertical column
		// above.
		linearLayout3.setOrientation(0);
		linearLayout3.setHeight(-1);

		ButtonWrapper button11 = new ButtonWrapper(this);
		// 按钮1 is the 暂不更新 button and 按钮2 the 立刻更新 button; showUpdateDialog binds their actions by
		// these names.
		updateLayout.addComponent("按钮1", button11);
		linearLayout3.addView(button11);
		button11.getButton().setId(9);
		button11.setText("暂不更新");
		button11.setBackgroundColor("#FF727272");
		button11.setFontPath("fonts/zt.ttf");
		button11.setTextColor("white");
		button11.setWidth(100);
		button11.setMarginLeft(60);
		button11.setLayoutGravity(19);
		button11.setCornerRadius(200);
		button11.setElevation(5);
		button11.setHeight(50);

		ButtonWrapper button21 = new ButtonWrapper(this);
		updateLayout.addComponent("按钮2", button21);
		linearLayout3.addView(button21);
		button21.getButton().setId(10);
		button21.setText("立刻更新");
		button21.setMarginRight(20);
		button21.setBackgroundColor("yellow");
		button21.setFontPath("fonts/zt.ttf");
		button21.setTextColor("black");
		button21.setWidth(100);
		button21.setMarginLeft(40);
		button21.setLayoutGravity(21);
		button21.setCornerRadius(200);
		button21.setElevation(5);
		button21.setHeight(50);
		return updateLayout;
	}

	// 展示更新对话框
	public void showUpdateDialog(String latestVersion, String versionName, String updateUrl, String password, String text)
	{
		// A new layout is built on each call, so every dialog gets its own components.
		ComponentContainer updateLayout = buildUpdateLayout();
		// These casts depend on the types registered under the same names in buildUpdateLayout; a
		// renamed or swapped component breaks here.
		TextWrapper updateInfo = (TextWrapper)updateLayout.getComponent("文本框2");
		ButtonWrapper cancelButton = (ButtonWrapper)updateLayout.getComponent("按钮1");
		ButtonWrapper confirmButton = (ButtonWrapper)updateLayout.getComponent("按钮2");

		AlertDialogWrapper dialog = new AlertDialogWrapper(this);

		dialog.setCancelable(false);//设置可否通过点返回键或者点击空白处取消对话框
		dialog.setView(updateLayout);
		dialog.setBackgroundColor(Color.TRANSPARENT);// 设置对话框背景为透明

		// Shown before the text and listeners are set; those go onto components already inside the
		// dialog's view.
		dialog.show();

		// The notes go into the scroll area; password and updateUrl reach UpdateDownloadAction,
		// and both button actions get the dialog.
		updateInfo.setText(text);
		//关闭按钮点击事件
		cancelButton.setListener(new UpdateFailureAction(this, dialog));
		//更新按钮点击事件
		confirmButton.setListener(new UpdateDownloadAction(this, dialog, password, updateUrl));
	}

	@Override
	public void bindEvents()
	{
		// checkUpdate only sets the callback for the download that onCreated starts.
		checkUpdate();
		bindStartButton();
		bindStartClick();

		bindNoticeButton();
		bindNoticeClick();

		bindSettingsButton();
		bindSettingsClick();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		ADRT.init(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public BaseDrawView buildLayout()
	{
		// Outer vertical container returned to the host; everything visible sits in rootLayout
		// inside it.
		LinearLayout linearLayout1 = new LinearLayout(this);
		linearLayout1.setWidth(-1);
		linearLayout1.setOrientation(1);
		linearLayout1.setHeight(-1);

		rootLayout = new RelativeLayout(this);
		linearLayout1.addView((BaseComponent) rootLayout);
		// These ids carry the layout: noticeButton (5) uses setBelow(3) to sit under startButton
		// (3), and settingsButton (6) uses setBelow(5) to sit under noticeButton, so renumbering
		// breaks the stack.
		rootLayout.getView().setId(1);
		rootLayout.setBackgroundColor("black");
		rootLayout.setWidth(-1);
		rootLayout.setHeight(-1);

		titleView = new TextWrapper(this);
		rootLayout.addView(titleView);
		titleView.getTextView().setId(2);
		// Aligned to the top of rootLayout with a top margin of 150.
		titleView.setMarginTop(150);
		titleView.setCenterInParent(true);
		titleView.setAlignParentTop(true);
		titleView.setText("Minecraft开发者工具");
		titleView.setFontPath("fonts/zt.ttf");
		titleView.setTextSize(30);
		titleView.setTextColorHex("white");
		titleView.setWidth(-2);
		titleView.setHeight(-2);

		startButton = new ButtonWrapper(this);
		rootLayout.addView(startButton);
		startButton.getButton().setId(3);
		startButton.setCenterInParent(true);
		startButton.setText("开始");
		startButton.setBackgroundColor("black");
		startButton.setFontPath("fonts/zt.ttf");
		startButton.setTextSize(20);
		startButton.setTextColor("white");
		startButton.setWidth(120);
		startButton.setCornerRadius(20);
		startButton.setBorderWidth(5);
		startButton.setStrokeColor("white");
		startButton.setHeight(50);

		noticeButton = new ButtonWrapper(this);
		rootLayout.addView(noticeButton);
		noticeButton.getButton().setId(5);
		noticeButton.setMarginTop(3);
		noticeButton.setBelow(3);
		noticeButton.setCenterInParent(true);
		noticeButton.setText("公告");
		noticeButton.setBackgroundColor("black");
		noticeButton.setFontPath("fonts/zt.ttf");
		noticeButton.setTextSize(20);
		noticeButton.setTextColor("white");
		noticeButton.setWidth(120);
		noticeButton.setCornerRadius(20);
		noticeButton.setBorderWidth(5);
		noticeButton.setStrokeColor("white");
		noticeButton.setHeight(50);

		settingsButton = new ButtonWrapper(this);
		rootLayout.addView(settingsButton);
		settingsButton.getButton().setId(6);
		settingsButton.setMarginTop(3);
		settingsButton.setBelow(5);
		settingsButton.setCenterInParent(true);
		settingsButton.setText("设置");
		settingsButton.setBackgroundColor("black");
		settingsButton.setFontPath("fonts/zt.ttf");
		settingsButton.setTextSize(20);
		settingsButton.setTextColor("white");
		settingsButton.setWidth(120);
		settingsButton.setCornerRadius(20);
		settingsButton.setBorderWidth(5);
		settingsButton.setStrokeColor("white");
		settingsButton.setHeight(50);

		footerText = new TextWrapper(this);
		rootLayout.addView(footerText);
		footerText.getTextView().setId(4);
		// Aligned to the bottom with a bottom margin of 40; onCreated and onResumed overwrite its
		// starting text with the loading text.
		footerText.setMarginBottom(40);
		footerText.setCenterInParent(true);
		footerText.setAlignParentBottom(true);
		footerText.setText("..");
		footerText.setFontPath("fonts/zt.ttf");
		footerText.setTextColorHex("white");
		footerText.setWidth(-2);
		footerText.setHeight(-2);
		return linearLayout1;
	}
}
