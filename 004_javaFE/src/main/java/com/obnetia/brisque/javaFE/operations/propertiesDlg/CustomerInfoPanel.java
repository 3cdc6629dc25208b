/*
 * A page of the properties dialog showing nine customer text fields (ID, company, address, city,
 * zip, contact, phone, fax, email), each paired with one getter and setter of PropertiesParams.
 * The constructor lays out the fields and fills them through setUIValues, and getValuesFromUI
 * copies the current text back into the same params object. The Find and Add buttons are placed
 * but have no listeners here.
 */
package com.obnetia.brisque.javaFE.operations.propertiesDlg;

import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;

public class CustomerInfoPanel extends JPanel
{
	/**
	 * The object this panel reads from in setUIValues and writes to in getValuesFromUI; its
	 * changes are visible to whoever passed it in.
	 */
	private PropertiesParams propertiesParams;
	BLabel bLabel1 = new BLabel();
	BTextField bTextField1 = new BTextField();
	BButton bButton1 = new BButton();
	BButton bButton2 = new BButton();
	BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
	BLabel bLabel2 = new BLabel();
	BLabel bLabel3 = new BLabel();
	BLabel bLabel4 = new BLabel();
	BLabel bLabel5 = new BLabel();
	BLabel bLabel6 = new BLabel();
	BLabel bLabel7 = new BLabel();
	BTextField bTextField2 = new BTextField();
	BTextField bTextField3 = new BTextField();
	BTextField bTextField4 = new BTextField();
	BTextField bTextField5 = new BTextField();
	BTextField bTextField6 = new BTextField();
	BTextField bTextField7 = new BTextField();
	BLabel bLabel8 = new BLabel();
	BLabel bLabel9 = new BLabel();
	BTextField bTextField8 = new BTextField();
	BTextField bTextField9 = new BTextField();
	
	public CustomerInfoPanel(PropertiesParams properties_Params)
	{
		propertiesParams = properties_Params;
		try
		{
			// Fields must be created and placed before setUIValues fills them. If jbInit throws,
			// the exception is printed and the fields stay empty.
			jbInit();
			setUIValues();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception
	{
		bLabel1.setText("Customer ID:");
		bLabel1.setBounds(new Rectangle(20, 36, 68, 20));
		this.setBackground(new Color(238, 238, 238));
		this.setMaximumSize(new Dimension(487, 380));
		this.setMinimumSize(new Dimension(487, 380));
		this.setPreferredSize(new Dimension(487, 380));
		// Null layout: each component's position comes from its setBounds call.
		this.setLayout(null);
		bTextField1.setBounds(new Rectangle(83, 36, 116, 20));
		bButton1.setFocusPainted(false);
		bButton1.setText("Find");
		bButton1.setBounds(new Rectangle(203, 36, 56, 20));
		// The Add button's right edge, 411+56=467, lines up with the right edge of the full-width
		// fields, 83+384=467.
		bButton2.setBounds(new Rectangle(411, 36, 56, 20));
		bButton2.setFocusPainted(false);
		bButton2.setText("Add");
		bHorizontalSeparator1.setBounds(new Rectangle(20, 72, 447, 22));
		bLabel2.setText("Company:");
		bLabel2.setBounds(new Rectangle(20, 88, 87, 20));
		bLabel3.setText("Address:");
		bLabel3.setBounds(new Rectangle(20, 114, 87, 20));
		bLabel4.setText("City:");
		bLabel4.setBounds(new Rectangle(20, 140, 87, 20));
		bLabel5.setText("Contact:");
		bLabel5.setBounds(new Rectangle(20, 166, 87, 20));
		bLabel6.setText("Phone:");
		bLabel6.setBounds(new Rectangle(20, 192, 87, 20));
		bLabel7.setText("email:");
		bLabel7.setBounds(new Rectangle(20, 218, 87, 20));
		bTextField2.setBounds(new Rectangle(83, 88, 384, 20));
		bTextField3.setBounds(new Rectangle(83, 114, 384, 20));
		bTextField4.setBounds(new Rectangle(83, 140, 214, 20));
		bTextField5.setBounds(new Rectangle(83, 166, 384, 20));
		bTextField6.setBounds(new Rectangle(83, 192, 197, 20));
		bTextField7.setBounds(new Rectangle(83, 218, 384, 20));
		bLabel8.setText("Zip:");
		bLabel8.setBounds(new Rectangle(355, 140, 20, 20));
		bLabel9.setText("Fax:");
		bLabel9.setBounds(new Rectangle(313, 192, 25, 20));
		// Zip and fax share rows with city and phone. For example, the city field ends at
		// 83+214=297, the "Zip:" label starts at 355 and the zip field fills 377..467.
		bTextField8.setBounds(new Rectangle(377, 140, 90, 20));
		bTextField9.setBounds(new Rectangle(337, 192, 130, 20));
		this.add(bLabel1, null);
		this.add(bTextField1, null);
		this.add(bButton1, null);
		this.add(bButton2, null);
		this.add(bHorizontalSeparator1, null);
		this.add(bLabel3, null);
		this.add(bLabel5, null);
		this.add(bLabel6, null);
		this.add(bLabel7, null);
		this.add(bLabel4, null);
		this.add(bLabel2, null);
		this.add(bTextField3, null);
		this.add(bTextField4, null);
		this.add(bTextField5, null);
		this.add(bTextField6, null);
		this.add(bTextField7, null);
		this.add(bTextField2, null);
		this.add(bTextField8, null);
		this.add(bTextField9, null);
		this.add(bLabel8, null);
		this.add(bLabel9, null);
	}
	
	protected void setUIValues()
	{
		// Fields map to params as 1 ID, 2 company, 3 address, 4 city, 5 contact, 6 phone, 7 email,
		// 8 zip, 9 fax; getValuesFromUI uses the same mapping.
		bTextField1.setText(propertiesParams.getCustomerID());
		bTextField2.setText(propertiesParams.getCompany());
		bTextField3.setText(propertiesParams.getAddress());
		bTextField4.setText(propertiesParams.getCity());
		bTextField5.setText(propertiesParams.getContact());
		bTextField6.setText(propertiesParams.getPhone());
		bTextField7.setText(propertiesParams.getEmail());
		bTextField8.setText(propertiesParams.getZip());
		bTextField9.setText(propertiesParams.getFax());
	}
	
	public void getValuesFromUI()
	{
		// Text is stored exactly as typed, with no trimming or checks; an empty field stores "".
		propertiesParams.setCustomerID(bTextField1.getText());
		propertiesParams.setCompany(bTextField2.getText());
		propertiesParams.setAddress(bTextField3.getText());
		propertiesParams.setCity(bTextField4.getText());
		propertiesParams.setContact(bTextField5.getText());
		propertiesParams.setPhone(bTextField6.getText());
		propertiesParams.setEmail(bTextField7.getText());
		propertiesParams.setZip(bTextField8.getText());
		propertiesParams.setFax(bTextField9.getText());
	}
}
