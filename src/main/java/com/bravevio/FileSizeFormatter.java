package com.bravevio;

public class FileSizeFormatter
{
	public static String format(long size) { return FileUtils.formatSize(size); }
}
