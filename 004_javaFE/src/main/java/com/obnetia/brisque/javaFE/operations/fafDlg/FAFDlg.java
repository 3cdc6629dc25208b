package com.obnetia.brisque.javaFE.operations.fafDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * This class knits together the Logic (FAFLogic.java), GUI (FAFPanel.java) of the FAF Dialog
 * and the main which loads everything and enables to use the class not only as part of the JTE.
 *
 */
public class FAFDlg implements DlgInterface {

    //Member variables
    private FAFLogic fafLogic = null;
    private FAFPanel fafPanel = null;
    
    //App instance for this operation
    private int appInstance = 0;
    
    //Constructor
    public FAFDlg()
    {
        
    }

    //Constructor used only in the 'main method, 
    //when FAFLogic is created with BConnector instead of JTEUtils
    public FAFDlg(BJobTicket job,String host)
    {    	
    	// If construction fails, both members can stay null; save and reload check for null, but
    	// getDlgPanel may then return null.
    	try{
    		fafLogic = new FAFLogic(job, new BConnector(host),appInstance);
    		fafPanel = new FAFPanel(fafLogic);
    	}catch(Exception e){
    		System.out.println("FafDlg: Failed to create Dlg Object");
    		e.printStackTrace();
    	}
    }
    
    /** 
     * Initialize the FAF dialog logic and panel with the job ticket.
     */
    public void init(BJobTicket job, JTEUtils utils, int iAppInstance)
    {
        this.fafLogic = new FAFLogic(job,utils,iAppInstance);
        fafPanel = new FAFPanel(fafLogic);
    }

    /** 
     * Get the FAF dialog panel. The panel is initalized with the logic when
     * a new FAFDlg is created. 
     */
    public JPanel getDlgPanel()
    {
        return this.fafPanel;
    }

    /** 
     * Getting the update values from the GUI and updating the job ticket 
     * within the fafParams object.
     * @returns true for success, false for failure.
     */
    public boolean save() {
        // The UI values go into the params before the logic saves them to the job ticket; swapping
        // these would save stale values.
        if (this.fafPanel != null)
            this.fafPanel.getValuesFromUI();

        if (this.fafLogic != null)
            this.fafLogic.saveParams();

        // Always reports success, even when neither logic nor panel exists.
        return true;
    }

    /**
     * Reload the dialog with new data.
     * Does nothing if the dialog has not been initiated.
     */
    public void reload(BJobTicket job, int iAppInstance) {
        // Reload has no effect before init or a successful constructor call.
        if (this.fafLogic == null || this.fafPanel == null)
            return;
        // Parameters are reloaded first so the widgets are then filled from the new job ticket.
        this.fafLogic.fafParams.reload(job, iAppInstance);
        this.fafPanel.initDialogWidgets();
    }

    public static void main(String args[]) {
        try {
            UIManager.put(
                "BrisqueComboBoxUI",
                "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");

            //Arg 0 - input the job ticket xml and load it
            String fileName = "faf.xml";
            System.out.println(args.length > 0 ? args[0] : null);
            if (args.length > 0 && args[0] != null)
                fileName = args[0];
            byte[] fileBytes = BUtils.getBytesFromFile(fileName);

            final BJobTicket job = new BJobTicket();
            job.parse(fileBytes, fileBytes.length);

            String host =
                BAAUtils.loadProperties("server.properties").getProperty("host");

            final FAFDlg fafDlg = new FAFDlg(job, host);
            JFrame testFrame = new JFrame("Test Frame");
            testFrame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    // The user closes the GUI.
                    // Update the job ticket from the GUI values
                    fafDlg.save();
                    // Arg 1 - job ticket result
                    String fileNameResult = "fafOut.xml";
                    // args is captured by the anonymous listener, which Java allows because it is
                    // effectively final.
                    if(args.length > 1 && args[1] != null)
                        fileNameResult = args[1];
                    
                    // Runs on window close after save, then releases the ticket before the process
                    // exits.
                    job.save(fileNameResult);
                    job.closeJT();

                    System.exit(0);
                }
            });

            //Adding the fafPanel
            testFrame.getContentPane().add(fafDlg.getDlgPanel());
            // The frame is packed after it is shown, so it may first appear at its default size.
            testFrame.setVisible(true);
            testFrame.pack();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
