package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.SoNET.Connector.ConnectorErrors;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ComplexObjException;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;

/**
 * Any module that is interested in getting information from any CADP connected
 * and enabled server should be registered in this docbean by implementing the
 * appropriate interface method.
 */
public class CADP_PrinterInfoDocBean extends DocBean implements DocManagerDefs {

    /**
     * Prepended to every reported printer status, so listeners match values such as
     * "CADP_Attention_Required".
     */
    protected static final String CADP_PRINTER_STATUS_PREFIX = "CADP_";

    //CADP Function Names
    protected static final String CADP_FUNCTION_PREFIX = "CADP";
    protected static final String GET_PROGRESS_INFO_FUNCTION_SUFFIX = ".GetProgressInfo";
    protected static final String GET_EXT_PRINTER_INFO_FUNCTION_SUFFIX = ".GetExtPrinterInfo";

    //CADP Template Values:
    protected static final String GET_CONFIGURATION_TEMPLATE_VALUE = "DfeConfigurationTemplate";
    protected static final String PROGRESS_INFO_TEMPLATE_VALUE = "ProgressInfoTemplate";

    //Progress Info Parameter names:
    protected static final String STAGE_PARAM = "ProgressProcessName";
    protected static final String LEVEL_PARAM = "ProgressCurrPercent";
    //Progress Info Parameter Values:
    protected static final String STAGE_PRINT_VALUE = "Print";

    // Progress Info response
    protected static final String JOBS_GROUP = "JOBS";
    protected static final String JOB_GROUP = "JOB";
    protected static final String JOB_DISPLAY_NAME_PARAM = "JobDisplayName";
    protected static final String PROGRESS_GROUP = "PROGRESS";

    
    // Printer Info response
    protected static final String PRINTER_STATUS_GROUP = "PrinterStatus";
    protected static final String STATUS_PARAM = "Status";
    
    protected static final String TRAYS_GROUP = "Trays";
    protected static final String FINISHER_STATUS_GROUP = "FinisherStatus";
    protected static final String FEEDERS_STATUS_GROUP = "FeederStatus";

    /**
     * This is the Sub Group name that has internal status.
     */
    protected static final String STATUS_DETAILS_NAME = "StatusDetails";
    protected static final String STATUS_NAME = "Status";
    /**
     * Constant value that indicated printer should be considered in fault mode.
     */
    protected static final String FAULT_STATUS = "Attention_Required";

    //Server Information Parameters:
    protected static final String SERVER_INFO_GROUP = "ServerInfo";
    protected static final String SERVER_NAME_PARAM = "ServerName";

    //Class Static Data Members:
    private static CADP_PrinterInfoDocBean printerStatusDocBeanSingleInstance;

    private ArrayList cadpDocBeanListeners = new ArrayList();
    private PrinterStatusInfo printerStatusInfo = new PrinterStatusInfo();
    private static final Logger logger = Logger.getLogger(CADP_PrinterInfoDocBean.class.getName());

    private boolean testMode;


    /**
     * The constructor is protected so callers go through getInstance; subclasses can still create
     * their own instances.
     */
    protected CADP_PrinterInfoDocBean() {
        super("LAUNCHER_CADP_PRINTER_INFO", null);
    }

    /**
     * A lazily created, process-wide instance. It is synchronized so concurrent first calls cannot
     * create two beans with separate listener lists.
     */
    public static synchronized CADP_PrinterInfoDocBean getInstance() {
        if (printerStatusDocBeanSingleInstance == null) {
            printerStatusDocBeanSingleInstance = new CADP_PrinterInfoDocBean();
        }
        return printerStatusDocBeanSingleInstance;
    }

    //-----------------------------------------Inner Classes----------------
    /**
     * Parent class of all the CADP DocBean Events
     */
    public static abstract class CADP_PrinterInfoDocBeanEvent
            extends EventObject {

        private String serverHostName;

        public CADP_PrinterInfoDocBeanEvent(Object source, String serverHostName) {
            super(source);
            this.serverHostName = serverHostName;
        }

        public String getServerHostName() {
            return serverHostName;
        }
    }

   

    /**
     * The event object for CADP Printer Status events.
     */
    public static class PrinterStatusEvent
            extends CADP_PrinterInfoDocBeanEvent {

        /**
         * Always carries the CADP_ prefix when fired by this bean.
         */
        private String printerStatus;

        public PrinterStatusEvent(Object source, String serverHostName,
                String status) {
            super(source, serverHostName);
            this.printerStatus = status;
        }

        public String getPrinterStatus() {
            return printerStatus;
        }
    }

    /**
     * The event object for Printer Trays Information events.
     */
    public static class PrinterTraysInfoEvent
            extends CADP_PrinterInfoDocBeanEvent {

        private ValueList traysValueList;

        public PrinterTraysInfoEvent(Object source, String serverHostName,
                ValueList traysList) {
            super(source, serverHostName);
            this.traysValueList = traysList;
        }

        public ValueList getTraysValueList() {
            return traysValueList;
        }
    }

    /**
     * The event object for Printer Finisher Information events.
     */
    public static class PrinterFinishersInfoEvent
            extends CADP_PrinterInfoDocBeanEvent {

        private ValueList finisherValueList;

        public PrinterFinishersInfoEvent(Object source, String serverHostName,
                ValueList finisherList) {
            super(source, serverHostName);
            this.finisherValueList = finisherList;
        }

        public ValueList getFinisherValueList() {
            return finisherValueList;
        }
    }
    /**
     * The event object for Printer Feeder Information events.
     */
    public static class PrinterFeedersInfoEvent
            extends CADP_PrinterInfoDocBeanEvent {

        private ValueList feedersValueList;

        public PrinterFeedersInfoEvent(Object source, String serverHostName,
                ValueList feederList) {
            super(source, serverHostName);
            this.feedersValueList = feederList;
        }

        public ValueList getFeederValueList() {
            return feedersValueList;
        }
    }

    /**
     * The event object for CADP Progress Info Events
     */
    public static class ProgressInfoEvent
            extends CADP_PrinterInfoDocBeanEvent {

        private String jobDisplayName;
        /**
         * The percentage from ProgressCurrPercent, or -1 when the response held no job or progress
         * group.
         */
        private int progressLevel;

        public ProgressInfoEvent(Object source, String serverHostName,
                String jobDisplayName, int progress) {
            super(source, serverHostName);
            this.jobDisplayName = jobDisplayName;
            this.progressLevel = progress;
        }

        public String getJobDisplayName() {
            return jobDisplayName;
        }

        public int getProgressLevel() {
            return progressLevel;
        }
    }

    /**
     * The event object for when a CADP server can not be connected to.
     */
    public static class ServerNotConnectedEvent
            extends CADP_PrinterInfoDocBeanEvent {

        public ServerNotConnectedEvent(Object source, String serverHostName) {
            super(source, serverHostName);
        }
    }

    /**
     * Holds the main printer status and the detailed status values.
     */
    public static class PrinterStatusInfo {

        /**
         * Rewritten on every status parse; it holds the raw value without the CADP_ prefix.
         */
        String internalValueStatus;
        /**
         * After a parse this holds either zero details or two or more; a single detail is always
         * moved into internalValueStatus.
         */
        List internalValueStatusDetails;

        public PrinterStatusInfo() {
            this.internalValueStatus = "";
            this.internalValueStatusDetails = new ArrayList();
        }

        public String getInternalValueStatus() {
            return internalValueStatus;
        }

        public List getInternalValueStatusDetails() {
            return internalValueStatusDetails;
        }
    }

    /**
     * The Listener Interface for the CADP Printer Info Doc Bean.
     */
    public interface CADP_PrinterInfoDocBeanListener
            extends EventListener {

        public void progressInfoReport(ProgressInfoEvent e);

        public void printerStatusReport(PrinterStatusEvent e);

        public void printerTraysReport(PrinterTraysInfoEvent e);
        public void printerFinisherReport(PrinterFinishersInfoEvent e);
        public void printerFeederReport(PrinterFeedersInfoEvent e);

        public void serverNotConnectedReport(ServerNotConnectedEvent e);
    }

    //-----------------------Real Class------------------------------------
    public synchronized void addCADP_PrinterInfoDocBeanListener(CADP_PrinterInfoDocBeanListener l) {
        // Duplicates are not checked; a listener added twice is notified twice, and one remove
        // call drops only one entry.
        cadpDocBeanListeners.add(l);
    }

    public synchronized void removeCADP_PrinterInfoDocBeanListener(CADP_PrinterInfoDocBeanListener l) {
        cadpDocBeanListeners.remove(l);
    }

    /**
     * Notify all listeners that have registered for the notification on the
     * basis of the specified event.
     *
     * @param e PrinterStatusEvent The event to be fired
     */
    public void firePrinterStatusEvent(PrinterStatusEvent e) {
        // The listener list is copied under the lock and the listeners are called outside it. This
        // lets a listener add or remove listeners during a callback without a
        // ConcurrentModificationException, and keeps slow listeners from blocking registration. A
        // listener removed during a fire still gets the current event.
        ArrayList clonedList = null;
        synchronized (this) {
            clonedList = (ArrayList) cadpDocBeanListeners.clone();
        }

        Iterator it = clonedList.iterator();
        while (it.hasNext()) {
            ((CADP_PrinterInfoDocBeanListener) it.next()).printerStatusReport(e);
        }
    }

    /**
     * Notify all listeners that have registered for the notification on the
     * basis of the specified event.
     *
     * @param e PrinterTraysInfoEvent The event to be fired
     */
    public void firePrinterTraysInfoEvent(PrinterTraysInfoEvent e) {
        ArrayList clonedList = null;
        synchronized (this) {
            clonedList = (ArrayList) cadpDocBeanListeners.clone();
        }

        Iterator it = clonedList.iterator();
        while (it.hasNext()) {
            ((CADP_PrinterInfoDocBeanListener) it.next()).printerTraysReport(e);
        }
    }
    /**
     * Notify all listeners that have registered for the notification on the
     * basis of the specified event.
     *
     * @param e PrinterFinishersInfoEvent The event to be fired
     */
    public void firePrinterFinisherInfoEvent(PrinterFinishersInfoEvent e) {
        ArrayList clonedList = null;
        synchronized (this) {
            clonedList = (ArrayList) cadpDocBeanListeners.clone();
        }

        Iterator it = clonedList.iterator();
        while (it.hasNext()) {
            ((CADP_PrinterInfoDocBeanListener) it.next()).printerFinisherReport(e);
        }
    }
    public void firePrinterFeederInfoEvent(PrinterFeedersInfoEvent e) {
        ArrayList clonedList = null;
        synchronized (this) {
            clonedList = (ArrayList) cadpDocBeanListeners.clone();
        }

        Iterator it = clonedList.iterator();
        while (it.hasNext()) {
            ((CADP_PrinterInfoDocBeanListener) it.next()).printerFeederReport(e);
        }
    }

    /**
     * Notify all listeners that have registered for the notification on the
     * basis of the specified event.
     *
     * @param e ProgressInfoEvent The event to be fired
     */
    public void fireProgressInfoEvent(ProgressInfoEvent e) {
        ArrayList clonedList = null;
        synchronized (this) {
            clonedList = (ArrayList) cadpDocBeanListeners.clone();
        }

        Iterator it = clonedList.iterator();
        while (it.hasNext()) {
            ((CADP_PrinterInfoDocBeanListener) it.next()).progressInfoReport(e);
        }
    }

    /**
     * When a response can not be received from the server for any reason, then
     * notify the clients with this specific event.
     *
     * @param e ServerNotConnectedEvent
     */
    public void fireServerNotConnectedEvent(ServerNotConnectedEvent e) {
        ArrayList clonedList = null;
        synchronized (this) {
            clonedList = (ArrayList) cadpDocBeanListeners.clone();
        }

        Iterator it = clonedList.iterator();
        while (it.hasNext()) {
            ((CADP_PrinterInfoDocBeanListener) it.next()).serverNotConnectedReport(e);
        }
    }

    /**
     * This overload is intentionally a no-op. Responses must come through the ParseDataContainer
     * overload, which carries the header that names the server.
     */
    @Override
    public void parseData(IDataGroup data) {
        //Important, we should be using the ParseDataContainer to parse data!!!
        logger.warn("Ignoring ...");
    }

    @Override
    public void parseData(DocBean.ParseDataContainer dataContainer) {
        String serverName = null;
        // The header must carry ServerInfo/ServerName. If either is missing this line throws
        // before any event is fired.
        IDataGroup serverInfoDataGroup = dataContainer.getHeaderGroup().getIDataGroupByName(SERVER_INFO_GROUP);
        serverName = serverInfoDataGroup.getIDataParamByName(SERVER_NAME_PARAM).getStringValue();
        logger.debug(serverName + " :: Parsing Data ...");
        IDataGroup responseGroup = dataContainer.getResponseGroup();

        Integer statusCode = getErrorStatusCode(responseGroup);
        logger.debug(serverName + " :: Status code == " + statusCode);


        // A null code means no STATUS/CODE was present, which the Doc Manager uses for a timeout;
        // listeners get ServerNotConnectedEvent.
        if (statusCode == null) {
            //The Doc Manager sends a null code if it timed out.
            logger.info(serverName + " :: Timeout!");
            fireServerNotConnectedEvent(new ServerNotConnectedEvent(this, serverName));
            logger.debug(serverName + " :: ServerNotConnectedEvent was fired!");
        } else if (ConnectorErrors.IsSuccess(statusCode.intValue())) {
            // The FUNCTION echo tells which request this response answers; it must match the
            // strings built in the request builders exactly, prefix included.
            String functionParamValue = responseGroup.getIDataParamByName("FUNCTION").getStringValue();
            if (functionParamValue.equals(CADP_FUNCTION_PREFIX + GET_PROGRESS_INFO_FUNCTION_SUFFIX)) {
                logger.debug(serverName + " :: Parsing Progress Info ...");
                parseProgressInfoData(responseGroup, serverName);
            } else if (functionParamValue.equals(CADP_FUNCTION_PREFIX + GET_EXT_PRINTER_INFO_FUNCTION_SUFFIX)) {
                IDataGroup printerInfoExGroup = responseGroup.getIDataGroupByName("PrinterInfoEx");
                // A successful GetExtPrinterInfo response without PrinterInfoEx fires nothing.
                if (printerInfoExGroup != null) {
                    logger.debug(serverName + " :: Parsing Printer Info ...");
                    parsePrinterInfoData(printerInfoExGroup, serverName);
                }
            }
        } else if (ConnectorErrors.IsCommunicationError(statusCode.intValue())) {
            //Even if this is a Communication Error, then we still consider it a timeout!
            logger.info(serverName + " :: Communication Error");
            fireServerNotConnectedEvent(new ServerNotConnectedEvent(this, serverName));
            logger.debug(serverName + " :: ServerNotConnectedEvent was fired!");
        } else if (ConnectorErrors.IsUnknownHostError(statusCode.intValue())) {
            //No listeners are notified for an unknown host.
            logger.warn(serverName + " :: Unknown Hostname error! (Currentlly there is no notification) = " + statusCode.intValue());
        }
    }

    protected void parseProgressInfoData(IDataGroup responseGroup, String serverHostName) {
        String jobDisplayName = "";
        // The defaults are sent when no JOBS/JOB group is present: an empty name with level -1.
        // Listeners should read -1 as "no job printing", not as a percentage.
        int level = -1;

        IDataGroup jobsGroup = responseGroup.getIDataGroupByName(JOBS_GROUP);
        if (jobsGroup != null) {
            IDataGroup jobGroup = jobsGroup.getIDataGroupByName(JOB_GROUP);
            if (jobGroup != null) {
                // Inside a JOB, a missing JobDisplayName or ProgressCurrPercent param would throw
                // here rather than fall back to the defaults.
                jobDisplayName = jobGroup.getIDataParamByName(JOB_DISPLAY_NAME_PARAM).getStringValue();
                logger.debug(serverHostName + " :: Got Printing Job = " + jobDisplayName);
                IDataGroup progressGroup = jobGroup.getIDataGroupByName(PROGRESS_GROUP);
                if (progressGroup != null) {
                    level = progressGroup.getIDataParamByName(LEVEL_PARAM).getIntValue();
                    logger.debug(serverHostName + " :: Got Progress Level = " + level);
                }
            }
        }
        // The event is fired even when no job was found, so listeners can clear their progress
        // display.
        ProgressInfoEvent event = new ProgressInfoEvent(this, serverHostName, jobDisplayName, level);
        fireProgressInfoEvent(event);
    }

    protected void parsePrinterInfoData(IDataGroup printerInfoExGroup,
            String serverHostName) {
        // Only the first sub group of PrinterInfoEx is examined. Each request asks for a single
        // template, so one response carries one section; any further groups are ignored.
        printerInfoExGroup.rewindGroups();
        IDataGroup nextGroup = printerInfoExGroup.nextIDataGroup();
        if (nextGroup != null) {
            logger.debug(serverHostName + " :: Printer Info sub group = " + nextGroup.getName());
            String printerStatus = null;
            // The sub group name selects which listener method runs. An unrecognised name is only
            // logged and no event is fired.
            if (nextGroup.getName().equals(PRINTER_STATUS_GROUP)) {
                logger.debug(serverHostName + " :: Parsing Printer Status Data ...");
                printerStatus = parsePrinterStatusData(nextGroup);
                logger.debug(serverHostName + " :: Parsed Printer Status = " + printerStatus);
                if (printerStatus != null) {
                    firePrinterStatusEvent(new PrinterStatusEvent(this, serverHostName, printerStatus));
                }
            } else if (nextGroup.getName().equals(TRAYS_GROUP)) {
                logger.debug(serverHostName + " :: Parsing Trays Data ...");
                // A new ValueList is built per response and handed to listeners. It is rewound
                // after initData so a listener can iterate it from the start.
                ValueList list = new ValueList();
                try {
                    list.initData(nextGroup);
                    list.rewind();
                    firePrinterTraysInfoEvent(new PrinterTraysInfoEvent(this, serverHostName, list));
                    logger.debug(serverHostName + " :: Printer Trays Info Event Was Fired");
                } catch (ComplexObjException ex) {
                    logger.error("", ex);
                }
            }
            else if (nextGroup.getName().equals(FINISHER_STATUS_GROUP)) {
                logger.debug(serverHostName + " :: Parsing Finishers Data ...");
                ValueList list = new ValueList();
                try {
                    list.initData(nextGroup);
                    list.rewind();
                    firePrinterFinisherInfoEvent(new PrinterFinishersInfoEvent(this, serverHostName, list));
                    logger.debug(serverHostName + " :: Printer Finisher Info Event Was Fired");
                } catch (ComplexObjException ex) {
                    logger.error("", ex);
                }
            }
            else if (nextGroup.getName().equals(FEEDERS_STATUS_GROUP)) {
                logger.debug(serverHostName + " :: Parsing Feeders Data ...");
                ValueList list = new ValueList();
                try {
                    list.initData(nextGroup);
                    list.rewind();
                    firePrinterFeederInfoEvent(new PrinterFeedersInfoEvent(this, serverHostName, list));
                    logger.debug(serverHostName + " :: Printer Feeder Info Event Was Fired");
                } catch (ComplexObjException ex) {
                    logger.error("", ex);
                }
            }
            else {
                logger.error(serverHostName + " :: Do not recognize Group: " + nextGroup.getName());
            }
        } else {
            logger.warn("At least one Wrong Parameters!");
        }
    }

    //Determines the printer status. It first builds a list of the detailed
    //statuses, and if that does not leave a single entry, then it assumes the
    //main Status is what we really want ...
    protected String parsePrinterStatusData(IDataGroup statusGroup) {
        try {
            // The details list is shared state on this bean and is cleared on every parse.
            // Concurrent parses for different servers would interleave on it, since this method is
            // not synchronized.
            printerStatusInfo.internalValueStatusDetails.clear();
            IDataParam statusParam = statusGroup.getIDataParamByName(STATUS_NAME);
            if (statusParam != null) {
                final String status = statusParam.getStringValue();
                // When the group has no Status param, internalValueStatus keeps the value left
                // over from the previous parse, which may belong to another server, unless the
                // fallback below replaces it.
                printerStatusInfo.internalValueStatus = status;
                logger.debug("Main Printer Status: " + status);
            }

            IDataGroup detailsGroup = statusGroup.getIDataGroupByName(STATUS_DETAILS_NAME);
            if (detailsGroup != null) {
                detailsGroup.rewind();
                IDataParam param = detailsGroup.nextIDataParam();
                while (param != null) {
                    if (STATUS_NAME.equals(param.getName())) {
                        String status = param.getStringValue();
                        printerStatusInfo.internalValueStatusDetails.add(status);
                    }
                    param = detailsGroup.nextIDataParam();
                }
            }
        }
        catch (Exception e) {
            logger.error("", e);
        }
        
        int size = printerStatusInfo.internalValueStatusDetails.size();
        // The generic fault entry is dropped only when it sits alongside another detail, so that
        // the more specific detail can win. A lone Attention_Required detail is kept and becomes
        // the status. Only the first occurrence is removed.
        if (size > 1) {
            //With more than one detailed status, drop the generic fault status ...
            int faultIndex = printerStatusInfo.internalValueStatusDetails.indexOf(FAULT_STATUS);
            if (faultIndex > -1) {
                printerStatusInfo.internalValueStatusDetails.remove(faultIndex);
            }
        }

        //If there is only one element left, then make it the status ...
        //Otherwise, use the Main Status that was received, 
        //and if that, for some reason, is null, then use the Attention_Required thing ...
        size = printerStatusInfo.internalValueStatusDetails.size();
        // A single remaining detail overrides the main status and is moved out of the details
        // list, so the list ends empty. For example details [Attention_Required, PaperJam] drop
        // the fault entry at the earlier step, leaving [PaperJam], and the status becomes
        // "PaperJam".
        if (size == 1) {
            String internalValue = (String) printerStatusInfo.internalValueStatusDetails.get(0);
            printerStatusInfo.internalValueStatus = internalValue;
            printerStatusInfo.internalValueStatusDetails.remove(0);
        } else {
            // With zero or several details the main Status is kept; it falls back to
            // Attention_Required only when the group has no Status param. When the param exists
            // but the details are many, the main value read earlier stands.
            IDataParam param = statusGroup.getIDataParamByName(STATUS_NAME);
            if (param == null) {
                String internalValue = FAULT_STATUS;
                printerStatusInfo.internalValueStatus = internalValue;
            }
        }

        // The result is always prefixed with "CADP_", so a printer status of "Ready" is reported
        // as "CADP_Ready"; listeners compare against the prefixed form.
        return CADP_PRINTER_STATUS_PREFIX + printerStatusInfo.internalValueStatus;
    }

    /**
     * Build a Progress Info Message and send it as an Asynchronous Message
     *
     * @param hostName String the host which we want progress info for
     */
    public void progressInfoRequest(String hostName) {
        IDataDoc request = buildProgressInfoRequest();
        SendAsynchrAsUpdate(request, hostName);
        logger.debug(hostName + " :: Progress Info Request was Sent");
    }

    /**
     * Returns null if the document factory cannot be configured; the null request is still passed
     * on to send.
     */
    protected IDataDoc buildProgressInfoRequest() {
        IDataDocFactory factory = null;
        IDataDoc request = null;
        try {
            factory = DataDocFactory.getInstance();
            request = factory.createDataDoc();
            IDataGroup requestGroup = request.getBody().addIDataGroup("REQUEST", "");
            requestGroup.addIDataParam("FUNCTION", CADP_FUNCTION_PREFIX + GET_PROGRESS_INFO_FUNCTION_SUFFIX);
            // The progress query is restricted to the Print stage.
            requestGroup.addIDataParam(STAGE_PARAM, STAGE_PRINT_VALUE);
            requestGroup.addIDataParam("TemplateName", PROGRESS_INFO_TEMPLATE_VALUE);
        } catch (ParserConfigurationException ex) {
            logger.error("", ex);
            request = null;
        }
        return request;
    }

    /**
     * Build a Request for the PrinterStatus portion of Printer Info and send it
     * as an Asynchronous Message.
     *
     * @param anHostName String the host which we want Printer Status for
     */
    public void printerInfoRequest_PrinterStatus(String anHostName) {
        IDataDoc printerStatusRequest = buildPrinterInfoRequest("DEX_RES_PrinterStatus");
        SendAsynchrAsUpdate(printerStatusRequest, anHostName);
        logger.debug(anHostName + " :: Printer Status (Part of Printer Info) Request was Sent");
    }

    /**
     * Build a Request for the Trays portion of Printer Info and send it as an
     * Asynchronous Message.
     *
     * @param anHostName String the host which we want Tray information for.
     */
    public void printerInfoRequest_Trays(String anHostName) {
        IDataDoc trayInfoRequest = buildPrinterInfoRequest("DEX_RES_Trays");
        SendAsynchrAsUpdate(trayInfoRequest, anHostName);
        logger.debug(anHostName + " :: Printer Tray Info (Part of Printer Info) Request was Sent");
    }
    
    /**
     * Build a Request for the FinisherStatus Info portion of Printer Info and
     * send it as an Asynchronous Message.
     *
     * @param anHostName String the host which we want Finisher information for.
     */
    public void printerInfoRequest_FinisherStatus(String anHostName) {
        IDataDoc finishersInfoRequest = buildPrinterInfoRequest("DEX_RES_FinisherStatus");
        SendAsynchrAsUpdate(finishersInfoRequest, anHostName);
        logger.debug(anHostName + " :: Printer Finisher Info (Part of Printer Info) Request was Sent");
    }
    
    /**
     * Build a Request for the FeederStatus Info portion of Printer Info and
     * send it as an Asynchronous Message.
     *
     * @param anHostName String the host which we want Feeder information for.
     */
    public void printerInfoRequest_feederStatus(String anHostName) {
        IDataDoc finishersInfoRequest = buildPrinterInfoRequest("DEX_RES_FeederStatus");
        SendAsynchrAsUpdate(finishersInfoRequest, anHostName);
        logger.debug(anHostName + " :: Printer Feeder Info (Part of Printer Info) Request was Sent");
    }

    /**
     * Build a Printer Info Message
     *
     *
     * @param templateName The name of the CADP Template used to build the message.
     *
     * @return IDataDoc Data Document that can be sent to a CADP enabled server,
     * or null if it could not be created
     */
    public IDataDoc buildPrinterInfoRequest(String templateName) {
        IDataDoc request = null;
        try {
            IDataDocFactory factory = DataDocFactory.getInstance();
            request = factory.createDataDoc();
            IDataGroup reqeustGroup = request.getBody().addIDataGroup("REQUEST", "");
            // This literal must equal CADP_FUNCTION_PREFIX + GET_EXT_PRINTER_INFO_FUNCTION_SUFFIX,
            // or parseData will not route the response.
            reqeustGroup.addIDataParam("FUNCTION", "CADP.GetExtPrinterInfo");
            reqeustGroup.addIDataParam("TemplateName", templateName);
        } catch (ParserConfigurationException ex) {
            logger.error("", ex);
            request = null;
        }
        return request;
    }

    /**
     * Gets the Status Code <STATUS> <CODE value="Status Code Value"/> From the
     * DocBean Response
     *
     * @param responseGroup IDataGroup (Communication scope) response from Doc
     * Manager
     * @return Integer - the status code
     */
    private Integer getErrorStatusCode(IDataGroup responseGroup) {
        Integer statusCode = null;
        if (responseGroup != null) {
            IDataGroup statusGroup = responseGroup.getIDataGroupByName("STATUS");
            if (statusGroup != null) {
                IDataParam code = statusGroup.getIDataParamByName("CODE");
                if (code != null) {
                    // Only the first CODE param inside STATUS is read. A missing STATUS group or
                    // CODE param yields null, which parseData treats as a timeout.
                    statusCode = new Integer(code.getIntValue());
                }
            }
        }
        return statusCode;
    }

    public void setTestMode(boolean isTestMode) {
        testMode = isTestMode;
    }
}
