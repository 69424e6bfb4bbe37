/*
 * Tests the settings page, ShezActivity. Its switches start from the seeded data.json, and each
 * tap saves at once and sets a ModConfig field: skin auto-save sets hidden, open-another-way sets
 * locked, and image auto-save sets visible. The symbol-bar prompt is answered through
 * AnsweredShez, and an empty answer leaves the symbols unchanged. Every check reads data.json
 * again, so a change counts as saved only once it is on disk.
 */
package com.belvarel.mods;

import static com.belvarel.mods.ShellTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.CompoundButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShellSettingsTest
{
	@Before
	public void setUp()
	{
		server();
		clean(APP_DIR, DATA_DIR);
		// The seed makes skin auto-save true, open-another-way false and image auto-save true, so
		// each switch has a known state to flip.
		seedData("{\"进入次数\":2,\"皮肤编辑器_自动保存\":true,\"图片编辑器_其他方式打开\":false,\"图片编辑器_自动保存\":true,\"文本编辑器_符号\":\"{ }\"}");
	}

	/** Home → 设置, as the user opens it. */
	private static ShezActivity openSettings()
	{
		ZhuylActivity home = next(launchMain());
		tapView(home.settingsButton.getButton());
		return next(home);
	}

	private static JsonConfig saved()
	{
		return new JsonConfig(FileHelper.readText(DATA_JSON));
	}

	@Test
	public void switchesShowTheSettingsAndSaveEachChangeAtOnce()
	{
		ShezActivity page = openSettings();
		CompoundButton skin = page.autoSaveSkinButton.getCompoundButton();
		CompoundButton other = page.imageEditorButton.getCompoundButton();
		CompoundButton image = page.autoSaveImageButton.getCompoundButton();
		assertTrue(skin.isChecked());
		assertFalse(other.isChecked());
		assertTrue(image.isChecked());

		// Each tap flips one switch, updates its ModConfig field and rewrites its key; the second
		// tap on skin turns both back to true.
		tapView(skin);
		assertFalse(ModConfig.hidden);
		assertFalse(saved().getBoolean("皮肤编辑器_自动保存"));
		tapView(other);
		assertTrue(ModConfig.locked);
		assertTrue(saved().getBoolean("图片编辑器_其他方式打开"));
		tapView(image);
		assertFalse(ModConfig.visible);
		assertFalse(saved().getBoolean("图片编辑器_自动保存"));
		tapView(skin);
		assertTrue(ModConfig.hidden);
		assertTrue(saved().getBoolean("皮肤编辑器_自动保存"));

		tapView(page.topBar.labelField.getButton());
		assertTrue(page.isFinishing());
	}

	/**
	 * The settings page with the blocking prompt answered by the test: under Robolectric the
	 * prompt's nested loop can't end (see NOTES), so promptEdit is what is replaced.
	 */
	public static class AnsweredShez extends ShezActivity
	{
		/**
		 * The text promptEdit returns; set it before tapping the symbol bar.
		 */
		static String answer;
		/**
		 * The title and text the prompt received, as "title:text", so the test can check that the
		 * current symbols were offered.
		 */
		static String shown;

		/**
		 * Returns at once without showing a dialog, so the tap that opens the prompt finishes
		 * within the same call.
		 */
		@Override
		public String promptEdit(String title, String text, String hint)
		{
			shown = title + ":" + text;
			return answer;
		}
	}

	@Test
	public void symbolBarPromptSavesTheNewSymbolsAndCancelKeepsThem()
	{
		// Launching through MainActivity first loads data.json into ModConfig, so the page starts
		// with "{ }".
		next(launchMain());
		AnsweredShez page = launch(AnsweredShez.class, new Intent());
		AnsweredShez.answer = "# $ %";
		tapView(page.customSymbolBar.getButton());
		assertEquals("自定义符号栏:{ }", AnsweredShez.shown);
		assertEquals("# $ %", ModConfig.separators);
		assertEquals("# $ %", saved().getString("文本编辑器_符号"));

		// An empty answer counts as a cancel: ModConfig and data.json keep "# $ %".
		AnsweredShez.answer = "";
		tapView(page.customSymbolBar.getButton());
		assertEquals("自定义符号栏:# $ %", AnsweredShez.shown);
		assertEquals("# $ %", ModConfig.separators);
		assertEquals("# $ %", saved().getString("文本编辑器_符号"));
	}
}
