/*
 * Wraps the Impo2Go settings panel behind the job-ticket editor's dialog interface. An init call
 * first builds an Impo2GoLogic, which loads parameters from the ticket, and then the panel, which
 * fills its widgets from them. save copies widget values back and writes them. reload re-reads the
 * ticket into the same parameter object and refreshes the widgets. main is a standalone test
 * harness.
 */
package com.obnetia.brisque.javaFE.operations.impo2GoDlg;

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

public class Impo2GoDlg implements DlgInterface
{
    private Impo2GoLogic impo2GoLogic;
    private Impo2GoPanel impo2GoPanel;
    /**
     * Stays 0 in the shown code, and the host-address constructor passes it on as the application
     * instance.
     */
    private int appInstance=0;
    public Impo2GoDlg(BJobTicket jobTicket, String hostAddr)
    {
        init( jobTicket, hostAddr, appInstance );
    }

    /**
     * Leaves both fields null, so one of the init methods must run before getDlgPanel returns a
     * panel.
     */
    public Impo2GoDlg()
    {
    }

    public void init( BJobTicket jobTicket, String hostAddr, int appInstance )
    {
        // An exception while connecting or building the panel is only printed and leaves the
        // fields null, so save and reload skip the missing parts.
        try
        {
            impo2GoLogic = new Impo2GoLogic( jobTicket, new BConnector(hostAddr), appInstance );
            impo2GoPanel = new Impo2GoPanel( impo2GoLogic );
        }
        catch( Exception excp )
        {
            excp.printStackTrace();
            System.out.println("Failed to init test dialog Impo2Go");
        }
    }

    public void init( BJobTicket jobTicket, JTEUtils utils, int appInstance )
    {
        impo2GoLogic = new Impo2GoLogic( jobTicket, utils, appInstance );
        impo2GoPanel = new Impo2GoPanel( impo2GoLogic );        
    }

    public JPanel getDlgPanel()
    {
        return impo2GoPanel;
    }

    /**
     * Widget values must reach the parameters before saveParams writes them. The method returns
     * true whatever happens.
     */
    public boolean save()
    {
        if( impo2GoPanel != null )
        {
            impo2GoPanel.getValuesFromUI(impo2GoLogic.impo2GoParams);
        }
        if( impo2GoLogic != null )
        {
            impo2GoLogic.saveParams();
        }
        return true;
    }
  
    /**
     * Does nothing until init has created both objects.
     */
    public void reload( BJobTicket ticket, int appInstance )
    {
        if(impo2GoLogic != null && impo2GoPanel != null)
        {
            impo2GoLogic.impo2GoParams.reload( ticket, appInstance );
            impo2GoPanel.initDialogWidgets(impo2GoLogic.impo2GoParams);
        }
    }

    /*----------------------------------------- TEST MAIN --------------------------------------------------*/
    public static void main(final String[] args)
    {
        try
        {
            String inFile = "Impo2Go.ans";

            if(args.length > 0)
            {
                System.out.println(args[0]);
            }

            if(args.length > 0 && args[0] != null)
            {
                inFile = args[0];
            }

            // The job ticket comes from the first argument, or from Impo2Go.ans if there is none,
            // and the server host comes from the host property in server.properties.
            byte[] jt = BUtils.getBytesFromFile(inFile);
            final BJobTicket bJobTicket = new BJobTicket();
            bJobTicket.parse(jt, jt.length);

            Properties properties = BAAUtils.loadProperties("server.properties");
            String hostAddr = properties.getProperty("host");

            final Impo2GoDlg impo2GoDlg = new Impo2GoDlg(bJobTicket, hostAddr);
            JFrame frame = new JFrame("Test Frame");
            // Closing the window saves the dialog, writes the ticket to the second argument or to
            // Impo2GoOut.xml, closes it and ends the process.
            frame.addWindowListener(  new WindowAdapter() { public void windowClosing( WindowEvent evt ) {impo2GoDlg.save(); String outFile = "Impo2GoOut.xml";
                                               if( args.length > 1 && args[1] != null)
                                               {
                                                  outFile = args[1];
                                               }
                                               bJobTicket.save(outFile); bJobTicket.closeJT(); System.exit(0); } } ); // test code
            frame.getContentPane().add(impo2GoDlg.getDlgPanel());
            frame.setVisible(true);
            frame.pack();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
