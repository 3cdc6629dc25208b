/*
 * Provides the preview-file row of the color tool: a label, a disabled text field with the current
 * job name, and a Browse button, with a separator below. Browse opens an RTP file list dialog
 * placed just under this panel. On an accepted pick it shows the job's display name, notifies the
 * mediator of a new job, and initializes the preview panel with that job. The outer panel holds
 * the dialog, model and preview, which the nested MainPanel reaches through its outer reference.
 */
package com.obnetia.spire.colortoolapp.ui;

import com.obnetia.spire.colortoolapp.ColorToolIDsDefs;
import com.obnetia.spire.colortoolapp.MediatorImpl;
import com.obnetia.spire.colortoolapp.ui.dialogs.RTPFilesListDlg;
import com.obnetia.spire.colortoolapp.util.CommonDefs;
import com.obnetia.pos.imposition.common.models.RTPFileInfo;
import com.obnetia.spire.colortoolapp.util.RTPFilesModel;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.JPanel;

public class BrowsePanel extends JPanel {
	static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.colortoolapp.lang.ColorToolsRes");
	/**
	 * This is the fixed size of the file list dialog; the browse handler uses these values to
	 * center it horizontally under the panel.
	 */
	int RTP_DIALOG_WIDTH = 355;
	int RTP_DIALOG_HEIGHT = 235;

	
	private ArrayList listeners = new ArrayList();
	private MainPanel main_panel = new MainPanel(this);
	private Separator sep = new Separator();
	RTPFilesListDlg rtp_list;
	private RTPFilesModel model;
	PreviewPanel preview;
	
	public BrowsePanel(PreviewPanel preview, RTPFilesModel model) {
		this.preview = preview;
		this.model = model;
		// The file list dialog is built once here from the mediator's dialog and the shared model,
		// and it is reused on every Browse click.
		rtp_list = new RTPFilesListDlg(MediatorImpl.getInstance().getDialog(),model);
		setLayout(new BorderLayout());
		add(main_panel,BorderLayout.CENTER);
		add(sep,BorderLayout.SOUTH);
	}
	
	public void clear(){
		main_panel.clear();
	}
	
	public void addBrowseListener(BrowseListener listener) {
		listeners.add(listener);
	}
	
	public void removeBrowseListener(BrowseListener listener) {
		listeners.remove(listener);
	}

	public void removeAllListeners() {
		listeners.clear();
	}
	
	public void showBrowsing(boolean mode) {
		main_panel.showBrowsing(mode);
	}
	
	public void setJobName(String jobName){
		main_panel.setJobName(jobName);
	}
	
	static class  MainPanel extends JPanel {
		private SLabel label;
		STextField file_name;
		private SButton browse;
		final BrowsePanel outer;
		public MainPanel(BrowsePanel panel) {
			outer = panel;
			setBackground(CommonDefs.BASE_BACKGROUND);
			label = new SLabel();label.setText(res.getString("Preview_File_"));
			file_name = new STextField() {
				public Dimension getPreferredSize() {
					return new Dimension(200,22);
				}
			};
			// Disabled, so the text changes only through a browse pick, setJobName or clear.
			file_name.setEnabled(false);
			browse = new SButton();browse.setText(res.getString("Browse_"));
			browse.setMargin(new Insets(0,0,0,0));
			browse.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent ev) {
					//open a workspace browser
					Point location = outer.getLocationOnScreen();
					Dimension size = outer.getSize();
					// Integer centering offset. For example, a 455-wide panel gives (455-355)/2 =
					// 50, so the dialog's left edge sits 50 pixels right of the panel's. A panel
					// narrower than 355 gives a negative offset, pushing the dialog left of the
					// panel.
					int delta = (size.width - outer.RTP_DIALOG_WIDTH) / 2;
					outer.rtp_list.setBounds(location.x + delta, location.y + size.height,
							outer.RTP_DIALOG_WIDTH, outer.RTP_DIALOG_HEIGHT);
					int ret = outer.rtp_list.setVisible();
					// Only a return of 1 is acted on; any other value leaves the text field,
					// mediator and preview untouched.
					if (ret == 1) {
						RTPFileInfo selectedJob = outer.rtp_list.getSelectedJob();
						file_name.setText(selectedJob.getJobDisplayName());
						// The mediator is told a new job is loaded before the preview is
						// initialized with the selected job.
						MediatorImpl.getInstance().newJobLoaded(null);
						outer.preview.init(selectedJob);
					}
				}
			});
			add(label);add(file_name);add(browse);
			setTestabilityIds();
		}
		
		private void setTestabilityIds(){
			file_name.setName(ColorToolIDsDefs.jobNameField.getID());
			browse.setName(ColorToolIDsDefs.browseJobBtn.getID());
		}

		public void clear(){
			file_name.setText("");
		}
		
		public void setJobName(String jobName){
			file_name.setText(jobName);
		}
		
		public void showBrowsing(boolean mode) {
			browse.setVisible(mode);
		}
		/**
		 * Reports a fixed 33-pixel height; the very large width leaves the actual width to the
		 * enclosing BorderLayout.
		 */
		public Dimension getPreferredSize() {
			return new Dimension(13000,33);
		}
		
	}
}
