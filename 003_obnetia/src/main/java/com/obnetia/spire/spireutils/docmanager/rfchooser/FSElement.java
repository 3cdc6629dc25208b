/*
 * A tree node for one file-system entry (folder, disk, floppy, CD-ROM, network, regular file or
 * computer), validated on type when constructed. addChild links a child both ways and sets its
 * level one deeper than the parent. The getters, the recursive walks (getAllChilds, getTotalSize,
 * setAllFromSubTree) and normalize all read the same child list. normalize prunes the tree against
 * an except list, and hasChild, getSuchChild and removeChild all match nodes through equals on
 * element ID, displayed name and path.
 */
package com.obnetia.spire.spireutils.docmanager.rfchooser;

import java.util.ArrayList;
import java.util.Calendar;

public class FSElement {
	/**
	 * The codes form the contiguous range 1..7, and the constructor uses FOLDER and COMPUTER as
	 * its bounds, so a new type outside that range needs the check and getTypeAsText changed too.
	 */
	public static final int FOLDER = 1;
	public static final int DISK = 2;
	public static final int FLOPPY = 3;
	public static final int CDROM = 4;
	public static final int NETWORK = 5;
	public static final int REGULAR_FILE = 6;
	public static final int COMPUTER = 7;
	
	/**
	 * Holds -1 only until the constructor assigns it; a constructed element always holds 1..7.
	 */
	private int m_type = -1;
    private FSElement parent;
    /**
     * Depth is 0 for a node never attached; otherwise it is the parent's level + 1, set by
     * addChild, and descendants already attached keep their old levels.
     */
    private int level = 0;
    
	private String displayedName;
	private String pathName;
	private String elementID;
	private String displayedType;
	/**
	 * Kilobytes counted as 1000 bytes, set only through setFileSizeAsString.
	 */
	private long f_size_kb;
	private Calendar cldModified = null;
	/**
	 * A node with this flag set survives normalize even when it is absent from the except list.
	 */
	private boolean fromSubTree = false;
	private boolean isNetworkPath = false;
	
	/**
	 * Raw list of FSElement children; every read casts.
	 */
	private ArrayList childs = new ArrayList();
	
	public FSElement(int type, String typeDisplayed,String systemDisplayName,
			    String pathName, String elementID) throws Exception {
		// For example, type 0 or 8 throws a RuntimeException here.
		if (type<FOLDER || type>COMPUTER) 
			throw new RuntimeException("Illegal FileSystem Element type - "+type);
		m_type = type;
		this.displayedType = typeDisplayed;
		this.displayedName = systemDisplayName;
		this.pathName = pathName;
		this.elementID = elementID;
	}
	
	/**
	 * Depth-first: sets the flag on this node, then on every descendant.
	 */
	public void setAllFromSubTree(boolean mode) {
		setFromSubTree(mode);
		for (int i = 0; i<childs.size(); i++) {
		   FSElement element = (FSElement)childs.get(i);
		   element.setAllFromSubTree(mode);
		}
	}
	
	public void setNetworkPath(boolean mode) {
		this.isNetworkPath = mode;
	}
	
	public boolean isNetworkPath() {
		return isNetworkPath;
	}
	
	public String getDisplayedType() {
		return this.displayedType;
	}
	
	public void setFromSubTree(boolean mode) {
		this.fromSubTree = mode;
	}
	
	public boolean isFromSubTree() {
		return this.fromSubTree;
	}
	
	/**
	 * Matching goes through equals, so a distinct instance with the same ID, name and path counts
	 * as a child.
	 */
	public boolean hasChild(FSElement element) {
		return childs.contains(element);
	}
	
	/**
	 * Returns the stored child equal to differ, which can be a different instance than differ;
	 * null when no child matches.
	 */
	public FSElement getSuchChild(FSElement differ) {
		FSElement e;
		for (int i = 0; i<childs.size(); i++) {
			 e = (FSElement)childs.get(i);
			 if (e.equals(differ)) return e;
		}
		return null;
	}
	
	public boolean equals(Object obj) {
		// The cast is unchecked: a non-FSElement argument throws ClassCastException, and a null
		// argument or null field throws NullPointerException.
		FSElement other = (FSElement)obj;
		if (getElementID().equals(other.getElementID()) &&
				getDisplayedName().equals(other.getDisplayedName()) &&
				 getPath().equals(other.getPath())) return true;
		return false;
	}
	
	public void setFileSizeAsString(String size) {
		long tmp;
		// Long.parseLong throws NumberFormatException on non-numeric text; "999" or "0" gives 1,
		// and "2500" gives 2 by integer division.
		long f_size_bytes = Long.parseLong(size);
		if (f_size_bytes<1000) tmp = 1;
		else tmp = f_size_bytes / 1000;
		this.f_size_kb = tmp;
	}
	
	public void setModified(Calendar modified) {
		cldModified = modified;
	}
	
	public Calendar getModified() {
		return cldModified;
	}
	
	public String getTypeAsText() {
		switch (m_type) {
		     case FOLDER:
		     	return "FOLDER";
		     case DISK:
		     	return "DISK";
		     case FLOPPY:
		     	return "FLOPPY";
		     case CDROM:
		     	return "CDROM";
		     case NETWORK:
		     	return "NETWORK";
		     case REGULAR_FILE:
		     	return "FILE";
		     case COMPUTER:
		     	return "COMPUTER";
		     default:
		     	return "UNKNOWN";
		}
	}
	
	public int getType() {
		return m_type;
	}
	
	public String getDisplayedName() {
		return displayedName;
	}
	
	public FSElement getParent() {
		return parent;
	}
	
	public String getPath() {
		return pathName;
	}
	
	/**
	 * Returns the live list, so changes made through it skip the parent and level updates of
	 * addChild.
	 */
	public ArrayList getChilds() {
		return childs;
	}
	
	/**
	 * Pre-order: appends this node, then each child's subtree, to the caller-supplied list.
	 */
	public void getAllChilds(ArrayList all) {
		all.add(this);
		for (int i = 0; i<childs.size(); i++) {
			 FSElement el = (FSElement)childs.get(i);
			 el.getAllChilds(all);
		}
	}
	
	/**
	 * A node found in except_list (by equals) is kept and its children are checked in turn; any
	 * other node not flagged fromSubTree is detached with its whole subtree, whose nodes are not
	 * visited, and a root without a parent stays.
	 */
	public void normalize(ArrayList except_list) {
		if (except_list.contains(this)) {
		   // Recursion may call removeChild on this list while it is being indexed, so it is
		   // walked from the end and no child is skipped.
		   for (int i = childs.size()-1; i>=0; i--) {
		   	   FSElement tmp = (FSElement)childs.get(i);
		   	   tmp.normalize(except_list);
		   }
		} else {
			   if (!isFromSubTree()) {
			   	   if (parent != null) parent.removeChild(this);
			   }   
		}
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public int getLevel() {
		return level;
	}
	
	/**
	 * The element is not taken out of any earlier parent's list.
	 */
	public void addChild(FSElement element) {
		childs.add(element);
		element.setParent(this);
	}
	
	public void removeChild(FSElement element) {
		// The parent link is cleared on the argument, while the list removes its first equal
		// element, which can be a different instance.
		element.parent = null;
		childs.remove(element);
	}
	
	private void setParent(FSElement parent) {
		this.parent = parent;
		// Assumes a non-null parent; addChild is the only caller.
		this.level = parent.level + 1;
	}
      
    public long getFileSize() {
      	   return f_size_kb;
    }
	
	/**
	 * Direct children only; getTotalSize counts the whole subtree.
	 */
	public int getSize() {
		return childs.size();
	}
	
	public int getTotalSize() {
		// Counts this node and every child's own total: a root with two leaf children gives
		// 1 + 1 + 1 = 3.
		int sum = 1;
		for (int i = 0; i<getSize(); i++) {
			 FSElement el = (FSElement)childs.get(i);
			 sum += el.getTotalSize();
		}
		return sum;
	}
	
	public String toString() {
		return pathName;
	}
	
	public String getElementID() {
		return this.elementID;
	}
}
