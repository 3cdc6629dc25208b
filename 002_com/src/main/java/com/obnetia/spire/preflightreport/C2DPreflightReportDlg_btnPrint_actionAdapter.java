/*
 * Forwards Print button clicks to C2DPreflightReportDlg.btnPrint_actionPerformed on the dialog
 * passed to the constructor.
 */
package com.obnetia.spire.preflightreport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class C2DPreflightReportDlg_btnPrint_actionAdapter implements ActionListener
{
    C2DPreflightReportDlg adaptee;

    C2DPreflightReportDlg_btnPrint_actionAdapter(C2DPreflightReportDlg adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.btnPrint_actionPerformed(e);
    }
}
