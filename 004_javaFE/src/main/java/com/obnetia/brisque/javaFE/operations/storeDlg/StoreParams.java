package com.obnetia.brisque.javaFE.operations.storeDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;

import java.util.Vector;

/**
 * This is the data model for the store dialog.
 * This class has getter/setter methods for all parameters
 * used by the store dialog.
 * Load and Save methods operate on the BJobTicket object associated with the parameters.
 */

public class StoreParams
{
	private BJobTicket bJobTicket;
	private JTAttrHandler attrHandler;
	private int stepInstance;
	
	//names for all params used in the store dialog are taken from 
	//the StoreJTFieldNames class
	
	private boolean jtInputFiles;
	private boolean includeAPRHighRes;
	private boolean storeFiles;
	private int storeFilesOption;
	private int jtInputFilesOption;
	private boolean includeRotatedFiles;
	private boolean copyMarks;
	private boolean overWriteFiles;
	private boolean compression;
	
	private String destHost;
	private String destPath;
	private String destVolume;
	private String[] attachedFiles;
	
	private Vector localAttachedFiles;

	public StoreParams(BJobTicket b_JobTicket, int instance)
	{
		bJobTicket = b_JobTicket;
		// The handler is taken once from the constructor's ticket, and load and save use it with
		// that ticket and step instance.
		attrHandler = bJobTicket.getAttrHandler();
		stepInstance = instance;
	}

	//Loads the parameters from the current BJobTicket object 
	// by using the name hierarchy.
	public void load()
	{
		loadParams(bJobTicket, attrHandler, stepInstance);
	}

	protected void reload(BJobTicket b_JobTicket, int instance)
	{
		// Reload reads from the given ticket but does not replace the stored ticket, handler or
		// instance, so a later save still writes to the original ticket.
		loadParams(b_JobTicket, b_JobTicket.getAttrHandler(), instance);
	}

	public void save()
	{
		saveParams();
	}

	/**
	 * Positioning must come first: setToStep then setToChild move the ticket's cursor, and the
	 * attribute handler reads relative to it.
	 */
	private void loadParams(BJobTicket bjt, JTAttrHandler attrh, int step_instance)
	{
		bjt.setToStep(StoreJTFieldNames.JTStoreName, step_instance);

		// if PrmSet for StoreDlg not found , keep defaults
		if (bjt.setToChild("PrmSet", StoreJTFieldNames.JTStoreDialogName, false) == true)
		{
			jtInputFiles = attrh.getBoolean(StoreJTFieldNames.JTJobTicketInputFiles, false);
			includeAPRHighRes = attrh.getBoolean(StoreJTFieldNames.JTIncludeAPRHighRes,false);
			
			storeFiles = attrh.getBoolean(StoreJTFieldNames.JTStoreFiles, false);
			// The 0 passed with each option is its fallback value.
			storeFilesOption = attrh.getValidInt(StoreJTFieldNames.JTStoreFilesOption, 0, false);
			jtInputFilesOption = attrh.getValidInt(StoreJTFieldNames.JTInputFilesOption, 0, false);
			includeRotatedFiles = attrh.getBoolean(StoreJTFieldNames.JTIncludeRotatedFiles,false);
			copyMarks = attrh.getBoolean(StoreJTFieldNames.JTCopyMarks,false);
			overWriteFiles = attrh.getBoolean(StoreJTFieldNames.JTOverWriteFiles,false);
			compression = attrh.getBoolean(StoreJTFieldNames.JTCompression,false);
			
			destHost  = attrh.getText(StoreJTFieldNames.JTDestHost,false);
			destPath  = attrh.getText(StoreJTFieldNames.JTDestPath,false);
			destVolume  = attrh.getText(StoreJTFieldNames.JTDestVolume,false);
			
			// attachedFiles is replaced by the ticket's list; localAttachedFiles is never loaded
			// or saved here and lives only in memory.
			attachedFiles = attrh.getList(StoreJTFieldNames.JTAttachFilesList, false);
			
			
		}
		else
		{
			// A missing PrmSet is not an error here; it only prints to standard output.
			System.out.println("StoreDlg does not exist.");
		}
	}

	//Sets the parameters to the bjobticket Object.
	// Use the JobTicketParam names from StoreJTFieldNames 
	//for setting the parameters.
	private void saveParams()
	{
		bJobTicket.setToStep(StoreJTFieldNames.JTStoreName, stepInstance);
		// Here create is true, so saving always produces the PrmSet even when load found none.
		bJobTicket.setToChild("PrmSet", StoreJTFieldNames.JTStoreDialogName, true);

		attrHandler.setBoolean(StoreJTFieldNames.JTJobTicketInputFiles, jtInputFiles, false);
		attrHandler.setBoolean(StoreJTFieldNames.JTIncludeAPRHighRes, includeAPRHighRes, false);
		
		attrHandler.setBoolean(StoreJTFieldNames.JTStoreFiles, storeFiles, false);
		attrHandler.setValidInt(StoreJTFieldNames.JTStoreFilesOption, storeFilesOption, 0, false);
		attrHandler.setValidInt(StoreJTFieldNames.JTInputFilesOption, jtInputFilesOption, 0, false);
		
		attrHandler.setBoolean(StoreJTFieldNames.JTIncludeRotatedFiles, includeRotatedFiles, false);
		attrHandler.setBoolean(StoreJTFieldNames.JTCopyMarks, copyMarks, false);
		attrHandler.setBoolean(StoreJTFieldNames.JTOverWriteFiles, overWriteFiles, false);
		attrHandler.setBoolean(StoreJTFieldNames.JTCompression, compression, false);
		
		// Strings still null because nothing was loaded or set are passed to setText as they are.
		attrHandler.setText(StoreJTFieldNames.JTDestHost, destHost, false);
		attrHandler.setText(StoreJTFieldNames.JTDestPath, destPath, false);
		attrHandler.setText(StoreJTFieldNames.JTDestVolume, destVolume, false);
		
		// The stored list is written as given; a caller changing the array after setAttachedFiles
		// changes what gets saved.
		attrHandler.setList(StoreJTFieldNames.JTAttachFilesList, attachedFiles, false);
	}

	/**
	 * Gets jtInputFiles which is used to store JobTicket Input Files.
	 */
	public boolean getJTInputFiles()
	{
		return jtInputFiles;
	}

	/**
	 * Sets jtInputFiles which is used to store JobTicket Input Files.
	 */
	public void setJTInputFiles(boolean b)
	{
		jtInputFiles = b;
	}

	
	/**
	 * Gets includeAPRHighRes which is used to include APR High Res files.
	 */
	public boolean getIncludeAPRHighRes()
	{
		return includeAPRHighRes;
	}

	/**
	 * Sets includeAPRHighRes which is used to include APR High Res files.
	 */
	public void setIncludeAPRHighRes(boolean b)
	{
		includeAPRHighRes = b;
	}
	
	/**
	 * Gets storeFiles which is used to store Files.
	 */
	public boolean getStoreFiles()
	{
		return storeFiles;
	}

	/**
	 * Sets storeFiles which is used to store Files.
	 */
	public void setStoreFiles(boolean b)
	{
		storeFiles = b;
	}

	
	/**
	 * Gets storeFilesOption which is used to specify the
	 * option to store files.
	 */
	public int getStoreFilesOption()
	{
		return storeFilesOption;
	}

	/**
	 * Sets storeFilesOption which is used to specify the
	 * option to store files.
	 */
	public void setStoreFilesOption(int i)
	{
		storeFilesOption = i;
	}
	
	/**
	 * Gets jtInputFilesOption which is used to specify the
	 * option to store JobTicket Input files.
	 */
	public int getJtInputFilesOption()
	{
		return jtInputFilesOption;
	}

	/**
	 * Sets jtInputFilesOption which is used to specify the
	 * option to store JobTicket Input files.
	 */
	public void setJtInputFilesOption(int i)
	{
		jtInputFilesOption = i;
	}
	
	
	/**
	 * Gets includeRotatedFiles which is used to specify whether to 
	 *  include rotated files or not.
	 */
	public boolean getIncludeRotatedFiles()
	{
		return includeRotatedFiles;
	}

	/**
	 * Sets includeRotatedFiles which is used to specify whether to 
	 *  include rotated files or not.
	 */
	public void setIncludeRotatedFiles(boolean b)
	{
		includeRotatedFiles = b;
	}
	
	/**
	 * Gets copyMarks which is used to specify whether to 
	 * copy marks or not.
	 */
	public boolean getCopyMarks()
	{
		return copyMarks;
	}

	/**
	 * Sets copyMarks which is used to specify whether to 
	 * copy marks or not.
	 */
	public void setCopyMarks(boolean b)
	{
		copyMarks = b;
	}
	
	/**
	 * Gets overWriteFiles which is used to specify whether overwriting 
	 * of files is allowed or not.
	 */
	public boolean getOverWriteFiles()
	{
		return overWriteFiles;
	}

	/**
	 * Sets overWriteFiles which is used to specify whether overwriting 
	 * of files is allowed or not.
	 */
	public void setOverWriteFiles(boolean b)
	{
		overWriteFiles = b;
	}
	
	/**
	 * Gets compression which is used to specify whether 
	 * Compression is to be allowed or not.
	 */
	public boolean getCompression()
	{
		return compression;
	}

	/**
	 * Sets compression which is used to specify whether 
	 * Compression is to be allowed or not.
	 */
	public void setCompression(boolean b)
	{
		compression = b;
	}
	
	/**
	 * Gets destHost which is used to specify the
	 * destination host for saving the files.
	 */
	public String getDestHost()
	{
		return destHost;
	}

	/**
	 * Sets destHost which is used to specify the
	 * destination host for saving the files.
	 */
	public void setDestHost(String s)
	{
		destHost = s;
	}
	
	/**
	 * Gets destPath which is used to specify the
	 * destination path for saving the files.
	 */
	public String getDestPath()
	{
		return destPath;
	}

	/**
	 * Sets destPath which is used to specify the
	 * destination path for saving the files.
	 */
	public void setDestPath(String s)
	{
		destPath = s;
	}
	
	/**
	 * Gets destVolume which is used to specify the
	 * destination Volume for saving the files.
	 */
	public String getDestVolume()
	{
		return destVolume;
	}

	/**
	 * Sets destVolume which is used to specify the
	 * destination Volume for saving the files.
	 */
	public void setDestVolume(String s)
	{
		destVolume = s;
	}
	
	/**
	 * Gets attachedFiles, the list of files attached to the store step.
	 */
	public String[] getAttachedFiles()
	{
		 return attachedFiles;
	}

	/**
	 * Sets attachedFiles, the list of files attached to the store step.
	 */
	public void setAttachedFiles(String[] sa)
	{
		attachedFiles =  sa;
	}
	
	/**
	 * Holds files chosen locally in the dialog; this list never reaches the job ticket.
	 */
	public Vector getLocalAttachedFiles()
	{
		return localAttachedFiles;
	}

	public void setLocalAttachedFiles(Vector v)
	{
		localAttachedFiles = v;
	}
}
