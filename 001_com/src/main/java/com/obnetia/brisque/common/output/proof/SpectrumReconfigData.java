/*
 * Reconfigures a real spectrum device through the native config object, then fills a fresh
 * SpectrumConfigData with its media size names, widths, heights and donors. getStatus reports 0 on
 * success or -1 if any step threw. For a device that is not real, execute returns at once: status
 * stays 0 and the config data stays empty.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class SpectrumReconfigData implements ExecutionInterface {
	private SpectrumConfigData m_configData;
	private String m_device;
	private boolean m_ifRealDev;
	private int m_status;
	
	public SpectrumReconfigData(String dev,boolean ifRealDev){
		m_device=dev;
		m_ifRealDev=ifRealDev;
		m_status=0;
		m_configData=new SpectrumConfigData(dev,ifRealDev);
	}
	public SpectrumConfigData getConfigData(){
		return m_configData;
	}
	
	public void execute() throws Exception{
		if(!m_ifRealDev)
			return;
		String[] mediaSizes;
		double[] sizeH,sizeW;
		String media_name;
		
		configJNI config=new configJNI();
		try{
			config.InitByLogicalName(m_device);
			config.Reconfigure();
			mediaSizes=config.GetMediaSizesName();
			m_configData.setMediaSizeList(mediaSizes);
			if(mediaSizes!=null){
				sizeW=new double[mediaSizes.length];
				sizeH=new double[mediaSizes.length];
				for(int i=0;i<mediaSizes.length;i++){
					sizeW[i]=config.GetMediaSizeFromNameW(mediaSizes[i]);
					sizeH[i]=config.GetMediaSizeFromNameH(mediaSizes[i]);
					media_name=config.MediaSize2MediaName(mediaSizes[i]);
					// Donors are stored under the size name, converted to a media name only for
					// the lookup.
					m_configData.setDonorList(mediaSizes[i],config.GetDeviceMediaColor(media_name));
				}
				// Widths and heights are set only after the loop ends, so a failure partway
				// through leaves the size list set and both arrays null.
				m_configData.setMediaSizeH(sizeH);
				m_configData.setMediaSizeW(sizeW);
			}
			
		}
		catch(Exception e){
			e.printStackTrace();
			m_status=-1;
		}
		finally{
			config.Destroy();
		}

	}
	public int getStatus(){
		return m_status;
	}
}
