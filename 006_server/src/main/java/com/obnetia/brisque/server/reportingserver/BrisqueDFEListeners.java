/*
 * Bridges local Brisque services to registered DFE clients. The constructor blocks until the
 * progress-indicator and message-handler socket stubs are both active, then opens the queue-server
 * and WFP clients, and all four deliver callbacks to this object. WFP events keep the template
 * registry in step with the template files and broadcast group or template changes. Queue-server
 * updates are split per job for JobStateProcessor. Progress and message-handler updates are
 * matched to their active process and sent to that process's client as progress, activity and
 * history messages.
 */
package com.obnetia.brisque.server.reportingserver;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.appclient.BAppClient;
import com.obnetia.brisque.javaFE.appclient.BAppClientListener;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.udpsocketconnector.SocketConnectorFactory;
import com.obnetia.brisque.javaFE.udpsocketconnector.SocketServerStub;
import com.obnetia.brisque.javaFE.udpsocketconnector.UDPSocketConnector;
import com.obnetia.brisque.javaFE.udpsocketconnector.UDPSocketConnectorException;
import com.obnetia.brisque.javaFE.udpsocketconnector.UDPSocketConnectorListener;
import com.obnetia.brisque.server.shared.Filter;
import com.obnetia.brisque.server.shared.UpdateHolder;
import com.obnetia.brisque.server.shared.mhandler.MHFilter;
import com.obnetia.brisque.server.shared.mhandler.MHMessage;
import com.obnetia.brisque.server.shared.pindicator.PIFilter;
import com.obnetia.brisque.server.shared.pindicator.PIMessage;
import com.obnetia.synapse.DFEI.idlConditionState;
import com.obnetia.synapse.DFEI.idlElementActivityHasChangedMessage;
import com.obnetia.synapse.DFEI.idlElementActivityHasChangedMessageHelper;
import com.obnetia.synapse.DFEI.idlHistoryMessage;
import com.obnetia.synapse.DFEI.idlHistoryMessageContent;
import com.obnetia.synapse.DFEI.idlHistoryMessageHelper;
import com.obnetia.synapse.DFEI.idlMajorActivityState;
import com.obnetia.synapse.DFEI.idlMessageContents;
import com.obnetia.synapse.DFEI.idlMinorActivityState;
import com.obnetia.synapse.DFEI.idlNotificationMessageKind;
import com.obnetia.synapse.DFEI.idlOptionalGuid;
import com.obnetia.synapse.DFEI.idlPlainTextHistoryMessage;
import com.obnetia.synapse.DFEI.idlProcessOperation;
import com.obnetia.synapse.DFEI.idlProcessProgressContent;
import com.obnetia.synapse.DFEI.idlProcessProgressMessage;
import com.obnetia.synapse.DFEI.idlProcessProgressMessageHelper;
import com.obnetia.synapse.DFEI.idlProcessTemplateGroupHasChangedMessage;
import com.obnetia.synapse.DFEI.idlProcessTemplateGroupHasChangedMessageHelper;
import com.obnetia.synapse.DFEI.idlProcessTemplateHasChangedMessage;
import com.obnetia.synapse.DFEI.idlProcessTemplateHasChangedMessageHelper;
import com.obnetia.synapse.MSGS.Util;

import java.beans.PropertyChangeEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Enumeration;
import java.util.Properties;
import java.util.TreeMap;

import org.omg.CORBA.ORB;

public class BrisqueDFEListeners implements UDPSocketConnectorListener, BAppClientListener {
    UDPSocketConnector UDPConnector;
    BAppClient bAppClient;
    BAppClient wfpClient;

    /**
     * Static because BTemplate reads it when computing input file kinds; it stays null until the
     * constructor gets past the activation loop.
     */
    public static BCenter bCenter;

    SocketServerStub mhandlerServerStub;

    ORB orb;

    public BrisqueDFEListeners() throws Exception {

        System.out.println("Activating Listeners for Brisque Servers");

        UDPSocketConnector connector = SocketConnectorFactory.getUDPSocketConnector("localhost");

        //mh
        mhandlerServerStub = connector.getSocketServerStub("MH");
        // The filter limits delivery to Director DFE clients for any user, and it takes effect
        // only when activate is called in the loop below.
        MHFilter mhfilter = new MHFilter();
        mhfilter.dfeClient = Filter.DIRECTOR_DFE_CLIENT;
        mhfilter.setUser("any");
        mhandlerServerStub.addListener(this);

        //pi
        SocketServerStub pistub = connector.getSocketServerStub("PI");
        PIFilter pifilter = new PIFilter();
        pifilter.dfeClient = Filter.DIRECTOR_DFE_CLIENT;
        pifilter.setUser("any");
        pistub.addListener(this);

        // Retries until both stubs are active; a stub that is already active is not activated
        // again, and a failed activation waits 3 seconds before the next round.
        while (true) {
            try {
                if (!pistub.isActive()) {
                    pistub.activate(pifilter);
                    System.out.println("Progress Indicator listener - activated");
                }

                if (!mhandlerServerStub.isActive()) {
                    mhandlerServerStub.activate(mhfilter);
                    System.out.println("Message Handler listener - activated");
                }
            } catch (UDPSocketConnectorException e) {
                System.out.println("no success, wait on timeout ...");
                Thread.sleep(3000);
            }
            if (pistub.isActive() && mhandlerServerStub.isActive())
                break;
        }

        //queue server
        bCenter = new BCenter("localhost");
        bAppClient = new BAppClient("localhost", "QSERVER:1", this);
        System.out.println("Queue Server listener - activated");


        //wfp
        wfpClient = new BAppClient("localhost", "WFP", this);
        System.out.println("WFP listener - activated");

    }

    public BCenter getBCenter() {
        return bCenter;
    }

    public boolean performInEventQueue() {
        return false;
    }

    /**
     * Dispatches by client name; any other name is only logged.
     */
    public void next(String clientName, Object obj) {
        if (clientName.equals("WFP")) {
            System.out.println("update from WFP");
            processWFPUpdate((PropertyChangeEvent) obj);

        } else if (clientName.equals("QSERVER")) {
            System.out.println("update from QSserver");
            Properties properties = getQServerData(obj);
            printProperties(properties);
            // j.count gives the number of jobs the update describes; without it, nothing is
            // processed.
            if (properties.getProperty("j.count") == null) {
                System.out.println("Update from QS without j.count !!!!!");
                return;
            }
            int count = Integer.parseInt(properties.getProperty("j.count").trim());
            // Jobs are numbered from 1 to count inclusive, so j.count=3 gives indices 1, 2 and 3;
            // each runs in its own try, so one failing job does not stop the rest.
            for (int i = 1; i <= count; i++) {
                try {
                    JobStateProcessor.processJobStateUpdate(i, properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            System.out.println("received unknown update ********************");
        }

    }

    private void processWFPUpdate(PropertyChangeEvent wfpEvent) {
        // Template notifications concern no single process, so the process id is marked undefined;
        // the same envelope is reused by whichever branch matches.
        idlMessageContents messageContents = createMessage(false, new byte[16]);
        if (wfpEvent.getPropertyName().equals("templateCreated")) {
            try {
                File templateFile = new File((String) wfpEvent.getNewValue());
                // Building the BTemplate parses the file and may save a new GUID into it; any
                // failure is caught below and only printed, so the template is neither registered
                // nor announced.
                DFERegistry.addTemplate(new BTemplate(templateFile));
                idlProcessTemplateGroupHasChangedMessage msg = new idlProcessTemplateGroupHasChangedMessage(ReportingServer.DFE_ID,
                        ProcessTemplateServer_impl.templatesGroup.ID);
                messageContents.messageKind = idlNotificationMessageKind.NM_ProcessTemplateGroupHasChanged.value();
                idlProcessTemplateGroupHasChangedMessageHelper.insert(messageContents.messageBody, msg);
                DFERegistry.notifyAllClients(messageContents);
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        } else if (wfpEvent.getPropertyName().equals("templateDeleted")) {
            try {
                DFERegistry.removeTemplate((String) wfpEvent.getOldValue());
                idlProcessTemplateGroupHasChangedMessage msg = new idlProcessTemplateGroupHasChangedMessage(ReportingServer.DFE_ID,
                        ProcessTemplateServer_impl.templatesGroup.ID);
                messageContents.messageKind = idlNotificationMessageKind.NM_ProcessTemplateGroupHasChanged.value();
                idlProcessTemplateGroupHasChangedMessageHelper.insert(messageContents.messageBody, msg);
                DFERegistry.notifyAllClients(messageContents);
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        } else if (wfpEvent.getPropertyName().equals("templateRenamed")) {
            // Looked up by the old value; the template keeps its GUID, so clients are told that
            // this template changed rather than the group, and unknown templates are ignored.
            BTemplate temp = DFERegistry.getBTemplate((String) wfpEvent.getOldValue());
            if (temp == null)
                return;
            idlProcessTemplateHasChangedMessage msg = new idlProcessTemplateHasChangedMessage(ReportingServer.DFE_ID, temp.getGUID());
            messageContents.messageKind = idlNotificationMessageKind.NM_ProcessTemplateHasChanged.value();
            idlProcessTemplateHasChangedMessageHelper.insert(messageContents.messageBody, msg);
            DFERegistry.notifyAllClients(messageContents);
        } else if (wfpEvent.getPropertyName().equals("templateModified")) {
            // Only the operations are recomputed from the reparsed ticket; name, ID and input file
            // kinds stay as first built. A parse failure throws RuntimeException out of next,
            // since this branch has no catch.
            BTemplate temp = DFERegistry.getBTemplate((String) wfpEvent.getNewValue());
            if (temp == null)
                return;

            BJobTicket ticket = new BJobTicket();
            if (!ticket.parse(temp.getTemplatePath())) {
                throw new RuntimeException(temp.getTemplatePath()+" is invalid XML file");
            }
            temp.setTemplateOperations(ticket);
            ticket.closeJT();


            idlProcessTemplateHasChangedMessage msg = new idlProcessTemplateHasChangedMessage(ReportingServer.DFE_ID, temp.getGUID());
            messageContents.messageKind = idlNotificationMessageKind.NM_ProcessTemplateHasChanged.value();
            idlProcessTemplateHasChangedMessageHelper.insert(messageContents.messageBody, msg);
            DFERegistry.notifyAllClients(messageContents);
        }
    }

    /**
     * Skips a 4-byte header before the properties text; on a load error the trace is printed and
     * the properties read so far are returned.
     */
    public Properties getQServerData(Object obj) {
        byte[] buffer = (byte[]) obj;
        ByteArrayInputStream is = new ByteArrayInputStream(buffer, 4, buffer.length - 4);
        Properties properties = new Properties();
        try {
            properties.load(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }

    public static void printProperties(Properties properties) {
        // A TreeMap sorts the keys, so the logged map appears in name order.
        TreeMap tree = new TreeMap();

        Enumeration enumeration = properties.propertyNames();
        while (enumeration.hasMoreElements()) {
            String name = (String) enumeration.nextElement();
            tree.put(name, properties.getProperty(name));
        }
        System.out.println(tree.toString());
    }

    public void end(String clientName) {
        // clientName is not consulted; only bAppClient is cleared and wfpClient is left as is.
        bAppClient = null;
    }

    /**
     * An update reaches a client only if it carries a client GUID, that client is still
     * registered, and the client has an active process for the update's job name.
     */
    public void onUpdate(UpdateHolder update) {
        String clientId = update.getDFEClientGUID();
        if (clientId == null)
            return;
        DFEClient client = DFERegistry.getClient(ReportingServer.getGUIDgenerator().stringGuidToBytes(clientId));
        if (client == null) {
            //this mean that clients was unregistered so do nothing anymore
            System.out.println("received update for unregistered DFE Client **************");
            return;
        }

        String activeProcessId = update.getDFEProcessGUID();
        // Converted before the active-process check; this is the process id carried by every
        // message sent below.
        byte[] processGuid = ReportingServer.getGUIDgenerator().stringGuidToBytes(activeProcessId);
        ActiveProcess activeProcess = client.getActiveProcessByJT(update.getJobName());
        if (activeProcess == null) {
            System.out.println("received message for finished process **************");
            System.out.println("JT=" + update.getJobName());
            return;
        }

        // Progress is forwarded only when it rises above the last sent value, is a positive
        // multiple of 10, and does not exceed the current step's maximum. With 30 already sent, 35
        // is dropped, 40 is sent if the step maximum is at least 40, and a repeated 40 is then
        // dropped.
        if (update instanceof PIMessage) {
            int percent = ((PIMessage) update).getPosition();
            if (percent <= activeProcess.getPercentComplete())
                return;
            if (percent > 0) {
                if ((percent % 10) == 0)
                {
                    if (percent > activeProcess.getMaxPositionForStep())
                        return;
                    idlMessageContents message = createMessage(true, processGuid);
                    // The stored percentage advances even when only the busy flag is sent, so a
                    // later equal value is still dropped.
                    activeProcess.setPercentComplete(percent);
                    idlProcessProgressContent content = new idlProcessProgressContent();
                    // The content is a union that carries either the busy flag or the percentage,
                    // never both.
                    if (((PIMessage) update).isUpdateTime())
                        content.busy(true);
                    else
                        content.percentComplete((short) percent);

                    idlProcessProgressMessage progressMsg = new idlProcessProgressMessage(content);
                    message.messageKind = idlNotificationMessageKind.NM_ProcessProgress.value();
                    idlProcessProgressMessageHelper.insert(message.messageBody, progressMsg);
                    client.sendMessage(message);
                }
            }
        } else if (update instanceof MHMessage) {
            MHMessage message = ((MHMessage) update);
            // Messages with a pressed button are skipped unless their behavior is 8; those are
            // logged as log-only after sending.
            if (message.getPressedButton() != null && message.getBehavior() != 8)
                return;

            // The sending application's name maps to an operation logic name, and that name maps
            // to this process's operation.
            idlProcessOperation operation = activeProcess.getIdlProcessOperationByLogicName(DFERegistry.getOperationLogicName(message.getAppName()));
            idlMessageContents messageContents = createMessage(true, processGuid);
            // Uses the element most recently created for the process when one is recorded (not
            // -1); otherwise it uses the element named by the input file.
            short elementId = activeProcess.recentlyCreatedElementId == -1 ? activeProcess.request.getElementIdByName(activeProcess.getInputFile()) : activeProcess.recentlyCreatedElementId;


            // Behavior 2 brackets the history message: the element is first reported suspended for
            // user input, and after the history message it is reported active again from suspend.
            if (message.getBehavior() == 2) {
                idlElementActivityHasChangedMessage suspendMessage = new idlElementActivityHasChangedMessage(operation, elementId,
                        idlMajorActivityState.MajorActivityState_Suspended, idlMinorActivityState.MinorActivityState_ForUserInput);
                messageContents.messageKind = idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
                idlElementActivityHasChangedMessageHelper.insert(messageContents.messageBody, suspendMessage);
                client.sendMessage(messageContents);
            }

            String stringMsg = message.getMsgText();
            idlConditionState state = null;
            char type = message.getMsgType();
            if (type == 'I' || type == 'Q') {
                state = idlConditionState.ConditionState_Info;
            }
            if (type == 'W') {
                state = idlConditionState.ConditionState_Warning;
            }
            if (type == 'E') {
                state = idlConditionState.ConditionState_Error;
            }

            idlPlainTextHistoryMessage plainTextMessage = new idlPlainTextHistoryMessage(state, Util.StringToIdlWString(stringMsg));
            idlHistoryMessageContent content = new idlHistoryMessageContent();
            content.plainTextHistoryMessage(plainTextMessage);

            // The timestamp is whole seconds since the epoch, cast to int.
            idlHistoryMessage historyMsg = new idlHistoryMessage(operation,
                    new short[]{elementId},
                    (int) (System.currentTimeMillis() / 1000),
                    content);

            messageContents.messageKind = idlNotificationMessageKind.NM_NewHistory.value();
            idlHistoryMessageHelper.insert(messageContents.messageBody, historyMsg);
            client.sendMessage(messageContents);
            if (message.getBehavior() == 8)
                System.out.println("Logonly message sent *******");

            if (message.getBehavior() == 2) {
                // A fresh envelope is needed because the previous one's body already holds the
                // history message.
                messageContents = createMessage(true, processGuid);
                idlElementActivityHasChangedMessage resumeMessage = new idlElementActivityHasChangedMessage(operation, elementId,
                        idlMajorActivityState.MajorActivityState_Active, idlMinorActivityState.MinorActivityState_FromSuspend);
                messageContents.messageKind = idlNotificationMessageKind.NM_ElementActivityHasChanged.value();
                idlElementActivityHasChangedMessageHelper.insert(messageContents.messageBody, resumeMessage);
                client.sendMessage(messageContents);
            }
        }
    }

    /**
     * Wraps the process id in an optional GUID and gives the message an empty Any body from
     * ReportingServer; callers then set messageKind and insert the body with the matching Helper.
     */
    public final static idlMessageContents createMessage(boolean isDefined, byte[] id) {
        idlOptionalGuid pid = new idlOptionalGuid();
        pid.isDefined = isDefined;
        pid.id = id;
        idlMessageContents message = new idlMessageContents();
        message.processId = pid;
        message.messageBody = ReportingServer.createAny();
        return message;
    }

}
