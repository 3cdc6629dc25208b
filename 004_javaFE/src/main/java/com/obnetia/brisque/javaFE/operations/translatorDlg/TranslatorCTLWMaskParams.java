/*
 * Holds the per-job-kind settings of the translator dialog and maps them to job-ticket attributes
 * through a JTAttrHandler. load and save first let PathParams handle its own part, then read or
 * write each field under a fixed key. The two methods use the same key and field pairs, so data
 * saved by save is read back by load. The panel fills and reads this object through the getters
 * and setters.
 */
package com.obnetia.brisque.javaFE.operations.translatorDlg;

import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;

public class TranslatorCTLWMaskParams extends PathParams implements TranslatorDefinitions
{
	private boolean translate2;
	private String translate2Menu;
	private boolean createPSI;
	private boolean proofing;
	private String proofingMenu;
	/**
	 * Accessed through getEncodingMenu and setEncodingMenu; this field and resolution drop the
	 * Menu suffix that their accessors carry.
	 */
	private String encoding;
	private String resolution;
	private boolean preview;
	private String previewMenu;
	private String qualityMenu;

	/**
	 * Calls super.load first so the PathParams values are in place before this class's own fields.
	 * The key strings must match those used in save.
	 */
	public void load(JTAttrHandler attrHandler) throws Exception
	{
		super.load(attrHandler);

		translate2 = attrHandler.getBoolean("specificHiResCreate", false);
		translate2Menu = attrHandler.getText("specificDstFormat", false);

		createPSI = attrHandler.getBoolean("specificPsiCreate", false);
		proofing = attrHandler.getBoolean("specificTbProof", false);
		proofingMenu = attrHandler.getText("specificProofType", false);

		encoding = attrHandler.getText("specificEncodeMode", false);
		resolution = attrHandler.getText("specificPsiRes", false);

		preview = attrHandler.getBoolean("specificTbPreview", false);
		previewMenu = attrHandler.getText("specificPreviewType", false);
		// Read for every job kind, although the panel sets it only for the Mask kind.
		qualityMenu = attrHandler.getText("specificVecQuality", false);
	}

	/**
	 * Writes each field under the key it is read from in load; string fields are passed on as they
	 * stand, including null ones.
	 */
	public void save(JTAttrHandler attrHandler) throws Exception
	{
		super.save(attrHandler);

		attrHandler.setBoolean("specificHiResCreate", translate2, false);
		attrHandler.setText("specificDstFormat", translate2Menu, false);

		attrHandler.setBoolean("specificPsiCreate", createPSI, false);
		attrHandler.setBoolean("specificTbProof", proofing, false);
		attrHandler.setText("specificProofType", proofingMenu, false);

		attrHandler.setText("specificEncodeMode", encoding, false);
		attrHandler.setText("specificPsiRes", resolution, false);

		attrHandler.setBoolean("specificTbPreview", preview, false);
		attrHandler.setText("specificPreviewType", previewMenu, false);
		attrHandler.setText("specificVecQuality", qualityMenu, false);
	}

	// Getters&Setters:
	public boolean getTranslate2()
	{
		return translate2;
	}

	public void setTranslate2(boolean value)
	{
		translate2 = value;
	}

	public String getTranslate2Menu()
	{
		return translate2Menu;
	}

	public void setTranslate2Menu(String value)
	{
		translate2Menu = value;
	}

	public boolean getCreatePSI()
	{
		return createPSI;
	}

	public void setCreatePSI(boolean value)
	{
		createPSI = value;
	}

	public boolean getProofing()
	{
		return proofing;
	}

	public void setProofing(boolean value)
	{
		proofing = value;
	}

	public String getProofingMenu()
	{
		return proofingMenu;
	}

	public void setProofingMenu(String value)
	{
		proofingMenu = value;
	}

	public String getEncodingMenu()
	{
		return encoding;
	}

	public void setEncodingMenu(String value)
	{
		encoding = value;
	}

	public String getResolutionMenu()
	{
		return resolution;
	}

	public void setResolutionMenu(String value)
	{
		resolution = value;
	}

	public boolean getPreview()
	{
		return preview;
	}

	public void setPreview(boolean value)
	{
		preview = value;
	}

	public String getPreviewMenu()
	{
		return previewMenu;
	}

	public void setPreviewMenu(String value)
	{
		previewMenu = value;
	}

	public String getQualityMenu()
	{
		return qualityMenu;
	}

	public void setQualityMenu(String value)
	{
		qualityMenu = value;
	}
}
