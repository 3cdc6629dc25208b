/*
 * Lays out and binds a panel of PDF options in two sections. Security has a default password and a
 * prompt-or-abort choice for a password mismatch. Enhanced handling has a flatten switch, an ASCII
 * or Binary format and a quality level. initWidgets loads a RIPOthersParams into the controls, and
 * getValuesFromUI writes them back. The Use Enhanced Handling checkbox controls whether the
 * flatten checkbox is enabled, both when the user clicks it and after loading.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPasswordField;

/**
 * Dialog panel for editing the PDF handling options.
 */
public class RIPOthersPDF extends BStandartDialogPanel implements RIPDefinitions, ActionListener
{

	private BLabelSeparator lSecurity;
	
	private BLabel lDefaultPassword = new BLabel(); 
	private JPasswordField tfDefaultPassword = new JPasswordField();
	private BLabel lPasswordHandling = new BLabel();
	private BRadioButton rbPrompt = new BRadioButton();
	private BRadioButton rbAbort = new BRadioButton();
	private ButtonGroup grPassword = new ButtonGroup();
	
	/**
	 * Labels shown in cmbQuality. getValuesFromUI and initWidgets map a combo index to the same
	 * index in PDF_QUALITY_JT_VALUES, so this array must keep the same order and length as that
	 * one.
	 */
	public final String[] qualityValue = 
	{
		"Lowest (Fastest)", 
		"Lower (Faster)",
		"Medium (Medium)",
		"Higher (Slower)",
		"Highest (Slowest)"
	};

	private BLabelSeparator lEnhancedHandling;
	private BCheckBox cbEnhancedHandling = new BCheckBox();
	private BCheckBox cbFlatten1_4Only = new BCheckBox();
	private BLabel lFormat = new BLabel();
	private BRadioButton rbASCII = new BRadioButton();
	private BRadioButton rbBinary = new BRadioButton();
	private ButtonGroup grFormat = new ButtonGroup();
	private BLabel lQuality = new BLabel();
	private BComboBox cmbQuality = new BComboBox(qualityValue); 
	
	/**
	 * Action command that actionPerformed checks for the enhanced-handling checkbox.
	 */
	private static final String ACTION_USE_FLATTENER = "useFlat";
	
	public RIPOthersPDF(Dimension size)
	{
		int x = 0;
		int y = 0;
		lSecurity = new BLabelSeparator("Security Handling", size.width );
		lSecurity.setBounds(x, y, size.width, 20);
		
		y += 14 + 10;
		x += 16;
		
		lDefaultPassword.setText("Password:");
		lDefaultPassword.setBounds(x, y, lDefaultPassword.getPreferredSize().width, 20);
		// The password field starts 4 pixels after its label and is half the panel width.
		tfDefaultPassword.setBounds(lDefaultPassword.getBounds().x + lDefaultPassword.getBounds().width + 4, y, size.width / 2, 20);
		tfDefaultPassword.setBorder(BBorder.createTextFieldBorder());
		
		y += 14 + 10;
		lPasswordHandling.setText("Password Mismatch Handling:");
		lPasswordHandling.setBounds(x, y, lPasswordHandling.getPreferredSize().width, 20);
		
		// The radio rows move down by only 20, so they sit closer together than the 24-pixel
		// section rows.
		y += 20;
		rbPrompt.setText("Prompt the User");
		// Both radio buttons line up with the left edge of the password field.
		rbPrompt.setBounds(tfDefaultPassword.getBounds().x, y, rbPrompt.getPreferredSize().width, 20);
		
		y += 20;
		rbAbort.setText("Abort Process");
		rbAbort.setBounds(tfDefaultPassword.getBounds().x, y, rbAbort.getPreferredSize().width, 20);
		
		y += 14 + 10;
		lEnhancedHandling = new BLabelSeparator("Enhanced Handling", size.width);
		lEnhancedHandling.setBounds(lSecurity.getBounds().x, y, size.width, 20);
		
		y += 14 + 10;
		cbEnhancedHandling.setText("Use Enhanced Handling");
		cbEnhancedHandling.setBounds(x, y, cbEnhancedHandling.getPreferredSize().width, 20);
		cbEnhancedHandling.setActionCommand(ACTION_USE_FLATTENER);
		cbEnhancedHandling.addActionListener(this);
		
		y += 14 + 10;
		cbFlatten1_4Only.setText("Flatten PDF 1.5 Only");
		cbFlatten1_4Only.setBounds(x + 16, y, cbFlatten1_4Only.getPreferredSize().width, 20);

		y += 14 + 10;
		
		lFormat.setText("Format:");
		lQuality.setText("Quality:");
		// Both labels get the wider of their two preferred widths, so the format radios and the
		// combo start at the same x2. Trace: label widths 40 and 45 give lWidth 45 and x2 = 16 +
		// 45 + 16 = 77.
		int lWidth = Math.max(lFormat.getPreferredSize().width, lQuality.getPreferredSize().width);
		int x2 = x + lWidth + 16;
		
		
		lFormat.setBounds(x, y, lWidth, 20);
		rbASCII.setText("ASCII");
		rbASCII.setBounds(x2, y, rbASCII.getPreferredSize().width, 20);
		// The ButtonGroup makes ASCII and Binary mutually exclusive. Adding a button before it has
		// text does not affect this.
		grFormat.add(rbASCII);
		grFormat.add(rbBinary);
		
		rbBinary.setText("Binary");
		y += 20;
		rbBinary.setBounds(x2, y, rbBinary.getPreferredSize().width, 20);
		
		y += 14 + 10;
		lQuality.setBounds(x, y, lWidth, 20);
		
		cmbQuality.setBounds(x2, y, cmbQuality.getPreferredSize().width, 20);
		
		grPassword.add(rbPrompt);
		grPassword.add(rbAbort);
		
		add(lSecurity);
		add(lDefaultPassword);
		add(tfDefaultPassword);
		add(lPasswordHandling);
		add(lFormat);
		add(rbAbort);
		add(rbPrompt);
		add(lEnhancedHandling);
		add(cbEnhancedHandling);
		add(cbFlatten1_4Only);
		add(rbASCII);
		add(rbBinary);
		add(lQuality);
		add(cmbQuality);
	}
	
	/**
	 * Called every time when the user change the value of the useFlattener
	 * checkbox in order to update the accessibility of the other controls.<br>
	 */
	public void changedUseFlattener()
	{
		cbFlatten1_4Only.setEnabled(cbEnhancedHandling.isSelected());
	}
	
	public void actionPerformed(ActionEvent ev)
	{
		if (ev.getActionCommand().equals(ACTION_USE_FLATTENER))
		{
			changedUseFlattener();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel#initWidgets(ParamsInterface)
	 */
	public void initWidgets(ParamsInterface _params)
	{
		RIPOthersParams params = (RIPOthersParams) _params;
		
		// This only disables the field and label. A false flag leaves their current enabled state
		// as it is.
		if(params.getCheckPassword())
		{
			tfDefaultPassword.setEnabled (false);
			lDefaultPassword.setEnabled (false);
		}
		// The abort flag picks exactly one of the two password radio buttons.
		if(params.getAbortProccessWhenPasswFailed())
		{
			rbAbort.setSelected(true);
			rbPrompt.setSelected(false);
		}
		else
		{
			rbAbort.setSelected(false);
			rbPrompt.setSelected(true);
		}
		
		tfDefaultPassword.setText(params.getDefaultPassword());
		//Enhanced
		cbEnhancedHandling.setSelected(params.getUseFlattener());
		cbFlatten1_4Only.setSelected(params.getFlatten1_4Only());
		// Both format buttons are set from the same flag, so exactly one ends up selected.
		rbASCII.setSelected(params.isFormatASCII());
		rbBinary.setSelected(!params.isFormatASCII());
		
		String tmp = params.getQualityMenu();
		// Looks up the stored quality value by a linear search. If nothing matches, the combo
		// keeps its current selection.
		for (int i = 0; i < PDF_QUALITY_JT_VALUES.length; i++)
		{
			if(PDF_QUALITY_JT_VALUES[i].equals(tmp))
			{
				cmbQuality.setSelectedIndex(i);
				break;
			}
		}
		
		// setSelected above fires no ActionEvent, so the flatten checkbox's enabled state is
		// refreshed here directly.
		changedUseFlattener();
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel#getValuesFromUI(ParamsInterface)
	 */
	public void getValuesFromUI(ParamsInterface _params)
	{
		RIPOthersParams params = (RIPOthersParams) _params;
	
		params.setAbortProccessWhenPasswFailed(rbAbort.isSelected());

		params.setUseFlattener(cbEnhancedHandling.isSelected());
		params.setFlatten1_4Only(cbFlatten1_4Only.isSelected());
		params.isFormatASCII(rbASCII.isSelected());
		// The selected index is turned back into its stored value through PDF_QUALITY_JT_VALUES.
		params.setQualityMenu(PDF_QUALITY_JT_VALUES[cmbQuality.getSelectedIndex()]);
		// getPassword returns a char array, which is wrapped in a new String for the params.
		params.setDefaultPassword(new String(tfDefaultPassword.getPassword()));
	}
}
