/*
 * Hosts the imposition report view as an application. initApp takes Properties from the first
 * argument, and init creates an ImpoReportLogic and asks it to load the initial data. A
 * ReportMainPanel is built only when that load succeeds; getAppComponent then returns it, or
 * otherwise a panel with an error label. closeApp aborts through the logic object before the base
 * class closes. endDlg closes the internal frame if there is one, or else hides and disposes the
 * window that holds the component. main is a test harness that parses a job ticket file and shows
 * the component in a frame.
 */
package com.obnetia.brisque.javaFE.operations.impoReportDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.appclient.AbstractBApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * <p>Title: ImpoReportDlg </p>
 * <p>Description: The main window.</p>
 */


public class ImpoReportDlg extends AbstractBApplication {

    ///////////////////////////////////////////////////////////////////////////
    //                       Class Fields
    ///////////////////////////////////////////////////////////////////////////

    static final String APP_ID = "IMPO_REPORT";
    static final String IR_TITLE = "Imposition Jobs";

    //*********************************************//
    //             Member Fields
    //*********************************************//
    protected ImpoReportLogic m_impoReportLogic;
    protected ReportMainPanel  m_reportMainPanel;

    /**
     * Set only in getAppComponent; endDlg finds the enclosing window from it, so getAppComponent
     * must have run first when there is no internal frame.
     */
    protected JComponent m_Comp ;

    ///////////////////////////////////////////////////////////////////////////
    //                       Public Methods
    ///////////////////////////////////////////////////////////////////////////

    public void initApp(Object[] args) {
        // args must hold a Properties object at index 0; anything else throws ClassCastException.
        Properties p = (Properties)args[0];
        init(p);
    }

    public JComponent getAppComponent() {
        if (null != m_reportMainPanel)
            m_Comp = m_reportMainPanel;
        else {
            JPanel errorPanel = new JPanel();
            errorPanel.add(new JLabel("Error: Invalie Conection to ImpoCheck Server"));
            m_Comp = errorPanel;
        }
        return m_Comp;
    }

    public String getAppID() {
        return APP_ID;
    }

    public BCenter getBCenter() {
        return bCenter;
    }

    public void closeApp() {
        // Passes false, where the Abort button passes true; init must have run, or
        // m_impoReportLogic is null here.
        m_impoReportLogic.doAbort(false);
        super.closeApp();
    }

    public String getAppTitle() {
        return IR_TITLE;
    }

    public void endDlg() {
        if (bInternalFrame != null) {
            bInternalFrame.closeBInternalFrame();
        }
        else {
            Frame f = JOptionPane.getFrameForComponent(m_Comp);
            // hide is the older form of setVisible(false).
            f.hide();
            f.dispose();
        }
    }

    /**Loads the report data and builds the main panel on success */
    public void init(Properties properties) {
        m_impoReportLogic = new ImpoReportLogic(this);

        // On failure the main panel stays null, which makes getAppComponent show the error panel.
        if (m_impoReportLogic.loadInitData(properties))
            m_reportMainPanel = new ReportMainPanel(m_impoReportLogic);
        else
            m_reportMainPanel = null;

    }

    /**Nothing to save; always succeeds */
    public boolean save() {
      return true;
    }


    /**[For Testing] Companent's main method */
    public static void main(String[] args) {
        try {
	    byte[] buffer = BUtils.getBytesFromFile("D:/JTTFiles/ImpoReport.xml");

	    final BJobTicket bJobTicket = new BJobTicket();
	    bJobTicket.parse(buffer, buffer.length);
            // init is never called on this instance, so getAppComponent below returns the error
            // panel.
            final ImpoReportDlg m_impoReportDlg1 = new ImpoReportDlg();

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
                    // save returns true without doing anything; the ticket is then written back to
                    // the file it was read from and closed before the program exits.
                    m_impoReportDlg1.save();

		    bJobTicket.save("D:/JTTFiles/ImpoReport.xml");
		    bJobTicket.closeJT();
		    System.exit(0);
                }
            });
            JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            buttonsPanel.add(saveButton);
            testFrame.getContentPane().add(m_impoReportDlg1.getAppComponent());
            testFrame.getContentPane().add(buttonsPanel, BorderLayout.SOUTH);
            testFrame.setVisible(true);
            testFrame.pack();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
