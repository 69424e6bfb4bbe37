/*
 * Runs the app's update check against StubServer under Robolectric. Each test launches the main
 * activity, waits for the update toast and dialog, and taps a button. It then checks toasts,
 * dialogs, the file at APK and the started intents. setUp clears APP_DIR and DATA_DIR before
 * reseeding, so no test starts with a downloaded APK.
 */
package com.belvarel.mods;

import static com.belvarel.mods.ShellTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import localserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShellUpdateTest
{
	static final String APK = APP_DIR + "/MC开发者工具.apk";
	ZhuylActivity home;

	@Before
	public void setUp()
	{
		server();
		clean(APP_DIR, DATA_DIR);
		seedData();
	}

	/**
	 * link and pass are inserted into the JSON without escaping, so they must not contain a quote
	 * or a backslash.
	 */
	private static void serveUpdate(int version, String link, String pass)
	{
		StubServer.serve("/207032.json", "{\"最新版本\":\"2021.06\",\"版本\":" + version + ",\"更新链接\":\"" + link + "\",\"密码\":\"" + pass + "\",\"公告\":\"更新说明\"}");
	}

	/** Opens home and waits for the update dialog; returns its view. */
	private View updateDialog()
	{
		home = next(launchMain());
		waitFor(() -> dialogText("立刻更新") != null);
		assertEquals("需要更新", lastToast());
		// The latest shown dialog is taken to be the update dialog, so no other dialog may open
		// between the wait and this line.
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	/**
	 * Returns the first shown ProgressDialog as its isShowing flag and its message, for example
	 * "false 正在下载...100%\n請稍後..." once the download has finished and the dialog has closed, or
	 * null when no progress dialog was shown.
	 */
	private String progressText()
	{
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof ProgressDialog) return dialog.isShowing() + " " + shadowOf((ProgressDialog) dialog).getMessage();
		return null;
	}

	@Test
	public void newerVersionResolvesTheShareLinkDownloadsAndHandsTheFileToTheInstaller() throws Exception
	{
		View dialog = updateDialog();
		assertNotNull(findText(dialog, "新版本 2021.05.01.01\n1. 修复了皮肤编辑器保存后颜色错位的问题\n2. 文本编辑器支持自定义符号栏\n3. 公告页面加载更快"));
		tapView(findText(dialog, "立刻更新"));
		assertNotNull(dialogText("正在获取资源"));
		Dialog resolving = ShadowDialog.getLatestDialog();
		waitFor(() -> "下载结束".equals(lastToast()));
		assertFalse(resolving.isShowing());
		assertEquals("false 正在下载...100%\n请稍后...", progressText());
		assertArrayEquals(Files.readAllBytes(new File("stubs/server/update/mcdevtools.apk").toPath()), Files.readAllBytes(new File(APK).toPath()));
		Intent install = shadowOf(home).getNextStartedActivity();
		while (install.getComponent() != null) install = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("content", install.getData().getScheme());
	}

	@Test
	public void sameVersionNeedsNoUpdate()
	{
		// Serving version 5 ends with the no-update toast, while the other tests serve 6 to get
		// the dialog.
		serveUpdate(5, "https://files.example/update/mcdevtools.apk", "空");
		home = next(launchMain());
		waitFor(() -> "不需要更新".equals(lastToast()));
	}

	@Test
	public void laterClosesTheDialog()
	{
		tapView(findText(updateDialog(), "暂不更新"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("更新不好嘛", lastToast());
	}

	@Test
	public void emptyPasswordDownloadsTheLinkDirectly()
	{
		serveUpdate(6, "https://files.example/update/mcdevtools.apk", "空");
		tapView(findText(updateDialog(), "立刻更新"));
		waitFor(() -> "下载结束".equals(lastToast()));
		assertTrue(new File(APK).length() > 0);
	}

	@Test
	public void wrongPasswordFailsToFetchTheResource()
	{
		// A share link goes through the resolver, which StubServer refuses unless shares.json
		// lists that link with that password.
		serveUpdate(6, "https://share.example/s/mcdevtools", "0000");
		tapView(findText(updateDialog(), "立刻更新"));
		Dialog resolving = ShadowDialog.getLatestDialog();
		waitFor(() -> "获取资源失败！".equals(lastToast()));
		assertFalse(resolving.isShowing());
		assertFalse(new File(APK).exists());
	}

	@Test
	public void failedDownloadHidesTheProgressAndSaysSo()
	{
		serveUpdate(6, "https://files.example/update/missing.apk", "空");
		tapView(findText(updateDialog(), "立刻更新"));
		waitFor(() -> "下载失败！".equals(lastToast()));
		// The boolean is boxed, so this passes when no progress dialog was shown or when it is no
		// longer showing.
		assertNotEquals(Boolean.TRUE, progressText() != null && progressText().startsWith("true"));
	}
}
