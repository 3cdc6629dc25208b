package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;
import com.obnetia.brisque.javaFE.resources.colorsets.ColorSetsCollection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

public class RIPColorPanel extends JPanel implements RIPDefinitions, GUIConstraints, ActionListener{

    /** Advanced mode*/
	private BRadioButton rbNewColorHandling;
	/** Color set label*/
	private BLabel lColorSet;
	/** Color set model*/
	private DefaultComboBoxModel mColorSet = new DefaultComboBoxModel();
	/** Color set*/
	private BComboBox cmbColorSet;
	/** Output profile label*/
	private BLabel lOutProfile;
	/** Output profile model*/
	private DefaultComboBoxModel mOutProfile = new DefaultComboBoxModel();
	/** Output profile*/
	private BComboBox cmbOutProfile;

	/** Standard mode*/
	private BRadioButton rbOldColorHandling;
	/** Ignore Input Profile*/
	private BCheckBox chbIgnoreProfile;
	/** Convert RGB label*/
	private BLabel lConvertRGB2;
	/** Convert RGB*/
	private BComboBox cmbConvertRGB2;
	/** Black Max label*/
	private BLabel lBlackMax;
	/** Black Max text field*/
	private BUnitTextField tfBlackMax;
	/** CMY Start label*/
	private BLabel lCMYStart;
	/** CMY Start text field*/
	private BUnitTextField tfCMYStart;
	/** UCR factor label*/
	private BLabel lUCRFactor;
	/** UCR factor text field*/
	private BUnitTextField tfUCRFactor;

	/** A group of Advanced and Standard radio buttons*/
	private ButtonGroup bgrColorHandling = new ButtonGroup();
	/** Color sets collection*/
	private ColorSetsCollection colorSetsCollection;
	/** Selected Color set index*/
	private int cmbIndex = 0;

	/** Action for changing color set*/
	public static final String ACTION_CHANGE_COLOR_SET = "1";
	/** Action for changing color workflow*/
	public static final String ACTION_CHANGE_COLOR_WF = "2";
	/** Action for changing Convert RGB*/
	public static final String ACTION_CHANGE_CONVERT_RGB = "4";
	/** Action for changing Color Handling*/
	public static final String ACTION_CHANGE_COLOR_HANDLING = "5";
	
	/** JTEUtils interface(emulate editor)*/
	private JTEUtils utils;
	
    /** Whether we init this panel */
    boolean wasInited = false;
	
	
	/**
	 * Init object
	 * @return false when the widgets were just created, true if they already existed
	 */
	public boolean init() {
	    // Widgets are built only once; later calls leave them and their listeners in place, so
	    // repeated calls never add duplicate components.
	    if (!wasInited) {
	        try  {
	            jbInit();
	        }
	        catch ( Exception e ) {
	            System.err.println( "Failed to init Color set panel widgets" );
	            e.printStackTrace(); 
	        } 
	        // The panel is marked initialised even when jbInit threw, so a failed build is not
	        // retried and some widgets may stay null.
	        wasInited = true;
	        return false;
	    }
	    
	    return wasInited;
	}
	
	/**
	 * Prepare the interface(Component Initialization)
	 */
	private void jbInit(){
	    int x = 20;
	    int y = 20;

	    rbNewColorHandling = new BRadioButton();

	    lColorSet = new BLabel();
	    cmbColorSet = new BComboBox(mColorSet);
	    lOutProfile = new BLabel();
	    cmbOutProfile = new BComboBox(mOutProfile);

	    rbOldColorHandling = new BRadioButton();

	    chbIgnoreProfile = new BCheckBox();
	    lConvertRGB2 = new BLabel();
	    cmbConvertRGB2 = new BComboBox(COLOR_OPTION_MENU_GUI);
	    lBlackMax = new BLabel();
	    tfBlackMax = new BUnitTextField();
	    lCMYStart = new BLabel();
	    tfCMYStart = new BUnitTextField();
	    lUCRFactor = new BLabel();
	    tfUCRFactor = new BUnitTextField();

	    // Set up new color handling stuffs
	    rbNewColorHandling.setText("Advanced Color Handling");
		rbNewColorHandling.setBounds(x, y, rbNewColorHandling.getPreferredSize().width, 20);

		x+=16;
		y=y+14+10;

		lColorSet.setText("Color Set:");
		lOutProfile.setText("Output Profile:");
		
		// Both labels take the wider of the two preferred widths so the two combo boxes start at
		// the same x.
		int x2 = Math.max(lColorSet.getPreferredSize().width, lOutProfile.getPreferredSize().width);
	    lColorSet.setBounds(x, y, x2, 20);
	    cmbColorSet.setBounds(x+x2+16, y, 200, 20);

	    cmbColorSet.addActionListener(this);
	    cmbColorSet.setActionCommand(ACTION_CHANGE_COLOR_SET);

	    y=y+14+10;

	    lOutProfile.setBounds(x, y, x2, 20);
	    // The profile combo reuses the color set combo's x so the two columns stay aligned.
	    cmbOutProfile.setBounds(cmbColorSet.getBounds().x, y, 200, 20);
	    //////////////////////////////////////////////////////////
	    ///////// Set up standard color handling stuffs //////////
	    //////////////////////////////////////////////////////////
	    y=y+14+20;
	    
	    // Adds a further 14 pixels on top of the 34 above, leaving a wider gap between the
	    // advanced and standard sections.
	    y=y+14;
	    x = 20;

	    rbOldColorHandling.setText("Standard Color Handling");
		rbOldColorHandling.setBounds(x, y, rbOldColorHandling.getPreferredSize().width, 20);

		x+=16;
		y=y+14+10;

		// set up ignore input profile checkbox
	    chbIgnoreProfile.setText("Ignore Input Profile (Photoshop)");
	    chbIgnoreProfile.setBounds(x, y, chbIgnoreProfile.getPreferredSize().width, 20);
	    y=y+14+10;

	    lConvertRGB2.setText("Convert RGB to:");
	    lConvertRGB2.setBounds(x, y, lConvertRGB2.getPreferredSize().width, 20);
	    // The black, CMY and UCR fields below reuse this x2, so they line up under the Convert RGB
	    // combo at 32 pixels past its label.
	    x2 = x + lConvertRGB2.getPreferredSize().width + 32;
	    cmbConvertRGB2.setBounds(x2, y, cmbConvertRGB2.getPreferredSize().width, 20);
	    cmbConvertRGB2.addActionListener(this);
	    cmbConvertRGB2.setActionCommand(ACTION_CHANGE_CONVERT_RGB);
		
	    y=y+14+10;
	    x +=16;

	    lBlackMax.setText("Black Max:");
	    lBlackMax.setBounds(x, y, lBlackMax.getPreferredSize().width, 20);

		// Text fields take the combo's preferred width so both columns are the same width.
		tfBlackMax.setBounds(x2, y, cmbConvertRGB2.getPreferredSize().width, 20);

	    y=y+14+10;

	    lCMYStart.setText("CMY Start:");
	    lCMYStart.setBounds(x, y, lCMYStart.getPreferredSize().width, 20);
	    tfCMYStart.setBounds(x2, y, cmbConvertRGB2.getPreferredSize().width, 20);

	    y=y+14+10;

	    lUCRFactor.setText("UCR Factor:");
	    lUCRFactor.setBounds(x, y, lUCRFactor.getPreferredSize().width, 20);
	    tfUCRFactor.setBounds(x2, y, cmbConvertRGB2.getPreferredSize().width, 20);

	    // Group the mode radio buttons
	    bgrColorHandling.add(rbNewColorHandling);
	    bgrColorHandling.add(rbOldColorHandling);

	    rbNewColorHandling.addActionListener(this);
	    rbOldColorHandling.addActionListener(this);

	    rbNewColorHandling.setActionCommand(ACTION_CHANGE_COLOR_HANDLING);
	    rbOldColorHandling.setActionCommand(ACTION_CHANGE_COLOR_HANDLING);

	    // Set up panel's layout
	    setBackground(PanelBackground);
	    // Null layout: every child relies on the absolute bounds set above, so a new widget needs
	    // explicit setBounds or it will not show.
	    setLayout(null);

	    add(rbNewColorHandling);
	    add(lColorSet);
	    add(cmbColorSet);
	    add(lOutProfile);
	    add(cmbOutProfile);

	    add(rbOldColorHandling);
	    add(chbIgnoreProfile);
	    add(lConvertRGB2);
	    add(cmbConvertRGB2);
	    add(lBlackMax);
	    add(tfBlackMax);
	    add(lCMYStart);
	    add(tfCMYStart);
	    add(lUCRFactor);
	    add(tfUCRFactor);
	}
	
	/**
	 * Change color management group
	 * @param state State for all widgets
	 */
	private void changeNewGroupState(boolean state) {
		changeColorManagementGroup(state);
	}

	/**
	 * Change "Old" group
	 * @param state State for all widgets
	 */
	private void changeOldGroupState(boolean state) {
        // The Ignore Input Profile checkbox and the Convert RGB combo follow the standard-mode
        // state directly.
        chbIgnoreProfile.setEnabled(state);
        lConvertRGB2.setEnabled(state);
        cmbConvertRGB2.setEnabled(state);

        if (state) {
            // When enabled, the black, CMY and UCR fields stay active only while Convert RGB is
            // set to "CMYK".
            changeConvertRGBRelated(cmbConvertRGB2.getSelectedItem().equals("CMYK"));
        }
        else {
            changeConvertRGBRelated(state);
        }
	}

	/**
	 * Changes state of "ConvertRGBRelated" group
	 * @param state State for all widgets
	 */
	private void changeConvertRGBRelated(boolean state) {
        lBlackMax.setEnabled(state);
        tfBlackMax.setEnabled(state);
        lCMYStart.setEnabled(state);
        tfCMYStart.setEnabled(state);
        lUCRFactor.setEnabled(state);
        tfUCRFactor.setEnabled(state);
	}

	/**
	 * Initialize all widget's values
	 * @param params RIP general Params
	 * @param utils JTEUtils interface(emulate editor)
	 */
	public void initWidgets(RIPGeneralParams params, JTEUtils utils) {
		this.utils = utils;
		
        chbIgnoreProfile.setSelected(params.getIgnoreInputProfile());
        String tmpStr = params.getConvertRGB();
		for (int i = 0; i < COLOR_CMYK_OPTION_MENU_JT.length; i++) {
			// No break is used, so if a job ticket value matches several entries the last index
			// wins; if nothing matches, the combo keeps its current selection.
			if (tmpStr.equals(COLOR_CMYK_OPTION_MENU_JT[i])) {
				cmbConvertRGB2.setSelectedIndex(i);
			}
		}
		
	    int unit = params.getCurrentColorSpace();
	    int precision = params.getCurrentPrecision();
	    String unitStr = "";

	    // Fallback defaults are fractions of the full range: 0.95 becomes 95 in percent units or
	    // 242.25 on the 0-255 scale.
	    double maxBlack = 0.95;
	    double cmykStart = 0.3;
	    double ucrDef = 0.3; 
	    
	    // Units 5 and 9 are shown as percentages, the others in the 0-255 range
	    if (unit == 5 || unit == 9) {
	    	unitStr = "%";
	    	maxBlack *= 100;
	    	cmykStart *= 100;
	    	ucrDef *= 100;
	    }
	    else {
	    	maxBlack *= 255;
	    	cmykStart *= 255;
	    	ucrDef *= 255;
	    }

	    tfBlackMax.init(unitStr, 0.0, params.getMaxValue(), precision, maxBlack);
	    tfCMYStart.init(unitStr, 0.0, params.getMaxValue(), precision, cmykStart);
	    tfUCRFactor.init(unitStr, 0.0, params.getMaxValue(), precision, ucrDef);

        // Values read from the job ticket override the defaults passed to init just above.
        tfBlackMax.setValue(params.getBlackMax());
        tfCMYStart.setValue(params.getStartCMY());
        tfUCRFactor.setValue(params.getUCRFactor());

        // Load color sets and output profiles, use them only if
        // they're available
        colorSetsCollection = params.ripColorParams;
        ArrayList setsNames = params.getColorSetsNames();
        ArrayList profilesNames = params.getOutputProfiles();

        // Advanced mode needs at least one color set and one output profile; if either list is
        // missing or empty, the panel is forced into standard mode.
        if ( setsNames == null || setsNames.size() == 0 ||
			 profilesNames == null || profilesNames.size() == 0
       ) {
            rbNewColorHandling.setEnabled(false);
            rbOldColorHandling.setSelected(true);
	        rbNewColorHandling.setSelected(false);
        } else {
			// Get color sets and output profiles
			String currName = "";
			for (int i = 0; i < setsNames.size(); i++) {
                currName = (String) setsNames.get(i);
				// Names already in the model are skipped, so calling initWidgets again does not
				// duplicate combo entries.
				if (mColorSet.getIndexOf(currName) < 0) {
				        mColorSet.addElement(currName);
				}
			}

            String tmp = params.getColorSet();

            if (tmp == null || tmp.length() == 0 || mColorSet.getSize() == 0) {
                if (mColorSet.getSize() != 0) {
            	    cmbColorSet.setSelectedIndex(0);
                }
            }
            else {
            		cmbColorSet.setSelectedItem(tmp);
            		// Remembers which color set was chosen from the ticket; getValuesFromUI
            		// refreshes it on save.
            		cmbIndex = cmbColorSet.getSelectedIndex();
            }

			currName = "";
			for (int i = 0; i < profilesNames.size(); i++) {
                currName = (String) profilesNames.get(i);
				if (mOutProfile.getIndexOf(currName) < 0) {
				        mOutProfile.addElement(currName);
				}
			}

            tmp = params.getOutputProfile();

            if (tmp == null || tmp.length() == 0 || mOutProfile.getSize() == 0) {
				// With no stored output profile, the profile is derived from the selected color
				// set's own profile.
				changeColorSetProfile();
            } else {
            	cmbOutProfile.setSelectedItem(tmp);
            }

		    // Without a color license, the stored advanced-mode flag is ignored and standard mode
		    // is forced.
		    if (!params.isColorLicensed()) {
                // User have no color license.
                // So we should disable it and set again old mode
		        rbNewColorHandling.setEnabled(false);
		        rbOldColorHandling.setSelected(true);
		        rbNewColorHandling.setSelected(false);
		    } else {
		        rbNewColorHandling.setEnabled(true);
		        boolean isAdvancedMode = params.isColorAdvancedMode();
		        rbNewColorHandling.setSelected(isAdvancedMode);
		        rbOldColorHandling.setSelected(!isAdvancedMode);
		    }
		}
        // Enable states are set from the final radio selection, so only the active mode's group
        // stays editable.
        changeNewGroupState(rbNewColorHandling.isSelected());
        changeOldGroupState(rbOldColorHandling.isSelected());
	}
	
	/**
	 * Collect all values from UI and set this values to RIP General Params
	 */
	public void getValuesFromUI(RIPGeneralParams params){
		// Nothing is written before init has built the widgets, so the params keep their current
		// values.
		if (wasInited) {
	        params.setIgnoreInputProfile(chbIgnoreProfile.isSelected());
			params.setConvertRGB(COLOR_CMYK_OPTION_MENU_JT[cmbConvertRGB2.getSelectedIndex()]);
	        params.setBlackMax(tfBlackMax.getValue());
	        params.setStartCMY(tfCMYStart.getValue());
	        params.setUCRFactor(tfUCRFactor.getValue());

	        // Set params, depending on effective mode
	        if (rbOldColorHandling.isSelected()) {
	                // Advanced mode counts only when the advanced radio is both enabled and
	                // selected; otherwise the color set and profile are written as empty strings.
	                params.setColorSet("");
	                params.setOutputProfile("");
	        }

	        // A disabled advanced radio means standard mode even if it is still selected.
	        boolean state = rbNewColorHandling.isEnabled() && rbNewColorHandling.isSelected();
	        params.isColorAdvancedMode(state);
	        if (state) {
	        	cmbIndex = cmbColorSet.getSelectedIndex();
	            params.setColorSet((String) mColorSet.getElementAt(cmbIndex));
	            params.setOutputProfile((String) cmbOutProfile.getSelectedItem());
	        } else {
	        	params.setColorSet("");
	        	params.setOutputProfile("");
	        }
		}
	}
	
	/**
	 * Color Management Group
	 */
	protected final void changeColorManagementGroup(boolean state) {
		lColorSet.setEnabled(state);
		cmbColorSet.setEnabled(state);
		lOutProfile.setEnabled(state);
		cmbOutProfile.setEnabled(state);
	}

	/**
	 * Change profile by color set
	 */
	protected void changeColorSetProfile() {
        // Get output profile for color set
        if (mOutProfile.getSize() != 0 && colorSetsCollection != null) {
            // Color set changes reselect the output profile linked to that set; with no linked
            // profile, the first profile is chosen.
            String tmp = colorSetsCollection.getColorSetsOutputProfile((String) cmbColorSet.getSelectedItem());
            if (tmp == null || tmp.length() == 0) {
                    cmbOutProfile.setSelectedIndex(0);
            } else {
              cmbOutProfile.setSelectedItem(tmp);
            }
        }
	}

	/**
	 * Action listener
	 */
	public void actionPerformed(ActionEvent ev) {
        if (ev.getActionCommand().equals(ACTION_CHANGE_COLOR_SET)) {
                // Just change corresponding output profile
                changeColorSetProfile();
        } else
        if (ev.getActionCommand().equals(ACTION_CHANGE_COLOR_HANDLING)) {
            // Both radio buttons share one command, so the selected button decides which group is
            // enabled.
            if (rbNewColorHandling.isSelected()) {
                changeNewGroupState(true);
                changeOldGroupState(false);
            }
            if (rbOldColorHandling.isSelected()) {
                changeNewGroupState(false);
                changeOldGroupState(true);
            }
        } else
        if (ev.getActionCommand().equals(ACTION_CHANGE_CONVERT_RGB)) {
        	// Typed black, CMY and UCR values are not cleared here; the fields are only enabled or
        	// disabled.
        	changeConvertRGBRelated(cmbConvertRGB2.getSelectedItem().equals("CMYK"));
        }
	}
}
