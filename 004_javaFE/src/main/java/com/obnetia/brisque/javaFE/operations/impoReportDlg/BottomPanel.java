/*
 * Draws a fixed 485 by 40 strip with a separator across the top and Abort and Continue buttons,
 * and turns each click into a call on the shared ImpoReportLogic. The constructor stores the logic
 * object before it builds the components that the listeners call through. Abort calls
 * doAbort(true) and Continue calls doContinue.
 */
package com.obnetia.brisque.javaFE.operations.impoReportDlg;

import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * <p>Title: BottomPanel </p>
 * <p>Description: The bottom panel with the Abort and Continue buttons.</p>
 */

public class BottomPanel extends JPanel {

    ///////////////////////////////////////////////////////////////////////////
    //
    //                      Class Fields
    //
    ///////////////////////////////////////////////////////////////////////////

    private ImpoReportLogic m_impoReportLogic;

    BRoundButton m_btnAbort = new BRoundButton();
    BRoundButton m_btnContinue = new BRoundButton();

    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();

    ///////////////////////////////////////////////////////////////////////////
    //
    //                      Construsctres
    //
    ///////////////////////////////////////////////////////////////////////////

    public BottomPanel(ImpoReportLogic impoReportLogic) {

        m_impoReportLogic = impoReportLogic;

        // Any exception from jbInit is only printed, which can leave the panel partly built.
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //                      Non-Static Methods
    //
    ///////////////////////////////////////////////////////////////////////////

    private void jbInit() throws Exception {
        m_btnAbort.setText("Abort");
        // With the null layout set below, these bounds place the buttons directly: Abort spans x
        // 295 to 380 and Continue spans 388 to 473, leaving 12 pixels before the 485 edge.
        m_btnAbort.setBounds(new Rectangle(295, 10, 85, 20));
        m_btnAbort.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_btnAbort_actionPerformed(e);
            }
        });
        m_btnContinue.setText("Continue");
        m_btnContinue.setBounds(new Rectangle(388, 10, 85, 20));
        m_btnContinue.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_btnContinue_actionPerformed(e);
            }
        });
        // Minimum, maximum and preferred sizes are all 485 by 40, so a parent layout keeps the
        // strip at that size.
        this.setLayout(null);
        this.setMaximumSize(new Dimension(485, 40));
        this.setMinimumSize(new Dimension(485, 40));
        this.setPreferredSize(new Dimension(485, 40));
        // A 3-pixel separator runs along the top edge, above the buttons at y 10.
        bHorizontalSeparator1.setBounds(new Rectangle(0, 0, 485, 3));
        this.add(bHorizontalSeparator1, null);
        this.add(m_btnContinue, null);
        this.add(m_btnAbort, null);
    }

    void m_btnAbort_actionPerformed(ActionEvent e) {
        // Passes true; ImpoReportDlg.closeApp calls the same method with false.
        m_impoReportLogic.doAbort(true);
    }

    void m_btnContinue_actionPerformed(ActionEvent e) {
        m_impoReportLogic.doContinue();
    }
}
