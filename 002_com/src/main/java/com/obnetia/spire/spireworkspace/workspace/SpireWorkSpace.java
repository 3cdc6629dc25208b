/*
 * Runs the main workspace window: it builds the Queue, Storage, Alerts, Thumbnail and PaperStock
 * components inside a desktop pane, and wires drag and drop between the storage and queue tables.
 * It also sets the Job, Control and Tools menu items enabled or visible from a permission table,
 * the current table selection and feature flags. createMainFrameSpecific must run first, because
 * it creates the components that the menu handlers, setDnD and updateWorkspace later read through
 * shared fields. A view switch saves the layout to preferences and loads another; updateWorkspace
 * then replaces every component and the desktop with new instances and binds drag and drop to them
 * again. Drag callbacks go through one adapter that maps glass panes to the table beneath them and
 * turns drops into submit, reorder or move-to-storage calls.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.dnd.BDnD;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.Success;
import com.obnetia.spire.javabase.guiutils.SpireProduct;
import com.obnetia.spire.javabase.guiutils.stable.STable;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;
import com.obnetia.spire.javabase.guiutils.stable.STableToSTableAdapter;
import com.obnetia.spire.javabase.guiutils.stable.Table;
import com.obnetia.spire.javabase.guiutils.stable.TableSorter;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;

public class SpireWorkSpace extends SpireWorkSpaceBase
{

  static final int SPIRE_WIDTH        = 1024;
  static final int SPIRE_HEIGHT       = 768;

  /**
   * Drag-and-drop callback object built by setDnD; updateWorkspace drops it when the component
   * tables it refers to are replaced.
   */
  STableToSTableAdapter sTableToSTableAdapter = null;
  /**
   * Drag-and-drop driver created over the adapter and the source and target arrays;
   * updateWorkspace stops it before the old tables are discarded, and setDnD then creates a new
   * one.
   */
  BDnD bDnD = null;

  /**
   * Feature-flag source, set in createMainFrameSpecific; it stays null before that, so
   * getDefeatureDocBean and UpdateDefeature must tolerate null.
   */
  DefeatureDocBean defeatureDocBean = null;

  //Construct the application
  public SpireWorkSpace()
  {
    // Any exception from initialisation is only printed, so construction always completes.
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception
  {
  }

  public void verifyPrinterVersion()
  {
    try
    {
      // Failures here are ignored, so a failed version check neither stops startup nor reports
      // anything.
      CheckMachineVerCreator.createInstance(this);
    }
    catch(Exception e)
    {
    }
  }

  /**
   * Builds the workspace in dependency order: feature flags, the saved view selection, progress
   * and status beans, the five components, the desktop that hosts them, then drag and drop, which
   * needs the queue and storage tables to exist.
   */
  public void createMainFrameSpecific()
  {

    defeatureDocBean = DefeatureDocBean.getInstance();

    // Every group modification re-runs UpdateDefeature, so the Tools items follow feature changes
    // made after startup.
    defeatureDocBean.addGroupModifiedListener(new GroupModifiedListener(){
        public void dataGroup(GroupModifiedEvent e ){
              UpdateDefeature();         
		}
    });

    // Applies the flags once now, because the listener only fires on later changes.
    UpdateDefeature();

    new ShutdownProgressPane(this);
    firstViewName = preferences.LoadLastView(); 
    // Selects the View menu item that matches the last saved view name; any name not matched by
    // the two tests falls through to the custom view item.
    if(firstViewName.equals("Spire classic") || firstViewName.equals("Current Spire classic"))
    {
  	mainFrame.jMenuViewCurrentClassic.setSelected(true);
    }
    else
    if(firstViewName.equals("Spire classic") || firstViewName.equals("Current Spire classic plus"))
    {	
  	mainFrame.jMenuViewCurrentClassicPlus.setSelected(true);
    }
    else
    {
	mainFrame.jMenuViewCurrentCustom.setSelected(true);
    }

      
    // The trailing 1 and 2 give the processing and printing progress beans separate slots in the
    // status panel built below.
    progressBean1 = new ProgressBean(this, res.getString("Processing_"), 1);
    progressBean2 = new ProgressBean(this, res.getString("Printing_"), 2);
    statusPanelBean =  new StatusPanelBean(this);

    statusPanel = new SStatusPanel(progressBean1, progressBean2, statusPanelBean);

    // Each component gets its View menu check item, which the jMenuView*_actionPerformed handlers
    // later use to open or close it.
    queue = new Queue(this, mainFrame.jMenuViewQueue);
    storage = new Storage(this, mainFrame.jMenuViewStorage);
    alerts = new Alerts(this, mainFrame.jMenuViewAlerts);
    thumbnail = new Thumbnail(this, mainFrame.jMenuViewThumbnail);
    paperStock = new PaperStock(this, mainFrame.jMenuViewPaperStock);
    // The desktop takes the preferences plus all five components; setDnD below reads queue and
    // storage from their fields, so it must follow their creation.
    desktop = new SDesktopPane(preferences, queue, storage, alerts, paperStock, thumbnail);

    // ...setDnD
    setDnD();

    mainFrame.setExtendedState(Frame.MAXIMIZED_BOTH);
    mainFrame.setResizable(true);
  }


  /**
   * Recomputes Job menu enablement each time the menu opens, in three passes: reset all to
   * enabled, apply permissions, then narrow by what is selected. The later passes only disable
   * items, so an item turned off by a permission stays off whatever is selected.
   */
  void jMenuJob_menuSelected(MenuEvent e)
  {
    // Without this reset, items disabled for a previous selection would stay disabled.
    jMenuJob_menuCanceled(e);  //first re-enable all job menu items

    Object value2 = null;

    // With no permission table, this pass is skipped and every item keeps the enabled state set by
    // the reset.
    if(tablePermitions!=null)
    {
      // Each permission follows one rule: only an explicit Boolean false disables the item, and a
      // missing key leaves it enabled. For example, if "Submit" maps to false, Submit is disabled;
      // if "Submit" is absent, Submit is enabled.
      Object value = tablePermitions.get("ImportWindowOperation"); 
      if(value!=null && !((Boolean)value).booleanValue())
      {
        mainFrame.jMenuJobImport.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobImport.setEnabled(true);
      }

      value = tablePermitions.get("Submit"); 
      if(value!=null && !((Boolean)value).booleanValue())
      {
        mainFrame.jMenuJobSubmit.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobSubmit.setEnabled(true);
      }

      value = tablePermitions.get("Archive"); 
      if(value!=null && !((Boolean)value).booleanValue())
      {
        mainFrame.jMenuJobArchive.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobArchive.setEnabled(true);
      }

      value = tablePermitions.get("RetrieveWindowOperation");
      if(value!=null && !((Boolean)value).booleanValue())
      {
        mainFrame.jMenuJobRetrieve.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobRetrieve.setEnabled(true);
      }


      value = tablePermitions.get("ExportAsPDF2Go");
      if(value!=null && !((Boolean)value).booleanValue())
      {
        mainFrame.jMenuJobExportPDF.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobExportPDF.setEnabled(true);
      }


      value = tablePermitions.get("OpenEditJobParameters");
      if(value!=null && !((Boolean)value).booleanValue())
      {
        mainFrame.jMenuJobParameters.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobParameters.setEnabled(true);
      }

      value = tablePermitions.get("JobPreviewEditor");
      if(value!=null && !((Boolean)value).booleanValue())
      {
        mainFrame.jMenuJobPreview.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobPreview.setEnabled(true);
      }


      value = tablePermitions.get("JobHistory");
      if(value!=null && !((Boolean)value).booleanValue())
      {
        mainFrame.jMenuJobHistory.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobHistory.setEnabled(true);
      }

      value = tablePermitions.get("JTReport");
      if(value!=null && !((Boolean)value).booleanValue())
      {
          mainFrame.jMenuJobTicketReport.setEnabled(false);
      }
      else
      {
          mainFrame.jMenuJobTicketReport.setEnabled(true);
      }

      value = tablePermitions.get("MoveToStorage");
      if(value!=null && !((Boolean)value).booleanValue())
      {
        mainFrame.jMenuJobMoveToStorage.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobMoveToStorage.setEnabled(true);
      }

      value = tablePermitions.get("Abort");
      if(value!=null && !((Boolean)value).booleanValue())
      {
        mainFrame.jMenuJobAbort.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobAbort.setEnabled(true);
      }

      
      value = tablePermitions.get("Promote");
      if(value!=null && !((Boolean)value).booleanValue())
      {
        mainFrame.jMenuJobReorderPromote.setEnabled(false);
        mainFrame.jMenuJobReorderPromoteToTop.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobReorderPromote.setEnabled(true);
        mainFrame.jMenuJobReorderPromoteToTop.setEnabled(true);
      }

      
      value = tablePermitions.get("Demote");
      if(value!=null && !((Boolean)value).booleanValue())
      {
        mainFrame.jMenuJobReorderDemote.setEnabled(false);
        mainFrame.jMenuJobReorderDemoteToBottom.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobReorderDemote.setEnabled(true);
        mainFrame.jMenuJobReorderDemoteToBottom.setEnabled(true);
      }

      value = tablePermitions.get("Delete");
      if(value!=null && !((Boolean)value).booleanValue())
      {
        mainFrame.jMenuJobDelete.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobDelete.setEnabled(true);
      }


      value = tablePermitions.get("Duplicate");
      if(value!=null && !((Boolean)value).booleanValue())
      {
        mainFrame.jMenuJobDuplicate.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobDuplicate.setEnabled(true);
      }


      value = tablePermitions.get("LogOnAsDifferentUser");
      boolean autoLogon = IsAutoLogon();

      // Log-on-as is also disabled whenever automatic logon is active, even if the permission
      // allows it.
      if((value!=null && !((Boolean)value).booleanValue()) || autoLogon )
      {
        mainFrame.jMenuJobLogonAs.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobLogonAs.setEnabled(true);
      }


      value = tablePermitions.get("ExitWorkspace");
      if(value!=null && !((Boolean)value).booleanValue())
      {
        mainFrame.jMenuJobExitWorkspace.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobExitWorkspace.setEnabled(true);
      }


      value = tablePermitions.get("Exit");
      if(value!=null && !((Boolean)value).booleanValue())
      {
        mainFrame.jMenuJobExit.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobExit.setEnabled(true);
      }

    }


    // Queue selection is checked before storage selection, so when both have selected rows only
    // the queue rules apply.
    if (queue.getSelectedRows() != null  &&   queue.getSelectedRows().length > 0)
    {
      mainFrame.jMenuJobSubmit.setEnabled(false);
      mainFrame.jMenuJobArchive.setEnabled(false);
      mainFrame.jMenuJobExportPDF.setEnabled(false);
      mainFrame.jMenuJobPreview.setEnabled(false);
      mainFrame.jMenuJobTicketReport.setEnabled(false);
      mainFrame.jMenuJobDuplicate.setEnabled(false);
      // When the top row is selected and the first job of the current queue is running, delete and
      // move-to-storage are blocked; in every other case abort is blocked instead.
      if (queue.getSelectedRows()[0] == 0  &&  queue.isFirstJobRunning(queue.getQueueId()))
      {
        mainFrame.jMenuJobDelete.setEnabled(false);
        mainFrame.jMenuJobMoveToStorage.setEnabled(false);
      }
      else
      {
        mainFrame.jMenuJobAbort.setEnabled(false);
      }

      // Parameters, history and reordering need exactly one selected job.
      if (queue.getSelectedRows().length > 1)
      {
        mainFrame.jMenuJobParameters.setEnabled(false);
        mainFrame.jMenuJobHistory.setEnabled(false);
        mainFrame.jMenuJobReorderPromote.setEnabled(false);
        mainFrame.jMenuJobReorderPromoteToTop.setEnabled(false);
        mainFrame.jMenuJobReorderDemote.setEnabled(false);
        mainFrame.jMenuJobReorderDemoteToBottom.setEnabled(false);
      }
      else
      {
        // The first row cannot move up any further.
        if (queue.getSelectedRows()[0] == 0)
        {
          mainFrame.jMenuJobReorderPromote.setEnabled(false);
          mainFrame.jMenuJobReorderPromoteToTop.setEnabled(false);
        }
        String queueId = queue.getQueueId();
        STableModel stModel = null;
        // The row count for the last-row test comes from the Print model when the active queue id
        // is "Print", otherwise from the Process model.
        if (queueId.equals("Print")) {
          stModel = queue.getStModelPrint();
        } else {
          stModel = queue.getStModelProcess();
        }

        // The last row cannot move down. For example, with 5 rows, selecting row 4 disables both
        // demote items.
        if (queue.getSelectedRows()[0] == stModel.getRowCount() - 1)
        {
          mainFrame.jMenuJobReorderDemote.setEnabled(false);
          mainFrame.jMenuJobReorderDemoteToBottom.setEnabled(false);
        }
      }
    }
    else  if (storage.getSelectedRows() != null  &&  storage.getSelectedRows().length > 0)
    {
      // Storage jobs are not in a queue, so reordering, moving to storage and aborting never apply
      // here.
      mainFrame.jMenuJobReorderPromote.setEnabled(false);
      mainFrame.jMenuJobReorderPromoteToTop.setEnabled(false);
      mainFrame.jMenuJobReorderDemote.setEnabled(false);
      mainFrame.jMenuJobReorderDemoteToBottom.setEnabled(false);
      mainFrame.jMenuJobMoveToStorage.setEnabled(false);
      mainFrame.jMenuJobAbort.setEnabled(false);

      if (storage.getSelectedRows().length > 1)
      {
        mainFrame.jMenuJobExportPDF.setEnabled(false);
        mainFrame.jMenuJobParameters.setEnabled(false);
        mainFrame.jMenuJobHistory.setEnabled(false);
        mainFrame.jMenuJobPreview.setEnabled(false);
        mainFrame.jMenuJobTicketReport.setEnabled(false);
      }
      else
      {
        // Export PDF starts from the state storage itself decides for the selected job, before the
        // job checks below can disable it.
        storage.setMenuItemExportPDFState(mainFrame.jMenuJobExportPDF);
        try
        {
          // Column 0 of the sorted view holds the job ID as a string, which is parsed and used to
          // read the job's data group from storage.
          String jobIDStr = (String) storage.sorter.getValueAt(storage.getSelectedRows()[0], 0);
          int jobID = Integer.parseInt(jobIDStr);
          // get data group
          IDataGroup group = queueDocBean.getJobInfo("Storage", jobID);
          int inputFileType = group.GetParamByRelPath("InputFileType").getIntValue();
          int fileType = group.GetParamByRelPath("JobDataType").getIntValue();
          // Preview is disabled for input file types 18, 24 or 25 when the job data type is not
          // 16, the product is "c2d" and the VPS_PPML_VIPP_Pre_RIP_preview feature is off; all
          // four conditions must hold.
          if ((inputFileType == 18 || inputFileType == 24 || inputFileType == 25)
                && fileType != 16
                && SpireProduct.getProduct().equalsIgnoreCase("c2d") && !getDefeatureDocBean().getParameter("VPS_PPML_VIPP_Pre_RIP_preview"))
            mainFrame.jMenuJobPreview.setEnabled(false);

            // The lock flag is trusted only if the lookup reports success, so a missing parameter
            // does not lock the job.
            Success s = new Success();
            boolean jobSecureLocked = group.getBooleanParamValue("JobSecureLocked", s);
            if ( s.get() && jobSecureLocked )
            {
                mainFrame.jMenuJobArchive.setEnabled(false);
                mainFrame.jMenuJobExportPDF.setEnabled(false);
                mainFrame.jMenuJobPreview.setEnabled(false);
                mainFrame.jMenuJobTicketReport.setEnabled(false);
                mainFrame.jMenuJobDuplicate.setEnabled(false);                
            }

        }
        catch (Exception ex)
        {
          // Any failure while reading the job, such as an unparsable ID or a missing parameter,
          // disables the job-content actions.
          mainFrame.jMenuJobPreview.setEnabled(false);
          mainFrame.jMenuJobArchive.setEnabled(false);
          mainFrame.jMenuJobExportPDF.setEnabled(false);
          mainFrame.jMenuJobTicketReport.setEnabled(false);
          mainFrame.jMenuJobDuplicate.setEnabled(false);
        }
      }
    }
    else
    {
      // With nothing selected in either table, only actions that need no job (such as import,
      // retrieve or exit) stay as the permission pass left them.
      mainFrame.jMenuJobSubmit.setEnabled(false);
      mainFrame.jMenuJobArchive.setEnabled(false);
      mainFrame.jMenuJobExportPDF.setEnabled(false);
      mainFrame.jMenuJobParameters.setEnabled(false);
      mainFrame.jMenuJobPreview.setEnabled(false);
      mainFrame.jMenuJobHistory.setEnabled(false);
      mainFrame.jMenuJobTicketReport.setEnabled(false);
      mainFrame.jMenuJobMoveToStorage.setEnabled(false);
      mainFrame.jMenuJobAbort.setEnabled(false);
      mainFrame.jMenuJobReorderPromote.setEnabled(false);
      mainFrame.jMenuJobReorderPromoteToTop.setEnabled(false);
      mainFrame.jMenuJobReorderDemote.setEnabled(false);
      mainFrame.jMenuJobReorderDemoteToBottom.setEnabled(false);
      mainFrame.jMenuJobDelete.setEnabled(false);
      mainFrame.jMenuJobDuplicate.setEnabled(false);
    }
  }


  /**
   * Also serves as the reset step of jMenuJob_menuSelected; the items it leaves untouched (import,
   * retrieve, log-on-as and the exits) are set only by the permission pass.
   */
  void jMenuJob_menuCanceled(MenuEvent e)
  {
    //re-enable the job menu items
    mainFrame.jMenuJobSubmit.setEnabled(true);
    mainFrame.jMenuJobArchive.setEnabled(true);
    mainFrame.jMenuJobExportPDF.setEnabled(true);
    mainFrame.jMenuJobParameters.setEnabled(true);
    mainFrame.jMenuJobPreview.setEnabled(true);
    mainFrame.jMenuJobHistory.setEnabled(true);
    mainFrame.jMenuJobTicketReport.setEnabled(true);
    mainFrame.jMenuJobMoveToStorage.setEnabled(true);
    mainFrame.jMenuJobAbort.setEnabled(true);
    mainFrame.jMenuJobReorderPromote.setEnabled(true);
    mainFrame.jMenuJobReorderPromoteToTop.setEnabled(true);
    mainFrame.jMenuJobReorderDemote.setEnabled(true);
    mainFrame.jMenuJobReorderDemoteToBottom.setEnabled(true);
    mainFrame.jMenuJobDelete.setEnabled(true);
    mainFrame.jMenuJobDuplicate.setEnabled(true);
  }


  /**
   * The PDF analyzer item's state is left to storage to decide each time the Tools menu opens.
   */
  void jMenuTools_menuSelected(MenuEvent e)
  {
    storage.setMenuItemPDFanalyzerState(mainFrame.jMenuToolsPDFanalyzer);
  }


  /**
   * Resume and suspend are mutually exclusive for each pipeline: whichever is already in effect is
   * disabled. A permission explicitly set to false then disables both items of that pipeline.
   */
  void jMenuControl_menuSelected(MenuEvent e)
  {
    if (queue.isPrintResumed())
    {
      mainFrame.jMenuControlResumePrint.setEnabled(false);
      mainFrame.jMenuControlSuspendPrint.setEnabled(true);
    }
    else
    {
      mainFrame.jMenuControlResumePrint.setEnabled(true);
      mainFrame.jMenuControlSuspendPrint.setEnabled(false);
    }
    if (queue.isProcessResumed())
    {
      mainFrame.jMenuControlResumeProcess.setEnabled(false);
      mainFrame.jMenuControlSuspendProcess.setEnabled(true);
    }
    else
    {
      mainFrame.jMenuControlResumeProcess.setEnabled(true);
      mainFrame.jMenuControlSuspendProcess.setEnabled(false);
    }

    Object value = tablePermitions.get("PrintIndicator"); 
    if(value!=null && !((Boolean)value).booleanValue())
    {
      mainFrame.jMenuControlSuspendPrint.setEnabled(false);
      mainFrame.jMenuControlResumePrint.setEnabled(false);
    }

    value = tablePermitions.get("ProcessIndicator"); 
    if(value!=null && !((Boolean)value).booleanValue())
    {
      mainFrame.jMenuControlSuspendProcess.setEnabled(false);
      mainFrame.jMenuControlResumeProcess.setEnabled(false);
    }
  }


  public void jMenuViewQueue_actionPerformed(ActionEvent e)
  {
    // Unchecking passes the closed state to the component instead of closing it directly.
    if(((JCheckBoxMenuItem)e.getSource()).getState() == true)
      queue.openComponentGui();
    else
      queue.setComponentGuiState(ComponentGUI.COMPONENT_GUI_CLOSED);
  }


  /**
   * Same toggle pattern as the queue handler: checking the item opens the storage window, and
   * unchecking marks it closed.
   */
  public void jMenuViewStorage_actionPerformed(ActionEvent e)
  {
    if(((JCheckBoxMenuItem)e.getSource()).getState() == true)
      storage.openComponentGui();
    else
      storage.setComponentGuiState(ComponentGUI.COMPONENT_GUI_CLOSED);
  }


  public void jMenuViewAlerts_actionPerformed(ActionEvent e)
  {
    if(((JCheckBoxMenuItem)e.getSource()).getState() == true)
      alerts.openComponentGui();
    else
      alerts.setComponentGuiState(ComponentGUI.COMPONENT_GUI_CLOSED);
  }


  public void jMenuViewThumbnail_actionPerformed(ActionEvent e)
  {
    if(((JCheckBoxMenuItem)e.getSource()).getState() == true)
      thumbnail.openComponentGui();
    else
      thumbnail.setComponentGuiState(ComponentGUI.COMPONENT_GUI_CLOSED);
  }


  public void jMenuViewPaperStock_actionPerformed(ActionEvent e)
  {
    if(((JCheckBoxMenuItem)e.getSource()).getState() == true)
      paperStock.openComponentGui();
    else
      paperStock.setComponentGuiState(ComponentGUI.COMPONENT_GUI_CLOSED);
  }

  /**
   * Writes the desktop layout and then each component's state into the shared preferences object,
   * which the view switches save before loading another view.
   */
  public void saveCurrentView()
  {
    desktop.SavePreferences(preferences);

    queue.SavePreferences(preferences);
    storage.SavePreferences(preferences);
    alerts.SavePreferences(preferences);
    paperStock.SavePreferences(preferences);
    thumbnail.SavePreferences(preferences);
  }

  /**
   * Rebuilds the workspace after a view load by creating a new set of components and a new desktop
   * from the current preferences, then swapping them in for the old ones.
   */
  public void updateWorkspace()
  {
    // ...clear selection
    queue.stModelPrint.getSm().clearSelection();
    queue.stModelProcess.getSm().clearSelection();
    storage.stModel.getSm().clearSelection();

    // ...create new framework
    Queue newQueue = new Queue(this, mainFrame.jMenuViewQueue);
    Storage newStorage = new Storage(this, mainFrame.jMenuViewStorage);
    Alerts newAlerts = new Alerts(this, mainFrame.jMenuViewAlerts);
    Thumbnail newThumbnail = new Thumbnail(this, mainFrame.jMenuViewThumbnail);
    PaperStock newPaperStock = new PaperStock(this, mainFrame.jMenuViewPaperStock);
    SDesktopPane newDesktop = new SDesktopPane(preferences, newQueue, newStorage, newAlerts, newPaperStock, newThumbnail);

    // The new components are created before the old ones are cleaned up, so both sets exist
    // briefly and both are bound to the same View menu items.
    queue.cleanup();
    storage.cleanup();
    alerts.cleanup();
    paperStock.cleanup();
    thumbnail.cleanup();

    // The drag driver still refers to the old tables, so it is stopped and released here; setDnD
    // at the end creates one for the new tables.
    bDnD.stop();
    sTableToSTableAdapter = null;
    bDnD = null;

    // The old desktop's size and vertical position are captured before it is removed from its
    // parent, then applied to the new desktop.
    int desktopWidth, desktopHeight, desktopY;
    desktopWidth = desktop.getWidth();
    desktopHeight = desktop.getHeight();
    desktopY = desktop.getY();
    JPanel parent = (JPanel)desktop.getParent();
    parent.remove(desktop);

    desktop.cleanup();
    desktop.removeAll();
    desktop = null;
    queue = null;
    storage = null;
    alerts = null;
    thumbnail = null;
    paperStock = null;

    // ...assemble new framework
    desktop = newDesktop;
    queue = newQueue;
    storage = newStorage;
    alerts = newAlerts;
    thumbnail = newThumbnail;
    paperStock = newPaperStock;
    desktop.setBounds(0, desktopY, desktopWidth, desktopHeight);
    parent.add(desktop, BorderLayout.CENTER);

    // The first component in layer 1 is taken to be the split pane, and it is sized to fill the
    // whole desktop before being laid out again.
    Component components[] = desktop.getComponentsInLayer(1);
    components[0].setBounds(0, 0, desktopWidth, desktopHeight);
    ((SSplitPane)components[0]).revalidate();

    // ...setDnD
    setDnD();
  }

  /**
   * Switching views keeps the user's edits: the current layout is saved, then the "Current Spire
   * classic" view is loaded, then the workspace is rebuilt from it.
   */
  public void jMenuViewCurrentClassic_actionPerformed(ActionEvent e)
  {
    SwingWorker worker = new SwingWorker()
    {
      public Object construct()
      { 
        saveCurrentView();

        // ...load
        preferences.LoadView("Current Spire classic");    
        
        return null;
      }
      
      public void finished() {
        updateWorkspace();
        mainFrame.setEnabled(true);
        mainFrame.setCursor(Cursor.getDefaultCursor());
      }
    };


    // The frame is disabled and shows a wait cursor before the worker starts, and finished()
    // undoes both only after updateWorkspace, so input is blocked for the whole switch.
    mainFrame.setEnabled(false);
    mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    worker.start();
  }

  /**
   * Same save, load and rebuild sequence as the classic switch, using the "Current Spire classic
   * plus" view.
   */
  public void jMenuViewCurrentClassicPlus_actionPerformed(ActionEvent e)
  {
    SwingWorker worker = new SwingWorker()
    {
      public Object construct()
      { 
        saveCurrentView();

        // ...load
        preferences.LoadView("Current Spire classic plus");

        return null;
      }

      public void finished() {
        updateWorkspace();
        mainFrame.setEnabled(true);
        mainFrame.setCursor(Cursor.getDefaultCursor());
      }
    };


    mainFrame.setEnabled(false);
    mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    worker.start();
  }

  /**
   * Same sequence again; the custom view loads from "Current Queues".
   */
  public void jMenuViewCurrentCustom_actionPerformed(ActionEvent e)
  {
    SwingWorker worker = new SwingWorker()
    {
      public Object construct()
      { 
        saveCurrentView();

        // ...load
        preferences.LoadView("Current Queues");

        return null;
      }

      public void finished() {
        updateWorkspace();
        mainFrame.setEnabled(true);
        mainFrame.setCursor(Cursor.getDefaultCursor());
      }
    };


    mainFrame.setEnabled(false);
    mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    worker.start();
  }
  
  /**
   * Unlike the view switches, refresh does not save first. It loads the base view that matches the
   * selected View item ("Spire classic", "Spire classic plus" or "Queues") and then rebuilds.
   */
  public void jMenuViewRefresh_actionPerformed(ActionEvent e)
  {
    SwingWorker worker = new SwingWorker()
    {
      public Object construct()
      { 
        // ...load
        if(mainFrame.jMenuViewCurrentClassic.isSelected())
          preferences.LoadView("Spire classic");
        else if(mainFrame.jMenuViewCurrentClassicPlus.isSelected())
        {
          preferences.LoadView("Spire classic plus");
          // The classic plus view also checks the Paper Stock View item.
          mainFrame.jMenuViewPaperStock.setSelected(true);
        }
        else preferences.LoadView("Queues");

        return null;
      }

      public void finished() {
        updateWorkspace();
        mainFrame.setEnabled(true);
        mainFrame.setCursor(Cursor.getDefaultCursor());
      }
    };


    mainFrame.setEnabled(false);
    mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    worker.start();
  }

  /**
   * Registers the storage and queue tables for drag and drop. The index comments in both arrays
   * are what the adapter's source == sources[n] and target == targets[n] tests refer to.
   */
  private void setDnD()
  {
    // Sources 0 to 5 are the storage, process and print tables. Sources 6 to 9 are glass panes
    // that cover the storage and queue windows, so drags that start on them must be resolved to
    // the table underneath.
    final Component[] sources = {
                          storage.getStorageBean1().getSTable().getTable(),     // 0
                          storage.getStorageBean2().getSTable().getTable(),     // 1
                          queue.getProcessBean1().getSTable().getTable(),       // 2
                          queue.getProcessBean2().getSTable().getTable(),       // 3
                          queue.getPrintBean1().getSTable().getTable(),         // 4
                          queue.getPrintBean2().getSTable().getTable(),         // 5
                          storage.getPanel().getGlassPane(),                    // 6
                          storage.getJInternalFrame1().getGlassPane(),          // 7
                          queue.getPanel().getGlassPane(),                      // 8
                          queue.getJInternalFrame1().getGlassPane()};           // 9
    // Each table appears twice among the targets, once itself and once as its parent, so a drop on
    // the parent container still counts as a drop on that table.
    final Component[] targets = {
                          queue.getProcessBean1().getSTable().getTable(),       // 0
                          queue.getProcessBean1().getSTable().getTable().getParent(), // 1
                          queue.getProcessBean2().getSTable().getTable(),       // 2
                          queue.getProcessBean2().getSTable().getTable().getParent(), // 3
                          queue.getPrintBean1().getSTable().getTable(),         // 4
                          queue.getPrintBean1().getSTable().getTable().getParent(), // 5
                          queue.getPrintBean2().getSTable().getTable(),         // 6
                          queue.getPrintBean2().getSTable().getTable().getParent(), // 7
                          storage.getStorageBean1().getSTable().getTable(),     // 8
                          storage.getStorageBean1().getSTable().getTable().getParent(), //9
                          storage.getStorageBean2().getSTable().getTable(),     // 10
                          storage.getStorageBean2().getSTable().getTable().getParent()}; //11







    // BDnD calls this adapter in order: startDragAndDrop, then acceptDragAndDrop while hovering,
    // then dragAndDrop on release. Each returns or expects 2 to proceed and 0 to refuse.
    sTableToSTableAdapter = new STableToSTableAdapter()
    {
      // Set at drag start only when the drag begins on a glass pane; later calls read it to map
      // queue glass panes 8 and 9 back to a process or print table.
      private boolean isProcessSource;

      // Returns 2 when the resolved source table has selected rows, otherwise 0.
      public int startDragAndDrop(Component source, int x, int y)
      {
        // ...set custom drag icon
        final ImageIcon ii = BAAUtils.loadImageIcon("images/BDnD_dragImage.gif");
        final Point p = new Point(5, 12);
        // The custom drag image and its 5,12 offset are installed only if the icon actually
        // loaded, which a width above zero shows; otherwise BDnD keeps its current image.
        if(ii.getIconWidth() > 0)
        {
          BDnD.dragImage = ii.getImage();
          BDnD.dragOffset = p;
        }

        // ...resolve glass pane sources to the table below
        if(source == sources[6] || source == sources[7] || source == sources[8] || source == sources[9])
        {
          if(source == sources[6])
            source = getStorageSource(storage.getPanel(), new Point(x, y));
          else if(source == sources[7])
            source = getStorageSource(storage.getJInternalFrame1(), new Point(x, y));
          else if(source == sources[8])
            source = getQueueSource(queue.getPanel(), new Point(x, y));
          else if(source == sources[9])
            source = getQueueSource(queue.getJInternalFrame1(), new Point(x, y));
          // A glass-pane press that is not over a table cannot start a drag.
          if(source == null) return 0;

          // Sources 2 and 3 are the process tables, so any other queue table under the glass pane
          // is treated as a print table.
          if(source.equals(sources[2]) || source.equals(sources[3]))
            isProcessSource = true;
          else
            isProcessSource = false;
        }
        // At this point source is always a table: either a direct table source or the one resolved
        // from a glass pane.
        Table table = (Table)source;
        int[] selectedRows = table.getSelectedRows();
        if(selectedRows != null  &&  selectedRows.length > 0)
          return 2;
        else
          return 0;
      }

      // Decides whether the current drop is allowed. Storage jobs may go to queue tables, queue
      // jobs may be reordered in their own table or sent to storage, and every other pairing
      // returns 0.
      public int acceptDragAndDrop(Component source, Component target, int x, int y)
      {
        // storage's source
        if((source == sources[0]  ||  source == sources[1]  ||  source == sources[6]  ||  source == sources[7]) 
            &&  (target == targets[0]  ||  target == targets[1]  ||  target == targets[2]  ||  target == targets[3] 
                  ||  target == targets[4]  ||  target == targets[5]  ||  target == targets[6]  ||  target == targets[7]))
        {
          Object value1;
          Object value2;

          // Both run-immediately and submit must not be explicitly forbidden before storage jobs
          // can go to a queue.
          value1 = tablePermitions.get("RunImmediately"); 
          value2 = tablePermitions.get("Submit"); 
          if((value1!=null && !((Boolean)value1).booleanValue())
              || (value2!=null && !((Boolean)value2).booleanValue()))
            return 0;

          // Every selected storage job is looked up so that the whole selection can be matched to
          // one kind of queue.
          boolean jobIDsPrint = false;
          boolean jobIDsProcess = false;
          // Storage glass panes map by index: the panel glass pane to the first storage table, the
          // internal frame glass pane to the second.
          if(source == sources[6])
            source = sources[0];
          else if(source == sources[7])
            source = sources[1];
          Table table = (Table)source;
          TableSorter sorter = table.getSorter();
          int[] selectedRows = table.getSelectedRows();
          String jobIDStr = null;
          IDataGroup group = null;
          for(int i=0; i<selectedRows.length; i++)
          {
            jobIDStr = (String)sorter.getValueAt(selectedRows[i], 0);
            int jobID = Integer.parseInt(jobIDStr);

            group =  queueDocBean.getJobInfo("Storage", jobID);
            int fileType = group.GetParamByRelPath("JobDataType").getIntValue();
            // A job with JobDataType 16 may only drop on the print tables (targets 4 to 7), and
            // any other job only on the process tables (targets 0 to 3). A mixed selection, for
            // example one type-16 job and one type-3 job, sets both flags and is refused.
            if(fileType == 16)
              jobIDsPrint = true;
            else
              jobIDsProcess = true;
          }

          // ...for storage source
          if ((jobIDsPrint && !jobIDsProcess && (target == targets[4] ||  target == targets[5] || target == targets[6] || target == targets[7])) ||
              (!jobIDsPrint && jobIDsProcess && (target == targets[0] ||  target == targets[1] || target == targets[2] || target == targets[3])))
            return 2;
          else
            return 0;
        }

        // queue's source
        if(source == sources[2]  ||  source == sources[3]  ||  source == sources[4]  ||  source == sources[5]  ||  source == sources[8]  ||  source == sources[9])
        {
          // The queue glass panes map through isProcessSource: pane 8 to the first process or
          // print table, pane 9 to the second.
          if(source == sources[8])
            source = isProcessSource ? sources[2] : sources[4];
          else if(source == sources[9])
            source = isProcessSource ? sources[3] : sources[5];

          //Same source and target
          if(target == source || target == source.getParent())
          {
            Object value1;
            Object value2;

            // Reordering in place needs both Promote and Demote permitted, with a missing key
            // counting as permitted.
            value1 = tablePermitions.get("Promote"); 
            value2 = tablePermitions.get("Demote"); 
            if((value1==null || ((Boolean)value1).booleanValue()) && 
               (value2==null || ((Boolean)value2).booleanValue()))
              return 2;
            else
              return 0;
          }
          else
          {
            // ...for 'storage'
            if(target == targets[8] || target == targets[9] || target == targets[10] || target == targets[11])
            {
              // Moving queue jobs to storage is gated on the Submit permission.
              Object value1 = tablePermitions.get("Submit"); 
              if((value1==null || ((Boolean)value1).booleanValue()))
                return 2;
              else
                return 0;
            }
          }
          
          // Queue jobs dropped on a different queue table are refused.
          return 0;
        }
        return 0;
      }

      // Performs a drop that acceptDragAndDrop allowed. It repeats the same source and target
      // tests, so the two methods must change together.
      public void dragAndDrop(Component source, Component target, int x, int y, int action)
      {
        // Any action other than 2 does nothing.
        if(action == 2)
        {
          // storage's source
          if((source == sources[0]  ||  source == sources[1]  ||  source == sources[6]  ||  source == sources[7]) 
              &&  (target == targets[0]  ||  target == targets[1]  ||  target == targets[2]  ||  target == targets[3] 
                    ||  target == targets[4]  ||  target == targets[5] ||  target == targets[6]  ||  target == targets[7]))
          {
            // ...submit jobs
            storage.jMenuItemSubmit_actionPerformed();
            return;
          }

          // queue's source
          if(source == sources[2]  ||  source == sources[3]  ||  source == sources[4]  ||  source == sources[5]  ||  source == sources[8]  ||  source == sources[9])
          {
            // Glass-pane sources map back the same way as in acceptDragAndDrop, so both methods
            // see the same source table.
            if(source == sources[8])
              source =  isProcessSource ? sources[2] : sources[4]; 
            else if(source == sources[9])
              source =  isProcessSource ? sources[3] : sources[5];
  
            // ...for same
            if(target == source  ||  target == source.getParent())
            {
              // ...change position inside source
              Table table = (Table)source;
              STableModel stModel = table.getSTableModel();
              int[] selectedRows = table.getSelectedRows();

              // ...find jobIDs point
              String beforeJobID = null;  //for MoveBefore
              String changePositionAction = null;
              if(target == source)
              {  
                // The drop row is the y coordinate divided by the row height. For example, with
                // 16-pixel rows, y = 50 gives row 3, and the selected jobs move before the job in
                // that row.
                int rowId = y / table.getRowHeight();
                beforeJobID = (String)stModel.getValueAt(rowId, 0);
                changePositionAction = "MoveBefore"; 
              }

              else
              {  
                // A drop on the table's parent rather than a row sends the jobs to the bottom, and
                // an empty before-ID goes with that action.
                beforeJobID = new String("");  //for DemoteToBottom
                changePositionAction = "DemoteToBottom";
              }

              // ...find jobIDs array
              String[] jobID = new String[selectedRows.length];
              int i;
              // Job IDs are read from column 0 of the model for each selected row before any move
              // is requested.
              for(i=0; i<selectedRows.length; i++)
              {
                jobID[i] = (String)stModel.getValueAt(selectedRows[i], 0);
              }

              // ...find queueID
              String queueId = null;
              // The queue id follows the resolved source table: print tables give "Print", process
              // tables give "Process".
              if(source == sources[4]  ||  source == sources[5])
              {
                queueId = "Print";
              }
              else if(source == sources[2]  ||  source == sources[3])
              {
                queueId = "Process";
              }

              // ...change it
              for(i=0; i<selectedRows.length; i++)
              {
                // One position change is requested for each selected job, in selection order, all
                // using the same action and target job.
                queueDocBean.ChangeJobPosition(jobID[i], queueId, changePositionAction, beforeJobID);
              }
            }

            // ...for storage targets
            else if(target == targets[8] || target == targets[9] || target == targets[10] || target == targets[11])
            {
              // The queue's move-to-storage action works on the queue's own current selection, not
              // on the dragged rows passed here.
              queue.jMenuItemMoveToStorage_actionPerformed();
            }

            return;
          }
        }
        return;
      }

      // Finds the storage table under a glass-pane point, or returns null when the point is not
      // over that table or its parent.
      private Component getStorageSource(JInternalFrame jInternalFrame, Point glassPanePoint)
      {
        // ..."look through"
        Component component = null;
        Point containerPoint;
        Container container = jInternalFrame.getContentPane();

        // The point is converted from glass-pane coordinates into content-pane coordinates before
        // hit testing.
        containerPoint = SwingUtilities.convertPoint(jInternalFrame.getGlassPane(), glassPanePoint, container);
        component = SwingUtilities.getDeepestComponentAt(container, containerPoint.x, containerPoint.y);

        if(component != null)
        {
          // Expects the last child of the content pane to be the StorageBean; a hit on its table
          // or the table's parent returns the table itself.
          STable sTable = ((StorageBean)container.getComponent(container.getComponentCount() - 1)).getSTable();
          if(component.equals(sTable.getTable()) || component.equals(sTable.getTable().getParent()))
            component = sTable.getTable();
          else
            component = null;
        }

        return component;
      }

      // Finds the queue table under a glass-pane point by walking content pane, last panel, then
      // last child, which must be a split pane holding two QueueBeans.
      private Component getQueueSource(JInternalFrame jInternalFrame, Point glassPanePoint)
      {
        // ..."look through"
        Component component = null;
        Point containerPoint;
        JPanel jPanel1, jPanel2;
        Container container;
        
        jPanel1 = (JPanel)jInternalFrame.getContentPane();
        // The layout is fixed: the content pane's last child is a panel, and that panel's last
        // child is the split pane used below.
        jPanel2 = (JPanel)jPanel1.getComponent(jPanel1.getComponentCount() - 1);
        container = (Container)jPanel2.getComponent(jPanel2.getComponentCount() - 1);

        containerPoint = SwingUtilities.convertPoint(jInternalFrame.getGlassPane(), glassPanePoint, container);
        component = SwingUtilities.getDeepestComponentAt (container, containerPoint.x, containerPoint.y);

        if(component != null)
        {
          // A hit on either bean's table or its parent resolves to that table; the top bean is
          // tested first, and a hit on anything else returns null.
          STable sTableTop = ((QueueBean)((JSplitPane)container).getTopComponent()).getSTable();
          STable sTableBottom = ((QueueBean)((JSplitPane)container).getBottomComponent()).getSTable();
          if(component.equals(sTableTop.getTable()) || component.equals(sTableTop.getTable().getParent()))
            component = sTableTop.getTable();
          else if(component.equals(sTableBottom.getTable()) || component.equals(sTableBottom.getTable().getParent()))
            component = sTableBottom.getTable();
          else
            component = null;
        }

        return component;
      }
    };

    // The arrays are final locals captured by the adapter, so the index tests above stay bound to
    // this set of tables until the next setDnD call.
    bDnD = new BDnD(sTableToSTableAdapter, sources, targets);
  }
  
  /**
   * Returns null until createMainFrameSpecific has run.
   */
  public DefeatureDocBean getDefeatureDocBean()
  {
      return defeatureDocBean;
  }

  /**
   * Sets the visibility of the three feature-gated Tools items. It runs at startup and again on
   * each group modification event.
   */
  void UpdateDefeature()
  {
      // default visibility state 
      mainFrame.jMenuToolsPDFanalyzer.setVisible(false);
      mainFrame.jMenuToolsImpositionTemplatesBuilder.setVisible(false);
      mainFrame.jMenuToolsCalibration.setVisible(false);

      //Update visibility State
      if(defeatureDocBean != null)
      {
    	  // Each item is shown only when its feature parameter is true; if the bean is null, all
    	  // three stay hidden.
    	  mainFrame.jMenuToolsPDFanalyzer.setVisible(defeatureDocBean.getParameter("PDF_Preflight"));
          mainFrame.jMenuToolsImpositionTemplatesBuilder.setVisible(defeatureDocBean.getParameter("Template_Builder"));
          mainFrame.jMenuToolsCalibration.setVisible(defeatureDocBean.getParameter("Calibration"));
      }
  }
}
