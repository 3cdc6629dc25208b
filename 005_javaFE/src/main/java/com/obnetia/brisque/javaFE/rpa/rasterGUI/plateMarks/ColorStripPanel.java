/*
 * Sub-panel for placing a color strip: a combo of strip names fetched from the RMI client, a fixed
 * combo of four sides, and X and Y offset fields, laid out in rows 23 pixels apart.
 * getSelectedMarkInfo loads the chosen strip through the shared jobDataLogic and places it at the
 * offsets in millimetres. getMarkLocation and getMarkOffset return the chosen side and the raw
 * offset text separately.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks;

import com.obnetia.brisque.common.preview.previewData.MarkData;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.geom.Point2D;
import java.util.Vector;

import javax.swing.SwingConstants;

class ColorStripPanel extends BasicMarkPanel
{
    private BComboBox colorStripCB = null;
    private BComboBox locationCB = null; 

    private BUnitTextField TF_offsetX = new BUnitTextField();
    private BUnitTextField TF_offsetY = new BUnitTextField();

    public ColorStripPanel(PlateMarksRMIClient rmiClient)
    {
        super(rmiClient);
        int iCurPos = 10;

        BLabel stripLabel = new BLabel("ColorStrip:");
        stripLabel.setBounds(10, iCurPos, 60, 20);
        add(stripLabel);
        // curPos is the running x coordinate; each control starts where the previous one ends.
        int curPos = stripLabel.getX() + stripLabel.getWidth();
            
        // color strip combo box
        String [] colorStrips = rmiClient.getColorStrips();
        colorStripCB   = new BComboBox(colorStrips);
        int width = 164;
        colorStripCB.setBounds(curPos, iCurPos, width, 20);            
        add(colorStripCB);            
        iCurPos += 23;

        BLabel text1 = new BLabel("Location:");            
        text1.setBounds(10, iCurPos, 60, 20);
        add(text1);
        curPos = text1.getX() + text1.getWidth();

        // location combo box
        String [] positions = {"Top", "Bottom", "Right", "Left"};
        locationCB = new BComboBox(positions);
        width = 164;
        locationCB.setBounds(curPos, iCurPos, width, 20);            
        add(locationCB);            
        iCurPos += 23;
            
        BLabel offsetLabel = new BLabel("Offset:");
        int labelWidth = 40;
        offsetLabel.setBounds(10, iCurPos, labelWidth, 20);
        add(offsetLabel);
        curPos = offsetLabel.getX() + offsetLabel.getWidth();
            
        // add ImageIcon horizontal 
        BLabel hImLabel = new BLabel(horImageIcon);
        int hImWidth = 14;
        hImLabel.setBounds(curPos, iCurPos, hImWidth, 20);
        add(hImLabel);
        // Offset row x positions: label 10..50, icon 50..64, a 6-pixel gap, X field 70..142,
        // another 6-pixel gap, vertical icon at 148, Y field at 162.
        curPos += hImWidth + 6;

        // Offset X
        TF_offsetX.setBounds(curPos, iCurPos, 72, 20);
        initField(TF_offsetX);
        add(TF_offsetX);
        curPos += TF_offsetX.getWidth() + 6;
            
        // add ImageIcon vertical 
        BLabel vImLabel = new BLabel(verImageIcon);
        int vImWidth = 14;
        vImLabel.setBounds(curPos, iCurPos, vImWidth, 20);
        add(vImLabel);
        curPos = vImLabel.getX() + vImLabel.getWidth();
            
        // Offset Y
        TF_offsetY.setBounds(curPos, iCurPos, 72, 20);
        initField(TF_offsetY);
        TF_offsetY.setHorizontalAlignment(SwingConstants.RIGHT);
        add(TF_offsetY);
    }

	public Vector getSelectedMarkInfo() {
		Vector vPosition = new Vector();
		
		// Appends the selected strip name to a fixed shared-items path. jobDataLogic must already
		// exist, so a CustomMarkPanel with a host name has to be built before this is called.
		MarkData mark = (MarkData)jobDataLogic.loadMark("/eltezo/version/SharedItems/color_strip/" + (String)colorStripCB.getSelectedItem());
		// An empty vector means the strip could not be loaded; otherwise the vector holds one
		// mark.
		if (mark != null) {
			// getMm gives the offsets in millimetres, whatever unit the fields display.
			mark.setLocation(TF_offsetX.getMm(), TF_offsetY.getMm());
			mark.setUnassigned(false);
			vPosition.add(mark);
		}
		return vPosition;
	}
	
	/**
	 * One of "Top", "Bottom", "Right" or "Left".
	 */
	public String getMarkLocation() 
	{
		return (String)locationCB.getSelectedItem();
	}
	public Point2D.Double getMarkOffset() 
	{
		Point2D.Double markOffset = new Point2D.Double();
		// Parses the text as shown, in the field's display unit and not converted to millimetres.
		// Non-numeric text makes parseDouble throw NumberFormatException.
		markOffset.x = Double.parseDouble(TF_offsetX.getText());
		markOffset.y = Double.parseDouble(TF_offsetY.getText());
		return markOffset;
	}
}
