/*
 * An EditorView that loads a file, recolours its text and draws line numbers in the left padding.
 * Each text change restarts a 300 ms timer whose task, refresh, strips every colour span and
 * applies new ones from the highlighter's StyleSpan list, mapped through a DarkColorScheme that
 * the colour setters change. openFile picks the language dictionary, which fixes the highlighter.
 * setCode replaces the text with the silent flag raised and empties both history lists.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.List;

/**
 * EditorView for a file: opens and saves it, colours its text with the language's highlighter
 * (.xml: ManifestDictionary and XmlHighlighter, else PropertyDictionary and ScriptAnalyzer),
 * draws line numbers, and re-indents it.
 */
public class CodeEditorView extends EditorView {
	private final ColorScheme scheme = new DarkColorScheme();
	/**
	 * A single Runnable instance, so removeCallbacks can cancel a pending refresh.
	 */
	private final Runnable highlightTask = this::refresh;
	private BaseHighlighter highlighter;
	private String path;
	private int lineColor = Color.GRAY;

	public CodeEditorView(Context context) {
		super(context);
		setLanguage(PropertyDictionary.getInstance());
		setFontSize(14);
	}

	private void setLanguage(LanguageDictionary language) {
		dictionary = language;
		highlighter = language.getHighlighter();
		highlighter.reset();
	}

	/** Loads the file; its extension picks the language. */
	public void openFile(String file) {
		path = file;
		// The extension check ignores case, so ".XML" also selects ManifestDictionary.
		setLanguage(file.toLowerCase().endsWith(".xml") ? ManifestDictionary.getInstance() : PropertyDictionary.getInstance());
		setCode(FileHelper.readText(file));
	}

	/** Writes the text to the opened file. */
	public void save() {
		FileHelper.writeText(path, getText().toString());
	}

	/** Shows code with an empty history. */
	public void setCode(String code) {
		silent = true;
		setText(code);
		silent = false;
		undoList.clear();
		redoList.clear();
		refresh();
	}

	public void clear() {
		setCode("");
	}

	/** Highlights again shortly after the last change. */
	@Override
	void textChanged() {
		removeCallbacks(highlightTask);
		postDelayed(highlightTask, 300);
	}

	/** Colours the text by the highlighter's style runs. */
	public void refresh() {
		removeCallbacks(highlightTask);
		Editable text = getText();
		// Only foreground colour spans are removed; other spans on the text stay.
		for (ForegroundColorSpan old : text.getSpans(0, text.length(), ForegroundColorSpan.class)) text.removeSpan(old);
		List spans = highlighter.highlight(document);
		for (int i = 0; i < spans.size(); i++) {
			StyleSpan span = (StyleSpan) spans.get(i);
			// Each run ends where the next starts, and the last ends at the text end, all clipped
			// to the length; e.g. runs at 0 and 5 in 12 characters colour 0 to 5 and 5 to 12.
			int end = Math.min(text.length(), i + 1 < spans.size() ? ((StyleSpan) spans.get(i + 1)).offset : text.length());
			// Skips empty runs and runs whose offset is at or past the clipped end.
			if (span.offset < end)
				text.setSpan(new ForegroundColorSpan(scheme.getColorForToken(span.style)), span.offset, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	/** Re-indents each line by the highlighter's rule; a line that closes a block takes the lower indent. */
	public void format() {
		StringBuilder out = new StringBuilder();
		int level = 0;
		// The -1 limit keeps trailing empty lines, so the line count is preserved.
		for (String line : getText().toString().split("\n", -1)) {
			line = line.replaceFirst("^[ \t]+", "");
			// e.g. at level 2, a line with change -1 gets 1 space and leaves level 1; a line with
			// change +1 at level 0 gets 0 spaces and makes the next level 1.
			int change = highlighter.calculateIndent(line);
			// Indentation is one space per level and never negative.
			for (int i = Math.max(0, level + Math.min(0, change)); i > 0; i--) out.append(' ');
			out.append(line).append('\n');
			level = Math.max(0, level + change);
		}
		// Copying out.length() - 1 characters drops the newline appended after the last line;
		// empty text gives "\n" and copies nothing.
		getText().replace(0, length(), out, 0, out.length() - 1);
	}

	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);
		// Null while TextView's constructor runs.
		if (scheme != null) color(ColorKey.FOREGROUND, color);
	}

	public void setTextHighlightColor(int color) {
		setHighlightColor(color);
	}

	/** Colour of the line numbers. */
	public void setLineColor(int color) {
		lineColor = color;
		invalidate();
	}

	public void setKeywordColor(int color) {
		color(ColorKey.KEYWORD, color);
	}

	public void setStringColor(int color) {
		color(ColorKey.STRING, color);
	}

	public void setBaseWordColor(int color) {
		color(ColorKey.CLASS, color);
	}

	public void setOperatorColor(int color) {
		color(ColorKey.OPERATOR, color);
	}

	public void setCommentColor(int color) {
		color(ColorKey.COMMENT, color);
	}

	private void color(ColorKey key, int color) {
		scheme.setColor(key, color);
		// textChanged schedules a refresh, so the new colour shows after the delay.
		textChanged();
	}

	public void setHintText(String hint) {
		setHint(hint);
	}

	/** Text size in sp; the left padding leaves room for five-digit line numbers. */
	public void setFontSize(int size) {
		setTextSize(size);
		// Measured with the paint after setTextSize, so the gutter widens with the font; six zeros
		// leave room for five digits plus a margin.
		setPadding((int) getPaint().measureText("000000"), getPaddingTop(), getPaddingRight(), getPaddingBottom());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Layout layout = getLayout();
		if (layout != null) {
			// A copy of the text paint, so the line colour does not change the text colour.
			Paint paint = new Paint(getPaint());
			paint.setColor(lineColor);
			// Only lines visible between scrollY and scrollY plus the height are numbered.
			int last = layout.getLineForVertical(getScrollY() + getHeight());
			// The x includes scrollX so the numbers stay at the left edge under horizontal scroll.
			for (int line = layout.getLineForVertical(getScrollY()); line <= last; line++)
				canvas.drawText(String.valueOf(line + 1), getScrollX() + getTextSize() / 4, layout.getLineBaseline(line) + getTotalPaddingTop(), paint);
		}
		super.onDraw(canvas);
	}
}
