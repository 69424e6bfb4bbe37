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
		// originalText holds the chosen path, and the title is built from its base name and
		// extension.
		activity.originalText = value;
		
		this.activity.instance.setTitleText(FileHelper.getBaseName(activity.originalText)+"."+FileHelper.getExtension(activity.originalText));

	}
}
