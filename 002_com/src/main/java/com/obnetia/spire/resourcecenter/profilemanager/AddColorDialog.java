/*
 * Modal dialog that asks for a new color name and passes the trimmed name to a ProfileManagerBean.
 * The constructor builds the buttons and the centred, fixed-size window first, then the label and
 * text field, and then names the components for testability IDs. OK runs doOnADD, which shows an
 * error for a blank name and otherwise closes the dialog and calls AddNewColor. Cancel only closes
 * the dialog.
 */
package com.obnetia.spire.resourcecenter.profilemanager;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.resourcecenter.application.ResourceCenterIDsDefs;
import com.obnetia.spire.resourcecenter.util.CommonDefs;
import com.obnetia.spire.resourcecenter.util.ResourceCenterUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class AddColorDialog extends JDialog {
	/**
	 * Shared by all instances and loaded once in the static block below with the default locale;
	 * doOnADD also reads its error texts from it.
	 */
	private static ResourceBundle res = null;

	// Panel to hold all the components
	private JPanel m_basePanel = new JPanel();
	private JDialog m_parent = null;

	private BRoundButton m_OKButton = new BRoundButton();
	private BRoundButton m_CancelButton = new BRoundButton();
	private static final String OK;
	private static final String CANCEL;
	private static final String DIALOG_TITLE;
	private STextField m_TextField = new STextField();
	private static final String LABEL_TITLE;

	/**
	 * Passed to the text field's document filter in initBasePanel.
	 */
	public final static int MAX_NUM_NAME_CHARS = 25;

	static {
		// Runs once when the class loads; a missing key makes getString throw, and class
		// initialization then fails.
		Locale locale = Locale.getDefault();
		res = ResourceBundle.getBundle(
				"com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", locale);
		OK = res.getString("OK");
		CANCEL = res.getString("Cancel");
		DIALOG_TITLE = res.getString("Add_Color");
		LABEL_TITLE = res.getString("Add_New_Color_");
	}

	private ProfileManagerBean m_profileManagerBean = null;

	public AddColorDialog(JDialog parent, ProfileManagerBean profileManagerBean) {
		super(parent, true);

		m_profileManagerBean = profileManagerBean;
		setTitle(DIALOG_TITLE);
		m_parent = parent;

		// initDialog must run before initBasePanel because it sets the BorderLayout on m_basePanel
		// that the CENTER add in initBasePanel relies on.
		initDialog();

		initBasePanel();
		setTestabilityIDs();
	}

	private void setTestabilityIDs() {
		setName(ResourceCenterIDsDefs.pmAddColorDialog.getID());
		m_TextField.setName(ResourceCenterIDsDefs.pmAddColorTextField.getID());
		m_OKButton.setName(ResourceCenterIDsDefs.pmAddColorOKButton.getID());
		m_CancelButton.setName(ResourceCenterIDsDefs.pmAddColorCancelButton
				.getID());
	}

	/**
	 * Initialize the dialog box
	 */
	private void initDialog() {
		m_CancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doOnCancel();
			}
		});

		m_OKButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doOnADD();
			}
		});

		m_basePanel.setLayout(new BorderLayout());
		getContentPane().add(m_basePanel);
		m_OKButton.setText(OK);
		m_CancelButton.setText(CANCEL);

		BRoundButton buttons[] = { m_OKButton, m_CancelButton };

		m_basePanel.setBackground(CommonDefs.ADD_BACKGROUND);
		setResizable(false);
		// The size is set before centring because the offset below is computed from getSize.
		setSize(349, 130);
		// centre the dialog
		Point p = m_parent.getLocation();
		Dimension d = m_parent.getSize();
		Dimension s = getSize();

		// Centres over the parent: with the parent 600x400 at (100,100), the offsets are
		// (600-349)/2=125 and (400-130)/2=135, which gives (225,235).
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
		JPanel panel = new JPanel();
		// Null layout, so each child is placed by absolute setBounds; the field starts at x=155,
		// just right of the 130-pixel-wide label that starts at x=20.
		panel.setLayout(null);
		panel.setBackground(CommonDefs.BASE_BACKGROUND);

		SLabel sLabel = new SLabel();
		sLabel.setText(LABEL_TITLE);
		sLabel.setBounds(20, 20, 130, 20);
		panel.add(sLabel);

		m_TextField.setDocument(new BTextFieldFilter(MAX_NUM_NAME_CHARS));
		m_TextField.setBounds(155, 20, 166, 20);
		panel.add(m_TextField);

		m_basePanel.add(panel, BorderLayout.CENTER);
	}

	/**
	 * Handle the OK button
	 */

	private void doOnADD() {
		String colorName = m_TextField.getText();
		// Leading and trailing spaces are dropped, so a name made only of spaces counts as empty.
		colorName = colorName.trim();
		if (colorName == null || colorName.equals("")) {
			SOptionPane.showMessageDialog(this, res
					.getString("Please_Enter_name_for"), res
					.getString("Error"), JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Without a bean the click does nothing and the dialog stays open.
		if (m_profileManagerBean != null) {
			// The dialog is closed before the bean receives the name.
			dispose();

			m_profileManagerBean.AddNewColor(colorName);
		}
	}

	/**
	 * Handle the Cancel button
	 */
	private void doOnCancel() {
		dispose();
	}
}
