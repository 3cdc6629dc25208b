/*
 * Shows the server's paper stocks in a sortable table that build() sets up once and refresh()
 * fills again. refresh() runs whenever the view combo, the match check box or the server's
 * PaperSets list changes. Each refresh empties the model and rebuilds m_rowStocks in step with the
 * rows it adds through the sorter, so a model row index maps back to its UPS; selectedStock(),
 * ok() and showProperties() rely on that. Cell texts come from DisplayValues and PaperStockRes.
 * The change listener that build() registers on the shared parser stays there until dispose().
 */
package com.obnetia.spire.paperstock;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;
import com.obnetia.spire.javabase.guiutils.stable.SHeaderColumn;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;
import com.obnetia.spire.javabase.guiutils.stable.TableSorter;
import com.obnetia.spire.javabase.resourcesparserutils.IOptionalValuesNames;
import com.obnetia.spire.javabase.resourcesparserutils.OptionalValuesChangedEvent;
import com.obnetia.spire.javabase.resourcesparserutils.OptionalValuesChangedListener;
import com.obnetia.spire.javabase.resourcesparserutils.PaperStockMatchUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * The paper stock dialog: the server's stocks (the PaperSets list) in a sortable table.
 * <p>
 * Opened from the workspace's status bar (the Frame constructor) it only shows the stocks; a
 * double click shows the properties of one. Opened from a job ticket feature (the JDialog
 * constructor) it is modal and picks a stock: the job's attributes narrow the list to the stocks
 * that match them ("Show non matching" shows the rest too), OK or a double click picks the
 * selected stock, which getUPS() then returns (null after Cancel).
 */
public class PaperStock extends JDialog {
	public static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.paperstock.lang.PaperStockRes");

	/**
	 * These keys are both the resource keys of the header texts and the column name keys; their
	 * order fixes each cell's index in rowOf.
	 */
	private static final String[] COLUMNS = {"Stock_Name", "Size", "Weight", "Coating", "Type", "Modulus", "Tray"};

	/**
	 * True only through the JDialog constructor; it chooses OK/Cancel or Close and what a double
	 * click does.
	 */
	private final boolean m_selectMode;
	/**
	 * Null when no attributes or an empty table were given; then there is no match check box and
	 * no match filtering.
	 */
	private final Hashtable m_attributes;
	private final STableModel m_model;
	private final TableSorter m_sorter;
	private final PaperStockBean m_bean;
	/**
	 * Element i is the stock of model row i; it is replaced on every refresh.
	 */
	private Vector m_rowStocks = new Vector();
	/**
	 * Set by ok(); the last button clears it.
	 */
	private UPS m_selected = null;
	private BRoundButton[] m_buttons;
	/**
	 * Kept so that dispose() can remove it from the shared parser.
	 */
	private OptionalValuesChangedListener m_listener;

	/**
	 * The workspace's view of the stocks; not shown until show() or setVisible(true).
	 */
	public PaperStock(Frame owner) {
		super(owner, res.getString("Paper_Stock_Title"), false);
		m_selectMode = false;
		m_attributes = null;
		m_model = new STableModel(headerColumns());
		m_sorter = new TableSorter(m_model);
		m_bean = new PaperStockBean(m_sorter);
		build();
		setLocationRelativeTo(owner);
	}

	/**
	 * Picks a stock for a job ticket feature: modal, shown at once; attributes (may be null) are
	 * the job's, keyed as PaperStockMatchUtils says.
	 */
	public PaperStock(JDialog owner, Hashtable attributes) {
		// The dialog is modal, so setVisible(true) at the end blocks until it is hidden, and the
		// caller can read getUPS() as soon as the constructor returns.
		super(owner, res.getString("Paper_Stock_Title"), true);
		m_selectMode = true;
		m_attributes = (attributes == null || attributes.isEmpty()) ? null : attributes;
		m_model = new STableModel(headerColumns());
		m_sorter = new TableSorter(m_model);
		m_bean = new PaperStockBean(m_sorter);
		build();
		setLocationRelativeTo(owner);
		setVisible(true);
	}

	/**
	 * The stock picked with OK; null when the dialog was cancelled or nothing was selected.
	 */
	public UPS getUPS() {
		return m_selected;
	}

	private static SHeaderColumn[] headerColumns() {
		SHeaderColumn[] columns = new SHeaderColumn[COLUMNS.length];
		for (int i = 0; i < COLUMNS.length; i++) {
			// The name column is 160 wide and the others 90.
			columns[i] = new SHeaderColumn(res.getString(COLUMNS[i]), i == 0 ? 160 : 90, false);
			columns[i].setNameKey(COLUMNS[i]);
		}
		return columns;
	}

	private void build() {
		// The order matters: refresh treats index 1 as loaded stocks only.
		m_bean.getSComboBox().addItem(res.getString("All_Stocks"));
		m_bean.getSComboBox().addItem(res.getString("Loaded_Stocks"));
		m_bean.getSComboBox().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refresh();
			}
		});
		// The check box is set up and listened to only when there are job attributes.
		if (m_attributes != null) {
			m_bean.setMatcingCheckBox();
			m_bean.getSCheckBox().addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					refresh();
				}
			});
		}
		m_bean.getSTable().getTable().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					if (m_selectMode)
						ok();
					else
						showProperties();
				}
			}
		});

		if (m_selectMode) {
			m_buttons = new BRoundButton[] {new BRoundButton(res.getString("OK")), new BRoundButton(res.getString("Cancel"))};
			m_buttons[0].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					ok();
				}
			});
		} else {
			m_buttons = new BRoundButton[] {new BRoundButton(res.getString("Close"))};
		}
		// In select mode the last button is Cancel, otherwise Close; either one clears the pick
		// and hides the dialog, so getUPS() then returns null.
		m_buttons[m_buttons.length - 1].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_selected = null;
				setVisible(false);
			}
		});
		JPanel buttonPanel = BComponents.createButtonPanel(m_buttons);
		buttonPanel.setOpaque(true);
		buttonPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
		getContentPane().add(m_bean, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		// Closing from the window frame only hides the dialog; the listener stays registered until
		// dispose().
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		setSize(new Dimension(760, 420));

		setName(PaperStockIDsDefs.paperStockDialog.getID());
		m_bean.getSCheckBox().setName(PaperStockIDsDefs.paperStockCheckBox.getID());
		m_bean.getSComboBox().setName(PaperStockIDsDefs.paperStockComboBox.getID());
		m_bean.getSTable().setName(PaperStockIDsDefs.paperStockTable.getID());
		// In view mode the only button, Close, takes the Cancel ID.
		m_buttons[0].setName(m_selectMode ? PaperStockIDsDefs.paperStockButtonOK.getID() : PaperStockIDsDefs.paperStockButtonCancel.getID());
		if (m_selectMode)
			m_buttons[1].setName(PaperStockIDsDefs.paperStockButtonCancel.getID());

		// the server's stock list changes: show it again
		m_listener = new OptionalValuesChangedListener() {
			public void optionalValuesChanged(OptionalValuesChangedEvent e) {
				// A null change map counts as a change of every list. refresh touches the table
				// models, so it is queued on the event dispatch thread.
				if (e.getChangedData() == null || e.getChangedData().containsKey(IOptionalValuesNames.OP_PAPER_SETS)) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							refresh();
						}
					});
				}
			}
		};
		DisplayValues.resourcesParser.addOptionalValuesChangedListener(m_listener);
		// This first fill runs after the combo has its items, so the first one, all stocks, is the
		// view.
		refresh();
	}

	/**
	 * Unregisters the listener so the shared parser no longer refreshes a disposed dialog.
	 */
	public void dispose() {
		DisplayValues.resourcesParser.removeOptionalValuesChangedListener(m_listener);
		super.dispose();
	}

	/**
	 * The stocks the view and the match check box let through, one row each.
	 */
	public void refresh() {
		// Removing row 0 until none is left clears the model one row at a time.
		while (m_model.getRowCount() > 0)
			m_model.removeRow(0);
		m_rowStocks = new Vector();
		PaperStockMatchUtils utils = PaperStockMatchUtils.getInstance();
		boolean loadedOnly = m_bean.getSComboBox().getSelectedIndex() == 1;
		// Only matching stocks are shown when there are job attributes and the box is not checked.
		boolean matchOnly = m_attributes != null && !m_bean.getSCheckBox().isSelected();
		Vector stocks = utils.getAllStocks();
		for (int i = 0; i < stocks.size(); i++) {
			UPS stock = (UPS) stocks.elementAt(i);
			// Hidden stocks are never shown; in the loaded view a null or non-positive Loaded
			// count counts as not loaded.
			if (Boolean.TRUE.equals(stock.getHidden()))
				continue;
			if (loadedOnly && (stock.getLoaded() == null || stock.getLoaded().intValue() <= 0))
				continue;
			if (matchOnly && !utils.isMatch(stock, m_attributes))
				continue;
			// The stock and its row are added together, so the vector index equals the model row.
			m_rowStocks.addElement(stock);
			m_sorter.addRow(rowOf(stock));
		}
		// The sort the user last chose applies to the new rows too.
		m_sorter.sortByLastSortedColumn();
	}

	private static Object[] rowOf(UPS stock) {
		Object[] row = new Object[COLUMNS.length];
		row[0] = stock.toString();
		// XY_dimensions is used when set, otherwise "X*Y"; for example 8.5 and 11.0 give
		// "8.5*11.0", which DisplayValues keys as "8.5*11".
		row[1] = text(DisplayValues.getSize(stock.getXY_dimensions() != null ? stock.getXY_dimensions()
				: (stock.getX_dimensions() + "*" + stock.getY_dimensions())));
		// Weight and modulus stay objects of their own rather than text; a missing value is an
		// empty string.
		row[2] = (stock.getWeightFrom() == null) ? (Object) "" : new PaperStockWeight(stock.getWeightFrom());
		row[3] = text(DisplayValues.getCoating(stock.getCoating()));
		row[4] = text(DisplayValues.getType(stock.getMediaType()));
		row[5] = (stock.getModulus() == null) ? (Object) "" : new PaperStockModulus(stock.getModulus());
		row[6] = text(stock.getTray());
		return row;
	}

	private static String text(String s) {
		return (s == null) ? "" : s;
	}

	private UPS selectedStock() {
		JTable table = m_bean.getSTable().getTable();
		int row = table.getSelectedRow();
		if (row < 0)
			return null;
		// The selected view row is mapped to its model row, then to m_rowStocks; an index outside
		// the vector gives null.
		int modelRow = m_sorter.getRealRowAt(row);
		return (modelRow >= 0 && modelRow < m_rowStocks.size()) ? (UPS) m_rowStocks.elementAt(modelRow) : null;
	}

	/**
	 * With nothing selected the dialog stays open and m_selected stays null.
	 */
	private void ok() {
		m_selected = selectedStock();
		if (m_selected != null)
			setVisible(false);
	}

	private void showProperties() {
		UPS stock = selectedStock();
		if (stock == null)
			return;
		// The properties dialog gets the same header texts and the same cell values as the table
		// row, in COLUMNS order.
		String[] names = new String[COLUMNS.length];
		for (int i = 0; i < COLUMNS.length; i++)
			names[i] = res.getString(COLUMNS[i]);
		new PaperStockProperties(this, names, rowOf(stock)).setVisible(true);
	}
}
