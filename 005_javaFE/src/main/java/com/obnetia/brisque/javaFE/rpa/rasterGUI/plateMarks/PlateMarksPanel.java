/*
 * Hosts the plate marks dialog. A type combo box at the top switches between four sub-panels
 * (custom mark, media sets, media label, color strip), and Cancel, Apply and OK buttons at the
 * bottom notify registered ChangeListeners. Each sub-panel is created on its first selection,
 * added once and from then on only shown or hidden, so it keeps its input across switches.
 * Listeners read the result through getSelectedMarkInfo and tell a close from an Apply through
 * isClosed. The RMI client is created together with the custom mark panel and shared with panels
 * built after it.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks;

import com.obnetia.brisque.common.preview.previewData.MarkData;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The main dialog panel
 */
public class PlateMarksPanel extends JPanel {

  /**
   * Dialog types for changeDialogType and getDialogType; NO_MEDIA_SETS drops Media Sets from the
   * combo box, leaving three items.
   */
  public static final int FULL = 0;
  public static final int NO_MEDIA_SETS = 1;

  //
  // component members
  //

  private static final String[] options = {
      "Custom Mark", "Media Sets", "Media Label", "Color Strip"
  };

  /**
   * Indexes into options, not combo box positions: once Media Sets is removed, Media Label sits at
   * combo index 1 but is still options[MEDIA_LABEL], which is why selections are matched by label
   * text.
   */
  public static final int CUSTOM_MARK = 0;
  public static final int MEDIA_SET = 1;
  public static final int MEDIA_LABEL = 2;
  public static final int COLOR_STRIP = 3;

  //
  // action listener
  //
  protected transient ChangeEvent changeEvent = null;
  /**
   * Registered ChangeListeners, notified in insertion order by fireApplyOkListeners; adding the
   * same listener twice makes it run twice.
   */
  private Vector listeners = new Vector();

  // sub-panels
  private BasicMarkPanel customMarkPanel;
  /**
   * These stay null until their type is first selected; customMarkPanel is built during
   * construction.
   */
  private BasicMarkPanel mediaSetsPanel;
  private BasicMarkPanel mediaLabelPanel;
  private BasicMarkPanel colorStripPanel;

  //
  // local class members
  //

  private BComboBox typeCB = new BComboBox(options);
  /**
   * A single instance, so changeDialogType can detach and reattach exactly the listener it added.
   */
  private CB_ActionListener CB_AL = new CB_ActionListener();

  //
  // The plate marks RMI client, the gateway to the RIP
  //

  // the Host
  private String hostName = null;

  // RMI client
  private PlateMarksRMIClient plateMarksRMIClient = null;

  // the parent's frame when working as an internal frame
  private BInternalFrame bIFrame = null;
  /**
   * True only inside sendCloseToParent, letting listeners tell a close from an Apply.
   */
  private boolean dialogClosed = false;

  private Point2D.Double layoutSize = null;

  /**
   * Static, so all PlateMarksPanel instances share it and each new one overwrites the value set by
   * the previous one.
   */
  public static int units;

  //
  // Construction
  //

  /**
   * Create the dialog
   */
  public PlateMarksPanel(String host, Point2D.Double layoutSize, int units) {

    super();
    // Fields are assigned before addTypePart runs, because that call builds the custom mark panel
    // from hostName and layoutSize.
    this.hostName = host;
    this.layoutSize = layoutSize;
    PlateMarksPanel.units = units;
    // Absolute layout with a fixed 310 x 250 size; every child is placed with setBounds.
    setLayout(null);
    setMinimumSize(new Dimension(PlateMarksGlobals.BasicPanelWidth, PlateMarksGlobals.BasicPanelHeight));
    setMaximumSize(new Dimension(PlateMarksGlobals.BasicPanelWidth, PlateMarksGlobals.BasicPanelHeight));
    setPreferredSize(new Dimension(PlateMarksGlobals.BasicPanelWidth, PlateMarksGlobals.BasicPanelHeight));
    setBackground(PlateMarksGlobals.PanelBackground);

    //
    // parts
    //

    // Type
    addTypePart();
    // Buttons
    addButtonPart();
  }

  /**
   * @param bIFrame null for free dialog when the parent frame
   * for the internal frame when operating on the desktop..
   */
  public void setAppInternalFrame(BInternalFrame bIFrame) {
    this.bIFrame = bIFrame;
  }

  public void changeDialogType(int type) {

    // Rebuilds only when the item count disagrees with the requested type: FULL with 3 items or
    // NO_MEDIA_SETS with 4. E.g. NO_MEDIA_SETS on the initial 4 items leaves Custom Mark, Media
    // Label and Color Strip, and repeating the call changes nothing.
    if (type == FULL && typeCB.getItemCount() == 3 ||
        type == NO_MEDIA_SETS && typeCB.getItemCount() == 4) {
      // CB_AL is detached while items are removed and re-added, so the selection changes along the
      // way don't switch panels; afterwards the custom mark panel is shown to match Custom Mark,
      // the first item again.
      typeCB.removeActionListener(CB_AL);
      typeCB.removeAllItems();
      for (int i = 0; i < options.length; i++) {
        if (options[i].equals("Media Sets") && type == NO_MEDIA_SETS)
          continue;
        typeCB.addItem(options[i]);
      }
      typeCB.addActionListener(CB_AL);
      doCustomMarkPanel();
    }
  }

  /**
   * Replaces this panel's point and passes the size to the two sub-panels that use it, if already
   * built; panels built later receive the new point.
   */
  public void updateLayoutSize(Point2D.Double layoutSize) {
    this.layoutSize = layoutSize;
    if (customMarkPanel != null)
      ((CustomMarkPanel)customMarkPanel).updateLayoutSize(layoutSize);
    if(mediaSetsPanel != null)
      ((MediaSetsPanel)mediaSetsPanel).updateLayoutSize(layoutSize);
  }

  public int getDialogType() {
    // Infers the type from the item count alone, 3 meaning Media Sets was removed.
    return (typeCB.getItemCount() == 3 ? NO_MEDIA_SETS : FULL);
  }

  public void addApplyOkListener(ChangeListener listener) {
    listeners.addElement(listener);
  }

  public void removeApplyOkListener(ChangeListener listener) {
    listeners.removeElement(listener);
  }

  public void removeAllApplyOkListener() {
    listeners.clear();
  }

  /**
   * Get the selected mark info
   * @return a vector of MarkData
   */
  public Vector getSelectedMarkInfo() {

    // Stays null if the selected label matches none of the options; otherwise holds the Vector
    // built by the sub-panel for that label.
    Vector info = null;

    String selected = (String)typeCB.getSelectedItem();
    if (selected.equals(options[CUSTOM_MARK])) {
      info = customMarkPanel.getSelectedMarkInfo();
    }
    else if (selected.equals(options[MEDIA_SET])) {
      info = mediaSetsPanel.getSelectedMarkInfo();
    }
    else if (selected.equals(options[MEDIA_LABEL])) {
      info = mediaLabelPanel.getSelectedMarkInfo();
    }
    else if (selected.equals(options[COLOR_STRIP])) {
      info = colorStripPanel.getSelectedMarkInfo();
    }

    return info;
  }

  public int getSelectedMarkType() {
    // -1 when the selected label matches none of the options.
    int type = -1;
    String selected = (String)typeCB.getSelectedItem();
    if (selected.equals(options[CUSTOM_MARK])) {
      type = CUSTOM_MARK;
    }
    else if (selected.equals(options[MEDIA_SET])) {
      type = MEDIA_SET;
    }
    else if (selected.equals(options[MEDIA_LABEL])) {
      type = MEDIA_LABEL;
    }
    else if (selected.equals(options[COLOR_STRIP])) {
      type = COLOR_STRIP;
    }
    return type;
  }

  public boolean isClosed() {
    return dialogClosed;
  }

  //
  // layout
  //

  private void addTypePart() {
    // Label at (10, 10) and 30 wide; the combo box starts right after it at x = 40 and is 160
    // wide.
    BLabel staticLabel = new BLabel("Type:");
    staticLabel.setBounds( 10, 10, 30, 20);
    add(staticLabel);

    BHorizontalSeparator aboveSeparator = new BHorizontalSeparator();
    // The two separators frame the sub-panel area: one at BasicMarkPanel.startSubPanel and one
    // heightSubPanel below it, both spanning the full 310-pixel width.
    int y = BasicMarkPanel.startSubPanel;
    aboveSeparator.setBounds( 0, y, PlateMarksGlobals.BasicPanelWidth, 2);
    add(aboveSeparator);
    BHorizontalSeparator belowSeparator = new BHorizontalSeparator();
    belowSeparator.setBounds( 0, y + BasicMarkPanel.heightSubPanel,
           PlateMarksGlobals.BasicPanelWidth, 2);
    add(belowSeparator);

    typeCB.setBounds(staticLabel.getX() + staticLabel.getWidth(), 10,
                     160, PlateMarksGlobals.ButtonHeight);
    typeCB.addActionListener(CB_AL);
    add(typeCB);

    // start with custom panel
    doCustomMarkPanel();

  }

  private void addButtonPart() {

    BRoundButton Cancel_JB = new BRoundButton("Cancel");
    int left = 103;	// left offset
    // All buttons share one row 10 above the bottom edge: 250 - 10 - 20 = 220. Each is 60 wide
    // with 6 between, so Cancel, Apply and OK start at 103, 169 and 235, and OK ends at 295.
    int top = PlateMarksGlobals.BasicPanelHeight - PlateMarksGlobals.AvailableAreaBottom -
                     PlateMarksGlobals.ButtonHeight;
    Cancel_JB.setBounds(left, top,
                        PlateMarksGlobals.ButtonWidth, PlateMarksGlobals.ButtonHeight);
    Cancel_JB.setMnemonic('C');
    Cancel_JB.addMouseListener(new PlateMarksPanel$1(this));
    add(Cancel_JB);

    BRoundButton Apply_JB= new BRoundButton("Apply");
    left = 	left+ PlateMarksGlobals.ButtonWidth + 6;
    Apply_JB.setBounds(left, top,
                      PlateMarksGlobals.ButtonWidth, PlateMarksGlobals.ButtonHeight);
    Apply_JB.setMnemonic('A');
    add(Apply_JB);
    Apply_JB.addMouseListener(new PlateMarksPanel$2(this));

    BRoundButton OK_JB = new BRoundButton("OK");
    left = 	left+ PlateMarksGlobals.ButtonWidth + 6;
    OK_JB.setBounds(left, top,
                    PlateMarksGlobals.ButtonWidth, PlateMarksGlobals.ButtonHeight);
    OK_JB.setMnemonic('O');
    OK_JB.addMouseListener(new PlateMarksPanel$3(this));
    add(OK_JB);

  }

  //
  // local methods
  //

  final void close() {
    // Closes the hosting internal frame when one was set, otherwise disposes the JFrame that
    // directly contains the root pane, then reports the close to the listeners.
    if (bIFrame != null)
      bIFrame.closeBInternalFrame();
    else
      ((JFrame) getRootPane().getParent()).dispose();

    sendCloseToParent();
  }

  public void sendCloseToParent() {
    // dialogClosed is raised only for this one notification, so isClosed() is true inside the
    // listeners and false again afterwards; PlateMarksDialog.closeApp reaches this without closing
    // any window.
    dialogClosed = true;
    fireApplyOkListeners();
    dialogClosed = false;
  }

  //
  // action listeners
  //

  private void doCustomMarkPanel() {

    // Hiding first leaves only the requested sub-panel visible.
    hideAllPanels();

    if (customMarkPanel == null) {

      // The client is created only here and only when a host is known; since this panel is built
      // during construction, the later panels get the same client, or null when the host is null.
      if (plateMarksRMIClient == null && hostName != null)
        plateMarksRMIClient = new PlateMarksRMIClient(hostName);

      customMarkPanel = new CustomMarkPanel(hostName, layoutSize, plateMarksRMIClient);
      add(customMarkPanel);
    }

    customMarkPanel.setVisible(true);
    customMarkPanel.setEnabled(true);
  }

  private void doMediaSetsPanel() {

    hideAllPanels();

    if (mediaSetsPanel == null) {
      mediaSetsPanel = new MediaSetsPanel(hostName, layoutSize, plateMarksRMIClient);
      add(mediaSetsPanel);
    }

    mediaSetsPanel.setVisible(true);
    mediaSetsPanel.setEnabled(true);

  }

  private void doMediaLabelPanel() {

    hideAllPanels();

    if (mediaLabelPanel == null) {
      mediaLabelPanel = new MediaLabelPanel(plateMarksRMIClient);
      add(mediaLabelPanel);
    }

    mediaLabelPanel.setVisible(true);
    mediaLabelPanel.setEnabled(true);

  }

  private void doColorStripPanel() {

    hideAllPanels();

    if (colorStripPanel == null) {
      colorStripPanel = new ColorStripPanel(plateMarksRMIClient);
      add(colorStripPanel);
    }

    colorStripPanel.setVisible(true);
    colorStripPanel.setEnabled(true);
  }

  private void hideAllPanels() {

    if (customMarkPanel != null)
      customMarkPanel.setVisible(false);

    if (mediaSetsPanel != null)
      mediaSetsPanel.setVisible(false);

    if (mediaLabelPanel != null)
      mediaLabelPanel.setVisible(false);

    if (colorStripPanel != null)
      colorStripPanel.setVisible(false);

  }

  //
  // fire
  //

  final void fireApplyOkListeners() {

    // Nothing is allocated while no listener is registered; otherwise one ChangeEvent with this
    // panel as source is created once and reused for every later notification.
    if(listeners.size() > 0) {
      // Lazily create the event:
      if (changeEvent == null)
        changeEvent = new ChangeEvent(this);

      for (int i = 0; i < listeners.size(); i++) {
        ChangeListener listener = (ChangeListener) listeners.elementAt(i);
        listener.stateChanged(changeEvent);
      }
    }
  }

  //
  // Listeners
  //

  class CB_ActionListener implements ActionListener {

    public void actionPerformed(ActionEvent evt) {

      // Shows the sub-panel named by the new selection; selecting a type whose panel already
      // exists only shows it again.
      String label = (String)(typeCB.getSelectedItem());

      if (label.equals(options[CUSTOM_MARK])) {
        doCustomMarkPanel();
      }
      else if (label.equals(options[MEDIA_SET])) {
        doMediaSetsPanel();
      }
      else if (label.equals(options[MEDIA_LABEL])) {
        doMediaLabelPanel();
      }
      else if (label.equals(options[COLOR_STRIP])) {
        doColorStripPanel();
      }
    }
  }

  //-------------------------
  // Test
  //-------------------------

  public static void main(String[] args) {

    try {
      JFrame frame = new JFrame("Test Frame");

      final Point2D.Double sz = new Point2D.Double(1000, 500);

      // Runs with a null host, so no RMI client is created and Media Sets lists only its test
      // entry; the layout is 1000 x 500 and units is 1.
      final PlateMarksPanel plateMarks = new PlateMarksPanel(null, sz, 1);

      plateMarks.addApplyOkListener(new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
          // Prints the name and original size of every mark each time Cancel, Apply or OK fires
          // the listeners.
          Vector markInfo = plateMarks.getSelectedMarkInfo();
          for (int i = 0; i < markInfo.size(); i++) {
            MarkData md = (MarkData)markInfo.get(i);
            System.out.println("Name " + md.getName());
            System.out.println("Size " + md.getOrgSize());
          }
        }
      });

      frame.addWindowListener(
        new WindowAdapter() {
          public void windowClosing(WindowEvent evt) {
            System.exit(0);
          }
        }
      );

      frame.getContentPane().add(plateMarks);

      frame.setVisible(true);
      frame.pack();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
