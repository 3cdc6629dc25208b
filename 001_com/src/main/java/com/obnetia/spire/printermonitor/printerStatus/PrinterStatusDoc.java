/*
 * Keeps one shared printer status model. It loads an XML table that maps each internal status name
 * to a display key or to a display method found by reflection, and it turns incoming resource
 * groups into the fields of one PrinterStatusInfo. getInstance builds the mapping table first,
 * then the default status, then the current info, so the default text can already be looked up. A
 * resource passed to analyzeCurrentInfo for this doc's own group rebuilds the status, details and
 * general lists, while other accepted groups only append to the general lists. Closing a printer
 * monitor view removes the general entries named in the event list.
 */
package com.obnetia.spire.printermonitor.printerStatus;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.resourcesparserutils.InternalMessageType;
import com.obnetia.spire.javabase.resourcesparserutils.MessageTranslationUtilFactory;
import com.obnetia.spire.printermonitor.PrinterMonitorDoc;
import com.obnetia.spire.printermonitor.PrinterMonitorViewBase;
import com.obnetia.spire.printermonitor.PrinterMonitorViewClosedEvent;
import com.obnetia.spire.printermonitor.PrinterMonitorViewClosedListener;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class PrinterStatusDoc extends PrinterMonitorDoc{
  //=============================== Variables
  protected static PrinterStatusDoc m_thisDoc =null;
  /**
   * One object that is changed in place; the panel holds the same reference, so it sees each
   * update without fetching again.
   */
  protected PrinterStatusInfo m_currentInfo=new PrinterStatusInfo();
  /**
   * Maps an internal status name to its PrinterStatusValue. It is filled once from MAPPING_XML,
   * and a later param with the same name replaces the earlier one.
   */
  protected Hashtable m_statusMappingHash=new Hashtable();
  /**
   * Resource groups outside this doc's own group that are still accepted, and whose general
   * entries are dropped when a view closes.
   */
  private static final String[] m_eventGeneralInfo={"NetworkSettingsViaIOT_UI"};
  //=============================== Constants
  protected static final String MAPPING_XML = "Resources/PrinterMonitorResources/PrinterStatus.xml";
  protected static final String METHOD_ATT = "Method";
  protected static final String DEFUALT_STATUS_ATT = "DEFUALT_STATUS";
  protected static final String STATUS_NAME = "Status";
  protected static final String STATUS_DETAILS_NAME = "StatusDetails";
  protected static final String STATUS_INFO_NAME = "StatusInfo";
  protected static final String GENERAL_STATUS_NAME = "GeneralStatus";
  protected static final String STATUS_WAIT_NAME = "WaitTime";
  protected static final String UNMACHED_RESOURCES_GROUP_NAME = "UnmachedResourcesGroup";
  protected static final String STATUS_MEDIA_SIZE_EXCEPTION_NAME = "MediaSizeException";
  /**
   * Not final, because initStatusMappingHash replaces it with the body's DEFUALT_STATUS attribute
   * when that attribute is non-empty.
   */
  protected static String DEFUALT_STATUS = "No_Communication";
  /**
   * Used as the main status when the details end up empty or plural and the group has no Status
   * param. It is also dropped from the details when other details exist.
   */
  protected static String FAULT_STATUS = "Attention_Required";
  protected static final String MINNUTES_KEY = "minutes";
  //=============================== Methods
  protected PrinterStatusDoc(){
    super("PrinterStatus");
    logInfo("PrinterStatusDoc:: PrinterStatusDoc() end");
  }
  //-----------------------------------------------
  public static PrinterStatusDoc getInstance(){
    if (m_thisDoc == null) {
      m_thisDoc = new PrinterStatusDoc();
      // The mapping must be loaded before setDefaultInfo, because getDisplay reads the hash;
      // otherwise the default display would be "".
      m_thisDoc.initStatusMappingHash();
      m_thisDoc.setDefaultInfo();
      m_thisDoc.initCurrentInfo();
      // Registered once, when the instance is created.
      PrinterMonitorViewBase.addPrinterMonitorViewClosedListener(new PrinterMonitorViewClosedListener() {
            public void viewClosed(PrinterMonitorViewClosedEvent e) {
              m_thisDoc.printerViewClosed(e);
            }
      });
    }
    return m_thisDoc;
  }
  //------------------------------------------------
  public PrinterStatusInfo getCurrentInfo(){
     return m_currentInfo;
  }
  //-------------------------------------------------
  protected void setDefaultInfo(){
     m_currentInfo.m_internalValueStatus=DEFUALT_STATUS;
     // Passes a null resource, so display methods reached here must tolerate null;
     // getWarmingUpDisplay, for example, then skips the wait time.
     m_currentInfo.m_displayStatus=getDisplay(DEFUALT_STATUS, null);
  }
  //--------------------------------------------------
  protected void initStatusMappingHash(){
    logInfo("PrinterStatusDoc:: initStatusMappingHash - start");
    try{
      // Any failure while loading or reading is logged and swallowed. The hash keeps what was
      // filled so far, which may be nothing, and then every getDisplay returns "".
      IDataDoc statusMappingDoc = DataDocUtils.loadFromClassPath(MAPPING_XML);
      if (statusMappingDoc != null){
        IDataGroup body = statusMappingDoc.getBody();
        String defualtStatus = body.getAttribute(DEFUALT_STATUS_ATT);
        if ((defualtStatus != null) && (defualtStatus.length() > 0)){
          DEFUALT_STATUS=defualtStatus;
        }
        // Each body param becomes one entry: its name is the internal status, its string value is
        // the display key, and its optional Method attribute names a display method.
        IDataParam param = body.nextIDataParam();
        PrinterStatusValue value=null;
        while (param != null){
          value=new PrinterStatusValue();
          value.m_internalName=param.getName();
          value.m_displayKey=param.getStringValue();
          value.m_methodCall=param.getAttribute(METHOD_ATT);
          m_statusMappingHash.put(value.m_internalName, value);
          param = body.nextIDataParam();
        }
      }
    }catch(Exception e){
      logInfo("PrinterStatusDoc:: initStatusMappingHash - Exception "+ e.getMessage());
    }
    logInfo("PrinterStatusDoc:: initStatusMappingHash - end");
  }
  //-------------------------------------------------
  @Override
  protected boolean intrestedInResourceEvent(String groupName){
    boolean res=false;
    // Accepts this doc's own group or any name listed in m_eventGeneralInfo; groupName must not be
    // null.
    if (groupName.equals(m_groupName)){
      res=true;
    }else{
      for (int i=0;i<m_eventGeneralInfo.length;i++){
        if (groupName.equals(m_eventGeneralInfo[i])){
           res=true;
           break;
        }
      }
    }   
    return res;
  }
  //-------------------------------------------------
  @Override
  protected void analyzeCurrentInfo(IDataGroup resource){
    logInfo("PrinterStatusDoc:: analyzeCurrentInfo() start");
    if (resource!=null){
      try{
        String groupName=resource.getName();
        if (groupName.equals(m_groupName)){      
          // The top-level Status param sets the main status, but fillStatusDetails may replace it
          // right after.
          IDataParam param = resource.getIDataParamByName(STATUS_NAME);
          if (param != null){
            String status = new String(param.getStringValue());
            m_currentInfo.m_internalValueStatus=status;
            m_currentInfo.m_displayStatus=getDisplay(status,resource);
            logInfo("PrinterStatusDoc:: analyzeCurrentInfo() m_currentInfo.m_internalValueStatus "+m_currentInfo.m_internalValueStatus);
            logInfo("PrinterStatusDoc:: analyzeCurrentInfo() m_currentInfo.m_displayStatus "+m_currentInfo.m_displayStatus);
          }
          // Order matters: details can override the main status, and fillGeneralStatus then clears
          // the general lists, which drops entries added earlier from other groups.
          fillStatusDetails(resource);
          fillGeneralStatus(resource);
        }else{
          // For another accepted group, the group name itself is the status. It is appended
          // without clearing or checking for duplicates, so a group that arrives twice is listed
          // twice.
          String status = new String(groupName);
          String res= getDisplay(status,resource);
          m_currentInfo.m_internalValueGeneralStatus.addElement(status);
          m_currentInfo.m_displayGeneralStatus.addElement(res);
        }
      }catch(Exception e){
        logInfo("PrinterStatusDoc:: analyzeCurrentInfo Exception: "+e.getMessage());
      }      
    }
    logInfo("PrinterStatusDoc:: analyzeCurrentInfo() end");
  }
  //-------------------------------------------------
  protected void fillStatusDetails(IDataGroup resource){
    try{
     // Both lists are cleared together so their indexes stay aligned.
     m_currentInfo.m_displayStatusDetails.clear();
     m_currentInfo.m_internalValueStatusDetails.clear();
     IDataGroup detailsGroup=resource.getIDataGroupByName(STATUS_DETAILS_NAME);
     if (detailsGroup!=null){
        detailsGroup.rewind();
        IDataParam param = detailsGroup.nextIDataParam();
        while (param!=null){
          if (STATUS_NAME.equals(param.getName())){
            String status = new String(param.getStringValue());
            String res= getDisplay(status,resource);
            // Duplicates are checked on display text, not on internal value. Two statuses that map
            // to the same text, or two unmapped ones that both give "", keep only the first.
            if (!m_currentInfo.m_displayStatusDetails.contains(res)) {
              m_currentInfo.m_internalValueStatusDetails.addElement(status);
              m_currentInfo.m_displayStatusDetails.addElement(res);
            }
          }
          param = detailsGroup.nextIDataParam();
        }        
     }
    }catch(Exception e){
      logInfo("PrinterStatusDoc:: fillStatusDetails Exception: "+e.getMessage());
    }
    // Runs even when the loop above threw, using whatever was collected.
    int size=m_currentInfo.m_internalValueStatusDetails.size();
    if (size>1){
      // With several details, the generic FAULT_STATUS entry is dropped from both lists at the
      // same index. For example, [X, Attention_Required] becomes [X], and the step below then
      // promotes X.
      int faultIndex=m_currentInfo.m_internalValueStatusDetails.indexOf(FAULT_STATUS);
      if (faultIndex>-1){
         m_currentInfo.m_internalValueStatusDetails.removeElementAt(faultIndex);
         m_currentInfo.m_displayStatusDetails.removeElementAt(faultIndex);
      }
    }
    size=m_currentInfo.m_internalValueStatusDetails.size();
    // A single remaining detail becomes the main status and is removed from the lists, so the
    // panel shows it through getDisplayStatus.
    if (size==1){
      String internalValue = (String)m_currentInfo.m_internalValueStatusDetails.firstElement();
      String display = (String)m_currentInfo.m_displayStatusDetails.firstElement();
      m_currentInfo.m_internalValueStatus=internalValue;
      m_currentInfo.m_displayStatus=display;
      m_currentInfo.m_internalValueStatusDetails.removeElementAt(0);
      m_currentInfo.m_displayStatusDetails.removeElementAt(0);
    }
    else{
      // With zero or several details, the main status falls back to FAULT_STATUS only if the group
      // has no top-level Status; otherwise the value from analyzeCurrentInfo stays.
      IDataParam param = resource.getIDataParamByName(STATUS_NAME);
      if (param == null){
        String internalValue= FAULT_STATUS;
        String display = getDisplay(FAULT_STATUS, resource);
        m_currentInfo.m_internalValueStatus=internalValue;
        m_currentInfo.m_displayStatus=display;
      }
    }
  }
  //-------------------------------------------------
  protected void fillGeneralStatus(IDataGroup resource){
    try{
     m_currentInfo.m_displayGeneralStatus.clear();
     m_currentInfo.m_internalValueGeneralStatus.clear();
     IDataGroup generalGroup=resource.getIDataGroupByName(GENERAL_STATUS_NAME);     
     if (generalGroup!=null){
        generalGroup.rewind();
        IDataParam param=generalGroup.nextIDataParam();
        while (param!=null){
          // Only params whose boolean value is true add a status, named by the param.
          boolean problemExist = param.getBooleanValue();
          if (problemExist){
             String status = new String(param.getName());
             String res= getDisplay(status,resource);
             // The internal value is always appended, but its display text only when new, so the
             // two general lists can differ in length and, unlike the details, are not
             // index-aligned.
             m_currentInfo.m_internalValueGeneralStatus.addElement(status);
             if (!m_currentInfo.m_displayGeneralStatus.contains(res)) {
               m_currentInfo.m_displayGeneralStatus.addElement(res);
             }
          }
          param = generalGroup.nextIDataParam();
        }        
     }
    }catch(Exception e){
      logInfo("PrinterStatusDoc:: fillGeneralStatus Exception: "+e.getMessage());
    }
  }
  //-------------------------------------------------
  protected String getDisplay(String internalValue, IDataGroup resource){
    logInfo("PrinterStatusDoc:: getDisplay(): "+internalValue);
    String res="";
    // A non-empty method name takes precedence over the display key. An unmapped status, or a null
    // from either path, yields "".
    PrinterStatusValue value = (PrinterStatusValue) m_statusMappingHash.get(internalValue);
    if (value != null){
      if ((value.m_methodCall != null) && ( value.m_methodCall.length() > 0) ){
        res = callDisplayMethod(value.m_methodCall, internalValue, resource);
      }else{
        res = getPrinterMonitorDisplay(value.m_displayKey);
      }
    }
    if (res == null){
      res = "";
    }
    return res;
  }
  //-------------------------------------------------
  protected String callDisplayMethod(String methodName, String internalValue, IDataGroup resource){
    String res="";
    try{
       logInfo("PrinterStatusDoc:: callDisplayMethod - start: "+methodName);
       Class[] parameterTypes = new Class[2];
       parameterTypes[0] = String.class;
       parameterTypes[1] = IDataGroup.class;
       Object[] params=new Object[2];
       params[0]=internalValue;
       params[1]=resource;
       // Finds only public methods taking exactly (String, IDataGroup), declared here or
       // inherited, such as getWarmingUpDisplay and getMediaSizeException. It is invoked on this,
       // so a subclass override runs.
       Method methodCall=PrinterStatusDoc.class.getMethod(methodName, parameterTypes);
       res = (String)methodCall.invoke(this, params);       
       logInfo("PrinterStatusDoc:: callDisplayMethod - end: "+methodName);
    }catch(Exception e){
     // A missing method, a failed call or a non-String result lands here and leaves res as "".
     logInfo("PrinterStatusDoc:: callDisplayMethod - Exception "+ e.getMessage());
    }
    return res;    
  }
  //-------------------------------------------------
  protected void printerViewClosed(PrinterMonitorViewClosedEvent e){
     for (int i=0; i<m_eventGeneralInfo.length; i++){
        if (m_currentInfo.m_internalValueGeneralStatus.contains(m_eventGeneralInfo[i])){
            // The display text is computed again without a resource and removed by value; each
            // list loses only its first matching occurrence.
            String display=getDisplay(m_eventGeneralInfo[i],null);
            m_currentInfo.m_internalValueGeneralStatus.remove(m_eventGeneralInfo[i]);
            m_currentInfo.m_displayGeneralStatus.remove(display);
        }
     }
  }
  //-------------------------------------------------
  // Methods that used for call
  //-------------------------------------------------
  public String getWarmingUpDisplay(String internalValue, IDataGroup resource){
    // Returns the mapped text, followed by the wait time when one is given.
    String res="";
    PrinterStatusValue value = (PrinterStatusValue) m_statusMappingHash.get(internalValue);
    if (value != null){
      res = getPrinterMonitorDisplay(value.m_displayKey);
    }
    int minValue=0;
    if (resource!=null){
      IDataGroup infoGroup = resource.getIDataGroupByName(STATUS_INFO_NAME);
      if (infoGroup != null){
        IDataParam param = infoGroup.getIDataParamByName(STATUS_WAIT_NAME);
        if (param !=null){
          minValue = param.getIntValue();
        }
      }
    }
    // For example, a WaitTime of 5 gives the base text + " 5" + the text for the minutes key. A
    // zero, negative or missing value leaves only the base text.
    if (minValue > 0){
      String minStr = getPrinterMonitorDisplay(MINNUTES_KEY);
      res += " "+minValue+minStr;
    }
    return res;
  }
  //-------------------------------------------------
  public Hashtable getM_statusMappingHash() {
    // Returns the live table used for lookups, not a copy.
    return m_statusMappingHash;
  }
  //-------------------------------------------------
  public String getMediaSizeException(String internalValue, IDataGroup resource){
    String res="";
    PrinterStatusValue value = (PrinterStatusValue) m_statusMappingHash.get(internalValue);
    if (value != null){
      try{
        if (resource!=null){
          IDataGroup unmachedResourcesGroup=resource.getIDataGroupByName(UNMACHED_RESOURCES_GROUP_NAME);
          if (unmachedResourcesGroup!=null){
             // Only the first nested group under UnmachedResourcesGroup is used.
             IDataGroup paperGroup=unmachedResourcesGroup.nextIDataGroup();
             if (paperGroup!=null) {
               UPS paperUPS=new UPS();
               paperUPS.initData(paperGroup);
               String paperDisplayName= MessageTranslationUtilFactory.createMessageTranslationInstance()
                   .messageTranslation(paperUPS,InternalMessageType.PAPER_SIZE);
               // If no paper name is produced, the result stays "".
               if (paperDisplayName!=null){
                 res = getPrinterMonitorDisplay(value.m_displayKey);
                 // Replaces only the first "%0!s!" in the mapped text with the translated paper
                 // size name.
                 res = res.replaceFirst("%0!s!",paperDisplayName);
               }
             }
          }
        }
      }catch(Exception e){
        // Any failure is printed and the method returns "".
        e.printStackTrace();
      }
    }
    return res;
  }
}
