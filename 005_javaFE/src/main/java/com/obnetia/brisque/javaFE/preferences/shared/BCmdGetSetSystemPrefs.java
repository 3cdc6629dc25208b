/*
 * Reads or writes the system preferences kept in three job-ticket files: the preferences dialog
 * file, the job-ticket config and the JT status file. A caller fills fields through the setters,
 * chooses reading or writing with setLoad and the scope with setChangeType, then calls execute.
 * execute opens each file in turn through openJT and moves values between ticket attributes and
 * fields; when not loading it saves the first two files back. Upper limits for queues come from
 * the CPU count, a license option and device counts. The multi-CPU flag is read once into static
 * state that every later instance reuses, and setToProperties copies the fields into a properties
 * file.
 */
package com.obnetia.brisque.javaFE.preferences.shared;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.jni.deviceHandling.DevicePropertiesDbJNI;
import com.obnetia.brisque.common.jni.license.BrisqueLicense;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.BrisquePreferencesConstants;

import java.util.Properties;

/**
 * This command reads and updates the system preferences
 */
public class BCmdGetSetSystemPrefs extends BPreferencesCmd implements BrisquePreferencesConstants {
	/**
	 * Scope selectors for setChangeType: ALL runs the generic part then the queue part, GENERIC
	 * covers units, colour, misc and hold-status values, and QUEUE covers queue counts and
	 * hold-before-preview.
	 */
	public static final int ALL = 0;
	public static final int GENERIC = 1;
	public static final int QUEUE = 2;	

	static final String PREFERENCES_FILE_NAME = "Preferences.ans";
	/**
	 * Step and PrmSet child name that openJT positions on inside the preferences file.
	 */
	static final String STEP_LOGIC_NAME = "SystemPref";
	
	static final String CONFIG_FILE_NAME = "jt.config";
	/**
	 * execute positions on this logic name in both the config file and the JT status file.
	 */
	static final String CONFIG_LOGIC_NAME = "JobTicketSystemConfigDesc";

	static final String JT_STATUS_FILE_NAME = "JdfReportPref.ans";
	
	/**
	 * Attribute keys in the preferences ticket; the mm/inches and percent/system-values pairs are
	 * always written as opposite booleans.
	 */
	private static final String SORT_PLATE_SIZE = "TB_PlateSortInQ";
	private static final String SYSTEM_PREF_DISK = "TF_DiskSpace";
	private static final String SYSTEM_PREF_MM = "RB_mm";
	private static final String SYSTEM_PREF_INCH = "RB_inches";
	private static final String SYSTEM_PREF_SYSTEMVALUE = "RB_systenvalues";
	private static final String SYSTEM_PREF_PRECENT = "RB_percent";
	
	/**
	 * Queue indexes into m_qValues, m_qMaxValues, SYSTEM_PREF_STEP_KEYS and SYSTEM_PREF_Q_KEYS;
	 * they must stay within 0..Q_NUMBER-1 and in the same order as those arrays.
	 */
	public static final int CPU_Q = 0;
	public static final int EXPOSE_Q = 1;
	public static final int KODAK_XP_Q = 2;
	public static final int PROOF_Q = 3;
	public static final int IMPROOF_Q = 4;
	public static final int SEND_Q = 5;
	public static final int COMBINE_Q = 6;
	
	/**
	 * Length of every per-queue array; it must match the number of queue index constants above.
	 */
	private static final int Q_NUMBER = 7;
	/**
	 * Days value kept until a load of the config file replaces it.
	 */
	private static final int DEFAULT_SAVE_FOR = 30;
	
	private static final String QUEUE_NUM = "QueueNum";
	private static final String MAX_QUEUE_NUM_PREFIX="Max";
	
	/**
	 * One step key per queue index; entries 1 to 4 are also passed to deviceCount to get the upper
	 * limits for device queues.
	 */
	private static final String[] SYSTEM_PREF_STEP_KEYS = {
		"cpu",
		"expose",
		"kodakXP",
		"proof",
		"improof",
		"send",
		"combine"
	};
	
	/**
	 * Attribute names built as step key plus "QueueNum", e.g. "cpuQueueNum"; the KODAK_XP_Q entry
	 * uses a capitalised prefix, giving "KodakXPQueueNum" rather than "kodakXPQueueNum".
	 */
	private static final String[] SYSTEM_PREF_Q_KEYS = {
		SYSTEM_PREF_STEP_KEYS[0] + QUEUE_NUM,
		SYSTEM_PREF_STEP_KEYS[1] + QUEUE_NUM,
		"KodakXP" + QUEUE_NUM,
		SYSTEM_PREF_STEP_KEYS[3] + QUEUE_NUM,
		SYSTEM_PREF_STEP_KEYS[4] + QUEUE_NUM,
		SYSTEM_PREF_STEP_KEYS[5] + QUEUE_NUM,
		SYSTEM_PREF_STEP_KEYS[6] + QUEUE_NUM
	};
		
	private boolean m_isSupportPSSuffix;
	private boolean m_isSortPlateSize;
	private boolean m_isPercent;
	private boolean m_isUnitMm;
	private boolean m_isLoad;
	private boolean m_HoldBeforePreview;
	
	private boolean m_IsMultiCPU;

	/**
	 * Disk-space text plus its precision, min and max read from the ticket; only the text is
	 * written back, the other three are read-only.
	 */
	private String m_minimumDiskSpace;
	private int m_minDiskSpacePercision;
	private double m_minDiskSpace;
	private double m_maxDiskSpace;
	private double m_marksRIPResolution;
	
	/**
	 * Selected and maximum count per queue, indexed by the queue constants.
	 */
	private int[] m_qValues;
	private int[] m_qMaxValues;
	private int m_ChangeType;
	
	private int m_SaveFor;
	private String[] m_JTStatusList;
    private String[] m_HoldStatusList;

	
	/**
	 * Shared by all instances: filled on the first generic load, then copied into m_IsMultiCPU by
	 * every later generic load.
	 */
	private static transient boolean s_IsAlreadyRead;
	private static transient boolean s_IsMultiCPU;


	/**
	 * Constructor for BCmdGetSetSystemPrefs.
	 */
	public BCmdGetSetSystemPrefs(String userName) {
		super(userName);

		m_isSupportPSSuffix = false;
		m_isSortPlateSize = false;
		m_isPercent = false;
		m_isUnitMm = false;
		m_isLoad = false;
		m_HoldBeforePreview = false;
		m_IsMultiCPU = false;

		m_minimumDiskSpace = null;
		m_minDiskSpacePercision = 0;
		m_minDiskSpace = 0.0;  // init to start
		m_maxDiskSpace = 0.0;
		// Default resolution, also used when a loaded value is 0 or a value below 60 is about to
		// be saved.
		m_marksRIPResolution = 100.0;
		// Both arrays hold zeros until a queue load fills them, so until then setQueueSelection
		// accepts only values of 0 or less.
		m_qValues = new int[Q_NUMBER];
		m_qMaxValues = new int[Q_NUMBER];
		
		m_ChangeType = GENERIC;
		m_SaveFor = DEFAULT_SAVE_FOR;
	}
		
	/**
	 * Creates a BJobTicket from the given file and opens it onto the given step
	 * of the given logic name
	 * 
	 * @param fullPathBJobTicket
	 * @param logicName
	 * @return the opened ticket, or null if it could not be parsed or positioned
	 */
	public static final BJobTicket openJT(String fullPathBJobTicket, String logicName){
		
		BJobTicket jt = new BJobTicket();
		
		// Each failure path closes the ticket before returning null, so callers close only
		// non-null results.
		if(!jt.parse(fullPathBJobTicket)){
			classLog.error("Failed Parsing File " + fullPathBJobTicket);
			jt.closeJT();
			return null;
		}else{
			classLog.debug("Opened Parser on "  + fullPathBJobTicket);
		}
		// Positions first on step index 0 of the logic name, then on its PrmSet child; both must
		// succeed.
		if(!jt.setToStep(logicName, 0) || !jt.setToChild("PrmSet", logicName, false)){
			classLog.error("failed setting to " + logicName + " on " + fullPathBJobTicket);
			jt.closeJT();
			return null;
		}
		return jt;
	}

	private void updateEJSValues(BJobTicket jt) {
		JTAttrHandler attrHandler = jt.getAttrHandler();
		classLog.debug("updateEJSValues : is Load ? " + m_isLoad + ", save For " + m_SaveFor );
		
		// A load reads the log-days value; otherwise the field is written and the config file is
		// saved over the path it was opened from.
		if(m_isLoad) {
			getSaveFor(attrHandler);
		} else {
			setSaveFor(attrHandler);
		}
		
		if(!m_isLoad) {
			jt.save(getConfigFileFullPath());
		}
	}
	
	private void updateJTStatusValues(BJobTicket jt) {
		// The status file is only read; nothing is written or saved here.
		if (m_isLoad) {
			getJTStatusList(jt.getAttrHandler());
		}
	}
	
	/**
	 * update the ticket values and save if needed
	 * 
	 * @param jt
	 */
	private void updateJTValues(BJobTicket jt) {
		classLog.debug("System Pref Load? " + m_isLoad + ", change type is " + m_ChangeType);
		JTAttrHandler attrHandler = jt.getAttrHandler();
		
		// An unknown type returns before the save below, so the preferences file is left
		// untouched.
		switch (m_ChangeType) {
			case ALL:
				updateAll(attrHandler);
				break;
			case GENERIC:
				updateGeneric(attrHandler);
				break;
			case QUEUE:
				updateQueue(attrHandler);
				break;
			default:
				classLog.error("Unknown change type " + m_ChangeType);
				return;
		}

		// Saves to the same path execute opened, so setters take effect only on this non-load
		// pass.
		if(!m_isLoad) {
			jt.save(getPreferencesFileFullPath());
		}
	}
	
	private void updateGeneric(JTAttrHandler attrHandler) {
		if(m_isLoad) {
			getUnits(attrHandler);
			getColorValues(attrHandler);
			getMiscValues(attrHandler);
			// Only the generic load fills m_IsMultiCPU, so a QUEUE-only load leaves it false.
			getOnceReadValues(attrHandler);
			getHoldStatusList(attrHandler);
		} else {
			setUnits(attrHandler);
			setColorValues(attrHandler);
			setMiscValues(attrHandler);
		}
	}
	
	private void updateQueue(JTAttrHandler attrHandler) {
		if(m_isLoad) {
			getQueueValues(attrHandler);
		} else {
			setQueueValues(attrHandler);
		}
	}
	
	private void updateAll(JTAttrHandler attrHandler) {
		updateGeneric(attrHandler);
		updateQueue(attrHandler);
	}

	/**
	 * Files are handled in a fixed order, and a failed open returns at once and skips the rest;
	 * e.g. if the preferences file cannot be parsed, the config and status files are never read.
	 * Each ticket is closed before the next one is opened.
	 */
	public void execute() throws Exception {
		classLog.debug("System Prefs for user " + userName);
		
		BJobTicket jt = openJT(getPreferencesFileFullPath(), STEP_LOGIC_NAME);
		if(jt == null) return;
		updateJTValues(jt);
		jt.closeJT();
		
		jt = openJT(getConfigFileFullPath(), CONFIG_LOGIC_NAME);
		if(jt == null) return;
		updateEJSValues(jt);
		jt.closeJT();
		
		jt = openJT(getJTStatusFileFullPath(), CONFIG_LOGIC_NAME);
		if(jt == null) return;
		updateJTStatusValues(jt);
		jt.closeJT();

		classLog.debug(this.toString());
	}
	
	private void getSaveFor(JTAttrHandler attrHandler) {
		m_SaveFor = attrHandler.getValidInt("JobTicketLogNumDays", 0, false);
	}
	
	private void getJTStatusList(JTAttrHandler attrHandler) {
		m_JTStatusList = attrHandler.getList("JobTicketStatusList", false);
	}

    private void getHoldStatusList(JTAttrHandler attrHandler) {
        m_HoldStatusList = attrHandler.getList("HoldStatusList", false);
    }
	
	private void getUnits(JTAttrHandler attrHandler) {
		m_isUnitMm = attrHandler.getBoolean(SYSTEM_PREF_MM, false);
	}
	
	private void getColorValues(JTAttrHandler attrHandler) {
		m_isPercent = attrHandler.getBoolean(SYSTEM_PREF_PRECENT, false);
	}
	
	/**
	 * Loads the selected counts, then derives the limits: CPU, send and combine share the allowed
	 * CPU count.
	 */
	private void getQueueValues(JTAttrHandler attrHandler) {
		m_HoldBeforePreview = attrHandler.getBoolean("HoldBeforePreview", false);
		
		int i;
		for(i = 0; i < Q_NUMBER; i ++) {
			m_qValues[i] = attrHandler.getValidInt(SYSTEM_PREF_Q_KEYS[i], 0, false);
		}
		
		m_qMaxValues[CPU_Q] = getAllowedCPUCount();
		m_qMaxValues[SEND_Q] = m_qMaxValues[CPU_Q];
        m_qMaxValues[COMBINE_Q] = m_qMaxValues[CPU_Q];
		
		DevicePropertiesDbJNI cmd = new DevicePropertiesDbJNI();
		// Covers indexes 1 to 4 (expose, kodakXP, proof, improof); a failed device lookup sets
		// that limit to -1, after which setQueueSelection rejects every value 0 or above.
		for(i = 1; i < (Q_NUMBER - 2); i ++) {
			try {
				m_qMaxValues[i] = cmd.deviceCount(SYSTEM_PREF_STEP_KEYS[i]);
			} catch (Exception e) {
				e.printStackTrace();
				m_qMaxValues[i] = -1;
			}
		}
	}
	
	/**
	 * Counts the lines printed by lsdev, one per available processor; if the command gives no
	 * output, one CPU is assumed.
	 */
	public static int getCPUCount() {
		String output = BUtils.execAndGetOutput("lsdev -Ccprocessor -Savailable");
		if(output != null) {
			return BUtils.stringToArray(output, System.getProperty("line.separator")).length;
		}
		
		return 1;
	}

	/**
	 * Caps the count at 2 unless the license reports option 12, and raises it to at least 1; e.g.
	 * 4 CPUs without the option gives 2, and 0 gives 1.
	 */
	private int getAllowedCPUCount() {
		int count = getCPUCount();
		if(count > 2) {
			BrisqueLicense license = new BrisqueLicense();
			if(!license.hasOption(12)) {
				count = 2;
			}
		} else if(count < 1) {
			count = 1;
		}
		return count;
	}
	
	private void getMiscValues(JTAttrHandler attrHandler) {
		m_minDiskSpacePercision = attrHandler.getValidPrecision(SYSTEM_PREF_DISK, false);
		m_maxDiskSpace = attrHandler.getValidMax(SYSTEM_PREF_DISK, 0, false);
		m_minDiskSpace = attrHandler.getValidMin(SYSTEM_PREF_DISK, 0, false);
		m_minimumDiskSpace = attrHandler.getText(SYSTEM_PREF_DISK, false);
		m_isSupportPSSuffix = attrHandler.getBoolean("TB_PS_SUFFIX", false);
		m_isSortPlateSize = attrHandler.getBoolean(SORT_PLATE_SIZE, false);
		m_marksRIPResolution = attrHandler.getValidFloat("MarksRIPResValue", 0, false);
		// A missing or zero resolution falls back to 100.
		if(m_marksRIPResolution == 0) {
			m_marksRIPResolution = 100.0;
		} 
	}
	
	/**
	 * The stored CPU queue count decides the flag; below 1 it falls back to the allowed CPU count,
	 * e.g. a stored 0 on a licensed 4-CPU machine gives 4, so multi-CPU is true.
	 */
	private synchronized void getOnceReadValues(JTAttrHandler attrHandler) {
		if(!s_IsAlreadyRead) {
			int cpu = attrHandler.getValidInt(SYSTEM_PREF_Q_KEYS[CPU_Q], 0, false);
			if(cpu < 1) {
				cpu = getAllowedCPUCount();
			}
			s_IsMultiCPU = (cpu > 1);
			s_IsAlreadyRead = true;
		}
		m_IsMultiCPU = s_IsMultiCPU;
	}
		
	private void setSaveFor(JTAttrHandler attrHandler) {
		attrHandler.setValidInt("JobTicketLogNumDays", m_SaveFor, 0, false);
	}

	private void setUnits(JTAttrHandler attrHandler) {
		attrHandler.setBoolean(SYSTEM_PREF_MM, m_isUnitMm, false);
		attrHandler.setBoolean(SYSTEM_PREF_INCH, !m_isUnitMm, false);
	}
	
	private void setColorValues(JTAttrHandler attrHandler) {
		attrHandler.setBoolean(SYSTEM_PREF_PRECENT, m_isPercent, false);
		attrHandler.setBoolean(SYSTEM_PREF_SYSTEMVALUE, !m_isPercent, false);
	}
	
	private void setMiscValues(JTAttrHandler attrHandler) {
		attrHandler.setText(SYSTEM_PREF_DISK, m_minimumDiskSpace, false);
		attrHandler.setBoolean("TB_PS_SUFFIX", m_isSupportPSSuffix, false);
		attrHandler.setBoolean(SORT_PLATE_SIZE, m_isSortPlateSize, false);
		// Values below 60 are replaced with 100 both in the field and in the ticket, e.g. 50 is
		// saved as 100.
		if (m_marksRIPResolution < 60.0) {
			m_marksRIPResolution = 100.0;
		}
		attrHandler.setValidFloat("MarksRIPResValue", m_marksRIPResolution, 0, false);
	}

	private void setQueueValues(JTAttrHandler attrHandler) {
		attrHandler.setBoolean("HoldBeforePreview", m_HoldBeforePreview, false);
		
		
		int i;
		for(i = 0; i < Q_NUMBER; i ++) {
			attrHandler.setValidInt(SYSTEM_PREF_Q_KEYS[i], m_qValues[i], 0, false);
		}
		// isMultiCPU is written from the CPU queue selection, but the static s_IsMultiCPU read
		// earlier is not refreshed.
		boolean isMulti = (m_qValues[CPU_Q] > 1);
		attrHandler.setBoolean("isMultiCPU", isMulti, false);
	}
	
	public void setUnitsValues(boolean isInch) {
		m_isUnitMm = !isInch;
	}
	
	public void setUnitsValues(String inch) {
		if(inch == null) {
			throw new IllegalArgumentException("Argument can't be null");
		}
		
		// Only the exact text "Inches" selects inches; any other text, including "inches", selects
		// millimeters.
		boolean isInch = "Inches".equals(inch);
		setUnitsValues(isInch);
	}
	
	/**
	 *
	 * @param systemValues "System" if system values are used on color management,
	 * otherwice - percent values will be used
	 */
	public void setColorValues(String systemValues) {
		// Only the exact text "System" selects system values; any other text, including null,
		// selects percent.
		boolean isSystem = "System".equals(systemValues);
		setColorValues(isSystem);
	}

	/**
	 * @param isSystem mark if system values are used on color management,
	 *   otherwice - percent values will be used
	 */
	public void setColorValues(boolean isSystem) {
		m_isPercent = !isSystem;
	}
	
	public void setMiscValues(String minimalDiskSpace, boolean supportPSSuffix) {
		m_isSupportPSSuffix = supportPSSuffix;
		m_minimumDiskSpace = minimalDiskSpace;		
	}

	public void setMiscValues(boolean isSortPlateSize, double marksRIPResolution) {
		m_isSortPlateSize = isSortPlateSize;
		m_marksRIPResolution = marksRIPResolution;
	}

	public String getMinimumDiskSpace() {
		return m_minimumDiskSpace;
	}

	public double getMinimumValueForDiskSpace() {
		return m_minDiskSpace;
	}
	
	public double getMarksRIPResolution(){
		return m_marksRIPResolution;
	}

	public double getMaximumValueForDiskSpace() {
		return m_maxDiskSpace;
	}
	
	public int getRangeValueForDiskSpace() {
		return m_minDiskSpacePercision;
	}
	
	public int getQueueMaxCount(int qType) {
		if(qType < 0 || qType >= Q_NUMBER) {
			throw new IllegalArgumentException("invalid queue type.");
		}
		
		return m_qMaxValues[qType];
	}
	
	public int getQueueSelectedCount(int qType) {
		if(qType < 0 || qType >= Q_NUMBER) {
			throw new IllegalArgumentException("invalid queue type.");
		}
		
		return m_qValues[qType];
	}
	
	public void setQueueSelection(int qType, int selectedValue) {
		// The upper bound is checked against the limits from the last queue load.
		if(qType < 0 || qType >= Q_NUMBER || selectedValue > m_qMaxValues[qType]) {
			throw new IllegalArgumentException("invalid queue type/value.");
		}

		m_qValues[qType] = selectedValue;
	}

	/**
	 * Returns 0 for millimeters and 1 for inches, the same codes the static helpers below map;
	 * those return "" for an unknown code and -1 for unknown text.
	 */
	public int getUnitType() {
		return m_isUnitMm ? 0 : 1;
	}
	
	public String getUnitText() {
		return m_isUnitMm ? "Millimeters" : "Inches";
	}
	
	public static String getUnitText(int unitType) {
		switch(unitType) {
			case 0: return "Millimeters";
			case 1: return "Inches";
			default: return "";
		}
	}
	
	public static int getUnitType(String unitText) {
		if("Inches".equals(unitText)) return 1;
		if("Millimeters".equals(unitText)) return 0;
		return -1;
	}

	public String[] getJTStatusList() {
		return m_JTStatusList;
	}
	
	public boolean isSupportPSSuffix() {
		return m_isSupportPSSuffix;
	}

	public boolean isSortPlateSize() {
		return m_isSortPlateSize;
	}

	public boolean isColorValuesSystem() {
		return !m_isPercent;
	}

	public boolean isColorValuesPercent() {
		return m_isPercent;
	}
	
	public boolean getHoldBeforePreview() {
		return m_HoldBeforePreview;		
	}

	public void setHoldBeforePreview(boolean b) {
		m_HoldBeforePreview = b;		
	}
	
	public int getSaveFor() {
		return m_SaveFor;
	}
	
	public void setSaveFor(int saveFor) {
		// The 1 to 365 range applies only here; a value loaded from the config file is stored
		// without this check.
		if((saveFor < 1) || (saveFor > 365))
			throw new IllegalArgumentException("Argument must be between 1 and 365 (inclusive)");
		
		m_SaveFor = saveFor;
	}

	/**
	 * Fixed absolute paths that do not depend on the user name.
	 */
	public static final String getPreferencesFileFullPath(){
		return "/eltezo/version/dlg_def/" + PREFERENCES_FILE_NAME;
	}
	
	public static final String getConfigFileFullPath(){
		return "/eltezo/version/config/" + CONFIG_FILE_NAME;
	}
	
	public static final String getJTStatusFileFullPath(){
		return "/eltezo/version/config/JTConf/" + JT_STATUS_FILE_NAME;
	}
	
	void saveToProperties() {
		// Loads the existing server properties first so keys not set here are kept, then writes
		// the merged set back to the same path.
		Properties p = BAAUtils.loadProperties(getServerFullPath());
		setToProperties(p);
		BUtils.propertiesToFile(p, getServerFullPath());
	}
	
	void setToProperties(Properties p) {
		// An exception such as the NullPointerException Properties throws for a null value, e.g. a
		// minimum disk space never loaded, is printed, and every key after the failing one is
		// skipped.
		try {
			p.setProperty("unit", (m_isUnitMm ? "Millimeters" : "Inches"));
			p.setProperty("TB_PS_SUFFIX", String.valueOf(isSupportPSSuffix()));
			p.setProperty("minimumDS", getMinimumDiskSpace());
			p.setProperty("percisionDS", Integer.toString(getRangeValueForDiskSpace()));
			p.setProperty("minDS", Double.toString(getMinimumValueForDiskSpace()));
			p.setProperty("maxDS", Double.toString(getMaximumValueForDiskSpace()));  
			
			// Writes 0 for percent colour values and 1 for system values.
			p.setProperty("colorValues", isColorValuesPercent() ? Integer.toString(0) : Integer.toString(1));

			p.setProperty("MarksRIPResValue", Double.toString(getMarksRIPResolution()));
			
			// m_IsMultiCPU is filled only by a generic load, so it stays false otherwise.
			Boolean isMulti = m_IsMultiCPU ? Boolean.TRUE : Boolean.FALSE;
			p.setProperty("isMultiCPU", isMulti.toString());
			
			p.setProperty("JobTicketLogNumDays", Integer.toString(m_SaveFor));
			
			BUtils.putListToProperties(p, "JobTicketStatusList", m_JTStatusList);
            
            BUtils.putListToProperties(p, "HoldStatusList", m_HoldStatusList);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean isLoad() {
		return m_isLoad;
	}

	public void setLoad(boolean isLoad) {
		m_isLoad = isLoad;
	}
	
	public int getChangeType() {
		return m_ChangeType;
	}

	public void setChangeType(int type) {
		m_ChangeType = type;
	}
	
	public String toString() {
		StringBuffer buf = new StringBuffer(this.getClass().getName() + "[ ");
		
		buf.append("Support PS Suffix " + m_isSupportPSSuffix);
		buf.append(", Sort Plate Size " + m_isSortPlateSize);
		buf.append(", marks RIP Resolution " + m_marksRIPResolution);
		buf.append(", Color Values Percent " + m_isPercent);
		buf.append(", Unit Mm " + m_isUnitMm);
		buf.append(", Minimum Disk Space Percision " + m_minDiskSpacePercision);
		buf.append(", Minimum Disk Space " + m_minimumDiskSpace);
		buf.append(", Minimum Disk Space Min " + m_minDiskSpace);
		buf.append(", Minimum Disk Space Max " + m_maxDiskSpace);
		buf.append(", Save for the last " + m_SaveFor);
		buf.append(", Is multi CPU " + m_IsMultiCPU);
		
		
		buf.append(", Change Type ");
		switch(m_ChangeType) {
			case ALL: buf.append("ALL"); break;
			case GENERIC: buf.append("GENERIC"); break;
			case QUEUE: buf.append("QUEUE"); break;
			default: buf.append("UNDEFINED!"); break;
		}
		
		int i;
		// Each queue entry ends with a newline, so the result spans several lines.
		for(i = 0; i < Q_NUMBER; i ++) {
			buf.append(", ");
			buf.append(SYSTEM_PREF_STEP_KEYS[i]);
			buf.append(" Max, Val = ");
			buf.append(m_qMaxValues[i]);
			buf.append(", ");
			buf.append(m_qValues[i]);
			buf.append("\n");
		}
		
		buf.append("]");
		
		return buf.toString();
	}

}
