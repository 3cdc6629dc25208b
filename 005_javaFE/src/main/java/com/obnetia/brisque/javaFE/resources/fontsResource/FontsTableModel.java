package com.obnetia.brisque.javaFE.resources.fontsResource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * The fonts of a library as a table of names and types. The table shows a view of the rows:
 * sorted by a column, and filtered to chosen rows or to the names that a search matches; the
 * "real" rows are the positions in the library's order. One font is the default font. Each
 * change is reported to the table listeners as an action event whose source is this model.
 */
public class FontsTableModel extends AbstractTableModel implements FontDefinitions {

    private static final String[] COLUMNS = { "Font Name", "Type" };

    /**
     * names and types are parallel: position i of both is the same font, and names holds no
     * duplicate.
     */
    private ArrayList names = new ArrayList();
    private ArrayList types = new ArrayList();
    /** The real row of each view row. */
    private ArrayList view = new ArrayList();
    private ArrayList listeners = new ArrayList();
    private String defaultFont = DEFAULT_FONT;
    private int sortColumn = 0;
    private boolean ascending = true;

    public FontsTableModel(String[] fontNames, String[] fontTypes) {
        reinitModel(fontNames, fontTypes);
    }

    public void reinitModel(String[] fontNames, String[] fontTypes) {
        names.clear();
        types.clear();
        addRows(fontNames, fontTypes);
    }

    public void addRows(String[] fontNames, String[] fontTypes) {
        for (int i = 0; fontNames != null && i < fontNames.length; i++) {
            // A name already present is skipped, so adding a font twice keeps one row with its
            // first type.
            if (!names.contains(fontNames[i])) {
                names.add(fontNames[i]);
                // A missing type (no types array, or one shorter than the names) becomes
                // PS_TYPE_NAME.
                types.add(fontTypes != null && i < fontTypes.length ? fontTypes[i] : PS_TYPE_NAME);
            }
        }
        // The view is rebuilt because its real positions are stale once rows are added or removed.
        showAllFilter();
    }

    /** Removes the fonts of these names. */
    public void removeRows(Object[] fontNames) {
        for (int i = 0; i < fontNames.length; i++) {
            // Names not in the library are ignored; each removal shifts the later real positions
            // down by one.
            int k = names.indexOf(fontNames[i]);
            if (k >= 0) {
                names.remove(k);
                types.remove(k);
            }
        }
        showAllFilter();
    }

    public int getRowCount() {
        return view.size();
    }

    public int getColumnCount() {
        return COLUMNS.length;
    }

    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    public Object getValueAt(int row, int column) {
        int r = getRealRow(row);
        return column == 0 ? names.get(r) : types.get(r);
    }

    private int getRealRow(int row) {
        return ((Integer) view.get(row)).intValue();
    }

    public String getFontName(int row) {
        return (String) names.get(getRealRow(row));
    }

    public String getFontType(int row) {
        return (String) types.get(getRealRow(row));
    }

    public int[] getRealNumbersOfRows(int[] rows) {
        // E.g. with the view [2, 0, 1], view rows {0, 2} give real rows {2, 1}.
        int[] r = new int[rows.length];
        for (int i = 0; i < rows.length; i++)
            r[i] = getRealRow(rows[i]);
        return r;
    }

    public boolean isFontDefault(String fontName) {
        return defaultFont != null && defaultFont.equals(fontName);
    }

    public void setDefaultFontRow(String fontName) {
        defaultFont = fontName;
    }

    //--------------------------------------------------------------------------------------
    // Filters and sorting

    /** Shows only these (view) rows. */
    public void setFilter(int[] rows) {
        // The rows are positions in the current view, so this narrows the current filter further.
        ArrayList v = new ArrayList();
        for (int i = 0; i < rows.length; i++)
            v.add(view.get(rows[i]));
        view = v;
        sort();
    }

    /** Shows every font. */
    public void showAllFilter() {
        view = new ArrayList();
        for (int i = 0; i < names.size(); i++)
            view.add(new Integer(i));
        sort();
    }

    /** Shows every font and returns the view rows of the given real rows. */
    public int[] showAllFilter(int[] realRows) {
        showAllFilter();
        int[] r = new int[realRows.length];
        for (int i = 0; i < realRows.length; i++)
            r[i] = view.indexOf(new Integer(realRows[i]));
        return r;
    }

    /** Shows the fonts whose names match: contains, matches, starts with, ends with, does not contain. */
    public void setFilterSearch(int option, String value) {
        // The search runs over every font, not over the current view; an option other than 0 to 4
        // shows all of them.
        view = new ArrayList();
        for (int i = 0; i < names.size(); i++) {
            String n = (String) names.get(i);
            boolean b;
            switch (option) {
                case 0:
                    b = n.indexOf(value) >= 0;
                    break;
                case 1:
                    b = n.equals(value);
                    break;
                case 2:
                    b = n.startsWith(value);
                    break;
                case 3:
                    b = n.endsWith(value);
                    break;
                case 4:
                    b = n.indexOf(value) < 0;
                    break;
                default:
                    b = true;
            }
            if (b)
                view.add(new Integer(i));
        }
        sort();
    }

    /** Sorts by a column; sorting again by the same column reverses the order. */
    public void sortByColumn(int column) {
        // A new column starts ascending; clicking Type twice sorts ascending, then descending.
        ascending = column == sortColumn ? !ascending : true;
        sortColumn = column;
        sort();
    }

    private void sort() {
        final ArrayList col = sortColumn == 0 ? names : types;
        Collections.sort(view, new Comparator() {
            public int compare(Object a, Object b) {
                String sa = (String) col.get(((Integer) a).intValue());
                String sb = (String) col.get(((Integer) b).intValue());
                int c = sa.compareToIgnoreCase(sb);
                // Ties on the sort column are broken by name, ignoring case, and descending
                // reverses both.
                if (c == 0)
                    c = ((String) names.get(((Integer) a).intValue())).compareToIgnoreCase(
                        (String) names.get(((Integer) b).intValue()));
                return ascending ? c : -c;
            }
        });
        // Every sort also reaches the action listeners, through fireTableChanged.
        fireTableDataChanged();
    }

    public void addMouseListenerToHeaderInTable(final JTable table) {
        table.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // View column to model column, so a moved column still sorts by its own data; a
                // click past the last column is ignored.
                int column = table.convertColumnIndexToModel(table.getColumnModel().getColumnIndexAtX(e.getX()));
                if (e.getClickCount() == 1 && column >= 0)
                    sortByColumn(column);
            }
        });
    }

    //--------------------------------------------------------------------------------------
    // Listeners

    public void addTableListener(ActionListener l) {
        listeners.add(l);
    }

    public void fireTableChanged(TableModelEvent e) {
        // The table's own listeners are told first, then each action listener gets one event with
        // this model as its source.
        super.fireTableChanged(e);
        ActionEvent ae = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "");
        for (int i = 0; i < listeners.size(); i++)
            ((ActionListener) listeners.get(i)).actionPerformed(ae);
    }
}
