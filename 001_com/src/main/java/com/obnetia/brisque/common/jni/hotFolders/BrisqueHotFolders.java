/*
 * Wraps a native hot folder setup library and adds Java logic on top of it. Each Java method holds
 * one shared static lock, so calls on any instance run one at a time. setHotFolder removes an
 * existing folder and then rebuilds it: addHotFolder creates it with the first template, and
 * addTemplate adds the rest. Printers have one slot per protocol code. The array form of
 * setPrinterData compares the current slots with the wanted ones and makes only the native calls
 * needed to match them.
 */
package com.obnetia.brisque.common.jni.hotFolders;

import com.obnetia.brisque.common.blog.BLog;

import java.util.Arrays;

/**
 * JNI layer to the hot folder setup functionality
 */
public class BrisqueHotFolders {
	// HF codes
	public static final int HF_PRINTER_APPLETALK = 0;
 	/**
 	 * These codes double as array indexes: the array getPrinterData and setPrinterData loop over i
 	 * = 0, 1, 2 and pass i as the protocol code.
 	 */
 	public static final int HF_PRINTER_TCPIP = 1;
 	public static final int HF_PRINTER_PC = 2;
 	
 	// Error Codes
 	public static final int HF_SUCCESS = 			0;
 	/**
 	 * Native calls return these status codes. checkStatus treats only HF_SUCCESS as success, and
 	 * setPrinterData returns HF_ILLEGAL_PRINTER itself for an unknown protocol code.
 	 */
 	public static final int HF_ILLEGAL_TEMPLATE =	1;
 	public static final int HF_ILLEGAL_FOLDER_PATH = 2;
	public static final int HF_NOT_HOT_FOLDER =   	3;
	public static final int HF_ALREADY_EXISTS =   	4;
	public static final int HF_ILLEGAL_PRINTER =    5;
	public static final int HF_PRINTER_COMM_ERROR = 6;
	public static final int HF_NO_MULTIPLE_TEMPLATES = 7;
	public static final int HF_SENSITIVITY_CONFLICT = 8;
	public static final int HF_INTERNAL_ERROR    = 9;
	public static final int HF_FAILED_REMOVE_OLD_PATH = 10;
 	
 	// logging
 	private static BLog classLog = new BLog(BrisqueHotFolders.class.getName());
 	
	// load our DLL
	static {
		// Runs once when the class initializes, before any native method here can be called.
		System.loadLibrary("HotFolderSetupDLL");
	}
	
	/** use this to sync all access */
	private final static Object syncObject = new Object();
	/**
	 * Instances hold no state of their own; all coordination goes through the static syncObject.
	 */
	public BrisqueHotFolders(){}
	
	/**
	 * A null path returns false without a native call. Otherwise the name must match one of the
	 * native list exactly. The lock is reentrant, so setHotFolder can call this while already
	 * holding it.
	 */
	public boolean isHotFolder(final String hotFolderDBPath) {
		boolean rc = true;
		if (hotFolderDBPath != null) {
			synchronized(syncObject) {
				String hotFolderNames[] = getHotFoldersNames();
				// binarySearch needs a sorted array, so the returned names are sorted first.
				Arrays.sort(hotFolderNames);
				rc = (Arrays.binarySearch(hotFolderNames, hotFolderDBPath) >= 0);
			}
		} else {
			rc = false;
		}
		return rc;
	}
	
	/**
	 * Logs the title at debug level on success and at error level with the code on failure, then
	 * returns whether status was HF_SUCCESS.
	 */
	private boolean checkStatus(final int status, final String title ) {
		boolean rv;
		
		if(status == HF_SUCCESS) {
			rv = true;
			classLog.debug(title);
		} else {
			rv = false;
			classLog.error("Failure: " + title + "\nStatus: " + status + "");
		}
		return rv;
	}
	
	/**
	 * The shared static lock is held, so calls on any instance are
	 * serialized.
	 */
	public int setHotFolder(final String hotFolderName,
											final String[] templateNames, 
											final BHFTemplateFeatures[] data) {
		synchronized(syncObject) {
	
			classLog.debug("setHotFolder " + hotFolderName);
				
			// Checks run before any native call. For example, two names with one data entry
			// throws. hotFolderName itself is not checked.
			if(templateNames == null ||
					data == null ||
					templateNames.length == 0 ||
					templateNames.length != data.length) {
				throw new IllegalArgumentException("Invalid argument(s).");
			}
		
			int length = templateNames.length;
			int status;
		
			// If the remove fails, its status is returned and nothing is created. If the create
			// fails after a successful remove, the folder stays removed.
			if(isHotFolder(hotFolderName)) {
				status = removeHotFolder(hotFolderName);
				if(checkStatus(status, "Remove Hot Folder " + hotFolderName)) {
					// try to add the HF
					status = createNewHF(hotFolderName, templateNames, data);
				}
			} else {
				// try to add the HF
				status = createNewHF(hotFolderName, templateNames, data);
			}
		
			return status;
		}
	}
	
	/**
	 * Stops at the first failing template and returns its status. With three templates where index
	 * 1 fails, only template 0 is in the folder.
	 */
	private int createNewHF(String HFname, String[] templateNames, BHFTemplateFeatures[] data) {
		classLog.debug("create New HF " + HFname);
		int length = templateNames.length;
		// try to add the HF
		int status = addHotFolder(HFname, templateNames[0], data[0]);
		if(checkStatus(status, "Create Hot Folder " + HFname)) {
			for(int i=1; i < length; i++) {
				status = addTemplate(HFname, templateNames[i], data[i]);
				if(!checkStatus(status, "Add Template " +  templateNames[i])) {
					break;
				}
			}
		}
		return status;
	}
	
	/**
	 * data is read at indexes 0 to 2 by protocol code, and a null entry means no printer for that
	 * protocol. The loop stops at the first non-success status, and slots changed before it stay
	 * changed.
	 */
	public int setPrinterData(String HFName, BHFPrinterFeatures[] data) {
		int rv = HF_SUCCESS;
	
		synchronized (syncObject) {
			BHFPrinterFeatures[] currData = getPrinterData(HFName);
	
			for (int i = 0; i < 3; i++) {
				if (currData[i] != null) {
	
					// equals ignores the enabled flag, so a matching printer whose flag alone
					// differs falls to the setPrinterEnabled branch.
					if (!currData[i].equals(data[i])) {
						if (data[i] == null) {
							classLog.debug("removing printer " + i + " from HF " + HFName);
							rv = removePrinter(HFName, i);
					   } else {
							classLog.debug("modify printer " + i + " in HF " + HFName);
							// i is passed as the protocol code, so data[i] must be the subclass
							// for that code, or the cast in the three-argument overload throws
							// ClassCastException.
							rv = setPrinterData(HFName, i, data[i]);
					   }
					} else if (data[i].isEnabled() != currData[i].isEnabled()){
						classLog.debug("setting printer " + i + " in HF " + HFName + " to status enabled " + data[i].isEnabled());
						rv = setPrinterEnabled(HFName, i, data[i].isEnabled());
					}
			} else if (data[i] != null){
					classLog.debug("adding printer " + data[i] + ", type " + i + " in HF " + HFName);
					rv = setPrinterData(HFName, i, data[i]);
			   }
	
			   if (rv != HF_SUCCESS) {
					classLog.debug("printer status " + rv);
				   break;
			   }
			}
		} 
		return rv;
	}
	
	/**
	 * Each entry is whatever the native getter returns for that protocol code, and may be null.
	 */
	public BHFPrinterFeatures[] getPrinterData(String HFName) {
		BHFPrinterFeatures[] rv = new BHFPrinterFeatures[3];
		
		synchronized (syncObject) {
			for (int i = 0; i < 3; i++) {
				classLog.debug("getting printer data, type " + i + " in HF " + HFName);
				rv[i] = getPrinterData(HFName, i);
				classLog.debug("got " + rv[i]);
			}
		} 
		return rv;
	}

	public BHFPrinterFeatures getPrinterData(String HFName, int printerProtocol) {
		synchronized (syncObject) {
			switch(printerProtocol) {
			case BrisqueHotFolders.HF_PRINTER_APPLETALK:
				return getAppletalkPrinter(HFName);
			case BrisqueHotFolders.HF_PRINTER_TCPIP:
				return getTCPIPPrinter(HFName);
			case BrisqueHotFolders.HF_PRINTER_PC:
				return getPCPrinter(HFName);
			default:
				return null;
			}
		}
	}
	
	/**
	 * An unknown code returns HF_ILLEGAL_PRINTER without calling native code.
	 */
	public int setPrinterData(String hfName, int protocolType, BHFPrinterFeatures printerInfo) {
		synchronized (syncObject) {
			switch(protocolType) {
				case BrisqueHotFolders.HF_PRINTER_APPLETALK:
					return  setAppletalkPrinter(hfName, (BAppletalkPrinter) printerInfo);
				case BrisqueHotFolders.HF_PRINTER_TCPIP:
					return setTCPIPPrinter(hfName, (BTCPIPPrinter) printerInfo);
				case BrisqueHotFolders.HF_PRINTER_PC:
					return setPCPrinter(hfName, (BPCPrinter) printerInfo);
				default:
					return HF_ILLEGAL_PRINTER;
			}
		}
	}
	/**
	 * These lock only the instance. Calling them directly skips syncObject, so they are not
	 * serialized with the Java wrappers on other instances.
	 */
	public synchronized native String[] getHotFoldersNames();
	public synchronized native String[] getTemplates(String hotFolderDBPath);
	// HF Setup Native Methods
	public synchronized native BHFTemplateFeatures getTemplateData(String hotFolderDBPath, String templateName);
	public synchronized native int setAppletalkPrinter(String hotFolderDBPath, BAppletalkPrinter printer);
	public synchronized native int setPCPrinter(String hotFolderDBPath, BPCPrinter printer);
	public synchronized native int setTCPIPPrinter(String hotFolderDBPath, BTCPIPPrinter printer);
	public synchronized native BAppletalkPrinter getAppletalkPrinter(String hotFolderDBPath);
	public synchronized native BPCPrinter getPCPrinter(String hotFolderDBPath);
	public synchronized native BTCPIPPrinter getTCPIPPrinter(String hotFolderDBPath);

	public synchronized native int removePrinter(String hfName, int protocolType);
	public synchronized native int setPrinterEnabled(String hfName, int protocolType, boolean enabled);
	
	public synchronized native int addTemplate(String hotFolderDBPath, String templateName, BHFTemplateFeatures data);
	public synchronized native int setTemplateData(String hotFolderDBPath, String templateName, BHFTemplateFeatures data);
	public synchronized native int removeTemplate(String hotFolderDBPath, String templateName);
	public synchronized native int setTemplateEnabled(String hotFolderDBPath, String templateName, boolean enabled);

	
	/**
	 * Requires a first template, which is why createNewHF passes index 0 here and uses addTemplate
	 * for the rest.
	 */
	public synchronized native int addHotFolder(String hotFolderDBPath, String templateName, BHFTemplateFeatures data);
	public synchronized native int removeHotFolder(String hotFolderDBPath);
}
