/*
 * Modal dialog that imports an ICC color profile under an emulation name through an
 * IProfileManagerBean. The browse button opens a file chooser and remembers its folder in the
 * bean. On approval it fills the path field, and it fills the name field from the file name.
 * Import checks the name and whether the file exists. It then checks whether an RGB profile is
 * allowed and whether the name is predefined or already taken, and finally hands the path, name
 * and RGB flag to the bean. The type given to the constructor decides whether RGB profiles are
 * refused as destination profiles.
 */
package com.obnetia.spire.resourcecenter.profilemanager;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.resourcecenter.application.ResourceCenterIDsDefs;
import com.obnetia.spire.resourcecenter.util.CommonDefs;
import com.obnetia.spire.resourcecenter.util.ResourceCenterUtils;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ImportDialog extends JDialog {

	private static ResourceBundle res = null;
	// Panel to hold all the components
	private JPanel m_basePanel = new JPanel();
	private JDialog m_parent = null;

	private BRoundButton m_ImportButton = new BRoundButton();
	private BRoundButton m_CloseButton = new BRoundButton();
	private static final String IMPORT;
	private static final String CANCEL;
	private STextField m_sourceProfileField = new STextField();
	private STextField m_EmulationNameField = new STextField();
	private SButton m_ICCProfileImportButton = new SButton();
	private static final String Default_Text;

	private static final String SOURCE_PROFILE_TITLE;
	private static final String EMULATION_NAME_TITLE;

	private IProfileManagerBean m_profileManagerBean = null;

	/**
	 * Kind of profile being imported; doOnImport compares it with
	 * IProfileManagerBean.DESTINATION_PROFILE_INDEX, and a match refuses RGB files.
	 */
	private int m_type = -1;

	/**
	 * Public so callers can reach the labels; both stay null until initBasePanel runs.
	 */
	public SLabel sourceProfileLabel = null;
	public SLabel emulationNameLabel = null;

	static {

		Locale locale = Locale.getDefault();
		res = ResourceBundle.getBundle(
				"com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", locale);
		IMPORT = res.getString("Import");
		CANCEL = res.getString("Cancel");
		Default_Text = res.getString("Select_ICC_Profile");
		SOURCE_PROFILE_TITLE = res.getString("Source_Profile_");
		EMULATION_NAME_TITLE = res.getString("Emulation_Name_");
	}

	public ImportDialog(int type, JDialog parent,
			IProfileManagerBean profileManagerBean) {
		// Modal to the parent. The parent must not be null, because initDialog reads its location
		// and size to centre the dialog.
		super(parent, true);
		m_type = type;
		m_profileManagerBean = profileManagerBean;

		m_parent = parent;

		initDialog();
		initBasePanel();
		setTestabilityIDs();

	}

	/**
	 * Initialize the dialog box
	 * 
	 */
	private void initDialog() {
		m_ICCProfileImportButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doOnICCProfileImport();
			}

		});

		m_CloseButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doOnCancel();
			}

		});

		m_ImportButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doOnImport();
			}

		});

		getContentPane().add(m_basePanel);

		m_ImportButton.setText(IMPORT);
		m_CloseButton.setText(CANCEL);

		BRoundButton buttons[] = { m_ImportButton, m_CloseButton };
		m_basePanel.setBackground(CommonDefs.ADD_BACKGROUND);
		m_basePanel.setLayout(new BorderLayout());

		setResizable(false);
		// Set before centring because the offset uses getSize; a 600x400 parent at (0,0) places
		// the dialog at ((600-355)/2, (400-165)/2) = (122,117).
		setSize(355, 165);
		// center the dialog
		Point p = m_parent.getLocation();
		Dimension d = m_parent.getSize();
		Dimension s = getSize();

		p.translate((d.width - s.width) / 2, (d.height - s.height) / 2);
		setLocation(p);

		JPanel buttonsPanel = ResourceCenterUtils.createButtonPanel(buttons,
				4);
		m_basePanel.add(buttonsPanel, BorderLayout.SOUTH);

	}

	/**
	 * Initialize the base panel
	 */
	private void initBasePanel() {
		m_ICCProfileImportButton.setText("...");
		JPanel basePanel = new JPanel();
		basePanel.setBackground(CommonDefs.BASE_BACKGROUND);
		// Null layout: the labels, fields and browse button are placed by absolute bounds in a
		// 355x130 area. The button sits at x=310, just right of the path field, which ends at
		// x=300.
		basePanel.setLayout(null);
		basePanel.setPreferredSize(new Dimension(355, 130));

		m_basePanel.add(basePanel, BorderLayout.CENTER);
		sourceProfileLabel = new SLabel();
		sourceProfileLabel.setText(SOURCE_PROFILE_TITLE);
		sourceProfileLabel.setBounds(20, 25, 120, 20);
		basePanel.add(sourceProfileLabel);

		m_sourceProfileField.setBounds(145, 25, 155, 20);
		// The path field starts with the localized prompt text; doOnImport treats whatever the
		// field holds as a path and stops without a message when no such file exists.
		m_sourceProfileField.setText(Default_Text);
		basePanel.add(m_sourceProfileField);
		m_ICCProfileImportButton.setBounds(310, 25, 25, 20);
		basePanel.add(m_ICCProfileImportButton);

		emulationNameLabel = new SLabel();
		emulationNameLabel.setText(EMULATION_NAME_TITLE);
		emulationNameLabel.setBounds(20, 55, 120, 20);
		basePanel.add(emulationNameLabel);
		m_EmulationNameField.setBounds(145, 55, 155, 20);
		basePanel.add(m_EmulationNameField);
	}

	/**
	 * Handle the ICC profile browse button
	 */
	private void doOnICCProfileImport() {
		SNFileChooser sFileBrowser = new SNFileChooser();
		sFileBrowser.setUseNativeFrame(true);
		sFileBrowser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		sFileBrowser.setAcceptAllFileFilterUsed(true);

		// Opens in the last remembered folder only when it still exists; otherwise the chooser
		// keeps its default folder.
		String lastImportPath = m_profileManagerBean.getLastImportPath();
		if (lastImportPath != null) {
			File f = new File(lastImportPath);
			if (f.exists()) {
				sFileBrowser.setCurrentDirectory(f);
			}

		}
		sFileBrowser.setApproveButtonText(res.getString("Select"));
		sFileBrowser.setFileTextFieldShow(false);
		int isImport = sFileBrowser.showOpenDialog(m_parent);

		// The folder is stored even when the user cancels, so the next browse opens where this one
		// ended.
		File currentDirectory = sFileBrowser.getCurrentDirectory();
		if (currentDirectory != null) {
			String path = currentDirectory.getPath();
			if (path != null) {
				m_profileManagerBean.storeLastImportPath(path);
			}
		}

		if (isImport == JFileChooser.APPROVE_OPTION) {
			File file = sFileBrowser.getSelectedFile();
			if (file != null) {
				// FILES_AND_DIRECTORIES lets a folder be approved, but that choice is ignored and
				// both fields stay unchanged.
				if (file.isDirectory()) {
					return;
				}
				String path = file.getPath();
				String fileName = file.getName();
				if (path != null && fileName != null) {
					m_sourceProfileField.setText(path);
					String icmExt = new String(".icm");
					String iccExt = new String(".icc");
					// Only a lower-case .icm or .icc suffix is cut, and only once: Coated.icc
					// becomes Coated, x.icc.icc becomes x.icc, and Coated.ICC stays as it is.
					if (fileName.endsWith(icmExt)) {
						int index = fileName.lastIndexOf(icmExt);
						fileName = fileName.substring(0, index);

					} else if (fileName.endsWith(iccExt)) {
						int index = fileName.lastIndexOf(iccExt);
						fileName = fileName.substring(0, index);
					}
					m_EmulationNameField.setText(fileName);
				}
			}
		}
	}

	/**
	 * Handle the import button
	 */

	private void doOnImport() {
		String emulataionName = m_EmulationNameField.getText();
		if (emulataionName == null) {
			return;
		}
		// Trimming makes a name of spaces count as empty, and the trimmed name is the one that is
		// checked and sent.
		emulataionName = emulataionName.trim();
		if (emulataionName.equals("")) {
			SOptionPane.showMessageDialog(m_parent, res
					.getString("Please_enter"), res.getString("Error"),
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		String path = m_sourceProfileField.getText();
		if (path == null) {
			return;
		}
		File file = new File(path);
		if (file == null || m_profileManagerBean == null) {
			return;
		}
		// A path that does not exist on disk ends the import without any message.
		if (!file.exists()) {
			return;
		}
		boolean isRGB = false;

		isRGB = m_profileManagerBean.isRGB(path);

		// An RGB profile is refused when the bean reports CSA as the current method or when this
		// dialog imports a destination profile. Unlike the other errors, this one also closes the
		// dialog.
		if ((isRGB && m_profileManagerBean.isCSACurrentMethod())
				|| (isRGB && m_type == IProfileManagerBean.DESTINATION_PROFILE_INDEX)) {
			SOptionPane.showMessageDialog(m_parent, res
					.getString("Error_in_Profile"), res.getString("Error"),
					JOptionPane.ERROR_MESSAGE);
			dispose();
			return;
		}
		// A predefined name is rejected and the dialog stays open, so the name can be changed.
		if (m_profileManagerBean.isPredefinedProfile(emulataionName)) {
			SOptionPane.showMessageDialog(m_parent, res
					.getString("Predefined_Profile"), this.getTitle(),
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// An existing name needs a Yes in the confirm dialog; any other answer returns before
		// anything is sent.
		if (m_profileManagerBean.isProfileExist(emulataionName)) {
			int i = SOptionPane.showConfirmDialog(m_parent, res
					.getString("Color_Emulation"), "",
					JOptionPane.YES_NO_OPTION);

			if (i != JOptionPane.YES_OPTION) {
				return;
			}
			// Both branches show a wait cursor and make the same call; the dialog is not closed
			// here.
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			m_profileManagerBean.sendImportICCProfile(isRGB, path,
					emulataionName);
		} else {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			m_profileManagerBean.sendImportICCProfile(isRGB, path,
					emulataionName);

		}

	}

	/**
	 * Handle the Cancel button
	 */
	private void doOnCancel() {
		dispose();
	}

	private void setTestabilityIDs() {
		setName(ResourceCenterIDsDefs.pmImportDialog.getID());
		m_sourceProfileField
				.setName(ResourceCenterIDsDefs.pmImportDialogProfileTextField
						.getID());
		m_EmulationNameField
				.setName(ResourceCenterIDsDefs.pmImportDialogNameTextField
						.getID());
		m_ICCProfileImportButton
				.setName(ResourceCenterIDsDefs.pmImportDialogOpenFileChooserButton
						.getID());
		m_ImportButton.setName(ResourceCenterIDsDefs.pmImportDialogImportButton
				.getID());
		m_CloseButton.setName(ResourceCenterIDsDefs.pmImportDialogCancelButton
				.getID());

	}

	/**
	 * Standalone launcher: it applies the UI look and ignores any failure, then shows a
	 * destination-type dialog over a bare 400x400 dialog with no bean.
	 */
	public static void main(String args[]) {
		try {
			SUI.setUI();

		} catch (Exception e) {

		}
		JDialog dialog = new JDialog();
		dialog.setBounds(50, 50, 400, 400);
		ImportDialog importDialog = new ImportDialog(1, dialog, null);
		importDialog.setVisible(true);

	}
}
