/*
 * Holds the job ticket attribute names, resource keys and server agent name used by the color
 * match tab, plus two path helpers.
 */
package com.obnetia.brisque.javaFE.operations.colorMatchDlg;

public class ColorMatchDefs
{
	/**
	 * Target name sent with each request made through the connector's execute call.
	 */
	public final static String AGENT = "Exp";
    public final static String COLOR_MATCH_APPLICATION = "ColorMatch";
	public final static String COLOR_MATCH_XML_FILE = "Color2Disk.xml";

			// Job Ticket Names
	public final static String JT_ICC_CONVERSION	= "ProfMethod";
	public final static String JT_DEVICE_LINK_CB	= "LinkProf";
	public final static String JT_SOURCE_PROFILE_CB	= "SourceProf";
	public final static String JT_DESTINATION_PROFILE_CB	= "DestProf";
	public final static String JT_REND_INTENT_CB	= "Rend";
	public final static String JT_BLACK_CONVERSION	= "UcrGcrMethod";
	public final static String JT_MIN_BLACK_TF		= "StartBlack";
	public final static String JT_MAX_BLACK_TF		= "MaxBlack";
	public final static String JT_TOTAL_INK_TF		= "InkCov";

	public final static String JT_APPLY_CT_ONLY_CHB	= "CtOnly";
	public final static String JT_SAVE_PATH_TF		= "TF_Destination";

	public final static String JT_REVERT			= "Revert";
	public final static String JT_CONTAINER			= "ContainerFileName";

	// Resource stuff
	public final static String COLOR_MATCH_RESOURCE = "ColorMatch.properties";
	/**
	 * The tab reads these two lists together, so their entries must line up by position.
	 */
	public final static String REND_INTENT_NAMES = "ColorMatch.RendIntentNames";
	public final static String REND_INTENT_DEFS = "ColorMatch.RendIntentDefs";
	public final static String MIN_BLACK = "ColorMatch.StartBlack";
	public final static String MAX_BLACK = "ColorMatch.MaxBlack";
	public final static String INK_COVERAGE = "ColorMatch.InkCov";

	private final static String SCI_HOME = "SCI_HOME";

	/**
	 * Always "/" whatever the client platform; the tab uses it to split job paths.
	 */
	public static String GetServerPathSeparator()
	{
			return "/";
	}

	public static String GetHomeRelative(String path)
	{
		// Plain concatenation: with SCI_HOME "/opt/x" and path "/conf" the result is
		// "/opt/x/conf", so one side must supply the separator; an unset property returns path
		// unchanged.
		String sciHome = System.getProperty(SCI_HOME);
		if (sciHome != null)
		{
			path = sciHome + path;
		}
		System.out.println("GetHomeRelative.return " + path);
		return path;
	}
}
