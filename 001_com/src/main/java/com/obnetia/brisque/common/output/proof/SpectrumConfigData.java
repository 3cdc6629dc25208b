/*
 * Collects, for one spectrum device, its media size names, the width and height of each size and
 * the donor list of each size. It gets them from a native config object when execute runs;
 * SpectrumConfigDataLogi sends it through a connector for that. Before execute runs, the getters
 * return null arrays and an empty table. The setters let SpectrumReconfigData fill the same fields
 * after a device reconfigure.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Hashtable;

public class SpectrumConfigData implements ExecutionInterface{
	private String[] m_mediaSizeList= null;
	private double[] m_sizeH=null;
	private double[] m_sizeW=null;
	private String m_device;
	/**
	 * Keyed by media size name, with a String[] of donors as the value; execute only adds entries,
	 * so running it again keeps keys from the earlier run.
	 */
	private Hashtable m_donorsTbl;
	private boolean m_ifRealDev;
	
	public SpectrumConfigData(String dev,boolean ifRealDev){
		m_device=dev;
		m_ifRealDev=ifRealDev;
		m_donorsTbl=new Hashtable();
	}
	
	public void setDevName(String dev){
		m_device=dev;
	}
	public void setIfRealDevice(boolean bool){
		m_ifRealDev=bool;
	}
	public String getDevName(){
		return m_device;
	}
	
	public String[] getMediaSizeList(){
		return m_mediaSizeList;
	}
	public double[] getMediaSizeW(){
		return m_sizeW;
	}
	public double[] getMediaSizeH(){
		return m_sizeH;
	}
	public Hashtable getDonorTbl(){
		return m_donorsTbl;
	}
	
	//===== setter for reconfig=============================
	public void setMediaSizeList(String[] sizes){
		m_mediaSizeList=sizes;
	}
	public void setMediaSizeW(double[] sizeW){
		m_sizeW=sizeW;
	}
	public void setMediaSizeH(double[] sizeH){
		m_sizeH=sizeH;
	}
	public void setDonorList(String media_name,String[] donors){
		m_donorsTbl.put(media_name,donors);
	}
	
	public void execute() throws Exception{
		String media_name;
		String[] donors;
		
		configJNI config=new configJNI();
		// A real device is opened by its logical name; otherwise a fixed "spectrum" setup is used,
		// whatever m_device holds.
		if (m_ifRealDev)
			config.InitByLogicalName(m_device);
		else
			config.Init("spectrum",false);
		try{
			m_mediaSizeList=config.GetMediaSizesName();
			if(m_mediaSizeList!=null){
				// Width and height arrays run parallel to the size list, so index i of each
				// belongs to m_mediaSizeList[i].
				m_sizeW=new double[m_mediaSizeList.length];
				m_sizeH=new double[m_mediaSizeList.length];
				for(int i=0;i<m_mediaSizeList.length;i++){
					m_sizeW[i]=config.GetMediaSizeFromNameW(m_mediaSizeList[i]);
					m_sizeH[i]=config.GetMediaSizeFromNameH(m_mediaSizeList[i]);
					
					// Donors are looked up by the media name converted from the size name, but
					// stored under the size name; sizes with null donors get no table entry.
					media_name=config.MediaSize2MediaName(m_mediaSizeList[i]);
					donors=config.GetDeviceMediaColor(media_name);
					if(donors!=null){
						m_donorsTbl.put(m_mediaSizeList[i],donors);
					}
				}
			}
		}
		catch(Exception e){
			// The error is only printed, so fields can stay partly filled: a failure at i=2 leaves
			// both arrays full length with zeros from index 2 on.
			e.printStackTrace();
			System.out.println("There was an exception");
		}
		finally{
			config.Destroy();
		}
	}
}
