package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotLibrary_view;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractExecSpotLibrary;

import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Title:        SpotDB
 * Description:  Spot colors Database
 *
 * The state line of a library editor: how many spots the library holds, how many are
 * selected, and whether it has changes that are not saved.
 */
public class CurrentState_panel extends JPanel implements TableModelListener, ListSelectionListener {
  private AbstractExecSpotLibrary library;
  private BLabel stateLabel = new BLabel();
  private int selected;

  public CurrentState_panel(AbstractExecSpotLibrary library) {
    super(new FlowLayout(FlowLayout.LEFT, 16, 0));
    this.library = library;
    setOpaque(false);
    add(stateLabel);
    showState();
  }

  private void showState() {
    stateLabel.setText("Spots: " + library.getSpotNumber() + "    Selected: " + selected
      + (library.wasModified() ? "    (modified)" : ""));
  }

  /**
   * Any table change rereads the spot count and the modified flag from the library.
   */
  public void tableChanged(TableModelEvent e) {
    showState();
  }

  public void valueChanged(ListSelectionEvent e) {
    // Counted once the selection settles, not at each step of a drag.
    if (e.getValueIsAdjusting())
      return;
    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
    selected = 0;
    // The lowest index is -1 with nothing selected, so the count stays 0; gaps are skipped, e.g.
    // rows 1 and 4 count 2.
    for (int i = lsm.getMinSelectionIndex(); i >= 0 && i <= lsm.getMaxSelectionIndex(); i++)
      if (lsm.isSelectedIndex(i))
        selected++;
    showState();
  }
}
