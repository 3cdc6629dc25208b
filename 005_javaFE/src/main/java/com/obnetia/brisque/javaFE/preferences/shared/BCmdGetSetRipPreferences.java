/*
 * Reads or writes the RIP settings kept in one job ticket file through a single execute() call,
 * and setLoad chooses the direction beforehand. On a load, execute() places the ticket on the
 * SystemPref step's PrmSet dialog child and getParams copies each attribute into a field. It also
 * scans the CRD folders into a sorted name list, and getMemorySize asks a shell command for the
 * installed memory. Callers read the fields through getters, most of which turn ticket strings
 * into list positions, then change them through the matching setters. A save then has setParams
 * write the fields back and stores the file. The CRD lists and the installed memory size are only
 * filled by a load, so a save that picks a CRD by index needs the same object to have been loaded
 * first.
 */
package com.obnetia.brisque.javaFE.preferences.shared;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.util.BFSUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FSUtilities;

import java.util.ArrayList;
import java.util.Collections;

/**
 * This class extracts RIP Preferences values from the Prefernces file or sets
 * its values.
 */
public class BCmdGetSetRipPreferences extends BPreferencesCmd {

	/**
	 * RIP preferences corresponding jobticket file name
	 */
	private static final String PREFERENCES_FILE_NAME = "PSPref.ans";

	/**
	 * Rip preferences corrsponding operation in jobticket file
	 */
	private static final String OPERATION_NAME = "SystemPref";

	/**
	 * Name of the PrmSet child that execute() moves to under the SystemPref step before reading or
	 * writing attributes.
	 */
	private static final String DIALOG_NAME = "SystemPref_ps";

	/**
	 * True makes execute() read the file into the fields; false, the default, makes it write the
	 * fields and save the file.
	 */
	private boolean isLoad = false;

	/**
	 * Default Rip Preference values
	 */
	private static final int RIP_DEFAULTS_MAX_MEM = 20;

    private static final String RIP_DEFAULTS_MESSAGES = "OP_Mes_Normal";

    private static final String RIP_DEFAULTS_PARSE = "OP_Parse_Minimal";

    private static final String RIP_DEFAULTS_PRECISION = "OP_Precision_3";

    private static final double RIP_DEFAULTS_MAX_LW = 500.0;

    private static final double RIP_DEFAULTS_MAX_CT = 32.0;

    private static final boolean RIP_DEFAULTS_LIMIT_CONT = true;

    private static final boolean RIP_DEFAULTS_LIMIT_ABRT = false;

    private static final boolean RIP_DEFAULTS_LIMIT_PRMT = false;

    private static final String RIP_DEFAULTS_CRD = "OP_CRD_300";

    private static final boolean RIP_DEFAULTS_KEEP_JOB = true;

    private static final boolean RIP_DEFAULTS_FAF_KEEP = true;

    private static final boolean RIP_DEFAULTS_FAF_IGNORE = false;

    private static final boolean RIP_DEFAULTS_NON_ENGLISH = false;

	private static final boolean RIP_DEFAULTS_SUPPORT_FORGA = false;

	private static final String RIP_MAX_MEMORY = "Max_Memory_Size";

	private static final String RIP_MESSAGE_LEVEL = "OM_Message_Level";

	/**
	 * A position in this array is the int that getMessageLevel returns and setMessageLevel
	 * accepts, e.g. 1 stands for "OP_Mes_Extend".
	 */
	private static final String RIP_MESSAGE_JT[] = { "OP_Mes_Normal",
			"OP_Mes_Extend", "OP_Mes_Expert" };

	private static final String RIP_PARSE = "OM_Parse";

	private static final String RIP_PARSE_JT[] = { "OP_Parse_Full",
			"OP_Parse_Minimal" };

	private static final String RIP_PRECISION = "OM_Parse1";

	/**
	 * getPrecision strips this prefix and setPrecision adds it, so "OP_Precision_3" and 3 map to
	 * each other.
	 */
	private static final String RIP_PRECISION_PREFIX = "OP_Precision_";

	private static final String RIP_COLOR_CONTINUE = "TB_Continue";

	private static final String RIP_COLOR_ABORT = "TB_Abort";

	private static final String RIP_COLOR_INTERACTIVE = "TB_Interactive";

	private static final String RIP_FAF_KEEP = "TB_Keep";

	private static final String RIP_FAF_IGNORE = "TB_Ignor";

	private static final String RIP_SUPPORT_CT_I = "TB_CT_SupportI";

	private static final String RIP_KEEP_JOB = "TB_Keep_Job1";

	private static final String RIP_NON_ENGLISH_SEP_SUPPORT = "TB_NonEnglishSepSupport";

	private static final String RIP_SUPPORT_FOGRA_STRIP = "TB_SupportFograStrip";

	private static final String RIP_COLOR_TABLE_LIMIT_HS = "TF_ColorTableLimit_HS";

	private static final String RIP_COLOR_TABLE_LIMIT_NLW = "TF_ColorTableLimit_NLW";

	private static final String RIP_CANNOT_GENERATE = "TF_CannotGenerate";

	private static final String RIP_PROMPT_JT = "OM_Prompt";

	private static final String RIP_ABORT_JT = "OM_Abort";

	private static final String RIP_HOLD_JT = "OM_Hold";

	private static final String RIP_CREATE_NLW_JT = "OM_CreateNLW";

	private static final String RIP_SPLIT_JT = "OM_Split";

	private static final String RIP_FAF_KEEP_JT = "OM_KeepFAFTags";

	private static final String RIP_FAF_IGNORE_JT = "OM_IgnoreFAFTags";

	/**
	 * Entry 0 of this array and the next two is what getParams stores when the ticket status is
	 * not 0. Positions are the ints that the matching getters and setters exchange, e.g. "OM_Hold"
	 * is 2 here.
	 */
	private static final String COLOR_TABLE_LIMIT_HS_JT[] = { RIP_CREATE_NLW_JT,
			RIP_PROMPT_JT, RIP_HOLD_JT, RIP_ABORT_JT };

	private static final String COLOR_TABLE_LIMIT_NLW_JT[] = { RIP_SPLIT_JT,
			RIP_PROMPT_JT, RIP_HOLD_JT, RIP_ABORT_JT };

	private static final String CANNOT_GENERATE_JT[] = { RIP_FAF_KEEP_JT,
			RIP_FAF_IGNORE_JT, RIP_PROMPT_JT, RIP_HOLD_JT, RIP_ABORT_JT };

	private static final String CRD_FILE_NAME = "LB_CRD";

	private static final String CRD_FULL_FILE_PATH = "TF_CRD_Name";
	
	/**
	 * Only regular files directly in this folder and in its DefaultCRDs subfolder become CRD
	 * choices; deeper folders are not scanned.
	 */
	private static final String ELTEZO_CRD_PATH = "/eltezo/version/SharedItems/ICC_Profiles/CRDs";
	
	private static final String ELTEZO_CRD_DEFAULT = "/DefaultCRDs";

	/** CRD file name. */
	private String CRDName = "";

	/** CRD full path. */
	private String CRDPath = "";
	
    /**
     * Index into the sorted CRDfiles list, set by setCRDFileIndex. It is 0 by default, so a save
     * after a load with no explicit choice writes the first name in sorted order.
     */
    private int CRDPathIndex = 0;
    
    /** List of CRD files. */
    private ArrayList CRDfiles = new ArrayList();
    
    /** List of CRD files pathes. */
    private ArrayList CRDfilesPaths = new ArrayList();
    
	/** Message level definitions. */
	private String messageLevel;

	/** Parsing level definitions. */
	private String parsingLevel;

	/** Field precision. */
	private String precision;

	/** Max memory size of RIP process. */
	private double maxMemorySize;

	/** Color Limitation HS Definition. */
	private String colorLimitHS;

	/** Color Limitation NLW Definition. */
	private String colorLimitNLW;

	/** Cannot Generate definition. */
	private String cannotGenerate;

	/** Keep the job on disk after RIP failure. */
	private boolean saveJob;

	/** Support "I" channel. */
	private boolean support_I;

	/** English/NonEnglish definition. */
	private boolean nonEnglishSupport;

	/** Support Fogra Strip */
	private boolean supportFogra;

	/** Installed memory size. */
	private int memorySize = 0;

	public BCmdGetSetRipPreferences(String user_name) {
		super(user_name);
	}

	public void execute() throws Exception {
		BJobTicket bJobTicket = new BJobTicket();

		// On a parse failure the fields keep whatever they held before, and nothing is saved.
		if (!bJobTicket.parse(getPreferencesFileFullPath())) {
			classLog.error("Failed Parsing File "
					+ getPreferencesFileFullPath());
			bJobTicket.closeJT();
			return;
		} else {
			classLog.debug("Opened Parser on " + getPreferencesFileFullPath());
		}

		// Moves to the first SystemPref step and then to its PrmSet child named by DIALOG_NAME,
		// before the attribute handler is taken.
		bJobTicket.setToStep(OPERATION_NAME, 0);
    	bJobTicket.setToChild("PrmSet", DIALOG_NAME, false);

		JTAttrHandler handler = bJobTicket.getAttrHandler();

		classLog.debug("RIP Pref Load? " + isLoad);
		if (isLoad) {
			// if we are loading the job ticket
			getParams(handler);

			// Installed memory is measured only on a load; setParams later passes this value on.
			memorySize = getMemorySize();
			classLog.debug("In execute - receive free memory size " + memorySize);
		} else {
			// if we are setting the job ticket
			setParams(handler);
			// Only the set branch writes the file; a load leaves it unchanged.
			bJobTicket.save(getPreferencesFileFullPath());
		}

		// The ticket is closed on both branches, as it is in the parse-failure path above.
		bJobTicket.closeJT();

		classLog.debug(this.toString());
	}

	/**
	 * Returns the full Path of the preferences file
	 */
	private String getPreferencesFileFullPath() {
        // The result is "/eltezo/version/dlg_def/PSPref.ans".
        String eltezo_root = "/eltezo/version/";
        String dialog_path = "dlg_def";
        String eltezo_prefix = eltezo_root + dialog_path;
        
        return eltezo_prefix + "/" + PREFERENCES_FILE_NAME;
    }

	public boolean isLoad() {
		return isLoad;
	}

	public void setLoad(boolean b) {
		isLoad = b;
	}

	public void getParams(JTAttrHandler attrHandler) {
		// Any status other than 0 makes the else branch fill in fixed values instead of reading
		// attributes.
		int status = attrHandler.status();

		if (status == 0) {
			maxMemorySize = attrHandler.getValidFloat(RIP_MAX_MEMORY, 0, false);
			messageLevel = attrHandler.getText(RIP_MESSAGE_LEVEL, false);
			parsingLevel = attrHandler.getText(RIP_PARSE, false);
			precision = attrHandler.getText(RIP_PRECISION, false);

			colorLimitHS = attrHandler.getText(RIP_COLOR_TABLE_LIMIT_HS, false);
			colorLimitNLW = attrHandler.getText(RIP_COLOR_TABLE_LIMIT_NLW,
					false);
			cannotGenerate = attrHandler.getText(RIP_CANNOT_GENERATE, false);

			saveJob = attrHandler.getBoolean(RIP_KEEP_JOB, false);
			support_I = attrHandler.getBoolean(RIP_SUPPORT_CT_I, false);
			nonEnglishSupport = attrHandler.getBoolean(
					RIP_NON_ENGLISH_SEP_SUPPORT, false);
			supportFogra = attrHandler.getBoolean(RIP_SUPPORT_FOGRA_STRIP,
					false);

            CRDName = attrHandler.getText(CRD_FILE_NAME, false);
            
            CRDPath = attrHandler.getText(CRD_FULL_FILE_PATH, false);
            
			// Starts as an empty array, so if the folders are missing nothing is added and the CRD
			// lists stay as they were.
			DirEntry[] dir = new DirEntry[0];
			
			// Names and paths are appended in pairs and in the same order, top folder first, then
			// DefaultCRDs. The DefaultCRDs subfolder is only looked at when the top folder exists.
			if(FSUtilities.folderExists(ELTEZO_CRD_PATH)) {
				dir = BFSUtils.readDir(ELTEZO_CRD_PATH);
				for(int i = 0; i < dir.length; i++) {
					if(dir[i].isFile()) {
						CRDfiles.add(dir[i].getName());
						CRDfilesPaths.add(ELTEZO_CRD_PATH + "/" + dir[i].getName());
					}
				}
				if(FSUtilities.folderExists(ELTEZO_CRD_PATH + ELTEZO_CRD_DEFAULT)) {
					dir = BFSUtils.readDir(ELTEZO_CRD_PATH + ELTEZO_CRD_DEFAULT);
					for(int i = 0; i < dir.length; i++) {
						if(dir[i].isFile()) {
							CRDfiles.add(dir[i].getName());
							CRDfilesPaths.add(ELTEZO_CRD_PATH + ELTEZO_CRD_DEFAULT + "/" + dir[i].getName());
						}
					}
				} else {
					System.err.println("Folder doesn't exists " + ELTEZO_CRD_PATH + ELTEZO_CRD_DEFAULT);
				}
				// Only the names are sorted. Before this line, entry i of the name list and entry
				// i of the path list describe the same file.
				Collections.sort(CRDfiles);
			} else {
				System.err.println("Folder doesn't exists " + ELTEZO_CRD_PATH);
			}
		} else {
			/*
			 * don't know what would that mean, but we'll try to set the defaults
			 * anyway.
			 */
			classLog.error("Failed to open JT file, defaul values were put");
			// The CRD name, path and lists are not touched on this branch. precision is set to
			// "OP_Precision_6", which getPrecision reads as 6.
			maxMemorySize = RIP_DEFAULTS_MAX_MEM;
			messageLevel = RIP_DEFAULTS_MESSAGES;
			parsingLevel = RIP_DEFAULTS_PARSE;
			precision = "OP_Precision_6";
			colorLimitHS = COLOR_TABLE_LIMIT_HS_JT[0];
			colorLimitNLW = COLOR_TABLE_LIMIT_NLW_JT[0];
			cannotGenerate = CANNOT_GENERATE_JT[0];

			saveJob = RIP_DEFAULTS_KEEP_JOB;
			support_I = RIP_DEFAULTS_SUPPORT_FORGA;;
			nonEnglishSupport = RIP_DEFAULTS_NON_ENGLISH;
			supportFogra = RIP_DEFAULTS_SUPPORT_FORGA;
		}
	}

	public void setParams(JTAttrHandler attrHandler) {
		// memorySize is 0 unless this object ran a load earlier, because only the load branch of
		// execute() assigns it.
		attrHandler.setValidFloat(RIP_MAX_MEMORY, maxMemorySize, 0, false);
		attrHandler.setValidMax(RIP_MAX_MEMORY, memorySize, 0, false);
		attrHandler.setText(RIP_MESSAGE_LEVEL, messageLevel, false);
		attrHandler.setText(RIP_PARSE, parsingLevel, false);
		attrHandler.setText(RIP_PRECISION, precision, false);

		attrHandler.setText(RIP_COLOR_TABLE_LIMIT_HS, colorLimitHS, false);
		attrHandler.setText(RIP_COLOR_TABLE_LIMIT_NLW, colorLimitNLW, false);
		attrHandler.setText(RIP_CANNOT_GENERATE, cannotGenerate, false);

		attrHandler.setBoolean(RIP_KEEP_JOB, saveJob, false);
		attrHandler.setBoolean(RIP_SUPPORT_CT_I, support_I, false);
		attrHandler.setBoolean(RIP_NON_ENGLISH_SEP_SUPPORT, nonEnglishSupport,
				false);
		attrHandler.setBoolean(RIP_SUPPORT_FOGRA_STRIP, supportFogra, false);

		// CRDfiles is sorted and CRDfilesPaths is not, so the same index can point at different
		// files in the two lists; the name is taken from the sorted list and the path is then
		// found again by name below. An index outside the lists keeps the name and path read
		// from the file.
		if(CRDPathIndex >= 0 && CRDPathIndex < CRDfiles.size()) {
			CRDPath = (String)CRDfilesPaths.get(CRDPathIndex);
			CRDName = (String)CRDfiles.get(CRDPathIndex);
			// the name list is sorted, the path list is not: find the matching path
			for(int i = 0; i < CRDfilesPaths.size(); i++) {
				String path = (String)CRDfilesPaths.get(i);
				// The first match wins. If "x.crd" exists both in the CRD folder and in
				// DefaultCRDs, the top folder's path comes first in the path list and is the one
				// chosen.
				if(path.endsWith("/" + CRDName)) {
					CRDPath = path;
					break;
				}
			}
		}
		
		// These are written on every save, either the newly chosen pair or the pair read during
		// the load.
		attrHandler.setText(CRD_FULL_FILE_PATH, CRDPath, false);
		attrHandler.setText(CRD_FILE_NAME, CRDName, false);
	}

	private int getMemorySize() {
		String callsArgs = null;
		// 64 is returned when the command throws or its output does not parse as an integer.
		int memSize = 64;

		callsArgs = "su sciroot -f -c /usr/sbin/bootinfo -r";
		
		classLog.debug("Enter to getMemorySize method");

		try {
			String result = BUtils.execAndGetOutput(callsArgs);
            // Integer division truncates, e.g. output "4194304" gives 4096 and "1500" gives 1. A
            // null result throws inside the try and falls back to 64.
            memSize = Integer.parseInt(result.trim()) / 1024;
		} catch (Exception e) {
			classLog.error(new String("Failed to receive memSize:"
                    + e.getMessage()));
		}


		return memSize;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer(getClass().getName() + "[ ");

		sb.append("Maximum memory Size " + maxMemorySize);
		sb.append(", MessageLevel " + messageLevel);
		sb.append(", ParsingLevel " + parsingLevel);
		sb.append(", FieldPrecision " + precision);
		sb.append(", ColorLimitation HS/Native " + colorLimitHS);
		sb.append(", ColorLimitation NLW " + colorLimitNLW);
		sb.append(", Cannot generate due to FAF tags " + cannotGenerate);
		sb.append(", Support I suffix " + support_I);
		sb.append(", Save partial Job on RIP failure " + saveJob);
		sb.append(", Non English separations " + nonEnglishSupport);
		sb.append(", Support Fogra strip " + supportFogra);
		sb.append(", CRD File Name " + CRDName);
		sb.append("]");

		return sb.toString();
	}

	public double getMaxMemorySize() {
		return maxMemorySize;
	}

	public int getMaxMemoryInstalled() {
		return memorySize;
	}

	/**
	 * Returns the position of the stored string in the array. An unknown or null value returns 0,
	 * so it looks the same as the first entry. The other string-to-index getters below work the
	 * same way.
	 */
	public int getMessageLevel() {
		for (int i = 0; i < RIP_MESSAGE_JT.length; i++) {
			if (RIP_MESSAGE_JT[i].equals(messageLevel)) {
				return i;
			}
		}

		return 0;
	}

	public int getParsingLevel() {
		for (int i = 0; i < RIP_PARSE_JT.length; i++) {
			if (RIP_PARSE_JT[i].equals(parsingLevel)) {
				return i;
			}
		}

		return 0;
	}

	/**
	 * messageLevel-style fallback does not apply here. A null precision, or a suffix that is not
	 * an integer, makes this throw. "OP_Precision_3" returns 3.
	 */
	public int getPrecision() {
		return Integer.parseInt(precision.substring(RIP_PRECISION_PREFIX
				.length()));
	}

	/**
	 * e.g. colorLimitHS "OM_Prompt" returns 1.
	 */
	public int getColorLimitHS() {
		for (int i = 0; i < COLOR_TABLE_LIMIT_HS_JT.length; i++) {
			if (COLOR_TABLE_LIMIT_HS_JT[i].equals(colorLimitHS)) {
				return i;
			}

		}

		return 0;
	}

	public int getColorLimitNLW() {
		for (int i = 0; i < COLOR_TABLE_LIMIT_NLW_JT.length; i++) {
			if (COLOR_TABLE_LIMIT_NLW_JT[i].equals(colorLimitNLW)) {
				return i;
			}

		}

		return 0;
	}

	/**
	 * e.g. cannotGenerate "OM_Prompt" returns 2, while the same string is 1 in the HS and NLW
	 * arrays.
	 */
	public int getCannotGenerate() {
		for (int i = 0; i < CANNOT_GENERATE_JT.length; i++) {
			if (CANNOT_GENERATE_JT[i].equals(cannotGenerate)) {
				return i;
			}
		}

		return 0;
	}

	public boolean getSupportI() {
		return support_I;
	}

	public boolean getSaveJob() {
		return saveJob;
	}

	public boolean getNonEnglish() {
		return nonEnglishSupport;
	}

	public boolean getSupportFogra() {
		return supportFogra;
	}

	public String getCRDName() {
		return CRDName;
	}

	/**
	 * Returns the field's own list, not a copy, so the order seen here is the order
	 * setCRDFileIndex refers to.
	 */
	public ArrayList getCRDFiles() {
		return CRDfiles;
	}

	public void setMaxMemorySize(double p) {
		maxMemorySize = p;
	}

	/**
	 * An index outside the array is ignored and the previous value stays.
	 */
	public void setMessageLevel(int p) {
		if (p >= 0 && p < RIP_MESSAGE_JT.length) {
			messageLevel = RIP_MESSAGE_JT[p];
		}
	}

	public void setParsingLevel(int p) {
		if (p >= 0 && p < RIP_PARSE_JT.length) {
			parsingLevel = RIP_PARSE_JT[p];
		}
	}

	/**
	 * There is no range check; any int is accepted, e.g. 10 becomes "OP_Precision_10".
	 */
	public void setPrecision(int p) {
		precision = RIP_PRECISION_PREFIX + Integer.toString(p);
	}

	public void setColorLimitHS(int p) {
		if (p >= 0 && p < COLOR_TABLE_LIMIT_HS_JT.length) {
			colorLimitHS = COLOR_TABLE_LIMIT_HS_JT[p];
		}
	}

	public void setColorLimitNLW(int p) {
		if (p >= 0 && p < COLOR_TABLE_LIMIT_NLW_JT.length) {
			colorLimitNLW = COLOR_TABLE_LIMIT_NLW_JT[p];
		}
	}

	public void setCannotGenerate(int p) {
		if (p >= 0 && p < CANNOT_GENERATE_JT.length) {
			cannotGenerate = CANNOT_GENERATE_JT[p];
		}
	}

	public void setSupportI(boolean p) {
		support_I = p;
	}

	public void setSaveJob(boolean p) {
		saveJob = p;
	}

	public void setNonEnglishSupport(boolean p) {
		nonEnglishSupport = p;
	}

	public void setSupportFogra(boolean p) {
		supportFogra = p;
	}
	
	/**
	 * p is a position in the sorted list from getCRDFiles. A negative or too-large value keeps the
	 * CRD name and path that were read from the file when the object is saved.
	 */
	public void setCRDFileIndex(int p) {
		CRDPathIndex = p;
	}
}
