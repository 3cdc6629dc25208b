package com.obnetia.brisque.javaFE.operations.translatorDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

/**
 * Parameters of the translate step. The main dialog holds what is created (hi-res, low-res) and
 * where; each input type that is present has its own sub-dialog of the step (CT, LW, Mask, ICF),
 * kept in paramsCT, paramsLW, paramsMask and paramsICF. A sub-dialog's params stay null when the
 * job has no input of its type, so its panel is not shown.
 */
public class TranslatorParams implements ParamsInterface, TranslatorDefinitions
{
	BJobTicket bJobTicket;
	JTEUtils jteUtils;
	BConnector bConnector;
	int appInstance;

	TranslatorCTLWMaskParams paramsCT;
	TranslatorCTLWMaskParams paramsLW;
	TranslatorCTLWMaskParams paramsMask;
	TranslatorICFParams paramsICF;

	private boolean hiRes;
	private String hiResPath = "";
	private boolean lowRes;
	private String lowResPath = "";
	private String currentPath = "";
	// the input types the params were loaded for
	private int[] inputTypes = new int[0];

	/**
	 * utils must not be null, since the connector is taken from it. The other constructor leaves
	 * jteUtils null.
	 */
	public TranslatorParams(BJobTicket bJobTicket, JTEUtils utils, int appInstance)
	{
		this.bJobTicket = bJobTicket;
		this.jteUtils = utils;
		this.bConnector = utils.getConnector();
		this.appInstance = appInstance;
	}

	public TranslatorParams(BJobTicket bJobTicket, BConnector connector, int appInstance)
	{
		this.bJobTicket = bJobTicket;
		this.bConnector = connector;
		this.appInstance = appInstance;
	}

	/**
	 * Reloads for the input types of the last load. Before any load with types, only the main
	 * dialog is read and every sub-dialog's params stay null.
	 */
	public void load() throws Exception
	{
		load(inputTypes);
	}

	public void load(int[] types) throws Exception
	{
		loadParams(bJobTicket, appInstance, types);
	}

	/**
	 * Reads the main dialog, the current path of the job ticket and the sub-dialog of every
	 * given input type; a missing dialog leaves its defaults.
	 */
	public void loadParams(BJobTicket bjt, int appInst, int[] types) throws Exception
	{
		bJobTicket = bjt;
		appInstance = appInst;
		// A null list is treated as no input types.
		inputTypes = (types == null) ? new int[0] : types;

		bjt.setToStep(TRANS_APPLICATION_NAME, appInst);
		// When the main dialog is missing, the four main fields keep the values they already held.
		if (bjt.setToChild("PrmSet", TRANS_MAIN_DIALOGUE_NAME, false))
		{
			JTAttrHandler attrHandler = bjt.getAttrHandler();
			hiRes = attrHandler.getBoolean(TB_HI_RES, false);
			hiResPath = notNull(attrHandler.getText(HIGH_RES_DST_DIR, false));
			lowRes = attrHandler.getBoolean(TB_PSI, false);
			lowResPath = notNull(attrHandler.getText(LOW_RES_DST_DIR, false));
		}
		else
			System.err.println(TRANS_MAIN_DIALOGUE_NAME + " does not exist.");

		// The current path always comes from instance 0 of the description step, whatever appInst
		// is.
		bjt.setToStep(DESCRIPTION_APPLICATION_NAME, 0);
		if (bjt.setToChild("PrmSet", DESCRIPTION_DIALOGUE_NAME, false))
			currentPath = notNull(bjt.getAttrHandler().getText(DESCRIPTION_CURRENT_PATH, false));

		// Cleared on every load so a type no longer listed loses its params and its panel. Unknown
		// types are skipped, and a repeated type is loaded again into a new object.
		paramsCT = null;
		paramsLW = null;
		paramsMask = null;
		paramsICF = null;
		for (int i = 0; i < inputTypes.length; i++)
		{
			switch (inputTypes[i])
			{
				case TRANS_CT:
					paramsCT = new TranslatorCTLWMaskParams();
					loadSubParams(bjt, appInst, TRANS_CT_PARAMS_DLG, paramsCT);
					break;
				case TRANS_LW:
					paramsLW = new TranslatorCTLWMaskParams();
					loadSubParams(bjt, appInst, TRANS_LW_PARAMS_DLG, paramsLW);
					break;
				case TRANS_MASK:
					paramsMask = new TranslatorCTLWMaskParams();
					loadSubParams(bjt, appInst, TRANS_MASK_PARAMS_DLG, paramsMask);
					break;
				case TRANS_ICF:
					paramsICF = new TranslatorICFParams();
					loadSubParams(bjt, appInst, TRANS_ICF_PARAMS_DLG, paramsICF);
					break;
			}
		}
	}

	private void loadSubParams(BJobTicket bjt, int appInst, String dialogName, PathParams params) throws Exception
	{
		// The step is set here because the reads before this one left the ticket on the
		// description step or another dialog.
		bjt.setToStep(TRANS_APPLICATION_NAME, appInst);
		if (bjt.setToChild("PrmSet", dialogName, false))
			params.load(bjt.getAttrHandler());
		// Null paths become empty, so the paths are never null after a load.
		if (params.getHiResPath() == null)
			params.setHiResPath("");
		if (params.getLowResPath() == null)
			params.setLowResPath("");
	}

	/**
	 * Writes the main dialog and the sub-dialogs that were loaded, creating the dialogs the step
	 * does not have yet.
	 */
	public void save() throws Exception
	{
		bJobTicket.setToStep(TRANS_APPLICATION_NAME, appInstance);
		bJobTicket.setToChild("PrmSet", TRANS_MAIN_DIALOGUE_NAME, true);
		JTAttrHandler attrHandler = bJobTicket.getAttrHandler();
		attrHandler.setBoolean(TB_HI_RES, hiRes, false);
		attrHandler.setText(HIGH_RES_DST_DIR, hiResPath, false);
		attrHandler.setBoolean(TB_PSI, lowRes, false);
		attrHandler.setText(LOW_RES_DST_DIR, lowResPath, false);

		saveSubParams(TRANS_CT_PARAMS_DLG, paramsCT);
		saveSubParams(TRANS_LW_PARAMS_DLG, paramsLW);
		saveSubParams(TRANS_MASK_PARAMS_DLG, paramsMask);
		saveSubParams(TRANS_ICF_PARAMS_DLG, paramsICF);
	}

	private void saveSubParams(String dialogName, PathParams params) throws Exception
	{
		// Types that were not loaded are skipped, so their dialogs in the ticket are left
		// untouched.
		if (params == null)
			return;
		// Set again for every dialog so each lookup starts from the translate step.
		bJobTicket.setToStep(TRANS_APPLICATION_NAME, appInstance);
		bJobTicket.setToChild("PrmSet", dialogName, true);
		params.save(bJobTicket.getAttrHandler());
	}

	private static String notNull(String s)
	{
		return (s == null) ? "" : s;
	}

	public String getCurrentPath()
	{
		return currentPath;
	}

	public void setHiRes(boolean value)
	{
		hiRes = value;
	}

	public void setHiResPath(String value)
	{
		hiResPath = value;
	}

	public void setLowRes(boolean value)
	{
		lowRes = value;
	}

	public void setLowResPath(String value)
	{
		lowResPath = value;
	}
}
