/*
 * Shows the jobs of two queues, Print and Process, as rows of two Swing tables and turns the
 * user's table actions into requests on the shared QueueDocBean. The constructor runs jbInit,
 * which loads column layouts from Preferences (this also creates both table models), wraps each
 * model in a QueueBean view, adds a second pair of views when an internal frame exists, and
 * subscribes to the bean's job and queue events. Each queue event updates rows through JobToRow or
 * the matching Job…Queue handler; running rows are kept above waiting ones and colored by status.
 * After a handler runs, sendChangeJobStateEvent compares the first row with a snapshot taken
 * before the change and tells the workspace when the running job at the head changed. Selection
 * listeners and right-click adapters record queueId and selectedRows, which every menu action
 * reads; subclasses supply setQueueState and getColumnValueFromJobInfoGroup, and cleanup detaches
 * the event listeners.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.Success;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.guiutils.OkSecurePrintingEvent;
import com.obnetia.spire.javabase.guiutils.OkSecurePrintingListener;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.SecurePrintingDlg;
import com.obnetia.spire.javabase.guiutils.stable.SHeaderColumn;
import com.obnetia.spire.javabase.guiutils.stable.STable;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;
import com.obnetia.spire.javabase.guiutils.stable.TableRightClickedEvent;
import com.obnetia.spire.javabase.guiutils.stable.TableRightClickedListener;
import com.obnetia.spire.jobhistoryapp.JobHistory;
import com.obnetia.spire.jobprogrammingapp.JTGuiDoc;
import com.obnetia.spire.jobprogrammingapp.JobTicketViewer;
import com.obnetia.spire.spireutils.docmanager.JobAddedToPrintQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobAddedToPrintQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobAddedToProcessQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobAddedToProcessQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobDeletedFromPrintQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobDeletedFromPrintQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobDeletedFromProcessQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobDeletedFromProcessQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobModifiedInPrintQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobModifiedInPrintQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobModifiedInProcessQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobModifiedInProcessQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobPositionChangedEvent;
import com.obnetia.spire.spireutils.docmanager.JobPositionChangedListener;
import com.obnetia.spire.spireutils.docmanager.Preferences;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;
import com.obnetia.spire.spireutils.docmanager.QueueStateChangedEvent;
import com.obnetia.spire.spireutils.docmanager.QueueStateChangedListener;
import com.obnetia.spire.spireutils.docmanager.RunStateChangedEvent;
import com.obnetia.spire.spireutils.docmanager.RunStateChangedListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.regex.Matcher;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.TableModelListener;

/**
 * Nothing in this class fills jobStatus, jobStatusIcon, the row colors or the popup menu items.
 * getRowBG, getRowFG and isFirstJobRunning look up each status cell value in jobStatus and call a
 * method on the result, so every value a subclass puts in the Status column must already be mapped
 * to a job state before any row arrives.
 */
public abstract class QueueBase extends ComponentGUI {

    /**
     * Resource keys come from three places: preference group names (used as column display names),
     * dialog texts, and the "Status" key, whose localized text isFirstJobRunning uses to find the
     * Status column by its header.
     */
    static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
    /**
     * Column layouts in preference order. JobToRow always writes the job ID into cell 0, so the
     * first entry of each array is treated as the job ID column and its own name key is never
     * passed to getColumnValueFromJobInfoGroup.
     */
    SHeaderColumn[] headerColumnsPrint = null;
    SHeaderColumn[] headerColumnsProcess = null;
    /**
     * runColor also serves as the marker for a running row. The move-up loops compare a row's
     * stored background with it through equals, so a row counts as running in the table only while
     * it carries this exact background.
     */
    Color runColor = null;
    Color freezeColor = null;
    Color runfreezeColor = null;
    Color runColorFG = null;
    /**
     * The limit covers rush jobs of both queues together, as isMaxRushJobCount counts them.
     */
    private static final int MAX_RUSH_JOB_COUNT = 5;
    JPanel jPanel2 = null;
    JPanel jPanel3 = null;
    JPanel jPanel4 = null;
    JPanel jPanel5 = null;
    JPanel jPanel6 = null;
    JPanel jPanel7 = null;
    /**
     * The split panes are built as fields rather than in jbInit because LoadPreference, which runs
     * first, already sets their divider locations.
     */
    JSplitPane jSplitPane1 = new JSplitPane();
    JSplitPane jSplitPane2 = new JSplitPane();
    /**
     * Each model is shared by its two QueueBean views, and with the model comes one selection
     * model, so a selection made in one view appears in the other and both feed the same listener.
     */
    STableModel stModelPrint = null;
    QueueBean PrintBean1 = null;
    QueueBean PrintBean2 = null;
    STableModel stModelProcess = null;
    QueueBean ProcessBean1 = null;
    QueueBean ProcessBean2 = null;
    /**
     * Maps the queue names "Print" and "Process" to their models. It is filled only after
     * LoadPreference has created the models; every lookup with another key returns null, and most
     * callers then throw at once.
     */
    Hashtable stModel = new Hashtable();
    TablePrintRightClickedAdapter tablePrintRightClickedAdapter1 = null;
    TablePrintRightClickedAdapter tablePrintRightClickedAdapter2 = null;
    TableProcessRightClickedAdapter tableProcessRightClickedAdapter1 = null;
    TableProcessRightClickedAdapter tableProcessRightClickedAdapter2 = null;
    MouseAdapter mouseAdapter = null;
    KeyAdapter keyAdapter = null;
    TableModelListener printTableModelListener = null;
    TableModelListener processTableModelListener = null;
    ListSelectionListener printListSelectionListener = null;
    ListSelectionListener processListSelectionListener = null;
    SuspendResumeClickedListener printSuspendResumeClickedListener = null;
    SuspendResumeClickedListener processSuspendResumeClickedListener = null;
    SelectionChangedListener selectionChangedListener = null;
    /**
     * jPopupMenuRun is shown when the right-clicked row holds a running job and jPopupMenu is
     * shown otherwise; the selection listeners hide jPopupMenuRun on each selection change.
     */
    JPopupMenu jPopupMenu = new JPopupMenu();
    JPopupMenu jPopupMenuRun = new JPopupMenu();
    QueueDocBean queueDocBean = null;
    JobAddedToPrintQueueListener jobAddedToPrintQueueListener = null;
    JobAddedToProcessQueueListener jobAddedToProcessQueueListener = null;
    JobDeletedFromPrintQueueListener jobDeletedFromPrintQueueListener = null;
    JobDeletedFromProcessQueueListener jobDeletedFromProcessQueueListener = null;
    JobModifiedInPrintQueueListener jobModifiedInPrintQueueListener = null;
    JobModifiedInProcessQueueListener jobModifiedInProcessQueueListener = null;
    QueueStateChangedListener queueStateChangedListener = null;
    JobPositionChangedListener jobPositionChangedListener = null;
    RunStateChangedListener runStateChangedListener = null;
    /**
     * The queue that the menu actions work on. The selection listeners and right-click adapters
     * set it; it keeps its last value when a selection is cleared.
     */
    String queueId = null;
    /**
     * Model row indices of the current selection in ascending order, or null when it is empty.
     * Most menu actions read selectedRows[0] and so need at least one selected row.
     */
    int[] selectedRows;
    SpireWorkSpace workSpace = null;
    Preferences preferences = null;
    /**
     * jobStatus maps a Status cell value to an Integer job state and is read by getRowBG, getRowFG
     * and isFirstJobRunning.
     */
    ImageIcon[] jobStatusIcon = null;
    Hashtable jobStatus = new Hashtable();
    boolean isPrintResumed = false;
    boolean isProcessResumed = false;
    /**
     * These flags decide whether the suspend/resume control of each pane reaches changeQueueState.
     * They start true and nothing in this class changes them.
     */
    boolean printEnable = true;
    boolean processEnable = true;
    String printTitle = null;
    String processTitle = null;

    /**
     * Any exception from jbInit or setTestabilityIDs is printed and swallowed, so construction
     * always returns. After a failure, later fields such as the beans or listeners may still be
     * null.
     */
    public QueueBase(SpireWorkSpace workSpace, String title, String printTitle, String processTitle, JCheckBoxMenuItem jMenuItem) {
        super(title, jMenuItem);
        jobStatusIcon = new ImageIcon[12];
        this.workSpace = workSpace;
        this.printTitle = printTitle;
        this.processTitle = processTitle;

        try {
            jbInit();
            setTestabilityIDs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order of steps matters. LoadPreference must run first because it creates stModelPrint
     * and stModelProcess, which the stModel map, the QueueBeans and the selection listeners all
     * need; the queueDocBean listeners are added last, so events arrive only once the tables
     * exist.
     */
    private void jbInit() throws Exception {
        preferences = workSpace.getPreferences();
        queueDocBean = workSpace.getQueueDocBean();
        LoadPreference(preferences);
        stModel.put("Print", stModelPrint);
        stModel.put("Process", stModelProcess);
        // A left double-click opens the selected job's parameters only when tablePermitions maps
        // "OpenEditJobParameters" to TRUE. A missing entry counts as not allowed, and a value that
        // is not a Boolean would throw ClassCastException.
        mouseAdapter = new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                if ((e.getButton() == MouseEvent.BUTTON1) && (e.getClickCount() == 2)) {
                    Object value = workSpace.tablePermitions.get("OpenEditJobParameters");
                    if (value != null) {
                        if (((Boolean) value).booleanValue()) {
                            QueueBase.this.jMenuItemJobParameters_actionPerformed();
                        }
                    }
                }
            }
        };
        // Shared by all four tables. Delete passes the permission check straight to
        // jMenuItemDelete_actionPerformed, which itself does nothing when selectedRows is null.
        // Enter opens the job parameters only when exactly one row is selected.
        keyAdapter = new KeyAdapter() {

            public void keyPressed(KeyEvent e) {

                if (e.getKeyCode() == KeyEvent.VK_DELETE) {
                    Object value = workSpace.tablePermitions.get("Delete");
                    if (value != null) {
                        if (((Boolean) value).booleanValue()) {
                            QueueBase.this.jMenuItemDelete_actionPerformed();
                        }
                    }

                }


                // The null check comes first so that selectedRows.length is never read while the
                // selection is empty.
                if (e.getKeyCode() == KeyEvent.VK_ENTER && selectedRows != null) {
                    if (selectedRows.length == 1) {
                        Object value = workSpace.tablePermitions.get("OpenEditJobParameters");
                        if (value != null) {
                            if (((Boolean) value).booleanValue()) {
                                QueueBase.this.jMenuItemJobParameters_actionPerformed();
                            }
                        }
                    }
                }
            }
        };

        // Both views are built on the models LoadPreference just created, so nothing needs to copy
        // rows between views.
        PrintBean1 = new QueueBean(stModelPrint, printTitle, false);
        ProcessBean1 = new QueueBean(stModelProcess, processTitle, false);
        tablePrintRightClickedAdapter1 = new TablePrintRightClickedAdapter(PrintBean1.getSTable());
        tableProcessRightClickedAdapter1 = new TableProcessRightClickedAdapter(ProcessBean1.getSTable());
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jSplitPane1.setBorder(null);
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        // A weight of 0.5 splits extra height evenly between the Print pane on top and the Process
        // pane below.
        jSplitPane1.setResizeWeight(0.5);

        jSplitPane1.add(PrintBean1, JSplitPane.TOP);
        jSplitPane1.add(ProcessBean1, JSplitPane.BOTTOM);

        jSplitPane1.setOpaque(false);
        jPanel3.setOpaque(false);
        jPanel4.setOpaque(false);
        jPanel2.setOpaque(false);
        jPanel2.setLayout(new BorderLayout());
        jPanel2.add(jPanel3, BorderLayout.WEST);
        jPanel2.add(jPanel4, BorderLayout.EAST);
        jPanel2.add(jSplitPane1, BorderLayout.CENTER);

        jPanel1.add(jPanel2, BorderLayout.CENTER);

        PrintBean1.getSTable().addTableRightClickedListener(tablePrintRightClickedAdapter1);
        ProcessBean1.getSTable().addTableRightClickedListener(tableProcessRightClickedAdapter1);

        // Presses on the glass pane are passed down to the tables, so rows can still be selected
        // and popups opened while the glass pane is in front.
        jRootPane1.getGlassPane().addMouseListener(new MouseInputAdapter() {
            public void mousePressed(MouseEvent e) {
                redispatchMouseEvent(e, jRootPane1);
            }
        });

        PrintBean1.getSTable().getTable().addMouseListener(mouseAdapter);
        ProcessBean1.getSTable().getTable().addMouseListener(mouseAdapter);
        PrintBean1.getSTable().getTable().addKeyListener(keyAdapter);
        ProcessBean1.getSTable().getTable().addKeyListener(keyAdapter);

        // Each listener is stored in a field so that the second view can register the same
        // instance later. A click only asks QueueDocBean to change the state; the pane shows the
        // new state when QueueStateChanged comes back through setQueueState.
        PrintBean1.addSuspendResumeClickedListener(printSuspendResumeClickedListener = new SuspendResumeClickedListener() {
            public void dataChanged(SuspendResumeClickedEvent e) {
                if (printEnable) {
                    if (e.isResumed()) {
                        changeQueueState("Print", "Resumed");
                    } else {
                        changeQueueState("Print", "Suspended");
                    }
                }
            }
        });
        ProcessBean1.addSuspendResumeClickedListener(processSuspendResumeClickedListener = new SuspendResumeClickedListener() {
            public void dataChanged(SuspendResumeClickedEvent e) {
                if (processEnable) {
                    if (e.isResumed()) {
                        changeQueueState("Process", "Resumed");
                    } else {
                        changeQueueState("Process", "Suspended");
                    }
                }
            }
        });

        // The second set of views is built only when the superclass supplies jInternalFrame1. It
        // reuses the same models, listeners and adapters, so it needs no separate handling in the
        // event methods.
        if (jInternalFrame1 != null) {
            PrintBean2 = new QueueBean(stModelPrint, printTitle, false);
            ProcessBean2 = new QueueBean(stModelProcess, processTitle, false);
            tablePrintRightClickedAdapter2 = new TablePrintRightClickedAdapter(PrintBean2.getSTable());
            tableProcessRightClickedAdapter2 = new TableProcessRightClickedAdapter(PrintBean2.getSTable());
            jPanel5 = new JPanel();
            jPanel6 = new JPanel();
            jPanel7 = new JPanel();
            jSplitPane2.setBorder(null);
            jSplitPane2.setOrientation(JSplitPane.VERTICAL_SPLIT);
            jSplitPane2.setResizeWeight(0.5);
            jSplitPane2.add(PrintBean2, JSplitPane.TOP);
            jSplitPane2.add(ProcessBean2, JSplitPane.BOTTOM);
            jSplitPane2.setOpaque(false);
            jPanel6.setOpaque(false);
            jPanel7.setOpaque(false);
            jPanel5.setOpaque(false);
            jPanel5.setLayout(new BorderLayout());
            jPanel5.add(jPanel6, BorderLayout.WEST);
            jPanel5.add(jPanel7, BorderLayout.EAST);
            jPanel5.add(jSplitPane2, BorderLayout.CENTER);

            jInternalFrame1.getContentPane().add(jPanel5, BorderLayout.CENTER);

            PrintBean2.getSTable().addTableRightClickedListener(tablePrintRightClickedAdapter2);
            ProcessBean2.getSTable().addTableRightClickedListener(tableProcessRightClickedAdapter2);

            jInternalFrame1.getGlassPane().addMouseListener(new MouseInputAdapter() {
                public void mousePressed(MouseEvent e) {
                    redispatchMouseEvent(e, jInternalFrame1);
                }
            });

            PrintBean2.getSTable().getTable().addMouseListener(mouseAdapter);
            ProcessBean2.getSTable().getTable().addMouseListener(mouseAdapter);
            PrintBean2.getSTable().getTable().addKeyListener(keyAdapter);
            ProcessBean2.getSTable().getTable().addKeyListener(keyAdapter);

            PrintBean2.addSuspendResumeClickedListener(printSuspendResumeClickedListener);
            ProcessBean2.addSuspendResumeClickedListener(processSuspendResumeClickedListener);
        }

        // Selection listeners sit on each model's selection model rather than on a table, so each
        // fires once per change whichever view made it.
        stModelPrint.getSm().addListSelectionListener(printListSelectionListener = new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                SmPrint_valueChanged(e);
            }
        });
        stModelProcess.getSm().addListSelectionListener(processListSelectionListener = new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                SmProcess_valueChanged(e);
            }
        });

        // Every queueDocBean listener is kept in a field so that cleanup can remove the exact
        // instance registered here.
        queueDocBean.addJobAddedToPrintQueueListener(jobAddedToPrintQueueListener = new JobAddedToPrintQueueListener() {
            public void JobInfoGroup(JobAddedToPrintQueueEvent e) {
                JobAddedToPrintQueue(e);
            }
        });
        queueDocBean.addJobAddedToProcessQueueListener(jobAddedToProcessQueueListener = new JobAddedToProcessQueueListener() {
            public void JobInfoGroup(JobAddedToProcessQueueEvent e) {
                JobAddedToProcessQueue(e);
            }
        });
        queueDocBean.addJobDeletedFromPrintQueueListener(jobDeletedFromPrintQueueListener = new JobDeletedFromPrintQueueListener() {
            public void JobInfoGroup(JobDeletedFromPrintQueueEvent e) {
                JobDeletedFromPrintQueue(e);
            }
        });
        queueDocBean.addJobDeletedFromProcessQueueListener(jobDeletedFromProcessQueueListener = new JobDeletedFromProcessQueueListener() {
            public void JobInfoGroup(JobDeletedFromProcessQueueEvent e) {
                JobDeletedFromProcessQueue(e);
            }
        });
        queueDocBean.addJobModifiedInPrintQueueListener(jobModifiedInPrintQueueListener = new JobModifiedInPrintQueueListener() {
            public void JobInfoGroup(JobModifiedInPrintQueueEvent e) {
                JobModifiedInPrintQueue(e);
            }
        });
        queueDocBean.addJobModifiedInProcessQueueListener(jobModifiedInProcessQueueListener = new JobModifiedInProcessQueueListener() {
            public void JobInfoGroup(JobModifiedInProcessQueueEvent e) {
                JobModifiedInProcessQueue(e);
            }
        });
        queueDocBean.addQueueStateChangedListener(queueStateChangedListener = new QueueStateChangedListener() {
            public void queueInfo(QueueStateChangedEvent e) {
                QueueStateChanged(e);
            }
        });
        queueDocBean.addJobPositionChangedListener(jobPositionChangedListener = new JobPositionChangedListener() {
            public void positionChanged(JobPositionChangedEvent e) {
                JobPositionChanged(e);
            }
        });
        // Job run states 0 and 2 ask for the manual duplex confirmation, and state 1 asks for
        // blank sheets with the page count filled in. Result 0 continues the job and every other
        // result aborts it. That includes a state outside 0 to 2, which leaves result at -1 and
        // aborts without showing a dialog.
        queueDocBean.addRunStateChangedListener(runStateChangedListener = new RunStateChangedListener() {
            public void dataChanged(RunStateChangedEvent e) {
                Vector jobIDs = new Vector();
                jobIDs.add(e.getJobID());
                int state = e.getJobRunState();
                String message = null;
                int result = -1;

                if ((state == 0) || (state == 2)) {
                    message = res.getString("Place_the_printouts");
                    result = SOptionPane.showConfirmDialog(workSpace.mainFrame, message, res.getString("Manual_Duplex"),
                            3);
                } else if (state == 1) {
                    // The page count replaces the "%0!s!" placeholder. For 12 pages, "%0!s!"
                    // becomes "12"; digits carry no replacement syntax, so no quoting is needed
                    // here.
                    String msg = res.getString("Place_%0!s!_blank");
                    message = msg.replaceFirst("%0!s!", String.valueOf(e.getNumberOfPages()));
                    result = SOptionPane.showConfirmDialog(workSpace.mainFrame, message, res.getString("Attention_Required"),
                            3, 0);
                }

                if (result == 0) {
                    queueDocBean.ContinueJobs(jobIDs, e.getQueueName());
                } else {
                    queueDocBean.AbortJobs(jobIDs, e.getQueueName());
                }
            }
        });
        // When the workspace selection moves to a job in some other component, neither "Print" nor
        // "Process", both tables drop their selection. Events without a queue or job id are
        // ignored.
        workSpace.addSelectionChangedListener(selectionChangedListener = new SelectionChangedListener() {
            public void dataChanged(SelectionChangedEvent e) {
                String queueId = e.getQueueId();
                String jobId = e.getJobId();
                if (queueId != null && jobId != null) {
                    if (!queueId.equals("Print") && !queueId.equals("Process")) {
                        stModelPrint.getSm().clearSelection();
                        stModelProcess.getSm().clearSelection();
                    }
                }
            }
        });

    }

    /**
     * Removes the ten listeners that jbInit added to queueDocBean and workSpace, so the document
     * and the workspace stop calling into this panel once it is discarded.
     */
    public void cleanup() {
        queueDocBean.removeJobAddedToPrintQueueListener(jobAddedToPrintQueueListener);
        queueDocBean.removeJobAddedToProcessQueueListener(jobAddedToProcessQueueListener);
        queueDocBean.removeJobDeletedFromPrintQueueListener(jobDeletedFromPrintQueueListener);
        queueDocBean.removeJobDeletedFromProcessQueueListener(jobDeletedFromProcessQueueListener);
        queueDocBean.removeJobModifiedInPrintQueueListener(jobModifiedInPrintQueueListener);
        queueDocBean.removeJobModifiedInProcessQueueListener(jobModifiedInProcessQueueListener);
        queueDocBean.removeQueueStateChangedListener(queueStateChangedListener);
        queueDocBean.removeJobPositionChangedListener(jobPositionChangedListener);
        queueDocBean.removeRunStateChangedListener(runStateChangedListener);
        workSpace.removeSelectionChangedListener(selectionChangedListener);
    }

    /**
     * The whole QUEUE_TABLE group is cleared and rewritten, so it ends up holding exactly the
     * current columns. For each queue the columns are saved in view order, except that the model's
     * column 0 (the job ID) is moved to the front.
     */
    public void SavePreferences(Preferences preferences) {
        int i = 0;
        IDataGroup headerGroup = preferences.GetTableHeaderGroup("QUEUE_TABLE");
        headerGroup.cleanContent();

        IDataGroup headerGroupPrint = headerGroup.addIDataGroup("QUEUE_TABLE_PRINT", "");

        SHeaderColumn[] newHeaderColumns = stModelPrint.getNewHeaderColumns();

        // m is the view position of model column 0. Example: view order [A, B, ID, C] gives m = 2;
        // the loop shifts A and B one place right and ID goes to index 0, giving [ID, A, B, C].
        // LoadPreference rebuilds columns in saved order and JobToRow writes the job ID into cell
        // 0, so the ID has to stay first.
        int m = PrintBean1.getSTable().getTable().convertColumnIndexToView(0);
        SHeaderColumn headerColumn0 = newHeaderColumns[m];

        for (i = m; i > 0; i--) {
            newHeaderColumns[i] = newHeaderColumns[i - 1];
        }

        newHeaderColumns[0] = headerColumn0;

        for (i = 0; i < newHeaderColumns.length; i++) {
            IDataGroup column = headerGroupPrint.addIDataGroup(newHeaderColumns[i].getNameKey(), "");
            column.addIDataParam("Size", newHeaderColumns[i].getSize());
            column.addIDataParam("Removable", newHeaderColumns[i].isRemovable());
            column.addIDataParam("IconAndText", newHeaderColumns[i].isIconAndText());
        }

        IDataGroup headerGroupProcess = headerGroup.addIDataGroup("QUEUE_TABLE_PROCESS", "");
        newHeaderColumns = stModelProcess.getNewHeaderColumns();

        m = ProcessBean1.getSTable().getTable().convertColumnIndexToView(0);
        headerColumn0 = newHeaderColumns[m];

        for (i = m; i > 0; i--) {
            newHeaderColumns[i] = newHeaderColumns[i - 1];
        }

        newHeaderColumns[0] = headerColumn0;

        for (i = 0; i < newHeaderColumns.length; i++) {
            IDataGroup column = headerGroupProcess.addIDataGroup(newHeaderColumns[i].getNameKey(), "");
            column.addIDataParam("Size", newHeaderColumns[i].getSize());
            column.addIDataParam("Removable", newHeaderColumns[i].isRemovable());
            column.addIDataParam("IconAndText", newHeaderColumns[i].isIconAndText());
        }

        // Each divider parameter is deleted before it is added again, so every name appears at
        // most once in the config.
        IDataGroup componentGUIConfig = preferences.GetComponentGUIConfig("Queue");

        componentGUIConfig.deleteIDataParamByName("Pane1_DividerLocation");
        componentGUIConfig.deleteIDataParamByName("Pane2_DividerLocation");
        componentGUIConfig.addIDataParam("Pane1_DividerLocation", jSplitPane1.getDividerLocation());
        // The second divider and the frame bounds are saved only when the internal frame exists.
        // The window state is saved in every case.
        if (jInternalFrame1 != null) {
            componentGUIConfig.addIDataParam("Pane2_DividerLocation", jSplitPane2.getDividerLocation());
            Rectangle frameRect = new Rectangle(jInternalFrame1.getLocation().x, jInternalFrame1.getLocation().y,
                    jInternalFrame1.getSize().width, jInternalFrame1.getSize().height);
            preferences.SetBounds("Queue", frameRect);
        }
        preferences.SetWindowState("Queue", getComponentGuiState());

    }

    /**
     * Rebuilds both column arrays and both models from the QUEUE_TABLE preferences, then restores
     * divider locations, frame bounds and window state. Each column group's name is used both as
     * the resource key for its header text and as the name key passed to
     * getColumnValueFromJobInfoGroup; a group name missing from the bundle makes res.getString
     * throw MissingResourceException.
     */
    public void LoadPreference(Preferences preferences) {
        IDataGroup headerGroup = preferences.GetTableHeaderGroup("QUEUE_TABLE");
        IDataGroup headerGroupPrint = headerGroup.getIDataGroupByName("QUEUE_TABLE_PRINT");
        int columnCount = headerGroupPrint.getIDataGroupsCount();
        headerColumnsPrint = new SHeaderColumn[columnCount];
        headerGroupPrint.rewindGroups();
        IDataGroup curGroup = null;

        // Columns are taken in the order the groups are stored, and that order becomes the model's
        // column order; SavePreferences keeps the job ID group first.
        for (int i = 0; i < columnCount; i++) {
            //The names of the Groups should be in the same order as the headerColumns
            curGroup = headerGroupPrint.nextIDataGroup();
            headerColumnsPrint[i] = new SHeaderColumn();
            headerColumnsPrint[i].setName(res.getString(curGroup.getName()));
            headerColumnsPrint[i].setNameKey(curGroup.getName());
            headerColumnsPrint[i].setSize(curGroup.getIDataParamByName("Size").getIntValue());
            headerColumnsPrint[i].setRemovable(curGroup.getIDataParamByName("Removable").getBooleanValue());
            headerColumnsPrint[i].setIconAndText(curGroup.getIDataParamByName("IconAndText").getBooleanValue());
        }

        // Each call makes a new model. The beans and the stModel map keep the model they were
        // given in jbInit, so a later call does not reach the tables already on screen.
        stModelPrint = new STableModel(headerColumnsPrint);

        IDataGroup headerGroupProcess = headerGroup.getIDataGroupByName("QUEUE_TABLE_PROCESS");
        columnCount = headerGroupProcess.getIDataGroupsCount();
        headerColumnsProcess = new SHeaderColumn[columnCount];
        headerGroupProcess.rewindGroups();
        curGroup = null;

        for (int i = 0; i < columnCount; i++) {
            //The names of the Groups should be in the same order as the headerColumns
            curGroup = headerGroupProcess.nextIDataGroup();
            headerColumnsProcess[i] = new SHeaderColumn();
            headerColumnsProcess[i].setName(res.getString(curGroup.getName()));
            headerColumnsProcess[i].setNameKey(curGroup.getName());
            headerColumnsProcess[i].setSize(curGroup.getIDataParamByName("Size").getIntValue());
            headerColumnsProcess[i].setRemovable(curGroup.getIDataParamByName("Removable").getBooleanValue());
            headerColumnsProcess[i].setIconAndText(curGroup.getIDataParamByName("IconAndText").getBooleanValue());
        }

        stModelProcess = new STableModel(headerColumnsProcess);

        IDataGroup componentGUIConfig = preferences.GetComponentGUIConfig("Queue");
        // Divider locations are set before the split panes hold their beans; they come from the
        // saved "Queue" config.
        jSplitPane1.setDividerLocation(componentGUIConfig.getIDataParamByName("Pane1_DividerLocation").getIntValue());
        if (jInternalFrame1 != null) {
            jSplitPane2.setDividerLocation(componentGUIConfig.getIDataParamByName("Pane2_DividerLocation").getIntValue());
            Rectangle frameRect = preferences.GetBounds("Queue");
            jInternalFrame1.setLocation(frameRect.x, frameRect.y);
            jInternalFrame1.setSize((int) frameRect.getWidth(), (int) frameRect.getHeight());
        }

        setComponentGuiState(preferences.GetWindowState("Queue"));
    }

    /**
     * The job ID arrives as text in the added-job event and is parsed, because getJobInfo takes an
     * int; text that is not a number throws NumberFormatException.
     */
    private void JobToRow(String instanceID, String jobIDStr) {
        int jobID = Integer.parseInt(jobIDStr);
        IDataGroup group = queueDocBean.getJobInfo(instanceID, jobID);
        JobToRow(instanceID, group);
    }

    /**
     * Linear scan of column 0 using equals. Cells hold String IDs, so data0 must be the String
     * form of the ID to match; null returns false at once.
     */
    protected boolean contains(String instanceID, Object data0) {
        if (data0 == null) {
            return false;
        }
        boolean b = false;
        for (int i = 0; i < ((STableModel) stModel.get(instanceID)).getRowCount(); i++) {
            if (((STableModel) stModel.get(instanceID)).getValueAt(i, 0).equals(data0)) {
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * Appends one row per job that is not yet in the table, so a repeated add event for the same
     * ID changes nothing. instanceID must be "Print" or "Process"; any other value leaves
     * headerColumns null.
     */
    private void JobToRow(String instanceID, IDataGroup group) {
        SHeaderColumn[] headerColumns = null;
        if (instanceID.equals("Print")) {
            headerColumns = headerColumnsPrint;
        } else if (instanceID.equals("Process")) {
            headerColumns = headerColumnsProcess;
        }
        String str = null;
        Object[] data = null;
        String jobID = group.getAttribute("JobID");

        if (!contains(instanceID, jobID)) {
            data = new Object[headerColumns.length];
            data[0] = jobID;
            Color rowBG = null;
            Color rowFG = null;
            for (int i = 1; i < data.length; i++) {
                str = headerColumns[i].getNameKey();
                data[i] = getColumnValueFromJobInfoGroup(group, str);
                // A null from the subclass becomes an empty string, so every cell of a new row
                // holds a value.
                if (data[i] == null) {
                    data[i] = new String("");
                }
                // Only the Status column decides the row colors; with no Status column both stay
                // null and the row is left at default colors.
                if (str.equals("Status")) {
                    rowBG = getRowBG(data[i]);
                    rowFG = getRowFG(data[i]);
                }
            }

            ((STableModel) stModel.get(instanceID)).addRow(data);

            // getRowBG returns the Color.WHITE constant when no color applies, so the identity
            // comparison is enough to skip rows that need no background.
            if (rowBG != null) {
                if (rowBG != Color.WHITE) {
                    ((STableModel) stModel.get(instanceID)).setRowBackground(((STableModel) stModel.get(instanceID)).getRowCount() - 1, rowBG);
                    // Only the Print table moves new running rows on add. Rows keep their colors
                    // by index, apart from the data, so each step of the climb swaps colors by
                    // hand: the colors of the row pushed down are carried to k, and the run colors
                    // are put on k-1.
                    if (instanceID.equals("Print")) {
                        // Move a running job up above the jobs that are not running
                        for (int k = stModelPrint.getRowCount() - 1; k > 0; k--) {
                            // getRowBG gives runColor only for the normal and rush running states,
                            // so a run-and-freeze row keeps its place at the bottom.
                            if (!rowBG.equals(runColor)) {
                                break;
                            }

                            // The new row climbs until the row above it is already running.
                            // Example: [R, W, W] with R running and a running job added at index
                            // 3: k=3 and k=2 move it up past the two W rows, and at k=1 row 0 is
                            // running, so it stops, giving [R, new, W, W].
                            if (((STableModel) stModel.get(instanceID)).getRowBackground(k - 1) == null
                                    || !((STableModel) stModel.get(instanceID)).getRowBackground(k - 1).equals(runColor)) {
                                ((STableModel) stModel.get(instanceID)).moveRow(k, k, k - 1);
                                ((STableModel) stModel.get(instanceID)).removeRowBackground(k);
                                ((STableModel) stModel.get(instanceID)).removeRowForeground(k);
                                Color color;
                                color = ((STableModel) stModel.get(instanceID)).getRowBackground(k - 1);
                                if (color != null) {
                                    ((STableModel) stModel.get(instanceID)).setRowBackground(k, color);
                                    ((STableModel) stModel.get(instanceID)).removeRowBackground(k - 1);
                                }
                                color = ((STableModel) stModel.get(instanceID)).getRowForeground(k - 1);
                                if (color != null) {
                                    ((STableModel) stModel.get(instanceID)).setRowForeground(k, color);
                                    ((STableModel) stModel.get(instanceID)).removeRowForeground(k - 1);
                                }
                                ((STableModel) stModel.get(instanceID)).setRowBackground(k - 1, runColor);
                                ((STableModel) stModel.get(instanceID)).setRowForeground(k - 1, runColorFG);
                            }
                            else{
                                break;
                            }
                        }
                    }

                }
            }
            if (rowFG != null) {
                if (rowFG != Color.BLACK) {
                    ((STableModel) stModel.get(instanceID)).setRowForeground(((STableModel) stModel.get(instanceID)).getRowCount() - 1, rowFG);
                }
            }
        }
    }

    /**
     * Empties the requested table at once and then refills it from a copy of the queue document made
     * on a worker. The document is cloned while its monitor is held, and the rows are built from the
     * copy outside the lock, so QueueDocBean is not blocked while the rows are built. If the clone
     * throws, the table stays empty. finished() passes a null previous job, so an event fires only
     * if the new first job is running.
     */
    public void UpdateTable(final String instanceID) {
        // This worker always reads the "Print" document, whatever instanceID is. Both workers are
        // built on each call, but only the one matching instanceID is started.
        final SwingWorker workerPrint = new SwingWorker() {
            IDataGroup cloneBody = null;

            public Object construct() {
                IDataGroup body = queueDocBean.GetDocBody("Print");
                if (body != null) {
                    // The lock is held only while cloning; the rows are built from the copy.
                    synchronized (body) {
                        try {
                            cloneBody = DataDocUtils.cloneIDataGroup(body);
                        } catch (Exception ex) {
                        }
                    }
                }
                return null;
            }

            public void finished() {
                if (cloneBody != null) {
                    // The table is emptied again here, because events may have
                    // added rows since the clear done by the caller.
                    while (((STableModel) stModel.get("Print")).getRowCount() > 0) {
                        ((STableModel) stModel.get("Print")).removeRow(0);
                    }
                    // Rows are added in document order, so the table reflects the document's job
                    // order. JobToRow then moves running rows up.
                    cloneBody.rewind();
                    IDataGroup group = cloneBody.nextIDataGroup();
                    while (group != null) {
                        JobToRow("Print", group);
                        group = cloneBody.nextIDataGroup();
                    }
                }
                sendChangeJobStateEvent("Print", null, false);
            }
        };

        final SwingWorker workerProcess = new SwingWorker() {
            IDataGroup cloneBody = null;

            public Object construct() {
                IDataGroup body = queueDocBean.GetDocBody("Process");
                if (body != null) {
                    synchronized (body) {
                        try {
                            cloneBody = DataDocUtils.cloneIDataGroup(body);
                        } catch (Exception ex) {
                        }
                    }
                }
                return null;
            }

            public void finished() {
                if (cloneBody != null) {
                    while (((STableModel) stModel.get("Process")).getRowCount() > 0) {
                        ((STableModel) stModel.get("Process")).removeRow(0);
                    }
                    cloneBody.rewind();
                    IDataGroup group = cloneBody.nextIDataGroup();
                    while (group != null) {
                        JobToRow("Process", group);
                        group = cloneBody.nextIDataGroup();
                    }
                }
                sendChangeJobStateEvent("Process", null, false);
            }
        };

        while (((STableModel) stModel.get(instanceID)).getRowCount() > 0) {
            ((STableModel) stModel.get(instanceID)).removeRow(0);
        }
        // stModel.get for an unknown instanceID returns null, and the clearing loop above throws
        // before any worker starts, so only "Print" and "Process" reach this point.
        if (instanceID.equals("Print")) {
            workerPrint.start();
        } else if (instanceID.equals("Process")) {
            workerProcess.start();
        }
    }

    public abstract void setQueueState(String queueName, String state);

    /**
     * Reads the queue state on demand and hands it to the subclass. This is the same path that
     * QueueStateChanged takes for events.
     */
    public void UpdateQueueState(String instanceID) {
        String state = queueDocBean.getQueueState(instanceID);
        setQueueState(instanceID, state);
    }

    /**
     * ChangeQueuesState accepts several queue-to-state pairs; a one-entry map asks for a single
     * queue.
     */
    public void changeQueueState(String queueName, String state) {
        Hashtable queues = new Hashtable();
        queues.put(queueName, state);
        queueDocBean.ChangeQueuesState(queues);
    }

    public STableModel getStModelPrint() {
        return stModelPrint;
    }

    public STableModel getStModelProcess() {
        return stModelProcess;
    }

    public QueueBean getPrintBean1() {
        return PrintBean1;
    }

    /**
     * Null unless the superclass supplied jInternalFrame1 when jbInit ran, as is getProcessBean2.
     */
    public QueueBean getPrintBean2() {
        return PrintBean2;
    }

    public QueueBean getProcessBean1() {
        return ProcessBean1;
    }

    public QueueBean getProcessBean2() {
        return ProcessBean2;
    }

    /**
     * Opens the job ticket for the first selected row of queueId. The job info is looked up in
     * construct and the ticket is shown in finished. The one-element arrays are the form in which
     * jobTicketViewer.init takes its name, type, ID and cookie arguments.
     */
    public void jMenuItemJobParameters_actionPerformed() {
        SwingWorker worker = new SwingWorker() {
            JobTicketViewer jobTicketViewer = null;
            int status = 1;
            SecurePrintingDlg securePrintingDlg = null;
            String[] jobName = new String[1];
            int[] jobType = new int[1];
            Integer[] jobID = new Integer[1];
            IDataGroup[] cookieGroup = new IDataGroup[1];
            // Starts in edit mode; the check below lowers it to read-only for running jobs. The
            // ticket opens only if status becomes 0.
            int mode = JTGuiDoc.EDIT_JT_PARAMS;
            boolean testMode = false;

            public Object construct() {
                try {
                    // Any exception here, such as selectedRows being null, is printed. status then
                    // stays at 1 and securePrintingDlg stays null, so finished only restores the
                    // cursor.
                    int selRow = selectedRows[0];
                    String jobIDStr = (String) ((STableModel) stModel.get(queueId)).getValueAt(selRow, 0);
                    jobID[0] = new Integer(jobIDStr);
                    IDataGroup group = queueDocBean.getJobInfo(queueId, jobID[0]);
                    jobName[0] = group.GetParamByRelPath("JTName").getStringValue();
                    jobType[0] = group.GetParamByRelPath("JobDataType").getIntValue();
                    cookieGroup[0] = group.getIDataGroupByName("Cookie");
                    int jobState = group.GetParamByRelPath("JobState").getIntValue();
                    // A running job's ticket is opened read-only.
                    if (jobState == IJobState.JOB_STATE_RUN_NORMAL
                            || jobState == IJobState.JOB_STATE_RUN_RUSH) {
                        mode = JTGuiDoc.READ_ONLY_JT;
                    }
                    jobTicketViewer = workSpace.getJobTicketViewer();
                    Success s = new Success();
                    // Success reports whether "JobSecured" was found. Only a found true value
                    // sends the job through the password dialog; a missing parameter opens the
                    // ticket directly.
                    boolean jobSecured = group.getBooleanParamValue("JobSecured", s);
                    if (s.get() && jobSecured) {
                        securePrintingDlg = new SecurePrintingDlg(workSpace.getMainFrame());
                    } else {
                        status = jobTicketViewer.init(jobName, jobType, jobID, cookieGroup, mode, testMode);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }

            // For a secured job, init is postponed until the user enters a password. Otherwise the
            // ticket opens only when the init call in construct returned 0.
            public void finished() {
                setCursor(Cursor.getDefaultCursor());
                if (securePrintingDlg != null) {
                    securePrintingDlg.addOkSecurePrintingListener(new OkSecurePrintingListener() {

                        public void dataChanged(OkSecurePrintingEvent e) {
                            // The password travels in a one-entry map under "Password", and the
                            // ticket is reopened in EDIT_SUBMIT_JT mode instead of the mode chosen
                            // in construct.
                            byte[] password = e.getPassword();
                            Map[] jobParams = new Map[1];
                            jobParams[0] = new Hashtable();
                            jobParams[0].put("Password", password);
                            status = jobTicketViewer.init(jobName, jobType, jobID, cookieGroup, JTGuiDoc.EDIT_SUBMIT_JT, jobParams);
                            if (status == 0) {
                                if (securePrintingDlg != null) {
                                    securePrintingDlg.dispose();
                                }
                                jobTicketViewer.jobTicketDoModal();
                            } else if (securePrintingDlg != null) {
                                // Status 4 shows the incorrect-password message and re-enables the
                                // dialog's buttons, so the user can try again. Any other non-zero
                                // status closes the dialog without opening the ticket.
                                if (status == 4) {
                                    SOptionPane.showMessageDialog(securePrintingDlg, res.getString("Password_is_incorrect"), securePrintingDlg.getTitle(),
                                            SOptionPane.ERROR_MESSAGE);
                                    securePrintingDlg.setButtonsEnabled();
                                } else {
                                    securePrintingDlg.dispose();
                                }
                            }
                        }
                    });
                    securePrintingDlg.show();
                } else if (jobTicketViewer != null && status == 0) {
                    jobTicketViewer.jobTicketDoModal();
                }
            }
        };

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        worker.start();
    }

    /**
     * Any exception in construct is dropped without a trace. jobHistoryDialog then stays null and
     * finished only restores the cursor.
     */
    public void jMenuItemJobHistory_actionPerformed() {
        SwingWorker worker = new SwingWorker() {
            int jobID = -1;
            String jobTitle = null;
            String jtName = null;
            String sender = null;
            JobHistory jobHistoryDialog = null;

            public Object construct() {
                try {
                    int selRow = selectedRows[0];
                    String jobIDStr = (String) ((STableModel) stModel.get(queueId)).getValueAt(selRow, 0);
                    jobID = Integer.parseInt(jobIDStr);
                    IDataGroup group = queueDocBean.getJobInfo(queueId, jobID);
                    jobTitle = group.GetParamByRelPath("JobDisplayName").getStringValue();
                    jtName = group.GetParamByRelPath("JTName").getStringValue();
                    sender = group.GetParamByRelPath("JobOwner").getStringValue();
                    jobHistoryDialog = workSpace.getJobHistoryDialog();
                } catch (Exception e) {
                }
                return null;
            }

            public void finished() {
                setCursor(Cursor.getDefaultCursor());
                if (jobHistoryDialog != null) {
                    jobHistoryDialog.setVisible(jobTitle, jtName, sender, jobID);
                }

            }
        };
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        worker.start();

    }

    /**
     * Sends every selected job's ID to RushJobs, running jobs included. isMaxRushJobCount is not
     * consulted here, and the cursor is not changed.
     */
    public void jMenuItemRunImmediately_actionPerformed() {
        SwingWorker worker = new SwingWorker() {

            public Object construct() {
                int[] selRows = selectedRows.clone();
                STableModel model = (STableModel) stModel.get(queueId);
                Vector jobIDs = new Vector();
                for (int i = 0; i < selRows.length; i++) {
                    jobIDs.add(model.getValueAt(selRows[i], 0));
                }
                queueDocBean.RushJobs(jobIDs, queueId);
                return null;
            }
        };
        worker.start();
    }

    /**
     * Running jobs are left out, and moveJob is called even when every selected job was running
     * and the list is empty. finished clears the selection and restores the cursor.
     */
    public void jMenuItemMoveToStorage_actionPerformed() {
        SwingWorker worker = new SwingWorker() {
            STableModel model = null;

            public Object construct() {
                int[] selRows = selectedRows.clone();
                model = (STableModel) stModel.get(queueId);
                String jobIDStr = null;
                int jobID;
                Vector jobIDs = new Vector();
                for (int i = 0; i < selRows.length; i++) {
                    jobIDStr = (String) model.getValueAt(selRows[i], 0);
                    jobID = Integer.parseInt(jobIDStr);
                    if (!isJobRunning(queueId, jobID)) {
                        jobIDs.add(jobIDStr);
                    }
                }
                queueDocBean.moveJob(jobIDs, queueId, "Storage");
                return null;
            }

            public void finished() {
                model.getSm().clearSelection();
                setCursor(Cursor.getDefaultCursor());
            }
        };

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        worker.start();
    }

    /**
     * Moves the job up one place by asking to put it before the row above. Example: [A, B, C] with
     * C selected gives "move C before B", so [A, C, B]. The first selected row must not be row 0.
     */
    public void jMenuItemPromote_actionPerformed() {
        String jobIdBefore = null;
        String jobId = (String) ((STableModel) stModel.get(queueId)).getValueAt(selectedRows[0], 0);
        jobIdBefore = (String) ((STableModel) stModel.get(queueId)).getValueAt(selectedRows[0] - 1, 0);
        queueDocBean.ChangeJobPosition(jobId, queueId, "MoveBefore", jobIdBefore);
    }

    /**
     * Running and rush jobs at the top stay ahead of the promoted job. Example: [X running, Y
     * rush, Z, W] with W selected: the scan stops at Z and W moves before it, giving [X, Y, W, Z].
     */
    public void jMenuItemPromoteToTop_actionPerformed() {
        String jobId = null;
        String jobIdBefore = null;
        int jobIdBeforeInt;

        jobId = (String) ((STableModel) stModel.get(queueId)).getValueAt(selectedRows[0], 0);

        // Find the first job that is neither running nor rush
        int i;
        for (i = 0; i < selectedRows[0]; i++) {
            jobIdBefore = (String) ((STableModel) stModel.get(queueId)).getValueAt(i, 0);
            jobIdBeforeInt = Integer.parseInt(jobIdBefore);
            if (!isJobRunning(queueId, jobIdBeforeInt) && !isJobRush(queueId, jobIdBeforeInt)) {
                break;
            }
        }
        // If every row above the selection is running or rush, i reaches the selected row and no
        // request is sent.
        if (i < selectedRows[0]) {
            queueDocBean.ChangeJobPosition(jobId, queueId, "MoveBefore", jobIdBefore);
        }
    }

    /**
     * Moving down one place means placing the job before the row two below it. Example with 5
     * rows: selecting row 1 gives 5-1=4>2, so it goes before row 3 and lands at index 2. Selecting
     * row 3 gives 5-3=2, so DemoteToBottom is used, which for the next-to-last row is also one
     * step.
     */
    public void jMenuItemDemote_actionPerformed() {
        String jobId = (String) ((STableModel) stModel.get(queueId)).getValueAt(selectedRows[0], 0);
        if (((STableModel) stModel.get(queueId)).getRowCount() - selectedRows[0] > 2) {

            queueDocBean.ChangeJobPosition(jobId,
                    queueId, "MoveBefore", (String) ((STableModel) stModel.get(queueId)).getValueAt(selectedRows[0] + 2, 0));
        } else {
            queueDocBean.ChangeJobPosition(jobId, queueId, "DemoteToBottom", "");
        }
    }

    /**
     * An empty before-ID goes with "DemoteToBottom", as in the demote fallback above.
     */
    public void jMenuItemDemoteToBottom_actionPerformed() {
        String jobId = (String) ((STableModel) stModel.get(queueId)).getValueAt(selectedRows[0], 0);
        queueDocBean.ChangeJobPosition(jobId, queueId, "DemoteToBottom", "");
    }

    /**
     * construct picks the selected jobs that are not running, and finished confirms with the user
     * before DeleteJobs is called. k ends as the index in selRows of the last deletable job, which
     * is the only one when exactly one job qualifies. Example: selRows [2, 5, 7] with row 5
     * running gives IDs for rows 2 and 7, k = 2, and the "2 jobs" message.
     */
    public void jMenuItemDelete_actionPerformed() {
        SwingWorker worker = new SwingWorker() {
            int[] selRows = null;
            STableModel model = null;
            Vector jobIDs = new Vector();
            String message = null;
            int k = 0;

            public Object construct() {
                selRows = selectedRows.clone();
                model = (STableModel) stModel.get(queueId);
                String jobIDStr = null;
                int jobID;
                for (int i = 0; i < selRows.length; i++) {
                    jobIDStr = (String) model.getValueAt(selRows[i], 0);
                    jobID = Integer.parseInt(jobIDStr);
                    if (!isJobRunning(queueId, jobID)) {
                        jobIDs.add(jobIDStr);
                        // Only an index into selRows is kept, not the row itself, so the title is
                        // read from selRows[k] in finished.
                        k = i;
                    }
                }
                return jobIDs;
            }

            public void finished() {
                // if there is one job to delete,  "Delete %1?"
                int column;
                int length = jobIDs.size();
                String jobTitle = null;
                String msg = null;
                // When every selected job is running, no dialog is shown and nothing is deleted.
                if (length > 0) {
                    if (length == 1) {
                        // The Title column is found through the column model by identifier, then
                        // turned into a model index, because getValueAt takes model columns.
                        column = model.getCm().getColumnIndex("Title");
                        column = model.getCm().getColumn(column).getModelIndex();
                        jobTitle = (String) model.getValueAt(selRows[k], column);
                        msg = res.getString("delete_%0!s!?");
                        // quoteReplacement keeps any "$" or "\" in the job title literal in the
                        // message.
                        message = msg.replaceFirst("%0!s!", Matcher.quoteReplacement(jobTitle));
                    } else {
                        msg = res.getString("delete_%0!s!_jobs?");
                        message = msg.replaceFirst("%0!s!", String.valueOf(length));
                    }
                    setCursor(Cursor.getDefaultCursor());
                    int result = SOptionPane.showConfirmDialog(workSpace.mainFrame, message, res.getString("Delete_Jobs"),
                            SOptionPane.YES_NO_OPTION);
                    // The selection is cleared before DeleteJobs, so the selected rows are already
                    // released when the delete events remove them.
                    if (result == SOptionPane.YES_OPTION) {
                        model.getSm().clearSelection();
                        setCursor(Cursor.getDefaultCursor());
                        queueDocBean.DeleteJobs(jobIDs, queueId);
                    }
                }
            }
        };

        // With no selection the worker is never started, which also covers the Delete key path.
        if (selectedRows != null) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            worker.start();
        }
    }

    /**
     * Releases the first selected job of queueId once the user enters its password. The dialog is
     * built in construct and shown in finished.
     */
    public void jMenuItemReleaseToPrint_actionPerformed() {

        SwingWorker worker = new SwingWorker() {
            int status = 4;
            SecurePrintingDlg securePrintingDlg = null;
            String jobId = null;

            public Object construct() {
                jobId = (String) ((STableModel) stModel.get(queueId)).getValueAt(selectedRows[0], 0);
                securePrintingDlg = new SecurePrintingDlg(workSpace.getMainFrame());
                return null;
            }

            public void finished() {
                setCursor(Cursor.getDefaultCursor());
                if (securePrintingDlg != null) {
                    securePrintingDlg.addOkSecurePrintingListener(new OkSecurePrintingListener() {

                        public void dataChanged(OkSecurePrintingEvent e) {
                            byte[] password = e.getPassword();
                            // Status 0 closes the dialog and status 4 shows the incorrect-password
                            // message and keeps the dialog open for another try. Any other status
                            // closes the dialog.
                            status = queueDocBean.releaseToPrint(jobId, queueId, password);
                            if (securePrintingDlg != null) {
                                if (status == 0) {
                                    securePrintingDlg.dispose();
                                } else if (status == 4) {
                                    SOptionPane.showMessageDialog(securePrintingDlg, res.getString("Password_is_incorrect"), securePrintingDlg.getTitle(),
                                            SOptionPane.ERROR_MESSAGE);
                                    securePrintingDlg.setButtonsEnabled();
                                } else {
                                    securePrintingDlg.dispose();
                                }
                            }
                        }
                    });
                    securePrintingDlg.show();
                }
            }
        };
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        worker.start();

    }

    /**
     * The opposite filter to delete and move: only running jobs are aborted, and AbortJobs is
     * called only when at least one selected job is running.
     */
    public void jMenuItemAbort_actionPerformed() {
        String jobIDStr = null;
        Vector jobIDs = new Vector();
        int jobID = -1;
        if (selectedRows != null) {
            for (int i = 0; i < selectedRows.length; i++) {
                jobIDStr = (String) ((STableModel) stModel.get(queueId)).getValueAt(selectedRows[i], 0);
                jobID = Integer.parseInt(jobIDStr);
                if (isJobRunning(queueId, jobID)) {
                    jobIDs.add(jobIDStr);
                }
            }
        }
        if (jobIDs.size() > 0) {
            queueDocBean.AbortJobs(jobIDs, queueId);
        }

    }

    /**
     * The first row's ID and running state are read before any row changes, so
     * sendChangeJobStateEvent can compare the head of the queue before and after. The same
     * snapshot is taken by each event handler below.
     */
    public void JobAddedToPrintQueue(JobAddedToPrintQueueEvent e) {

        // The added groups arrive as String job IDs, and each one is looked up in the document by
        // the JobToRow overload that parses it.
        String firstJobId = getFirstJobId("Print");
        boolean isRunning = isFirstJobRunning("Print");

        Vector groupsVector = e.GetAddedGroups();
        Enumeration enumer = groupsVector.elements();
        String jobIDStr = null;
        while (enumer.hasMoreElements()) {
            jobIDStr = (String) enumer.nextElement();
            JobToRow("Print", jobIDStr);
        }

        sendChangeJobStateEvent("Print", firstJobId, isRunning);
    }

    public void JobAddedToProcessQueue(JobAddedToProcessQueueEvent e) {

        String firstJobId = getFirstJobId("Process");
        boolean isRunning = isFirstJobRunning("Process");

        Vector groupsVector = e.GetAddedGroups();
        Enumeration enumer = groupsVector.elements();
        String jobIDStr = null;
        while (enumer.hasMoreElements()) {
            jobIDStr = (String) enumer.nextElement();
            JobToRow("Process", jobIDStr);
        }

        sendChangeJobStateEvent("Process", firstJobId, isRunning);

    }

    /**
     * For each deleted ID the matching row is removed and the colors of the rows below it move up
     * one index, because row colors are stored by index and do not move with the data.
     */
    public void JobDeletedFromPrintQueue(JobDeletedFromPrintQueueEvent e) {


        String firstJobId = getFirstJobId("Print");
        boolean isRunning = isFirstJobRunning("Print");

        Vector deletedIDsVector = e.GetDeletedIDs();
        Enumeration enumer = deletedIDsVector.elements();
        while (enumer.hasMoreElements()) {
            Object obj = enumer.nextElement();
            int i = 0;
            while (i < stModelPrint.getRowCount()) {
                if (stModelPrint.getValueAt(i, 0).equals(obj)) {
                    // removeRow runs while PrintBean1's table holds a throwaway selection model,
                    // so that table's row-removal handling works on the throwaway one and not on
                    // stModelPrint's shared model. The shared model is put back right after.
                    PrintBean1.getSTable().getTable().setSelectionModel(new DefaultListSelectionModel());
                    stModelPrint.removeRow(i);
                    PrintBean1.getSTable().getTable().setSelectionModel(stModelPrint.getSm());
                    stModelPrint.removeRowBackground(i);
                    stModelPrint.removeRowForeground(i);
                    break;
                } else {
                    i++;
                }
            }
            //Shift the Row colors
            Color color = null;
            // After the removal the old last index equals the new row count, so the loop runs up
            // to and including it. Example: 4 rows, row 1 removed: the colors at 2 and 3 move to 1
            // and 2. If the ID was not found, i equals the row count and the loop does not run.
            for (int j = i + 1; j <= stModelPrint.getRowCount(); j++) {
                color = stModelPrint.getRowBackground(j);
                if (color != null) {
                    stModelPrint.setRowBackground(j - 1, color);
                    stModelPrint.removeRowBackground(j);
                }
                color = stModelPrint.getRowForeground(j);
                if (color != null) {
                    stModelPrint.setRowForeground(j - 1, color);
                    stModelPrint.removeRowForeground(j);
                }
            }
        }

        sendChangeJobStateEvent("Print", firstJobId, isRunning);
    }

    public void JobDeletedFromProcessQueue(JobDeletedFromProcessQueueEvent e) {

        String firstJobId = getFirstJobId("Process");
        boolean isRunning = isFirstJobRunning("Process");

        Vector deletedIDsVector = e.GetDeletedIDs();
        Enumeration enumer = deletedIDsVector.elements();
        while (enumer.hasMoreElements()) {
            Object obj = enumer.nextElement();
            int i = 0;
            while (i < stModelProcess.getRowCount()) {
                if (stModelProcess.getValueAt(i, 0).equals(obj)) {
                    ProcessBean1.getSTable().getTable().setSelectionModel(new DefaultListSelectionModel());
                    stModelProcess.removeRow(i);
                    ProcessBean1.getSTable().getTable().setSelectionModel(stModelProcess.getSm());
                    stModelProcess.removeRowBackground(i);
                    stModelProcess.removeRowForeground(i);
                    break;
                } else {
                    i++;
                }
            }
            //Shift the Row colors
            Color color = null;
            for (int j = i + 1; j <= stModelProcess.getRowCount(); j++) {
                color = stModelProcess.getRowBackground(j);
                if (color != null) {
                    stModelProcess.setRowBackground(j - 1, color);
                    stModelProcess.removeRowBackground(j);
                }
                color = stModelProcess.getRowForeground(j);
                if (color != null) {
                    stModelProcess.setRowForeground(j - 1, color);
                    stModelProcess.removeRowForeground(j);
                }
            }
        }

        sendChangeJobStateEvent("Process", firstJobId, isRunning);
    }

    /**
     * A modified job updates its existing row in place, and a job that has no row is ignored.
     * Columns for which the subclass returns null keep their old cell value.
     */
    public void JobModifiedInPrintQueue(JobModifiedInPrintQueueEvent e) {

        String firstJobId = getFirstJobId("Print");
        boolean isRunning = isFirstJobRunning("Print");

        Vector groupsVector = e.GetModifiedGroups();
        Enumeration enumer = groupsVector.elements();
        IDataGroup group = null;
        String str = null;
        String jobID = null;
        while (enumer.hasMoreElements()) {
            group = (IDataGroup) enumer.nextElement();
            jobID = group.getAttribute("JobID");
            boolean moveUp = false;
            int i = 0;
            Object value = null;
            while (i < stModelPrint.getRowCount()) {
                // compareTo with jobID needs every ID cell to be a String.
                if (((String) stModelPrint.getValueAt(i, 0)).compareTo(jobID) == 0) {
                    break;
                } else {
                    i++;
                }
            }
            if (i < stModelPrint.getRowCount()) {
                Color rowBG = null;
                Color rowFG = null;
                for (int j = 1; j < headerColumnsPrint.length; j++) {
                    str = headerColumnsPrint[j].getNameKey();
                    value = getColumnValueFromJobInfoGroup(group, str);
                    if (value == null) {
                        continue;
                    }
                    stModelPrint.setValueAt(value, i, j);
                    // When the modified row is the first selected row, the workspace is notified
                    // once for each non-null column written, so views that follow the selection
                    // see the new values.
                    if (!stModelPrint.getSm().isSelectionEmpty()) {
                        if (selectedRows[0] == i) {
                            SelectionChangedEvent selectionChangedEvent = new SelectionChangedEvent(this);
                            selectionChangedEvent.setQueueId("Print");
                            selectionChangedEvent.setJobId(jobID);
                            workSpace.fireDataChanged(selectionChangedEvent);
                        }
                    }
                    if (str.equals("Status")) {
                        rowBG = getRowBG(value);
                        rowFG = getRowFG(value);
                    }
                }
                // A black foreground or white background means default colors, so the stored
                // override is removed instead of set.
                if (rowFG != null) {
                    if (rowFG != Color.BLACK) {
                        stModelPrint.setRowForeground(i, rowFG);
                    } else {
                        stModelPrint.removeRowForeground(i);
                    }
                }
                if (rowBG != null) {
                    if (rowBG != Color.WHITE) {
                        stModelPrint.setRowBackground(i, rowBG);
                        // A row that turns running moves up past non-running rows, the same way
                        // JobToRow moves a newly added running row, beginning from the modified
                        // row's own index.
                        for (int k = i; k > 0; k--) {
                            if (!rowBG.equals(runColor)) {
                                break;
                            }

                            if (stModelPrint.getRowBackground(k - 1) == null
                                    || !stModelPrint.getRowBackground(k - 1).equals(runColor)) {
                                stModelPrint.moveRow(k, k, k - 1);
                                stModelPrint.removeRowBackground(k);
                                stModelPrint.removeRowForeground(k);
                                Color color;
                                color = stModelPrint.getRowBackground(k - 1);
                                if (color != null) {
                                    stModelPrint.setRowBackground(k, color);
                                    stModelPrint.removeRowBackground(k - 1);
                                }
                                color = stModelPrint.getRowForeground(k - 1);
                                if (color != null) {
                                    stModelPrint.setRowForeground(k, color);
                                    stModelPrint.removeRowForeground(k - 1);
                                }
                                stModelPrint.setRowBackground(k - 1, runColor);
                                stModelPrint.setRowForeground(k - 1, runColorFG);
                            }
                            else{
                                break;
                            }
                        }
                    } else {
                        stModelPrint.removeRowBackground(i);
                    }
                }
            }
        }

        sendChangeJobStateEvent("Print", firstJobId, isRunning);
    }

    /**
     * Same steps as the print handler, including moving running rows up. In this table, though,
     * only modifications move rows, because JobToRow moves rows up only in Print.
     */
    public void JobModifiedInProcessQueue(JobModifiedInProcessQueueEvent e) {

        String firstJobId = getFirstJobId("Process");
        boolean isRunning = isFirstJobRunning("Process");

        Vector groupsVector = e.GetModifiedGroups();
        Enumeration enumer = groupsVector.elements();
        IDataGroup group = null;
        String str = null;
        String jobID = null;
        while (enumer.hasMoreElements()) {
            group = (IDataGroup) enumer.nextElement();
            jobID = group.getAttribute("JobID");
            int i = 0;
            Object value = null;
            while (i < stModelProcess.getRowCount()) {
                if (((String) stModelProcess.getValueAt(i, 0)).compareTo(jobID) == 0) {
                    break;
                } else {
                    i++;
                }
            }
            if (i < stModelProcess.getRowCount()) {
                Color rowBG = null;
                Color rowFG = null;
                for (int j = 1; j < headerColumnsProcess.length; j++) {
                    str = headerColumnsProcess[j].getNameKey();
                    value = getColumnValueFromJobInfoGroup(group, str);
                    if (value == null) {
                        continue;
                    }
                    stModelProcess.setValueAt(value, i, j);
                    if (!stModelProcess.getSm().isSelectionEmpty()) {
                        // Fire SelectionChanged Event
                        if (selectedRows[0] == i) {
                            SelectionChangedEvent selectionChangedEvent = new SelectionChangedEvent(this);
                            selectionChangedEvent.setQueueId("Process");
                            selectionChangedEvent.setJobId(jobID);
                            workSpace.fireDataChanged(selectionChangedEvent);
                        }
                    }
                    if (str.equals("Status")) {
                        rowBG = getRowBG(value);
                        rowFG = getRowFG(value);
                    }
                }

                if (rowFG != null) {
                    if (rowFG != Color.BLACK) {
                        stModelProcess.setRowForeground(i, rowFG);
                    } else {
                        stModelProcess.removeRowForeground(i);
                    }
                }

                if (rowBG != null) {
                    if (rowBG != Color.WHITE) {
                        stModelProcess.setRowBackground(i, rowBG);
                    } else {
                        stModelProcess.removeRowBackground(i);
                    }
                }
                // The background is applied again here before the climb; the climb then works as
                // in the print table.
                if (rowBG != null) {
                    if (rowBG != Color.WHITE) {
                        stModelProcess.setRowBackground(i, rowBG);
                        for (int k = i; k > 0; k--) {
                            if (!rowBG.equals(runColor)) {
                                break;
                            }

                            if (stModelProcess.getRowBackground(k - 1) == null
                                    || !stModelProcess.getRowBackground(k - 1).equals(runColor)) {
                                stModelProcess.moveRow(k, k, k - 1);
                                stModelProcess.removeRowBackground(k);
                                stModelProcess.removeRowForeground(k);
                                Color color;
                                color = stModelProcess.getRowBackground(k - 1);
                                if (color != null) {
                                    stModelProcess.setRowBackground(k, color);
                                    stModelProcess.removeRowBackground(k - 1);
                                }
                                color = stModelProcess.getRowForeground(k - 1);
                                if (color != null) {
                                    stModelProcess.setRowForeground(k, color);
                                    stModelProcess.removeRowForeground(k - 1);
                                }
                                stModelProcess.setRowBackground(k - 1, runColor);
                                stModelProcess.setRowForeground(k - 1, runColorFG);
                            }
                            else{
                                break;
                            }
                        }
                    } else {
                        stModelProcess.removeRowBackground(i);
                    }
                }
            }
        }

        sendChangeJobStateEvent("Process", firstJobId, isRunning);
    }

    /**
     * Passes the queue name and state from the event to the subclass.
     */
    public void QueueStateChanged(QueueStateChangedEvent e) {
        String queueName = e.getQueueName();
        String state = e.getQueueState();
        setQueueState(queueName, state);
    }

    /**
     * Moves the job's row to match a new position in the document and carries its colors and
     * selection with it.
     */
    public void JobPositionChanged(JobPositionChangedEvent e) {
        // The local queueId is the event's queue and shadows the field, so a position change does
        // not alter which queue the menu actions target.
        String queueId = e.getQueueName();
        String firstJobId = getFirstJobId(queueId);
        boolean isRunning = isFirstJobRunning(queueId);

        int jobID = e.getJobID();
        int beforeJobID = e.getBeforeJobID();
        int i = 0;
        int rowCount = ((STableModel) stModel.get(queueId)).getRowCount();
        while (i < rowCount) {
            if (Integer.parseInt((String) ((STableModel) stModel.get(queueId)).getValueAt(i, 0)) == jobID) {
                break;
            } else {
                i++;
            }
        }
        if (i < rowCount) {
            int j = 0;
            // A before-ID below 1 means an end of the queue: a waiting job goes to the bottom (j =
            // row count) and a running job goes to the top (j = 0). If the before-job is not in
            // the table, j also ends at the row count.
            if (beforeJobID < 1) {
                if (!isJobRunning(queueId, jobID)) {
                    j = ((STableModel) stModel.get(queueId)).getRowCount();
                } else {
                    j = 0;
                }
            } else {
                while (j < rowCount) {
                    if (Integer.parseInt((String) ((STableModel) stModel.get(queueId)).getValueAt(j, 0)) == beforeJobID) {
                        break;
                    } else {
                        j++;
                    }
                }
            }
            Color color = null;
            Color colorBG = null;
            Color colorFG = null;
            // Selection is stored by index as well, so a selected row has its selection moved to
            // the new index.
            boolean isSelected = ((STableModel) stModel.get(queueId)).getSm().isSelectedIndex(i);
            // When moving down, the row lands at j-1 because its own removal shifts the before-job
            // up by one. Example: [A, B, C, D] and "A before D": i=0, j=3, moveRow to 2 gives [B,
            // C, A, D]; the colors of B and C move from 1 and 2 to 0 and 1, and A's colors go to
            // 2. When i equals j or j-1 nothing moves.
            if (i < j - 1) {
                ((STableModel) stModel.get(queueId)).moveRow(i, i, j - 1);
                if (isSelected) {
                    ((STableModel) stModel.get(queueId)).getSm().removeSelectionInterval(i, i);
                    ((STableModel) stModel.get(queueId)).getSm().addSelectionInterval(j - 1, j - 1);
                }
                colorBG = ((STableModel) stModel.get(queueId)).getRowBackground(i);
                ((STableModel) stModel.get(queueId)).removeRowBackground(i);
                colorFG = ((STableModel) stModel.get(queueId)).getRowForeground(i);
                ((STableModel) stModel.get(queueId)).removeRowForeground(i);
                for (int k = i + 1; k < j; k++) {
                    color = ((STableModel) stModel.get(queueId)).getRowBackground(k);
                    if (color != null) {
                        ((STableModel) stModel.get(queueId)).setRowBackground(k - 1, color);
                        ((STableModel) stModel.get(queueId)).removeRowBackground(k);
                    }
                    color = ((STableModel) stModel.get(queueId)).getRowForeground(k);
                    if (color != null) {
                        ((STableModel) stModel.get(queueId)).setRowForeground(k - 1, color);
                        ((STableModel) stModel.get(queueId)).removeRowForeground(k);
                    }
                }
                if (colorBG != null) {
                    ((STableModel) stModel.get(queueId)).setRowBackground(j - 1, colorBG);
                }
                if (colorFG != null) {
                    ((STableModel) stModel.get(queueId)).setRowForeground(j - 1, colorFG);
                }
            } else if (i > j) {
                ((STableModel) stModel.get(queueId)).moveRow(i, i, j);
                if (isSelected) {
                    ((STableModel) stModel.get(queueId)).getSm().removeSelectionInterval(i, i);
                    ((STableModel) stModel.get(queueId)).getSm().addSelectionInterval(j, j);
                }
                // When moving up, the row lands at j, and the colors of rows j to i-1 each move
                // down one index before the moved row's colors are placed at j.
                colorBG = ((STableModel) stModel.get(queueId)).getRowBackground(i);
                ((STableModel) stModel.get(queueId)).removeRowBackground(i);
                colorFG = ((STableModel) stModel.get(queueId)).getRowForeground(i);
                ((STableModel) stModel.get(queueId)).removeRowForeground(i);
                for (int k = i - 1; k >= j; k--) {
                    color = ((STableModel) stModel.get(queueId)).getRowBackground(k);
                    if (color != null) {
                        ((STableModel) stModel.get(queueId)).setRowBackground(k + 1, color);
                        ((STableModel) stModel.get(queueId)).removeRowBackground(k);
                    }
                    color = ((STableModel) stModel.get(queueId)).getRowForeground(k);
                    if (color != null) {
                        ((STableModel) stModel.get(queueId)).setRowForeground(k + 1, color);
                        ((STableModel) stModel.get(queueId)).removeRowForeground(k);
                    }
                }
                if (colorBG != null) {
                    ((STableModel) stModel.get(queueId)).setRowBackground(j, colorBG);
                }
                if (colorFG != null) {
                    ((STableModel) stModel.get(queueId)).setRowForeground(j, colorFG);
                }
            }
        }
        sendChangeJobStateEvent(queueId, firstJobId, isRunning);
    }

    /**
     * Returns null for an empty table. sendChangeJobStateEvent reads a null here as "no head job".
     */
    String getFirstJobId(String queueId) {
        String jobId = null;
        if (((STableModel) stModel.get(queueId)).getRowCount() > 0) {
            jobId = (String) ((STableModel) stModel.get(queueId)).getValueAt(0, 0);
        }
        return jobId;
    }

    /**
     * Judges the head row from its Status cell, through jobStatus, instead of querying the
     * document, so it reflects what the table shows.
     */
    public boolean isFirstJobRunning(String queueId) {
        boolean isRunning = false;

        Object statusIcon = null;
        int status = 0;
        if (((STableModel) stModel.get(queueId)).getRowCount() > 0) {
            // The column is found by its localized header text, so the "Status" resource must
            // match the header that LoadPreference built for the Status column.
            int column = ((STableModel) stModel.get(queueId)).findColumn(res.getString("Status"));
            statusIcon = ((STableModel) stModel.get(queueId)).getValueAt(0, column);
            status = ((Integer) jobStatus.get(statusIcon)).intValue();
            if (status == IJobState.JOB_STATE_RUN_NORMAL
                    || status == IJobState.JOB_STATE_RUN_RUSH
                    || status == IJobState.JOB_STATE_RUNANDFREEZE) {
                isRunning = true;
            }
        }
        return isRunning;
    }

    /**
     * Asks the queue document, not the table. Three states count as running: normal, rush, and
     * run-and-freeze. A job the document does not return counts as not running.
     */
    public boolean isJobRunning(String queueId, int jobId) {
        boolean isRunning = false;

        IDataGroup group = null;
        group = queueDocBean.getJobInfo(queueId, jobId);
        if (group != null) {
            int status = group.GetParamByRelPath("JobState").getIntValue();
            if (status == IJobState.JOB_STATE_RUN_NORMAL
                    || status == IJobState.JOB_STATE_RUN_RUSH
                    || status == IJobState.JOB_STATE_RUNANDFREEZE) {
                isRunning = true;
            }
        }
        return isRunning;
    }

    /**
     * Only waiting rush states count; a running rush job is reported by isJobRunning instead.
     */
    public boolean isJobRush(String queueId, int jobId) {
        boolean isRush = false;

        IDataGroup group = null;
        group = queueDocBean.getJobInfo(queueId, jobId);
        if (group != null) {
            int status = group.GetParamByRelPath("JobState").getIntValue();
            if (status == IJobState.JOB_STATE_WAIT_RUSH
                    || status == IJobState.JOB_STATE_WAITANDFREEZE_RUSH) {
                isRush = true;
            }
        }
        return isRush;
    }

    /**
     * Counts rush jobs, running or waiting, across Print and then Process, and stops once the
     * count reaches MAX_RUSH_JOB_COUNT. Example: 3 in Print and 2 in Process reach 5 during the
     * Process scan and return true. Unlike UpdateTable, it walks the live document bodies.
     */
    public boolean isMaxRushJobCount() {
        int count = 0;
        boolean isMax = false;

        IDataGroup body = queueDocBean.GetDocBody("Print");
        if (body != null) {
            body.rewindGroups();
            IDataGroup group = body.nextIDataGroup();
            int status = 0;
            while (!isMax && group != null) {
                status = group.GetParamByRelPath("JobState").getIntValue();
                if (status == IJobState.JOB_STATE_RUN_RUSH
                        || status == IJobState.JOB_STATE_WAIT_RUSH
                        || status == IJobState.JOB_STATE_WAITANDFREEZE_RUSH) {
                    count++;
                }
                if (count == MAX_RUSH_JOB_COUNT) {
                    isMax = true;
                    break;
                }
                group = body.nextIDataGroup();
            }
        }
        // Process is scanned only when Print alone did not reach the limit, and the count carries
        // over from the Print scan.
        if (!isMax) {
            body = queueDocBean.GetDocBody("Process");
            if (body != null) {
                body.rewindGroups();
                IDataGroup group = body.nextIDataGroup();
                int status = 0;
                while (group != null) {
                    status = group.GetParamByRelPath("JobState").getIntValue();
                    if (status == IJobState.JOB_STATE_RUN_RUSH
                            || status == IJobState.JOB_STATE_WAIT_RUSH
                            || status == IJobState.JOB_STATE_WAITANDFREEZE_RUSH) {
                        count++;
                    }
                    if (count == MAX_RUSH_JOB_COUNT) {
                        isMax = true;
                        break;
                    }
                    group = body.nextIDataGroup();
                }
            }
        }
        return isMax;
    }

    /**
     * Reports true when the job's InputFileType is one of the three codes listed. Any exception is
     * printed and gives false.
     */
    boolean isJobVI(String queueId, int jobId) {
        boolean isVI = false;

        IDataGroup group = null;
        try {
            group = queueDocBean.getJobInfo(queueId, jobId);

            if (group != null) {
                int inputFileType = group.GetParamByRelPath("InputFileType").getIntValue();
                if (inputFileType == 18 || inputFileType == 24
                        || inputFileType == 25) {
                    isVI = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isVI;
    }

    /**
     * Compares the head job before the change (jobId, isRunning) with the head now. Same head with
     * a different running state: one event with the new state and the VI flag. New head: a
     * "stopped" event for the old head if it was running, then a "running" event for the new head
     * if it is running. Empty table: only the "stopped" event for the old head.
     */
    void sendChangeJobStateEvent(String queueId, String jobId, boolean isRunning) {
        ChangeJobStateEvent changeJobStateEvent = new ChangeJobStateEvent(this);
        String newJobId = getFirstJobId(queueId);
        if (newJobId != null) {
            boolean newIsRunning = isFirstJobRunning(queueId);
            boolean isVI = isJobVI(queueId, Integer.parseInt(newJobId));
            // Example: head A was waiting and is now running, so one event fires with A and
            // running=true. If A was running and still is, nothing fires.
            if (newJobId.equals(jobId)) {
                if (newIsRunning != isRunning) {
                    changeJobStateEvent.setQueueId(queueId);
                    changeJobStateEvent.setJobId(jobId);
                    changeJobStateEvent.setJobRunning(newIsRunning);
                    changeJobStateEvent.setJobVI(isVI);
                    workSpace.fireDataChanged(changeJobStateEvent);
                }
            } else {
                // A single event object is reused. When the old head stops and a new running head
                // follows, the same object is changed and fired twice, so its last values are
                // those of the new head.
                if ((jobId != null) && isRunning) {
                    changeJobStateEvent.setQueueId(queueId);
                    changeJobStateEvent.setJobId(jobId);
                    changeJobStateEvent.setJobRunning(false);
                    workSpace.fireDataChanged(changeJobStateEvent);
                }
                if (newIsRunning) {
                    changeJobStateEvent.setQueueId(queueId);
                    changeJobStateEvent.setJobId(newJobId);
                    changeJobStateEvent.setJobRunning(true);
                    changeJobStateEvent.setJobVI(isVI);
                    workSpace.fireDataChanged(changeJobStateEvent);
                }
            }
        } else if ((jobId != null) && isRunning) {
            changeJobStateEvent.setQueueId(queueId);
            changeJobStateEvent.setJobId(jobId);
            changeJobStateEvent.setJobRunning(false);
            workSpace.fireDataChanged(changeJobStateEvent);
        }
    }

    /**
     * Returns the cell value for the column with this name key, or null when the job has none;
     * JobToRow turns null into an empty string and the modify handlers keep the old cell. The
     * Status column's value must be a key of jobStatus.
     */
    public abstract Object getColumnValueFromJobInfoGroup(IDataGroup group, String str);

    /**
     * On a non-empty selection, the Process selection is cleared first. That fires
     * SmProcess_valueChanged with an empty selection, which sets selectedRows to null, and only
     * afterwards are queueId and selectedRows set for Print. The event's job is the lowest
     * selected row.
     */
    public void SmPrint_valueChanged(ListSelectionEvent e) {

        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        SelectionChangedEvent selectionChangedEvent = new SelectionChangedEvent(lsm);
        if (lsm.isSelectionEmpty()) {
            selectedRows = null;
            selectionChangedEvent.setQueueId(null);
        } else {
            // Clearing the other table keeps the selection, and so queueId, confined to one queue.
            stModelProcess.getSm().clearSelection();
            queueId = "Print";
            Vector vector = new Vector();
            int i;
            for (i = 0; i < stModelPrint.getRowCount(); i++) {
                if (lsm.isSelectedIndex(i)) {
                    vector.add(new Integer(i));
                }
            }
            int[] selectedRows = new int[vector.size()];
            for (i = 0; i < vector.size(); i++) {
                selectedRows[i] = ((Integer) vector.get(i)).intValue();
            }
            this.selectedRows = selectedRows;

            // With several rows selected, the workspace hears only about the lowest one;
            // selectedRows still holds all of them.
            int selectedRow = lsm.getMinSelectionIndex();
            selectionChangedEvent.setQueueId("Print");
            selectionChangedEvent.setJobId((String) (stModelPrint.getValueAt(selectedRow, 0)));
        }
        jPopupMenuRun.setVisible(false);
        workSpace.fireDataChanged(selectionChangedEvent);

    }

    /**
     * Mirror of the print listener. On an empty selection it leaves queueId as it was and does not
     * set the event's queue id.
     */
    public void SmProcess_valueChanged(ListSelectionEvent e) {

        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        SelectionChangedEvent selectionChangedEvent = new SelectionChangedEvent(lsm);

        // This branch also runs inside SmPrint_valueChanged when the Print listener clears this
        // table.
        if (lsm.isSelectionEmpty()) {
            selectedRows = null;
        } else {
            stModelPrint.getSm().clearSelection();
            queueId = "Process";
            Vector vector = new Vector();
            int i;
            for (i = 0; i < stModelProcess.getRowCount(); i++) {
                if (lsm.isSelectedIndex(i)) {
                    vector.add(new Integer(i));
                }
            }
            int[] selectedRows = new int[vector.size()];
            for (i = 0; i < vector.size(); i++) {
                selectedRows[i] = ((Integer) vector.get(i)).intValue();
            }
            this.selectedRows = selectedRows;

            int selectedRow = lsm.getMinSelectionIndex();
            selectionChangedEvent.setQueueId("Process");
            selectionChangedEvent.setJobId((String) (stModelProcess.getValueAt(selectedRow, 0)));
        }

        jPopupMenuRun.setVisible(false);
        workSpace.fireDataChanged(selectionChangedEvent);

    }

    public int[] getSelectedRows() {
        return selectedRows;
    }

    public String getQueueId() {
        return queueId;
    }

    public boolean isPrintResumed() {
        return isPrintResumed;
    }

    public boolean isProcessResumed() {
        return isProcessResumed;
    }

    /**
     * Clearing both selections runs both selection listeners, which reset selectedRows and tell
     * the workspace that nothing is selected.
     */
    @Override
    public void componentGuiClosed() {
        stModelPrint.getSm().clearSelection();
        stModelProcess.getSm().clearSelection();
    }

    /**
     * Passes a glass-pane press to the table under the pointer: left button selects the row, right
     * button raises the table's popup handling, and other buttons are ignored. It expects the
     * content pane's last child to be a panel whose last child is a split pane with a QueueBean on
     * each side, as jbInit builds with jPanel5 and jSplitPane2; another layout fails the casts.
     */
    public void redispatchMouseEvent(MouseEvent e, JInternalFrame jInternalFrame) {
        Point glassPanePoint = e.getPoint();
        Component component = null;
        JPanel jPanel1 = (JPanel) jInternalFrame.getContentPane();
        // The split pane is found by position: jPanel5 receives jPanel6, jPanel7 and then
        // jSplitPane2, so the split pane is its last child.
        JPanel jPanel2 = (JPanel) jPanel1.getComponent(jPanel1.getComponentCount() - 1);
        Container container = (Container) jPanel2.getComponent(jPanel2.getComponentCount() - 1);
        Point containerPoint = SwingUtilities.convertPoint(jInternalFrame.getGlassPane(), glassPanePoint, container);
        component = SwingUtilities.getDeepestComponentAt(container, containerPoint.x, containerPoint.y);

        if (component != null) {
            // The point is converted twice: into container coordinates to find the deepest
            // component, then into that component's own coordinates for the new event.
            Point componentPoint = SwingUtilities.convertPoint(jInternalFrame.getGlassPane(), glassPanePoint, component);
            MouseEvent mouseEvent = new MouseEvent(component, e.getID(),
                    e.getWhen(), e.getModifiers(),
                    componentPoint.x, componentPoint.y,
                    e.getClickCount(), e.isPopupTrigger());

            STable sTableTop = ((QueueBean) ((JSplitPane) container).getTopComponent()).getSTable();
            STable sTableBottom = ((QueueBean) ((JSplitPane) container).getBottomComponent()).getSTable();

            // A press counts for a table when it lands on the table itself or on the table's
            // parent; presses anywhere else are dropped.
            if (component.equals(sTableTop.getTable()) || component.equals(sTableTop.getTable().getParent())) {
                if (e.getButton() == MouseEvent.BUTTON3) {
                    sTableTop.jTable_mouseRightClicked(mouseEvent);
                } else if (e.getButton() == MouseEvent.BUTTON1) {
                    sTableTop.rowSelect(mouseEvent);
                }
            } else if (component.equals(sTableBottom.getTable()) || component.equals(sTableBottom.getTable().getParent())) {
                if (e.getButton() == MouseEvent.BUTTON3) {
                    sTableBottom.jTable_mouseRightClicked(mouseEvent);
                } else if (e.getButton() == MouseEvent.BUTTON1) {
                    sTableBottom.rowSelect(mouseEvent);
                }
            }
        }

    }

    /**
     * Running normal or rush gives runColor, run-and-freeze gives runfreezeColor, and anything
     * else gives Color.WHITE. A null value also gives Color.WHITE, and callers rely on getting
     * that exact constant for their identity checks.
     */
    Color getRowBG(Object value) {
        Color rowBG = Color.WHITE;
        if (value != null) {
            if (jobStatus.get(value).equals(new Integer(IJobState.JOB_STATE_RUN_NORMAL))
                    || jobStatus.get(value).equals(new Integer(IJobState.JOB_STATE_RUN_RUSH))) {
                rowBG = runColor;
            } else if (jobStatus.get(value).equals(new Integer(IJobState.JOB_STATE_RUNANDFREEZE))) {
                rowBG = runfreezeColor;
            }
        }
        return rowBG;
    }

    /**
     * All three running states give runColorFG and the two waiting-frozen states give freezeColor;
     * anything else, null included, gives Color.BLACK.
     */
    Color getRowFG(Object value) {
        Color rowFG = Color.BLACK;

        if (value != null) {
            if (jobStatus.get(value).equals(new Integer(IJobState.JOB_STATE_RUN_NORMAL))
                    || jobStatus.get(value).equals(new Integer(IJobState.JOB_STATE_RUN_RUSH))
                    || jobStatus.get(value).equals(new Integer(IJobState.JOB_STATE_RUNANDFREEZE))) {
                rowFG = runColorFG;
            }
            // This check is separate from the one above, but the running and waiting-frozen states
            // do not overlap, so at most one of the two assigns.
            if (jobStatus.get(value).equals(new Integer(IJobState.JOB_STATE_WAITANDFREEZE_NORMAL))
                    || jobStatus.get(value).equals(new Integer(IJobState.JOB_STATE_WAITANDFREEZE_RUSH))) {
                rowFG = freezeColor;
            }
        }

        return rowFG;
    }

    /**
     * Hands the nine queue-specific IDs to the superclass.
     */
    private void setTestabilityIDs() {
        super.setTestabilityIDs(SpireWorkspaceIDsDefs.queueCaption.getID(),
                SpireWorkspaceIDsDefs.queueLabelCaptionClose.getID(),
                SpireWorkspaceIDsDefs.queuePopupMenuCaption.getID(),
                SpireWorkspaceIDsDefs.queueMenuItemUnDock.getID(),
                SpireWorkspaceIDsDefs.queueMenuItemCaptionClose.getID(),
                SpireWorkspaceIDsDefs.queueFrame.getID(),
                SpireWorkspaceIDsDefs.queuePpupMenuFrame.getID(),
                SpireWorkspaceIDsDefs.queueMenuItemDock.getID(),
                SpireWorkspaceIDsDefs.queueMenuItemFrameClose.getID());
    }

    /**
     * Right-click handler for both Print tables. It records the selection and the queue, then
     * picks the popup: jPopupMenuRun only when the row under the pointer is selected and holds a
     * running job. A null selection clears selectedRows and shows no popup.
     */
    class TablePrintRightClickedAdapter implements TableRightClickedListener {

        private STable bean = null;

        public TablePrintRightClickedAdapter(STable bean) {
            this.bean = bean;
        }

        public void dataChanged(TableRightClickedEvent e) {
            if (e.selectedRows == null) {
                selectedRows = null;
                return;
            }
            QueueBase.this.queueId = "Print";
            selectedRows = e.selectedRows;
            // The row under the pointer is y divided by the row height. Example: y = 47 with
            // 16-pixel rows gives row 2.
            int rowId = e.y / ((STable) e.getSource()).getTable().getRowHeight();

            boolean isRunning = false;
            String jobIDStr = null;
            int jobID;

            for (int i = 0; i < selectedRows.length; i++) {
                jobIDStr = (String) ((STableModel) stModel.get("Print")).getValueAt(selectedRows[i], 0);
                jobID = Integer.parseInt(jobIDStr);
                // A running job elsewhere in the selection does not count; only the clicked row
                // decides which menu is shown.
                if (selectedRows[i] == rowId
                        && isJobRunning("Print", jobID)) {
                    isRunning = true;
                    break;
                }
            }

            if (isRunning) {
                jPopupMenuRun.show(((STable) e.getSource()).getTable(), e.x, e.y);
            } else {
                jPopupMenu.show(((STable) e.getSource()).getTable(), e.x, e.y);
            }

        }
    }

    /**
     * Same as the Print adapter, but it reads the Process model and sets queueId to "Process".
     */
    class TableProcessRightClickedAdapter implements TableRightClickedListener {

        private STable bean = null;

        public TableProcessRightClickedAdapter(STable bean) {
            this.bean = bean;
        }

        public void dataChanged(TableRightClickedEvent e) {
            if (e.selectedRows == null) {
                selectedRows = null;
                return;
            }
            QueueBase.this.queueId = "Process";
            selectedRows = e.selectedRows;

            int rowId = e.y / ((STable) e.getSource()).getTable().getRowHeight();

            boolean isRunning = false;
            String jobIDStr = null;
            int jobID;

            for (int i = 0; i < selectedRows.length; i++) {
                jobIDStr = (String) ((STableModel) stModel.get("Process")).getValueAt(selectedRows[i], 0);
                jobID = Integer.parseInt(jobIDStr);
                if (selectedRows[i] == rowId
                        && isJobRunning("Process", jobID)) {
                    isRunning = true;
                    break;
                }
            }

            if (isRunning) {
                jPopupMenuRun.show(((STable) e.getSource()).getTable(), e.x, e.y);
            } else {
                jPopupMenu.show(((STable) e.getSource()).getTable(), e.x, e.y);
            }
        }
    }
}
