package com.belvarel.mods;

class WbPathListener implements PathListener
{
	final Bianjq_wbActivity activity;

	WbPathListener(Bianjq_wbActivity bianjq_wbActivity)
	{
		this.activity = bianjq_wbActivity;
	}


	@Override
	public void onPathSelected(String value)
	{
		this.activity.editor.openFile(value);
		// filePath holds the chosen path, and the title is built from its base name and
		// extension.
		activity.filePath = value;
		
		this.activity.instance.setTitleText(FileHelper.getBaseName(activity.filePath)+"."+FileHelper.getExtension(activity.filePath));

	}
}
