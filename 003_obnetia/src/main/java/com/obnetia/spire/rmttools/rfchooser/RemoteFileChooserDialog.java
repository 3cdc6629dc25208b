/*
 * Lets the user pick a path on the server. The setters and filter methods only record options that
 * showDialog and createContent read, so they take effect only when called before showDialog.
 * showDialog builds a new modal dialog over the shared lookIn and content models, fills lookIn
 * from RemoteFSView's system tree and shows the dialog. Selecting a Look in entry calls enter,
 * which clears content and asks the view for that folder; its elements arrive through
 * updateFilesData. The approve button stores the typed name in selected and sets result, and
 * showDialog returns result once the dialog closes.
 */
package com.obnetia.spire.rmttools.rfchooser;

import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.rmttools.rfchooser.fsview.RFileFilter;
import com.obnetia.spire.rmttools.rfchooser.fsview.RemoteFSView;
import com.obnetia.spire.spireutils.docmanager.rfchooser.FSElement;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A chooser of the server's files and folders, through RemoteFSView: the "Look in" list holds the
 * server's system tree and the folders entered, the list below the current folder's content (as
 * the server sends it, in parts); a double click enters a folder. showDialog returns 0 when a file
 * or folder is chosen and 1 on cancel.
 */
public class RemoteFileChooserDialog implements RemoteFileChooser {
	public static final int APPROVE_OPTION = 0;
	public static final int CANCEL_OPTION = 1;

	private final Component parent;
	private final RemoteFSView view;
	/**
	 * Shared by every dialog that showDialog builds; detachModels removes the listeners each
	 * dialog's components put on it.
	 */
	private final DefaultComboBoxModel lookIn = new DefaultComboBoxModel();
	private final DefaultListModel content = new DefaultListModel();
	private final Vector filters = new Vector();
	private RFileFilter filter = null;
	private boolean acceptAll = true;
	private boolean showFilters = true;
	private boolean showFiles = true;
	private boolean showFolders = true;
	private boolean showHidden = false;
	private int selectionMode = FILES_AND_DIRECTORIES;
	private String serverName = null;
	private String selected = null;
	private int result = CANCEL_OPTION;
	private JDialog dialog;
	private BTextField nameField;

	public RemoteFileChooserDialog(Component parent) {
		this.parent = parent;
		view = new RemoteFSView(this);
	}

	public void setRoot(int type) {
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setAcceptAllFileFilterUsed(boolean mode) {
		acceptAll = mode;
	}

	/**
	 * The first filter added becomes the current one; later ones only join the list.
	 */
	public void addChoosableFileFilter(RFileFilter filter) {
		filters.addElement(filter);
		if (this.filter == null) {
			this.filter = filter;
		}
	}

	/**
	 * Adds the filter to the choices when it is absent, so that the filter box can select it.
	 */
	public void setFileFilter(RFileFilter filter) {
		if (!filters.contains(filter)) {
			filters.addElement(filter);
		}
		this.filter = filter;
	}

	public void setFileSelectionMode(int value) {
		selectionMode = value;
	}

	public void setShowHiddenMode(boolean mode) {
		showHidden = mode;
	}

	public void setShowFilesMode(boolean mode) {
		showFiles = mode;
	}

	public void setShowFoldersMode(boolean mode) {
		showFolders = mode;
	}

	public void hideFilters() {
		showFilters = false;
	}

	public String getSelectedFile() {
		return selected;
	}

	public int showOpenDialog() {
		return showDialog("Open");
	}

	public int showSaveDialog() {
		return showDialog("Save");
	}

	/**
	 * Receives the elements of the folder being read.
	 */
	public void updateFilesData(ArrayList list) {
		// Appends without clearing, so the parts of one folder add up; enter clears content before
		// each new folder.
		for (int i = 0; i < list.size(); i++) {
			content.addElement(list.get(i));
		}
	}

	/**
	 * Shows the chooser with the approve button's text; 0 when something is chosen, 1 on cancel.
	 */
	public int showDialog(String approveText) {
		// Reset on each call, so closing the window or pressing Cancel returns CANCEL_OPTION with
		// selected null.
		result = CANCEL_OPTION;
		selected = null;
		// Uses the parent itself or its enclosing Frame; when there is neither, the dialog gets a
		// null owner.
		Frame frame = (parent instanceof Frame) ? (Frame) parent : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, parent);
		dialog = new JDialog(frame, (serverName == null) ? approveText : serverName, true);
		dialog.getContentPane().add(createContent(approveText));
		dialog.setSize(new Dimension(480, 380));
		dialog.setLocationRelativeTo(parent);
		// With no tree, the error is shown and the dialog built above is never shown; its models'
		// listeners are still removed.
		FSElement tree = view.getSystemTree();
		if (tree == null) {
			SOptionPane.showMessageDialog(parent, view.getErrorDescription(), approveText, JOptionPane.ERROR_MESSAGE);
			detachModels();
			return CANCEL_OPTION;
		}
		// DefaultComboBoxModel selects the first element added to an empty model, so adding the
		// tree fires the Look in listener, which enters it before the dialog appears.
		lookIn.removeAllElements();
		ArrayList all = new ArrayList();
		all.add(tree);
		tree.getAllChilds(all);
		for (int i = 0; i < all.size(); i++) {
			lookIn.addElement(all.get(i));
		}
		lookIn.setSelectedItem(tree);
		// Blocks until approve or Cancel disposes the modal dialog.
		dialog.setVisible(true);
		// The next showDialog builds new components on the same models, so the old ones must stop
		// listening.
		detachModels();
		view.endSession();
		return result;
	}

	private JPanel createContent(String approveText) {
		JPanel p = new JPanel(new BorderLayout(8, 8));
		BComboBox lookInBox = new BComboBox(lookIn);
		lookInBox.setRenderer(new DirectoryComboBoxRenderer());
		// Only SELECTED events count: a change also fires DESELECTED for the old entry, which
		// would otherwise be entered again.
		lookInBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					enter((FSElement) e.getItem());
				}
			}
		});
		JPanel top = new JPanel(new BorderLayout(8, 0));
		top.add(new BLabel("Look in:"), BorderLayout.WEST);
		top.add(lookInBox, BorderLayout.CENTER);
		p.add(top, BorderLayout.NORTH);

		final JList list = new JList(content);
		list.setCellRenderer(new DirectoryComboBoxRenderer());
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Fills in the name only when the element suits the selection mode, so clicking a
				// file in DIRECTORIES_ONLY mode leaves the name as it was.
				FSElement element = (FSElement) list.getSelectedValue();
				if (element != null && selectable(element)) {
					nameField.setText(element.getPath());
				}
			}
		});
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				FSElement element = (FSElement) list.getSelectedValue();
				// A double click on any element that is not a regular file adds it to Look in once
				// and selects it; the Look in listener then enters it.
				if (e.getClickCount() == 2 && element != null && element.getType() != FSElement.REGULAR_FILE) {
					if (lookIn.getIndexOf(element) < 0) {
						lookIn.addElement(element);
					}
					lookIn.setSelectedItem(element);
				}
			}
		});
		p.add(new JScrollPane(list), BorderLayout.CENTER);

		JPanel bottom = new JPanel(new GridBagLayout());
		nameField = new BTextField();
		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 4, 8), 0, 0);
		bottom.add(new BLabel("Name:"), gbc);
		gbc.gridx = 1;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		bottom.add(nameField, gbc);
		// The filter box appears only when filters are shown and at least one was added; choosing
		// another filter reloads the current folder with it.
		if (showFilters && !filters.isEmpty()) {
			final BComboBox filterBox = new BComboBox(filters);
			filterBox.setSelectedItem(filter);
			filterBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						filter = (RFileFilter) e.getItem();
						enter((FSElement) lookIn.getSelectedItem());
					}
				}
			});
			gbc.gridy = 1;
			bottom.add(filterBox, gbc);
		}
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		BRoundButton approve = new BRoundButton(approveText);
		approve.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Blank or space-only text keeps the dialog open; the typed text is returned as
				// is, whether or not the list holds it.
				String name = nameField.getText().trim();
				if (name.length() > 0) {
					selected = name;
					result = APPROVE_OPTION;
					dialog.dispose();
				}
			}
		});
		BRoundButton cancel = new BRoundButton("Cancel");
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// result stays CANCEL_OPTION from showDialog.
				dialog.dispose();
			}
		});
		buttons.add(approve);
		buttons.add(cancel);
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridwidth = 2;
		bottom.add(buttons, gbc);
		p.add(bottom, BorderLayout.SOUTH);
		p.setBorder(javax.swing.BorderFactory.createEmptyBorder(8, 8, 8, 8));
		return p;
	}

	private void detachModels() {
		ListDataListener[] l = lookIn.getListDataListeners();
		for (int i = 0; i < l.length; i++) {
			lookIn.removeListDataListener(l[i]);
		}
		l = content.getListDataListeners();
		for (int i = 0; i < l.length; i++) {
			content.removeListDataListener(l[i]);
		}
	}

	private boolean selectable(FSElement element) {
		boolean folder = element.getType() != FSElement.REGULAR_FILE;
		// FILES_AND_DIRECTORIES accepts everything; DIRECTORIES_ONLY accepts only elements that
		// are not regular files; any other mode accepts only regular files. For example, a folder
		// in DIRECTORIES_ONLY mode gives true == true.
		return (selectionMode == FILES_AND_DIRECTORIES) || (folder == (selectionMode == DIRECTORIES_ONLY));
	}

	/**
	 * Shows the content of the folder (or drive) as the server sends it.
	 */
	private void enter(FSElement folder) {
		content.clear();
		// Elements without an ID are not asked of the server: the children they already hold are
		// shown, and nothing is shown for a null folder.
		if (folder == null || folder.getElementID() == null || folder.getElementID().length() == 0) {
			ArrayList childs = (folder == null) ? new ArrayList() : folder.getChilds();
			updateFilesData(childs);
			return;
		}
		if (selectable(folder)) {
			nameField.setText(folder.getPath());
		}
		// && binds first, so this is "*" when there is no filter, or when all files are accepted
		// and the filter has no extensions. Otherwise only the first extension is used, e.g. "pdf"
		// for a filter of pdf and ps.
		String extension = (filter == null || acceptAll && filter.getExtensions().length == 0) ? "*" : filter.getExtensions()[0];
		// On any status other than OK, the view's error description is shown over the dialog.
		if (view.getElements(folder.getElementID(), false, folder.isNetworkPath(), extension, showFiles, showFolders, showHidden) != RemoteFSView.OK) {
			SOptionPane.showMessageDialog(dialog, view.getErrorDescription(), dialog.getTitle(), JOptionPane.ERROR_MESSAGE);
		}
	}
}
