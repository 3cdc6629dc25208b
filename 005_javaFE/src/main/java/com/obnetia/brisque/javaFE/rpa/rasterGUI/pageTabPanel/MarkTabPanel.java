/*
 * Shows the marks of a job's current layout in a tree panel and, in edit mode (mode 2), lets the
 * user add, replace and remove them through a button bar and a popup menu. Add and replace open a
 * plate marks panel, either as an application started through BCenter or in a standalone frame,
 * and disable this panel while it is open; the panel's apply/ok callback then writes the chosen
 * marks into the LayoutData. Adding, replacing and removing selected marks clone the affected
 * marks into a list registered with addActionType, and changes are announced through
 * fireStateChanged with PageTabEvent codes. The isGlobalAction flag decides whether the callback
 * replaces only the selected marks or every mark with the same remote name in all layouts.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.MarkData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.utils.JobDataLogic;
import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.inventoryPalette.InventoryGlobals;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks.PlateMarksDialog;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks.PlateMarksPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.util.BitSet;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MarkTabPanel extends BasicPagePanel {
  // Menus
  protected JPopupMenu markMenu = new JPopupMenu();

  /**
   * Reused across openings: set from the dialog started through BCenter, or created once for the
   * standalone frame, and read by the apply/ok callback for the chosen marks.
   */
  private PlateMarksPanel plateMarksPanel = null;
  private BActionButtonsBar buttonBar = null;
  /**
   * Set just before the replace dialog opens and read later in the apply/ok callback: true routes
   * the replacement through replaceSelectedGlobal, false through replaceSelectedMarks.
   */
  private boolean isGlobalAction = false;
  private UnassignList unassignList = null;
  /**
   * Created only on the path without BCenter and kept, so later openings just retitle and reshow
   * the same frame.
   */
  private JFrame plateMarksFrame = null;

  public MarkTabPanel(JobData jobData, BCenter bCenter, int mode) {
    super(jobData);
    // creating the page data structure
    data = new TreeData(jobData, 1, false);
    // adding panel into the frame
    data.setBounds(0, 4, 242, 317);
    data.setBackground(InventoryGlobals.PanelBackground);
    data.setTitleText("Marks");
    data.setTitle();
    add(data);
    setBCenter(bCenter);

    // Each selection change is passed on as PT_SELECT with the tree's current layout and page
    // indices; a page index of -1 triggers a full repaint, and the button bar state is recomputed.
    data.addSelectListener(new SelectListener() {
      @Override
      public void actionPerformed(SelectEvent e) {
        fireStateChanged(PageTabEvent.PT_SELECT, data.currLayoutIndex, data.currPageIndex, null);
        if (data.currPageIndex == -1) {
          MarkTabPanel.this.repaint();
        }
        checkButtonBar();
      }
    });

    // Only mode 2 gets the edit buttons and popup menu; in other modes buttonBar stays null, which
    // setEnabled and checkButtonBar check before use.
    if (mode == 2) {
      prepareEditModePanel();
      preparePopUpMenu();
    }
  }

  private void activateMarksFrame(String title) {
    String hostName = null;
    if (bCenter != null) {
      hostName = (bCenter.getConnector()).getHostAddress();
    }
    LayoutData layout = jobData.layoutAt(data.currLayoutIndex);
    RectangleD rec = layout.getPlateSetup().getUserWorldRec();
    Point2D.Double sz = new Point2D.Double(rec.getWidth(), rec.getHeight());
    // A host address comes only from BCenter's connector, so a non-null hostName selects the
    // BCenter-hosted dialog; otherwise a local frame is used.
    if (hostName != null) {
      // started through BCenter: open the plate marks application with host, size and unit
      Object[] uiArgs = {
                        hostName, sz,
                        new Integer(bCenter.getBrisquePreferences().getUnit())};
      PlateMarksDialog dlg = (PlateMarksDialog)bCenter.startApp("PLATE_MARKS",
          uiArgs);
      // If startApp returns null, plateMarksPanel keeps whatever value it had from an earlier
      // opening.
      if (dlg != null) {
        plateMarksPanel = (PlateMarksPanel)dlg.getAppComponent();
      }
    }
    else {
      // no BCenter: show the plate marks panel in its own frame
      if (plateMarksPanel == null) {
        plateMarksPanel = new PlateMarksPanel("testhost.example", sz, 1);
        plateMarksFrame = new JFrame();
        plateMarksFrame.getContentPane().add(plateMarksPanel);
        plateMarksFrame.pack();
        plateMarksFrame.addWindowListener(new WindowAdapter() {
          @Override
          public void windowClosed(WindowEvent we) {
            setEnabled(true);
          }

          @Override
          public void windowClosing(WindowEvent we) {
            // allow the user to do other actions on the tree panel
            setEnabled(true);
          }
        });
      }
      plateMarksFrame.setTitle(title);
      plateMarksFrame.setVisible(true);
    }

    if (plateMarksPanel != null) {
      // Listeners are cleared first because the panel is reused; otherwise each opening would add
      // another listener and one apply would run the edit several times.
      plateMarksPanel.removeAllApplyOkListener();
      plateMarksPanel.addApplyOkListener(new ChangeListener() {
        @Override
        public void stateChanged(ChangeEvent e) {
          if (plateMarksPanel.isClosed()) {
            setEnabled(true);
          }
          else {
            // Type 0 is the add mode set by addMarks; replaceMarks and replaceGlobalMarks pass 1,
            // so any nonzero type replaces marks.
            if (plateMarksPanel.getDialogType() != 0) {
              if (isGlobalAction) {
                replaceSelectedGlobal();
              }
              else {
                replaceSelectedMarks();
              }

              // The selected indices are saved before refill rebuilds the tree, then reapplied one
              // by one, and the same array is sent with PT_REPLACE_MARK.
              int indices[] = data.getSelectedIndices();
              data.refill();

              // set the selection again
              for (int i = 0; i < indices.length; i++) {
                data.setCurrentSelectedPageInLayout(indices[i]);
              }
              fireStateChanged(PageTabEvent.PT_REPLACE_MARK, data.currLayoutIndex, -1, indices);
            }
            else { // add mark
              addSelectedMarks();
            }
          }
        }
      });
    }
  }

  public JPopupMenu getPopUpMenu() {
    return markMenu;
  }

  public void buildTree() {
    data.buildTree();
  }

  public void setCurrentSelectedIndex(int index) {
    data.setCurrentSelectedIndex(index);
    checkButtonBar();
  }

  public void setCurrentSelectedPageInLayout(int index) {
    ( (TreeData) data).setCurrentSelectedPageInLayout(index);
    checkButtonBar();
  }

  public void deselectPagesInLayout(int index) {
    ( (TreeData) data).deselectPagesInLayout(index);
    checkButtonBar();
  }

  public void addMarks() {
    showPlateMarkDlg("Add Plate Marks", 0);
  }

  public void replaceMarks() {
    isGlobalAction = false;
    showPlateMarkDlg("Replace Plate Marks", 1);
  }

  public void removeMarks() {
    int sels[] = data.getSelectedIndices();
    if (sels != null) {
      LayoutData layoutData = jobData.layoutAt(data.currLayoutIndex);
      // Start value that the first removed row replaces through Math.min.
      int minIndex = 100000;
      int rows[] = data.getSelectedRows();
      Vector prevMarks = new Vector();
      // Walking the selection from its end keeps earlier positions valid when the indices ascend,
      // since a removal only shifts the elements after it; rows is read at the same position i, so
      // the two arrays are used as parallel.
      for (int i = sels.length - 1; i > -1; i--) {
        int index = sels[i];
        if (index != -1) {
          fireStateChanged(PageTabEvent.PT_START_DELETE, data.currLayoutIndex, index, null);
          // Cloned before removal so the registered action keeps the mark's full state.
          prevMarks.add( (MarkData)layoutData.elementAt(index).cloneExact());
          layoutData.removeElement(index);
          fireStateChanged(PageTabEvent.PT_END_DELETE, data.currLayoutIndex, index, null);
          minIndex = Math.min(minIndex, rows[i]);
        }
      }
      if (prevMarks.size() > 0) {
        addActionType(layoutData, prevMarks, "Replace Mark(s)");
      }
      data.refill();
      // Selects the row just above the topmost removed one, clamped at 0: removing rows 3 and 5
      // selects row 2, removing row 0 selects row 0.
      data.setCurrentSelectedRow(Math.max(minIndex - 1, 0));
      fireStateChanged(PageTabEvent.PT_SELECT, data.currLayoutIndex, data.currPageIndex, null);
    }
  }

  public void replaceGlobalMarks() {
    isGlobalAction = true;
    showPlateMarkDlg("Replace Global", 1);
  }

  public void removeGlobalMarks() {
    ElementData elems[] = data.getSelectedElements();
    if (elems != null) {
      for (int u = 0; u < elems.length; u++) {
        ElementData elem = elems[u];
        for (int lNum = 0; lNum < jobData.getNumLayouts(); lNum++) {
          LayoutData layoutData = jobData.layoutAt(lNum);
          // Iterating downward means a removal never skips the element that slides into the freed
          // position.
          for (int d = layoutData.getNumElements() - 1; d > -1; d--) {
            // comparing remote names
            if ( (layoutData.elementAt(d)).getRemoteName().equals(elem.getRemoteName())) {
              layoutData.removeElement(d);
            }
          }
        }
      }
      data.refill();
    }
  }

  private void addSelectedMarks() {
    Vector selMarks = plateMarksPanel.getSelectedMarkInfo();
    int indices[] = data.getSelectedIndices();
    LayoutData layoutData = jobData.layoutAt(data.currLayoutIndex);
    // Selection target after the refill: one past the last selected index, or the element count
    // before adding when nothing is selected, e.g. 4 for a layout of 4 elements with no selection,
    // 2 for selection {1}.
    int index = indices != null ? indices[indices.length - 1] + 1 : layoutData.
        getNumElements();

    Vector prevMarks = new Vector();
    int marksIndices[] = new int[selMarks.size()];
    for (int m = 0; m < selMarks.size(); m++) {
      MarkData mark = (MarkData) selMarks.get(m);
      // Marks are always appended at the end; marksIndices records where each landed, e.g. 4 and 5
      // for two marks added to a layout of 4 elements.
      layoutData.addElement(mark);
      marksIndices[m] = layoutData.getNumElements() - 1;

      MarkData clonedMark = (MarkData)mark.cloneExact();
      clonedMark.setRemoveAction(true);
      prevMarks.add(clonedMark);
    }
    // register the added marks as an action on the layout
    if (prevMarks.size() > 0) {
      addActionType(layoutData, prevMarks, "Add Mark(s)");
    }
    data.refill();
    data.setCurrentSelectedPageInLayout(index);
    fireStateChanged(PageTabEvent.PT_ADD_MARK, data.currLayoutIndex, -1, marksIndices);
  }

  private void replaceSelectedMarks() {
    int sels[] = data.getSelectedIndices();
    if (sels != null) {
      Vector selMarks = plateMarksPanel.getSelectedMarkInfo();
      LayoutData layoutData = jobData.layoutAt(data.currLayoutIndex);
      Vector prevMarks = new Vector();
      // At each selected position the first chosen mark replaces the element through
      // replaceRunList and the others are appended; with selection {2} and marks A, B, position 2
      // becomes A, B is appended, and prevMarks holds flagged A, the old element 2, then flagged
      // B.
      for (int i = sels.length - 1; i > -1; i--) {
        int index = sels[i];
        for (int m = 0; m < selMarks.size(); m++) {
          MarkData mark = (MarkData)selMarks.get(m);

          MarkData clonedMark = (MarkData)mark.cloneExact();
          clonedMark.setRemoveAction(true);
          prevMarks.add(clonedMark);
          if (m == 0) {
            prevMarks.add( (MarkData)layoutData.elementAt(index).cloneExact());
            layoutData.replaceRunList(mark, index++);
          }
          else {
            layoutData.insertElementAt(mark, layoutData.getNumElements());
          }
        }
      }
      if (prevMarks.size() > 0) {
        addActionType(layoutData, prevMarks, "Replace Mark(s)");
      }
    }
  }

  /**
   * Builds a separate action list per layout, so a layout registers its own entry only when
   * something in it was replaced.
   */
  private void replaceSelectedGlobal() {
    ElementData elems[] = data.getSelectedElements();
    if (elems != null) {
      Vector selMarks = plateMarksPanel.getSelectedMarkInfo();
      for (int u = 0; u < elems.length; u++) {
        String rname = elems[u].getRemoteName();
        for (int lNum = 0; lNum < jobData.getNumLayouts(); lNum++) {
          LayoutData layoutData = jobData.layoutAt(lNum);
          Vector prevMarks = new Vector();
          // The bound is re-read each pass, so marks appended during the scan are also compared
          // with rname.
          for (int d = 0; d < layoutData.getNumElements(); d++) {
            if ( (layoutData.elementAt(d)).getRemoteName().equals(rname)) {

              for (int m = 0; m < selMarks.size(); m++) {
                MarkData mark = (MarkData)selMarks.get(m);

                MarkData clonedMark = (MarkData)mark.cloneExact();
                clonedMark.setRemoveAction(true);
                prevMarks.add(clonedMark);
                // Each chosen mark adds two entries: for the first, its flagged clone then a clone
                // of the replaced element; for each appended one, its flagged clone twice, since
                // oldMark keeps that clone.
                MarkData oldMark = clonedMark;
                if (m == 0) {
                  oldMark = (MarkData)(layoutData.elementAt(d)).cloneExact();
                  layoutData.replaceRunList(mark, d);
                }
                else {
                  layoutData.insertElementAt(mark, layoutData.getNumElements());
                }
                prevMarks.add(oldMark);
              }
            }
          }
          if (prevMarks.size() > 0) {
            addActionType(layoutData, prevMarks, "Replace Mark(s)");
          }
        }
      }
    }
  }

  private void prepareEditModePanel() {
    data.setBounds(0, 4, 242, 317);
    BitSet buttons = new BitSet();
    buttons.set(BActionButtonsBar.ADD);
    buttons.set(BActionButtonsBar.REPLACE);
    buttons.set(BActionButtonsBar.REMOVE);
    buttonBar = new BActionButtonsBar(buttons);

    // With no selection the bar gets enableButtons(0, 0) and disableButtons(1, 2), the same rule
    // checkButtonBar applies later; otherwise the whole bar is enabled.
    if (data.getSelectedIndices() == null) {
      buttonBar.enableButtons(0, 0);
      buttonBar.disableButtons(1, 2);
    }
    else {
      buttonBar.setEnabled(true);
    }
    // set actions to button Bar
    buttonBar.addButtonActionListener(BActionButtonsBar.ADD, new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        addMarks();
      }
    });
    buttonBar.addButtonActionListener(BActionButtonsBar.REPLACE, new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        replaceMarks();
      }
    });
    buttonBar.addButtonActionListener(BActionButtonsBar.REMOVE, new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        removeMarks();
      }
    });
    buttonBar.setBounds(3, 321, 60, 16);
    add(buttonBar);
  }

  private void showPlateMarkDlg(String title, int type) {
    // activateMarksFrame must run first because it sets plateMarksPanel; the type set here is what
    // the apply/ok callback reads. The panel stays disabled until the frame closes or the callback
    // reports the panel closed.
    activateMarksFrame(title);
    plateMarksPanel.changeDialogType(type);
    setEnabled(false);
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Affects only the tree and, in edit mode, the button bar; super.setEnabled is not called, so
    // this component's own enabled state is unchanged.
    data.setEnabled(enabled);
    if (buttonBar != null) {
      buttonBar.setEnabled(enabled);
    }
  }

  // popup menu for edit mode

  private void preparePopUpMenu() {
    // "-" entries become separators; the listener compares its captured label with positions 0, 1,
    // 2, 4 and 5, so the array order must stay in step with those checks.
    final String menuItems[] = {
        "Add...", "Replace...", "Remove...", "-", "Replace Global...",
        "Remove Global..."
    };
    JMenuItem item;
    for (int i = 0; i < menuItems.length; i++) {
      if (!menuItems[i].equals("-")) {
        item = new JMenuItem(menuItems[i]);
        markMenu.add(item);
        final String currItem = menuItems[i];
        item.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            if (currItem.equals(menuItems[0])) {
              addMarks();
            }
            else if (currItem.equals(menuItems[1])) {
              replaceMarks();
            }
            else if (currItem.equals(menuItems[2])) {
              removeMarks();
            }
            else if (currItem.equals(menuItems[4])) {
              replaceGlobalMarks();
            }
            else if (currItem.equals(menuItems[5])) {
              removeGlobalMarks();
            }
          }
        });
      }
      else {
        markMenu.addSeparator();
      }
    }
  }

  private void checkButtonBar() {
    if (buttonBar != null) {
      int indices[] = data.getSelectedIndices();
      if (indices == null || indices.length <= 0) {
        buttonBar.disableButtons(1, 2);
      }
      else {
        buttonBar.setEnabled(true);
      }
    }
  }

  public static void main(String args[]) {
    try {
      // Loads one job file through a JobDataLogic for a test host and shows the panel in edit mode
      // with no BCenter, so the marks dialog opens in its own frame and each page tab event is
      // printed.
      JobData data = new JobData();
      JobDataLogic jobDataLogic;
      jobDataLogic = new JobDataLogic("testhost.example");
      String path = "/dataVolumes/testhost.1.0/jobsWithThumbnails/testImpoThumbs.job";
      data = jobDataLogic.loadJob(new String[] {
          path})
          ;

      final MarkTabPanel layoutPage = new MarkTabPanel(data, null, 2);
      JFrame frame = new JFrame("Test Frame");
      frame.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent e) {
          System.exit(0);
        }
      });
      layoutPage.addChangePageTabListener(new PageTabEventListener() {
        @Override
        public void actionPerformed(PageTabEvent e) {
          layoutPage.getAllSelectedElems();
          System.out.println("Event code :" + e.getEventIndex() +
                             " Layout Index : " + e.getLayoutIndex() +
                             " Page Index : " + e.getPageIndex());
        }
      });
      frame.getContentPane().add(layoutPage);
      frame.setVisible(true);
      frame.pack();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
