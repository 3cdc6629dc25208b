/*
 * Holds a job's ordered layouts, guides and job-level flags, and tracks whether the job has
 * changed since the last save. Layouts are added, cloned, removed and walked by index, and several
 * scans load unloaded layouts on demand through one static JobDataInterface that must be
 * registered first. Removals, new layouts and saves notify the optional undo listener, and saved()
 * resets the baseline that changed() compares each loaded layout against. Run-list checks confirm
 * that type-3 elements are numbered 1..n uniquely, and renumber them in layout order when they are
 * not.
 */
package com.obnetia.brisque.common.preview.previewData;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.TreeMap;
import java.util.Vector;

public class JobData implements Serializable {
  Vector layoutList;
  /**
   * Used as a layout index by getCurrLayout but as an element index into the first layout by
   * getCurrPage.
   */
  int currIndex;
  Vector currElements;
  String fileName;
  String readerSpreadFileName;
  String creator;
  boolean imposition;
  boolean multiSep;
  /**
   * Last id handed out by getNextId, shared across all instances so ids stay strictly increasing
   * within the JVM.
   */
  static long lastId = 0;
  /**
   * Shared by every job; set once through setJobDataLogic and needed by any scan that loads
   * layouts.
   */
  static JobDataInterface jobDataLogic = null;
  /**
   * Counter for generated layout names; addNewLayout may skip 1 so the first clone does not reuse
   * the first new layout's number.
   */
  int newLayoutNum = 1;

  // run list numbers were generated because the original run list was invalid
  boolean fakeRunList = false;
  Vector guides;

  UndoActionListener undoListener = null;
  /**
   * Set when a layout that counts as saved content is removed, cleared by saved(), and forces
   * changed() to report true.
   */
  boolean layoutWasDeleted = false;

  public JobData() {
    layoutList = new Vector();
    currIndex = 0;
    currElements = new Vector();
    multiSep = false;
    guides = new Vector();
  }

  // Break all back references . Set job=null and layout=null in every
  // layout and element.
  public void cleanUp() {
    // Walks backwards so each removal does not shift the indices still to be visited.
    for (int i=getNumLayouts()-1; i>=0; i--) {
      LayoutData layout = layoutAt(i);
      layout.setJob(null);
      for (int j=layout.getNumElements()-1; j>=0; j--) {
        layout.elementAt(j).setLayout(null);
        layout.removeElement(j);
      }
      // Goes through removeLayout, so removing a layout that is not both new and loaded also sets
      // layoutWasDeleted and fires an undo event.
      removeLayout(i);
    }
  }

  /**
   * Synchronized because it reads and writes the static lastId. If the host lookup fails, ip stays
   * 0 and the id is just the current time. If lastId is 1000 and the computed id is 1000 or lower,
   * 1001 is returned.
   */
  public static synchronized long getNextId() {
    int ip = 0;
    try {
      ip = InetAddress.getLocalHost().hashCode();
    } catch (UnknownHostException e) {
      e.printStackTrace();
    }
    long id = System.currentTimeMillis() + 11 * ip; // 11 is just a constant 
    if (id <= lastId)
      id = lastId + 1;
    lastId = id;
    return id;
  }

  public void addLayout(LayoutData layoutData) {
    layoutData.setJob(this);
    layoutList.add(layoutData);
  }

  public void removeLayout(LayoutData layoutData) {
    layoutList.remove(layoutData);
    // A removal counts as a change unless the layout is both new and loaded.
    if (!layoutData.isNew() || !layoutData.loaded()) {
      layoutWasDeleted = true;
      fireUndoEvent();
    }
  }

  public void removeLayout(int index) {
    LayoutData layout = layoutAt(index);
    layoutList.remove(index);
    if (!layout.isNew() || !layout.loaded()) {
      layoutWasDeleted = true;
      fireUndoEvent();
    }
  }
  
  public LayoutData layoutAt(int index) {
    return (LayoutData)layoutList.elementAt(index);
  }

  public PageData pageAt(int index) {
    // Under imposition there is no page list, so callers get null.
    if (imposition)
      return null;
    return (PageData)layoutAt(0).elementAt(index);
  }
    
  public int getNumLayouts() {
    return layoutList.size();
  }

  public void setFileName(String name) {
    fileName = name;
  }

  public String getFileName() {
    return fileName;
  }
  public void setReaderSpreadFileName(String name) {
    readerSpreadFileName = name;
  }

  public String getReaderSpreadFileName() {
    return readerSpreadFileName;
  }

  public void setCreator(String creator) {
    this.creator = creator;
  }
  
  public String getCreator() {
    return creator;
  }

  public void setImposition(boolean val) {
    imposition = val;
  }

  public boolean isImposition() {
    return imposition;
  }

  public void setMultiSep() {
    multiSep = true;
  }

  public boolean isMultiSep() {
    return multiSep;
  }
  
  public void setCurrIndex(int index) {
    currIndex = index;
  }

  public int getCurrIndex() {
    return currIndex;
  }
  
  public LayoutData getCurrLayout() {
    return layoutAt(currIndex);
  }

  public PageData getCurrPage() {
    // Uses currIndex as an element position in the first layout, not as a layout index.
    return pageAt(currIndex);
  }
  
  public int findLayoutIndex(ElementData element) {
    for (int i=0; i<layoutList.size(); i++) {
      if (layoutAt(i).contains(element))
        return i;
    }
    return -1;
  }

  /**
   * Any layout removal counts as a change. Otherwise only loaded layouts are compared against the
   * baseline that saved() stores.
   */
  public boolean changed() {
    if (layoutWasDeleted)
      return true;
    for (int i=0; i<layoutList.size(); i++) {
      LayoutData layout = layoutAt(i);
      
      if (!layout.loaded())
        continue;
      
      PointD orgSize = new PointD(layout.getOrgEncRec().getWidth(), layout.getOrgEncRec().getHeight());
      // A single new layout in a job with an empty file name is the fresh job itself and does not
      // count as a change. Any extra layout, or a job that has a file name, does.
      boolean newLayoutNotNewJob = layout.isNew() && (!fileName.equals("") || layoutList.size() != 1);
      if ( newLayoutNotNewJob || layout.undoChanged() || // here we check if undo was called
          !layout.getPlateSetup().getSize().equals(orgSize))
        return true;
    }
    return false;
  }

  /**
   * Loads each unloaded layout before counting, so jobDataLogic must already be registered or this
   * throws NullPointerException.
   */
  public int getPagesCount() {
    int numPages = 0;
    for (int i=0; i<layoutList.size(); i++) {
      LayoutData layout = layoutAt(i);
      if (!layout.loaded())
        jobDataLogic.loadLayoutData(this, layout);
      numPages += layout.getPagesCount();
    }
    return numPages;
  }

  // clone layoutData and add new Layout to list, return new layout
  public LayoutData addNewLayout(LayoutData currLayout) {
    LayoutData layout = currLayout.cloneNew();
    // If the job's first layout is itself new, it owns number 1, so the counter moves to 2 first.
    // For example, the first clone is named newlayout-L2.l and the counter becomes 3.
    if (newLayoutNum == 1 && layoutAt(0).isNew()) {
      newLayoutNum++;
    }
    layout.setName("newlayout-L" + (newLayoutNum++) + ".l");
    // Inserts the clone directly after currLayout. If currLayout is not in the list, indexOf
    // returns -1 and the clone goes to the front.
    layoutList.insertElementAt(layout, layoutList.indexOf(currLayout)+1);
    fireUndoEvent();
    return layout;
  }

  /**
   * Once fakeRunList is set, the short-circuit skips isRunListOk and every call renumbers again.
   * Numbering runs through layouts in order, then elements in order, starting at 1.
   */
  public void checkRunList() {
    if (fakeRunList || !isRunListOk()) {
      // renumber all page elements
      fakeRunList = true;
      int runListNumber = 1;
      for (int i=0; i<getNumLayouts(); i++) {
        LayoutData layout = layoutAt(i);
        for (int j=0; j<layout.getNumElements(); j++) {
          ElementData element = layout.elementAt(j);
          if (element.getType() == 3) {
            element.setRunListNumber(runListNumber++);
          }
        }
      }
    }
  }
  
  /**
   * Loads unloaded layouts while scanning. With no type-3 elements it returns true.
   */
  protected boolean isRunListOk() {
    // check if each page element has a unique run list number
    // check if the run list numbers are 1..n in ascending order
    TreeMap elements = new TreeMap();
    int numElements = 0;
    for (int i=0; i<getNumLayouts(); i++) {
      LayoutData layout = layoutAt(i);
      if (!layout.loaded())
        jobDataLogic.loadLayoutData(this, layout);
      
      for (int j=0; j<layout.getNumElements(); j++) {
        ElementData element = layout.elementAt(j);
        if (element.getType() == 3) {
          // elements with the same run list number collapse into one entry
          elements.put(new Integer(element.getRunListNumber()), element);
          ++numElements;
        }
      }
    }
    // if any elements collapsed, the run list contains duplicates - bad
    if (elements.size() != numElements)
      return false;

    // TreeMap iterates keys in ascending order, so position i must hold number i+1. For numbers 1,
    // 2, 4, position 2 holds 4 rather than 3, so the check fails.
    ElementData[] sortedElements = (ElementData[])elements.values().toArray(new ElementData[0]);
    for (int i=0; i<sortedElements.length; i++) {
      if (sortedElements[i].getRunListNumber() != i+1)
        return false;
    }
    return true;
  }
  
  public void addGuide(GuideData guide) {
    guides.add(guide);
  }

  public void removeGuide(GuideData guide) {
    guides.remove(guide);
  }

  public void removeGuide(int index) {
    guides.remove(index);
  }

  public GuideData guideAt(int index) {
    return (GuideData)guides.elementAt(index);
  }
  
  public int getNumGuides() {
    return guides.size();
  }
  
  /**
   * The first non-null logic wins, and later calls are ignored.
   */
  public static void setJobDataLogic(JobDataInterface logic) {
    if (jobDataLogic == null) {
      jobDataLogic = logic;
    }
  }

  public static JobDataInterface getJobDataLogic() {
    return jobDataLogic;
  }

  public void setUndoListener(UndoActionListener listener) {
    undoListener = listener;
  }

  /**
   * Detaches and returns the current listener so the caller can suppress undo events and later
   * restore them with setUndoListener.
   */
  public UndoActionListener removeUndoListener() {
    UndoActionListener listener = undoListener;
    undoListener = null;
    return listener;
  }

  public void fireUndoEvent() {
    if (undoListener != null) {
      undoListener.actionPerformed(this);
    }
  }

  /**
   * Makes the current state the new baseline for changed(). Each loaded layout's original
   * rectangle becomes 0,0 plus the plate width and height, so the size check matches, and the
   * layout is no longer treated as new.
   */
  public void saved() {
    layoutWasDeleted = false;
    for (int i=0; i<layoutList.size(); i++) {
      LayoutData layout = layoutAt(i);
      if (!layout.loaded())
        continue;

      double[] size = new double[4];
      size[0] = size[1] = 0;
      size[2] = layout.getPlateSetup().getSize().getX();
      size[3] = layout.getPlateSetup().getSize().getY();
      layout.setOrgEncRec(size);
      layout.setNew(false);
      layout.saveUndo();
    }
    fireUndoEvent();
  }

  public boolean isOutOfLayoutBounds() {
    for (int i=0; i<getNumLayouts(); i++) {
      LayoutData layout = layoutAt(i);
      if (!layout.loaded())
        continue;
      if (layout.isOutOfBounds(layout.getPlateSetup().getUserWorldRec())) {
        return true;
      }
    }
    return false;
  }
  
  public boolean isPagesOverlap() {
    for (int i=0; i<getNumLayouts(); i++) {
      LayoutData layout = layoutAt(i);
      // Packaging layouts are exempt from the overlap check.
      if (!layout.loaded() || layout.isPackaging())
        continue;
      if (layout.checkOverlap()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the first match in layout order, then element order.
   */
  public ElementData findRunListNumber(int runListNumber) {
    for (int i=0; i<getNumLayouts(); i++) {
      LayoutData layout = layoutAt(i);
      for (int j=0; j<layout.getNumElements(); j++) {
        ElementData element = layout.elementAt(j);
        if (element.getType() == 3 
          && element.getRunListNumber() == runListNumber) {
          return (PageData)element;
        }
      }
    }
    return null;
  }
  
  /**
   * Counts only type-3 elements that already have a positive run-list number, without loading
   * unloaded layouts.
   */
  public int getRunListLength() {
    int length = 0;
    for (int i=0; i<getNumLayouts(); i++) {
      LayoutData layout = layoutAt(i);
      for (int j=0; j<layout.getNumElements(); j++) {
        ElementData element = layout.elementAt(j);
        if (element.getType() == 3 
         && element.getRunListNumber() > 0) {
          length++;
        }
      }
    }
    return length;
  }
  
  public ElementData getElementById(long id) {
    for (int i=0; i<getNumLayouts(); i++) {
      LayoutData layout = layoutAt(i);
      ElementData element = layout.getElementById(id);
      if (element != null) {
        return element;
      }
    }
    return null;
  }
  
  public boolean containsDynColorBar() {
    for (int i=0; i<getNumLayouts(); i++) {
      LayoutData layout = layoutAt(i);
      for (int j=0; j<layout.getNumElements(); j++) {
        ElementData element = layout.elementAt(j);
        if (element.isDynColorBar()) {
          return true;
        }
      }
    }
    return false;
  }

}
