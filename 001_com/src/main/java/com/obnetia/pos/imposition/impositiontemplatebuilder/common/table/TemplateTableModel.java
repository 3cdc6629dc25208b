/*
 * Exposes the template list of a TBScreenDataBean as a one-column Swing table in which each row
 * holds a whole TemplateDataBean. The constructor subscribes only to the impositionMethod
 * property; on that event, or on a templateList event, fetchTemplateList takes the bean's current
 * list and fires a full data change. addTemplate and removeTemplate change the list and fire row
 * events, which TemplateSorterModel listens to. removeTemplate fires the deletion before removing,
 * so listeners can still read the departing row.
 */
package com.obnetia.pos.imposition.impositiontemplatebuilder.common.table;

import com.obnetia.pos.imposition.impositiontemplatebuilder.ImpositionFinalsInterface;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TBScreenDataBean;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TemplateDataBean;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.DefaultTableModel;

public class TemplateTableModel extends DefaultTableModel implements PropertyChangeListener, ImpositionFinalsInterface {

    /**
     * Holds whatever getTemplateList returned, or a new empty list when that was null.
     */
    private List dataMap = new ArrayList();
    private TBScreenDataBean tbScreenDataBean;

    public TemplateTableModel(TBScreenDataBean tbScreenDataBean) {
        this.tbScreenDataBean = tbScreenDataBean;
        this.tbScreenDataBean.addPropertyChangeListener("impositionMethod", this);
    }

    public void fetchTemplateList() {
        // A null result is replaced by an empty list so that row counts and lookups never meet
        // null.
        dataMap = tbScreenDataBean.getTemplateList();
        if (dataMap == null) {
            dataMap = new ArrayList();
        }
        fireTableDataChanged();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("templateList")
                || evt.getPropertyName().equals("impositionMethod")) {
            fetchTemplateList();
        }
    }

    public int getRowIndex(Object object) {
        int index = -1;
        Iterator keysIterator = dataMap.iterator();
        while (keysIterator.hasNext()) {
            index++;
            Object sourceRow = keysIterator.next();
            if (sourceRow.equals(object)) {
                return index;
            }
        }
        return -1;
    }

    public int addTemplate(TemplateDataBean bean) {
        dataMap.add(bean);
        // The index is found by equals, so if an equal bean was already present, its earlier index
        // is returned and named in the event.
        int rowIndex = getRowIndex(bean);
        fireTableRowsInserted(rowIndex, rowIndex);
        return rowIndex;
    }

    @Override
    public void setValueAt(Object aValue, int row, int column) {
        if (aValue instanceof String) {
            // Values other than strings are ignored; getValueAt ignores the column, so this is the
            // row's bean.
            TemplateDataBean bean = (TemplateDataBean) getValueAt(row, column);
            // The name is written only when it differs from the current one, or when the bean
            // is new or about to be.
            if (!aValue.equals(bean.getName())
                    || bean.getBeanStatus() == TemplateDataBean.STATUS_BRFORE_NEW
                    || bean.getBeanStatus() == TemplateDataBean.STATUS_NEW) {
                bean.setName((String) aValue);
                fireTableCellUpdated(row, column);
            }
        }
    }

    /**
     * Works like getRowIndex but skips null elements.
     */
    private int getTemplateIndex(TemplateDataBean bean) {
        Iterator keysIterator = dataMap.iterator();
        int index = -1;
        while (keysIterator.hasNext()) {
            index++;
            // Elements are read through the iterator, in list order.
            TemplateDataBean templateDataBean = (TemplateDataBean) keysIterator.next();
            if (templateDataBean != null && templateDataBean.equals(bean)) {
                return index;
            }
        }
        return -1;
    }

    public void removeTemplate(TemplateDataBean bean) {
        try {
            int rowToBeRemoved = getTemplateIndex(bean);
            if (rowToBeRemoved == -1) {
                return;//End if the row doesnt exist
            }
            // Announced before removal so that a listener such as TemplateSorterModel can still
            // read the bean at this row.
            fireTableRowsDeleted(rowToBeRemoved, rowToBeRemoved);
            dataMap.remove(bean);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public int getRowCount() {
        if (dataMap == null) {
            return 0;
        }
        return dataMap.size();
    }

    public int getColumnCount() {
        // There is one column because each row shows a whole TemplateDataBean.
        return 1;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        TemplateDataBean template = (TemplateDataBean) getValueAt(row, col);
        // Only custom templates can be edited, which in setValueAt means renamed.
        return template.isCustomTemplate();
    }

    /**
     * Walks the list up to the given row and ignores col; a row below 0 or at or beyond the size
     * gives null, for example row 5 of 3 rows.
     */
    public Object getValueAt(int row, int col) {
        if (dataMap == null) {
            return null;
        }
        Iterator iterator = dataMap.iterator();
        int index = 0;
        Object object = null;
        while (iterator.hasNext()) {
            object = iterator.next();
            if (index == row) {
                return object;
            }
            index++;
        }
        return null;
    }
}
