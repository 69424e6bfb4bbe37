/*
 * Holds the fixed external storage root that file paths such as TpColorSaveListener's are built
 * from.
 */
package com.belvarel.mods;

/** Storage roots: the same place as the "/sdcard" literals used next to them. */
public class StoragePaths
{
	public static final String EXTERNAL_PATH = "/sdcard";
}
