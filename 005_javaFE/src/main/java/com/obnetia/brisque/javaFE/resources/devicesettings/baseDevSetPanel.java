/*
 * An abstract Swing panel that edits named device sets as a table with one row per device: column
 * 0 is a selection check box, column 1 the device name, and the later columns are parameters that
 * overriding code defines. Edits to each set are kept in memory in m_changedAndNewSets until
 * calculateSaveData compares them with the server copies in m_devSetData. That comparison splits
 * the rows into rows to save and device entries to delete. init must succeed before the table,
 * model and renderers exist, and the model reads m_data and m_columnNames directly, so both must
 * be filled first.
 */
package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.deviceProfile;
import com.obnetia.brisque.common.output.iccParams;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public abstract class baseDevSetPanel extends JPanel implements stepDevSetPanel {
    // table
    protected final static byte CHECK_BOX_COL = 0;
    protected final static byte DEVICE_NAME_COL = 1;

    protected final static String COMMENT_LABEL = " Comment :";

    protected String[] m_columnNames;
    protected BConnector m_connector;
    /**
     * Tri-state init flag: -1 not yet tried, 0 data load failed, 1 built; init checks it so the
     * load runs at most once.
     */
    protected int m_init = -1;
    protected JTable m_paramsTable;
    protected Vector m_devices;
    protected DevSetModel m_model;
    protected BCheckBox m_sepCB;
    /**
     * Keyed by device name; newSet builds one row per key.
     */
    protected Hashtable m_deviceData;
    /**
     * Server copy of each set, keyed by set name, holding a deviceProfile array; a null or empty
     * entry means the set is not on the server.
     */
    protected Hashtable m_devSetData;
    /** Maps a set name to its table rows: is_selected|devName|params... */
    protected Hashtable m_changedAndNewSets = new Hashtable();
    protected Vector m_data;

    /**
     * Pixel width of the check-box header cell; a click with an x at or below this counts as a
     * click on the check boxes.
     */
    protected double m_cbColumnWidth;
    /**
     * The header check box of this panel's table.
     */
    protected BCheckBox headerCB;
    protected BButton m_revertBut = new BButton("Revert");
    protected String m_currentDevSet;
    protected int m_currentRow = -1;
    protected boolean m_icc = true;
    protected Properties m_prop;

    protected BLabel m_commentLbl = new BLabel("Comments");
    protected BTextField m_comments = new BTextField();

    /**
     * Optional map from set name to a Boolean correctness flag, read by ifSetCorrect; null means
     * every set counts as correct.
     */
    protected Hashtable m_setsCorrect = null;

    /**
     * These static lists are shared by all panels; m_devLinkProfs and m_deviceProfiles are the
     * allowed profile names that the ICC checks test against.
     */
    protected static Vector m_toneReps = null;
    protected static boolean m_iccRecevied = false;
    protected static String[] m_devLinkProfs = null;
    protected static String[] m_deviceProfiles = null;

    /**
     * Once true, sets2del and sets2save return the vectors already built instead of recomputing
     * them.
     */
    protected boolean m_saveDataCalculated = false;
    protected Vector m_setsToSave = new Vector();
    protected Vector m_setsToDel = new Vector();


    public baseDevSetPanel() {
	headerCB = new BCheckBox("", true);
    }

    public void setParams(BConnector connector, Properties prop) {
	m_prop = prop;
	m_connector = connector;
    }

    /**
     * Returns 0 once the panel is built and -1 if the data load failed; a failure is remembered,
     * so later calls return -1 without retrying.
     */
    public int init() {
	if (m_init == 1) return 0;
	if (m_init == 0) return -1;

	if (getData() != 0) {
	    m_init = 0;
	    return -1;
	}
	m_init = 1;

	// The JTable queries the model for columns and rows as soon as it is created, so the data must
	// already be loaded at this point.
	m_model = new DevSetModel(this);
	m_paramsTable = new JTable(m_model);

	// check boxes column
	TableColumn cbColumn = m_paramsTable.getColumnModel().getColumn(0);
	cbColumn.setCellRenderer(new CheckBoxRenderer());
	m_sepCB = new BCheckBox("", true);
	cbColumn.setCellEditor(new DefaultCellEditor(m_sepCB));
	cbColumn.setMaxWidth(15);
	cbColumn.setHeaderRenderer(new CheckBoxHeaderRenderer(this, m_paramsTable));

	// The header rectangle is measured right after setMaxWidth(15), so the click hit-test uses the
	// width of the narrowed column.
	Rectangle cbCoord = m_paramsTable.getTableHeader().getHeaderRect(
									0);
	m_cbColumnWidth = cbCoord.getWidth();

	// A click in the check column can change a row's box, so the header is repainted and the
	// header renderer recomputes its semi-selected state.
	m_paramsTable.addMouseListener(new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
		    if (m_cbColumnWidth >= e.getPoint().getX())
			m_paramsTable.getTableHeader().repaint();
		}
	    });

	// Any change to the header box, including one from the header click handler, pushes its state
	// to every row.
	headerCB.addChangeListener(new ChangeListener() {
		public void stateChanged(ChangeEvent e) {
		    updateChechBoxSeps();
		}
	    });

	// set devices column & renderer
	TableColumn devSetColumn = m_paramsTable.getColumnModel().getColumn(
									    1);
	devSetColumn.setPreferredWidth(90);
	devSetColumn.setMaxWidth(90);

	setLayout(null);

	JScrollPane sp = new JScrollPane(m_paramsTable);
	sp.setBounds(new Rectangle(0, 10, 475, 100));
	sp.getViewport().setBackground(Color.white);
	add(sp);

	m_revertBut.setBounds(new Rectangle(300, 410, 65, 20));
	add(m_revertBut);
	m_revertBut.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    revert();
		}
	    });
	setBackground(deviceSettingsCommon.USUAL_COLOR);

	m_commentLbl.setBounds(new Rectangle(0, 300, 180, 19));
	add(m_commentLbl);
	m_comments.setBounds(new Rectangle(0, 325, 445, 20));
	add(m_comments);

	ListSelectionModel selModel = m_paramsTable.getSelectionModel();
	selModel.addListSelectionListener(new ListSelectionListener() {
		public void valueChanged(ListSelectionEvent e) {
		    devSetSelected(e);
		}
	    });

	return 0;
    }

    /** The renderer for the check boxes */
    protected class CheckBoxRenderer implements TableCellRenderer {
	/**
	 * One shared check box is reconfigured for each cell and returned, so no component is created
	 * per row.
	 */
	private BCheckBox bcb = new BCheckBox();

	public CheckBoxRenderer() {
	    bcb.setSelected(true);
	}

	public Component getTableCellRendererComponent(JTable t, Object value,
				       boolean selected, boolean focussed, int row, int col) {
	    if (value == null) return null;
	    bcb.setSelected(((Boolean) value).booleanValue());
	    return bcb;
	}
    }

    /** The table model over the panel's rows */
    protected static class DevSetModel extends AbstractTableModel {
	/**
	 * All reads and writes pass through the owning panel; setValueAt does not store aValue but
	 * tells the panel which cell changed.
	 */
	private final baseDevSetPanel panel;

	protected DevSetModel(baseDevSetPanel panel) {
	    super();
	    this.panel = panel;
	}

	public int getColumnCount() {
	    return panel.m_columnNames.length;
	}

	public int getRowCount() {
	    return panel.m_data.size();
	}

	public Object getValueAt(int row, int col) {
	    return panel.m_data != null && row >= 0 && row < panel.m_data.size()
		? panel.getData(row, col)
		: null;
	}

	/**
	 * The column class comes from the value in row 0, so the class of each column follows that
	 * first row's contents.
	 */
	public Class getColumnClass(int c) {
	    return getValueAt(0, c).getClass();
	}

	public String getColumnName(int c) {
	    return panel.m_columnNames[c];
	}

	public boolean isCellEditable(int row, int col) {
	    if (col == DEVICE_NAME_COL) return false;
	    return panel.isDevSetCellEditable(row, col);
	}

	public void setValueAt(Object aValue, int row, int column) {
	    panel.setDataForModel(row, column);
	}
    }

    /**
     * Draws the shared headerCB in the header and flips it when the header is clicked inside the
     * check column.
     */
    protected static class CheckBoxHeaderRenderer extends MouseAdapter implements TableCellRenderer {
	boolean checked;

	private final baseDevSetPanel panel;

	public CheckBoxHeaderRenderer(baseDevSetPanel panel, JTable table) {
	    this.panel = panel;

	    checked = true;
	    JTableHeader header = table.getTableHeader();
	    header.addMouseListener(this);
	}

	public Component getTableCellRendererComponent(JTable table,
				       Object value, boolean selected, boolean focussed, int row, int col) {
	    // The header is semi-selected when any row's box differs from the header box; e.g. header
	    // on with rows [true, false] finds row 1 different, and with rows [true, true] it is plain
	    // selected.
	    boolean sel = panel.headerCB.isSelected();
	    for (int i = 0; i < panel.m_data.size(); i++) {
		if (((Boolean) panel.getData(i, 0)).booleanValue() != sel) {
		    panel.headerCB.setSemiSelected(true);
		    return panel.headerCB;
		}
	    }
	    panel.headerCB.setSemiSelected(false);
	    return panel.headerCB;
	}

	/**
	 * Flips its own checked flag instead of reading headerCB, then pushes it to headerCB, whose
	 * change listener updates the rows.
	 */
	public void mouseClicked(MouseEvent e) {
	    if (panel.m_cbColumnWidth >= e.getPoint().getX()) {
		checked = !checked;
		panel.headerCB.setSelected(checked);
	    }
	}
    }

    /**
     * A semi-selected header leaves the rows as they are; otherwise every row's column 0 gets the
     * header's state.
     */
    protected void updateChechBoxSeps() {
	if (headerCB.isSemiSelected()) return;
	boolean ifcb = headerCB.isSelected();
	for (int i = 0; i < m_data.size(); i++) {
	    setData(i, 0, new Boolean(ifcb));
	}
    }

    /** The renderer for displaying 3 points at table cell end if needed */
    protected class XXXRenderer implements TableCellRenderer {
	/**
	 * Draws text cells and shortens text that is too wide, ending it with three dots; empty
	 * strings get a plain blank label.
	 */
	private final String PATH = "images/";
	private final ImageIcon II_E = BAAUtils.loadImageIcon(PATH
							      + "expand.gif");
	private final JLabel EMPTY_LABLE = new JLabel("");
	private JLabel sepLabel = new JLabel();

	private FontMetrics fm;
	private int threePointsWidth;

	public XXXRenderer() {
	    sepLabel.setIcon(II_E);
	    sepLabel.setOpaque(true);
	    Font font = BUI.getPlainFont();
	    sepLabel.setFont(font);
	    fm = sepLabel.getFontMetrics(font);
	    // compute three points size
	    final int pointW = fm.charWidth('.');
	    threePointsWidth = pointW * 3;
	}

	public Component getTableCellRendererComponent(JTable t, Object value,
				       boolean selected, boolean focussed, int row, int col) {
	    String val = (String) value;
	    if (val.equals("")) {
		EMPTY_LABLE
		    .setBackground(selected ? t.getSelectionBackground() : t
				   .getBackground());
		return EMPTY_LABLE;
	    }
	    sepLabel.setBackground(selected ? t.getSelectionBackground() : t
				   .getBackground());
	    sepLabel.setForeground(selected ? t.getSelectionForeground() : t
				   .getForeground());

	    //compute available text width
	    int textW = t.getColumnModel().getColumn(col).getWidth() - 8;
	    // The icon-text gap is set to minus the available text width; textW is the column width
	    // less 8 pixels.
	    final int iconTextGap = textW * (-1);
	    sepLabel.setIconTextGap(iconTextGap);

	    int width = SwingUtilities.computeStringWidth(fm, val);

	    // Example: width 108 gives textW 100; with a 3-pixel dot, text of width 150 leaves 91
	    // pixels, and with 7-pixel characters the running sum reaches 91 at i = 12, so 11
	    // characters plus "..." are shown.
	    if (textW < width) {
		textW -= threePointsWidth;
		int wid = 0;
		for (int i = 0; i < val.length(); i++) {
		    wid += fm.charWidth(val.charAt(i));
		    if (wid >= textW) {
			// Drops one more character before the cut point, never going below an empty prefix.
			sepLabel.setText(val.substring(0, Math.max(i - 1, 0)) + "...");
			return sepLabel;
		    }
		}
	    }
	    sepLabel.setText(val);
	    return sepLabel;
	}
    }

    /**
     * Skips events from a selection still in progress, so devSetSelected() runs once per finished
     * selection; its default body is empty.
     */
    protected void devSetSelected(ListSelectionEvent e) {
	if (e.getValueIsAdjusting()) return;
	devSetSelected();
    }

    protected void devSetSelected() {}

    /**
     * m_data holds one Vector per row, indexed by column; row and column must be in range.
     */
    protected Object getData(int row, int column) {
	return ((Vector) m_data.elementAt(row)).elementAt(column);
    }

    protected void setData(int row, int column, Object value) {
	((Vector) m_data.elementAt(row)).setElementAt(value, column);
    }

    /**
     * Commits a cell that is still being edited so its value reaches m_data before the data is
     * read; returns at once when no cell is being edited.
     */
    protected void saveLastEditingCell() {
	int col = m_paramsTable.getEditingColumn();
	int row = m_paramsTable.getEditingRow();
	if (col == -1 || row == -1) return;
	DefaultCellEditor tabCell = (DefaultCellEditor) m_paramsTable
	    .getCellEditor(row, col);
	// save editing data now
	tabCell.stopCellEditing();
    }

    /** Save current selected set without updating version on the server.
	Actually it stores current set to m_changedAndNewSets. */
    public void save() {
	// Does nothing before init has built the table.
	if (m_paramsTable == null) return;

	// apply last editing cell
	saveLastEditingCell();

	// fill not tabeled data
	saveNotTabledData();

	// Only the outer row list is copied, so the stored snapshot shares its row Vectors with
	// m_data.
	m_changedAndNewSets.put(m_currentDevSet,
				new Vector(m_data));
	m_currentRow = -1;
    }

    /** A new set is created. */
    public void newSet() {
	// Nothing to fill when init has failed.
	if (init() != 0) return;
	// Rebuilds the rows from scratch, one per known device in Hashtable key order; a new set is
	// not on the server, so revert starts disabled.
	m_data.clear();

	// put for every deviceName data from m_deviceData
	Enumeration k = m_deviceData.keys();
	while (k.hasMoreElements()) {
	    m_data.add(createNewDevSets((String) k.nextElement()));
	}

	m_revertBut.setEnabled(false);
	m_model.fireTableDataChanged();
    }

    /** Enables revert only if the current set exists on the server. */
    protected void load() {
	// Revert is enabled only when m_devSetData holds a non-empty profile array for the current
	// set.
	deviceProfile[] devSetData = ((deviceProfile[]) m_devSetData
				      .get(m_currentDevSet));
	if (devSetData == null || devSetData.length == 0) {
	    m_revertBut.setEnabled(false);
	}
	else {
	    m_revertBut.setEnabled(true);
	}
    }

    /** Throws the current changes. Reloads the server data. */
    private void revert() {
	// Drops the cached edits first, so the reload shows the server data for the set.
	m_changedAndNewSets.remove(m_currentDevSet);
	load(m_currentDevSet);
    }

    /**
     * Moves any cached edits to the new name; when the current set is renamed, revert is disabled.
     */
    public void renameSet(String oldName, String newName) {
	Vector data = (Vector) m_changedAndNewSets.get(oldName);
	if (data != null) {
	    m_changedAndNewSets.put(newName, data);
	    m_changedAndNewSets.remove(oldName);
	}
	if (m_currentDevSet == oldName) {
	    m_currentDevSet = newName;
	    m_revertBut.setEnabled(false);
	}
    }

    /**
     * When the source is the current set, its live edits are flushed first so the copy includes
     * them; the new entry gets its own outer Vector.
     */
    public void duplicateSet(String oldName, String newName) {
	if (m_currentDevSet == oldName) {
	    saveLastEditingCell();
	    saveNotTabledData();
	    m_changedAndNewSets.put(m_currentDevSet,
				    new Vector(m_data));
	}
	Vector data = (Vector) m_changedAndNewSets.get(oldName);
	if (data != null) {
	    m_changedAndNewSets.put(newName, new Vector(data));
	}
    }

    /**
     * Removes the set both from the server copy and from the cached edits.
     */
    public void deleteSet(String setName) {
	m_devSetData.remove(setName);
	m_changedAndNewSets.remove(setName);
    }

    /**
     * Saves the current set first, then classifies each row of each edited set: for a set not on
     * the server, each checked row is saved. For a set on the server, a checked row is saved when
     * it differs from the server profile or that device is absent there. An unchecked row whose
     * device is present adds the set name and device name, as two entries in that order, to
     * m_setsToDel; an unchecked row whose device is absent is ignored.
     */
    protected void calculateSaveData() {
	save();

	m_saveDataCalculated = true;
	if (m_changedAndNewSets.size() == 0) return;
	Enumeration e = m_changedAndNewSets.keys();
	while (e.hasMoreElements()) {
	    boolean newSet = false;
	    String devSetName = (String) e.nextElement();
	    deviceProfile[] devSetData = (deviceProfile[]) m_devSetData
		.get(devSetName);
	    if (devSetData == null || devSetData.length == 0) newSet = true;

	    Vector data = (Vector) m_changedAndNewSets.get(devSetName);
	    for (int i = 0; i < data.size(); i++) {
		Vector set = (Vector) data.elementAt(i);
		String[] setArray = getArrayFromVector(set, devSetName);
		boolean saveSet = ((Boolean) set.elementAt(0)).booleanValue();
		// Rows are matched to server profiles by device name; only the first match counts, because
		// the loop breaks after it.
		if (!newSet) {
		    boolean existedBefore = false;
		    for (int j = 0; j < devSetData.length; j++) {
			deviceProfile devSetServer = devSetData[j];
			String deviceName = (String) set.elementAt(1);
			if (!devSetServer.getDeviceName().equals(
								 deviceName)) continue;

			// the device profile was in the server data.
			existedBefore = true;
			if (saveSet) {
			    if (isThereDiffer(devSetServer, set)) m_setsToSave.add(setArray);
			}
			else {
			    m_setsToDel.add(devSetName);
			    m_setsToDel.add(deviceName);
			}
			break;
		    }
		    if (saveSet && !existedBefore) m_setsToSave.add(setArray);
		}// if (!newSet)
		else if (saveSet) m_setsToSave.add(setArray);
	    }// for (int i = 0; i < data.size (); i++)
	}// while (e.hasMoreElements ())
    }

    /**
     * Returns true by default, so every checked row for a device that already exists is saved
     * unless this is overridden.
     */
    protected boolean isThereDiffer(deviceProfile devSetServer, Vector set) {
	return true;
    }

    /**
     * Builds both result lists on first use; m_setsToDel holds set-name and device-name pairs, one
     * after another.
     */
    public Vector sets2del() {
	if (!m_saveDataCalculated) calculateSaveData();
	return m_setsToDel;
    }

    public Vector sets2save() {
	if (!m_saveDataCalculated) calculateSaveData();
	return m_setsToSave;
    }

    /**
     * Turns a table row into the string array stored in m_setsToSave; the default returns null.
     */
    protected String[] getArrayFromVector(Vector set, String devSetName) {
	return null;
    }

    public void serverSave() {
	saveLastEditingCell();
    }

    /**
     * Mode -1 passes. Mode 0 needs the first profile in m_devLinkProfs. Any other mode needs both
     * profiles in m_deviceProfiles, and a null list fails because getItemIndex returns -1.
     */
    protected boolean checkICCprm(iccParams prm) {
	int mode = prm.getMode();
	if (mode == -1) return true;
	if (mode == 0) {
	    if (deviceSettingsCommon.getItemIndex(m_devLinkProfs, prm
						  .getFirstProf()) == -1) return false;
	    return true;
	}
	// linked mode
	if (deviceSettingsCommon.getItemIndex(m_deviceProfiles, prm
					      .getFirstProf()) == -1) return false;
	if (deviceSettingsCommon.getItemIndex(m_deviceProfiles, prm
					      .getSecondProf()) == -1) return false;
	return true;
    }

    /**
     * Same checks as checkICCprm, but it also repairs prm: a missing profile becomes the first
     * entry of its list, and mode becomes -1 when that list is null. It returns false whenever it
     * changed something.
     */
    protected boolean checkAndFixICCprm(iccParams prm) {
	int mode = prm.getMode();
	if (mode == -1) return true;
	if (mode == 0) {
	    if (deviceSettingsCommon.getItemIndex(m_devLinkProfs, prm
						  .getFirstProf()) == -1) {
		if (m_devLinkProfs == null)
		    prm.setMode(-1);
		else
		    prm.setFirstProf(m_devLinkProfs[0]);
		return false;
	    }
	    return true;
	}
	// linked mode
	boolean ret = true;
	if (m_deviceProfiles == null) {
	    prm.setMode(-1);
	    return false;
	}
	if (deviceSettingsCommon.getItemIndex(m_deviceProfiles, prm
					      .getFirstProf()) == -1) {
	    prm.setFirstProf(m_deviceProfiles[0]);
	    ret = false;
	}
	if (deviceSettingsCommon.getItemIndex(m_deviceProfiles, prm
					      .getSecondProf()) == -1) {
	    prm.setSecondProf(m_deviceProfiles[0]);
	    ret = false;
	}
	return ret;
    }

    /**
     * A set counts as correct when there is no correctness map or the set has no server data;
     * otherwise its flag in m_setsCorrect decides.
     */
    public boolean ifSetCorrect(String setName) {
	if (m_setsCorrect == null) return true;
	Object[] data = (Object[]) m_devSetData.get(setName);
	if (data == null) return true;

	return ((Boolean) m_setsCorrect.get(setName)).booleanValue();
    }

    protected boolean isDevSetCellEditable(int row, int col) {
	return true;
    }

    /** The renderer for the ICC check boxes */
    protected class ICCRenderer implements TableCellRenderer {
	private BCheckBox bcb = new BCheckBox();
        
	public ICCRenderer() {
	}

	/**
	 * When m_icc is false the box is drawn unchecked and disabled whatever the value is.
	 */
	public Component getTableCellRendererComponent(JTable t, Object value,
				       boolean selected, boolean focussed, int row, int col) {
	    if (value == null) return null;
	    if (m_icc == false) {
		bcb.setSelected(false);
		bcb.setEnabled(false);
	    }
	    else
		bcb.setSelected(((Boolean) value).booleanValue());
	    return bcb;
	}
    }

    /**
     * Builds the initial row for a new set; the default returns null.
     */
    protected Vector createNewDevSets(String devName) {
	return null;
    }
}
