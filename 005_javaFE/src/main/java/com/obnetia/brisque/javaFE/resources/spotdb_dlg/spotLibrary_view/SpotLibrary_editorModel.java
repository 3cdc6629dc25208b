package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotLibrary_view;

import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractExecSpotLibrary;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search.SpotSearch_data;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;

import java.util.Vector;

import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * Title:        SpotDB
 * Description:  Spot colors Database
 *
 * The table model of a library in the library editor: one row a spot, in the library's order.
 * In read only mode no cell can be edited.
 */
public abstract class SpotLibrary_editorModel extends AbstractTableModel {
  protected AbstractExecSpotLibrary library;
  /**
   * False by default, so the model can be edited until setReadOnlyMode(true) is called.
   */
  protected boolean readOnlyMode;

  public SpotLibrary_editorModel(AbstractExecSpotLibrary library) {
    this.library = library;
  }

  public void setReadOnlyMode(boolean readOnly) {
    readOnlyMode = readOnly;
  }

  public AbstractExecSpotLibrary getLibrary() {
    return library;
  }

  public String getLibraryName() {
    return library.getLibraryName();
  }

  /** The state panel hears every change of the spots. */
  public void addModelStateListener(TableModelListener l) {
    addTableModelListener(l);
  }

  /**
   * Read from the library on every call, so rows follow the library with no refresh. A null array
   * counts as no spots.
   */
  private AbstractBaseSpot[] spots() {
    AbstractBaseSpot[] s = library.getSpots();
    return s != null ? s : new AbstractBaseSpot[0];
  }

  public int getRowCount() {
    return spots().length;
  }

  public AbstractBaseSpot getRowItem(int row) {
    AbstractBaseSpot[] s = spots();
    // A row out of range gives null rather than an exception, and callers check for that.
    return row >= 0 && row < s.length ? s[row] : null;
  }

  /** The row of a spot of this name, -1 when the library has none. */
  public int getRowBySpotName(AbstractBaseSpot spot) {
    AbstractBaseSpot[] s = spots();
    // Matched by name, not by identity; a null spot gives -1.
    for (int i = 0; spot != null && i < s.length; i++)
      if (s[i].getSpotName().equals(spot.getSpotName()))
        return i;
    return -1;
  }

  /** The spots of this library that the search finds; null when the search is not valid. */
  public Vector getCurrentSearchResults(SpotSearch_data data) {
    if (data == null || data.getSearchPattern() == null)
      return null;
    return library.getSearchResults(new Vector(), data.getSearchPattern(), data.getSearchCriteria(), false);
  }

  /** Adds a new spot with a free name; false in read only mode. */
  public boolean newSpot() {
    if (readOnlyMode)
      return false;
    AbstractBaseSpot spot = createSpot(library.saveAsSuggestion("New Spot"));
    boolean b = library.addSpot(spot, false);
    // Fired even when the library refuses the spot.
    fireTableDataChanged();
    return b;
  }

  /** Deletes the spots of these names; false when one of them can't be (e.g. certified). */
  public boolean deleteSpots(String[] names) {
    // In read only mode nothing is deleted and the result is false. With no names and edits
    // allowed, the result is true.
    boolean b = !readOnlyMode;
    // The loop stops at the first name that can't be deleted. The spots deleted before it stay
    // deleted.
    for (int i = 0; b && i < names.length; i++)
      b &= library.deleteSpot(names[i]);
    fireTableDataChanged();
    return b;
  }

  protected abstract AbstractBaseSpot createSpot(String name);
}
