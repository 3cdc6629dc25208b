/*
 * Tracks one registered listener: its notification channel, the process requests it has prepared
 * but not yet submitted, and the processes running for it. Requests move from processRequests to
 * activeProcesses through submitProcessRequest, and messages reach the client through the channel
 * id obtained from the notify sender. The object is held in the DFERegistry client list and
 * written to disk with it. Custom serialization therefore stores only the listener type, start
 * time, GUID and the two vectors, and on reading it registers the channel again and rebuilds the
 * back-links. Methods that change the request list ask the registry to rewrite the store.
 */
package com.obnetia.brisque.server.reportingserver;

import com.obnetia.brisque.javaFE.jobTicketEditor.JobTicketEditor;
import com.obnetia.synapse.DFEI.idlFailure;
import com.obnetia.synapse.DFEI.idlListenerType;
import com.obnetia.synapse.DFEI.idlMessageContents;
import com.obnetia.synapse.DFEI.idlProcessSettings;
import com.obnetia.synapse.MSGS.Util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class DFEClient extends ComparableByGUID implements Serializable{
    
    /**
     * Waiting ProcessRequest objects that have not been submitted yet, searched by GUID.
     */
    Vector processRequests = new Vector ();
    /**
     * ActiveProcess objects created by submission or added directly, looked up by GUID or by
     * job-ticket name.
     */
    Vector activeProcesses = new Vector ();
    idlListenerType listenerType;
    byte[] guid;
    /**
     * Not serialized: readObject obtains it again from the notify sender, and it is -1 when
     * registration in the constructor fails.
     */
    int channelId;
    long startTime;
    public DFEClient (byte[] guid, idlListenerType type){
        listenerType = type;
        this.guid = guid;
        startTime = System.currentTimeMillis();
        
        // If Register throws, addClient is skipped, so the client is neither kept in the registry
        // nor persisted.
        try {
            channelId = ReportingServer.getNotifySender().Register(guid);
            DFERegistry.addClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            channelId = -1;
        }
    }
    
    /**
     * The field order here must match readObject: listener type value, start time, raw GUID bytes,
     * then the two vectors.
     */
    private void writeObject (ObjectOutputStream os) throws IOException {
        if (listenerType == null) {
            System.out.println ("DFEClient registered with default listenerType, isn't provided !!!");
            listenerType = idlListenerType.DFEI_MyProcessesOnly;
        }
        os.writeInt(listenerType.value ());
        os.writeLong (startTime);
        // Writes the array as it is, with no length. Because readObject reads back exactly 16
        // bytes, the GUID must be 16 bytes long.
        os.write (guid);
        os.writeObject (processRequests);
        os.writeObject (activeProcesses);
        System.out.println ("Store DFEClient :"+Util.idlGuidToString(guid));
        System.out.println ("\tWaiting Requests = "+processRequests.size ());
        System.out.println ("\tActive Processes = "+activeProcesses.size ());
        
    }
    
    private void readObject (ObjectInputStream  is) throws Exception {
        listenerType = idlListenerType.from_int(is.readInt ());
        if (listenerType == null) System.out.println ("listenerType == null!!!");
        startTime = is.readLong ();
        guid = new byte [16];
        is.read (guid,0,16);
        // channelId is not stored, so a restored client registers again and may receive a
        // different channel.
        channelId = ReportingServer.getNotifySender().Register(guid);
        processRequests = (Vector) is.readObject ();
        
        // Restores each request's owner and a fresh JobTicketEditor opened from its jtPath. It
        // also restores each listed ActiveProcess's link back to its request.
        for (Iterator it= processRequests.iterator (); it.hasNext ();){
            ProcessRequest pr = (ProcessRequest) it.next ();
            pr.client = this;
            pr.jte = new JobTicketEditor (BrisqueDFEListeners.bCenter,pr.jtPath);
            for (Iterator ip= pr.processList.iterator (); ip.hasNext ();){
                ActiveProcess ap = (ActiveProcess)ip.next ();
                ap.request = pr;
            }
        }
        
        // Java serialization keeps shared references within one stream, so an ActiveProcess that
        // is also held in a request's processList is the same instance here.
        activeProcesses = (Vector ) is.readObject ();
        System.out.println ("Restore DFEClient :"+Util.idlGuidToString(guid));
        System.out.println ("\tWaiting Requests = "+processRequests.size ());
        System.out.println ("\tActive Processes = "+activeProcesses.size ());
        
    }
    
    public idlListenerType getListenerType (){
        return listenerType;
    }
    public int getChannelId (){
        return channelId;
    }
    public byte[] getGUID () {
        return guid;
    }
    
    public synchronized void addProcessRequest (ProcessRequest pr){
        processRequests.add (pr);
        DFERegistry.updatePersistentStore ();
    }
    
    /**
     * Throws RuntimeException when no request matches. Otherwise the request is cleaned up and the
     * store is rewritten.
     */
    public synchronized void deleteProcessRequest (byte[] processRequestId) throws idlFailure{
        ProcessRequest pr = findAndRemoveProcessRequest (processRequestId);
        pr.cleanUp();
        DFERegistry.updatePersistentStore ();
    }
    
    /**
     * Moves a waiting request into execution: the request is removed, doSubmit yields
     * ActiveProcess objects, all of them are added, and the GUID of the first is returned. An
     * empty collection would make next() throw NoSuchElementException.
     */
    public synchronized byte[] submitProcessRequest (byte[] processRequestId,idlProcessSettings pid) throws idlFailure{
        ProcessRequest pr = findAndRemoveProcessRequest (processRequestId);
        Collection col =  pr.doSubmit(pid);
        activeProcesses.addAll (col);
        return ((ActiveProcess)col.iterator ().next ()).getGUID();
    }
    
    /**
     * Removes and returns the first request with a matching GUID, or throws RuntimeException if
     * none matches.
     */
    private ProcessRequest findAndRemoveProcessRequest (byte[] processRequestId) throws RuntimeException{
        for (int i =0 ;i<processRequests.size (); i++){
            ProcessRequest pr = (ProcessRequest)processRequests.get (i);
            if (pr.hasEqualGUID (processRequestId)) {
                processRequests.remove (i);
                return pr;
            }
            
        }
        throw new RuntimeException ("ProcessRequest not found");
    }
    
    
    public void sendMessage(idlMessageContents msg){
        try {
            ReportingServer.getNotifySender().SendOne(channelId,msg);
        } catch (idlFailure e) {
            e.printStackTrace();
        }
    }
    
    
    
    /**
     * Returns every active process with this GUID, possibly none, so callers test the size for
     * emptiness.
     */
    public Vector getActiveProcess (byte[] guid){
        Vector ret = new Vector ();
        for (int i= 0;i<activeProcesses.size(); i++){
            ActiveProcess ap = (ActiveProcess) activeProcesses.get (i);
            if (ap.hasEqualGUID(guid)){
                ret.add (ap);
            }
        }
        return ret;
    }
      
    
    /**
     * Returns GUIDs rather than objects, and only for top-level processes: pipelined processes and
     * processes with a parent are skipped.
     */
    public synchronized Vector getActiveProcesses (){
        Vector ret = new Vector ();
        for (int i= 0;i<activeProcesses.size(); i++){
            ActiveProcess ap = (ActiveProcess) activeProcesses.get (i);
            if (!ap.isPipelined) {
                ActiveProcess parent = ap.getParent();
                if (parent != null) continue;
                ret.add (ap.getGUID());
            }
        }
        return  ret;
    }
    
    /**
     * Removes only the first process whose GUID matches and returns it, or returns null.
     */
    public synchronized ActiveProcess   removeActiveProcess (byte[] guid){
        for (int i= 0;i<activeProcesses.size(); i++){
            ActiveProcess ap = (ActiveProcess) activeProcesses.get (i);
            if (ap.hasEqualGUID(guid)){
                activeProcesses.remove (i);
                return ap;
            }
        }
        return null;
    }
    
    
    public void addActiveProcess (ActiveProcess ap){
        activeProcesses.add (ap);
    }
    
    /**
     * Matches by job-ticket name, not by identity or GUID, and rewrites the store when a match is
     * found. Returns the removed instance or null.
     */
    public synchronized ActiveProcess  removeActiveProcess (ActiveProcess ap){
        for (int i= 0;i<activeProcesses.size(); i++){
            ActiveProcess lap = (ActiveProcess) activeProcesses.get (i);
            if (lap.getJTName ().equals(ap.getJTName ())){
                DFERegistry.updatePersistentStore ();
                activeProcesses.remove (i);
                return lap;
            }
        }
        return null;
    }
    /**
     * Returns the first active process whose job-ticket name equals jtName exactly, or null.
     */
    public ActiveProcess  getActiveProcessByJT (String jtName){
        for (int i= 0;i<activeProcesses.size(); i++){
            ActiveProcess lap = (ActiveProcess) activeProcesses.get (i);
            if (lap.getJTName ().equals(jtName)){
                return lap;
            }
        }
        return null;
    }
    
}
