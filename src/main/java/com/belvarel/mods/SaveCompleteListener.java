package com.belvarel.mods;

/**
 * Used as a panel click callback that ends the editing session.
 */
class SaveCompleteListener implements PanelClickCallback
{

	final Bianjq_pfActivity activity;

	SaveCompleteListener(Bianjq_pfActivity editActivity)
	{
		activity = editActivity;
	}

	@Override
	public void onClick()
	{
		// Saves only when autoSave is on; the editor closes either way.
		if (activity.autoSave)
		{
			activity.skinEditor.save();
			activity.toaster.show(activity, "保存成功！");
		}

		activity.closeEditor();
	}

}
