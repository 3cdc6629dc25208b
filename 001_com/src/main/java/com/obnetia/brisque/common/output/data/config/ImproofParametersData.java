/*
 * Reads the physical size, ink count, color quality, width and height resolution lists, and
 * black-and-white resolution and quality for the device with the given logical name, and keeps
 * them for the getters.
 */
package com.obnetia.brisque.common.output.data.config;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class ImproofParametersData implements ExecutionInterface {
	private String m_logicalName	=null;	

	/**
	 * Sizes stay -1, nInks stays 0 and the arrays stay null until execute has run.
	 */
	double sizeH=-1;
	double sizeW=-1;
	int nInks	=0;
	String[] colorQ=null;
	String[] resolutionsH=null;
	String[] resolutionsW=null;
	String[] bwResolutions=null;
	String[] bwQ=null;
	
	public ImproofParametersData(String logicalName){
		this.m_logicalName=logicalName;
	}
	
 	public void execute() throws Exception
	{
		BLog log=new BLog(this);
		log.debug("ImproofParametersData.execute() start");
		// Initialisation and every read run under this object's lock, so two execute calls on the
		// same object do not interleave.
		synchronized (this) {			
			configJNI cnf = new configJNI();
			log.debug("ImproofParametersData.execute() m_logicalName="+m_logicalName);						
			cnf.InitByLogicalName(m_logicalName);
			log.debug("ImproofParametersData.execute() InitByLogicalName ");

			sizeH=cnf.getPhysicalSizeH();
			sizeW=cnf.getPhysicalSizeW();
			nInks=cnf.getSepsCount();
			colorQ=cnf.getColorQuality();
			resolutionsW=cnf.getResolutionValuesW();
			resolutionsH=cnf.getResolutionValuesH();
			
			bwResolutions=cnf.getBWRes();
			bwQ=cnf.getBWQuality();
		}
	}

	public double getSizeH(){
		return sizeH;
	}
	public double getSizeW(){
		return sizeW;
	}
	public int getNumberOfInks(){
		return nInks;
	}
	/**
	 * Like the other array getters, this returns the stored array itself, not a copy.
	 */
	public String[] getResolutionW(){
		return resolutionsW;
	}
	public String[] getResolutionH(){
		return resolutionsH;
	}
	public String[] getBWResolution(){
		return bwResolutions;
	}
	public String[] getBWQuality(){
		return bwQ;
	}
	public String[] getColorQuality(){
		return colorQ;
	}
}
