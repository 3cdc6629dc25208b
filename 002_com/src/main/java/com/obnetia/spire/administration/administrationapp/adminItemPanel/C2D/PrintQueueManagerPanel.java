/*
 * Shows and edits three boolean settings of the "PrintQueueManager" group in the administration
 * document: job batching on or off, holding jobs with missing resources, and bypassing held jobs.
 * initData reads the group into two radio pairs and a checkbox, then clears the three dirty flags.
 * The widget listeners raise the flag for whichever setting the user touches. leave writes back
 * only the flagged settings, marks each one changed, and sends one ".PrintQueueManagerChanged"
 * request if any flag is set. The bypass pair is enabled only while the hold checkbox is ticked,
 * and initData must run before leave because leave uses the m_parent that initData stores.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel.C2D;

import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.administration.administrationapp.adminItemPanel.SimpleAdministrationItemPanel;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;

/**
 * Administration panel for the printQueueManager 
 */
public class PrintQueueManagerPanel extends SimpleAdministrationItemPanel implements DocManagerDefs
{
    /**
     * Relative paths of the three boolean params inside the group; initData and leave both use
     * them, so the values are read from and written to the same params.
     */
    private static final String ENABLE_JOB_BATCHING = "EnableJobBatching";
    private static final String HOLD_JOBS_WITH_MISSING_RES = "HoldJobsWithMissingResources";
    private static final String BYPASS_HELD_JOBS = "BypassHeldJobs";
   
    SRadioButton enableJobPolicySRadioButton = new SRadioButton();
    SRadioButton disableJobPolicySRadioButton = new SRadioButton();
    /**
     * Putting both batching buttons in one group means selecting one deselects the other.
     */
    ButtonGroup jobPolicyGroup = new ButtonGroup();
  
    SLabel heldJobsPolicySLabel = new SLabel();
    SHorizontalSeparator heldJobsPolicyHorizontalSeparator1 = new SHorizontalSeparator();
    SCheckBox holdJobsWithMissingResCheckBox = new SCheckBox();

    SRadioButton bypassHeldJobsSRadioButton = new SRadioButton();
    SRadioButton dontBypassHeldJObsSRadioButton = new SRadioButton();
    /**
     * Group for the bypass pair, so only one of the two can be selected at a time.
     */
    ButtonGroup group = new ButtonGroup();

    /**
     * Set by initData and null until then; if leave runs before initData, the lookup on it throws
     * and the exception is printed.
     */
    AdministrationPanel m_parent = null;
   
    /**
     * Dirty flags, one per setting; leave writes a setting back only when its flag is true, and
     * initData and clearInfo reset them.
     */
    boolean JobPolicyWasChanged = false;
    boolean holdJobsWithMissingResChanged = false;
    boolean bypassHeldJobsWasChanged = false;

    public PrintQueueManagerPanel (Dialog parent)
    {
        super(parent, m_resourceBundle.getString( "Job_Batching_Policy"));
        
        try
        {
            // Components are added before initGui gives them text, bounds and listeners; an
            // exception from either is printed and the panel stays partly built.
            jbInit();
            initGui();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void clearInfo()
    {
        // Resets only the dirty flags; the widgets keep their current state until the next
        // initData.
        JobPolicyWasChanged = false;
        holdJobsWithMissingResChanged = false;
        bypassHeldJobsWasChanged = false;
    }

    private void initGui()
    {
        enableJobPolicySRadioButton.setText( m_resourceBundle.getString( "Enable_Job_Batching"));
        enableJobPolicySRadioButton.setBounds(new Rectangle(16, 48, 250, 20));
   
        disableJobPolicySRadioButton.setText( m_resourceBundle.getString( "Disable_Job_Batching"));
        disableJobPolicySRadioButton.setBounds(new Rectangle(16, 74, 250, 20));
  
        // Defaults shown before any data is loaded; initData replaces them when the params can be
        // read.
        enableJobPolicySRadioButton.setSelected(true);
        jobPolicyGroup.add(enableJobPolicySRadioButton);
        jobPolicyGroup.add(disableJobPolicySRadioButton);

        // Both batching buttons call the same method, which only raises the flag; leave later
        // checks which button is selected to get the value.
        enableJobPolicySRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                JobPolicyChanged();
            }
        });
        disableJobPolicySRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                JobPolicyChanged();
            }
        });

        heldJobsPolicySLabel.setText( m_resourceBundle.getString( "Held_Jobs_Policy"));
        heldJobsPolicySLabel.setBounds(new Rectangle(0, 100, 250, 20));
        
        heldJobsPolicyHorizontalSeparator1.setBounds(new Rectangle(20, 110, 20, 2));
        // Lays out the second heading; resize repeats this call so the heading follows size
        // changes like the main title does.
        initTitle(heldJobsPolicySLabel, heldJobsPolicyHorizontalSeparator1);
   
        holdJobsWithMissingResCheckBox.setText( getDisplayStr( "Hold_jobs_with_missing_resources"));
        holdJobsWithMissingResCheckBox.setBounds(new Rectangle(16, 130, 400, 20));
        // Each click marks the hold setting dirty and enables or disables the bypass pair to
        // match, so the bypass choice can be edited only while jobs are held.
        holdJobsWithMissingResCheckBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                holdJobsWithMissingResChanged = true;

                boolean b = holdJobsWithMissingResCheckBox.isSelected();
                bypassHeldJobsSRadioButton.setEnabled(b);
                dontBypassHeldJObsSRadioButton.setEnabled(b);
            }
        });

        bypassHeldJobsSRadioButton.setText(  m_resourceBundle.getString( "Bypass_held_jobs"));
        bypassHeldJobsSRadioButton.setBounds(new Rectangle(34, 156, 250, 20));
   
        dontBypassHeldJObsSRadioButton.setText(  m_resourceBundle.getString( "Don_t_bypass_held"));
        dontBypassHeldJObsSRadioButton.setBounds(new Rectangle(34, 182, 250, 20));
  
        bypassHeldJobsSRadioButton.setSelected(true);
        group.add(bypassHeldJobsSRadioButton);
        group.add(dontBypassHeldJObsSRadioButton);

        bypassHeldJobsSRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                bypassHeldJobsChanged();
            }
        });
        dontBypassHeldJObsSRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                bypassHeldJobsChanged();
            }
        });
    }

    @Override
    protected void resize()
    {
      	// Re-lays out both headings, the inherited title and the held-jobs one, whenever the panel
      	// is resized.
      	initTitle(titleSLabel, bHorizontalSeparator1);
        initTitle(heldJobsPolicySLabel, heldJobsPolicyHorizontalSeparator1);
    }
 
    private void jbInit() throws Exception
    {
        // With no layout manager, the bounds set in initGui alone place each component.
        setLayout(null);

        add(heldJobsPolicySLabel, null);
        add(holdJobsWithMissingResCheckBox, null);

        add(bypassHeldJobsSRadioButton, null);
        add(dontBypassHeldJObsSRadioButton, null);

        add(enableJobPolicySRadioButton, null);
        add(disableJobPolicySRadioButton, null);

        add(heldJobsPolicyHorizontalSeparator1, null);
    }

    public void JobPolicyChanged()
    {
        JobPolicyWasChanged = true;
    }

    public void bypassHeldJobsChanged()
    {
        bypassHeldJobsWasChanged = true;
    }

    @Override
    public void initData(AdministrationPanel parent)
    {
        m_parent = parent;
       
        try
        {
            // An exception anywhere here, such as a missing param, silently skips the remaining
            // reads and leaves those widgets as they were.
            IDataGroup printQueueInfo = m_parent.administrationDocBean.GetCurrentInfoForGroup( "PrintQueueManager");
      
            boolean enableJobBatching = printQueueInfo.GetParamByRelPath( ENABLE_JOB_BATCHING).getBooleanValue();
            // Selecting one button of the group deselects the other, so the false branch only
            // needs to select the disable button.
            if (enableJobBatching)
                enableJobPolicySRadioButton.setSelected( true);
            else
                disableJobPolicySRadioButton.setSelected( true);

            boolean b = printQueueInfo.GetParamByRelPath( HOLD_JOBS_WITH_MISSING_RES).getBooleanValue();
            holdJobsWithMissingResCheckBox.setSelected(b);

            boolean bypassHeldJobs = printQueueInfo.GetParamByRelPath( BYPASS_HELD_JOBS).getBooleanValue();
            if (bypassHeldJobs)
                bypassHeldJobsSRadioButton.setSelected( true);
            else
                dontBypassHeldJObsSRadioButton.setSelected( true);
        }
        catch (Exception e) { }

        // Runs after the try block, so the bypass pair's enabled state follows the checkbox even
        // when loading stopped part way.
        boolean b = holdJobsWithMissingResCheckBox.isSelected();
        bypassHeldJobsSRadioButton.setEnabled(b);
        dontBypassHeldJObsSRadioButton.setEnabled(b);

        // Cleared last so the values just loaded are not treated as user edits.
        JobPolicyWasChanged = false;
        holdJobsWithMissingResChanged = false;
        bypassHeldJobsWasChanged = false;
    }

    @Override
    public void leave()
    {
        try
        {
            IDataGroup printQueueInfo = m_parent.administrationDocBean.GetCurrentInfoForGroup( "PrintQueueManager");
            // A null group skips all writes and the request.
            if(printQueueInfo!=null)
            {
                if (JobPolicyWasChanged)
                {         
                    IDataParam enableJobBatchingParam = printQueueInfo.GetParamByRelPath( ENABLE_JOB_BATCHING);       
                    // The value comes from the selected button, not from the flag. For example, if
                    // the user switches to disable and back, the flag stays set, so the param is
                    // still written as true and marked changed.
                    if (enableJobPolicySRadioButton.isSelected())
                        enableJobBatchingParam.setValue( true);
                    else
                        enableJobBatchingParam.setValue( false);          
                    m_parent.administrationDocBean.setParamChanged( enableJobBatchingParam);
                }
				
                if (holdJobsWithMissingResChanged)
                {
                    IDataParam param = printQueueInfo.GetParamByRelPath( HOLD_JOBS_WITH_MISSING_RES);		
                    // The checkbox state is written directly as the param's boolean value.
                    param.setValue( holdJobsWithMissingResCheckBox.isSelected());
                    m_parent.administrationDocBean.setParamChanged( param);
                }

                if (bypassHeldJobsWasChanged)
                {
                    IDataParam bypassHeldJobsParam = printQueueInfo.GetParamByRelPath( BYPASS_HELD_JOBS);
                    if (bypassHeldJobsSRadioButton.isSelected())
                        bypassHeldJobsParam.setValue( true);
                    else
                        bypassHeldJobsParam.setValue( false);
                    m_parent.administrationDocBean.setParamChanged( bypassHeldJobsParam);
                }

                // One request covers the whole group and is sent only after the individual params
                // are marked. For example, touching only the hold checkbox writes one param and
                // sends one request.
                if (JobPolicyWasChanged || holdJobsWithMissingResChanged || bypassHeldJobsWasChanged)
                {
                    m_parent.administrationDocBean.createRequest( ".PrintQueueManagerChanged", printQueueInfo, false);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
