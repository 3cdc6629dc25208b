/*
 * Builds the print and process queue views on top of QueueBase: it sets up the job popup menu, the
 * abort menu, the status icons and the listeners that keep row totals and menu state up to date.
 * Three paths change which menu items are enabled. updateQueue applies the workspace permission
 * table, jPopupMenu_popupMenuCanceled resets the per-job items, and
 * jPopupMenu_popupMenuWillBecomeVisible runs both of those and then disables items that the
 * selected row cannot use. getColumnValueFromJobInfoGroup turns a job-info data group into the
 * value for one named table column, and setQueueState shows the suspended or resumed state of each
 * queue.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.Success;
import com.obnetia.spire.javabase.guiutils.SpireProduct;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class Queue extends QueueBase {
	
	/**
	 * The popup menu items. Their labels come from the res bundle, and their enabled flags are
	 * rewritten every time the popup opens, so setting them anywhere else does not last.
	 */
	JMenuItem jMenuItemJobParameters = new JMenuItem(res.getString("Job_Parameters_"));
	JMenuItem jMenuItemJobHistory = new JMenuItem(res.getString("Job_History_"));
	JMenuItem jMenuItemRunImmediately = new JMenuItem(res.getString("Run_Immediately"));
	JMenuItem jMenuItemMoveToStorage = new JMenuItem(res.getString("Move_to_storage"));
	JMenuItem jMenuItemPromote = new JMenuItem(res.getString("Promote"));
	JMenuItem jMenuItemPromoteToTop = new JMenuItem(res.getString("Promote_to_top"));
	JMenuItem jMenuItemDemote = new JMenuItem(res.getString("Demote"));
	JMenuItem jMenuItemDemoteToBottom = new JMenuItem(res.getString("Demote_to_bottom"));
	JMenuItem jMenuItemDelete = new JMenuItem(res.getString("Delete"));
	JMenuItem jMenuItemReleaseToPrint = new JMenuItem(res.getString("Release_to_print"));
	JMenuItem jMenuItemAbort = new JMenuItem(res.getString("Abort"));

	/**
	 * Secured-job counterparts of jobStatusIcon, indexed the same way (JobState - 1). jbInit fills
	 * only slots 4 to 11, each holding the matching status icon with a lock drawn over it.
	 */
	ImageIcon[] jobSecuredIcon = new ImageIcon[12];
	
    /**
     * Passes the localized titles to QueueBase. Any exception from jbInit is printed and
     * swallowed, so a failure there skips the rest of the setup, including setTestabilityIDs.
     */
    public Queue( SpireWorkSpace workSpace, JCheckBoxMenuItem jMenuItem) {
    	super( workSpace, res.getString("Queues"), res.getString("Print_Queue"), res.getString("Process_Queue"), jMenuItem);
    	try {
			jbInit();
			setTestabilityIDs();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
    }    
    
    /**
     * Sets the queue colours, then applies permissions before the menu is built. The item fields
     * already exist, so updateQueue can set their enabled flags at this point.
     */
    private void jbInit() throws Exception {
        this.runColor = new Color(76,160,255);
		this.freezeColor = new Color(0,0,255);
		this.runfreezeColor = new Color(255,0,0);

		updateQueue();
		
		/** add the table model listener so we can update totals when the table model changes */
		stModelPrint.addTableModelListener(printTableModelListener = new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
				int total = stModelPrint.getRowCount();
				PrintBean1.setTotal(total);
				PrintBean2.setTotal(total);
			}
		});
		// Does the same for the process model and its two beans.
		stModelProcess.addTableModelListener(processTableModelListener = new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
				int total = stModelProcess.getRowCount();
				ProcessBean1.setTotal(total);
				ProcessBean2.setTotal(total);
			}
		});

		// Every item gets the same grey background and hands its click to the matching
		// _actionPerformed method.
		jMenuItemJobParameters.setBackground(new java.awt.Color(220,220,220));
		jMenuItemJobParameters.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {jMenuItemJobParameters_actionPerformed();}});

		jMenuItemJobHistory.setBackground(new java.awt.Color(220,220,220));
		jMenuItemJobHistory.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {jMenuItemJobHistory_actionPerformed();}});

		jMenuItemRunImmediately.setBackground(new java.awt.Color(220,220,220));
		jMenuItemRunImmediately.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {jMenuItemRunImmediately_actionPerformed();}});

		jMenuItemMoveToStorage.setBackground(new java.awt.Color(220,220,220));
		jMenuItemMoveToStorage.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {jMenuItemMoveToStorage_actionPerformed();}});

		jMenuItemPromote.setBackground(new java.awt.Color(220,220,220));
		jMenuItemPromote.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {jMenuItemPromote_actionPerformed();}});

		jMenuItemPromoteToTop.setBackground(new java.awt.Color(220,220,220));
		jMenuItemPromoteToTop.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {jMenuItemPromoteToTop_actionPerformed();}});

		jMenuItemDemote.setBackground(new java.awt.Color(220,220,220));
		jMenuItemDemote.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {jMenuItemDemote_actionPerformed();}});

		jMenuItemDemoteToBottom.setBackground(new java.awt.Color(220,220,220));
		jMenuItemDemoteToBottom.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {jMenuItemDemoteToBottom_actionPerformed();}});

		jMenuItemDelete.setBackground(new java.awt.Color(220,220,220));
		jMenuItemDelete.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {jMenuItemDelete_actionPerformed();}});

		jMenuItemReleaseToPrint.setBackground(new java.awt.Color(220,220,220));
		jMenuItemReleaseToPrint.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {jMenuItemReleaseToPrint_actionPerformed();}});

		// The layout order matters: Job Parameters at 0, Job History at 1, a separator at 2, then
		// Run Immediately at 3. UpdateDefeature inserts Run Immediately back at index 3.
		jPopupMenu.add(jMenuItemJobParameters);
		jPopupMenu.add(jMenuItemJobHistory);
		jPopupMenu.addSeparator();

		// Run Immediately is left out for three product identifiers. For one of them,
		// UpdateDefeature can add it back later.
		if (!com.obnetia.spire.javabase.guiutils.SpireProduct.getProduct().equalsIgnoreCase("allagash") &&
			!com.obnetia.spire.javabase.guiutils.SpireProduct.getProduct().equalsIgnoreCase("rodan") &&
			!com.obnetia.spire.javabase.guiutils.SpireProduct.getProduct().equalsIgnoreCase("c2d"))
			jPopupMenu.add(jMenuItemRunImmediately);
		jPopupMenu.add(jMenuItemMoveToStorage);
		jPopupMenu.addSeparator();

		jPopupMenu.add(jMenuItemPromote);
		jPopupMenu.add(jMenuItemPromoteToTop);
		jPopupMenu.add(jMenuItemDemote);
		jPopupMenu.add(jMenuItemDemoteToBottom);
		jPopupMenu.addSeparator();

		jPopupMenu.add(jMenuItemDelete);
		jPopupMenu.add(jMenuItemReleaseToPrint);
		
		// Re-evaluates the defeature rules whenever the defeature document group changes, so the
		// Rush_Job setting can add or remove Run Immediately while the view is open.
		workSpace.defeatureDocBean.addGroupModifiedListener(new com.obnetia.spire.spireutils.docmanager.GroupModifiedListener() {
    		public void dataGroup (com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent e) {
    			UpdateDefeature();
    		}
    	});

		// Applies the current defeature state once, because the listener only fires on later
		// changes.
		UpdateDefeature();
		
		// Opening the popup recomputes the enabled flags, and cancelling resets them. Nothing
		// happens when the popup becomes invisible.
		jPopupMenu.addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {jPopupMenu_popupMenuWillBecomeVisible(e);}
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}; //nothing to do now.
			public void popupMenuCanceled(PopupMenuEvent e) {jPopupMenu_popupMenuCanceled(e);}});

		jMenuItemAbort.setBackground(new java.awt.Color(220,220,220));
		jMenuItemAbort.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {jMenuItemAbort_actionPerformed();}});

		// Abort goes on the separate run popup, not the job popup, and it is not touched by the
		// reset or by the selection rules.
		jPopupMenuRun.add(jMenuItemAbort);

		// Slots are indexed by JobState - 1, so JobState 5 shows slot 4 (running.gif) and JobState
		// 12 shows slot 11. Slots 0 to 3 are not set here.
		jobStatusIcon[4] = com.obnetia.brisque.common.util.BAAUtils.loadImageIcon ("Images/running.gif");
		jobStatusIcon[5] = com.obnetia.brisque.common.util.BAAUtils.loadImageIcon ("Images/freeze.gif");
		jobStatusIcon[6] = com.obnetia.brisque.common.util.BAAUtils.loadImageIcon ("Images/rush.gif");
		jobStatusIcon[7] = com.obnetia.brisque.common.util.BAAUtils.loadImageIcon ("Images/lock.gif");
		jobStatusIcon[8] = com.obnetia.brisque.common.util.BAAUtils.loadImageIcon ("Images/queue_waiting.gif");
		jobStatusIcon[9] = com.obnetia.brisque.common.util.BAAUtils.loadImageIcon ("Images/freeze.gif");
		jobStatusIcon[10] = com.obnetia.brisque.common.util.BAAUtils.loadImageIcon ("Images/queue_wait_rush.gif");
		jobStatusIcon[11] = com.obnetia.brisque.common.util.BAAUtils.loadImageIcon ("Images/queue_freeze_rush.gif");

		// Records the JobState value each icon stands for: the icon at slot i maps to i + 1, so
		// slot 4 maps back to 5.
		for(int i = 4; i < 12; i++)
			jobStatus.put(jobStatusIcon[i],new Integer(i+1));
		
		// Draws the lock at x = 0 and y = running-icon height minus lock height, so it sits in the
		// bottom-left corner. For example, a 16-pixel icon with an 8-pixel lock gives y = 8. The
		// secured icons go into the same state map.
		ImageIcon securedlockIcon = com.obnetia.brisque.common.util.BAAUtils.loadImageIcon ("Images/securedlock.gif");
		for(int i = 4; i < 12; i++) {
			jobSecuredIcon[i] = com.obnetia.brisque.common.ui.BImageUtils.createOverlayImageIcon(jobStatusIcon[i], securedlockIcon, 0, jobStatusIcon[4].getIconHeight() - securedlockIcon.getIconHeight());
			jobStatus.put (jobSecuredIcon[i],new Integer(i+1));
		}
    }

    /**
     * Reads one Boolean per permission key. A missing key counts as allowed, and only an explicit
     * false disables the item. If the table itself is null, nothing changes, and a value that is
     * not a Boolean throws ClassCastException.
     */
    public void updateQueue() {
    	Object value = null;

    	Hashtable tablePermitions = workSpace.getTablePermitions();
    	if(tablePermitions != null) {
	    	value = tablePermitions.get("PrintIndicator");
	    	// printEnable and processEnable follow the same rule as the menu items: they are true
	    	// unless the key holds false.
	    	if(value == null || ((Boolean)value).booleanValue())
	    		printEnable = true;
	    	else
	    		printEnable = false;
	    	
	    	value = tablePermitions.get("ProcessIndicator");
	    	if(value == null || ((Boolean)value).booleanValue())
	    		processEnable = true;
	    	else
	    		processEnable = false;
	    	
	    	value = tablePermitions.get("OpenEditJobParameters");
	    	if(value == null || ((Boolean)value).booleanValue())
	    		jMenuItemJobParameters.setEnabled(true);
	    	else
	    		jMenuItemJobParameters.setEnabled(false);
	    	
	    	value = tablePermitions.get("JobHistory");
	    	if(value == null || ((Boolean)value).booleanValue())
	    		jMenuItemJobHistory.setEnabled(true);
	    	else
	    		jMenuItemJobHistory.setEnabled(false);
	    	
	    	value = tablePermitions.get("RunImmediately");
	    	if(value == null || ((Boolean)value).booleanValue())
	    		jMenuItemRunImmediately.setEnabled(true);
	    	else
	    		jMenuItemRunImmediately.setEnabled(false);
	    	
	    	value = tablePermitions.get("MoveToStorage");
	    	if(value == null || ((Boolean)value).booleanValue())
	    		jMenuItemMoveToStorage.setEnabled(true);
	    	else
	    		jMenuItemMoveToStorage.setEnabled(false);
	    	
	    	// One permission controls both Promote items, and Demote below does the same for both
	    	// demote items.
	    	value = tablePermitions.get("Promote");
	    	if(value == null || ((Boolean)value).booleanValue()) {
	    		jMenuItemPromote.setEnabled(true);
	    		jMenuItemPromoteToTop.setEnabled(true);
	    	} else {
	    		jMenuItemPromote.setEnabled(false);
	    		jMenuItemPromoteToTop.setEnabled(false);
	    	}
	    	
	    	value = tablePermitions.get("Demote");
	    	if(value == null || ((Boolean)value).booleanValue()) {
	    		jMenuItemDemote.setEnabled(true);
	    		jMenuItemDemoteToBottom.setEnabled(true);
	    	} else {
	    		jMenuItemDemote.setEnabled(false);
	    		jMenuItemDemoteToBottom.setEnabled(false);
	    	}
	    	
	    	value = tablePermitions.get("Delete");
	    	if(value == null || ((Boolean)value).booleanValue())
	    		jMenuItemDelete.setEnabled(true);
	    	else
	    		jMenuItemDelete.setEnabled(false);
	    	
	    	// Abort lives on the run popup but is still controlled by this permission table.
	    	value = tablePermitions.get("Abort");
	    	if(value == null || ((Boolean)value).booleanValue())
	    		jMenuItemAbort.setEnabled(true);
	    	else
	    		jMenuItemAbort.setEnabled(false);
    	}
    }
    
    /**
	 * Change Queue State.
	 * 
	 * @param instanceID
	 *            queue ID
	 * @param state
	 *            Queue state
	 */
    @Override
    public void setQueueState (String instanceID, String state) {
    	// Null arguments are ignored. So are any queue id other than Print or Process and any
    	// state other than Resumed or Suspended, which leaves the labels and flags as they were.
    	if(instanceID == null || state == null)
    		return;

    	// The print and process queues are tracked separately. Each state change updates both
    	// beans of that queue and records the state in isPrintResumed or isProcessResumed.
    	if (instanceID.equals ("Print") && state.equals ("Resumed")) {
    		PrintBean1.setLabelsState(true);
    		PrintBean2.setLabelsState(true);
    		this.isPrintResumed = true;
    	}
    	else if (instanceID.equals ("Print") && state.equals ("Suspended")) {
    		PrintBean1.setLabelsState(false);
    		PrintBean2.setLabelsState(false);
    		this.isPrintResumed = false;
    	}

    	if (instanceID.equals ("Process") && state.equals ("Resumed")) {
    		ProcessBean1.setLabelsState(true);
    		ProcessBean2.setLabelsState(true);
    		this.isProcessResumed = true;
    	}
    	else if (instanceID.equals ("Process") && state.equals ("Suspended")) {
    		ProcessBean1.setLabelsState(false);
    		ProcessBean2.setLabelsState(false);
    		this.isProcessResumed = false;
    	}
    }
    
    /**
     * Resets first so that items disabled for the previous selection do not stay disabled.
     * updateQueue then applies the permissions, and the selection rules below only ever disable
     * items, except ReleaseToPrint, so an item the permissions deny stays off.
     */
    void jPopupMenu_popupMenuWillBecomeVisible(PopupMenuEvent e) {
		jPopupMenu_popupMenuCanceled(e);

		updateQueue();
		
		// With several rows selected, the single-job items are turned off. Delete and Move to
		// Storage keep their permission state, and ReleaseToPrint stays off from the reset. The
		// else branch assumes at least one row is selected, reading selectedRows[0].
		if (selectedRows.length > 1) {
			jMenuItemRunImmediately.setEnabled(false);
			jMenuItemJobParameters.setEnabled(false);
			jMenuItemJobHistory.setEnabled(false);
			jMenuItemPromote.setEnabled(false);
			jMenuItemPromoteToTop.setEnabled(false);
			jMenuItemDemote.setEnabled(false);
			jMenuItemDemoteToBottom.setEnabled(false);
		}
		else { // 1 row selected

			// Only print-queue jobs can be released. The job id is read as a String from column 0
			// and parsed to an int. ReleaseToPrint is enabled only when the secure-lock flag was
			// read successfully, is true, and the job is in one of the two waiting states.
			if("Print".equals(queueId)) {

				String jobId = (String)((STableModel)(stModel.get(queueId))).getValueAt(selectedRows[0], 0);		
				IDataGroup jobInfo = queueDocBean.getJobInfo("Print", Integer.parseInt(jobId));
				Success s = new Success();
				boolean jobSecureLocked = jobInfo.getBooleanParamValue("JobSecureLocked", s);
				if(s.get() && jobSecureLocked) { // ReleaseToPrint is enabled only for SecuredPrint jobs
					int state = jobInfo.GetParamByRelPath("JobState").getIntValue();
					if(state == IJobState.JOB_STATE_WAIT_NORMAL || state == IJobState.JOB_STATE_WAIT_RUSH)
						jMenuItemReleaseToPrint.setEnabled(true);
				}
			}

			// The top row has no job above it, so both promote actions are disabled.
			if (selectedRows[0] == 0) {
				jMenuItemPromote.setEnabled(false);				// Disable Promote cause this job is already on the top
				jMenuItemPromoteToTop.setEnabled(false);		// Disable Promote to Top cause this job is already on the top
			}
			else {				
				// The item is compared with the row above. Promoting is blocked if that job is
				// running, or if the selected job is not rush but the one above is. For rows [rush
				// A, normal B], selecting B disables both promote items, which keeps rush jobs
				// ahead of normal ones.
				String jobId = (String)((STableModel)(stModel.get(queueId))).getValueAt(selectedRows[0], 0);		
				int jobIdInt = Integer.parseInt(jobId);
				boolean isRush = isJobRush(queueId, jobIdInt);
				String jobIdBefore = (String)((STableModel)(stModel.get(queueId))).getValueAt(selectedRows[0] - 1, 0);
				int jobIdBeforeInt = Integer.parseInt(jobIdBefore);
				// Disable Promote cause the previous job is running, or is a rush job ahead of a regular one
				if (isJobRunning(queueId, jobIdBeforeInt) || !isRush && isJobRush(queueId, jobIdBeforeInt)) {
					jMenuItemPromote.setEnabled(false);
					jMenuItemPromoteToTop.setEnabled(false);
				}
			}

			// The bottom row has no job below it, so both demote actions are disabled.
			if (selectedRows[0] == ((STableModel)(stModel.get(queueId))).getRowCount() - 1) {
				jMenuItemDemote.setEnabled(false);				// Disable Demote cause this job is already on the bottom
				jMenuItemDemoteToBottom.setEnabled(false);		// Disable Demote to Bottom cause this job is already on the bottom
			}
			else {
				// A rush job may not drop below a normal job. For rows [rush A, rush B, normal C],
				// selecting A keeps Demote (B is rush) but disables Demote to Bottom (C is
				// normal). A normal job keeps both demote items.
				String jobId = (String)((STableModel)(stModel.get(queueId))).getValueAt(selectedRows[0], 0);		
				int jobIdInt = Integer.parseInt(jobId);
				boolean isRush = isJobRush(queueId, jobIdInt);
				String jobIdAfter = (String)((STableModel)(stModel.get(queueId))).getValueAt(selectedRows[0] + 1, 0);	
				int jobIdAfterInt = Integer.parseInt(jobIdAfter);
				// Disable regular Demote cause this job is the last rush job
				if(isRush && !isJobRush(queueId, jobIdAfterInt))
					jMenuItemDemote.setEnabled(false);
				jobIdAfter = (String)((STableModel)(stModel.get(queueId))).getValueAt(((STableModel)(stModel.get(queueId))).getRowCount() - 1, 0);	
				jobIdAfterInt = Integer.parseInt(jobIdAfter);
				// Disable Demote to Bottom cause the last job is not a rush job
				if(isRush && !isJobRush(queueId, jobIdAfterInt))
					jMenuItemDemoteToBottom.setEnabled(false);
			}

			// Run Immediately is disabled when the rush limit is reached, and also when checking
			// the limit throws, so a failed check never leaves it on.
			try {
				if (isMaxRushJobCount())
					jMenuItemRunImmediately.setEnabled(false);	// Disable Run Immediately cause Maximum RUSH job count has been reached
			}
		    catch (Exception ex) {
		    	jMenuItemRunImmediately.setEnabled(false);
		    }

		}
		
     } // end of jPopupMenu_popupMenuWillBecomeVisible()

    /**
     * Restores the six single-job items to enabled. ReleaseToPrint defaults to disabled because
     * only the visible handler can turn it on, and only for an eligible print job.
     */
    void jPopupMenu_popupMenuCanceled(PopupMenuEvent e) {
		jMenuItemJobParameters.setEnabled(true);
		jMenuItemJobHistory.setEnabled(true);
		jMenuItemPromote.setEnabled(true);
		jMenuItemPromoteToTop.setEnabled(true);
		jMenuItemDemote.setEnabled(true);
		jMenuItemDemoteToBottom.setEnabled(true);
		jMenuItemReleaseToPrint.setEnabled(false);
	}

    @Override
    public Object getColumnValueFromJobInfoGroup(IDataGroup group, String columnName) {
    	Object value = null;

        try {
	    	// Chooses the icon array by the secure-lock flag, then indexes it by JobState - 1. A
	    	// secure-locked job with state 5 gets jobSecuredIcon[4]. If the flag cannot be read,
	    	// the plain icon is used.
	    	if (columnName.compareTo("Status") == 0) {
				Success s = new Success();
				boolean jobSecureLocked = group.getBooleanParamValue("JobSecureLocked", s);
				if(s.get() && jobSecureLocked) {
	    			value = jobSecuredIcon[group.GetParamByRelPath("JobState").getIntValue() - 1];
				} else {
		    		value = jobStatusIcon[group.GetParamByRelPath("JobState").getIntValue() - 1];
				}
	    	}
	    	else if (columnName.compareTo("Job_Type") == 0) {
	    		value = FileTypesTransformation.typeToString(group.GetParamByRelPath("JobDataType").getIntValue());
	    	}
	    	else if (columnName.compareTo("Title") == 0) {
	    		value = group.GetParamByRelPath("JobDisplayName").getStringValue();
	    	}
	    	else if (columnName.compareTo("Sender") == 0) {
	    		value = group.GetParamByRelPath("JobOwner").getStringValue();
	    	}
	    	else if (columnName.compareTo("Submitted") == 0) {
	    		// The Calendar is reduced to epoch milliseconds for SDate.
	    		Calendar submitedTime = group.GetParamByRelPath("SubmitTime").getDateValue();
	    		value = new SDate(submitedTime.getTimeInMillis());
	    	}
	    	else if (columnName.compareTo("Pages") == 0) {
	    		value = new SPages(group.GetParamByRelPath("Pages").getIntValue());
	    	}
	    	else if (columnName.compareTo("Sets") == 0) {
	    		value = new Integer(group.GetParamByRelPath("NumCopies").getIntValue());
	    	}
	    	else if (columnName.compareTo("Puper_set_stock_name") == 0) {
	    		// Falls back to Media_Name when PaperSetName is absent or empty, so the column
	    		// still shows a stock name.
	    		IDataParam param = group.GetParamByRelPath("PaperSetName");
	    		if (param == null || (param.getStringValue() == null || param.getStringValue().equals(""))) {
	    			param = group.GetParamByRelPath("Media_Name");
	    		}
	    		value = param.getStringValue();
	    	}
	    	else if (columnName.compareTo("Media_size") == 0) {
	    		// If the row's own group has no paper size, the full job info is fetched using the
	    		// JobID attribute and the QueueID stored in the Cookie subgroup, and the size is
	    		// read from that.
	    		value = JTThumbnailInfoPD.getPaperSize(group);
	    		if (value == null) {
	    			String jobIDStr = group.getAttribute("JobID");
	    			int jobID = Integer.parseInt(jobIDStr);
	    			IDataGroup cookie = group.GetGroupByRelPath("Cookie");

	    			String queueID = cookie.GetParamByRelPath("QueueID").getStringValue();
	    			IDataGroup jobInfo = queueDocBean.getJobInfo(queueID, jobID);
	    			value = JTThumbnailInfoPD.getPaperSize(jobInfo);
	    		}
	    	}
	    	else if (columnName.compareTo("Media_Weight") == 0) {
	    		value = JTThumbnailInfoPD.getWeight(group);
	    	}
	    	else if (columnName.compareTo("Type") == 0 || columnName.compareTo("Media_Type") == 0) {
	    		value = JTThumbnailInfoPD.getMediaType(group);
	    	}
	    	else if (columnName.compareTo("MediaImageQuality") == 0) {
	    		value = JTThumbnailInfoPD.getImageQuality(group);
	    	}
	    	else if (columnName.compareTo("Media_Coat") == 0) {
	    		value = JTThumbnailInfoPD.getCoating(group);
	    	}
	    	else if (columnName.compareTo("File_Size") == 0) {
	    		value = new SFilesize(group.GetParamByRelPath("FileSize").getFloatValue());
	    	}
	    	else if (columnName.compareTo("Account") == 0) {
	    		value = group.GetParamByRelPath("Account").getStringValue();
	    	}
	    	else if (columnName.compareTo("Job_Info") == 0) {
	    		value = group.GetParamByRelPath("JobComments").getStringValue();
	    	}
	    	else if (columnName.compareTo("Imposition") == 0) {
	    		// Boolean flags are shown as localized Yes or No, and Page_Exception below does
	    		// the same.
	    		boolean b = group.GetParamByRelPath("Imposition").getBooleanValue();
		    	if(b)
		    		value = res.getString("Yes");
		    	else
		    		value = res.getString("No");
	    	}
	    	else if (columnName.compareTo("Page_Exception") == 0) {
	    		boolean b = group.GetParamByRelPath("PageException").getBooleanValue();
		    	if(b)
		    		value = res.getString("Yes");
		    	else
		    		value = res.getString("No");
	    	}
	    	else if (columnName.compareTo("Server") == 0) {
	    		value = group.GetParamByRelPath("ComputerName").getStringValue();
	    	}
	    	else if (columnName.compareTo("Virtual_Printer_Names") == 0) {
	    		value = group.GetParamByRelPath("LogicalPrinter").getStringValue();
	    	}
        }
        catch (java.lang.Exception e) {
        	int ignored=3;
        }

        return value;
    }

	/**
	 * Applies only to one product identifier. The item is removed first so it is never added
	 * twice, then inserted back at index 3, right after the first separator, when the Rush_Job
	 * defeature parameter is on. Removing an item that is not in the menu has no effect.
	 */
	void UpdateDefeature() {
		if(SpireProduct.getProduct().equalsIgnoreCase("c2d")) {
			jPopupMenu.remove(jMenuItemRunImmediately);
			if(workSpace.defeatureDocBean.getParameter("Rush_Job"))
				jPopupMenu.insert(jMenuItemRunImmediately, 3);
		}
	  }

	/**
	* Sets Testability IDs for GUI components.
	*/
	private void setTestabilityIDs() {
		
		// Names the docked print and process tables and their suspend and run labels with fixed
		// testability ids.
		PrintBean1.getSTable().setTestabilityIDs(SpireWorkspaceIDsDefs.printBeanDockPopupMenu.getID(),
												 SpireWorkspaceIDsDefs.printBeanDockScrollPane.getID());
		PrintBean1.getJLabelLeft().setName( SpireWorkspaceIDsDefs.printBeanDockButtonSuspend.getID() );
		PrintBean1.getJLabelRight().setName( SpireWorkspaceIDsDefs.printBeanDockButtonRun.getID() );
		
		ProcessBean1.getSTable().setTestabilityIDs(SpireWorkspaceIDsDefs.processBeanDockPopupMenu.getID(),
												   SpireWorkspaceIDsDefs.processBeanDockScrollPane.getID());
		ProcessBean1.getJLabelLeft().setName( SpireWorkspaceIDsDefs.processBeanDockButtonSuspend.getID() );
		ProcessBean1.getJLabelRight().setName( SpireWorkspaceIDsDefs.processBeanDockButtonRun.getID() );
		
		// The undocked beans are named only when jInternalFrame1 exists.
		if ( jInternalFrame1 != null ) {
			PrintBean2.getSTable().setTestabilityIDs(SpireWorkspaceIDsDefs.printBeanUndockPopupMenu.getID(),
													 SpireWorkspaceIDsDefs.printBeanUndockScrollPane.getID());
			PrintBean2.getJLabelLeft().setName( SpireWorkspaceIDsDefs.printBeanUndockButtonSuspend.getID() );
			PrintBean2.getJLabelRight().setName( SpireWorkspaceIDsDefs.printBeanUndockButtonRun.getID() );
			
			ProcessBean2.getSTable().setTestabilityIDs(SpireWorkspaceIDsDefs.processBeanUndockPopupMenu.getID(),
													   SpireWorkspaceIDsDefs.processBeanUndockScrollPane.getID());
			ProcessBean2.getJLabelLeft().setName( SpireWorkspaceIDsDefs.processBeanUndockButtonSuspend.getID() );
			ProcessBean2.getJLabelRight().setName( SpireWorkspaceIDsDefs.processBeanUndockButtonRun.getID() );
		}
		
		// Gives every menu item, including Abort on the run popup, its testability id as its
		// component name.
		jMenuItemJobParameters.setName( SpireWorkspaceIDsDefs.queueMenuItemJobParameters.getID() );
		jMenuItemJobHistory.setName( SpireWorkspaceIDsDefs.queueMenuItemJobHistory.getID() );
		jMenuItemRunImmediately.setName( SpireWorkspaceIDsDefs.queueMenuItemRunImmediately.getID() );
		jMenuItemMoveToStorage.setName( SpireWorkspaceIDsDefs.queueMenuItemMoveToStorage.getID() );
		jMenuItemPromote.setName( SpireWorkspaceIDsDefs.queueMenuItemPromote.getID() );
		jMenuItemPromoteToTop.setName( SpireWorkspaceIDsDefs.queueMenuItemPromoteToTop.getID() );
		jMenuItemDemote.setName( SpireWorkspaceIDsDefs.queueMenuItemDemote.getID() );
		jMenuItemDemoteToBottom.setName( SpireWorkspaceIDsDefs.queueMenuItemDemoteToBottom.getID() );
		jMenuItemDelete.setName( SpireWorkspaceIDsDefs.queueMenuItemDelete.getID() );
		jMenuItemReleaseToPrint.setName( SpireWorkspaceIDsDefs.queueMenuItemReleaseToPrint.getID() );
		jMenuItemAbort.setName( SpireWorkspaceIDsDefs.queueMenuItemAbort.getID() );
		
	} // end of setTestabilityIDs()	
}
