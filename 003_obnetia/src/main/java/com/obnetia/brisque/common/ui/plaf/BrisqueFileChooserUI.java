/*
 * Builds a file chooser's look as a vertical stack of rows, for both BFileChooser and a plain
 * JFileChooser, and rebuilds the whole stack through layoutChooser whenever a property that alters
 * the rows is fired. The details table reads the basic UI's directory model through
 * FilesTableModel, which reloads on each list event and lists folders before files. Table
 * selection and chooser selection are copied in both directions, and the settingSelection flag
 * keeps each side from feeding back into the other. Approval goes through approve, which first
 * takes a typed name. The display mode decides which extension panel sits below the file rows.
 */
package com.obnetia.brisque.common.ui.plaf;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.ui.filechooser.GenericExtensionPanel;
import com.obnetia.brisque.common.ui.filechooser.ImpositionExtensionPanel;
import com.obnetia.brisque.common.ui.filechooser.JobEditorExtensionPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicFileChooserUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The delegate of BFileChooser: a "Look in" row (the folders from the current one up to its root, up
 * and new folder buttons), the folder's files in a details table (name with icon, size,
 * modified), the file name, file type and file source rows, the chooser's extension panel, and
 * the approve and cancel buttons. The extension panel follows the BFileChooser display mode.
 */
public class BrisqueFileChooserUI extends BasicFileChooserUI {
	/**
	 * Base name of the bundle read by Defaults.getText, where keys are looked up with "Text"
	 * appended.
	 */
	private static final String RES_NAME = "com.obnetia.spire.javabase.guiutils.snfilechooser.lang.FileChooserRes";

	/** The texts, borders and spacing of the chooser. */
	protected Defaults dc;

	/**
	 * Reassigned with a fresh model by each createTopPanel call, so it is replaced on every
	 * relayout.
	 */
	protected JComboBox directoryComboBox;
	protected JComboBox fileSourceComboBox;
	protected ComboBoxModel fileSourceComboBoxModel;
	protected JComboBox filterComboBox;
	/**
	 * Created once in installComponents and reused across relayouts, unlike the directory combo
	 * box.
	 */
	protected FilterComboBoxModel filterComboBoxModel;
	/**
	 * Created once in installComponents; approve reads its text only while the field is on screen.
	 */
	protected JTextField filenameTextField;
	/**
	 * Built once, because getDetailsListComponent caches its scroll pane; a multi-selection change
	 * only switches its selection mode.
	 */
	protected JTable detailsList;
	protected JComponent detailsListComponent;
	protected BButton upFolderButton;
	protected BButton newFolderButton;
	/**
	 * Created lazily with the button panel; getButtonPanel refreshes its text on every call.
	 */
	protected BRoundButton approveButton;
	protected BRoundButton cancelButton;
	protected JPanel buttonPanel;
	protected JFileChooser filechooser;

	private JPanel fileEntryAndFiltersPanel;
	private FilesTableModel filesModel;
	/**
	 * True while one side is writing the selection into the other. tableSelectionChanged then
	 * ignores table events, and chooserPropertyChanged skips selecting rows, so the two listeners
	 * don't call each other back.
	 */
	private boolean settingSelection = false;

	public BrisqueFileChooserUI(JFileChooser fc) {
		super(fc);
	}

	/**
	 * The cast means that installing this delegate on a component that is not a JFileChooser
	 * throws ClassCastException.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new BrisqueFileChooserUI((JFileChooser) c);
	}

	/**
	 * The texts, borders and spacing of the chooser, on top of the UIManager's.
	 */
	public static class Defaults extends UIDefaults {
		private final ResourceBundle res;

		Defaults() {
			ResourceBundle r = null;
			try {
				// A missing bundle is caught and leaves res null; getText then falls through to
				// the UIManager and key fallbacks.
				r = ResourceBundle.getBundle(RES_NAME);
			} catch (MissingResourceException e) {
			}
			res = r;
			// Border for the file name and type panel, read back by installFileEntryAndFilters
			// through getBorder.
			put("fileEntryAndFiltersPanel", new EmptyBorder(8, 8, 4, 8));
		}

		/**
		 * The text of the key: its own entry, the bundle's "key + Text", or the key.
		 */
		public String getText(String key) {
			// Entries put into these defaults win over the bundle. Only String values count, so
			// the border entry is never returned as text.
			Object o = get(key);
			if (o instanceof String) {
				return (String) o;
			}
			try {
				// Example: the key "cancelButton" reads "cancelButtonText". A null res makes this
				// line throw, and the catch treats that like a missing key.
				return res.getString(key + "Text");
			} catch (Exception e) {
				// UIManager keys carry the FileChooser. prefix, as in
				// "FileChooser.cancelButtonText"; when there is none, the key itself is shown.
				String s = UIManager.getString("FileChooser." + key + "Text");
				return (s != null) ? s : key;
			}
		}

		/** The space between a label and its component. */
		public int getSpacingTextComponent() {
			return 8;
		}
	}

	public void installUI(JComponent c) {
		// Assigned before super.installUI, because the basic UI calls installDefaults and
		// installComponents from there.
		filechooser = (JFileChooser) c;
		super.installUI(c);
	}

	protected void installDefaults(JFileChooser fc) {
		super.installDefaults(fc);
		// Created here, before installComponents runs, because createTopPanel, the table model and
		// the button panel all read their texts from dc.
		dc = new Defaults();
		fc.setBackground(BUI.getColor(BUI.BACKGROUND));
	}

	public void installComponents(JFileChooser fc) {
		// The rows stack top to bottom in the order layoutChooser adds them: the top row, the
		// table, the file entry and filters, the extension, and the buttons.
		fc.setLayout(new BoxLayout(fc, BoxLayout.Y_AXIS));
		filenameTextField = new BTextField();
		filterComboBoxModel = new FilterComboBoxModel();
		filterComboBox = new BComboBox(filterComboBoxModel);
		filterComboBox.setRenderer(new FilterComboBoxRenderer());
		// Only SELECTED events act; the DESELECTED event fired for the previous filter is ignored.
		filterComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					getFileChooser().setFileFilter((FileFilter) e.getItem());
				}
			}
		});
		layoutChooser(fc);
	}

	public void uninstallComponents(JFileChooser fc) {
		fc.removeAll();
	}

	/**
	 * Builds the rows of the chooser again, after a change of what they show.
	 */
	protected void layoutChooser(JFileChooser fc) {
		// Every row is removed and added again. The cached table and button panel are reused,
		// while the top row is built anew.
		fc.removeAll();
		fc.add(createTopPanel(fc));
		fc.add(getDetailsListComponent(fc));
		// A BFileChooser decides both rows itself and may add an extension panel. A plain chooser
		// shows the name row only in save dialogs, and the type row always.
		if (fc instanceof BFileChooser) {
			installFileEntryAndFilters((BFileChooser) fc);
			JComponent extension = ((BFileChooser) fc).getExtension();
			if (extension != null) {
				fc.add(extension);
			}
		} else {
			installFileEntryAndFilters(fc, isFileEntryShown(fc), isFilterShown(fc));
		}
		if (fc.getControlButtonsAreShown()) {
			fc.add(getButtonPanel());
		}
		// Needed because the children changed after the chooser may already have been laid out.
		fc.revalidate();
		fc.repaint();
	}

	/**
	 * Whether a plain JFileChooser shows the file name row: in save dialogs.
	 */
	protected boolean isFileEntryShown(JFileChooser fc) {
		return fc.getDialogType() == JFileChooser.SAVE_DIALOG;
	}

	protected boolean isFilterShown(JFileChooser fc) {
		return true;
	}

	protected boolean isNewFolderShown(JFileChooser fc) {
		// A plain chooser always shows the new-folder button; a BFileChooser shows it only when
		// its own setting says so.
		return !(fc instanceof BFileChooser) || ((BFileChooser) fc).getNewFolderButtonIsShown();
	}

	protected JPanel createTopPanel(final JFileChooser fc) {
		JPanel top = new JPanel(new GridBagLayout());
		top.setOpaque(false);
		top.setBorder(new EmptyBorder(4, 8, 4, 8));
		// A new model captures the current folder and its parents as they are at this moment.
		directoryComboBox = new BComboBox(new DirectoryComboBoxModel());
		directoryComboBox.setRenderer(new DirectoryComboBoxRenderer());
		directoryComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// The equality check leaves the chooser alone when the selected item already is
				// the current folder, as after update() selects it on a directory change.
				if (e.getStateChange() == ItemEvent.SELECTED && !e.getItem().equals(fc.getCurrentDirectory())) {
					fc.setCurrentDirectory((File) e.getItem());
				}
			}
		});
		upFolderButton = new BButton(getChangeToParentDirectoryAction());
		// The text is cleared so only the icon shows; the action still supplies the behaviour.
		upFolderButton.setText(null);
		upFolderButton.setIcon(upFolderIcon);
		upFolderButton.setToolTipText(dc.getText("upFolderToolTip"));
		newFolderButton = new BButton(getNewFolderAction());
		newFolderButton.setText(null);
		newFolderButton.setIcon(newFolderIcon);
		newFolderButton.setToolTipText(dc.getText("newFolderToolTip"));
		newFolderButton.setVisible(isNewFolderShown(fc));
		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0);
		top.add(new BLabel(dc.getText(fc.getDialogType() == JFileChooser.SAVE_DIALOG ? "saveInLabel" : "lookInLabel")), gbc);
		gbc.gridx++;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// The left gap also stays on the two button cells that follow; only the label cell has a
		// zero inset.
		gbc.insets.left = dc.getSpacingTextComponent();
		top.add(directoryComboBox, gbc);
		gbc.gridx++;
		gbc.weightx = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		top.add(upFolderButton, gbc);
		gbc.gridx++;
		top.add(newFolderButton, gbc);
		// Capping the height at the preferred height stops BoxLayout from stretching this row, so
		// the table gets the extra height.
		top.setMaximumSize(new Dimension(Integer.MAX_VALUE, top.getPreferredSize().height));
		return top;
	}

	protected JComponent getDetailsListComponent(JFileChooser fc) {
		// Built once; later layoutChooser calls add the same scroll pane again, so the table's
		// state and model listener survive.
		if (detailsListComponent == null) {
			detailsListComponent = createDetailsListComponent(fc);
		}
		return detailsListComponent;
	}

	/**
	 * The details table of the current folder's files in a scroll pane.
	 */
	protected JComponent createDetailsListComponent(final JFileChooser fc) {
		// Through the cache above this runs once per delegate, so the model registers on the
		// directory model only once.
		filesModel = new FilesTableModel();
		detailsList = new JTable(filesModel);
		detailsList.setShowGrid(false);
		detailsList.setRowHeight(BUI.ROW_HEIGHT);
		detailsList.getColumnModel().getColumn(0).setPreferredWidth(240);
		detailsList.getColumnModel().getColumn(0).setCellRenderer(new FileNameRenderer());
		detailsList.setSelectionMode(fc.isMultiSelectionEnabled()
				? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
		detailsList.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Events sent while the selection is still adjusting are skipped; only the final
				// selection reaches the chooser.
				if (!e.getValueIsAdjusting()) {
					tableSelectionChanged();
				}
			}
		});
		detailsList.addMouseListener(createTableDoubleClickListener(fc, detailsList));
		BUI.setBStyle(detailsList);
		JScrollPane sp = new JScrollPane(detailsList);
		sp.setPreferredSize(new Dimension(460, 240));
		// The viewport gets the table's background, so the empty area below the last row matches
		// the table.
		sp.getViewport().setBackground(detailsList.getBackground());
		return sp;
	}

	/**
	 * A double click on a folder enters it, on a file approves it.
	 */
	protected MouseListener createTableDoubleClickListener(final JFileChooser fc, final JTable table) {
		return new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int row = table.rowAtPoint(e.getPoint());
				// rowAtPoint gives -1 below the last row, so a double click on empty space does
				// nothing.
				if (e.getClickCount() == 2 && row >= 0) {
					// Column 0 holds the File itself; FileNameRenderer turns it into a name and an
					// icon.
					File f = (File) table.getModel().getValueAt(row, 0);
					// A folder is always entered, even when folders could be selected. A file is
					// selected and then handed to approve, which also handles the file name field.
					if (fc.isTraversable(f)) {
						fc.setCurrentDirectory(f);
					} else {
						fc.setSelectedFile(f);
						approve();
					}
				}
			}
		};
	}

	private void tableSelectionChanged() {
		// Returns while the chooser itself is moving the table selection, so the chooser's own
		// selection is not rewritten.
		if (settingSelection) {
			return;
		}
		JFileChooser fc = getFileChooser();
		int[] rows = detailsList.getSelectedRows();
		Vector files = new Vector();
		for (int i = 0; i < rows.length; i++) {
			File f = (File) filesModel.getValueAt(rows[i], 0);
			boolean dir = fc.isTraversable(f);
			// A row that the selection mode rules out is dropped unless it is the only row
			// selected. Example: in FILES_ONLY mode, a folder and two files keep only the two
			// files, while a lone folder is kept, and approve then enters it.
			if ((dir && fc.isDirectorySelectionEnabled()) || (!dir && fc.isFileSelectionEnabled()) || rows.length == 1) {
				files.addElement(f);
			}
		}
		settingSelection = true;
		try {
			// The list goes to setSelectedFiles only in multi-selection. setSelectedFile always
			// gets the first kept file, or null when nothing was kept, as with an empty selection.
			if (fc.isMultiSelectionEnabled()) {
				fc.setSelectedFiles((File[]) files.toArray(new File[files.size()]));
			}
			fc.setSelectedFile(files.isEmpty() ? null : (File) files.elementAt(0));
		} finally {
			settingSelection = false;
		}
	}

	protected JPanel getFileEntryAndFiltersPanel() {
		// Cached so that relayouts reuse one panel; installFileEntryAndFilters empties it before
		// filling it.
		if (fileEntryAndFiltersPanel == null) {
			fileEntryAndFiltersPanel = new JPanel(new GridBagLayout());
			fileEntryAndFiltersPanel.setOpaque(false);
		}
		return fileEntryAndFiltersPanel;
	}

	/**
	 * The file name row (save dialogs) and the file type row of a BFileChooser.
	 */
	protected void installFileEntryAndFilters(BFileChooser fc) {
		installFileEntryAndFilters(fc, fc.getFileEntryIsShown(), fc.getFilterIsShown());
	}

	protected void installFileEntryAndFilters(JFileChooser fc, boolean fileEntry, boolean filter) {
		JPanel p = getFileEntryAndFiltersPanel();
		// Emptied first so rows don't pile up over relayouts. With neither row wanted, the panel
		// is not added at all.
		p.removeAll();
		if (!fileEntry && !filter) {
			return;
		}
		p.setBorder(dc.getBorder("fileEntryAndFiltersPanel"));
		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0);
		if (fileEntry) {
			addRow(p, gbc, new BLabel(dc.getText("fileNameLabel")), filenameTextField);
			File f = fc.getSelectedFile();
			// A selected folder leaves the name field empty. A selected file shows its name, or
			// its path when only folders may be chosen.
			setFileName((f != null && !f.isDirectory()) ? fileNameString(f) : null);
		}
		if (filter) {
			addRow(p, gbc, new BLabel(dc.getText("filesOfTypeLabel")), filterComboBox);
		}
		// The height cap keeps BoxLayout from stretching this row.
		p.setMaximumSize(new Dimension(Integer.MAX_VALUE, p.getPreferredSize().height));
		fc.add(p);
	}

	/**
	 * Puts the label in column 0 and the component in column 1 of gbc's current row. It then moves
	 * gbc to the next row with a top gap of 6, so the caller must pass the same gbc for each
	 * following row.
	 */
	protected void addRow(JPanel p, GridBagConstraints gbc, BLabel label, JComponent c) {
		label.setLabelFor(c);
		gbc.gridx = 0;
		gbc.weightx = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets.left = 0;
		p.add(label, gbc);
		gbc.gridx++;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets.left = dc.getSpacingTextComponent();
		p.add(c, gbc);
		gbc.gridy++;
		gbc.insets.top = 6;
	}

	/**
	 * The roots of the file system view, to choose where to browse from.
	 */
	protected ComboBoxModel createFileSourceComboBoxModel() {
		final JFileChooser fc = getFileChooser();
		final DefaultComboBoxModel model = new DefaultComboBoxModel(fc.getFileSystemView().getRoots());
		// Any contents change, including a change of the model's selection, moves the chooser to
		// the selected root; additions and removals are ignored.
		model.addListDataListener(new ListDataListener() {
			public void contentsChanged(ListDataEvent e) {
				// The instanceof test also skips a null selection.
				if (model.getSelectedItem() instanceof File) {
					fc.setCurrentDirectory((File) model.getSelectedItem());
				}
			}

			public void intervalAdded(ListDataEvent e) {
			}

			public void intervalRemoved(ListDataEvent e) {
			}
		});
		return model;
	}

	protected JPanel getButtonPanel() {
		if (buttonPanel == null) {
			buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 8));
			buttonPanel.setOpaque(false);
			approveButton = new BRoundButton();
			approveButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					approve();
				}
			});
			cancelButton = new BRoundButton();
			cancelButton.setText(dc.getText("cancelButton"));
			cancelButton.addActionListener(getCancelSelectionAction());
			buttonPanel.add(approveButton);
			buttonPanel.add(cancelButton);
		}
		// Runs on every call, outside the lazy block, so a changed dialog type or approve text
		// appears after relayout.
		approveButton.setText(getApproveButtonText(getFileChooser()));
		buttonPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, buttonPanel.getPreferredSize().height));
		return buttonPanel;
	}

	/**
	 * Returns this delegate's own button instead of the basic one; it stays null until
	 * getButtonPanel has run.
	 */
	protected javax.swing.JButton getApproveButton(JFileChooser fc) {
		return approveButton;
	}

	/**
	 * Takes the typed name (relative to the current folder) when there is one; enters a selected
	 * folder when only files can be chosen; else approves the selection.
	 */
	protected void approve() {
		JFileChooser fc = getFileChooser();
		String name = getFileName();
		// The name counts only while the field is on screen, so a hidden name row never overrides
		// a selection made in the table.
		if (name != null && name.trim().length() > 0 && filenameTextField.isShowing()) {
			File f = new File(name.trim());
			if (!f.isAbsolute()) {
				// A relative name is resolved against the current folder through the file system
				// view, so "a.pdf" names a child of the current folder.
				f = fc.getFileSystemView().getChild(fc.getCurrentDirectory(), name.trim());
			}
			fc.setSelectedFile(f);
		}
		File f = fc.getSelectedFile();
		// In FILES_ONLY mode a selected folder is entered instead of approved; in the other modes
		// a folder is approved.
		if (f != null && fc.isTraversable(f) && fc.getFileSelectionMode() == JFileChooser.FILES_ONLY) {
			fc.setCurrentDirectory(f);
			return;
		}
		fc.approveSelection();
	}

	public String getFileName() {
		// Null before installComponents has created the field.
		return (filenameTextField == null) ? null : filenameTextField.getText();
	}

	public void setFileName(String filename) {
		if (filenameTextField != null) {
			filenameTextField.setText(filename);
		}
	}

	protected String fileNameString(File file) {
		if (file == null) {
			return null;
		}
		JFileChooser fc = getFileChooser();
		// Gives the path when only folders may be chosen and the plain name otherwise: folder
		// /data/jobs gives "/data/jobs" in DIRECTORIES_ONLY mode and "jobs" in the other modes.
		return (fc.isDirectorySelectionEnabled() && !fc.isFileSelectionEnabled()) ? file.getPath() : file.getName();
	}

	protected String fileNameString(File[] files) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; files != null && i < files.length; i++) {
			if (i > 0) {
				sb.append(' ');
			}
			// With several files, each name is quoted and they are separated by spaces, as in
			// "a.pdf" "b.pdf". A single file is not quoted, and a null or empty array gives "".
			if (files.length > 1) {
				sb.append('"');
			}
			sb.append(fileNameString(files[i]));
			if (files.length > 1) {
				sb.append('"');
			}
		}
		return sb.toString();
	}

	public void rescanCurrentDirectory(JFileChooser fc) {
		// Only revalidates the directory model's cache; the table refreshes when that model fires
		// its list events to FilesTableModel.
		getModel().validateFileCache();
	}

	public void ensureFileIsVisible(JFileChooser fc, File f) {
		// A file that is not listed, or a call made before the table exists, gives -1 and leaves
		// the scroll position unchanged.
		int row = filesModel == null ? -1 : filesModel.indexOf(f);
		if (row >= 0) {
			detailsList.scrollRectToVisible(detailsList.getCellRect(row, 0, true));
		}
	}

	/**
	 * The extension panel of a BFileChooser display mode; null for the others.
	 */
	protected JComponent createExtensionPanel(BFileChooser fc, int displayMode) {
		// Three modes share the generic panel. An unlisted mode gives null, so layoutChooser adds
		// no extension.
		switch (displayMode) {
			case BFileChooser.MULTIPLE_SELECT_DISPLAY_MODE:
			case BFileChooser.MULTIPLE_HI_RES_SELECT_DISPLAY_MODE:
			case BFileChooser.SELECT_PATH_DISPLAY_MODE:
				return new GenericExtensionPanel(fc);
			case BFileChooser.IMPOSITION_DISPLAY_MODE:
				return new ImpositionExtensionPanel(fc);
			case BFileChooser.JOB_EDITOR_DISPLAY_MODE:
				return new JobEditorExtensionPanel(fc);
			default:
				return null;
		}
	}

	public PropertyChangeListener createPropertyChangeListener(JFileChooser fc) {
		return new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				chooserPropertyChanged(e);
			}
		};
	}

	protected void chooserPropertyChanged(PropertyChangeEvent e) {
		JFileChooser fc = getFileChooser();
		String name = e.getPropertyName();
		if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(name)) {
			// On a new folder the "Look in" list is refreshed, and the table selection is dropped
			// because its rows belonged to the old folder.
			if (directoryComboBox != null) {
				((DirectoryComboBoxModel) directoryComboBox.getModel()).update();
			}
			if (detailsList != null) {
				detailsList.clearSelection();
			}
		} else if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(name)
				|| JFileChooser.SELECTED_FILES_CHANGED_PROPERTY.equals(name)) {
			File f = fc.getSelectedFile();
			// Only files, not folders, are written into the name field; in multi-selection every
			// selected name is written, quoted.
			if (f != null && !fc.isTraversable(f)) {
				setFileName(fc.isMultiSelectionEnabled() ? fileNameString(fc.getSelectedFiles()) : fileNameString(f));
			}
			// Selects the matching row only when the change did not come from the table, with the
			// flag set so tableSelectionChanged does not echo it back. A file that is not in the
			// current folder leaves the table selection as it was.
			if (!settingSelection && detailsList != null) {
				int row = filesModel.indexOf(f);
				settingSelection = true;
				if (row >= 0) {
					detailsList.setRowSelectionInterval(row, row);
				}
				settingSelection = false;
			}
		} else if (JFileChooser.MULTI_SELECTION_ENABLED_CHANGED_PROPERTY.equals(name) && detailsList != null) {
			detailsList.setSelectionMode(fc.isMultiSelectionEnabled()
					? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
		} else if (BFileChooser.DISPLAY_MODE_CHANGED_PROPERTY.equals(name) && fc instanceof BFileChooser) {
			((BFileChooser) fc).setExtension(createExtensionPanel((BFileChooser) fc, ((BFileChooser) fc).getDisplayMode()));
			// The extension panel for the new mode has just been set, and the rows are rebuilt to
			// show it.
			layoutChooser(fc);
		} else if (JFileChooser.APPROVE_BUTTON_TEXT_CHANGED_PROPERTY.equals(name)
				|| JFileChooser.DIALOG_TYPE_CHANGED_PROPERTY.equals(name)
				|| JFileChooser.CONTROL_BUTTONS_ARE_SHOWN_CHANGED_PROPERTY.equals(name)
				|| BFileChooser.EXTENSION_CHANGED_PROPERTY.equals(name)
				|| BFileChooser.NEW_FOLDER_VISIBILITY_CHANGED_PROPERTY.equals(name)) {
			// Each of these changes alters something layoutChooser builds (labels, approve text,
			// buttons, extension, new-folder button), so the whole stack is rebuilt.
			layoutChooser(fc);
		}
	}

	/**
	 * The files of the current folder, from the directory model: folders first.
	 */
	protected class FilesTableModel extends AbstractTableModel implements ListDataListener {
		/**
		 * The header texts are read once, when the model is built.
		 */
		private final String[] columns = { dc.getText("fileNameHeader"), dc.getText("fileSizeHeader"), dc.getText("fileDateHeader") };
		private File[] files = new File[0];

		FilesTableModel() {
			// Registers on the basic UI's directory model; reload then runs for every add, remove
			// or contents event.
			getModel().addListDataListener(this);
			reload();
		}

		private void reload() {
			Vector dirs = getModel().getDirectories();
			// Folders come first, then files, each in the directory model's order. The array is
			// replaced whole, so row indexes from before a reload no longer hold.
			Vector all = new Vector(dirs);
			Vector plain = getModel().getFiles();
			all.addAll(plain);
			files = (File[]) all.toArray(new File[all.size()]);
			fireTableDataChanged();
		}

		int indexOf(File f) {
			// Linear search by equals; a null file or no match gives -1.
			for (int i = 0; f != null && i < files.length; i++) {
				if (files[i].equals(f)) {
					return i;
				}
			}
			return -1;
		}

		public int getRowCount() {
			return files.length;
		}

		public int getColumnCount() {
			return columns.length;
		}

		public String getColumnName(int column) {
			return columns[column];
		}

		public Object getValueAt(int row, int column) {
			File f = files[row];
			switch (column) {
				case 0:
					return f;
				case 1:
					// Rounds the size up to whole kilobytes: 0 bytes gives 0 KB, 1 gives 1 KB,
					// 1024 gives 1 KB and 1025 gives 2 KB. Folders show an empty cell.
					return getFileChooser().isTraversable(f) ? "" : ((f.length() + 1023) / 1024) + " KB";
				default:
					// Column 2, and any higher index, shows the last change in short date and time
					// form for the default locale; a file that doesn't exist reports time 0.
					return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(f.lastModified()));
			}
		}

		public void contentsChanged(ListDataEvent e) {
			reload();
		}

		public void intervalAdded(ListDataEvent e) {
			reload();
		}

		public void intervalRemoved(ListDataEvent e) {
			reload();
		}
	}

	/**
	 * A file's icon and name as the chooser shows them.
	 */
	protected class FileNameRenderer extends DefaultTableCellRenderer {
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			File f = (File) value;
			// The name and icon come from the chooser, so its file view decides them, not
			// File.getName.
			setText(getFileChooser().getName(f));
			setIcon(getFileChooser().getIcon(f));
			return this;
		}
	}

	/**
	 * The current folder and the folders above it, the current one selected.
	 */
	protected class DirectoryComboBoxModel extends AbstractListModel implements ComboBoxModel {
		private final Vector directories = new Vector();
		private File selected;

		DirectoryComboBoxModel() {
			update();
		}

		void update() {
			JFileChooser fc = getFileChooser();
			FileSystemView fsv = fc.getFileSystemView();
			int oldSize = directories.size();
			directories.clear();
			// Walks up through the file system view's parents and inserts each at index 0, so the
			// root comes first and the current folder last: /a/b gives [/, /a, /a/b].
			for (File f = fc.getCurrentDirectory(); f != null; f = fsv.getParentDirectory(f)) {
				directories.insertElementAt(f, 0);
			}
			selected = fc.getCurrentDirectory();
			// Both the removal of the old range and the addition of the new one are announced,
			// then a contents change with -1 indexes for the new selection.
			if (oldSize > 0) {
				fireIntervalRemoved(this, 0, oldSize - 1);
			}
			if (!directories.isEmpty()) {
				fireIntervalAdded(this, 0, directories.size() - 1);
			}
			fireContentsChanged(this, -1, -1);
		}

		public int getSize() {
			return directories.size();
		}

		public Object getElementAt(int index) {
			return directories.elementAt(index);
		}

		public void setSelectedItem(Object item) {
			// Only stores the item; the item listener set up in createTopPanel is what moves the
			// chooser to it.
			selected = (File) item;
			fireContentsChanged(this, -1, -1);
		}

		public Object getSelectedItem() {
			return selected;
		}
	}

	/**
	 * A folder of the "Look in" list indented by its depth.
	 */
	protected class DirectoryComboBoxRenderer extends DefaultListCellRenderer {
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			if (value instanceof File) {
				File f = (File) value;
				String name = getFileChooser().getName(f);
				setText((name == null || name.length() == 0) ? f.getPath() : name);
				setIcon(getFileChooser().getIcon(f));
				// Indents 8 pixels per list index, which equals the folder's depth because the
				// root is at index 0. Index -1, the closed combo box's own display, gets no
				// indent.
				setBorder(new EmptyBorder(0, (index < 0) ? 0 : index * 8, 0, 0));
			}
			return this;
		}
	}

	/**
	 * The chooser's file filters, the chosen one selected; follows the chooser's changes.
	 */
	protected class FilterComboBoxModel extends AbstractListModel implements ComboBoxModel, PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			String name = e.getPropertyName();
			if (JFileChooser.CHOOSABLE_FILE_FILTER_CHANGED_PROPERTY.equals(name)) {
				// Both a change of the filter list and a change of the chosen filter redraw the
				// whole list.
				fireContentsChanged(this, -1, -1);
			} else if (JFileChooser.FILE_FILTER_CHANGED_PROPERTY.equals(name)) {
				fireContentsChanged(this, -1, -1);
			}
		}

		public void setSelectedItem(Object filter) {
			// Null is ignored. Any other item becomes the chooser's filter, so the selection is
			// kept in the chooser, not in this model.
			if (filter != null) {
				getFileChooser().setFileFilter((FileFilter) filter);
				fireContentsChanged(this, -1, -1);
			}
		}

		public Object getSelectedItem() {
			return getFileChooser().getFileFilter();
		}

		public int getSize() {
			return getFileChooser().getChoosableFileFilters().length;
		}

		public Object getElementAt(int index) {
			FileFilter[] filters = getFileChooser().getChoosableFileFilters();
			// An index past the end gives null instead of throwing.
			return (index < filters.length) ? filters[index] : null;
		}
	}

	/**
	 * A file filter by its description.
	 */
	protected class FilterComboBoxRenderer extends DefaultListCellRenderer {
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			if (value instanceof FileFilter) {
				// Values that are not filters keep the default renderer's text.
				setText(((FileFilter) value).getDescription());
			}
			return this;
		}
	}
}
