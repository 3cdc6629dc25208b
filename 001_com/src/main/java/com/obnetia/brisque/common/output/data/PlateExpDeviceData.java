/*
 * Reads the plate exposure device's configuration through a configJNI object and keeps it for the
 * getters. Init first asks whether the "plateExp" device is reachable, initialises configJNI with
 * that answer, and asks it to reconfigure only when reachable. It then reads the rotation and type
 * flags, the punch systems, one PressFormat per press format, and a PlateSetData for each media
 * entry whose type is "Plate". Until execute or testInit has run, the getters return nulls or
 * defaults.
 */
package com.obnetia.brisque.common.output.data;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.common.output.data.config.PressFormat;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Vector;

/**
 *
 * In this class we initialise all params received from JNI layer
 */

public class PlateExpDeviceData implements ExecutionInterface
{
	// this is only for test - bTest=true skips device init in execute()
	public static final boolean bTest=false;

	// how to recognize media type in device
	private static final String PLATE_TYPE = "Plate";

	/**
	 * getPunchSystemList returns this same array, not a copy.
	 */
	private String[] punchSystemList;
	private PressFormat[] pressFormatData = null;
	private String deviceName;
	private Vector plateSets = null;
	private boolean bRotate = false;
	/**
	 * Init sets this back to true each time, so it reflects only the latest Reconfigure attempt.
	 */
	private boolean bReconfigSuccess = true;
    private boolean bTrendsetterType = false;
    private boolean bLotemQuantumType = false;
    
 	public void execute() throws Exception
	{
		if (!bTest)
		{
			System.out.println("DeviceData.Start");
			Init();
		}
	}

	/**
	 * init all info
	 * if something fails - BLog present error 
	 * 
	 * first of all we check if current device can be realy be access
	 */
	private void Init() throws Exception
	{
		BLog log = new BLog(this);
		boolean bDeviceAvailable;

		log.debug("Start device init");
		configJNI cnf = new configJNI();
		System.out.println ("plateExp");
		// Availability must be known first, because configJNI is initialised with that flag and
		// everything below is read from the initialised object.
		bDeviceAvailable = cnf.isDeviceAvailable("plateExp");
		cnf.Init("plateExp", bDeviceAvailable);
		deviceName = cnf.getDevPropLogicalName();

		int status=0;
		bReconfigSuccess = true;
		/**
		 * in case we have access to device - we ask it for dynamic parameters
		 */
		if(bDeviceAvailable)
		{		
			// A failing Reconfigure is logged and recorded in bReconfigSuccess, but the read goes
			// on and the values below still come from configJNI.
			try{
				status=cnf.Reconfigure();
			} 
			catch ( Exception ex ) 
			{
				bReconfigSuccess=false;
				log.error("Reconfigure fail status: "+ status);		  
			}
		}

		log.debug("Device name: " + deviceName);

		bRotate = cnf.isNeedRotateByDefault();
        bTrendsetterType=cnf.isTrendsetterType();
        bLotemQuantumType=cnf.isLotemQuantumType();
		punchSystemList = cnf.getPunchSystemList();

		String[] list = cnf.getPFormList();
		// The array is sized again whenever the number of reported press formats changes.
		if( pressFormatData == null || pressFormatData.length != list.length)
		{
			pressFormatData = new PressFormat[list.length];
		}
		for( int i = 0; i < list.length; i++ )
		{
			// changePressFormatName selects the format that the following getters read, so the
			// select-and-read sequence runs under this object's lock.
			synchronized (this) {
				cnf.changePressFormatName( list[i] );

				double h = cnf.getPFormPlateSizeH();
				double wMin = cnf.getPFormPlateSizeWMin();
				double wMax = cnf.getPFormPlateSizeWMax();
				double tickMax = cnf.getPFormPlateThickMax();
				double tickMin = cnf.getPFormPlateThickMin();
				String[] punches = cnf.getPFormPunches();
				// The minimum thickness is passed before the maximum, the reverse of the order in
				// which they were read.
				pressFormatData[i] = new PressFormat(list[i], h, wMin, wMax, tickMin, tickMax, punches);
				double margH=cnf.getPFormHeadMargin();
				double margL=cnf.getPFormLeftMargin();
				double margR=cnf.getPFormRightMargin();
				double margT=cnf.getPFormTailMargin();
				pressFormatData[i].setMargins(margH, margL, margR, margT);
			}
			
		}


		String[] plateSetList = cnf.getMediaList();

		// On a null or empty media list Init returns here and plateSets keeps its previous value,
		// which is null if no list has been read before.
		if( plateSetList == null || plateSetList.length == 0 )
		{
			return;
		}

		plateSets = new Vector();
		for(int i=0; i<plateSetList.length; i++) 
		{
			String plateType = cnf.getMediaType(plateSetList[i]);
			// Only entries whose type string equals "Plate" exactly, case included, become plate
			// sets.
			if(plateType.compareTo(PLATE_TYPE) == 0)
			{
				String plate = plateSetList[i];

				double h = cnf.getMedSizeH(plate);
				double w = cnf.getMedSizeW(plate);
				double thick = cnf.getMediaThick(plate);
				// isSwappedHW takes no plate argument, so every plate gets the same flag.
				boolean swapped = cnf.isSwappedHW();

				PlateSetData plateSetData = new PlateSetData(plate, h, w, thick,swapped );

				double offsetW = cnf.getMedExposeOffsetW(plate);
				double sizeW = cnf.getMedExposeSizeW(plate);
				plateSetData.setExposeOffsetAndSizeW(offsetW, sizeW);
				if(cnf.isMediaPositive(plate)){
					plateSetData.setPlateType(PlateSetData.MEDIA_POSITIVE);
				} else {
					plateSetData.setPlateType(PlateSetData.MEDIA_NEGATIVE);
				}

				plateSets.addElement(plateSetData);
			}
		} 
	}

	/**
	 * Sets only the device name and three punch names, without touching configJNI; formats, plate
	 * sets and flags keep their defaults.
	 */
	public void testInit()
	{
		deviceName = "LotemTestCase";

		punchSystemList = new String[3];
		punchSystemList[0] = "Punch 1";
		punchSystemList[1] = "Punch 2";
		punchSystemList[2] = "Punch 3";
	}

	public String[] getPunchSystemList() 
	{
		return punchSystemList;
	}

	public PressFormat[] getPressFormatList() 
	{
		return pressFormatData;
	}

	public Vector getPlateSetList()
	{
		return plateSets;
	}

	public String getDeviceName()
	{
		return deviceName;
	}

	public static void main(String[] args) 
	{
		PlateExpDeviceData data = new PlateExpDeviceData();
		try
		{
			data.execute();
		}
		catch (Exception ex) 
		{
			System.out.println(ex.getMessage());
			ex.printStackTrace();
		}
	}
	/**
	 * @return Returns the bRotate
	 */
	public boolean isNeedRotateByDefault() {
		return bRotate;
	}

    public boolean isReconfigSuccess() {
    	return bReconfigSuccess;
    }
    /**
     * @return Returns the trendsetter type.
     */
    public boolean isTrendsetterType() {
        return bTrendsetterType;
    }	
    /**
     * @return Returns the lotemQuantim type.
     */
    public boolean isLotemQuantumType() {
        return bLotemQuantumType;
    }	
}
