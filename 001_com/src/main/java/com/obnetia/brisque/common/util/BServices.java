package com.obnetia.brisque.common.util;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDnDApplication;
import com.obnetia.brisque.javaFE.appclient.Operation;
import com.obnetia.brisque.javaFE.appclient.Operations;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/** A set of utilities to perform simple, common to B2 back-end services
 *
 */

public class BServices {

	private static final String SERVICES_AGENT = "BAppServer";

	private BServices() {
	}

	/** Utility to tokenize a string un-tokenize it into an array of integers
	 *
	 * @param stringToTokenize string to un-tokenize
	 * @param delimeter delimeter of tokens in the string
	 * @return the array of integers
	 */
	public static int[] deTokenize(String stringToTokenize, String delimeter) {
		StringTokenizer st = new StringTokenizer(stringToTokenize, delimeter, false);
		int[] rv = new int[st.countTokens()];
		int i=0;
		while(st.hasMoreTokens()) {
			// A token that does not parse leaves -1 in its slot, so the result always has one
			// entry per token.
			rv[i] = -1;
			try {
				rv[i] = Integer.parseInt(st.nextToken());
			} catch(Exception ex) {
				System.err.println("Error while deTokenize operation " + ex.getMessage());
			}
			i++;
		}
		return rv;
	}

	/**
	 * Retrieve the list of templates from the Admin Server
	 * @param bCenter The Brisque Center
	 * @return Vector A vector that keeps on EVEN indexes templates names
	 *                keeps on ODD indexes lock flag (Boolean)
	 * @throws Exception
	 */
	public static Vector getTemplatesListEx(BCenter bCenter) throws Exception {
		//sanity
		if(bCenter == null) {
			throw new IllegalArgumentException("argument can't be null");
		}
		//call cmd
		BCmdGetTemplatesList cmd = getTemplatesListCmd(bCenter);

		String[] dnd = cmd.getTemplates();
		boolean[] lstate = cmd.getLockStates();
		int len = dnd.length;
		Vector list = new Vector(len*2);
		// Relies on getLockStates being at least as long as getTemplates; each name is followed by
		// its lock flag, giving the even/odd layout.
		for (int i = 0; i < len; i++) {
			list.addElement(dnd[i]);
			if(lstate[i]) {
				list.add(Boolean.TRUE);
			} else {
				list.add(Boolean.FALSE);
			}
		}
		return list;
	}

	/**
	 * Retrieve a template info from the Admin Server
	 * @param bCenter The Brisque Center
	 * @param jttFullName The name of the temaplate to retrieve
	 * @return Object[] A list of templates info
	 *                  [0] is a String the name of the template
	 *                  [1] is a Boolean that flags if the templates is locked
	 */
	public static Object[] getTemplateEx(BCenter bCenter, String jttFullName) throws Exception {
		//sanity
		if(bCenter == null || jttFullName == null) {
			throw new IllegalArgumentException("argument can't be null");
		}
		//call cmd
		BCmdGetTemplatesList cmd = getTemplatesListCmd(bCenter, jttFullName);
		boolean lstate = cmd.getLockState();
		return new Object[] { jttFullName, (lstate) ? Boolean.TRUE : Boolean.FALSE };
	}


	/**
	 * Create a temporary file name for the file.
	 * 
	 * @param bCenter The Brisque Center
	 * @param jttFullPath The full path of the file
	 * @return A new name for the temporary structure. Null if failed.
	 */
	public static String createTemporaryName(BCenter bCenter, String jttFullPath) {
		return createTemporaryName(bCenter, jttFullPath, false);
	}


	/**
	 * Create a temporary file name for the file.
	 * 
	 * @param bCenter The Brisque Center
	 * @param jttFullPath The full path of the file
	 * @param baseOnExistent override flag passed to the command
	 * @return A new name for the temporary structure. Null if failed.
	 */
	public static String createTemporaryName(BCenter bCenter, String jttFullPath, boolean baseOnExistent) {
		if(jttFullPath != null) {
			BCmdCreateTemporaryFile cmd = new BCmdCreateTemporaryFile(jttFullPath, baseOnExistent);
			try {
				BConnector conn = bCenter.getConnector();
				cmd = (BCmdCreateTemporaryFile)conn.execute(cmd, SERVICES_AGENT);
				if(cmd.isSuccess()) {
					return cmd.getTemporaryName();
				}
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		}
		return null;
	}


	/**
	 * Retrieve the list of templates from the Admin Server
	 * @param bCenter The Brisque Center
	 * @return Vector A vector with just the file list
	 * @throws Exception
	 */
	public static Vector getTemplatesList(BCenter bCenter) throws Exception {
		String[] dnd = getTemplatesNamesList(bCenter);
		int len = dnd.length;
		Vector list = new Vector(len);
		for (int i = 0; i < len; i++) {
			list.add(dnd[i]);
		}
		return list;
	}

	/**
	 * Retrieve the list of templates from the Admin Server
	 * @param bCenter The Brisque Center
	 * @return String An array with the file list
	 * @throws Exception
	 */
	public static String[] getTemplatesNamesList(BCenter bCenter) throws Exception {
		//sanity
		if(bCenter == null) {
			throw new IllegalArgumentException("argument can't be null");
		}
		//call cmd
		BCmdGetTemplatesList cmd = getTemplatesListCmd(bCenter);
		return cmd.getTemplates();
	}


	/**
	 * Get command for list of templates
	 * @param bCenter The Brisque Center whose connector is used
	 * @return BCmdGetTemplatesList the command object
	 */
	private static BCmdGetTemplatesList getTemplatesListCmd(BCenter bCenter) throws Exception {
		return getTemplatesListCmd(bCenter, null);
	}

	/**
	 * Get command for list of templates
	 * @param bCenter The Brisque Center whose connector is used
	 * @param jttFullName The name of the template to retrieve info about
	 * @return BCmdGetTemplatesList the command object
	 */
	private static BCmdGetTemplatesList getTemplatesListCmd(BCenter bCenter, String jttFullName) throws Exception {
		//call cmd
		BCmdGetTemplatesList cmd = new BCmdGetTemplatesList(jttFullName);
		//using the connector and service
		BConnector conn = bCenter.getConnector();
		return (BCmdGetTemplatesList)conn.execute(cmd, SERVICES_AGENT);
	}

	private static BCmdGetHFList getHotfoldersListCmd(BCenter bCenter) throws Exception {
		return getHotfoldersListCmd(bCenter, null);
	}

	/**
	 * Retrieve the flags of the input hot folder.
	 * @param bCenter The Brisque Center
	 * @param hf The name of the hot folder
	 * @return the hot folder flags
	 *             [0] the includes sub folders flag
	 *             [1] the scatter/gather flag
	 */
	public static boolean[] getHotFolderInfo(BCenter bCenter, String hf) {
		try {
			Object[] oHFInfo = getHotFolderEx(bCenter, hf);
			boolean[] bHFInfo = new boolean[2];
			// Element 0 of getHotFolderEx is the name, so the flags start at index 1; any failure
			// returns two false flags.
			bHFInfo[0] = ((Boolean)oHFInfo[1]).booleanValue();
			bHFInfo[1] = ((Boolean)oHFInfo[2]).booleanValue();
			return bHFInfo;
		} catch(Exception ex) {
			ex.printStackTrace();
			return new boolean[2];
		}
	}

	/**
	 * Check if the input jtt is defined for hot folder
	 * @param bCenter The Brisque Center
	 * @param jttFullName The name of the template
	 * @return <code>true</code> is it is a hot folder template
	 */
	public static boolean isHotFolderTemplate(BCenter bCenter, String jttFullName) {
		try
		{
			Object[] oTemplateInfo = getTemplateEx(bCenter, jttFullName);
			return ((Boolean)oTemplateInfo[1]).booleanValue();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return false;
	}


	/**
	 * Check if the input jtt is defined for hot folder
	 * @param bCenter The Brisque Center
	 * @param jttFullNames The names of the templates
	 * @return boolean[] A list of flags, one for each input 
	 *                   <code>true</code> it is a hot folder template
	 */
	public static boolean[] isHotFolderTemplates(BCenter bCenter, String[] jttFullNames) {
		if(jttFullNames != null && jttFullNames.length != 0) {
			int len = jttFullNames.length;
			boolean[] rv = new boolean[len];

			try {
				Vector templates = getTemplatesListEx(bCenter);
				for(int i=0;i<len;i++) {
					int index = -1;
					if(jttFullNames[i] != null) {
						// indexOf compares against the whole vector, so a name that equals nothing
						// but a flag slot is never matched; index+1 is the lock flag paired with
						// the name.
						index = templates.indexOf(jttFullNames[i]);
						if(index >= 0) {
							//if found uses the lock flag that follows the name
							rv[i] = ((Boolean)templates.elementAt(index+1)).booleanValue();
						} else {
							rv[i] = false;
						}
					} else {
						rv[i] = false;
					}
				}
				return rv;
			} catch(Exception ex) {
				ex.printStackTrace();
			}
			// On failure, entries not yet filled stay false.
			return rv;
		} else {
			return new boolean[0];
		}
	}

	/**
	 * Retrieve the list of hot folders from the Admin Server
	 * @param bCenter The Brisque Center
	 * @return Vector A vector that keeps TRIPLES of entries
	 *                keeps on [3n) position the hot folder name     
	 *                         [3n + 1) position the includes sub folders flag
	 *                         [3n + 2) position the is scatter flag
	 *
	 * @throws Exception
	 */
	public static Vector getHotFoldersListEx(BCenter bCenter) throws Exception {
		//sanity
		if(bCenter == null) {
			throw new IllegalArgumentException("argument can't be null");
		}
		//call cmd
		BCmdGetHFList cmd = getHotfoldersListCmd(bCenter);

		String[] dnd = cmd.getHotFolders();
		boolean[] isf = cmd.getIncludesSubFolders();
		boolean[] sca = cmd.getIsScatterArray();
		int len = dnd.length;
		Vector list = new Vector(len*3);
		// Each hot folder adds three entries, so index 3n is its name, 3n+1 its sub-folder flag
		// and 3n+2 its scatter flag.
		for (int i = 0; i < len; i++) {
			list.addElement(dnd[i]);
			list.addElement(isf[i] ? Boolean.TRUE : Boolean.FALSE);
			list.addElement(sca[i] ? Boolean.TRUE : Boolean.FALSE);
		}
		return list;
	}



	/**
	 * Get command for list of hfs
	 * @param bCenter The Brisque Center whose connector is used
	 * @param hf The name of the hot folder to retrieve info about
	 * @return BCmdGetHFList the command object
	 */
	private static BCmdGetHFList getHotfoldersListCmd(BCenter bCenter, String hf) throws Exception {
		//call cmd
		BCmdGetHFList cmd = new BCmdGetHFList(hf);
		//using the center connector and service
		BConnector conn = bCenter.getConnector();
		return (BCmdGetHFList)conn.execute(cmd, SERVICES_AGENT);
	}

	/**
	 * Retrieve a hot folder info from the Admin Server
	 * @param bCenter The Brisque Center
	 * @param hf The name of the hf to retrieve
	 * @return Object[] A list of hf info
	 *                  [0] is a String the name of the hf
	 *                  [1] is a Boolean that flags if the hf includes sub folders
	 *                  [2] is a Boolean that flags if the hf is scatter
	 */
	public static Object[] getHotFolderEx(BCenter bCenter, String hf) throws Exception {
		//sanity
		if(bCenter == null || hf == null) {
			throw new IllegalArgumentException("argument can't be null");
		}
		//call cmd
		BCmdGetHFList cmd = getHotfoldersListCmd(bCenter, hf);
		boolean isf = cmd.getIncludeSubFolders();
		boolean scatt = cmd.getIsScatter();
		return new Object[] { hf, (isf) ? Boolean.TRUE : Boolean.FALSE, (scatt) ? Boolean.TRUE : Boolean.FALSE };
	}

	/**
	 * Retrieve the list of hot folders from the Admin Server
	 * @param bCenter The Brisque Center
	 * @return Vector A vector with just names. The names alternative order s file/folder is lost
	 * @throws Exception
	 */
	public static Vector getHotFoldersList(BCenter bCenter) throws Exception {
		//sanity
		if(bCenter == null) {
			throw new IllegalArgumentException("argument can't be null");
		}
		String[] dnd = getHotFoldersNamesList(bCenter);
		int len = dnd.length;
		Vector list = new Vector(len);
		for (int i = 0; i < len; i++) {
			list.addElement(dnd[i]);
		}
		return list;
	}


	/**
	 * Retrieve the data of a hot folder including its profiles list
	 * @param bCenter The Brisque Center
	 * @param hfName The hot folder name to retrieve
	 * @return BCmdHFData the loaded command
	 * @throws Exception
	 */
	public static BCmdHFData getHotFoldersData(BCenter bCenter, String hfName) throws Exception {
		return getHotFoldersData(bCenter, hfName, false);
	}

	/**
	 * Retrieve the data of a hot folder including its profiles list
	 * If the last parameter is TRUE then the data will be enhanced
	 * with validation table for pair tlt/output.
	 * @param bCenter The Brisque Center
	 * @param hfName The hot folder name to retrieve
	 * @param getValidationTable <code>true</code> to build the validation table
	 * @return BCmdHFData the loaded command
	 * @throws Exception
	 */
	public static BCmdHFData getHotFoldersData(BCenter bCenter, String hfName, boolean getValidationTable) throws Exception {
		//sanity
		if(bCenter == null) {
			throw new IllegalArgumentException("argument can't be null");
		}
		BCmdHFData cmdhfd = new BCmdHFData(hfName);
		cmdhfd.setBuildsValidationTable(getValidationTable);
		return (BCmdHFData)(bCenter.getConnector().loadParams(cmdhfd, SERVICES_AGENT));
	}

	/**
	 * Save the data of a hot folder including its profiles list
	 * @param bCenter The Brisque Center
	 * @param hfd a BCmdHFData object to be saved
	 * @return boolean
	 * @throws Exception
	 */
	public static boolean setHotFoldersData(BCenter bCenter, BCmdHFData hfd) throws Exception {
		//sanity
		if(bCenter == null || hfd == null) {
			throw new IllegalArgumentException("argument can't be null");
		}
		hfd = (BCmdHFData)(bCenter.getConnector().saveParams(hfd, SERVICES_AGENT));
		return hfd.isSuccess();
	}

	/**
	 * Return all the legal options for the files given.
	 * Used for right-click menu on files
	 *
	 * @param bCenter Brisque center
	 * @param parent Parent folder on FS
	 * @param files Files names
	 * @param isLocal local
	 * @param separator non-null if last separator needed
	 * @return Array of legal operations.
	 */
	public static String[] getLegalAtomsForFiles(BCenter bCenter, String parent, DirEntry[] files, boolean isLocal, String separator) {
		return getLegalAtomsForFiles(bCenter, parent, files, isLocal,
																 (separator != null), true, separator);
	}

	/**
	 * Return all the legal options for the files given.
	 * Used for right-click menu on files
	 *
	 * @param bCenter Brisque center
	 * @param parent Parent folder on FS
	 * @param files Files names
	 * @param isLocal local
	 * @param isWithSeparator <code>true</code> is add a separator
	 * @param defDefaults use the defaults system list of operations
	 * @param separator the separator string
	 * @return Array of legal operations.
	 */
	public static String[] getLegalAtomsForFiles(BCenter bCenter, String parent, DirEntry[] files, boolean isLocal,
																							 boolean isWithSeparator, boolean defDefaults,
																							 String separator) {

		String[] specTypes = getSpecificTypesForFiles(bCenter, parent, files, isLocal);
		return ((bCenter.getBrisquePreferences()).getLegalAtomsForTypes(specTypes, bCenter.getActionTypes(), isWithSeparator, defDefaults, separator));
	}

	/**
	 * Get specific file types for files on specific server FS.
	 * If unknown, then try to compute it using the actual file on the specific
	 * FS. The number of files is reduced, so this computation is done as
	 * less times as possible.
	 *
	 * @param bCenter Brisque center to use if need to get files.
	 * @param parent The parent directory
	 * @param files Files as DirEntry objects
	 * @param isLocal The FS on which we want to perform the check
	 * @return String array of specific types.
	 */
	public static String[] getSpecificTypesForFiles(BCenter bCenter, 
																									String parent, 
																									DirEntry[] files, 
																									boolean isLocal) {
		//init data
		int len = files.length;
		Vector addedCheck = new Vector();
		String[] rvSpecific = new String[len];
		StringBuffer sb = new StringBuffer(parent);

		//checking type for files that are not in knowledge base
		if(!isLocal) {
			// Remote paths always use '/', local paths the platform separator.
			sb.append('/');
		} else {
			sb.append(File.separatorChar);
		}		
		//lenght after the parent and the trailing separator added
		int zeroLength = sb.length();
		FileTypes ft = bCenter.getFileTypes();

		for(int i=0;i<len;i++) {
			rvSpecific[i] = ft.getSpecificType(files[i].getType());
			if("tiff".equals(files[i].getType())) {
				// Forces tiff files into the lookup list even when the type table knows them.
				rvSpecific[i] = "";  //tiff files always get their type from the actual file
			}
			if(rvSpecific[i].equals("")) {
				sb.append(files[i].getName());
				addedCheck.add(sb.toString());
				sb.setLength(zeroLength);
			}
		}
	
		//if some are missing check them
		if(addedCheck.size() > 0) {

			String[] failed = (String[])addedCheck.toArray(new String[addedCheck.size()]);
			failed = (String[])FilesValidationAdapter.getInputFilesTypes(failed, bCenter, isLocal)[1];

			int j=0;
			// Types returned for the unknown files come back in the order they were queued, so the
			// j-th result fills the j-th empty slot; the loop stops early if fewer results come
			// back.
			for(int i=0;i<len&&j<failed.length;i++) {
				//if unknown type fill in with the results
				if(rvSpecific[i].equals("")) {
					rvSpecific[i] = failed[j];
					j++;
				}
			}
		}
		return rvSpecific;
	}


	/**
	 * Retrieve the list of hot folders from the Admin Server
	 * @param bCenter The Brisque Center
	 * @return String An array that keeps on one index hot folder full path
	 * @throws Exception
	 */
	public static String[] getHotFoldersNamesList(BCenter bCenter) throws Exception {
		//sanity
		if(bCenter == null) {
			throw new IllegalArgumentException("argument can't be null");
		}
		//call cmd
		BCmdGetHFList cmd = getHotfoldersListCmd(bCenter);
		return cmd.getHotFolders();
	}

	/**
	 * Retrieve the operations list of a job template from the Admin Server
	 * @param conn The connector to use
	 * @param jtFullPath The job template full path
	 * @return A pointer to a vector that contains the list of operations
	 * @throws Exception
	 */
	public static Vector getOpeartionsList(BConnector conn, String jtFullPath) throws Exception {
		if(conn == null || jtFullPath == null) {
			throw new IllegalArgumentException("argument can't be null");
		} else {
			Vector list = BRetriever.retrieveStepsList(conn, jtFullPath, false);
			if(list == null) {
				throw new Exception("Can't get operations list.");
			}
			return list;
		}
	}

	/**
	 * Retrieve the operations lists of job templates from the Admin Server
	 * @param conn The connector to use
	 * @param jtFullPaths The job templates full paths
	 * @return A pointer to a vector that contains the lists of operations
	 * @throws Exception
	 */
	public static Vector getOpeartionsListVector(BConnector conn, String[] jtFullPaths) throws Exception {
		if(conn == null || jtFullPaths == null) {
			throw new IllegalArgumentException("argument can't be null");
		} else {
			Vector list = BRetriever.retrieveStepsList(conn, jtFullPaths, false);
			if(list == null) {
				throw new Exception("Can't get operations list.");
			}
			return list;
		}
	}


	/**
	 * Retrieve the operations list of a job template from the Admin Server
	 * using the global connector
	 * @param bcenter The Brisque Center
	 * @param jtFullPath The job template full path
	 * @return The list of operations
	 * @throws Exception
	 */
	public static Operation[] getOperationsList(BCenter bcenter, String jtFullPath) throws Exception {
		return getOperationsList(bcenter, bcenter.getConnector(), jtFullPath);
	}


	/**
	 * Retrieve the operations list of a list of job templates from the Admin Server
	 * using the global connector
	 * @param bcenter The Brisque Center
	 * @param jtFullPath The job templates full paths
	 * @return The lists of operations, one for each job template
	 * @throws Exception
	 */
	public static Operation[][] getOperationsListArray(BCenter bcenter, String[] jtFullPath) throws Exception {
		return getOperationsListArray(bcenter, bcenter.getConnector(), jtFullPath);
	}


	/**
	 * Retrieve the operations list of a job template from the Admin Server
	 * @param bcenter The Brisque Center
	 * @param conn The connector to use
	 * @param jtFullPath The job template full path 
	 * @return The list of operations
	 * @throws Exception
	 */
	public static Operation[] getOperationsList(BCenter bcenter, BConnector conn, String jtFullPath) throws Exception {
		if(bcenter == null) {
			throw new IllegalArgumentException("argument can't be null");
		} else {
			return buildOperationsList(getOpeartionsList(conn, jtFullPath), bcenter.getOperations());
		}
	}


	/**
	 * Set to the BrisquePreferences (from the parameter) the default
	 * operations list.
	 * <BR>
	 * The list is written as "operation.N" properties.
	 * 
	 * @param bp BrisquePrferences to use
	 * @param opers Operations object to use for filtration
	 */
	public static void setDefaultOperationsList(BrisquePreferences bp, Operations opers) {

		String[] arr = filterOperationsList(opers);
		try {
			Properties prop = bp.getBrisqueProperties();
			for(int i=0;i<arr.length;i++) {
				// Properties are numbered from 1, so the first operation is stored as
				// "operation.1".
				prop.put("operation."+(i+1), arr[i]);
			}
		} catch(Exception ex) {}
	}


	public static String[] filterOperationsList(Operations opers) {
		String[] nas = opers.getNamesAndSep();
		String[] names = opers.getNames();

		if(nas == null || names == null) return new String[0];
			
		// Sorted so binarySearch below can test membership; this sorts the array returned by
		// getNames in place.
		Arrays.sort(names);
		int len = nas.length;
		Vector filterList = new Vector(len);

		for(int i=0;i<len;i++) {
			//take the seps
			if(nas[i].equals("-") || nas[i].equals("Separator")) {
				// A separator is added only after at least two operations and never twice in a
				// row, so leading and duplicate separators are dropped.
				if(filterList.size() > 1 && !filterList.lastElement().equals("Separator")) {
					filterList.add("Separator");
				}
			} else 
				if(Arrays.binarySearch(names, nas[i]) >= 0) {
					filterList.add(nas[i]);
			} else {
        System.out.println("not found "+nas[i]);
			}
		}
		return ((String[])filterList.toArray(new String[filterList.size()]));
	}

	/**
	 * Check the operation name for licensing.
	 *
	 * @param conn BConnector to use.
	 * @param operLogicNames The logic name of the operation.
	 * @return bollean Returm <code>true</code> if licensed.
	 */
	public static boolean checkLicensedOperation(BConnector conn, String operLogicNames) {
		// If the license check fails, an empty array comes back and indexing [0] throws
		// ArrayIndexOutOfBoundsException.
		return checkLicensedOperations(conn, new String[]{ operLogicNames })[0];
	}


	/**
	 * Check the operation names for licensing.
	 *
	 * @param conn BConnector to use.
	 * @param opers The operations to check.
	 * @return bollean Returm <code>true</code> if licensed.
	 */
	public static boolean[] checkLicensedOperations(BConnector conn, Operations opers) {
		return checkLicensedOperations(conn, opers.getNames());
	}

	/**
	 * Check the operation names for licensing.
	 *
	 * @param conn BConnector to use.
	 * @param opersLogicNames The logic names of the operations.
	 * @return bollean Returm <code>true</code> if licensed.
	 */
	public static boolean[] checkLicensedOperations(BConnector conn, String[] opersLogicNames) {
		try {
			BCmdLicenseCheck cmd = (BCmdLicenseCheck)conn.execute(new BCmdLicenseCheck(opersLogicNames), "BAppServer");
			return cmd.getLicenses();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return new boolean[0];
	}


	/**
	 * Check the option for licensing.
	 *
	 * @param conn BConnector to use.
	 * @param  opt The code of the option.
	 * @return bollean Returm <code>true</code> if licensed.
	 */
	public static boolean checkLicensedOption(BConnector conn, int opt) {
		// Same as the operation check: a failed command yields an empty array and [0] throws.
		return checkLicensedOptions(conn, new int[]{opt})[0];
	}

	/**
	 * Check the options for licensing.
	 *
	 * @param conn BConnector to use.
	 * @param opt The codes of the options.
	 * @return bollean Returm <code>true</code> if licensed.
	 */
	public static boolean[] checkLicensedOptions(BConnector conn, int[] opt) {
		try {
			BCmdLicenseCheck cmd = (BCmdLicenseCheck)conn.execute(new BCmdLicenseCheck(opt), "BAppServer");
			return cmd.getLicenses();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return new boolean[0];
	}

	/**
	 * Build the operations list from the vector of operations logic names
	 * @param list Vector
	 * @param opers The Operations (to get names from) object
	 * @return Operation[] A list of operations
	 * @throws Exception
	 */
	public static Operation[] buildOperationsList(Vector list, Operations opers) throws Exception {
		if(opers == null) {
			throw new Exception("operations list is null");
		}
		if(list == null) {
			return null;
		} else {
			String currLogicName = null;
			// One slot per logic name, in list order; unknown names still get an Operation, so the
			// array has no null entries.
			Operation[] rv = new Operation[list.size()];
			for(int i=0;i<list.size();i++) {
				currLogicName = (String)list.elementAt(i); 
				Operation oper = opers.getOperation(currLogicName);
				if(oper == null) {
					System.err.println("Couldn't build operation " + currLogicName);
					//unknown operation: create an operation object on the fly,
					//using the logic name as its name too
					oper = new Operation(currLogicName, currLogicName, false);
				}
				rv[i] = oper;
			}
			return rv;
		}
	}



	/**
	 * Retrieve the operations list of a list of job templates from the Admin Server
	 * @param bcenter The Brisque Center
	 * @param conn The connector
	 * @param jtFullPath The job templates full paths
	 * @return The lists of operations, one for each job template
	 * @throws Exception
	 */
	public static Operation[][] getOperationsListArray(BCenter bcenter, BConnector conn, String[] jtFullPath) throws Exception {
		if(bcenter == null) {
			throw new IllegalArgumentException("argument can't be null");
		} else {
			Vector listVector = getOpeartionsListVector(conn, jtFullPath);
			Operations opers = bcenter.getOperations(); 
			int len = listVector.size();
			Operation[][] rv = new Operation[len][];
			for(int i=0; i<len; i++) {
				rv[i] = BServices.buildOperationsList((Vector)listVector.elementAt(i), opers);
			}
			return rv;
		}
	}


	private static ImageIcon lockIcon;
	private static final String LOCK_ICON_NAME = "images/resources/lock16.gif";
	
	//
	//location: 1 - N, 2 - NE, 3 - E, 4 - SE, 5 - S, 6 - SW, 7 - W, 8 - NW;
	//a coordinate of -1 is passed for 0 and for other values
	public static Icon createLockedIcon(ImageIcon orig, int location) {
		if (orig == null) return null;
		if (lockIcon == null)
			lockIcon = BAAUtils.loadImageIcon(LOCK_ICON_NAME);
		int x = getXCoordinate(location, orig.getIconWidth(), lockIcon.getIconWidth());
		int y = getYCoordinate(location, orig.getIconHeight(), lockIcon.getIconHeight());

		return new ImageIcon(BImageUtils.createOverlayImage(orig.getImage(), lockIcon.getImage(), x, y));
	}


	private static int getXCoordinate (int location, int origSize, int lockSize) {
		
		// Column from location: N and S are centred (-1), the eastern points are flush right, the
		// western points are at 0; any other value gives -1.
		switch (location) {
			case 0:
			case 1:
			case 5: return -1;
			case 2:
			case 3:
			case 4: return origSize - lockSize;
			case 6:
			case 7:
			case 8: return 0;
		}
		return -1;
	}

	private static int getYCoordinate (int location, int origSize, int lockSize) {
		
		// Row from location: E and W are centred (-1), the northern points are at the top, the
		// southern points are flush bottom; any other value gives -1.
		switch (location) {
			case 0:
			case 3:
			case 7: return -1;
			case 1:
			case 2:
			case 8: return 0;
			case 4:
			case 5:
			case 6: return origSize - lockSize;
		}
		return -1;
	}

	/**
	 * Removes every child of targetNode and fires one removal event carrying all old indexes,
	 * optionally leaving a single "Dummy" child at index 0.
	 */
	public static void removeNodeChildren(DefaultTreeModel dtm, DefaultMutableTreeNode targetNode, boolean insertDummy) {

		int len = targetNode.getChildCount();
		int[] cAIndx = new int[len];
		Object[] children = new Object[len];
		// Indexes and children must be captured before removeAllChildren, because the event needs
		// the nodes as they were.
		for(int i=0;i<cAIndx.length;i++) {
			cAIndx[i] = i;
			children[i] = targetNode.getChildAt(i);
		}
		targetNode.removeAllChildren();
		dtm.nodesWereRemoved(targetNode, cAIndx, children);
	
		if(insertDummy) {
			DefaultMutableTreeNode dumpChild = new DefaultMutableTreeNode("Dummy");
			dtm.insertNodeInto(dumpChild, targetNode, 0);
		}
		dtm.nodeChanged(targetNode);
	}

	/**
	 * Add any number of nodes to the specified parent node
	 * in the input tree and rise one node change event only
	 *
	 * @param dtm DefaultTreeModel to work on
	 * @param parent the parent where to add the children set
	 * @param children the children to add to the parent
	 * @param isOrdered if <code>true</code> remove the old children first
	 */
	public static void addNodeChildren(DefaultTreeModel dtm, DefaultMutableTreeNode parent,
																		 DefaultMutableTreeNode[] children,
																		 boolean isOrdered) {
		if(isOrdered) removeNodeChildren(dtm, parent, false);

		int atChild = parent.getChildCount();
		int cLen = children.length;	
		for(int i=0;i<cLen;i++) {
			dtm.insertNodeInto(children[i], parent, atChild+i);
		}
		//only first time when we add, nodeStructureChanged
		//if we add always then it will be to many notify events
		if(atChild == 0) dtm.reload(parent);
	}


	/**
	 * Add any number of nodes to the specified parent node
	 * in the input tree and rise one node change event only if there
	 * are more than on child in set
	 * 
	 * @param dtm DefaultTreeModel to work on
	 * @param parent the parent where to add the children set
	 * @param children the children to add to the parent
	 * @param isOrdered if <code>true</code> remove the old children first
	 * @param comparator insertion orderer
	 */
	public static void addNodeChildren(DefaultTreeModel dtm, DefaultMutableTreeNode parent,
																		 DefaultMutableTreeNode[] children,
																		 boolean isOrdered, Comparator comparator) {
		//remove all at thi structure change
		if(isOrdered) removeNodeChildren(dtm, parent, false);

		synchronized(dtm) {
			// Counts the existing children plus the new ones; for example 3 existing and 2 new
			// gives 5 slots in orderedItems.
			int newItemsCount = parent.getChildCount() + children.length;
			int len = children.length;
			Object[] orderedItems = new Object[newItemsCount];
			//get children
			Enumeration enumeration = parent.children();
			int sIdx = 0, eIdx = 0;
			while(enumeration.hasMoreElements()) {
				orderedItems[eIdx++] = enumeration.nextElement();
			}
			//finally add the new children
			while(eIdx < newItemsCount) {
				orderedItems[eIdx++] = children[sIdx++];
			}
			//sort them
			Arrays.sort(orderedItems, comparator);
			Arrays.sort(children, comparator);
			for(int i=0;i<len;i++) {
				// orderedItems holds old and new children sorted together, so the search index is
				// the final position; inserting children in ascending order keeps each earlier
				// index valid as the list fills.
				int atChild = Arrays.binarySearch(orderedItems, children[i], comparator);
				dtm.insertNodeInto(children[i], parent, atChild);
			}
			//only first time when we add, nodeStructureChanged
			//if we add always then it will be to many notify events
			if(len == newItemsCount) dtm.reload(parent);
		}
	}

	/**
	 * Reorder the children of the input node.
	 * Keeps the order of the children given by the comparator.
	 *
	 * @param tree JTree to re-set the model
	 * @param parent DefaultMutableTreeNode the parent to reset children
	 * @param comparator to use
	 * @param keepExpanded if <code>true</code> keep last expanded children opened
	 */
	public static void nodeChildrenChanged(JTree tree, DefaultMutableTreeNode parent, Comparator comparator,
																				 boolean keepExpanded) {

		int newItemsCount = parent.getChildCount();
		Object[] orderedItems = new Object[newItemsCount];
		//remember expanded paths
		Enumeration getViewdEnum = null;
		TreePath[] selPath = tree.getSelectionPaths();
		if(keepExpanded) {
			getViewdEnum = tree.getExpandedDescendants(new TreePath(parent.getPath()));
		}	
		//get new ordered array
		Enumeration enumeration = parent.children();

		int eIdx = 0;
		while(enumeration.hasMoreElements()) {
			orderedItems[eIdx++] = enumeration.nextElement();
		}

		Arrays.sort(orderedItems, comparator);
		//swap
		synchronized(tree.getTreeLock()) {
			DefaultTreeModel dm = (DefaultTreeModel)tree.getModel();
			nodeChildrenChanged(dm, parent, orderedItems, comparator);
			dm.nodeStructureChanged(parent);
		}
		//refresh the expansion state
		if(keepExpanded && getViewdEnum != null) {
			while(getViewdEnum.hasMoreElements()) {
				tree.expandPath((TreePath)getViewdEnum.nextElement());
			}
		}
		//restore the selection
		if(selPath != null) {
			tree.setSelectionPaths(selPath);
		}
	}

	/**
	 * This is the public interface to set child nodes changed
	 *
	 * @param tree JTree to re-set the model
	 * @param parent DefaultMutableTreeNode the parent to reset children
	 * @param comparator to use
	 */
	public static void nodeChildrenChanged(JTree tree, DefaultMutableTreeNode parent,
																				 Comparator comparator) {
		nodeChildrenChanged(tree, parent, comparator, true);
	}

	/**
	 * Move the parent's children into the given order, one node per call.
	 * Use this only if the collection is internally syncronized.
	 * if not, make sure the tree is locked externaly.
	 *
	 * @param dtm DefaultTreeModel to use
	 * @param parent the parent to change
	 * @param orderedItems the new children
	 * @param comparator to use
	 */
	private static void nodeChildrenChanged(DefaultTreeModel dtm, DefaultMutableTreeNode parent, Object[] orderedItems, Comparator comparator) {

		TreeNode currChild = null;
		int cc = parent.getChildCount();
		//position of first different
		int firstDiff = 0;
		// Walks the shared prefix where current children already match the sorted order by
		// identity; currChild ends as the first mismatching child, or the last child when all
		// match.
		while(firstDiff < cc && (orderedItems[firstDiff] == (currChild = parent.getChildAt(firstDiff)))) {
			firstDiff++;
		}

		// When every child already matches, firstDiff equals cc and currChild is the last child;
		// that case only stops because getChildCount equals orderedItems.length, since the model
		// children were the source of orderedItems.
		if(currChild != null && firstDiff < orderedItems.length) {
			//found difference
			MutableTreeNode changedChild = (MutableTreeNode)currChild; 
			// The destination is found by binary search, so orderedItems must be sorted with this
			// same comparator; a comparator that ranks two distinct nodes equal can return either
			// index.
			int newNodeDestIdx = Arrays.binarySearch(orderedItems, (Object)currChild, comparator);
			int oldAt = firstDiff+1;//allways here
			//seek the true position of the node to change
			while(oldAt < cc && parent.getChildAt(oldAt) != orderedItems[firstDiff]) {
				oldAt++;
			}
			//improve allways at to
			if(oldAt > newNodeDestIdx) {
				changedChild = (MutableTreeNode)orderedItems[firstDiff];
				newNodeDestIdx = firstDiff;
			}
			parent.remove(changedChild);
			parent.insert(changedChild, newNodeDestIdx);
			// Each call places at least one more node, so the recursion depth can grow with the
			// number of children.
			nodeChildrenChanged(dtm, parent, orderedItems, comparator);
		} else {
			return;
		}
	}

	/** 
	 * Extract from the vector a String list of the first column
	 * @param exVector The general vector to extract from
	 * @param ofRows Number of columns (fields) for each row
	 * @return String[] the data collection
	 */
	public static String[] extractStringList(Vector exVector, int ofRows) {
		if(exVector == null) return new String[0];	
		int vecLen = exVector.size();
		// A trailing partial row is dropped from the size; ofRows of zero throws
		// ArithmeticException here.
		String[] rv = new String[(vecLen/ofRows)];
		for(int i=0;i<vecLen;i+=ofRows) {
			rv[i/ofRows] = (String)exVector.elementAt(i);
		}
		return rv;
	}

	/** 
	 * Extract start at index and extract a boolean list of columns from the vector
	 *
	 * @param exVector The vector to extract from
	 * @param startIdx Index of first
	 * @param ofRows Fields on row for precise positioning of the data
	 * @return boolean[] the data collection
	 */
	public static boolean[] extractBooleanList(Vector exVector, int startIdx, int ofRows) {
		if(exVector == null) return new boolean[0];
		int vecLen = exVector.size();
		// Number of rows at or after startIdx; for example 9 entries, ofRows 3, startIdx 1 gives 3
		// - 0 = 3 values at indexes 1, 4 and 7.
		int newLen = vecLen/ofRows - startIdx/ofRows;
		boolean[] rv = new boolean[newLen];
		int rvCount = 0;
		for(int i=startIdx;i<vecLen;i+=ofRows) {
			rv[rvCount++] = ((Boolean)exVector.elementAt(i)).booleanValue();
		}
		return rv;
	}



	private static String s_copyFailureReason = "";

	/**
	 * Get the last failed copy reason
	 * 
	 * @return String if non null then it has the reason why last copy
	 *                failed.
	 */
	public static String getCopyFailureReason() {
		return s_copyFailureReason;
	}


	/**
	 * Copy files represented by the Drag and Drop application data structure
	 * to the input hot folder.
	 *
	 * @param bCenter BCenter that holds the server FS
	 * @param sourceApp the source of Drag and Drop
	 * @param hotFolder The targethot folder for the files
	 * @param isMove if <code>true</code> then files will be moved to hot folder
	 * @return boolean  true is <code>true</code> then files are copied successful
	 */
	public static synchronized boolean copyFilesToHotFolder(BCenter bCenter, BDnDApplication sourceApp, String hotFolder, boolean isMove) {

		Object[] dnd = null;
		if(sourceApp != null) {
			dnd = sourceApp.getDnDData();
		} else {
			dnd = new Object[0];
		}
		return copyFilesToHotFolder(bCenter, dnd, hotFolder, isMove);
	}


	/**
	 * Copy files to the input hot folder.
	 *
	 * @param bCenter BCenter that holds the server FS
	 * @param dragAndDrop Drag and Drop data structure
	 * @param hotFolder The target hot folder for the files
	 * @param isMove if <code>true</code> then files will be moved to hot folder
	 * @return boolean  true is <code>true</code> then files are copied successful
	 */
	public static synchronized boolean copyFilesToHotFolder(BCenter bCenter, Object[] dragAndDrop, String hotFolder, boolean isMove) {

		// The failure reason is set before the checks so the early returns leave "Invalid Data";
		// it is cleared only once the input shape is accepted.
		s_copyFailureReason = "Invalid Data";

		if(hotFolder == null|| hotFolder.length() == 0) return false;
		// Expects exactly three parts: a "L" marker for local sources, the file paths, and a
		// per-file flag marking folders.
		if(dragAndDrop == null || dragAndDrop.length != 3) return false;
		s_copyFailureReason = "";

		try {

			String[] inpfiles = (String[])dragAndDrop[1];
			boolean[] isDnD = (boolean[])dragAndDrop[2];
			boolean isLocal = "L".equals(dragAndDrop[0]);
			char separator = isLocal ? File.separatorChar : '/'; 
			// All files are assumed to share the parent folder of the first one; an empty file
			// list throws here and ends in "Unexpected Failure".
			String srcedir = BFileUtils.extractFolderName(inpfiles[0], separator);
					
			int len = inpfiles.length;
			DirEntry[] de = new DirEntry[len];
			for(int i=0;i<len;i++) {
				String currFileName = BFileUtils.extractFileName(inpfiles[i], separator, true);
				de[i] = new DirEntry(currFileName, "", 0L, 0L, isDnD[i]);
				// A folder whose path prefixes the target hot folder would copy into itself, so
				// the whole copy is refused.
				if(isDnD[i] && hotFolder.startsWith(inpfiles[i])) {
					//opportunity for endles loop, don't do it!
					StringBuffer msg = new StringBuffer(hotFolder);
					msg.append(" is a descendent of ");
					msg.append(inpfiles[i]);
					msg.append(". Copying results in infinite loop (not copied).");
					s_copyFailureReason = msg.toString();
					msg = null;
					return false;
				}
			}

			//create && save infofiles
			createInfoFiles(bCenter, hotFolder, de);

			boolean isCopySuccess = false;
			try {
				if(!isLocal) {
					isCopySuccess = bCenter.getRemoteFileSystemAdapter().copyFiles(srcedir, hotFolder, de);
				} else {
					//local files are sent to the server
					isCopySuccess =  BFSUtils.sendFiles(bCenter.getRemoteHostName(), 
																						  bCenter.getFtpUser(), 
																							bCenter.getFtpPassword(), 
																							srcedir, 
																							hotFolder, 
																							de, 
																							bCenter.getRemoteFileSystemAdapter(),
																						  "000",
																							bCenter.getFileTypes());
				}
			} catch(Exception ex) {
				ex.printStackTrace();
				isCopySuccess = false;
			}

			if(!isCopySuccess) {
				s_copyFailureReason = "Failed to copy Files";
				return false;
			}

			//if move
			if(isMove) {
				FileSystemInterface fsa;
				if(isLocal) {
					fsa = bCenter.getLocalFileSystemAdapter();
				} else {
					fsa = bCenter.getRemoteFileSystemAdapter();
				}
				Vector failed = new Vector(1);
				for(int i=0;i<len;i++) {
					if(isDnD[i]) {
						if(!fsa.deleteFolder(inpfiles[i])) {
							failed.add(inpfiles[i]);
						}
					} else {
						if(!fsa.delete(inpfiles[i])) {
							failed.add(inpfiles[i]);
						}
					}
				}
				if(failed.size() > 0) {
					s_copyFailureReason = "Files copied! Failed to move Files:" + failed.toString();
					return false;
				}
			}
			return true;
		} catch(Exception ex) {
			ex.printStackTrace();
			s_copyFailureReason = "Unexpected Failure";
		}
		return false;
	}

	private static Properties s_userProps = null;

	/** Create the info files for the copied files
	 *
	 * @param bCenter Brisque Center to use.
	 * @param targetHotfolder the target hot folder to write the info files into.
	 * @param de array of DirEntry object for each file.
	 * @return boolean <code>true</code> if success.
	 */
	public static boolean createInfoFiles(BCenter bCenter, String targetHotfolder, DirEntry[] de) {
		boolean rv = true;
		//get the IP
		if(s_userProps == null) {
			s_userProps = new Properties();
			try {
				s_userProps.setProperty("ip", InetAddress.getLocalHost().getHostAddress());
			} catch(UnknownHostException ex) {
				ex.printStackTrace();
				s_userProps.setProperty("ip", "127.0.0.1");
				//mark failure
				rv = false;
			}
		}
		//get the user id
		if(bCenter.getUserName() != null) {
			s_userProps.setProperty("owner", bCenter.getUserName());
		} else {
			// A missing user name still writes the info files with a fallback owner but reports
			// false.
			s_userProps.setProperty("owner", "brisque_admin");
			//mark failure
			rv = false;
		}
		try {
			BCmdCreateHFUserFiles cmd = new BCmdCreateHFUserFiles(s_userProps, targetHotfolder, de);
			bCenter.getConnector().execute(cmd, SERVICES_AGENT);
		} catch(Exception ex) {
			ex.printStackTrace();
			rv = false;
		}
		return rv;
	}


}
