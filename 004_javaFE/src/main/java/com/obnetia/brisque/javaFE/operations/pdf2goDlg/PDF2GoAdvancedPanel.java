/*
 * A fixed-position Swing panel for output colour handling (output intent and colour conversion)
 * and page rotate/flip, copying values to and from a PDF2GoParams. initWidgits loads the params
 * and getValuesFromUI writes the widgets back. changePDFXRelatedWidgets switches between two
 * modes: with the flag on, the output-intent choice is enabled, RGB and gray conversion are
 * disabled, and "leave colours" is forced; with it off, the reverse applies. The same switch is
 * driven by the compatibility value in initWidgits and by "CompatibilityChanged" events.
 * "JobOptionChanged" events preset the colour conversion from DEFAULT_COLOR_CONVERT_ARRAY.
 * Selecting an output-intent radio enables only the combo on its own row.
 */
package com.obnetia.brisque.javaFE.operations.pdf2goDlg;

import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BR;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

public class PDF2GoAdvancedPanel
	extends JPanel
	implements GUIConstraints, PDF2GoDefinitions, PropertyChangeListener, ActionListener
{
	BLabelSeparator lColor;

	BLabel lOutputIntent = new BLabel();
	
	BRadioButton rbTagICCProfile = new BRadioButton();
	BComboBox cmbTagICCProfile = new BComboBox();
	
	BRadioButton rbOutputCondition = new BRadioButton();
	BComboBox cmbOutputCondition = new BComboBox();
	
	ButtonGroup outputIntent = new ButtonGroup();
	
	BLabel lColorConvert = new BLabel();
	BRadioButton rbLeaveColor =  new BRadioButton();
	BRadioButton rbColor2RGB = new BRadioButton();
	BRadioButton rbColor2Gray = new BRadioButton();
	ButtonGroup convertColor = new ButtonGroup();
	
	BLabelSeparator lPDFTransformation;
	BR rotateFlip = new BR();
	

	// Strings for action labels
    private final String	ACTION_RB_ICC_PROFILE = "0";
    private final String 	ACTION_RB_STANDART_OUTPUT = "1";
    private final String 	ACTION_CHB_OUTPUT_INTENT = "2";

	public PDF2GoAdvancedPanel()
	{
		try
		{
			jbInit();
	  	  }catch(Exception e)
	  	  	{
	  	  	  e.printStackTrace();
	  	  	}
	}
//*******************************************************************************\

    void jbInit() throws Exception
    {
		int x = 20; 
		int y = 20;
		lColor = new BLabelSeparator("Color", 447);
		lColor.setBounds(x, y, 447, 20);

		y = y + 14 + 10;
		 x = x + 16;
		lOutputIntent.setText("Output Intent");
		lOutputIntent.setBounds(x, y, lOutputIntent.getPreferredSize().width, 20);
		
		x = x + 16;
		y = y + 14 + 10;
		rbTagICCProfile.setText("Output ICC Profile:");
		rbOutputCondition.setText("Standard Output Condition:");
		// Both radios are sized to the preferred width of rbOutputCondition, whose text is set
		// first. This keeps the two combos in one column.
		rbTagICCProfile.setBounds(x, y, rbOutputCondition.getPreferredSize().width, 20);
		rbTagICCProfile.addActionListener(this);
		rbTagICCProfile.setActionCommand(ACTION_RB_ICC_PROFILE);
		
		// The combos start 16 px after the radio column, and the width 447 - tmpX + 20 ends them
		// at x 467, the right edge of the separator (20 + 447).
		int tmpX = x + rbOutputCondition.getPreferredSize().width + 16;
		cmbTagICCProfile.setBounds(tmpX, y, 447 - tmpX + 20, 20);
		cmbTagICCProfile.setMaximumRowCount(10);
		
		y = y + 14 + 10;
		rbOutputCondition.setBounds(x, y, rbOutputCondition.getPreferredSize().width, 20);
		rbOutputCondition.addActionListener(this);
		rbOutputCondition.setActionCommand(ACTION_RB_STANDART_OUTPUT);
        
        
		cmbOutputCondition.setBounds(tmpX, y, 447 - tmpX + 20, 20);
		
		// The button group makes the ICC profile and output condition radios mutually exclusive.
		outputIntent.add(rbTagICCProfile);
		outputIntent.add(rbOutputCondition);
		
		// Convert colors section
		y = y + 14 + 10;
		x = x - 16;
		lColorConvert.setText("Data Conversion");
		lColorConvert.setBounds(x, y, lColorConvert.getPreferredSize().width, 20);
		
		y = y + 14 + 10;
		x = x + 16;
		rbLeaveColor.setText("Leave Colors Unchanged");
		rbLeaveColor.setBounds(x, y, rbLeaveColor.getPreferredSize().width, 20);
		y += 20;
		rbColor2RGB.setText("Convert all Colors to RGB");
		rbColor2RGB.setBounds(x, y, rbColor2RGB.getPreferredSize().width, 20);
		y += 20;
		rbColor2Gray.setText("Convert all Colors to Gray");
		rbColor2Gray.setBounds(x, y, rbColor2Gray.getPreferredSize().width, 20);
		
		convertColor.add(rbLeaveColor);
		convertColor.add(rbColor2RGB);
		convertColor.add(rbColor2Gray);
		
		// PDF transformation
		y = y + 14 + 10;
		lPDFTransformation = new BLabelSeparator("PDF Transformation", 447);
		lPDFTransformation.setBounds(20, y, 447, 20);
		
		y = y + 14 + 10;
		rotateFlip.setBounds(20, y, 447 - x + 20 , 200);
		
		this.setBackground(PanelBackground);
		// With a null layout, each widget appears only where its setBounds placed it.
		this.setLayout(null);
		this.add(lColor);
		this.add(lOutputIntent);
		this.add(rbTagICCProfile);
		this.add(cmbTagICCProfile);
		this.add(rbOutputCondition);
		this.add(cmbOutputCondition);
		this.add(lColorConvert);
		this.add(rbColor2Gray);
		this.add(rbColor2RGB);
		this.add(rbLeaveColor);
		this.add(lPDFTransformation);
		this.add(rotateFlip);
	}
//*********************************************************************

	public void actionPerformed(ActionEvent ev)
	{
		// Either output-intent radio re-evaluates both combos, so exactly one is enabled: the one
		// beside the selected radio.
		String command = ev.getActionCommand();
		if(command.equals(ACTION_RB_ICC_PROFILE) || 
			command.equals(ACTION_RB_STANDART_OUTPUT))
			{
				cmbTagICCProfile.setEnabled(rbTagICCProfile.isSelected());
				cmbOutputCondition.setEnabled(rbOutputCondition.isSelected());
			}
	}
//*********************************************************************

	public void initWidgits(PDF2GoParams params)
	{
		rbTagICCProfile.setSelected(params.getICCProfile());	
		rbOutputCondition.setSelected(!params.getICCProfile());	

		// The profile list is loaded only while the combo is empty, so later calls keep the first
		// list. A null or empty list leaves the combo empty, and the saved profile name is then
		// not selected.
		if (cmbTagICCProfile.getItemCount() == 0)
		{
			String allProfiles[] = params.getOutputProfilesList();
			if ((allProfiles != null) && (allProfiles.length!= 0))
				cmbTagICCProfile.setModel(new DefaultComboBoxModel<String>(allProfiles));
		}

		if (cmbTagICCProfile.getItemCount() != 0)
			cmbTagICCProfile.setSelectedItem(params.getProfileName());	
		// The output condition combo receives its single fixed entry once, no matter how often
		// this runs.
		if (cmbOutputCondition.getItemCount() == 0)
			cmbOutputCondition.addItem("CGATS TR 001");

		// 0 = leave colors, 1 = convert to RGB, 2 = convert to gray
		switch(params.getConvertColor())
		{
			case 0:
				rbLeaveColor.setSelected(true);
				break;
			case 1:
				rbColor2RGB.setSelected(true);
				break;
			case 2:
				rbColor2Gray.setSelected(true);
				break;
			// Any code other than 0, 1 or 2 falls back to leaving colours unchanged.
			default:
				rbLeaveColor.setSelected(true);
		}

		// A compatibility value of 2 turns on the output-intent mode; every other value turns it
		// off.
		if (params.getCompatibility() == 2)
			changePDFXRelatedWidgets(true);
		else
			changePDFXRelatedWidgets(false);

		// The params' flip and rotate values are used directly as combo indices.
		rotateFlip.getFlipComboBox().setSelectedIndex(params.getFlip());
		rotateFlip.getRotateComboBox().setSelectedIndex(params.getRotate());
	}

//*******************************************************************************	
	public void getValuesFromUI(PDF2GoParams params)
	{
		// The boolean radio state is stored as 1 or 0.
		params.setICCprofile(rbTagICCProfile.isSelected()?1:0);

		// The profile name is stored as empty when no profiles were loaded or when the output
		// condition radio is chosen.
		if ((cmbTagICCProfile.getItemCount() == 0) 
				|| rbTagICCProfile.isSelected() == false)
			params.setProfileName("");
		else
			params.setProfileName((String)cmbTagICCProfile.getSelectedItem());

		// Uses the same 0/1/2 codes as the switch in initWidgits; if no radio is selected, 0 is
		// stored.
		if(rbLeaveColor.isSelected())
			params.setConvertColor(0);
		else if(rbColor2RGB.isSelected())
			params.setConvertColor(1);
		else if(rbColor2Gray.isSelected())
			params.setConvertColor(2);
		else
			params.setConvertColor(0);

		params.setRotate(rotateFlip.getRotateComboBox().getSelectedIndex());
		params.setFlip(rotateFlip.getFlipComboBox().getSelectedIndex());
	}
//******************************************************************************
	
	public void changePDFXRelatedWidgets(boolean state)
	{
		rbTagICCProfile.setEnabled(state);
		rbOutputCondition.setEnabled(state);
		lOutputIntent.setEnabled(state);

		// When the mode is on, each combo follows its own radio, as in actionPerformed. When off,
		// both combos are disabled whatever radio is selected.
		if(state)
		{
			cmbTagICCProfile.setEnabled(rbTagICCProfile.isSelected());
			cmbOutputCondition.setEnabled(rbOutputCondition.isSelected());
		}
		else
			{
				cmbTagICCProfile.setEnabled(false);
				cmbOutputCondition.setEnabled(false);
			}

		rbColor2Gray.setEnabled(!state);
		rbColor2RGB.setEnabled(!state);
		// Turning the mode on forces "leave colours", because RGB and gray are disabled. Turning
		// it off keeps the current choice.
		if (state)
			rbLeaveColor.setSelected(true);

	}
//******************************************************************************

	public void propertyChange(PropertyChangeEvent evt)
	{
		if(evt.getPropertyName() == "CompatibilityChanged")
		{
			System.out.println("new Value: " + evt.getNewValue());
			System.out.println("old Value: " + evt.getOldValue());
			// The new value is compared against Boolean true and Boolean false; any other value
			// matches neither branch and changes nothing.
			if(evt.getNewValue().equals(new Boolean(true)))
				changePDFXRelatedWidgets(true);
			if(evt.getNewValue().equals(new Boolean(false)))
				changePDFXRelatedWidgets(false);
		}
     	else if(evt.getPropertyName() == "JobOptionChanged")
		{
			// The new value must be an Integer index into the job option tables, or the cast
			// throws.
			int optionIndex = ((Integer)evt.getNewValue()).intValue();
			if((optionIndex >= 0) && 
				(optionIndex <= PDF2GoDefinitions.JOB_OPTIONS_GUI_VALUES.length))
			{
				int convertValue = PDF2GoDefinitions.DEFAULT_COLOR_CONVERT_ARRAY[optionIndex];
				// The conversion preset applies only when all three conversion radios are enabled,
				// which is not the case while the output-intent mode has disabled RGB and gray.
				// For example, a convertValue of 1 selects "Convert all Colors to RGB".
				if((rbLeaveColor.isEnabled()) &&
				(rbColor2RGB.isEnabled()) &&
				(rbColor2Gray.isEnabled()))
				{
					rbLeaveColor.setSelected(0 == convertValue);
					rbColor2RGB.setSelected(1 == convertValue);
					rbColor2Gray.setSelected(2 == convertValue);
				}
			}
		}
	}
}
