/*
 * Fills four tables keyed by device name, holding precision sets and calibration lists at normal
 * and high resolution, by opening an Iris database for each device and resolution through
 * PrecisionSetsJNI. Each database is read and then deleted before the next one is opened. The
 * tables are created in the constructor and filled by execute. setDevices changes which devices
 * the next execute reads.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.jni.PrecisionSetsJNI.PrecisionSetsJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Hashtable;

/**
 * Results get an entry only when non-null, so a device without sets or calibrations has none, as
 * the readers expect.
 */
public class PrecisionSetsData implements ExecutionInterface 
{
	/**
	 * These resolutions are passed to createIrisDataBase to open the normal and high-res
	 * databases.
	 */
	public final static int ColorResNormal = 300;
	public final static int ColorResHigh = 600;
	
	private Hashtable precisionSetsTbl;
	private Hashtable precisionHighResSetsTbl;
	private Hashtable calibrationTbl;
	private Hashtable calibrationHighResTbl;
	private String [] devices;
	
	public PrecisionSetsData(String [] devices)
	{
		this.devices = devices;
		precisionSetsTbl = new Hashtable();
		calibrationTbl = new Hashtable();
		calibrationHighResTbl = new Hashtable();
		precisionHighResSetsTbl = new Hashtable();
	}
	
	public void execute() throws Exception
	{
		PrecisionSetsJNI irisDBJni = new PrecisionSetsJNI();
		String [] prcSets = null;
		String [] calibList = null;
		
	    int db = 0;
	    for (int i =0; i < devices.length; i++) 
	    {
	    	try 
	    	{
	    		db = irisDBJni.createIrisDataBase (devices [i],ColorResNormal);
	    	}
	    	catch(Exception e) 
	    	{
	    		// If the normal database cannot be created, continue skips this device entirely,
	    		// including its high-res data.
	    		e.printStackTrace();
	    		continue;}
	    		
    		prcSets = irisDBJni.getPrecisionSets(db);
    		calibList = irisDBJni.getCalibrationList(db, devices [i]);
	    	
	    	// The database is deleted after both reads and before the tables are filled, since the
	    	// lists are already held.
	    	irisDBJni.deleteIrisDataBase(db);
	    	
	    	// Hashtable rejects null values, so a null list is left out.
	    	if (prcSets != null)
	    		precisionSetsTbl.put(devices [i], prcSets);
	    	if (calibList != null)
	    		calibrationTbl.put(devices [i], calibList);

    		try 
//	    	high res data base, used only if the device has one
	    	{
	    		db = irisDBJni.createIrisDataBase (devices [i], ColorResHigh);
	    	}
	    	catch(Exception e) {e.printStackTrace();
	    	continue;}
	    	// A zero handle is taken as no high-res database, so the device gets no entry in the
	    	// high-res tables.
	    	if (db != 0) 
	    	{
	    		prcSets = irisDBJni.getPrecisionSets(db);
	    		calibList = irisDBJni.getCalibrationList(db, devices [i]);
	    	
		    	irisDBJni.deleteIrisDataBase(db);
		    	if (prcSets != null) 
		    	{
		    		precisionHighResSetsTbl.put(devices [i], prcSets);
		    	}
		    	if (calibList != null) 
		    	{
			    	calibrationHighResTbl.put(devices [i], calibList);
		    	}
	    	}
	    }
	}
		
	public Hashtable getPrecisionSets() 
	{
		return precisionSetsTbl;
	}
	
	public Hashtable getCalibrationTbl() 
	{
		return calibrationTbl;
	}
	
	public Hashtable getPrecisionHighResSets() 
	{
		return precisionHighResSetsTbl;
	}
	
	public Hashtable getCalibrationHighResTbl() 
	{
		return calibrationHighResTbl;
	}
	
	public void setDevices(String [] devs) 
	{
		devices = devs;
	}
}
