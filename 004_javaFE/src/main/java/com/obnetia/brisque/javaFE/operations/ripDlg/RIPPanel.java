package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;
import com.obnetia.brisque.javaFE.operations.common.PDFPasswordPanel;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This is the class that contains all panels that are used.
 *
 */

public class RIPPanel extends JPanel implements PropertyChangeListener {
	RIPLogic ripLogic;
	JTEUtils utils;
	
	// all panels
	JPanel generalPanel;
	RIPOutputPanel outputPanel;
	RIPSeparationsPanel separationsPanel;
	RIPColorPanel colorPanel;
	RIPothersPanel othersPanel;
	JPanel summaryPanel;

	// all tab names
	static final String[] TAB_NAMES = {" General "," Output "," Separations "," Color "," Other "};
	static final int COLUMN_GENERAL = 0,
					 COLUMN_OUTPUT = 1,
					 COLUMN_SEPS = 2,
					 COLUMN_COLOR = 3,
					 COLUMN_OTHER = 4;
					 
					 
	public BTabbedPane tabbedPane = new BTabbedPane();

	private PDFPasswordPanel passwordPanel = null;
	private String passwordHeader = "Password";



	/**
	 * init all panels
	 */
	public RIPPanel(RIPLogic riplogic, JTEUtils utilsInst) {
		this.ripLogic = riplogic;
		utils = utilsInst;
		// basic settings for the panel
		this.setLayout(new BorderLayout());
		this.setBackground(GUIConstraints.PanelBackground);
		
		// parse the input files
		if(checkPasswordAndParse()) {
			createPanels();
		}
		else {
			tabbedPane.addTab("General", PDFPasswordPanel.getErrorMessagePanel());
		}
		
		add(tabbedPane, BorderLayout.CENTER);
	}
	
	/**
	 * method is called when the template of the job is changed. scans the corresponding widgets
	 * and sets the values from the new template
	 */
	public void reload() {
		// Assumes createPanels ran; if the password parse failed, the panel fields are null and
		// this throws.
		if(RIPLogic.OPERATION_NAME.equalsIgnoreCase("PCFRip")) {
			((PCFRIPGeneralPanel)generalPanel).initWidgets(ripLogic.ripGeneralParams, utils);
		}
		else {
			((RIPGeneralPanel)generalPanel).initWidgets(ripLogic.ripGeneralParams, utils);
		}
		separationsPanel.init();
		separationsPanel.initWidgets(ripLogic.ripSeparationsParams);
		othersPanel.init();
		othersPanel.initWidgets(ripLogic.ripOthersParams);
		outputPanel.init();
		outputPanel.initWidgets(ripLogic.ripGeneralParams);
		colorPanel.init();
		colorPanel.initWidgets(ripLogic.ripGeneralParams, utils);
	}
	
	
	/**
	 * Builds the five tabs and wires the cross-panel listeners. Only the General tab gets its
	 * widgets filled here; the other tabs are filled lazily by the change listener the first time
	 * each one is selected.
	 */
	private void createPanels() {
		if(RIPLogic.OPERATION_NAME.equalsIgnoreCase("PCFRip")) {
			System.out.println("Create PCFRip panel");
			generalPanel = new PCFRIPGeneralPanel();
		}
		else {
			System.out.println("Create RIP panel");
			generalPanel = new RIPGeneralPanel();
		}
		outputPanel = new RIPOutputPanel();
		separationsPanel = new RIPSeparationsPanel();
		colorPanel = new RIPColorPanel();
		othersPanel = new RIPothersPanel();
		summaryPanel = new JPanel();
		
		// property listener pour voir les modification entre les differents panels
		outputPanel.addPropertyChangeListener("OutputTypeChanged", othersPanel);
		// This panel listens so the Color tab is disabled whenever Single Separation (B&W) is
		// chosen.
		separationsPanel.addPropertyChangeListener("SepHandTypeChanged", this);
		
		if(RIPLogic.OPERATION_NAME.equalsIgnoreCase("PCFRip")) {
			// The InputTypeChanged links exist only for PCFRip, so the output and separations
			// panels never get this event in the plain RIP dialog.
			generalPanel.addPropertyChangeListener("InputTypeChanged", outputPanel);
			generalPanel.addPropertyChangeListener("InputTypeChanged", separationsPanel);
			((PCFRIPGeneralPanel)generalPanel).initWidgets(ripLogic.ripGeneralParams, utils);
		}
		else {			
			((RIPGeneralPanel)generalPanel).initWidgets(ripLogic.ripGeneralParams, utils);
		}
		
		// init() returns false only on its first call, so each tab's widgets are built and filled
		// once, on first selection; later visits keep whatever the user has edited.
		ChangeListener changeListener = new ChangeListener() {
			public void stateChanged(ChangeEvent changeEvent) {
				BTabbedPane sourceTabbedPane = (BTabbedPane) changeEvent.getSource();
				int index = sourceTabbedPane.getSelectedIndex();
				switch (index) {
					case COLUMN_OUTPUT:
						// init output
						// initialisation uniquement la premiere fois
						if(!outputPanel.init()) {
							// The Others tab's output-related widgets are set up before the output
							// panel fills its widgets, presumably so the OutputTypeChanged event
							// fired during filling finds them ready.
							othersPanel.initRelated2OutputWidgets();
							outputPanel.initWidgets(ripLogic.ripGeneralParams);
						}
					break;
	
					case COLUMN_SEPS:
						// init separation
						if(!separationsPanel.init()) {
							separationsPanel.initWidgets(ripLogic.ripSeparationsParams);
						}
					break;
	
					case COLUMN_COLOR:
						// init color
						if(!colorPanel.init()) {
							colorPanel.initWidgets(ripLogic.ripGeneralParams, utils);
						}
					break;
	
					case COLUMN_OTHER:
						// init others
						if(!othersPanel.init()) {
							othersPanel.initWidgets(ripLogic.ripOthersParams);
						}
					break;
						}
				}
			};
		// The listener is added before the tabs, so adding the first tab (which selects index 0)
		// already fires it, and index 0 matches no case.
		tabbedPane.addChangeListener(changeListener);

		// adding all tab names
		tabbedPane.addTab(TAB_NAMES[COLUMN_GENERAL], generalPanel);
		tabbedPane.addTab(TAB_NAMES[COLUMN_OUTPUT], outputPanel);
		tabbedPane.addTab(TAB_NAMES[COLUMN_SEPS], separationsPanel);
		tabbedPane.addTab(TAB_NAMES[COLUMN_COLOR], colorPanel);
		tabbedPane.addTab(TAB_NAMES[COLUMN_OTHER], othersPanel);
		
		// verifier le type des fichier d'entres si il a change ou pas (pre separe)
		String fileType = ripLogic.ripSeparationsParams.getFileSepTypeValue();
		// A pre-separated input or B&W handling means color settings do not apply, so the Color
		// tab starts disabled.
		boolean isSepTypeB_W = ripLogic.ripSeparationsParams.getSeparationHandling().equals("Single Separation (B&W)"); 
		System.out.println("input file type " + fileType);
		System.out.println("presep Pre Separated");
		if(fileType.equals("Pre Separated") || isSepTypeB_W) {
			tabbedPane.setEnabledAt(COLUMN_COLOR,false);
		}
	}

	
	
	/**
	 * Initialisation tous les panels et preparation de la fenetre.
	 */
	private void initializeTabbedPane() {

		// initialize all panels for the RIP Job Ticket
		try {
			generalPanel = new RIPGeneralPanel();

			outputPanel = new RIPOutputPanel();
			outputPanel.init();

			separationsPanel = new RIPSeparationsPanel();
			separationsPanel.init();

			colorPanel = new RIPColorPanel();
			colorPanel.init();

			othersPanel = new RIPothersPanel();
			othersPanel.init();

			summaryPanel = new JPanel();
			
			//	add all tab names
			tabbedPane.addTab(TAB_NAMES[COLUMN_GENERAL], generalPanel);
			tabbedPane.addTab(TAB_NAMES[COLUMN_OUTPUT], outputPanel);
			tabbedPane.addTab(TAB_NAMES[COLUMN_SEPS], separationsPanel);
			tabbedPane.addTab(TAB_NAMES[COLUMN_COLOR], colorPanel);
			tabbedPane.addTab(TAB_NAMES[COLUMN_OTHER], othersPanel);

			
			// property listener pour voir les modification entre les differents panels
			outputPanel.addPropertyChangeListener("OutputTypeChanged", othersPanel);
			separationsPanel.addPropertyChangeListener("SepHandTypeChanged", this);
			
			
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("failed to init panels");
		}
	}

	
	/**
	 * Fills all panels at once and casts the general panel to RIPGeneralPanel, so it matches only
	 * the panels built by initializeTabbedPane.
	 */
	private void initDialogWidgets() {

		// initialize all Widgets of  the panels
		try {
			((RIPGeneralPanel)generalPanel).initWidgets(ripLogic.ripGeneralParams, utils);
			outputPanel.initWidgets(ripLogic.ripGeneralParams);
			separationsPanel.initWidgets(ripLogic.ripSeparationsParams);
			colorPanel.initWidgets(ripLogic.ripGeneralParams, utils);
			othersPanel.initWidgets(ripLogic.ripOthersParams);
			
			// verifier le type des fichier d'entres si il a change ou pas (pre separe)
			String fileType = ripLogic.ripSeparationsParams.getFileSepTypeValue();
			System.out.println("input file type " + fileType);
			System.out.println("presep Pre Separated");
			if(fileType.equals("Pre Separated")) tabbedPane.setEnabledAt(COLUMN_COLOR,false);
			
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("failed to init widgets");
		}
	}
	
	
	/**
	 * Lecture les valeurs dans les widgets et les mettre dans un liste de fichiers obligatoire
	 * pour lancer un operation
	 * @return true si la lecture a ete effectuee avec succes sinon false (si ya des champs non valide)
	 */
	public boolean getValuesFromUI() {
		// Stays false when any panel is null, for example after a failed parse left only the error
		// tab, or when a panel throws while being read.
		boolean status = false;
		try {
			if ((generalPanel != null)
					&& (outputPanel != null)
					&& (separationsPanel != null)
					&& (colorPanel != null)
					&& (othersPanel != null)) {
				// The PCFRip dialog uses a different general panel class, so the read is
				// dispatched on the actual type.
				if (generalPanel instanceof RIPGeneralPanel) {
					((RIPGeneralPanel)generalPanel).getValuesFromUI(ripLogic.ripGeneralParams);
				}
				else {
					((PCFRIPGeneralPanel)generalPanel).getValuesFromUI(ripLogic.ripGeneralParams);
				}
				outputPanel.getValuesFromUI(ripLogic.ripGeneralParams);
				separationsPanel.getValuesFromUI(ripLogic.ripSeparationsParams);
				colorPanel.getValuesFromUI(ripLogic.ripGeneralParams);
				othersPanel.getValuesFromUI(ripLogic.ripOthersParams);
				status = true;
			}
		} catch (Exception e) {
			System.out.println("Invalid input");
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * Check if panel is reloaded
	 * @return true if it panels is not null else it return false
	 */
	public boolean isPanelReloaded() {
		if ((generalPanel != null)
				&& (outputPanel != null)
				&& (separationsPanel != null)
				&& (colorPanel != null)
				&& (othersPanel != null))
			return true;

		return false;
	}	

	/**
	 * Tries parsing first with an empty password, then asks the user again after each failure.
	 * Returns false if the user cancels or the attempts run out.
	 */
	private boolean checkPasswordAndParse() {
		String userPassword = "";
		int passwCount = 0;
		boolean status = false;

		while (!(status)){

			status = ripLogic.parse(userPassword);
			// passwCount is tested before it is incremented, so parse can run up to five times in
			// total: the empty attempt plus four password prompts.
			if ((passwCount++ >= 3) || status) break;

			// The password panel is built once and reused across retries; if the file name cannot
			// be extracted, it is shown with an empty name.
			if (passwordPanel == null){
				String fileName = "";
				try {
					fileName = BFileUtils.extractFileName(ripLogic.firstInputFileFullName, true);
				}
				catch (Exception e){
					fileName = "";
					e.printStackTrace(System.err);
				}

				passwordPanel = new PDFPasswordPanel(fileName, true);
				passwordHeader = passwordPanel.getPasswordMessHeader();
			}

			int result = BOptionPane.showConfirmDialog(this, passwordPanel, passwordHeader, JOptionPane.OK_CANCEL_OPTION);

			if (result != JOptionPane.OK_OPTION) break;

			userPassword = passwordPanel.getPassword();
		}
		return status;
	}
	
	
	public void propertyChange(PropertyChangeEvent ev) {
		// Compares by reference, which works only because the sender passes the same string
		// literal, and string literals are interned.
		if(ev.getPropertyName() == "SepHandTypeChanged") {
			boolean isBW = ((Boolean)ev.getNewValue()).booleanValue();
			tabbedPane.setEnabledAt(COLUMN_COLOR, !isBW);
		}
		
		
	}		
}
