/*
 * Shows the summary side of the impo report: the job name, layout counts, page and mark totals
 * with their missing counts and the overlap status, together with an Add Path button and a Convert
 * to Pack Job checkbox. The constructor registers the panel with ImpoReportLogic through
 * addPanelListener. jbInit then places each widget at fixed pixel bounds in a null layout, and
 * setUIValues copies values from ImpoReportParams into the widgets. propertyChange reruns
 * setUIValues, so each property change event refreshes the whole panel. Add Path hands a chosen
 * directory back to the logic, the checkbox writes into the shared params, and ReportMainPanel
 * calls selectedPagesTab and selectedMarksTab to enable or disable Add Path.
 */
package com.obnetia.brisque.javaFE.operations.impoReportDlg;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

//<aa cd='ReportSummaryPanel' type='BF'>
//Description: GUI Class for summary panel 
//Reference:
//</aa>
public class ReportSummaryPanel extends JPanel implements BDialogListener, PropertyChangeListener {
	/**
	 * Text shown in m_lblIsOverlap when overlap was checked, depending on whether an overlap was
	 * found.
	 */
	protected static final String YES = "Yes";
	protected static final String NO = "No";
	
	/**
	 * Created on the first Add Path click and reused after that, so its host mode, selection mode
	 * and connector are set only once.
	 */
	protected BFileChooser m_fileChooser;
	private ImpoReportParams m_impoReportParams;
	private ImpoReportLogic m_impoReportLogic;
		
	ImageIcon addUp;
	ImageIcon addDown;
	ImageIcon removeUp;
	ImageIcon removeDown;
	ImageIcon jt16;
	ImageIcon up;
	ImageIcon down;
	ImageIcon top;
	ImageIcon bottom;
	ImageIcon empty_ii;
	ImageIcon empty_colored_ii;

	private ButtonGroup bGroup = new ButtonGroup();
	/**
	 * Plain 11-point font shared by the panel and the checkbox.
	 */
	private static final Font 		DIALOG_FONT = new Font("Dialog", Font.PLAIN, 11);

	/**
	 * The txt labels hold fixed captions, the m_lbl labels hold values taken from the params, and
	 * the m_icon labels hold icons. All of them are positioned in jbInit.
	 */
	BLabel txtJobName = new BLabel();
	BLabel txtLayouts = new BLabel();
	BLabel m_lblJobName = new BLabel();
	BLabel m_lblTotalLayouts = new BLabel();
	BLabel txtTotal = new BLabel();
	BLabel m_lblIncompleteLayout = new BLabel();
	BLabel txtIncomplete = new BLabel();
	BLabel txtPages = new BLabel();
	BLabel txtTotalP = new BLabel();
	BLabel m_lblIMissingPages = new BLabel();
	BLabel m_lblTotalPages = new BLabel();
	BLabel txtMissingP = new BLabel();
	BLabel txtMarks = new BLabel();
	BLabel txtTotalM = new BLabel();
	BLabel m_lblMissingMarks = new BLabel();
	BLabel m_lblTotalMarks = new BLabel();
	BLabel txtMissingM = new BLabel();
	BButton m_btnAddPath = new BButton();
	BLabel txtMarks1 = new BLabel();
	BLabel m_lblIsOverlap = new BLabel();
	BCheckBox m_chbxConvertToPack = new BCheckBox();
	BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
	BLabel txtPagesNotChecked = new BLabel();
	BLabel txtMarksNotChecked = new BLabel();
	BLabel m_iconTotalLayouts = new BLabel();
	BLabel m_iconPagesStatus = new BLabel();
	BLabel m_iconMarksStatus = new BLabel();
	BLabel m_iconIncompleteLayouts = new BLabel();
	BLabel m_iconTotalPages = new BLabel();
	BLabel m_iconMissingPages = new BLabel();
	BLabel m_iconTotalMarks = new BLabel();
	BLabel m_iconMissingMarks = new BLabel();
	BHorizontalSeparator bHorizontalSeparator4 = new BHorizontalSeparator();
	BHorizontalSeparator bHorizontalSeparator5 = new BHorizontalSeparator();

	//<aa cd='ReportSummaryPanel()' type='C'>
	//Description: Constructor
	//Parameters: ImpoReportLogic impoReportLogic
	//Returns: 
	//Modifies:  
	//Reference: 
	//Exceptions: 
	//</aa>
	public ReportSummaryPanel(ImpoReportLogic impoReportLogic) {
		// Keeps the params object the logic holds at construction, which is the same object the
		// other report panels read.
		m_impoReportParams = impoReportLogic.m_impoReportParams;
		m_impoReportLogic = impoReportLogic;

		m_impoReportLogic.addPanelListener(this);

		// jbInit must run before setUIValues. jbInit hides the Not Checked labels and sets the
		// first enabled state of Add Path, and setUIValues may then override both. In the reverse
		// order, jbInit would undo what setUIValues had set.
		try {
			jbInit();
			setUIValues();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//<aa cd='jbInit()' type='M'>
	//Description: Performs GUI initialization
	//Parameters: 
	//Returns: 
	//Modifies:  
	//Reference: 
	//Exceptions: 
	//</aa>
	private void jbInit() throws Exception 
	{
		empty_ii = new ImageIcon(BImageUtils.createEmptyImage(16, 16));

		setBackground(new Color(238,238,238));
		setFont(DIALOG_FONT);
		// Minimum, maximum and preferred size are all 220x300, because with a null layout no
		// layout manager can work out a size from the children.
		setMaximumSize(new Dimension(220, 300));
		setMinimumSize(new Dimension(220, 300));
		setPreferredSize(new Dimension(220, 300));
		// With a null layout, each child is drawn only inside the bounds set below. A child with
		// no setBounds has zero size and does not appear.
		setLayout(null);
		txtJobName.setText("Job Name:");
		txtJobName.setBounds(new Rectangle(36, 10, 55, 19));
		txtLayouts.setText("Layouts:");
		txtLayouts.setBounds(new Rectangle(36, 42, 54, 18));
		m_lblJobName.setBounds(new Rectangle(90, 10, 130, 19));
		m_lblJobName.setBackground(Color.black);
		// Rows share fixed columns: icons at x 98, right-aligned values in a 27-pixel column at x
		// 124, and captions at x 157. Rows are at y 42 and 62 for layouts, 103 and 123 for pages,
		// and 185 and 206 for marks.
		m_lblTotalLayouts.setBounds(new Rectangle(124, 42, 27, 18));
		m_lblTotalLayouts.setText("0");
		m_lblTotalLayouts.setHorizontalAlignment(SwingConstants.RIGHT);
		txtTotal.setText("Total");
		txtTotal.setBounds(new Rectangle(157, 42, 85, 18));
		m_lblIncompleteLayout.setText("0");
		m_lblIncompleteLayout.setHorizontalAlignment(SwingConstants.RIGHT);
		m_lblIncompleteLayout.setBounds(new Rectangle(124, 62, 27, 18));
		txtIncomplete.setBounds(new Rectangle(157, 62, 61, 18));
		txtIncomplete.setText("Incomplete");
		txtPages.setBounds(new Rectangle(36, 103, 54, 18));
		txtPages.setText("Pages:");
		txtTotalP.setBounds(new Rectangle(157, 103, 85, 18));
		txtTotalP.setText("Total");
		m_lblIMissingPages.setBounds(new Rectangle(124, 123, 27, 18));
		m_lblIMissingPages.setText("0");
		m_lblTotalPages.setText("0");
		m_lblTotalPages.setHorizontalAlignment(SwingConstants.RIGHT);
		m_lblIMissingPages.setHorizontalAlignment(SwingConstants.RIGHT);
		m_lblTotalPages.setBounds(new Rectangle(124, 103, 27, 18));
		txtMissingP.setText("Missing");
		txtMissingP.setBounds(new Rectangle(157, 123, 61, 18));
		txtMarks.setBounds(new Rectangle(36, 185, 54, 18));
		txtMarks.setText("Marks:");
		txtTotalM.setBounds(new Rectangle(157, 185, 85, 18));
		txtTotalM.setText("Total");
		m_lblMissingMarks.setBounds(new Rectangle(124, 206, 27, 18));
		m_lblMissingMarks.setText("0");
		m_lblTotalMarks.setText("0");
		m_lblTotalMarks.setHorizontalAlignment(SwingConstants.RIGHT);
		m_lblMissingMarks.setHorizontalAlignment(SwingConstants.RIGHT);
		m_lblTotalMarks.setBounds(new Rectangle(124, 185, 27, 18));
		txtMissingM.setBounds(new Rectangle(157, 206, 61, 18));
		txtMissingM.setText("Missing");
		m_btnAddPath.setBounds(new Rectangle(98, 148, 97, 23));
		m_btnAddPath.setText("Add Path...");
		// Add Path starts enabled only when pages are checked. selectedPagesTab and
		// selectedMarksTab change this state again when tabs switch.
		m_btnAddPath.setEnabled(m_impoReportParams.isCheckPages());
		m_btnAddPath.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_btnAddPath_actionPerformed(e);
			}
		});
		txtMarks1.setText("Overlapping Pages:");
		txtMarks1.setBounds(new Rectangle(36, 242, 117, 18));
		// Three spaces stand in for the overlap value until setUIValues writes Yes, No or Not
		// Checked.
		m_lblIsOverlap.setText("   ");
		m_lblIsOverlap.setBounds(new Rectangle(137, 242, 94, 18));
		m_chbxConvertToPack.setFont(DIALOG_FONT);
		// Turning off the content area fill lets the panel's grey background show behind the
		// checkbox.
		m_chbxConvertToPack.setContentAreaFilled(false);
		m_chbxConvertToPack.setText("Convert to Pack Job");
		m_chbxConvertToPack.setBounds(new Rectangle(52, 263, 125, 18));
		m_chbxConvertToPack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_chbxConvertToPack_actionPerformed(e);
			}
		});
		bHorizontalSeparator2.setBounds(new Rectangle(16, 82, 208, 6));
		// Both Not Checked labels start hidden, on the same rows as the page and mark totals.
		// setUIValues shows them in place of the count widgets it hides.
		txtPagesNotChecked.setText("Not Checked");
		txtPagesNotChecked.setVisible(false);
		txtPagesNotChecked.setBounds(new Rectangle(91, 103, 92, 19));
		txtMarksNotChecked.setBounds(new Rectangle(91, 185, 100, 19));
		txtMarksNotChecked.setText("Not Checked");
		txtMarksNotChecked.setVisible(false);

		m_iconTotalLayouts.setBounds(new Rectangle(98, 42, 27, 18));
		m_iconTotalLayouts.setIcon(BAAUtils.loadImageIcon(ReportMainPanel.LAYOUT_IMPO_16));
		// The two status icons at x 9 get no image here. setUIValues gives each one ERROR_16 or
		// OK_16 only when that category was checked.
		m_iconPagesStatus.setBounds(new Rectangle(9, 102, 25, 20));
		m_iconMarksStatus.setBounds(new Rectangle(9, 185, 27, 18));
		m_iconIncompleteLayouts.setBounds(new Rectangle(98, 62, 27, 18));
		m_iconIncompleteLayouts.setIcon(BAAUtils.loadImageIcon(ReportMainPanel.LAYOUT_INCOMPLETE_16));
		m_iconTotalPages.setBounds(new Rectangle(98, 103, 27, 18));
		m_iconTotalPages.setIcon(BAAUtils.loadImageIcon(ReportMainPanel.PAGE_16));
		m_iconMissingPages.setIcon(BAAUtils.loadImageIcon(ReportMainPanel.PAGE_MISSING_16));
		m_iconMissingPages.setBounds(new Rectangle(98, 123, 27, 18));
		m_iconTotalMarks.setBounds(new Rectangle(98, 185, 27, 18));
		m_iconTotalMarks.setIcon(BAAUtils.loadImageIcon(ReportMainPanel.MAKR_16));
		m_iconMissingMarks.setIcon(BAAUtils.loadImageIcon(ReportMainPanel.MARK_MISSING));
		m_iconMissingMarks.setBounds(new Rectangle(98, 206, 27, 18));

		bHorizontalSeparator4.setBounds(new Rectangle(16, 175, 208, 6));
		bHorizontalSeparator5.setBounds(new Rectangle(16, 238, 208, 6));

		// In Swing, components added earlier paint above later ones, so txtPagesNotChecked, added
		// first, lies above the page widgets it overlaps.
		add(txtPagesNotChecked, null);
		add(m_iconTotalLayouts, null);
		add(m_iconIncompleteLayouts, null);
		add(m_iconTotalPages, null);
		add(m_iconMissingPages, null);
		add(txtPages, null);
		add(txtLayouts, null);
		add(m_btnAddPath, null);
		add(txtMarks1, null);
		add(m_iconTotalMarks, null);
		add(txtMarksNotChecked, null);
		add(txtMarks, null);

		add(m_iconMarksStatus, null);
		add(m_iconMissingMarks, null);
		add(m_iconPagesStatus, null);
		add(m_chbxConvertToPack, null);
		
		add(bHorizontalSeparator5, null);
		add(bHorizontalSeparator4, null);
		add(bHorizontalSeparator2, null);
		add(txtJobName, null);
		add(m_lblJobName, null);
		add(txtMissingM, null);
		add(txtTotal, null);
		add(txtIncomplete, null);
		add(txtTotalP, null);
		add(txtMissingP, null);
		add(txtTotalM, null);
		add(m_lblMissingMarks, null);
		add(m_lblTotalLayouts, null);
		add(m_lblIncompleteLayout, null);
		add(m_lblTotalPages, null);
		add(m_lblIMissingPages, null);
		add(m_lblTotalMarks, null);
		add(m_lblIsOverlap, null);
	}
	
	/**
	 * Copies the params into the widgets. The counts arrive as strings and are shown unchanged,
	 * and only the missing counts are parsed, to choose the status icon.
	 */
	private void setUIValues() {
		String sJob = m_impoReportParams.getJobName();
		// Keeps the text after the last slash, so "jobs/a/Job1" becomes "Job1". With no slash,
		// lastIndexOf gives -1, the start index becomes 0 and the whole name is kept.
		sJob = sJob.substring(sJob.lastIndexOf("/") + 1);

		m_lblJobName.setText(sJob);
		m_lblTotalLayouts.setText(m_impoReportParams.getNumLayouts());
		m_lblIncompleteLayout.setText(m_impoReportParams.getNumIncompleteLayouts());

		// check pages values
		if (!m_impoReportParams.isCheckPages()) {
			m_lblTotalPages.setVisible(false);
			m_lblIMissingPages.setVisible(false);
			m_iconMissingPages.setVisible(false);
			m_iconTotalPages.setVisible(false);
			txtTotalP.setVisible(false);
			txtMissingP.setVisible(false);
			txtPagesNotChecked.setVisible(true);
		}
		else {
			m_lblTotalPages.setText(m_impoReportParams.getNumPages());
			m_lblIMissingPages.setText(m_impoReportParams.getNumMissingPages());
			// The missing count must parse as an int, or parseInt throws NumberFormatException. A
			// value of "0" gives OK_16 and "3" gives ERROR_16.
			m_iconPagesStatus.setIcon(BAAUtils.loadImageIcon(
				Integer.parseInt(m_impoReportParams.getNumMissingPages()) > 0 ? ReportMainPanel.ERROR_16 : ReportMainPanel.OK_16));
		}

		// check marks values
		if (!m_impoReportParams.isCheckMarks()) {
			m_lblTotalMarks.setVisible(false);
			m_lblMissingMarks.setVisible(false);
			m_iconMissingMarks.setVisible(false);
			m_iconTotalMarks.setVisible(false);
			txtTotalM.setVisible(false);
			txtMissingM.setVisible(false);
			txtMarksNotChecked.setVisible(true);
		}
		else {
			m_lblTotalMarks.setText(m_impoReportParams.getNumMarks());
			m_lblMissingMarks.setText(m_impoReportParams.getNumMissingMarks());
			// Uses the same rule as for pages: a missing mark count above zero gives the error
			// icon, and zero gives the OK icon.
			m_iconMarksStatus.setIcon(BAAUtils.loadImageIcon(
				Integer.parseInt(m_impoReportParams.getNumMissingMarks()) > 0 ? ReportMainPanel.ERROR_16 : ReportMainPanel.OK_16));
		}

		// The checkbox is enabled only when overlap was checked and an overlap was found. If
		// overlap was not checked, the checkbox is disabled and its selection is left unchanged.
		if (!m_impoReportParams.isCheckOverlap()) {
			m_lblIsOverlap.setText("Not Checked");
			m_chbxConvertToPack.setEnabled(false);
		}
		else {
			m_lblIsOverlap.setText(m_impoReportParams.isOverlap() ? YES : NO);
			m_chbxConvertToPack.setEnabled(m_impoReportParams.isOverlap());
			// Shows the stored convertToPack flag, so a refresh reflects a change made to the
			// params elsewhere.
			m_chbxConvertToPack.setSelected(m_impoReportParams.isConvertToPack());
		}
	}
	
	public void getValuesFromUI() {
	}

	public void dialogClosed(String appID, Object[] args) {
	}
	
	// Lets the user pick a directory and adds it as an access path
	void m_btnAddPath_actionPerformed(ActionEvent e) {

		// Directories only, in single host mode. The connector comes from the logic's getBcenter,
		// and it is looked up only when the chooser is first created.
		if (m_fileChooser == null) {
			m_fileChooser = new BFileChooser();	

			m_fileChooser.setHostDisplayMode(BFileChooser.SINGLE_HOST_MODE);
			m_fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			m_fileChooser.setConnector(m_impoReportLogic.getBcenter().getConnector());
		}

		// The dialog is modal with this panel as its parent. Cancelling or closing returns
		// something other than APPROVE_OPTION, and then nothing changes.
		int nDismissed = m_fileChooser.showOpenDialog(this);
		if (nDismissed == JFileChooser.APPROVE_OPTION) {
			File choosenFile = m_fileChooser.getSelectedFile();
			String sChoosenPath = choosenFile.getAbsolutePath();
			// The absolute path of the chosen directory is handed to the logic, and this panel
			// does not refresh by itself.
			m_impoReportLogic.addAccessPath(sChoosenPath);
		}
	
	}

	/**
	 * Ignores the event's name and values. Any property change reruns setUIValues for the whole
	 * panel.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		setUIValues();
	}
	
	void m_chbxConvertToPack_actionPerformed(ActionEvent e) {
		// Writes the checkbox state straight into the shared params as soon as it is clicked.
		m_impoReportParams.setConvertToPack(m_chbxConvertToPack.isSelected());
	}
	
	void selectedMarksTab() {
		// The Marks tab always disables Add Path, whatever the params say.
		m_btnAddPath.setEnabled(false);
	}
	
	void selectedPagesTab() {
		// The Pages tab restores the same rule jbInit uses: Add Path is enabled only if pages are
		// checked.
		m_btnAddPath.setEnabled(m_impoReportParams.isCheckPages());
	}
}
