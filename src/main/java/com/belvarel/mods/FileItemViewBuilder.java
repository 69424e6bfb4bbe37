/*
 * Builds one file-list row for an adapter position. It gets the row from buildFileItemLayout,
 * looks up the icon and three text labels by component name, and fills them from the path that
 * fileAdapter holds at that position. The parent-directory entry gets a folder icon and
 * placeholder date and size text. Real entries get an icon chosen by folder status and extension,
 * their modified time, and a size that the activity's loadFileSize writes into the label.
 */
package com.belvarel.mods;

import com.bravevio.FileUtils;

class FileItemViewBuilder implements ComponentFactory {
    final WenjlbActivity activity;

    FileItemViewBuilder(WenjlbActivity activity) {
        this.activity = activity;
    }

    @Override
    public ComponentContainer createComponent(int position) {
        ComponentContainer container = activity.buildFileItemLayout();
        // These names must match the components in the layout that buildFileItemLayout returns.
        ImageWrapper icon = (ImageWrapper) container.getComponent("图片框1");
        TextWrapper nameLabel = (TextWrapper) container.getComponent("文本框1");
        TextWrapper dateLabel = (TextWrapper) container.getComponent("文本框2");
        TextWrapper sizeLabel = (TextWrapper) container.getComponent("文本框3");
        String filePath = (String) activity.fileAdapter.getItem(position);
        // The go-up entry is matched by exact text and returns before any file call, because it is
        // not a real path.
        if (filePath.equals("...返回上一级目录")) {
            icon.setImagePath("textures/gui/Folder.png");
            nameLabel.setText(filePath);
            dateLabel.setText("Year-Month-Day Hour:Minute:Second");
            sizeLabel.setText("size--B");
            return container;
        }
        if (FileHelper.isDirectory(filePath)) {
            icon.setImagePath("textures/gui/Folder.png");
            nameLabel.setText(FileUtils.getFileName(filePath));
        } else if (!FileUtils.getFileName(filePath).contains(".")) {
            nameLabel.setText(FileUtils.getFileName(filePath));
        } else {
            // The name is shown as base plus extension, e.g. base skin and extension png give
            // skin.png.
            nameLabel.setText(FileHelper.getBaseName(filePath) + "." + FileHelper.getExtension(filePath));
            // Images show themselves as the icon; other types get a generic icon by extension
            if (filePath.endsWith(".png") || filePath.endsWith(".jpg") || filePath.endsWith(".jpeg")) {
                icon.setImagePath(filePath);
                icon.setDisplayMode(5);
            } else if (filePath.endsWith(".txt") || filePath.endsWith(".json") || filePath.endsWith(".xml")) {
                icon.setImagePath("textures/gui/text_file.png");
            } else if (filePath.endsWith(".mp3") || filePath.endsWith(".ogg") || filePath.endsWith(".flac")) {
                icon.setImagePath("textures/gui/music_file.png");
            } else if (filePath.endsWith(".zip") || filePath.endsWith(".7z")) {
                icon.setImagePath("textures/gui/zip_file.png");
            } else {
                // Anything unmatched lands here, including upper-case extensions such as
                // photo.PNG, because endsWith is case-sensitive.
                icon.setImagePath("textures/gui/file.png");
            }
        }
        dateLabel.setText(FileHelper.getModifiedTime(filePath));
        // The size label is left for the activity's loadFileSize to fill.
        activity.loadFileSize(filePath, sizeLabel);
        return container;
    }
}
