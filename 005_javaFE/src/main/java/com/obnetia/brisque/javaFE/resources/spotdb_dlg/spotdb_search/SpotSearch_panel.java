/*
 * Search panel of the spot library dialog: a pattern field, an "in" combo and a Go button sit
 * above a sortable results table and a card area showing the selected spot. Go asks the control
 * interface for the libraries matching the combo choice, runs a case-insensitive Contains search
 * through SpotSearch_data and loads the hits into SearchResultsTableModel. Selecting a row maps
 * the sorted view row back to the model row, asks SpotViewFactory for a view of that spot and
 * shows it as a new card. The two-argument constructor calls init; the no-argument one builds
 * nothing, so init must be called before the panel is used.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search;

import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.SpotLibrary_viewAdaptor;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractSpotLibrary;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils.SpotCellRenderer;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils.TableSorter;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

public class SpotSearch_panel extends JPanel
{
	/**
	 * Card-name counter shared by every instance. Each selection appends "1", so names run "11",
	 * "111" and so on, and each new card gets a name no earlier card used.
	 */
	private static String sig="1";

	private SpotLibrary_viewAdaptor spotLibLauncher=null;

	/**
	 * Starts as the default request with an empty pattern, which jbInit copies into the text
	 * field; Go replaces it with a new object each time.
	 */
	private SpotSearch_data searchData=new SpotSearch_data();
	private SearchResultsTableModel resultsTableModel=null;
	private SpotSearch_controlInterface myControl=null;

	JButton bB_Go=new BButton();
	BTextField bTF_spotSearchPatern=new BTextField();
	BLabel bLabel1=new BLabel();
	BLabel bLabel2=new BLabel();
	BSeparator bSeparator1=new BSeparator();
	JScrollPane jScrollPane2=new JScrollPane();
	JTable jT_searchResults=null;
	BLabel bLabel3=new BLabel();
	BComboBox bCB_searchIn=null;
	JPanel jP_spotView=new JPanel();
	CardLayout cardLayout1=new CardLayout();

	public SpotSearch_panel()
	{
	}

	/**
	 * Order matters: the combo and the results table are created here before jbInit, which sets
	 * the combo's bounds and sizes a table column and would fail on null. An exception anywhere is
	 * only printed, leaving a partly built panel.
	 */
	public void init(SpotSearch_controlInterface control, SpotLibrary_viewAdaptor launcher)
	{
		myControl=control;
		spotLibLauncher=launcher;

        try
        {
			String[] searchIn={  "All Libraries",
                                "Selected Libraries"};
			bCB_searchIn=new BComboBox(searchIn);

			buildSearchResultTable();

			jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
	}

	public SpotSearch_panel(SpotSearch_controlInterface control, SpotLibrary_viewAdaptor launcher)
	{
		init(control, launcher);
	}

	//-----------------------------------------------------------------
	//	jbInit ()
	//-----------------------------------------------------------------
	private void jbInit() throws Exception
	{
		bTF_spotSearchPatern.setBounds	(new Rectangle( 110, 16, 260, 20));
		bTF_spotSearchPatern.setText	(searchData.getSearchPattern());

		bB_Go.setText("Go");
		bB_Go.setBounds(new Rectangle(307, 44, 63, 20));
		bB_Go.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				bB_Go_actionPerformed(e);
			}
		});

		this.setLayout	(null);
		this.setBackground(OutputDefinitions.DLGCOLOR);
		this.setSize	(new Dimension(386, 488));

		bLabel1.setText("Search for:");
		bLabel1.setBounds(new Rectangle(16, 18, 85, 16));

		bLabel2.setText("Search Results");
		bLabel2.setBounds(new Rectangle(16, 87, 85, 16));

		bSeparator1.setBounds(new Rectangle(110, 93, 260, 3));

		jScrollPane2.setBounds(new Rectangle(16, 111, 354, 161));

		bLabel3.setText("             in:");
		bLabel3.setBounds(new Rectangle(16, 48, 85, 16));

		bCB_searchIn.setBounds(new Rectangle(110, 44, 191, 20));

		jP_spotView.setBounds(new Rectangle(16, 295, 354, 149));
		jP_spotView.setBackground(OutputDefinitions.DLGCOLOR);
		jP_spotView.setLayout(cardLayout1);

		jScrollPane2.getViewport().setBackground(Color.white);

		this.add(bLabel1, null);
		this.add(bTF_spotSearchPatern, null);
		this.add(bLabel3, null);
		this.add(bCB_searchIn, null);
		this.add(jP_spotView, null);
		this.add(bB_Go, null);
		this.add(bLabel2, null);
		this.add(bSeparator1, null);
		this.add(jScrollPane2, null);

		//Set the type column width
		double total=jT_searchResults.getColumnModel().getTotalColumnWidth();
		int pref=((int)total)/5;
		jT_searchResults.getColumnModel().getColumn(2).setPreferredWidth(pref);

		jScrollPane2.getViewport().add(jT_searchResults, null);
	}

	//-----------------------------------------------------------------
	//	buildSearchResultTable ()
	//-----------------------------------------------------------------
	private void buildSearchResultTable() throws Exception
	{
		resultsTableModel = new SearchResultsTableModel();
		// The table sees rows through TableSorter, so view row indexes can differ from model
		// indexes; this is why selection handling goes through getRealRowAt.
		TableSorter sorter= new TableSorter(resultsTableModel);
		jT_searchResults=new JTable(sorter);
		jT_searchResults.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Column 0 is addressed by view index here, which matches the model column only because
		// header reordering is turned off below.
		jT_searchResults.getColumnModel().getColumn(SearchResultsTableModel.SPOT_NAME_COLUMN).setCellRenderer(
																		new SpotCellRenderer());
		jT_searchResults.getTableHeader().setReorderingAllowed(false);
		sorter.addMouseListenerToHeaderInTable(jT_searchResults);

		// Ask to be notified of selection changes.
		ListSelectionModel rowSM = jT_searchResults.getSelectionModel();
		rowSM.addListSelectionListener	(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e)
			{
				selection_valueChanged(e);
			}
		});
	}

	//-----------------------------------------------------------------
	//	selection_valueChanged ()
	//	Notice if row selection changes of search result table
	//-----------------------------------------------------------------
	private void selection_valueChanged(ListSelectionEvent e)
	{
		// Ignore events while the selection is still being adjusted
		if (e.getValueIsAdjusting())
			return;

		//Find out which indexes are selected.
		ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		AbstractBaseSpot_view spotView=null;

		if (lsm.isSelectionEmpty())
			spotView=SpotViewFactory.newSpotView(null);// i.e. if no rows are selected
		else
		{
			// get the selected row index, in the model's order, and its spot
			int selected = ((TableSorter)jT_searchResults.getModel()).getRealRowAt(jT_searchResults.getSelectedRow());
			AbstractBaseSpot selectedSpot=resultsTableModel.getRowItem(selected);

			//Update the spot view
			spotView=SpotViewFactory.newSpotView(selectedSpot);

		}

		// A null view from the factory leaves the current card showing.
		if(spotView!=null)
		{
			CardLayout cards=(CardLayout) jP_spotView.getLayout();
			// Cards are only added here and nothing in this panel removes them, so each selection
			// change adds one more component to jP_spotView.
			sig+="1";
			jP_spotView.add(spotView, sig);
			cards.show( jP_spotView, sig);
		}
	}

	//-----------------------------------------------------------------
	//	"Go" button
	//-----------------------------------------------------------------
	void bB_Go_actionPerformed(ActionEvent e)
	{
		String newPattern=bTF_spotSearchPatern.getText();
		// Only the empty string is rejected; a pattern of spaces is searched as typed.
		if(newPattern.equals(""))
		{
			BOptionPane.showMessageDialog(this,
										"Input a search pattern please.",
										"Error",
										BOptionPane.ERROR_MESSAGE);
			return;
		}

		// The search runs on the event thread inside the button handler, so the wait cursor covers
		// the blocking call and is reset once results are loaded.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The criteria are fixed to Contains and case-insensitive here; only the pattern and the
		// library set come from the user.
		searchData=new SpotSearch_data(myControl.getSelectedForSearch((String)bCB_searchIn.getSelectedItem()),
		                               newPattern,
		                               SpotSearch_data.SEARCH_CRITERIA_CONTAINS,
		                               false);//not case sensitive

		resultsTableModel.setResults(searchData.spotSearchResult());
		setCursor(Cursor.getDefaultCursor());

		// An empty result still replaces the old rows before the message appears.
		if(resultsTableModel.getRowCount()==0)
		{
			BOptionPane.showMessageDialog(this,
										"No spot was found.",
										"Spot Search",
										BOptionPane.INFORMATION_MESSAGE);
		}
	}


	//------------------------------------------------------------------------------
	//			SearchResultsTableModel
	//  Used to show a list of all found spots
	//------------------------------------------------------------------------------
	static class SearchResultsTableModel extends AbstractTableModel
	{
		/**
		 * Read-only model over a Vector of AbstractBaseSpot results; the column order here must
		 * match the three index constants below.
		 */
		String[] columns={	new String("Spot Name"),
		                    new String("Library Name"),
		                   	new String("Type")};


		public static final int SPOT_NAME_COLUMN			= 0;
		public static final int SPOT_LIBRARY_NAME_COLUMN	= 1;
		public static final int SPOT_LIBRARY_TYPE_COLUMN	= 2;

		private Vector results=new Vector();
		private int numColumns=columns.length;
		private int numRows=0;

		public SearchResultsTableModel()
		{
		}

		public SearchResultsTableModel(Vector spots)
		{
			setResults(spots);
		}

		/**
		 * Keeps the caller's Vector itself rather than a copy, then fires a data-changed event so
		 * the table rereads every row.
		 */
		public void setResults(Vector spots)
		{
			results=spots;

			fireTableDataChanged();
		}

		public String getColumnName(int columnIndex)
		{
			return columns[columnIndex];
		}

		public int getColumnCount()
		{
			return numColumns;
		}

		/**
		 * Column 0 returns the spot colour object, which the SpotCellRenderer set on that column
		 * draws. Column 2 maps the spot's type to a library-type value through
		 * AbstractSpotLibrary.
		 */
		public Object getValueAt(int row, int col)
		{
			AbstractBaseSpot rowItem=getRowItem(row);

			if(col==SPOT_NAME_COLUMN)
				return rowItem.getSpotColor();
			else if(col==SPOT_LIBRARY_NAME_COLUMN)
				return rowItem.getSpotLibrary();
			else if(col==SPOT_LIBRARY_TYPE_COLUMN)
				return AbstractSpotLibrary.LIBRARY_TYPE_BY_SPOT_TYPE(rowItem.getSpotType());

			return null;
		}

		public int getRowCount()
		{
			return results.size();
		}

		public boolean isCellEditable(int row, int column)
		{
			return false;
		}

		/**
		 * An out-of-range index, for example 3 with three results, logs a message and returns null
		 * instead of throwing.
		 */
		public AbstractBaseSpot getRowItem(int i)
		{
			if(i<0 || i>=results.size())
			{
				System.out.println("SearchLibsTableModel: get table row item out of range");
				return null;
			}

			return (AbstractBaseSpot)results.get(i);
		}
	}
}
