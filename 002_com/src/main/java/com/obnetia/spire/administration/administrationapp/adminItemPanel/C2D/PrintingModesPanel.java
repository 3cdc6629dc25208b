/*
 * Edits the single boolean "BestFinishingPolicy" param of the "PrintingModes" group in the
 * administration document through one checkbox. initData loads the param into the checkbox and
 * remembers its first loaded value. leave writes the checkbox back, marks the param changed or not
 * changed by comparing it with that remembered value, and sends a ".PrintingModesChanged" request
 * if the user clicked the checkbox. Both methods get the document bean from DocManager by name and
 * ignore the parent passed to initData. clearInfo drops the remembered value so the next initData
 * takes a fresh one.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel.C2D;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.administration.administrationapp.adminItemPanel.SimpleAdministrationItemPanel;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Dialog;
import java.awt.event.ActionEvent;

public class PrintingModesPanel extends SimpleAdministrationItemPanel implements DocManagerDefs
{
    ///////////////////////////////////////////////////////////////////////////
    private SCheckBox m_SCheckBox1 = new SCheckBox();
    private String PrintingModesGroup = "PrintingModes";
    private static final String BestFinishingPolicyParam="BestFinishingPolicy";
    
    /**
     * Set by any click on the checkbox and cleared by initData and clearInfo; leave sends its
     * request only when this is true.
     */
    private boolean m_changed = false;
    /** the admin values */
    private Boolean m_adminValue = null;
    ///////////////////////////////////////////////////////////////////////////
 
    public PrintingModesPanel(Dialog parent)
    {
        // A simple title that displays a general text about the Printing Modes
        super(parent, m_resourceBundle.getString( "printingPolicy"));
        init();
    }

    @Override
    public void clearInfo()
    {
        m_changed = false;
	  	// Dropping the baseline lets the next initData record whatever value the document holds
	  	// then.
	  	m_adminValue = null;
    }

    @Override
    protected void resize() 
    {
      	initTitle(titleSLabel, bHorizontalSeparator1);
    }

    private void init()
    {
        // 0. Text 
        SLabel sLabel = new SLabel();
        sLabel.setBounds( 18, 50, 300, 20);
        sLabel.setText(m_resourceBundle.getString( "finishingOptionText"));
       
        // 1. Checkbox
        m_SCheckBox1.setText(m_resourceBundle.getString( "printJobToBest") );
	m_SCheckBox1.setBounds( 34, 75, 300, 20);
	m_SCheckBox1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                m_changed = true;
            }
        });
	
        // 2. Adding components to the Panel.
	    add(sLabel);
        add(m_SCheckBox1);
		setTestabilityIDs();
    }

    private void setTestabilityIDs()
    {
        // Gives the checkbox a fixed component name taken from AdministrationIDsDefs.
        m_SCheckBox1.setName(AdministrationIDsDefs.printJobToBestCheckBox.getID());
    }
	
    //////////////////////////////////////////////
    @Override
    public void initData(AdministrationPanel parent)
    {
        AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");
        ConfigurationDocBean configurationDocBean = (ConfigurationDocBean) DocManager.GetDocBean("CONFIGURATION");
        IDataGroup printingModesGroup = administrationDocBean.GetCurrentInfoForGroup( PrintingModesGroup );
            
        if (printingModesGroup != null)
        {
            try
            {
                IDataParam adminParam = printingModesGroup.getIDataParamByName( BestFinishingPolicyParam);
                if (adminParam != null)
                {
                    m_SCheckBox1.setSelected(adminParam.getBooleanValue());
                    // Only the first load since clearInfo sets the baseline; a later initData, for
                    // example on returning to the panel, refreshes the checkbox but keeps the
                    // first value.
                    if(m_adminValue==null)
                    {
                        m_adminValue = new Boolean(adminParam.getBooleanValue());
                    }
                }
            }
            catch (Exception e) {}
        }

        // Cleared after loading so the loaded state is not counted as a click.
        m_changed = false;
    }

    /*
     * Called when the panel is changed to another panel
     */
    @Override
    public void leave()
    {
        AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");
        IDataGroup printingModesGroup = administrationDocBean.GetCurrentInfoForGroup( PrintingModesGroup );
       
        if (printingModesGroup != null)
        {
            try
            {
                IDataParam adminParam = printingModesGroup.getIDataParamByName( BestFinishingPolicyParam);
                if (adminParam != null)
                {
                    boolean value = m_SCheckBox1.isSelected();
                    // Whenever the param is found, it receives the checkbox value; the change
                    // marking below is a separate step.
                    adminParam.setValue(value);
                   
                    // Marks the param not changed only when a baseline exists and equals the new
                    // value. For example, with baseline true, unticking and reticking gives true,
                    // so the param is not-changed, but m_changed is set and the request is still
                    // sent. With no baseline, the else branch marks it changed.
                    if(m_adminValue!=null && (m_adminValue==null || m_adminValue.booleanValue()==value) )
                    {
                        administrationDocBean.setParamNotChanged(adminParam);
                    }
                    else
                    {
                        administrationDocBean.setParamChanged(adminParam);
                    }
                }
            }
            catch (Exception e) {}
          
            // Outside the try block, so the request depends only on the click flag and not on
            // whether the param was written.
            if (m_changed)
            {
                administrationDocBean.createRequest( ".PrintingModesChanged", printingModesGroup, false);
            }
        }
    }
}
