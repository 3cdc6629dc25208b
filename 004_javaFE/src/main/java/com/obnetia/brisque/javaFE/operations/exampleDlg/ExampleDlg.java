/*
 * Connects the example operation to the job ticket editor. init builds an ExampleLogic, which
 * reads the frame thickness from the ticket's faf step when it is constructed, and an ExamplePanel
 * that shows that value in a text field inside a tabbed pane. save copies the field back into the
 * parameters and writes them to the ticket. reload re-reads a ticket and refreshes the field. main
 * runs the dialog on its own, using a parsed ticket file.
 */
package com.obnetia.brisque.javaFE.operations.exampleDlg;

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
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ExampleDlg implements DlgInterface
{

  private ExampleLogic exampleLogic;
  private ExamplePanel examplePanel;

  public ExampleDlg()
  {
  }

  public ExampleDlg(BJobTicket bJobTicket)
  {
    // No editor utilities are passed, so the inventory component is skipped; init does not use the
    // instance argument.
    init(bJobTicket, null, 0);
  }

  public void init(BJobTicket bJobTicket, JTEUtils jteUtils, int instance)
  {
    // The logic must be built before the panel, because the panel's constructor reads the loaded
    // frame thickness from it.
    exampleLogic = new ExampleLogic(bJobTicket);
    examplePanel = new ExamplePanel(exampleLogic);
    if (jteUtils != null)
    {
      jteUtils.setInventoryComponent(new JLabel("exaple inventory component."));
    }
  }

  public JPanel getDlgPanel()
  {
    return examplePanel.bTabbedPane;
  }

  public boolean save()
  {
    // UI values go into the parameters first, so the ticket gets the edited value; unparsable text
    // leaves the previous value in place. The method always returns true.
    examplePanel.getValuesFromUI();
    exampleLogic.saveParams();
    return true;
  }

  public void reload(BJobTicket bJobTicket, int instance)
  {
    // Loads from the ticket passed in, using that ticket's attribute handler, then pushes the new
    // value into the text field.
    exampleLogic.reload(bJobTicket, bJobTicket.getAttrHandler());
    examplePanel.setUIValues();
  }


  /**
   * Main function for testing.
   *
   * @param args command line arguments (unused)
   */
  public static void main(String[] args)
  {
    try
    {
      byte[] buffer = BUtils.getBytesFromFile("D:/JTTFiles/RipFafProof.xml");

      final BJobTicket bJobTicket = new BJobTicket();
      bJobTicket.parse(buffer, buffer.length);

      final ExampleDlg exampleDlg1 = new ExampleDlg(bJobTicket);

      JFrame testFrame = new JFrame("Test Frame");

      testFrame.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          bJobTicket.closeJT();
          System.exit(0);
        }
      });

      JButton saveButton = new JButton(" Save ");
      saveButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          exampleDlg1.save();
          // Writes the edited ticket back over the file it was read from, then closes it and
          // exits.
          bJobTicket.save("D:/JTTFiles/RipFafProof.xml");
          bJobTicket.closeJT();
          System.exit(0);
        }
      });

      JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      buttonsPanel.add(saveButton);

      testFrame.getContentPane().add(exampleDlg1.getDlgPanel());
      testFrame.getContentPane().add(buttonsPanel, BorderLayout.SOUTH);

      testFrame.setVisible(true);
      testFrame.pack();
    } catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
