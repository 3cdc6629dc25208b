/*
 * Builds the FAF dialog as four tabs and connects the general tab's "FafWorkflowChanged" events to
 * the other three. It then fills each tab from the FAFParams held by the FAFLogic it is given.
 * getValuesFromUI later writes all four tabs back into that same params object.
 * FAFLogic.saveParams is the call that stores it.
 */
package com.obnetia.brisque.javaFE.operations.fafDlg;

import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/*****************************************************************
 * Purpose: Initialize FAF panel with Tabs.
 *****************************************************************/
public class FAFPanel extends javax.swing.JPanel
{
    private FAFLogic fafLogic;        
    private FAFParams fafParams;        
    
    // <editor-fold defaultstate=" collapsed" desc=" Declare Panels ">
    JPanel generalPanel;
    JPanel advancedPanel;
    JPanel ctHandlingPanel;
    JPanel sepHandlingPanel;
    /**
     * Public, so code outside this class can reach the tabs directly.
     */
    public BTabbedPane tabbedPane = new BTabbedPane();
    //</editor-fold >
    
    // <editor-fold defaultstate=" collapsed" desc=" Constructor ">
    public FAFPanel(FAFLogic faf_Logic) {
        System.out.println("FAFPanel: Enter to init methods");
        fafLogic = faf_Logic;
        // Tabs and listeners must exist before initDialogWidgets runs. Otherwise the initial
        // workflow event from the general tab would reach no one.
        initializeTabbedPane();
        initDialogWidgets();
        this.setLayout(new BorderLayout());
        this.setBackground(GUIConstraints.PanelBackground); 
        this.add(tabbedPane, BorderLayout.CENTER);
        System.out.println("FAFPanel: End ");
    }
    // </editor-fold >
    //<editor-fold defaultstate="collapsed" desc=" Initializing TabbedPane"> 
    private void initializeTabbedPane() {
        // The spaces around each name are kept as part of the tab titles.
        String TAB_NAMES[] = { " General ", " Advanced ", " CT Handling ", " Sep. Handling " };       
        generalPanel = new FAFGeneralPanel();
        advancedPanel = new FAFAdvancedPanel();
        ctHandlingPanel = new FAFCTHandlingPanel();
        sepHandlingPanel = new FAFSepHandlingPanel();

        tabbedPane.addTab(TAB_NAMES[0], generalPanel);
        tabbedPane.addTab(TAB_NAMES[1], advancedPanel);
        tabbedPane.addTab(TAB_NAMES[2], ctHandlingPanel);
        tabbedPane.addTab(TAB_NAMES[3], sepHandlingPanel);

        // The dialog opens on the General tab.
        tabbedPane.setSelectedIndex(0);
        
        // Each casted panel must implement PropertyChangeListener, otherwise construction fails
        // here with a ClassCastException.
        generalPanel.addPropertyChangeListener("FafWorkflowChanged", (PropertyChangeListener)advancedPanel);
        generalPanel.addPropertyChangeListener("FafWorkflowChanged", (PropertyChangeListener)ctHandlingPanel);
        generalPanel.addPropertyChangeListener("FafWorkflowChanged", (PropertyChangeListener)sepHandlingPanel);
    }
    //</editor-fold >
    
    //<editor-fold defaultstate="collapsed" desc=" public void initDialogWidgets() "> 
    public void initDialogWidgets() {
        // The tabs are filled in order, and an exception skips every tab after the one that
        // failed. The error is only printed, so the constructor still finishes.
        try { 
            ((FAFGeneralPanel)generalPanel).initWidgits(fafLogic.fafParams);
            ((FAFAdvancedPanel)advancedPanel).initWidgits(fafLogic.fafParams);
            ((FAFCTHandlingPanel)ctHandlingPanel).initWidgits(fafLogic.fafParams);
            ((FAFSepHandlingPanel)sepHandlingPanel).initWidgits(fafLogic.fafParams);
        } catch (Exception e) {
            System.out.println("FAFPanel: Failed to init widgets");
            System.out.println(e.toString());
        }
    }
    //</editor-fold >
    
    //<editor-fold defaultstate="collapsed" desc=" public void getValuesFromUI() ">
    public void getValuesFromUI() {
        // An exception stops the remaining tabs from writing back, so the params may be partly
        // updated.
        try {
            ((FAFGeneralPanel)generalPanel).getValuesFromUI(fafLogic.fafParams);
            ((FAFAdvancedPanel)advancedPanel).getValuesFromUI(fafLogic.fafParams);
            ((FAFCTHandlingPanel)ctHandlingPanel).getValuesFromUI(fafLogic.fafParams);
            ((FAFSepHandlingPanel)sepHandlingPanel).getValuesFromUI(fafLogic.fafParams);
        } catch (Exception e) {
            System.out.println("FAFPanel: Failed to get values from widgets");
            System.out.println(e.toString());
        }
    }
    //</editor-fold >
}
