package com.obnetia.spire.jobprogrammingapp.dex;

import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SJTTabbedPane;
import com.obnetia.spire.common.ui.beans.SJTTabbedPaneEvent;
import com.obnetia.spire.common.ui.beans.SJTTabbedPaneListener;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.jobprogrammingapp.GuiFeature;
import com.obnetia.spire.jobprogrammingapp.IJTGuiGuidelines;
import com.obnetia.spire.jobprogrammingapp.JTGuiDoc;
import com.obnetia.spire.jobprogrammingapp.JTGuiView;
import com.obnetia.spire.jobprogrammingapp.JTTabPage;
import com.obnetia.spire.jobprogrammingapp.JTTabPageExceptions;
import com.obnetia.spire.jobprogrammingapp.JTTabPageRegular;
import com.obnetia.spire.jobprogrammingapp.JTTabPageSingular;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * JTDexGuiView GUI object for the JT Job Programming App
 *
 */
public class JTDexGuiView extends JTGuiView implements IJTGuiGuidelines {

    static
    {
        Locale locale = Locale.getDefault();
        m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.jobprogrammingapp.lang.JTParamsRes", locale);
    }

    static   ResourceBundle m_resourceBundle;
    protected boolean m_forceActivatingFeature = false;
    protected boolean m_stateChanged = false;
    private JPanel jContentPane = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();
    private BorderLayout borderLayout2 = new BorderLayout();
    private JPanel jTopPanel = new JPanel();
    private BorderLayout borderLayout3 = new BorderLayout();
    private SJTTabbedPane tabbedPane = new SJTTabbedPane();
    private BorderLayout borderLayout4 = new BorderLayout();
    private JPanel jBottomPanel = new JPanel();
    private BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    private ArrayList tabNames = new ArrayList();

    /**
     * Constructor
     *
     * @throws HeadlessException Thrown when code that is dependent on a
     *             keyboard, display, or mouse is called in an environment that
     *             does not support a keyboard, display, or mouse.
     */
    public JTDexGuiView() throws HeadlessException {
        super();
        initialize();
    }

    /**
     * Constructor
     *
     * @param parent parent document for this view
     *
     * @throws HeadlessException Thrown when code that is dependent on a
     *             keyboard, display, or mouse is called in an environment that
     *             does not support a keyboard, display, or mouse.
     */
    public JTDexGuiView(JTGuiDoc parent) throws HeadlessException {
        super(parent);
        initialize();
    }

    /**
     * Constructor
     *
     * @param parent parent document for this view
     * @param owner owner frame for this view
     * @throws HeadlessException  Thrown when code that is dependent on a
     *             keyboard, display, or mouse is called in an environment that
     *             does not support a keyboard, display, or mouse.
     */
    public JTDexGuiView(JTGuiDoc parent, Frame owner) throws HeadlessException {
        super(parent, owner);
        initialize();
    }

    /**
     * Constructor
     *
     * @param parent parent document for this view
     * @param owner owner dialog for this view
     *
     * @throws HeadlessException Thrown when code that is dependent on a
     *             keyboard, display, or mouse is called in an environment that
     *             does not support a keyboard, display, or mouse.
     */
    public JTDexGuiView(JTGuiDoc parent, Dialog owner) throws HeadlessException {
        super(parent, owner);
        initialize();
    }

    private void initialize() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Add tab to the dialog
     *
     * @param tabDisplayName tab name
     * @param tabType tab type
     * @param tabIcon tab icon
     */
    public void addTab(String tabDisplayName,
                       int tabType,
                       String tabIcon) {
        // Tab names are unique: a second call with the same display key is ignored, so tab indexes
        // stay in first-added order.
        if(tabNames.contains(tabDisplayName)) {
            return;
        }
        tabNames.add(tabDisplayName);
        JTTabPage tabPage = null;

        // An unknown tabType leaves tabPage null, and a tab with a null component is still added
        // below.
        switch(tabType) {
        case REGULAR_TAB:
            tabPage = new JTTabPageRegular(this, tabType);
            logInfo("addTab - tabType = REGULAR_TAB; tabDisplayName = " +
                    tabDisplayName);
            break;
        case EXCEPTIONS_TAB:
            tabPage = new JTTabPageExceptions(this, tabType);
            logInfo("addTab - tabType = EXCEPTIONS_TAB; tabDisplayName = " +
                    tabDisplayName);
            break;
        case SIGNLE_FEATURE_TAB:
            tabPage = new JTTabPageSingular(this, tabType);
            logInfo("addTab - tabType = SIGNLE_FEATURE_TAB; tabDisplayName = " +
                    tabDisplayName);
            break;
        }
        // The name is a resource key, not literal text; ResourceBundle.getString throws
        // MissingResourceException for an unknown key rather than returning null, so the
        // empty-string fallback applies only to a null value.
        String display = m_resourceBundle.getString(tabDisplayName);
        if (null == display) {
            display = "";
        }
        ImageIcon icon = BAAUtils.loadImageIcon(tabIcon);
        tabbedPane.addTab(display,icon,tabPage);
        logInfo("addTab - after tabbedPane.addTab() ");
    }


    /**
     * Add feature to the dialog ( into a list at the tab page with the index
     * you specified
     *
     * @param feature the feature added
     * @param isSpd if the item operation is spd ( <code>true</code> ) or view ( <code>false</code> )
     * @param tabIndex tab number
     * @param rowIndex position inside the list
     */
    public void addFeature(GuiFeature feature,
                           boolean isSpd,
                           int tabIndex,
                           int rowIndex) {
        logInfo("addFeature - start ");
        // The cast assumes the tab was added through addTab; getComponentAt throws for an index
        // outside the tab range rather than returning null.
        JTTabPage tabPage = (JTTabPage)tabbedPane.getComponentAt(tabIndex);
        if(tabPage != null) {
            tabPage.addListItem(feature, isSpd, rowIndex);
            logInfo("after tabPage.addListItem() ");
        }
        logInfo("addFeature - start ");
    }

    /**
     * Add top feature to the dialog ( features added to the above panel )
     *
     * @param feature the feature added
     */
    public void addTopFeature(GuiFeature feature) {
        jTopPanel.add(feature);
    }

    /**
     * Add bottom feature to the dialog ( features added to the below panel )
     *
     * @param feature the feature added
     */
    public void addBottomFeature(GuiFeature feature) {
        jBottomPanel.add(feature, BorderLayout.WEST);
    }

    /**
     * Set active features inside a tab page
     *
     * @param tabIndex tab number
     * @param tabFeatures active features arrangement
     */
    public void setFeatures(int tabIndex, Vector tabFeatures) {
        JTTabPage tabPage = (JTTabPage)tabbedPane.getComponentAt(tabIndex);
        if(tabPage != null) {
            tabPage.setFeatures(tabFeatures);
        }
    }

    /**
     * Initialize the dialog
     *
     * @param jobNames names of jobs to be changed the data of
     * @param tabsFeaturesMap GUI info for each tab
     * @param isSpd if the item operation is spd ( <code>true</code> ) or view ( <code>false</code> )
     * @return Explain result status
     */
    public int init(String[] jobNames,
                    java.util.Hashtable tabsFeaturesMap,
                    boolean isSpd) {
        // With a single job the dialog is made non-resizable; with several jobs resizing is left
        // as it was, though frame_resized still forces the size.
        if(jobNames.length == 1) {
            setResizable(false);
        }
        JTTabPage tabPage;
        Object featuresColl;
        for(int tabIndex = 0; tabIndex < tabbedPane.getTabCount(); tabIndex++) {
            tabPage = (JTTabPage)tabbedPane.getComponentAt(tabIndex);
            // Features are looked up by the tab index written as a string, so the map keys must be
            // "0", "1", and so on; tabs without an entry are left uninitialized.
            featuresColl = tabsFeaturesMap.get(String.valueOf(tabIndex));
            if(featuresColl != null) {
                tabPage.init(jobNames, (Vector)featuresColl, isSpd);
            }
        }
        return 0;
    }

    /**
     * Initialize the first tab
     * @param jobNames names of jobs to be changed the data of
     * @param tabsFeaturesMap GUI info for each tab
     * @return status of the init action
     */
    public int initFirstTab(String[] jobNames,
                            Hashtable tabsFeaturesMap) {
        // Same single-job rule as init.
        if(jobNames.length == 1)
            setResizable(false);
        JTTabPage tabPage;
        Object featuresColl;

        // Requires at least one tab; with none, getComponentAt(0) throws.
        tabPage = (JTTabPage)tabbedPane.getComponentAt(0);
        featuresColl = tabsFeaturesMap.get(String.valueOf(0));
        if(featuresColl != null) {
            // The first tab is always initialized in view mode (isSpd false), whatever the caller
            // uses for the other tabs.
            tabPage.init(jobNames, (Vector)featuresColl, false);
        }
        return 0;
    }

    /**
     * Initialize all tabs except the first one
     *
     * @param jobNames names of jobs to be changed the data of
     * @param tabsFeaturesMap GUI info for each tab
     * @param isSpd if the item operation is spd ( <code>true</code> ) or view ( <code>false</code> )
     * @return status of the init action
     */
    public int initOtherTabs(String[] jobNames,
                             Hashtable tabsFeaturesMap,
                             boolean isSpd) {
        if(jobNames.length == 1)
            setResizable(false);
        JTTabPage tabPage;
        Object featuresColl;
        // Starts at 1 so that, together with initFirstTab, each tab is initialized exactly once.
        for(int tabIndex = 1; tabIndex < tabbedPane.getTabCount(); tabIndex++) {
            tabPage = (JTTabPage)tabbedPane.getComponentAt(tabIndex);
            featuresColl = tabsFeaturesMap.get(String.valueOf(tabIndex));
            if(featuresColl != null) {
                tabPage.init(jobNames, (Vector)featuresColl, isSpd);
            }
        }
        return 0;
    }

    /**
     * Enable/Disable the dialog buttons
     *
     * @param enableOK if enable the ok button ( <code>true</code> ) or disable ( <code>false</code> )
     * @param enableSubmit if enable the submit button ( <code>true</code> ) or disable ( <code>false</code> )
     */
    public void updateButtons(boolean enableOK, boolean enableSubmit) {
    }

    /**
     * Select the required feature in the required tab
     *
     * @param tabIndex tab number
     * @param rowIndex index of the item inside the list
     * @param columnIndex index of the coll inside the list
     * @param feature required feature
     */
    public void setActiveFeature(int tabIndex,
                                 int rowIndex,
                                 int columnIndex,
                                 GuiFeature feature) {
        // Raised for the duration of the programmatic selection so code reading
        // m_forceActivatingFeature can tell this change apart from a user click; it is reset at
        // the end, and an exception in between would leave it true.
        m_forceActivatingFeature = true;

        // A negative tab index skips the selection entirely; indexes at or above the tab count are
        // not checked and would fail inside the tabbed pane.
        if(tabIndex>-1) {
            tabbedPane.setSelectedIndex(tabIndex);
            JTTabPage tabPage = (JTTabPage)tabbedPane.getComponentAt(tabIndex);

            if(tabPage != null) {
                tabPage.setSelectedItem(rowIndex);
            }
        }

        m_forceActivatingFeature = false;
    }

    /**
     * Select the required feature row in the required tab
     *
     * @param tabIndex tab number
     * @param rowIndex index of the item inside the list
     */
    public void setSelectedFeature(int tabIndex,
                                   int rowIndex,
                                   int columnIndex) {
        if(tabIndex>-1) {
            JTTabPage tabPage = (JTTabPage)tabbedPane.getComponentAt(tabIndex);

            if(tabPage != null) {
                tabPage.setSelectedItem(rowIndex);
            }
        }
    }

    /**
     * Set new feature item values from the array
     *
     * @param tabIndex tab number
     * @param rowIndex index of the item inside the list
     * @param values new item values
     */
    public void setItemValues(int tabIndex,
                              int rowIndex,
                              String[] values) {
        if(tabIndex>-1) {
            JTTabPage tabPage = (JTTabPage)tabbedPane.getComponentAt(tabIndex);
            if(tabPage != null) {
                tabPage.setItemValues(rowIndex, values);
            }
        }
    }

    /**
     * Set new value in the required collum of the req row
     *
     * @param tabIndex tab number
     * @param rowIndex index of the item inside the list
     * @param columnIndex index of the deired collum
     * @param value new item value
     */
    public void setItemValues(int tabIndex,
                              int rowIndex,
                              int columnIndex,
                              String value) {
        if(tabIndex>-1) {
            JTTabPage tabPage = (JTTabPage)tabbedPane.getComponentAt(tabIndex);
            if(tabPage != null) {
                tabPage.setItemValues(rowIndex, columnIndex, value);
            }
        }
    }

    /**
     * Called when row selected at one of the tab pages
     *
     * @param rowIndex index of the row selected
     */
    public void rowSelected(int rowIndex) {
        // Get the selected tab
        int tabIndex = tabbedPane.getSelectedIndex();
        // Selection is reported to the document, which owns the decision; -1 as the column means
        // the whole row.
        m_doc.requestFeatureSelection(tabIndex,
                                      rowIndex,
                                      -1);
    }

    public void columnSelected(int rowIndex, int columnIndex) {
        // Get the selected tab
        int tabIndex = tabbedPane.getSelectedIndex();
        m_doc.requestFeatureSelection(tabIndex,
                                      rowIndex,
                                      columnIndex);
    }

    public boolean isEntireRowSelected() {
        return true;
    }

    public int getNumTabs() {
        return tabbedPane.getTabCount();
    }

    public int getSelectedColumn() {
        // Throws if no tab is selected, since the selected component is then null.
        JTTabPage tabPage = (JTTabPage)tabbedPane.getSelectedComponent();
        return tabPage.getSelectedColumnIndex();
    }
    //Component initialization
    private void jbInit() throws Exception  {
        setTitle(m_resourceBundle.getString("Job_Ticket_Editor_V"));

        getContentPane().setLayout( borderLayout1);

        // Closing is not done by the window itself; windowClosing hands it to the document through
        // requestTermination.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                frame_resized(e);
            }
        });
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                window_closing(e);
            }
        });
        // The content panel is pinned to 610 x 516 by size, minimum, maximum and preferred size
        // alike, so layouts cannot stretch it.
        jContentPane.setSize(610,516);
        jContentPane.setMinimumSize(new Dimension(610,516));
        jContentPane.setMaximumSize(new Dimension(610,516));
        jContentPane.setPreferredSize(new Dimension(610,516));
        jContentPane.setLayout( borderLayout2);
        jContentPane.setOpaque(true);
        jContentPane.setBackground( GUI_BODY_BACKGROUND_COLOR);
        // Tab switches are observed through the SJTTabbedPane listener, not a Swing
        // ChangeListener.
        tabbedPane.addListener(new SJTTabbedPaneListener() {
            public void activePaneChanged(SJTTabbedPaneEvent ev) {
                tabbedPane_stateChanged();
            }
        });
        jTopPanel.setLayout( borderLayout3);
        jTopPanel.setBackground( GUI_TOOLBAR_BACKGROUND_COLOR);
        jTopPanel.setPreferredSize(new Dimension(610,34));
        jBottomPanel.setLayout( borderLayout4);
        jBottomPanel.setBackground( GUI_APPLY_SECTION_BACKGROUND_COLOR);
        jBottomPanel.setPreferredSize(new Dimension(610,42));
        // The separator is configured but never added to any panel here.
        bHorizontalSeparator1.setMaximumSize(new Dimension(610,2));
        bHorizontalSeparator1.setBottomColor( GUI_SEPARATOR_BOTTOM_COLOR);
        bHorizontalSeparator1.setTopColor( GUI_SEPARATOR_TOP_COLOR);
        jContentPane.add(jTopPanel, BorderLayout.NORTH);
        jContentPane.add(tabbedPane,  BorderLayout.CENTER);
        jContentPane.add(jBottomPanel, BorderLayout.SOUTH);
    }

    public JPanel getMainPanel() {
        return this.jContentPane;
    }

    public static void main(String[] args) {
        // Builds a plain JTGuiView, not this class, so it shows none of the tabs set up here.
        JTGuiView myJTParamsGui = new JTGuiView();
        myJTParamsGui.showDialog();
    }

    /**
     * Guarded by m_stateChanged so that a selection change triggered while handling this one (for
     * example by requestFeatureSelection) returns at once instead of recursing. The flag is
     * cleared only on normal exit; an exception thrown here would leave it set and every later tab
     * change would be ignored.
     */
    void tabbedPane_stateChanged() {
        if(m_stateChanged) {
            return;
        }
        m_stateChanged = true;
        JTTabPage tabPage = (JTTabPage)tabbedPane.getSelectedComponent();
        int tabIndex = tabbedPane.getSelectedIndex();
        // Assumes every component in the tabbed pane is a JTTabPage and one is selected; with no
        // tabs the selected component is null and this throws.
        int rowIndex = tabPage.getSelectedRowIndex();
        int columnIndex = tabPage.getSelectedColumnIndex();
        // A row index of -1 means nothing is selected on the new tab, so no selection is forwarded
        // to the document.
        if(rowIndex>-1) {
            m_doc.requestFeatureSelection(tabIndex, rowIndex, columnIndex);
        }
        m_stateChanged = false;
    }

    // Keeps the window at a fixed size of 610 x 546
    void frame_resized(ComponentEvent e) {
        int height = e.getComponent().getHeight();
        int width = e.getComponent().getWidth();
        // Both branches set 610, so any width is forced back to 610; with height forced to 546,
        // the window is 610 x 546 after every resize.
        if(width > 610) {
            width = 610;
        } else if(width < 610) {
            width = 610;
        }
        if(height != 546) {
            height = 546;
        }
        // Calling setSize from within componentResized triggers another resize event; it stops
        // once the size already equals 610 x 546.
        e.getComponent().setSize(width, height);
    }

    void window_closing(WindowEvent e) {
        // Requests termination as Cancel; what that does is decided by the document.
        m_doc.requestTermination(JTGuiDoc.TERMINATE_CANCEL);
    }

    /**
     * OK and Cancel are delegated to the document, which returns the status code.
     */
    public int onOK(IDataDoc jtDexDataDoc) {
        return m_doc.okDEXPressed(jtDexDataDoc);
    }

    public int onOK(IDataDoc jtDexDataDoc, Map jobParams) {
        return m_doc.okDEXPressed(jtDexDataDoc,jobParams);
    }

    public int onCancel(){
        return m_doc.cancelDEXPressed();
    }

    public void loadSettings(String path) {
        m_doc.loadSettings(path);
    }

    public void storeSettings(String path) {
        m_doc.storeSettings(path);
    }
    
}
