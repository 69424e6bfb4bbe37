/*
 * Builds one notice row from the item at the given position. 文本框2 gets the full 时间 value, 文本框1
 * gets StringUtils.takeLast of that value with 2, and 文本框3 gets the 内容 value.
 */
package com.belvarel.mods;

class NoticeItemBinder implements ComponentFactory {

    final GongglbActivity activity;

    NoticeItemBinder(GongglbActivity activity) {
        this.activity = activity;
    }

    @Override
    public ComponentContainer createComponent(int position) {

        ComponentContainer root = activity.buildItemLayout();

        TextWrapper timeShort = (TextWrapper) root.getComponent("文本框1");
        TextWrapper time = (TextWrapper) root.getComponent("文本框2");
        TextWrapper content = (TextWrapper) root.getComponent("文本框3");

        JsonConfig json = (JsonConfig) activity.listAdapter.getItem(position);

        time.setText(json.getString("时间"));

        timeShort.setText(StringUtils.takeLast(json.getString("时间"), 2));

        content.setText(json.getString("内容"));

        return root;
    }
}
