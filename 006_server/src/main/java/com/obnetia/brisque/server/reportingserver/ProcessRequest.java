/*
 * Represents one client request to run a registered template or single operation over a set of
 * input elements, and tracks the processes it spawns. Construction resolves the input paths,
 * builds a job ticket from the template or operation file, applies the job settings to each
 * operation step and saves the ticket. doSubmit then stamps a fresh process GUID into the ticket,
 * submits it and records one ActiveProcess per resulting ticket in processList. Element ids cover
 * both input files, by index, and elements created while running, through createdElements; cleanUp
 * reports removed ids to the client once the request was started.
 */
package com.obnetia.brisque.server.reportingserver;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.jobTicketEditor.JobTicketEditor;
import com.obnetia.synapse.DFEI.idlJobSettings;
import com.obnetia.synapse.DFEI.idlKeyValuePair;
import com.obnetia.synapse.DFEI.idlMessageContents;
import com.obnetia.synapse.DFEI.idlNotificationMessageKind;
import com.obnetia.synapse.DFEI.idlProcessElement;
import com.obnetia.synapse.DFEI.idlProcessOperation;
import com.obnetia.synapse.DFEI.idlProcessSettings;
import com.obnetia.synapse.DFEI.idlProcessTemplate;
import com.obnetia.synapse.DFEI.idlProcessWasCompletedMessage;
import com.obnetia.synapse.DFEI.idlProcessWasCompletedMessageHelper;
import com.obnetia.synapse.MSGS.Util;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public class ProcessRequest extends ComparableByGUID implements Serializable
{
    /**
     * Generated at the end of init, after every input path has been checked.
     */
    byte requestGuid[];
    /**
     * Stays null until doSubmit, which generates a new one on each call.
     */
    byte processGuid[];
    /**
     * client and jte are transient, so Java serialization does not store them.
     */
    transient DFEClient client;
    idlJobSettings jobSettings;
    idlKeyValuePair[] keysAndValues;
    idlProcessElement[] inputProcessElements;
    idlProcessSettings settings;
    String inputFile[];
    String userName;
    String machineName;
    static final String PATH_ENCODING = "UCS-2";
    transient JobTicketEditor jte;
    String jtPath;
    LinkedList processList = new LinkedList();
    volatile short percentSent;
    volatile boolean wasStarted = false;
    /**
     * Source of ids for created elements; starts at 0 and advances only through
     * incrementCreatedPagesCounter.
     */
    volatile short createdPagesCounter = 0;
    
    boolean useParent = false;
    
    Set removedElementIds = Collections.synchronizedSet(new HashSet());
    /**
     * Maps names of elements created during processing to the short ids they were given.
     */
    Hashtable createdElements = new Hashtable();
    
    /**
     * getElementIdByName reports only values above zero, so -1 and 0 both come back as 0.
     */
    short inputElementsGroupId = -1; //no group id
    
    /**
     * Gives newName the next counter value and remembers it; mapping the same name twice keeps the
     * later id.
     */
    public short mapCreatedElement(String newName)
    {
    	short id = incrementCreatedPagesCounter();
    	createdElements.put(newName, new Short(id));
    	return id;
    }
    
    public synchronized short incrementCreatedPagesCounter()
    {
		// Post-increment returns the value before the bump, so the first call yields 0 and the
		// next 1; synchronization gives concurrent callers distinct values.
		return createdPagesCounter++;
	}
    /**
     * init must fill inputFile before the job ticket editor is built from it, and the job settings
     * are applied before saveJT writes the ticket.
     */
    public ProcessRequest(DFEClient client, BTemplate template, idlProcessElement[] inputProcessElements, idlJobSettings jobSettings,
    idlKeyValuePair[] keysAndValues, short userName[], short machineName[], boolean useParent) throws Exception
    {
    	init(client, inputProcessElements, jobSettings, keysAndValues, userName, machineName, useParent);
        //Create a Job Ticket for the process request from the template.
    	jte = createJTFromBTemplate(template);
        applyJobSettingsToSteps(template.getIdlTemplate());
        jte.saveJT();
        System.out.println("Created ProcessRequest from BTemplate:" + Util.idlGuidToString(requestGuid));
    }
    public ProcessRequest(DFEClient client, BOperation operation, idlProcessElement[] inputProcessElements, idlJobSettings jobSettings,
    idlKeyValuePair[] keysAndValues, short userName[], short machineName[], boolean useParent) throws Exception
    {
    	init(client, inputProcessElements, jobSettings, keysAndValues, userName, machineName, useParent);
        //Create a Job Ticket for the process request from the operation.
    	jte = createJTFromBOperation(operation);
        applyJobSettingsToSteps(operation.getIdlTemplate());
        jte.saveJT();
        System.out.println("Created ProcessRequest from BOperation:" + Util.idlGuidToString(requestGuid));
    }
    
    private void init(DFEClient client, idlProcessElement[] inputProcessElements, idlJobSettings jobSettings,
            idlKeyValuePair[] keysAndValues, short userName[], short machineName[], boolean useParent) throws Exception
    {
        this.client = client;
        this.jobSettings = jobSettings;
        this.keysAndValues = keysAndValues;
        this.userName = Util.idlWStringToString(userName);
        this.machineName = Util.idlWStringToString(machineName);
        System.out.println("useParent=" +useParent);
        this.inputProcessElements = inputProcessElements;
        this.useParent = useParent; 
        // With useParent only the first element is used and inputFile holds its directory;
        // otherwise there is one entry per element. Either way only the first sub-element's file
        // is consulted, and a path that does not exist aborts construction.
        int sz = useParent ? 1 : inputProcessElements.length;
        inputFile = new String[sz]; 
        for(int i = 0; i < sz; i++)
        {
        	if (useParent)
        	{
            	//the parent directory of the first element's file is used as input
        		File f = new File(ReportingServer.convert2LocalPath(Util.idlWStringToString(inputProcessElements[i].subElements[0].file)));
        		inputFile[i] = f.getParent();
        	}
        	else
        		inputFile[i] = ReportingServer.convert2LocalPath(Util.idlWStringToString(inputProcessElements[i].subElements[0].file)); 
            System.out.println("inputFile: " + inputFile[i]);
            if (!new File(inputFile[i]).exists())
                throw new RuntimeException(inputFile[i] + " doesn't exists");
        }
        requestGuid = ReportingServer.getGUIDgenerator().generateGuid();
    }
    /**
     * Needs a non-empty processList, since the share is 100 divided by its size; with 3 processes
     * each gets 33.
     */
    public short getMaxPositionForActiveProcess()
    {
        //$$ must be more realistic than 100/num
        return (short)(100 / processList.size()); 
    }
    //An ID of a file or a GroupId for whole process
    public short getElementIdByName(String file) throws RuntimeException
    {
        // A null name stands for the whole input and maps to the group id when one is set.
        if (file == null)
        {
        	if ( inputElementsGroupId > 0)
        		return inputElementsGroupId;
        	else
        		return 0;
        }
         
        // Input files match first, by their index in inputFile, so with useParent only the parent
        // directory matches, as id 0; created elements are tried next, and an unknown name throws.
        for(short i = 0; i < inputFile.length; i++)
            if (inputFile[i].equals(file))
                return i;
        
        //Find into createdElements:
        Short id = ((Short)createdElements.get(file));
        if (id != null)
        	return id.shortValue();
        
        throw new RuntimeException("file: " + file + " isn't found into the process input files.");
    }
    public short getSplitedJTsAmount()
    {
        return (short)processList.size();
    }
    /**
     * Counts input elements, which differs from inputFile.length when useParent is set.
     */
    public short getInputFilesAmount()
    {
        return (short)inputProcessElements.length;
    }
    public byte[] getGUID()
    {
        return requestGuid;
    }
    public byte[] getProcessGUID()
    {
		return processGuid;
	}
    public JobTicketEditor getJTE()
    {
        return jte;
    }
    public String getUserName()
    {
        return userName;
    }
    public void setStarted()
    {
        wasStarted = true;
    }
    public boolean wasStarted()
    {
        return wasStarted;
    }
    final Collection doSubmit(idlProcessSettings settings)
    {
        this.settings = settings;
	    processGuid = ReportingServer.getGUIDgenerator().generateGuid();
        // The ticket is reread from disk before the process GUID goes into the same parameter set
        // where createJTE wrote the client GUID.
        jte.reloadJT();
        BJobTicket bjt = jte.getBJobTicket();
        bjt.setToStep("JobTicketDescriptionAppl", 0 /*processIdx*/);
        bjt.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
        bjt.getAttrHandler().setText("DFEProcessGUID", Util.idlGuidToString(processGuid), false);
        // A null table means the ticket was not split, so the saved ticket itself becomes the
        // single active process, with a null name.
        Hashtable jts = jte.submit();
        if ( jts != null )
        {
        	Enumeration data = jts.elements();
        	Enumeration jtName = jts.keys();
        	// Values and keys are advanced together, so each ActiveProcess receives the n-th value
        	// and the n-th key of the table.
        	while (data.hasMoreElements())
            {
                ActiveProcess ap = new ActiveProcess(this, (String)data.nextElement(), (String)jtName.nextElement());
                processList.add(ap);
            }
        }
        else
        {
        	ActiveProcess ap = new ActiveProcess(this, jtPath, null);
        	processList.add(ap);
        }
        // Returns the live processList, not a copy, and entries from earlier submits remain in it.
        return processList;
    }
    public void cleanUp()
    {
    	// Nothing is sent for a request that was never started.
    	if ( wasStarted() )
        {
        	BrisqueDFEListeners.createMessage(true, getGUID());

        	//sent ProcessWasCompleted message
        	short[] removedElements = new short[removedElementIds.size()];

        	Iterator it = removedElementIds.iterator(); 
        	for( int i = 0; i < removedElementIds.size(); i++)
        	{
        		removedElements[i] = ((Short)it.next()).shortValue();
        	}

        	idlMessageContents msg = BrisqueDFEListeners.createMessage(true, getProcessGUID());
        	idlProcessWasCompletedMessage procCompletedMsg = new idlProcessWasCompletedMessage(removedElements, false);
        	msg.messageKind = idlNotificationMessageKind.NM_ProcessWasCompleted.value();
        	
        	idlProcessWasCompletedMessageHelper.insert(msg.messageBody, procCompletedMsg);

        	client.sendMessage(msg);

        	System.out.println("processWasCompletedMessage sent");
        }
    }
    private final void applyJobSettingsToSteps(idlProcessTemplate templ)throws Exception
    {
        idlProcessOperation[] ops = templ.operations;
        for(int i = 0; i < ops.length; i++)
        {
            BOperation bo = DFERegistry.getOperation(ops[i].operationId);
            //find the occurence of the operation
            int occurrence = 0;
            // occurrence counts earlier operations with the same id, so for operations [A, B, A]
            // the settings are applied with occurrences 0, 0 and 1, giving each repeat of an
            // operation its own slot.
            for(int j = 0; j < i; j++)
                if (Arrays.equals(ops[j].operationId, bo.getGUID()))
                    occurrence++;
            bo.applyJobSettings(jte.getBJobTicket(), jobSettings, keysAndValues, occurrence);
        }
    }
    private final JobTicketEditor createJTFromBOperation(BOperation bo)throws Exception
    {
        return createJTE(bo.getPath(), bo.getIdlTemplate());
    }
    private final JobTicketEditor createJTE(String path, idlProcessTemplate ipt)throws Exception
    {
    	// The editor is built from the template or operation file and the resolved inputs; its
    	// file name is kept in jtPath for the unsplit submit case.
    	JobTicketEditor jte = new JobTicketEditor(BrisqueDFEListeners.bCenter, path, inputFile); 
    	jtPath = jte.getJTFileName();
    	jte.setUserName(getUserName());
    	jte.setIPAddress(machineName);
    	BJobTicket bjt = jte.getBJobTicket();
        bjt.setToStep("JobTicketDescriptionAppl", 0 /*processIdx*/);
        bjt.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
        bjt.getAttrHandler().setText("DFEClientGUID", Util.idlGuidToString(client.getGUID()), false);

        return jte;
    }
    private final JobTicketEditor createJTFromBTemplate(BTemplate bt)throws Exception
    {
    	return createJTE(bt.getTemplatePath(), bt.getIdlTemplate());
    }
    public void addActiveProcess(ActiveProcess ap)
    {
        // Keeps this request's list and the client's record of active processes in step;
        // removeActiveProcess does the same in reverse.
        processList.add(ap);
        client.addActiveProcess(ap);
    }
    public void removeActiveProcess(ActiveProcess ap)
    {
        processList.remove(ap);
        client.removeActiveProcess(ap);
    }
}
