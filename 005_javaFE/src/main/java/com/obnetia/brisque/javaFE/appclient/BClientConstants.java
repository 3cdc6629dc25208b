package com.obnetia.brisque.javaFE.appclient;

/** Static constants to be used in brisque client objects */
public interface BClientConstants
{

  /** 0 for process + output mode */
  public static final int ST_CPU_OUTPUT = 0;
  /** 1 for process mode */
  public static final int ST_CPU       = 1;
  /** 2 for output mode */
  public static final int ST_OUTPUT    = 2;

  /** 0 for a failed device */
  public static final int DEV_FAILED    = 0;
  /** 1 for an available device */
  public static final int DEV_AVAILABLE = 1;  
  /** 2 for an active device */
  public static final int DEV_ACTIVE    = 2; 
  /** 3 for an on hold device */
  public static final int DEV_HOLD      = 3;        

  /** Operation preview constant */
  public static final String OP_PREVIEW   = "preview";
  /** Operation translate constant */
  public static final String OP_TRANSLATE = "translate";
  /** Operation pack-rip constant */
  public static final String OP_PACK_RIP  = "PCFRip";
   
  /** The Locator Window jobTicket identifier */
  public static final int   JOB_TICKET  = 0;
  /** The Locator Window layout identifier */
  public static final int   LAYOUT      = 1;
  /** The Locator Window page identifier */
  public static final int   PAGE        = 2; 

  //queue manager fields
  /** Queue Manager Running Queue Identifier */
  public static final int         QM_RUNNING       = 0;
  /** Queue Manager Waiting Queue Identifier */
  public static final int         QM_WAITING       = 1;
  /** Queue Manager Hold Queue Identifier */
  public static final int         QM_HOLD          = 2;
  /** Queue Manager Failed Queue Identifier */
  public static final int         QM_FAILED        = 3;
  /** Queue Manager Completed Queue Identifier */
  public static final int         QM_COMPLETED     = 4;
  /** Queue Manager Number of Queues */
  public static final int         QM_QUEUE_COUNT   = 5;
  /** Queue Manager Queue Names */
  public static final String[]    QM_QUEUE_NAMES   = {"Running", "Waiting", "On Hold", "Failed", "Successful"};
  /** Queue Manager Cpu identifier */
  public static final String      QM_CPU           = "cpu";
  /** Queue Manager Cpu name */
  public static final String      QM_CPU_TEXT      = "Brisque Processes";
  /** Queue Manager Preview identifier */
  public static final String      QM_PREVIEW       = "preview";       
  
  /** Queue Manager No Queue Identifier */
  public static final int         QM_NONE                = -1;
  /** Queue Manager Initialization Event Identifier */
  public static final int         QM_INIT                = 0;
  /** Queue Manager Update Operation Event Identifier */
  public static final int         QM_UPDATE_OPERATION    = 1;
  /** Queue Manager Update Device Event Identifier */
  public static final int         QM_UPDATE_DEVICE       = 2;
  /** Queue Manager Job Update Event Identifier */
  public static final int         QM_UPDATE_JOB          = 3;
  /** Queue Manager Change Job Priority Event Identifier */
  public static final int         QM_CHANGE_JOB_PRIORITY = 4;
  /** Queue Manager Add or Move Job Event Identifier */
  public static final int         QM_ADD_OR_MOVE_JOB     = 5;
  /** Queue Manager Job Delete Event Identifier */
  public static final int         QM_DELETE_JOB          = 6;
  /** Queue Manager Update Station Event Identifier */
  public static final int         QM_UPDATE_STATION      = 7;
  
  /** Queue Manager Cancel Job Command Identifier */
  public static final int         QM_CMD_CANCEL_JOB    = 3;
  /** Queue Manager Suspend Job Command Identifier */
  public static final int         QM_CMD_SUSPEND_JOB   = 5; 
  /** Queue Manager Resume Job Command Identifier */
  public static final int         QM_CMD_RESUME_JOB    = 6; 
    
  /** FileBrowser Argument Signature */
  public static final String      FB_ARGS_SIGNATURE    = " ///// FB ///// "; 

}
