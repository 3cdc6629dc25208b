/*
 * A small fixed-layout panel with a bold "Device & Media" heading, a "Plate set:" caption and a
 * media label; DeviceTab.getSummeryPanel creates one and sets the media label through setMedia.
 */
package com.obnetia.brisque.javaFE.operations.flexodlg;

import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JPanel;

public class DeviceSummary extends JPanel {
  private BLabel bLabel1 = new BLabel();
  private BLabel bLabel2 = new BLabel();
  private BLabel lbMedia = new BLabel();

  public DeviceSummary() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  void jbInit() throws Exception {
    this.setBackground(OutputDefinitions.DLGCOLOR);
    this.setSize(new Dimension(365, 47));
    bLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
    bLabel1.setText("Device & Media");
    bLabel1.setBounds(new Rectangle(6, 5, 83, 16));
    // A null layout keeps the setBounds positions; a layout manager would move the labels.
    this.setLayout(null);
    bLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
    bLabel2.setText("Plate set:");
    bLabel2.setBounds(new Rectangle(22, 23, 74, 16));
    lbMedia.setText("bLabel6");
    lbMedia.setBounds(new Rectangle(146, 23, 77, 16));
    this.add(bLabel1, null);
    this.add(lbMedia, null);
    this.add(bLabel2, null);
  }

  public void setMedia(String media){
    lbMedia.setText(media);
  }

}
