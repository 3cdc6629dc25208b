/*
 * Builds the workspace's main window, a fixed 800 by 600 frame whose menu bar and four toolbar
 * buttons hand every user action to the SpireWorkSpace object passed to the constructor. That
 * workspace also supplies the remote flag, the server configuration, host name, access level and
 * permission table that decide the title and which items appear or are enabled. The constructor
 * runs jbInit, which builds the menus, filters items by product name, remote mode and server
 * settings, and ends by calling updateMainFrame; component names are assigned afterwards. The
 * status panel and desktop are fetched and laid out only when the window-opened event arrives, and
 * a close request exits the workspace unless the permission table forbids it. SavePreferences and
 * LoadPreference store and restore the window state and bounds under the key MainFrame.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.SpireIcon;
import com.obnetia.spire.javabase.guiutils.SpireProduct;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.Preferences;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToolBar;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class MainFrame extends JFrame implements DocManagerDefs {

   /**
    * Loaded once and shared by every frame; every label, tooltip and title comes from it by key,
    * and getString throws MissingResourceException for an absent key, which includes the
    * access-level text that updateMainFrame also uses as a key.
    */
   static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
   JPanel contentPane;
   JMenuBar jMenuBar1 = new JMenuBar();
   JMenu jMenuJob = new JMenu();
   JMenuItem jMenuJobImport = new JMenuItem();
   JMenuItem jMenuJobSubmit = new JMenuItem();
   JMenuItem jMenuJobArchive = new JMenuItem();
   JMenuItem jMenuJobRetrieve = new JMenuItem();
   JMenuItem jMenuJobExportPDF = new JMenuItem();
   JMenuItem jMenuJobParameters = new JMenuItem();
   JMenuItem jMenuJobPreview = new JMenuItem();
   JMenuItem jMenuJobHistory = new JMenuItem();
   JMenuItem jMenuJobTicketReport = new JMenuItem();
   JMenuItem jMenuJobMoveToStorage = new JMenuItem();
   JMenuItem jMenuJobAbort = new JMenuItem();
   JMenu jMenuJobReorder = new JMenu();
   JMenuItem jMenuJobReorderPromote = new JMenuItem();
   JMenuItem jMenuJobReorderPromoteToTop = new JMenuItem();
   JMenuItem jMenuJobReorderDemote = new JMenuItem();
   JMenuItem jMenuJobReorderDemoteToBottom = new JMenuItem();
   JMenuItem jMenuJobDelete = new JMenuItem();
   JMenuItem jMenuJobDuplicate = new JMenuItem();
   JMenuItem jMenuJobLogonAs = new JMenuItem();
   JMenuItem jMenuJobPrinterSimulation = new JMenuItem();
   JMenuItem jMenuJobRestart = new JMenuItem();
   JMenuItem jMenuJobExitWorkspace = new JMenuItem();
   JMenuItem jMenuJobExit = new JMenuItem();
   JMenu jMenuSelection = new JMenu();
   JMenuItem jMenuSelectionAll = new JMenuItem();
   JMenuItem jMenuSelectionInvert = new JMenuItem();
   JMenu jMenuTools = new JMenu();
   JMenuItem jMenuToolsMessageViewer = new JMenuItem();
   JMenuItem jMenuToolsAccounting = new JMenuItem();
   JMenuItem jMenuToolsPrinterMonitor = new JMenuItem();
   JMenuItem jMenuToolsCalibration = new JMenuItem();
   JMenuItem jMenuToolsGradation = new JMenuItem();
   JMenuItem jMenuToolsTrayAlignment = new JMenuItem();
   JMenuItem jMenuToolsSpotColor = new JMenuItem();
   JMenuItem jMenuToolsResourceCenter = new JMenuItem();
   JMenuItem jMenuToolsImpositionTemplatesBuilder = new JMenuItem();
   JMenuItem jMenuToolsAdministration = new JMenuItem();
   JMenuItem jMenuToolsPDFanalyzer = new JMenuItem();
   JMenuItem jMenuToolsConnections = new JMenuItem();
   JMenu jMenuControl = new JMenu();
   JMenuItem jMenuControlSuspendPrint = new JMenuItem();
   JMenuItem jMenuControlResumePrint = new JMenuItem();
   JMenuItem jMenuControlSuspendProcess = new JMenuItem();
   JMenuItem jMenuControlResumeProcess = new JMenuItem();
   JMenu jMenuView = new JMenu();
   JCheckBoxMenuItem jMenuViewQueue = new JCheckBoxMenuItem();
   JCheckBoxMenuItem jMenuViewStorage = new JCheckBoxMenuItem();
   JCheckBoxMenuItem jMenuViewAlerts = new JCheckBoxMenuItem();
   JCheckBoxMenuItem jMenuViewThumbnail = new JCheckBoxMenuItem();
   JCheckBoxMenuItem jMenuViewPaperStock = new JCheckBoxMenuItem();
   ButtonGroup jMenuViewCurrentgroup = new ButtonGroup();
   JRadioButtonMenuItem jMenuViewCurrentClassic = new JRadioButtonMenuItem();
   JRadioButtonMenuItem jMenuViewCurrentClassicPlus = new JRadioButtonMenuItem();
   JRadioButtonMenuItem jMenuViewCurrentCustom = new JRadioButtonMenuItem();
   JMenuItem jMenuViewRefresh = new JMenuItem();
   JMenu jMenuHelp = new JMenu();
   JMenuItem jMenuHelpTopics = new JMenuItem();
   JMenuItem jMenuHelpAbout = new JMenuItem();
   JToolBar jToolBar = new JToolBar();
   /**
    * The four toolbar buttons load their icons from these image paths when the frame object is
    * created. Each button reuses the workspace handler of the matching menu item, so the button
    * and the menu entry always run the same action.
    */
   JButton jButtonImport = new JButton(BAAUtils.loadImageIcon("Images/toolbar/import.gif"));
   JButton jButtonCalibration = new JButton(BAAUtils.loadImageIcon("Images/toolbar/calibrate.gif"));
   JButton jButtonMessageViewer = new JButton(BAAUtils.loadImageIcon("Images/toolbar/message_viewer.gif"));
   JButton jButtonResourceCenter = new JButton(BAAUtils.loadImageIcon("Images/toolbar/resource_center.gif"));

   BorderLayout contentLayout = new BorderLayout();

   /**
    * Both stay null until the window-opened event, when they are fetched from the workspace and
    * placed into the layout; code running earlier must not rely on them.
    */
   SStatusPanel statusPanel = null;
   SDesktopPane desktop = null;

   /**
    * Receives every menu and button action. Each anonymous listener reads this field when it
    * fires, not when it is built, and the field's remote flag is read while the menus are built to
    * leave out local-only items.
    */
   SpireWorkSpace spireWorkSpace = null;
   /**
    * Cached by updateMainFrame; keys are permission names and values are cast to Boolean, so any
    * other value type throws ClassCastException. While it is null, closing the window exits the
    * workspace without any permission check.
    */
   Hashtable tablePermitions = null;

   /**
    * Holds the toolbar in its south region and, once the window opens, the status panel in its
    * center; the panel itself sits in the north of the content pane above the desktop.
    */
   JPanel toolBarPanel = new JPanel();
   BorderLayout toolBarPanelLayout = new BorderLayout();

   /**
    * The argument is cast before the try block, so an object of another type throws
    * ClassCastException out of the constructor. Enabling window events lets processWindowEvent see
    * opening, closing and iconifying without a registered listener. An exception from jbInit is
    * printed and swallowed, which leaves a partly built frame and skips setTestabilityIDs, so its
    * components also get no names.
    */
   public MainFrame(Object spireWorkSpace) {
      this.spireWorkSpace = (SpireWorkSpace)spireWorkSpace;
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);
      try {
         jbInit();
         setTestabilityIDs();
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }
   //Component initialization
   private void jbInit() throws Exception  {
      // With the default close action disabled, processWindowEvent alone decides, through the
      // ExitWorkspace permission, whether a close request ends the workspace.
      setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
      contentPane = (JPanel)this.getContentPane();
      contentPane.setLayout(contentLayout);
      // The user cannot drag the frame to another size, but LoadPreference can still apply saved
      // bounds through setBounds.
      this.setResizable(false);
      this.setSize(new Dimension(800, 600));
      this.setTitle(res.getString("Spire_Workspace"));
      this.setIconImage(SpireIcon.SPIRE_ICON.getImage());
      // This single light grey is applied to the menu bar, every menu and menu item, and the
      // toolbar, so changing the look means changing it here.
      Color backgroundColor = new Color(220, 220, 220);
      jMenuBar1.setBackground(backgroundColor);
      jMenuBar1.setBorderPainted(false);

      //create menu - JOB
      jMenuJob.setText(res.getString("Job"));
      jMenuJob.setBackground(backgroundColor);
      jMenuJob.setMnemonic(KeyEvent.VK_J);

      // Some items get their listener right after their text and others near the end of jbInit;
      // the split does not matter because no action can fire before construction finishes.
      jMenuJobImport.setText(res.getString("Import_Job_"));
      jMenuJobImport.setBackground(backgroundColor);
      jMenuJobImport.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobImport_actionPerformed();
         }
      });
      jMenuJobSubmit.setText(res.getString("Submit"));
      jMenuJobSubmit.setBackground(backgroundColor);

      jMenuJobArchive.setText(res.getString("Archive_"));
      jMenuJobArchive.setBackground(backgroundColor);

      jMenuJobRetrieve.setText(res.getString("Retrieve_from_Archive"));
      jMenuJobRetrieve.setBackground(backgroundColor);
      jMenuJobRetrieve.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobRetrieve_actionPerformed();
         }
      });
      jMenuJobExportPDF.setText(res.getString("Export_PDF_"));
      jMenuJobExportPDF.setBackground(backgroundColor);

      jMenuJobParameters.setText(res.getString("Job_Parameters_"));
      jMenuJobParameters.setBackground(backgroundColor);

      jMenuJobPreview.setText(res.getString("Job_Preview_Editor_"));
      jMenuJobPreview.setBackground(backgroundColor);

      jMenuJobHistory.setText(res.getString("Job_History_"));
      jMenuJobHistory.setBackground(backgroundColor);

      jMenuJobTicketReport.setText(res.getString("Job_Ticket_Report"));
      jMenuJobTicketReport.setBackground(backgroundColor);

      jMenuJobMoveToStorage.setText(res.getString("Move_to_storage"));
      jMenuJobMoveToStorage.setBackground(backgroundColor);

      jMenuJobAbort.setText(res.getString("Abort"));
      jMenuJobAbort.setBackground(backgroundColor);

      jMenuJobReorderPromote.setText(res.getString("Promote"));
      jMenuJobReorderPromote.setBackground(backgroundColor);

      jMenuJobReorderPromoteToTop.setText(res.getString("Promote_to_top"));
      jMenuJobReorderPromoteToTop.setBackground(backgroundColor);

      jMenuJobReorderDemote.setText(res.getString("Demote"));
      jMenuJobReorderDemote.setBackground(backgroundColor);

      jMenuJobReorderDemoteToBottom.setText(res.getString("Demote_to_bottom"));
      jMenuJobReorderDemoteToBottom.setBackground(backgroundColor);

      // The four reorder items are added to this submenu before the submenu itself is added to the
      // Job menu, and each item calls its own promote or demote handler.
      jMenuJobReorder.setText(res.getString("Reorder_Job"));
      jMenuJobReorder.setBackground(backgroundColor);
      jMenuJobReorder.add(jMenuJobReorderPromote);
      jMenuJobReorder.add(jMenuJobReorderPromoteToTop);
      jMenuJobReorder.add(jMenuJobReorderDemote);
      jMenuJobReorder.add(jMenuJobReorderDemoteToBottom);

      jMenuJobDelete.setText(res.getString("Delete"));
      jMenuJobDelete.setBackground(backgroundColor);

      jMenuJobDuplicate.setText(res.getString("Duplicate"));
      jMenuJobDuplicate.setBackground(backgroundColor);

      jMenuJobLogonAs.setText(res.getString("LogonAsDifferentUser"));
      jMenuJobLogonAs.setBackground(backgroundColor);
      jMenuJobLogonAs.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobLogonAs_actionPerformed();
         }
      });

      jMenuJobPrinterSimulation.setText(res.getString("PrinterSimulation"));
      jMenuJobPrinterSimulation.setBackground(backgroundColor);
      // Hidden from the start; updateMainFrame shows it only when the PrintSimulator permission is
      // explicitly true, and leaves it hidden when there is no permission table.
      jMenuJobPrinterSimulation.setVisible(false);
      jMenuJobPrinterSimulation.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobPrinterSimulation_actionPerformed();
         }
      });

      jMenuJobRestart.setText(res.getString("Restart"));
      jMenuJobRestart.setBackground(backgroundColor);
      jMenuJobRestart.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobRestart_actionPerformed(e);
         }
      });

      jMenuJobExitWorkspace.setText(res.getString("Exit_Workspace"));
      jMenuJobExitWorkspace.setBackground(backgroundColor);
      jMenuJobExitWorkspace.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobExitWorkspace_actionPerformed(e);
         }
      });

      jMenuJobExit.setText(res.getString("Exit"));
      jMenuJobExit.setBackground(backgroundColor);
      jMenuJobExit.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobExit_actionPerformed(e);
         }
      });
      //add all menu items
      jMenuJob.add(jMenuJobImport);
      // Separators split the Job menu into groups; the menu listener added near the end of jbInit
      // tells the workspace each time this menu opens or is cancelled.
      jMenuJob.add(jMenuJobSubmit);
      jMenuJob.addSeparator();
      jMenuJob.add(jMenuJobArchive);
      jMenuJob.add(jMenuJobRetrieve);
      jMenuJob.add(jMenuJobExportPDF);
      jMenuJob.addSeparator();
      jMenuJob.add(jMenuJobParameters);
      jMenuJob.add(jMenuJobPreview);
      jMenuJob.add(jMenuJobHistory);
      jMenuJob.add(jMenuJobTicketReport);
      jMenuJob.addSeparator();
      jMenuJob.add(jMenuJobMoveToStorage);
      jMenuJob.add(jMenuJobAbort);
      jMenuJob.addSeparator();
      jMenuJob.add(jMenuJobReorder);
      jMenuJob.addSeparator();
      jMenuJob.add(jMenuJobDelete);
      jMenuJob.addSeparator();
      jMenuJob.add(jMenuJobDuplicate);
      jMenuJob.addSeparator();
      jMenuJob.add(jMenuJobLogonAs);
      jMenuJob.addSeparator();
      jMenuJob.add(jMenuJobPrinterSimulation);
      jMenuJob.add(jMenuJobExitWorkspace);
      // Exit is added only in local mode, so a remote workspace offers Exit Workspace alone in
      // this menu.
      if (!spireWorkSpace.remote)
         jMenuJob.add(jMenuJobExit);

      //create menu - SELECTION
      jMenuSelection.setText(res.getString("Selection"));
      jMenuSelection.setBackground(backgroundColor);
      jMenuSelection.setMnemonic(KeyEvent.VK_S);
      jMenuSelectionAll.setText(res.getString("Select_All"));
      jMenuSelectionAll.setBackground(backgroundColor);
      jMenuSelectionInvert.setText(res.getString("Invert_selection"));
      jMenuSelectionInvert.setBackground(backgroundColor);
      // add all menu items
      jMenuSelection.add(jMenuSelectionAll);
      jMenuSelection.add(jMenuSelectionInvert);

      //create menu  - TOOLS
      jMenuTools.setText(res.getString("Tools"));
      jMenuTools.setBackground(backgroundColor);
      jMenuTools.setMnemonic(KeyEvent.VK_T);
      jMenuToolsMessageViewer.setText(res.getString("Message_Viewer_"));
      jMenuToolsMessageViewer.setBackground(backgroundColor);
      jMenuToolsMessageViewer.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuToolsMessageViewer_actionPerformed();
         }
      });

      jMenuToolsAccounting.setText(res.getString("Accounting_"));
      jMenuToolsAccounting.setBackground(backgroundColor);
      jMenuToolsAccounting.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuToolsAccounting_actionPerformed();
         }
      });

      jMenuToolsPrinterMonitor.setText(res.getString("Printer_Monitor_"));
      jMenuToolsPrinterMonitor.setBackground(backgroundColor);

      jMenuToolsCalibration.setText(res.getString("Calibration_"));
      jMenuToolsCalibration.setBackground(backgroundColor);
      jMenuToolsCalibration.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuToolsCalibration_actionPerformed();
         }
      });
      jMenuToolsGradation.setText(res.getString("Gradation_"));
      jMenuToolsGradation.setBackground(backgroundColor);
      jMenuToolsGradation.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuToolsGradation_actionPerformed();
         }
      });
      jMenuToolsTrayAlignment.setText(res.getString("Tray_alignment_"));
      jMenuToolsTrayAlignment.setBackground(backgroundColor);
      jMenuToolsTrayAlignment.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuToolsTrayAlignment_actionPerformed();
         }
      });
      jMenuToolsSpotColor.setText(res.getString("Spot_Color_Editor_"));
      jMenuToolsSpotColor.setBackground(backgroundColor);
      jMenuToolsSpotColor.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuToolsSpotColor_actionPerformed();
         }
      });
      jMenuToolsResourceCenter.setText(res.getString("Resource_Center_"));
      jMenuToolsResourceCenter.setBackground(backgroundColor);
      jMenuToolsResourceCenter.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuToolsResourceCenter_actionPerformed();
         }
      });

      jMenuToolsImpositionTemplatesBuilder.setText(res.getString("Imposition_Templates_Builder_"));
      jMenuToolsImpositionTemplatesBuilder.setBackground(backgroundColor);

      jMenuToolsImpositionTemplatesBuilder.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuToolsImpositionTemplatesBuilder_actionPerformed();
         }
      });

      jMenuToolsAdministration.setText(res.getString("Administration_"));
      jMenuToolsAdministration.setBackground(backgroundColor);
      jMenuToolsAdministration.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuToolsAdministration_actionPerformed();
         }
      });

      jMenuToolsPDFanalyzer.setText(res.getString("PDFanalyzer_"));
      jMenuToolsPDFanalyzer.setBackground(backgroundColor);
      jMenuToolsPDFanalyzer.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuToolsPDFanalyzer_actionPerformed();
         }
      });

      jMenuToolsConnections.setText(res.getString("Connections_"));
      jMenuToolsConnections.setBackground(backgroundColor);
      jMenuToolsConnections.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuToolsConnections_actionPerformed();
         }
      });

      // add all menu items
      jMenuTools.add(jMenuToolsMessageViewer);
      jMenuTools.add(jMenuToolsAccounting);
      // Printer Monitor is left out when the product name, compared ignoring case, is rodan or
      // igen; its listener is still attached and its enable state is still set from the permission
      // table.
      if ((!(SpireProduct.getProduct()).equalsIgnoreCase("rodan")) && (!(SpireProduct.getProduct()).equalsIgnoreCase("igen")) )
      jMenuTools.add(jMenuToolsPrinterMonitor);
      jMenuTools.addSeparator();
      jMenuTools.add(jMenuToolsCalibration);
      jMenuTools.add(jMenuToolsGradation);
      // Tray Alignment is added only for the allagash or c2d products, again compared ignoring
      // case.
      if ((SpireProduct.getProduct()).equalsIgnoreCase("allagash") || (SpireProduct.getProduct()).equalsIgnoreCase("c2d")) {
         jMenuTools.add(jMenuToolsTrayAlignment);
      }
      jMenuTools.add(jMenuToolsSpotColor);
      jMenuTools.add(jMenuToolsResourceCenter);
      // In local mode the Imposition Templates Builder is added only when the SERVER_INFO group's
      // ImpositionType parameter equals 1; a value such as 0 or 2 leaves it out. Any exception
      // while reading the configuration, such as a missing group or parameter, is printed and the
      // item simply stays out, so the rest of the Tools menu is still built.
      if((!spireWorkSpace.remote)) {
     try{
      IDataGroup serverInfoDataGroup = spireWorkSpace.configurationDocBean.GetCurrentInfoForGroup("SERVER_INFO");
      int impositionType = serverInfoDataGroup.GetParamByRelPath("ImpositionType").getIntValue();
      if(impositionType == 1)
       jMenuTools.add(jMenuToolsImpositionTemplatesBuilder);
     }catch(Exception e)  {e.printStackTrace();}
    }
      jMenuTools.addSeparator();
      jMenuTools.add(jMenuToolsAdministration);
      jMenuTools.add(jMenuToolsPDFanalyzer);
      // Connections, like Exit and the imposition builder, is only ever shown in local mode.
      if((!spireWorkSpace.remote))
       jMenuTools.add(jMenuToolsConnections);

      //Control item
      jMenuControl.setText(res.getString("Control"));
      jMenuControl.setBackground(backgroundColor);
      jMenuControl.setMnemonic(KeyEvent.VK_C);
      // The four Control items are always present regardless of product or mode; the menu listener
      // added later informs the workspace each time the Control menu opens.
      jMenuControlSuspendPrint.setText(res.getString("Suspend_Print_queue"));
      jMenuControlSuspendPrint.setBackground(backgroundColor);

      jMenuControlResumePrint.setText(res.getString("Resume_Print_queue"));
      jMenuControlResumePrint.setBackground(backgroundColor);
      jMenuControlSuspendProcess.setText(res.getString("Suspend_Process_queue"));
      jMenuControlSuspendProcess.setBackground(backgroundColor);
      jMenuControlResumeProcess.setText(res.getString("Resume_Process_queue"));
      jMenuControlResumeProcess.setBackground(backgroundColor);
      jMenuControl.add(jMenuControlSuspendPrint);
      jMenuControl.add(jMenuControlResumePrint);
      jMenuControl.addSeparator();
      jMenuControl.add(jMenuControlSuspendProcess);
      jMenuControl.add(jMenuControlResumeProcess);

      // create menu - VIEW

      jMenuView.setText(res.getString("View"));
      jMenuView.setBackground(backgroundColor);
      jMenuView.setMnemonic(KeyEvent.VK_V);
      // All five view check boxes start selected, so every panel starts marked as shown. Their
      // handlers receive the ActionEvent itself, unlike most Job and all Tools handlers, which
      // take no argument.
      jMenuViewQueue.setSelected(true);
      jMenuViewQueue.setText(res.getString("Queues"));
      jMenuViewQueue.setBackground(backgroundColor);

      jMenuViewStorage.setSelected(true);
      jMenuViewStorage.setText(res.getString("Storage"));
      jMenuViewStorage.setBackground(backgroundColor);

      jMenuViewAlerts.setSelected(true);
      jMenuViewAlerts.setText(res.getString("Alerts"));
      jMenuViewAlerts.setBackground(backgroundColor);

      jMenuViewThumbnail.setSelected(true);
      jMenuViewThumbnail.setText(res.getString("Thumbnail"));
      jMenuViewThumbnail.setBackground(backgroundColor);

      jMenuViewPaperStock.setSelected(true);
      jMenuViewPaperStock.setText(res.getString("Paper_Stock"));
      jMenuViewPaperStock.setBackground(backgroundColor);

      // Classic view starts as the chosen layout; it is the only radio item selected here.
      jMenuViewCurrentClassic.setSelected(true);
      jMenuViewCurrentClassic.setText(res.getString("Spire_classic_view"));
      jMenuViewCurrentClassic.setBackground(backgroundColor);

      jMenuViewCurrentClassicPlus.setText(res.getString("Spire_classic_plus"));
      jMenuViewCurrentClassicPlus.setBackground(backgroundColor);

      jMenuViewCurrentCustom.setText(res.getString("Queues_view"));
      jMenuViewCurrentCustom.setBackground(backgroundColor);

      jMenuViewRefresh.setText(res.getString("Refresh_View"));
      jMenuViewRefresh.setBackground(backgroundColor);

      jMenuView.add(jMenuViewQueue);
      jMenuView.add(jMenuViewStorage);
      jMenuView.add(jMenuViewAlerts);
      jMenuView.add(jMenuViewThumbnail);
      // For rodan, Paper Stock is not added to the menu, but it still exists, keeps its listener
      // and is given a component name.
      if (!(SpireProduct.getProduct()).equalsIgnoreCase("rodan")) {
         jMenuView.add(jMenuViewPaperStock);
      }
      jMenuView.addSeparator();

      // The ButtonGroup keeps exactly one layout item selected at a time. For rodan, Classic Plus
      // joins neither the group nor the menu, so the group then holds two items instead of three.
      jMenuViewCurrentgroup.add(jMenuViewCurrentClassic);
      jMenuView.add(jMenuViewCurrentClassic); // classic
      if (!(SpireProduct.getProduct()).equalsIgnoreCase("rodan")) {
         jMenuViewCurrentgroup.add(jMenuViewCurrentClassicPlus);
         jMenuView.add(jMenuViewCurrentClassicPlus); // classic plus
      }
      jMenuViewCurrentgroup.add(jMenuViewCurrentCustom);
      jMenuView.add(jMenuViewCurrentCustom); // custom
      jMenuView.addSeparator();

      jMenuView.add(jMenuViewRefresh);

      // create menu HELP
      jMenuHelp.setText(res.getString("Help"));
      jMenuHelp.setBackground(backgroundColor);
      jMenuHelp.setMnemonic(KeyEvent.VK_H);
      jMenuHelpTopics.setText(res.getString("Topics"));
      jMenuHelpTopics.setBackground(backgroundColor);
      jMenuHelpTopics.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuHelpTopics_actionPerformed();
         }
      });
      jMenuHelpAbout.setText(res.getString("About_"));
      jMenuHelpAbout.setBackground(backgroundColor);
      jMenuHelpAbout.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuHelpAbout_actionPerformed();
         }
      });
      // add all menu items
      jMenuHelp.add(jMenuHelpTopics);
      jMenuHelp.add(jMenuHelpAbout);

      // add all menues to the main menu
      jMenuBar1.add(jMenuJob);
      jMenuBar1.add(jMenuSelection);
      jMenuBar1.add(jMenuTools);
      jMenuBar1.add(jMenuControl);
      jMenuBar1.add(jMenuView);
      jMenuBar1.add(jMenuHelp);
      // Installs the bar built above; getJMenuBar is overridden to return this same field.
      this.setJMenuBar(jMenuBar1);

      // set buttons appearance and action
      BImageUtils.setImageButtonStyle(jButtonImport);
      BImageUtils.setImageButtonStyle(jButtonCalibration);
      BImageUtils.setImageButtonStyle(jButtonResourceCenter);
      BImageUtils.setImageButtonStyle(jButtonMessageViewer);
      // The buttons are created with an icon and no text, so the tooltip is the only label the
      // user sees.
      jButtonImport.setToolTipText(res.getString("Import"));
      jButtonImport.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobImport_actionPerformed();
         }
      });
      jButtonCalibration.setToolTipText(res.getString("Calibration"));
      jButtonCalibration.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuToolsCalibration_actionPerformed();
         }
      });
      jButtonMessageViewer.setToolTipText(res.getString("Message_Viewer"));
      jButtonMessageViewer.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuToolsMessageViewer_actionPerformed();
         }
      });
      jButtonResourceCenter.setToolTipText(res.getString("Resource_Center"));
      jButtonResourceCenter.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuToolsResourceCenter_actionPerformed();
         }
      });

      // add buttons to the toolbar and add toolbar to content pane
      jToolBar.add(jButtonImport);
      jToolBar.add(jButtonResourceCenter);
      jToolBar.add(jButtonMessageViewer);
      jToolBar.add(jButtonCalibration);
      jToolBar.setBackground(backgroundColor);
      jToolBar.setBorderPainted(false);
      // A non-floatable toolbar cannot be dragged out of toolBarPanel into its own window.
      jToolBar.setFloatable(false);

      // Runs after every item and button is configured, so the permission table sets their final
      // enable and visible states; the workspace must already answer for host name, access level
      // and permissions at this point.
      updateMainFrame();

      toolBarPanel.setLayout(toolBarPanelLayout);
      toolBarPanel.add(jToolBar, BorderLayout.SOUTH);
      contentPane.add(toolBarPanel, java.awt.BorderLayout.NORTH);

      // Opening and cancelling the Job menu are both forwarded to the workspace; deselection is
      // ignored.
      jMenuJob.addMenuListener(new MenuListener() {

         public void menuSelected(MenuEvent e) {
            spireWorkSpace.jMenuJob_menuSelected(e);
         }

         public void menuDeselected(MenuEvent e) {
         }

         public void menuCanceled(MenuEvent e) {
            spireWorkSpace.jMenuJob_menuCanceled(e);
         }
      });

      jMenuJobSubmit.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobSubmit_actionPerformed();
         }
      });

      jMenuJobArchive.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobArchive_actionPerformed();
         }
      });

      jMenuJobExportPDF.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobExportPDF_actionPerformed();
         }
      });

      jMenuJobParameters.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobParameters_actionPerformed();
         }
      });

      jMenuJobPreview.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobPreview_actionPerformed();
         }
      });

      jMenuJobHistory.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobHistory_actionPerformed();
         }
      });

      jMenuJobTicketReport.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobTicketReport_actionPerformed();
         }
      });

      jMenuJobMoveToStorage.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobMoveToStorage_actionPerformed();
         }
      });

      jMenuJobAbort.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobAbort_actionPerformed();
         }
      });

      jMenuJobReorderPromote.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobReorderPromote_actionPerformed();
         }
      });

      jMenuJobReorderPromoteToTop.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobReorderPromoteToTop_actionPerformed();
         }
      });

      jMenuJobReorderDemote.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobReorderDemote_actionPerformed();
         }
      });

      jMenuJobReorderDemoteToBottom.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobReorderDemoteToBottom_actionPerformed();
         }
      });

      jMenuJobDuplicate.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobDuplicate_actionPerformed();
         }
      });

      jMenuJobDelete.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuJobDelete_actionPerformed();
         }
      });

      jMenuSelectionAll.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuSelectionAll_actionPerformed();
         }
      });

      jMenuSelectionInvert.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuSelectionInvert_actionPerformed();
         }
      });

      // For the Tools menu only opening is forwarded; deselection and cancellation do nothing.
      jMenuTools.addMenuListener(new MenuListener() {

         public void menuSelected(MenuEvent e) {
            spireWorkSpace.jMenuTools_menuSelected(e);
         }

         public void menuDeselected(MenuEvent e) {
         }

         public void menuCanceled(MenuEvent e) {
         }

      });

      jMenuToolsPrinterMonitor.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuToolsPrinterMonitor_actionPerformed();
         }
      });

      // As with Tools, only the opening of the Control menu reaches the workspace.
      jMenuControl.addMenuListener(new MenuListener() {

         public void menuSelected(MenuEvent e) {
            spireWorkSpace.jMenuControl_menuSelected(e);
         }

         public void menuDeselected(MenuEvent e) {
         }

         public void menuCanceled(MenuEvent e) {
         }

      });

      jMenuControlSuspendPrint.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuControlSuspendPrint_actionPerformed();
         }
      });
      jMenuControlResumePrint.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuControlResumePrint_actionPerformed();
         }
      });

      jMenuControlSuspendProcess.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuControlSuspendProcess_actionPerformed();
         }
      });

      jMenuControlResumeProcess.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuControlResumeProcess_actionPerformed();
         }
      });

      // The View handlers get the event so the workspace receives the check box or radio item that
      // fired.
      jMenuViewQueue.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuViewQueue_actionPerformed(e);
         }
      });

      jMenuViewStorage.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuViewStorage_actionPerformed(e);
         }
      });

      jMenuViewAlerts.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuViewAlerts_actionPerformed(e);
         }
      });

      jMenuViewThumbnail.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuViewThumbnail_actionPerformed(e);
         }
      });

      jMenuViewPaperStock.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuViewPaperStock_actionPerformed(e);
         }
      });

      jMenuViewCurrentClassic.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuViewCurrentClassic_actionPerformed(e);
         }
      });

      jMenuViewCurrentClassicPlus.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuViewCurrentClassicPlus_actionPerformed(e);
         }
      });

      jMenuViewCurrentCustom.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuViewCurrentCustom_actionPerformed(e);
         }
      });

      jMenuViewRefresh.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            spireWorkSpace.jMenuViewRefresh_actionPerformed(e);
         }
      });

   }
   
   /**
    * Rebuilds the title and reapplies the permission table from the workspace's current state, so
    * calling it again after that state changes refreshes the frame. Each item it handles is set in
    * both branches, so a later call can re-enable what an earlier call disabled.
    */
   public void updateMainFrame() {
      String hostname = null;
      String title = "";
      // Remote mode takes the host from the SERVER_INFO ServerName parameter and falls back to an
      // empty name on any exception, which gives a title of the remote label followed by a colon
      // and a space with no host.
      if (spireWorkSpace.remote) {
         try {
            IDataGroup dataGroup = spireWorkSpace.getConfigurationDocBean().GetCurrentInfoForGroup("SERVER_INFO");
            hostname = dataGroup.GetParamByRelPath("ServerName").getStringValue();
         }
         catch (Exception ex) {
            hostname = "";
         }
         title = res.getString("Remote_Workspace") + ": ";
      }
      else {
         // Local mode asks the workspace for the host name and prefixes it with the bundle's Spire
         // text and a space.
         hostname = spireWorkSpace.getHostname();
         title = res.getString("Spire") + " ";
      }
      // The access level is itself a bundle key: with host srv1 and level Admin in local mode the
      // title becomes the Spire text, a space, srv1, a spaced dash and the bundle's Admin text. A
      // null or empty level leaves the dash part off.
      String accessLevelText = spireWorkSpace.getAccessLevel();
      if ((accessLevelText != null) && (accessLevelText.length() > 0))
         setTitle(title + hostname + " - " + res.getString(accessLevelText));
      else
         setTitle(title + hostname);
      // Cached for processWindowEvent. When the table is null nothing below runs, so items keep
      // their previous state: after construction that means everything enabled and Printer
      // Simulation hidden.
      tablePermitions = spireWorkSpace.getTablePermitions();
      Object permission = null;
      Object preferencePermission = null;
      if (tablePermitions != null) {
         //can't be visible for PrintSimulator table value:
         permission = tablePermitions.get("PrintSimulator");
         // Printer Simulation uses the opposite default to the rest: a missing entry hides it and
         // only an explicit true shows it.
         if (permission != null && ((Boolean)permission).booleanValue()) {
            jMenuJobPrinterSimulation.setVisible(true);
         }
         else {
            jMenuJobPrinterSimulation.setVisible(false);
         }

         //can't be enabled for ImportWindowOperation table value:
         permission = tablePermitions.get("ImportWindowOperation");
         // From here on a missing entry means enabled and only an explicit false disables, for
         // example no ImportWindowOperation key leaves the Import button enabled. Only the Import
         // button is tied to this entry, not the Import menu item.
         if (permission != null && ((Boolean)permission).booleanValue() == false) {
            jButtonImport.setEnabled(false);
         }
         else {
            jButtonImport.setEnabled(true);
         }

         //can't be enabled for MessageViewer table value:
         permission = tablePermitions.get("MessageViewer");
         // The MessageViewer entry governs both this toolbar button and the Tools menu item
         // further down; Calibration likewise governs its button and its menu item.
         if (permission != null && ((Boolean)permission).booleanValue() == false) {
            jButtonMessageViewer.setEnabled(false);
         }
         else {
            jButtonMessageViewer.setEnabled(true);
         }

         //can't be enabled for Calibration table value:
         permission = tablePermitions.get("Calibration");
         if (permission != null && ((Boolean)permission).booleanValue() == false) {
            jButtonCalibration.setEnabled(false);
         }
         else {
            jButtonCalibration.setEnabled(true);
         }

         //can't be enabled for MessageViewer table value:
         permission = tablePermitions.get("MessageViewer");
         if (permission != null && ((Boolean)permission).booleanValue() == false) {
            jMenuToolsMessageViewer.setEnabled(false);
         }
         else {
            jMenuToolsMessageViewer.setEnabled(true);
         }

         //can't be enabled for Accounting table value:
         permission = tablePermitions.get("Accounting");
         if (permission != null && ((Boolean)permission).booleanValue() == false) {
            jMenuToolsAccounting.setEnabled(false);
         }
         else {
            jMenuToolsAccounting.setEnabled(true);
         }

         //can't be enabled for PrinterMonitor table value:
         permission = tablePermitions.get("PrinterMonitor");
         // Printer Monitor is set even for products where it was never added to the Tools menu.
         if (permission != null && ((Boolean)permission).booleanValue() == false) {
            jMenuToolsPrinterMonitor.setEnabled(false);
         }
         else {
            jMenuToolsPrinterMonitor.setEnabled(true);
         }

         //can't be enabled for Calibration table value:
         permission = tablePermitions.get("Calibration");
         if (permission != null && ((Boolean)permission).booleanValue() == false) {
            jMenuToolsCalibration.setEnabled(false);
         }
         else {
            jMenuToolsCalibration.setEnabled(true);
         }

         //can't be enabled for Gradations table value:
         permission = tablePermitions.get("Gradations");
         if (permission != null && ((Boolean)permission).booleanValue() == false) {
            jMenuToolsGradation.setEnabled(false);
         }
         else {
            jMenuToolsGradation.setEnabled(true);
         }
         //can't be enabled for SpotColorEditor table value:
         permission = tablePermitions.get("SpotColorEditor");
         if (permission != null && ((Boolean)permission).booleanValue() == false) {
            jMenuToolsSpotColor.setEnabled(false);
         }
         else {
            jMenuToolsSpotColor.setEnabled(true);
         }

         //can't be enabled when both AdminOptions and PreferenceOptions table values deny it:
         permission = tablePermitions.get("AdminOptions");
         preferencePermission = tablePermitions.get("PreferenceOptions");
         // Administration is disabled only when AdminOptions and PreferenceOptions are both
         // explicitly false; if either is true or absent it stays enabled, so AdminOptions false
         // with PreferenceOptions missing still enables it.
         if ((permission != null && ((Boolean)permission).booleanValue() == false) &&
               (preferencePermission != null && ((Boolean)preferencePermission).booleanValue() == false)) {
            jMenuToolsAdministration.setEnabled(false);
         }
         else {
            jMenuToolsAdministration.setEnabled(true);
         }

         //can't be enabled for Resources_Center_Items table value:
         permission = tablePermitions.get("Resources_Center_Items");
         // One entry controls both the Resource Center menu item and its toolbar button together.
         if (permission != null && ((Boolean)permission).booleanValue() == false) {
            jMenuToolsResourceCenter.setEnabled(false);
            jButtonResourceCenter.setEnabled(false);
         }
         else {
            jMenuToolsResourceCenter.setEnabled(true);
            jButtonResourceCenter.setEnabled(true);
         }

         //can't be enabled for Topics table value:
         permission = tablePermitions.get("Topics");
         // The Help items follow the same rule. Apart from Printer Simulation, the Job, Selection,
         // Control and View items are never changed by this method.
         if (permission != null && ((Boolean)permission).booleanValue() == false) {
            jMenuHelpTopics.setEnabled(false);
         }
         else {
            jMenuHelpTopics.setEnabled(true);
         }

         //can't be enabled for AboutWindow table value:
         permission = tablePermitions.get("AboutWindow");
         if (permission != null && ((Boolean)permission).booleanValue() == false) {
            jMenuHelpAbout.setEnabled(false);
         }
         else {
            jMenuHelpAbout.setEnabled(true);
         }

      }
   }

   /**
    * The superclass call comes first so registered window listeners still see every event before
    * the frame acts on it.
    */
   protected void processWindowEvent(WindowEvent e) {
      super.processWindowEvent(e);
      if (e.getID() == WindowEvent.WINDOW_CLOSING)  {
         // Exits when there is no table, no ExitWorkspace entry or an entry of true; only an
         // explicit false keeps the window open, since the default close action does nothing. The
         // exit handler is called with a null event, so it must not rely on one.
         Object permission = (tablePermitions != null) ? tablePermitions.get("ExitWorkspace") : null;
         if (permission == null || ((Boolean) permission).booleanValue() == true)
            spireWorkSpace.jMenuJobExitWorkspace_actionPerformed(null);
      }
      if (e.getID() == WindowEvent.WINDOW_OPENED)  {
         // The status panel and desktop are obtained when the window opens, placed in the centers
         // of toolBarPanel and the content pane and laid out, and only then is the desktop told to
         // load, so LoadDesktop runs with the desktop already inside the frame.
         statusPanel = spireWorkSpace.getStatusPanel();
         toolBarPanel.add(statusPanel, BorderLayout.CENTER);
         desktop = spireWorkSpace.getDesktop();
         contentPane.add(desktop, BorderLayout.CENTER);
         contentPane.doLayout();
         desktop.LoadDesktop();

      }
      else if (e.getID() == WindowEvent.WINDOW_ICONIFIED)  {
         //force repainting of the menu bar
         JMenu tempMenu = new JMenu();
         // A throwaway menu is added, its popup flagged as selected, then removed and dropped, so
         // the bar passes through a selection change and returns to its original set of menus.
         jMenuBar1.add(tempMenu);
         tempMenu.getPopupMenu().menuSelectionChanged(true);
         jMenuBar1.remove(tempMenu);
         tempMenu = null;
      }
   }

   public void SavePreferences(Preferences preferences) {
      // The extended state is saved every time. It is a bit mask compared here as a whole value,
      // so a combined state such as iconified plus maximized (1 | 6 = 7) does not equal ICONIFIED
      // and its bounds are still saved.
      int state = this.getExtendedState();
      preferences.SetWindowState("MainFrame", state);

      Rectangle bounds = this.getBounds();

      if (state != Frame.ICONIFIED) {
         // When maximized both ways or horizontally, the origin moves to 0 and the width grows by
         // twice the old offset: with x = -4 and width 808 the saved width is 808 + 2 * -4 = 800
         // and x is 0.
         if (state == Frame.MAXIMIZED_BOTH || state == Frame.MAXIMIZED_HORIZ) {
            bounds.width += 2*bounds.x;
            bounds.x = 0;
         }

         // The height gets the same treatment under the same condition: y = -4 and height 608 give
         // a saved height of 600 and y of 0.
         if (state == Frame.MAXIMIZED_BOTH || state == Frame.MAXIMIZED_HORIZ) {
            bounds.height += 2*bounds.y;
            bounds.y = 0;
         }

         // The key MainFrame must match the one LoadPreference reads back.
         preferences.SetBounds("MainFrame", bounds);
      }
   }

   /**
    * The state is restored before the bounds, and bounds are skipped when the saved state is
    * exactly ICONIFIED, matching SavePreferences, which writes no bounds in that case.
    */
   public void LoadPreference(Preferences preferences) {
      int state = preferences.GetWindowState("MainFrame");
      this.setExtendedState(state);
      if (state != Frame.ICONIFIED)
       this.setBounds(preferences.GetBounds("MainFrame"));
   }

   /**
    * Returns the field directly instead of asking the root pane, so it gives the bar built in
    * jbInit even before setJMenuBar has run.
    */
   public JMenuBar getJMenuBar() {
      return jMenuBar1;
   }

   /**
    * Gives the frame and each menu, menu item and toolbar button a component name from
    * SpireWorkspaceIDsDefs, so every one carries a fixed name. Items left out of the menus for the
    * current product or mode are named too.
    */
   private void setTestabilityIDs() {
      this.setName(SpireWorkspaceIDsDefs.mainFrame.getID());
      jMenuJob.setName(SpireWorkspaceIDsDefs.mainMenuJob.getID());
      jMenuJobImport.setName(SpireWorkspaceIDsDefs.mainMenuItemImport.getID());
      jMenuJobSubmit.setName(SpireWorkspaceIDsDefs.mainMenuItemSubmit.getID());
      jMenuJobArchive.setName(SpireWorkspaceIDsDefs.mainMenuItemArchive.getID());
      jMenuJobRetrieve.setName(SpireWorkspaceIDsDefs.mainMenuItemRetrieve.getID());
      jMenuJobExportPDF.setName(SpireWorkspaceIDsDefs.mainMenuItemExportPDF.getID());
      jMenuJobParameters.setName(SpireWorkspaceIDsDefs.mainMenuItemJobParameters.getID());
      jMenuJobPreview.setName(SpireWorkspaceIDsDefs.mainMenuItemJobPreview.getID());
      jMenuJobHistory.setName(SpireWorkspaceIDsDefs.mainMenuItemJobHistory.getID());
      jMenuJobTicketReport.setName(SpireWorkspaceIDsDefs.mainMenuItemJobTicketReport.getID());
      jMenuJobMoveToStorage.setName(SpireWorkspaceIDsDefs.mainMenuItemMoveToStorage.getID());
      jMenuJobAbort.setName(SpireWorkspaceIDsDefs.mainMenuItemAbort.getID());
      jMenuJobReorder.setName(SpireWorkspaceIDsDefs.mainMenuReorder.getID());
      jMenuJobReorderPromote.setName(SpireWorkspaceIDsDefs.mainMenuItemPromote.getID());
      jMenuJobReorderPromoteToTop.setName(SpireWorkspaceIDsDefs.mainMenuItemPromoteToTop.getID());
      jMenuJobReorderDemote.setName(SpireWorkspaceIDsDefs.mainMenuItemDemote.getID());
      jMenuJobReorderDemoteToBottom.setName(SpireWorkspaceIDsDefs.mainMenuItemDemoteToBottom.getID());
      jMenuJobDelete.setName(SpireWorkspaceIDsDefs.mainMenuItemDelete.getID());
      jMenuJobDuplicate.setName(SpireWorkspaceIDsDefs.mainMenuItemDuplicate.getID());
      jMenuJobLogonAs.setName(SpireWorkspaceIDsDefs.mainMenuItemLogonAs.getID());
      jMenuJobPrinterSimulation.setName(SpireWorkspaceIDsDefs.mainMenuItemPrinterSimulation.getID());
      jMenuJobRestart.setName(SpireWorkspaceIDsDefs.mainMenuItemRestart.getID());
      jMenuJobExitWorkspace.setName(SpireWorkspaceIDsDefs.mainMenuItemExitWorkspace.getID());
      jMenuJobExit.setName(SpireWorkspaceIDsDefs.mainMenuItemExit.getID());
      jMenuSelection.setName(SpireWorkspaceIDsDefs.mainMenuSelection.getID());
      jMenuSelectionAll.setName(SpireWorkspaceIDsDefs.mainMenuItemSelectionAll.getID());
      jMenuSelectionInvert.setName(SpireWorkspaceIDsDefs.mainMenuItemSelectionInvert.getID());
      jMenuTools.setName(SpireWorkspaceIDsDefs.mainMenuTools.getID());
      jMenuToolsMessageViewer.setName(SpireWorkspaceIDsDefs.mainMenuItemMessageViewer.getID());
      jMenuToolsAccounting.setName(SpireWorkspaceIDsDefs.mainMenuItemAccounting.getID());
      jMenuToolsPrinterMonitor.setName(SpireWorkspaceIDsDefs.mainMenuItemPrinterMonitor.getID());
      jMenuToolsCalibration.setName(SpireWorkspaceIDsDefs.mainMenuItemCalibration.getID());
      jMenuToolsGradation.setName(SpireWorkspaceIDsDefs.mainMenuItemGradation.getID());
      jMenuToolsTrayAlignment.setName(SpireWorkspaceIDsDefs.mainMenuItemTrayAlignment.getID());
      jMenuToolsSpotColor.setName(SpireWorkspaceIDsDefs.mainMenuItemSpotColor.getID());
      jMenuToolsResourceCenter.setName(SpireWorkspaceIDsDefs.mainMenuItemResourceCenter.getID());
      jMenuToolsImpositionTemplatesBuilder.setName(SpireWorkspaceIDsDefs.mainMenuItemImpositionTemplatesBuilder.getID());
      jMenuToolsAdministration.setName(SpireWorkspaceIDsDefs.mainMenuItemAdministration.getID());
      jMenuToolsPDFanalyzer.setName(SpireWorkspaceIDsDefs.mainMenuItemPDFanalyzer.getID());
      jMenuToolsConnections.setName(SpireWorkspaceIDsDefs.mainMenuItemConnections.getID());
      jMenuControl.setName(SpireWorkspaceIDsDefs.mainMenuControl.getID());
      jMenuControlSuspendPrint.setName(SpireWorkspaceIDsDefs.mainMenuItemSuspendPrint.getID());
      jMenuControlResumePrint.setName(SpireWorkspaceIDsDefs.mainMenuItemResumePrint.getID());
      jMenuControlSuspendProcess.setName(SpireWorkspaceIDsDefs.mainMenuItemSuspendProcess.getID());
      jMenuControlResumeProcess.setName(SpireWorkspaceIDsDefs.mainMenuItemResumeProcess.getID());
      jMenuView.setName(SpireWorkspaceIDsDefs.mainMenuView.getID());
      jMenuViewQueue.setName(SpireWorkspaceIDsDefs.mainCheckBoxMenuItemQueue.getID());
      jMenuViewStorage.setName(SpireWorkspaceIDsDefs.mainCheckBoxMenuItemStorage.getID());
      jMenuViewAlerts.setName(SpireWorkspaceIDsDefs.mainCheckBoxMenuItemAlerts.getID());
      jMenuViewThumbnail.setName(SpireWorkspaceIDsDefs.mainCheckBoxMenuItemThumbnail.getID());
      jMenuViewPaperStock.setName(SpireWorkspaceIDsDefs.mainCheckBoxMenuItemPaperStock.getID());
      jMenuViewCurrentClassic.setName(SpireWorkspaceIDsDefs.mainMenuItemClassic.getID());
      jMenuViewCurrentClassicPlus.setName(SpireWorkspaceIDsDefs.mainMenuItemClassicPlus.getID());
      jMenuViewCurrentCustom.setName(SpireWorkspaceIDsDefs.mainMenuItemCustom.getID());
      jMenuViewRefresh.setName(SpireWorkspaceIDsDefs.mainMenuItemRefresh.getID());
      jMenuHelp.setName(SpireWorkspaceIDsDefs.mainMenuHelp.getID());
      jMenuHelpTopics.setName(SpireWorkspaceIDsDefs.mainMenuItemTopics.getID());
      jMenuHelpAbout.setName(SpireWorkspaceIDsDefs.mainMenuItemAbout.getID());
      jButtonImport.setName(SpireWorkspaceIDsDefs.mainButtonImport.getID());
      jButtonCalibration.setName(SpireWorkspaceIDsDefs.mainButtonCalibration.getID());
      jButtonMessageViewer.setName(SpireWorkspaceIDsDefs.mainButtonMessageViewer.getID());
      jButtonResourceCenter.setName(SpireWorkspaceIDsDefs.mainButtonResourceCenter.getID());
   }
}
