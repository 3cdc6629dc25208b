/*
 * Adds an optional test chart print to the improof tab: a check box enables or disables the chart
 * combo and the Print Test button. The Print button fires PrintTestEvent carrying the chart's full
 * path. update syncs the check box and chart with the PrintTest and TargetName attributes. Without
 * a target list the combo starts empty and the whole panel is disabled.
 */
package com.obnetia.brisque.javaFE.operations.improofDlg;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.PrfDefines;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;

public class PrintTestPanel extends AbstractOutputTab
{


    /**
     * Consts
     */
    private static final String PRINT_TEST = "PrintTest";
        /**
         * Attribute keys used by update: PRINT_TEST for the check box and TEST_CHART for the
         * chosen chart.
         */
        private static final String TEST_CHART = "TargetName";
    /**
     * Prefix to which sendTestToPrint appends the chosen chart name.
     */
    private static final String TARGET_CHART_PATH = "/eltezo/version/dcp/prof_calib/";

    /**
     * Fields
     */
    private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);

    BCheckBox PrintTestCB = new BCheckBox();
    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    BLabel testChartLB = new BLabel();
    BComboBox chartCombo;
    BButton PrintB = new BButton();
	
	/**
	 * Listeners
	 */
    private ActionListener m_ActList = new ActionListener()
	{
	public void actionPerformed(ActionEvent e)
	    {
        enableSelection();
        }
    };
    
    ActionListener m_printTestListener = new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            sendTestToPrint();
        }
    };
	
	
    public PrintTestPanel(String [] targetList)
    {
        
        try
        {   
           // A null list gives an empty combo and, after jbInit, a fully disabled panel.
           if (targetList != null)
                chartCombo = new BComboBox(targetList );
            else
                chartCombo = new BComboBox(PrfDefines.emptyVector );
            
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        if(targetList == null )  //no target charts available
            setPanelEnabled(false);
    }
    void jbInit() throws Exception
    {
        this.setBackground(new Color(238, 238, 238));
        PrintTestCB.setText("Print Test");
        PrintTestCB.setBounds(new Rectangle(9, 0, 78, 16));
        PrintTestCB.addActionListener(m_ActList);
        this.setLayout(null);
        bHorizontalSeparator1.setBounds(new Rectangle(78, 10, 395, 10));
        testChartLB.setText("Test Chart:");
        testChartLB.setBounds(new Rectangle(26, 26, 57, 16));

        chartCombo.setBounds(new Rectangle(83, 26,149, 20));
        PrintB.setBounds(new Rectangle(335, 26, 78, 20));
        PrintB.setText("Print Test");
        PrintB.addActionListener(m_printTestListener);
        this.add(PrintTestCB, null);
        this.add(bHorizontalSeparator1, null);

        this.add(testChartLB, null);
        this.add(chartCombo, null);
        this.add(PrintB, null);
    }

    public void update(IGetSetAttrribute iGetSet,  boolean dataToUI)
    {
        // The check box listener is detached while UpdateUtil writes both controls and reattached
        // at the end; the resulting enabled state is applied explicitly below.
        PrintTestCB.removeActionListener( m_ActList );
        UpdateUtil.update( PrintTestCB, iGetSet, PRINT_TEST, dataToUI);
        UpdateUtil.update( chartCombo, iGetSet, TEST_CHART, dataToUI);

        // A disabled check box means the panel is switched off, so the box is cleared on load.
        // Otherwise the controls follow the loaded check box value.
        if( dataToUI && !PrintTestCB.isEnabled() )
            PrintTestCB.setSelected(false);

        if( dataToUI && PrintTestCB.isEnabled() )
            enableSelection();
         PrintTestCB.addActionListener( m_ActList );
    }

    public void setPanelEnabled(boolean bool)
    {
        int num = this.getComponentCount();
        for(int i=0; i<num; i++)
        {
            // Every child is cast to JComponent, so anything added to this panel must be one.
            JComponent comp = (JComponent)this.getComponent(i);
            comp.setEnabled(bool);
        }
    }

    private void enableSelection()
    {
        if(PrintTestCB.isSelected())
            this.setPanelEnabled(true);
        else
        {
            // Unchecking disables everything, then enables the check box and separator again so
            // the user can re-check the box.
            this.setPanelEnabled(false);
            PrintTestCB.setEnabled(true);
            bHorizontalSeparator1.setEnabled(true);
        }
    }

    private void sendTestToPrint()
    {
        String target_full_path = TARGET_CHART_PATH;
        target_full_path += chartCombo.getSelectedItem();
        // The old value "" never equals the non-empty path, so every click fires. For example,
        // chart "X" gives TARGET_CHART_PATH followed by "X".
        propertyChangeListeners.firePropertyChange("PrintTestEvent", "", target_full_path);
    }


    /**
     * Remove PropertyChangeListener
     * @param l PropertyChangeListener
     */
    public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
        // Listeners are kept by both the superclass and the local support, and only the local one
        // carries PrintTestEvent.
        super.removePropertyChangeListener(l);
        propertyChangeListeners.removePropertyChangeListener(l);
    }


  /**
   * Add PropertyChangeListener
   * @param l PropertyChangeListener
   */
  public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
    super.addPropertyChangeListener(l);
    propertyChangeListeners.addPropertyChangeListener(l);
  }
}
