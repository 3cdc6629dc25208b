/*
 * File chooser whose extension panel is a JobsPanel, which collects the files to import and a
 * printer choice. showImportDialog runs it as a modal dialog. onNotModalShowing prepares the same
 * state for non-modal use. Both set the delegate's modal_status, call the extension's onShowing
 * and turn on multiple selection in both the panel and the chooser. Results are read back through
 * the panel's getters.
 */
package com.obnetia.dfl.ui;

import com.obnetia.dfl.ui.filechooser.DFExtendableFileChooser;
import com.obnetia.dfl.ui.filechooser.JobsPanel;
import com.obnetia.dfl.ui.plaf.DFExtendableFileChooserUI;

import java.awt.Component;
import java.io.File;

public class DFJobsChooser extends DFExtendableFileChooser {
	private JobsPanel import_panel = null;
	
	public DFJobsChooser(boolean showVirtualPrinters) {
		super();
		import_panel = new JobsPanel(this, showVirtualPrinters);
		this.setExtensionPanel(import_panel);
	}

	public DFJobsChooser() {
		super();
		import_panel = new JobsPanel(this);
		this.setExtensionPanel(import_panel);
	}

	public int getStatus() {
		return ((DFExtendableFileChooserUI) super.getUI()).getStatus();
	}
	
	/**
	 * Shows nothing itself; it only prepares the chooser and sets the approve text for a host that
	 * displays it without a modal dialog.
	 */
	public void onNotModalShowing(String approve) {
		((DFExtendableFileChooserUI) super.getUI()).modal_status = false;
	    this.extension.onShowing();
	    import_panel.setMultipleSelection(true);
	    this.setMultiSelectionEnabled(true);
	    super.setApproveButtonText(approve);
	}
	
	/**
	 * The approve button starts disabled, and the method returns showDialog's result once the
	 * modal dialog closes.
	 */
	public int showImportDialog(Component parent, String title, String approve) {
		((DFExtendableFileChooserUI) super.getUI()).modal_status = true;
	    this.extension.onShowing();
	    import_panel.setMultipleSelection(true);
	    this.setMultiSelectionEnabled(true);
	    ((DFExtendableFileChooserUI) super.getUI()).setApproveEnabled(false);
		super.setDialogTitle(title);
		return super.showDialog(parent,approve);
	}

	public File[] getImportedFiles() {
		return import_panel.getImportedFiles();
	}

	public void setVirtualPrinters(String[] printers) {
		import_panel.setVirtualPrinters(printers);
	}
	
	public String getSelectedPrinter() {
		return import_panel.getSelectedPrinter();
	}
	
	public void setSelectedPrinter(String spr) {
		import_panel.setSelectedPrinter(spr);
	}
}
