/*
 * Adapts the EyeOne singleton to the IInstrument interface. openConnection sets
 * scanning-reflectance, CIELab and D50 options and then calibrates. scan waits for the device key
 * and triggers a measurement. getStripInfo reads one density channel for every sample, checks the
 * set, and caches it by strip id for getSinglePassData. The m_reset flag is shared: reset sets it,
 * which makes scan's wait loop return. Most text-command methods of the interface do nothing or
 * return empty or zero.
 */
package com.obnetia.spire.colortool.calibrationutils.colorconduit;

import com.obnetia.spire.colortool.calibrationutils.colorconduit.JNI.EyeOne;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.JNI.EyeOneException;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.transport.InstrumentListener;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.utils.XRPass;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Encapsulates instrument abstraction
  */
public class i1 implements IInstrument{

	EyeOne m_i1 = EyeOne.getInstance();
	int m_statusCode = 0;
	private int m_stripsCount;
	private int m_patchCount;
	private double m_patchWidth;
	private double m_patchGap;
	private HashMap m_StripsMap = new HashMap();
	
	/**
	 * True means no scan is waiting or an abort was asked for. scan clears the flag on entry and
	 * sets it again after measuring.
	 */
	private boolean m_reset = false;
	
	public void openConnection() throws StatusException {
	   
	    // Any EyeOneException while setting options or calibrating is reported as StatusException
	    // code 35, after the stack trace is printed.
	    try {
	       // initialize measurement parameters:
	       	m_reset = true;
	        m_i1.setOption("DeviceType", "EyeOne");
	        m_i1.setOption("MeasurementMode", "ScanningReflectance");
	        m_i1.setOption("Recognition", "yes");
	        m_i1.setOption("ColorSpaceDescription.Type", "CIELab");
	        m_i1.setOption("Colorimetric.Illumination", "D50");
	        m_i1.setOption("Colorimetric.Observer", "TwoDegree");
	        m_i1.setOption("Colorimetric.WhiteBase", "Absolute");
	        m_i1.setOption("Colorimetric.DensityStandard", "ANSIT");
	        System.out.print("calibrating...");
	        m_i1.calibrate();
	        System.out.println("done");
	    } catch (EyeOneException e) {
	      	e.printStackTrace();
	      	throw new StatusException("DeviceNotCalibration", 35);
	    }
	    return ;

	}

	public long closeConnection(){
		System.err.println("close");
		reset();
		return 0;
	}
	
	public String sendCmdRecvResp(String inBuf, long timeout) throws StatusException {		  
		return "";
	}
	
	public void send(String inBuf){		
	}
	
	public void reset() {
		m_reset = true;
	}
	
	public void initialize(int stripsCount, int patchCount, double patchWidth, double patchGap){
		 m_stripsCount = stripsCount;
		 m_patchCount = patchCount;
		 m_patchWidth = patchWidth;
		 m_patchGap = patchGap;
	}
	
	public String convertResponseStatus(String inBuf) throws StatusException {
		return "";
	}
	
	public void addInstrumentListener(InstrumentListener ls){
		}
		
	public void removeInstrumentListener(InstrumentListener ls) {
		
	}
			
	/**
	 * stripId is used directly as the index into each sample's density array, and negative
	 * densities are clamped to 0. The number of samples must equal the patch count set through
	 * initialize; otherwise code 39 is thrown.
	 */
	public ArrayList getStripInfo(int stripId, int measType) throws StatusException {
		ArrayList arr = new ArrayList();

		
		try {
				int count = m_i1.getNumberOfAvailableSamples();
				System.out.println("####### NumberOfAvailableSamples: " + count);
				if (count!=m_patchCount)
					throw new StatusException("Error",39);

				ArrayList densityIndex = new ArrayList();

		        for (int i = 0; i < count; ++i) {
		            float[] densities = m_i1.getDensities(i);
		    		// The last element of each density array holds the auto-detected channel index
		    		// for that sample.
		    		int autoDensityIndex = (int) densities[densities.length - 1];
					System.out.println("####### autoDensityIndex : " + autoDensityIndex);
		    		float value = ((densities[stripId] >= 0) ? densities[stripId] : 0f);
		    		densityIndex.add(new Integer(autoDensityIndex));
	   	    		arr.add(new Double(value));
		    	}
		     	
		        int i=0;
		        // Looks for the first sample whose auto index equals stripId, checking only the
		        // first size-10 samples. Example: with 30 samples it checks 0 to 19; if none
		        // matches, i ends at 20 and code 39 is thrown.
		        while (i<(densityIndex.size()-10)){
		        	if (((Integer)densityIndex.get(i)).intValue()==stripId)
		        		break;
		        	i++;		        			        	
		        }
		        System.out.println("i -----------------: " + i);
		        if ((i==(densityIndex.size()-10))||(arr.size()<m_patchCount))
		          {
		        	 // strip was not read properly - measure again
		        	 throw new StatusException("Error",39);
		           }
				
			} catch (EyeOneException e) {
					e.printStackTrace();
					throw new StatusException("Error",39);
				}
				// A successful read clears the status and replaces any earlier cache entry for
				// this strip id.
				m_statusCode = 0;
				m_StripsMap.put(new Integer(stripId), arr);
				return arr;
	}
	public void stripDefinition(int id, int numPatches, double patchWidth, double patchGap, int stripType)
				throws StatusException
				{
	}
	public void stripDefinition(int id, int numPatches, double patchWidth, double patchGap, ArrayList passes)
				throws StatusException
				{
	}
	
	public void waitDtp(long timeout){
	}
		
	  /**
	   * Wait for a button press and then trigger a measurement
	   */

	public int scan(int stripId) throws StatusException{
        
        // Clears m_reset so that the key-wait loop runs. The method returns 9 if reset is called
        // while waiting, and 0 after a measurement.
        m_reset = false;
        
		while (true){
			try{
		        // wait for button press; loop until button was pressed
		        System.out.println("Place instrument, press button, wait until audible signal, then scan strip");
		        while (true) {
		            // Polls isKeyPressed continuously with no pause. A key press ends the wait
		            // even when the measurement is skipped because m_reset is set.
		            if (m_i1.isKeyPressed()) {
		            	System.out.println("m_reset..." + m_reset);
		        		if (!m_reset) { // skip the measurement if a reset was requested meanwhile
		        			try{
		        				System.out.println("triggerMeasurement...");
		            			m_i1.triggerMeasurement();
		        			}catch (EyeOneException e) {
		    	      			// if the measurement failed, keep trying...
			    		      		 scan(stripId);	    		      		 
			    		      	}
		                }
		               break;
		             }
		             if (m_reset)
		               	return 9;
		            }
					                
			} catch (EyeOneException e) {
				e.printStackTrace();
				// retry on device error
				m_statusCode = 9;
				scan(stripId);	
		    }
			break;
		}
		m_reset = true;
		m_statusCode = 0;
        return m_statusCode;
	}

	/**
	 * Prints each density next to the label at the same position, then names the auto channel by
	 * using the last value as an index into the labels.
	 */
	private static void printDensities(float[] densities) {
        String[] label = { "Cyan", "Magenta", "Yellow", "Black", "Auto" };
        for (int i = 0; i < densities.length; ++i) {
        	System.out.print(label[i] + ": " + densities[i] + "  " + " ");
        }

		// last value holds the auto density index
		int autoDensityIndex = (int) densities[densities.length - 1];
		System.out.println("\nauto density: index = " + autoDensityIndex + " name = " + label[autoDensityIndex]);
	}

	public void setMode(int stripMode, int stripId){
	}
	
	public void clearError(){
	}
	
	public int getType(){
		return 0;
	}
	
	public String getMsgForErrorCode(int status){
		return "";
	}
	
	public int getStatus(){
		return 0;
	}
	
	public XRPass createPass(int dataOutputType){		
	  return null;
	}
	
	public void setStatus(int status){
	}

	/**
	 * Only stores the parameters through initialize and returns the current status code, which is
	 * 0 unless a scan error set it.
	 */
	public long configureInstrument(int stripsCount, int patchCount,
			double patchWidth, double patchGap){
	    initialize(stripsCount, patchCount, patchWidth, patchGap);
		return m_statusCode;
	}
	
	public boolean isSinglePass(int stripId){
		return true;
	}
	
	/**
	 * Returns the list cached by the last successful getStripInfo for this id, or null if no read
	 * has succeeded for it.
	 */
	public ArrayList getSinglePassData(int stripId){
		return (ArrayList) m_StripsMap.get(new Integer(stripId));
		}
}
