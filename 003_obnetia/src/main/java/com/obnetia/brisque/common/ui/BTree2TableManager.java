package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** This class is used to mimic a TreeTable. It manages hierarchic data (roots with leaves)
    so that a JTable can show it with expand/collapse handles and optional check boxes
    for the leaves.
 */
public class BTree2TableManager {


	/** The default collapsed icon */
	private static final ImageIcon COLLAPSE_ICON = BAAUtils.loadImageIcon("images/collapse.gif");
	/** The default expanded icon */
	private static final ImageIcon EXPAND_ICON = BAAUtils.loadImageIcon("images/expand.gif");

    /** Default checkbox icon */
    private static final ImageIcon CB_ICON = BAAUtils.loadImageIcon("images/BCheckBox.gif");
    /** Default checkbox pressed icon */
    private static final ImageIcon CB_PR_ICON = BAAUtils.loadImageIcon("images/BCheckBox_down.gif");
    /** Default checkbox selected icon */
    private static final ImageIcon CB_SEL_ICON = BAAUtils.loadImageIcon("images/BCheckBox_select.gif");
    /** Default checkbox pressed selected icon */
    private static final ImageIcon CB_PR_SEL_ICON = BAAUtils.loadImageIcon("images/BCheckBox_select_down.gif");

	
    /** This is the JTable in which the data will be placed. */
    private JTable table;
	/** Each item in list represents a root with its leaves. The item consists of a list in which
	    element 0 is the root and all other elements are leaves. */
    private List list;
	/** This list corresponds to list matching the icons. */
    private List iconList;
	/** This list is created for the checkbox associated with each leaf. */
    private List checkedList;
	/** This list is created to enable or disable the checkbox. */
    private List enabledList;
	/** This list is created to show or hide the checkboxes per branch. */
    private List visibleList;
	/** This list indicates if a root is expanded */
    private ArrayList expandedRoots;
	/** This array is used to map the rows on a screen to the in memory data. */
    private int[][] indexes;
    /** This is the object returned for each cell of the table. It is reused for every call. */
    private T2TObject t2tObj;

	/** The collapsed icon */
	private ImageIcon collapsedIcon;
	/** The expanded icon */
	private ImageIcon expandedIcon;

	/** The checkbox icon */
	private ImageIcon cbIcon;
	/** The checkbox icon when pressed */
	private ImageIcon cbPressedIcon;
	/** The checkbox icon when selected */
	private ImageIcon cbSelIcon;
	/** The checkbox icon when selected AND pressed */
	private ImageIcon cbPressedSelIcon;
	/** The checkbox icon when disabled */
	private ImageIcon cbDisIcon;
	/** The checkbox icon when disabled and selected */
	private ImageIcon cbDisSelIcon;
 
	/** The size of the handle where the expand/collapse arrow is placed */
	private int handleWidth;
	/** The amount of gap between the images */
	private int gap;
	
	/** The width of the supplied checkbox images */
	private int cbWidth;
	
	/** The row whose checkbox is currently pressed. */
    private int checkRow;

    /** True means checkboxes shall be displayed. Default is false.*/
    private boolean cbIsVisible;
   	
    /** Creates the manager for the given table and data. The table is used
		to get the background color of the cells. */
	public BTree2TableManager(JTable table, List data){
		this.table = table;

		collapsedIcon = COLLAPSE_ICON;
		expandedIcon = EXPAND_ICON;

		cbIcon = CB_ICON;
		cbPressedIcon = CB_PR_ICON; 
		cbSelIcon = CB_SEL_ICON;
		cbPressedSelIcon = CB_PR_SEL_ICON;

		// The disabled images are derived from the default checkbox images, not from any icons set
		// later.
		cbDisIcon = new ImageIcon(GrayFilter.createDisabledImage(CB_ICON.getImage()));
		cbDisSelIcon = new ImageIcon(GrayFilter.createDisabledImage(CB_SEL_ICON.getImage()));
		// cbWidth is fixed from the default checkbox image and reserves that much room for every
		// checkbox variant in getIcon.
		cbWidth = cbIcon.getIconWidth();

		handleWidth = 16;
		gap = 4;
		
		checkRow = -1;
		
		// The same T2TObject is returned for every cell, so a renderer must use its values before
		// the next getValueAt or getT2TObject call overwrites them.
		t2tObj = new T2TObject();	//Create the object only once per table & cell.

		// expandedRoots must exist before setData, because setData calls setIndexes, which reads
		// it.
		expandedRoots = new ArrayList();
		iconList = new ArrayList();
		checkedList = new ArrayList();
		enabledList = new ArrayList();
		visibleList = new ArrayList();
		setData(data);
	}

	/** Creates the manager with no data. */
	public BTree2TableManager(JTable table) {
		this(table, null);
	}

	public void setData(List data){
		if(data==null)
			list = new ArrayList();
		else
			list = data;

		iconList.clear();
		checkedList.clear();
		enabledList.clear();
		visibleList.clear();
		for(int i = 0; i < list.size(); i++){
			int n = ((List)list.get(i)).size();
			ArrayList iconRow = new ArrayList();
			ArrayList checkedRow = new ArrayList();
			ArrayList enabledRow = new ArrayList();
			for(int j = 0; j < n; j++){
				iconRow.add(null);
				checkedRow.add(Boolean.FALSE);
				enabledRow.add(Boolean.TRUE);
			}
			iconList.add(iconRow);
			checkedList.add(checkedRow);
			enabledList.add(enabledRow);
			visibleList.add(cbIsVisible ? Boolean.TRUE : Boolean.FALSE);
		}

		setIndexes();
	}

	/** This method must always be called each time after the underlying list has changed. */
	private void setIndexes(){
		int count = 0;
		for(int i = 0; i < list.size(); i++){
			List rootList = (List)list.get(i);
			Object root = rootList.get(0);
			// A root with no leaves cannot stay expanded, so it is dropped from expandedRoots
			// here; otherwise it would add a row for itself in the count anyway and show an
			// expanded handle with nothing under it.
			if(rootList.size() == 1)
				if(expandedRoots.contains(root))
					expandedRoots.remove(root);
			// An expanded root contributes itself plus all its leaves; a collapsed one contributes
			// only its own row.
			count = (expandedRoots.contains(root)) ? count+rootList.size() : count+1;
		}
		// The second pass must use the same expanded test as the first so that exactly count
		// entries are written.
		indexes = new int[count][2];
		count = 0;
		for(int i = 0; i < list.size(); i++){
			List rootList = (List)list.get(i);
			int k = (expandedRoots.contains(rootList.get(0))) ? rootList.size() : 1;

			for(int j = 0; j < k; j++){
				indexes[count][0] = i;
				indexes[count++][1] = j;
			}
		}
	}

	public void setIcons(ImageIcon collapsedIcon, ImageIcon expandedIcon){
		this.collapsedIcon = collapsedIcon;
		this.expandedIcon = expandedIcon;
	}
	

	public void setParameters(int handleWidth, int gap){
		this.handleWidth = handleWidth;
		this.gap = gap;
	}



	public int getRowCount(){ return (indexes.length);}

	public Object getRow(int row){
		Object value = null;
		if(row>=0 && row<indexes.length){
			List rootList = (List)list.get(indexes[row][0]);
			value = rootList.get(indexes[row][1]);
		}
		return value;
	}

	/**
	 * Returns the flat position of the row's object over all roots and leaves, counting the leaves
	 * of collapsed roots too, or -1 for a row outside the table. With roots of sizes 3 and 4, the
	 * second root's first leaf gives 3 + 1 = 4.
	 */
	public int getIndex(int row){
		int index = -1;
		if(row>=0 && row<indexes.length){
			index = 0;
			for(int i = 0; i < indexes[row][0]; i++){
				List rootList = (List)list.get(i);
				index += rootList.size();
			}
			index += indexes[row][1];
		}
		return index;
	}
	

	public Collection getChildren(int row){
		ArrayList children = new ArrayList();
		// Only a row whose position is 0 is a root; leaves and rows outside the table give an
		// empty collection.
		boolean b = (row>=0 && row<indexes.length) ? (indexes[row][1]==0) : false;	//Is this row a root
		if(b){
			List rootList = (List)list.get(indexes[row][0]);
			for(int i = 1; i < rootList.size(); i++)
				children.add(rootList.get(i));
		}
		return children;
	}

	public boolean hasChildren(int row){
		boolean b = (row>=0 && row<indexes.length) ? (indexes[row][1]==0) : false;	//Is this row a root
		if(b){
			List rootList = (List)list.get(indexes[row][0]);
			b = (rootList.size()>1);	//If the size is > than 1 then there are some children.
		}
		return b;
	}	

	/** Look up a row based on the in-memory arrays. */
	public boolean isLeaf(int row){
		boolean b = (row>=0 && row<indexes.length);	//Bad row?
		if(b)
			b = (indexes[row][1]>0);
		return b;
	}

	public boolean isExpanded(int row){
		Object value = getRow(row);
		// Expansion is keyed by the root object, so two roots that are equal under equals share
		// one expanded state.
		return (value==null) ? false : expandedRoots.contains(value);
	}

	public boolean isCollapsed(int row){ return !isExpanded(row);}

	public void collapseRow(int row){
		Object value = getRow(row);
		if(value!=null){
			if(expandedRoots.contains(value)){
				expandedRoots.remove(value);
				setIndexes();
			}
		}
	}

	public void expandRow(int row){
		Object value = getRow(row);
		if(value!=null){
			// Only a root row can be expanded; a leaf or an already expanded root leaves the map
			// untouched.
			boolean b = (indexes[row][1]==0) ? !expandedRoots.contains(value) : false; 
			if(b){
				expandedRoots.add(value);
				setIndexes();
			}
		}
	}

	public void collapseAll(){
		expandedRoots.clear();
		setIndexes();
	}

	/**
	 * Only roots that have at least one leaf are marked expanded, matching the rule kept in
	 * setIndexes.
	 */
	public void expandAll(){
		expandedRoots.clear();
		for(int i = 0; i < list.size(); i++){
			List rootList = (List)list.get(i);
			if(rootList.size() > 1){	//Is there another cell for the leaves?
				expandedRoots.add(rootList.get(0));
			}
		}

		setIndexes();
	}
	
	public Object getValueAt(int row, ImageIcon icon, String text){
		t2tObj.init(isLeaf(row), hasChildren(row), isExpanded(row), (this.table.isRowSelected(row) ? this.table.getSelectionBackground():this.table.getBackground()), icon, text);	
		return t2tObj;
	}

	public Object getValueAt(int row, ImageIcon icon, String text, Font font){
		t2tObj.init(isLeaf(row), hasChildren(row), isExpanded(row), (this.table.isRowSelected(row) ? this.table.getSelectionBackground():this.table.getBackground()), icon, text, font);	
		return t2tObj;
	}

	public void setCheckRow(int row){
		checkRow = row;
	}

	public Object getT2TObject(int row, ImageIcon icon, String text){
		int rootIndex = indexes[row][0];
		// For a root row this is -1, which the checkbox and leaf lookups treat as out of range and
		// answer with false or null.
		int leafIndex = indexes[row][1]-1;
		t2tObj.init(isLeaf(row), hasChildren(row), isExpanded(row), isChecked(rootIndex, leafIndex), isCheckBoxEnabled(rootIndex, leafIndex), isCheckBoxesVisible(rootIndex), (row==checkRow), (this.table.isRowSelected(row) ? this.table.getSelectionBackground():this.table.getBackground()), icon, text);	
		return t2tObj;
	}

	public Object getT2TObject(int row, String text){
		int rootIndex = indexes[row][0];
		int leafIndex = indexes[row][1]-1;
		// The row icon comes from the leaf's icon for leaf rows and from the root's icon
		// otherwise; either can be null.
		t2tObj.init(isLeaf(row), hasChildren(row), isExpanded(row), isChecked(rootIndex, leafIndex), isCheckBoxEnabled(rootIndex, leafIndex), isCheckBoxesVisible(rootIndex), (row==checkRow), (this.table.isRowSelected(row) ? this.table.getSelectionBackground():this.table.getBackground()), (isLeaf(row) ? getLeafIcon(rootIndex, leafIndex) : getRootIcon(rootIndex)), text);	
		return t2tObj;
	}

	public Object getT2TObject(int row){
		int rootIndex = indexes[row][0];
		int leafIndex = indexes[row][1]-1;
		// Uses toString of the stored object, so the root or leaf object at this row must not be
		// null.
		t2tObj.init(isLeaf(row), hasChildren(row), isExpanded(row), isChecked(rootIndex, leafIndex), isCheckBoxEnabled(rootIndex, leafIndex), isCheckBoxesVisible(rootIndex), (row==checkRow), (this.table.isRowSelected(row) ? this.table.getSelectionBackground():this.table.getBackground()), (isLeaf(row) ? getLeafIcon(rootIndex, leafIndex) : getRootIcon(rootIndex)), (isLeaf(row) ? getLeafObject(rootIndex, leafIndex).toString() : getRootObject(rootIndex).toString()));	
		return t2tObj;
	}

	public boolean isCheckBoxesVisible(){ return cbIsVisible;}
	
	public void setCheckBoxesVisible(boolean b){
		cbIsVisible = b;
		
		// Overrides every per-root visibility flag with the global value; roots added later start
		// with the global value as well.
		for(int i = 0; i < visibleList.size(); i++){
			visibleList.set(i, (b ? Boolean.TRUE : Boolean.FALSE));
		}
	}
	
	public boolean isCheckBoxesVisible(int rootIndex){ return (rootIndex>=0 && rootIndex<visibleList.size()) ? ((Boolean)(visibleList.get(rootIndex))).booleanValue() : false;}
		
	public void setCheckBoxesVisible(int rootIndex, boolean b){
		if(rootIndex>=0 && rootIndex<visibleList.size())
			visibleList.set(rootIndex, (b ? Boolean.TRUE : Boolean.FALSE));
	}

	/**
	 * The five parallel lists are inserted at the same index so that one root index addresses its
	 * object, icons, checked flags, enabled flags and visibility together. An index equal to the
	 * number of roots appends.
	 */
	public void addRoot(int index, Object obj, ImageIcon icon){
		if(index>=0 && index<=list.size()){
	
			ArrayList rootList = new ArrayList();
			ArrayList iconRow = new ArrayList();
			ArrayList checkedRow = new ArrayList();
			ArrayList enabledRow = new ArrayList();

			rootList.add(obj);
			iconRow.add(icon);
			checkedRow.add(Boolean.FALSE);
			enabledRow.add(Boolean.TRUE);
	
			list.add(index, rootList);
			iconList.add(index, iconRow);
			checkedList.add(index, checkedRow);
			enabledList.add(index, enabledRow);
			visibleList.add(index, (cbIsVisible ? Boolean.TRUE : Boolean.FALSE));

			setIndexes();
		}
	}
	
	public void addRoot(int index, Object obj){
		addRoot(index, obj, null);
	}

	public void addRoot(Object obj, ImageIcon icon){
		addRoot(list.size(), obj, icon);
	}

	public void addRoot(Object obj){
		addRoot(list.size(), obj, null);
	}

	public void addLeaf(int rootIndex, int leafIndex, Object obj, ImageIcon icon, boolean checked){
		if(rootIndex>=0 && rootIndex<list.size()){
			List rootList = (List)list.get(rootIndex);
			if(leafIndex>=0 && leafIndex<=rootList.size()){
				List iconRow = (List)iconList.get(rootIndex);
				List checkedRow = (List)checkedList.get(rootIndex);
				List enabledRow = (List)enabledList.get(rootIndex);

				// leafIndex counts leaves from 0, while position 0 of each list holds the root.
				// For a root with 2 leaves (list size 3), leafIndex 0 inserts at position 1,
				// before the first leaf; leafIndex 3 appends at position 3.
				int i = (leafIndex < rootList.size()) ? leafIndex+1 : leafIndex;
				rootList.add(i, obj);
				iconRow.add(i, icon);
				checkedRow.add(i, (checked ? Boolean.TRUE : Boolean.FALSE));
				// Every new leaf starts with its checkbox enabled.
				enabledRow.add(i, Boolean.TRUE);
				
				setIndexes();
			}
		}
	}

	public void addLeaf(int rootIndex, int leafIndex, Object obj, ImageIcon icon){
		addLeaf(rootIndex, leafIndex, obj, icon, false);
	}

	public void addLeaf(int rootIndex, int leafIndex, Object obj, boolean checked){
		addLeaf(rootIndex, leafIndex, obj, null, checked);
	}

	public void addLeaf(int rootIndex, int leafIndex, Object obj){
		addLeaf(rootIndex, leafIndex, obj, null, false);
	}

	/** Add a leaf as the last leaf for a particular root. */
	public void addLeaf(int rootIndex, Object obj, ImageIcon icon, boolean checked){
		if(rootIndex>=0 && rootIndex<list.size()){
			List rootList = (List)list.get(rootIndex);
			addLeaf(rootIndex, rootList.size(), obj, icon, checked);
		}
	}

	/** Add a leaf as the last leaf for a particular root. */
	public void addLeaf(int rootIndex, Object obj, ImageIcon icon){
		addLeaf(rootIndex, obj, icon, false);
	}

	/** Add a leaf as the last leaf for a particular root. */
	public void addLeaf(int rootIndex, Object obj, boolean checked){
		addLeaf(rootIndex, obj, null, checked);
	}

	/** Add a leaf as the last leaf for a particular root. */
	public void addLeaf(int rootIndex, Object obj){
		addLeaf(rootIndex, obj, null, false);
	}

	/** Add a leaf as the last leaf for the last root. */
	public void addLeaf(Object obj, ImageIcon icon, boolean checked){
		if(list.size()>0){
			List rootList = (List)list.get(list.size()-1);
			addLeaf(list.size()-1, rootList.size(), obj, icon, checked);
		}
	}

	/** Add a leaf as the last leaf for the last root. */
	public void addLeaf(Object obj, ImageIcon icon){
		addLeaf(obj, icon, false);
	}

	/** Add a leaf as the last leaf for the last root. */
	public void addLeaf(Object obj, boolean checked){
		addLeaf(obj, null, checked);
	}

	/** Add a leaf as the last leaf for the last root. */
	public void addLeaf(Object obj){
		addLeaf(obj, null, false);
	}


	public void removeRoot(int index){
		if(index>=0 && index<list.size()){
			// The removed per-root lists are cleared, so anyone still holding one of them sees it
			// emptied.
			List rootList = (List)list.remove(index);
			rootList.clear();
			rootList = (List)iconList.remove(index);
			rootList.clear();
			rootList = (List)checkedList.remove(index);
			rootList.clear();
			rootList = (List)enabledList.remove(index);
			rootList.clear();
			visibleList.remove(index);
			
			setIndexes();
		}
	}

	public void removeLeaf(int rootIndex, int leafIndex){
		if(rootIndex>=0 && rootIndex<list.size()){
			List rootList = (List)list.get(rootIndex);
			// Valid leaf indexes run from 0 to size-2, because position 0 is the root; the stored
			// position is leafIndex+1.
			if(leafIndex>=0 && leafIndex<rootList.size()-1){
				rootList.remove(leafIndex+1);
				rootList = (List)iconList.get(rootIndex);
				rootList.remove(leafIndex+1);
				rootList = (List)checkedList.get(rootIndex);
				rootList.remove(leafIndex+1);
				rootList = (List)enabledList.get(rootIndex);
				rootList.remove(leafIndex+1);
	
				setIndexes();
			}
		}
	}
	
	
	public Object getRootObject(int index){
		Object obj = null;
		if(index>=0 && index<list.size()){
			List rootList = (List)list.get(index);
			obj = rootList.get(0);
		}
		return obj;
	}
	
	public void setRootObject(int index, Object obj){
		if(index>=0 && index<list.size()){
			List rootList = (List)list.get(index);
			rootList.set(0, obj);
		}
	}
	
	public Object getLeafObject(int rootIndex, int leafIndex){
			Object obj = null;
		if(rootIndex>=0 && rootIndex<list.size()){
			List rootList = (List)list.get(rootIndex);
			if(leafIndex>=0 && leafIndex<rootList.size()-1)
				obj = rootList.get(leafIndex+1);
		}
		return obj;
	}
	
	public void setLeafObject(int rootIndex, int leafIndex, Object obj){
		if(rootIndex>=0 && rootIndex<list.size()){
			List rootList = (List)list.get(rootIndex);
			if(leafIndex>=0 && leafIndex<rootList.size()-1)
				rootList.set(leafIndex+1, obj);
		}
	}
	
	
	public ImageIcon getRootIcon(int index){
		ImageIcon icon = null;
		if(index>=0 && index<iconList.size()){
			List iconRow = (List)iconList.get(index);
			icon = (ImageIcon)iconRow.get(0);
		}
		return icon;
	}
	
	public void setRootIcon(int index, ImageIcon icon){
		if(index>=0 && index<iconList.size()){
			List iconRow = (List)iconList.get(index);
			iconRow.set(0, icon);
		}
	}
	
	public ImageIcon getLeafIcon(int rootIndex, int leafIndex){
		ImageIcon icon = null;
		if(rootIndex>=0 && rootIndex<iconList.size()){
			List iconRow = (List)iconList.get(rootIndex);
			if(leafIndex>=0 && leafIndex<iconRow.size()-1)
				icon = (ImageIcon)iconRow.get(leafIndex+1);
		}
		return icon;
	}
	
	public void setLeafIcon(int rootIndex, int leafIndex, ImageIcon icon){
		if(rootIndex>=0 && rootIndex<iconList.size()){
			List iconRow = (List)iconList.get(rootIndex);
			if(leafIndex>=0 && leafIndex<iconRow.size()-1){
				iconRow.set(leafIndex+1, icon);
			}
		}		
	}
	
	
	public boolean isChecked(int rootIndex, int leafIndex){
		boolean b = false;
		if(rootIndex>=0 && rootIndex<checkedList.size()){
			List checkedRow = (List)checkedList.get(rootIndex);
			if(leafIndex>=0 && leafIndex<checkedRow.size()-1){
				b = ((Boolean)(checkedRow.get(leafIndex+1))).booleanValue();
			}
		}
		return b;
	}

	public void setChecked(int rootIndex, int leafIndex, boolean b){
		if(rootIndex>=0 && rootIndex<checkedList.size()){
			List checkedRow = (List)checkedList.get(rootIndex);
			if(leafIndex>=0 && leafIndex<checkedRow.size()-1){
				checkedRow.set(leafIndex+1, (b ? Boolean.TRUE : Boolean.FALSE));
			}
		}
	}

	/** Set all leaves under this rootIndex to the state indicated. */ 
	public void setChecked(int rootIndex, boolean b){
		if(rootIndex>=0 && rootIndex<checkedList.size()){
			List checkedRow = (List)checkedList.get(rootIndex);
			// Position 0 holds a placeholder FALSE for the root, so only leaves are changed.
			for(int j = 1; j < checkedRow.size(); j++){	//Skip the first because it belongs to the root and not a checkbox.
				checkedRow.set(j, (b ? Boolean.TRUE : Boolean.FALSE));
			}
		}
	}

	/** Set all leaves for all roots to the state indicated. */ 
	public void setChecked(boolean b){
		for(int i = 0; i < list.size(); i++){
			List checkedRow = (List)checkedList.get(i);
			for(int j = 1; j < checkedRow.size(); j++){	//Skip the first because it belongs to the root and not a checkbox.
				checkedRow.set(j, (b ? Boolean.TRUE : Boolean.FALSE));
			}
		}
	}
	
	
	public boolean isCheckBoxEnabled(int rootIndex, int leafIndex){
		boolean b = false;
		if(rootIndex>=0 && rootIndex<enabledList.size()){
			List enabledRow = (List)enabledList.get(rootIndex);
			if(leafIndex>=0 && leafIndex<enabledRow.size()-1){
				b = ((Boolean)(enabledRow.get(leafIndex+1))).booleanValue();
			}
		}
		return b;
	}

	public void setCheckBoxEnabled(int rootIndex, int leafIndex, boolean b){
		if(rootIndex>=0 && rootIndex<enabledList.size()){
			List enabledRow = (List)enabledList.get(rootIndex);
			if(leafIndex>=0 && leafIndex<enabledRow.size()-1){
				enabledRow.set(leafIndex+1, (b ? Boolean.TRUE : Boolean.FALSE));
			}
		}
	}
	
	
	
	/**
	 * Counts the root rows after row 0 up to and including this row; row 0 is always a root, so
	 * the result is the zero-based index of the root the row belongs to, or -1 for a row outside
	 * the table.
	 */
	public int getRootIndex(int row){
		int index = -1;
		if(row>=0 && row<indexes.length){
			index = 0;
			for(int i = 1; i <= row; i++){
				if(indexes[i][1]==0)
					index++;
			}
		}
		return index;
	}
	
	/**
	 * Walks back to the nearest root row: a root row gives -1, the first leaf under it gives 0,
	 * and so on; a row outside the table also gives -1.
	 */
	public int getLeafIndex(int row){
		int index = -1;
		if(row>=0 && row<indexes.length){
			for(int i = row; i >= 0; i--){
				if(indexes[i][1]==0){
					break;
				}
				index++;
			}
		}
		return index;
	}
	
	public int getCheckBoxWidth(){ return cbWidth;}
	
	
	
	
	public static DefaultTableCellRenderer getTree2TableCellRenderer(){ return new T2TCellRenderer();}

		static class T2TCellRenderer extends DefaultTableCellRenderer{
			/** Shows the icon and text of the T2TObject in the cell and uses
				the table's selection colors. */
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
		    	// The super call sets up the default label state; icon, text, font and colors are
		    	// then replaced from the T2TObject, so the value must be a T2TObject.
		    	super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		    	T2TObject t2t = (T2TObject)value;
		    	this.setIcon(t2t.getIcon());
		    	this.setText(t2t.getText());
		    	if(t2t.getFont()!=null)
		    		this.setFont(t2t.getFont());
		    	this.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
				this.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
					    	
		    	return this;
			}
		}
	
	
		/** This class represents the object that is placed in each cell. */
		private class T2TObject{
			/** This icon is used for the head of a particular row. */
			private ImageIcon icon;
			/** Indicate that this row is a leaf. */
			private boolean leaf;
			/** Indicate that there are children. */
			private boolean hasChildren;
			/** Indicate that this entry is expanded. */
			private boolean expanded;
			
			/** This flag is set, if a leaf cell. */
			private boolean checked;
	
			/** This flag is set, if a leaf cell. */
			private boolean cbEnabled;
	
			/** This flag is set, if a leaf cell. */
			private boolean cbVisible;
	
			/** This flag is set, if a leaf cell and this is the current one being pressed. */
			private boolean cbPressed;
	
			/** The current background color when this was being called. */
			private Color bgColor;
			
			/** This is generally a String but could be in HTML. */
			private String text;
	
			/** The font of the text, or null for the default. */
			private Font font;
	
			/** This object is used to transfer the data value. */
			public void init(boolean leaf, boolean hasChildren, boolean expanded, boolean checked, boolean cbEnabled, boolean cbVisible, boolean cbPressed, Color bgColor, ImageIcon icon, String text){
				this.leaf = leaf;
				this.hasChildren = hasChildren;
				this.expanded = expanded;
	
				this.bgColor = bgColor;
				this.icon = icon;
				this.text = text;
				this.checked = checked;
				this.cbEnabled = cbEnabled;
				this.cbVisible = cbVisible;
				this.cbPressed = cbPressed;
				this.font = null;
			}
			
			public void init(boolean leaf, boolean hasChildren, boolean expanded, Color bgColor, ImageIcon icon, String text){
				// Rows built without checkbox data report no checkbox: not checked, disabled,
				// hidden and not pressed.
				this.init(leaf, hasChildren, expanded, false, false, false, false, bgColor, icon, text);	
			}
	
			public void init(boolean leaf, boolean hasChildren, boolean expanded, Color bgColor, ImageIcon icon, String text, Font font){
				this.init(leaf, hasChildren, expanded, false, false, false, false, bgColor, icon, text);	
				this.font = font;
			}
	
			public Font getFont(){ return font;}
			public String getText(){ return text;}
			
			/** Builds one image holding the expand/collapse handle, the checkbox and the row icon. */
			public Icon getIcon(){	
				int h = -1;
				int iw = -1;
				
				if(icon!=null){
					h = icon.getIconHeight();
					iw = icon.getIconWidth();
				}
				
				// Without a row icon, or with one of no height, a 16x16 slot is reserved so the
				// handle and indentation still line up.
				if(h<=0){ 
					h = 16;
					iw = 16;
				}
				
				// Width is the handle, a gap, then the icon slot. With handleWidth 16, gap 4 and a
				// 16-pixel icon, a root is 36 wide and a leaf is 56; with a 13-pixel checkbox a
				// leaf is 73.
				int w = handleWidth+gap+iw;	//Handle image width then gap then image width.
				if(leaf){
					w += gap+iw;	//Leaves are indented by one more image width.
					if(cbVisible){
						w += gap+cbWidth;	//If there is a checkbox then we need to add a specific checkbox width. 
					}
				}
				// TYPE_INT_RGB has no alpha, so the whole image is first filled with the row
				// background to match selected and unselected rows.
				Image image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
				Graphics g = image.getGraphics();
				g.setColor(bgColor);
				g.fillRect(0, 0, w, h);
	
				if(hasChildren){
					ImageIcon ii = (expanded ? expandedIcon : collapsedIcon);
					
					int x = ii.getIconWidth();
					// The handle image is centered in the handle width and offset by one pixel; an
					// image at least as wide as the handle is drawn from 0.
					x = (x>=handleWidth) ? 0 : (handleWidth-x)/2+1;
					int y = ii.getIconHeight();
					y = (y>=h) ? 0 : (h-y)/2+1;
					
					g.drawImage(ii.getImage(), x, y, null);
				}
				
				if(leaf && cbVisible){
					ImageIcon ii;
					
					if(!cbEnabled){
						ii = (checked ? cbDisSelIcon : cbDisIcon);
					}
					else if(cbPressed){
						ii = (checked ? cbPressedSelIcon : cbPressedIcon);
					}
					else{
						ii = (checked ? cbSelIcon : cbIcon);
					}
					
					int x = ii.getIconWidth();
					x = (x>=cbWidth) ? 0 : (cbWidth-x)/2+1;
					int y = ii.getIconHeight();
					y = (y>=h) ? 0 : (h-y)/2+1;

					// The checkbox sits after the handle, a gap, the leaf indent of one icon
					// width, and another gap.
					g.drawImage(ii.getImage(), x+handleWidth+gap+iw+gap, y, null);
				}			
				
				if(icon!=null)
					g.drawImage(icon.getImage(), (w-iw), 0, null);
				
				return new ImageIcon(image);
			}
		}	
}
