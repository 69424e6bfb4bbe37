/*
 * Checks the view wrapper framework: where its layout setters land in each parent's LayoutParams,
 * how lengths become pixels, which rule aliases and listener setters map to what, and the launch,
 * home and file-browser screens built with it. The screen is fixed at 360 by 760 dp at xhdpi,
 * which is density 2, so every dp value doubles; dp(150) is 300 px.
 */
package com.belvarel.mods;

import static com.belvarel.mods.ShellTestSupport.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The framework's layout rules, units, aliases and listener dispatch, on the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class FrameworkCoreTest
{
	static int dp(int value)
	{
		return Math.round(value * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
	}

	/** Lets the pending layout pass run. */
	static void layout()
	{
		// Runs the main-looper tasks due within the next 100 ms, including the layout pass a new
		// screen posts.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
	}

	@Test
	public void launchAndHomePagesFollowTheirRules()
	{
		server();
		seedData();
		MainActivity main = launchMain();
		layout();
		View card = main.iconCard.getView(), subtitle = main.subtitleText.getView();
		int width = ((View) card.getParent()).getWidth();
		// 150dp card, 100dp from the top, centred across: its later setCenterHorizontal replaces
		// setCenterInParent, so it stays above the centred subtitle.
		assertEquals(dp(150), card.getWidth());
		assertEquals(dp(100), card.getTop());
		// Centring across gives (parent width − 300 px) / 2, e.g. 210 in a 720 px parent.
		assertEquals((width - card.getWidth()) / 2, card.getLeft());
		assertTrue(card.getBottom() <= subtitle.getTop());
		assertEquals(((View) subtitle.getParent()).getHeight() / 2, (subtitle.getTop() + subtitle.getBottom()) / 2, 1);

		ZhuylActivity home = next(main);
		layout();
		TextView title = home.titleView.getTextView(), footer = home.footerText.getTextView();
		View start = home.startButton.getView(), root = home.rootLayout.getView();
		assertEquals(dp(150), title.getTop());
		assertEquals((root.getWidth() - title.getWidth()) / 2, title.getLeft());
		assertEquals(root.getHeight() - dp(40), footer.getBottom());
		// Text size 30 is in sp, so it equals 30 × scaledDensity pixels: 60 at density 2 with font
		// scale 1.
		assertEquals(30 * home.getResources().getDisplayMetrics().scaledDensity, title.getTextSize(), 0.01);
		assertEquals(dp(120), start.getWidth());
		assertEquals(dp(50), start.getHeight());
		assertEquals(0xFFFFFFFF, home.startButton.getButton().getCurrentTextColor());
		// Colour, corners and stroke make one background.
		GradientDrawable shape = (GradientDrawable) start.getBackground();
		// dp(20) is 40 px at this density.
		assertEquals(0xFF000000, shape.getColor().getDefaultColor());
		assertEquals(dp(20), shape.getCornerRadius(), 0.01);
	}

	@Test
	public void layoutParamsFitEachParentBeforeAndAfterAttach()
	{
		Context context = RuntimeEnvironment.getApplication();
		TextWrapper text = new TextWrapper(context);
		// All these setters run before the view has a parent, and each is kept and applied once
		// the view is added.
		text.setLayoutWidth(-1);
		text.setHeight(40);
		text.setMargin(5);
		// Margin 5 sets every side, and this later top margin overrides only the top.
		text.setMarginTop(-10);
		text.setWeight(2);
		text.setLayoutGravity(Gravity.RIGHT);
		text.setCenterInParent(true);
		// Unattached: plain margin params; -1 stays MATCH_PARENT, lengths are dp, signs are kept.
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) text.getView().getLayoutParams();
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
		// 40 becomes dp(40), which is 80 px, and −10 becomes −20 px.
		assertEquals(dp(40), params.height);
		assertEquals(-dp(10), params.topMargin);
		assertEquals(dp(5), params.leftMargin);

		LinearContainer linear = new LinearLayoutWrapper(context);
		linear.addChild(text);
		// Adding the view to a linear container swaps in LinearLayout params that keep the weight,
		// gravity and margins set earlier.
		android.widget.LinearLayout.LayoutParams inLinear = (android.widget.LinearLayout.LayoutParams) text.getView().getLayoutParams();
		assertEquals(2, inLinear.weight, 0);
		assertEquals(Gravity.RIGHT, inLinear.gravity);
		assertEquals(-dp(10), inLinear.topMargin);

		// In a card the centring rule becomes the gravity; in an absolute layout the margins are x and y.
		CardContainer card = new CardContainer(context);
		((ViewGroup) text.getView().getParent()).removeView(text.getView());
		card.addChild(text);
		// setCenterInParent becomes CENTER gravity, and the later setCenterVertical replaces that
		// with CENTER_VERTICAL rather than adding to it.
		assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) text.getView().getLayoutParams()).gravity);
		text.setCenterVertical(true);
		assertEquals(Gravity.CENTER_VERTICAL, ((FrameLayout.LayoutParams) text.getView().getLayoutParams()).gravity);
		AbsoluteContainer absolute = new AbsoluteContainer(context);
		card.getCardView().removeView(text.getView());
		absolute.addView(text);
		AbsoluteLayout.LayoutParams inAbsolute = (AbsoluteLayout.LayoutParams) text.getView().getLayoutParams();
		// In the absolute layout, the left margin of 10 px becomes x and the top margin of −20 px
		// becomes y.
		assertEquals(dp(5), inAbsolute.x);
		assertEquals(-dp(10), inAbsolute.y);
	}

	@Test
	public void relativeRulesUnderTheirSeveralNames()
	{
		Context context = RuntimeEnvironment.getApplication();
		RelativeContainer parent = new RelativeLayoutWrapper(context);
		ImageViewWrapper anchor = new ImageViewWrapper(context);
		// The rules point at the anchor by this id, 7.
		anchor.getImageView().setId(7);
		TextWrapper below = new TextWrapper(context), right = new TextWrapper(context), left = new TextWrapper(context);
		below.setBelow(7);
		right.setToRightOf(7);
		left.setToLeftOf(7);
		right.setAlignParentBottom(true);
		// Rules set before the views are added are carried into each child's RelativeLayout
		// params.
		for (BaseDrawView child : new BaseDrawView[] {anchor, below, right, left}) parent.addChild(child);
		int[] belowRules = ((android.widget.RelativeLayout.LayoutParams) below.getView().getLayoutParams()).getRules();
		int[] rightRules = ((android.widget.RelativeLayout.LayoutParams) right.getView().getLayoutParams()).getRules();
		int[] leftRules = ((android.widget.RelativeLayout.LayoutParams) left.getView().getLayoutParams()).getRules();
		assertEquals(7, belowRules[android.widget.RelativeLayout.BELOW]);
		assertEquals(7, rightRules[android.widget.RelativeLayout.RIGHT_OF]);
		assertEquals(android.widget.RelativeLayout.TRUE, rightRules[android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(7, leftRules[android.widget.RelativeLayout.LEFT_OF]);
		right.setAlignParentBottom(false);
		// Turning a parent-aligned rule off clears it to 0.
		assertEquals(0, ((android.widget.RelativeLayout.LayoutParams) right.getView().getLayoutParams()).getRules()[android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM]);
	}

	@Test
	public void widgetListenersGoByType()
	{
		Context context = RuntimeEnvironment.getApplication();
		List<String> heard = new ArrayList<>();
		SeekBarWrapper seek = new SeekBarWrapper(context);
		seek.setMax(255);
		// The setter names say otherwise; the listener's type decides when it is called.
		seek.setOnProgressChangeListener((StopTrackingCallback) () -> heard.add("stop"));
		seek.setOnStopTrackingListener((ProgressCallback) progress -> heard.add("progress " + progress));
		seek.setStartListener(() -> heard.add("start"));
		// setValue fires the progress callback with 200 at once, before the start and stop calls,
		// which gives the order checked below.
		seek.setValue(200);
		seek.onStartTrackingTouch(seek.getSeekBar());
		seek.onStopTrackingTouch(seek.getSeekBar());
		assertEquals(List.of("progress 200", "start", "stop"), heard);

		OptionPicker picker = new OptionPicker(context);
		// Items come from a braced, comma-separated list with spaces trimmed, so " 身体" becomes
		// item 1, "身体".
		picker.setItems("{头部, 身体,左手}");
		picker.setOnItemSelectedListener((ValueChangeListener) value -> heard.add("value " + value));
		assertEquals("身体", picker.getSpinner().getAdapter().getItem(1));
		picker.getSpinner().setSelection(2);
		// A spinner reports a new selection only from a layout pass, so the test measures it, lays
		// it out and idles by hand.
		picker.getView().measure(0, 0);
		picker.getView().layout(0, 0, 200, 50);
		idle();
		// The callback receives the position, 2, not the item text.
		assertEquals("value 2", heard.get(heard.size() - 1));

		// Switches and check boxes: setMode calls nothing, turning on and off call their own action.
		CheckBoxField box = new CheckBoxField(context);
		box.setCheckedListener((SettingOnAction) () -> heard.add("on"));
		box.setCheckedListener((SettingOffAction) () -> heard.add("off"));
		box.setMode(true);
		box.setMode(false);
		box.getView().performClick();
		box.getView().performClick();
		// setMode added nothing: the only "on" and "off" are the two clicks'.
		assertEquals(heard.size() - 2, heard.indexOf("on"));
		assertEquals(heard.size() - 1, heard.indexOf("off"));
	}

	static final String FOLDER = APP_DIR + "/fwcore";

	static WenjlbActivity openBrowser() throws Exception
	{
		// Wipes the folder, then adds a subfolder and a 16 by 8 PNG, so the browser lists one
		// folder and one image.
		clean(FOLDER);
		new java.io.File(FOLDER + "/sub").mkdirs();
		android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(16, 8, android.graphics.Bitmap.Config.ARGB_8888);
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(FOLDER + "/p.png")) {
			image.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WenjlbActivity.class).putExtra(BaseActivity.EXTRA_PATH, FOLDER);
		WenjlbActivity browser = launch(WenjlbActivity.class, intent);
		layout();
		return browser;
	}

	static android.graphics.Bitmap rowIcon(WenjlbActivity browser, String name)
	{
		android.widget.ListView list = browser.fileListView.getListView();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Each row view's tag is its ComponentContainer, and the name and icon are fetched by
			// the component names "文本框1" and "图片框1".
			ComponentContainer row = (ComponentContainer) list.getChildAt(i).getTag();
			if (((TextWrapper) row.getComponent("文本框1")).getText().equals(name))
				return ((android.graphics.drawable.BitmapDrawable) ((ImageFrame) row.getComponent("图片框1")).getImageView().getDrawable()).getBitmap();
		}
		// Returns null when no laid-out row shows the name.
		return null;
	}

	@Test
	public void imagePathsAreFilesWithASlashElseAssets() throws Exception
	{
		WenjlbActivity browser = openBrowser();
		android.graphics.Bitmap own = rowIcon(browser, "p.png"), folder = rowIcon(browser, "sub");
		// The image's path contains a slash, so it loads from the file at its own 16 by 8.
		assertEquals(16, own.getWidth());
		assertEquals(8, own.getHeight());
		android.graphics.Bitmap asset = android.graphics.BitmapFactory.decodeStream(browser.getAssets().open("textures/gui/Folder.png"));
		// The folder icon loads from assets, and it is compared with textures/gui/Folder.png by
		// size only.
		assertEquals(asset.getWidth(), folder.getWidth());
		assertEquals(asset.getHeight(), folder.getHeight());
	}

	@Test
	public void busyStateDisablesTheWholeTopBarAndSwapsTheLists() throws Exception
	{
		WenjlbActivity browser = openBrowser();
		// Busy state disables both top-bar fields and shows the status text in place of the file
		// list, and clearBusyState undoes all of it.
		browser.setBusyState();
		assertFalse(browser.topBar.labelField.getView().isEnabled());
		assertFalse(browser.topBar.valueField.getView().isEnabled());
		assertEquals(View.GONE, browser.fileListView.getView().getVisibility());
		assertEquals(View.VISIBLE, browser.statusText.getView().getVisibility());
		browser.clearBusyState();
		assertTrue(browser.topBar.labelField.getView().isEnabled());
		assertEquals(View.VISIBLE, browser.fileListView.getView().getVisibility());
		assertEquals(View.GONE, browser.statusText.getView().getVisibility());
	}
}
