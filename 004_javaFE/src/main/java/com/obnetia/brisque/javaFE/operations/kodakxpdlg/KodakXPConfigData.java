/*
 * Reads one output device's resolution, physical media size and media tables through a native
 * configJNI object and keeps them in fields for the getters. A connector runs it through execute()
 * as an ExecutionInterface, and callers then read the results. For a real device it initialises by
 * logical name and reconfigures. Otherwise it initialises by a fixed name. The getters return zero
 * or null until execute has run.
 */
package com.obnetia.brisque.javaFE.operations.kodakxpdlg;

import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.common.output.PrfDefines;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class KodakXPConfigData implements ExecutionInterface
{

    private String      m_device;
    private boolean     m_ifRealDev;
    private double      m_res;
    private double      m_sizeW;
    private double      m_sizeH;
    private String[]    m_donors;
    private String[]    m_definedDonors;
    /**
     * Cleared at the start of every execute and set to true only when InitByLogicalName or
     * Reconfigure throws.
     */
    private boolean     m_reconfFail = false;

    public KodakXPConfigData(String dev, boolean ifRealDev)
    {
        m_device = dev;
        m_ifRealDev = ifRealDev;
    }
    
    public void setDevName(String devName)
    {
        m_device = devName;
    }

    public double getResolution()
    {
        return m_res;
    }
    
    public double getMediaSizeW()
    {
        return m_sizeW;
    }
    
    public double getMediaSizeH()
    {
        return m_sizeH;
    }
    
    public String[] getDonorList()
    {
        return m_donors;
    }
    
    public String[] getDefinedDonorList()
    {
        return m_definedDonors;
    }
    
    public boolean getReconfigStatus()
    {
        return m_reconfFail;
    }
    
    public void execute() throws Exception
	{
	    configJNI config = new configJNI();
	    // Reset here so that a failure from an earlier run does not carry over into this one.
	    m_reconfFail = false;
	    if (m_ifRealDev)
        {
		    try
		    {
			    config.InitByLogicalName(m_device);
			    config.Reconfigure();
		    }
		    catch (Exception e)
		    {
		        e.printStackTrace();
		        // A reconfiguration failure does not stop the read block below, so values are
		        // still read from the native object.
		        m_reconfFail = true;
		        System.out.println("There was an exception in resubmit");
		    }
        }
        else    config.Init("kodakXP", false);
	    
	    try
	    {
	        double res = config.getDefaultColorResW();
	        // The native default colour resolution goes through dpmToDpi before it is stored, and
	        // getResolution returns this converted value.
	        m_res = PrfDefines.dpmToDpi(res);
	        m_sizeW = config.getPhysicalSizeW();
            m_sizeH = config.getPhysicalSizeH();
	        m_donors = config.GetMediaTable();
            m_definedDonors = config.GetDefinedMediaTable();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println("There was an exception");
        }
        finally
	    {
		    // Destroy runs whether the reads succeed or fail, after either init branch.
		    config.Destroy();
	    }
	}
}
