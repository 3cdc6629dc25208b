/*
 * A panel that asks for the password of a protected PDF and returns the answer through a
 * PFCResultsSocket built from the given Properties. The constructor opens the socket, reads the
 * PDF name from the report data, builds the password panel and buttons, and starts a five-minute
 * one-shot timer. Three paths end the dialog: OK sends the password and stops the server, Cancel
 * sends an abort message, and the timer sends a hold message. Each path skips its socket calls
 * when the socket is null and then closes the enclosing frame.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

public class PDFPasswordClient extends JPanel implements ActionListener
{
    private PFCResultsSocket socket = null;
    private PDFPasswordPanel pPassword = null;
    
    // buttons
    private BRoundButton bOk = null;
    private BRoundButton bCancel = null;

    /**
     * Shared by the constructor, the button handler and the timer's own callback, so any path that
     * ends the dialog can stop it.
     */
    private Timer timerObject = null;

    
    private static final String MESSAGE_PASSWORD = "Password";
    /**
     * Key of the PDF name in the Properties returned by loadReportData; if the key is missing, the
     * name is "".
     */
    private static final String REQUEST_FILE_NAME = "PDFName";
    
    private static final String ACTION_OK = "Ok";
    private static final String ACTION_CANCEL = "Cancel";
    
    public PDFPasswordClient(Properties prop)
    {
        try
        {
            socket = new PFCResultsSocket(prop);
        }
        catch (Exception e)
        {
            System.err.println("PDFPasswordPanel:Failed to create socket object");
            System.err.println(e.getMessage());
            e.printStackTrace();
            socket = null;
        }
        String inputPDFFileName = "";
        // If socket creation failed, the file name stays empty and the panel shows a default name.
        // Later socket calls are skipped when the socket does not exist.
        if (socket != null)
        {
            try
            {
                inputPDFFileName = socket.loadReportData().getProperty(
                        REQUEST_FILE_NAME, "");
            }
            catch (Exception e)
            {
                System.err.println("PDFPasswordPanel:Failed to receive input PDF protected file name");
                e.printStackTrace(System.err);
            }
        }
        
        // Must run before createButtonPanel, because the array below passes bOk and bCancel, which
        // stay null until this call creates them.
        initStandalonePanel();
        JPanel pButtons = BComponents.createButtonPanel(new JButton[]
        { bCancel, bOk });

        // false keeps the five-minute hold note below the password field.
        pPassword = new PDFPasswordPanel(inputPDFFileName, false);
        
        setLayout(new BorderLayout());
        add(pPassword, BorderLayout.CENTER);
        add(pButtons, BorderLayout.SOUTH);

        // 5 * 60 * 1000 = 300000 ms, and with setRepeats(false) the timer fires once. If no button
        // has been pressed by then, the hold message is sent and the panel closes.
        timerObject = new Timer(5 * 60 * 1000, new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                timerObject.stop();
                if (socket != null)
                {
                    socket.sendHoldMess();
                }
                closePanel();
            }
        });
        timerObject.setRepeats(false);
        timerObject.start();
    }

    private void initStandalonePanel()
    {
        bOk = new BRoundButton(PDFPasswordClient.ACTION_OK);
        bCancel = new BRoundButton(PDFPasswordClient.ACTION_CANCEL);

        bOk.setActionCommand(PDFPasswordClient.ACTION_OK);
        bCancel.setActionCommand(PDFPasswordClient.ACTION_CANCEL);

        bOk.addActionListener(this);
        bCancel.addActionListener(this);
    }
    
    public void actionPerformed(ActionEvent ev)
    {
        String command = ev.getActionCommand();
        if (command.equals(ACTION_OK))
        {
            Properties p = new Properties();
            // The password is sent as a String under the key "Password".
            p.setProperty(MESSAGE_PASSWORD, pPassword.getPassword());
            if (socket != null)
            {
                socket.sendData(p);
                try
                {
                    // The server is stopped only after the password has been sent; a failure here
                    // is logged, and the panel still closes.
                    socket.stopServer();
                }
                catch (Exception e)
                {
                    System.err.println("PDFPasswordPanel:Failed to send signal to stop to the server side!");
                    e.printStackTrace(System.err);
                }
            }
            // Stopping the timer keeps it from sending a hold message after the user has already
            // answered.
            timerObject.stop();
            closePanel();
        }
        else if (command.equals(ACTION_CANCEL))
        {
            if (socket != null)
            {
                socket.sendAbortMess();
            }
            timerObject.stop();
            closePanel();
        }
    }
    
    private void closePanel()
    {
        // When the client property "B_INTERNAL_FRAME" holds a BInternalFrame, that frame closes
        // the panel; otherwise the enclosing Frame is hidden and disposed.
        BInternalFrame intFrame = (BInternalFrame) getClientProperty("B_INTERNAL_FRAME");
        if (intFrame != null)
        {
            intFrame.closeBInternalFrame();
        }
        else
        {
            Frame f = JOptionPane.getFrameForComponent(this);
            f.hide();
            f.dispose();
        }
    }
}
