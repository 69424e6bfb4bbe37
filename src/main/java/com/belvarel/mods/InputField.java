/*
 * Text wrapper whose view is an EditText created in createView; getView, getTextView and
 * getEditText all return that same field. The constructor attaches an InputTextWatcher after
 * super(context). A listener set later through setTextChangeListener is kept in a package-visible
 * field.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

//用于对EditText进行包装
public class InputField extends TextWrapper
{
	@Override
	public View getView()
	{
		return getEditText();
	}

	public TextView getTextView()
	{
		return getEditText();
	}
	
	public EditText getEditText()
	{
		return (EditText)super.getTextView();
	}
	
	public InputField(Context context)
	{
		super(context);
		getEditText().addTextChangedListener(new InputTextWatcher(this));
	}
	
	@Override
	public View createView()
	{
		return new EditText(getContext());
	}
	
	public void setInputType(int inputType)
	{
		getEditText().setInputType(inputType);
	}
	
	@Override
	public void onInit()
	{
	}
	
	TextChangeListener listener;
	
	public void setTextChangeListener(TextChangeListener listener)
	{
		this.listener = listener;
	}
}
