/*
 * Launches a small test frame with two buttons that open the shared color tool dialog in test
 * mode: one for a fixed job ID and name, the other without a job. The dialog is obtained once in
 * the constructor, and both button listeners read it when clicked.
 */
package com.obnetia.spire.colortoolapp.test;

import com.obnetia.spire.colortoolapp.ColorToolDialog;
import com.obnetia.spire.colortoolapp.ColorToolDialogCreator;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.jobprevieweditor.JobEditorDoc;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class Demo extends JFrame {
	private JButton open_from_jt = new JButton("Open from JobTicket");
	private JButton open_from_wk = new JButton("Open from Workspace");
	private ColorToolDialog dlg;

	/**Constructor
	 */
	public Demo() {
		getContentPane().setLayout(null);
		getContentPane().add(open_from_jt);
		getContentPane().add(open_from_wk);
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		open_from_jt.setBounds(25,30,150,30);
		open_from_jt.addActionListener( new ActionListener() {

			public void actionPerformed(ActionEvent ev) {
				//pick a job from workspace and open it in RTP editor
				Integer jobID = new Integer(18);
				// Opens the dialog for job 18. Only a result equal to JFileChooser.APPROVE_OPTION
				// prints the assigned gradation table name; any other result is ignored.
				int res = dlg.setVisible(jobID,"Gradation-18");
				if (res == JFileChooser.APPROVE_OPTION) {
					String assignedTable = dlg.getAssignedGRDTableName();
					System.out.println("Assigned table is: "+assignedTable);
				}
			}
		});
		
		open_from_wk.setBounds(25,70,150,30);
		open_from_wk.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				//browse for job in workspace
				dlg.setVisible();
			}
		});

		
		// This is created after both listeners are registered. That works because the listeners
		// read the dlg field only at click time, and the frame is not shown until the constructor
		// returns.
		dlg = ColorToolDialogCreator.getColorTool(this);
		
		dlg.setTestMode();
	}
	/** Main
	  */
	public static void main(String[] args) {
		// If look-and-feel or test-flag setup fails, the error is printed and the frame is still
		// built and shown.
		try {
			SUI.setUI();
			UIManager.put("Spinner.foreground",new Color(238,238,238));
			UIManager.put("Spinner.background",new Color(238,238,238));
			JobEditorDoc.m_testMode = true;
		}
		catch (Exception e) { e.printStackTrace(); }

		Demo app = new Demo();
		app.pack();
		// setBounds after pack overrides the packed size, fixing the frame at 200 by 150.
		app.setBounds(200,200,200,150);
		app.setVisible(true);
	}
}
