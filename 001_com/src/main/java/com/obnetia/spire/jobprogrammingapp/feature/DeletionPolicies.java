/*
 * Shows and edits a job's automatic-deletion settings as two checkboxes, one for deleting after
 * completion and one for deleting on failure. init caches two lookup tables from the model.
 * setView, updateView and getValue then read the job's "DeletePolicy" value and
 * "JobDeletionOperationType" bitmask and reduce them to two booleans, which getValueDisplay turns
 * into one summary string. Clicking a checkbox sends the matching new value through
 * fireFeaturePropertyChanged. init has to run before the other methods: while the tables are null,
 * the booleans stay false and the checkboxes are left as they are.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

public class DeletionPolicies extends SimpleGuiFeature
{
  SCheckBox deleteCompleteSCheckBox = new SCheckBox();
  SCheckBox deleteFailedSCheckBox = new SCheckBox();

  /**
   * Tables cached by init. The first maps "DeletePolicyFailedJobs" and "DeletePolicyNone" to
   * policy values, and the second holds the "OperationTypeMask", "OperationTypeYesMask" and
   * "OperationTypeNoMask" integers.
   */
  Hashtable m_widgetsDEL_FAILValues = null;
  Hashtable m_widgetsDEL_TYPEValues = null;
  /**
   * Last operation-type bitmask read by setView or updateView; the complete-checkbox handler edits
   * this copy, so before either runs it starts from 0.
   */
  int m_operationType = 0;

  /**
   * jbInit wires and adds the checkboxes, then initGui sets their texts and bounds; any failure is
   * printed and leaves a partly built panel.
   */
  public DeletionPolicies()
  {
    try
    {
      jbInit();
      initGui();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void initGui()
  {
    setTitleText(m_resourceBundle.getString("Automatic_deletion"));
    deleteCompleteSCheckBox.setText(m_resourceBundle.getString("Delete_after_complete"));
    deleteCompleteSCheckBox.setBounds(new Rectangle(0, 28, 250, 20));
    deleteFailedSCheckBox.setText(m_resourceBundle.getString("Delete_on_job_failure"));
    deleteFailedSCheckBox.setBounds(new Rectangle(0, 48, 250, 20));

  }

  public Vector getFeatureKeyNames()
  {
    Vector resVector = new Vector();
    resVector.add("JobDeletionOperationType");
    resVector.add("DeletePolicy");
    return resVector;
  }

  /**
   * Builds a header row and two Yes/No rows from the model's tables, independent of any panel
   * instance. Any exception, such as a null operation type or a missing mask, stops the build
   * silently and returns the rows added so far.
   */
  public static Vector getReportData(JTModel model, JobData data)
  {
    Vector resVector = new Vector();
    ReportData reportData;
    try
    {
	  reportData = new ReportData(m_resourceBundle.getString("Job_deletion"), 3);
      resVector.addElement(reportData);
      boolean delete = false;
      Hashtable widgetsDEL_FAILValues = model.getWidgetsValues("DeletionPolicy");    
      Hashtable widgetsDEL_TYPEValues = model.getWidgetsValues("JobDeletionOpTypeMask");

      reportData = new ReportData(m_resourceBundle.getString("Delete_after_complete"), 0);
		
      // A null value here throws before the first row is added, so the result holds only the
      // header.
      int operationType =  ((Integer)data.getCurrentValue("JobDeletionOperationType")).intValue();
      if(widgetsDEL_TYPEValues!=null)
      {        
    	Integer mask = (Integer)widgetsDEL_TYPEValues.get("OperationTypeMask");
    	
        // no masked bit set means the job is deleted after completion
        delete = (operationType & mask.intValue()) == 0;

        if(delete)
        {
          reportData.setValue(m_resourceBundle.getString("Yes"));
        }
        else
        {
          reportData.setValue(m_resourceBundle.getString("No"));
        }
      }
      // Added even when the type table is null, in which case the row has no value.
      resVector.addElement(reportData);

      reportData = new ReportData(m_resourceBundle.getString("Delete_on_job_failure"), 0);
      Object value = data.getCurrentValue("DeletePolicy");
      
      if(value!=null && widgetsDEL_FAILValues!=null){
    	  delete = value.equals(widgetsDEL_FAILValues.get("DeletePolicyFailedJobs"));
    	  if(delete)
          {
            reportData.setValue(m_resourceBundle.getString("Yes"));
          }
          else
          {
            reportData.setValue(m_resourceBundle.getString("No"));
          }	  
      }
      resVector.addElement(reportData);
    }
    catch(Exception eee)
    {}
    return resVector;
  }

  public String getTitle()
  {
    return m_resourceBundle.getString("Job_deletion");
  }

  protected void setGuiTestablityNames()
  {
    deleteCompleteSCheckBox.setName(JobProgrammingIDsDefs.deleteCompleteCheckBox.getID());
    deleteFailedSCheckBox.setName(JobProgrammingIDsDefs.deleteFailedCheckBox.getID());
  }

  /**
   * Must be called before setView, updateView, getValue or a checkbox click.
   */
  public void init(JTModel model)
  {
	m_widgetsDEL_FAILValues = model.getWidgetsValues("DeletionPolicy");
	m_widgetsDEL_TYPEValues = model.getWidgetsValues("JobDeletionOpTypeMask");
    
  }
  
  /**
   * The four checks cover every combination of the two flags, so exactly one string is chosen; for
   * example, true and false gives "Delete_Com_".
   */
  public String getValueDisplay(boolean delCompleted, boolean delFailed) {
	  String res = "";
	  if(delCompleted && delFailed)
	  {
	    res = m_resourceBundle.getString("Delete");
	  }
	  if(!delCompleted && !delFailed)
	  {
	    res = m_resourceBundle.getString("Save");
	  }
	  if(delCompleted && !delFailed)
	  {
	    res = m_resourceBundle.getString("Delete_Com_");
	  }
	  if(!delCompleted && delFailed)
	  {
	    res = m_resourceBundle.getString("Delete_Fail_");
	  }
	  
	  return res;
  }
  

  /**
   * Loads the job into the checkboxes and returns its summary. A null "DeletePolicy" leaves the
   * failure checkbox unchanged, and a null operation type throws, which is swallowed, leaving the
   * complete checkbox unchanged and returning "".
   */
  public String setView(JobData data)
  {
    String res = "";   
    try
    {
      if(data != null)
      {
    	boolean delCompleted = false;
    	boolean delFailed = false;
    	  
    	Object value = data.getCurrentValue("DeletePolicy");
        if(value!=null && m_widgetsDEL_FAILValues!=null){
        	delFailed = value.equals(m_widgetsDEL_FAILValues.get("DeletePolicyFailedJobs"));
        	deleteFailedSCheckBox.setSelected(delFailed);  
        }
        
        m_operationType = ((Integer)data.getCurrentValue("JobDeletionOperationType")).intValue();      
	    
	    if(m_widgetsDEL_TYPEValues!=null)
        { 
	    	Integer mask = (Integer)m_widgetsDEL_TYPEValues.get("OperationTypeMask");	    	
	    	// With a mask of 4, a type of 6 gives 6 & 4 = 4, so the box is unchecked, while a type
	    	// of 2 gives 0, so it is checked.
	    	delCompleted = (m_operationType&mask.intValue()) == 0;
	    	deleteCompleteSCheckBox.setSelected(delCompleted);
	    }
	    res = getValueDisplay(delCompleted, delFailed);
	  }
	}
	catch(Exception eeee)
	{}

    return res;
  }

  /**
   * Starts from the checkboxes' current states and overrides only the flags whose keys are
   * present, so a partial update still yields a full summary.
   */
  public String updateView(Hashtable currentValues)
  {
    //be carefull don't change the data!!!!
	
	String res = "";
    try
    {
	boolean delCompleted = deleteCompleteSCheckBox.isSelected();
	boolean delFailed = deleteFailedSCheckBox.isSelected();
	
	// A null map changes nothing, and the summary reflects the checkboxes as they stand.
	if(currentValues!=null){
    	  if(currentValues.containsKey("DeletePolicy"))
    	  {
    		  Object value = currentValues.get("DeletePolicy");
    		  if(value!=null && m_widgetsDEL_FAILValues!=null){
    			  delFailed = value.equals(m_widgetsDEL_FAILValues.get("DeletePolicyFailedJobs"));
    			  deleteFailedSCheckBox.setSelected(delFailed);  
    		  }
    	  }       
    	  if(currentValues.containsKey("JobDeletionOperationType"))
    	  {    		  
    		  m_operationType = ((Integer)currentValues.get("JobDeletionOperationType")).intValue();    	    	     

    		  if(m_widgetsDEL_TYPEValues!=null)
    		  { 
    			  Integer mask = (Integer)m_widgetsDEL_TYPEValues.get("OperationTypeMask");	    	
    			  delCompleted = (m_operationType&mask.intValue()) == 0;	    	
    			  deleteCompleteSCheckBox.setSelected(delCompleted);
    		  }
    	  }
    }
   
    res = getValueDisplay(delCompleted, delFailed);
    }
	catch(Exception exc)
	{}

    return res;
  }

  /**
   * Same derivation as setView, but it touches neither the checkboxes nor m_operationType.
   */
  public String getValue(JobData data)
  {
    String res = "";
    try
    {
	  if(data != null)
	  {
		  boolean delCompleted = false;
	      boolean delFailed = false;
	    
	      Object value = data.getCurrentValue("DeletePolicy");
          if(value!=null && m_widgetsDEL_FAILValues!=null){
          	delFailed = value.equals(m_widgetsDEL_FAILValues.get("DeletePolicyFailedJobs"));
          }
          
          int valueInt = ((Integer)data.getCurrentValue("JobDeletionOperationType")).intValue();      
	      if(m_widgetsDEL_TYPEValues!=null)
	      { 
	    	Integer mask = (Integer)m_widgetsDEL_TYPEValues.get("OperationTypeMask");	    	
	    	delCompleted = (valueInt&mask.intValue()) == 0;	    	
	      }

	      res = getValueDisplay(delCompleted, delFailed);	      
      }
    }
    catch(Exception r)
    {}

    return res;
  }

  /**
   * Leaves m_operationType at its last value, so a later click still edits the previous job's
   * bits.
   */
  public void clearView()
  {
    deleteCompleteSCheckBox.setSelected(false);
    deleteFailedSCheckBox.setSelected(false);
    
  }

  
  
  /**
   * Rewrites only the bits the masks cover and keeps the rest of the stored type, then sends the
   * whole new value.
   */
  void deleteCompleteSCheckBox_actionPerformed(ActionEvent e)
  {
	if(m_widgetsDEL_TYPEValues!=null)
	{
		int mask = 0;  
		if(deleteCompleteSCheckBox.isSelected()){
			mask = ((Integer)m_widgetsDEL_TYPEValues.get("OperationTypeYesMask")).intValue();
			// ANDing clears every bit that is absent from the yes mask.
			m_operationType = m_operationType&mask;
		}
		else{
	       	mask = ((Integer)m_widgetsDEL_TYPEValues.get("OperationTypeNoMask")).intValue();
	    	// ORing sets the no mask's bits, which makes the completion test in setView come out
	    	// false if the no mask shares a bit with OperationTypeMask.
	    	m_operationType = m_operationType|mask;
		}    	
		
		Hashtable valuesChanged = new Hashtable();
	 	valuesChanged.put("JobDeletionOperationType", new Integer(m_operationType));
	    fireFeaturePropertyChanged(valuesChanged);
	}
  }

  /**
   * Maps the checkbox state straight to one of two policy values from the table; any other
   * existing policy value is replaced.
   */
  void deleteFailedSCheckBox_actionPerformed(ActionEvent e)
  {
    if(m_widgetsDEL_FAILValues!=null)
    {
      Hashtable valuesChanged = new Hashtable();
      
      if(deleteFailedSCheckBox.isSelected()){
    	valuesChanged.put("DeletePolicy", m_widgetsDEL_FAILValues.get("DeletePolicyFailedJobs"));
      }
      else{
       	valuesChanged.put("DeletePolicy", m_widgetsDEL_FAILValues.get("DeletePolicyNone"));
      }    	
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  /**
   * Only registers the listeners and adds the checkboxes; their text and bounds come later in
   * initGui.
   */
  private void jbInit() throws Exception
  {
    this.deleteCompleteSCheckBox.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            deleteCompleteSCheckBox_actionPerformed(e);
         } }   );
    this.deleteFailedSCheckBox.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            deleteFailedSCheckBox_actionPerformed(e);
         } }   );
    this.add(deleteCompleteSCheckBox, null);
    this.add(deleteFailedSCheckBox, null);
  }
}
