/*
 * Builds the advanced tab of the normalize dialog: seven checkboxes at fixed pixel positions,
 * three for job ticket and DSC preservation at the top and four color preservation options under a
 * Color separator. initWidgits copies each flag from a NormalizerParams into its checkbox, and
 * getValuesFromUI writes the flags back using the same one-to-one pairing. Adding an option
 * therefore means touching the field, jbInit and both of these methods.
 */
package com.obnetia.brisque.javaFE.operations.normalizerDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import javax.swing.JPanel;

public class NormalizerAdvancedPanel extends JPanel implements GUIConstraints
{
  /**
   * Heading drawn across the panel; 447 pixels is passed both as its width argument and as its
   * bounds width.
   */
  BLabelSeparator lColor;
  BCheckBox chbPresOverprint		  = new BCheckBox();
  BCheckBox chbPresUnderColor	  	= new BCheckBox();
  BCheckBox chbTransfer		        = new BCheckBox();
  BCheckBox chbHalftone	  	      = new BCheckBox();
  BCheckBox chbSave	  	          = new BCheckBox();
  BCheckBox chbPresDocInfo	  	  = new BCheckBox();
  BCheckBox chbPresEPSInfo	  	  = new BCheckBox();

  /**
   * Any exception from jbInit is printed and the panel is kept, possibly with only some of its
   * controls placed.
   */
  public NormalizerAdvancedPanel() 
  {
    try 
    {
      jbInit();
    }
    catch (Exception ex) 
    {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception 
  {
    // Rows are 20 pixels apart, and each width is the checkbox's preferred width so the whole
    // label fits.
    int x  = 20;
    int y  = 20;

    chbSave.setText("Save Portable Job Ticket Inside PDF File");
    chbSave.setBounds(x, y, chbSave.getPreferredSize().width, 20);
	y += 20;
    chbPresDocInfo.setText("Preserve Document Information From DSC");
    chbPresDocInfo.setBounds(x, y, chbPresDocInfo.getPreferredSize().width, 20);
	y += 20;
    chbPresEPSInfo.setText("Preserve EPS Information From DSC");
    chbPresEPSInfo.setBounds(x, y, chbPresEPSInfo.getPreferredSize().width, 20);
	// Leaves a 24 pixel gap after the third row: from y 60 the separator lands at y 84.
	y = y + 14 + 10;

    lColor = new BLabelSeparator("Color", 447);
    lColor.setBounds(20, y, 447, 20);

    // Indents the color options 16 pixels under the separator, to x 36; they start at y 108 and
    // run to y 168.
    x += 16;
	y = y + 14 + 10;

     chbPresOverprint.setText("Preserve Overprint Setting");
     chbPresOverprint.setBounds(x, y, chbPresOverprint.getPreferredSize().width, 20);
     y += 20;
     chbPresUnderColor.setText("Preserve Under Color Removal");
     chbPresUnderColor.setBounds(x, y, chbPresUnderColor.getPreferredSize().width, 20);
     y += 20;
     chbTransfer.setText("Preserve Transfer Functions");
     chbTransfer.setBounds(x, y, chbTransfer.getPreferredSize().width, 20);
     y += 20;
     chbHalftone.setText("Preserve Halftone Information");
     chbHalftone.setBounds(x, y, chbHalftone.getPreferredSize().width, 20);
	 y = y + 14 + 10;

    x = 36;
	y = y + 14 + 10;
    
     // With a null layout the bounds set above are what the panel shows; the container does not
     // move or resize the children.
     setBackground(PanelBackground);
     setLayout(null);
     add(lColor, null);
     add(chbPresOverprint, null);
     add(chbPresUnderColor, null);
     add(chbTransfer, null);
     add(chbHalftone, null);
     add(chbSave, null);
     add(chbPresDocInfo, null);
     add(chbPresEPSInfo, null);
  }

  /**
   * Expects a non-null params; each getter result goes straight into setSelected.
   */
  public void initWidgits(NormalizerParams params)
  {
    chbPresOverprint.setSelected(params.getPreserveOverprint());
    chbPresUnderColor.setSelected(params.getPreserveUnderColorRemoval());
    chbTransfer.setSelected(params.getPreserveTransfer());
    chbHalftone.setSelected(params.getPreserveHalftone());
    chbSave.setSelected(params.getSaveTicket());
    chbPresDocInfo.setSelected(params.getPreserveDocInfo());
    chbPresEPSInfo.setSelected(params.getPreserveEPS());
  }

  /**
   * Overwrites all seven flags in params from the current checkbox states, whether or not the user
   * changed them.
   */
  public void getValuesFromUI(NormalizerParams params)
  {
    params.setPreserveOverprint(chbPresOverprint.isSelected());
    params.setPreserveUnderColorRemoval(chbPresUnderColor.isSelected());
    params.setPreserveTransfer(chbTransfer.isSelected());
    params.setPreserveHalftone(chbHalftone.isSelected());
    params.setSaveTicket(chbSave.isSelected());
    params.setPreserveDocInfo(chbPresDocInfo.isSelected());
    params.setPreserveEPS(chbPresEPSInfo.isSelected());
  }

}
