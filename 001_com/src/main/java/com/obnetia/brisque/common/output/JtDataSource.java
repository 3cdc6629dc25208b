/*
 * Reads and writes named attributes in a job ticket tree through a cursor kept by the BJobTicket.
 * Most methods first move that cursor to this application's step, then optionally into a "PrmSet"
 * child for a dialog, and from there into Layout and Page children. Keys are translated by the
 * ResourceManager when one is set, and any prefix up to "*" is dropped before the attribute
 * handler reads or writes text or lists. Writes set the changed flag, and writes made below job
 * level also set the sub-level flag. Separation settings are gathered by mapping separation names
 * to numbers and then reading per-number attributes into SeparationParam objects held by a
 * SeparationModel.
 */
package com.obnetia.brisque.common.output;

import static com.obnetia.brisque.common.output.OutputDefinitions.*;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.jni.bjobticket.QueryNodeAnswer;
import com.obnetia.brisque.common.jni.bjobticket.StepInfo;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.separation.SeparationModel;
import com.obnetia.brisque.common.output.separation.SeparationParam;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

public class JtDataSource implements IGetSetAttrribute 
{
	private static final String TRUE = "true";
	private static final String FALSE = "false";
	private static final String LAYOUT = "Layout";
	private static final String PAGE = "Page";
	/**
	 * Name of the system property checked first by getJobs; when it is set, its value is the
	 * single job path.
	 */
	private static final String JOB_PATH = "job_path";
	/**
	 * Step names searched among the earlier steps of the ticket for input job paths.
	 */
	protected static final String STEP_PIPE_LINE = "pltAutoPipeLine";
	protected static final String STEP_SEND = "jobSend";
	protected static final String JT_DESCRIPTION_DLG = "JobTicketDescriptionDialog";

	private BLog log = null;
	private ResourceManager resourceMng=null;   
	private BJobTicket bJobTicket;
	private String applicationName;
	private int instance;
	private boolean bChanged; //set if current changeable node was changed
	private boolean bSubLevelChanged;	//set if current changeable node  or one of his children was changed
	/**
	 * True while the cursor is at step or dialog level; SetLocation with a layout or page clears
	 * it, so later writes also mark the sub-level flag.
	 */
	boolean bJobLevel = true;
	private String m_DialogName = null;
	/**
	 * Separation name to Integer separation number, rebuilt from the ticket's separation list by
	 * fillNumbers2seps.
	 */
	Hashtable sepsANDnumbers = new Hashtable();
	int sepCount;
	/**
	 * Makes the warning about "*" keys print once per instance.
	 */
	boolean temp=true;
	/**
	 * Last location passed to SetLocation, replayed by SetLastLocation.
	 */
	private String m_lastLayout = null;
	private String m_lastPage = null;
	/**
	 * Next serial number handed out by getSerialNumber to names not in the map; it starts at the
	 * highest non-Others number plus one.
	 */
	private int m_sepCount; // between 0 to number of seps...
	/**
	 * Handler bound to the current ticket; setJobTicket rebinds it.
	 */
	private JTAttrHandler attrHandler;
	
	/**
	 * Delegates to the other constructor, which positions on instance 0 with no dialog, then
	 * repositions on the given instance and dialog.
	 */
	public JtDataSource(BJobTicket b_JobTicket, ResourceManager resourceMng,String appName,String dlgName,int instance)
	{
		this(b_JobTicket,resourceMng,appName);
		
		this.SetStep(appName,instance, dlgName);
		
	}

	/**
	 * The log is created before SetStep because SetStep writes to it.
	 */
	public JtDataSource(BJobTicket b_JobTicket, ResourceManager resourceMng,String appName)
	{
		bChanged = false;
		bSubLevelChanged = false;
		this.resourceMng = resourceMng;
		bJobTicket = b_JobTicket;	
		applicationName = appName;
		attrHandler = bJobTicket.getAttrHandler();
		
		log = new BLog("com.obnetia.brisque.common.output.JtDataSource");
		instance = 0;
		this.SetStep(appName,instance);

		// switch current node to the step
	}
	
	/**
	 * Swaps in another ticket, clears both change flags, rebinds the handler and repositions on
	 * the stored application, the given instance and the last dialog.
	 */
	public void setJobTicket(BJobTicket b_JobTicket, int instance){
		bChanged = false;
		bSubLevelChanged = false;
		
		bJobTicket = b_JobTicket;
		attrHandler = bJobTicket.getAttrHandler();
		this.SetStep(applicationName,instance,m_DialogName);
	}
	
	public void SetStep(String appName, int instance)
	{
		SetStep(appName, instance, null);
	}
	
	/**
	 * The status from setToStep and setToChild is only logged, so a failed move still records the
	 * instance. A null dlgName keeps the earlier m_DialogName and leaves the cursor at step level.
	 */
	public void SetStep(String appName, int instance, String dlgName)
	{
		String str = "setToStep appName=" + appName + " instance=" + instance;

		boolean bStatus = bJobTicket.setToStep(appName,instance);

		
		log.debug("setToStep appName=" + appName + " instance=" + instance + " bStatus=" + bStatus);
		
		this.instance = instance;
		
		if (dlgName != null)
		{
			m_DialogName = dlgName;
			bStatus = bJobTicket.setToChild("PrmSet", dlgName, false);
			log.debug("setToChild dlgName=" + dlgName + " bStatus=" + bStatus);
		}
		
	}
	
	
	public void Set2PrmSet(String dlgName)
	{
		SetStep(this.applicationName,this.instance,dlgName);
		
	}

	public void SetLastLocation()
	{
		SetLocation(m_lastLayout, m_lastPage);
	}
	
	/**
	 * Returns to the step and dialog, then descends to Layout and then to Page below it. If only
	 * one of the two is null, bJobLevel is still cleared and only the non-null one is entered; for
	 * example ("L1", null) ends on Layout "L1".
	 */
	public void SetLocation(String layout, String page)
	{
		m_lastLayout = layout;
		m_lastPage = page;
		
		this.SetStep(this.applicationName,this.instance,m_DialogName);
		if (layout == null && page == null)
		{
			// just go back to Node
			bJobLevel = true;
		}
		else
		{
			bJobLevel = false;
			SetNode(LAYOUT, layout);
			SetNode(PAGE, page);
		}
	}
	
	// move to the given child node, creating it if it does not exist
	private boolean SetNode(String node, String name)
	{
		if (node == null || name == null)
		{
			return false;
		}
		
		if (!bJobTicket.doesChildExist(node, name))
		{
			bJobTicket.addChild(node, name);
		}
		
		bJobTicket.setToChild(node,name,false);
		return true;
	}
	
	/**
	 * Only the text after the first "*" is used as the attribute name; for example
	 * "separation*ignorePackCB" becomes "ignorePackCB". Keys without "*" are used whole.
	 */
	private String getParamFromJT(String key) 
	{
		String keyName = key;
		if(key.indexOf("*") >= 0){ 
			if (temp) {
				System.out.println("You have wrong keyName at your properties " + key);
				temp = false;
			}
			keyName = key.substring(key.indexOf("*") + 1);
		}
		
		return attrHandler.getText(keyName,true);
	}
	
	/**
	 * Strips the key like getParamFromJT but prints no warning. Every call marks the data as
	 * changed, even when the value is the same; setAttribute filters out equal values before it
	 * gets here.
	 */
	private void setParam2JT(String key, String value) 
	{
		String keyName = key;
		if(key.indexOf("*") >= 0 )
			keyName = key.substring(key.indexOf("*") + 1);
		attrHandler.setText(keyName,value,true);
		SetChanged(true);
	}
	
	/**
	 * Passing false clears bChanged only. bSubLevelChanged is set here and cleared only by the
	 * constructor and setJobTicket.
	 */
	protected void SetChanged(boolean changed)
	{
		bChanged = changed;
		
		if (!bJobLevel)
		{
			bSubLevelChanged = true;
		}
	}
	
	public boolean isChanged()
	{
		return bChanged;
	}
	public boolean isSubLevelChanged()
	{
		return bSubLevelChanged;
	}
	
	/**
	 * When a "." comes before the "*", the text between them names a dialog; for example
	 * "x.Dlg*name" selects dialog "Dlg" and attribute "name". The PrmSet child is entered from the
	 * current cursor position, and only when that dialog differs from the remembered one. A key
	 * with "." must also contain a later "*".
	 */
	private String[] getListFromJT(String key) 
	{
		if(key.indexOf(".") > 0)
		{
			String CurDialogName = key.substring(key.indexOf(".") + 1, key.indexOf("*"));
			if (m_DialogName == null || ! CurDialogName.equals(m_DialogName))
			{
				m_DialogName = CurDialogName;
				bJobTicket.setToChild("PrmSet", m_DialogName, false);
			}
		}
		// Without "*", indexOf gives -1 and the substring starts at 0, so the whole key is used.
		String keyName = key.substring(key.indexOf("*") + 1);
	
		return attrHandler.getList(keyName,true);
	}
	
	
	/**
	 * Uses the same dialog and key parsing as getListFromJT; a null list is stored as an empty
	 * one.
	 */
	private void setList2JT( String key, String[] strList) 
	{

		
		if(key.indexOf(".") > 0)
		{
			String CurDialogName = key.substring(key.indexOf(".") + 1, key.indexOf("*"));
						
			if (m_DialogName == null || ! CurDialogName.equals(m_DialogName))
			{
				m_DialogName = CurDialogName;
				bJobTicket.setToChild("PrmSet", m_DialogName, false);
			}
		}
		
		String keyName = key.substring(key.indexOf("*") + 1);
		if(strList == null) {
			strList = new String[0];
		}
		attrHandler.setList(keyName,strList,true);
		SetChanged(true);
	}           
	// return true if all pages have the same value, else false;
	public boolean isConsistency(String key) {
		boolean bRet = true;
		try
		{
			String value = getAttribute(key);
			QueryNodeAnswer query;
			query = bJobTicket.queryCurrentNode();
			bRet = isConsistency(key, value, query);
		}
		catch (Exception ex)
		{
			if (log != null)
			{
				log.error("Exception in JTDataSource.isConsistency " + ex.getMessage());
			}
			
		}
		return bRet;
	}
	
	// recursively check that all Layout/Page children have the same value for key
	private boolean isConsistency(String key, String value, QueryNodeAnswer query)
	{
		for(int i=0;i < query.getNumOfChildren();i++){
			QueryNodeAnswer childNodeAnswer = bJobTicket.queryChildByIndex(i);
			String childNodeName = childNodeAnswer.getNodeName();
			if ((childNodeName.compareTo(LAYOUT) != 0) && (childNodeName.compareTo(PAGE) != 0))
			{
				continue;
			}
			bJobTicket.setToChild(childNodeAnswer.getNodeName(),childNodeAnswer.getNodeId(),false);
			String childValue = getAttribute(key);
			// A child with no value for key matches only when the value itself is null.
			if (childValue == null ? value != null : !childValue.equals(value))
			{
				bJobTicket.setToParentNode();	
				return false;
			}
			else
			{
				if (childNodeName.compareTo(LAYOUT) == 0)
				{
					QueryNodeAnswer q_tmp;
					
					q_tmp = bJobTicket.queryCurrentNode();
					System.out.print("node name=" + q_tmp.getNodeName());
					System.out.println(" NodeId " + q_tmp.getNodeId());
					if (!isConsistency(key, value, q_tmp))
					{
						bJobTicket.setToParentNode();	
						return false;
					}
				}
			}
			bJobTicket.setToParentNode();	
			
		}
		return true;


	}

	
	public String getAttribute(String key) 
	{
		if(resourceMng!=null) {
			key = resourceMng.translate(key);
		}
		return getParamFromJT(key);
	}
	
	/**
	 * The key is translated here once; the helpers below do not translate again. A value equal to
	 * the stored one is not written, so it sets no changed flag. A null value where a value is
	 * already stored throws from compareTo, which is logged as a warning, and nothing is written.
	 */
	public void setAttribute(String key,String value) 
	{
		if(resourceMng!=null) {
			key = resourceMng.translate(key);
		}
	    String oldValue = getParamFromJT( key );
	    try {	    
            if(oldValue==null || oldValue.compareTo(value)!=0) {
                setParam2JT(key,value);
                log.debug("setAttribute " + key + " - " + value);
            } 	        
	    } catch (NullPointerException e) {
            log.warn("setAttribute " + key + " - null value");
	    }
	}

	/**
	 * Translates the base key, appends the number, and getAttribute translates the combined key
	 * once more; for example "SepName" with 3 reads "SepName3".
	 */
	protected String getAttribute(String key, int i) 
	{
		if(resourceMng!=null) {
			key = resourceMng.translate(key);
		}
		return(getAttribute(key+i)); 
	}
	
	protected void setAttribute(String key,String value, int i) 
	{
		if(resourceMng!=null) {
			key = resourceMng.translate(key);
		}
		setAttribute(key+i,value); 
	}

	public String[] getList(String key) 
	{
		if(resourceMng!=null) {
			key = resourceMng.translate(key);
		}
		return getListFromJT(key);
	}
	
	/**
	 * Unlike getAttribute(key, i), the numbered key is not translated a second time.
	 */
	public String[] getList(String key, int i) 
	{
		if(resourceMng!=null) {
			key = resourceMng.translate(key);
		}
		key += i;
        return getListFromJT(key);
	}
	/**
	 * getList translates the key on its own, so the comparison reads the same attribute. A null on
	 * either side always leads to a write.
	 */
	public void setList(String key, String[] list) {
        String[] oldList = getList(key);
        if(oldList!=null && list!=null && Arrays.equals(oldList,list) )
            return;
	    
		if(resourceMng!=null) {
			key = resourceMng.translate(key);
		}
		setList2JT(key,list);
	}
	
	/**
	 * Has no equality check, so it always writes and marks the data changed.
	 */
	public void setList(String key, String[] list, int i) 
	{
		if(resourceMng!=null) {
			key = resourceMng.translate(key);
		}
		key +=  i;
		setList2JT( key ,list);
	} 
	
	/**
	 * The name map is built first so later number lookups work. One SeparationParam is added for
	 * each separation that the PINode reports, with all of its job versions on and its base flag
	 * and colour taken from the node. The stored order list is applied last. A null list is logged
	 * and leaves the model unchanged.
	 */
	public void initSeparationFromJob(SeparationModel separationModel, PINode piNode) 
	{
		fillNumbers2seps();
		String[] sepList = piNode.getSepList();
	    if (sepList == null)
	    {
	    	log.error("Can't read separation list from job");
	    	return;
	    }
	    sepCount = sepList.length;
	    for(int i = 0; i < sepCount; i++) 
	    {
	        SeparationParam sepParam = new SeparationParam(sepList[i]);
	        addVersion2Sep_Job(sepParam, piNode);
	        sepParam.setBaseSeparation(piNode.isBaseSeparation(sepList[i]));
	        sepParam.initColor(piNode);
	        separationModel.AddSeparation(sepParam);
	    }
	    separationModel.initSeparationList(getList("SeparationOrderList"));
	}
	
	/**
	 * Adds one SeparationParam for each mapped name, with versions on when they appear in the
	 * active list, plus the merge list. Hashtable enumeration order is unspecified, so the final
	 * order comes from initSeparationList.
	 */
	public void initSeparationFromJtt(SeparationModel separationModel)
	{
		fillNumbers2seps();
		
		int i = 0;
		Enumeration e = sepsANDnumbers.keys();
		for (; e.hasMoreElements(); i++)
        {
			String sepName = (String) e.nextElement();
			int sepNumber = getNumberOfSep(sepName);
			
			SeparationParam sepParam = new SeparationParam(sepName);
			addVersion2Sep_Jtt(sepParam, sepNumber);
			addMergeList2Sep(sepParam, sepNumber);
			
			sepParam.initColor(null);
            separationModel.AddSeparation(sepParam);
		}
		separationModel.initSeparationList(getList("SeparationOrderList"));
		
	}
	

	/**
	 * Requires the name map from one of the init methods. Each listed separation reads its
	 * numbered attributes. An empty swap defaults to the name itself, or to Cyan for Others, and
	 * an empty handling defaults to Process. A separation is on only when the stored text is
	 * "true". If the Y scale fails to parse, X is not read, because both are in one try.
	 */
	public void fillSeparations(SeparationModel separationModel) 
	{
		SeparationParam sepParam = null;
        String sepName = null;
	    String[] sepList = separationModel.GetSeparationList();	    
	    if (sepList == null)
	    {
	    	log.error("Separation list empty");
	    	return;
	    }
        for (int i = 0; i < sepList.length; i++) 
        {
            sepName = sepList[i];
            int sepNumber = getNumberOfSep(sepName);
            sepParam = separationModel.GetSeparation(sepName);
            sepParam.setSerialNumber(getSerialNumber(sepName));
            try 
            {
            	sepParam.setScaleY(Double.parseDouble(getAttribute(SEP_SCALE_Y, sepNumber)));
            	sepParam.setScaleX(Double.parseDouble(getAttribute(SEP_SCALE_X, sepNumber)));
            }
            catch(NumberFormatException oe)
            {
            	log.error("NumberFormatException: Can't read separation scale");
            }
            String swap = getAttribute(SEP_SWAP, sepNumber);
            if (swap.equals(""))
            {
            	if (sepName.equals(OTHER))
            		swap = CYAN;
            	else
            		swap = sepName;
            }
            sepParam.setSwap(swap);
            String sepHandling = getAttribute(SEP_HANDLING, sepNumber);
            if (sepHandling.equals(""))
            	sepHandling = PROCESS;
            sepParam.setSepHandling(sepHandling);
            String sepOn = getAttribute(SEP_ON, sepNumber);
            sepParam.setOn(sepOn.equals(TRUE));
            sepParam.setSuperSep(getAttribute(SEP_SUPER_MERGE, sepNumber));
            try 
            {
            	sepParam.setBlueLine(Integer.parseInt(getAttribute(BLUELINE, sepNumber)));
            }
            catch(NumberFormatException oe)
            {
            	log.error("NumberFormatException: Can't read separation blue line"); 	
            }
        }
        separationModel.SetBlueLineVerList(getList(BLUE_LINE_VER_LIST));

	}
	/** 
	 * return the current jobs path 
	 * @return String[] if succeeded to get jobs(or not) and null if failed
	 */
	public String[] getJobs() 
	{
	  String[] jobs = null;
	  String path = null;
	  
	  // get path from job_path property of the server 
	  path = System.getProperty(JOB_PATH);
	  if (path != null)
	  {
		jobs = new String[1];
		jobs[0] = path;
	    return jobs; 
	  }
	  // get pipeline step parameter

      jobs = getPreviousStepParameters(STEP_PIPE_LINE);
      if (jobs == null)
      {
		  // input files from Job Send
		  jobs = getPreviousStepParameters(STEP_SEND);
		  if (jobs == null)
		  {
			  // input files from JTCommon
			  jobs = getInputFiles();
		  }

      }
      // The step lookups and getInputFiles move the cursor, so it is put back here; the property
      // path returns before any move. An empty result becomes null.
      this.SetStep(applicationName,this.instance,m_DialogName);
      if (jobs == null || jobs.length == 0)
      {
      	return null;
      }

      return jobs;

	}
	/**
	 * return input files from JTCommon
	 * @return String[] if succeeded to get files(or not) and null if failed
	 */
	protected String[] getInputFiles()
	{
		String[] files = null;
		
		bJobTicket.setToStep("JobTicketCommonAppl", 0);
		bJobTicket.setToChild("PrmSet","JobTicketCommonDialog",false);
	    files = getList("JobTicketInputFiles");
		return files;
	}

	/**
	 * return some previous step parameters 
	 * @param step String - step name to return parameters
	 * @return String[] if succeeded to get paths(or not) and null if failed
	 */
	protected String[] getPreviousStepParameters(String step) 
	{
        int ind = -1;
        String[] params = null;

        StepInfo[] stepsNames = bJobTicket.getNamesOfSteps();
 		
		// find the last instance of the step before the current one
		for (int i=0; i < stepsNames.length ; i++)
        {
			StepInfo stepInfo = stepsNames[i];
			
            if(stepInfo.getStepName().compareTo(step) == 0) 
            {
                ind = stepsNames[i].getStepInstance();
            }
            if (stepInfo.getStepName().compareTo(applicationName) == 0)
            {
            	if (stepInfo.getStepInstance() == instance)
            	{
            		break;
            	}
            }
                
        }
		// read the step parameters
		if (ind >= 0)
		{
			params = bJobTicket.getStepParams(step, ind);
		}
    
        if (params == null || params.length == 0)
        {
        	return null;
        }
        else
        	return params;
        	
	}

	
	/**
	 * True only when exactly one job path and exactly one recorded original name exist and the two
	 * differ. Any exception is logged and gives false, and the finally block always restores the
	 * step and dialog.
	 */
	public boolean isResubmitLayoutFromImpoJob() 
	{
	    boolean ret = false;
	    this.SetStep(this.applicationName, this.instance);
	    
	    try 
	    {
	        bJobTicket.setToChild("PrmSet",JT_DESCRIPTION_DLG,false);
	        String[] origPaths = getList("OrigJobName");
	        String[] jobs = getJobs();
	        
	        if(jobs != null){
	            if(jobs.length == 1) {
	                if(origPaths != null){
	                    if(origPaths.length == 1) {
	                        if(origPaths[0].compareTo(jobs[0]) != 0) {
	                            System.out.println("origPaths " + origPaths[0]);
	                            System.out.println("jobs " + jobs[0]);
	                            ret = true;
	                        }
	                    }
	                }
	            }
	        }
	    } catch(Exception ex) {
	    	log.error("isResubmitLayoutFromImpoJob ");
	    } finally {
	        this.SetStep(this.applicationName,this.instance,this.m_DialogName);
	        System.out.println("resubmit =  " + ret);
	    }
	    return ret;
	}
	
	/**
	 * Each list entry gives its number from index 3 onward; an entry whose text from there on is
	 * "12" maps to 12. Empty names are logged and not mapped. m_sepCount is reset to the highest
	 * non-Others number plus one; for example numbers 0, 1, 2 and Others at 5 give 3.
	 */
	private void fillNumbers2seps()
	{
		sepsANDnumbers.clear();
		int max = 0;
		String[] sepList = getListFromJT(SEP_LIST);
		
		for (int i = 0; i < sepList.length; i++)
		{
			int sepNumber = Integer.valueOf((sepList[i]).substring(3)).intValue();
			String sepName = getAttribute(SEP_NAME, sepNumber);
			sepName.trim();
			if(sepName.length() < 1) 
			{
			  	log.error("Separation name Undefined");
			}
			else 
			{
			  	sepsANDnumbers.put(sepName, new Integer(sepNumber)); 	
			}
			if (sepNumber > max && !sepName.equals(OTHER))
			{
	  			max = sepNumber;
			}
		}
		m_sepCount = max + 1;
	}
	
	/**
	 * An exact name match wins. Otherwise the name is searched, ignoring case, for a process
	 * colour; for example "Process Cyan 2" returns Cyan's number, which must be mapped. Names that
	 * match nothing get the Others number, or 0 when Others is not mapped.
	 */
	private int getNumberOfSep(String sepName)
	{
		int other;
		try {
			other = ((Integer)(sepsANDnumbers.get(OTHER))).intValue();
		}
		catch (NullPointerException ex)
		{
			other=0;
		}
		
		if (sepsANDnumbers.containsKey(sepName))
		{
			return ((Integer)(sepsANDnumbers.get(sepName))).intValue(); 		
		}
		else
		{
			String sepNamelow = sepName.toLowerCase();
	        
			if(sepNamelow.indexOf("cyan") > -1)
			{
				return ((Integer)(sepsANDnumbers.get(CYAN))).intValue();
			}
			else if(sepNamelow.indexOf("magenta") > -1)
			{
				return ((Integer)(sepsANDnumbers.get(MAGENTA))).intValue(); 
			}
			else if (sepNamelow.indexOf("yellow") > -1)
			{
				return ((Integer)(sepsANDnumbers.get(YELLOW))).intValue();
			}
			else if (sepNamelow.indexOf("black") > -1)
			{
				return ((Integer)(sepsANDnumbers.get(BLACK))).intValue(); 
			}	 	
		}
		 
		return other;
	}
	
	/**
	 * Unknown names get sequential numbers from m_sepCount, and each call uses one up, so a second
	 * fillSeparations without a refill gives them new numbers.
	 */
	private int getSerialNumber(String sepName)
	{
		if (sepsANDnumbers.containsKey(sepName))
		{
			return getNumberOfSep(sepName);
		}
		
		return m_sepCount++;
	}
	/**
	 * A null version list adds nothing; each version is on only when it appears in the active
	 * list.
	 */
	private void addVersion2Sep_Jtt(SeparationParam sepParam, int sepNumber)
	{
		String[] versionList   = getList( VER_LIST,  sepNumber);
		String[] activeVerList = getList( ACTIVE_VER_LIST ,sepNumber);
		if (versionList == null) return;
		for(int i=0 ; i<versionList.length ; i++) 
		{
			sepParam.AddVersion(versionList[i]);
			boolean bool = contain(activeVerList, versionList[i]);
		    sepParam.SetVersionOn( versionList[i], bool);
		}
	}
	
	private boolean contain(String[] strAr, String str)
	{
		for (int i = 0; i < strAr.length; i++)
			if (strAr[i].equals(str))
				return true;
		
		return false;
	}
	
	/**
	 * Every version that the job node reports is added and switched on.
	 */
	private void addVersion2Sep_Job(SeparationParam sepParam, PINode piNode)
	{
		String[] verList = piNode.getVerList(sepParam.getName());
		if (verList == null) return;
		for (int i = 0; i < verList.length; i++)
		{
			sepParam.AddVersion(verList[i]);
			sepParam.SetVersionOn(verList[i], true);
		}
	}
	
	/**
	 * Merge separations are added in their stored order.
	 */
	private void addMergeList2Sep(SeparationParam sepParam, int sepNumber)
	{
		String[] mergeList   = getList(  MERGE_LIST, sepNumber);
		for (int i = 0; i < mergeList.length; i++)
		{
			sepParam.AddMergeSep(mergeList[i]);
		}
	}

	public int getInstance() 
	{
		return instance;
	}
    public BJobTicket GetBJobTicket()
    {
    	return bJobTicket;
    }

}
