/*
 * JDialog base that report implementations extend, so each is a dialog and a PreflightReport.
 */
package com.obnetia.spire.preflightreport;

import java.awt.Frame;

import javax.swing.JDialog;

public abstract class PreflightReportAbstract extends JDialog implements PreflightReport
{
    public PreflightReportAbstract(Frame frame, String title, boolean mode)
    {
        super(frame, title, mode);
    }

}
