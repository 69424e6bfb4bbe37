/*
 * show reads each window's decor view, so settle runs first to let results from background work
 * reach the screen. The pass number n prefixes every heading and file name, so the output sorts in
 * visit order. The loop ends when a screen starts no activity or after ten screens.
 */
package com.belvarel.mods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start here (README): Robolectric hosts the app as a device would. It launches
 * MainActivity from the launcher, answers the permission request as the system does, starts each
 * activity the app asks for, runs the main looper, and for each screen saves a PNG under
 * target/screens and prints its texts. It taps nothing. Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
	@Test
	public void start() throws Exception
	{
		ShellTestSupport.server();
		Activity screen = ShellTestSupport.launch(MainActivity.class,
			new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		// The cap of ten keeps a chain of screens that cycles from running forever.
		for (int n = 1; screen != null && n <= 10; n++) {
			ShellTestSupport.grantPermissions(screen);
			settle();
			show(n, screen);
			Intent next = ShellTestSupport.nextIntent(screen);
			// The next intent must be explicit: its component names the class to launch, and a
			// null component throws here.
			screen = next == null ? null : ShellTestSupport.launch(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
		}
	}

	/** Lets the looper and the app's background work (the update check, a download) run for a while. */
	private static void settle()
	{
		// 3000 ms of wall-clock time in 50 ms naps gives about sixty idle passes, so work posted
		// back from other threads gets handled.
		long end = System.currentTimeMillis() + 3000;
		while (System.currentTimeMillis() < end) {
			ShellTestSupport.idle();
			ThreadUtil.sleep(50);
		}
	}

	private static void show(int n, Activity screen) throws Exception
	{
		String name = n + "-" + screen.getClass().getSimpleName();
		System.out.println("== screen " + name + " (title: " + screen.getTitle() + ")");
		print(screen.getWindow().getDecorView());
		save(name, screen.getWindow().getDecorView());
		// The latest dialog may belong to an earlier screen or may already be dismissed, hence the
		// isShowing check.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog on " + name);
			print(dialog.getWindow().getDecorView());
			save(name + "-dialog", dialog.getWindow().getDecorView());
		}
		String toast = ShellTestSupport.lastToast();
		if (toast != null) System.out.println("== last toast: " + toast);
	}

	private static void print(View root)
	{
		StringBuilder text = new StringBuilder();
		ShellTestSupport.texts(root, text);
		System.out.print(text);
	}

	private static void save(String name, View root) throws Exception
	{
		// A view that has not been laid out has width 0, so it is drawn at 1080 by 1920 instead.
		int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 1920;
		// Exact measure and layout before draw give every child a size to draw at.
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		// Creates target/screens on first use.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   saved " + file);
	}
}
