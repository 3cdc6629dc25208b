/*
 * A Swing panel for maintaining a font library, with the font list on the left and, on the right,
 * the font count, a substitution checkbox with the default font name, restore, replace and
 * reinstall buttons, and a search filter. One constructor shows only a large red error message.
 * The other two build a shared core in fontPanelInit and then lay it out either for a single
 * library or for composite libraries, which adds a library combo box, a libraries dialog and an
 * Asian installer section. The parts talk through property changes: the list sends SET_DEFAULT
 * here, the right panel sends USE_SUBS to the list, and the search filter sends SEARCH to the
 * list. Restore and replace both go from a path chooser into FCHValueChanged, which lists the font
 * files in the chosen folder and then either lets the user pick the fonts to restore or copies
 * them all.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.appclient.BDialogs;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Listens to its own buttons, checkbox and combo box, each tagged with one of the ACTION_ command
 * strings, and to SET_DEFAULT events from the list panel; actionPerformed tells the sources apart
 * by comparing command strings with equals, so each constant must stay distinct.
 */
public class FontPanel extends JPanel implements GUIConstraints, PropertyChangeListener, ActionListener, BFCHValueListener, BDialogListener {
	BComboBox   		cmbKanjiFonts   	= new BComboBox();
	BButton				bLibs				= new BButton();
	/**
	 * Name of the library shown in the combo box; the composite constructor sets it to the first
	 * entry, and it is used to put the combo back when switching library fails.
	 */
	String				currSelectedLib;
	
	/**
	 * for Latin and Arabic Font panel
	 * For Composite fonts panel, listPanel use for Latin fonts list
	 */
	FontsListPanel 		listPanel;
	// Right panel components
	JPanel pRightPanel = null;
	/**
	 * Filters the list panel's fonts model and reports to listPanel through SEARCH property
	 * changes registered in fontPanelInit.
	 */
	SearchFilter pSearch = null;
	
	BLabel lFontsNumber = new BLabel(); 						// Desc  - number of fonts in library
	BLabel lFontsNumberValue = new BLabel();					// value - number of fonts in library
	BCheckBox cbUseSubstitution = new BCheckBox(); 				// Use Substitution
	BLabel lDefaultFont = new BLabel();							// the actual default font displayed here
	/**
	 * While substitution is off, this keeps the real default font name and the label shows "< None
	 * >"; getValuesFromWidgets writes this value back in that case.
	 */
	String savedDefaultFont= "";								// backup for default font
	BButton bRestoreFonts = new BButton();		 				// Restore fonts
	BButton bReplaceLibrary = new BButton();					// Replace Library
	BButton bReinstallOrgFonts = new BButton();					// Reinstall Origins Fonts
	
	FontLogic fLogic;
	/**
	 * Taken from fLogic the first time restore or replace needs it, then reused for every later
	 * choice.
	 */
	BFileChooser m_fch;
	
	/**
	 * Built anew each time a restore finds fonts; dialogClosed reads its selection only when it is
	 * not null.
	 */
	FontRestorePanel pRestore = null;
	/**
	 * Created on the first "Lib..." click and reused for every later click.
	 */
	CompositeLibrariesPanel pLibraries = null;
	
	/**
	 * Created only in composite mode and stays null for the single-library layout.
	 */
	AsianInstallerPanel		pAsianInstaller = null;
	// for listeners actions comands
	private static final String ACTION_CHANGE_USE_SUBSTITUTION	="1";
	private static final String ACTION_BUTTON_RESTORE  			="2";
	private static final String ACTION_BUTTON_REPLACE  			="3";
	private static final String ACTION_BUTTON_REINSTALL			="4";
	private static final String ACTION_LIBRARY_CHANGED			="5";
	private static final String ACTION_LIBRARIES_BUTTON			="6";
	
	/**
	 * Integer action codes passed to FCHValueChanged; a replace is also recognised in dialogClosed
	 * when args[1] holds ACTION_REPLACE. They are separate from the string command constants
	 * above.
	 */
	private static final int ACTION_REPLACE = 333;
	private static final int ACTION_RESTORE = 222;
	
	/**
	 * Message texts are looked up once, when the class loads.
	 */
	public static final String REPLACE_TEXT = FontDefinitions.messages.getString("Replace_LationLIB_Warning");
	public static final String REPLACE_FONTS_HEADER = FontDefinitions.messages.getString("Replace_Fonts_Dlg_Header");
	public static final String BACKUP_FOLDER_NOT_EXISTS = FontDefinitions.messages.getString("Backup_Folder_Not_exists");
	public static final String RESTORE_FONTS_HEADER = FontDefinitions.messages.getString("Restore_Fonts_Dlg_Header");
	public static final String REPLACE_COMPLETED = FontDefinitions.messages.getString("Replace_Fonts_complete");
	
	
	
	/**
	 * Only the error label is set up here, so listPanel, pRightPanel and pSearch stay null on this
	 * instance. The font size is doubled, so a 12 pt label font becomes 24 pt bold.
	 */
	public FontPanel(String errorString){
		try{
			BLabel lError = new BLabel(errorString);
			java.awt.Font font = lError.getFont();
			font = new java.awt.Font(font.getName(), java.awt.Font.BOLD, font.getSize() * 2 );
			lError.setFont(font);
			lError.setForeground(Color.red);
			
			lError.setHorizontalAlignment(SwingConstants.CENTER);
			setLayout(new BorderLayout());
			add(lError, BorderLayout.CENTER);
			setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
			setPreferredSize(new Dimension(676,482));
		}catch(Exception e){
			e.printStackTrace();
			System.err.println("Failed to create Error Font Panel");
			return;
		}
	}
	
	
	/**
	 * Constructs composite font panel with library names input as parameter.
	 * @param fLogic
	 * @param fLib
	 * @param libsList
	 */
	public FontPanel(FontLogic fLogic, FontLibraryInterface fLib, String[] libsList){
		// libsList must hold at least one name because libsList[0] is read. The model is set
		// before initCompositeElements adds the combo's action listener, so filling it does not
		// trigger ACTION_LIBRARY_CHANGED.
		fontPanelInit(fLogic, fLib);
		// show the libraries names
		cmbKanjiFonts.setModel(new DefaultComboBoxModel<String>(libsList));
		currSelectedLib = libsList[0];
		try {
			// A layout failure is printed and the panel is kept as far as it was built.
			initCompositeElements();
		} catch (Exception e) {
			System.err.println("Failed to init Composite Font panel widgets");
			e.printStackTrace();
		}
		return;
	}
	
	
	public FontPanel(FontLogic fLogic, FontLibraryInterface fLib){
		fontPanelInit(fLogic, fLib);
		try {
			initLatinFont();
		} catch (Exception e) {
			System.err.println("Failed to init Latins Font panel widgets");
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets fontLogic and fontLib means and creates font list
	 * @param fLogic
	 * @param fLib
	 */
	private void fontPanelInit(FontLogic fLogic, FontLibraryInterface fLib) {
		// With a null fLogic the list panel is built empty; the remaining wiring still runs, and
		// only initWidgets is skipped.
		this.fLogic = fLogic;
		if(fLogic == null){
			listPanel = new FontsListPanel();
		}else{
			listPanel = new FontsListPanel(fLogic, fLib);
		}
		
		listPanel.addPropertyChangeListener("SET_DEFAULT",this);
		listPanel.addBottomButtons();
		// Must run after listPanel exists, because it reads the font count, and before the
		// USE_SUBS registration, because it creates pRightPanel.
		initRightPanel();
		pRightPanel.addPropertyChangeListener("USE_SUBS", listPanel);
		pSearch = new SearchFilter(listPanel.getFontsModel(), false);
		pSearch.addPropertyChangeListener("SEARCH", listPanel);
		// Registers this panel with the table model; actionPerformed's branch for a
		// FontsTableModel source refreshes the count label.
		listPanel.tModel.addTableListener(this);
		listPanel.tModel.sortByColumn(0);
		
		// restore params text from properties -  always if fLogic exists
		if(fLogic != null){
			// Runs last so that its changeFontsSubstitution call fires USE_SUBS to the list panel
			// listener registered above.
			initWidgets(fLogic.m_params);
		}
	}
	
	/**
	 * Places font panel sub components on layout
	 * creates the composite font dialog components, like library combo box
	 *
	 */
	private void initCompositeElements() throws Exception{
		bLibs.setText("Lib...");
		bLibs.addActionListener(this);
		bLibs.setActionCommand(ACTION_LIBRARIES_BUTTON);
		// Registered only after the constructor has filled the model, so the combo's action events
		// come from later selection changes.
		cmbKanjiFonts.addActionListener(this);
		cmbKanjiFonts.setActionCommand(ACTION_LIBRARY_CHANGED);
		JPanel pLeftTop = new JPanel();
		pLeftTop.setBorder(new EmptyBorder(16,16,0,0));
		pLeftTop.setOpaque(false);
		pLeftTop.setLayout(new BoxLayout(pLeftTop,BoxLayout.X_AXIS));
		pLeftTop.add(cmbKanjiFonts);
		pLeftTop.add(Box.createHorizontalStrut(4));
		pLeftTop.add(bLibs);
		listPanel.setBorder(new EmptyBorder(0, 16, 16, 0));
		JPanel leftPanel = new JPanel();
		leftPanel.setLayout(new BoxLayout(leftPanel, BoxLayout.Y_AXIS));
		leftPanel.setOpaque(false);
		leftPanel.add(pLeftTop);
		leftPanel.add(listPanel);
		//RIGHT
		pSearch.setOpaque(false);
		pSearch.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		pSearch.setMaximumSize(new Dimension(451, 20));
		pSearch.setMinimumSize(pSearch.getMaximumSize());
		pSearch.setBorder(new EmptyBorder(0,0,10,0));
		// The width is fixed at 451 and min is set equal to max, so the right column cannot grow
		// or shrink in the BoxLayout; the height comes from the widgets initRightPanel already
		// added.
		pRightPanel.setMaximumSize(new Dimension(451,pRightPanel.getPreferredSize().height));
		pRightPanel.setMinimumSize(pRightPanel.getMaximumSize());
		pRightPanel.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		
		// The installer starts with the first library; actionPerformed keeps it in step when the
		// combo changes.
		pAsianInstaller = new AsianInstallerPanel(fLogic, currSelectedLib);
		pAsianInstaller.getPanel().setAlignmentX(JLabel.LEFT_ALIGNMENT);
		
		JPanel psep1 = new JPanel();
		psep1.setLayout(new BoxLayout(psep1, BoxLayout.X_AXIS));
		BHorizontalSeparator hsep1 = new BHorizontalSeparator(0);
		BLabel lAsianInst = new BLabel("Asian Installer");
		lAsianInst.setForeground(cBlue);
		psep1.add(lAsianInst);
		psep1.add(Box.createHorizontalStrut(6));
		psep1.add(hsep1);
		psep1.setOpaque(false);
		psep1.setBorder(null);
		psep1.setPreferredSize(new Dimension(451, 20));
		psep1.setMaximumSize(psep1.getPreferredSize() ); 		
		psep1.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		
		JPanel psep2 = new JPanel();
		psep2.setLayout(new BoxLayout(psep2, BoxLayout.X_AXIS));
		BHorizontalSeparator hsep2 = new BHorizontalSeparator();
		psep2.add(hsep2);
		psep2.setOpaque(false);

		psep2.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		
		JPanel pFontsActions = new JPanel();
		pFontsActions.setLayout(new BoxLayout(pFontsActions,BoxLayout.Y_AXIS));

		pFontsActions.add(pRightPanel);
		pFontsActions.add(Box.createVerticalGlue());
		pFontsActions.add(psep1);
		pFontsActions.add(pAsianInstaller.getPanel());
		pFontsActions.add(psep2);
		pFontsActions.add(Box.createVerticalStrut(14));
		pFontsActions.add(pSearch);
		pFontsActions.setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
		pFontsActions.setBorder(new EmptyBorder(16,16,16,16));
		// The right column's preferred height copies the left column's, so both sit side by side
		// at equal height.
		Dimension rightDim = new Dimension(451, leftPanel.getPreferredSize().height);
		pFontsActions.setPreferredSize(rightDim);
		
		setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		add(Box.createHorizontalStrut(4));
		setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
		add(leftPanel);
		add(pFontsActions);
		// asian
		bReinstallOrgFonts.setVisible(false);
		cbUseSubstitution.setVisible(false);
		lDefaultFont.setVisible(false);
		// asian
		return;
	}

	/**
	 * CONFIGURES RIGHT PANEL with relevant widgets
	 */
	private void initRightPanel() {
		pRightPanel = new JPanel();	
		lFontsNumber.setText("Number of Fonts in Library:"); 
		// The count is read once here; table model events update it afterwards in actionPerformed.
		lFontsNumberValue.setText(Integer.toString(listPanel.getFontsCount())); 
		
		java.awt.Font fontBold = lFontsNumberValue.getFont();
		fontBold = new java.awt.Font(fontBold.getName(), java.awt.Font.BOLD, fontBold.getSize() );
		lFontsNumberValue.setFont(fontBold);
		cbUseSubstitution.setText("Use Font Substitution:"); 			// Font Substitution
		cbUseSubstitution.addActionListener(this);
		cbUseSubstitution.setActionCommand(ACTION_CHANGE_USE_SUBSTITUTION);
		
		lDefaultFont.setText(""); 										// Default Font
		bRestoreFonts.setText("Restore Fonts...");						// Restore Fonts
		bReplaceLibrary.setText("Replace Library With Backup...");		// Replace Library
		bReinstallOrgFonts.setText("Reinstall Brisque Original Fonts");	// Reinstall Origins Fonts
		
		bRestoreFonts.addActionListener(this);
		bRestoreFonts.setActionCommand(ACTION_BUTTON_RESTORE);
		bReplaceLibrary.setActionCommand(ACTION_BUTTON_REPLACE);
		bReplaceLibrary.addActionListener(this);
		
		bReinstallOrgFonts.addActionListener(this);
		bReinstallOrgFonts.setActionCommand(ACTION_BUTTON_REINSTALL);
		
		pRightPanel.setLayout(new GridBagLayout());
		// Grid plan: row 0 has the caption, then the bold count at column 2 with weightx 1 to take
		// the spare width. Row 1 has the checkbox and the default font name. Rows 2 to 4 hold the
		// three buttons from column 1, two columns wide, filled horizontally and indented 16 px.
		GridBagConstraints gbc = new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,0,14,6),  0, 0);
		gbc.gridwidth = 2;
		pRightPanel.add(lFontsNumber, gbc);
		gbc.gridx=2;
		gbc.weightx=1;
		pRightPanel.add(lFontsNumberValue, gbc);
		gbc.weightx=0;
		gbc.gridy=gbc.gridy+1;
		gbc.gridx=0;
		pRightPanel.add(cbUseSubstitution, gbc);
		gbc.gridx=2;
		pRightPanel.add(lDefaultFont, gbc);
		gbc.gridy=gbc.gridy+1;
		gbc.gridx=1;
		gbc.gridwidth=2;
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.insets.bottom=6;
		gbc.insets.left=16;
		pRightPanel.add(bRestoreFonts, gbc);
		gbc.gridy=gbc.gridy+1;
		pRightPanel.add(bReplaceLibrary, gbc);
		gbc.gridy=gbc.gridy+1;
		pRightPanel.add(bReinstallOrgFonts, gbc);
		
		pRightPanel.setBorder(new EmptyBorder(10,0,0,0));
		pRightPanel.setOpaque(false);
	}
	
	/**
	 * Initializes panel for Latin and Arabic libraries
	 * @throws Exception
	 */
	private void initLatinFont() throws Exception{
		// Single-library layout: the list is on the left, and the right column holds the right
		// panel, then glue that pushes the search filter to the bottom.
		setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		add(Box.createHorizontalStrut(4));
		listPanel.setBorder(new EmptyBorder(16, 16, 16, 0));
		
		// Right Panel 
		pSearch.setOpaque(false);
		
		JPanel pFontsActions = new JPanel();
		pFontsActions.setLayout(new BoxLayout(pFontsActions,BoxLayout.Y_AXIS));
		pSearch.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		pRightPanel.setMaximumSize(new Dimension(451,pRightPanel.getPreferredSize().height));
		pRightPanel.setMinimumSize(pRightPanel.getMaximumSize());
		pSearch.setMaximumSize(new Dimension(451, 20));
		pRightPanel.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		pSearch.setMinimumSize(pSearch.getMaximumSize());
		pSearch.setBorder(new EmptyBorder(0,0,10,0));
		pFontsActions.add(pRightPanel);
		pFontsActions.add(Box.createVerticalGlue());
		pFontsActions.add(pSearch);
		pFontsActions.setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
		pFontsActions.setBorder(new EmptyBorder(16,16,16,16));
		Dimension rightDim = new Dimension(451, listPanel.getPreferredSize().height);
		pFontsActions.setPreferredSize(rightDim);
		setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
		add(listPanel);
		add(pFontsActions);
	}
	
	/**
	 * INITIALIZE WIGDETS VALUES WITH INPUT PARAMETER
	 * @param params - font attributes for initialization of widgets
	 */
	public void initWidgets(FontParams params){
		// A null params leaves every widget as it was.
		if(params != null){
			cbUseSubstitution.setSelected(params.getFontSubstitutions());
			lDefaultFont.setText(params.getDefaultFontName());
			// fontsList widgets
			listPanel.setDefaultFont(lDefaultFont.getText());
			savedDefaultFont = params.getDefaultFontName();
			// call action for reflect the state of default font
			changeFontsSubstitution();
		}
	}
	/**
	 * GATHERSS WIGDET VALUES AND PLACES THEM IN FONTS PARAMS
	 */
	public void getValuesFromWidgets() {
	    // Writes back only when both fLogic and its params exist; with substitution off it stores
	    // savedDefaultFont rather than the "< None >" placeholder.
	    if((fLogic != null)&&(fLogic.m_params != null)){
			fLogic.m_params.setFontSubstitutions(cbUseSubstitution.isSelected());
			if(cbUseSubstitution.isSelected())fLogic.m_params.setDefaultFontName(lDefaultFont.getText());
			else fLogic.m_params.setDefaultFontName(savedDefaultFont);
		}
	}
	
	/**
	 * Checks property change from listener and sets default font name
	 * @param ev
	 */
	public void propertyChange(PropertyChangeEvent ev){
		// Updates the label even while substitution is off, so the new name also becomes the saved
		// one.
		if(ev.getPropertyName()=="SET_DEFAULT"){
			System.out.println("new Value: " + ev.getNewValue());
			System.out.println("old Value: " + ev.getOldValue());
			lDefaultFont.setText((String)ev.getNewValue());
			savedDefaultFont = lDefaultFont.getText();
		}	
	}

	protected void replaceFonts() {
		
	}


	private void changeFontsSubstitution(){
	    boolean newValue = cbUseSubstitution.isSelected();
		// The old value is always the inverse of the new one, so the values differ and the event
		// is delivered; PropertyChangeSupport skips events whose old and new values are equal.
		pRightPanel.firePropertyChange("USE_SUBS", !newValue, newValue);
		// Example: the label shows "Times" and the box is cleared, so saved becomes "Times" and
		// the label "< None >"; ticking the box again shows "Times".
		if(newValue){
			lDefaultFont.setText(savedDefaultFont);
		}else{
			savedDefaultFont = lDefaultFont.getText();
			lDefaultFont.setText("< None >");
		}
		System.out.print("Check box is ");
		System.out.println(newValue);
	}
	
	
	public void actionPerformed(ActionEvent e) {
		String actCommand = e.getActionCommand();
		//CHANGE SELECT FONT SUBSTITUTE
		if(actCommand.equals(ACTION_CHANGE_USE_SUBSTITUTION)){
			changeFontsSubstitution();
		}
		//RESTORING FONTS
		else if(actCommand.equals(ACTION_BUTTON_RESTORE)){
			@SuppressWarnings("unused")
			String source = "/dataVolumes";
			// Lazy chooser creation depends on fLogic being non-null.
			if(m_fch == null){
				m_fch = fLogic.getFileChooser();
			}
			int returnValue = m_fch.showSelectPathDialog(this);
			// Any result other than approve leaves the library unchanged.
			if(returnValue == BFileChooser.APPROVE_OPTION){
				// Any result other than approve leaves the library unchanged.
				FCHValueChanged(m_fch.getSelectedFile().getPath(), ACTION_RESTORE);
			}
		}
		//REPLACING FONTS
		else if(actCommand.equals(ACTION_BUTTON_REPLACE)){
			// The replace warning must be confirmed (Yes) before the path chooser opens.
			int option = BOptionPane.showConfirmDialog(this,REPLACE_TEXT,REPLACE_FONTS_HEADER, BOptionPane.YES_NO_OPTION, BOptionPane.QUESTION_MESSAGE, BDialogs.WARNING_ICON);
			if(option == BOptionPane.YES_OPTION){
				System.out.println("Replace: OK");
				if(m_fch == null){
					m_fch = fLogic.getFileChooser();
				}
				int returnValue = m_fch.showSelectPathDialog(this);
				if(returnValue == BFileChooser.APPROVE_OPTION){
					FCHValueChanged(m_fch.getSelectedFile().getPath(), ACTION_REPLACE);
				}
			}else{
				System.out.println("Replace: cancel");
			}
		}
		//REINSTALL ORIGINAL FONTS
		else if(actCommand.equals(ACTION_BUTTON_REINSTALL)){
			// Reinstalling is handled entirely by the list panel.
			listPanel.reinstallLibrary();
		}
		//CHANGING COMPOSITE LIBRARY
		else if(actCommand.equals(ACTION_LIBRARY_CHANGED)){
			try{
				// The library is reloaded first; only when that succeeds are currSelectedLib and
				// the installer updated. On an exception both keep the old library, and the combo
				// is set back to it.
				listPanel.reinitLibrary((String)cmbKanjiFonts.getSelectedItem());
				currSelectedLib = (String)cmbKanjiFonts.getSelectedItem();
				pAsianInstaller.setCurrentLibrary(currSelectedLib);
			}catch(Exception ex){
				System.err.println("Error to reinit library");
				ex.printStackTrace(System.err);
				cmbKanjiFonts.setSelectedItem(currSelectedLib);
			}
		}else
		//report for number of table entries
		if(e.getSource() instanceof FontsTableModel){
			lFontsNumberValue.setText( Integer.toString( listPanel.getFontsCount() ) );
			lFontsNumberValue.setSize( lFontsNumberValue.getPreferredSize().width, 20);
		}else 
		if(actCommand.equals(ACTION_LIBRARIES_BUTTON)){
			// The dialog panel is built once around the combo's own model. After the dialog
			// closes, whichever button was used, its values are copied into params and saved.
			if(pLibraries == null){
				pLibraries = new CompositeLibrariesPanel(cmbKanjiFonts.getModel(), fLogic);
				pLibraries.initWidgets(fLogic.getParams());
			}
			BOptionPane.showConfirmDialog(this, pLibraries, "Composite Font Libraries", BOptionPane.DEFAULT_OPTION);
			pLibraries.getWidgetsValues(fLogic.getParams());
			fLogic.saveParams();
		}
		
	}

	/**
	 * args[1] decides the meaning: an Integer equal to ACTION_REPLACE makes args[0] a confirmation
	 * result, where 0 goes on to the path chooser; a String is a source path for restoring the
	 * fonts selected in pRestore. A null array or fewer than two arguments is ignored.
	 */
	public void dialogClosed(String appID, Object[] args){
		if((args == null)||(args.length < 2) ) return;
		if(args[1] instanceof Integer){
			Integer actionType = (Integer)args[1];
			// Integer codes other than ACTION_REPLACE are ignored.
			if((actionType == null)||(actionType.intValue() != ACTION_REPLACE)) return;
			Integer resultValue = (Integer)args[0];
			if(resultValue.intValue() == 0){
				System.out.println("Replace: OK");
				if(m_fch == null){
					m_fch = fLogic.getFileChooser();
				}
				// The path chooser opens only when fLogic.rcUtils is set.
				if(fLogic.rcUtils != null){
					int returnValue = m_fch.showSelectPathDialog(this);
					if(returnValue == BFileChooser.APPROVE_OPTION){
						FCHValueChanged(m_fch.getSelectedFile().getPath(), ACTION_REPLACE);
					}
				}
			}else{
				System.out.println("Replace: cancel");
			}
		}else
		if((args[1] instanceof String)&&(pRestore != null)){
			// Both arrays are sized to the selection count and filled in place by pRestore.
			String[] fonts2Restore = new String[pRestore.getSelectedRowsCount()];
			String[] fonts2RestoreTypes = new String[pRestore.getSelectedRowsCount()];
			pRestore.getSelectedFontNamesTypes(fonts2Restore, fonts2RestoreTypes);
			if(fonts2Restore != null){
				String sourceFontsPath = (String)args[1];
				// When the restore fails nothing is added to the list, but the spool list is still
				// refreshed.
				if(listPanel.fontLibrary.restoreFonts(fonts2Restore, sourceFontsPath)== false){
					System.err.println("Failed to restore fonts from" + sourceFontsPath);
				}else{
					listPanel.addFonts(fonts2Restore, fonts2RestoreTypes);
				}// end addition of new fonts to library list panel
				// have to update the fonts spool list !!
				listPanel.updateFontsSpoolList();
			}// end check the selected rows
		}// end  load new fonts from path to data base
	}

	/**
	 * The chosen path is first mapped to the library's fonts subfolder. If listing it throws
	 * FontsException, an error message is shown and nothing else happens. A null or empty listing
	 * also does nothing, not even the replace completion message.
	 */
	public void FCHValueChanged(String newPath, int actionType) {
		//OK BUTTON WAS PRESSED IN FILE CHOOSER, NEW PATH SELECTED
		newPath = listPanel.fontLibrary.getFontsSubDir(newPath);
		String[] fontsInPath =  null;
		try{
			fontsInPath = fLogic.getFilesInDir(newPath, false);
		}catch(FontsException e){
	        BOptionPane.showMessageDialog(this, BACKUP_FOLDER_NOT_EXISTS, RESTORE_FONTS_HEADER, BOptionPane.ERROR_MESSAGE, BDialogs.ERROR_ICON);
	        return;
		}
		if((actionType == ACTION_RESTORE) && 
				(fontsInPath != null) && (fontsInPath.length != 0)){
			// For a restore the user ticks the fonts to bring back; the panel is kept in pRestore
			// so dialogClosed can read the same selection.
			pRestore = new FontRestorePanel(fontsInPath,listPanel.fontLibrary.getLibraryType());
			int res = BOptionPane.showConfirmDialog(this, pRestore, RESTORE_FONTS_HEADER , BOptionPane.YES_NO_OPTION);
			if(res == BOptionPane.YES_OPTION){
				// Only the ticked rows are restored. For example, 2 ticked out of 5 listed gives
				// two-element name and type arrays, and restoreFonts copies just those 2 from
				// newPath.
				String[] fonts2Restore = new String[pRestore.getSelectedRowsCount()];
				String[] fonts2RestoreTypes = new String[pRestore.getSelectedRowsCount()];
				pRestore.getSelectedFontNamesTypes(fonts2Restore, fonts2RestoreTypes);
				if(fonts2Restore != null){
					if(listPanel.fontLibrary.restoreFonts(fonts2Restore, newPath)==false){
						System.err.println("Failed to restore fonts from" + newPath);
					}else{
						listPanel.addFonts(fonts2Restore, fonts2RestoreTypes);
					}// end addition of new fonts to library list panel
					// have to update the fonts spool list !!
					listPanel.updateFontsSpoolList();
				}// end check the selected rows
			}// end res==OK	
		}else // end load new fonts from path to data base
		if((actionType == ACTION_REPLACE)&&
				(fontsInPath != null) && (fontsInPath.length != 0)){
			System.out.println("ACTION REPLACE !!!");
			// A replace copies every file found, with no selection step, and each added font gets
			// the library's own type name; for example, 3 files give 3 entries of the same type.
			if(listPanel.fontLibrary.restoreFonts(fontsInPath, newPath)){
				String[] fonts2RestoreTypes = new String[fontsInPath.length];
				for(int i=0;i < fonts2RestoreTypes.length;i++){ // every font gets the library type
					fonts2RestoreTypes[i] = FontDefinitions.FONT_TYPES_NAMES[listPanel.fontLibrary.getLibraryType()];
				}
				listPanel.addFonts(fontsInPath, fonts2RestoreTypes); // add fonts to library
			}else{ // failed to copy from new path
				System.err.println("Failed to copy fonts from" + newPath);
			}
			// have to update the fonts spool list !!
			listPanel.updateFontsSpoolList();
			// The completion message is shown even when the copy failed.
			BOptionPane.showMessageDialog(this, REPLACE_COMPLETED, REPLACE_FONTS_HEADER , BOptionPane.INFORMATION_MESSAGE);
		}// end  load new fonts from path to data base
	}
	
}
