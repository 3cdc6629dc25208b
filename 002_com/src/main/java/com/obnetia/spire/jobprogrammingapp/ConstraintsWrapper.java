/*
 * Adapts a job model to the Constraints object obtained from Constraints.getInstance. init loads
 * the model's mode and optional values, and creates a conflict resolver on its first call. The two
 * validation methods add the mode and job type to the job's current values and pass the resolver
 * to the check. When a normaliser is set, they convert data into the constraints format before the
 * check and back afterwards. Exceptions from the constraints calls are printed, not rethrown.
 */
package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.Constraints.Constraints;
import com.obnetia.spire.jobprogrammingapp.Constraints.IConflictResolver;

import java.awt.Dialog;
import java.util.Enumeration;
import java.util.Hashtable;

public class ConstraintsWrapper implements IConstraints 
{
    public static final String JT_MODE = "MODE";
    public static final String JOB_TYPE = "TYPE";
    protected int m_mode;
    protected Constraints m_constraints;
    /**
     * Static, so the resolver built by the first init call is reused by every wrapper, and the
     * view given to later calls is ignored.
     */
    protected static IConflictResolver m_conflictResolver;
    protected IConstraintsNormalizer m_normalizer = null;
    private JTModel m_model;


	/**
	 * If getInstance throws, the trace is printed and m_constraints stays null.
	 */
	public ConstraintsWrapper()
    {
        try 
        {
            m_constraints = Constraints.getInstance();
        } 
        catch (Exception e) 
        {
           e.printStackTrace();
        }
    }
    
    public void setNormalizer(IConstraintsNormalizer normalizer)
    {
    	m_normalizer = normalizer;
    }
    
    /**
     * Must run before either validation method, since they read m_model and call
     * m_conflictResolver, which is null until the first init.
     */
    public void init(JTModel model, Dialog view)
    {
    	m_mode  = model.getMode();
    	m_model = model;
    	
        try 
        {
            Hashtable opValuesAppFormat = model.getOptionalValuesCollection();
            m_constraints.updateOptionalValuesByValueList(opValuesAppFormat);

    	} 
    	catch (Exception e) 
    	{
    		e.printStackTrace();
    	}
    	if(m_conflictResolver == null)
    		m_conflictResolver = ConstraintsResolverCreator.getResolverDialog(view);
    }
    
    /**
     * Normalises inward, runs the check, then normalises outward, so the constraints module sees
     * its own format and the caller gets the model's format back. The result is always 1, whatever
     * the check finds or throws.
     */
    public int isInitialSetValid(JobData data, Hashtable currentValuesOut) 
    {
        System.out.println("===================================>> isInitialSetValid()");
    	if(m_normalizer != null)
    	{
    		m_normalizer.normalizeJobToConstraintsModuleDirection(data, m_model);
    		m_normalizer.normalizeCurrentValuesToConstraintsModuleDirection(currentValuesOut, m_model);
    		m_normalizer.updateOptionalValues(m_constraints, m_model);
    	}
    	Hashtable currentHash = data.getCurrentValuesCollection();
    	// Mode and job type go into the table from getCurrentValuesCollection under the keys MODE
    	// and TYPE, next to the job's own values.
    	currentHash.put(JT_MODE,new Integer(m_mode));
    	currentHash.put(JOB_TYPE, new Integer(data.getType()));
    	String name = getJobName(data);
    	m_conflictResolver.setJobName(name);
        try 
        {
            m_constraints.isInitialSetValid(currentHash, currentValuesOut,m_conflictResolver);

    	} 
    	catch (Exception e) 
    	{
    		e.printStackTrace();
    	}
    	
    	if(m_normalizer != null)
    	{
    		m_normalizer.normalizeJobFromConstraintsModuleDirection(data, m_model);
    		m_normalizer.normalizeCurrentValuesFromConstraintsModuleDirection(currentValuesOut, m_model);
    		m_normalizer.updateOptionalValues(m_constraints, currentValuesOut, m_model);

    	}
    	
    	return 1;
    }

    /**
     * Returns 1 when the check passes and 0 when it fails. If the check throws, status keeps its
     * initial 1.
     */
    public int isSetValid(JobData data, Hashtable currentValuesIn, Hashtable currentValuesOut) 
    {
        System.out.println("===================================>> isSetValid()");
    	int status = 1;
    	
    	if(m_normalizer != null)
    	{
    		m_normalizer.normalizeJobToConstraintsModuleDirection(data, m_model);
    		m_normalizer.normalizeCurrentValuesToConstraintsModuleDirection(currentValuesIn, m_model);
    		// Both value tables are converted inward, but only currentValuesOut is converted back
    		// afterwards.
    		m_normalizer.normalizeCurrentValuesToConstraintsModuleDirection(currentValuesOut, m_model);
    		m_normalizer.updateOptionalValues(m_constraints, currentValuesIn, m_model);
    	}
    	
    	Hashtable currentHash = data.getCurrentValuesCollection();
    	currentHash.put(JT_MODE,new Integer(m_mode));
    	currentHash.put(JOB_TYPE, new Integer(data.getType()));
    	String name = getJobName(data);
    	m_conflictResolver.setJobName(name);
        try 
        {
            boolean valid = m_constraints.isSetValid(currentHash, currentValuesIn, currentValuesOut, m_conflictResolver);
            if(valid)
            	status = 1;
            else
            	status = 0;
    	} 
    	catch (Exception e) 
    	{
    		e.printStackTrace();
    	}
    	
    	if(m_normalizer != null)
    	{
    		m_normalizer.normalizeJobFromConstraintsModuleDirection(data, m_model);
    		m_normalizer.normalizeCurrentValuesFromConstraintsModuleDirection(currentValuesOut, m_model);
    		m_normalizer.updateOptionalValues(m_constraints, currentValuesOut, m_model);
    	}
    	
    	return status;
    }


    public void updateOptionalValues(Hashtable opValuesAppFormat) 
    {
        System.out.println("===================================>> updateOptionalValues()");
        try 
        {
            m_constraints.updateOptionalValuesByValueList(opValuesAppFormat);

    	} 
    	catch (Exception e) 
    	{
    		e.printStackTrace();
    	}
    }
    
    public void closeInterface() 
    {
    }
    
    /**
     * Gives an empty string in place of a missing JobNameForDisplay, so setJobName never receives
     * null.
     */
    protected String getJobName(JobData data)
    {
    	String res = (String)data.getCurrentValue("JobNameForDisplay");
    	if(res == null)
    		res = "";
   		return res;
    }
    
    /**
     * Puts every entry of inputHash into targetHash, overwriting equal keys. Does nothing if
     * either table is null.
     */
    protected void copyToHash(Hashtable targetHash, Hashtable inputHash)
    {
		if(targetHash != null && inputHash != null)
		{
			Enumeration enam = inputHash.keys();
			if(enam != null)
			{
				while(enam.hasMoreElements())
				{
					Object key   = enam.nextElement();
					Object value = inputHash.get(key);
					targetHash.put(key,value);
				}
			}
		}
    }

	/**
	 * Builds a new table with the same keys, each value replaced by its toIDataGroup result; for
	 * example, {A: list} becomes {A: list.toIDataGroup()}. A null input gives an empty table, and
	 * a value that is not a ValueList throws ClassCastException.
	 */
	public Hashtable convertOpValuesFormat(Hashtable appFormatHash) 
	{
		Hashtable resHash = new Hashtable();
		if(appFormatHash != null)
		{
			Enumeration enam = appFormatHash.keys();
			while(enam.hasMoreElements())
			{
				Object key = enam.nextElement();
				ValueList value = (ValueList)appFormatHash.get(key);
				resHash.put(key, value.toIDataGroup());
			}
		}	
		return resHash;
	}
	
}
