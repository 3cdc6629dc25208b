/*
 * Reads a response data document into four result holders (fonts, hi-res images, spot colors,
 * exceptions) plus a formatted creation time, and reduces each category to a status code.
 * parseData must run before the holder getters; until then they return null. parseData stores the
 * document body in a field, and the extract methods, called in a fixed order, all read that field
 * and share a scratch parameter field. Each extract method clears its holder first, then checks
 * the category's Defined attribute before reading any entries.
 */
package com.obnetia.spire.preflightreport.utils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ComplexObjException;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ComplexObject;
import com.obnetia.spire.javabase.datasource.DataDocObjects.FontsInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.HiResInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperStock;
import com.obnetia.spire.javabase.datasource.DataDocObjects.SpotColorsInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.printingutils.PrintablesArray;
import com.obnetia.spire.printingutils.ReportPrinter;
import com.obnetia.spire.printingutils.format.ReportPageFormatter;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;

/** 
 *  Disassembles data file and extracts all the needed data for Preflight window.
 */

public class ResponseParser {
	
	/**
	 * The default {@link ResourceBundle} used here.
	 */
	private static ResourceBundle res;

	//---- status flags 
	private static final int UNDEFINED     = 0;
	/**
	 * Status codes returned by the get*Status methods: 0 undefined, 1 missing, 2 found, 3 not
	 * requested.
	 */
	private static final int MISSING       = 1;	
	private static final int FOUND         = 2;	
	private static final int NOT_REQUESTED = 3;	
	
	/**
	 * The holders are created once and reused across parseData calls; each extract method clears
	 * its own holder before refilling it.
	 */
	private FontsList fonts_list = new FontsList();
	private HiResList hires_list = new HiResList();
	private SpotColorsList spot_color_list = new SpotColorsList();
	private ExceptionsList exc_list = new ExceptionsList();
	
	/**
	 * Set only after all four extractions return, so the getters keep returning null if the first
	 * parse throws part way through.
	 */
	private boolean dataLoaded = false;
	
	/**
	 * bodyG is set by parseData and read by every extract method; param is overwritten by each
	 * parameter lookup.
	 */
	private IDataGroup bodyG;
	private IDataParam param;
	
	/**
	 * Paths are relative to the body and separated by single backslashes at run time, e.g.
	 * RESPONSE\DATA\CreateTime.
	 */
	public static final String CREATE_TIME_PARAM_PATH      = "RESPONSE\\DATA\\CreateTime";
	
	public static final String FONTS_PARAM_PATH            = "RESPONSE\\DATA\\ElementList\\Fonts";
	public static final String SPOTCOLORS_PARAM_PATH       = "RESPONSE\\DATA\\ElementList\\SpotColors";
	public static final String EXCEPTION_PARAM_PATH        = "RESPONSE\\DATA\\ElementList\\Exception";
	public static final String EXCEPTION_VIRTUAL_PRN_PARAM_PATH  = "RESPONSE\\DATA\\ElementList\\Exception\\VirtualPrinter";
	public static final String EXCEPTION_BOOKLET_NUM_PARAM_PATH = "RESPONSE\\DATA\\ElementList\\Exception\\BookletNum";
	public static final String EXCEPTION_KIND_PARAM_PATH   = "RESPONSE\\DATA\\ElementList\\Exception\\ExceptionKind";
	public static final String EXCEP_TABLE_COMMAND_PARAM_PATH = "RESPONSE\\DATA\\ElementList\\Exception\\TableCommand";
	public static final String EXCEP_MAPPED_PAPER_PARAM_PATH = "RESPONSE\\DATA\\ElementList\\Exception\\MappedPaper";
	
	public static final String HIRES_PARAM_PATH            = "RESPONSE\\DATA\\ElementList\\HiRes";
	
	public static final String HIRES_INFO_GROUP      = "HiResInfo";	
	public static final String SPOT_COLORS_INFO_GROUP = "SpotColorsInfo";	
	public static final String FONTS_INFO_GROUP      = "FontsInfo";

	public static final String DEFINE_PARAM          = "Defined";
	public static final String USER_DEFINE_PARAM     = "UserDefined";
	
	/**
	 * Attributes are compared with equals, so only the exact text "TRUE" counts; "true" is treated
	 * as not defined.
	 */
	public static final String TRUE_PARAM            = "TRUE";
	
	/**
	 * The exception kind is compared to this ignoring case; only a match causes the booklet number
	 * to be read.
	 */
	public static final String SPD = "SPD";
	
	/**
	 * These mirror the holders' defined flags and are what the status methods read.
	 */
	private boolean m_fontsDefined = false;
	private boolean m_hiresDefined = false;
	private boolean m_spotColorsDefined = false;
	private boolean m_excepDefined = false;
	private boolean m_excepUserDefined = false;
	
	/**
	 * Stays null when the CreateTime parameter has no date value.
	 */
	private String strDate;
	
	static {
        Locale locale = Locale.getDefault();

        res = ResourceBundle.getBundle(
                "com.obnetia.spire.preflightreport.lang.PreflightReportRes", 
                locale);
	}
	
	/**
	 * This method reads the data from the response Data Document.
	 * 
	 */
	public void parseData(IDataDoc response){
		
		// Order matters: the body must be stored before the extract methods run, and dataLoaded is
		// set last.
		bodyG = response.getBody();		
		
		param = bodyG.GetParamByRelPath(CREATE_TIME_PARAM_PATH);
		Calendar date = param.getDateValue();
		if (date != null) {
			// Both date and time use the SHORT style of the default locale.
			DateFormat format = DateFormat.getDateTimeInstance(
					DateFormat.SHORT, DateFormat.SHORT);
			strDate = format.format(date.getTime());
		}

		extractHiRes();
		extractSpotColors();		
		extractFonts();		
		extractExceptions();
		
		dataLoaded = true;		
	}
	
	
	/**
	 * Fills hires_list. If Defined is not "TRUE", the category is marked undefined and left empty.
	 */
	private void extractHiRes() {
		
		hires_list.clearAll();
		
		// HiResources
		IDataGroup hiResG = bodyG
			.GetGroupByRelPath(HIRES_PARAM_PATH);
		
		String hiResDefined = hiResG.getAttribute(DEFINE_PARAM);
		
		if (!hiResDefined.equals(TRUE_PARAM)) {
			
			m_hiresDefined = false;
			hires_list.setDefined(false);
			return;
		}
		
		m_hiresDefined = true;
		hires_list.setDefined(true);
		
		HiResInfo hiResInfo = null;

		hiResG.rewind();		
		// check if there is no data
		IDataGroup tmp_hires = hiResG.getIDataGroupByName(HIRES_INFO_GROUP);
		// If the first info group is absent or has no Status parameter, the category stays defined
		// with empty lists. getHiResStatus then reports FOUND, because the missing count is 0.
		if (tmp_hires == null 
				|| tmp_hires.getIDataParamByName("Status") == null) {
			return;
		}
		
		// The whole group is turned into a ValueList of entries. It is initialized and rewound,
		// then read until nextValue returns null.
		ValueList hiResList = (ValueList) ComplexObject
				.getComplexObject(hiResG);
		hiResList.initObjects();
		hiResList.rewind();
		
		try {
			while ((hiResInfo = (HiResInfo) hiResList.nextValue()) != null) {
				 // Reading stops at the first entry with no status; entries already added are
				 // kept.
				 if (hiResInfo.getStatus() == null) {
					 return;
				 }
				hires_list.addHiResInfo(hiResInfo);
			}

		} catch (ComplexObjException e) {
			// If reading fails part way through, the entries read so far remain in the list.
			e.printStackTrace();
		}

	}
		
	/**
	 * This method extracts colors information.
	 */
	private void extractSpotColors() {

		// Same pattern as hi-res. Entries go through SpotColorsList.addHiResInfo, which sorts them
		// into found and missing by their status.
		spot_color_list.clearAll();

		IDataGroup spotColorsG = bodyG
				.GetGroupByRelPath(SPOTCOLORS_PARAM_PATH);

		String spotColorsDefined = spotColorsG.getAttribute(DEFINE_PARAM);

		if (!spotColorsDefined.equals(TRUE_PARAM)) {
			m_spotColorsDefined = false;
			spot_color_list.setDefined(false);
			return;
		}
		
		spot_color_list.setDefined(true);
		m_spotColorsDefined = true;
		
		SpotColorsInfo spotColorsInfo = null;

		spotColorsG.rewind();
		// check if there is no data
		IDataGroup tmp_colors = spotColorsG.getIDataGroupByName(SPOT_COLORS_INFO_GROUP);
		if (tmp_colors == null 
				|| tmp_colors.getIDataParamByName("Status") == null) {
			return;
		}
		
		
		ValueList spotColorsList = (ValueList) ComplexObject
				.getComplexObject(spotColorsG);
		spotColorsList.initObjects();
		spotColorsList.rewind();

		Object tmp;
		try {
			while((tmp = spotColorsList.nextValue()) != null) {
				spotColorsInfo = (SpotColorsInfo)tmp;
				spot_color_list.addHiResInfo(spotColorsInfo);
			}
		} catch (ComplexObjException e) {
			// On failure the message goes to standard output and the partial list is kept.
			System.out.println(e.getMessage());
		}

	}		
	
	/**
	 * This method extracts fonts information.
	 */
	private void extractFonts() {
		
		// Same pattern for fonts. Each entry goes through addFontInfo, which counts it as found or
		// missing.
		fonts_list.clearAll();
		
		// Fonts
		IDataGroup fontsG = bodyG.GetGroupByRelPath(FONTS_PARAM_PATH);

		String fontsDefined = fontsG.getAttribute(DEFINE_PARAM);

		if (!fontsDefined.equals(TRUE_PARAM)) {
			m_fontsDefined = false;
			fonts_list.setDefined(false);
			return;
		}
		
		fonts_list.setDefined(true);
		m_fontsDefined = true;
		
		FontsInfo fontsInfo = null;

		fontsG.rewind();
		// check if there is no data
		IDataGroup tmp_fonts = fontsG.getIDataGroupByName(FONTS_INFO_GROUP);
		if (tmp_fonts == null 
				|| tmp_fonts.getIDataParamByName("Status") == null) {
			return;
		}
		
		ValueList fontsList = (ValueList) ComplexObject
				.getComplexObject(fontsG);
		fontsList.initObjects();
		fontsList.rewind();
		
		try {
			while((fontsInfo = (FontsInfo) fontsList.nextValue()) != null) {
				fonts_list.addFontInfo(fontsInfo);
			}

		} catch (ComplexObjException e) {
			e.printStackTrace();
		}
		
	}	
	
	/**
	 * Uses two gates: UserDefined must be "TRUE", then Defined must be "TRUE". Only after both
	 * does it read the kind, mapped paper stocks, virtual printer name, booklet number and table
	 * lines.
	 */
	private void extractExceptions(){
		
		exc_list.clearAll();
		
		IDataGroup excepG = bodyG.GetGroupByRelPath(EXCEPTION_PARAM_PATH);
		
		PaperStock excepInfo = null;
		if (excepG != null) {
		
			// Check if the Exception is user defined
			String excepUserDefined = excepG.getAttribute(USER_DEFINE_PARAM);
			if(!excepUserDefined.equals(TRUE_PARAM)) {
				
				m_excepUserDefined = false;
				exc_list.setUserDefined(false);
				return;
			}
			
			exc_list.setUserDefined(true);
			m_excepUserDefined = true;
			
			// The Exception is user defined:
			// check if it is defined
			String excepDefined = excepG.getAttribute(DEFINE_PARAM);
			
			if(!excepDefined.equals(TRUE_PARAM)) {
				
				m_excepDefined = false;
				exc_list.setDefined(false);
				return;
			}
			
			exc_list.setDefined(true);
			m_excepDefined = true;
			
			// Extract Exception kind
			param = bodyG.GetParamByRelPath(EXCEPTION_KIND_PARAM_PATH);
			String excepKind = param.getStringValue();
			exc_list.setExceptionKind(excepKind);
			
			// Extract Mapped Paper Stock group 
			IDataGroup excepMappedPaperG = bodyG.GetGroupByRelPath(EXCEP_MAPPED_PAPER_PARAM_PATH);
			
			// When the mapped paper group yields no ValueList, no paper stocks are added and
			// extraction goes on.
			ValueList excepList = (ValueList) ComplexObject.getComplexObject(excepMappedPaperG);
			
			if (excepList != null){
				excepList.initObjects();
				excepList.rewind();
				
				try {
					while((excepInfo = (PaperStock) excepList.nextValue()) != null) {
						exc_list.addMappedPaperStock(excepInfo);
					}

				} catch (ComplexObjException e) {
					System.out.println(e.getMessage());
				}
			}	
			
			// Extract VirtualPrinter name
			param = bodyG.GetParamByRelPath(EXCEPTION_VIRTUAL_PRN_PARAM_PATH);
			exc_list.setVirtualPrinterName(param.getStringValue());
			
			// The booklet number is read only for kind SPD (in any case); "spd" reads the
			// parameter, while any other kind stores -1.
			int bookletNum = -1;
			// Extract Booklet num
			if (excepKind.equalsIgnoreCase(SPD)){
				param = bodyG.GetParamByRelPath(EXCEPTION_BOOKLET_NUM_PARAM_PATH);
				bookletNum = param.getIntValue();
			}
			exc_list.setBookletsNum(bookletNum);

			// Extract MapTableCommands
			IDataGroup excepTableCommandG = bodyG.GetGroupByRelPath(EXCEP_TABLE_COMMAND_PARAM_PATH);
			
			// Each child group of TableCommand is one table line. Its first two parameters are
			// integers and the rest are command strings. A group with 3, 5, "A", "B" becomes a
			// TableLine(3, 5) holding two commands. A group with no parameters is skipped.
			int commandsCount = excepTableCommandG.getIDataGroupsCount();
			
			IDataGroup excepTableLineG;
			
			for(int i = 0; i < commandsCount; i++){
				
				excepTableLineG = excepTableCommandG.nextIDataGroup();
				
				// Extract first parameter
				param = excepTableLineG.nextIDataParam();
				if (param != null) {
					int value1 = param == null ? 0 : param.getIntValue();
					
					// Extract second parameter
					param = excepTableLineG.nextIDataParam();
					// A line group with only one parameter gets 0 as its second value.
					int value2 = param == null ? 0 : param.getIntValue();
					
					TableLine line = new TableLine(value1,value2);
					// Extract the rest of parameters
					while((param = excepTableLineG.nextIDataParam()) != null){
						// After the line is complete, addTableLine adds its command count to the
						// list's running total.
						line.addCommand(param.getStringValue());
					}
					exc_list.addTableLine(line);
				}
			}
			
		}
	}


	/**
	 * Returns the formatted creation time, or null if no date has been read.
	 */
	public String getDate() {
		return strDate;
	}	
	
	/**
	 * Each holder getter returns null until parseData has completed once.
	 */
	public FontsList getFonts(){
		if(dataLoaded){
			return  fonts_list;
		} else { return null; }
	}
	
	public HiResList getHiRes(){
		if(dataLoaded){
			return  hires_list;
		} else { return null; }
	}	
	
	public SpotColorsList getSpotColors(){
		if(dataLoaded){
			return  spot_color_list;
		} else { return null; }
	}	
	
	public ExceptionsList getExceptions(){
		if(dataLoaded){
			return  exc_list;
		} else { return null; }
	}	
	
	
	
	public void print(String jobName, String title, ReportPageFormatter formatter, JDialog report) {
		
		PrintablesArray printableArr = createPrintablesArray();
		
		ReportPrinter reportPrinter = new ReportPrinter(printableArr, report);
		
		reportPrinter.setTitle(title);
		reportPrinter.setPageFormatter(formatter);
		reportPrinter.printReport();	
	}
	
	
	private PrintablesArray createPrintablesArray(){
		
		PrintablesArray printableArr = new PrintablesArray();
		
		return printableArr;
	}
	
	/**
	 * Returns 0 when fonts are undefined, 2 when no font is missing (an empty list included), and
	 * 1 otherwise. For example, 3 found and 1 missing gives 1.
	 */
	public int getFontsStatus(){
		
		int st_ret = UNDEFINED;
		
		if(!m_fontsDefined){
			st_ret = UNDEFINED;	
		} else{
			
			if(fonts_list.getMissingCount() == 0){
				st_ret =  FOUND;
			} else {
				st_ret = MISSING;
			}			
		}
		
		return st_ret;
	}
	
	
	/**
	 * Same rule as fonts, applied to the hi-res missing count.
	 */
	public int getHiResStatus(){
		
		int st_ret = UNDEFINED;
		
		if(!m_hiresDefined){
			st_ret = UNDEFINED;	
		} else{
			
			if(hires_list.getMissingCount() == 0){
				st_ret =  FOUND;
			} else {
				st_ret = MISSING;
			}			
		}
		
		return st_ret;
	}	
	
	/**
	 * Same rule as fonts, applied to the spot color missing count.
	 */
	public int getSpotColorsStatus(){
		
		int st_ret = UNDEFINED;
		
		if(!m_spotColorsDefined){
			st_ret = UNDEFINED;	
		} else{
			
			if(spot_color_list.getMissingCount() == 0){
				st_ret =  FOUND;
			} else {
				st_ret = MISSING;
			}			
		}
		
		return st_ret;
	}

	/**
	 * Exceptions never report MISSING: 3 when not user-defined, 0 when user-defined but not
	 * defined, 2 otherwise.
	 */
	public int getExceptionsStatus(){

			int st_ret = UNDEFINED;
			
			if(!m_excepUserDefined){
				st_ret = NOT_REQUESTED;	
			} else if (!m_excepDefined) {
				st_ret = UNDEFINED;
			} else {			
				st_ret = FOUND;
			}
			
			return st_ret;
		}	
}
