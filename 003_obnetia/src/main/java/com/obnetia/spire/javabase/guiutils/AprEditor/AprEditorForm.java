package com.obnetia.spire.javabase.guiutils.AprEditor;

import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.SActionButtonsBar;
import com.obnetia.spire.javabase.guiutils.filechooser.SFileBrowser;

import java.awt.Color;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

// This object of GUI represent UI for edit apr path. 
public class AprEditorForm  extends JDialog {    
    //  Localization. Resources
    static ResourceBundle m_resourceBundle;

    static {
      Locale locale = Locale.getDefault();
      m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.javabase.guiutils.lang.AprEditorRes", locale);
    }
    
	private final static int defaultRowsCount = 1;  // default rows count
	private BHorizontalSeparator separator = new BHorizontalSeparator();
    
	private static int DIALOG_WIDTH = 469;
	private static int DIALOG_HEIGHT = 349;
	
	static final String FONT_NAME = "Dialog";    
	static final int    FONT_SIZE = 11;
	
	private JScrollPane              scrollPane;
	private SCBCellRenderer          cr = new SCBCellRenderer();
	private SActionButtonsBar        edit;
	private SActionButtonsBar        navigation;
	private SCBEditor                editor = new SCBEditor();
	private ARPTableModel            model;
	private BRoundButton             doneButton = new BRoundButton();
	private Vector                   m_subPathsCollection;
	private String                   m_searchInputFolderStr;
	private AprEditorForm            _this;
	
	// return button. OK or Cancel 

	private int m_button;
    
	private JPanel panel = new JPanel();
    private JTable table;
	
	/**
	 * The dialog is modal. The result is read through getDialogResult, not show.
	 */
	public AprEditorForm( Frame owner, boolean enableInputFolder,
              boolean searchInputSubDirs,
              String  aprPath) throws HeadlessException 
    {
        super(owner, true);  
        m_searchInputFolderStr = m_resourceBundle.getString("Search_in_the_input");     
        init(enableInputFolder,
            	       searchInputSubDirs,
            	       aprPath);
            }

	public AprEditorForm( JDialog owner, boolean enableInputFolder,
			              boolean searchInputSubDirs,
			              String  aprPath) throws HeadlessException 
 {
	          super(owner, true);
	          m_searchInputFolderStr = m_resourceBundle.getString("Search_in_the_input");
	          init(enableInputFolder,
	        		  searchInputSubDirs,
	        		  aprPath);
	}

	/**
	 * Row 0 of the model is always the input-folder entry, whose path text is the localized label,
	 * not a real path. getDialogResult strips it off again, so the table rows and the serialized
	 * paths are offset by one.
	 */
	private void init(boolean enableInputFolder,
			               boolean searchInputSubDirs,
			               String aprPath) {
		    _this = this;
		    // Stays CANCEL unless Done is pressed, so closing the window any other way reports
		    // cancel.
		    m_button = APRPathInfo.APR_EDITOR_RETURN_CANCEL;
		    // convert aprPath to vector
		    m_subPathsCollection = APRPathInfo.getAprSubPathCollection(aprPath);
	
		    // insert element that describe input folder
		    m_subPathsCollection.insertElementAt(new APRSubPathInfo(enableInputFolder,
		                                                             m_searchInputFolderStr,
		                                                             searchInputSubDirs),
		                                          0);
		    try {
		    	    jbInit();
		    	    sInit();
		    	    
                    // GUI Testablity
		    	    setGuiTestablityNames();

		    } catch (Exception e) {
		    	       e.printStackTrace();
		    } 	
	}
	
	/**
	 * Kept empty so that showing the dialog happens only through getDialogResult.
	 */
	public void show() {
//  Overwrite
	}

	// Public interface for create DialAprEditor and return result of dialog as APRPathInfo object
	public APRPathInfo getDialogResult() {
	      super.show();
	      APRPathInfo aprPathInfo = new APRPathInfo(true,true,new Vector(),m_button);
	      // get first element that describe input folder
	      if (m_subPathsCollection.size() > 0 ) {
	          // Removing row 0 changes m_subPathsCollection in place, so calling this method a
	          // second time would strip another row.
	          APRSubPathInfo inputFolderInfo = (APRSubPathInfo)m_subPathsCollection.elementAt(0);
	          // remove first element that describe input folder from collection
	          m_subPathsCollection.removeElementAt(0);
	          aprPathInfo = new APRPathInfo(inputFolderInfo.m_enable,
	                                         inputFolderInfo.m_searchSubDirs,
	                                         m_subPathsCollection,
	                                         m_button);
	        }
	      return aprPathInfo;
	} // getDialogResult()
	
	// GUI initialization
	private void jbInit() throws Exception {
		
		doneButton.setBounds(new Rectangle(362, 295, 85, 20));
		doneButton.setText(m_resourceBundle.getString("Done"));
		getContentPane().setLayout(null);
		setResizable(false);
		setTitle(m_resourceBundle.getString("HiRes_Path"));
		getContentPane().add(doneButton, null);
		}
	
	// Set up component and display
	private void sInit(){

		// add doneButton ActionListener   
		doneButton.addActionListener(new ActionListener()
		  {
		   public void actionPerformed(ActionEvent e) {
             // Commits any pending checkbox edit before the rows are read, so the last click is
             // not lost.
             editor.fireEditingStopped();
		     // Takes the model's own vector, not a copy; later table edits would show through it.
		     m_subPathsCollection = model.getRows();
		     m_button = APRPathInfo.APR_EDITOR_RETURN_OK;
             hide();
	       }
		  });
		
		// dialog size wos set up
		setSize(DIALOG_WIDTH, DIALOG_HEIGHT);
      
		getContentPane().setBackground( new Color( 220, 220, 220 ) );
		separator.setBounds( 0, 283, DIALOG_WIDTH, 3);
		getContentPane().add(separator);
		
        // create JPanel
		panel.setLayout(null);
		panel.setBackground(new Color( 238, 238, 238));
		panel.setBounds(0,0, DIALOG_WIDTH, DIALOG_HEIGHT-66);
		getContentPane().add(panel);
		
		// buttons initialization
		initButtons();

		// create new TableModel
		model = new ARPTableModel(m_subPathsCollection);
		
		// create new table
		table = new JTable( model );
		table.setShowGrid(false); // vertical grid lines are not drawn
		table.setRowHeight(20);	

		// set TableCellRender
		table.getColumnModel().getColumn(0).setCellRenderer(cr);                    
		table.getColumnModel().getColumn(2).setCellRenderer(cr);
		table.getColumnModel().getColumn(1).setCellRenderer(new BoldCellRenderer());

		// set cell editors for the check box columns
       	table.getColumnModel().getColumn(0).setCellEditor(editor);
       	table.getColumnModel().getColumn(2).setCellEditor(editor);
       	// inform when "selected" property changes
        table.getSelectionModel().addListSelectionListener(
             new ListSelectionListener()
             {
                public void valueChanged(ListSelectionEvent e)
                {
                     enableDisableButtons();
                }
            }
        );

		// create ScrollPane
		scrollPane = new JScrollPane(table);
		scrollPane.setBounds(16, 21, 431, 226);	
		scrollPane.getViewport().setBackground(Color.white);

		// add scrollPene to the panel 
		panel.add( scrollPane );    
	    
		// Set column width
		table.getColumnModel().getColumn( 0 ).setPreferredWidth( 30 );
		table.getColumnModel().getColumn( 1 ).setPreferredWidth( 349 );
		table.getColumnModel().getColumn( 2 ).setPreferredWidth( 50 );

		// set state ON for particular row
		table.addRowSelectionInterval( 0, 0 );

	} // end sInit()

	private void initButtons(){
		// Navigation button indices are 0 top, 1 up, 2 down, 3 bottom; setGuiTestablityNames and
		// enableDisableButtons rely on the same numbering.
		navigation = new SActionButtonsBar(SActionButtonsBar.TOP_UP_DOWN_BOTTOM, 0);
		navigation.setBounds(365,250,85,20);
		panel.add(navigation);
		navigation.setVisible(true);	

		
		// move record to top
	 	navigation.addButtonActionListener( 0, new ActionListener()
		{
	 		public void actionPerformed(ActionEvent e)
	    	{
                int row = table.getSelectedRow(); // current row
            	editor.fireEditingStopped();

                APRSubPathInfo info = model.getRow(row);
                // delete current row
                model.deleteRow(row);   
                // set up current row right below the input folder row
                model.insertRow(info, 0);
                // set up ON state for moved row
                table.setRowSelectionInterval(1, 1);	
        	}
		});
	 	
        // move record to Up
	 	navigation.addButtonActionListener( 1, new ActionListener(){
	 		public void actionPerformed(ActionEvent e){
	 			int row = table.getSelectedRow(); // current row
		        // fire in any case when we change row in table  
			    editor.fireEditingStopped();
	 			// Swaps with the row above. enableDisableButtons disables this for rows 0 and 1,
	 			// so the input-folder row never moves.
	 			model.changeRows(row,row-1);
	 			table.setRowSelectionInterval(row-1, row-1);	
		    }
    	});

		// move record to Down
	 	navigation.addButtonActionListener(2, new ActionListener() {
	 		public void actionPerformed(ActionEvent e) {
			         editor.fireEditingStopped();
			         int row = table.getSelectedRow(); // current row
			         model.changeRows(row,row+1);
			         table.setRowSelectionInterval(row+1, row+1);	
		    }
    	});
	 	
		// move record to Bottom
	 	navigation.addButtonActionListener(3, new ActionListener()
		{
	 		public void actionPerformed(ActionEvent e)
	    	{
	 			editor.fireEditingStopped();
	 			int row = table.getSelectedRow(); // current row
                // Taken before the delete. After removal the last index is maxRow-1, and insertRow
                // adds 1, so the row lands at maxRow again.
                int maxRow = table.getRowCount()-1;
	 	        APRSubPathInfo info = model.getRow(row);
	 			// delete current row
	 	        model.deleteRow(row);   
           	    // set up current row at the bottom of UI model
                model.insertRow (info, maxRow-1) ;
                // set up ON state for the last row
	 	        table.setRowSelectionInterval(maxRow, maxRow);	
	    	}
		});

		// Edit button indices are 5 add, 6 remove, 7 edit.
		edit = new SActionButtonsBar(SActionButtonsBar.ADD_REMOVE_EDIT, 0);
		edit.setEnabled(true);
		edit.setBounds(15,250,65,20);
		panel.add(edit);
		edit.setVisible(true);

		// append record after current record
		// create new row
		edit.addButtonActionListener(5, new ActionListener()
       	{	           	
       	      public void actionPerformed(ActionEvent e){
       	             editor.fireEditingStopped(); 
       	             int row = table.getSelectedRow(); // current row           	             
                     SFileBrowser.setUseNativeFrame(true);
                     SFileBrowser chooser = new SFileBrowser(false);
       	             int result = chooser.showBrowseDialog(_this,null);
       	             // Any result other than APPROVE_OPTION leaves the table unchanged.
       	             if ( result == SFileBrowser.APPROVE_OPTION){
       	            	 final File file = chooser.getSelectedFile();
       	            	 final APRSubPathInfo info=new APRSubPathInfo(true, file.getPath(), true);
       	                 // update data
       	                 model.insertRow(info, row);
       	                 // set up "ON" state for row with addeded values
       	                 table.setRowSelectionInterval(row+1,row+1);
       	             }
                }
        });

		// delete current row
		edit.addButtonActionListener( 6, new ActionListener(){
			public void actionPerformed(ActionEvent e){
				int row = table.getSelectedRow(); // current row
	        	editor.fireEditingStopped();
	        	model.deleteRow(row);  
	        	// After deleting the last row, the selection moves back one so it stays within
	        	// range.
	        	if (table.getRowCount() == row )
	        		row--;
	        	table.setRowSelectionInterval(row, row);
    	}
	});
    
	// update current row
 	edit.addButtonActionListener( 7, new ActionListener()
	{	
	      public void actionPerformed(ActionEvent e){	      
	            int row = table.getSelectedRow(); // current row
	            editor.fireEditingStopped();		 
	            String dirName;

	            dirName = model.getRow(row).m_aprPath;
	            SFileBrowser.setUseNativeFrame(true);
	            SFileBrowser chooser = new SFileBrowser(false); 
	            chooser.setSelectedFile(new File(dirName));
	            int result = chooser.showBrowseDialog(_this,null);
	            if ( result == SFileBrowser.APPROVE_OPTION){
	            File file = chooser.getSelectedFile();
	            // Replacing the path also resets both flags to true, discarding the row's previous
	            // checkbox values.
	            APRSubPathInfo info = new APRSubPathInfo(true,
	                                                     file.getPath(),
		                                                 true);
	            // update data
	            model.updateRow(info, row);
	            // set up "ON" state for updated row
	            table.setRowSelectionInterval(row,row);	
    		}	
        }
    });             
}
	
	// enable/disable buttons
	private void enableDisableButtons(){
		int row = table.getSelectedRow();
		edit.enableButtons(0,2);
		navigation.enableButtons(0,3);
		if (row <= 0){
			edit.disableButtons(0,2);
			if (row == 0){
				edit.enableButtons(0, 0);
			}
		}

		if (row <= 1){
			navigation.disableButtons(0,1);
		}
		if (row <= 0){
			navigation.disableButtons(2,3); 
		}

		table.getRowCount();
		if (table.getRowCount() == row+1){
			navigation.disableButtons(2,3);
		}
	}
	
	class ARPTableModel  extends AbstractTableModel{
	    private Vector information; // information about row of UI model
	    
	    final String [] columnNames={"  ",
	                                 m_resourceBundle.getString("Path"), 
	                                 m_resourceBundle.getString("_Sub")
	                                 };
	      
	    /**
	     * Columns 0 and 2 are checkboxes; column 1 is the path text.
	     */
	    private final String [] classes ={"java.lang.Boolean",
	                                      "java.lang.String",
	                                      "java.lang.Boolean"};

		// constructor for class - ARPTableModel
		public ARPTableModel( Vector information )  {
		
			// set data for table
			this.information = (Vector)information.clone();
	      
		} // end  ARPTableModel()


		// implements javax.swing.table.TableModel interface method
		// to return the number of columns in the model      
		public int getColumnCount()
        {
          return 3;
        } // getColumnCount()

		// implements javax.swing.table.TableModel interface
        // @return the number of rows in UI model
        public int getRowCount()
        {
         return information.size();
  
		}
		    
		// returns the column header
		public String getColumnName(int col)
		{
			    return columnNames[col];
		}
     
		/**
		 * Always returns Boolean, whatever the column.
		 */
		public Class getColumnClass(int c)
		{
	           Class obj = null;	           
	           try
	        	 {  	           	 
	        	   obj = Class.forName(classes[0]);           	  
	        	 }
	           catch( Exception ex )
	        	 {           	             	 
	        	 }
	           return obj;

		}

		public Object getValueAt(int row, int col)
		{
			Object result = null;
			final APRSubPathInfo info = (APRSubPathInfo)information.elementAt( row );

			switch(col)
			{
		    case 0:
		    	result = new Boolean(info.m_enable);
		        break;
		    case 1:
		    	result =info.m_aprPath;
		        break;
		    case 2:
		    	result = new Boolean(info.m_searchSubDirs);
		        break;
		     default: break;
		     }
		           
		     return result;

		}

		public boolean isCellEditable(int row, int col)
		{
	           // Path cells are read-only here; paths change only through the file browser
	           // buttons.
	           if (col == 1) // deny edit path  felds directly in table
        	   	return false;
           	   return true;
         }

		/**
		 * Assumes column 0 and 2 values are Boolean; any other type throws ClassCastException.
		 */
		public void setValueAt(Object value,int row, int col)
        {       	
           final APRSubPathInfo info = (APRSubPathInfo)information.elementAt( row );

           switch(col)
           {
           	case 0:
           		info.m_enable = ((Boolean)value).booleanValue();
           		break;
           	case 1:
           		info.m_aprPath  =(String)value;
           		break;
           	case 2:
           		info.m_searchSubDirs = ((Boolean)value).booleanValue();
           		break;
           	default: break;
           }
           fireTableCellUpdated(row,col);
         }

        /**
         * Copies the fields into the existing object rather than replacing it, so any reference
         * already held to that row sees the new values.
         */
        public void updateRow(APRSubPathInfo newData, int row){
        	final APRSubPathInfo oldData = (APRSubPathInfo)information.elementAt(row);
            oldData.m_aprPath = newData.m_aprPath;
            oldData.m_enable = newData.m_enable;
            oldData.m_searchSubDirs = newData.m_searchSubDirs;
            fireTableRowsUpdated(row,row);
        }
    
		// swap rows
		public void changeRows(int row1, int row2){
		        Object saveRow = information.elementAt(row1);
		        information.setElementAt(information.elementAt(row2), row1);
		        information.setElementAt(saveRow, row2);
		        fireTableRowsUpdated(row1,row1);
		        fireTableRowsUpdated(row2,row2);
		}
		
		// deletes the given row
        public void deleteRow(int row){
			information.remove(row);
			fireTableRowsDeleted(row,row);
		}
	    
        // inserts new row after the given row
        public void insertRow(APRSubPathInfo newData, int row){
		        information.insertElementAt(newData,row+1);
		        fireTableRowsInserted(row+1,row+1);
     	}
       
       // return row - APRSubPathInfo
       public APRSubPathInfo getRow(int row){
		        return (APRSubPathInfo)information.elementAt(row);
     	}

       // returns all rows - Vector with APRSubPathInfo elements
       public Vector getRows(){
		        return information;
     	}     
     
	}
    
    // Assigns component names for GUI testing
    protected void setGuiTestablityNames() {
        
        this.setName( AprEditorIDsDefs.editAprPathBtn.getID());

        // Left buttons
        JButton editBttn = this.edit.findButton( 7 );
        if( editBttn != null )
            editBttn.setName( AprEditorIDsDefs.editAprPathBtn.getID());

        JButton addBttn = this.edit.findButton( 5 );
        if( addBttn != null )
            addBttn.setName( AprEditorIDsDefs.addAprPathBtn.getID());

        JButton removeBttn = this.edit.findButton( 6 );
        if( removeBttn != null )
            removeBttn.setName( AprEditorIDsDefs.removeAprPathBtn.getID());

        // Right buttons
        JButton upBttn = this.navigation.findButton( 1 );
        if( upBttn != null )
            upBttn.setName( AprEditorIDsDefs.upAprPathBtn.getID());

        JButton downBttn = this.navigation.findButton( 2 );
        if( downBttn != null )
            downBttn.setName( AprEditorIDsDefs.downAprPathBtn.getID());

        JButton topBttn = this.navigation.findButton( 0 );
        if( topBttn != null )
            topBttn.setName( AprEditorIDsDefs.topAprPathBtn.getID());

        JButton bottomBttn = this.navigation.findButton( 3 );
        if( bottomBttn != null )
            bottomBttn.setName( AprEditorIDsDefs.bottomAprPathBtn.getID());

        this.doneButton.setName( AprEditorIDsDefs.doneAprPathBtn.getID());

        this.table.setName( AprEditorIDsDefs.aprPathsTable.getID());
        this.scrollPane.setName( AprEditorIDsDefs.aprScrollPane.getID());

    } // setGuiTestablityNames()

}
