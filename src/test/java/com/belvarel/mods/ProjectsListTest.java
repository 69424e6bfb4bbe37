/*
 * Drives the project list and the .mcitem import page the way a user would, under Robolectric.
 * Each test seeds project folders under PROJECTS and reaches the list through openList, which
 * launches MainActivity, waits for the update check and taps start. It then taps, drags or
 * long-presses rows and dialogs, and checks the files written, the toasts shown and the activities
 * started. Every dialog helper reads the most recently created dialog, so calls must follow the
 * order in which the screens open them. cleanFolders runs before each test, so no folder from an
 * earlier test can change a row count.
 */
package com.belvarel.mods;

import static com.belvarel.mods.ShellTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravevio.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The project list (home → 开始) and the import page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ProjectsListTest
{
	/**
	 * PROJECTS is the folder the list scans for projects. SCRATCH holds files made outside it,
	 * such as .mcitem archives and wrong-format picks, so they never turn up as rows.
	 */
	static final String PROJECTS = APP_DIR + "/工程", SCRATCH = "/sdcard/ProjectsTest";

	@Before
	public void cleanFolders()
	{
		// Both folders are wiped and then recreated empty, so every test starts with no projects
		// and has a place to write archives.
		clean(PROJECTS, SCRATCH);
		FileHelper.makeDir(PROJECTS);
		FileHelper.makeDir(SCRATCH);
	}

	/** Home → 开始: the project list, once its scan has finished. */
	static GongclbActivity openList()
	{
		// server() drops earlier overrides, so the version file served next is the only one in
		// effect; the home page then toasts "不需要更新", and openList waits for that toast before
		// tapping start.
		server();
		localserver.StubServer.serve("/207032.json", "{\"版本\":5}");
		// The default seed's launch counter sends launchMain straight to the home page, with no
		// permission dialog.
		seedData();
		ZhuylActivity home = next(launchMain());
		waitFor(() -> "不需要更新".equals(lastToast()));
		View start = home.startButton.getButton();
		tapView(start);
		GongclbActivity list = next(home);
		// The wait ends either on the first row or on the "没有工程" toast, so tests with and without
		// projects share this helper; a test that needs a particular row still waits for it
		// through row().
		waitFor(() -> list.projectListView.getListView().getCount() > 0 || "没有工程".equals(lastToast()));
		return list;
	}

	static void project(String name, int type)
	{
		// Writes items.json with the given name and type and author "a"; for example, project("包",
		// 1) writes {"名称":"包","类型":1,"作者":"a"}.
		FileHelper.writeText(PROJECTS + "/" + name + "/items.json", "{\"名称\":\"" + name + "\",\"类型\":" + type + ",\"作者\":\"a\"}");
		// Type 0 gets a skin.png copied from the steve.png asset; any other type gets a
		// pack_icon.png instead.
		if (type == 0) FileHelper.copyAsset(RuntimeEnvironment.getApplication(), "steve.png", PROJECTS + "/" + name + "/skin.png");
		else FileHelper.copyAsset(RuntimeEnvironment.getApplication(), "pack_icon.png", PROJECTS + "/" + name + "/pack_icon.png");
	}

	/** Whether any toast so far showed text (the latest may already be a later one). */
	static boolean toasted(String text)
	{
		// Goes through every toast shown so far and reads custom-view text the same way lastToast
		// does. This matters when a later toast has already replaced the one being looked for.
		for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			StringBuilder shown = new StringBuilder();
			if (toast.getView() != null) texts(toast.getView(), shown);
			if (shown.toString().trim().equals(text)) return true;
		}
		// Toasts with plain text and no custom view are matched by ShadowToast itself.
		return ShadowToast.showedToast(text);
	}

	static View dialog() { return ShadowDialog.getLatestDialog().getWindow().getDecorView(); }

	static void click(View root, String text) { tapView(findText(root, text)); }

	/** The nearest view at or above v that has a click listener (a row's card). */
	static View row(ListView lv, String name)
	{
		// Rows can be rendered after the list first fills, so the lookup is repeated until the
		// name is on screen.
		waitFor(() -> findText(lv, name) != null);
		View v = findText(lv, name);
		while (!v.hasOnClickListeners()) v = (View) v.getParent();
		return v;
	}

	/**
	 * Collects depth-first with the parent before its children, so list order follows the view
	 * tree. Tests index into it on that basis: edits().get(0) is the first field in the dialog and
	 * get(1) the second.
	 */
	static <T extends View> List<T> all(View root, Class<T> type, List<T> out)
	{
		if (type.isInstance(root)) out.add(type.cast(root));
		if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), type, out);
		return out;
	}

	static List<EditText> edits() { return all(dialog(), EditText.class, new ArrayList<>()); }

	/** 箱子 button → 创建工程 → the type chooser's entry. */
	static void chooseType(GongclbActivity list, int entry)
	{
		tapView(list.newButton.getView());
		idle();
		click(dialog(), "创建工程");
		// getChildAt counts the chooser's rendered rows, so entry 0 picks the first type shown;
		// the tests pass 0 to get a skin project and 1 to get a resource pack.
		tapView(all(dialog(), ListView.class, new ArrayList<>()).get(0).getChildAt(entry));
	}

	@Test
	public void listShowsRowsAndDropsBrokenFolders()
	{
		project("皮", 0);
		project("包", 1);
		// This folder has no items.json; the test expects the scan to delete it from disk rather
		// than list it.
		FileHelper.makeDir(PROJECTS + "/坏");
		GongclbActivity list = openList();
		ListView lv = list.projectListView.getListView();
		StringBuilder text = new StringBuilder();
		// Waits for the rows to be rendered before their text is read.
		row(lv, "包");
		texts(lv, text);
		// Expects the 包 row before the 皮 row. Each row is the name, a "类型:" line, then the path
		// followed by a size made of digits and dots, with an optional K before B.
		assertTrue(text.toString(), text.toString().matches("(?s).*包\n类型:资源包\n/我的世界开发者工具/工程/包 +[0-9.]+K?B\n.*皮\n类型:皮肤\n.*"));
		assertFalse(FileHelper.exists(PROJECTS + "/坏"));
		assertEquals(View.GONE, list.emptyImage.getView().getVisibility());
	}

	/** Real font metrics (the legacy mode's are made up). */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void rowsThirdLineIsWholeAndEndsWithTheSize()
	{
		project("资源包工程", 1);
		GongclbActivity list = openList();
		// Id 8 is the row's third TextView, which holds the path and the size.
		TextView path = (TextView) row(list.projectListView.getListView(), "资源包工程").findViewById(8);
		String size = FileUtils.formatSize(FileHelper.getFileSize(PROJECTS + "/资源包工程"));
		Layout shown = path.getLayout();
		// The path line must be at least one line tall and must end inside its row, so it is not
		// clipped vertically.
		assertTrue(path.getHeight() >= path.getLineHeight() && path.getBottom() <= ((View) path.getParent()).getHeight());
		assertTrue(path.getText().toString().endsWith(size));
		assertEquals(1, shown.getLineCount());
		// Any ellipsis must end before the size suffix, so only the path is shortened. For
		// example, with a 30-character text and a 6-character size such as "12.3KB", the ellipsis
		// start plus its count must be at most 24.
		assertTrue(shown.getEllipsisStart(0) + shown.getEllipsisCount(0) <= path.length() - size.length());
		assertTrue(shown.getLineRight(0) <= path.getWidth());
	}

	@Test
	public void emptyListShowsPictureAndToast()
	{
		GongclbActivity list = openList();
		assertEquals("没有工程", lastToast());
		assertEquals(View.VISIBLE, list.emptyImage.getView().getVisibility());
		assertEquals(View.VISIBLE, list.emptyText.getView().getVisibility());
	}

	@Test
	public void createSkinProjectChecksThenWrites128Skin() throws Exception
	{
		// A project with this name already exists, so the duplicate-name check can be triggered.
		project("已有", 0);
		GongclbActivity list = openList();
		View button = list.newButton.getView();
		// The new button must be visible and must sit no higher than the bottom of the card above
		// it.
		assertTrue(button.isShown() && button.getTop() >= list.cardView.getView().getBottom());
		chooseType(list, 0);
		List<EditText> in = edits();
		// The checks run in order: the empty name first, then the empty author, then the existing
		// folder, each with its own toast.
		click(dialog(), "创建");
		assertEquals("名称不能为空", lastToast());
		in.get(0).setText("已有");
		click(dialog(), "创建");
		assertEquals("作者不能为空", lastToast());
		in.get(1).setText("我");
		click(dialog(), "创建");
		assertEquals("创建失败，文件已存在！请更换名称", lastToast());
		in.get(0).setText("新皮");
		// The test expects the skin written after this selection to be 128 by 128.
		all(dialog(), Spinner.class, new ArrayList<>()).get(0).setSelection(1);
		idle();
		click(dialog(), "创建");
		assertEquals("创建成功", lastToast());
		JSONObject items = new JSONObject(FileHelper.readText(PROJECTS + "/新皮/items.json"));
		assertEquals("新皮|0|我", items.getString("名称") + "|" + items.getInt("类型") + "|" + items.getString("作者"));
		assertEquals(128, BitmapFactory.decodeFile(PROJECTS + "/新皮/skin.png").getWidth());
		assertEquals(128, BitmapFactory.decodeFile(PROJECTS + "/新皮/skin.png").getHeight());
		// The new project must show up in the list without reopening it.
		row(list.projectListView.getListView(), "新皮");
	}

	@Test
	public void createPackProjectWritesManifestAndTickedFolders() throws Exception
	{
		GongclbActivity list = openList();
		chooseType(list, 1);
		edits().get(0).setText("新包");
		edits().get(1).setText("我");
		List<CheckBox> boxes = all(dialog(), CheckBox.class, new ArrayList<>());
		// Box 0 is ticked once and box 1 is ticked twice, so it ends up unticked; the asserts
		// below expect textures/blocks to exist and textures/items to be absent.
		tapView(boxes.get(0));
		tapView(boxes.get(1));
		tapView(boxes.get(1));
		click(dialog(), "下一步");
		List<EditText> in = edits();
		in.get(0).setText("包说明");
		in.get(2).setText("模块说明");
		// findText(b, "生成") == b holds only for the view whose own text is "生成", not for the
		// layouts that contain it, so only the generate buttons are tapped. The uuids asserted
		// below come from them.
		for (View b : all(dialog(), View.class, new ArrayList<>())) if (findText(b, "生成") == b) tapView(b);
		List<Spinner> versions = all(dialog(), Spinner.class, new ArrayList<>());
		// Spinner i is set to selection i + 1, so selections 1 to 3 produce the header version
		// [1,2,3] and selections 4 to 6 produce the module version [4,5,6].
		for (int i = 0; i < 6; i++) versions.get(i).setSelection(i + 1);
		idle();
		click(dialog(), "完成创建");
		assertEquals("创建成功", lastToast());
		String dir = PROJECTS + "/新包";
		assertEquals(1, new JSONObject(FileHelper.readText(dir + "/items.json")).getInt("类型"));
		JSONObject manifest = new JSONObject(FileHelper.readText(dir + "/manifest.json"));
		JSONObject header = manifest.getJSONObject("header"), module = manifest.getJSONArray("modules").getJSONObject(0);
		assertEquals("包说明|新包|[1,2,3]", header.getString("description") + "|" + header.getString("name") + "|" + header.getJSONArray("version"));
		assertEquals("模块说明|resources|[4,5,6]", module.getString("description") + "|" + module.getString("type") + "|" + module.getJSONArray("version"));
		// 36 is the length of a hyphenated UUID string, and the header and the module must get
		// different ones.
		assertEquals(36, header.getString("uuid").length());
		assertEquals(36, module.getString("uuid").length());
		assertNotEquals(header.getString("uuid"), module.getString("uuid"));
		assertTrue(FileHelper.isDirectory(dir + "/textures/blocks"));
		assertFalse(FileHelper.exists(dir + "/textures/items"));
		assertTrue(FileHelper.exists(dir + "/pack_icon.png"));
		row(list.projectListView.getListView(), "新包");
	}

	/** A .mcitem: a zip whose root holds the project files. */
	static File mcitem(String name)
	{
		// Builds a pack project named 源, zips the contents of its folder (hence the trailing
		// slash) into SCRATCH, then deletes the source. Only the archive is left, and after an
		// import its row is titled 源 while its folder is named after the file.
		project("源", 1);
		File file = new File(SCRATCH, name);
		ZipUtils.zip(PROJECTS + "/源/", file.getPath());
		FileHelper.delete(PROJECTS + "/源");
		return file;
	}

	static void pick(Activity activity, File file)
	{
		// Takes the ACTION_GET_CONTENT request the activity started for a result and answers it
		// with RESULT_OK and the file's URI, as a file picker would.
		Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		idle();
	}

	@Test
	public void importFromListUnzipsIntoBaseName()
	{
		File file = mcitem("导入.mcitem");
		// An empty .zip is used to check the extension test, which rejects the file with the
		// "mcitem" format toast.
		FileHelper.writeText(SCRATCH + "/x.zip", "");
		GongclbActivity list = openList();
		tapView(list.newButton.getView());
		click(dialog(), "导入工程");
		pick(list, new File(SCRATCH + "/x.zip"));
		assertEquals("请选择正确的文件格式：mcitem", lastToast());
		tapView(list.newButton.getView());
		click(dialog(), "导入工程");
		pick(list, file);
		waitFor(() -> "导入成功！".equals(lastToast()));
		// The imported folder takes the archive's base name, 导入, not the name inside items.json.
		assertTrue(FileHelper.exists(PROJECTS + "/导入/items.json"));
		// The row shows 源 because the unpacked items.json still holds that name.
		row(list.projectListView.getListView(), "源");
		tapView(list.newButton.getView());
		click(dialog(), "导入工程");
		// The same archive again maps to the same folder name, so the import fails with the
		// file-exists toast.
		pick(list, file);
		assertEquals("导入失败！文件已存在", lastToast());
	}

	@Test
	public void importPageFromAnotherApp()
	{
		File file = mcitem("外部.mcitem");
		// The import page is launched directly here, not through openList, so data.json is seeded
		// by hand.
		seedData();
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
		Daorwj_MCITEMActivity page = launch(Daorwj_MCITEMActivity.class, view);
		waitFor(() -> "导入成功！".equals(lastToast()));
		assertTrue(FileHelper.exists(PROJECTS + "/外部/items.json"));
		// After a successful import the page starts the home page and finishes.
		assertEquals(ZhuylActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertTrue(page.isFinishing());
		page = launch(Daorwj_MCITEMActivity.class, view);
		assertEquals("导入失败！文件已存在", lastToast());
		assertTrue(page.isFinishing());
		// A path to a file that does not exist makes the page toast and still return to home.
		page = launch(Daorwj_MCITEMActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(SCRATCH, "无.mcitem"))));
		assertEquals("导入失败！文件不存在", lastToast());
		assertEquals(ZhuylActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	/** A finger put down in the middle of view and moved by dy in ten steps, then lifted. */
	static void drag(View view, float dy)
	{
		// Sends the gesture to the root view, the way the window receives it, so the list's own
		// touch handling is tested.
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		View root = view.getRootView();
		root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			idleFor(20);
			// Step i moves the finger to y + dy·i/10; with dy = -200 the moves go to y-20, y-40
			// and so on up to y-200, 20 ms apart.
			root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
		}
		root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
		// Two seconds of looper time let the list finish any fling after the finger lifts.
		idleFor(2000);
	}

	@Test
	public void draggingTheListTellsDownThenUpAndTheTop()
	{
		// Fifteen rows are enough to make the list taller than its view, so it can scroll.
		for (int i = 0; i < 15; i++) project("工程" + i, 1);
		GongclbActivity list = openList();
		ListView lv = list.projectListView.getListView();
		waitFor(() -> lv.getCount() == 15);
		List<String> told = new ArrayList<>();
		list.projectListView.scrollDownListener = () -> told.add("down");
		list.projectListView.scrollUpListener = () -> told.add("up");
		list.projectListView.topReachedListener = () -> told.add("top");
		// Dragging up by half the height scrolls the content down; the listener list must then
		// contain "down" and must not contain "up".
		drag(lv, -lv.getHeight() / 2f);
		assertTrue(told.toString(), lv.getFirstVisiblePosition() > 0 && told.contains("down") && !told.contains("up"));
		told.clear();
		// Dragging down by a full height brings the list back to the top, which must report "up"
		// and "top" and no "down".
		drag(lv, lv.getHeight());
		assertTrue(told.toString(), told.contains("up") && told.contains("top") && !told.contains("down"));
	}

	@Test
	public void longPressDeletesProject()
	{
		project("删", 1);
		// A nested file means the delete has to remove a folder that has content below it.
		FileHelper.writeText(PROJECTS + "/删/textures/a/b.txt", "x");
		GongclbActivity list = openList();
		// Holding for 1000 ms goes past the long-press timeout, which opens the delete dialog.
		finger(row(list.projectListView.getListView(), "删"), 1000);
		assertNotNull(findText(dialog(), "你确定要删除删吗？"));
		click(dialog(), "确定删除");
		// toasted is used because another toast may already have replaced the success toast.
		assertTrue(toasted("删除成功！"));
		assertFalse(FileHelper.exists(PROJECTS + "/删"));
	}

	@Test
	public void tapOpensSkinEditorOrBrowser()
	{
		project("皮", 0);
		project("包", 1);
		GongclbActivity list = openList();
		// A skin project (type 0) opens Bianjq_pfActivity and a pack project opens WenjlbActivity,
		// each with the project folder in EXTRA_PATH.
		tapView(row(list.projectListView.getListView(), "皮"));
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(Bianjq_pfActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(PROJECTS + "/皮", started.getStringExtra(BaseActivity.EXTRA_PATH));
		tapView(row(list.projectListView.getListView(), "包"));
		started = shadowOf(list).getNextStartedActivity();
		assertEquals(WenjlbActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(PROJECTS + "/包", started.getStringExtra(BaseActivity.EXTRA_PATH));
	}

	@Test
	public void backMenu()
	{
		GongclbActivity list = openList();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Back is handled by the list page and opens a menu dialog.
		assertTrue(list.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		click(dialog(), "我点错了");
		// "我点错了" closes the menu and leaves the page open.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(list.isFinishing());
		list.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		click(dialog(), "返回标题界面");
		assertTrue(list.isFinishing());
		// The page has finished, so a new list is opened to test the third menu entry.
		list = openList();
		list.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		click(dialog(), "退出应用");
		assertTrue(list.isFinishing());
	}
}
