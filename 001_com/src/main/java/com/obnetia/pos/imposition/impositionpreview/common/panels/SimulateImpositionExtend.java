/*
 * Builds a modal dialog that lets the user try a job against an imposition template: sheet and
 * trim size, leading edge, orientation, sets per sheet, bleed, rotation and crop and fold marks.
 * The constructor stores the template and builds the controls, layout and listeners in a fixed
 * order, with every control disabled. processJob then fills the controls from the current job
 * data. Edits go through the shared action and focus listeners to assertValidEntries. While a
 * preview is open they also go to launchSimulationViewer, which copies the controls into a
 * SimulateImpositionData and opens or refreshes the window from getSimulateJobWindow. The
 * isPreviewActive flag and the static INT_LEF and INT_SEF values are state that these methods
 * share.
 */
package com.obnetia.pos.imposition.impositionpreview.common.panels;

import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.common.component.CNumericField;
import com.obnetia.pos.imposition.common.impositiondata.ImpositionDataFactory;
import com.obnetia.pos.imposition.common.models.JobFileInfo;
import com.obnetia.pos.imposition.common.panels.InnerPanel;
import com.obnetia.pos.imposition.common.util.IPaperSheetLocator;
import com.obnetia.pos.imposition.common.util.PaperSheetNameLocator;
import com.obnetia.pos.imposition.impositiontemplatebuilder.ImpositionFinalsInterface;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TemplateDataBean;
import com.obnetia.pos.imposition.template.Template;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.jobprogrammingapp.IJTKeyNames;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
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
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Subclasses supply the button section, the separator, several control sizes, the font, the browse
 * behaviour, the sheet-name check and the preview window; everything else about the dialog body
 * lives here.
 */
public abstract class SimulateImpositionExtend extends SimulateImpositionBase implements	ImpositionFinalsInterface, IJTKeyNames {
	/**
	 * Main panel body gap.
	 */
	protected static int MAIN_PANEL_GAP = 16;
	/**
	 * Controls area border and intercontrol gaps.
	 */
	protected static final int CTRL_PANEL_GAP = 10;

	/**
	 * Vertical gap above and below the separator row, also reused as the top gap of the rotate
	 * checkbox.
	 */
	protected static final int MAIN_PRO_SEPARATOR_GAP = 16;
	/**
	 * Top inset applied to every body row from the trim row downward.
	 */
	protected static final int MAIN_INTERROW_GAP = 6;
	protected static final int MAIN_INTERCOLUMN_GAP = 16;
	/**
	 * Right inset after the job caption and left inset before each H caption.
	 */
	protected static final int MAIN_TEXT_TO_FIELD_GAP = 8;
	/**
	 * Left inset between a field and the control that follows it; the browse button and leading
	 * edge add 2 more.
	 */
	protected static final int MAIN_FIELD_TO_CONTROL_GAP = 4;

	protected static final int CTRL_FIRST_TO_MARGIN_GAP = 2;
	protected static final int CTRL_INTERCONTROL_GAP = 8;


	/**
	 * Controls
	 */
	protected JButton browseButton;
	/**
	 * Read-only job name; only processJob writes it.
	 */
	protected JTextField mRefJobNameTfld;
	/**
	 * Sheet size selector; its items are PaperSizeInfoWrapper objects from setSheetItems, and a
	 * selected index of -1 makes assertValidEntries fail.
	 */
	protected JComboBox mRefSheetCmbx;
	/**
	 * Trim size selector filled by setTrimItems; like the sheet selector, it must have a selection
	 * for the entries to be valid.
	 */
	protected JComboBox mRefTrimCmbx;
	protected JCheckBox rotateCheckBox;
	protected JCheckBox mRefCropMarkChbx;
	protected JCheckBox mRefFoldMarkChbx;
	protected JComboBox orientationComboBox;
	/**
	 * Sheet width and height in display units; they are editable only when the selected sheet has
	 * zero dimensions or is custom.
	 */
	protected JTextField mRefSheetWFld;
	protected JTextField mRefSheetHFld;
	protected JTextField mRefTrimWFld;
	protected JTextField mRefTrimHFld;
	protected JTextField mRefBleedSzFld;
	/**
	 * Sets-per-sheet choice, enabled only for SADDLE templates; getJobData casts its selection to
	 * Integer.
	 */
	protected JComboBox setPerSheetComboBox;
	protected JLabel setPerSheetLabel;
	/**
	 * Leading edge selector holding the CAPTION_LEF and CAPTION_SEF captions; getLeadingEdge reads
	 * it only for custom sheets.
	 */
	protected JComboBox mLeadingEdge;
	
	/**
	 * Not created in this class, yet assertValidEntries enables and disables it, so it must be
	 * assigned before the first validation runs.
	 */
	protected JButton mRefViewSimulatedJob;
	
	private Template mTemplate = null;
	/**
	 * True from the moment showPreview starts opening a preview until that window closes or cannot
	 * be obtained; listeners use it to decide whether to relaunch.
	 */
	protected boolean isPreviewActive = false;
    /**
     * Static and shared by every instance: both stay 0 until setSheetCombobox loads the
     * LeadingEdgeLEF and LeadingEdgeSEF widget values.
     */
    public static int INT_LEF = 0;
    public static int INT_SEF = 0;
    /**
     * These indexes match the order in which setOrientationComboBox adds the portrait and
     * landscape items.
     */
    private static final int PORTRAIT_INDEX = 0;
    private static final int LANDSCAPE_INDEX = 1;
    /**
     * Created lazily by their getters, so one instance of each is registered on many controls.
     */
    protected ActionListener jobInfoUpdatingActionListener;
    protected FocusListener jobInfoUpdatingFocusListener;
	protected ResourcesParser resourcesParser = ResourcesParser.getInstance();
	/**
	 * Filled on first use by getRotateWidgetsValue and kept for the dialog's lifetime.
	 */
	protected Hashtable m_rotateWidgetsValues = null;
	/**
	 * Replaced by the job's input file type in processJob.
	 */
	protected int m_jobType = 15;


	public SimulateImpositionExtend(Dialog aParent, Template aSimulatedImposition) {
		super(aParent, TITLE_SIMULATE_IMPOSITION);
		// The template must be stored before initGUI, because setOrientationComboBox reads
		// getTemplate() during construction.
		mTemplate = aSimulatedImposition;
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		initGUI();
	}
	
	public void initGUI() {
		// Controls must exist first, because the body section sizes them, wires their listeners
		// and lays them out.
		initContorls();
		Container rootPane = getContentPane();
		rootPane.setLayout(new BorderLayout());
		rootPane.add(constructDlgBodySection(), BorderLayout.CENTER);
		// The sheet listener, the trim listener and the orientation items are set up only after
		// both sections exist. Events fired by adding orientation items can reach
		// assertValidEntries, which needs the view button built by the control section.
		rootPane.add(constructDlgControlSection(), BorderLayout.SOUTH);
		setSheetCombobox();
		setTrimCombobox();
		setOrientationComboBox();
		setContentPane(rootPane);
		rootPane.setSize(SIMULATE_WINDOW_PREFFRED_SIZE);
		// pack must run before centerScreen, which positions the dialog from its own packed size.
		pack();
		centerScreen((Dialog) getOwner());
		setResizable(false);//To avoid resizing
	}

	public Template getTemplate() {
		return mTemplate;
	}
	
	/**
	 * Always reports modal, whatever setModal was given.
	 */
	public boolean isModal() {
		return true;
	}
	
	protected void initContorls() {
		//creating controls
		mRefJobNameTfld = new JTextField();
		// The combos start empty; their models are installed by setSheetItems and setTrimItems
		// when a job is processed.
		mRefSheetCmbx = new JComboBox<>();
		// setComponentsListeners later replaces this action with a fresh ActionBrowse of the same
		// kind.
		browseButton = new JButton(new ActionBrowse());
		mRefTrimCmbx = new JComboBox<>();
		mRefCropMarkChbx = new JCheckBox(CAPTION_CROP_MARKS);
		mRefFoldMarkChbx = new JCheckBox(CAPTION_FOLD_MARKS);
		rotateCheckBox = new JCheckBox(CAPTION_ROTATE_90);
		mRefSheetWFld = new CNumericField();
		mRefSheetHFld = new CNumericField();
		mRefTrimWFld = new CNumericField();
		mRefTrimHFld = new CNumericField();
		mRefBleedSzFld = new CNumericField();
		mLeadingEdge = new JComboBox<>(leadingEdgeItems);
		orientationComboBox = new JComboBox<>();
		setPerSheetComboBox = new JComboBox<>();
	}
	
	protected void setOrientationComboBox(){
		orientationComboBox.addItem(CAPTION_PROTRAIT);
		orientationComboBox.addItem(CAPTION_LANDSCAPE);
		// Portrait is chosen only when the template's orientation matches the string
		// getTrimOrientationString gives for 0.0F; every other value selects landscape.
		if(getTemplate().getTrimOrientation() == TemplateDataBean.getTrimOrientationString(0.0F)){
			orientationComboBox.setSelectedIndex(PORTRAIT_INDEX);
		}else{
			orientationComboBox.setSelectedIndex(LANDSCAPE_INDEX);
		}
		// Locked here, but setComponentEnabled(true) in processJob enables it again.
		orientationComboBox.setEnabled(false);
	}

	protected void trimHasChange() {
		// No selection: the fields are locked at 0.00 and the model selection is cleared so the
		// combo shows nothing.
		if(mRefTrimCmbx.getSelectedIndex() == -1){
			mRefTrimHFld.setEnabled(false);
			mRefTrimWFld.setEnabled(false);
			mRefTrimWFld.setText("0.00");
			mRefTrimHFld.setText("0.00");
			mRefTrimCmbx.getModel().setSelectedItem(null);
			return;
		}
		PaperSizeInfoWrapper currItem = (PaperSizeInfoWrapper)mRefTrimCmbx.getModel().getSelectedItem();
		int pH = (int) currItem.getPaperHeight();
		int pW = (int) currItem.getPaperWidth();
		// Sizes are truncated to int before the test, so a 0.4 by 0.3 entry counts as zero-sized
		// and its fields become editable, with the text left as it was.
		if (pH==0 && pW==0){
			mRefTrimWFld.setEnabled(true);
			mRefTrimHFld.setEnabled(true);
		}
		else{
			mRefTrimWFld.setEnabled(false);
			mRefTrimHFld.setEnabled(false);
			// Preset sizes lock the fields and show the wrapper's dimensions after getDisplaySize.
			mRefTrimWFld.setText(getDisplaySize(currItem.getPaperWidth()).toString());
			mRefTrimHFld.setText(getDisplaySize(currItem.getPaperHeight()).toString());
		}
	}

	/**
	 * Same logic as trimHasChange for the sheet fields, plus an update of the leading edge from
	 * the selected sheet.
	 */
	protected void sheetHasChange() {
		if(mRefSheetCmbx.getSelectedIndex() == -1){
			mRefSheetHFld.setEnabled(false);
			mRefSheetWFld.setEnabled(false);
			mRefSheetWFld.setText("0.00");
			mRefSheetHFld.setText("0.00");
			mRefSheetCmbx.getModel().setSelectedItem(null);
			return;
		}
		PaperSizeInfoWrapper currItem = (PaperSizeInfoWrapper)mRefSheetCmbx.getModel().getSelectedItem();
		int pH = (int) currItem.getPaperHeight();
		int pW = (int) currItem.getPaperWidth();
		if (pH==0 && pW==0){
			mRefSheetHFld.setEnabled(true);
			mRefSheetWFld.setEnabled(true);
		}
		else{
			mRefSheetHFld.setEnabled(false);
			mRefSheetWFld.setEnabled(false);
			mRefSheetWFld.setText(getDisplaySize(currItem.getPaperWidth()).toString());
			mRefSheetHFld.setText(getDisplaySize(currItem.getPaperHeight()).toString());
		}
		// Passes false, so the leading edge is unlocked only for a zero-sized sheet; setSheetItem
		// calls this again with true for custom sheets.
		setLeadingEdgeSelection(currItem, false);
	}
	//check4custom decides whether the custom size flag (true) or zero paper dimensions (false)
	//enable the LeadingEdge combobox; otherwise the selection follows the paper's leading direction.
	protected void setLeadingEdgeSelection(PaperSizeInfoWrapper currItem, boolean check4custom) {
		boolean enableLeadingEdge = false;
		if(check4custom){
			enableLeadingEdge = currItem.isCustomSize();
		}
		else{
			int pH = (int) currItem.getPaperHeight();
			int pW = (int) currItem.getPaperWidth();
			if(pH==0 && pW==0){
				enableLeadingEdge = true;
			}
		}
    	// Unlocking always resets the choice to SEF, so a value the user picked earlier is lost on
    	// each sheet change.
    	if (enableLeadingEdge){
    		mLeadingEdge.setEnabled(true);
    		mLeadingEdge.setSelectedItem(CAPTION_SEF);
    	}
    	else{
    		// For a locked edge the wrapper's direction must be non-null; a value equal to INT_LEF
    		// shows LEF, and any other value shows SEF.
    		Integer leadingDirection = currItem.getLeadingDirection();
    		if(leadingDirection.intValue()==INT_LEF)
    			mLeadingEdge.setSelectedItem(CAPTION_LEF);
    		else 
    			mLeadingEdge.setSelectedItem(CAPTION_SEF);
    		mLeadingEdge.setEnabled(false);
    	}
	}
	/**
	 * Loads the LEF and SEF codes into the shared statics; the LeadingEdge map must hold both keys
	 * as Integer values or this throws. This listener is added after setComponentsListeners, so
	 * the sheet combo has both the job-info listener and sheetHasChange.
	 */
	protected void setSheetCombobox() {
		Hashtable leadingEdgeMap = resourcesParser.getWidgetsValues("LeadingEdge");
		INT_LEF = ((Integer)leadingEdgeMap.get("LeadingEdgeLEF")).intValue();
		INT_SEF = ((Integer)leadingEdgeMap.get("LeadingEdgeSEF")).intValue();
		mRefSheetCmbx.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent aAEv) {
				sheetHasChange();
			}
		});
	}

	private void setTrimCombobox() {
		mRefTrimCmbx.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent aAEv) {
				trimHasChange();
			}
		});
	}
	
    protected void centerScreen(Dialog aParent) {
        // Places the dialog's top-left corner at half its own width and height; for example, a 400
        // by 300 dialog lands at (200, 150). The parent argument is not used.
        int left = (int) (getWidth() / 2.0);
        int top = (int) (getHeight() / 2.0);
        setLocation(left, top);
    }
    
    /**
     * Read by every SLableExtend, so a subclass override changes the alignment of all body
     * captions.
     */
    protected int getLabelAlignment() {
		return SwingConstants.RIGHT;
	}
	
	/**
	 * Caption label whose preferred height is fixed at 20 while its width still follows the text.
	 */
	protected class SLableExtend extends JLabel{
		public SLableExtend(String text){
			setText(text);
			setAlignmentX(getLabelAlignment());
			setHorizontalAlignment(getLabelAlignment());
			this.setPreferredSize(new Dimension(getPreferredSize().width,20));
		}
	}
	
	protected Dimension getSelectionFieldDimension(){
		return new Dimension(120, 20);
	}
	
	protected Dimension getInputFieldDimension(){
		return new Dimension(55, 20);
	}
	
	/**
	 * Each control gets the same minimum and preferred size, so GridBagLayout cannot shrink it
	 * below that size. The leading edge combo borrows the browse button size, and the
	 * sets-per-sheet combo borrows the numeric field size.
	 */
	protected void setComponentsSize(){
		Dimension inputFieldDimension = getInputFieldDimension();
		Dimension selectionFieldDimension = getSelectionFieldDimension();
		Dimension browseButtonDimension = getBrowseButtonDimension();
		
		mRefJobNameTfld.setPreferredSize(getPrefffredControlDimension());
		mRefJobNameTfld.setMinimumSize(getPrefffredControlDimension());
		browseButton.setPreferredSize(browseButtonDimension);
		mLeadingEdge.setPreferredSize(browseButtonDimension);
		browseButton.setMinimumSize(browseButtonDimension);
		mLeadingEdge.setMinimumSize(browseButtonDimension);		
		mRefSheetCmbx.setPreferredSize(selectionFieldDimension);
		mRefSheetCmbx.setMinimumSize(selectionFieldDimension);
		mRefSheetWFld.setMinimumSize(inputFieldDimension);
		mRefSheetWFld.setPreferredSize(inputFieldDimension);
		mRefSheetHFld.setMinimumSize(inputFieldDimension);
		mRefSheetHFld.setPreferredSize(inputFieldDimension);
		mRefTrimCmbx.setPreferredSize(selectionFieldDimension);
		mRefTrimCmbx.setMinimumSize(selectionFieldDimension);
		mRefTrimWFld.setMinimumSize(inputFieldDimension);
		mRefTrimWFld.setPreferredSize(inputFieldDimension);
		mRefTrimHFld.setMinimumSize(inputFieldDimension);
		mRefTrimHFld.setPreferredSize(inputFieldDimension);
		orientationComboBox.setMinimumSize(selectionFieldDimension);
		orientationComboBox.setPreferredSize(selectionFieldDimension);
		mRefBleedSzFld.setPreferredSize(inputFieldDimension);
		mRefBleedSzFld.setMinimumSize(inputFieldDimension);
		setPerSheetComboBox.setPreferredSize(inputFieldDimension);
		setPerSheetComboBox.setMinimumSize(inputFieldDimension);
	}
	
	/**
	 * Public entry point: validation, copying the controls into data and showing the preview all
	 * happen in launchSimulationViewer.
	 */
	public void doShowPreview(){
		launchSimulationViewer();
	}
	
    protected void setComponensLayout(JPanel paddedPanel) {
    	GridBagConstraints padCon = new GridBagConstraints();
    	Insets inset1Line = new Insets(0, 0, 0, MAIN_TEXT_TO_FIELD_GAP);
  
    	InnerPanel pnlDlgBody = new InnerPanel();
        //Inner panel body construction
        pnlDlgBody.setLayout(new GridBagLayout());
        // Row map: 0 job, 1 separator, 2 sheet, 3 trim, 4 orientation, 6 sets per sheet, 8 bleed,
        // then 9 to 11 checkboxes. Rows 5 and 7 stay empty because gridY++ inside an add is
        // followed by gridY += 1, and GridBagLayout gives empty rows no height.
        int gridX = 0; int gridY = 0;
        Insets internalHWInsets = new Insets(0, MAIN_FIELD_TO_CONTROL_GAP, 0, 0);
        Insets browseButtonInsets = new Insets(0, MAIN_FIELD_TO_CONTROL_GAP + 2, 0, 0);
        
        //Line0
        pnlDlgBody.add(new SLableExtend(CAPTION_SIMULATE_JOB), new GridBagConstraints(gridX++, gridY, 1, 1, 1.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, inset1Line, 0, 0));
    	// The job field spans columns 1 to 5, so the browse button at column 6 lines up with the
    	// leading edge combo in the sheet row.
    	pnlDlgBody.add(mRefJobNameTfld, new GridBagConstraints(gridX++, gridY, 5, 1, 1.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, MAIN_FIELD_TO_CONTROL_GAP, 0, 0), 0, 0));
    	pnlDlgBody.add(browseButton, new GridBagConstraints(6, gridY, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, browseButtonInsets, 0, 0));
    	
    	//line 1
    	Insets insetHSep = new Insets(MAIN_PRO_SEPARATOR_GAP, 0, MAIN_PRO_SEPARATOR_GAP, 0);
        gridX = 0; gridY += 1;
        // The separator spans 8 columns, wider than any row, so it covers the full width of the
        // grid.
        pnlDlgBody.add(getHorizontalSeperator(), new GridBagConstraints(gridX, gridY, 8, 1, 1.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insetHSep, 0, 0));

    	//line 2
    	Insets indentInsets = new Insets(0, 18, 0, 0);
 	internalHWInsets = new Insets(0, MAIN_FIELD_TO_CONTROL_GAP, 0, MAIN_TEXT_TO_FIELD_GAP);
        gridX = 0; gridY += 1;
        // Column 0 captions take all extra width (weightx 1.0, horizontal fill) and align right,
        // which keeps the fields packed against their captions.
        pnlDlgBody.add(new SLableExtend(getSheetSelectorCaption()), new GridBagConstraints(gridX++, gridY, 1, 1, 1.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, indentInsets, 0, 0));
        pnlDlgBody.add(getSheetSelectorComponent(), new GridBagConstraints(gridX++, gridY, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, MAIN_FIELD_TO_CONTROL_GAP, 0, 0), 0, 0));
        pnlDlgBody.add(new SLableExtend(CAPTION_W), new GridBagConstraints(gridX++, gridY, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, MAIN_FIELD_TO_CONTROL_GAP, 0, 0), 0, 0));
        pnlDlgBody.add(mRefSheetWFld, new GridBagConstraints(gridX++, gridY, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalHWInsets, 0, 0));
        pnlDlgBody.add(new SLableExtend(CAPTION_H), new GridBagConstraints(gridX++, gridY, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, MAIN_TEXT_TO_FIELD_GAP, 0, 0), 0, 0));
        pnlDlgBody.add(mRefSheetHFld, new GridBagConstraints(gridX++, gridY, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalHWInsets, 0, 0));
        // The leading edge combo sits at column 6, right after the sheet H field, in the same
        // column as the browse button.
        pnlDlgBody.add(mLeadingEdge, new GridBagConstraints(gridX++, gridY, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, browseButtonInsets, 0, 0));
        
        //line 3
        insetHSep = new Insets(MAIN_INTERROW_GAP, 0, 0, 0);
    	// From the trim row on, every inset adds MAIN_INTERROW_GAP on top to space the rows.
    	internalHWInsets = new Insets(MAIN_INTERROW_GAP, MAIN_FIELD_TO_CONTROL_GAP, 0, 0);
    	indentInsets = new Insets(MAIN_INTERROW_GAP, 18, 0, 0);
        gridX = 0; gridY += 1;
        pnlDlgBody.add(new SLableExtend(CAPTION_TRIM_SIZE), new GridBagConstraints(gridX++, gridY, 1, 1, 1.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, indentInsets, 0, 0));
        pnlDlgBody.add(mRefTrimCmbx, new GridBagConstraints(gridX++, gridY, 1, 1, 0.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalHWInsets, 0, 0));
        pnlDlgBody.add(new SLableExtend(CAPTION_W), new GridBagConstraints(gridX++, gridY, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalHWInsets, 0, 0));
        pnlDlgBody.add(mRefTrimWFld, new GridBagConstraints(gridX++, gridY, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalHWInsets, 0, 0));
        pnlDlgBody.add(new SLableExtend(CAPTION_H), new GridBagConstraints(gridX++, gridY, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(MAIN_INTERROW_GAP, MAIN_TEXT_TO_FIELD_GAP, 0, 0), 0, 0));
        pnlDlgBody.add(mRefTrimHFld, new GridBagConstraints(gridX++, gridY, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalHWInsets, 0, 0));
   
        
    	//line 4
    	gridX = 0; gridY += 1;
    	pnlDlgBody.add(new SLableExtend(CAPTION_TRIM_ORIENTATION), new GridBagConstraints(gridX++, gridY, 1, 1, 1.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, indentInsets, 0, 0));
    	pnlDlgBody.add(orientationComboBox, new GridBagConstraints(gridX++, gridY++, 2, 1, 0.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalHWInsets, 0, 0));
    	
    	//line 5
    	gridX = 0; gridY += 1;
    	setPerSheetLabel = new SLableExtend(CAPTION_SET_PER_SHEET);
    	pnlDlgBody.add(setPerSheetLabel, new GridBagConstraints(gridX++, gridY, 1, 1, 1.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, indentInsets, 0, 0));
    	pnlDlgBody.add(setPerSheetComboBox, new GridBagConstraints(gridX++, gridY++, 2, 1, 0.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalHWInsets, 0, 0));
    	
        //line 6
        gridX = 0; gridY += 1;
    	pnlDlgBody.add(new SLableExtend(CAPTION_BLEED_SIZE), new GridBagConstraints(gridX++, gridY, 1, 1, 1.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, indentInsets, 0, 0));
    	pnlDlgBody.add(mRefBleedSzFld, new GridBagConstraints(gridX++, gridY++, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, internalHWInsets, 0, 0));
    	
    	//line 7
    	Insets checkBoxInsets = new Insets(MAIN_PRO_SEPARATOR_GAP, 18, MAIN_FIELD_TO_CONTROL_GAP, 0);
    	pnlDlgBody.add(rotateCheckBox, new GridBagConstraints(0, gridY++, 1, 1, 0.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, checkBoxInsets, 0, 0));

    	//line 8
    	checkBoxInsets = new Insets(0, 18, MAIN_FIELD_TO_CONTROL_GAP, 0);
    	pnlDlgBody.add(mRefCropMarkChbx, new GridBagConstraints(0, gridY++, 1, 1, 0.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, checkBoxInsets, 0, 0));
    	
    	//line 9
    	pnlDlgBody.add(mRefFoldMarkChbx, new GridBagConstraints(0, gridY++, 1, 1, 0.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, checkBoxInsets, 0, 0));

    	// The padded panel uses default constraints with a 16-pixel margin and is fixed at the
    	// preferred panel size.
    	padCon.insets = new Insets(MAIN_PANEL_GAP, MAIN_PANEL_GAP, MAIN_PANEL_GAP, MAIN_PANEL_GAP);
        paddedPanel.add(pnlDlgBody, padCon);
        paddedPanel.setMinimumSize(SIMULATE_PANEL_PREFFRED_SIZE);
        paddedPanel.setPreferredSize(SIMULATE_PANEL_PREFFRED_SIZE);
    }

    protected String getSheetSelectorCaption() {
		return CAPTION_SHEET_SIZE;
	}
    
	/**
	 * Wraps the sheet combo in its own GridBag panel so a subclass can return a different
	 * component for grid cell (1, 2).
	 */
	protected JComponent getSheetSelectorComponent() {
        int gridX = 0;
        int gridY = 0;

		JPanel panel = new JPanel(new GridBagLayout());
		panel.add(mRefSheetCmbx, new GridBagConstraints(gridX++, gridY, 1, 1, 0.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		return panel;
	}

    /**
     * One listener instance is shared by every control that registers it.
     */
    protected ActionListener getJobInfoUpdatingActionListener() {
        if (jobInfoUpdatingActionListener == null)
            jobInfoUpdatingActionListener = new JobInfoUpdatingActionListener();
        return jobInfoUpdatingActionListener;
    }

    /**
     * Shared instance: its mPreviousState holds whichever control gained focus last, which works
     * because focusGained always runs before focusLost on the same control.
     */
    protected FocusListener getJobInfoUpdatingFocusListener() {
        if (jobInfoUpdatingFocusListener == null)
            jobInfoUpdatingFocusListener = new JobInfoUpdatingFocusListener();
        return jobInfoUpdatingFocusListener;
    }

	/**
	 * Text fields, the orientation and leading edge combos and the sets-per-sheet combo get both
	 * listeners. The job name field, the sheet and trim combos and the checkboxes get only the
	 * action listener.
	 */
	protected void setComponentsListeners(){
        orientationComboBox.addActionListener(getJobInfoUpdatingActionListener());
		orientationComboBox.addFocusListener(getJobInfoUpdatingFocusListener());
	    mLeadingEdge.addActionListener(getJobInfoUpdatingActionListener());
		mLeadingEdge.addFocusListener(getJobInfoUpdatingFocusListener());
	    mRefJobNameTfld.addActionListener(getJobInfoUpdatingActionListener());
		browseButton.setAction(new ActionBrowse());
		mRefSheetCmbx.addActionListener(getJobInfoUpdatingActionListener());
		mRefSheetWFld.addActionListener(getJobInfoUpdatingActionListener());
		mRefSheetWFld.addFocusListener(getJobInfoUpdatingFocusListener());
		mRefSheetHFld.addActionListener(getJobInfoUpdatingActionListener());
		mRefSheetHFld.addFocusListener(getJobInfoUpdatingFocusListener());
		mRefTrimCmbx.addActionListener(getJobInfoUpdatingActionListener());
		mRefTrimWFld.addActionListener(getJobInfoUpdatingActionListener());
		mRefTrimWFld.addFocusListener(getJobInfoUpdatingFocusListener());
		mRefTrimHFld.addActionListener(getJobInfoUpdatingActionListener());
		mRefTrimHFld.addFocusListener(getJobInfoUpdatingFocusListener());
		mRefBleedSzFld.addActionListener(getJobInfoUpdatingActionListener());
		mRefBleedSzFld.addFocusListener(getJobInfoUpdatingFocusListener());
		mRefCropMarkChbx.addActionListener(getJobInfoUpdatingActionListener());
		mRefFoldMarkChbx.addActionListener(getJobInfoUpdatingActionListener());
		rotateCheckBox.addActionListener(getJobInfoUpdatingActionListener());
    	setPerSheetComboBox.addActionListener(getJobInfoUpdatingActionListener());
    	setPerSheetComboBox.addFocusListener(getJobInfoUpdatingFocusListener());
	}
	
	/**
	 * Turns the editable controls on or off as a group; the job name field and browse button are
	 * left alone.
	 */
	protected void setComponentEnabled(boolean enabled){
		CollectionType collectionType = null;
		mLeadingEdge.setEnabled(enabled);
		mRefSheetCmbx.setEnabled(enabled);
		mRefSheetHFld.setEnabled(enabled);
		mRefSheetWFld.setEnabled(enabled);
		mRefTrimCmbx.setEnabled(enabled);
		mRefTrimHFld.setEnabled(enabled);
		mRefTrimWFld.setEnabled(enabled);
		mRefBleedSzFld.setEnabled(enabled);
		rotateCheckBox.setEnabled(enabled);
		mRefCropMarkChbx.setEnabled(enabled);
		mRefFoldMarkChbx.setEnabled(enabled);//stays enabled only for Saddle and Perfect, see below
		orientationComboBox.setEnabled(enabled);
    	if(getTemplate() != null)
    		collectionType = getTemplate().getCollectionType();
		// Fold marks can be enabled only for a SADDLE or PERFECT template. With a null template or
		// when disabling, they stay off.
		if(enabled && collectionType != null){
			if(collectionType == CollectionType.SADDLE || collectionType == CollectionType.PERFECT){
				mRefFoldMarkChbx.setEnabled(true);
			}else
				mRefFoldMarkChbx.setEnabled(false);
		}else
				mRefFoldMarkChbx.setEnabled(false);
		boolean isSaddle = collectionType == CollectionType.SADDLE;
		// Sets per sheet is enabled only when enabled is true and the template is SADDLE; a null
		// template counts as not SADDLE.
		setPerSheetComboBox.setEnabled(isSaddle && enabled);
    }
	
	/**
	 * Everything starts disabled until processJob loads a job; the job name is never directly
	 * editable.
	 */
	protected void setComponenstInitState(){
		setComponentEnabled(false);
		mRefJobNameTfld.setEditable(false);
		browseButton.setFocusPainted(false);
	}

	/**
	 * Sizing, listeners and the initial disabled state are applied before layout; none of these
	 * steps fires action events.
	 */
	protected JComponent constructDlgBodySection() {
		JPanel paddedPanel = new JPanel(new GridBagLayout());
		setComponentsSize();
		setComponentsListeners();
		setComponenstInitState();
		setComponensLayout(paddedPanel);
		return paddedPanel;
	}
	
	protected abstract JComponent constructDlgControlSection();
	/**
	 * Returns the horizontal separator placed between the job row and the size rows.
	 */
	protected abstract JComponent getHorizontalSeperator();
	
	protected abstract Dimension getPrefffredControlDimension();
	protected abstract Dimension getBrowseButtonDimension();
	protected abstract Font getScreenFont();
	
	
	protected abstract void showBrowser(); 	

	/**
	 * setSheetItem treats a sheet name equal to this value as no name; a null return is treated as
	 * an empty string.
	 */
	protected String getUndefinedStringValue(){
		return "";
	}
	
	protected abstract boolean isSheetAvailable(String sheetName);
	
	/**
	 * Called by showPreview only after it has checked that getSimulateJobWindow is not null.
	 */
	protected void jobDataHasChanged(Map currentJobData, Template template){
		getSimulateJobWindow().jobDataHasChanged(currentJobData, template);
	}
	
	public void showPreview(){
		try{
			// The wait cursor is restored in the finally block even if opening or refreshing the
			// preview throws.
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			if(!isPreviewActive()){
				// The flag is set before the window is fetched and cleared again if no window is
				// available.
				setPreviewActive(true);
				JDialog newView = getSimulateJobWindow();
				if (newView==null){
					setPreviewActive(false);
					return;
				}
				// The flag is cleared on windowClosed, which is fired when the preview window is
				// disposed, as assertValidEntries does.
				newView.addWindowListener(new WindowAdapter(){
					public void windowClosed(WindowEvent aWEv){
						setPreviewActive(false);
					}

				});
				newView.setVisible(true);
			}else{
				// With a preview already open, the current job data is pushed to it.
				// getCurrentJobData must return a Hashtable here or the cast fails.
				JDialog simulateJobView = getSimulateJobWindow();
				if(simulateJobView != null)
					jobDataHasChanged((Hashtable)getCurrentJobData(), getTemplate());
				else
					setPreviewActive(false);
			}
		}finally{
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	/**
	 * This method should return window to be launched for preview job.
	 */
	public abstract SimulateJobViewBase getSimulateJobWindow();
	
	/**
	 * Valid means both the sheet and trim combos have a selected index. An invalid state disables
	 * the view button and disposes any open preview, which then clears the flag through the
	 * listener added in showPreview.
	 */
	public boolean assertValidEntries(){
		if((mRefSheetCmbx.getSelectedIndex() == -1) || 
		   (mRefTrimCmbx.getSelectedIndex() == -1)
		){
			mRefViewSimulatedJob.setEnabled(false);
			if (isPreviewActive())
				getSimulateJobWindow().dispose();
			return false;
		}else{
			mRefViewSimulatedJob.setEnabled(true);
			return true;
		}
	}

    /**
     * Errors from showBrowser are printed and swallowed so the dialog stays open.
     */
    protected class ActionBrowse extends AbstractAction {
        public ActionBrowse() {
            super(ImpositionFinalsInterface.CAPTION_BROWSE);
        }
    	public void actionPerformed(ActionEvent e) {
            try{
            	showBrowser();
            }catch(Exception ex){
            	System.out.println("!!! Some error occured during simulate:");
            	ex.printStackTrace();
            }
        }
    }
    
    /**
     * The sorted paper sizes are wrapped with the flag false and matched by the locator from
     * getPaperSheetLocator. The first entry is selected, which runs the sheet combo's listeners;
     * processJob replaces that choice later through setSheetItem.
     */
    public void setSheetItems(){
        PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance();
    	PaperSizeInfo[] paperSizeInfo = paperSizeUtils.getSortedPaperSizeInfoValues();
    	PaperSizeInfoWrapper[] paperSizeInfoWrapper = PaperSizeInfoWrapper.wrapInformation(paperSizeInfo, false);
        PaperSizeComboBoxModel paperSizeComboBoxModel = new PaperSizeComboBoxModel(paperSizeInfoWrapper, getPaperSheetLocator());
    	mRefSheetCmbx.setModel(paperSizeComboBoxModel);
    	if (paperSizeInfoWrapper!=null && paperSizeInfoWrapper.length>0){
    		mRefSheetCmbx.setSelectedIndex(0);
    	}

    }
    
    /**
     * Trim sizes are wrapped with the flag true and get a model without a sheet locator; no item
     * is selected here.
     */
    public void setTrimItems(){
        PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance();
    	mRefTrimCmbx.setModel(new PaperSizeComboBoxModel(PaperSizeInfoWrapper.wrapInformation(paperSizeUtils.getSortedTrimSizeInfoValues(), true)));
    }
    
    /**
     * The first call needs getJobFileInfo() to be non-null, so it may run only after a job is
     * loaded. Later jobs reuse the cached map.
     */
    protected Hashtable getRotateWidgetsValue(){
    	if (m_rotateWidgetsValues==null){
    		m_rotateWidgetsValues = getJobFileInfo().getJTModel().getWidgetsValues("ImpositionRotate");
    	}
    	return m_rotateWidgetsValues;
    }
    
    protected Object getSheetSizeName(){
    	return ImpositionDataFactory.getImpositionSheetDataConvertor(getCurrentJobData()).getSheeSizeName();
    }
    
    protected Object getTrimSizeName(){
    	return getCurrentJobData().get("ImpositionTrimSize");
    }
    
    /**
     * Initializes the dialog controls from the given job.
     */
    protected void processJob(JobFileInfo aJobInfo) {
    	// setSheetItems and setTrimItems come after enabling, so their selection events run
    	// against enabled controls. The trim choice is made before setSheetItem, which can fall
    	// back to trim dimensions.
    	super.processJob(aJobInfo);
    	m_jobType = aJobInfo.getInputFileType();
    	setComponentEnabled(true);
    	setSheetItems();
    	setTrimItems();
    	mRefJobNameTfld.setText(aJobInfo.getJobDisplayName());
    	Object sheetSizeName = getSheetSizeName();
    	Object trimSizeName = getTrimSizeName();
    	// The model is given the size name; the result is used further only if the selection comes
    	// back as a PaperSizeInfoWrapper.
    	if(trimSizeName != null && !trimSizeName.toString().equals("")){
    		mRefTrimCmbx.getModel().setSelectedItem(trimSizeName);
    		Object selectedItem = mRefTrimCmbx.getModel().getSelectedItem();
    		if(selectedItem != null && selectedItem instanceof PaperSizeInfoWrapper){
    			 PaperSizeInfoWrapper trimPaperSizeInfoWrapper = (PaperSizeInfoWrapper)selectedItem;
    	    	// Custom trims take their width and height from the job's ImpositionTrimWidth and
    	    	// ImpositionTrimHeight instead of the wrapper.
    	    	if(trimPaperSizeInfoWrapper.isCustomSize()){
    	    		//set custom width and height
    	    		Float trimWidth = getFloatValue("ImpositionTrimWidth");
    	    		Float trimHeight = getFloatValue("ImpositionTrimHeight");
    	    		mRefTrimWFld.setEnabled(true);
    	    		mRefTrimHFld.setEnabled(true);
    	    		mRefTrimWFld.setText(getDisplaySize(trimWidth).toString());
    	    		mRefTrimHFld.setText(getDisplaySize(trimHeight).toString());
    	    	}
    		}
    	}else{
    		// A null or empty trim name clears the trim selection, so trimHasChange shows 0.00 and
    		// assertValidEntries will later fail.
    		mRefTrimCmbx.setSelectedItem(null);
    		mRefTrimCmbx.setSelectedIndex(-1);
    	}
    	setSheetItem(sheetSizeName);
    	Object selectedItem = mRefSheetCmbx.getModel().getSelectedItem();
        PaperSizeInfoWrapper sheetPaperSizeInfoWrapper;
    	if(selectedItem == null)
    		sheetPaperSizeInfoWrapper = null;
    	else if(!(selectedItem instanceof PaperSizeInfoWrapper))
    		sheetPaperSizeInfoWrapper = null;
    	else
    		sheetPaperSizeInfoWrapper = (PaperSizeInfoWrapper)mRefSheetCmbx.getModel().getSelectedItem();
    	// Bleed is formatted with 3 as the second argument, unlike the other sizes.
    	mRefBleedSzFld.setText(getDisplaySize(getFloatValue("ImpositionBleed"),3).toString());
    	// Without a sheet wrapper the method stops here, so rotation, marks, sets per sheet and
    	// assertValidEntries are not updated for this job.
    	if(sheetPaperSizeInfoWrapper == null)
    		return;
    	Object rotateValue = getCurrentJobData().get("ImpositionRotate");
    	Object rotate90 = getRotateWidgetsValue().get("Rotate90");
    	// The box is checked only when the job's ImpositionRotate value equals the Rotate90 widget
    	// value.
    	rotateCheckBox.setSelected(rotate90.equals(rotateValue));
    	
    	// The Boolean is unboxed, so ImpositionCropMarks must be present; ImpositionFoldMarks must
    	// likewise be present for SADDLE and PERFECT templates.
    	mRefCropMarkChbx.setSelected((Boolean)getCurrentJobData().get("ImpositionCropMarks"));
        // Fold marks come from the job only for SADDLE or PERFECT templates; every other type
        // forces them off.
        if(getTemplate().getCollectionType() != CollectionType.SADDLE){
        	if(getTemplate().getCollectionType() != CollectionType.PERFECT)
        		mRefFoldMarkChbx.setSelected(false);
        	else
        		mRefFoldMarkChbx.setSelected((Boolean)getCurrentJobData().get("ImpositionFoldMarks"));	
        }else{
    		mRefFoldMarkChbx.setSelected((Boolean)getCurrentJobData().get("ImpositionFoldMarks"));
        }
        if(mTemplate.getCollectionType() == CollectionType.SADDLE){
            setPerSheetComboBox.setEnabled(true);
        	setPerSheetLabel.setEnabled(true);
        	// A missing ImpNumRepeatSets value defaults the choice to 1.
        	Object value = getCurrentJobData().get("ImpNumRepeatSets");
        	if(value == null)
        		setPerSheetComboBox.setSelectedItem(new Integer(1));
        	else
        		setPerSheetComboBox.setSelectedItem(value);
        }else{
        	setPerSheetLabel.setEnabled(false);
            setPerSheetComboBox.setEnabled(false);
        	setPerSheetComboBox.setSelectedItem(null);
        }
    	
    	assertValidEntries();
    }
    
    /**
     * Sheet width and height go through the same convertor as the sheet name; setSheetItem
     * requires the width to be non-null.
     */
    protected Float getSheetWidth(){
    	return ImpositionDataFactory.getImpositionSheetDataConvertor(getCurrentJobData()).getSheetWidth();
    }

    protected Float getSheetHeight(){
    	return ImpositionDataFactory.getImpositionSheetDataConvertor(getCurrentJobData()).getSheetHeight();
    }

    /**
     * Creates a new locator on each call; only setSheetItems uses it, for the sheet model.
     */
    protected IPaperSheetLocator getPaperSheetLocator(){
    	return new PaperSheetNameLocator();
    }

    protected void setSheetItem(Object sheetSizeName){
    	String sizeName = null;
    	String emptyString = "";
		String sheetItemName = "";
		String undefinedString = getUndefinedStringValue();
		if(undefinedString == null)
			undefinedString = "";
    	// Fallback order: the stored name, then a name found from the sheet width and height, then
    	// one found from the trim size. For example, no name with a 0 by 0 sheet skips straight to
    	// the trim lookup. If that also finds nothing, sizeName (possibly null) is passed to
    	// isSheetAvailable.
    	if(sheetSizeName == null ||sheetSizeName.toString().equals(emptyString) || sheetSizeName.toString().equals(undefinedString)){
    		Float sheetWidth = getSheetWidth();
    		Float sheetHeight = getSheetHeight();
    		if(sheetWidth.intValue()!= 0 || (sheetHeight != null && sheetHeight.intValue()!= 0)){
    			sizeName = findSizeDisplay(sheetWidth, sheetHeight);
    		}
    		if(sizeName == null || sizeName.toString().equals(emptyString)){
    			Float trimWidth = getFloatValue("ImpositionTrimWidth");
    			Float trimHeight = getFloatValue("ImpositionTrimHeight");
    			String sheetByTrimName = findSizeDisplay(trimWidth, trimHeight);
        		if(sheetByTrimName == null || sheetByTrimName.toString().equals(emptyString)){
        			sheetItemName = sizeName;
        		}
        		else
        			sheetItemName = sheetByTrimName;
    		}else
    			sheetItemName = sizeName;
    	}else
    		sheetItemName = (String)sheetSizeName;
    	// Names the subclass rejects leave the sheet combo without a selection.
    	if(!isSheetAvailable(sheetItemName))
    		mRefSheetCmbx.getModel().setSelectedItem(null);
    	else
    		mRefSheetCmbx.getModel().setSelectedItem(sheetItemName);

        Object selectedItem = mRefSheetCmbx.getModel().getSelectedItem();
        PaperSizeInfoWrapper sheetPaperSizeInfoWrapper;
    	if(selectedItem == null)
    		sheetPaperSizeInfoWrapper = null;
    	else if(!(selectedItem instanceof PaperSizeInfoWrapper))
    		sheetPaperSizeInfoWrapper = null;
    	else
    		sheetPaperSizeInfoWrapper = (PaperSizeInfoWrapper)mRefSheetCmbx.getModel().getSelectedItem();
    	// With no wrapper selected, the leading edge is locked and the sheet fields keep whatever
    	// they showed.
    	if(sheetPaperSizeInfoWrapper == null){
    		mLeadingEdge.setEnabled(false);
    		return;
    	}
    	// Custom sheet dimensions come from the stored "PaperHeight" and "PaperWidth" values,
    	// with the same getDisplaySize conversion used for the trim.
    	if(sheetPaperSizeInfoWrapper.isCustomSize()){
    		//set custom width and height
    		mRefSheetHFld.setText(getDisplaySize(getFloatValue("PaperHeight")).toString());
        	mRefSheetWFld.setText(getDisplaySize(getFloatValue("PaperWidth")).toString());
    	}
    	// Runs after any listener fired by the selection above, so for a custom sheet the leading
    	// edge ends up unlocked and set to SEF.
    	setLeadingEdgeSelection(sheetPaperSizeInfoWrapper, true);
    }

    /**
     * Any text that fails to parse, such as an empty field or "abc", becomes 0.0; "12.5" becomes
     * 12.5.
     */
    protected Float textFieldValue2Float(JTextField tf) {
        Float returnFloat = null;
        try {
            returnFloat = new Float(tf.getText());
        }
        catch (Exception e) {
            returnFloat = new Float(0f);
        }
        return returnFloat;
    }

    /**
     * Both combos must hold PaperSizeInfoWrapper selections or the casts fail;
     * launchSimulationViewer checks this through assertValidEntries first. Field values pass
     * through getDataSize before being stored.
     */
    public void setJobData(SimulateImpositionData simulateImpositionData){
    	simulateImpositionData.setSheetSize(((PaperSizeInfoWrapper)mRefSheetCmbx.getModel().getSelectedItem()).toString());
    	simulateImpositionData.setSheetWidth(getDataSize(textFieldValue2Float(mRefSheetWFld)));
    	simulateImpositionData.setSheetHeight(getDataSize(textFieldValue2Float(mRefSheetHFld)));
    	simulateImpositionData.setTrimSize(((PaperSizeInfoWrapper)mRefTrimCmbx.getModel().getSelectedItem()).toString());
    	simulateImpositionData.setTrimWidth(getDataSize(textFieldValue2Float(mRefTrimWFld)));
    	simulateImpositionData.setTrimHeight(getDataSize(textFieldValue2Float(mRefTrimHFld)));
    	simulateImpositionData.setBleed(getDataSize(textFieldValue2Float(mRefBleedSzFld)));
    	simulateImpositionData.setShowCrop(mRefCropMarkChbx.isSelected());
    	simulateImpositionData.setShowFold(mRefFoldMarkChbx.isSelected());
    	simulateImpositionData.setOrientation(getOrinetationString());
    	simulateImpositionData.setLeadingEdge(getLeadingEdge());
    	// Only SADDLE templates take the combo's value, which must then be an Integer; all others
    	// store 1.
    	if(getTemplate().getCollectionType() == CollectionType.SADDLE)
    		simulateImpositionData.setSetPerSheet((Integer)setPerSheetComboBox.getSelectedItem());
    	else
    		simulateImpositionData.setSetPerSheet(new Integer(1));
    	Object rotateValue;
    	// Stores the widget value, not the boolean: Rotate90 when checked, NoRotate otherwise.
    	if(rotateCheckBox.isSelected())
    		rotateValue = getRotateWidgetsValue().get("Rotate90");
    	else
    		rotateValue = getRotateWidgetsValue().get("NoRotate");
    	simulateImpositionData.setRotation(rotateValue);
    }

	protected Integer getLeadingEdge() {
		// For custom sheets the user's combo choice decides: the LEF caption gives INT_LEF, and
		// anything else gives ImpositionDataFactory.LEADING_SEF. Preset sheets use their own
		// leading direction.
		PaperSizeInfoWrapper sheetPaperSizeInfoWrapper =(PaperSizeInfoWrapper)mRefSheetCmbx.getModel().getSelectedItem();
    	if(sheetPaperSizeInfoWrapper.isCustomSize()){
    		int lead = ImpositionDataFactory.LEADING_SEF;
    		if(mLeadingEdge.getSelectedItem().equals(CAPTION_LEF))
    			lead=INT_LEF;
    		return new Integer(lead);
    	}else{
    		return sheetPaperSizeInfoWrapper.getLeadingDirection();
    	}
	}
    
	protected String getOrinetationString(){
		float orientation;
		// Index 0 maps to 0.0F. Any other index, including -1, maps to 1.0F.
		if(orientationComboBox.getSelectedIndex() == PORTRAIT_INDEX){
			orientation = 0.0F;
		}else{//WE assume only two options are always there
			orientation = 1.0F;
		}
		return TemplateDataBean.getTrimOrientationString(orientation);
	}
	
	protected void launchSimulationViewer(){
		// Nothing is built or shown unless both size combos have a selection.
		if(!assertValidEntries())
			return;
		SimulateImpositionData simulateImpositionData = new SimulateImpositionData(getCurrentJobData());
		setJobData(simulateImpositionData);
		// A custom trim has its trim size replaced by "PB_Other1" after setJobData, so this value
		// overrides the one copied from the combo.
		PaperSizeInfoWrapper trimPaperSizeInfoWrapper = ((PaperSizeInfoWrapper)mRefTrimCmbx.getModel().getSelectedItem());
		if(trimPaperSizeInfoWrapper.isCustomSize())
			simulateImpositionData.setTrimSize("PB_Other1");
		// The template info is merged into the current job data before showPreview reads that
		// data.
		updateCurrentHashByTemplateInfo(getTemplate());
		showPreview();
	}

	public void setPreviewActive(boolean isPreviewActive) {
		this.isPreviewActive = isPreviewActive;
	}

	public boolean isPreviewActive() {
		return isPreviewActive;
	}
	
    protected class JobInfoUpdatingActionListener implements ActionListener {
        /**
         * Every action revalidates. While a preview is open, it also relaunches and then asks for
         * focus back on the control that fired.
         */
        public void actionPerformed(ActionEvent aAEv) {
        	assertValidEntries();
        	if(isPreviewActive()){
        		launchSimulationViewer();
        		((JComponent)aAEv.getSource()).requestFocus();
        	}
        }
    }

    protected class JobInfoUpdatingFocusListener implements FocusListener {
    	String mPreviousState = null; 
    	public void focusGained(FocusEvent aFEv) {
    		mPreviousState = getState(aFEv.getSource());
        }

        public void focusLost(FocusEvent aFEv) {
        	// Relaunches when a preview is open and the control's state changed during focus, for
        	// example bleed going from "0.125" to "0.25". It also relaunches when the state was
        	// null before and after, even with no preview open; launchSimulationViewer then opens
        	// one if the entries are valid.
        	if((isPreviewActive() && 
        	   (mPreviousState != null && !mPreviousState.equals(getState(aFEv.getSource())))) || 
        	   (mPreviousState == null && getState(aFEv.getSource()) == null)){
        		assertValidEntries();
        		launchSimulationViewer();
        	}
        }
        
        /**
         * Text fields give their text, combos the toString of their selection, and checkboxes
         * "true" or "false"; any other control, or no selection, gives null.
         */
        protected String getState(Object aControl){
        	if(aControl == null)
        		return null;
        	if(aControl instanceof JTextField)
        		return ((JTextField)aControl).getText();
        	if(aControl instanceof JComboBox){
        		Object selItem = ((JComboBox)aControl).getModel().getSelectedItem();
        		return selItem == null ? null : selItem.toString();
        	}
        	if(aControl instanceof JCheckBox){
        		return Boolean.toString(((JCheckBox)aControl).isSelected());
        	}
        	return null;
        }
    }

}
