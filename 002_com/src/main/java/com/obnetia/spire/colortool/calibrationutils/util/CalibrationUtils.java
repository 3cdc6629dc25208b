/*
 * Singleton that drives a color calibration session between a CalibrationDialog view, an optional
 * ColorConduit instrument link and the CalibrationDocBean. Construction reads the product name,
 * loads the GUI structure file and the stored calibration list, then registers for added groups.
 * Requests such as init, print, measurement validation, table calculation, save, delete and table
 * fetch go out through the doc bean. Their replies come back as added groups to DataGroup, which
 * shows messages, sets up the device or passes CalibrationEvents to registered listeners. Device
 * state is derived from the device name and decides whether an instrument conduit is used. setView
 * must be called before any path that shows a message or reports device init.
 */
package com.obnetia.spire.colortool.calibrationutils.util;

import com.obnetia.spire.colortool.calibrationutils.CalibrationDialog;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.ColorConduit;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.StatusException;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CalibrationData;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CalibrationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CalibrationTableInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.MeasureInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.javabase.utils.javautils.ReflectWrapper;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.CalibrationDocBean;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.Preferences;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JList;

/**
 * Implements GroupAddedListener so that groups added to the calibration doc bean reach DataGroup.
 */
public class CalibrationUtils implements GroupAddedListener
{
		/**
		 * Public key names; of these, only CALIBRATION_REQUIREMENTS_MESSAGE is read in this class,
		 * from the map given to print.
		 */
		public static final String NUM_COPIES="numCopies";
    public static final String MEDIA_TYPE="mediaType";
    public static final String GLOSS_MODE="glossMode";
	

    public static final String SCREENING = "Screening";
    public static final String WEIGHT = "Weight";
    public static final String COATING = "Coating";
    public static final String QUALITY = "Quality";

    public static final String PAPER_SIZE = "PaperSize";
    public static final String PAPER_W = "PaperW";
    public static final String PAPER_H = "PaperH";
    public static final String PAPER_ORIENTATION = "Orientation";

    public static final String CALIBRATION_REQUIREMENTS_MESSAGE = "CALIBRATION_REQUIREMENTS_MESSAGE";

    /**
     * Group and parameter names read from the GUI structure document by setConfiguration and
     * constructView.
     */
    public static final String GUI_VIEW_GROUP = "CalibrationPanels";
    public static final String DISPLAY_KEY = "DisplayKey";
    public static final String GUI_VIEW_CLASS = "ClassName";
    public static final String DEVICE_TYPE_PARAM="DeviceType";
    public static final String TAB_PARAM = "TabType";

    public static final String GUI_STRUCTURE_FILE_NAME = "Resources/CalibrationResources/CalibrationGui.xml";

    /**
     * Chosen by setCurrentState: OFFTHEGLASS_STATE when the device name is "OffTheGlass",
     * DTP_STATE for any other name.
     */
    public static final int OFFTHEGLASS_STATE = 0;
    public static final int DTP_STATE = 1;

    /**
     * With EIGHT_SEPARATIONS, scan stores each strip under its type plus 4.
     */
    public static final int FOUR_SEPARATIONS = 1;
    public static final int EIGHT_SEPARATIONS = 2;

    /**
     * Sorts charts by ascending getIndex; for indexes 2 and 5 compare returns -3, so index 2 comes
     * first.
     */
    private class ChartComparator implements Comparator 
    { 
        public int compare( Object object1, Object object2 ) 
        {
            return ((Chart)object1).getIndex() - 
                  ((Chart)object2).getIndex();
        }
    }

    /**
     * Instrument link; while null, scan, clearError and reset do nothing.
     */
    private ColorConduit m_ColorCond;
	/**
	 * Set through setReset; when true, the next successful scan clears it and returns null instead
	 * of strip data.
	 */
	private boolean isReset = false;
	private ArrayList m_modelListener = new ArrayList();
	private MeasureInfo m_measureInfo = new MeasureInfo();
	
	/**
	 * Defaults that initInstrument overwrites from the numSeps, numPatches, patchWidthMM and
	 * gapWidthMM parameters before configureInstrument uses them.
	 */
	private int m_separationCount = FOUR_SEPARATIONS;
	private int m_stripsCount = 4;
	private int m_patchesCount = 20;
	private double m_patchGap;
	
	private String m_devicesName="";
	private boolean m_testMode=true;
	
	protected Logger m_logger = null;	
	
	/**
	 * Entries are CalibrationInfo values; tableExists matches table names against their toString.
	 */
	private Vector m_calibrationList = new Vector();
	private boolean isScan = false;
	private CalibrationTableInfo m_calibrationTableInfo;
	private CalibrationDocBean m_calibrationDocBean = CalibrationDocBean.getInstance();

	/**
	 * Set from the CalibrationTableInfo child of a CalibrationTableCalculated reply;
	 * saveCalibrationTable writes into it, so a calculation reply must arrive before a save.
	 */
	private IDataGroup calTableInfo;
	
	private String m_screening;
	private String m_productName;
	private int m_currentState;
	private static CalibrationUtils instance  = null;
    private IDataGroup m_guiStructureDoc;

    private double m_patchWidth;
	 private TrayInfo m_currentTray;
	 private String calibrRequirementsMsg;

    /**
     * Set when any reply carries status 11; finishCalibration then skips one sendFinish and clears
     * it.
     */
    private boolean calibrationInUse;

    /**
     * Limits initDevice to one retry after error 35.
     */
    private boolean m_initRetried = false;

	/**
	 * Creates the shared instance on first call; that construction loads configuration and the GUI
	 * structure file.
	 */
	public static CalibrationUtils getInstance()
	{
		if(instance == null)
		{
			instance = new CalibrationUtils();
		}
		return instance;
	}
	
	/**
	 * The listener is added last, so replies are handled only after the GUI structure and
	 * calibration list are loaded.
	 */
	private CalibrationUtils()
	{
		setProductName();
        setConfiguration();
        m_calibrationDocBean.addGroupAddedListener(this);
	}


	/**
	 * Decides by m_devicesName; the DTP branch replaces any existing conduit with a new one, and
	 * an empty name also selects DTP.
	 */
	private void setCurrentState(String stateName)
	{
		if(m_devicesName.equals("OffTheGlass"))
		{
			m_currentState = OFFTHEGLASS_STATE;
			m_offTheGlassInfo = new OffTheGlassInfo();
		}
		else
		{
			m_currentState = DTP_STATE;
			m_ColorCond = new ColorConduit();
		}
	}
	
	public void setTestMode()
	{
		m_testMode = true;
		m_calibrationDocBean.setTestMode();
	}

	/**
	 * On StatusException the conduit is dropped and false returned; on success the returned name
	 * becomes the device name and selects the state.
	 */
	public boolean findDevice()
	{
		System.out.println("CalibrationUtils::findDevice ENTER ");
		if(m_ColorCond == null)
				m_ColorCond = new ColorConduit(); 
		try
		{
			m_devicesName = m_ColorCond.findInstrument();
		}
		catch(StatusException e)
		{
			m_view.showMessage(e.getMessageForErrorCode());
			m_ColorCond = null;
			return false;
		}
		 
		System.out.println("CalibrationUtils::findDevice - return " + m_devicesName);
		setCurrentState(m_devicesName);
		
		return true;
	}
	
	/**
	 * When DeviceAutoInit is absent or true, neither device name nor state is set here, leaving
	 * that to findDevice; otherwise both come from configuration.
	 */
	public void setConfiguration()
	{	

		System.out.println("CalibrationUtils::setConfiguration  m_devicesName " + m_devicesName);

		m_calibrationTableInfo = new CalibrationTableInfo();

        // fill gui structure
        m_guiStructureDoc = getGuiStructure(CalibrationUtils.GUI_STRUCTURE_FILE_NAME);
         IDataGroup panelsGroup = m_guiStructureDoc.getIDataGroupByName(GUI_VIEW_GROUP);
        IDataParam autoInitParam = panelsGroup.getIDataParamByName("DeviceAutoInit");
        if(autoInitParam == null || autoInitParam.getBooleanValue() ) {
        }
        else {
            setConfigAndInitDeviceName();
            setCurrentState(m_devicesName);
        }
        m_calibrationList = initCalibrationList();
		
	}

    /**
     * Product name comes from the PRODUCT client parameter, falling back to a single space on any
     * exception; the device name is the Color group's DeviceKind and keeps its previous value when
     * that group or parameter is missing.
     */
    private void setConfigAndInitDeviceName()
    {

        try
    {
            Preferences preferences = Preferences.getInstance();
            IDataGroup clientConfigGroup = preferences.GetClientConfig();
            m_productName = clientConfigGroup.GetParamByRelPath("PRODUCT").getStringValue();
    }
    catch (Exception e)
    {
        e.printStackTrace();
        m_productName = " ";
         }

        ConfigurationDocBean configurationDocBean = (ConfigurationDocBean) DocManager.GetDocBean("CONFIGURATION");
		m_calibrationTableInfo = new CalibrationTableInfo();

        IDataGroup infoGroup = configurationDocBean.GetCurrentInfoForGroup("Color");
        if(infoGroup!=null)
		{
            IDataParam param = infoGroup.getIDataParamByName("DeviceKind");
			if(param!=null)
				m_devicesName= param.getStringValue();
		}
		setCurrentState(m_devicesName);

        m_guiStructureDoc = getGuiStructure(CalibrationUtils.GUI_STRUCTURE_FILE_NAME);
        m_calibrationList.clear();
        m_calibrationList = initCalibrationList();
    }

	public boolean isScan()
	{
		return isScan;
	}
	
	public void setScan(boolean scanning)
	{
		isScan = scanning;
	}
	
	/**
	 * Both states send init; only OffTheGlass reports the device ready at once and drops the
	 * conduit, while DTP waits for the CalibrationInited reply that leads to initInstrument.
	 */
	public void openConection()
	{
		if(m_currentState == DTP_STATE)
		{	
			m_calibrationDocBean.sendInit(m_productName);
		}
		else
		{
			m_calibrationDocBean.sendInit(m_productName);
			m_view.deviceInited();
			m_ColorCond = null;
		}
	}

	/**
	 * Finish is requested before the instrument link is closed and cleared.
	 */
	public void closeConnection()
	{
			finishCalibration();
			if(m_ColorCond!=null)
			{
				m_ColorCond.closeConnection();
				m_ColorCond = null;
			}
	}

	public int getCurrentState()
	{
		return m_currentState;
	}

	/**
	 * Returns null on a nonzero scan result, when the reset flag is set, or when the conduit was
	 * cleared. Otherwise strip data is read, replaced by single-pass data for single-pass strips,
	 * stored in m_measureInfo and sent for validation, whose result returns as
	 * MeasurementValidate.
	 */
	public synchronized ArrayList scan(int stripType) throws StatusException
	{
		isScan = false;
		ArrayList arr = null;
		if(m_ColorCond!=null)
		{
				if(m_ColorCond.scan(stripType)!=0)
				{
						System.out.println("error in scan");
						return null;
				}
			 // isScan stays true even if a later step returns null.
			 isScan = true;

				if(isReset)
				{
               System.out.println("isReset");
							isReset = false;
								return null;
					}

				// Checked again because methods outside this synchronized method, such as
				// closeConnection, can set the conduit to null.
				if(m_ColorCond==null)
						return null;

				arr = m_ColorCond.getStrip(stripType,0);
				if (m_ColorCond.isSinglePass(stripType)) {
					 arr = m_ColorCond.getSinglePassData(stripType);
					 for (int i=0; i < arr.size(); ++i) {
							System.out.println(arr.get(i));
					 }
				}
				
				// Example: strip type 2 with EIGHT_SEPARATIONS is stored and validated as strip 6.
				int stripId = stripType;
				if(m_separationCount==EIGHT_SEPARATIONS)
					stripId+=4;
				m_measureInfo.addStripData(stripId, arr);
				
			m_calibrationDocBean.validateMeasurement(stripId, 
				m_devicesName, m_productName, m_measureInfo);
		}

		return arr;
	}

	/**
	 * Collected strip data is discarded only when a conduit exists.
	 */
	public void clearError()
	{
			if(m_ColorCond!=null)
			{
					m_ColorCond.clearError();
					m_measureInfo.clear();
			}
	}
	
	public void reset()
	{
			if(m_ColorCond!=null)
			{
					m_ColorCond.reset();
					m_measureInfo.clear();
			}
	}
	
	public void setReset(boolean reset)
	{
		isReset = reset;
	}
	
	public boolean isReset()
	{
		return isReset;
	}

    public void setCurrentTray(TrayInfo tray) {
        m_currentTray = tray;
    }

    /**
     * Only the first added group is examined; its children are checked in a fixed order and the
     * first name found decides the handling.
     */
    public void DataGroup(GroupAddedEvent groupAddedEvent)
	{
		System.out.println("DataGroup");

			Vector addedGroups = groupAddedEvent.GetAddedGroups();

			IDataGroup data = (IDataGroup)addedGroups.get(0);

			IDataGroup eventInitedGroup = data.getIDataGroupByName("CalibrationInited");
			if(eventInitedGroup != null)
			{
					initInstrument(eventInitedGroup);
			}
			else
			{
					eventInitedGroup = data.getIDataGroupByName("CalibrationChartPrinted");
					if(eventInitedGroup != null)
					{
							IDataParam statusParam = eventInitedGroup.getIDataParamByName("Status");
                         int status = statusParam.getIntValue();
                         // Status 11 marks the calibration in use. An unknown description gives a
                         // generic print error, statuses 50 and 80 show the requirements message
                         // saved by print, and other statuses show the current tray.
                         if( status != 0) {
                          calibrationInUse = (status == 11);
                          String str = ResponseStatus.getInstance().getCoreResponseDescription(status);
                          if( str.equals("_UnknownStatus") ) {
                              m_view.showMessage("PrintError");
                          } else {
                            if( status != 50 && status != 80 ) {
                              m_view.showMessage(str, m_currentTray != null ? m_currentTray.toString() : null);
                            } else {
                              m_view.showMessage(str, calibrRequirementsMsg);
                            }
                          }
                         }
                         else {
							// Status 0 means the chart printed, so the view moves to its next
							// step.
							m_view.nextStep();
                         }
					}
					else
					{
							eventInitedGroup = data.getIDataGroupByName("MeasurementValidate");
							if(eventInitedGroup != null)
							{
									IDataParam status = eventInitedGroup.getIDataParamByName("Status");
									if(status.getIntValue() != 0)
										m_view.showMessage("MeasurementValidatedError");
							}
							else
							{
									eventInitedGroup = data.getIDataGroupByName("CalibrationTableCalculated");
									if(eventInitedGroup != null)
									{

										System.out.println("EVENT:  "+eventInitedGroup.getName());

										int stat = 0;
											IDataParam status = eventInitedGroup.getIDataParamByName("Status");
										stat = status.getIntValue();

												// OffTheGlass keeps the OffTheGlassInfo group only
												// on success, for saveOffTheGlass; DTP shows any
												// error, then stores the table info group, which may
												// be null, for saveCalibrationTable.
												if(m_currentState == OFFTHEGLASS_STATE)
												{
													 if(stat == 0)
													 {
															IDataGroup offTheGlassInfoGroup =
																					  eventInitedGroup.getIDataGroupByName("OffTheGlassInfo");
															System.out.println("offTheGlassInfoGroup: " + offTheGlassInfoGroup);
															if(offTheGlassInfoGroup != null)
																 m_offTheGlassInfo.offTheGlassInfo = offTheGlassInfoGroup;
													 }
												}
												else
												{
														if(stat != 0)
														{
															String s = ResponseStatus.getInstance().getCoreResponseDescription(stat);
															if(s.equals("_UnknownStatus"))
                                     m_view.showMessage("CalibrationTableError");
																else
																	 m_view.showMessage(s);
													}


													calTableInfo = eventInitedGroup.getIDataGroupByName(
                                     "CalibrationTableInfo");
													if(calTableInfo != null)
													{
													}
											}
											// Listeners get the event in both states, including on
											// error.
											fireStatusResponsed(new CalibrationEvent(this,
													stat, CalibrationEvent.CALIBRATION_TABLE_CALCULATED));

									}
									else
									{

									eventInitedGroup = data.getIDataGroupByName("CalibrationSaved");
									if(eventInitedGroup != null)
									{
										 IDataParam status = eventInitedGroup.getIDataParamByName("Status");

									fireStatusResponsed(new CalibrationEvent(this,
												status.getIntValue(), CalibrationEvent.SAVE_CALIBRATION_TABLE));

									}
									else
										{

										eventInitedGroup = data.getIDataGroupByName(
                                     "CalibrationDeleted");
										if(eventInitedGroup != null)
										{
											IDataParam status = eventInitedGroup.getIDataParamByName("Status");
											fireStatusResponsed(new CalibrationEvent(this, status.getIntValue(),
														CalibrationEvent.CALIBRATION_TABLE_DELETEDED));

		                               }
                                     else
                              					{
										// The table info is parsed into m_calibrationTableInfo
										// before listeners are told, so they can read it through
										// getCalibrationData().
										eventInitedGroup = data.getIDataGroupByName("CalibrationTableGet");
                              						if(eventInitedGroup != null) {
											 IDataParam status = eventInitedGroup.getIDataParamByName(
                                        "Status");

											 if(m_calibrationTableInfo == null)
													 m_calibrationTableInfo = new CalibrationTableInfo();

												IDataGroup calTableInfo = eventInitedGroup.getIDataGroupByName(
																"CalibrationTableInfo");
								   
                                 if(calTableInfo!=null)
                                      m_calibrationTableInfo.parseData(calTableInfo);

											fireStatusResponsed(new CalibrationEvent(this, status.getIntValue(),
														CalibrationEvent.CALIBRATION_TABLE_RESPONSE));
										} else {
                                        eventInitedGroup =
                                        data.getIDataGroupByName("OTGCalibrationStarted");
                                        System.out.println("OTGCalibrationStarted");
                                        if(eventInitedGroup != null) {
                                           IDataParam status =
                                           eventInitedGroup.getIDataParamByName("Status");
                                           
                                           fireStatusResponsed(new CalibrationEvent(this,
                                           status.getIntValue(), CalibrationEvent.OTG_CALIBRATION_STARTED));
                                           eventInitedGroup = null;
                                        }
											}
										}

									}
								}



						}
					}

				}

	}
	
	/**
	 * Status 11 stops here, while other nonzero statuses show a message but go on reading.
	 * initDevice is called only when a SupportedDevices group is present and lists the current
	 * device.
	 */
	private void initInstrument(IDataGroup initedGroup)
	{
		IDataParam status = initedGroup.getIDataParamByName("Status");
		if (status.getIntValue() == 11)
        {
          calibrationInUse = true;
          m_view.showMessage(ResponseStatus.getInstance().getCoreResponseDescription(status.getIntValue()));
          return;
        }
        if(status.getIntValue()!=0)
				m_view.showMessage("Init status error");
			
		IDataParam numStrip = initedGroup.getIDataParamByName("numSeps");
		if(numStrip != null)
		{
			m_stripsCount = numStrip.getIntValue();
            System.out.println("m_stripsCount: " + m_stripsCount);
          	m_calibrationTableInfo.setStripsCount(m_stripsCount);
 		}
			
		IDataParam numPat = initedGroup.getIDataParamByName("numPatches");
		 if(numPat != null)
		 {
				m_patchesCount = numPat.getIntValue();
            System.out.println("m_patchesCount: " + m_patchesCount);
       		}

		IDataParam numW = initedGroup.getIDataParamByName("patchWidthMM");
		if(numW != null)
		{
			// The patch and gap widths are read as integers and widened to double.
			m_patchWidth = numW.getIntValue();
         System.out.println("m_patchWidth: " + m_patchWidth);
		  }

       IDataParam numG = initedGroup.getIDataParamByName("gapWidthMM");
		 if(numG != null)
      	{
				m_patchGap = numG.getIntValue();
         System.out.println("m_patchGap: " + m_patchGap);
      	}


		IDataGroup devicesGroup = initedGroup.getIDataGroupByName("SupportedDevices");
		if(devicesGroup != null)
		{
            System.out.println("SupportedDevices");
				ArrayList supportedDevices = new ArrayList();
                IDataParam param = devicesGroup.nextIDataParam();
                // Walks parameters until nextIDataParam returns null and keeps only DeviceKind
                // values; an empty group adds nothing.
                while(!devicesGroup.isEmpty() && param != null )
				{
                    System.out.println("devicesGroup");
          			if(param.getName().equals("DeviceKind"))
					{
						supportedDevices.add(param.getStringValue());
						System.out.println("devices: " + param.getStringValue());
                    }

                    param = devicesGroup.nextIDataParam();
                 }
				int i;
				for(i = 0; i<supportedDevices.size(); i++)
				{
						if(((String)supportedDevices.get(i)).equals(m_devicesName))
								break;
				}
				// i equals the size only when no entry matched; with devices A and B and current
				// device C, i ends at 2 and the message is shown.
				if(i == supportedDevices.size())
					m_view.showMessage("DeviceNotSupported", m_devicesName);
				else
					initDevice();
		}
	}

	/**
	 * Only DTP opens the instrument. Error 35 closes the connection and retries once; a repeated
	 * 35 drops the conduit. deviceInited is sent even when init failed.
	 */
	private void initDevice()
	{
		System.out.println("initDevice begin");
		
		if(m_currentState==DTP_STATE)
		{	
			if(m_ColorCond!=null)
			{
				// A nonzero initInstrument result drops the conduit without a message; on 0 the
				// connection is opened and configured with the values read in initInstrument.
				long status = m_ColorCond.initInstrument(m_devicesName);
				try {
					 if(status==0) {
							 m_ColorCond.openConnection();
							 m_ColorCond.configureInstrument(m_stripsCount, m_patchesCount, m_patchWidth, m_patchGap);
					 }
					 else
							m_ColorCond = null;
				}
				catch(StatusException ex) {
					System.out.println(ex.getMessageForErrorCode());
					m_view.showMessage(ex.getMessageForErrorCode());
					// The recursive call reports deviceInited itself, so returning avoids a second
					// report; finally clears the flag so a later initDevice may retry again.
					if(ex.getError()==35 && !m_initRetried) {
						m_ColorCond.closeConnection();
						m_initRetried = true;
						try {
							initDevice();
						}
						finally {
							m_initRetried = false;
						}
						return;
					}
					else
						m_ColorCond = null;
							}
						}
			else m_ColorCond = null;
			
			m_view.deviceInited();
		}
	}

  /**
   * The requirements message is kept so that a print reply with status 50 or 80 can show it.
   */
  public void print(String tray, HashMap mapValues) {
    calibrRequirementsMsg = (String)mapValues.get( CalibrationUtils.CALIBRATION_REQUIREMENTS_MESSAGE);
    m_calibrationDocBean.sendPrint(m_devicesName, m_productName, tray, mapValues);
  }

  /**
   * Loads configuration, administration and resource files from the Configuration folder under
   * CLIENT_PATH; each load has its own catch, so one failure does not stop the others.
   */
  public void initTest()
	{
		setTestMode();
		try
		{
			ConfigurationDocBean configurationDocBean =
                (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION");
			AdministrationDocBean administrationDocBean =
                (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");

			try
			{
				Properties p = ReadEnv.getEnvVars();
				String path = p.getProperty("CLIENT_PATH");
				String fullPath = path+"\\Configuration\\GetConfiguration.xml";
				configurationDocBean.updateFromFile(fullPath);
			}
			catch(Throwable e)
			{
				e.printStackTrace();
			}

			try
			{
				Properties p = ReadEnv.getEnvVars();
				String path = p.getProperty("CLIENT_PATH");
				String fullPath = path+"\\Configuration\\GetAdministration.xml";
				administrationDocBean.updateFromFile(fullPath);
			}
			catch(Throwable e)
			{
				e.printStackTrace();
			}

            try
            {
              Properties p = ReadEnv.getEnvVars();
              String path = p.getProperty("CLIENT_PATH");
              String fullPath = path+"\\Configuration\\GetResources.xml";
							ResourceDocBean beanResource =
                 (ResourceDocBean)DocManager.GetDocBean("RESOURCES");
              beanResource.updateFromFile(fullPath);
            }
            catch(Throwable e)
            {
              e.printStackTrace();
            }
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
	}
	
	public void calculateCalibration(String tableName, HashMap params)
	{
			m_calibrationDocBean.calculateCalibrationTable(tableName, m_devicesName, m_productName, 
					m_measureInfo, params);
	}

	/**
	 * Compares the current table name with each entry's toString; tableExists(String) does the
	 * same for a given name.
	 */
	public synchronized boolean tableExists()
	{
			String tableName = m_calibrationTableInfo.getName();
			for(int i = 0; i<m_calibrationList.size(); i++)
			{
					CalibrationInfo ci = (CalibrationInfo)m_calibrationList.get(i);
					if(tableName.equals(ci.toString()))
						return true;
			}
			
			return false;
	}
	
	public synchronized boolean tableExists(String tableName)
	{
			for(int i = 0; i<m_calibrationList.size(); i++)
			{
					CalibrationInfo ci = (CalibrationInfo)m_calibrationList.get(i);
					if(tableName.equals(ci.toString()))
						return true;
			}
			
			return false;
	}

	/**
	 * All values are read into a temporary vector first; if reading throws or yields nothing, the
	 * stored list and the JList stay as they were.
	 */
	public synchronized void updateCalibrationList(ValueList valueList, JList list)
	{
		Vector infos = new Vector();
			try
		{
			valueList.rewind();
			CalibrationInfo value = (CalibrationInfo)valueList.nextValue();
					
		while (value!=null)
		{
					infos.add(value);
					value = (CalibrationInfo)valueList.nextValue();
				}
		}
		catch(Exception e)
				{
					infos.clear();
			e.printStackTrace();
				}

		if(infos.size()>0)
		{
			m_calibrationList.clear();
			for(int i = 0; i<infos.size(); i++)
		   	m_calibrationList.add(infos.get(i));
			setListData(list);
		}

	}
	
	/**
	 * The list is hidden while its data is replaced, and the first entry is selected when the list
	 * is not empty.
	 */
	public synchronized void setListData(JList list)
	{
		list.removeAll();
		list.setVisible(false);
		list.setListData(m_calibrationList.toArray());
		list.setVisible(true);
		list.revalidate();
		list.repaint();
		if(list.getModel().getSize() > 0)
			list.setSelectedIndex(0);
	}
	
	/**
	 * Sets the CalibrationTableName parameter in calTableInfo, adding it when missing, before
	 * sending the save.
	 */
	public void saveCalibrationTable()
	{
		String tableNameParam = "CalibrationTableName";
		IDataParam param = calTableInfo.getIDataParamByName(tableNameParam);
	 System.out.println("tableNameParam: " + m_calibrationTableInfo.getName());
		if(param != null)
			param.setValue(m_calibrationTableInfo.getName());
		else
			calTableInfo.addIDataParam(tableNameParam, m_calibrationTableInfo.getName());
		
		m_calibrationDocBean.saveCalibrationTable(m_devicesName, m_productName, 
				calTableInfo, m_calibrationTableInfo);
	}

	public void saveEditDlgTable(String tableName)
	{
		m_calibrationTableInfo.setName(tableName);
		
		m_calibrationDocBean.saveCalibrationTable(m_devicesName, m_productName, 
				m_calibrationTableInfo);
	}
	
	public void saveOffTheGlass(String tableName)
	{
			m_calibrationDocBean.saveOffTheGlass(tableName, m_devicesName,
					m_offTheGlassInfo.offTheGlassInfo);
	}

	/**
	 * No finish is sent while the calibration is in use; the flag is cleared either way, so the
	 * next call sends it.
	 */
	public void finishCalibration(boolean shouldContinueWithoutGUI)
	{
			if(!calibrationInUse)
				m_calibrationDocBean.sendFinish(m_devicesName, shouldContinueWithoutGUI);
      calibrationInUse = false;
	}
    public void finishCalibration() {
      finishCalibration(false);
    }

	public void addCalibrationEventListener(CalibrationEventListener listener)
	{
		m_modelListener.add(listener);
	}
	public void removeCalibrationEventListener(CalibrationEventListener listener)
	{
		m_modelListener.remove(listener);
	}

	/**
	 * Status 11 marks the calibration in use and shows a message instead of notifying listeners;
	 * otherwise listeners are called in the order they were added.
	 */
	protected void fireStatusResponsed(CalibrationEvent event)
	{
      		int status = event.getStatus();
      		if(status == 11)
      		{
          		calibrationInUse = true;
          		m_view.showMessage(ResponseStatus.getInstance().getCoreResponseDescription(status));
          		return;
      		}

      		for(int i = 0; i<m_modelListener.size(); i++)
        		((CalibrationEventListener)m_modelListener.get(i)).stateChanged(event);
	}
	
	/**
	 * Reads the optional "Calibrations" values; gives an empty vector when there are none, and
	 * keeps the entries read so far if reading throws.
	 */
	public Vector initCalibrationList()
	{
			ResourcesParser resourcesParser = ResourcesParser.getInstance();
			ValueList valueList = resourcesParser.getOptionalValues(
				"Calibrations");
			
			Vector v = new Vector();
			
				try {
					if(valueList!=null)
					{
						valueList.rewind();
						CalibrationInfo value = (CalibrationInfo)valueList.nextValue();
						int index = 0;
						while (value!=null) 
						{
							index++;
							v.add(value);
							value = (CalibrationInfo)valueList.nextValue();
						}
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			
			return v;
	}
	
	public synchronized Vector getCalibrationList()
	{
		return m_calibrationList;
	}

	public CalibrationData getCalibrationData()
	{
		return m_calibrationTableInfo.getNormalLutData();
	}
	
	public void deleteCalibrationTable(String name)
	{
      System.out.println("deleteCalibrationTable Enter"+": "+name);
			m_calibrationDocBean.deleteCalibrationTable(name, m_productName);
	}

	public void getCalibrationData(String name)
	{
		m_calibrationDocBean.getCalibrationTable(name, m_productName);
	}
	
	public void waitForCalibration()
	{
	}
	
	public void setScreening(String screening)
	{
		m_screening = screening;
	}

	public String getScreening()
	{
		return m_screening;
	}
		
	public void setSeparationCount(int sep)
	{
			m_separationCount = sep;
	}

	public int getSeparationCount()
	{
			return m_separationCount;
	}
	
	private CalibrationDialog m_view;
	public void setView(CalibrationDialog view)
	{
		m_view = view;
	}

	/**
	 * Maps one configured product name to another, and uses that second name when reading the
	 * configuration fails.
	 */
	private void setProductName()
	{
		try {
				Preferences preferences = Preferences.getInstance();
				IDataGroup clientConfigGroup = preferences.GetClientConfig();
		m_productName = clientConfigGroup.GetParamByRelPath("PRODUCT").getStringValue();
		if(m_productName.equals("Verona"))
			m_productName = "Sfida";
	}
	catch (Exception e)
	{
			e.printStackTrace();
		m_productName = "Sfida";
		}
	}

	public void setProductName(String product)
	{
		m_productName = product;
	}
	
	public String getProductName()
	{	
		return m_productName;
	}
	
	public String getDeviceName()
	{
			return m_devicesName;
	}
	
	protected void logInfo(String info)
	{
			if(m_logger!=null)
					m_logger.info(info);
	}

		 /**
		  * Returns null when the file cannot be loaded, since the exception is caught here.
		  */
		 protected IDataGroup getGuiStructure(String file)
        {
		 		logInfo("getGuiStructure - start");
					IDataGroup group = null;
          try
          {
             IDataDoc guiDataDoc =
						 DataDocUtils.loadFromClassPath(file);
						logInfo("getGuiStructure - after DataDocUtils.loadFromClassPath(file)");
						group = guiDataDoc.getBody();
						logInfo("getGuiStructure - after guiDataDoc.getBody()");
          }
          catch(Exception e)
          {
               String msg = e.getMessage();
          }
			 logInfo("getGuiStructure - end");
       return group;
        }
	
	public String getCalibrationTableName()
	{
		return m_calibrationTableInfo.getName();
	}
	
	public void setCalibrationTableName(String name)
	{
			m_calibrationTableInfo.setName(name);
	}


    /**
     * Created only in OffTheGlass state; its group is filled by a successful
     * CalibrationTableCalculated reply.
     */
    private OffTheGlassInfo m_offTheGlassInfo;
    public class OffTheGlassInfo
    {
        public static final String CLASS_NAME = "OffTheGlassInfo";
        public IDataGroup offTheGlassInfo;
    }

	 /**
	  * Builds one Chart per panel group whose DeviceType is missing or equals the device name,
	  * through its (JDialog, String, Integer) constructor with the parent, title and TabType. Each
	  * panel group needs ClassName, and TabType when built, and the result is sorted by chart
	  * index.
	  */
	 public ArrayList constructView(JDialog parent)
	 {

		 ArrayList panels = new ArrayList();

		 logInfo("constructView - start");
		 if(m_guiStructureDoc != null)
		 {
			 logInfo("constructView - m_guiStructureDoc != null");

				 IDataGroup panelsGroup = m_guiStructureDoc.getIDataGroupByName(GUI_VIEW_GROUP);
				 if(panelsGroup != null)
				 {
					 logInfo("constructView - panelsGroup != null");
					 int i = 0;
					 IDataGroup currentPanelGroup = panelsGroup.nextIDataGroup();
					 while(currentPanelGroup != null)
					 {
						 logInfo("constructView - currentTabGroup != null");

						 String tabName=currentPanelGroup.getName();
						 IDataParam displayKeyParam = currentPanelGroup.getIDataParamByName(DISPLAY_KEY);
						 String panelTitle = "";

						 if(displayKeyParam != null)
							 panelTitle = (String)DataDocUtils.getParameterValue(displayKeyParam);
						 // get view instance
						 IDataParam param = currentPanelGroup.getIDataParamByName(GUI_VIEW_CLASS);
						 String viewClassName = param.getStringValue();
						 IDataParam device = currentPanelGroup.getIDataParamByName(DEVICE_TYPE_PARAM);
						 IDataParam tab = currentPanelGroup.getIDataParamByName(TAB_PARAM);
						
						 if(device==null || device.getStringValue().equals(m_devicesName))
						 {						 
							Class[] classes = new Class[]{JDialog.class, String.class, Integer.class};
							Object[] values = new Object[]{parent, panelTitle, new Integer(tab.getIntValue())};
							Chart view = (Chart)ReflectWrapper.getObjectValue(viewClassName,
						 	   classes,
							   values);
							panels.add(view);
						 }						 
						 currentPanelGroup = panelsGroup.nextIDataGroup();
						 i++;
					}
				 }
		 }
		 logInfo("constructView - end");

	 	Object[] charts = panels.toArray();
		// Example: charts built with indexes 3, 1, 2 are returned as 1, 2, 3, whatever their order
		// in the file.
		Arrays.sort(charts, (Comparator)new ChartComparator());
		// return the panels in chart index order
		panels = new ArrayList(Arrays.asList(charts));
        return panels;
    }

}
