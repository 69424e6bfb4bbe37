/*
 * Exposes deleteFiles under a second name by forwarding the same path array.
 */
package com.bravevio;

public class FileRemover extends FileDeleter {
public static boolean removeFiles(String[] s) {
return deleteFiles(s);
}
}
