package com.obnetia.brisque.common.output.tabs;

import com.obnetia.brisque.common.btableheader.BEditableHeader;
import com.obnetia.brisque.common.btableheader.BEditableHeaderTableColumn;
import com.obnetia.brisque.common.btableheader.BTableHeader2Renderer;
import com.obnetia.brisque.common.btableheader.BTableHeaderEditor;
import com.obnetia.brisque.common.btableheader.ImmInchIndicator;
import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.BConsistencyComboBox;
import com.obnetia.brisque.common.output.EnableColRenderer;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.OutputMessageDefinition;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.screen.ScreenManager;
import com.obnetia.brisque.common.output.screen.ScreenSetList;
import com.obnetia.brisque.common.output.screen.ScreenTableModel;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.BUnitUtils;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.screenSetDlg.ScreenModifyDlg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

 /** ScreenTab.
  * This Class is responsible to show the Screen properties
  * of the Output tree.
  *
  * @see AbstractOutputTab
  * @see BDialogListener
  * @see ImmInchIndicator
  *
  * @see PropertyChangeListener
  */ 
public class ScreenTab extends AbstractOutputTab implements BDialogListener, ImmInchIndicator {

	/** Indicates if a bitMap file is used
	* instead of operator screens.
	*/
	public static final String BIT_MAP = "BitMapMode";

	/** Indicates which tone-rep is used.
	*/
	public static final String TONE_REP = "scrToneRep";

	/** Indicates which excurve is used.
	*/
	public static final String EXCURVE = "scrExcurve";

	/** The name of selected screen set.
	*/
	public static final String SCREEN_SET_NAME = "ScreenSet";

	/** The type of selected screen set.
	*/
	public static final String SCREEN_SET_TYPE = "ScreenType";

	/** Indicates the Screen Resolution.
	*/
	public static final String SCREEN_RESULOTION = "ScreenRes";

	/** Used to indicate if Cyclic Screens for Spot
	* Color should be used
	*/
	public static final String SCREEN_CYCLIC = "ScreenCyclic";

	/** Controls the visibility of the screen set selection components.
	*/
	public static final String SCREEN_SELECT_BUT = "ScreenSelect";


	private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);




	private static final String FILTER     = "Filter";
	private static final String NAME       = "Name";
	private static final String OWNER      = "Owner";
	private static final String RESOLTION  = "Resolution";
	private static final String FREQUENCY  = "Frequency";
	private static final String ANGLE      = "Angle";
	private static final String DOT_SHAPE  = "Dot Shape";


	private static final ImageIcon  II_GLASS = BAAUtils.loadImageIcon("images/rpa/magnify.gif");




	// UI components ///////////////////////////////////////////////////////////
	BLabel      ScreenSetLB         = new BLabel();

	BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
	BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();

	BConsistencyComboBox   excurveCOB;
	BConsistencyComboBox   toneRepCOB;
	BLabel      excurveLB    = new BLabel();
	BLabel      toneLB    = new BLabel();

	BButton     glassBUT            = new BButton();

	JScrollPane jScrollPane1        = new JScrollPane();

	BCheckBox  bitmapCB      = new BCheckBox();

	BButton     setBU   = new BButton();

	BLabel      typeLab     = new BLabel();

	BComboBox   typeCOB;

	JTable       scrTable ;

	BLabel selectScrLB     = new BLabel();
	BCheckBox  cyclicCB = new BCheckBox();

	String      screenName ;
	private     String      hostName ;
	private     String      deviceName;
	private     String      typeName;
	private     String      resolution;
	private String       excurveName = "";
	private String       toneRepName = "";


	private         boolean isInit = true;
	private         boolean limitSelect = true;
	private	boolean isArrangeMode  = false;
	private	boolean checkLimitionStaccatoAm = false;


	private BConnector bConnector;
	private ResourceManager     resourceMng ;


	private ScreenTableModel   scrTableModle ;


	/** An instance of the data source for the Tab.
	*/
	protected JtDataSource m_dataSource;

	ScreenSetList scrList = null;
	private ScreenManager scrMang = null;

	private PINode currNode;
	private double singleRes = -1;

	///////////////////////////////////////////////////////////////////////////
	//*****  Unit handling
	int dlgUnit = 0;

	// mm or inch group
	private ButtonGroup mmANDinch = new ButtonGroup();
	BRadioButton mmRB     = new BRadioButton();
	BRadioButton inchRB   = new BRadioButton();

	/** constructor.
	*
	* @param scrMang  The ScreenMangaer instance for this Output Tree.
	* @param resourceMng Resource Manager for this output Tree.
	* @param deviceName Name of the selected device.
	*/
	public ScreenTab(ScreenManager scrMang,
		ResourceManager  resourceMng,
		String deviceName) {

		try {
			// This constructor leaves loading the list and table to the first activate() call. The
			// other constructor builds them at once.
			this.resourceMng = resourceMng;
			this.scrMang     = scrMang;
			this.deviceName  = deviceName;
			hostName  = scrMang.getHostName();

			jbInit();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/** constructor.
	*
	* @param scrMang  The ScreenMangaer instance for this Output Tree.
	* @param resourceMng Resource Manager for this output Tree.
	* @param deviceName Name of the selected device.
	* @param res Resolution of the printer.
	*/
	public ScreenTab(ScreenManager scrMang,
		ResourceManager  resourceMng,
		String deviceName,
		double res) {

		try {
			this.resourceMng = resourceMng;
			this.scrMang     = scrMang;
			singleRes        = res;
			this.deviceName  = deviceName;
			hostName  = scrMang.getHostName();

			jbInit();

			initScreenSetList();
			initScrTable();
			initScrCOBs();
			if (res > 0) {
				setSingleResolution(res);
			}
			// Clearing isInit here stops activate() from building the list and table a second
			// time.
			isInit = false;

		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	* @exception java.lang.Exception Errors that occurs
	* while build the visual components.
	*/
	private void jbInit() throws Exception {

		setLayout(null);
		setBackground(OutputDefinitions.DLGCOLOR);


		toneRepCOB = new BConsistencyComboBox();
		excurveCOB = new BConsistencyComboBox();
		typeCOB = new BComboBox();


		bitmapCB.setText("Bitmap File");
		bitmapCB.setBounds(new Rectangle(20, 20, 81, 18));
		bitmapCB.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				bitmapCB_itemStateChanged(e);
			}
		});

		typeCOB.setBounds(new Rectangle(55, 71, 109, 19));
		typeCOB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				typeCOB_actionPerformed(e);
			}
		});

		ScreenSetLB.setText("Screen Set");
		ScreenSetLB.setForeground(OutputDefinitions.TITLE_COLOR);
		ScreenSetLB.setBounds(new Rectangle(20, 48, 56, 16));

		bHorizontalSeparator1.setBounds(new Rectangle(80, 54, 387, 4));

		jScrollPane1.setBounds(new Rectangle(18, 94, 452, 186));
		jScrollPane1.getViewport().setBackground(Color.white);

		setBU.setBounds(new Rectangle(18, 287, 57, 19));
		setBU.setToolTipText("Selected Screen Set");
		setBU.setText("Select");
		setBU.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setBU_actionPerformed(e);
			}
		});


		glassBUT.setBounds(new Rectangle(443, 287, 20, 20));
		glassBUT.setIcon(II_GLASS);
		glassBUT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				glassBUT_actionPerformed(e);
			}
		});

		bHorizontalSeparator2.setBounds(new Rectangle(18, 312, 447, 5));

		excurveLB.setText("Excurve:");
		excurveLB.setBounds(new Rectangle(18, 338, 48, 16));

		toneLB.setText("Tone-Rep:");
		toneLB.setBounds(new Rectangle(18, 363, 54, 16));

		excurveCOB.setBounds(new Rectangle(78, 336, 140, 20));
		excurveCOB.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				excurveCOB_itemStateChanged(e);
			}
		});

		toneRepCOB.setBounds(new Rectangle(78, 361, 140, 20));
		toneRepCOB.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				toneRepCOB_itemStateChanged(e);
			}
		});

		typeLab.setText("Type:");
		typeLab.setBounds(new Rectangle(20, 73, 31, 16));
		selectScrLB.setForeground(Color.blue);
		selectScrLB.setBounds(new Rectangle(82, 288, 267, 16));
		cyclicCB.setText("Cyclic Screens for Spot Colors");
		cyclicCB.setBounds(new Rectangle(18, 316, 191, 18));
		cyclicCB.setVisible(false);

		///////////////////////////////////////////////////////////////////////////
		//***** unit handling
		mmRB.setText("mm");
		mmRB.setBounds(new Rectangle(357, 68, 49, 25));
		// Only mmRB has a listener. Because both buttons are in one ButtonGroup, choosing Inch
		// deselects mm and fires this listener too.
		mmRB.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				mmRB_itemStateChanged();
			}
		});

		inchRB.setText("Inch");
		inchRB.setBounds(new Rectangle(411, 68, 57, 25));

		mmANDinch.add(mmRB);
		mmANDinch.add(inchRB);

		add(ScreenSetLB, null);
		add(bHorizontalSeparator1, null);
		add(toneRepCOB, null);
		add(bHorizontalSeparator2, null);
		add(setBU, null);
		add(glassBUT, null);
		add(jScrollPane1, null);
		add(typeLab, null);
		add(typeCOB, null);
		add(selectScrLB, null);
		add(toneLB, null);
		add(excurveLB, null);
		add(cyclicCB, null);
		add(excurveCOB, null);

		add(mmRB, null);
		add(inchRB, null);

		resourceMng.initVisible(ScreenTab.TONE_REP,toneRepCOB);
		resourceMng.initVisible(ScreenTab.TONE_REP,toneLB);

		resourceMng.initVisible(ScreenTab.EXCURVE,excurveCOB);
		resourceMng.initVisible(ScreenTab.EXCURVE,excurveLB);

		resourceMng.initVisible(ScreenTab.SCREEN_CYCLIC,cyclicCB);

		resourceMng.initVisible(ScreenTab.SCREEN_SELECT_BUT,setBU);
		resourceMng.initVisible(ScreenTab.SCREEN_SELECT_BUT,selectScrLB);
		resourceMng.initVisible(ScreenTab.SCREEN_SELECT_BUT,glassBUT);


		// 0 means mm and any other value means inch. The same coding is used by dlgUnit and
		// isMmUnit().
		dlgUnit = AbstractOutputDlg.GetDimensionUnits();
		(dlgUnit == 0 ? mmRB : inchRB).setSelected(true);


	}

	/////////////////////////////////////////////////////////////////////////
	////// ************ Screen init functions ********* ////////////////////
	/////////////////////////////////////////////////////////////////////////

	/** Init screenSet list from the Screen Manager.
	*/
	private void initScreenSetList() {
		try {
			setCursor(Cursor.getPredefinedCursor(java.awt.Frame.WAIT_CURSOR));
			scrList = scrMang.getScreenSetList(deviceName);
			setCursor(Cursor.getDefaultCursor());
		} catch(Exception e) {
			System.out.println("  scrList = null !!!!!!!");
		}
	}

	/** Init screen table.
	*/
	private void initScrTable() {
		try {
			if (scrList == null) return;
			// The model has 6 columns. The column indices used below (0 name, 1 owner, 2
			// resolution, 3 frequency, 4 angle, 5 dot shape) depend on that order.
			scrTableModle = new ScreenTableModel(scrList.getFilterScreens(),6);
			scrTable = new JTable(scrTableModle);
			TableColumnModel columnModel =  scrTable.getColumnModel();
			scrTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			scrTable.setTableHeader(new BEditableHeader (columnModel));
			BUI.setBStyle(scrTable);

			BEditableHeaderTableColumn col;

			TableColumnModel tcm =  scrTable.getColumnModel();

			// Column 0 shows the "Filter" label as its header renderer and uses NAME as its header
			// value. It gets no filter combo.
			col = (BEditableHeaderTableColumn)tcm.getColumn(0);
			col.setHeaderRenderer(new BTableHeader2Renderer(FILTER));
			col.setHeaderValue(NAME);

			col = (BEditableHeaderTableColumn)tcm.getColumn(1);
			buildColHeader(col,OWNER,scrList.getOwnerItems(),false);

			col = (BEditableHeaderTableColumn)tcm.getColumn(2);
			buildColHeader(col,RESOLTION,scrList.getResItems(),true);

			col = (BEditableHeaderTableColumn)tcm.getColumn(3);
			buildColHeader(col,FREQUENCY,scrList.getFreItems(),true);

			col = (BEditableHeaderTableColumn)tcm.getColumn(4);
			buildColHeader(col,ANGLE,scrList.getAngItems(),false);

			col = (BEditableHeaderTableColumn)tcm.getColumn(5);
			buildColHeader(col,DOT_SHAPE,scrList.getDotShItems(),false);

		} catch(Exception e) {
			scrTable = new JTable();
		}

		TableColumnModel tcm = scrTable.getColumnModel();

		EnableColRenderer enableRenderer = new EnableColRenderer();

		// mm or inch
		UnitRenderer unitRenderer = new UnitRenderer();

		int colNumbers =  tcm.getColumnCount();

		// Init Names col renderer for bold font
		tcm.getColumn(0).setCellRenderer(new NamesColRenderer());

		// Init enable/disable grey renderer
		tcm.getColumn(1).setCellRenderer(enableRenderer);

		// mm or inch resolution
		tcm.getColumn(2).setCellRenderer(unitRenderer);

		// mm or inch freq
		tcm.getColumn(3).setCellRenderer(unitRenderer);

		// Enable/disable for angle
		tcm.getColumn(4).setCellRenderer(enableRenderer);

		// Enable/disable for shape combo
		tcm.getColumn(5).setCellRenderer(enableRenderer);


		// The table is placed in the existing scroll pane's viewport. That is why scrollToCenter
		// looks for a JViewport parent.
		jScrollPane1.getViewport().add(scrTable, null);

		// The enabled state follows the bitmap check box, so a table built after the box is
		// checked starts disabled.
		setEnablePanel(!bitmapCB.isSelected());

		// init double click on the table
		scrTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() != 2) return;
				int row = scrTable.getSelectedRow();
				if (row < 0) return;
				String scrName = ((String)scrTable.getValueAt(row,0)).trim();
				String type = scrList.getType(scrName);
				scrName = showScrSetDlg(scrName, type);
				if (scrName != null) {
					setSelectedScreen(scrName, false);
				}
			}
		});



	}

	protected String showScrSetDlg(String scrName, String type) {
		ScreenModifyDlg dlg =
			new ScreenModifyDlg(hostName,
				deviceName,
				type,
				scrName,
				true,
				inchRB.isSelected() ); // is inch?		

		return dlg.showScrDlg();


	}

	private void initScrCOBs() {
		if (scrList == null) return;
		try {
			UpdateUtil.init(typeCOB, scrList.getTypeItems());
			UpdateUtil.init(excurveCOB,scrMang.getExcurveList(), excurveName);
			// AutoSelect is appended after the stored selection was applied, so it is always the
			// last excurve item.
			excurveCOB.addItem("AutoSelect");
			UpdateUtil.init(toneRepCOB,scrMang.getToneRepList(), toneRepName);
		} catch(Exception ex) {
			System.out.println(new StringBuffer("initScrCOB.Exception ").append(ex.getMessage()).toString());
		}
	}

	/** updates UI from given data source or updates it.
	* Sets Up this component from
	* the given datasource. If the bToUI is true then the update is made
	* from the dataSource to the visual component , else the update is made
	* from the Visual componetn to the dataSource. 
	*
	* @param iGetSet An interface object to get UI attributes by.
	* @param bToUI If true update the visual components of the tab
	* from the datasource, else update the datasource with the values
	* from the visual components.
	*/
	public	void	update(IGetSetAttrribute iGetSet, boolean bToUI) {
		// Only fields whose components are visible (as set by resourceMng.initVisible) take part
		// in syncing, in either direction.
		if (toneRepCOB.isVisible()) {
			UpdateUtil.updateConsistency(toneRepCOB, iGetSet, TONE_REP, bToUI);
		}
		if (excurveCOB.isVisible()) {
			UpdateUtil.updateConsistency(excurveCOB, iGetSet, EXCURVE, bToUI);
		}
		if (cyclicCB.isVisible()) {
			UpdateUtil.updateConsistency(cyclicCB, iGetSet, SCREEN_CYCLIC, bToUI);
		}

		if (bToUI) {
			// The data source is kept because isLegalScreenChoose later moves it between page
			// locations.
			m_dataSource = (JtDataSource)iGetSet;
			updateDataToUI(iGetSet);
		} else {
			updateUiToData(iGetSet);
		}
	}


	private void updateDataToUI(IGetSetAttrribute iGetSet) {
		initScreenParams(iGetSet);

		selectScrLB.setText(screenName);

		// These names are stored before initScrCOBs runs, so a lazy first activation preselects
		// them in the combo boxes.
		excurveName = iGetSet.getAttribute(EXCURVE);
		toneRepName = iGetSet.getAttribute(TONE_REP);

		// Bold italic marks a screen set that is not consistent across the covered pages. Bold
		// marks a consistent one.
		if (iGetSet.isConsistency(SCREEN_SET_NAME) ) {
			selectScrLB.setFont(BUI.getBoldFont());
		} else {
			selectScrLB.setFont(BUI.getBoldItalicFont());
		}

		scrTable.repaint();
	}

	private void updateUiToData(IGetSetAttrribute iGetSet) {

		iGetSet.setAttribute(SCREEN_SET_NAME, screenName);
		iGetSet.setAttribute(SCREEN_SET_TYPE, typeName);
		iGetSet.setAttribute(EXCURVE, excurveName);
		iGetSet.setAttribute(TONE_REP, toneRepName);

		// Resolution is set only after a screen has been selected, so the attribute is left
		// untouched until then.
		if (resolution != null) {
			iGetSet.setAttribute(SCREEN_RESULOTION,resolution);
		}
	}

	/**
	* Init the parameters for the dialog from the given datasource.
	* @param iGetSet An interface object to get UI attributes by.
	*/
	public void initScreenParams(IGetSetAttrribute iGetSet) {

		// read selected Screen name
		screenName = iGetSet.getAttribute(SCREEN_SET_NAME);

		typeName = iGetSet.getAttribute(SCREEN_SET_TYPE);
	}

	/**
	* this function is called by the framework when the component becomes active.
	* 
	* @param iGetSet An interface object to get RPA attributes by.
	* @param node The current node.
	* @param bActivate is true when tab is activated.
	*/
	public void activate(IGetSetAttrribute iGetSet,PINode node, boolean bActivate) {

		currNode = node;

		if (!bActivate) return;
		activate(screenName);
	}

	public void activate(String scrName) {
		// The list, table and combo boxes are built lazily on the first activation. setScrManager
		// sets isInit back to true so the next activation rebuilds them for the new manager and
		// device.
		if (isInit) {
			initScreenSetList();
			initScrTable();
			initScrCOBs();
			if (singleRes > 0)
				setSingleResolution(singleRes);

			// An unknown or null name falls back to the first row of the filtered table. This
			// relies on the table having at least one row.
			if (!scrList.isLegalScreen(scrName)) {
				scrName = (String)scrTable.getValueAt(0,0);
			}
			isInit = false;
		}

		setSelectedScreen(scrName, true);

		// This selects and centres the row of the current screen set. getIndexOfRow returns -1
		// when the name is not among the filtered rows.
		scrollToCenter(getIndexOfRow(screenName), 0);


	}

	public boolean validateTab(IGetSetAttrribute iGetSet, JTEUtils jteUtils, PINode node) {
		if (node == null) return true;
		// Nodes that are not pages, or pages with a negative resolution, are never checked and
		// always pass.
		if (!node.isPage() || node.getRes() < 0) return true;

		// deepValidateTab passes a null iGetSet, so during the deep check every node is tested
		// against the row selected in the table, not its own stored screen set.
		String scrName = (iGetSet != null) ?
			iGetSet.getAttribute(ScreenTab.SCREEN_SET_NAME) :
		(String)scrTable.getValueAt(scrTable.getSelectedRow(), 0);

		if (scrList == null) {
			initScreenSetList();
		}

		float res = scrList.getResolution(scrName);

		// A negative resolution from the list means the name is not a known screen set. This is
		// reported as an error before the resolution comparison.
		if (res < 0) {
			BOptionPane.showMessageDialog(this,
				OutputMessageDefinition.getResourceString("SCREEN_ILLEGAL"),
				"Error",
				BOptionPane.ERROR_MESSAGE );

			return false;
		}

		// A screen set fits a page when its resolution equals the page resolution or is exactly
		// twice it. For example, a 2400 screen set is accepted for a 1200 page, and so is a 1200
		// one, but a 1800 one is not.
		boolean bResCompatible = UpdateUtil.isEqual(res,node.getRes()) ||
		UpdateUtil.isEqual((res/2),node.getRes());

		if (limitSelect && !bResCompatible) {

			String page = node.getPage();

			BOptionPane.showMessageDialog(this,
				new StringBuffer("The resolution of the page :  ").append(page).append("\n")
					.append(" does not match to the screen set : ").append(scrName).append(" !\n")
					.append(" change screen set resolution or select another").append("\n")
					.append(" screen set for this page.").toString(),
				"illegal screen",
				BOptionPane.ERROR_MESSAGE );

			return false;
		}

		return true;
	}




	/**
	* Update the ComboBox with new Vector of String.
	*
	* @param cob The combo Box to be updated.
	* @param itemsList A Vector of items to be set for the combo box.
	*/
	private void updateComboBox(BComboBox cob, Vector itemsList) {
		cob.removeAllItems();
		for(int i=0; i < itemsList .size(); i++) {
			cob.addItem( (String)itemsList.elementAt(i) );
		}
	}


	/**
	* Enable or disable all of the Panel components and the table.
	*
	* @param isEnable If false disable the panel.
	*/
	private void setEnablePanel(boolean isEnable) {
		// Every direct child is cast to JComponent, so only Swing components may be added to this
		// panel.
		int num = getComponentCount();
		JComponent comp = null;
		for(int i=0; i < num; i++) {
			comp = (JComponent)getComponent(i);
			comp.setEnabled(isEnable);
		}

		try {
			// The table lives inside the scroll pane's viewport and not directly in this panel, so
			// it is enabled separately. Before the table exists the call fails, and that failure
			// is ignored.
			scrTable.setEnabled(isEnable);
		} catch(Exception ex) {}
	}


	private void buildColHeader(BEditableHeaderTableColumn col,String title,
		Vector items,
		boolean needRenderer) {
		// The items are copied into a String array because BTableHeaderEditor takes an array and
		// not a Vector.
		String itemsStr[] = new String[items.size()];
		for(int i=0; i < itemsStr.length; i++) {
			itemsStr[i] = new String((String)items.elementAt(i));
		}

		col.setHeaderValue(title);
		// Only the resolution and frequency headers pass this tab, an ImmInchIndicator, so they
		// can show values in mm or inch. The other headers get null.
		col.setHeaderRenderer(new BTableHeaderEditor(itemsStr,(needRenderer ? this : null) ));
		col.setHeaderEditor(new BTableHeaderEditor(itemsStr,(needRenderer ? this : null) ));

		// Any filter combo change in the header is sent to header_changed, which finds the filter
		// by the header title.
		col.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				BEditableHeaderTableColumn h = (BEditableHeaderTableColumn)e.getSource();
				header_changed(h);
			}
		});
	}


	/** 
	* Restrict the filter and set it to hold a given resolution.
	*/
	public void setSingleResolution(double res) {

		// This gives the double's text form, for example 1200.0 becomes "1200.0". The same string
		// is used as the filter value and as the only header item.
		String resStr = String.valueOf(res);

		resStateChanged(resStr);

		TableColumnModel tcm =  scrTable.getColumnModel();
		BEditableHeaderTableColumn col = (BEditableHeaderTableColumn)tcm.getColumn(2);

		// The header shows a single fixed value, and with no editor the resolution filter can no
		// longer be changed by the user.
		col.setHeaderRenderer(new BTableHeaderEditor(new String [] {resStr}));
		col.setHeaderEditor(null);
		repaint();
	}

	/** 
	* Listener function from the implemntation of the interface BDialogListener.
	* Call when a certain dialg is closed.
	* 
	* @param addID Value of the ID that was passed to the dialog (if any).
	* @param args Array of the values that were returned from the opened dialog.
	*/
	public void dialogClosed(String addID, Object[] args) {
		System.out.println(new StringBuffer("dialogClosed was called with : addID = ").append(addID).toString());
	}



	/**************** Table header filter support **************/

	/** 
	* Fires when Header is changed.
	*/
	protected void header_changed(BEditableHeaderTableColumn h) {

		String headerName   = ((String)h.getHeaderValue()).trim();

		String comboBoxItem = ((String)h.getComboBoxItem()).trim();

		// The match is on the header title, so these constants must stay equal to the titles given
		// in buildColHeader.
		if      (headerName.equals(OWNER))     ownerStateChanged(comboBoxItem);
		else if (headerName.equals(RESOLTION)) resStateChanged(comboBoxItem);
		else if (headerName.equals(FREQUENCY)) freStateChanged(comboBoxItem);
		else if (headerName.equals(ANGLE))     angStateChanged(comboBoxItem);
		else if (headerName.equals(DOT_SHAPE)) dotStateChanged(comboBoxItem);
	}

	/** 
	* Fires when Owner combo Is changed.
	*/
	void ownerStateChanged(String owner) {
		scrList.setOwner(owner);
		scrTableModle.setDataVector(scrList.getFilterScreens());
	}

	/** 
	* Fires when Res combo Is changed.
	*/
	void resStateChanged(String res) {
		scrList.setResolution(res);
		scrTableModle.setDataVector(scrList.getFilterScreens());
	}

	/** 
	* Fires when Fre combo Is changed.
	*/
	void freStateChanged(String fre) {
		scrList.setFrequency(fre);
		scrTableModle.setDataVector(scrList.getFilterScreens());
	}

	/** 
	* Fires when angle combo Is changed.
	*/
	void angStateChanged(String ang) {
		scrList.setAngle(ang);
		scrTableModle.setDataVector(scrList.getFilterScreens());
	}

	/** 
	* Fires when Dot Shape combo Is changed.
	*/
	void dotStateChanged(String dotSh) {
		scrList.setDotShape(dotSh);
		scrTableModle.setDataVector(scrList.getFilterScreens());
	}






	void typeCOB_actionPerformed(ActionEvent e) {
		String type = (String)typeCOB.getSelectedItem();
		scrList.setType(type);

		scrTableModle.setDataVector(scrList.getFilterScreens());
	}

	void bitmapCB_itemStateChanged(ItemEvent e) {
		boolean isChecked = e.getStateChange() == ItemEvent.SELECTED;
		setEnablePanel(!isChecked);

	}

	/**
	* Set the current selected row in the table to be
	* the selected screen.
	* The selection is validated first; the flags limitSelection,
	* checkLimitionStaccatoAm and isArrangeMode are set by the callers
	* of this component.
	*/
	void setBU_actionPerformed(ActionEvent e) {
		int row = scrTable.getSelectedRow();

		if (row == -1) return; // not selected

		// now check that all pages are set to screen set
		if (!deepValidateTab(currNode)) {
			return;
		}


		String scrName = (String)scrTable.getValueAt(row, 0);
		// The limit on stochastic and AM screen sets is enforced only when a caller has turned it
		// on with checkLimitionStaccatoAm.
		if (checkLimitionStaccatoAm && !isLegalScreenChoose(scrName)) {
			return;
		}

		setSelectedScreen(scrName, false);
	}


	/**
	 * This walks the subtree depth-first and stops at the first node that fails, so the user sees
	 * at most one error dialog per check.
	 */
	protected boolean deepValidateTab(PINode node) {

		boolean bValid = true;

		if (node == null) return bValid;

		bValid = validateTab(null,null,node);

		if (!bValid) return bValid;

		int childCount = node.getChildCount();

		for(int i=0;i < childCount ; i++) {
			PINode childNode = (PINode)node.getChildAt(i);
			bValid = deepValidateTab(childNode);
			if (!bValid) return bValid;
		}

		return bValid;
	}


	/**
	* Check if current choice is valid. In arrangement mode, go over
	* all of the layouts and their children to look for the Screens.
	* this method does not check if there is node with no screen at all.
	*/
	private boolean isLegalScreenChoose(String scrName) {

		// Non-page nodes skip the check. So do pages whose parent is the root itself, unless
		// arrange mode is on.
		if (!currNode.isPage() ||
			(currNode.getRoot().equals(currNode.getParent()) && !isArrangeMode)) {
			return true;
		}

		Vector staccaVec = new Vector();
		Vector amVec     = new Vector();

		// In arrange mode every layout under the root is scanned. Otherwise only the siblings
		// under the current page's parent are scanned.
		PINode baseNode = isArrangeMode ? (PINode)currNode.getRoot() 
			: (PINode)currNode.getParent();

		// The candidate screen set is counted first, so the limits below include it together with
		// the screens already set on the other pages.
		addScreen2vec(staccaVec, amVec, scrName);


		if (isArrangeMode && !currNode.getRoot().equals(currNode.getParent())) {

			for(int i=0;i < baseNode.getChildCount(); i++) {
				PINode layoutNode = (PINode)baseNode.getChildAt(i);
				addScreensOfLayout2vec(layoutNode,staccaVec, amVec);
			}
		} else {

			// With fewer than two children there is no other page whose screen set could conflict.
			if (baseNode.getChildCount() < 2) return true;
			addScreensOfLayout2vec(baseNode,staccaVec, amVec);

		}

		// The loops move the data source to other pages' locations. This puts it back on the
		// current node, so later reads and writes refer to it again.
		m_dataSource.SetLocation(currNode.getLayout(), currNode.getPage());

		return isScreenRulesOK(staccaVec.size(), amVec.size());

	}

	private void addScreensOfLayout2vec(PINode layoutNode, 
		Vector staccaVec, 
		Vector amVec) {
		int childCount = layoutNode.getChildCount();

		for(int i=0; i<childCount ; i++) {
			PINode childNode = (PINode)layoutNode.getChildAt(i);
			// the current node is skipped

			if (currNode.equals(childNode)) {
				continue;
			}

			// The data source is positioned on each sibling page in turn so that SCREEN_SET_NAME
			// returns that page's screen set.
			m_dataSource.SetLocation(layoutNode.getLayout(), childNode.getPage());

			String scrName = m_dataSource.getAttribute(SCREEN_SET_NAME);

			addScreen2vec(staccaVec, amVec, scrName);
		}
	}


	private void addScreen2vec(Vector staccaVec,
		Vector amVec,
		String scrName) {
		// Screen sets are split into two groups, stochastic/FM-type and AM. Each name is counted
		// once, so several pages sharing one screen set count as one.
		if (scrList.isSttacatoORfm(scrName)) {

			if (!staccaVec.contains(scrName)) { // add only unique elements
				staccaVec.addElement(scrName);
			}
		} else {
			if (!amVec.contains(scrName)) {
				amVec.addElement(scrName);
			}
		}
	}

	private boolean isScreenRulesOK(int staccaNum, int amNum) {
		// The rules are checked in this order: at most 2 distinct stochastic/FM sets, at most 4
		// distinct AM sets, and never both kinds together. For example, 1 FM plus 1 AM is
		// rejected, and 5 AM is rejected before the mix rule is reached.
		if (staccaNum > 2) {
			BOptionPane.showMessageDialog(this,
				OutputMessageDefinition.getResourceString("CANNOT_CHOOSE_MORE_THAN_2_STACCATO"),
				"Error",
				BOptionPane.ERROR_MESSAGE );
			return false;
		}

		if (amNum  > 4) {
			BOptionPane.showMessageDialog(this,
				OutputMessageDefinition.getResourceString("CANNOT_CHOOSE_MORE_THAN_4_AM"),  
				"Error", 
				BOptionPane.ERROR_MESSAGE );
			return false;
		}


		if (amNum > 0 && staccaNum > 0) {
			BOptionPane.showMessageDialog(this, 
				OutputMessageDefinition.getResourceString("CANNOT_CHOOSE_STACCATO_AND_AM"),
				"Error",
				BOptionPane.ERROR_MESSAGE );
			return false;
		}


		return true;

	}


	/**
	* Set the screen properties to the screen 
	* with the name equal to the parameter.
	*
	*/
	protected void setSelectedScreen(String scrName, boolean alwaysFire) {
		// The old name is kept so that listeners are notified only on a real change, unless
		// alwaysFire is set. activate() passes true, so listeners always hear about the initial
		// selection.
		String screenNameOld = screenName;
		screenName = scrName;
		typeName   = scrList.getType(scrName);
		// This is the float from the list turned into text, for example "1200.0". updateUiToData
		// writes it as SCREEN_RESULOTION.
		resolution = String.valueOf(scrList.getResolution(screenName));


		selectScrLB.setText(screenName);
		selectScrLB.setFont(BUI.getBoldFont());
		// A full data change forces NamesColRenderer to redraw, so the bold name row follows the
		// new screenName.
		scrTableModle.fireTableDataChanged();
		// Screen name has been changed!
		if (alwaysFire || screenNameOld == null || screenName.compareTo(screenNameOld) != 0) {

			firePropertyChange();
		}
	}

	/**
	* @param scrName The name of the screen set to select.
	* @param isEnable If false the panel is disabled after the selection.
	*/
	public void setScreen(String scrName, boolean isEnable) {
		if (isInit || scrList.isLegalScreen(scrName)) {
			activate(scrName);
		}
		// if the screen is not supported by the device, show an error message.

		if (!scrList.isLegalScreen(scrName)) {
			// The tab is activated first, so scrList exists before the name is checked. An unknown
			// name leaves the selection and the enabled state unchanged.
			BOptionPane.showMessageDialog(this,
				OutputMessageDefinition.getResourceString("DEVICE_PROFILE_SCREEN_NOT_EXIST"),
				"Device profile - ScreenSet",
				BOptionPane.ERROR_MESSAGE );
			return;
		}
		setSelectedScreen(scrName, false);
		setEnablePanel(isEnable);
	}

	/**
	* Set a source screen name and enable the panel.
	*/
	public void setScreen(String scrName) {
		setScreen(scrName, true);
	}

	/** refresh the state of the tab to be enabled.
	*/
	public void refreshTab() {
		setEnablePanel(true);
	}


	public boolean isSttacatoORfm() {
		if (scrList == null) return false;

		return scrList.isSttacatoORfm(screenName);
	}

	void glassBUT_actionPerformed(ActionEvent e) {
		showScrSetDlg(screenName, typeName);
	}

	void excurveCOB_itemStateChanged(ItemEvent e) {
		// Deselect events are ignored so that excurveName holds the newly selected item, not the
		// one being left.
		if (e.getStateChange() == ItemEvent.DESELECTED) return;
		excurveName = (String)e.getItem();
	}

	void toneRepCOB_itemStateChanged(ItemEvent e) {
		// Deselect events are ignored here as well, so toneRepName holds the newly selected item.
		if (e.getStateChange() == ItemEvent.DESELECTED) return;
		toneRepName = (String)e.getItem();

	}

	private int getIndexOfRow(String scrName) {
		for(int i=0; i < scrTable.getRowCount(); i++) {
			// Matching is exact, with no trimming, unlike the other places that read column 0.
			if (scrTable.getValueAt(i,0).equals ( scrName) ) {
				return i;
			}
		}

			return -1;
		}

		private void scrollToCenter(int rowIndex, int vColIndex) {
			// The row is selected first, then the viewport is moved so that the row sits near the
			// middle of the view.
			scrTable.changeSelection(rowIndex, vColIndex, false, false);
			if (!(scrTable.getParent() instanceof JViewport)) {
				return;
			}
			JViewport viewport = (JViewport)scrTable.getParent();

			// This rectangle is relative to the table where the
			// northwest corner of cell (0,0) is always (0,0).
			Rectangle rect = scrTable.getCellRect(rowIndex, vColIndex, true);

			// The location of the viewport relative to the table
			Rectangle viewRect = viewport.getViewRect();

			// Translate the cell location so that it is relative
			// to the view, assuming the northwest corner of the
			// view is (0,0)
			rect.setLocation(rect.x-viewRect.x, rect.y-viewRect.y);

			// Calculate location of rect if it were at the center of view
			int centerX = (viewRect.width - rect.width)/2;
			// For example, with a 186-pixel-high view and a 16-pixel row, centerY is 85. A row at
			// y=40 lies above the centre, so it is shifted up by 85, which makes
			// scrollRectToVisible scroll far enough to centre it.
			int centerY = (viewRect.height - rect.height)/2;

			// Fake the location of the cell so that scrollRectToVisible
			// will move the cell to the center
			if (rect.x < centerX) {
				centerX = -centerX;
			}
			if (rect.y < centerY) {
				centerY = -centerY;
			}
			rect.translate(centerX, centerY);

			// Scroll the area into view.
			viewport.scrollRectToVisible(rect);
		}




		void mmRB_itemStateChanged() {
			boolean b = (Boolean.valueOf(mmRB.isSelected())).booleanValue();

			// The table and its header are repainted so that the unit-aware renderers redraw in
			// the new unit.
			if (b) dlgUnit = 0;
			else   dlgUnit = 1;

			if (scrTable != null) {
				scrTable.repaint();
				scrTable.getTableHeader().repaint();
			}
		}

		/** 
		* Used by the BtableEditor in order to show the inch or mm according to class state .
		*/
		public boolean isMmUnit() {
			return dlgUnit == 0;
		}




		public String getScreenType() {
			return typeName;
		}

		/** Returns name of the current screen.
		*/
		public String getScreenName() {
			return screenName;
		}

		/** returns name of the current device.
		*/
		public String getDeviceName() {
			return deviceName;
		}

		/** returns the value of selected screen from the table.
		*/
		public String getTableSelectScreen() {
			int row = scrTable.getSelectedRow();

			if (row < 0) {
				return null;
			}

			return ((String)scrTable.getValueAt(row, 0)).trim();

		}


		/** if true user will be prevented from 
		* selecting a screen that is not compatible in resolution
		* with the selected nodes page.
		*/
		public void limitSelection(boolean limitSelect) {
			this.limitSelect = limitSelect;
		}

		public void setArrangeMode(boolean isArrangeMode) {
			this.isArrangeMode = isArrangeMode;
		}

		/** checkLimitionStaccatoAm if true , then
		* check if it is allowed to set that screen to this page.
		*/
		public void checkLimitionStaccatoAm(boolean checkLimition) {
			checkLimitionStaccatoAm = checkLimition;

		}


		/** if the ScreenMngager was changed.
		* set the new Manager and reinitialize the tab.
		*/
		public void setScrManager(ScreenManager scrMang) {
			this.scrMang = scrMang;
			// The device name comes from the new manager, not from the one passed to the
			// constructor.
			deviceName = scrMang.getLastDeviceName();
			isInit = true;
			activate(screenName);
		}


		/** This class is resposible to show if name is equal to the screen name it
		* bold the row of this name , otherwise , it set it normal.
		* Rendering to Names Columns
		*/
		private class NamesColRenderer implements  TableCellRenderer {

			private JLabel lab = new JLabel();

			public Component getTableCellRendererComponent(JTable t,
				Object value,
				boolean selected,
				boolean focussed,
				int row,
				int col) {
				String name = (String)value;
				lab.setText(name);
				// Only the row whose name equals screenName is shown bold. The text colour depends
				// on whether that row is selected.
				if (name.equals(screenName)) {
					lab.setFont(BUI.getBoldFont());
					lab.setForeground(selected ? Color.cyan : Color.blue);
				} else {
					lab.setFont(BUI.getPlainFont());
					lab.setForeground(selected ? t.getSelectionForeground() : t.getForeground());
				}

				lab.setEnabled(t.isEnabled());
				lab.setOpaque(true);

				lab.setBackground(selected ? t.getSelectionBackground() : t.getBackground());
				return lab;
			}
		}


		private class UnitRenderer implements  TableCellRenderer {
			private JTextField jtf = new JTextField();

			public UnitRenderer() {
				jtf.setOpaque( true);
				jtf.setBorder(null);
			}


			public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focussed, int row, int col) {

				jtf.setBackground(selected ? table.getSelectionBackground() : table.getBackground());
				jtf.setForeground(selected ? table.getSelectionForeground() : table.getForeground());
				jtf.setEnabled(table.isEnabled());


				// Null or empty cells are shown blank and never parsed.
				if ((value != null) && !value.equals("") ) {


					if (ScreenTab.this.dlgUnit == 0) {
						jtf.setText((String)value);
					} else {
						// convert the value for inch display
						double d = Double.parseDouble((String)value);

						d = BUnitUtils.inchesToMm(d, 0);
						String val = String.valueOf(d);

						jtf.setText(val);
					}

				} else {
					jtf.setText("");
				}

				return jtf;
			}


		}

		
		/** Remove PropertyChangeListener.
	 * @param l The PropertyChangeListener to remove.
	 */
	public synchronized void removePropertyChangeListener(PropertyChangeListener l ) {
		super.removePropertyChangeListener(l);
		// This mirrors addPropertyChangeListener, removing the listener from both supports so that
		// neither keeps notifying it.
		propertyChangeListeners.removePropertyChangeListener(l);
	}

	/** Add PropertyChangeListener.
	* @param l The PropertyChangeListener to add.
	*/
	public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
		super.addPropertyChangeListener(l);
		// Each listener is registered twice: with the component's own support and with
		// propertyChangeListeners. Only the second one is used by firePropertyChange(), so it
		// alone delivers the "ScreenName" event.
		propertyChangeListeners.addPropertyChangeListener(l);
	}


	/** Notify the PropertyChangeListeners about the screen name property change
	* @see PropertyChangeListener
	*/
	public void firePropertyChange() {
		// Both old and new values are null, so PropertyChangeSupport never treats this as
		// "unchanged" and always notifies. Listeners get no value in the event and must read the
		// new selection through getScreenName().
		propertyChangeListeners.firePropertyChange("ScreenName", null, null);
	}




		public Vector getSummaryData() {
		Vector vec = new Vector();


		try {

			// The first entry is a one-element title. Each following entry is a label and value
			// pair.
			vec.addElement(new String[] { "Screens" });

			vec.addElement(new String [] { "Screen Set:" ,selectScrLB.getText() } );

			if (excurveCOB.isVisible()) {
				vec.addElement(new String [] { "Excurve:" , (String)excurveCOB.getSelectedItem()} );
			}

			if (toneRepCOB.isVisible()) {
				vec.addElement(new String [] { "Tone Rep:", (String)toneRepCOB.getSelectedItem()});
			}
		} catch(Exception ex) {}


		return vec;




	}




}
