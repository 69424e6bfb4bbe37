/*
 * Shows a notice's details when a list row is clicked. It builds the detail layout in a
 * transparent dialog and fills the time and content from the clicked item's JSON. It then wires
 * 按钮1 to CloseDetailAction for that dialog.
 */
package com.belvarel.mods;

class NoticeDetailOpener implements ItemClickCallback {

    final GongglbActivity activity;

    NoticeDetailOpener(GongglbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {

        ComponentContainer root = activity.buildDetailLayout();

        TextWrapper time = (TextWrapper) root.getComponent("文本框2");
        TextWrapper content = (TextWrapper) root.getComponent("文本框3");
        ButtonWrapper close = (ButtonWrapper) root.getComponent("按钮1");

        AlertDialogWrapper dialog = new AlertDialogWrapper(activity);
        // Not cancelable, so tapping outside or pressing back does not close it; the close button
        // does.
        dialog.setCancelable(false);
        dialog.setView(root);
        dialog.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        dialog.show();

        JsonConfig json = (JsonConfig) activity.listAdapter.getItem(position);

        time.setText("时间:"+json.getString("时间"));

        content.setText(json.getString("内容"));
        // Auto-link makes addresses inside the content clickable.
        content.setAutoLink(true);

        close.setOnClick(new CloseDetailAction(this, dialog));

    }
}
