/*
 * Builds a two-tab Swing panel for configuring a job made from TIFF separation files. The General
 * tab holds the naming convention (vendor or manual), a table of per-file separation names and
 * CMYK values, the spot-database options, the job name and the output path; the Hot Folder tab
 * holds the job-creation trigger. initDialogWidgets copies a JobItParams into the widgets,
 * getValuesFromUI writes them back, and ifDialogCanBeClosed checks file names against the chosen
 * vendor. The static nested editors and renderers keep a reference to the panel so they can read
 * its checkboxes, radio buttons and spot-name lists. vendorFormat runs parallel to the vendor
 * combo, and baseJobName, wasChangedJobName and need2check decide when vendor analysis may replace
 * the job name.
 */
package com.obnetia.brisque.javaFE.operations.jobItDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.common.BFileFolderPath;
import com.obnetia.brisque.javaFE.operations.common.BFileNameFieldFiltered;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Every widget sends its action command to actionPerformed, which branches on the string rather
 * than on the event source; dialogClosed from BDialogListener does nothing.
 */
public class JobItPanel extends JPanel
	implements GUIConstraints, ActionListener, BDialogListener
{
	// Main Sub-Parts of the dialog
	private JobItLogic jobItLogic;
	/**
	 * Not assigned anywhere here; the parameters used come from jobItLogic.jobItParams in the
	 * constructor.
	 */
	private JobItParams jobItParams;
	
	private BTabbedPane tabbedPane = new BTabbedPane();
	
	private JPanel generalPanel = new JPanel();
	private JPanel hotFolderPanel = new JPanel();
	
	private final Color origColor = getForeground();

    // General Panel widgets:
	// 1st part = TIFF Convention
	BLabelSeparator lTiffConvention;
	BRadioButton rbVendorConvention = new BRadioButton(), rbManual = new BRadioButton();
	BComboBox cmbVendorConvention = new BComboBox();
	/**
	 * Combo index seen at the last ACTION_VENDOR_CHANGED event, so picking the same vendor again
	 * does not run the file analysis a second time.
	 */
	int lastSelectedVendorIndex = 0;
	
	// 2nd Part = Conversion Parameters
	ConversionParamsTableModel mConversionParams;
	JTable tConversionParams = new JTable();
	/**
	 * Editable combo that edits column 1 of the table; it starts with the CMYK names, but any
	 * typed text is accepted.
	 */
	JComboBox cmbSeparations = new JComboBox(JobItDefinitions.CMYK_NAMES);
	BLabelSeparator lConversionParams;
	BCheckBox cbUseSpotDB = new BCheckBox(), cbUseShortSpotName = new BCheckBox();
	BLabel lSpotDBLibrary = new BLabel();
	BComboBox cmbSpotDB = new BComboBox();
	
	// 3rd Part = Job Name & File Path
	BHorizontalSeparator hSep1 = new BHorizontalSeparator();
	BLabel lJobFileName = new BLabel();
    BFileNameFieldFiltered tfJobFileName = new BFileNameFieldFiltered();
    BCheckBox cbDeleteOrgTiffFiles = new BCheckBox();
    BCheckBox cbOverwriteOutput = new BCheckBox();
    BLabel loutputFilePath = new BLabel();
    BFileFolderPath outputPath;
	
    // Hot Folder panel widgets:
	BLabelSeparator lHotFolderParams;
	BRadioButton rbNumberSeps = new BRadioButton(), rbMinutes = new BRadioButton("");
	BUnitTextField tfNumberSeps = new BUnitTextField(""),
	               tfMinutes = new BUnitTextField();
	
	/**
	 * Compared with equals in actionPerformed. Both TIFF radio buttons share
	 * ACTION_VENDOR_SELECTED and both hot-folder radios share ACTION_NUMBER_SEP_SELECTED, so the
	 * handler reads the radio state instead of the source.
	 */
	public final String ACTION_VENDOR_SELECTED          = "0",
	                    ACTION_SPOTDB_SELECTED          = "1",
                        ACTION_NUMBER_SEP_SELECTED      = "2",
                        ACTION_ADD_SEPARATION           = "3",
                        ACTION_VENDOR_CHANGED           = "4",
                        ACTION_JOBNAME_CHANGED          = "5";
	
	/**
	 * Spot library data taken from params.spotLibInfo; it is used to check separation names
	 * against a library and to list that library's spot names.
	 */
	SpotLibrariesInfo spotInfo;
    /**
     * Vendor format strings, indexed the same way as the entries of cmbVendorConvention: combo
     * index i always selects vendorFormat[i] when the vendor is saved and when files are analysed.
     */
    private String[] vendorFormat = null;
	/**
	 * One-element array handed to analyzeFiles; analyzeAllFiles then puts its first entry into the
	 * job-name field.
	 */
	private String[] baseJobName = {""};
	/**
	 * True once the job name counts as the user's own, either because it was edited or because
	 * params already had one; while true, analyzeAllFiles leaves the field alone.
	 */
	private boolean wasChangedJobName = false;
	private boolean need2check = true;   // false while the job name is set programmatically,
							             // so the document listener ignores that change
	private static ImageIcon warning_icon = BAAUtils.loadImageIcon(
        "images/messages/warning_small.gif");  
	/**
	 * The three warning labels show the three lines of ME_VENDOR_CONV_NOT_MATCH and are always
	 * shown or hidden together.
	 */
	private BLabel warningLabel = new BLabel();
	private BLabel warningLabel2 = new BLabel();
	private BLabel warningLabel3 = new BLabel();
	/**
	 * Spot names of the selected library, cached by checkAllPantonesExistance and searched by
	 * recalculateFilter for F3 completion.
	 */
	private String[] currentSpotNames = null;
	/**
	 * Created by the MyComboEditor constructor; it holds the spot names that start with the typed
	 * text.
	 */
	private ArrayList filteredNames;
	/**
	 * Longest common prefix of the names in filteredNames, or empty when none match.
	 */
	private String patternSpotName = "";
	private BApplication loadingMsg = null;
	private JTEUtils jteUtils = null;
	private JPanel msgPanel = null;
	
	/**
	 * Each message is split into three lines: the warning labels show one line each, and the
	 * message dialogs join them with spaces.
	 */
	public static final String[]
		ME_SPOTS_NOT_MATCH = {
			"The separation colors indicated in blue were not found in the Spot database.",
			"Use the Manual option and type the equivalent CMYK values.",
			""
		},
		ME_VENDOR_CONV_NOT_MATCH = {
			"The input files indicated in red do not match the selected vendor naming",
			"convention. Select the Vendor convention that matches the input File Name,",
			"or use Manual Option."
		};
	
    
	/**
	 * Widgets and the table model must exist before initDialogWidgets fills them, so
	 * initializeTabbedPane runs first.
	 */
	public JobItPanel(JobItLogic jobIt_Logic)
	{
		super();
        
        jobItLogic = jobIt_Logic;
        
		initializeTabbedPane();
		initDialogWidgets(jobItLogic.jobItParams);
		
		setLayout(new BorderLayout());
		setBackground(GUIConstraints.PanelBackground);
        
        add(tabbedPane, BorderLayout.CENTER);
	}
	
	
	/**
	 * Tab index 1 is Hot Folder, and initDialogWidgets disables it outside template mode. Failures
	 * are logged and not rethrown, so construction completes even when a tab's widgets are only
	 * partly set up.
	 */
	private void initializeTabbedPane()
	{
		// The tabs' names:
		final String[] TAB_NAMES = { "General", "Hot Folder" };
		
		tabbedPane.addTab( TAB_NAMES[0], generalPanel );
		tabbedPane.addTab( TAB_NAMES[1], hotFolderPanel );
		
		// Initialize General Panel Widgets:
		try {
            jbInitGeneral();   
		} catch(Exception ex) {
			System.err.println("GeneralPanel: failed to init widget");
			ex.printStackTrace();
		}
		
		// Initialize Hot Folder Panel Widgets:
		try {
			jbInitHotFolder();
		} catch(Exception ex) {
			System.err.println("HotFolderPanel: failed to init widget");
			ex.printStackTrace();
		}
	}


	/**
	 * Lays out the General tab by hand under a null layout: y grows row by row, and the content
	 * column starts at x 20 and is 447 wide, so its right edge is 467 inside a 487-wide panel.
	 */
	private void jbInitGeneral() throws Exception
	{
		initMessPanel();
		
		// 1st part = TIFF Convention Panel:

		final int gap = 16;
		int x = 20, y = 18;

		lTiffConvention = new BLabelSeparator("TIFF Convention", 447);
		lTiffConvention.setBounds(x, y, 447, 20);
		// Moves down one row of 24 pixels (20 for the row plus a 4-pixel gap) below the separator.
		y += 10+14;
		
		// Indents the radio buttons 16 pixels under the section label.
		x += gap;
		
		rbVendorConvention.setText("Vendor Convention");
		rbVendorConvention.setBounds(x, y,
		                             rbVendorConvention.getPreferredSize().width,
		                             20);
		rbVendorConvention.setActionCommand(ACTION_VENDOR_SELECTED);
		rbVendorConvention.addActionListener(this);		    
				    
		final int cmbWidth = 149;					
		// Places the combo 6 pixels right of the radio button, so the radio bounds must be set
		// before this line.
		cmbVendorConvention.setBounds(x + rbVendorConvention.getBounds().width + 6,
				                      y, cmbWidth, 20);
		cmbVendorConvention.addActionListener(this);
		cmbVendorConvention.setActionCommand( ACTION_VENDOR_CHANGED );

		y += 20;
			
		rbManual.setText("Manual");
		rbManual.setBounds(x, y, rbManual.getPreferredSize().width, 20);
		rbManual.addActionListener(this);
		rbManual.setActionCommand(ACTION_VENDOR_SELECTED);
	
		// Groups the two radios so that exactly one convention can be selected.
		ButtonGroup tiffConvention = new ButtonGroup();
		tiffConvention.add(rbVendorConvention);
		tiffConvention.add(rbManual);
		
		// 2nd part = Conversion Parameters Panel:
		
		y += 10+14;
		x = 20;  // back to the left margin
		
		lConversionParams = new BLabelSeparator("Conversion Parameters", 447);
		lConversionParams.setBounds(x, y, 447, 20);
		
		y += 20;
		
		// Editable so a separation name outside the CMYK list can be typed.
		cmbSeparations.setEditable(true);
		cmbSeparations.addActionListener(this);
		cmbSeparations.setActionCommand(ACTION_ADD_SEPARATION);
		cmbSeparations.setFont(cmbVendorConvention.getFont());

		// Pressing Enter in the combo's text editor also sends ACTION_ADD_SEPARATION, which
		// actionPerformed accepts without doing anything.
		JTextField tfSeparation = (JTextField)cmbSeparations.getEditor().getEditorComponent();
		tfSeparation.addActionListener(this);
		tfSeparation.setActionCommand(ACTION_ADD_SEPARATION);

		JScrollPane pTable = new JScrollPane();
		pTable.getViewport().setBackground(Color.white);
		
		pTable.setBounds(x, y, 447, 114);
		pTable.setViewportView(tConversionParams);
		// The model is created here, and later code assumes mConversionParams is not null.
		mConversionParams = new ConversionParamsTableModel();
		tConversionParams.setModel(mConversionParams);
		tConversionParams.setShowGrid(true);
		tConversionParams.setRowHeight(19);
		// Single selection, because checkPantoneExistsInLib re-checks only getSelectedRow after an
		// edit.
		tConversionParams.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Column 1 holds the separation name. Every column gets its own ComboBoxCellRenderer,
		// which branches on the column index to decide what to draw.
		TableColumn column = tConversionParams.getColumnModel().getColumn(1);
		
		cmbSeparations.setBackground(Color.white);
		column.setCellEditor(new MyComboEditor(this, cmbSeparations));
		column.setCellRenderer(new ComboBoxCellRenderer(this));
		column = tConversionParams.getColumnModel().getColumn(0);
		column.setCellRenderer(new ComboBoxCellRenderer(this));
		
		column = tConversionParams.getColumnModel().getColumn(2);
		column.setCellRenderer(new ComboBoxCellRenderer(this));
		column = tConversionParams.getColumnModel().getColumn(3);
		column.setCellRenderer(new ComboBoxCellRenderer(this));
		column = tConversionParams.getColumnModel().getColumn(4);
		column.setCellRenderer(new ComboBoxCellRenderer(this));
		column = tConversionParams.getColumnModel().getColumn(5);
		column.setCellRenderer(new ComboBoxCellRenderer(this));
		
		// Each CMYK column gets its own percent field; all four take 0.0 and 100.0 as arguments,
		// and black's last argument is 100.0 where the others have 0.0.
		BUnitTextField tfCyan = new BUnitTextField("%", 0.0, 100.0, 0, 0.0),
		               tfMagenta = new BUnitTextField("%", 0.0, 100.0, 0, 0.0),
		               tfYellow = new BUnitTextField("%", 0.0, 100.0, 0, 0.0),
		               tfBlack = new BUnitTextField("%", 0.0, 100.0, 0, 100.0);
		
		// Caps columns 2 to 5 at the field's preferred width plus 6, so the file-name and
		// separation columns take the rest of the 447 pixels.
		int colWidth = tfBlack.getPreferredSize().width+6;
		column = tConversionParams.getColumnModel().getColumn(2);
		column.setMaxWidth(colWidth);
		column.setCellEditor(new TextFieldCellEditor(this, tfCyan));
		column = tConversionParams.getColumnModel().getColumn(3);
		column.setMaxWidth(colWidth);
		column.setCellEditor(new TextFieldCellEditor(this, tfMagenta));
		column = tConversionParams.getColumnModel().getColumn(4);
		column.setMaxWidth(colWidth);
		column.setCellEditor(new TextFieldCellEditor(this, tfYellow));
		column = tConversionParams.getColumnModel().getColumn(5);
		column.setMaxWidth(colWidth);
		column.setCellEditor(new TextFieldCellEditor(this, tfBlack));
	
		// The next row starts 6 pixels below the 114-pixel table.
		y += pTable.getBounds().height+6;
	
		cbUseSpotDB.setText("Use Spot Database");
				
		cbUseSpotDB.setBounds(x, y, cbUseSpotDB.getPreferredSize().width, 20);
		// Right-aligns the spot combo to x 467, the right edge of the content column.
		cmbSpotDB.setBounds(467-cmbWidth, y, cmbWidth, 20);
		cmbSpotDB.setActionCommand( ACTION_SPOTDB_SELECTED );
		cmbSpotDB.addActionListener(this);
		
		lSpotDBLibrary.setText("Spot Database Library:");
		// Puts the label 6 pixels to the left of the spot combo, so its x depends on the combo
		// bounds set just before.
		lSpotDBLibrary.setBounds(cmbSpotDB.getBounds().x-6-lSpotDBLibrary.getPreferredSize().width, y,
		                         lSpotDBLibrary.getPreferredSize().width, 20);
		
		cbUseSpotDB.addActionListener(this);
		cbUseSpotDB.setActionCommand(ACTION_SPOTDB_SELECTED);
		
		y += 10+14;
		
		cbUseShortSpotName.setText("Use Short Spot Color Names");
		// Indented under the spot checkbox because spotDBSelected enables it only while that box
		// is checked.
		cbUseShortSpotName.setBounds(x+16, y, 
		                             cbUseShortSpotName.getPreferredSize().width, 20);
                        
        // 3rd part = Job Name & File Path
        
        y += (20+7);
		
		hSep1.setBounds(x, y, 447, 3);		
		x += 16;
		y += 14;
		lJobFileName.setText("Job Name:");
		lJobFileName.setBounds(x, y, lJobFileName.getPreferredSize().width, 20);
		// Left edge shared by the job-name field and the path field, 6 pixels past the "Job Name:"
		// label.
		final int nextX = x+lJobFileName.getBounds().width+6;
       
    	// Width 447 - nextX + 20 makes the path field end at x 467.
    	outputPath = new BFileFolderPath(447-nextX+20);
    	
    	cbOverwriteOutput.setText("Overwrite Output");
    	cbOverwriteOutput.setBounds(467-cbOverwriteOutput.getPreferredSize().width, y,
                                         cbOverwriteOutput.getPreferredSize().width, 20);

		// Fills the space between the label and the right-aligned "Overwrite Output" box, leaving
		// a 4-pixel gap.
		tfJobFileName.setBounds(nextX, y, 
                                cbOverwriteOutput.getBounds().x-nextX-4, 20);

		y += 20+6;
		
		cbDeleteOrgTiffFiles.setText("Delete Original TIFF Files");
		cbDeleteOrgTiffFiles.setBounds(x, y, 
                                    cbDeleteOrgTiffFiles.getPreferredSize().width, 20);

		y += 20+6;
		
		outputPath.setBounds(nextX, y, 447-nextX+20, 20);
		
		// Lets MyDocumentListener record when the user edits the job name.
		tfJobFileName.getDocument().addDocumentListener(new MyDocumentListener());
		loutputFilePath.setText("File Path:");
		loutputFilePath.setBounds(x, y, 
                                  loutputFilePath.getPreferredSize().width, 20);
		
		y += 20+6;
		warningLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		warningLabel.setIcon(warning_icon);
		warningLabel2.setFont(new Font("Dialog", Font.BOLD, 11));
		warningLabel3.setFont(new Font("Dialog", Font.BOLD, 11));
		// The first warning line starts at x 20 with the icon, and the next two start at the
		// indented x 36, under the text that follows the icon.
		warningLabel.setBounds(20, y, 447, 13);
		y += 13;
		warningLabel2.setBounds(x, y, 447, 13);
		y += 13;
		warningLabel3.setBounds(x, y, 447, 13);
		
		// Minimum, maximum and preferred sizes are all 487 by 412, which matches the fixed bounds
		// above.
		generalPanel.setMinimumSize(new Dimension(487, 412));
		generalPanel.setMaximumSize(new Dimension(487, 412));
		generalPanel.setPreferredSize(new Dimension(487, 412));
		
		generalPanel.setBackground(GUIConstraints.PanelBackground);
		generalPanel.setLayout(null);

		generalPanel.add(lTiffConvention);
		generalPanel.add(rbVendorConvention);
		generalPanel.add(rbManual);
		generalPanel.add(cmbVendorConvention);
		generalPanel.add(lConversionParams);
		generalPanel.add(pTable);
		generalPanel.add(cbUseSpotDB);
		generalPanel.add(cbUseShortSpotName);
		generalPanel.add(lSpotDBLibrary);
		generalPanel.add(cmbSpotDB);
		generalPanel.add(hSep1);
		generalPanel.add(lJobFileName);
		generalPanel.add(tfJobFileName);
		generalPanel.add(cbDeleteOrgTiffFiles);
        generalPanel.add(cbOverwriteOutput);
		generalPanel.add(loutputFilePath);
		generalPanel.add(outputPath);
		generalPanel.add(warningLabel);
		generalPanel.add(warningLabel2);
		generalPanel.add(warningLabel3);

	}

	/**
	 * Lays out the Hot Folder tab: two exclusive radios, each followed by a 50-wide field. The
	 * radio width is the larger of the two preferred widths, so both fields line up.
	 */
	private void jbInitHotFolder() throws Exception
	{		
		int x = 20, y = 20;
		
		lHotFolderParams = new BLabelSeparator("Hot Folder Parameters", 447);
		lHotFolderParams.setBounds(x, y, 447, 20);
		x += 16;
		y += 10+14;
		
		rbNumberSeps.setText("Number of Separations for Job Creation:"); 
		rbMinutes.setText("Input File Timeout for Job Creation:");

        final int width = Math.max(rbNumberSeps.getPreferredSize().width,
                                   rbMinutes.getPreferredSize().width); 
    
		rbNumberSeps.setBounds(x, y, width, 20);
        tfNumberSeps.setBounds(x+width+6, y, 50, 20);
		
		// Both radios send ACTION_NUMBER_SEP_SELECTED, and numberSepsSelected reads rbNumberSeps
		// to tell them apart.
		rbNumberSeps.addActionListener(this);
		rbNumberSeps.setActionCommand(ACTION_NUMBER_SEP_SELECTED);

		y += 20;
		
		rbMinutes.setBounds(x, y, width, 20);
		rbMinutes.addActionListener(this);
		rbMinutes.setActionCommand(ACTION_NUMBER_SEP_SELECTED);
        
        tfMinutes.setBounds(x+width+6, y, 50, 20);
		
		ButtonGroup hotFolderParams = new ButtonGroup();
		hotFolderParams.add(rbNumberSeps);
		hotFolderParams.add(rbMinutes);

		hotFolderPanel.setLayout(null);
		hotFolderPanel.setBackground(GUIConstraints.PanelBackground);
		
		hotFolderPanel.add(lHotFolderParams);
		hotFolderPanel.add(rbNumberSeps);
		hotFolderPanel.add(tfNumberSeps);
		hotFolderPanel.add(rbMinutes);
		hotFolderPanel.add(tfMinutes);
	}
	
	
	/**
	 * In vendor mode the table is disabled and set read-only, and the files are analysed against
	 * the selected vendor. In manual mode the table becomes editable and the vendor warnings are
	 * hidden. fireTableDataChanged makes the renderers repaint every cell in the new state.
	 */
	protected final void vendorSelected(boolean isVendorSelected)
	{
        cmbVendorConvention.setEnabled( isVendorSelected );
        tConversionParams.setEnabled(!isVendorSelected);
        mConversionParams.setTableEditable(!isVendorSelected);
        mConversionParams.fireTableDataChanged();
        if ( isVendorSelected ) {
        	analyzeAllFiles(cmbVendorConvention.getSelectedIndex());
        }
        else{
	        warningLabel.setVisible(false);
	        warningLabel2.setVisible(false);
	        warningLabel3.setVisible(false);
        }
	}
	
	
	/**
	 * Enables only the field that belongs to the selected trigger.
	 */
	protected final void numberSepsSelected(boolean isNumSepsSelected)
	{
        tfNumberSeps.setEnabled( isNumSepsSelected );
        tfMinutes.setEnabled( !isNumSepsSelected );
	}

    
	/**
	 * Short spot names are offered only while the spot database is in use.
	 */
	protected final void spotDBSelected(boolean isSpotDBSelected)
	{
    	cmbSpotDB.setEnabled( isSpotDBSelected );
    	cbUseShortSpotName.setEnabled( isSpotDBSelected );
	}
	

	/**
	 * Dispatches on the action command string set on each widget in jbInitGeneral and
	 * jbInitHotFolder.
	 */
	public void actionPerformed(ActionEvent ev)
	{
		String command = ev.getActionCommand();
		if (command.equals(ACTION_VENDOR_SELECTED))
		{
			vendorSelected(rbVendorConvention.isSelected());
		}
		else if (command.equals( ACTION_SPOTDB_SELECTED ))
		{
			spotDBSelected(cbUseSpotDB.isSelected());
			
			// The checkbox is disabled when no spot library is installed, so the library check
			// runs only when the box is both checked and usable. Unchecking the box only updates
			// the enabled state and repaints the table.
			if (cbUseSpotDB.isSelected() && cbUseSpotDB.isEnabled()) {
				if (!checkAllPantonesExistance()) {
					BOptionPane.showMessageDialog(
						this, 
						ME_SPOTS_NOT_MATCH[0] + " " + ME_SPOTS_NOT_MATCH[1] + " " + ME_SPOTS_NOT_MATCH[2], 
						"JoBit Dialog", 
						0
					);			
				}
			}
			// Repaints so the blue highlighting of names not found in the library follows the new
			// checkbox state.
			mConversionParams.fireTableDataChanged();

		}
		else if (command.equals(ACTION_NUMBER_SEP_SELECTED))
		{
			numberSepsSelected(rbNumberSeps.isSelected());
		}
		else if (command.equals(ACTION_ADD_SEPARATION))
		{
		}  
		else if (command.equals(ACTION_VENDOR_CHANGED)) {
			int i = cmbVendorConvention.getSelectedIndex();
			// The combo can fire with the same index, and analysis needs vendor formats, so files
			// are re-analysed only when the index really changes and vendorFormat is set.
			if ((i != lastSelectedVendorIndex) && (vendorFormat != null)) {
        		analyzeAllFiles(i);
			}
			lastSelectedVendorIndex = i;
		}
	}
	
	
	/**
	 * Builds a panel with the wait text, 40 pixels wider than the text and 50 tall, with its size
	 * locked.
	 */
	private void initMessPanel(){
		msgPanel = new JPanel();
  
		BLabel text = new BLabel("Spot Library is loaded. Please wait...");
		msgPanel.setBackground( GUIConstraints.PanelBackground );
		msgPanel.setPreferredSize( new Dimension(
			text.getPreferredSize().width+40, 50) );
		msgPanel.setMaximumSize(msgPanel.getPreferredSize());
		msgPanel.setMinimumSize(msgPanel.getPreferredSize());
		
		msgPanel.setLayout(new BorderLayout());
		msgPanel.add(text, BorderLayout.CENTER);
	}
	
	/**
	 * The null check makes repeated calls harmless, and clearing the field ensures the same
	 * loading message is not closed twice.
	 */
	private void closeLoadingMsg()
	{		
		if (loadingMsg == null)
			return;
			
		loadingMsg.closeApp();
		loadingMsg = null;
	}	
	    

	/**
	 * Required by BDialogListener; does nothing.
	 */
	public void dialogClosed(String name, Object[] args)
	{
	}
	
	
	/**
	 * analyzeFiles returns false when an input file does not fit the format at
	 * vendorFormat[index], and the three warning lines are shown in that case. need2check is
	 * cleared around setText so the document listener does not take the new text as a user edit.
	 */
	private void analyzeAllFiles(int index)
	{
		// analyse each record from mConversionParams collection
		if ( !mConversionParams.analyzeFiles(vendorFormat[index], baseJobName) ) {
			warningLabel.setText(ME_VENDOR_CONV_NOT_MATCH[0]);
			warningLabel2.setText(ME_VENDOR_CONV_NOT_MATCH[1]);
			warningLabel3.setText(ME_VENDOR_CONV_NOT_MATCH[2]);
		    warningLabel.setVisible(true);
		    warningLabel2.setVisible(true);
		    warningLabel3.setVisible(true);
		}
		else {
	        warningLabel.setVisible(false);
	        warningLabel2.setVisible(false);
	        warningLabel3.setVisible(false);			
		}
		// set JobFileName unless the user has changed it
		if (!wasChangedJobName) {
			need2check = false;
			tfJobFileName.setText(baseJobName[0]);
			need2check = true;
		}
	}
	
		
	/**
	 * Shows a wait cursor on the spot combo during the library check. It then caches the library's
	 * spot names in currentSpotNames for F3 completion and returns whether every separation was
	 * found.
	 */
	private boolean checkAllPantonesExistance() {
		cmbSpotDB.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		boolean result = mConversionParams.filesCollection.checkPantoneExistanceInLib(spotInfo, (String)cmbSpotDB.getSelectedItem());
		cmbSpotDB.setCursor(Cursor.getDefaultCursor());

		currentSpotNames = spotInfo.getSpotNamesForLib((String)cmbSpotDB.getSelectedItem());
		
		return result;
	}
	
	
	/**
	 * Re-checks only the selected row against the chosen library and redraws that row, after a
	 * separation name has been edited.
	 */
	private void checkPantoneExistsInLib() {
		if ( cbUseSpotDB.isEnabled() ) {
			int selectedRow = tConversionParams.getSelectedRow();
			if ( selectedRow >= 0 ) {
				mConversionParams.filesCollection.ifPantoneExistInLib(selectedRow, spotInfo, (String)cmbSpotDB.getSelectedItem());
				mConversionParams.fireTableRowsUpdated(selectedRow,selectedRow);
			}
		}
	}
	
	
	/**
	 * Copies params into the widgets. The vendor and spot models are loaded only while empty, so a
	 * second call keeps the lists. Everything runs inside one try, so an exception logs the
	 * failure and leaves the remaining widgets as they were.
	 */
	public void initDialogWidgets(JobItParams params)
	{
		try  {
			rbVendorConvention.setSelected(params.isTiffConventionVendor());
			rbManual.setSelected(!rbVendorConvention.isSelected());
			if (cmbVendorConvention.getModel()==null || cmbVendorConvention.getItemCount()==0)
				cmbVendorConvention.setModel(new DefaultComboBoxModel(params.getVendorsList()));

			final String vendorFormatName = params.getVendorName();
			// vendorFormat is loaded once; later calls keep the first list.
			if (vendorFormat==null)
				vendorFormat = params.getVendorsFormatList();
			if (vendorFormat != null) {
				// Selects the entry whose format string equals the saved vendor name; if no entry
				// matches, the combo keeps its current selection. An empty or null name selects
				// the first vendor.
				if (!(vendorFormatName == null) && !(vendorFormatName.length()==0)) {
					for (int i= 0; i<vendorFormat.length; i++)
					{
						if (vendorFormat[i].equals(vendorFormatName)) {
							lastSelectedVendorIndex = i;
							cmbVendorConvention.setSelectedIndex(i);
							break;
						}
					}
				}
				else
					cmbVendorConvention.setSelectedIndex(0);
			}
		    // Resynchronises with whatever selection the combo ended up with.
		    lastSelectedVendorIndex = cmbVendorConvention.getSelectedIndex();

			cbUseSpotDB.setSelected(params.getUseSpotDB());
			cbUseShortSpotName.setSelected(params.getUseSpotShortNames());
			
			mConversionParams.initData(params.getFilesSepsInfo());
			
			// templates can only use the vendor convention
			if (params.isTemplateMode()) 
				rbManual.setEnabled(false);
				
			// standard process of the dialog initialization
			spotInfo = params.spotLibInfo;
			
			mConversionParams.setJobItUtils(params.getJobItUtils());
			
			// With a spot library installed, the combo shows the saved library or the first one;
			// otherwise the spot checkbox and combo are both disabled.
			if ( params.isSpotLibraryInstalled() ) {
				if (cmbSpotDB.getModel() == null || cmbSpotDB.getItemCount() == 0)
					cmbSpotDB.setModel(new DefaultComboBoxModel(params.getSpotLibrariesList()));
				
				final String spotLib = params.getSpotLibrary();
				if ( !(spotLib==null) && !(spotLib.length()==0) )
					cmbSpotDB.setSelectedItem(spotLib);
				else
					cmbSpotDB.setSelectedIndex(0);

				spotDBSelected(cbUseSpotDB.isSelected());
			}
			else {
				cbUseSpotDB.setEnabled(false);
				cmbSpotDB.setEnabled(false);
			}
			
			// Loaded through unix2dosFormat and saved through dos2unixFormat in getValuesFromUI.
			baseJobName[0] = CharConvertor.unix2dosFormat(params.getJobFileName());
			wasChangedJobName = false;
			// set base job file name
			need2check = true;
			// A saved non-empty name counts as user-chosen, so vendor analysis will not replace
			// it. An empty name leaves wasChangedJobName false so analyzeAllFiles can fill one in.
			if ( !(baseJobName == null) && !(baseJobName[0].length()==0) )
					wasChangedJobName = true;
			
			// need2check stays true here, but the events leave the flag as set above: a non-empty
			// base already set it, and an empty base produces matching text.
			tfJobFileName.setText(baseJobName[0]);
			
			jteUtils = params.jteUtils;
			outputPath.setServer(params.jteUtils);
			outputPath.setPath(params.getOutputFilePath());
			
			cbDeleteOrgTiffFiles.setSelected(params.getDeleteOrgTiff());
            cbOverwriteOutput.setSelected(params.getOverwriteOutput());
			
			// The Hot Folder tab (index 1) can be used only in template mode.
			if (!params.isTemplateMode()) {
                tabbedPane.setEnabledAt(1, false);
            }
			
			rbNumberSeps.setSelected(params.isNumberOfSepsSelected());
			rbMinutes.setSelected(!rbNumberSeps.isSelected());
			tfNumberSeps.setValue(params.getNumberOfSeps());
			tfMinutes.setValue(params.getNumberOfMin());
			
            // The enabling rules run last, after every selection is in place. vendorSelected may
            // analyse the files and fill in the job name.
            numberSepsSelected(rbNumberSeps.isSelected());
            vendorSelected(rbVendorConvention.isSelected());
		}
		catch (Exception ex) {
			System.err.println("JobIt: Failed to init dialog widgets");
			ex.printStackTrace();
		}
	}
	
	
	/**
	 * The reverse of initDialogWidgets. The vendor is saved as its format string at the combo
	 * index, not as the displayed text.
	 */
	public void getValuesFromUI(JobItParams params)
	{
		try
		{
			params.isTiffConventionVendor(rbVendorConvention.isSelected());
			if (vendorFormat != null)
				params.setVendorName(vendorFormat[cmbVendorConvention.getSelectedIndex()]);
			params.setUseSpotDB(cbUseSpotDB.isSelected());
			params.setSpotLibrary((String) cmbSpotDB.getSelectedItem());
			params.setUseSpotShortNames(cbUseShortSpotName.isSelected());
			params.setDeleteOrgTiff(cbDeleteOrgTiffFiles.isSelected());
            params.setOverwriteOutput(cbOverwriteOutput.isSelected());
			// save job name and output file path
			params.setJobFileName(CharConvertor.dos2unixFormat(tfJobFileName.getText()));
			params.setOutputFilePath(outputPath.getPath());
			// standard process of dialog parameters saving
			params.isNumberOfSepsSelected(rbNumberSeps.isSelected());
			// The cast drops any fractional part, so 2.7 is stored as 2.
			params.setNumberOfSeps((int)tfNumberSeps.getValue());
			params.setNumberOfMin((int)tfMinutes.getValue());
		}
		catch (Exception ex) {
			System.err.println("JobIt: Failed to get values from the dialog widgets");
			ex.printStackTrace();
		}
	}
	
	
	/**
	 * Only vendor mode is checked, using the analyzeFiles overload without the job-name array, so
	 * the job-name field is left as it is. After showing the message it returns false to keep the
	 * dialog open.
	 */
	public boolean ifDialogCanBeClosed()
	{
		if ( rbVendorConvention.isSelected() ) {
			if ( !mConversionParams.analyzeFiles(vendorFormat[cmbVendorConvention.getSelectedIndex()]) ) {
				BOptionPane.showMessageDialog(
					this, 
					ME_VENDOR_CONV_NOT_MATCH[0] + " " + ME_VENDOR_CONV_NOT_MATCH[1] + " " + ME_VENDOR_CONV_NOT_MATCH[2], 
					"JoBitDialog. Save or Submit Failed", 
					0
				);
				return false;
			}
		}
		return true;
	}
	
	
	// Remember if the text of the field has been changed
	class MyDocumentListener implements DocumentListener
	{
		/**
		 * Plain-text documents send only insert and remove events for edits, so nothing is done
		 * here.
		 */
		public void changedUpdate(DocumentEvent ev)
		{
		}
		
		public void insertUpdate(DocumentEvent ev) {
			// Any edit that leaves text different from baseJobName[0] marks the name as changed.
			// Only initDialogWidgets resets the flag.
			if ( need2check ) {
				if ( !tfJobFileName.getText().equals(baseJobName[0]) )
					wasChangedJobName = true;
			}
		}
		
		public void removeUpdate(DocumentEvent ev) {
			if ( need2check ) {
				if ( !tfJobFileName.getText().equals(baseJobName[0]) )
					wasChangedJobName = true;
			}
		}
	}
	
				
	// Returns the common prefix of both strings
	private String findRegion(String source, String pattern)
	{			
		// Scans from the end down, so the last assignment is at the first mismatch. Example:
		// "PANTONE 185 C" and "PANTONE 186 C" first differ at index 10, giving "PANTONE 18".
		// "ABCD" with "AB" is cut to the shorter length, giving "AB".
		if (source.equals(pattern))
			return source;
			
		String matchedRegion = source;
		int common = Math.min(source.length(), pattern.length());
		if (common < source.length())
			matchedRegion = source.substring(0, common);
		for (int i = common-1; i >= 0; i--) {
			if (source.charAt(i) != pattern.charAt(i)) {
				matchedRegion = source.substring(0, i);
			}
		}
			
		return matchedRegion;
	}
		
	
    /**
     * Adds every spot name starting with pattern to filteredNames (the caller clears it first) and
     * narrows patternSpotName to their shared prefix. Example: pattern "PANTONE 18" matching
     * "PANTONE 185 C" and "PANTONE 186 C" gives "PANTONE 18"; a single match gives its full name;
     * no match leaves it empty.
     */
    private void recalculateFilter(String pattern)
	{
		patternSpotName = "";
		for (int i = 0; i < currentSpotNames.length; ++i) {
			if (currentSpotNames[i].startsWith(pattern)) {
				filteredNames.add(currentSpotNames[i]);
				if (patternSpotName.length() == 0)
					patternSpotName = currentSpotNames[i];
				else
					patternSpotName = findRegion(patternSpotName, currentSpotNames[i]);
			}
		}
	}


	private void cutFilter(String pattern)
	{
		// Walks backwards so removing an entry does not shift the indices still to be visited.
		for (int i = filteredNames.size()-1; i >= 0; --i)
		{
			if (!((String)filteredNames.get(i)).startsWith(pattern))
				filteredNames.remove(i);
		}
	}
	
	
	/**
	 * Cell editor for the separation-name column. It uses the editable combo and listens to its
	 * text field for the F3 key; its document and other key callbacks do nothing.
	 */
	static class MyComboEditor extends DefaultCellEditor implements DocumentListener, KeyListener
	{
		JTextField tf;
		private final JobItPanel panel;
		
		public MyComboEditor(JobItPanel panel, JComboBox cmb)
		{
			super(cmb);
			this.panel = panel;
			// editorComponent is the combo given to super, and tf is its text editor.
			tf = (JTextField)((JComboBox)editorComponent).getEditor().getEditorComponent();
			tf.getDocument().addDocumentListener(this);
			tf.addKeyListener(this);
			// filteredNames exists only after this editor has been built, which jbInitGeneral does
			// before any key can be pressed.
			panel.filteredNames = new ArrayList();
		}
		
		public Component getTableCellEditorComponent(JTable table,
               			Object value,
               			boolean isSelected,
               			int row,
               			int column)
		{
			// Each cell value is the whole SeparationElement for the row; its separation name is
			// loaded into both the text field and the combo.
			SeparationElement element = (SeparationElement)value;
			String item2Select = element.getSepName();
			tf.setText(item2Select);
			((JComboBox)editorComponent).setSelectedItem(item2Select);
			return editorComponent;
		}
		
		/**
		 * Checks the selected row against the chosen library after the edit is committed, then
		 * refreshes that row's colouring.
		 */
		public boolean stopCellEditing() {
			boolean stopped = super.stopCellEditing();
			// Only an accepted edit triggers the library check.
			if (stopped)
				panel.checkPantoneExistsInLib();
            return stopped;
		}
		
		public void removeUpdate(DocumentEvent e) {}
		public void changedUpdate(DocumentEvent e) {}
		public void insertUpdate(DocumentEvent e) {}
		public void keyTyped(KeyEvent e) {}
		// F3 completes the typed name to the common prefix of the matching spot names
		public void keyPressed(KeyEvent e) {			
			// Completion needs the spot database to be both enabled and checked. The filter is
			// rebuilt from scratch on each F3 press.
			if (e.getKeyCode() == KeyEvent.VK_F3 &&
				panel.cbUseSpotDB.isEnabled() && panel.cbUseSpotDB.isSelected()) {
				panel.filteredNames.clear();
				panel.recalculateFilter(tf.getText());
				// An empty prefix means no library name matched, so the typed text is left as it
				// is.
				if (panel.patternSpotName.length() != 0) {
					tf.setText(panel.patternSpotName);
				}
			}
		}
		public void keyReleased(KeyEvent e) {}				
	} 
	
	
	/*********************************************************************************
	 * class TextFieldCellEditor extends DefaultCellEditor
	 *********************************************************************************/
	static class TextFieldCellEditor extends DefaultCellEditor
	{
		private final JobItPanel panel;
		
		/**
		 * Returns the percent value as a whole number, so 37.8 becomes 37.
		 */
		public Object getCellEditorValue()
		{
			return new Integer((int)((BUnitTextField)editorComponent).getValue());
		}
		
		
		public Component getTableCellEditorComponent(JTable table,
		                                             Object value,
		                                             boolean isSelected,
		                                             int row,
		                                             int column)
		{
			// super fills the field from the value's text first, and the switch then replaces that
			// with the number. Columns 2 to 5 map to CMYK indices 0 to 3, that is C, M, Y and K.
			Component retValue = super.getTableCellEditorComponent(table, value, isSelected, row, column);
			Integer[] cmyk = ((SeparationElement)value).getCMYK();
			switch(column){
			case 2:
				((BUnitTextField)editorComponent).setValue(cmyk[0].doubleValue());
				break;
			case 3:
				((BUnitTextField)editorComponent).setValue(cmyk[1].doubleValue());
				break;
			case 4:
				((BUnitTextField)editorComponent).setValue(cmyk[2].doubleValue());
				break;
			case 5:
				((BUnitTextField)editorComponent).setValue(cmyk[3].doubleValue());
				break;
			}
			return retValue;
		}
		
		
		public TextFieldCellEditor(JobItPanel panel, BUnitTextField tf)
		{
			super(tf);
			this.panel = panel;
		}
	}

	
	/*********************************************************************************
	 * class ComboBoxCellRenderer extends DefaultTableCellRenderer -- Cell Renderers
     *********************************************************************************/
	static class ComboBoxCellRenderer extends DefaultTableCellRenderer
	{
		/**
		 * Single-item combo reused for every row of column 1, so that the cell looks like a combo
		 * box.
		 */
		private JComboBox cmb;
		private final JobItPanel panel;
		
		
		public Component getTableCellRendererComponent(JTable table,
		                                               Object value,
		                                               boolean isSelected,
		                                               boolean hasFocus,
		                                               int rowIndex,
		                                               int column)
		{
				// With no element there is nothing to render, so an empty default cell is returned.
				if (value == null)
				    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, column);
				
				Component returnComp = null;
				SeparationElement element = (SeparationElement)value;
				
				// The cell value is the row's SeparationElement, and the column index chooses
				// which of its values to draw.
				switch(column){
				case 0:
					returnComp = super.getTableCellRendererComponent(
					                   table,
				                       element.getFileName(),
				                       isSelected,
				                       hasFocus,
				                       rowIndex,
				                       column);
                    break;
					
				case 1:
					{
						returnComp = cmb;
						String spotName = element.getSepName();
						
						// The combo always holds exactly one item, and it is rebuilt only when the
						// name differs from the current one.
						if (cmb.getModel().getSize() == 0) {
							cmb.addItem(spotName);
						}
						else if (cmb.getModel().getSize() > 0) {
							String currentComboItem = (String)cmb.getItemAt(0);
							if (!currentComboItem.equals(spotName)) {
								cmb.removeAllItems();
								cmb.addItem(spotName);
							}
						}
						
						// Selects the only item so the combo shows it.
						cmb.setSelectedIndex(0);
						break;
					}
					
				case 2:
					returnComp = super.getTableCellRendererComponent(table,
					                                                 element.getCMYK()[0],
					                                                 isSelected,
					                                                 hasFocus,
					                                                 rowIndex,
					                                                 column);
                    break;

				case 3:
					returnComp = super.getTableCellRendererComponent(table,
					                                                 element.getCMYK()[1],
					                                                 isSelected,
					                                                 hasFocus,
					                                                 rowIndex,
					                                                 column);
                    break;
										
				case 4:
					returnComp = super.getTableCellRendererComponent(table,
					                                                 element.getCMYK()[2],
					                                                 isSelected,
					                                                 hasFocus,
					                                                 rowIndex,
					                                                 column);
                    break;
										
				case 5:
			        returnComp = super.getTableCellRendererComponent(table,
			                                                         element.getCMYK()[3],
			                                                         isSelected,
			                                                         hasFocus,
			                                                         rowIndex,
			                                                         column);
			        break;
				}

				// Editable cells use the table's normal or selection colours. Read-only cells,
				// such as the whole table in vendor mode, get grey text.
				if (table.isCellEditable(rowIndex, column)) {
					if ( isSelected ) {
						returnComp.setForeground(table.getSelectionForeground());
			            returnComp.setBackground(table.getSelectionBackground());
					}
					else {
						returnComp.setForeground(table.getForeground());
			            returnComp.setBackground(table.getBackground());
					}
				}
				else {
					returnComp.setForeground(Color.gray);
			        returnComp.setBackground(table.getBackground());
			        if ( isSelected ) {
			            returnComp.setBackground(table.getSelectionBackground());
			        }
				}

				// red: file name doesn't match the vendor convention
				if ( !element.getVendorMatchState() && panel.rbVendorConvention.isSelected() )
					returnComp.setForeground(Color.red);

				// blue: separation not found in the spot database
				if ( ! element.isExistsInCurrentLibrary() && panel.cbUseSpotDB.isSelected() && column == 1 )
					if ( !element.isCMYK() )
						returnComp.setForeground(Color.blue);

		// The red and blue checks run after the base colours, so they override them.
		return returnComp;
		}
		

		/**
		 * Copies the font of a fresh BComboBox so the rendered combo looks like the editor combo,
		 * whose font also comes from a BComboBox.
		 */
		public ComboBoxCellRenderer(JobItPanel panel)
		{
			super();
			this.panel = panel;
			cmb = new JComboBox();
			cmb.setBackground(Color.white);
			BComboBox cmbTmp = new BComboBox();
			cmb.setFont(cmbTmp.getFont());
		}
	}
}
