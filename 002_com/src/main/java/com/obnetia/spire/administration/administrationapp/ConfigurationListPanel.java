/*
 * Shows the wizard's step list as a two-column table on an image-backed panel with 20-pixel
 * margins on each side. Each added item is kept in m_viewItemVector, but the table rows hold only
 * items whose flow name equals the selected flow or is empty. setCurrentFlow rebuilds the rows
 * from the full vector. The inner renderer marks the row at m_selectedIndex rather than the
 * table's own selection, so selectFirstItem and selectItem must update that index for the arrow
 * and highlight to move.
 */
package com.obnetia.spire.administration.administrationapp;

import com.obnetia.brisque.common.ui.BImagePanel;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.administration.administrationapp.adminItemPanel.ViewConfigurationPanel.AdminListTableModel;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * <p>Title: ConfigurationListPanel </p>
 * <p>Description: This class represnts admin list panel in Configuration dialog. </p>
 */

public class ConfigurationListPanel extends AbstractAdministrationListPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel northJPanel = new JPanel();
  JPanel southJPanel = new JPanel();
  JPanel westJPanel = new JPanel();
  JPanel eastJPanel = new JPanel();
  BImagePanel centerPanel = null;
  BorderLayout borderLayout2 = new BorderLayout();
  JTable m_JTable = new JTable();
  /**
   * Each row holds an empty string in column 0, where the arrow is drawn, and the AdmItem in
   * column 1.
   */
  AdminListTableModel m_tableModel = new AdminListTableModel(0, 2);
  /**
   * Holds every item ever added, in add order, whatever its flow; the table shows only a filtered
   * subset.
   */
  Vector m_viewItemVector = new Vector();
  /**
   * Starts empty, so until setCurrentFlow is called only items with an empty flow name get rows.
   */
  String m_selectedFlow = "";
  protected int m_selectedIndex = 0;
  public static final int BORDER_SIZE = 20;
  public static final int PANEL_WIDTH = 250;
  public static final String LIST_IMAGE = "Images/wizard_list.gif";
  public static final String ARROW_IMAGE = "Images/arrow.gif";

  public ConfigurationListPanel() {
    try {
      jbInit();
      setTestabilityIDs();
      this.initGUI();
    }
    catch (Exception e) {
      e.printStackTrace  (   );
    }
  }

  /**
   * Depends on jbInit having created centerPanel; called before it, centerPanel.setBackground
   * would throw.
   */
  public void initGUI() {
    this.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
    northJPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
    southJPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
    westJPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
    eastJPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
    centerPanel.setBackground(Color.WHITE);

    m_JTable.setModel(m_tableModel);
    ConfigurationListRenderer cellRenderer =  new ConfigurationListRenderer();
    cellRenderer.setHorizontalTextPosition  (   SwingConstants.LEFT);
    cellRenderer.setOpaque(false);
    ImageIcon icon = BAAUtils.loadImageIcon(this.ARROW_IMAGE);
    cellRenderer.setSelectedIcon(icon);
    BUI.setBStyle(m_JTable, cellRenderer);
    m_JTable.setShowGrid  (   false);
    m_JTable.setShowHorizontalLines  (   false);
    m_JTable.setShowVerticalLines  (   false);
    m_JTable.setRequestFocusEnabled(true);
    m_JTable.setCellSelectionEnabled(false);
    m_JTable.setOpaque(false);
    m_JTable.setSelectionForeground(IGuiGuidelines.TITLE_COLOR);

    TableColumnModel columnModel = m_JTable.getColumnModel();
    // Column 0 is held at exactly 30 pixels so the arrow column never resizes; column 1 only gets
    // a preferred width.
    columnModel.getColumn(0).setMinWidth  (   30);
    columnModel.getColumn(0).setMaxWidth  (   30);
    columnModel.getColumn(0).setPreferredWidth  (   30);
    columnModel.getColumn(1).setPreferredWidth  (   95);
    centerPanel.setBorder(BorderFactory.createEtchedBorder(new
        Color(180,180,180),
        new Color(225,225,225)));
  }

  /**
   * m_flowName must not be null. For example, with the flow set to "Recovery", an item in
   * "Configuration" is only stored and gets a row after setCurrentFlow("Configuration").
   */
  public void addViewItem(AdmItem item)  {
    m_viewItemVector.addElement(item);
    if (m_selectedFlow.equals(item.m_flowName) || (item.m_flowName.length() ==
        0)) {
      Object[] value = {
          "",
          item};
      m_tableModel.addRow(value);
    }

  }

  /**
   * On an empty table nothing changes, and m_selectedIndex keeps its previous value.
   */
  public void selectFirstItem(){
    if (m_JTable.getRowCount() > 0) {
      m_JTable.setRowSelectionInterval(0,0);
      m_selectedIndex = 0;
      m_JTable.invalidate  (   );
    }
  }

  /**
   * Scans the visible rows for the first item whose key equals viewKey. If none matches, the
   * selection and m_selectedIndex stay as they were.
   */
  public void selectItem(String viewKey) {
      int count = m_tableModel.getRowCount();
      for (int i=0; i < count; i++) {
          AdmItem item = (AdmItem) m_tableModel.getValueAt  ( i, 1 );
          if (! item.m_keyName.equals(viewKey) ) continue;
          ListSelectionModel lsm = m_JTable.getSelectionModel();
          lsm.clearSelection();
          lsm.setSelectionInterval(i,i);
          m_selectedIndex = i;
          m_JTable.invalidate  (   );
          break;
      }
  }

  /**
   * m_selectedIndex is not reset here, so the arrow stays at the same row number until a select
   * method runs.
   */
  public void setCurrentFlow(String flowName){
    m_selectedFlow = flowName;
    m_tableModel.removeAllRows();
    for (int i=0; i < m_viewItemVector.size();i++) {
      AdmItem item = (AdmItem) m_viewItemVector.elementAt(i);
      if (m_selectedFlow.equals(item.m_flowName) || (item.m_flowName.length() ==
          0)) {
        Object[] value = {
            "",
            item};
        m_tableModel.addRow(value);
      }
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    this.setPreferredSize(new Dimension(this.PANEL_WIDTH, this.PANEL_WIDTH));
    northJPanel.setPreferredSize(new Dimension(BORDER_SIZE, BORDER_SIZE));
    southJPanel.setPreferredSize(new Dimension(BORDER_SIZE, BORDER_SIZE));
    westJPanel.setPreferredSize(new Dimension(BORDER_SIZE, BORDER_SIZE));
    eastJPanel.setPreferredSize(new Dimension(BORDER_SIZE, BORDER_SIZE));
    ImageIcon listImage = BAAUtils.loadImageIcon(this.LIST_IMAGE);
    // The list image becomes the background of the center panel, which holds the table.
    centerPanel = new BImagePanel(listImage.getImage  (   ), 1);
    centerPanel.setLayout(borderLayout2);
    centerPanel.add  (   m_JTable, BorderLayout.CENTER);

    this.add(northJPanel, BorderLayout.NORTH);
    this.add(southJPanel, BorderLayout.SOUTH);
    this.add(westJPanel, BorderLayout.WEST);
    this.add(eastJPanel, BorderLayout.EAST);
    this.add(centerPanel, BorderLayout.CENTER);
  }

  private void setTestabilityIDs() {
    m_JTable.setName(AdministrationIDsDefs.configurationTable.getID());
  }

 /**
  * One renderer instance draws every cell, so each call first resets font, icon and text to keep
  * values from leaking between cells.
  */
 public class ConfigurationListRenderer extends DefaultTableCellRenderer {
    Font m_regularFont = new Font("Dialog", Font.PLAIN, 11);
    Font m_boldFont = new Font("Dialog", Font.BOLD, 11);
    ImageIcon m_icon = null;

    public ConfigurationListRenderer() {
    }
    public void setSelectedIcon(ImageIcon icon)  {
      m_icon = icon;
    }

    public Component getTableCellRendererComponent  (
        JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column) {

      setFont(m_boldFont);

      setIcon(null);
      setText("");

      // The isSelected flag is ignored: only the row equal to m_selectedIndex gets the arrow icon.
      if (column == 0) {
        if (row == m_selectedIndex) {
          setIcon(m_icon);
          setText(" ");
        }
        return this;
      }

      if ((value != null) && (value instanceof AdmItem)) {
        AdmItem cell = (AdmItem) value;
        setText(cell.toString());
        if (row == m_selectedIndex) {
          // The marked row is drawn in the table's selection foreground, which initGUI sets to the
          // title color; other rows use the normal foreground.
          setForeground(table.getSelectionForeground());
        }
        else {
          setForeground(table.getForeground());
        }
        return this;
      }

      // Values that are not AdmItem objects fall back to default rendering, with the bold font
      // already applied.
      return super.getTableCellRendererComponent(table, value, isSelected,
          hasFocus, row,
          column);
    }
  }
}
