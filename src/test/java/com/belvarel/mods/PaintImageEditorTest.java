/*
 * Robolectric tests that drive the image editor as a user would. Each one builds a small PNG in a
 * project folder, taps its row in the file browser and takes the editor that the browser starts.
 * Touches go through the window at view coordinates, so the editor's own hit testing and cell
 * mapping are exercised. Results are read back from the editor's grid and from the PNG and palette
 * file on disk. Native graphics mode lets compress, decode and window drawing produce real pixels.
 * ModConfig.visible is static state shared with the editor, and the test that changes it sets it
 * back.
 */
package com.belvarel.mods;

import static com.belvarel.mods.ShellTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;

/** The image editor's jobs, each on an image tapped in the file browser. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = PaintImageEditorTest.NoWallpaperContext.class)
public class PaintImageEditorTest
{
	static final String PROJECT = "/sdcard/画图测试";
	static final String IMAGE = PROJECT + "/a.png";
	/**
	 * The image editor's palette lives in color1.json, apart from the skin editor's color.json.
	 */
	static final String PALETTE = DATA_DIR + "/file/color1.json";
	static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF;

	/**
	 * The test host's WallpaperManager can't load (a class of a later SDK is missing), so the
	 * wallpaper width the canvases start from is given here.
	 */
	@Implements(className = "android.app.ContextImpl")
	public static class NoWallpaperContext extends ShadowContextImpl
	{
		@Implementation
		protected int getWallpaperDesiredMinimumWidth()
		{
			return 64;
		}
	}

	/**
	 * PNG is lossless, so the quality of 100 has no effect and every pixel reads back exactly as
	 * written.
	 */
	static void writePng(Bitmap bitmap, String path) throws Exception
	{
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** A clean project holding IMAGE: red, width × height, with a blue pixel at (blueX, blueY). */
	static void makeImage(int width, int height, int blueX, int blueY) throws Exception
	{
		// The folder is wiped first so that an earlier test's edits to IMAGE can't carry into this
		// one.
		clean(PROJECT);
		FileHelper.makeDir(PROJECT);
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		image.eraseColor(RED);
		image.setPixel(blueX, blueY, BLUE);
		writePng(image, IMAGE);
	}

	/** An 8×4 red image with a blue pixel at (1,0), tapped in the file browser; returns the editor. */
	static Bianjq_tpActivity open(boolean fresh) throws Exception
	{
		// With fresh false the PNG already on disk is reopened, so a test can first write an image
		// of another size or reopen one it has just saved.
		if (fresh) makeImage(8, 4, 1, 0);
		seedData();
		// The browser is launched straight into PROJECT through EXTRA_PATH, and next returns the
		// activity that the row's tap starts.
		WenjlbActivity browser = launch(WenjlbActivity.class, new Intent().putExtra(BaseActivity.EXTRA_PATH, PROJECT));
		tapView(ProjectsBrowserTest.rowOf(browser, IMAGE));
		return next(browser);
	}

	/** A finger's event at (x, y) of view, sent to its window. */
	static void touch(View view, int action, float x, float y)
	{
		int[] at = new int[2];
		// getLocationInWindow gives the view's offset in the window, and adding it turns view
		// coordinates into the window coordinates the root expects.
		view.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		// Dispatching to the root view lets the normal touch routing pick the target, as it would
		// for a real finger; meta state 0 means no modifier keys.
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0));
	}

	/** A short drag on the cell (column, row) of the editor's grid. */
	static void drag(Bianjq_tpActivity tp, int column, int row)
	{
		View view = tp.paintView.getView();
		// On this 360dp xhdpi screen the width is 720 px, so with 8 columns cellSize is 90, and
		// cell (2,1) is touched at (225, 135).
		float x = column * tp.cellSize + tp.cellSize / 2f, y = row * tp.cellSize + tp.cellSize / 2f;
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_MOVE, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	static int cell(Bianjq_tpActivity tp, int column, int row)
	{
		// Samples the grid at the same cell centre that drag touches.
		return tp.paintView.getPixel(column * tp.cellSize + tp.cellSize / 2, row * tp.cellSize + tp.cellSize / 2);
	}

	/** The action-bar menu item with this title, as the options menu hands it over. */
	static RoboMenuItem menu(String title)
	{
		// The id is always 0, so the editor has to tell the save items apart by title alone; only
		// the home arrow further down is matched by id.
		RoboMenuItem item = new RoboMenuItem(0);
		item.setTitle(title);
		return item;
	}

	static void tap(ListPanel strip, int index)
	{
		// The index counts the child views on screen, which equals the adapter position only while
		// the strip is unscrolled.
		tapView(strip.getListView().getChildAt(index));
	}

	/**
	 * In the colour dialog (either editor's): the three fields show whole, the blue one as tall as
	 * the red one and inside its column; then fields and sliders follow each other and red 10,
	 * green 20, blue 30 are entered.
	 */
	static void enterColour(Dialog dialog)
	{
		EditText red = dialog.findViewById(11), green = dialog.findViewById(13), blue = dialog.findViewById(16);
		assertTrue(red.getHeight() > 0 && blue.getHeight() == red.getHeight());
		assertTrue(blue.getBottom() <= ((View) blue.getParent()).getHeight());
		SeekBar redBar = dialog.findViewById(19), greenBar = dialog.findViewById(21);

		red.setText("10");
		assertEquals(10, redBar.getProgress());
		// 256 is past the 0–255 channel range, so the slider keeps its earlier 10 instead of
		// following.
		red.setText("256");
		assertEquals(10, redBar.getProgress());
		red.setText("x");
		assertEquals("错误，请检查输入内容！", lastToast());
		greenBar.setProgress(20);
		// setProgress from code doesn't call the stop-tracking callback, so the test calls it by
		// hand, as a finger's release would, before checking the green field.
		shadowOf(greenBar).getOnSeekBarChangeListener().onStopTrackingTouch(greenBar);
		assertEquals("20", green.getText().toString());
		// The colour is now 0xFF0A141E: alpha FF, then 10 = 0x0A, 20 = 0x14, 30 = 0x1E.
		blue.setText("30");
	}

	@Test
	public void openShowsImageAsGridThatFitsTheScreen() throws Exception
	{
		Bianjq_tpActivity tp = open(true);
		assertEquals("a.png", tp.getTitle().toString());
		// The cell (in pixels) fits the 8 columns into the screen width (not sized from the 4 rows),
		// and the grid takes that width.
		assertEquals(tp.getResources().getDisplayMetrics().widthPixels / 8, tp.cellSize);
		assertEquals(8 * tp.cellSize, tp.gridPanel.getView().getWidth());
		assertEquals(RED, cell(tp, 0, 0));
		assertEquals(BLUE, cell(tp, 1, 0));
		assertEquals(8, tp.gridPanel.columns);
		assertEquals(4, tp.gridPanel.rows);
		// Three tools: index 0 paints, 1 erases and 2 picks a colour, matching how the tool tests
		// tap them.
		assertEquals(3, tp.brushGrid.getListView().getAdapter().getCount());
		assertTrue(tp.brushGrid.getListView().getChildCount() > 0);
	}

	@Test
	public void tallPictureShowsWholeUnderTheToolCard() throws Exception
	{
		// A 4×64 image is tall and narrow; the checks below need all 64 rows at full cell size
		// inside the bottom area, and that area inside the window.
		makeImage(4, 64, 0, 63);
		Bianjq_tpActivity tp = open(false);
		View grid = tp.paintView.getView(), area = tp.bottomLayout.getView(), window = tp.getWindow().getDecorView();
		int[] gridAt = new int[2], areaAt = new int[2];
		grid.getLocationInWindow(gridAt);
		area.getLocationInWindow(areaAt);
		assertEquals(64 * tp.cellSize, grid.getHeight());
		assertTrue(gridAt[1] >= areaAt[1] && gridAt[1] + grid.getHeight() <= areaAt[1] + area.getHeight());
		assertTrue(areaAt[1] + area.getHeight() <= window.getHeight());
		// The whole window is drawn into a bitmap so the check sees what is on screen: cell (0,63)
		// must show blue and (1,63) red, so the last row is drawn and not cut off.
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		assertEquals(BLUE, screen.getPixel(gridAt[0] + tp.cellSize / 2, gridAt[1] + 63 * tp.cellSize + tp.cellSize / 2));
		assertEquals(RED, screen.getPixel(gridAt[0] + tp.cellSize * 3 / 2, gridAt[1] + 63 * tp.cellSize + tp.cellSize / 2));
	}

	@Test
	public void brushEraserAndStrawWorkOnTheCellUnderTheFinger() throws Exception
	{
		Bianjq_tpActivity tp = open(true);
		// Slot 0 is the colour selected when the editor opens, so a first drag paints with it.
		int brush = (Integer) tp.colorList.get(0);
		drag(tp, 2, 1);
		assertEquals(brush, cell(tp, 2, 1));
		// The neighbours to the right and below stay red, so one short drag paints a single cell.
		assertEquals(RED, cell(tp, 3, 1));
		assertEquals(RED, cell(tp, 2, 2));

		tap(tp.brushGrid, 1);
		drag(tp, 0, 0);
		// The eraser leaves the cell fully transparent, 0.
		assertEquals(0, cell(tp, 0, 0));

		tap(tp.brushGrid, 2);
		drag(tp, 1, 0);
		// The straw copies the touched cell's colour into slot 0, and the palette file is
		// rewritten with it at once.
		assertEquals(BLUE, ((Integer) tp.colorList.get(0)).intValue());
		assertEquals(BLUE, cell(tp, 1, 0));
		assertTrue(FileHelper.readText(PALETTE).contains(String.valueOf(BLUE)));
	}

	@Test
	public void strawDraggedOffThePictureKeepsTheColourPickedInside() throws Exception
	{
		Bianjq_tpActivity tp = open(true);
		tap(tp.brushGrid, 2);
		View view = tp.paintView.getView();
		touch(view, MotionEvent.ACTION_DOWN, tp.cellSize * 1.5f, tp.cellSize / 2f);
		touch(view, MotionEvent.ACTION_MOVE, tp.cellSize * 1.5f, tp.cellSize / 2f);
		// The finger then leaves the picture below and to the left; neither position may replace
		// the blue picked at cell (1,0), and the editor must stay open.
		touch(view, MotionEvent.ACTION_MOVE, tp.cellSize * 1.5f, view.getHeight() + tp.cellSize);
		touch(view, MotionEvent.ACTION_MOVE, -5, tp.cellSize / 2f);
		touch(view, MotionEvent.ACTION_UP, -5, tp.cellSize / 2f);
		assertEquals(BLUE, ((Integer) tp.colorList.get(0)).intValue());
		assertFalse(tp.isFinishing());
	}

	@Test
	public void paletteIsMadeOnceThenReadAndTapChoosesAColour() throws Exception
	{
		// Deleting the palette makes the first open create it; the second open must read the same
		// 30 colours back.
		clean(PALETTE);
		Bianjq_tpActivity first = open(true);
		assertEquals(30, first.colorList.size());
		// Shifting right by 24 keeps only the alpha byte, so every starting colour is fully
		// opaque.
		for (Object colour : first.colorList) assertEquals(0xFF, ((Integer) colour) >>> 24);
		Bianjq_tpActivity second = open(false);
		assertEquals(first.colorList, second.colorList);

		tap(second.colorGrid, 5);
		assertEquals(5, second.selectedColor);
		assertEquals(second.colorList.get(5), second.paintView.color);
	}

	@Test
	public void colourDialogFieldsAndSlidersFollowEachOtherAndOkStoresTheColour() throws Exception
	{
		Bianjq_tpActivity tp = open(true);
		// A long press on swatch 2 opens the colour dialog for that slot.
		finger(tp.colorGrid.getListView().getChildAt(2), 1000);
		Dialog dialog = ShadowDialog.getLatestDialog();
		enterColour(dialog);
		assertEquals(0xFF0A141E, tp.editedColor);

		// View 7 commits: slot 2, the brush colour and the palette file all take 0xFF0A141E.
		tapView(dialog.findViewById(7));
		assertEquals(0xFF0A141E, ((Integer) tp.colorList.get(2)).intValue());
		assertEquals(0xFF0A141E, tp.paintView.color);
		assertTrue(FileHelper.readText(PALETTE).contains(String.valueOf(0xFF0A141E)));
	}

	@Test
	public void saveWritesThePngAtTheImageSizeAndSaveAndExitCloses() throws Exception
	{
		Bianjq_tpActivity tp = open(true);
		int brush = (Integer) tp.colorList.get(0);
		drag(tp, 3, 2);
		// Save keeps the editor open and writes the image at its own 8×4 size, not the grid's
		// on-screen size, so cell (3,2) lands on pixel (3,2).
		tp.onOptionsItemSelected(menu("保存"));
		assertEquals("保存成功！", lastToast());
		Bitmap saved = BitmapFactory.decodeFile(IMAGE);
		assertEquals(8, saved.getWidth());
		assertEquals(4, saved.getHeight());
		assertEquals(brush, saved.getPixel(3, 2));
		assertEquals(BLUE, saved.getPixel(1, 0));
		assertEquals(RED, saved.getPixel(7, 3));
		assertFalse(tp.isFinishing());

		// The second item finishes the activity.
		tp.onOptionsItemSelected(menu("保存并退出"));
		assertTrue(tp.isFinishing());
	}

	@Test
	public void backSavesFirstOnlyWithAutoSave() throws Exception
	{
		// With the flag off, the back key closes without saving, and pixel (0,0) stays red on
		// disk.
		ModConfig.visible = false;
		Bianjq_tpActivity tp = open(true);
		drag(tp, 0, 0);
		tp.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(tp.isFinishing());
		assertEquals(RED, BitmapFactory.decodeFile(IMAGE).getPixel(0, 0));

		// With it on, the home arrow saves the stroke before closing.
		ModConfig.visible = true;
		tp = open(false);
		int brush = (Integer) tp.colorList.get(0);
		drag(tp, 0, 0);
		tp.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(tp.isFinishing());
		assertEquals(brush, BitmapFactory.decodeFile(IMAGE).getPixel(0, 0));
		// Set back so later tests start with the flag off.
		ModConfig.visible = false;
	}
}
