/*
 * Puts the hold options panel in a single "Hold" tab and passes UI refresh and UI readback on to
 * it.
 */
package com.obnetia.brisque.javaFE.operations.holdDlg;

import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;

public class HoldPanel {

  private HoldLogic holdLogic;
  private HoldParams holdParams;

  public BTabbedPane bTabbedPane;

  private HoldOptionsPanel holdOptionsPanel;

  public HoldPanel(HoldLogic hold_Logic) {
    holdLogic = hold_Logic;
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception {

    bTabbedPane = new BTabbedPane();
    // The options panel fills its controls from the already loaded params when it is built, so the
    // tab shows stored values straight away.
    holdOptionsPanel = new HoldOptionsPanel(holdLogic);
    bTabbedPane.add("Hold", holdOptionsPanel);
  }

  protected void setUIValues() {
    holdOptionsPanel.setUIValues();
  }

  public void getValuesFromUI() {
    holdOptionsPanel.getValuesFromUI();
  }

}
