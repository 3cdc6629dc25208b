/*
 * Forwards Save button clicks to C2DPreflightReportDlg.btnSave_actionPerformed on the dialog
 * passed to the constructor.
 */
package com.obnetia.spire.preflightreport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class C2DPreflightReportDlg_btnSave_actionAdapter implements ActionListener
{
    C2DPreflightReportDlg adaptee;

    C2DPreflightReportDlg_btnSave_actionAdapter(C2DPreflightReportDlg adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.btnSave_actionPerformed(e);
    }
}
