/*
 * Stand-alone variant of the dialog helper, built from a BCenter alone so no JTELogic is attached.
 * Messages go straight to JOptionPane, the page inventory is shown in its own JDialog, and state,
 * dimension, resolution, screening and destination come back as fixed values or the plain
 * connector. Step names are read directly from a given job ticket instead of from the editor.
 */
package com.obnetia.brisque.javaFE.jobTicketEditor;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class JTEUtilsSA extends JTEUtils {
  private JDialog dlg = null;


  public JTEUtilsSA(BCenter bc) {
    this.bCenter = bc;
  }

  /**
   * Ignores the listener and app data, blocks in a modal information box and always returns null;
   * the three-argument-less overload below shows a warning box instead.
   */
  public BApplication showMessageDialog(BDialogListener dlgListener, Object appData,Object message,String title,Icon icon)
  {
    javax.swing.JOptionPane.showMessageDialog(null, message, title, javax.swing.JOptionPane.INFORMATION_MESSAGE,icon);
    return null;
  }
  public BApplication showMessageDialog(BDialogListener dlgListener, Object appData,Object message,String title) {
    javax.swing.JOptionPane.showMessageDialog(null, message, title, javax.swing.JOptionPane.WARNING_MESSAGE);
    return null;
  }

  ////////////////////////////////////////////////////////////
  // methods for working with od-standAlone SA
  JComponent pi = null;
  /**
   * Stores the component and shows it at once; a later call replaces the earlier dialog.
   */
  public void setInventoryComponent(JComponent jc) {
    this.pi = jc;
    showInventoryComponent();

  }
  public void showInventoryComponent()
  {
    // Any earlier inventory dialog is hidden and disposed first so at most one is on screen.
    if (dlg != null) {
      dlg.setVisible(false);
      dlg.dispose();
    }
    // With no component the method stops after closing the old dialog.
    if (pi == null) {
      return;
    }
    dlg = new JDialog();
    dlg.setTitle ("Page Inventory");
    dlg.getContentPane().setLayout(new BorderLayout());
    dlg.getContentPane().add(pi, BorderLayout.CENTER);
    dlg.setSize(300,400);
    dlg.setVisible(true);
  }

  public int getDimension()
  {
    return 0;
  }

  public BConnector getConnector2Destination()
  {
    return super.getConnector();
  }

	public int getResolution() {
		return 5;
	}
	public int getScreening() {
		return 3;
	}


  public void setInventoryOpenButtonEnabled(boolean enabled) {
    return;
  }
  public void closeInventoryPanel() {
    System.out.println("closeInventoryPanel");
  }

  /**
   * Overload taking the ticket directly. It moves the ticket to the description step and reads two
   * parallel lists: step names and their instance numbers as strings. Returns null if that step
   * has no description dialog. With includeSubSteps the full name list is returned as read.
   * Otherwise each step is visited at its instance and kept only if its dialog exists and
   * JTSubStepFlag reads 0; e.g. names [A,B,C] with instances ["0","0","1"] and B flagged 1 give
   * [A,C].
   */
  public String[] getStepsNames (BJobTicket bJobTicket, boolean includeSubSteps) {
    String[] names = new String[0];
    JTAttrHandler attrHandler = bJobTicket.getAttrHandler();
    bJobTicket.setToStep("JobTicketDescriptionAppl",0);
    if (!bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false)) {
      System.err.println("JobTicketDescriptionDialog does not exist.");
      return null;
    }
    String[] stepsList = attrHandler.getList("JobTicketStepsList",false);
    String[] stepsInstances = attrHandler.getList("JobTicketIndexStepsList",false);
    if (includeSubSteps) {
        return stepsList;
    }
    String item = null;
    Vector stepsVector = new Vector();
    for (int i=0;i<stepsList.length;i++) {
        item = stepsList[i];
        // Instance strings are parsed with Integer.parseInt, so a non-numeric entry throws
        // NumberFormatException.
        bJobTicket.setToStep(item,Integer.parseInt(stepsInstances[i]));
        if (bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false)) {
          if (attrHandler.getValidInt("JTSubStepFlag",0,false) == 0) {
            stepsVector.addElement(item);
          }
        }
    }
    // Passing the empty String array makes toArray return a String[] sized to the kept names.
    names = (String[])stepsVector.toArray(names);
    return names;
  }

	/**
	 * Returns -1, a value none of the state checks in JTEUtils compare against.
	 */
	public int getJTEState() {
		return -1;
	}
}
