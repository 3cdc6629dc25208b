/*
 * Passes action events from the Pages radio button to PDFanalyzerContent, which then enables the
 * pages field so a page list can be typed.
 */
package com.obnetia.spire.pdfanalyzer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards pages button actions to the content panel.
 * 
 */
class PDFanalyzerContent_pagesButton_actionAdapter implements ActionListener
{
    PDFanalyzerContent adaptee;
    PDFanalyzerContent_pagesButton_actionAdapter(PDFanalyzerContent adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e)
    { 
        adaptee.pagesButton_actionPerformed(e);
    }
}
