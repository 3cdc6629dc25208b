/*
 * Holds one license option parsed from four strings: name, raw type code, value and enabled
 * marker. The constructor turns the name into an ID by looking it up in a shared name list built
 * lazily, maps the raw type code to an option type, then parses the value according to that type.
 * Setters only change the field matching the option's type, and getOptionCommand writes the
 * current value back as name=value.
 */
package com.obnetia.brisque.common.util.license;

public final class BrisqueOptionImpl implements com.obnetia.brisque.common.util.license.BrisqueOption {
	/**
	 * Built on the first ID lookup and shared by every instance afterwards.
	 */
	private static java.util.Vector S_OPTIONS_VECTOR = null;

	private static final String PASSWORD_STRING = "Password";
	private static final String MACHINE_ID_STRING = "Machine-ID";
	private static final String BOOLEAN_TRUE_STRING = "Yes";
	private static final String BOOLEAN_FALSE_STRING = "No";
	private static final String DISABLED_STRING = "Disabled";

	private String m_OptionName;
	private String m_Value;
	private int m_OptionID;
	/**
	 * Starts true and changes only for boolean options.
	 */
	private boolean m_HasOption = true;
	private boolean m_IsEnabled = true;
	/**
	 * Stays -1 until a numeric option's value is parsed.
	 */
	private int m_NumericValue = -1;
	private int m_OptionType = com.obnetia.brisque.common.util.license.BrisqueOption.TYPE_OTHER;

	public BrisqueOptionImpl(String oName, String oType, String oValue, String oEnabled) {
		m_OptionName = oName;
		m_OptionID = getOptionNameID(oName);

		// A non-integer oType makes parseInt throw NumberFormatException out of the constructor.
		int optionType = Integer.parseInt(oType);

		if (optionType == 1) {
			m_OptionType = com.obnetia.brisque.common.util.license.BrisqueOption.TYPE_BOOLEAN;
		} else if (optionType == 3 || optionType == 4) {
			m_OptionType = com.obnetia.brisque.common.util.license.BrisqueOption.TYPE_NUMERIC;
		}

		// Must come after the type is set, because setOptionString parses the value according to
		// getOptionType.
		setOptionString(oValue);
		// Any marker other than exactly "Disabled", including null, leaves the option enabled.
		setEnabled(!BrisqueOptionImpl.DISABLED_STRING.equals(oEnabled));
	}

	public String getOptionName() {
		return m_OptionName;
	}

	public int getOptionID() {
		return m_OptionID;
	}

	public int getOptionType() {
		return m_OptionType;
	}

	public boolean isNumeric() {
		return m_OptionType == com.obnetia.brisque.common.util.license.BrisqueOption.TYPE_NUMERIC;
	}

	public boolean isEnabled() {
		return m_IsEnabled;
	}

	public boolean isBoolean() {
		return m_OptionType == com.obnetia.brisque.common.util.license.BrisqueOption.TYPE_BOOLEAN;
	}

	private void setEnabled(boolean t) {
		m_IsEnabled = t;
	}

	public boolean getOptionBoolean() {
		return m_HasOption;
	}

	public int getOptionNumeric() {
		return m_NumericValue;
	}

	public String getOptionString() {
		return m_Value;
	}

	public void setOptionBoolean(boolean t) {
		if (isBoolean()) {
			m_HasOption = t;
		}
	}

	public void setOptionNumeric(int val) {
		if (isNumeric()) {
			m_NumericValue = val;
		}
	}

	public void setOptionString(String oValue) {

		// A null value is stored as the empty string.
		oValue = (oValue == null) ? "" : oValue;

		m_Value = oValue;
		switch (getOptionType()) {
			case com.obnetia.brisque.common.util.license.BrisqueOption.TYPE_BOOLEAN:
				// Only the exact string "Yes" enables the option; "yes" or "true" give false.
				m_HasOption = BrisqueOptionImpl.BOOLEAN_TRUE_STRING.equals(oValue);
				break;
			case com.obnetia.brisque.common.util.license.BrisqueOption.TYPE_NUMERIC:
				// A numeric option whose value is empty or not an integer throws
				// NumberFormatException here.
				m_NumericValue = Integer.parseInt(oValue);
				break;
			default:
				break;
		}
	}

	/**
	 * Example: name "Expose", type code 1, value "Yes" gives "Expose=Yes"; after
	 * setOptionBoolean(false) it gives "Expose=No".
	 */
	public String getOptionCommand() {
		switch (getOptionType()) {
			case com.obnetia.brisque.common.util.license.BrisqueOption.TYPE_BOOLEAN:
				return new StringBuffer().append( getOptionName()).append("=").append(
						m_HasOption ? BOOLEAN_TRUE_STRING : BOOLEAN_FALSE_STRING).toString();
			case com.obnetia.brisque.common.util.license.BrisqueOption.TYPE_NUMERIC:
				return new StringBuffer().append( getOptionName()).append("=").append(
						Integer.toString(m_NumericValue)).toString();
			default:
				return new StringBuffer().append( getOptionName()).append("=").append(m_Value).toString();
		}
	}

	private int getOptionNameID(String option) {
		initializeNames();
		// The position in the list is the ID, so "Expose" yields 4.
		int rv = S_OPTIONS_VECTOR.indexOf(option);
		// Names absent from the list get special IDs only for "Password" (-11) and "Machine-ID"
		// (-10); every other unknown name returns -1.
		if (rv == -1) {
			if (BrisqueOptionImpl.PASSWORD_STRING.equals(option)) {
				return com.obnetia.brisque.common.util.license.BrisqueOption.PASSWORD;
			}
			if (BrisqueOptionImpl.MACHINE_ID_STRING.equals(option)) {
				return com.obnetia.brisque.common.util.license.BrisqueOption.MACHINE_ID;
			}
		}
		return rv;
	}

	private void initializeNames() {
		if (S_OPTIONS_VECTOR == null) {
			String[] listOptionsNames = {"Font-User-ID", "Brunner-Strip", "Adobe-CPSI-RIP", "Iris-Proofer", "Expose",
					"Imposition-ICF", "InkPRO", "Improof", "Kodak-Approval", "EltezoVPS", "TIFF/IT-P1", "ExportPS",
					"All_CPUs", "IGS-Dispatcher", "IGS-Expose", "Kodak-XP", "PDF2Go", "Normalizer", "2-CPUs", "Timna",
					"Server", "OD-News",
					"Screen2Go_4Up", "Screen2Go_8Up", "Screen2Go_VLF",
					"Turbo_FM", "Versioning", "Pack_LRS", "Pack_PCF",
					"Parallel_Operations", "Web_Growth", "Presstek", "FB_Assembly",
					"74Karat", "SmartEdge", "Staccato10", "PDF-PFC", "Staccato25", "CID_FONTS", "Staccato20", "Gravure_Tools",
					"Brisque_5", "Additional_Clients", "FAF","Color_Management", "Station-Type"};
			int length = listOptionsNames.length;
			S_OPTIONS_VECTOR = new java.util.Vector(length);
			for (int i = 0; i < length; i++) {
				S_OPTIONS_VECTOR.add(listOptionsNames[i]);
			}
		}
	}
}
