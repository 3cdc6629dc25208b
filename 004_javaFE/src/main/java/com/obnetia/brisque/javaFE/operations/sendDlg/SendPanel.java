/*
 * Places a single "Send" tab, a SendOptionsPanel built on the shared SendLogic, inside a
 * BTabbedPane and forwards value transfer between the UI and the parameters to that tab.
 */
package com.obnetia.brisque.javaFE.operations.sendDlg;

import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;

import javax.swing.JPanel;

/*===============
  SendPanel Class
  ===============*/
/**
This is the GUI class of Send.
*/
public class SendPanel extends JPanel
{
	private SendLogic sendLogic;
	private SendParams sendParams;

	/**
	 * Public because SendDlg hands this pane, not the SendPanel, to its caller.
	 */
	public BTabbedPane bTabbedPane;
	private SendOptionsPanel sendOptionsPanel;

	public SendPanel(SendLogic send_Logic)
	{
		sendLogic = send_Logic;

		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		bTabbedPane = new BTabbedPane();

		sendOptionsPanel = new SendOptionsPanel(sendLogic);
		
		bTabbedPane.add("Send", sendOptionsPanel);
	}

	protected void setUIValues()
	{
		sendOptionsPanel.setUIValues();
	}

	public boolean getValuesFromUI()
	{
		return sendOptionsPanel.getValuesFromUI();
	}
}
