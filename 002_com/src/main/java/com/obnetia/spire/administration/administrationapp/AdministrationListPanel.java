package com.obnetia.spire.administration.administrationapp;

import com.obnetia.spire.administration.administrationapp.adminItemPanel.ViewConfigurationPanel.AdminListTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/** A view list.
 * The list visualizes a list of View objects or subclasses. <br>
 * Title items handling is implemented in this class, it means, this list handles objects with the method <code>m_titleOnly == true</code>
 * in a special way. The title view items were skipped, when they are selected. */

public class AdministrationListPanel extends AbstractAdministrationListPanel
{
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel northJPanel = new JPanel();
	JPanel southJPanel = new JPanel();
	JPanel westJPanel = new JPanel();
	JPanel eastJPanel = new JPanel();
	JTable   m_JTable = new JTable();
	AdminListTableModel m_tableModel = new AdminListTableModel(0,1);

	/** Blank border height and width (inside). */
	public static final int BORDER_SIZE = 20;

	/** Preferred panel width. */
	public static final int PANEL_WIDTH = 225;
	private int m_currentIndex = 0;
	private boolean m_forceSelection = false;
	
	/** Default constructor. */
	public AdministrationListPanel()
	{
		// Setup errors are only printed, so a failure leaves a partly built panel rather than
		// failing construction.
		try
		{
			jbInit();
			setTestabilityIDs();
			initTable();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/** inits the tableModel. */
	public void initTable()
	{
		m_JTable.setModel(m_tableModel);
		
		AdminListRenderer cellRenderer = new AdminListRenderer();
		com.obnetia.brisque.common.ui.BUI.setBStyle(m_JTable, cellRenderer);
		
		m_JTable.setShowGrid(false);
		m_JTable.setShowHorizontalLines(false);
		m_JTable.setShowVerticalLines(false);
		m_JTable.setBorder(BorderFactory.createEtchedBorder(new Color(180, 180, 180), new Color(225, 225, 225)));
		m_JTable.setRequestFocusEnabled(true);
	
		ListSelectionModel rowSM = m_JTable.getSelectionModel();
		// Single selection keeps min and max index equal, which checkSelection relies on.
		rowSM.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		rowSM.addListSelectionListener
				(
						new ListSelectionListener() 
						{
							public void valueChanged(ListSelectionEvent e)
							{
								checkSelection(e);
							}
						}

				);
	}
	
	/** Adds a view item.
	* @param viewItem the view item
	 * @pre viewItem!=null */	
	public void addViewItem(AdmItem viewItem)
	{
		// The model has one column, so each row holds exactly the item object.
		Object[] value = { viewItem };
		m_tableModel.addRow( value );
	}

	/** Select the first view item of the list. */
	public void selectFirstItem()
	{
		if(m_JTable.getRowCount()>0)
		{
			m_JTable.setRowSelectionInterval(0,0);
		}				
	}

	/** Select a view item by its view key.
	 *  @param viewKey the key name of the view
	 */
	public void selectItem(String viewKey)
	{
		// suppress the selection check while selecting programmatically
		m_forceSelection = true;
		
		int count = m_tableModel.getRowCount();
		for ( int i = 0; i < count ; i++ )
		{
			AdmItem item = (AdmItem) m_tableModel.getValueAt(i,0);
			// Rows are assumed to hold non-null AdmItem values with a non-null m_keyName; the
			// first matching row wins.
			if ( item.m_keyName.equals(viewKey))
			{
				ListSelectionModel lsm = m_JTable.getSelectionModel();
				lsm.clearSelection();
				lsm.setSelectionInterval(i, i);
				break;
			}
		}
		m_forceSelection = false;
	}
	
	/** Set the current flow node.
	 * Does nothing in this list.
	 * @param flowName the flow name */
	public void setCurrentFlow(String flowName)
	{
	}
	
	/** Check the selection after the selection model fired the multiple selection.
	 * Select an item when the previous selection was a title only item.
	 * No selection is done, if the title only was selected.
	 * @param e The received event */
	protected void checkSelection(ListSelectionEvent e)
	{
		// Events are handled once the selection settles, so dragging over rows fires one view
		// event.
		if (e.getValueIsAdjusting())
			return;
		
		// Set by selectItem so that selecting a view by key fires no ViewItemSelectedEvent and no
		// title skipping takes place.
		if ( m_forceSelection )
		{
			return;
		}
		
		ListSelectionModel lsm = (ListSelectionModel) e.getSource();

		if (!lsm.isSelectionEmpty())
		{
			// a selection is present
			int selectedRow = lsm.getMinSelectionIndex();
			// The row is read through the table, not the model; with single selection the minimum
			// index is the only selected row.
			AdmItem cell = (AdmItem) m_JTable.getValueAt(selectedRow, 0);
			
			if ( cell != null )
			{
				// Selecting a title row re-enters this method through the selection model, so the
				// replacement row is checked again by the same rules.
				if ( cell.m_titleOnly )
				{
					// a tile cell has been selected
					// select the next item and not the title
					
					// test, if the list was started selecting the first item
					if(selectedRow>0)
					{
						// the selected item is not the first one
						
						if(m_currentIndex == (selectedRow+1))
						{
							// jump above
							lsm.clearSelection();
							// If the row above is also a title, the next event finds
							// m_currentIndex still one below that title's successor only when they
							// are adjacent; otherwise it moves down again.
							lsm.setSelectionInterval(selectedRow-1,selectedRow-1);
						}
						else
						{
							// jump below
							// alwas test, if we can jump below
							if( m_JTable.getRowCount()>(selectedRow+1) )
							{
								// we can jump
								lsm.clearSelection();
								lsm.setSelectionInterval(selectedRow+1,selectedRow+1);
							}
						}
					}
					else if( m_JTable.getRowCount()>(selectedRow+1) )
					{
						// the selected item is the first one
						// alwas test, if we can jump below
						// we can jump
						lsm.clearSelection();
						lsm.setSelectionInterval(selectedRow+1,selectedRow+1);
					}
				}
				else
				{
					// Only non-title rows update m_currentIndex, so it always holds the last real
					// view row and drives the up or down decision above.
					m_currentIndex = selectedRow;
					ViewItemSelectedEvent event = new ViewItemSelectedEvent(this, cell.m_keyName );
					fireViewItemSelected( event ); // tell the selection to the listener

				}
			}
		}
	}
	
	//-------------------------------------------------------------------------
	//	  AdminListRenderer
	//
	/** This class draw the current cell.
	 * All items are drawn with regular font. All items with title only flag set are
	* drawn with bold font. The selection is drawn like a JTable selection cell. <br> */
	public class AdminListRenderer extends DefaultTableCellRenderer 
	{
		Font m_regularFont = new Font( "Dialog", Font.PLAIN, 11 );
		Font m_boldFont = new Font( "Dialog", Font.BOLD, 11 );
		public static final String m_titlePrefix = "  ";
		public static final String m_itemPrefix  = "     ";
		
		/** Implements the renderer method.
		 * This method is called by the table manager
		 * @param table the JTable instance
		 * @param value the value to set
		 * @param isSelected true if the cell is to be rendered with the selection highlighted;
		 * otherwise false
		 * @param hasFocus true if the cell is to be rendered with the focus indicator;
		 * otherwise false
		 * @param row	the row index
		 * @param column the column index
		 * @return the render component */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
        {
        	// Font, icon and text are reset first because the one renderer instance is reused for
        	// every cell.
        	setFont( m_regularFont );
        	setIcon( null );
    		setText("");

            // Values that are not AdmItem fall back to the default rendering.
            if ( (value != null) && (value instanceof AdmItem) ) 
            {
        	    if (isSelected)
        	    {
        	        setBackground(table.getSelectionBackground());
        	        setForeground(table.getSelectionForeground());
        	    }
        	    else
        	    {
        	        setBackground(table.getBackground());
        	        setForeground(table.getForeground());
        	    }

                AdmItem cell = (AdmItem)value;

                if ( cell.m_titleOnly )
                {
                	// Titles are indented by two spaces and items by five, so items appear nested
                	// under their title.
                	setText(m_titlePrefix + cell.toString() );
                	setFont( m_boldFont );
                }
                else
                {
	                setText(m_itemPrefix + cell.toString() );
                }

                return this;
            }
            else
            {
            	return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        }
    }
	
	
	//-------------------------------------------------------------------------

	// JBuilder code

	private void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		// 225 matches PANEL_WIDTH; the side panels are 20, matching BORDER_SIZE.
		this.setPreferredSize(new Dimension(225, 225));
		this.setBackground( new Color(238,238,238) );
		northJPanel.setOpaque(false);
		northJPanel.setPreferredSize(new Dimension(20, 20));
		southJPanel.setOpaque(false);
		southJPanel.setPreferredSize(new Dimension(20, 20));
		westJPanel.setOpaque(false);
		westJPanel.setPreferredSize(new Dimension(20, 20));
		eastJPanel.setOpaque(false);
		eastJPanel.setPreferredSize(new Dimension(20, 20));
		this.add(northJPanel,  BorderLayout.NORTH);
		this.add(southJPanel,  BorderLayout.SOUTH);
		this.add(westJPanel,  BorderLayout.WEST);
		this.add(eastJPanel, BorderLayout.EAST);
		this.add(m_JTable, BorderLayout.CENTER);
	}

	/** Sets the component names used by UI tests. */
	private void setTestabilityIDs()
	{
		m_JTable.setName(AdministrationIDsDefs.administrationTable.getID());
	}
}
