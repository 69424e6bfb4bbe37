/*
 * Relays download errors to the parser's errorListener, read when the error arrives; with no
 * listener set, the message is dropped.
 */
package com.belvarel.mods;

class ForwardingCallback implements DownloadErrorCallback {

    final VideoParser delegate;

    ForwardingCallback(VideoParser parser) {
        this.delegate = parser;
    }

    @Override
    public void onError(String message) {
        if (delegate.errorListener != null) {
            delegate.errorListener.onFailure(message);
        }
    }
}
