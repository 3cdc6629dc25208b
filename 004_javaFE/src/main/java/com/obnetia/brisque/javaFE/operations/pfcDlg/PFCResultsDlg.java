/*
 * A results dialog panel that builds a PFCResultsSocket from the given Properties, loads report
 * data into PFCResultsParams, and fills the widgets from those params. Abort and Continue send
 * their messages through the socket and then close the hosting frame, and Revert reinitialises the
 * widgets from the same params. When no socket can be created, the passed Properties and a local
 * file stand in for server data. main runs the panel alone in a JFrame.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.operations.common.PFCResultsSocket;
import com.obnetia.brisque.javaFE.resources.fontsResource.GeneralFontLibrary;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class PFCResultsDlg extends PFCResultsPanel {

  /**
   * While socket is null, the dialog works offline and skips all server messages.
   */
  PFCResultsSocket socket = null;
  PFCResultsParams params = new PFCResultsParams();

  public PFCResultsDlg(Properties obj) {
    super();
    System.out.println("PFCResultsDlg constructor ");
    Properties p = obj;
    try {
      // Each constructor step has its own catch, so a failure in one still lets the later steps
      // run.
      socket = new PFCResultsSocket(p);
    }
    catch (Exception e) {
      System.err.println("Failed to create socket object");
      System.err.println(e.getMessage());
      e.printStackTrace();
      socket = null;
    }

    // When a socket exists, the server's report data is used instead of the passed Properties.
    try {
      if (socket != null) {
        params.loadFromProperties(socket.loadReportData());
      }
      else {
        params.loadFromProperties(p);
      }
    }
    catch (Exception e) {
      System.err.println("Failed to receive dialog info from server");
      System.err.println(e.getMessage());
      e.printStackTrace();
    }

    try {
      initWidgets(params);
    }
    catch (Exception e) {
      System.err.println("Failed to Init Dialog widgets from serverData");
      System.err.println(e.getMessage());
      e.printStackTrace();
    }
  }

  public static void main(String[] args) {
    // The combo UI class is registered before any widget is built, so combo boxes can resolve it.
    UIManager.put("BrisqueComboBoxUI",
                  "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");

    byte buffer[] = BUtils.getBytesFromFile(
          "d:/javaBrisque/JTTFiles/pfcLog.log");
    PFCResultsDlg pfcResultsDlg1 = new PFCResultsDlg(BUtils.bytesToProperties(buffer));
    JFrame testFrame = new JFrame("Test Frame");
    testFrame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });

    testFrame.getContentPane().add(pfcResultsDlg1);
    testFrame.setVisible(true);
    testFrame.pack();
  }

  public void actionPerformedABORT() {
    System.out.println("Try to abort");
    if (socket != null) {
      socket.sendAbortMess();
    }
    closePanel();
  }

  public void actionPerformedCONTINUE() {
    System.out.println("Try to continue");
    getValuesFromUI(params);
    Properties outProp = new Properties();
    // Data is sent only when saveToProperties returns true and a socket exists, but the continue
    // message goes out whenever there is a socket.
    if (params.saveToProperties(outProp) && socket != null) {
      socket.sendData(outProp);
    }
    if (socket != null) {
      socket.sendContinueMess();
    }
    closePanel();
  }

  public void actionPerformedREVERT() {
    try {
      revertWidgets(params);
    }
    catch (Exception e) {
      System.err.println("Failed to ReInit Dialog widgets from serverData");
      System.err.println(e.getMessage());
      e.printStackTrace();
    }
  }

  /**
   * Closes the BInternalFrame stored under the client property if one is set; otherwise it hides
   * and disposes the enclosing Frame.
   */
  private void closePanel() {
    BInternalFrame intFrame = (BInternalFrame) getClientProperty(
        "B_INTERNAL_FRAME");
    if (intFrame != null) {
      intFrame.closeBInternalFrame();
    }
    else {
      Frame f = JOptionPane.getFrameForComponent(this);
      f.hide();
      f.dispose();
    }
  }

  /**
   * Returns "" on failure; offline, it reads a local file and decodes it with the platform default
   * charset.
   */
  public String loadCommentsData() {
    System.out.println("Try to load comments");
    String commentsStr = "";
    try {
      if (socket != null) {
        commentsStr = params.getCommentsString(socket.loadComments());
      }
      else {
        byte buffer[] = BUtils.getBytesFromFile(
            "d:/javaBrisque/JTTFiles/pfcLogFonts.log");
        commentsStr = new String(buffer);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      System.err.println("Failed to load comments Info");
    }
    return commentsStr;
  }

  public int updateCommentsNumber() {
    return  params.getComments();
  }

  /**
   * bCenter comes from the superclass; when it is null, no font list is available and null is
   * returned.
   */
  public Object[] getFonts() {
    if (bCenter != null) {
      GeneralFontLibrary fontLib = new GeneralFontLibrary(bCenter.getRemoteFileSystemAdapter(),
                                                          bCenter.getConnector());
      return fontLib.getFontsNames();
    }
    return null;
  }
}
