package com.belvarel.mods;

public interface FetchCompleteListener {
    void onFetched(int code, String title, String author, String url, String thumb, String duration, String format);
}
