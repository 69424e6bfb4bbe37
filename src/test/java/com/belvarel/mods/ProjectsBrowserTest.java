/*
 * Robolectric tests for the file browser. Each test starts from a fresh resource-pack project,
 * then either taps the project's row in the list or launches the browser on it directly. It drives
 * rows, buttons, dialogs and the top-bar menu, and checks the files on disk. Rows are found
 * through fileEntries, whose order matches the adapter, and are scrolled into view before a tap.
 * Work that finishes later is awaited with waitFor or idle before its toast is read. PromptBrowser
 * answers the name prompt from a static field so that creating files and folders can be driven.
 */
package com.belvarel.mods;

import static com.belvarel.mods.ProjectsListTest.*;
import static com.belvarel.mods.ShellTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

/** The file browser, opened from a resource-pack row of the project list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ProjectsBrowserTest
{
	static final String ROOT = PROJECTS + "/包";

	@Before
	public void cleanFolders()
	{
		// The pack, the scratch folder used as import source and zip target, and the packing
		// output are wiped so that files from earlier tests can't change listings or name clashes.
		clean(PROJECTS, SCRATCH, APP_DIR + "/工程打包");
		project("包", 1);
		FileHelper.writeText(ROOT + "/manifest.json", "{}");
		FileHelper.writeText(ROOT + "/textures/blocks/a.txt", "a");
		// A dot file, which the browser leaves out of its listing.
		FileHelper.writeText(ROOT + "/.hidden", "");
		FileHelper.makeDir(SCRATCH);
		FileHelper.makeDir(APP_DIR + "/工程打包");
	}

	static WenjlbActivity openBrowser()
	{
		GongclbActivity list = openList();
		tapView(row(list.projectListView.getListView(), "包"));
		return next(list);
	}

	/** The row of path as the list shows it now, scrolled into view as a finger would. */
	static View rowOf(WenjlbActivity b, String path)
	{
		ListView lv = b.fileListView.getListView();
		// fileEntries holds one entry per row in adapter order, with the go-up row's text at index
		// 0, so the index is the row's position.
		int pos = b.fileEntries.indexOf(path);
		idleFor(100);
		// A row that is off screen has no child view, so setSelection scrolls it in and the wait
		// lets the list lay out again.
		if (pos < lv.getFirstVisiblePosition() || pos > lv.getLastVisiblePosition()) {
			lv.setSelection(pos);
			idleFor(100);
		}
		// Child views count from the first visible row, so position 5 with row 3 first on screen
		// is child 2.
		return lv.getChildAt(pos - lv.getFirstVisiblePosition());
	}

	static void tap(WenjlbActivity b, String path)
	{
		tapView(rowOf(b, path));
	}

	/** A long press on the row of path, then a tap on the menu's entry. */
	static void menu(WenjlbActivity b, String path, String entry)
	{
		finger(rowOf(b, path), 1000);
		tapView(findText(dialog(), entry));
	}

	/** The browser with the blocking prompt answered by answer: Robolectric's paused main looper can't run its nested loop. */
	public static class PromptBrowser extends WenjlbActivity
	{
		/**
		 * Static so a test can set it before each tap; an empty answer leads to nothing being
		 * created.
		 */
		static String answer;
		@Override public String promptInput(String title) { return answer; }
	}

	@Test
	public void browseListsEntriesAndMovesBetweenFolders()
	{
		WenjlbActivity b = openBrowser();
		// The go-up row comes first and .hidden is left out; textures/blocks/a.txt belongs to the
		// subfolder, not to this listing.
		assertEquals("[...返回上一级目录, " + ROOT + "/items.json, " + ROOT + "/manifest.json, " + ROOT + "/pack_icon.png, " + ROOT + "/textures]", b.fileEntries.toString());
		StringBuilder text = new StringBuilder();
		texts(b.fileListView.getListView(), text);
		assertTrue(text.toString(), text.toString().contains("textures\n") && text.toString().contains("pack_icon.png\n"));
		assertTrue(b.bottomLayout.getView().getTop() >= b.fileCard.getView().getBottom());
		tap(b, "...返回上一级目录");
		// Going up from the folder the browser opened in is refused with a toast, and the current
		// folder stays the same.
		assertEquals("不能读取", lastToast());
		tap(b, ROOT + "/textures");
		assertEquals(ROOT + "/textures", b.currentDir);
		// Inside textures there are two entries: the go-up row and blocks.
		assertEquals(2, b.fileEntries.size());
		tap(b, "...返回上一级目录");
		assertEquals(ROOT, b.currentDir);
	}

	@Test
	public void longPressOnTheGoUpRowOpensNoMenu()
	{
		WenjlbActivity b = openBrowser();
		finger(rowOf(b, "...返回上一级目录"), 1000);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(ROOT, b.currentDir);
	}

	@Test
	public void newFolderAndFile()
	{
		seedData();
		WenjlbActivity b = launch(PromptBrowser.class, new Intent().putExtra(BaseActivity.EXTRA_PATH, ROOT));
		PromptBrowser.answer = "新目录";
		tapView(b.newFolderButton.getView());
		assertTrue(FileHelper.isDirectory(ROOT + "/新目录"));
		PromptBrowser.answer = "新.txt";
		tapView(b.newFileButton.getView());
		assertTrue(new File(ROOT + "/新.txt").isFile());
		assertTrue(b.fileEntries.contains(ROOT + "/新.txt"));
		PromptBrowser.answer = "新目录";
		tapView(b.newFileButton.getView());
		// A file name that an existing folder already uses is refused.
		assertEquals("文件已存在", lastToast());
		int before = FileHelper.listFiles(ROOT).length;
		PromptBrowser.answer = "";
		tapView(b.newFolderButton.getView());
		// An empty name adds nothing to the folder.
		assertEquals(before, FileHelper.listFiles(ROOT).length);
	}

	@Test
	public void musicDialogPlaysSeeksTogglesAndCloses()
	{
		FileHelper.writeText(ROOT + "/歌.ogg", "");
		// The player reports a 65000 ms track, shown as 1:05, with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ROOT + "/歌.ogg"), new ShadowMediaPlayer.MediaInfo(65000, 0));
		MediaPlayer[] made = new MediaPlayer[1];
		// Keeps the player that the dialog creates so its state can be checked.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> made[0] = player);
		WenjlbActivity b = openBrowser();
		tap(b, ROOT + "/歌.ogg");
		View d = dialog();
		assertNotNull(findText(d, ROOT + "/歌.ogg"));
		waitFor(() -> findText(d, "1:05") != null);
		assertTrue(made[0].isPlaying());
		// Advancing the clock a second lets the dialog's progress update show 0:01.
		idleFor(1000);
		waitFor(() -> findText(d, "0:01") != null);
		TextView played = (TextView) findText(d, "0:01");
		View total = findText(d, "1:05"), bar = d.findViewById(R.id.mlm_SeekBar1);
		// The elapsed label sits left of the seek bar and the total right of it, both wholly
		// inside their row.
		assertTrue(played.getWidth() > 0 && played.getRight() <= bar.getLeft());
		assertTrue(total.getWidth() > 0 && total.getLeft() >= bar.getRight() && total.getRight() <= ((View) total.getParent()).getWidth());
		// The player reports half the track buffered: the bar's second mark stands at its middle.
		ReflectionHelpers.<MediaPlayer.OnBufferingUpdateListener>getField(made[0], "mOnBufferingUpdateListener").onBufferingUpdate(made[0], 50);
		// 50 percent of 65000 ms is 32500.
		assertEquals(32500, ((android.widget.SeekBar) bar).getSecondaryProgress());
		// A tap on the bar seeks to about its middle, around 32500 ms, and the elapsed label
		// follows at once.
		tapView(bar);
		assertTrue(made[0].getCurrentPosition() > 30000 && made[0].getCurrentPosition() < 35000);
		assertEquals(DisplayUtils.formatTime(made[0].getCurrentPosition()), played.getText().toString());
		click(d, "暂停/播放");
		assertEquals("暂停播放", lastToast());
		assertFalse(made[0].isPlaying());
		click(d, "暂停/播放");
		assertTrue(made[0].isPlaying());
		click(d, "关闭");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Closing releases the player, which leaves it in END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(made[0]).getState());
	}

	@Test
	public void importCopiesPickedFileUnlessNameTaken()
	{
		FileHelper.writeText(SCRATCH + "/导入.txt", "内容");
		WenjlbActivity b = openBrowser();
		tapView(b.importButton.getView());
		// pick answers the file chooser with this file, and the copy keeps both its name and its
		// content.
		pick(b, new File(SCRATCH + "/导入.txt"));
		assertEquals("导入成功！", lastToast());
		assertEquals("内容", FileHelper.readText(ROOT + "/导入.txt"));
		tapView(b.importButton.getView());
		pick(b, new File(SCRATCH + "/导入.txt"));
		// Importing the same name again is refused instead of overwriting.
		assertEquals("无法导入，当前目录已有相同名称的文件", lastToast());
	}

	@Test
	public void rowMenuOpensRenamesDeletesAndZips() throws Exception
	{
		WenjlbActivity b = openBrowser();
		menu(b, ROOT + "/manifest.json", "打开");
		Intent open = shadowOf(b).getNextStartedActivity();
		// Open hands the file to another app as a content URI typed application/json.
		assertEquals(Intent.ACTION_VIEW + " application/json content", open.getAction() + " " + open.getType() + " " + open.getData().getScheme());
		menu(b, ROOT + "/manifest.json", "重命名");
		EditText name = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0);
		assertEquals("manifest.json", name.getText().toString());
		name.setText("pack_icon.png");
		tapView(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		// Renaming onto an existing name is refused and leaves manifest.json in place.
		assertEquals("重命名失败！文件已存在", lastToast());
		menu(b, ROOT + "/manifest.json", "重命名");
		all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0).setText("m.json");
		tapView(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(FileHelper.exists(ROOT + "/m.json") && !FileHelper.exists(ROOT + "/manifest.json"));
		menu(b, ROOT + "/textures", "压缩");
		// Zipping finishes later, so the test waits for its success toast.
		waitFor(() -> "压缩成功！".equals(lastToast()));
		// Entries are relative to the zipped folder, with no textures/ prefix.
		try (ZipFile zip = new ZipFile(ROOT + "/textures.zip")) { assertNotNull(zip.getEntry("blocks/a.txt")); }
		// A folder that is gone, or a file in it that can't be read (a link to nothing), fails the zip.
		assertFalse(ZipUtils.zip(ROOT + "/无/", SCRATCH + "/x.zip"));
		java.nio.file.Files.createSymbolicLink(new File(ROOT + "/textures/断.png").toPath(), new File(ROOT + "/无").toPath());
		// The link points at a path that doesn't exist, so reading it fails and the whole zip
		// returns false.
		assertFalse(ZipUtils.zip(ROOT + "/textures/", SCRATCH + "/x.zip"));
		menu(b, ROOT + "/textures", "删除");
		// Deleting asks first; the positive button confirms, and the folder goes with its
		// contents.
		tapView(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("删除成功！", lastToast());
		assertFalse(FileHelper.exists(ROOT + "/textures"));
	}

	static void png(String path, int size) throws Exception
	{
		try (FileOutputStream out = new FileOutputStream(path)) { Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out); }
	}

	@Test
	public void tapOpensFileByType() throws Exception
	{
		// 64 px is the largest side the image editor accepts, and 65 px is one past it.
		png(ROOT + "/small.png", 64);
		png(ROOT + "/big.png", 65);
		FileHelper.writeText(ROOT + "/x.bin", "");
		WenjlbActivity b = openBrowser();
		tap(b, ROOT + "/manifest.json");
		assertEquals(Bianjq_wbActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
		tap(b, ROOT + "/small.png");
		assertEquals(Bianjq_tpActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
		// With canEditImage off, an image over 64 pixels gets a toast and starts nothing; with it
		// on, the image is handed out with ACTION_VIEW.
		b.canEditImage = false;
		while (shadowOf(b).getNextStartedActivity() != null);
		tap(b, ROOT + "/big.png");
		assertEquals("图片宽度或高度大于64，无法载入编辑器", lastToast());
		assertNull(shadowOf(b).getNextStartedActivity());
		b.canEditImage = true;
		tap(b, ROOT + "/big.png");
		assertEquals(Intent.ACTION_VIEW, shadowOf(b).getNextStartedActivity().getAction());
		tap(b, ROOT + "/x.bin");
		assertEquals(Intent.ACTION_VIEW, shadowOf(b).getNextStartedActivity().getAction());
		FileHelper.delete(ROOT + "/x.bin");
		tap(b, ROOT + "/x.bin");
		assertEquals("文件不存在", lastToast());
		// Tapping a file that was deleted after the listing shows a toast and drops its row.
		assertFalse(b.fileEntries.contains(ROOT + "/x.bin"));
	}

	@Test
	public void packWritesMcpackWithoutItemsJson() throws Exception
	{
		WenjlbActivity b = openBrowser();
		tapView(b.topBar.valueField.getView());
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		// Item 0 of the top bar's menu packs the project, and idle runs the packing before its
		// toast is read.
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
		idle();
		assertEquals("打包完成！", lastToast());
		try (ZipFile zip = new ZipFile(APP_DIR + "/工程打包/包.mcpack")) {
			assertNotNull(zip.getEntry("manifest.json"));
			assertNotNull(zip.getEntry("textures/blocks/a.txt"));
			// The .mcpack is named after the project and holds the pack's files at its root,
			// without the project's items.json.
			assertNull(zip.getEntry("items.json"));
		}
		// No .items file is left at the storage root.
		assertFalse(FileHelper.exists("/sdcard/.items"));
		Intent share = shadowOf(b).getNextStartedActivity();
		// The finished pack is offered to another app as a content URI.
		assertEquals(Intent.ACTION_VIEW + " content", share.getAction() + " " + share.getData().getScheme());
	}

	@Test
	public void backTwiceOrBackIconClosesBrowser()
	{
		WenjlbActivity b = openBrowser();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		b.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The first back only warns, and a second one finishes.
		assertEquals("再点一次退出本界面", lastToast());
		assertFalse(b.isFinishing());
		b.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(b.isFinishing());
		b = openBrowser();
		// The top bar's label field closes the browser at once.
		tapView(b.topBar.labelField.getView());
		assertTrue(b.isFinishing());
	}
}
