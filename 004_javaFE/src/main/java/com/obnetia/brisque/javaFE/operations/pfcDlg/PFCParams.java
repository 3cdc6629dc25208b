package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.util.ActionTypes;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.common.BCmdFileType;

/**
 * A class for loading and obtaining the parameters of pfc
 */
public class PFCParams 
{

/**
 * Finds the input type and the Q Manager flags for one pfc step from the job ticket.
 */
public BJobTicket bJobTicket; 
private int appInstance ;
private JTAttrHandler attrHandler;
String inputType="";
private String[] inputFilesWithPath;
boolean isQManagerMode =false;
boolean ifShowResults =false; 

/**Creates the parameters for the operations
* @param b_JobTicket The job ticket
* @param _appInstance The first/second...app instance of this type
*/
public PFCParams(BJobTicket b_JobTicket, int _appInstance)
	{	
		bJobTicket = b_JobTicket ; 
		attrHandler= bJobTicket.getAttrHandler();
		appInstance =_appInstance;
	}

	/*
	 * loads the parameters from the job ticket and sets the q manager mode
	 * from the editor state
	 * @param utils editor utilities
	 */
	public void load(JTEUtils utils)//for jte edit step
	{
		// Editor states 4 and 5 count as Q Manager mode.
		isQManagerMode = (utils.getJTEState() == 5) || (utils.getJTEState() == 4) ;
		loadParams(utils.getConnector(),utils);
	}

	/**
	loads the parameters and turns on q manager mode and showing results
	@param connector connector to server
	 */
	public void load(BConnector connector)//for jte files
	{
		// Runs after loadParams, so both flags end up true whatever TB_ShowResultsQM held.
		loadParams(connector, null);
		isQManagerMode = true; 
		ifShowResults = true;

	}

	private void loadParams(BConnector bConnector, JTEUtils utils)
	{
		// Reads step instance 0, not appInstance.
		bJobTicket.setToStep("pfc", 0);
		bJobTicket.setToChild("PrmSet","DLGpfc", false);
		
		ifShowResults = bJobTicket.getAttrHandler().getBoolean("TB_ShowResultsQM", false);
		// A missing attribute means results are not shown.
		if (bJobTicket.status()!=0)	//attribute missing
			ifShowResults = false;
		
		bJobTicket.setToStep("JobTicketCommonAppl", 0);
		bJobTicket.setToChild("PrmSet","JobTicketCommonDialog", false);
		
		// attrHandler was fetched in the constructor and is reused after moving the ticket to the
		// common step.
		inputFilesWithPath = attrHandler.getList("JobTicketInputFiles",false);
		String stepInputType = getInputFileType(utils);	
		//will return "pdf" , "ps" or "" if type wasn't found 
		setInputType(stepInputType);

		System.out.println("input type for step: "+appInstance+" "+stepInputType);
		
		// An empty type means no earlier step gave a single output type, so the input files are
		// typed one by one.
		if (stepInputType.length()==0) // type unknown from previous steps: determine it from the input files
		{
			String prev= "", curr="";
			BCmdFileType fTyper = new BCmdFileType();
			for ( int i = 0 ; i< inputFilesWithPath.length; i++)
			{
			fTyper.setInputFileName(inputFilesWithPath[i]);
			try 
			{
			fTyper = (BCmdFileType)bConnector.execute(fTyper,"JTE") ;
			}
			catch (Exception e)
			{
				System.err.println("PFCParams: Failed to determine input file type with ftyper "+ inputFilesWithPath[i]);
				e.printStackTrace();
			}
			curr = fTyper.getFileType();
			// The first file sets the type. Every later file must match it, and each typing must
			// return status 0. A mismatch or failure clears the type and stops. Example: PS, PS,
			// PDF gives "". No input files also gives "".
			if ((curr.equals(prev) || i==0) && fTyper.getStatus()==0)
			{
				prev = curr;	//init prev for first instance
				System.out.println("File "+inputFilesWithPath[i]+ " type "+prev);
				
			}
			else
			{
				prev ="";
				break;	//if found different types. will be used default
			}	
			}
			// Anything but PDF or PS, in any case, leaves the type unknown.
			if (prev.equalsIgnoreCase("PDF"))
				setInputType("pdf");
			else if (prev.equalsIgnoreCase("PS"))
			  setInputType("ps");
			else 
				setInputType("");
				
		}		
	}
	
	private void setInputType(String type)
	{
		inputType=type;
	}
	
	/**
	 * Gets the input file type after loading the parameters of
	 * pfc
	 * @return The type of the input file
	 */
	public String getInputType()
	{
		return inputType;
	}
	  
	/*determine input type:
	 * look at the output types of the steps before this one
     */  
 
	private String getInputFileType(JTEUtils utils)
	{
		bJobTicket.setToStep("JobTicketDescriptionAppl", 0);
		bJobTicket.setToChild("PrmSet","JobTicketDescriptionDialog", false);

		String[] stepsList = attrHandler.getList("JobTicketStepsList", false);

		//count how many pfc apps there are previously
		int count = 0;
		int itemsCount =stepsList.length; 
		String returnType ="";
		int i;
		// Stops at the index of the appInstance-th "pfc" entry, counting from 0. If that entry is
		// absent, i ends at the list length.
		for ( i = 0 ; i < itemsCount; i++)
		{
			String tmp = stepsList[i];
			if (tmp.equals("pfc"))
			{
			if (count == appInstance) 
				break;		//assume always found = no check
			else
				count++;
			}  
		}
		
		//now look for previous apps and try to find type form highest if they have common type
		if (i!=0)
		{
		itemsCount = i-1;
		String outputType="";
		if (utils != null)
		{
		ActionTypes actTypes  =utils.getActionTypes();
		// Searches backward from the nearest earlier step. The first step with a single usable
		// type decides.
		for ( int j = itemsCount; j>=0; j--)
			{
			outputType=  getOutType(actTypes, stepsList[j]);
			if (!outputType.equals(""))
				{
				returnType = outputType;
				break;		
				}
			}
		}
		else //called from editor
		{
			//create BJobTicket from file
			String fullPathForConfigFile = "d:\\javaBrisque\\config\\";
			fullPathForConfigFile +=  "actionTypes.conf";
			BJobTicket atc = new BJobTicket();
			atc.parse(fullPathForConfigFile);

			if (atc.status()== 0)
			{
			for (int j=itemsCount; j>=0; j--)
			{
				outputType= getOutType(atc, stepsList[j]);
				if (!outputType.equals(""))
				{
					returnType=outputType;
					break;
				}
			}
			}
			else
			System.out.println("error reading from "+fullPathForConfigFile);
		}
		}
		
		return returnType;
	}
	

	private String getOutType(BJobTicket atc, String prevAppl)
	{
			atc.setToStep(prevAppl,0);
			atc.setToChild("PrmSet","LegalOutputTypes", false);
			JTAttrHandler atcHandler = atc.getAttrHandler();
			String[] outTypes= atcHandler.getList("GenricTypes",false);
		
			// Only a step with exactly one output type counts. Here "PS" and "PDF" must match case
			// exactly.
			if (outTypes==null || outTypes.length != 1)
				{
				return "";
				}

			if (outTypes[0].equals("PS"))
				return "ps";
			else if (outTypes[0].equals("PDF"))
				return "pdf";
		  	
			return "";
			
			
	}
  
	private String getOutType(ActionTypes atc, String prevAppl)
	{
		    String[] outTypes=atc.getGenericOutputTypes(prevAppl);
 			// Falls back to the specific output types when no generic ones are listed.
 			if (outTypes==null || outTypes.length==0)
			{
				outTypes=atc.getSpecificOutputTypes(prevAppl);
			}

		
		
			if (outTypes==null || outTypes.length != 1)
				{
				return "";
				}
			
			System.out.println("application:"+prevAppl+". Output types:"+outTypes[0] );
			

			// Unlike the file-based variant, this comparison ignores case.
			if ((outTypes[0].equalsIgnoreCase("PS")))
				return "ps";
			else if (outTypes[0].equalsIgnoreCase("PDF"))
				return "pdf";
		  	
			return "";
			
			
	}
	
	/**
	 * Asks if the results of the operations should be shown after the operation
	 * finished
	 * @return True if the results should be shown
	 */
	public boolean ifShowResults()
	{
		// Results are shown only in Q Manager mode, even when the attribute is set.
		return isQManagerMode && ifShowResults;
	}

	/**
	 * Asks if the operation is executed using Q Manager
	 * @return True if Q Manager is being used
	 */
	public boolean isQMode()
	{
		return isQManagerMode;
	}
	
	public String[] getInputFilesPaths()
	{
		return inputFilesWithPath;
	
	}
	
	
	

}
