/*
 * Presents a SeparationModel as a tree table whose seven columns are read from each row's Object
 * array, with column 1 holding the separation name that links a row back to its SeparationParam.
 * Edits are written into the row array and passed on to the matching SeparationParam. The page and
 * cyclic flags narrow which cells may be edited, and getSepOnState sums the on/off column of
 * non-leaf rows into a three-state value.
 */
package com.obnetia.brisque.common.output.separation;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BTree2TableModel;

import javax.swing.ImageIcon;
import javax.swing.JTable;

public class SeparationTreeTableModel extends BTree2TableModel {

    public static final int COLUMN_ON_OFF = 0;
    public static final int COLUMN_SEPARATION = 1;
    public static final int COLUMN_SEP_PARAMS = 2;
    public static final int COLUMN_SEP_HANDLING = 3;
    public static final int COLUMN_SCALE_X = 4;
    public static final int COLUMN_SCALE_Y = 5;
    public static final int COLUMN_VERSIONS = 6;
    /**
     * The three values returned by getSepOnState.
     */
    public static final int TRUE_SELECT = 0;
    public static final int SEMI_SELECT = 1;
    public static final int FALSE_SELECT = 2;
    private boolean cyclic = false;
    private boolean isPage = false;
    private boolean isVersionJob;
    private SeparationModel separationModel;
    public static final String SEP_HANDLING = "Sep. Handling";
    /**
     * The SCALE_X label reads "ScaleX" and SCALE_Y reads "ScaleY"; columns 4 and 5 display these
     * labels.
     */
    public static final String SCALE_X = "ScaleX";
    public static final String SCALE_Y = "ScaleY";
    private String[] columnNames = {"", "Separation", "Sep. Params", SEP_HANDLING, SCALE_X, SCALE_Y, "Versions"};

    public SeparationTreeTableModel(JTable table, SeparationModel separationModel) {
        super(table, 1);
        this.separationModel = separationModel;
        // Read once here, which also makes the model build its display and version lists.
        isVersionJob = separationModel.IsHasVersion();
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // Versions and Separation are never editable; because this check comes first, the leaf
        // test below rejects every column of a leaf row.
        if (col == COLUMN_VERSIONS || col == COLUMN_SEPARATION) {
            return false;
        }
        if (isLeaf(row)) {
            if (col != COLUMN_SEPARATION) {
                return false;
            }
        }
        // only separation params can be modified in page job
        if (isPage) {
            if (col != COLUMN_SEP_PARAMS) {
                return false;
            }
        }
        // for cyclic job, separation parms can not be edited
        if (col == COLUMN_SEP_PARAMS && isCyclic()) {
            return false;
        }
        // A non-leaf row in a job that is neither page nor cyclic can edit on/off, Sep. Params,
        // Sep. Handling and both scales; a job that is both page and cyclic can edit nothing.
        return true;
    }

    @Override
    public void setValueAt(Object obj, int row, int col) {
        // The name is taken before rowData[col] is overwritten, so it still finds the
        // SeparationParam the row belongs to.
        Object[] rowData = (Object[]) getRow(row);
        String sepName = (String) rowData[COLUMN_SEPARATION];
        // The row array is updated before the switch, so if a scale text fails to parse, the
        // NumberFormatException leaves the new text in the row while the SeparationParam keeps its
        // old scale.
        rowData[col] = obj;
        switch (col) {
            case COLUMN_ON_OFF:
                separationModel.GetSeparation(sepName).setOn(((Boolean) obj).booleanValue());
                break;
            case COLUMN_SEP_PARAMS:
                separationModel.GetSeparation(sepName).setSwap((String) obj);
                break;
            case COLUMN_SEP_HANDLING:
                separationModel.GetSeparation(sepName).setSepHandling((String) obj);
                break;
            case COLUMN_SCALE_X:
                // Scale cells are String-typed, as getColumnClass reports, so the text is parsed
                // here; "80" sets 80.0.
                separationModel.GetSeparation(sepName).setScaleX(Double.parseDouble((String) obj));
                break;
            case COLUMN_SCALE_Y:
                separationModel.GetSeparation(sepName).setScaleY(Double.parseDouble((String) obj));
                break;
            default:
                break;
        }
    }

    @Override
    public Object getValueAt(int row, int col) {
        Object obj = null;
        Object[] rowData = (Object[]) getRow(row);
        // Computed for every column but used only for column 1; for a non-leaf row the name must
        // exist in the model, or getIcon fails on the null SeparationParam.
        ImageIcon icon = getIcon((String) rowData[COLUMN_SEPARATION], row);
        switch (col) {
            case COLUMN_ON_OFF:
                obj = rowData[COLUMN_ON_OFF];
                break;
            case COLUMN_SEPARATION:
                obj = getT2TObject(row, icon, rowData[COLUMN_SEPARATION].toString());
                break;
            case COLUMN_SEP_PARAMS:
                obj = rowData[COLUMN_SEP_PARAMS];
                break;
            case COLUMN_SEP_HANDLING:
                obj = rowData[COLUMN_SEP_HANDLING];
                break;
            case COLUMN_SCALE_X:
                obj = rowData[COLUMN_SCALE_X];
                break;
            case COLUMN_SCALE_Y:
                obj = rowData[COLUMN_SCALE_Y];
                break;
            case COLUMN_VERSIONS:
                obj = rowData[COLUMN_VERSIONS];
                break;
            default:
                break;
        }
        return obj;
    }

    @Override
    public Class getColumnClass(int col) {
        // Boolean makes JTable's default renderer and editor show column 0 as a check box; the
        // other columns, scales included, are handled as text.
        if (col == 0) {
            return Boolean.class;
        } else {
            return String.class;
        }
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int c) {
        return columnNames[c];
    }

    /**
     * Only non-leaf rows count, and a null flag counts as on. Example: three such rows with two on
     * give SEMI_SELECT; no such rows at all give FALSE_SELECT, because the zero check comes first.
     */
    public int getSepOnState() {
        int rootRowCount = 0;
        int selectedRows = 0;
        for (int i = 0; i < getRowCount(); i++) {
            if (!isLeaf(i)) {
                rootRowCount++;
                Object[] rowData = (Object[]) getRow(i);
                Boolean b = (Boolean) rowData[COLUMN_ON_OFF];
                if ((b == null) || (b.booleanValue() == true)) {
                    selectedRows++;
                }
            }
        }
        if (selectedRows == 0) {
            return FALSE_SELECT;
        }
        if (selectedRows == rootRowCount) {
            return TRUE_SELECT;
        }
        return SEMI_SELECT;
    }

    public String getSepName(int row) {
        Object[] rowData = (Object[]) getRow(row);
        return (String) rowData[COLUMN_SEPARATION];
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setIsPage(boolean isPage) {
        this.isPage = isPage;
    }

    /**
     * Leaf rows get no icon; other rows get an icon that BImageUtils builds from the separation's
     * color.
     */
    private ImageIcon getIcon(String sepName, int row) {
        if (isLeaf(row)) {
            return null;
        }
        SeparationParam sep = separationModel.GetSeparation(sepName);
        return BImageUtils.createSeparationIcon(sep.getColor());
    }

}
