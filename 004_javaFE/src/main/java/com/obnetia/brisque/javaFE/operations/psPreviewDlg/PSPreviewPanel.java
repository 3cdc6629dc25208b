/*
 * Adds separation-handling, overprint and knockout widgets below the inherited general widgets,
 * fills them from PSPreviewParams and copies the user's choices back. initWidgetsBounds places the
 * widgets with absolute bounds. initWidgets and getValuesFromUI are the read and write halves,
 * used with one params object.
 */
package com.obnetia.brisque.javaFE.operations.psPreviewDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.operations.common.BComboBoxDisableItems;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;
import com.obnetia.brisque.javaFE.operations.ripDlg.CommonGeneralPanel;
import com.obnetia.brisque.javaFE.operations.ripDlg.RIPDefinitions;

public class PSPreviewPanel extends CommonGeneralPanel {
	BHorizontalSeparator hSep = new BHorizontalSeparator();
	BLabel lSepHandling = new BLabel();
	BComboBoxDisableItems cmbSepHandling = new BComboBoxDisableItems(RIPDefinitions.SEPARATIONS_HANDLING_VALUES_GUI);
	BLabel lSeparationsValus = new BLabel();
	BCheckBox cbPSOverprint = new BCheckBox();
	BCheckBox cbKnockout = new BCheckBox();

	
	public PSPreviewPanel() {
		
		lSepHandling.setText("Separation Handling:");
		lSeparationsValus.setText("");
		cbPSOverprint.setText("Input Overprint");
		cbKnockout.setText("Knockout White");
		initWidgetsBounds();
		initWidgetsBehaviour();
	}

	public void initWidgetsBounds() {
		super.initWidgetsBounds();
		
		int x = 20;
		// Layout starts 24 pixels below cmbFlip, whose bounds are read after the superclass call.
		// If cmbFlip sits at y 200 with height 20, the separator goes at 244, the separation row
		// at 258, overprint at 292 and knockout at 316.
		int yPos = cmbFlip.getBounds().y + cmbFlip.getBounds().height + 14 + 10;
		int height = 20;

		hSep.setBounds(x, yPos, 447, height);
		yPos += 14;
		//-------------------------------------------------------------
		lSepHandling.setBounds(x, yPos, lSepHandling.getPreferredSize().width, height);
		cmbSepHandling.setBounds(x + lSepHandling.getPreferredSize().width + 6, yPos, cmbSepHandling.getPreferredSize().width, height);
		
		// The value label is made wide enough for the text "Pre Separated".
		lSeparationsValus.setBounds(cmbSepHandling.getBounds().x + cmbSepHandling.getBounds().width + 16, yPos, GUIConstraints.FONT_METRICS.stringWidth("Pre Separated"), height);
		//-------------------------------------------------------------

		yPos += 14 + 20;
		cbPSOverprint.setBounds(x, yPos, cbPSOverprint.getPreferredSize().width, height);
		yPos += 14 + 10;
		cbKnockout.setBounds(x, yPos, cbKnockout.getPreferredSize().width, height);

		add(hSep);
		add(lSepHandling);
		add(cmbSepHandling);
		add(lSeparationsValus);
		add(cbPSOverprint);
		add(cbKnockout);

	}
	public void initWidgets(PSPreviewParams params) {
		initCommonWidgets(params);
		
		String fileSepTypeValue = params.getFileSepTypeValue();
		lSeparationsValus.setText(fileSepTypeValue);
		
		String sepHandlingVal = params.getSeparationHandling();
		// Expects a non-null file separation type. Unless that type is "Pre Separated", a null
		// handling value defaults to "Auto Recognition" and is written back to params. A value
		// missing from SEPARATIONS_HANDLING_VALUES_GUI leaves the selection unchanged.
		if(!fileSepTypeValue.equals("Pre Separated")) {
			cmbSepHandling.setEnabled(true);
			if(sepHandlingVal == null){
				sepHandlingVal = "Auto Recognition";
				params.setSeparationHandling(sepHandlingVal);
			}
			for (int i = 0; i < RIPDefinitions.SEPARATIONS_HANDLING_VALUES_GUI.length; i++) {
				if (sepHandlingVal.equals(RIPDefinitions.SEPARATIONS_HANDLING_VALUES_GUI[i])) {
					cmbSepHandling.setSelectedIndex(i);
					
					break;
				}
			}
		}
		else { //fileSepTypeValue = Pre Separated - disable combo box
			// Params are not changed here, but getValuesFromUI later stores the "Auto Recognition"
			// shown in the combo.
			cmbSepHandling.setSelectedItem("Auto Recognition");
			cmbSepHandling.setEnabled(false);
		}

		cbPSOverprint.setSelected(params.getInputOverprint());
		cbKnockout.setSelected(params.getKnockOutWhite());

		
		// Without a RIP step, the "Pre-separated" entry is disabled but stays in the list.
		if(!params.ifRipStepExists())
			cmbSepHandling.setItemEnable("Pre-separated",false);

		
	}
	
	public void getValuesFromUI(PSPreviewParams params){
		getCommonValuesFromUI(params);

		params.setSeparationHandling(cmbSepHandling.getSelectedItem().toString());
		params.setInputOverprint(cbPSOverprint.isSelected());
		params.setKnockOutWhite(cbKnockout.isSelected());

	}
	
}
