/*
 * A page of the properties dialog with five completion-policy checkboxes that mirror boolean flags
 * in PropertiesParams. setUIValues copies the flags into the checkboxes when the panel is built,
 * and getValuesFromUI copies the checkbox states back. In stand-alone mode, as reported by
 * jteUtils, the checkboxes are shown but disabled. A timeout group (checkbox, count, unit, time of
 * day) is built disabled: ticking its checkbox enables the other controls in the group, but none
 * of its values are read from or written to the params.
 */
package com.obnetia.brisque.javaFE.operations.propertiesDlg;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class CompletionPolicyPanel extends JPanel
{
	/**
	 * Taken from the PropertiesLogic passed to the constructor, so this panel reads and writes the
	 * same params object as that logic.
	 */
	private PropertiesParams propertiesParams;
	private PropertiesLogic propertiesLogic;
	
	BLabel bLabel2 = new BLabel();
	BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	BCheckBox bCheckBox1 = new BCheckBox();
	BCheckBox bCheckBox2 = new BCheckBox();
	BCheckBox bCheckBox3 = new BCheckBox();
	BCheckBox bCheckBox4 = new BCheckBox();
	BCheckBox bCheckBox5 = new BCheckBox();
	BTextField bTextField3 = new BTextField();
	/**
	 * Unit choices for the timeout count in bTextField4.
	 */
	BComboBox bComboBox2 = new BComboBox(new String[]{"Days","Hours"});
	BTextField bTextField4 = new BTextField();
	JPanel jPanel2 = new JPanel();
	BLabel bLabel5 = new BLabel();
	BLabel bLabel6 = new BLabel();
	TitledBorder titledBorder1;
	BCheckBox bCheckBox6 = new BCheckBox();
	
	public CompletionPolicyPanel(PropertiesLogic properties_Logic)
	{
		propertiesParams = properties_Logic.propertiesParams;
		propertiesLogic = properties_Logic;
		
		try
		{
			jbInit();
			// Runs after jbInit so the checkboxes exist. If jbInit throws, the values are never
			// loaded.
			setUIValues();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception
	{
		// The title is blank spaces. This reserves a gap in the border line where bCheckBox6,
		// placed at (7,0) inside jPanel2, sits as the group's title.
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"                     ");
		this.setBackground(new Color(238, 238, 238));
		this.setAlignmentX((float) 0.0);
		this.setMaximumSize(new Dimension(487, 380));
		this.setMinimumSize(new Dimension(487, 380));
		this.setPreferredSize(new Dimension(487, 380));
		// Null layout: positions come from setBounds. Bounds of the controls added to jPanel2 are
		// relative to jPanel2.
		this.setLayout(null);
		bLabel2.setText("Completion Policy");
		bLabel2.setBounds(new Rectangle(20, 20, 96, 20));
		bLabel2.setForeground(BUI.getColor("brisque.COLOR_55_114_164"));
		bHorizontalSeparator2.setBounds(new Rectangle(122, 31, 345, 9));
		bCheckBox1.setText("Remove Job Ticket From Queue");
		bCheckBox1.setBounds(new Rectangle(34, 48, 239, 18));
		bCheckBox2.setText("Delete Output Files");
		bCheckBox2.setBounds(new Rectangle(34, 69, 179, 18));
		bCheckBox3.setText("Delete Input Files");
		bCheckBox3.setBounds(new Rectangle(34, 90, 179, 18));
		bCheckBox4.setText("Delete APR Files");
		bCheckBox4.setBounds(new Rectangle(34, 111, 179, 18));
		bCheckBox5.setText("Delete Intermediate Files");
		bCheckBox5.setBounds(new Rectangle(34, 132, 179, 18));
		// The timeout controls start disabled with fixed default text; bCheckBox6_itemStateChanged
		// is the only code here that enables them.
		bTextField3.setBounds(new Rectangle(151, 25, 52, 20));
		bTextField3.setEnabled(false);
		bTextField3.setText("11:00 PM");
		bComboBox2.setEnabled(false);
		bComboBox2.setBounds(new Rectangle(74, 25, 61, 20));
		
		bTextField4.setBounds(new Rectangle(46,25,25,20));
		bTextField4.setHorizontalAlignment(SwingConstants.RIGHT);
		bTextField4.setEnabled(false);;
		bTextField4.setText("2");
		jPanel2.setLayout(null);
		jPanel2.setBounds(new Rectangle(33, 161, 222, 64));
		jPanel2.setBorder(titledBorder1);
		jPanel2.setOpaque(false);
		bLabel5.setEnabled(false);
		bLabel5.setAlignmentX((float) 0.5);
		bLabel5.setText("At:");
		bLabel5.setBounds(new Rectangle(136, 28, 18, 15));
		bLabel6.setEnabled(false);
		bLabel6.setText("After:");
		bLabel6.setBounds(new Rectangle(17,28,32,15));
		bCheckBox6.setVerticalAlignment(SwingConstants.TOP);
		bCheckBox6.setText("Timeout: ");
		bCheckBox6.setEnabled(false);
		bCheckBox6.setHorizontalAlignment(SwingConstants.CENTER);
		bCheckBox6.setBounds(new Rectangle(7,0,71,22));
		// Forwards each check or uncheck of the timeout box to bCheckBox6_itemStateChanged.
		bCheckBox6.addItemListener(
            new java.awt.event.ItemListener()
			{
                @ Override
                public void itemStateChanged(ItemEvent e)
				{
                	bCheckBox6_itemStateChanged(e);
                }
            });
		this.add(bLabel2, null);
		this.add(bHorizontalSeparator2, null);
		this.add(bCheckBox1, null);
		this.add(bCheckBox2, null);
		this.add(bCheckBox3, null);
		this.add(bCheckBox4, null);
		this.add(bCheckBox5, null);
		this.add(jPanel2, null);
		jPanel2.add(bCheckBox6,null);
		jPanel2.add(bTextField3,null);
		jPanel2.add(bLabel6,null);
		jPanel2.add(bTextField4,null);
		jPanel2.add(bComboBox2,null);
		jPanel2.add(bLabel5,null);
	}
	
	protected void setUIValues()
	{
		bCheckBox1.setSelected(propertiesParams.getRemJT());
		bCheckBox2.setSelected(propertiesParams.getDelOutFiles());
		bCheckBox3.setSelected(propertiesParams.getDelInFiles());
		bCheckBox4.setSelected(propertiesParams.getDelAPRFiles());
		bCheckBox5.setSelected(propertiesParams.getDelInterFiles());
		// Stand-alone mode leaves the loaded values visible but unchangeable.
		if( propertiesLogic.jteUtils.isStandAlone())
		{
			bCheckBox1.setEnabled(false);
			bCheckBox2.setEnabled(false);
			bCheckBox3.setEnabled(false);
			bCheckBox4.setEnabled(false);
			bCheckBox5.setEnabled(false);
		}
	}
	
	/**
	 * Writes all five flags back, including in stand-alone mode where they could not be changed;
	 * the timeout controls are not saved.
	 */
	public void getValuesFromUI()
	{
		propertiesParams.setRemJT(bCheckBox1.isSelected());
		propertiesParams.setDelOutFiles(bCheckBox2.isSelected());
		propertiesParams.setDelInFiles(bCheckBox3.isSelected());
		propertiesParams.setDelAPRFiles(bCheckBox4.isSelected());
		propertiesParams.setDelInterFiles(bCheckBox5.isSelected());
	}
	
	void bCheckBox6_itemStateChanged(ItemEvent e)
	{
	  	// Keeps the enabled state of the five dependent timeout controls in step with the
	  	// checkbox.
	  	boolean enable = bCheckBox6.isSelected();
	  	bLabel6.setEnabled(enable);
		bTextField4.setEnabled(enable);
		bComboBox2.setEnabled(enable);
		bLabel5.setEnabled(enable);
		bTextField3.setEnabled(enable);
	}
}
