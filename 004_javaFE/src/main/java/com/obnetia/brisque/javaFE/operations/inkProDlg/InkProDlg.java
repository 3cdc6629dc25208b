/*
 * Builds the InkPro operation dialog on the shared output dialog. init passes the base class the
 * InkPro resource file and two "CIP3" arguments, then installs an InkProPanel built from the
 * base's data source and resource manager. main opens the dialog on a job ticket file and sets its
 * title.
 */
package com.obnetia.brisque.javaFE.operations.inkProDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import javax.swing.UIManager;

/**
 * JT Editor capable dialog for InkPro operator
 */
public class InkProDlg extends AbstractOutputDlg {

  //Constructor for standalone testing with a job ticket file
  public InkProDlg(String jobTicket) {
    this();
    testInit(jobTicket, "dolev3");
  }

  public InkProDlg() {
    super();
  }

  public void init(BJobTicket bJobTicket,
                   JTEUtils jteUtils,
                   int nodeID)
  {
    // dataSource and resourceMng are read on the next line only after this call, so the panel is
    // created once the base setup has run.
    super.init(bJobTicket, jteUtils, nodeID,InkProDefs.INKPRO_RESOURCE, "CIP3", "CIP3");
    pnlOutput = new InkProPanel(dataSource, resourceMng, jteUtils);
  }


  public static void main(String[] args) {
      //Set the BFileChooserUI
      UIManager.put("BrisqueFileChooserUI", "com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI");

    String jt = "D:\\tmp\\CIP3.xml";
    InkProDlg dlg = new InkProDlg(jt);
    dlg.setTitle("InkPro");
  }
}
