/*
 * Builds and runs a Swing job-queue monitor that bCenter hosts through the BApplication interface.
 * The window has a device filter list on the left, five job tables spread over four tabs, a strip
 * showing the selected job's steps, and a toolbar. initApp must run first: it creates the toolbar
 * arrays, tables, step labels and buttons that every listener method reads, and sets appReady so
 * updateAppStatus starts refreshing. Selection, focus and tab changes all lead to initPanels, and
 * selections and refreshes also pass through setStatus, which rebuilds the tbStatus flags from
 * TB_STATUS and pushes them to the buttons. Toolbar clicks are decoded from "TB_<index>" commands
 * and forwarded to bCenter as job operations, while a 50 ms timer refreshes the progress cells of
 * the first table; closeApp detaches the listeners and drops references.
 */
package com.obnetia.brisque.javaFE.qm;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BToolBar;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BApplicationAdapter;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BClientConstants;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.appclient.Device;
import com.obnetia.brisque.javaFE.appclient.Devices;
import com.obnetia.brisque.javaFE.appclient.Job;
import com.obnetia.brisque.javaFE.appclient.Jobs;
import com.obnetia.brisque.javaFE.appclient.Operations;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdGetJTMessages;
import com.obnetia.brisque.server.shared.mhandler.MHFilter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * The Queue Manager (Application).
 */
public class QueueManager
           implements BApplication, BClientConstants, ActionListener,
                      AdjustmentListener, ChangeListener,
                      FocusListener, ListSelectionListener, PropertyChangeListener  {

    // Application ID
    private static final String APP_ID = "QM";
    /**
     * Title returned by getAppTitle; in demo mode initApp appends the demo title, giving "Queue
     * Manager - <demo title>".
     */
    private static final String APP_TITLE = "Queue Manager";
    private static final ImageIcon APP_ICON  = BAAUtils.loadImageIcon("images/applications/queue.gif");
    private static final ImageIcon EMPTY_ICON = BAAUtils.loadImageIcon("images/emptyIcon16.gif");

    private static final Color BG_COLOR = BUI.getColor("brisque.COLOR_220_220_220");
    private static final Color DEV_SEL_BG_COLOR = BUI.getColor("brisque.COLOR_200_200_200");
    private static final Color TABLE_BG_COLOR = BUI.getColor("brisque.COLOR_238_238_238");
    private static final Color TITLE_BG_COLOR = BUI.getColor("brisque.COLOR_80_80_80");
    private static final Color TRANSPARENT_COLOR = BUI.getTransparentColor();
    private static final Color BORDER_COLOR = BUI.getColor(149);
    private static final Color DEV_BORDER_DARK_COLOR = BUI.getColor(160);
    private static final Color DEV_BORDER_LIGHT_COLOR = BUI.getColor(255);

    /**
     * Insets shared by the unselected (bb) and selected (bbs) DevButton borders, so the button
     * content keeps 16 pixels of side padding in either state.
     */
    private static final Insets bbInsets = new Insets(2, 16, 2, 16);

    /**
     * DIM_DEV_SP.width (150) is also the fixed width of every DevButton and the reference for
     * placing its status icon; DIM_TABBEDPANE.height (400) sets the initial split-pane dividers.
     */
    private static final Dimension DIM_DEV_SP = new Dimension(150, 400);
    private static final Dimension DIM_TABBEDPANE = new Dimension(600, 400);

    // Max number of steps
    private static final int MAX_STEPS = 50;
    // Step dimension
    private static final Dimension DIM_STEPS = new Dimension(24, 24);
    // Rigid area
    private static final Dimension RA_STEPS_2 = new Dimension(2, 24);
    /**
     * An 8-pixel gap goes before the job name label and a 2-pixel gap after it in the step strip;
     * both are 24 pixels high to match the step icons.
     */
    private static final Dimension RA_STEPS_8 = new Dimension(8, 24);
    private static final Insets INSETS_STEPS = new Insets(3, 3, 3, 3);

    // Icons
    private static final ImageIcon II_LAYOUT = BAAUtils.loadImageIcon("images/device_layout16.gif");
    private static final ImageIcon II_R_TAB = BAAUtils.loadImageIcon("images/qm/running_tab.gif");
    private static final ImageIcon II_H_TAB = BAAUtils.loadImageIcon("images/qm/hold_tab.gif");
    private static final ImageIcon II_F_TAB = BAAUtils.loadImageIcon("images/qm/failed_tab.gif");
    private static final ImageIcon II_C_TAB = BAAUtils.loadImageIcon("images/qm/complete_tab.gif");

    private static final ImageIcon II_E = BAAUtils.loadImageIcon("images/messages/error_small.gif");
    private static final ImageIcon II_I = BAAUtils.loadImageIcon("images/messages/info_small.gif");
    private static final ImageIcon II_Q = BAAUtils.loadImageIcon("images/messages/query_small.gif");
    private static final ImageIcon II_W = BAAUtils.loadImageIcon("images/messages/warning_small.gif");

    /**
     * Kept in the same order as MSG_TYPES ("EIQW"), so the position of a message's type letter in
     * MSG_TYPES picks its icon: 'W' is at index 3 and gives II_W.
     */
    private static final ImageIcon[] II_MSG = { II_E, II_I, II_Q, II_W };

    // Message types
    private static final char MSG_ERROR = 'E';
    private static final char MSG_INFO = 'I';
    private static final char MSG_QUESTION = 'Q';
    private static final char MSG_WARNING = 'W';
    private static final String MSG_TYPES = "EIQW";

    // Toolbar buttons
    private static final String TB = "TB_";
    /**
     * Each index also forms the action command "TB_" + index set in createToolBar and is the row
     * of TB_STATUS and tbStatus, so these three must stay aligned.
     */
    private static final int TB_TOP         = 0;
    private static final int TB_UP          = 1;
    private static final int TB_DOWN        = 2;
    private static final int TB_BOTTOM      = 3;
    private static final int TB_ABORT       = 4;
    private static final int TB_HOLD        = 5;
    private static final int TB_RESUME      = 6;
    private static final int TB_RESUBMIT    = 7;
    private static final int TB_REMOVE      = 8;
    private static final int TB_JTE         = 9;
    private static final int TB_MESSAGES    = 10;
    private static final int TB_INFO        = 11;
    private static final int TB_EXPORT_JOB_STATUS     = 12;

    // Toolbar buttons status
    // Columns: queue 0..4 of the current table, 5 = default (no table)
    private static final boolean[][] TB_STATUS = {
        /* 0 Top     */ {false,true,false,false,false,false},
        /* 1 Up      */ {false,true,false,false,false,false},
        /* 2 Down    */ {false,true,false,false,false,false},
        /* 3 Bottom  */ {false,true,false,false,false,false},
        /* 4 Abort   */ {true ,false,false,false,false,false},
        /* 5 Hold    */ {false,true,false,false,false,false},
        /* 6 Resume  */ {false,false,true,false,false,false},
        /* 7 Resubmit*/ {false,false,false,false,false,false},
        /* 8 Remove  */ {false,true,true,true,true,false},
        /* 9 JT Edit */ {false,true,true,true,true,false},
        /*10 Msgs Vw */ {false,false,false,false,false,false},
        /*11 Info    */ {false,false,false,false,false,false},
        /*12 E.J.S.  */ {true, true,true,true,true,true}
    };

    ////////////////////////////////////////////////////////////////////////////

    private BCenter bCenter;
    /**
     * Services fetched from bCenter in initApp; jobs supplies the five queues and the
     * progress-indicator state, and devices supplies the buttons and their status icons.
     */
    private Operations operations;
    private Devices devices;
    private Jobs jobs;

    private BTabbedPane tabbedPane;
    private JPanel qmPanel = null;
    private JPanel toolBar;
    private JPanel statusBar;

    // The JTE panel
    private JPanel stepsPanel;
    /**
     * stepsLabels has MAX_STEPS slots, one per step of the shown job; initPanels shows the first
     * getSteps().length of them and hides the rest.
     */
    private JLabel stepsLabel;
    private JLabel[] stepsLabels;
    /**
     * Three-layer borders drawn around the current step icon: blue normally, red when the shown
     * job is in queue 3, the table of the Failed tab.
     */
    private BBorder bbBlue;
    private BBorder bbRed;

    // The device filter string
    private String devFilter;

    private String appTitle;

    // All Processes button
    private DevButton allProcButton;
    // The devices buttons
    private DevButton[] devButton;

    /**
     * Fonts swapped by DevButton.setDevSelected: plain for unselected buttons and bold for
     * selected ones; stepsLabel also uses the plain font.
     */
    private Font buttonFont = BUI.getPlainFont();
    private Font buttonSelFont = BUI.getBoldFont();

    private ImageIcon jtIcon;
    private ImageIcon pageIcon;

    // The job tables
    private JobQueueTable[] jobTables;
    /**
     * currentJobTable is the table holding focus, or null. focusLost moves it to
     * oldCurrentJobTable, so toolbar clicks and background refreshes after focus has left still
     * act on the last table used.
     */
    private JobQueueTable currentJobTable;
    private JobQueueTable oldCurrentJobTable;

    private JScrollPane[] jqtScrollPane;
    // The two tables in queue panel
    private JSplitPane splitPane;
    // The table and messages area in failed panel
    private JSplitPane fSplitPane;

    /**
     * rScrollBar belongs to the first queue table and is hidden. wScrollBar belongs to the second
     * table and drives the first through adjustmentValueChanged, so both tables scroll
     * horizontally together.
     */
    private JScrollBar rScrollBar;
    private JScrollBar wScrollBar;

    // Toolbar buttons
    private JButton[] tbButton;
    // Toolbar buttons status
    private boolean[] tbStatus;

    /**
     * Button below the tabs that opens the editor for jteJob; initPanels enables it under the same
     * rule as the TB_JTE toolbar button.
     */
    private BButton jteButton;
    // Job for JTE
    private Job jteJob;

    // Messages list and scroll pane in failed panel
    private JList msgList;
    private JScrollPane msgScrollPane;

    /**
     * Reused request object for the failed-job messages. initMsgList fills its fields, sends it,
     * and replaces it with the object the connector returns.
     */
    private BCmdGetJTMessages cmdGetJTMessages;

    /**
     * Set by setAppInternalFrame and cleared in closeApp; no other method in this class reads it.
     */
    private BInternalFrame appBIF;

    // Timer used to update the information in progress indicator
    private Timer timer;
    private T_ActionListener timerAL;

    // This flag indicates that the tables and the panels are initialized
    private boolean appReady;

    // This flag indicates that the client is administrator
    private boolean admin;

    /**
     * Stores the host before delegating, because initApp(Object[]) reads bCenter on its first
     * lines and needs it already set.
     */
    public void initApp(BCenter bCenter, Object[] args) {
        this.bCenter = bCenter;
        initApp(args);
    }

    /**
     * The build order matters: createToolBar allocates tbStatus and tbButton before anything
     * updates them, the tables must exist before the All Processes click sends a device filter,
     * and the step labels and jteButton must exist before initPanels(null) runs. The args array is
     * not read here.
     */
    public void initApp(Object[] args) {
        appTitle = APP_TITLE;
        if (bCenter.isBrisqueDemoMode()) {
            appTitle = appTitle + " - "+bCenter.getBrisqueDemoModeTitle();
        }

        jtIcon = bCenter.getFileTypes().getIcon16("jt");
        pageIcon = bCenter.getFileTypes().getIcon16("page");

        // qmPanel
        qmPanel = new JPanel(new BorderLayout());
        qmPanel.setBackground(BG_COLOR);

        operations = bCenter.getOperations();
        devices = bCenter.getDevices();
        jobs = bCenter.getJobs();

        bCenter.setDeviceActive();
        // Administrator?
        admin = bCenter.getBrisqueUser().isAdministrator();

        //
        // Toolbar
        //

        // toolBar
        toolBar = createToolBar();
        // statusBar
        createStatusBar();

        // Initial toolbar status
        for (int i = 0; i < tbStatus.length; i ++) {
            // The last TB_STATUS column holds the state used when no table is in use; in it only
            // Export Job Status is enabled.
            tbStatus[i] = TB_STATUS[i][5];
            tbButton[i].setEnabled(TB_STATUS[i][5]);
        }

        //
        //  The job tables
        //

        jobTables = new JobQueueTable[5];
        // One table per queue 0..4, each bound to jobs.getJobQueue(i). This object listens to the
        // focus and selection of every table, so it always knows which table the toolbar acts on.
        jqtScrollPane = new JScrollPane[5];
        for (int i = 0; i < 5; i ++) {
            jobTables[i] = new JobQueueTable(this, jobs.getJobQueue(i));
            jobTables[i].addFocusListener(this);
            jobTables[i].getSelectionModel().addListSelectionListener(this);
            jqtScrollPane[i] = new JScrollPane(jobTables[i]);
            jqtScrollPane[i].setBorder(null);
            jqtScrollPane[i].getViewport().setBackground(TABLE_BG_COLOR);
        }

        // Hide the horizontal scrollbar of the first table
        rScrollBar = jqtScrollPane[0].getHorizontalScrollBar();
        // A preferred height of zero hides the first table's horizontal scrollbar; the second
        // table's bar moves both tables through adjustmentValueChanged.
        rScrollBar.setPreferredSize(new Dimension(rScrollBar.getPreferredSize().width, 0));

        // Link the JScrollBar for horizontal scrolling
        wScrollBar = jqtScrollPane[1].getHorizontalScrollBar();
        wScrollBar.addAdjustmentListener(this);

        // Keeps the column widths of the two queue tables synchronized
        for (int i = 0; i < jobTables[0].getColumnCount(); i ++) {
            // Registers on column i of both queue tables, using the first table's column count for
            // both; propertyChange then copies widths between the columns at the same index.
            TableColumn tc = jobTables[0].getColumnModel().getColumn(i);
            tc.addPropertyChangeListener(this);
            tc = jobTables[1].getColumnModel().getColumn(i);
            tc.addPropertyChangeListener(this);
        }

        // splitPane
        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, jqtScrollPane[0], jqtScrollPane[1]);
        splitPane.setBackground(BG_COLOR);
        splitPane.setBorder(null);
        splitPane.setDividerSize(5);
        // The queue 0 table starts with a third of 400, so the divider sits at 133 pixels and
        // queue 1 gets the rest.
        splitPane.setDividerLocation(DIM_TABBEDPANE.height/3);

        //
        //  The messages list
        //

        cmdGetJTMessages = new BCmdGetJTMessages();

        // Shows the error messages of a selected failed job below the Failed table; initMsgList
        // keeps the list hidden when there are none.
        msgList = new JList();
        msgList.setCellRenderer(new MsgListCellRenderer());
        msgList.setBackground(BUI.getColor("brisque.COLOR_255_255_235"));
        msgList.setFont(BUI.getPlainFont());
        msgScrollPane = new JScrollPane(msgList);
        msgScrollPane.getViewport().setBackground(BUI.getColor("brisque.COLOR_255_255_235"));

        fSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, jqtScrollPane[3], msgScrollPane);
        fSplitPane.setBackground(BG_COLOR);
        fSplitPane.setBorder(null);
        fSplitPane.setDividerSize(5);
        // The Failed table gets 400*3/4 = 300 pixels and the messages list gets the rest.
        fSplitPane.setDividerLocation(DIM_TABBEDPANE.height*3/4);

        //
        // tabbedPane
        //
        tabbedPane = new BTabbedPane(BTabbedPane.FIXED_SIZE_MODE);
        tabbedPane.setPreferredSize(DIM_TABBEDPANE);
        // Tab 0 holds tables 0 and 1, tab 1 holds table 2, tab 2 holds table 3 and tab 3 holds
        // table 4; getHelpID relies on these tab indexes.
        tabbedPane.addTab("Queue", II_R_TAB, splitPane);
        tabbedPane.addTab("On Hold", II_H_TAB, jqtScrollPane[2]);
        tabbedPane.addTab("Failed", II_F_TAB, fSplitPane);
        tabbedPane.addTab("Successful", II_C_TAB, jqtScrollPane[4]);
        // On every tab switch stateChanged clears all selections and resets the toolbar.
        tabbedPane.addChangeListener(this);

        // Label for devices panel
        JLabel devicesLabel = new JLabel("Processes & Devices", EMPTY_ICON, JLabel.LEFT);
        devicesLabel.setIconTextGap(-1);
        devicesLabel.setFont(BUI.getPlainFont());
        devicesLabel.setForeground(Color.white);

        // Panel containing the label
        JPanel devicesTitlePanel = new JPanel();
        devicesTitlePanel.setLayout(new BoxLayout(devicesTitlePanel, BoxLayout.Y_AXIS));
        devicesTitlePanel.setBackground(TITLE_BG_COLOR);
        devicesTitlePanel.add(devicesLabel);
        devicesTitlePanel.setPreferredSize(new Dimension(DIM_DEV_SP.width, 20));
        devicesTitlePanel.setBorder(new BBorder(1, BORDER_COLOR, Color.black));

        // Header with the title and the All Processes button
        JPanel devicesHeaderPanel = new JPanel(new BorderLayout());
        devicesHeaderPanel.setBackground(BG_COLOR);
        devicesHeaderPanel.add(devicesTitlePanel, BorderLayout.NORTH);
        devicesHeaderPanel.add(Box.createVerticalStrut(20), BorderLayout.CENTER);

        // Narrow side panel on the right edge of the devices area
        JPanel devicesSidePanel = new JPanel();
        devicesSidePanel.setLayout(new BoxLayout(devicesSidePanel, BoxLayout.Y_AXIS));
        devicesSidePanel.setBackground(BG_COLOR);
        devicesSidePanel.add(Box.createHorizontalStrut(4));
        devicesSidePanel.setBorder(new BBorder(1, BORDER_COLOR, Color.white,
            BG_COLOR, BORDER_COLOR, BORDER_COLOR, BORDER_COLOR, Color.white, BORDER_COLOR));

        // Panel containing the devices
        JPanel devicesPanel = new JPanel();
        devicesPanel.setLayout(new BoxLayout(devicesPanel, BoxLayout.Y_AXIS));
        devicesPanel.setBackground(BG_COLOR);

        // Sized from devices.getCount(), and index i matches devices.getDevice(i). The All
        // Processes button is kept apart in allProcButton and is not in this array.
        devButton = new DevButton[devices.getCount()];

        // All Processes
        allProcButton = new DevButton(this, "ALL", "All", null, "", null, 30);
        // The ID "ALL" is never added to the filter string; this button only stands for sending an
        // empty filter.
        allProcButton.addActionListener(this);

        devicesHeaderPanel.add(allProcButton, BorderLayout.SOUTH);

        // Creates the buttons
        for (int i = 0; i < devices.getCount(); i ++) {
            Device d = devices.getDevice(i);
            String s = d.getName();
            // The device named "cpu" gets a different display label but keeps "cpu" as its ID, so
            // filters still use the device name.
            devButton[i] = new DevButton(this, d.getName(), s.equals("cpu") ? "Brisque Processes" : s,
                d.getIcon32(), "", d.getStatusIcon(), 60);
            bCenter.setToolTipTextWithStationName(devButton[i], s, d.getStation());

            // Device clicks reach the last branch of actionPerformed, which rebuilds the filter
            // string from all selected buttons.
            devButton[i].addActionListener(this);
            devicesPanel.add(devButton[i]);
        }

        // Select by default All Processes Checkbox
        allProcButton.doClick();

        // devicesScrollPane
        JScrollPane devicesScrollPane = new JScrollPane(devicesPanel);
        devicesScrollPane.setPreferredSize(DIM_DEV_SP);
        devicesScrollPane.setBorder(null);

        //
        // mainPanel: containing devices and all processes panels
        //
        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.add(devicesHeaderPanel, BorderLayout.NORTH);
        mainPanel.add(devicesScrollPane, BorderLayout.CENTER);

        //
        // leftPanel: containing mainPanel and devicesSidePanel
        //
        JPanel leftPanel = new JPanel(new BorderLayout());
        leftPanel.add(mainPanel, BorderLayout.CENTER);
        leftPanel.add(devicesSidePanel, BorderLayout.EAST);

        // Button that opens the Job Ticket Editor
        jteButton = new BButton("Edit...");
        jteButton.setFocusPainted(false);
        jteButton.setActionCommand("OPEN_JTE");
        jteButton.addActionListener(this);

        //
        // stepsPanel
        //
        stepsPanel = new JPanel();
        // A horizontal strip: a gap, the job name label, a second gap, then MAX_STEPS fixed 24x24
        // icon labels.
        stepsPanel.setLayout(new BoxLayout(stepsPanel, BoxLayout.X_AXIS));
        stepsPanel.setBackground(TABLE_BG_COLOR);

        //
        // stepsLabel
        //
        stepsLabel = new JLabel();
        stepsPanel.add(Box.createRigidArea(RA_STEPS_8));
        stepsLabel.setFont(buttonFont);
        stepsLabel.setForeground(Color.black);
        stepsPanel.add(stepsLabel);
        stepsPanel.add(Box.createRigidArea(RA_STEPS_2));

        //
        // Blue border marking the current step
        //
        bbBlue = new BBorder(3);
        bbBlue.setBorderInsets(INSETS_STEPS);
        bbBlue.setColors(0, TRANSPARENT_COLOR, TRANSPARENT_COLOR);
        bbBlue.setColors(1, Color.blue, Color.blue);
        bbBlue.setColors(2, Color.blue, Color.blue);

        //
        // Red border marking the current step of a failed job
        //
        bbRed = new BBorder(3);
        bbRed.setBorderInsets(INSETS_STEPS);
        bbRed.setColors(0, TRANSPARENT_COLOR, TRANSPARENT_COLOR);
        bbRed.setColors(1, Color.red, Color.red);
        bbRed.setColors(2, Color.red, Color.red);

        //
        // stepsLabels
        //
        stepsLabels = new JLabel[MAX_STEPS];
        // All labels are created here and later only shown or hidden, so the strip never gains or
        // loses components; each starts with EMPTY_ICON and no border until initPanels sets it.
        for (int i = 0; i < MAX_STEPS; i ++) {
            stepsLabels[i] = new JLabel(EMPTY_ICON);
            stepsLabels[i].setBorder(null);
            stepsLabels[i].setMaximumSize(DIM_STEPS);
            stepsLabels[i].setMinimumSize(DIM_STEPS);
            stepsPanel.add(stepsLabels[i]);
        }

        // Initializes the stepsLabels panel
        initPanels(null);

        //
        // stepsTopPanel
        //
        JPanel stepsTopPanel = new JPanel();
        stepsTopPanel.setLayout(new BoxLayout(stepsTopPanel, BoxLayout.X_AXIS));
        stepsTopPanel.setBackground(BG_COLOR);
        stepsTopPanel.add(Box.createVerticalStrut(3));
        stepsTopPanel.setBorder(new BBorder(1, BG_COLOR, BG_COLOR, BORDER_COLOR, BG_COLOR, BG_COLOR, BG_COLOR, BORDER_COLOR, BORDER_COLOR));

        //
        // bottomRightPanel
        //
        JPanel bottomRightPanel = new JPanel(new BorderLayout());
        bottomRightPanel.setBackground(BG_COLOR);
        bottomRightPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 1));
        bottomRightPanel.add(stepsTopPanel, BorderLayout.NORTH);
        bottomRightPanel.add(stepsPanel, BorderLayout.CENTER);
        bottomRightPanel.add(jteButton, BorderLayout.EAST);

        //
        // rightPanel: containing tabbedPane and bottomRightPanel
        //
        JPanel rightPanel = new JPanel(new BorderLayout());
        rightPanel.add(tabbedPane, BorderLayout.CENTER);
        rightPanel.add(bottomRightPanel, BorderLayout.SOUTH);

        // Maps everything
        qmPanel.add(toolBar, BorderLayout.NORTH);
        qmPanel.add(leftPanel, BorderLayout.WEST);
        qmPanel.add(rightPanel, BorderLayout.CENTER);
        qmPanel.add(statusBar, BorderLayout.SOUTH);

        // The timer used to update information in the progress indicator
        timerAL = new T_ActionListener();
        // Created here but started and stopped only by updateAppStatus, according to
        // jobs.isWaitingProgressIndicator(); each tick refreshes the progress column.
        timer = new Timer(50, timerAL);

        // Set last, so that updateAppStatus, which returns at once while this is false, never
        // reads a half-built panel.
        appReady = true;
    }

    /**
     * Detaches this object from every source it registered with in initApp, then nulls the tables,
     * device buttons, timer fields and host reference.
     */
    public void closeApp() {

        // Removes all listeners
        for (int i = 0; i < 5; i ++) {
            jobTables[i].removeFocusListener(this);
            jobTables[i].getSelectionModel().removeListSelectionListener(this);
        }

        wScrollBar.removeAdjustmentListener(this);

        for (int i = 0; i < jobTables[0].getColumnCount(); i ++) {
            TableColumn tc = jobTables[0].getColumnModel().getColumn(i);
            tc.removePropertyChangeListener(this);
            tc = jobTables[1].getColumnModel().getColumn(i);
            tc.removePropertyChangeListener(this);
        }

        for (int i = 0; i < 5; i ++) {
            jobTables[i] = null;
        }

        tabbedPane.removeChangeListener(this);

        allProcButton.removeActionListener(this);
        for (int i = 0; i < devices.getCount(); i ++) {
            devButton[i].removeActionListener(this);
            devButton[i] = null;
        }

        jteButton.removeActionListener(this);

        timer.removeActionListener(timerAL);
        timer = null;
        timerAL = null;

        bCenter = null;

        appBIF = null;
    }

    /**
    * Gets the ID of Application.
    */
    public String getAppID() {
        return APP_ID;
    }

    /**
    * Returns the component containing the application.
    */
    public JComponent getAppComponent() {
        return qmPanel;
    }

    /**
    * Gets the title of Application.
    */
    public String getAppTitle() {
        return appTitle;
    }

    /**
    * Gets the iconify title of Application.
    */
    public String getAppIconifyTitle() {
        return appTitle;
    }

    /**
    * Gets the icon of Application.
    */
    public Icon getAppIcon() {
        return APP_ICON;
    }

    /**
    * Called to check if the Application can be closed.
    */
    public boolean isAppClosable() {
        return true;
    }

    /**
    * Called to check if the Application can be iconified.
    */
    public boolean isAppIconifiable() {
        return true;
    }

    /**
    * Called to check if the Application can be maximized.
    */
    public boolean isAppMaximizable() {
        return true;
    }

    /**
    * Called to check if the Application can be resized.
    */
    public boolean isAppResizable() {
        return true;
    }

    /**
    * Sets the InternalFrame where the Application is displayed.
    */
    public void setAppInternalFrame(BInternalFrame f) {
        appBIF = f;
    }

    /**
    * Gets the values returned by the Application.
    */
    public Object[] getReturnValue(String appID) {
        return new Object[0];
    }

    /**
    * Called to notify that a modal Application has been closed.
    */
    public void modalAppClosed(Object[] args) {
    }

    /**
    * Updates the progress indicator
    */
    public void updateProgressIndicator() {
        // Refreshes only column 4 of the queue 0 table, the column the timer serves. The selected
        // rows are read first and added back afterwards, so the selection is kept across the
        // refresh.
        int[] selectedRows = jobTables[0].getSelectedRows();
        AbstractTableModel m = (AbstractTableModel)jobTables[0].getModel();
        for (int i = 0; i < jobTables[0].getRowCount(); i ++) {
            m.fireTableCellUpdated(i, 4);
        }
        for (int i = 0; i < selectedRows.length; i ++) {
            jobTables[0].getSelectionModel().addSelectionInterval(selectedRows[i], selectedRows[i]);
        }
    }

    /**
    * Sets the status of components.
    */
    public void setStatus(boolean useOldCurrentJobTable) {
        // Recomputes tbStatus from the current table. The queue's TB_STATUS column is applied
        // first; then Top through Remove (0..8) are cleared when no valid job is selected,
        // otherwise Top through Bottom (0..3) come from getCommandStatus(0, 3). setToolBarStatus
        // then adds the admin and removal gates.
        Job[] jobs = null;
        Job job = null;

        // Resets the toolbar buttons to the default status
        for (int i = 0; i < tbStatus.length; i ++) {
            tbStatus[i] = TB_STATUS[i][5];
        }

        // When useOldCurrentJobTable is true, as from updateAppStatus, a table that has lost focus
        // is restored, so a background refresh keeps the toolbar tied to the last table used;
        // selection events pass false.
        if (useOldCurrentJobTable && currentJobTable == null) {
            currentJobTable = oldCurrentJobTable;
        }
        if (currentJobTable != null) {
            // For example, queue 2 (On Hold) enables Resume, Remove, Open JTE and Export before
            // the selection checks below.
            int queue = currentJobTable.getQueue();
            for (int j = 0; j < tbStatus.length; j ++) {
                tbStatus[j] = TB_STATUS[j][queue];
            }
            jobs = currentJobTable.getValidSelectedJobs();
            // With no valid job selected, every job operation (rows 0 to 8) is disabled, leaving
            // only JTE, messages, info and export to the later steps.
            if (jobs.length == 0) {
                for (int j = 0; j <= 8; j ++) {
                    tbStatus[j] = false;
                }
            }
            else {
                // A null result switches off all nine job operations, not only the four moves.
                boolean[] commandStatus = currentJobTable.getCommandStatus(0, 3);
                if (commandStatus == null) {
                    for (int j = 0; j <= 8; j ++) {
                        tbStatus[j] = false;
                    }
                }
                else {
                    for (int j = 0; j <= 3; j ++) {
                        tbStatus[j] = commandStatus[j];
                    }
                }
            }

            // The step strip shows a job only when exactly one row is selected; zero or several
            // selected rows clear it.
            Job[] selectedJobs = currentJobTable.getSelectedJobs();
            if (selectedJobs.length == 1) {
                job = selectedJobs[0];
            }
        }
        // initPanels overwrites the TB_JTE and TB_MESSAGES flags and applies the ungated flags to
        // every button. The setToolBarStatus call after it then reapplies the admin and removal
        // gates, so the two calls must stay in this order.
        initPanels(job);

        // Updates the toolbar buttons
        setToolBarStatus(jobs);
    }

    /**
    * Updates local information of Application.
    */
    synchronized public void updateAppStatus(Object[] args) {

        // Nothing to update before the application is initialized
        if (!appReady) {
            return;
        }

        // Any non-null args, whatever it holds, reloads all five tables and recomputes the
        // toolbar; null args only refreshes the progress column.
        if (args != null) {
            // The tables are fully updated
            for (int i = 0; i < 5; i ++) {
                jobTables[i].updateData();
            }
            setStatus(true);
        } else {
            // Only the progress indicator is updated
            updateProgressIndicator();
        }

        // Updates status of devices
        for (int i = 0; i < devButton.length; i ++) {
            // Status icons are looked up by button ID, which is the device name, so each refresh
            // picks up changes in device state.
            devButton[i].setIcon2(devices.getStatusIcon(devButton[i].getID()));
        }

        // Starts the timer to display the progress indicator of JTs in the executing area
        if (jobs.isWaitingProgressIndicator()) {
            // Here jobs is the Jobs field, not a job array. The timer runs only while jobs reports
            // a pending progress indicator, and the isRunning checks keep repeated refreshes from
            // restarting it.
            if (!timer.isRunning()) {
                timer.start();
            }
        }
        // Stops the timer
        else if (timer.isRunning()) {
            timer.stop();
        }
    }

    /**
    * Gets the appropriate HELP pagename.
    */
    public String getHelpID() {
        // Tab indexes follow the addTab order in initApp: 1 is On Hold, 2 is Failed, 3 is
        // Successful, and 0 or any other index maps to the queues page.
        switch (tabbedPane.getSelectedIndex()) {
            case 1: return "QM_OnHoldTab";
            case 2: return "QM_FailedTab";
            case 3: return "QM_SuccessfulTab";
            default: return "QM_QueuesTab";
        }
    }

    BCenter getBCenter() {
        return bCenter;
    }

    private void createStatusBar() {
        statusBar = new JPanel();
        statusBar.setLayout(new BoxLayout(statusBar, BoxLayout.X_AXIS));
        statusBar.setBackground(BG_COLOR);

        if (bCenter.isBrisqueDemoMode()) {
            String s = "  ";
            // Nine copies of the demo title, each followed by "...", are joined into one red bold
            // label across the status bar.
            for (int i = 0; i < 9; i ++) {
                s = s + bCenter.getBrisqueDemoModeTitle() + "...  ";
            }
            BLabel label = new BLabel(s);
            label.setFont(BUI.getBoldFont());
            label.setForeground(Color.red);
            statusBar.add(label);
        }

        statusBar.add(Box.createVerticalStrut(16));
        statusBar.setBorder(new BBorder(1, BORDER_COLOR,
            TRANSPARENT_COLOR, TRANSPARENT_COLOR, TRANSPARENT_COLOR, BORDER_COLOR, BORDER_COLOR, TRANSPARENT_COLOR, TRANSPARENT_COLOR));
    }

    /**
    * Creates the toolbar.
    */
    private JPanel createToolBar() {
        // Both arrays are sized from the TB_STATUS rows (13), so each toolbar button has exactly
        // one status flag.
        tbStatus = new boolean[TB_STATUS.length];
        tbButton = new JButton[TB_STATUS.length];

        BToolBar tb = new BToolBar(this, "images/toolbar/qm");
        // The first argument is the action command: TB + 0 gives "TB_0", which actionPerformed
        // parses back to index 0.
        tbButton[0] = tb.addButton(TB+0, "Move to top", "move_top");
        tbButton[1] = tb.addButton(TB+1, "Move up", "move_up");
        tbButton[2] = tb.addButton(TB+2, "Move down", "move_down");
        tbButton[3] = tb.addButton(TB+3, "Move to bottom", "move_bottom");
        tb.addSeparator();
        tbButton[4] = tb.addButton(TB+4, "Abort", "abort");
        tbButton[5] = tb.addButton(TB+5, "Hold", "hold");
        tbButton[6] = tb.addButton(TB+6, "Resume", "resume");
        tbButton[7] = tb.addButton(TB+7, "Resubmit", "resubmit");
        tbButton[8] = tb.addButton(TB+8, "Remove from queue", "remove_from_queue");
        tb.addSeparator();
        tbButton[9] = tb.addButton(TB+9, "Open Job Ticket Editor", "job_ticket_editor");
        tbButton[10] = tb.addButton(TB+10, "Show related messages", "message_viewer");
        tbButton[11] = tb.addButton(TB+11, "Show related information", "info");
        tb.addSeparator();
        tbButton[12] = tb.addButton(TB+12, "Export Job Status", "export_job_status");
		return tb;
    }

    public void setToolBarStatus(Job[] jobs) {
        // Sets the final button states. The moves also need admin, and Abort and Remove also need
        // bCenter.allowRemoveJobOperation for the given jobs, which setStatus passes as null when
        // no table is in use; the other buttons follow tbStatus unchanged.
        boolean allowRemoveJob = bCenter.allowRemoveJobOperation(jobs);

        // Controls if operations of moving job in queue are allowed or not
        tbButton[TB_TOP].setEnabled(tbStatus[TB_TOP] && admin);
        tbButton[TB_UP].setEnabled(tbStatus[TB_UP] && admin);
        tbButton[TB_DOWN].setEnabled(tbStatus[TB_DOWN] && admin);
        tbButton[TB_BOTTOM].setEnabled(tbStatus[TB_BOTTOM] && admin);

        // Controls if the job removal operations are allowed or not
        tbButton[TB_ABORT].setEnabled(tbStatus[TB_ABORT] && allowRemoveJob);
        tbButton[TB_REMOVE].setEnabled(tbStatus[TB_REMOVE] && allowRemoveJob);
        tbButton[TB_HOLD].setEnabled(tbStatus[TB_HOLD]);
        tbButton[TB_RESUME].setEnabled(tbStatus[TB_RESUME]);
        tbButton[TB_RESUBMIT].setEnabled(tbStatus[TB_RESUBMIT]);
        tbButton[TB_JTE].setEnabled(tbStatus[TB_JTE]);
        tbButton[TB_MESSAGES].setEnabled(tbStatus[TB_MESSAGES]);
        tbButton[TB_INFO].setEnabled(tbStatus[TB_INFO]);
        tbButton[TB_EXPORT_JOB_STATUS].setEnabled(tbStatus[TB_EXPORT_JOB_STATUS]);
    }

    public Operations getOperations() {
        return operations;
    }

    /**
     * Type 1 gives the device layout icon, 2 gives the page icon, and any other value gives the
     * "jt" file-type icon.
     */
    public ImageIcon getJobIcon(int type) {
        return type == 1 ? II_LAYOUT :
            type == 2 ? pageIcon : jtIcon;
    }

    /**
     * Sends the same filter string to all five tables: "" when All Processes is selected,
     * otherwise a comma-wrapped ID list such as ",cpu,dev2,".
     */
    public void setDeviceFilter(String filter) {
        for (int i = 0; i < 5; i ++) {
            jobTables[i].setDeviceFilter(filter);
        }
    }

    /**
     * Clears and hides the list first, so a null name, a failed request or an empty reply all
     * leave it hidden; only a non-empty message array shows it.
     */
    private void initMsgList(String jtFileName) {
        msgList.removeAll();
        msgList.setVisible(false);

        if (jtFileName == null) {
            return;
        }

        cmdGetJTMessages.jtFileName = jtFileName;
        cmdGetJTMessages.mTypes = "E";		// Only error for failed job
        cmdGetJTMessages.m = null;
        try {
            // The command returned by the connector replaces the request object, and its m field
            // carries the message strings.
            cmdGetJTMessages = (BCmdGetJTMessages)bCenter.getConnector().execute(
                cmdGetJTMessages, "BAppServer");
        }
        catch(Exception e) {
            // A failed request is handled like an empty reply: the list stays hidden and no error
            // is shown.
            cmdGetJTMessages.m = null;
        }

        if (cmdGetJTMessages.m != null && cmdGetJTMessages.m.length > 0) {
            msgList.setListData(cmdGetJTMessages.m);
            msgList.setVisible(true);
        }
    }

    // Initializes the stepsLabels panel
    private void initPanels(Job job) {
        // q stays -1 when no job is shown. Otherwise the job's name plus ":" goes in stepsLabel,
        // its steps 0..n-1 get operation icons with the current one bordered, the rest are hidden,
        // and a job in queue 3 also loads its error messages.
        int q = -1;

        if (job == null) {
            stepsLabel.setText("");
            for (int i = 0; i < MAX_STEPS; i ++) {
                stepsLabels[i].setVisible(false);
            }
            jteJob = null;
            initMsgList(null);
        }
        else {
            // Status of job
            q = job.getQueue();

            stepsLabel.setText(CharConvertor.unix2dosFormat(job.getName())+":");

            // Initializes the steps
            String[] s = job.getSteps();
            // Each step name maps to its 16-pixel operation icon. Borders are cleared first, so a
            // mark left by a previously shown job disappears before the current step is marked.
            for (int i = 0; i < s.length; i ++) {
                stepsLabels[i].setIcon(operations.getIcon16(s[i]));
                stepsLabels[i].setVisible(true);
                stepsLabels[i].setBorder(null);
            }

            // Jobs in the successful queue have no current step marked
            if (q != 4) {
                // A step index outside 0..MAX_STEPS-1, such as -1, marks nothing. Example: a queue
                // 1 job at step index 2 gets bbBlue on its third icon, while a queue 3 job at the
                // same index gets bbRed.
                int i = job.getStepIndex();
                if (i >= 0 && i < stepsLabels.length) {
                    // The current step of a failed job is red
                    stepsLabels[i].setBorder(q != 3 ? bbBlue : bbRed);
                }
            }

            // Hides the unused step labels
            for (int i = s.length; i < MAX_STEPS; i ++) {
                stepsLabels[i].setVisible(false);
            }

            // Job for JTE
            jteJob = s.length > 0 ? job : null;

            // Only jobs in queue 3, the table of the Failed tab, request their error messages.
            if (q == 3) {
                initMsgList(job.getFilename());
            }
        }

        // The JTE cannot be opened for jobs in queue 0
        jteButton.setEnabled(q != 0 && jteJob != null);
        // A job without steps leaves jteJob null, which turns off both the button and TB_JTE; a
        // queue 0 job is excluded even when it has steps. TB_MESSAGES only needs a job with steps.
        tbStatus[TB_JTE] = q != 0 && jteJob != null;

        // Show related messages
        tbStatus[TB_MESSAGES] = jteJob != null;

        // Update the toolbar buttons
        for (int i = 0; i < tbButton.length; i ++) {
            // Applies every tbStatus flag without the admin and removal gates; setStatus follows
            // with setToolBarStatus to add them.
            tbButton[i].setEnabled(tbStatus[i]);
        }
    }

    /**
     * Does nothing when there is no job or the job is in queue 0. A queue 1 job first gets the
     * same status change as the Hold button (code 5); then the editor starts with this app's ID
     * and the job as arguments.
     */
    public void openJTE() {
        if (jteJob != null && jteJob.getQueue() != 0) {
            if (jteJob.getQueue() == 1) {
                bCenter.changeJobStatus(5, new Job[] { jteJob });
            }
            BApplication ba = bCenter.startApp("JTE", new Object[] { getAppID(), jteJob });
            // When bCenter.startApp returns null, the editor is started in a modal dialog owned by
            // the window of qmPanel, at a screen-centred x and y = 64. The dialog is then handed
            // to the editor by calling setAppFrame by name.
            if (ba == null) {
                JDialog d = new JDialog(JOptionPane.getFrameForComponent(qmPanel));
                d.setModal(true);
                Point p = new Point(BUtils.getLocationRelativeToScreenCenter(d).x, 64);
                ba = BApplicationAdapter.start(d, p, "JTE", new Object[] { getAppID(), jteJob }, bCenter);
                BUtils.invokeMethod(ba, "setAppFrame", new Object[] { d });
            }
        }
    }

    public void showMessages() {
        if (jteJob != null) {
            MHFilter f = new MHFilter();
            // The filter asks for messages from any user, limited to the one job file. If startApp
            // returns null, the viewer is started through BApplicationAdapter instead.
            f.setUser("any");
            f.jobs = new Vector<>();
            f.jobs.add(jteJob.getFilename());
            BApplication ba = bCenter.startApp("MESSAGE_VIEWER", new Object[] { f });
            if (ba == null) {
                BApplicationAdapter.start("MESSAGE_VIEWER", new Object[] { f }, bCenter);
            }
        }
    }

    /**
    * Invoked when an action occurs.
    */
    public void actionPerformed(ActionEvent e) {

        // Gets the action command of the event
        String s = e.getActionCommand();

        // Three kinds of source share this handler: jteButton with "OPEN_JTE", toolbar buttons
        // with "TB_<index>", and everything else, which is handled as a DevButton click.
        if (s.equals("OPEN_JTE")) {
            openJTE();
        }
        // Toolbar button
        else if (s.startsWith(TB)) {
            // "TB_5" yields the substring "5" and n = 5 (Hold). TB_STATUS.length (13) is passed as
            // the second argument, and 13 matches no case below, so it works as a do-nothing
            // value.
            int n = BUtils.stringToInt(s.substring(TB.length()), TB_STATUS.length);

            // The table may have lost the focus: use the last focused one
            if (currentJobTable == null) {
                currentJobTable = oldCurrentJobTable;
            }
            // With no table at all, every button except Export Job Status does nothing.
            if (n < TB_EXPORT_JOB_STATUS && currentJobTable == null) {
                n = TB_STATUS.length;
            }

            // All operations must be applied to valid selected jobs
            Job[] jobs = null;
            // The nine job operations from Top to Remove act only on valid selected jobs. When
            // none is valid, the click does nothing instead of calling bCenter with an empty
            // array.
            if (n >= TB_TOP && n <= TB_REMOVE) {
                jobs = currentJobTable.getValidSelectedJobs();

                // No valid jobs selected: nothing to do
                if (jobs.length == 0) {
                    n = TB_STATUS.length;
                }
            }

            switch (n) {
                case TB_TOP:
                    // Move to top passes an empty after-job name; Up and Down ask the table for
                    // the job to place after.
                    bCenter.changeJobPriority(jobs, "");
                    break;

                case TB_UP:
                    bCenter.changeJobPriority(jobs, currentJobTable.getAfterJobForUp());
                    break;

                case TB_DOWN:
                    bCenter.changeJobPriority(jobs, currentJobTable.getAfterJobForDown());
                    break;

                case TB_BOTTOM:
                    // Move to bottom passes the filename of the table's last row as the job to
                    // place after.
                    bCenter.changeJobPriority(jobs, currentJobTable.getJob(currentJobTable.getRowCount()-1).getFilename());
                    break;

                case TB_ABORT:
                case TB_REMOVE:
                    // Abort and Remove send the same status code, 3, without the confirmation that
                    // Hold and Resume ask for.
                    bCenter.changeJobStatus(3, jobs);
                    break;

                case TB_HOLD:
                    // Hold and Resume change the status only after bCenter.confirmJobOperation
                    // returns true.
                    if (bCenter.confirmJobOperation(jobs)) {
                        bCenter.changeJobStatus(5, jobs);
                    }
                    break;

                case TB_RESUME:
                    if (bCenter.confirmJobOperation(jobs)) {
                        bCenter.changeJobStatus(6, jobs);
                    }
                    break;

                case TB_JTE:
                    openJTE();
                    break;

                case TB_MESSAGES:
                    showMessages();
                    break;

                case TB_EXPORT_JOB_STATUS:
                    // Export runs even with no table, matching its true entry in every TB_STATUS
                    // column.
                    bCenter.startApp("EXPORT_JOB_STATUS", new Object[0]);
                    break;

                default:
                    break;
            }
        }
        else {
            // Besides the toolbar and jteButton, only the DevButtons register this listener, so
            // the source is cast to JCheckBox.
            JCheckBox cb = (JCheckBox)e.getSource();
            if (cb != allProcButton) {
                // The filter is rebuilt from scratch from all selected device buttons: with "cpu"
                // and "dev2" selected it becomes ",cpu,dev2,".
                devFilter = ",";
                for (int i = 0; i < devButton.length; i ++) {
                    if (devButton[i] != null && devButton[i].isSelected()) {
                        devFilter += devButton[i].getID()+",";
                    }
                }
                // Selecting at least one device turns All Processes off; deselecting the last
                // device turns it back on and sends "" instead of a bare ",".
                if (!devFilter.equals(",")) {
                    allProcButton.setSelected(false);
                }
                else {
                    devFilter = "";
                    allProcButton.setSelected(true);
                }

                setDeviceFilter(devFilter);
            }
            else if (cb.isSelected()) {
                // Handles a click that selects All Processes, including the doClick in initApp:
                // every device is deselected and the empty filter is sent.
                for (int i = 0; i < devButton.length; i ++) {
                    devButton[i].setSelected(false);
                }
                devFilter = "";
                setDeviceFilter(devFilter);
            }
            else {
                // A click that would deselect All Processes is undone, so it stays selected until
                // a device is chosen.
                cb.setSelected(true);
            }

            // Sets correct colors of backgrounds and fonts
            allProcButton.setDevSelected();
            // Styles are refreshed for every button only after the selections settle, because one
            // click can change several buttons.
            for (int i = 0; i < devButton.length; i ++) {
                devButton[i].setDevSelected();
            }
        }
    }

    /**
    * Listener for JScrollBar - JobQueueTable connection.
    */
    public void adjustmentValueChanged(AdjustmentEvent e) {
        // Copies the second queue table's horizontal position to the first table's hidden
        // scrollbar.
        rScrollBar.setValue(wScrollBar.getValue());
    }

    /**
    * Listener for BTabbedPane: the method deselects all objects in the tables.
    */
    public void stateChanged(ChangeEvent e) {
        // Switching tabs drops all selections and resets the toolbar to the no-table column, so no
        // button acts on rows of a tab that is no longer shown.
        for (int i = 0; i < 5; i ++) {
            jobTables[i].clearSelection();
        }
        for (int i = 0; i < tbStatus.length; i ++) {
            tbStatus[i] = TB_STATUS[i][5];
        }
        for (int i = 0; i < tbButton.length; i ++) {
            tbButton[i].setEnabled(TB_STATUS[i][5]);
        }
        initPanels(null);
    }

    /**
    * Listener for JobQueueTable: called when the table loses focus.
    * The method saves a reference to the currentJobTable and then sets it to null.
    */
    public void focusLost(FocusEvent e) {
        // Saves a reference to the current JQT
        oldCurrentJobTable = currentJobTable;

        // When focus moves to a toolbar button, no table holds it anymore; actionPerformed and
        // setStatus(true) restore the table saved here.
        currentJobTable = null;
    }

    /**
    * Listener for JobQueueTable: called when the table gains focus.
    */
    public void focusGained(FocusEvent e) {
        // Only one table holds a selection at a time: the table gaining focus clears the other
        // four.
        currentJobTable = (JobQueueTable)e.getSource();
        for (int i = 0; i < 5; i ++) {
            if (jobTables[i] != currentJobTable) {
                jobTables[i].clearSelection();
            }
        }
    }

    /**
    * Listener for JobQueueTable: called on every new selection in the table.
    */
    public void valueChanged(ListSelectionEvent e) {
        // Skips intermediate events while a drag selection is in progress and recomputes only on
        // the final one.
        if (!e.getValueIsAdjusting()) {
            setStatus(false);
        }
    }

    /**
    * Listener for JobQueueTable: called on every column width change in the table.
    * The method allows to keep the columns synchronized.
    */
    public void propertyChange(PropertyChangeEvent e) {
        // Only width changes are handled
        if (!e.getPropertyName().equals("width")) {
            return;
        }

        // A width change on column i of either queue table sets the preferred width of column i in
        // the other one. Columns of tables 2 to 4 are never registered, so only the Queue tab is
        // kept in step.
        TableColumn tc = (TableColumn)e.getSource();
        for (int i = 0; i < jobTables[0].getColumnCount(); i ++) {
            TableColumn tcr = jobTables[0].getColumnModel().getColumn(i);
            TableColumn tcw = jobTables[1].getColumnModel().getColumn(i);
            if (tc == tcr || tc == tcw) {
                TableColumn tc2 = tc == tcr ? tcw : tcr;
                tc2.setPreferredWidth(tc.getPreferredWidth());
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////

    private static class DevButton extends JCheckBox {

        /**
         * id is the device name used in the filter, text is the main label, and text2 is an
         * optional second label drawn under the status icon; image is the device icon, or null for
         * All Processes.
         */
        private String id;
        private String text;
        private String text2;
        private ImageIcon icon2;
        private Image image;
        private JLabel statusLabel;

        /**
         * bb is the border of an unselected button and bbs has the same two colours swapped, for a
         * selected one.
         */
        BBorder bb;
        BBorder bbs;

        private final QueueManager queueManager;

        /**
         * The button draws its own text and image in paintComponent. The check indicator is
         * EMPTY_ICON and the layout is null so statusLabel can sit at a fixed position; initApp
         * passes a height of 30 for All Processes and 60 for devices.
         */
        public DevButton(QueueManager queueManager, String id, String text, ImageIcon icon, String text2, ImageIcon icon2, int height) {
            super(EMPTY_ICON);

            this.queueManager = queueManager;
            this.id = id;
            this.text = text != null ? text : "";
            this.text2 = text2 != null ? text2 : "";
            this.icon2 = icon2;
            image = icon != null ? icon.getImage() : null;

            setFocusPainted(false);
            setBorderPainted(true);
            setFont(queueManager.buttonFont);
            setBackground(BG_COLOR);
            setMaximumSize(new Dimension(DIM_DEV_SP.width, height));
            setPreferredSize(new Dimension(DIM_DEV_SP.width, height));
            setLayout(null);

            statusLabel = new JLabel(icon2);
            Dimension d = statusLabel.getPreferredSize();
            // Right-aligns the status icon 16 pixels inside the 150-pixel width and 8 pixels from
            // the top: a label 16 pixels wide lands at x = 118.
            statusLabel.setBounds(DIM_DEV_SP.width-16-d.width, 8, d.width, d.height);
            add(statusLabel);

            bb = new BBorder(1, DEV_BORDER_LIGHT_COLOR, DEV_BORDER_DARK_COLOR);
            bb.setBorderInsets(bbInsets);
            setBorder(bb);

            bbs = new BBorder(1, DEV_BORDER_DARK_COLOR, DEV_BORDER_LIGHT_COLOR);
            bbs.setBorderInsets(bbInsets);
        }

        /**
         * Text starts at x = 16. Without an image its baseline is 7 + ascent; with one, the image
         * sits at y = 8 and the text below it, so a 32-pixel-high image puts the baseline at 40 +
         * ascent. text2 is drawn right-aligned under the status icon only when icon2 is set and
         * text2 is non-empty.
         */
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            FontMetrics fm = g.getFontMetrics();
            Dimension d = getSize();

            if (image == null) {
                g.drawString(text, 16, 7+fm.getAscent());
            }
            else {
                g.drawImage(image, 16, 8, null);
                g.drawString(text, 16, 8+image.getHeight(null)+fm.getAscent());
            }
            if (icon2 != null && text2 != null && text2.length() > 0) {
                g.drawString(text2, d.width-16-fm.stringWidth(text2),
                    8+statusLabel.getPreferredSize().height+fm.getAscent());
            }
        }

        /**
         * Returns "" instead of null, like the text getters below.
         */
        public String getID() {
            return id != null ? id : "";
        }

        public String getText1() {
            return text != null ? text : "";
        }

        public String getText2() {
            return text2 != null ? text2 : "";
        }

        public void setText2(String text) {
            this.text2 = text;
            repaint();
        }

        public ImageIcon getIcon2() {
            return icon2;
        }

        /**
         * Re-reads the preferred size for the new icon and re-places the label, so a wider or
         * narrower status icon stays right-aligned; updateAppStatus calls this on every refresh.
         */
        public void setIcon2(ImageIcon icon) {
            remove(statusLabel);
            icon2 = icon;
            statusLabel.setIcon(icon2);
            Dimension d = statusLabel.getPreferredSize();
            statusLabel.setBounds(DIM_DEV_SP.width-16-d.width, 8, d.width, d.height);
            add(statusLabel);
            repaint();
        }

        // The method sets the correct background, border and font
        public void setDevSelected() {
            // Selected buttons get the darker background, bold font and bbs; unselected ones go
            // back to BG_COLOR, the plain font and bb.
            if (isSelected()) {
                setBackground(DEV_SEL_BG_COLOR);
                setFont(queueManager.buttonSelFont);
                setBorder(bbs);
            }
            else {
                setBackground(BG_COLOR);
                setFont(queueManager.buttonFont);
                setBorder(bb);
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////

    private static class MsgListCellRenderer extends DefaultListCellRenderer {

        /**
         * Each message string starts with its type letter: "Edisk full" shows the error icon with
         * the text "disk full". A null value becomes "  ", whose leading space is not in
         * MSG_TYPES, so it shows EMPTY_ICON and a single space.
         */
        public Component getListCellRendererComponent(JList list, Object value,
                int modelIndex, boolean isSelected, boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, modelIndex, isSelected, cellHasFocus);
            setBorder(BorderFactory.createEmptyBorder(1, 4, 1, 4));

            // The first character is the message type
            String s = value != null ? value.toString() : "  ";
            int i = MSG_TYPES.indexOf(s.charAt(0));
            setIcon(i >= 0 && i < II_MSG.length ? II_MSG[i] : EMPTY_ICON);
            setText(s.substring(1));
            return this;
        }
    }

    ////////////////////////////////////////////////////////////////////////////

    private class T_ActionListener implements ActionListener {
        /**
         * Each timer tick is passed to SwingUtilities.invokeLater, so the progress refresh runs
         * later as a separate event on the Swing event thread.
         */
        public void actionPerformed(final ActionEvent e) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    updateProgressIndicator();
                }
            });
        }
    }
}
