/*
 * Builds the rows for one job queue's table. updateData keeps the queue's jobs that pass the
 * device filter and groups by ID the jobs that may form trees. It puts a new root Job in front of
 * each group and gives the list of row lists to the BTree2TableModel base through setData.
 * getValueAt formats each cell by column, and the last column depends on the queue number.
 * setDeviceFilter rebuilds the rows at once.
 */
package com.obnetia.brisque.javaFE.qm;

import com.obnetia.brisque.common.ui.BProgressBarImageIcon;
import com.obnetia.brisque.common.ui.BTree2TableModel;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.javaFE.appclient.BClientConstants;
import com.obnetia.brisque.javaFE.appclient.Devices;
import com.obnetia.brisque.javaFE.appclient.Job;
import com.obnetia.brisque.javaFE.appclient.JobQueue;
import com.obnetia.brisque.javaFE.appclient.QueueServerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Queue Manager's table model to be viewed by a queue table
 */
public class JobQueueTableModel extends BTree2TableModel implements BClientConstants {

	/**
	 * The header renderer in JobQueueTable replaces the "_" before ")" with the queue's job count,
	 * so the header reads, for example, " (Total 7)".
	 */
	private static final String T_TOTAL = " (Total _)";
	private static final String T_OP_DEV = "Operation / Device";
	private static final String T_USER = "User";

	protected QueueManager qm;
	protected JobQueue jobQueue;
	protected JobQueueTable table;
	protected int queue;
	protected ArrayList jobs;
	protected Devices devices;
	protected String deviceFilter;
	protected ArrayList data;
	protected String[][] columnNames;

	protected BProgressBarImageIcon pbii;

	/** Queue Manager's table model to be viewed by a queue table */
	public JobQueueTableModel(QueueManager qm, JobQueue jobQueue, JobQueueTable table) {
		super(table);
		this.qm = qm;
		this.jobQueue = jobQueue;
		this.table = table;

		// The rows are indexed by queue number, so the queue must be 0 to 4. Column order follows
		// JobQueueTable's NAME to PROGRESS constants.
		columnNames = new String[][] {
			{ QM_QUEUE_NAMES[0] + T_TOTAL, T_OP_DEV, T_USER, "Start Time", "Progress" },
			{ QM_QUEUE_NAMES[1] + T_TOTAL, T_OP_DEV, T_USER, "Submitted", "" },
			{ QM_QUEUE_NAMES[2] + T_TOTAL, T_OP_DEV, T_USER, "Time", "Status" },
			{ QM_QUEUE_NAMES[3] + T_TOTAL, T_OP_DEV, T_USER, "Failed Time", "Type" },
			{ QM_QUEUE_NAMES[4] + T_TOTAL, T_OP_DEV, T_USER, "End Time", "" }
		};

		queue = jobQueue.getQueue();
		devices = qm.getBCenter().getDevices();
		deviceFilter = "";

		updateData();

		// Only the queue 0 branch of getValueAt draws progress icons.
		if (queue == 0)
			pbii = new BProgressBarImageIcon(0, 100,
					"", "%", "M00%", table.getFont());
	}

	private boolean allowTree(Job job) {
		// Type 0 is also the type of the root jobs made below, so roots are never grouped again.
		return job.getType() != 0 && job.getQueue() != 0;
	}

	/** Refreshes the table model data */
	public void updateData() {

		int n = jobQueue.getJobCount();

		// apply the device filter
		jobs = new ArrayList(n);
		// Filtering comes before grouping, so a group holds only the jobs that pass the filter.
		for (int i = 0; i < n; i++) {
			Job job = jobQueue.getJob(i);
			if (acceptFilter(job))
				jobs.add(job);
		}

		// create job ID map
		HashMap map = new HashMap(n);
		// From here n is the filtered count, used by both loops below.
		n = jobs.size();
		for (int i = 0; i < n; i++) {
			Job job = (Job)jobs.get(i);
			String id = job.getID();
			if (allowTree(job)) {
				ArrayList list;
				if (map.containsKey(id)) {
					list = (ArrayList)map.get(id);
				} else {
					list = new ArrayList();
					map.put(id, list);
				}
				list.add(job);
			}
		}

		// create ArrayLists of tree job data and add a root job
		Iterator iter = map.values().iterator();
		while (iter.hasNext()) {
			ArrayList list = (ArrayList)iter.next();
			Job job = (Job)list.get(0);
			// Only tree jobs enter the map, so this holds for every group.
			if (allowTree(job)) {
				// The root goes at index 0, even for a one-job group. Example: A(x), B(y), C(x)
				// gives rows [[rootX, A, C], [rootY, B]].
				job = new Job(0, list);
				list.add(0, job);
			}
		}

		// create job table model data
		data = new ArrayList();
		for (int i = 0; i < n; i++) {
			Job job = (Job)jobs.get(i);
			String id = job.getID();
			ArrayList list = (ArrayList)map.get(id);
			// A group takes the place of its first member. Removing its ID makes the later members
			// find null and be skipped. Each non-tree job becomes a one-item row.
			if (list != null) {
				data.add(list);
				map.remove(id);
			} else if (!allowTree(job)) {
				list = new ArrayList();
				list.add(job);
				data.add(list);
			}
		}

		setData(data);
		// A full data change clears the JTable selection, so JobQueueTable.updateData selects the
		// rows again by name and filename.
		fireTableDataChanged();
	}

	private boolean acceptFilter(Job job) {
		// The filter must start and end with commas. For example, ",cpu," matches device "cpu",
		// but a filter of "cpu" matches nothing.
		return deviceFilter.length() == 0 ||
				deviceFilter.indexOf(new StringBuffer()
				.append(",").append(job.getDevice()).append(",").toString()) >= 0;
	}

	/** Sets device filter */
	public void setDeviceFilter(String filter) {
		deviceFilter = filter;
		updateData();
	}

	/** Returns the job in the specified row */
	public Job getJob(int i) {
		return (Job)getRow(i);
	}

	/** Returns the number of columns in the model */
	public int getColumnCount() {
		return columnNames[queue].length;
	}

	/** Returns the value for the cell at the specified row and column */
	public Object getValueAt(int row, int col) {

		Object obj = null;
		Job job = (Job)getRow(row);
		switch (col) {
		case JobQueueTable.NAME:
			obj = t2t.getValueAt(row,
					qm.getJobIcon(job.getType()),
					CharConvertor.unix2dosFormat(job.getName()),
					(queue == 1 || queue == 2) &&
					devices.getStatus(job.getDevice()) == 0 ?
							BUI.getItalicFont() : BUI.getPlainFont());
			break;

		case JobQueueTable.OP_DEV:
			String s = qm.getOperations().getDisplayName(job.getOperation());
			if (s == null)
				s = job.getOperation();
			// For the "cpu" device the cell shows the operation's display name, or the raw
			// operation when there is none. For any other device it shows the device name. The
			// station name is then added.
			obj = job.getDevice().equals("cpu") ? s : job.getDevice();
			obj = qm.getBCenter().stringPlusStationName(obj.toString(), job.getStation());
			break;

		case JobQueueTable.USER:
			obj = job.getOwner();
			break;

		case JobQueueTable.TIME:
			obj = qm.getBCenter().remoteTimeToString(job.getTime());
			break;

		case JobQueueTable.PROGRESS:
			switch (queue) {
			case 0:
				// The bar is the column width less 10 pixels, so a 100-pixel column gives a
				// 90-pixel bar. The colour follows the row's selection state.
				obj = pbii.getIcon(job.getProgressIndicator(),
						table.progressColumn.getWidth() - 10,
						BUI.getTransparentColor(),
						table.isRowSelected(row) ?
								table.getSelectionForeground() : table.getForeground(),
						job.isWaitingPI());
				break;

			case 2:
				obj = job.getCustomerStatus();
				break;

			case 3:
				obj = QueueServerAdapter.getJobFailedType(job.getState());
				break;

			// Queues 1 and 4 have an empty last header and an empty value.
			default:
				obj = "";
			}
			break;
		}

		return obj;
	}

	/** Returns the name of the column at <code>columnIndex</code> */
	public String getColumnName(int c) {
		return columnNames[queue][c];
	}
}
