/*
 * Builds the finisher status table for one printer kind. When analyzeCurrentInfo receives a
 * resource data group, it clears the shared table model and the connected-names vector, then walks
 * the logical finishers in the group. It appends one row for a connected SCT or OCT finisher, and
 * one row for each existing destination of any other connected finisher. Each row has four cells
 * (item, status, stapler, staples), and each cell is a localized string looked up by key through
 * getPrinterMonitorDisplay. The stapler and staples cells combine the front and rear staple
 * operation statuses, and rows without a stapler get the N_A key. getInstance creates the single
 * instance lazily and calls initCurrentInfo on it.
 */
package com.obnetia.spire.printermonitor.finisher.c2d;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDocObjects.FinisherDestination;
import com.obnetia.spire.javabase.datasource.DataDocObjects.FinisherOperation;
import com.obnetia.spire.javabase.datasource.DataDocObjects.LogicalFinisherInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PhysicalFinisher;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.printermonitor.PrinterMonitorCell;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.SimplePrinterMonitorDoc;

import java.util.Iterator;
import java.util.Vector;

public class FinisherDoc extends SimplePrinterMonitorDoc
{

  /**
   * Set by getInstance on its first call and returned unchanged on every later call.
   */
  private static FinisherDoc m_thisDoc = null;

	/**
	 * Display key for cells that do not apply: both stapler cells of SCT and OCT rows, and of Top
	 * and TriFold tray rows.
	 */
	private static final String N_A_KEY = "N_A";
	
	//Status table model
	private static final int MODEL_COL = 4;
	/**
	 * Row count passed to the model constructor together with MODEL_COL; analyzeCurrentInfo
	 * removes all rows before it fills the table.
	 */
	private static final int MODEL_ROW = 1;

	/**
	 * Column indices into each row array; they must match the header order set by the panel: item,
	 * status, stapler, staples.
	 */
	private static final int ITEM_COL = 0;
	private static final int STATUS_COL = 1;
	private static final int STAPLER_COL = 2;
	private static final int STAPLES_COL = 3;	


	//Finisher status
	private static final int DESTINATION_STATUS_READY = 0;
	/**
	 * Codes compared with FinisherDestination.getStatus in getDestinationStatus; any other code
	 * falls back to the Ready key.
	 */
	private static final int DESTINATION_STATUS_FULL = 1;
	private static final int DESTINATION_STATUS_UNAVAILABLE = 2;
	private static final int DESTINATION_STATUS_MISPLACED = 3;
	private static final int DESTINATION_STATUS_BROKEN = 4;

	//status of Values of STAPLER_FRONT info attribute:
	private static final int STAPLER_STAPLES_READY = 0;
	/**
	 * Staple operation codes: 1 and 5 mean a broken stapler, 4 and 5 mean empty staples, so 5
	 * counts in both getStaplerStatus and getStaplesStatus; codes 2 and 3 count as ready in both.
	 */
	private static final int STAPLER_BROKEN_STAPLES_READY = 1;
	private static final int STAPLER_READY_STAPLES_EMPTY = 4;
	private static final int STAPLER_BROKEN_STAPLES_EMPTY = 5;
	

  /**
   *  Protected constructor for FinisherDoc class
   */
  protected FinisherDoc()
  {
    super("FinisherStatus");

		//create current info table
		m_currentInfo = new PrinterMonitorTableModel(MODEL_ROW, MODEL_COL);
  }

  /**
   *  Singleton pattern, always return m_thisDoc of the class
   *
   *  @return   The instance value.
   */
  static public FinisherDoc getInstance()
  {
    // initCurrentInfo runs only on the first call, after the constructor has created the table
    // model it works on.
    if (m_thisDoc == null)
    {
      m_thisDoc = new FinisherDoc();
			m_thisDoc.initCurrentInfo();
    }

    return m_thisDoc;
  }

  /**
   * Returns the shared vector itself, which analyzeCurrentInfo clears and refills; it holds
   * logical finisher names and destination names mixed together.
   */
  public Vector getConnectedFinishers()
  {
    return m_connectedResources;
  }

  /**
   *  Method to convert resource data info to table model.
	 * Override the abstract method
   */
  @Override
  protected void analyzeCurrentInfo(IDataGroup resource)
  {
    // A null resource leaves both the table and the vector as they were.
    if (resource != null)
    {

      // Any exception is logged and ends the walk, leaving the rows added so far; a logical
      // finisher with no physical finisher, for example, makes next() throw in the handlers.
      try
      {
				//Clear existing info
				m_currentInfo.removeAllRows();
				// Both are cleared first so the table and the vector reflect only this resource.
				m_connectedResources.removeAllElements();
				
				//the logical finisher is at second level of IDataGroup
				ValueList list = new ValueList();
				// The loop relies on nextValue returning null once the rewound list is exhausted.
				list.initData(resource);
				list.rewind();
				LogicalFinisherInfo logicalFinisher = (LogicalFinisherInfo) list.nextValue();
				
				while ( logicalFinisher != null )
				{
					// A disconnected finisher adds neither a name nor a row.
					if ( logicalFinisher.isConnected() ) //Connected to controller
					{
						String name = logicalFinisher.getLogicalFinisherName();
						m_connectedResources.add(name);
						// SCT gives one fixed Ready row, OCT one row from its physical status, and
						// any other name one row per existing destination.
						if ( "SCT".equals(name) )
						{
							handleSCTFinisher(logicalFinisher);
						}
						else if ( "OCT".equals(name) )
						{
							handleOCTFinisher(logicalFinisher);
						}
						else 
						{
							handleFinisher(logicalFinisher);
						}
					}	
					logicalFinisher = (LogicalFinisherInfo) list.nextValue();
				}
			}
			catch(Exception e)
			{
				logInfo("FinisherDoc:: analyzeCurrentInfo Exception: " + e.getMessage());
			}
    }
    return;
  }
	
	private void handleFinisher(LogicalFinisherInfo logicalFinisher)
	{
		// Only the destinations of the first physical finisher are shown; further physical
		// finishers are ignored.
		PhysicalFinisher finisher = (PhysicalFinisher)logicalFinisher.getFinishers().next(); //Only the first physical finisher is used
					
		FinisherDestination destination = null;
		Iterator iter = finisher.getDestinations();
		while ( iter.hasNext() )
		{
			destination = (FinisherDestination) iter.next();
			if ( destination.isExists() ) //exists on finisher
			{
				String displayKeyName = "";
				String statusDisplayKey = "";
				boolean handleStaplerStatus = false;
				// Stacker and Booklet read their staple operations; Top and TriFold get N_A
				// stapler cells, as does a destination name outside these four, which still gets a
				// row with displayKeyName left at its initial value.
				if ( "Top".equals( destination.getDestinationName() ))
				{
					displayKeyName = "ShizafonFinisherTopTray";
					handleStaplerStatus = false;
				}
				else if ( "Stacker".equals( destination.getDestinationName() ))
				{
					displayKeyName = "ShizafonFinisherStackerTray";
					handleStaplerStatus = true;
				}
				else if ( "Booklet".equals( destination.getDestinationName() ))
				{
					displayKeyName = "ShizafonFinisherBookletTray";
					handleStaplerStatus = true;
				}
				else if ( "TriFold".equals( destination.getDestinationName() ))
				{
					displayKeyName = "ShizafonFinisherTriFoldTray";
					handleStaplerStatus = false;
				}
				
				handleDestination(destination, displayKeyName,handleStaplerStatus);
			}
		}	

	}
	
	private void handleDestination(FinisherDestination destination, String displayKeyName, boolean handleStaplerStatus)
	{
		String staplesStatus = null;
		String staplerStatus = null;
	
		if ( handleStaplerStatus ) //Stacker, Booklet, 
		{
			// Both sides start as ready, so a missing staple operation counts as ready for that
			// side.
			int statusFront = STAPLER_STAPLES_READY;
			int statusRear = STAPLER_STAPLES_READY;
			Iterator iter = destination.getOperations();
			while ( iter.hasNext() )
			{
				FinisherOperation operation = (FinisherOperation)iter.next();
				String name = operation.getOperationName();
				
				// If two operations share a name, the last one seen wins.
				if ( "Staple_Corner_0_1".equals(name) ) //Front staples
				{
					statusFront = operation.getStatus();
				}
				else if ( "Staple_Corner_1_1".equals(name) ) //Rear staples
				{
					statusRear = operation.getStatus();
				}
			}
			
			staplesStatus = getStaplesStatus(statusFront, statusRear);
			staplerStatus = getStaplerStatus(statusFront, statusRear);
		}
		else
		{
			staplesStatus = N_A_KEY;
			staplerStatus = N_A_KEY;
		}
		
		String statusDisplayKey = getDestinationStatus(destination);
		Object[] rowValue = getFinisherRow(displayKeyName,statusDisplayKey, staplerStatus,staplesStatus);				
		m_currentInfo.addRow(rowValue);
		// The destination name is appended after the logical finisher name that analyzeCurrentInfo
		// already added.
		m_connectedResources.add( destination.getDestinationName() );
	}
	
	/**
	 * Returns Broken when both sides are broken, BrokenFront or BrokenRear when one is, otherwise
	 * Ready; e.g. front 5 and rear 0 give BrokenFront, while front 1 and rear 5 give Broken.
	 */
	private String getStaplerStatus(int statusFront, int statusRear)
	{
		String staplerStatus = "ShizafonFinisherStatusReady";
		if ( (statusFront == STAPLER_BROKEN_STAPLES_READY  || 
			 statusFront == STAPLER_BROKEN_STAPLES_EMPTY ) &&
			 (statusRear == STAPLER_BROKEN_STAPLES_READY || 
			 statusRear == STAPLER_BROKEN_STAPLES_EMPTY  ))
			 {
				 staplerStatus = "ShizafonFinisherStatusBroken";
			 }
		else if ( statusFront == STAPLER_BROKEN_STAPLES_READY || 
							statusFront == STAPLER_BROKEN_STAPLES_EMPTY )
		{
			staplerStatus = "ShizafonFinisherStatusBrokenFront";	
		}
		else if ( statusRear == STAPLER_BROKEN_STAPLES_READY ||	
						statusRear == STAPLER_BROKEN_STAPLES_EMPTY )				
		{				
			staplerStatus = "ShizafonFinisherStatusBrokenRear";	 
		} 
		
		return staplerStatus;

	}		
	
	/**
	 * Same pattern for staples: e.g. front 4 and rear 5 give Empty, front 0 and rear 4 give
	 * EmptyRear, and front 5 with rear 0 gives EmptyFront alongside a BrokenFront stapler.
	 */
	private String getStaplesStatus(int statusFront, int statusRear)
	{
		String staplesStatus = "ShizafonFinisherStatusReady";

		if ( (statusFront == STAPLER_READY_STAPLES_EMPTY  || 
			 statusFront == STAPLER_BROKEN_STAPLES_EMPTY ) &&
			 (statusRear == STAPLER_READY_STAPLES_EMPTY || 
			 statusRear == STAPLER_BROKEN_STAPLES_EMPTY  ))
			 {
				 staplesStatus = "ShizafonFinisherStatusEmpty";
			 }
		else if ( statusFront == STAPLER_READY_STAPLES_EMPTY || 
							statusFront == STAPLER_BROKEN_STAPLES_EMPTY )
		{
			staplesStatus = "ShizafonFinisherStatusEmptyFront";	
		}
		else if ( statusRear == STAPLER_READY_STAPLES_EMPTY ||	
						statusRear == STAPLER_BROKEN_STAPLES_EMPTY )				
		{				
			staplesStatus = "ShizafonFinisherStatusEmptyRear";	 
		} 
		
		return staplesStatus;

	}						

	/**
	 * Maps the five known destination codes to display keys; e.g. code 3 gives Misplaced, and an
	 * unknown code such as 7 shows as Ready.
	 */
	private String getDestinationStatus(FinisherDestination destination)
	{
		String statusDisplayKey = "ShizafonFinisherStatusReady";
		int status = destination.getStatus();
		switch (status)
		{
			case DESTINATION_STATUS_READY:
				statusDisplayKey = "ShizafonFinisherStatusReady";
				break;
			case DESTINATION_STATUS_FULL:
				statusDisplayKey =  "ShizafonFinisherStatusFull";
				break;
			case DESTINATION_STATUS_UNAVAILABLE:
				statusDisplayKey = "ShizafonFinisherStatusUnavailable";
				break;
			case DESTINATION_STATUS_MISPLACED:
				statusDisplayKey = "ShizafonFinisherStatusMisplaced";
				break;
			case DESTINATION_STATUS_BROKEN:
				statusDisplayKey = "ShizafonFinisherStatusBroken";
				break;
			default:
				statusDisplayKey = "ShizafonFinisherStatusReady";
				break;
		}	 
		
		return statusDisplayKey;
	}
	
	private void handleOCTFinisher(LogicalFinisherInfo logicalFinisher)
	{
		// Reads the status of the first physical finisher only; OCT adds no destination names to
		// the connected vector.
		PhysicalFinisher finisher = (PhysicalFinisher)logicalFinisher.getFinishers().next();
		
		String statusDisplayKey = "ShizafonFinisherStatusReady"; 
		int status = finisher.getStatus();
		//Any non-zero status is shown as full
		if ( status != 0 )
		{
			statusDisplayKey = "ShizafonFinisherStatusFull";
		}
		
		Object[] rowValue = getFinisherRow("ShizafonFinisherOCT", statusDisplayKey);
		
		m_currentInfo.addRow(rowValue);
	}	
	
	private void handleSCTFinisher(LogicalFinisherInfo logicalFinisher)
	{
		// The SCT row is always Ready; none of its data is read.
		Object[] rowValue = getFinisherRow("ShizafonFinisherSCT", "ShizafonFinisherStatusReady");
		m_currentInfo.addRow(rowValue);
	}
	
	/**
	 * Shorthand for rows without a stapler: both stapler cells get the N_A key.
	 */
	private Object[] getFinisherRow(String finisher, String status)
	{
		return getFinisherRow(finisher,status,N_A_KEY,N_A_KEY);
	}
	/**
	 * Localizes each of the four keys and wraps it in a cell at its fixed column index.
	 */
	private Object[]  getFinisherRow(String finisherDisplayKey, String statusDisplayKey,
		String staplerStatusKey, String staplesStatusKey)
	{
		Object[] rowValue = new Object[MODEL_COL]; //4 columns
		String finisher = getPrinterMonitorDisplay(finisherDisplayKey);
		String status = getPrinterMonitorDisplay(statusDisplayKey);
		
		rowValue[ITEM_COL] = new PrinterMonitorCell(finisher);
		rowValue[STATUS_COL] = new PrinterMonitorCell(status);
		
		String staplerStatus = getPrinterMonitorDisplay(staplerStatusKey);
		String staplesStatus = getPrinterMonitorDisplay(staplesStatusKey);
		
		rowValue[STAPLER_COL] = new PrinterMonitorCell(staplerStatus);
		rowValue[STAPLES_COL] = new PrinterMonitorCell(staplesStatus);
		
		return rowValue;
	}

}
