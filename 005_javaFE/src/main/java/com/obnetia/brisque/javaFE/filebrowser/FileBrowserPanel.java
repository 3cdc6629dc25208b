/*
 * Shows a folder tree and an icon view of one folder, either on the server or on this computer,
 * and runs file operations on the selected entries. initApp chooses the side once, and with it the
 * FileSystemInterface adapter, the path separator and the root folder. changeDir and refresh set
 * currentDir and call readEntries, which reloads entries and passes them to the icon view, or to
 * the mount panel in mount-only mode. Cut and copy store a map in BCenter's clipboard; paste and
 * drops add a destination to such a map and give it to BCopyCenter. A drag records its folder and
 * entries in fbSelection, which the browser receiving the drop reads.
 */
package com.obnetia.brisque.javaFE.filebrowser;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.BrisqueHelperApplications;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FileSystemInterface;
import com.obnetia.brisque.common.util.FileTypes;
import com.obnetia.brisque.javaFE.appclient.AbstractBApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BClientConstants;
import com.obnetia.brisque.javaFE.appclient.BCopyCenter;
import com.obnetia.brisque.javaFE.appclient.BDnDApplication;
import com.obnetia.brisque.javaFE.appclient.BDnDFilesSelection;
import com.obnetia.brisque.javaFE.appclient.FileInfoPanel;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdExec;
import com.obnetia.brisque.javaFE.jobTicketEditor.JobTicketEditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The file browser: a folder tree of the server (mode "B") or of this computer (mode
 * "L") beside the icon view of the current folder. Files are deleted, renamed and put in folders
 * through the file system adapter; cut, copy and paste go through the BCenter clipboard and a
 * BCopyCenter copy; files are dragged to the other applications of the desktop.
 */
public class FileBrowserPanel extends AbstractBApplication
		implements BDnDApplication, ListSelectionListener, BClientConstants {
	public static final String APP_ID = "FB";
	public static final Color LOW_BG_SEL_COLOR = new Color(204, 204, 230);

	private static final String T_TITLE = "File Browser";
	private static final String T_DELETE = "Delete the selected items?";
	private static final String T_UNMOUNT = "Unmount the selected volumes?";
	private static final String T_NO_PDF_VIEWER = "No helper application is defined for this file type.";
	private static final Icon APP_ICON = BAAUtils.loadImageIcon("images/applications/file_browser.gif");

	/** The files dragged from this browser (the BCenter DnD data while a drag lasts). */
	public FBSelection fbSelection;

	private FileSystemInterface fs;
	private FileTypes fileTypes;
	/**
	 * "B" for the server and "L" for this computer. isBrisqueMode tests it, and it is stored in
	 * clipboard and drop maps so BCopyCenter knows which side each path belongs to.
	 */
	private String mode;
	/**
	 * "/" on the server, the platform separator locally; fullPath joins names with it, so it must
	 * match the adapter in fs.
	 */
	private String separator;
	/**
	 * The user's home folder locally, or the FB.root property on the server. isRoot compares
	 * currentDir with it to refuse rename, cut and delete there.
	 */
	private String rootDir;
	private String currentDir;
	/**
	 * Never null after readEntries: an unreadable or missing folder gives an empty array, so
	 * entries.length is always usable.
	 */
	private DirEntry[] entries;
	/**
	 * Set by the "MOUNT" argument; it replaces the tree and icon view with BMountPanel and turns
	 * delete into unmount.
	 */
	private boolean mountModeOnly;
	/**
	 * True from startDragAndDrop until dragAndDropEnd.
	 */
	private boolean dndSource;

	private JPanel panel;
	private DirTree dirTree;
	private IconsViewTable view;
	private JScrollPane viewScroll;
	private JLabel pathLabel, statusLabel;
	/**
	 * Only created in mount-only mode; readEntries sends entries here instead of updating the
	 * labels and view.
	 */
	private BMountPanel mountPanel;

	public FileBrowserPanel() {
	}

	/**
	 * Arguments: none (the server's root), a folder, a command that starts with the file browser
	 * signature followed by a folder, or "MOUNT" for the mount panel only. "LOCAL" as the first
	 * argument browses this computer instead of the server.
	 */
	public void initApp(Object[] args) {
		// The last string that is not "MOUNT" or "LOCAL" becomes the start folder; for example
		// {"LOCAL", "/tmp"} browses this computer starting at /tmp.
		String start = null;
		boolean local = false;
		for (int i = 0; args != null && i < args.length; i++) {
			if (!(args[i] instanceof String))
				continue;
			String s = (String) args[i];
			if (s.equals("MOUNT"))
				mountModeOnly = true;
			else if (s.equals("LOCAL"))
				local = true;
			else if (s.startsWith(FB_ARGS_SIGNATURE))
				start = s.substring(FB_ARGS_SIGNATURE.length());
			else
				start = s;
		}
		// Once the panel exists, a later call only moves to the given folder; the adapter,
		// separator and root stay as first chosen.
		if (panel != null) {
			if (start != null)
				changeDir(start);
			return;
		}
		// Mode, adapter, separator and root all follow the same flag and must agree, since
		// fullPath builds paths that the adapter must accept.
		mode = local ? "L" : "B";
		fs = local ? bCenter.getLocalFileSystemAdapter() : bCenter.getRemoteFileSystemAdapter();
		separator = local ? File.separator : "/";
		fileTypes = bCenter.getFileTypes();
		rootDir = local ? System.getProperty("user.home")
						: bCenter.getProperties().getProperty("FB.root", FileTypes.BRISQUE_ROOT_DIR);
		fbSelection = new FBSelection();

		panel = new JPanel(new BorderLayout());
		panel.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
		pathLabel = new JLabel(" ");
		pathLabel.setFont(BUI.getPlainFont());
		statusLabel = new JLabel(" ");
		statusLabel.setFont(BUI.getPlainFont());

		view = new IconsViewTable(this, separator);
		viewScroll = new JScrollPane(view);
		// The viewport takes the table's background so the empty area below the rows looks like
		// part of the view.
		viewScroll.getViewport().setBackground(view.getBackground());
		// Clicks on the scroll pane outside the table's rows still reach the view's mouse adapter.
		viewScroll.addMouseListener(view.getMouseAdapter());
		// On every resize the entries are given to the view again with the new viewport width.
		viewScroll.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				showEntries();
			}
		});

		// In mount-only mode the icon view is built but not shown, dirTree stays null, and no path
		// or status labels are added.
		if (mountModeOnly) {
			mountPanel = new BMountPanel(this);
			panel.add(mountPanel, BorderLayout.CENTER);
		}
		else {
			dirTree = new DirTree(this, fs, rootDir, separator);
			JScrollPane treeScroll = new JScrollPane(dirTree);
			JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treeScroll, viewScroll);
			split.setDividerLocation(200);
			panel.add(pathLabel, BorderLayout.NORTH);
			panel.add(split, BorderLayout.CENTER);
			panel.add(statusLabel, BorderLayout.SOUTH);
		}
		panel.setPreferredSize(new Dimension(640, 420));
		// If the start folder does not exist, changeDir does nothing and currentDir stays null;
		// isRoot then treats the browser as being at the root.
		changeDir(start != null ? start : rootDir);
	}

	public void closeApp() {
		// BCenter's drag data is cleared only if it is still this browser's selection, so a drag
		// started from another browser keeps its data.
		if (view != null)
			view.removeListeners();
		if (bCenter != null && bCenter.getFBDnDData() == fbSelection)
			bCenter.setFBDnDData(null);
		super.closeApp();
	}

	public String getAppID() {
		return APP_ID;
	}

	public JComponent getAppComponent() {
		return panel;
	}

	public String getAppTitle() {
		return T_TITLE + (currentDir != null ? " - " + displayName(currentDir) : "");
	}

	public String getAppIconifyTitle() {
		return T_TITLE;
	}

	public Icon getAppIcon() {
		return APP_ICON;
	}

	public boolean isAppResizable() {
		return true;
	}

	public boolean isAppMaximizable() {
		return true;
	}

	/** BCenter.refreshFileBrowsers sends {FB_OPERATION: FB_REFRESH}. */
	public void updateAppStatus(Object[] args) {
		// Only a HashMap in the first argument whose operation key equals FILE_BROWSER_REFRESH
		// triggers a refresh; anything else is ignored.
		if (args != null && args.length > 0 && args[0] instanceof HashMap) {
			Object op = ((HashMap) args[0]).get(BCenter.FILE_BROWSER_OPERATION);
			if (BCenter.FILE_BROWSER_REFRESH.equals(op))
				refresh();
		}
	}

	public BCenter getBCenter() {
		return bCenter;
	}

	public boolean isBrisqueMode() {
		return "B".equals(mode);
	}

	public boolean isMountModeOnly() {
		return mountModeOnly;
	}

	public boolean isDnDSource() {
		return dndSource;
	}

	public String getCurrentDir() {
		return currentDir;
	}

	private String displayName(String s) {
		// Server paths are converted with unix2dosFormat for display; renameFile applies
		// dos2unixFormat to typed names, the reverse direction.
		return isBrisqueMode() ? CharConvertor.unix2dosFormat(s) : s;
	}

	private String fullPath(String dir, String name) {
		// Adds the separator only when needed: "/a/" with "x" and "/a" with "x" both give "/a/x".
		return dir.endsWith(separator) ? dir + name : dir + separator + name;
	}

	//--------------------------------------------------------------------------------------
	// Folders and entries

	public void changeDir(String dir) {
		// In mount-only mode any non-null dir is accepted without asking the file system.
		if (dir == null || (!mountModeOnly && !fs.folderExists(dir))) {
			return;
		}
		currentDir = dir;
		readEntries();
		if (dirTree != null)
			dirTree.showPath(dir);
		// The internal frame is null until the desktop has framed the app, so the title is only
		// updated once it exists.
		if (bInternalFrame != null)
			bInternalFrame.setTitle(getAppTitle());
	}

	public void refresh() {
		if (mountPanel != null)
			mountPanel.refresh(entries);
		// If the current folder has disappeared, for example after a delete or move, the browser
		// falls back to the root.
		if (currentDir != null && !mountModeOnly && !fs.folderExists(currentDir))
			currentDir = rootDir;
		readEntries();
		if (dirTree != null)
			dirTree.refreshPath(currentDir);
	}

	private void readEntries() {
		// Hidden files are left out unless BCenter is set to show them; a null folder or a null
		// read result becomes an empty array.
		DirEntry[] d = currentDir != null ? fs.readDir(currentDir, !bCenter.getShowsHiddenFiles()) : null;
		entries = d != null ? d : new DirEntry[0];
		if (mountPanel != null) {
			mountPanel.refresh(entries);
			return;
		}
		pathLabel.setText(" " + displayName(currentDir));
		statusLabel.setText(" " + entries.length + " items");
		showEntries();
	}

	private void showEntries() {
		if (entries == null || view == null)
			return;
		// The viewport width is 0 before the scroll pane is laid out; 400 is used then.
		int w = viewScroll.getViewport().getWidth();
		view.setData(currentDir, entries, w > 0 ? w : 400);
	}

	public Icon getFileTypeIcon(Object value, int size) {
		String type = value instanceof DirEntry ? ((DirEntry) value).getType() : FileTypes.FILE;
		// Sizes above 16 use the 32 pixel icons; values that are not DirEntry objects get the
		// generic FILE icon.
		return size > 16 ? fileTypes.getIcon32(type) : fileTypes.getIcon16(type);
	}

	public void clearSelectionInTable() {
		view.clearVirtualSelection();
		view.clearSelection();
		view.repaint();
	}

	public void valueChanged(ListSelectionEvent e) {
		// Updates only when the selection has settled, counting the view's virtual selection.
		if (!e.getValueIsAdjusting())
			statusLabel.setText(" " + entries.length + " items, " + view.getVirtualSelectedRows().length + " selected");
	}

	//--------------------------------------------------------------------------------------
	// Permissions of the file operations

	private boolean isRoot() {
		// A null currentDir counts as the root, so rename, cut and delete are refused while no
		// folder is shown.
		return currentDir == null || currentDir.equals(rootDir);
	}

	/**
	 * In mount-only mode only unmount, delete (as unmount) and the writability check pass; in a
	 * folder, copy is allowed anywhere, while rename, cut and delete are refused at the root.
	 */
	public boolean allowUnmount(boolean showMessage) {
		return mountModeOnly;
	}

	public boolean allowDelete(boolean showMessage) {
		return mountModeOnly || !isRoot();
	}

	public boolean allowRename(boolean showMessage) {
		return !mountModeOnly && !isRoot();
	}

	public boolean allowCut(boolean showMessage) {
		return !mountModeOnly && !isRoot();
	}

	public boolean allowCopy(boolean showMessage) {
		return !mountModeOnly;
	}

	/**
	 * True in mount-only mode; otherwise it depends only on whether the current folder is
	 * writable.
	 */
	public boolean canWriteToFolders(DirEntry[] d) {
		return mountModeOnly || fs.canWrite(currentDir);
	}

	public boolean isEnablePaste() {
		HashMap map = bCenter.getBClipboardData();
		// Paste needs files in BCenter's clipboard and a writable current folder, and is never
		// enabled in mount-only mode.
		return !mountModeOnly && map != null && map.get("files") != null && fs.canWrite(currentDir);
	}

	//--------------------------------------------------------------------------------------
	// File operations

	public void deleteFiles(DirEntry[] d) {
		// allowUnmount is true exactly in mount-only mode, so the prompt matches the action below.
		int r = BOptionPane.showConfirmDialog(panel, allowUnmount(false) ? T_UNMOUNT : T_DELETE, T_TITLE,
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
		if (r != JOptionPane.OK_OPTION)
			return;
		// Each entry is resolved by name in the current folder; folders and files go to different
		// adapter calls.
		for (int i = 0; i < d.length; i++) {
			if (mountModeOnly)
				mountPanel.unmount(d[i].getName());
			else if (d[i].isDirectory())
				fs.deleteFolder(fullPath(currentDir, d[i].getName()));
			else
				fs.delete(fullPath(currentDir, d[i].getName()));
		}
		// Asks BCenter to refresh every file browser, so other browsers showing the same folder
		// update too.
		bCenter.refreshFileBrowsers();
	}

	public void renameFile(String oldName, String newName) {
		// Converted before the comparison, so an empty name or an unchanged name does nothing.
		if (isBrisqueMode())
			newName = CharConvertor.dos2unixFormat(newName);
		if (newName.length() == 0 || newName.equals(oldName))
			return;
		// A failed rename shows a message, but the refresh and the selection of newName still run.
		if (!fs.rename(fullPath(currentDir, oldName), fullPath(currentDir, newName)))
			BOptionPane.showMessageDialog(panel, "Cannot rename " + displayName(oldName), T_TITLE,
							JOptionPane.ERROR_MESSAGE);
		bCenter.refreshFileBrowsers();
		view.setSelection(newName);
	}

	public void createNewFolder() {
		// A null result means no folder was made; only this browser rereads its entries before
		// selecting the new folder.
		File f = fs.createNewFolder(currentDir);
		if (f == null)
			return;
		readEntries();
		view.selectNewFolder(f.getName());
	}

	/** Puts the files into the clipboard of BCenter: "COPY" or "MOVE" them at the next paste. */
	public void cmdCopy(String cmd, DirEntry[] d) {
		// cmdPaste and dragAndDrop build maps with the same keys, which BCopyCenter reads.
		HashMap map = new HashMap();
		map.put("cmd", cmd);
		map.put("source", currentDir);
		map.put("mode", mode);
		map.put("files", d);
		bCenter.setBClipboardData(map);
	}

	public void cmdPaste(String dir) {
		HashMap clip = bCenter.getBClipboardData();
		if (clip == null || clip.get("files") == null)
			return;
		// Works on a copy, so destination keys are not written into the stored clipboard; after a
		// MOVE the clipboard is cleared, while a COPY can be pasted again.
		HashMap map = new HashMap(clip);
		map.put("destination", dir);
		map.put("dest_mode", mode);
		new BCopyCenter(bCenter).copy(map);
		if ("MOVE".equals(clip.get("cmd")))
			bCenter.setBClipboardData(null);
	}

	/** The commands of the desktop's edit menu. */
	public void fbCommand(String s) {
		if (s.equals("SELECT_ALL")) {
			// SELECT_ALL selects view indices 0 to n-1; every other command goes to the view as an
			// action event with the same command string.
			int[] all = new int[entries.length];
			for (int i = 0; i < all.length; i++)
				all[i] = i;
			view.setSelection(all);
			view.repaint();
		}
		else {
			view.actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, s));
		}
	}

	public void setInputAndActionMap(JComponent c, Action delete, Action cut, Action copy, Action paste) {
		// The menu shortcut mask is the platform's shortcut modifier (Ctrl, or Command on macOS);
		// each action's NAME is the key in both maps, which ties a keystroke to its action.
		int ctrl = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
		c.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), delete.getValue(Action.NAME));
		c.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_X, ctrl), cut.getValue(Action.NAME));
		c.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_C, ctrl), copy.getValue(Action.NAME));
		c.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_V, ctrl), paste.getValue(Action.NAME));
		c.getActionMap().put(delete.getValue(Action.NAME), delete);
		c.getActionMap().put(cut.getValue(Action.NAME), cut);
		c.getActionMap().put(copy.getValue(Action.NAME), copy);
		c.getActionMap().put(paste.getValue(Action.NAME), paste);
	}

	//--------------------------------------------------------------------------------------
	// Other applications for the selected files

	public void fileInfo(String path, DirEntry d) {
		FileInfoPanel info = new FileInfoPanel(fileTypes);
		info.setData(d, bCenter.remoteTimeToString(d.getLastModified()));
		// Opens the entry's details as a separate desktop app, titled with its display name and 16
		// pixel type icon.
		bCenter.startApp(info, new Object[0], displayName(d.getName()), getFileTypeIcon(d, 16), false);
	}

	/** Opens the file in the helper application of its type (see the user preferences). */
	private void openWithHelper(String path, int helperType) {
		// With no helper for the type, only a message is shown; on the server the file is opened
		// through the remote file editor adapter, locally the helper is run with the path.
		String app = BrisqueHelperApplications.getHelperApplications().getHelperFor(helperType, true);
		if (app == null) {
			BOptionPane.showMessageDialog(panel, T_NO_PDF_VIEWER, T_TITLE, JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		if (isBrisqueMode())
			bCenter.getRemoteFileEditorAdapter().open(app, path, "Cannot open " + path, T_TITLE);
		else
			BUtils.exec(new String[] {app, path});
	}

	public void openPDF(String path, DirEntry d) {
		openWithHelper(path, BrisqueHelperApplications.PDF);
	}

	public void quickView(String path, DirEntry d) {
		String t = d.getType();
		// TIFF must match exactly, CT and LW types match by prefix, and any other type falls back
		// to the PDF helper.
		int helper = FileTypes.TIFF.equals(t) ? BrisqueHelperApplications.TIFF
						: t.startsWith(FileTypes.CT) ? BrisqueHelperApplications.CT
						: t.startsWith(FileTypes.LW) ? BrisqueHelperApplications.LW : BrisqueHelperApplications.PDF;
		openWithHelper(path, helper);
	}

	public void checkLW(String path) {
		openWithHelper(path, BrisqueHelperApplications.LW);
	}

	/** Shows the folder with the thumbnails that the server reads for the files. */
	public void createThumbnail(String path, DirEntry d) {
		// Switches the view to thumbnails and rereads the folder; path and entry are not used.
		view.setThumbnailsViewMode(true);
		readEntries();
	}

	/** Makes the file read only, or writable again when it is read only. */
	public void setReadOnly(String path, DirEntry d) {
		// Toggles write access: a writable entry gets "a-w", otherwise "u+w". On the server chmod
		// runs through BCmdExec; locally File.setWritable changes the owner's permission only.
		String[] cmd = { "chmod", d.canWrite() ? "a-w" : "u+w", path };
		if (isBrisqueMode())
			BCmdExec.execAndWait(bCenter.getConnector(), cmd);
		else
			new File(path).setWritable(!d.canWrite());
		refresh();
	}

	public void openJTE(String operation, String[] paths) {
		bCenter.startApp(JobTicketEditor.APP_ID, new Object[] { JobTicketEditor.OPERATION, operation, paths });
	}

	public void openHFSetup(String path) {
		bCenter.startApp("HFSetupDialog", new Object[] { path });
	}

	//--------------------------------------------------------------------------------------
	// Drag and drop

	public Vector getDnDSources() {
		// The icon view is both the drag source and the drop target.
		Vector v = new Vector();
		if (view != null)
			v.addElement(view);
		return v;
	}

	public Vector getDnDTargets() {
		Vector v = new Vector();
		if (view != null)
			v.addElement(view);
		return v;
	}

	/** { mode ("B" or "L"), the full paths of the selected files, which of them are folders } */
	public Object[] getDnDData() {
		// Paths are built from the folder recorded at drag start, not the current folder, which
		// may have changed since.
		DirEntry[] d = fbSelection.getDirEntries();
		String[] paths = new String[d.length];
		boolean[] dirs = new boolean[d.length];
		for (int i = 0; i < d.length; i++) {
			paths[i] = fullPath(fbSelection.getSourceDir(), d[i].getName());
			dirs[i] = d[i].isDirectory();
		}
		return new Object[] { mode, paths, dirs };
	}

	public int startDragAndDrop(Component source, int x, int y) {
		// An empty selection cancels the drag; otherwise the selection is recorded and published
		// to BCenter before the drag starts.
		DirEntry[] d = view.getSelectedData();
		if (d.length == 0)
			return DND_NONE;
		fbSelection.set(currentDir, d, view.getVirtualSelectedRows());
		bCenter.setFBDnDData(fbSelection);
		dndSource = true;
		view.repaint();
		return DND_MOVE | DND_COPY;
	}

	public int acceptDragAndDrop(Component source, Component target, int x, int y) {
		// The source component's "BAPP" client property names the app it belongs to; only drags
		// from a file browser into a writable folder are accepted, and only as a move.
		Object app = ((JComponent) source).getClientProperty("BAPP");
		if (!(app instanceof FileBrowserPanel) || !fs.canWrite(currentDir))
			return DND_NONE;
		FileBrowserPanel from = (FileBrowserPanel) app;
		// A drop into the same browser and folder it came from is refused.
		return from == this && from.fbSelection.getSourceDir().equals(currentDir) ? DND_NONE : DND_MOVE;
	}

	public void dragAndDrop(Component source, Component target, int x, int y, int dropAction) {
		// The map matches the one cmdCopy and cmdPaste build, taken from the source browser's
		// selection; DND_COPY becomes "COPY", anything else "MOVE".
		FileBrowserPanel from = (FileBrowserPanel) ((JComponent) source).getClientProperty("BAPP");
		HashMap map = new HashMap();
		map.put("cmd", dropAction == DND_COPY ? "COPY" : "MOVE");
		map.put("source", from.fbSelection.getSourceDir());
		map.put("mode", from.mode);
		map.put("files", from.fbSelection.getDirEntries());
		map.put("destination", currentDir);
		map.put("dest_mode", mode);
		new BCopyCenter(bCenter).copy(map);
	}

	public void dragAndDropEnd(Component source, boolean success) {
		dndSource = false;
		view.repaint();
	}

	/** The files of a drag: the folder, its entries and their indices in the icon view. */
	public class FBSelection implements BDnDFilesSelection {
		/**
		 * Empty defaults make getDnDData return empty arrays before any drag; rows stays null
		 * until set.
		 */
		private String dir = "";
		private DirEntry[] files = new DirEntry[0];
		private int[] rows;

		void set(String dir, DirEntry[] files, int[] rows) {
			this.dir = dir;
			this.files = files;
			this.rows = rows;
		}

		public boolean isBrisqueMode() {
			return FileBrowserPanel.this.isBrisqueMode();
		}

		public String getSourceDir() {
			return dir;
		}

		public DirEntry[] getDirEntries() {
			return files;
		}

		public int[] getTableRows() {
			return rows;
		}
	}
}
