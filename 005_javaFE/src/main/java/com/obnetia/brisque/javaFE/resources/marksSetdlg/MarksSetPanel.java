/*
 * Edits named page sets and media sets of marks in a two-tab panel and writes them back through a
 * MarkDataLogi built from the connector. Selecting a set name loads its parameters lazily into a
 * name-keyed cache and fills the form. Before the next set is shown, the form is written back into
 * the cached object of the previously selected set. A page set is handled as a media set plus
 * system-mark fields, so the page paths run the media path and then add the crop, bleed,
 * registration and grayscale values. Nothing reaches the server until saveAll(), which commits
 * pending name edits, stores the form and sends every cached set together with the names collected
 * for deletion.
 */
package com.obnetia.brisque.javaFE.resources.marksSetdlg;

import com.obnetia.brisque.common.jni.pltMarkerJNI.MarkParam4Set;
import com.obnetia.brisque.common.jni.pltMarkerJNI.MediaSetParam;
import com.obnetia.brisque.common.jni.pltMarkerJNI.PageSetParam;
import com.obnetia.brisque.common.output.BEditableList;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.marks.CheckBoxList;
import com.obnetia.brisque.common.output.marks.LocationChooser;
import com.obnetia.brisque.common.output.marks.Mark;
import com.obnetia.brisque.common.output.marks.MarkDataLogi;
import com.obnetia.brisque.common.output.marks.PreviewPanel;
import com.obnetia.brisque.common.output.proof.colorStripDataLogi;
import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BList;
import com.obnetia.brisque.common.ui.beans.BModalDialog;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * State is shared across the handlers through isPage, the lastSelected names and the two caches.
 * Any handler that changes the selected set or mark must save the form into the old selection
 * before loading the new one.
 */
public class MarksSetPanel extends JPanel implements BDialogListener{
	public static final String WIDTH_RES  = "mark*wUT";
	public static final String HEIGHT_RES = "mark*hUT";

    /**
     * These icons are for the four label locations; initLocationTable maps each LOCATION name to
     * one of them for the combo renderer.
     */
    private static final ImageIcon II_LEFT = BAAUtils.loadImageIcon("images/output/label_left.gif");
    private static final ImageIcon II_RIGHT = BAAUtils.loadImageIcon("images/output/label_right.gif");
    private static final ImageIcon II_TOP = BAAUtils.loadImageIcon("images/output/label_top.gif");
    private static final ImageIcon II_BOTTOM = BAAUtils.loadImageIcon("images/output/label_bottom.gif");

	public static final String LEFT = "Left";
    public static final String RIGHT = "Right";
    public static final String TOP = "Top";
    public static final String BOTTOM = "Bottom";

    /**
     * This is the order of the choices in locationCOB, and each entry is also a key of
     * locationTable.
     */
    public static final String LOCATION[] = { LEFT , RIGHT , TOP , BOTTOM };

    /**
     * The page tab is added to markSetTabs first, so it has index 0 and the media tab has index 1;
     * markSetTabs_stateChanged tests index 0 directly.
     */
    private static final int INDEX_PAGE = 0;
    private static final int INDEX_MEDIA = 1;

	/**
	 * This is the side in pixels of the square preview label markImageLB, and it is also passed to
	 * getMarkParam when a mark is added.
	 */
	private int imageSize = 103;
    private int index_m = 0;

    private String markName_m;
    private String oldMarkName_m;

    private BTabbedPane markSetTabs = new BTabbedPane();
	JPanel pageTab = new JPanel();
	JPanel mediaTab = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BButton previewBU = new BButton();
	JLabel laboffsethLB = new JLabel();
	BLabel locationMarkLB = new BLabel();
	BCheckBox cropMarkCB = new BCheckBox();
	BCheckBox registrationCB = new BCheckBox();
	BLabel locationLB = new BLabel();
	JLabel bleedwLB = new JLabel();
	JLabel laboffsetwLB = new JLabel();
	BLabel systemLB = new BLabel();
	BCheckBox grayScaleCB = new BCheckBox();
	BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
	BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
	JButton subBU = new JButton();
	JButton addBU = new JButton();
	JLabel offsethLB = new JLabel();
	JLabel markOffsethLB = new JLabel();
	BTextField bleedwTF = new BTextField();
	JLabel markOffsetwLB = new JLabel();
	BLabel markLB = new BLabel();
	BComboBox locationCOB = new BComboBox(LOCATION);
	BLabel laboffsetLB = new BLabel();
	LocationChooser locationChooser = new LocationChooser();
	JLabel markImageLB = new JLabel();
	BLabel bleedLB = new BLabel();
	JLabel offsetwLB = new JLabel();
	BTextField bleedhTF = new BTextField();
	BButton saveBU = new BButton();
	BButton revertBU = new BButton();
	JLabel bleedhLB = new JLabel();
	BLabel labelLB = new BLabel();
	BLabel OffsetLB = new BLabel();
	BLabel alignmentLB = new BLabel();
	LocationChooser alignChooser = new LocationChooser(false);
	JScrollPane labelsScrollPane1 = new JScrollPane();
	JScrollPane markScrollPane1 = new JScrollPane();
	JScrollPane pageScrollPane1 = new JScrollPane();
	JScrollPane mediaScrollPane1 = new JScrollPane();
	BLabel userLab = new BLabel();
	BTextField userTF = new BTextField();
	BUnitTextField offsethUT = new BUnitTextField();
	BUnitTextField offsetwUT = new BUnitTextField();
	BUnitTextField dimensionHUT = new BUnitTextField();
	BUnitTextField dimensionWUT = new BUnitTextField();
	BUnitTextField laboffsetHUT = new BUnitTextField();
	BUnitTextField laboffsetWHT = new BUnitTextField();
	BActionButtonsBar optionSetBAB;
	BActionButtonsBar addDeleteMarkBAB;

	/**
	 * Right-click menu for the set lists and their scroll panes, filled in initMenuPopup.
	 */
	private final JPopupMenu popup = new JPopupMenu();
    /**
     * The set button bar and the popup menu share these listener instances, so New, Copy, Rename
     * and Delete act the same from either place.
     */
    private RenameActionListener renameActionListener = new RenameActionListener();
    private AddSetActionListener addSetActionListener = new AddSetActionListener();
    private SubActionListener subActionListener = new SubActionListener();
	private TabsMouseAdapter tabsMouseAdapter= new TabsMouseAdapter(this);
	private CopyActionListener copyActionListener = new CopyActionListener();

	/**
	 * Maps a location name to its icon; locationCellRenderer reads it.
	 */
	private Hashtable locationTable = new Hashtable();
    /**
     * Caches map a set name to its parameter object. Entries come only from loading a selected
     * set, creating, copying or renaming, and save2Server sends exactly these entries.
     */
    private Hashtable pageSetTable = new Hashtable();
    private Hashtable mediaSetTable = new Hashtable();

    /**
     * All mark names from the server, offered in the add-mark dialog.
     */
    private Vector marksVec = new Vector();
    /**
     * Set names collected by delete and rename and passed with the params to the server save; a
     * rename records the old name here while the cached object moves to the new key.
     */
    private Vector deleteMediaVec = new Vector();
    private Vector deletePagesVec = new Vector();

	/**
	 * These lists are used as JTables (saveLastEditingCell, containsSetName), and their selected
	 * value is read as a String.
	 */
	private BEditableList pageSetList = new BEditableList();
	private BEditableList mediaSetList = new BEditableList();
	/**
	 * Names of the marks in the set now shown; updateMarksForSet rebuilds it.
	 */
	private DefaultListModel markListModel = new DefaultListModel();
	private BList marksList = new BList(markListModel);
	/**
	 * Built in initLists before jbInit, which sets its background and puts it in the labels scroll
	 * pane.
	 */
	private CheckBoxList labelsCbList;

    private RCUtils utils;
	private BConnector bConnector;
	private MarkDataLogi markData;

    /**
     * True while the Page Sets tab is active; it matches the initial tab 0 and decides which list,
     * cache and params every handler uses.
     */
    private boolean isPage = true;
	/**
	 * These name the set whose cached params receive the form when the list selection moves away,
	 * and lastSelectedMark names the mark that receives the mark fields.
	 */
	private String lastSelectedMedia = "";
	private String lastSelectedPage = "" ;
	private String lastSelectedMark = "";
	/**
	 * This is the set last loaded into the form; Save writes the form into it and Revert reloads
	 * the form from it.
	 */
	private MediaSetParam currentMedia;
	private PageSetParam currentPage;

	/**
	 * The steps run in a fixed order: markData must exist before names are fetched, the lists and
	 * labelsCbList must exist before jbInit lays them out, and update() runs last to fill the form
	 * for the first set. An exception in any step is printed and construction returns with what
	 * was built.
	 */
	public MarksSetPanel(RCUtils utils, BConnector bConnector){
		try {
			this.utils = utils;
			this.bConnector = bConnector;
            this.markData = new MarkDataLogi(bConnector);
            this.initLists();
		    this.initMarks();
		    this.initLocationTable();
			jbInit();
            this.update();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The labels checkbox list falls back to an empty CheckBoxList when fetching labels throws, so
	 * jbInit still has a component to configure.
	 */
	private void initLists() {
		this.initPageList();
	    this.initMediaList();
        try {
            this.labelsCbList = new CheckBoxList(this.markData.getAllLabelsList());
        }
        catch (Exception e) {
            this.labelsCbList = new CheckBoxList();
        }
	}

	/**
	 * The first name is selected and recorded as lastSelectedPage; with no names the list stays
	 * empty and lastSelectedPage stays "".
	 */
	private void initPageList() {
        String pageNames[] = this.markData.getPageSetNames(true);
		if (pageNames == null || pageNames.length == 0)
			return;
		for (int i=0 ; i<pageNames.length ; i++)
			pageSetList.addElement(pageNames[i]);
		pageSetList.setSelectedIndex(0);
		lastSelectedPage =  pageSetList.getSelectedValue();
	}

	/**
	 * Same as initPageList, for the media set names and lastSelectedMedia.
	 */
	private void initMediaList() {
        String mediaNames[] = this.markData.getMediaSetNames(true);
		if (mediaNames == null || mediaNames.length == 0)
			return;
		for (int i=0 ; i<mediaNames.length ; i++)
			mediaSetList.addElement(mediaNames[i]);
		mediaSetList.setSelectedIndex(0);
		lastSelectedMedia =  mediaSetList.getSelectedValue();
	}

	/**
	 * A null name array leaves marksVec empty; an empty array adds nothing.
	 */
	private void initMarks() {
        String markNames[] = this.markData.getMarkNames();
		if (markNames == null)
			return;

		for (int i=0 ; i<markNames.length ; i++)
			marksVec.addElement(markNames[i]);
	}

	private void initLocationTable() {
    	this.locationTable.put(LEFT, II_LEFT);
    	this.locationTable.put(RIGHT, II_RIGHT);
    	this.locationTable.put(TOP, II_TOP);
    	this.locationTable.put(BOTTOM, II_BOTTOM);
	}

	/**
	 * The panel uses a null layout at 708x488, so every component needs explicit bounds as well as
	 * add(). The first rows are selected before the selection listeners are attached, so that
	 * initial selection does not run the save-and-load handlers.
	 */
	private void jbInit() throws Exception {
        this.setLayout(null);
		this.setBackground(OutputDefinitions.DLGCOLOR);
		this.setSize(new java.awt.Dimension(708, 488));

        initMenuPopup();

        // The display unit comes from RCUtils, or is 0 when none was given; all six unit fields
        // use it, and values are read back in millimetres through getMm().
        int dlg_unit = this.utils == null ? 0 : this.utils.getDimension();
        this.offsethUT.setUnit(dlg_unit);
        this.offsetwUT.setUnit(dlg_unit);
        this.dimensionHUT.setUnit(dlg_unit);
        this.dimensionWUT.setUnit(dlg_unit);
        this.laboffsetHUT.setUnit(dlg_unit);
        this.laboffsetWHT.setUnit(dlg_unit);

        // Offsets show 2 decimals and the read-only mark size shows 3; only the four editable
        // offset fields get the range -5000 to 5000.
        offsethUT.setPrecision(2);
		offsetwUT.setPrecision(2);
		dimensionHUT.setPrecision(3);
		dimensionWUT.setPrecision(3);
		laboffsetHUT.setPrecision(2);
		laboffsetWHT.setPrecision(2);
        
        this.offsethUT.setMaximum(5000.0);
        this.offsetwUT.setMaximum(5000.0);
        this.laboffsetHUT.setMaximum(5000.0);
        this.laboffsetWHT.setMaximum(5000.0);
        
		this.offsethUT.setMinimum(-5000.0);
		this.offsetwUT.setMinimum(-5000.0);
		this.laboffsetHUT.setMinimum(-5000.0);
		this.laboffsetWHT.setMinimum(-5000.0);

		dimensionWUT.setToolTipText(null);
		dimensionHUT.setToolTipText(null);
        offsethUT.setToolTipText(null);
        offsetwUT.setToolTipText(null);
        laboffsetHUT.setToolTipText(null);
        laboffsetWHT.setToolTipText(null);
        
		pageTab.setBackground(Color.white);
		pageTab.setLayout(borderLayout1);
		mediaTab.setBackground(Color.white);
		mediaTab.setLayout(borderLayout2);

        // Mark Tabs
		markSetTabs.setBackground(Color.darkGray);
		markSetTabs.setForeground(Color.white);
		markSetTabs.setBounds(new Rectangle(16, 16, 170, 430));

        // Set buttons: add, copy, rename, delete
        this.optionSetBAB = new BActionButtonsBar();
        this.optionSetBAB.addButton(BActionButtonsBar.NEW);
        this.optionSetBAB.addButton(BActionButtonsBar.DUPLICATE, "Copy");
        this.optionSetBAB.addButton(BActionButtonsBar.RENAME);
        this.optionSetBAB.addButton(BActionButtonsBar.DELETE);
        this.optionSetBAB.setEnabled(true);
        this.optionSetBAB.addButtonActionListener(BActionButtonsBar.NEW,this.addSetActionListener);
        this.optionSetBAB.addButtonActionListener(BActionButtonsBar.DUPLICATE,this.copyActionListener);
        this.optionSetBAB.addButtonActionListener(BActionButtonsBar.RENAME,this.renameActionListener);
        this.optionSetBAB.addButtonActionListener(BActionButtonsBar.DELETE,this.subActionListener);
        this.optionSetBAB.setBounds(new Rectangle(16, 448, 260, 16));

		markLB.setText("Marks");
		markLB.setBounds(new Rectangle(206, 16, 38, 16));
		bHorizontalSeparator2.setBounds(new Rectangle(245, 23, 373, 3));

		markScrollPane1.setBounds(new Rectangle(218, 40, 173, 103));
		marksList.setBackground(Color.white);
        marksList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		marksList.addListSelectionListener(new ListSelectionListener()
		 {
			 public void valueChanged(ListSelectionEvent e)
			 { marksList_valueChanged(e); }
		 });

        // Add button, Delete button
        this.addDeleteMarkBAB = new BActionButtonsBar();
        this.addDeleteMarkBAB.addButton(BActionButtonsBar.ADD,"Add a mark");
        this.addDeleteMarkBAB.addButton(BActionButtonsBar.DELETE,"Delete a mark");
        this.addDeleteMarkBAB.addButtonActionListener(BActionButtonsBar.ADD, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addMarkBU_actionPerformed(e);
            }
        });
        this.addDeleteMarkBAB.addButtonActionListener(BActionButtonsBar.DELETE, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                subMarkBU_actionPerformed(e);
            }
        });
        this.addDeleteMarkBAB.setEnabled(BActionButtonsBar.ADD,true);
        this.addDeleteMarkBAB.setEnabled(BActionButtonsBar.DELETE,true);
		this.addDeleteMarkBAB.setBounds(new Rectangle(217, 145, 307, 16));

		markImageLB.setBorder(BorderFactory.createLineBorder(Color.black));
		// The preview label is square, imageSize pixels per side.
		markImageLB.setBounds(new Rectangle(405, 40, imageSize, imageSize));

		// Mark width
		markOffsetwLB.setBounds(new Rectangle(537, 40, 21, 20));
		markOffsetwLB.setIcon(OutputDefinitions.II_HORIZONTAL);
		// Mark width and height come from the mark params and cannot be edited here.
		dimensionWUT.setEditable(false);
		dimensionWUT.setBackground(Color.white);
		dimensionWUT.setBounds(new Rectangle(562, 40, 45, 20));

		// Mark height
		markOffsethLB.setBounds(new Rectangle(613, 40, 21, 20));
		markOffsethLB.setIcon(OutputDefinitions.II_VERTICAL);
		dimensionHUT.setEditable(false);
		dimensionHUT.setBackground(Color.white);
		dimensionHUT.setBounds(new Rectangle(633, 40, 45, 20));

		alignmentLB.setText("Alignment Point:");
		alignmentLB.setBounds(new Rectangle(537, 84, 86, 16));
        alignChooser.setBorder(BorderFactory.createLineBorder(Color.black));
		alignChooser.setBounds(new Rectangle(625, 76, 58, 55));
        // Alignment picks are forwarded to locationChooser, and saveMarkParam reads the align
        // point back from locationChooser, not from alignChooser.
        alignChooser.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e){
                alignChooser_propertyChange(e);
            }
        });

		locationMarkLB.setText("Location on Page:");
		locationMarkLB.setBounds(new Rectangle(221, 174, 100, 16));
		locationChooser.setBounds(new Rectangle(219, 192, 122, 105));

		// Offset LB
		OffsetLB.setText("Offset:");
		OffsetLB.setBounds(new Rectangle(366, 233, 36, 16));

		// Mark Offset X (width)
		offsetwLB.setIcon(OutputDefinitions.II_HORIZONTAL);
		offsetwLB.setBounds(new Rectangle(347, 251, 21, 20));
		offsetwUT.setBounds(new Rectangle(367, 251, 45, 20));

		// Mark Offset Y (height)
		offsethLB.setIcon(OutputDefinitions.II_VERTICAL);
		offsethLB.setBounds(new Rectangle(346, 277, 21, 20));
		offsethUT.setBounds(new Rectangle(367, 277, 45, 20));

        // System Marks
        systemLB.setText("System Marks:");
        systemLB.setBounds(new Rectangle(466, 190, 85, 16));
        
        cropMarkCB.setText("Crop Marks");
        cropMarkCB.setBounds(new Rectangle(482, 210, 85, 20));

        // Bleed X (width)
        bleedLB.setText("Bleed:");
        bleedLB.setBounds(new Rectangle(496, 233, 36, 16));
        bleedwLB.setIcon(OutputDefinitions.II_HORIZONTAL);
        bleedwLB.setBounds(new Rectangle(528, 235, 17, 16));	
        bleedwTF.setBounds(new Rectangle(544, 233, 45, 20));

        // Bleed Y (height)
        bleedhLB.setIcon(OutputDefinitions.II_VERTICAL);
        bleedhLB.setBounds(new Rectangle(590, 235, 17, 16));
        bleedhTF.setBounds(new Rectangle(607, 233, 45, 20));

        // Registration Marks
        registrationCB.setBounds(new Rectangle(482, 256, 125, 20));
        registrationCB.setText("Registration Marks");

        // Gray Scale
        grayScaleCB.setBounds(new Rectangle(482, 277, 122, 20));
        grayScaleCB.setText("Grayscale Strip");

        bHorizontalSeparator1.setBounds(new Rectangle(254, 319, 373, 3));

        labelLB.setText("Labels");
		labelLB.setBounds(new Rectangle(206, 311, 45, 16));

		labelsScrollPane1.setBounds(new Rectangle(225, 333, 197, 79));
		labelsCbList.setBackground(Color.white);

		// Location
		locationLB.setText("Location:");
		locationLB.setBounds(new Rectangle(472, 334, 50, 16));
        locationCOB.setBounds(new Rectangle(523, 332, 125, 20));
		// Draws each location choice with its icon through locationTable.
		locationCOB.setRenderer(new locationCellRenderer());
        locationCOB.setToolTipText("Select label location");

		laboffsetLB.setBounds(new Rectangle(472, 358, 36, 16));
		laboffsetLB.setText("Offset:");

		laboffsetwLB.setBounds(new Rectangle(511, 358, 17, 16));
		laboffsetwLB.setIcon(OutputDefinitions.II_HORIZONTAL);
		laboffsethLB.setIcon(OutputDefinitions.II_VERTICAL);
		laboffsethLB.setBounds(new Rectangle(586, 358, 17, 16));
		laboffsetHUT.setBounds(new Rectangle(604, 356, 45, 20));
		laboffsetWHT.setBounds(new Rectangle(526, 356, 45, 20));

		saveBU.setText("Save");
		saveBU.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveBU_actionPerformed(e);
			}
		});
		saveBU.setBounds(new Rectangle(629, 452, 63, 20));

		revertBU.setBounds(new Rectangle(558, 452, 63, 20));
		revertBU.setText("Revert");
		revertBU.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				revertBU_actionPerformed(e);
			}
		});
		previewBU.setBounds(new Rectangle(463, 452, 86, 20));
		previewBU.setText("Preview Set..");
		previewBU.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				previewBU_actionPerformed(e);
			}
		});

		pageSetList.setBackground(Color.white);
        pageSetList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Right clicks on either list or on its scroll pane open the set popup through
        // tabs_mouseClicked.
        pageSetList.addMouseListener(tabsMouseAdapter);
		// A finished name edit in the list arrives as a "setValue" property change and becomes a
		// rename of the cached set.
		pageSetList.addPropertyChangeListener(new PropertyChangeListener()	{
			public void propertyChange(PropertyChangeEvent e)
			 { pageSetList_propertyChange(e); }
		});
		mediaSetList.setBackground(Color.white);
        mediaSetList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        mediaSetList.addMouseListener(tabsMouseAdapter);
		mediaSetList.addPropertyChangeListener(new PropertyChangeListener ()
		 {
			 public void propertyChange(PropertyChangeEvent e)
			 { mediaSetList_propertyChange(e); }
		 });

		// User Label
        userLab.setText("User Label:");
		userLab.setBounds(new Rectangle(225, 421, 69, 16));
		userTF.setBounds(new Rectangle(299, 419, 123, 20));

		pageScrollPane1.getViewport().setBackground(Color.white);
        pageScrollPane1.addMouseListener(tabsMouseAdapter);
		mediaTab.add(mediaScrollPane1, BorderLayout.CENTER);
		mediaScrollPane1.getViewport().add(mediaSetList, null);
		mediaScrollPane1.getViewport().setBackground(Color.white);
        mediaScrollPane1.addMouseListener(tabsMouseAdapter);
		markScrollPane1.getViewport().add(marksList, null);

        // The page tab is added before the media tab, which fixes the tab index that isPage is
        // computed from.
        markSetTabs.add(pageTab, "Page Sets");
		pageTab.add(pageScrollPane1, BorderLayout.CENTER);
		pageScrollPane1.getViewport().add(pageSetList, null);
		markSetTabs.add(mediaTab, "Media Sets");
        
		markSetTabs.setMode(0); 
		markSetTabs.addChangeListener(new ChangeListener()	{
			public void stateChanged(ChangeEvent e)
			 { markSetTabs_stateChanged(e); }
		 });

        this.add(this.addDeleteMarkBAB, null);
		this.add(this.optionSetBAB, null);
		this.add(markScrollPane1, null);
		this.add(markSetTabs, null);
		this.add(locationMarkLB, null);
        this.add(offsethUT, null);
		this.add(offsetwUT, null);
		this.add(dimensionHUT, null);
		this.add(cropMarkCB, null);
		this.add(dimensionWUT, null);
		this.add(registrationCB, null);
		this.add(locationLB, null);
		this.add(bleedwLB, null);
		this.add(laboffsetwLB, null);
		this.add(systemLB, null);
		this.add(grayScaleCB, null);
		this.add(bHorizontalSeparator1, null);
		this.add(bHorizontalSeparator2, null);
		this.add(subBU, null);
		this.add(addBU, null);
		this.add(offsethLB, null);
		this.add(markOffsethLB, null);
		this.add(bleedwTF, null);
		this.add(markOffsetwLB, null);
		this.add(markLB, null);
		this.add(laboffsetLB, null);
		this.add(locationChooser, null);
		this.add(bleedLB, null);
		this.add(offsetwLB, null);
		this.add(bleedhTF, null);
		this.add(bleedhLB, null);
		this.add(labelLB, null);
		this.add(laboffsetWHT, null);
		this.add(laboffsetHUT, null);
        this.add(locationCOB, null);
		this.add(markImageLB, null);
		this.add(saveBU, null);
		this.add(OffsetLB, null);
		this.add(alignmentLB, null);
        this.add(alignChooser, null);
		this.add(revertBU, null);
		this.add(previewBU, null);
		this.add(laboffsethLB, null);
		this.add(labelsScrollPane1, null);
		this.add(userLab, null);
		labelsScrollPane1.getViewport().add(labelsCbList, null);
        this.add(userTF, null);

        // This selection is made while no selection listener is attached yet; the listeners added
        // next handle only later changes.
        pageSetList.setSelectedIndex(0);
		mediaSetList.setSelectedIndex(0);
        pageSetList.addListSelectionListener(new ListSelectionListener ()
		 {
			 public void valueChanged(ListSelectionEvent e)
			 { pageSetList_valueChanged(e); }
		 });
		mediaSetList.addListSelectionListener(new ListSelectionListener()
		 {
			 public void valueChanged(ListSelectionEvent e)
			 { mediaSetList_valueChanged(e); }
		 });
		// The panel starts in page mode: the system-mark controls are shown and the label-location
		// controls are hidden.
		setVisibleSystemMarks(true);
	}

	private void initMenuPopup() {
		JMenuItem item = new JMenuItem("Rename");
		item.addActionListener(this.renameActionListener);
		this.popup.add(item);
		item = new JMenuItem("New Set");
		item.addActionListener(this.addSetActionListener);
		this.popup.add(item);
		item = new JMenuItem("Delete");
		item.addActionListener(this.subActionListener);
		this.popup.add(item);
		item = new JMenuItem("Copy");
		item.addActionListener(this.copyActionListener);
		this.popup.add(item);
	}

	/**
	 * Reloads the form from the set selected in the active tab; a null set disables the panel.
	 */
	private void update(){
        if(this.isPage) {
            this.updatePage(this.getPageSetParam());
        }
        else
            this.updateMedia(this.getMediaSetParam(), true);
    }

    /**
     * Fills the fields shared by both set kinds and the mark list. isMediaOnly is false when
     * updatePage calls in, so currentMedia keeps the last media set while a page set is shown.
     * markLB is a direct child that is enabled and disabled with the rest, so its state tells
     * whether the panel must be re-enabled.
     */
    private void updateMedia(MediaSetParam curr_mediaSetParam, boolean isMediaOnly) {
        if (curr_mediaSetParam == null) {
            setEnablePanel(false);
            return;
        }
        
        if (!curr_mediaSetParam.equals(this.currentMedia) && isMediaOnly) {
            this.currentMedia = curr_mediaSetParam;
        }

        this.updateMarksForSet(curr_mediaSetParam);
        this.laboffsetWHT.setValue(curr_mediaSetParam.getOffsetW());
        this.laboffsetHUT.setValue(curr_mediaSetParam.getOffsetH());
        this.locationCOB.setSelectedItem(curr_mediaSetParam.getLocation());
        this.userTF.setText(curr_mediaSetParam.getUserLabel());
        // Every label check is cleared before the set's labels are ticked, so labels from the
        // previous set do not stay ticked.
        this.labelsCbList.setSelectedAllItems(false);
        this.labelsCbList.setSelectedList(curr_mediaSetParam.getLabelList(),true);

        if (!this.markLB.isEnabled())
            this.setEnablePanel(true);
    }

    /**
     * Records currentPage, runs updateMedia for the shared fields, then fills the page-only
     * system-mark fields. Bleed values are shown through String.valueOf, so 3.0 shows as "3.0".
     */
    private void updatePage(PageSetParam page) {
        if (page == null) {
            this.setEnablePanel(false);
            return;
        }

        if (!page.equals(this.currentPage)) {
            this.currentPage = page;
        }

        this.updateMedia(page, false);
        this.cropMarkCB.setSelected(page.getCropMark());
        this.bleedwTF.setText(String.valueOf(page.getBleedW()));
        this.bleedhTF.setText(String.valueOf(page.getBleedH()));
        this.registrationCB.setSelected(page.getRegisMark());
        this.grayScaleCB.setSelected(page.getGrayScale());

    }

	private void updateMarksForSet(MediaSetParam set) {
        // Clearing the model can fire a selection event; marksList_valueChanged then sees an empty
        // model and only clears the fields.
        this.markListModel.removeAllElements();
		MarkParam4Set m4set[] =  set.getMarkList();
		if (m4set == null || m4set.length == 0){
			this.lastSelectedMark = "";
            this.setMarksParamAsNull();
            return;
		}
		for (int i = 0 ; i < m4set.length ; i++){
			String name = m4set[i].getName();
            this.markListModel.addElement(name);
		}
		// lastSelectedMark is set to the first name before the selection changes, so
		// marksList_valueChanged sees no change of mark. It then only loads that mark's fields
		// instead of saving the form into a mark of the new set.
		this.lastSelectedMark = (String) this.markListModel.getElementAt(0);
		this.marksList.setSelectedIndex(0);
	}

	/**
	 * Looks the selected mark up in the active tab's set and fills the mark fields. The align
	 * point is loaded only on the page tab, where alignChooser is visible.
	 */
	private void updateMarksParam()	{
        String markName = (String) this.marksList.getSelectedValue();
		if (markName == null)
			return;
        MarkParam4Set markParam = this.isPage ? this.getPageSetParam().getMark(markName) : this.getMediaSetParam().getMark(markName);
		this.offsetwUT.setValue(markParam.getOffsetW());
		this.offsethUT.setValue(markParam.getOffsetH());
		this.dimensionWUT.setValue(markParam.getWidth());
		this.dimensionHUT.setValue(markParam.getHeight());
		this.locationChooser.setSelectedRect(markParam.getLocation());
        if (this.isPage)
            this.alignChooser.setSelectedRect(markParam.getAlignPoint());

        ImageIcon ii = new ImageIcon(markParam.getImage());
        this.markImageLB.setIcon(ii);
    }

	/**
	 * Both choosers go back to Point(1,1), and the mark list is emptied as well as the fields.
	 */
	private void setMarksParamAsNull() {
        this.offsetwUT.setValue("");
        this.offsethUT.setValue("");
        this.dimensionWUT.setValue("");
        this.dimensionHUT.setValue("");
        this.locationChooser.setSelectedRect(new Point(1,1));
        this.alignChooser.setSelectedRect(new Point(1,1));
        this.markImageLB.setIcon(null);
        this.markListModel.removeAllElements();
	}

	/**
	 * Returns true when markName equals a name in the current mark list; equals() is called on the
	 * list entry, so a null markName gives false.
	 */
	private boolean containsMark(String markName) {
		int i = 0;
        for (Enumeration e = this.markListModel.elements() ;
             e.hasMoreElements() ; ){
        	String str = (String)e.nextElement();
        	if (str.equals(markName))
        		return true;
            i++;
        }
        return false;
	}

	/**
	 * Null, empty or unchanged names are ignored. The cached object is renamed in place and moved
	 * to the new key, and the old name is queued in deletePagesVec for the server save. The old
	 * name is expected to be a key of pageSetTable.
	 */
	private void renamePage(String oldPageName, String newPageName) {
		if (newPageName == null ||
		    newPageName.equals(oldPageName) ||
		    newPageName.equals(""))
			return;

		PageSetParam newPageParam = (PageSetParam) pageSetTable.get(oldPageName);
		newPageParam.setName(newPageName);

		pageSetTable.put(newPageName, newPageParam );
		pageSetTable.remove(oldPageName);
        deletePagesVec.addElement(oldPageName);
        
        // lastSelectedPage follows the same object under its new name, so the next selection
        // change still saves into it.
        if (oldPageName.equals(lastSelectedPage))
			lastSelectedPage = newPageName;
	}

	/**
	 * Same steps as renamePage, for the media cache, deleteMediaVec and lastSelectedMedia.
	 */
	private void renameMedia(String oldMediaName, String newMediaName) {
		if ( newMediaName == null ||
		     newMediaName.equals(oldMediaName) ||
		     newMediaName.equals(""))
			return;

		MediaSetParam newMediaParam = (MediaSetParam)mediaSetTable.get(oldMediaName);
		newMediaParam.setName(newMediaName);

		mediaSetTable.put(newMediaName, newMediaParam);
		mediaSetTable.remove(oldMediaName);
        deleteMediaVec.addElement(oldMediaName);

        if (oldMediaName.equals(lastSelectedMedia))
			lastSelectedMedia = newMediaName;
	}

	/**
	 * Clones the cached params of copyName and stores the clone under the name the clone reports,
	 * adding that name to the list. The source is expected to be in pageSetTable.
	 */
	private void copyPage(String copyName) {
		if ( copyName == null || copyName.equals(""))
			return;

		PageSetParam copyPageParam = (PageSetParam)pageSetTable.get(copyName);
		copyPageParam = (PageSetParam)copyPageParam.clone() ;

		String name = copyPageParam.getName();
		pageSetTable.put(name,copyPageParam);
		pageSetList.addElement(name);
	}

    /**
     * Same steps as copyPage, for the media cache and list.
     */
    private void copyMedia(String copyName) {
		if ( copyName == null || copyName.equals(""))
			return;

		MediaSetParam copyMediaParam = (MediaSetParam)mediaSetTable.get(copyName);
		copyMediaParam = (MediaSetParam)copyMediaParam.clone();

		String name = copyMediaParam.getName();
		mediaSetTable.put(name,copyMediaParam);
		mediaSetList.addElement(name);
	}

    /**
     * Writes the shared form fields into the given set: the ticked labels, user label, label
     * location and label offsets in millimetres. The mark fields then go into the set's
     * lastSelectedMark. Null input does nothing, and saveMarkParam skips a null mark.
     */
    private void saveMediaSet(MediaSetParam curr_mediaSetParam) {
        if (curr_mediaSetParam == null)
            return;

        curr_mediaSetParam.setLabelList(labelsCbList.getSelectedList());
        curr_mediaSetParam.setUserLabel(userTF.getText());
        curr_mediaSetParam.setLocation((String)locationCOB.getSelectedItem());
        curr_mediaSetParam.setOffsetH(laboffsetHUT.getMm());
        curr_mediaSetParam.setOffsetW(laboffsetWHT.getMm());

        MarkParam4Set markParam =  curr_mediaSetParam.getMark(this.lastSelectedMark);
        this.saveMarkParam(markParam);
    }

    /**
     * The bleed texts go through Double.parseDouble, and text that is not a number keeps the
     * set's previous bleed value. The shared fields are saved last through saveMediaSet().
     */
    private void savePageSet(PageSetParam pageSetParam) {
        if (pageSetParam == null)
            return;

        pageSetParam.setCropMark(this.cropMarkCB.isSelected());
        pageSetParam.setBleedW(parseBleed(this.bleedwTF.getText(), pageSetParam.getBleedW()));
        pageSetParam.setBleedH(parseBleed(this.bleedhTF.getText(), pageSetParam.getBleedH()));
        pageSetParam.setRegisMark(this.registrationCB.isSelected());
        pageSetParam.setGrayScale(this.grayScaleCB.isSelected());

        this.saveMediaSet(pageSetParam);
    }

    /**
     * "2.5" returns 2.5. "" or "abc" throws NumberFormatException and returns current, so an empty
     * field keeps a bleed of 3.0 at 3.0.
     */
    private static double parseBleed(String text, double current) {
        try {
            return Double.parseDouble(text);
        }
        catch (NumberFormatException e) {
            return current;
        }
    }

    /**
     * Checks column 0 of each row, so it also finds names that are listed but not yet loaded into
     * a cache; name must not be null.
     */
    private static boolean containsSetName(JTable list, String name) {
        for (int i = 0 ; i < list.getRowCount() ; i++)
            if (name.equals(list.getValueAt(i, 0)))
                return true;
        return false;
    }

    /**
     * Both the align point and the location come from locationChooser, which receives
     * alignChooser's picks through alignChooser_propertyChange. Offsets are stored in millimetres.
     */
    private void saveMarkParam(MarkParam4Set markParam) {
        if (markParam == null)
            return;

        markParam.setAlignPoint(this.locationChooser.getAlignment());
        markParam.setLocation(this.locationChooser.getMarkLocation());
        markParam.setOffsetH(this.offsethUT.getMm());
        markParam.setOffsetW(this.offsetwUT.getMm());
    }

	/**
	 * Any open cell edit in both lists is stopped first, so a name still being typed is committed
	 * before the caches are saved. The form is then written into the last selected set of the
	 * active tab, and all cached sets are sent. Exceptions from the server calls reach the caller.
	 */
	public void saveAll() throws Exception {
		saveLastEditingCell(pageSetList);
        saveLastEditingCell(mediaSetList);

		if (this.isPage) {
            PageSetParam pageSetParam = (PageSetParam)this.pageSetTable.get(this.lastSelectedPage);
            if (pageSetParam!=null)
                this.savePageSet(pageSetParam);
        }
        else {
            MediaSetParam mediaSetParam = (MediaSetParam)this.mediaSetTable.get(this.lastSelectedMedia);
            if (mediaSetParam!=null)
                this.saveMediaSet(mediaSetParam);
        }
        this.save2Server();
	}

	/**
	 * Arrays are built in Hashtable enumeration order, which is unspecified, so sets are sent in
	 * no fixed order. For example, 3 cached page sets and one deleted page name give a 3-element
	 * array and a 1-element vector.
	 */
	private void save2Server() throws Exception {
		PageSetParam pageParams[] = new PageSetParam[this.pageSetTable.size()];
		int i=0;
		for ( Enumeration e = this.pageSetTable.elements() ; e.hasMoreElements() ;i++)
			pageParams[i] = (PageSetParam)e.nextElement();
        this.markData.setPageSetParams(pageParams,this.deletePagesVec);

		MediaSetParam mediaParams[]= new MediaSetParam[this.mediaSetTable.size()];
		i=0;
		for ( Enumeration e = this.mediaSetTable.elements() ; e.hasMoreElements() ;i++)
			mediaParams[i] = (MediaSetParam)e.nextElement();
        this.markData.setMediaSetParams(mediaParams,this.deleteMediaVec);
	}

	/**
	 * Row and column are -1 when no cell is being edited. The editor is cast to DefaultCellEditor,
	 * so the lists must use that editor type; stopCellEditing commits the typed value.
	 */
	private void saveLastEditingCell(JTable table) {
		int col = table.getEditingColumn();
		int row = table.getEditingRow();

		if (col == -1 || row == -1)  // no editing cells
			return;

		DefaultCellEditor tabCell = (DefaultCellEditor) table.getCellEditor(row,col);
		tabCell.stopCellEditing();
	}

	/**
	 * Returns null when no media set is selected. Otherwise it returns the cached object, loading
	 * it from markData on first use. Later calls return that same object, so edits written into it
	 * persist across selection changes.
	 */
	private MediaSetParam getMediaSetParam() {
        String mediaSetName = this.mediaSetList.getSelectedValue();
		if (mediaSetName==null || mediaSetName=="")
			return null;

        MediaSetParam mediaSetParam;
        if (this.mediaSetTable.containsKey(mediaSetName)){
			return (MediaSetParam)this.mediaSetTable.get(mediaSetName);
        }
        mediaSetParam = this.markData.getMediaSet(mediaSetName);
        this.mediaSetTable.put(mediaSetName,mediaSetParam);
        return mediaSetParam;
    }

	/**
	 * Same lookup as getMediaSetParam, for the selected page set and pageSetTable.
	 */
	private PageSetParam getPageSetParam() {
        String pageSetName = this.pageSetList.getSelectedValue();

		if (pageSetName==null || pageSetName=="")
			return null;

        PageSetParam pageSetParam;
        if (this.pageSetTable.containsKey(pageSetName)){
			return (PageSetParam)this.pageSetTable.get(pageSetName);
        }

        pageSetParam = this.markData.getPageSet(pageSetName);
        this.pageSetTable.put(pageSetName,pageSetParam);
        return pageSetParam;
    }

	/**
	 * True shows the page-only controls and hides the media label-location controls, and false
	 * does the opposite, so one group is visible at a time.
	 */
	private void setVisibleSystemMarks(boolean isVisible) {
		// System Marks Page Params
		this.systemLB.setVisible(isVisible);
		this.cropMarkCB.setVisible(isVisible);
		this.bleedLB.setVisible(isVisible);
		this.bleedhLB.setVisible(isVisible);
		this.bleedhTF.setVisible(isVisible);
		this.bleedwLB.setVisible(isVisible);
		this.bleedwTF.setVisible(isVisible);
		this.registrationCB.setVisible(isVisible);
		this.grayScaleCB.setVisible(isVisible);
        this.alignChooser.setVisible(isVisible);
		this.alignmentLB.setVisible(isVisible);

		// Location Media Params
		this.locationLB.setVisible(!isVisible);
		this.locationCOB.setVisible(!isVisible);
		this.laboffsetLB.setVisible(!isVisible);
		this.laboffsethLB.setVisible(!isVisible);
		this.laboffsetHUT.setVisible(!isVisible);
		this.laboffsetwLB.setVisible(!isVisible);
		this.laboffsetWHT.setVisible(!isVisible);
	}

	/**
	 * Every direct child is cast to JComponent, so only Swing components may be added to this
	 * panel. Disabling also clears the mark fields.
	 */
	private void setEnablePanel(boolean isEnable){
		int num = this.getComponentCount();
		for (int i = 0 ; i < num ; i++){
			JComponent comp = (JComponent)this.getComponent(i);
			comp.setEnabled(isEnable);
        }
        // labelsCbList sits inside the scroll pane's viewport, not directly in this panel, so the
        // loop does not reach it.
        this.labelsCbList.setEnabled(isEnable);

        if(!isEnable)
            this.setMarksParamAsNull();

        // The tabs and the New button are turned back on in every case, so a user can still switch
        // tabs or create a set on a disabled panel.
        this.markSetTabs.setEnabled(true);
        this.optionSetBAB.setEnabled(BActionButtonsBar.NEW, true);
    }

	/** event handlers ========================================================================*/

	void markSetTabs_stateChanged(ChangeEvent e) {
		this.isPage = this.markSetTabs.getSelectedIndex()==0;
        
        // Saving
        MediaSetParam mediaSetParam;
        PageSetParam pageSetParam;
        if (this.isPage) {
            mediaSetParam = (MediaSetParam)this.mediaSetTable.get(this.lastSelectedMedia);
            this.saveMediaSet(mediaSetParam);
            this.locationChooser.setAutomaticLocation(false);
            this.locationMarkLB.setText("Location on Page:");
        }
        else {
            pageSetParam = (PageSetParam)this.pageSetTable.get(this.lastSelectedPage);
            this.savePageSet(pageSetParam);
            this.locationChooser.setAutomaticLocation(true);
            this.locationMarkLB.setText("Location on Layout:");
        }
        this.update();
		this.setVisibleSystemMarks(this.isPage);
	}

	/**
	 * Opens the popup only when the modifiers equal BUTTON3_MASK exactly. A right click with Shift
	 * held also carries SHIFT_MASK and is ignored, as is a left click.
	 */
	private void tabs_mouseClicked(MouseEvent e) {
		if (e.getModifiers() != InputEvent.BUTTON3_MASK)
			return;

        this.popup.show(e.getComponent(),e.getX(), e.getY());
	}

	/**
	 * Writes the form only into the cached object last loaded; nothing reaches the server until
	 * saveAll().
	 */
	void saveBU_actionPerformed(ActionEvent e) {
        if (this.isPage)
            this.savePageSet(this.currentPage);
        else
            this.saveMediaSet(this.currentMedia);
	}

	/**
	 * Reloads the form from the cached object, so it restores the values last written into it by
	 * Save or a selection change, not the server values.
	 */
	void revertBU_actionPerformed(ActionEvent e) {
		if (this.isPage)
            this.updatePage(this.currentPage);
		else
            this.updateMedia(this.currentMedia, true);
	}

	/**
	 * Intermediate events and empty selections are ignored. The form is saved into the previously
	 * selected page set before the new one is loaded; the reverse order would write the new set's
	 * values into the old one. lastSelectedPage is updated last.
	 */
	void pageSetList_valueChanged(ListSelectionEvent e) {
		if (e.getValueIsAdjusting())
			return;
		String selectedValue = pageSetList.getSelectedValue();
		if (selectedValue == null)
			return;

		PageSetParam pageSetParam = (PageSetParam)this.pageSetTable.get(this.lastSelectedPage);
        if (pageSetParam!=null)
			this.savePageSet(pageSetParam);

		this.updatePage(this.getPageSetParam());
		this.lastSelectedPage = pageSetList.getSelectedValue();
	}

	/**
	 * Same order as pageSetList_valueChanged: save into lastSelectedMedia, load the new media set,
	 * then record its name.
	 */
	void mediaSetList_valueChanged(ListSelectionEvent e) {
		if (e.getValueIsAdjusting())
			return;
		String selectedValue = this.mediaSetList.getSelectedValue();
		if (selectedValue == null)
			return;

        MediaSetParam mediaSetParam = (MediaSetParam)this.mediaSetTable.get(this.lastSelectedMedia);
        if (mediaSetParam != null)
			this.saveMediaSet(mediaSetParam);

		this.updateMedia(this.getMediaSetParam(), true);
		this.lastSelectedMedia = this.mediaSetList.getSelectedValue();
	}

	/**
	 * The old value of a "setValue" change is the old name and the new value is the new name;
	 * other properties are ignored.
	 */
	void pageSetList_propertyChange(PropertyChangeEvent e) {
		if (!e.getPropertyName().equals("setValue"))
			return;

        String oldPageName = (String)e.getOldValue();
        String newPageName = (String)e.getNewValue();

        this.renamePage(oldPageName, newPageName);
	}

    /**
     * Same as pageSetList_propertyChange, renaming in the media cache.
     */
    void mediaSetList_propertyChange(PropertyChangeEvent e) {
		if (!e.getPropertyName().equals("setValue"))
			return;

        String oldMediaName = (String)e.getOldValue();
        String newMediaName = (String)e.getNewValue();

        this.renameMedia(oldMediaName,newMediaName);
	}

    /**
     * An empty model only clears the fields. When the selected mark changes, the form is saved
     * into the previous mark of the active tab's set before the new mark is loaded. saveMarkParam
     * skips the save if getMark returns null for lastSelectedMark.
     */
    void marksList_valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting())
            return;

		if (this.markListModel.getSize() == 0){
            this.setMarksParamAsNull();
			return;
        }

        String markName = (String)this.marksList.getSelectedValue();
        if (markName == null)
            return;

        if (!this.lastSelectedMark.equals(markName)) {
            MarkParam4Set markParam = this.isPage ? this.getPageSetParam().getMark(this.lastSelectedMark) : this.getMediaSetParam().getMark(this.lastSelectedMark);
            this.saveMarkParam(markParam);
        }

		this.updateMarksParam();
		this.lastSelectedMark = markName;
	}

    /**
     * The form is saved into the selected mark first, so the preview includes unsaved edits. A set
     * with no marks gives null and no dialog opens.
     */
    void previewBU_actionPerformed(ActionEvent e) {
        MarkParam4Set markParam = this.isPage ? this.getPageSetParam().getMark(this.lastSelectedMark) : this.getMediaSetParam().getMark(this.lastSelectedMark);
        this.saveMarkParam(markParam);
		MediaSetParam mediaSetParam =  this.isPage ? this.getPageSetParam() : this.getMediaSetParam();
		Mark marks[] = this.getMarksForPreview(mediaSetParam);

		if (marks == null)
			return;

		PreviewPanel prep = new PreviewPanel();
		prep.setPreferredSize(new Dimension(400, 500));
		prep.setMarkList(marks);
		BModalDialog.showDialog(this,"Preview Set",prep,new String[]{"O.K"});
    }

	/**
	 * Offsets are cast to int, which truncates toward zero: 2.75 becomes 2 and -1.5 becomes -1.
	 * Returns null for a set without marks.
	 */
	private Mark[] getMarksForPreview(MediaSetParam set)	{
		MarkParam4Set m4set[] =  set.getMarkList();
		if (m4set == null || m4set.length == 0)
			return null;
		int length = m4set.length;
		Mark marks[] = new Mark[length];

		for (int i = 0 ; i < length ; i++) {
			marks[i] = new Mark();
			marks[i].setOffset(new Dimension((int)m4set[i].getOffsetW(),(int)m4set[i].getOffsetH()));
			marks[i].setLocation(m4set[i].getLocation());
			marks[i].setAlignment(m4set[i].getAlignPoint());
			marks[i].setImage(m4set[i].getImage());
		}
		return marks;
	}

	/**
	 * Each chosen name gets mark params from markData at imageSize and is offered to the active
	 * set. Only names for which addMark returns true are added to the visible list.
	 */
	void addMarkBU_actionPerformed(ActionEvent e) {
        String markNames[] = this.getNewMarks();
		if (markNames == null)
			return;

		MarkParam4Set markParam;
        boolean isAdd;
        int i;
		for ( i=0 ; i<markNames.length ; i++){
            markParam = new MarkParam4Set(this.markData.getMarkParam(markNames[i], this.imageSize));
			isAdd = this.isPage ? this.getPageSetParam().addMark(markParam) : this.getMediaSetParam().addMark(markParam);
			if (isAdd)
                this.markListModel.addElement(markNames[i]);
		}
        // After the loop i equals the array length, so markNames[i-1] is the last chosen name.
        // getNewMarks never returns an empty array, so i-1 is at least 0.
        this.marksList.setSelectedValue(markNames[i-1],true);
	}

	/**
	 * Returns null when no set is selected (after an error message), when button 0 (Cancel) is
	 * pressed, or when nothing was chosen. The panel's state "Marks" decides whether chosen marks
	 * or chosen color strips are returned.
	 */
	private String[] getNewMarks() {
		if ( (this.isPage && this.getPageSetParam() == null) || (!this.isPage && this.getMediaSetParam() == null)){
			BOptionPane.showMessageDialog(this,"No Set is Selected ! ","MarksSet",JOptionPane.ERROR_MESSAGE);
			return null;
		}
		ChooseMarksPanel chooseMarksPan = new ChooseMarksPanel(this.marksVec,new colorStripDataLogi(this.bConnector).getColorStrips());
		int indexOfButton = BModalDialog.showDialog(this, "Add ", chooseMarksPan, new String[]{"Cancel", "Add"});
		if (indexOfButton==0)
			return null;

        String markNames[];
		if (chooseMarksPan.getState().equals("Marks"))
			markNames = chooseMarksPan.getChooseMarks();
		else
			markNames = chooseMarksPan.getChooseColorStrips();

		if (markNames.length == 0)
			return null;

		return markNames;
	}

	/**
	 * Button 0 is Cancel. After confirmation, the selected mark is removed from the active set and
	 * from the list, and the first remaining mark is selected.
	 */
	void subMarkBU_actionPerformed(ActionEvent e) {
		String markName = (String) this.marksList.getSelectedValue();

		int indexOfButton = BModalDialog.showDialog(this, "Delete Mark",new TextPanel(this,"Delete "+markName+" ?"),new String[]{"Cancel","Delete"});
		if (indexOfButton==0)
			return;

		MediaSetParam mediaSetParam = this.isPage ?  this.getPageSetParam() : this.getMediaSetParam();
		mediaSetParam.removeMark(markName);
        this.markListModel.removeElement(markName);
		this.marksList.setSelectedIndex(0);
	}

	/**
	 * Each non-null "align" point goes to locationChooser, where saveMarkParam reads it; other
	 * properties are ignored.
	 */
	void alignChooser_propertyChange(PropertyChangeEvent e) {
		if (e.getPropertyName().equals("align")){
			if (e.getNewValue()==null)
				return;
            this.locationChooser.setAlignment((Point)e.getNewValue());
        }
    }

    /**
     * Cancelled or empty input is rejected, and so is a name already present in the cache or as a
     * list row. The new set is cached at once, so the next save sends it even if it is never
     * edited.
     */
    void addSetBU_actionPerformed(ActionEvent e) {
		String newSetName =  BOptionPane.showInputDialog(this, "New Set Name", "New", JOptionPane.QUESTION_MESSAGE);
		if (newSetName==null || newSetName.length()==0)
			return;

		if (this.isPage ? (this.pageSetTable.containsKey(newSetName) || containsSetName(this.pageSetList, newSetName))
		                : (this.mediaSetTable.containsKey(newSetName) || containsSetName(this.mediaSetList, newSetName))) {
			BOptionPane.showMessageDialog(this,"A Set with this name already exists ! ","MarksSet",JOptionPane.ERROR_MESSAGE);
			return;
		}

		if (this.isPage){
			this.pageSetTable.put(newSetName,new PageSetParam(newSetName));
			this.pageSetList.addElement(newSetName);
			this.pageSetList.setSelectedValue(newSetName);
		}
		else{
			this.mediaSetTable.put(newSetName, new MediaSetParam(newSetName));
			this.mediaSetList.addElement(newSetName);
			this.mediaSetList.setSelectedValue(newSetName);
		}
		// The panel is re-enabled if it was disabled, for example after the last set was deleted.
		if (!this.markLB.isEnabled())
			this.setEnablePanel(true);
	}

	/**
	 * After confirmation the set leaves the cache and the list, and its name is queued for
	 * deletion at the server save. Row 0 is then selected, and when setSelectedIndex(0) returns
	 * false the panel is disabled.
	 */
	void deleteSetBU_actionPerformed(ActionEvent e) {
        String setName = this.isPage ? this.pageSetList.getSelectedValue() : this.mediaSetList.getSelectedValue();
		if (setName==null || setName.equals(""))
			return;

        int indexOfButton = BModalDialog.showDialog(this, "Delete Set",
											   	 	new TextPanel(this,"Delete "+setName+" ?"),
											   	 	new String[]{"Cancel","Delete"});
        if (indexOfButton==0)
			return;

		if (this.isPage){
			this.pageSetTable.remove(setName);
            this.pageSetList.removeElement(setName);
            this.deletePagesVec.addElement(setName);
            if (this.pageSetList.setSelectedIndex(0))
                return;
		}
		else{
			this.mediaSetTable.remove(setName);
            this.mediaSetList.removeElement(setName);
            this.deleteMediaVec.addElement(setName);
            if (this.mediaSetList.setSelectedIndex(0))
				return;
		}
		this.setEnablePanel(false);
	}

	/**
	 * Copies the selected set of the active tab; afterwards the selection is set to the source
	 * name, not to the copy.
	 */
	void copySetBU_actionPerformed(ActionEvent e) {
        String copyName = this.isPage ? this.pageSetList.getSelectedValue() : this.mediaSetList.getSelectedValue();
		if (copyName==null || copyName.equals(""))
            return;

		if (this.isPage){
			this.copyPage(copyName);
            this.pageSetList.setSelectedValue(copyName);
		}
		else{
			this.copyMedia(copyName);
            this.mediaSetList.setSelectedValue(copyName);
		}
	}

    /**
     * Expects params to hold an Integer at index 1; a shorter array or another type there throws.
     */
    public void dialogClosed(String addID, Object params[]) {
        int action = ((Integer)params[1]).intValue();
    }

	/** Simple text panel shown in confirmation dialogs */
	private static class TextPanel extends JPanel {
		BLabel lab;
		public TextPanel(MarksSetPanel workPanel,String text){
			lab = new BLabel();
			try {
			    this.setLayout(null);
			    this.setSize(200,60);
		        this.setBackground(OutputDefinitions.DLGCOLOR);
                lab.setText(text);
                lab.setFont(BUI.getPlainFont());
				lab.setBounds(new Rectangle(20, 20, 180, 18));
			    this.add(lab, null);

			}
			catch(Exception ex) {
				ex.printStackTrace();
			}
		}
	}

    /** event listeners */
    private class RenameActionListener implements ActionListener {
        /**
         * Starts in-place editing in the active tab's set list; the finished edit reaches
         * renamePage or renameMedia through the list's "setValue" change.
         */
        public void actionPerformed(ActionEvent e) {
			if(isPage)
                pageSetList.setEditRow();
            else
                mediaSetList.setEditRow();
        }
    }

    private class AddSetActionListener implements ActionListener  {
        public void actionPerformed(ActionEvent e) {
            addSetBU_actionPerformed(e);
        }
    }

    private class SubActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            deleteSetBU_actionPerformed(e);
        }
    }

    /**
     * Registered on both set lists and both of their scroll panes; it forwards every click to
     * tabs_mouseClicked.
     */
    private static class TabsMouseAdapter extends MouseAdapter {
        private final MarksSetPanel owner;

        private TabsMouseAdapter(MarksSetPanel owner) {
            this.owner = owner;
        }

        public void mouseClicked(MouseEvent e) {
            owner.tabs_mouseClicked(e);
        }
    }

    private class CopyActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            copySetBU_actionPerformed(e);
        }
    }

    /**
     * One label is reused for every cell, with the location name as its text and its icon from
     * locationTable. isSelected and cellHasFocus are not read, and the label is not opaque, so no
     * background is painted.
     */
    private class locationCellRenderer implements ListCellRenderer{
		JLabel locLabel = new JLabel();

		public locationCellRenderer(){
			locLabel.setOpaque(false);
		}

		public Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected,boolean cellHasFocus){
			String location = (String)value;
            ImageIcon ii_location = (ImageIcon)locationTable.get(location);
		    locLabel.setText(location);
		    if (ii_location != null)
		    	locLabel.setIcon(ii_location);
			return locLabel;
		}
	}
}
