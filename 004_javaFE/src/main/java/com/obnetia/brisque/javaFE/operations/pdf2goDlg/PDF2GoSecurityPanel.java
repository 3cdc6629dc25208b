/*
 * Security tab of the PDF export dialog: two password fields and three do-not-allow check boxes
 * placed at fixed pixel positions. initWidgits copies the security fields of a PDF2GoParams into
 * the widgets, and getValuesFromUI copies them back, turning check box states into the 1 or 0 that
 * the params setters expect.
 */
package com.obnetia.brisque.javaFE.operations.pdf2goDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import javax.swing.JPanel;

/**
 * <p>Description: You can define security values using the "Security" panel of
 * the pdf2go.</p>
 */


public class PDF2GoSecurityPanel extends JPanel implements PDF2GoDefinitions, GUIConstraints {
    BLabelSeparator lPassword;
    BLabel lOpenDocument = new BLabel();
    BTextField tfOpenDocument = new BTextField();
    BLabel lChangeSetting = new BLabel();
    BTextField tfChangeSetting = new BTextField();

    BLabelSeparator lNotAllow;
    BCheckBox chbPrinting = new BCheckBox();
    BCheckBox chbChanging = new BCheckBox();
    BCheckBox chbAddingNotes = new BCheckBox();

    public PDF2GoSecurityPanel() {
		// An exception from jbInit is only printed, leaving a panel holding just the widgets added
		// before the failure.
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    void jbInit() throws Exception {
		// Rows are placed with absolute coordinates and a running y offset, and x 36 indents them
		// under the separators that start at x 20.
		int x = 20;
		int y = 20;
		lPassword = new BLabelSeparator("Specify Password to", 447);
		lPassword.setBounds(x, y, 447, 20);
		x = 36;
		y += 14 + 10;
		lOpenDocument.setText("Open the Document:");
		// This text must be set before the next line, because both labels take its preferred
		// width, so the two text fields start at the same x.
		lChangeSetting.setText("Change Permission and Password:");
		lOpenDocument.setBounds(x, y,
			lChangeSetting.getPreferredSize().width, 20);
		tfOpenDocument.setBounds(x + lOpenDocument.getBounds().width
			+ 4, y, 150, 20);
		y += 20 + 6;
		lChangeSetting.setBounds(x, y,
			lChangeSetting.getPreferredSize().width, 20);
		tfChangeSetting.setBounds(x + lChangeSetting.getBounds().width
			+ 4, y, 150, 20);
		y += 14 + 20;
		lNotAllow = new BLabelSeparator("Do Not Allow", 447);
		lNotAllow.setBounds(20, y, 447, 20);
		y += 14 + 10;
		chbPrinting.setText("Printing");
		chbPrinting.setBounds(x, y, chbPrinting.getPreferredSize().width,
			20);
		y += 20;
		chbChanging.setText("Changing the Document");
		chbChanging.setBounds(x, y, chbChanging.getPreferredSize().width,
			20);
		y += 20;
		chbAddingNotes.setText("Adding or Changing Notes or Form Fields ");
		chbAddingNotes.setBounds(x, y, chbAddingNotes.getPreferredSize().width,
			20);

		this.setBackground(GUIConstraints.PanelBackground);
		// With a null layout, the setBounds calls above alone decide where each widget appears.
		this.setLayout(null);
		this.add(lPassword);
		this.add(lOpenDocument);
		this.add(tfOpenDocument);
		this.add(lChangeSetting);
		this.add(tfChangeSetting);
		this.add(lNotAllow);
		this.add(chbPrinting);
		this.add(chbChanging);
		this.add(chbAddingNotes);
	}

    public void initWidgits(PDF2GoParams params) {
		tfOpenDocument.setText(params.getOpenDoc());
		tfChangeSetting.setText(params.getChangeSecurity());

		chbPrinting.setSelected(params.getNotAllowPrinting());
		chbChanging.setSelected(params.getNotAllowChanging());
		chbAddingNotes.setSelected(params.getNotAllowAdding());
	}

    /**
     * Check box states become 1 or 0, and the setters treat only 1 as true. The params'
     * notAllowSelect flag has no widget here and is left unchanged.
     */
    public void getValuesFromUI(PDF2GoParams params) {
		params.setOpenDoc(tfOpenDocument.getText());
		params.setChangeSecurity(tfChangeSetting.getText());

		params.setNotAllowPrinting(chbPrinting.isSelected() ? 1 : 0);
		params.setNotAllowChanging(chbChanging.isSelected() ? 1 : 0);
		params.setNotAllowAdding(chbAddingNotes.isSelected() ? 1 : 0);
	}

}
