/*
 * Owns the HoldParams of one hold step instance, loading them when constructed, and keeps the
 * JTEUtils the options panel uses for hold status names; saving and reloading go straight to
 * HoldParams.
 */
package com.obnetia.brisque.javaFE.operations.holdDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class HoldLogic {

  protected HoldParams holdParams;
  protected JTEUtils jteUtils;

  public HoldLogic(BJobTicket bJobTicket, JTEUtils jte_utils, int instance) {
    jteUtils = jte_utils;
    holdParams = new HoldParams(bJobTicket, instance);
    holdParams.load();
  }

  public void saveParams() {
    holdParams.save();
  }

  protected void reload(BJobTicket bJobTicket, int instance) {
    holdParams.reload(bJobTicket, instance);
  }

}
