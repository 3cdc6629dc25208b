/*
 * Builds a Swing panel that lists the VI elements of feed folders in three tabs (VPS, VIPP and
 * PPML), each holding a tree of folders, next to a card panel that shows the selected folder's
 * elements either as a details table or as a preview table with a thumbnail and property labels.
 * In init the bean registers with the shared resource-center document bean and asks for all
 * folders. Folder and element add/delete events then arrive through the four sendUpdate overloads,
 * which update the trees and three HashMap caches keyed by shared job name. Selecting a tree node
 * fills the table from the cache, or requests that folder's elements when nothing is cached. The
 * details and preview tables share one TableSorter over one STableModel, so switching views only
 * changes column widths and the visible card.
 */
package com.obnetia.spire.resourcecenter.vielements;

import com.obnetia.brisque.common.ui.BColorMapButtonGroup;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.resourcecenterutils.AbstractResourceCenterBean;
import com.obnetia.spire.javabase.guiutils.stable.SHeaderColumn;
import com.obnetia.spire.javabase.guiutils.stable.STable;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;
import com.obnetia.spire.javabase.guiutils.stable.TableSorter;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.logger.TraceFileNotFoundException;
import com.obnetia.spire.javabase.utils.BMPLoader;
import com.obnetia.spire.javabase.workspaceutils.ArchiveJobApplication;
import com.obnetia.spire.resourcecenter.application.ResourceCenterIDsDefs;
import com.obnetia.spire.resourcecenter.util.CommonDefs;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceCenterDocBean;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common.BaseFolder;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common.VIPPFolder;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.AddVIElementsEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.AddVIElementsListener;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.AddVIFolderEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.AddVIFolderListener;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.DeleteVIElementsEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.DeleteVIElementsListener;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.DeleteVIFolderEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.DeleteVIFolderEventListener;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Beans that implements resource center view VI elements tab shows tabbed images icons
 * contain submitted time of VI elements, size, source file, path, feed direction export.
 * View buttons are used to change view mode between details view and preview view.<br>
 * Bean must be listener for send of events:<br>
 *  - when admin add/remove feed folders<br>
 *  - when VI elements added or removed for feed folder<br>
 */
public class VIElementsBean extends AbstractResourceCenterBean implements AddVIFolderListener, DeleteVIFolderEventListener,
  AddVIElementsListener, DeleteVIElementsListener {
  
  /**
   * Filled once in the static initializer for the default locale; every column caption, card name,
   * tab title and button text below is read from it.
   */
  private static ResourceBundle res; // bundle for default locale
  
  private JPanel m_TabbedPanel = new JPanel();
  private BColorMapButtonGroup viewButtons;
  private SButton m_ArchiveButton = new SButton();
  private SButton m_DeleteButton = new SButton();
  /**
   * Base path handed to BColorMapButtonGroup, which loads the icons of the two view buttons from
   * it.
   */
  private static final String RESOURCES_PATH = "com/obnetia/brisque/common/ui/filechooser/images/chooser"; // icos path for view buttons
  
  /**
   * Localized header captions. The two column-width methods find columns by comparing header
   * values with these strings, so header texts and these constants must stay equal.
   */
  private static final String IconColumnName;
  private static final String ElementNameColumnName;
  private static final String SystemNameColumnName;
  private static final String SubmittedTimeColumnName;
  /**
   * Width used for the wide text columns; also the minimum width they keep in details view.
   */
  private static final int DefaultColumnSize = 90;
  /**
   * Minimum width of the narrow columns (submitted time, size, feed direction, icon) in details
   * view.
   */
  private static final int MinColumnSize = 60;
  private static final String SizeColumnName;
  private static final String SourceFileColumnName;
  private static final String FeedDirectionColumnName;
  
  private static final String UP_FOLDER;
  private static final String NEW_FOLDER;
  /**
   * LIST_VIEW and INFO_VIEW serve both as the view buttons' action commands and as the CardLayout
   * card names, so a button's command can be passed straight to CardLayout.show.
   */
  private static final String LIST_VIEW;
  private static final String INFO_VIEW;
  
  /**
   * Localized type names used as tab titles, as the type argument of requests to the document
   * bean, and as the values that incoming events' getVIType results are compared to with equals.
   */
  public static final String VPS;
  public static final String PPML;
  public static final String VIPP;
  
  // tree tabs indexes
  private static final int VPS_TREE_PANEL_INDEX = 0;
  /**
   * These indexes must match the order of addTab calls in initTabbedPane, because the code looks
   * up tabs by index with getComponentAt.
   */
  private static final int VIPP_TREE_PANEL_INDEX = 1;
  private static final int PPML_TREE_PANEL_INDEX = 2;  
  
  private JPanel m_BasePanel = new JPanel();
  private JPanel m_ViewPanel = new JPanel();
  private SLabel m_ViewLabel = new SLabel();
  private STable m_STable = null;
  private BTabbedPane m_TabbedPane = null;
  private STableModel m_STableModel = null;
  private TableSorter m_TableSorter = null;
  private CardLayout m_card_layout = new CardLayout();
  /**
   * Looked up while the field is initialized. doDelete, doArchive and
   * baseFolderTreeSelectionChanged check it for null, but init dereferences it directly.
   */
  private ResourceCenterDocBean m_resourceCenterDocBean = (ResourceCenterDocBean)DocManager.GetDocBean("RESOURCE_CENTER");
  private boolean isInit = false;
  private boolean isVIIP_RequestSended = false; // does request to get all feed folders sended
  private boolean isPPML_RequestSended = false ; // does request to get all feed folders sended  
  
  /**
   * Splits a VIPP shared job name into tokens in processAddVIPPFolder. Every token after the first
   * names a parent node.
   */
  private String SHARED_JOB_NAME_SEPARATOR = "_";  // used to processing of VIPP folders for tree structures 
  
  /**
   * Maps a shared job name to an ArrayList of Object[] table rows. Index 2 of each row is the name
   * matched on delete.
   */
  private HashMap m_VPSMap = new HashMap();  // cashes VI elements for sharedJobName  
  private HashMap m_PPMLMap = new HashMap(); // cashes VI elements for sharedJobName    
  private HashMap m_VIPPMap = new HashMap(); // cashes VI elements for sharedJobName    
  
  private LabelPanel m_LabelPanel = new LabelPanel();
    
  private Logger m_Logger = null;
  
  /**
   * Card shown for INFO_VIEW: the preview table in the centre and the thumbnail with property
   * labels on the east side.
   */
  private JPanel m_previewPanel = new JPanel();  // preview mode panel that contain information about each VI element 
  private STable m_PreviewSTable = null;
  
  private JSplitPane m_splitPane = new JSplitPane();
  
  private JDialog m_Parent = null;
  
  // trees of feed folders, one per VI type
  private JTree m_vps_Tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode(), true));
  private JTree m_ppml_Tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode(), true));
  private JTree m_vipp_Tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode(), false));
  
  /**
   * Shows the scaled BMP thumbnail of the selected preview row, or the default icon when there is
   * none.
   */
  JLabel m_ThubmailIconLabel = new JLabel();
  private ImageIcon m_DefaultThubmailIcon = BAAUtils.loadImageIcon(CommonDefs.ICONS_PATH + "no_thumbnail.gif"); // image view when no thubmail
  
  private static final int defaultScalingHeight = 37;
  private static final int defaultScalingWidth = 53;
  private boolean isPreviewMode = false;
  /**
   * Bounding box for preview thumbnails. processValueChanged shrinks only the longer side down to
   * it and scales the shorter side by the same factor.
   */
  private static final long defaultThubmailScalingHeight = 107; 
  private static final long defaultThubmailScalingWidth = 107;  
  
  /**
   * Started by doDelete just before a folder delete request. If no DeleteVIFolderEvent arrives
   * within 20 seconds it fires VIActionListener, which restores the cursor and stops itself.
   */
  private Timer m_Timer = new Timer(20000, new VIActionListener());
  
  /**
   * Column order fixes the row indexes used elsewhere: 0 holds the thumbnail path read by the
   * preview, 2 is the name used to delete and match elements, and 3 to 6 feed the preview labels.
   */
  private SHeaderColumn m_HeaderColumns[] = {
    new SHeaderColumn(IconColumnName, 60, false),      
    new SHeaderColumn(ElementNameColumnName, DefaultColumnSize, false), 
    new SHeaderColumn(SystemNameColumnName, DefaultColumnSize, false), 
    new SHeaderColumn(SubmittedTimeColumnName, MinColumnSize, false), 
    new SHeaderColumn(SizeColumnName, MinColumnSize, false), 
    new SHeaderColumn(SourceFileColumnName, DefaultColumnSize, false), 
    new SHeaderColumn(FeedDirectionColumnName, MinColumnSize, false)
};
  
/**
 * Largest number of names sent in one deleteVIElements request. Bigger selections are split into
 * batches of this size.
 */
private int NUMBER_SEND_MAX_DELELTED_ELEMENTS = 100; // max elements for sending delele elements message

  
static {
  // Runs once per class load, so a locale change after loading does not affect these captions.
  java.util.Locale locale = Locale.getDefault();
  res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes",
      locale);
  IconColumnName = res.getString("Icon");
  ElementNameColumnName = res.getString("Element_Name");
  SystemNameColumnName = res.getString("System_Name");
  SubmittedTimeColumnName = res.getString("Submitted_Time");
  SizeColumnName = res.getString("Size");
  SourceFileColumnName = res.getString("Source_File");
  FeedDirectionColumnName = res.getString("Feed_Direction");  
  UP_FOLDER = res.getString("up_folder");
  NEW_FOLDER = res.getString("new_folder");
  LIST_VIEW = res.getString("list_view");
  INFO_VIEW = res.getString("thumb_view");
  
  VPS = res.getString("VPS");
  PPML = res.getString("PPML");
  VIPP = res.getString("VIPP");  
}  

  /**
   * Creates an instance of {@code VIElementsBean} for specified parent dialog
   * @param dialog specified parent dialog
   */
  public VIElementsBean(JDialog dialog)
  {   
    // The parent dialog is used for confirm dialogs, the wait cursor and the archive dialog, and
    // it is reset by the timer listener.
    m_Parent = dialog;
    try {
      // If no trace file is found the logger stays null, and loginfo then drops messages instead
      // of failing.
      m_Logger = SLogManager.getLogger("ResourceCenter");    
    } catch (TraceFileNotFoundException exc) {
      exc.printStackTrace();
    }    
    try {
      // Failures in jbInit are only printed, so the bean can end up partly built.
      // setTestabilityIDs must run after it, because it uses the tabbed pane and table that jbInit
      // creates.
      jbInit();
      setTestabilityIDs();
    }
    catch(Exception e) {
        e.printStackTrace();
    }
  }
  
  /**
   * Null-safe logging helper, since the logger may not have been created.
   */
  private void loginfo(String message) {
    if(m_Logger != null) {
      m_Logger.info(message);
    }
  } 

  private void jbInit() {    
    // UIManager.put changes the look-and-feel defaults for the whole application, so scroll bars
    // created anywhere afterwards also get this width and thumb colour.
    UIManager.put("ScrollBar.width", new Integer(14));
    UIManager.put("ScrollBar.thumb", new Color(220,220,220));    
    
    m_ThubmailIconLabel.setIcon(m_DefaultThubmailIcon);
    m_ThubmailIconLabel.setPreferredSize(new Dimension(110, 110));      
    m_ThubmailIconLabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.gray, new Color(178, 178, 178), new Color(124, 124, 124)));
        
    this.setBackground(CommonDefs.BASE_BACKGROUND);
    m_TabbedPanel.setBackground(CommonDefs.BASE_BACKGROUND);
    m_BasePanel.setBackground(CommonDefs.BASE_BACKGROUND);    
    m_ViewPanel.setBackground(CommonDefs.BASE_BACKGROUND);
    
    // view mode buttons
    viewButtons = new BColorMapButtonGroup(RESOURCES_PATH, false);
    viewButtons.addButton(Color.red, LIST_VIEW, res.getString("Details"));
    viewButtons.addButton(Color.green, INFO_VIEW, res.getString("Preview")); 
    viewButtons.setSelection(LIST_VIEW);
    viewButtons.addActionListener(new ChangeViewsAction());
    viewButtons.setMinimumSize(viewButtons.getPreferredSize());    
    m_TabbedPanel.setSize(new Dimension(162, 236));
    m_TabbedPanel.setMinimumSize(new Dimension(0,238));
        
    m_TabbedPanel.setLayout(new BorderLayout());
    
    // archive and delete buttons
    m_ArchiveButton.setBounds(new Rectangle(518, 7, 70, 20));
    m_ArchiveButton.setText(res.getString("Archive"));
    
    m_DeleteButton.setBounds(new Rectangle(443, 7, 70, 20));
    m_DeleteButton.setText(res.getString("Delete"));        
    
    this.setLayout(new BorderLayout());
    m_BasePanel.setPreferredSize(new Dimension(425, 239));
    // The base panel switches between the LIST_VIEW and INFO_VIEW cards added by initTable and
    // initPreviewPanel.
    m_BasePanel.setLayout(m_card_layout);    
        
    m_ViewPanel.setPreferredSize(new Dimension(573, 25));
    m_ViewPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 3, 0));    
    m_ViewLabel.setText(res.getString("View_"));    
    m_ViewPanel.add(m_ViewLabel, null);
    m_ViewPanel.add(viewButtons);
    
    JPanel buttonsPanel = new JPanel();
    buttonsPanel.setBackground(CommonDefs.BASE_BACKGROUND);
    buttonsPanel.setLayout(null);
    buttonsPanel.setPreferredSize(new Dimension(588, 35));
    buttonsPanel.add(m_ArchiveButton);
    buttonsPanel.add(m_DeleteButton);
    
    m_splitPane.setBorder(BorderFactory.createEtchedBorder(new Color(180, 180, 180), new Color(225, 225, 225)));
    
    m_splitPane.setLeftComponent(m_TabbedPanel);
    m_splitPane.setRightComponent(m_BasePanel);
    
    // The left pane holds the tab trees and the right pane holds the card panel. The divider
    // starts 127 pixels from the left.
    m_splitPane.setDividerLocation(127);
    m_splitPane.setDividerSize(2);    
    this.add(m_splitPane, BorderLayout.CENTER);
    this.add(m_ViewPanel, BorderLayout.NORTH);
    this.add(buttonsPanel, BorderLayout.SOUTH);
      
    // Order matters: initTable creates m_TableSorter, which initPreviewPanel reuses for the
    // preview table, and the first card added becomes the one shown.
    initTabbedPane();
    initTable();
    initPreviewPanel();
    
    // Button handlers are attached last, after all components they touch exist.
    m_ArchiveButton.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){doArchive();}                
    });
    
    m_DeleteButton.addActionListener(new ActionListener(){
    public void actionPerformed(ActionEvent e){doDelete();}                
    });    
  }    
  
  private void setTestabilityIDs() {
    // Gives the main components fixed names taken from ResourceCenterIDsDefs so they can be found
    // by name.
    m_TabbedPane.setName(ResourceCenterIDsDefs.viTabbedPane.getID());

    m_vps_Tree.setName(ResourceCenterIDsDefs.viVPSTree.getID());
    m_vipp_Tree.setName(ResourceCenterIDsDefs.viVIPPTree.getID());
    m_ppml_Tree.setName(ResourceCenterIDsDefs.viPPMLTree.getID());
    
    m_STable.getTable().setName(ResourceCenterIDsDefs.viTable.getID());
    
    viewButtons.setName(ResourceCenterIDsDefs.viViewButtonsPanel.getID());
    
    m_DeleteButton.setName(ResourceCenterIDsDefs.viDeleteButton.getID());
    
    m_ArchiveButton.setName(ResourceCenterIDsDefs.viArchiveButton.getID());
  }
  
  /**
   * Deletes VI elements if more then ones selected in the table and does bean clean up for delete
   * sharedJobName folder when table doesn have any selected elements
   */
  private void doDelete() {
    // Without the document bean no delete request can be sent, so nothing happens.
    if(m_resourceCenterDocBean == null) {
      return;
    }        
    String sharedJobName = null;
    // Every tab component is a TreePanel, and its m_type names the VI type sent with the request.
    TreePanel panel = (TreePanel)m_TabbedPane.getSelectedComponent();
    String type = panel.m_type;
    DefaultMutableTreeNode node = (DefaultMutableTreeNode)panel.m_JTree.getLastSelectedPathComponent();
    if (node != null) {     
      Object object = node.getUserObject();      
      if (object != null) {
        // sharedJobName stays null when no node or the root is selected; the folder-delete branch
        // below then does nothing.
        sharedJobName = ((BaseFolder)object).getSharedJobName();
      }
    }    
    // Rows are view indexes of the details table. They are converted to model values through the
    // table's sorter, so the sorted order does not matter.
    int[] rows = m_STable.getTable().getSelectedRows();
    if(rows.length > 0) {
      int f = SOptionPane.showConfirmDialog(m_Parent,res.getString("viMessageContent"),res.getString("viMessage"),SOptionPane.YES_NO_OPTION);
      // Only a Yes from the dialog continues; any other answer cancels the delete.
      if (f != SOptionPane.YES_OPTION){ return; }
      // large selections are split into several delete requests
      if(rows.length > NUMBER_SEND_MAX_DELELTED_ELEMENTS) {  
        // For example, 250 selected rows give size = 2: two requests of 100 names, then
        // lastElements = 250 - 200 = 50 in a final request. currentIndex walks the rows array once
        // across all batches.
        int size = rows.length / NUMBER_SEND_MAX_DELELTED_ELEMENTS;        
        String[] elements = null;
        int currentIndex = 0;
        for(int i=0; i<size; i++) {
          elements = new String[NUMBER_SEND_MAX_DELELTED_ELEMENTS];          
          for(int j=0; j<NUMBER_SEND_MAX_DELELTED_ELEMENTS; j++) {              
            TableSorter sorter = m_STable.getTable().getSorter();
            // Column 2 holds the element name that the document bean and DeleteVIElementsEvent use
            // to identify elements.
            elements[j] = (String)sorter.getValueAt(rows[currentIndex++], 2);            
          }
          m_resourceCenterDocBean.deleteVIElements(type, sharedJobName, elements);                              
        }        
        int lastElements = rows.length - size*NUMBER_SEND_MAX_DELELTED_ELEMENTS;
        elements = new String[lastElements];      
        for(int i=0; i<lastElements; i++) {
            TableSorter sorter = m_STable.getTable().getSorter();
            elements[i] = (String)sorter.getValueAt(rows[currentIndex++], 2);
        }
        m_resourceCenterDocBean.deleteVIElements(type, sharedJobName, elements);                              
      } else {
        // Up to 100 rows go out in a single request.
        deleteElements(rows, type, sharedJobName);
      }
    } else {
      // With no rows selected, a Delete on a selected folder asks to remove the whole folder.
      if((m_resourceCenterDocBean != null) && (sharedJobName != null)) {        
        int i = SOptionPane.showConfirmDialog(m_Parent,res.getString("viMessageContent"),res.getString("viMessage"),SOptionPane.YES_NO_OPTION);
        if (i != SOptionPane.YES_OPTION){ return; }          
        // The folder is deleted only if closeJDF returns true; otherwise the method quits without
        // a request.
        boolean isClose = m_resourceCenterDocBean.closeJDF();
        if(isClose) {
          // The wait cursor is cleared either by sendUpdate(DeleteVIFolderEvent) or, after 20
          // seconds, by the timer.
          m_Parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));      
          m_Timer.start(); 
          // delete sharedJobName folder - no elements are selected          
          m_resourceCenterDocBean.deleteVIFolder(type, sharedJobName);
        }        
      }
    }
  }
  
  /**
   * Created array of elements names and send request to delete this elements list from RDC
   * @param rows index of selected elements in STable table
   * @param type type of base folder (VPS, PPML, ...)
   * @param sharedJobName name of feed folder
   */
  private void deleteElements(int[] rows, String type, String sharedJobName) {
    // Builds one name per selected row from column 2 through the sorter and sends them in a single
    // request.
    String[] elements = new String[rows.length];
    for(int i=0; i<rows.length; i++) {
      TableSorter sorter = m_STable.getTable().getSorter();
      elements[i] = (String)sorter.getValueAt(rows[i], 2);
    }          
    m_resourceCenterDocBean.deleteVIElements(type, sharedJobName, elements);     
  }
  
  private STable getCurrentVisibleTable() {
    // The details table counts as current when it is visible; otherwise the preview table does.
    return (m_STable.isVisible() ? m_STable : m_PreviewSTable);
  }
  
  /**
   * Archives the job of the folder selected in the tree
   */
  private void doArchive() {      
    // closeJDF must succeed before archiving. When there is no document bean, the archive proceeds
    // without that check.
    if(m_resourceCenterDocBean != null) {
      boolean isClose = m_resourceCenterDocBean.closeJDF();
      if(!isClose) {
        return;
      }            
    }            
    TreePanel treePanel = (TreePanel)m_TabbedPane.getSelectedComponent();
    // Nothing is archived when no tree node is selected or the root (null user object) is
    // selected.
    Object nodeObject = treePanel.m_JTree.getLastSelectedPathComponent();    
    if(nodeObject != null) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodeObject;      
      Object object = node.getUserObject();
      if (object != null) {
        // ArchiveJobApplication takes parallel arrays of job ticket paths and job names; here each
        // holds the one selected folder.
        String[] jtPathes = new String[1];
        String[] jobs = new String[1];
        BaseFolder baseFolder = (BaseFolder)object;
        jtPathes[0] = baseFolder.getJTName();
        jobs[0] = baseFolder.getJobName();                
        if(m_Parent != null) {
          new ArchiveJobApplication(m_Parent, jtPathes, jobs);
        }
      }
    }   
  }
  
  /**
   * Returns true when bean was already initialized
   * @return true when bean was already initialized
   */
  @Override
  public boolean isInit(){
    return isInit;
  }   
  
  /**
   * Sets columns size for preview - show only element name and system name
   */
  private void initPrivewTableColumns(){
    // Preview layout: the element-name and system-name columns get a minimum of 145 and others are
    // collapsed to a maximum width of 0. TableColumn.setWidth clamps to the min/max range, so
    // setWidth(0) makes visible columns start at 145 and hidden ones at 0.
    TableColumnModel tcModel = m_STableModel.getCm();
    Enumeration tableColumns = tcModel.getColumns();
    while (tableColumns.hasMoreElements()) {
      TableColumn column = (TableColumn)tableColumns.nextElement();
      String columnName = column.getHeaderValue().toString();
      if(columnName.equals(ElementNameColumnName) || (columnName.equals(SystemNameColumnName))) {
        column.setMinWidth(145);
        column.setMaxWidth(Integer.MAX_VALUE);
        column.setWidth(0);        
      } else {
          column.setMinWidth(0);
          column.setMaxWidth(0);       
      }
    }    
  }
  
  /**
   * Sets columns initial size - small columns get the minimal size, the others the default size
   */
  private void initDetailsHeaderColumns() {
    // Restores the details layout. The narrow columns get at least MinColumnSize and the others at
    // least DefaultColumnSize, and setWidth(0) is clamped up to those minimums, undoing the zero
    // maximums set for preview.
    TableColumnModel tcModel = m_STableModel.getCm();
    Enumeration tableColumns = tcModel.getColumns();
    while (tableColumns.hasMoreElements()) {
      TableColumn column = (TableColumn)tableColumns.nextElement();
      String columnName = column.getHeaderValue().toString();
      if(columnName.equals(SizeColumnName) || (columnName.equals(SubmittedTimeColumnName) || (columnName.equals(FeedDirectionColumnName) || (columnName.equals(IconColumnName))))) {
        column.setMinWidth(MinColumnSize);
        column.setMaxWidth(Integer.MAX_VALUE);
        column.setWidth(0);
     } else {
          column.setMinWidth(DefaultColumnSize);
          column.setMaxWidth(Integer.MAX_VALUE);
          column.setWidth(0);         
      }
    }
    // Tells listeners that the structure changed so the table relays out after the width changes.
    m_STableModel.fireTableStructureChanged();
  }
  
  /**
   * Initializes table used in details view
   */
  public void initTable() {
    // The sorter wraps the model, and VITable is given the model's own column and selection
    // models. The preview code reads the selection from getSm and the widths from getCm, so both
    // tables rely on these shared objects.
    m_STableModel = new STableModel(m_HeaderColumns);
    m_TableSorter = new TableSorter(m_STableModel);
    VITable table = new VITable(m_TableSorter, m_STableModel.getCm(), m_STableModel.getSm());
    m_STable = new STable(m_TableSorter,table);
    m_STable.setBorder(null);
    m_STable.getScrollPane().setBorder(null);
    // Row height of 41 pixels is applied to the details table only.
    m_STable.getTable().setRowHeight(41);
    m_BasePanel.add(LIST_VIEW, m_STable);    
  }   
  
  /**
   * Initializes bean - adds own as listener for events send from bean and sends request to RDC for get all
   * base folders
   */
  @Override
  public void init() {
    // Registration must come before the request, because the reply arrives as
    // sendUpdate(AddVIFolderEvent) to registered listeners. isInit lets the caller avoid repeating
    // this.
    m_resourceCenterDocBean.addVIModifiedListener(this);
    m_resourceCenterDocBean.sendGetAllVIFolders();   
    isInit = true;
  } 
  
  /**
   * Adds tree tabs for VPS, VIPP and PPML
   */
  private void initTabbedPane() {
    // Each tab gets its own empty-state panel showing the same icon. A Swing component can have
    // only one parent, so three labels are needed.
    ImageIcon imageIcon = BAAUtils.loadImageIcon(CommonDefs.ICONS_PATH + "no_element.gif");
    JPanel notVIFoldersPanel1 = new JPanel();    
    notVIFoldersPanel1.setBackground(java.awt.Color.white);
    notVIFoldersPanel1.setBorder(BorderFactory.createEmptyBorder(35, 0, 0, 0));    
    JLabel label1Icon = new JLabel();
    notVIFoldersPanel1.add(label1Icon);
    JLabel label2Icon = new JLabel();
    JLabel label3Icon = new JLabel();
    label1Icon.setIcon(imageIcon);
    label2Icon.setIcon(imageIcon);
    label3Icon.setIcon(imageIcon);
        
    JPanel notVIFoldersPanel2 = new JPanel();
    notVIFoldersPanel2.setBorder(BorderFactory.createEmptyBorder(35, 0, 0, 0));
    notVIFoldersPanel2.add(label2Icon);
    notVIFoldersPanel2.setBackground(java.awt.Color.white); 
    
    JPanel notVIFoldersPanel3 = new JPanel();
    notVIFoldersPanel3.setBorder(BorderFactory.createEmptyBorder(35, 0, 0, 0));
    notVIFoldersPanel3.add(label3Icon);
    notVIFoldersPanel3.setBackground(java.awt.Color.white);
    
    // The tabbed pane hosts the three TreePanels; each switches between its tree and its empty
    // panel through show.
    m_TabbedPane = new BTabbedPane(BTabbedPane.PALETTE_MODE, 0, false);
    
    m_TabbedPane.setBorder(null);
    
    // Tabs are added in VPS, VIPP, PPML order to match the *_TREE_PANEL_INDEX constants.
    JPanel tree_Panel = new TreePanel(VPS, m_vps_Tree, notVIFoldersPanel1, new VPSTreeSelectionListener());    
    TreePanel tree_Panel2 = new TreePanel(VIPP, m_vipp_Tree, notVIFoldersPanel2, new VIPPTreeSelectionListener());
    // Only the VIPP tree, whose folders nest, gets the custom cell renderer.
    tree_Panel2.m_JTree.setCellRenderer(new VITreeCellRenderer());    
    JPanel tree_Panel3 = new TreePanel(PPML, m_ppml_Tree, notVIFoldersPanel3, new PPMLTreeSelectionListener());
    m_TabbedPane.addTab(VPS, tree_Panel);
    m_TabbedPane.addTab(VIPP, tree_Panel2);
    m_TabbedPane.addTab(PPML, tree_Panel3);
    m_TabbedPanel.add(m_TabbedPane, BorderLayout.CENTER);
    // Switching tabs reloads the table for the node selected in the newly shown tree.
    m_TabbedPane.addChangeListener(new ChangeListener(){
      public void stateChanged(ChangeEvent e) {jTabbedPane_stateChanged(e);}            
    });
  }
 
  /**
   * Init preview panel used to show elements preview view
   */
  private void initPreviewPanel() {    
    // The east side stacks the thumbnail above the property labels, and the centre holds the
    // preview table.
    JPanel addPanel = new JPanel();
    JPanel imagePanel = new JPanel();
    imagePanel.setBackground(CommonDefs.BASE_BACKGROUND);
    imagePanel.setLayout(new FlowLayout());
    imagePanel.add(m_ThubmailIconLabel);
    addPanel.setLayout(new BorderLayout());

    addPanel.add(imagePanel, BorderLayout.NORTH);
    addPanel.add(m_LabelPanel, BorderLayout.CENTER);
    addPanel.setPreferredSize(new Dimension(170, 239));
    m_LabelPanel.setBackground(CommonDefs.BASE_BACKGROUND);       
    m_previewPanel.setLayout(new BorderLayout());    
    JPanel tablePanel = new JPanel();
    tablePanel.setLayout(new BorderLayout());    
    // The preview table is built on the same sorter as the details table, so both show the same
    // rows without copying data.
    m_PreviewSTable = new STable(m_TableSorter);    
    m_PreviewSTable.getScrollPane().setBorder(null);
    // Only the preview table listens for selection, so thumbnail and labels update only in preview
    // mode.
    m_PreviewSTable.addListSelectionListener(new PreviewListSelectionListener());
    tablePanel.add(m_PreviewSTable, BorderLayout.CENTER);    
    m_previewPanel.add(addPanel, BorderLayout.EAST);
    m_previewPanel.add(tablePanel, BorderLayout.CENTER);
    m_BasePanel.add(INFO_VIEW, m_previewPanel);
  }
   
  private void jTabbedPane_stateChanged(ChangeEvent e) {
    // The preview is cleared first so no data from the previous tab stays on screen.
    setPreviewData(null, "", "", "", "");
    int j = m_TabbedPane.getSelectedIndex();
    TreePanel panel = (TreePanel)m_TabbedPane.getComponentAt(j);
    DefaultMutableTreeNode node = (DefaultMutableTreeNode)panel.m_JTree.getLastSelectedPathComponent();
    if(node != null) {
      // Each tab index is paired with its own cache and type name, and the same loader runs as for
      // a tree click.
      if(j == VPS_TREE_PANEL_INDEX) {
        baseFolderTreeSelectionChanged(node.getUserObject(), m_VPSMap, VPS);
      }
      if(j == VIPP_TREE_PANEL_INDEX) {
       baseFolderTreeSelectionChanged(node.getUserObject(), m_VIPPMap, VIPP);
      }
      if(j == PPML_TREE_PANEL_INDEX) {
        baseFolderTreeSelectionChanged(node.getUserObject(), m_PPMLMap, PPML);
      }      
    } else {
      // No node is selected in the new tab: all rows are removed by deleting row 0 repeatedly,
      // after clearing the selection so no listener reads a removed row.
      int rowsCount = m_STableModel.getRowCount();
      if(rowsCount > 0) {
        m_STableModel.getSm().clearSelection();
        for(int i = 0; i < rowsCount; i++) {
          m_STableModel.removeRow(0);
        }
        setPreviewData(null, "", "", "", "");
      }
    }
  }
  
/**
   * Show specified tree panel  
   */
  private void showTreePanelComponent(String panelComponent, int treePanelIndex) {
    // Looks the TreePanel up by tab index and switches it to the named card (tree or empty panel).
    TreePanel treePanel = (TreePanel)m_TabbedPane.getComponentAt(treePanelIndex);
    if(treePanel != null) {
      treePanel.show(panelComponent);              
    }
  }
  
  /**
   * Class handles with changing view type modes 
   */
  class ChangeViewsAction extends AbstractAction {
    /**
     * The action name comes from the bundle. The buttons' action commands decide the view, and any
     * command other than the two view names is ignored.
     */
    ChangeViewsAction(){
      super(res.getString("ChangeViewsAction"));
    }

    public void actionPerformed(ActionEvent e){
      String actionCmd = e.getActionCommand();      
      if(actionCmd.equals(INFO_VIEW)){
        // The selection is read from the details table. If nothing is selected, the preview is
        // blanked before switching.
        int row = m_STable.getTable().getSelectedRow();        
        if(row < 0) {
          setPreviewData(null, "", "", "", "");
        }
        initPrivewTableColumns();
        // The column layout is changed before the card is shown, so the preview table appears with
        // hidden columns already collapsed.
        m_card_layout.show(m_BasePanel, actionCmd);
      } else {
          if(actionCmd.equals(LIST_VIEW)) {
           // Preview data is cleared and the full column widths restored before the details card
           // is shown.
           setPreviewData(null, "", "", "", "");
           initDetailsHeaderColumns();
           m_card_layout.show(m_BasePanel, actionCmd);
          }
        }
    }
  }

  /**
   * Adds feed folders to specified tree
   * @param tree specified tree
   * @param list list of feed folders
   */
  private void processAddBaseFolders(JTree tree, ArrayList list) {
    // Appends each folder as a new child at the end of the root, in list order, and scrolls each
    // one into view. Each list entry becomes the node's user object.
    DefaultTreeModel treeModel = (DefaultTreeModel)tree.getModel();
    DefaultMutableTreeNode root = (DefaultMutableTreeNode)treeModel.getRoot();
    for(int i = 0; i < list.size(); i++) {
      DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(list.get(i));
      treeModel.insertNodeInto(childNode, root, root.getChildCount());
      tree.scrollPathToVisible(new TreePath(childNode.getPath()));
    }                
  }

  /**
   * Delete feed folders from specified tree
   * @param tree specified tree
   * @param map hash map that cashes feed folder elements
   * @param sharedJobNames feed folder names
   * @return number of folders in the tree
   */
  private int processDeleteBaseFolders(JTree tree, HashMap map, String[] sharedJobNames) {    
    // The cached elements of each named folder are dropped first, so a later selection of a folder
    // with the same name requests fresh data.
    DefaultTreeModel treeModel = (DefaultTreeModel)tree.getModel();
    DefaultMutableTreeNode root = (DefaultMutableTreeNode)treeModel.getRoot();    
    for(int i = 0; i < sharedJobNames.length; i++) {
      if(sharedJobNames[i] != null) {
        Object object = map.get(sharedJobNames[i]);          
        if(object != null) {
          map.remove(sharedJobNames[i]);
        }          
        // Only direct children of the root are searched, matched by the folder's toString. The
        // loop breaks after the first match and blanks the preview, since the shown folder may be
        // gone.
        for(int j = 0; j < root.getChildCount(); j++) {
          DefaultMutableTreeNode node = (DefaultMutableTreeNode)root.getChildAt(j);
          Object folder = node.getUserObject();
          if(folder != null) {
            if(sharedJobNames[i].equals(folder.toString())) {
              treeModel.removeNodeFromParent(node);
              setPreviewData(null, "", "", "", "");
              break;
            }                        
          }
        }
       }
    }
    // The remaining child count lets the caller show the empty-state panel when it reaches 0.
    return root.getChildCount();
  }
  
  /**
   * Delete VIPP folder from tree
   * @param sharedJobNames array of folders names
   * @return folders count in the VIPP tree
   */
  private int processDeleteVPPFolder(String[] sharedJobNames) {    
    // VIPP variant: it matches on getSharedJobName instead of toString and casts every user object
    // to VIPPFolder. Only direct children of the root are examined.
    DefaultTreeModel treeModel = (DefaultTreeModel)m_vipp_Tree.getModel();
    DefaultMutableTreeNode root = (DefaultMutableTreeNode)treeModel.getRoot();    
    for(int i = 0; i < sharedJobNames.length; i++) {
      if(sharedJobNames[i] != null) {
        Object object = m_VIPPMap.get(sharedJobNames[i]);          
        if(object != null) {
          m_VIPPMap.remove(sharedJobNames[i]);
        }          
        for(int j = 0; j < root.getChildCount(); j++) {
          DefaultMutableTreeNode node = (DefaultMutableTreeNode)root.getChildAt(j);
          Object folder = node.getUserObject();
          if(folder != null) {
            VIPPFolder vIPPFolder = (VIPPFolder)folder;
            String sharedJobName = vIPPFolder.getSharedJobName();
            if(sharedJobName != null) {
              if(sharedJobNames[i].equals(sharedJobName)) {
                treeModel.removeNodeFromParent(node);
                setPreviewData(null, "", "", "", "");
                break;
              }                        
            }
          }                        
        } 
      }      
    }
    return root.getChildCount();
  }   

  /**
   * Finds DefaultMutableTreeNode node in the tree with specified sharedJobName
   * @param root tree root node 
   * @param sharedJobName folder name
   * @return DefaultMutableTreeNode node in the tree with specified sharedJobName 
   */
  private DefaultMutableTreeNode findTreeNode(DefaultMutableTreeNode root, String sharedJobName) {
    // Depth-first search from root. The root's null user object is skipped, and the first node
    // whose shared scope name equals the token is returned. Every non-null user object is cast to
    // VIPPFolder, so this serves only the VIPP tree.
    DefaultMutableTreeNode node = null;
    if(root == null) {
      return node;
    }
    Object object = root.getUserObject();
    if(object != null) {
      if(sharedJobName.equals(((VIPPFolder)object).getSharedScopeName())) {
        return root;
      }
    }
    for(int i=0; i<root.getChildCount() && node == null; i++) {
      node = findTreeNode((DefaultMutableTreeNode)root.getChildAt(i), sharedJobName);      
    }
    return node;
  }

  /**
   * Adds VIPP folder to appropriate listFolder on the tree
   * @param list the VIPP folder
   */
  private void processAddVIPPFolder(ArrayList list) {    
    DefaultTreeModel treeModel = (DefaultTreeModel)m_vipp_Tree.getModel();
    DefaultMutableTreeNode root = (DefaultMutableTreeNode)treeModel.getRoot();    
    for(int i = 0; i < list.size(); i++) {
      VIPPFolder vippFolder = (VIPPFolder)list.get(i);
      String sharedJobName = vippFolder.getSharedJobName();
      if(sharedJobName != null) {
        // Example: shared job name "a_b_c" yields tokens a, b, c. The first is skipped, and for b
        // and for c a new node holding the same folder is inserted under the node whose scope name
        // equals the token, or under the root when none is found.
        StringTokenizer token = new StringTokenizer(sharedJobName, SHARED_JOB_NAME_SEPARATOR);
        // The first token is consumed unread. With no separator the loop adds nothing, and an
        // empty name makes nextToken throw NoSuchElementException.
        token.nextToken();  
        String nodeParent = null;
        while(token.hasMoreTokens()) {
          nodeParent = token.nextToken();
          if(nodeParent != null) {
            DefaultMutableTreeNode parent = findTreeNode(root, nodeParent);
            DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(vippFolder);            
            if(parent != null) {                 
              treeModel.insertNodeInto(childNode, parent, parent.getChildCount());
              m_vipp_Tree.scrollPathToVisible(new TreePath(childNode.getPath()));              
            } else {
                treeModel.insertNodeInto(childNode, root, root.getChildCount());
                m_vipp_Tree.scrollPathToVisible(new TreePath(childNode.getPath()));              
              }
          }                              
        }
      }      
    }    
  }

  /**
   * Intended to load icons of VI elements from thumbnail paths; does nothing
   * @param elements array of VI elements
   */
  private void loadIconsFromThumbnailPathes(ArrayList elements)
  {
  }    

  /**
   * Adds array of elements to appropriate feed folder
   * @param newElements array of new elements
   * @param map Hashmap with cashed elements
   * @param sharedJobName feed folder name
   */
  private void processAddVIElements(ArrayList newElements, HashMap map, String sharedJobName) {    
    // Merges into the folder's cache. A new entry stores the event's list object itself, so later
    // additions for that folder are appended to that same list.
    ArrayList oldElements = (ArrayList)map.get(sharedJobName);
    if(oldElements != null) {
      for(int i = 0; i < newElements.size(); i++) {
        oldElements.add(newElements.get(i));
      }
    } else {
        map.put(sharedJobName, newElements);
    }
    loginfo("addViElements sharedJobName=" + sharedJobName);    
    // Rows are put in the table only when the changed folder is the one selected in the current
    // tab; otherwise they wait in the cache for the next selection.
    String currentSharedName = getSelectedTreeObject();    
    if(currentSharedName != null) {
      if(currentSharedName.equals(sharedJobName)) {
        m_STableModel.getSm().clearSelection();
        for(int i = 0; i < newElements.size(); i++) {                      
          m_STableModel.addRow((Object[])newElements.get(i));
          // The sorter is re-pointed at the model and told the data changed after each row, so it
          // rebuilds its index over the new row count.
          m_TableSorter.setModel(m_STableModel);
          m_TableSorter.fireTableDataChanged();
        }                              
      }                
    }    
  }
  
  /**
   * Deletes elements from feed folder
   * @param elements array of deleted elements
   * @param map hash map with cashed out elements
   * @param sharedJobName feed folder name
   */
  private void processDeleteVIElements(String[] elements, HashMap map, String sharedJobName) {    
    // Nothing is done when the folder has no cache entry, since no rows for it can be on screen.
    ArrayList vielements = (ArrayList)map.get(sharedJobName);    
    if(vielements != null) {
      for(int i = 0; i < elements.length; i++) {          
        if(elements[i] != null) {
          for(int j = 0; j < vielements.size(); j++) {
            Object viElement = vielements.get(j);             
            if(viElement != null) {
              // Cached rows are Object[] arrays whose index 2 is the element name, the same column
              // doDelete sends.
              String elementName = (String)((Object[])viElement)[2];
              if(elementName != null) {
                if(elements[i].equals(elementName)) {
                  vielements.remove(j);
                }                
              }
            }            
          }          
        }
      }
      // When a folder's cache becomes empty, its entry is dropped and the table is cleared
      // if that folder is selected. The method then returns before the selected-folder check.
      if(vielements.size() == 0) {
        map.remove(sharedJobName);
        if(sharedJobName.equals(getSelectedTreeObject())) {
          int rowsCount = m_STableModel.getRowCount();              
          m_STableModel.getSm().clearSelection();
          for(int i = 0; i < rowsCount; i++) {
            m_STableModel.removeRow(0);
          }      
        }
        return;        
      }      
      // The remaining rows are removed from the table only when the affected folder is the one
      // shown.
      String currentSharedName = getSelectedTreeObject();
      if(currentSharedName != null) {
        if(currentSharedName.equals(sharedJobName)) {
          int rowsCount = m_STableModel.getRowCount();              
          m_STableModel.getSm().clearSelection();
          // The model's data vector holds one Vector per row. It is scanned from the last row to
          // the first so removeRow(i) does not shift rows not yet visited.
          Vector vector = m_STableModel.getDataVector(); 
          if(vector != null) {
            if(vector.size() > 0) {
              for(int i=vector.size()-1; i>=0; i--) {
                Vector rowVector = (Vector)vector.get(i);            
                if(rowVector != null) {
                  String name = (String)rowVector.get(2);
                  if(name != null) {
                    for(int j=0; j<elements.length; j++) {
                      if(elements[j] != null)  {
                        if(elements[j].equals(name)) {                          
                          m_STableModel.removeRow(i);
                          break;
                        }                        
                      }                    
                    }                 
                  }                   
                }
              }
            }
          }
          // After removal, listeners are told the data changed and the preview is cleared because
          // the selection is gone.
          m_STableModel.fireTableDataChanged();
          setPreviewData(null, "", "", "", "");              
        }
      }      
    }    
  }
  
  /**
   * Return sharedJobName of selected folder on the tree
   * @return sharedJobName of selected folder on the tree 
   */
  private String getSelectedTreeObject() {
    // Returns null when nothing is selected in the current tab or when the root, which has no
    // folder, is selected.
    String sharedJobName = null;
    TreePanel treePanel = (TreePanel)m_TabbedPane.getSelectedComponent();
    DefaultMutableTreeNode node = (DefaultMutableTreeNode)treePanel.m_JTree.getLastSelectedPathComponent();
    if(node != null) {
      Object object = node.getUserObject();
      if (object != null) {
        sharedJobName = ((BaseFolder)object).getSharedJobName();
      }
    } 
    return sharedJobName;  
  }
  
  /**
   * Delegate method for process event - add feed folder
   * @param event add feed folder event
   */  
  public synchronized void sendUpdate(AddVIFolderEvent event) {
  // Any non-null list switches its tab from the empty panel to the tree, even when the list is
  // empty. VIPP folders go through the nesting logic, and the other two types are added flat.
  if(event != null) {
      ArrayList vpsList = event.getVPSList();
      ArrayList ppmlList = event.getPPMLList();
      ArrayList vippList = event.getVIIPList();            
      if(vpsList != null) {
        processAddBaseFolders(m_vps_Tree, vpsList);
        showTreePanelComponent(TreePanel.TREE, VPS_TREE_PANEL_INDEX);
      }
      if(ppmlList != null) {      
        processAddBaseFolders(m_ppml_Tree, ppmlList);
        showTreePanelComponent(TreePanel.TREE, PPML_TREE_PANEL_INDEX);
      }
      if(vippList != null) {
        processAddVIPPFolder(vippList);            
        showTreePanelComponent(TreePanel.TREE, VIPP_TREE_PANEL_INDEX);
      }      
    }    
  }

  /**
   * Delegate method for process event - delete feed folder for type
   * @param event delete feed folder event
   */
  public synchronized void sendUpdate(DeleteVIFolderEvent event) {
    // The event's type picks which tree and cache are updated. When a tree is left with no
    // folders, its tab shows the empty-state panel.
    loginfo("sendUpdate (DeleteVIFolderEvent) called" + event);
    if(event != null) {      
      String viType = event.getVIType();
      if(viType.equals(VPS)) {
        int childCount = processDeleteBaseFolders(m_vps_Tree, m_VPSMap, event.getSharedJobNames());
        if(childCount == 0) {
          showTreePanelComponent(TreePanel.NO_VI_ELEMENTS_PANEL, VPS_TREE_PANEL_INDEX);
        }
      }
      if(viType.equals(PPML)) {
        int childCount = processDeleteBaseFolders(m_ppml_Tree, m_PPMLMap, event.getSharedJobNames());
        if(childCount == 0) {
          showTreePanelComponent(TreePanel.NO_VI_ELEMENTS_PANEL, PPML_TREE_PANEL_INDEX);
        }
      }
      if(viType.equals(VIPP)) {
        int childCount = processDeleteVPPFolder(event.getSharedJobNames());
        if(childCount == 0) {
          showTreePanelComponent(TreePanel.NO_VI_ELEMENTS_PANEL, VIPP_TREE_PANEL_INDEX);
        }
      }            
    }
    // Runs for any event, including null, ending the wait started in doDelete and cancelling the
    // timer fallback.
    m_Parent.setCursor(Cursor.getDefaultCursor());
    m_Timer.stop();
  }

  /**
   * Delegate method for process event - elements of type added to feed folder
   * @param event elements of type added to feed folder
   */
  public synchronized void sendUpdate(AddVIElementsEvent event) {
    // Events missing elements, type or folder name, or with an empty element list, are ignored.
    // The type string selects which cache receives the rows.
    loginfo("sendUpdate (AddVIElementsEvent) called" + event);
    if(event != null) {
      String viType = event.getVIType();
      String sharedJobName = event.getSharedJobName();
      ArrayList elements = event.getVIElements();
      if((elements != null) && (viType != null) && (sharedJobName != null)) {
        if(elements.size() > 0) {
          if(viType.equals(VPS)) {
            processAddVIElements(elements, m_VPSMap, sharedJobName);
          }
          if(viType.equals(PPML)) {
            processAddVIElements(elements, m_PPMLMap, sharedJobName);
          }
          if(viType.equals(VIPP)) {
            processAddVIElements(elements, m_VIPPMap, sharedJobName);
          }
        }
      }
    }
  }  

  /**
   * Delegate method for process event - some elements for type should be deleted
   * @param event elements for type should be deleted
   */
  public synchronized void sendUpdate(DeleteVIElementsEvent event) {
    // Same checks as for added elements. The names are removed from the matching type's cache and,
    // if shown, from the table.
    loginfo("sendUpdate (DeleteVIElementsEvent) called" + event);
    if(event != null) {
      String viType = event.getVIType();
      String sharedJobName = event.getSharedJobName();
      String[] elements = event.getElementsNames();
      if((elements != null) && (viType != null) && (sharedJobName != null)) {
        if(elements.length > 0) {
          if(viType.equals(VPS)) {
            processDeleteVIElements(elements, m_VPSMap, sharedJobName);
          }
          if(viType.equals(PPML)) {
            processDeleteVIElements(elements, m_PPMLMap, sharedJobName);
          }
          if(viType.equals(VIPP)) {            
            processDeleteVIElements(elements, m_VIPPMap, sharedJobName);
          }
        }
      }
    }
  }

  /**
   * Called when selection state of tree was changed
   * @param object selection state object
   * @param hashMap hash map where elements cashed
   * @param type type of VI element
   */
  private synchronized void baseFolderTreeSelectionChanged(Object object, HashMap hashMap, String type) {
    // The table is always emptied and the preview cleared first, so selecting nothing or the root
    // leaves an empty view.
    int rowsCount = m_STableModel.getRowCount();
    if(rowsCount > 0) {
      m_STableModel.getSm().clearSelection();
      for(int i = 0; i < rowsCount; i++) {
        m_STableModel.removeRow(0);
      }
    }
    setPreviewData(null, "", "", "", "");
    if(object != null) {                  
      ArrayList viElements = null;
      String sharedJobName = ((BaseFolder)object).getSharedJobName();
      loginfo("baseFolderTreeSelectionChanged sharedJobName=" + sharedJobName);
      // A cache hit fills the table at once. On a miss a request is sent, and the rows arrive
      // later via sendUpdate(AddVIElementsEvent), which shows them only if this folder is still
      // selected.
      viElements = (ArrayList)hashMap.get(sharedJobName);
      loginfo("" + viElements);
      if(viElements != null) {
        for(int i = 0; i < viElements.size(); i++) {
          m_STableModel.addRow((Object[])viElements.get(i));
          m_TableSorter.setModel(m_STableModel);
          m_TableSorter.fireTableDataChanged();
        }            
      } else {
        if(m_resourceCenterDocBean != null) {
          m_resourceCenterDocBean.sendGetVIElementsForFolder(type, sharedJobName);
        }        
      }          
    }
  }
  
  /**
   * Handles with VPS tree selection events
   */
  public class VPSTreeSelectionListener implements TreeSelectionListener{
    /**
     * Passes the selected node's folder, or null when the selection was cleared, to the common
     * loader with the VPS cache.
     */
    public void valueChanged(TreeSelectionEvent e){
      Object eventObject = e.getSource();
      if(eventObject != null) {
        if(eventObject instanceof JTree) {
          JTree jTree = (JTree)eventObject;
          DefaultMutableTreeNode node = (DefaultMutableTreeNode)jTree.getLastSelectedPathComponent();
          Object object = null;
          if(node != null) {
            object = node.getUserObject();
           }
          baseFolderTreeSelectionChanged(object, m_VPSMap, VPS);
        }
      }              
    }
  }
  
  /**
   * Handles with PPML tree selection events
   */
  public class PPMLTreeSelectionListener implements TreeSelectionListener{
    /**
     * Passes the selected folder, or null, to the common loader with the PPML cache.
     */
    public void valueChanged(TreeSelectionEvent e){
      Object eventObject = e.getSource();
      if(eventObject != null) {        
        if(eventObject instanceof JTree) {
          JTree jTree = (JTree)eventObject;
          DefaultMutableTreeNode node = (DefaultMutableTreeNode)jTree.getLastSelectedPathComponent();
          Object object = null;
          if(node != null) {
            object = node.getUserObject();
          }
          baseFolderTreeSelectionChanged(object, m_PPMLMap, PPML);          
        }
      }
    }
  }  

  /**
   * Handles with VIPP tree selection events
   */  
  public class VIPPTreeSelectionListener implements TreeSelectionListener{
    /**
     * Passes the selected folder, or null, to the common loader with the VIPP cache.
     */
    public void valueChanged(TreeSelectionEvent e){
      Object eventObject = e.getSource();
      if(eventObject != null) {        
        if(eventObject instanceof JTree) {
          JTree jTree = (JTree)eventObject;
          DefaultMutableTreeNode node = (DefaultMutableTreeNode)jTree.getLastSelectedPathComponent();
          Object object = null;
          if(node != null) {
            object = node.getUserObject();
          }
          baseFolderTreeSelectionChanged(object, m_VIPPMap, VIPP);          
        }
      }      
    }
  }  
  
  /**
  * Handles with list selection events for preview mode
  */
  class PreviewListSelectionListener implements ListSelectionListener {
    /**
     * Forwards each preview-table selection change to processValueChanged.
     */
    public void valueChanged(ListSelectionEvent e) {processValueChanged(e);}
  }
  
  private void processValueChanged(ListSelectionEvent e) {
    // The row comes from the lead index of the model's shared selection model, and column 0 of
    // that row is treated as a thumbnail file path. Only paths ending in BMP or bmp are decoded;
    // any other path leaves the default icon.
    int selectedRow = m_STableModel.getSm().getLeadSelectionIndex();    
    String thumbnailPath = (String)m_TableSorter.getValueAt(selectedRow, 0);
    
    ImageIcon icon = null;    
    if(thumbnailPath != null) {      
      Image image = null;      
      if(thumbnailPath.endsWith("BMP") || thumbnailPath.endsWith("bmp")) {
        image = BMPLoader.load(thumbnailPath);
      }
      if(image != null) {
        float w = image.getWidth(this);
        float h = image.getHeight(this);        
        int width = 0;
        int height = 0;        
        float kf, tmpWidth, tmpHeigth;
        // Landscape example: a 214 x 107 image gives kf = 2, width = 107 and tmpHeigth = 53.5, so
        // (int)(535.0) / 10 = 53 and the icon is 107 x 53.
        if(w > h) {
          if(w > defaultThubmailScalingWidth) {            
            kf = w / (float)defaultThubmailScalingWidth;                        
            width = (int)defaultThubmailScalingWidth;
            tmpHeigth = h/kf;
            height = (int)(tmpHeigth*10)/10;            
          }
        }
        // Portrait images taller than 107 get height 107 and proportional width. Square images
        // match neither branch and keep their size.
        if(h > w) {
          if(h > defaultThubmailScalingHeight) {
            kf = h / (float)defaultThubmailScalingHeight;            
            height = (int)defaultThubmailScalingHeight;
            tmpWidth = w/kf;
            width = (int)(tmpWidth*10)/10;            
          }
        }
        // A side left at 0 means no scaling applied, so the image's own size is used for it.
        if(width == 0) {
          width = image.getWidth(this);
        }
        if(height == 0) {
          height = image.getHeight(this);
        }        
        Image scalingImage = image.getScaledInstance(width, height, Image.SCALE_DEFAULT);
        icon = new ImageIcon(scalingImage);
      }
    }    
    String size = null;    
    // Columns 3 to 6 (submitted time, size, source file, feed direction) fill the four value
    // labels.
    setPreviewData(icon,
    (String)m_TableSorter.getValueAt(selectedRow, 3),
    (String)m_TableSorter.getValueAt(selectedRow, 4),
    (String)m_TableSorter.getValueAt(selectedRow, 5),
    (String)m_TableSorter.getValueAt(selectedRow, 6));    
  }
  
  /**
   * Writes the four value labels and the thumbnail. A null icon restores the default no-thumbnail
   * image, which is why callers pass null and empty strings to blank the preview.
   */
  private void setPreviewData(ImageIcon icon, String submittedTime, String size, String sourceFile, String feedDirection) {
    m_LabelPanel.sLabel2.setText(submittedTime);
    m_LabelPanel.sLabel4.setText(size);
    m_LabelPanel.sLabel6.setText(sourceFile);        
    m_LabelPanel.sLabel8.setText(feedDirection);        

    if(icon != null) {      
      m_ThubmailIconLabel.setIcon(icon);      
    } else {
        m_ThubmailIconLabel.setIcon(m_DefaultThubmailIcon);        
    }

  }
  
  /**
   * Shows caption/value label pairs with absolute bounds. Odd-numbered labels hold localized
   * captions and even-numbered ones receive values from setPreviewData.
   */
  class LabelPanel extends JPanel {
    SLabel sLabel1 = new SLabel();  // submitted time caption
    SLabel sLabel2 = new SLabel();  // submitted time value
    SLabel sLabel3 = new SLabel();  // size caption
    SLabel sLabel4 = new SLabel();  // size value
    SLabel sLabel5 = new SLabel();  // source file caption
    SLabel sLabel6 = new SLabel();  // source file value
    SLabel sLabel7 = new SLabel();  // feed direction caption
    SLabel sLabel8 = new SLabel();  // feed direction value

    public LabelPanel() {
      try {
        jbInit();
      }   catch(Exception e) {
          e.printStackTrace();
      }
    }
    
    private void jbInit() throws Exception {
      sLabel1.setPreferredSize(new Dimension(69, 15));
      sLabel1.setText(res.getString("Submited_Time_"));
      sLabel1.setBounds(new Rectangle(8, 3, 85, 20));
      // A null layout means the bounds set on each label decide its position and size.
      this.setLayout(null);
      sLabel2.setBounds(new Rectangle(95, 4, 65, 21));
      sLabel3.setText(res.getString("Size_"));
      sLabel3.setBounds(new Rectangle(8, 25, 44, 21));
      sLabel4.setBounds(new Rectangle(95, 25, 65, 20));
      sLabel5.setText(res.getString("Source_File_"));
      sLabel5.setBounds(new Rectangle(8, 46, 75, 18));
      sLabel6.setBounds(new Rectangle(95, 46, 65, 16));      
      sLabel7.setText(res.getString("Feed_Direction_"));
      sLabel7.setBounds(new Rectangle(8, 66, 75, 21));
      sLabel8.setBounds(new Rectangle(95, 67, 65, 18));

      this.add(sLabel1, null);
      this.add(sLabel3, null);
      this.add(sLabel5, null);
      this.add(sLabel7, null);
      this.add(sLabel4, null);      
      this.add(sLabel6, null);      
      this.add(sLabel2, null);      
      this.add(sLabel8, null);      
    }
  }  

  /**
   * Pairs an icon with a size string; toString returns the size.
   */
  class VIContainer {
    public ImageIcon imageIcon = null;
    public String size = null;

    @Override
    public String toString() {
    return size;
    }
  }  

  /**
   * Restores the parent cursor and stops the timer when folder deletion takes too long
   */
  class VIActionListener implements ActionListener {
    /**
     * Fallback for the wait started in doDelete. It restores the default cursor and stops the
     * timer so it fires only once.
     */
    public VIActionListener() {
      super();
    }
    
  public void actionPerformed(ActionEvent e) {
    m_Parent.setCursor(Cursor.getDefaultCursor());
    m_Timer.stop();
  }    
    
  }  
  /**
   * Runtime demo, just for test the class
   * @param args
   */
  public static void main(String[] args) {
    // Look-and-feel setup failures are ignored. The bean is never init()ed here, so no folders are
    // requested and every tab shows its empty panel.
    try {
      SUI.setUI();
    } catch (Exception e) {}
    JDialog dialog = new JDialog();
    dialog.setBounds(50, 50, 400 ,400);
    VIElementsBean bean = new VIElementsBean(dialog);
    dialog.getContentPane().add(bean);
    dialog.setVisible(true);
  }
}
