/*
 * Builds the Media Label page of the plate marks dialog and turns its input into a single text
 * mark. The constructor places each control with absolute bounds, stacking rows downward: a check
 * box list of label fields in the upper half, a letters-only user label field, a location combo
 * box, and an X/Y offset row. getSelectedMarkInfo reads the checked items, the user label and the
 * offset through the getters below. It packs them into one MarkData inside a Vector, or returns an
 * empty Vector when the mark's text mask is zero.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks;

import com.obnetia.brisque.common.preview.previewData.MarkData;
import com.obnetia.brisque.common.ui.BCheckBoxList;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.geom.Point2D;
import java.util.Vector;

import javax.swing.JScrollPane;

/**
 * The media label panel
 */
class MediaLabelPanel extends BasicMarkPanel {

  private BCheckBoxList markOptions = null;
  private BTextField TF_userLabel = new BTextField();
  private BComboBox locationCB = null;
  private BUnitTextField TF_offsetX = new BUnitTextField();
  private BUnitTextField TF_offsetY = new BUnitTextField();

  public MediaLabelPanel(PlateMarksRMIClient plateMarksRMIClient) {
    super(plateMarksRMIClient);

    // add the check box list
    String[] items = {
      "File Name", "Date & Time", "Device Name", "Device Settings Name",
          "Job Ticket Name", "Color Set Name",
          "Calibration Name & Date", "ICC Profile Name", "Version Name",
          "Separation Name", "Print Quality", "Color Mode",
          "Tone Rep Curve Name", "Screen Set Name", "Excurve Name",
          "Plate ID"};

    markOptions = new BCheckBoxList(items, false );

    JScrollPane scrollMarksPane = new JScrollPane(markOptions);
    // The list takes the upper half of the panel's inner height, less 10 for the gap above the
    // next row; e.g. a height of 250 gives (250 - 20) / 2 - 10 = 105.
    int heightTo = (getHeight() - (10 + 10)) / 2 - 10;
    scrollMarksPane.setBounds(10, 10, getWidth() - (10 + 10), heightTo);
    add(scrollMarksPane);

    // add the User's Label options
    heightTo = scrollMarksPane.getY() + scrollMarksPane.getHeight() + 3;
    BLabel staticLabel = new BLabel("User Label:");
    staticLabel.setBounds(10, heightTo, 60, 20);
    add(staticLabel);
    int widthTo = staticLabel.getX() + staticLabel.getWidth();
    // The field's document is a BTextFieldFilter built from the upper- and lower-case ASCII
    // letters, installed before the initial empty text is set.
    BTextFieldFilter textfield = new BTextFieldFilter(
        "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
    TF_userLabel.setDocument(textfield);
    TF_userLabel.setText("");
    // Starts right after the 60-wide label at x = 70 and is 60 narrower than the list, so its
    // right edge lines up with the list's at 10 + list width.
    TF_userLabel.setBounds(widthTo, heightTo,
              scrollMarksPane.getWidth() - staticLabel.getWidth(), 20);
    TF_userLabel.setHorizontalAlignment(BTextField.LEFT);
    add(TF_userLabel);

    // add the locations
    heightTo += 40;
    staticLabel = new BLabel("Location:");
    staticLabel.setBounds(10, heightTo, 60, 20);
    add(staticLabel);

    // add location combo box
    widthTo = staticLabel.getX() + staticLabel.getWidth();
    String[] locations = {"Top", "Bottom", "Right", "Left"};
    locationCB = new BComboBox(locations);
    locationCB.setBounds(widthTo, heightTo, 82 * 2, 20);
    add(locationCB);

    // add offset
    heightTo += 23;
    // The offset row sits 23 below the location row, left to right: 40-wide label at 10, X icon at
    // 50, X field at 70, Y icon at 148, Y field at 162 ending at 234.
    widthTo = 10;
    staticLabel = new BLabel("Offset:");
    staticLabel.setBounds(widthTo, heightTo, 40, 20);
    add(staticLabel);

    widthTo += staticLabel.getWidth();
    staticLabel = new BLabel(horImageIcon);
    staticLabel.setBounds(widthTo, heightTo, 14, 20);
    add(staticLabel);

    widthTo += staticLabel.getWidth() + 6;
    TF_offsetX.setBounds(widthTo, heightTo, 72, 20);
    initField(TF_offsetX);
    add(TF_offsetX);

    widthTo += TF_offsetX.getWidth() + 6;
    staticLabel = new BLabel(verImageIcon);
    staticLabel.setBounds(widthTo, heightTo, 14, 20);
    add(staticLabel);

    widthTo += staticLabel.getWidth();
    TF_offsetY.setBounds(widthTo, heightTo, 72, 20);
    initField(TF_offsetY);
    add(TF_offsetY);

  }

  /**
   * Each checked label is passed to setTextLabel with true, and a non-empty user label goes
   * through the one-argument setTextLabel; the text mask MarkData reports afterwards decides
   * whether any mark is returned.
   */
  public Vector getSelectedMarkInfo() {

    Object[] items = markOptions.getSelectedValues();

    MarkData md = new MarkData();
    for (int i = 0; i < items.length; i++) {
      md.setTextLabel( (String) items[i], true);
    }

    if (getUserLabel() != null && !getUserLabel().equals(""))
      md.setTextLabel(getUserLabel());
    // A zero mask yields an empty Vector rather than null, so callers such as the test listener in
    // PlateMarksPanel can loop over the result directly.
    if (md.getTextMask() == 0)
      return (new Vector());

    Point2D.Double p = getMarkOffset();

    // enclosing rectangle: offset and original size of the text mark
    double[] er = new double[] {p.getX(), p.getY(), md.getOrgSize().getX(), md.getOrgSize().getY()};
    md.setEncRec(er);

    // The remaining fields are the same for every media label mark: assigned, file use PlateText,
    // name Dummy, empty path and alignment TL.
    md.setUnassigned(false);
    md.setFileUse("PlateText");
    md.setName("Dummy");
    md.setPath("");
    md.setAlignToWind("TL");

    Vector v = new Vector();
    v.add(md);
    return v;
  }

  // get the user's label text
  public String getUserLabel() {

    return (TF_userLabel.getText());
  }

  // get the location
  public String getMarkLocation() {

    // Returns the combo box's current item, one of the four location strings.
    return ((String)locationCB.getSelectedItem());
  }

  // get the offset
  public Point2D.Double getMarkOffset() {

    // Both coordinates come straight from the unit fields' getValue, in whatever unit those fields
    // report.
    Point2D.Double p = new Point2D.Double();
    p.x = TF_offsetX.getValue();
    p.y = TF_offsetY.getValue();
    return (p);
  }
}
