package com.obnetia.brisque.javaFE.qm;

import com.obnetia.brisque.common.ui.BTableHeaderCellRenderer;
import com.obnetia.brisque.common.ui.BTree2Table;
import com.obnetia.brisque.common.ui.BTree2TableModel;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BClientConstants;
import com.obnetia.brisque.javaFE.appclient.Devices;
import com.obnetia.brisque.javaFE.appclient.Job;
import com.obnetia.brisque.javaFE.appclient.JobQueue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Queue Manager's table component viewing specifed queue table model
 */
public class JobQueueTable extends JTable implements BClientConstants, ActionListener {

	/**
	 * Column indexes into every column model and into each row of the model's column-name table;
	 * all queue types share this five-column order.
	 */
	public static final int NAME = 0;
	public static final int OP_DEV = 1;
	public static final int USER = 2;
	public static final int TIME = 3;
	public static final int PROGRESS = 4;

	private static final Dimension DIM_INTERCELL_SPACING = new Dimension(0, 1);

	private JobQueueTableModel jobQueueTableModel;
	private QueueManager qm;
	private BCenter bc;
	private JobQueue jobQueue;
	private int queueType;
	TableColumn progressColumn;

	private JPopupMenu popup;
	private JMenuItem topMI;
	private JMenuItem upMI;
	private JMenuItem downMI;
	private JMenuItem bottomMI;
	private JMenuItem abortMI;
	private JMenuItem holdMI;
	private JMenuItem resumeMI;
	private JMenuItem removeMI;
	private JMenuItem openJTE;
	private JMenuItem showMessagesMI;
	private THRenderer headerRenderer;
	private TCRenderer renderer;

	private Devices devices;
	private boolean admin;
	private boolean whQueue;

	/** Queue Manager's table component viewing the specified job queue */
	public JobQueueTable(QueueManager qm, JobQueue jobQueue) {

		this.qm = qm;
		this.jobQueue = jobQueue;
		queueType = jobQueue.getQueue();

		bc = qm.getBCenter();
		devices = bc.getDevices();
		admin = bc.getBrisqueUser().isAdministrator();
		// Only queue types 1 and 2 render their cells italic for jobs whose device status is 0, so
		// the custom renderer is installed just for them.
		whQueue = queueType == 1 || queueType == 2;

		setShowGrid(false);

		setFont(BUI.getPlainFont());

		jobQueueTableModel = new JobQueueTableModel(qm, jobQueue, this);
		BTree2Table.initTable(this, jobQueueTableModel, 0);
		setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

		setIntercellSpacing(DIM_INTERCELL_SPACING);
		setBackground(BUI.getColor("brisque.COLOR_238_238_238"));

		JTableHeader th = getTableHeader();
		th.setReorderingAllowed(false);
		th.setFont(BUI.getPlainFont());
		th.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));

		headerRenderer = new THRenderer(this);
		BUI.setBStyle(this, null, headerRenderer);
		renderer = new TCRenderer(this);

		TableColumnModel tcm = getColumnModel();
		TableColumn tc = tcm.getColumn(NAME);
		tc.setPreferredWidth(227);

		tc = tcm.getColumn(OP_DEV);
		tc.setPreferredWidth(100);
		if (whQueue)
			tc.setCellRenderer(renderer);

		tc = tcm.getColumn(USER);
		tc.setPreferredWidth(70);
		if (whQueue)
			tc.setCellRenderer(renderer);

		tc = tcm.getColumn(TIME);
		tc.setPreferredWidth(100);
		if (whQueue)
			tc.setCellRenderer(renderer);

		progressColumn = tcm.getColumn(PROGRESS);
		progressColumn.setPreferredWidth(100);
		if (whQueue)
			progressColumn.setCellRenderer(renderer);

		addMouseListener(new T_MouseAdapter(this));

		createPopupMenu();
	}

	/** Returns the table's job queue type */
	public int getQueue() {
		return queueType;
	}

	/** Sets device filter */
	public void setDeviceFilter(String filter) {
		jobQueueTableModel.setDeviceFilter(filter);
	}

	/** Refreshes data */
	public void updateData() {

		// Selection is remembered by name and filename, not by row index, because updateData
		// rebuilds the rows and indexes can shift.
		Job[] jobs = getSelectedJobs();
		String[] jName = new String[jobs.length];
		String[] fName = new String[jobs.length];
		for (int i = 0; i < jobs.length; i++) {
			jName[i] = jobs[i].getName();
			fName[i] = jobs[i].getFilename();
		}

		jobQueueTableModel.updateData();

		// Restores every row whose job matches a remembered name and filename pair; jobs that left
		// the queue simply lose their selection.
		for (int i = 0; i < getRowCount(); i++) {
			Job job = getJob(i);
			for (int j = 0; j < jName.length; j++) {
				if (jName[j].equals(job.getName()) && fName[j].equals(job.getFilename())) {
					addRowSelectionInterval(i, i);
					break;
				}
			}
		}

		// The header shows the job count via THRenderer, so it must be repainted whenever the data
		// changes.
		getTableHeader().repaint();
	}

	/** Returns the job in the specified row */
	public Job getJob(int i) {
		return jobQueueTableModel.getJob(i);
	}

	/** Returns the jobs in the selected rows */
	public Job[] getSelectedJobs() {
		int[] ii = getSelectedRows();
		Job[] jobs = new Job[ii.length];
		for (int i = 0; i < ii.length; i++)
			jobs[i] = jobQueueTableModel.getJob(ii[i]);
		return jobs;
	}

	/** Returns the selected jobs; rows having children are replaced by their child jobs */
	public Job[] getValidSelectedJobs() {
		// A row with children is a grouping root built by the model, so its child jobs are sent to
		// the server in place of the root.
		BTree2TableModel m = (BTree2TableModel)getModel();
		ArrayList v = new ArrayList();
		int[] r = getSelectedRows();
		int n = r.length;
		for (int i = 0; i < n; i++) {
			if (m.hasChildren(r[i]))
				v.addAll(m.getChildren(r[i]));
			else v.add(m.getRow(r[i]));
		}
		Job[] jobs = new Job[v.size()];
		for (int i = 0; i < jobs.length; i++)
			jobs[i] = (Job)v.get(i);
		return jobs;
	}

	/** Checks if selected row range is contiguous */
	public boolean isContiguousSelection() {
		boolean b = false;
		int[] r = getSelectedRows();
		int n = r.length;

		// check the selection range
		if (n > 0) {
			// Selected rows are sorted, so the range is contiguous exactly when the last minus the
			// first plus one equals the count, e.g. rows 4..6 with 3 selected.
			b = r[n - 1] - r[0] + 1 == n;

			// check the type of jobs in selection
			if (b) {
				int t = getJob(r[0]).getType();
				for (int i = 0; i < n; i++) {
					if (t != getJob(r[i]).getType()) {
						b = false;
						break;
					}
				}
			}
		}

		return b;
	}

	/**
	 * Returns the job filename before current contiguous selection to move up or to move to top.
	 * <p>If the selected jobs can be moved up or to top, return the filename which the selected jobs
	 * will be inserted before. If no other job is present above the selected jobs, return "".
	 * If current selection can not be moved up or to top, return null.
	 */
	public String getAfterJobForUp() {
		String s = null;
		int[] r = getSelectedRows();
		if (r.length > 0) {

			// get the first row type
			int t = getJob(r[0]).getType();

			// check that there are rows above the selection
			if ((t == 0 && r[0] > 0) || (t != 0 && r[0] > 1)) {

				// step back one row for type 0, two rows otherwise
				int i = t == 0 ? 1 : 2;
				// Yields the row just above the slot the selection moves into; e.g. type 0 at row
				// 5 gives row 3, so the jobs go ahead of row 4. A negative result means the new
				// slot is the top.
				i = r[0] - i - 1;

				// if already at the top, return empty
				s = i >= 0 ? getJob(i).getFilename() : "";

				// a non-root selection can only move up past a job of the same type
				if (t != 0 && t != getJob(r[0] - 1).getType())
					s = null;
			}
		}

		return s;
	}

	/**
	 * Returns the job filename after current contiguous selection to move down.
	 * <p>If the selected jobs can be moved down, return the filename which the selected jobs
	 * will be inserted after. If current selection can not be moved down, return null.
	 */
	public String getAfterJobForDown() {
		String s = null;
		int[] r = getSelectedRows();
		int n = r.length;
		// The last row cannot move down, so null is returned when the selection already ends
		// there.
		if (n > 0 && r[n - 1] < getRowCount() - 1) {

			// return the row after the selection
			s = getJob(r[n - 1] + 1).getFilename();

			// check the type of selected jobs
			int t = getJob(r[0]).getType();

			// a non-root selection can only move down past a job of the same type
			if (t != 0 && t != getJob(r[n - 1] + 1).getType())
				s = null;
		}
		return s;
	}

	/** Returns jobs command status of current contiguous row range selection */
	public boolean[] getCommandStatus(int itop, int ibottom) {
		// Null tells the caller to disable every menu item.
		if (!jobQueueTableModel.isValidSelection()) {
			// invalid selection - no operations allowed
			return null;
		}
		// Index i matches popup element i; items 0..3 are the four move commands when ibottom is
		// 3.
		boolean[] b = new boolean[ibottom - itop + 1];
		if (queueType == 1 && isContiguousSelection() && admin) {
			for (int i = 0; i < b.length; i++)
				b[i] = true;

			// Disables "Move to top" and "Move up" together, since both rely on the same upward
			// target.
			if (getAfterJobForUp() == null) {
				b[itop] = false;
				b[itop + 1] = false;
			}
			// Disables "Move down" and "Move to bottom" together.
			if (getAfterJobForDown() == null) {
				b[ibottom - 1] = false;
				b[ibottom] = false;
			}
		}
		return b;
	}

	private JMenuItem createMenuItem(String c, String s) {
		JMenuItem mi = new JMenuItem(s);
		mi.setActionCommand(c);
		mi.addActionListener(this);
		return mi;
	}

	private void createPopupMenu() {
		popup = new JPopupMenu();
		topMI = createMenuItem("TOP", "Move to top");
		upMI = createMenuItem("UP", "Move up");
		downMI = createMenuItem("DOWN", "Move down");
		bottomMI = createMenuItem("BOTTOM", "Move to bottom");
		abortMI = createMenuItem("ABORT", "Abort");
		holdMI = createMenuItem("HOLD", "Hold");
		resumeMI = createMenuItem("RESUME", "Resume");
		removeMI = createMenuItem("REMOVE", "Remove from queue");
		openJTE = createMenuItem("OPEN_JTE", "Open Job Ticket Editor...");
		showMessagesMI = createMenuItem("SHOW_MESSAGES", "Show related messages...");
	}

	private void showPopupMenu(MouseEvent e) {

		// The menu is rebuilt on every popup, so items depend on the current selection and queue
		// type.
		popup.removeAll();
		Job[] jobs = getSelectedJobs();
		boolean allowRemoveJob = jobs.length > 0 && bc.allowRemoveJobOperation(jobs);
		boolean allowOperations = allowRemoveJob
				|| queueType == 1
				|| queueType == 2;

		// prepare the popup menu
		if (queueType == 1 && admin) {
			popup.add(topMI);
			popup.add(upMI);
			popup.add(downMI);
			popup.add(bottomMI);
			popup.addSeparator();
		}
		if (queueType == 0 && allowRemoveJob)
			popup.add(abortMI);
		if (queueType == 1)
			popup.add(holdMI);
		if (queueType == 2)
			popup.add(resumeMI);
		if (queueType != 0 && allowRemoveJob)
			popup.add(removeMI);

		// apply operations depending on the selection
		MenuElement[] me = popup.getSubElements();
		int itop = 0;
		// Covers the four move items added first for admin users on queue type 1; enabling by
		// index relies on that order.
		int ibottom = 3;
		boolean[] b = getCommandStatus(itop, ibottom);
		for (int i = 0; i < me.length; i++)
			me[i].getComponent().setEnabled(true);
		if (b == null) {
			for (int i = 0; i < me.length; i++)
				me[i].getComponent().setEnabled(false);
		}
		else if (queueType == 1 && admin) {
			for (int i = itop; i <= ibottom; i++)
				me[i].getComponent().setEnabled(b[i]);
		}

		// if only one job selected ...
		if (jobs.length == 1 && jobs[0].getSteps().length > 0) {
			if (allowOperations)
				popup.addSeparator();
			if (queueType != 0)
				popup.add(openJTE);
			popup.add(showMessagesMI);
			allowOperations = true;
		}

		if (allowOperations) {
			// show the popup menu !!!
			Component c = e.getComponent();
			Point p = BUtils.getLocationForPopupMenu(c, e.getX(), e.getY(), popup);
			popup.show(c, p.x, p.y);
		}
	}

	/** Invoked when an action occurs */
	public void actionPerformed(ActionEvent e) {

		String s = e.getActionCommand();
		Job[] jobs = getValidSelectedJobs();

		if (jobs == null || jobs.length == 0)
			return;

		// "TOP" is not part of the else-if chain below; an empty target means inserting before
		// every other job.
		if (s.equals("TOP"))
			bc.changeJobPriority(jobs, "");

		if (s.equals("UP"))
			bc.changeJobPriority(jobs, getAfterJobForUp());
		else if (s.equals("DOWN"))
			bc.changeJobPriority(jobs, getAfterJobForDown());
		else if (s.equals("BOTTOM"))
			bc.changeJobPriority(jobs, getJob(getRowCount() - 1).getFilename());
		else if (s.equals("ABORT") || s.equals("REMOVE"))
			bc.changeJobStatus(3, jobs);
		else if (s.equals("HOLD") && bc.confirmJobOperation(jobs))
			bc.changeJobStatus(5, jobs);
		else if (s.equals("RESUME") && bc.confirmJobOperation(jobs))
			bc.changeJobStatus(6, jobs);
		else if (s.equals("OPEN_JTE"))
			qm.openJTE();
		else if (s.equals("SHOW_MESSAGES"))
			qm.showMessages();
	}

	//============================================================================

	private static class THRenderer extends BTableHeaderCellRenderer {

		private final JobQueueTable queueTable;

		private THRenderer(JobQueueTable queueTable) {
			super();
			this.queueTable = queueTable;
		}

		/**
		 * Replaces the "_)" marker in a header title with the live job count plus ")", e.g. "
		 * (Total _)" becomes " (Total 12)".
		 */
		public void setValue(Object value) {
			String s = value == null ? "" : value.toString();
			int i = s.indexOf("_)");
			if (i > 0)
				s = new StringBuffer(s.substring(0, i))
				.append(queueTable.jobQueue.getJobCount())
				.append(s.substring(i + 1))
				.toString();

			super.setValue(s);
		}
	}

	private static class TCRenderer extends DefaultTableCellRenderer {

		private final JobQueueTable queueTable;

		private TCRenderer(JobQueueTable queueTable) {
			super();
			this.queueTable = queueTable;
		}

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			super.getTableCellRendererComponent(table, value, isSelected,
							hasFocus, row, column);

			// Row indexes the model directly; the table is never sorted, so view and model rows
			// match.
			Job job = queueTable.getJob(row);
			if (job != null && queueTable.whQueue &&
					queueTable.devices.getStatus(job.getDevice()) == 0)
				setFont(BUI.getItalicFont());
			else
				setFont(BUI.getPlainFont());

			return this;
		}
	}

	private static class T_MouseAdapter extends MouseAdapter {

		boolean isPopupTrigger;
		private final JobQueueTable queueTable;

		private T_MouseAdapter(JobQueueTable queueTable) {
			super();
			this.queueTable = queueTable;
		}

		public void mousePressed(MouseEvent e) {

			if (!queueTable.isEnabled())
				return;

			// Remembered because on some platforms the popup trigger is reported on press rather
			// than release.
			isPopupTrigger = e.isPopupTrigger();
			queueTable.requestFocus();
		}

		public void mouseReleased(MouseEvent e) {

			if (!queueTable.isEnabled())
				return;

			if (e.isPopupTrigger() || isPopupTrigger) {
				int n = queueTable.rowAtPoint(e.getPoint());
				if (n != -1) {

					// Check if this row is also selected
					int[] ii = queueTable.getSelectedRows();
					boolean b = false;
					for (int i = 0; i < ii.length; i++)
						if (ii[i] == n) {
							b = true;
							break;
						}

					// Right-clicking outside the selection selects that row alone; clicking inside
					// keeps a multi-row selection.
					if (!b)
						queueTable.setRowSelectionInterval(n, n);

					queueTable.requestFocus();
					queueTable.showPopupMenu(e);
				}
			}
		}

		public void mouseClicked(MouseEvent e) {

			if (queueTable.isEnabled() && e.getClickCount() == 2 &&
					SwingUtilities.isLeftMouseButton(e))
				queueTable.qm.openJTE();
		}
	}
}
