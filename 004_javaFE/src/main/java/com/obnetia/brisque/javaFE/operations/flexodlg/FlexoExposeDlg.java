/*
 * Dialog for the flexo plate-exposure operation: init reads PlateExpose.properties relative to the
 * home directory, passes it to the base dialog's init with "flexo" and "PltCtp", then builds a
 * FlexoExposePnl; main opens a test instance from PlateExpose.xml.
 */
package com.obnetia.brisque.javaFE.operations.flexodlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class FlexoExposeDlg extends AbstractOutputDlg {
  public FlexoExposeDlg(){
    super();
  }
  public FlexoExposeDlg(String JobTicket) {
     this();
     testInit(JobTicket, "dolev4");
  }

	/**
	 * init the dialog
	 * @param bJobTicket BJobTicket
	 * @param jteUtils JTEUtils
	 * @param instance int
	 */
  public void init(BJobTicket bJobTicket, JTEUtils jteUtils, int instance) {
    String resFile = OutputDefinitions.GetHomeRelative("PlateExpose.properties");
    init(bJobTicket, jteUtils, instance, resFile, "flexo", "PltCtp");
    // Built after the base init, so the panel gets dataSource and resourceMng as that call leaves
    // them.
    pnlOutput = new FlexoExposePnl(dataSource, resourceMng,jteUtils);
  }

  public static void main(String[] args) {
    String jt =OutputDefinitions.GetHomeRelative("PlateExpose.xml");

    FlexoExposeDlg plateExposeDlg1 = new FlexoExposeDlg(jt);
    plateExposeDlg1.setTitle("PlateExpose");
  }
}
