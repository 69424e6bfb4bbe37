package com.bravevio;

import com.belvarel.mods.FileUtil;

import java.io.File;

public class FileDeleter{
// Returns the result for the last path only.
public static boolean deleteFiles(String[] s) {
// Stays false for an empty array; each later delete overwrites it.
boolean flag = false;
for (int i = 0; i < s.length; i++) {
flag = FileUtil.delete(new File(s[i]));
}
return flag;
}
}
