package com.obnetia.brisque.common.ui.filechooser;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * The part of a BFileChooser that collects files from several folders: Open enters the selected
 * folder, Add puts the selected files into the list below, Remove takes the selected entries out
 * of it; getSelectedFiles gives the list. The panel follows the chooser's selection.
 */
public abstract class AbstractExtensionPanel extends JPanel
{
	protected final BFileChooser m_fc;
	protected final BButton m_OpenBtn = new BButton();
	protected final BButton m_AddBtn = new BButton();
	protected final BButton m_RemoveBtn = new BButton();
	protected final FilesModel m_Model = new FilesModel();
	protected final JTable m_Table = new JTable(m_Model);
	/** Set by the add and remove methods when the list changed. */
	protected boolean m_ViewChanged = false;

	protected AbstractExtensionPanel(BFileChooser fc)
	{
		super(new BorderLayout());
		m_fc = fc;
		setOpaque(false);
		// Each label falls back to its English default when the bundle or the key is missing.
		m_OpenBtn.setAction(new AbstractAction(getText("directoryOpenButtonText", "Open"))
		{
			public void actionPerformed(ActionEvent e)
			{
				File f = m_fc.getSelectedFile();
				if (f != null && m_fc.isTraversable(f))
				{
					m_fc.setCurrentDirectory(f);
				}
			}
		});
		m_AddBtn.setAction(new AbstractAction(getText("Add", "Add"))
		{
			public void actionPerformed(ActionEvent e)
			{
				// In multi-selection all selected files are added, otherwise only the single one.
				if (m_fc.isMultiSelectionEnabled())
					addSelectedFiles();
				else
					addSelectedFile();
				// m_ViewChanged is reset by each add and remove call, so the list is redrawn only
				// when it changed.
				if (m_ViewChanged)
					updateView();
			}
		});
		m_RemoveBtn.setAction(new AbstractAction(getText("Remove", "Remove"))
		{
			public void actionPerformed(ActionEvent e)
			{
				removeSelected();
				if (m_ViewChanged)
					updateView();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 4));
		buttons.setOpaque(false);
		buttons.add(m_OpenBtn);
		buttons.add(m_AddBtn);
		buttons.add(m_RemoveBtn);
		add(buttons, BorderLayout.NORTH);
		m_Table.setTableHeader(null);
		m_Table.setRowHeight(BUI.ROW_HEIGHT);
		m_Table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				// Remove is enabled only while list rows are selected.
				m_RemoveBtn.setEnabled(m_Table.getSelectedRowCount() > 0);
			}
		});
		JScrollPane sp = new JScrollPane(m_Table);
		sp.setPreferredSize(new Dimension(400, 100));
		add(sp, BorderLayout.CENTER);
		// Open and Add follow the chooser's selection through these two events.
		m_fc.addPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent e)
			{
				if (JFileChooser.SELECTED_FILES_CHANGED_PROPERTY.equals(e.getPropertyName()))
					selectedFilesChanged();
				else if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(e.getPropertyName()))
					selectedFileChanged();
			}
		});
		// All three start disabled until the chooser or the list reports a selection.
		m_OpenBtn.setEnabled(false);
		m_AddBtn.setEnabled(false);
		m_RemoveBtn.setEnabled(false);
	}

	private static String getText(String key, String def)
	{
		try
		{
			// Any failure, a missing bundle or key included, gives the default.
			return java.util.ResourceBundle.getBundle("com.obnetia.spire.javabase.guiutils.snfilechooser.lang.FileChooserRes").getString(key);
		}
		catch (Exception e)
		{
			return def;
		}
	}

	/**
	 * The files of the list, in order.
	 */
	public File[] getSelectedFiles()
	{
		return m_Model.getFiles();
	}

	/**
	 * The position (1 for the first) where the files of the list go; the panels that let the
	 * user choose it answer with the choice.
	 */
	public int getFromPosition()
	{
		return 1;
	}

	/**
	 * Shows the list again after a change; Remove follows the list's selection.
	 */
	public void updateView()
	{
		m_Model.fireTableDataChanged();
		m_RemoveBtn.setEnabled(m_Table.getSelectedRowCount() > 0);
		revalidate();
		repaint();
	}

	public void selectedFilesChanged()
	{
		File[] files = m_fc.getSelectedFiles();
		boolean validSel = (files != null) && (files.length > 0);
		// Open only for exactly one traversable entry.
		m_OpenBtn.setEnabled(validSel && (files.length == 1) && m_fc.isTraversable(files[0]));
		AbstractFileChooserPolicy p = m_fc.getPolicy();
		// A policy replaces the plain rule that any non-empty selection enables Add.
		if (p != null)
			validSel = p.isApproveButtonEnabled(m_fc, files);
		m_AddBtn.setEnabled(validSel);
	}

	public void selectedFileChanged()
	{
		File f = m_fc.getSelectedFile();
		m_OpenBtn.setEnabled(f != null && m_fc.isTraversable(f));
		AbstractFileChooserPolicy p = m_fc.getPolicy();
		m_AddBtn.setEnabled((p != null) ? p.isApproveButtonEnabled(m_fc, f) : f != null);
	}

	/**
	 * Adds the chooser's selected file unless the list has it.
	 */
	public void addSelectedFile()
	{
		m_ViewChanged = false;
		File f = m_fc.getSelectedFile();
		// Duplicates are found by File.equals, so the same path is listed once.
		if (f != null && !m_Model.contains(f))
		{
			m_Model.addElement(f);
			m_ViewChanged = true;
		}
	}

	/**
	 * Adds those of the chooser's selected files that the list doesn't have.
	 */
	public void addSelectedFiles()
	{
		m_ViewChanged = false;
		File[] files = m_fc.getSelectedFiles();
		for (int i = 0; files != null && i < files.length; i++)
		{
			if (!m_Model.contains(files[i]))
			{
				m_Model.addElement(files[i]);
				m_ViewChanged = true;
			}
		}
	}

	/**
	 * Takes the selected entries out of the list.
	 */
	public void removeSelected()
	{
		int[] rows = m_Table.getSelectedRows();
		m_ViewChanged = rows.length > 0;
		// From the highest row down, since getSelectedRows is ascending: rows 1 and 3 remove 3
		// first, so row 1 still means the same entry.
		for (int i = rows.length - 1; i >= 0; i--)
		{
			m_Model.removeElementAt(rows[i]);
		}
		// The removal shifted the rows, so the old selection no longer matches.
		m_Table.clearSelection();
	}

	/**
	 * The collected files, one a row, shown by their path.
	 */
	public static class FilesModel extends AbstractTableModel
	{
		private final Vector files = new Vector();

		public void addElement(File f)
		{
			files.addElement(f);
		}

		public void removeElementAt(int index)
		{
			files.removeElementAt(index);
		}

		public boolean contains(File f)
		{
			return files.contains(f);
		}

		public int getSize()
		{
			return files.size();
		}

		public File[] getFiles()
		{
			// A new array each call.
			return (File[]) files.toArray(new File[files.size()]);
		}

		public int getRowCount()
		{
			return files.size();
		}

		public int getColumnCount()
		{
			return 1;
		}

		public Object getValueAt(int row, int column)
		{
			// The path as the File holds it, not made absolute.
			return ((File) files.elementAt(row)).getPath();
		}
	}
}
