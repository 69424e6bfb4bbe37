/*
 * Static wrappers over java.io.File for paths given as strings: existence and listing, whole-file
 * UTF-8 read and write, copy, rename, delete and name parts. Reads and copies share one 8 KB copy
 * loop, every IOException is rethrown as UncheckedIOException, and File calls that report by
 * boolean pass that boolean through.
 */
package com.belvarel.mods;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

// Static file helpers on absolute path strings. I/O failures throw UncheckedIOException.
public final class FileHelper
{
	private FileHelper() {}

	public static boolean exists(String path) { return new File(path).exists(); }
	public static boolean isDirectory(String path) { return new File(path).isDirectory(); }
	/**
	 * Hidden means only that the name starts with a dot, e.g. ".git"; file attributes are not
	 * consulted.
	 */
	public static boolean isHidden(String path) { return new File(path).getName().startsWith("."); }

	// Full child paths, sorted; empty when dir can't be listed.
	public static String[] listFiles(String dir) { return list(dir, null); }
	public static String[] listFolders(String dir) { return list(dir, File::isDirectory); }
	private static String[] list(String dir, FileFilter filter)
	{
		File[] files = new File(dir).listFiles(filter);
		// listFiles gives null when dir is not a folder or can't be read.
		if (files == null) return new String[0];
		String[] paths = new String[files.length];
		for (int i = 0; i < files.length; i++) paths[i] = files[i].getPath();
		// Sorted by plain String order, so "B.txt" comes before "a.txt".
		Arrays.sort(paths);
		return paths;
	}

	public static String readText(String path)
	{
		try (InputStream in = new FileInputStream(path)) { return read(in); }
		catch (IOException e) { throw new UncheckedIOException(e); }
	}
	public static String readAsset(Context context, String asset)
	{
		try (InputStream in = context.getAssets().open(asset)) { return read(in); }
		catch (IOException e) { throw new UncheckedIOException(e); }
	}
	private static String read(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(in, out);
		return out.toString("UTF-8");
	}

	// Creates the parent folder, then creates or overwrites the file.
	public static void writeText(String path, String text)
	{
		// getAbsoluteFile gives a bare name like "x.txt" a parent folder, which getParentFile
		// alone would return as null.
		new File(path).getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(path)) { out.write(text.getBytes(StandardCharsets.UTF_8)); }
		catch (IOException e) { throw new UncheckedIOException(e); }
	}
	/**
	 * On an existing file this truncates it to empty.
	 */
	public static void createFile(String path) { writeText(path, ""); }

	public static boolean makeDir(String path) { return new File(path).mkdirs(); }

	// Recursive: a folder goes with everything in it.
	public static boolean delete(String path) { return FileUtil.delete(new File(path)); }

	public static boolean rename(String from, String to) { return new File(from).renameTo(new File(to)); }

	public static void copyFile(String src, String dst)
	{
		// Unlike writeText, the destination's folder must already exist.
		try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) { copy(in, out); }
		catch (IOException e) { throw new UncheckedIOException(e); }
	}
	public static void copyAsset(Context context, String asset, String dst)
	{
		try (InputStream in = context.getAssets().open(asset); OutputStream out = new FileOutputStream(dst)) { copy(in, out); }
		catch (IOException e) { throw new UncheckedIOException(e); }
	}
	private static void copy(InputStream in, OutputStream out) throws IOException
	{
		byte[] buf = new byte[8192];
		// read returns -1 at the end of the stream, which ends the loop.
		for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
	}

	// Last path segment without its last ".ext"; callers add "." + getExtension.
	public static String getBaseName(String path)
	{
		String name = new File(path).getName();
		// Example: "/a/b.tar.gz" gives "b.tar" and extension "gz"; ".bashrc" gives an empty base
		// name and extension "bashrc".
		int dot = name.lastIndexOf('.');
		return dot < 0 ? name : name.substring(0, dot);
	}

	// After the last dot of the last segment, "" when it has none.
	public static String getExtension(String path)
	{
		String name = new File(path).getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1);
	}

	public static String getModifiedTime(String path)
	{
		// lastModified is 0 for a missing file, so that prints the epoch instant in the device's
		// time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(new File(path).lastModified()));
	}

	// Bytes; a folder counts everything in it.
	public static long getFileSize(String path)
	{
		File file = new File(path);
		// A missing path is not a directory and has length 0.
		if (!file.isDirectory()) return file.length();
		long size = 0;
		for (String child : listFiles(path)) size += getFileSize(child);
		return size;
	}

	// A path under external storage is shown without the storage prefix.
	public static String getDisplayPath(String path)
	{
		// The check includes the slash, so EXTERNAL_PATH + "/docs/a.txt" shows as "/docs/a.txt",
		// while EXTERNAL_PATH itself, or a sibling sharing its prefix, is kept whole.
		return path.startsWith(StoragePaths.EXTERNAL_PATH + "/") ? path.substring(StoragePaths.EXTERNAL_PATH.length()) : path;
	}
}
