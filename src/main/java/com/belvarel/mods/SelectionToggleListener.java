/*
 * Ties the editor's selection state to its contextual action mode, starting the mode when
 * selection begins and stopping it when selection ends.
 */
package com.belvarel.mods;

class SelectionToggleListener implements SelectionListener
{

	final EditorView editor;
	
	SelectionToggleListener(EditorView now) {
	
		this.editor = now;
	}

	@Override
	public void onSelectionChanged(boolean selecting, int start, int end) {
	
        // Repeated selecting events do not start a second mode while one is recorded in
        // actionMode.
        if (selecting) {
            
        	editor.actionModeHelper.start();
        	
        	
        } else {
        	
        	editor.actionModeHelper.stop();
        }
    }
	
}
