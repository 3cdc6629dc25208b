/*
 * Edits the hold settings of one step in a job ticket. init builds a HoldLogic, which loads the
 * step's stored values into a HoldParams, and then a HoldPanel whose options panel shows those
 * values. save copies what the user entered back into HoldParams and writes it into the ticket.
 * reload rereads another ticket or step instance and refreshes the controls. main is a standalone
 * harness: it opens a ticket file, shows the panel in a frame, and on Save writes the file back
 * and exits.
 */
package com.obnetia.brisque.javaFE.operations.holdDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class HoldDlg implements DlgInterface {

  private HoldLogic holdLogic;
  private HoldPanel holdPanel;

  /**
   * With this constructor both fields stay null until init is called, so getDlgPanel, save and
   * reload would fail if called first.
   */
  public HoldDlg() {
  }

  public HoldDlg(BJobTicket bJobTicket) {
    // With a null JTEUtils the status list holds only "none".
    init(bJobTicket, null, 0);
  }

  public void init(BJobTicket bJobTicket, JTEUtils jteUtils, int instance) {
    // The logic must exist before the panel, because the options panel reads holdLogic.holdParams
    // and fills its controls inside its own constructor.
    holdLogic = new HoldLogic(bJobTicket, jteUtils, instance);
    holdPanel = new HoldPanel(holdLogic);
  }

  public JPanel getDlgPanel() {
    return holdPanel.bTabbedPane;
  }

  /**
   * Order matters: the UI is read into the params before they are written to the ticket; reversed,
   * the ticket would get the previously loaded values. The result is true in every case.
   */
  public boolean save() {
    holdPanel.getValuesFromUI();
    holdLogic.saveParams();
    return true;
  }

  public void reload(BJobTicket bJobTicket, int instance) {
    // Params are reloaded first so that setUIValues shows the new step's values and not the old
    // ones.
    holdLogic.reload(bJobTicket, instance);
    holdPanel.setUIValues();
  }

  public static void main(String[] args) {

    try {
      byte[] buffer = BUtils.getBytesFromFile("D:/JTTFiles/JTHold.ans");

      final BJobTicket bJobTicket = new BJobTicket();
      // The ticket is parsed from the whole file buffer before the dialog is built, because the
      // dialog loads its values from it at construction.
      bJobTicket.parse(buffer, buffer.length);

      final HoldDlg holdDlg = new HoldDlg(bJobTicket);

      JFrame testFrame = new JFrame("Test Frame");

      testFrame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          // Closing the window releases the ticket without saving any edits.
          bJobTicket.closeJT();
          System.exit(0);
        }
      });

      JButton saveButton = new JButton(" Save ");
      saveButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // The dialog's save only changes the in-memory ticket; the following save call writes it
          // to the file before the ticket is closed.
          holdDlg.save();
          bJobTicket.save("D:/JTTFiles/JTHold.ans");
          bJobTicket.closeJT();
          System.exit(0);
        }
      });
      JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      buttonsPanel.add(saveButton);

      testFrame.getContentPane().add(holdDlg.getDlgPanel());
      testFrame.getContentPane().add(buttonsPanel, BorderLayout.SOUTH);

      testFrame.setVisible(true);
      testFrame.pack();

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

}
