/*
 * Drives the editor activity the way a user reaches it. open() starts the server, seeds data,
 * passes the launch page and writes the file, then taps it in the file browser and launches the
 * editor from the Intent the browser started, so the editor gets its path as the app passes it.
 * The tests then work its buttons, symbol strip, completion panel and options menu.
 */
package com.belvarel.mods;

import static com.belvarel.mods.ShellTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

/** The text editor's jobs, each on a file tapped in the file browser. */
@RunWith(RobolectricTestRunner.class)
public class EditorScreenTest
{
	static final String DIR = "/sdcard/编辑器测试";

	/** The editor with its blocking prompt answered by answer: Robolectric's paused main looper can't run the nested loop. */
	public static class PromptEditor extends Bianjq_wbActivity
	{
		/**
		 * Static, so each test sets it before the tap, and it stays set for later tests.
		 */
		static String answer;
		@Override public String getInputText(String title) { return answer; }
	}

	/** Writes the file, taps it in the browser and launches (as type) the editor the browser asks for. */
	static <T extends Bianjq_wbActivity> T open(Class<T> type, String name, String content)
	{
		server();
		seedData();
		next(launchMain());
		clean(DIR);
		FileHelper.writeText(DIR + "/" + name, content);
		WenjlbActivity browser = launch(WenjlbActivity.class, new Intent().putExtra(BaseActivity.EXTRA_PATH, DIR));
		ListView list = browser.fileListView.getListView();
		// The test relies on child 1 of the list being the written file's row.
		tapView(list.getChildAt(1));
		// Launching from getNextStartedActivity carries over the extras the browser set.
		return launch(type, shadowOf(browser).getNextStartedActivity());
	}

	static Bianjq_wbActivity open(String name, String content)
	{
		return open(Bianjq_wbActivity.class, name, content);
	}

	static int colorAt(CodeEditorView view, int offset)
	{
		// Takes the first colour span covering the character at offset; a character with no span
		// makes spans[0] throw.
		ForegroundColorSpan[] spans = ((Spanned) view.getText()).getSpans(offset, offset + 1, ForegroundColorSpan.class);
		return spans[0].getForegroundColor();
	}

	static void menu(Bianjq_wbActivity editor, String title)
	{
		// Builds a fresh menu on each call and selects every item with the title; a missing title
		// selects nothing and does not fail.
		Menu menu = new RoboMenu(editor);
		editor.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().equals(title)) editor.onOptionsItemSelected(menu.getItem(i));
	}

	@Test
	public void openShowsNameTextAndColours()
	{
		Bianjq_wbActivity editor = open("a.json", "{\"高度\": 10}");
		CodeEditorView view = editor.editor.getEditor();
		assertEquals("a.json", editor.getTitle().toString());
		assertEquals("{\"高度\": 10}", view.getText().toString());
		// Offsets 0 and 9 are the braces and 2 is the first character of the key, so braces and
		// key strings differ in colour.
		assertEquals(0xFF007AFF, colorAt(view, 0));
		assertEquals(0xFF59CDFF, colorAt(view, 2));
		assertEquals(0xFF007AFF, colorAt(view, 9));
		assertEquals(0xFF081828, ((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor());
		android.view.View row = editor.buttonRow.getLinearLayout();
		// The button row must reach its parent's bottom edge, and the editor must have height and
		// end above the row.
		assertEquals(((android.view.View) row.getParent()).getHeight(), row.getBottom());
		assertTrue(view.getHeight() > 0 && view.getBottom() <= row.getTop());
	}

	@Test
	public void symbolBarShowsTheSymbolsAndInsertsAtTheCaret()
	{
		Bianjq_wbActivity editor = open("a.txt", "ab");
		StringBuilder shown = new StringBuilder();
		texts(editor.tokenList.getView(), shown);
		// The strip's texts must equal the configured space-separated symbols, one per line, in
		// order.
		assertEquals(ModConfig.separators.trim().replace(' ', '\n'), shown.toString().trim());
		CodeEditorView view = editor.editor.getEditor();
		view.setSelection(1);
		SelectableListView strip = editor.tokenList.getListView();
		tapView(strip.getChildAt(1));
		String symbol = ModConfig.separators.split(" ")[1];
		assertEquals("a" + symbol + "b", view.getText().toString());
		// With the caret at 1 in "ab", the second symbol goes between a and b, and the caret lands
		// just after it.
		assertEquals(1 + symbol.length(), view.getSelectionStart());
	}

	@Test
	public void completionShowsDictionaryWordsAndTapReplacesTheTypedStart()
	{
		CodeEditorView view = open("a.json", "{\n}").editor.getEditor();
		view.setSelection(1);
		view.insert("\"x");
		waitFor(() -> view.autoCompletePanel.isShowing());
		assertEquals(2, view.autoCompletePanel.getAdapter().getCount());
		// "x" offers two words; picking item 1 replaces only the typed "x" and keeps the quote
		// before it.
		view.autoCompletePanel.performItemClick(1);
		assertEquals("{\"X偏移\n}", view.getText().toString());
		assertFalse(view.autoCompletePanel.isShowing());
		view.insert("\"X");
		waitFor(() -> view.autoCompletePanel.isShowing());
		// A newline, and below a backspace, each close an open panel.
		view.insert("\n");
		assertFalse(view.autoCompletePanel.isShowing());
		view.insert("X");
		waitFor(() -> view.autoCompletePanel.isShowing());
		view.typeChar('\b');
		assertFalse(view.autoCompletePanel.isShowing());
	}

	@Test
	public void undoAndRedoButtonsStepThroughTheEdits()
	{
		Bianjq_wbActivity editor = open("a.txt", "a");
		CodeEditorView view = editor.editor.getEditor();
		view.setSelection(1);
		view.insert("b");
		view.insert("c");
		// Each tap undoes one insert, so two taps return to "a".
		tapView(editor.undoButton.getButton());
		tapView(editor.undoButton.getButton());
		assertEquals("a", view.getText().toString());
		tapView(editor.redoButton.getButton());
		assertEquals("ab", view.getText().toString());
	}

	@Test
	public void goToLineMovesTheCaretToThePromptedLine()
	{
		PromptEditor editor = open(PromptEditor.class, "a.txt", "one\ntwo\nthree");
		CodeEditorView view = editor.editor.getEditor();
		PromptEditor.answer = "3";
		tapView(editor.gotoLineButton.getButton());
		// The third line starts at offset 8, after "one" and "two" and their newlines; an answer
		// that is not a number then leaves the caret there.
		assertEquals(8, view.getSelectionStart());
		PromptEditor.answer = "x";
		tapView(editor.gotoLineButton.getButton());
		assertEquals(8, view.getSelectionStart());
	}

	@Test
	public void saveReopenFormatAndLeave()
	{
		Bianjq_wbActivity editor = open("a.json", "{\n\"a\": 1\n}");
		CodeEditorView view = editor.editor.getEditor();
		view.setSelection(0);
		view.insert("[");
		tapView(editor.saveButton.getButton());
		// The save button writes the edited text and shows the toast checked next.
		assertEquals("[{\n\"a\": 1\n}", FileHelper.readText(DIR + "/a.json"));
		assertEquals("保存成功！", lastToast());
		view.insert("x");
		menu(editor, "重新打开");
		// Reopening reloads the saved file and drops the unsaved "x".
		assertEquals("[{\n\"a\": 1\n}", view.getText().toString());
		menu(editor, "格式化");
		assertEquals("[{\n   \"a\": 1\n}", view.getText().toString());
		menu(editor, "退出");
		assertTrue(editor.isFinishing());
		// The exit item leaves without saving, so the formatted text never reaches the file.
		assertEquals("[{\n\"a\": 1\n}", FileHelper.readText(DIR + "/a.json"));

		editor = open("a.txt", "a");
		editor.editor.getEditor().insert("b");
		editor.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(editor.isFinishing());
		// The home button also leaves without saving.
		assertEquals("a", FileHelper.readText(DIR + "/a.txt"));

		editor = open("a.txt", "a");
		editor.editor.getEditor().insert("b");
		menu(editor, "保存并退出");
		assertTrue(editor.isFinishing());
		// The save-and-exit item writes the edit before finishing.
		assertEquals("ab", FileHelper.readText(DIR + "/a.txt"));
	}
}
