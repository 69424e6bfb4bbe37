/*
 * Static helpers that every test above calls. server and clean reset shared state, seedData writes
 * data.json, and launch and launchMain start activities. next and nextIntent follow the Intent an
 * activity started, finger, tapView and idleFor drive touches on the main looper's clock, and
 * waitFor polls in real time for work done on other threads. texts, findText, dialogText and
 * lastToast read what is on screen. Loading the class takes a file lock, so separate test JVMs do
 * not write to /sdcard at the same time.
 */
package com.belvarel.mods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.StandardOpenOption;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared test helpers: the server stand-in, /sdcard folders, data.json and the app's start. */
public final class ShellTestSupport
{
	/**
	 * The app's folder on /sdcard, which holds 工程, 备份, 工程打包 and crash logs.
	 */
	public static final String APP_DIR = "/sdcard/我的世界开发者工具";
	public static final String DATA_DIR = "/sdcard/Android/data/com.ax.mcpe.mods";
	/**
	 * The settings file. Its "进入次数" counter decides where MainActivity goes next.
	 */
	public static final String DATA_JSON = DATA_DIR + "/file/data.json";

	/**
	 * Test runs on one machine share the real /sdcard: the first use of this class in a JVM takes
	 * a lock that the next run waits for, and the JVM's exit releases it.
	 */
	private static FileLock sdcardLock;

	static {
		// The property is JVM-wide, so if the class is initialised again in the same JVM, for
		// example under another class loader, no second lock is attempted; FileChannel would throw
		// for an overlapping lock held by the same JVM.
		if (System.getProperty("mods.sdcardLock") == null) try {
			// lock() blocks until another process holding the file releases it. The field keeps
			// the lock, which is released only when the JVM exits.
			sdcardLock = FileChannel.open(Paths.get("/tmp/mods-sdcard-tests.lock"), StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
			System.setProperty("mods.sdcardLock", "held");
		} catch (IOException e) {
			// If the lock cannot be taken, class initialisation fails, and every test using these
			// helpers fails with it.
			throw new IllegalStateException(e);
		}
	}

	/** Starts the server stand-in (once per JVM), drops earlier overrides; returns its port. */
	public static int server()
	{
		int port = StubServer.start();
		// reset drops overrides such as serve(path, null) from earlier tests, so each test starts
		// from the default answers.
		StubServer.reset();
		return port;
	}

	/** Deletes each path, file or folder, with everything in it. */
	public static void clean(String... paths)
	{
		// Deletes recursively, so whole project trees go too; paths that do not exist are passed
		// to FileUtil.delete unchanged.
		for (String path : paths) FileUtil.delete(new File(path));
	}

	/** Writes data.json (so the app folder exists and the launch skips the permission dialog). */
	public static void seedData(String json)
	{
		FileHelper.writeText(DATA_JSON, json);
	}

	/** Seeds a data.json whose launch counter opens the home page at once. */
	public static void seedData()
	{
		// Counter 2 makes MainActivity open home directly, and the two editor flags set a known
		// ModConfig.
		seedData("{\"进入次数\":2,\"皮肤编辑器_自动保存\":false,\"图片编辑器_其他方式打开\":true}");
	}

	/**
	 * Launches an activity as the system does (created, started, resumed, laid out). The host's
	 * external storage is /sdcard, as on a device (FileProvider's external-path needs it).
	 */
	public static <T extends Activity> T launch(Class<T> type, Intent intent)
	{
		// Set on every launch, so FileProvider paths resolve under /sdcard whatever an earlier
		// test left.
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
		// setup() takes the activity through create, start, resume and visible; the idle after it
		// runs anything those steps posted.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/**
	 * Launches MainActivity and answers its permission request with everything granted (the way
	 * the system answers). On a first run, without a seeded data.json, the dialog shows instead.
	 */
	public static MainActivity launchMain()
	{
		MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
		grantPermissions(main);
		return main;
	}

	/** Answers the activity's last permission request, if any, with everything granted. */
	public static void grantPermissions(Activity activity)
	{
		org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		if (request == null) return;
		// A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
		// requested permission counts as granted.
		int[] granted = new int[request.requestedPermissions.length];
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
		idle();
	}

	/** The next Intent `from` started for one of the app's activities (system ones skipped), or null. */
	public static Intent nextIntent(Activity from)
	{
		Intent intent;
		// Intents with no component, such as implicit system intents, are drained and skipped
		// until an app activity or null is reached.
		do intent = shadowOf(from).getNextStartedActivity();
		while (intent != null && intent.getComponent() == null);
		return intent;
	}

	/** Launches the next activity `from` started, with its Intent; null if it started none. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from)
	{
		Intent intent = nextIntent(from);
		if (intent == null) return null;
		try {
			// The started activity gets the same Intent, so extras such as EXTRA_PATH reach it.
			return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs what is due on the main looper. */
	public static void idle()
	{
		// Runs only tasks already due; the clock is not advanced, so delayed posts stay pending.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper for millis of the app's clock (layout passes, taps, long-press timeouts). */
	public static void idleFor(long millis)
	{
		// Advances the looper's clock, which fires delayed posts such as long-press checks and
		// animation frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * A finger on view, once a pending layout pass has run: down at its centre, sent to its window
	 * as the system sends it, held for holdMillis (past the long-press timeout for a long press),
	 * then up.
	 */
	public static void finger(View view, long holdMillis)
	{
		// Runs a pending layout first, so the view's position and size are real before the centre
		// is computed.
		idleFor(100);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		idleFor(holdMillis);
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		// The 300 ms after the up event let click handlers posted by the view run before the
		// caller continues.
		idleFor(300);
	}

	/** A short tap on view (see finger). */
	public static void tapView(View view)
	{
		// 50 ms is well below the long-press timeout, so this counts as a click.
		finger(view, 50);
	}

	/** Runs the main looper until done is true (e.g. for HTTP answers), failing after 10 s. */
	public static void waitFor(BooleanSupplier done)
	{
		// The deadline is in real time, because HTTP answers arrive on other threads regardless of
		// the looper clock.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			idle();
			if (done.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			// The pause between looper runs gives background threads time to post their results.
			ThreadUtil.sleep(20);
		}
	}

	/** The text of the latest toast, also for toasts with a custom view; null if none. */
	public static String lastToast()
	{
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) return null;
		// A plain-text toast has no custom view, so its text comes from ShadowToast.
		if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
		StringBuilder text = new StringBuilder();
		texts(toast.getView(), text);
		// trim removes the newline texts() adds after every TextView, and any blank lines from
		// empty views.
		return text.toString().trim();
	}

	/** Appends the text of every TextView under view, one per line. */
	public static void texts(View view, StringBuilder out)
	{
		// The parent's own text is appended before its children's, so the output follows the view
		// tree top-down.
		if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
	}

	/** The view of the latest dialog whose text is exactly text, or null (also with no dialog). */
	public static View dialogText(String text)
	{
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		return dialog == null ? null : findText(dialog.getWindow().getDecorView(), text);
	}

	/** The view under root whose text is exactly text, or null. */
	public static View findText(View root, String text)
	{
		// contentEquals compares the characters of the view's CharSequence, spans included. The
		// search is depth-first and returns the first match, so the topmost and leftmost view with
		// that text wins.
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = findText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) return found;
			}
		return null;
	}
}
