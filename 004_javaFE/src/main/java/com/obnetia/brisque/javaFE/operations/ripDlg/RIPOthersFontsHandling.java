/*
 * Shows a font substitution checkbox and a font combo, enabling the combo only while the checkbox
 * is selected. initWidgets fills the combo once from the params' font list and records the loaded
 * values. getValuesFromUI compares the widgets with those recorded values, sets the params'
 * changed flag, and writes new values only when something differs. initWidgets must therefore run
 * before getValuesFromUI.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

public class RIPOthersFontsHandling extends BStandartDialogPanel
                           implements RIPDefinitions, ActionListener
{
	private BCheckBox cbFontSubst = new BCheckBox();
	private BComboBox cmbFonts = new BComboBox();
	/**
	 * Snapshot taken by the last initWidgets call, used by getValuesFromUI to detect edits.
	 */
	private boolean initFontSubstValue;
	private String initDefaultFontValue;

	public RIPOthersFontsHandling(Dimension size)
	{
		int x = 0;		//current coordinates for components placing
		int y = 0;

		cbFontSubst.setText("Use Font Substitution");
		cbFontSubst.setBounds(x, y, cbFontSubst.getPreferredSize().width, 20);
		cbFontSubst.addActionListener(this);
		// The combo goes on the next row, 24 px down and indented 16 px, and stretches to the
		// panel's right edge. For a size.width of 300 its width is 284.
		y += 14 + 10;
		x += 16;
		cmbFonts.setBounds(x, y, size.width-x, 20);

		add(cbFontSubst);
		add(cmbFonts);
	}

	public void actionPerformed(ActionEvent e)
	{
		cmbFonts.setEnabled(cbFontSubst.isSelected());
	}

	public void initWidgets(ParamsInterface _params)
	{
		RIPOthersParams params = (RIPOthersParams)_params;

        // The combo is filled only while it is empty, so repeated initWidgets calls don't
        // duplicate entries. Later changes to the params' list are not shown.
        if(cmbFonts.getItemCount() == 0) {
           ArrayList fontsList = params.getFontsList();
           int fontsCount = fontsList.size();
           for(int i = 0; i < fontsCount; i++) {
              cmbFonts.addItem(fontsList.get(i));
           }
        }

		cbFontSubst.setSelected(params.getFontSubstitution());
	   	cmbFonts.setEnabled(cbFontSubst.isSelected());
		// With an empty list there is nothing to select, so the selection step is skipped.
		if(cmbFonts.getItemCount() != 0)
			cmbFonts.setSelectedItem(params.getDefaultFont());
		initDefaultFontValue = params.getDefaultFont();
		initFontSubstValue = params.getFontSubstitution();
	}

	public void getValuesFromUI(ParamsInterface _params)
	{
		RIPOthersParams params = (RIPOthersParams)_params;
		// When neither widget differs from the snapshot, only the flag is set and the stored
		// values are left untouched.
		if(initFontSubstValue == cbFontSubst.isSelected()
			&& initDefaultFontValue == cmbFonts.getSelectedItem())
		    params.ifFontWasChanged(false);
		else {
		    params.ifFontWasChanged(true);
			params.setFontSubstitution(cbFontSubst.isSelected());
		    params.setDefaultFont((String)cmbFonts.getSelectedItem());
		}
	}
}
