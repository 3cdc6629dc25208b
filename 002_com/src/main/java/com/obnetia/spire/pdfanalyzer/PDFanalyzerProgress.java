/*
 * Shows a non-modal progress window for a PDF preflight run and keeps it in step with the shared
 * PdfPreflightDocBean instance. Setup registers a group-modified listener with the bean. When a
 * modified group named "ProgressInfo" carries a "CurrentPercent" parameter, the listener redraws
 * the bar icon and the percentage label. Abort asks the bean to stop, then closes through
 * pdfAnalyzerProgress_close, which unregisters the listener before disposing.
 */
package com.obnetia.spire.pdfanalyzer;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.BProgressBarImageIcon;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.PdfPreflightDocBean;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PDFanalyzerProgress extends JDialog implements DocManagerDefs {
	/**
	 * Resolved once, for the default locale, when the class loads; getBundle picks a matching
	 * PDFanalyzerRes_xx_YY class, else the default table.
	 */
	static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.pdfanalyzer.PDFanalyzerRes");
	/**
	 * Only a group with exactly this name, holding a parameter at this relative path, updates the
	 * display.
	 */
	private final String PROGRESS_INFO = "ProgressInfo";
	private final String CURRENT_PERCENT = "CurrentPercent";
	private final int PROGRESS_WIDTH = 200;
	private final int PROGRESS_VGAP = 10;
	private final int PROGRESS_HGAP = 10;
	private PdfPreflightDocBean pdfPreflightDocBean = null;
	/**
	 * Kept so close can remove the very same listener instance; stays null when getInstance
	 * returns null.
	 */
	private GroupModifiedListener groupModifiedListener = null;
	
	JLabel jLabelProcessed = new JLabel("  0%");
	JLabel jLabelProgress = new JLabel();
	BProgressBarImageIcon pbii = new BProgressBarImageIcon(0, 100);
	String reportFileName = null;
	
	/**
	 * Builds the window but does not show it; the caller must call setVisible. An exception from
	 * jbInit is only printed, so the dialog may come back partly built.
	 */
	public PDFanalyzerProgress(JDialog pdfAnalyzerDialog, String reportFileName) {

		// false makes the dialog non-modal, so showing it does not block the owner while progress
		// arrives.
		super(pdfAnalyzerDialog, res.getString("PDF_analyzer"), false);
		this.reportFileName = reportFileName;
		try {
			jbInit();	
		}	
		catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private void jbInit() throws Exception {
		pdfPreflightDocBean = PdfPreflightDocBean.getInstance();
		if (pdfPreflightDocBean != null) {	
			// The listener is stored in the field as it is registered, so close can pass the same
			// object to removeGroupModifiedListener.
			pdfPreflightDocBean.addGroupModifiedListener(groupModifiedListener = new GroupModifiedListener() {
				public void dataGroup(GroupModifiedEvent e) {
					Vector messageIDsVector = e.GetModifiedGroups();
					Enumeration enumer = messageIDsVector.elements();
					while (enumer.hasMoreElements()){
						// Each element is cast to IDataGroup; any other type throws
						// ClassCastException out of the listener.
						IDataGroup group = (IDataGroup)enumer.nextElement();
						if (PROGRESS_INFO.equals(group.getName())) {
					    	IDataParam currentPercentParam = group.GetParamByRelPath(CURRENT_PERCENT);
					    	if (currentPercentParam != null) {
					    		// For a value of 45 the bar becomes getIcon(45, 200) and the label
					    		// reads "45%"; a group without the parameter changes nothing.
					    		int currentPercent = currentPercentParam.getIntValue();
					    		jLabelProgress.setIcon(pbii.getIcon(currentPercent, PROGRESS_WIDTH));
					    		jLabelProcessed.setText(currentPercent+"%");
					    	}
					    }
					}
		    	}
	    	});
		}	
		
		JLabel jLabelFileName = new JLabel(reportFileName);
		JPanel fileNamePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		fileNamePanel.setOpaque(false);
		fileNamePanel.add(jLabelFileName);;
		
		// The 0% bar is set before pack so the window is sized for the bar before any update
		// arrives.
		jLabelProgress.setIcon(pbii.getIcon(0, PROGRESS_WIDTH));
		JPanel progressPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		progressPanel.setOpaque(false);
		progressPanel.add(jLabelProgress);
		progressPanel.add(Box.createHorizontalStrut(PROGRESS_HGAP));
		progressPanel.add(jLabelProcessed);
		
		Box box = new Box(BoxLayout.Y_AXIS);
		box.setOpaque(false);
		box.add(fileNamePanel);
		box.add(Box.createVerticalStrut(PROGRESS_VGAP));
		box.add(progressPanel);
		box.add(Box.createVerticalStrut(PROGRESS_VGAP));
		
		BRoundButton abortButton = new BRoundButton(res.getString("Abort"));
		JButton[] buttons = { abortButton };
		JPanel buttonPanel = BComponents.createButtonPanel(buttons);
		buttonPanel.setOpaque(true);
		buttonPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
		
		// The title-bar close button does nothing, so it cannot dispose the dialog while the
		// listener is still registered.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(Box.createVerticalStrut(PROGRESS_VGAP), BorderLayout.NORTH);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		getContentPane().add(Box.createHorizontalStrut(PROGRESS_HGAP), BorderLayout.EAST);
		getContentPane().add(Box.createHorizontalStrut(PROGRESS_HGAP), BorderLayout.WEST);
		getContentPane().add(box, BorderLayout.CENTER);
		getContentPane().setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
		setResizable(false);
		pack();
		// Centers on the owner: owner at (100,100) sized 600x400 with this window at 300x150 gives
		// (100+(600-300)/2, 100+(400-150)/2) = (250, 225).
		Rectangle ownerBounds = getOwner().getBounds();
		Dimension thisSize = this.getSize();
		setLocation(
				ownerBounds.x + (ownerBounds.width - thisSize.width) / 2,
				ownerBounds.y + (ownerBounds.height - thisSize.height) / 2);
		abortButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				abortButton_actionPerformed();
			}
		});
	}
	
	void abortButton_actionPerformed() {
		if (pdfPreflightDocBean != null) {
			pdfPreflightDocBean.abortPreflightProcess();
		}	
		pdfAnalyzerProgress_close();
	}
	
	void pdfAnalyzerProgress_close() {
		if (pdfPreflightDocBean != null) {
			// Unregisters before dispose so later progress events no longer touch this window's
			// labels.
			pdfPreflightDocBean.removeGroupModifiedListener(groupModifiedListener);
		}
		dispose();
	}		
}
