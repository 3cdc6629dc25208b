/*
 * Builds the translation-options panel for one of three job kinds and moves values between its
 * widgets and a TranslatorCTLWMaskParams. The constructor stores the kind and calls jbInit, which
 * lays out every widget at fixed pixel positions and wires checkbox listeners to the
 * enable/disable helpers. initWidgets must run before getValuesFromUI. It picks the LW, Mask or CT
 * sub-params out of the TranslatorParams passed in, keeps them in currParams and fills the widgets
 * from them. getValuesFromUI writes the widget state back into that same object and copies the
 * file-destination settings into the outer TranslatorParams.
 */
package com.obnetia.brisque.javaFE.operations.translatorDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.operations.common.BFileFolderPath;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TranslatorCTLWMaskPanel extends BStandartDialogPanel implements TranslatorDefinitions
{
	BCheckBox cbTranslate2 = new BCheckBox(); // HIRes
	/**
	 * Created in jbInit rather than here because its item list depends on panelType.
	 */
	BComboBox cmbTranslate2;

	BCheckBox cbCreatePSImage = new BCheckBox(); // PSI
	BCheckBox cbProofingData = new BCheckBox();
	BComboBox cmbProofingData = new BComboBox(OM_PROOF_GUI);

	BLabel lEncoding = new BLabel();
	BComboBox cmbEncoding = new BComboBox(OM_ENCODE_GUI);
	BLabel lResolution = new BLabel();
	BComboBox cmbResolution = new BComboBox(OM_RES_GUI);
	BCheckBox cbPreview = new BCheckBox();
	BComboBox cmbPreview = new BComboBox(OM_PREVIEW_GUI);

	/**
	 * These label and path widgets are built in jbInit, since their widths are computed from
	 * measured label widths.
	 */
	BLabelSeparator lFileDestination;
	BLabel lHiRes = new BLabel();
	BFileFolderPath hiResResOutputPath;
	BLabel lLowRes = new BLabel();
	BFileFolderPath lowResOutputPath;

	BLabel lMaskQuality = new BLabel();
	BComboBox cmbMaskQuality = new BComboBox(OM_QUALITY_GUI);

	// 2 = LW, 5 = Mask, anything else = CT
	int panelType = 1;
	/**
	 * Set only by initWidgets; while it is null, getValuesFromUI prints a message and returns
	 * without writing anything.
	 */
	TranslatorCTLWMaskParams currParams;

	public TranslatorCTLWMaskPanel(int paneltype)
	{
		super();
		panelType = paneltype;
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Places widgets top to bottom from x=36, y=44, moving down 24 px per row (20 - 6 + 10).
	 * Combos sit at xNext, which is the start x plus the width of the "Translate ... to:" checkbox
	 * plus 16, so all combos line up in one column 149 px wide. The 447-wide separators start at
	 * x=20, so in the 487-wide panel they leave a 20 px margin on each side.
	 */
	private void jbInit() throws Exception
	{
		String panelTypeName = "CT";
		BLabelSeparator lheader;

		// Type 5 keeps the "CT" caption and only swaps in the Mask list of target formats.
		switch (panelType)
		{
			case 2:
			{
				panelTypeName = "LW";
				cmbTranslate2 = new BComboBox(TRANSLATE2NAMES_LW_GUI);
				break;
			}
			case 5:
			{
				panelTypeName = "CT";
				cmbTranslate2 = new BComboBox(TRANSLATE2NAMES_MASK_GUI);
				break;
			}
			default:
			{
				panelTypeName = "CT";
				cmbTranslate2 = new BComboBox(TRANSLATE2NAMES_CT_GUI);
			}
		}

		lheader = new BLabelSeparator(panelTypeName + " Translation Parameters", 147 + 300);
		lheader.setBounds(20, 20, 147 + 300, 20);

		int x = 36;
		int y = 44;

		cbTranslate2.setText("Translate " + panelTypeName + " to:");
		cbTranslate2.setBounds(x, y, cbTranslate2.getPreferredSize().width, 20);
		cbTranslate2.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				actionPerformed_TranslateChecked(cbTranslate2.isSelected());
			}
		});

		int comboWidth = 149;
		int xNext = x + cbTranslate2.getBounds().width + 16;
		cmbTranslate2.setBounds(xNext, y, comboWidth, 20);

		y = y + 20 - 6 + 10;
		cbCreatePSImage.setText("Create PSImage (Low-Resolution)");
		cbCreatePSImage.setBounds(x, y, cbCreatePSImage.getPreferredSize().width, 20);
		cbCreatePSImage.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				actionPerformed_changePSIButtons(cbCreatePSImage.isSelected());
			}
		});

		y = y + 20 - 6 + 10;
		// Indents the rows that belong to the PSImage option by 16 px; the rows after the Mask
		// Quality row undo this.
		x = x + 16;
		cbProofingData.setText("Proofing Data");
		cbProofingData.setBounds(x, y, cbProofingData.getPreferredSize().width, 20);
		cbProofingData.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				actionPerformed_changeProofingButtons(cbProofingData.isSelected());
			}
		});

		cmbProofingData.setBounds(xNext, y, comboWidth, 20);

		y = y + 20 - 6 + 10;
		lEncoding.setText("Encoding");
		lEncoding.setBounds(x + 16, y, lEncoding.getPreferredSize().width, 20);
		cmbEncoding.setBounds(xNext, y, comboWidth, 20);

		y = y + 20 - 6 + 10;
		lResolution.setText("Resolution");
		lResolution.setBounds(x + 16, y, lResolution.getPreferredSize().width, 20);
		cmbResolution.setBounds(xNext, y, comboWidth, 20);
		y = y + 20 - 6 + 10;

		cbPreview.setText("Preview Data");
		cbPreview.setBounds(x, y, cbPreview.getPreferredSize().width, 20);
		cbPreview.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				cmbPreview.setEnabled(cbPreview.isSelected());
			}
		});

		cmbPreview.setBounds(xNext, y, comboWidth, 20);

		// Only the Mask panel gets a quality row, so on that panel the File Destination block sits
		// 24 px lower.
		if (panelType == 5)
		{
			y = y + 20 - 6 + 10;
			lMaskQuality.setText("Mask Quality");
			lMaskQuality.setBounds(cbCreatePSImage.getBounds().x, y, lMaskQuality.getPreferredSize().width, 20);
			cmbMaskQuality.setBounds(xNext, y, comboWidth, 20);
			add(lMaskQuality);
			add(cmbMaskQuality);
		}

		y = y + 20 - 6 + 10;
		x = x - 16;

		lFileDestination = new BLabelSeparator("File Destination", 147 + 300);
		lFileDestination.setBounds(20, y, 147 + 300, 20);

		y = y + 20 - 6 + 10;
		lHiRes.setText(panelTypeName + ":");
		lHiRes.setBounds(x, y, lHiRes.getPreferredSize().width, 20);
		// The path field starts 32 px past the measured "CT:"/"LW:" label. Its width 447 - xNext +
		// 20 puts its right edge at 467, the same as the separators. The PSImage row reuses this
		// xNext so that both path fields line up.
		xNext = x + lHiRes.getBounds().width + 32;
		hiResResOutputPath = new BFileFolderPath(447 - xNext + 20);
		hiResResOutputPath.setBounds(xNext, y, 447 - xNext + 20, 20);

		y = y + 20 - 6 + 10;
		lLowRes.setText("PSImage:");
		lLowRes.setBounds(x, y, lLowRes.getPreferredSize().width, 20);
		lowResOutputPath = new BFileFolderPath(447 - xNext + 20);
		lowResOutputPath.setBounds(xNext, y, 447 - xNext + 20, 20);

		add(lheader);
		add(cbTranslate2);
		add(cmbTranslate2);
		add(cbCreatePSImage);

		add(cbProofingData);
		add(cmbProofingData);

		add(lEncoding);
		add(cmbEncoding);
		add(lResolution);
		add(cmbResolution);

		add(cbPreview);
		add(cmbPreview);

		add(lFileDestination);
		add(lLowRes);
		add(lowResOutputPath);
		add(lHiRes);
		add(hiResResOutputPath);

		setMinimumSize(new Dimension(487, 412));
		setMaximumSize(new Dimension(487, 412));
		setPreferredSize(new Dimension(487, 412));
	}

	/**
	 * Turning PSImage off disables the proofing combo, the encoding and resolution rows, the
	 * preview combo and the low-res path, whatever their own checkboxes say. Turning it back on
	 * re-enables the proofing and preview sub-controls only where their checkboxes are still
	 * ticked.
	 */
	private void actionPerformed_changePSIButtons(boolean state)
	{
		cbProofingData.setEnabled(state);
		if (state)
		{
			actionPerformed_changeProofingButtons(cbProofingData.isSelected());
			cmbPreview.setEnabled(cbPreview.isSelected());
		}
		else
		{
			actionPerformed_changeProofingButtons(false);
			cmbPreview.setEnabled(false);
		}

		cbPreview.setEnabled(state);

		lLowRes.setEnabled(state);
		lowResOutputPath.setEnabled(state);
		lowResOutputPath.setEnabled(state);
	}

	/**
	 * Enables or disables the target-format combo and the high-res destination together with the
	 * "Translate ... to:" checkbox.
	 */
	private void actionPerformed_TranslateChecked(boolean state)
	{
		cmbTranslate2.setEnabled(state);
		lHiRes.setEnabled(state);
		hiResResOutputPath.setEnabled(state);
	}

	/**
	 * Toggles the proofing combo and the encoding and resolution rows as one group.
	 */
	private void actionPerformed_changeProofingButtons(boolean state)
	{
		cmbProofingData.setEnabled(state);
		lEncoding.setEnabled(state);
		cmbEncoding.setEnabled(state);
		lResolution.setEnabled(state);
		cmbResolution.setEnabled(state);
	}

	/**
	 * The parameter (named currParams) hides the field. The this.currParams calls write into the
	 * per-type params, while the plain currParams calls write into the outer TranslatorParams.
	 */
	public void getValuesFromUI(ParamsInterface parm)
	{
		TranslatorParams currParams = (TranslatorParams) parm;

		if (this.currParams == null)
		{
			System.out.println("Translator:Failed to load params frm GUI");
			return;
		}
		this.currParams.setTranslate2(cbTranslate2.isSelected());
		// Each combo's index is used to read the array of stored strings, so the GUI item lists
		// must stay in the same order as these arrays. A combo with no selection returns index -1,
		// which is not a valid array index.
		if (panelType == 2)
			this.currParams.setTranslate2Menu(OM_HI_RES_FORMAT_STRS_LW[cmbTranslate2.getSelectedIndex()]);
		else
			this.currParams.setTranslate2Menu(OM_HI_RES_FORMAT_STRS[cmbTranslate2.getSelectedIndex()]);

		this.currParams.setCreatePSI(cbCreatePSImage.isSelected());
		this.currParams.setProofing(cbProofingData.isSelected());
		this.currParams.setProofingMenu(OM_PROOF_JT[cmbProofingData.getSelectedIndex()]);

		this.currParams.setEncodingMenu(OM_ENCODE_JT[cmbEncoding.getSelectedIndex()]);
		this.currParams.setResolutionMenu(OM_RES_JT[cmbResolution.getSelectedIndex()]);

		this.currParams.setPreview(cbPreview.isSelected());
		this.currParams.setPreviewMenu(OM_PREVIEW_JT[cmbPreview.getSelectedIndex()]);

		if (panelType == 5)
			this.currParams.setQualityMenu(OM_QUALITY_JT[cmbMaskQuality.getSelectedIndex()]);

		this.currParams.setHiResPath(hiResResOutputPath.getPath());
		this.currParams.setLowResPath(lowResOutputPath.getPath());

		// The high-res and low-res flags and paths are also copied to the outer params, so both
		// objects carry the same destinations.
		currParams.setHiRes(cbTranslate2.isSelected());
		currParams.setHiResPath(hiResResOutputPath.getPath());

		currParams.setLowRes(cbCreatePSImage.isSelected());
		currParams.setLowResPath(lowResOutputPath.getPath());

	}

	/**
	 * Each menu is restored by a linear search for the stored string. If the value is not found or
	 * is null, equals never matches and the combo keeps its current selection.
	 */
	public void initWidgets(ParamsInterface parm)
	{
		TranslatorParams currParams = (TranslatorParams) parm;
		switch (panelType)
		{
			case 2:
			{
				this.currParams = currParams.paramsLW;
				break;
			}
			case 5:
			{
				this.currParams = currParams.paramsMask;
				break;
			}
			default:
			{
				this.currParams = currParams.paramsCT;
			}
		}

		if (this.currParams == null)
		{
			System.out.println("Translator:Failed to load CT||LW||Mask params from GUI");
			return;
		}
		// Runs the handler directly because setSelected does not go through the checkbox's
		// listener.
		cbTranslate2.setSelected(this.currParams.getTranslate2());
		actionPerformed_TranslateChecked(cbTranslate2.isSelected());

		String menuValue = this.currParams.getTranslate2Menu();
		if (panelType == 2)
		{
			for (int i = 0; i < OM_HI_RES_FORMAT_STRS_LW.length; i++)
			{
				if (OM_HI_RES_FORMAT_STRS_LW[i].equals(menuValue))
				{
					cmbTranslate2.setSelectedIndex(i);
					break;
				}
			}
		}
		else
		{
			for (int i = 0; i < OM_HI_RES_FORMAT_STRS.length; i++)
			{
				if (OM_HI_RES_FORMAT_STRS[i].equals(menuValue))
				{
					cmbTranslate2.setSelectedIndex(i);
					break;
				}
			}
		}

		cbCreatePSImage.setSelected(this.currParams.getCreatePSI());

		cbProofingData.setSelected(this.currParams.getProofing());

		menuValue = this.currParams.getProofingMenu();
		for (int i = 0; i < OM_PROOF_JT.length; i++)
		{
			if (OM_PROOF_JT[i].equals(menuValue))
			{
				cmbProofingData.setSelectedIndex(i);
				break;
			}
		}

		menuValue = this.currParams.getEncodingMenu();
		for (int i = 0; i < OM_ENCODE_JT.length; i++)
		{
			if (OM_ENCODE_JT[i].equals(menuValue))
			{
				cmbEncoding.setSelectedIndex(i);
				break;
			}
		}

		menuValue = this.currParams.getResolutionMenu();
		for (int i = 0; i < OM_RES_JT.length; i++)
		{
			if (OM_RES_JT[i].equals(menuValue))
			{
				cmbResolution.setSelectedIndex(i);
				break;
			}
		}

		cbPreview.setSelected(this.currParams.getPreview());

		menuValue = this.currParams.getPreviewMenu();
		for (int i = 0; i < OM_PREVIEW_JT.length; i++)
		{
			if (OM_PREVIEW_JT[i].equals(menuValue))
			{
				cmbPreview.setSelectedIndex(i);
				break;
			}
		}
		// The checkbox states above must be set before this point, because the PSI handler reads
		// cbProofingData and cbPreview to decide which sub-controls to enable.
		cmbPreview.setEnabled(cbPreview.isSelected());

		actionPerformed_changePSIButtons(cbCreatePSImage.isSelected());

		hiResResOutputPath.setServer(currParams.jteUtils);
		hiResResOutputPath.setPath(this.currParams.getHiResPath());
		// With no saved path, the file chooser opens at the outer params' current path instead.
		if (this.currParams.getHiResPath().equals(""))
		{
			hiResResOutputPath.setChooserCurrentPath(currParams.getCurrentPath());
		}

		lowResOutputPath.setServer(currParams.jteUtils);
		lowResOutputPath.setPath(this.currParams.getLowResPath());
		if (this.currParams.getLowResPath().equals(""))
		{
			lowResOutputPath.setChooserCurrentPath(currParams.getCurrentPath());
		}

		// The quality value is read only on the Mask panel, matching the only case in which its
		// widgets were added.
		if (panelType == 5)
		{
			menuValue = this.currParams.getQualityMenu();
			for (int i = 0; i < OM_QUALITY_JT.length; i++)
			{
				if (OM_QUALITY_JT[i].equals(menuValue))
				{
					cmbMaskQuality.setSelectedIndex(i);
					break;
				}
			}
		}
	}
}
