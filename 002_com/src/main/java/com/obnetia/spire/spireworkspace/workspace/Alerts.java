/*
 * Shows job and system alerts and adds, for each selected print job, a generated message listing
 * the finisher, destination, operation and paper resources the job is missing. A background thread
 * checks once a second for a changed workspace selection. On the Swing event thread it then
 * rebuilds the list of selected job IDs and refreshes the table. Every group reaching GroupToRow,
 * including the generated freeze messages, is filtered by getColumnValueFromJobInfoGroup against
 * the two toggle flags and the selected-job list, and these together decide which rows appear.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;
import com.obnetia.spire.javabase.resourcesparserutils.IMessageTranslationUtil;
import com.obnetia.spire.javabase.resourcesparserutils.InternalMessageType;
import com.obnetia.spire.javabase.resourcesparserutils.MessageTranslationUtilFactory;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

public class Alerts extends AlertsBase
{
    /**
     * Group and parameter names that addFreezeAlert looks up inside a job's missing-resources
     * data.
     */
    public static final String GROUP_NAME_MISSING_RESOURCES = "Missing resources";

    public static final String GROUP_NAME_FINISHERS = "Finishers";
    public static final String GROUP_NAME_PAPERS = "Papers";

    public static final String PARAM_NAME_FINISHER = "Finisher";
    public static final String PARAM_NAME_FINISHER_TRAY = "FinisherTray";
    public static final String PARAM_NAME_DESTINATION = "Destination";
    public static final String PARAM_NAME_OPERATION = "Operation";

    JMenuItem jMenuItemDelete= new JMenuItem(m_resourceBundle.getString("Delete"));
    QueueDocBean queueDocBean = null;

    SelectionChangedEvent newEvent = null;
    private SelectionChangedEvent lastEvent = null;

    AlertsThread alertsThread = null;

    /**
     * Pause between polling ticks of AlertsThread, in milliseconds.
     */
    public static final int THREAD_TIMEOUT = 1000; // 1 sec

    /**
     * JobID values of the jobs currently selected in the workspace. AlertsThread rebuilds the list
     * on the event thread, and both the row filter and UpdateTable read it.
     */
    Vector selectedJobs = new Vector(100);

    /**
     * Mirrors the job-alerts toggle. When false, no job rows pass the filter and the polling
     * thread stops consuming selection events.
     */
    boolean isSelected = true;
    /**
     * Mirrors the system-alerts toggle, which is off at start.
     */
    protected boolean isSystem = false;

    /**
     * Each model is shared by the matching toggle button of both alert beans, so pressing either
     * button keeps both buttons and the flag in step.
     */
    protected JToggleButton.ToggleButtonModel jobAlertsButtonModel = new JToggleButton.ToggleButtonModel();
    protected JToggleButton.ToggleButtonModel systemAlertsButtonModel = new JToggleButton.ToggleButtonModel();

    private IMessageTranslationUtil messageTranslationUtil = null;

    public Alerts(SpireWorkSpace workSpace, JCheckBoxMenuItem jMenuItem)
    {
        super(workSpace, jMenuItem);

        try
        {
            // A failure here is only printed, and the setup steps after the failing one do not
            // run, so listeners or the polling thread may be absent.
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {

        messageTranslationUtil = MessageTranslationUtilFactory.createMessageTranslationInstance();

        // remove the parent's right-click listeners from the tables;
        // selection is tracked through our own SelectionChangedListener.
        alertsBean1.getSTable().removeTableRightClickedListener(
                                                tableRightClickedAdapter1);
        alertsBean2.getSTable().removeTableRightClickedListener(
                                                tableRightClickedAdapter2);

        // The initial state is set before the listener is attached, so setup fires no refresh.
        jobAlertsButtonModel.setSelected(isSelected);
        jobAlertsButtonModel.addItemListener(new ItemListener() 
        { 
            public void itemStateChanged(ItemEvent e) 
            { 
                isSelected = (e.getStateChange() == ItemEvent.SELECTED);
                UpdateTable();
            } 
        });
        alertsBean1.getJobAlertsToggleButton().setModel(jobAlertsButtonModel);
        alertsBean2.getJobAlertsToggleButton().setModel(jobAlertsButtonModel);

        systemAlertsButtonModel.setSelected(isSystem);
        systemAlertsButtonModel.addItemListener(new ItemListener() 
        { 
            public void itemStateChanged(ItemEvent e) 
            { 
                isSystem = (e.getStateChange() == ItemEvent.SELECTED);
                UpdateTable();
            } 
        });
        alertsBean1.getSystemAlertsToggleButton().setModel(systemAlertsButtonModel);
        alertsBean2.getSystemAlertsToggleButton().setModel(systemAlertsButtonModel);

        queueDocBean = workSpace.getQueueDocBean();

        // get selectionChange events fired from the workspace
        workSpace.addSelectionChangedListener(new SelectionChangedListener()
        {
            public void dataChanged(SelectionChangedEvent e)
            {
                // This only records the event. The polling thread acts on it within about a
                // second, so a burst of selection changes leads to a single refresh.
                newEventChanged(e);
            }
        });

        // Started last, after the models, the bean and the listener are in place, because its
        // first tick may call UpdateTable.
        alertsThread = new AlertsThread();
        alertsThread.start();
    }


    /**
     * Builds one row from a group, column by column. A null Job_Title value means the filter
     * rejected the group, and the row is then dropped. Any other null column becomes an empty
     * string. Columns before Job_Title are still evaluated for rejected groups.
     */
    protected void GroupToRow(IDataGroup group)
    {
	    Object data[] = new Object[headerColumn.length];

        for (int i = 0; i < data.length; i++)
        {
            String columnName = headerColumn[i].getName();
            data[i] = getColumnValueFromJobInfoGroup(group, columnName);

	        if(columnName.equals(m_resourceBundle.getString("Job_Title")) && data[i] == null)
        		return;

            if(data[i] == null)
                data[i] = new String("");
        }
        addRow(data);
    }

    /**
     * Only the Job_Title column gets a value: a two-element array holding a title line and a
     * message. Every other column yields null, which GroupToRow turns into an empty string.
     */
    public Object getColumnValueFromJobInfoGroup(IDataGroup group, String columnName)
    {
        Object value = null;

	    try
	    {
            if(columnName.compareTo(m_resourceBundle.getString("Job_Title")) == 0)
            {
	            String alerts[] = new String[2];

                Calendar generatedTime = group.getIDataParamByName("GeneratedTime").getDateValue();
                // Short date with medium time, in the default locale.
                DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
                String time = dateFormat.format(generatedTime.getTime());

                String title = null;
                title = group.getIDataParamByName("JobNameForDisplay").getStringValue();

                String jobId = null;
                jobId = group.getIDataParamByName("JobID").getStringValue();

                // A group passes if job alerts are on and its JobID is in selectedJobs, or if
                // system alerts are on and it is the system entry, with title System and JobID 0.
                // Example: with isSelected true and selectedJobs holding "12", a group whose JobID
                // is "12" passes; if isSelected is false, it passes only if it is the system
                // entry.
                if(
                    ( isSelected && ( selectedJobs.contains(jobId) ) )
                    ||
                    ( isSystem && (title != null) && (title.equals("System"))
                            && (jobId != null) && (jobId.equals("0")) )
                )
                {
                    if(    (title != null) && (title.equals("System"))
                        && (jobId != null) && (jobId.equals("0")) )
                    {
                        // The internal System title is swapped for its localized resource text, so
                        // the first line reads time, a dash, then that text.
                        title = m_resourceBundle.getString("System");
                    }

                    alerts[0] = time + " - " + title;

	                alerts[1] = group.getIDataParamByName("MessageContent").getStringValue();

	                value = alerts;
            	}
            }
            // Otherwise a null value is returned.
		}
		catch (Exception e)
		{
            // Any exception during the lookups leaves value null, so the group adds no row.
            e.printStackTrace();
		}

        return value;
    }

    public void UpdateTable()
    {

        // Rows are rebuilt only when there is something to show: job alerts on with at least one
        // selected job, or system alerts on. Otherwise the table is emptied.
        if((isSelected && !selectedJobs.isEmpty()) || isSystem)
        {
            // first display all Group Messages
            super.UpdateTable();

            // Freeze alerts are appended after the inherited rows, one call per selected job,
            // always against the Print queue.
            Enumeration enumer = selectedJobs.elements();

            String jobId = null;

            while(enumer.hasMoreElements())
            {
                jobId = (String)enumer.nextElement();
                // Membership and the toggle are checked again per entry.
                if(!isSelected || !selectedJobs.contains(jobId))
                    continue;

                // add alert about freeze status
                addFreezeAlert("Print", jobId);
            }
    	} // if
	    else
	    {
            // Removes the first row until none remain, which clears the table model.
            while(stModel.getRowCount() > 0)
            {
                stModel.removeRow(0);
            }
	    }
    } // updateTable




    /**
     * Builds one message from what the job's Missing resources group lists and adds it as a
     * FreezeMessage row. It returns without a row if either ID is null, if the job info or the
     * missing-resources group is absent, or if nothing translated. jobId must parse as an int,
     * otherwise a NumberFormatException leaves this method.
     */
    private void addFreezeAlert(String queueId, String jobId)
    {
        if(queueId==null || jobId==null)
            return;

        IDataGroup jobInfo = queueDocBean.getJobInfo(queueId, Integer.parseInt(jobId));

        if(jobInfo==null)
            return;

        // The job name falls back to an empty string when JobDisplayName is absent.
        IDataParam paramJobName = jobInfo.GetParamByRelPath("JobDisplayName");
        String jobName = "";
        if(paramJobName != null)
        {
            jobName = paramJobName.getStringValue();
        }

        IDataGroup missingResources = jobInfo.getIDataGroupByName(GROUP_NAME_MISSING_RESOURCES);

        if(missingResources==null)
            return;

        // Display texts collected in order: finisher text first, then each paper's properties.
        Vector words = new Vector();

        IDataGroup finishers = missingResources.getIDataGroupByName(GROUP_NAME_FINISHERS);
        if(finishers != null)
        {
            // Missing finisher
            String templateFinisher = res.getString("%0!s!_Finisher");

            String finisherInternalName = null;
            String finisherDisplayName = null;

            // The finisher, tray and operation names come from the job's own parameters, while the
            // Finishers group only shows which level is missing. A Finisher param reports the
            // finisher; otherwise a Destination param reports finisher and tray; otherwise its
            // params are read as operations. A level with empty or null translation adds nothing.
            IDataParam paramFinisher = jobInfo.GetParamByRelPath(PARAM_NAME_FINISHER);
            if(paramFinisher != null)
            {
                finisherInternalName = paramFinisher.getStringValue();
                if(finisherInternalName != null)
                {
                    finisherDisplayName = messageTranslationUtil.messageTranslation(InternalMessageType.FINISHER, finisherInternalName);
                    if((finisherDisplayName != null) && (!finisherDisplayName.equals("")))
                    {
                        finisherDisplayName = templateFinisher.replaceFirst("%0!s!", finisherDisplayName);
                        String destinationInternalName = null;

                        IDataParam finisher = finishers.getIDataParamByName(PARAM_NAME_FINISHER);

                        if(finisher != null)
                        {
                            words.add(finisherDisplayName);
                        }
                        else // find missing destination
                        {
                            String destinationDisplayName = null;

                            IDataParam paramFinisherTray = jobInfo.GetParamByRelPath(PARAM_NAME_FINISHER_TRAY);
                            if(paramFinisherTray != null)
                            {
                                destinationInternalName = paramFinisherTray.getStringValue();
                                if(destinationInternalName != null)
                                {
                                    destinationDisplayName = messageTranslationUtil.messageTranslation(InternalMessageType.FINISHER_TRAY, destinationInternalName);
                                    if((destinationDisplayName != null) && (!destinationDisplayName.equals("")))
                                    {
                                        destinationDisplayName = finisherDisplayName + " - " + destinationDisplayName;

                                        IDataParam destination = finishers.getIDataParamByName(PARAM_NAME_DESTINATION);
                                        if(destination != null)
                                        {
                                            words.add(destinationDisplayName);
                                        }
                                        else // find missing operations
                                        {
                                            String operationDisplayName = null;
                                            String operationInternalName = null;

                                            // Each operation param is translated, and a later
                                            // translatable one replaces the earlier one, so only
                                            // the last one found is reported. Example: finisher
                                            // text F, tray text T, and operations translating to a
                                            // then b give "F - T b".
                                            finishers.rewindParams();
                                            IDataParam operation = finishers.nextIDataParam();
                                            while(operation != null)
                                            {
                                                operationInternalName = operation.getStringValue();
                                                if(operationInternalName != null)
                                                {
                                                    String curOperationDisplayName = messageTranslationUtil.messageTranslation(InternalMessageType.FINISHER_OPERATION, operationInternalName);
                                                    if((curOperationDisplayName != null) && (!curOperationDisplayName.equals("")))
                                                    {
                                                        operationDisplayName = destinationDisplayName + " " + curOperationDisplayName;
                                                    }
                                                }
                                                operation = finishers.nextIDataParam();
                                            }// while (operation != null)

                                            if(operationDisplayName != null)
                                            {
                                                words.add(operationDisplayName);
                                            }
                                        }
                                    }// if((destinationDisplayName != null) && (!destinationDisplayName.equals("")))
                                }// if(destinationInternalName != null)
                            }// if(paramFinisherTray != null)
                        }// if(finisher != null)
                    }//if((finisherDisplayName != null) && (!finisherDisplayName.equals("")))
                }// if(finisherInternalName != null)
            }// if(paramFinisher != null)
        }// if(finishers != null)


        IDataGroup papers = missingResources.getIDataGroupByName(GROUP_NAME_PAPERS);

        if(papers != null)
        {
            res.getString("Paper_in_%0!s!");
            String word = null;
            UPS paperUPS = null;
            // Each child group of Papers describes one missing paper.
            papers.rewindGroups();
            IDataGroup paperGroup = papers.nextIDataGroup();
            String className = "UPS";
            while(paperGroup != null)
            {
                try
                {
                    // The group's name and type are set to UPS before initData reads it into a UPS
                    // object.
                    paperGroup.setName(className);
                    paperGroup.setGroupType(className);

                    paperUPS = new UPS();
                    paperUPS.initData(paperGroup);

                    // Each paper property is added, in this fixed order, only when it translates
                    // to non-empty text.
                    word = messageTranslationUtil.messageTranslation(paperUPS, InternalMessageType.PAPER_SIZE);
                    if((word != null) && (!word.equals("")))
                        words.add(word);

                    word = messageTranslationUtil.messageTranslation(paperUPS, InternalMessageType.MEDIA_TYPE);
                    if((word != null) && (!word.equals("")))
                        words.add(word);

                    word = messageTranslationUtil.messageTranslation(paperUPS, InternalMessageType.COATED);
                    if((word != null) && (!word.equals("")))
                        words.add(word);

                    word = messageTranslationUtil.messageTranslation(paperUPS, InternalMessageType.WEIGHT);
                    if((word != null) && (!word.equals("")))
                        words.add(word);

                    word = messageTranslationUtil.messageTranslation(paperUPS, InternalMessageType.IMAGE_QUALITY);
                    if((word != null) && (!word.equals("")))
                        words.add(word);

                    // The input tray is reported only when a specific tray is set; Auto, in any
                    // letter case, is left out.
                    String tray = paperUPS.getTray();
                    if(
                        tray != null &&
                        !tray.equalsIgnoreCase("Auto")
                    )
                    {
                        word = messageTranslationUtil.messageTranslation(paperUPS, InternalMessageType.INPUT_TRAY);
                        if((word != null) && (!word.equals("")))
                            words.add(word);
                    }
                }
                catch(Exception e)
                {
                    // A failing paper is printed and skipped; any words it added before failing
                    // stay in the message.
                    e.printStackTrace();
                }
                paperGroup = papers.nextIDataGroup();
            }
        }

        if((words != null) && (!words.isEmpty()))
        {
            // Example: words X, Y and Z give the localized Job_requires_ text followed by "X, Y,
            // Z".
            String jobRequires = res.getString("Job_requires_");
            jobRequires = jobRequires.concat((String)words.elementAt(0));
            for(int i=1; i<words.size(); i++)
            {
                jobRequires = jobRequires.concat(", ");
                jobRequires = jobRequires.concat((String)words.elementAt(i));
            }

            try
            {
                // The message goes into a new group carrying the fields the filter and title line
                // read, stamped with the current time. It passes the filter because UpdateTable
                // calls this only for selected jobs while job alerts are on.
                IDataDoc dataDoc = DataDocFactory.getInstance().createDataDoc();
                IDataGroup group = dataDoc.getBody().addIDataGroup("FreezeMessage", "");

                group.addIDataParam("JobID", jobId);
                group.addIDataParam("JobNameForDisplay", jobName);
                group.addIDataParam("MessageType", "FreezeMessage");
                group.addIDataParam("GeneratedTime", Calendar.getInstance());
                group.addIDataParam("MessageContent", jobRequires);

                GroupToRow(group);
            }
            catch(Exception e)
            {
                    e.printStackTrace();
            }
        }
    }


    void newEventChanged(SelectionChangedEvent e)
    {
        newEvent = e;
    }


    /**
     * Polls for a changed selection once per THREAD_TIMEOUT until close is called. Exceptions from
     * sleeping or from the event-thread call are printed and the loop continues, so only close
     * ends it.
     */
    class AlertsThread extends Thread
    {
    /**
     * Read by this thread and by the event-thread task, and written by close from any thread,
     * hence volatile.
     */
    private volatile boolean blinker = true;

        public void start()
        {
        // Reset before starting so that the loop runs.
        blinker = true;
        super.start();
        }

        public void close()
        {
        // The loop ends after its current sleep and tick. The task also checks the flag, so a tick
        // already queued does no work.
        blinker = false;
        }

        public void run()
        {
            while(blinker)
            {
                try
                {
                    // Thread.sleep is static, so this pauses the calling thread, which here is the
                    // polling thread.
                    this.sleep(THREAD_TIMEOUT);

                    // While the component's GUI is closed the tick does nothing, and the state is
                    // checked again on the next tick.
                    if(getComponentGuiState() != COMPONENT_GUI_CLOSED)
                    {
                        // The selected-job list and the table change only on the Swing event
                        // thread, which this thread waits for.
                        SwingUtilities.invokeAndWait(new Runnable()
                        {
                            public void run()
                            {
                                // This is a reference comparison, so only a new event object
                                // triggers a rebuild, however many events came in between. While
                                // job alerts are off, lastEvent stays unchanged, so a selection
                                // made meanwhile is picked up on the first tick after they are
                                // turned back on.
                                if (isSelected && blinker && (newEvent != lastEvent) )
                                {
                                    lastEvent = newEvent;
                                    IDataGroup jobInfo = null;

                                    // Cleared even when the event lacks a queue or job ID, which
                                    // leaves no selected jobs.
                                    selectedJobs.clear();

                                    if(lastEvent != null)
                                    {
                                        String queueId = lastEvent.getQueueId();
                                        String jobId = lastEvent.getJobId();

                                        if(queueId != null && jobId != null)
                                        {
                                            // The storage selection is used when it exists,
                                            // otherwise the queue selection. The array is cloned
                                            // so the loop works on a fixed copy.
                                            int[] selRows = null;

                                            // clone selected rows array
                                            if(workSpace.storage.selectedRows != null)
                                            {
                                                selRows = workSpace.storage.selectedRows.clone();
                                            }
                                            else if(workSpace.queue.selectedRows != null)
                                            {
                                                selRows = workSpace.queue.selectedRows.clone();
                                            }

                                            if(selRows != null)
                                            {
                                                Object job = null;

                                                for(int i = 0; i < selRows.length; i++)
                                                {
                                                    try
                                                    {
                                                        // Column 0 holds the job number as a string. Storage
                                                        // rows are read through its sorter, and queue rows
                                                        // from that queue's own model.
                                                        if(queueId.equals("Storage"))
                                                        {
                                                            job = workSpace.storage.sorter.getValueAt(selRows[i],0);
                                                        }
                                                        else
                                                        {
                                                            job = ((STableModel)workSpace.queue.stModel.get(queueId)).getValueAt(selRows[i],0);
                                                        }

                                                        if(job != null)
                                                        {
                                                            // The job info's JobID attribute is stored, not the
                                                            // row value. A row that fails to resolve is printed
                                                            // and skipped.
                                                            jobInfo = queueDocBean.getJobInfo(queueId,Integer.parseInt((String)job));
                                                            selectedJobs.add(jobInfo.getAttribute("JobID"));
                                                        }

                                                    } //try
                                                    catch(Exception e)
                                                    {
                                                        e.printStackTrace();
                                                    }

                                                } //for(int i = 0; i < selRows.length; i++)
                                            } //if (selRows != null)
                                        } //if(queueId != null && jobId != null)
                                    } //  if(lastEvent != null)

                                    // Refreshes even when no job was found, which empties the
                                    // table unless system alerts are on.
                                    UpdateTable();

                                } //if (isSelected && blinker)
                            }
                        });
                    } //if(getComponentGuiState() != COMPONENT_GUI_CLOSED)
                } //try
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            } //while(blinker)
        } //run()
    } //AlertsThread

}
