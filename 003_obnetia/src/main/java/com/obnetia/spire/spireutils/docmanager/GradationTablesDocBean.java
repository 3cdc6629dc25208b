/*
 * Singleton bean that builds request documents for gradation-table operations, hands them to the
 * inherited Send, and turns incoming data into group-added events for its listeners. Each Send
 * method creates a fresh document with one REQUEST group holding a FUNCTION parameter and any
 * arguments, storing it in request. The by-name calls also keep the table name in tableName. Every
 * exception is printed and swallowed, so callers get no failure signal.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationInfo;

import java.util.Vector;

public class GradationTablesDocBean extends DocBean implements
		DocManagerDefs, IGradationDocBean
{
	/**
	 * Created lazily by getInstance; every later call returns this same object.
	 */
	private static GradationTablesDocBean instance = null;

	private static final String	REQUEST =	"REQUEST";
	private static final String	FUNCTION =	"FUNCTION";
	private static final String	EVENT_MODIFY = "EventModify";

	private static final String	FUNCTION_NAME_GET_ALL_GRADATION_TABLES = "Gradation.GetAllGradationTables";
	private static final String FUNCTION_NAME_DELETE_GRADATION_TABLE = "Gradation.DeleteGradationTable";
	private static final String FUNCTION_NAME_SAVE_GRADATION_TABLE = "Gradation.SaveGradationTable";
	private static final String FUNCTION_NAME_GET_GRADATION_TABLE = "Gradation.GetGradationTable";
	
	private static final String GRADATION_TABLE_NAME_PARAM = "GradationTableName";
	private static final String STATUS_PARAM = "Status";
	
	private boolean testMode = false;
	
	private IDataDoc request = null;
	private String tableName = null;
	
	private GradationTablesDocBean() {
		// Registers under the name GRADATION_TABLES with a null second argument; the constructor
		// is private, so getInstance is the only way to obtain the bean.
		super("GRADATION_TABLES", null);
	}

	// singleton pattern implementation
	public static GradationTablesDocBean  getInstance()
	{
		if (instance == null)
		{
			instance = new GradationTablesDocBean();
		}
		return instance;
	}

	public void SendGetAllGradationTables()
	{
		try
		{
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			
			// The REQUEST group gets an empty value; the operation is chosen only by the FUNCTION
			// parameter.
			IDataGroup groupRequest = request.getBody().addIDataGroup(REQUEST, "");
			groupRequest.addIDataParam(FUNCTION, FUNCTION_NAME_GET_ALL_GRADATION_TABLES);
			
			Send(request);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void SendDeleteGradationTable(String tblName)
	{
		// Stored before the try, so tableName changes even if building or sending the request
		// fails.
		tableName = tblName;
		
		try
		{
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			
			IDataGroup groupRequest = request.getBody().addIDataGroup(REQUEST, "");
			groupRequest.addIDataParam(FUNCTION, FUNCTION_NAME_DELETE_GRADATION_TABLE);
			groupRequest.addIDataParam(GRADATION_TABLE_NAME_PARAM, tableName);

			Send(request);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	public void SendSaveGradationTable(GradationInfo gradationInfo)
	{
		try
		{
			System.out.println("GradationTablesDocBean:  SendSaveGradationTable() called.");
			
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			
			IDataGroup groupRequest = request.getBody().addIDataGroup(REQUEST, "");
			groupRequest.addIDataParam(FUNCTION, FUNCTION_NAME_SAVE_GRADATION_TABLE);
			// gradationInfo writes its own fields into the REQUEST group after FUNCTION; a null
			// argument ends up in the catch below.
			gradationInfo.addToIDataGroup(groupRequest);			
			
			Send(request);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void SendGetGradationTable(String tblName)
	{
		tableName = tblName;
		
		try
		{
			IDataDocFactory factory = DataDocFactory.getInstance();
			request = factory.createDataDoc();
			
			IDataGroup groupRequest = request.getBody().addIDataGroup(REQUEST, "");
			groupRequest.addIDataParam(FUNCTION, FUNCTION_NAME_GET_GRADATION_TABLE);
			groupRequest.addIDataParam(GRADATION_TABLE_NAME_PARAM, tableName);
			
			Send(request);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}
	
	@Override
	public void parseData(IDataGroup data)
	{
		System.out.println("GradationTablesDocBean: entering parseData() ...");

		try
		{
			// get the current doc data
			IDataDoc doc = getCurrentInfo();

			// Nothing is fired when there is no current document.
			if (doc != null)
			{
				Vector groupModifyVector = new Vector();
				
				// check EventModifyParams
				IDataGroup eventModifyGroup = null; 
				
				eventModifyGroup = data.getIDataGroupByName(EVENT_MODIFY);
				// Only the EventModify child is forwarded; any other content of data is ignored
				// here.
				if (eventModifyGroup != null)
				{
					System.out.println("GradationTablesDocBean: sending event to listeners ...");

					groupModifyVector.add(eventModifyGroup);
				}
				
				// create the event, and notify all interested listeners
				GroupAddedEvent addEvent = new GroupAddedEvent(groupModifyVector);

				// Fires even when no EventModify group was found, so listeners may receive an
				// empty vector.
				fireDataGroup(addEvent);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

}
