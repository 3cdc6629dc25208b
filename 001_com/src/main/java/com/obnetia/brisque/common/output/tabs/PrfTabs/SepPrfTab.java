package com.obnetia.brisque.common.output.tabs.PrfTabs;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.pi.PITree;
import com.obnetia.brisque.common.output.proof.SpotLibrariesDataLogi;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The Separations tab of the proof dialogs: the spot library ("File Equivalence" remaps the
 * process colors to the spots) and, a separation a row, whether it is proofed, how it is made
 * ("0" from the process colors, "5" with a proxy donor) and its proxy donor. The rows are kept in
 * the ticket's parallel lists sepName, proofSep, SepMethod and ChangeCol. With ICC color the
 * process separations are always proofed.
 */
public class SepPrfTab extends AbstractOutputTab
{
	public static final String FILE_EQUIVALENCE = "File Equivalence";
	private static final String[] PROCESS_SEPS = { "Cyan", "Magenta", "Yellow", "Black" };
	private static final String[] METHODS = { "0", "5" };

	private BComboBox m_spotLibCB = new BComboBox();
	private SepModel m_model = new SepModel();
	private boolean m_iccCMYK = false;

	public SepPrfTab(SpotLibrariesDataLogi spotLogi, PITree piTree, ResourceManager resMng, String dlgName)
	{
		setLayout(new BorderLayout());
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.setOpaque(false);
		top.add(new BLabel("Spot Library:"));
		// Added first, so it stays selected when the ticket names no spot library.
		m_spotLibCB.addItem(FILE_EQUIVALENCE);
		String[] libs = spotLogi.getSpotLibraries();
		// With no libraries only File Equivalence is offered.
		for (int i = 0; libs != null && i < libs.length; i++)
			m_spotLibCB.addItem(libs[i]);
		top.add(m_spotLibCB);
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(new JTable(m_model)), BorderLayout.CENTER);
	}

	public void activate(IGetSetAttrribute iGetSet, PINode node, boolean bActivate)
	{
		// Nothing happens on deactivation, without a node or when the node lists no separations.
		if (!bActivate || node == null || node.getSepList() == null)
			return;
		// Separations of the node that the ticket doesn't list yet are added, proofed and made
		// from the process colors.
		String[] seps = node.getSepList();
		for (int i = 0; i < seps.length; i++)
			if (m_model.indexOf(seps[i]) == -1)
				m_model.addRow(seps[i], "1", METHODS[0], "");
		// The table doesn't repaint added rows without this event.
		m_model.fireTableDataChanged();
	}

	public void update(IGetSetAttrribute iGetSet, boolean dataToUI)
	{
		if (dataToUI)
		{
			String lib = iGetSet.getAttribute("SpotLibrary");
			// A missing or empty SpotLibrary keeps the current choice.
			if (lib != null && lib.length() != 0)
				m_spotLibCB.setSelectedItem(lib);
			// Cleared first so rows of an earlier ticket don't remain.
			m_model.clear();
			String[] names = iGetSet.getList("sepName");
			String[] proof = iGetSet.getList("proofSep");
			String[] method = iGetSet.getList("SepMethod");
			String[] donor = iGetSet.getList("ChangeCol");
			for (int i = 0; names != null && i < names.length; i++)
				m_model.addRow(names[i], item(proof, i, "1"), item(method, i, METHODS[0]), item(donor, i, ""));
			m_model.fireTableDataChanged();
		}
		else
		{
			iGetSet.setAttribute("SpotLibrary", (String)m_spotLibCB.getSelectedItem());
			// The four lists come from the same rows, so they have the same length and index i is
			// always the same separation.
			iGetSet.setList("sepName", m_model.column(0));
			iGetSet.setList("proofSep", m_model.column(1));
			iGetSet.setList("SepMethod", m_model.column(2));
			iGetSet.setList("ChangeCol", m_model.column(3));
		}
	}

	private static String item(String[] list, int i, String def)
	{
		return (list != null && i < list.length) ? list[i] : def;
	}

	/**
	 * Writes the separations into the ticket; a proofed separation made with a proxy needs its
	 * donor.
	 */
	public boolean ifReadyToSave(JtDataSource dataSource)
	{
		// The separations are written into the ticket even when the check below then fails.
		update(dataSource, false);
		for (int i = 0; i < m_model.getRowCount(); i++)
		{
			Object[] row = (Object[])m_model.rows.elementAt(i);
			// Row layout: name, proof flag, method, donor.
			if ("1".equals(row[1]) && METHODS[1].equals(row[2]) && ((String)row[3]).length() == 0)
				return false;
		}
		return true;
	}

	/**
	 * With ICC color on, the process separations are proofed and can't be turned off.
	 */
	public void updateCMYK(Boolean iccSelected)
	{
		// iccSelected must not be null; unboxing it would throw.
		m_iccCMYK = iccSelected.booleanValue();
		// Turning ICC off doesn't turn the process separations back off; they stay proofed but can
		// be edited again.
		if (m_iccCMYK)
			for (int i = 0; i < PROCESS_SEPS.length; i++)
			{
				int row = m_model.indexOf(PROCESS_SEPS[i]);
				if (row != -1)
					((Object[])m_model.rows.elementAt(row))[1] = "1";
			}
		// Fired in both cases so the changed editability shows.
		m_model.fireTableDataChanged();
	}

	private boolean isProcess(String sep)
	{
		for (int i = 0; i < PROCESS_SEPS.length; i++)
			if (PROCESS_SEPS[i].equals(sep))
				return true;
		return false;
	}

	/**
	 * The rows: name, proof flag, method and proxy donor, kept as the ticket's strings.
	 */
	private class SepModel extends AbstractTableModel
	{
		/**
		 * The shown order differs from the stored one: column 0 shows the proof flag (r[1]) and
		 * column 1 the name (r[0]); column() and the ticket lists use the stored order.
		 */
		private final String[] columnNames = { "Proof", "Separation", "Method", "Proxy Donor" };
		Vector rows = new Vector();

		void clear()
		{
			rows.removeAllElements();
		}

		void addRow(String name, String proof, String method, String donor)
		{
			rows.addElement(new Object[] { name, proof, method, donor });
		}

		int indexOf(String name)
		{
			for (int i = 0; i < rows.size(); i++)
				if (((Object[])rows.elementAt(i))[0].equals(name))
					return i;
			return -1;
		}

		String[] column(int index)
		{
			String[] values = new String[rows.size()];
			for (int i = 0; i < values.length; i++)
				values[i] = (String)((Object[])rows.elementAt(i))[index];
			return values;
		}

		public int getRowCount()
		{
			return rows.size();
		}

		public int getColumnCount()
		{
			return columnNames.length;
		}

		public String getColumnName(int col)
		{
			return columnNames[col];
		}

		public Class getColumnClass(int col)
		{
			// Boolean makes column 0 a check box; getValueAt turns "1" into true.
			return (col == 0) ? Boolean.class : String.class;
		}

		public boolean isCellEditable(int row, int col)
		{
			Object[] r = (Object[])rows.elementAt(row);
			if (col == 0)
				return !(m_iccCMYK && isProcess((String)r[0]));
			// The name is never editable and the donor only with the proxy method "5".
			return col == 2 || (col == 3 && METHODS[1].equals(r[2]));
		}

		public Object getValueAt(int row, int col)
		{
			Object[] r = (Object[])rows.elementAt(row);
			switch (col)
			{
				case 0: return Boolean.valueOf("1".equals(r[1]));
				case 1: return r[0];
				case 2: return r[2];
				default: return r[3];
			}
		}

		public void setValueAt(Object value, int row, int col)
		{
			Object[] r = (Object[])rows.elementAt(row);
			if (col == 0)
				r[1] = ((Boolean)value).booleanValue() ? "1" : "0";
			else if (col == 2)
				r[2] = METHODS[1].equals(value) ? METHODS[1] : METHODS[0];
			else if (col == 3)
				r[3] = value;
			// The whole row is repainted because the shown columns don't match the stored ones.
			fireTableRowsUpdated(row, row);
		}
	}
}
