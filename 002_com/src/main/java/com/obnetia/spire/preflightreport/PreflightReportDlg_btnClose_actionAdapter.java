/*
 * Forwards Close button action events to btnClose_actionPerformed on the dialog given at
 * construction, which keeps the handler package-private.
 */
package com.obnetia.spire.preflightreport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreflightReportDlg_btnClose_actionAdapter
    implements ActionListener
{
    PreflightReportDlg adaptee;

    PreflightReportDlg_btnClose_actionAdapter(PreflightReportDlg adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.btnClose_actionPerformed(e);
    }
}
