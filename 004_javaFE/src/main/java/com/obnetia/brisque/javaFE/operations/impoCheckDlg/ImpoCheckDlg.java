/*
 * Puts the ImpoCheck parameter editor behind DlgInterface. init builds an ImpoCheckLogic, which
 * loads the parameters from the job ticket for the given instance, and an ImpoCheckPanel bound to
 * that logic. getDlgPanel hands out the panel's tabbed pane. save copies the UI into the
 * parameters and then writes them through the logic, and reload does the reverse. init has to run
 * before any other method, because until then both fields are null.
 */
package com.obnetia.brisque.javaFE.operations.impoCheckDlg;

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

public class ImpoCheckDlg implements DlgInterface
{
    private ImpoCheckLogic  m_impoCheckLogic;
    private ImpoCheckPanel  m_impoCheckPanel;
    
        
    /**
     * Leaves both fields null, so the caller has to call init before getDlgPanel, save or reload.
     */
    public ImpoCheckDlg()
    {
        
    }
    
    public ImpoCheckDlg(BJobTicket bJobTicket)    
    {
        // Uses instance 0 and passes no JTEUtils.
        init(bJobTicket, null, 0);
    }   
    
    public void init (BJobTicket bJobTicket, JTEUtils jteUtils, int instance)
    {
        // The logic constructor loads the parameters at once. It must be created before the panel,
        // because the panel's constructor reads those loaded values into its controls.
        m_impoCheckLogic = new ImpoCheckLogic(bJobTicket, jteUtils, instance);
        m_impoCheckPanel = new ImpoCheckPanel(m_impoCheckLogic);
    }
    
    public JPanel getDlgPanel()
    {
        // Callers embed the tabbed pane held by the panel, not the ImpoCheckPanel object itself.
        return m_impoCheckPanel.bTabbedPane;
    }
    
        
    /* Copies values from the UI screen to the impoCheckParams object, 
     * and save params through the logic 
     */
    
    public boolean save()  
    {
        // The UI has to be copied into the parameters first, or the save below would write the
        // values from the last load.
        m_impoCheckPanel.getValuesFromUI();
        m_impoCheckLogic.saveParams();
        
        // Always reports success, because no value is checked before saving.
        return true;
    }

    
    /**
     * Calls the logic's reload method, and then sets the UI according to the
     * new parameters 
     */
    public void reload(BJobTicket jobTicket, int nInstance) 
    {
        // The parameters are reloaded first so that setUIValues shows the new job ticket's values.
        m_impoCheckLogic.reload(jobTicket, nInstance);
        m_impoCheckPanel.setUIValues();
    }
    

    /**
     * Parses a job ticket file, shows the dialog panel in a frame, and offers a Save button that
     * writes the edits back to the same file.
     */
    public static void main(String[] args) 
    {
        try 
        {   
            // Loading a job ticket: 
            // If there is a problem with the file, an exception is thrown
            byte buffer[] = BUtils.getBytesFromFile("D:/JTTFiles/ImpoCheck.xml");
            final BJobTicket bJobTicket = new BJobTicket();
            bJobTicket.parse(buffer, buffer.length);
            final ImpoCheckDlg m_impoCheckDlg1 = new ImpoCheckDlg(bJobTicket);

            JFrame testFrame = new JFrame("Test Frame");
            
            testFrame.addWindowListener(
                new WindowAdapter() 
                {
                    public void windowClosing(WindowEvent e) 
                    {
                        // Closing the window releases the job ticket and exits without saving any
                        // edits.
                        bJobTicket.closeJT();
                        System.exit(0);
                    }
                }
            );
            // This button enables us to save the data from the UI to the Job Ticket
            JButton saveButton = new JButton(" Save ");
            saveButton.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Copies the UI into the in-memory job ticket, writes the ticket to the
                        // file, then releases it and exits.
                        m_impoCheckDlg1.save();
                        bJobTicket.save("D:/JTTFiles/ImpoCheck.xml");
                        bJobTicket.closeJT();
                        System.exit(0);
                    }
                }
            );

            JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

            buttonsPanel.add(saveButton);
            
            // Without a constraint the panel goes to the center of the content pane's default
            // BorderLayout, with the buttons below it.
            testFrame.getContentPane().add(m_impoCheckDlg1.getDlgPanel());
            testFrame.getContentPane().add(buttonsPanel, BorderLayout.SOUTH);
            testFrame.setVisible(true);
            testFrame.pack();
        } 
        catch (Exception e) 
        {
            // A failure while loading or building the UI is only printed, and no frame is shown if
            // it happens before setVisible.
            e.printStackTrace();   
        }
    }

    
}
