/*
 * Shows the screen sets of one device in a filterable table and lets the user create, edit,
 * import, export and delete them, or pick one and save its name to a file. The constructor fetches
 * the hosting host name and builds the widgets, then loads the list from a ScreenManager into a
 * ScreenTableModel. Filter choices made in the editable column headers or the type combo box are
 * set on the ScreenSetList, and the model is reloaded from its filtered screens. The selected row
 * is copied into screenName and typeName, which the action handlers then read. Import and export
 * stage tar files in a server temp folder and move them over FTP when the chooser is browsing the
 * local client.
 */
package com.obnetia.brisque.javaFE.operations.screenSetListDlg;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.btableheader.BEditableHeader;
import com.obnetia.brisque.common.btableheader.BEditableHeaderTableColumn;
import com.obnetia.brisque.common.btableheader.BTableHeader2Renderer;
import com.obnetia.brisque.common.btableheader.BTableHeaderEditor;
import com.obnetia.brisque.common.btableheader.ImmInchIndicator;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.screen.ScreenFSUtils;
import com.obnetia.brisque.common.output.screen.ScreenManager;
import com.obnetia.brisque.common.output.screen.ScreenSetList;
import com.obnetia.brisque.common.output.screen.ScreenTableModel;
import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.BUnitUtils;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BFtpClient;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BFileSystemAdapter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.operations.screenSetDlg.ScreenModifyDlg;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Swing panel placed in a BInternalFrame, found through the client property "B_INTERNAL_FRAME". As
 * an ImmInchIndicator it tells the Resolution and Frequency header editors whether values are
 * shown in mm.
 */
public class ScreenSetListPanel extends JPanel implements ImmInchIndicator {
    private final static String PATH = "images/";
	private final static ImageIcon II_GLASS =
		BAAUtils.loadImageIcon (PATH + "rpa/magnify.gif");
    // -- Buttons --
    public final static ImageIcon II_NEW = BAAUtils.loadImageIcon(PATH + "actions/new.gif");
    public final static ImageIcon II_NEW_PRESSED = BAAUtils.loadImageIcon(PATH +
            "actions/new_pressed.gif");
    public final static ImageIcon II_EDIT = BAAUtils.loadImageIcon(PATH + "buttons/scrEdit.gif");
    public final static ImageIcon II_IMPORT = BAAUtils.loadImageIcon(PATH +
            "buttons/scrImport.gif");
    public final static ImageIcon II_EXPORT = BAAUtils.loadImageIcon(PATH +
            "buttons/scrExport.gif");
    public final static ImageIcon II_DELETE = BAAUtils.loadImageIcon(PATH +
            "filebrowser/Delete_MO.gif");
    public final static ImageIcon II_DELETE_PRESSED = BAAUtils.loadImageIcon(PATH +
            "filebrowser/Delete_Down.gif");
    /**
     * Prefix of the middle line that saveScrName2File writes; the chosen screen name is appended
     * to it.
     */
    public final static String SCREEN_PATH_DRM = "ScreenSetName.ScreenSetName*ScreenSetName.value: ";
    public final static String SCREEN_SET_NAME = "screen.screenSet";
    public final static String SCREEN_SET_TYPE = "screen.screenType";
    // -- Headers --
    private final static String FILTER = "Filter";
    private final static String NAME = "Name";
    private final static String OWNER = "Owner";
    private final static String RESOLTION = "Resolution";
    private final static String FREQUENCY = "Frequency";
    private final static String ANGLE = "Angle";
    private final static String DOT_SHAPE = "Dot Shape";
    private final static String COMMENT = "Comment";
    // -- Columns --
    private final static int OWNER_COLUMN = 1;
    public final static String BRISQUE_SCREEN_SET = "SCI_SCREEN_SET";
    public final static String DEFAULT_SCREEN_NAME = "Defaults.scr";
    /**
     * Server folder that holds tar files during a transfer between client and server: imports are
     * uploaded here and exports are written here. After use they are removed with
     * deleteFileFromServer.
     */
    public final static String TEMP_FOLDER = "/eltezo/version/temp/";
    /**
     * Tar extension, stripped from an imported path to get the screen name and appended to a
     * screen name when exporting.
     */
    public final static String TAR_SUFFIX = ".tar";
    // --Options--
    private final static String MODIFY = "modify";
    private final static String SET = "set";
    private BConnector bConnector;
    /**
     * Reloaded through setDataVector from scrList.getFilterScreens() after every filter change or
     * list edit, so the table only shows the rows that pass the current filters.
     */
    private ScreenTableModel scrTableModle;
    /**
     * Loaded in initScrTable for deviceName. Filter setters and list edits are applied to it, and
     * it is nulled when the panel closes.
     */
    private ScreenSetList scrList = null;
    private ScreenManager iScr = null;
    /**
     * Runs the server-side import, export and delete; only the first constructor sets it.
     */
    private ScreenFSUtils screenFSUtil;
    private BLog log;
    /**
     * typeName and screenName describe the last selected row. setBU_actionPerformed and
     * updateScreenName set them, and the edit, export, delete and save code read them.
     */
    private String typeName,
            screenName,
            hostName,
            deviceName;
    /**
     * An empty path means manage mode with the action buttons. Any other value means pick mode:
     * the Set card is shown, and closing writes the picked name into this file.
     */
    private String filePath = "";
    BComboBox screenTypeCOB;
    BLabel deviceTitleLab = new BLabel();
    BLabel deviceNameLab = new BLabel();
    BLabel totalLab = new BLabel();
    BLabel totalSetLab = new BLabel();
    BLabel screenTypeLab = new BLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable scrTable;
    JPanel bottomPanel = new JPanel();
    JPanel optionsPanel = new JPanel();
    CardLayout cardLayout1 = new CardLayout();
    JPanel modifyPanel = new JPanel();
    JPanel setPanel = new JPanel();
    BTextField setTF = new BTextField();
    BButton setBU = new BButton();
    BCenter bcenter;
    BRoundButton closeRUB = new BRoundButton();
    BLabel setLab = new BLabel();
    BActionButtonsBar optionSetBAB;
    /**
     * Display unit for the Resolution and Frequency cells: 0 for mm, 1 for inch. It is read by
     * UnitRenderer and isMmUnit.
     */
    int dlgUnit = 0;
    private ButtonGroup mmANDinch = new ButtonGroup();
    BRadioButton mmRB = new BRadioButton();
    BRadioButton inchRB = new BRadioButton();

    /**
     * Opens in manage mode and roots the ScreenFSUtils helper at the device's screen set folder on
     * the server.
     */
    public ScreenSetListPanel(BConnector bConnector, String deviceName) {
        this.bConnector = bConnector;
        this.deviceName = deviceName;
        String screenSetPath = "/eltezo/version/screen_set/";
        this.screenFSUtil = new ScreenFSUtils(bConnector, deviceName, screenSetPath);
        this.log = new BLog(this);
        init();
    }

    /**
     * Opens in pick mode: filePath makes initOptionCard show the Set card, and Close writes the
     * selection to that file.
     */
    public ScreenSetListPanel(BConnector bConnector, String deviceName, String filePath) {
        this.bConnector = bConnector;
        this.deviceName = deviceName;
        this.filePath = filePath;
        this.bcenter = null;
        this.log = new BLog(this);
        init();
    }

    /**
     * hostName must be read before the table is built, because the dialogs and file deletion use
     * it. Any exception is printed and swallowed, so the panel may be left partly built.
     */
    private void init() {
        try {
            setPreferredSize(new Dimension(600,
                    400));

            hostName = bConnector.getHostName();
            jbInit();
            initScrTable();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // A null layout means every child is placed by the absolute bounds that follow, which fit
        // the 600 by 400 preferred size.
        this.setLayout(null);
        optionsPanel.setBounds(new Rectangle(14, 318, 374, 46));
        // optionsPanel switches between modifyPanel and setPanel through this CardLayout;
        // initOptionCard picks which one shows.
        optionsPanel.setLayout(cardLayout1);
        modifyPanel.setLayout(null);
        setPanel.setLayout(null);
        this.setBackground(OutputDefinitions.DLGCOLOR);
        modifyPanel.setBackground(OutputDefinitions.DLGCOLOR);
        setPanel.setBackground(OutputDefinitions.DLGCOLOR);

        screenTypeCOB = new BComboBox();
        // A change of screen type re-filters the table through screenTypeCOB_actionPerformed.
        screenTypeCOB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                screenTypeCOB_actionPerformed(e);
            }
        });

        deviceNameLab.setBounds(new Rectangle(181, 15, 161, 16));
        deviceNameLab.setForeground(SystemColor.activeCaption);
        deviceNameLab.setText(deviceName);

        deviceTitleLab.setText("Screen Set List for Device:");
        deviceTitleLab.setBounds(new Rectangle(19, 15, 152, 16));

        screenTypeLab.setBounds(new Rectangle(19, 51, 75, 16));
        screenTypeLab.setText("Screen Type:");

        screenTypeCOB.setBounds(new Rectangle(96, 51, 123, 19));
        jScrollPane1.setBounds(new Rectangle(19, 83, 558, 231));

        jScrollPane1.getViewport().setBackground(Color.white);

        // button ids: 4 new, 7 modify, 18 import, 19 export, 20 delete
        optionSetBAB = new BActionButtonsBar();
        optionSetBAB.addButton(4);
        optionSetBAB.addButton(7);
        optionSetBAB.addButton(18, "Import");
        optionSetBAB.addButton(19, "Export");
        optionSetBAB.addButton(20);
        optionSetBAB.setEnabled(true);
        optionSetBAB.addButtonActionListener(4,
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        newBU_actionPerformed(e);
                    }
                });
        optionSetBAB.addButtonActionListener(7,
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        editBU_actionPerformed();
                    }
                });
        optionSetBAB.addButtonActionListener(18,
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        importBU_actionPerformed();
                    }
                });
        optionSetBAB.addButtonActionListener(19,
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                    	exportBU_actionPerformed();
                    	
                    }
                });
        optionSetBAB.addButtonActionListener(20,
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        deleteBU_actionPerformed();
                    }
                });
        optionSetBAB.setBounds(new Rectangle(6, 0, 150, 16));
        bottomPanel.setBounds(new Rectangle(0, 359, 600, 45));
        bottomPanel.setBackground(OutputDefinitions.DLGCOLOR);
        bottomPanel.setLayout(null);
        totalLab.setBounds(new Rectangle(483, 318, 30, 16));
        totalLab.setText("Total:");
        totalSetLab.setBounds(new Rectangle(516, 318, 25, 16));
        setLab.setText("Sets.");
        setLab.setBounds(new Rectangle(541, 318, 35, 16));
        setTF.setBounds(new Rectangle(84, 5, 230, 19));
        setBU.setText("Set");
        setBU.setBounds(new Rectangle(1, 4, 63, 19));
        setBU.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setBU_actionPerformed(e);
            }
        });
        closeRUB.setText("Close");
        closeRUB.setBounds(new Rectangle(468, 0, 105, 20));
        closeRUB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeBUT_actionPerformed(e);
            }
        });
        mmRB.setText("mm");
        mmRB.setBounds(new Rectangle(473, 57, 46, 25));
        // Only mm has a listener. The two buttons share a ButtonGroup, so picking Inch deselects
        // mm and fires this listener too, which keeps dlgUnit right for both buttons.
        mmRB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                mmRB_itemStateChanged(e);
            }
        });
        inchRB.setBounds(new Rectangle(525, 57, 51, 25));
        inchRB.setText("Inch");
        mmANDinch.add(mmRB);
        mmANDinch.add(inchRB);

        this.add(optionsPanel, null);
        this.add(deviceNameLab, null);
        this.add(screenTypeLab, null);
        this.add(screenTypeCOB, null);
        this.add(deviceTitleLab, null);
        this.add(bottomPanel, null);

        bottomPanel.add(closeRUB, null);
        this.add(jScrollPane1, null);
        this.add(totalSetLab, null);
        this.add(setLab, null);
        this.add(totalLab, null);
        this.add(inchRB, null);
        this.add(mmRB, null);
        optionsPanel.add(modifyPanel, MODIFY);
        optionsPanel.add(setPanel, SET);
        modifyPanel.add(optionSetBAB, null);
        setPanel.add(setBU, null);
        setPanel.add(setTF, null);
    }


    /**
     * Builds the table from the device's list. The returned screens are given to a 7-column model:
     * Name, Owner, Resolution, Frequency, Angle, Dot Shape and Comment. If the manager returns no
     * list, the method leaves here, and no table is created or added.
     */
    private void initScrTable() {
        try {

            iScr = new ScreenManager(bConnector);

            this.scrList = iScr.getScreenSetList(deviceName);
            if (scrList == null) {
                return;
            }
            scrTableModle = new ScreenTableModel(scrList.getFilterScreens(), 7);
            scrTable = new JTable(scrTableModle);

            TableColumnModel tcm = scrTable.getColumnModel();
            // --Headers Render & Editor Components.--
            scrTable.setTableHeader(new BEditableHeader(tcm));
            // Column 0 shows the Name title under a FILTER header renderer; column 6 gets a plain
            // BTableHeaderEditor titled Comment.
            BEditableHeaderTableColumn col = (BEditableHeaderTableColumn) tcm.getColumn(0);
            col.setHeaderRenderer(new BTableHeader2Renderer(FILTER));
            col.setHeaderValue(NAME);
            col.setMinWidth(85);
            col = (BEditableHeaderTableColumn) tcm.getColumn(6);
            col.setHeaderRenderer(new BTableHeaderEditor());
            col.setHeaderValue(COMMENT);

            // Adds combo-box filter headers to columns 1 to 5, built from the distinct values the
            // list reports.
            setHeaderValues();

        }
        catch (Exception e) {
            // On any failure while loading, the table is replaced by an empty JTable, and the
            // column setup below runs on that table.
            this.scrTable = new JTable();
        }
        //--Set Inch or mm render --
        TableColumnModel tcm = scrTable.getColumnModel();
        tcm.getColumn(4).setMinWidth(90);
        tcm.getColumn(5).setMinWidth(90);
        // Resolution (column 2) and Frequency (column 3) cells are drawn by UnitRenderer, so they
        // follow the mm/inch choice.
        TableColumn tc = tcm.getColumn(2);
        tc.setCellRenderer(new UnitRenderer());
        tc = tcm.getColumn(3);
        tc.setCellRenderer(new UnitRenderer());

        // Both a press and a click first run the Set button, which copies the selected row into
        // screenName and typeName. A double click then opens the editor in manage mode, or saves
        // and closes in pick mode.
        scrTable.addMouseListener(new MouseListener() {
                public void mouseClicked(MouseEvent e) {
                    setBU.doClick();
                    if (e.getClickCount() == 2) {
                        if (filePath.equals("")) {
                            editBU_actionPerformed();
                        }
                        else {
                            closeRUB.doClick();
                        }
                    }
                }

                public void mouseEntered(MouseEvent e) {}
                public void mouseExited(MouseEvent e) {}
                public void mousePressed(MouseEvent e) {
                    setBU.doClick();
                }

                public void mouseReleased(MouseEvent e) {}
            });
        jScrollPane1.getViewport().add(scrTable, null);

        try {
            // Fills the type combo box and shows the starting count, taken from the filtered list
            // size. updateTotalCount later adds to this number, so the label must hold an integer.
            // Failures here are ignored.
            UpdateUtil.init(this.screenTypeCOB, scrList.getTypeItems());
            totalSetLab.setText(String.valueOf(scrList.getFilterScreens().size()));
        }
        catch (Exception e) {}
        // 0 = mm, 1 = inch
        dlgUnit = 0;
        // Starts in mm; the unit choice is not stored anywhere between panels.
        mmRB.setSelected(dlgUnit == 0);
        initOptionCard();
        repaint();
    }

    private void initOptionCard() {
        // In pick mode the Close button is relabelled Save, because closing then writes the chosen
        // name to filePath.
        if (filePath.equals("")) {
            this.cardLayout1.show(optionsPanel, MODIFY);
        }
        else {
            this.cardLayout1.show(optionsPanel, SET);
            closeRUB.setText("Save");
        }
    }

    /**
     * Rebuilds the filter headers of columns 1 to 5 from the current list. Callers run it after
     * adding, editing or deleting a screen so new or removed values show up in the combo boxes.
     * Errors are ignored, which leaves the headers unchanged.
     */
    private void setHeaderValues() {
        try {
            TableColumnModel tcm = scrTable.getColumnModel();
            // --Owner--
            BEditableHeaderTableColumn col = (BEditableHeaderTableColumn) tcm.getColumn(1);
            buildColHeader(col, OWNER, scrList.getOwnerItems(), false);
            // --Resolution--
            col = (BEditableHeaderTableColumn) tcm.getColumn(2);
            buildColHeader(col, RESOLTION, scrList.getResItems(), true);
            // --Frequency--
            col = (BEditableHeaderTableColumn) tcm.getColumn(3);
            buildColHeader(col, FREQUENCY, scrList.getFreItems(), true);
            // --Angle--
            col = (BEditableHeaderTableColumn) tcm.getColumn(4);
            buildColHeader(col, ANGLE, scrList.getAngItems(), false);

            col = (BEditableHeaderTableColumn) tcm.getColumn(5);
            buildColHeader(col, DOT_SHAPE, scrList.getDotShItems(), false);
        }
        catch (Exception e) {}
    }

    /**
     * Copies the Vector of values into a String array, which the header renderer and the editor
     * share. When needRenderer is true, this panel is passed in as the ImmInchIndicator so the
     * header can follow the unit. A change of the header's selection is sent to header_changed.
     */
    private void buildColHeader(BEditableHeaderTableColumn col,
            String title, Vector items, boolean needRenderer) {
        String[] itemsStr = new String[items.size()];
        for (int i = 0; i < itemsStr.length; i++) {
            itemsStr[i] = new String((String) items.elementAt(i));
        }
        col.setHeaderValue(title);
        col.setHeaderRenderer(new BTableHeaderEditor(itemsStr,
                needRenderer ? this : null));
        col.setHeaderEditor(new BTableHeaderEditor(itemsStr,
                needRenderer ? this : null));
        col.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                BEditableHeaderTableColumn h = (BEditableHeaderTableColumn) e.getSource();
                header_changed(h);
            }
        });
    }

    /**
     * Sets only a title and a plain header editor, with no filter items and no change listener.
     */
    private void buildEmpetyColHeader(BEditableHeaderTableColumn col,
            String title) {
        col.setHeaderValue(title);
        col.setHeaderRenderer(new BTableHeaderEditor());
    }

    /**
     * Replaces every item of cob with itemsList in order; an empty array leaves the box empty.
     */
    private void updateComboBox(BComboBox cob, String[] itemsList) {
        cob.removeAllItems();
        for (int i = 0; i < itemsList.length; i++) {
            cob.addItem(itemsList[i]);
        }
    }

    // *************** UI Handlers :*****************//
    protected void header_changed(BEditableHeaderTableColumn h) {
        String headerName = ((String) h.getHeaderValue()).trim();
        String comboBoxItem = ((String) h.getComboBoxItem()).trim();
        if (headerName.equals(OWNER)) {
            ownerStateChanged(comboBoxItem);
        }
        else if (headerName.equals(RESOLTION)) {
            resStateChanged(comboBoxItem);
        }
        else if (headerName.equals(FREQUENCY)) {
            freStateChanged(comboBoxItem);
        }
        else if (headerName.equals(ANGLE)) {
            angStateChanged(comboBoxItem);
        }
        else if (headerName.equals(DOT_SHAPE)) {
            dotStateChanged(comboBoxItem);
        }
    }

    /**
     * Each filter handler sets one criterion on scrList and reloads the model from the filtered
     * screens. Filters set earlier stay in force.
     */
    void ownerStateChanged(String owner) {
        scrList.setOwner(owner);
        scrTableModle.setDataVector(scrList.getFilterScreens());
    }

    void resStateChanged(String res) {
        scrList.setResolution(res);
        scrTableModle.setDataVector(scrList.getFilterScreens());
    }

    void freStateChanged(String fre) {
        scrList.setFrequency(fre);
        scrTableModle.setDataVector(scrList.getFilterScreens());
    }

    void angStateChanged(String ang) {
        scrList.setAngle(ang);
        scrTableModle.setDataVector(scrList.getFilterScreens());
    }

    void dotStateChanged(String dotSh) {
        scrList.setDotShape(dotSh);
        scrTableModle.setDataVector(scrList.getFilterScreens());
    }

    /**
     * The type filter works like the header filters, but its value comes from the combo box.
     */
    void screenTypeCOB_actionPerformed(ActionEvent e) {
        String type = (String) this.screenTypeCOB.getSelectedItem();
        scrList.setType(type);
        scrTableModle.setDataVector(scrList.getFilterScreens());
    }

    /**
     * Table cells and headers are repainted because UnitRenderer and the Resolution/Frequency
     * header editors read dlgUnit when they draw.
     */
    void mmRB_itemStateChanged(ItemEvent e) {
        boolean b = mmRB.isSelected();
        if (b) {
            dlgUnit = 0;
        }
        else {
            dlgUnit = 1;
        }
        scrTable.repaint();
        scrTable.getTableHeader().repaint();
    }

    public boolean isMmUnit() {
        return dlgUnit == 0;
    }

    /**
     * Writes the last picked name only in pick mode. It then clears and drops the list and closes
     * the enclosing frame, which must be stored under "B_INTERNAL_FRAME".
     */
    void closeBUT_actionPerformed(ActionEvent e) {
        if (!filePath.equals("")) {
            saveScrName2File();
        }
        scrList.removeAllFromVec();
        scrList = null;
        ( (BInternalFrame) this.getClientProperty("B_INTERNAL_FRAME")).
                closeBInternalFrame();
    }

    /**
     * Runs on every mouse press or click in the table, not only from the button. With no selected
     * row, the previous name and type stay as they were.
     */
    void setBU_actionPerformed(ActionEvent e) {
        int row = scrTable.getSelectedRow();
        if (row == -1) {
            return;
        }
        // Column 0 holds the screen name; it is trimmed before it is used as a key for getType.
        screenName = ((String) scrTable.getValueAt(row, 0)).trim();
        typeName = this.scrList.getType(screenName);
        setTF.setText(screenName);
    }

    /**
     * The new set's dialog starts from the default screen set and its type, and uses the current
     * unit choice. A null result means the dialog was cancelled. On success the name is added, the
     * rows and headers are rebuilt, and the count label goes up by 1.
     */
    void newBU_actionPerformed(ActionEvent e) {
        String defTypeName = scrList.getType(DEFAULT_SCREEN_NAME);
        ScreenModifyDlg dlg = new ScreenModifyDlg(hostName,
                                                  deviceName,
                                                  defTypeName,
                                                  DEFAULT_SCREEN_NAME, false,
                                                  inchRB.isSelected());
        String scrName = dlg.showScrDlg();
        if (scrName == null) {
            return;
        }
        scrList.addScreen2List(scrName);
        scrTableModle.setDataVector(scrList.getFilterScreens());
        setHeaderValues();
        updateTotalCount(1);
    }

    /**
     * If the dialog returns the same name, the existing entry is updated in place. A different
     * name is added as a new entry, and the original one stays in the list.
     */
    void editBU_actionPerformed() {
        if (!updateScreenName()) {
            return;
        }
        ScreenModifyDlg dlg = new ScreenModifyDlg(hostName,
                                                  deviceName,
                                                  typeName,
                                                  screenName, false,
                                                  inchRB.isSelected());
        String scrName = dlg.showScrDlg();
        if (scrName == null) {
            return;
        }
        if (scrName.equals(screenName)) {
            scrList.updateScreen(screenName);
        }
        else {
            scrList.addScreen2List(scrName);
        }
        scrTableModle.setDataVector(scrList.getFilterScreens());
        setHeaderValues();
    }

    /**
     * Derives the screen name from the tar path. For example, "/eltezo/version/temp/abc.tar" gives
     * start 21 (just after the last slash) and end 28 - 4 = 24, so the name is "abc". Default sets
     * are refused. An existing name needs the user's confirmation to overwrite.
     */
    void importBU_actionPerformed() {
        String pathOfTar = getPath4Import();
        if (pathOfTar == null) {
            return;
        }
        int startScr = pathOfTar.lastIndexOf("/") + 1;
        int endScr = pathOfTar.length() - TAR_SUFFIX.length();
        String screenName = pathOfTar.substring(startScr, endScr);
        if (scrList.isBrisqueScreen(screenName)) {
            BOptionPane.showMessageDialog(this,
                                          "This is default screen set, and can't be overwrited !",
                                          "Brisque Screen Set ",
                                          JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (scrList.isLegalScreen(screenName)) {
            int option = BOptionPane.showConfirmDialog(this,
                    " File Exists. Overwrite? ", "File Exists",
                    JOptionPane.YES_NO_OPTION);
            if (option != JOptionPane.YES_OPTION) {
                return;
            }
        }
        // The import itself runs on the server; if it fails, the list is not touched. A file
        // staged in TEMP_FOLDER is then deleted.
        if (!screenFSUtil.importScreen(pathOfTar)) {
            return;
        }
        if (pathOfTar.indexOf(TEMP_FOLDER) > -1) {
            deleteFileFromServer(pathOfTar);
        }
        // The type is read back from screenFSUtil after the import and used to place the new entry
        // in the list.
        String typeScr = screenFSUtil.getScreenType();
        if (!scrList.addNewScreen(screenName, typeScr)) {
            BOptionPane.showMessageDialog(this,
                                          "Add to list - Fail !", "Error ",
                                          JOptionPane.ERROR_MESSAGE);
            return;
        }
        scrTableModle.setDataVector(scrList.getFilterScreens());
        setHeaderValues();
        updateTotalCount(1);
    }

    /**
     * If the chooser is browsing the server, the set is exported straight into the chosen server
     * folder. If it is browsing the local client, the set is exported to the server temp folder
     * and downloaded over FTP. For example, screen "abc" with destination "C:\out" goes from
     * "/eltezo/version/temp/abc.tar" to "C:\out\abc.tar".
     */
    void exportBU_actionPerformed() {
        if (!updateScreenName()) {
            return;
        }
        BFileChooser bfc = new BFileChooser();
        String dstFolder = getPath4Export(bfc);
        if (dstFolder == null) {
            return;
        }
        boolean isLocalHost = bfc.getCurrentHostName().equals(bfc.getLocalHostName());
        if (!isLocalHost) {
            screenFSUtil.exportScreen(typeName, screenName, dstFolder);
            return;
        }
        if (!screenFSUtil.exportScreen(typeName, screenName, TEMP_FOLDER)) {
            return;
        }
        String scrTarName = new StringBuffer().append(screenName).append(TAR_SUFFIX).
        toString();
        String tmpPath = new StringBuffer().append(TEMP_FOLDER).append(scrTarName).
        toString();
        String clientPath = new StringBuffer().append(dstFolder).append("\\").
        append(scrTarName).toString();
        BFtpClient.receiveFile(bConnector.getHostName(), "root", "FTP_PASSWORD",
                tmpPath, clientPath);
        // The server copy in the temp folder is removed after the download.
        deleteFileFromServer(tmpPath);
    }

    /**
     * Default sets are refused, and the user must confirm. The set is deleted on the server first,
     * then from the list; the rows and headers are rebuilt and the count goes down by 1.
     */
    void deleteBU_actionPerformed() {
        if (!updateScreenName()) {
            return;
        }
        if (isBrisqueScreenSelect()) {
            BOptionPane.showMessageDialog(this,
                                          "This is default screen set, and can't be deleted !",
                                          "Brisque Screen Set ", JOptionPane.ERROR_MESSAGE);
            return;
        }
        int option = BOptionPane.showConfirmDialog(this,
                "Delete " + screenName + " ?", "Delete !",
                JOptionPane.YES_NO_OPTION);
        if (option != JOptionPane.YES_OPTION) {
            return;
        }
        screenFSUtil.deleteScreen(typeName, screenName);
        scrList.removeScreen(screenName);
        scrTableModle.setDataVector(scrList.getFilterScreens());
        setHeaderValues();
        updateTotalCount( -1);
    }

    /**
     * Adds num to the integer shown in the total label; for example, "3" with num -1 becomes "2".
     */
    private void updateTotalCount(int num) {

        int count = Integer.parseInt(totalSetLab.getText());
        count += num;
        totalSetLab.setText(String.valueOf(count));
    }

    /**
     * Deletes the path on the server named by hostName through a BFileSystemAdapter.
     */
    private void deleteFileFromServer(String filePath) {
        BFileSystemAdapter fsAdapter = new BFileSystemAdapter(hostName);
        fsAdapter.delete(filePath);
    }

    /**
     * Returns null if the chooser fails or is cancelled, or if the upload fails. A server file is
     * returned as it is. A client file is first uploaded over FTP to TEMP_FOLDER with mode "755",
     * and the server path is returned; importBU_actionPerformed later deletes it by spotting
     * TEMP_FOLDER in that path.
     */
    private String getPath4Import() {
        BFileChooser bfc = new BFileChooser();
        if (!initBFileChooser(bfc, "Import Screen Set",
                JFileChooser.FILES_ONLY)) {
            return null;
        }
        String path = bfc.getSelectedFile().getAbsolutePath();
        boolean isLocalHost = bfc.getCurrentHostName().equals(bfc.getLocalHostName());
        if (!isLocalHost) {
            return path;
        }
        //----On Client so coping from Client to Srver... ---//
        String fileName = bfc.getSelectedFile().getName();
        String srvPath = new StringBuffer().append(TEMP_FOLDER).append(fileName).
        toString();
        if (!BFtpClient.sendFile(bConnector.getHostName(), "root", "FTP_PASSWORD",
                path, srvPath, null, "755")) {
            return null;
        }
        return srvPath;
    }

    /**
     * Lets the user pick a folder; bfc is passed in because the caller then checks which host it
     * was browsing.
     */
    private String getPath4Export(BFileChooser bfc) {
        if (!initBFileChooser(bfc, "Export Screen Set",
                JFileChooser.DIRECTORIES_ONLY)) {
            return null;
        }
        return bfc.getSelectedFile().getAbsolutePath();
    }

    /**
     * Connects the chooser to the server and lets it show both server and local files. For
     * FILES_ONLY (import), multi-selection is switched on and only folders and .tar files are
     * listed. Returns true only if the connection works and the user approves.
     */
    private boolean initBFileChooser(BFileChooser bfc, String title,
            int fileSelectionMode) {
        if (!bfc.setConnector(bConnector)) {
            System.out.println("Filechooser.setConnector(" +
                               bConnector.getHostName() + ") failed");
            return false;
        }
        bfc.setFileSelectionMode(fileSelectionMode);
        bfc.setHostDisplayMode(BFileChooser.SERVER_LOCAL_MODE);
        bfc.setMultiSelectionEnabled(false);
        bfc.setDialogTitle(title);
        if (fileSelectionMode == JFileChooser.FILES_ONLY) { //---import
            bfc.setMultiSelectionEnabled(true);
            bfc.setAcceptAllFileFilterUsed(false);
            bfc.setFileFilter(new TarFileFilter());
        }
        int returnVal = bfc.showOpenDialog(optionSetBAB);
        if (returnVal != JFileChooser.APPROVE_OPTION) {
            return false;
        }
        return true;
    }

    /**
     * Requires a selected row, and shows a prompt if there is none. It refreshes screenName and
     * typeName from that row so the action that follows works on the current selection.
     */
    private boolean updateScreenName() {
        int row = scrTable.getSelectedRow();
        if (row == -1) {
            BOptionPane.showMessageDialog(this,
                                          " Please Choose Screen Set...",
                                          "Screen Set List",
                                          JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        screenName = ( (String) scrTable.getValueAt(row, 0)).trim();
        typeName = this.scrList.getType(screenName);
        return true;
    }

    /**
     * No selection counts as protected, so delete is refused. Otherwise the row's owner is
     * compared with the two fixed owner names of default sets.
     */
    private boolean isBrisqueScreenSelect() {
        int row = scrTable.getSelectedRow();
        if (row == -1) {
            return true;
        }
        String owner = (String) scrTable.getValueAt(row, OWNER_COLUMN);
        if (owner.equals("Brisque") || owner.equals("Eltezo")) {
            return true;
        }
        return false;
    }

    private String getDelimiter() {
        return "/";
    }

    /**
     * Overwrites filePath with three lines: for screen "abc" these are "! DM BEGIN", the
     * SCREEN_PATH_DRM prefix followed by "abc", and "! DM END". An IOException is only printed.
     */
    private void saveScrName2File() {
        try {
            PrintWriter out = new PrintWriter(new BufferedWriter(new
                    FileWriter(filePath)));
            out.println("! DM BEGIN");
            out.println(SCREEN_PATH_DRM + screenName);
            out.println("! DM END");
            out.close();
        }
        catch (IOException e) {
            System.out.println(new StringBuffer().append("IOException").append(e.
                                                                           getMessage()).
                           toString());
        }
    }

    /**
     * Shows folders so the user can move through them, plus files whose lower-cased name ends in
     * ".tar"; for example "A.TAR" is accepted.
     */
    private static class TarFileFilter extends FileFilter {
        private final String EXTENSION = ScreenSetListPanel.TAR_SUFFIX;

        public TarFileFilter() {}

        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }
            String name = f.getName().toLowerCase();
            if (name.endsWith(EXTENSION)) {
                return true;
            }
            return false;
        }

        public String getDescription() {
            return "  *" + EXTENSION + "  ";
        }

    } // TarFileFilter

    /**
     * Draws Resolution and Frequency cells in one shared text field, with the table's selection or
     * normal colours. Empty or null values show as blank. In mm mode (dlgUnit 0) the text is shown
     * as it is. Otherwise it is parsed as a double and passed through BUnitUtils.inchesToMm, which
     * throws NumberFormatException on text that is not numeric.
     */
    private class UnitRenderer implements TableCellRenderer {
        private JTextField jtf = new JTextField();

        public UnitRenderer() {
            jtf.setOpaque(true);
            jtf.setBorder(null);
        }

        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean selected, boolean focussed, int row,
                int col) {
            jtf.setBackground(selected ?
                              table.getSelectionBackground() :
                              table.getBackground());
            jtf.setForeground(selected ?
                              table.getSelectionForeground() :
                              table.getForeground());
            if (value == null || value.equals("")) {
                jtf.setText("");
                return jtf;
            }
            if (dlgUnit == 0) {
                jtf.setText( (String) value);
                return jtf;
            }
            double d = Double.parseDouble( (String) value);
            d = BUnitUtils.inchesToMm(d, 0);
            String val = String.valueOf(d);
            jtf.setText(val);
            return jtf;
        } // UnitRenderer.getTableCellRendererComponent
    } // UnitRenderer
} // ScreenSetListPanel
