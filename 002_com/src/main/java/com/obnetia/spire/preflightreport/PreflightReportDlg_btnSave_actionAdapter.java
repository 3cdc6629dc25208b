/*
 * Forwards Save button action events to btnSave_actionPerformed on the dialog given at
 * construction, keeping the handler package-private.
 */
package com.obnetia.spire.preflightreport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreflightReportDlg_btnSave_actionAdapter
    implements ActionListener
{
    PreflightReportDlg adaptee;

    PreflightReportDlg_btnSave_actionAdapter(PreflightReportDlg adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.btnSave_actionPerformed(e);
    }
}
