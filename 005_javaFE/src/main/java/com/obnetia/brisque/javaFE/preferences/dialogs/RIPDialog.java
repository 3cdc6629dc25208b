/*
 * Builds a two-tab Swing panel of RIP preferences, loads their current values from the application
 * server with a BCmdGetSetRipPreferences command and sends them back when the user approves. The
 * constructor runs bInit, which sets label texts, fills the top, center and bottom panels, places
 * them in a tabbed pane and then loads values. One cmd object is shared throughout: initialize
 * replaces it with the server's reply, getValuesFromCmd copies it into the widgets, and
 * setValuesToCmd copies the widgets back and clears its load flag before approveSelection executes
 * it. Most combo choices are stored as indexes, so the order of each string array is part of the
 * stored value.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.preferences.shared.BCmdGetSetRipPreferences;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class RIPDialog extends PreferencesBaseDialog {
	//ui components
	BTabbedPane tabbedPanel;
	JPanel topPanel, centerPanel, bottomPanel;
	/**
	 * Gives the top, center and bottom panels 5 pixels of space below their contents through
	 * innerPanelBorder.
	 */
	private final Insets innerPanelInsets = new Insets(0, 0, 5, 0);
	private final Border innerPanelBorder = new EmptyBorder(innerPanelInsets);

	private final Insets buttonInsets = new Insets(
			0,							//top
			10,							//left
			0,							//bottom
			topLeftInsets.right			//right
	);

	private final Insets buttonInsetsOffset = new Insets(
			0,							//top
			topLeftInsets.left,			//left
			0,							//bottom
			topLeftInsets.right			//right
	);
 
	/**
	 * Left and right margin of 16 pixels for the first column of each inner panel;
	 * installCenterPanel also assigns this same object to its constraints.
	 */
	private final Insets firstInsets = new Insets(
			0,									//top
			16,									//left
			0,									//bottom
			16									//right
	);

	//inner dialog title color other than black
	static final Color DIALOG_INNER_TITLE_FOREGROUND = BUI.getColor(55, 114, 164);;

	BLabel lMaxMemorySize = new BLabel();
	BUnitTextField tfMaxMemorySize = new BUnitTextField();
	BLabel lMaxMemory = new BLabel();
	BLabel lMessageLevel = new BLabel();
	BComboBox cmbMessageLevel = new BComboBox();
	BLabel lParsingLevel = new BLabel();
	BComboBox cmbParsingLevel = new BComboBox();
	BLabel lFieldPrecision = new BLabel();
	BComboBox cmbFieldPrecision = new BComboBox();
	BCheckBox cbSave = new BCheckBox();
    BCheckBox cbNonEnglish = new BCheckBox();
    BCheckBox cbSupportFogra = new BCheckBox();
    BLabel lSelectCRD = new BLabel();
	BComboBox cmbSelectCRD = new BComboBox();
	
	
	/**
	 * Position is the stored value: "All" is sent as message level 1, and a loaded level of 2
	 * selects "All With Details".
	 */
	String messageLevelArray[] = {"Critical Only", "All", "All With Details"}; 
	String parsingLevelArray[] = {"Minimal", "Full"}; 
	/**
	 * Stored as text so the precision round-trips through Integer.parseInt on save and
	 * Integer.toString on load; a loaded precision outside 0 to 8 matches no entry.
	 */
	String precisionArray[] = {"0", "1", "2", "3","4", "5", "6", "7", "8"};


	// CT/LW Handling Tab
	BLabel lColorTableLimitHS = new BLabel(); 
    BLabel lColorTableLimitNLW = new BLabel();
    BLabel lCannotGenerateLWHS_1 = new BLabel();
    BLabel lCannotGenerateLWHS_2 = new BLabel();
    BLabel lPolicy1 = new BLabel();
    BLabel lPolicy2 = new BLabel();
    BLabel lPolicy3 = new BLabel();
	BComboBox cmbColorTableLimitHS = new BComboBox();
    BComboBox cmbColorTableLimitNLW = new BComboBox();
    BComboBox cmbCannotGenerateLWHS = new BComboBox();
    BCheckBox cbSupport = new BCheckBox();
	
    private static final String PROMPT = "Prompt";
	private static final String HOLD = "Hold";
	private static final String ABORT = "Abort";
	
	/**
	 * The shared policy words sit at different positions, so Prompt is index 1 in the first two
	 * arrays but index 2 in the third, and the stored number differs accordingly.
	 */
	String ColorTableLimitHSArray[] = {"Create New LW", PROMPT, HOLD, ABORT};
    String ColorTableLimitNLWArray[] = {"Split Both", PROMPT, HOLD, ABORT};
    String CannotGenerateLWHSArray[] = {"Keep FAF Tags", "Ignore FAF Tags", PROMPT, HOLD, ABORT};

    public static final String ACTION_SHOW_FILE_CHOOSER = "SHOWCHOOSER";
    
    private BCmdGetSetRipPreferences cmd;
	
	// CRD Directory for ELTEZO RIP
	private static final String ELTEZO_CRD_PATH = "/eltezo/version/SharedItems/ICC_Profiles/CRDs";
	private static final String ELTEZO_CRD_DEFAULT = "/DefaultCRDs";
	
	/**
	 * Any exception from bInit is printed and swallowed, so the constructor can return a partly
	 * built panel.
	 */
	public RIPDialog(BCenter bc) {
		super(bc);
		try {
			bInit();
		} 
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void bInit() throws Exception {
		setLayout(new GridBagLayout());
		
		lMaxMemorySize.setText("Maximum Memory Size:");
		lMessageLevel.setText("Message Display:");
		lParsingLevel.setText("Parsing level:");
		lFieldPrecision.setText("Field Precision:");
		// memory range label is bold
		Font font = lMessageLevel.getFont();
		// Derives a bold copy of the message label's font, keeping its name and size, and applies
		// it only to the memory range label.
		font = new Font(font.getName(), Font.BOLD, font.getSize());
		lMaxMemory.setFont(font);
		
        cbSupport.setText("Support \"_I.ps\" Suffix for CT Handshake / Native");
        cbSave.setText("Save Partial Job on RIP Failure");
        cbNonEnglish.setText("Support for Non-English Separations");
        cbSupportFogra.setText("Fogra Strip Support");
        lSelectCRD.setText("Select CRD:");
		    
		// CT/LW Handling Tab
		lColorTableLimitHS.setText("Color Table Limit (HS/Native)");    
	    lColorTableLimitNLW.setText("Color Table Limit (NLW)");
	    lCannotGenerateLWHS_1.setText("Cannot Generate LWHS/Native");
	    lCannotGenerateLWHS_2.setText("due to FAF Tag");
	    lPolicy1.setText("Policy:");
	    lPolicy2.setText("Policy:");
	    lPolicy3.setText("Policy:");
	    	    
		// The install methods fill the lazily created panels with their widgets; buildPanel then
		// places those panels in the tabs.
		installBottomPanel();
		
		// CT/LW Handling Tab
		installCenterPanel();
		
		installTopPanel();
		
		buildPanel();

		// Runs last because the combos need their item lists before loaded indexes can select
		// anything.
		initialize();
	}
	
	private void initialize() {
		// Each combo gets its items here, before getValuesFromCmd selects by index.
		initializeCB(cmbMessageLevel, messageLevelArray);
		initializeCB(cmbParsingLevel, parsingLevelArray);
		initializeCB(cmbFieldPrecision, precisionArray);
		
		initializeCB(cmbCannotGenerateLWHS, CannotGenerateLWHSArray);
		initializeCB(cmbColorTableLimitHS, ColorTableLimitHSArray);
		initializeCB(cmbColorTableLimitNLW, ColorTableLimitNLWArray);

		cmd = new BCmdGetSetRipPreferences(getUserName());
		
		// A true load flag asks the server for the stored values; setValuesToCmd turns it off
		// before the same object is sent to save.
		cmd.setLoad(true);
		try {
			// On failure cmd stays the request object, so getValuesFromCmd still reads from it and
			// any error there is printed below.
			cmd = (BCmdGetSetRipPreferences)bConnector.execute(cmd, "BAppServer"); 
		}
		catch (Exception ex) {
			System.err.println("Failed to load System Preferences.");
			ex.printStackTrace();   
		}
		
		try {
			getValuesFromCmd();
		}
		catch(Exception e) {
			System.err.println("Failed to take params.");
			e.printStackTrace();
		}
		
		
	}
	
	private void buildPanel() {
		tabbedPanel = new BTabbedPane();
		
		Insets panelInsets = new Insets(
				0,				//top
				0,				//left
				0,				//bottom
				0				//right
		);
		
		// Reused at the end of this method for the reset button row, where only gridy and
		// gridheight change.
		GridBagConstraints gbc = new GridBagConstraints(
				0,									//gridx
				0,									//gridy,
				1,									//gridwidth
				1, 									//gridheight
				0.0,								//weightx
				0.0,								//weighty
				GridBagConstraints.WEST,			//anchor
				GridBagConstraints.HORIZONTAL,		//fill
				panelInsets,						//insets
				0, 									//ipadx
				0									//ipady
		);
		
		gbc.weightx = 1;

		tabbedPanel.setBackground(getBackground());
		JPanel panelNew = new JPanel(new GridBagLayout());
		panelNew.setOpaque(false);
		panelNew.add(tabbedPanel, gbc);
		add(panelNew, gbc);
		
		// General tab
		 
		JPanel generalPanel = new JPanel();
		generalPanel.setOpaque(false);
		
		panelInsets = new Insets(
				16,				//top
				0,				//left
				0,				//bottom
				0				//right
		);
		
		GridBagConstraints gbcGP = new GridBagConstraints(
				0,									//gridx
				0,									//gridy,
				1,									//gridwidth
				1, 									//gridheight
				0.0,								//weightx
				0.0,								//weighty
				GridBagConstraints.WEST,			//anchor
				GridBagConstraints.HORIZONTAL,		//fill
				panelInsets,						//insets
				0, 									//ipadx
				0									//ipady
		);
		
		generalPanel.setLayout(new GridBagLayout());
		
		// Row 0 stays empty; the top panel spans rows 1 to 3, so the next gridy is 1 + 3 = 4 for
		// the bottom panel.
		gbcGP.gridy++;
		gbcGP.gridheight = 3;
		gbcGP.weightx = 1;
		gbcGP.fill = GridBagConstraints.NONE;
		generalPanel.add(getTopPanel(), gbcGP);
		
		gbcGP.gridx = 0;
		gbcGP.fill = GridBagConstraints.HORIZONTAL;
		gbcGP.gridy += gbcGP.gridheight;
		gbcGP.gridheight = 3;
		gbcGP.weightx = 1;
		gbcGP.gridx = 0;
		gbcGP.fill = GridBagConstraints.NONE;
		generalPanel.add(getBottomPanel(), gbcGP);
		
		tabbedPanel.add("General", generalPanel);
				
		// CT/LW Handling tab
		JPanel CT_LWPanel = new JPanel();
		CT_LWPanel.setOpaque(false);
		
		GridBagConstraints gbcCTLW  = new GridBagConstraints(
				0,									//gridx
				0,									//gridy,
				1,									//gridwidth
				1, 									//gridheight
				1.0,								//weightx
				0.0,								//weighty
				GridBagConstraints.WEST,			//anchor
				GridBagConstraints.HORIZONTAL,		//fill
				panelInsets,						//insets
				0, 									//ipadx
				0									//ipady
		);
		
		// These insets are the panelInsets object with top 16, so the top becomes 10 for the
		// center panel and the support checkbox.
		gbcCTLW.insets.top -= 6;
		gbcCTLW.weightx = 1;
		gbcCTLW.fill = GridBagConstraints.NONE;
		
		CT_LWPanel.setLayout(new GridBagLayout());
		
		// The LW separator takes row 0 with height 1, so the center panel spans rows 1 to 4, the
		// CT separator lands on row 5 and the checkbox on row 6.
		addHorizontalSeparator(CT_LWPanel, new BLabel("LW Handling"), gbcCTLW.gridy);
		
		gbcCTLW.gridy += gbcCTLW.gridheight;
		gbcCTLW.gridheight = 4;
		CT_LWPanel.add(getCenterPanel(), gbcCTLW);
		
		gbcCTLW.gridy += gbcCTLW.gridheight;
		gbcCTLW.gridheight = 1;
		addHorizontalSeparator(CT_LWPanel, new BLabel("CT Handling"), gbcCTLW.gridy);
		
		gbcCTLW.gridy += gbcCTLW.gridheight;
		// Matches the 16-pixel left margin used for the labels inside the center panel.
		gbcCTLW.insets.left = 16;
		CT_LWPanel.add(cbSupport, gbcCTLW);
				
		tabbedPanel.add("CT/LW Handling", CT_LWPanel);
		
		// Moves from row 0 to row 1, placing the reset button below the tabbed pane.
		gbc.gridy += gbc.gridheight;
		gbc.gridheight = 1;
		
		addResetButton(gbc.gridy);
		
		// disable the whole dialog for non-admin users
		if (!isAdministrator()) {
			// Non-administrators see every field and the reset button disabled, and
			// approveSelection still sends whatever values the widgets hold.
			setDialogEnabled(false);
		} 
		
		// the CT/LW Handling tab is always disabled
		tabbedPanel.setEnabledAt(1, false);
	}

	private JPanel getBottomPanel() {
		// Created on first call, so the install method and buildPanel share one instance; the top
		// and center getters follow the same rule.
		if (bottomPanel == null) {
			bottomPanel = new JPanel(new GridBagLayout());
			bottomPanel.setBorder(innerPanelBorder);
			bottomPanel.setOpaque(false);
		}
		
		return bottomPanel;
	}
	
	/**
	 * Labels fill column 0 on rows 0 to 3 with the 16-pixel margins, and their editors fill column
	 * 1; column 2 holds only the memory range label beside the memory field on row 0.
	 */
	private void installTopPanel() {
		JPanel panel = getTopPanel();
		Insets secondInsets = new Insets(
				3,								//top
				0,								//left
				3,								//bottom
				0								//right
		);
		
		GridBagConstraints gbc = new GridBagConstraints(
				0,									//gridx
				0,									//gridy,
				1,									//gridwidth
				1, 									//gridheight
				0.0,								//weightx
				0.0,								//weighty
				GridBagConstraints.WEST,			//anchor
				GridBagConstraints.NONE,		//fill
				firstInsets,						//insets
				0, 									//ipadx
				0									//ipady
		);
		
		panel.add(lMaxMemorySize, gbc);
		gbc.gridy = 1;
		panel.add(lMessageLevel, gbc);
		gbc.gridy = 2;
		panel.add(lParsingLevel, gbc);
		gbc.gridy = 3;
		panel.add(lFieldPrecision, gbc);
		
		gbc.gridx = 1;
		gbc.insets = secondInsets;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridy = 0;
		panel.add(tfMaxMemorySize, gbc);
		gbc.gridx = 2;
		panel.add(lMaxMemory, gbc);
		gbc.gridx = 1;
		gbc.gridy = 1;
		panel.add(cmbMessageLevel, gbc);
		gbc.gridy = 2;
		panel.add(cmbParsingLevel, gbc);
		gbc.gridy = 3;
		panel.add(cmbFieldPrecision, gbc);
	}
	
	private void installBottomPanel() {
		JPanel panel = getBottomPanel();
		
		GridBagConstraints gbc = new GridBagConstraints(
				0,									//gridx
				0,									//gridy,
				1,									//gridwidth
				1, 									//gridheight
				0.0,								//weightx
				0.0,								//weighty
				GridBagConstraints.WEST,			//anchor
				GridBagConstraints.NONE,		//fill
				firstInsets,						//insets
				0, 									//ipadx
				0									//ipady
		);
		
	    panel.add(cbSave, gbc);
	    gbc.gridy++;
	    panel.add(cbNonEnglish, gbc);
	    gbc.gridy++;
	    panel.add(cbSupportFogra, gbc);
	    gbc.gridy++;
		// The second increment leaves row 3 empty, putting the CRD label and combo on row 4, apart
		// from the checkboxes.
		gbc.gridy++;
	    panel.add(lSelectCRD, gbc);
	    gbc.gridx++;
	    gbc.fill = GridBagConstraints.HORIZONTAL;
	    panel.add(cmbSelectCRD, gbc);
	}
		
	// General Tab -- Top Panel
	private JPanel getTopPanel() {
		if (topPanel == null) {
			topPanel = new JPanel(new GridBagLayout());
			topPanel.setBorder(innerPanelBorder);
			topPanel.setOpaque(false);
		}
		
		return topPanel;
	}
	
	// CT/LW Handling Tab -- Center Panel
	private void installCenterPanel() {
		JPanel panel = getCenterPanel();
		Insets secondInsets = new Insets(
				3,								//top
				0,								//left
				3,								//bottom
				0								//right
		);
		
		GridBagConstraints gbc = new GridBagConstraints(
				0,												//gridx
				0,												//gridy,
				1,												//gridwidth
				1, 												//gridheight
				0.0,											//weightx
				0.0,											//weighty
				GridBagConstraints.WEST,						//anchor
				GridBagConstraints.HORIZONTAL,					//fill
				firstInsets,									//insets
				0, 												//ipadx
				0												//ipady
		);
    
	    panel.add(lColorTableLimitHS, gbc);
	    gbc.gridy++;
	    panel.add(lColorTableLimitNLW, gbc);
	    gbc.gridy++;
	    panel.add(lCannotGenerateLWHS_1,gbc);
	    gbc.gridy++;
	    // The insets here are the shared firstInsets object, so this writes that field itself; its
	    // top is already 0.
	    gbc.insets.top = 0;
	    panel.add(lCannotGenerateLWHS_2,gbc);
	    
	    // Add horizontal glue
	    gbc.insets = firstInsets;
	    gbc.gridx++;
	    gbc.gridy = 0;
	    gbc.anchor = GridBagConstraints.CENTER;
	    panel.add(Box.createHorizontalGlue(),gbc);
	    gbc.gridy++;
	    panel.add(Box.createHorizontalGlue(),gbc);
	    gbc.gridy++;
	    panel.add(Box.createHorizontalGlue(),gbc);
	    
	    // add policy names
	    gbc.gridx++;
	    gbc.gridy = 0;
	    gbc.weightx = 1;
	    gbc.insets = secondInsets;
	    panel.add(lPolicy1, gbc);
	    gbc.gridy++;
	    panel.add(lPolicy2, gbc);
	    gbc.gridy++;
	    gbc.gridheight = 2;
	    // Spans rows 2 and 3 beside the two-line description; gridheight is reset right after so
	    // later rows start at height 1.
	    panel.add(lPolicy3, gbc);
	    gbc.gridheight = 1;
	    
		// add the policies
	    gbc.gridx++;
	    gbc.gridy = 0;
	    gbc.anchor = GridBagConstraints.EAST;
	    panel.add(cmbColorTableLimitHS, gbc);
	    gbc.gridy++;
	    panel.add(cmbColorTableLimitNLW, gbc);
	    gbc.gridy++;
	    // These writes change the local secondInsets object, which gbc has held since the policy
	    // labels were added.
	    gbc.insets.bottom = 0;
	    gbc.gridheight = 2;
	    gbc.insets.top = 0;
	    panel.add(cmbCannotGenerateLWHS, gbc);
	    
	}
	
	private JPanel getCenterPanel() {
		if (centerPanel == null) {
			centerPanel = new JPanel(new GridBagLayout());
			centerPanel.setBorder(innerPanelBorder);
			centerPanel.setOpaque(false);
		}
		
		return centerPanel;
	}
	
	/**
	 * Leaves cmd unsent, so nothing reaches the server on cancel.
	 */
	public void cancelSelection() throws Exception {
		
	}

	/**
	 * If setValuesToCmd fails partway, cmd is still executed with the fields set so far and, since
	 * setLoad(false) comes last, possibly with the load flag still true. Exceptions from execute
	 * reach the caller.
	 */
	public void approveSelection() throws Exception {
		try {
			setValuesToCmd();
		}
		catch(Exception e) {
			System.err.println("Failed to save params.");
			e.printStackTrace();
		}
		
		bConnector.execute(cmd, "BAppServer");
	}
	
	/**
	 * Reloads the widgets from the cmd in memory rather than from the server, so it restores the
	 * last loaded values or those written by a previous approve.
	 */
	protected void resetSelection() {
		try {
			getValuesFromCmd();
		}
		catch(Exception e) {
			System.err.println("Failed to take params.");
			e.printStackTrace();
		}
	}
	
	private void setValuesToCmd() {
		cmd.setMaxMemorySize(tfMaxMemorySize.getValue());
		cmd.setMessageLevel(cmbMessageLevel.getSelectedIndex());
		cmd.setParsingLevel(cmbParsingLevel.getSelectedIndex());
		// Parses the selected text, for example "3" becomes 3, to match the numeric precision read
		// back in getValuesFromCmd.
		cmd.setPrecision(Integer.parseInt((String)cmbFieldPrecision.getSelectedItem()));
		
		// CT/LW Handling Tab
		cmd.setColorLimitHS(cmbColorTableLimitHS.getSelectedIndex());
		cmd.setColorLimitNLW(cmbColorTableLimitNLW.getSelectedIndex());
		cmd.setCannotGenerate(cmbCannotGenerateLWHS.getSelectedIndex());
		cmd.setSupportI(cbSupport.isSelected());
		
		cmd.setSaveJob(cbSave.isSelected());
		cmd.setNonEnglishSupport(cbNonEnglish.isSelected());
		cmd.setSupportFogra(cbSupportFogra.isSelected());
		// The index refers to the CRD list last loaded from cmd.getCRDFiles.
		cmd.setCRDFileIndex(cmbSelectCRD.getSelectedIndex());
		
		cmd.setLoad(false);
	}
	
	/**
	 * Toggles each widget on its own; the tabbed pane's tabs are handled separately in buildPanel.
	 */
	private void setDialogEnabled(boolean enabled) {
		topPanel.setEnabled(enabled);
		centerPanel.setEnabled(enabled);
		bottomPanel.setEnabled(enabled);
		lFieldPrecision.setEnabled(enabled);
		lMaxMemory.setEnabled(enabled);
		lMaxMemorySize.setEnabled(enabled);
		lMessageLevel.setEnabled(enabled);
		lParsingLevel.setEnabled(enabled);
		cmbFieldPrecision.setEnabled(enabled);
		cmbMessageLevel.setEnabled(enabled);
		cmbParsingLevel.setEnabled(enabled);
		cbNonEnglish.setEnabled(enabled);
		cbSave.setEnabled(enabled);
		cbSupport.setEnabled(enabled);
		cbSupportFogra.setEnabled(enabled);
		tfMaxMemorySize.setEnabled(enabled);
		getResetButton().setEnabled(enabled);
		lCannotGenerateLWHS_1.setEnabled(enabled);
		lCannotGenerateLWHS_2.setEnabled(enabled);
		lColorTableLimitHS.setEnabled(enabled);
		lColorTableLimitNLW.setEnabled(enabled);
		cmbCannotGenerateLWHS.setEnabled(enabled);
		cmbColorTableLimitHS.setEnabled(enabled);
		cmbColorTableLimitNLW.setEnabled(enabled);
		lSelectCRD.setEnabled(enabled);
		lPolicy1.setEnabled(enabled);
		lPolicy2.setEnabled(enabled);
		lPolicy3.setEnabled(enabled);
		cmbSelectCRD.setEnabled(enabled);
	}
	
	private void getValuesFromCmd() {
		int maxSize = cmd.getMaxMemoryInstalled();
		// With 512 MB installed this gives "(3-512) MB", the same bounds 3 and maxSize that the
		// next line passes to the field.
		String memorySize = new StringBuffer("(3-").append(maxSize).append(") MB").toString();
		lMaxMemory.setText(memorySize);
		tfMaxMemorySize.init("", 3, maxSize, 3, cmd.getMaxMemorySize());
		tfMaxMemorySize.setValue(cmd.getMaxMemorySize());
		
	    cbSave.setSelected(cmd.getSaveJob());
	    cbNonEnglish.setSelected(cmd.getNonEnglish());
	    cbSupportFogra.setSelected(cmd.getSupportFogra());
	    cmbMessageLevel.setSelectedIndex(cmd.getMessageLevel());
	    cmbParsingLevel.setSelectedIndex(cmd.getParsingLevel());
	    cmbFieldPrecision.setSelectedItem(Integer.toString(cmd.getPrecision()));
	   
	    // CT/LW Handling Tab
	    cbSupport.setSelected(cmd.getSupportI());
	    cmbColorTableLimitHS.setSelectedIndex(cmd.getColorLimitHS());
	    cmbColorTableLimitNLW.setSelectedIndex(cmd.getColorLimitNLW());
	    cmbCannotGenerateLWHS.setSelectedIndex(cmd.getCannotGenerate());
	    
	    // The CRD list is rebuilt from cmd on every load, and the selection is made by name rather
	    // than by the index that setValuesToCmd saves.
	    cmbSelectCRD.setModel(new DefaultComboBoxModel(cmd.getCRDFiles().toArray()));
	    cmbSelectCRD.setSelectedItem(cmd.getCRDName());
	}
	
	/**
	 * Adds a section heading row that spans the rest of its grid row, since gridwidth 0 is
	 * GridBagConstraints.REMAINDER. With a title, the recolored label, a 5-pixel strut and the
	 * separator sit in a horizontal box inside panelBasic.
	 */
	protected final void addHorizontalSeparator(
			JPanel panelBasic, JLabel title, int gridy
	) {
		GridBagConstraints gbc = new GridBagConstraints(
				0,								//gridx
				gridy,							//gridy,
				0,								//gridwidth
				1, 								//gridheight
				0.0,							//weightx
				0.0,							//weighty
				GridBagConstraints.WEST,		//anchor
				GridBagConstraints.HORIZONTAL,	//fill
				new Insets(6, 0, 0, 0),			//insets
				0, 								//ipadx
				0								//ipady
		);

		BHorizontalSeparator hsep = new BHorizontalSeparator();

		if (title == null) {
			// With no title the bare separator gets a 16-pixel top gap and is added to this dialog
			// rather than to panelBasic.
			gbc.insets = new Insets(16, 0, 0, 0);
			add(hsep, gbc);
		}
		else {
			JPanel panel = new JPanel();
			panel.setOpaque(false);
			panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
			title.setForeground(DIALOG_INNER_TITLE_FOREGROUND);
			panel.add(title);
			panel.add(Box.createHorizontalStrut(5));
			panel.add(hsep);
			panelBasic.add(panel, gbc);
		}
	}
}
