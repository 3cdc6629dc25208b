/*
 * Swing feature panel where the user picks a job's print mode (composite, separations, progressive
 * or custom) and edits the ProgressivePrinting object that goes with it: a vector of numbered
 * sheets, each mapping separation keys to color codes. jbInit builds a CardLayout with one card
 * per mode and wires the listeners, initGui places the widgets, and init(model) loads the mode and
 * color code tables and fills the combo according to the feature flags. setView and updateView
 * push job values into the widgets with m_loaded cleared, so the listeners stay quiet while that
 * happens. User actions then rebuild sheet vectors and report them through
 * fireFeaturePropertyChanged under the keys PrintMode and ProgressivePrinting. The constructor
 * must run before init, and init before setView, because the handlers and sheet builders read the
 * tables and the print object that those calls set.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ProgressivePrinting;
import com.obnetia.spire.javabase.datasource.DataDocObjects.Sheet;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.jobprogrammingapp.IJTGuiGuidelines;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * One combo above a card panel. The widget fields are created at construction, while the data
 * fields further down stay null until init and setView fill them.
 */
public class PrintMode extends SimpleGuiFeature {
	/**
	 * Card container: initGui registers each card under the display string of its mode, and
	 * guiDependencies uses that same string to pick the visible card.
	 */
	protected JPanel paramsPanel = new JPanel();
	protected JPanel compositePanel = new JPanel();
	protected JPanel separationsPanel = new JPanel();
	protected JPanel progrssivePanel = new JPanel();
	protected JPanel customPanel = new JPanel();
	protected CardLayout cardLayout1 = new CardLayout();
	protected SComboBox printModeSComboBox = new SComboBox();
	protected SHorizontalSeparator compositeSeparator = new SHorizontalSeparator();
	protected SLabel compositeIconSLabel = new SLabel();
	protected SRadioButton colorSRadioButton = new SRadioButton();
	protected SRadioButton grayscaleSRadioButton = new SRadioButton();
	/**
	 * Holds the color and grayscale radios once jbInit adds them, so only one of the two can be
	 * selected.
	 */
	ButtonGroup group = new ButtonGroup();
	/**
	 * Enabled only while grayscale is selected; see guiDependencies.
	 */
	protected SCheckBox printSepNameSCheckBox = new SCheckBox();
	protected SHorizontalSeparator separationsSeparator = new SHorizontalSeparator();
	protected SLabel separationsIconSLabel = new SLabel();
	/**
	 * Labels of the progressive card: sheet names in one column, and beside them the cumulative
	 * separation text (C, C+M, C+M+Y, C+M+Y+K).
	 */
	SLabel sheet1_SLabel = new SLabel();
	SLabel sheet2_SLabel = new SLabel();
	SLabel sheet3_SLabel = new SLabel();
	SLabel sheet4_SLabel = new SLabel();
	SLabel cSLabel = new SLabel();
	SLabel cmSLabel = new SLabel();
	SLabel cmySLabel = new SLabel();
	SLabel cmykSLabel = new SLabel();
	protected SHorizontalSeparator progressiveSeparator = new SHorizontalSeparator();
	protected SLabel progressiveIconSLabel = new SLabel();
	/**
	 * Labels of the custom card: one row label per sheet plus the C, M, Y and K column headings.
	 */
	SLabel sheet1SLabel = new SLabel();
	SLabel sheet2SLabel = new SLabel();
	SLabel sheet3SLabel = new SLabel();
	SLabel sheet4SLabel = new SLabel();
	SLabel cSepSLabel = new SLabel();
	SLabel mSepSLabel = new SLabel();
	SLabel ySepSLabel = new SLabel();
	SLabel kSepSLabel = new SLabel();
	/**
	 * Row dividers of the custom grid, placed at y1 to y4 as computed in initGui.
	 */
	SHorizontalSeparator bHorizontalSeparator1 = new SHorizontalSeparator();
	SHorizontalSeparator bHorizontalSeparator2 = new SHorizontalSeparator();
	SHorizontalSeparator bHorizontalSeparator3 = new SHorizontalSeparator();
	SHorizontalSeparator bHorizontalSeparator4 = new SHorizontalSeparator();
	/**
	 * Custom grid: the letter names the separation and the digit the sheet. Each box's handler
	 * passes that pair to customSeparationSCheckBox_actionPerformed.
	 */
	protected SCheckBox c1SCheckBox = new SCheckBox();
	protected SCheckBox c2SCheckBox = new SCheckBox();
	protected SCheckBox c3SCheckBox = new SCheckBox();
	protected SCheckBox c4SCheckBox = new SCheckBox();
	protected SCheckBox m1SCheckBox = new SCheckBox();
	protected SCheckBox m2SCheckBox = new SCheckBox();
	protected SCheckBox m3SCheckBox = new SCheckBox();
	protected SCheckBox m4SCheckBox = new SCheckBox();
	protected SCheckBox y1SCheckBox = new SCheckBox();
	protected SCheckBox y2SCheckBox = new SCheckBox();
	protected SCheckBox y3SCheckBox = new SCheckBox();
	protected SCheckBox y4SCheckBox = new SCheckBox();
	protected SCheckBox k1SCheckBox = new SCheckBox();
	protected SCheckBox k2SCheckBox = new SCheckBox();
	protected SCheckBox k3SCheckBox = new SCheckBox();
	protected SCheckBox k4SCheckBox = new SCheckBox();

	/**
	 * Same values as the literals jbInit gives paramsPanel: top 68, height 258.
	 */
	protected static final int PARAMS_PANEL_TOP = 68;
	protected static final int PARAMS_PANEL_HEIGHT = 258;
	protected static final int LEFT_SPACE = 20;
	/**
	 * Height of the preview icon strip at the foot of the composite, separations and progressive
	 * cards.
	 */
	protected static final int PREVIEW_HEIGHT = 100;	

	/**
	 * Resource paths of the preview images; SEPARATIONS_BW and SEPARATIONS_COLOR swap on the
	 * separations card as the radio choice changes.
	 */
	public static final String COMPOSITE = "Images/JTParamsImages/ProgressivePrint/composite.png";
	public static final String PROGRESSIVE = "Images/JTParamsImages/ProgressivePrint/progressive.png";
	public static final String SEPARATIONS_BW = "Images/JTParamsImages/ProgressivePrint/sep_bw.png";
	public static final String SEPARATIONS_COLOR = "Images/JTParamsImages/ProgressivePrint/sepa_color.png";
	
	/**
	 * Maps a mode key such as PrintModeComposite to its Integer code. It is read from the model in
	 * init and compared with equals against job values.
	 */
	protected Hashtable m_printModeWidgetsValues = null;
	/**
	 * Maps a color key (SepColorC, SepColorM, SepColorY, SepColorK, SepColorNone) to its Integer
	 * code. The string form of a code also serves as the separation key inside each Sheet's hash.
	 */
	protected Hashtable m_sepColorWidgetsValues = null;
	/**
	 * Working print object, set in setView or updateView. The combo and radio handlers change it
	 * in place; the custom check box handler works on a copy instead.
	 */
	protected ProgressivePrinting m_progressivePrintObj = null;
	/**
	 * Number of sheets in every default vector, and also the number of separation entries filled
	 * on each new sheet.
	 */
	protected final static int NUM_SHEETS = 8;
	/**
	 * Set in init; supplies the widget tables and the DefeatureDocBean behind both feature flag
	 * checks.
	 */
	JTModel m_model;
	
	/**
	 * Order matters here: jbInit gives paramsPanel its size and card layout before initGui reads
	 * getWidth and getHeight, and loadIcons then fills the preview labels that initGui has placed.
	 * Any exception is printed and the panel stays partly built.
	 */
	public PrintMode() {
		try {
			jbInit();
			initGui();
			loadIcons();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sets localised texts and absolute bounds on all four cards. Because jbInit has already fixed
	 * paramsPanel at 290 by 258, the sizes read here are known values.
	 */
	protected void initGui()
	{
		// Kept false while the widgets are set up, so the handlers, which all test m_loaded, do
		// nothing in the meantime.
		m_loaded = false;
		setTitleText(getDisplayString("PrintMode"));
		
		int listWidth = 200;		
		printModeSComboBox.setBounds(new Rectangle(LEFT_SPACE, 28, listWidth, 20));
		
		// Card names are built from the same display string keys as the combo items in
		// initPrintModeGUI, which is how guiDependencies finds the card for a selection.
		paramsPanel.add(getDisplayString("Composite"),compositePanel); 
		paramsPanel.add(getDisplayString("Separations"),separationsPanel); 
		paramsPanel.add(getDisplayString("Progressive"),progrssivePanel); 
		paramsPanel.add(getDisplayString("Custom"),customPanel); 

		int separatorH = 2;
		// Preview strip sits at the panel foot: 258 - 100 - 2 = 156 for the separator line, and
		// the icon label fills 158 to 258.
		int sepY = paramsPanel.getHeight()-PREVIEW_HEIGHT-separatorH;
				
		compositeSeparator.setBounds(new Rectangle(0, sepY, paramsPanel.getWidth(), separatorH));
		compositeIconSLabel.setHorizontalAlignment(SwingConstants.CENTER);
		compositeIconSLabel.setBounds(new Rectangle(0, sepY+separatorH, paramsPanel.getWidth(), PREVIEW_HEIGHT));
		
		int width = 290;
		colorSRadioButton.setText(getDisplayString("PrintSepColor"));
		colorSRadioButton.setBounds(new Rectangle(LEFT_SPACE, 0, width, 20));
		grayscaleSRadioButton.setText(getDisplayString("PrintSepGrayscale"));
		grayscaleSRadioButton.setBounds(new Rectangle(LEFT_SPACE, 20, width, 20));	
		printSepNameSCheckBox.setText(getDisplayString("PrintSepName"));
		printSepNameSCheckBox.setBounds(new Rectangle(LEFT_SPACE, 48, width, 20));
		
		separationsSeparator.setBounds(new Rectangle(0, sepY, paramsPanel.getWidth(), separatorH));
		separationsIconSLabel.setHorizontalAlignment(SwingConstants.CENTER);
		separationsIconSLabel.setBounds(new Rectangle(0, sepY+separatorH, paramsPanel.getWidth(), PREVIEW_HEIGHT));
		
		// Two columns on the progressive card: sheet labels 70 wide at x 20, then descriptions
		// from x = 20 + 70 + 8 = 98 with width 290 - 98 = 192.
		width = 70;
		sheet1_SLabel.setText(getDisplayString("Sheet1_"));
		sheet1_SLabel.setBounds(new Rectangle(LEFT_SPACE, 0, width, 20));
		sheet2_SLabel.setText(getDisplayString("Sheet2_"));
		sheet2_SLabel.setBounds(new Rectangle(LEFT_SPACE, 20, width, 20));
		sheet3_SLabel.setText(getDisplayString("Sheet3_"));
		sheet3_SLabel.setBounds(new Rectangle(LEFT_SPACE, 40, width, 20));
		sheet4_SLabel.setText(getDisplayString("Sheet4_"));
		sheet4_SLabel.setBounds(new Rectangle(LEFT_SPACE, 60, width, 20));

		int x = LEFT_SPACE+width+8;
		int width1 = 290-x;
		cSLabel.setText(getDisplayString("C_Sep"));
		cSLabel.setBounds(new Rectangle(x, 0, width1, 20));
		cmSLabel.setText(getDisplayString("C_M_Sep"));
		cmSLabel.setBounds(new Rectangle(x, 20, width1, 20));
		cmySLabel.setText(getDisplayString("C_M_Y_Sep"));
		cmySLabel.setBounds(new Rectangle(x, 40, width1, 20));
		cmykSLabel.setText(getDisplayString("C_M_Y_K_Sep"));
		cmykSLabel.setBounds(new Rectangle(x, 60, width1, 20));

		progressiveSeparator.setBounds(new Rectangle(0, sepY, paramsPanel.getWidth(), separatorH));
		progressiveIconSLabel.setHorizontalAlignment(SwingConstants.CENTER);
		progressiveIconSLabel.setBounds(new Rectangle(0, sepY+separatorH, paramsPanel.getWidth(), PREVIEW_HEIGHT));

		// Custom grid columns: left = 27, so x1 = 97, x2 = 123, x3 = 149 and x4 = 175. Each column
		// is 20 wide with a gap of 6, and the 14 wide headings start at the same x.
		width = 70;
		width1 = 20;
		int width2 = 14;
		int spaceX = 6;
		int left = LEFT_SPACE+7;
		int x1 = left+width;
		int x2 = x1+width1+spaceX;
		int x3 = x2+width1+spaceX;
		int x4 = x3+width1+spaceX;
		cSepSLabel.setText(getDisplayString("C_Sep"));
		cSepSLabel.setBounds(new Rectangle(x1, 0, width2, 20));
		mSepSLabel.setText(getDisplayString("M_Sep"));
		mSepSLabel.setBounds(new Rectangle(x2, 0, width2, 20));
		ySepSLabel.setText(getDisplayString("Y_Sep"));
		ySepSLabel.setBounds(new Rectangle(x3, 0, width2, 20));
		kSepSLabel.setText(getDisplayString("K_Sep"));
		kSepSLabel.setBounds(new Rectangle(x4, 0, width2, 20));
		cSepSLabel.setHorizontalAlignment(SwingConstants.CENTER);
		mSepSLabel.setHorizontalAlignment(SwingConstants.CENTER);
		ySepSLabel.setHorizontalAlignment(SwingConstants.CENTER);
		kSepSLabel.setHorizontalAlignment(SwingConstants.CENTER);
		
		// Rows are 22 apart plus one separator height for each row above: y1 = 22, y2 = 46, y3 =
		// 70, y4 = 94. Each divider sits at yN and the row content 2 pixels below it.
		int spaceY = 2;
		int height = 20;
		int y1 = height+spaceY;
		int y2 = 2*y1+separatorH;
		int y3 = 3*y1+2*separatorH;
		int y4 = 4*y1+3*separatorH;

		bHorizontalSeparator1.setBounds(new Rectangle(LEFT_SPACE, y1, listWidth, separatorH));
		bHorizontalSeparator2.setBounds(new Rectangle(LEFT_SPACE, y2, listWidth, separatorH));
		bHorizontalSeparator3.setBounds(new Rectangle(LEFT_SPACE, y3, listWidth, separatorH));
		bHorizontalSeparator4.setBounds(new Rectangle(LEFT_SPACE, y4, listWidth, separatorH));
				
		sheet1SLabel.setText(getDisplayString("Sheet1"));
		sheet1SLabel.setBounds(new Rectangle(left, y1+spaceY, width, 20));
		sheet2SLabel.setText(getDisplayString("Sheet2"));
		sheet2SLabel.setBounds(new Rectangle(left, y2+spaceY, width, 20));
		sheet3SLabel.setText(getDisplayString("Sheet3"));
		sheet3SLabel.setBounds(new Rectangle(left, y3+spaceY, width, 20));
		sheet4SLabel.setText(getDisplayString("Sheet4"));
		sheet4SLabel.setBounds(new Rectangle(left, y4+spaceY, width, 20));

		c1SCheckBox.setBounds(new Rectangle(x1, y1+spaceY, width1, 20));
		c2SCheckBox.setBounds(new Rectangle(x1, y2+spaceY, width1, 20));
		c3SCheckBox.setBounds(new Rectangle(x1, y3+spaceY, width1, 20));
		c4SCheckBox.setBounds(new Rectangle(x1, y4+spaceY, width1, 20));
		
		m1SCheckBox.setBounds(new Rectangle(x2, y1+spaceY, width1, 20));
		m2SCheckBox.setBounds(new Rectangle(x2, y2+spaceY, width1, 20));
		m3SCheckBox.setBounds(new Rectangle(x2, y3+spaceY, width1, 20));
		m4SCheckBox.setBounds(new Rectangle(x2, y4+spaceY, width1, 20));

		y1SCheckBox.setBounds(new Rectangle(x3, y1+spaceY, width1, 20));
		y2SCheckBox.setBounds(new Rectangle(x3, y2+spaceY, width1, 20));
		y3SCheckBox.setBounds(new Rectangle(x3, y3+spaceY, width1, 20));
		y4SCheckBox.setBounds(new Rectangle(x3, y4+spaceY, width1, 20));

		k1SCheckBox.setBounds(new Rectangle(x4, y1+spaceY, width1, 20));
		k2SCheckBox.setBounds(new Rectangle(x4, y2+spaceY, width1, 20));
		k3SCheckBox.setBounds(new Rectangle(x4, y3+spaceY, width1, 20));
		k4SCheckBox.setBounds(new Rectangle(x4, y4+spaceY, width1, 20));
		
		m_loaded = true;
	}

	/**
	 * The separations card starts with the grayscale image; guiDependencies switches it to the
	 * color image when the color radio is selected.
	 */
	protected void loadIcons()
	{
		loadIcon(COMPOSITE, compositeIconSLabel);
		loadIcon(PROGRESSIVE, progressiveIconSLabel);
		loadIcon(SEPARATIONS_BW, separationsIconSLabel);		
	}

	/**
	 * Brings the widgets in line with the current choices: it shows the card for the selected
	 * mode, enables the name box for grayscale only, and picks the separations preview. It is
	 * called at the end of both setView and updateView.
	 */
	protected void guiDependencies()
	{
		// Null when the combo has no items, for example before init or when no mode key was
		// available; the shown card is then left as it was.
		if (printModeSComboBox.getSelectedItem() != null) {
			String panelName = ((WidgetInfo)printModeSComboBox.getSelectedItem()).toString();
			cardLayout1.show(paramsPanel, panelName);
		}
		
		// Follows the grayscale radio, whichever card is on show.
		printSepNameSCheckBox.setEnabled(grayscaleSRadioButton.isSelected());
		if (grayscaleSRadioButton.isSelected())
			loadIcon(SEPARATIONS_BW, separationsIconSLabel);
		else
			loadIcon(SEPARATIONS_COLOR, separationsIconSLabel);
	
	}

	/**
	 * Gives each interactive widget a component name taken from JobProgrammingIDsDefs, so it can
	 * be found by name.
	 */
	@Override
	protected void setGuiTestablityNames()
	{
		printModeSComboBox.setName(JobProgrammingIDsDefs.printModeComboBox.getID());
		colorSRadioButton.setName(JobProgrammingIDsDefs.colorRadioButton.getID());
		grayscaleSRadioButton.setName(JobProgrammingIDsDefs.grayscaleRadioButton.getID());		
		printSepNameSCheckBox.setName(JobProgrammingIDsDefs.printSepNameCheckBox.getID());		
		c1SCheckBox.setName(JobProgrammingIDsDefs.c1CheckBox.getID());
		c2SCheckBox.setName(JobProgrammingIDsDefs.c2CheckBox.getID());
		c3SCheckBox.setName(JobProgrammingIDsDefs.c3CheckBox.getID());
		c4SCheckBox.setName(JobProgrammingIDsDefs.c4CheckBox.getID());
		m1SCheckBox.setName(JobProgrammingIDsDefs.m1CheckBox.getID());
		m2SCheckBox.setName(JobProgrammingIDsDefs.m2CheckBox.getID());
		m3SCheckBox.setName(JobProgrammingIDsDefs.m3CheckBox.getID());
		m4SCheckBox.setName(JobProgrammingIDsDefs.m4CheckBox.getID());
		y1SCheckBox.setName(JobProgrammingIDsDefs.y1CheckBox.getID());
		y2SCheckBox.setName(JobProgrammingIDsDefs.y2CheckBox.getID());
		y3SCheckBox.setName(JobProgrammingIDsDefs.y3CheckBox.getID());
		y4SCheckBox.setName(JobProgrammingIDsDefs.y4CheckBox.getID());
		k1SCheckBox.setName(JobProgrammingIDsDefs.k1CheckBox.getID());
		k2SCheckBox.setName(JobProgrammingIDsDefs.k2CheckBox.getID());
		k3SCheckBox.setName(JobProgrammingIDsDefs.k3CheckBox.getID());
		k4SCheckBox.setName(JobProgrammingIDsDefs.k4CheckBox.getID());
	}

	/**
	 * Loads the two code tables and rebuilds the combo. m_loaded stays false while items are
	 * added, so any selection change caused by adding items is not taken as a user choice.
	 */
	@Override
	public void init(JTModel model) {
		m_loaded = false;
		m_model = model;
		m_printModeWidgetsValues = model.getWidgetsValues("PrintMode");
		m_sepColorWidgetsValues = model.getWidgetsValues("SepColor");	
		initPrintModeGUI();
		m_loaded = true;
	}

	/**
	 * Rebuilds the combo in the order composite, separations, progressive, custom, each entry
	 * pairing a display string with the mode's Integer code. Composite needs only its key in the
	 * table; separations also needs the Separation_printing flag; progressive and custom both
	 * depend on the Progressive flag. With no table the combo is not touched.
	 */
	public void initPrintModeGUI()
	{
		if (m_printModeWidgetsValues != null) {
			try {
				WidgetInfo printMode = null;
				printModeSComboBox.removeAllItems();
				if ( m_printModeWidgetsValues.containsKey("PrintModeComposite")) {
					printMode = new WidgetInfo(getDisplayString("Composite"), (Integer)m_printModeWidgetsValues.get("PrintModeComposite"));
					if (printMode != null)
						printModeSComboBox.addItem(printMode);
				}
				if ( isSeparationPrintingEnabled() && m_printModeWidgetsValues.containsKey("PrintModeSeparations") ) {
					printMode = new WidgetInfo(getDisplayString("Separations"), (Integer)m_printModeWidgetsValues.get("PrintModeSeparations"));
					if (printMode != null)
						printModeSComboBox.addItem(printMode);
				}
				if ( isPrgressiveEnabled() ) {
					if ( m_printModeWidgetsValues.containsKey("PrintModeProgressive") ) {
						printMode = new WidgetInfo(getDisplayString("Progressive"), (Integer)m_printModeWidgetsValues.get("PrintModeProgressive"));
						if (printMode != null)
							printModeSComboBox.addItem(printMode);
					}
					if ( m_printModeWidgetsValues.containsKey("PrintModeCustom") ) {
						printMode = new WidgetInfo(getDisplayString("Custom"), (Integer)m_printModeWidgetsValues.get("PrintModeCustom"));
						if (printMode != null)
							printModeSComboBox.addItem(printMode);
					}
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}		
	}

	/**
	 * Reads the Separation_printing switch from the model's DefeatureDocBean, so init must have
	 * set m_model first.
	 */
	public boolean isSeparationPrintingEnabled()
    {
	  	DefeatureDocBean   docBean = m_model.getDefeatureDocBean();
	  	return docBean.getParameter( "Separation_printing" );	  	
    }
	
	/**
	 * Reads the Progressive switch, which gates both the progressive and the custom modes in
	 * initPrintModeGUI.
	 */
	public boolean isPrgressiveEnabled()
    {
	  	DefeatureDocBean   docBean = m_model.getDefeatureDocBean();
	  	return docBean.getParameter( "Progressive" );	  	
    }
	
	/**
	 * The two keys this feature reads from job data and puts into its change tables.
	 */
	@Override
	public Vector getFeatureKeyNames()
	{
		Vector resVector = new Vector();	
		resVector.add("PrintMode");
		resVector.add("ProgressivePrinting");
		return resVector;
	}
	
	/**
	 * Static, so it takes the code table from the given model rather than from init. It maps the
	 * job's PrintMode code to a resource string by testing the four mode codes in turn, and an
	 * unmatched code gives an empty value. If anything throws, for example on a null PrintMode,
	 * the error is printed and the vector comes back empty, because the row is added only after
	 * the lookup.
	 */
	public static Vector getReportData(JTModel model, JobData data) {
		Vector resVector = new Vector();
		try {
			String value = "";
			Integer printMode = (Integer)data.getCurrentValue("PrintMode");
			Hashtable printModeWidgetsValues = model.getWidgetsValues("PrintMode");
			if ( printMode.equals(printModeWidgetsValues.get("PrintModeComposite")) ) {
				value = m_resourceBundle.getString("Composite");				
			}
			else {
				if ( printMode.equals(printModeWidgetsValues.get("PrintModeSeparations")) ) {
					value = m_resourceBundle.getString("Separations");					
				}
				else {
					if ( printMode.equals(printModeWidgetsValues.get("PrintModeProgressive")) ) {
						value = m_resourceBundle.getString("Progressive");					
					}
					else {
						if ( printMode.equals(printModeWidgetsValues.get("PrintModeCustom")) ) {
							value = m_resourceBundle.getString("Custom");					
						}						
					}
				}
			}
			// One report row: the localised PrintMode title and the mode name.
			ReportData reportData = new ReportData(m_resourceBundle.getString("PrintMode"), value, 3);
			resVector.addElement(reportData);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return resVector;
	}

	@Override
	public String getTitle() {
		return getDisplayString("PrintMode");
	}

	/**
	 * Returns 0 for any data; this feature does no validation of its own.
	 */
	@Override
	public int getStatus(JobData data) {
		return 0;
	}

	@Override
	public void setFocusNonValidItem() {
		return;
	}

	/**
	 * Loads a job into the widgets with m_loaded cleared, so the programmatic combo selection and
	 * radio changes fire nothing. A null data only reruns guiDependencies.
	 */
	@Override
	public String setView(JobData data) {
		String res = "";
		m_loaded = false;
		try {
			if (data != null) {
				Integer printMode = (Integer)data.getCurrentValue("PrintMode");
				setSelectedPrintMode(printMode);					
				Object progressivePrint = data.getCurrentValue("ProgressivePrinting");
				if (progressivePrint != null) {
					// Copied through ProgressivePrinting's copy constructor rather than shared
					// with the job.
					m_progressivePrintObj = new ProgressivePrinting((ProgressivePrinting)progressivePrint);
				}
				else {
					// No stored object: build the default sheets for the job's mode, the same ones
					// a mode change in the combo produces.
					m_progressivePrintObj = createPrintObj(printMode);				
				}
				// Only separations and custom have widgets that depend on the sheets (the radio
				// pair and the 4 by 4 grid); composite and progressive show fixed content.
				if ( printMode.equals((Integer)m_printModeWidgetsValues.get("PrintModeSeparations")) ) {
					if ( isPrintInGrayscale(m_progressivePrintObj.getSheetVector()) ) {
						grayscaleSRadioButton.setSelected(true);
					}
					else {
						colorSRadioButton.setSelected(true);
					}
				}
				else {
					if ( printMode.equals((Integer)m_printModeWidgetsValues.get("PrintModeCustom")) ) {
						setSelectedCustomSeparations(m_progressivePrintObj.getSheetVector());
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Reached even after an exception, so the card and preview still match whatever was set
		// before it.
		guiDependencies();

		m_loaded = true;
		return res;
	}
	
	/**
	 * Applies only the keys present in currentValues, so a table shaped like those this panel's
	 * handlers fire can be fed straight back. Unlike setView, the mode used to refresh the radios
	 * or the grid comes from the print object, not from the PrintMode key.
	 */
	@Override
	public String updateView(Hashtable currentValues) {
		String res = "";
		m_loaded = false;
		try {			
			if ( currentValues != null) {
				if ( currentValues.containsKey("PrintMode") ) {
					Integer printMode = (Integer)currentValues.get("PrintMode");
					setSelectedPrintMode(printMode);					
				}
				if ( currentValues.containsKey("ProgressivePrinting") ) {
					Object progressivePrint = currentValues.get("ProgressivePrinting");
					if ( progressivePrint != null) {
						// Replaced only when the incoming object is not equal to the current one;
						// echoing back the same object keeps the instance the handlers edit.
						if ((m_progressivePrintObj == null) || (!progressivePrint.equals(m_progressivePrintObj)))
							m_progressivePrintObj = new ProgressivePrinting((ProgressivePrinting)progressivePrint);
					}
					// Taken from the print object, so a table that carries ProgressivePrinting
					// without PrintMode still refreshes the right widgets.
					Integer printMode = m_progressivePrintObj.getPrintMode();
					if ( printMode.equals((Integer)m_printModeWidgetsValues.get("PrintModeSeparations")) ) {
						if ( isPrintInGrayscale(m_progressivePrintObj.getSheetVector()) ) {
							grayscaleSRadioButton.setSelected(true);
						}
						else {
							colorSRadioButton.setSelected(true);
						}
					}
					else {
						if ( printMode.equals((Integer)m_printModeWidgetsValues.get("PrintModeCustom")) ) {
							setSelectedCustomSeparations(m_progressivePrintObj.getSheetVector());
						}
					}					
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		guiDependencies();

		m_loaded = true;
		return res;
	}

	/**
	 * Display name of the job's mode, found as in getReportData but with this instance's table and
	 * getDisplayString. An unknown code or any exception gives an empty string.
	 */
	@Override
	public String getValue(JobData data) {
		String res = "";
		try {
			Integer printMode = (Integer)data.getCurrentValue("PrintMode");
			if ( printMode.equals(m_printModeWidgetsValues.get("PrintModeComposite")) ) {
				res = getDisplayString("Composite");				
			}
			else {
				if ( printMode.equals(m_printModeWidgetsValues.get("PrintModeSeparations")) ) {
					res = getDisplayString("Separations");					
				}
				else {
					if ( printMode.equals(m_printModeWidgetsValues.get("PrintModeProgressive")) ) {
						res = getDisplayString("Progressive");					
					}
					else {
						if ( printMode.equals(m_printModeWidgetsValues.get("PrintModeCustom")) ) {
							res = getDisplayString("Custom");					
						}						
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return res;
	}

	@Override
	public void clearView() {
		return;
	}

	/**
	 * Selects the first item whose code equals printMode by int value. A null code, or a code
	 * missing from the combo (for example a mode hidden by a feature flag), leaves the selection
	 * unchanged.
	 */
	private void setSelectedPrintMode(Integer printMode) 
	{
		if (printMode != null) {
			for (int i=0; i<printModeSComboBox.getItemCount(); i++) {
				WidgetInfo item = (WidgetInfo)printModeSComboBox.getItemAt(i);
				if ( ((Integer)item.getValue()).intValue() == printMode.intValue() ) {
					printModeSComboBox.setSelectedIndex(i);
					break;
				}
			}
		}		
	}

	/**
	 * Builds a fresh ProgressivePrinting for a mode: initData("PrintMode") first, then the mode
	 * code, then that mode's default sheet vector. A code that matches none of the four modes gets
	 * a null sheet vector.
	 */
	private ProgressivePrinting createPrintObj(Integer printMode)
	{
		ProgressivePrinting printModeObj = null;
		try {
			printModeObj = new ProgressivePrinting();
			printModeObj.initData("PrintMode");
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		printModeObj.setPrintMode(printMode);
		Vector sheetsCollection = null;
		if ( printMode.equals((Integer)m_printModeWidgetsValues.get("PrintModeComposite")) ) {
			sheetsCollection = getCompositeSheets();
		}
		else {
			if ( printMode.equals((Integer)m_printModeWidgetsValues.get("PrintModeSeparations")) ) {
				sheetsCollection = getSeparationsSheets(true);
			}
			else {
				if ( printMode.equals((Integer)m_printModeWidgetsValues.get("PrintModeProgressive")) ) {
					sheetsCollection = getProgressiveSheets();
				}
				else {
					if ( printMode.equals((Integer)m_printModeWidgetsValues.get("PrintModeCustom")) ) {
						sheetsCollection = getCustomDefaultSheets();
					}
				}
			}			
		}
		printModeObj.setSheetVector(sheetsCollection);
		return printModeObj;
	}

	/**
	 * Base for every default layout: 8 sheets numbered 1 to 8, each with separation keys "1" to
	 * "8" all set to the SepColorNone code. The builders below write entries under the string form
	 * of a color code, so they overwrite one of these eight entries only when that string is one
	 * of "1" to "8"; otherwise they add a key.
	 */
	private Vector createEmptySheets() 
	{
		Vector sheetsCollection = new Vector();
		for(int i=1; i<=NUM_SHEETS; i++) {
			Sheet sheet = new Sheet();
	        Hashtable seps = new Hashtable();
	        for (int j=1; j<=NUM_SHEETS; j++) {
	        	seps.put(String.valueOf(j), (Integer)m_sepColorWidgetsValues.get("SepColorNone"));
	        }
	        sheet.setNumber(new Integer(i)); 
		    sheet.setSepHash(seps);
		    sheetsCollection.addElement(sheet);
		} 	
		return sheetsCollection;
	}

	/**
	 * Composite layout: sheet 1 carries all four separations, each keyed and valued by its own
	 * color code, while sheets 2 to 8 stay empty. The loop stops at sheet 1, which
	 * createEmptySheets places at index 0.
	 */
	private Vector getCompositeSheets()
	{
		Vector sheetsCollection = createEmptySheets();
		for(int i=0; i<NUM_SHEETS; i++) {
			Sheet sheet = (Sheet) sheetsCollection.elementAt(i);
			if (sheet.getNumber().intValue() == 1) {
				Hashtable seps = sheet.getSepHash();
				// The key is the cyan code's toString and the value is the Integer code itself;
				// every builder and reader here uses this pairing.
				seps.put(m_sepColorWidgetsValues.get("SepColorC").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorC"));
				seps.put(m_sepColorWidgetsValues.get("SepColorM").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorM"));
				seps.put(m_sepColorWidgetsValues.get("SepColorY").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorY"));
				seps.put(m_sepColorWidgetsValues.get("SepColorK").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorK"));
			    sheet.setSepHash(seps);
			    break;
			}
		}		
		return sheetsCollection;
	}
	
	/**
	 * One separation per sheet: sheet 1 cyan, sheet 2 magenta, sheet 3 yellow, sheet 4 black. In
	 * grayscale (printInColor false) the C, M and Y entries keep their own keys but hold the black
	 * code, which is the pattern isPrintInGrayscale looks for. Sheet 4 is black in both cases.
	 */
	private Vector getSeparationsSheets(boolean printInColor)
	{
		Vector sheetsCollection = createEmptySheets();
		for(int i=0; i<NUM_SHEETS; i++) {
			Sheet sheet = (Sheet) sheetsCollection.elementAt(i);
			if (sheet.getNumber().intValue() == 1) {
				Hashtable seps = sheet.getSepHash();
				if (printInColor)
					seps.put(m_sepColorWidgetsValues.get("SepColorC").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorC"));
				else
					seps.put(m_sepColorWidgetsValues.get("SepColorC").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorK"));
			    sheet.setSepHash(seps);
			}
			else {
				if (sheet.getNumber().intValue() == 2) {
					Hashtable seps = sheet.getSepHash();
					if (printInColor)
						seps.put(m_sepColorWidgetsValues.get("SepColorM").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorM"));
					else
						seps.put(m_sepColorWidgetsValues.get("SepColorM").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorK"));
				    sheet.setSepHash(seps);
				}
				else {
					if (sheet.getNumber().intValue() == 3) {
						Hashtable seps = sheet.getSepHash();
						if (printInColor)
							seps.put(m_sepColorWidgetsValues.get("SepColorY").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorY"));
						else
							seps.put(m_sepColorWidgetsValues.get("SepColorY").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorK"));
					    sheet.setSepHash(seps);
					}
					else {
						if (sheet.getNumber().intValue() == 4) {
							Hashtable seps = sheet.getSepHash();
							seps.put(m_sepColorWidgetsValues.get("SepColorK").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorK"));
						    sheet.setSepHash(seps);
						}
					}
				}			
			}
		}		
		return sheetsCollection;
	}
	
	/**
	 * Cumulative layout: sheet 1 C, sheet 2 C+M, sheet 3 C+M+Y, sheet 4 C+M+Y+K, matching the
	 * labels on the progressive card; sheets 5 to 8 stay empty.
	 */
	private Vector getProgressiveSheets()
	{
		Vector sheetsCollection = createEmptySheets();
		for(int i=0; i<NUM_SHEETS; i++) {
			Sheet sheet = (Sheet) sheetsCollection.elementAt(i);
			if (sheet.getNumber().intValue() == 1) {
				Hashtable seps = sheet.getSepHash();
				seps.put(m_sepColorWidgetsValues.get("SepColorC").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorC"));
			    sheet.setSepHash(seps);
			}
			else {
				if (sheet.getNumber().intValue() == 2) {
					Hashtable seps = sheet.getSepHash();
					seps.put(m_sepColorWidgetsValues.get("SepColorC").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorC"));
					seps.put(m_sepColorWidgetsValues.get("SepColorM").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorM"));
				    sheet.setSepHash(seps);
				}
				else {
					if (sheet.getNumber().intValue() == 3) {
						Hashtable seps = sheet.getSepHash();
						seps.put(m_sepColorWidgetsValues.get("SepColorC").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorC"));
						seps.put(m_sepColorWidgetsValues.get("SepColorM").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorM"));
						seps.put(m_sepColorWidgetsValues.get("SepColorY").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorY"));
					    sheet.setSepHash(seps);
					}
					else {
						if (sheet.getNumber().intValue() == 4) {
							Hashtable seps = sheet.getSepHash();
							seps.put(m_sepColorWidgetsValues.get("SepColorC").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorC"));
							seps.put(m_sepColorWidgetsValues.get("SepColorM").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorM"));
							seps.put(m_sepColorWidgetsValues.get("SepColorY").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorY"));
							seps.put(m_sepColorWidgetsValues.get("SepColorK").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorK"));
						    sheet.setSepHash(seps);
						}
					}					
				}			
			}
		}		
		return sheetsCollection;
	}
	

	/**
	 * Starting point for custom mode: the diagonal of the grid, with sheet n holding only the nth
	 * of C, M, Y, K in its own color. After setSelectedCustomSeparations, boxes c1, m2, y3 and k4
	 * come up checked.
	 */
	private Vector getCustomDefaultSheets()
	{
		Vector sheetsCollection = createEmptySheets();
		for(int i=0; i<NUM_SHEETS; i++) {
			Sheet sheet = (Sheet) sheetsCollection.elementAt(i);
			if (sheet.getNumber().intValue() == 1) {
				Hashtable seps = sheet.getSepHash();
				seps.put(m_sepColorWidgetsValues.get("SepColorC").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorC"));
			    sheet.setSepHash(seps);
			}
			else {
				if (sheet.getNumber().intValue() == 2) {
					Hashtable seps = sheet.getSepHash();
					seps.put(m_sepColorWidgetsValues.get("SepColorM").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorM"));
				    sheet.setSepHash(seps);
				}
				else {
					if (sheet.getNumber().intValue() == 3) {
						Hashtable seps = sheet.getSepHash();
						seps.put(m_sepColorWidgetsValues.get("SepColorY").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorY"));
					    sheet.setSepHash(seps);
					}
					else {
						if (sheet.getNumber().intValue() == 4) {
							Hashtable seps = sheet.getSepHash();
							seps.put(m_sepColorWidgetsValues.get("SepColorK").toString(), (Integer)m_sepColorWidgetsValues.get("SepColorK"));
						    sheet.setSepHash(seps);
						}
					}					
				}			
			}
		}		
		return sheetsCollection;
	}
	
	/**
	 * Reads back what getSeparationsSheets(false) writes. It returns true only when the C entry of
	 * sheet 1, the M entry of sheet 2 and the Y entry of sheet 3 all hold the black code. A null
	 * vector, or any of those three in its own color, gives false; a vector from
	 * getSeparationsSheets(true), for example, gives false, which setView turns into the color
	 * radio. Sheet 4 and null elements are not checked.
	 */
	private boolean isPrintInGrayscale(Vector sheetsCollection)
	{
		boolean printCyanInColor = true;
		boolean printMagentaInColor = true;
		boolean printYellowInColor = true;
		if (sheetsCollection != null) {
			Integer black = (Integer)m_sepColorWidgetsValues.get("SepColorK");
			for(int i=0; i<sheetsCollection.size(); i++) {
				if (sheetsCollection.elementAt(i) != null) {
					Sheet sheet = (Sheet)sheetsCollection.elementAt(i);
					Hashtable seps = sheet.getSepHash();
					if (sheet.getNumber().intValue() == 1) {
						// Looked up under the cyan code's string form, the same key
						// getSeparationsSheets writes for sheet 1.
						Integer sepColor = (Integer)seps.get(m_sepColorWidgetsValues.get("SepColorC").toString());
						if ( sepColor.equals(black) )
							printCyanInColor = false;
					}
					else {
						if (sheet.getNumber().intValue() == 2) {
							Integer sepColor = (Integer)seps.get(m_sepColorWidgetsValues.get("SepColorM").toString());
							if ( sepColor.equals(black) )
								printMagentaInColor = false;
						}
						else {
							if (sheet.getNumber().intValue() == 3) {
								Integer sepColor = (Integer)seps.get(m_sepColorWidgetsValues.get("SepColorY").toString());
								if ( sepColor.equals(black) )
									printYellowInColor = false;
							}
						}					
					}
				}
			}		
		}	
		return (!printCyanInColor) && (!printMagentaInColor) && (!printYellowInColor);
	}
	
	/**
	 * Writes one separation entry into every sheet whose number matches sheetNumber. sepColor is
	 * the color code, or SepColorNone when the box was cleared.
	 */
	private void setCustomSeparationValue(Vector sheetsCollection, int sheetNumber, String sepName, Integer sepColor)
	{
		if (sheetsCollection != null) {
			for(int i=0; i<sheetsCollection.size(); i++) {
				if (sheetsCollection.elementAt(i) != null) {
					Sheet sheet = (Sheet)sheetsCollection.elementAt(i);
					if (sheet.getNumber().intValue() == sheetNumber) {
						Hashtable seps = sheet.getSepHash();
						seps.put(sepName, sepColor);
					    sheet.setSepHash(seps);
					}
				}
			}		
		}		
	}
	
	/**
	 * Copies sheets 1 to 4 of a vector into the matching rows of the grid; sheets 5 to 8 have no
	 * widgets and are passed over.
	 */
	private void setSelectedCustomSeparations(Vector sheetsCollection)
    {
		if (sheetsCollection != null) {
			for(int i=0; i<sheetsCollection.size(); i++) {
				if (sheetsCollection.elementAt(i) != null) {
					Sheet sheet = (Sheet)sheetsCollection.elementAt(i);
					if (sheet.getNumber().intValue() == 1) {
						setSelectedCustomSheetSeps(sheet, c1SCheckBox, m1SCheckBox, y1SCheckBox, k1SCheckBox);
					}
					else {
						if (sheet.getNumber().intValue() == 2) {
							setSelectedCustomSheetSeps(sheet, c2SCheckBox, m2SCheckBox, y2SCheckBox, k2SCheckBox);
						}
						else {
							if (sheet.getNumber().intValue() == 3) {
								setSelectedCustomSheetSeps(sheet, c3SCheckBox, m3SCheckBox, y3SCheckBox, k3SCheckBox);
							}
							else {
								if (sheet.getNumber().intValue() == 4) {
									setSelectedCustomSheetSeps(sheet, c4SCheckBox, m4SCheckBox, y4SCheckBox, k4SCheckBox);
								}
							}					
						}			
					}
				}
			}		
		}		
    }

	/**
	 * A box is checked when its entry is anything but SepColorNone, so a separation mapped to
	 * black still shows as checked.
	 */
	private void setSelectedCustomSheetSeps(Sheet sheet, SCheckBox cSCheckBox, SCheckBox mSCheckBox, SCheckBox ySCheckBox, SCheckBox kSCheckBox )
	{
		Integer noColor = (Integer)m_sepColorWidgetsValues.get("SepColorNone");
		if (sheet != null) {
			Hashtable seps = sheet.getSepHash();
			Integer sepColor = (Integer)seps.get(m_sepColorWidgetsValues.get("SepColorC").toString());
			cSCheckBox.setSelected(!sepColor.equals(noColor));
			sepColor = (Integer)seps.get(m_sepColorWidgetsValues.get("SepColorM").toString());
			mSCheckBox.setSelected(!sepColor.equals(noColor));
			sepColor = (Integer)seps.get(m_sepColorWidgetsValues.get("SepColorY").toString());
			ySCheckBox.setSelected(!sepColor.equals(noColor));
			sepColor = (Integer)seps.get(m_sepColorWidgetsValues.get("SepColorK").toString());
			kSCheckBox.setSelected(!sepColor.equals(noColor));
		}
	}

	/**
	 * Builds the widget tree: paramsPanel gets the card layout and each card a null layout, so
	 * every child position comes from the setBounds calls in initGui. Listeners wired here route
	 * to the handlers at the end of the class, and both the combo and paramsPanel are added to
	 * this feature itself.
	 */
	private void jbInit() throws Exception {
		paramsPanel.setLocation(0, 68);
		paramsPanel.setPreferredSize(new Dimension(290, 258));
		paramsPanel.setBounds(new Rectangle(0, 68, 290, 258));
		paramsPanel.setLayout(cardLayout1);
		paramsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		compositePanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		compositePanel.setPreferredSize(new Dimension(290, 258));
		compositePanel.setLayout(null);
		separationsPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		separationsPanel.setPreferredSize(new Dimension(290, 258));
		separationsPanel.setLayout(null);
		progrssivePanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		progrssivePanel.setPreferredSize(new Dimension(290, 258));
		progrssivePanel.setLayout(null);
		customPanel.setBackground(IJTGuiGuidelines.GUI_BODY_BACKGROUND_COLOR);
		customPanel.setPreferredSize(new Dimension(290, 258));
		customPanel.setLayout(null);
		// An ItemListener is notified on deselection as well; the handler keeps only SELECTED
		// events.
		printModeSComboBox.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				printModeSComboBox_ItemSelected(e);
			}
		});
		colorSRadioButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				colorSRadioButton_actionPerformed(e);
			}
		});
		grayscaleSRadioButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				grayscaleSRadioButton_actionPerformed(e);
			}
		});
		printSepNameSCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printSepNameSCheckBox_actionPerformed(e);
			}
		});
		c1SCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				c1SCheckBox_actionPerformed(e);
			}
		});
		m1SCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m1SCheckBox_actionPerformed(e);
			}
		});
		y1SCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				y1SCheckBox_actionPerformed(e);
			}
		});
		k1SCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				k1SCheckBox_actionPerformed(e);
			}
		});
		c2SCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				c2SCheckBox_actionPerformed(e);
			}
		});
		m2SCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m2SCheckBox_actionPerformed(e);
			}
		});
		y2SCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				y2SCheckBox_actionPerformed(e);
			}
		});
		k2SCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				k2SCheckBox_actionPerformed(e);
			}
		});
		c3SCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				c3SCheckBox_actionPerformed(e);
			}
		});
		m3SCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m3SCheckBox_actionPerformed(e);
			}
		});
		y3SCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				y3SCheckBox_actionPerformed(e);
			}
		});
		k3SCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				k3SCheckBox_actionPerformed(e);
			}
		});
		c4SCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				c4SCheckBox_actionPerformed(e);
			}
		});
		m4SCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m4SCheckBox_actionPerformed(e);
			}
		});
		y4SCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				y4SCheckBox_actionPerformed(e);
			}
		});
		k4SCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				k4SCheckBox_actionPerformed(e);
			}
		});
		compositePanel.add(compositeSeparator, null);
		compositePanel.add(compositeIconSLabel, null);
		group.add(colorSRadioButton);
		group.add(grayscaleSRadioButton);
		separationsPanel.add(colorSRadioButton, null);
		separationsPanel.add(grayscaleSRadioButton, null);
		separationsPanel.add(separationsSeparator, null);
		separationsPanel.add(separationsIconSLabel, null);
		progrssivePanel.add(sheet1_SLabel, null);
		progrssivePanel.add(sheet2_SLabel, null);
		progrssivePanel.add(sheet3_SLabel, null);
		progrssivePanel.add(sheet4_SLabel, null);
		progrssivePanel.add(cSLabel, null);
		progrssivePanel.add(cmSLabel, null);
		progrssivePanel.add(cmySLabel, null);
		progrssivePanel.add(cmykSLabel, null);
		progrssivePanel.add(progressiveSeparator, null);
		progrssivePanel.add(progressiveIconSLabel, null);
		customPanel.add(sheet1SLabel, null);
		customPanel.add(sheet2SLabel, null);
		customPanel.add(sheet3SLabel, null);
		customPanel.add(sheet4SLabel, null);
		customPanel.add(cSepSLabel, null);
		customPanel.add(mSepSLabel, null);
		customPanel.add(ySepSLabel, null);
		customPanel.add(kSepSLabel, null);
		customPanel.add(bHorizontalSeparator1, null);
		customPanel.add(bHorizontalSeparator2, null);
		customPanel.add(bHorizontalSeparator3, null);
		customPanel.add(bHorizontalSeparator4, null);
		customPanel.add(c1SCheckBox, null);
		customPanel.add(c2SCheckBox, null);
		customPanel.add(c3SCheckBox, null);
		customPanel.add(c4SCheckBox, null);
		customPanel.add(m1SCheckBox, null);
		customPanel.add(m2SCheckBox, null);
		customPanel.add(m3SCheckBox, null);
		customPanel.add(m4SCheckBox, null);
		customPanel.add(y1SCheckBox, null);
		customPanel.add(y2SCheckBox, null);
		customPanel.add(y3SCheckBox, null);
		customPanel.add(y4SCheckBox, null);
		customPanel.add(k1SCheckBox, null);
		customPanel.add(k2SCheckBox, null);
		customPanel.add(k3SCheckBox, null);
		customPanel.add(k4SCheckBox, null);
		add(printModeSComboBox, null);
		add(paramsPanel, null);
	}

	/**
	 * User picked a mode: the working print object gets the new code and that mode's default
	 * sheets, which replaces any earlier custom or grayscale choices, and both keys are fired.
	 * Nothing happens while m_loaded is false, which covers init, setView and updateView.
	 */
	void printModeSComboBox_ItemSelected(ItemEvent e) {
		if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
			WidgetInfo item = (WidgetInfo)printModeSComboBox.getSelectedItem();
			m_progressivePrintObj.setPrintMode((Integer)item.getValue());
			Vector sheetsCollection = null;
			if ( item.getValue().equals(m_printModeWidgetsValues.get("PrintModeComposite")) ) {
				sheetsCollection = getCompositeSheets();
			}
			else {
				if ( item.getValue().equals(m_printModeWidgetsValues.get("PrintModeSeparations")) ) {
					sheetsCollection = getSeparationsSheets(true);
				}
				else {
					if ( item.getValue().equals(m_printModeWidgetsValues.get("PrintModeProgressive")) ) {
						sheetsCollection = getProgressiveSheets();
					}
					else {
						if ( item.getValue().equals(m_printModeWidgetsValues.get("PrintModeCustom")) ) {
							sheetsCollection = getCustomDefaultSheets();
						}
					}					
				}
			}
			m_progressivePrintObj.setSheetVector(sheetsCollection);						
			// The fired table carries the same instance that stays in m_progressivePrintObj.
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("PrintMode", item.getValue());
			valuesChanged.put("ProgressivePrinting", m_progressivePrintObj);
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * Color chosen on the separations card: rebuilds the one-separation-per-sheet layout in the
	 * sheets' own colors and fires only ProgressivePrinting, because the mode is unchanged. This
	 * handler does not call guiDependencies itself.
	 */
	void colorSRadioButton_actionPerformed(ActionEvent e) {
		if (m_loaded && colorSRadioButton.isSelected()) {
			Vector sheetsCollection = getSeparationsSheets(true);
			m_progressivePrintObj.setSheetVector(sheetsCollection);						
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("ProgressivePrinting", m_progressivePrintObj);
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * Grayscale chosen: same layout, but with C, M and Y mapped to the black code, which
	 * isPrintInGrayscale reads back as true when the job is shown again.
	 */
	void grayscaleSRadioButton_actionPerformed(ActionEvent e) {
		if (m_loaded && grayscaleSRadioButton.isSelected()) {
			Vector sheetsCollection = getSeparationsSheets(false);
			m_progressivePrintObj.setSheetVector(sheetsCollection);						
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("ProgressivePrinting", m_progressivePrintObj);
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	void printSepNameSCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
		}
	}

	/**
	 * Shared by all 16 grid boxes; clearing a box stores SepColorNone instead of the color. The
	 * change goes into an object made with the copy constructor, and only that object is fired.
	 * m_progressivePrintObj itself is replaced later, when a non-equal object arrives through
	 * updateView.
	 */
	void customSeparationSCheckBox_actionPerformed(SCheckBox checkBox, int sheetNumber, String sepName, Integer sepColor) {
		if (m_loaded) {
			if (! checkBox.isSelected())
				sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorNone");
			ProgressivePrinting new_obj = new ProgressivePrinting(m_progressivePrintObj);
			Vector sheetsCollection = new_obj.getSheetVector();
			setCustomSeparationValue(sheetsCollection, sheetNumber, sepName, sepColor);
			new_obj.setSheetVector(sheetsCollection);
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("ProgressivePrinting", new_obj);
			fireFeaturePropertyChanged(valuesChanged);
		}		
	}

	/**
	 * Row 1, cyan: the separation key is the cyan code's string form, matching how the sheet
	 * builders key their entries.
	 */
	void c1SCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
			String sepName = m_sepColorWidgetsValues.get("SepColorC").toString();
			Integer sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorC");
			customSeparationSCheckBox_actionPerformed((SCheckBox)e.getSource(), 1, sepName, sepColor);
		}
	}

	/**
	 * Row 1, magenta; the remaining grid handlers differ only in sheet number and color key.
	 */
	void m1SCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
			String sepName = m_sepColorWidgetsValues.get("SepColorM").toString();
			Integer sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorM");
			customSeparationSCheckBox_actionPerformed((SCheckBox)e.getSource(), 1, sepName, sepColor);
		}
	}

	void y1SCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
			String sepName = m_sepColorWidgetsValues.get("SepColorY").toString();
			Integer sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorY");
			customSeparationSCheckBox_actionPerformed((SCheckBox)e.getSource(), 1, sepName, sepColor);
		}
	}

	void k1SCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
			String sepName = m_sepColorWidgetsValues.get("SepColorK").toString();
			Integer sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorK");
			customSeparationSCheckBox_actionPerformed((SCheckBox)e.getSource(), 1, sepName, sepColor);
		}
	}

	/**
	 * Row 2 handlers, sheet number 2.
	 */
	void c2SCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
			String sepName = m_sepColorWidgetsValues.get("SepColorC").toString();
			Integer sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorC");
			customSeparationSCheckBox_actionPerformed((SCheckBox)e.getSource(), 2, sepName, sepColor);
		}
	}

	void m2SCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
			String sepName = m_sepColorWidgetsValues.get("SepColorM").toString();
			Integer sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorM");
			customSeparationSCheckBox_actionPerformed((SCheckBox)e.getSource(), 2, sepName, sepColor);
		}
	}

	void y2SCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
			String sepName = m_sepColorWidgetsValues.get("SepColorY").toString();
			Integer sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorY");
			customSeparationSCheckBox_actionPerformed((SCheckBox)e.getSource(), 2, sepName, sepColor);
		}
	}

	void k2SCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
			String sepName = m_sepColorWidgetsValues.get("SepColorK").toString();
			Integer sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorK");
			customSeparationSCheckBox_actionPerformed((SCheckBox)e.getSource(), 2, sepName, sepColor);
		}
	}

	/**
	 * Row 3 handlers, sheet number 3.
	 */
	void c3SCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
			String sepName = m_sepColorWidgetsValues.get("SepColorC").toString();
			Integer sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorC");
			customSeparationSCheckBox_actionPerformed((SCheckBox)e.getSource(), 3, sepName, sepColor);
		}
	}

	void m3SCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
			String sepName = m_sepColorWidgetsValues.get("SepColorM").toString();
			Integer sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorM");
			customSeparationSCheckBox_actionPerformed((SCheckBox)e.getSource(), 3, sepName, sepColor);
		}
	}

	void y3SCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
			String sepName = m_sepColorWidgetsValues.get("SepColorY").toString();
			Integer sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorY");
			customSeparationSCheckBox_actionPerformed((SCheckBox)e.getSource(), 3, sepName, sepColor);
		}
	}

	void k3SCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
			String sepName = m_sepColorWidgetsValues.get("SepColorK").toString();
			Integer sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorK");
			customSeparationSCheckBox_actionPerformed((SCheckBox)e.getSource(), 3, sepName, sepColor);
		}
	}

	/**
	 * Row 4 handlers, sheet number 4, the last row the grid shows.
	 */
	void c4SCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
			String sepName = m_sepColorWidgetsValues.get("SepColorC").toString();
			Integer sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorC");
			customSeparationSCheckBox_actionPerformed((SCheckBox)e.getSource(), 4, sepName, sepColor);
		}
	}

	void m4SCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
			String sepName = m_sepColorWidgetsValues.get("SepColorM").toString();
			Integer sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorM");
			customSeparationSCheckBox_actionPerformed((SCheckBox)e.getSource(), 4, sepName, sepColor);
		}
	}

	void y4SCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
			String sepName = m_sepColorWidgetsValues.get("SepColorY").toString();
			Integer sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorY");
			customSeparationSCheckBox_actionPerformed((SCheckBox)e.getSource(), 4, sepName, sepColor);
		}
	}

	/**
	 * Black box of sheet 4; clearing it sets sheet 4's black entry to SepColorNone.
	 */
	void k4SCheckBox_actionPerformed(ActionEvent e) {
		if (m_loaded) {
			String sepName = m_sepColorWidgetsValues.get("SepColorK").toString();
			Integer sepColor = (Integer)m_sepColorWidgetsValues.get("SepColorK");
			customSeparationSCheckBox_actionPerformed((SCheckBox)e.getSource(), 4, sepName, sepColor);
		}
	}
}
