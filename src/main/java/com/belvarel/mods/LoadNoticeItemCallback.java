/*
 * Runs once per downloaded notice: it parses the body as JSON, appends it to the activity's items,
 * hides the loading dialog and refreshes the list.
 */
package com.belvarel.mods;

class LoadNoticeItemCallback implements DownloadResultCallback {

    final LoadNoticeCallback parent;

    LoadNoticeItemCallback(LoadNoticeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(String body, String url) {

        JsonConfig noticeJson = new JsonConfig(body);

        parent.activity.items.add(noticeJson);

        parent.dialog.hide();

        parent.activity.listAdapter.refresh();

    }
}
