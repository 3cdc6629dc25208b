/*
 * Holds the fixed display strings and keys used by the spot database dialog. They cover buttons,
 * the library search scope, library navigator columns, file types and sources, and the spot
 * table's colour and comment fields. All members are public static final strings, so they are
 * compile-time constants copied into the classes that use them. Changing a value here therefore
 * requires recompiling those classes.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg;

public class SpotDB_definitions {
	
	//General definitions and parameter keys
	public final static String AGENT = "Exp";
	public final static String OK_BUTTON = "Ok";
	public final static String CANCEL_BUTTON = "Cancel";
	public final static String COPY_BUTTON = "Copy";
	public final static String ADD_BUTTON = "Add";
	
	//Search libs combo
	public final static String CURRENT_LIBRARY = "Current Library";		//"Search in current"
	public final static String OTHER_LIBRARIES = "Other Library/ies";	//"Search in other libs"
	public final static String ALL_LIBRARIES = "All Libraries";	//"Search in all libs"
	/**
	 * The four search-scope values are compared by string equality.
	 * SpotDB_panel.getSelectedForSearch treats only SELECTED_LIBRARIES specially and handles any
	 * other value as a request for every library.
	 */
	public final static String SELECTED_LIBRARIES = "Selected Libraries";	//"Search in selected libs"
	
	//------------------------
	//Library Navigator
	public final static String LC_LIBRARY_NAME = "Library Name";
	public final static String LC_LIBRARY_TYPE = "Type";
	public final static String LC_LIBRARY_SPOT_NUMBER = "No. of Spots";

	public final static String LC_SPOT_TABLE_LIBRARY = "Spot Table";
	public final static String LC_SPOT_RECIPE_LIBRARY = "Spot Recipe";
	public final static String LC_SPOT_DONOR_LIBRARY = "Spot Donor";
	//------------------------

	
	public final static String FILE_TYPE_ALL = "All";
	public final static String FILE_TYPE_WORD = "Word";
	public final static String FILE_TYPE_EXCEL = "Excel";
	
	public final static String FILE_SOURCE_BRISQUE_DB = "Brisque Spot Database";
	public final static String FILE_SOURCE_PROFILE_WIZARD = "Profile Wizard";
	
	
	//SpotTableLive
	//-------------
	public final static String STLV_SPOT_LIST = "Spot List";
	
	public final static String STLV_LAB_L = "L";
	public final static String STLV_LAB_A = "a";
	public final static String STLV_LAB_B = "b";

	public final static String STLV_CMYK_C = "C";
	public final static String STLV_CMYK_M = "M";
	public final static String STLV_CMYK_Y = "Y";
	public final static String STLV_CMYK_K = "K";

	/**
	 * The hexachrome keys reuse the same letters as the CMYK keys, so the two groups cannot be
	 * told apart by value alone.
	 */
	public final static String STLV_HEXA_C = "C";
	public final static String STLV_HEXA_M = "M";
	public final static String STLV_HEXA_Y = "Y";
	public final static String STLV_HEXA_K = "K";
	public final static String STLV_HEXA_O = "O";
	public final static String STLV_HEXA_G = "G";

	public final static String STLV_COMMENT = "Comment";

}
