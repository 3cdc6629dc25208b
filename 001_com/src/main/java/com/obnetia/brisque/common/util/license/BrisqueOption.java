/*
 * Describes one licensed option: its ID, its value type and its value read as boolean, number or
 * string. Implementations such as BrisqueOptionImpl map an option name to one of the ID constants
 * below and expose a name=value command string.
 */
package com.obnetia.brisque.common.util.license;

import java.io.Serializable;

public interface BrisqueOption extends Serializable {
	/**
	 * Negative IDs for the two names kept outside the indexed name list, so they never collide
	 * with a list position; an unknown name gets -1 instead.
	 */
	public static final int PASSWORD = -11;
	public static final int MACHINE_ID = -10;
	/**
	 * Each ID from 0 to 45 equals the position of its name in BrisqueOptionImpl's name list (for
	 * example "Expose" is at index 4), so reordering either side breaks the mapping.
	 */
	public static final int FONT_USER_ID = 0;
	public static final int BRUNNER_STRIP = 1;
	public static final int ADOBE_CPSI_RIP = 2;
	public static final int IRIS_PROOFER = 3;
	public static final int EXPOSE = 4;
	public static final int IMPOSITION_ICF = 5;
	public static final int INK_PRO = 6;
	public static final int IMPROOF = 7;
	public static final int KODAK_APPROVAL = 8;
	public static final int VPS = 9;
	public static final int TIFF_IT_P1 = 10;
	public static final int EXPORT_PS = 11;
	public static final int ALL_CPUS = 12;
	public static final int IGS_DISPATCHER = 13;
	public static final int IGS_EXPOSE = 14;
	public static final int KODAK_XP = 15;
	public static final int PDF2GO = 16;
	public static final int NORMALIZER = 17;
	public static final int TWO_CPUS = 18;
	public static final int TIMNA = 19;
	public static final int SERVER = 20;
	public static final int OD_NEWS = 21;
	public static final int SCREEN2GO_4UP = 22;
	public static final int SCREEN2GO_8UP = 23;
	public static final int SCREEN2GO_VLF = 24;
	public static final int TURBO_FM = 25;
	public static final int VERSIONING = 26;
	public static final int PACK_LRS = 27;
	public static final int PACK_PCF = 28;
	public static final int PARALLEL_OPERATIONS = 29;
	public static final int WEB_GROWTH = 30;
	public static final int PRESSTEK = 31;
	public static final int FB_ASSEMBLY = 32;
	public static final int KARAT74 = 33;
	public static final int SMART_EDGE = 34;
	public static final int STACCATO10 = 35;
	public static final int PDF_PFC = 36;
	public static final int STACCATO25 = 37;
	public static final int CID_FONTS = 38;
	public static final int STACCATO20 = 39;
	public static final int GRAVURE_TOOLS = 40;
	public static final int BRISQUE_5 = 41;
	public static final int ADDITIONAL_CLIENTS = 42;
	public static final int FAF = 43;
	public static final int COLOR_MANAGEMENT = 44;
	public static final int STATION_TYPE = 45;

	// option types
	public static final int TYPE_BOOLEAN = 1;
	/**
	 * These are the internal type values. BrisqueOptionImpl maps raw license type code 1 to
	 * TYPE_BOOLEAN, codes 3 and 4 to TYPE_NUMERIC, and every other code to TYPE_OTHER.
	 */
	public static final int TYPE_NUMERIC = 2;
	public static final int TYPE_OTHER = 4;

	public String getOptionName();

	public int getOptionID();

	public int getOptionType();

	public boolean isNumeric();

	public boolean isBoolean();

	public boolean isEnabled();

	/**
	 * In BrisqueOptionImpl this stays true for options that are not boolean, because only boolean
	 * options ever change it.
	 */
	public boolean getOptionBoolean();

	public int getOptionNumeric();

	public String getOptionString();

	public void setOptionBoolean(boolean enable);

	public void setOptionNumeric(int value);

	public void setOptionString(String value);

	/**
	 * Returns the option as name=value. Booleans are written as Yes or No and numerics as their
	 * parsed integer.
	 */
	public String getOptionCommand();
}
