/*
 * Lets the user pick which report fields to include, grouped into four categories. The list on the
 * left picks a category, and the table on the right switches to that category's model, where each
 * row pairs a Boolean check box with a label or an Operation. Construction loads the property map
 * and the logic's saved selections, builds the four models, then ticks each row whose logical name
 * appears in those selections. Each model owns a check-all box drawn in the column-0 header and
 * kept in step with the rows. saveParams copies the ticked rows back into the logic as logical
 * names, runs the export and closes the frame.
 */
package com.obnetia.brisque.javaFE.operations.jdfreportingdlg;

import com.obnetia.brisque.common.ui.BNavigationBar;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BList;
import com.obnetia.brisque.common.ui.beans.BModalDialog;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.appclient.Operation;
import com.obnetia.brisque.javaFE.exportJobStatus.EditableHeader;
import com.obnetia.brisque.javaFE.exportJobStatus.EditableHeaderTableColumn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class ParametersPanel extends JPanel
{
    /**
     * Source of the saved selections and of the operations list. It is read in init and
     * initTableModles and written by getValuesFromUI.
     */
    protected ParametersLogic parametersLogic;
    
    /**
     * Maps each display label in the General, Specific and Operation Parameters tables to the
     * logical name the logic stores. Operation rows use their own name instead.
     */
    private Properties ejsParameters;
    private BInternalFrame parentInternalFrame;
    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    BList bList1 = new BList();
    /**
     * Category names whose index, 0 to 3, picks model to model3 in setOneTableModel.
     */
    String[] data = {"General Parameters", "Specific Parameters", "Operations", "Operation Parameters" };
    JList jList1 = new JList(data);
    String[] columnsNames = {"", "General Parameters"};
    String[] columnsNames1 = {"", "Specific Parameters"};
    String[] columnsNames2 = {"", "Operations"};
    String[] columnsNames3 = {"", "Operation Parameters"};
    /**
     * One model per category: model holds the general parameters, and model1 to model3 follow the
     * list order.
     */
    private ParametersTableModel model;
    private ParametersTableModel model1;
    private ParametersTableModel model2;
    private ParametersTableModel model3;
    private JTable jTable1;
    /**
     * Single check-box cell editor shared by every model, created once in setTableProperties.
     */
    BCheckBox bcb;
    JScrollPane jScrollPane1;
    BNavigationBar bnb;
    private BFileChooser fc;
    BLabel bLabel5 = new BLabel();
    BLabel bLabel6 = new BLabel();
    private Calendar calendar;
    BModalDialog calendar1bmd;
    ImageIcon jCalendarMono16 = BAAUtils.loadImageIcon("com/obnetia/brisque/common/ui/beans/images/JCalendarMono16.gif");

    BLabel label2update;
    
    public ParametersPanel(ParametersLogic parameters_logic) 
    {
        parametersLogic = parameters_logic;
        
        // Order matters here. init must load the property map and the logic's saved values before
        // jbInit builds the models, and setUiValues needs both to tick the rows.
        try 
        {
            init();
            jbInit();
            setUiValues();
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }       
    }

    private void init()
    {
        ejsParameters = BAAUtils.loadProperties("ExportJobParameters.properties");
        parametersLogic.loadParams();
    }

    public void setAppInternalFrame(BInternalFrame f)
    {
        parentInternalFrame = f;
    }

    private void pack()
    {
        if( parentInternalFrame != null)
            parentInternalFrame.pack();
    }
    
    private void dispose()
    {
        // Closes the hosting frame only if one was set through setAppInternalFrame; otherwise
        // nothing happens.
        if(parentInternalFrame != null)
            parentInternalFrame.closeBInternalFrame();
    }
    
    //Component initialization
    public ParametersPanel() 
    {
        try 
        {
            jbInit();
        }
        catch(Exception e) 
        {
            e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception  
    {
        this.setOpaque(false);
        this.setMaximumSize(JdfMainPanel.DISPLAY_SIZE);
        this.setMinimumSize(JdfMainPanel.DISPLAY_SIZE);
        this.setPreferredSize(JdfMainPanel.DISPLAY_SIZE);
        // With a null layout, every child is placed by the absolute bounds set below, within the
        // fixed display size.
        this.setLayout(null);
        this.setBorder(null);
        
        bHorizontalSeparator1.setBounds(new Rectangle(0, 448, 450, 2));
        bList1.setBounds(new Rectangle(206, 321, 0, 0));
        jList1.setBorder(BorderFactory.createEtchedBorder());
        // Single selection, so each change names exactly one category to show.
        jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList1.setBounds(new Rectangle(16, 20, 143, 294));
        // Starts on General Parameters, matching model, the model the table is first created with.
        jList1.setSelectedIndex(0);
        jList1.addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                jList1_valueChanged(e);
            }
        });
        
        // The models must exist before the table is built, since the table starts on model.
        initTableModles();
        
        jTable1 = new JTable(model);
        jScrollPane1 = new JScrollPane(jTable1);
        jScrollPane1.getViewport().setBackground(Color.white);
        jScrollPane1.setBounds(new Rectangle(166, 20, 264, 294));
        jTable1.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        jTable1.setShowVerticalLines(false);
        jTable1.setShowHorizontalLines(false);
        jTable1.getTableHeader().setReorderingAllowed(false);
        jTable1.setOpaque(false);
        //apply the application-wide table style
        BUI.setBStyle(jTable1, null, null);
        // Installs the editable header, the check-box column and the column widths for the current
        // model.
        setTableProperties(); //local method of this table
        bnb = new BNavigationBar(jTable1);
        bnb.setBounds(new Rectangle(350, 320, 80, 16));
        bnb.setEnabled(true);
        
        bLabel5.setBounds(new Rectangle(95, 356, 60, 20));
        bLabel6.setBounds(new Rectangle(223, 356, 60, 20));

        this.add(bHorizontalSeparator1, null);
        this.add(bList1, null);
        this.add(jList1, null);
        this.add(jScrollPane1, null);
        this.add(bnb, null);
        this.add(bLabel5, null);
        this.add(bLabel6, null);
    }

    /**
     * Builds the four category models fresh, each with a new check-all box; refresh calls this
     * again and so replaces them all. Every row starts unchecked until setUiValues applies the
     * saved selections.
     */
    protected void initTableModles()
    {
        //set table model, each item at a new row
        String[] params = {
            "Submitted Time",
            "Start Time",
            "Total Time",
            "Job Status",
            "Failed Step",
            "Template Name",
            "PPD Used",
            "Job Originator"
        };

        Object[][] data = buildTableData(params);
        
        String[] params1 = {
            "Customer ID",
            "Company",
            "Job No.",
            "Purchase Order",
            "InkPRO Resolution",
            "Combine Resolution",
            "Send Destination",
            "No. of Pages",
        };

        model1 = new ParametersTableModel(this, buildTableData(params1), columnsNames1);
        
        // Operation rows hold the Operation objects themselves: ParamsRenderer shows their display
        // name, and the logical-name lookup uses getName.
        Operation[] params2 = parametersLogic.getOperationsList();
        model2 = new ParametersTableModel(this, buildTableData(params2), columnsNames2);
        
        String[] params3 = {
            "Elapsed Time",
            "Start Time",
            "End Time",
        };

        model3 = new ParametersTableModel(this, buildTableData(params3), columnsNames3);
        
        model = new ParametersTableModel(this, data, columnsNames);
    }

    /**
     * The UI selections are copied into the logic first so that exportJobStatus sees them, and the
     * frame closes last.
     */
    void saveParams()
    {
        getValuesFromUI();

        parametersLogic.exportJobStatus();

        this.dispose();
    }

    /**
     * True as soon as any row in any of the four categories is checked.
     */
    public boolean isCompleted()
    {
        return( buildSelectedList(model).length > 0 || buildSelectedList(model1).length > 0 || buildSelectedList(model2).length > 0|| buildSelectedList(model3).length > 0);
    }
    
    void jList1_valueChanged(ListSelectionEvent e) 
    {
        // Skips the intermediate events of a selection change so the model is swapped only once.
        if (e.getValueIsAdjusting()) return;
        
        JList theList = (JList)e.getSource();

        setOneTableModel(theList.getSelectedIndex());
        // Swapping the model rebuilds the table's columns, so the header, editors, renderers and
        // widths must be set again.
        setTableProperties();
    }

    protected void setOneTableModel(int index)
    {
        // An index outside 0 to 3, such as -1 when nothing is selected, leaves the current model
        // in place.
        switch(index)
        {
            case 0:
                jTable1.setModel(model);
                break;
            case 1:
                jTable1.setModel(model1);
                break;
            case 2:
                jTable1.setModel(model2);
                break;
            case 3:
                jTable1.setModel(model3);
                break;
        }
    }

    //static for model table
    public static class ParametersTableModel extends DefaultTableModel
    {
        /**
         * Each model has its own check-all box, so switching categories shows that category's
         * state in the header.
         */
        private BCheckBox checkAllCB;

        private final ParametersPanel parentPanel;

        public ParametersTableModel(ParametersPanel parentPanel, Object[][] data, Object[] columnNames)
        {
            super(data, columnNames);
            this.parentPanel = parentPanel;
            // The box acts on whatever model the table is showing when it is clicked, which is
            // this one while its box is visible in the header.
            checkAllCB = parentPanel.createCheckAll();
        }

        /**
         * Only the check-box column can be edited; the labels stay read-only.
         */
        public boolean isCellEditable(int row, int column)
        {
            //only the first column is true
            return column == 0;
        }

        /**
         * Takes the class from row 0, so column 0 reports Boolean and gets check-box handling.
         * This relies on the model having at least one row.
         */
        public Class getColumnClass(int c)
        {
            return getValueAt(0,c).getClass();
        }

        //checkAllCB for test for all check box is selected or not
        public BCheckBox getCheckAllCB()
        {
            return checkAllCB;
        }
    }

    /**
     * Renders the label column, showing an Operation by its display name and any other value as it
     * is.
     */
    static class ParamsRenderer extends DefaultTableCellRenderer
    {
        private final ParametersPanel parentPanel;

        ParamsRenderer(ParametersPanel parentPanel)
        {
            this.parentPanel = parentPanel;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,column);

            //test if the value is operation
            //if operation - set the optional display name
            if (value instanceof Operation)
            {
                setValue(((Operation)value).getDisplayName());
            }
            else
            {
                setValue(value);
            }
            return this;
        }
    }

    //custom renderer for the check box column
    static class BCheckBoxRenderer extends BCheckBox implements TableCellRenderer
    {
        private final ParametersPanel parentPanel;

        public BCheckBoxRenderer(ParametersPanel parentPanel)
        {
            this.parentPanel = parentPanel;
            setHorizontalAlignment(SwingConstants.CENTER);
        }

        /**
         * One check-box instance paints every cell: each call sets it to the cell's Boolean and
         * greys it out when the table is disabled.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            //calculate and set the correct state of the checkbox
            setSelected(((Boolean)value).booleanValue());
            setEnabled(table.isEnabled());
            return this;
        }
    }

    /**
     * Header renderer that returns the current model's own check-all box, so the header paints
     * that box's live state, including semi-selected.
     */
    static class BCheckBoxHeadrerRenderer  extends BCheckBox implements TableCellRenderer
    {
        private final ParametersPanel parentPanel;

        public BCheckBoxHeadrerRenderer(ParametersPanel parentPanel)
        {
            this.parentPanel = parentPanel;
            setHorizontalAlignment(SwingConstants.CENTER);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            ParametersTableModel ptm = (ParametersTableModel)parentPanel.jTable1.getModel();
            BCheckBox tmpbcb = ptm.getCheckAllCB();
            // Follows the table's enabled state, so setDialogEnabled(false) greys out the header
            // box too.
            tmpbcb.setEnabled(parentPanel.jTable1.isEnabled());

            return tmpbcb;
        }
    }

    /**
     * Must run after every model change, because the columns it configures are rebuilt with each
     * model.
     */
    private void setTableProperties()
    {
        //reset the table model with the editable header
        TableColumnModel columnModel =  jTable1.getColumnModel();
        // A fresh EditableHeader is placed over the current column model so that the column-0
        // header can hold a clickable check box.
        jTable1.setTableHeader(new EditableHeader(columnModel));
        EditableHeaderTableColumn ecol;
        //set the check all checkbox
        ecol = (EditableHeaderTableColumn)jTable1.getColumnModel().getColumn(0);
        BCheckBox all_cb = ((ParametersTableModel)jTable1.getModel()).getCheckAllCB();
        // The header value mirrors the check-all box at setup time; after that, the header
        // renderer reads the box directly.
        ecol.setHeaderValue(new Boolean(all_cb.isSelected()));
        //set the header renderer and editor of the check all checkbox
        ecol.setHeaderRenderer(new BCheckBoxHeadrerRenderer(this));
        // Editing the header uses the check-all box itself, so a click fires that box's listener
        // and checks or clears every row.
        ecol.setHeaderEditor(new DefaultCellEditor(all_cb));
        // The cell editor's box is created once and reused across models and refreshes.
        if ( bcb == null)
        {
            bcb = new BCheckBox();
            bcb.addActionListener(new ParamCheckBoxListener()); 
            bcb.setHorizontalAlignment(SwingConstants.CENTER);
        }
        // DefaultCellEditor adds its own listener to bcb after ParamCheckBoxListener. Swing
        // notifies button listeners last-registered first, so the cell value is committed before
        // the check-all state is recomputed.
        ecol.setCellEditor(new DefaultCellEditor(bcb));
        ecol.setCellRenderer(new BCheckBoxRenderer(this));
        //set the second column
        ecol = (EditableHeaderTableColumn)jTable1.getColumnModel().getColumn(1);
        ecol.setCellRenderer(new ParamsRenderer(this));
        ecol.setHeaderEditable(false);
        // The box column takes 22 pixels and the labels 242, which adds up to the 264-pixel scroll
        // pane width; neither column can be resized.
        jTable1.getColumn( jTable1.getColumnName(0)).setPreferredWidth(22);
        jTable1.getColumn( jTable1.getColumnName(0)).setMaxWidth(22);
        jTable1.getColumn( jTable1.getColumnName(0)).setResizable(false);
        jTable1.getColumn( jTable1.getColumnName(1)).setPreferredWidth(242);
        jTable1.getColumn( jTable1.getColumnName(1)).setResizable(false);
        jTable1.sizeColumnsToFit(0);
    }

    /**
     * creates the separate BCheckBox for check all fields
     */
    private BCheckBox createCheckAll()
    {
        final BCheckBox all_cb = new BCheckBox();
        all_cb.setHorizontalAlignment(SwingConstants.CENTER);
        //checking it sets all items of the current table
        all_cb.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Sets every row of the model now on screen to the box's new state.
                checkAllItems(all_cb.isSelected());
            }
        });
        return all_cb;
    }

    /**
     * Writes the same Boolean into column 0 of every row of the displayed model.
     */
    private void checkAllItems(boolean check)
    {
        TableModel currentModel = jTable1.getModel();
        //set all items
        int rowCount = currentModel.getRowCount();
        Boolean allSelection = new Boolean(check);
        for (int i = 0; i < rowCount; i++)
        {
            currentModel.setValueAt(allSelection, i, 0);
        }
    }

    /**
     * Also returns true for an empty model, so an empty category's check-all box ends up selected.
     */
    private boolean isAllItemsChecked(TableModel currentModel)
    {
        int rowCount = currentModel.getRowCount();
        for (int i = 0; i < rowCount; i++)
        {
            Boolean bol = (Boolean)currentModel.getValueAt(i, 0);
            if (bol.booleanValue() == false)
                return false;
        }
        return true;
    }

    /**
     * Also true for an empty model, but callers ask isAllItemsChecked first, so the empty case is
     * settled there.
     */
    private boolean isAllItemsNOTChecked(TableModel currentModel)
    {
        int rowCount = currentModel.getRowCount();
        for (int i = 0; i < rowCount; i++)
        {
            Boolean bol = (Boolean)currentModel.getValueAt(i, 0);
            if (bol.booleanValue() == true)
                return false;
        }
        return true;
    }

    
    /**
     * Pairs each item with an unchecked box. For example, three labels give a 3-by-2 array whose
     * rows are {false, label}.
     */
    private Object[][] buildTableData(Object[] sa) 
    {
        Object[][] data = new Object[sa.length][2];
        for (int i = 0; i < sa.length; i++) 
        {
            data[i][0] = new Boolean(false);
            data[i][1] = sa[i];
        }
        return data;
    }

    /**
     * Applies each of the logic's four saved lists to its matching model.
     */
    private void setUiValues()
    {
        setSelectedParams(model, parametersLogic.generalParams);
        setSelectedParams(model1, parametersLogic.specificParams);
        setSelectedParams(model2, parametersLogic.operations);
        setSelectedParams(model3, parametersLogic.operationsParams);
    }

    /**
     * Ticks each row whose logical name is in sAttribArr, then sets the check-all box: selected if
     * every row is ticked, cleared if none is, and semi-selected for a mix. For example, if 2 of
     * the 8 general rows match saved names, 2 rows are ticked and the box becomes semi-selected.
     */
    private void setSelectedParams(ParametersTableModel tm, String []sAttribArr)
    {
        Vector vAttrib = BUtils.arrayToVector(sAttribArr);
        
        for( int i = 0; i < tm.getRowCount() ; i++ )
        {
            Object value = tm.getValueAt(i,1); //the value from the table
            String sLogicName = "";
            if (value instanceof Operation)
                sLogicName = ((Operation)value).getName();
            else
                sLogicName = ejsParameters.getProperty((String)value); 
            
            boolean bIsChecked = vAttrib.contains(sLogicName);
            tm.setValueAt( bIsChecked ? Boolean.TRUE:Boolean.FALSE, i, 0 );
        }// for
        BCheckBox currentCheckAll = tm.getCheckAllCB();
        
        if (isAllItemsChecked(tm))
            currentCheckAll.setSelected(true);
        else if ( isAllItemsNOTChecked(tm))
            currentCheckAll.setSelected(false);
        else
            currentCheckAll.setSemiSelected(true);
    }

    /**
     * Overwrites all four saved lists with the current ticks, stored as logical names.
     */
    private void getValuesFromUI()
    {
        parametersLogic.generalParams = buildSelectedList(model);
        parametersLogic.specificParams = buildSelectedList(model1);
        parametersLogic.operations = buildSelectedList(model2);
        parametersLogic.operationsParams = buildSelectedList(model3);
    }

    /**
     * Collects the checked rows in table order.
     */
    private String[] buildSelectedList(TableModel tm)
    {
        Vector v = new Vector();
        int rowCount = tm.getRowCount();
        for (int i = 0; i < rowCount; i++)
        {
            Boolean bol = (Boolean)tm.getValueAt(i, 0);
            if (bol.booleanValue() == true)
            {
                Object val = tm.getValueAt(i, 1);
                // Converts each row to its logical name: getName for an Operation, or the property
                // value for a label. A label with no property entry adds null.
                val = (val instanceof Operation) ? ((Operation)val).getName() : ejsParameters.getProperty((String)val);                
                v.addElement(val);
            }
        }
        return (String[])v.toArray(new String[0]);
    }    
    
    /**
     * Listens on the shared cell-editor box. After a row is toggled, it recomputes the displayed
     * model's check-all state the same way setSelectedParams does.
     */
    class ParamCheckBoxListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            BCheckBox currentCheckAll = ((ParametersTableModel)jTable1.getModel()).getCheckAllCB();

            if (isAllItemsChecked(jTable1.getModel()))
                currentCheckAll.setSelected(true);
            else if ( isAllItemsNOTChecked(jTable1.getModel()))
                currentCheckAll.setSelected(false);
            else
                currentCheckAll.setSemiSelected(true);

            //update the GUI
            ParametersPanel.this.revalidate();
            // Together with revalidate, this redraws the header so it shows the new check-all
            // state.
            ParametersPanel.this.repaint();
        }
    }

    /**
     * Enables or disables the table and the navigation bar; the header box follows through its
     * renderer.
     */
    public void setDialogEnabled(boolean bEnable)
    {
       jTable1.setEnabled(bEnable);
       bnb.setEnabled(bEnable);
    }
    
    /**
     * Reloads everything in constructor order, then shows the model for the list's current
     * category, reapplies the column setup and signals the data change so the table redraws.
     */
    public void refresh()
    {
        init();
        initTableModles();
        setUiValues();
        setOneTableModel(jList1.getSelectedIndex());
        setTableProperties();
        ((AbstractTableModel)jTable1.getModel()).fireTableDataChanged();
    }
}
