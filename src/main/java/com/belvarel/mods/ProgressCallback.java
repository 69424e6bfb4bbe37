/*
 * A callback that is handed a progress value as an int.
 */
package com.belvarel.mods;

public interface ProgressCallback
{
	void onProgress(int progress);
}
