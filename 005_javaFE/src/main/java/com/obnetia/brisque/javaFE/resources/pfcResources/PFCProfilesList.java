/*
 * Shows the preflight profiles kept on the server. The left side holds a sortable table with a row
 * of icon buttons for new, rename, edit, export, import and delete; the right side shows read-only
 * author, date and description. Every server request goes through one shared object, list: a
 * method sets its currentOperation code and CURRENT_PROFILE_* properties, sends it with bc.execute
 * to "BAppServer", and keeps the returned object in its place. The selected table row is used
 * directly as an index into the Vector profiles. New and edited profiles open a PreflightEditor in
 * a modal dialog that reports back through closeEditor.
 */
package com.obnetia.brisque.javaFE.resources.pfcResources;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BModalDialog;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BFtpClient;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.operations.PFCDialog.PreflightEditor;
import com.obnetia.brisque.javaFE.operations.PFCDialog.PreflightResourcesInterface;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resources.fontsResource.RCGUIConstraints;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Receives selection changes from its own table through valueChanged and is handed to each
 * PreflightEditor as its listener; dialogClosed has an empty body.
 */
public class PFCProfilesList extends JPanel implements GUIConstraints,
		BDialogListener, PreflightResourcesInterface, ListSelectionListener {

	private final String iconPath = "images/actions/";
	/**
	 * Target folder on the server for files brought in by exportFile; file names are appended
	 * directly, so the value ends with a separator.
	 */
	private final String profilesPath = "/eltezo/version/SharedItems/CreoPreflight/Profiles/";

	/**
	 * initializeButton sets this size as preferred, minimum and maximum, so the X_AXIS BoxLayout
	 * of the button row cannot stretch the icon buttons.
	 */
	private final static Dimension BUTTON_PREFFERED_SIZE = new Dimension(20, 16);

	/**
	 * Each action has a normal and a pressed icon, and initializeButton receives them as a pair.
	 */
	private final ImageIcon II_NEW = BAAUtils.loadImageIcon("images/actions/new.gif");
	private final ImageIcon II_NEWP = BAAUtils.loadImageIcon("images/actions/new_pressed.gif");

	private final ImageIcon II_EDIT = BAAUtils.loadImageIcon("images/actions/edit.gif");
	private final ImageIcon II_EDITP = BAAUtils.loadImageIcon("images/actions/edit_pressed.gif");

	private final ImageIcon II_DELETE = BAAUtils.loadImageIcon("images/actions/delete.gif");
	private final ImageIcon II_DELETEP = BAAUtils.loadImageIcon("images/actions/delete_pressed.gif");

	private final ImageIcon II_RENAME = BAAUtils.loadImageIcon("images/actions/rename.gif");
	private final ImageIcon II_RENAMEP = BAAUtils.loadImageIcon("images/actions/rename_pressed.gif");

	private final ImageIcon II_IMPORT = BAAUtils.loadImageIcon("images/actions/import.gif");
	private final ImageIcon II_IMPORTP = BAAUtils.loadImageIcon("images/actions/import_pressed.gif");

	private final ImageIcon II_EXPORT = BAAUtils.loadImageIcon("images/actions/export.gif");
	private final ImageIcon II_EXPORTP = BAAUtils.loadImageIcon("images/actions/export_pressed.gif");

	private final ImageIcon II_DUPLICATE = BAAUtils.loadImageIcon("images/actions/duplicate.gif");
	private final ImageIcon II_DUPLICATEP = BAAUtils.loadImageIcon("images/actions/duplicate_pressed.gif");

	private ProfilesList profilesList;

	/**
	 * ProfileProperties entries read from the server, indexed by table row. getProfilesList fills
	 * it, and export, closeEditor, rename and delete change it afterwards.
	 */
	private Vector profiles = new Vector();

	private BConnector bc = null;
	private RCUtils utils = null;

	/**
	 * The modal dialog last opened by editProfile or newProfile; closeEditor disposes of it when
	 * it is not null.
	 */
	private BModalDialog dialog = null;

	private PFCProfilesList thisObj = null;

	private JTextArea tAuthor = new JTextArea();
	private JTextArea tDescription = new JTextArea();
	private JTextArea tDate = new JTextArea();

	private JButton newButton = new JButton();
	private JButton editButton = new JButton();
	private JButton duplicateButton = new JButton();
	private JButton deleteButton = new JButton();
	private JButton renameButton = new JButton();
	private JButton importButton = new JButton();
	private JButton exportButton = new JButton();
	/**
	 * Shared request and reply object. Operation codes used here: 0 lists all profiles, 1 copies
	 * or queries one, 2 deletes, 3 renames. Each call replaces this field with the returned
	 * object.
	 */
	private PreflightEditorRCDataObject list;
	private BFileChooser m_fch;
	/**
	 * Output slot of checkFileName, which overwrites it on every call, so callers read it right
	 * after the call. renameProfile(String) also keeps the typed new name here.
	 */
	private String profileName = null;


	/**
	 * Name of the row whose rename was started. renameProfile(String) compares the new name
	 * against it to skip a rename that changes nothing, and then clears it.
	 */
	private String oldProfileName = null;

	/**
	 * Editor currently or last opened. closeEditor reads its error string and profile name, so
	 * closeEditor relies on editProfile or newProfile having run first.
	 */
	private PreflightEditor pE;

	private String currentDate = null;

	/**
	 * The connector is taken before jbInit, because jbInit reaches getProfilesList, which calls
	 * bc.execute. Any exception during setup is only printed, which can leave the panel partly
	 * built.
	 */
	public PFCProfilesList(RCUtils utils) {

		this.utils = utils;
		bc = utils.getConnector();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dialogClosed(String name, Object[] args) {

	}

	// Returns 0 if the name contains characters not allowed in file names;
	// stores the name with shell-special characters escaped in profileName.
	private int checkFileName(String file_name) {
		// Escapes one character at a time. For example "a&b" becomes "a\&b" and the method returns
		// 1. For "a/b" it stops at '/' and returns 0, leaving only the "a" collected so far in
		// profileName.
		char[] tmp = file_name.toCharArray();
		int flag = 1;
		String checked = "";
		for (int i = 0; i < tmp.length; i++) {
			if (tmp[i] == '\\' || tmp[i] == '/' || tmp[i] == ':' || tmp[i] == '?'
					|| tmp[i] == '"' || tmp[i] == '*' || tmp[i] == ':' || tmp[i] == '<'
					|| tmp[i] == '>') {
				flag = 0;
				break;
			} else {

				if (tmp[i] == ' ' || tmp[i] == '&' || tmp[i] == '(' || tmp[i] == ')'
						|| tmp[i] == '\'' || tmp[i] == '$' || tmp[i] == '#' || tmp[i] == ';'
						|| tmp[i] == '|') {
					checked += '\\';
					checked += tmp[i];
				} else {
					checked += tmp[i];
				}
			}

		}
		profileName=checked;
		return flag;
	}

	/**
	 * Returns the index of the first entry whose profile name equals file_name exactly, or -1 when
	 * there is none.
	 */
	private int checkExistingFile(String file_name) {
		for (int i = 0; i < profiles.size(); i++) {
			ProfileProperties pp = (ProfileProperties) profiles.elementAt(i);
			if (pp.getProfileName().equals(file_name)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Order matters: list must exist before getProfilesList, profiles must be filled before
	 * ProfilesList is built on it, and pfcProfiles is set before the first sort.
	 */
	private void jbInit() throws Exception {
		thisObj = this;
		list = new PreflightEditorRCDataObject();
		getProfilesList();
		profilesList = new ProfilesList(profiles);
		profilesList.pfcProfiles = thisObj;
		profilesList.sort();
		profilesList.getSelectionModel().addListSelectionListener(thisObj);

		this.setLayout(new BorderLayout());
		this.setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
		this.add(initLeftPanel(), BorderLayout.WEST);
		this.add(initRightPanel(), BorderLayout.CENTER);
	}

	/**
	 * Operation 0 asks the server for every profile. The reply is a flat property set keyed by
	 * index: ProfilesListSize=2 leads to reading ProfilesFullPath_0 through IsDefault_0, then the
	 * same keys with _1. Any exception while reading the size leaves it at 0, so profiles stays
	 * empty.
	 */
	private void getProfilesList() {

		list.currentOperation = 0;
		profiles.removeAllElements();
		try {
			// A failed call keeps the previous list object, and the size lookup below then decides
			// whether any rows are read.
			list = (PreflightEditorRCDataObject) bc.execute(list, "BAppServer");
		} catch (Exception e) {
			e.printStackTrace();
		}
		int size = 0;
		try {
			size = Integer.parseInt(list.profileList.getProperty("ProfilesListSize"));
		} catch (Exception e) {
		}
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				String fullPath = list.profileList.getProperty(new StringBuffer()
						.append("ProfilesFullPath_").append(i).toString());
				String author = list.profileList.getProperty(new StringBuffer().append(
						"ProfilesAuthor_").append(i).toString());
				String description = list.profileList.getProperty(new StringBuffer().append(
						"ProfilesDescription_").append(i).toString());
				String date = list.profileList.getProperty(new StringBuffer().append(
						"ModifiedTime_").append(i).toString());

				String isDefault = list.profileList.getProperty(new StringBuffer().append(
						"IsDefault_").append(i).toString());
				ProfileProperties pp = new ProfileProperties(fullPath, author, description,
						date);
				pp.setDefault(isDefault);

				profiles.add(pp);
			}
		}
	}

	/**
	 * Index -1 means nothing is selected, and the previous details stay on screen. A profile
	 * flagged as default cannot be deleted from here, because the delete button is disabled for
	 * it.
	 */
	public void valueChanged(ListSelectionEvent e) {
		int index = profilesList.getSelectedRow();
		if (index < 0) {
			return;
		}

		ProfileProperties prop = (ProfileProperties) profiles.elementAt(index);

		tAuthor.setText(prop.getAuthor());
		tDescription.setText(prop.getDescription());
		tDate.setText(prop.getDateModified());
		if (prop.isDefault()) {
			deleteButton.setEnabled(false);
		} else {
			deleteButton.setEnabled(true);
		}
	}

	private JPanel initRightPanel() {
		BLabel author = new BLabel("Author:");
		Font fontBold = author.getFont();
		// Bold label font, one point larger than the BLabel default.
		fontBold = new Font(fontBold.getName(), Font.BOLD, fontBold.getSize() + 1);

		author.setFont(fontBold);
		BLabel description = new BLabel("Description:");
		description.setFont(fontBold);
		BLabel date = new BLabel("Date Modified:");
		date.setFont(fontBold);

		setTextAreaProperties(tAuthor);
		setTextAreaProperties(tDescription);
		setTextAreaProperties(tDate);

		JPanel rightPanel = new JPanel();
		rightPanel.setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);

		rightPanel.setLayout(new GridBagLayout());
		// The right panel is fixed at 461 by 416 pixels.
		rightPanel.setMinimumSize(new Dimension(461, 416));
		rightPanel.setMaximumSize(new Dimension(461, 416));
		rightPanel.setPreferredSize(new Dimension(461, 416));

		JScrollPane descriptionScroll = new JScrollPane(tDescription);
		descriptionScroll.setBorder(null);
		descriptionScroll.getViewport().setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
		rightPanel.add(author, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(16, 20, 0, 0),
				0, 0));

		rightPanel.add(tAuthor, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 20, 15, 15),
				0, 0));
		rightPanel.add(date, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 20, 0, 0),
				0, 0));
		rightPanel.add(tDate, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 20, 15, 15),
				0, 0));
		rightPanel.add(description, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 20, 0, 0),
				0, 0));

		// Only the description scroll pane has a vertical weight of 1.0 and fills BOTH, so it
		// takes all the spare height while the other rows keep their natural size.
		rightPanel.add(descriptionScroll, new GridBagConstraints(0, 5, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(6, 20, 40, 15),
				0, 0));

		return rightPanel;

	}

	/**
	 * Reads path, name and default flag from the selected row, shows a wait cursor while the
	 * editor is built, and opens the edit dialog only if the editor reports no error string. The
	 * result comes back later through closeEditor.
	 */
	public void editProfile() {
		
		final int index = profilesList.getSelectedRow();
		if (index < 0) {
			// there is no selected item
			return;
		}
		String fullPath = ((ProfileProperties) profiles.elementAt(index)).getFullPath();
		String extName = ((ProfileProperties) profiles.elementAt(index)).getProfileName();
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		boolean loc=(((ProfileProperties)profiles.elementAt(index)).isDefault());
		// The selected row's isDefault value is passed to the editor as its fourth argument.
		pE = new PreflightEditor(bc, fullPath, utils, loc, true);
		this.setCursor(Cursor.getDefaultCursor());
		if (pE.getErrorString() != null) {
			BOptionPane.showMessageDialog(null, pE.getErrorString(),
					"Error", BOptionPane.ERROR_MESSAGE);
		} else {
			pE.setListener(thisObj);
			dialog = new BModalDialog(BAAUtils.getFrame(), "Edit: " + extName, pE, null);
			dialog.setResizable(true);
			dialog.pack();
			dialog.setLocationRelativeTo(BAAUtils.getFrame());
			dialog.show();
		}

	}

	/**
	 * Builds a scrolled table with the buttons underneath. Listeners are attached here, and the
	 * icon and size setup follows in initializeButton.
	 */
	private JPanel initLeftPanel() {
		JPanel leftPanel = new JPanel();
		leftPanel.setLayout(new BorderLayout());

		JScrollPane jsp = new JScrollPane(profilesList);

		jsp.setViewportBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
		jsp.setBackground(profilesList.getBackground());
		jsp.getViewport().setBackground(profilesList.getBackground());
		jsp.setBounds(new Rectangle(16, 16, 175, 430));

		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));

		leftPanel.setMaximumSize(new Dimension(197, 430));
		leftPanel.setMinimumSize(new Dimension(197, 430));
		leftPanel.setPreferredSize(new Dimension(197, 430));
		leftPanel.setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);

		editButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editProfile();
			}
		});
		deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteProfile();
			}
		});
		newButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				newProfileEditor();
			}
		});
		renameButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				renameProfile();
			}
		});
		exportButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The export button passes 1 and the import button passes 0; doImportExport
				// branches on this value.
				doImportExport(1);
			}
		});


		importButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doImportExport(0);
			}
		});

		initializeButton(newButton, II_NEW, II_NEWP, "Create new profile");
		initializeButton(editButton, II_EDIT, II_EDITP, "Edit profile");
		initializeButton(deleteButton, II_DELETE, II_DELETEP, "Remove profile");
		initializeButton(renameButton, II_RENAME, II_RENAMEP, "Rename profile");
		initializeButton(exportButton, II_EXPORT, II_EXPORTP, "Export profile");
		initializeButton(importButton, II_IMPORT, II_IMPORTP, "Import profile");

		buttonsPanel.add(newButton);
		buttonsPanel.add(renameButton);
		buttonsPanel.add(editButton);
		buttonsPanel.add(exportButton);
		buttonsPanel.add(importButton);
		// The glue takes the free width, which pushes the delete button to the right edge of the
		// row.
		buttonsPanel.add(Box.createGlue());
		buttonsPanel.add(deleteButton);

		buttonsPanel.setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
		buttonsPanel.setOpaque(false);

		this.setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
		buttonsPanel.setBorder(BorderFactory.createEmptyBorder(6, 0, 0, 0));
		leftPanel.add(jsp, BorderLayout.CENTER);
		leftPanel.add(buttonsPanel, BorderLayout.SOUTH);

		leftPanel.setBorder(new EmptyBorder(16, 16, 16, 16));

		return leftPanel;

	}

	/**
	 * Asks for confirmation, then hands the row to deleteProfile(int), which does the server work.
	 */
	public void deleteProfile() {

		int index = profilesList.getSelectedRow();
		if (index < 0) {
			// there is no selected item
			return;
		}
		int answer = BOptionPane.showConfirmDialog(null, "Are you sure you want to delete "
				+ ((ProfileProperties) profiles.elementAt(index)).getProfileName() + "?",
				"Delete Profile", BOptionPane.OK_CANCEL_OPTION);
		// OK is the confirming choice of the dialog. Any other answer leaves the profile untouched.
		if (answer == BOptionPane.OK_OPTION) {
			deleteProfile(index);
		}
	}

	/**
	 * Tries "Copy of X" first, then "Copy (2) of X", "Copy (3) of X" and so on. If "Copy of X" and
	 * "Copy (2) of X" already exist, the result is "Copy (3) of X". The loop ends because profiles
	 * is finite.
	 */
	private String getDuplicateName(String str) {
		int found = 0;
		String compare = "Copy of " + str;
		for (int i = 0; i < profiles.size(); i++) {
			ProfileProperties pp = (ProfileProperties) profiles.elementAt(i);
			if (pp.getProfileName().equals(compare)) {
				found = 1;
				break;
			}
		}
		if (found == 0) {
			return compare;
		}
		int cNumber = 2;
		while (true) {
			found = 0;
			compare = "Copy (" + cNumber + ") of " + str;
			for (int i = 0; i < profiles.size(); i++) {
				ProfileProperties pp = (ProfileProperties) profiles.elementAt(i);
				if (pp.getProfileName().equals(compare)) {
					found = 1;
					break;
				}
			}
			if (found == 0) {
				return compare;
			}

			cNumber++;

		}
	}

	/**
	 * Records the current name, sets isEdit on the table and asks it to edit that row; the typed
	 * name is then handled by renameProfile(String).
	 */
	public void renameProfile() {
		int index = profilesList.getSelectedRow();
		if (index < 0) {
			// there is no selected item
			return;
		}
		oldProfileName = ((ProfileProperties) profiles.elementAt(index)).getProfileName();

		profilesList.isEdit=true;
		profilesList.renameProfile(index);

	}

	/**
	 * actionType 1 needs a selected row; actionType 0 does not. Type 0 lets the user pick files
	 * only and passes the chosen file to exportFile, which copies it into profilesPath. Type 1
	 * lets the user pick folders only and passes the chosen folder to importFile, which copies the
	 * selected profile into it.
	 */
	public void doImportExport(int actionType) {
		
		if (actionType == 1) {
			int index = profilesList.getSelectedRow();
			if (index < 0) {
				// there is no selected item
				return;
			}
		}
		m_fch = new BFileChooser();

		m_fch.setConnector(utils.getConnector());
		m_fch.setHostDisplayMode(BFileChooser.SERVER_LOCAL_MODE);
		if (actionType == 0) {
			m_fch.setFileSelectionMode(JFileChooser.FILES_ONLY);
			m_fch.setDialogTitle("Import Profile");
		} else {
			m_fch.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			m_fch.setDialogTitle("Export Profile");
		}
		m_fch.setNewFolderButtonIsShown(true);
		int returnVal = m_fch.showDialog(this, null);

		// Only an approved chooser goes on. The local/remote split then decides
		// between FTP transfer and a server-side copy.
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			// If the chooser's current host equals the local host, the isLocal flag is true and
			// the copy uses FTP; otherwise the server copies the file itself.
			if (m_fch.getLocalHostName().equals(m_fch.getCurrentHostName())) {
				// Local
				if (actionType == 0) {
					exportFile(m_fch.getSelectedFile().getPath(), m_fch.getSelectedFile()
							.getName(), true);
				} else {
					importFile(m_fch.getSelectedFile().getPath(), true);
				}
			} else {
				// Remote
				if (actionType == 0) {
					exportFile(m_fch.getSelectedFile().getPath(), m_fch.getSelectedFile()
							.getName(), false);
				} else {
					importFile(m_fch.getSelectedFile().getPath(), false);
				}
			}
		}
	}

	/**
	 * Copies the file at fullPath into profilesPath under fileName, asking first if that name
	 * already exists there. Afterwards the new file is read back with getProfileInfo, added to
	 * profiles and the table is re-sorted.
	 */
	private void exportFile(String fullPath, String fileName, boolean isLocal) {
		if (!isLocal) {

			try {
				if (utils.getBCenter().getRemoteFileSystemAdapter().exists(
						new StringBuffer().append(profilesPath).append(fileName).toString())) {
					int answer = BOptionPane
							.showConfirmDialog(
									null,
									"This folder already contains a file named '"
											+ fileName
											+ "'\n Would you like to replace the existing file?",
									"Import file", BOptionPane.OK_CANCEL_OPTION);
					if (answer != BOptionPane.OK_OPTION) {
						return;
					}
				}

				// Splits the path at the last '/'. A path with no '/' makes the second substring
				// throw, and the catch turns that into an early return.
				String fN1 = fullPath.substring(fullPath.lastIndexOf('/') + 1, fullPath
						.length());
				String path = fullPath.substring(0, fullPath.lastIndexOf('/'));
				list.currentOperation = 1;
				// checkFileName is called twice, and profileName is read right after each call, so
				// the source and the target each get their own escaped name.
				checkFileName(fN1);
				list.setListProperties("CURRENT_PROFILE_FULL_PATH", path + "/" + profileName);
				checkFileName(fileName);
				list.setListProperties("CURRENT_PROFILE_NEW_NAME", profilesPath + profileName); // new
				// name
				// on
				// server
				list = (PreflightEditorRCDataObject) bc.execute(list, "BAppServer");
			} catch (Exception e1) {
				e1.printStackTrace();
				return;
			}

		} else {
			try {
				BFtpClient ftp = new BFtpClient(utils.getConnector().getHostName(), utils
						.getFtpUser(), utils.getFtpPassword());

				if (utils.getBCenter().getRemoteFileSystemAdapter().exists(
						profilesPath + fileName)) {
					int answer = BOptionPane
							.showConfirmDialog(
									null,
									"This folder already contains a file named '"
											+ fileName
											+ "'\n Would you like to replace the existing file?",
									"Import file", BOptionPane.OK_CANCEL_OPTION);
					if (answer != BOptionPane.OK_OPTION) {
						return;
					}
				}
				// Uploads the local file over FTP, then sends a SITE CHMOD 666 for the uploaded
				// file.
				ftp.sendFile(fullPath, profilesPath + fileName);
				ftp.execCommand(new StringBuffer().append("SITE CHMOD 666 ").append(
						profilesPath).append(fileName).toString());
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		ProfileProperties pp = getProfileInfo(profilesPath + fileName);

		// getProfileInfo can return null, so only a non-null entry is added to profiles.
		if (pp != null) {
			profiles.add(pp);
		}

		profilesList.sort();
		profilesList.revalidate();
		profilesList.repaint();
	}

	/**
	 * Operation 1 with an empty new name asks the server about one profile. The reply uses the
	 * same indexed keys as the full listing, and only index 0 is read. Returns null when no path
	 * comes back. This call overwrites the shared list object.
	 */
	private ProfileProperties getProfileInfo(String pName) {

		list.profileList.setProperty("CURRENT_PROFILE_FULL_PATH", pName);
		list.setListProperties("CURRENT_PROFILE_NEW_NAME", "");
		list.currentOperation = 1;
		try {
			list = (PreflightEditorRCDataObject) bc.execute(list, "BAppServer");
		} catch (Exception e) {
			e.printStackTrace();
		}
		int i = 0;
		String path = list.profileList.getProperty(new StringBuffer().append(
				"ProfilesFullPath_").append(i).toString());
		String author = list.profileList.getProperty(new StringBuffer().append(
				"ProfilesAuthor_").append(i).toString());
		String description = list.profileList.getProperty(new StringBuffer().append(
				"ProfilesDescription_").append(i).toString());
		String date = list.profileList.getProperty(new StringBuffer().append("ModifiedTime_")
				.append(i).toString());
		String isDefault = list.profileList.getProperty(new StringBuffer().append("IsDefault_").append(i).toString());
		if (path != null) {
			ProfileProperties pp = new ProfileProperties(path, author, description, date);
			pp.setDefault(isDefault);
			return pp;
		}
		return null;
	}

	/**
	 * Copies the selected profile out to the folder fullPath. The server-side branch uses the
	 * escaped name for both paths. The FTP branch downloads currentPath + name with the unescaped
	 * name into the local folder, joined with the platform separator. profiles is not changed.
	 */
	private void importFile(String fullPath, boolean isLocal) {
		int index = profilesList.getSelectedRow();
		// index comes straight from the selection; this method does not check it.
		String currentPath = (((ProfileProperties) (profiles.elementAt(index)))
				.getBasePath());
		String name = (((ProfileProperties) profiles.elementAt(index)).getProfileName());
		checkFileName(name);
		if (!isLocal) {
			try {
				if (utils.getBCenter().getRemoteFileSystemAdapter().exists(
						fullPath
								+ "/"
								+ ((ProfileProperties) profiles.elementAt(index))
										.getProfileName())) {
					int answer = BOptionPane
							.showConfirmDialog(
									null,
									"This folder already contains a file named '"
											+ ((ProfileProperties) profiles.elementAt(index))
													.getProfileName()
											+ "'\n Would you like to replace the existing file?",
									"Export file", BOptionPane.OK_CANCEL_OPTION);
					if (answer != BOptionPane.OK_OPTION) {
						return;
					}
				}
				list.currentOperation = 1;
				list.setListProperties("CURRENT_PROFILE_FULL_PATH", currentPath
						+ profileName);
				list.setListProperties("CURRENT_PROFILE_NEW_NAME", fullPath + "/"
						+ profileName); // new name on server
				list = (PreflightEditorRCDataObject) bc.execute(list, "BAppServer");
			} catch (Exception e1) {
				e1.printStackTrace();
				return;
			}
		} else {
			try {

				if (utils.getBCenter().getLocalFileSystemAdapter().exists(
						fullPath + BUtils.FILE_SEPARATOR + name)) {
					int answer = BOptionPane
							.showConfirmDialog(
									null,
									"This folder already contains a file named '"
											+ name
											+ "'\n Would you like to replace the existing file?",
									"Export file", BOptionPane.OK_CANCEL_OPTION);
					if (answer != BOptionPane.OK_OPTION) {
						return;
					}
				}

				BFtpClient ftp = new BFtpClient(utils.getConnector().getHostName(), utils
						.getFtpUser(), utils.getFtpPassword());
				ftp.receiveFile(currentPath + name, fullPath + BUtils.FILE_SEPARATOR + name,
						false);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
	}

	/**
	 * Makes an icon-only button: no border, no filled content area and no focus outline, with its
	 * size fixed to BUTTON_PREFFERED_SIZE.
	 */
	private void initializeButton(JButton button, ImageIcon icon, ImageIcon pressedIcon,
			String toolTip) {
		button.setIcon(icon);
		button.setPressedIcon(pressedIcon);
		button.setToolTipText(toolTip);
		button.setPreferredSize(BUTTON_PREFFERED_SIZE);
		button.setMinimumSize(BUTTON_PREFFERED_SIZE);
		button.setMaximumSize(BUTTON_PREFFERED_SIZE);
		button.setBorder(null);
		button.setFocusPainted(false);
		button.setContentAreaFilled(false);
	}

	protected void newProfileEditor() {
		newProfile("aaa");
	}

	/**
	 * action 0 only closes the dialog. action 2 adds the saved profile as a new entry. Any other
	 * non-zero action replaces the entry with the same file name. An editor error is shown, but
	 * the list update still runs.
	 */
	public void closeEditor(int action) {

		if (dialog != null)
			dialog.dispose();
		if (action != 0) {
			if (pE.getErrorString() != null) {
				BOptionPane.showMessageDialog(null, pE.getErrorString(),
						"Error", BOptionPane.ERROR_MESSAGE);
			}
			if (action == 2) {
				System.out.println("action 2 : " + pE.getProfileName());
				ProfileProperties pp = getProfileInfo(pE.getProfileName());
				if (pp != null) {
					profiles.add(pp);
				}
				profilesList.sort();
				profilesList.revalidate();
				profilesList.repaint();
			} else {
				System.out.println("else: " + pE.getProfileName());
				String fullName = pE.getProfileName();
				ProfileProperties pp = getProfileInfo(fullName);
				// Matches by file name only. For ".../Prof.prf" the text after the last '/' is
				// "Prof.prf", and the first entry with that name is removed before the refreshed
				// one is added.
				int ii = fullName.lastIndexOf('/');
				int i = checkExistingFile(fullName.substring(ii + 1, fullName.length()));
				if (i != -1) {
					profiles.removeElementAt(i);
				}
				if (pp != null) {
					profiles.add(pp);
				}
				profilesList.sort();
				profilesList.revalidate();
				profilesList.repaint();

			}
		}
	}

	/**
	 * Returns the first entry whose full path equals path exactly, or null.
	 */
	private ProfileProperties getPropertiesFromPath(String path) {
		for (int i = 0; i < profiles.size(); i++) {
			if (((ProfileProperties) profiles.elementAt(i)).getFullPath().equals(path)) {
				return (ProfileProperties) profiles.elementAt(i);
			}
		}

		return null;
	}

	/**
	 * Checks in order: null cancels; ".prf" is appended when missing, so "Night" becomes
	 * "Night.prf"; a name equal to the old one clears oldProfileName and stops; a name already in
	 * the list is rejected; an empty name or forbidden characters are rejected. Only then is
	 * operation 3 sent.
	 */
	public void renameProfile(String profile) {

		profileName = profile;
		if (profileName == null) {
			return;
		}
		if (!profileName.endsWith(".prf")) {
			profileName = profileName + ".prf";
		}
		if (oldProfileName != null) {
			if (profileName.equals(oldProfileName)) {
				oldProfileName = null;
				return;
			}
		}

		if (checkExistingFile(profileName) >= 0) {
			BOptionPane.showMessageDialog(null, "Profile with name "+profileName+" already exists",
						"Error", BOptionPane.ERROR_MESSAGE);
			return;
		}
		// When checkFileName returns 1, it has also replaced profileName with its escaped form.
		// For example "My Prof.prf" becomes "My\ Prof.prf". The server properties below use that
		// escaped value, while newFileName uses the unescaped name kept in plainName.
		String plainName = profileName;
		if (profileName.equals("") || checkFileName(profileName) == 0) {
			BOptionPane.showMessageDialog(null,
				"A filename cannot contain any of following characters: \\ / : * ? \" < > |", "Error",
				BOptionPane.ERROR_MESSAGE);
			return;
		}
		
		String newFileName;
		// Uses the current selection, so the row being renamed must still be the selected one.
		int index = profilesList.getSelectedRow();
		String basePath = ((ProfileProperties) profiles.elementAt(index)).getBasePath();
		String oldFileName = ((ProfileProperties) profiles.elementAt(index)).getProfileName();
		newFileName = basePath + plainName;
		try {
			list.currentOperation = 3;
			// The new name goes out escaped. The following checkFileName(oldFileName) replaces
			// profileName, so CURRENT_PROFILE_FULL_PATH receives the escaped old name.
			list.setListProperties("CURRENT_PROFILE_NEW_NAME", basePath + profileName);
			checkFileName(oldFileName);
			list.setListProperties("CURRENT_PROFILE_FULL_PATH", basePath + profileName);
			list = (PreflightEditorRCDataObject) bc.execute(list, "BAppServer");
		} catch (Exception e1) {
			e1.printStackTrace();
			return;
		}

		oldProfileName = null;
		((ProfileProperties) profiles.elementAt(index)).setFullPath(newFileName);
		profilesList.sort();
		profilesList.repaint();
	}

	public void newProfile(String pName) {

		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Passes an empty path, and true in the position where editProfile passes the row's
		// isDefault flag.
		pE = new PreflightEditor(bc, "", utils, true, true);
		this.setCursor(Cursor.getDefaultCursor());
		if (pE.getErrorString() != null) {
			BOptionPane.showMessageDialog(null, pE.getErrorString(),
					"Error", BOptionPane.ERROR_MESSAGE);
		} else {
			pE.setListener(thisObj);
			dialog = new BModalDialog(BAAUtils.getFrame(), "New Profile", pE, null);
			dialog.setResizable(true);
			dialog.pack();
			dialog.setLocationRelativeTo(BAAUtils.getFrame());
			dialog.show();
		}
	}

	/**
	 * Operation 2 deletes basePath plus the escaped name. The row leaves profiles only if the
	 * server call returns without an exception.
	 */
	public void deleteProfile(int row) {
		String basePath = ((ProfileProperties) profiles.elementAt(row)).getBasePath();
		String name = ((ProfileProperties) profiles.elementAt(row)).getProfileName();
		checkFileName(name);
		try {
			list.currentOperation = 2;
			list.profileList.setProperty("CURRENT_PROFILE_FULL_PATH", basePath + profileName);
			list = (PreflightEditorRCDataObject) bc.execute(list, "BAppServer");
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		profiles.removeElementAt(row);

		profilesList.sort();
		profilesList.repaint();

	}

	/**
	 * Read-only text areas with no border on the panel colour, used as multi-line value fields.
	 */
	private void setTextAreaProperties(JTextArea area) {
		area.setBackground(RCGUIConstraints.BACIS_PANEL_COLOR);
		area.setEditable(false);
		area.setBorder(null);
	}
}
