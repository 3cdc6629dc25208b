/*
 * Adapts the versioning tab panel to the job ticket editor's dialog interface. One constructor
 * builds the logic layer (OutputPagesCollection) and its panel from a job ticket and a server
 * name, for use outside the editor; init() builds them from the editor's utilities. save() then
 * moves UI values into the logic layer and writes them to the ticket, and reload() refreshes both
 * from a ticket. Failures while building or saving are rethrown as UnsupportedOperationException.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class VersioningDlg implements DlgInterface {

	OutputPagesCollection versLogic;
	VersTabPanel versPanel;
	private int appInstance = 0;
	
	public VersioningDlg() {
		super();
	}
	
	/**
	 * In 'Batch' mode - if it happens this dialog might be opened
	 * but without JobTicketEditor application
	 * @param _bJobTicket
	 */
	public VersioningDlg(BJobTicket _bJobTicket, String serverName) {
		try {
			// Any failure here, including the panel's rejection of a null collection, is printed
			// and rethrown, so a dialog built this way always has both fields set.
			versLogic = new OutputPagesCollection(_bJobTicket, new BConnector(serverName));
			versPanel = new VersTabPanel (versLogic);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnsupportedOperationException ("Method init() error");
	    }		
	}
	

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface#init(com.obnetia.brisque.common.jni.bjobticket.BJobTicket, com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils, int)
	 */
	public void init(BJobTicket _bJobTicket, JTEUtils _jteUtils, int _appInstance) {
	    
		try {
			versLogic = new OutputPagesCollection(_bJobTicket, _jteUtils, _appInstance );
			versPanel = new VersTabPanel (versLogic);
		} catch (Exception e) {
			e.printStackTrace();
			throw new UnsupportedOperationException ("Method init() error");
	    }		
	}


	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface#getDlgPanel()
	 */
	public JPanel getDlgPanel() {
		// Returns null when neither the ticket constructor nor init() has run.
		try { return versPanel; } 
	    catch (Exception e) {
	    	throw new UnsupportedOperationException ("Failed to return VersioningDlgPanel.");
	    }
	}


	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface#save()
	 */
	public boolean save() 
	{
	    // The order matters: saveParams() writes only what the logic layer holds, so UI edits made
	    // since the last getDataFromUI() would be lost if it ran first. Failures throw instead of
	    // returning false.
	    try {
	    	// first move whatever is changed in the UI to the logic layer
	    	versPanel.getDataFromUI();
	    	// now save what is in the logic layer back to the JT
	    	versLogic.saveParams();
	        return true;
	    } 
	    catch (Exception e) {
	    	throw new UnsupportedOperationException ("Failed to save. VersioningDlg, save()");
	    }
	}


	public void reload(BJobTicket _bJobTicket, int _appInstance) {

		// Does nothing before initialisation; the logic layer is reloaded first because the
		// panel's reload() reads from it.
		if ((versLogic == null) || (versPanel == null)) {
			return;
		}
		versLogic.reload(_bJobTicket, _appInstance);
		versPanel.reload();
	}
	
	
	
	/**
	 * Test harness: loads a job ticket from the file named by args[0] or a built-in default and
	 * shows the dialog; on close it saves to args[1] or the same default and closes the ticket.
	 */
	public static void main(final String args[]) {
		UIManager.put ("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
		
		try {
    		
			final BJobTicket bJobTicket = new BJobTicket();
			
	    	String fileName = "G:\\VersOutput\\versioningOut5.xml";
	    	if ((args != null) && (args.length != 0)) {
	    		fileName = args[0];
	    	}
	    	
	    	// read content of the JT from the file
	    	byte[] buffer = BUtils.getBytesFromFile (fileName);
	    	// A null buffer leaves the ticket unparsed, so the dialog opens on an empty ticket.
	    	if (buffer != null)
	    	{
	    		bJobTicket.parse (buffer, buffer.length);
	    	}
	    	

	    	String serverName = "versserver.example";
			final VersioningDlg versDlg = new VersioningDlg(bJobTicket, serverName);


	        JFrame testFrame = new JFrame("Test Frame for Versioning");
	        testFrame.addWindowListener(new WindowAdapter() 
	        {
	            public void windowClosing(WindowEvent e) 
	            {
					// move GUI content to the JT
					versDlg.save();
			    	// write JT back to the file
					String fileNameResult = "G:\\VersOutput\\versioningOut5.xml";
					
					if ((args != null) && (args.length > 1)) {
						fileNameResult = args[1];
					}
					bJobTicket.save(fileNameResult);
					bJobTicket.closeJT();
					System.exit(0);
	            }
	        });
	        
			testFrame.getContentPane().add(versDlg.getDlgPanel());
			testFrame.setVisible(true);
			testFrame.pack();
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    	}       
    
	}
}
