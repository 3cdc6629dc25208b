/*
 * Builds calibration request documents and either sends each one through the inherited Send or, in
 * test mode, writes it to a fixed file and replays a prepared reply file through updateFromFile.
 * One lazily created instance is shared by all callers. Each send method replaces the request
 * field with a new document whose body holds a REQUEST group carrying a FUNCTION name and
 * parameters for that call. parseData takes incoming data and fires any EventModify group it holds
 * to listeners as a GroupAddedEvent. setTestMode must be called before a send for the file route
 * to apply, and nothing turns it off again.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CalibrationTableInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.MeasureInfo;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.logger.TraceFileNotFoundException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

/** Document processing bean for calibration documents. Provides methods to send commands and parse responses */
public class CalibrationDocBean extends DocBean implements DocManagerDefs {
	/** object implementing singleton pattern */
	private static CalibrationDocBean instance = null; 
	
	/**
	 * Values written into the FUNCTION parameter of a request; FUNCTION_NAME_SAVE is shared by
	 * saveOffTheGlass and both saveCalibrationTable overloads, which are told apart by the other
	 * parameters they add.
	 */
	public final String FUNCTION_NAME_PRINT = "Calibration.PrintCalibrationChart";
	public final String FUNCTION_NAME_CALCULATE = "Calibration.CalculateCalibrationTable";
	public final String FUNCTION_NAME_VALIDATE = "Calibration.ValidateMeasurement";
	public final String FUNCTION_NAME_SAVE = "Calibration.SaveCalibrationTable";
	public final String FUNCTION_NAME_INIT = "Calibration.InitCalibration";
	public final String FUNCTION_NAME_GETTABLE = "Calibration.GetCalibrationTable";
	public final String FUNCTION_NAME_FINISH = "Calibration.FinishCalibration";
	public final String FUNCTION_NAME_DELETETABLE = "Calibration.DeleteCalibrationTable";
	
	public final String TEMPLATE_NAME_VALUE = "MessagesInfoTemplate.xml";


	/**
	 * Holds the same literal as the "DeviceKind" strings written inline in sendPrint,
	 * calculateCalibrationTable and validateMeasurement, so editing this constant does not change
	 * those three requests.
	 */
	public final String DEVICE_PARAM = "DeviceKind";
	public final String CONTINUE_WITHOUT_GUI_PARAM = "ContinueWithoutGUI";
	
	/**
	 * Stays null if the logger lookup in the constructor throws; loginfo checks for that.
	 */
	private Logger m_Logger = null;
	/**
	 * Set only by setTestMode and never cleared; because the instance is shared, switching it on
	 * affects every later caller.
	 */
	private boolean testMode = false;
	/**
	 * Holds the most recently built request; every send method overwrites it before filling it in.
	 */
	private IDataDoc request = null;
	/** Standard constructor create default document */
	private CalibrationDocBean(){
		super("CALIBRATION", null);
		// A logger failure is only printed, so construction still completes, with a null logger.
		try{
			m_Logger = SLogManager.getLogger("MessageViewer");
		}catch(com.obnetia.spire.javabase.logger.TraceFileNotFoundException exc){
			exc.printStackTrace();
		}
	}
	/** Sets this bean in test mode
	 */
	public void setTestMode(){
		testMode = true;
	}
	
	/** getInstance
	 * return instance for singleton pattern
	 */
	public static CalibrationDocBean getInstance(){
		// Created on the first call; every later call returns the same object, so test mode and
		// the request field are shared state.
		if(instance == null){
			instance = new CalibrationDocBean();
		}
		return instance;
	}
	
	/** Sends request to initialize calibration
	 * @param productName - Product name
	 */
	public void sendInit(String productName){
		try{

			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST","");
			groupRequest.addIDataParam("FUNCTION",FUNCTION_NAME_INIT);
			groupRequest.addIDataParam("PRODUCT",productName);
			
			// In test mode the request is saved to disk and a prepared event file is fed to
			// updateFromFile in place of a real reply.
			if (testMode){
				request.toFile("C:/CalibrationTest/InitCalibration/InitCalibration.xml");
				updateFromFile("C:/CalibrationTest/Update/EventCalibrationInited.xml");
				
			}else{
				this.Send(request);
			}
		}catch(Exception exc){
			// Exceptions are printed to the error stream here and in the other send methods;
			// callers get no failure return value and no reply event follows.
			exc.printStackTrace();
		}
	}


	/** Sends request to finish Calibration
	 * @param devicesName - device name
	 * @param shouldContinueWithoutGUI - shouldContinueWithoutGUI
	 */
	public void sendFinish(String devicesName,boolean shouldContinueWithoutGUI){
		try{
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST","");
			groupRequest.addIDataParam("FUNCTION",FUNCTION_NAME_FINISH);
			
			groupRequest.addIDataParam(DEVICE_PARAM,devicesName);
			// The flag is added only when true, so a false value leaves the parameter out of the
			// request entirely.
			if(shouldContinueWithoutGUI){
				groupRequest.addIDataParam(CONTINUE_WITHOUT_GUI_PARAM,shouldContinueWithoutGUI);
			}
			
			// Unlike the other send methods, test mode here neither writes a file nor replays a
			// reply; the request is simply dropped.
			if (!testMode){
				this.Send(request);
			}
		}catch(Exception exc){
			exc.printStackTrace();
		}
	}
	
	
	/** Sends request to print calibration chart
	 * @param deviceName - device name
	 * @param productName - Product name
	 * @param tray - tray number
	 * @param mapParams - format parameters 
	 */
	public void sendPrint(String deviceName, String productName, String tray,HashMap mapParams){
		try{
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST","");
			groupRequest.addIDataParam("FUNCTION",FUNCTION_NAME_PRINT);
			groupRequest.addIDataParam("PRODUCT",productName);
			groupRequest.addIDataParam("DeviceKind",deviceName);
			groupRequest.addIDataParam("Tray",tray);
			
			// Each map entry becomes a typed parameter, and keys must be Strings: any other key
			// type throws ClassCastException, which the outer catch prints, and nothing is sent.
			// Example: {"Copies"=2, "Scale"=1.5f, "Ratio"=1.5d} adds Copies as an int and Scale as
			// a float, while Ratio, a Double, matches no branch and is left out.
			if(mapParams!=null){
				Set set = mapParams.keySet();
	            Iterator iter = set.iterator();
	            while (iter.hasNext()){
	                Object item = iter.next();
	                Object value = mapParams.get(item);
	                if(value instanceof Integer){	
	                	groupRequest.addIDataParam((String)item,((Integer)value).intValue());
	                }else if(value instanceof Boolean){
	                	groupRequest.addIDataParam((String)item,((Boolean)value).booleanValue());
	                }else if (value instanceof String) {
						groupRequest.addIDataParam((String)item,(String)value);
					}
	                // This stands outside the else-if chain, but a value has one runtime type, so
	                // a Float is never also added by an earlier branch.
	                if(value instanceof Float){
	                	groupRequest.addIDataParam((String)item,((Float)value).floatValue());
	                }
	            }
	         } 
			if (testMode){
				request.toFile("C:/CalibrationTest/PrintCalibrationChart/PrintCalibrationChartRequest.xml");
				updateFromFile("C:/CalibrationTest/Update/EventCalibrationChartPrinted.xml");
			}else{
				this.Send(request);
			}
		}catch(Exception exc){
			exc.printStackTrace();
		}
	}

	/** Method create request for saving off the glass calibration table
	 * @param tableName
	 * @param devName
	 * @param offTheGlassInfo
	 */
	public void saveOffTheGlass(String tableName,String devName, IDataGroup offTheGlassInfo){
		try{
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST","");
			groupRequest.addIDataParam("FUNCTION",FUNCTION_NAME_SAVE);
			groupRequest.addIDataParam(DEVICE_PARAM,devName);
			// The table name goes into a nested OffTheGlassTableInfo group; unlike the other save
			// requests, no PRODUCT parameter is added.
			IDataGroup groupTable = groupRequest.addIDataGroup("OffTheGlassTableInfo","");
			groupTable.addIDataParam("CalibrationTableName",tableName);			
			// With a null info group the nested group carries only the table name.
			if(offTheGlassInfo!=null){
				groupTable.addByCopy(offTheGlassInfo);
			}
			
			if (testMode){
				request.toFile("C:/CalibrationTest/CalculateCalibrationTable/OTGCalculateCalibrationTable.xml");
				updateFromFile("C:/CalibrationTest/Update/EventOFGCalibrationTableSaved.xml");
			}else{
				this.Send(request);
			}
		}catch(Exception exc){
			exc.printStackTrace();
		}
		
	}

	/**Sends request to save calculated calibration table 
	 * @param deviceName - device name
	 * @param productName - product name
	 * @param calculGroup - group with calculated table data
	 * @param calibrationTableInfo 
	 */
	public void saveCalibrationTable(String deviceName,String productName,IDataGroup calculGroup, CalibrationTableInfo calibrationTableInfo){
		try{
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST","");
			groupRequest.addIDataParam("FUNCTION",FUNCTION_NAME_SAVE);
			groupRequest.addIDataParam("PRODUCT",productName);
			// calibrationTableInfo must be non-null; a NullPointerException here is caught and
			// printed, and no request is sent. SaveMode false marks this overload, which copies
			// the calculated group into the request, against the true sent by the other overload.
			groupRequest.addIDataParam("SaveToFile",calibrationTableInfo.getName());			
			groupRequest.addIDataParam("SaveMode",false);
			groupRequest.addIDataParam(DEVICE_PARAM,deviceName);			
			groupRequest.addByCopy(calculGroup);
			
			if (testMode){
				// Test mode also prints the request to standard output before saving it.
				System.out.println(request);
				request.toFile("C:/CalibrationTest/Test/SaveCalculatedTable.xml");
				updateFromFile("C:/CalibrationTest/Update/EventCalibrationTableSaved.xml");
			}else{
				this.Send(request);
			}
		}catch(Exception exc){
			exc.printStackTrace();
		}
	}
	/** Sends request to save calibration table
	 * @param productName - Product name
	 */
	public void saveCalibrationTable(String deviceName,String productName,CalibrationTableInfo calibrationTableInfo){
		try{
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST","");
			groupRequest.addIDataParam("FUNCTION",FUNCTION_NAME_SAVE);
			groupRequest.addIDataParam("PRODUCT",productName);
			// This overload sends SaveMode true, lets the info object write its own content into
			// the request, and adds no DeviceKind parameter.
			groupRequest.addIDataParam("SaveMode",true);
			groupRequest.addIDataParam("SaveToFile",calibrationTableInfo.getName());
			calibrationTableInfo.addToIDataGroup(groupRequest);
			if (testMode){
				// The path uses backslashes, unlike the forward slashes in the other test paths.
				request.toFile("C:\\CalibrationTest\\Test\\SaveEditDlgTable.xml");
				updateFromFile("C:/CalibrationTest/Update/EventCalibrationTableSaved.xml");
			}else{
				this.Send(request);
			}
		}catch(Exception exc){
			// Like its siblings, this overload prints the stack trace of the exception.
			exc.printStackTrace();
		}
	}
	/** Sends request to calculate calibration table
	 * @param productName - Product name
	 * @param measureInfo - MeasureInfo object
	 */	
	public void calculateCalibrationTable(String tableName,String deviceName,String productName, MeasureInfo measureInfo,HashMap mapParams){
		
		try{
			
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST","");
			groupRequest.addIDataParam("FUNCTION",FUNCTION_NAME_CALCULATE);
			groupRequest.addIDataParam("PRODUCT",productName);
			// SaveToFile is added only for a non-empty name; null or "" leaves it out.
			if(tableName!=null && tableName.length()>0){
				groupRequest.addIDataParam("SaveToFile",tableName);
			}
			groupRequest.addIDataParam("DeviceKind",deviceName);
			if(mapParams!=null){
				Set set = mapParams.keySet();
	            Iterator iter = set.iterator();
	            while (iter.hasNext()){
	                Object item = iter.next();
	                Object value = mapParams.get(item);
	                if(value instanceof Integer){	
	                	groupRequest.addIDataParam((String)item,((Integer)value).intValue());
	                }else if(value instanceof Boolean){
	                	groupRequest.addIDataParam((String)item,((Boolean)value).booleanValue());
	                }else if (value instanceof String) {
						groupRequest.addIDataParam((String)item,(String)value);
					}
	                if(value instanceof Float){
	                	groupRequest.addIDataParam((String)item,((Float)value).floatValue());
	                }
	            }
	         } 
			//MeasureInfo
			measureInfo.addToIDataGroup(groupRequest);
			
			// Test mode builds a synthetic reply, RESPONSE with FUNCTION Calibration.update, then
			// DATA, EventModify, and CalibrationTableCalculated with DeviceKind, Status 1 and a
			// CalibrationTableInfo group taken from a template file, writes it out and reads it
			// back through updateFromFile. The EventModify layer is the group parseData looks for.
			// A null measureInfo throws earlier, is printed, and nothing is sent.
			if (testMode){
				request.toFile("C:/CalibrationTest/Test/CalculateCalibrationTable.xml");
				IDataDoc response = factory.createDataDoc();
				IDataGroup groupResponse = response.getBody().addIDataGroup("RESPONSE","");
				groupResponse.addIDataParam("FUNCTION","Calibration.update");
				IDataGroup data = groupResponse.addIDataGroup("DATA","");
				IDataGroup eventModify = data.addIDataGroup("EventModify","");
				IDataGroup tableData = eventModify.addIDataGroup("CalibrationTableCalculated","");
				tableData.addIDataParam("DeviceKind",deviceName);
				tableData.addIDataParam("Status",1);
				IDataDoc tableDoc = factory.createDataDoc();
				tableDoc.fromFile("C:/CalibrationTest/Templates/CalibrationTableInfoTemplate.xml");
				IDataGroup body = tableDoc.getBody();
				IDataGroup tableTempl = body.getIDataGroupByName("CalibrationTableInfoTemplate");
				IDataGroup tableInfo = tableTempl.getIDataGroupByName("CalibrationTableInfo");
				// The template's CalibrationTableInfo group is moved, not copied, under the
				// calculated-table group.
				tableData.addByMove(tableInfo);
				response.toFile("C:/CalibrationTest/Test/CalibrationUpdate.xml");
				updateFromFile("C:/CalibrationTest/Test/CalibrationUpdate.xml");
			}else{
				this.Send(request);
			}
		}catch(Exception exc){
			exc.printStackTrace();
		}		
	}
	
	/** Sends request to validate measurement
	 * @param separation 
	 * @param productName - Product name
	 * @param measureInfo - MeasureInfo object
	 */	
	public void validateMeasurement(int separation, String deviceName,String productName, MeasureInfo measureInfo){
		
		try{
			
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST","");
			groupRequest.addIDataParam("FUNCTION",FUNCTION_NAME_VALIDATE);
			groupRequest.addIDataParam("PRODUCT",productName);
			groupRequest.addIDataParam("DeviceKind",deviceName);
			// The separation value is handed to the two-argument addToIDataGroup of measureInfo,
			// which decides how it appears in the request.
			measureInfo.addToIDataGroup(groupRequest,separation);
			
			if (testMode){
				request.toFile("C:/CalibrationTest/Test/ValidateMeasurement.xml");
				updateFromFile("C:/CalibrationTest/Update/EventMeasurementValidated.xml");
			}else{
				this.Send(request);
			}
		}catch(Exception exc){
			exc.printStackTrace();
		}		
	}
	
	/**
	 * Drops the message silently when no logger was obtained in the constructor.
	 */
	private void loginfo(String message){
		if (m_Logger!=null){
			m_Logger.info(message);
		}
	}
	/** Sends request to get calibration table
	 * @param name - name of calibration table to get	
	 * @param productName - Product name
	 */

	public void getCalibrationTable(String name,String productName){
		try{
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST","");
			groupRequest.addIDataParam("FUNCTION",FUNCTION_NAME_GETTABLE);
			groupRequest.addIDataParam("PRODUCT",productName);
			// The table name is nested in a CalibrationTableInfo group here, whereas
			// deleteCalibrationTable puts CalibrationTableName directly in the REQUEST group.
			IDataGroup info = groupRequest.addIDataGroup("CalibrationTableInfo","");
			info.addIDataParam("CalibrationTableName",name);
			if (testMode){
				request.toFile("C:/CalibrationTest/GetCalibrationTable/GetCalibrationTable.xml");
				updateFromFile("C:/CalibrationTest/Update/EventCalibrationTableGet.xml");			
			}else{
				this.Send(request);
			}

			
		}catch(Exception exc){
			exc.printStackTrace();
		}
	}
	/** Sends request to delete calibration table
	 * @param name - name of calibration table to delete	
	 * @param productName - Product name
	 */

	public void deleteCalibrationTable(String name,String productName){
		try{
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST","");
			groupRequest.addIDataParam("FUNCTION",FUNCTION_NAME_DELETETABLE);
			groupRequest.addIDataParam("PRODUCT",productName);
			// The name sits directly in REQUEST, with no nested info group.
			groupRequest.addIDataParam("CalibrationTableName",name);
			
			if (testMode){
				request.toFile("C:/CalibrationTest/TestDeleteCalibrationTable.xml");
				updateFromFile("C:/CalibrationTest/Update/EventCalibrationTableDeleted.xml");			
			}else{
				this.Send(request);
			}
		}catch(Exception exc){
			exc.printStackTrace();
		}
	}
	
	/**
	 * @see DocBean#parseData(IDataGroup)
	 */
	@Override
	public void parseData(IDataGroup data){
		try{
			// When getCurrentInfo returns null, the data is ignored and no event is fired.
			IDataDoc doc=this.getCurrentInfo();
			if (doc!=null){
				IDataGroup eventModifyGroup = null;
				Vector groupModifyVector = new Vector();
				
				// Only the group that this lookup returns for the name EventModify is forwarded;
				// other groups in the data are not passed on.
				eventModifyGroup = data.getIDataGroupByName("EventModify");

				if(eventModifyGroup != null){
					groupModifyVector.add(eventModifyGroup);
				}
				// The event is fired even when no EventModify group was found, so listeners then
				// receive a GroupAddedEvent with an empty vector.
				GroupAddedEvent addEvent = new GroupAddedEvent(groupModifyVector);
				fireDataGroup(addEvent);	
			}
		}catch(Exception exc){
			exc.printStackTrace();
		}
	}

}
