package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotLibrary_view;

import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils.PermissionActionButtonsBar;

import java.awt.event.ActionListener;
import java.util.BitSet;
import java.util.Vector;

/**
 * Title:        SpotDB
 * Description:  Spot colors Database
 *
 * The New, Delete and Export (copy to another library) buttons of a library editor. Delete is
 * enabled for a selection without certified spots; in read only mode only Export is.
 */
public class SpotLibrary_actionBar extends PermissionActionButtonsBar {
  /**
   * The bits are button ids: BUTTONS are the bar's buttons, READ_ONLY_BUTTONS those still active
   * in read only mode.
   */
  private static final BitSet BUTTONS = new BitSet(32);
  private static final BitSet READ_ONLY_BUTTONS = new BitSet(32);

  static {
    BUTTONS.set(NEW);
    BUTTONS.set(DELETE);
    BUTTONS.set(EXPORT);
    READ_ONLY_BUTTONS.set(EXPORT);
  }

  public SpotLibrary_actionBar() {
    this(false);
  }

  public SpotLibrary_actionBar(boolean readOnly) {
    super(BUTTONS, READ_ONLY_BUTTONS, HORIZONTAL, readOnly);
    // New is usable at once; Delete and Export wait for a selection.
    setEnabled(NEW, true);
    emptySelection();
  }

  public void addNewActionListener(ActionListener l) {
    addButtonActionListener(NEW, l);
  }

  public void addDeleteActionListener(ActionListener l) {
    addButtonActionListener(DELETE, l);
  }

  public void addExportActionListener(ActionListener l) {
    addButtonActionListener(EXPORT, l);
  }

  public void emptySelection() {
    setEnabled(DELETE, false);
    setEnabled(EXPORT, false);
  }

  public void singleSelection(AbstractBaseSpot spot) {
    // A null spot means no selection, so both are off; a certified spot cannot be deleted.
    setEnabled(DELETE, spot != null && !spot.isCertified());
    setEnabled(EXPORT, spot != null);
  }

  public void multipleSelection(Vector spots) {
    boolean certified = false;
    // One certified spot disables Delete for the whole selection.
    for (int i = 0; i < spots.size(); i++)
      certified |= ((AbstractBaseSpot) spots.get(i)).isCertified();
    setEnabled(DELETE, !certified);
    setEnabled(EXPORT, spots.size() > 0);
  }
}
