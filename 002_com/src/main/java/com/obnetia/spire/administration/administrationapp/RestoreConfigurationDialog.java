/*
 * Shows a dialog that lets the user pick which parts of a configuration to restore. It is modal
 * when built with an owner. The choices are not hard-coded: a properties table, loaded once for
 * the class, supplies one checkbox per key. Each key's value gives the checkbox's row, the
 * resource bundle gives its label, and a WARNING_MSG key turns on a red warning block. Each show()
 * unchecks every box and centers the dialog on its owner. OK copies each box's state into a
 * key-to-Boolean table and hides the dialog, after which the caller reads isOKSelected and
 * getSelectedValues.
 */
package com.obnetia.spire.administration.administrationapp;

import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class RestoreConfigurationDialog extends JDialog {

	JPanel mainJPanel = new JPanel();
	JPanel applayJPanel = new JPanel();
	JPanel applayMainJPanel = new JPanel();
	JPanel buttonJPanel = new JPanel();
	JPanel applayEmptyJPanel = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
	JTextArea messageJTextArea = new JTextArea();
	BRoundButton cancelButton = new BRoundButton();
	BRoundButton okButton = new BRoundButton();

	SLabel warningSLabel = new SLabel();
	SLabel titleSLabel = new SLabel();
	JPanel titleJPanel = new JPanel();
	JPanel messageJPanel = new JPanel();
	JPanel selectionJPanel = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	private Window m_owner = null;
	/**
	 * Replaced by an empty table on every show and filled only when OK is pressed, so after Cancel
	 * it is empty and before the first show it is null.
	 */
	private java.util.Hashtable m_selectedValuesHash = null;
	private boolean m_ok = false;
	/**
	 * Static, so every instance shares it, and filled once by the static block below; each key
	 * other than WARNING_MSG becomes a checkbox whose value is read as its 1-based row.
	 */
	private static Properties m_properties = new Properties();
	public static final String PROPERTY_FILE_NAME = "Resources/AdministrationResources/RestoreConfigurationProperties.txt";
	public static final String WARNING_MSG_PROPERTY = "WARNING_MSG";
	/**
	 * Maps each created checkbox to the property key it came from; its size sets the dialog
	 * height, and it is walked both to reset the boxes and to read the choices.
	 */
	private java.util.Hashtable m_selctionHash = new java.util.Hashtable();

	static {
		// If loading throws, the exception is dropped and dialogs are built from whatever the
		// table holds, which may mean no checkboxes at all.
		try {
			BAAUtils.loadProperties(m_properties, PROPERTY_FILE_NAME);
		} catch (Exception ex) {
		}
	}

	/**
	 * Resource Bundle containing DisplayStrings for text and names.
	 */
	private ResourceBundle m_resourceBundle;

	/**
	 * The implicit no-argument JDialog constructor gives a modeless dialog and m_owner stays null,
	 * so show returns at once and setDialogLocation leaves the position alone.
	 */
	public RestoreConfigurationDialog(ResourceBundle resourceBundle) {
		m_resourceBundle = resourceBundle;
		init();
	}

	public RestoreConfigurationDialog(Frame owner, ResourceBundle resourceBundle) {
		// Passing true makes the dialog modal, so show blocks the caller until OK or Cancel hides
		// it.
		super(owner, true);
		m_owner = owner;
		m_resourceBundle = resourceBundle;
		init();
	}

	public RestoreConfigurationDialog(Dialog owner, ResourceBundle resourceBundle) {
		super(owner, true);
		m_owner = owner;
		m_resourceBundle = resourceBundle;
		init();
	}

	public void show() {
		// Resetting first keeps results from an earlier showing from carrying over; centering runs
		// here, after init, so it uses the final size set by initGUISizes.
		clear();
		setDialogLocation();
		super.show();
	}

	public Hashtable getSelectedValues() {
		return m_selectedValuesHash;
	}

	public boolean isOKSelected() {
		return m_ok;
	}

	private void init() {
		// Order matters: initGUI overrides colors set in jbInit, and initGUISizes must follow
		// initGUISelectionOptions because it counts the created checkboxes and reads whether the
		// warning panel became visible. If a step throws, the later steps are skipped and only a
		// stack trace is printed.
		try {
			jbInit();
			setTestabilityIDs();
			initGUI();
			initGUISelectionOptions();
			initGUISizes();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void initGUI() {
		this.mainJPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
		this.titleJPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
		this.messageJPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
		this.selectionJPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
		this.applayJPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
		this.applayMainJPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
		this.buttonJPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
		this.applayEmptyJPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);

		// Each key must be in the bundle; getString throws otherwise, and init then skips the
		// remaining setup steps.
		this.setTitle(m_resourceBundle.getString("Restore_Configuration"));
		this.messageJTextArea.setText(m_resourceBundle.getString("restore_restart"));
		this.okButton.setText((m_resourceBundle.getString("OK")));
		this.cancelButton.setText((m_resourceBundle.getString("Cancel")));
		this.warningSLabel.setText((m_resourceBundle.getString("Warning_")));
		this.titleSLabel.setText((m_resourceBundle.getString("Select_Restore")));
	}

	private void initGUISelectionOptions() {
		// Hidden by default and shown only when the properties contain the WARNING_MSG key, in
		// which case initGUISizes adds its height.
		this.messageJPanel.setVisible(false);
		// A non-numeric value or a key missing from the bundle throws and ends the loop for every
		// key not yet visited; checkboxes already put in m_selctionHash stay.
		try {
			java.util.Enumeration en = this.m_properties.propertyNames();
			while (en.hasMoreElements()) {
				String key = (String) en.nextElement();
				if (key.equals(WARNING_MSG_PROPERTY)) {
					this.messageJPanel.setVisible(true);
					continue;
				}
				SCheckBox sCheckBox = new SCheckBox();
				int number = Integer.parseInt(this.m_properties.getProperty(key));
				// Rows start at 1 and are 20 pixels apart, so value 1 gives y 0 and value 3 gives
				// y 40; two keys with the same number overlap.
				int y = ((number - 1) * 20);
				sCheckBox.setBounds(new Rectangle(20, y, 220, 20));
				this.selectionJPanel.add(sCheckBox, null);
				GUICtrlInfo tempCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
						GUICtrlInfo.CMP_RESOURCE_CENTER, "Restore" + key + "CheckBox");
				sCheckBox.setName(tempCheckBox.getID());
				String display = m_resourceBundle.getString(key);

				sCheckBox.setText(display);
				this.m_selctionHash.put(sCheckBox, key);
			}
		} catch (Exception ex) {
		}
	}

	private void initGUISizes() {
		// 20 pixels per checkbox plus 160, plus 110 for the warning panel; for example three
		// checkboxes with the warning give 3*20+160+110 = 330 pixels high at a fixed width of 250.
		int h = this.m_selctionHash.size() * 20 + 160;
		if (this.messageJPanel.isVisible())
			h = h + 110;
		this.setSize(250, h);
	}

	void selectionOptions_actionPerformed(ActionEvent e) {

	}

	private void clear() {
		m_ok = false;
		// A new table rather than clearing the old one, so a table returned by an earlier
		// getSelectedValues call is not changed.
		m_selectedValuesHash = new java.util.Hashtable();
		java.util.Enumeration en = this.m_selctionHash.keys();
		while (en.hasMoreElements()) {
			SCheckBox sCheckBox = (SCheckBox) en.nextElement();
			sCheckBox.setSelected(false);
		}
	}

	private void setDialogLocation() {
		if (m_owner != null) {
			Dimension thisSize = this.getSize();
			Dimension ownerSize = this.m_owner.getSize();
			Point ownerLoacation = this.m_owner.getLocation();

			// Half the size difference centers the dialog on the owner; an owner at (100, 50)
			// sized 800x600 and a 250x330 dialog give (375, 185). A negative x is set to 20 and a
			// negative y to 0.
			int dX = (ownerSize.width - thisSize.width) / 2;
			int dY = (ownerSize.height - thisSize.height) / 2;

			int x = ownerLoacation.x + dX;
			int y = ownerLoacation.y + dY;

			if (x < 0)
				x = 20;

			if (y < 0)
				y = 0;

			this.setLocation(x, y);
		}
	}

	void getGuiSettings() {
		java.util.Enumeration en = this.m_selctionHash.keys();
		while (en.hasMoreElements()) {
			SCheckBox sCheckBox = (SCheckBox) en.nextElement();
			// Stores one Boolean per checkbox, keyed by property key, whether or not the box is
			// selected.
			this.m_selectedValuesHash.put(this.m_selctionHash.get(sCheckBox), new Boolean(sCheckBox.isSelected()));
		}
	}

	void okButton_actionPerformed(ActionEvent e) {
		// m_ok is set and the values are gathered before hide, so a caller released from the modal
		// show sees both.
		m_ok = true;
		getGuiSettings();
		this.hide();
	}

	void cancelButton_actionPerformed(ActionEvent e) {
		// Leaves m_ok false and the selection table empty, as clear left them.
		this.hide();
	}

	void jbInit() throws Exception {
		this.setResizable(false);
		// Width and height are replaced later by initGUISizes, once the checkboxes exist.
		this.setBounds(0, 0, 300, 360);
		this.mainJPanel.setLayout(borderLayout3);
		this.messageJTextArea.setBounds(new Rectangle(20, 30, 200, 80));
		this.messageJTextArea.setForeground(Color.red);
		this.messageJTextArea.setOpaque(false);
		this.messageJTextArea.setEditable(false);
		this.messageJTextArea.setLineWrap(true);
		this.messageJTextArea.setWrapStyleWord(true);
		this.okButton.setLocation(7, 10);
		this.okButton.setSize(85, 20);
		this.okButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okButton_actionPerformed(e);
			}
		});
		this.cancelButton.setLocation(100, 10);
		this.cancelButton.setSize(85, 20);
		this.cancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelButton_actionPerformed(e);
			}
		});
		this.applayJPanel.setLayout(borderLayout1);
		// With null layouts here and on the title, message and selection panels, children are
		// placed only by their explicit bounds.
		buttonJPanel.setLayout(null);
		bHorizontalSeparator1.setPreferredSize(new Dimension(200, 2));
		applayJPanel.setPreferredSize(new Dimension(200, 42));
		// initGUI runs later and replaces this color with the apply-section color.
		buttonJPanel.setBackground(new Color(220, 220, 220));
		buttonJPanel.setPreferredSize(new Dimension(200, 40));
		applayEmptyJPanel.setBackground(new Color(220, 220, 220));
		applayMainJPanel.setLayout(borderLayout2);
		warningSLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		warningSLabel.setForeground(Color.red);
		warningSLabel.setBounds(new Rectangle(20, 10, 200, 20));
		titleSLabel.setBounds(new Rectangle(20, 20, 270, 20));
		titleJPanel.setLayout(null);
		titleJPanel.setPreferredSize(new Dimension(100, 50));
		messageJPanel.setLayout(null);
		messageJPanel.setPreferredSize(new Dimension(100, 110));
		buttonJPanel.add(okButton, null);
		buttonJPanel.add(cancelButton, null);
		selectionJPanel.setLayout(null);
		// The options go in the center and the OK/Cancel strip at the bottom; inside mainJPanel
		// the title sits north, the checkboxes in the center and the warning south.
		this.getContentPane().add(mainJPanel, BorderLayout.CENTER);
		this.getContentPane().add(applayJPanel, BorderLayout.SOUTH);
		applayJPanel.add(bHorizontalSeparator1, BorderLayout.NORTH);
		applayJPanel.add(applayMainJPanel, BorderLayout.CENTER);
		applayMainJPanel.add(applayEmptyJPanel, BorderLayout.CENTER);
		applayMainJPanel.add(buttonJPanel, BorderLayout.EAST);
		mainJPanel.add(titleJPanel, BorderLayout.NORTH);
		titleJPanel.add(titleSLabel, null);
		mainJPanel.add(messageJPanel, BorderLayout.SOUTH);
		mainJPanel.add(selectionJPanel, BorderLayout.CENTER);
		messageJPanel.add(warningSLabel, null);
		messageJPanel.add(messageJTextArea, null);

	}

	/**
	 * Assign testability id to the components.
	 */
	private void setTestabilityIDs() {
		// Names come from AdministrationIDsDefs IDs, while the checkbox names are built with
		// GUICtrlInfo.
		this.setName(com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs.restoreConfigurationDialog
				.getID());

		okButton.setName(com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs.restoreConfigurationOKButton
				.getID());
		cancelButton
				.setName(com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs.restoreConfigurationCancelButton
						.getID());
	}
}
