package com.belvarel.mods;

/**
 * The skin editor's top-bar menu: 保存 saves, 保存并退出 saves and ends the editing session.
 */
class SaveCompleteListener implements PanelInputCallback
{

	final Bianjq_pfActivity activity;

	SaveCompleteListener(Bianjq_pfActivity editActivity)
	{
		activity = editActivity;
	}

	@Override
	public void onInput(String item)
	{
		// The other items (帮助, 分享皮肤, 分享工程, 备份工程) have no action.
		if (item.equals("保存") || item.equals("保存并退出"))
		{
			activity.skinEditor.save();
			activity.card.show(activity, "保存成功！");
		}

		if (item.equals("保存并退出"))
		{
			activity.closePage();
		}
	}

}
