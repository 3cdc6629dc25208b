/*
 * Caches the lists of exposure-curve and tone-reproduction file names, each fetched once through
 * the connector with "None" inserted first, and answers validity checks against them. Per-device
 * screen-set data comes from a ScreenSetListDataLogic worker started by initFillScreens. The
 * static busyDevices vector marks devices whose fill was started. Readers join the worker before
 * using its data and then drop the device, so later calls skip the wait.
 */
package com.obnetia.brisque.common.output.screen;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.getFileNamesFromServerData;
import com.obnetia.brisque.javaFE.appclient.BAppClientListener;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Vector;

public class ScreenManager implements BAppClientListener{
	
	/**
	 * Server folder whose ex_curve and tone_rep subfolders are listed by getFileNames.
	 */
	protected static final String PATH = "/eltezo/version/";
	protected static final String EX_CURVE = "ex_curve";
	protected static final String TONE_REP = "tone_rep";
	
	private Vector exCurveList;
	private Vector toneRepList;
	/**
	 * Shared by all instances, while each instance joins only its own scrSetLogi.
	 */
	private static Vector busyDevices = new Vector(); //the devices whose screens are still being filled
	protected BConnector bConnector = null;
	private ScreenSetListDataLogic scrSetLogi = null;
	private String deviceName = "";
	
	public ScreenManager(BConnector con){
		bConnector = con;
		scrSetLogi = new ScreenSetListDataLogic(bConnector);
		getExcurveList();
		getToneRepList();
	}
		
	public ScreenManager(BConnector con, String device, boolean initFillScr){
		this(con);
		deviceName = device;
		if(initFillScr)
			initFillScreens(device);
	}
	
	public void initFillScreens(String device){
		deviceName = device;
		busyDevices.addElement(device);
		scrSetLogi.setDevice(device);
		scrSetLogi.start(); //init fill the screens for "device"
	}
			
	/**
	 * The device is removed from busyDevices only after a successful join. If the join is
	 * interrupted, the error is logged and null is returned, leaving the device marked busy.
	 */
	public ScreenSetList getScreenSetList(String device){
		if (busyDevices.contains(device)){
			try{
				if (scrSetLogi.isAlive())
					scrSetLogi.join();
				busyDevices.removeElement(device);
			}catch(InterruptedException ex){ 
				BLog log = new BLog(this);
				log.error(ex.getMessage());
				return null;}
		}
				
		return new ScreenSetList(device, scrSetLogi);
	}
	
	//names of the device's screens whose resolution equals "res"
	public Vector getNamesOfScreens(String device, double res){
		if (busyDevices.contains(device)){
			try{
				if (scrSetLogi.isAlive())
					scrSetLogi.join();
				busyDevices.removeElement(device);
			}catch(InterruptedException ex){
				BLog log = new BLog(this);
				log.error(ex.getMessage());
				return null;}
		}
		
		// An absent vector yields an empty result, and screens whose resolution text does not
		// parse as a number are skipped.
		Vector screenVec = scrSetLogi.getScreensVec(device);
		Vector correctVec = new Vector();
		if(screenVec == null)
			return correctVec;
		for(int i=0; i<screenVec.size(); i++){
			ScreenSetData scrData = (ScreenSetData)screenVec.elementAt(i);
			double scrRes;
			try{
				scrRes = Double.parseDouble(scrData.getRsolution());
			}catch(NumberFormatException ex){
				continue;
			}
			if(UpdateUtil.isEqual(scrRes, res)){
				correctVec.addElement(scrData.getName());
			}	
		}
		return correctVec;
	}
	
	//getExCurve
	public synchronized Vector getExcurveList(){
		if(exCurveList == null){
			exCurveList = getFileNames(EX_CURVE, "ExCurve");
			exCurveList = addNone(exCurveList);				
		}
		
		return exCurveList;
	}

	//get ToneRep
	public synchronized Vector getToneRepList(){
		if(toneRepList == null){			
			toneRepList = getFileNames(TONE_REP, "ToneRep");
			toneRepList = addNone(toneRepList);
		}

		return toneRepList;
	}
	
	/**
	 * "None" always ends up at index 0, either in a new vector or before the fetched names.
	 */
	private Vector addNone(Vector v){
		if(v == null){
			v = new Vector();
			v.addElement("None");
		}else
			v.insertElementAt("None",0);
		return v;
	
	}

	//load the files by bConnector & getFileNamesFromServerData
	private Vector getFileNames(String folder, String type){
		
		if(bConnector == null)
			return null;
		String path = PATH + folder + "/";
		getFileNamesFromServerData data = new getFileNamesFromServerData(path, type, 0);

		try{
			data = (getFileNamesFromServerData) bConnector.execute(data, "Exp");
			
		}catch(ConnectorException ex){
			BLog log = new BLog(this);
			log.error("getFileNames: "+ex.getMessage());
			return null;
		}
		
		return data.getFileNames();
	}
	
	public void next(String parm1, Object parm2){
			throw new UnsupportedOperationException("Method next() not yet implemented.");
	}
	
	public void end(String parm1){
			throw new UnsupportedOperationException("Method end() not yet implemented.");
	}
	
	/**
	 * Passing "None" is accepted because addNone put it in the list; the constructor has already
	 * filled the list.
	 */
	public boolean isLegalToneRep(String toneRep){
		if(toneRepList.contains(toneRep))
			return true;
		else
			return false;
	}
	
	public boolean isLegalExcurve(String excurve){
		if(exCurveList.contains(excurve))
			return true;
		else
			return false;
	}
		
    public String getHostName() {
        return bConnector.getHostName();
    }
	/**
	 * The device passed to the three-argument constructor or to the latest initFillScreens call,
	 * or "" if neither was used.
	 */
	public String getLastDeviceName()
	{
		return deviceName;
	}
}
