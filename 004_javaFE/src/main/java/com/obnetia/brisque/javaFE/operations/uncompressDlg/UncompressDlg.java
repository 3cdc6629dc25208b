/*
 * Adapts the Uncompress step editor to DlgInterface for the job ticket editor. init builds an
 * UncompressLogic that loads the step's parameters from the ticket, then an UncompressPanel whose
 * controls display them. save copies the controls back into those parameters and writes them into
 * the ticket, and reload re-reads a given instance before refreshing the controls. init must run
 * before getDlgPanel, save or reload, because both fields stay null until then. main opens a
 * ticket file in a test frame whose Save button stores and exits.
 */
package com.obnetia.brisque.javaFE.operations.uncompressDlg;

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

public class UncompressDlg implements DlgInterface
{

	protected UncompressLogic m_uncompressLogic;
	protected UncompressPanel m_uncompressPanel;

	/**
	 * Leaves both fields null, so the host must call init before using this dialog.
	 */
	public UncompressDlg()
	{
		;
	}

	public UncompressDlg(BJobTicket jobTicket)
	{
		// Passes null utilities, so the options panel's path chooser has no connector source in
		// this mode.
		init(jobTicket, null, 0);
	}

	public void init(BJobTicket jobTicket, JTEUtils jteUtils, int instance)
	{
		m_uncompressLogic = new UncompressLogic(jteUtils);
		m_uncompressLogic.init(jobTicket, instance);
		m_uncompressPanel = new UncompressPanel(m_uncompressLogic);
	}

	public JPanel getDlgPanel()
	{
		// Hands out the tabbed pane that holds the options panel, not the UncompressPanel that
		// owns it.
		return m_uncompressPanel.bTabbedPane;
	}

	public boolean save()
	{
		// Controls are copied into the parameters first; reversing these two calls would write the
		// previously loaded values into the ticket.
		m_uncompressPanel.getValuesFromUI();
		m_uncompressLogic.saveParams();
		return true;
	}

	public void reload(BJobTicket jobTicket, int nInstance)
	{
		m_uncompressLogic.reload(jobTicket, nInstance);
		// Parameters are refreshed before the controls, so the controls show the newly loaded
		// instance.
		m_uncompressPanel.setUIValues();
	}

	public static void main(String args[])
	{
		try
		{
			byte[] buffer;
			buffer = BUtils.getBytesFromFile("D:/JTTFiles/Uncompress.xml");
			final BJobTicket bJobTicket = new BJobTicket();

			bJobTicket.parse(buffer, buffer.length);
			final UncompressDlg m_uncompressDlg1 = new UncompressDlg(bJobTicket);

			JFrame testFrame = new JFrame("Test Frame");
			testFrame.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					// The native job ticket is closed before the process exits.
					bJobTicket.closeJT();
					System.exit(0);
				}
			});

			JButton saveButton = new JButton(" Save ");
			saveButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					m_uncompressDlg1.save();
					bJobTicket.save("D:/JTTFiles/Uncompress.xml");
					bJobTicket.closeJT();
					System.exit(0);
				}
			});


			JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			buttonsPanel.add(saveButton);
			testFrame.getContentPane().add(m_uncompressDlg1.getDlgPanel());
			testFrame.getContentPane().add(buttonsPanel, BorderLayout.SOUTH);

			testFrame.setVisible(true);
			testFrame.pack();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
