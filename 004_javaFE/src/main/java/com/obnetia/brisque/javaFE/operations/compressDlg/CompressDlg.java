/*
 * Dialog entry point for the Compress step settings. init builds a CompressLogic, loads the step
 * parameters from the ticket, then builds the CompressPanel, whose controls are filled from those
 * loaded values. save copies control values back into the parameters and writes them to the
 * ticket, and reload rereads the ticket and refreshes the controls. main is a standalone harness
 * that parses a ticket file, shows the panel in a frame and writes the ticket back when Save is
 * pressed.
 */
package com.obnetia.brisque.javaFE.operations.compressDlg;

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

public class CompressDlg implements DlgInterface
{

    private CompressLogic m_compressLogic;
    private CompressPanel m_compressPanel;

    public CompressDlg() {
    }

    /**
     * For use without an editor: JTEUtils is passed as null and step instance 0 is used.
     */
    public CompressDlg( BJobTicket jobTicket ) {
        init( jobTicket, null, 0) ;
    }

    public void init( BJobTicket jobTicket, JTEUtils jteUtils, int instance ) {
        m_compressLogic = new CompressLogic( jobTicket, jteUtils, instance );
        // Loading must come before the panel is built, because the panel's constructor fills its
        // controls from the parameters.
        m_compressLogic.init( jobTicket, instance );
        m_compressPanel = new CompressPanel( m_compressLogic );
    }

    public JPanel getDlgPanel() {
        // Returns the tabbed pane that holds the options tab, not the CompressPanel itself.
        return m_compressPanel.bTabbedPane;
    }

    /**
     * Always returns true; the UI values go into the parameters first, and only then is the ticket
     * written.
     */
    public boolean save() {
        m_compressPanel.getValuesFromUI();
        m_compressLogic.saveParams();
        return true;
    }

    public void reload( BJobTicket jobTicket, int nInstance)
    {
        m_compressLogic.reload( jobTicket, nInstance );
        m_compressPanel.setUIValues();
    }

    // test usage ------------------------------------------------------------
    public static void main(String[] args) {
        try {
            byte[] buffer = BUtils.getBytesFromFile("D:/JTTFiles/Compress.xml");
            final BJobTicket bJobTicket = new BJobTicket();
            bJobTicket.parse(buffer, buffer.length);
            final CompressDlg m_compressDlg1 = new CompressDlg( bJobTicket );
            JFrame testFrame = new JFrame("Test Frame");
            testFrame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    bJobTicket.closeJT();
                    System.exit(0);
                }
            });

            JButton saveButton = new JButton(" Save ");
            saveButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Copies the UI into the ticket before saving it back to the file it was read
                    // from, then exits.
                    m_compressDlg1.save();
                    bJobTicket.save("D:/JTTFiles/Compress.xml");
                    bJobTicket.closeJT();
                    System.exit(0);
                }
            });

            JPanel buttonsPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
            buttonsPanel.add( saveButton );

            testFrame.getContentPane().add( m_compressDlg1.getDlgPanel() );
            testFrame.getContentPane().add( buttonsPanel, BorderLayout.SOUTH );
            testFrame.setVisible( true );
            testFrame.pack();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    // test usage end ---------------------------------------------------------

}
