/*
 * Shows the Merge options in one tab: three check boxes plus output name and path fields, placed
 * by absolute position. initDialogWidgets copies a MergeParams into the widgets and
 * getValuesFromUI copies them back; neither method touches the job ticket, which MergeParams
 * handles.
 */
package com.obnetia.brisque.javaFE.operations.mergeDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.operations.common.BFileFolderPath;
import com.obnetia.brisque.javaFE.operations.common.BFileNameFieldFiltered;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public class MergePanel extends JPanel implements GUIConstraints {
	
	private MergeLogic mergeLogic;
	private MergeParams mergeParams;
	public BTabbedPane tabbedPane = new BTabbedPane();

	BLabelSeparator lMergeOptions;
	BCheckBox cbSupplement = new BCheckBox();
	BCheckBox cbMergeSpot = new BCheckBox();
	BCheckBox cbDeleteInput = new BCheckBox();
	
	BLabel loutputFileName = new BLabel();
	BFileNameFieldFiltered tfoutputFileName = new BFileNameFieldFiltered();
	BLabel loutputFilePath = new BLabel();	
	BFileFolderPath outputPath;

	BHorizontalSeparator hSep1 = new BHorizontalSeparator();
	
	public MergePanel(MergeLogic merge_Logic) {
		mergeLogic = merge_Logic;
		initializeTabbedPane();

		// Runs after initializeTabbedPane because it needs outputPath, which jbInit creates.
		initDialogWidgets(mergeLogic.mergeParams);
		setLayout(new BorderLayout());
		setBackground(PanelBackground);
		add(tabbedPane, BorderLayout.CENTER);
	}

	private void initializeTabbedPane() {
		String TAB_NAME = " Merge ";
		JPanel mergePanel = new JPanel();
		tabbedPane.addTab(TAB_NAME, mergePanel);
		try {
			jbInit(mergePanel);
		} catch (Exception e) {
			System.out.println("MergePanel: failed to init widget");
			e.printStackTrace();
		}
	}	
	
	/**
	 * Absolute layout: rows start at y 20 and step by 24 (14 + 10), which puts the check boxes at
	 * 44, 68 and 92, the separator at 116 and the name row at 130.
	 */
	private void jbInit(JPanel mergePanel) throws Exception {
		int nextX, nextY;
		lMergeOptions = new BLabelSeparator("Merge Options", 447);
		int x = 20;
		int y = 20;
		lMergeOptions.setBounds(x, y, 447, 20);
		
		y = y + 14 + 10;
		cbSupplement.setText("Supplement Missing Process Colors");
		cbSupplement.setBounds(x,	y, 
							cbSupplement.getPreferredSize().width,
							20);
		
		y = y + 14 + 10; 
		cbMergeSpot.setText("Merge Spot to Single CT");
		cbMergeSpot.setBounds(x,	y, 
								cbMergeSpot.getPreferredSize().width,
								20);

		y = y + 14 + 10; 
		cbDeleteInput.setText("Delete Input Job");
		cbDeleteInput.setBounds(x,	y, 
								cbDeleteInput.getPreferredSize().width,
								20);

		y = y + 14 + 10; 
        hSep1.setBounds(x, y, 447, 3); 

        y += 14; 
		loutputFileName.setText("Output File Name:");
		loutputFileName.setBounds(x, y, 
				loutputFileName.getPreferredSize().width, 20);	
		
		// The path row sits 26 below the name row, at 156. Both fields start 6 pixels right of the
		// name label; with a 100-pixel label, nextX is 126 and the path width is 447 - 126 + 20 =
		// 341, so the path ends at x 467, like the 447-wide separator that starts at x 20.
		nextY = y + 20 + 6;
        nextX = x + loutputFileName.getBounds().width + 6; 		
        outputPath = new BFileFolderPath((447 - nextX + 20));
        outputPath.setBounds(nextX, nextY, (447 - nextX + 20), 20); 
        // The name field matches the width of the path widget's text field, not the width of the
        // whole path widget.
        tfoutputFileName.setBounds(nextX, y, outputPath.getTextFieldSize(), 20);
        
		loutputFilePath.setText("Output File Path:");		
		loutputFilePath.setBounds(x, nextY, 
				loutputFilePath.getPreferredSize().width, 20);
		
		
        // 487 is 20 + 447 + 20, the content width plus both margins; all three sizes are the same,
        // so a parent layout gets one fixed size.
        mergePanel.setMinimumSize(new Dimension(487, 412)); 
        mergePanel.setMaximumSize(new Dimension(487, 412)); 
        mergePanel.setPreferredSize(new Dimension(487, 412));
        
		mergePanel.setBackground(GUIConstraints.PanelBackground);		
		mergePanel.setLayout(null);
		mergePanel.add(lMergeOptions);
		mergePanel.add(cbSupplement);
		mergePanel.add(cbMergeSpot);
		mergePanel.add(cbDeleteInput);
		mergePanel.add(hSep1);
		mergePanel.add(loutputFileName);
		mergePanel.add(tfoutputFileName);
		mergePanel.add(loutputFilePath);
		mergePanel.add(outputPath);
	}
	
	/**
	 * Any exception is printed and stops the copy, so widgets after the failing one keep their old
	 * values. outputPath gets mergeLogic.jteUtils, which is null when MergeLogic was built from a
	 * connector.
	 */
	public void initDialogWidgets(MergeParams params) {
		try { 			
			cbSupplement.setSelected(params.getSuppMissingColors());
			cbMergeSpot.setSelected(params.getMergeSpot());
			cbDeleteInput.setSelected(params.getDeleteInputJob());
			tfoutputFileName.setText(params.getOutputFileName());
			outputPath.setServer(mergeLogic.jteUtils);
			outputPath.setPath(params.getOutputFilePath());
			
		} catch(Exception e) {
			System.out.println("Merge: Failed to init dialog widgets");
			e.printStackTrace();
		}
	}

	/**
	 * Writes the widget values into params in memory only; MergeParams.save puts them in the
	 * ticket. An exception leaves the later fields unchanged.
	 */
	public void getValuesFromUI(MergeParams params) {
        try {
        	//Get values from the UI and set them back into the params object
        	params.setSuppMissingColors(cbSupplement.isSelected());
        	params.setMergeSpot(cbMergeSpot.isSelected());
        	params.setDeleteInputJob(cbDeleteInput.isSelected());
        	params.setOutputFileName(tfoutputFileName.getText());
        	params.setOutputFilePath(outputPath.getPath());
        } catch (Exception e) {
        	System.out.println("Merge: Failed to get values from the dialog widgets");
			e.printStackTrace();
        }
	}	
}
