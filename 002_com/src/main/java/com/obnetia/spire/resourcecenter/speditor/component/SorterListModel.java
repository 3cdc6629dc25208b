package com.obnetia.spire.resourcecenter.speditor.component;

import java.util.Collections;
import java.util.LinkedList;

import javax.swing.AbstractListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 *  This class extends the AbstractLists Model and implements ListDataListener.This 
 *  class acts as an intermediate between base class model and the list using this class
 */
public class SorterListModel extends AbstractListModel implements ListDataListener {
    
    /** variable    sortedLinkList    to hold the instance of the linked list that stores the elements sorted */
	private LinkedList sortedLinkList = new LinkedList();
    /** varibale    listModel         to hold the object of abstractlist model */
	private AbstractListModel listModel = null;
    
    /**
     * Constructor to intialize the base list model 
     * @param listModel
     */
	public SorterListModel(AbstractListModel listModel) {
		// Elements must be mutually Comparable, or Collections.sort throws ClassCastException.
		this.listModel=listModel;
		listModel.addListDataListener(this);
		reBuildData();
	}
    
    /**
     * Method to get the abstract list model 
     * @return listModel
     */
    public AbstractListModel getBaseModel(){
        return listModel;
    }
	/**
	 * This method will collect the elements of the base model and then build the sorted list model 
	 */
	public void reBuildData() {
		// Rebuilds without firing any event; callers other than contentsChanged must notify
		// listeners themselves.
		sortedLinkList.clear();
		for (int iCounter = 0; iCounter < listModel.getSize(); iCounter++) {
			sortedLinkList.add(listModel.getElementAt(iCounter));
		}
		Collections.sort(sortedLinkList);
	}
    /**
     * This method is called when the content changes in any of the the abstract list models.
     */
	public void contentsChanged(ListDataEvent e) {
		reBuildData();
		// Range 0..size is one past the last index and covers the whole list, since any element
		// may have moved after resorting.
		fireContentsChanged(e.getSource(), 0, getSize());
	}
    /**
     * This method is called when another component is added to the abstract list model and we are reflect the changes in
     * our sorted list model.
     */
	public void intervalAdded(ListDataEvent e) {
		// The colours repository sends the added colour itself as the event source.
		sortedLinkList.add(e.getSource());
		Collections.sort(sortedLinkList);
		int index = sortedLinkList.indexOf(e.getSource());
		fireIntervalAdded(e.getSource(), index, index);
	}
    /**
     * This method is called when any of the element is removed from the base model and we are reflecting the 
     * changes in our sorted list model.
     */
	public void intervalRemoved(ListDataEvent e) {
		// The event source is the removed colour; only a colour in the list is removed.
		int index = sortedLinkList.indexOf(e.getSource());
		if (index != -1) {
			sortedLinkList.remove(index);
			fireIntervalRemoved(e.getSource(), index, index);
		}
	}
	public int getSize() {
		return sortedLinkList.size();
	}
	public Object getElementAt(int index) {
		return sortedLinkList.get(index);
	}
}
