/*
 * A modal dialog that loads a stored job's imposition settings into editable controls and previews
 * that job laid out by the given template. The constructor builds the body section and then the
 * button section, wires the sheet and trim combo listeners, and sets the orientation from the
 * template. Browse leads through showBrowser to processJob, which copies the job ticket into
 * mCurrentJobParameters, fills every control and calls assertValidEntries to enable the view
 * button. launchSimulationViewer writes the controls back into that table, converting to mm, adds
 * the template's layout values, and opens or refreshes a SimulateJobView. While a preview is open
 * (mIsPreviewActive), listeners on the controls call launchSimulationViewer again after each
 * change.
 */
package com.obnetia.spire.impostionpreview.panels;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.ImpositionMode;
import com.obnetia.pos.imposition.common.impositiondata.ImpositionDataFactory;
import com.obnetia.pos.imposition.common.models.JobFileInfo;
import com.obnetia.pos.imposition.common.panels.InnerPanel;
import com.obnetia.pos.imposition.common.util.ImpositionUIIDsDefs;
import com.obnetia.pos.imposition.impositiontemplatebuilder.ImpositionFinalsInterface;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TBScreenDataBean;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TemplateDataBean;
import com.obnetia.pos.imposition.template.Template;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SNumericField;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.impositionbuilder.util.CommonDefs;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.JobTicketUtils;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.jobprogrammingapp.IJTKeyNames;
import com.obnetia.spire.spireutils.docmanager.JobTicketDocBean;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Simulate Imposition Dlg
 */

public class SimulateImposition extends JDialog implements ImpositionFinalsInterface, IJTKeyNames
{

	// The width of the surrounding horizontal gap of the main dialog's body;
	protected static final int MAIN_PANEL_GAP = 20;
	// The width of the surrounding horizontal gap of the dialog's control panel;
	protected static final int CTRL_PANEL_GAP = 10;
	// The default height of all text or combo boxes;
	protected static final int MAIN_FIELD_HEIGHT = 20;
	// The extra gap at superiority sections;
	protected static final int MAIN_PRO_SEPARATOR_GAP = 16;
	//The separation between two adjacent rows;
	protected static final int MAIN_INTERROW_GAP = 6;
	//The separation between two adjacent columns;
	protected static final int MAIN_INTERCOLUMN_GAP = 16;
	//The separation between a text and its preceding field;
	protected static final int MAIN_TEXT_TO_FIELD_GAP = 8;
	//The separation between a field and its preceding text;
	protected static final int MAIN_FIELD_TO_CONTROL_GAP = 4;
	//The separation between the first button and the margin;
	protected static final int CTRL_FIRST_TO_MARGIN_GAP = 2;
	//The separation between the two buttons;
	protected static final int CTRL_INTERCONTROL_GAP = 8;

	// The value-name of the simulated job;
	protected STextField mRefJobNameTfld;
	// The selection of job's sheet size;
	protected SComboBox mRefSheetCmbx;
	// The selection of job's trim size;
	protected SComboBox mRefTrimCmbx;
	// The crop-marks indication of a given job;
	protected SCheckBox mRefCropMarkChbx;
	// The fold-marks indication of a given job;
	protected SCheckBox mRefFoldMarkChbx;
	// The rotate 90 checkbox;
	protected SCheckBox rotateCheckBox;
	// The orientation selection of a given job;
	protected SComboBox orientationComboBox;
	// The width definition of a custome sheet size;
	protected SNumericField mRefSheetWFld;
	// The height definition of a custome sheet size;
	protected SNumericField mRefSheetHFld;
	// The width definition of a custome trim size;
	protected SNumericField mRefTrimWFld;
	// The height definition of a custome trim size;
	protected SNumericField mRefTrimHFld;
	// The bleed-size definition of a given job;
	protected SNumericField mRefBleedSzFld;
	// Sets per Sheet selection for saddle stitch imposition;
	protected SComboBox setPerSheetComboBox;
	// Sets per Sheet label for saddle stitch imposition;
	protected SLabel setPerSheetLabel = new SLabel();
	// The leading edge definition of a given job;
	protected SComboBox mLeadingEdge;
	// The request for a view eperation on the simulated job;
	protected BRoundButton mRefViewSimulatedJob;
	// The cancellation request for this dialog;
	protected BRoundButton closeButton;

	//The map used to accommodate all the job parameters;
	protected Hashtable mCurrentJobParameters = null;
	//The simulated template;
	protected Template mTemplate = null;
	// Indicator weather simulation is active;
	protected boolean mIsPreviewActive = false;
	// Indicator weather the current job & template are compatible;
	protected boolean mAreEntriesValid = false;
	/* value for LEF*/
	public static int INT_LEF = 1;
	/* value for SEF*/
	public static int INT_SEF = 3;
	/**
	 * Positions in orientationComboBox, whose items are built in constructDlgBodySection as
	 * portrait first and landscape second.
	 */
	private static final int PORTRAIT_INDEX = 0;

	private static final int LANDSCAPE_INDEX = 1;

	/**
	 * Both helpers come from their singletons and are shared with the rest of the application;
	 * paperSizeUtils decides between mm and inch display throughout this class.
	 */
	private ResourcesParser resourcesParser = ResourcesParser.getInstance();
	private PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance();
	/**
	 * Filled lazily by getRotateWidgetsValue on first use and then kept for the life of the
	 * dialog.
	 */
	protected Hashtable m_rotateWidgetsValues = null;
	/**
	 * Stays null until processJob receives a job from the browser; getRotateWidgetsValue depends
	 * on it being set.
	 */
	private JobFileInfo jobFileInfo;
	/**
	 * Display patterns for the numeric fields: two decimals in mm mode and four in inch mode (see
	 * getDefaultFormat); the part after ';' formats negative values.
	 */
	private static String FORMAT_STRING_MM = "###0.00;-###0.00";
	private static String FORMAT_STRING_INCH = "###0.0000;-###0.0000";

	//------------- CONSTRUCTION ---------------------------------
	public SimulateImposition(Dialog aParent, Template aSimulatedImposition)
	{
		// The title comes from ImpositionFinalsInterface, as do the CAPTION_ constants used
		// throughout.
		super(aParent, TITLE_SIMULATE_IMPOSITION);

		// With DISPOSE_ON_CLOSE, the WINDOW_CLOSING event sent by CloseAction disposes the dialog
		// just as the title-bar close does.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setModal(true);

		// Stored before the sections are built because setOrientationComboBox, called below, reads
		// it.
		mTemplate = aSimulatedImposition;

		Container rootPane = getContentPane();
		rootPane.setLayout(new BorderLayout());
		// The body must be built before the control section, because constructDlgControlSection
		// disables setPerSheetComboBox, which only exists once constructDlgBodySection has run.
		rootPane.add(constructDlgBodySection(), BorderLayout.CENTER);
		rootPane.add(constructDlgControlSection(), BorderLayout.SOUTH);
		// These calls attach listeners to and select items in combos created by
		// constructDlgBodySection, so they must come after it.
		setSheetCombobox();
		setTrimCombobox();
		setOrientationComboBox();
		setContentPane(rootPane);

		// pack has to run before centerScreen, which positions the dialog from its own width and
		// height; these are zero until the dialog is packed.
		pack();
		centerScreen(aParent);
		setResizable(false);
		// Runs last so that every named component already exists.
		setTestabilityIDs();
	} //----------------------------------------------------


	/**
	 * Gives each control a fixed name from ImpositionUIIDsDefs so UI tests can find it; any
	 * exception is logged to stderr and swallowed, so naming problems never stop the dialog from
	 * opening.
	 */
	private void setTestabilityIDs()
	{
		try
		{
			setName(ImpositionUIIDsDefs.simulateImpositionJobDlg.getID());
			mRefSheetCmbx.setName(ImpositionUIIDsDefs.sheetSizesCombo.getID());
			mRefSheetWFld.setName(ImpositionUIIDsDefs.sheetWidthTextFld.getID());
			mRefSheetHFld.setName(ImpositionUIIDsDefs.sheetHeightTextFld.getID());
			mLeadingEdge.setName(ImpositionUIIDsDefs.sheetOrientationCombo.getID());

			mRefTrimCmbx.setName(ImpositionUIIDsDefs.trimSizesCombo.getID());
			mRefTrimWFld.setName(ImpositionUIIDsDefs.trimWidthTextFld.getID());
			mRefTrimHFld.setName(ImpositionUIIDsDefs.trimHeightTextFld.getID());
			orientationComboBox.setName(ImpositionUIIDsDefs.trimOrientationCombo.getID());
			setPerSheetComboBox.setName(ImpositionUIIDsDefs.setsPerSheetCombo.getID());

			mRefBleedSzFld.setName(ImpositionUIIDsDefs.bleedSizeTextFld.getID());
			rotateCheckBox.setName(ImpositionUIIDsDefs.rotate90chb.getID());
			mRefCropMarkChbx.setName(ImpositionUIIDsDefs.cropMarks.getID());
			mRefFoldMarkChbx.setName(ImpositionUIIDsDefs.foldMarks.getID());
			mRefViewSimulatedJob.setName(ImpositionUIIDsDefs.viewSimulateJobButton.getID());
			closeButton.setName(ImpositionUIIDsDefs.cancelViewSimulateButton.getID());
		}
		catch (Exception ex)
		{
			System.err.println("!!! TemplateTabPanel: setTestabilityIDs exception caught: ");
			ex.printStackTrace(System.err);
		}
	} // end of routine setTestabilityIDs - - - - - - - - - - - - - - - - - - - - -

	//------------- ACCESSIBILITY -----------------------------------
	public Hashtable getCurrentJobData()
	{
		// Returns the live table that processJob creates and launchSimulationViewer writes into,
		// so callers see later edits; it is null until a job has loaded successfully.
		return mCurrentJobParameters;
	} //----------------------------------------------------

	protected JobFileInfo getJobFileInfo()
	{
		return jobFileInfo;
	}


	/**
	 * Sets the initial orientation from the template and locks the combo; processJob later
	 * overwrites the selection from the job and enables it.
	 */
	private void setOrientationComboBox()
	{
		// Portrait is chosen only when the template's trim orientation is the string
		// TemplateDataBean returns for orientation 0, compared with ==; every other value selects
		// landscape.
		if (mTemplate.getTrimOrientation() == TemplateDataBean.getTrimOrientationString(0))
		{
			orientationComboBox.setSelectedIndex(PORTRAIT_INDEX);
		}
		else
		{
			orientationComboBox.setSelectedIndex(LANDSCAPE_INDEX);
		}
		orientationComboBox.setEnabled(false);
	}


	//------------- SUBORDINATE ENTITIES DEF --------------------------
	// Sets up the simulate imposition job's sheet size Combo Box;
	private void setSheetCombobox()
	{
		// Loads the leading-edge codes from the resources file into the static INT_LEF and
		// INT_SEF, so every instance, and setSheetItem and launchSimulationViewer here, use these
		// values and not the defaults of 1 and 3.
		Hashtable leadingEdgeMap = resourcesParser.getWidgetsValues("LeadingEdge");
		INT_LEF = ((Integer) leadingEdgeMap.get("LeadingEdgeLEF")).intValue();
		INT_SEF = ((Integer) leadingEdgeMap.get("LeadingEdgeSEF")).intValue();

		// Keeps the size fields and the leading-edge combo in step with the chosen sheet; this
		// listener is added in addition to the JobInfoUpdatingActionListener attached when the
		// combo was built.
		mRefSheetCmbx.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent aAEv)
				{
					// No selection (index -1): both size fields are locked and show zero, and the
					// model's selection is cleared to match.
					if (mRefSheetCmbx.getSelectedIndex() == -1)
					{
						mRefSheetHFld.setEnabled(false);
						mRefSheetWFld.setEnabled(false);
						mRefSheetWFld.setText("0.00");
						mRefSheetHFld.setText("0.00");
						mRefSheetCmbx.getModel().setSelectedItem(null);
						return;
					}
					PaperSizeInfoWrapper currItem = (PaperSizeInfoWrapper) mRefSheetCmbx.getModel().getSelectedItem();
					// An entry whose width and height are both 0 stands for a custom size: the
					// user types the dimensions and picks the leading edge, with SEF preselected.
					if ((currItem.mPaperSizeInfo.getPaperHeight().floatValue() == 0) && (currItem.mPaperSizeInfo.getPaperWidth().floatValue() == 0))
					{
						mRefSheetHFld.setEnabled(true);
						mRefSheetWFld.setEnabled(true);
						mLeadingEdge.setEnabled(true);
						mLeadingEdge.setSelectedItem(CAPTION_SEF);
					}
					else
					{
						mRefSheetHFld.setEnabled(false);
						mRefSheetWFld.setEnabled(false);
						// A predefined size fills the fields with its stored dimensions, converted
						// by getDisplaySize to the current unit, and locks them.
						mRefSheetWFld.setValue(getDisplaySize(currItem.mPaperSizeInfo.getPaperWidth()));
						mRefSheetHFld.setValue(getDisplaySize(currItem.mPaperSizeInfo.getPaperHeight()));
						Integer leadingDirection = currItem.getLeadingDirection();
						// A leading direction of 1 shows LEF; any other value shows SEF. The edge
						// combo is then locked, because a predefined sheet fixes it.
						if (leadingDirection.intValue() == 1)
						{
							mLeadingEdge.setSelectedItem(CAPTION_LEF);
						}
						else
						{
							mLeadingEdge.setSelectedItem(CAPTION_SEF);
						}
						mLeadingEdge.setEnabled(false);
					} //else 	
				}
			}); //mRefSheetCmbx.addActionListener
	} //----------------------------------------------------


	// Sets up the simulate imposition job's trim size Combo Box;
	private void setTrimCombobox()
	{
		// Does the same for the trim size as the sheet listener does, except that a trim has no
		// leading edge and the zero text uses four decimals.
		mRefTrimCmbx.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent aAEv)
				{
					if (mRefTrimCmbx.getSelectedIndex() == -1)
					{
						mRefTrimHFld.setEnabled(false);
						mRefTrimWFld.setEnabled(false);
						mRefTrimWFld.setText("0.0000");
						mRefTrimHFld.setText("0.0000");
						mRefTrimCmbx.getModel().setSelectedItem(null);
						return;
					}

					PaperSizeInfoWrapper currItem = (PaperSizeInfoWrapper) mRefTrimCmbx.getModel().getSelectedItem();
					// A trim entry with zero width and height is the custom entry, so the W/H
					// fields are opened for typing and keep their current values.
					if ((currItem.mPaperSizeInfo.getPaperHeight().floatValue() == 0) && (currItem.mPaperSizeInfo.getPaperWidth().floatValue() == 0))
					{
						mRefTrimWFld.setEnabled(true);
						mRefTrimHFld.setEnabled(true);
					}
					else
					{
						mRefTrimWFld.setEnabled(false);
						mRefTrimHFld.setEnabled(false);
						mRefTrimWFld.setValue(getDisplaySize(currItem.mPaperSizeInfo.getPaperWidth()));
						mRefTrimHFld.setValue(getDisplaySize(currItem.mPaperSizeInfo.getPaperHeight()));
					} //esle
				}
			}); //mRefTrimCmbx.addActionListener
	} //----------------------------------------------------

	//------------- PRESENTATION --------------------------------------
	protected void centerScreen(Dialog aParent)
	{
		// Places the dialog's top-left corner at half its own packed width and height from the
		// screen origin; for example, a 600x400 dialog is placed at (300, 200).
		int left = (getWidth() / 2);
		int top = (getHeight() / 2);
		setLocation(left, top);
	} //----------------------------------------------------

	//------------- HELPER ROUTINES ---------------------------------
	//Generates the lower button's panel to a caller;
	protected JComponent constructDlgControlSection()
	{
		// Builds a separator row above a row that holds the Close and View buttons and a
		// stretching glue cell that takes up the remaining width.
		JPanel pnlDlgControl = new JPanel(new GridBagLayout());
		GridBagConstraints gbCon = new GridBagConstraints();

		// With right-to-left orientation, the Close button, added first, sits at the right edge
		// and the View button sits to its left.
		pnlDlgControl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		pnlDlgControl.setBackground(CommonDefs.ADD_BACKGROUND);
		// The same constraints object is reused for every cell, so the default fill is saved here
		// and restored after the separator; otherwise the buttons would inherit HORIZONTAL fill.
		int defaultFill =  gbCon.fill;
		// The horizontal separator;
		gbCon.weightx = 1D;
		gbCon.fill = GridBagConstraints.HORIZONTAL;
		// REMAINDER ends the row, so the separator takes a full row of its own above the buttons.
		gbCon.gridwidth = GridBagConstraints.REMAINDER;
		pnlDlgControl.add(new SHorizontalSeparator(), gbCon);
		
		gbCon.fill = defaultFill;

		// The cancellation button;
		gbCon.insets = new Insets(CTRL_PANEL_GAP, CTRL_PANEL_GAP + CTRL_FIRST_TO_MARGIN_GAP, CTRL_PANEL_GAP,
									CTRL_INTERCONTROL_GAP);
		gbCon.gridwidth = 1;
		gbCon.weightx = 0D;
		closeButton = new BRoundButton(new CloseAction(CAPTION_CLOSE));
		pnlDlgControl.add(closeButton, gbCon);

		// The View Simulated Job button;
		gbCon.insets = new Insets(CTRL_PANEL_GAP, 0, CTRL_PANEL_GAP, 0);
		mRefViewSimulatedJob = new BRoundButton(new OpenPreview(CAPTION_VIEW_SIMULATED_JOB));
		pnlDlgControl.add(mRefViewSimulatedJob, gbCon);
		// Stays disabled until assertValidEntries finds both a sheet and a trim selection.
		mRefViewSimulatedJob.setEnabled(false);
		// Glue to fill up remaining space;
		gbCon.gridwidth = GridBagConstraints.REMAINDER;
		gbCon.weightx = 1D;
		pnlDlgControl.add(Box.createHorizontalGlue(), gbCon);
		// Relies on constructDlgBodySection having created this combo already; it stays disabled
		// until processJob loads a saddle-stitch template's job.
		setPerSheetComboBox.setEnabled(false);
		return pnlDlgControl;
	} //----------------------------------------------------


	/* Action class taking care of the COLSE button;
	 */
	class CloseAction extends AbstractAction
	{

		public CloseAction(String caption)
		{
			super(caption);

			putValue(Action.SHORT_DESCRIPTION, caption);
		} //----------------------------------------------------

		public void actionPerformed(ActionEvent aAEv)
		{

			// Closing goes through a WINDOW_CLOSING event, not a direct dispose, so registered
			// window listeners and DISPOSE_ON_CLOSE handle it the same way as the title-bar close.
			dispatchEvent(new WindowEvent(SimulateImposition.this, WindowEvent.WINDOW_CLOSING));

		} //----------------------------------------------------
	} // end of inner class CloseAction;

	/* Action class taking care of the SIMULATE button;
	 */
	class OpenPreview extends AbstractAction
	{

		public OpenPreview(String caption)
		{
			super(caption);

			putValue(Action.SHORT_DESCRIPTION, caption);
		} //----------------------------------------------------

		public void actionPerformed(ActionEvent aAEv)
		{
			// All validation happens inside launchSimulationViewer, which does nothing while
			// mAreEntriesValid is false.
			launchSimulationViewer();
		} //----------------------------------------------------
	} // end of inner class OpenPreview;

	/* An optionally expandable established Label;
	 */
	class SLableExtend extends SLabel
	{

		public SLableExtend(String text)
		{
			setText(text);
			setHorizontalAlignment(RIGHT);
			// The height is fixed at MAIN_FIELD_HEIGHT so that the right-aligned labels line up
			// with the 20-pixel fields beside them, while the width stays the text's preferred
			// width.
			setPreferredSize(new Dimension(getPreferredSize().width, MAIN_FIELD_HEIGHT));
		} //----------------------------------------------------
	} // end of inner class SLableExtend;

	//Generates the upper body's panel to a caller;
	protected JComponent constructDlgBodySection()
	{
		// These index the width/height pair returned by TBScreenDataBean.getMaxCustomSize.
		int WIDTH_INDEX = 0;
		int HEIGHT_INDEX = 1;
		// The upper limits of all numeric fields are requested in mm because isMM is fixed to true
		// here, while the display pattern comes from getDefaultFormat.
		boolean isMM = true;
		Dimension inputFieldDimension = new Dimension(55, MAIN_FIELD_HEIGHT);
		Dimension selectionFieldDimension = new Dimension(120, MAIN_FIELD_HEIGHT);
		GridBagConstraints padCon = new GridBagConstraints();
		Dimension BrowseButtonDimension = new Dimension(70, MAIN_FIELD_HEIGHT);
		Insets inset1Line = new Insets(0, 0, 0, MAIN_TEXT_TO_FIELD_GAP);

		// Initialize all InfoData field's definitions;
		orientationComboBox = new SComboBox(new Object[]{CAPTION_PROTRAIT, CAPTION_LANDSCAPE});
		// Every input control gets a JobInfoUpdatingActionListener, so each change re-runs
		// assertValidEntries and refreshes an open preview; the text fields and combos also get
		// their own JobInfoUpdatingFocusListener instance, which checks for changes when focus
		// leaves.
		orientationComboBox.addActionListener(new JobInfoUpdatingActionListener());
		orientationComboBox.addFocusListener(new JobInfoUpdatingFocusListener());
		mLeadingEdge = new SComboBox(leadingEdgeItems);
		mLeadingEdge.addActionListener(new JobInfoUpdatingActionListener());
		mLeadingEdge.addFocusListener(new JobInfoUpdatingFocusListener());
		// Stays locked until a custom sheet size is selected, either by the sheet listener or by
		// setSheetItem.
		mLeadingEdge.setEnabled(false);

		mRefJobNameTfld = new STextField();
		// The job name is shown only; processJob fills it with the job chosen through Browse.
		mRefJobNameTfld.setEditable(false);
		mRefJobNameTfld.addActionListener(new JobInfoUpdatingActionListener());

		mRefSheetCmbx = new SComboBox();
		SButton browseButton = new SButton(new ActionBrowse());
		browseButton.setFocusPainted(false);
		browseButton.setPreferredSize(BrowseButtonDimension);
		mLeadingEdge.setPreferredSize(BrowseButtonDimension);
		mRefSheetCmbx.setPreferredSize(selectionFieldDimension);
		// The sheet and trim combos start empty and disabled; processJob gives them their
		// paper-size models and enables them.
		mRefSheetCmbx.setEnabled(false);
		mRefSheetCmbx.addActionListener(new JobInfoUpdatingActionListener());

		// The field accepts Float values from 0 up to the maximum custom width.
		mRefSheetWFld = new SNumericField(0.0F, (float) TBScreenDataBean.getMaxCustomSize(isMM)[WIDTH_INDEX], Float.class,
				getDefaultFormat());
		mRefSheetWFld.setMinimumSize(inputFieldDimension);
		mRefSheetWFld.setPreferredSize(inputFieldDimension);
		mRefSheetWFld.setEnabled(false);
		mRefSheetWFld.addActionListener(new JobInfoUpdatingActionListener());
		mRefSheetWFld.addFocusListener(new JobInfoUpdatingFocusListener());

		mRefSheetHFld = new SNumericField(0.0F, (float) TBScreenDataBean.getMaxCustomSize(isMM)[HEIGHT_INDEX], Float.class,
				getDefaultFormat());
		mRefSheetHFld.setMinimumSize(inputFieldDimension);
		mRefSheetHFld.setPreferredSize(inputFieldDimension);
		mRefSheetHFld.setEnabled(false);
		mRefSheetHFld.addActionListener(new JobInfoUpdatingActionListener());
		mRefSheetHFld.addFocusListener(new JobInfoUpdatingFocusListener());

		mRefTrimCmbx = new SComboBox();
		mRefTrimCmbx.setPreferredSize(selectionFieldDimension);
		mRefTrimCmbx.setEnabled(false);
		mRefTrimCmbx.addActionListener(new JobInfoUpdatingActionListener());

		mRefTrimWFld = new SNumericField(0.0F, (float) TBScreenDataBean.getMaxCustomSize(isMM)[WIDTH_INDEX], Float.class,
				getDefaultFormat());
		mRefTrimWFld.setMinimumSize(inputFieldDimension);
		mRefTrimWFld.setPreferredSize(inputFieldDimension);
		mRefTrimWFld.setEnabled(false);
		mRefTrimWFld.addActionListener(new JobInfoUpdatingActionListener());
		mRefTrimWFld.addFocusListener(new JobInfoUpdatingFocusListener());

		mRefTrimHFld = new SNumericField(0.0F, (float) TBScreenDataBean.getMaxCustomSize(isMM)[HEIGHT_INDEX], Float.class,
				getDefaultFormat());
		mRefTrimHFld.setMinimumSize(inputFieldDimension);
		mRefTrimHFld.setPreferredSize(inputFieldDimension);
		mRefTrimHFld.setEnabled(false);
		mRefTrimHFld.addActionListener(new JobInfoUpdatingActionListener());
		mRefTrimHFld.addFocusListener(new JobInfoUpdatingFocusListener());

		orientationComboBox.setMinimumSize(selectionFieldDimension);
		orientationComboBox.setPreferredSize(selectionFieldDimension);

		// The sets-per-sheet choices are 1 to 4; processJob selects the job's stored value and
		// falls back to 1.
		setPerSheetComboBox = new SComboBox(new Integer[]{new Integer(1), new Integer(2), new Integer(3), new Integer(4)});
		setPerSheetComboBox.setPreferredSize(selectionFieldDimension);
		setPerSheetComboBox.setEnabled(false);
		setPerSheetComboBox.addActionListener(new JobInfoUpdatingActionListener());

		// The bleed field takes its upper limit from the height entry of the maximum custom size.
		mRefBleedSzFld = new SNumericField(0.0F, (float) TBScreenDataBean.getMaxCustomSize(isMM)[HEIGHT_INDEX], Float.class,
				getDefaultFormat());
		mRefBleedSzFld.setPreferredSize(inputFieldDimension);
		mRefBleedSzFld.setEnabled(false);
		mRefBleedSzFld.addActionListener(new JobInfoUpdatingActionListener());
		mRefBleedSzFld.addFocusListener(new JobInfoUpdatingFocusListener());

		mRefCropMarkChbx = new SCheckBox(CAPTION_CROP_MARKS);
		mRefFoldMarkChbx = new SCheckBox(CAPTION_FOLD_MARKS);
		rotateCheckBox = new SCheckBox(CAPTION_ROTATE_90);
		mRefCropMarkChbx.setEnabled(false);
		mRefCropMarkChbx.addActionListener(new JobInfoUpdatingActionListener());
		mRefFoldMarkChbx.setEnabled(false);
		mRefFoldMarkChbx.addActionListener(new JobInfoUpdatingActionListener());
		rotateCheckBox.setEnabled(false);
		rotateCheckBox.addActionListener(new JobInfoUpdatingActionListener());
		//builds up a data component;

		//builds each component line alone;
		//1st line:
		InnerPanel pnlDlgBody = new InnerPanel();
		// The grid has seven columns: label, combo, W label, W field, H label, H field, and the
		// leading-edge combo (or Browse on the first row).
		pnlDlgBody.setLayout(new GridBagLayout());
		int gridX = 0;
		int gridY = 0;
		Insets internalHWInsets = new Insets(0, MAIN_FIELD_TO_CONTROL_GAP, 0, 0);
		Insets browseButtonInsets = new Insets(0, MAIN_FIELD_TO_CONTROL_GAP, 0, 0);

		pnlDlgBody.add(new SLableExtend(CAPTION_SIMULATE_JOB), new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, inset1Line, 0, 0));
		// The job name spans five columns with horizontal weight 1, so it stretches up to the
		// Browse button, which sits in the last column.
		pnlDlgBody.add(mRefJobNameTfld, new GridBagConstraints(gridX++, gridY, 5, 1, 1, 0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, MAIN_FIELD_TO_CONTROL_GAP, 0, 0), 0,
				0));
		pnlDlgBody.add(browseButton, new GridBagConstraints(6, gridY, 1, 1, 0D, 0D, GridBagConstraints.EAST,
				GridBagConstraints.NONE, browseButtonInsets, 0, 0));
		// The extra line's gap for the superior sector;
		Insets insetHSep = new Insets(MAIN_PRO_SEPARATOR_GAP, 0, MAIN_PRO_SEPARATOR_GAP, 0);
		//2nd line:
		gridX = 0;
		gridY++;
		// The separator spans all seven columns, with MAIN_PRO_SEPARATOR_GAP above and below it.
		pnlDlgBody.add(new SHorizontalSeparator(), new GridBagConstraints(gridX, gridY, 7, 1, 1, 0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insetHSep, 0, 0));
		//3rd line:
		internalHWInsets = new Insets(0, MAIN_FIELD_TO_CONTROL_GAP, 0, MAIN_TEXT_TO_FIELD_GAP);
		gridX = 0;
		gridY++;
		pnlDlgBody.add(new SLableExtend(CAPTION_SHEET_SIZE), new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, inset1Line, 0, 0));

		pnlDlgBody.add(mRefSheetCmbx, new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, internalHWInsets, 0, 0));

		pnlDlgBody.add(new SLableExtend(CAPTION_W), new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		pnlDlgBody.add(mRefSheetWFld, new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, internalHWInsets, 0, 0));

		pnlDlgBody.add(new SLableExtend(CAPTION_H), new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, MAIN_TEXT_TO_FIELD_GAP, 0, 0), 0, 0));

		pnlDlgBody.add(mRefSheetHFld, new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, internalHWInsets, 0, 0));

		pnlDlgBody.add(mLeadingEdge, new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, browseButtonInsets, 0, 0));

		//4th line:
		Insets internalInsets = new Insets(MAIN_INTERROW_GAP, 0, 0, 0);
		internalHWInsets = new Insets(MAIN_INTERROW_GAP, MAIN_FIELD_TO_CONTROL_GAP, 0, 0);
		gridX = 0;
		gridY++;
		pnlDlgBody.add(new SLableExtend(CAPTION_TRIM_SIZE), new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalInsets, 0, 0));
		pnlDlgBody.add(mRefTrimCmbx, new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, internalHWInsets, 0, 0));

		pnlDlgBody.add(new SLableExtend(CAPTION_W), new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalInsets, 0, 0));

		pnlDlgBody.add(mRefTrimWFld, new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, internalHWInsets, 0, 0));

		pnlDlgBody.add(new SLableExtend(CAPTION_H), new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(MAIN_INTERROW_GAP, MAIN_TEXT_TO_FIELD_GAP, 0, 0), 0, 0));

		pnlDlgBody.add(mRefTrimHFld, new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, internalHWInsets, 0, 0));

		//5th line:
		gridX = 0;
		gridY++;
		pnlDlgBody.add(new SLableExtend(CAPTION_TRIM_ORIENTATION), new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalInsets, 0, 0));
		// The postfix increment here, together with the increment at the start of the next row,
		// skips a grid row; GridBagLayout gives an empty row no height, so no gap appears.
		pnlDlgBody.add(orientationComboBox, new GridBagConstraints(gridX++, gridY++, 1, 1, 0D, 0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalHWInsets, 0, 0));

		//6th line:
		gridX = 0;
		gridY++;
		setPerSheetLabel = new SLableExtend(CAPTION_SET_PER_SHEET);
		pnlDlgBody.add(setPerSheetLabel, new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, internalInsets, 0, 0));
		pnlDlgBody.add(setPerSheetComboBox, new GridBagConstraints(gridX++, gridY++, 1, 1, 0D, 0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalHWInsets, 0, 0));

		//7th line:
		gridX = 0;
		gridY++;
		pnlDlgBody.add(new SLableExtend(CAPTION_BLEED_SIZE), new GridBagConstraints(gridX++, gridY, 1, 1, 0D, 0D,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalInsets, 0, 0));
		pnlDlgBody.add(mRefBleedSzFld, new GridBagConstraints(gridX++, gridY++, 1, 1, 0D, 0D, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, internalHWInsets, 0, 0));
		//8th line:
		pnlDlgBody.add(rotateCheckBox, new GridBagConstraints(0, gridY++, 1, 1, 0D, 0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalInsets, 0, 0));
		//9th line:
		pnlDlgBody.add(mRefCropMarkChbx, new GridBagConstraints(0, gridY++, 1, 1, 0D, 0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalInsets, 0, 0));
		//10th and last line:
		pnlDlgBody.add(mRefFoldMarkChbx, new GridBagConstraints(0, gridY++, 1, 1, 0D, 0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalInsets, 0, 0));

		// Wraps the body in a panel that adds a MAIN_PANEL_GAP margin on all four sides.
		JPanel paddedPanel = new JPanel(new GridBagLayout());

		padCon.insets = new Insets(MAIN_PANEL_GAP, MAIN_PANEL_GAP, MAIN_PANEL_GAP, MAIN_PANEL_GAP);
		paddedPanel.add(pnlDlgBody, padCon);

		// Called after every control has been added, so it covers the whole body.
		pnlDlgBody.setFontForAllControl(CommonDefs.DEFAULT_FONT);
		return paddedPanel;
	} //----------------------------------------------------


	class ActionBrowse extends AbstractAction
	{

		public ActionBrowse()
		{
			super(CAPTION_BROWSE);
		} //----------------------------------------------------

		public void actionPerformed(ActionEvent e)
		{
			// Opens the job browser; see showBrowser.
			showBrowser();
		} //----------------------------------------------------
	} // end of inner class ActionBrowse;


	//----------------------------------------------------
	protected String getDefaultFormat()
	{
		// For example, a value of 210 is shown as 210.00 in mm mode, and 8.5 is shown as 8.5000 in
		// inch mode.
		if (paperSizeUtils.getIsMMUnits())
		{
			return FORMAT_STRING_MM;
		}
		else
		{
			return FORMAT_STRING_INCH;
		}
	}


	private void showBrowser()
	{

		// A null result means no job was chosen, and the controls keep whatever job was loaded
		// before.
		JobFileInfo userSelectedJob = JobBrowser.showJobBrowser(this);

		if (userSelectedJob != null)
		{

			processJob(userSelectedJob);
		} //if
	} //----------------------------------------------------

	/**
	 * Returns the job ticket model's value table for ImpositionRotate, which maps names such as
	 * Rotate90 and NoRotate to stored values; it needs processJob to have set jobFileInfo first.
	 */
	protected Hashtable getRotateWidgetsValue()
	{
		if (m_rotateWidgetsValues == null)
		{
			// Loaded only once, from the first job processed, and reused for any later job loaded
			// in the same dialog.
			m_rotateWidgetsValues = getJobFileInfo().getJTModel().getWidgetsValues("ImpositionRotate");
		}
		return m_rotateWidgetsValues;
	}


	//updates all the job-related components from the given job;
	protected void processJob(JobFileInfo aJobInfo)
	{
		// Stored before anything else so that getRotateWidgetsValue, called further down, can
		// reach the job's ticket model.
		jobFileInfo = aJobInfo;
		new JobTicketUtils();

		JobTicketDocBean docSource = JobTicketDocBean.getInstance();
		// The job ticket request takes parallel arrays, here each holding a single entry for the
		// chosen job.
		Integer[] jobIds = new Integer[]{new Integer(aJobInfo.getJobID())};
		String[] jobNames = new String[]{aJobInfo.getJtName()};
		IDataGroup[] jobDm = new IDataGroup[]{aJobInfo.getCookie()};
		IDataDoc jTicketDesc = docSource.getJobTicket(jobIds, jobNames, jobDm, false, null, false);

		try
		{
			// The first data group of the response is flattened into a key/value table and copied
			// into a new Hashtable, so later puts do not write into the map fillJTHashData
			// returned; a NullPointerException anywhere in this chain is printed and ends the
			// method, leaving the controls and the previous table unchanged.
			mCurrentJobParameters = new Hashtable(JobTicketUtils.fillJTHashData(JobTicketUtils.getDataResponseGroup(jTicketDesc).nextIDataGroup()));
		}
		catch(NullPointerException e)
		{
			e.printStackTrace();
			return;
		}
		// Each load installs fresh models, sorted paper sizes for the sheet and sorted trim sizes
		// for the trim, so selections below are made against the full lists.
		mRefSheetCmbx.setModel(new PaperSizeComboBoxModel(PaperSizeInfoWrapper
														   .wrapInformation(paperSizeUtils.getSortedPaperSizeInfoValues(),
																			 false)));

		mRefTrimCmbx.setModel(new PaperSizeComboBoxModel(PaperSizeInfoWrapper
														  .wrapInformation(paperSizeUtils
																		   .getSortedTrimSizeInfoValues(),
																			true)));

		mRefJobNameTfld.setText(aJobInfo.getJobDisplayName());

		//Fill in the sheet size setting;
		Object sheetSizeName = mCurrentJobParameters.get("ImpositionSheetSize");
		mRefSheetCmbx.setEnabled(true);
		//Fill in the trim size setting;
		Object trimSizeName = mCurrentJobParameters.get("ImpositionTrimSize");
		mRefTrimCmbx.setEnabled(true);
		// Trim is selected before the sheet; each selection fires the combo's listeners, which
		// re-run assertValidEntries and, if a preview is open, refresh it.
		if ((trimSizeName != null) && !(trimSizeName.toString().equals("")))
		{
			// cleared first, so that the size fields are filled also when the job's size is the
			// item the new model starts on
			mRefTrimCmbx.setSelectedIndex(-1);
			mRefTrimCmbx.getModel().setSelectedItem(trimSizeName);
		}
		else
		{ //Nullify last selection;
			mRefTrimCmbx.setSelectedItem(null);
			mRefTrimCmbx.setSelectedIndex(-1);
		}

		// The sheet name is resolved in setSheetItem, which can fall back to matching stored
		// dimensions when the job has no sheet name.
		setSheetItem(sheetSizeName);
		PaperSizeInfoWrapper sheetPaperSizeInfoWrapper = (PaperSizeInfoWrapper) mRefSheetCmbx.getModel().getSelectedItem();
		if (sheetPaperSizeInfoWrapper != null && sheetPaperSizeInfoWrapper.isCustomSize())
		{
		}

		//Fill in the rotate checkbox setting;
		Object rotateValue = getCurrentJobData().get("ImpositionRotate");

		// The checkbox is ticked only when the job's stored rotate value equals the Rotate90 entry
		// of the job's rotate value table.
		Object rotate90 = getRotateWidgetsValue().get("Rotate90");
		rotateCheckBox.setEnabled(true);

		rotateCheckBox.setSelected(rotate90.equals(rotateValue));
		//Fill in the bleed size setting;
		mRefBleedSzFld.setEnabled(true);
		// Stored sizes are in mm; getDisplaySize converts them for display in inch mode.
		mRefBleedSzFld.setValue(getDisplaySize((Float) mCurrentJobParameters.get("ImpositionBleed")));
		//Fill in the sheet's crop marks indication;
		mRefCropMarkChbx.setEnabled(true);
		mRefCropMarkChbx.setSelected(((Boolean)mCurrentJobParameters.get("ImpositionCropMarks")).booleanValue());
		//Fill in the sheet's fold marks indication;
		if ((mTemplate.getCollectionType() == CollectionType.SADDLE) || mTemplate.getCollectionType() == CollectionType.PERFECT)
		{
			mRefFoldMarkChbx.setEnabled(true);
			mRefFoldMarkChbx.setSelected(((Boolean)mCurrentJobParameters.get("ImpositionFoldMarks")).booleanValue());
		}
		else
		//no fold marks option active;
		{
			mRefFoldMarkChbx.setEnabled(false);
			mRefFoldMarkChbx.setSelected(false);
		}
		//Fill in the sheet's orientation;
		Object orientationObject = mCurrentJobParameters.get("ImpositionOrientation");
		if (orientationObject != null)
		{
			// Only the exact text Landscape selects landscape; any other stored value selects
			// portrait, and a missing value leaves the selection made from the template.
			if (orientationObject.equals("Landscape"))
			{
				orientationComboBox.setSelectedIndex(LANDSCAPE_INDEX);
			}
			else
			{
				orientationComboBox.setSelectedIndex(PORTRAIT_INDEX);
			}
		}
		orientationComboBox.setEnabled(true);

		//Fill in the amount of sets per sheet - if applicable;
		if (mTemplate.getCollectionType() == CollectionType.SADDLE)
		{
			setPerSheetComboBox.setEnabled(true);
			setPerSheetLabel.setEnabled(true);
			Object value = mCurrentJobParameters.get("ImpNumRepeatSets");
			if (value == null)
			{
				setPerSheetComboBox.setSelectedItem(new Integer(1));
			}
			else
			{
				setPerSheetComboBox.setSelectedItem(value);
			}
		}
		else
		{ //Nullify such a setting;
			setPerSheetLabel.setEnabled(false);
			setPerSheetComboBox.setEnabled(false);
			setPerSheetComboBox.setSelectedItem(null);
		}
		// Runs last, once both size combos hold their final selections, to enable or disable the
		// View button.
		assertValidEntries();
	} //----------------------------------------------------

	/**
	 * Chooses the sheet entry in three steps: the job's stored sheet name; otherwise the name
	 * found for its stored sheet width and height; otherwise the name found for its trim width and
	 * height. It then sets the leading-edge combo and, for a custom sheet, the size fields.
	 */
	private void setSheetItem(Object sheetSizeName)
	{
		String sizeName = null;
		String emptyString = "";
		String sheetItemName = "";
		if ((sheetSizeName != null) && !(sheetSizeName.toString().equals(emptyString)))
		{
			sheetItemName = (String) sheetSizeName;
		}
		else
		//Establish/correct a sheet size
		{
			Float sheetWidth = getFloatValue("ImpositionSheetWidth");
			Float sheetHeight = getFloatValue("ImpositionSheetHeight");

			// intValue truncates, so dimensions below 1 count as zero; for example, a width of 0.4
			// with a null height skips the lookup.
			if ((sheetWidth.intValue() != 0) || (sheetHeight != null && sheetHeight.intValue() != 0))
			{
				sizeName = findSizeDisplay(sheetWidth, sheetHeight);
			}

			if ((sizeName != null) && !(sizeName.toString().equals(emptyString)))
			{
				sheetItemName = sizeName;
			}
			else
			{
				Float trimWidth = getFloatValue("ImpositionTrimWidth");
				Float trimHeight = getFloatValue("ImpositionTrimHeight");

				// When the sheet dimensions give no name, a sheet matching the trim's dimensions
				// is tried next.
				String sheetByTrimName = findSizeDisplay(trimWidth, trimHeight);

				if ((sheetByTrimName != null) && !(sheetByTrimName.toString().equals(emptyString)))
				{
					sheetItemName = sheetByTrimName;
				}
				else
				{
					//Resort to custome settings;
					sheetItemName = sizeName;
				} //else
			} //else
		} //else
		//Actual sheet selection;
		mRefSheetCmbx.setSelectedIndex(-1);
		// The model is given a name string, yet its selection is read back below as a
		// PaperSizeInfoWrapper, or null when nothing matches.
		mRefSheetCmbx.getModel().setSelectedItem(sheetItemName);
		PaperSizeInfoWrapper sheetPaperSizeInfoWrapper = (PaperSizeInfoWrapper) mRefSheetCmbx.getModel().getSelectedItem();
		if (sheetPaperSizeInfoWrapper == null)
		{
			// No matching sheet leaves the leading edge locked; assertValidEntries will then keep
			// the View button disabled.
			mLeadingEdge.setEnabled(false);
			return;
		}
		if (sheetPaperSizeInfoWrapper.isCustomSize())
		{
			mLeadingEdge.setSelectedItem(CAPTION_SEF);
			mLeadingEdge.setEnabled(true);
			// A custom sheet takes its dimensions from the job's PaperHeight and PaperWidth
			// entries, converted for display, and lets the user choose the edge, with SEF
			// preselected.
			mRefSheetHFld.setValue(getSizeAttribute("PaperHeight"));
			mRefSheetWFld.setValue(getSizeAttribute("PaperWidth"));
		} //if
		else
		//non custome settings
		{
			Integer leadingDirection = sheetPaperSizeInfoWrapper.getLeadingDirection();
			// Predefined sheets compare their direction with INT_LEF as loaded from the resources
			// in setSheetCombobox.
			if (leadingDirection.intValue() == INT_LEF)
			{
				mLeadingEdge.setSelectedItem(CAPTION_LEF);
			}
			else
			{
				mLeadingEdge.setSelectedItem(CAPTION_SEF);
			}
			mLeadingEdge.setEnabled(false);
		} //else
	} //----------------------------------------------------

	/**
	 * Converts a stored mm value to the display unit: it returns the same object in mm mode and a
	 * new Float from Utils.mmToInches otherwise.
	 */
	protected Float getDisplaySize(Float size)
	{
		if (paperSizeUtils.getIsMMUnits())
		{
            return size;
		}
		else
		{
			size = new Float(Utils.mmToInches(size.doubleValue()));
			return size;
		}
	}

	/**
	 * The inverse of getDisplaySize: launchSimulationViewer uses it to turn field values back into
	 * mm before storing them.
	 */
	protected Float getDataSize(Float size)
	{
		if (paperSizeUtils.getIsMMUnits())
		{
			return size;
		}
		else
		{
			size = new Float(Utils.inchesToMm(size.doubleValue()));
			return size;
		}
	}

	//retrieves a size value from the job's parameters hash;
	protected Float getSizeAttribute(String attributeKey)
	{
		// A missing key gives null; in mm mode that null is returned as is, while inch mode calls
		// doubleValue on it.
		Float sizeInMM = getFloatValue(attributeKey);
		return getDisplaySize(sizeInMM);
	} //----------------------------------------------------


	/* Finds out if a given format fits a defined format;
	 */
	private String findSizeDisplay(Float width, Float height)
	{
		// Looks up a predefined size name for a width/height pair in two attempts: first with the
		// exact values, then with both values passed through Utils.roundAndTruncate at precision
		// 2, which lets a value such as 209.99998 be retried in rounded form; null means neither
		// attempt matched.
		int precision = 2;

		// 1st try: w/o truncation;
		String str = PaperSizeUtils.getInstance().findSizeDispaly(width, height);

		if (str != null)
		{

			return str;
		}
		// 2nd try: w/truncations;
		Float w = new Float(Utils.roundAndTruncate(width.doubleValue(), precision));
		Float h = new Float(Utils.roundAndTruncate(height.doubleValue(), precision));

		return PaperSizeUtils.getInstance().findSizeDispaly(w, h);
	} //----------------------------------------------------


	//retrieves a float value for a given key;
	private Float getFloatValue(String keyName)
	{
		// Returns null when the key is absent; a value of any type other than Float makes the cast
		// throw ClassCastException.
		return (Float)mCurrentJobParameters.get(keyName);
	} //----------------------------------------------------

	//updates the current map by template parameters (columns, rows, collection type) ref name;
	protected void updateCurrentHashByTemplateInfo()
	{
		// Called at the end of launchSimulationViewer, so these template values replace any the
		// job table held: the mode is always RXC, rows and columns come from the template's grid,
		// and the method is the collection type's internal value.
		mCurrentJobParameters.put("ImpositionMode", new Integer(ImpositionMode.RXC.getInternalValue()));
		mCurrentJobParameters.put("ImpositionRows", new Integer(mTemplate.getRowNum()));
		mCurrentJobParameters.put("ImpositionColumns", new Integer(mTemplate.getColNum()));
		mCurrentJobParameters.put("ImpositionMethod", new Integer(mTemplate.getCollectionType().getInternalValue()));
		mCurrentJobParameters.put("ImpositionBinding", mTemplate.getBindingType());
	} //----------------------------------------------------


	protected void launchSimulationViewer()
	{
		// Returns without effect unless assertValidEntries last found both a sheet and a trim
		// selection; because of this guard, the action and focus listeners can call this method
		// freely.
		if (!mAreEntriesValid)
		{
			return;
		}
		//Retrieve all nesessary job parameters;
		//Sheet size selection;
		mCurrentJobParameters.put("ImpositionSheetSize", ((PaperSizeInfoWrapper) (mRefSheetCmbx.getModel().getSelectedItem())).toString());
		mCurrentJobParameters.put("ImpositionSheetWidth", getDataSize((Float)(mRefSheetWFld.getValue())));
		
		mCurrentJobParameters.put("ImpositionSheetHeight", getDataSize((Float)(mRefSheetHFld.getValue())));
		//Trim size selection;
		mCurrentJobParameters.put("ImpositionTrimSize", ((PaperSizeInfoWrapper) (mRefTrimCmbx.getModel().getSelectedItem())).toString());
		mCurrentJobParameters.put("ImpositionTrimWidth", getDataSize((Float)(mRefTrimWFld.getValue())));
		mCurrentJobParameters.put("ImpositionTrimHeight", getDataSize((Float)(mRefTrimHFld.getValue())));
		//Bleed size management;
		mCurrentJobParameters.put("ImpositionBleed", getDataSize((Float)(mRefBleedSzFld.getValue())));
		//Crop marks indication;
		mCurrentJobParameters.put("ImpositionCropMarks", mRefCropMarkChbx.isSelected());
		//Fold marks indication;
		mCurrentJobParameters.put("ImpositionFoldMarks", mRefFoldMarkChbx.isSelected());
		//Rotate indication;
		mCurrentJobParameters.put("ImpositionRotate", rotateCheckBox.isSelected());
		//Sets Per sheet for Saddle Stitch Imposition
		Integer setPerSheet = new Integer(1);
		// Any collection type other than saddle stitch, or an empty combo, stores 1.
		if (mTemplate.getCollectionType() == CollectionType.SADDLE && setPerSheetComboBox.getSelectedItem() != null)
		{
			setPerSheet = (Integer)setPerSheetComboBox.getSelectedItem();
		}
		mCurrentJobParameters.put("ImpNumRepeatSets", setPerSheet);
		//Trim orientation;
		float orientation;
		// The combo index is mapped to 0 (portrait) or 1 (landscape), and TemplateDataBean turns
		// that number into the stored orientation string.
		if (orientationComboBox.getSelectedIndex() == PORTRAIT_INDEX)
		{
			orientation = 0 ;
		}
		else
		{
			 orientation = 1;
		}
		String orientationString = TemplateDataBean.getTrimOrientationString(orientation); 
		mCurrentJobParameters.put("ImpositionOrientation", orientationString);
		//Handle the sheet's leading edge indication;
		PaperSizeInfoWrapper sheetPaperSizeInfoWrapper = (PaperSizeInfoWrapper)(mRefSheetCmbx.getModel().getSelectedItem());
		// A custom sheet stores LEADING_SEF unless LEF is selected, in which case it stores
		// INT_LEF; a predefined sheet stores its own leading direction.
		if (sheetPaperSizeInfoWrapper.isCustomSize())
		{
			int lead = ImpositionDataFactory.LEADING_SEF;
			if (mLeadingEdge.getSelectedItem().equals(CAPTION_LEF))
			{
				lead = INT_LEF;
			}
			mCurrentJobParameters.put("ImpositionSheetLeadingEdge", new Integer(lead));
		}
		else
		{
			Integer leadingDirection = sheetPaperSizeInfoWrapper.getLeadingDirection();
			mCurrentJobParameters.put("ImpositionSheetLeadingEdge", leadingDirection);
		}
		PaperSizeInfoWrapper trimPaperSizeInfoWrapper = (PaperSizeInfoWrapper)(mRefTrimCmbx.getModel().getSelectedItem());
		// A custom trim is stored under the fixed name PB_Other1, replacing the display name
		// written above, while its typed width and height stay in the table.
		if (trimPaperSizeInfoWrapper.isCustomSize())
		{
			mCurrentJobParameters.put("ImpositionTrimSize", "PB_Other1");
		}
		Object rotateValue;
		// Converts the checkbox back into the job's own rotate value, Rotate90 or NoRotate, from
		// the ticket's value table.
		if(rotateCheckBox.isSelected())
			rotateValue = getRotateWidgetsValue().get("Rotate90");
		else
			rotateValue = getRotateWidgetsValue().get("NoRotate");
		mCurrentJobParameters.put("ImpositionRotate", rotateValue);
		//Add the current template's info to the hash;
		updateCurrentHashByTemplateInfo();

			try
			{
				// The wait cursor is reset in the finally block, so it is restored even on the
				// early return or on an exception.
				setCursor(new Cursor(Cursor.WAIT_CURSOR));

				// The first launch opens a view and registers a close listener that clears
				// mIsPreviewActive; later launches pass the updated table to jobDataHasChanged on
				// the view returned by the same factory call.
				if (!mIsPreviewActive)
				{
					mIsPreviewActive = true;
					//open a new window;
					SimulateJobView newView = SimulateJobView.getInstance(mCurrentJobParameters, this, mTemplate);
					// When no view can be created, the flag is reset so that the next launch tries
					// again.
					if (newView == null)
					{
						mIsPreviewActive = false;
						return;
					}
					newView.addWindowListener(new WindowAdapter()
						{
							@Override
							public void windowClosed(WindowEvent aWEv)
							{
								signalPreviewDecativation();
							} //----------------------------------------------------
						});
					newView.setVisible(true);
				}
				else
				{
					//refresh current
					SimulateJobView simulateJobView = SimulateJobView.getInstance(mCurrentJobParameters, this, mTemplate);
					if (simulateJobView != null)
					{
						simulateJobView.jobDataHasChanged(mCurrentJobParameters, mTemplate);
					}
					else
					{
						// A null view here means no preview is available, so the flag is cleared
						// and the next launch opens a new window.
						mIsPreviewActive = false;
					}
				} //else
			} //try
			finally
			{
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			} //finally
	} //----------------------------------------------------

	//This routine determines if to activate or deactivate the preready button;
	public void assertValidEntries()
	{
		// Entries are valid only when both the sheet and the trim combos have a selection; a job
		// with an unknown sheet name, for example, keeps View disabled.
		if ((mRefSheetCmbx.getSelectedIndex() == -1) || (mRefTrimCmbx.getSelectedIndex() == -1))
		{ //Not valid;
			mRefViewSimulatedJob.setEnabled(false);
			// An open preview is disposed once the entries become invalid; if that is the view
			// opened earlier, its windowClosed listener then clears mIsPreviewActive.
			if (mIsPreviewActive)
			{
				//retrieve old;
				SimulateJobView.getInstance(mCurrentJobParameters, this, mTemplate).dispose();
			}
			mAreEntriesValid = false;
		}
		else
		{ //valid;
			mRefViewSimulatedJob.setEnabled(true);
			mAreEntriesValid = true;
		}
	} //----------------------------------------------------


	/**
	 * Called from the preview window's windowClosed handler so that the next launch opens a new
	 * view instead of refreshing a closed one.
	 */
	public void signalPreviewDecativation()
	{
		mIsPreviewActive = false;
	} //----------------------------------------------------


	protected class JobInfoUpdatingActionListener implements ActionListener
	{
		//----------------------------------------------------
		public void actionPerformed(ActionEvent aAEv)
		{
			// Re-validates after every action; only while a preview is open does it push the
			// change to the viewer, after which it asks for focus back for the control that fired
			// the event.
			assertValidEntries();
			if (mIsPreviewActive)
			{
				launchSimulationViewer();
				((JComponent)aAEv.getSource()).requestFocus();
			}
		} //----------------------------------------------------
	} // end of inner class JobInfoUpdatingActionListener;
	

	protected class JobInfoUpdatingFocusListener implements FocusListener
	{
		//----------------------------------------------------
		String mPreviousState = null;
		
		public void focusGained(FocusEvent aFEv)
		{
			// Each control has its own instance of this listener, so this snapshot belongs to that
			// control alone and is compared when focus leaves it.
			mPreviousState = getState(aFEv.getSource());  
		} //----------------------------------------------------


		public void focusLost(FocusEvent aFEv)
		{
			// The viewer is updated when a preview is open and the control's value has changed,
			// for example a width of 210.00 on focus gain and 215.00 on focus loss; a null state
			// both before and after also triggers it, even with no preview open, and
			// launchSimulationViewer's validity check then decides whether anything happens.
			if ((mIsPreviewActive && mPreviousState != null && !mPreviousState.equals(getState(aFEv.getSource()))) || (mPreviousState == null && getState(aFEv.getSource()) == null))
			{
				assertValidEntries();
				launchSimulationViewer();
			}
		} //----------------------------------------------------

		
		/**
		 * Reduces a control to a comparable string: the text of a text field, the selected item's
		 * text for a combo, or true/false for a checkbox; any other control, or a combo with no
		 * selection, yields null.
		 */
		protected String getState(Object aControl)
		{
			if (aControl == null)
			{
				return null;
			}
			if (aControl instanceof JTextField)
			{
				return ((JTextField)aControl).getText();
			}
			if (aControl instanceof JComboBox)
			{
				Object selItem = ((JComboBox)aControl).getModel().getSelectedItem(); 
				return selItem == null ? null : selItem.toString();
			}
			if (aControl instanceof JCheckBox)
			{
				return Boolean.toString(((JCheckBox)aControl).isSelected());
			}
			return null;
		}
	} // end of inner class JobInfoUpdatingFocusListener;
} // end of base class SimulateImposition
