package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.guiutils.stable.SHeaderColumn;
import com.obnetia.spire.javabase.guiutils.stable.STable;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;
import com.obnetia.spire.javabase.guiutils.stable.TableRightClickedEvent;
import com.obnetia.spire.javabase.guiutils.stable.TableRightClickedListener;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.AlertsDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.GroupDeletedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupDeletedListener;
import com.obnetia.spire.spireutils.docmanager.Preferences;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.text.DefaultStyledDocument;

/**
 * <p>Title: AlertsBase</p>
 *
 * <p>Description: AlertsBase is an abstract class that displays a table with alerts. Schools extends
 * this class to specify the header table for the Alerts Table.
 * This class is used to display user error alerts while a job running and to display system alerts. *
 */
public abstract class AlertsBase extends ComponentGUI {

    static ResourceBundle m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
    /**
     * Define the columns of the alerts table.
     */
    SHeaderColumn[] headerColumn = null;
    /**
     * STable model.
     */
    STableModel stModel = null;
    /**
     * JPanel for alerts.
     */
    AlertsBean alertsBean1 = null;
    /**
     * Alerts panel shown in the internal frame.
     */
    AlertsBean alertsBean2 = null;
    /**
     * An adapter for the JPanel
     */
    TableRightClickedAdapter tableRightClickedAdapter1 = null;
    /**
     * An adapter for the internal frame table.
     */
    TableRightClickedAdapter tableRightClickedAdapter2 = null;
    TableModelListener tableModelListener = null;
    /**
     * AlertsDocBean.
     */
    AlertsDocBean m_alertsDoc = null;
    /**
     * SpireWorkSpace.
     */
    SpireWorkSpace workSpace = null;
    JCheckBoxMenuItem jMenuItem = null;
    /**
     * Popup menu for alerts.
     */
    JPopupMenu jPopupMenu = new JPopupMenu();
    GroupAddedListener groupAddedListener = null;
    GroupDeletedListener groupDeletedListener = null;
    DefaultStyledDocument document = null;
    AdministrationDocBean administrationDocBean = null;
    boolean requestSended = false;

    /**
     * @param workSpace workSpace of SpireWorkSpace.
     * @param jMenuItem The JCheckBoxMenuItem used to open the Alerts frame.
     */
    public AlertsBase(SpireWorkSpace workSpace, JCheckBoxMenuItem jMenuItem) {
        super(m_resourceBundle.getString("Alerts"), jMenuItem);
        this.workSpace = workSpace;
        this.jMenuItem = jMenuItem;
        try {
            jbInit();
            /**
             * Calling the setTestabilityIDs method of ComponentGUI class for setting the id.
             */
            setTestabilityIDs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialize the values for the alerts table.
     *
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception {
        // Loading the table columns from the preferences
        Preferences m_preferences = workSpace.getPreferences();

        // The model must exist before the beans below are built, since both AlertsBean instances
        // share this one stModel and so always show the same rows.
        loadPreference(m_preferences);
        /**
         * AlertsBean showing the alerts table in the docked panel.
         */
        alertsBean1 = new AlertsBean(stModel);
        jPanel1.add(alertsBean1, BorderLayout.CENTER);
        /**
         * Adding the TableRightClickedListener for showing the popup menu when user
         * pressing on the right mouse, Class TableRightClickedAdapter.
         */
        tableRightClickedAdapter1 = new TableRightClickedAdapter(alertsBean1.getSTable());
        alertsBean1.getSTable().addTableRightClickedListener(tableRightClickedAdapter1);

        // jInternalFrame1 may be null; then only the docked panel exists and every use of
        // alertsBean2 or the frame must be guarded the same way.
        if (jInternalFrame1 != null) {
            alertsBean2 = new AlertsBean(stModel);
            jInternalFrame1.getContentPane().add(alertsBean2, BorderLayout.CENTER, -1);
            /**
             * Adding the TableRightClickedListener for showing the popup menu when user
             * pressing on the right mouse, Class TableRightClickedAdapter.
             */
            tableRightClickedAdapter2 = new TableRightClickedAdapter(alertsBean2.getSTable());
            alertsBean2.getSTable().addTableRightClickedListener(tableRightClickedAdapter2);
        }
        // Getting the DocBeans
        administrationDocBean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");
        m_alertsDoc = workSpace.getAlertsDocBean();
        /**
         * Implementing the groupAddedListener which will add a row for each data group that will come from
         * the workspace.
         * Implementing the groupDeletedListener which will remove the rows of the deleted alerts
         * (or all rows) from the alerts table.
         */
        m_alertsDoc.addGroupAddedListener(groupAddedListener = new GroupAddedListener() {

            @Override
            public void DataGroup(GroupAddedEvent e) {
                Vector groupsVector = e.GetAddedGroups();
                Enumeration enumer = groupsVector.elements();
                while (enumer.hasMoreElements()) {
                    IDataGroup group = (IDataGroup) enumer.nextElement();
                    GroupToRow(group);
                }
            }
        });
        m_alertsDoc.addGroupDeletedListener(groupDeletedListener = new GroupDeletedListener() {

            @Override
            public void dataGroup(GroupDeletedEvent e) {
                boolean deleteAll = e.GetDeleteAll();
                if (deleteAll) {
                    removeAllRows();
                } else {
                    int messageID = -1;
                    int rowIndex = -1;
                    Vector messageIDsVector = e.GetDeletedIDs();
                    Enumeration enumer = messageIDsVector.elements();

                    while (enumer.hasMoreElements()) {
                        // IDs arrive as Integer here, but findRow compares them against the string
                        // text of the ID column.
                        messageID = (Integer) enumer.nextElement();
                        rowIndex = findRow(messageID);
                        // An ID with no matching row gives -1 and is skipped, so deleting an
                        // already removed alert does nothing.
                        if (rowIndex >= 0) {
                            removeRow(rowIndex);
                        }
                    }
                }
            }
        });
        // Updating the details document when the selection changes
        stModel.getSm().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                Sm_valueChanged(e);
            }
        });
    }

    public void cleanup() {
        // Without removing these, the alerts doc keeps calling this component after it is
        // discarded.
        m_alertsDoc.removeGroupAddedListener(groupAddedListener);
        m_alertsDoc.removeGroupDeletedListener(groupDeletedListener);
    }

    public void SavePreferences(Preferences m_preferences) {
        // Getting the info group of Alerts
        IDataGroup headerGroup = m_preferences.GetTableHeaderGroup("ALERTS_TABLE");

        // Built as names separated by ";", e.g. two columns "A" and "B" give "A;B;", the same form
        // loadPreference tokenizes.
        String columnOrderStr = "";
        SHeaderColumn[] newHeaderColumns = stModel.getNewHeaderColumns();
        for (int i = 0; i < newHeaderColumns.length; i++) {
            // Get the width of the column
            int width = newHeaderColumns[i].getSize();
            // The col/columnName is key and value is the width
            String fileName = newHeaderColumns[i].getNameKey();
            columnOrderStr += fileName;
            columnOrderStr += ";";
            // Getting the corresponding param
            IDataParam columnWidthParam = headerGroup.GetParamByRelPath(fileName + "\\ColumnWidth");
            columnWidthParam.setValue(width);
        }
        IDataParam columnOrderParam = headerGroup.getIDataParamByName("ColumnsOrder");
        columnOrderParam.setValue(columnOrderStr);

        // Bounds are saved only when the floating frame exists, matching loadPreference, which
        // reads them under the same guard.
        if (jInternalFrame1 != null) {
            Rectangle frameRect = new Rectangle(jInternalFrame1.getLocation().x,
                    jInternalFrame1.getLocation().y,
                    jInternalFrame1.getSize().width,
                    jInternalFrame1.getSize().height);
            m_preferences.SetBounds("Alerts", frameRect);
        }
        m_preferences.SetWindowState("Alerts", getComponentGuiState());
    }

    public void loadPreference(Preferences m_preferences) {
        // Getting the info group of Alerts
        IDataGroup headerGroup = m_preferences.GetTableHeaderGroup("ALERTS_TABLE");
        // Getting the ColumnOrder param fron the header group
        IDataParam columnOrderParam = headerGroup.getIDataParamByName("ColumnsOrder");
        // The ColumnOrder String contains all the cols names
        String columnOrder = columnOrderParam.getStringValue();
        // StringTokenizer skips empty tokens, so the trailing ";" written by SavePreferences adds
        // no column; an empty order gives a zero-column model.
        StringTokenizer strToken = new StringTokenizer(columnOrder, ";");
        // i  An index for the SHeaderColumn array
        int i = 0;
        headerColumn = new SHeaderColumn[strToken.countTokens()];
        while (strToken.hasMoreTokens()) {
            String token = strToken.nextToken();
            // Getting the data group by name from the Alerts workspace table
            headerGroup.getIDataGroupByName(token);
            /**
             * Getting value with the name From the BundleRes file.
             * It is needed to display the column with name in the correct locale.
             */
            String columnNameForDisplay = m_resourceBundle.getString(token);
            // Getting the width param
            int columnWidth = headerGroup.GetParamByRelPath(token + "\\ColumnWidth").getIntValue();
            // Getting the CanDelete param
            boolean canDelete = headerGroup.GetParamByRelPath(token + "\\CanDelete").getBooleanValue();

            // Creating the SHeaderColumn
            SHeaderColumn col = new SHeaderColumn(columnNameForDisplay, columnWidth, canDelete);
            // Setting the name key (name of the col from the info file)
            col.setNameKey(token);
            // countTokens sized the array, so the index always stays in range.
            headerColumn[i++] = col;
        }
        // Creating the STableModel
        stModel = new STableModel(headerColumn);
        if (jInternalFrame1 != null) {
            Rectangle frameRect = m_preferences.GetBounds("Alerts");
            jInternalFrame1.setLocation(frameRect.x, frameRect.y);
            jInternalFrame1.setSize((int) frameRect.getWidth(), (int) frameRect.getHeight());
        }

        // Window state is restored last so the frame bounds are already applied.
        setComponentGuiState(m_preferences.GetWindowState("Alerts"));
    }

    /**
     * Updating the alerts table.Deleting all the rows from the table and add new rows with the new information.
     */
    public synchronized void UpdateTable() {

        // With no current info the table is left as it is rather than cleared.
        IDataDoc dataDoc = m_alertsDoc.getCurrentInfo();
        if (dataDoc != null) {

            // Rows are removed from the front until empty, so the indices never go stale while
            // deleting.
            while (stModel.getRowCount() > 0) {
                stModel.removeRow(0);
            }

            IDataGroup body = dataDoc.getBody();
            // Rewinding is needed before iterating, since the body's group cursor may be left at
            // the end by earlier reads.
            body.rewindGroups();

            for (IDataGroup group = body.nextIDataGroup(); group != null; group = body.nextIDataGroup()) {
                GroupToRow(group);
            }
        }
    }

    /**
     * Converting a single IDataGroup that come from the workspace to a single row in the STableModel.<br>
     * It uses the getColumnValueFromJobInfoGroup method to get the values from the group to add in the row.<br>
     * When a row is added in the STableModel the list selection of this model is cleared.
     * @param group The group that arrives from the workspace.
     * @see javax.swing.DefaultListSelectionModel#clearSelection()
     */
    protected void GroupToRow(IDataGroup group) {
        /**
         * Making a request for Administration Info when the Alerts section is not open,
         * and sending a groupAddedListener which will open the Alerts frame if the user error
         * message arrives and if the property <code>LaunchAlertsAutomaticallyOnUserError</code> is true.
         */
        if (getComponentGuiState() == COMPONENT_GUI_CLOSED && !requestSended) {
            requestSended = true;
            administrationDocBean.addGroupAddedListener(new GroupAddedListener() {

                @Override
                public void DataGroup(GroupAddedEvent e) {
                    // The one-shot listener removes itself first, so later administration updates
                    // do not reopen the frame.
                    administrationDocBean.removeGroupAddedListener(this);
                    requestSended = false;
                    boolean launchAutomatically = false;
                    IDataGroup messagesInfo = administrationDocBean.GetCurrentInfoForGroup("Messages");
                    if (messagesInfo != null) {
                        try {
                            IDataParam LaunchAlertsAutomatically = messagesInfo.GetParamByRelPath("LaunchAlertsAutomaticallyOnUserError");
                            launchAutomatically = LaunchAlertsAutomatically.getBooleanValue();
                        } catch (Exception ex) {
                        }
                    }
                    if (launchAutomatically) {
                        openComponentGui();
                    }
                }
            });
            administrationDocBean.sendFirstRequest();
        }

        Object[] data = new Object[headerColumn.length];
        for (int i = 0; i < data.length; i++) {
            /**
             * Getting the columns name from the init file.
             */
            String columnName = headerColumn[i].getName();
            data[i] = getColumnValueFromJobInfoGroup(group, columnName);
            // Null values become empty strings so every cell holds a non-null value for rendering
            // and equals checks.
            if (data[i] == null) {
                data[i] = new String("");
            }
        }

        addRow(data);
        /**
         * Clearing the selection from the list after adding a row to the stModel.
         */
        stModel.getSm().clearSelection();
    }

    /**
     * Getting the column value from the group according to the column name.
     * Every school will have his own method for getting the value.
     * @param group The group that the value will be returned from.
     * @param columnName Name of the column.
     *
     * @return The value from the group according to the column name.
     */
    public abstract Object getColumnValueFromJobInfoGroup(IDataGroup group, String columnName);

    /**
     * @return stModel associated with the alerts table.
     */
    public STableModel getStModel() {
        return stModel;
    }

    /**
     * adding a row to the alerts table.
     * @param data the string array which will be added to the row.
     */
    public void addRow(Object[] data) {
        stModel.addRow(data);
        // The new row is moved from the end to index 0, so the newest alert is always on top.
        stModel.moveRow(stModel.getRowCount() - 1, stModel.getRowCount() - 1, 0);
    }

    /**
     * adding a row to the alerts table.
     * @param data the string vector which will be added to the row.
     */
    public void addRow(Vector data) {
        stModel.addRow(data);
        stModel.moveRow(stModel.getRowCount() - 1, stModel.getRowCount() - 1, 0);
    }

    /**
     * removing a row from the alerts table.
     * @param row index of the row to remove from the table.
     */
    public void removeRow(int row) {
        stModel.removeRow(row);
    }

    /**
     * removing all the rows from the alerts table.
     */
    public void removeAllRows() {
        // Removing from the last index down keeps lower indices valid during the loop.
        for (int i = stModel.getRowCount() - 1; i >= 0; i--) {
            stModel.removeRow(i);
        }
    }

    public int findRow(int messageID) {
        // The column is located by its localized display name, so the bundle's ID_Number text must
        // match a header name.
        int messageIDColumn = stModel.findColumn(m_resourceBundle.getString("ID_Number"));
        for (int i = 0; i < stModel.getRowCount(); i++) {
            // Cells hold strings, so the ID is compared as text; e.g. ID 42 matches the cell "42".
            if (stModel.getValueAt(i, messageIDColumn).equals(new Integer(messageID).toString())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * deleting the selected alerts from the table alerts.
     * @param selectedRows int Array of the rows to delete.
     */
    public void deleteAlerts(int[] selectedRows) {
        Vector messageIDs = new Vector();
        String messageID = null;
        // Rows are only read here; the table changes later through the group-deleted listener when
        // the doc reports the deletion.
        int messageIDColumn = stModel.findColumn(m_resourceBundle.getString("ID_Number"));
        for (int i = 0; i < selectedRows.length; i++) {
            // Getting the message ID/Message title
            messageID = (String) stModel.getValueAt(selectedRows[i], messageIDColumn);
            messageIDs.add(messageID);
        }

        m_alertsDoc.deleteAlert(messageIDs);
    }

    public void Delete_actionPerformed() {
        // Deletion uses the docked table's selection; both beans share one model and selection
        // model.
        deleteAlerts(alertsBean1.getSTable().getTable().getSelectedRows());
    }

    void DeleteAll_actionPerformed() {
        m_alertsDoc.deleteAllAlerts();
    }

    /**
     * Shows the details of the selected alert in the document.
     * @param e the selection event
     */
    public void Sm_valueChanged(ListSelectionEvent e) {
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        try {
            // An empty selection on a non-empty table is replaced by row 0, which fires this
            // listener again.
            if (stModel.getRowCount() > 0 && lsm.isSelectionEmpty()) {
                lsm.setSelectionInterval(0, 0);
            }
            int selectedRow = lsm.getMinSelectionIndex();
            String description = "";
            boolean oneRowSelected = false;
            // Details are shown only for a single selected row; otherwise the document is cleared
            // to an empty string.
            if (lsm.getMaxSelectionIndex() == lsm.getMinSelectionIndex()) {
                description = (String) stModel.getValueAt(selectedRow, stModel.findColumn(m_resourceBundle.getString("Details")));
            }
            document.remove(0, document.getLength());
            document.insertString(0, description, null);
        } catch (Exception ex) {
        }
    }

    /**
     * Set the IDS for the alerts frame(internal frame and the popup menu),the alerts label
     * (on/off) and the alerts menu item.
     */
    private void setTestabilityIDs() {
        super.setTestabilityIDs(SpireWorkspaceIDsDefs.alertsCaption.getID(),
                SpireWorkspaceIDsDefs.alertsLabelCaptionClose.getID(),
                SpireWorkspaceIDsDefs.alertsPopupMenuCaption.getID(),
                SpireWorkspaceIDsDefs.alertsMenuItemUnDock.getID(),
                SpireWorkspaceIDsDefs.alertsMenuItemCaptionClose.getID(),
                SpireWorkspaceIDsDefs.alertsFrame.getID(),
                SpireWorkspaceIDsDefs.alertsPpupMenuFrame.getID(),
                SpireWorkspaceIDsDefs.alertsMenuItemDock.getID(),
                SpireWorkspaceIDsDefs.alertsMenuItemFrameClose.getID());

    }

    /**
     * This adapter shows the alerts popup menu when the table is right-clicked.
     */
    class TableRightClickedAdapter implements TableRightClickedListener {

        private STable bean = null;

        public TableRightClickedAdapter(STable bean) {
            this.bean = bean;
        }

        @Override
        public void dataChanged(TableRightClickedEvent e) {
            // No selected rows, then do not show
            if (e.selectedRows == null) {
                return;
            }

            // The menu is placed on the inner JTable of the clicked STable, at the click
            // coordinates.
            jPopupMenu.show(((STable) e.getSource()).getTable(), e.x, e.y);//Show the popupmenu
        }
    }
}
