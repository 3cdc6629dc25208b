/*
 * Holds the high- and low-resolution path strings for the translator dialog and copies them to and
 * from a job ticket attribute handler, under the attribute names "TF_HiRes" and "TF_LoRes".
 */
package com.obnetia.brisque.javaFE.operations.translatorDlg;

import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;

class PathParams
{
	private String hiResPath;
	private String lowResPath;

	/**
	 * Writes under the same two names that load reads, so the two methods must change together.
	 */
	public void save(JTAttrHandler attrHandler) throws Exception
	{
		attrHandler.setText("TF_HiRes", hiResPath, false);
		attrHandler.setText("TF_LoRes", lowResPath, false);
	}

	public void load(JTAttrHandler attrHandler) throws Exception
	{
		hiResPath = attrHandler.getText("TF_HiRes", false);
		lowResPath = attrHandler.getText("TF_LoRes", false);
	}

	public String getHiResPath()
	{
		return hiResPath;
	}

	public void setHiResPath(String value)
	{
		hiResPath = value;
	}

	public String getLowResPath()
	{
		return lowResPath;
	}

	public void setLowResPath(String value)
	{
		lowResPath = value;
	}
}
