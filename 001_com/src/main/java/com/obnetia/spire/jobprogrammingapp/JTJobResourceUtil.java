/*
 * Compares a job's original values with its current ones and records the differences on a
 * JobResult. updateChangedJobResource runs four checks in turn: display name, owner, copy count,
 * and then the resource keys. The resource keys and their group ("1" finisher, "2" paper stock)
 * come from a properties file loaded once when the class loads. Values are compared by equality,
 * except that two Floats count as equal within EPSILON.
 */
package com.obnetia.spire.jobprogrammingapp;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

// This util is used to see if any change happens to any resource related listbox/list
public class JTJobResourceUtil
{
    /**
     * Opened as a relative path, so it resolves against the process working directory.
     */
    public static final String RES_GROUP_FILE_NAME = "JTJobResourceUtilProperties.txt";
    /**
     * Tolerance for isEquals on Floats: 1.000 and 1.001 differ by about 0.001, which is not over
     * 0.0014, so they count as equal.
     */
    public static final float EPSILON = 0.0014f;
    public static final String RES_GROUP_FINISHER = "1";
    public static final String RES_GROUP_PAPER_STOCK = "2";
    public static final String JTN_TITLE = "JobNameForDisplay";
    public static final String JTN_OWNER = "OwnerJobName";
    public static final String JTN_COPIES = "CopiesNumber";
    
    
    /**
     * Holds keys of job data entries, each mapped to a resource group. If the file fails to load,
     * the exception is printed and the map stays empty, so updateResCheck flags nothing.
     */
    protected static Properties m_resourceProperties = new Properties(); 
    static{
        try
        {
            InputStream inputStream = new BufferedInputStream(new FileInputStream(RES_GROUP_FILE_NAME), 32000);
            m_resourceProperties.load(inputStream);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }    
    };
    
    /**
     * Each of the first three checks catches its own exceptions, so one failure does not stop the
     * others.
     */
    public static void updateChangedJobResource(JobData jobData, JobResult result){
        if(jobData == null || result == null)
            return;
        
        updateJobName(jobData, result);
        updateJobOwner(jobData, result);
        updateCopiesNum(jobData, result);  
        updateResCheck(jobData, result);
    }
    
    protected static void updateJobName(JobData jobData, JobResult result){
        try
        {

            String displayName = "";
            String previousDisplayName = "";
            displayName = (String) jobData.getCurrentValue(JTJobResourceUtil.JTN_TITLE);
            previousDisplayName = (String) jobData.getOriginalValue(JTJobResourceUtil.JTN_TITLE);
            // A null current name is ignored. A name that is set while the original is null counts
            // as a change, because equals(null) is false.
            if (displayName != null && !displayName.equals(previousDisplayName)){
                result.setJobNameForDisplay(displayName);
                
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }       
    }

    protected static void updateJobOwner(JobData jobData, JobResult result){
        try
        {
           String owner = "";
           String previousOWner = "";
           owner = (String) jobData.getCurrentValue(JTJobResourceUtil.JTN_OWNER);
           previousOWner = (String) jobData.getOriginalValue(JTJobResourceUtil.JTN_OWNER);

           if (owner != null && !owner.equals(previousOWner)){
               result.setOwnerName(owner);
               
           }  
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }    
    
    
    protected static void updateCopiesNum(JobData jobData, JobResult result){
        try
        {
            int copies = 0;
            int previousCopies = 0;
            
            // If either value is missing, unboxing null throws, and the catch below leaves the
            // copy count unset.
            copies = ((Integer)jobData.getCurrentValue(JTJobResourceUtil.JTN_COPIES)).intValue();
            previousCopies = ((Integer)jobData.getOriginalValue(JTJobResourceUtil.JTN_COPIES)).intValue();
            
            if (copies != previousCopies){
                result.setNumCopies(copies);
                
            }   
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }        
    }
    
    
    
    protected static void updateResCheck(JobData jobData, JobResult result){
        if(jobData == null || result == null)
            return;
        
        Enumeration enumer = m_resourceProperties.propertyNames();
        String keyName;
        
        // Stops early once both flags are set, since further keys cannot change the result.
        while(enumer.hasMoreElements() && !(result.isFinisherChanged() && result.isPaperStockChanged())){
            
            keyName = (String)enumer.nextElement();
            
            Object originalValue = jobData.getOriginalValue(keyName);
            Object currentValue = jobData.getCurrentValue(keyName);
            if(!isEquals(originalValue, currentValue)){
                String resourceType = m_resourceProperties.getProperty(keyName);
                
                // Any group other than "1" is treated as paper stock.
                if(RES_GROUP_FINISHER.equals(resourceType)){
                    result.setFinisherChanged(true);
                }else{
                    result.setPaperStockChanged(true);
                }
           }
        }
    }
    
    
    //if object are not of the float type, this method doesnt do fuzzy comparison
    //for special objects, need to overwrite this method, or add more branch here    
    public static boolean isEquals(Object originalValue, Object currentValue){
        boolean res = true;
        
        // Same reference, including both null, is equal. A null original against a non-null
        // current is unequal, because null is not a Float.
        if(originalValue == currentValue)
            res = true;
        else if(originalValue == null || !originalValue.equals(currentValue)) {
        	if(originalValue instanceof Float && currentValue instanceof Float)
        		res = floatDelta((Float)originalValue,(Float)currentValue);
        	else
        		res = false;
        }
        
        return res;
    }
    
    public static boolean floatDelta(Float float1, Float float2){
        boolean res = true;
        
        // == compares Float references here, so two distinct objects with the same value go on to
        // the numeric check.
        if(float1 == float2)
            res = true;
        else if(float1 == null || float2 == null )
            res = false;
        else{
        	float val1 = float1.floatValue();
        	float val2 = float2.floatValue(); 
        	// Only a gap strictly larger than EPSILON makes the values unequal.
        	if(Math.abs(val1 - val2 ) > EPSILON)
        		res = false;
        }
        
        return res;
    }        
}
