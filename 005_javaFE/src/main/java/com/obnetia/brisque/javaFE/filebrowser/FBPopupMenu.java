package com.obnetia.brisque.javaFE.filebrowser;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FileTypes;
import com.obnetia.brisque.javaFE.appclient.Operation;
import com.obnetia.brisque.javaFE.appclient.Operations;

import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The right button menu of the file browser's icon view. Its first six items (File Info,
 * Rename, Cut, Copy, Paste, Delete) are enabled by the view; the others depend on what is
 * selected: Open for a PDF file, a submenu of the operations to submit the files to, Hot Folder
 * Setup for a folder, and Add to Templates for job ticket templates. The commands go to the view.
 */
public class FBPopupMenu extends JPopupMenu {
	/**
	 * The order matters: getPopupMenu uses items[0] as File Info and items[5] as Delete.
	 */
	private static final String[][] FIXED = {
		{ "File Info", "FILEINFO" },
		{ "Rename", "RENAME" },
		{ "Cut", "CUT" },
		{ "Copy", "COPY" },
		{ "Paste", "PASTE" },
		{ "Delete", "DELETE" } };

	private FileBrowserPanel fb;
	private ActionListener listener;
	private JMenuItem[] items;

	public FBPopupMenu(FileBrowserPanel fb, ActionListener listener) {
		this.fb = fb;
		this.listener = listener;
		// The fixed items are made once and reused in every menu built. All other items are made
		// anew each time.
		items = new JMenuItem[FIXED.length];
		for (int i = 0; i < FIXED.length; i++)
			items[i] = createItem(FIXED[i][0], FIXED[i][1]);
	}

	private JMenuItem createItem(String text, String command) {
		JMenuItem mi = new JMenuItem(text);
		mi.setFont(BUI.getPlainFont());
		mi.setActionCommand(command);
		mi.addActionListener(listener);
		return mi;
	}

	public JMenuItem[] getMenuItems() {
		return items;
	}

	/**
	 * Builds the menu for the selected entries; false when there is nothing to show (mount mode
	 * with no selection).
	 */
	public boolean getPopupMenu(DirEntry[] d) {
		// This clears the last menu built. The fixed items are added again below.
		removeAll();
		if (fb.isMountModeOnly()) {
			if (d.length == 0)
				return false;
			add(items[0]);
			add(items[5]);
			return true;
		}
		// Both flags start true only when something is selected, so an empty selection gets
		// neither Submit to nor Add to Templates.
		boolean allFiles = d.length > 0;
		boolean allTemplates = d.length > 0;
		for (int i = 0; i < d.length; i++) {
			allFiles &= !d[i].isDirectory();
			allTemplates &= FileTypes.JOB_TICKET_TEMPLATE.equals(d[i].getType());
		}
		if (d.length == 1 && FileTypes.PDF.equals(d[0].getType()))
			add(createItem("Open", "OPEN"));
		if (allFiles) {
			JMenu submit = new JMenu("Submit to");
			submit.setFont(BUI.getPlainFont());
			Operations ops = fb.getBCenter().getOperations();
			// With no operations the submenu is empty and is disabled below.
			String[] names = ops != null ? ops.getNames() : new String[0];
			for (int i = 0; i < names.length; i++) {
				Operation op = ops.getOperation(names[i]);
				// The command is "OP_" followed by the operation's name.
				JMenuItem mi = createItem(op.getDisplayName(), "OP_" + names[i]);
				// Operations that are not up are listed but disabled.
				mi.setEnabled(op.isUp());
				submit.add(mi);
			}
			submit.setEnabled(names.length > 0);
			add(submit);
		}
		if (d.length == 1 && d[0].isDirectory())
			add(createItem("Hot Folder Setup", "HF_SETUP"));
		if (allTemplates)
			add(createItem("Add to Templates", "ADD_TO_JTT_LIST"));
		// A separator is added only when selection items come before the fixed ones.
		if (getComponentCount() > 0)
			addSeparator();
		add(items[0]);
		addSeparator();
		add(items[1]);
		add(items[2]);
		add(items[3]);
		add(items[4]);
		add(items[5]);
		addSeparator();
		add(createItem("New Folder", "NEW_FOLDER"));
		return true;
	}

	public void removeListeners() {
		for (int i = 0; i < items.length; i++)
			items[i].removeActionListener(listener);
		removeAll();
	}
}
