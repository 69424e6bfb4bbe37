/*
 * Wraps an Android TextView with setters for text, colour, size, font and behaviour. Font and
 * style live in fields and applyTypeface applies them together. This means setFont, setBold and
 * setItalic can run in any order without undoing each other. Loaded typefaces sit in a static map
 * keyed by asset path and are shared by every instance.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a TextView; text sizes are in sp, fonts are asset paths.
 */
public class TextWrapper extends BaseDrawView
{
	// List rows are rebuilt often, so each font file is loaded once.
	private static Map<String, Typeface> fonts = new HashMap<>();
	/**
	 * The font from the last setFont call; it stays null until then, and setTypeface then uses the
	 * default family.
	 */
	private Typeface font;
	private boolean bold, italic;

	public TextWrapper(Context context)
	{
		super(context);
	}

	@Override
	public View createView()
	{
		return new TextView(getContext());
	}

	public TextView getTextView()
	{
		return (TextView)super.getView();
	}

	public void setText(String text)
	{
		getTextView().setText(text);
	}

	public void setHtml(String html)
	{
		getTextView().setText(Html.fromHtml(html));
	}

	public String getText()
	{
		return getTextView().getText().toString();
	}

	public void setTextColor(int color)
	{
		getTextView().setTextColor(color);
	}

	public void setTextColor(String color)
	{
		setTextColor(parseColor(color));
	}

	public void setTextColorHex(String color)
	{
		// Same as setTextColor(String); both names end in the base class's parseColor and then the
		// int overload.
		setTextColor(color);
	}

	public void setTextSize(int size)
	{
		// Scale-independent pixels, so the size follows the user's font-size setting.
		getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void setFont(String path)
	{
		// The cache key is the exact path string, so two spellings of one asset load it twice. If
		// createFromAsset throws for a missing asset, nothing is cached.
		font = fonts.get(path);
		if (font == null)
		{
			font = Typeface.createFromAsset(getContext().getAssets(), path);
			fonts.put(path, font);
		}
		applyTypeface();
	}

	public void setFontPath(String path)
	{
		setFont(path);
	}

	public void setBold(boolean bold)
	{
		this.bold = bold;
		applyTypeface();
	}

	public void setItalic(boolean italic)
	{
		this.italic = italic;
		applyTypeface();
	}

	private void applyTypeface()
	{
		// The style flags combine: bold and italic together give BOLD|ITALIC, which is 1|2 = 3,
		// the value of Typeface.BOLD_ITALIC.
		getTextView().setTypeface(font, (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0));
	}

	public void setStrikeThrough(boolean strike)
	{
		TextView view = getTextView();
		// Only the strike-through bit is set or cleared; every other paint flag is kept.
		view.setPaintFlags(strike ? view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG : view.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
	}

	public void setSingleLine(boolean singleLine)
	{
		getTextView().setSingleLine(singleLine);
	}

	public void setMaxLines(int lines)
	{
		getTextView().setMaxLines(lines);
	}

	public void setLineCount(int lines)
	{
		// setLines fixes the height at exactly this many lines, whereas setMaxLines only caps it.
		getTextView().setLines(lines);
	}

	/**
	 * Turns web addresses, mail addresses and phone numbers in the text into tappable links.
	 */
	public void setAutoLink(boolean autoLink)
	{
		TextView view = getTextView();
		view.setAutoLinkMask(autoLink ? Linkify.ALL : 0);
		view.setMovementMethod(autoLink ? LinkMovementMethod.getInstance() : null);
		// Setting the text again makes the new auto-link mask take effect. Because toString keeps
		// plain characters only, this also drops any styling from setHtml.
		view.setText(view.getText().toString());
	}

	public void setHint(String hint)
	{
		getTextView().setHint(hint);
	}

	public void setMaxLength(int length)
	{
		// Replaces every existing input filter with one length filter, which also trims text given
		// to setText.
		getTextView().setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
	}

	/**
	 * The user can no longer edit the text; setText still changes it.
	 */
	public void setReadOnly(boolean readOnly)
	{
		getTextView().setFocusable(!readOnly);
		getTextView().setFocusableInTouchMode(!readOnly);
	}
}
