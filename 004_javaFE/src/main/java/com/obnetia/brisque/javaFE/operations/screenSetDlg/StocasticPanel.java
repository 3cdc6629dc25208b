/*
 * Lays out a dot-shape combo, a spot-size combo and a continuous-screening checkbox at fixed pixel
 * positions; it adds no listeners and loads no data. Its package-private fields let other classes
 * in the package fill and read them.
 */
package com.obnetia.brisque.javaFE.operations.screenSetDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class StocasticPanel extends JPanel
{
	/**
	 * An exception from jbInit is printed and leaves the panel partly built.
	 */
	public StocasticPanel()
	{
		try
		{
			jbInit();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Field initializers run before the constructor body, so jbInit sees these components even
	 * though they are declared after the constructor.
	 */
	BLabel dotShapLab = new BLabel();
	BComboBox dotShapCOB = new BComboBox();
	BLabel spotSizeLab = new BLabel();
	BComboBox spotSizeCOB = new BComboBox();
	BCheckBox contiStacatoCB = new BCheckBox();

	void jbInit() throws Exception
	{

		dotShapLab.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
		dotShapLab.setLabelFor(dotShapCOB);
		dotShapLab.setText("Dot Shape:");
		dotShapLab.setBounds(new Rectangle(21, 11, 73, 33));
		// With a null layout every component is placed only by its setBounds rectangle, so moving
		// one means editing its coordinates by hand.
		this.setLayout(null);
		dotShapCOB.setBounds(new Rectangle(103, 16, 142, 27));
		spotSizeLab.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
		spotSizeLab.setText("Spot Size:");
		spotSizeLab.setBounds(new Rectangle(22, 53, 78, 25));
		spotSizeCOB.setBounds(new Rectangle(103, 53, 143, 27));
		this.setBackground(SystemColor.menu);
		this.setForeground(Color.white);
		// A non-opaque panel does not paint its background, so the menu color set above does not
		// show and the parent shows through.
		this.setOpaque(false);
		contiStacatoCB.setBackground(UIManager.getColor("text"));
		contiStacatoCB.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
		contiStacatoCB.setOpaque(false);
		contiStacatoCB.setText("Continiouos Screening");
		contiStacatoCB.setBounds(new Rectangle(23, 99, 175, 33));

		this.add(dotShapLab, null);
		this.add(dotShapCOB, null);
		this.add(spotSizeLab, null);
		this.add(spotSizeCOB, null);
		this.add(contiStacatoCB, null);
	}

}
