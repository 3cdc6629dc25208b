/*
 * Builds the properties dialog's four tabs in a BTabbedPane. Each tab gets the shared
 * PropertiesLogic, except the customer tab, which gets only its params. setUIValues and
 * getValuesFromUI are forwarded to the tabs.
 */
package com.obnetia.brisque.javaFE.operations.propertiesDlg;

import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;

import javax.swing.JPanel;

public class PropertiesPanel extends JPanel {
    
    private PropertiesLogic propertiesLogic;
    private PropertiesParams propertiesParams;
    
    /**
     * Public because PropertiesDlg hands this pane out directly; the tabs are added to it rather
     * than to this panel.
     */
    public BTabbedPane bTabbedPane;
    private GeneralPanel generalPanel;
    private CompletionPolicyPanel completionPolicyPanel;
    private CustomerInfoPanel customerInfoPanel;
    private FilesPanel filesPanel;

    public PropertiesPanel(PropertiesLogic properties_Logic) {
        propertiesLogic = properties_Logic;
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
        bTabbedPane = new BTabbedPane();
        generalPanel = new GeneralPanel(propertiesLogic);
        completionPolicyPanel = new CompletionPolicyPanel(propertiesLogic);
        customerInfoPanel = new CustomerInfoPanel(propertiesLogic.propertiesParams);
        filesPanel = new FilesPanel(propertiesLogic);
        bTabbedPane.add("General", generalPanel);
        bTabbedPane.add("Completion Policy", completionPolicyPanel);
        bTabbedPane.add("Customer Info", customerInfoPanel);
        bTabbedPane.add("Files", filesPanel);

    }
    /**
     * Refreshes three tabs; the files tab is not included here, unlike in getValuesFromUI.
     */
    protected void setUIValues() {
        generalPanel.setUIValues();
        completionPolicyPanel.setUIValues();
        customerInfoPanel.setUIValues();
    }

    /**
     * Collects all four tabs into the shared params; PropertiesDlg.save calls this before
     * saveParams.
     */
    public void getValuesFromUI() {
        generalPanel.getValuesFromUI();
        completionPolicyPanel.getValuesFromUI();
        customerInfoPanel.getValuesFromUI();
        filesPanel.getValuesFromUI();
    }

   
}
