/*
 * Each opening through setVisible() turns all three type filters on and holds off sorting and row
 * selection. Outside TEST mode it also applies the stored bounds and table layout, registers a
 * threaded group listener on the message viewer doc bean, and asks that bean for the log in the
 * preferred language; in TEST mode a local event source feeds the model instead. Sorting returns
 * through enableSorting(true) once loading ends, which reapplies the stored sort. Closing, by the
 * window or the Close button, detaches the listener, empties the model and, outside TEST mode,
 * writes the bounds and table layout back to preferences.
 */
package com.obnetia.spire.messageviewerapp;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.messageviewerapp.test.StamEventListener;
import com.obnetia.spire.messageviewerapp.test.StamEventsSource;
import com.obnetia.spire.messageviewerapp.utils.CommonDefs;
import com.obnetia.spire.printingutils.PrintableTable;
import com.obnetia.spire.printingutils.PrintablesArray;
import com.obnetia.spire.printingutils.ReportPrinter;
import com.obnetia.spire.simpleaccountapp.SortButtonRenderer;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.MessageViewerDocBean;
import com.obnetia.spire.spireutils.docmanager.Preferences;
import com.obnetia.spire.threadeddatautils.ThreadedGroupListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;

/**
 * The message viewer: the messages of the server's log in a sortable table, filtered by type;
 * a double click opens a message's details.
 */
public class MessageViewerDialog extends JDialog implements MessageViewer
{
	/**
	 * Loaded once per class for the default locale; a missing bundle fails class initialisation.
	 */
	private static ResourceBundle res;
	static
	{
		Locale locale = Locale.getDefault();
		res = ResourceBundle.getBundle("com.obnetia.spire.messageviewerapp.lang.MessageViewerRes", locale);
	}

	/**
	 * Static, so when it is set the details dialog also skips the preferences.
	 */
	static boolean TEST = false;

	/**
	 * The loops over xml_keys and the parsing of ColumnsOrder rely on this matching
	 * xml_keys.length.
	 */
	private static final int COLUMNS = 6;

	/**
	 * Keys in model column order: index k names model column k, both in the ColumnsOrder string
	 * and in the per-column preference groups.
	 */
	private String[] xml_keys = { "Type", "Job_Title", "Date_Time", "Message", "Sender", "Stage" };

	private Cursor wait_cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	private Cursor default_cursor = Cursor.getDefaultCursor();

	private MessageDetailsDialog msg_details;

	private JPanel m_jPanel_up = new JPanel()
	{
		public Dimension getPreferredSize()
		{
			// Only the 40-pixel height counts in the NORTH slot of the BorderLayout, which
			// stretches the width to fit the dialog.
			return new Dimension(13000, 40);
		}
	};
	private JPanel m_jPanel_down = new JPanel()
	{
		public Dimension getPreferredSize()
		{
			return new Dimension(13000, 40);
		}
	};
	private JPanel m_buttons_panel = new JPanel();
	private SLabel m_show = new SLabel();

	private BRoundButton close = new BRoundButton();
	private BRoundButton print = new BRoundButton();
	private BRoundButton clear_all = new BRoundButton();

	private JToggleButton m_inf_button = new JToggleButton();
	private JToggleButton m_wrn_button = new JToggleButton();
	private JToggleButton m_err_button = new JToggleButton();

	private JScrollPane scroll = new JScrollPane();
	/**
	 * Vertical scroll bar of the table's scroll pane, captured in jbInit and moved by
	 * moveScrollBar.
	 */
	private JScrollBar bar;
	private JTable m_table = new JTable();
	private MessageViewerModel model;
	private SortButtonRenderer renderer;

	private MessageViewerDocBean messageViewerDocBean;
	private GroupAddedListener g_listener = null;

	private HeaderListener h_listener;
	private TableMouseListener t_listener;

	/**
	 * Stays null until loadTablePreferences reads it, and saveTablePreferences writes nothing
	 * while it is null.
	 */
	private IDataGroup table_header_group;
	/**
	 * Sort column (a model index) and direction from preferences, applied each time
	 * enableSorting(true) runs. They start as 0 and false and keep their earlier values if reading
	 * fails before them.
	 */
	private int sortedColumnIndex;
	private boolean ascending;

	public MessageViewerDialog(JFrame parent)
	{
		// Modeless, so the owner frame stays usable while the messages are shown.
		super(parent, false);
		try
		{
			// jbInit must run first, because setTestabilityIds names the scroll bar that jbInit
			// captures.
			jbInit();
			setTestabilityIds();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void setTestabilityIds()
	{
		setName(MessageViewerIDsDefs.msgViewerDialog.getID());
		close.setName(MessageViewerIDsDefs.closeBtn.getID());
		print.setName(MessageViewerIDsDefs.printBtn.getID());
		clear_all.setName(MessageViewerIDsDefs.clearAllBtn.getID());
		scroll.setName(MessageViewerIDsDefs.scrollPane.getID());
		bar.setName(MessageViewerIDsDefs.scrollBar.getID());
		m_table.setName(MessageViewerIDsDefs.table.getID());
		m_inf_button.setName(MessageViewerIDsDefs.infoBtn.getID());
		m_wrn_button.setName(MessageViewerIDsDefs.warnBtn.getID());
		m_err_button.setName(MessageViewerIDsDefs.errBtn.getID());
	}

	/**
	 * Asks the doc bean for the log's messages and shows the dialog; sorting stays off until the
	 * model gets the "Done" marker.
	 */
	public void setVisible()
	{
		// A second call only raises the open dialog; the log is requested again only after
		// onClosing has hidden it.
		if (isVisible())
		{
			toFront();
			return;
		}
		// A fresh details dialog for every opening.
		msg_details = new MessageDetailsDialog(this);
		// Any filter button left off at the last close changes state here and fires the
		// SelectionListener, which puts the model back to showing all types.
		m_inf_button.setSelected(true);
		m_wrn_button.setSelected(true);
		m_err_button.setSelected(true);
		// Row selection and sorting stay off until loading ends.
		m_table.setRowSelectionAllowed(false);
		enableSorting(false);

		if (TEST)
		{
			StamEventsSource source = new StamEventsSource();
			source.addListener(new StamEventListener()
			{
				public void takeMessages(ArrayList list)
				{
					model.addDataArray(list);
				}
				public void finishLoading()
				{
					enableSorting(true);
				}
			});
			source.start();
			// Fixed size in test mode, with no stored bounds.
			setSize(720, 400);
		}
		else
		{
			Preferences pref = Preferences.getInstance();
			// The layout comes from preferences before any data is requested.
			loadWindowPreferences(pref);
			loadTablePreferences(pref);
			messageViewerDocBean = (MessageViewerDocBean) DocManager.GetDocBean("MESSAGEVIEWER");
			// Kept in g_listener so onClosing can detach and stop it.
			g_listener = new ThreadedGroupListener(new MsgViewerGroupProcessor(), model);
			messageViewerDocBean.addGroupAddedListener(g_listener);
			messageViewerDocBean.Send(pref.getLanguage());
		}
		super.setVisible(true);
	}

	private void loadWindowPreferences(Preferences preferences)
	{
		try
		{
			Rectangle windowRect = preferences.GetBounds("MessageViewer");
			// A zero width or height means there are no usable stored bounds, so the dialog gets
			// 720 by 400, centred on the owner.
			if (windowRect != null && windowRect.width != 0 && windowRect.height != 0)
			{
				// Negative origins are clamped: stored (-30, 50) opens at (0, 50), so the window
				// is never placed left of or above the screen origin.
				if (windowRect.x < 0)
					windowRect.x = 0;
				if (windowRect.y < 0)
					windowRect.y = 0;
				setBounds(windowRect);
			}
			else
			{
				setSize(720, 400);
				setLocationRelativeTo(getOwner());
			}
		}
		catch (Exception e)
		{
			// After a failure only the size is set; the location stays as it was.
			setSize(720, 400);
			e.printStackTrace();
		}
	}

	/**
	 * "ColumnsOrder" lists the xml keys in view order; unknown names leave that slot unchanged.
	 */
	private void loadTablePreferences(Preferences preferences)
	{
		try
		{
			// A null from any lookup throws here and is caught below; the steps already done stay
			// applied.
			table_header_group = preferences.GetTableHeaderGroup("MESSAGES_TABLE");
			String str_order = table_header_group.getIDataParamByName("ColumnsOrder").getStringValue();
			StringTokenizer token = new StringTokenizer(str_order, ";");
			// Position i takes the i-th token. For "Message;Type;...", the token "Message" matches
			// k = 3, so model column 3 moves from its current view index to view index 0. Going
			// through the view index is needed because earlier moves have shifted the columns.
			// Tokens past COLUMNS are ignored, and a short list leaves the remaining columns where
			// they are.
			for (int i = 0; i < COLUMNS && token.hasMoreTokens(); i++)
			{
				String clm = token.nextToken();
				for (int k = 0; k < COLUMNS; k++)
				{
					if (clm.equals(xml_keys[k]))
						m_table.moveColumn(m_table.convertColumnIndexToView(k), i);
				}
			}
			// Read after the column order. Nothing is sorted yet; enableSorting(true) applies
			// these values.
			sortedColumnIndex = table_header_group.getIDataParamByName("SortField").getIntValue();
			ascending = table_header_group.getIDataParamByName("SortAscending").getBooleanValue();
			for (int i = 0; i < COLUMNS; i++)
			{
				IDataGroup column_group = table_header_group.getIDataGroupByName(xml_keys[i]);
				int column_width = column_group.getIDataParamByName("ColumnWidth").getIntValue();
				m_table.getColumn(m_table.getColumnName(i)).setPreferredWidth(column_width);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void saveWindowPreferences()
	{
		try
		{
			Preferences.getInstance().SetBounds("MessageViewer", getBounds());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void saveTablePreferences()
	{
		try
		{
			if (table_header_group != null)
			{
				// Inverse of loadTablePreferences: names[view index] holds the key of the model
				// column shown there, so if model column 3 is shown first, names[0] is "Message".
				String[] names = new String[COLUMNS];
				for (int i = 0; i < COLUMNS; i++)
					names[m_table.convertColumnIndexToView(i)] = xml_keys[i];
				String str_order = "";
				// Joined with ';' and no trailing separator, e.g.
				// "Message;Type;Job_Title;Date_Time;Sender;Stage".
				for (int i = 0; i < COLUMNS; i++)
					str_order += (i == 0 ? "" : ";") + names[i];
				table_header_group.setIDataParamValue("ColumnsOrder", str_order);
				// The sort saved is the model's current one, which may differ from the loaded one
				// after header clicks.
				table_header_group.setIDataParamValue("SortField", model.getSortedColumnIndex());
				table_header_group.setIDataParamValue("SortAscending", model.isAscending());
				for (int i = 0; i < COLUMNS; i++)
				{
					IDataGroup column_group = table_header_group.getIDataGroupByName(xml_keys[i]);
					column_group.setIDataParamValue("ColumnWidth", m_table.getColumn(m_table.getColumnName(i)).getWidth());
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		ImageIcon info_on = BAAUtils.loadImageIcon("Images/com/obnetia/spire/messageviewer/info_on.gif");
		ImageIcon info_off = BAAUtils.loadImageIcon("Images/com/obnetia/spire/messageviewer/info_off.gif");
		ImageIcon error_on = BAAUtils.loadImageIcon("Images/com/obnetia/spire/messageviewer/error_on.gif");
		ImageIcon error_off = BAAUtils.loadImageIcon("Images/com/obnetia/spire/messageviewer/error_off.gif");
		ImageIcon warn_on = BAAUtils.loadImageIcon("Images/com/obnetia/spire/messageviewer/warn_on.gif");
		ImageIcon warn_off = BAAUtils.loadImageIcon("Images/com/obnetia/spire/messageviewer/warn_off.gif");

		setTitle(res.getString("Message_Viewer"));
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				// Closing the window and pressing the Close button share onClosing, so preferences
				// are saved either way.
				onClosing();
			}
		});

		close.setText(res.getString("Close"));
		close.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				onClosing();
			}
		});
		print.setText(res.getString("Print"));
		print.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				onPrint();
			}
		});
		clear_all.setText(res.getString("Clear_All"));
		clear_all.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				onClearAll();
			}
		});

		// One listener serves all three toggles and recomputes the filter from all three states.
		SelectionListener s_listener = new SelectionListener();
		initToggle(m_inf_button, res.getString("Information_Messages"), info_off, info_on, s_listener);
		initToggle(m_wrn_button, res.getString("Warning_Messages"), warn_off, warn_on, s_listener);
		initToggle(m_err_button, res.getString("Error_Messages"), error_off, error_on, s_listener);

		m_buttons_panel.setBackground(CommonDefs.BASE_BACKGROUND);
		m_buttons_panel.setLayout(new GridLayout(1, 3, 0, 0));
		m_buttons_panel.add(m_inf_button);
		m_buttons_panel.add(m_wrn_button);
		m_buttons_panel.add(m_err_button);

		m_show.setText(res.getString("Show_"));
		m_show.setBackground(CommonDefs.BASE_BACKGROUND);
		m_jPanel_up.setBackground(CommonDefs.BASE_BACKGROUND);
		m_jPanel_up.setLayout(new FlowLayout(FlowLayout.RIGHT, 25, 10));
		m_jPanel_up.add(m_show);
		m_jPanel_up.add(m_buttons_panel);

		m_jPanel_down.setBackground(CommonDefs.ADD_BACKGROUND);
		m_jPanel_down.setLayout(new FlowLayout(FlowLayout.RIGHT, 25, 11));
		m_jPanel_down.add(clear_all);
		m_jPanel_down.add(print);
		m_jPanel_down.add(close);

		model = new MessageViewerModel(this);
		m_table.setModel(model);
		renderer = new SortButtonRenderer();
		// The same renderer instance draws every header column, and HeaderListener changes its
		// state to show the sort.
		for (int i = 0; i < model.getColumnCount(); i++)
			m_table.getColumn(model.getColumnName(i)).setHeaderRenderer(renderer);
		m_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// With auto-resize off, the stored column widths are kept and a wider table scrolls
		// horizontally.
		m_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		scroll.getViewport().setBackground(Color.white);
		scroll.getViewport().add(m_table);
		bar = scroll.getVerticalScrollBar();

		JPanel base = new JPanel(new BorderLayout());
		base.setBackground(CommonDefs.BASE_BACKGROUND);
		base.setBorder(javax.swing.BorderFactory.createEmptyBorder(15, 15, 15, 15));
		base.add(scroll, BorderLayout.CENTER);

		getContentPane().setBackground(CommonDefs.BASE_BACKGROUND);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(m_jPanel_up, BorderLayout.NORTH);
		getContentPane().add(base, BorderLayout.CENTER);
		getContentPane().add(m_jPanel_down, BorderLayout.SOUTH);
	}

	private void initToggle(JToggleButton button, String tip, ImageIcon off, ImageIcon on, ItemListener listener)
	{
		button.setToolTipText(tip);
		button.setIcon(off);
		button.setSelectedIcon(on);
		button.setFocusPainted(false);
		// Selected before the listener is added, so initialisation fires no filter change.
		button.setSelected(true);
		button.addItemListener(listener);
		BImageUtils.setImageButtonStyle(button);
	}

	public void setSelectedRow(int rowIndex)
	{
		// rowIndex must be a valid view row; otherwise JTable throws IllegalArgumentException.
		m_table.setRowSelectionInterval(rowIndex, rowIndex);
	}

	/**
	 * true scrolls down by 16 pixels and false scrolls up.
	 */
	public void moveScrollBar(boolean direction)
	{
		if (direction)
			bar.setValue(bar.getValue() + 16);
		else
			bar.setValue(bar.getValue() - 16);
	}

	private void onPrint()
	{
		PrintablesArray array = new PrintablesArray();
		array.add(new PrintableTable(m_table, true, true, null));
		ReportPrinter printer = new ReportPrinter(array, this);
		printer.setTitle(res.getString("Message_Viewer"));
		try
		{
			// A print failure is printed and the dialog stays open.
			printer.printReport();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Clears the server's message log, as the administration's messages panel does, and the
	 * table.
	 */
	private void onClearAll()
	{
		// In test mode nothing is sent to the server; only the table is emptied.
		if (!TEST)
		{
			AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");
			administrationDocBean.createRequest(".ClearMessageViewerLog", true);
		}
		model.clearAll();
		model.fireTableDataChanged();
	}

	private void onClosing()
	{
		// The listener is detached and stopped first, so groups the doc bean adds later no longer
		// reach the model that is cleared next.
		if (messageViewerDocBean != null)
			messageViewerDocBean.removeGroupAddedListener(g_listener);
		if (g_listener != null)
			((ThreadedGroupListener) g_listener).stopDataWaiting();
		model.clearAll();
		model.fireTableDataChanged();
		if (!TEST)
		{
			saveWindowPreferences();
			saveTablePreferences();
		}
		// super.setVisible(false) hides the dialog without the loading done by the no-argument
		// setVisible, which requests the log anew at the next opening.
		super.setVisible(false);
	}

	/**
	 * Sorting and double-click details are held off while data loads.
	 */
	public void enableSorting(boolean sortingEnabled)
	{
		JTableHeader header = m_table.getTableHeader();
		Cursor cursor = sortingEnabled ? default_cursor : wait_cursor;
		// Both listeners are created once and removed before being added, so repeated
		// enableSorting(true) calls never register them twice; removing a listener that isn't
		// registered does nothing.
		if (h_listener == null)
			h_listener = new HeaderListener(header, renderer);
		if (t_listener == null)
			t_listener = new TableMouseListener();
		header.removeMouseListener(h_listener);
		m_table.removeMouseListener(t_listener);
		if (sortingEnabled)
		{
			header.addMouseListener(h_listener);
			m_table.addMouseListener(t_listener);
		}
		setCursor(cursor);
		renderer.setCursor(cursor);
		m_table.setRowSelectionAllowed(sortingEnabled);
		// Each enabling reapplies the sort column and direction read from preferences, not the
		// last clicked one.
		if (sortingEnabled)
			h_listener.emulateSortButtonPressed(sortedColumnIndex, ascending);
	}

	private class TableMouseListener extends MouseAdapter
	{
		public void mouseClicked(MouseEvent e)
		{
			if (e.getClickCount() == 2)
			{
				// rowAtPoint returns -1 below the last row, so a double click on empty space opens
				// nothing.
				int row = m_table.rowAtPoint(e.getPoint());
				if (row >= 0)
					msg_details.setVisible(model, row);
			}
		}
	}

	private class HeaderListener extends MouseAdapter
	{
		JTableHeader header;
		SortButtonRenderer renderer;

		HeaderListener(JTableHeader header, SortButtonRenderer renderer)
		{
			this.header = header;
			this.renderer = renderer;
		}

		/**
		 * Brings the header renderer to the stored sort's state, then sorts the model.
		 */
		private void emulateSortButtonPressed(int column, boolean ascent)
		{
			// column is a model index, but the renderer tracks its state by view index, hence the
			// conversion.
			int viewColumn = header.getTable().convertColumnIndexToView(column);
			int state = renderer.getState(viewColumn);
			// DOWN stands for ascending, as in mousePressed. For ascending, setSelectedColumn is
			// called once unless the column already shows DOWN. For descending, it is called once
			// from NONE, then once more unless the state has reached UP.
			if (ascent)
			{
				if (state != SortButtonRenderer.DOWN)
					renderer.setSelectedColumn(viewColumn);
			}
			else
			{
				if (state == SortButtonRenderer.NONE)
					renderer.setSelectedColumn(viewColumn);
				if (renderer.getState(viewColumn) != SortButtonRenderer.UP)
					renderer.setSelectedColumn(viewColumn);
			}
			header.repaint();
			model.sortByColumn(column, ascent);
		}

		public void mousePressed(MouseEvent e)
		{
			// The renderer works on the view column and the model sorts by the model column, so a
			// header dragged to view 0 still sorts its own data.
			int col = header.columnAtPoint(e.getPoint());
			int sortCol = header.getTable().convertColumnIndexToModel(col);
			renderer.setPressedColumn(col);
			renderer.setSelectedColumn(col);
			header.repaint();
			// The state that setSelectedColumn leaves decides the direction: DOWN sorts ascending,
			// any other state descending.
			model.sortByColumn(sortCol, renderer.getState(col) == SortButtonRenderer.DOWN);
		}

		public void mouseReleased(MouseEvent e)
		{
			// -1 clears the pressed look.
			renderer.setPressedColumn(-1);
			header.repaint();
		}
	}

	private class SelectionListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent ev)
		{
			boolean inf = m_inf_button.isSelected();
			boolean wrn = m_wrn_button.isSelected();
			boolean err = m_err_button.isSelected();
			// The eight combinations map to eight views, checked with all three on first, then
			// pairs, then singles. Information off with warnings and errors on gives
			// ERROR_WARNING, and all off gives EMPTY.
			if (inf && wrn && err)
				model.switchTo(MessageViewerModel.ALL);
			else if (inf && err)
				model.switchTo(MessageViewerModel.INFORMATION_ERROR);
			else if (inf && wrn)
				model.switchTo(MessageViewerModel.INFORMATION_WARNING);
			else if (wrn && err)
				model.switchTo(MessageViewerModel.ERROR_WARNING);
			else if (wrn)
				model.switchTo(MessageViewerModel.WARNING);
			else if (inf)
				model.switchTo(MessageViewerModel.INFORMATION);
			else if (err)
				model.switchTo(MessageViewerModel.ERROR);
			else
				model.switchTo(MessageViewerModel.EMPTY);
		}
	}
}
