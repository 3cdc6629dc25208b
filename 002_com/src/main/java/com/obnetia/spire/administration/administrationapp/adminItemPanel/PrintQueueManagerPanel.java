/*
 * Edits two boolean print-queue settings in the "PrintQueueManager" group of the parent panel's
 * administration doc bean: whether job batching is enabled and whether held jobs are bypassed,
 * each shown as a pair of grouped radio buttons. initData stores the parent, copies both booleans
 * into the buttons and clears one flag per setting. A click on either button of a pair sets that
 * pair's flag. leave writes back only flagged settings, marks each as changed, and sends a single
 * change request if either was flagged. leave depends on the parent stored by initData.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

/*
 * GUI for Print Queue Manager setup.
 */
public class PrintQueueManagerPanel extends SimpleAdministrationItemPanel implements
    DocManagerDefs
{
  SRadioButton enableJobPolicySRadioButton = new SRadioButton();
  SRadioButton disableJobPolicySRadioButton = new SRadioButton();
  ButtonGroup jobPolicyGroup = new ButtonGroup();
  SLabel heldJobsPolicySLabel = new SLabel();
  SHorizontalSeparator heldJobsPolicyHorizontalSeparator1 = new SHorizontalSeparator();
  SRadioButton bypassHeldJobsSRadioButton = new SRadioButton();
  SRadioButton dontBypassHeldJObsSRadioButton = new SRadioButton();
  ButtonGroup group = new ButtonGroup();
  /**
   * Stored by initData and used by leave to reach the doc bean; while it is null, leave's lookup
   * throws and the exception is printed.
   */
  AdministrationPanel m_parent = null;
  /**
   * A click on either batching button sets this, even a click on the one already selected, so it
   * means "clicked" rather than "value differs".
   */
  boolean JobPolicyWasChanged = false;
  boolean bypassHeldJobsWasChanged = false;
  
  public PrintQueueManagerPanel(Dialog parent)
  {
    super(parent, m_resourceBundle.getString("Job_Batching_Policy"));
    try
    {
      jbInit();
      setTestabilityIDs();
      initGui();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Resets only the flags; m_parent and the button states are kept.
   */
  public void clearInfo()
  {
	  JobPolicyWasChanged = false;
	  bypassHeldJobsWasChanged = false;
  }
  
  private void initGui()
  {
    enableJobPolicySRadioButton.setText(m_resourceBundle.getString("Enable_Job_Batching"));
    enableJobPolicySRadioButton.setBounds(new Rectangle(16, 48, 250, 20));
    disableJobPolicySRadioButton.setText(m_resourceBundle.getString("Disable_Job_Batching"));
    disableJobPolicySRadioButton.setBounds(new Rectangle(16, 74, 250, 20));
    // This default stays shown if the stored value cannot be read.
    enableJobPolicySRadioButton.setSelected(true);
    jobPolicyGroup.add(enableJobPolicySRadioButton);
    jobPolicyGroup.add(disableJobPolicySRadioButton);
    enableJobPolicySRadioButton.addActionListener(new ActionListener() {
    	public void actionPerformed(ActionEvent e) {
    	      JobPolicyChanged();
    	}
    });
    disableJobPolicySRadioButton.addActionListener(new ActionListener() {
    	public void actionPerformed(ActionEvent e) {
    		JobPolicyChanged();
    	}
    });

    heldJobsPolicySLabel.setText(m_resourceBundle.getString("Held_Jobs_Policy"));
    heldJobsPolicySLabel.setBounds(new Rectangle(0, 100, 250, 20));
    heldJobsPolicyHorizontalSeparator1.setBounds(new Rectangle(20, 110, 20, 2));
    initTitle(heldJobsPolicySLabel, heldJobsPolicyHorizontalSeparator1);
    bypassHeldJobsSRadioButton.setText(m_resourceBundle.getString("Bypass_held_jobs"));
    bypassHeldJobsSRadioButton.setBounds(new Rectangle(16, 126, 250, 20));
    dontBypassHeldJObsSRadioButton.setText(m_resourceBundle.getString("Don_t_bypass_held"));
    dontBypassHeldJObsSRadioButton.setBounds(new Rectangle(16, 152, 250, 20));
    // This default stays shown if the stored value cannot be read.
    bypassHeldJobsSRadioButton.setSelected(true);
    group.add(bypassHeldJobsSRadioButton);
    group.add(dontBypassHeldJObsSRadioButton);
    bypassHeldJobsSRadioButton.addActionListener(new ActionListener() {
    	public void actionPerformed(ActionEvent e) {
    		bypassHeldJobsChanged();
    	}
    });
    dontBypassHeldJObsSRadioButton.addActionListener(new ActionListener() {
    	public void actionPerformed(ActionEvent e) {
    		bypassHeldJobsChanged();
    	}
    });
  }
  
  protected void resize()
  {
    initTitle(titleSLabel, bHorizontalSeparator1);
    initTitle(heldJobsPolicySLabel, heldJobsPolicyHorizontalSeparator1);
  }
  
  /**
   * With the null layout, components are placed only by the absolute bounds set in initGui.
   */
  private void jbInit() throws Exception
  {
    this.setLayout(null);
    this.add(heldJobsPolicySLabel, null);
    this.add(bypassHeldJobsSRadioButton, null);
    this.add(dontBypassHeldJObsSRadioButton, null);
    this.add(enableJobPolicySRadioButton, null);
    this.add(disableJobPolicySRadioButton, null);
    this.add(heldJobsPolicyHorizontalSeparator1, null);
  }
  
  private void setTestabilityIDs()
  {
    bypassHeldJobsSRadioButton.setName(
    	AdministrationIDsDefs.bypassHeldJobsRadioButton.getID());
    dontBypassHeldJObsSRadioButton.setName(
    	AdministrationIDsDefs.dontBypassHeldJobsRadioButton.getID());
    enableJobPolicySRadioButton.setName(
    	AdministrationIDsDefs.enableJobPolicyRadioButton.getID());
    disableJobPolicySRadioButton.setName(
    	AdministrationIDsDefs.disableJobPolicyRadioButton.getID());
}
  
  public void JobPolicyChanged()
  {
	  JobPolicyWasChanged = true;
  }

  public void bypassHeldJobsChanged()
  {
	  bypassHeldJobsWasChanged = true;
  }
  
  public void initData(AdministrationPanel parent)
  {
	  m_parent = parent;
	  try
	  {
		  // The group is not null-checked: if it is absent, the boolean read throws and is
		  // silently caught, leaving the defaults; a failure on the first param also skips the
		  // second.
		  IDataGroup printQueueInfo = m_parent.administrationDocBean.GetCurrentInfoForGroup(
				  "PrintQueueManager");
		  boolean enableJobBatching = 
			  printQueueInfo.GetParamByRelPath("EnableJobBatching").
			      getBooleanValue();
		  if (enableJobBatching)
			  enableJobPolicySRadioButton.setSelected(true);
		  else
			  disableJobPolicySRadioButton.setSelected(true);
		  
		  boolean bypassHeldJobs = 
			  printQueueInfo.GetParamByRelPath("BypassHeldJobs").
			  getBooleanValue();
		  if (bypassHeldJobs)
		      bypassHeldJobsSRadioButton.setSelected(true);
		  else
		      dontBypassHeldJObsSRadioButton.setSelected(true);
	  }
	  catch (Exception e)
	  {

	  }
	// Cleared after every load, whether or not it succeeded, so only clicks made after this point
	// count as edits.
	JobPolicyWasChanged = false;
	bypassHeldJobsWasChanged = false;
  }

  public void leave()
  {
	  try
	  {
		  IDataGroup printQueueInfo = m_parent.administrationDocBean.GetCurrentInfoForGroup(
				  "PrintQueueManager");
		  if (printQueueInfo != null)
		  {
			  // Example: the user clicks Disable, so this flag is true, the param is set false and
			  // marked changed, and BypassHeldJobs is left untouched.
			  if (JobPolicyWasChanged)
			  {
				  IDataParam enableJobBatchingParam = 
					  printQueueInfo.GetParamByRelPath("EnableJobBatching");
				  if (enableJobPolicySRadioButton.isSelected())
				      enableJobBatchingParam.setValue(true);
				  else
				      enableJobBatchingParam.setValue(false);
				  m_parent.administrationDocBean.setParamChanged(enableJobBatchingParam);
			  }
			  if (bypassHeldJobsWasChanged)
			  {
				  IDataParam bypassHeldJobsParam = 
					  printQueueInfo.GetParamByRelPath("BypassHeldJobs");
				  if (bypassHeldJobsSRadioButton.isSelected())
				      bypassHeldJobsParam.setValue(true);
				  else
				      bypassHeldJobsParam.setValue(false);
				  m_parent.administrationDocBean.setParamChanged(bypassHeldJobsParam);
			  }
			  // One request covers both settings, sent after all flagged params are written.
			  if (JobPolicyWasChanged || bypassHeldJobsWasChanged)
			      m_parent.administrationDocBean.createRequest(
					  ".PrintQueueManagerChanged", printQueueInfo, false);
		  }
		}
		catch (Exception e)
		{
				// Any failure is printed, and the remaining writes and the request are skipped.
				e.printStackTrace();
		}
  }

}
