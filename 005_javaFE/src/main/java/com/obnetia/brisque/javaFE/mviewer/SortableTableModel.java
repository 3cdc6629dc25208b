/*
 * Adds sorting to the message table model: a column's name picks the matching comparator, the
 * MVTableSorter reorders the data vector, and the table is told the data changed. The sort column
 * and direction come from the SortButtonRenderer header, where state 0 means unsorted and 1
 * ascending. This way, new data and added messages keep the order chosen by clicking a header.
 * updateData and addMessage are synchronized, and both pass the whole data vector to the update
 * listeners.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.server.shared.mhandler.LoadedMessage;
import com.obnetia.spire.simpleaccountapp.SortButtonRenderer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.table.JTableHeader;

public class SortableTableModel extends MessageInfoModel 
{
	MVTableSorter sorter;
		
	public void sortByColumn( int column, boolean isAscent )
	{
		// Created on the first sort and reused after that.
		if( sorter == null ) 
			 sorter = new MVTableSorter();
		String name = getColumnName( column );
		// A column name matching none of these leaves the order unchanged but still fires a data
		// change.
		if( name.equals( msgType ))
			sorter.sort( data, TypeComparator.getComparator( isAscent ));
		else if( name.equals( msgText ))
			sorter.sort( data, TextComparator.getComparator( isAscent ));
		else if( name.equals( device ))
			sorter.sort( data, DeviceComparator.getComparator( isAscent ));
		else if( name.equals( operation ))
			sorter.sort( data, OperationComparator.getComparator( isAscent ));
		else if( name.equals( time ))
			sorter.sort( data, TimeComparator.getComparator( isAscent ));
		else if( name.equals( jobName ))
			sorter.sort( data, JobComparator.getComparator( isAscent ));
		else if( name.equals( answer ))
			sorter.sort( data, AnswerComparator.getComparator( isAscent ));
		else if( name.equals( user ))
			sorter.sort( data, UserComparator.getComparator( isAscent ));
		fireTableDataChanged();
	}

	public void sortBySelectedColumn() {
		// The header renderer installed on the column named columns[2] holds the selected column
		// and the states; the view index is converted to a model index before sorting.
		int selected = ((SortButtonRenderer)table.getColumn(
				MessageInfoModel.columns[2]).getHeaderRenderer()).
					getSelectedColumn();
		int ascent = ((SortButtonRenderer)table.getColumn(
				MessageInfoModel.columns[2]).getHeaderRenderer()).
					getState(selected);
		sortByColumn( table.convertColumnIndexToModel( selected ), ascent == 1);
	}

	public synchronized void updateData( Vector messages )
	{
		// Replaces the rows and clears the selection, whose old indices no longer fit, then
		// re-sorts by the header choice and notifies the listeners.
		data = messages;
		numRows = messages.size();
		fireTableRowsInserted( 0, numRows );
		table.clearSelection();
		sortBySelectedColumn();
		for( int i = 0; i < updateListeners.size(); i++ )
			// calling listener codes
			( (TableUpdateListener)updateListeners.get( i ) ).tableUpdated( data );
	}

	public synchronized void addMessage( LoadedMessage msg )
	{
		// Index the new message gets before any re-sort, e.g. 5 when five rows exist.
		int pos = data.size();

		data.addElement( msg );
		
		// Listeners see the data with the message appended but not yet re-sorted.
		for( int i = 0; i < updateListeners.size(); i++ )
			// calling listener codes
			( (TableUpdateListener)updateListeners.get( i ) ).tableUpdated( data );
		numRows++;
		SortButtonRenderer renderer = (SortButtonRenderer)table.getColumn(
					MessageInfoModel.columns[2]).getHeaderRenderer();
		// The first view column with a non-zero state decides the sort: 1 is ascending, any other
		// non-zero state descending. After that sort, rows 0 to pos are reported as inserted and
		// no row height is set.
		boolean isAscent;
		// state 0: column not sorted, state 1: ascending
		for( int i = 0; i < table.getColumnCount(); i++ ) 
			if( renderer.getState(i) != 0 ) {
				if( renderer.getState(i) == 1 )
					isAscent = true;
				else 
					isAscent = false;
				sortByColumn(table.convertColumnIndexToModel(i), isAscent);
				fireTableRowsInserted( 0, pos );
				return;
			}
		// With no sorted column the message stays last, so only its row is reported and sized.
		fireTableRowsInserted( pos, pos );
		setRowHeight( pos, msg );
	}

	/**
	 * Header mouse listener that turns a click into a sort on the clicked column.
	 */
	class HeaderListener extends MouseAdapter 
	{
		JTableHeader header;
		SortButtonRenderer renderer;

		HeaderListener(JTableHeader header, SortButtonRenderer renderer) 
		{
			this.header = header;
			this.renderer = renderer;
		}

		public void mouseClicked(MouseEvent e) 
		{
			boolean isAscent;
			int col = header.columnAtPoint(e.getPoint());
			int sortCol = header.getTable().convertColumnIndexToModel(col);
			renderer.setSelectedColumn(col);
			header.repaint();
			// Ends an active edit before rows move, so the edited value is not applied to a
			// different row.
			if (header.getTable().isEditing())
				header.getTable().getCellEditor().stopCellEditing();
			// The state is read after setSelectedColumn for the clicked column; 1 sorts ascending,
			// anything else descending.
			if( 1 == renderer.getState(col) )
				 isAscent = true;
			else
				 isAscent = false;
			((SortableTableModel)header.getTable().
				getModel()).sortByColumn(sortCol, isAscent);
		}
	}
}
