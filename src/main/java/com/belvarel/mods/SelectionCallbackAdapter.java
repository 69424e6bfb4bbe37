/*
 * Receives editor line-change notifications and takes no action on them, since onLineChanged has
 * an empty body.
 */
package com.belvarel.mods;

class SelectionCallbackAdapter implements LineChangeListener
{

	final EditorView editor;
	
	SelectionCallbackAdapter(EditorView now) {
		
		this.editor = now;
	}

	@Override
	public void onLineChanged(int line)
	{
	}
	
}
