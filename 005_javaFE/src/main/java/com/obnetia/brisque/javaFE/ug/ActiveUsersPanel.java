/*
 * Shows the current server sessions in a read-only three-column table (user name with an operator
 * or administrator icon, host, and server login time), with an error label and a Refresh button
 * below it. Each refresh fetches the session list and the user list through DBServices, links each
 * session to the user with the same name, and then either builds the table or tells the existing
 * model that its data changed. The table model and the name renderer read their data straight from
 * this panel's fields. The table must exist before the scroll pane is built, so doRefresh runs
 * before getTableComponent.
 */
package com.obnetia.brisque.javaFE.ug;

import com.obnetia.brisque.common.spi.ug.BSessionInfo;
import com.obnetia.brisque.common.spi.ug.BUserInfo;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.spi.ug.DBServices;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

public class ActiveUsersPanel  extends JPanel
{
	private BCenter m_BCenter;
	private DBServices m_DB;

	private JTable m_table;
	private BButton m_button;
	private JScrollPane m_ScrollPane;
	private final BLabel m_ErrorLabel = new BLabel();

	/**
	 * Replaced by each loadSessionsInfo call. The model reads rows straight from this vector, so a
	 * refresh only shows up once the model fires a data change.
	 */
	private Vector m_SessionsInfo;

	private AbstractTableModel m_TableModel;

	/**
	 * These indexes must follow the order of columnNames and columnSizes.
	 */
	private static final int COLUMN_NAME = 0;
	private static final int COLUMN_HOST = 1;
	private static final int COLUMN_TIME = 2;

	private Icon userIcon = BAAUtils.loadImageIcon("images/resources/user_operator.gif");
	private Icon adminIcon = BAAUtils.loadImageIcon("images/resources/user_admin.gif");

	private static final String[] columnNames = new String[] {
		"Name", "Host", "Server Login Time"};

	/**
	 * Preferred pixel widths, looked up by column index. This array must be as long as
	 * columnNames, because the sizing loop runs over every model column.
	 */
	private static final int[] columnSizes = new int[] {
		150, 150, 75};

	public ActiveUsersPanel(BCenter bCenter)
	{
		super(new GridBagLayout());
		m_BCenter = bCenter;
		bInit();
	}

	/**
	 * The first doRefresh creates m_table, so getTableComponent below has a table to wrap. At that
	 * point m_ScrollPane is still null.
	 */
	private void bInit() {
		// Table Component.
		doRefresh();
		// ok so add it-
		GridBagConstraints gbc = new GridBagConstraints(
			0, 0, 1, 1, 1.0d, 1.0d, GridBagConstraints.NORTHWEST, 
			GridBagConstraints.BOTH, new Insets(0, 0, 16, 0), 0, 0);

		add(getTableComponent(), gbc);
		// ok so what if there was an error message?
		m_ErrorLabel.setForeground(Color.RED);
		m_ErrorLabel.setFont(BUI.getBoldFont());
		
		// The label goes in the second row with zero vertical weight, so all extra height stays
		// with the table.
		gbc.gridy++;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weighty = 0.0d;
		add(m_ErrorLabel, gbc);
		// and now the button-
		m_button = new BButton(new RefreshAction(this));
		gbc.gridy++;
		gbc.anchor = GridBagConstraints.SOUTHEAST;
		// Only the button row loses the 16-pixel bottom gap, because GridBagLayout stores its own
		// copy of the constraints each time a component is added.
		gbc.insets.bottom = 0;
		add(m_button, gbc);
		setOpaque(false);
	}

	private void doRefresh() {
		try {
			if (null == m_DB) {
				m_DB = new DBServices(m_BCenter.getBrisqueUser());
			}

			// Get the sessions information from the database.
			loadSessionsInfo();

			if (null == m_TableModel) {
				m_TableModel = new ActiveUsersTableModel(this);
			}

			if (m_table == null) {
				m_table = new JTable(m_TableModel);
				m_table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				// Keeps the widths and renderer set below from being thrown away if the model ever
				// reports a structure change.
				m_table.setAutoCreateColumnsFromModel(false);
				m_table.getTableHeader().setReorderingAllowed(false);

				BUI.setBStyle(m_table);

				// Now size the columns-
				TableColumnModel tcm = m_table.getColumnModel();
				for (int i = 0; i < tcm.getColumnCount(); ++i) {
					tcm.getColumn(i).setPreferredWidth(columnSizes[i]);
				}

				// ok, now time to install custom cell renderers-
				m_table.setDefaultRenderer((null == sessionInfoClass ? (sessionInfoClass =
					classForName("com.obnetia.brisque.common.spi.ug.BSessionInfo")) : sessionInfoClass), 
					new UserNameCellRenderer(this));
				// This is non-null only when the table is created after the scroll pane already
				// exists, for example when an earlier refresh failed before building it. The new
				// table is then placed into that pane.
				if (null != m_ScrollPane) {
					m_ScrollPane.setViewportView(m_table);
					BUI.setBStyle(m_ScrollPane, m_table);
				}
			}
			else {
				// Later refreshes keep the same table and model. This notification makes the table
				// re-read the row count and cells from the new m_SessionsInfo.
				m_TableModel.fireTableDataChanged();
			}

			// ok so how about the reason?
			if (null != m_DB.getReason()) {
				m_ErrorLabel.setText("Reason : " + m_DB.getReason());	
				m_ErrorLabel.setVisible(true);
			}
			else {
				m_ErrorLabel.setVisible(false);
			}

			revalidate();
			repaint();
		}
		catch (Exception ex)
		{
			// Any failure, including one from the database layer, is shown in the label instead of
			// being thrown to the caller.
			m_ErrorLabel.setText("Exception : " + ex.getMessage());	
			m_ErrorLabel.setVisible(true);
		}	
	}

	/**
	 * For each session, the first user whose name matches ignoring case is linked to it, so
	 * session "ADMIN" gets user "admin". Sessions with no match are left as they are. The cost
	 * grows with sessions times users.
	 */
	private synchronized void loadSessionsInfo() {
		m_SessionsInfo = m_DB.getSessionsInfoList();

		Vector usersInfo = m_DB.getUsersInfoList();
		int size = m_SessionsInfo.size();
		int usersSize = usersInfo.size();

		for (int i=0; i<size; i++) {
			BSessionInfo info = (BSessionInfo)m_SessionsInfo.elementAt(i);
			for (int j=0; j<usersSize; j++) {
				BUserInfo userInfo = (BUserInfo)usersInfo.elementAt(j);
				if (info.getUserName().equalsIgnoreCase(userInfo.getName())) {
					info.setVolatileUserInfo(userInfo);
					break;
				}
			}
		}
	}

	private JComponent getTableComponent() {
		// The pane is kept in m_ScrollPane so that a table created later by doRefresh can be
		// installed into it.
		JScrollPane sp = m_ScrollPane = new JScrollPane(m_table, 
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		BUI.setBStyle(sp, m_table);
		return sp;
	}

	private static final class ActiveUsersTableModel extends AbstractTableModel
	{
		private final ActiveUsersPanel panel;
		private DateFormat df;

		private ActiveUsersTableModel(ActiveUsersPanel panel) {
			this.panel = panel;
			// Both date and time use the SHORT style of the default locale.
			df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
		}



		public int getRowCount() {
			return panel.m_SessionsInfo.size();
		}

		/**
		 * Only the name column reports the session class, so the custom renderer applies to that
		 * column alone.
		 */
		public Class getColumnClass(int columnIndex) {
			if (columnIndex == COLUMN_NAME) {
				return (null == sessionInfoClass ? (sessionInfoClass =
					classForName("com.obnetia.brisque.common.spi.ug.BSessionInfo")) : sessionInfoClass);
			}
			return super.getColumnClass(columnIndex);
		}

		public int getColumnCount() {
			return columnNames.length;
		}

		public String getColumnName(int column) {
			return columnNames[column];
		}

		public Object getValueAt(int row, int column) {
			BSessionInfo info = (BSessionInfo) panel.m_SessionsInfo.elementAt(row);	
			switch(column) {
				// The whole session object is returned so that the renderer can read both the user
				// name and the linked user info.
				case COLUMN_NAME : return info;
				case COLUMN_HOST : return info.getOrigin();
				case COLUMN_TIME : return df.format(info.getServerLoginTime());
				default : return "";
			}
		}

		public boolean isCellEditable(int row, int column) {
			return false;
		}
	}

	/**
	 * A Class object cached on first use and shared by the renderer registration and
	 * getColumnClass. Both must give the same class for the renderer lookup to match.
	 */
	static Class sessionInfoClass;

	private static final class RefreshAction extends AbstractAction
	{
		private final ActiveUsersPanel panel;

		public RefreshAction(ActiveUsersPanel panel)
		{
			super("Refresh");
			this.panel = panel;
		}
		public void actionPerformed(ActionEvent e)
		{
			panel.doRefresh();
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error, so the lazy-cache expressions can
	 * call this without a try block.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfex) {
			throw new NoClassDefFoundError(cnfex.getMessage());
		}
	}	

	private static final class UserNameCellRenderer extends DefaultTableCellRenderer
	{
		private final ActiveUsersPanel panel;

		private UserNameCellRenderer(ActiveUsersPanel panel)
		{
			this.panel = panel;
		}

		/**
		 * When no user info is linked, the operator icon is shown, the same as for a
		 * non-administrator.
		 */
		protected void setValue(Object value)
		{
			 BSessionInfo info = (BSessionInfo) value;
			 setText(info.getUserName());
			 BUserInfo uInfo = info.getUserInfo();
						
			 if (uInfo != null && uInfo.isAdministrator()) {
			    setIcon(panel.adminIcon);
				 }
			 else {
			    setIcon(panel.userIcon);
				 }
		}
	}
}
