/*
 * Runs a non-modal, three-step wizard (tray alignment, image position, rotate image) whose pages
 * share one TrayAlignmentModel. The pages sit in a card panel switched by Next and Back, with a
 * title list on the left and a Print button below. jbInit creates the model, hands it to each page
 * and fills default values. Each time the dialog is shown it returns to step 0, reinitialises the
 * model, restores saved bounds, refills the pages and fires a model event. Print and Finish send
 * requests through the model, and Finish closes the dialog only when its label reads Finish, which
 * happens after a print on the last step.
 */
package com.obnetia.spire.trayalignmentapp;

import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.Preferences;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;
import com.obnetia.spire.trayalignmentapp.utils.CommonDef;
import com.obnetia.spire.trayalignmentapp.utils.TrayAlignmentModel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collection;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class TrayAlignmentDlg extends JDialog implements TrayAlignmentViewer {
	public static String ICON_PATH = "Images/com/obnetia/spire/trayalignment/";
	private CardLayout cardLayout1 = new CardLayout();
	private JButton btnPrint = new JButton(getDisplayString("BP_Print"));
	/**
	 * Index of the visible card, from 0 to 2: 0 is "ta", 1 is "ip" and 2 is "ri". showPane depends
	 * on this mapping.
	 */
	private int currentTab = 0;
	/**
	 * Returned by getPreferredSize, so pack() sizes the dialog to 700 by 520 until saved bounds
	 * replace that size.
	 */
	Dimension m_size = new Dimension(700, 520);
	JPanel rootPanel = new JPanel();
	TitlesPanel left_panel = new TitlesPanel();
	private TrayAlignment ta = new TrayAlignment();

	private ImagePosition ip = new ImagePosition();
	private RotateImage ri = new RotateImage();

	private TrayAlignmentModel m_model;

	/**
	 * Loaded once, for the default locale, when the class is initialised. This happens before any
	 * instance field calls getDisplayString.
	 */
	static ResourceBundle m_resourceBundle;
	static {
		Locale locale = Locale.getDefault();
		m_resourceBundle = ResourceBundle.getBundle(
				"com.obnetia.spire.trayalignmentapp.lang.TrayAlignmentRes", locale);
	}

	/**
	 * Returns an empty string instead of throwing when a key is missing, so a missing text shows
	 * as a blank label.
	 */
	public static String getDisplayString(String key) {
		String res = "";
		try {
			res = m_resourceBundle.getString(key);
		} catch (Exception e) {
			res = "";
		}
		return res;
	}

	/**
	 * Any exception from jbInit is only printed, which leaves the dialog partly built.
	 */
	public TrayAlignmentDlg(JFrame parent) {
		super(parent, false);
		try {
			jbInit();
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	@Override
	public Dimension getPreferredSize() {
		return m_size;
	}

	/**
	 * Instance fields are initialised in source order before the constructor body runs, so this
	 * panel already exists when jbInit uses it.
	 */
	BottomPanel bottomPanel = new BottomPanel();

	private JPanel cenPanel = new JPanel();
	private JPanel printPanel = new JPanel();

	/**
	 * Pages are added to the card panel before the model is made, and each page gets the model
	 * before setValues, because setValues reads from it.
	 */
	public void jbInit() {

		initPrintPanel();
		bottomPanel.btnBack.setEnabled(false);
		bottomPanel.btnNext.setEnabled(false);

		bottomPanel.btnFinish.setVisible(false);
		bottomPanel.btnNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Example: on tab 1, Next moves to tab 2, enables Back, shows the "ri" card and
				// then disables Next, since there is no later tab.
				if (currentTab < 2) {
					currentTab++;
					bottomPanel.btnBack.setEnabled(true);
					showPane();
				}
				if (currentTab == 2)
					bottomPanel.btnNext.setEnabled(false);
				else
					bottomPanel.btnNext.setEnabled(true);
			}
		});
		bottomPanel.btnBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (currentTab > 0) {
					currentTab--;
					bottomPanel.btnNext.setEnabled(true);
					showPane();
				}
				// Keeps Back disabled on the first tab, as showPane also does for tab 0.
				if (currentTab == 0)
					bottomPanel.btnBack.setEnabled(false);
				else
					bottomPanel.btnBack.setEnabled(true);
			}
		});
		bottomPanel.btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onClosing();
			}
		});
		bottomPanel.btnFinish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_model.sendData(
						"TrayAlignment.SaveTrayAlignmentInfo", false);
				// The label tells the two roles apart: "Save" stores the data and keeps the dialog
				// open, while "Finish" stores it and then closes.
				if (bottomPanel.btnFinish.getText().equals(
						getDisplayString("BP_Finish"))) {
					onClosing();
				}
			}
		});
		rootPanel.setLayout(new BorderLayout());
		rootPanel.add(printPanel, BorderLayout.SOUTH);
		rootPanel.add(cenPanel, BorderLayout.CENTER);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(bottomPanel, BorderLayout.SOUTH);
		JPanel p = new JPanel();
		p.setBackground(CommonDef.mDialogColor);
		p.setLayout(new GridBagLayout());
		left_panel.setBackground(CommonDef.mDialogColor);
		p.add(
				left_panel,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
						GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH,
						new Insets(8, 10, 8, 0), 0, 0));
		getContentPane().add(p, BorderLayout.WEST);
		getContentPane().add(rootPanel, BorderLayout.CENTER);
		// Closing the window goes through onClosing, so the model and pages are cleared and the
		// bounds are saved.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				onClosing();
			}
		});

		// model
		m_model = new TrayAlignmentModel();
		m_model.setViewer(this);

		// set model to views
		ta.setModel(m_model);
		ip.setModel(m_model);
		ri.setModel(m_model);

		// set default values for view
		ta.setValues();
		ip.setValues();
		ri.setValues();

		pack();
	}

	public void setData(Collection col) {
		ta.setData(col);
	}

	private void initPrintPanel() {
		printPanel.setBackground(CommonDef.mDialogColor);
		printPanel.setLayout(new GridBagLayout());
		printPanel.add(new SHorizontalSeparator(), new GridBagConstraints(0, 0,
				1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 20), 0, 0));

		printPanel.add(btnPrint, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(5, 5, 20, 20), 0, 0));
		cenPanel.setBackground(CommonDef.mDialogColor);
		cenPanel.setLayout(cardLayout1);
		cardLayout1.first(cenPanel);

		// These card names must match the names used in showPane and the tab keys given to
		// left_panel.
		cenPanel.add("ta", ta);
		cenPanel.add("ip", ip);
		cenPanel.add("ri", ri);

		// set titles
		setTitle(getDisplayString("TrayAlignment"));
		left_panel.addTab("ta", getDisplayString("TrayAlignment"));
		left_panel.addTab("ip", getDisplayString("ImagePosition"));
		left_panel.addTab("ri", getDisplayString("RotateImage"));

		left_panel.showTab("ta");

		// Next starts disabled, and on tab 0 only a print enables it, so the user must print
		// before moving on. A print on tab 2 sets flPrintFinish and relabels the button to Finish.
		btnPrint.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("Model:   " + m_model);
				m_model.sendData(
						"TrayAlignment.PrintTrayAlignmentInfo", true);
				if (currentTab == 0)
					bottomPanel.btnNext.setEnabled(true);
				bottomPanel.btnNext.requestFocus();
				if (currentTab == 2) {
					flPrintFinish = true;
					bottomPanel.btnFinish.setText(getDisplayString("BP_Finish"));
				}
				bottomPanel.btnFinish.requestFocus();
				// Before any print on tab 2, this disables the Finish/Save button on the other
				// tabs.
				bottomPanel.btnFinish.setEnabled(flPrintFinish);
			}
		});
	}

	private void showPane() {
		switch (currentTab) {
		case 0: {
			((CardLayout) cenPanel.getLayout()).show(cenPanel, "ta");
			left_panel.showTab("ta");
			bottomPanel.btnBack.setEnabled(false);
			break;
		}
		// The Finish button first appears on step 1, labelled Save.
		case 1: {
			((CardLayout) cenPanel.getLayout()).show(cenPanel, "ip");
			left_panel.showTab("ip");
			bottomPanel.btnFinish.setVisible(true);
			bottomPanel.btnFinish.setEnabled(true);

			bottomPanel.btnFinish.setText(getDisplayString("BP_Save"));
			break;
		}
		case 2: {
			((CardLayout) cenPanel.getLayout()).show(cenPanel, "ri");
			left_panel.showTab("ri");

			// Switches the label to Finish only after a print has been done on the last tab.
			if (flPrintFinish) {
				bottomPanel.btnFinish.setText(getDisplayString("BP_Finish"));
			}
			break;
		}
		}
	}

	void window_closing(WindowEvent e) {
		m_model.clear();
		this.setVisible(false);
	}

	/**
	 * Static, so once runTest sets it, every instance skips loading and saving preferences.
	 */
	static boolean TEST = false;

	/**
	 * Reloads the resource bean from a fixed file path and puts the model into test mode before
	 * showing the dialog.
	 */
	public void runTest() {
		TEST = true;
		if (TEST) {
			ResourceDocBean beanResource = (ResourceDocBean) DocManager
					.GetDocBean("RESOURCES");
			if (beanResource != null) {
				beanResource.updateFromFile("C:\\CXP8000\\CommonGUI\\Configuration\\GetResources.xml");
			}
			m_model.setTestMode(true);
		}
		this.setVisible(true);
	}

	/**
	 * Static and set only by the Print handler, so it stays true for later openings and for other
	 * instances.
	 */
	static boolean flPrintFinish = false;

	@Override
	public void setVisible(boolean b) {
		// The wizard controls are reset on every call, whether showing or hiding.
		currentTab = 0;
		bottomPanel.btnBack.setEnabled(false);
		bottomPanel.btnNext.setEnabled(false);
		bottomPanel.btnFinish.setVisible(false);
		if (b) {
			String language = "";
			m_model.init();
			System.out.println("model: " + m_model);

			if (!TEST) {
				Preferences pref = Preferences.getInstance();
				System.out.println("Load Preferences TrayAlignment");

				language = pref.getLanguage();
				loadWindowPreferences(pref);
			}

			// Runs before super.setVisible, so the pages are filled before the dialog appears.
			initData();
			showPane();
		} else {
			// Hiding through this method clears the model and every page. onClosing calls
			// super.setVisible directly to avoid doing this twice.
			m_model.clear();
			ta.clear();
			ip.clear();
			ri.clear();
		}
		super.setVisible(b);
	}

	private void initData() {
		ta.setValues();
		ip.setValues();
		ri.setValues();

		// Fired after the boxes are filled, so changeData can select items that already exist in
		// the lists.
		m_model.fireModelEvent();
	}

	/**
	 * Loads the window setting for last session
	 * 
	 * @param preferences
	 */
	private void loadWindowPreferences(Preferences preferences) {
		try {
			if (preferences != null) {
				Rectangle windowRect = preferences
						.GetBounds("TrayAlignment");
				if (windowRect != null) {
					// Only negative origins are clamped. Example: a saved (-30, 40) becomes (0,
					// 40), and the width and height are used unchanged.
					if (windowRect.x < 0)
						windowRect.x = 0;
					if (windowRect.y < 0)
						windowRect.y = 0;
					setBounds(windowRect.x, windowRect.y, windowRect.width,
							windowRect.height);
				} else {
					// With no saved bounds, the dialog opens at the origin with a size of 650 by
					// 500.
					setBounds(0, 0, 650, 500);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves the window setting for last session
	 */
	private void saveWindowPreferences() {
		try {
			Preferences preferences = Preferences.getInstance();
			if (preferences != null) {
				Rectangle windowRect = getBounds();
				preferences.SetBounds("TrayAlignment",
						windowRect);
				preferences.SavePreference();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the model and pages, detaches the model's group listener, saves the bounds unless in
	 * test mode, and hides the dialog through super so the reset in setVisible is skipped.
	 */
	private void onClosing() {
		m_model.clear();
		ta.clear();
		ip.clear();
		ri.clear();
		if (m_model != null) {
			m_model.removeGroupAddedListener();
		}

		if (!TEST) {
			saveWindowPreferences();
		}
		super.setVisible(false);
	}
}
