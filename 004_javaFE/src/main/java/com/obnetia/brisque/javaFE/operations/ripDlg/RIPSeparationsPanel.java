package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.operations.common.BComboBoxDisableItems;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.JPanel;

public class RIPSeparationsPanel
				extends JPanel
				implements GUIConstraints, RIPDefinitions, ActionListener, PropertyChangeListener {

	BLabel lSepHandling;
	BComboBox cmbSepHandling;
	BLabel lSeparationsValus;
	BLabel lSpotHandling;
	BComboBoxDisableItems cmbSpotHandling;
	ArrayList values; 
	SeparationTableView tSeparations = null;

	final String ACTION_SEPARATION_HANDLING_CHANGED = "1";
	final String ACTION_SPOT_HANDLING_CHANGED = "2";
	final String ACTION_CHB_PANTONE_SUFFIX_CHANGED = "3";
	
	/**
	 * Set on the first init() call even if jbInit throws, so the widgets are never built a second
	 * time.
	 */
	boolean wasInited = false; // keep track if if was already inited for the first time order

	/**
	 * Holds an InputTypeChanged event that arrives before the widgets exist; initWidgets replays
	 * it once they are built.
	 */
	PropertyChangeEvent savedEvent = null;

	/**
	 * Last applied spot handling index; reselecting the same value is ignored, so the table is not
	 * reset.
	 */
	private int spotHandlingIndex = 0;
	private boolean spotsAreDefined = true;

	/**
	 * Initialisation du panel 'Separations'.
	 * @return true si le panel a ete initialise deja, false si pas encore.
	 */
	public boolean init() {
		if (!wasInited) {
			
			try {
				jbInit();
			} catch (Exception ex) {
				System.err.println("Failed to init Other panel widgets");
				ex.printStackTrace();
			}
			
			wasInited = true;

			return false;
		}

		return wasInited;
	}

	/**
	 * Initialisation des widgets .
	 * Positionnement des widgets
	 */
	private void jbInit() {

		lSepHandling = new BLabel();
		lSeparationsValus = new BLabel();
		lSpotHandling = new BLabel();
		values = new ArrayList<SeparationElement>();

		cmbSepHandling = new BComboBox(SEPARATIONS_HANDLING_VALUES_GUI);
		cmbSpotHandling = new BComboBoxDisableItems(SPOT_HANDLING_VALUES_GUI);

		int x = 20,
		y = 20;
		lSepHandling.setText("Separation Handling:");
		int widthLabel = lSepHandling.getPreferredSize().width;
		lSepHandling.setBounds(x, y, widthLabel, 20);

		// combobox bounds
		int comboWidth = cmbSepHandling.getPreferredSize().width + 32;
		cmbSepHandling.setBounds(x + widthLabel + 16, y, comboWidth, 20);
		cmbSepHandling.setActionCommand(ACTION_SEPARATION_HANDLING_CHANGED);
		cmbSepHandling.addActionListener(this);

		// file separation type
		lSeparationsValus.setText("");
		lSeparationsValus.setBounds(cmbSepHandling.getBounds().x + 
									comboWidth + 16, 
									y, 
									FONT_METRICS.stringWidth("Pre Separated"), 
									20);

		y = y + 20 + 6;
		lSpotHandling.setText("Spot Handling:");
		lSpotHandling.setBounds(x,y,widthLabel,20);

		cmbSpotHandling.setBounds(x+widthLabel + 16, y,comboWidth,20);
		cmbSpotHandling.addActionListener(this);
		cmbSpotHandling.setActionCommand(ACTION_SPOT_HANDLING_CHANGED);

		y += 40;

		// The layout is null, so every child is placed with setBounds; the table is later placed
		// just below the spot row.
		this.setMinimumSize(new Dimension(487, 412));
		this.setMaximumSize(new Dimension(487, 412));
		this.setPreferredSize(new Dimension(487, 412));
		this.setBackground(GUIConstraints.PanelBackground);
		this.setLayout(null);

		this.add(lSepHandling,null);
		this.add(cmbSepHandling, null);
		this.add(lSeparationsValus, null);
		this.add(lSpotHandling, null);
		this.add(cmbSpotHandling, null);

	}

	/**
	 * Verify the action perfomed on the widgets
	 * @param e
	 */
	public void actionPerformed(ActionEvent e) {

		if (e.getActionCommand().equals(ACTION_SPOT_HANDLING_CHANGED))
			spotHandling_actionPerformed();
		else if (e.getActionCommand().equals(ACTION_SEPARATION_HANDLING_CHANGED)) {
			// Passes the B&W flag so the spot combo, the table and the Color tab (through the
			// property event) are updated together.
			boolean isB_Wselected = cmbSepHandling.getSelectedItem().equals("Single Separation (B&W)");	
			sepHandling_actionPerformed(isB_Wselected);
		}

	}

	/**
	 * Method executed when the action of separation changed
	 * Verify if the combo box has been selected.
	 */
	private void sepHandling_actionPerformed(boolean isB_Wselected) {
		
		cmbSpotHandling.setEnabled(!isB_Wselected);

		//afficher ou cacher la liste des separations si il ya des spots
		if ((isB_Wselected || (cmbSpotHandling.getSelectedIndex() != 2))
				&& (tSeparations != null) && spotsAreDefined) {
			tSeparations.setVisible(!isB_Wselected);
		}
		
		// The old and new values are always opposite, so firePropertyChange never drops this event
		// as a no-change.
		firePropertyChange("SepHandTypeChanged", !isB_Wselected, isB_Wselected);
	}


	/**
	 * Method executed when the action of spot value change 
	 * verify if the combobox has been selected
	 */
	private void spotHandling_actionPerformed() {
		int index = cmbSpotHandling.getSelectedIndex();

		if ((index < 0) || (index == spotHandlingIndex)) {
			return;
		}
		
		//Afficher la boite de dialogue selon le NOuvel valeur choisi de spot handling
		if ((tSeparations != null) && spotsAreDefined) {
			tSeparations.spotHandlingValueChanged(index);	
		}
		
		spotHandlingIndex = index;
	}

	/**
	 * Initialisation des parametres de separations dans les widgets
	 * A partir du template
	 * @param params
	 */
	public void initWidgets(RIPSeparationsParams params) {
		boolean isTemplate = params.isTemplateMode();

		// Outside template mode with no specific separations, there is no spot table, and spot
		// item 0 is disabled because it needs defined spots.
		if ((!isTemplate )  && (!params.isSpecificDefined())) {
			
			spotsAreDefined = false;
			
			cmbSpotHandling.setItemEnable(0, false);
		}
		else {
			spotsAreDefined = true;
			
			// Creation du table des separations si il ya des separations 
			if (tSeparations == null) {
				int y = cmbSpotHandling.getBounds().y + 20 + 6;
				tSeparations = new SeparationTableView(lSpotHandling.getBounds().x, y);
				add(tSeparations.getSeparationTablePanel(), null);		
			}
			
			// transmettre l'espace colorimetrique courant
			tSeparations.setCurrentColorSpace(params.getCurrentColorSpace());
			
			// initialisation du table des separations
			tSeparations.initSeparationsTable(params.getSepValuesList(),
											  isTemplate, 
											  params.ifVersionLicensed());
		}

		String fileType = params.getFileSepTypeValue();
		lSeparationsValus.setText(fileType);

		// si le fichier n'est pas de  type PresSepared initialisation des parametres de separation dans les widget
		// Si il est auto recognition notifier l'utilisateur avec des valeur fixes de auto Recongnition
		// et always separated
		if (!fileType.equals("Pre Separated")) {

			cmbSepHandling.setEnabled(true);
			cmbSepHandling.setSelectedItem(params.getSeparationHandling());
			String tmp = params.getSpotHandling();
			// Cas sans templates ou l'info de "spot handling" n'est pas encore creee
			if (tmp.equals(""))
				tmp = "All to Process";
			for (int i=0; i<SPOT_HANDLING_VALUES_JT.length; i++) {
				if (tmp.equals(SPOT_HANDLING_VALUES_JT[i])) {
					// When spots are undefined, item 0 is disabled, so index 1 is chosen in its
					// place.
					if ((!spotsAreDefined) && (i == 0)) {
						cmbSpotHandling.setSelectedIndex(1);
						break;
					}
					cmbSpotHandling.setSelectedIndex(i);
					break;
				}
			}
		}
		else {
			cmbSepHandling.setSelectedItem("Auto Recognition");
			cmbSpotHandling.setSelectedIndex(2);
			cmbSepHandling.setEnabled(false);
			cmbSpotHandling.setEnabled(false);

			if ((tSeparations != null) && spotsAreDefined) {
				tSeparations.showSpotInfo();
			}
		}
		
		// Replays an input type change that arrived before the widgets were built.
		if(savedEvent != null) {
			propertyChange(savedEvent);
		}
	}

	/**
	 * Lecture les valeurs dans les widgets et les mettre dans un liste de fichiers obligatoire
	 * pour lancer un operation
	 * @param params Parametres genereaux du template du job ticket
	 */
	public void getValuesFromUI(RIPSeparationsParams params) {
		// Nothing is written back if the tab was never opened, so the params keep their template
		// values.
		if (wasInited) {
			params.setSeparationHandling((String)cmbSepHandling.getSelectedItem());
			// Combo indexes map one-to-one onto SPOT_HANDLING_VALUES_JT; the two lists must stay
			// in the same order.
			params.setSpotHandling(SPOT_HANDLING_VALUES_JT[cmbSpotHandling.getSelectedIndex()]);

			// Mettre la liste des valeurs des separations modifiees si la boite de dialogue a ete charge du template
			// il ya des separations dans le template
			if ((tSeparations != null) && (spotsAreDefined)) {
				params.setSepValuesList(tSeparations.getSpotValues());
			}
		}
	}
	
	
	public void propertyChange(PropertyChangeEvent ev) {
		System.out.println("property Input Type sep panel changed");
		// this section gets triggered by the changing of the InputType
		if(ev.getPropertyName() == "InputTypeChanged") {
			// Spot item 2 is enabled only when the new input type value is true.
			boolean state = ev.getNewValue().equals(new Boolean(true));
			if(wasInited) {
				cmbSpotHandling.setItemEnable(2, state);
			}
			else {
				savedEvent = ev;
			}
		}
		
	}
	
	/**
	 * Fills the table from fixed sample separations instead of from params.
	 */
	private void initTableFromConstants() {		
		values.add(new SeparationElement("Cyan", true));
		values.add(new SeparationElement("Magenta", false));
		values.add(new SeparationElement("Yellow", true));
		values.add(new SeparationElement("Black", false));
		
		values.add(new SeparationElement(255.0, 183.0, 0.0, 15.0, 
										 "Pantone 8081CV", "Spot", SEP_MATCH_VALUES_GUI[1],
										 false, 0.485, false, 5));
		values.add(new SeparationElement(0.0, 21.0, 240.0, 0.0, 
										 "Pantone 109CV", "Spot", SEP_MATCH_VALUES_GUI[0],
										 true, 0.628, false, 1));
		values.add(new SeparationElement(61.0, 33.0, 29.0, 3.0, 
										 "Pantone 8200CV", "Spot", SEP_MATCH_VALUES_GUI[1],
										 false, 0.481, false, 1));
		values.add(new SeparationElement(31.0, 66.0, 74.0, 5.0, 
										 "Pantone 8900CV", "Spot", SEP_MATCH_VALUES_GUI[0],
										 true, 0.572, false, 3));
		values.add(new SeparationElement(20.0, 150.0, 150.0, 3.0, 
										 "Pantone 8202CV", "Spot", SEP_MATCH_VALUES_GUI[2],
										 false, 0.481, false, 3));
		values.add(new SeparationElement(150.0, 70.0, 100.0, 5.0, 
										 "Pantone 8955CV", "Spot", SEP_MATCH_VALUES_GUI[1],
										 false, 0.572, false, 6));
		

		if (tSeparations == null) {
			int y = cmbSpotHandling.getBounds().y + 20 + 6;
			tSeparations = new SeparationTableView(lSpotHandling.getBounds().x, y);
			add(tSeparations.getSeparationTablePanel(), null);		
		}
		
		// initialisation du table des separations
		tSeparations.initSeparationsTable(values, 
										  false, 
										  true);  
	}
		
}
