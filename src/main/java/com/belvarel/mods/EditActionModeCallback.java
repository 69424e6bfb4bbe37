/*
 * ActionMode.Callback that builds a fixed four-item menu and routes a tapped item to the editor's
 * onTextContextMenuItem with the platform id, then ends the mode. The helper holds the mode from
 * creation until it is destroyed.
 */
package com.belvarel.mods;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/** The editor's selection menu: copy, cut, paste, select all. */
class EditActionModeCallback implements ActionMode.Callback {
	final ActionModeHelper helper;

	EditActionModeCallback(ActionModeHelper helper) {
		this.helper = helper;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		helper.actionMode = mode;
		menu.add(0, android.R.id.copy, 0, android.R.string.copy);
		menu.add(0, android.R.id.cut, 0, android.R.string.cut);
		menu.add(0, android.R.id.paste, 0, android.R.string.paste);
		menu.add(0, android.R.id.selectAll, 0, android.R.string.selectAll);
		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false reports that the menu is never changed after creation.
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		helper.editor.onTextContextMenuItem(item.getItemId());
		mode.finish();
		return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		helper.actionMode = null;
	}
}
