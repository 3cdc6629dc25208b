/*
 * Holds the five Merge dialog settings and moves them between memory and the job ticket. load and
 * saveParams each first move the ticket to the Merge step for appInstance, then to its PrmSet
 * child named Merge_dlg, and only then take the attribute handler to read or write. The getters
 * and setters touch only the in-memory copies, so values set by the panel reach the ticket only
 * when save runs.
 */
package com.obnetia.brisque.javaFE.operations.mergeDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.appclient.BFileSystemAdapter;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;

public class MergeParams implements ParamsInterface, MergeDefinitions {
	
	private BJobTicket bJobTicket; //from caller
	private int appInstance; //from caller
	private boolean suppMissPrColors; //private member
	private boolean mergeSpot2SingleCT; //private member
	private boolean deleteInputJob; //private member
	private String outputFileName; //private member
	private String outputFilePath; //private member
	private BConnector bConnector; //from caller
	
	public MergeParams(BJobTicket b_JobTicket, BConnector connector, int app_Instance) {
		bJobTicket = b_JobTicket; 
		bConnector = connector;
		appInstance = app_Instance;
	}

	public void load() {
		bJobTicket.setToStep(OPERATION_NAME, appInstance);
		bJobTicket.setToChild("PrmSet", DIALOG_NAME, false);	
		loadParams(bJobTicket.getAttrHandler());
	}

	/**
	 * Reads the same way as load, but from the ticket and instance passed in. The stored
	 * bJobTicket and appInstance are not replaced, so save still writes to the ones given to the
	 * constructor.
	 */
	public void reload(BJobTicket bjt, int appInst) {
		bjt.setToStep(OPERATION_NAME, appInst);
		bjt.setToChild("PrmSet", DIALOG_NAME, false);	
		loadParams(bjt.getAttrHandler());
	}	
	
	
	public void save() {
		saveParams();
	}	
	@SuppressWarnings("unused")
	private boolean ifDirExist(String dirName) {
		
		BFileSystemAdapter fsa;
		fsa = new BFileSystemAdapter(bConnector);
		if(fsa.getSystemProperties() == null) {
			System.out.println("MergeParams: failed to create FileSystemAdapter");
			return false;
		}
		if(fsa.folderExists(dirName)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * status() is read right after each getText call, and a nonzero status gives an empty string
	 * in place of the returned text. The three flags are read without a status check.
	 */
	private void loadParams(JTAttrHandler attrHandler) {
		
		suppMissPrColors = attrHandler.getBoolean(ADD_FULL_COLOR_SPACE, false);
		
		mergeSpot2SingleCT = attrHandler.getBoolean(MERGE_SPOTS_CT, false);
		
		deleteInputJob = attrHandler.getBoolean(DELETE_ORIGINAL, false);
	
		outputFileName = attrHandler.getText(DEST_NAME, false);

		//fall back to empty text when the attribute can't be read
		if (attrHandler.status() != 0) {
			outputFileName = "";
		} 

		outputFilePath = attrHandler.getText(DEST_DIR, false);			
		if (attrHandler.status() != 0) {
			outputFilePath = "";
		}		
	}
	
	/**
	 * Writes all five values to the same Merge_dlg parameter set that load reads. It navigates
	 * first so the write targets that set for appInstance, whatever node the ticket was left on.
	 */
	private void saveParams() {
		bJobTicket.setToStep(OPERATION_NAME, appInstance);
		bJobTicket.setToChild("PrmSet", DIALOG_NAME, false);
		
		JTAttrHandler attrHandler = bJobTicket.getAttrHandler();
		attrHandler.setBoolean(ADD_FULL_COLOR_SPACE, suppMissPrColors, false);
		attrHandler.setBoolean(MERGE_SPOTS_CT, mergeSpot2SingleCT, false);
		attrHandler.setBoolean(DELETE_ORIGINAL, deleteInputJob, false);
		attrHandler.setText(DEST_NAME, outputFileName, false);
		attrHandler.setText(DEST_DIR, outputFilePath, false);
	}	
	
	public boolean getSuppMissingColors() {
		return suppMissPrColors;
	}
	
	public void setSuppMissingColors(boolean p) {
		suppMissPrColors = p;
	}	
	public boolean getMergeSpot() {
		return mergeSpot2SingleCT;
	}
	
	public void setMergeSpot(boolean p) {
		mergeSpot2SingleCT = p;
	}	
	public boolean getDeleteInputJob() {
		return deleteInputJob;
	}
	
	public void setDeleteInputJob(boolean p) {
		deleteInputJob = p;
	}	
	public String getOutputFileName() {
		return outputFileName;
	}
	
	public String getOutputFilePath() {
		return outputFilePath;
	}	
	
	public void setOutputFileName(String fn) {
		outputFileName = fn;
	}
	
	public void setOutputFilePath(String fp) {
		outputFilePath = fp;
	}		
	
	/**
	 * Returns the connector given to the constructor.
	 */
	public BConnector getServer() {
		return bConnector;
	}
}
