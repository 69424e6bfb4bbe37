/*
 * Sets up a monospace, multi-line, horizontally scrolling EditText with one TextWatcher that turns
 * every recorded change into an undo entry and a call to AutoCompleteWatcher. onSelectionChanged
 * keeps caretPosition and caretRow in step with the selection through the HTMLEditorBuffer. undo
 * and redo move entries between the two lists through step, which sets silent so its own
 * replacement is not recorded again.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.Layout;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * The text field of the code editor. Rows are lines (no wrapping). It keeps the caret's offset
 * and row, an undo history of the user's edits, and tells AutoCompleteWatcher of each edit.
 * controller (caret moves, typing) and editCounter are the view itself.
 */
public class EditorView extends EditText {
	static int repeatDelay = 50;
	final EditorView controller = this, editCounter = this;
	final HTMLEditorBuffer document = new HTMLEditorBuffer(this);
	int caretRow, caretPosition;
	private int count;
	final Runnable moveLeftTask = new CaretLeftTask(this), moveRightTask = new CaretRightTask(this);
	final Runnable moveUpTask = new CaretUpTask(this), moveDownTask = new CaretDownTask(this);
	PopupBase autoCompletePanel;
	boolean autoCompleteEnabled = true;
	ActionModeHelper actionModeHelper = new ActionModeHelper(this);
	/** The words completion offers. */
	LanguageDictionary dictionary;
	/** While set, edits are neither recorded nor completed (setCode, undo, redo). */
	boolean silent;
	/** Edits as {start, removed text, inserted text}. */
	final ArrayList<Object[]> undoList = new ArrayList<>(), redoList = new ArrayList<>();
	/**
	 * Text the current change is about to remove; beforeTextChanged sets it and onTextChanged of
	 * the same change reads it, silent or not.
	 */
	private String removed;

	public EditorView(Context context) {
		super(context);
		setGravity(Gravity.TOP | Gravity.START);
		setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		// Horizontal scrolling turns off wrapping, so a layout line is exactly a text line and
		// caretRow matches the Layout's line numbers.
		setHorizontallyScrolling(true);
		setTypeface(Typeface.MONOSPACE);
		autoCompletePanel = new AutoCompletePopup(this);
		final EditorTextListener listener = new AutoCompleteWatcher(this);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int before, int after) {
				removed = s.subSequence(start, start + before).toString();
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (silent) return;
				String added = s.subSequence(start, start + count).toString();
				// Example: typing "ab" over a selected "x" at offset 3 records {3, "x", "ab"}; a
				// plain deletion records an empty added text.
				undoList.add(new Object[] {start, removed, added});
				// A new recorded edit makes the redo history unreachable, so it is dropped.
				redoList.clear();
				// A change holding a line break goes to onNewLine even with other characters in
				// it; any other insertion, even one that also replaced text, goes to onAdd; only a
				// pure removal goes to onDelete, given the text as it is after the removal.
				if (added.indexOf('\n') >= 0) listener.onNewLine(added, start, start + count);
				else if (count > 0) listener.onAdd(s, start + count, count);
				else listener.onDelete(s, start, start + before);
			}

			@Override
			public void afterTextChanged(Editable s) {
				textChanged();
			}
		});
	}

	/** Called after every change of the text. */
	void textChanged() {
	}

	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);
		// The selection end is the caret; it can be -1 when there is no selection, so it is
		// clamped to 0.
		caretPosition = Math.max(0, selEnd);
		// Null while TextView's constructor runs.
		if (document != null) caretRow = document.findRowNumber(caretPosition);
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCaretPosition() {
		return caretPosition;
	}

	public int getCaretRow() {
		return caretRow;
	}

	/** Top of the caret's row in view coordinates before scrolling. */
	public int getCaretY() {
		Layout layout = getLayout();
		return layout == null ? 0 : layout.getLineTop(layout.getLineForOffset(caretPosition)) + getTotalPaddingTop();
	}

	public int getRowHeight() {
		return getLineHeight();
	}

	public boolean isCaretAtEnd() {
		return caretPosition >= length();
	}

	public boolean isCaretOnFirstRow() {
		return caretRow == 0;
	}

	public boolean isCaretOnLastRow() {
		return caretRow == document.findRowNumber(length());
	}

	public void replaceText(int from, int count, String text) {
		getText().replace(from, from + count, text);
	}

	/** Replaces the selection (or inserts at the caret) with text. */
	public void insert(String text) {
		int start = Math.max(0, getSelectionStart()), end = Math.max(0, getSelectionEnd());
		// A selection made backwards has start after end, so the bounds are ordered first; -1 (no
		// selection) becomes offset 0.
		getText().replace(Math.min(start, end), Math.max(start, end), text);
	}

	/** Types c at the caret; '\b' deletes the character before it. */
	public void typeChar(char c) {
		int caret = getSelectionStart();
		// With '\b' only the character before the selection start is removed, and nothing at
		// offset 0 or with no selection (-1).
		if (c != '\b') insert(String.valueOf(c));
		else if (caret > 0) getText().delete(caret - 1, caret);
	}

	public void moveCaretLeft(boolean select) {
		if (select) Selection.extendLeft(getText(), getLayout());
		else Selection.moveLeft(getText(), getLayout());
	}

	public void moveCaretRight(boolean select) {
		if (select) Selection.extendRight(getText(), getLayout());
		else Selection.moveRight(getText(), getLayout());
	}

	public void moveCaretUp() {
		Selection.moveUp(getText(), getLayout());
	}

	public void moveCaretDown() {
		Selection.moveDown(getText(), getLayout());
	}

	/** Puts the caret at the start of line (1 = first); a line the text lacks throws. */
	public void goToLine(int line) {
		String text = getText().toString();
		int offset = line < 1 ? -1 : 0;
		for (int i = 1; i < line && offset >= 0; i++) {
			int lineEnd = text.indexOf('\n', offset);
			offset = lineEnd < 0 ? -1 : lineEnd + 1;
		}
		if (offset < 0) throw new IndexOutOfBoundsException("No line " + line);
		requestFocus();
		setSelection(offset);
	}

	public void undo() {
		step(undoList, redoList, 1, 2);
	}

	public void redo() {
		step(redoList, undoList, 2, 1);
	}

	/** Takes the last edit of from back (now = 1) or forward (now = 2) and keeps it in to. */
	private void step(ArrayList<Object[]> from, ArrayList<Object[]> to, int now, int was) {
		if (from.isEmpty()) return;
		Object[] edit = from.remove(from.size() - 1);
		int start = (Integer) edit[0];
		// Without silent, the watcher would record this replacement as a new edit and clear
		// redoList while step runs.
		silent = true;
		getText().replace(start, start + ((String) edit[was]).length(), (String) edit[now]);
		silent = false;
		setSelection(start + ((String) edit[now]).length());
		to.add(edit);
	}
}
