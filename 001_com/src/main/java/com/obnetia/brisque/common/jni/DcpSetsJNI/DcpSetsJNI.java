/*
 * Copies DCP set settings from a native library into Java objects. getDcpSetsInfo fetches the set
 * names. For each name it creates a native set handle and has readDcpSetInfo copy the link, iris,
 * target, calibration and rendering-intent values into a DcpSetInfo. It stores that object under
 * the name and then deletes the handle. A failure to load the library is only printed.
 */
package com.obnetia.brisque.common.jni.DcpSetsJNI;

import com.obnetia.brisque.common.output.proof.DcpSetInfo;

import java.util.Hashtable;

public class DcpSetsJNI 
{
	static
	{
		try
		{
			System.loadLibrary("DcpSetsJNIDLL");
		}
		catch(UnsatisfiedLinkError e)
		{
			System.out.println("Can not load DcpSetsJNIDLL lib");
			e.printStackTrace();
		}
  }

	public native String[] getDcpSets() throws Exception;
	public native String[] getDcpSetsPerDevice(String engine_name) throws Exception;
	public native String[] getHighResDcpSetsPerDevice(String engine_name) throws Exception;
	public native int createDcpSet(String sDcp_set_name) throws Exception;
	public native void deleteDcpSet(int dcp_set_ptr);
	public native String getLinkProfile(int dcp_set_ptr);
	public native String getIrisProfile(int dcp_set_ptr);
	public native String getTargetProfile(int dcp_set_ptr);
	public native String getCalibration(int dcp_set_ptr);
	public native int getRenderingIntent(int dcp_set_ptr);

	
	public Hashtable getDcpSetsInfo() throws Exception
	{
		String[ ] dcp_sets = getDcpSets();
		
		DcpSetInfo dcp_info;
		// A null name array gives a null result, not an empty table. An empty array gives an empty
		// table.
		if ( dcp_sets==null)
		{
			System.out.println ("There are no dcp sets");
			return null;
		}
		
		Hashtable dcp_set_tbl = new Hashtable();

		String dcp_set_name;
		int dcp_set_ptr=0;
		for (int i=0; i<dcp_sets.length;i++)
		{
			dcp_set_name = dcp_sets[i];
			dcp_set_ptr = createDcpSet(dcp_set_name);
			dcp_info = readDcpSetInfo(dcp_set_ptr);
			// A repeated name replaces the earlier entry.
			dcp_set_tbl.put(dcp_set_name, dcp_info);
			// Runs after the read, so the values are copied before the handle is released.
			deleteDcpSet(dcp_set_ptr);
		}
		
		return dcp_set_tbl;
	}
	
 protected DcpSetInfo readDcpSetInfo(int dcp_set_ptr) throws Exception
{
    DcpSetInfo dcpInfo = new DcpSetInfo();
    dcpInfo.setLinkProfile(getLinkProfile(dcp_set_ptr) );
    dcpInfo.setIrisProfile(getIrisProfile(dcp_set_ptr) );
    dcpInfo.setTargetProfile(getTargetProfile(dcp_set_ptr));
    dcpInfo.setCalibration(getCalibration(dcp_set_ptr));
    dcpInfo.setRenderingIntent(getRenderingIntent(dcp_set_ptr));

    return dcpInfo;
}	
	
	
}
