/*
 * Shows a small dialog that lets a user turn a dump on or off, choose a dump folder and set a
 * port, then sends that choice to a local port when OK is pressed. The OK handler calls
 * createDataDoc to build a REQUEST group from the current widget values. It then passes that
 * document to sendRequest, which opens a socket to localhost and writes the encoded records. The
 * folder button runs doS, which fills the folder text field. createDataDoc reads only the widgets,
 * so their state is the only input the request has.
 */
package com.obnetia.spire.SoNET.TestGates;

import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.SimpleDimeRecord;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedOutputStream;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * <p>Title: Dump on Demand demo</p>
 *
 * <p>Description: Sample of using of the function "Dump on Demand"</p>
 *
 */

public class SetDumpTest extends JDialog {

  protected javax.swing.JCheckBox cbIsDump = new JCheckBox("Set Dump ON");
  protected javax.swing.JLabel lDumpS = new JLabel("Dump Folder:");
  protected javax.swing.JTextField tfDumpS = new JTextField();
  protected JButton bS = new JButton("...");
  protected javax.swing.JLabel lPort = new JLabel("Port:");
  protected javax.swing.JTextField tfPort = new JTextField();
  protected JButton bOK = new JButton("OK");
  protected JButton bCancel = new JButton("Cancel");

  /**
   * Holds the last folder picked through doS; the request itself reads the text field, so a path
   * typed by hand is sent as well.
   */
  protected String dumpSendFolder = null;

  public SetDumpTest() {

    this.bS.setMargin(new Insets(0, 0, 0, 0));
    this.getContentPane().setLayout(new GridBagLayout());
    this.getContentPane().add(cbIsDump,
                              new GridBagConstraints(0, 0, 1, 1, 0, 0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(10, 10, 0, 0), 0, 0));
    this.getContentPane().add(lPort,
                              new GridBagConstraints(0, 1, 1, 1, 0, 0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(10, 15, 0, 0), 0, 0));
    this.getContentPane().add(tfPort,
                              new GridBagConstraints(1, 1, 1, 1, 1, 0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(10, 15, 0, 0), 50, 0));
    this.getContentPane().add(lDumpS,
                              new GridBagConstraints(0, 2, 1, 1, 0, 0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(10, 15, 0, 0), 0, 0));
    this.getContentPane().add(tfDumpS,
                              new GridBagConstraints(1, 2, 1, 1, 1, 0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(10, 15, 0, 0), 0, 0));
    this.getContentPane().add(bS,
                              new GridBagConstraints(2, 2, 1, 1, 0, 0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(10, 0, 0, 20), 0, 0));
    this.getContentPane().add(bOK,
                              new GridBagConstraints(1, 3, 1, 1, 0, 0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(10, 50, 10, 0), 0, 0));
    // Before the dialog is laid out, getWidth returns 0, so this inset is 110 pixels. Cancel
    // shares grid cell (1,3) with OK, and this large left inset is what places it to the right of
    // OK.
    int dX = 110 + this.bOK.getWidth();
    this.getContentPane().add(bCancel,
                              new GridBagConstraints(1, 3, 1, 1, 0, 1,
        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(10, dX, 10, 20), 0, 0));

    // Enables or disables the folder field, the browse button and the port field together with the
    // checkbox. The three fields start enabled, which matches the checkbox being selected by
    // default.
    this.cbIsDump.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        boolean isEnabled = SetDumpTest.this.cbIsDump.isSelected();
        SetDumpTest.this.tfDumpS.setEnabled(isEnabled);
        SetDumpTest.this.bS.setEnabled(isEnabled);
        SetDumpTest.this.tfPort.setEnabled(isEnabled);
      }
    });

    this.bS.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        SetDumpTest.this.doS();
      }
    });

    // OK stays disabled while the request is built and sent on the event thread, which blocks the
    // dialog until the socket work ends. A success message appears only when both steps succeed;
    // each step shows its own error dialog on failure.
    this.bOK.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        SetDumpTest.this.bOK.setEnabled(false);
        IDataDoc doc = SetDumpTest.this.createDataDoc();
        if (doc != null) {
          if (SetDumpTest.this.sendRequest(doc)) {
            JOptionPane.showMessageDialog(null,
                "Request was sended successfully.",
                "SendRequest",
                JOptionPane.INFORMATION_MESSAGE);
          }
        }
        SetDumpTest.this.bOK.setEnabled(true);
      }
    });

    this.bCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Ends the whole JVM rather than only closing the dialog.
        System.exit(0);
      }
    });

    this.setTitle("Dump on Demand Application");
    this.cbIsDump.setSelected(true);
    this.tfPort.setText("7045");

  }

  /**
   * Returns true once every record has been written. Any exception shows an error dialog,
   * including a port that is not a number (NumberFormatException from parseInt) or a refused
   * connection.
   */
  protected boolean sendRequest(IDataDoc doc) {
    boolean bRes = false;
    try {
      Socket socket = null;
      BufferedOutputStream output = null;

      int port = Integer.parseInt(this.tfPort.getText());

      socket = new Socket("localhost", port);

      socket.setTcpNoDelay(true);

      // Uses a 60 KB buffer (1024 * 60 = 61440 bytes) so that the records go out in few writes
      // before flush.
      output = new BufferedOutputStream(socket.getOutputStream(), 1024 * 60);
      String[] strForSend = null;

      strForSend = SimpleDimeRecord.GenerateMessageRecords(doc);

      if (strForSend != null) {
        for (int i = 0; i < strForSend.length; i++ ) {
          // Each record string is encoded as UTF-16LE, two bytes per UTF-16 code unit, with no
          // separator between records.
          output.write(strForSend[i].getBytes("UTF-16LE"));
        }
      }

      bRes = true;

      output.flush();
      output.close();

      socket.close();
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex.toString(),
                                    "SendRequest",
                                    JOptionPane.ERROR_MESSAGE);
    }
    return bRes;
  }

  /**
   * The result is null only when the factory call throws. If a later step throws, the partly built
   * document is still returned and sent.
   */
  protected IDataDoc createDataDoc() {
    IDataDoc doc = null;
    try {
      doc = com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.
            DataDocFactory.getInstance().createDataDoc();
      IDataGroup dg_Body = doc.getBody();
      IDataGroup dg_Request = dg_Body.addIDataGroup("REQUEST", "");
      // IS_DUMP carries the checkbox state. DUMP_FOLDER is added even when the dump is off, so the
      // receiver gets the field text in both cases.
      dg_Request.addIDataParam("IS_DUMP", this.cbIsDump.isSelected());
      dg_Request.addIDataParam("DUMP_FOLDER", this.tfDumpS.getText());
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex.toString(),
                                    "CreateDataDoc",
                                    JOptionPane.ERROR_MESSAGE);
    }
    return doc;
  }

  protected void doS() {
    JFileChooser chooser = new JFileChooser();
    chooser.setMultiSelectionEnabled(false);

    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

    // On cancel or error nothing changes, so the old folder value and the field text stay as they
    // were.
    int res = chooser.showOpenDialog(this);
    if (res == JFileChooser.APPROVE_OPTION) {
      dumpSendFolder = chooser.getSelectedFile().getAbsolutePath();
      tfDumpS.setText(dumpSendFolder);
    }
  }

  public static void main(String[] args) {
    SetDumpTest test = new SetDumpTest();
    try {
      UIManager.setLookAndFeel(new WindowsLookAndFeel());
    }
    catch (Exception exc) {
      exc.printStackTrace();
    }
    // The window is 500x180 and is centered using half of each size. For example, on a 1920x1080
    // screen it is placed at (960-250, 540-90) = (710, 450).
    test.setSize(500,180);
    test.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width / 2 - 250,
                     Toolkit.getDefaultToolkit().getScreenSize().height / 2 - 90);
    test.show();
  }

}
