/*
 * Builds the stored-jobs panel: a table over the sorter passed in fills the centre, the top row
 * holds a total-count label on the left and four filter toggle buttons on the right, and two disk
 * labels sit along the bottom. It attaches no listeners to the buttons or labels; callers reach
 * them through the getters and wire behaviour themselves, and call setTotal to update the count.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.javabase.guiutils.stable.STable;
import com.obnetia.spire.javabase.guiutils.stable.TableSorter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

//=============================================================================
public class StorageBean extends JPanel
{

 static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
 
 BorderLayout borderLayout1 = new BorderLayout();
 JLabel jLabelTotal = new JLabel();
 JPanel jPanel1 = new JPanel();
 JPanel jPanel11 = new JPanel();
 JPanel jPanel12 = new JPanel();
 JPanel jPanel13 = new JPanel();
 JPanel jPanel2 = new JPanel();
 JPanel jPanel3 = new JPanel();
 JPanel jPanel4 = new JPanel();
 JPanel jPanel5 = new JPanel();
 BorderLayout borderLayout2 = new BorderLayout();
 BLabel bLabel1 = new BLabel();
 BLabel bLabel2 = new BLabel();
 BLabel bLabelUserDisk = new BLabel();
 BLabel bLabelPrinterDisk = new BLabel();
 /**
  * Supplied by the caller and must be non-null, because jbInit hands it to the table and registers
  * its key listener.
  */
 TableSorter sorter = null;
 /**
  * Stays null only when jbInit fails before the table is created.
  */
 STable sTable1 = null;
 BorderLayout borderLayout3 = new BorderLayout();
 JToggleButton buttonCompleted = new JToggleButton();
 JToggleButton buttonHeld = new JToggleButton();
 JToggleButton buttonAborted = new JToggleButton();
 JToggleButton buttonFailed = new JToggleButton();
  
 ImageIcon storage_aborted;
 ImageIcon storage_completed;
 ImageIcon storage_failed;
 ImageIcon storage_held;
 ImageIcon storage_aborted_on;
 ImageIcon storage_completed_on;
 ImageIcon storage_failed_on;
 ImageIcon storage_held_on;
 ImageIcon storage_aborted_off;
 ImageIcon storage_completed_off;
 ImageIcon storage_failed_off;
 ImageIcon storage_held_off;
  
 ImageIcon empty;
 
//---------------------------------------------------------------------------
 public StorageBean(TableSorter sorter)
 {
  this.sorter = sorter;
	try
	{
	 // Failures in building the panel are printed, leaving a partly built panel whose getters may
	 // return unconfigured or null parts.
	 jbInit();
	}
  catch(Exception ex)
	{
   ex.printStackTrace();
	}
 }


//---------------------------------------------------------------------------
 private void jbInit() throws Exception
 {
 	storage_aborted = BAAUtils.loadImageIcon("Images/storage_aborted.gif");
 	storage_completed = BAAUtils.loadImageIcon("Images/storage_completed.gif");
 	storage_failed = BAAUtils.loadImageIcon("Images/storage_failed.gif");
 	storage_held = BAAUtils.loadImageIcon("Images/storage_held.gif");
  
 	// The "on" icons are the selected look of the toggle buttons.
 	storage_aborted_on = BAAUtils.loadImageIcon("Images/storage_aborted_on.gif");
 	storage_completed_on = BAAUtils.loadImageIcon("Images/storage_completed_on.gif");
 	storage_failed_on = BAAUtils.loadImageIcon("Images/storage_failed_on.gif");
 	storage_held_on = BAAUtils.loadImageIcon("Images/storage_held_on.gif");
  
 	// The "off" icons are the unselected look of the toggle buttons.
 	storage_aborted_off = BAAUtils.loadImageIcon("Images/storage_aborted_off.gif");
 	storage_completed_off = BAAUtils.loadImageIcon("Images/storage_completed_off.gif");
 	storage_failed_off = BAAUtils.loadImageIcon("Images/storage_failed_off.gif");
 	storage_held_off = BAAUtils.loadImageIcon("Images/storage_held_off.gif");
  
 	// A 10 by 22 blank icon used as a spacer at the right end of the filter row.
 	empty = BImageUtils.createEmptyImageIcon(10,22);
  
  this.setLayout(borderLayout1);
  this.setBackground(new Color(220,220,220));
  jPanel5.setLayout(borderLayout2);
  jPanel1.setLayout(borderLayout3);
  // Right-aligned with no horizontal gap so the label and buttons sit flush at the panel's right
  // edge.
  jPanel11.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 4));
  jPanel11.setOpaque(false);
  jPanel12.setOpaque(false);
  jPanel13.setOpaque(false);
  jPanel1.setOpaque(false);

  // Left-aligned with 12-pixel gaps between the two disk labels.
  jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT, 12, 4));
  jPanel2.setOpaque(false);
  jPanel3.setOpaque(false);
  jPanel4.setOpaque(false);
   
  bLabel1.setFont(new Font("Dialog", Font.BOLD, 11));
  bLabel1.setText(res.getString("Show_"));
  bLabel2.setIcon(empty);

  buttonCompleted.setToolTipText(res.getString("Completed_Jobs"));
  buttonHeld.setToolTipText(res.getString("Held_Jobs"));
  buttonAborted.setToolTipText(res.getString("Aborted_Jobs"));
  buttonFailed.setToolTipText(res.getString("Failed_Jobs"));
  buttonCompleted.setIcon(storage_completed_off);
  buttonHeld.setIcon(storage_held_off);
  buttonAborted.setIcon(storage_aborted_off);
  buttonFailed.setIcon(storage_failed_off);
  buttonCompleted.setSelectedIcon(storage_completed_on);
  buttonAborted.setSelectedIcon(storage_aborted_on);
  buttonFailed.setSelectedIcon(storage_failed_on);
  buttonHeld.setSelectedIcon(storage_held_on);
  // Applied to each toggle button so it looks like an image button.
  BImageUtils.setImageButtonStyle(buttonCompleted);
  BImageUtils.setImageButtonStyle(buttonAborted);
  BImageUtils.setImageButtonStyle(buttonFailed);
  BImageUtils.setImageButtonStyle(buttonHeld);
  // Focusable, focus painting and focus requests are turned on for all four buttons so they can be
  // reached and seen from the keyboard.
  buttonCompleted.setFocusable(true);
  buttonAborted.setFocusable(true);
  buttonHeld.setFocusable(true);
  buttonFailed.setFocusable(true);
  buttonCompleted.setFocusPainted(true);
  buttonAborted.setFocusPainted(true);
  buttonHeld.setFocusPainted(true);
  buttonFailed.setFocusPainted(true);
  buttonCompleted.setRequestFocusEnabled(true);
  buttonAborted.setRequestFocusEnabled(true);
  buttonHeld.setRequestFocusEnabled(true);
  buttonFailed.setRequestFocusEnabled(true);  
  
  // The visible order is label, completed, aborted, held, failed, then the spacer, which differs
  // from the order the fields are declared in.
  jPanel11.add(bLabel1);
  jPanel11.add(buttonCompleted);
  jPanel11.add(buttonAborted);
  jPanel11.add(buttonHeld);
  jPanel11.add(buttonFailed);
  jPanel11.add(bLabel2);

  jPanel13.setLayout(new FlowLayout(FlowLayout.LEFT,2 , 8));
  jPanel13.add(jPanel12);
  jPanel13.add(jLabelTotal);
  
  // The filter row is pinned to the east while the total label takes the remaining centre width.
  jPanel1.add(jPanel11, BorderLayout.EAST);
  jPanel1.add(jPanel13, BorderLayout.CENTER);
 
  // The disk labels start blank; callers fill them through getBLabelPrinterDisk and
  // getBLabelUserDisk.
  bLabelUserDisk.setText("");
  bLabelPrinterDisk.setText("");
  jPanel2.add(bLabelPrinterDisk);
  jPanel2.add(bLabelUserDisk);
 
  this.add(jPanel1, BorderLayout.NORTH);
  this.add(jPanel2, BorderLayout.SOUTH);
  this.add(jPanel3, BorderLayout.WEST);
  this.add(jPanel4, BorderLayout.EAST);
  this.add(jPanel5, BorderLayout.CENTER);

  // The table sits in the centre panel so it takes all space not used by the top and bottom rows.
  sTable1 = new STable(sorter);
  jPanel5.add(sTable1, BorderLayout.CENTER);
  // Registers the sorter's key handling on the table just created.
  sorter.addKeyListenerToTable(sTable1);
  // Shows a zero total until the caller reports a real count.
  setTotal(0);
 }

//---------------------------------------------------------------------------
 public STable getSTable()		{	return sTable1;			      }

//---------------------------------------------------------------------------
 public JToggleButton getButtonAborted()	{	return buttonAborted;	}

//---------------------------------------------------------------------------
 public JToggleButton getButtonCompleted()	{	return buttonCompleted;	}

//---------------------------------------------------------------------------
 public JToggleButton getButtonFailed()		{	return buttonFailed;	}

//---------------------------------------------------------------------------
 public JToggleButton getButtonHeld()			{	return buttonHeld;		}

//---------------------------------------------------------------------------
 public BLabel getBLabelPrinterDisk()			{	return bLabelPrinterDisk;	}

//---------------------------------------------------------------------------
 public BLabel getBLabelUserDisk()			    {	return bLabelUserDisk;	  }
 
//---------------------------------------------------------------------------
 public void setTotal(int total)
 {
  // For a total of 12 the label reads the localized "Total" word, a space, then "12".
  jLabelTotal.setText(res.getString("Total") + " " + total);
 }
}
