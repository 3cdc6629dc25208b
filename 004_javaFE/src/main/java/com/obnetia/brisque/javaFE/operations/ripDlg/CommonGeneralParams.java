/*
 * Holds the general RIP panel settings as plain fields and moves them between a job ticket and the
 * panel. Parser output and system RIP preferences arrive as Properties through the two take
 * methods. loadFromParams reads page geometry, option menus and flags from the ticket's attribute
 * handler, and save2params writes the editable subset back. The panel reads and changes the fields
 * through the getters and setters in between, and subclasses implement load and save. When
 * currentState is 2, bounding-box values and the page count stored in the ticket override those
 * taken from the parser.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.operations.common.operationUtils;

import java.util.Properties;

/**
 *
 * This abstract class is used to store any details from jt
 * affecting general rip panel.
 *
 */

public abstract class CommonGeneralParams implements RIPDefinitions, ParamsInterface {
	/**
	 * Bounding box of the input page, filled by takeOutputParseParams, where non-PDF values are
	 * converted from points by point2mm, and in state 2 overridden by loadBBParams.
	 */
	private double bb_offsetH, bb_offsetW, bb_sizeH, bb_sizeW;
	private double offsetH, offsetW, sizeH, sizeW, scaleH, scaleW;
	private String rotateValue, flipValue;
	private boolean setPage, boundingBox, useParamsOf;
	private String setPageValue;
	protected boolean isPreseparated;
	protected int pageNumber;
	/**
	 * Raw unit code from the preferences; getCurrentUnit folds it to 0 or 1 before handing it out.
	 */
	private int currentUnit;
	private int currentPrecision;
	private int currentColorSpace;

	public abstract void load() throws Exception;

	private String customSizeMenu;

	protected BJobTicket m_bJobTicket;
	protected BConnector m_bConnector;
	protected int appInstance;
	protected int currentState;
	/**
	 * Starts true and is changed only for non-PDF parser output, so PDF input keeps the earlier
	 * value.
	 */
	private boolean boundingBoxFound = true;
	/**
	 * Taken from the ticket's pfcBeenHere flag, and false when that attribute cannot be read.
	 */
	private boolean ifParseInfoExists;

	/**
	 * Nothing is read from the ticket here: geometry fields stay 0 and text fields null until
	 * loadFromParams runs. The default colour space 5 makes getMaxValue return 100.
	 */
	public CommonGeneralParams(BJobTicket bjobTicket, BConnector connector, int app_Instance, int state) {

		/*
		* default values, replaced by takeOutputSystemRIPPreference
		*/
		currentUnit = 0;
		currentPrecision = 3;
		currentColorSpace = 5;

		m_bJobTicket = bjobTicket;
		m_bConnector = connector;
		appInstance = app_Instance;
		currentState = state;
		isPreseparated = false;
		pageNumber = 0;
	}

	public abstract void save() throws Exception;
	//To store data into jt from internal variables

	/**
	 * Takes the bounding box, separation type and page count from the parser output params
	 *
	 *@param  outParams parser output properties
	 */
	public void takeOutputParseParams(Properties outParams) {
		// Each missing key falls back to a default; SizeH 300 and SizeW 225 apply when the parser
		// gave no size.
		bb_offsetH = Double.parseDouble(outParams.getProperty("OffsetH", Double.toString(0)));
		bb_offsetW = Double.parseDouble(outParams.getProperty("OffsetW", Double.toString(0)));
		bb_sizeH = Double.parseDouble(outParams.getProperty("SizeH", Double.toString(300)));
		bb_sizeW = Double.parseDouble(outParams.getProperty("SizeW", Double.toString(225)));

		System.out.println("Bounding Box " + bb_offsetW + " " + bb_offsetH + " " + bb_sizeW + " " + bb_sizeH);

		// Non-PDF values are treated as points and converted to millimetres while PDF values are
		// kept as given. BB_EXISTS is consulted only in this branch, and a missing key counts as
		// found.
		if (!outParams.getProperty("FileType", "").equalsIgnoreCase("PDF")) {
			bb_offsetH = operationUtils.point2mm(bb_offsetH);
			bb_offsetW = operationUtils.point2mm(bb_offsetW);
			bb_sizeH = operationUtils.point2mm(bb_sizeH);
			bb_sizeW = operationUtils.point2mm(bb_sizeW);

			boundingBoxFound = outParams.getProperty("BB_EXISTS", "1").equals("1");
		}
		String fileSepTypeValue = outParams.getProperty("LB_Composite", "Composite");
		// Any value other than exactly Composite marks the file as preseparated; unlike the
		// FileType test, case matters here.
		isPreseparated = !fileSepTypeValue.equals("Composite");
		// A missing LB_NumPages keeps the current pageNumber, because its own value is passed as
		// the default.
		pageNumber = Integer.parseInt(outParams.getProperty("LB_NumPages", Integer.toString(pageNumber)));
	}

	/**
	 * Takes units, precision and color space from the system RIP preferences
	 */
	public void takeOutputSystemRIPPreference(Properties outParams) {

		// A missing key gives the same values the constructor set: unit 0, precision 3, colour
		// space 5.
		currentUnit = Integer.parseInt(outParams.getProperty("units", Integer.toString(0)));
		currentPrecision = Integer.parseInt(outParams.getProperty("precision", "3"));
		currentColorSpace = Integer.parseInt(outParams.getProperty("colorspace", Integer.toString(5)));
		
		System.out.println("Current SysUnit - " + currentUnit);

	}

	/**
	 * Reading raw data from job ticket and storing it to variables
	 */
	protected void loadFromParams() {
		loadFromParams(m_bJobTicket.getAttrHandler());
	}

	/**
	 * Accepts any handler, so a caller can load from a handler other than the ticket's own.
	 */
	protected void loadFromParams(JTAttrHandler attrHandler) {

		// Each float is read in the unit the handler reports for the same key, keeping value and
		// unit paired.
		offsetH = attrHandler.getValidFloat("OffsetH",
			attrHandler.getValidUnit("OffsetH", false),
			false);
		offsetW = attrHandler.getValidFloat("OffsetW",
			attrHandler.getValidUnit("OffsetW", false),
			false);
		sizeH = attrHandler.getValidFloat("SizeH",
			attrHandler.getValidUnit("SizeH", false),
			false);
		sizeW = attrHandler.getValidFloat("SizeW",
			attrHandler.getValidUnit("SizeW", false),
			false);
		scaleH = attrHandler.getValidFloat("ScaleH",
			attrHandler.getValidUnit("ScaleH", false),
			false);
		scaleW = attrHandler.getValidFloat("ScaleW",
			attrHandler.getValidUnit("ScaleW", false),
			false);
		customSizeMenu = attrHandler.getText("OM_PapareSize", false);
		// status() reflects the last handler call, so it must be checked right after getText and
		// before any other read. A failure selects the first CUSTOM_SIZE_VALUES_JT entry.
		if (attrHandler.status()!=0) {
			customSizeMenu = CUSTOM_SIZE_VALUES_JT[0]; // default if not found
		}
		
		rotateValue = attrHandler.getText("rotateOptionMenu", false);
		flipValue = attrHandler.getText("flipOptionMenu", false);
		// A TB_UseParamsOf that cannot be read counts as true, not false.
		useParamsOf = attrHandler.getBoolean("TB_UseParamsOf", false);
			
		//set to default true if parameter is not found
		if (attrHandler.status() != 0) 
			useParamsOf = true;
		
		setPage = attrHandler.getBoolean("TB_SetPage", false);
		setPageValue = attrHandler.getText("OM_SetPage", false);
		boundingBox = attrHandler.getBoolean("TB_BoundingBox", false);
		
		// Only state 2 lets the ticket's bounding box and page count override the parser values.
		if (currentState == 2)
			loadBBParams(attrHandler);
			
		ifParseInfoExists = true;
		// The flag ends as the pfcBeenHere value when it can be read, and false when it cannot.
		ifParseInfoExists = attrHandler.getBoolean("pfcBeenHere", false);
		if (attrHandler.status() != 0)
			ifParseInfoExists = false;
		
	}
	/**
	 * Each value is copied only when its read succeeds, so missing attributes keep what
	 * takeOutputParseParams or the setters stored. The units are looked up under the plain
	 * OffsetH, OffsetW, SizeH and SizeW keys, not the LB_BBox keys.
	 */
	protected void loadBBParams(JTAttrHandler attrHandler) {
		double tmpDouble = attrHandler.getValidFloat("LB_BBox_Offset_H",
			attrHandler.getValidUnit("OffsetH", false),
			false);
		if(attrHandler.status()==0)
			bb_offsetH = tmpDouble;
		
		tmpDouble = attrHandler.getValidFloat("LB_BBox_Offset_W",
			attrHandler.getValidUnit("OffsetW", false),
			false);
		if(attrHandler.status()==0)
			bb_offsetW = tmpDouble;
		
		tmpDouble = attrHandler.getValidFloat("LB_BBox_Size_H",
			attrHandler.getValidUnit("SizeH", false),
			false);
		if(attrHandler.status()==0)
			bb_sizeH = tmpDouble;
		
		tmpDouble = attrHandler.getValidFloat("LB_BBox_Size_W",
			attrHandler.getValidUnit("SizeW", false),
			false);
		if(attrHandler.status()==0)
			bb_sizeW = tmpDouble;
		
		String tmpStr = attrHandler.getText("LB_NumPages",
			false);
			
		// An empty or missing LB_NumPages leaves pageNumber unchanged.
		if(attrHandler.status()==0 && tmpStr != null && tmpStr.length() != 0)
			pageNumber = Integer.parseInt(tmpStr);
	}
	/**
	 * Saving raw data into a job ticket
	 */
	protected void save2params() {
		save2params(m_bJobTicket.getAttrHandler());
	}
	/**
	 * Writes only the editable settings; the bounding box, page count, preseparation and parse
	 * flag are not written back here.
	 */
	protected void save2params(JTAttrHandler attrHandler) {
		attrHandler.setValidFloat("OffsetH", offsetH, 0, false);
		attrHandler.setValidFloat("OffsetW", offsetW, 0, false);
		attrHandler.setValidFloat("SizeH", sizeH, 0, false);
		attrHandler.setValidFloat("SizeW", sizeW, 0, false);
		attrHandler.setValidFloat("ScaleH", scaleH, 0, false);
		attrHandler.setValidFloat("ScaleW", scaleW, 0, false);
		attrHandler.setText("OM_PapareSize", customSizeMenu, false);
		
		attrHandler.setBoolean("TB_UseParamsOf", useParamsOf, false);
		attrHandler.setText("rotateOptionMenu", rotateValue, false);
		attrHandler.setText("flipOptionMenu", flipValue, false);
		attrHandler.setBoolean("TB_SetPage", setPage, false);
		attrHandler.setText("OM_SetPage", setPageValue, false);
		attrHandler.setBoolean("TB_BoundingBox", boundingBox, false);
	}

	//getter/setter for internal variables
	public final double getOffsetH() {
		return offsetH;
	}

	public final void setOffsetH(double value) {
		offsetH = value;
	}

	public final double getOffsetW() {
		return offsetW;
	}

	public final void setOffsetW(double value) {
		offsetW = value;
	}

	public final double getSizeH() {
		return sizeH;
	}

	public final void setSizeH(double value) {
		sizeH = value;
	}

	public final double getSizeW() {
		return sizeW;
	}

	public final void setSizeW(double value) {
		sizeW = value;
	}

	public final double getScaleH() {
		return scaleH;
	}

	public final String getCustomSizeMenu() {
		return customSizeMenu;
	}

	public final void setCustomSizeMenu(String value) {
		customSizeMenu = value;
	}

	public final void setScaleH(double value) {
		scaleH = value;
	}

	public final double getScaleW() {
		return scaleW;
	}

	public final void setScaleW(double value) {
		scaleW = value;
	}

	public final String getRotate() {
		return rotateValue;
	}

	public final void setRotate(String value) {
		rotateValue = value;
	}

	public final String getFlip() {
		return flipValue;
	}

	public final void setFlip(String value) {
		flipValue = value;
	}

	public final boolean getSetPage() {
		return setPage;
	}

	public final void setSetPage(boolean value) {
		setPage = value;
	}

	public final boolean getBoundingBox() {
		return boundingBox;
	}

	public final void setBoundingBox(boolean value) {
		boundingBox = value;
	}

	public final boolean getUseParamsOf() {
		return useParamsOf;
	}

	public final void setUseParamsOf(boolean value) {
		useParamsOf = value;
	}

	public final String getSetPageValue() {
		return setPageValue;
	}

	public final void setSetPageValue(String value) {
		setPageValue = value;
	}

	public final boolean ifBoundingBoxFound() {
		return boundingBoxFound;
	}

	public final boolean getIsPreseparated() {
		return isPreseparated;
	}

	public final int getPageNumber() {
		return pageNumber;
	}

	/**
	 * Folds the raw unit code: 2 gives 1, and every other code, including the default 0, gives 0.
	 */
	public final int getCurrentUnit() {
		if (currentUnit == 2)
			return 1;
		else
			return 0;
	}

	public final int getCurrentPrecision() {
		return currentPrecision;
	}

	public final BConnector getConnector() {
		return m_bConnector;
	}

	public final double getBB_OffsetH() {
		return bb_offsetH;
	}

	public final void setBB_OffsetH(double value) {
		bb_offsetH = value;
	}

	public final double getBB_OffsetW() {
		return bb_offsetW;
	}

	public final void setBB_OffsetW(double value) {
		bb_offsetW = value;
	}

	public final double getBB_SizeH() {
		return bb_sizeH;
	}

	public final void setBB_SizeH(double value) {
		bb_sizeH = value;
	}

	public final double getBB_SizeW() {
		return bb_sizeW;
	}

	public final void setBB_SizeW(double value) {
		bb_sizeW = value;
	}

	public int getCurrentColorSpace() {
		return currentColorSpace;
	}

	/**
	 * The upper limit depends on the colour space: 5 or 9 gives 100, 6 gives 255 and any other
	 * value gives 999.
	 */
	public int getMaxValue() {
		int maxValue = 999;
		if (currentColorSpace == 5 || currentColorSpace == 9)
			maxValue = 100;
		else if (currentColorSpace == 6)
			maxValue = 255;
		return maxValue;
	}

	public final boolean ifParseInfoExists() {
		return ifParseInfoExists;
	}

	/**
	 * Lets a caller set the flag after loadFromParams; the next load overwrites it.
	 */
	public final void setParseInfoExistsFlag(boolean value) {
		ifParseInfoExists = value;
	}
}
