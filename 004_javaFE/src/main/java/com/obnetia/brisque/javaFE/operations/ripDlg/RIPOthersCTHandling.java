/*
 * Shows and edits the continuous-tone (CT) handling options of a RIP settings dialog as an
 * absolutely positioned Swing panel. init lays out the fixed widgets. initWidgets copies a
 * RIPOthersParams object into them, adding conversion radio buttons and custom options when the
 * params report a Japan station, and the CT-to-LW checkbox when that option is enabled;
 * getValuesFromUI writes the widgets back. Stored strings and combo indexes are matched through
 * parallel constant arrays from RIPDefinitions. actionPerformed and the change* helpers keep
 * enable states consistent, using isCompositeInited and isFAF_CT2CT to decide which controls are
 * live.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BDimension;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.operations.common.BComboBoxDisableItems;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

/**********************************************************************************************************************
 * CLASS:			RIPOthersCTHandling
 *
 * DESCRIPTION:		The class provides a GUI for viewing and editing the Continuous Tone handling parameters
 *
 *
 *
 *********************************************************************************************************************/

public class RIPOthersCTHandling extends BStandartDialogPanel
                                 implements RIPDefinitions, ActionListener {

    private BLabel 		 lSmoothScale 			= new BLabel();
    private BLabel 		 lInterpolation		 	= new BLabel();
    private BCheckBox 	 cbCTOffset 		  	= new BCheckBox();
    private BCheckBox 	 cbCTBleed				= new BCheckBox();
    /**
     * The combo items come from the GUI array while the stored value comes from
     * CT_SMOOTH_SCALE_JT_VALUES at the same index, so both arrays must stay in the same order.
     */
    private BComboBox  	 cmbSmoothScale 		= new BComboBox(SMOOTH_SCALE_GUI_VALUES);
    private BUnitTextField tfCTBleed			= new BUnitTextField();

    private BCheckBox	cbFillCTGaps			= new BCheckBox();
    /**
     * Paired by index with OM_FILL_CT_GAPS_JT when loading and saving, so the two arrays must keep
     * the same order.
     */
    private BComboBox 	cmbFillCTGaps			= new BComboBox(OM_FILL_CT_GAPS_GUI);

    private BLabelSeparator	lCTQuality;
    private BLabel 		 lScreenGrabs 			= new BLabel();
    private BComboBox  	 cmbScreenGrabs 		= new BComboBox(SCREEN_GRABS_GUI_VALUES);
    private BLabel 		 lCTonCTBorder 			= new BLabel();
    /**
     * Supports per-item enabling and coloring, which is used to block the CT Resolution and Smart
     * Edge items depending on the screen-grab choice and the FAF CT2CT flag.
     */
    private BComboBoxDisableItems cmbCTonCTBorder	= new BComboBoxDisableItems(CTonCT_BORDER_GUI_VALUES);

    // attributes concerning the control visibility

    private BLabel		 lImageConversion;
    private BLabelSeparator lCT2LW;
    /**
     * Created up front so changeConvertCT2LW and getValuesFromUI can read it even when
     * addCT2LWWidgets never placed it; in that case initWidgets never selects it.
     */
    private BCheckBox    cbConvertCT2LW		   = new BCheckBox();

    // attributes concerning the RIPComposite font handling
    private BRadioButton rbConvertSG2CT			   = null;
    /**
     * These stay null until addCompositeFontWidgets runs, so every use of them is guarded by
     * isCompositeInited, by the Japan-station branch, or by a command only these widgets send.
     */
    private BRadioButton rbConvertSG2LW		   	   = null;
    private BRadioButton rbConvertSGCustom		   = null;
    private ButtonGroup  convertSG 		   		   = null;

    private BLabel		 lColorSpace			   = null;
    private BCheckBox    cbRGB	  				   = null;
    private BCheckBox    cbCMYK				       = null;
    private BCheckBox    cbGray					   = null;
    private BCheckBox    cbSpot					   = null;
    private BCheckBox    cbSize					   = null;
    private BDimension  tfSize					   = null;
    private BCheckBox    cbExtension			   = null;
    private BTextField   tfExtension			   = null;

    /**
     * Copied from the params in initWidgets; while true, changeCTonCTBorderValues leaves the
     * border item states alone so CT Resolution stays disabled.
     */
    private boolean		 isFAF_CT2CT 			   = false;
    /**
     * Set once addCompositeFontWidgets has built the radio layout; it prevents a second build and
     * tells the change* methods to drive the radio buttons instead of the Screen Grabs combo.
     */
    private boolean		 isCompositeInited 		   = false;
    /**
     * Action command strings set on the widgets and matched in actionPerformed; each value must be
     * distinct for the dispatch to reach the right handler.
     */
    private static final String  	 ACTION_CHANGE_CT_BLEED = "CT_BLEED";
    private static final String  	 ACTION_CHANGE_CT_BORDER= "CT_BORDER";
    private static final String  	 ACTION_CHANGE_CT2LW    = "CT2LW";
    private static final String  	 ACTION_CHANGE_CT_GAPS  = "CT_GAPS";
    private static final String      ACTION_IMAGE_CONVERSION = "Convert";
    private static final String 	 ACTION_IMAGE_CONVERSION_SIZE = "Size";
    private static final String 	 ACTION_IMAGE_CONVERSION_EXT = "Extension";

/**********************************************************************************************************************
 * CONSTRUCTOR:		RIPOthersCTHandling
 *********************************************************************************************************************/
 public RIPOthersCTHandling(){ }

/**********************************************************************************************************************
 * CONSTRUCTOR:		RIPOthersCTHandling
 *********************************************************************************************************************/
  public RIPOthersCTHandling(Dimension size){
   		// Lays out and adds the widgets at once; the no-argument constructor leaves this to an
   		// explicit init call.
   		init(size);
   	}

/**********************************************************************************************************************
 * METHOD:			init
 *
 * DESCRIPTION:		sets the initial values for all the widgets of the current panel
 *  called once in the constructor
 *********************************************************************************************************************/
  public void init(Dimension size){

		// All positions are absolute pixels: rows are 20 high with a 7-pixel gap, and indentation
		// steps by 16 (2 * 8).
		int x = 0;
		int y = 0;
// showing the Smooth Scale and Interpolation menus
		lSmoothScale 		= new BLabel("Smooth Scale");

		lSmoothScale.setBounds(x, y, lSmoothScale.getPreferredSize().width, 20);

// showing the CT offset at 0,0 checkbox
		y += 14 + 10;
		cbCTOffset.setText("CT Offset at 0,0");
		// Width is measured from the label text with GUIConstraints.FONT_METRICS, plus 28 pixels
		// beyond the text.
		cbCTOffset.setBounds(x, y, GUIConstraints.FONT_METRICS.stringWidth(cbCTOffset.getText()) + 28, 20);

// showing the Fill CT Gaps checkbox
        cbFillCTGaps.setText("Fill CT Gaps With:");
	    // All combos share this left edge, one indent past the Fill CT Gaps check box, and a width
	    // of a third of the panel; for a 600-pixel-wide panel comboWidth is 200.
	    int comboX = x + cbFillCTGaps.getPreferredSize().width + 2 * 8;
	    int comboWidth = size.width/3;

        // y runs 0, 24, 51 for the first three rows.
        y += 20 + 7;
        cbFillCTGaps.setBounds(x, y, cbFillCTGaps.getPreferredSize().width, 20);
        cmbFillCTGaps.setBounds(comboX, cbFillCTGaps.getBounds().y, comboWidth, 20);

        // Toggling the check box enables or disables the Fill CT Gaps combo through
        // changeFillCTGaps.
        cbFillCTGaps.addActionListener(this);
        cbFillCTGaps.setActionCommand(ACTION_CHANGE_CT_GAPS);

// showing CT quality menus
        y += 2 * 20 + 2 * 7;
        lCTQuality = new BLabelSeparator("CT Quality", size.width);
        lCTQuality.setBounds(0, y, size.width, 20);

        // The CT quality rows are indented by 16 and sit at y 132 and 159.
        x += 2 * 8;
		y += 20 + 7;
		lScreenGrabs.setText("Screen Grabs:");
		lScreenGrabs.setBounds(x, y, GUIConstraints.FONT_METRICS.stringWidth(lScreenGrabs.getText()), 20);

		y += 20 + 7;
		lCTonCTBorder.setText("CT on CT Border:");
		lCTonCTBorder.setBounds(x, y, GUIConstraints.FONT_METRICS.stringWidth(lCTonCTBorder.getText()), 20);



		cmbScreenGrabs.setBounds(comboX, lScreenGrabs.getBounds().y, comboWidth, 20);
		cmbCTonCTBorder.setBounds(comboX, lCTonCTBorder.getBounds().y, comboWidth, 20);

	  	// Changing the screen-grab choice re-evaluates whether the CT Resolution border item may
	  	// be picked; the command reuses ACTION_CHANGE_CT_BORDER.
	  	cmbScreenGrabs.addActionListener(this);
	  	cmbScreenGrabs.setActionCommand(ACTION_CHANGE_CT_BORDER);

// positioning different components
	  	cmbSmoothScale.setBounds(comboX, lInterpolation.getBounds().y, comboWidth, 20);
        tfCTBleed.setBounds(comboX, cbCTBleed.getBounds().y, comboWidth/2, 20);

		// Only components passed to add here become part of the panel; cbConvertCT2LW and the
		// composite widgets are added later by their own methods.
		add(lSmoothScale);
		add(lInterpolation);

		add(cmbSmoothScale);
		add(cbCTOffset);

		add(lCTQuality);
		add(lScreenGrabs);
		add(cmbScreenGrabs);
		add(lCTonCTBorder);
		add(cmbCTonCTBorder);

		add(cbFillCTGaps);
        add(cmbFillCTGaps);
	}

/**********************************************************************************************************************
 * METHOD:			addCT2LWWidgets
 *
 * DESCRIPTION:		adds the widgets for the Convert CT to LW if this functionality is supported
 *********************************************************************************************************************/
  private void addCT2LWWidgets(){

	  // Places the checkbox one row under Fill CT Gaps, in the gap left above the CT Quality
	  // separator; with init's layout that is 51 + 27 = 78.
	  int y = cbFillCTGaps.getBounds().y + 20 + 7;

      cbConvertCT2LW.setText("Convert CT to LW");
      cbConvertCT2LW.setBounds(cbFillCTGaps.getBounds().x, y, cbConvertCT2LW.getPreferredSize().width, 20);
	  cbConvertCT2LW.addActionListener(this);
	  cbConvertCT2LW.setActionCommand(ACTION_CHANGE_CT2LW);

      add(cbConvertCT2LW);
    }

/**********************************************************************************************************************
 * METHOD:			addCompositeFontWidgets
 *
 * DESCRIPTION:		initializes the needed GUI components to support the handling of RIPComposite fonts
 *********************************************************************************************************************/
   private void addCompositeFontWidgets(){

   	  // Guard so repeated initWidgets calls do not build and add a second set of radio buttons.
   	  if(isCompositeInited == true) return;

	  rbConvertSG2CT	  = new BRadioButton();
      rbConvertSG2LW	  = new BRadioButton();
      rbConvertSGCustom	  = new BRadioButton();
      convertSG 	  	  = new ButtonGroup();

	  lColorSpace		  = new BLabel();
	  cbRGB				  = new BCheckBox();
	  cbCMYK			  = new BCheckBox();
	  cbGray			  = new BCheckBox();
	  cbSpot	  		  = new BCheckBox();
	  cbSize			  = new BCheckBox();
	  tfSize			  = new BDimension();
	  cbExtension		  = new BCheckBox();
	  tfExtension		  = new BTextField();

//---------------------RE-USE THE SCREEN GRABS COMPONENT
	  cmbScreenGrabs.setVisible(false);
	  lScreenGrabs.setVisible(false);

      lCTonCTBorder.setLocation(lScreenGrabs.getLocation());
	  cmbCTonCTBorder.setLocation(cmbScreenGrabs.getLocation());


//---------------------INIT THE NEEDED COMPONENTS
	  rbConvertSG2CT.setText("Convert Screen Grabs to CT Resolution");
	  rbConvertSG2LW.setText("Convert Screen Grabs to LW Resolution");

	  rbConvertSGCustom.setText("Custom Selection to LW Resolution");
	  // All three radios share one command, so any selection change runs the same update in
	  // actionPerformed.
	  rbConvertSG2CT.setActionCommand(ACTION_IMAGE_CONVERSION);
	  rbConvertSG2LW.setActionCommand(ACTION_IMAGE_CONVERSION);
	  rbConvertSGCustom.setActionCommand(ACTION_IMAGE_CONVERSION);

	  rbConvertSG2CT.addActionListener(this);
	  rbConvertSG2LW.addActionListener(this);
	  rbConvertSGCustom.addActionListener(this);

      // The group makes the three conversion choices mutually exclusive.
      convertSG.add(rbConvertSG2CT);
	  convertSG.add(rbConvertSG2LW);
	  convertSG.add(rbConvertSGCustom);

	  lColorSpace.setText("Color Space:");
	  cbCMYK.setText("CMYK");
	  cbRGB.setText("RGB");
	  cbGray.setText("Gray");
	  cbSpot.setText("Spots");
	  cbSize.setText("Size (Pixel):");
	  // The Size and Extension check boxes send their own commands so each can enable or disable
	  // its text field.
	  cbSize.addActionListener(this);
	  cbSize.setActionCommand(ACTION_IMAGE_CONVERSION_SIZE);

	  cbExtension.setText("Extension:");
	  cbExtension.addActionListener(this);
	  cbExtension.setActionCommand(ACTION_IMAGE_CONVERSION_EXT);

  	  // Restricts the extension text to ASCII letters, digits, underscore and dot through a
  	  // BTextFieldFilter document.
  	  tfExtension.setDocument(new BTextFieldFilter(
											"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_."));

      // Both size fields accept 0 to 1,000,000 with no unit label and default to 1024.
      tfSize.getHeightField().setRange(0.0, 1000000.0);
      tfSize.getWidthField().setRange(0.0, 1000000.0);
      tfSize.getHeightField().setUnit("");
      tfSize.getWidthField().setUnit("");
      tfSize.getHeightField().setDefaultValue(1024.);
      tfSize.getWidthField().setDefaultValue(1024.);
      tfSize.getWidthField().setRange(0.0, 1000000.0);

//---------------------POSITIONING THE CREATED COMPONENTS
      int x = lCTonCTBorder.getBounds().x;
	  int y = lCTonCTBorder.getBounds().y + 20 + 7;

	  lImageConversion = new BLabel("Convert Screen Grabs to:");
	  lImageConversion.setBounds(x, y, lImageConversion.getPreferredSize().width, 20);

	  x += 2 * 8;
	  y += 20 + 7;

	  rbConvertSG2CT.setBounds(x, y, rbConvertSG2CT.getPreferredSize().width, 20);
	  y += 20;
	  rbConvertSG2LW.setBounds(x, y, rbConvertSG2LW.getPreferredSize().width, 20);
	  y += 20;
	  rbConvertSGCustom.setBounds(x, y, rbConvertSGCustom.getPreferredSize().width, 20);

	  y += 20;
	  x += 2 * 8;

	  lColorSpace.setBounds(x, y, lColorSpace.getPreferredSize().width, 20);
	  // The color space check boxes are chained left to right, each starting 4 pixels after the
	  // previous one's preferred width.
	  int xNext = x + lColorSpace.getPreferredSize().width + 4;
	  cbRGB.setBounds(xNext, y, cbRGB.getPreferredSize().width, 20);

	  xNext += cbRGB.getPreferredSize().width + 4;
	  cbCMYK.setBounds(xNext, y, cbCMYK.getPreferredSize().width, 20);

	  xNext += cbCMYK.getPreferredSize().width + 4;
	  cbGray.setBounds(xNext, y, cbGray.getPreferredSize().width, 20);

	  xNext += cbGray.getPreferredSize().width + 4;
	  cbSpot.setBounds(xNext, y, cbSpot.getPreferredSize().width, 20);

	  y += 20 + 7;
	  cbSize.setBounds(x, y, cbSize.getPreferredSize().width, 20);
	  // xNext is reset so the size field and the extension field both start at the same column.
	  xNext = x + cbSize.getPreferredSize().width + 2 * 8;

	  tfSize.setBounds(xNext, y, 160, 20);

	  y += 20 + 4;
	  cbExtension.setBounds(x, y, cbExtension.getPreferredSize().width, 20);

	  tfExtension.setBounds(xNext, y, 80, 20);

	  y += 20 + 7;

 	  add(lImageConversion);
	  add(rbConvertSG2CT);
	  add(rbConvertSG2LW);
	  add(rbConvertSGCustom);
	  add(lColorSpace);
	  add(cbRGB);
	  add(cbCMYK);
	  add(cbGray);
	  add(cbSpot);
	  add(cbSize);
	  add(tfSize);
	  add(cbExtension);
	  add(tfExtension);

	  // Set only after every widget is created and added, so the guard never skips a half-built
	  // layout.
	  isCompositeInited = true;

	}

/**********************************************************************************************************************
 * METHOD:			actionPerformed
 * DESCRIPTION:		Process all actions for the panel
 *  called when the user presses a GUI button
 * PARAMETERS:      ActionEvent - the reported event
 * RETURNS:			void
 *********************************************************************************************************************/
public void actionPerformed(ActionEvent ev){
    // Commands that match none of the tests are ignored.
    String actCommand = ev.getActionCommand();

    if(actCommand.equals(ACTION_IMAGE_CONVERSION)){
       // On a radio change the custom options follow the Custom radio, and the CT Resolution
       // border item is blocked while LW Resolution is chosen.
       changeCustomRelatedState(rbConvertSGCustom.isSelected());
	   changeCTonCTBorderValues();
    }
    else
      if(actCommand.equals(ACTION_IMAGE_CONVERSION_EXT)){
          changeExtensionState();
      }
      else
        if(actCommand.equals(ACTION_IMAGE_CONVERSION_SIZE)){
          changeSizeState();
        }
        else
	      if(actCommand.equals(ACTION_CHANGE_CT2LW)){
              changeConvertCT2LW();
		  }
		 else
		   if(actCommand.equals(ACTION_CHANGE_CT_BLEED)){
				// The bleed field is editable only while its check box is ticked.
				tfCTBleed.setEnabled(cbCTBleed.isSelected());
		   }
		   else
		    if(actCommand.equals(ACTION_CHANGE_CT_BORDER)){
		        changeCTonCTBorderValues();
			}
			else
			  if(actCommand.equals(ACTION_CHANGE_CT_GAPS)){
			  	changeFillCTGaps(cbFillCTGaps.isSelected());
			  }
    }

/**********************************************************************************************************************
 * METHOD:			changeScreenGrabsState
 *
 *********************************************************************************************************************/
  private void changeScreenGrabsState(boolean state){

  	// The three radios are switched together with the custom options below them.
  	rbConvertSG2CT.setEnabled(state);
   	rbConvertSG2LW.setEnabled(state);
   	rbConvertSGCustom.setEnabled(state);

   	// When enabling, the custom options come back only if Custom is selected; when disabling they
   	// are all turned off.
   	if(state == true){
   	 changeCustomRelatedState(rbConvertSGCustom.isSelected());
   	}
   	else changeCustomRelatedState(false);
  }

/**********************************************************************************************************************
 * METHOD:			changeCustomRelatedState
 *********************************************************************************************************************/
 private void changeCustomRelatedState(boolean state){
   	             /* Enable - Disable  */
     lColorSpace.setEnabled(state);
     cbRGB.setEnabled(state);
     cbCMYK.setEnabled(state);
     cbGray.setEnabled(state);
     cbSpot.setEnabled(state);
     cbSize.setEnabled(state);
     cbExtension.setEnabled(state);

     // The check boxes are enabled first because changeSizeState and changeExtensionState only act
     // on fields whose check box is enabled.
     if(state == true){
         changeSizeState();
         changeExtensionState();
	 }
     else{ // -----DISABLE COMPONENTS--------
   		   // Disabling forces the text fields off whatever their check box state.
   		   tfSize.getHeightField().setEnabled(state);
   		   tfSize.getWidthField().setEnabled(state);
		   tfExtension.setEnabled(state);
   	  }
  }

/**********************************************************************************************************************
 * METHOD:			changeSizeState
 *********************************************************************************************************************/
   private void changeSizeState(){
	   // Does nothing while cbSize itself is disabled, so a disabled custom group never re-enables
	   // the size fields.
	   if(cbSize.isEnabled() == true){
    	   tfSize.getHeightField().setEnabled(cbSize.isSelected());
  		   tfSize.getWidthField().setEnabled(cbSize.isSelected());

       }
   }
   /**
    * Like changeSizeState, acts only while the Extension check box is enabled, then makes the
    * field follow its ticked state.
    */
   private void changeExtensionState(){
        if(cbExtension.isEnabled() == true)
    	    tfExtension.setEnabled(cbExtension.isSelected());
   }

/**********************************************************************************************************************
 * METHOD:			changeConvertCT2LW
 *********************************************************************************************************************/
 private void changeConvertCT2LW(){

   	    // When Convert CT to LW is ticked, the border is forced to the first item and the screen
   	    // grabs to LW Resolution before the controls are locked below.
   	    if(cbConvertCT2LW.isSelected() == true){
	        cmbCTonCTBorder.setSelectedIndex(0);

		 	if(isCompositeInited == true){
		 	    // The border item states are refreshed directly here rather than through
		 	    // actionPerformed.
		 	    rbConvertSG2LW.setSelected(true);
		 	    changeCTonCTBorderValues();
		 	}
		 	else
				cmbScreenGrabs.setSelectedItem("LW Resolution");
		}

		// While ticked, the border and screen-grab controls are disabled; unticking re-enables
		// them but does not restore the earlier selections.
		cmbCTonCTBorder.setEnabled(!cbConvertCT2LW.isSelected());

	    if(isCompositeInited == true){
		    changeScreenGrabsState(!cbConvertCT2LW.isSelected());
    	}
    	else cmbScreenGrabs.setEnabled(!cbConvertCT2LW.isSelected());

   }

/**********************************************************************************************************************
 * METHOD:			changeCTonCTBorderValues
 *********************************************************************************************************************/
  private void changeCTonCTBorderValues(){
	  // With isFAF_CT2CT set nothing changes, keeping the states initWidgets gave the border
	  // items. Otherwise CT Resolution is enabled unless LW resolution is chosen, read from the LW
	  // radio in composite mode or from the Screen Grabs combo's item text otherwise.
	  if(isFAF_CT2CT == false)
		  if(isCompositeInited == true)
		     cmbCTonCTBorder.setItemEnable("CT Resolution", !rbConvertSG2LW.isSelected());
	      else
	          if(cmbScreenGrabs.getSelectedItem().equals("LW Resolution"))
			        cmbCTonCTBorder.setItemEnable("CT Resolution", false);
			  else
			        cmbCTonCTBorder.setItemEnable("CT Resolution", true);
  }


/**********************************************************************************************************************
 * METHOD:			changeCTRelatedWidgets
 * DESCRIPTION:
 *  Enables or disables the CT related widgets of this panel
 *  according to the given state.
 *********************************************************************************************************************/
public void changeCTRelatedWidgets(boolean state){
	System.out.println("property changed");
    cbCTOffset.setEnabled(state);
    cmbScreenGrabs.setEnabled(state);
    cmbCTonCTBorder.setEnabled(state);
    lCTonCTBorder.setEnabled(state);
    lScreenGrabs.setEnabled(state);
    cbConvertCT2LW.setEnabled(state);

	// In composite mode the radios and custom options follow too; the hidden Screen Grabs combo is
	// toggled either way.
	if(isCompositeInited == true)
    	changeScreenGrabsState(state);
}

/**********************************************************************************************************************
 * METHOD:			changeFillCTGaps
 *********************************************************************************************************************/
 private void changeFillCTGaps(boolean state){
	  cmbFillCTGaps.setEnabled(state);
 }

/**********************************************************************************************************************
 * METHOD:			   initWidgets
 * DESCRIPTION:       initializes all the widgets in the current panels according to what data is present in the
 *                    given storage
 * ARGUMENTS:		 ParamsInterface _params - the data storage used to init the elements
 * RETURNS:		     void
 *********************************************************************************************************************/
  public void initWidgets(ParamsInterface _params){
   	// The cast requires a RIPOthersParams; any other ParamsInterface raises ClassCastException.
   	RIPOthersParams params = (RIPOthersParams)_params;

	// The stored smooth-scale string is looked up in CT_SMOOTH_SCALE_JT_VALUES and the combo gets
	// the matching index; with no match the selection is left as it was, and an empty string
	// selects the second GUI value.
	int i = 0; String tmp = params.getSmoothScale();
    if(tmp.equals("")== false){
       while(i < CT_SMOOTH_SCALE_JT_VALUES.length){
  		 if(tmp.equals(CT_SMOOTH_SCALE_JT_VALUES[i])){
			cmbSmoothScale.setSelectedIndex(i);
			break;
  		 }
  		 i++;
  	   }
  	}
  	else cmbSmoothScale.setSelectedItem(SMOOTH_SCALE_GUI_VALUES[1]);

	cbCTOffset.setSelected(params.getCTOffset0());
    cbCTBleed.setSelected(params.getCTBleed());

    // The bleed field is set to pixel units with a 0 to 30 range and the params' precision before
    // its value is loaded.
    tfCTBleed.init("pixel", 0., 30., params.getCurrentPrecision(), 1.);
    tfCTBleed.setValue(params.getCTBleedValue());
    tfCTBleed.setEnabled(cbCTBleed.isSelected());

    i = 0; tmp = params.getScreenGrabs();

	// Japan stations get the radio-button layout: PB_CT, PB_Auto and PB_Custom map to the CT, LW
	// and Custom radios, and any other value falls back to CT. Other stations look up the string
	// in SCREEN_GRABS_JT_VALUES, defaulting to CT Resolution when empty.
	if(params.isJapanStation()){
		addCompositeFontWidgets();

      		   if(tmp.equals("PB_CT"))  rbConvertSG2CT.setSelected(true);
      	  else if(tmp.equals("PB_Auto")) rbConvertSG2LW.setSelected(true);
      	  else if(tmp.equals("PB_Custom")) rbConvertSGCustom.setSelected(true);
      	  else  rbConvertSG2CT.setSelected(true);


          cbSize.setSelected(params.getCustomSize());
          cbRGB.setSelected(params.getCustomColorSpaceRGB());
      	  cbCMYK.setSelected(params.getCustomColorSpaceCMYK());
      	  cbGray.setSelected(params.getCustomColorSpaceGray());
      	  cbSpot.setSelected(params.getCustomColorSpaceSpot());

          tfSize.setValue(params.getCustomSizeWidth(), params.getCustomSizeHeight());
		  cbExtension.setSelected(params.getExtension());
		  tfExtension.setText(params.getExtensionValue());
		  // Enable states are applied after all values are set, so each field follows its freshly
		  // loaded check box.
		  changeCustomRelatedState(rbConvertSGCustom.isSelected());
		  changeExtensionState();
		  changeSizeState();
      }
      else if(tmp.equals("") == false){
      		  while(i < SCREEN_GRABS_JT_VALUES.length){
    			  if(tmp.equals(SCREEN_GRABS_JT_VALUES[i])){
    				 cmbScreenGrabs.setSelectedIndex(i);
    				 break;
    			   }
    			   i++;
    		  }
    	 }
    	 else cmbScreenGrabs.setSelectedItem("CT Resolution");

	 tmp = params.getBorder();

	 // An empty stored border selects index 1 and adds no Smart Edge item.
	 if(!tmp.equals("")){

		// The Smart Edge item is appended only when a border value is stored and the license is
		// installed.
		if(params.isSmartEdgeLicenseInstalled()){
		    cmbCTonCTBorder.addItem("Smart Edge");

		}

        i = 0;
    	while(i < CTonCT_BORDER_JT_VALUES.length){
  		  if(tmp.equals(CTonCT_BORDER_JT_VALUES[i])){
			 cmbCTonCTBorder.setSelectedIndex(i);
			 break;
		  }

		  i++;
		}

        // With the license, a stored Blur selects index 2, which getValuesFromUI writes back as
        // Blur, so the value survives a load and save.
        if(params.isSmartEdgeLicenseInstalled())
    	   if(tmp.equals("Blur"))
    	     cmbCTonCTBorder.setSelectedIndex(2);
	}
    else
 	 cmbCTonCTBorder.setSelectedIndex(1);

  	isFAF_CT2CT = params.isFAF_CT2CT();

  	// In FAF CT2CT mode the border is locked to the first item: LW Resolution is shown in blue, CT
  	// Resolution and Smart Edge are disabled, and changeCTonCTBorderValues later leaves these
  	// states alone.
  	if(isFAF_CT2CT == true){
  	   cmbCTonCTBorder.setItemColor("LW Resolution", GUIConstraints.cBlue);
  	   cmbCTonCTBorder.setItemEnable("CT Resolution", false);

  	   if(params.isSmartEdgeLicenseInstalled())
  		  cmbCTonCTBorder.setItemEnable("Smart Edge", false);

  	   cmbCTonCTBorder.setSelectedIndex(0);
  	   cmbCTonCTBorder.setForeground(GUIConstraints.cBlue);
  	}

    // The checkbox is placed and loaded only when CT-to-LW conversion is enabled.
    if(params.isCT2LWEnabled()){
    	addCT2LWWidgets();
        cbConvertCT2LW.setSelected(params.getConvertCT2LW());
    }

    cbFillCTGaps.setSelected(params.getFillGaps());

    tmp = params.getFillGapsMenu();
    i = 0;
    // Same index lookup as for smooth scale; with no match the combo keeps its current selection.
    while(i < OM_FILL_CT_GAPS_JT.length){
       if(tmp.equals(OM_FILL_CT_GAPS_JT[i])){
           cmbFillCTGaps.setSelectedIndex(i);
           break;
       }
       i++;
    }

  // The combo's enable state follows the freshly loaded Fill CT Gaps check box.
  changeFillCTGaps(cbFillCTGaps.isSelected());

  // Run last so a ticked Convert CT to LW overrides the loaded border and screen-grab choices and
  // locks their controls; when unticked it re-enables them.
  changeConvertCT2LW();
}

/**********************************************************************************************************************
 * METHOD:			getValuesFromUI
 * DESCRIPTION:     sets all the values of the data structure storing the form's data according to the information
 *                  in the dialog's widgets
 * ARGUMENTS:		ParamsInterface _params - the storage used to update the elements
 * RETURNS:		    void
 *********************************************************************************************************************/
public void getValuesFromUI(ParamsInterface _params){
   	// Each combo index is used directly into the JT array that initWidgets searched, so every
   	// combo must have a selection when this runs.
   	RIPOthersParams params = (RIPOthersParams)_params;
	int tmp = cmbSmoothScale.getSelectedIndex();
	params.setSmoothScale(CT_SMOOTH_SCALE_JT_VALUES[tmp]);

	params.setCTOffset0(cbCTOffset.isSelected());
    params.setCTBleed(cbCTBleed.isSelected());
    params.setCTBleedValue(tfCTBleed.getValue());

    // The Japan branch reads the radio buttons, which exist only after initWidgets ran with a
    // Japan-station params object; if no radio is selected, the stored screen-grab value is not
    // changed.
    if(!params.isJapanStation()){
       	    tmp = cmbScreenGrabs.getSelectedIndex();
       		params.setScreenGrabs(SCREEN_GRABS_JT_VALUES[tmp]);
    }
	else{
	    if(rbConvertSG2CT.isSelected())  params.setScreenGrabs("PB_CT");
		else
		   if(rbConvertSG2LW.isSelected()) params.setScreenGrabs("PB_Auto");
      	   else   if(rbConvertSGCustom.isSelected()) params.setScreenGrabs("PB_Custom");

		// The combined custom color space flag is true when at least one of the four color check
		// boxes is ticked.
		if(cbRGB.isSelected() || cbCMYK.isSelected() ||
		   cbGray.isSelected() || cbSpot.isSelected())
			  params.setCustomColorSpace(true);
		else  params.setCustomColorSpace(false);

		params.setCustomColorSpaceRGB(cbRGB.isSelected());
		params.setCustomColorSpaceCMYK(cbCMYK.isSelected());
		params.setCustomColorSpaceGray(cbGray.isSelected());
		params.setCustomColorSpaceSpot(cbSpot.isSelected());

		params.setCustomSize(cbSize.isSelected());
		params.setCustomSizeHeight(tfSize.getHeightField().getValue());
        params.setCustomSizeWidth(tfSize.getWidthField().getValue());

		params.setExtension(cbExtension.isSelected());
		params.setExtensionValue(tfExtension.getText());
	 }

	// Index 2 is written as Blur instead of the array value, matching the Smart Edge handling in
	// initWidgets.
	tmp = cmbCTonCTBorder.getSelectedIndex();
	if(tmp == 2) params.setBorder("Blur");
	   else params.setBorder(CTonCT_BORDER_JT_VALUES[tmp]);

    // Written even when the checkbox was never placed, in which case it reports false.
    params.setConvertCT2LW(cbConvertCT2LW.isSelected());

	params.setFillGaps(cbFillCTGaps.isSelected());
	tmp = cmbFillCTGaps.getSelectedIndex();
	params.setFillGapsMenu(OM_FILL_CT_GAPS_JT[tmp]);

 }

}
