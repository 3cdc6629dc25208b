package com.obnetia.brisque.javaFE.operations.normalizerDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Adapts the normalizer panel and logic to the job ticket editor's DlgInterface.
 */
public class NormalizerDlg implements DlgInterface 
{
	// Data members for dialog
  	private NormalizerLogic m_normalizerLogic; 
	private NormalizerPanel m_normalizerPanel;
	private int appInstance = 0;

	public NormalizerDlg()
	{
	}
	
	/**
	 * Standalone constructor that opens its own server connection. On failure the error is only
	 * printed, so both members stay null, getDlgPanel returns null, and save and reload do
	 * nothing.
	 */
	public NormalizerDlg(BJobTicket jt, String serverName)
	{
		try
		{
			BConnector connectorLocal = new BConnector(serverName);
	        // appInstance is always 0 here.
	        m_normalizerLogic = new NormalizerLogic(jt, connectorLocal, appInstance, -1);
	        m_normalizerPanel = new NormalizerPanel(m_normalizerLogic);
		}
		catch(Exception e)
      	{
      		System.out.println("NormalizerDlg: Failef to init (create BConnector)");
      		e.printStackTrace();
      	}
	}
	
	/**
	 * Editor path: builds the logic from the editor's JTEUtils instead of a server connection.
	 * Replaces any logic and panel created before.
	 */
	public void init (BJobTicket jobTicket, JTEUtils jteUtils, int appInstanceA)
	{
		// Create the logic object on the job ticket
        m_normalizerLogic = new NormalizerLogic(jobTicket, jteUtils, appInstanceA);
	   
	    // Now we have an object to pass to the panel
        m_normalizerPanel = new NormalizerPanel(m_normalizerLogic);
        
	}
	
	// This is a method all inerface classes must supply. We return
	// the main pnael
    public JPanel getDlgPanel() 
   	{
   		return m_normalizerPanel;
    }
	    
    /**
     * The UI values must be copied into the params before saveParams writes them; reversing the
     * order would save stale values. Returns false, saving nothing, when a tab holds a bad value.
     */
    public boolean save() 
	{
    	if (m_normalizerPanel != null)
    	{
    		if (!m_normalizerPanel.getValuesFromUI())
    			return false;
    	}
    	if (m_normalizerLogic != null)
    	{
    		m_normalizerLogic.saveParams();
    	}

		return true;
	}
    
     // Setup params
	public void reload(BJobTicket jt, int applicationNumber)
	{
		if (m_normalizerLogic != null)
	   	{
			if (m_normalizerPanel != null)
			{
		        m_normalizerLogic.normalizerParams.reload(jt, applicationNumber);
		        m_normalizerPanel.initDialogWidgets();
			}
		}
	    
	}
	
	/**
	 * Test harness. The first argument is the input ticket (default normalize.xml), the second the
	 * output file (default normalizeOut.xml); the server host comes from server.properties.
	 */
	public static void main(String [] args) 
 	{
 		final NormalizerDlg normalizerDlg1;
 		
 		try
 		{
 			// Set L&F first thing
 			UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
 			
 			byte [] buffer;
 			String sFileIn = "normalize.xml";
 			if (args.length > 0)
 			{
 				System.out.println(args[0]);
 				if (args[0] != null)
 				{
 					sFileIn = args[0];
 				}
 			}
 			buffer = BUtils.getBytesFromFile(sFileIn);
 			final BJobTicket jt = new BJobTicket();
 			jt.parse(buffer, buffer.length);	
 			Properties properties = BAAUtils.loadProperties("server.properties");
      		String serverName = properties.getProperty("host");
 			normalizerDlg1 = new NormalizerDlg(jt, serverName);
			JFrame testFrame = new JFrame("Test Frame");
	  		testFrame.addWindowListener(new WindowAdapter() 
			{
  				// Closing the frame saves the UI into the ticket, writes it, closes the ticket and
  				// exits.
  				public void windowClosing(WindowEvent e) 
  				{
  					normalizerDlg1.save();
  					String sFileOut = "normalizeOut.xml";
  					if (args.length > 1 && args[1] != null)
  						sFileOut = args[1];
					jt.save(sFileOut);
					jt.closeJT();
					System.exit(0);
				} 
			});
 			testFrame.getContentPane().add(normalizerDlg1.getDlgPanel());
 			testFrame.setVisible(true);
			testFrame.pack();
 		}
 		catch(Exception e)
 		{
 			e.printStackTrace();
 		}
	} 
	
}
