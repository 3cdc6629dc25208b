package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotLibrary_view;

import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.SpotDB_logic;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractExecSpotLibrary;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.SpotTableLibrary;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search.SpotViewFactory;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Title:        SpotDB
 * Description:  Spot colors Database
 *
 * The editor of one spot library: its spots in the view of its type (a spot table library in
 * its table; the spots of the other libraries, with the details of the one selected), the state
 * line, and OK and Cancel, which hand the editor back to its launcher.
 */
public class SpotLibrary_editor extends JPanel implements ActionListener {
  /** The launcher of the editor, told when the editor is closed. */
  public static interface SpotLibraryEditorInterface {
    /** closeProperty: "OkPressed" saves the library, "CancelPressed" drops its changes. */
    public void closeSpotLibraryEditor(String closeProperty);
  }

  private SpotLibraryEditorInterface launcher;
  /**
   * Set only for a spot table library; for the other libraries it stays null.
   */
  private AbstractSpotLibrary_view libraryView;

  public SpotLibrary_editor(SpotDB_logic dbLogic, AbstractExecSpotLibrary library, RCUtils rcUtils,
      SpotLibraryEditorInterface launcher) {
    super(new BorderLayout());
    this.launcher = launcher;
    setBackground(OutputDefinitions.DLGCOLOR);
    setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    // Read once when the editor is built: the title shows it, and the table view gets it.
    boolean readOnly = dbLogic.getReadOnlyMode();

    BLabel title = new BLabel(library.getLibraryType() + ": " + library.getLibraryName()
      + (readOnly ? " (read only)" : ""));
    add(title, BorderLayout.NORTH);

    // Built before the view so that a table view can report its model changes to it. For the other
    // libraries it is never registered, so it does not follow edits.
    CurrentState_panel state = new CurrentState_panel(library);
    JComponent center;
    if (library instanceof SpotTableLibrary) {
      libraryView = new SpotTableLibrary_view(library, readOnly);
      libraryView.init(dbLogic, rcUtils);
      libraryView.addModelStateListener(state);
      // Both kinds of center get the same 708 x 400 size, so the editor keeps one size whatever
      // the library type.
      libraryView.setPreferredSize(new Dimension(708, 400));
      center = libraryView;
    }
    else {
      center = createSpotsList(library);
    }
    add(center, BorderLayout.CENTER);

    JPanel bottom = new JPanel(new BorderLayout());
    bottom.setOpaque(false);
    bottom.add(state, BorderLayout.WEST);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.setOpaque(false);
    BRoundButton cancel = new BRoundButton("Cancel");
    // The action commands are the closeProperty values that the launcher receives, so they must
    // stay equal to "CancelPressed" and "OkPressed".
    cancel.setActionCommand("CancelPressed");
    cancel.addActionListener(this);
    BRoundButton ok = new BRoundButton("OK");
    ok.setActionCommand("OkPressed");
    ok.addActionListener(this);
    // Cancel goes in first, so OK ends up rightmost in the right-aligned row.
    buttons.add(cancel);
    buttons.add(ok);
    bottom.add(buttons, BorderLayout.EAST);
    add(bottom, BorderLayout.SOUTH);
  }

  /** The spots of a donor or recipe library, and the details of the selected one. */
  private JComponent createSpotsList(AbstractExecSpotLibrary library) {
    AbstractBaseSpot[] spots = library.getSpots();
    // A library without spots shows an empty list.
    final JList list = new JList(spots != null ? spots : new AbstractBaseSpot[0]);
    final JPanel details = new JPanel(new BorderLayout());
    details.setOpaque(false);
    list.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        // Each selection change replaces the detail view, so it only ever holds one. Swing does
        // not lay out or paint the replaced content until revalidate and repaint are called.
        details.removeAll();
        details.add(SpotViewFactory.newSpotView((AbstractBaseSpot) list.getSelectedValue()), BorderLayout.CENTER);
        details.revalidate();
        details.repaint();
      }
    });
    JPanel p = new JPanel(new BorderLayout(8, 0));
    p.setOpaque(false);
    JScrollPane scroll = new JScrollPane(list);
    // The list is 220 wide. The details take the rest of the 708, less the gap of 8, which leaves
    // 480.
    scroll.setPreferredSize(new Dimension(220, 400));
    p.add(scroll, BorderLayout.WEST);
    p.add(details, BorderLayout.CENTER);
    p.setPreferredSize(new Dimension(708, 400));
    return p;
  }

  /**
   * Either button only hands its command to the launcher; the editor saves and drops nothing
   * itself.
   */
  public void actionPerformed(ActionEvent e) {
    launcher.closeSpotLibraryEditor(e.getActionCommand());
  }
}
