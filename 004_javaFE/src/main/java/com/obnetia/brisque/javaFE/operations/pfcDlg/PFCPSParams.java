package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.common.FontHandler;
import com.obnetia.brisque.javaFE.resources.fontsResource.FontParamsDialogs;

import java.util.ArrayList;

/**
 * The actual parameters or internal data
 * of the broker
 */
public class PFCPSParams implements ParamsInterface
{
/**
 * Holds the preflight dialog values. They are read from two job-ticket nodes: the "pfc" step's
 * DLGpfc set and the JobTicketCommonAppl step's JobTicketCommonDialog set.
 */
private BJobTicket bJobTicket ;  
private int appInstance ;

private boolean checkHiRes ;
private boolean supportApr;
private boolean supportOpi ;
private boolean supportDcs ;
private boolean fonts ;
private boolean substituteFonts;
private String defaultFont;
/**
 * saveParams writes TB_FontSubstitution and LB_Default_Font only while this is true. It is set
 * through ifFontWasChanged.
 */
private boolean fontValuesWereChanged=false;
private boolean spotcolors ;

private boolean comments ;
private String ErrorHandling ;
private boolean ifCreateReport; 
private boolean ifAlwaysShow; 
private BConnector bConnector; //connector to the server from jte (if we call it from brisque)
private FontHandler fontHandler;
/**
 * True only when the editor state is 1. The operation constructor leaves it false. It is passed on
 * to FontParamsDialogs when loading fonts.
 */
boolean isOperationStep = false;

	public PFCPSParams(BJobTicket b_JobTicket, JTEUtils utils , int app_Instance)
	{	
		bJobTicket = b_JobTicket ; 
		appInstance = app_Instance;
		bConnector = utils.getConnector();
		fontHandler = new FontHandler(bConnector);
		isOperationStep = (utils.getJTEState() == 1);
	}
	
	public PFCPSParams(BJobTicket b_JobTicket, BConnector connector , int app_Instance) //constructor for operation
		{
		bJobTicket = b_JobTicket ; 
		appInstance = app_Instance;
		bConnector = connector;
		fontHandler = new FontHandler(bConnector);
		}
	/**
	 * load delegates loading parameters to appropriate methods.
	 */
		public void load()
		{
		// Dialog values are loaded before common values, so a PreviewOptionMenu1 found in the
		// common set replaces the ErrorHandling read from DLGpfc.
		bJobTicket.setToStep("pfc", appInstance);
		bJobTicket.setToChild("PrmSet","DLGpfc", false);
		
		loadDialogParams(bJobTicket.getAttrHandler());
		
		bJobTicket.setToStep("JobTicketCommonAppl", appInstance);
		bJobTicket.setToChild("PrmSet","JobTicketCommonDialog", false);

		loadCommonParams(bJobTicket.getAttrHandler());	
		}

	/**
	 * Reads from the given ticket and instance. save still writes to the ticket and instance
	 * passed to the constructor.
	 */
	public void reload(BJobTicket bjt, int appInst)
			{
			bjt.setToStep("pfc", appInst);
			bjt.setToChild("PrmSet","DLGpfc", false);
			
			loadDialogParams(bjt.getAttrHandler());
			
			bjt.setToStep("JobTicketCommonAppl", appInst); 
			bjt.setToChild("PrmSet","JobTicketCommonDialog", false);

			loadCommonParams(bjt.getAttrHandler());	
			}
		
		
		public void save()
		{
		saveParams();
		}

	/**
		@Description: Loads from Job Ticket Current parameters
		@Return Data: None
	 */
	public void loadDialogParams(JTAttrHandler attrHandler)
	{
	  
		//examine attributes and update appropriate flags
		checkHiRes = attrHandler.getBoolean("TB_CheckApr", false);
		spotcolors = attrHandler.getBoolean("TB_SpotColors", false);
		fonts = attrHandler.getBoolean("TB_Fonts", false);
		comments = attrHandler.getBoolean("TB_Comments", false);
		// "Yes" means create the report and always show it. "No" means no report. Any other value,
		// such as "On_Error", means create the report without always showing it.
		String showres = attrHandler.getText("OM_Show_Results", false);
		if( showres.equals("Yes"))
		{
			ifAlwaysShow=true;
			ifCreateReport=true;
		}
		else
		{
			ifAlwaysShow=false;
			if (showres.equals("No"))
				ifCreateReport=false;
			else
				ifCreateReport=true;
		}
			
		ErrorHandling = attrHandler.getText("PreviewOptionMenu", false);

	}
	
	public void loadCommonParams(JTAttrHandler attrHandler) //load common params in JobTicketCommonDialog step
	{
		// status is checked right after each read. ErrorHandling is replaced only when
		// PreviewOptionMenu1 was found.
		String tmpStr = attrHandler.getText("PreviewOptionMenu1", false);
		if (attrHandler.status()==0) 
		{
			ErrorHandling = tmpStr;
		}
		// A missing TB_APR, TB_OPI or TB_DCS counts as true, not as the false default passed to
		// getBoolean.
		supportApr = attrHandler.getBoolean("TB_APR", false);
		if (attrHandler.status()!=0) //if parameter wasn't found
			supportApr = true;
		supportOpi = attrHandler.getBoolean("TB_OPI", false);
		if (attrHandler.status()!=0) //if parameter wasn't found
			supportOpi = true;
		supportDcs = attrHandler.getBoolean("TB_DCS", false);
		if (attrHandler.status()!=0)
			supportDcs = true;
		
		// The default font and the substitution flag come from FontParamsDialogs, which uses the
		// connector and the operation-step flag.
		FontParamsDialogs fontParams = new FontParamsDialogs(isOperationStep);
		fontParams.loadParams(attrHandler, bConnector);
		defaultFont  = fontParams.getDefaultFont();
		substituteFonts = fontParams.isFontSubstituted();
		System.out.println("Default font = " + defaultFont);
		System.out.println("Substitute font font = " + substituteFonts);
		
		
		
	}
	/**
  	@Description: Saves current parameters to job ticket
	@Return Data: None
	 */
	
   
	private void saveParams()
	{
		//save dialog box
		bJobTicket.setToStep("pfc", appInstance);
		bJobTicket.setToChild("PrmSet","DLGpfc", false);
        
		JTAttrHandler attrHandler=bJobTicket.getAttrHandler();

		//examine attributes and update appropriate flags
		attrHandler.setBoolean("TB_CheckApr", checkHiRes, false);
		// APR, OPI and DCS are written to both nodes, while loading reads them only from the
		// common node.
		attrHandler.setBoolean("TB_APR", supportApr,false);
		attrHandler.setBoolean("TB_OPI", supportOpi,false);
		attrHandler.setBoolean("TB_DCS", supportDcs,false);
		attrHandler.setBoolean("TB_SpotColors", spotcolors,false);
		attrHandler.setBoolean("TB_Fonts", fonts,false);
		attrHandler.setBoolean("TB_Comments", comments,false);

		String showresults="";

		// Reverses the load mapping. With no report the value is "No" whatever ifAlwaysShow holds.
		// With a report it is "Yes" when always shown, otherwise "On_Error".
		if (ifCreateReport==false)
			showresults = "No";
		else if (ifAlwaysShow)
			showresults = "Yes";
		else showresults="On_Error";
			
		attrHandler.setText("OM_Show_Results", showresults,false);
		//save combo box
		attrHandler.setText("PreviewOptionMenu", ErrorHandling, false);

		if (fontValuesWereChanged)
		{
		attrHandler.setBoolean("TB_FontSubstitution", substituteFonts, false);
		attrHandler.setText("LB_Default_Font", defaultFont, false);
		}
		// The same attrHandler object fetched for DLGpfc is used for the writes below.
		bJobTicket.setToStep("JobTicketCommonAppl", appInstance);
		bJobTicket.setToChild("PrmSet","JobTicketCommonDialog", false);
		
		//save combo box
		attrHandler.setText("PreviewOptionMenu1", ErrorHandling, false);

		if (fontValuesWereChanged)
		{
		attrHandler.setBoolean("TB_FontSubstitution", substituteFonts, false);
		attrHandler.setText("LB_Default_Font", defaultFont, false);
		}
		
		attrHandler.setBoolean("TB_APR", supportApr,false);
		attrHandler.setBoolean("TB_OPI", supportOpi,false);
		attrHandler.setBoolean("TB_DCS", supportDcs,false);
		
	}
   
	//accessor methods
	/**
  	@Description: get/set whether to check high resolution
	 */
   public boolean  getcheckHiRes()
   {
       return  checkHiRes; 
   }
   public void setcheckHiRes(boolean check_Apr)
   {
       this.checkHiRes=check_Apr; 
   }

	/**
  	@Description: get/set whether system option for APR 
	 */
   public boolean  getAPR()
   {
       return  supportApr; 
   }
   public void setAPR(boolean m_supportApr)
   {
       this.supportApr=m_supportApr; 
   }

	/**
  	@Description: get/set whether system option for OPI 
	 */
   public boolean  getOPI()
   {
       return  supportOpi; 
   }
   public void setOPI(boolean m_supportOpi)
   {
       this.supportOpi=m_supportOpi; 
   }
   
	/**
  	@Description: get/set whether system option for DCS 
	 */
   public boolean  getDCS()
   {
       return  supportDcs; 
   }
   public void setDCS(boolean m_supportDcs)
   {
       this.supportDcs=m_supportDcs; 
   }
	/**
  	@Description: get/set whether to check spot colors
	 */
   public boolean getspotcolors()
   {
       return  spotcolors; 
   }
   public void setspotcolors(boolean m_spotcolors)
   {
       this.spotcolors=m_spotcolors; 
   }
	/**
  	@Description: get/set whether to check fonts
	 */
   public boolean getfonts()
   {
       return fonts; 
   }
   public void setfonts(boolean m_fonts)
   {
      this.fonts = m_fonts;
   }
   
   /**
    * Controls whether save writes the font values. Leaving it false keeps the stored font settings
    * untouched.
    */
   public void ifFontWasChanged(boolean v)
	{
		fontValuesWereChanged=v;
	}
   
	/**
  	@Description: get/set whether to check comments
	 */
   public boolean getcomments()
   {
       return  comments; 
   }
   public void setcomments(boolean m_comments)
   {
       this.comments=m_comments; 
   }

	/**
  	@Description: get/set whether to create report
	 */
   public boolean getCreateReport()
   {
       return  ifCreateReport; 
   }
   public void setCreateReport(boolean createReport)
   {
       this.ifCreateReport=createReport; 
   }
   
	/**
  	@Description: get/set whether and when to show report on screen
	 */
   public boolean getAlwayShow()
   {
       return  ifAlwaysShow; 
   }
   
   /**
    * This value reaches the ticket only when create report is true. Otherwise "No" is saved.
    */
   public void setAlwayShow(boolean ifAlways)
   {
       this.ifAlwaysShow=ifAlways; 
   }
   
   /**
 	@Description: get/set whether and how to handle errors
	 */
   public String getErrorHandling()
   {
       return  ErrorHandling; 
   }
   public void setErrorHandling(String m_ErrorHandling)
   {
    this.ErrorHandling=m_ErrorHandling; 
   }
     /**
 	@Description: get/set the default font
	 */
   public String getdefaultFont()
   {
       return  defaultFont; 
   }
   public void setdefaultFont(String m_defaultFont)
   {
     this.defaultFont=m_defaultFont; 
   }
   
    /**
 	@Description: get/set whether to substitute fonts
	 */
   public boolean getsubstituteFonts()
   {
       return  substituteFonts; 
   }
   public void setsubstituteFonts(boolean m_substituteFonts)
   {
        this.substituteFonts=m_substituteFonts; 
   }

   
	/**
  	@Description: get connection to server
	 */
   	public BConnector getServer()
	{
		return bConnector;
	}
   
	/**
  	@Description: loads the fonts list
	 */
	public ArrayList getFontsList()
	{
	 // Font names come from the FontHandler built on the connector in the constructor.
	 return fontHandler.getFontsNames();

	}
	
   
   
}
