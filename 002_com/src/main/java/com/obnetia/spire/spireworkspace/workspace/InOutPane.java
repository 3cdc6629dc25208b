/*
 * Keeps two status icons in the workspace, one for incoming and one for outgoing background work,
 * and switches each between a still and an animated image. Six tables map job names to job ID
 * strings, filed by the job's OperationName into three incoming and three outgoing groups. They
 * are seeded from the "BG" queue document during setup, then kept current by job added, deleted
 * and modified events from the queue bean. Progress events set a spool flag that can keep the
 * incoming icon animated while its tables are empty. Clicking an icon with pending jobs opens a
 * dialog for that direction, created on first use.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.JobAddedToBGQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobAddedToBGQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobDeletedFromBGQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobDeletedFromBGQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobModifiedInBGQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobModifiedInBGQueueListener;
import com.obnetia.spire.spireutils.docmanager.ProgressAllDoneEvent;
import com.obnetia.spire.spireutils.docmanager.ProgressAllDoneListener;
import com.obnetia.spire.spireutils.docmanager.ProgressDocBean;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This panel shows the "Import" and "Export/Archive" animated icons,
 * driven by the background queue and progress events.
 */
public class InOutPane extends JPanel implements DocManagerDefs {

    /**
     * Text resources.
     */
    static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");

    /**
     * Incoming icon images, loaded once in jbInit; startIn and stopIn swap jLabelIn between
     * imageIn and imageIn_animated.
     */
    ImageIcon imageIn = null;
    ImageIcon imageIn_rollover = null;
    ImageIcon imageIn_animated = null;
    ImageIcon imageIn_animated_rollover = null;

    /**
     * Outgoing icon images, loaded once in jbInit; startOut and stopOut swap jLabelOut between
     * imageOut and imageOut_animated.
     */
    ImageIcon imageOut = null;
    ImageIcon imageOut_rollover = null;
    ImageIcon imageOut_animated = null;
    ImageIcon imageOut_animated_rollover = null;

    JLabel jLabelIn = new JLabel();
    JLabel jLabelOut = new JLabel();

    JPanel jPanelInOut = new JPanel();

    /**
     * workSpace supplies both beans in jbInit; listeners are registered only on the beans that are
     * non-null.
     */
    SpireWorkSpace workSpace = null;
    QueueDocBean queueDocBean = null;
    ProgressDocBean progressDocBean = null;

    /**
     * Null until the first click that finds pending jobs, then reused; every UpdateCount call is
     * guarded for that reason.
     */
    InOutDialog inDialog = null;
    InOutDialog outDialog = null;

    /**
     * Each table maps job name to job ID string. Import, restore and forwarded-import tables drive
     * the incoming icon; archive, export (SLM) and forward tables drive the outgoing one. Because
     * the name is the key, a second job with the same name replaces the first entry.
     */
    private Hashtable importQueue = new Hashtable();
    private Hashtable retrieveQueue = new Hashtable();
    private Hashtable forwardjobimportQueue = new Hashtable();
    private Hashtable archiveQueue = new Hashtable();
    private Hashtable exportQueue = new Hashtable();
    private Hashtable forwardjobQueue = new Hashtable();
    /**
     * Set to 1 when a progress update carries indicator ID 7, reset to 0 on each progress update
     * and on all-done; while non-zero it keeps the incoming icon animated and blocks stopIn even
     * with all three incoming tables empty.
     */
    int spoolValue = 0;

    /**
     * Constructor for a workSpace
     */
    public InOutPane(SpireWorkSpace workSpace) {
        this.workSpace = workSpace;
        try {
            // Any exception thrown during setup, from icon loading to reading the queue document,
            // is printed here and the constructor still returns with whatever steps ran before the
            // failure.
            jbInit();
            setTestabilityIDs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the layout, fetches the two beans, wires the mouse and bean listeners, and ends by
     * seeding the tables from the queue document.
     */
    private void jbInit() throws Exception {
        imageIn = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/In/in.gif");
        imageIn_rollover = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/In/in_rollover.gif");
        imageIn_animated = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/In/in_animated.gif");
        imageIn_animated_rollover = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/In/in_animated_rollover.gif");
        jLabelIn.setIcon(imageIn);

        imageOut = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/out/out.gif");
        imageOut_rollover = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/out/out_rollover.gif");
        imageOut_animated = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/out/out_animated.gif");
        imageOut_animated_rollover = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/out/out_animated_rollover.gif");
        jLabelOut.setIcon(imageOut);

        jPanelInOut.setOpaque(false);
        jPanelInOut.setLayout(new BorderLayout());
        jPanelInOut.add(jLabelIn, BorderLayout.CENTER);
        jPanelInOut.add(jLabelOut, BorderLayout.SOUTH);

        setOpaque(false);
        // Width follows the still incoming icon and height is fixed at 48 pixels; the inner panel
        // sits at SOUTH, so both icons rest at the bottom, incoming above outgoing.
        setPreferredSize(new Dimension(imageIn.getIconWidth(), 48));
        setLayout(new BorderLayout());
        add(jPanelInOut, BorderLayout.SOUTH);

        queueDocBean = workSpace.getQueueDocBean();
        progressDocBean = workSpace.getProgressDocBean();

        jLabelIn.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // Clicks do nothing while all three incoming tables are empty; a non-zero
                // spoolValue alone does not open the dialog.
                if (!importQueue.isEmpty() || !retrieveQueue.isEmpty() || !forwardjobimportQueue.isEmpty()) {
                    if (inDialog == null) {
                        inDialog = new InOutDialog(workSpace, true);
                        inDialog.setTestabilityIDs(SpireWorkspaceIDsDefs.inOutPaneDialogIn.getID(),
                                SpireWorkspaceIDsDefs.inDialogButtonSkip.getID(),
                                SpireWorkspaceIDsDefs.inDialogButtonAbort.getID(),
                                SpireWorkspaceIDsDefs.inDialogButtonClose.getID());
                    }

                    // The dialog is shown before its count is refreshed, both on first creation
                    // and on reuse.
                    inDialog.setVisible(true);
                    inDialog.UpdateCount();
                }
            }
            public void mouseEntered(MouseEvent e) {
                // The no-jobs tooltip is set only when the incoming dialog is absent or hidden and
                // all three incoming tables are empty; mouseExited clears it on every exit, so
                // otherwise the label has none.
                if ((inDialog == null || !inDialog.isVisible())
                        && importQueue.isEmpty() && retrieveQueue.isEmpty() && forwardjobimportQueue.isEmpty())
                    jLabelIn.setToolTipText(res.getString("No_jobs_transfered"));
            }	
            public void mouseExited(MouseEvent e) {
                jLabelIn.setToolTipText(null);
            }
        });

        jLabelOut.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (!exportQueue.isEmpty() || !archiveQueue.isEmpty() || !forwardjobQueue.isEmpty()) {
                    if (outDialog == null) {
                        outDialog = new InOutDialog(workSpace, false);
                        outDialog.setTestabilityIDs(SpireWorkspaceIDsDefs.inOutPaneDialogOut.getID(),
                                SpireWorkspaceIDsDefs.outDialogButtonSkip.getID(),
                                SpireWorkspaceIDsDefs.outDialogButtonAbort.getID(),
                                SpireWorkspaceIDsDefs.outDialogButtonClose.getID());
                    }

                    outDialog.setVisible(true);
                    outDialog.UpdateCount();
                }
            }
            public void mouseEntered(MouseEvent e) {
                if ((outDialog == null || !outDialog.isVisible())
                        && archiveQueue.isEmpty() && exportQueue.isEmpty() && forwardjobQueue.isEmpty())
                    jLabelOut.setToolTipText(res.getString("No_jobs_transfered"));
            }
            public void mouseExited(MouseEvent e) {
                jLabelOut.setToolTipText(null);
            }
        });

        // The three queue listeners forward to the public handlers below, which keep the six
        // tables in step with the background queue.
        if (queueDocBean != null) {
            queueDocBean.addJobAddedToBGQueueListener(new JobAddedToBGQueueListener() {
                public void JobInfoGroup(JobAddedToBGQueueEvent e) {
                    JobAddedToBGQueue(e);
                }
            });

            queueDocBean.addJobDeletedFromBGQueueListener(new JobDeletedFromBGQueueListener() {
                public void JobInfoGroup(JobDeletedFromBGQueueEvent e) {
                    JobDeletedFromBGQueue(e);
                }
            });

            queueDocBean.addJobModifiedInBGQueueListener(new JobModifiedInBGQueueListener() {
                public void JobInfoGroup(JobModifiedInBGQueueEvent e) {
                    JobModifiedInBGQueue(e);
                }
            });
        }
        if(progressDocBean!=null){
        	progressDocBean.addGroupModifiedListener(new GroupModifiedListener(){
        		public void dataGroup(GroupModifiedEvent e){
        			// The flag is cleared first so it reflects only this event; it becomes 1 only
        			// if one of the modified groups has ProgressIndicatorID 7. Integer.parseInt
        			// throws on a non-numeric ID, ending the handler early.
        			spoolValue=0;
        			Vector messageIDsVector = e.GetModifiedGroups();
                    Enumeration enumer = messageIDsVector.elements();
        			while( enumer.hasMoreElements() ){
                        IDataGroup group = (IDataGroup) enumer.nextElement();
            			String progressID = group.GetParamByRelPath("ProgressIndicatorID").getStringValue();
            			// The scan stops at the first match, since one such group is enough to
            			// mark spooling and start the incoming icon.
            			if(Integer.parseInt(progressID) == 7){
            				spoolValue = 1;
            				startIn();
            				break;
            			}
                    }
            		// Example: with all incoming tables empty and no group carrying ID 7,
            		// spoolValue stays 0 and stopIn restores the still icon and hides the incoming
            		// dialog.
            		if(importQueue.isEmpty() && retrieveQueue.isEmpty() && forwardjobimportQueue.isEmpty() && spoolValue==0)
            			stopIn();
        		}
        	});
        	progressDocBean.addProgressAllDoneListener(new ProgressAllDoneListener()
			{
				public void allDone(ProgressAllDoneEvent e)
				{                                                                                                                                                   
					// All-done clears the spool flag unconditionally, so the incoming icon stops
					// here whenever the three incoming tables are also empty.
					spoolValue = 0;
					if(importQueue.isEmpty() && retrieveQueue.isEmpty() && forwardjobimportQueue.isEmpty() && spoolValue==0)
	        			stopIn();
				}
			});
        }

        // Seeds the tables once from the bean's current "BG" body; later changes arrive only
        // through the listeners registered above.
        UpdateImportExport();
    }

    /**
     * Only swaps the icon and leaves the tables untouched; repeated calls on each event that finds
     * work just set the same icon again.
     */
    void startIn() {
        jLabelIn.setIcon(imageIn_animated);
    }

    /**
     * Besides restoring the still icon and hiding the dialog, empties the three incoming tables,
     * so icon, dialog and tables end in the idle state together.
     */
    void stopIn() {
        jLabelIn.setIcon(imageIn);
        if (inDialog != null)
            inDialog.setVisible(false);
        importQueue.clear();
        retrieveQueue.clear();
        forwardjobimportQueue.clear();
    }

    void startOut() {
        jLabelOut.setIcon(imageOut_animated);
    }

    /**
     * Outgoing counterpart of stopIn: still icon, hidden dialog, and the three outgoing tables
     * emptied.
     */
    void stopOut() {
        jLabelOut.setIcon(imageOut);
        if (outDialog != null)
            outDialog.setVisible(false);
        exportQueue.clear();
        archiveQueue.clear();
        forwardjobQueue.clear();
    }

    /**
     * Rebuilds the tables by walking every group in the "BG" document body; a null body leaves
     * tables and icons unchanged.
     */
    private void UpdateImportExport() {
        IDataGroup body = queueDocBean.GetDocBody("BG");
        if (body != null) {
            // Holds the body's monitor across the rewind and the whole walk, so the cursor-based
            // iteration runs as one unit against other code locking the same body.
            synchronized (body) {
                importQueue.clear();
                exportQueue.clear();
                retrieveQueue.clear();
                archiveQueue.clear();
                forwardjobimportQueue.clear();
                forwardjobQueue.isEmpty();
                IDataGroup group;
                String jobIDStr = null;
                String jobName = null;
                String operationName = null;

                // iterate through all groups
                body.rewindGroups();
                group = body.nextIDataGroup();
                while (group != null) {
                    // retrieve group info

                    jobIDStr = group.getAttribute("JobID");
                    group.GetParamByRelPath("JobState").getIntValue();
                    jobName = group.GetParamByRelPath("JobName").getStringValue();
                    // A failed OperationName lookup is swallowed; operationName then keeps the
                    // previous group's value, or null for the first group, and null skips filing.
                    try {
                        operationName = group.GetParamByRelPath("OperationName").getStringValue();
                    }
                    catch (Exception e) {
                    }

                    if (operationName != null) {
                        // fill-in import & export queue
                        if (operationName.equals("ImportJob")) {
                            importQueue.put(jobName, jobIDStr);
                            if (inDialog != null) {
                                inDialog.UpdateCount();
                            }
                        }
                        else if (operationName.equals("RESTORESTEP")) {
                            retrieveQueue.put(jobName, jobIDStr);
                            if (inDialog != null) {
                                inDialog.UpdateCount();
                            }
                        }
                        // This chain is tested separately from the ImportJob/RESTORESTEP chain
                        // above; since all the names differ, each group still lands in at most one
                        // table.
                        if (operationName.equals("FORWARDJOBSTEP_IMPORT")) {
							forwardjobimportQueue.put(jobName, jobIDStr);
							if (inDialog != null) {
                                inDialog.UpdateCount();
							}
                        }
                        else if (operationName.equals("ARCHIVESTEP")) {
                            // Example: a group with JobID "12", JobName "A" and OperationName
                            // "ARCHIVESTEP" fails the first chain and the forwarded-import test,
                            // then gives archiveQueue {"A"="12"}.
                            archiveQueue.put(jobName, jobIDStr);
                            if (outDialog != null) {
                                outDialog.UpdateCount();
                            }
                        }
                        else if (operationName.equals("SLM")) {
                            exportQueue.put(jobName, jobIDStr);
                            if (outDialog != null) {
                                outDialog.UpdateCount();
                            }
                        }
						else if (operationName.equals("FORWARDJOBSTEP")) {
                            forwardjobQueue.put(jobName, jobIDStr);
                            if (outDialog != null) {
                                outDialog.UpdateCount();
                            }
                        }
                    }

                    group = body.nextIDataGroup();
                }

            } // synchronized

			// A refresh can start icons but never stops them; one that finds no work leaves the
			// current icons as they are.
			if (!importQueue.isEmpty() || !retrieveQueue.isEmpty() || !forwardjobimportQueue.isEmpty() || spoolValue!=0)
                startIn();
            if (!exportQueue.isEmpty() || !archiveQueue.isEmpty() || !forwardjobQueue.isEmpty())
                startOut();

        } // if != null
    }

    /**
     * The event's vector holds job ID strings, not groups, so each is parsed to an int and its
     * details are fetched from the "BG" document; a non-numeric ID makes parseInt throw. A job
     * whose ID is already a value in its table is skipped, so a repeated event adds nothing twice.
     */
    public void JobAddedToBGQueue(JobAddedToBGQueueEvent e) {
        Vector groupsVector = e.GetAddedGroups();

        String jobIDStr = null;
        int jobID;
        String jobName = null;
        IDataGroup group = null;

        String operationName = null;

        //
        // Iterate through all new groups
        //
        Enumeration enumer = groupsVector.elements();
        while (enumer.hasMoreElements()) {
            // retrieve group info

            jobIDStr = (String) enumer.nextElement();
            jobID = Integer.parseInt(jobIDStr);

            group = queueDocBean.getJobInfo("BG", jobID);

            group.GetParamByRelPath("JobState").getIntValue();
            jobName = group.GetParamByRelPath("JobName").getStringValue();
            try {
                // As in UpdateImportExport, a failed lookup keeps the previous job's operation
                // name.
                operationName = group.GetParamByRelPath("OperationName").getStringValue();
            }
            catch (Exception ex) {
            }

            // Add to queue of particular operation according to its OperationName
            if (operationName != null) {
                // add new job
                // fill-in import & export queue
                if (operationName.equals("ImportJob") && !importQueue.containsValue(jobIDStr)) {
                    importQueue.put(jobName, jobIDStr);
                    if (inDialog != null)
                        inDialog.UpdateCount();
                }
                else if (operationName.equals("RESTORESTEP") && !retrieveQueue.containsValue(jobIDStr)) {
                    retrieveQueue.put(jobName, jobIDStr);
                    if (inDialog != null)
                        inDialog.UpdateCount();
                }
                if(operationName.equals("FORWARDJOBSTEP_IMPORT") && !forwardjobimportQueue.containsValue(jobIDStr)) {
                    forwardjobimportQueue.put(jobName, jobIDStr);
                    if (inDialog != null)
                        inDialog.UpdateCount();
                }
                else if (operationName.equals("ARCHIVESTEP") && !archiveQueue.containsValue(jobIDStr)) {
                    archiveQueue.put(jobName, jobIDStr);
                    if (outDialog != null)
                        outDialog.UpdateCount();
                }
                else if (operationName.equals("SLM") && !exportQueue.containsValue(jobIDStr)) {
                    exportQueue.put(jobName, jobIDStr);
                    if (outDialog != null)
                        outDialog.UpdateCount();
                }
				else if (operationName.equals("FORWARDJOBSTEP") && !forwardjobQueue.containsValue(jobIDStr)) {
                    forwardjobQueue.put(jobName, jobIDStr);
                    if (outDialog != null)
                        outDialog.UpdateCount();
                }
            }
        }

		// Example: after adding ID "12" as ARCHIVESTEP job "A", archiveQueue is {"A"="12"} and
		// startOut animates the outgoing icon; the incoming side changes only if its tables or
		// spool flag already hold work.
		if (!importQueue.isEmpty() || !retrieveQueue.isEmpty() || !forwardjobimportQueue.isEmpty() || spoolValue!=0)
            startIn();
        if (!exportQueue.isEmpty() || !archiveQueue.isEmpty() || !forwardjobQueue.isEmpty())
            startOut();
    }

    /**
     * Removes the first key whose value equals the given object and stops, so later entries with
     * the same value stay; the break also ends the enumeration right after the table changes. An
     * absent value leaves the table as is.
     */
    private void deleteValueFromHashtable(Hashtable hashTable, Object value) {

        Enumeration enumer = hashTable.keys();
        while (enumer.hasMoreElements()) {
            Object key = enumer.nextElement();
            if (hashTable.get(key).equals(value)) {
                hashTable.remove(key);
                break;
            }
        }
    }

    /**
     * The category of a deleted ID is not known here, so it is removed from all six tables.
     * Example: deleting "12" from archiveQueue {"A"="12"} empties it; with the export and forward
     * tables also empty, stopOut restores the still icon and hides the outgoing dialog.
     */
    public void JobDeletedFromBGQueue(JobDeletedFromBGQueueEvent e) {
        Vector deletedIDsVector = e.GetDeletedIDs();

        Enumeration enumer = deletedIDsVector.elements();

        while (enumer.hasMoreElements()) {

            Object obj = enumer.nextElement();
            deleteValueFromHashtable(importQueue, obj);
            deleteValueFromHashtable(retrieveQueue, obj);
            deleteValueFromHashtable(forwardjobimportQueue, obj);
            deleteValueFromHashtable(archiveQueue, obj);
            deleteValueFromHashtable(exportQueue, obj);
            deleteValueFromHashtable(forwardjobQueue, obj);

            // Counts are refreshed once per deleted ID, whether or not that ID was found in any
            // table.
            if (inDialog != null)
                inDialog.UpdateCount();
            if (outDialog != null)
                outDialog.UpdateCount();
        }

        // The incoming side also waits for spoolValue 0, so an active spool keeps its icon running
        // after its last job is deleted.
        if (importQueue.isEmpty() && retrieveQueue.isEmpty() && forwardjobimportQueue.isEmpty() && spoolValue==0)
            stopIn();
        if (exportQueue.isEmpty() && archiveQueue.isEmpty() && forwardjobQueue.isEmpty())
            stopOut();
    }

    /**
     * Modified groups carry a JobID attribute instead of plain ID strings; the job info is re-read
     * from the "BG" document and filed as in JobAddedToBGQueue. Only additions happen: a filed
     * entry keeps its old name, and a job whose OperationName changes is added to the new table
     * while its old entry stays.
     */
    public void JobModifiedInBGQueue(JobModifiedInBGQueueEvent e) {
        Vector groupsVector = e.GetModifiedGroups();

        String jobIDStr = null;
        int jobID;
        String jobName = null;
        IDataGroup group = null;

        String operationName = null;

        IDataGroup groupJobInfo = null;

        // iterate through all modified groups
        Enumeration enumer = groupsVector.elements();
        while (enumer.hasMoreElements()) {
            group = (IDataGroup) enumer.nextElement();
            jobIDStr = group.getAttribute("JobID");
            jobID = Integer.parseInt(jobIDStr);
            groupJobInfo = queueDocBean.getJobInfo("BG", jobID);

            // retrieve group info
            groupJobInfo.GetParamByRelPath("JobState").getIntValue();
            jobName = groupJobInfo.GetParamByRelPath("JobName").getStringValue();

            try {
                operationName = groupJobInfo.GetParamByRelPath("OperationName").getStringValue();
            }
            catch (Exception ex) {
            }

            // Add jobs not queued yet, according to their operation name
            if (operationName != null) {
				// fill-in import & export queue
                if (operationName.equals("ImportJob") && !importQueue.containsValue(jobIDStr)) {
                    importQueue.put(jobName, jobIDStr);
                    if (inDialog != null)
                        inDialog.UpdateCount();
                }
                else if (operationName.equals("RESTORESTEP") && !retrieveQueue.containsValue(jobIDStr)) {
                    retrieveQueue.put(jobName, jobIDStr);
                    if (inDialog != null)
                        inDialog.UpdateCount();
                }
                if(operationName.equals("FORWARDJOBSTEP_IMPORT") && !forwardjobimportQueue.containsValue(jobIDStr)) {
                    forwardjobimportQueue.put(jobName, jobIDStr);
                    if (inDialog != null)
                        inDialog.UpdateCount();
                }
                else if (operationName.equals("ARCHIVESTEP") && !archiveQueue.containsValue(jobIDStr)) {
                    archiveQueue.put(jobName, jobIDStr);
                    if (outDialog != null)
                        outDialog.UpdateCount();
                }
                else if (operationName.equals("SLM") && !exportQueue.containsValue(jobIDStr)) {
                    exportQueue.put(jobName, jobIDStr);
                    if (outDialog != null)
                        outDialog.UpdateCount();
                }
				else if (operationName.equals("FORWARDJOBSTEP") && !forwardjobQueue.containsValue(jobIDStr)) {
                    forwardjobQueue.put(jobName, jobIDStr);
                    if (outDialog != null)
                        outDialog.UpdateCount();
                }
            }
        }

		// Like the other handlers that file jobs, this one can only start icons, never stop them.
		if (!importQueue.isEmpty() || !retrieveQueue.isEmpty() || !forwardjobimportQueue.isEmpty() || spoolValue!=0)
            startIn();
        if (!exportQueue.isEmpty() || !archiveQueue.isEmpty() || !forwardjobQueue.isEmpty())
            startOut();
    }

    /**
     * Each getter returns the live table itself, so a caller's changes affect the start and stop
     * checks here, and changes made here are visible to the caller.
     */
    public Hashtable getImportQueue() {
        return importQueue;
    }

    public Hashtable getExportQueue() {
        return exportQueue;
    }

    public Hashtable getArchiveQueue() {
        return archiveQueue;
    }

    public Hashtable getRetrieveQueue() {
        return retrieveQueue;
    }
    
    public Hashtable getForwardjobimportQueue() {
        return forwardjobimportQueue;
    }
    
    public Hashtable getForwardjobQueue() {
        return forwardjobQueue;
    }

    /**
     * Gives the two labels component names from SpireWorkspaceIDsDefs; each dialog receives its
     * own IDs when created on the first click.
     */
    private void setTestabilityIDs() {
        jLabelIn.setName(SpireWorkspaceIDsDefs.inOutPaneLabelIn.getID());
        jLabelOut.setName(SpireWorkspaceIDsDefs.inOutPaneLabelOut.getID());
    }
}
