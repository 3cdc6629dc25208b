/*
 * Transformation tab: rotate and flip choices from the combo boxes of rotateFlip plus a Marks and
 * Slugs checkbox, placed at fixed pixel positions. initWidgits copies an ExportPSParams into these
 * widgets and getValuesFromUI copies them back.
 */
package com.obnetia.brisque.javaFE.operations.exportPSDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BR;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import javax.swing.JPanel;

public class ExportPSTransformationPanel extends JPanel implements GUIConstraints, ExportPSDefinitions {
    BR rotateFlip = new BR();
    BCheckBox cbMarksSlugs = new BCheckBox();

	/**
	 * An empty constructor.
	 */
	public ExportPSTransformationPanel(){
	    try {
	        jbInit();
	    }
	    catch(Exception ex){
		    ex.printStackTrace();
		}
	}
	
	/**
	 * Builds and lays out the panel's widgets.
	 * @throws Exception
	 */
	void jbInit() throws Exception {
		int x = 20; // x position of the items
		int y = 20; // y position of the first item

		rotateFlip.setBounds(20, y, 447, rotateFlip.getPreferredSize().height);
		// The checkbox goes directly below the rotate and flip block, using its preferred height.
		y += rotateFlip.getPreferredSize().height;

        cbMarksSlugs.setText("Add Marks and Slugs");
		cbMarksSlugs.setBounds(20, y, cbMarksSlugs.getPreferredSize().width, 20);

		setBackground(PanelBackground);
		setLayout(null);

		this.add(rotateFlip);
		this.add(cbMarksSlugs);
	}

	public void initWidgits(ExportPSParams params) {
	    // Ticket values are used directly as combo indexes, so value n selects item n; a value
	    // outside the list makes setSelectedIndex throw IllegalArgumentException.
	    rotateFlip.getFlipComboBox().setSelectedIndex(params.getFlip());
	    rotateFlip.getRotateComboBox().setSelectedIndex(params.getRotate());
        cbMarksSlugs.setSelected(params.getAddMarks());
	}

    public void getValuesFromUI(ExportPSParams params){
        // Stores the selected indexes, the same numbers initWidgits selects by; -1 when nothing is
        // selected.
        params.setRotate(rotateFlip.getRotateComboBox().getSelectedIndex());
        params.setFlip(rotateFlip.getFlipComboBox().getSelectedIndex());
        params.setAddMarks(cbMarksSlugs.isSelected());
    }



}
