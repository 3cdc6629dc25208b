/*
 * Implements a read-only wizard step showing device data in a two-column table: an underlined
 * heading row, then one row per used PDRow entry with its property name and old value. initData
 * fetches the entries from the engine and enables Back and Next. PDTableModel maps table rows onto
 * the used entries of the shared vector and takes its row count from the engine's active-feature
 * count plus one heading row. SPDListRenderer draws both columns with fixed colours and a
 * transparent 16x16 icon for indentation.
 */
package com.obnetia.spire.dfdu.ui.panels;

import com.obnetia.spire.dfdu.engine.PDRow;
import com.obnetia.spire.dfdu.ui.common.ConfigurationDialog;
import com.obnetia.spire.dfdu.ui.common.DFDUPanel;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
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
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

public class ShowPrinterDataPanel extends SimpleItemPanel implements DocManagerDefs
{
    DFDUPanel m_adminPanelParent = null;
    private ConfigurationDialog m_Parent = null;
    private JLabel m_SLabel1 = new JLabel();
    private JLabel m_SLabel2 = new JLabel();
    private JLabel m_SLabel3 = new JLabel();
    JTable m_JTable = new JTable();
    PDTableModel model = new PDTableModel();
    /**
     * PDRow entries shared by the model and the renderer; initData replaces the whole vector each
     * time the step is shown.
     */
    Vector vector = new Vector();

    public ShowPrinterDataPanel(Dialog parent)
	{
        super(parent, "");
		m_Parent = (ConfigurationDialog)parent;

		// Build errors are printed, not passed on; jbInit enables Back and Next right away.
		try {
			this.initGui();
			jbInit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public void clearInfo()
	{

	}
	
	public void initData(DFDUPanel parent)
	{
		m_adminPanelParent = parent;
        vector = m_Parent.getEngine().getCurrentData(false);
		initData();
	}

	private void initData()
	{
		m_Parent.setBackButtonEnable(true);
		m_Parent.setNextButtonEnable(true);
	}

	private void initGui()
	{
		m_SLabel1 = new JLabel(m_resourceBundle.getString("SPD1_"));
		m_SLabel2 = new JLabel(m_resourceBundle.getString("SPD2_"));
        m_SLabel3 = new JLabel(m_resourceBundle.getString("SPD21_"));

        
        // The model must be set first: JTable creates its columns from getColumnCount (2), and
        // getColumn(0) and getColumn(1) below need those columns to exist.
        m_JTable.setModel(model);
        SPDListRenderer cellRenderer = new SPDListRenderer();
        m_JTable.setRowHeight(30);
        TableColumnModel tcm = m_JTable.getColumnModel();
        tcm.getColumn(0).setCellRenderer(cellRenderer);
        tcm.getColumn(1).setCellRenderer(cellRenderer);
        m_JTable.setShowGrid(false);
        m_JTable.setBorder(new LineBorder(Color.darkGray));

        m_JTable.setIntercellSpacing(new Dimension(0, 0));
        m_JTable.setShowHorizontalLines(false);
        m_JTable.setShowVerticalLines(false);

        m_JTable.setRequestFocusEnabled(true);
        m_JTable.setCellSelectionEnabled(false);


		// Min, max and preferred widths are all 110, so neither column can be resized.
		TableColumnModel columnModel = m_JTable.getColumnModel();
        columnModel.getColumn(0).setPreferredWidth(110);
		columnModel.getColumn(0).setMaxWidth(110);
		columnModel.getColumn(0).setMinWidth(110);
        
        
		columnModel.getColumn(1).setPreferredWidth(110);
		columnModel.getColumn(1).setMaxWidth(110);
		columnModel.getColumn(1).setMinWidth(110);


		this.setLayout(new GridBagLayout());

		this.add(m_SLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
													GridBagConstraints.NORTHWEST,
													GridBagConstraints.NONE,
													new Insets(15, 15, 0, 0),
													0, 0));


		// The table is added without a scroll pane, so Swing shows no column header; model row 0
		// serves as the heading instead.
		this.add(m_JTable, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
													GridBagConstraints.NORTHWEST,
													GridBagConstraints.BOTH,
													new Insets(15, 15, 15, 15),
													0, 0));

        this.add(m_SLabel2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE,
            new Insets(15, 15, 0, 0),
            0, 0));
        
        this.add(m_SLabel3, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE,
            new Insets(0, 15, 15, 0),
            0, 0));
	}

	protected void resize()
	{
	}

	public void disableItems(){}

	private void jbInit() throws Exception {
	   
	    initData();
		}

	//-------------------------------------------------------------------
	//
	//                inner class
	//
	//-------------------------------------------------------------------
	class SPDListRenderer extends DefaultTableCellRenderer
	{
        Font m_boldFont = new Font("Dialog", Font.BOLD,    11);
        Font m_Font     = new Font("Dialog", Font.PLAIN,   11);

	    Color SEL_FOREGROUND = new Color(255, 255, 0);
	    Color SEL_BACKGROUND = new Color( 0, 0, 82);
	    Color BACKGROUND = new Color( 0, 0, 82);
	    Color FOREGROUND = new Color(255,255,255);

	    IndentIcon m_icon  = new IndentIcon();

	    public void setSelectedIcon(ImageIcon icon)
	    {
	    }
	    
        /**
         * Rows outside 0 to vector.size() fall back to the default renderer. Row 0 gets the
         * underlined HTML headings, and other rows show the name (column 0) or old value (column
         * 1) of the PDRow the model returns.
         */
        public Component
	    getTableCellRendererComponent(JTable table, Object value,
							boolean isSelected, boolean hasFocus, int row, int column)
	    {
            setFont(m_Font);
            
            // The bound counts every entry, used or not; a vector of 3 entries lets rows 0 to 3
            // through.
            if (row < 0 || row >= vector.size() + 1) 
            {
	            return super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
	        }
	        
	        PDRow cell = (PDRow)model.getValueAt(row,column);
	        
            // row 0 is the header row
            if (column == 0) {
                if (row == 0) {
                    setText("<HTML><U>Device</U></HTML>");
                } else {
                    setText( cell.getPropertyName());
                }
            } else {
                if (row == 0) {
                    setText("<HTML><U>Current Version</U></HTML>");
                } else {
                    setText( cell.getPropertyOldValue());
                }
            }
	        
            // Selection and focus don't change the colours: cells are always black on white.
            setForeground(Color.black);
            setBackground(Color.white);
	        
            // A new transparent 16x16 image on every call gives each cell the same blank indent
            // before its text.
            m_icon.icon = new ImageIcon(createEmptyImage(16,16));
	        
	        setIcon(m_icon);
            
            return this;
	    }

	}

	/**
	 * Delegates size and painting to its inner icon, which must be set before the icon is painted
	 * or measured.
	 */
	class IndentIcon implements Icon
	{
	    Icon icon  = null;
	    int depth = 0;


	    public void paintIcon(Component c, Graphics g, int x, int y)
	    {
            icon.paintIcon(c, g, x, y);
	    }

        public int getIconWidth()
        {
                return icon.getIconWidth();
        }

        public int getIconHeight()
        {
                return icon.getIconHeight();
        }
	}
    
	/**
	 * Widths or heights of zero or less are clamped to 1; for example (0, 16) gives a 1x16 image.
	 * The fill uses alpha 0, so the image is fully transparent.
	 */
	public Image createEmptyImage(int width, int height)
	{
        int w = (width > 0)?width:1;
        int h = (height > 0)?height:1;
        BufferedImage image = new BufferedImage(w,h,
                               BufferedImage.TYPE_INT_ARGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(0, 0, 0, 0));
        graphics.fillRect(0, 0, w, h);
        return image;
	}
    
    public class PDTableModel extends AbstractTableModel {

        
        public boolean isCellEditable (int row, int col) {
            return false;
        }
        
        /**
         * Empties the shared vector; no table change event is fired.
         */
        public void removeAllRows(){
            vector.removeAllElements();
        }
        
        public int getColumnCount()
        {
            return 2;
        }

        /**
         * The row count comes from the engine, not the vector: 3 active features give 4 rows,
         * counting the heading.
         */
        public int getRowCount()
        {
            return m_Parent.getEngine().getNumberOfActiveFeatures()+1;
        }
        
        /**
         * Row 0 is the heading and yields null. For other rows the loop counts only used entries,
         * so with entries [used, unused, used], row 2 returns the third entry. Rows past the last
         * used entry yield null.
         */
        public Object getValueAt(int row, int column)
        {
            if(vector == null) return null;
            if(row == 0) return null;
            int current = 1;
            for(int i=0;i<vector.size();i++){
                PDRow pdRow = (PDRow)vector.elementAt(i);
                if(pdRow.isIsUsed()){
                    if(current == row){
                        return pdRow;
                    }else{
                        current++;
                    }
                }
            }
            
            return null;
        }
    
    }
}
