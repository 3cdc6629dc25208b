/*
 * Builds the regular tab page: a read-only table of feature titles on the left and a CardLayout
 * panel on the right that shows one feature editor at a time. addListItem registers each feature
 * as a card named by its title. init rebuilds the table with one row per feature, plus a map from
 * row index to card name. Row selections reach the view's rowSelected through checkSelection,
 * while setSelectedItem selects a row and flips to its card.
 */
package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.brisque.common.ui.BUI;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class JTTabPageRegular extends JTTabPage implements IJTGuiGuidelines
{
    protected Vector m_featureNames = new Vector();
    protected ListTableModel m_tableModel = new ListTableModel();
    /**
     * Maps a row index, stored as an Integer, to the feature title used as that row's card name.
     */
    protected Hashtable m_tableIndexFeatureTitleMap = new Hashtable();
    private JPanel jPanelList = new JPanel();
    private FlowLayout flowLayout2 = new FlowLayout(FlowLayout.LEFT, 20, 20);
    private JPanel jPanelValues = new JPanel();
    private CardLayout cardLayout1 = new CardLayout();
    private String m_tablePropertyId;
    private JTable jTable;
    /**
     * Row last chosen through setSelectedItem; getSelectedRowIndex falls back to it when the table
     * has no selection.
     */
    private int m_lastSelectedRow = -1;
    private BorderLayout borderLayout1 = new BorderLayout();
    
    /**
     * Loaded once per class for the default locale; supplies the Parameters and Values column
     * headers.
     */
    static ResourceBundle m_resourceBundle;
    static
    {
        Locale locale = Locale.getDefault();
        m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.jobprogrammingapp.lang.JTParamsRes",locale);
    }    
    public JTTabPageRegular()
    {
        initView();
    }

    public JTTabPageRegular(JTGuiView view)
    {
        super(view);
        initView();
    }

    public JTTabPageRegular(JTGuiView view, int type)
    {
        super(view, type);
        initView();
    }

    /**
     * Also records the property id, which init later sets as the table's component name.
     */
    public JTTabPageRegular(JTGuiView view, int type, String tablePropertyId)
    {
        this(view,type);
        m_tablePropertyId = tablePropertyId;
        initView();
    }

    protected void initView()
    {
        try
        {
            jbInit();
            this.setRequestFocusEnabled(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The feature panel becomes a card keyed by its title, so titles should be distinct for each
     * row's card to be reachable.
     */
    public void addListItem(GuiFeature feature, boolean isSpd, int index)
    {
        super.addListItem(feature, isSpd, index);
    
        m_featureNames.addElement(feature.getTitle());
        jPanelValues.add(feature.getTitle(), feature);
    }
 
    /**
     * Discards any previous table and its header from the list panel, then builds a fresh model
     * and table. Column 0 holds parameter titles. A single job gets one Values column, while
     * several jobs get one column per job name; for example, jobs A and B give the columns
     * Parameters, A, B. Each row carries its feature title in column 0. The table, its header and
     * its selection listener are added only when there is at least one feature.
     */
    public void init(String[] jobNames, Vector features, boolean isSpd)
    {
        if (jTable != null)
        {
            jPanelList.remove(jTable.getTableHeader());
            jPanelList.remove(jTable);
            jTable = null;
        }
        
        m_tableModel = new ListTableModel();
        jTable = new JTable(m_tableModel);
        jTable.setName(m_tablePropertyId);
    
        m_tableModel.addColumn(m_resourceBundle.getString("Parameters"));
    
        if (jobNames.length == 1)
        {
            m_tableModel.addColumn(m_resourceBundle.getString("Values"));
        }
        else
        {
            for (int i=0; i< jobNames.length; i++)
            {
                m_tableModel.addColumn(jobNames[i]);
            }
        }
    
        setTableDeafults(jTable);
    
        int numFeatures = features.size();
    
        if (numFeatures > 0)
        {
            for (int i=0; i<numFeatures; i++)
            {
                String[] rowData = new String[jobNames.length];
                for (int j=0; j<rowData.length; j++)
                {
                    rowData[j] = "";
                }
                rowData[0] = ((GuiFeature)features.elementAt(i)).getTitle();
                m_tableModel.addRow(rowData);

                m_tableIndexFeatureTitleMap.put(new Integer(i), ((GuiFeature)features.elementAt(i)).getTitle());
            }

	   	    ListSelectionModel rowSM = jTable.getSelectionModel();
	   	    rowSM.addListSelectionListener(new ListSelectionListener()
                {
                   public void valueChanged(ListSelectionEvent e)
                   {
                       checkSelection(e);
                   }
               });

            jPanelList.add(jTable, BorderLayout.CENTER);
            jPanelList.add(jTable.getTableHeader(), BorderLayout.NORTH);
        }
    }
 
    /**
     * Selecting the row also fires the selection listener, and through it the view's rowSelected;
     * the page then shows the card mapped to that index. An index with no mapped title leaves the
     * current card unchanged.
     */
    public void setSelectedItem(int index)
    {
        if (jTable != null)
        {
            m_lastSelectedRow = index;
            jTable.setRowSelectionInterval(index, index);
            
            Object featureTitle = m_tableIndexFeatureTitleMap.get(new Integer(index));
            
            if (featureTitle != null)
            {
                cardLayout1.show(this.jPanelValues, (String)featureTitle);
            }
        }
    }
 
    /**
     * Returns the table's selected row. When no row is selected, it returns the last row set
     * through setSelectedItem, or -1 if there is none; it returns 0 before init has built a table.
     */
    public int getSelectedRowIndex()
    {
        if (jTable != null)
        {
            int row = jTable.getSelectedRow();
            if (row < 0)
            {
                row = m_lastSelectedRow;
            }
            return row;
        }
        
        return 0;
    }
 
    public int getSelectedColumnIndex()
    {
        if (jTable != null)
        {
            return jTable.getSelectedColumn();
        }
    
        return -1;
    }
 
    /**
     * Writes values[i] into column i + 1 because column 0 holds the titles. Example: values {"x",
     * "y"} on row 3 fill cells (3, 1) and (3, 2).
     */
    public void setItemValues(int rowIndex, String[] values)
    {
        if (jTable != null)
        {
            for (int i=0; i< values.length; i++)
            {
                m_tableModel.setValueAt(values[i], rowIndex, i + 1);
            }
            
            m_tableModel.fireTableDataChanged();
        }
    }
 
    public void setItemValues(int rowIndex, int columnIndex, String value)
    {
        if (jTable != null)
        {
            m_tableModel.setValueAt(value, rowIndex, columnIndex + 1);
        }
    }
 
    /**
     * Reports a whole-row selection unless exactly one column other than the title column is
     * selected. Example: only column 2 selected gives false, while only column 0, or columns 1 and
     * 2, give true.
     */
    public boolean isEntireRowSelected()
    {
        if (jTable != null)
        {
            int numSelectedColumns = jTable.getSelectedColumnCount();
    
            if (numSelectedColumns == 0 || numSelectedColumns > 1)
            {
                return true;
            }
            else
            {
                if (jTable.getSelectedColumn() == 0)
                {
                    return true;
                }
            }
    
            return false;
        }
        
        return true;
    }

    /**
     * Skips events that are still adjusting, so the view hears only the final selection; in
     * single-selection mode the minimum index is the one selected row.
     */
    private void checkSelection(ListSelectionEvent e) 
    {
        if (e.getValueIsAdjusting())
        {
           return;
        }
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (!lsm.isSelectionEmpty())
        {
			int selectedRow = lsm.getMinSelectionIndex();
            m_view.rowSelected(selectedRow);
        }
    }
	
	private void setTableDeafults(JTable table)
	{
        BUI.setBStyle(table);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setRequestFocusEnabled(true);
	}

    /**
     * FlowLayout places the list panel and the card panel side by side with 20-pixel gaps, using
     * their preferred sizes: 250 by 326 for the list and 290 by 326 for the cards.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(flowLayout2);
        this.setBackground(GUI_BODY_BACKGROUND_COLOR);
        jPanelList.setBackground(GUI_BODY_BACKGROUND_COLOR);
        jPanelList.setMaximumSize(new Dimension(500, 326));
        jPanelList.setMinimumSize(new Dimension(250, 326));
        jPanelList.setPreferredSize(new Dimension(250, 326));
        jPanelList.setVerifyInputWhenFocusTarget(false);
        jPanelList.setLayout(borderLayout1);
        jPanelValues.setBackground(GUI_BODY_BACKGROUND_COLOR);
        jPanelValues.setMaximumSize(new Dimension(290, 326));
        jPanelValues.setMinimumSize(new Dimension(290, 326));
        jPanelValues.setPreferredSize(new Dimension(290, 326));
        jPanelValues.setVerifyInputWhenFocusTarget(false);
        jPanelValues.setLayout(cardLayout1);
        this.add(jPanelList);
        this.add(jPanelValues);
    }
    
    class ListTableModel extends DefaultTableModel
    {
        public boolean isCellEditable(int row, int col)
        {
            return false;
        } 
    }
}
