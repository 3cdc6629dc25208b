package com.obnetia.brisque.javaFE.operations.pdftrapperDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

/*This class provides load and save methods  to load and save 
* the PDFTrapper parameters respectively.
* It also provides set and get methods for parameter fields.
***************************************************
*/
public class PDFTrapperParams implements ParamsInterface, PDFTrapperDefines {
	private BJobTicket m_bJobTicket;
	private int m_appInstance;
	public JTEUtils jteUtils;
    /**
     * Static and public, so the last constructor given a JTEUtils sets this for all instances.
     */
    public static int m_currentUnit = 0;
    public static int m_currentColorValue = 0; 

	private boolean m_retrapPages;
	private BJTDouble m_sizeWidth;
	private BJTDouble m_sizeHeight;
	private BJTDouble m_lineSplits;
	private String m_lineJoins;
	private BJTDouble m_miterLimit;
	private boolean m_miteredCorners;
	private boolean m_clippedChokes;
	private boolean m_trap2Objects;
	private boolean m_trap2Images;
	private String m_direction;
	private String m_bitmaps;
	private BJTDouble m_trapResolution;
	private BJTDouble m_widthScaling;
	private BJTDouble m_colorLimit;
	private BJTDouble m_densityLimit;
	private boolean m_OPBlackStrokes;
	private BJTDouble m_OPBlackStrokesUpTo;
	private boolean m_OPBlackGraphics;
	private boolean m_OPBlackBitmaps;
	private BJTDouble m_stepLimit;
	private BJTDouble m_minAbsStepLimit;
	private BJTDouble m_commonDensityLimit;
	private BJTDouble m_centerlineTrapLimit;
	private BJTDouble m_trapColorScaling;
	private boolean m_keepawayMode;
	private BJTDouble m_OPBTextLimit;
	private BJTDouble m_smallTextSizeLimit;
	private BJTDouble m_smallTextWidthScaling;
	private String m_inkSet;
	
	private BJTDouble[][] m_neutralDensityCMYK = null;
	private BJTDouble[] m_stepLimitCMYK = null;
	private BJTDouble[] m_scalingCMYK = null;


	/**
	 * Also sets the shared static unit and color-value settings from the utils, which affects
	 * every instance, not only this one.
	 */
	public PDFTrapperParams(BJobTicket bJobTicket, JTEUtils utils, int appInst) {
		this(bJobTicket, appInst);
		jteUtils = utils;
		m_currentUnit = jteUtils.getDimension();
		m_currentColorValue = jteUtils.getColorValues();  
	}

	/**
	 * This constructor leaves jteUtils null and the static unit and color settings untouched.
	 */
	public PDFTrapperParams(BJobTicket bJobTicket, int appInst) {
		m_bJobTicket = bJobTicket;
		m_appInstance = appInst;
	}

	/*	public void load()
	************************************************************
	*	Description:
	*		set the job ticket to the PDFTrapper
	*		parameter set node and load
	*		its parameters into variables.
	*	Parameters:
	*		none
	*	Returns:
	*		void
	*************************************************************/
	public void load() throws Exception {
		// The ticket cursor must be positioned on the PDFTrapper step and then on its
		// PDFTrapperDlg parameter set before the attribute handler is taken, because the handler
		// works on the current node.
		m_bJobTicket.setToStep("PDFTrapper", m_appInstance);
		m_bJobTicket.setToChild("PrmSet", "PDFTrapperDlg", false);
		loadParams(m_bJobTicket.getAttrHandler());
	}

	public void reload(BJobTicket bjt, int appInst) {
		// Same navigation as load(), but on the ticket and instance passed in, so the stored
		// ticket and instance are left unchanged; save() still writes to the stored ticket.
		bjt.setToStep("PDFTrapper", appInst);
		bjt.setToChild("PrmSet", "PDFTrapperDlg", false);
		loadParams(bjt.getAttrHandler());
	}
	
	
	/**
	 * Replaces every field with a new object, so BJTDouble references handed out by getters before
	 * a load or reload no longer reflect the current values.
	 */
	private void loadParams(JTAttrHandler attrHandler) {
		m_retrapPages = attrHandler.getBoolean("TB_RetrapTrappedPages", false);
		// A failed read (status not zero) means the attribute is absent; retrap then defaults to
		// true rather than to the getBoolean default of false, so each boolean below has its own
		// fallback that must match the intended default.
		if (attrHandler.status() != 0) m_retrapPages = true;
		// Each BJTDouble reads its attribute at construction and keeps the given fallback, here
		// 0.08, for use when the attribute is absent.
		m_sizeHeight = new BJTDouble(attrHandler, "TFV_TrapHeight", 0.08);
		m_sizeWidth = new BJTDouble(attrHandler, "TFV_TrapWidth", 0.08);
		
		
		m_lineSplits = new BJTDouble(attrHandler, "TFV_LineSplits", 200.0);
		m_lineJoins = attrHandler.getText("TV_LineJoins", false);
		// getText gives no usable value on a missing attribute, so the status check supplies
		// "bevel"; without it a null or stale string would be saved back by save().
		if (attrHandler.status() != 0) m_lineJoins = "bevel";
		m_miterLimit = new BJTDouble(attrHandler, "TVF_LineJoinsMiterLimit", 500.0);
		m_miteredCorners = attrHandler.getBoolean("TB_ColorJoinsMiteredCorners", false);
		if (attrHandler.status() != 0) m_miteredCorners = false;
		m_clippedChokes = attrHandler.getBoolean("TB_ColorJoinsClippedChokes", false);
		if (attrHandler.status() != 0) m_clippedChokes = false;
		m_trap2Objects = attrHandler.getBoolean("TB_TrapImageObjectBorder", false);
		// Object borders default to true when the attribute is missing, unlike the image-image
		// border below, which defaults to false.
		if (attrHandler.status() != 0) m_trap2Objects = true;
		m_trap2Images = attrHandler.getBoolean("TB_TrapImageImageBorder", false);
		if (attrHandler.status() != 0) m_trap2Images = false;
		m_direction = attrHandler.getText("TV_Direction", false);
		if (attrHandler.status() != 0) m_direction = "center";
		m_bitmaps = attrHandler.getText("TV_Bitmaps", false);
		if (attrHandler.status() != 0) m_bitmaps = "ignoreComplexBitmaps";
		m_trapResolution = new BJTDouble(attrHandler, "TVF_TrapResolution", 100.0);
		m_widthScaling = new BJTDouble(attrHandler, "TVF_BlackWidthScaling", 100.0);
		m_colorLimit = new BJTDouble(attrHandler, "TVF_BlackColorLimit", 95.0);
		m_densityLimit = new BJTDouble(attrHandler, "TVF_BlackDensityLimit", 1.6);
		m_OPBlackStrokes = attrHandler.getBoolean("TB_OverprintBlackStrokes", false);
		// Overprinting of black strokes defaults to true on a missing attribute; graphics and
		// bitmaps default to false.
		if (attrHandler.status() != 0) m_OPBlackStrokes = true;
		m_OPBlackStrokesUpTo = new BJTDouble(attrHandler, "TVF_OverprintBlackStrokesUpTo", 1.0);
		m_OPBlackGraphics = attrHandler.getBoolean("TB_OverprintBlackGraphics", false);
		if (attrHandler.status() != 0) m_OPBlackGraphics = false;
		m_OPBlackBitmaps = attrHandler.getBoolean("TB_OverprintBlackBitmaps", false);
		if (attrHandler.status() != 0) m_OPBlackBitmaps = false;
		m_stepLimit = new BJTDouble(attrHandler, "TVF_StepLimit", 25.0);
		m_minAbsStepLimit = new BJTDouble(attrHandler, "TVF_MinimumAbsoluteStepLimit", 5.0);
		m_commonDensityLimit = new BJTDouble(attrHandler, "TVF_CommonDensityLimit", 0.5);
		m_centerlineTrapLimit = new BJTDouble(attrHandler, "TVF_CenterLineTrapLimit", 100.0);
		m_trapColorScaling = new BJTDouble(attrHandler, "TVF_TrapColorScaling", 100.0);
		m_keepawayMode = attrHandler.getBoolean("TB_KeepawayMode", false);
		if (attrHandler.status() != 0) m_keepawayMode = false;
		m_OPBTextLimit = new BJTDouble(attrHandler, "TVF_OverprintBlackSmallTextLimit", 12.0);
		m_smallTextSizeLimit = new BJTDouble(attrHandler, "TVF_SmallTextSizeLimit", 6.0);
		m_smallTextWidthScaling = new BJTDouble(attrHandler, "TVF_SmallTextWidthScaling", 6.0);
		m_inkSet = attrHandler.getText("TV_InkSet", false);
		if (attrHandler.status() != 0) m_inkSet = "custom";
	
		// Rows follow the order custom, swap, euro, toyo and columns follow cyan, magenta, yellow,
		// black. save() writes these back using the names in TF_NEUTRAL_DENSITY_CMYK[i][j], so
		// that table must list the same attribute names in the same row and column order, or
		// values end up stored under the wrong key.
		m_neutralDensityCMYK = new BJTDouble[][]{{new BJTDouble(attrHandler, "TVF_CustomNeutralDensityOfCyan", TF_NEUTRAL_DENSITY_CMYK_DEF[0][0]),
		                                new BJTDouble(attrHandler, "TVF_CustomNeutralDensityOfMagenta", TF_NEUTRAL_DENSITY_CMYK_DEF[0][1]),
		                                new BJTDouble(attrHandler, "TVF_CustomNeutralDensityOfYellow", TF_NEUTRAL_DENSITY_CMYK_DEF[0][2]),
		                                new BJTDouble(attrHandler, "TVF_CustomNeutralDensityOfBlack", TF_NEUTRAL_DENSITY_CMYK_DEF[0][3])},
		                                
		                                {new BJTDouble(attrHandler, "TVF_SwapNeutralDensityOfCyan", TF_NEUTRAL_DENSITY_CMYK_DEF[1][0]),
		                                new BJTDouble(attrHandler, "TVF_SwapNeutralDensityOfMagenta", TF_NEUTRAL_DENSITY_CMYK_DEF[1][1]),
		                                new BJTDouble(attrHandler, "TVF_SwapNeutralDensityOfYellow", TF_NEUTRAL_DENSITY_CMYK_DEF[1][2]),
		                                new BJTDouble(attrHandler, "TVF_SwapNeutralDensityOfBlack", TF_NEUTRAL_DENSITY_CMYK_DEF[1][3])},
		                                
		                                {new BJTDouble(attrHandler, "TVF_EuroNeutralDensityOfCyan", TF_NEUTRAL_DENSITY_CMYK_DEF[2][0]),
		                                new BJTDouble(attrHandler, "TVF_EuroNeutralDensityOfMagenta", TF_NEUTRAL_DENSITY_CMYK_DEF[2][1]),
		                                new BJTDouble(attrHandler, "TVF_EuroNeutralDensityOfYellow", TF_NEUTRAL_DENSITY_CMYK_DEF[2][2]),
		                                new BJTDouble(attrHandler, "TVF_EuroNeutralDensityOfBlack", TF_NEUTRAL_DENSITY_CMYK_DEF[2][3])},
		                                
		                                {new BJTDouble(attrHandler, "TVF_ToyoNeutralDensityOfCyan", TF_NEUTRAL_DENSITY_CMYK_DEF[3][0]),
		                                new BJTDouble(attrHandler, "TVF_ToyoNeutralDensityOfMagenta", TF_NEUTRAL_DENSITY_CMYK_DEF[3][1]),
		                                new BJTDouble(attrHandler, "TVF_ToyoNeutralDensityOfYellow", TF_NEUTRAL_DENSITY_CMYK_DEF[3][2]),
		                                new BJTDouble(attrHandler, "TVF_ToyoNeutralDensityOfBlack", TF_NEUTRAL_DENSITY_CMYK_DEF[3][3])}};
		
		// Index order cyan, magenta, yellow, black must match TF_SCALING_CMYK, which save() uses
		// as the attribute names.
		m_scalingCMYK = new BJTDouble[]{new BJTDouble(attrHandler, "TVF_TrapColorScalingOfCyan", TF_SCALING_CMYK_DEF[0]),
		                                new BJTDouble(attrHandler, "TVF_TrapColorScalingOfMagenta", TF_SCALING_CMYK_DEF[1]),
		                                new BJTDouble(attrHandler, "TVF_TrapColorScalingOfYellow", TF_SCALING_CMYK_DEF[2]),
		                                new BJTDouble(attrHandler, "TVF_TrapColorScalingOfBlack", TF_SCALING_CMYK_DEF[3])};
		
		// Index order cyan, magenta, yellow, black must match TF_STEP_LIMIT_CMYK, which save()
		// uses as the attribute names.
		m_stepLimitCMYK = new BJTDouble[]{new BJTDouble(attrHandler, "TVF_StepLimitOfCyan", TF_STEP_LIMIT_CMYK_DEF[0]),
		                                  new BJTDouble(attrHandler, "TVF_StepLimitOfMagenta", TF_STEP_LIMIT_CMYK_DEF[1]),
		                                  new BJTDouble(attrHandler, "TVF_StepLimitOfYellow", TF_STEP_LIMIT_CMYK_DEF[2]),
		                                  new BJTDouble(attrHandler, "TVF_StepLimitOfBlack", TF_STEP_LIMIT_CMYK_DEF[3])};
		
	}

	/*	public void save()
	************************************************************
	*	Description:
	*		set the job ticket to the PDFTrapper
	*		parameter set node and save
	*		the variables into its parameters.
	*	Parameters:
	*		none
	*	Returns:
	*		void
	*************************************************************/
	public void save() throws Exception {
		// The same navigation as load() is repeated so the values go to the node they were read
		// from, whatever the cursor was moved to meanwhile.
		m_bJobTicket.setToStep("PDFTrapper", m_appInstance);
		m_bJobTicket.setToChild("PrmSet", "PDFTrapperDlg", false);
		JTAttrHandler attrHandler = m_bJobTicket.getAttrHandler();
		// load() or reload() must have run first; otherwise the BJTDouble fields and arrays are
		// still null and save() fails on the first of them.
		attrHandler.setBoolean("TB_RetrapTrappedPages", m_retrapPages, false);
		m_sizeHeight.save(attrHandler, "TFV_TrapHeight");
		m_sizeWidth.save(attrHandler, "TFV_TrapWidth");
		m_lineSplits.save(attrHandler, "TFV_LineSplits");
		attrHandler.setText("TV_LineJoins", m_lineJoins, false);
		m_miterLimit.save(attrHandler, "TVF_LineJoinsMiterLimit");
		attrHandler.setBoolean("TB_ColorJoinsMiteredCorners", m_miteredCorners, false);
		attrHandler.setBoolean("TB_ColorJoinsClippedChokes", m_clippedChokes, false);
		attrHandler.setBoolean("TB_TrapImageObjectBorder", m_trap2Objects, false);
		attrHandler.setBoolean("TB_TrapImageImageBorder", m_trap2Images, false);
		attrHandler.setText("TV_Direction", m_direction, false);
		attrHandler.setText("TV_Bitmaps", m_bitmaps, false);
		m_trapResolution.save(attrHandler, "TVF_TrapResolution");
		m_widthScaling.save(attrHandler, "TVF_BlackWidthScaling");
		m_colorLimit.save(attrHandler, "TVF_BlackColorLimit");
		m_densityLimit.save(attrHandler, "TVF_BlackDensityLimit");
		attrHandler.setBoolean("TB_OverprintBlackStrokes", m_OPBlackStrokes, false);
		m_OPBlackStrokesUpTo.save(attrHandler, "TVF_OverprintBlackStrokesUpTo");
		attrHandler.setBoolean("TB_OverprintBlackGraphics", m_OPBlackGraphics, false);
		attrHandler.setBoolean("TB_OverprintBlackBitmaps", m_OPBlackBitmaps, false);
		m_stepLimit.save(attrHandler, "TVF_StepLimit");
		m_minAbsStepLimit.save(attrHandler, "TVF_MinimumAbsoluteStepLimit");
		m_commonDensityLimit.save(attrHandler, "TVF_CommonDensityLimit");
		m_centerlineTrapLimit.save(attrHandler, "TVF_CenterLineTrapLimit");
		m_trapColorScaling.save(attrHandler, "TVF_TrapColorScaling");
		attrHandler.setBoolean("TB_KeepawayMode", m_keepawayMode, false);
		m_OPBTextLimit.save(attrHandler, "TVF_OverprintBlackSmallTextLimit");
		m_smallTextSizeLimit.save(attrHandler, "TVF_SmallTextSizeLimit");
		m_smallTextWidthScaling.save(attrHandler, "TVF_SmallTextWidthScaling");
		attrHandler.setText("TV_InkSet", m_inkSet, false);
		
		// Bounds come from the default tables, so the default, name and value arrays must all have
		// the same shape; the column count is taken from row 0 and assumes every row has the same
		// length.
		for (int i = 0; i < TF_NEUTRAL_DENSITY_CMYK_DEF.length; i++) {
			for (int j = 0; j < TF_NEUTRAL_DENSITY_CMYK_DEF[0].length; j++) {
				m_neutralDensityCMYK[i][j].save(attrHandler, TF_NEUTRAL_DENSITY_CMYK[i][j]);
			}
		}
		
		// Loop bounds come from the default table, so it must have the same length as the name
		// table and the value array.
		for (int i = 0; i < TF_STEP_LIMIT_CMYK_DEF.length; i++) {
			m_stepLimitCMYK[i].save(attrHandler, TF_STEP_LIMIT_CMYK[i]);
		}
		for (int i = 0; i < TF_SCALING_CMYK_DEF.length; i++) {
			m_scalingCMYK[i].save(attrHandler, TF_SCALING_CMYK[i]);
		}
	}

	/*	public boolean getRetrapPages()
	************************************************************
	*	Description:
	*		returns the m_retrapPages
	*	Parameters:
	*		none
	*	Returns:
	*		boolean
	*************************************************************/
	public boolean getRetrapPages() {
		return m_retrapPages;
	}
	
	/*	public void setRetrapPages(boolean value)
	************************************************************
	*	Description:
	*		set the m_retrapPages for the value got from the panel.
	*	Parameters:
	*		boolean value
	*	Returns:
	*		void
	*************************************************************/
	public void setRetrapPages(boolean value) { 
		m_retrapPages = value;
	}
	
	/*	public BJTDouble getSizeWidth()
	************************************************************
	*	Description:
	*		returns the TrapWidth
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getSizeWidth() {
		return m_sizeWidth;
	}
	
	/*	public void setSizeWidth(double value)
	************************************************************
	*	Description:
	*		set the m_sizeWidth for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setSizeWidth(double value) { 
		// Changes the value inside the existing object rather than replacing it, so a reference
		// returned by getSizeWidth() reflects the change.
		m_sizeWidth.setValue(value);
	}
	
	/*	public BJTDouble getSizeHeight()
	************************************************************
	*	Description:
	*		returns the TrapHeight
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getSizeHeight() {
		return m_sizeHeight;
	}
	
	/*	public void setSizeHeight(double value)
	************************************************************
	*	Description:
	*		set the m_sizeHeight for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setSizeHeight(double value) { 
		m_sizeHeight.setValue(value);
	}
	
	/*	public BJTDouble getLineSplits()
	************************************************************
	*	Description:
	*		returns the LineSplits
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getLineSplits() {
		return m_lineSplits;
	}
	
	/*	public void setLineSplits(double value)
	************************************************************
	*	Description:
	*		set the m_lineSplits for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setLineSplits(double value) { 
		m_lineSplits.setValue(value);
	}
	
	/*	public String getLineJoins()
	************************************************************
	*	Description:
	*		returns the LineJoins
	*	Parameters:
	*		none
	*	Returns:
	*		String
	*************************************************************/
	public String getLineJoins() {
		return m_lineJoins;
	}
	
	/*	public void setLineJoins(String value)
	************************************************************
	*	Description:
	*		set the m_lineJoins for the value got from the panel.
	*	Parameters:
	*		String value
	*	Returns:
	*		void
	*************************************************************/
	public void setLineJoins(String value) { 
		m_lineJoins = value;
	}
	
	/*	public BJTDouble getMiterLimit()
	************************************************************
	*	Description:
	*		returns the MiterLimit
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getMiterLimit() {
		return m_miterLimit;
	}
	
	/*	public void setMiterLimit(double value)
	************************************************************
	*	Description:
	*		set the m_miterLimit for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setMiterLimit(double value) { 
		m_miterLimit.setValue(value);
	}
	
	/*	public boolean getMiteredCorners()
	************************************************************
	*	Description:
	*		returns the m_miteredCorners
	*	Parameters:
	*		none
	*	Returns:
	*		boolean
	*************************************************************/
	public boolean getMiteredCorners() {
		return m_miteredCorners;
	}
	
	/*	public void setMiteredCorners(boolean value)
	************************************************************
	*	Description:
	*		set the m_miteredCorners for the value got from the panel.
	*	Parameters:
	*		boolean value
	*	Returns:
	*		void
	*************************************************************/
	public void setMiteredCorners(boolean value) { 
		m_miteredCorners = value;
	}
	
	/*	public boolean getClippedChokes()
	************************************************************
	*	Description:
	*		returns the m_clippedChokes
	*	Parameters:
	*		none
	*	Returns:
	*		boolean
	*************************************************************/
	public boolean getClippedChokes() {
		return m_clippedChokes;
	}
	
	/*	public void setClippedChokes(boolean value)
	************************************************************
	*	Description:
	*		set the m_clippedChokes for the value got from the panel.
	*	Parameters:
	*		boolean value
	*	Returns:
	*		void
	*************************************************************/
	public void setClippedChokes(boolean value) { 
		m_clippedChokes = value;
	}
	
	/*	public boolean getTrap2Objects()
	************************************************************
	*	Description:
	*		returns the m_trap2Objects
	*	Parameters:
	*		none
	*	Returns:
	*		boolean
	*************************************************************/
	public boolean getTrap2Objects() {
		return m_trap2Objects;
	}
	
	/*	public void setTrap2Objects(boolean value)
	************************************************************
	*	Description:
	*		set the m_trap2Objects for the value got from the panel.
	*	Parameters:
	*		boolean value
	*	Returns:
	*		void
	*************************************************************/
	public void setTrap2Objects(boolean value) { 
		m_trap2Objects = value;
	}
	
	/*	public boolean getTrap2Images()
	************************************************************
	*	Description:
	*		returns the m_trap2Images
	*	Parameters:
	*		none
	*	Returns:
	*		boolean
	*************************************************************/
	public boolean getTrap2Images() {
		return m_trap2Images;
	}
	
	/*	public void setTrap2Images(boolean value)
	************************************************************
	*	Description:
	*		set the m_trap2Images for the value got from the panel.
	*	Parameters:
	*		boolean value
	*	Returns:
	*		void
	*************************************************************/
	public void setTrap2Images(boolean value) { 
		m_trap2Images = value;
	}
	
	/*	public String getDirection()
	************************************************************
	*	Description:
	*		returns the Direction
	*	Parameters:
	*		none
	*	Returns:
	*		String
	*************************************************************/
	public String getDirection() {
		return m_direction;
	}
	
	/*	public void setDirection(String value)
	************************************************************
	*	Description:
	*		set the m_direction for the value got from the panel.
	*	Parameters:
	*		String value
	*	Returns:
	*		void
	*************************************************************/
	public void setDirection(String value) { 
		m_direction = value;
	}
	
	/*	public String getBitmaps()
	************************************************************
	*	Description:
	*		returns the Bitmaps
	*	Parameters:
	*		none
	*	Returns:
	*		String
	*************************************************************/
	public String getBitmaps() {
		return m_bitmaps;
	}
	
	/*	public void setBitmaps(String value)
	************************************************************
	*	Description:
	*		set the m_bitmaps for the value got from the panel.
	*	Parameters:
	*		String value
	*	Returns:
	*		void
	*************************************************************/
	public void setBitmaps(String value) { 
		m_bitmaps = value;
	}
	
	/*	public BJTDouble getTrapResolution()
	************************************************************
	*	Description:
	*		returns the TrapResolution
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getTrapResolution() {
		return m_trapResolution;
	}
	
	/*	public void setTrapResolution(double value)
	************************************************************
	*	Description:
	*		set the m_trapResolution for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setTrapResolution(double value) { 
		m_trapResolution.setValue(value);
	}
	
	/*	public BJTDouble getWidthScaling()
	************************************************************
	*	Description:
	*		returns the WidthScaling
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getWidthScaling() {
		return m_widthScaling;
	}
	
	/*	public void setWidthScaling(double value)
	************************************************************
	*	Description:
	*		set the m_widthScaling for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setWidthScaling(double value) { 
		m_widthScaling.setValue(value);
	}
	
	/*	public BJTDouble getColorLimit()
	************************************************************
	*	Description:
	*		returns the ColorLimit
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getColorLimit() {
		return m_colorLimit;
	}
	
	/*	public void setColorLimit(double value)
	************************************************************
	*	Description:
	*		set the m_colorLimit for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setColorLimit(double value) { 
		m_colorLimit.setValue(value);
	}
	
	/*	public BJTDouble getDensityLimit()
	************************************************************
	*	Description:
	*		returns the DensityLimit
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getDensityLimit() {
		return m_densityLimit;
	}
	
	/*	public void setDensityLimit(double value)
	************************************************************
	*	Description:
	*		set the m_densityLimit for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setDensityLimit(double value) { 
		m_densityLimit.setValue(value);
	}
	
	/*	public boolean getOPBlackStrokes()
	************************************************************
	*	Description:
	*		returns the m_OPBlackStrokes
	*	Parameters:
	*		none
	*	Returns:
	*		boolean
	*************************************************************/
	public boolean getOPBlackStrokes() {
		return m_OPBlackStrokes;
	}
	
	/*	public void setOPBlackStrokes(boolean value)
	************************************************************
	*	Description:
	*		set the m_OPBlackStrokes for the value got from the panel.
	*	Parameters:
	*		boolean value
	*	Returns:
	*		void
	*************************************************************/
	public void setOPBlackStrokes(boolean value) { 
		m_OPBlackStrokes = value;
	}
	
	/*	public BJTDouble getOPBlackStrokesUpTo()
	************************************************************
	*	Description:
	*		returns the OPBlackStrokesUpTo
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getOPBlackStrokesUpTo() {
		return m_OPBlackStrokesUpTo;
	}
	
	/*	public void setOPBlackStrokesUpTo(double value)
	************************************************************
	*	Description:
	*		set the m_OPBlackStrokesUpTo for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setOPBlackStrokesUpTo(double value) { 
		m_OPBlackStrokesUpTo.setValue(value);
	}
	
	/*	public boolean getOPBlackGraphics()
	************************************************************
	*	Description:
	*		returns the m_OPBlackGraphics
	*	Parameters:
	*		none
	*	Returns:
	*		boolean
	*************************************************************/
	public boolean getOPBlackGraphics() {
		return m_OPBlackGraphics;
	}
	
	/*	public void setOPBlackGraphics(boolean value)
	************************************************************
	*	Description:
	*		set the m_OPBlackGraphics for the value got from the panel.
	*	Parameters:
	*		boolean value
	*	Returns:
	*		void
	*************************************************************/
	public void setOPBlackGraphics(boolean value) { 
		m_OPBlackGraphics = value;
	}
	
	/*	public boolean getOPBlackBitmaps()
	************************************************************
	*	Description:
	*		returns the m_OPBlackBitmaps
	*	Parameters:
	*		none
	*	Returns:
	*		boolean
	*************************************************************/
	public boolean getOPBlackBitmaps() {
		return m_OPBlackBitmaps;
	}
	
	/*	public void setOPBlackBitmaps(boolean value)
	************************************************************
	*	Description:
	*		set the m_OPBlackBitmaps for the value got from the panel.
	*	Parameters:
	*		boolean value
	*	Returns:
	*		void
	*************************************************************/
	public void setOPBlackBitmaps(boolean value) { 
		m_OPBlackBitmaps = value;
	}
	
	/*	public BJTDouble getStepLimit()
	************************************************************
	*	Description:
	*		returns the StepLimit
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getStepLimit() {
		return m_stepLimit;
	}
	
	/*	public void setStepLimit(double value)
	************************************************************
	*	Description:
	*		set the m_stepLimit for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setStepLimit(double value) { 
		m_stepLimit.setValue(value);
	}
	
	/*	public BJTDouble getMinAbsStepLimit()
	************************************************************
	*	Description:
	*		returns the MinAbsStepLimit
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getMinAbsStepLimit() {
		return m_minAbsStepLimit;
	}
	
	/*	public void setMinAbsStepLimit(double value)
	************************************************************
	*	Description:
	*		set the m_minAbsStepLimit for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setMinAbsStepLimit(double value) { 
		m_minAbsStepLimit.setValue(value);
	}
	
	/*	public BJTDouble getCommonDensityLimit()
	************************************************************
	*	Description:
	*		returns the CommonDensityLimit
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getCommonDensityLimit() {
		return m_commonDensityLimit;
	}
	
	/*	public void setCommonDensityLimit(double value)
	************************************************************
	*	Description:
	*		set the m_commonDensityLimit for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setCommonDensityLimit(double value) { 
		m_commonDensityLimit.setValue(value);
	}
	
	
	/*	public BJTDouble getCenterlineTrapLimit()
	************************************************************
	*	Description:
	*		returns the CenterlineTrapLimit
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getCenterlineTrapLimit() {
		return m_centerlineTrapLimit;
	}
	
	/*	public void setCenterlineTrapLimit(double value)
	************************************************************
	*	Description:
	*		set the m_centerlineTrapLimit for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setCenterlineTrapLimit(double value) { 
		m_centerlineTrapLimit.setValue(value);
	}
	
	/*	public BJTDouble getTrapColorScaling()
	************************************************************
	*	Description:
	*		returns the TrapColorScaling
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getTrapColorScaling() {
		return m_trapColorScaling;
	}
	
	/*	public void setTrapColorScaling(double value)
	************************************************************
	*	Description:
	*		set the m_trapColorScaling for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setTrapColorScaling(double value) { 
		m_trapColorScaling.setValue(value);
	}
	
	
	/*	public boolean getKeepawayMode()
	************************************************************
	*	Description:
	*		returns the m_keepawayMode
	*	Parameters:
	*		none
	*	Returns:
	*		boolean
	*************************************************************/
	public boolean getKeepawayMode() {
		return m_keepawayMode;
	}
	
	/*	public void setKeepawayMode(boolean value)
	************************************************************
	*	Description:
	*		set the m_keepawayMode for the value got from the panel.
	*	Parameters:
	*		boolean value
	*	Returns:
	*		void
	*************************************************************/
	public void setKeepawayMode(boolean value) { 
		m_keepawayMode = value;
	}
	
	
	/*	public BJTDouble getOPBTextLimit()
	************************************************************
	*	Description:
	*		returns the OPBTextLimit
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getOPBTextLimit() {
		return m_OPBTextLimit;
	}
	
	/*	public void setOPBTextLimit(double value)
	************************************************************
	*	Description:
	*		set the m_OPBTextLimit for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setOPBTextLimit(double value) { 
		m_OPBTextLimit.setValue(value);
	}
	
	
	/*	public BJTDouble getSmallTextSizeLimit()
	************************************************************
	*	Description:
	*		returns the SmallTextSizeLimit
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getSmallTextSizeLimit() {
		return m_smallTextSizeLimit;
	}
	
	/*	public void setSmallTextSizeLimit(double value)
	************************************************************
	*	Description:
	*		set the m_smallTextSizeLimit for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setSmallTextSizeLimit(double value) { 
		m_smallTextSizeLimit.setValue(value);
	}
	
	
	/*	public BJTDouble getSmallTextWidthScaling()
	************************************************************
	*	Description:
	*		returns the SmallTextWidthScaling
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble
	*************************************************************/
	public BJTDouble getSmallTextWidthScaling() {
		return m_smallTextWidthScaling;
	}
	
	/*	public void setSmallTextWidthScaling(double value)
	************************************************************
	*	Description:
	*		set the m_smallTextWidthScaling for the value got from the panel.
	*	Parameters:
	*		double value
	*	Returns:
	*		void
	*************************************************************/
	public void setSmallTextWidthScaling(double value) { 
		m_smallTextWidthScaling.setValue(value);
	}
	
	/*	public String getInkSet()
	************************************************************
	*	Description:
	*		returns the InkSet
	*	Parameters:
	*		none
	*	Returns:
	*		String
	*************************************************************/
	public String getInkSet() {
		return m_inkSet;
	}
	
	/*	public void setInkSet(String value)
	************************************************************
	*	Description:
	*		set the m_inkSet for the value got from the panel.
	*	Parameters:
	*		String value
	*	Returns:
	*		void
	*************************************************************/
	public void setInkSet(String value) { 
		m_inkSet = value;
	}
	
	
	/*	public BJTDouble[][] getNeutralDensityCMYK()
	************************************************************
	*	Description:
	*		returns the NeutralDensityCMYK
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble[][]
	*************************************************************/
	public BJTDouble[][] getNeutralDensityCMYK() {
		// Returns the live array, not a copy; changes through it are written by the next save().
		return m_neutralDensityCMYK;
	}
	
	/*	public void setNeutralDensityCMYK(double[][] values)
	************************************************************
	*	Description:
	*		set the m_neutralDensityCMYK for the values got from the panel.
	*	Parameters:
	*		double[][] values
	*	Returns:
	*		void
	*************************************************************/
	public void setNeutralDensityCMYK(double[][] values) {
		// values must have at least as many rows and columns as the stored table; a shorter array
		// throws ArrayIndexOutOfBoundsException after earlier cells have already been changed.
		for (int i = 0; i < m_neutralDensityCMYK.length; i++) {
			for (int j = 0; j < m_neutralDensityCMYK[0].length; j++){		
				// Updates the existing BJTDouble objects in place, so references from
				// getNeutralDensityCMYK() see the new values.
				m_neutralDensityCMYK[i][j].setValue(values[i][j]);
			}	
		}
	}	
	
	/*	public BJTDouble[] getStepLimitCMYK()
	************************************************************
	*	Description:
	*		returns the StepLimitCMYK
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble[]
	*************************************************************/
	public BJTDouble[] getStepLimitCMYK() {
		return m_stepLimitCMYK;
	}
	
	/*	public void setStepLimitCMYK(double[] values)
	************************************************************
	*	Description:
	*		set the m_stepLimitCMYK for the values got from the panel.
	*	Parameters:
	*		double[] values
	*	Returns:
	*		void
	*************************************************************/
	public void setStepLimitCMYK(double[] values) {
		// values must have at least four entries, one per ink in cyan, magenta, yellow, black
		// order; extra entries are ignored.
		for (int i = 0; i < m_stepLimitCMYK.length; i++) {		
			m_stepLimitCMYK[i].setValue(values[i]);
		}	
	}
	
	/*	public BJTDouble[] getScalingCMYK()
	************************************************************
	*	Description:
	*		returns the ScalingCMYK
	*	Parameters:
	*		none
	*	Returns:
	*		BJTDouble[]
	*************************************************************/
	public BJTDouble[] getScalingCMYK() {
		return m_scalingCMYK;
	}
	
	/*	public void setScalingCMYK(double[] values)
	************************************************************
	*	Description:
	*		set the m_scalingCMYK for the values got from the panel.
	*	Parameters:
	*		double[] values
	*	Returns:
	*		void
	*************************************************************/
	public void setScalingCMYK(double[] values) { 
		// values must have at least four entries, one per ink in cyan, magenta, yellow, black
		// order; extra entries are ignored.
		for (int i = 0; i < m_scalingCMYK.length; i++) {		
			m_scalingCMYK[i].setValue(values[i]);
		}
	}
	
}
