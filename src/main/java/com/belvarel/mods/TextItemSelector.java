/*
 * When a token row is selected, it inserts that row's string from tokenAdapter into the activity's
 * editor.
 */
package com.belvarel.mods;

class TextItemSelector implements ItemSelectListener {

    final Bianjq_wbActivity activity;

    TextItemSelector(Bianjq_wbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {

        activity.editor.insertText((String) activity.tokenAdapter.getItem(position));

    }
}
