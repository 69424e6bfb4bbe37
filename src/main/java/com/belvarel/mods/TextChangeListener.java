/*
 * Receives an input field's new text as a string when it changes.
 */
package com.belvarel.mods;

//TextChangeListener
//实现文本框的文本更改监听
public interface TextChangeListener
{
	void onTextChanged(String text);
}
