/*
 * Builds the Send step editor for a job ticket behind the DlgInterface methods. init creates a
 * SendLogic, which loads the step's parameters, and a SendPanel built on it, and later calls go
 * through these two objects. save first copies the UI values into the parameters and writes them
 * to the ticket only if that worked, while reload re-reads a ticket step and then refreshes the
 * UI. init must run before getDlgPanel, save or reload, because they use the objects it creates.
 */
package com.obnetia.brisque.javaFE.operations.sendDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class SendDlg implements DlgInterface
{
	private SendLogic sendLogic;
	private SendPanel sendPanel;

	public static final String SEND_DIALOG = "Send Dialog";

	/**
	 * Leaves the dialog uninitialised, so init has to be called before any other method.
	 */
	public SendDlg()
	{
	}

    /**
     * Uses step instance 0 and no JTEUtils.
     */
    public SendDlg (BJobTicket bJobTicket)
	{
		init(bJobTicket,null,0);
    }

	
	public void init(BJobTicket bjt, JTEUtils jteUtils, int instance)
    {
		sendLogic = new SendLogic(bjt,jteUtils,instance);
		sendPanel = new SendPanel(sendLogic);
	}

	public JPanel getDlgPanel()
	{
		// Hands out the panel's tabbed pane rather than the SendPanel itself.
		return sendPanel.bTabbedPane;
	}

	public boolean save()
	{
		boolean successful = true;

		successful = sendPanel.getValuesFromUI();

		// If reading the UI fails, nothing is written to the ticket.
		if (!successful) return successful;

		sendLogic.saveParams();

		return true;
	}

	public void reload(BJobTicket jt, int step_instance)
	{
		sendLogic.reload(jt, step_instance);
		sendPanel.setUIValues();
	}

	/**
	 * Test harness that parses a job ticket file, shows the dialog in a frame and, on Save, writes
	 * the parameters back to the same file; closing the frame closes the ticket and exits.
	 */
	public static void main(String[] args)
	{
		try{
			byte[] buf = BUtils.getBytesFromFile("D:/JTTFiles/send4.xml");
			final BJobTicket bJobTicket = new BJobTicket();
			bJobTicket.parse(buf,buf.length);
			final SendDlg sendDlg = new SendDlg(bJobTicket);
			JFrame f = new JFrame("Test Frame");
			f.addWindowListener
			(
   					new WindowAdapter()
					{
       					public void windowClosing(WindowEvent e)
						{
      						bJobTicket.closeJT();
       						System.exit(0);
						} 
					}
			);

			JButton b = new JButton(" Save ");
			b.addActionListener
			(
				new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							sendDlg.save();

							bJobTicket.save("D:/JTTFiles/send4.xml");
							bJobTicket.closeJT();
							System.exit(0);						}
					}
			);

			JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			btnPanel.add(b);
			f.getContentPane().add(sendDlg.getDlgPanel());
			f.getContentPane().add(btnPanel, "South");
			f.setVisible(true);
			f.pack();
		}
		catch (Exception ex){
			ex.printStackTrace();
		}
	}
}
