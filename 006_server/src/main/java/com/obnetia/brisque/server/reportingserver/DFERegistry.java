/*
 * Holds the server-wide lists of DFE clients, process templates and operations in one instance,
 * which is created when the class is first used and reached only through static methods. Clients
 * are loaded from a serialized file at start-up. updatePersistentStore writes the whole client
 * vector back, and addClient, removeClient and DFEClient's request changes all call it. Templates
 * and operations are not persisted, so they must be supplied through setTemplates and
 * setOperations before any lookup on them runs. Lookups scan the vectors linearly by GUID, name or
 * path, and the notification methods send messages to clients through each client's channel.
 */
package com.obnetia.brisque.server.reportingserver;

import com.obnetia.synapse.DFEI.idlFailure;
import com.obnetia.synapse.DFEI.idlListenerType;
import com.obnetia.synapse.DFEI.idlMessageContents;
import com.obnetia.synapse.DFEI.idlOperation;
import com.obnetia.synapse.DFEI.idlProcessTemplate;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Vector;

public class DFERegistry{
    /**
     * Built during class initialization, so the first static call loads the client file and may
     * start the SMB server.
     */
    private static DFERegistry registry = new DFERegistry ();
    private static final String clientPath = "/eltezo/version/config/DFEClients.ser";
    private Vector clients;
    private Vector templates;
    private Vector operations;
    /**
     * Cache of the operations that have an icon, built on the first call to getAvailableOperations
     * and reused afterwards. setOperations does not clear it.
     */
    private idlOperation[] idloperations;
    /**
     * Reading the vector runs DFEClient.readObject for each stored client, which registers its
     * notification channel again. A missing file is not reported, other failures are printed, and
     * in both cases the list starts empty.
     */
    private DFERegistry(){
        try {
            FileInputStream fis = new FileInputStream (clientPath);
            ObjectInputStream is = new ObjectInputStream (fis);
            clients = (Vector)is.readObject ();
            is.close ();
            fis.close ();
        } catch (Exception e) {
            if (!(e instanceof FileNotFoundException)) {
                e.printStackTrace ();
            }
            clients = new Vector ();
        }
        // Starts the SMB server only when at least one client was restored.
        if (clients.size () > 0) {
            ReportingServer.configureAndStartSMBServer ();
        }
    }
    
    public static final void setTemplates(Vector t){
        registry.templates = t;
    }
    
    public static final Vector getTemplates(){
        return registry.templates;
    }
    
    public static final void setOperations(Vector o){
        registry.operations = o;
    }
    
    
    
    
    
    
    /**
     * Matching is case-insensitive and the first hit wins. Every element of operations must be a
     * BOperation, and an unknown name throws RuntimeException. If operations were never set, the
     * loop throws NullPointerException.
     */
    public static final idlOperation getOperationByLogicName(String logicName) throws RuntimeException {
        for(int i=0; i<registry.operations.size(); i++)
        {
            BOperation op = (BOperation)registry.operations.get(i);
            if(op.getLogicName().equalsIgnoreCase(logicName))
            {
                return op.getIdlOperation();
            }
        }
        throw new RuntimeException("logic name: "+logicName+"\n not found in operations list\n");
    }
    
    /**
     * Maps a display name to its logic name, case-insensitively, with the first match winning.
     * Throws if no operation matches.
     */
    public static final String getOperationLogicName(String displayName){
        for(int i=0; i<registry.operations.size(); i++)
        {
            BOperation op = (BOperation)registry.operations.get(i);
            if(op.getDisplayName().equalsIgnoreCase(displayName))
            {
                return op.getLogicName();
            }
        }
        throw new RuntimeException("display name: "+displayName+"\n not found in operations list\n");
    }
    
    
    public static final idlOperation getOperationByDisplayName(String displayName)
    throws RuntimeException
    {
        for(int i=0; i<registry.operations.size(); i++)
        {
            BOperation op = (BOperation)registry.operations.get(i);
            if(op.getDisplayName().equalsIgnoreCase(displayName))
            {
                return op.getIdlOperation();
            }
        }
        throw new RuntimeException("display name : "+displayName+"\n not defined for any operation\n");
    }
    
    /**
     * Leaves out operations whose idlOperation icon is null. For example, with three operations of
     * which one has no icon, the cached array has length 2.
     */
    public static final idlOperation[] getAvailableOperations(){
        if (registry.idloperations == null) {
            Vector v = new Vector ();
            for (int i= 0; i<registry.operations.size (); i++){
                idlOperation iop = ((BOperation)registry.operations.get (i)).getIdlOperation();
                if (iop.icon != null)    v.add (iop);
            }
            registry.idloperations = new idlOperation[v.size ()];
            v.toArray(registry.idloperations);
        }
        return registry.idloperations;
    }
    
    /**
     * Compares GUIDs byte by byte with Arrays.equals and returns null, without throwing, when no
     * template matches.
     */
    public static final BTemplate getTemplate(byte[] guid){
        
        for(int i=0; i<registry.templates.size(); i++){
            if( Arrays.equals(((ComparableByGUID) registry.templates.get(i)).getGUID(), guid))
                return (BTemplate)registry.templates.get(i);
        }
        
        return null;
    }
    
    public static final BOperation getOperation(byte[] guid){
        for(int i=0; i<registry.operations.size(); i++){
            if( Arrays.equals(((ComparableByGUID) registry.operations.get(i)).getGUID(), guid))
                return (BOperation) registry.operations.get(i);
        }
        
        return null;
    }
    
    /**
     * Keeps GUIDs unique: a template with the same GUID is replaced. The new template always goes
     * to the end of the list, so replacing one changes the order.
     */
    public static final void addTemplate(BTemplate template){
        BTemplate oldTemplate = getTemplate(template.getGUID());
        if(oldTemplate == null){
            registry.templates.add(template);
        }else{
            registry.templates.remove(oldTemplate);
            registry.templates.add(template);
        }
    }
    
    /**
     * Removes only the first template whose path equals the argument exactly, and throws when none
     * does.
     */
    public static final void removeTemplate(String path) throws RuntimeException{
        System.out.println ("remove template "+path);
        for(int i=0; i<registry.templates.size(); i++){
            BTemplate bt = (BTemplate)registry.templates.get(i);
            if(bt.getTemplatePath().equals(path)) {
                registry.templates.remove(i);
                System.out.println ("Template removed");
                return;
            }
        }
        
        throw new RuntimeException("template not found in template list");
    }
    
    public static final void removeTemplate(byte[] guid) throws RuntimeException{
        for(int i=0; i<registry.templates.size(); i++){
            if(Arrays.equals(((ComparableByGUID) registry.templates.get(i)).getGUID(), guid)) {
                registry.templates.remove(i);
                return;
            }
        }
        
        throw new RuntimeException("template not found in template list");
    }
    
    /**
     * Looks up by template path, whatever the parameter is called, and returns null when no
     * template matches.
     */
    public static final BTemplate getBTemplate(String name){
        
        for(int i=0; i<registry.templates.size(); i++){
            if(((BTemplate)registry.templates.get(i)).getTemplatePath().equals(name))
                return (BTemplate)registry.templates.get(i);
        }
        
        return null;
    }
    
    /**
     * Produces one entry per template in list order with no filtering, unlike
     * getOperationsLikeIdlProcessTemplates.
     */
    public static final idlProcessTemplate[] getIdlProcessTemplatesArray(){
        
        idlProcessTemplate[] ptArray = new idlProcessTemplate[registry.templates.size()];
        
        for(int i=0; i< registry.templates.size(); i++)
            ptArray[i] = ((BTemplate)registry.templates.get(i)).getIdlTemplate();
        
        return ptArray;
    }
    /**
     * Exposes operations in template form, keeping only those whose template icon is not null.
     */
    public static final idlProcessTemplate[] getOperationsLikeIdlProcessTemplates(){
        Vector v = new Vector ();
        for(int i=0; i< registry.operations.size(); i++){
            idlProcessTemplate pt = ((BOperation)registry.operations.get(i)).getIdlTemplate();
            if (pt.icon != null)  v.add (pt);
        }
        idlProcessTemplate[] pta = new idlProcessTemplate[v.size ()];
        v.toArray(pta);
        return pta;
    }
    /**
     * Called from the DFEClient constructor after a successful channel registration, and the file
     * is rewritten at once.
     */
    public static final void addClient (DFEClient c){
        registry.clients.add (c);
        updatePersistentStore ();
    }
    
    /**
     * Rewrites the whole file from scratch each time, running DFEClient.writeObject for every
     * client. Failures are printed and not passed to the caller.
     */
    public static final void updatePersistentStore (){
        try {
            FileOutputStream fis = new FileOutputStream (clientPath);
            ObjectOutputStream is = new ObjectOutputStream (fis);
            is.writeObject (registry.clients);
            is.close ();
            fis.close ();
        } catch (Exception e) {
            e.printStackTrace ();
        }
        
    }
    
    /**
     * The client is removed from the list before it is deregistered, so if Deregister throws
     * idlFailure the store is not rewritten.
     */
    public static final void removeClient (DFEClient c) throws idlFailure{
        registry.clients.remove (c);
        ReportingServer.getNotifySender().Deregister(c.getGUID ());
        updatePersistentStore ();
    }
    
    /**
     * Linear scan by GUID that returns null when no client matches.
     */
    public static final DFEClient getClient (byte[] guid){
        DFEClient ret = null;
        for (int i = 0; i< registry.clients.size (); i++)
            if (Arrays.equals (((ComparableByGUID)registry.clients.get (i)).getGUID(),guid)) {
                ret = (DFEClient)registry.clients.get (i);
                break;
            }
        return ret;
    }
    
    /**
     * Finds the owner of a running process by job-ticket name, and the first client holding that
     * process wins.
     */
    public static final DFEClient getClientByJT (String jtPath){
        
        DFEClient ret = null;
        for (int i = 0; i< registry.clients.size (); i++) {
            if (((DFEClient)registry.clients.get (i)).getActiveProcessByJT (jtPath)!= null) {
                ret = (DFEClient)registry.clients.get (i);
                break;
            }
        }
        return ret;
    }
    
    public static final DFEClient getClientByProcessGUID (byte[] guid){
        DFEClient ret = null;
        for (int i = 0; i< registry.clients.size (); i++)
            if (((DFEClient)registry.clients.get (i)).getActiveProcess(guid).size () != 0) {
                ret = (DFEClient)registry.clients.get (i);
                break;
            }
        return ret;
    }
    
    
    /**
     * Searches only waiting requests, not active processes, across all clients. Returns the stored
     * job-ticket path or null.
     */
    public static final String getJTLocalPath (byte[] prid){
        for (int i= 0;i<registry.clients.size (); i++){
            DFEClient client = (DFEClient)registry.clients.get (i);
            Vector v = client.processRequests;
            for (int ii = 0; ii<v.size ();ii++) {
                ProcessRequest pr = (ProcessRequest)v.get (ii);
                if (pr.hasEqualGUID(prid)){
                    return pr.jtPath;
                }
            }
        }
        return null;
    }
    
    /**
     * A listener-type value of 2 sends the message to every client. A value of 1 sends it only
     * when the message carries a defined process id and the client holds an active process with
     * that GUID. Any other value sends nothing.
     */
    public static final void notifyRelevantClients (idlMessageContents msg, idlListenerType rType){
        for (int i = 0; i<registry.clients.size (); i++){
            DFEClient client = (DFEClient)registry.clients.get(i);
            if (rType.value () == 2) {
                client.sendMessage(msg);
            } else if (rType.value () == 1 &&
                    msg.processId.isDefined){
                if (client.getActiveProcess (msg.processId.id).size () != 0)
                    client.sendMessage(msg);
            }
        }
        
    }
    
    public static final void notifyAllClients (idlMessageContents  msg){
        for (int i = 0; i<registry.clients.size (); i++){
            DFEClient client = (DFEClient)registry.clients.get(i);
            client.sendMessage(msg);
        }
    }
    
    /**
     * Returns an empty Vector for an unknown client id, and otherwise that client's top-level
     * process GUIDs.
     */
    public static final Vector getActiveProcesses(byte[] clientId){
        if (getClient(clientId) == null) return new Vector ();
        return getClient(clientId).getActiveProcesses();
    }
    
    /**
     * Collects matching active processes from every client, so the result can hold entries from
     * several clients.
     */
    public static final Vector getActiveProcessesByGuid(byte[] processId){
        Vector apaV = new Vector ();
        for (int i = 0; i<registry.clients.size(); i++)
            apaV.addAll(((DFEClient)registry.clients.get(i)).getActiveProcess(processId));
        return apaV;
    }
    
}
