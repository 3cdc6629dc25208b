/*
 * Builds a JTable backed by a SeparationTreeTableModel. It adds one root row per separation that
 * does not belong to a super separation, with leaf rows for that separation's versions, or for its
 * merge separations when the model has no versions. Column 0 holds the on check box, which only
 * base separations get; column 2 is a separation-parameter combo, column 3 a handling combo, and
 * columns 4 to 6 show scale X, scale Y and a version summary. The constructor styles the combo
 * editors and builds the whole table, so the column fields are ready before setPageBehavior or the
 * update methods run. A name-to-angle table filled by fillSepANDangleHash is shared by the
 * renderers, which add the angle to names unless isSttactoFmScreen is set.
 */
package com.obnetia.brisque.common.output.separation;

import com.obnetia.brisque.common.output.BaseForegroundRenderer;
import com.obnetia.brisque.common.ui.BTree2Table;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCellComboBox;
import com.obnetia.brisque.common.ui.beans.BCheckBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Creates the SeparationTreeTableModel and the CheckBox Ui for the separations.
 */
public class Separation2TreeTable {
    
    private static final int TREE_COLUMN_NUMBER = 1;
    /**
     * Index of the next root row; addSep2Table uses it for the root and for that root's leaves,
     * then increments it.
     */
    private int numRoot = 0;
    private SeparationModel separationModel;
    /**
     * Shared with the editor of column 2; updateSepParamCOB refills it.
     */
    private SimpleComboBoxModel sepCobModel = new SimpleComboBoxModel();
    private BCellComboBox sepParamsCOB = new BCellComboBox(sepCobModel);
    private SimpleComboBoxModel handlingCobModel = new SimpleComboBoxModel();
    private BCellComboBox handlingCOB = new BCellComboBox(handlingCobModel);
    private SeparationTreeTableModel btreeTableModel;
    /**
     * Separation name mapped to its angle as a String; fillSepANDangleHash replaces its contents,
     * and both separation renderers read it.
     */
    private Hashtable sepANDangle = new Hashtable();
    /**
     * When true, SepCheckBoxRenderer draws the check boxes disabled.
     */
    private boolean isPage = false;
    boolean isSttactoFmScreen = false;
    
    private JTable btreeTable;
    /**
     * Kept so setPageBehavior can swap the renderers of these three columns without looking them
     * up again.
     */
    private TableColumn tcScaleX;
    private TableColumn tcScaleY;
    private TableColumn tcVersion;

    /** Creates a new instance of Separation2TreeTable */
    public Separation2TreeTable(SeparationModel separationModel) {
        this.separationModel = separationModel;
        this.sepParamsCOB.setBackground(Color.white);
        this.sepParamsCOB.setFont(BUI.getPlainFont());
        // This renderer reads sepANDangle, so the drop-down list shows each angle next to its
        // name.
        this.sepParamsCOB.setRenderer(new sepCobCellRenderer());
        this.handlingCOB.setBackground(Color.white);
        this.handlingCOB.setFont(BUI.getPlainFont());
        
        createTree2Table();
    }

    public JTable getBTreeTable() {
        return btreeTable;
    }
    
     /** Adding the separations to the treetable model */
    private void addSep2Table(SeparationParam sep){
    /* ROOTS - Separations */
    if (sep.isHasSuperSep())    // Separations belonging to a super separation are not added
        return;
    boolean on = sep.isOn();
    String name = sep.getName();
    String sepHandling = sep.getSepHandling();
    name.trim();
    String swap = sep.getSwap();
        double scaleX = sep.getScaleX();
        double scaleY = sep.getScaleY();
    // Cell order is on flag, name, swap, handling, scale X, scale Y, version summary; a non-base
    // separation gets null in column 0, so it has no check box.
    Object[] o = new Object[7];
    o[0] = (sep.isBaseSeparation()) ? new Boolean(on) : null;
    o[1] = new String(name);
    o[2] = new String(swap);
    o[3] = new String(sepHandling);
        o[4] = new String(String.valueOf(scaleX));
        o[5] = new String(String.valueOf(scaleY));
    o[6] = new String(getVersionStr(sep));
    // The root is stored at numRoot, and its leaves below reuse that index; numRoot only advances
    // at the end.
    this.btreeTableModel.addRoot(this.numRoot, o);
    
    /* LEAVES */
    if (this.separationModel.IsHasVersion() ){
        String[] versionList = sep.GetVersionList();
        if (versionList != null)
            for (int i = 0; i < versionList.length; i++)
                this.addLeaf2Row_Ver(versionList[i], this.numRoot, sep.IsVersionOn(versionList[i]));
    }else{
        String[] mergeList = sep.GetMergeList();
        if (mergeList != null){
            for (int i = 0; i < mergeList.length; i++)
                this.addLeaf2Row_Merg(mergeList[i], this.numRoot);
        }
    }
    
    this.numRoot++;
    } 

    /** adding leaf (sub-separation) to sepRoot row */
    private void addLeaf2Row_Ver(String versionName, int numRoot, boolean isOn){
    Object[] o = new Object[7];
    o[0] = null;
    o[1] = new String(versionName);
    o[2] = new String("");
    o[3] = new String("");
        o[4] = new String("");
        o[5] = new String("");
    o[6] = new String("");
    this.btreeTableModel.addLeaf(numRoot, o, isOn);
    }
    
    /** adding leaf (merge separations) to sepRoot row */
    private void addLeaf2Row_Merg(String sepMergName, int numRoot){
    // Merge leaves have six cells, one fewer than roots and version leaves, and use the addLeaf
    // overload without an on flag.
    Object[] o = new Object[6];
    o[0] = null;
    o[1] = new String(sepMergName);
    o[2] = new String("");
    o[3] = new String("");
        o[4] = new String("");
        o[5] = new String("");
    this.btreeTableModel.addLeaf(numRoot, o);
    }
    
    /** This function calculates the number of rows in the btree2table, also considering the sub separation */
    private int getNumOfRows(){
    int numOfRows = 0;
    String[] sepList = this.separationModel.GetSeparationList();
    numOfRows += sepList.length;
    for (int i = 0; i < sepList.length; i++) {
        SeparationParam sep = this.separationModel.GetSeparation(sepList[i]);
        numOfRows += sep.getVersionCount();
    }
    
    return numOfRows;
    }

    
    /** Creates the Separation TreeTable */
    private void createTree2Table(){
        
        /* Creating the separation tree table model, table and adjusting it */
        this.btreeTable = new JTable();
    // The model gets the table before any rows exist; check boxes are made visible only when the
    // separation model has a version list.
    this.btreeTableModel = new SeparationTreeTableModel(btreeTable, this.separationModel);
        if (this.separationModel.GetVersionList() != null)
            this.btreeTableModel.setCheckBoxesVisible(true);
    
    /* Adding the separations to the tree table */
    String[] sepList = this.separationModel.GetSeparationList();
    // Roots are added in the model's separation order, all before BTree2Table.initTable is called
    // with the table and model.
    for (int i = 0; i < sepList.length; i++) {
        this.addSep2Table(this.separationModel.GetSeparation(sepList[i]));
    }
    
    // The Separator Bar Argument. it equal to TreeTable Column number.
    BTree2Table.initTable(this.btreeTable, this.btreeTableModel, TREE_COLUMN_NUMBER);
    ListSelectionModel listMod = this.btreeTable.getSelectionModel();
    listMod.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    TableColumnModel tcm = this.btreeTable.getColumnModel();
    
    /* Determine the columns autosize modes and widths */
    // onlineCheck colum
    TableColumn tc = tcm.getColumn(0);
        // Column 0 is fixed at 15 pixels; its header renderer toggles every separation when the
        // header is clicked.
        tc.setPreferredWidth(15);
        tc.setMaxWidth(15);
        tc.setCellRenderer(new SepCheckBoxRenderer());
        tc.setCellEditor(new DefaultCellEditor(new BCheckBox()));
        tc.setHeaderRenderer(new CheckBoxHeaderRenderer(this, this.btreeTable));
    // separation name column
        tc = tcm.getColumn(1);
        tc.setPreferredWidth(150); 
    // params combo
        tc = tcm.getColumn(2);
    SepParamsRenderer sepRen = new SepParamsRenderer();
        tc.setCellRenderer(sepRen);
    DefaultCellEditor dce = new DefaultCellEditor(this.sepParamsCOB);
        tc.setCellEditor(dce);
        tc.setPreferredWidth(140); 
    // handling combo
        tc = tcm.getColumn(tcm.getColumnIndex(this.btreeTableModel.getColumnName(3)));
    HandlingRenderer hadlRen = new HandlingRenderer();
        tc.setCellRenderer(hadlRen);
    dce = new DefaultCellEditor(this.handlingCOB);
        tc.setCellEditor(dce);
        tc.setPreferredWidth(100); 
        // Scale(x/y)Column
        tcScaleX = tcm.getColumn(tcm.getColumnIndex(this.btreeTableModel.getColumnName(4)));
        tcScaleY = tcm.getColumn(tcm.getColumnIndex(this.btreeTableModel.getColumnName(5)));
        tcVersion = tcm.getColumn(tcm.getColumnIndex(this.btreeTableModel.getColumnName(6)));
        // Outside page mode these columns use BaseForegroundRenderer; setPageBehavior swaps them
        // to DimColRenderer and back.
        tcScaleX.setCellRenderer(new BaseForegroundRenderer());
        tcScaleY.setCellRenderer(new BaseForegroundRenderer());
        tcVersion.setCellRenderer(new BaseForegroundRenderer());
        
    }
    
    /** 
     *  Enabling / Disabling page mode.
     */
    public void setPageBehavior(boolean isPage) {
        this.isPage = isPage;
        btreeTableModel.setIsPage(isPage);
        // Each CheckBoxHeaderRenderer adds itself as a mouse listener on the header when built, so
        // the old one is removed first; otherwise a replaced renderer would still react to clicks.
        TableColumnModel tcm = this.btreeTable.getColumnModel();
        TableColumn tc0 = tcm.getColumn(tcm.getColumnIndex(this.btreeTableModel.getColumnName(0)));
        TableCellRenderer oldHeaderRenderer = tc0.getHeaderRenderer();
        if (oldHeaderRenderer instanceof CheckBoxHeaderRenderer)
            this.btreeTable.getTableHeader().removeMouseListener((CheckBoxHeaderRenderer) oldHeaderRenderer);
        // In page mode column 0 has no header check box and columns 4 to 6 are drawn as disabled
        // labels; leaving page mode builds a fresh header renderer.
        if(isPage) {
            tc0.setHeaderRenderer(null);
            tcScaleX.setCellRenderer(new DimColRenderer());
            tcScaleY.setCellRenderer(new DimColRenderer());
            tcVersion.setCellRenderer(new DimColRenderer());
        }
        else {
            tc0.setHeaderRenderer(new CheckBoxHeaderRenderer(this, this.btreeTable));
            tcScaleX.setCellRenderer(new BaseForegroundRenderer());
            tcScaleY.setCellRenderer(new BaseForegroundRenderer());
            tcVersion.setCellRenderer(new BaseForegroundRenderer());
        }
    }
    
    /** This function returns a string with the number of versions that are on
     * and the total number of versions of the separation */
    private String getVersionStr(SeparationParam sep) {
    // With no version list the result is empty. Example: a base separation with 3 versions, 2 of
    // them on, gives "B + 2(3)", and a non-base one gives five spaces followed by "2(3)".
    String[] versionList = sep.GetVersionList();
    if (versionList == null)
        return "";
        
        int versionsNum = versionList.length;
        int versionsOn = 0;
        for( int i = 0; i < versionsNum; i++) {
            if (sep.IsVersionOn(versionList[i]) )
                versionsOn++;
        }       
        
        if (sep.isBaseSeparation())
            return "B + " + versionsOn + "(" + versionsNum + ")";
        else
            return "     " + versionsOn + "(" + versionsNum + ")";          
    }
    
    /** This function is holding a Hash table with the separation name as a key 
     * and the angle as a value */
    public void fillSepANDangleHash(String[] sep, double[] angle) {
    // Arrays of different lengths are ignored and the existing angles are kept.
    if (sep.length != angle.length)
        return;
    
    // Cleared first, so angles of separations no longer listed do not remain.
    this.sepANDangle.clear();
    for (int i = 0; i < sep.length; i++) {
            this.sepANDangle.put(sep[i], String.valueOf(angle[i]));
    }
        // Rows whose parameter still reads Other are then switched to their own name when an angle
        // is now known for it.
        matchSepParam2Spot();
    }
    
    /**
     * This function is matching the string in the sepParamsCOB in the Sep2TreeTable
     * to spot separation and the belonging angle, and sets the same string to the table
     */
    private void matchSepParam2Spot() {
        for (int i = 0; i < this.btreeTable.getRowCount(); i++) {
            String seppa = (String)this.btreeTable.getValueAt(i, 2);
            // Only values that start with "Other" change. For example, a row for separation Cyan
            // reading "Other" becomes "Cyan" once Cyan has an angle.
            if (seppa != null && seppa.startsWith("Other")) {
                String sepName = this.btreeTableModel.getSepName(i);
                if (this.sepANDangle.containsKey(sepName))
                    this.btreeTable.setValueAt(sepName, i, 2);
            }
        }    
    }

    /** This function updates the values of the Other combo box */
    public void updateSepParamCOB(String[] seps) {
    // Replaces every entry of the combo list with seps, in the given order.
    this.sepCobModel.updateSeparation(seps);
    }

        /** This function updates the values of the handling combo box and resets
         * unknown handlings in the table to "Process" */
    public void updateHandlingCOB(String[] handls) {
    this.handlingCobModel.updateSeparation(handls);
        // "Process" goes to index 0 after the refill, so it is offered even when handls lacks it.
        this.handlingCobModel.insertElementAt(0, "Process");
    final int handlingColIndex = 3;
        // Any row whose handling is not in the new list falls back to "Process", such as a row
        // whose handling was dropped from handls.
        for (int row = 0; row < this.btreeTable.getRowCount(); row++ ){
            String han = (String)this.btreeTable.getValueAt(row, handlingColIndex);
            if (! this.handlingCobModel.getItemsVec().contains(han))
                this.btreeTable.setValueAt("Process", row, handlingColIndex);
        }
    }
    
    /** handling the set on to all separations */
    public void setOn2AllSeps(boolean isSelect) {
        for (int i = 0; i < this.btreeTable.getRowCount(); i++) {
            // Rows with null in column 0, which are non-base roots and all leaves, are skipped so
            // they never gain an on flag.
            if (this.btreeTable.getValueAt(i, 0) != null)
                this.btreeTable.setValueAt(new Boolean(isSelect), i, 0);
        }
    }

    /** sets the flag that hides the angles in the separation parameter lists */
    public void setSttactoFmScreen(boolean isSttactoFmScreen) {
        this.isSttactoFmScreen = isSttactoFmScreen;
    }
        
    /** Renderer for the separations check boxes header */
    private static class CheckBoxHeaderRenderer extends MouseAdapter implements TableCellRenderer {
        BCheckBox bcb;
        JTableHeader header;
        final int COLUMN;
        JPanel pan; 
    private final Separation2TreeTable owner;
        /**
         * Registers itself on the table header while being built; whoever replaces it must remove
         * that listener, as setPageBehavior does.
         */
        public CheckBoxHeaderRenderer(Separation2TreeTable owner, JTable table){
        this.owner = owner;
        bcb = new BCheckBox();
        COLUMN = 0;
        pan = new JPanel();
            header = table.getTableHeader();
            header.addMouseListener(this);
            bcb.setSelected(true);
            bcb.setHorizontalAlignment(SwingConstants.CENTER);
        pan.setLayout(new BorderLayout());
        pan.add(bcb, BorderLayout.CENTER);
        pan.setBorder(BorderFactory.createRaisedBevelBorder());
        }
        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, 
                                   boolean focussed, int row, int col) {
            SeparationTreeTableModel sepTreeModel = (SeparationTreeTableModel)table.getModel();
        // The header box follows the model each time the header is painted: all off clears it, all
        // on sets it, and mixed shows the semi-selected look.
        int state = sepTreeModel.getSepOnState();
                // 0 - all on, 1 - mixed, 2 - all off
                if(state == 2)
                    bcb.setSelected(false);
                else if(state == 0)
                    bcb.setSelected(true);
                else if(state == 1)
                    bcb.setSemiSelected(true);
            return pan;
        }
        public void mouseClicked(MouseEvent e) {
            // Only clicks over column 0 act; the new state is the inverse of the box's selected
            // flag, applied first to every separation row and then to the box.
            if(header.columnAtPoint(e.getPoint())!=COLUMN)
                return;
            boolean select = bcb.isSelected();
            this.owner.setOn2AllSeps(!select);
            bcb.setSelected(!select);
    }
    }
    
    /** Renderer for the separations, separation parameters combo box  */
    private class sepCobCellRenderer implements ListCellRenderer {
        JLabel sepLabel;
        private final JLabel EMPTY_LABLE;
        
        public sepCobCellRenderer() {
            super();
            this.sepLabel = new JLabel () ;
            this.EMPTY_LABLE = new JLabel("");
            
            sepLabel.setOpaque(true);
            sepLabel.setFont(BUI.getPlainFont());
        }
        
        /**
         * Null or empty entries draw as a blank label; any other entry shows a leading space, the
         * name and, unless isSttactoFmScreen is set, the angle in parentheses, as in " Cyan
         * (15.0)".
         */
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            String sepName = (String) value;
            if (sepName!=null && sepName.length() > 0) {
                sepLabel.setBackground(isSelected? list.getSelectionBackground() : list.getBackground());
                String ang = ( !isSttactoFmScreen && sepANDangle.containsKey(sepName) )
                           ? " (" + sepANDangle.get(sepName) + ")" : "";
                sepLabel.setText(" " + sepName + ang);
                return sepLabel ;                   
            }
            
            return EMPTY_LABLE;
        }
    }
    
        
    /** Renderer for the separations, separation parameters column  */
    private class SepParamsRenderer implements TableCellRenderer {
        private BCellComboBox cb;
        private final JLabel lab = new JLabel("");
    
        public SepParamsRenderer() {
            super();
            cb = new BCellComboBox();
            cb.setFont(BUI.getPlainFont());
            cb.setOpaque(true);
            lab.setOpaque(true);
        }
        public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, 
                                   boolean focussed, int row, int col){
            this.cb.setBackground(selected ? t.getSelectionBackground() : t.getBackground());
            this.cb.setForeground(selected ? t.getSelectionForeground() : t.getForeground());
            String sepName = (String) value;
            // The label text is set only for "cyclic", but that value is non-empty and returns the
            // combo box; any other value clears the label text.
            if("cyclic".equals(sepName))
            this.lab.setText("  - " + sepName + " -");
            else
            this.lab.setText("");
            // A non-empty value is drawn as a one-item combo box holding the name plus its angle;
            // the shared box is emptied and refilled on every paint.
            if (sepName!=null && sepName.length() > 0) {
                String ang = ( !isSttactoFmScreen && sepANDangle.containsKey(sepName) )
                           ? " (" + sepANDangle.get(sepName) + ")" : "";
                sepName = " " + sepName + ang;
                this.cb.removeAllItems();
                this.cb.addItem(sepName);
                cb.setSelectedIndex(0);
                return this.cb;
            }

            return lab;
        }
    }
    
        
    /** Renderer for the separations, handling column  */
    private class HandlingRenderer implements TableCellRenderer {
        private BCellComboBox cb;
    
        public HandlingRenderer() {
            super();
            this.cb = new BCellComboBox();
            this.cb.setFont(BUI.getPlainFont());
            this.cb.setOpaque(true);
        }
        public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, 
                                   boolean focussed, int row, int col){
            this.cb.setBackground(selected ? t.getSelectionBackground() : t.getBackground());
            this.cb.setForeground(selected ? t.getSelectionForeground() : t.getForeground());
            // Every cell, including null, draws as a combo box holding only its own value; the
            // full choice list appears only in the editor.
            String handl = (String) value;
            this.cb.removeAllItems();
            this.cb.addItem(handl);
            
            return this.cb;
        }
    }

    /** simple model for combo box */
    private static class SimpleComboBoxModel extends AbstractListModel implements ComboBoxModel {
        private Vector itemList;
        private String selection;
        private SimpleComboBoxModel() {
            this.itemList = new Vector();
            this.selection = null;
        }
        public Object getElementAt(int index) {
            return itemList.elementAt(index);
        }
        public int getSize() {
            return itemList.size();
        }
        /**
         * The selection is stored as given and does not have to be one of the items; an item that
         * is not a String throws ClassCastException.
         */
        public void setSelectedItem(Object anItem) {
            selection = (String)  anItem;
        }
        public Object getSelectedItem() {
            return selection;
        }
        /**
         * Clears the list, then appends the items in order; duplicates are kept.
         */
        public void updateSeparation(String[] items) {
            this.itemList.removeAllElements();
            for (int i = 0; i < items.length; i++) {
                this.itemList.addElement(items[i]);
            }
        }
        public void insertElementAt(int index, String item) {
            this.itemList.insertElementAt(item, index);
        }
        /**
         * Returns the live Vector rather than a copy, so callers see the current items.
         */
        public Vector getItemsVec() {
            return this.itemList;
        }
    }
    
    /** renderer in page mode for the separations at ui's (the renderer paints
     * the scale columns as disabled labels) */
    private class DimColRenderer implements TableCellRenderer {
        private JLabel lab;
    
        public DimColRenderer() {
            super();
            this.lab = new JLabel();
            this.lab.setFont(BUI.getPlainFont());
        }
        public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, 
                                   boolean focussed, int row, int col){
            // Cells are always drawn disabled and opaque, and only the background follows
            // selection.
            lab.setText((String) value );
            lab.setEnabled(false);
            
            lab.setOpaque(true);
            lab.setBackground(selected ? t.getSelectionBackground() : t.getBackground());
            return lab;
        }
    }
    
        /** Renderer for separation checkbox separation column  */
    public class SepCheckBoxRenderer implements TableCellRenderer {
    private BCheckBox bcb;
    
    public SepCheckBoxRenderer() {
                super();
        this.bcb = new BCheckBox();
        this.bcb.setHorizontalAlignment(SwingConstants.CENTER);
                this.bcb.setOpaque(true);
        this.bcb.setSelected(true);
            }
    public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, 
                                   boolean focussed, int row, int col){
                // A null value marks rows without an on flag, and those rows get no check box.
                if (value == null)
            return null;
        this.bcb.setBackground(selected ? t.getSelectionBackground() : t.getBackground());
            this.bcb.setSelected(((Boolean) value).booleanValue());
        // In page mode the check boxes are shown but disabled.
        this.bcb.setEnabled(!isPage);
        
                return this.bcb;
            }
    }
    
}
