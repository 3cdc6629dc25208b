/*
 * A Swing panel of four labelled numeric fields for cyan, magenta, yellow and black. Values come
 * in through setCMYK, setCMYKFromPercent or changeCMYK, which scale them into the units of the
 * current colorspace code, store them in cvalue to kvalue and push them into the fields through
 * updateTFValues. Colorspace 5 sets the fields up as percent from 0 to 100, and 6 sets them up as
 * 0 to 255. getOrig*value divides the field contents back by the same factor, while get*value
 * returns them as displayed. addExternalListener attaches focus listeners that report a separate
 * action name for each channel.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class BCMYK extends JPanel
{
	BLabel lC = new BLabel();
	FlowLayout flowLayout1 = new FlowLayout();
	BUnitTextField tfC = new BUnitTextField();
	BUnitTextField tfM = new BUnitTextField();
	BLabel lM = new BLabel();
	BUnitTextField tfY = new BUnitTextField();
	BLabel lY = new BLabel();
	BUnitTextField tfK = new BUnitTextField();
	BLabel lK = new BLabel();

	/**
	 * Channel values are kept in display units, already scaled for the colorspace, and
	 * updateTFValues copies them into the text fields.
	 */
	private double cvalue;
	private double mvalue;
	private double yvalue;
	private double kvalue;


	/**
	 * The colorspace code picks the scaling factor and the field setup, and the precision is the
	 * number of decimal places passed to the fields when they are initialised.
	 */
	int m_colorSpace, m_precision;

	public static final String ACTION_CYAN_CHANGED   = "cyanChanged";
	public static final String ACTION_MAGENTA_CHANGED   = "magentaChanged";
	public static final String ACTION_YELLOW_CHANGED   = "yellowChanged";
	public static final String ACTION_BLACK_CHANGED   = "blackChanged";
	public static final String ACTION_CMYK_GAINED    = "cmykGainFocus";

	private ActionListener externalListener = null;

	//////////////////////////////////////////////////////////////////////////////
	public BCMYK(double c, double m, double y, double k, int colorspace)
	{
		double cmyk[] = {c,m,y,k};
		m_colorSpace = colorspace;
		// This runs before jbInit, so the fields are filled only after jbInit calls
		// updateTFValues. m_precision is set first, so initCMYKfields uses 2 places.
		m_precision = 2;   
		setCMYK(cmyk, colorspace);
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	//////////////////////////////////////////////////////////////////////////////
	public BCMYK(double c, double m, double y, double k)
	{
		// Defaults to colorspace 6, so inputs from 0 to 1 are shown as 0 to 255.
		this(c,m,y,k,6);
	}


	public void setPrecision(int precision)
	{
		// The value is only stored here. It takes effect the next time initCMYKfields runs,
		// through setColorSpace or a setCMYK or setCMYKFromPercent call that passes a colorspace.
		m_precision = precision;		
	}
	//////////////////////////////////////////////////////////////////////////////
	private void jbInit() throws Exception
	{
		// Each field is 40 by 19 pixels, and every label and field is separated by a 3-pixel rigid
		// area in a horizontal BoxLayout.
		int tfSize = 40;
		setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		lC.setText("C:");
		tfC.setPreferredSize(new Dimension(tfSize,19));
		tfM.setPreferredSize(new Dimension(tfSize,19));
		lM.setText("M:");
		tfY.setPreferredSize(new Dimension(tfSize,19));
		lY.setText("Y:");
		tfK.setPreferredSize(new Dimension(tfSize,19));
		lK.setText("K:");
		setBackground(GUIConstraints.PanelBackground);
		setBorder(null);
		setAlignmentX((float)0.0);
		Dimension offset = new Dimension(3,3);
		add(lC);
		add(Box.createRigidArea(offset));
		add(tfC);
		add(Box.createRigidArea(offset));
		add(lM);
		add(Box.createRigidArea(offset));
		add(tfM);
		add(Box.createRigidArea(offset));
		add(lY);
		add(Box.createRigidArea(offset));
		add(tfY);
		add(Box.createRigidArea(offset));
		add(lK);
		add(Box.createRigidArea(offset));
		add(tfK);

		updateTFValues();
	}

	public void setColorSpace(int colorspace)
	{
		m_colorSpace = colorspace;
		// Reconfigures each field's range and unit but does not rescale the stored values;
		// setCMYK(cmyk, colorspace) does both.
		initCMYKfields(m_colorSpace);
	}

	public void setCMYKFromPercent(double cmyk[], int colorspace)
	{
		if (cmyk.length != 4) return;

		m_colorSpace = colorspace;
		// The input is in percent. For colorspace 6 it is scaled to 0 to 255, so 50 becomes 127.5;
		// for 5 and for any other code mult stays 1.
		double mult = 1;
		if(m_colorSpace == 6)
			mult = 2.55;
		initCMYKfields(m_colorSpace);
		double cmykNew[] = {cmyk[0]*mult, cmyk[1]*mult, cmyk[2]*mult, cmyk[3]*mult};  
		setCMYK(cmykNew);
	}

	public void changeCMYK(double cmyk[])
	{
		if (cmyk.length != 4) return;
		// Uses the colorspace already set and does not reinitialise the fields; the input is a
		// fraction, so 0.2 in colorspace 5 becomes 20.
		int mult;
		if(m_colorSpace == 5)
			mult = 100;
		else if(m_colorSpace == 6)
			mult = 255;
		else
			mult = 1;
		double cmykNew[] = {cmyk[0]*mult, cmyk[1]*mult, cmyk[2]*mult, cmyk[3]*mult};  
		setCMYK(cmykNew);
	}


	public void setCMYK(double cmyk[], int colorspace)
	{
		if (cmyk.length != 4) return;
		m_colorSpace = colorspace;
		int mult;
		// The input is a fraction: 0.5 becomes 50 in colorspace 5 and 127.5 in colorspace 6, and
		// other codes keep the value as is.
		switch (m_colorSpace)
		{
			case 5:
				mult = 100;
				break;
			case 6:
				mult = 255;
				break;
			default:
				mult = 1;
		}
		initCMYKfields(m_colorSpace);
		double cmykNew[] = {cmyk[0]*mult, cmyk[1]*mult, cmyk[2]*mult, cmyk[3]*mult};  
		setCMYK(cmykNew);
	}

	private void initCMYKfields(int colorspace)
	{
		// Codes other than 5 and 6 leave the fields' earlier configuration in place.
		if (colorspace == 5 ) 
		{
			tfC.init("%", 0, 100, m_precision, 100);
			tfM.init("%", 0, 100, m_precision, 100);
			tfY.init("%", 0, 100, m_precision, 100);
			tfK.init("%", 0, 100, m_precision, 100);
		}
		else if ( colorspace == 6 )
		{
			tfC.init("", 0, 255, m_precision, 255);
			tfM.init("", 0, 255, m_precision, 255);
			tfY.init("", 0, 255, m_precision, 255);
			tfK.init("", 0, 255, m_precision, 255);
		}
	}
	//////////////////////////////////////////////////////////////////////////////
	public void setCMYK(double cmyk[])
	{
		// Values are taken as already in display units with no scaling, and arrays whose length is
		// not 4 are ignored.
		if (cmyk.length != 4) return;
		cvalue = cmyk[0];
		mvalue = cmyk[1];
		yvalue = cmyk[2];
		kvalue = cmyk[3];
		updateTFValues();
	}

	public void updateTFValues()
	{
		tfC.setValue(cvalue);
		tfM.setValue(mvalue);
		tfY.setValue(yvalue);
		tfK.setValue(kvalue);
	}

	private double recalculate2Orig(double value)
	{
		// Reverses the scaling in setCMYK(double[], int): with colorspace 6 a field value of 127.5
		// gives 0.5, and other codes return the value unchanged.
		double retValue = value;
		switch (m_colorSpace)
		{
			case 5:
				retValue = value/100;
				break;
			case 6:
				retValue = value/255;
				break;
			default:
				break;
		}
		return retValue;
	}

	public double getOrigCvalue()
	{
		return recalculate2Orig(tfC.getValue());
	}

	public double getOrigMvalue()
	{
		return recalculate2Orig(tfM.getValue());
	}

	public double getOrigYvalue()
	{
		return recalculate2Orig(tfY.getValue());
	}

	public double getOrigKvalue()
	{
		return recalculate2Orig(tfK.getValue());
	}

	//////////////////////////////////////////////////////////////////////////////
	public double getCvalue()
	{
		// Reads the field rather than cvalue, so the result includes whatever the user has typed
		// since the last set.
		return tfC.getValue();
	}

	//////////////////////////////////////////////////////////////////////////////
	public double getMvalue()
	{
		return tfM.getValue();
	}

	//////////////////////////////////////////////////////////////////////////////
	public double getYvalue()
	{
		return tfY.getValue();
	}

	//////////////////////////////////////////////////////////////////////////////
	public double getKvalue()
	{
		return tfK.getValue();
	}

	public void setEnabled(boolean state)
	{
		lC.setEnabled(state);
		tfC.setEnabled(state);
		lM.setEnabled(state);
		tfM.setEnabled(state);
		lY.setEnabled(state);
		tfY.setEnabled(state);
		lK.setEnabled(state);
		tfK.setEnabled(state);
	}



	public void setEditable(boolean state)
	{
		tfC.setEditable(state);
		tfM.setEditable(state);
		tfY.setEditable(state);
		tfK.setEditable(state);
	}

	public void addExternalListener (ActionListener list)
	{
		// Each call with a non-null listener adds four more focus listeners, one per field with
		// its own action name, and the listeners added earlier stay attached.
		externalListener = list;
		if (list != null)
		{
			tfC.addFocusListener(new CMYKFocusListener(list, BCMYK.ACTION_CYAN_CHANGED));
			tfM.addFocusListener(new CMYKFocusListener(list, BCMYK.ACTION_MAGENTA_CHANGED));
			tfY.addFocusListener(new CMYKFocusListener(list, BCMYK.ACTION_YELLOW_CHANGED));
			tfK.addFocusListener(new CMYKFocusListener(list, BCMYK.ACTION_BLACK_CHANGED));
		}
	}

}
