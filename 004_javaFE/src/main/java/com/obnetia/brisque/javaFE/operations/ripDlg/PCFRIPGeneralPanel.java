/*
 * Wraps a RIPGeneralPanel and adds an input-type combo, LRS format and resolution combos and an
 * LRS path, all placed with absolute bounds inside the inner panel. initWidgets fills the inner
 * panel and the LRS widgets from RIPGeneralParams and may lock the input type, and getValuesFromUI
 * writes them back. A change of input type goes through actionPerformed to changeInputTypeRelated.
 * That method enables the LRS and keep-blank widgets only for the regular type and fires an
 * InputTypeChanged property event.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.common.BFileFolderPath;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * General RIP panel extended with the input type and EPS LRS settings
 */
public class PCFRIPGeneralPanel extends JPanel implements GUIConstraints, ActionListener {

	/**
	 * Positions match the values getInputFileType returns and the indexes changeInputTypeRelated
	 * tests; index 2 is the regular type.
	 */
	private static final  String [] INPUT_TYPES = {"PCF", "EPS LRS", "Regular (PS, PDF)"};
	/**
	 * The list position, not the dpi text, is what setEPSLRS_Value stores.
	 */
	private static final  String [] EPSLRS_DPI = {" 36 dpi", " 72 dpi", "144 dpi", "288 dpi"};
	private static final  String [] LRS_TYPE = {"EPS", "PDF"};

	RIPGeneralPanel ripGeneralPanel;
	BLabel lInputType = new BLabel();
	BComboBox cmbInputType = new BComboBox(INPUT_TYPES);
	BHorizontalSeparator hsep1 = new BHorizontalSeparator();


	BLabelSeparator lEPSLRS;

	
	BComboBox cmbFormat = new BComboBox(LRS_TYPE);
	BComboBox cmbLRSRes = new BComboBox(EPSLRS_DPI);
	
	BLabel lLRS = new BLabel();
		
	BFileFolderPath lrsPath;

	private final String ACTION_INPUT_TYPE_CHANGED = "InputType";

	public PCFRIPGeneralPanel() {

		super();
		initPCFwidgets();
	}
	
	public void initPCFwidgets() {
		int x = 20, y = 20,
			width, height = 20;
		//positioning Input Type
		lInputType.setText("Input type:");
		lInputType.setForeground(cBlue);
		lInputType.setBounds(x, y, lInputType.getPreferredSize().width, height);
		cmbInputType.setBounds(x + lInputType.getBounds().width + 6,
			y, cmbInputType.getPreferredSize().width, height);
		
		cmbInputType.setActionCommand(ACTION_INPUT_TYPE_CHANGED);
		cmbInputType.addActionListener(this);

		// A width of 467 minus the combo's right edge carries the separator toward x 467, the
		// right bound the LRS widgets use too.
		hsep1.setBounds(cmbInputType.getBounds().x + cmbInputType.getBounds().width + 6,
			y + 10, 447 - cmbInputType.getBounds().x - cmbInputType.getBounds().width + 20 , height);

		// Rows advance by 24 pixels (14 + 10).
		y += 14+10;

		ripGeneralPanel = new RIPGeneralPanel(x,y, 0);
		ripGeneralPanel.add(lInputType);
		ripGeneralPanel.add(cmbInputType);
		ripGeneralPanel.add(hsep1);
		
		// Reads the inner panel's widget bounds, so RIPGeneralPanel must already have placed
		// cbUseParamsOf and cbBoundingBox. The LRS block starts in that column, one row below the
		// bounding-box checkbox.
		x = ripGeneralPanel.cbUseParamsOf.getBounds().x;
		y = ripGeneralPanel.cbBoundingBox.getBounds().y + 10 + 14;
			
		// A width of 447 - x + 20 makes the separator end at x 467; with x 20 it is 447 wide.
		lEPSLRS = new BLabelSeparator("", 447 - x + 20);
		lEPSLRS.setBounds(x, y, 447 - x + 20, height);

		y += 14+10;
		
		lLRS.setText("LRS:");	
		width = lLRS.getPreferredSize().width;
		lLRS.setBounds(x, y, width, height);

		cmbFormat.setBounds(x + width + 6, y, cmbFormat.getPreferredSize().width, height);
		cmbLRSRes.setBounds(cmbFormat.getBounds().x + cmbFormat.getPreferredSize().width + 6,
			y, cmbLRSRes.getPreferredSize().width, height);

		y += 14+10;
		// The path row is indented past the LRS label so it lines up with the format combo.
		x += width + 6;
			
		lrsPath = new BFileFolderPath(447 - x + 20);
		lrsPath.setBounds(x, y, 447 - x + 20, height);
		
		ripGeneralPanel.add(lEPSLRS);
		ripGeneralPanel.add(lLRS);
		ripGeneralPanel.add(cmbLRSRes);
		ripGeneralPanel.add(cmbFormat);
		ripGeneralPanel.add(lrsPath);
				
		setBackground(PanelBackground);

		add(ripGeneralPanel);
	}


	public void initWidgets(RIPGeneralParams params, JTEUtils utils) {

		ripGeneralPanel.initWidgets(params, utils);
			// Selection is by stored index, so the value must lie within the four resolutions.
			cmbLRSRes.setSelectedIndex(params.getEPSLRS_Value());
			lrsPath.setPath(params.getEPSLRSPath());
			lrsPath.setServer(utils);
		

		int type = params.getInputFileType();
		// A known type reduces the combo to that single entry, fixing the choice. With -1 all
		// three entries stay and the current selection drives the enabling.
		if (type != -1) {
			cmbInputType.removeAllItems();
			cmbInputType.addItem(INPUT_TYPES[type]);
			changeInputTypeRelated(type);
		} else {
			changeInputTypeRelated(cmbInputType.getSelectedIndex());
		}
	}

	public void getValuesFromUI(RIPGeneralParams params) {
		
		ripGeneralPanel.getValuesFromUI(params);
		params.setEPSLRS_Value(cmbLRSRes.getSelectedIndex());
		// The EPSLRS flag follows the enabled state, which changeInputTypeRelated sets only for
		// the regular type.
		if (cmbLRSRes.isEnabled())
			params.setEPSLRS(true);
		else
			params.setEPSLRS(false);
		params.setEPSLRSPath(lrsPath.getPath());
	}

	
	protected void changeInputTypeRelated(int index) {

		boolean isEnabled = true;
		if (index != 2) isEnabled = false;

		// Old and new values are always opposite, so listeners are notified on every call, even
		// when nothing changed.
		firePropertyChange("InputTypeChanged", !isEnabled, isEnabled);

		//changes between Input Type = Regular
		ripGeneralPanel.cbKeepBlank.setEnabled(isEnabled);

		cmbLRSRes.setEnabled(isEnabled);
		lrsPath.setEnabled(isEnabled);
	}


/**
 *  Next are Listener Interfaces methods
 */
	public void actionPerformed(ActionEvent e) {
		// Every event goes to the inner panel first, whatever its command.
		ripGeneralPanel.actionPerformed(e);
		if (e.getActionCommand().equals(ACTION_INPUT_TYPE_CHANGED)) {
			// The index is found by text because the combo may hold a single locked entry. For EPS
			// LRS the search gives 1, which disables the LRS widgets, and no match leaves 0.
			String item = (String) cmbInputType.getSelectedItem();
			int type = 0;
			for (int i = 0; i < INPUT_TYPES.length; i++)
				if (INPUT_TYPES[i].equals(item)) {
					type = i;
					break;
				}
			changeInputTypeRelated(type);
			return;
		}
		
	}
}
