package com.obnetia.spire.dfdu.ui.common;

import com.obnetia.spire.administration.administrationapp.adminItemPanel.ViewConfigurationPanel.AdminListTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

public class ConfigurationListPanel extends AbstractListPanel
{
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel centerPanel = new JPanel();
    JTable m_JTable = new JTable();
    AdminListTableModel m_tableModel = new AdminListTableModel(0, 1);
    /**
     * Holds every item ever added across all flows; the table model shows only the rows for the
     * current flow.
     */
    Vector m_viewItemVector = new Vector();

    /** Selected flow. */
    String m_selectedFlow = "";
    /**
     * Row drawn highlighted by the renderer; it is tracked here rather than taken from the table's
     * own selection state.
     */
    protected int m_selectedIndex = 0;

    /** Preferred width of this panel. */
    public static final int PANEL_WIDTH = 200;

    /**
     * Constructor, ConfigurationListPanel.
     */
    public ConfigurationListPanel()
    {
        try
        {
            jbInit();
            initGUI();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Inits GUI items
     */
    public void initGUI()
    {
        this.m_JTable.setModel(m_tableModel);
        final ConfigurationListRenderer cellRenderer = new ConfigurationListRenderer();
        //set table renderer
        cellRenderer.setBackground(new Color(0,0,82));
        m_JTable.setRowHeight(30);
        m_JTable.setBackground(new Color(0,0,82));
        m_JTable.setSelectionBackground(new Color(0,0,82));
        m_JTable.setSelectionForeground(new Color(255,255,0));
        TableColumnModel tcm = this.m_JTable.getColumnModel();
        tcm.getColumn(0).setCellRenderer(cellRenderer);
        m_JTable.setShowGrid(false);
        m_JTable.setIntercellSpacing(new Dimension(0, 0));

        m_JTable.setShowHorizontalLines(false);
        m_JTable.setShowVerticalLines(false);

        m_JTable.setRequestFocusEnabled(true);
        m_JTable.setCellSelectionEnabled(false);

        TableColumnModel columnModel = m_JTable.getColumnModel();
        columnModel.getColumn(0).setPreferredWidth(200);
    }

    /**
     * Adds specified DFDUItem to ConfigurationListPanel.
     * @param item Specifies DFDUItem to adds to ConfigurationListPanel.
     */
    public void addViewItem(DFDUItem item)
    {
        m_viewItemVector.addElement(item);

        // An item with an empty flow name shows in every flow. A null flow name throws here, and
        // the DFDUItem constructors leave a null flow as it is.
        if (m_selectedFlow.equals(item.m_flowName)
                || item.m_flowName.length() == 0)
        {
            Object[] value = new Object[1];
            value[0] = item;
            m_tableModel.addRow(value);
        }
    }

    /**
     * Selects first item of ConfigurationListPanel.
     */
    public void selectFirstItem()
    {
        // Nothing happens on an empty table, so m_selectedIndex keeps its old value.
        if (m_JTable.getRowCount() > 0)
        {
            m_JTable.setRowSelectionInterval(0, 0);
            m_selectedIndex = 0;
            m_JTable.revalidate();
        }
    }

    /**
     * Selects item in ConfigurationListPanel which 
     * represented by specified String representing DFDUItem key name.
     * @param viewKey String that represents DFDUItem key name
     * to select item in ConfigurationListPanel which is represented by the same DFDUItem key name.
     */
    public void selectItem(String viewKey)
    {
        // Searches only the rows shown for the current flow; an unknown key leaves both the
        // selection and m_selectedIndex unchanged.
        int count = m_tableModel.getRowCount();
        for (int i = 0; i < count; i++)
        {
            DFDUItem item = (DFDUItem) m_tableModel.getValueAt(i, 0);
            if (item.m_keyName.equals(viewKey))
            {
                ListSelectionModel lsm = m_JTable.getSelectionModel();
                lsm.clearSelection();
                lsm.setSelectionInterval(i, i);
                m_selectedIndex = i;
                m_JTable.revalidate();
                return;
            }
        }
    }

    /**
     * Sets ConfigurationListPanel to show items 
     * which belongs to specified flow.
     * @param flowName String representing flow name 
     * of items to be shown in AbstractListPanel.
     */
    public void setCurrentFlow(String flowName)
    {
        m_selectedFlow = flowName;
        // Rebuilds the rows from the full item list; m_selectedIndex is not reset and may now
        // point at a different row or past the end.
        m_tableModel.removeAllRows();

        for (int i = 0; i < m_viewItemVector.size(); i++)
        {
            DFDUItem item = (DFDUItem) m_viewItemVector.elementAt(i);
            if (m_selectedFlow.equals(item.m_flowName)
                    || item.m_flowName.length() == 0)
            {
                Object[] value = new Object[1];
                value[0] = item;
                m_tableModel.addRow(value);
            }
        }

        m_tableModel.fireTableDataChanged();
    }

    /**
     * Initializes GUI.
     * 
     * @throws Exception due to errors.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        this.setPreferredSize(new Dimension(PANEL_WIDTH, 200));

        centerPanel = new JPanel();
        centerPanel.setBackground(new Color(0,0,82));
        centerPanel.setLayout(new GridBagLayout());

        // The table does not stretch vertically; the filler panel below it takes the remaining
        // height so the rows stay packed at the top.
        centerPanel.add(m_JTable, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 4, 0, 0), 0, 0));
        // Add a panel below m_JTable to be able to reduce space between rows	
        
        JPanel pan=new JPanel();
        pan.setBackground(new Color(0,0,82));
        centerPanel.add(pan, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH,
                new Insets(0, 4, 0, 0), 0, 0));
        this.add(centerPanel, BorderLayout.WEST);
    }
    
    /**
     * A cell renderer for ConfigurationListPanel table.
     */
    public class ConfigurationListRenderer extends DefaultTableCellRenderer
    {
        Font m_boldFont = new Font("Dialog", Font.BOLD, 11);
        Color SEL_FOREGROUND = new Color(255,255,0);
        Color SEL_BACKGROUND = new Color(0,0,82);
        Color BACKGROUND=new Color(0,0,82);
        Color FOREGROUND=new Color(255,255,255);
        
        public ConfigurationListRenderer()
        {         	
        }
        
		/**
		 * Sets selected icon of the renderer.
		 * 
		 * @param icon Specifies selected icon of the renderer.
		 */
		public void setSelectedIcon(ImageIcon icon)
        {

        }
		IndentIcon m_icon = new IndentIcon();
		
		/**
		 * Returns a ConfigurationListPanel's table cell renderer component.
		 * 
		 * @return Returns a ConfigurationListPanel's table cell renderer component.
		 */		
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column)
        {
            this.setFont(m_boldFont);
			// The highlight comes from m_selectedIndex, not isSelected, so selection colours stay
			// in step with selectItem and selectFirstItem.
			if (column == 0 && value != null && value instanceof DFDUItem)
            {
                DFDUItem cell = (DFDUItem) value;
                setText(cell.toString());
                               
                if ( row == m_selectedIndex )
                {
                	setForeground(SEL_FOREGROUND );
                	setBackground(SEL_BACKGROUND );
                }
                else
                {
                	setForeground(FOREGROUND );
                	setBackground(BACKGROUND );
                }
                                
                // A transparent 16x16 icon gives every row the same text indent. A new image is
                // created on every paint.
                m_icon.icon = new ImageIcon(createEmptyImage(16, 16));
                setIcon(m_icon);
                return this;
            }
            else
            {
                return super.getTableCellRendererComponent(table, value,
                        isSelected, hasFocus, row, column);
            }
        }
    }

    /**
     * ConfigurationListPanel Table Cell renderer Icon Handler.
     * 
     */
    class IndentIcon implements Icon
    {
        Icon icon = null;
        int depth = 0;
        
		/**
		 * Paints icon of this renderer with specified parameters.
		 * 
		 * @param c Component to get icon.
		 * @param g Graphics border.
		 * @param x Int that specifies X coordinate.
		 * @param y Int that specifies Y coordinate.
		 */		
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            // All three methods delegate to icon, which must be set before the renderer is
            // painted; depth is not read here.
            icon.paintIcon(c, g, x , y);
        }
        
		/**
		 * Returns width of icon.
		 * 
		 * @return Returns width of icon.
		 */		
        public int getIconWidth()
        {
            return icon.getIconWidth();
        }

		/**
		 * Returns height of icon.
		 * 
		 * @return Returns height of icon.
		 */		
        public int getIconHeight()
        {
            return icon.getIconHeight();
        }
    }

    /**
     * Creates and returns an empty image with specifed width and height.
     * 
     * @param width Int that specifies image width.
     * @param height Int that specifies image height.
     * @return Returns an empty image with specifed width and height.
     */
    public Image createEmptyImage(int width, int height)
    {
        // Sizes of zero or less are raised to 1, because BufferedImage rejects non-positive
        // dimensions.
        width = width > 0 ? width : 1;
        height = height > 0 ? height : 1;
        BufferedImage image = new BufferedImage(width, height,
                BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        // A fully transparent colour makes the ARGB image invisible.
        g.setColor(new Color(0, 0, 0, 0));
        g.fillRect(0, 0, width, height);
        return image;
    }

}
