/*
 * Keeps a sortable table of the jobs in the "Storage" queue and runs actions on the selected ones.
 * jbInit reads the column layout and sort order from Preferences through LoadPreference, builds
 * the shared STableModel and TableSorter, and places one or two StorageBean views on them.
 * queueDocBean events then add, remove or update rows, and JobToRow filters each job by its state
 * and the four *Selected flags. The selection model feeds Sm_valueChanged, which stores
 * selectedRows and announces the chosen job to the workspace; right-click, Delete, Enter,
 * double-click and the menu actions all read selectedRows. Each action reads job info in a
 * SwingWorker's construct step behind a wait cursor, then opens its dialog or tool in finished,
 * and subclasses supply the cell values through getColumnValueFromJobInfoGroup.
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
import com.obnetia.spire.javabase.guiutils.stable.TableSorter;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.javabase.workspaceutils.ArchiveJobApplicationCreator;
import com.obnetia.spire.javabase.workspaceutils.DiscardRTPApplicationCreator;
import com.obnetia.spire.javabase.workspaceutils.DuplicateApplicationCreator;
import com.obnetia.spire.javabase.workspaceutils.ExportAsInsiteJobApplicationCreator;
import com.obnetia.spire.javabase.workspaceutils.PDF2GOApplicationCreator;
import com.obnetia.spire.jobhistoryapp.JobHistory;
import com.obnetia.spire.jobprevieweditor.JobPreviewEditor;
import com.obnetia.spire.jobprevieweditor.JobPreviewEditorCreator;
import com.obnetia.spire.jobprogrammingapp.JTGuiDoc;
import com.obnetia.spire.jobprogrammingapp.JTReportDoc;
import com.obnetia.spire.jobprogrammingapp.JobTicketViewer;
import com.obnetia.spire.pdfanalyzer.PDFanalyzer;
import com.obnetia.spire.preflightreport.PreflightReport;
import com.obnetia.spire.preflightreport.PreflightReportCreator;
import com.obnetia.spire.spireutils.docmanager.DeletionPolicy;
import com.obnetia.spire.spireutils.docmanager.DeletionPolicyEvent;
import com.obnetia.spire.spireutils.docmanager.DeletionPolicyListener;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.JobAddedToStorageQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobAddedToStorageQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobDeletedFromStorageQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobDeletedFromStorageQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobModifiedInStorageQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobModifiedInStorageQueueListener;
import com.obnetia.spire.spireutils.docmanager.PDLpreviewDocBean;
import com.obnetia.spire.spireutils.docmanager.PDLpreviewEvent;
import com.obnetia.spire.spireutils.docmanager.PDLpreviewListener;
import com.obnetia.spire.spireutils.docmanager.Preferences;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;
import com.eltezo.ApplicationLoader.ApplicationLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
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

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.TableModelListener;

/**
 * This class implements logic for StorageBase GUI object.
 */
public abstract class StorageBase extends ComponentGUI {

  /**
   * Resource bundle for the column titles, looked up by each column's name key, and for the delete
   * and password messages.
   */
  static ResourceBundle res = ResourceBundle
      .getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");

  /**
   * Column descriptions built by LoadPreference in their stored order. Entry 0 is the job ID
   * column, and the row lookups in this class read column 0 to find the job ID.
   */
  SHeaderColumn[] headerColumns = null;

  /**
   * Created together with sorter in LoadPreference and shared by both StorageBean views; both stay
   * null until LoadPreference runs.
   */
  STableModel stModel = null;

  TableSorter sorter = null;

  /**
   * Table in the docked panel; jbInit always creates it.
   */
  StorageBean storageBean1 = null;

  /**
   * Table in the undocked internal frame; created only when jInternalFrame1 exists, otherwise it
   * stays null.
   */
  StorageBean storageBean2 = null;
  
  /**
   * One right-click handler per table view. Each records the reported rows in selectedRows and
   * shows jPopupMenu.
   */
  TableRightClickedAdapter tableRightClickedAdapter1 = null;
  
  TableRightClickedAdapter tableRightClickedAdapter2 = null;
  
  /**
   * Shared by both tables: a left double-click opens the job parameters when the
   * "OpenEditJobParameters" permission is true.
   */
  MouseAdapter mouseAdapter = null;

  /**
   * Shared by both tables: Delete runs the delete action and Enter opens the job parameters, each
   * only when its entry in workSpace.tablePermitions is true.
   */
  KeyAdapter keyAdapter = null;

  TableModelListener tableModelListener = null;

  ListSelectionListener listSelectionListener = null;

  /**
   * Popup shown by TableRightClickedAdapter at the click point; its actions work on selectedRows.
   */
  JPopupMenu jPopupMenu = new JPopupMenu();

  QueueDocBean queueDocBean = null;

  /**
   * Listeners are kept in fields so that cleanup can remove the same instances from queueDocBean,
   * pdlPreviewDocBean and workSpace.
   */
  JobAddedToStorageQueueListener jobAddedToStorageQueueListener = null;

  JobDeletedFromStorageQueueListener jobDeletedFromStorageQueueListener = null;

  JobModifiedInStorageQueueListener jobModifiedInStorageQueueListener = null;
  
  GroupAddedListener groupAddedListener = null;
  
  GroupModifiedListener groupModifiedListener = null;

  PDLpreviewListener pdlPreviewListener = null;

  SelectionChangedListener selectionChangedListener = null;

  DeletionPolicyListener deletionPolicyListener = null;

  SpireWorkSpace workSpace = null;

  Preferences preferences = null;

  PDLpreviewDocBean pdlPreviewDocBean = null;

  /**
   * Created on the first preflight request and reused for later ones.
   */
  PreflightReport preflightReport = null;

  /**
   * Created on the first thumbnail preview and reused for later ones.
   */
  JobPreviewEditor jobPreviewEditorApp = null;

  /**
   * Created on the first forward request and reused; init is called again before each show.
   */
  JobForwardingDlg jobForwardingDlg = null;
  
  /**
   * Row indices in the sorter's row order; null when nothing is selected. Sm_valueChanged and
   * TableRightClickedAdapter write it, and the actions read it or clone it.
   */
  int[] selectedRows;

  int sortedColumn = -1;

  boolean sortAssending = false;

  /**
   * Models of the four state filter buttons; the *_keyPressed methods toggle them from the
   * keyboard.
   */
  JToggleButton.ToggleButtonModel buttonCompletedModel = null;

  JToggleButton.ToggleButtonModel buttonHeldModel = null;

  JToggleButton.ToggleButtonModel buttonAbortedModel = null;

  JToggleButton.ToggleButtonModel buttonFailedModel = null;
  
  /**
   * Filters applied by JobToRow: a job is shown only if the flag for its state is true. All four
   * start true, so at first every job in one of those states is shown.
   */
  boolean completedSelected = true;

  boolean heldSelected = true;

  boolean abortedSelected = true;

  boolean failedSelected = true;

  ImageIcon[] jobStatusIcon = new ImageIcon[4];

  /**
   * Fallback for a PDF preview request. jMenuItemJobPreview sets the delay from the file size and
   * starts the timer; if no preview arrives first, ITActionListener restores the cursor and stops
   * the timer. The 60000 ms given here is replaced before each start.
   */
  Timer timerPreview = new Timer(60000, new ITActionListener());

  /**
   * Constructs component.
   * @param workSpace Spire work space object
   * @param title String
   * @param jMenuItem JCheckBoxMenuItem
   */
  public StorageBase(SpireWorkSpace workSpace, String title,
                     JCheckBoxMenuItem jMenuItem) {
    super(title, jMenuItem);
    this.workSpace = workSpace;
    // An exception from jbInit or setTestabilityIDs is printed and swallowed, so the constructor
    // still returns and fields set later in jbInit may still be null.
    try {
      jbInit();
      setTestabilityIDs();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Takes the shared preference, queue and preview beans from workSpace, builds the models and
   * table views, and then registers the input, selection and data listeners.
   */
  private void jbInit() throws Exception {
    preferences = workSpace.getPreferences();
    queueDocBean = workSpace.getQueueDocBean();
    pdlPreviewDocBean = workSpace.getPDLpreviewDocBean();
    // Has to come first: it creates stModel and sorter, which are null until then and are used by
    // the StorageBean constructors and the selection listener below.
    LoadPreference(preferences);
    mouseAdapter = new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
          // A missing permission entry counts as denied; a present entry is expected to be a
          // Boolean.
          Object value = workSpace.tablePermitions.get("OpenEditJobParameters");
          if (value != null && ((Boolean)value).booleanValue()) {
            jMenuItemJobParameters_actionPerformed();
          }
        }
      }
    };
    keyAdapter = new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_DELETE) {
          Object value = workSpace.tablePermitions.get("Delete");
          if (value != null && ((Boolean)value).booleanValue()) {
            jMenuItemDelete_actionPerformed();
          }
        }
        // Enter acts only when exactly one row is selected, because the parameters dialog works on
        // selectedRows[0].
        if (e.getKeyCode() == KeyEvent.VK_ENTER
        		&& selectedRows != null && selectedRows.length == 1) {
          Object value = workSpace.tablePermitions.get("OpenEditJobParameters");
          if (value != null && ((Boolean)value).booleanValue()) {
            jMenuItemJobParameters_actionPerformed();
          }
        }
      }
    };
    // Both views are built on the same sorter, so the row data and the sort order are shared
    // between the docked and the undocked table.
    storageBean1 = new StorageBean(sorter);
    jPanel1.add(storageBean1, BorderLayout.CENTER);
    tableRightClickedAdapter1 = new TableRightClickedAdapter(storageBean1.getSTable());
    storageBean1.getSTable().addTableRightClickedListener(tableRightClickedAdapter1);
    // Mouse presses that land on the root pane's glass pane are passed on to the table through
    // redispatchMouseEvent, so rows can still be selected and the popup opened.
    jRootPane1.getGlassPane().addMouseListener(new MouseInputAdapter() {
      public void mousePressed(MouseEvent e) {
        redispatchMouseEvent(e, jRootPane1);
      }
    });
    storageBean1.getSTable().getTable().addMouseListener(mouseAdapter);
    storageBean1.getSTable().getTable().addKeyListener(keyAdapter);
    if (jInternalFrame1 != null) {
      storageBean2 = new StorageBean(sorter);
      // Index -1 appends the bean as the last child of the content pane. redispatchMouseEvent
      // relies on this when it takes the last component as the StorageBean.
      jInternalFrame1.getContentPane().add(storageBean2, BorderLayout.
                                           CENTER, -1);
      tableRightClickedAdapter2 = new TableRightClickedAdapter(storageBean2.getSTable());
      storageBean2.getSTable().addTableRightClickedListener(tableRightClickedAdapter2);
      jInternalFrame1.getGlassPane().addMouseListener(new MouseInputAdapter() {
        public void mousePressed(MouseEvent e) {
          redispatchMouseEvent(e, jInternalFrame1);
        }
      });
      storageBean2.getSTable().getTable().addMouseListener(mouseAdapter);
      storageBean2.getSTable().getTable().addKeyListener(keyAdapter);
    }
    // Each change of the shared selection updates selectedRows and announces the selected job; see
    // Sm_valueChanged.
    stModel.getSm().addListSelectionListener(listSelectionListener =
                                             new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        Sm_valueChanged(e);
      }
    });
    // Storage queue events from queueDocBean keep the rows in step: the matching methods below
    // apply additions, deletions and modifications to the table.
    queueDocBean.addJobAddedToStorageQueueListener(
        jobAddedToStorageQueueListener =
        new JobAddedToStorageQueueListener() {
      public void JobInfoGroup(JobAddedToStorageQueueEvent e) {
        JobAddedToStorageQueue(e);
      }
    });
    queueDocBean.addJobDeletedFromStorageQueueListener(
        jobDeletedFromStorageQueueListener =
        new JobDeletedFromStorageQueueListener() {
      public void JobInfoGroup(JobDeletedFromStorageQueueEvent e) {
        JobDeletedFromStorageQueue(e);
      }
    });
    queueDocBean.addJobModifiedInStorageQueueListener(
        jobModifiedInStorageQueueListener =
        new JobModifiedInStorageQueueListener() {
      public void JobInfoGroup(JobModifiedInStorageQueueEvent e) {
        JobModifiedInStorageQueue(e);
      }
    });
    // A change of the deletion policy re-evaluates the Auto_delete menu item and column.
    queueDocBean.addDeletionPolicyListener(deletionPolicyListener =
                                           new DeletionPolicyListener() {
      public void dataChanged(DeletionPolicyEvent e) {
        DeletionPolicy();
      }
    });
    pdlPreviewDocBean.addPDLpreviewListener(pdlPreviewListener =
                                            new PDLpreviewListener() {
      public void pdlPreview(PDLpreviewEvent e) {
        // Only status 0 opens the viewer. Other statuses are ignored here, so the wait cursor
        // stays until timerPreview fires.
        if (e.getStatus() == 0) {
          pdfFilePreview(e.getFilePDF());
        }
      }
    });
    workSpace.addSelectionChangedListener(selectionChangedListener =
                                          new SelectionChangedListener() {
      public void dataChanged(SelectionChangedEvent e) {
        String queueId = e.getQueueId();
        String jobId = e.getJobId();
        // When another queue reports a selected job, the Storage selection is cleared so this
        // table does not keep a selection alongside it. Events from Storage itself, or with a
        // missing queue or job ID, leave the selection alone.
        if (queueId != null && jobId != null) {
          if (!queueId.equals("Storage"))
            stModel.getSm().clearSelection();
        }
      }
    });
  }
  
  /**
   * Performs cleanup
   */
  public void cleanup() {
    // Removes each of the six listeners that jbInit registered on queueDocBean, pdlPreviewDocBean
    // and workSpace, using the stored instances.
    queueDocBean.removeJobAddedToStorageQueueListener(jobAddedToStorageQueueListener);
    queueDocBean.removeJobDeletedFromStorageQueueListener(jobDeletedFromStorageQueueListener);
    queueDocBean.removeJobModifiedInStorageQueueListener(jobModifiedInStorageQueueListener);
    pdlPreviewDocBean.removePDLpreviewListener(pdlPreviewListener);
    workSpace.removeSelectionChangedListener(selectionChangedListener);
    queueDocBean.removeDeletionPolicyListener(deletionPolicyListener);
  }
  
  /**
   * Saves component's geometry and state, other useful component's
   * information into a Preferences object
   *
   * @param preferences Preferences
   */
  public void SavePreferences(Preferences preferences) {
    // The group is emptied first, so the saved list holds exactly the current columns and no
    // leftovers from an earlier save.
    IDataGroup headerGroup = preferences.GetTableHeaderGroup("STORAGE_TABLE");
    headerGroup.cleanContent();
    SHeaderColumn[] newHeaderColumns = stModel.getNewHeaderColumns();
    // Finds where the job ID column (model index 0) is shown and moves it back to the front,
    // shifting the columns before it right by one. Example: view order [B, ID, C] gives m = 1 and
    // becomes [ID, B, C]. LoadPreference then rebuilds with the ID in column 0, which the row
    // lookups need.
    int m = storageBean1.getSTable().getTable().convertColumnIndexToView(0);
    SHeaderColumn headerColumn0 = newHeaderColumns[m];
    int i;
    for (i = m; i > 0; i--) {
    	newHeaderColumns[i] = newHeaderColumns[i-1];
    }
    newHeaderColumns[0] = headerColumn0;
    for (i = 0; i < newHeaderColumns.length; i++) {
      IDataGroup column = headerGroup.addIDataGroup(newHeaderColumns[i].getNameKey(), "");
      column.addIDataParam("Size", newHeaderColumns[i].getSize());
      column.addIDataParam("Removable", newHeaderColumns[i].isRemovable());
      column.addIDataParam("IconAndText", newHeaderColumns[i].isIconAndText());
    }
    // The sort column and direction are saved so that LoadPreference can pass them to
    // sortByColumn.
    headerGroup.addIDataParam("LastSortedColumn", sorter.getLastSortedColumn());
    headerGroup.addIDataParam("Ascending", sorter.isAscending());
    // Frame bounds are saved only when the undocked frame exists.
    if (jInternalFrame1 != null) {
      Rectangle frameRect = new Rectangle(jInternalFrame1.getLocation().x,
                                          jInternalFrame1.getLocation().y,
                                          jInternalFrame1.getSize().width,
                                          jInternalFrame1.getSize().height);
      preferences.SetBounds("Storage", frameRect);
    }
    // The window state is saved under the same "Storage" key that LoadPreference reads back.
    preferences.SetWindowState("Storage", getComponentGuiState());
  }

  /**
   * Loads component's geometry and state, other useful component's
   * information from a Preferences object.
   *
   * @param preferences Preferences
   */
  public void LoadPreference(Preferences preferences) {
    // Builds one column per subgroup of "STORAGE_TABLE", in stored order. The subgroup name is
    // both the bundle key for the title and the name key later passed to
    // getColumnValueFromJobInfoGroup. A name missing from the bundle makes getString throw
    // MissingResourceException.
    IDataGroup headerGroup = preferences.GetTableHeaderGroup("STORAGE_TABLE");
    int columnCount = headerGroup.getIDataGroupsCount();
    headerColumns = new SHeaderColumn[columnCount];
    headerGroup.rewindGroups();
    for (int i = 0; i < columnCount; i++) {
      IDataGroup curGroup = headerGroup.nextIDataGroup();
      headerColumns[i] = new SHeaderColumn();
      headerColumns[i].setName(res.getString(curGroup.getName()));
      headerColumns[i].setNameKey(curGroup.getName());
      headerColumns[i].setSize(curGroup.getIDataParamByName("Size").
                               getIntValue());
      headerColumns[i].setRemovable(curGroup.getIDataParamByName("Removable").
                                    getBooleanValue());
      headerColumns[i].setIconAndText(curGroup.getIDataParamByName(
          "IconAndText").
                                      getBooleanValue());
    }
    // Each call creates a new model and sorter from the columns just read.
    stModel = new STableModel(headerColumns);
    sorter = new TableSorter(stModel);
    int column = headerGroup.getIDataParamByName("LastSortedColumn").
        getIntValue();
    boolean ascending = headerGroup.getIDataParamByName("Ascending").
        getBooleanValue();
    // Restores the saved sort before any row is added.
    sorter.sortByColumn(column, ascending);
    if (jInternalFrame1 != null) {
      // Bounds are applied only when the undocked frame exists, matching what SavePreferences
      // writes.
      Rectangle frameRect = preferences.GetBounds("Storage");
      jInternalFrame1.setLocation(frameRect.x, frameRect.y);
      jInternalFrame1.setSize((int) frameRect.getWidth(),
                              (int) frameRect.getHeight());
    }
    setComponentGuiState(preferences.GetWindowState("Storage"));
  }
  
  /**
   * Parses the ID string, which throws NumberFormatException if it is not numeric, fetches the
   * job's info from the Storage queue and adds it through the group overload.
   */
  private void JobToRow(String jobIDStr) {
	int jobID = Integer.parseInt(jobIDStr);
	IDataGroup group = queueDocBean.getJobInfo("Storage", jobID);
	JobToRow(group);
  }

  /**
   * Linear search of model column 0 for a value equal to data; null never matches. JobToRow uses
   * it to skip jobs already shown, so a repeated add event does not create a second row.
   */
  protected boolean contains(Object data) {
	  if (data == null)
		  return false;
	  boolean b = false;
	  for (int i = 0; i < stModel.getRowCount(); i++) {
		if (stModel.getValueAt(i, 0).equals(data)) {
			b = true;
			break;
		}
	  }
	  return b;
  }

  private void JobToRow(IDataGroup group) {
    String jobID = group.getAttribute("JobID");
    if (!contains(jobID)) {
      // A locked job is filtered by the state it had before the lock, so it is shown or hidden
      // exactly as before it was locked.
      int jobState = group.GetParamByRelPath("JobState").getIntValue();
      if (jobState == IJobState.JOB_STATE_LOCK_NORMAL) {
        jobState = group.GetParamByRelPath("StateBeforeLock").getIntValue();
      }
      // Only these four states can produce a row, each when its filter flag is on; a job in any
      // other state is never added.
      if ((jobState == IJobState.JOB_STATE_SUCCESS && completedSelected) ||
          (jobState == IJobState.JOB_STATE_ABORT && abortedSelected) ||
          (jobState == IJobState.JOB_STATE_FAILED && failedSelected) ||
          (jobState == IJobState.JOB_STATE_HOLD && heldSelected)) {

        // Cells follow headerColumns. Cell 0 holds the job ID string, and the rest come from the
        // subclass by name key, with null replaced by an empty string so that no cell is null.
        Object[] data = new Object[headerColumns.length];
        data[0] = jobID;
        for (int i = 1; i < data.length; i++) {
          String str = headerColumns[i].getNameKey();
          data[i] = getColumnValueFromJobInfoGroup(group, str);
          if(data[i] == null) {
              data[i] = new String("");
          }
        }
        
        // The new row goes first, so the kept selection moves down by one
        Vector vector = new Vector();
        // Example: with rows 0 and 2 selected, this loop records [0, 2], and the restore below
        // selects rows 1 and 3.
        for (int i = 0; i < stModel.getRowCount(); i++) {
            if (stModel.getSm().isSelectedIndex(i)) {
                vector.add(new Integer(i));
            }
        }
        // Clearing before the insert stops the old indices from pointing at the wrong jobs while
        // the rows shift. The clear and each re-add can fire Sm_valueChanged, which refreshes
        // selectedRows.
        stModel.getSm().clearSelection();
        
        sorter.addFirstRow(data);
        
        for (int i = 0; i < vector.size(); i++) {
            int j = ((Integer)vector.get(i)).intValue();
            stModel.getSm().addSelectionInterval(j+1, j+1);
        }
      }
    }
  }

  /**
   * Updates table column
   *
   * @param columnNameKey String
   */
  public void UpdateColumn(String columnNameKey) {
    // Refreshes one column in every model row by re-reading each job from the Storage queue; null
    // values become empty strings, as in JobToRow.
    for (int i = 0; i < stModel.getRowCount(); i++) {
      String jobIDStr = (String) stModel.getValueAt(i, 0);
      int jobID = Integer.parseInt(jobIDStr);
      IDataGroup group = queueDocBean.getJobInfo("Storage", jobID);
      Object value = getColumnValueFromJobInfoGroup(group, columnNameKey);
      if(value == null) {
          value = new String ("");
      }
      // The name key is turned into a column index by the column model, and then into the model
      // index that setValueAt expects.
      int column = stModel.getCm().getColumnIndex(columnNameKey);
      column = stModel.getCm().getColumn(column).getModelIndex();
      stModel.setValueAt(value, i, column);
    }
  }
  
  /**
   * Updates table
   */
  public void UpdateTable() {
    // The worker copies the Storage document body while holding that body's lock, so the rebuild
    // reads a snapshot instead of the shared body. A failed copy is ignored, and the table then
    // stays empty.
    SwingWorker worker = new SwingWorker() {
      IDataGroup cloneBody = null;
      public Object construct() {
        IDataGroup body = queueDocBean.GetDocBody("Storage");
        if (body != null) {
          synchronized (body) {
            try {
              cloneBody = DataDocUtils.cloneIDataGroup(body);
            }
            catch (Exception ex) {}
          }
        }
        return null;
      }
      public void finished() {
        if (cloneBody != null) {
          while (stModel.getRowCount() > 0) {
            stModel.removeRow(0);
          }
          cloneBody.rewind();
          for (IDataGroup group = cloneBody.nextIDataGroup(); group != null;
               group = cloneBody.nextIDataGroup()) {
            // Each group goes through JobToRow, so the state filters and the duplicate check apply
            // to a rebuild just as they do to a single add.
            JobToRow(group);
          }
        }
      }
    };
    // The rows are cleared at once on the calling thread, and again when the worker finishes,
    // just before the rebuild.
    while (stModel.getRowCount() > 0) {
      stModel.removeRow(0);
    }
    worker.start();
  }

  /**
   * Gets table model object.
   *
   * @return STableModel
   */
  public STableModel getStModel() {
    return stModel;
  }

  /**
   * Gets bean object.
   *
   * @return StorageBean
   */
  public StorageBean getStorageBean1() {
    return storageBean1;
  }

  /**
   * Gets bean object of the internal frame.
   *
   * @return StorageBean
   */
  public StorageBean getStorageBean2() {
    return storageBean2;
  }

  /**
   * Moves selected jobs from Storage queue to Process queue
   * or to Print queue
   */
  public void jMenuItemSubmit_actionPerformed() {
    // Splits the selection by JobDataType: jobs of type 16 move from Storage to Print, and all
    // others move to Process. Each destination gets one moveJob call, and an empty list is
    // skipped. Example: types [16, another, 16] send two IDs to Print and one to Process.
    SwingWorker worker = new SwingWorker() {
      public Object construct() {
        // The selection is copied before the loop so that a selection change during the work
        // cannot alter the set being read.
        int[] selRows = selectedRows.clone();
        Vector jobIDsPrint = new Vector();
        Vector jobIDsProcess = new Vector();
        String jobIDStr = null;
        IDataGroup group = null;
        for (int i = 0; i < selRows.length; i++) {
          jobIDStr = (String) sorter.getValueAt(selRows[i], 0);
          int jobID = Integer.parseInt(jobIDStr);
          group = queueDocBean.getJobInfo("Storage", jobID);
          int fileType = group.GetParamByRelPath("JobDataType").getIntValue();
          if (fileType == 16) {
            jobIDsPrint.add(jobIDStr);
          }
          else {
            jobIDsProcess.add(jobIDStr);
          }
        }
        if (jobIDsPrint.size() > 0) {
          queueDocBean.moveJob(jobIDsPrint, "Storage", "Print");
        }
        if (jobIDsProcess.size() > 0) {
          queueDocBean.moveJob(jobIDsProcess, "Storage", "Process");
        }
        return null;
      }
      public void finished() {
        // Clearing the selection also resets selectedRows to null through Sm_valueChanged.
        stModel.getSm().clearSelection();
        setCursor(Cursor.getDefaultCursor());
      }
    };
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    worker.start();
  }

  /**
   * Rushes selected jobs in Storage queue to running
   */
  public void jMenuItemRunImmediately_actionPerformed() {
    SwingWorker worker = new SwingWorker() {
      public Object construct() {
        int[] selRows = selectedRows.clone();
        Vector jobIDs = new Vector();
        for (int i = 0; i < selRows.length; i++) {
          // The ID strings from column 0 are passed to RushJobs as they are, without parsing.
          jobIDs.add(sorter.getValueAt(selRows[i], 0));
        }
        queueDocBean.RushJobs(jobIDs, "Storage");
        return null;
      }
      public void finished() {
        stModel.getSm().clearSelection();
        setCursor(Cursor.getDefaultCursor());
      }
    };
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    worker.start();
  }

  /**
   * Opens ArchiveJob application for currently selected jobs
   * in Storage queue.
   */
  public void jMenuItemJobArchive_actionPerformed() {
    // Collects the ticket name and the display name of each selected job into parallel arrays,
    // where index i belongs to selected row i, and hands them to the archive tool in finished.
    SwingWorker worker = new SwingWorker() {
      String[] jtNames = null;
      String[] jobNames = null;
      public Object construct() {
        int[] selRows = selectedRows.clone();
        String jobIDStr = null;
        IDataGroup group = null;
        jtNames = new String[selRows.length];
        jobNames = new String[selRows.length];
        for (int i = 0; i < selRows.length; i++) {
          jobIDStr = (String) sorter.getValueAt(selRows[i], 0);
          int jobID = Integer.parseInt(jobIDStr);
          group = queueDocBean.getJobInfo("Storage", jobID);
          jtNames[i] = group.GetParamByRelPath("JTName").getStringValue();
          jobNames[i] = group.GetParamByRelPath("JobDisplayName").getStringValue();
        }
        return null;
      }
      public void finished() {
        setCursor(Cursor.getDefaultCursor());
        ArchiveJobApplicationCreator.createInstance(workSpace.mainFrame, jtNames, jobNames);
      }
    };
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    worker.start();
  }

  /**
   * Opens ExportPDF application for currently selected jobs
   * in Storage queue.
   */
  public void jMenuItemExportPDF_actionPerformed() {
    // Builds parallel arrays of ticket name, job type, data type and job name, one entry per
    // selected job.
    SwingWorker worker = new SwingWorker() {
      String computerName = null;
      String userName = null;
      String[] jtNames = null;
      int[] jobTypes = null;
      int[] jobDataTypes = null;
      String[] jobNames = null;
      public Object construct() {
        int[] selRows = selectedRows.clone();
        String jobIDStr = null;
        IDataGroup group = null;
        jtNames = new String[selRows.length];
        jobTypes = new int[selRows.length];
        jobDataTypes = new int[selRows.length];
        jobNames = new String[selRows.length];
        for (int i = 0; i < selRows.length; i++) {
          jobIDStr = (String) sorter.getValueAt(selRows[i], 0);
          int jobID = Integer.parseInt(jobIDStr);
          group = queueDocBean.getJobInfo("Storage", jobID);
          jtNames[i] = group.GetParamByRelPath("JTName").getStringValue();
          jobTypes[i] = group.GetParamByRelPath("JobType").getIntValue();
          jobDataTypes[i] = group.GetParamByRelPath("JobDataType").getIntValue();
          jobNames[i] = group.GetParamByRelPath("JobName").getStringValue();
        }
        // Computer name and owner are read once, from the group of the last selected row.
        computerName = group.GetParamByRelPath("ComputerName").getStringValue();
        userName = group.GetParamByRelPath("JobOwner").getStringValue();
        return null;
      }
      public void finished() {
        setCursor(Cursor.getDefaultCursor());
        PDF2GOApplicationCreator.createInstance(
            workSpace.mainFrame, jtNames, jobTypes, jobDataTypes, jobNames, computerName, userName);
      }
    };
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    worker.start();
  }
  
  /**
   * Opens ExportAsInsiteJob application for currently selected job
   * in Storage queue.
   */
  public void jMenuItemExportInsiteJob_actionPerformed() {
    SwingWorker worker = new SwingWorker() {
      String jtName = null;
      int jobType = -1;
      int jobDataType = -1;
      String jobName = null;
      String computerName = null;
      String userName = null;
      public Object construct() {
        // Only the first selected row is used, even when more rows are selected.
        int selRow = selectedRows[0];
        String jobIDStr = null;
        jobIDStr = (String) sorter.getValueAt(selRow, 0);
        int jobID = Integer.parseInt(jobIDStr);
        IDataGroup group = queueDocBean.getJobInfo("Storage", jobID);
        jtName = group.GetParamByRelPath("JTName").getStringValue();
        jobType = group.GetParamByRelPath("JobType").getIntValue();
        jobDataType = group.GetParamByRelPath("JobDataType").getIntValue();
        jobName = group.GetParamByRelPath("JobName").getStringValue();
        computerName = group.GetParamByRelPath("ComputerName").getStringValue();
        userName = group.GetParamByRelPath("JobOwner").getStringValue();
        return null;
      }
      public void finished() {
        setCursor(Cursor.getDefaultCursor());
        ExportAsInsiteJobApplicationCreator.createInstance(
        		getComponent(), jtName, new Integer(jobType), new Integer(jobDataType), jobName, computerName, userName);
      }
    };
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    worker.start();
  }
  
  /**
   * Opens JobTicketViewer application for currently selected job
   * in Storage queue.
   */
  public void jMenuItemJobParameters_actionPerformed() {
    // Takes one of two paths. For a secured job, construct only creates the password dialog, and
    // finished waits for its OK before initialising the viewer with the password. Otherwise
    // construct initialises the viewer at once, and finished opens it only if init returned 0.
    // status starts at 1, so a failure before init leaves the viewer closed.
    SwingWorker worker = new SwingWorker() {
      JobTicketViewer jobTicketViewer = null;
      int status = 1;
      SecurePrintingDlg securePrintingDlg = null;
      String[] jobName = new String[1];
      int[] jobType = new int[1];
      Integer[] jobID = new Integer[1];
      IDataGroup[] cookieGroup = new IDataGroup[1];
      boolean testMode = false;
      public Object construct() {
        try {
          int selRow = selectedRows[0];
          String jobIDStr = (String) sorter.getValueAt(selRow, 0);
          jobID[0] = new Integer(jobIDStr);
          IDataGroup group = queueDocBean.getJobInfo("Storage", jobID[0].intValue());
          jobName[0] = group.GetParamByRelPath("JTName").getStringValue();
          jobType[0] = group.GetParamByRelPath("JobDataType").getIntValue();
          cookieGroup[0] = group.getIDataGroupByName("Cookie");
          jobTicketViewer = workSpace.getJobTicketViewer();
          Success s = new Success();
          // Success records whether "JobSecured" was found; a job without that parameter is
          // treated as not secured.
          boolean jobSecured = group.getBooleanParamValue("JobSecured", s);
          if (s.get() && jobSecured) {
            securePrintingDlg = new SecurePrintingDlg(workSpace.getMainFrame());
          }
          else {
            status = jobTicketViewer.init(jobName, jobType, jobID, cookieGroup,
                                          JTGuiDoc.EDIT_SUBMIT_JT, testMode);
          }
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
        return null;
      }
      public void finished() {
        setCursor(Cursor.getDefaultCursor());
        if (securePrintingDlg != null) {
          securePrintingDlg.addOkSecurePrintingListener(new OkSecurePrintingListener() {
            public void dataChanged(OkSecurePrintingEvent e) {
              byte[] password = e.getPassword();
              Map[] jobParams = new Map[1];
              jobParams[0] = new Hashtable();
              // The password bytes reach init inside a map under the key "Password".
              jobParams[0].put("Password", password);
              status = jobTicketViewer.init(jobName, jobType, jobID, cookieGroup,
                                            JTGuiDoc.EDIT_SUBMIT_JT,
                                            jobParams);
              if (status == 0) {
                if (securePrintingDlg != null)
                  securePrintingDlg.dispose();
                jobTicketViewer.jobTicketDoModal();
              }
              else {
                if (securePrintingDlg != null) {
                  // Status 4 keeps the dialog open, shows the incorrect-password message and
                  // re-enables the buttons so the password can be entered again; any other failure
                  // closes the dialog.
                  if (status == 4) {
                    SOptionPane.showMessageDialog(securePrintingDlg, res.getString("Password_is_incorrect"), securePrintingDlg.getTitle(), JOptionPane.ERROR_MESSAGE);
                    securePrintingDlg.setButtonsEnabled();
                  }
                  else {
                    securePrintingDlg.dispose();
                  }
                }
              }
            }
          });
          securePrintingDlg.show();
        }
        else if (jobTicketViewer != null &&
                status == 0) {
          jobTicketViewer.jobTicketDoModal();
        }
      }
    };
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    worker.start();
  }

  /**
   * Opens received PDF file in Acrobat Viewer
   * @param filePDF String
   */
  public void pdfFilePreview(String filePDF) {
    // Runs when the preview bean reports status 0 and ends the wait cursor that
    // jMenuItemJobPreview started. Backslashes become forward slashes (a\b\c.pdf becomes
    // a/b/c.pdf) before the path is handed to the "AcrobatSpireRunner" loader along with the Spire
    // executable prefix; loader errors are ignored.
    setCursor(Cursor.getDefaultCursor());
    if (filePDF != null) {
      try {
        filePDF = filePDF.replace( '\\', '/');
        String path = ReadEnv.getSpireExePrefix();
        ApplicationLoader.showModal("AcrobatSpireRunner", path, new Object[] { filePDF }, workSpace.mainFrame);
      }
      catch (Exception exc) {}
    }
  }

  /**
   * Opens thumbnails preview for currently selected job
   * in Storage queue.
   * For other job data types requests a PDF preview from the preview bean.
   */
  public void jMenuItemJobPreview_actionPerformed() {
    // Jobs of type 16 open in the thumbnail preview editor. Other types ask pdlPreviewDocBean for
    // a PDF, which arrives later through pdlPreviewListener and pdfFilePreview; for that request
    // the wait cursor stays on until the preview arrives or timerPreview fires.
    SwingWorker worker = new SwingWorker() {
      int fileType = -1;
      String jobDisplayName = null;
      int jobID = -1;
      String jobName = null;
      Integer jobType = null;
      String jtName = null;
      Integer inputFileType = null;
      String jobIDStr = null;
      public Object construct() {
        int selRow = selectedRows[0];
        String filePDF = null;
        jobIDStr = (String) sorter.getValueAt(selRow, 0);
        jobID = Integer.parseInt(jobIDStr);
        IDataGroup group = queueDocBean.getJobInfo("Storage", jobID);
        fileType = group.GetParamByRelPath("JobDataType").getIntValue();
        jtName = group.GetParamByRelPath("JTName").getStringValue();
        if (fileType != 16) {
          if (pdlPreviewDocBean != null) {
            int mb = 0;
            try {
              // The cast binds before the division, so the float is truncated first and then
              // divided by 1024 with integer division. An unreadable value leaves mb at 0.
              mb = (int)group.GetParamByRelPath("FileSize").getFloatValue() / 1024;
            }
            catch(Exception ex) {}
            // The delay is one minute plus one more minute for each full 150 of mb. mb from 0 to
            // 149 gives 60000 ms, and mb 390 gives (1 + 2) × 60000 = 180000 ms.
            timerPreview.setDelay((1 + mb /150)*60000);
            timerPreview.start();
            pdlPreviewDocBean.GetStatus(jobID, jtName);
          }
        }
        else {
          jobDisplayName = group.GetParamByRelPath("JobDisplayName").
              getStringValue();
          jobName = group.GetParamByRelPath("JobName").getStringValue();
          jobType = new Integer(group.GetParamByRelPath("JobType").getIntValue());
          inputFileType = new Integer(group.GetParamByRelPath("InputFileType").getIntValue());
        }
        return null;
      }
      public void finished() {
        if (fileType != 16) {
          // Without a preview bean nothing was requested, so the cursor is restored here and not
          // by the timer.
          if (pdlPreviewDocBean == null) {
            setCursor(Cursor.getDefaultCursor());
          }
        }
        else {
          setCursor(Cursor.getDefaultCursor());
          try {
            if (jobPreviewEditorApp == null) {
              jobPreviewEditorApp = JobPreviewEditorCreator.getEditor(workSpace.mainFrame);
            }
            if (jobPreviewEditorApp != null) {
              int status = jobPreviewEditorApp.showJobsPreviewEditor(
            		  jobName, jobType, jtName, jobDisplayName, new Integer(jobID), inputFileType);
              // When the editor returns 0, the job's thumbnails are deleted through queueDocBean,
              // and the row is deselected and reselected so that the selection listeners fire
              // again for this job.
              if (status == 0) {
            	int selRow = selectedRows[0];
                stModel.getSm().removeSelectionInterval(selRow, selRow);
                queueDocBean.DeleteThumbnailsForJob(jobIDStr);
                stModel.getSm().addSelectionInterval(selRow, selRow);
              }
            }
          }
          catch (Exception exc) {
            System.out.println(exc.getMessage());
          }
        }
      }
    };
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    worker.start();
  }

  /**
   * Opens JobHistory module for currently selected job
   * in Storage queue.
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
          String jobIDStr = null;
          jobIDStr = (String) sorter.getValueAt(selRow, 0);
          jobID = Integer.parseInt(jobIDStr);
          IDataGroup group = queueDocBean.getJobInfo("Storage", jobID);
          jobTitle = group.GetParamByRelPath("JobDisplayName").getStringValue();
          jtName = group.GetParamByRelPath("JTName").getStringValue();
          sender = group.GetParamByRelPath("JobOwner").
                      getStringValue();
          // The dialog is fetched last, so it is set, and later shown, only when every read before
          // it succeeded.
          jobHistoryDialog = workSpace.getJobHistoryDialog();
        }
        catch (Exception ex) {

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
   * Opens JobTicketReport module for currently selected job
   * in Storage queue.
   */
  public void jMenuItemJobTicketReport_actionPerformed() {
    // Reads the ticket name, data type and Cookie group of the first selected job and initialises
    // the workspace's report document with them. Exceptions in construct are ignored, and finished
    // then shows the document.
    SwingWorker worker = new SwingWorker() {
      JTReportDoc jtReportDoc = null;
      public Object construct() {
        try {
          String jobIDStr = (String) sorter.getValueAt(selectedRows[0], 0);
          Integer jobID = new Integer(jobIDStr);
          IDataGroup group = queueDocBean.getJobInfo("Storage", jobID.intValue());
          String jobName = group.GetParamByRelPath("JTName").getStringValue();
          int jobType = group.GetParamByRelPath("JobDataType").getIntValue();
          IDataGroup cookieGroup = group.getIDataGroupByName("Cookie");
          jtReportDoc = workSpace.getJTReportDoc();
          jtReportDoc.init(jobName, jobType, jobID, cookieGroup);
        }
        catch (Exception ex) {}
        return null;
      }
      public void finished() {
        setCursor(Cursor.getDefaultCursor());
        jtReportDoc.show();
      }
    };
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    worker.start();
  }
  
  /**
   * Opens preflight report module for currently selected job
   * in Storage queue.
   */
  public void jMenuItemPreflightReport_actionPerformed() {
    SwingWorker worker = new SwingWorker() {
      String jtName = null;
      String displayName = null;
      public Object construct() {
        try {
          int selRow = selectedRows[0];
          String jobIDStr = null;
          jobIDStr = (String) sorter.getValueAt(selRow, 0);
          int jobID = Integer.parseInt(jobIDStr);
          IDataGroup group = queueDocBean.getJobInfo("Storage", jobID);
          jtName = group.GetParamByRelPath("JTName").getStringValue();
          displayName = group.GetParamByRelPath("JobDisplayName").getStringValue();
          // The preflight window is created once and reused; finished shows it for the first
          // selected job.
          if (preflightReport == null) {
            preflightReport = PreflightReportCreator.getPreflight(workSpace.mainFrame);
          }
        }
        catch (Exception ex) {}
        return null;
      }
      public void finished() {
        setCursor(Cursor.getDefaultCursor());
        if (preflightReport != null)
          preflightReport.setVisible(jtName, displayName);
      }
    };
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    worker.start();
  }

  /**
   * Deletes selected jobs from Spire.
   */
  public void jMenuItemDelete_actionPerformed() {
	// The worker is built first but started only after the user confirms. With no selection, no
	// dialog appears and nothing is deleted.
	SwingWorker worker = new SwingWorker() {
	  public Object construct() {
	    int[] selRows = selectedRows.clone();
	    Vector jobIDs = new Vector();
	    for (int i = 0; i < selRows.length; i++) {
	      jobIDs.add(sorter.getValueAt(selRows[i], 0));
	    }
	    queueDocBean.DeleteJobs(jobIDs, "Storage");
	    return null;
	  }
	  public void finished() {
	    stModel.getSm().clearSelection();
	    setCursor(Cursor.getDefaultCursor());
	  }
	};
	String message = null;
	if(selectedRows != null) {
    if(selectedRows.length == 1) {
      int column;
      // The title comes from the "Title" column, or from "Name" when getColumnIndex throws
      // IllegalArgumentException because there is no "Title" column. The column index is then
      // mapped to the model index used for reading.
      try {
        column = stModel.getCm().getColumnIndex("Title");
      }
      catch(IllegalArgumentException e) {
        column = stModel.getCm().getColumnIndex("Name");
      }
      column = stModel.getCm().getColumn(column).getModelIndex(); 
      String jobTitle = (String)sorter.getValueAt(selectedRows[0], column);
      String msg = res.getString("delete_%0!s!?");
      // quoteReplacement makes a title containing $ or \ appear as typed, instead of replaceFirst
      // reading those characters as group references.
      message = msg.replaceFirst("%0!s!", Matcher.quoteReplacement(jobTitle));
    }
    else {
      String msg = res.getString("delete_%0!s!_jobs?");
      // With several rows the count is inserted; for example, 3 selected rows put "3" into the
      // message.
      message = msg.replaceFirst("%0!s!", String.valueOf(selectedRows.length));
    }
    int result = SOptionPane.showConfirmDialog(workSpace.mainFrame,
                                             message,
                                             res.getString("Delete_Jobs"),
                                             JOptionPane.YES_NO_OPTION);
    if (result == JOptionPane.YES_OPTION) {
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      worker.start();
    }  
	}
  }
  
  /**
   * Opens DiscardRTP application for selected jobs.
   */
  public void jMenuItemDiscard_actionPerformed() {
    // Gathers the ticket name, display name, Integer ID and Cookie group of each selected job,
    // with computer name and owner taken from the last one. Errors are printed, and finished still
    // opens the tool with whatever was filled in.
    SwingWorker worker = new SwingWorker() {
      String computerName = null;
      String userName = null;
      String[] jtNames = null;
      String[] displayNames = null;
      Integer[] jobID = null;
      IDataGroup[] cookie = null;
      public Object construct() {
        try {
          int[] selRows = selectedRows.clone();
          String jobIDStr = null;
          IDataGroup group = null;
          jtNames = new String[selRows.length];
          displayNames = new String[selRows.length];
          jobID = new Integer[selRows.length];
          cookie = new IDataGroup[selRows.length];
          for (int i = 0; i < selRows.length; i++) {
            jobIDStr = (String) sorter.getValueAt(selRows[i], 0);
            jobID[i] = new Integer(jobIDStr);
            group = queueDocBean.getJobInfo("Storage", jobID[i]);
            jtNames[i] = group.GetParamByRelPath("JTName").getStringValue();
            displayNames[i] = group.GetParamByRelPath("JobDisplayName").
                getStringValue();
            cookie[i] = group.getIDataGroupByName("Cookie");
          }
          computerName = group.GetParamByRelPath("ComputerName").
              getStringValue();
          userName = group.GetParamByRelPath("JobOwner").getStringValue();
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
        return null;
      }
      public void finished() {
        setCursor(Cursor.getDefaultCursor());
        DiscardRTPApplicationCreator.createInstance(computerName, userName, jtNames,
                                                    displayNames, jobID, cookie);
      }
    };
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    worker.start();
  }

  /**
   * Duplicates selected jobs
   */
  public void jMenuItemDuplicate_actionPerformed() {
    // Collects the ticket and display names of each selected job; computer name and owner come
    // from the group of the last selected row.
    SwingWorker worker = new SwingWorker() {
      String computerName = null;
      String userName = null;
      String[] jtNames = null;
      String[] displayNames = null;
      public Object construct() {
        int[] selRows = selectedRows.clone();
        String jobIDStr = null;
        IDataGroup group = null;
        jtNames = new String[selRows.length];
        displayNames = new String[selRows.length];
        for (int i = 0; i < selRows.length; i++) {
          jobIDStr = (String) sorter.getValueAt(selRows[i], 0);
          int jobID = Integer.parseInt(jobIDStr);
          group = queueDocBean.getJobInfo("Storage", jobID);
          jtNames[i] = group.GetParamByRelPath("JTName").getStringValue();
          displayNames[i] = group.GetParamByRelPath("JobDisplayName").getStringValue();
        }
        computerName = group.GetParamByRelPath("ComputerName").getStringValue();
        userName = group.GetParamByRelPath("JobOwner").getStringValue();
        return null;
      }
      public void finished() {
        setCursor(Cursor.getDefaultCursor());
        DuplicateApplicationCreator.createInstance(computerName, userName, jtNames, displayNames);
      }
    };
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    worker.start();
  }

  /**
   * Opens the job forwarding dialog for selected jobs.
   */
  public void jMenuItemForwardToOther_actionPerformed() {
    // The IDs are parsed on the worker. The dialog is created on first use and reinitialised with
    // "Storage" and the current IDs before each show.
    SwingWorker worker = new SwingWorker() {
      int[] jobIDs;
      public Object construct() {
        int[] selRows = selectedRows.clone();
        String jobIDStr = null;
        jobIDs = new int[selRows.length];
        for (int i = 0; i < selRows.length; i++) {
          jobIDStr = (String) sorter.getValueAt(selRows[i], 0);
          jobIDs[i] = Integer.parseInt(jobIDStr);
        }
        return null;
      }
      public void finished() {
        setCursor(Cursor.getDefaultCursor());
        if (jobForwardingDlg == null) {
          jobForwardingDlg = new JobForwardingDlg(workSpace.mainFrame);
        }
        if (jobForwardingDlg != null) {
          jobForwardingDlg.init("Storage", jobIDs);
          jobForwardingDlg.show();
        }
      }
    };
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    worker.start();
  }

  /**
   * Opens PDF analyzer window for currently selected PDF job
   * in Storage queue.
   */
  void jMenuItemPDFanalyzer_actionPerformed() {
    // A new analyzer window is built in construct from the first selected job on each call. If an
    // error occurs it stays null, and nothing is shown.
    SwingWorker worker = new SwingWorker() {
      PDFanalyzer pdfanalyzer = null;
      public Object construct() {
        try {
          int selRow = selectedRows[0];
          String jobIDStr = null;
          jobIDStr = (String) sorter.getValueAt(selRow, 0);
          int jobID = Integer.parseInt(jobIDStr);
          IDataGroup group = queueDocBean.getJobInfo("Storage", jobID);
          String jtName = group.GetParamByRelPath("JTName").getStringValue();
          String displayName = group.GetParamByRelPath("JobDisplayName").getStringValue();
          IDataGroup cookieGroup = group.getIDataGroupByName("Cookie");
          pdfanalyzer = new PDFanalyzer(workSpace.mainFrame, displayName, jtName, jobID, cookieGroup);
        }
        catch(Exception ex) {
          ex.printStackTrace();
        }
        return null;
      }
      public void finished() {
        setCursor(Cursor.getDefaultCursor());
        if (pdfanalyzer != null) {
          pdfanalyzer.show();
        }
      }
    };
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    worker.start();
  }

  /**
   * Specifies state of popup menu item
   * @param jMenuItem JMenuItem
   */
  public void setMenuItemExportPDFState(JMenuItem jMenuItem) {
    // Reads the first selected row, so selectedRows must be non-null. Input file types 18, 24 and
    // 25 disable the item, and this method never re-enables it. The label depends on the data
    // type: 16 gets the PDF2GO text, and all others get the PDF text.
    String jobIDStr = (String) sorter.getValueAt(selectedRows[0], 0);
    int jobID = Integer.parseInt(jobIDStr);
    IDataGroup group = queueDocBean.getJobInfo("Storage", jobID);
    int inputFileType = group.GetParamByRelPath("InputFileType").getIntValue();
    if (inputFileType == 18 || inputFileType == 24 || inputFileType == 25) {
      jMenuItem.setEnabled(false);
    }
    int fileType = group.GetParamByRelPath("JobDataType").getIntValue();
    if (fileType == 16) {
      jMenuItem.setText(res.getString("Export_as_PDF2GO_"));
    }
    else {
      jMenuItem.setText(res.getString("Export_PDF_"));
    }
  }
  
  /**
   * Specifies state of popup menu item
   * @param jMenuItem JMenuItem
   */
  public void setMenuItemPDFanalyzerState(JMenuItem jMenuItem) {
    // The item starts disabled and is enabled only for a single selected job of data type 20; no
    // selection or several rows leave it disabled.
    jMenuItem.setEnabled(false);
    if (selectedRows == null || selectedRows.length != 1) {
     return;   
    }
    String jobIDStr = (String) sorter.getValueAt(selectedRows[0], 0);
    int jobID = Integer.parseInt(jobIDStr);
    IDataGroup group = queueDocBean.getJobInfo("Storage", jobID);
    int fileType = group.GetParamByRelPath("JobDataType").getIntValue();
    if (fileType == 20) {
      jMenuItem.setEnabled(true);
    }
  }

  /**
   * Adds received job in Storage queue
   * @param e JobAddedToStorageQueueEvent
   */
  public void JobAddedToStorageQueue(JobAddedToStorageQueueEvent e) {
    // The event carries job ID strings. Each one is looked up and added through JobToRow, which
    // skips IDs already in the table.
    Vector groupsVector = e.GetAddedGroups();
    Enumeration enumer = groupsVector.elements();
    while (enumer.hasMoreElements()) {
      String jobIDStr = (String) enumer.nextElement();
      JobToRow(jobIDStr);
    }
  }

  /**
   * Deletes received job from Storage queue
   * @param e JobDeletedFromStorageQueueEvent
   */
  public void JobDeletedFromStorageQueue(JobDeletedFromStorageQueueEvent e) {
    // For each deleted ID, the table is searched in sorter order and the first matching row is
    // removed. An ID that is not in the table, such as a filtered-out job, changes nothing.
    Vector deletedIDsVector = e.GetDeletedIDs();
    Enumeration enumer = deletedIDsVector.elements();
    while (enumer.hasMoreElements()) {
      Object obj = enumer.nextElement();
      for (int i = 0; i < sorter.getRowCount(); i++) {
        if (sorter.getValueAt(i, 0).equals(obj)) {
          sorter.removeRow(i);
          break;
        }
      }
    }
  }

  /**
   * Modifies parameters of job in Storage queue
   * @param e JobModifiedInStorageQueueEvent
   */
  public void JobModifiedInStorageQueue(JobModifiedInStorageQueueEvent e) {
    Vector groupsVector = e.GetModifiedGroups();
    Enumeration enumer = groupsVector.elements();
    while (enumer.hasMoreElements()) {
      IDataGroup group = (IDataGroup) enumer.nextElement();
      String jobID = group.getAttribute("JobID");
      int i = 0;
      // The loop has an empty body: it stops at the first row whose column 0 equals jobID, or at
      // the row count when no row matches.
      for (; i < stModel.getRowCount() && ((String)sorter.getValueAt(i, 0)).compareTo(jobID)!=0; i++);
      if (i < stModel.getRowCount()) {
        for (int j = 1; j < headerColumns.length; j++) {
          String str = headerColumns[j].getNameKey();
          Object value = getColumnValueFromJobInfoGroup(group, str);
          // A null value leaves the cell unchanged, whereas JobToRow stores an empty string.
          if (value != null)
            sorter.setValueAt(value, i, j);
          // When the changed job is in the first selected row, a Storage selection event is fired
          // for it so that listeners refresh their view of the job.
          if (selectedRows != null && selectedRows[0] == i) {
            SelectionChangedEvent selectionChangedEvent = new SelectionChangedEvent(this);
            selectionChangedEvent.setQueueId("Storage");
            selectionChangedEvent.setJobId(jobID);
            workSpace.fireDataChanged(selectionChangedEvent);
          }
        }
      }
    }
  }

  void DeletionPolicy() {
    // Looks in storageBean1's popup for the item whose action command is "Auto_delete". Without a
    // policy, nothing changes.
    DeletionPolicy deletionPolicy = (DeletionPolicy)queueDocBean.getDeletionPolicy("Storage");
    if (deletionPolicy != null) {
      JPopupMenu popupMenu = storageBean1.getSTable().getPopupMenu();
      MenuElement[] menuElements = popupMenu.getSubElements();
      JMenuItem menuItem = null;
      int i;
      for(i = 0; i < menuElements.length; i++) {
        menuItem = (JMenuItem)menuElements[i];
        if (menuItem.getModel().getActionCommand().equals("Auto_delete")) {
          break;
        }
      }
      // The index check tells a found item apart from a loop that simply ended on the last
      // element.
      if (i < menuElements.length && menuItem != null) {
        int unit = deletionPolicy.getUnit();
        // Unit 0 switches the item off, clicking it first if it is checked so that its own action
        // runs, and then disables it. Any other unit recomputes the "Auto_delete" column and
        // enables the item.
        if (unit == 0) {
          if(menuItem.isSelected())
            menuItem.doClick();
          menuItem.setEnabled(false);
          return;
        }
        else {
          UpdateColumn("Auto_delete");
          menuItem.setEnabled(true);
        }
      }
    }
  }
  
  /**
   * Gets column value from received job info group.
   * @param group IDataGroup
   * @param columnNameKey String
   * @return Object
   */
  public abstract Object getColumnValueFromJobInfoGroup(IDataGroup group,
      String columnNameKey);

  /**
   * Sets flag completedSelected when the Completed button changes state,
   * then updates table.
   */
  public void buttonCompleted_stateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED) {
      completedSelected = true;
    }
    else {
      completedSelected = false;
    }
    // A filter change rebuilds the whole table, because JobToRow only adds rows and jobs that were
    // filtered out earlier are not kept anywhere else.
    UpdateTable();
  }
  
  /**
   * Simulates pressing of button when button has focus, and <ENTER> key is pressed.
   */
  public void buttonCompleted_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER) {
      // Changing the model's selection fires an ItemEvent just as a mouse click would, so the
      // keyboard follows the same path as the button.
      buttonCompletedModel.setSelected(!buttonCompletedModel.isSelected());
    }
  }
  
  /**
   * Updates Aborted jobs when the Aborted button changes state.
   * First, set variable abortedSelected appropriately, then update table.
   * @param e ItemEvent
   */
  public void buttonAborted_stateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED) {
      abortedSelected = true;
    }
    else {
      abortedSelected = false;
    }
    // Same rebuild as for the Completed filter, now with abortedSelected changed.
    UpdateTable();
  }
 
  /**
   * Simulates pressing of button when button has focus, and <ENTER> key is pressed.
   */
  public void buttonAborted_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER) {
      buttonAbortedModel.setSelected(!buttonAbortedModel.isSelected());
    }
  }

  /**
   * Updates table, when the Failed button changes state
   * @param e ItemEvent
   */
  public void buttonFailed_stateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED) {
      failedSelected = true;
    }
    else {
      failedSelected = false;
    }
    // Same rebuild as for the Completed filter, now with failedSelected changed.
    UpdateTable();
  }

  /**
   * Simulates pressing of button when button has focus, and <ENTER> key is pressed.
   */
  public void buttonFailed_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER) {
      buttonFailedModel.setSelected(!buttonFailedModel.isSelected());
    }
  }
  
  /**
   * Updates table, when the Held button changes state
   * @param e ItemEvent
   */
  public void buttonHeld_stateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED) {
      heldSelected = true;
    }
    else {
      heldSelected = false;
    }
    // Same rebuild as for the Completed filter, now with heldSelected changed.
    UpdateTable();
  }

  /**
   * Simulates pressing of button when button has focus, and <ENTER> key is pressed.
   */
  public void buttonHeld_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER) {
      buttonHeldModel.setSelected(!buttonHeldModel.isSelected());
    }
  }

  /**
   * Fires dataChanged with information about selected job in
   * Storage module object.
   *
   * @param e ListSelectionEvent
   */
  public void Sm_valueChanged(ListSelectionEvent e) {
    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
    SelectionChangedEvent selectionChangedEvent = new SelectionChangedEvent(lsm);
    // An empty selection sets selectedRows to null and sends an event with no queue ID, so
    // listeners learn that nothing in Storage is selected.
    if (lsm.isSelectionEmpty()) {
      this.selectedRows = null;
      selectionChangedEvent.setQueueId(null);
    }
    else {
      Vector vector = new Vector();
      int i;
      // Collects every selected index below the row count in ascending order; for example,
      // selected rows 1 and 3 give [1, 3].
      for (i = 0; i < stModel.getRowCount(); i++) {
          if (lsm.isSelectedIndex(i)) {
              vector.add(new Integer(i));
          }
      }
      int[] selectedRows = new int[vector.size()];
      for (i = 0; i < vector.size(); i++) {
          selectedRows[i] = ((Integer)vector.get(i)).intValue();
      }
      this.selectedRows = selectedRows;
      int selectedRow = lsm.getMinSelectionIndex();
      selectionChangedEvent.setQueueId("Storage");
      // The event names the job in the lowest selected row, read through the sorter so that the ID
      // matches the row as displayed.
      selectionChangedEvent.setJobId((String)sorter.getValueAt(selectedRow, 0));
    }
    workSpace.fireDataChanged(selectionChangedEvent);
  }

  /**
   * Gets selected row numbers.
   * @return int[]
   */
  public int[] getSelectedRows() {
    return selectedRows;
  }
  
  /**
   * Clears current selection
   */
  public void componentGuiClosed() {
    // Clearing fires Sm_valueChanged with an empty selection, so the workspace is told that
    // nothing in Storage is selected.
    stModel.getSm().clearSelection();
  }

  /**
   * Mouse events dispatching.
   * @param e MouseEvent
   */
  public void redispatchMouseEvent(MouseEvent e, JInternalFrame jInternalFrame) {
    // Converts the glass pane point into the frame's content pane and finds the deepest component
    // there. Only presses on the table or its direct parent are forwarded: the right button goes
    // to the table's right-click handling and the left button to row selection.
    Point glassPanePoint = e.getPoint();
    Component component = null;
    Container container = jInternalFrame.getContentPane();
    Point containerPoint = SwingUtilities.convertPoint(jInternalFrame.getGlassPane(),
        glassPanePoint, container);
    component = SwingUtilities.getDeepestComponentAt(container, containerPoint.x,
        containerPoint.y);
    if (component != null) {
    	// The last child of the content pane is taken as the StorageBean; see the append in
    	// jbInit.
    	STable sTable = ((StorageBean)container.getComponent(container.getComponentCount()-1)).getSTable();
      if (component.equals(sTable.getTable()) || component.equals(sTable.getTable().getParent())) {
        Point componentPoint = SwingUtilities.convertPoint(jInternalFrame.getGlassPane(),
                                                           glassPanePoint,
                                                           component);
        // The new event keeps the original ID, time, modifiers, click count and popup flag; only
        // the source and the coordinates change.
        MouseEvent mouseEvent = new MouseEvent(component, e.getID(), e.getWhen(), e.getModifiers(), componentPoint.x, componentPoint.y, e.getClickCount(), e.isPopupTrigger());
        if (e.getButton() == MouseEvent.BUTTON3) {
          sTable.jTable_mouseRightClicked(mouseEvent);
        }
        else if (e.getButton() == MouseEvent.BUTTON1) {
          sTable.rowSelect(mouseEvent);
        }
      }
    }
  }

  private void setTestabilityIDs() {
    // Passes nine Storage identifiers, covering the caption, close, popup, dock and frame parts,
    // to ComponentGUI.
    super.setTestabilityIDs(SpireWorkspaceIDsDefs.storageCaption.getID(),
                            SpireWorkspaceIDsDefs.
                             storageLabelCaptionClose.getID(),
                            SpireWorkspaceIDsDefs.
                             storagePopupMenuCaption.getID(),
                            SpireWorkspaceIDsDefs.
                             storageMenuItemUnDock.getID(),
                            SpireWorkspaceIDsDefs.
                             storageMenuItemCaptionClose.getID(),
                            SpireWorkspaceIDsDefs.
                             storageFrame.getID(),
                            SpireWorkspaceIDsDefs.
                             storagePpupMenuFrame.getID(),
                            SpireWorkspaceIDsDefs.
                             storageMenuItemDock.getID(),
                            SpireWorkspaceIDsDefs.
                             storageMenuItemFrameClose.getID());
  }
  
  /**
   * Stores the rows reported by a right-click in selectedRows and shows jPopupMenu at the click
   * point on the table that fired. A null row set clears selectedRows and shows no menu.
   */
  class TableRightClickedAdapter implements TableRightClickedListener {
    
    private STable bean = null;
    
    public TableRightClickedAdapter(STable bean) {
      this.bean = bean;
    }
    
    public void dataChanged(TableRightClickedEvent e) {
      if (e.selectedRows == null) {
        selectedRows = null;
        return;
      }
      selectedRows = e.selectedRows;
      jPopupMenu.show(((STable)e.getSource()).getTable(), e.x, e.y);
    }
  }
  
  /**
   * Runs when timerPreview fires: it restores the cursor and stops the timer, so the timer fires
   * only once per preview request.
   */
  class ITActionListener implements ActionListener {
    public ITActionListener() {}
    public void actionPerformed(ActionEvent e) {
      setCursor(Cursor.getDefaultCursor());
      timerPreview.stop();
    }
  }
  
}
