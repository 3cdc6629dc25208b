/*
 * Passes action events from the Complete Document radio button to PDFanalyzerContent, which then
 * clears and disables the pages field.
 */
package com.obnetia.spire.pdfanalyzer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards complete button actions to the content panel.
 * 
 */
class PDFanalyzerContent_completeButton_actionAdapter implements ActionListener
{
    PDFanalyzerContent adaptee;
    PDFanalyzerContent_completeButton_actionAdapter(PDFanalyzerContent adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    { 
        adaptee.completeButton_actionPerformed(e);
    }
}
