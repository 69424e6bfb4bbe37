/*
 * Callback that receives a fetched resource's status code, file name, author, URL, size, type and
 * date.
 */
package com.belvarel.mods;

public interface FetchCompleteListener {
    void onFetched(int code, String fileName, String author, String url, String size, String type, String date);
}
