/*
 * Stacks a browse row above a before/after preview in a BorderLayout and forwards each call to one
 * of the two. Image, mediator, refresh and job-initialisation calls go to the preview, browsing
 * and job-name calls go to the browse row, and close reaches both.
 */
package com.obnetia.spire.colortoolapp.ui;

import com.obnetia.pos.imposition.common.models.RTPFileInfo;
import com.obnetia.spire.colortoolapp.MediatorImpl;
import com.obnetia.spire.colortoolapp.baseui.IPreviewPanel;
import com.obnetia.spire.colortoolapp.util.CommonDefs;
import com.obnetia.spire.colortoolapp.util.RTPFilesModel;
import com.obnetia.spire.jobprevieweditor.BeforeAfterPreviewPanel;
import com.obnetia.spire.jobprevieweditor.IExternalMediator;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The color tool's preview: the browse row above the before/after preview of the chosen job.
 */
public class PreviewPanel extends JPanel implements IPreviewPanel {
	private BrowsePanel browse;
	private BeforeAfterPreviewPanel preview;

	public PreviewPanel(JDialog dialog, RTPFilesModel model) {
		setBackground(CommonDefs.BASE_BACKGROUND);
		setLayout(new BorderLayout());
		browse = new BrowsePanel(this, model);
		// The browse row, not this panel, is registered with the shared mediator, so mediator
		// notifications reach it directly.
		MediatorImpl.getInstance().register(browse);
		preview = new BeforeAfterPreviewPanel(dialog, 0);
		add(browse, BorderLayout.NORTH);
		add(preview, BorderLayout.CENTER);
	}

	public void imageLoaded() {
		preview.imageLoaded();
	}

	public void setExternalMediator(IExternalMediator mediator) {
		preview.setExternalMediator(mediator);
	}

	public void updatePreview() {
		preview.updatePreview();
	}

	public void close() {
		preview.close();
		browse.clear();
	}

	public void showBrowsing(boolean yes) {
		browse.showBrowsing(yes);
	}

	public void setJobName(String name) {
		browse.setJobName(name);
	}

	public void init(RTPFileInfo file) {
		// file must not be null. Its job type, ID and input file type are boxed into Integer
		// objects to match the preview's init parameters.
		preview.init(file.getJobName(), new Integer(file.getJobType()), file.getJtName(),
				file.getJobDisplayName(), new Integer(file.getJobID()), new Integer(file.getInputFileType()));
	}
}
