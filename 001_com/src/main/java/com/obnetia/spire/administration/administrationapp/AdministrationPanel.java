/*
 * Builds the administration window: a list panel on the west and, in the center, a card stack of
 * item panels, one per entry in the ViewItems group of a GUI description file. A selection in the
 * list goes to changeItemPanel, which first asks the shown panel whether it can be left, then
 * switches cards and calls initData on the new panel. Group added or modified events from the
 * CONFIGURATION and ADMINISTRATION doc beans reload the shown panel when it is interested in that
 * group. initView must run before open, navigation or the close checks, because it sets m_parent
 * and m_listPanel and fills the item vector. Both initView and open wait up to 7000 ms for
 * ADMINISTRATION data before going on.
 */
package com.obnetia.spire.administration.administrationapp;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.utils.javautils.ReflectWrapper;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.ResourceCenterDocBean;
import com.obnetia.spire.spireutils.docmanager.SecurityDocBean;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * AdministrationPanel shows the administration list and the panel of the selected item.
 */
public class AdministrationPanel extends JPanel implements DocManagerDefs {
    /**
     * Display texts come from this bundle through each item's DISPLAY_KEY attribute; a missing key
     * throws inside the per-item try in initView, and that item is left out.
     */
    protected ResourceBundle m_resourceBundle;

    protected BorderLayout borderLayout1 = new BorderLayout();
    protected JPanel viewItemsJPanel = new JPanel();
    /**
     * Cards are named by item key; "None" is the empty card added by jbInit.
     */
    protected CardLayout cardLayout1 = new CardLayout();
    protected JPanel emptyJPanel = new JPanel();

    /**
     * Set by initView and reused by open as the dialog that gets the wait cursor.
     */
    public Dialog m_parent = null;

    /**
     * Parameter and attribute names read from the GUI description file in initView.
     */
    private static final String LIST_PANEL_PARAM_NAME = "ListPanelClassName";
    private static final String VIEW_ITEMS_GROUP_NAME = "ViewItems";
    private static final String TITLE_ONLY = "TitleOnly";
    private static final String IS_ADMIN = "IsAdmin";
    private static final String DISPLAY_KEY = "DISPLAY_KEY";
    private static final String FLOW_NAME = "FlowName";
    private static final String DEFEATURE_NAME = "DefeatureName";
    /**
     * AdmItems in file order, holding only the items that passed the defeature check; this order
     * drives setNextItem and setPrevItem.
     */
    Vector m_viewItemVector = new Vector();

    AbstractAdministrationListPanel m_listPanel = null;
    /**
     * An empty string means no flow: initView and open then select the first list item. Otherwise
     * initView steps through setNextItem.
     */
    String m_selectedFlow = "";
    /**
     * Only changeItemPanel assigns this; it may be a title-only item, whose panel is null.
     */
    AdmItem m_selectedAdmItem = null;
    /**
     * Permission result from the last check; open compares against it so panels are toggled only
     * when the permission changes.
     */
    boolean m_isAdminEnabled;

    IDataGroup m_itemsGroup;

    public ConfigurationDocBean configurationDocBean = null;
    public AdministrationDocBean administrationDocBean = null;
    public ResourceCenterDocBean resourceCenterDocBean = null;

    // Listeners for several group Modify & Insert events.
    // CONFIGURATION modify & Insert
    protected ConfigurationChangedListener m_configurationChangedListener = new ConfigurationChangedListener();
    protected ConfigurationAddedListener m_configurationAddedListener = new ConfigurationAddedListener();

    // ADMINISTRATION modify & Insert
    protected AdministrationAddedListener m_administrationAddedListener = new AdministrationAddedListener();

    /**
     * Cleared before each wait and set true by AdministrationAddedListener, which runs on the doc
     * bean's event thread; that is why the accessors are synchronized.
     */
    private boolean dataInitialized;
    /**
     * While true, changeItemPanel switches panels without calling canLeave or leave on the current
     * one.
     */
    protected boolean m_calledFromOpen = false;

    /**
     * Method AdministrationPanel
     *
     * @param resourceBundle
     */
    public AdministrationPanel(ResourceBundle resourceBundle) {
        m_resourceBundle = resourceBundle;

        try {
            // Layout is built first. If a doc bean lookup or cast fails, the exception is printed
            // and no later listener is registered.
            jbInit();
            //Load the DocBeans from DocManager here.
            //These are used to wait for Data Initialization to finish in initView()
            configurationDocBean = (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION");
            administrationDocBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");
            resourceCenterDocBean = (ResourceCenterDocBean)DocManager.GetDocBean("RESOURCE_CENTER");

            //Add all GroupModifiedListeners to respective DocBeans
            configurationDocBean.addGroupModifiedListener(m_configurationChangedListener);
            // Modified ADMINISTRATION groups share the configuration handler; only added
            // ADMINISTRATION groups use a separate listener.
            administrationDocBean.addGroupModifiedListener(m_configurationChangedListener);

            //Add all GroupInserted Listeners to respective DocBeans
            configurationDocBean.addGroupAddedListener(m_configurationAddedListener);
            // This listener also ends the data wait, because it sets dataInitialized.
            administrationDocBean.addGroupAddedListener(m_administrationAddedListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setDefBackground(Color color) {
        // A null color is ignored. Only the card area and the empty card are colored, not the list
        // panel.
        if (color != null) {
            viewItemsJPanel.setBackground(color);
            emptyJPanel.setBackground(color);
        }
    }

    // synchronized methods : Action to set, and get the status of our data Initialization
    private synchronized void setDataInitialized(boolean b) {
        dataInitialized = b;
        System.err.println("setDataInitialized called " + dataInitialized + " " + System.currentTimeMillis());
    }

    private synchronized boolean isDataInitialized() {
        return dataInitialized;
    }

    // parent is the Dialog whose cursor is set while waiting for data initialization.
    private void waitDataInitialization(Dialog parent) {
        // If both beans already report all data ready, it returns at once and the cursor is left
        // unchanged.
        if (configurationDocBean.isAllReady() && administrationDocBean.isAllReady())
            return;
        System.err.println("configurationDocBean ready " + configurationDocBean.isAllReady());
        System.err.println("administrationDocBean ready " + administrationDocBean.isAllReady());
        //set cursor of the modal-dialog to WAIT_CURSOR.
        parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Reset before sleeping so that only an ADMINISTRATION added event arriving after this
        // point ends the wait early.
        setDataInitialized(false);

        //Wait up to 14 * 500 milliseconds for the ADMINISTRATION groups to be received.
        for (int i = 0; i < 14; i++) {
            try {
                Thread.sleep(500);
                if (this.isDataInitialized())
                    break;
            } catch (Exception ex) {
            }
        }
        //turn the modal cursor back to default.
        parent.setCursor(Cursor.getDefaultCursor());
    }

    /**
     * AdministrationPanel initialization.
     *
     * @param guiXMPFile File with panel GUI description.
     * @param parent Dialog owner.
     */
    public void initView(String guiXMPFile, Dialog parent) {
        System.err.println("initView started " + System.currentTimeMillis());
        waitDataInitialization(parent);
        System.err.println("after waitDataInitialization " + System.currentTimeMillis());

        DefeatureDocBean defeatureDocBean = DefeatureDocBean.getInstance();
        // Items whose DefeatureName is not a key of this map are left out of the list and the card
        // stack.
        Hashtable defeatureMap = defeatureDocBean.getDefeatureInfo();

        try {
            m_parent = parent;
            IDataDoc guiDataDoc = DataDocUtils.loadFromClassPath(guiXMPFile);

            IDataGroup body = guiDataDoc.getBody();

            IDataParam listPanelParam = body.getIDataParamByName(LIST_PANEL_PARAM_NAME);

            String className = listPanelParam.getStringValue();
            // The list panel class is named by the ListPanelClassName parameter and created by
            // reflection; its flow is set before any item is added.
            m_listPanel = (AbstractAdministrationListPanel) ReflectWrapper.getObjectValue(className, null, null);
            m_listPanel.setCurrentFlow(m_selectedFlow);

            add(m_listPanel, BorderLayout.WEST);

            // Every list selection goes to changeItemPanel, which may refuse and reselect the
            // previous item.
            m_listPanel.addviewItemSelectedListener(new ViewItemSelectedListener() {
                public void viewItemSelected(ViewItemSelectedEvent e){
                    changeItemPanel(e);
                }
            });

            // Each item panel is created with the owner dialog as its only constructor argument,
            // matching AbstractAdministrationItemPanel(Dialog).
            Class[] classes = {Dialog.class};
            Object[] objects = {parent};

            boolean isAdminEnabled = isAdminItemsEnable();
            m_isAdminEnabled = isAdminEnabled;

            IDataGroup itemsGroup = body.getIDataGroupByName(VIEW_ITEMS_GROUP_NAME);
            m_itemsGroup = itemsGroup;
            // Rewound so that nextIDataParam starts from the first item parameter; it returns null
            // after the last one, which ends the loop.
            itemsGroup.rewind();

            IDataParam param = itemsGroup.nextIDataParam();

            while (param != null) {
                // Any exception, such as a bad class name or a missing bundle key, skips only this
                // item; the rest are still built.
                try {
                    String keyName = param.getName();
                    String itemClassName = param.getStringValue();
                    String displayKey = param.getAttribute(DISPLAY_KEY);

                    String titleStr = param.getAttribute(TITLE_ONLY);
                    // Boolean(String) is true only for "true" in any letter case, so "TRUE" gives
                    // true, and "yes" or a missing attribute give false.
                    boolean titleOnly = (new Boolean(titleStr)).booleanValue();

                    String flowName = param.getAttribute(FLOW_NAME);
                    // A missing FlowName becomes "", so the item is shown in every flow.
                    if (flowName == null)
                        flowName = "";

                    // Items stay admin items unless IsAdmin is read and says otherwise; title-only
                    // items never read the attribute.
                    boolean isAdminItem = true, hasFeature = true;
                    String defeatureName = param.getAttribute(DEFEATURE_NAME);

                    // Items with no DefeatureName are always included.
                    if (defeatureName != null)
                        hasFeature = defeatureMap.containsKey(defeatureName);

                    if (hasFeature) {
                        String displayStr = m_resourceBundle.getString(displayKey);
                        AbstractAdministrationItemPanel itemPanel = null;
                        if (!titleOnly) {
                            // Title-only items get no panel and no card, so their AdmItem holds a
                            // null panel.
                            itemPanel = (AbstractAdministrationItemPanel) ReflectWrapper.getObjectValue(itemClassName, classes, objects);
                            viewItemsJPanel.add(keyName, itemPanel);
                            try {
                                String isAdminStr = param.getAttribute(IS_ADMIN);
                                // A missing IsAdmin attribute gives false, so the panel is never
                                // disabled here nor toggled later by open.
                                isAdminItem = (new Boolean(isAdminStr)).booleanValue();

                                if (isAdminItem && !isAdminEnabled)
                                    itemPanel.disableItems();
                            } catch (Exception adminException) {
                            }
                        }

                        // The item goes into the list panel and the vector in the same order, so
                        // list position and vector index agree.
                        AdmItem item = new AdmItem(itemPanel, flowName, keyName, displayStr, titleOnly, isAdminItem);
                        m_listPanel.addViewItem(item);
                        m_viewItemVector.addElement(item);
                    }
                } catch (Exception itemException) {
                }
                param = itemsGroup.nextIDataParam();
            }

            // For example, with flow "f2" and nothing selected yet, setNextItem picks element 0
            // whatever its flow.
            if (m_selectedFlow.length() == 0)
                m_listPanel.selectFirstItem();
            else
                setNextItem();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true unless the SECURITY permissions hold AdminOptions as Boolean false. A missing
     * bean, a missing table or entry, and any exception (such as a non-Boolean value) all leave it
     * true.
     */
    protected boolean isAdminItemsEnable() {
        boolean enable = true;

        try {
            SecurityDocBean securityDocBean = (SecurityDocBean) DocManager.GetDocBean("SECURITY");
            if (securityDocBean != null) {
                Hashtable tablePermitions = securityDocBean.GetPermitions();
                if (tablePermitions != null) {
                    Object value = tablePermitions.get("AdminOptions");
                    if (value != null && !((Boolean) value).booleanValue())
                        enable = false;
                }
            }
        } catch (Exception e) {
        }

        return enable;
    }

    /**
     * Apply path: with no selected panel it returns true. Otherwise canLeave decides, and leave
     * stores the panel's data only when it agrees.
     */
    public boolean canClose() {
        boolean canClose = true;

        if (m_selectedAdmItem != null && m_selectedAdmItem.m_itemPanel != null) {
            canClose = m_selectedAdmItem.m_itemPanel.canLeave();

            if (canClose)
                m_selectedAdmItem.m_itemPanel.leave();
        }

        return canClose;
    }

    /**
     * Close-button path: the same as canClose, but asks canLeaveByCancel; leave still runs when it
     * returns true.
     */
    public boolean canCloseByCancel() {
        boolean canClose = true;

        if (m_selectedAdmItem != null && m_selectedAdmItem.m_itemPanel != null) {
            canClose = m_selectedAdmItem.m_itemPanel.canLeaveByCancel();

            if (canClose)
                m_selectedAdmItem.m_itemPanel.leave();
        }

        return canClose;
    }

    public void clearInfo() {
        // Every item that has a panel is cleared, not only the shown one.
        for (int i = 0; i < m_viewItemVector.size(); i++) {
            AdmItem item = ((AdmItem) m_viewItemVector.elementAt(i));
            if (!item.m_titleOnly && item.m_itemPanel != null) {
                item.m_itemPanel.clearInfo();
            }
        }
    }

    public void open() {
        // Set before the wait and the selection so that selectFirstItem does not ask the shown
        // panel canLeave.
        m_calledFromOpen = true;
        waitDataInitialization(m_parent);
        boolean isAdminEnabled = isAdminItemsEnable();

        // Panels are toggled only when the permission changed since the last check, and only items
        // marked as admin are touched.
        if (isAdminEnabled != m_isAdminEnabled) {
            m_isAdminEnabled = isAdminEnabled;
            for (int i = 0; i < m_viewItemVector.size(); i++) {
                AdmItem item = ((AdmItem) m_viewItemVector.elementAt(i));
                if (!item.m_titleOnly && item.m_itemPanel != null && item.m_isAdmin) {
                    if (!isAdminEnabled)
                        item.m_itemPanel.disableItems();
                    else
                        item.m_itemPanel.enableItems();
                }
            }
        }
        if (m_selectedFlow.length() == 0)
            m_listPanel.selectFirstItem();

        m_calledFromOpen = false;
    }

    public void setCurrentFlow(String flowName) {
        // Only stores the flow; the list panel gets it at initView, and navigation uses it from
        // then on.
        m_selectedFlow = flowName;
    }

    public void setListPanelCurrentFlow(String flowName) {
        m_listPanel.setCurrentFlow(m_selectedFlow);
    }

    /**
     * Returns the first item whose key equals keyName, or null if none does.
     */
    public AdmItem getItem(String keyName) {
        AdmItem resItem = null;

        for (int i = 0; i < m_viewItemVector.size(); i++) {
            AdmItem item = (AdmItem) m_viewItemVector.elementAt(i);
            if (item.m_keyName.equals(keyName)) {
                resItem = item;
                break;
            }
        }

        return resItem;
    }

    /**
     * Moves to the next item, going down the vector from the selected one, that has no flow or the
     * current flow. For example, with items A(""), B("f1"), C("f2") and D(""), A selected and flow
     * "f2", B is skipped and C is chosen. If nothing later matches, the selection stays. With
     * nothing selected it picks element 0.
     */
    public void setNextItem() {
        if (m_selectedAdmItem != null) {
            int index = getItemIndex(m_selectedAdmItem.m_keyName);

            for (int i = index + 1; i < m_viewItemVector.size(); i++) {
                AdmItem item = (AdmItem) m_viewItemVector.elementAt(i);
                if (item.m_flowName.length() == 0 || m_selectedFlow.equals(item.m_flowName)) {
                    changeSelection(item.m_keyName);
                    break;
                }
            }
        } else if (m_viewItemVector.size() > 0) {
            AdmItem item = (AdmItem) m_viewItemVector.elementAt(0);
            changeSelection(item.m_keyName);
        }
    }

    /**
     * Returns the first matching index, or 0 when no key matches.
     */
    protected int getItemIndex(String keyName) {
        int value = 0;

        for (int i = 0; i < m_viewItemVector.size(); i++) {
            AdmItem item = (AdmItem) m_viewItemVector.elementAt(i);
            if (item.m_keyName.equals(keyName)) {
                value = i;
                break;
            }
        }

        return value;
    }

    /**
     * Mirror of setNextItem going toward index 0. With nothing selected it does nothing.
     */
    public void setPrevItem() {
        if (m_selectedAdmItem != null) {
            int index = getItemIndex(m_selectedAdmItem.m_keyName);
            for (int i = index - 1; i >= 0; i--) {
                AdmItem item = (AdmItem) m_viewItemVector.elementAt(i);
                if (item.m_flowName.length() == 0 || m_selectedFlow.equals(item.m_flowName)) {
                    changeSelection(item.m_keyName);
                    break;
                }
            }
        }
    }

    /**
     * changeItemPanel returns the old key if the shown panel refuses to be left, so the list is
     * set to whichever item is actually shown.
     */
    protected void changeSelection(String keyName) {
        keyName = changeItemPanel(keyName);
        m_listPanel.selectItem(keyName);
    }

    /**
     * The returned key is not needed here, because on refusal changeItemPanel itself resets the
     * list selection.
     */
    protected void changeItemPanel(ViewItemSelectedEvent e) {
        changeItemPanel(e.getKeyName());
    }

    /**
     * Shows the panel of the given item if the current panel can be left.
     *
     * @param keyName key of the item to show
     *
     * @return key of the item that is shown afterwards
     */
    protected String changeItemPanel(String keyName) {
        String resKeyName = keyName;

        // The leave check is skipped while open runs and when the shown item has no panel.
        if (!m_calledFromOpen && m_selectedAdmItem != null && m_selectedAdmItem.m_itemPanel != null) {
            boolean canLeave = m_selectedAdmItem.m_itemPanel.canLeave();
            if (!canLeave) {
                // Puts the list selection back on the old item, so the list does not show an item
                // whose panel was never opened.
                m_listPanel.selectItem(m_selectedAdmItem.m_keyName);
                resKeyName = m_selectedAdmItem.m_keyName;
                return resKeyName;
            }

            // Stores the old panel's data before its card is hidden.
            m_selectedAdmItem.m_itemPanel.leave();
        }

        // CardLayout.show does nothing for a name with no card, so choosing a title-only item
        // keeps the previous card visible while m_selectedAdmItem becomes that item.
        this.cardLayout1.show(this.viewItemsJPanel, keyName);
        m_selectedAdmItem = getItem(keyName);
        // initData runs on each switch, so a panel reloads its data every time it is shown.
        if (m_selectedAdmItem.m_itemPanel != null)
            m_selectedAdmItem.m_itemPanel.initData(this);

        return resKeyName;
    }

    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        this.viewItemsJPanel.setLayout(cardLayout1);
        // The "None" card is added first, so CardLayout shows it until an item is selected.
        this.viewItemsJPanel.add("None", emptyJPanel);
        this.add(viewItemsJPanel, BorderLayout.CENTER);
    }

    /**
     * For each modified group that the shown panel is interested in, that panel's initData runs
     * again, so several such groups in one event mean several reloads. An exception stops the loop
     * quietly.
     */
    protected void configurationChanged(GroupModifiedEvent event) {

        if (event != null) {
            Vector groupsVector = event.GetModifiedGroups();
            if (groupsVector != null) {
                Enumeration en = groupsVector.elements();
                try {
                    while (en.hasMoreElements()) {
                        IDataGroup group = (IDataGroup) en.nextElement();
                        String name = group.getName();

                        if (m_selectedAdmItem != null && m_selectedAdmItem.m_itemPanel != null
                                && m_selectedAdmItem.m_itemPanel.interestedInGroup(name)) {
                            m_selectedAdmItem.m_itemPanel.initData(this);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Same as configurationChanged for added groups, except that exceptions are printed.
     */
    protected void configurationAdded(GroupAddedEvent event) {
        System.err.println("configurationAdded started " + System.currentTimeMillis());
        if (event != null) {
            Vector groupsVector = event.GetAddedGroups();
            if (groupsVector != null) {
                Enumeration en = groupsVector.elements();
                try {
                    while (en.hasMoreElements()) {
                        IDataGroup group = (IDataGroup) en.nextElement();
                        String name = group.getName();
                        if (m_selectedAdmItem != null && m_selectedAdmItem.m_itemPanel != null
                                && m_selectedAdmItem.m_itemPanel.interestedInGroup(name)) {
                            m_selectedAdmItem.m_itemPanel.initData(this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        System.err.println("configurationAdded ended " + System.currentTimeMillis());
    }

    //
    // LISTENERS for CONFIGURATION & ADMINISTRATION changes
    //
    class ConfigurationChangedListener implements GroupModifiedListener {
        /**
         * Method names follow the doc manager interfaces: dataGroup for modified groups, DataGroup
         * for added groups.
         */
        public void dataGroup(GroupModifiedEvent e) {
            AdministrationPanel.this.configurationChanged(e);
        }
    }

    class ConfigurationAddedListener implements GroupAddedListener {
        public void DataGroup(GroupAddedEvent e) {
            AdministrationPanel.this.configurationAdded(e);
        }
    }

    class AdministrationAddedListener implements GroupAddedListener {
        /**
         * Handles added ADMINISTRATION groups and marks the data as initialized.
         *
         * @param e GroupAddedEvent
         */
        public void DataGroup(GroupAddedEvent e) {
            System.err.println("AdministrationAddedListener DataGroup called " + administrationDocBean.isAllReady());
            // The shown panel is reloaded before the flag is set, so its data is refreshed before
            // the wait in waitDataInitialization can end.
            AdministrationPanel.this.configurationAdded(e);
            AdministrationPanel.this.setDataInitialized(true);
        }
    }
}
