/*
 * Builds a fixed-size Swing panel for editing an ordered list of HiRes search paths, shown in a
 * JTable backed by a HiResModel. initWidgits fills the model with two constant rows, the working
 * directory and the original APR/OPI path, and then the paths from HiResParams. getValuesFromUI
 * writes the rows back, turning the two constant rows into flags. The toolbar buttons reach
 * actionPerformed through action command strings; Add and Edit go through a lazily built
 * BFileChooser before changing the model. Column 0 holds a checkbox in each row, and a header
 * checkbox is kept in step with those values through changeHeaderCheckBoxState.
 */
package com.obnetia.brisque.javaFE.operations.HiResDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.exportJobStatus.EditableHeader;
import com.obnetia.brisque.javaFE.exportJobStatus.EditableHeaderTableColumn;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;
import com.obnetia.brisque.javaFE.operations.common.RIPMessages;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/** Create HiResFile Panel.
   */
public class HiResPanel extends JPanel
						implements ListSelectionListener, ActionListener, BDialogListener {

  /**
   * Used as the minimum, maximum and preferred size at the end of jbInit, so the panel keeps this
   * exact size.
   */
  private Dimension panelSize;
  private Color color;
  private int rowsDefaultNumber;
  private JTable table;
  private JScrollPane tableView = new JScrollPane();
  /**
   * Table model for every row; the row order here is the order getValuesFromUI writes back.
   */
  private HiResModel pathValues = new HiResModel(null);
  /**
   * One component both draws the column 0 header (CheckBoxHeaderRenderer returns it) and edits it
   * (DefaultCellEditor), so its selected state is what the header shows.
   */
  private BCheckBox cbHeader = new BCheckBox();
  private JButton bAdd = new JButton();
  private JButton bRemove = new JButton();
  private JButton bEdit = new JButton();
  private JButton bUp = new JButton();
  private JButton bDown = new JButton();
  private JButton bMoveUp = new JButton();
  private JButton bMoveDown = new JButton();
  /**
   * Built on the first showFileChooser call and then reused, so its connector is fixed by whatever
   * utilities or connector were set at that moment.
   */
  private BFileChooser fchooser = null;

  /** Last path chosen in the file chooser. */
  private String currentFCPath = "/dataVolumes";

  /**
   * Command strings set on the buttons and compared in actionPerformed and executeFCHvalue; they
   * only need to be distinct.
   */
  private static final String ACTION_ADD = "1";
  private static final String ACTION_DELETE = "2";
  private static final String ACTION_EDIT = "3";
  private static final String ACTION_TOP = "4";
  private static final String ACTION_BOTTOM = "5";
  private static final String ACTION_UP = "6";
  private static final String ACTION_DOWN = "7";

  private final String iconPath = "images/actions/";
  private final ImageIcon plusIcon = BAAUtils.loadImageIcon(iconPath + "add.gif");
  private final ImageIcon plusPressedIcon = BAAUtils.loadImageIcon(iconPath + "add_pressed.gif");
  private final ImageIcon minusIcon = BAAUtils.loadImageIcon(iconPath + "remove.gif");
  private final ImageIcon minusPressedIcon = BAAUtils.loadImageIcon(iconPath + "remove_pressed.gif");
  private final ImageIcon editIcon = BAAUtils.loadImageIcon(iconPath + "edit.gif");
  private final ImageIcon editPressedIcon = BAAUtils.loadImageIcon(iconPath + "edit_pressed.gif");
  private final ImageIcon topIcon = BAAUtils.loadImageIcon(iconPath + "top.gif");
  private final ImageIcon topPressedIcon = BAAUtils.loadImageIcon(iconPath + "top_pressed.gif");
  private final ImageIcon bottomIcon = BAAUtils.loadImageIcon(iconPath + "bottom.gif");
  private final ImageIcon bottomPressedIcon = BAAUtils.loadImageIcon(iconPath + "bottom_pressed.gif");
  private final ImageIcon moveUpIcon = BAAUtils.loadImageIcon(iconPath + "up.gif");
  private final ImageIcon moveUpPressedIcon = BAAUtils.loadImageIcon(iconPath + "up_pressed.gif");
  private final ImageIcon moveDownIcon = BAAUtils.loadImageIcon(iconPath + "down.gif");
  private final ImageIcon moveDownPressedIcon = BAAUtils.loadImageIcon(iconPath + "down_pressed.gif");

  /**
   * These strings are both the text shown in the constant rows and the names getValuesFromUI and
   * DiffFontLabel compare against to tell the two rows apart.
   */
  private final String currDirRowName = "Working Directory";
  private final String origPathRowName = "Original APR/OPI Path";
 
  /** This font is used for the constant rows of the HiRes Path table. */
  private static Font fontBold;

  /**
   * Message pattern whose {0} is replaced by the rejected path in add_actionPerformed and
   * edit_actionPerformed.
   */
  private String messageValue = "";
  private String messageHeader = "";

  /**
   * Connector for the file chooser, used only when neither jteUtils nor rcUtils is set.
   */
  private BConnector connector;
  private JTEUtils jteUtils;
  private RCUtils rcUtils;

  public HiResPanel(Dimension size, Color color, int rowsDefault)
  {
    // Any exception from jbInit is printed and swallowed, so construction never fails but the
    // panel may be partly built.
    try {
      this.panelSize = size;
      this.rowsDefaultNumber = rowsDefault + 1;
      this.color = color;
      jbInit();
    } catch (Exception ex) {
    	ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    try {
      // If the localized duplicate-path messages cannot be loaded, English defaults with the same
      // {0} placeholder are used instead.
      this.messageValue = RIPMessages.getMessage("Path_Dupl");
      this.messageHeader = RIPMessages.getMessage("Path_Dupl_Header");    	
    } catch (Exception e) {
      System.err.println("Failed to Load Hi Res messages, used default");
      this.messageValue = "The path \"{0}\" already exists.";
      this.messageHeader = "Add path failed.";    	
    }
    fontBold = GUIConstraints.FONT_METRICS.getFont();
    // Makes a bold copy of the metrics font with the same name and size.
    fontBold = new Font(fontBold.getName(), Font.BOLD, fontBold.getSize());

    setLayout(new BorderLayout());
    setBackground(color);
    setButtonParams(bAdd, plusIcon, plusPressedIcon);
    setButtonParams(bRemove, minusIcon, minusPressedIcon);
    setButtonParams(bEdit, editIcon, editPressedIcon);
    setButtonParams(bUp, topIcon, topPressedIcon);
    setButtonParams(bDown, bottomIcon, bottomPressedIcon);
    setButtonParams(bMoveUp, moveUpIcon, moveUpPressedIcon);
    setButtonParams(bMoveDown, moveDownIcon, moveDownPressedIcon);
    bAdd.addActionListener(this);
    bRemove.addActionListener(this);
    bEdit.addActionListener(this);
    bUp.addActionListener(this);
    bDown.addActionListener(this);
    bMoveUp.addActionListener(this);
    bMoveDown.addActionListener(this);
    bAdd.setActionCommand(ACTION_ADD);
    bRemove.setActionCommand(ACTION_DELETE);
    bEdit.setActionCommand(ACTION_EDIT);
    bMoveDown.setActionCommand(ACTION_DOWN);
    bMoveUp.setActionCommand(ACTION_UP);
    bUp.setActionCommand(ACTION_TOP);
    bDown.setActionCommand(ACTION_BOTTOM);

    // Edit and Remove start disabled; valueChanged enables them once a row is selected.
    bEdit.setEnabled(false);
    bRemove.setEnabled(false);

    JPanel buttonsPanel = new JPanel();
    buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
    buttonsPanel.add(bAdd);
    buttonsPanel.add(bRemove);
    buttonsPanel.add(bEdit);

    // Glue pushes the four move buttons to the right end, away from Add, Remove and Edit.
    buttonsPanel.add(Box.createGlue());

    buttonsPanel.add(bUp);
    buttonsPanel.add(bMoveUp);
    buttonsPanel.add(bMoveDown);
    buttonsPanel.add(bDown);

    table = new JTable(pathValues);
    TableColumnModel columnModel = table.getColumnModel();
    // EditableHeader replaces the default header so that column 0's header can hold an editor; the
    // cast below fails with ClassCastException unless the column model holds
    // EditableHeaderTableColumn instances.
    table.setTableHeader(new EditableHeader(columnModel));

    //Set the first column model using the custom EditableHeader column
    EditableHeaderTableColumn col = (EditableHeaderTableColumn)table.getColumnModel().getColumn(0);
    cbHeader.setHorizontalAlignment ( SwingConstants.CENTER );	
    cbHeader.addActionListener (new CheckBoxHeaderListener ());	
    col.setHeaderValue(new Boolean(cbHeader.isSelected()));
    col.setHeaderRenderer(new CheckBoxHeaderRenderer(this));
    col.setHeaderEditor(new DefaultCellEditor (cbHeader));

    // Column 2 is a fixed 50-pixel checkbox column; its editor uses a fresh BCheckBox with no
    // listener, so toggling it does not touch the header checkbox.
    TableColumn column = table.getColumnModel().getColumn(2);
    int width = 50;
    column.setPreferredWidth(width);
    column.setMaxWidth(width);
    column.setMinWidth(width);
    column.setCellRenderer(new CheckBoxRenderer());
    column.setCellEditor(new CheckBoxEditor(this,new BCheckBox()));

    column = table.getColumnModel().getColumn(0);
    int width0 = 30;
    column.setPreferredWidth(width0);
    column.setMaxWidth(width0);
    column.setMinWidth(width0);
    // Column 0's editor checkbox carries CheckBoxRowsListener, so each toggle re-evaluates the
    // header checkbox.
    BCheckBox chbRows = new BCheckBox();
    chbRows.addActionListener (new CheckBoxRowsListener ());
    column.setCellRenderer(new CheckBoxRenderer());
    column.setCellEditor(new CheckBoxEditor(this,chbRows));

    column = table.getColumnModel().getColumn(1);
    // Display Constant Strings in different Font
    column.setCellRenderer(new DiffFontLabel(this));

    table.setShowGrid(false);
    table.setRowHeight(20);
    // Single selection matters because each action works on getSelectedRow.
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.getSelectionModel().addListSelectionListener(this);

    tableView.setViewportView(table);
    tableView.getViewport().setBackground(Color.white);
    tableView.setRowHeader(null);
    tableView.setColumnHeader(null);
    tableView.setBackground(color);

    buttonsPanel.setOpaque(false);
    buttonsPanel.setBorder(new EmptyBorder(6, 0, 0, 0));

    BLabel lHiRes = new BLabel("HiRes Path:");
    add(lHiRes, BorderLayout.NORTH);
    add(tableView, BorderLayout.CENTER);
    add(buttonsPanel, BorderLayout.SOUTH);

    setMinimumSize(panelSize);
    setMaximumSize(panelSize);
    setPreferredSize(panelSize);
  }

  /**
   * Makes an icon-only button with no fill, border or focus paint, fixed at BUTTON_PREFFERED_SIZE
   * in all three size hints.
   */
  private void setButtonParams(JButton button, Icon icon, Icon pressedIcon) {
    button.setIcon(icon);
    button.setPressedIcon(pressedIcon);
    button.setContentAreaFilled(false);
    button.setFocusPainted(false);
    button.setBorder(null);
    button.setPreferredSize(GUIConstraints.BUTTON_PREFFERED_SIZE);
    button.setMaximumSize(GUIConstraints.BUTTON_PREFFERED_SIZE);
    button.setMinimumSize(GUIConstraints.BUTTON_PREFFERED_SIZE);
  }

  /** Test this panel in its own frame. */
  public static void main(String[] args) {
    // Maps the "BrisqueButtonUI" key to BButtonUI before any component is built, then shows a
    // 394x450 panel in a frame whose close exits the JVM.
    UIManager.put("BrisqueButtonUI", "com.obnetia.brisque.common.ui.plaf.BButtonUI");
    HiResPanel hp = new HiResPanel(new Dimension(394, 450), GUIConstraints.PanelBackground, 7);
    JFrame testFrame = new JFrame("Test Frame");
    testFrame.addWindowListener(new WindowAdapter() {

      @Override
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    testFrame.getContentPane().add(hp);
    testFrame.setVisible(true);
    testFrame.pack();

  }

  /**
   * Rejects a path the model already holds with an error dialog; otherwise appends it and selects
   * the row the model returns.
   */
  private void add_actionPerformed(String selectPath) {
    if (pathValues.ifPathExists(selectPath)) {
      BOptionPane.showMessageDialog(
          this,
          RIPMessages.createMessage(messageValue, new Object[] { selectPath }),
          messageHeader,
          JOptionPane.ERROR_MESSAGE
          );
      return;
    }

    // Following the argument order used in initWidgits, a new path has its use flag on, subs off
    // and the constant flag off; constant rows pass true last.
    int row2select = pathValues.addPath(new HiResPath(selectPath, true, false, false));
    if (row2select != -1) {
      table.setRowSelectionInterval(row2select, row2select);
    }

    // The new row adds a column 0 value, so the header may change, e.g. from checked to
    // semi-selected.
    changeHeaderCheckBoxState();
  }

  /**
   * Same duplicate check as add; the model's changePath applies the new name.
   */
  private void edit_actionPerformed(String selectPath) {
    if (pathValues.ifPathExists(selectPath)) {
      BOptionPane.showMessageDialog(
          this,
          RIPMessages.createMessage(messageValue, new Object[] { selectPath }),
          messageHeader,
          JOptionPane.ERROR_MESSAGE
          );
      return;
    }

    pathValues.changePath(selectPath);
  }

  /**
   * Returns the row the model wants selected after removal, or -1 when nothing was selected.
   */
  private int remove_actionPerformed(int selection) {
    int status = -1;
    if (selection != -1) {
      status = pathValues.removePath(selection);
      changeHeaderCheckBoxState();
      revalidate();
      repaint();
    }

    return status;
  }

  private int moveDown_actionPerformed(int selection) {
    if (selection != -1) {
      return pathValues.moveDownPath(selection);
    }

    return -1;
  }

  private int moveUp_actionPerformed(int selection) {
    // Rows 0 and 1 are the constant rows placed by initWidgits, so moves are refused for them; -1
    // means there is nothing to reselect.
    if (selection == -1 || selection == 0 || selection == 1) {
      return -1;
    }
    return pathValues.moveUpPath(selection);
  }

  private int moveTop_actionPerformed(int selection) {
    if (selection == -1 || selection == 0 || selection == 1) {
      return -1;
    }
    return pathValues.moveTopPath(selection);
  }

  private int moveBottom_actionPerformed(int selection) {
    if (selection == -1 || selection == 0 || selection == 1) {
      return -1;
    }
    return pathValues.moveBottomPath(selection);
  }

  protected void showFileChooser(String initialPath, String actionCommand) {
    // The connector is picked in this order: jteUtils, then rcUtils, then the plain connector,
    // which is used only if both utilities are null.
    if (fchooser == null) {
      fchooser = new BFileChooser();
      if (jteUtils == null && rcUtils == null && connector != null) {
        fchooser.setConnector(connector);
      } else if(jteUtils != null) {
        fchooser.setConnector(jteUtils.getConnector());
      } else if(rcUtils != null) {
        fchooser.setConnector(rcUtils.getConnector());
      }
      fchooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      fchooser.setNewFolderButtonIsShown(true);
    }

    // The chosen directory and the originating command go on only when the user approves; a cancel
    // changes nothing.
    if (fchooser.showSelectPathDialog(this) == JFileChooser.APPROVE_OPTION) {
      executeFCHvalue(fchooser.getSelectedFile().getPath(), actionCommand);
    }
  }

  protected void executeFCHvalue(String selectedPath, String actionCommand) {
    // Remembers the chosen path, then dispatches by command; commands other than add and edit are
    // ignored.
    currentFCPath = selectedPath;
    if (actionCommand.equals(ACTION_EDIT)) {
      edit_actionPerformed(currentFCPath);
    } else if (actionCommand.equals(ACTION_ADD)) {
      add_actionPerformed(currentFCPath);
    }
  }

  /**
   * Fires on any selection change; Remove is enabled every time, Edit only when the event's first
   * index is non-negative.
   */
  public void valueChanged(ListSelectionEvent e) {
    if (e.getFirstIndex() >= 0) {
      bEdit.setEnabled(true);
    }
    bRemove.setEnabled(true);
  }

  public void initWidgits(HiResParams params) {
    // The subs flag of the working directory row is true only when the stored option is exactly
    // "PB_pwd_tree"; "PB_pwd_flat" gives false.
    boolean tmp = params.hiresParams.getSearchInCurrDirOptions().equals("PB_pwd_tree");
    // The two constant rows always go first, so user paths start at row 2, which the move guards
    // rely on.
    pathValues.clearAll();
    pathValues.addPath(new HiResPath(currDirRowName, params.hiresParams.getSearchInCurrDir(), tmp, true));
    pathValues.addPath(new HiResPath(origPathRowName, params.hiresParams.getUseOrgAPR_OPI_Path(), false, true));
    int hiresNumber = params.hiresParams.getHiResNumber();
    for (int i = 0; i < hiresNumber; i++) {
      HiResPath path = params.hiresParams.getHiResPaths(i);
      // Null entries among the first getHiResNumber paths are skipped rather than added.
      if (path != null)
        pathValues.addPath(path);
    }

    // Keep the JTEUtils reference for the file chooser
    if ((params.jteUtils) != null) {
      jteUtils = params.jteUtils;
    }

    changeHeaderCheckBoxState();
  }

  public void getValuesFromUI(HiResParams params) {

    // The count excludes the two constant rows; for example 5 table rows give 3 paths.
    params.hiresParams.setHiResBumber(table.getRowCount() - 2); // -2 for the two constant rows
    params.hiresParams.removePaths();

    // Table rows and model rows are read with the same index, since no sorter is installed.
    for (int i = 0; i < table.getRowCount(); i++) {
      HiResPath currPath = pathValues.getPath(i);
      if (!currPath.isRowConstant())
        params.hiresParams.setHiResPaths(currPath);
      else {
        // Only the working directory row is matched by name; any other constant row is taken as
        // the original APR/OPI path row.
        if (currPath.getPathName().equals(currDirRowName)) {
          params.hiresParams.setSearchInCurrDir(currPath.getUseFlag());
          // Mirrors initWidgits: the subs flag maps back to "PB_pwd_tree" or "PB_pwd_flat".
          if (currPath.getSubs()) {
            params.hiresParams.setSearchInCurrDirOptions("PB_pwd_tree"); // Search in Sub-dir
          } else {
            params.hiresParams.setSearchInCurrDirOptions("PB_pwd_flat"); // Do not search in Sub-dir
          }
        } else {
          params.hiresParams.setUseOrgAPR_OPI_Path(currPath.getUseFlag());
        }
      }
    }

  }

  /**
   * Enables or disables the scroll pane and all seven buttons together.
   */
  public void setEnabled(boolean state) {
    tableView.setEnabled(state);
    bAdd.setEnabled(state);
    bRemove.setEnabled(state);
    bEdit.setEnabled(state);

    bDown.setEnabled(state);
    bUp.setEnabled(state);
    bMoveDown.setEnabled(state);
    bMoveUp.setEnabled(state);
  }

  public void actionPerformed(ActionEvent e) {
    String command = e.getActionCommand();
    // The selection is read once before dispatch, and each handler works on that index.
    int selection = table.getSelectedRow();
    int row2select = -1;

    if (command.equals(ACTION_ADD)) {
      showFileChooser(this.currentFCPath, command);
    } else if (command.equals(ACTION_DELETE)) {
      row2select = remove_actionPerformed(selection);
    } else if (command.equals(ACTION_EDIT)) {
      // With no selection, Edit does nothing; otherwise the chooser is opened for the selected
      // row's path.
      if (selection != -1)
        showFileChooser(pathValues.getPath(selection).getPathName(), command);
    } else if (command.equals(ACTION_DOWN)) {
      row2select = moveDown_actionPerformed(selection);

    } else if (command.equals(ACTION_UP)) {
      row2select = moveUp_actionPerformed(selection);
    } else if (command.equals(ACTION_TOP)) {
      row2select = moveTop_actionPerformed(selection);
    } else if (command.equals(ACTION_BOTTOM)) {
      row2select = moveBottom_actionPerformed(selection);
    }

    // Only remove and the move actions set row2select; add selects its own row, and -1 leaves the
    // selection as it is.
    if (row2select != -1) {
      System.out.println(row2select);
      table.setRowSelectionInterval(row2select, row2select);
    }
  }

  public void dialogClosed(String appID, Object[] args) {
    // Do nothing, for abstract interface implementation. 	
  }

  /**
   * Set utilities to access files for Select path dialog.
   * @param utils Can be JTEUtils or RCUtils
   */
  public void setUtils(Object utils) {
    // Only the matching field is set and the other keeps its value; since showFileChooser checks
    // jteUtils first, a JTEUtils wins when both are held. Any other argument, including null,
    // clears both.
    if (utils instanceof JTEUtils) {
      jteUtils = (JTEUtils) utils;
    } else if (utils instanceof RCUtils) {
      rcUtils = (RCUtils) utils;
    } else {
      jteUtils = null;
      rcUtils = null;
    }
  }

  public void setConnector(BConnector bConnector) {
    this.connector = bConnector;
  }

  /**
   * One instance paints every cell in its column, so the colours and the checked state are reset
   * on each call.
   */
  static class CheckBoxRenderer extends BCheckBox implements TableCellRenderer
  {
  	public CheckBoxRenderer()
    {
      super();
      setHorizontalAlignment(SwingConstants.CENTER);
    }

  	public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column)
    {
      if(isSelected){
        setForeground(table.getSelectionForeground());
        super.setBackground(table.getSelectionBackground());
      }else{
        setForeground(table.getForeground());
        setBackground(table.getBackground());
      }

      // Values must be Boolean or null, and null paints as unchecked.
      setSelected((value != null && ((Boolean)value).booleanValue()));
      return this;
    }
  }

  // Header renderer for Editable-Header-Table-Columns.
  static class CheckBoxHeaderRenderer extends BCheckBox
  implements TableCellRenderer 
  {  
	private final HiResPanel panel;
    public CheckBoxHeaderRenderer(HiResPanel panel)
    {
      super();
      this.panel = panel;
      setHorizontalAlignment(SwingConstants.CENTER);
  	}

  	/**
  	 * Ignores the header value and returns the panel's cbHeader, so the header shows that
  	 * checkbox's live state.
  	 */
  	public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) 
    {
      return panel.cbHeader;
    }
  }

  // Editor for checkboxes in cells.
  static class CheckBoxEditor extends DefaultCellEditor
  {
  	public CheckBoxEditor(HiResPanel panel, BCheckBox chb)
    {
      super(chb);
      // The supplied checkbox is centred and serves as the editor, so listeners added to it fire
      // on cell edits.
      chb.setHorizontalAlignment(SwingConstants.CENTER);
      editorComponent = chb;
  	}
  }

  static class DiffFontLabel extends DefaultTableCellRenderer
  {
    private final HiResPanel panel;
  	DiffFontLabel(HiResPanel panel)
    { 
      super();
      this.panel = panel;
  	}
 
  	/**
  	 * DefaultTableCellRenderer resets the font to the table font before calling setValue, so only
  	 * the two constant-row names end up bold; the value must be a non-null String.
  	 */
  	public void setValue(Object value)
    {
  	  String currValue = (String)value;

      if( currValue.equals(panel.currDirRowName) ||
          currValue.equals(panel.origPathRowName))
        setFont(fontBold);

      // The shown text is converted by unix2dosFormat, while the tooltip keeps the raw path.
      setText(CharConvertor.unix2dosFormat(currValue));
      setToolTipText(currValue);
      setOpaque(true);
  	}

  	public Component getTableCellRendererComponent(JTable table, Object value,
  		boolean isSelected, boolean hasFocus, int row, int column) 
    {
      Component comp = super.getTableCellRendererComponent(table, 
                                                           value, 
                                                           isSelected,
                                                           hasFocus, 
                                                           row, 
                                                           column);
  		// Selection colours are applied again after the superclass call, so selected rows always
  		// use the table's selection colours.
  		comp.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
  		comp.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
  		return comp;
  	}
  }

  // Used for operations with HiRes Paths End
  // Operations of Select ALL CheckBoxes Begin

  private void checkAllItems(boolean check){
    // Writes the same Boolean into column 0 of every row, constant rows included.
    int rowCount = pathValues.getRowCount();
    Boolean allSelection = new Boolean(check);

    for(int i=0; i<rowCount; i++){
      pathValues.setValueAt(allSelection, i, 0);
    }
  }

  /**
   * Every column 0 value must be a non-null Boolean; an empty model returns true here.
   */
  private boolean isAllItemsChecked(){
    int rowCount = pathValues.getRowCount();
    for(int i=0; i<rowCount; i++){
      Boolean bol = (Boolean)pathValues.getValueAt(i, 0);
      if(!bol.booleanValue()){
        return false;
      }
    }
    return true;
  }
  
  /**
   * Also returns true for an empty model, but isAllItemsChecked is tested first, so an empty table
   * shows the header checked.
   */
  private boolean isAllItemsNOTChecked(){
    int rowCount = pathValues.getRowCount();
    for(int i=0; i<rowCount; i++){
      Boolean bol = (Boolean)pathValues.getValueAt(i, 0);
      if(bol.booleanValue()){
        return false;
      }
    }
    return true;
  }

  /**
   * Three states: all checked, none checked, or mixed; for example 3 rows with 2 checked give
   * semi-selected.
   */
  private void changeHeaderCheckBoxState() {
    if(isAllItemsChecked()){
      cbHeader.setSelected(true);
    }else if(isAllItemsNOTChecked()){
      cbHeader.setSelected(false);
    }else{
      cbHeader.setSemiSelected(true);
    }
  }

  /**
   * Clicking the header pushes its new state into every row.
   */
  class CheckBoxHeaderListener implements ActionListener{
    public void actionPerformed (ActionEvent ev)
    {
      checkAllItems(cbHeader.isSelected());
    }
  }

  /**
   * After a row checkbox toggles, recomputes the header state and repaints.
   */
  class CheckBoxRowsListener implements ActionListener{
    public void actionPerformed (ActionEvent ev)
    {
      changeHeaderCheckBoxState();
      revalidate();
      repaint();
    }
  }

  // Operations of Select ALL CheckBoxes End
}
