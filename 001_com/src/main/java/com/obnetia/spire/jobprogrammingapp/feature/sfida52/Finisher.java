/*
 * A settings panel for job programming that lets the user choose a finisher module and, for the
 * two non-OCT modules, a tray, offset, stapling and a staple position. Model values come in
 * through init, setView and updateView. These select widgets while m_loaded is false, then
 * guiDependencies shows the panel for the chosen module and enables its sub-controls. User clicks
 * reach the handlers wired in jbInit, which put the changed keys in a Hashtable and pass it to
 * fireFeaturePropertyChanged. Paper height, width and leading edge give a staple group that
 * decides which staple buttons appear. The static report methods turn JobData values into nested
 * ReportData rows.
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida52;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Uses m_resourceBundle, m_loaded, setTitleText, loadIcon and fireFeaturePropertyChanged from
 * SimpleGuiFeature; none of them are declared here.
 */
public class Finisher extends SimpleGuiFeature {

	/**
	 * Holds the three localized display strings as items. All later checks compare the selected
	 * item to m_octSTR, m_hcsSTR and m_hcssSTR with equals.
	 */
	SComboBox valueSComboBox = new SComboBox();
	SLabel finisherSLabel = new SLabel();

	/**
	 * Uses a null layout, so every child is placed by the absolute bounds set in initGui.
	 * guiDependencies shows it only while the HCS entry is selected.
	 */
	JPanel hcsPanel = new JPanel();
	/**
	 * Makes the three HCS tray radios mutually exclusive. The offset checkbox is outside the group
	 * and is only enabled or disabled.
	 */
	ButtonGroup groupHCS = new ButtonGroup();
	SRadioButton topTrayHCSSRadioButton = new SRadioButton();
	SRadioButton stackTrayHCSSRadioButton = new SRadioButton();
	SCheckBox offsetHCSStackSCheckBox = new SCheckBox();
	SRadioButton bypassTrayHCSSRadioButton = new SRadioButton();

	/**
	 * Holds the two HCSS tray radios, the offset and stapler checkboxes and, nested inside,
	 * staplePanel.
	 */
	JPanel hcssPanel = new JPanel();
	ButtonGroup groupHCSS = new ButtonGroup();
	SRadioButton topTrayHCSSSRadioButton = new SRadioButton();
	SRadioButton stackTrayHCSSSRadioButton = new SRadioButton();
	SCheckBox offsetHCSSSCheckBox = new SCheckBox();
	SCheckBox staplerHCSSSCheckBox = new SCheckBox();

	/**
	 * Lives inside hcssPanel, so it is hidden whenever hcssPanel is hidden. Its own visibility
	 * follows the stapler checkbox.
	 */
	JPanel staplePanel = new JPanel();
	/**
	 * Ten staple position buttons, all placed in groupStaples so that at most one is selected. The
	 * DR and DL buttons use the RD and LD images and model keys.
	 */
	JToggleButton staplePortraitTLButton = new JToggleButton();
	JToggleButton staplePortraitTRButton = new JToggleButton();
	JToggleButton staplePortraitDRButton = new JToggleButton();
	JToggleButton staplePortraitDLButton = new JToggleButton();
	JToggleButton staplePortraitUDButton = new JToggleButton();
	JToggleButton stapleLandscapeTLButton = new JToggleButton();
	JToggleButton stapleLandscapeTRButton = new JToggleButton();
	JToggleButton stapleLandscapeDRButton = new JToggleButton();
	JToggleButton stapleLandscapeDLButton = new JToggleButton();
	JToggleButton stapleLandscapeUDButton = new JToggleButton();
	ButtonGroup groupStaples = new ButtonGroup();

	/**
	 * Widget value maps read from the model once, in init. They map symbolic keys such as
	 * "FinisherHCSS" or "LandscapeTL_INDEX" to the values stored in JobData. While they are null,
	 * most setters and handlers do nothing.
	 */
	Hashtable m_finisherWidgets = null;
	Hashtable m_finisherTrayWidgets = null;
	Hashtable m_staplesWidgets = null;

	/**
	 * Display strings filled from the resource bundle in initGui. They serve as combo items and as
	 * the text getDisplay returns.
	 */
	public String m_octSTR = "";
	public String m_hcsSTR = "";
	public String m_hcssSTR = "";
	/**
	 * Model value of the current finisher, set by setView and updateView. It starts as an empty
	 * string, so the equals calls in setFinisherTray and setOffset have a non-null receiver before
	 * any data has arrived.
	 */
	protected String m_finisher = "";

	/**
	 * Stays true unless OriginalOrientation equals the "OrientLandscape" value of the
	 * ImpositionOrientation widgets. Portrait staple buttons are only shown while it is true.
	 */
	protected boolean m_orientPortrait = true;
	Hashtable m_orientWidgets = null;

	/**
	 * Selected and unselected image paths, paired per button in loadIcons.
	 */
	public static final String IMAGE_PortraitTL_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/TL_Por_selected.gif";
	public static final String IMAGE_PortraitTR_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/TR_Por_selected.gif";
	public static final String IMAGE_PortraitLD_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/LD_Por_selected.gif";
	public static final String IMAGE_PortraitRD_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/RD_Por_selected.gif";
	public static final String IMAGE_PortraitUD_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/UpD_Por_selected.gif";
	public static final String IMAGE_LandscapeTL_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/TL_LS_selected.gif";
	public static final String IMAGE_LandscapeTR_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/TR_LS_selected.gif";
	public static final String IMAGE_LandscapeLD_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/LD_LS_selected.gif";
	public static final String IMAGE_LandscapeRD_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/RD_LS_selected.gif";
	public static final String IMAGE_LandscapeUD_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/UpD_LS_selected.gif";

	public static final String IMAGE_PortraitTL_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/TL_Por.gif";
	public static final String IMAGE_PortraitTR_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/TR_Por.gif";
	public static final String IMAGE_PortraitLD_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/LD_Por.gif";
	public static final String IMAGE_PortraitRD_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/RD_Por.gif";
	public static final String IMAGE_PortraitUD_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/UpD_Por.gif";
	public static final String IMAGE_LandscapeTL_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/TL_LS.gif";
	public static final String IMAGE_LandscapeTR_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/TR_LS.gif";
	public static final String IMAGE_LandscapeLD_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/LD_LS.gif";
	public static final String IMAGE_LandscapeRD_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/RD_LS.gif";
	public static final String IMAGE_LandscapeUD_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/UpD_LS.gif";

	/**
	 * Result of getStapleGroup, from 0 to 5. Group 0 shows no staple buttons and disables the
	 * stapler checkbox in hcssStaplerDependencies.
	 */
	protected int m_stapleGroup = 0;
	/**
	 * Paper dimensions and leading edge copied from PaperHeight, PaperWidth and LeadingEdge.
	 * setView sets each to 0 when its key is missing, and a 0 side is below the IF minimum, which
	 * gives group 0.
	 */
	protected float m_height;
	protected float m_width;
	protected int m_leadingEdge;

	/**
	 * The side taken as IF must lie in [182, 431.8], widened by EPSILON, or the group is 0
	 * whatever CF is.
	 */
	public static final float minStapleCustomIF = (float) 182;
	public static final float maxStapleCustomIF = (float) 431.8;
	/**
	 * CF bands used with leading edge 3, tested in the order 1, 1a, 2, 3, with the first match
	 * winning. Because band 1a (226–276.9) is tested before band 3 (227–297), CF 250 gives group
	 * 1, and group 3 is reached only above 276.9014, for example CF 290.
	 */
	public static final float minStapleCustomCFGroup1 = (float) 182;
	public static final float maxStapleCustomCFGroup1 = (float) 203.1;
	public static final float minStapleCustomCFGroup1a = (float) 226;
	public static final float maxStapleCustomCFGroup1a = (float) 276.9;
	public static final float minStapleCustomCFGroup2 = (float) 203.2;
	public static final float maxStapleCustomCFGroup2 = (float) 225.9;
	public static final float minStapleCustomCFGroup3 = (float) 227;
	public static final float maxStapleCustomCFGroup3 = (float) 297;
	/**
	 * CF bands used for every other leading edge: 182–276.9 gives group 4 and 277–297 gives group
	 * 5.
	 */
	public static final float minStapleCustomCFGroup4 = (float) 182;
	public static final float maxStapleCustomCFGroup4 = (float) 276.9;
	public static final float minStapleCustomCFGroup5 = (float) 277;
	public static final float maxStapleCustomCFGroup5 = (float) 297;

	/**
	 * Widens every bound by 0.0014 on both sides, so a float size sitting exactly on a limit such
	 * as 431.8 still counts as inside despite rounding.
	 */
	public static final float EPSILON = (float) 0.0014;

	/**
	 * jbInit adds the components and listeners, then initGui sets texts, bounds and combo items.
	 * An exception is only printed, which can leave the panel partly built.
	 */
	public Finisher() {
		try {
			jbInit();
			initGui();
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * m_loaded is false while items are added because the first addItem on an empty JComboBox
	 * selects that item and fires an ItemEvent. finisherItemSelected ignores such events until
	 * m_loaded is true again.
	 */
	private void initGui() {
		m_loaded = false;

		setTitleText(m_resourceBundle.getString("Finisher_options"));

		loadIcons();

		valueSComboBox.setBounds(new Rectangle(60, 28, 200, 20));
		finisherSLabel.setText(m_resourceBundle.getString("Module_"));
		finisherSLabel.setBounds(new Rectangle(0, 28, 60, 20));

		// The strings must be read before addItem, because the combo items and every later
		// comparison rely on these same strings.
		m_octSTR = m_resourceBundle.getString("OCT");
		m_hcsSTR = m_resourceBundle.getString("HCS");
		m_hcssSTR = m_resourceBundle.getString("HCSS");

		valueSComboBox.addItem(m_octSTR);
		valueSComboBox.addItem(m_hcsSTR);
		valueSComboBox.addItem(m_hcssSTR);

		// Both module panels share the same bounds and overlap; guiDependencies keeps at most one
		// of them visible.
		hcsPanel.setBounds(new Rectangle(0, 36, getWidth(), getHeight()));
		hcsPanel.setVisible(false);
		hcsPanel.setLayout(null);
		hcsPanel.setBackground(getBackground());

		topTrayHCSSRadioButton.setText(m_resourceBundle.getString("Top_Tray"));
		topTrayHCSSRadioButton.setBounds(new Rectangle(28, 28, 200, 20));
		stackTrayHCSSRadioButton.setText(m_resourceBundle.getString("Stack_Tray"));
		stackTrayHCSSRadioButton.setBounds(new Rectangle(28, 48, 200, 20));
		offsetHCSStackSCheckBox.setText(m_resourceBundle.getString("Offset"));
		offsetHCSStackSCheckBox.setBounds(new Rectangle(44, 68, 200, 20));
		bypassTrayHCSSRadioButton.setText(m_resourceBundle.getString("Bypass_Tray"));
		bypassTrayHCSSRadioButton.setBounds(new Rectangle(28, 88, 200, 20));

		hcssPanel.setBounds(new Rectangle(0, 36, getWidth(), getHeight()));
		hcssPanel.setVisible(false);
		hcssPanel.setLayout(null);
		hcssPanel.setBackground(getBackground());

		topTrayHCSSSRadioButton.setText(m_resourceBundle.getString("Top_Tray"));
		topTrayHCSSSRadioButton.setBounds(new Rectangle(28, 28, 200, 20));
		stackTrayHCSSSRadioButton.setText(m_resourceBundle.getString("Stack_Tray"));
		stackTrayHCSSSRadioButton.setBounds(new Rectangle(28, 48, 200, 20));
		offsetHCSSSCheckBox.setText(m_resourceBundle.getString("Offset"));
		offsetHCSSSCheckBox.setBounds(new Rectangle(46, 68, 200, 20));
		staplerHCSSSCheckBox.setText(m_resourceBundle.getString("Staple"));
		staplerHCSSSCheckBox.setBounds(new Rectangle(46, 88, 200, 20));

		// The bounds are relative to hcssPanel and place the staple buttons below the stapler
		// checkbox, which ends at y 108.
		staplePanel.setBounds(new Rectangle(64, 108, getWidth() - 66, getHeight() - 130));
		staplePanel.setLayout(null);
		staplePanel.setBackground(getBackground());

		m_loaded = true;
	}

	/**
	 * Gives each staple toggle button its selected and unselected image through the inherited
	 * loadIcon.
	 */
	protected void loadIcons() {
		loadIcon(IMAGE_PortraitTL_SELECTED, IMAGE_PortraitTL_NOSELECTED, staplePortraitTLButton);
		loadIcon(IMAGE_PortraitTR_SELECTED, IMAGE_PortraitTR_NOSELECTED, staplePortraitTRButton);
		loadIcon(IMAGE_PortraitRD_SELECTED, IMAGE_PortraitRD_NOSELECTED, staplePortraitDRButton);
		loadIcon(IMAGE_PortraitLD_SELECTED, IMAGE_PortraitLD_NOSELECTED, staplePortraitDLButton);
		loadIcon(IMAGE_PortraitUD_SELECTED, IMAGE_PortraitUD_NOSELECTED, staplePortraitUDButton);
		loadIcon(IMAGE_LandscapeTL_SELECTED, IMAGE_LandscapeTL_NOSELECTED, stapleLandscapeTLButton);
		loadIcon(IMAGE_LandscapeTR_SELECTED, IMAGE_LandscapeTR_NOSELECTED, stapleLandscapeTRButton);
		loadIcon(IMAGE_LandscapeRD_SELECTED, IMAGE_LandscapeRD_NOSELECTED, stapleLandscapeDRButton);
		loadIcon(IMAGE_LandscapeLD_SELECTED, IMAGE_LandscapeLD_NOSELECTED, stapleLandscapeDLButton);
		loadIcon(IMAGE_LandscapeUD_SELECTED, IMAGE_LandscapeUD_NOSELECTED, stapleLandscapeUDButton);
	}

	@Override
	public Vector getFeatureKeyNames() {

		Vector resVector = new Vector();

		resVector.add("Finisher");
		resVector.add("FinisherTray");
		resVector.add("FinisherOffset");
		resVector.add("Staple");
		resVector.add("StapleOption");
		resVector.add("PaperHeight");
		resVector.add("PaperWidth");
		resVector.add("LeadingEdge");
		resVector.addElement("OriginalOrientation");
		return resVector;
	}

	/**
	 * Builds the report rows without any widget state. The first row is labelled "Finisher2" and
	 * carries HCSS, HCS or OCT; any other finisher value is reported as OCT. A null finisher or
	 * missing widgets add the row without a value. Any exception is swallowed and the rows added
	 * so far are returned. For example, HCSS with the stack tray gives the module, tray, offset
	 * and stapler rows.
	 */
	public static Vector getReportData(JTModel model, JobData data) {

		Vector resVector = new Vector();

		try {

			ReportData reportData = new ReportData(m_resourceBundle.getString("Finisher2"), 3);

			Hashtable finisherWidgets = model.getWidgetsValues("Finisher");
			String finisher = (String) data.getCurrentValue("Finisher");
			if ((finisherWidgets != null) && (finisher != null)) {
				if (finisher.equals(finisherWidgets.get("FinisherHCSS"))) {
					reportData.setValue(m_resourceBundle.getString("HCSS"));
					resVector.addElement(reportData);
					fillHCSSTrayReportData(resVector, model, data);
				} else if (finisher.equals(finisherWidgets.get("FinisherHCS"))) {
					reportData.setValue(m_resourceBundle.getString("HCS"));
					resVector.addElement(reportData);
					fillHCSTrayReportData(resVector, model, data);
				} else {
					reportData.setValue(m_resourceBundle.getString("OCT"));
					resVector.addElement(reportData);
				}
			} else
				resVector.addElement(reportData);
		} catch (Exception e) {
		}
		return resVector;
	}
	
	/**
	 * Adds a Tray row, and for the stack tray also an Offset row. A tray value matching neither
	 * stack nor bypass is reported as Top_Tray. A null tray or missing widgets add no row at all.
	 */
	protected static void fillHCSTrayReportData(
		Vector resVector,
		JTModel model,
		JobData data) {
		try {

			ReportData reportData = new ReportData(m_resourceBundle.getString("Tray"), 3);

			String tray = (String) data.getCurrentValue("FinisherTray");
			Hashtable finisherTrayWidgets = model.getWidgetsValues("FinisherTray");
			if ((tray != null) && (finisherTrayWidgets != null)) {

				if (tray.equals(finisherTrayWidgets.get("FinisherStackTray"))) {
					reportData.setValue(m_resourceBundle.getString("Stack_Tray"));
					resVector.addElement(reportData);
					fillOffsetReportData(resVector, model, data);
				} else if (tray.equals(finisherTrayWidgets.get("FinisherBypassTray"))) {
					reportData.setValue(m_resourceBundle.getString("Bypass_Tray"));
					resVector.addElement(reportData);
				} else {
					reportData.setValue(m_resourceBundle.getString("Top_Tray"));
					resVector.addElement(reportData);
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Like fillHCSTrayReportData, but only stack and top are told apart, and the stack tray also
	 * adds the stapler rows after the offset row.
	 */
	protected static void fillHCSSTrayReportData(
		Vector resVector,
		JTModel model,
		JobData data) {
		try {

			ReportData reportData = new ReportData(m_resourceBundle.getString("Tray"), 3);

			String tray = (String) data.getCurrentValue("FinisherTray");
			Hashtable finisherTrayWidgets = model.getWidgetsValues("FinisherTray");
			if ((tray != null) && (finisherTrayWidgets != null)) {
				if (tray.equals(finisherTrayWidgets.get("FinisherStackTray"))) {
					reportData.setValue(m_resourceBundle.getString("Stack_Tray"));
					resVector.addElement(reportData);
					fillOffsetReportData(resVector, model, data);
					fillStaplerReportData(resVector, model, data);
				} else {
					reportData.setValue(m_resourceBundle.getString("Top_Tray"));
					resVector.addElement(reportData);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Has no try block, so an exception here ends the caller's try in fillHCSSTrayReportData.
	 * Staple 1 adds "Yes" followed by the position row, any other integer adds "No", and null adds
	 * nothing.
	 */
	protected static void fillStaplerReportData(
		Vector resVector,
		JTModel model,
		JobData data) {
		Integer staple = (Integer) data.getCurrentValue("Staple");
		boolean staplerOn = false;
		ReportData reportData = new ReportData(m_resourceBundle.getString("Staple_Option"),0);

		if (staple != null) {
			staplerOn = (staple.intValue() == 1);
			if(staplerOn){
				reportData.setValue(m_resourceBundle.getString("Yes"));
				resVector.addElement(reportData);
				fillStaplesReportData(resVector, model, data);
			}
			else {
				reportData.setValue(m_resourceBundle.getString("No"));
				resVector.addElement(reportData);
			}				
		}
	}

	/**
	 * Finds the localized name of the staple position by comparing the stored index with each
	 * widget value in a fixed order. The row is added even when nothing matches or a value is
	 * null; its value is then the empty string.
	 */
	protected static void fillStaplesReportData(
		Vector resVector,
		JTModel model,
		JobData data) {

		Hashtable staplesWidgets = model.getWidgetsValues("StapleOption");
		Integer stapleOption = (Integer) data.getCurrentValue("StapleOption");
		String res = "";

		if ((staplesWidgets != null) && (stapleOption != null)) {

			if (stapleOption.equals(staplesWidgets.get("PortraitTL_INDEX"))) {
				res = m_resourceBundle.getString("PortraitTL");
			} else if (stapleOption.equals(staplesWidgets.get("PortraitTR_INDEX"))) {
				res = m_resourceBundle.getString("PortraitTR");
			} else if (stapleOption.equals(staplesWidgets.get("PortraitRD_INDEX"))) {
				res = m_resourceBundle.getString("PortraitRD");
			} else if (stapleOption.equals(staplesWidgets.get("PortraitLD_INDEX"))) {
				res = m_resourceBundle.getString("PortraitLD");
			} else if (stapleOption.equals(staplesWidgets.get("PortraitUD_INDEX"))) {
				res = m_resourceBundle.getString("PortraitUD");
			} else if (stapleOption.equals(staplesWidgets.get("LandscapeTL_INDEX"))) {
				res = m_resourceBundle.getString("LandscapeTL");
			} else if (stapleOption.equals(staplesWidgets.get("LandscapeTR_INDEX"))) {
				res = m_resourceBundle.getString("LandscapeTR");
			} else if (stapleOption.equals(staplesWidgets.get("LandscapeRD_INDEX"))) {
				res = m_resourceBundle.getString("LandscapeRD");
			} else if (stapleOption.equals(staplesWidgets.get("LandscapeLD_INDEX"))) {
				res = m_resourceBundle.getString("LandscapeLD");
			} else if (stapleOption.equals(staplesWidgets.get("LandscapeUD_INDEX"))) {
				res = m_resourceBundle.getString("LandscapeUD");
			}
		}

		ReportData reportData = new ReportData(m_resourceBundle.getString("Staple_Option"), res,0);
		resVector.addElement(reportData);
	}

	/**
	 * Always adds the Offset row. A value is set only when FinisherOffset is present: 1 gives
	 * "Yes", any other integer gives "No".
	 */
	protected static void fillOffsetReportData(
		Vector resVector,
		JTModel model,
		JobData data) {

		ReportData reportData = new ReportData(m_resourceBundle.getString("Offset"),0);

		Integer offset = (Integer) data.getCurrentValue("FinisherOffset");
		if (offset != null) {
			boolean selected = (offset.intValue() == 1);
			if (selected) {
				reportData.setValue(m_resourceBundle.getString("Yes"));
			}

			else {
				reportData.setValue(m_resourceBundle.getString("No"));
			}
		}
		resVector.addElement(reportData);
	}

	@Override
	public String getTitle() {
		return m_resourceBundle.getString("Finisher2");
	}

	@Override
	protected void setGuiTestablityNames() {
		valueSComboBox.setName(JobProgrammingIDsDefs.finisherComboBox.getID());
		stackTrayHCSSRadioButton.setName(JobProgrammingIDsDefs.stackTrayHCSRadioButton.getID());
		offsetHCSStackSCheckBox.setName(JobProgrammingIDsDefs.offsetHCStackSCheckBox.getID());
		topTrayHCSSRadioButton.setName(JobProgrammingIDsDefs.topTrayHCSRadioButton.getID());
		bypassTrayHCSSRadioButton.setName(JobProgrammingIDsDefs.bypassTrayHCSRadioButton.getID());
		topTrayHCSSSRadioButton.setName(JobProgrammingIDsDefs.topTrayHCSSRadioButton.getID());
		stackTrayHCSSSRadioButton.setName(JobProgrammingIDsDefs.stackTrayHCSSRadioButton.getID());
		offsetHCSSSCheckBox.setName(JobProgrammingIDsDefs.offsetHCSSCheckBox.getID());
		staplerHCSSSCheckBox.setName(JobProgrammingIDsDefs.staplerHCSSCheckBox.getID());
		staplePortraitTLButton.setName(JobProgrammingIDsDefs.staplePortraitTLButton.getID());
		staplePortraitTRButton.setName(JobProgrammingIDsDefs.staplePortraitTRButton.getID());
		staplePortraitDRButton.setName(JobProgrammingIDsDefs.staplePortraitDRButton.getID());
		staplePortraitDLButton.setName(JobProgrammingIDsDefs.staplePortraitDLButton.getID());
		staplePortraitUDButton.setName(JobProgrammingIDsDefs.staplePortraitUDButton.getID());
		stapleLandscapeTLButton.setName(JobProgrammingIDsDefs.stapleLandscapeTLButton.getID());
		stapleLandscapeTRButton.setName(JobProgrammingIDsDefs.stapleLandscapeTRButton.getID());
		stapleLandscapeDRButton.setName(JobProgrammingIDsDefs.stapleLandscapeDRButton.getID());
		stapleLandscapeDLButton.setName(JobProgrammingIDsDefs.stapleLandscapeDLButton.getID());
		stapleLandscapeUDButton.setName(JobProgrammingIDsDefs.stapleLandscapeUDButton.getID());
	}

	@Override
	public void init(JTModel model) {
		m_loaded = false;
		if (m_finisherWidgets == null) {
			m_finisherWidgets = model.getWidgetsValues("Finisher");
		}
		if (m_finisherTrayWidgets == null) {
			m_finisherTrayWidgets = model.getWidgetsValues("FinisherTray");
		}
		if (m_staplesWidgets == null) {
			m_staplesWidgets = model.getWidgetsValues("StapleOption");
		}
		if (m_orientWidgets == null) {
			m_orientWidgets = model.getWidgetsValues("ImpositionOrientation");
		}
		m_stapleGroup = 0;
		valueSComboBox.setSelectedItem(m_octSTR);
		topTrayHCSSRadioButton.setSelected(false);
		stackTrayHCSSRadioButton.setSelected(true);
		bypassTrayHCSSRadioButton.setSelected(false);
		offsetHCSStackSCheckBox.setSelected(false);
		topTrayHCSSSRadioButton.setSelected(false);
		stackTrayHCSSSRadioButton.setSelected(true);
		offsetHCSSSCheckBox.setSelected(false);
		staplerHCSSSCheckBox.setSelected(false);
		m_loaded = true;
	}

	@Override
	public String setView(JobData data) {
		String res = "";
		m_loaded = false;
		try {
			if (data != null) {
				String finisher = (String) data.getCurrentValue("Finisher");
				if (finisher != null) {
					m_finisher = finisher;
					setFinisher(m_finisher);
					res = getDisplay(m_finisher);
				}
				String tray = (String) data.getCurrentValue("FinisherTray");
				// setFinisherTray ignores a null tray, so the previous radio selection stays.
				setFinisherTray(tray);

				Integer offset = (Integer) data.getCurrentValue("FinisherOffset");
				if (offset != null) {
					boolean selected = (offset.intValue() == 1);
					setOffset(selected);
				}

				Integer staple = (Integer) data.getCurrentValue("Staple");
				if (staple != null) {
					boolean selected = (staple.intValue() == 1);
					staplerHCSSSCheckBox.setSelected(selected);
				}

				Integer staples = (Integer) data.getCurrentValue("StapleOption");
				if (staple != null) {
					setStaples(staples);
				}

				// A missing size becomes 0, which is below the IF minimum and therefore gives
				// staple group 0.
				Float sizeH = (Float) data.getCurrentValue("PaperHeight");
				if (sizeH != null) {
					m_height = sizeH.floatValue();
				} else {
					m_height = 0.0f;
				}

				Float sizeW = (Float) data.getCurrentValue("PaperWidth");
				if (sizeW != null) {
					m_width = sizeW.floatValue();
				} else {
					m_width = 0.0f;
				}

				Integer leading = (Integer) data.getCurrentValue("LeadingEdge");
				if (leading != null) {
					m_leadingEdge = leading.intValue();
				} else {
					m_leadingEdge = 0;
				}
				m_stapleGroup = getStapleGroup();

				// Reset to portrait on every call, so an absent or non-landscape value, or missing
				// orientation widgets, always mean portrait.
				m_orientPortrait = true;
				if (m_orientWidgets != null) {
					String orgOrient = (String) data.getCurrentValue("OriginalOrientation");
					if ((orgOrient != null)
						&& (orgOrient.length() > 0)
						&& (orgOrient.equals(m_orientWidgets.get("OrientLandscape")))) {
						m_orientPortrait = false;
					}
				}
			}
		} catch (Exception e) {
		}
		m_loaded = true;
		guiDependencies();
		return res;
	}

	/**
	 * Any value other than the HCSS or HCS widget value selects OCT. Selecting an item fires an
	 * ItemEvent, so callers clear m_loaded first. Nothing changes while the widgets are missing,
	 * and a null finisher throws.
	 */
	public void setFinisher(String finisher) {
		String res = "";
		if (m_finisherWidgets != null) {
			if (finisher.equals(m_finisherWidgets.get("FinisherHCSS"))) {
				valueSComboBox.setSelectedItem(m_hcssSTR);
			} else if (finisher.equals(m_finisherWidgets.get("FinisherHCS"))) {
				valueSComboBox.setSelectedItem(m_hcsSTR);
			} else {
				valueSComboBox.setSelectedItem(m_octSTR);
			}
		}
	}

	/**
	 * Only selects radios; the button group clears the others. For OCT or an unknown finisher no
	 * radio changes. An unmatched HCSS tray selects top, and an unmatched HCS tray also selects
	 * top. Always returns the empty string.
	 */
	public String setFinisherTray(String tray) {
		String res = "";
		if ((tray != null) && (m_finisherWidgets != null) && (m_finisherTrayWidgets != null)) {
			if (m_finisher.equals(m_finisherWidgets.get("FinisherHCSS"))) {
				if (tray.equals(m_finisherTrayWidgets.get("FinisherStackTray"))) {
					stackTrayHCSSSRadioButton.setSelected(true);
				} else {
					topTrayHCSSSRadioButton.setSelected(true);
				}
			} else if (m_finisher.equals(m_finisherWidgets.get("FinisherHCS"))) {
				if (tray.equals(m_finisherTrayWidgets.get("FinisherBypassTray"))) {
					bypassTrayHCSSRadioButton.setSelected(true);
				} else if (tray.equals(m_finisherTrayWidgets.get("FinisherStackTray"))) {
					stackTrayHCSSRadioButton.setSelected(true);
				} else {
					topTrayHCSSRadioButton.setSelected(true);
				}
			}
		}
		return res;
	}

	/**
	 * Sets the offset checkbox of the current module only; with OCT the call has no effect.
	 */
	public void setOffset(boolean selected) {
		if (m_finisherWidgets != null) {
			if (m_finisher.equals(m_finisherWidgets.get("FinisherHCSS"))) {
				offsetHCSSSCheckBox.setSelected(selected);
			} else if (m_finisher.equals(m_finisherWidgets.get("FinisherHCS"))) {
				offsetHCSStackSCheckBox.setSelected(selected);
			}
		}
	}

	/**
	 * Maps a model finisher value to its display string, falling back to OCT for unknown values.
	 * Returns "" when the widget maps are not loaded yet.
	 */
	public String getDisplay(String finisher) {
		String res = "";
		if (m_finisherWidgets != null) {
			if (finisher.equals(m_finisherWidgets.get("FinisherHCSS"))) {
				res = m_hcssSTR;
			} else if (finisher.equals(m_finisherWidgets.get("FinisherHCS"))) {
				res = m_hcsSTR;
			} else {
				res = m_octSTR;
			}
		}
		return res;
	}

	@Override
	public String updateView(Hashtable currentValues) {
		String res = "";
		m_loaded = false;
		try {
			if (currentValues != null) {
				if (currentValues.containsKey("Finisher")) {
					String finisher = (String) currentValues.get("Finisher");
					m_finisher = finisher;
					setFinisher(m_finisher);
				}
				if (currentValues.containsKey("FinisherTray")) {
					String tray = (String) currentValues.get("FinisherTray");
					setFinisherTray(tray);
				}
				if (currentValues.containsKey("FinisherOffset")) {
					Integer offset = (Integer) currentValues.get("FinisherOffset");
					if (offset != null) {
						boolean selected = (offset.intValue() == 1);
						setOffset(selected);
					}
				}
				if (currentValues.containsKey("OriginalOrientation")) {
					m_orientPortrait = true;
					if (m_orientWidgets != null) {
						String orgOrient = (String) currentValues.get("OriginalOrientation");
						if ((orgOrient != null)
							&& (orgOrient.length() > 0)
							&& (orgOrient.equals(m_orientWidgets.get("OrientLandscape")))) {
							m_orientPortrait = false;
						}
					}
				}
				// Uses the m_finisher just set above, if any, so the staple keys are checked
				// against the new module in the same update.
				if (m_finisher.equals(m_finisherWidgets.get("FinisherHCSS"))) {
					if (currentValues.containsKey("Staple")) {
						Integer staple = (Integer) currentValues.get("Staple");
						if (staple != null) {
							boolean selected = (staple.intValue() == 1);
							staplerHCSSSCheckBox.setSelected(selected);
						}
					}
					if (currentValues.containsKey("StapleOption")) {
						Integer staples = (Integer) currentValues.get("StapleOption");
						if (staples != null) {
							setStaples(staples);
						}
					}
				}

				// The group is recomputed when any one dimension key arrives. For example, an
				// update that holds only PaperWidth combines it with the stored height and leading
				// edge.
				boolean updateStapleGroup = false;
				if (currentValues.containsKey("PaperHeight")) {
					Float sizeH = (Float) currentValues.get("PaperHeight");
					m_height = sizeH.floatValue();
					updateStapleGroup = true;
				}
				if (currentValues.containsKey("PaperWidth")) {
					Float sizeW = (Float) currentValues.get("PaperWidth");
					m_width = sizeW.floatValue();
					updateStapleGroup = true;
				}
				if (currentValues.containsKey("LeadingEdge")) {
					Integer leading = (Integer) currentValues.get("LeadingEdge");
					m_leadingEdge = leading.intValue();
					updateStapleGroup = true;
				}
				if (updateStapleGroup) {
					m_stapleGroup = getStapleGroup();
				}
			}
			res = getDisplay(m_finisher);
		} catch (Exception e) {
		}
		guiDependencies();
		m_loaded = true;
		return res;
	}

	@Override
	public String getValue(JobData data) {
		String res = "";
		try {
			if (data != null) {
				String finisher = (String) data.getCurrentValue("Finisher");
				if (finisher != null) {
					res = getDisplay(finisher);
				}
			}
		} catch (Exception e) {
		}
		return res;
	}

	/**
	 * Chooses a panel by comparing the selected item with the display strings. An item matching
	 * none of them leaves both panels as they were.
	 */
	private void guiDependencies() {
		Object value = valueSComboBox.getSelectedItem();
		if (value != null) {
			if (value.equals(m_octSTR)) {
				hcsPanel.setVisible(false);
				hcssPanel.setVisible(false);
			} else if (value.equals(m_hcsSTR)) {
				hcsPanel.setVisible(true);
				hcssPanel.setVisible(false);
				hcsDependencies();
			} else if (value.equals(m_hcssSTR)) {
				hcsPanel.setVisible(false);
				hcssPanel.setVisible(true);
				hcssDependencies();
			}
		}
	}

	/**
	 * Offset and stapler are first enabled only for the stack tray. hcssStaplerDependencies then
	 * sets the final stapler enable state, which also needs a non-zero group.
	 */
	private void hcssDependencies() {
		boolean stackTray = stackTrayHCSSSRadioButton.isSelected();
		offsetHCSSSCheckBox.setEnabled(stackTray);
		staplerHCSSSCheckBox.setEnabled(stackTray);

		showStapleButtonByGroup();
		staplePanel.setVisible(staplerHCSSSCheckBox.isSelected());

		hcssStaplerDependencies();

	}

	/**
	 * The stapler checkbox is enabled only when a staple group exists and the stack tray is
	 * selected; with group 0 it is disabled even on the stack tray. staplePanel follows the
	 * checkbox's selection, not its enabled state.
	 */
	private void hcssStaplerDependencies() {
		boolean stackTray = stackTrayHCSSSRadioButton.isSelected();
		showStapleButtonByGroup();
		staplePanel.setVisible(staplerHCSSSCheckBox.isSelected());
		staplerHCSSSCheckBox.setEnabled(((m_stapleGroup != 0) && stackTray));
	}

	/**
	 * Offset only applies to the HCS stack tray, so it is disabled for the top and bypass trays.
	 */
	private void hcsDependencies() {
		boolean stackTray = stackTrayHCSSRadioButton.isSelected();
		offsetHCSStackSCheckBox.setEnabled(stackTray);
	}

	/**
	 * Returns 0 when the size fits no band. Example with leading edge 3, height 297 and width 210:
	 * IF is 297, which is in range, and CF 210 misses bands 1 and 1a but fits band 2, so the group
	 * is 2. With any other leading edge the same paper gives IF 210 and CF 297, which is outside
	 * band 4 but inside band 5, so the group is 5.
	 */
	public int getStapleGroup() {
		int group = 0;

		if (m_leadingEdge == 3) { // leading edge 3: IF is the longer paper side
			float IF = Math.max(m_height, m_width);
			float CF = Math.min(m_height, m_width);
			if ((IF < minStapleCustomIF - EPSILON) || (IF > maxStapleCustomIF + EPSILON)) {
				group = 0;
			} else if ((CF >= minStapleCustomCFGroup1 - EPSILON) && (CF <= maxStapleCustomCFGroup1 + EPSILON)) {
				group = 1;
			} else if ((CF >= minStapleCustomCFGroup1a - EPSILON) && (CF <= maxStapleCustomCFGroup1a + EPSILON)) {
				group = 1;
			} else if ((CF >= minStapleCustomCFGroup2 - EPSILON) && (CF <= maxStapleCustomCFGroup2 + EPSILON)) {
				group = 2;
			} else if ((CF >= minStapleCustomCFGroup3 - EPSILON) && (CF <= maxStapleCustomCFGroup3 + EPSILON)) {
				group = 3;
			} else {
				group = 0;
			}
		} else {
			// For every leading edge other than 3, IF is the shorter side and CF the longer one.
			float IF = Math.min(m_height, m_width);
			float CF = Math.max(m_height, m_width);

			if ((IF < minStapleCustomIF - EPSILON) || (IF > maxStapleCustomIF + EPSILON)) {
				group = 0;
			} else if ((CF >= minStapleCustomCFGroup4 - EPSILON) && (CF <= maxStapleCustomCFGroup4 + EPSILON)) {
				group = 4;
			} else if ((CF >= minStapleCustomCFGroup5 - EPSILON) && (CF <= maxStapleCustomCFGroup5 + EPSILON)) {
				group = 5;
			} else {
				group = 0;
			}
		}
		return group;
	}

	/**
	 * Picks the default position for the group: LandscapeTL for groups 1 and 3, LandscapeTR for
	 * groups 2, 4 and 5. Each of these is a landscape button that showStapleButtonByGroup shows in
	 * that group regardless of orientation. The button is selected even without widgets, but the
	 * returned index is then null, as it is for group 0.
	 */
	private Integer selectFirstStapleButtonByGroup() {
		Integer stapleOption = null;
		switch (m_stapleGroup) {
			case 1 :
				stapleLandscapeTLButton.setSelected(true);
				if (m_staplesWidgets != null) {
					stapleOption = (Integer) m_staplesWidgets.get("LandscapeTL_INDEX");
				}
				break;
			case 2 :
				stapleLandscapeTRButton.setSelected(true);
				if (m_staplesWidgets != null) {
					stapleOption = (Integer) m_staplesWidgets.get("LandscapeTR_INDEX");
				}
				break;
			case 3 :
				stapleLandscapeTLButton.setSelected(true);
				if (m_staplesWidgets != null) {
					stapleOption = (Integer) m_staplesWidgets.get("LandscapeTL_INDEX");
				}
				break;
			case 4 :
				stapleLandscapeTRButton.setSelected(true);
				if (m_staplesWidgets != null) {
					stapleOption = (Integer) m_staplesWidgets.get("LandscapeTR_INDEX");
				}
				break;
			case 5 :
				stapleLandscapeTRButton.setSelected(true);
				if (m_staplesWidgets != null) {
					stapleOption = (Integer) m_staplesWidgets.get("LandscapeTR_INDEX");
				}
				break;
			default :
				break;
		}
		return stapleOption;
	}

	/**
	 * Hides all buttons first, so only the current group's set stays visible. Landscape buttons
	 * sit on the row at y 0 and portrait buttons on the row at y 40, 34 px square and 40 px apart.
	 * Portrait buttons appear only while m_orientPortrait is true; group 0 shows nothing.
	 */
	private void showStapleButtonByGroup() {
		hideStapleButtons();
		switch (m_stapleGroup) {
			case 1 :
				if (m_orientPortrait) {
					staplePortraitTRButton.setBounds(new Rectangle(0, 40, 34, 34));
					staplePortraitTRButton.setVisible(true);
				}
				stapleLandscapeTLButton.setBounds(new Rectangle(0, 0, 34, 34));
				stapleLandscapeTLButton.setVisible(true);
				break;
			case 2 :
				if (m_orientPortrait) {
					staplePortraitTRButton.setBounds(new Rectangle(0, 40, 34, 34));
					staplePortraitTRButton.setVisible(true);
					staplePortraitTLButton.setBounds(new Rectangle(40, 40, 34, 34));
					staplePortraitTLButton.setVisible(true);
				}
				stapleLandscapeTRButton.setBounds(new Rectangle(0, 0, 34, 34));
				stapleLandscapeTRButton.setVisible(true);
				stapleLandscapeTLButton.setBounds(new Rectangle(40, 0, 34, 34));
				stapleLandscapeTLButton.setVisible(true);
				break;
			case 3 :
				if (m_orientPortrait) {
					staplePortraitTRButton.setBounds(new Rectangle(0, 40, 34, 34));
					staplePortraitTRButton.setVisible(true);
					staplePortraitUDButton.setBounds(new Rectangle(40, 40, 34, 34));
					staplePortraitUDButton.setVisible(true);
				}
				stapleLandscapeTLButton.setBounds(new Rectangle(0, 0, 34, 34));
				stapleLandscapeTLButton.setVisible(true);
				stapleLandscapeDRButton.setBounds(new Rectangle(40, 0, 34, 34));
				stapleLandscapeDRButton.setVisible(true);
				stapleLandscapeDLButton.setBounds(new Rectangle(80, 0, 34, 34));
				stapleLandscapeDLButton.setVisible(true);
				break;
			case 4 :
				if (m_orientPortrait) {
					staplePortraitTLButton.setBounds(new Rectangle(0, 40, 34, 34));
					staplePortraitTLButton.setVisible(true);
				}
				stapleLandscapeTRButton.setBounds(new Rectangle(0, 0, 34, 34));
				stapleLandscapeTRButton.setVisible(true);
				break;
			case 5 :
				if (m_orientPortrait) {
					staplePortraitTLButton.setBounds(new Rectangle(0, 40, 34, 34));
					staplePortraitTLButton.setVisible(true);
					staplePortraitDRButton.setBounds(new Rectangle(40, 40, 34, 34));
					staplePortraitDRButton.setVisible(true);
					staplePortraitDLButton.setBounds(new Rectangle(80, 40, 34, 34));
					staplePortraitDLButton.setVisible(true);
				}
				stapleLandscapeTRButton.setBounds(new Rectangle(0, 0, 34, 34));
				stapleLandscapeTRButton.setVisible(true);
				stapleLandscapeUDButton.setBounds(new Rectangle(40, 0, 34, 34));
				stapleLandscapeUDButton.setVisible(true);
				break;
			default :
				break;
		}
	}

	/**
	 * Visibility only: selection in groupStaples is left unchanged.
	 */
	private void hideStapleButtons() {
		staplePortraitTLButton.setVisible(false);
		staplePortraitTRButton.setVisible(false);
		staplePortraitDRButton.setVisible(false);
		staplePortraitDLButton.setVisible(false);
		staplePortraitUDButton.setVisible(false);
		stapleLandscapeTLButton.setVisible(false);
		stapleLandscapeTRButton.setVisible(false);
		stapleLandscapeDRButton.setVisible(false);
		stapleLandscapeDLButton.setVisible(false);
		stapleLandscapeUDButton.setVisible(false);
	}

	/**
	 * Starts from a full reset (top tray, offset 0, staple off, staple option 0), then overrides
	 * the tray and offset from the current radios of the new module. The value is the display
	 * string from the combo. Nothing is fired unless both widget maps are loaded.
	 */
	void changeFinisher(Object value) {
		if ((m_finisherWidgets != null) && (m_finisherTrayWidgets != null)) {
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("FinisherTray", m_finisherTrayWidgets.get("FinisherTopTray"));
			valuesChanged.put("FinisherOffset", new Integer(0));
			valuesChanged.put("Staple", new Integer(0));
			valuesChanged.put("StapleOption", new Integer(0));
			// Example: switching to HCSS with the stack radio and offset ticked fires the HCSS
			// finisher value, the stack tray value, FinisherOffset 1, Staple 0 and StapleOption 0.
			if (value.equals(m_hcssSTR)) {
				valuesChanged.put("Finisher", m_finisherWidgets.get("FinisherHCSS"));
				setHCSS_SubItems(valuesChanged);
			} else if (value.equals(m_hcsSTR)) {
				valuesChanged.put("Finisher", m_finisherWidgets.get("FinisherHCS"));
				setHCS_SubItems(valuesChanged);
			} else {
				valuesChanged.put("Finisher", m_finisherWidgets.get("FinisherOCT"));
			}
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * With top tray selected, the defaults from changeFinisher stay. The stapler checkbox is not
	 * carried over, so Staple stays 0.
	 */
	void setHCSS_SubItems(Hashtable valuesChanged) {

		if (stackTrayHCSSSRadioButton.isSelected()) {
			valuesChanged.put("FinisherTray", m_finisherTrayWidgets.get("FinisherStackTray"));
			if (offsetHCSSSCheckBox.isSelected())
				valuesChanged.put("FinisherOffset", new Integer(1));
		}
	}

	/**
	 * The bypass or stack tray is reported as selected. With top tray selected, the top-tray
	 * defaults set by changeFinisher stay in place.
	 */
	void setHCS_SubItems(Hashtable valuesChanged) {

		if (bypassTrayHCSSRadioButton.isSelected()) {
			valuesChanged.put("FinisherTray", m_finisherTrayWidgets.get("FinisherBypassTray"));
		} else if (stackTrayHCSSRadioButton.isSelected()) {
			valuesChanged.put("FinisherTray", m_finisherTrayWidgets.get("FinisherStackTray"));
			if (offsetHCSStackSCheckBox.isSelected())
				valuesChanged.put("FinisherOffset", new Integer(1));
		}
	}

	/**
	 * Wires the listeners and builds the component tree. staplePanel is added to hcssPanel, and
	 * only the tray radios join the ButtonGroups, so the offset and stapler checkboxes toggle on
	 * their own.
	 */
	private void jbInit() throws Exception {
		valueSComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				finisherItemSelected(e);
			}
		});

		topTrayHCSSRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				topTrayHCSSRadioButton_actionPerformed(e);
			}
		});

		stackTrayHCSSRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stackTrayHCSSRadioButton_actionPerformed(e);
			}
		});

		bypassTrayHCSSRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				bypassTrayHCSSRadioButton_actionPerformed(e);
			}
		});

		offsetHCSStackSCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				offsetHCSStackSCheckBox_actionPerformed(e);
			}
		});

		topTrayHCSSSRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				topTrayHCSSSRadioButton_actionPerformed(e);
			}
		});

		stackTrayHCSSSRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stackTrayHCSSSRadioButton_actionPerformed(e);
			}
		});

		offsetHCSSSCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				offsetHCSSSCheckBox_actionPerformed(e);
			}
		});

		staplerHCSSSCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				staplerHCSSSCheckBox_actionPerformed(e);
			}
		});

		staplePortraitTLButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				staplePortraitTLButton_actionPerformed(e);
			}
		});

		staplePortraitTRButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				staplePortraitTRButton_actionPerformed(e);
			}
		});

		staplePortraitDRButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				staplePortraitDRButton_actionPerformed(e);
			}
		});

		staplePortraitDLButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				staplePortraitDLButton_actionPerformed(e);
			}
		});

		staplePortraitUDButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				staplePortraitUDButton_actionPerformed(e);
			}
		});

		stapleLandscapeTLButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stapleLandscapeTLButton_actionPerformed(e);
			}
		});

		stapleLandscapeTRButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stapleLandscapeTRButton_actionPerformed(e);
			}
		});

		stapleLandscapeDRButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stapleLandscapeDRButton_actionPerformed(e);
			}
		});

		stapleLandscapeDLButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stapleLandscapeDLButton_actionPerformed(e);
			}
		});

		stapleLandscapeUDButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stapleLandscapeUDButton_actionPerformed(e);
			}
		});

		add(valueSComboBox, null);
		add(finisherSLabel, null);
		add(hcsPanel, null);
		hcsPanel.add(topTrayHCSSRadioButton, null);
		hcsPanel.add(stackTrayHCSSRadioButton, null);
		hcsPanel.add(offsetHCSStackSCheckBox, null);
		hcsPanel.add(bypassTrayHCSSRadioButton, null);
		groupHCS.add(topTrayHCSSRadioButton);
		groupHCS.add(stackTrayHCSSRadioButton);
		groupHCS.add(bypassTrayHCSSRadioButton);
		add(hcssPanel, null);
		hcssPanel.add(topTrayHCSSSRadioButton, null);
		hcssPanel.add(stackTrayHCSSSRadioButton, null);
		hcssPanel.add(offsetHCSSSCheckBox, null);
		hcssPanel.add(staplerHCSSSCheckBox, null);
		groupHCSS.add(topTrayHCSSSRadioButton);
		groupHCSS.add(stackTrayHCSSSRadioButton);
		hcssPanel.add(staplePanel);
		staplePanel.add(staplePortraitTLButton, null);
		staplePanel.add(staplePortraitTRButton, null);
		staplePanel.add(staplePortraitDRButton, null);
		staplePanel.add(staplePortraitDLButton, null);
		staplePanel.add(staplePortraitUDButton, null);
		staplePanel.add(stapleLandscapeTLButton, null);
		staplePanel.add(stapleLandscapeTRButton, null);
		staplePanel.add(stapleLandscapeDRButton, null);
		staplePanel.add(stapleLandscapeDLButton, null);
		staplePanel.add(stapleLandscapeUDButton, null);
		groupStaples.add(staplePortraitTLButton);
		groupStaples.add(staplePortraitTRButton);
		groupStaples.add(staplePortraitDRButton);
		groupStaples.add(staplePortraitDLButton);
		groupStaples.add(staplePortraitUDButton);
		groupStaples.add(stapleLandscapeTLButton);
		groupStaples.add(stapleLandscapeTRButton);
		groupStaples.add(stapleLandscapeDRButton);
		groupStaples.add(stapleLandscapeDLButton);
		groupStaples.add(stapleLandscapeUDButton);
	}

	/**
	 * The isSelected check means only the radio that ends up selected reports a change. Choosing
	 * the top tray also sends offset 0.
	 */
	void topTrayHCSSRadioButton_actionPerformed(ActionEvent e) {
		if ((m_finisherTrayWidgets != null) && topTrayHCSSRadioButton.isSelected()) {
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("FinisherTray", m_finisherTrayWidgets.get("FinisherTopTray"));
			valuesChanged.put("FinisherOffset", new Integer(0));
			fireFeaturePropertyChanged(valuesChanged);
		}
	}
	/**
	 * Sends the stack tray together with FinisherOffset 1, whatever the offset checkbox currently
	 * shows.
	 */
	void stackTrayHCSSRadioButton_actionPerformed(ActionEvent e) {
		if ((m_finisherTrayWidgets != null) && stackTrayHCSSRadioButton.isSelected()) {
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("FinisherTray", m_finisherTrayWidgets.get("FinisherStackTray"));

			valuesChanged.put("FinisherOffset", new Integer(1));
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * Sends the bypass tray together with FinisherOffset 1.
	 */
	void bypassTrayHCSSRadioButton_actionPerformed(ActionEvent e) {
		if ((m_finisherTrayWidgets != null) && bypassTrayHCSSRadioButton.isSelected()) {
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("FinisherTray", m_finisherTrayWidgets.get("FinisherBypassTray"));
			valuesChanged.put("FinisherOffset", new Integer(1));
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * Sends only FinisherOffset, 1 when ticked and 0 when cleared; the tray is left unchanged.
	 */
	void offsetHCSStackSCheckBox_actionPerformed(ActionEvent e) {
		Hashtable valuesChanged = new Hashtable();
		if (offsetHCSStackSCheckBox.isSelected())
			valuesChanged.put("FinisherOffset", new Integer(1));
		else
			valuesChanged.put("FinisherOffset", new Integer(0));
		fireFeaturePropertyChanged(valuesChanged);
	}

	/**
	 * Leaving the HCSS stack tray also sends Staple 0 besides top tray and offset 0.
	 */
	void topTrayHCSSSRadioButton_actionPerformed(ActionEvent e) {
		if ((m_finisherTrayWidgets != null) && topTrayHCSSSRadioButton.isSelected()) {
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("FinisherTray", m_finisherTrayWidgets.get("FinisherTopTray"));
			valuesChanged.put("FinisherOffset", new Integer(0));
			valuesChanged.put("Staple", new Integer(0));
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * Sends the stack tray and FinisherOffset 1; Staple is not sent.
	 */
	void stackTrayHCSSSRadioButton_actionPerformed(ActionEvent e) {
		if ((m_finisherTrayWidgets != null) && stackTrayHCSSSRadioButton.isSelected()) {
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("FinisherTray", m_finisherTrayWidgets.get("FinisherStackTray"));
			valuesChanged.put("FinisherOffset", new Integer(1));
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * Same as the HCS offset handler, but reads the HCSS checkbox.
	 */
	void offsetHCSSSCheckBox_actionPerformed(ActionEvent e) {
		Hashtable valuesChanged = new Hashtable();
		if (offsetHCSSSCheckBox.isSelected())
			valuesChanged.put("FinisherOffset", new Integer(1));
		else
			valuesChanged.put("FinisherOffset", new Integer(0));
		fireFeaturePropertyChanged(valuesChanged);
	}

	/**
	 * hcssStaplerDependencies runs first so the staple buttons and panel match the checkbox before
	 * a default button is selected. When ticked, Staple 1 is sent together with the group's
	 * default position; with group 0 the position is null and only Staple goes out.
	 */
	void staplerHCSSSCheckBox_actionPerformed(ActionEvent e) {
		hcssStaplerDependencies();

		Hashtable valuesChanged = new Hashtable();
		if (staplerHCSSSCheckBox.isSelected()) {
			valuesChanged.put("Staple", new Integer(1));
			Integer stapleOption = selectFirstStapleButtonByGroup();
			if (stapleOption != null) {
				valuesChanged.put("StapleOption", stapleOption);
			}
		} else {
			valuesChanged.put("Staple", new Integer(0));
		}
		fireFeaturePropertyChanged(valuesChanged);
	}

	/**
	 * A combo change fires DESELECTED for the old item and SELECTED for the new one.
	 * guiDependencies runs on both, but changeFinisher only on SELECTED, so each change fires one
	 * map. Events are ignored while m_loaded is false, which covers programmatic selection.
	 */
	void finisherItemSelected(ItemEvent e) {
		if (m_loaded) {
			guiDependencies();
			if (e.getStateChange() == ItemEvent.SELECTED) {
				Object value = e.getItem();
				changeFinisher(value);
			}
		}
	}

	/**
	 * Fires only StapleOption, leaving the Staple flag as it is. An unknown key or missing widgets
	 * fire nothing.
	 */
	protected void updateStaples(String keyName) {
		if (m_staplesWidgets != null) {
			Integer stapleOption = (Integer) m_staplesWidgets.get(keyName);
			if (stapleOption != null) {
				Hashtable valuesChanged = new Hashtable();
				valuesChanged.put("StapleOption", stapleOption);
				fireFeaturePropertyChanged(valuesChanged);
			}
		}
	}

	/**
	 * Reverse of updateStaples: selects the button whose widget index equals the stored value.
	 * With no match, the current selection stays.
	 */
	protected void setStaples(Integer stapleOption) {
		if ((m_staplesWidgets != null) && (stapleOption != null)) {
			if (stapleOption.equals(m_staplesWidgets.get("PortraitTL_INDEX"))) {
				staplePortraitTLButton.setSelected(true);
			} else if (stapleOption.equals(m_staplesWidgets.get("PortraitTR_INDEX"))) {
				staplePortraitTRButton.setSelected(true);
			} else if (stapleOption.equals(m_staplesWidgets.get("PortraitRD_INDEX"))) {
				staplePortraitDRButton.setSelected(true);
			} else if (stapleOption.equals(m_staplesWidgets.get("PortraitLD_INDEX"))) {
				staplePortraitDLButton.setSelected(true);
			} else if (stapleOption.equals(m_staplesWidgets.get("PortraitUD_INDEX"))) {
				staplePortraitUDButton.setSelected(true);
			} else if (stapleOption.equals(m_staplesWidgets.get("LandscapeTL_INDEX"))) {
				stapleLandscapeTLButton.setSelected(true);
			} else if (stapleOption.equals(m_staplesWidgets.get("LandscapeTR_INDEX"))) {
				stapleLandscapeTRButton.setSelected(true);
			} else if (stapleOption.equals(m_staplesWidgets.get("LandscapeRD_INDEX"))) {
				stapleLandscapeDRButton.setSelected(true);
			} else if (stapleOption.equals(m_staplesWidgets.get("LandscapeLD_INDEX"))) {
				stapleLandscapeDLButton.setSelected(true);
			} else if (stapleOption.equals(m_staplesWidgets.get("LandscapeUD_INDEX"))) {
				stapleLandscapeUDButton.setSelected(true);
			}
		}
	}

	/**
	 * Each staple button handler passes its model key to updateStaples; the DR and DL buttons pass
	 * the RD and LD keys.
	 */
	void staplePortraitTLButton_actionPerformed(ActionEvent e) {
		updateStaples("PortraitTL_INDEX");
	}

	void staplePortraitTRButton_actionPerformed(ActionEvent e) {
		updateStaples("PortraitTR_INDEX");
	}

	void staplePortraitDRButton_actionPerformed(ActionEvent e) {
		updateStaples("PortraitRD_INDEX");
	}

	void staplePortraitDLButton_actionPerformed(ActionEvent e) {
		updateStaples("PortraitLD_INDEX");
	}

	void staplePortraitUDButton_actionPerformed(ActionEvent e) {
		updateStaples("PortraitUD_INDEX");
	}

	void stapleLandscapeTLButton_actionPerformed(ActionEvent e) {
		updateStaples("LandscapeTL_INDEX");
	}

	void stapleLandscapeTRButton_actionPerformed(ActionEvent e) {
		updateStaples("LandscapeTR_INDEX");
	}

	void stapleLandscapeDRButton_actionPerformed(ActionEvent e) {
		updateStaples("LandscapeRD_INDEX");
	}

	void stapleLandscapeDLButton_actionPerformed(ActionEvent e) {
		updateStaples("LandscapeLD_INDEX");
	}

	void stapleLandscapeUDButton_actionPerformed(ActionEvent e) {
		updateStaples("LandscapeUD_INDEX");
	}
}
