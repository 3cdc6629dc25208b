/*
 * Builds the HiRes tab. Two grouped radio buttons choose between preserving OPI and embedded HiRes
 * data, and an embedded HiResPanel below them edits params.hiResParams. initWidgits and
 * getValuesFromUI move the two flags and the sub-panel's values between the widgets and
 * NormalizerParams.
 */
package com.obnetia.brisque.javaFE.operations.normalizerDlg;

import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.javaFE.operations.HiResDlg.HiResPanel;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public class NormalizerHiResPanel
	extends JPanel implements GUIConstraints
{
	BRadioButton rbPresOPI = new BRadioButton();
	BRadioButton rbEmbedOPI = new BRadioButton();
	ButtonGroup gr = new ButtonGroup();
	HiResPanel pHiRes;

	public NormalizerHiResPanel()
	{
		try {
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception
	{
		int x = 20;
		int y = 20;
		rbPresOPI.setText("Preserve OPI");
		rbPresOPI.setBounds(x,y,rbPresOPI.getPreferredSize().width,20);
		y = y+20;
		rbEmbedOPI.setText("Embedded HiRes");
		rbEmbedOPI.setBounds(x,y,rbEmbedOPI.getPreferredSize().width,20);
		y = y+20;
		gr.add(rbPresOPI);
		gr.add(rbEmbedOPI);
		// The buttons end at y 60, so the sub-panel gets 372 - 60 - 40 = 272 pixels of height.
		int height = 372-y-20-20;
		pHiRes = new HiResPanel(new Dimension(447,height),GUIConstraints.PanelBackground,10);
		pHiRes.setBounds(x,y,447,height);

		this.setBackground(GUIConstraints.PanelBackground);
		this.setLayout(null);
		this.add(rbPresOPI, null);
		this.add(rbEmbedOPI, null);
		this.add(pHiRes, null);

	}

	public void initWidgits(NormalizerParams params)
	{
		rbPresOPI.setSelected(params.getPreserveOPI());
		// Embedded is set to the opposite of Preserve, so exactly one button is on after loading.
		rbEmbedOPI.setSelected(!rbPresOPI.isSelected());
		pHiRes.initWidgits(params.hiResParams);
	}

	public void getValuesFromUI(NormalizerParams params)
	{
		params.setPreserveOPI(rbPresOPI.isSelected());
		// Both flags are stored, and after initWidgits has selected one button they hold opposite
		// values.
		params.setEmbedOPI(rbEmbedOPI.isSelected());
		pHiRes.getValuesFromUI(params.hiResParams);
	}

}
