/*
 * Robolectric tests for the skin editor. Each test writes a 64×64 skin PNG and an items.json into
 * a fresh project, taps its row in the project list and works on the face that the part, face and
 * layer pickers select. Taps are scaled from board coordinates to the view's drawn size. Results
 * are read from the board and from skin.png, whose pixels map one to one onto the face's tiles,
 * offset by the face's rectangle. ModConfig.hidden is set before the tap that starts the editor
 * and decides whether each stroke is written to disk at once.
 */
package com.belvarel.mods;

import static com.belvarel.mods.ShellTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The skin editor's jobs, each on a skin project tapped in the project list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class PaintSkinEditorTest
{
	static final String PROJECT = APP_DIR + "/工程/皮肤编辑测试";
	static final String SKIN = PROJECT + "/skin.png";
	/**
	 * The skin editor's own palette, kept apart from the image editor's color1.json.
	 */
	static final String PALETTE = DATA_DIR + "/file/color.json";
	static final int GRAY = 0xFF808080, RED = 0xFFFF0000, BLUE = 0xFF0000FF, GREEN = 0xFF00FF00;

	/**
	 * A gray 64×64 skin whose head front (8,8 8×8) is red with a blue pixel at (9,8), and whose
	 * outer body back (32,36 8×12) is green; the project is tapped in the list.
	 */
	static Bianjq_pfActivity open(boolean autoSave) throws Exception
	{
		clean(PROJECT);
		FileHelper.writeText(PROJECT + "/items.json", "{\"名称\":\"皮肤编辑测试\",\"类型\":0,\"作者\":\"t\"}");
		Bitmap skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		skin.eraseColor(GRAY);
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) skin.setPixel(8 + x, 8 + y, RED);
			for (int y = 0; y < 12; y++) skin.setPixel(32 + x, 36 + y, GREEN);
		}
		skin.setPixel(9, 8, BLUE);
		PaintImageEditorTest.writePng(skin, SKIN);
		GongclbActivity list = ProjectsListTest.openList();
		// The flag is set before the tap so the editor starts with it; every test sets it again,
		// so none depends on another's value.
		ModConfig.hidden = autoSave;
		tapView(ProjectsListTest.row(list.projectListView.getListView(), "皮肤编辑测试"));
		return next(list);
	}

	/** A tap on the tile (column, row) of the enlarged face. */
	static void tap(Bianjq_pfActivity pf, int column, int row)
	{
		CanvasItem face = pf.skinEditor.skinCanvas;
		View view = face.getView();
		// The view can be drawn at another size than the board, so board coordinates are scaled by
		// view width over board width; at scale 2 with tileSize t, tile (1,0) is tapped at (3t,
		// t).
		float scale = view.getWidth() / (float) face.board.viewWidth, tile = pf.skinEditor.tileSize;
		float x = (column + 0.5f) * tile * scale, y = (row + 0.5f) * tile * scale;
		PaintImageEditorTest.touch(view, MotionEvent.ACTION_DOWN, x, y);
		PaintImageEditorTest.touch(view, MotionEvent.ACTION_UP, x, y);
	}

	static int tile(Bianjq_pfActivity pf, int column, int row)
	{
		int tile = pf.skinEditor.tileSize;
		// Reads the board unscaled, at the tile's centre in board coordinates.
		return pf.skinEditor.skinCanvas.getPixelColor(column * tile + tile / 2, row * tile + tile / 2);
	}

	static void choose(ListPanel strip, int index)
	{
		tapView(strip.getListView().getChildAt(index));
	}

	/** Opens the top bar's menu and picks the item with this title. */
	static void menu(Bianjq_pfActivity pf, String title)
	{
		// The top bar's value field opens a popup menu, and the item's click listener is called
		// directly with the entry whose title matches.
		tapView(pf._topbar.valueField.getView());
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		for (int i = 0; i < popup.getMenu().size(); i++) {
			MenuItem item = popup.getMenu().getItem(i);
			if (item.getTitle().toString().equals(title)) shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
		}
	}

	@Test
	public void openShowsTheChosenFaceEnlargedWithAGrid() throws Exception
	{
		Bianjq_pfActivity pf = open(false);
		String[] chosen = {"头部", "正面", "1层"};
		OptionPicker[] pickers = {pf.partPicker, pf.facePicker, pf.layerPicker};
		for (int i = 0; i < 3; i++) {
			TextView label = (TextView) pickers[i].getSpinner().getSelectedView();
			assertEquals(chosen[i], label.getText().toString());
			// Each label's first line must fit in its width less padding, so the chosen name shows
			// whole.
			assertTrue(label.getWidth() > 0 && label.getLayout().getLineWidth(0) <= label.getWidth() - label.getTotalPaddingLeft() - label.getTotalPaddingRight());
		}
		CanvasItem face = pf.skinEditor.skinCanvas;
		int tile = pf.skinEditor.tileSize;
		// The head front is 8 pixels wide, so the board is 8 tiles wide, and tile (1,0) shows skin
		// pixel (9,8), the blue one.
		assertEquals(8 * tile, face.board.viewWidth);
		assertEquals(RED, tile(pf, 0, 0));
		assertEquals(BLUE, tile(pf, 1, 0));
		assertTrue(face.board.showGrid);
		assertEquals(tile, face.board.gridSize);

		pf.partPicker.getSpinner().setSelection(1);
		// idle lets each selection's callback run before the next picker changes.
		idle();
		pf.facePicker.getSpinner().setSelection(1);
		idle();
		// This part and face are 12 tiles tall, matching the 8×12 green rectangle at (32,36),
		// which shows only once layer 1 is chosen, for example at tile (3,5).
		assertEquals(12 * tile, face.board.viewHeight);
		assertEquals(GRAY, tile(pf, 0, 0));
		pf.layerPicker.getSpinner().setSelection(1);
		idle();
		assertEquals(GREEN, tile(pf, 3, 5));
	}

	@Test
	public void brushEraserAndStrawWorkOnTheFaceAndAutoSaveWritesEachStroke() throws Exception
	{
		Bianjq_pfActivity pf = open(true);
		int brush = (Integer) pf.colorList.get(0);
		tap(pf, 0, 0);
		assertEquals(brush, tile(pf, 0, 0));
		// With auto save on, the tap is already in skin.png at (8,8), the face's first tile.
		assertEquals(brush, BitmapFactory.decodeFile(SKIN).getPixel(8, 8));

		choose(pf.toolPanel, 1);
		tap(pf, 1, 0);
		// Erasing tile (1,0) also clears skin pixel (9,8) to 0 on disk.
		assertEquals(0, tile(pf, 1, 0));
		assertEquals(0, BitmapFactory.decodeFile(SKIN).getPixel(9, 8));

		choose(pf.toolPanel, 2);
		tap(pf, 2, 0);
		// The straw puts the red of tile (2,0) into slot 0 and into color.json.
		assertEquals(RED, ((Integer) pf.colorList.get(0)).intValue());
		assertTrue(FileHelper.readText(PALETTE).contains(String.valueOf(RED)));
	}

	@Test
	public void colourDialogStoresTheColourInColorJson() throws Exception
	{
		Bianjq_pfActivity pf = open(false);
		finger(pf.colorPanel.getListView().getChildAt(3), 1000);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The same field and slider checks as the image editor's dialog hold here.
		PaintImageEditorTest.enterColour(dialog);
		assertEquals(0xFF0A141E, pf.cl);

		tapView(dialog.findViewById(7));
		assertEquals(0xFF0A141E, ((Integer) pf.colorList.get(3)).intValue());
		assertEquals(0xFF0A141E, pf.skinEditor.paintColor);
		assertTrue(FileHelper.readText(PALETTE).contains(String.valueOf(0xFF0A141E)));
	}

	@Test
	public void saveWritesTheFaceIntoItsRectangleOnlyAndSaveAndExitCloses() throws Exception
	{
		Bianjq_pfActivity pf = open(false);
		Bitmap before = BitmapFactory.decodeFile(SKIN);
		int brush = (Integer) pf.colorList.get(0);
		tap(pf, 7, 7);
		// With auto save off the tap stays in memory: skin pixel (15,15), which is tile (7,7) plus
		// the face's (8,8) offset, is still red until the save.
		assertEquals(RED, BitmapFactory.decodeFile(SKIN).getPixel(15, 15));

		menu(pf, "保存");
		assertEquals("保存成功！", lastToast());
		assertFalse(pf.isFinishing());
		Bitmap after = BitmapFactory.decodeFile(SKIN);
		assertEquals(64, after.getWidth());
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				// Only (15,15) may change; every other pixel, inside the face or outside it, must
				// match the file from before the edit.
				int expected = x == 15 && y == 15 ? brush : before.getPixel(x, y);
				assertEquals("pixel " + x + "," + y, expected, after.getPixel(x, y));
			}
		}
		menu(pf, "保存并退出");
		assertTrue(pf.isFinishing());
	}

	@Test
	public void backArrowClosesWithoutSavingWhenAutoSaveIsOff() throws Exception
	{
		Bianjq_pfActivity pf = open(false);
		tap(pf, 0, 0);
		// The label field closes the editor, and with auto save off the painted tile never reaches
		// the file.
		tapView(pf._topbar.labelField.getView());
		assertTrue(pf.isFinishing());
		assertEquals(RED, BitmapFactory.decodeFile(SKIN).getPixel(8, 8));
	}
}
