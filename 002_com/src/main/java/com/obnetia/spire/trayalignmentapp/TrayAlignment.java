/*
 * Builds the first wizard page, where the user picks a tray, a page orientation and a print method
 * from three combo boxes laid out in two grid columns. The boxes are filled from collections
 * supplied by a TrayAlignmentModel, and changing the tray or orientation asks that model to find
 * the matching alignment. As a model listener, changeData copies the model's current tray,
 * orientation and method into the selections, and updateData copies the selections back into the
 * event's TrayAlignmentInfo, adding leading edge and paper size. setModel must run before
 * setValues or any selection change, because the listeners dereference m_model.
 */
package com.obnetia.spire.trayalignmentapp;

import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayAlignmentInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.trayalignmentapp.utils.CommonDef;
import com.obnetia.spire.trayalignmentapp.utils.TrayAlignmentEvent;
import com.obnetia.spire.trayalignmentapp.utils.TrayAlignmentEventListener;
import com.obnetia.spire.trayalignmentapp.utils.TrayAlignmentModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TrayAlignment extends JPanel implements TrayAlignmentEventListener {
  /**
   * Null until setModel is called; both combo listeners and setValues use it.
   */
  private TrayAlignmentModel m_model;
  JLabel lTray = new JLabel(TrayAlignmentDlg.getDisplayString("TA_Tray"));

  JLabel lPageOrientation = new JLabel(TrayAlignmentDlg.getDisplayString("TA_Page_Orientation"));

  JLabel lPrintMethod = new JLabel(TrayAlignmentDlg.getDisplayString("TA_Print_Method"));


  /**
   * Holds TrayInfo items, which the listeners and updateData cast to; the other two boxes hold
   * WidgetInfo items.
   */
  SComboBox cbTray;
  SComboBox cbPageOrientation;
  SComboBox cbPrintMethod;

  /**
   * Assign unique IDs
   */
  private void setTestabilityIDs() {
    cbTray.setName(TrayAlignmentIDsDefs.trayCB.getID());
    cbPageOrientation.setName(TrayAlignmentIDsDefs.pageOrientationCB.getID());
    cbPrintMethod.setName(TrayAlignmentIDsDefs.printMethodCB.getID());
  }
  
  /**
   * Initialization
   */
  private void initialize() {
    // The boxes are created here, not at their declarations, so they exist before init() styles
    // them, adds them and attaches listeners.
    cbTray = new SComboBox();
    cbPageOrientation = new SComboBox();
    cbPrintMethod = new SComboBox();
    init();
  }
  
  public TrayAlignment() {
    this.setLayout(new GridBagLayout());
    initialize();
    this.setBackground(CommonDef.mDialogColor);
  }

  private void init() {
    lTray.setFont(CommonDef.DEFAULT_FONT);
    lPageOrientation.setFont(CommonDef.DEFAULT_FONT);
    lPrintMethod.setFont(CommonDef.DEFAULT_FONT);
    cbTray.setFont(CommonDef.DEFAULT_FONT);
    cbPageOrientation.setFont(CommonDef.DEFAULT_FONT);

    // Any orientation change asks the model for the alignment that matches the currently selected
    // tray and this orientation.
    cbPageOrientation.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        m_model.findTrayAlignment((TrayInfo) cbTray.getSelectedItem(), cbPageOrientation
            .getSelectedItem());
      }
    });

    cbPrintMethod.setFont(CommonDef.DEFAULT_FONT);

    cbTray.setSize(20, 5);

    // Labels go in column 0 and boxes in column 1, and the 190 right inset keeps each box clear of
    // the panel's right edge. Only cbPrintMethod has weight 1.0, so it takes all spare space and
    // keeps the rows packed at the top left.
    add(lTray, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE, new Insets(36, 16, 0, 0), 0, 0));
    add(cbTray, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, new Insets(36, 8, 0, 190), 0, 0));
    add(lPageOrientation, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE, new Insets(6, 16, 0, 0), 0, 0));
    // With a fixed column and RELATIVE row, the box goes in the first row below what column 1
    // already holds: row 1, since cbTray sits in row 0. lPrintMethod lands in row 2 of column 0
    // the same way.
    add(cbPageOrientation, new GridBagConstraints(1, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 8, 0, 190), 0, 0));
    add(lPrintMethod, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 16, 0, 0), 0, 0));
    add(cbPrintMethod, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, new Insets(6, 8, 0, 190), 0, 0));

    // removeAllItems can fire events with no selection, and those are not passed to the model.
    cbTray.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (cbTray.getSelectedItem() != null) {
          m_model.findTrayAlignment((TrayInfo) cbTray.getSelectedItem(), cbPageOrientation
              .getSelectedItem());
        }
      }
    });
  }

  /**
   * Inserts sorted Values in the combo box
   * 
   */
  private void setComboBoxValues(Collection sortedCollection, JComboBox comb) {
    // A null collection leaves the box untouched. An empty one keeps the old items and only
    // reapplies the selection.
    if (sortedCollection != null) {
      // Captured before the items are cleared, so the same item can be reselected afterwards if
      // the new collection still holds it.
      Object selectedItem = comb.getSelectedItem();
      try {
        if (!sortedCollection.isEmpty()) {
          // Clearing the items can fire action events with a null selection, which the tray's
          // listener does not pass on to the model.
          comb.removeAllItems();
          if (sortedCollection != null) {
            Iterator iter = sortedCollection.iterator();
            while (iter.hasNext()) {
              Object item = iter.next();
              // Null entries are skipped, so the box can end up with fewer items than the
              // collection.
              if (item != null) {
                comb.addItem(item);
              }
            }
          }
        }

        if (selectedItem != null) {
          comb.setSelectedItem(selectedItem);
        } else if (sortedCollection.size() > 0) {
          comb.setSelectedIndex(0);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Only non-empty collections replace a box's items. Refilling the tray box can fire its listener
   * while the orientation box still holds its earlier selection.
   */
  public void setValues() {
    Collection c = m_model.getPaperTrayValues();
    if (c != null && c.size() > 0) {
      setComboBoxValues(c, cbTray);
    }
    c = m_model.getPrintMethods();
    if (c != null && c.size() > 0) {
      setComboBoxValues(c, cbPrintMethod);
    }
    c = m_model.getPageOrientation();
    if (c != null && c.size() > 0) {
      setComboBoxValues(c, cbPageOrientation);
    }
  }

  public void setModel(TrayAlignmentModel model) {
    m_model = model;
    m_model.addTrayEventListener(this);
  }

  public TrayAlignmentModel getModel() {
    return m_model;
  }

  /**
   * The event source is the model's TrayAlignmentInfo. The model turns the stored orientation and
   * method strings into matching combo items, and a null result leaves that selection as it was.
   */
  public void changeData(TrayAlignmentEvent e) {
    TrayAlignmentInfo info = (TrayAlignmentInfo) e.getSource();
    Object tray = info.getCurrentTray();
    if (tray != null) {
      cbTray.setSelectedItem(tray);
    }
    Object orientation = m_model.getCurrentOrientation(info.getCurrentOrientation());
    if (orientation != null) {
      cbPageOrientation.setSelectedItem(orientation);
    }
    Object method = m_model.getCurrentPrintMethod(info.getCurrentPrintMethod());
    if (method != null) {
      cbPrintMethod.setSelectedItem(method);
    }
  }

  /**
   * Both the orientation and print method boxes must have a selection, because their WidgetInfo
   * values are read without a null check. The tray is written only when one is selected.
   */
  public void updateData(TrayAlignmentEvent e) {
    TrayAlignmentInfo info = (TrayAlignmentInfo) e.getSource();
    Object obTray = cbTray.getSelectedItem();
    if (obTray != null) {
      info.setCurrentTray((TrayInfo) obTray);
    }
    setPaperInfo(info);
    info.setCurrentOrientation(((WidgetInfo) cbPageOrientation.getSelectedItem()).getValue()
        .toString());
    info.setCurrentPrintMethod(((WidgetInfo) cbPrintMethod.getSelectedItem()).getValue()
        .toString());
    m_model.setImagesTrayAlignment((TrayInfo) cbTray.getSelectedItem(), cbPageOrientation
        .getSelectedItem());
  }

  public void updateImages(TrayAlignmentEvent e) {

  }

  /**
   * The leading edge is 3 when the leading edge name is "SEF" and 2 for any other name, including
   * null. For example, an "SEF" tray looks up its paper size with edge 3. If the lookup finds
   * nothing, the earlier paper size stays.
   */
  public void setPaperInfo(TrayAlignmentInfo trayInfo) {
    Integer leadingInt = new Integer(2);
    if ("SEF".equals(trayInfo.getLeadingEdgeName())) {
      leadingInt = new Integer(3);
    }
    trayInfo.setLeadingEdge(leadingInt);
    PaperSizeInfo paperInfo = PaperSizeUtils.getInstance().findSizeInfo(trayInfo.getPaperHeght(),
        trayInfo.getPaperWidth(), leadingInt);
    if (paperInfo != null) {
      trayInfo.setPaperSize(paperInfo.getPaper_Size());
    }
   
  }

  /**
   * The print method and orientation boxes must already hold items, because setSelectedIndex(0) on
   * an empty box throws. The tray box is guarded because it can be empty.
   */
  public void clear() {
    cbPrintMethod.setSelectedIndex(0);
    cbPageOrientation.setSelectedIndex(0);
    if (cbTray.getItemCount() != 0) {
      cbTray.setSelectedIndex(0);
    }
  }

  /**
   * Replaces the tray items and keeps the current tray selected when the new collection still
   * contains it.
   */
  public void setData(Collection col) {
    setComboBoxValues(col, cbTray);
  }

}
