/*
 * Deletes children before their folder, since File.delete fails on a folder that still has
 * contents.
 */
package com.belvarel.mods;

import java.io.File;

public class FileUtil
{
	/** Deletes a file or a folder with everything in it; true if it is gone. */
	public static boolean delete(File file)
	{
		File[] children = file.listFiles();
		if (children != null) for (File child : children) delete(child);
		// A path that no longer exists counts as success.
		return file.delete() || !file.exists();
	}
}
