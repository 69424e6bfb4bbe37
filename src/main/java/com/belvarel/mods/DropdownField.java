/*
 * Wraps a Spinner built in createView. The constructor attaches one selection listener that
 * forwards positions to whatever IntSetter is stored at that time, and the items come from a brace
 * list string turned into an ArrayAdapter. Both pairs of setter names are aliases.
 */
package com.belvarel.mods;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * Wraps a Spinner; a choice is passed to the IntSetter as its zero-based position.
 */
public class DropdownField extends BaseDrawView
{
	private IntSetter listener;

	public DropdownField(Context context)
	{
		super(context);
		getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// Spinner also reports its initial selection after an adapter is set, so the
				// setter may run without a user tap.
				if (listener != null) listener.setValue(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
	}

	@Override
	public View createView()
	{
		return new Spinner(getContext());
	}

	public Spinner getSpinner()
	{
		return (Spinner)super.getView();
	}

	/**
	 * Takes the items as "{a,b,c}"; spaces are dropped.
	 */
	public void setItemsFromString(String text)
	{
		// e.g. "{ red, green }" becomes the items red and green; an empty string gives one empty
		// item.
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
			text.replace(" ", "").replace("{", "").replace("}", "").split(","));
		// The open list uses the platform's dropdown row layout, and the closed spinner uses the
		// simple item.
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getSpinner().setAdapter(adapter);
	}

	public void setItems(String text)
	{
		setItemsFromString(text);
	}

	public void setItemSelectListener(IntSetter listener)
	{
		this.listener = listener;
	}

	public void setOnItemSelectedListener(IntSetter listener)
	{
		setItemSelectListener(listener);
	}
}
