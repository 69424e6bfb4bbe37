package android.content.helper;

import android.app.Activity;
import android.webkit.MimeTypeMap;
import com.bravevio.FileUtils;
import com.belvarel.mods.FileHelper;

/**
 * Stand-in for a helper library the app was built with that can't be had: it opens a file in
 * another app (ACTION_VIEW, a FileProvider uri, the MIME type of the file's extension).
 */
public class FileOpener
{
	public static void open(Activity activity, String path)
	{
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileHelper.getExtension(path).toLowerCase());
		FileUtils.openFile(activity, path, type == null ? "*/*" : type);
	}
}
