package com.obnetia.brisque.common.jni.pltMarkerJNI;

import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * An instance of this class represent a mark set (compound mark), which is a collection of marks
 * (media marks) along with some additional parameters as label on/off etc.
 */ 
public class MediaSetParam implements Cloneable, Serializable {
	
	// **** location keywords
	public final static String LOCATION_TOP = new String("Top");
	public final static String LOCATION_BOTTOM = new String("Bottom");
	public final static String LOCATION_LEFT = new String("Left");
	public final static String LOCATION_RIGHT = new String("Right");
	
	// **** members (protected because used by derived class)
	protected String name;
	/**
	 * Keys are the names from MarkParam4Set.getName(), so a set holds at most one mark per name;
	 * addMark refuses a second mark with the same name.
	 */
	protected Hashtable markTable; // key - mark name; value - mark params
	/**
	 * addLabel keeps each label at most once; getLabelList returns the labels in the order they
	 * were added.
	 */
	protected Vector labelsList;
	protected String userLabel;
	
	protected String location;
	protected double offsetW;
	protected double offsetH;
	
	/**
	 * default constructor
	 */
	public MediaSetParam() {
		name = new String("");
		markTable = new Hashtable();
		labelsList = new Vector();
		userLabel = new String("");
		
		// A new set starts at the bottom location with zero offsets.
		location = LOCATION_BOTTOM;
		offsetW = 0;
		offsetH = 0;
	}
	
	/**
	 * constructor	
	 */
	public MediaSetParam(String markSetName) {
		// this() runs first so the table and the vector exist before the name is replaced; a null
		// name is stored as given.
		this();
		name = markSetName;
	}
	
	/*****************************************************************************
	 * Return a string representation of this markSet instance
	 ****************************************************************************/
	public String toString() {
		// The point is built as (offsetH, offsetW), so its printed x is offsetH and its y is
		// offsetW.
		return new String("\n MediaSetParam class: name: " + name + 
						  "\n markTable: " + markTable +
						  "\n labelsList: " + labelsList +
						  "\n location: " + location +
						  "\n offset: \n" + (new Point2D.Double(offsetH, offsetW).toString()));
	}
	
	
	
	/*****************************************************************************
	 * add a mark  to this markset;
	 * param  markParam (in) input parameter: the mark params .
	 * return true if mark succesfully added; false otherwise
	 * In fact the mark params are stored by mark name.
	 * In case the mark name already exists - return false.
	 ****************************************************************************/
	public boolean addMark(MarkParam4Set markParam) {
		String markName = markParam.getName();
		
		// If the name is already used, the stored mark is left as it is and false is returned.
		if (markTable.containsKey(markName)) return false;
		markTable.put(markName, markParam);
		return true;
	}
	
	
	/*****************************************************************************
	 * remove a mark from this markset
	 * param  markParam (in) input parameter: the mark params.
	 * (the mark name is taken from mark params)
	 ****************************************************************************/
	public void removeMark(MarkParam4Set markParam) {
		// The mark is removed by name, so any mark stored under that name goes, even a different
		// object; an unknown name does nothing.
		markTable.remove(markParam.getName());
	}
	
	
	/*****************************************************************************
	 * remove a mark (given by his name) from this markset
	 * param  markName (in) input parameter: the mark name 
	 ****************************************************************************/
	public void removeMark(String markName) {
		markTable.remove(markName);
	}
	
	
	/*****************************************************************************
	 * get a mark from this markset (given by its name)
	 * param  markName (in)   input parameter: the mark name .
	 * return the mark - as MarkParam4Set);
	 *        return null if no such mark
	 ****************************************************************************/
	public MarkParam4Set getMark(String markName) {
		// Returns null when no mark is stored under that name.
		return (MarkParam4Set)markTable.get(markName);
	}
	
	
	
	/*****************************************************************************
	 * initialize this markset;
	 * param  marklist (in)   input parameter: the array of mark params;
	 ****************************************************************************/
	public void initMarkList(MarkParam4Set[] marklist) {
		// The old marks are dropped first. If the array repeats a name, the first mark with that
		// name is kept and the later ones are ignored without notice.
		markTable.clear();
		for (int i=0; i < marklist.length; i++) {
			this.addMark(marklist[i]);
		}
	}
	
	
	/*****************************************************************************
	 * return the array of mark params of this markset;
	 * return  an empty array if no marks;
	 ****************************************************************************/
	public MarkParam4Set[] getMarkList() {
		// The array is sized before the loop. Its order follows Hashtable enumeration, not the
		// order the marks were added.
		MarkParam4Set[] marklist = new MarkParam4Set[markTable.size()];
		if (markTable.size() == 0) return marklist;
		
		int i = 0;
		for (Enumeration e = markTable.elements() ; e.hasMoreElements() ;) {
			marklist[i] = (MarkParam4Set)e.nextElement();
			i++;
		}
		return marklist;
	}
	
	
	
	
	
	/*****************************************************************************
	 * add a label - to makeup what text (mostly as gmij2107) will appear in markset besides marks
	 * param  label (in)   input parameter: the label ("DataMatrix_Label", or "OS_Label"); 
	 ****************************************************************************/
	public void addLabel(String label) {
		// contains compares with equals, so a repeated label string is ignored.
		if (!labelsList.contains(label)) labelsList.addElement(label);
	}
	
	
	/*****************************************************************************
	 * set on/off a label of a markset;
	 * params  label, labOn:(in)   input params: the label and value (true/false); 
	 *             The labels of interest: "DataMatrix_Label" or "OS_Label"
	 ****************************************************************************/
	public void setLabelOn(String label, boolean labOn) {
		// removeElement drops the first equal entry; turning off a label that is absent does
		// nothing.
		if (labOn) addLabel(label);
		else labelsList.removeElement(label);
	}
	
	
	/*****************************************************************************
	 * set user label
	 ****************************************************************************/
	public void setUserLabel(String  remark) {
		userLabel = remark;
		return;
	}
	
	public String getUserLabel() {
		return userLabel;
	}
	
	/*****************************************************************************
	 * is the label on?
	 * param  label (in)   input parameter: the label  ;
	 * return true if  label is ON
	 ****************************************************************************/
	public boolean isLabelOn(String label) {
		if (labelsList.contains(label)) return true;
		return false;
	}
	
	
	/*****************************************************************************
	 *  make up a list of labels to a markset;
	 * param  labels (in)   input parameter: the list of labels ;
	 *                  Notice: the old labels are removed; a null list is ignored
	 ****************************************************************************/
	public void initLabelList(String[] labels) {
		// A null list returns before clear(), so the old labels stay. An empty array clears all
		// labels.
		if (labels == null) return;
		labelsList.clear();
		for (int i=0; i < labels.length; i++) addLabel(labels[i]);
		return;
	}
	
	
	/*****************************************************************************
	 * set the list of labels to a markset;
	 * param  labels (in)   input parameter: the list of labels ;
	 ****************************************************************************/
	public void setLabelList(String[] labels) {
		initLabelList(labels);
	}
	
	
	/*****************************************************************************
	 * return the list of labels applied to a markset;
	 ****************************************************************************/
	public String[] getLabelList() {
		String[] labels = new String[labelsList.size()];
		int i = 0;
		for (Enumeration e = labelsList.elements() ; e.hasMoreElements();) {
			labels[i] = (String)e.nextElement();
			i++;
		}
		return labels;
	}
	
	
	/*****************************************************************************
	 * return the list (Vector) of labels applied to a markset;
	 ****************************************************************************/
	public Vector getLabelListVec() {
		// Returns the live vector, so changes made by the caller alter this set and bypass the
		// duplicate check in addLabel.
		return labelsList;
	}
	
	
	
	
	/*****************************************************************************
	 * clone this instance
	 * return the clone of this object (with cloned mark and labels list)
	 ****************************************************************************/
	public synchronized Object clone() {
		try {
			MediaSetParam m = (MediaSetParam)super.clone();
			// The clone gets the prefix "Copy_Of_", so "Media1" becomes "Copy_Of_Media1". Cloning
			// a clone adds the prefix again.
			m.name = new StringBuffer("Copy_Of_").append(name).toString();
			// Each mark is cloned one by one, so editing a mark in the copy leaves the original
			// set unchanged.
			m.markTable = this.getMarkTableClone();
			// Vector.clone copies only the vector itself; the label strings are shared, and String
			// is immutable.
			m.labelsList = (Vector)labelsList.clone();
			m.userLabel = userLabel;
			m.location = location;
			m.offsetH = offsetH;
			m.offsetW = offsetW;
			return m;  
		}
		catch (CloneNotSupportedException e) {
			// Not expected, because this class implements Cloneable.
			throw new InternalError();
		}
	}
	
	private Hashtable getMarkTableClone() {
		// The table starts with capacity 0 and grows as entries are put.
		Hashtable h = new Hashtable(0);
		
		for (Enumeration e = markTable.keys() ; e.hasMoreElements() ;) {
			String key = (String)e.nextElement();
			// Every value must be a MarkParam4Set, otherwise the cast throws ClassCastException.
			MarkParam4Set value = (MarkParam4Set)((MarkParam4Set)markTable.get(key)).clone();
			h.put(key, value);
		}
		
		return h;
	}
	
	
	
	
	/*****************************************************************************
	 * Get functions
	 ****************************************************************************/
	public String getName()       { return name; }
	
	public String getLocation()     { return location; }
	public double getOffsetW()      { return offsetW; }
	public double getOffsetH()      { return offsetH; }
	
	/*****************************************************************************
	 * Set functions
	 ****************************************************************************/
	public void setName(String name) { this.name = name; }
	
	
	
	public void setLocation(String location) { this.location = location; }
	public void setOffsetW(double offsetW)      { this.offsetW = offsetW; }
	public void setOffsetH(double offsetH)      { this.offsetH = offsetH; }
	
}
