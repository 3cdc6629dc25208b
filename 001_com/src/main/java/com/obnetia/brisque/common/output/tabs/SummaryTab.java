package com.obnetia.brisque.common.output.tabs;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.IUpdate;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The Summary tab of an output dialog: when it is shown it lists the summary rows of the other
 * tabs (a row of one cell is a section title, a row of two a setting and its value).
 */
public class SummaryTab extends AbstractOutputTab
{
	private BTabbedPane m_Tabs;
	private DefaultTableModel m_Model = new DefaultTableModel(new Object[] {"", ""}, 0)
	{
		// The summary is read-only.
		public boolean isCellEditable(int row, int column)
		{
			return false;
		}
	};

	public SummaryTab(BTabbedPane tabs, JtDataSource dataSource)
	{
		m_Tabs = tabs;
		setLayout(new BorderLayout());
		JTable table = new JTable(m_Model);
		// No header: the rows carry their own titles.
		table.setTableHeader(null);
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	public void activate(IGetSetAttrribute iGetSet, PINode node, boolean bActivate)
	{
		// On deactivation the rows stay as they are.
		if (bActivate)
		{
			// Cleared on every activation so rows don't pile up.
			m_Model.setRowCount(0);
			for (int i = 0; i < m_Tabs.getTabCount(); i++)
			{
				// The tab itself and tabs that aren't IUpdate are skipped.
				if (m_Tabs.getComponentAt(i) == this || !(m_Tabs.getComponentAt(i) instanceof IUpdate))
				{
					continue;
				}
				Vector rows = ((IUpdate)m_Tabs.getComponentAt(i)).getSummaryData();
				for (int j = 0; rows != null && j < rows.size(); j++)
				{
					String[] row = (String[])rows.elementAt(j);
					// A one-cell row gets an empty value cell; cells past the second are dropped.
					m_Model.addRow(new Object[] {row[0], (row.length > 1) ? row[1] : ""});
				}
			}
		}
	}
}
