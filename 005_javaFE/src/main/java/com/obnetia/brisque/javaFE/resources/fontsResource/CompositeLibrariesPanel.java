/*
 * Lets the user manage composite font libraries through a name field with Add, a table backed by
 * CompositeLibrariesModel, a delete button, a disable-all checkbox and Rippon and Security
 * buttons. Every control reports to actionPerformed, which dispatches on the action command
 * strings. Adding and deleting first ask FontLogic to change the library, and only on success
 * update both the table model and the combo box model shared with the general dialog, keeping the
 * two lists in step. initWidgets loads state from FontParams and getWidgetsValues writes it back;
 * initWidgets also needs the shared combo model from the two-argument constructor.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BDialogs;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdExec;
import com.obnetia.brisque.javaFE.resources.colorsets.ColorSetEditPanel.CheckBoxBoxRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class CompositeLibrariesPanel extends JPanel implements ActionListener, ListSelectionListener {
    BLabel lLibraryName = new BLabel();
    BTextField tfLibraryName = new BTextField();
    BButton bAdd = new BButton();
    BLabel lCompLibsCount = new BLabel();
    BLabel lCompLibsCountValue = new BLabel();
    JTable tLibraries;
    BCheckBox chbDisableFonts = new BCheckBox();
    BButton bDelete = new BButton();
    BButton bRippon = new BButton();
    BButton bSecurity = new BButton();

    CompositeLibrariesModel mLibraries;
    /**
     * Action command strings; they only need to differ from one another, since actionPerformed
     * compares them with equals.
     */
    static final String ACTION_DELETE_LIB = "1";
    static final String ACTION_ADD_LIB = "2";
    static final String ACTION_RIPPON = "3";
    static final String ACTION_SECURITY = "4";
    static final String ACTION_DISABLE_FONTS = "5";

    private DefaultComboBoxModel libsFromGeneralDlg = null;
    private FontLogic m_fLogic = null;

    /**
     * Message texts are looked up from the RIP message bundle once, when the class is initialized.
     */
    public static final String LIB_EXISTS = FontDefinitions.messages.getString("LibExists");
    public static final String DELETE_LIB = FontDefinitions.messages.getString("DeleteLib");
    public static final String DELETE_CURRLIB = FontDefinitions.messages.getString("DeleteCurrLib");
    public static final String DISABLE_FONTS = FontDefinitions.messages.getString("DisableCompFonts");
	
    private static final String lDefinedLibs = " Defined";

    /**
     * jbInit must run first because it creates the table model; the combo model passed in must be
     * a DefaultComboBoxModel or the cast fails.
     */
    public CompositeLibrariesPanel(ComboBoxModel librariesList, FontLogic fLogic) {
        jbInit();
	libsFromGeneralDlg = (DefaultComboBoxModel) librariesList;
	m_fLogic = fLogic;
    }
    /**
     * Standalone variant used by main: no FontLogic and no shared combo model, filled with the
     * sample rows from createConstantArray.
     */
    public CompositeLibrariesPanel() {
        jbInit();
	mLibraries.init(createConstantArray());

	mLibraries.fireTableDataChanged();
	changeLibsCountLabel();

    }

    /**
     * Builds every widget, wires each to this listener by action command, creates the table
     * through initTable and lays everything out in a GridBagLayout.
     */
    public void jbInit() {
        lLibraryName.setText("New Library:");
        bAdd.setText("Add");
	bAdd.setActionCommand(ACTION_ADD_LIB);
	bAdd.addActionListener(this);
        lCompLibsCount.setText("Composite Font Libraries:");

	String iconPath = "images/actions/";

	ImageIcon deleteIcon = BAAUtils.loadImageIcon(iconPath + "delete.gif");
	ImageIcon deletePressedIcon = BAAUtils.loadImageIcon(iconPath + "delete_pressed.gif");

	bDelete.setIcon(deleteIcon);
	bDelete.setPressedIcon(deletePressedIcon);
	bDelete.setBorder(null);
	bDelete.setContentAreaFilled(false);
	bDelete.setFocusPainted(false);
	bDelete.setBorderPainted(false);
	bDelete.setMargin(new Insets(0,0,0,0));

	bDelete.setActionCommand(ACTION_DELETE_LIB);
	bDelete.addActionListener(this);
	chbDisableFonts.setText("Disable All Composite Fonts");
	chbDisableFonts.addActionListener(this);
	chbDisableFonts.setActionCommand(ACTION_DISABLE_FONTS);
        initTable();

	// Create a scroll pane and add the table to it.
	JScrollPane pScroll = new JScrollPane();
	tLibraries.setShowGrid(true);
	tLibraries.setRowHeight(19);
	tLibraries.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	pScroll.getViewport().setBackground(Color.white);
	int panelHeight = 247;
	pScroll.setPreferredSize(new Dimension(300, panelHeight));

	pScroll.setViewportView(tLibraries);
	bRippon.setText("Rippon");
	bRippon.addActionListener(this);
	bRippon.setActionCommand(ACTION_RIPPON);
	bSecurity.setText("Security");
	bSecurity.addActionListener(this);
	bSecurity.setActionCommand(ACTION_SECURITY);
        
	setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
	this.setBorder(new EmptyBorder(20, 20, 20, 20));
	// One constraints object is reused for every component; before each add only the fields that
	// differ from the previous add are changed, so the order of these assignments matters.
	GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
	    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0);
	this.setLayout(new GridBagLayout());

	// Row 0 holds the label, the name field spanning two columns and taking the extra width, then
	// Add at its natural size.
	gbc.insets.bottom = 14;
	this.add(lLibraryName, gbc);
	gbc.insets.left = 4;
	gbc.gridx++; gbc.weightx = 1.0; gbc.gridwidth = 2;
	this.add(tfLibraryName, gbc);
	gbc.weightx = 0.0;
	gbc.gridx += 2; gbc.gridwidth = 1;
	gbc.fill = GridBagConstraints.NONE;
	this.add(bAdd, gbc);
	gbc.fill = GridBagConstraints.HORIZONTAL;
	// Row 1 holds the count caption over two columns and the count value beside it.
	gbc.gridx = 0; gbc.gridy++;
	gbc.insets.left = 0;
	gbc.gridwidth = 2;
	gbc.insets.bottom = 7;
	this.add(lCompLibsCount, gbc);
	gbc.insets.left = 4;
	gbc.gridx += 2; gbc.gridwidth = 1;
	this.add(lCompLibsCountValue, gbc);
	// The table spans all four columns; the rows below hold the delete button aligned right, the
	// checkbox, and the Rippon and Security buttons side by side.
	gbc.gridy ++; gbc.gridwidth = 4;
	gbc.gridx = 0;
	gbc.insets.left = 0;
	this.add(pScroll, gbc);
	gbc.gridy++;
	gbc.anchor = GridBagConstraints.EAST;
	gbc.fill = GridBagConstraints.NONE;
	this.add(bDelete, gbc);
	gbc.gridy++;
	gbc.anchor = GridBagConstraints.WEST;
	this.add(chbDisableFonts, gbc);
	gbc.gridy++;
	this.add(bRippon, gbc);
	gbc.insets.left = 4;
	gbc.gridx ++;
	this.add(bSecurity, gbc);
    }

    /**
     * The selection listener lets valueChanged enable or disable the delete button; the Disk
     * column gets an integer renderer and Use in RIP a checkbox editor and renderer.
     */
    protected void initTable() {
	mLibraries = new CompositeLibrariesModel();

	tLibraries = new JTable(mLibraries);

	tLibraries.getColumnModel().getColumn(CompositeLibrariesModel.COLUMN_DISK).setCellRenderer(
	    new IntegerTableCellRendered());
	tLibraries.getSelectionModel().addListSelectionListener(this);

	TableColumn column = tLibraries.getColumnModel().getColumn(CompositeLibrariesModel.COLUMN_INRIP);
	column.setCellEditor(new CheckBoxEditor(new BCheckBox()));
	column.setCellRenderer(new CheckBoxBoxRenderer());

	initColumnSizes();
    }

    /**
     * Sample data for the standalone panel; its disk numbers equal what recalculateNumbers assigns
     * for these RIP flags.
     */
    protected Library[] createConstantArray() {
	Library[] arr = new Library[5];

	arr[0] = new Library("Library 1", 2, true);
	arr[1] = new Library("Library 2", -1, false);
	arr[2] = new Library("Library 3", 3, true);
	arr[3] = new Library("Library 4", 4, true);
	arr[4] = new Library("Library 5", -1, false);

	return arr;
    }

    // This method picks good column sizes.
    // If all column heads are wider than the column's cells'
    // contents, then you can just use column.sizeWidthToFit().
    private void initColumnSizes() {
	TableColumn column = null;
	Component comp = null;
	int headerWidth = 0;

	TableCellRenderer headerRenderer =
	tLibraries.getTableHeader().getDefaultRenderer();

	// Both narrow columns get exactly their header's preferred width, leaving the remaining table
	// width to the library name.
	column = tLibraries.getColumnModel().getColumn(CompositeLibrariesModel.COLUMN_DISK);

	comp = headerRenderer.getTableCellRendererComponent(
                                 null, column.getHeaderValue(),
                                 false, false, 0, 0);
        headerWidth = comp.getPreferredSize().width;
	column.setPreferredWidth(headerWidth);

	column = tLibraries.getColumnModel().getColumn(CompositeLibrariesModel.COLUMN_INRIP);
	comp = headerRenderer.getTableCellRendererComponent(
                                 null, column.getHeaderValue(),
                                 false, false, 0, 0);
        headerWidth = comp.getPreferredSize().width;
	column.setPreferredWidth(headerWidth);
    }

    public static void main(String[] args) {
	// Maps the BrisqueComboBoxUI key to the Brisque combo box UI class before any widget is
	// created.
	UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");

        CompositeLibrariesPanel compLibsDlg1 = new CompositeLibrariesPanel();
        try {

	    JFrame testFrame = new JFrame("Test Frame for Composite Fonts Libraries");
	    testFrame.addWindowListener(new WindowAdapter() {
		    public void windowClosing(WindowEvent e) {System.exit(0);}
		});

	    // Add the panel to the test frame.
            testFrame.getContentPane().add(compLibsDlg1);
	    testFrame.setVisible(true);
            testFrame.pack();
	} catch (Exception e) {e.printStackTrace();}
    }

    private void changeLibsCountLabel() {
	// Shows the row count followed by the lDefinedLibs suffix, so 5 rows give "5 Defined".
	lCompLibsCountValue.setText(mLibraries.getRowCount() + lDefinedLibs);
    }

    public void valueChanged(ListSelectionEvent e) {
        // Ignores intermediate events while the selection is still adjusting, and events that
        // leave nothing selected, such as after a row is deleted.
        if (e.getValueIsAdjusting()) {
            return;
	}

        if (tLibraries.getSelectionModel().isSelectionEmpty()) {
            return;
	}

	String currLibName = mLibraries.getLibraryName(tLibraries.getSelectedRow());
	// The KANJI_NOT_DELETED_LIB library cannot be deleted, so the delete button is disabled while
	// it is selected.
	if (currLibName.equals(FontDefinitions.KANJI_NOT_DELETED_LIB)) {
	    bDelete.setEnabled(false);
	} else {
	    bDelete.setEnabled(true);
	}
    }

    public void actionPerformed(ActionEvent ev) {
	String actCommand = ev.getActionCommand();

	// Rippon and Security run the FontDlgUtils utility through the FontLogic connector and only
	// print its output; without FontLogic, as in the standalone panel, they do nothing.
	if (actCommand.equals(ACTION_RIPPON)) {
		if (m_fLogic != null) {
			String res = BCmdExec.execAndGetOutput(m_fLogic.m_bConnector, "/eltezo/version/progs/FontDlgUtils rippon");
			System.out.println("Rippon executed: " + res);
		}
	}
	else if (actCommand.equals(ACTION_SECURITY)) {
		if (m_fLogic != null) {
			String res = BCmdExec.execAndGetOutput(m_fLogic.m_bConnector, "/eltezo/version/progs/FontDlgUtils secur");
			System.out.println("Secur executed: " + res);
		}
	}
	else if (actCommand.equals(ACTION_ADD_LIB)) {
            String newLibName = tfLibraryName.getText();
            // An empty name is ignored without a message.
            if (newLibName == null || newLibName.length() == 0) {
		return;
	    }
	    // ifLibraryExists returns false for a name already present, which triggers the duplicate
	    // message.
	    if (!mLibraries.ifLibraryExists(newLibName)) {
		BOptionPane.showMessageDialog(this, LIB_EXISTS, "Add Library", BOptionPane.ERROR_MESSAGE);
	    } else {
		StringBuffer errBuf = new StringBuffer();
		// FontLogic creates the library first; the table and the shared combo model change only
		// when it reports success, and otherwise its error text in errBuf is shown.
		if (!m_fLogic.createLibrary(newLibName, errBuf)) {
		    BOptionPane.showMessageDialog(this, errBuf.toString(),
			"Add Library", BOptionPane.ERROR_MESSAGE);
		} else {
		    mLibraries.addLibrary(newLibName);
		    libsFromGeneralDlg.addElement(newLibName);

		    changeLibsCountLabel();
		}
	    }
	}
	else if (actCommand.equals(ACTION_DELETE_LIB)) {
            int row2Remove = tLibraries.getSelectedRow();
	    if (row2Remove >= 0) {
                String removedLib = mLibraries.getLibraryName(row2Remove);
                
                // The library currently chosen in the shared combo model cannot be deleted.
                if (libsFromGeneralDlg.getSelectedItem().equals(removedLib)) {
                    BOptionPane.showMessageDialog( this, DELETE_CURRLIB,
	                    "Delete Library", BOptionPane.ERROR_MESSAGE);

                } else {
                    int result = BOptionPane.showConfirmDialog( this, DELETE_LIB,
                                                    "Delete Library", BOptionPane.YES_NO_OPTION,
                                                    BOptionPane.WARNING_MESSAGE);
                    if (result == BOptionPane.YES_OPTION) {
                        StringBuffer errBuff = new StringBuffer();

                        // As with adding, the row and the combo entry are removed only after
                        // FontLogic has deleted the library.
                        if (!m_fLogic.deleteLibrary(removedLib, errBuff)) {
                            BOptionPane.showMessageDialog(this, errBuff.toString(),
                                "Delete Library", BOptionPane.ERROR_MESSAGE);
                        } else {
                            mLibraries.removeLibrary(row2Remove);
                            libsFromGeneralDlg.removeElement(removedLib);
                            changeLibsCountLabel();
                        }
                    }
                }
	    }
	} else if (actCommand.equals(ACTION_DISABLE_FONTS)) {
		if (m_fLogic == null){
			return;
		}

		// Checking the box asks for confirmation before running disableKanji and clears the check
		// on refusal; unchecking runs enableKanji with no prompt.
		if (chbDisableFonts.isSelected()) {
			int result = BOptionPane.showConfirmDialog(this, DISABLE_FONTS,
													   "Composite Fonts Libraries", BOptionPane.YES_NO_OPTION,
													   BOptionPane.QUESTION_MESSAGE, BDialogs.WARNING_ICON);
			if (result == BOptionPane.YES_OPTION) {
				BCmdExec.execAndGetOutput(m_fLogic.m_bConnector, "/eltezo/version/progs/FontDlgUtils disableKanji");
			} else {
				chbDisableFonts.setSelected(false);
			}
		} else {
			BCmdExec.execAndGetOutput(m_fLogic.m_bConnector, "/eltezo/version/progs/FontDlgUtils enableKanji");
		}

	}
    }

    public void initWidgets(FontParams params) {
	// Rows from FontParams come first; each non-empty name in the shared combo model is then
	// offered to addLibrary, which skips names already present, and recalculateNumbers finally
	// renumbers every disk from the RIP flags.
	mLibraries.init(params.getFontLibsNames(), params.getFontLibsRipUsage());

	String currLib = "";
        for(int i = 0; i < libsFromGeneralDlg.getSize(); i++) {
            currLib = (String) libsFromGeneralDlg.getElementAt(i);
            if (currLib != null && currLib.length() != 0) {
                mLibraries.addLibrary(currLib);
            }
        }
        
	mLibraries.recalculateNumbers();
	// The checkbox holds the inverse of the use-composite-fonts parameter.
	chbDisableFonts.setSelected(!params.getUseCompositeFonts());
	changeLibsCountLabel();
    }

    public void getWidgetsValues(FontParams params) {
	int libsNumber = mLibraries.getRowCount();
	params.setFontLibrariesNumber(libsNumber);

	// The arrays are sized to the row count so getValues' length check passes; on failure only a
	// log line is written and the names and usage setters are not called.
	String[] fontNames = new String[libsNumber];
	boolean[] fontUsage = new boolean[libsNumber];
	if (mLibraries.getValues(fontNames, fontUsage)) {
	    params.setFontLibsNames(fontNames);
	    params.setFontLibsRipUsage(fontUsage);
	} else {
	    System.err.println("Composite Libraries Dialog: failed to save libs info");
	}

	// Stored inverted, matching initWidgets.
	params.setUseCompositeFonts(!chbDisableFonts.isSelected());
    }
}
