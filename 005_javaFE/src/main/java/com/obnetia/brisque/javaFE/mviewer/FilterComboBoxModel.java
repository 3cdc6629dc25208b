/*
 * Swing combo box model over a Vector of MHFilter objects, with one selected filter. Selection
 * changes go only through setSelectedItem, which accepts only objects already in the vector.
 * Structural changes fire list events so the combo box repaints. Methods that touch the vector,
 * except getSize, need setFilters to have run first. Helpers find a filter by name, move one to
 * the top, and add a filter under a name made unique.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.server.shared.mhandler.MHFilter;

import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.MutableComboBoxModel;

public class FilterComboBoxModel extends AbstractListModel implements MutableComboBoxModel {

  Vector filters;
  volatile MHFilter selectedFilter;

  /**
   * With an empty vector, adds a default filter whose users list holds RemoteMessageLoader.USER to
   * the caller's vector and selects it. Otherwise selects the filter named All Messages; if none
   * has that name, null is passed on and the selection normally stays as it was.
   */
  public void setFilters( Vector f) {

    if ( f.size() == 0) {
      Vector users = new Vector();
      users.add(RemoteMessageLoader.USER);
      selectedFilter = new MHFilter();
      selectedFilter.users = users;
      f.add(selectedFilter);
      filters = f;
    } else {
      filters = f;
      setSelectedItem(getElementAt(getItemNumber("All Messages")));
    }
    fireContentsChanged( this, -1, -1);
  }

  public void setSelectedItem(Object anObject) {
    //* search through the available Filters
    int index = filters.indexOf( anObject);
    if ( index != -1 ) {
      selectedFilter = (MHFilter)filters.get(index);
      fireContentsChanged( this, -1, -1);
    }
  }

  public Object getSelectedItem() {
    return selectedFilter;
  }

  public int getSize() {
    if (filters != null) {
      return filters.size();
    }
    return 0;
  }

  public Object getElementAt(int index) {
    if ( ( index < 0 ) || ( index >= filters.size() ) ) {
      return null;
    } else {
      return filters.elementAt( index );
    }
  }

  public int getIndexOf(Object anObject) {
    return (filters.indexOf( anObject ));
  }

  public void addElement(Object anObject) {
    filters.addElement( anObject );
    fireIntervalAdded( this, filters.size() - 1, filters.size() - 1 );
    // Auto-selects only the first element added to an empty model that has no selection.
    if ( ( filters.size() == 1 ) &&
          ( selectedFilter == null ) &&
        ( anObject != null ) ) {
        setSelectedItem( anObject );
    }
  }

  public void insertElementAt(Object anObject, int index) {
    filters.insertElementAt( anObject , index );
    fireIntervalAdded( this, index, index );
  }

  public void removeElementAt(int index) {
    // Moves the selection to a neighbour before removing: the next element when index 0 is
    // removed, else the previous one. For example, removing selected index 2 selects index 1.
    if ( getElementAt( index ) == selectedFilter ) {
      if ( index == 0 ) {
        setSelectedItem( getSize() == 1 ? null : getElementAt( index + 1 ) );
      }	else {
        setSelectedItem( getElementAt( index - 1 ) );
      }
    }
    filters.removeElementAt( index );
    fireIntervalRemoved( this, index, index );
  }

  public void removeElement(Object anObject) {
    int index = filters.indexOf( anObject );
    if ( index != -1 ) {
      removeElementAt( index );
    }
  }

  public void removeAllElements() {
    if (filters.size() > 0) {
      int firstIndex = 0;
      int lastIndex = filters.size() - 1;
      filters.removeAllElements();
      selectedFilter = null;
      fireIntervalRemoved( this, firstIndex, lastIndex );
    }
  }

  /** returns -1 if not found */
  public int getItemNumber(String name) {

    // Stored names are trimmed and compared ignoring case, but the argument is not trimmed; a
    // stored name of " all messages " matches All Messages.
    for (int i=0; i< filters.size(); i++) {
      if ( ((MHFilter)filters.get(i)).name.trim().equalsIgnoreCase(name) ) {
        return i;
      }
    }
    return -1;
  }

  /** removes the item at count and puts obj at the top */
  public void replaceItem(int count, Object obj) {

    // selectedFilter is left as it is.
    filters.removeElementAt(count);
    filters.insertElementAt(obj, 0);
    fireContentsChanged( this, -1, -1);
  }

  public void addItemWithUniqName(MHFilter filter) {

    String uniqName = filter.name;
    // Each suffix is built from the original name, so with Rush and Rush_1 present the new filter
    // becomes Rush_2.
    int count = 1;
    while ( getItemNumber(uniqName) != -1 ) {
      uniqName = new StringBuffer().append(filter.name).append("_").append(count++).toString();
    }

    filter.name = uniqName;
    // The top insert fires no interval event; setSelectedItem then finds the filter and fires
    // contentsChanged.
    filters.insertElementAt(filter, 0);
    setSelectedItem(filter);
  }

  public void removeItem(Object obj) {
    removeElement(obj);
    // removeElement has already fired intervalRemoved if the object was found; this full-range
    // event fires even when it was absent.
    fireContentsChanged( this, -1, -1);
  }

}
