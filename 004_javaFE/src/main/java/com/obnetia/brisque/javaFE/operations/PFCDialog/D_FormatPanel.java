/*
 * Builds a scrolling list of five collapsible rows of format-related preflight checks, each a
 * RootPanel added to one NamesPanel, some with a fix checkbox or a version combo box below them.
 * initialize copies stored document properties into the rows and controls, and save writes them
 * back under the same keys. Each report property holds 0 for an unchecked row, or the row's report
 * type plus one. Rows report enable changes through checkEnable, which keeps a count and sets the
 * icon of entry 3 in the optional CheckBoxList. init must run first, because it creates nodes.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class D_FormatPanel  extends JPanel  
implements PFC_Constants,RootPanelEnableListener {	

//	Data members.
	private JPanel src;
	private boolean isEnabled,isFix;
	private NamesPanel namesPanel;
	private JScrollPane jscrollpane;
	private RootPanel[]  nodes;
	/**
	 * Running count of enable reports from the rows; it is never taken below zero.
	 */
	private int enableRootPanels=0;
	/**
	 * Null when the no-argument constructor is used; then checkEnable changes no icon.
	 */
	private CheckBoxList list=null;

	private Vector versions = new Vector();
	private BComboBox pdfVersionCompatibilityOptions;

	private BCheckBox compressStreamsWithZIP = new BCheckBox("Fix: Compress streams with ZIP");
	private BCheckBox removeASCIIEncoding= new BCheckBox("Fix: Remove ASCII Encoding");

	//	Constructor(s).
	public D_FormatPanel(){
		init();

	}

	public D_FormatPanel(CheckBoxList list){
		this.list=list;
		init();

	}
	
//	Methods.
	public void init() {
	
		versions.add("PDF Version 1.3");
		versions.add("PDF Version 1.4");
		pdfVersionCompatibilityOptions = new BComboBox(versions);
		
		namesPanel = new NamesPanel();
		// The array positions are fixed: save, initialize and the fix checkboxes' action commands
		// all address rows by these indexes.
		nodes = new RootPanel[5];
		nodes[0] = createPanel("PDF version is incompatible with",createPDFVersionPanel());
		nodes[0].setFixBlank();
		nodes[0].setParentListener(this);
		
		// The index passed must equal this row's array position, because selectFix uses it to find
		// the row again.
		nodes[1] = createPanel("Non-Optimal compression",createFixOnlyVersionPanel(compressStreamsWithZIP,1));
		nodes[1].setParentListener(this);
		
		nodes[2] = createPanel("Document is ASCII encoded",createFixOnlyVersionPanel(removeASCIIEncoding,2));
		nodes[2].setParentListener(this);
		
		// Rows 3 and 4 are built with no icons and no child panel, unlike the rows made by
		// createPanel.
		nodes[3] = new RootPanel("Document is damaged",null,null);
		nodes[3].setParentListener(this);
		namesPanel.add(nodes[3]);
		nodes[3].setFixBlank();
		
		nodes[4] = new RootPanel("PDF2Go Files",null,null);
		nodes[4].setParentListener(this);
		namesPanel.add(nodes[4]);
		nodes[4].setFixBlank();
		jscrollpane=new JScrollPane(namesPanel);
		jscrollpane.getViewport().setBackground(TABLE_BG_COLOR);
	}
		
	/**
	 * Example: two enables then one disable leave the count at 1, so the icon stays II_FOLDER. A
	 * further disable brings it to 0, which shows II_FOLDER_BLANK, and later disables leave it at
	 * 0.
	 */
	public void checkEnable(boolean enable) {
		if (enable)
			enableRootPanels++;
		else if (enableRootPanels > 0)
			enableRootPanels--;

		if (enableRootPanels == 0) {
			if (list != null)
				list.setNodeIcon(3, II_FOLDER_BLANK);
		} else {
			if (list != null)
				list.setNodeIcon(3, II_FOLDER);
		}
	}

	public void save(PreflightEditorDataObject PfcEditorData) {
		
		// Concatenating with "" turns the int from getFix into the decimal string that initialize
		// parses.
		PfcEditorData.setDocumentProperties("ReportPDFVersionCompatibility", "" +  getFix(nodes[0]));

		PfcEditorData.setDocumentProperties("PDFVersionCompatibilityOptions", "" +  pdfVersionCompatibilityOptions.getSelectedIndex());

		PfcEditorData.setDocumentProperties("ReportNonOptimalCompression",	 "" + getFix(nodes[1]));
		PfcEditorData.setDocumentProperties("CompressStreamsWithZIP", compressStreamsWithZIP.isSelected() ?"true":"false");
		
		PfcEditorData.setDocumentProperties("ReportDocumentASCIIBinaryEncoded",	 "" + getFix(nodes[2]));
		PfcEditorData.setDocumentProperties("RemoveASCIIEncoding", removeASCIIEncoding.isSelected() ?"true":"false");
	
		PfcEditorData.setDocumentProperties("ReportDocumentIsDamaged",	 "" + getFix(nodes[3]));
		PfcEditorData.setDocumentProperties("ReportPDF2GoFiles",	 "" + getFix(nodes[4]));
	}

	public void initialize(PreflightEditorDataObject PfcEditorData) {
		String str;
		int fix;
		
		str = PfcEditorData.getDocumentProperties("ReportPDFVersionCompatibility");
		// Integer.parseInt throws NumberFormatException if the property is absent (null) or not a
		// number, so each report key must hold a saved integer.
		fix = Integer.parseInt(str);
		checkFix(fix,nodes[0]);
		str = PfcEditorData.getDocumentProperties("PDFVersionCompatibilityOptions");
		fix = Integer.parseInt(str);
		pdfVersionCompatibilityOptions.setSelectedIndex(fix);
		
		str = PfcEditorData.getDocumentProperties("ReportNonOptimalCompression");
		fix = Integer.parseInt(str);
		checkFix(fix,nodes[1]);
		str = PfcEditorData.getDocumentProperties("CompressStreamsWithZIP");
		// Boolean.valueOf yields true only for "true" in any case; a missing or other value turns
		// the fix off.
		boolean bFix = Boolean.valueOf(str).booleanValue();
		compressStreamsWithZIP.setSelected(bFix);
		// The row's fix state is kept in step with the checkbox loaded just above.
		nodes[1].setFix(bFix);
		
		str = PfcEditorData.getDocumentProperties("ReportDocumentASCIIBinaryEncoded");
		fix = Integer.parseInt(str);
		checkFix(fix,nodes[2]);
		str = PfcEditorData.getDocumentProperties("RemoveASCIIEncoding");
		bFix = Boolean.valueOf(str).booleanValue();
		removeASCIIEncoding.setSelected(bFix);
		nodes[2].setFix(bFix);
		
		str = PfcEditorData.getDocumentProperties("ReportDocumentIsDamaged");
		fix = Integer.parseInt(str);
		checkFix(fix,nodes[3]);
		
		str = PfcEditorData.getDocumentProperties("ReportPDF2GoFiles");
		fix = Integer.parseInt(str);
		checkFix(fix,nodes[4]);

		
	}

	// 0 means the check is off; otherwise the report type plus one.
	private int getFix(RootPanel rp) {
		// Example: a checked row with report type 1 is stored as 2; an unchecked row is stored as
		// 0, whatever its report type.
		if (!rp.cb.isSelected())
			return 0;
		return rp.getReportType()+1;
	}

	/**
	 * Inverse of getFix: 2 checks and enables the row with report type 1. Only the 0 case calls
	 * checkEnable(false), which lowers the enable count.
	 */
	private void checkFix(int fix,RootPanel rp) {
		switch (fix) {
			case 0:
				rp.setEnable(false);
				checkEnable(false);
				rp.cb.setSelected(false);
			break;
			default:
				rp.setEnable(true);
				rp.cb.setSelected(true);
				rp.setReportType(fix-1);
				break;
		}
	}

	public JScrollPane getScrollPane() {
		return jscrollpane;
	}

	private JPanel createFixOnlyVersionPanel(BCheckBox fixOption,int index) {
		JPanel fixPane = new JPanel();
		fixPane.setBackground(TABLE_BG_COLOR);
		fixPane.setLayout(new GridBagLayout());
		// The action command carries the row index as text, and selectFix parses it back.
		Integer inte = new Integer(index);
		fixOption.setActionCommand(inte.toString());
		// The fix box starts checked until initialize loads a stored value.
		fixOption.setSelected(true);
		fixOption.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectFix(e);
			}
		});
		fixPane.add(fixOption,
			new GridBagConstraints(0,
										 0,
										 0,
										 1,
										 1.0,
										 0.0,
										 GridBagConstraints.WEST,
										 GridBagConstraints.NONE,
										 new Insets(6, 50, 0, 0),
										 0, 0));
		return fixPane;
	}

	private JPanel createPDFVersionPanel() {
		JPanel option = new JPanel();
		option.setBackground(TABLE_BG_COLOR);
		option.setLayout(new GridBagLayout());

		int xstart = 50;
		BLabel options = new BLabel("Options:");
		option.add(options,
										new GridBagConstraints(0,
										                       0,
										                       1,
										                       1,
										                       0,
										                       0,
										                       GridBagConstraints.WEST,
										                       GridBagConstraints.NONE,
										                       new Insets(6, xstart, 0, 0),
										                       0, 0));

		// The combo shares the label's grid cell and is pushed right by a larger left inset.
		// Example: a 45-pixel label gives an inset of 50 + 5 + 45 = 100.
		xstart = xstart + 5 + options.getPreferredSize().width;

		option.add(pdfVersionCompatibilityOptions,
										new GridBagConstraints(0,
										                       0,
										                       1,
										                       1,
										                       1,
										                       1,
										                       GridBagConstraints.WEST,
										                       GridBagConstraints.NONE,
										                       new Insets(6, xstart, 0, 0),
										                       0, 0));

		return option;
	}

	public void setEnable(boolean enable) {
		// Passes the panel-wide enable flag to every row.
		for (int i = 0; i < nodes.length; i++)
			nodes[i].setGlocalEnable(enable);
	}

	private void selectFix(ActionEvent e) {
		String cmd = e.getActionCommand();
		int node = Integer.parseInt(cmd);
		// The cast holds because this listener is attached only to the BCheckBox fix options made
		// in createFixOnlyVersionPanel.
		boolean select = ((BCheckBox) e.getSource()).isSelected();
		nodes[node].setFix(select);
	}

	private RootPanel createPanel(String name, JPanel options) {
		// Rows built here get the collapse and expand icons and carry the given options panel as
		// their children.
		RootPanel rp = new RootPanel(name, II_COLLAPSE, II_EXPAND);
		rp.setChildren(options);
		namesPanel.add(rp);
		return rp;
	}
}
