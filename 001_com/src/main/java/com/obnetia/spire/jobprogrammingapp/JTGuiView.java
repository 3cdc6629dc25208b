/*
 * Builds and runs the job parameter editor dialog: a fixed-size window with a top strip, a tabbed
 * area of feature lists and a bottom bar with Submit, Save and Cancel buttons. The controller
 * calls addTab, addFeature, addTopFeature and addBottomFeature to fill it, then init to load each
 * tab's features. After that it pushes selections, values and button states in through the
 * setters. User actions go back the other way: tab changes, row or column picks, button presses
 * and window closing all become requestFeatureSelection or requestTermination calls on the
 * document held in m_doc.
 */
package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.spire.common.ui.beans.SJTTabbedPane;
import com.obnetia.spire.common.ui.beans.SJTTabbedPaneEvent;
import com.obnetia.spire.common.ui.beans.SJTTabbedPaneListener;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class JTGuiView extends JTGuiViewBase implements IJTGuiGuidelines
{
    /**
     * Loaded once per class, for the default locale at class-load time, and shared by every
     * instance. ResourceBundle.getBundle throws MissingResourceException if no bundle is found, so
     * the class cannot initialise without it.
     */
    static ResourceBundle m_resourceBundle;
    static
    {
        // Obtain locale
        Locale locale = Locale.getDefault();

        // Load the resource bundle
        m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.jobprogrammingapp.lang.JTParamsRes",locale);
    }

 	/**
 	 * True only while setActiveFeature is switching the tab and selecting the row; it is false
 	 * again before that method returns.
 	 */
 	protected boolean	m_forceActivatingFeature = 	false;
	/**
	 * Set for the length of one tabbedPane_stateChanged call, so a selection change raised while
	 * the document handles the request is ignored.
	 */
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
    private JPanel jButtonPanel = new JPanel();
    private BRoundButton cancelButton = new BRoundButton();
    private BRoundButton saveButton = new BRoundButton();
    private BRoundButton submitButton = new BRoundButton();

    public JTGuiView()
        throws HeadlessException
    {
        // Each constructor ends by building the components, after the superclass has stored the
        // document and owner.
        initialize();
    }

    public JTGuiView(JTGuiDoc doc)
        throws HeadlessException
    {
        super(doc);
        initialize();
    }

    public JTGuiView(JTGuiDoc doc,
                     Frame owner)
        	throws HeadlessException
    {
        super(doc,owner);
        initialize();
    }

    public JTGuiView(JTGuiDoc doc,
                     Dialog owner)
        throws HeadlessException
    {
        super(doc,owner);
        initialize();
    }

    /** Component initialization */
    private void  initialize()
    {
        try
        {
            // Layout comes first so the buttons exist before they are given their test names; any
            // exception is printed and leaves a partly built dialog.
            jbInit();
		    setGuiTestabilityNames();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

	private void setGuiTestabilityNames()
	{
		// Component names come from the shared ID definitions, so GUI tests can find each button
		// by name.
		cancelButton.setName(JobProgrammingIDsDefs.VIEW_cancelButton.getID());
		saveButton.setName(JobProgrammingIDsDefs.VIEW_saveButton.getID());
		submitButton.setName(JobProgrammingIDsDefs.VIEW_submitButton.getID());
	}

    /**
     * Tabs are numbered in the order of addTab calls, and that index is the tabIndex that
     * addFeature, setFeatures, init and the selection methods use. Type 0 creates a regular list
     * page and type 1 an exceptions page. The tab caption is looked up in the resource bundle
     * under tabDisplayName. The page and its tab button get GUI IDs built from the same key with
     * different control types.
     */
    public void addTab(String tabDisplayName,
                       int tabType,
                       String tabIcon)
    {
        JTTabPage tabPage = null;

        switch (tabType)
        {
            case 0:
        		tabPage = new JTTabPageRegular(this,tabType,getTabDisplayKey(tabDisplayName, GUICtrlInfo.TABLE_CTRL, ""));
                logInfo("addTab - tabType = REGULAR_TAB; tabDisplayName = "+tabDisplayName);
                break;
            case 1:
                tabPage = new JTTabPageExceptions(this,tabType);
                logInfo("addTab - tabType = EXCEPTIONS_TAB; tabDisplayName = "+tabDisplayName);
                break;
        }
        String display = m_resourceBundle.getString(tabDisplayName);
        if(display==null)
            display="";
        ImageIcon icon = BAAUtils.loadImageIcon(tabIcon);
        tabbedPane.addTab(display,icon,tabPage,getTabDisplayKey(tabDisplayName, GUICtrlInfo.TOGGLE_BUTTON_CTRL, ""));
        logInfo("addTab - after tabbedPane.addTab() ");

    }

    /**
     * Casts the component at tabIndex to JTTabPage and appends the feature as row rowIndex of that
     * page's list.
     */
    public void addFeature(GuiFeature feature,
                           boolean isSpd,
                           int tabIndex,
                           int rowIndex)
    {

        logInfo("addFeature - start ");
        JTTabPage tabPage = (JTTabPage)(tabbedPane.getComponentAt(tabIndex));

        if (tabPage != null)
        {
            tabPage.addListItem(feature,isSpd,rowIndex);
            logInfo("after tabPage.addListItem() ");
        }
		logInfo("addFeature - start ");

    }

    public void addTopFeature(GuiFeature feature)
    {
        // The top panel uses a BorderLayout with no constraint given, so each feature added here
        // goes to its centre.
        jTopPanel.add(feature);
    }

    public void addBottomFeature(GuiFeature feature)
    {
        jBottomPanel.add(feature,BorderLayout.CENTER);
    }

    /**
     * Replaces the feature collection of one tab page, leaving other tabs as they were.
     */
    public void setFeatures(int tabIndex,
                            Vector tabFeatures)
    {
        JTTabPage tabPage = (JTTabPage)tabbedPane.getComponentAt(tabIndex);
        if (tabPage != null)
            tabPage.setFeatures(tabFeatures);
    }

    /**
     * Called after all tabs exist. tabsFeaturesMap is keyed by the tab index as a string, for
     * example "0" for the first tab. A tab with no entry keeps the state it already has. A single
     * job makes the window non-resizable. The return value is always 0 here.
     */
    public int init(String[] jobNames,
                    Hashtable tabsFeaturesMap,
                    boolean isSpd)
    {
       	// Set GuiView design
		if (jobNames.length == 1)
			setResizable(false);


        //Set all tab pages
        for (int tabIndex = 0; tabIndex < tabbedPane.getTabCount(); tabIndex ++)
        {
            JTTabPage tabPage = (JTTabPage)tabbedPane.getComponentAt(tabIndex);
            Object featuresColl = tabsFeaturesMap.get(String.valueOf(tabIndex));
            if (featuresColl != null)
                tabPage.init(jobNames,(Vector)featuresColl,isSpd);
        }
        return 0;
    }

    /**
     * enableOK drives the Save button, because the OK action of this dialog is Save.
     */
    public void updateButtons(boolean enableOK,
                              boolean enableSubmit)
    {
        saveButton.setEnabled(enableOK);
        submitButton.setEnabled(enableSubmit);
    }

    /**
     * A negative tabIndex means no tab and does nothing; columnIndex is not used, because
     * selection here is row-based.
     */
    public void setSelectedFeature(int tabIndex,
                                   int rowIndex,
                                   int columnIndex)
    {
     	if (tabIndex > -1)
		{
            JTTabPage tabPage = (JTTabPage)tabbedPane.getComponentAt(tabIndex);
			if (tabPage != null)
				tabPage.setSelectedItem(rowIndex);
		}
    }

    /**
     * Unlike setSelectedFeature, this also brings the tab to the front before it selects the row.
     */
    public void setActiveFeature(int tabIndex,
                                int rowIndex,
                                int columnIndex,
                                GuiFeature feature)
    {

      	// Turn on flag while the feature is being activated
		m_forceActivatingFeature = true;

		if (tabIndex > -1)
		{
			tabbedPane.setSelectedIndex(tabIndex);
	        JTTabPage tabPage = (JTTabPage)tabbedPane.getComponentAt(tabIndex);
			if (tabPage != null)
				tabPage.setSelectedItem(rowIndex);
		}

		// Turn off flag
		m_forceActivatingFeature = false;
    }

    /**
     * Sets a whole row of values; the overload below sets one cell.
     */
    public void setItemValues(int tabIndex,
                              int rowIndex,
                              String[] values)
    {
     	if (tabIndex > -1)
		{
            JTTabPage tabPage = (JTTabPage)tabbedPane.getComponentAt(tabIndex);
			if (tabPage != null)
				tabPage.setItemValues(rowIndex,values);
		}

    }

    public void setItemValues(int tabIndex,
                              int rowIndex,
                              int columnIndex,
                              String value)
    {
     	if (tabIndex > -1)
		{
            JTTabPage tabPage = (JTTabPage)tabbedPane.getComponentAt(tabIndex);
			if (tabPage != null)
				tabPage.setItemValues(rowIndex,columnIndex,value);
		}

    }

    /**
     * Works with the tab that is showing now, and passes -1 as the column.
     */
    public void rowSelected(int rowIndex)
    {
        int tabIndex = tabbedPane.getSelectedIndex();

        m_doc.requestFeatureSelection(tabIndex,rowIndex,-1);
    }

    public void columnSelected(int rowIndex,
                               int columnIndex)
    {
        int tabIndex = tabbedPane.getSelectedIndex();

        m_doc.requestFeatureSelection(tabIndex,rowIndex,columnIndex);
    }

    /**
     * Always true: this view selects whole rows.
     */
    public boolean isEntireRowSelected()
    {
        return true;
    }

    public int getNumTabs()
    {
        return tabbedPane.getTabCount();
    }

    /**
     * Reads the column from the page on the tab that is showing now.
     */
    public int getSelectedColumn()
    {
        JTTabPage tabPage = (JTTabPage)tabbedPane.getSelectedComponent();

        return tabPage.getSelectedColumnIndex();
    }

    private void  jbInit()
        throws Exception
    {

	    // The title, like the button captions below, comes from the resource bundle, so every key
	    // must be in it.
	    setTitle(m_resourceBundle.getString("Job_Ticket_Editor_V"));
        getContentPane().setLayout(borderLayout1);
        setContentPane(jContentPane);
        // Closing is left to the window listener, which asks the document to terminate with cancel
        // instead of hiding the window directly.
        setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                frame_resized(e);
            }
        });
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                window_closing(e);
            }
        });

        // Content is pinned to 610x516, and frame_resized holds the window itself at 610x546.
        jContentPane.setSize(610,516);
        jContentPane.setMinimumSize(new Dimension(610,516));
        jContentPane.setMaximumSize(new Dimension(610,516));
        jContentPane.setPreferredSize(new Dimension(610,516));
        jContentPane.setLayout(borderLayout2);
        jContentPane.setOpaque(true);
        jContentPane.setBackground(GUI_BODY_BACKGROUND_COLOR);

        // A tab switch can select a row on the new page, so the document is told about it through
        // tabbedPane_stateChanged.
        tabbedPane.addListener(new SJTTabbedPaneListener() {
            public void activePaneChanged(SJTTabbedPaneEvent ev)
            {
                tabbedPane_stateChanged();
            }
        });
        
        jTopPanel.setLayout(borderLayout3);
        jTopPanel.setBackground(GUI_TOOLBAR_BACKGROUND_COLOR);
        jTopPanel.setPreferredSize(new Dimension(610,24));

        jBottomPanel.setLayout(borderLayout4);
        jBottomPanel.setBackground(GUI_APPLY_SECTION_BACKGROUND_COLOR);
        jBottomPanel.setPreferredSize(new Dimension(610,42));

        bHorizontalSeparator1.setMaximumSize(new Dimension(610,2));
        bHorizontalSeparator1.setBottomColor(GUI_SEPARATOR_BOTTOM_COLOR);
        bHorizontalSeparator1.setTopColor(GUI_SEPARATOR_TOP_COLOR);
        jButtonPanel.setMaximumSize(new Dimension(283,40));
        jButtonPanel.setMinimumSize(new Dimension(283,40));
        jButtonPanel.setPreferredSize(new Dimension(283,40));
        jButtonPanel.setBackground(GUI_APPLY_SECTION_BACKGROUND_COLOR);
        // With a null layout the buttons are placed by absolute coordinates. Each is 85 wide with
        // an 8 pixel gap: 0+85+8=93 and 93+85+8=186. The last button ends at 271, inside the
        // 283-wide panel.
        jButtonPanel.setLayout(null);
        submitButton.setText(m_resourceBundle.getString("Submit"));
        submitButton.setLocation(0,10);
        submitButton.setSize(85,20);
        submitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                submitButton_actionPerformed(e);
            }
        });

        saveButton.setText(m_resourceBundle.getString("Save"));
        saveButton.setLocation(93,10);
        saveButton.setSize(85,20);
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                saveButton_actionPerformed(e);
            }
        });

        cancelButton.setText(m_resourceBundle.getString("Cancel"));
        cancelButton.setLocation(186,10);
        cancelButton.setSize(85,20);
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelButton_actionPerformed(e);
            }
        });

        jContentPane.add(jTopPanel,BorderLayout.NORTH);
        jContentPane.add(tabbedPane,BorderLayout.CENTER);
        jContentPane.add(jBottomPanel,BorderLayout.SOUTH);
        jBottomPanel.add(bHorizontalSeparator1,BorderLayout.NORTH);
        jBottomPanel.add(jButtonPanel,BorderLayout.EAST);
        jButtonPanel.add(submitButton);
        jButtonPanel.add(saveButton);
        jButtonPanel.add(cancelButton);
    }

    /**
     * Shows the dialog on its own, with no document attached.
     */
    public static void main(String[] args)
    {
        JTGuiView dlg = new JTGuiView();
        dlg.showDialog();
    }

    void tabbedPane_stateChanged() {
	
		// Guard against re-entrant selection changes
		if (!m_stateChanged)
		{
			m_stateChanged = true;

            // The document is asked to select only when the new page already has a row selected
            // (rowIndex above -1).
            JTTabPage tabPage = (JTTabPage)tabbedPane.getSelectedComponent();
            int tabIndex = tabbedPane.getSelectedIndex();
            int rowIndex = tabPage.getSelectedRowIndex();
            int columnIndex = tabPage.getSelectedColumnIndex();

            if (rowIndex > -1)
				m_doc.requestFeatureSelection(tabIndex,rowIndex,columnIndex);

			m_stateChanged = false;
        }
	}

    /**
     * Snaps the window back to 610x546 after any resize. For example, a drag to 800x600 is reset
     * to 610x546.
     */
    void frame_resized(ComponentEvent e) {
        int height = e.getComponent().getHeight();
        int width = e.getComponent().getWidth();
        if (width > 610)
            width = 610;
        else if(width <610)
            width=610;
        if(height != 546)
            height = 546;
        e.getComponent().setSize(width,height);
    }

    void window_closing(WindowEvent e) {
        // Window close and the Cancel button make the same termination request.
        m_doc.requestTermination(JTGuiDoc.TERMINATE_CANCEL);
    }

    void submitButton_actionPerformed(ActionEvent e) {
        m_doc.requestTermination(JTGuiDoc.TERMINATE_SUBMIT);
    }

    void saveButton_actionPerformed(ActionEvent e) {
        // Save passes 0 as the termination code, where Submit and Cancel pass named JTGuiDoc
        // constants.
        m_doc.requestTermination(0);
    }

    void cancelButton_actionPerformed(ActionEvent e) {
        m_doc.requestTermination(JTGuiDoc.TERMINATE_CANCEL);
    }


}
