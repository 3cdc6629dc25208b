/*
 * Edits the Store options held in StoreParams: which file groups to store, their Copy/Move
 * choices, overwrite versus update-only, compression, and the destination. setUIValues copies
 * StoreParams into the controls, and getValuesFromUI copies them back. getValuesFromUI also splits
 * the destination text into host, path and volume, and it refuses an empty destination. Item
 * listeners on the two group check boxes enable or disable their dependent controls. They are
 * registered in jbInit before setUIValues runs, so loading values also brings the enabled states
 * in line.
 */
package com.obnetia.brisque.javaFE.operations.storeDlg;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BPathButton;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.CharConvertor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class OptionsPanel extends JPanel {
	private StoreLogic storeLogic;
	private StoreParams storeParams;
	private BFileChooser fc;
	ImageIcon addUp;
	ImageIcon addDown;
	ImageIcon removeUp;
	ImageIcon removeDown;
	BLabel bLabel3 = new BLabel();
	BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
	BCheckBox bCheckBox2 = new BCheckBox();
	BCheckBox bCheckBox4 = new BCheckBox();
	BCheckBox bCheckBox5 = new BCheckBox();
	BCheckBox bCheckBox7 = new BCheckBox();
	BCheckBox bCheckBox8 = new BCheckBox();
	BLabel bLabel4 = new BLabel();
	/**
	 * Read-only to the user; only setUIValues and the "..." button set it, and getValuesFromUI
	 * parses it back.
	 */
	BTextField bTextField1 = new BTextField();
	BButton bButton3 = new BPathButton();
	BLabel bLabel5 = new BLabel();
	BHorizontalSeparator bHorizontalSeparator3 = new BHorizontalSeparator();
	/**
	 * Makes the two radio buttons exclusive; bRadioButton1 selected is what getValuesFromUI stores
	 * as overwrite.
	 */
	ButtonGroup buttonGroup1 = new ButtonGroup();
	BCheckBox bCheckBox11 = new BCheckBox();
	/**
	 * The selected index is what gets stored, so 0 means Copy and 1 means Move; reordering these
	 * items changes the meaning of saved values.
	 */
	BComboBox bComboBox2 = new BComboBox(new String[] {"Copy", "Move"});
	BHorizontalSeparator bHorizontalSeparator4 = new BHorizontalSeparator();
	/**
	 * Stored by index as well: 0 Copy, 1 Move, 2 Move Imposition and Delete Pages.
	 */
	BComboBox bComboBox3 = new BComboBox(new String[] {"Copy", "Move", "Move Imposition and Delete Pages"});
	BHorizontalSeparator bHorizontalSeparator5 = new BHorizontalSeparator();
	BRadioButton bRadioButton1 = new BRadioButton();
	BRadioButton bRadioButton2 = new BRadioButton();

	public OptionsPanel(StoreLogic store_logic) {
		storeLogic = store_logic;
		storeParams = store_logic.storeParams;
		try  {
			jbInit();
			setUIValues();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	//Component initialization
	private void jbInit() throws Exception  {
		addUp = BAAUtils.loadImageIcon("images/buttons/add_up.gif");
		addDown = BAAUtils.loadImageIcon("images/buttons/add_down.gif");
		removeUp = BAAUtils.loadImageIcon("images/buttons/remove_up.gif");
		removeDown = BAAUtils.loadImageIcon("images/buttons/remove_down.gif");
		
		setBackground(new Color(238, 238, 238));
		setMaximumSize(new Dimension(487, 380));
		setMinimumSize(new Dimension(487, 380));
		setPreferredSize(new Dimension(487, 380));
		setLayout(null);
		bLabel3.setText("Files to Store:");
		bLabel3.setBounds(new Rectangle(20, 11, 134, 20));
		bLabel3.setForeground(BUI.getColor("brisque.COLOR_55_114_164"));
		bHorizontalSeparator2.setBounds(new Rectangle(114, 21, 353, 8));
		bCheckBox2.setFocusPainted(false);
		bCheckBox2.setText("Job Ticket Input Files:");
		bCheckBox2.setBounds(new Rectangle(35, 37, 140, 20));
		bCheckBox2.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				bCheckBox2_itemStateChanged(e);
			}
		});
		// Disabled at start to match bCheckBox2's initial unselected state; the listener enables
		// it once that box is selected.
		bCheckBox4.setEnabled(false);
		bCheckBox4.setFocusPainted(false);
		bCheckBox4.setText("Include APR High Resolution Files");
		bCheckBox4.setBounds(new Rectangle(51, 58, 212, 20));
		bCheckBox5.setBounds(new Rectangle(35, 90, 124, 20));
		bCheckBox5.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				bCheckBox5_itemStateChanged(e);
			}
		});
		bCheckBox5.setFocusPainted(false);
		bCheckBox5.setText("Store Input Files:");
		// Starts selected with its dependents enabled, so a setSelected(false) from setUIValues
		// fires the listener and disables them.
		bCheckBox5.setSelected(true);
		bCheckBox7.setFocusPainted(false);
		bCheckBox7.setText("Include Rotated Files");
		bCheckBox7.setSelected(true);
		bCheckBox7.setBounds(new Rectangle(51, 112, 164, 20));
		bCheckBox8.setBounds(new Rectangle(51, 132, 202, 20));
		bCheckBox8.setFocusPainted(false);
		bCheckBox8.setText("Copy Marks (For Imposition Only)");
		bCheckBox8.setSelected(true);
		bLabel4.setText("Store Path:");
		bLabel4.setBounds(new Rectangle(35, 288, 88, 20));
		bTextField1.setEditable(false);
		bTextField1.setBounds(new Rectangle(95, 288, 333, 20));
		bButton3.setFocusPainted(false);
		bButton3.setText("...");
		bButton3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				bButton3_actionPerformed(e);
			}
		});
		bButton3.setBounds(new Rectangle(432, 288, 35, 20));
		bLabel5.setText("Path:");
		bLabel5.setBounds(new Rectangle(20, 263, 66, 20));
		bLabel5.setForeground(BUI.getColor("brisque.COLOR_55_114_164"));
		bHorizontalSeparator3.setBounds(new Rectangle(51, 273, 416, 9));
		bCheckBox11.setBounds(new Rectangle(35, 241, 200, 20));
		bCheckBox11.setText("Use Compress After Store");
		bCheckBox11.setFocusPainted(false);
		// Disabled at start for the same reason as bCheckBox4.
		bComboBox2.setEnabled(false);
		bComboBox2.setBounds(new Rectangle(166, 37, 73, 20));
		bHorizontalSeparator4.setBounds(new Rectangle(20, 229, 447, 8));
		bComboBox3.setBounds(new Rectangle(156, 89, 193, 20));
		bHorizontalSeparator5.setBounds(new Rectangle(20, 166, 447, 8));
		bRadioButton1.setToolTipText("");
		bRadioButton1.setText("Overwrite Previously Stored Files");
		bRadioButton1.setBounds(new Rectangle(35, 177, 200, 20));
		bRadioButton2.setSelected(true);
		bRadioButton2.setText("Update Changes Only");
		bRadioButton2.setBounds(new Rectangle(35, 197, 200, 20));
		add(bCheckBox8, null);
    	add(bCheckBox7, null);
		add(bCheckBox4, null);
    	add(bCheckBox5, null);
		add(bLabel3, null);
		add(bCheckBox2, null);
		add(bHorizontalSeparator2, null);
		add(bComboBox2, null);
		add(bComboBox3, null);
		add(bHorizontalSeparator5, null);
		add(bRadioButton1, null);
		add(bRadioButton2, null);
		add(bTextField1, null);
		add(bButton3, null);
		add(bHorizontalSeparator4, null);
		add(bCheckBox11, null);
		add(bLabel5, null);
    	add(bHorizontalSeparator3, null);
		add(bLabel4, null);
		buttonGroup1.add(bRadioButton1);
		buttonGroup1.add(bRadioButton2);
	}

	/**
	 * Item events fire only on an actual change, so a box already in the loaded state fires
	 * nothing; jbInit's starting enabled states are chosen to agree with that.
	 */
	protected void setUIValues() {
		bCheckBox2.setSelected(storeParams.getJTInputFiles());
		bCheckBox4.setSelected(storeParams.getIncludeAPRHighRes());
		bCheckBox5.setSelected(storeParams.getStoreFiles());
		bCheckBox7.setSelected(storeParams.getIncludeRotatedFiles());
		bCheckBox8.setSelected(storeParams.getCopyMarks());
		boolean overWriteFiles = storeParams.getOverWriteFiles();
		if (overWriteFiles) {
			bRadioButton1.setSelected(true);
		}
		else {
			bRadioButton2.setSelected(true);
		}
		// setSelectedIndex rejects values outside 0 to 2 here and 0 to 1 below, and -1 clears the
		// selection.
		bComboBox3.setSelectedIndex(storeParams.getStoreFilesOption());
		bComboBox2.setSelectedIndex(storeParams.getJtInputFilesOption());
		bCheckBox11.setSelected(storeParams.getCompression());

		// The shown text is the host followed directly by the unix2dosFormat path, with no
		// separator added; getValuesFromUI splits it back at the first "/".
		String path = storeParams.getDestPath();
		path = CharConvertor.unix2dosFormat(path);
		bTextField1.setText(storeParams.getDestHost() + path);
	}

	/**
	 * Writes every control into StoreParams before checking the destination. An empty destination
	 * shows the Store_Path_Must_Be message and returns false, with the destination fields left as
	 * they were but the other options already written.
	 */
	public boolean getValuesFromUI() {
		storeParams.setJTInputFiles(bCheckBox2.isSelected());
		storeParams.setIncludeAPRHighRes(bCheckBox4.isSelected());
		storeParams.setStoreFiles(bCheckBox5.isSelected());
		storeParams.setIncludeRotatedFiles(bCheckBox7.isSelected());
		storeParams.setCopyMarks(bCheckBox8.isSelected());
		storeParams.setOverWriteFiles(bRadioButton1.isSelected());
		storeParams.setStoreFilesOption(bComboBox3.getSelectedIndex());
		storeParams.setJtInputFilesOption(bComboBox2.getSelectedIndex());
		storeParams.setCompression(bCheckBox11.isSelected());

		String dest = bTextField1.getText();
		String host = "";
		String path ="";
		String volume = "";
		// Host is the text before the first "/", path is the rest, and volume is the path's second
		// segment. Example: "srv/Volumes/Data/jobs" gives host "srv" and path
		// "/Volumes/Data/jobs"; separator2 is 8 and separator3 is 13, so volume is "Data". Without
		// a further "/", volume runs to the end: "/Volumes/Data" also gives "Data".
		if (!"".equals(dest)) {
			int separator = dest.indexOf("/");
			// A non-empty text with no "/" leaves host, path and volume empty and still returns
			// true. With one segment, such as "/x", separator2 is -1 and separator3 is 0, so
			// volume comes out empty.
			if (separator != -1) {
				host = dest.substring(0, separator);
				path = dest.substring(separator, dest.length());
				int separator2 = path.indexOf("/", 1);
				int separator3 = path.indexOf("/", separator2 + 1);
				volume = 
					(separator3 != -1) ? path.substring(separator2 + 1, separator3)
					: path.substring(separator2 + 1);
			}
			storeParams.setDestHost(host);
			path = CharConvertor.dos2unixFormat(path);
			storeParams.setDestPath(path);
			storeParams.setDestVolume(volume);
			return true;
		}
		else {
			String msgTxt = storeLogic.messages.getString("Store_Path_Must_Be");
			BOptionPane.showMessageDialog(null, msgTxt, "Store Dialog", JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}

	/**
	 * Disabled controls keep their values, and getValuesFromUI still reads them.
	 */
	void bCheckBox2_itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			bCheckBox4.setEnabled(true);
			bComboBox2.setEnabled(true);
		}
		else {
			bCheckBox4.setEnabled(false);
			bComboBox2.setEnabled(false);
		}
	}

	/**
	 * The store-input group follows the same pattern: its combo and both include boxes track this
	 * box's state.
	 */
	void bCheckBox5_itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			bComboBox3.setEnabled(true);
			bCheckBox7.setEnabled(true);
			bCheckBox8.setEnabled(true);
		}
		else {
			bComboBox3.setEnabled(false);
			bCheckBox7.setEnabled(false);
			bCheckBox8.setEnabled(false);
		}
	}

	/**
	 * The chooser is built on the first click and reused, and it picks directories only. The new
	 * text is the chooser's current host name followed by the unix2dosFormat path, which is the
	 * form getValuesFromUI parses.
	 */
	void bButton3_actionPerformed(ActionEvent e) {
		if (fc == null) {
			fc = new BFileChooser();
			fc.setConnector(storeLogic.jteUtils.getConnector());
			fc.setHostDisplayMode(BFileChooser.MULTIPLE_BRISQUE_MODE);
			fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			}
		int returnVal = fc.showSelectPathDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			String s = fc.getSelectedFile().toString();
			s = CharConvertor.unix2dosFormat(s);
			String destination = fc.getCurrentHostName() + s;
			bTextField1.setText(destination);
		}		
	}
}
