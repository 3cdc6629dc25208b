package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * The pages (or, for kind 1, the marks) of the current layout as a list that takes files dropped
 * from the file browser and entries dragged inside it. A row holds a DataItemWithIcon; its element
 * number is the index of the element in the layout.
 */
public class ListData extends PageDataPanel {

  private DroppableList list = new DroppableList();
  /**
   * Parallel to the list: row i shows items.get(i).
   */
  private Vector items = new Vector();
  private int kind;

  /**
   * @param data the job
   * @param kind 1 lists the marks of the layout, any other value its pages
   */
  public ListData(JobData data, int kind) {
    super(data);
    this.kind = kind;
    setLayout(new BorderLayout());
    list.setCellRenderer(new ListDataWithIconRenderer());
    list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    add(new JScrollPane(list), BorderLayout.CENTER);
    list.addParentSelectListener(new SelectListener() {
      public void actionPerformed(SelectEvent e) {
        int i = list.getSelectedIndex();
        // Holds the element index in the layout, not the list row; -1 when nothing is selected.
        currPageIndex = i >= 0 && i < items.size() ? ((DataItemBasic) items.get(i)).elemNumber : -1;
      }
    });
    refill();
  }

  public void setSingleSelectionModel() {
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  }

  private boolean isListed(ElementData e) {
    // Kind 1 takes elements of type 4, any other kind type 3. Masks are never listed.
    return e.getType() == (kind == 1 ? 4 : 3) && !e.isMask();
  }

  public void setTitle() {
    // With no layouts, the title falls back to an empty name.
    LayoutData layout = jobData.getNumLayouts() > 0 ? jobData.layoutAt(currLayoutIndex) : null;
    tb.setTitle(titleText.length() > 0 ? titleText : (layout != null ? layout.getName() : ""));
    repaint();
  }

  public void buildTree() {
    refill();
  }

  /** Reads the elements of the current layout again, keeping the selected elements. */
  public void refill() {
    // The selection is saved as element indices before the rows are rebuilt. Rows move when
    // elements come or go, but element indices keep pointing at the same elements.
    int[] sel = getSelectedIndices();
    items.clear();
    // A current layout index beyond the job's layouts leaves the list empty.
    if (currLayoutIndex < jobData.getNumLayouts()) {
      LayoutData layout = jobData.layoutAt(currLayoutIndex);
      for (int i = 0; i < layout.getNumElements(); i++) {
        if (isListed(layout.elementAt(i)))
          items.add(new DataItemWithIcon(layout.elementAt(i), currLayoutIndex, i));
      }
    }
    list.setListData(items);
    for (int i = 0; i < sel.length; i++)
      setCurrentSelectedPageInLayout(sel[i]);
    setTitle();
  }

  /** Shows a layout of the job. */
  public void setCurrentSelectedIndex(int index) {
    currLayoutIndex = index;
    // The selection is cleared before refill, so none of the old layout's elements is reselected
    // in the new one.
    currPageIndex = -1;
    list.clearSelection();
    refill();
  }

  /** Adds the element of this index in the layout to the selection. */
  public void setCurrentSelectedPageInLayout(int index) {
    for (int i = 0; i < items.size(); i++) {
      // This adds to the selection and never replaces it. An index that isn't listed changes
      // nothing.
      if (((DataItemBasic) items.get(i)).elemNumber == index) {
        list.addSelectionInterval(i, i);
        list.ensureIndexIsVisible(i);
        currPageIndex = index;
      }
    }
  }

  public void setCurrentSelectedRow(int row) {
    if (row >= 0 && row < items.size()) {
      list.setSelectedIndex(row);
      currPageIndex = ((DataItemBasic) items.get(row)).elemNumber;
    }
  }

  /**
   * These are element indices in the layout; getSelectedRows gives list rows.
   */
  public int[] getSelectedIndices() {
    int[] rows = list.getSelectedIndices();
    int[] r = new int[rows.length];
    for (int i = 0; i < rows.length; i++)
      r[i] = ((DataItemBasic) items.get(rows[i])).elemNumber;
    return r;
  }

  public int[] getSelectedRows() {
    return list.getSelectedIndices();
  }

  public boolean isPageSelected() {
    return list.getSelectedIndices().length > 0;
  }

  public ElementData[] getSelectedElements() {
    int[] ind = getSelectedIndices();
    ElementData[] e = new ElementData[ind.length];
    LayoutData layout = jobData.layoutAt(currLayoutIndex);
    for (int i = 0; i < ind.length; i++)
      e[i] = layout.elementAt(ind[i]);
    return e;
  }

  public Object getDnDSource() {
    return list;
  }

  public Object getDnDTarget() {
    return list;
  }

  public Object[] getDnDData() {
    return list.getDnDData();
  }

  public void clearDraggedIndices() {
    list.clearDraggedIndices();
  }

  public Vector getDraggedIndices() {
    return list.getDraggedIndices();
  }

  /** The elements of the rows dragged inside the list. */
  public ElementData[] getDraggedFiles() {
    Vector rows = list.getDraggedIndices();
    LayoutData layout = jobData.layoutAt(currLayoutIndex);
    ElementData[] e = new ElementData[rows.size()];
    for (int i = 0; i < e.length; i++)
      e[i] = layout.elementAt(((DataItemBasic) items.get(((Integer) rows.get(i)).intValue())).elemNumber);
    return e;
  }

  public void dragAndDrop(Component source, Component target, int from, int to, int type) {
    list.dragAndDrop(source, target, from, to, type);
  }

  public void clearSelection() {
    list.clearSelection();
    currPageIndex = -1;
  }

  public void addSelectListener(SelectListener sl) {
    list.addSelectListener(sl);
  }

  public void addDD_Listener(DD_Listener dd) {
    list.addDD_Listener(dd);
  }

  public void setEnabled(boolean enable) {
    super.setEnabled(enable);
    list.setEnabled(enable);
  }

  public Vector getDroppedFiles() {
    return list.getDroppedFiles();
  }

  public void clearDroppedFiles() {
    list.clearDroppedFiles();
  }

  public int getDroppedTo() {
    return list.getDroppedTo();
  }

  /** The element of the row the files were dropped on, null when none. */
  public ElementData getDroppedToElement() {
    int row = list.getDroppedTo();
    // Any row outside the list, including a negative one, gives null.
    if (row < 0 || row >= items.size())
      return null;
    return jobData.layoutAt(currLayoutIndex).elementAt(((DataItemBasic) items.get(row)).elemNumber);
  }

  public void clearDroppedTo() {
    list.clearDroppedTo();
  }
}
