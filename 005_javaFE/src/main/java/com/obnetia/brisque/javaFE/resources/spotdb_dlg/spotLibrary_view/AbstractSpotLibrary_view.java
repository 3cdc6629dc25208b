package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotLibrary_view;

import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.SpotDB_logic;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractExecSpotLibrary;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Title:        SpotDB
 * Description:  Spot colors Database
 *
 * The view of one library in the library editor. It keeps the results of the last search (the
 * spots found and the one shown) and does what the action bar asks: a new spot, deleting the
 * selected spots, copying them to another library of the same type.
 */
public abstract class AbstractSpotLibrary_view extends JPanel {
  protected boolean readOnlyMode;
  protected SpotDB_logic dbLogic;
  protected RCUtils rcUtils;
  protected CurrentState_panel stateListener;

  protected Vector currentSearchSelectedSpots = new Vector();
  protected int currentSearchSelectedNumber;
  private boolean searchResultsViewMode;

  public void setReadOnlyMode(boolean readOnly) {
    readOnlyMode = readOnly;
  }

  public void init(SpotDB_logic db, RCUtils utils) {
    dbLogic = db;
    rcUtils = utils;
  }

  public abstract String[] selectedSpotNames();

  protected abstract void addModelStateListener(CurrentState_panel l);

  //------ Search results ------

  public boolean isSearchResultsViewMode() {
    return searchResultsViewMode;
  }

  public void resetSearchViewMode() {
    searchResultsViewMode = false;
  }

  public void showCurrentSearchResults(Vector spots) {
    currentSearchSelectedSpots = spots;
    currentSearchSelectedNumber = 0;
    // Search mode needs a non-empty result; a null or empty one turns it off, so
    // showNextSelectedSpot never divides by zero.
    searchResultsViewMode = spots != null && spots.size() > 0;
  }

  /** Moves to the next spot found, back to the first after the last. */
  public void showNextSelectedSpot() {
    if (!searchResultsViewMode)
      return;
    // E.g. with 3 spots found: 0, 1, 2, then back to 0.
    currentSearchSelectedNumber = (currentSearchSelectedNumber + 1) % currentSearchSelectedSpots.size();
  }

  //------ Action bar ------

  public void bB_new_actionPerformed(ActionEvent e, SpotLibrary_editorModel model) {
    model.newSpot();
  }

  public void bB_delete_actionPerformed(ActionEvent e, SpotLibrary_editorModel model, String[] names) {
    // With nothing selected no dialog is shown.
    if (names.length == 0)
      return;
    int r = BOptionPane.showConfirmDialog(this, "Delete the selected spots?", "Delete Spots",
      JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
    // deleteSpots returns false when certified spots remained; that is reported, not treated as an
    // error.
    if (r == JOptionPane.OK_OPTION && !model.deleteSpots(names))
      BOptionPane.showMessageDialog(this, "Certified spots are not deleted.", "Delete Spots",
        JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * Copies the selected spots into another library of the same type, which is saved. Spots of
   * the same name that differ are replaced when the user agrees.
   */
  public void bB_copyTo_actionPerformed(ActionEvent e, SpotLibrary_editorModel model, String[] names) {
    AbstractExecSpotLibrary from = model.getLibrary();
    Vector libs = dbLogic.getCopyToLibList(from);
    // An empty selection gets the same message as a library with no other library of its type.
    if (names.length == 0 || libs.isEmpty()) {
      BOptionPane.showMessageDialog(this, "There is no other " + from.getLibraryType() + " library.",
        "Copy Spots", JOptionPane.INFORMATION_MESSAGE);
      return;
    }
    Object to = BOptionPane.showInputDialog(this, "Copy the selected spots to:", "Copy Spots",
      JOptionPane.QUESTION_MESSAGE, null, libs.toArray(), libs.get(0));
    // Cancel gives null, so nothing is copied or saved.
    if (!(to instanceof AbstractExecSpotLibrary))
      return;
    AbstractExecSpotLibrary toLibrary = (AbstractExecSpotLibrary) to;
    AbstractBaseSpot[] spots = new AbstractBaseSpot[names.length];
    for (int i = 0; i < names.length; i++)
      spots[i] = (AbstractBaseSpot) from.getSpot(names[i]).clone();
    SpotDB_logic.SetCopyArray(spots);
    Vector conflicts = dbLogic.addSpotsToLib(spots, toLibrary, false);
    if (!conflicts.isEmpty()) {
      int r = BOptionPane.showConfirmDialog(this, conflicts.size() + " spots of these names differ in "
        + toLibrary.getLibraryName() + ". Replace them?", "Copy Spots",
        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
      if (r == JOptionPane.YES_OPTION)
        dbLogic.addConflictsToLib(conflicts, toLibrary);
    }
    // Saved whether or not the user chose to replace the differing spots.
    dbLogic.saveLibrary(toLibrary);
  }
}
