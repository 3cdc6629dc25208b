/*
 * A Swing panel for choosing a hot-folder path and an include-subfolders flag. The browse button
 * feeds setPath, which validates the path against the remote file system in confirmPath and loads
 * that folder's data into the parent setup panel. It then either adopts the path in black, hands
 * it to the parent, or shows it in red as unconfirmed. Whenever a "HotFolders" workflow resource
 * control exists, the shown path is locked through it and unlocked when replaced or on close. Path
 * and checkbox changes are announced as property change events under the two property names below.
 */
package com.obnetia.brisque.javaFE.hfsetup;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BPathButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BCmdHFData;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.BrisqueFile;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceControl;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceManager;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

final class BFolderPanel extends JPanel {

    public static final String FOLDER_PATH_CHANGED_PROPERTY = "FolderPathChangedProperty";
    public static final String INCLUDES_SUBFOLDERS_CHANGED_PROPERTY = "IncludesSubFoldersChangedProperty";


    /**
     * Opens a directory chooser at the current path text and passes an approved choice to setPath.
     */
    static class LaunchFileChooserAction extends AbstractAction {

        private final BFolderPanel folderPanel;

        public LaunchFileChooserAction(BFolderPanel folderPanel) {
            super("...");
            this.folderPanel = folderPanel;
            putValue(SHORT_DESCRIPTION, "Browse to destination");
        }

        public void actionPerformed(ActionEvent e) {
            File f = new BrisqueFile(folderPanel.pathTextField.getText(), true);
            // The chooser is built on the first click and reused afterwards; it uses the
            // application's remote connector and allows directories only.
            if (folderPanel.m_fc == null) {
                folderPanel.m_fc = new BFileChooser();
                folderPanel.m_fc.setConnector(folderPanel.m_bCenter.getConnector());
                folderPanel.m_fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            }
            folderPanel.m_fc.setSelectedFile(f);
            int retVal = folderPanel.m_fc.showSelectPathDialog(folderPanel.m_parentPanel);
            if (retVal == JFileChooser.APPROVE_OPTION) {
                folderPanel.setPath(folderPanel.m_fc.getSelectedFile());
            }
        }
    }


    private BLabel pathLabel = new BLabel();
    /**
     * Package-visible because the nested action and getPath read it; it holds the only copy of the
     * current path.
     */
    BTextField pathTextField = new BTextField();
    private BPathButton pathButton = new BPathButton(new LaunchFileChooserAction(this));
    private BCheckBox cbISF = new BCheckBox();

    private BCenter m_bCenter;
    private BApplication m_bApp;
    private BHFSetupPanel m_parentPanel;
    private BFileChooser m_fc;
    private static final String OVERRIDE_TEXT = "You are about to load Hot Folder. All the current information will be lost!";
    private static final String OVERRIDE_TITLE = "Confirm Override operation";
    /**
     * Sorted in the constructor because confirmPath looks entries up with Arrays.binarySearch,
     * which needs sorted input.
     */
    private String[] m_illegalTypes;
    /**
     * Cached verdict of confirmPath for m_lastConfirmedPath, so repeating the same path skips the
     * remote directory reads.
     */
    private boolean lastConfirmed;
    /**
     * True only while the shown path has been confirmed; isPanelValid depends on it.
     */
    private boolean has_folder_set = false;

    private String m_lastConfirmedPath;


    public BFolderPanel(BHFSetupPanel panel, BApplication bapp, BCenter bc) {
        super(new GridBagLayout());
        m_bCenter = bc;
        m_bApp = bapp;
        m_parentPanel = panel;
        m_illegalTypes = new String[] {
                                "job_impo",
                                "layout_impo",
                                "page_impo",
                                "job",
                                "job_pack",
                                "layout_pack",
                                "page_pack",
                                "page" };
        Arrays.sort(m_illegalTypes);
        // Failures while building the components are only printed, so the panel can be left partly
        // set up.
        try {
            bInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With a lock control present, the new path is locked first, then the old one is released,
     * then the text changes; if the path is already locked or locking fails, the text stays as it
     * was and only a message is printed. Without a control the path is applied without locking.
     */
    private void setPathText(String path, boolean fireEvent) {
    	BWorkflowResourceControl rc = BWorkflowResourceManager.getWorkflowRC("HotFolders");
    	if (rc != null) {
    		// check if we can lock the folder.
    		if (!rc.isLocked(path) && rc.lockResource(path)) {
                 releaseCurrentPath();
                 updatePath(path, fireEvent);
             } else {
                 System.err.println(path + " is already locked or failed to lock it!");
             }
    	} else {
    		updatePath(path, fireEvent);
    	}
    }

	private void updatePath(String path, boolean fireEvent) {
		String oldPath = pathTextField.getText();
		pathTextField.setText(path);
		// The parent's buttons are refreshed after the text changes and before listeners are told.
		m_parentPanel.updateButtonsDisplay();
		if(fireEvent)
		    firePropertyChange(BFolderPanel.FOLDER_PATH_CHANGED_PROPERTY, oldPath, path);
	}

    void setConfirmedPath(String path, boolean fireEvent) {
        has_folder_set = true;
        pathTextField.setForeground(Color.black);
        setPathText(path, fireEvent);
    }

	/**
	 * Releases the lock before nulling fields, because releaseCurrentPath reads the text field;
	 * after close the panel cannot be used again.
	 */
	public synchronized void close() {
        releaseCurrentPath();
        has_folder_set = false;
		m_bCenter = null;
        m_bApp = null;
        m_parentPanel = null;
        m_illegalTypes = null;
        m_lastConfirmedPath = null;
        pathLabel = null;
        pathTextField = null;
        pathButton = null;
        cbISF = null;
        m_fc = null;
        removeAll();
	}

	private void releaseCurrentPath() {
    	String path = getPath();
    	// Empty or blank text, such as the initial state, is never passed to unlockResource.
    	if (path != null && path.trim().length() > 0) {
    		BWorkflowResourceControl rc = BWorkflowResourceManager.getWorkflowRC("HotFolders");
    		if (rc != null && !rc.unlockResource(path))
                 System.err.println("Failed to unlock " + path);
    	}
    }

    /**
     * Valid only when a confirmed path was set and the text field is not empty.
     */
    public boolean isPanelValid() {

        boolean pathNotEmpty = false;
        if(has_folder_set) {
            String path = pathTextField.getText();
            pathNotEmpty = path != null && path.length() > 0 ;
        }
        return has_folder_set && pathNotEmpty;
    }

    /**
     * Marks the path invalid and shows it in red, but setPathText still locks it like a confirmed
     * one.
     */
    void setUnconfirmedPath(String path, boolean fireEvent) {
        has_folder_set = false;
        pathTextField.setForeground(Color.red);
        setPathText(path, fireEvent);
    }



    void setPath(File dir) {
        setPath(dir.getAbsolutePath());
    }

    void setPath(String path) {
        // A null path or the same path as shown is ignored, so choosing the current folder again
        // does nothing.
        if(path==null || path.equals(getPath()))
            return;
        if(confirmPath(path)) {
            try {
                // The previous data is read before loading so the code can tell whether the old
                // folder was a hot folder.
                BCmdHFData prev_cmd = m_parentPanel.getloadedHotFolderData();
                m_parentPanel.loadHotFolderData(path);
                BCmdHFData cmd = m_parentPanel.getloadedHotFolderData();
                // Loading an existing hot folder over unsaved edits asks first; on OK the edits
                // are cancelled, the parent handles the change and the dirty flag is cleared, and
                // on Cancel nothing else happens.
                if(cmd.isHotFolder() && m_parentPanel.isDirty) {
							int rv = BOptionPane.showConfirmDialog(
									null,
									OVERRIDE_TEXT,
									OVERRIDE_TITLE,
									JOptionPane.OK_CANCEL_OPTION,
									JOptionPane.WARNING_MESSAGE);
							if (rv == JOptionPane.OK_OPTION) {
                                m_parentPanel.cancelEditedTemplates();
                                m_parentPanel.doFolderPathChanged(null);
                                m_parentPanel.setDirty(false);
							} else {
                              // leave the hot folder path unchanged!
                           }
               } else {
                   // An existing hot folder without pending edits goes straight to the parent; a
                   // plain folder is adopted here without an event, and printers are reset if the
                   // previous folder was a hot folder.
                   if(cmd.isHotFolder()) {
                       m_parentPanel.doFolderPathChanged(null);
                   } else {
                       setConfirmedPath(path, false); // set the path before creating the new dialog.
                       if(prev_cmd != null && prev_cmd.isHotFolder())
                           m_parentPanel.resetPrinters();
                   }
                   // Dirty becomes true for a plain folder, which starts a new setup, and false
                   // for a loaded hot folder.
                   m_parentPanel.setDirty(!cmd.isHotFolder());
               }
            } catch(Exception ex) {
                ex.printStackTrace();
                BOptionPane.showMessageDialog(
                        null,
                        "Failed loading "+path+" information. Empty Dialog will be opened",
                        "Hot Folder Setup Error",
                        JOptionPane.ERROR_MESSAGE);
            }
        } else {
            // A path that fails validation is still shown, in red, and the change event is fired.
            setUnconfirmedPath(path, true);
        }
    }

    /**
     * Checks the constraints of what a hotfolder path must be.
     * Must be a directory, not a mounted folder,
     * not a job or pack folder.
     */
	protected boolean confirmPath(String path) {
		// Returns false for the path already shown before looking at the cache.
		if (path == null || path.equals(getPath()))
			return false;
		if (path.equals(m_lastConfirmedPath))
			return lastConfirmed;
		// The cache key is set before validation, so a failure or exception is also cached as
		// false for this path.
		m_lastConfirmedPath = path;

		pathTextField.setToolTipText(null);
		// Only paths under /dataVolumes can pass; any other path falls through to the failure at
		// the end.
		if (path.startsWith("/dataVolumes")) {
			try {
				String[] pathArray = BUtils.stringToArray(path, "/", false);
				int depth = pathArray.length;
				// The code treats element 1 as the name directly under /dataVolumes; a depth below
				// 2 is taken as the root and accepted.
				if (depth < 2) {
					lastConfirmed = true;
					return true; // its the root directory.
				}
				String folderName = pathArray[1];
				DirEntry[] files = m_bCenter.getRemoteFileSystemAdapter()
						.readDir("/dataVolumes");
				// A null listing is treated as empty, which leads to rejection later.
				int length = files != null ? files.length : 0;
				for (int i = 0; i < length; i++) {
					if (files[i].getName().equals(folderName)) {
						if ("volume_mount".equals(files[i].getType())) {
							BHFSetupDialog.appLog.info("Cannot accept mounted volume.");
							pathTextField.setToolTipText("Cannot accept mounted volume.");
							lastConfirmed = false;
					        return lastConfirmed;
				        }
						// For a path like "/dataVolumes/Disk1" (depth 2), the entry only needs to
						// exist and not be a mounted volume.
						if (depth == 2) {
							lastConfirmed = true;
							return true; // its a root level mounted physical disk folder
						} else {
							// go to the parent directory and check the type
							break;
						}
					}
				}
				// For deeper paths, and when the top-level name is not found, the last element is
				// looked up in its parent's listing.
				folderName = pathArray[depth - 1];
				String parentPath = BFileUtils.extractFolderName(path, '/');
				BHFSetupDialog.appLog.info("checking directory " + parentPath);
				files = m_bCenter.getRemoteFileSystemAdapter().readDir(parentPath);

				length = files != null ? files.length : 0;
				for (int i = 0; i < length; i++) {
					if (files[i].getName().equals(folderName)) {
						if (!files[i].isDirectory()) {
							lastConfirmed = false;
							pathTextField.setToolTipText("Cannot accept Files.");
							return lastConfirmed;
						} else {
							// For example, an entry of type "job_pack" is found in the list and
							// rejected; types not in the list are accepted.
							lastConfirmed = Arrays.binarySearch(m_illegalTypes, files[i].getType()) < 0;
					        if(!lastConfirmed)
					            pathTextField.setToolTipText("Cannot accept this type as a Hot Folder.");
					        return lastConfirmed;
						}

					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// Reached when the path is outside /dataVolumes, the entry is not listed, or an exception
		// occurred.
		lastConfirmed = false;
		pathTextField.setToolTipText("Failed to validate.");

		return false;
	}

    /**
     *
     * @return the current path in the textfield.
     */
    String getPath() {
        return pathTextField.getText();
    }

    void setIncludesSubFolders(boolean includesSubFolders) {
        cbISF.setSelected(includesSubFolders);
    }

    void setIncludesSubFoldersEnabled(boolean b) {
        cbISF.setEnabled(b);
    }

    boolean isIncludesSubFoldersEnabled() {
        return cbISF.isEnabled();
    }

    /**
     * The flag only counts when the checkbox is enabled, so a selected but disabled box yields
     * false.
     */
    boolean getIncludesSubFolders() {
        return cbISF.isEnabled() && cbISF.isSelected();
    }

    private void bInit() throws Exception {
        //Actions
        pathLabel.setLabelFor(pathTextField);
        pathLabel.setText("Path:");
        // Not editable, so the path changes only through the chooser and the setters.
        pathTextField.setEditable(false);
        cbISF.setText("Include Sub Folders");
        // forward events
        cbISF.addItemListener(new ForwardCheckBoxAction());

        //Layout
        add(
            pathLabel,
            new GridBagConstraints(
                0,
                0,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                new Insets(0, 0, 0, 4),
                1,
                1));
        // The text field alone takes the extra width (weightx 1.0), between the label in column 0
        // and the button in column 2; the checkbox sits below it in row 1.
        add(
            pathTextField,
            new GridBagConstraints(
                1,
                0,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0),
                1,
                1));
        add(
            pathButton,
            new GridBagConstraints(
                2,
                0,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.NONE,
                new Insets(0, 4, 0, 0),
                0,
                0));
        add(
            cbISF,
            new GridBagConstraints(
                1,
                1,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                new Insets(3, 0, 0, 0),
                1,
                1));
    }

    /**
     * The panel offers no drag sources.
     */
    public Vector getDnDSources() {
        return null;
    }

    /**
     * The path field is the only drop target.
     */
    public Vector getDnDTargets() {
        Vector rv = new Vector(1);
        rv.add(pathTextField);
        return rv;
    }

    /**
     * Clears only the checkbox; the path and its lock are kept.
     */
    void reset() {
        cbISF.setSelected(false);
    }

    class ForwardCheckBoxAction implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            boolean state = cbISF.isSelected();
            // The old value is passed as the opposite of the new one, so listeners always receive
            // a real change.
            firePropertyChange(BFolderPanel.INCLUDES_SUBFOLDERS_CHANGED_PROPERTY, !state, state);
        }
    }

}
