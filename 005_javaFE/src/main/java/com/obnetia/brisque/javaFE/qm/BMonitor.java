/*
 * Lists in a table the jobs that BCenter's Jobs reports for one process GUID, taking each queue in
 * index order. Every update rebuilds the row list and fires a full data change; the constructor,
 * initApp and updateAppStatus all call it. The same panel is returned as the app component and as
 * the process info component.
 */
package com.obnetia.brisque.javaFE.qm;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.javaFE.appclient.AbstractBApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BClientConstants;
import com.obnetia.brisque.javaFE.appclient.Job;
import com.obnetia.brisque.javaFE.appclient.Jobs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Monitors the jobs of one process (its GUID) in the queues of the server: one row a
 * job with its queue, operation or device, step and progress. The queue client calls
 * updateAppStatus when the queues change.
 */
public class BMonitor extends AbstractBApplication implements BClientConstants {

    private static final String[] COLUMNS = { "Job", "Queue", "Operation / Device", "Step", "Progress" };

    private String processGUID;
    private Window window;
    private JPanel panel;
    private MonitorModel model;

    /** The desktop's monitor palette (BApplication.properties, MONITOR): the jobs of no process. */
    public BMonitor() {
        // Without a BCenter the model finds no jobs and stays empty; the process GUID is the empty
        // string.
        this(null, "");
    }

    public BMonitor(BCenter bCenter, String processGUID) {
        // Must be set before model.update below, which reads bCenter.
        this.bCenter = bCenter;
        this.processGUID = processGUID;
        model = new MonitorModel();
        JTable table = new JTable(model);
        table.setFont(BUI.getPlainFont());
        panel = new JPanel(new BorderLayout());
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(520, 120));
        panel.add(scroll, BorderLayout.CENTER);
        model.update();
    }

    public void setWindow(Window w) {
        window = w;
    }

    public JComponent getProcessInfoComponent() {
        return panel;
    }

    public void initApp(Object[] args) {
        model.update();
    }

    public String getAppID() {
        return "MONITOR";
    }

    public JComponent getAppComponent() {
        return panel;
    }

    public void updateAppStatus(Object[] args) {
        model.update();
    }

    private class MonitorModel extends AbstractTableModel {
        private ArrayList rows = new ArrayList();

        void update() {
            ArrayList list = new ArrayList();
            Jobs jobs = bCenter != null ? bCenter.getJobs() : null;
            if (jobs != null) {
                // Rows come queue by queue from 0 to QM_QUEUE_COUNT - 1, each in the order Jobs
                // returns them.
                for (int q = 0; q < QM_QUEUE_COUNT; q++) {
                    Job[] a = jobs.getJobsForProcessGUID(q, processGUID);
                    for (int i = 0; i < a.length; i++) {
                        list.add(a[i]);
                    }
                }
            }
            // The finished list replaces the old one in one step, so getValueAt never reads a
            // half-built list.
            rows = list;
            fireTableDataChanged();
        }

        public int getRowCount() {
            return rows.size();
        }

        public int getColumnCount() {
            return COLUMNS.length;
        }

        public String getColumnName(int c) {
            return COLUMNS[c];
        }

        public Object getValueAt(int r, int c) {
            Job job = (Job) rows.get(r);
            switch (c) {
                case 0:
                    return CharConvertor.unix2dosFormat(job.getName());
                case 1:
                    return QM_QUEUE_NAMES[job.getQueue()];
                case 2:
                    // A running job, or one with no device, shows its operation; a waiting job
                    // assigned to a device shows the device.
                    return job.getQueue() == QM_RUNNING || job.getDevice() == null
                        ? job.getOperation() : job.getDevice();
                case 3:
                    return job.getStep();
                default:
                    // Progress shows only while the job is running, for example 40 as "40%"; other
                    // queues show an empty cell.
                    return job.getQueue() == QM_RUNNING ? job.getProgressIndicator() + "%" : "";
            }
        }
    }
}
