/*
 * Holds one entry of the category list: a private copy of a label, its own check box, separate
 * selected and enabled flags, and direct child nodes kept in insertion order. The selected flag is
 * independent of the check box state, and enabling is pushed only one level down, to the direct
 * children.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.util.Vector;

public class CategoriesNode {

	private BCheckBox cb;
	private BLabel bl;
	private boolean isSelected;
	private Vector childs = new Vector();
	private boolean isRoot;
	private boolean isEnabled = true;
	
	public CategoriesNode(BLabel bl, boolean isRoot) {
		// The text, icon and font are copied into a new label, so the caller's label is not shared
		// with this node.
		this.bl = new BLabel(bl.getText(), bl.getIcon(), 0);
		this.bl.setFont(bl.getFont());
		cb = new BCheckBox();
		this.isRoot = isRoot;
		isSelected = false;
	}
	public void setChilds(CategoriesNode[] childs){
		for(int i=0; i<childs.length; i++)
			this.childs.addElement(childs[i]);
	}
    /**
     * Vector.firstElement throws NoSuchElementException when the node has no children.
     */
    public CategoriesNode getFirstChild(){
    	return (CategoriesNode) childs.firstElement();
    }
	public void addChild(CategoriesNode child){
	    childs.addElement(child);
    }
	/**
	 * Nodes created with an array of children are always marked as root.
	 */
	public CategoriesNode(BLabel bl, CategoriesNode[] childs) {
		this(bl, true);
		for(int i=0; i<childs.length; i++)
			this.childs.addElement(childs[i]);
	}
	public boolean isRoot(){
		return isRoot;
	}
	public boolean isSelected(){
		return isSelected;
	}
	public void setSelected(boolean sel){
		isSelected = sel;
	}
	
	public boolean isEnabled(){
		return isEnabled;
	}
	
	public void setEnabled(boolean enabled){
		isEnabled = enabled;
	}
	
	/**
	 * Only direct children change; grandchildren keep their own flags.
	 */
	public void setChildsEnabled(boolean enabled){
		for(int i=0; i<childs.size(); i++){
			CategoriesNode temp = (CategoriesNode) childs.elementAt(i);
			temp.setEnabled(enabled);
		}
	}
	public BCheckBox getCheckBox(){
		return cb;
	}
	public BLabel getLabel(){
		return bl;
	}
}
