/*
 * Holds the settings of one table column: its display name, width, whether the header popup may
 * hide it, layout flags for icon and text, and a key. STableModel uses the key as the column
 * identifier and as the menu action command, and STable reads the width and the removable flag
 * when it builds the table.
 */
package com.obnetia.spire.javabase.guiutils.stable;

/**
 * Easy container for table header columns <br>
 * 
 * nameKey stores identifier of column.
 * 
 */
public class SHeaderColumn {
	private String name;
	/**
	 * STable reads this as pixels: 0 starts the column hidden, a positive value sets its starting
	 * width, and a negative value leaves the default width.
	 */
	private int size;
	/**
	 * A removable column gets a check box in the header popup menu of STable.
	 */
	private boolean removable;
	private boolean iconAndText = false;
	/**
	 * When true, STableModel's renderer places the cell text to the left of the icon.
	 */
	private boolean textLeft = false;
	/**
	 * STableModel makes this the column identifier and menu action command, and STable finds
	 * columns by it, so columns need distinct keys; no constructor sets it.
	 */
	private String nameKey = "";

	public SHeaderColumn() {

	}

	public SHeaderColumn(String name, int size, boolean removable) {
		this.name = name;
		this.size = size;
		this.removable = removable;

	}

	public SHeaderColumn(String name, int size, boolean removable,
			boolean iconAndText) {
		this.name = name;
		this.size = size;
		this.removable = removable;
		this.iconAndText = iconAndText;

	}
		
	public SHeaderColumn(String name, int size, boolean removable,
				boolean iconAndText, boolean textLeft) {
			this.name = name;
			this.size = size;
			this.removable = removable;
			this.iconAndText = iconAndText;
			this.textLeft = textLeft;
	}
	

	public String getName() {
		return name;
	}

	public void setName(String name) {

		this.name = name;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getSize() {
		return size;
	}

	public void setRemovable(boolean removable) {
		this.removable = removable;
	}

	public boolean isRemovable() {
		return removable;
	}

	public void setIconAndText(boolean iconAndText) {
		this.iconAndText = iconAndText;
	}

	public boolean isIconAndText() {
		return iconAndText;
	}
	
	public void setTextLeft(boolean textLeft) {
		this.textLeft = textLeft;
	}

	public boolean isTextLeft() {
		return textLeft;
	}

	public void setNameKey(String nameKey) {
		this.nameKey = nameKey;
	}

	public String getNameKey() {
		return nameKey;
	}

}
