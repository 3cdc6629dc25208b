/*
 * A fixed-position Swing panel for document security settings: two password text fields and four
 * "do not allow" check boxes that copy values to and from a NormalizerParams. The constructor
 * builds and places every widget once through jbInit. Callers then use initWidgits to load the
 * current params into the widgets, and getValuesFromUI to write the user's edits back into a
 * params object.
 */
package com.obnetia.brisque.javaFE.operations.normalizerDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import javax.swing.JPanel;

public class NormalizerSecurityPanel extends JPanel
	implements GUIConstraints
{
	//Global labels
	BLabelSeparator lPasswordTo;
	BLabel lOpenDocument = new BLabel();
	BTextField	tfOpenDocument = new BTextField();
	BLabel lChangeSetting = new BLabel();
	BTextField	tfChangeSetting = new BTextField();
	BLabelSeparator lNotAllow;
	BCheckBox   chbPrinting = new BCheckBox();
	BCheckBox   chbChanging = new BCheckBox();
	BCheckBox   chbSelecting = new BCheckBox();
	BCheckBox   chbAddingNotes = new BCheckBox();

	/**
	 * Any exception from jbInit is printed and swallowed, so the panel can still be returned only
	 * partly built.
	 */
	public NormalizerSecurityPanel()
	{
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

//	-------------------------------------------------------------------

	// Component initialization
	void jbInit() throws Exception
	{

		//Passoword to section
		int x = 20; 
		int y = 20;
		lPasswordTo = new BLabelSeparator("Specify Password to", 447);
		lPasswordTo.setBounds(x, y, 447, 20);

		x = 36; 
		// The rows step down from the separator at y 20: text fields at 44 and 70, the second
		// separator at 94, then check boxes at 118, 138, 158 and 178.
		y = y + 14 + 10;
		lOpenDocument.setText("Open the Document:");
        lChangeSetting.setText("Change Permission and Password:");
        
		// Both labels get the wider of the two preferred widths, so the two text fields start in
		// the same column at x + labelWidth + 4.
		int labelWidth = Math.max(lChangeSetting.getPreferredSize().width,
                                  lOpenDocument.getPreferredSize().width);
        
        lOpenDocument.setBounds(x, y, labelWidth, 20);
		tfOpenDocument.setBounds(x + labelWidth + 4, y, 150, 20);

		// Change permition and password section
		y = y + 20 + 6;
		lChangeSetting.setBounds(x, y, labelWidth, 20);
		// Takes its x from tfOpenDocument's bounds, so that field must be placed first or this one
		// would land at x 0.
		tfChangeSetting.setBounds(tfOpenDocument.getBounds().x, y, 150, 20);

		// Do Not Allow Section
		y = y + 14 + 10;
		lNotAllow = new BLabelSeparator("Do Not Allow", 447);
		lNotAllow.setBounds(20, y, 447, 20);

		x = 36; 
		y = y + 14 + 10;
		chbPrinting.setText("Printing");
		chbPrinting.setBounds(x, y, chbPrinting.getPreferredSize().width, 20);

		y = y + 20;
		chbChanging.setText("Changing the Document");
		chbChanging.setBounds(x, y, chbChanging.getPreferredSize().width, 20);

		y = y + 20;
		chbSelecting.setText("Selecting Text and Graphics");
		chbSelecting.setBounds(x, y, chbSelecting.getPreferredSize().width, 20);

		y = y + 20;
		chbAddingNotes.setText("Adding or Changing Notes or Form Fields ");
		chbAddingNotes.setBounds(x, y, chbAddingNotes.getPreferredSize().width, 20);

		this.setBackground(PanelBackground);
		// With a null layout the setBounds calls above are the only positioning, so any new widget
		// must be given bounds as well as added.
		this.setLayout(null);

		this.add(lPasswordTo, null);
		this.add(lOpenDocument, null);
		this.add(tfOpenDocument, null);
		this.add(lChangeSetting, null);
		this.add(tfChangeSetting, null);
		this.add(lNotAllow, null);
		this.add(chbPrinting, null);
		this.add(chbChanging, null);
		this.add(chbSelecting, null);
		this.add(chbAddingNotes, null);
	}
//	------------------------------------------------------------------
	public void initWidgits(NormalizerParams params)
	{
			// Mirrors getValuesFromUI field by field; a new setting needs a line in both methods,
			// or it will not survive a load and save.
			tfOpenDocument.setText(params.getOpenDoc());
			tfChangeSetting.setText(params.getChangeSecurity());
			chbPrinting.setSelected(params.getNotAllowPrinting());
			chbChanging.setSelected(params.getNotAllowChanging());
			chbSelecting.setSelected(params.getNotAllowSelect());
			chbAddingNotes.setSelected(params.getNotAllowAdding());
	}
//	-------------------------------------------------------------------	
	public void getValuesFromUI(NormalizerParams params)
	{
		params.setOpenDoc(tfOpenDocument.getText());
		params.setChangeSecurity(tfChangeSetting.getText());
		params.setNotAllowPrinting(chbPrinting.isSelected());
		params.setNotAllowChanging(chbChanging.isSelected());
		params.setNotAllowSelect(chbSelecting.isSelected());
		params.setNotAllowAdding(chbAddingNotes.isSelected());
	}
//	-------------------------------------------------------------------
}
