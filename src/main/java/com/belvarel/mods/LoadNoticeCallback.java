/*
 * Handles the downloaded notice index: it parses the body as JSON and starts one Downloader per
 * key, each reporting to LoadNoticeItemCallback.
 */
package com.belvarel.mods;

class LoadNoticeCallback implements DownloadResultCallback {

    final GongglbActivity activity;
    final AlertDialogWrapper dialog;

    LoadNoticeCallback(GongglbActivity activity, AlertDialogWrapper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(String body, String url) {

        JsonConfig json = new JsonConfig(body);

        // Each numbered key ("1", "2", ...) holds the address of one notice
        for (int i = 0; i < json.keys().length; i++) {

            Downloader downloader = new Downloader();
            // Keys are looked up by number rather than by name: with three keys the loop requests
            // "1", "2" and "3", formatted from i+1.
            downloader.download(json.getString(IntParser.format(i+1)));
            downloader.setResultCallback(new LoadNoticeItemCallback(this));

        }

    }
}
