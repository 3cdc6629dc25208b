/*
 * Holds the dialog's tabbed pane with one "ImpoCheck" tab that contains ImpoCheckOptionsPanel.
 * getValuesFromUI and setUIValues just forward to that options panel. Construction errors are
 * printed, not thrown.
 */
package com.obnetia.brisque.javaFE.operations.impoCheckDlg;

import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;

import javax.swing.JPanel;

public class ImpoCheckPanel extends JPanel
{
    private ImpoCheckLogic   m_impoCheckLogic;
    private ImpoCheckParams  m_impoCheckParams; // for all parameters of impoCheck dialog
    public  BTabbedPane      bTabbedPane;
    
    private ImpoCheckOptionsPanel m_impoCheckOptionsPanel;

    public ImpoCheckPanel(ImpoCheckLogic impoCheckLogic) 
    {
        m_impoCheckLogic = impoCheckLogic;
        
        try 
        {
            jbInit();
        } 
        catch(Exception ex) 
        {
          ex.printStackTrace();
        }
        
    }
    
    private void jbInit() throws Exception 
    {
        // create all tabs, put them to BTabbed Pane
        
        bTabbedPane = new BTabbedPane();
        // The options panel fills its controls from the parameters in its own constructor, so the
        // logic must already have loaded them.
        m_impoCheckOptionsPanel = new ImpoCheckOptionsPanel(m_impoCheckLogic);
        bTabbedPane.add("ImpoCheck", m_impoCheckOptionsPanel);
        
    }  
    
    
    public void getValuesFromUI() 
    {
        m_impoCheckOptionsPanel.getValuesFromUI();
    } 

    public void setUIValues() 
    {
        m_impoCheckOptionsPanel.setUIValues();
    }

}
