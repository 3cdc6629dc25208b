/*
 * Shows the PDF settings and destination fields of the normalizer's General tab on a panel with a
 * null layout, placing each widget at fixed pixel positions. jbInit builds and places the widgets.
 * initWidgits copies a NormalizerParams into them, and getValuesFromUI copies the edited values
 * back into it. Encoding and binding pass between the two sides as positions in the two vectors.
 * propertyChange listens for the JobOptionChanged event fired by NormalizerPanel and resets the
 * compatibility choice to that job option's default.
 */
package com.obnetia.brisque.javaFE.operations.normalizerDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.operations.common.BFileFolderPath;
import com.obnetia.brisque.javaFE.operations.common.BFileNameFieldFiltered;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JPanel;

public class NormalizerGeneralPanel
	extends JPanel
	implements GUIConstraints,PropertyChangeListener
{

	/**
	 * jbInit fills these vectors from NormalizerDefinitions in array order, so a position here
	 * equals the encoding or binding code kept in NormalizerParams. The combo boxes below are
	 * built from the vectors while they are still empty.
	 */
	Vector encodingItems = new Vector();
	Vector bindingItems = new Vector();

	BLabelSeparator lPDFSetting;
	BLabel lDefPageSize = new BLabel();
	BUnitTextField tfWeight = new BUnitTextField();
	BUnitTextField tfHeight = new BUnitTextField();
	BLabel lweight = new BLabel();
	BLabel lheight = new BLabel();
	BLabel lCompatibility = new BLabel();
	BComboBox cbCompatibility =	new BComboBox(NormalizerDefinitions.compatibilityItems);
	BLabel lEncoding = new BLabel();
	BComboBox cbEncoding = new BComboBox(encodingItems);
	BLabel lBinding = new BLabel();
	BComboBox cbBinding = new BComboBox(bindingItems);
	BCheckBox cbOptimizePDF = new BCheckBox();
	BCheckBox cbThumbnails = new BCheckBox();
	BLabelSeparator lDestination;
	BorderLayout borderLayout1 = new BorderLayout();
	BLabel lPDFFileName = new BLabel();
	BFileNameFieldFiltered tfPDFFileName = new BFileNameFieldFiltered();
	BLabel lPDFFilePath = new BLabel();
	BFileFolderPath tfPDFFilePath;

    String serverName = "localhost";

	public NormalizerGeneralPanel() {
		try {
			jbInit();
		}
		catch(Exception ex)	{
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception
	{
		int i,count;
		count = NormalizerDefinitions.encodingItems.length;
		for(i=0;i<count;i++)
			encodingItems.add(NormalizerDefinitions.encodingItems[i]);
		count = NormalizerDefinitions.bindingItems.length;
		for(i=0;i<count;i++)
			bindingItems.add(NormalizerDefinitions.bindingItems[i]);

		lPDFSetting = new BLabelSeparator("PDF File Setting",447);
		// Rows sit at fixed y positions. The header is at 10 and the page size at 34, then
		// compatibility at 60, encoding at 86 and binding at 112. The checkboxes follow at 146 and
		// 166, the destination header at 190, the file name at 214 and the path at 240.
		int y = 10;
		lPDFSetting.setBounds(20,y,447,20);

		int x = 36;
		y = y+14+10;
		lDefPageSize.setText("Default Page Size:");
		lDefPageSize.setBounds(x,y,lDefPageSize.getPreferredSize().width,20);
		lweight.setText(" W:");
		// Each page-size widget starts where the one before it ends plus a gap, so the W field
		// moves right when the label text gets wider.
		lweight.setBounds(x+lDefPageSize.getBounds().width+16+6,y,lweight.getPreferredSize().width,20);
		tfWeight.init(0,0.0,9999.99,2,320.0);
		tfWeight.setBounds(lweight.getBounds().x+lweight.getBounds().width+4,y,tfWeight.getPreferredSize().width+14,20);
		lheight.setText(" H:");
		lheight.setBounds(tfWeight.getBounds().x+tfWeight.getBounds().width+16,y,lheight.getPreferredSize().width,20);
		tfHeight.init(0,0.0,9999.99,2,465.0);
		tfHeight.setBounds(lheight.getBounds().x+lheight.getBounds().width+4,y,tfHeight.getPreferredSize().width+14,20);
		
		y = y + 20 + 6;
		lCompatibility.setText("Compatibility:");
		lCompatibility.setBounds(x,y,lCompatibility.getPreferredSize().width,20);
		// Right-aligns the combo boxes with the right edge of the width field; fieldX is also the
		// left edge for the encoding, binding, file name and path fields.
		int fieldX = tfWeight.getBounds().x + tfWeight.getBounds().width - cbCompatibility.getPreferredSize().width;
		cbCompatibility.setBounds(fieldX,y,cbCompatibility.getPreferredSize().width,20);		
		y = y + 20 + 6;
		lEncoding.setText("Encoding:");
		lEncoding.setBounds(x,y,lEncoding.getPreferredSize().width,20);
		// Encoding and binding take the compatibility box's preferred width, so all three boxes
		// line up in one column.
		cbEncoding.setBounds(fieldX,y,cbCompatibility.getPreferredSize().width,20);
		y = y + 20 + 6;
		lBinding.setText("Binding:");
		lBinding.setBounds(x,y,lBinding.getPreferredSize().width,20);
		cbBinding.setBounds(fieldX,y,cbCompatibility.getPreferredSize().width,20);

		y = y + 14 + 20;
		cbOptimizePDF.setText("Optimize PDF");
		cbOptimizePDF.setBounds(x,y,cbOptimizePDF.getPreferredSize().width,20);
		y = y + 20;
		cbThumbnails.setText("Generate Thumbnails");
		cbThumbnails.setBounds(x,y,cbThumbnails.getPreferredSize().width,20);

		y = y + 14 + 10;
		lDestination = new BLabelSeparator("Destination",447);
		lDestination.setBounds(new Rectangle(20,y,447,20));
		x = 36;
		y = y + 14 + 10;
		lPDFFileName.setText("PDF File Name:");
		lPDFFileName.setBounds(x,y,lPDFFileName.getPreferredSize().width,20);
		tfPDFFileName.setBounds(fieldX,y,150,20);
		y = y + 20 + 6;
		lPDFFilePath.setText("PDF File Path:");
		lPDFFilePath.setBounds(x,y,lPDFFilePath.getPreferredSize().width,20);
		// Path field runs from fieldX to x = 467, the right end of the 447-wide separators that start
		// at 20.
		tfPDFFilePath = new BFileFolderPath(447 - fieldX + 20);
		tfPDFFilePath.setBounds(fieldX,y,447 - fieldX + 20,20);

		this.setBackground(GUIConstraints.PanelBackground);
		// With a null layout, the bounds set above are the final positions, and nothing resizes
		// with the panel.
		this.setLayout(null);

		this.add(lDestination, null);
		this.add(cbCompatibility, null);
		this.add(cbBinding, null);
		this.add(lCompatibility, null);
		this.add(lheight, null);
		this.add(tfWeight, null);
		this.add(lweight, null);
		this.add(tfHeight, null);
		this.add(cbEncoding, null);
		this.add(lEncoding, null);
		this.add(lBinding, null);
		this.add(lDefPageSize, null);
		this.add(cbOptimizePDF, null);
		this.add(cbThumbnails, null);

		this.add(lPDFSetting, null);
		this.add(lPDFFileName, null);
		this.add(tfPDFFileName, null);
		this.add(lPDFFilePath, null);
		this.add(tfPDFFilePath, null);
	}

	/**
	 * Call after jbInit, because the encoding and binding codes index the vectors filled there.
	 * Compatibility code 2 shows Acrobat 5.0 and any other code shows Acrobat 4.0, so a stored 3
	 * appears as 4.0.
	 */
	public void initWidgits(NormalizerParams params)
	{
		tfWeight.setText(Double.toString(params.getDefaultPageWidth()));
		tfHeight.setText(Double.toString(params.getDefaultPageHeight()));
		int tmp = params.getCompatibility();
		if( tmp == 2)
			cbCompatibility.setSelectedItem("Acrobat 5.0");
		else
			cbCompatibility.setSelectedItem("Acrobat 4.0");

		// A code outside the vector's range makes Vector.get throw ArrayIndexOutOfBoundsException.
		cbEncoding.setSelectedItem(encodingItems.get(params.getEncoding()));
		cbBinding.setSelectedItem(bindingItems.get(params.getBinding()));
		cbOptimizePDF.setSelected(params.getOptimizePDF());
		cbThumbnails.setSelected(params.getGenerateThumbnails());
		tfPDFFileName.setText(params.getPdfFileName());
		tfPDFFilePath.setPath(params.getPdfFilePath());
		tfPDFFilePath.setServer(params.jteUtils);
	}

	/**
	 * Reverses initWidgits. Encoding and binding are stored as the selected indices. Anything
	 * other than Acrobat 5.0 is stored as compatibility 1, so a code of 3 that was read in comes
	 * back out as 1.
	 */
	public void getValuesFromUI(NormalizerParams params)
	{
		params.setDefaultPageWidth(tfWeight.getValue());
		params.setDefaultPageHeight(tfHeight.getValue());
		String tmp = (String) cbCompatibility.getSelectedItem();
		if(tmp.equals("Acrobat 5.0"))
			params.setCompatibility(2);
		else
			params.setCompatibility(1);
		params.setEncoding(cbEncoding.getSelectedIndex());
		params.setBinding(cbBinding.getSelectedIndex());
		params.setOptimizePDF(cbOptimizePDF.isSelected());
		params.setGenerateThumbnails(cbThumbnails.isSelected());
		params.setPdfFileName(tfPDFFileName.getText());
		params.setPdfFilePath(tfPDFFilePath.getPath());
	}
	
	//JobOption Changed
	//this method give call from NormalizerPanel if setting options changed
	public void propertyChange(PropertyChangeEvent ev)
	{
		if(ev.getPropertyName()=="JobOptionChanged" )
		{
			int optionIndex=((Integer)ev.getNewValue()).intValue();
			if(optionIndex>=0 && optionIndex<=NormalizerDefinitions.JOB_OPTIONS_GUI_VALUES.length)
			{
				int compatibilityValue=NormalizerDefinitions.DEFAULT_COMPATABILTY_ARRAY[optionIndex];
				cbCompatibility.setSelectedIndex(compatibilityValue);
			}
		}
	}
}
