/*
 * Builds one token row: a fresh layout from createTextItemLayout whose 文本框1 shows the string
 * tokenAdapter holds at that index.
 */
package com.belvarel.mods;

class TextItemFiller implements ComponentFactory {

    final Bianjq_wbActivity activity;

    TextItemFiller(Bianjq_wbActivity activity) {
        this.activity = activity;
    }

    @Override
    public ComponentContainer createComponent(int index) {

        ComponentContainer root = activity.createTextItemLayout();

        TextWrapper text1 = (TextWrapper) root.getComponent("文本框1");

        text1.setText((String) activity.tokenAdapter.getItem(index));

        return root;
    }
}
