/*
 * Drives a modal progress dialog for import or export transfers and gives it Skip and Abort
 * handling for queued background jobs. The constructor registers a listener on the workspace's
 * progress doc bean. Each modified group whose indicator ID belongs to the dialog's direction is
 * turned into a name, a file path, a size and a percentage for the subclass's updateProgress. The
 * two button handlers read job IDs from three tables that subclasses fill, check each job's state
 * through the workspace queue doc bean, and then abort, or abort and delete, the matching jobs.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.spireutils.docmanager.DocBeanSignalSynchronous;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JDialog;

public abstract class InOutDialogBase extends JDialog implements DocManagerDefs
{
    /**
     * Supplies the owner frame, the progress doc bean that feeds the listener and the queue doc
     * bean used by both button handlers.
     */
    SpireWorkSpace workSpace = null;
    /**
     * Each of the three tables holds decimal job-ID strings as its values, and only the values are
     * enumerated. They start null and are not assigned in this class, so they must be filled
     * before Skip or Abort runs.
     */
    Hashtable queueImportExport = null;
    Hashtable queueRetrieveArchive = null;
    Hashtable queueForwardjob = null;
    /**
     * Picks which progress indicator IDs are accepted and whether the input or the output file
     * path is shown.
     */
    boolean isImport = true;
    /**
     * Used only to send the abort-all-imports request before the queue scan in
     * AbortButton_actionPerformed.
     */
    private DocBeanSignalSynchronous docBeanSignalSynchronous = new DocBeanSignalSynchronous();
    
    public InOutDialogBase(SpireWorkSpace ws, boolean isImport)
    {
        // Passing true makes the dialog modal to the workspace's main frame.
        super(ws.mainFrame, true);
        
        workSpace = ws;
        this.isImport = isImport;
        
        // A failure in jbInit is only printed, so the dialog is still built but may lack the
        // progress listener.
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    private void jbInit() throws Exception {

        // Every group modification on the progress doc bean is passed to
        // progressDocBean_dataGroup, which then filters it.
        workSpace.getProgressDocBean().addGroupModifiedListener(new GroupModifiedListener() {
            public void dataGroup(GroupModifiedEvent groupModifiedEvent) {
                progressDocBean_dataGroup(groupModifiedEvent);
            }
        });
    }
    
    public abstract void UpdateCount();
    
    /*
     * Abort all queued jobs that are in progress (state 5)
     * and clear the progress display
     */
    protected void SkipButton_actionPerformed() {
        // Running job IDs from all three tables are gathered here so that a single AbortJobs call
        // covers them.
        Vector vector = new Vector();
        QueueDocBean queueDocBean = workSpace.getQueueDocBean();
        String jobIDStr = null;
        String jobName = null;
        String operationName = null;
        IDataGroup group = null;
        
        // The first exception from parsing, lookup or parameter access ends the whole scan, so no
        // jobs are aborted and clearProgress is skipped.
        try
        {
            Enumeration enumer = queueImportExport.elements();
            while ( enumer.hasMoreElements() )
            {
                jobIDStr = ( String )enumer.nextElement();
                int jobID = Integer.parseInt(jobIDStr);

                // Job information is looked up under the same "BG" queue name that is later passed
                // to AbortJobs.
                group = queueDocBean.getJobInfo( "BG", jobID );

                int jobState = group.GetParamByRelPath( "JobState" ).getIntValue();
                
                // Jobs that are not running are left in the queue unchanged, unlike in the Abort
                // handler.
                if(jobState == IJobState.JOB_STATE_RUN_NORMAL)
                {
                   vector.add( jobIDStr );        
                }
                }
            
            enumer = queueRetrieveArchive.elements();
            while ( enumer.hasMoreElements() )
            {
                jobIDStr = ( String )enumer.nextElement();
                int jobID = Integer.parseInt(jobIDStr);
                
                group = queueDocBean.getJobInfo( "BG", jobID );
                
                int jobState = group.GetParamByRelPath( "JobState" ).getIntValue();
                
                if(jobState == IJobState.JOB_STATE_RUN_NORMAL)
                {
                    vector.add( jobIDStr );        
                }
            }
            
            enumer = queueForwardjob.elements();
            while ( enumer.hasMoreElements() )
            {
                jobIDStr = ( String )enumer.nextElement();
                int jobID = Integer.parseInt(jobIDStr);
                
                group = queueDocBean.getJobInfo( "BG", jobID );
                
                int jobState = group.GetParamByRelPath( "JobState" ).getIntValue();
                
                if(jobState == IJobState.JOB_STATE_RUN_NORMAL)
                {
                    vector.add( jobIDStr );        
                }
            }
            
            // The abort call is made only when at least one running job was found.
            if ( !vector.isEmpty() )
            {
                queueDocBean.AbortJobs( vector, "BG" );
            }
            

            // The display is cleared even when no job was aborted.
            clearProgress();
        
        }
        catch(Exception e)        {}
    }
    
    
    /*
     * Signal abort of all import jobs, then abort queued jobs in progress
     * (state 5), delete all other queued jobs and clear the progress display
     */
    protected void AbortButton_actionPerformed() {

        Vector vectorAbort = new Vector();
        Vector vectorDelete = new Vector();
        QueueDocBean queueDocBean = workSpace.getQueueDocBean();
        String jobIDStr = null;
        String jobName = null;
        String operationName = null;
        IDataGroup group = null;
        
        
        // The signal has its own try block, so a failure to build or send it is printed and the
        // queue scan below still runs.
        try{
            IDataDoc request=null;
            IDataDocFactory factory = DataDocFactory.getInstance();
            request = factory.createDataDoc();
            IDataGroup groupRequest=request.getBody().addIDataGroup("REQUEST","");
            // The FUNCTION parameter names the server-side operation that the synchronous signal
            // asks for.
            groupRequest.addIDataParam("FUNCTION", "ImportJobs.AbortAllImportJobs");
            docBeanSignalSynchronous.sendSignal(request);
            
        }catch(Exception exc){
            exc.printStackTrace();
        }    
        
        try
        {
            Enumeration enumer = queueImportExport.elements();
            while ( enumer.hasMoreElements() )
            {
                jobIDStr = ( String )enumer.nextElement();
                int jobID = Integer.parseInt(jobIDStr);

                group = queueDocBean.getJobInfo( "BG", jobID );

                int jobState = group.GetParamByRelPath( "JobState" ).getIntValue();
                
                // Each job ID lands in exactly one of the two vectors: running jobs are aborted
                // and all others are deleted.
                if(jobState == IJobState.JOB_STATE_RUN_NORMAL)
                {
                    vectorAbort.add( jobIDStr );        
                }
                else
                {
                    vectorDelete.add( jobIDStr );
                }
            }
            
            enumer = queueRetrieveArchive.elements();
            while ( enumer.hasMoreElements() )
            {
                jobIDStr =  (String) enumer.nextElement();
                int jobID = Integer.parseInt(jobIDStr);
                
                group = queueDocBean.getJobInfo( "BG", jobID );
                
                int jobState = group.GetParamByRelPath( "JobState" ).getIntValue();
                
                if(jobState == IJobState.JOB_STATE_RUN_NORMAL)
                {
                    vectorAbort.add( jobIDStr );        
                }
                else
                {
                    vectorDelete.add( jobIDStr );
                }
            }
            
            enumer = queueForwardjob.elements();
            while ( enumer.hasMoreElements() )
            {
                jobIDStr = (String) enumer.nextElement();
                int jobID = Integer.parseInt(jobIDStr);
                
                group = queueDocBean.getJobInfo( "BG", jobID );
                
                int jobState = group.GetParamByRelPath( "JobState" ).getIntValue();
                
                if(jobState == IJobState.JOB_STATE_RUN_NORMAL)
                {
                    vectorAbort.add( jobIDStr );        
                }
                else
                {
                    vectorDelete.add( jobIDStr );
                }
            }
            
            // Running jobs are aborted before the remaining jobs are deleted, and each call is
            // skipped when its vector is empty.
            if ( !vectorAbort.isEmpty() )
            {
                queueDocBean.AbortJobs( vectorAbort, "BG" );
            }
            
            if ( !vectorDelete.isEmpty() )
            {
                queueDocBean.DeleteJobs( vectorDelete, "BG" );
            }
            
            clearProgress();
            
        }
        catch(Exception e)        {}
        
    }
   
    
    
    protected void progressDocBean_dataGroup(
                                GroupModifiedEvent groupModifiedEvent) {
        // Every element of the modified-groups vector is cast to IDataGroup, one progress record
        // per entry.
        Vector messageIDsVector = groupModifiedEvent.GetModifiedGroups();
        Enumeration enumer=messageIDsVector.elements();
        while(enumer.hasMoreElements()) {
            IDataGroup group = (IDataGroup)enumer.nextElement();
            
            String progressIDstr = group.GetParamByRelPath("ProgressIndicatorID").getStringValue();
            // The indicator ID arrives as a string; a non-numeric value throws
            // NumberFormatException out of the listener.
            int progressID = Integer.parseInt(progressIDstr);
            
            // Imports accept only indicator IDs 3, 6 and 10 and exports only 4, 5 and 9, so
            // progress records for the other direction are ignored.
            if ((isImport == true && (progressID == 3 
                    || progressID == 6
                    || progressID == 10)) ||
                    (isImport == false && (progressID == 4
                    || progressID == 5
                    || progressID == 9)))  {
                
                String name = group.GetParamByRelPath("JobName").getStringValue();
                String filePath = null;
                if(isImport == true)
                    filePath = group.GetParamByRelPath("InputFilePath").getStringValue();
                else
                    filePath = group.GetParamByRelPath("OutputFilePath").getStringValue();
                
                
                // Maximum is passed on as the file size and is also the divisor when the
                // percentage is derived from the position.
                int fileSize = group.GetParamByRelPath("Maximum").getIntValue();
                int currentPercent = 0; // set later
                
                currentPercent = group.GetParamByRelPath("CurrentPercent").getIntValue();
                
                // use current position if percent not filled in
                if(currentPercent == 0) {
                    // The multiplication comes before the integer division to keep precision. For
                    // example, position 500 of Maximum 2000 gives 500*100/2000 = 25, and position
                    // 1999 gives 99 because the result is truncated.
                    currentPercent = group.GetParamByRelPath("CurrentPosition").getIntValue()*100/fileSize;
                }

                // The display is updated first, so a finished job briefly shows 100 or more before
                // clearProgress resets it.
                updateProgress(name, filePath, fileSize, currentPercent);
                if (currentPercent >= 100) {
                    clearProgress();
                }
            }
        }
    }
    
    
    /**
     * Subclasses render one job's progress; currentPercent is 0 to 100 when reported, or derived
     * from position and size.
     */
    public abstract void updateProgress(String name, String filePath, int fileSize, int currentPercent);

    /**
     * Called when a job reaches 100 percent and after Skip or Abort has processed the queues.
     */
    public abstract void clearProgress();


}
