/*
 * Swing panel for the general settings of a RIP dialog: offset, size, scale, rotate/flip, and
 * where page parameters come from (Set Page, Custom Size presets or Bounding Box). The constructor
 * only sets texts, icons and the rotate/flip table. The caller must still run initWidgetsBehaviour
 * to wire listeners, initWidgetsBounds to place components, and initCommonWidgets to load values.
 * actionPerformed dispatches each action command to helpers that enable or disable field groups
 * and swap the size and offset values between the saved user values, bounding box values and
 * presets. getCommonValuesFromUI copies the widget state back into a CommonGeneralParams object.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRPreview;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.ui.beans.BVerticalSeparator;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.operations.common.BEqualTextFields;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class CommonGeneralPanel extends JPanel implements RIPDefinitions,GUIConstraints,ActionListener {
	protected BLabel         lOffset = new BLabel();
	protected BUnitTextField tfOffsetWidth = new BUnitTextField();
	protected BUnitTextField tfOffsetHeight = new BUnitTextField();
	
	protected BLabel         lSize = new BLabel();
	protected BUnitTextField tfSizeWidth = new BUnitTextField();
	protected BUnitTextField tfSizeHeight = new BUnitTextField();
	
	protected BLabel         lScale = new BLabel();
	protected BEqualTextFields tfeScale = new BEqualTextFields();
	
	protected BLabel         widthIcon = new BLabel();
	protected BLabel         heightIcon = new BLabel();
	String          iconPath = "com/obnetia/brisque/common/ui/beans/images/";
	String widthIconName = "Horizontal.gif";
	String heightIconName = "Vertical.gif";
	
	protected BVerticalSeparator        vSep1 = new BVerticalSeparator();
	
	protected BCheckBox     cbUseParamsOf = new BCheckBox(); 
	protected BRadioButton  rbSetPage = new BRadioButton();
	/**
	 * Combos show the GUI arrays while load and save use the matching JT arrays by index, so each
	 * pair must share order and the JT array must be at least as long.
	 */
	protected BComboBox     cmbSetPage = new BComboBox(SET_PAGE_VALUES_GUI);
	protected BCheckBox     cbBoundingBox = new BCheckBox(); 
	protected BRadioButton  rbCustomSize = new BRadioButton();
	protected BComboBox     cmbCustomSize = new BComboBox(CUSTOM_SIZE_VALUES_GUI);
	ButtonGroup             groupPageParams = new ButtonGroup();
	/**
	 * Text of the last user-entered ("User", custom index 0) size and offset, kept so those values
	 * can be restored after a preset or bounding box has overwritten the fields.
	 */
	String                  size[] = new String[2];
	String                  offset[] = new String[2];
	/**
	 * Bounding box size and offset as loaded from params; these are written into the fields
	 * whenever the bounding box applies.
	 */
	double                  bb_size[] = new double[2]; 
	double                  bb_offset[] = new double[2]; 
	int                     cmbWidth = 0;
	
	
	/**
	 * Values only need to be distinct, since actionPerformed compares them with equals; both radio
	 * buttons share one command, as do the rotate and flip combos.
	 */
	public static final String ACTION_SET_PAGE_CHANGED = "2";
	public static final String ACTION_CUSTOM_SIZE_CHANGED = "3";
	public static final String ACTION_SIZE_CHB_CHANGED = "4";
	public static final String ACTION_SETPAGE_CS_CHANGED = "5";
	public static final String ACTION_BOUNDING_BOX_SELECTED = "0";
	public static final String ACTION_USE_PARAMS_CHB_SELECTED = "UseParams";
	public static final String ACTION_ROTATE_FLIP = "RotateFlip";
	
	/**
	 * Layout origin used when the no-argument initWidgetsBounds runs without a prior call to the
	 * two-argument form.
	 */
	int                     init_x = 20;
	int                     init_y = 20;
	
	/**
	 * Checked on every enable change of the scale field, so it should be set before state changes
	 * are expected to honour it.
	 */
	private boolean pcfRipStepExists = false;
	/**
	 * -1 means no preset has been applied yet; 0 marks that the fields currently hold the User
	 * values, so customSizeChanged may save edits from them.
	 */
	private int previousCustomIndex = -1;
	protected BLabel lRotate = new BLabel();
	protected BLabel lFlip = new BLabel(); 
	protected BComboBox cmbRotate = new BComboBox(ROTATE_VALUES_GUI);
	protected BComboBox cmbFlip = new BComboBox(FLIP_VALUES_GUI);
	private static final String rIconPath = "com/obnetia/brisque/common/ui/beans/images/";
	private static final String R_Icon_Name = "R_for_palette.gif";
	private static final String R_Icon_Name_RIP = "R_for_rip.gif";
	/**
	 * These initializers use iconPath, so they must stay declared after it.
	 */
	private final ImageIcon R_Icon = BAAUtils.loadImageIcon(iconPath+R_Icon_Name);
	private final ImageIcon R_Icon_RIP = BAAUtils.loadImageIcon(iconPath+R_Icon_Name_RIP);
	/**
	 * Row and column indices of rf; changeRotateFlip is called with raw combo indices, so these
	 * must match the order of the rotate and flip combo entries.
	 */
	protected static final int R0   = 0;
	protected static final int R90  = 1;
	protected static final int R180 = 2;
	protected static final int R270 = 3;
	protected static final int FN   = 0;
	protected static final int FH   = 1;
	protected static final int FV   = 2;
	protected static final int FB   = 3;
	/**
	 * Preview angle for each rotate and flip pair, filled in initConstantWidgetParams.
	 */
	int[][] rf = new int[4][4];
	protected BRPreview rotateFlip = new BRPreview();
		
	public CommonGeneralPanel(){
		initConstantWidgetParams();
	}
	
	/**
	 * Initialize parameterized widgets.
	 */
	protected  void initConstantWidgetParams() {
		/*
		 * Static buttons
		 */
	    lOffset.setText("Offset:");
	    lSize.setText("Size:");
	    lScale.setText("Scale:");
	    rbSetPage.setText("Set Page:");
	    rbCustomSize.setText("Custom Size:");
	    cbUseParamsOf.setText("Use Parameters of:");
	    cbBoundingBox.setText("Bounding Box");
	    
	    widthIcon.setIcon( BAAUtils.loadImageIcon("images/" + widthIconName) );
	    heightIcon.setIcon( BAAUtils.loadImageIcon("images/" + heightIconName) );
	    
	    // Initial User values of 225 x 300 with zero offset, the same as the size field defaults
	    // and the bounding box fallback.
	    size[0] = Double.toString(225.0);
	    size[1] = Double.toString(300.0);
	    
	    offset[0] = Double.toString(0.0);
	    offset[1] = Double.toString(0.0);
	    
	    // The group makes Set Page and Custom Size mutually exclusive.
	    groupPageParams.add(rbSetPage);
	    groupPageParams.add(rbCustomSize);
	    
		setBackground(PanelBackground);
		
		lRotate.setText("Rotate");
		lFlip.setText("Flip");
		// For each rotation, no-flip and horizontal flip share one angle, and both-flip and
		// vertical flip share the angle 180 away. Example: R90 gives 270 for FN and FH, and 90 for
		// FB and FV; R0 with FB gives 180.
		rf[R0][FN] = rf[R180][FB] = rf[R0][FH] = rf[R180][FV] = 0;
		rf[R90][FN] = rf[R270][FB] = rf[R90][FH] = rf[R270][FV] = 270;
		rf[R180][FN] = rf[R0][FB] = rf[R180][FH] = rf[R0][FV] = 180;
		rf[R270][FN] = rf[R90][FB] = rf[R270][FH] = rf[R90][FV] = 90;
		rotateFlip.SetModeIcon(R_Icon);
		rotateFlip.setOpaque(false);
		rotateFlip.setPlateColor(PanelBackground);
		// Size is pinned to the palette icon so the layout cannot stretch the preview.
		rotateFlip.SetSize(new Dimension(R_Icon.getIconWidth(), R_Icon.getIconHeight()));
		rotateFlip.setPreferredSize(new Dimension(R_Icon.getIconWidth(), R_Icon.getIconHeight()));
		rotateFlip.setMaximumSize(rotateFlip.getPreferredSize());
		rotateFlip.setMinimumSize(rotateFlip.getPreferredSize());
	}

	/**
	 * Initializing widgets behaviour
	 */
	protected void initWidgetsBehaviour() {
		rbSetPage.addActionListener(this);
		rbSetPage.setActionCommand(ACTION_SETPAGE_CS_CHANGED);		
		
		cmbSetPage.addActionListener(this);
		cmbSetPage.setActionCommand(ACTION_SET_PAGE_CHANGED);
		
		cbBoundingBox.addActionListener(this);
		cbBoundingBox.setActionCommand(ACTION_BOUNDING_BOX_SELECTED);
		
		rbCustomSize.addActionListener(this);
		rbCustomSize.setActionCommand(ACTION_SETPAGE_CS_CHANGED);
		
		cmbCustomSize.addActionListener(this);
		cmbCustomSize.setActionCommand(ACTION_CUSTOM_SIZE_CHANGED);
		
		cbUseParamsOf.addActionListener(this);
		cbUseParamsOf.setActionCommand(ACTION_USE_PARAMS_CHB_SELECTED);		
		
		cmbRotate.addActionListener(this);
		cmbRotate.setActionCommand(ACTION_ROTATE_FLIP);		
		
		cmbFlip.addActionListener(this);
		cmbFlip.setActionCommand(ACTION_ROTATE_FLIP);		
	}
	/**
	 * Initializing widgets bounding
	 * @param _x - global top left x;
	 * @param _y - global top left y;
	 */
	protected void initWidgetsBounds( int _x, int _y){
		// Stores the new origin so later no-argument layouts reuse it.
		init_x = _x; init_y = _y;
		initWidgetsBounds();
	}
	
	/**
	 * Initializing widgets bounding
	 */
	protected void initWidgetsBounds(){
    	int x = init_x;
        int y = init_y;
        int tfWidth =80;
        // widthIcon must already hold an icon here; heightIcon is later placed with these same
        // dimensions.
        int iconHeight = widthIcon.getIcon().getIconHeight();
        int iconWidth = widthIcon.getIcon().getIconWidth();
        
        // Both page combos get the widest preferred width so they line up in one column.
        cmbWidth = Math.max(cmbCustomSize.getPreferredSize().width, cmbSetPage.getPreferredSize().width);
        
     	// Skips 26 px so the axis icons fit above the offset fields.
     	y+=(16+10);
        lOffset.setBounds(x,y,lOffset.getPreferredSize().width,20); 
        x += lOffset.getBounds().width+4;
        tfOffsetWidth.setBounds(x,y,tfWidth,20);
        
        // Centres the icon over the field: x is the field's x plus 40 (half of 80) minus half the
        // icon width, and it sits exactly one icon height above the field.
        widthIcon.setBounds( tfOffsetWidth.getBounds().x + tfOffsetWidth.getBounds().width / 2 - iconWidth/2, y - iconHeight, iconWidth, iconHeight );
        
        // The height column starts 16 px after the width field ends, and the size row reuses this
        // x.
        x = tfOffsetWidth.getBounds().x + tfOffsetWidth.getBounds().width + 16;
        tfOffsetHeight.setBounds(x,y,tfWidth,20);
        
        heightIcon.setBounds( tfOffsetHeight.getBounds().x + tfOffsetHeight.getBounds().width / 2 - iconWidth / 2, y - iconHeight, iconWidth, iconHeight  );
       
        x = init_x;
        y+=14 + 10;
        lSize.setBounds(x,y,lSize.getPreferredSize().width,20); 
        // Uses the Offset label's width, not Size's, so every left-column field starts in the same
        // column.
        x += lOffset.getBounds().width+4;
        tfSizeWidth.setBounds(x,y,tfWidth,20);
        x = tfOffsetWidth.getBounds().x + tfOffsetWidth.getBounds().width + 16;
        tfSizeHeight.setBounds(x,y,tfWidth,20);

        x = init_x;
        y+=14 + 10;
		lScale.setBounds(x,y,lScale.getPreferredSize().width,20); 
        x += lOffset.getBounds().width+4;
		tfeScale.setBounds(x,y,tfeScale.getPreferredSize().width,tfeScale.getPreferredSize().height);                
		
        x = init_x;
        y+=20 + 14;
		// Rotate and flip combos share the wider preferred width so they align vertically.
		int cmbRFWidth = Math.max(cmbRotate.getPreferredSize().width, cmbFlip.getPreferredSize().width);
		lRotate.setBounds(x,y,lRotate.getPreferredSize().width,20);
		cmbRotate.setBounds(x+lRotate.getBounds().width+6,y,cmbRFWidth,20);
		// The preview sits 6 px right of the rotate combo, sized to the RIP icon, which then
		// replaces the palette icon set in the constructor.
		rotateFlip.setBounds(cmbRotate.getBounds().x + cmbRFWidth + 6,y,R_Icon_RIP.getIconWidth(), R_Icon_RIP.getIconHeight());
		rotateFlip.SetModeIcon(R_Icon_RIP);
		y+=20+6;
		// Flip label takes the Rotate label's width, and its combo takes the rotate combo's x,
		// keeping both rows aligned.
		lFlip.setBounds(x,y,lRotate.getBounds().width,20);
		cmbFlip.setBounds(cmbRotate.getBounds().x,y,cmbRFWidth,20);
		y+=20 + 14;
		
		// Separator x is the origin plus label width, 4 px gap, scale field width and 16 px. It
		// spans from init_y to the bottom of the left column.
		vSep1.setBounds(x+lOffset.getBounds().width+4+tfeScale.getPreferredSize().width+16,init_y,3,y-init_y);
		// Right column begins 19 px past the separator (3 px width plus 16 px gap).
		x=vSep1.getBounds().x+3+16;
		cbUseParamsOf.setBounds(x,init_y,cbUseParamsOf.getPreferredSize().width,20);
		
		int _y = init_y+20+6;
    	// Radios are indented 16 px under the checkbox and sized to the wider of the two, so both
    	// combos start at the same _x1.
    	int _x = Math.max(rbSetPage.getPreferredSize().width,rbCustomSize.getPreferredSize().width);
		x +=  16;
		int _x1 = x+_x;
		rbSetPage.setBounds(x,_y,_x,20); 
		cmbSetPage.setBounds(_x1,_y,cmbWidth,20);
		_y+=(20+6);
		rbCustomSize.setBounds(x,_y,_x,20); 
		cmbCustomSize.setBounds(_x1,_y,cmbWidth,20);
		_y+=(20 + 6);
		cbBoundingBox.setBounds(cbUseParamsOf.getBounds().x,_y,cbBoundingBox.getPreferredSize().width,20); 

		// The panel is fixed at 487 x 412 in every direction.
		setMinimumSize(new Dimension(487,412)); 
		setMaximumSize(new Dimension(487,412)); 
		setPreferredSize(new Dimension(487,412)); 
        
        // With no layout manager, the bounds set above are the final positions.
        setLayout(null);    
        add(lOffset); 
        add(tfOffsetWidth); 
        add(tfOffsetHeight);
        add(lSize); 
        add(tfSizeWidth);
        add(tfSizeHeight);
        add(lScale); 
        add(tfeScale);
        add(vSep1);
        add(cbUseParamsOf);
        add(rbSetPage);
        add(cmbSetPage);
        add(cbBoundingBox);
        add(rbCustomSize);
        add(cmbCustomSize);
        add(widthIcon);
        add(heightIcon);
        add(lRotate);
        add(lFlip);
        add(cmbRotate);
        add(cmbFlip);
        add(rotateFlip);
	}
	
    /**
	 * @param isPCFRip whether a PCF RIP step exists.
	 */
	public void setPCFRipFlag(boolean isPCFRip) {
		pcfRipStepExists = isPCFRip;
	}
	
	/**
	 * Enables or disables rotate, flip and scale together; scale follows state unless a PCF RIP
	 * step exists.
	 */
	private void changeSetPageWidgetsGroup(boolean state) {
		cmbRotate.setEnabled(state);
		cmbFlip.setEnabled(state);
		
		if(!pcfRipStepExists) {
			tfeScale.setEnabled(state);
		} else {
			// Scale is never re-enabled when a PCF RIP step exists
			if(!state) {
				tfeScale.setEnabled(state);
			}
		}
 	}
	
	/**
	 * Index 0 restores the saved User texts. Any other index loads that preset's width and height
	 * from CUSTOM_SIZE_VALUES and zeroes both offsets; for example, index 2 sets the sizes to
	 * CUSTOM_SIZE_VALUES[2][0] and [2][1]. The index is then remembered.
	 */
	private void changeSizeOffsetValues(int customIndex) {
		if(customIndex == 0) {
			tfSizeWidth.setText(size[0]);
			tfSizeHeight.setText(size[1]);
			tfOffsetWidth.setText(offset[0]);
			tfOffsetHeight.setText(offset[1]);

			saveCurrentCustomValues();
		} else {
			tfSizeWidth.setValue(CUSTOM_SIZE_VALUES[customIndex][0]);
			tfSizeHeight.setValue(CUSTOM_SIZE_VALUES[customIndex][1]);
			tfOffsetWidth.setValue(0.0);
			tfOffsetHeight.setValue(0.0);
		}
		previousCustomIndex = customIndex;
	}
	
	/**
	 * Stores field text rather than numbers, so restores go through setText.
	 */
	private void saveCurrentCustomValues() {
		size[0] = tfSizeWidth.getText();
		size[1] = tfSizeHeight.getText();
		offset[0] = tfOffsetWidth.getText();
		offset[1] = tfOffsetHeight.getText();
	}
	
	private void setBoundingBoxValues() {
		// Saves first only when the fields show the User values (User preset, Custom Size chosen,
		// combo enabled), so unchecking the bounding box can bring them back.
		if((cmbCustomSize.getSelectedIndex() == 0) && (rbCustomSize.isSelected()) && (cmbCustomSize.isEnabled())) {
		    saveCurrentCustomValues();
    	} 
        tfSizeWidth.setValue(bb_size[0]);
        tfSizeHeight.setValue(bb_size[1]);
        tfOffsetWidth.setValue(bb_offset[0]);
        tfOffsetHeight.setValue(bb_offset[1]);
	}
	
	private void customSizeChanged() {
		int index = cmbCustomSize.getSelectedIndex();
		// Edits are saved as User values only if the fields showed the User preset and were
		// editable, so preset or bounding box values are not captured.
		if((previousCustomIndex == 0) && (tfSizeHeight.isEnabled()) && (tfSizeWidth.isEnabled())) {  //Setting changes to the 'User'
			saveCurrentCustomValues();
		}		
	    // Enable state is set before the values are written.
	    setOffsetSizeButtonState();
		if((cbBoundingBox.isSelected()) && (cbBoundingBox.isEnabled())) { // Restoring the 'Bounding Box'
			setBoundingBoxValues();
		} else {
			changeSizeOffsetValues(index);
		}
	}
	
	/**
	 * With Use Parameters on, fields are disabled for Set Page or a non-User preset and enabled
	 * for the User preset or when neither radio is selected. With it off, they are disabled only
	 * while the bounding box is checked.
	 */
	private void setOffsetSizeButtonState() {
		boolean state = true;
		
		if(cbUseParamsOf.isSelected()) {
			if(rbCustomSize.isSelected()) {
			    if(cmbCustomSize.getSelectedIndex() != 0) {
			        state = false;
			    }	
			} else if((rbSetPage.isSelected()) && (cbUseParamsOf.isSelected())) {
			    state = false;
			}
		} else {
			state = !(cbBoundingBox.isSelected());
		}
		
		tfSizeWidth.setEnabled(state);
		tfOffsetWidth.setEnabled(state);
		tfSizeHeight.setEnabled(state);
		tfOffsetHeight.setEnabled(state);
	}
	
	private void changeUseParamsRelatedWidgets(boolean state) {
		rbSetPage.setEnabled(state);
		rbCustomSize.setEnabled(state);
		// Runs before the disabling below, because it re-enables each combo to match its radio;
		// reversing the order would leave the combos enabled.
		changeSetPageCustomSizeState(rbSetPage.isSelected());
		if(!state) {
			cmbSetPage.setEnabled(state);
			cmbCustomSize.setEnabled(state);
			// With Use Parameters off, the bounding box stays available and its values are
			// reapplied if checked, and rotate, flip and scale are re-enabled.
			cbBoundingBox.setEnabled(true);
			
			if(cbBoundingBox.isSelected()) {
				setBoundingBoxValues();
			}
			changeSetPageWidgetsGroup(true);
		}
	}
	
	private void changeSetPageCustomSizeState(boolean isSetPageSelected) {
		
		// Set Page index 0 locks rotate, flip and scale, while any other index unlocks them. The
		// bounding box is only offered with Set Page.
		if(isSetPageSelected) {
			if(cmbSetPage.getSelectedIndex() == 0) {
				changeSetPageWidgetsGroup(false);
			} else {
				changeSetPageWidgetsGroup(true);
			}
			cbBoundingBox.setEnabled(true);
		} else {
			cbBoundingBox.setEnabled(false);
			changeSetPageWidgetsGroup(true);
		}
		// Refreshes field values and enable state, then lets each combo follow its radio.
		customSizeChanged();
		changeRelated(rbSetPage,cmbSetPage);
		changeRelated(rbCustomSize,cmbCustomSize);
	}
		
	public void actionPerformed(ActionEvent e) {
	    if(e.getActionCommand().equals(ACTION_SET_PAGE_CHANGED)) {
	    	if(cmbSetPage.getSelectedIndex() == 0) {
				changeSetPageWidgetsGroup(false);
			} else  {
				changeSetPageWidgetsGroup(true);
			}
	    } else if(e.getActionCommand().equals(ACTION_SETPAGE_CS_CHANGED)) {
   			changeSetPageCustomSizeState(rbSetPage.isSelected());
	    } else if(e.getActionCommand().equals(ACTION_CUSTOM_SIZE_CHANGED)) {
   			customSizeChanged();
	    } else if(e.getActionCommand().equals(ACTION_BOUNDING_BOX_SELECTED)) {
	    	// When checked, the enable state is set first so the fields are disabled before the
	    	// bounding box values fill them. When unchecked, customSizeChanged restores the preset
	    	// or User values.
	    	if(cbBoundingBox.isSelected()) {
	    		setOffsetSizeButtonState();
	    		setBoundingBoxValues();
	    	} else {    		
	    		customSizeChanged();
	    	}
	    } else if(e.getActionCommand().equals(ACTION_USE_PARAMS_CHB_SELECTED)) {
	    	changeUseParamsRelatedWidgets(cbUseParamsOf.isSelected());
	    } else if(e.getActionCommand().equals(ACTION_ROTATE_FLIP)) {
	    	// Selected combo indices are used directly as the R and F constants.
	    	changeRotateFlip(cmbRotate.getSelectedIndex(), cmbFlip.getSelectedIndex());
	    }
	}

	/**
	 * Expects both arguments in 0..3, since rf is 4 x 4. Example: rotate 1 (R90) with flip 2 (FV)
	 * gives angle rf[1][2] = 90, and flip is true because FV is neither FN nor FB.
	 */
	public void changeRotateFlip(int rotate, int flip) {
	    rotateFlip.setRotate(rf[rotate][flip]);
	    if(flip != FN && flip != FB){
	    	rotateFlip.setFlip(true);
	    }else{
	    	rotateFlip.setFlip(false);
	    }
	}
	
	protected void changeRelated(JToggleButton parent, JComponent child)
	{
		// The child is enabled exactly when the parent is selected.
		child.setEnabled(parent.isSelected());
	}
	
	/**
	 * This will initialize all the widgets based on the params.
	 * Used in the derived subclasses
	 * @param params
	 */
	public void initCommonWidgets(CommonGeneralParams params){
	    int currentUnit = params.getCurrentUnit();
	    int currentPrecision = params.getCurrentPrecision();
	    
	    // Unit and precision come from params and are applied before each value so the value is
	    // shown in that unit.
	    tfOffsetWidth.init(currentUnit);
	    tfOffsetWidth.setPrecision(currentPrecision);
	    
	    tfOffsetWidth.setDefaultValue(0.0);
		tfOffsetWidth.setValue(params.getOffsetW());
		tfOffsetWidth.setRange(-999999.99999,999999.99999);
		
		tfOffsetHeight.init(currentUnit);
		tfOffsetHeight.setPrecision(currentPrecision);
		tfOffsetHeight.setDefaultValue(0.0);
		tfOffsetHeight.setValue(params.getOffsetH());
		tfOffsetHeight.setRange(-999999.99999,999999.99999);
		
		tfSizeWidth.init(currentUnit);
		tfSizeWidth.setMinimum(0);
		tfSizeWidth.setPrecision(currentPrecision);
		tfSizeWidth.setDefaultValue(225.0);
		tfSizeWidth.setValue(params.getSizeW());
		tfSizeWidth.setRange(-999999.99999,999999.99999);
		
		tfSizeHeight.init(currentUnit);
		tfSizeHeight.setMinimum(0);
		tfSizeHeight.setPrecision(currentPrecision);
		tfSizeHeight.setDefaultValue(300.0);
		tfSizeHeight.setValue(params.getSizeH());
		tfSizeHeight.setRange(-999999.99999,999999.99999);

		tfeScale.setUnit("%");
		tfeScale.setLeftValue(params.getScaleW());
		tfeScale.setRightValue(params.getScaleH());
		tfeScale.setRange(0, 999);
		tfeScale.setDefault(100);
		
		// Scale is locked equal only when both loaded values match, for example 100 and 100.
		if(params.getScaleW() == params.getScaleH()){
			tfeScale.setEqual(true);
		}else{
			tfeScale.setEqual(false);
		}

		// Captures the loaded size and offset as the User values before a bounding box could
		// overwrite the fields.
		saveCurrentCustomValues();
				
		bb_size[0] = params.getBB_SizeW();
		bb_size[1] = params.getBB_SizeH();
		
		bb_offset[0] = params.getBB_OffsetW();
		bb_offset[1] = params.getBB_OffsetH();
		
		// Only when both sizes are zero does the bounding box fall back to 225 x 300; one zero
		// dimension is kept as is.
		if((bb_size[0] == 0.0) && (bb_size[1] == 0.0)) {
		    bb_size[0] = 225.0; 
			bb_size[1] = 300.0;
		}
		String tmp = params.getRotate();
		// If no entry matches, the rotate combo keeps its current selection; the flip loop below
		// behaves the same.
		for(int i = 0; i < ROTATE_VALUES_JT.length; i++) {
			if(ROTATE_VALUES_JT[i].equals(tmp)) {
				cmbRotate.setSelectedIndex(i);
				break;
			}
		}
		tmp = params.getFlip();
		for(int i = 0; i < FLIP_VALUES_JT.length; i++) {
			if(FLIP_VALUES_JT[i].equals(tmp)) {
				cmbFlip.setSelectedIndex(i);
				break;
			}
		}
	    cbUseParamsOf.setSelected(params.getUseParamsOf());		
		
	    // Both radios are set explicitly so exactly one follows the params flag.
	    rbSetPage.setSelected(params.getSetPage());
	    rbCustomSize.setSelected(!params.getSetPage());
	    
	    // Only entry 1 is matched; any other value selects index 0, which locks rotate, flip and
	    // scale when Set Page is chosen.
	    if(SET_PAGE_VALUES_JT[1].equals(params.getSetPageValue())) {
			cmbSetPage.setSelectedIndex(1);
		} else {
			cmbSetPage.setSelectedIndex(0);
			if(rbSetPage.isSelected()) {
				changeSetPageWidgetsGroup(false);
			}
		}
		cbBoundingBox.setSelected(params.getBoundingBox());
		if(cbBoundingBox.isSelected()) {
			setBoundingBoxValues();
		}
		int i;
		// The loop has an empty body and stops at the first match; i equal to the length means no
		// match, and the combo is left unchanged.
		for(i = 0; (i < CUSTOM_SIZE_VALUES_JT.length) && 
			       (!CUSTOM_SIZE_VALUES_JT[i].equals(params.getCustomSizeMenu())); 
			   i++);
		
		if(i < CUSTOM_SIZE_VALUES_JT.length) {
			cmbCustomSize.setSelectedIndex(i);
			// Marks the User preset as current only for Custom Size, allowing the next
			// customSizeChanged to save edits from the fields.
			if(rbCustomSize.isSelected() && (i == 0)) {
				previousCustomIndex = i;
			}
		}
		// After all values are loaded, recomputes enable states and displayed values: Use
		// Parameters first, then the Set Page and Custom Size state.
		changeUseParamsRelatedWidgets(cbUseParamsOf.isSelected());
		changeSetPageCustomSizeState(rbSetPage.isSelected());
	}
	/**
	 * Used for getting Swing comps values into the params object
	 * After getting values,it can be used to check it.
	 * @param params
	 */
	public void getCommonValuesFromUI(CommonGeneralParams params){
	    // Reads the fields' current values, which may be bounding box or preset values rather than
	    // user entries.
	    params.setOffsetH(tfOffsetHeight.getValue());
		params.setOffsetW(tfOffsetWidth.getValue());
		params.setSizeH(tfSizeHeight.getValue());
		params.setSizeW(tfSizeWidth.getValue());		
		params.setScaleW(tfeScale.getLeftValue());
		params.setScaleH(tfeScale.getRightValue());
		
		// Looks up persisted strings by selected index, so each combo must have a selection for
		// the lookup to succeed.
		params.setRotate(ROTATE_VALUES_JT[cmbRotate.getSelectedIndex()]);
		params.setFlip(FLIP_VALUES_JT[cmbFlip.getSelectedIndex()]);
		params.setUseParamsOf(cbUseParamsOf.isSelected());
		params.setSetPage(rbSetPage.isSelected());
		int index = cmbSetPage.getSelectedIndex();
		params.setSetPageValue(SET_PAGE_VALUES_JT[index]);
		// A bounding box that is checked but disabled is stored as false.
		params.setBoundingBox((cbBoundingBox.isSelected() && cbBoundingBox.isEnabled()));		
		params.setCustomSizeMenu(CUSTOM_SIZE_VALUES_JT[cmbCustomSize.getSelectedIndex()]);
	}
	
}
