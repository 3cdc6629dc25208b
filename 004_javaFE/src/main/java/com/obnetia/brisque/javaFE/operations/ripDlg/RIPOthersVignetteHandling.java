/*
 * Lays out and binds a vignette panel with two switches and a CMYK value editor. The editor is
 * enabled only while the second switch, LW Vignettes to CT, is on. initWidgets loads the switches,
 * precision, color space and CMYK percentages from a RIPOthersParams. getValuesFromUI writes back
 * both switches and the four channel values.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.operations.common.BCMYK;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Dialog panel for editing the vignette handling options.
 */
public class RIPOthersVignetteHandling extends BStandartDialogPanel implements RIPDefinitions
{
	
	BCheckBox cbVignetteToCT = new BCheckBox();
	BCheckBox cbVignetteToCT_CMYK = new BCheckBox();
	/**
	 * All four channels start at 0.0 until initWidgets loads the stored values.
	 */
	BCMYK cmyk = new BCMYK(0.0, 0.0, 0.0, 0.0);
	
	public RIPOthersVignetteHandling(Dimension size)
	{
		int x = 0;
		int y = 0;

		cbVignetteToCT.setText("Force Vignettes to CT");
		cbVignetteToCT.setBounds(x, y, cbVignetteToCT.getPreferredSize().width, 20);

		y += 14 + 10;
		cbVignetteToCT_CMYK.setText("LW Vignettes to CT (AVR):");
		cbVignetteToCT_CMYK.setBounds(x, y, cbVignetteToCT_CMYK.getPreferredSize().width, 20);
		// Keeps the CMYK editor's enabled state in step with the checkbox when the user clicks it.
		cbVignetteToCT_CMYK.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				cmyk.setEnabled(cbVignetteToCT_CMYK.isSelected());
			}
		});
		
		y += 14 + 10;
		cmyk.setBounds(x + 16, y, cmyk.getPreferredSize().width, cmyk.getPreferredSize().height);
		
		add(cbVignetteToCT);
		add(cbVignetteToCT_CMYK);
		add(cmyk);
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel#initWidgets(ParamsInterface)
	 */
	public void initWidgets(ParamsInterface _params)
	{
		RIPOthersParams params = (RIPOthersParams) _params;
		
		cbVignetteToCT.setSelected(params.getVignToCT());

		cbVignetteToCT_CMYK.setSelected(params.getVignToCT_CMYK());
		// setSelected fires no ActionEvent, so the listener above does not run during loading and
		// the enabled state is set directly.
		cmyk.setEnabled(cbVignetteToCT_CMYK.isSelected());
		cmyk.setPrecision(params.getCurrentPrecision());
		// Values are loaded as percentages, using the current color space from the params.
		cmyk.setCMYKFromPercent(params.getVignToCT_CMYK_Values(), params.getCurrentColorSpace());
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel#getValuesFromUI(ParamsInterface)
	 */
	public void getValuesFromUI(ParamsInterface _params)
	{
		RIPOthersParams params = (RIPOthersParams) _params;
		
		params.setVignToCT(cbVignetteToCT.isSelected());
		
		params.setVignToCT_CMYK(cbVignetteToCT_CMYK.isSelected());
		// Each channel is read separately and stored as four separate arguments.
		params.setVignToCT_CMYK_Values(
			cmyk.getCvalue(), 
			cmyk.getMvalue(), 
			cmyk.getYvalue(), 
			cmyk.getKvalue());
	}

}
