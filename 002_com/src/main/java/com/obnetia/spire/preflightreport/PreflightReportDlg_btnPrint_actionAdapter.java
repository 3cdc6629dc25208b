/*
 * Forwards Print button action events to btnPrint_actionPerformed on the dialog given at
 * construction, which keeps the handler package-private.
 */
package com.obnetia.spire.preflightreport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreflightReportDlg_btnPrint_actionAdapter
    implements ActionListener
{
    PreflightReportDlg adaptee;

    PreflightReportDlg_btnPrint_actionAdapter(PreflightReportDlg adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.btnPrint_actionPerformed(e);
    }
}
