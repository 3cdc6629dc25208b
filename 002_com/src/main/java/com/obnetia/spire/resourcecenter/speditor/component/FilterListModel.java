package com.obnetia.spire.resourcecenter.speditor.component;

import java.util.LinkedList;

import javax.swing.AbstractListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * This class performs the filter operations over the base list model 
 * and use to build and filter a new list model which is to be displayed in color list.
 */
public class FilterListModel extends AbstractListModel implements ListDataListener
{
    /** variable	listModel		to hold the object of AbstractListModel */
    private AbstractListModel listModel = null;
    /** variable	filterList		to hold the collection */
    private LinkedList filterList = new LinkedList();   
    /** variable	filterClass		to hold the class of the filtered object */
    private Class filterClass= null;
    /**
     * Constructor of the class used to initilise the parent list model and filter class
     * @param listModel
     * @param filterClass
     */
    public FilterListModel(AbstractListModel listModel,Class filterClass)
    {
        // The filtered list is a snapshot; it only stays current through the listener calls below.
        this.listModel=listModel;
        listModel.addListDataListener(this);
        this.filterClass=filterClass;
        buildFilteredList();
    }
    /**
     * This method sets the filter class 
     * @param filterClass
     */
    public void setClassFilter(Class filterClass)
    {
        // Setting null empties the list instead of showing everything, although buildFilteredList
        // treats null as accept-all; no change event is fired on this path.
        this.filterClass=filterClass;
        if(null!=filterClass)
        {
            buildFilteredList();
        }
        else
        {
            //clear the filtered list 
            filterList.clear();
        }
	}
	/**
	 * This method will parse the parent list model 
	 * and will filter out the object of class compatible with the filter class
	 * and will populate in a new List.
	 */
	private void buildFilteredList()
	{
		filterList.clear();
		for (int iCounter = 0; iCounter < listModel.getSize(); iCounter++) 
		{
			Object element = listModel.getElementAt(iCounter);
			// Exact class match, so subclasses of filterClass are excluded; a null element here
			// throws NullPointerException.
			if(null ==filterClass || element.getClass().equals(filterClass))
			{
				filterList.add(element);
			}			
		}
		// Fires over 0..size, one index past the last element; with an empty list this is 0..0.
		fireContentsChanged(this,0,getSize());
	}
    public int getSize()
    {
        return filterList.size();
    }
    public Object getElementAt(int index)
    {
        return filterList.get(index);
    }
    /*-------------------------Listener implementation---------------*/
    public void contentsChanged(ListDataEvent e)
    {
        // Indices are passed through from the base model and may not match positions in the
        // filtered list.
        fireContentsChanged(e.getSource(),e.getIndex0(),e.getIndex1());
    }
	public void intervalAdded(ListDataEvent e)
    {
        // The colours repository sends the added colour itself as the event source.
        if(null ==filterClass || e.getSource().getClass().equals(filterClass))
        {
            filterList.add(e.getSource());
            int index=filterList.indexOf(e.getSource());
            fireIntervalAdded(e.getSource(),index,index);
        }
        
	}
	public void intervalRemoved(ListDataEvent e)
    {
        if(null ==filterClass || e.getSource().getClass().equals(filterClass))            
        {
            // If the source is not in the list, index is -1 and remove does nothing, but the
            // removal event is still fired.
            int index=filterList.indexOf(e.getSource());
            filterList.remove(e.getSource());
            fireIntervalRemoved(e.getSource(),index,index);
        }
	}
    
}
