/*
 * Shared string keys and integer constants for the screen-set dialog code: names of screening
 * settings and separation colours, the name of a properties file, a lookup sentinel and two table
 * column indexes.
 */
package com.obnetia.brisque.javaFE.operations.screenSetDlg;

/*=================
  constParams Class
  =================*/
/**
* This class holds common strings and constants.<br>
*/
public class constParams
{
	public static final String RES = "Res";
	public static final String YMOIRE = "YMoireFree";
	public static final String COMPOSED = "Composed";
	public static final String ROUND = "Round";
	public static final String STACCATOFM = "Staccato FM";
	public static final String ANGLE = "Angle";
	public static final String FREQUENCY = "Frequency";
	public static final String DOTSHAPE = "DotShap";
	public static final String STOCASTIC_DOT = "StocasticDot";
	public static final String DRATIO = "dRatio";
	public static final String GRATIO = "gRatio";
	public static final String DUPLI = "dupli";
	public static final String SPOTSIZE = "SpotSize";
	public static final String EXPOSE = "Expose";
	public static final String PLATE = "PltCtp";
	public static final String TURBOFM = "Turbo_FM";
	/**
	 * A bare file name with no directory part, so where it is looked up depends on the code that
	 * loads it.
	 */
	public static final String PROPERTY = "pltScrSetDependencies.properties";

	public static final String EMPTY_STRING = "";
	public static final String CYAN = "Cyan";
	public static final String MAGENTA = "Magenta";
	public static final String YELLOW = "Yellow";
	public static final String BLACK = "Black";

	/**
	 * -1 marks a failed lookup and cannot clash with any index of zero or more.
	 */
	public static final int NOT_FOUND = -1;
	
	/**
	 * Column positions that code reading or writing a settings table uses for the dot shape and
	 * spot size values.
	 */
	public static final int COLUMN_DOT_SHAPE = 3;
	public static final int COLUMN_SPOT_SIZE = 4;
}
