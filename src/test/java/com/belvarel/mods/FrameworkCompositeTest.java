/*
 * Checks the shared composite widgets on real screens reached through the app's own flow. home()
 * runs the launch page on to the home page, notices() presses through to the notices page, and
 * browser() builds a pack project and opens the file browser on it. The touch helpers feed
 * synthetic MotionEvents, and draw() renders a view to a bitmap; NATIVE graphics mode makes those
 * pixels real.
 */
package com.belvarel.mods;

import static com.belvarel.mods.ShellTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.app.AlertDialog;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The composite widgets (top bar, cards, dialogs, popup menu, horizontal strip) on the screens that use them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameworkCompositeTest
{
	/**
	 * browser() deletes and rewrites this folder before each use.
	 */
	static final String PROJECT = APP_DIR + "/工程/F2测试";

	static ZhuylActivity home()
	{
		return home("{\"进入次数\":2}");
	}

	static ZhuylActivity home(String data)
	{
		server();
		seedData(data);
		// A restart of the launch page (its counter) comes before the home page.
		android.app.Activity page = launchMain();
		while (!(page instanceof ZhuylActivity)) page = next(page);
		return (ZhuylActivity) page;
	}

	/** Presses and releases a button the way a finger does. */
	static void press(View view)
	{
		// Down and up both land at the centre, with the up 50 ms after the down, so the view sees
		// a short tap.
		touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2, view.getHeight() / 2, 0);
		touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2, view.getHeight() / 2, 50);
	}

	static void touch(View view, int action, float x, float y, long after)
	{
		long t = SystemClock.uptimeMillis();
		// Both times count from now; after shifts only the event time, and the event goes back to
		// the pool once dispatched.
		MotionEvent e = MotionEvent.obtain(t, t + after, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		idle();
	}

	static int dp(float v)
	{
		// Rounds dp to pixels by the display density; at density 2, dp(30) is 60.
		return Math.round(v * org.robolectric.RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
	}

	static Bitmap draw(View view)
	{
		// The view must be laid out, because a zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	static GongglbActivity notices()
	{
		ZhuylActivity home = home();
		press(home.noticeButton.getView());
		// Returns the page the home page started on the press.
		return next(home);
	}

	/** The file browser on a pack project, opened with the Intent the project list sends. */
	static WenjlbActivity browser()
	{
		return browser("{\"进入次数\":2}");
	}

	static WenjlbActivity browser(String data)
	{
		home(data);
		// Removes the project and any earlier pack, so the pack test sees a new file.
		clean(PROJECT, APP_DIR + "/工程打包/F2测试.mcpack");
		FileHelper.writeText(PROJECT + "/items.json", "{\"名称\":\"F2测试\",\"类型\":1,\"作者\":\"t\"}");
		FileHelper.writeText(PROJECT + "/a.txt", "abc");
		return launch(WenjlbActivity.class, new Intent().putExtra(BaseActivity.EXTRA_PATH, PROJECT));
	}

	@Test
	public void topBarShowsBackIconTitleApartAndBackClosesThePage()
	{
		GongglbActivity page = notices();
		SettingsPanel bar = page.titleBar;
		Button back = bar.labelField.getButton();
		TextView title = bar.titleView.getTextView();
		assertEquals("历史公告", title.getText().toString());
		assertEquals(Color.BLACK, title.getCurrentTextColor());
		// The icon path is drawn as an icon, not shown as text.
		assertEquals("", back.getText().toString());
		assertNotNull(back.getBackground());
		assertEquals(dp(30), back.getWidth());
		assertEquals(dp(30), back.getHeight());
		assertTrue(title.getLeft() >= back.getRight());
		int middle = bar.getView().getHeight() / 2;
		assertEquals(middle, (title.getTop() + title.getBottom()) / 2, 2);
		assertEquals(middle, (back.getTop() + back.getBottom()) / 2, 2);
		// The bar's colour argument (-1) paints the card white.
		assertEquals(Color.WHITE, draw(bar.getView()).getPixel(bar.getView().getWidth() - 2, middle));
		press(back);
		assertTrue(page.isFinishing());
	}

	@Test
	public void cardsKeepTheirRoundedBackgroundAndALargeRadiusMakesACircle()
	{
		GongglbActivity page = notices();
		waitFor(() -> page.listView.getListView().getChildCount() > 0);
		View row = page.listView.getListView().getChildAt(0);
		// Finds the card and the badge by the ids 2 and 4 that the row layout gives them.
		View card = row.findViewById(2), badge = row.findViewById(4);
		assertTrue(badge instanceof CardFrame);
		assertTrue(badge.getBackground() instanceof RoundedColorDrawable);
		assertEquals(dp(5), card.getElevation(), 1);
		// Radius 200 on a 50 badge: capped at half its size.
		Bitmap pixels = draw(badge);
		Outline outline = new Outline();
		badge.getOutlineProvider().getOutline(badge, outline);
		assertEquals(badge.getWidth() / 2f, outline.getRadius(), 1);
		// The centre pixel carries the fill colour, while the pixel at (1, 1), outside the circle,
		// stays fully transparent.
		assertEquals(0xFF009CFF, pixels.getPixel(badge.getWidth() / 2, badge.getHeight() / 2));
		assertEquals(0, Color.alpha(pixels.getPixel(1, 1)));
	}

	@Test
	public void loadingDialogIsTransparentNotCancelableAndClosedByCode()
	{
		GongglbActivity page = notices();
		AlertDialog dialog = null;
		// Picks the shown dialog whose view holds "取消"; if none does, dialog stays null and the
		// next line throws.
		for (android.app.Dialog shown : ShadowAlertDialog.getShownDialogs())
			if (findText(shown.getWindow().getDecorView(), "取消") != null) dialog = (AlertDialog) shown;
		assertFalse(shadowOf(dialog).isCancelable());
		// Colour 0 is a fully transparent background.
		assertEquals(0, ((ColorDrawable) dialog.getWindow().getDecorView().getBackground()).getColor());
		// The first notice to arrive hides it.
		waitFor(() -> page.listView.getListView().getChildCount() > 0);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void topBarMenuPopsUpItsItemsAndPassesThePickedOne()
	{
		WenjlbActivity page = browser();
		SettingsPanel bar = page.topBar;
		View menu = bar.valueField.getView();
		assertEquals(bar.layout.getView().getWidth(), menu.getRight());
		assertTrue(menu.getLeft() >= bar.titleView.getView().getRight());
		press(menu);
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		MenuItem item = popup.getMenu().getItem(0);
		assertEquals("打包Pack", item.getTitle().toString());
		// Calls the popup's listener with the first item directly instead of tapping it, and the
		// pack file must then exist.
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
		assertTrue(new File(APP_DIR + "/工程打包/F2测试.mcpack").isFile());
	}

	static int row(WenjlbActivity page, String name)
	{
		// Starts at row 1 and matches items by the end of their toString.
		int row = 1;
		while (!page.fileAdapter.getItem(row).toString().endsWith(name)) row++;
		return row;
	}

	static void tap(View view, float x, float y)
	{
		touch(view, MotionEvent.ACTION_DOWN, x, y, 0);
		touch(view, MotionEvent.ACTION_UP, x, y, 50);
		// Advances the main looper 400 ms so that callbacks posted with a delay after the release
		// also run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	static void drag(View view, float from, float to, int steps, long stepMillis)
	{
		long start = SystemClock.uptimeMillis();
		float y = view.getHeight() / 2f;
		MotionEvent e = MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, from, y, 0);
		view.dispatchTouchEvent(e);
		for (int i = 1; i <= steps; i++) {
			// Event i comes i × stepMillis after the down, with x moved i/steps of the way, and
			// the last event is the up. Ten steps of 50 ms over 200 dp move 20 dp per 50 ms, a
			// slow drag, while three steps of 10 ms make a fling. No idle runs between events.
			e = MotionEvent.obtain(start, start + i * stepMillis, i < steps ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, from + (to - from) * i / steps, y, 0);
			view.dispatchTouchEvent(e);
		}
	}

	@Test
	public void symbolStripTapsInsertTheSymbolAndDragsOnlyScroll()
	{
		// Thirty symbols give the strip enough items to scroll past six of them.
		WenjlbActivity files = browser("{\"进入次数\":2,\"文本编辑器_符号\":\"A B C D E F G H I J K L M N O P Q R S T U V W X Y Z 1 2 3 4\"}");
		ListView list = files.fileListView.getListView();
		int row = row(files, "a.txt");
		// Calls the click listener directly, passing row as both position and id.
		list.getOnItemClickListener().onItemClick(list, list.getChildAt(row), row, row);
		Bianjq_wbActivity editor = next(files);
		SelectableListView strip = editor.tokenList.getListView();
		TextView text = (TextView) editor.editor.getEditorView();
		View d = strip.getChildAt(3);
		// Child 3 is "D", tapped at its centre, and it goes in before "abc".
		tap(strip, (d.getLeft() + d.getRight()) / 2f, strip.getHeight() / 2f);
		assertEquals("Dabc", text.getText().toString());
		// A slow drag to the left scrolls the strip and clicks nothing.
		drag(strip, dp(250), dp(50), 10, 50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		// A firstPosition above 5 means the drag scrolled past at least six symbols.
		assertTrue(strip.firstPosition > 5);
		assertEquals("Dabc", text.getText().toString());
		// A fast swipe back flings; a tap during the fling only stops it.
		drag(strip, dp(50), dp(250), 3, 10);
		// The tap follows the fast drag with no idle in between, so the fling is still moving.
		tap(strip, dp(100), strip.getHeight() / 2f);
		assertEquals("Dabc", text.getText().toString());
	}

	@Test
	public void dialogListenersSetAfterShowAnswerItemAndButtonTaps()
	{
		WenjlbActivity page = browser();
		ListView list = page.fileListView.getListView();
		int row = row(page, "a.txt");
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row);
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		// Item 2 of the long-press menu opens a separate confirm dialog, whose positive button
		// deletes the file.
		shadowOf(menu).clickOnItem(2);
		idle();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(menu, ask);
		assertEquals("确定删除a.txt吗？", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(new File(PROJECT + "/a.txt").exists());
	}
}

