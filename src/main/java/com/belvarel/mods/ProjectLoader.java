/*
 * Path listener that opens a project folder. It parses items.json into the activity's config and
 * picks the column count from the size of skin.png. It then resets and reloads the skin editor
 * from that skin, and any exception is reported through showError.
 */
package com.belvarel.mods;

class ProjectLoader implements PathListener
{

	final Bianjq_pfActivity owner;

	ProjectLoader(Bianjq_pfActivity activity)
	{
		owner = activity;
	}

	@Override
	public void onPathSelected(String path)
	{
		try
		{
			owner.json = new JsonConfig(FileHelper.readText(path + "/items.json"));
			owner.skinPath = path + "/skin.png";
			// A 64x64 skin gives 1 column and a 128x128 skin gives 2; any other size keeps the
			// activity's previous columnCount.
			if (ImageUtils.width(owner, owner.skinPath) == 64 && ImageUtils.height(owner, owner.skinPath) == 64)
			{
				owner.columnCount = 1;
			}
			else if (ImageUtils.width(owner, owner.skinPath) == 128 && ImageUtils.height(owner, owner.skinPath) == 128)
			{
				owner.columnCount = 2;
			}
			// Selection resets before init, and the skin loads before the area is drawn from it.
			owner.skinEditor.setPartMode(0);
			owner.skinEditor.load(owner, owner.columnCount, owner.timeout);
			owner.skinEditor.setSkinPath(owner.skinPath);
			owner.skinEditor.loadPart(owner.tabIndex, owner.pageIndex, owner.rowCount);
		}
		catch (Exception e)
		{
			owner.showError("打开工程失败！", e.toString());
		}
	}

}
