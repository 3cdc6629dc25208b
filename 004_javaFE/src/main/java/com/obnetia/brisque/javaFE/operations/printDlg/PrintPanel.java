/*
 * Builds a one-tab Swing print dialog with hand-placed widgets, fills it from a PrintParams
 * object, and copies the widget values back into one. Printer names come from printLogic.printers.
 * When a printer is chosen, its paper size, cassette and duplex lists are fetched through that
 * collection once and kept as combo box models keyed by printer index. After that, the three
 * option combos switch between the kept models instead of fetching again. The constructor places
 * the widgets, then fills the printer combo, then calls initDialogWidgets, which needs the printer
 * names already in place. actionPerformed sends scale and printer combo events to their handlers.
 */
package com.obnetia.brisque.javaFE.operations.printDlg;

import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

public class PrintPanel
    extends JPanel
    implements GUIConstraints, PrintDefinitions, ActionListener {

  /**
   * Supplies both the printer collection and the starting parameters; its printers field may be
   * null, and the code below checks for that before each use.
   */
  private PrintLogic printLogic;
  private PrintParams printParams;
  private String[] printersList;

  // combo box models per printer index, created on first use
  private HashMap paperSizesList = new HashMap();
  /**
   * Filled in the same block as paperSizesList in changeModel, so all three maps always hold the
   * same printer indexes.
   */
  private HashMap paperSourcesList = new HashMap();
  private HashMap duplexValuesList = new HashMap();

  /** The tabbed pane. */
  public BTabbedPane tabbedPane = new BTabbedPane();

  private BLabel lPrinters = new BLabel();
  private BComboBox cmbPrinters = new BComboBox();

  private BLabelSeparator lGeneral;
  private BLabel lCopies = new BLabel();
  private BUnitTextField tfCopies = new BUnitTextField();
  private BLabel lScale = new BLabel();
  /**
   * The selected index of this combo is what gets stored as the scale menu value; it is also used
   * as an index into SCALE_JT_VALUES, so both arrays must list their entries in the same order.
   */
  private BComboBox cmbScale = new BComboBox(SCALE_GUI_VALUES);
  private BUnitTextField tfScale = new BUnitTextField();
  private BLabel lRotate = new BLabel();
  /**
   * Items are read back as strings: "Best Fit" maps to 100 and any other item is parsed as an
   * integer.
   */
  private BComboBox cmbRotate = new BComboBox(ROTATE_GUI_VALUES);

  private BLabelSeparator lPrintOptions;
  private BLabel lPaperSize = new BLabel();
  private BComboBox cmbPaperSize = new BComboBox();
  private BLabel lCassette = new BLabel();
  private BComboBox cmbCassette = new BComboBox();
  private BLabel lDuplex = new BLabel();
  private BComboBox cmbDuplex = new BComboBox();

  /**
   * Constructs Print GUI panel and initializes it.
   */
  public
  PrintPanel(PrintLogic print_Logic) {
    printLogic = print_Logic;

    initializeTabbedPane();

    // With no printer collection the printer combo keeps its empty model; initDialogWidgets then
    // skips selecting a default printer and still loads the other values.
    if (printLogic.printers != null)
      cmbPrinters.setModel(new DefaultComboBoxModel(printLogic.printers.
                                                   getPrintersNames()));
    else
      createConstantValues();

    // Must run after the printer model is set, since it selects a printer by name and then loads
    // that printer's option lists by the selected index.
    initDialogWidgets(printLogic.printParams);

    this.setLayout(new BorderLayout());
    this.setBackground(PanelBackground);
    this.add(tabbedPane, BorderLayout.CENTER);
  }

  /**
   * init the tabbed pane
   */
  private void
  initializeTabbedPane() {
    final String TAB_NAME = " Print ";
    JPanel printPanel = new JPanel();
    tabbedPane.addTab(TAB_NAME, printPanel);

    // init print tab
    try {
      // Any failure while placing widgets is printed and swallowed, so the panel is still built,
      // possibly with some widgets missing.
      jbInit(printPanel);
    }

    catch (Exception e) {
      System.out.println("printPanel: failed to init widget");
      e.printStackTrace();
    }
  }

  /**
   * init the Print parmaters panel
   */
  private void
  jbInit(JPanel printPanel) throws Exception {
    // With the null layout every bounds value set here is final. Each row moves y down by 24:
    // printer 20, General 44, copies 68, scale 92, rotate 116, Print Options 140, paper size 164,
    // cassette 188, duplex 212.
    int x = 20;
    int y = 20;
    int comboWidth = 149;
    // Printer :
    lPrinters.setText("Printer:");
    lPrinters.setBounds(x, y, lPrinters.getPreferredSize().width, 20);
    // Each field is placed 6 pixels to the right of its label's preferred width.
    cmbPrinters.setBounds(lPrinters.getBounds().x + lPrinters.getBounds().width +
                          6, y, comboWidth, 20);
    cmbPrinters.addActionListener(this);
    cmbPrinters.setActionCommand("ChangePrinter");
    y += 14 + 10;

    // General :
    lGeneral = new BLabelSeparator("General", 447);
    lGeneral.setBounds(x, y, 447, 20);
    // Rows under a section heading are indented by 16 pixels, so x becomes 36; the second heading
    // is placed at a fixed 20 to line up with the first.
    x += 16;
    y += 14 + 10;

    lCopies.setText("Copies:");
    lCopies.setBounds(x, y, lCopies.getPreferredSize().width, 20);
    // The General rows all start their fields at this column, taken from the Copies label, so the
    // scale and rotate combos line up with the copies field.
    int nextX = lCopies.getBounds().x + lCopies.getBounds().width + 6;
    tfCopies.init("", 1, 999, 0, 1);
    tfScale.init("%", 0, 1000, 0, 100);

    tfCopies.setBounds(nextX, y, 30, 20);

    y += 14 + 10;
    lScale.setText("Scale:");
    lScale.setBounds(x, y, lScale.getPreferredSize().width, 20);
    cmbScale.setBounds(nextX, y, cmbScale.getPreferredSize().width, 20);
    cmbScale.addActionListener(this);
    cmbScale.setActionCommand("ScaleChanged");
    // The free scale percentage field sits just to the right of the scale combo.
    tfScale.setBounds(nextX + cmbScale.getBounds().width + 6, y, 60, 20);

    y += 14 + 10;
    lRotate.setText("Rotate:");
    lRotate.setBounds(x, y, lRotate.getPreferredSize().width, 20);
    // The scale combo's preferred width is used here too, so the rotate and scale combos are the
    // same width.
    cmbRotate.setBounds(nextX, y, cmbScale.getPreferredSize().width, 20);

    y += 14 + 10;
    //  Print Options :
    lPrintOptions = new BLabelSeparator("Print Options", 447);
    lPrintOptions.setBounds(20, y, 447, 20);
    y += 14 + 10;
    lPaperSize.setText("Paper Size:");
    lPaperSize.setBounds(x, y, lPaperSize.getPreferredSize().width, 20);
    // The Print Options rows get their own column, taken from the widest of their labels' starting
    // points, the Paper Size label.
    nextX = lPaperSize.getBounds().x + lPaperSize.getBounds().width + 6;
    cmbPaperSize.setBounds(nextX, y, comboWidth, 20);

    y += 14 + 10;
    lCassette.setText("Cassette:");
    lCassette.setBounds(x, y, lCassette.getPreferredSize().width, 20);
    cmbCassette.setBounds(nextX, y, comboWidth, 20);

    y += 14 + 10;
    lDuplex.setText("Duplex:");
    lDuplex.setBounds(x, y, lDuplex.getPreferredSize().width, 20);
    cmbDuplex.setBounds(nextX, y, comboWidth, 20);

    // Prepare the print panel
    printPanel.setMinimumSize(new Dimension(487, 412));
    // The size is fixed because the null layout cannot compute a preferred size from the children.
    printPanel.setMaximumSize(new Dimension(487, 412));
    printPanel.setPreferredSize(new Dimension(487, 412));
    printPanel.setBackground(PanelBackground);
    printPanel.setLayout(null);
    printPanel.add(lPrinters);
    printPanel.add(cmbPrinters);
    printPanel.add(lGeneral);
    printPanel.add(lCopies);
    printPanel.add(tfCopies);
    printPanel.add(lScale);
    printPanel.add(cmbScale);
    printPanel.add(tfScale);
    printPanel.add(lRotate);
    printPanel.add(cmbRotate);
    printPanel.add(lPrintOptions);
    printPanel.add(lPaperSize);
    printPanel.add(cmbPaperSize);
    printPanel.add(lCassette);
    printPanel.add(cmbCassette);
    printPanel.add(lDuplex);
    printPanel.add(cmbDuplex);
  }

  /**
   * This is event handler for all the actionCommands in the dialog.
   * Each widget has an action command.
   */
  public void
  actionPerformed(ActionEvent e) {
    // Only cmbScale and cmbPrinters register this listener, each with its own command set in
    // jbInit.
    String command = e.getActionCommand();

    if (command.equals("ScaleChanged"))
      scaleValueChanged(cmbScale.getSelectedIndex());

    if (command.equals("ChangePrinter"))
      currentPrinterChanged();
  }

  /**
   * Handles the change of the scale combo box.
   * @param index index of the current value in the combo box
   */
  private void
  scaleValueChanged(int index) {
    // The percentage field is shown only when the chosen scale entry maps to 1; for any other
    // entry it is hidden but keeps its value.
    if (SCALE_JT_VALUES[index] == 1)
      tfScale.setVisible(true);
    else
      tfScale.setVisible(false);
  }

  /*****************************************************************************/
  /******************* Set and Get values For external users *******************/
  /*****************************************************************************/

  /**
   * Sets Widget values in the window from the PrintParams object.
   *
   * @param params - The PrintParams object that stores the parameters
   * for the Print operation.
   */
  public void
  initDialogWidgets(PrintParams params) {

    try {
      // A stored printer name takes priority; a null or empty one falls back to the collection's
      // default, and with no collection no printer is selected.
      String tmp = params.getPrinterName();
      if (tmp != null && !tmp.equals(""))
        cmbPrinters.setSelectedItem(tmp);
      else if (printLogic.printers != null)
        cmbPrinters.setSelectedItem(printLogic.printers.getDefaltPrinter());

      tfCopies.setText(Integer.toString(params.getCopiesNumber()));

      cmbScale.setSelectedIndex(params.getScaleMenu());
      tfScale.setValue(params.getScaleValue());

      // 0 and 90 are selected by their text and 100 means "Best Fit"; any other stored value, such
      // as 180, shows 0.
      int rotateValue = params.getRotateMenu();
      switch (rotateValue) {
        case 0:
        case 90:
          cmbRotate.setSelectedItem(Integer.toString(rotateValue));
          break;
        case 100:
          cmbRotate.setSelectedItem("Best Fit");
          break;
        default:
          cmbRotate.setSelectedItem(Integer.toString(0));
          break;
      }

      // The option combos stay empty until changeModel installs a printer's models, so this must
      // come before restoring paper, cassette and duplex. With no printer selected the index is -1
      // and the three blocks below are skipped.
      if (cmbPrinters.getModel() != null) {
        int index = cmbPrinters.getSelectedIndex();
        if (index >= 0)
          changeModel(index);
      }

      // An empty stored value selects the first entry, and otherwise the stored name is selected;
      // nothing happens if this printer offers no sizes. The same rule is used for the cassette
      // and duplex combos.
      if (cmbPaperSize.getModel() != null &&
          cmbPaperSize.getModel().getSize() != 0) {
        tmp = params.getPaperSizeMenu();
        if (tmp.length() == 0) {
          cmbPaperSize.setSelectedIndex(0);
        }
        else {
          cmbPaperSize.setSelectedItem(tmp);
        }
      }

      if (cmbCassette.getModel() != null &&
          cmbCassette.getModel().getSize() != 0) {
        tmp = params.getCassetteMenu();
        if (tmp.length() == 0) {
          cmbCassette.setSelectedIndex(0);
        }
        else {
          cmbCassette.setSelectedItem(tmp);
        }
      }

      if (cmbDuplex.getModel() != null &&
          cmbDuplex.getModel().getSize() != 0) {
        tmp = params.getDuplexMenu();
        if (tmp.length() == 0) {
          cmbDuplex.setSelectedIndex(0);
        }
        else {
          cmbDuplex.setSelectedItem(tmp);
        }
      }

    }
    catch (Exception e) {
      // Any exception ends the remaining steps, and the widgets already set keep their new values.
      System.out.println("Print: Failed to init dialog widgets");
      e.printStackTrace();
    }
  }

  /**
   * Gets all the widget values from the window and saves them
   * in the PrintParams object.
   *
   * @param params - The PrintParams object that will store the parameters
   * for the Print operation.
   */
  public void
  getValuesFromUI(PrintParams params) {

    try {

      // This is null when no printer is selected.
      params.setPrinterName((String) cmbPrinters.getSelectedItem());
      // if one or more printers are defined
      if (cmbPrinters.getItemCount() > 0) {
        // The combo's index matches the collection's index because the combo model was built from
        // getPrintersNames in the same order.
        params.setPrinterRealName(printLogic.printers.getPrinterRealName(cmbPrinters.
            getSelectedIndex()));
        params.setPrinterZoneName(printLogic.printers.getPrinterZoneName(cmbPrinters.
            getSelectedIndex()));
      }
      // The copies field's numeric value is cut down to an int.
      params.setCopiesNumber((int)tfCopies.getValue());
      params.setScaleMenu(cmbScale.getSelectedIndex());
      params.setScaleValue(tfScale.getValue());

      // This reverses the mapping in initDialogWidgets: "Best Fit" becomes 100, and any other
      // entry is parsed as its number of degrees.
      String rotateValue = (String) cmbRotate.getSelectedItem();
      if (rotateValue.equals("Best Fit"))
        params.setRotateMenu(100);
      else
        params.setRotateMenu(Integer.parseInt(rotateValue));

      // Each option is stored as its displayed string, or null when the combo has no selection.
      params.setPaperSizeMenu((String) cmbPaperSize.getSelectedItem());
      params.setCassetteMenu((String) cmbCassette.getSelectedItem());
      params.setDuplexMenu((String) cmbDuplex.getSelectedItem());

    }
    catch (Exception e) {
      System.out.println(
          "Print: Failed to get values from the dialog widgets");
      e.printStackTrace();
    }
  }

  public void
  createConstantValues() {

  }

  private void
  changeModel(int index) {
    // Models are built the first time an index is seen. Only paperSizesList is checked, because
    // all three maps are filled together. For example, selecting printer 2, then 0, then 2 again
    // fetches printer 2's lists only once. Each DefaultComboBoxModel keeps its own selection, so
    // going back to a printer shows its last chosen options.
    Integer intIndex = new Integer(index);
    if (!paperSizesList.containsKey(intIndex)) {
      paperSizesList.put(new Integer(index),
                         new DefaultComboBoxModel(printLogic.printers.
          getPrinterSizes(index)));
      paperSourcesList.put(new Integer(index),
                           new DefaultComboBoxModel(printLogic.printers.
          getCassettes(index)));
      duplexValuesList.put(new Integer(index),
                           new DefaultComboBoxModel(printLogic.printers.
          getDuplexStr(index)));
    }
    cmbPaperSize.setModel( (DefaultComboBoxModel) paperSizesList.get(intIndex));
    cmbCassette.setModel( (DefaultComboBoxModel) paperSourcesList.get(intIndex));
    cmbDuplex.setModel( (DefaultComboBoxModel) duplexValuesList.get(intIndex));

    // The duplex row is hidden when the selected printer reports no duplex entries, and shown
    // again otherwise.
    if (cmbDuplex.getModel() != null &&
        cmbDuplex.getModel().getSize() == 0) {
      cmbDuplex.setVisible(false);
      lDuplex.setVisible(false);
    }
    else {
      cmbDuplex.setVisible(true);
      lDuplex.setVisible(true);
    }

  }

  private void
  currentPrinterChanged() {
    int index = cmbPrinters.getSelectedIndex();
    // The index is -1 when the combo is empty or nothing is selected.
    if (index < 0)
      return;

    changeModel(index);
  }

}
