package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The layouts of the job as a tree, each with its pages (or, for kind 1, its marks). A node holds
 * a DataItemWithIcon: element number -1 for a layout, else the index of the element in its
 * layout. A press on a layout makes it the current layout; pages are selected in the current
 * layout only. Files from the file browser can be dropped on it.
 */
public class TreeData extends PageDataPanel {

  /** A node of the tree. */
  class NodeBasic extends DefaultMutableTreeNode {
    /**
     * allowsChildren is true for the root and the layouts, false for element nodes.
     */
    NodeBasic(Object userObject, boolean allowsChildren) {
      super(userObject, allowsChildren);
    }
  }

  /** Handles the presses on the tree (see TreeDataMouseListener) and tells the select listeners. */
  class TreeDataBasic {
    final TreeData treeData = TreeData.this;
    boolean pageWasSelected;
    private Vector selectListeners = new Vector();

    /** Makes newLayoutIndex the current layout; true when the node of the layout may open. */
    boolean loadLayout(JobData job, int layoutNumber, int newLayoutIndex, NodeBasic node) {
      // Leaving a layout deselects its pages, which keeps pages selected in the current layout
      // only.
      if (newLayoutIndex != currLayoutIndex)
        deselectAllPagesInLayout(currLayoutIndex);
      currLayoutIndex = newLayoutIndex;
      currPageIndex = -1;
      // The job's current index is kept equal to the panel's current layout.
      job.setCurrIndex(currLayoutIndex);
      setTitle();
      return layoutNumber == newLayoutIndex;
    }

    void expandPath(TreePath path) {
      myTree.expandPath(path);
    }

    void deselectAllPagesInLayout(int layout) {
      NodeBasic node = layoutNode(layout);
      if (node == null)
        return;
      // Only the page nodes are deselected; a selected layout node stays selected.
      for (Enumeration e = node.children(); e.hasMoreElements();)
        myTree.removeSelectionPath(new TreePath(((NodeBasic) e.nextElement()).getPath()));
    }

    void fireSelection(boolean isControlDown) {
      // One event with the panel as source goes to every listener.
      SelectEvent ev = new SelectEvent(TreeData.this, isControlDown);
      for (int i = 0; i < selectListeners.size(); i++)
        ((SelectListener) selectListeners.elementAt(i)).actionPerformed(ev);
    }
  }

  DroppableTree myTree = new DroppableTree();
  private DefaultTreeModel model;
  private NodeBasic root;
  private TreeDataBasic basic = new TreeDataBasic();
  private int kind;

  /**
   * @param data the job
   * @param kind 1 shows the marks of the layouts, any other value their pages
   * @param dropTarget true when files may be dropped on the tree
   */
  public TreeData(JobData data, int kind, boolean dropTarget) {
    super(data);
    this.kind = kind;
    setLayout(new BorderLayout());
    // The root is hidden, so the layouts form the top visible level, with handles to open them.
    myTree.setRootVisible(false);
    myTree.setShowsRootHandles(true);
    // Discontiguous selection lets pages on scattered rows be selected together.
    myTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
    myTree.setCellRenderer(new Renderer());
    myTree.addMouseListener(new TreeDataMouseListener(basic, data));
    add(new JScrollPane(myTree), BorderLayout.CENTER);
    buildTree();
  }

  private boolean isShown(ElementData e) {
    // This is the same filter as the list view: kind 1 takes type 4, other kinds type 3, and masks
    // never.
    return e.getType() == (kind == 1 ? 4 : 3) && !e.isMask();
  }

  private NodeBasic createLayoutNode(int index) {
    LayoutData layout = jobData.layoutAt(index);
    NodeBasic node = new NodeBasic(new DataItemWithIcon(layout, index), true);
    for (int i = 0; i < layout.getNumElements(); i++) {
      if (isShown(layout.elementAt(i)))
        node.add(new NodeBasic(new DataItemWithIcon(layout.elementAt(i), index, i), false));
    }
    return node;
  }

  private NodeBasic layoutNode(int index) {
    // Null for any index outside the layouts, and before the tree is first built.
    return root != null && index >= 0 && index < root.getChildCount() ? (NodeBasic) root.getChildAt(index) : null;
  }

  public void buildTree() {
    // A new model is built each time, so the old selection and open state are lost. refill
    // restores the selection; here only the current layout is opened again.
    root = new NodeBasic(titleText, true);
    for (int i = 0; i < jobData.getNumLayouts(); i++)
      root.add(createLayoutNode(i));
    model = new DefaultTreeModel(root);
    myTree.setModel(model);
    NodeBasic node = layoutNode(currLayoutIndex);
    if (node != null)
      myTree.expandPath(new TreePath(node.getPath()));
  }

  /** Reads the job again, keeping the current layout, its open state and its selected elements. */
  public void refill() {
    // Read before the rebuild, since the new model drops the selection. It is restored by element
    // index in the current layout.
    int[] sel = getSelectedIndices();
    buildTree();
    for (int i = 0; i < sel.length; i++)
      setCurrentSelectedPageInLayout(sel[i]);
    setTitle();
  }

  public void setTitle() {
    LayoutData layout = currLayoutIndex < jobData.getNumLayouts() ? jobData.layoutAt(currLayoutIndex) : null;
    tb.setTitle(titleText.length() > 0 ? titleText : (layout != null ? layout.getName() : ""));
    repaint();
  }

  public void addLayout(int index) {
    // index must already be the layout's index in the job. Later layouts shift by one: inserting
    // at 1 makes old layout 1 into layout 2, which is why renumber follows.
    root.insert(createLayoutNode(index), index);
    renumber();
    model.nodeStructureChanged(root);
  }

  public void deleteLayout(int index) {
    if (layoutNode(index) == null)
      return;
    root.remove(index);
    renumber();
    model.nodeStructureChanged(root);
    // Deleting layout 3 selects layout 2, and deleting 0 selects the new layout 0. If no layout is
    // left, nothing is selected and the current index stays as it was.
    setCurrentSelectedIndex(Math.max(index - 1, 0));
  }

  // after a layout is added or removed, the items name their layouts by position again
  private void renumber() {
    for (int i = 0; i < root.getChildCount(); i++) {
      NodeBasic node = (NodeBasic) root.getChildAt(i);
      ((DataItemBasic) node.getUserObject()).layoutNumber = i;
      for (int j = 0; j < node.getChildCount(); j++)
        ((DataItemBasic) ((NodeBasic) node.getChildAt(j)).getUserObject()).layoutNumber = i;
    }
  }

  /** Selects the node of a layout and makes it the current layout. */
  public void setCurrentSelectedIndex(int index) {
    NodeBasic node = layoutNode(index);
    if (node == null)
      return;
    currLayoutIndex = index;
    currPageIndex = -1;
    TreePath path = new TreePath(node.getPath());
    // setSelectionPath replaces the whole selection, so the pages are deselected too.
    myTree.setSelectionPath(path);
    myTree.expandPath(path);
    myTree.scrollPathToVisible(path);
    setTitle();
  }

  /** Adds the element of this index in the current layout to the selection. */
  public void setCurrentSelectedPageInLayout(int index) {
    NodeBasic node = layoutNode(currLayoutIndex);
    if (node == null)
      return;
    // The layout node is dropped from the selection, so the selection holds pages only.
    myTree.removeSelectionPath(new TreePath(node.getPath()));
    for (Enumeration e = node.children(); e.hasMoreElements();) {
      NodeBasic child = (NodeBasic) e.nextElement();
      if (((DataItemBasic) child.getUserObject()).elemNumber == index) {
        TreePath path = new TreePath(child.getPath());
        myTree.addSelectionPath(path);
        myTree.scrollPathToVisible(path);
        currPageIndex = index;
      }
    }
  }

  public void deselectPagesInLayout(int layout) {
    basic.deselectAllPagesInLayout(layout);
  }

  public void setCurrentSelectedRow(int row) {
    // row counts visible rows, layouts and pages alike. With the root hidden, row 0 is the first
    // layout.
    myTree.setSelectionRow(row);
  }

  /** The element indices of the selected pages of the current layout. */
  public int[] getSelectedIndices() {
    Vector v = new Vector();
    TreePath[] paths = myTree.getSelectionPaths();
    for (int i = 0; paths != null && i < paths.length; i++) {
      Object o = ((NodeBasic) paths[i].getLastPathComponent()).getUserObject();
      // This skips the root (its user object is the title text), layout nodes (element number -1)
      // and pages of other layouts.
      if (o instanceof DataItemBasic && ((DataItemBasic) o).elemNumber >= 0
          && ((DataItemBasic) o).layoutNumber == currLayoutIndex)
        v.add(new Integer(((DataItemBasic) o).elemNumber));
    }
    int[] r = new int[v.size()];
    for (int i = 0; i < r.length; i++)
      r[i] = ((Integer) v.get(i)).intValue();
    return r;
  }

  public int[] getSelectedRows() {
    int[] rows = myTree.getSelectionRows();
    // JTree gives null when nothing is selected; that becomes an empty array here.
    return rows != null ? rows : new int[0];
  }

  public boolean isPageSelected() {
    return getSelectedIndices().length > 0;
  }

  public LayoutData[] getSelectedLayout() {
    // Only the first selection path counts; any page there gives null.
    TreePath path = myTree.getSelectionPath();
    Object o = path != null ? ((NodeBasic) path.getLastPathComponent()).getUserObject() : null;
    if (o instanceof DataItemBasic && ((DataItemBasic) o).elemNumber == -1)
      return new LayoutData[] { jobData.layoutAt(((DataItemBasic) o).layoutNumber) };
    return null;
  }

  public ElementData[] getSelectedElements() {
    int[] ind = getSelectedIndices();
    ElementData[] e = new ElementData[ind.length];
    for (int i = 0; i < ind.length; i++)
      e[i] = jobData.layoutAt(currLayoutIndex).elementAt(ind[i]);
    return e;
  }

  public Object getDnDSource() {
    return myTree;
  }

  public Object getDnDTarget() {
    return myTree;
  }

  /** The selected elements of the current layout. */
  public Object[] getDnDData() {
    return getSelectedElements();
  }

  public void dragAndDrop(Component source, Component target, int from, int to, int type) {
    myTree.dragAndDrop(source, target, from, to, type);
  }

  public void clearSelection() {
    myTree.clearSelection();
    currPageIndex = -1;
  }

  public void addSelectListener(SelectListener sl) {
    basic.selectListeners.add(sl);
  }

  public void addDD_Listener(DD_Listener dd) {
    myTree.addDD_Listener(dd);
  }

  public void setEnabled(boolean enable) {
    super.setEnabled(enable);
    myTree.setEnabled(enable);
  }

  public Vector getDroppedFiles() {
    return myTree.getDroppedFiles();
  }

  public void clearDroppedFiles() {
    myTree.clearDroppedFiles();
  }

  /** The element index of the page the files were dropped on, -1 when none. */
  public int getDroppedTo() {
    Object o = droppedToItem();
    // A drop on a layout node also gives -1, the same as no drop.
    return o != null ? ((DataItemBasic) o).elemNumber : -1;
  }

  public ElementData getDroppedToElement() {
    DataItemBasic item = droppedToItem();
    if (item == null || item.elemNumber < 0)
      return null;
    // This uses the layout of the node dropped on, which need not be the current layout.
    return jobData.layoutAt(item.layoutNumber).elementAt(item.elemNumber);
  }

  private DataItemBasic droppedToItem() {
    TreePath path = myTree.droppedToPath;
    Object o = path != null ? ((NodeBasic) path.getLastPathComponent()).getUserObject() : null;
    return o instanceof DataItemBasic ? (DataItemBasic) o : null;
  }

  public void clearDroppedTo() {
    myTree.clearDroppedTo();
  }

  private class Renderer implements TreeCellRenderer {
    private RendererItemWithIcon rItem = new RendererItemWithIcon();
    private DefaultTreeCellRenderer plain = new DefaultTreeCellRenderer();

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
        boolean expanded, boolean leaf, int row, boolean hasFocus) {
      // The root, whose user object is the title text, is drawn by the plain renderer.
      if (!(((NodeBasic) value).getUserObject() instanceof DataItemWithIcon))
        return plain.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
      Color bg = selected ? new Color(184, 207, 229) : tree.getBackground();
      // One component serves every cell and is updated before each return, since Swing paints one
      // cell at a time.
      rItem.update(tree, bg, tree.getForeground(), ((NodeBasic) value).getUserObject());
      return rItem;
    }
  }
}
