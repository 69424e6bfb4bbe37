/*
 * Callback run when the grid canvas view is clicked.
 */
package com.belvarel.mods;

public interface OnGridClickListener {
	
	public void onClick();
	
}
