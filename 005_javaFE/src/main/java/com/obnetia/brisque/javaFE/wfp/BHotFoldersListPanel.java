/*
 * Shows hot folders in an outlook-style container: the first tab is an "All Hot Folders" tree
 * built from the server, and further tabs are group trees built from stored properties under the
 * keys "HF" and "Folder". A single shared HotFolderPopupListener follows tree selection into the
 * active item, shows popup menus and opens the setup dialog on double-click. Drag and drop runs in
 * order: startDragAndDrop records the dragged node, acceptDragAndDrop checks the target and
 * records a group tree for button targets, and dragAndDrop copies files into a hot folder or
 * appends the folder to a group, then clears that state. Server property-change events update the
 * main tree, and the nested actions read the panel's active item to decide when they are enabled.
 */
package com.obnetia.brisque.javaFE.wfp;

import com.obnetia.brisque.common.dnd.BDnD;
import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BDefaultTreeCellRenderer;
import com.obnetia.brisque.common.ui.BSearchPanel;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.util.BCmdHFData;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.javaFE.appclient.BDnDApplication;
import com.obnetia.brisque.javaFE.workflow.BWorkflowItem;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceControl;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

final class BHotFoldersListPanel extends BWorkflowPanel {

  /**
   * Tree the current drag started from; set by startDragAndDrop and cleared after each completed
   * drop and in close.
   */
  private JTree          treeSource;

  /**
   * Group tree found from the button under the drag in acceptDragAndDrop; dragAndDrop reads its
   * model root, so a button-target acceptDragAndDrop call must come before a button-target
   * dragAndDrop.
   */
  private JTree          treeTarget;

  /**
   * Index into the drag sources parsed from the hovered button's action command; it stays -1 until
   * a button target is seen and is later passed to updateProperties as the group index.
   */
  private int            treeTargetIndex = -1;

  /**
   * Node selected when the drag started; its item's value is what gets appended to a target group.
   */
  private DefaultMutableTreeNode    dndNode         = null;

  /**
   * One listener shared by every tree; add attaches it and remove detaches it, so all trees get
   * the same selection, popup and double-click handling.
   */
  private final HotFolderPopupListener  popupListener;

  /**
   * Index 0 is the cancel label: it is the dialog's default choice and is quoted in deleteText,
   * and the index the user picks is handed to modalAppClosed.
   */
  private final String      deleteOptions[] = {"Cancel Deletion", "Delete"};

  /**
   * Built from deleteOptions[0], so the message keeps naming the cancel button even if that label
   * changes.
   */
  private final String      deleteText =
    new StringBuffer().append("You are about to delete permanently a HotFolder. ").append(
      "Click \"").append(deleteOptions[0]).append("\" to abort.").toString();

  private final String      deleteTitle = "Confirm Delete operation";

  private final static String ALL_HF_TITLE = "All Hot Folders";

  /**
   * One renderer shared by the main tree and every tree passed through add, so all tabs draw nodes
   * alike.
   */
  private final BDefaultTreeCellRenderer      renderer = new BDefaultTreeCellRenderer();

  /**
   * The "All Hot Folders" tree; it stays null when building fails, and then the first tab shows an
   * error message instead of a tree.
   */
  private BWorkflowTooltipTree     mainTree;

  /**
   * Both flags are cleared first, so handleEvent logs and drops any event that arrives during
   * teardown. The components in srcs are removed from last to first, each through this class's
   * remove, which also takes off the shared listener and the "BAPP" client property.
   */
  protected void close() {
    defaults_initialized = false;
    fire_event           = false;    
    treeSource           = null;
    treeTarget           = null;
    mainTree             = null;
    dndNode              = null;
    int length = srcs.size();
    for (int i = length - 1; i >= 0; i--) {
      remove((Component) srcs.elementAt(i));
    }
    super.close();
  }

  /**
   * popupListener is assigned before init runs because init, through createAllHFPanel, attaches it
   * to the main tree.
   */
  public BHotFoldersListPanel( BWorkflowPalette palette ) {
    super( palette );
    setLayout( new BorderLayout() );
    setPanelDefaults( this );
    createOutlookPanel();

    popupListener = new HotFolderPopupListener( this );

    init();
  }

  /**
   * The main tab is added first, so it takes position 0 and gets the tooltip on button 0; group
   * tabs come from buildFromProperties afterwards. fire_event and defaults_initialized are set
   * only at the end, so events arriving during setup are ignored.
   */
  protected void init() {

    createComparator();

    Color defaultBackground =
        BUI.getColor( "brisque.COLOR_220_220_220" );

    setOpaque(false);
    op.setTitleBackground( defaultBackground );
    op.setTitleSelectionBackground( defaultBackground );
    op.setTitleFontSize(11);
    op.addElement( createAllHFPanel(), ALL_HF_TITLE );

    op.getButtonAt( 0 ).setToolTipText( "Click to view all the hot folders" );
    op.addPropertyChangeListener(
      new OutlookPanelPropertyChangeListener( this )
    );
    op.addChangeListener( createChangeListener() );

    // A failure while reading the groups is only logged, which leaves the panel with just the main
    // tab.
    try {
      BWorkflowUtils.buildFromProperties( this, getPrimaryKey(), getSecondaryKey(), 1 );
    } catch(Exception ex) {
      appLog.error( ex );
    }

    super.add( op, BorderLayout.CENTER );

    fire_event           = true;
    defaults_initialized = true;
  }

  /**
   * The shared listener is also offered for buttons; its maybeShowPopup has a JButton branch that
   * builds a button popup.
   */
  protected MouseListener getButtonMouseListener() {
    return popupListener;
  }

  String getPrimaryKey() {
    return "HF";
  }

  protected String getSecondaryKey() {
    return "Folder";
  }

  protected String getMainComponentTitle() {
    return ALL_HF_TITLE;
  }

  public JComponent getMainComponent() {
    return mainTree;
  }

  /**
   * Runs only when no component is selected. It treats the outlook's selected tab index as an
   * index into srcs, and an index outside srcs leaves selectedNode and activeItem null. For a tree
   * tab, the active item becomes the user object of the tree's selected node, or null when nothing
   * is selected.
   */
  protected void validateSelected(){
    if (selectedComponent == null) {
      selectedNode = null;
      activeItem = null;

      int index = op.getSelectedIndex();
      if(index<0 || index>=srcs.size()) return;

      selectedComponent = (JComponent)srcs.elementAt( index );
      if(selectedComponent instanceof JTree) {
        JTree selTree = (JTree) selectedComponent;
        if(selTree.isSelectionEmpty()) {
          setActiveItem(null);
        } else {
          selectedNode = (DefaultMutableTreeNode) selTree.getSelectionPath().getLastPathComponent();
          setActiveItem( (BWorkflowItem) selectedNode.getUserObject() );
        }
      }
      updateActionsDisplay();
    }
  }

  /**
   * Lays out a search bar above a scrolling tree. mainTree is added to srcs only when it was
   * built, so srcs starts with the main tree only in that case.
   */
  private JPanel createAllHFPanel() {
    
    JPanel panel = new JPanel( new BorderLayout() );
    setPanelDefaults( panel );

    search = new BSearchPanel("Find :");
    
    // Build tree
    try {
      mainTree = (BWorkflowTooltipTree) buildMainComponent();
    } catch(Exception ex) {
      appLog.error(ex);
    }
    // Reached when buildMainComponent returned null or threw.
    if(mainTree==null) {
      addErrorMessage(panel);
      return panel;
    }
    // Gives the tree a reference to the palette under "BAPP"; remove sets it back to null.
    mainTree.putClientProperty( "BAPP", palette );
    srcs.addElement( mainTree );

    BWorkflowUtils.setTree( mainTree );
    mainTree.setCellRenderer( renderer );

    mainTree.addMouseListener( popupListener );
    mainTree.addTreeSelectionListener( popupListener );

    // The horizontal scrollbar is never shown, so long folder names are cut at the edge instead of
    // scrolling.
    JScrollPane pane = new JScrollPane(
      mainTree, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER
    );
    pane.setBorder( BBorder.createTreeBorder() );

    search.setSearchedComponent( mainTree );
    mainTree.setBorder( BorderFactory.createEmptyBorder( 0, 4, 0, 0 ) );

    panel.add( pane,   BorderLayout.CENTER );
    panel.add( search, BorderLayout.NORTH );

    return panel;
  }

  private void setPanelDefaults( JPanel panel ) {
    panel.setOpaque( false );
    panel.setBorder( null );
    panel.setFont( BUI.getPlainFont() );
  }

  /**
   * Synchronized, so drops on this panel copy one at a time. Items that are not hot folders are
   * ignored, and the last argument !isCopy asks for a move when isCopy is false. A false result
   * shows the failure reason from BServices.
   */
  private synchronized void copyFilesToServer(
    BDnDApplication sourceApp, BWorkflowItem hfItem, boolean isCopy ) {

    if(hfItem==null || !hfItem.isHotFolder() ) return;

    if(!BServices.copyFilesToHotFolder( getBCenter(), sourceApp, hfItem.getValue(), !isCopy )) {
      showErrorDialog(BServices.getCopyFailureReason());
    }
    
    return;
  }

  /**
   * Undoes what add sets up: listeners and the palette client property are removed from trees.
   */
  public void remove( Component comp ) {
    super.remove( comp );
    if( comp instanceof JTree ) {
      JTree theTree = (JTree) comp;
      theTree.removeMouseListener( popupListener );
      theTree.removeTreeSelectionListener( popupListener );
      theTree.putClientProperty( "BAPP", null );
    }
  }

  /**
   * Every tree added here gets the same listeners, renderer, look and palette property as the main
   * tree, and is made non-editable without root handles.
   */
  public void add( Component comp, Object obj, int index ) {
    super.add( comp, obj, index );
    if( comp instanceof JTree ) {
      JTree theTree = (JTree) comp;
      theTree.addMouseListener( popupListener );
      theTree.addTreeSelectionListener( popupListener );
      theTree.setShowsRootHandles( false );
      theTree.setEditable( false );
      theTree.setCellRenderer( renderer );
      theTree.setBorder( BorderFactory.createEmptyBorder( 0, 4, 0, 0 ) );
      theTree.putClientProperty( "BAPP", palette );
    }
  }

  /**
   * Accepts only trees, scroll panes and lists; any other component type throws.
   */
  protected void checkComponent( Component comp ) {
    if (!((comp instanceof JTree)
      || (comp instanceof JScrollPane)
      ||(comp instanceof JList)))
    {
      throw new UnsupportedOperationException(
        "you can only add JTree,JScrollPane or JList."
      );
    }
  }

  /**
   * Right-click menu of five actions; Edit and Delete get the short labels "Edit" and "Delete"
   * here, while getPanelActions uses their longer default names.
   */
  protected JPopupMenu buildCustomMenu() {
    Action rightMenuActions[]={
      new BHotFoldersListPanel.InfoAction( this ),
      new BHotFoldersListPanel.EditHotFolderAction( this, "Edit" ),
      new BHotFoldersListPanel.OpenInBrowserAction( this ),
      new BHotFoldersListPanel.RemoveFromGroupAction( this ),
      new BHotFoldersListPanel.DeleteHotFolderAction( this, "Delete" )
    };
    JMenuItem[] mia = BWorkflowPanel.buildMenuItems( rightMenuActions );
    int[] seps = {0, 2, 3};
    return BWorkflowPanel.buildMenuFrom( mia, seps );
  }

  /**
   * Returns 2 to accept the drop and 0 to refuse. Over a tree, it accepts only when
   * isExternalDropValid holds and the node under the point is a legal hot folder. Over a button,
   * the action command is parsed as a group index, for example "3" selects the fourth drag source.
   * It accepts when that group does not already contain dndNode.
   */
  public int acceptDragAndDrop(
    Component source, Component target, int x, int y
  ) {
    if( target instanceof JTree ) {

      palette.getBCenter().setDnDCursors( 1, 0 );
      determineDropSource( source, target );
      // When external drops are not valid, the tree case falls through to the final return 0.
      if(isExternalDropValid()) {
        DefaultMutableTreeNode node = getNodeForLocation( (JTree) target, x, y );
        if( node == null ) return 0;
        if( isLegalDrop( (BWorkflowItem) node.getUserObject() )) {
          return 2;
        } else {
          return 0;
        }
      }

    } else if( target instanceof JButton ){

      palette.getBCenter().setDnDCursors( 1, 1 );
      JButton btn = (JButton) target;
      treeTargetIndex = Integer.parseInt( btn.getActionCommand() );

      // A negative command index leaves treeTarget unchanged and refuses the drop.
      if(treeTargetIndex>=0) {
        treeTarget = (JTree) getDnDSources().elementAt( treeTargetIndex );
        if(!contains( treeTarget, dndNode ))
          return 2;
      }

    }

    return 0;
  }
    
  /**
   * A drop is legal only on an enabled hot folder, and only while isExternalDropValid holds.
   */
  boolean isLegalDrop( BWorkflowItem theItem ) {
    return theItem!=null && theItem.isEnabled() && theItem.isHotFolder() && isExternalDropValid();
  }

  /**
   * Files are copied only when the drop is legal and the palette reports a drag source.
   */
  public void drop(
    DefaultMutableTreeNode newNode, BWorkflowItem hfItem, boolean isCopy
  ) {
    if(isLegalDrop( hfItem )) {
      appLog.debug(
        new StringBuffer().append( "drop Dnd on HotFolderTree On " ).append( newNode ).
          append( "\nItem = " ).append( hfItem ).toString()
      );

      if(palette.getDragSource()!=null)
        copyFilesToServer( palette.getDragSourceAsDnD(), hfItem, isCopy );

    }
  }

  /**
   * Over a tree, action 2 means copy and any other action means move. Over a button, the dragged
   * folder's value is stored at position childCount+1 of the target group; for example, a group of
   * 4 folders gets it at position 5. Drag state is cleared at the end, but the early return for an
   * empty spot leaves it as it was.
   */
  public void dragAndDrop(
    Component source, Component target, int x, int y, int action
  ) {
    if( target instanceof JTree ) {

      DefaultMutableTreeNode node = getNodeForLocation( (JTree) target, x, y );
      if( node==null ) return;

      BWorkflowItem hfItem = (BWorkflowItem) node.getUserObject();
      drop( node, hfItem, action==2 );

    } else if( target instanceof JButton ) {

      DefaultTreeModel model =
        (DefaultTreeModel) treeTarget.getModel();

      DefaultMutableTreeNode root =
        (DefaultMutableTreeNode) model.getRoot();

      int index = root.getChildCount();
      try {
        if(!updateProperties(
          treeTargetIndex, index+1, ((BWorkflowItem) dndNode.getUserObject()).getValue()
        )) showErrorDialog(BWorkflowUtils.getUpdateFailureReason());
      } catch(Exception ex) {
        appLog.error(ex);
      }

    }
    treeSource = null;
    treeTarget = null;
    dndNode = null;
  }

  /**
   * Fetched on first use and cached in rc for later calls.
   */
  BWorkflowResourceControl getWorkflowResourceControl() {
    if (rc == null)
      rc = BWorkflowResourceManager.getWorkflowRC(getBCenter(), "HotFolders");
    return rc;
  }

  /**
   * Records the source tree and its selected node. The transferable string is set to the item's
   * value only for draggable items, and otherwise it is reset to null.
   */
  public boolean startDragAndDrop(Component source, int x, int y) {
    
    treeSource = (JTree) source;
    if( treeSource.isSelectionEmpty() ) return false;

    dndNode = (DefaultMutableTreeNode) treeSource.getSelectionPath().getLastPathComponent();

    BWorkflowItem item = (BWorkflowItem) dndNode.getUserObject();
    if( item!=null && item.isDraggable() ) {
      BDnD.setTransferableString( item.getValue() );
      setDragImage( (ImageIcon) item.getIcon() );
      return true;
    }

    BDnD.setTransferableString( null );
    return false;
  }

  /**
   * Used for editing: locked hot folders are excluded.
   */
  private boolean isHFActionEnabled() {
    BWorkflowItem item = getActiveItem();
    return item!=null && item.isHotFolder() && item.isEnabled() && !item.isLocked();
  }

  /**
   * Used for viewing actions such as Info and Open in Browser: locked hot folders still qualify.
   */
  private boolean isHFLockActionEnabled() {
    BWorkflowItem item = getActiveItem();
    return item!=null && item.isHotFolder() && item.isEnabled();
  }

  public Action[] getPanelActions() {
    Action[] rv =
    {
      new BHotFoldersListPanel.InfoAction(this),
      null,
      new BHotFoldersListPanel.NewHotFolderAction(this),
      new BHotFoldersListPanel.EditHotFolderAction(this),
      null,
      new BHotFoldersListPanel.OpenInBrowserAction(this),
      null,
      new BHotFoldersListPanel.RemoveFromGroupAction(this),
      new BHotFoldersListPanel.DeleteHotFolderAction(this)
    };
    return rv;
  }

  /**
   * Finds the main-tree node named by RESOURCE_NAME and sets its locked flag from isLockEvent, so
   * an event that is not a lock event clears the flag; the views are then refreshed. A missing
   * name, a missing node and a node without an item are each logged.
   */
  void handleResourceEvent(Properties p) {
    String resourceName = p.getProperty("RESOURCE_NAME");
    if (resourceName != null) {
      DefaultMutableTreeNode mainNode = (DefaultMutableTreeNode) mainTree.findFirstItem(resourceName, false);
      if(mainNode!=null) {
        BWorkflowItem item = (BWorkflowItem) mainNode.getUserObject();
        if(item!=null) {
          boolean isLockEvent = getBCenter().getResourceControl().isLockEvent(p);
          item.setLocked(isLockEvent);
          updateAllViewsDisplay(item);
        } else {
          appLog.error(new StringBuffer().append("Unexpected HF resource failure ").append(resourceName).toString());
        }
      }else{
        appLog.error(new StringBuffer().append("Failed to find HF resource ").append(resourceName).toString());
      }
    }else{
      appLog.error(new StringBuffer().append("Invalid Resource Event ").append(p).toString());
    }
  }

  /**
   * fire_event is off while the event is handled and back on afterwards. The property name picks
   * the handler, and unknown names are printed to standard error.
   */
  public void handleEvent( PropertyChangeEvent e ) {
    if(!defaults_initialized) {
      appLog.error(new StringBuffer().append("event ignored ").append(e).toString());
      return;
    }
    fire_event = false;
    appLog.debug("handleEvent HF");
    String propName = e.getPropertyName();
    if( propName.equals("hotfolderCreated") ){
      doHotFolderCreated(e);
    } else if ( propName.equals("hotfolderDeleted") ) {
      doHotFolderDeleted(e);
    } else if ( propName.equals("hotfolderModified") ) {
      doHotFolderModified(e);
    } else {
      System.err.println(
        new StringBuffer()
          .append("Event ").append(e).append("\nNot Handled.")
          .toString()
      );
    }
    fire_event = true;
  }

  /**
   * The event's new value is the folder name. Its node is inserted under the root using the panel
   * comparator, while holding the tree lock.
   */
  private void doHotFolderCreated(PropertyChangeEvent e) {
    DefaultMutableTreeNode newFolder =
      BWorkflowUtils.buildHotFolderNode( getBCenter(), (String) e.getNewValue(), getWorkflowResourceControl() );
    DefaultMutableTreeNode[] newNodes={newFolder};
    DefaultTreeModel dtm = (DefaultTreeModel) mainTree.getModel();
    synchronized( mainTree.getTreeLock() ) {
      BServices.addNodeChildren(
        dtm, (DefaultMutableTreeNode) dtm.getRoot(),
        newNodes, false, getComparator()
      );
    }
  }

  /**
   * The event's old value carries the deleted name. The active item and selected component are
   * cleared first so that no action targets the removed folder, and a name not found in the main
   * tree is ignored.
   */
  private void doHotFolderDeleted(PropertyChangeEvent e) {
    setActiveItem( null );
    setSelectedComponent( null );
    String hfName = (String) e.getOldValue();
    DefaultMutableTreeNode mainNode =
      (DefaultMutableTreeNode) mainTree.findFirstItem( hfName, false );
    if(mainNode==null) return;
    updateAllViewsData( mainNode, true );
    updateActionsDisplay();
  }

  /**
   * The event's new value is the modified folder's name; a missing name is logged as fatal and an
   * unknown one as an error.
   */
  private void doHotFolderModified(PropertyChangeEvent e) {
    String hfName = (String) e.getNewValue();
    if(hfName!=null) {
      DefaultMutableTreeNode mainNode =
        (DefaultMutableTreeNode) mainTree.findFirstItem( hfName, false );
      if(mainNode!=null) {
        updateMainModel( mainTree, mainNode, false );
      }else{
       appLog.error( new StringBuffer().append( "Failed to handle event ").append(e).toString() );
      }
    }else{
      appLog.fatal( new StringBuffer().append( "Invalid Event! ").append(e).toString() );
    }
  }

  /**
   * With isDeleted true, the node is removed from its parent under the tree lock. Otherwise the
   * hot folder info is fetched again: flags[0] sets the recursive flag and flags[1] the scatter
   * flag, and then every view is refreshed.
   */
  final void updateMainModel( JTree tree, DefaultMutableTreeNode changedNode, boolean isDeleted ) {

    if(changedNode==null || tree==null){ return; }

    if (isDeleted) {
      synchronized(tree.getTreeLock()){
        ((DefaultTreeModel) tree.getModel()).removeNodeFromParent( changedNode );
      }
    } else {
      BWorkflowItem hfItem = (BWorkflowItem) changedNode.getUserObject();
      if(hfItem!=null) {
        boolean[] flags = BServices.getHotFolderInfo( getBCenter(), hfItem.getValue() );
        hfItem.setHotFolderRecursive( flags[0] );
        hfItem.setScatter( flags[1] );
        updateAllViewsDisplay( hfItem );
      }
    }
  }

  /**
   * Builds the root from the server, wraps it in a tree and sorts its children with the
   * comparator. On any exception the message is printed and null is returned, which
   * createAllHFPanel turns into an error panel.
   */
  public JComponent buildMainComponent() {
    try {
      DefaultMutableTreeNode root = BWorkflowUtils.buildHotFoldersRoot( getBCenter(), getWorkflowResourceControl() );
      BWorkflowTooltipTree newTree = BWorkflowUtils.createTree(root);
      BServices.nodeChildrenChanged( newTree, root, getComparator() );
      newTree.setEditable( false );
      newTree.setShowsRootHandles( false );
      newTree.setCellRenderer( renderer );
      return newTree;
    } catch(Exception ex) {
      System.err.println( new StringBuffer().append( "Exception : ").append(ex.getMessage()).toString() );
      return null;
    }
  }

  /**
   * Both press and release call maybeShowPopup because the popup-trigger flag is set on press on
   * some platforms and on release on others.
   */
  static class HotFolderPopupListener extends MouseAdapter
    implements TreeSelectionListener
  {
    private final BHotFoldersListPanel owner;

    HotFolderPopupListener(BHotFoldersListPanel owner) 
    {
      this.owner = owner;
    }

    public void mouseReleased(MouseEvent e) {
      maybeShowPopup(e);
    }

    public void mousePressed(MouseEvent e) {
      maybeShowPopup(e);
    }

    /**
     * A double-click on a node opens the setup dialog with arguments built from that node, or
     * shows the locked message for a locked folder. It uses the active item that the selection
     * listener set on the first click, and the palette is marked busy around the call.
     */
    public void mouseClicked(MouseEvent e) {
      if(isDoubleClick(e)){
        DefaultMutableTreeNode node=owner.getNodeForLocation((JTree)e.getSource(),e.getX(),e.getY());
        if(node==null) return;
        BWorkflowItem item=owner.getActiveItem();
        if (item!=null && item.isHotFolder()){
          owner.palette.setBusy(true);
          if (item.isLocked()){
            owner.showResourceLockedMessage(item);
          }else{
            owner.palette.startApp("HFSetupDialog", owner.palette.buildHFSArguments(node), false);
            owner.updateActionsDisplay();
          }
          owner.palette.setBusy(false);
        }
      }
    }

    /**
     * Keeps selectedNode and the active item in step with tree selection and refreshes the action
     * states.
     */
    public void valueChanged( TreeSelectionEvent e ) {
      TreePath tp = e.getPath();
      if(tp==null) return;
      owner.selectedNode = (DefaultMutableTreeNode) tp.getLastPathComponent();
      if(owner.selectedNode==null) return;
      owner.setActiveItem( (BWorkflowItem) owner.selectedNode.getUserObject() );
      owner.updateActionsDisplay();
    }

    /**
     * A double-click counts only when it is not a popup trigger, has a click count of exactly 2
     * and comes from an enabled tree.
     */
    private boolean isDoubleClick( MouseEvent e ) {
      boolean isDoubleClick=!e.isPopupTrigger();
      isDoubleClick&=e.getClickCount()==2;
      if(e.getSource() instanceof JTree) isDoubleClick&=((JTree)e.getSource()).isEnabled();
      else isDoubleClick=false;
      return isDoubleClick;
    }

    /**
     * Clears the active item and makes the clicked component the selected one before building a
     * menu. On a tree, the node under the pointer becomes selectedNode and a menu appears only for
     * an enabled hot folder. On a button, a menu appears only when the button is enabled.
     */
    private void maybeShowPopup( MouseEvent e ) {
      if(e.isPopupTrigger()){
        owner.setActiveItem(null);
        Component comp=e.getComponent();
        owner.setSelectedComponent( (JComponent)comp );
        JPopupMenu popup=null;
        if(comp instanceof JTree){
          JTree tree=(JTree)comp;
          if(!tree.isEnabled()) return;
    
          owner.selectedNode=owner.getNodeForLocation(tree,e.getX(),e.getY());
      
          if (owner.selectedNode==null) return;
      
          BWorkflowItem item=owner.getActiveItem();
          if(!item.isHotFolder() || !item.isEnabled()) return;
          popup=owner.getPopupMenu(item);
        }else if(comp instanceof JButton){
          JButton btn=(JButton)comp;
          if(!btn.isEnabled()) return;
          popup=owner.getPopupMenu(btn);
        }
    
        if(popup!=null) popup.show(e.getComponent(),e.getX(),e.getY());
      }
    }

  }
  
  /**
   * Starts "WFP_INFO" for the active item. It is enabled for any enabled hot folder, locked or
   * not.
   */
  static class InfoAction extends AbstractAction {

    private final BHotFoldersListPanel owner;
    
      InfoAction( BHotFoldersListPanel owner ) {
        super("Info");
        this.owner = owner;
        init();
      }

      InfoAction( BHotFoldersListPanel owner, String text ) {
        super(text);
        this.owner = owner;
        init();
      }

      public void actionPerformed( ActionEvent e ) {
        owner.palette.startApp( "WFP_INFO", owner.buildInfoArguments(), false );
      }

      public boolean isEnabled() {
        return owner.isHFLockActionEnabled();
      }

      private void init() {
        putValue( Action.SHORT_DESCRIPTION, "Shows hot folder info" );
      }
  }

  /**
   * Opens the setup dialog with an empty argument array, unlike Edit, which passes the folder's
   * value. It does not override isEnabled.
   */
  static class NewHotFolderAction extends AbstractAction {

    private final BHotFoldersListPanel owner;
    
      NewHotFolderAction(BHotFoldersListPanel owner){
        super("New Hot Folder");
        this.owner = owner;
        init();
      }

      NewHotFolderAction(BHotFoldersListPanel owner, String text){
        super(text);
        this.owner = owner;
        init();
      }

      public void actionPerformed(ActionEvent e){
        owner.palette.startApp("HFSetupDialog", new  Object[0], false);
      }

      private void init() {
        putValue( Action.SHORT_DESCRIPTION, "Opens HF setup" );      
      }

  }

  /**
   * isEnabled recomputes its state on every query and stores it through setEnabled, so listeners
   * on the action see changes. Locked folders are excluded, and the panel is marked busy while the
   * dialog starts.
   */
  static class EditHotFolderAction extends AbstractAction {

    private final BHotFoldersListPanel owner;

      EditHotFolderAction(BHotFoldersListPanel owner){
        super("Edit Hot Folder");
        this.owner = owner;
        init();
      }

      EditHotFolderAction(BHotFoldersListPanel owner, String text){
        super(text);
        this.owner = owner;
        init();
      }

      public void actionPerformed(ActionEvent e){
        Object[] args = new Object[1];
        args[0] = owner.getActiveItem().getValue();
        owner.setBusy(true);
        try{
          owner.palette.startApp("HFSetupDialog", args, false);
        }catch(Exception ex){
         ex.printStackTrace();
        }
        owner.setBusy(false);
      }

      public boolean isEnabled() {
        setEnabled(owner.isHFActionEnabled());
        return enabled;
      }

      private void init() {
        putValue( Action.SHORT_DESCRIPTION, "Opens HF setup for selected HF" );
      }

  }

  /**
   * Starts "FB" with the active hot folder's value as its only argument; it is enabled for locked
   * folders as well.
   */
  static class OpenInBrowserAction extends AbstractAction {

    private final BHotFoldersListPanel owner;
    
      OpenInBrowserAction(BHotFoldersListPanel owner){
        super("Open in Browser");
        this.owner = owner;
        init();
      }

      public void actionPerformed(ActionEvent e){
        String item = owner.getActiveItem().getValue();
        appLog.debug(
          new StringBuffer().append("Launching FB with args <").append(item).append(">").toString()
        );
        owner.setBusy(true);
        try{
          owner.palette.startApp("FB", new Object[]{item}, false);
        }catch(Exception ex){
         ex.printStackTrace();
        }
        owner.setBusy(false);
      }

      public boolean isEnabled() {
        setEnabled(owner.isHFLockActionEnabled());
        return enabled;
      }

      private void init() {
        putValue( Action.SHORT_DESCRIPTION, "Opens Browser with HF path" );
      }

  }

  /**
   * Enabled only outside the main tree and only with an active item. When the active item is not a
   * hot folder, its parent node's item is used instead. The tree's updateModel returns the removed
   * child's index, and child+1 is passed as the position, matching the childCount+1 that
   * dragAndDrop uses when adding; for example, child 0 gives position 1.
   */
  static class RemoveFromGroupAction extends AbstractAction {

    private final BHotFoldersListPanel owner;
    
      RemoveFromGroupAction(BHotFoldersListPanel owner){
        super("Remove From Group");
        this.owner = owner;
      }
    
      RemoveFromGroupAction(BHotFoldersListPanel owner, String text){
        super(text);
        this.owner = owner;
      }

      public void actionPerformed(ActionEvent e){

        DefaultMutableTreeNode node;
        BWorkflowItem item=owner.getActiveItem();
        if (!item.isHotFolder()){
          appLog.debug( "Item is not HotFolder, check parent" );
          node = (DefaultMutableTreeNode) owner.selectedNode.getParent();
          item = (BWorkflowItem) node.getUserObject();
          if(!item.isHotFolder()) {
            appLog.error( new StringBuffer().append( "Unexpected error for item " ).append(item).toString() );
            return;
          }
        }

        int child = ((BWorkflowTooltipTree) owner.getSelectedComponent()).updateModel(item, true);
        if( !owner.updateProperties( owner.op.getSelectedIndex(), child+1, item.getValue(), null ) )
          owner.showErrorDialog(BWorkflowUtils.getUpdateFailureReason());
        owner.setActiveItem(null);
      }

      public boolean isEnabled() {
        boolean enabledCondition=owner.getSelectedComponent()!=owner.getMainComponent();
        enabledCondition&=owner.getActiveItem()!=null;
        setEnabled(enabledCondition);
        return enabled;
      }
  }

  /**
   * Enabled only in the main tree for an unlocked active item. For an unlocked hot folder, the
   * warning also mentions printers when any printer info entry is non-null, and any exception
   * while reading the data shows an error and stops. The index chosen in the confirm dialog is
   * passed to modalAppClosed.
   */
  static class DeleteHotFolderAction extends AbstractAction {

    private final BHotFoldersListPanel owner;
    
      DeleteHotFolderAction(BHotFoldersListPanel owner){
        super("Delete Hot Folder");
        this.owner = owner;
        init();
      }
      
      DeleteHotFolderAction(BHotFoldersListPanel owner, String text){
        super(text);
        this.owner = owner;
        init();
      }

      public void actionPerformed(ActionEvent e){
        String message = owner.deleteText;
        BWorkflowItem item = owner.getActiveItem();
        if (item!=null && item.isHotFolder() && !item.isLocked()){
          try{
            BCmdHFData hfData = BServices.getHotFoldersData( owner.getBCenter(), item.getValue() );
            if(hfData!=null) {
              boolean addPrinterToMsg = false;
              Object[] pInfo = hfData.getPrinterInfo();
              if(pInfo!=null) {
                for(int i=0; i<pInfo.length; ++i) {
                  if(pInfo[i]!=null) {
                    addPrinterToMsg = true;
                    break;
                  }
                }
              }
              if(addPrinterToMsg) {
                message = new StringBuffer().append(message).append("\nAll associated Printers will be deleted.").toString();
              }
            }
          }catch(Exception ex){
            ex.printStackTrace();
            BOptionPane.showMessageDialog(null,"Unexpected error","Unexpected error",JOptionPane.ERROR_MESSAGE);
            return;
          }
        }
        int n = BOptionPane.showOptionDialog(null, message, owner.deleteTitle , JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, owner.deleteOptions, owner.deleteOptions[0]);
        owner.modalAppClosed(n);
      }

      public boolean isEnabled() {
        boolean enabledCondition=owner.getSelectedComponent()==owner.getMainComponent();
        enabledCondition&=owner.getActiveItem()!=null && !owner.getActiveItem().isLocked();
        setEnabled(enabledCondition);
        return enabled;
      }

      private void init() {
        putValue( Action.SHORT_DESCRIPTION, "Deletes HF permanently" );
      }

  }
}
