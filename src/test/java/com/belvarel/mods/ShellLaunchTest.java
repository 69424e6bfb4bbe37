/*
 * Tests MainActivity start-up. A first run shows a permission dialog, then creates the app
 * folders, removes /sdcard/.items, writes data.json with counter 0 and restarts. Later launches
 * raise "进入次数" and choose the next step from it: 0 becomes 1 and opens home, 1 becomes 2 and
 * restarts MainActivity, 7 becomes 8 and opens home, and a missing key becomes 1 and the page
 * stays. The settings keys are copied into ModConfig, missing keys are written back, and a file
 * that cannot be parsed is rewritten with defaults.
 */
package com.belvarel.mods;

import static com.belvarel.mods.ShellTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShellLaunchTest
{
	@Before
	public void setUp()
	{
		server();
		// /sdcard/.items is wiped so the first-run test controls its content and can check that it
		// is removed.
		clean(APP_DIR, DATA_DIR, "/sdcard/.items");
	}

	@Test
	public void firstRunAsksThenCreatesFoldersWritesDefaultsAndOpensHome()
	{
		// A leftover folder with something in it, which the first run is expected to remove.
		new File("/sdcard/.items/x").mkdirs();
		MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
		assertNotNull(findText(main.getWindow().getDecorView(), "Minecraft 开发者工具"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		View body = dialog.getWindow().getDecorView();
		assertNotNull(findText(body, "申请权限"));
		assertNotNull(findText(body, FileHelper.readAsset(main, "text/permission.txt")));
		// No permission is requested until the dialog is confirmed.
		assertNull(shadowOf(main).getLastRequestedPermission());

		tapView(findText(body, "确定"));
		idle();
		assertFalse(dialog.isShowing());
		// Confirming the dialog requests at least four permissions at once.
		assertTrue(shadowOf(main).getLastRequestedPermission().requestedPermissions.length >= 4);
		grantPermissions(main);

		// After the grant, the toast shown is a line from Loading.json.
		assertTrue(FileHelper.readAsset(main, "Loading.json").contains(lastToast()));
		for (String dir : new String[] {APP_DIR, APP_DIR + "/工程", APP_DIR + "/备份", APP_DIR + "/工程打包", DATA_DIR + "/file"})
			assertTrue(dir, new File(dir).isDirectory());
		assertFalse(new File("/sdcard/.items").exists());
		assertEquals(0, new JsonConfig(FileHelper.readText(DATA_JSON)).getInt("进入次数"));
		assertTrue(main.isFinishing());

		// The restart raises the counter from 0 to 1 and then opens home.
		MainActivity restarted = next(main);
		grantPermissions(restarted);
		assertEquals(1, new JsonConfig(FileHelper.readText(DATA_JSON)).getInt("进入次数"));
		assertTrue(restarted.isFinishing());
		assertEquals(ZhuylActivity.class.getName(), nextName(restarted));
	}

	private static JsonConfig saved()
	{
		return new JsonConfig(FileHelper.readText(DATA_JSON));
	}

	private static String nextName(MainActivity main)
	{
		Intent next = nextIntent(main);
		// Returns null when the activity started nothing, so "stays on the page" can be asserted.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void launchCounterRestartsAtOneOpensHomeFromTwoAndStaysWithoutKey()
	{
		seedData("{\"进入次数\":1}");
		MainActivity main = launchMain();
		assertEquals(2, saved().getInt("进入次数"));
		assertTrue(main.isFinishing());
		assertEquals(MainActivity.class.getName(), nextName(main));

		seedData("{\"进入次数\":7}");
		main = launchMain();
		assertEquals(8, saved().getInt("进入次数"));
		assertTrue(main.isFinishing());
		assertEquals(ZhuylActivity.class.getName(), nextName(main));

		seedData("{}");
		main = launchMain();
		assertEquals(1, saved().getInt("进入次数"));
		assertFalse(main.isFinishing());
		assertNull(nextName(main));
	}

	@Test
	public void settingsKeysSetModConfigAndMissingKeysAreWrittenBack()
	{
		// ModConfig is preset so the test can see which values the launch overwrites and which
		// ones it writes back.
		ModConfig.visible = true;
		ModConfig.separators = "( )";
		seedData("{\"进入次数\":3,\"皮肤编辑器_自动保存\":true,\"图片编辑器_其他方式打开\":false}");
		launchMain();
		// The seeded 皮肤编辑器_自动保存 true becomes hidden true, and 图片编辑器_其他方式打开 false becomes locked
		// false.
		assertTrue(ModConfig.hidden);
		assertFalse(ModConfig.locked);
		assertEquals(3, ModConfig.mode);
		// Both keys were missing; here they are written back as true and "( )", which match the
		// preset visible and separators values.
		assertTrue(saved().getBoolean("图片编辑器_自动保存"));
		assertEquals("( )", saved().getString("文本编辑器_符号"));

		seedData("{\"进入次数\":3,\"皮肤编辑器_自动保存\":false,\"图片编辑器_其他方式打开\":true,\"图片编辑器_自动保存\":false,\"文本编辑器_符号\":\"< >\"}");
		launchMain();
		assertFalse(ModConfig.hidden);
		assertTrue(ModConfig.locked);
		assertFalse(ModConfig.visible);
		assertEquals("< >", ModConfig.separators);
	}

	@Test
	public void unparsableSettingsFileIsRewrittenWithDefaultsAndThePageRestarts()
	{
		seedData("{进入次数");
		MainActivity main = launchMain();
		// The rewritten file holds only the counter at 0 and the two editor flags.
		assertEquals("{\"进入次数\":0,\"皮肤编辑器_自动保存\":false,\"图片编辑器_其他方式打开\":true}", FileHelper.readText(DATA_JSON));
		assertTrue(main.isFinishing());
		assertEquals(MainActivity.class.getName(), nextName(main));
	}
}
