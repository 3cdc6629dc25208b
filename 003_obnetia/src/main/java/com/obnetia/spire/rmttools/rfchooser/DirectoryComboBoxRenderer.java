/*
 * Renders file-system entries in a list or combo box, showing each entry's displayed name beside
 * an icon chosen from its type and shifted right by its tree level. The icons are loaded once in
 * the constructor, and one IndentIcon is reused for every cell: each call to
 * getListCellRendererComponent sets that icon's image and depth, then hands it to the label.
 */
package com.obnetia.spire.rmttools.rfchooser;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.spireutils.docmanager.rfchooser.FSElement;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

public class DirectoryComboBoxRenderer extends DefaultListCellRenderer {
	//=================================================================
	private Icon dyrectoryIcon;
	private Icon fileIcon;
	private Icon hardDriveIcon;
	private Icon floppyDriveIcon;
	private Icon cdromDriveIcon;
	private Icon networkDriveIcon;
	private Icon computerIcon;
	/**
	 * Shared wrapper icon whose fields are overwritten for each cell; this works because a list
	 * renderer's component is painted before it is asked for the next cell.
	 */
	private IndentIcon ii;
	//=================================================================
	public DirectoryComboBoxRenderer() {
		ii = new IndentIcon();
		dyrectoryIcon = BAAUtils.loadImageIcon(
	    "Images/com/obnetia/spire/rmttools/rfchooser/directory.gif");
		fileIcon = BAAUtils.loadImageIcon(
		"Images/com/obnetia/spire/rmttools/rfchooser/file.gif");
		hardDriveIcon = BAAUtils.loadImageIcon(
		"Images/com/obnetia/spire/rmttools/rfchooser/hard_drive.gif");
		floppyDriveIcon = BAAUtils.loadImageIcon(
		"Images/com/obnetia/spire/rmttools/rfchooser/floppy_drive.gif");
		cdromDriveIcon = BAAUtils.loadImageIcon(
		"Images/com/obnetia/spire/rmttools/rfchooser/cdrom.gif");
		networkDriveIcon = BAAUtils.loadImageIcon(
		"Images/com/obnetia/spire/rmttools/rfchooser/network_drive.gif");
		computerIcon = BAAUtils.loadImageIcon(
		"Images/com/obnetia/spire/rmttools/rfchooser/computer.gif");
	}
	//=================================================================
	public Component getListCellRendererComponent(JList list,
		Object value, int index, boolean isSelected, boolean cellHasFocus) {
	
		// The superclass sets the selection and focus colors, font and border for the cell; the
		// text and icon are replaced below.
		super.getListCellRendererComponent(list, value, index, isSelected,
		cellHasFocus);
	
		if (value == null) {
			setText("");
			// A null value, such as the selection of an empty combo box, shows an empty cell.
			return this;
		}
		
		// Any non-null value must be an FSElement, or the cast throws ClassCastException.
		FSElement directory = (FSElement) value;
		setText(directory.getDisplayedName());
		//===================================================
		// element type codes as delivered in FSElement.getType()
		int type = directory.getType();
		Icon icon = null;
		// A type code with no matching case leaves icon null.
		switch (type) {
			case FSElement.FOLDER:
				icon = dyrectoryIcon;
				break;
			case FSElement.DISK:
				icon = hardDriveIcon;
				break;
			case FSElement.FLOPPY:
				icon = floppyDriveIcon;
				break;
			case FSElement.CDROM:
				icon = cdromDriveIcon;
				break;
			case FSElement.NETWORK:
				icon = networkDriveIcon;
				break;
			case FSElement.REGULAR_FILE:
				icon = fileIcon;
				break;
			case FSElement.COMPUTER:
				icon = computerIcon;
				break;
		}
		// Index -1 is the combo box's own display of the selected item, which gets no indentation;
		// list rows are indented by their level.
		ii.icon = icon;
		//===================================================
		if (index == -1)
			ii.depth = 0;
		else
			ii.depth = directory.getLevel();
		//===================================================
		setIcon(ii);
		//===================================================
		return this;
	}
	//=================================================================
	class IndentIcon implements Icon {
		/**
		 * Pixels of indentation per level: depth 3 shifts the image 30 pixels and widens the icon
		 * by 30, which also moves the label's text right.
		 */
		private final static int space = 10;
		//=============================================================
		Icon icon = null;
		int depth = 0;
		//=============================================================
		public void paintIcon(Component c, Graphics g, int x, int y) {
			// In right-to-left layouts the image is drawn unshifted, yet getIconWidth still
			// includes the indentation, so it remains as blank space to the image's right.
			if (c.getComponentOrientation().isLeftToRight())
				icon.paintIcon(c, g, x + depth * space, y);
			else
				icon.paintIcon(c, g, x, y);
		}
		//=============================================================
		public int getIconWidth() {
			return icon.getIconWidth() + depth * space;
		}
		//=============================================================
		public int getIconHeight() {
			return icon.getIconHeight();
		}
		//=============================================================
	}
	//=================================================================
}
