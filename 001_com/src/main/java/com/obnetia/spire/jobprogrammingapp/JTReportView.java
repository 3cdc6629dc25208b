/*
 * Shows report rows in a two-column table inside a dialog, with Print, Export and Close buttons
 * along the bottom. Each constructor calls initialize, which positions the form, builds the layout
 * in jbInit, names components for testing, and then attaches the table model and the renderer.
 * init(Vector) rebuilds the model from ReportData entries, turning titles and values into
 * ReportListItem cells indented by title level. ReportListRenderer draws those cells, bolding
 * levels 1 and 2. Both the Close button and the window's close box go through window_closing,
 * which calls saveWindowPreferences and then hides the dialog.
 */
package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.printingutils.format.GrayRoundFormatter;
import com.obnetia.spire.printingutils.format.ReportPageFormatter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

/** 
 *  This class displays a dialog and is a view used to related to the JTReport MVC.
 *  This class displays the data in a data model to the user in the form of a table in a dialog.
 */
public class JTReportView extends JTReportViewBase implements IJTGuiGuidelines
{
	//////////////////////////////////////////////////////////////////////////////
	//	GUI Varaibles
	//////////////////////////////////////////////////////////////////////////////    
	// Layout
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel jMainPanel = new JPanel();
    private BorderLayout borderLayout3 = new BorderLayout();
    private JPanel jBottomPanel = new JPanel();
    private BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    private JPanel jButtonPanel = new JPanel();
    
	// Buttons
    private BRoundButton closeButton = new BRoundButton();
    private BRoundButton exportButton = new BRoundButton();
    private BRoundButton printButton = new BRoundButton();
    
	// Table
    JScrollPane tableJScrollPane = new JScrollPane(); 
    /**
     * Built with two columns and no rows, but initialize replaces its model with m_tableModel, so
     * the columns actually shown come from that model.
     */
    JTable 		m_JTable     = new JTable(0,2);
    /**
     * Column 0 holds the title cell and column 1 the value cell of each report row.
     */
    JTReportViewBase.JTReportTableModel m_tableModel = new JTReportViewBase.JTReportTableModel(0,2);
    
    /////////////////////////////////////////////////////////////////////////////
    //	Current format
    ////////////////////////////////////////////////////////////////////////////
    private ReportPageFormatter m_formatter = new GrayRoundFormatter();
    
    // For the export-save dialog
    private static String TXT_FILES_STR =""; 

    /**
     * Filled once when the class loads; a missing bundle or key makes the static initializer
     * throw, and the class then cannot be used.
     */
    static ResourceBundle m_resourceBundle;

    static 
    { 
    	Locale locale = Locale.getDefault(); 
		m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.jobprogrammingapp.lang.JTParamsRes", locale );
        TXT_FILES_STR = m_resourceBundle.getString("Text_file_txt_");  
    }
    
    // Text prefixes used to indent the item shown on the report
    public static final String m_titlePrefix = "  ";
    public static final String m_itemPrefix = "     ";
    public static final String m_subItemPrefix = "          ";
	
	/**
	 * The four jMainPanel1-4 panels are 20x20 spacers that pad the table on its west, east, north
	 * and south sides.
	 */
	private BorderLayout borderLayout2 = new BorderLayout();
	private JPanel jMainPanel1 = new JPanel();
	private JPanel jMainPanel2 = new JPanel();
	private JPanel jMainPanel3 = new JPanel();
	private JPanel jMainPanel4 = new JPanel();
	
    //////////////////////////////////////////////////
    //	Constructors
    //////////////////////////////////////////////////
    /**
     * Constructs the report without an owner
     */
    public JTReportView()
    {
    	super();
    	initialize();
    }
        
    /**
      * Constructs the view with the specified owner dialog.
      * @param owner The owner dialog.
      */
    public JTReportView(Dialog owner)
    {  
    	super( owner );
		initialize();
	}
    
    /**
      * Constructs the view with the specified owner frame.
      * @param owner The owner frame.
      */
    public JTReportView(Frame owner)          
    {	
    	super( owner );
		initialize(); 
	}
    
    //////////////////////////////////////////////////////////
    //	Helper functions
    //////////////////////////////////////////////////////////
    /**
     * creates a model for the JTable and sets the data model of the report data to the
     * JTable
     */
    private void initialize()
    {	
    	setFormLocation();
        // Any exception from jbInit or the table setup is only printed, so the dialog is still
        // constructed, possibly only partly built.
        try
        {
            jbInit();
            
            // set test ids
            setTestabilityIDs();
            
            //
            // make the table model
            //
            m_JTable.setModel( m_tableModel );
            ReportListRenderer cellRenderer = new ReportListRenderer();
            BUI.setBStyle(m_JTable, cellRenderer);
            // set table header string
            TableColumnModel columnModel = m_JTable.getColumnModel(); 
            columnModel.getColumn(0).setHeaderValue(""); 
            columnModel.getColumn(1).setHeaderValue(""); 
            columnModel.getColumn(0).setPreferredWidth(100);
            columnModel.getColumn(1).setPreferredWidth(120);
        }
        catch ( Exception e )
        {
        	e.printStackTrace();
        }
    }

    /**
     * Set the testability IDs
     */
    private void setTestabilityIDs()
    {
        closeButton.setName(JobProgrammingIDsDefs.closeJTReportButton.getID());
        exportButton.setName(JobProgrammingIDsDefs.exportJTReportButton.getID());
        printButton.setName(JobProgrammingIDsDefs.printJTReportButton.getID());
        tableJScrollPane.setName(JobProgrammingIDsDefs.jTReportScrollPane.getID());
        m_JTable.setName(JobProgrammingIDsDefs.jTReportTable.getID());  
    }
    
    /**
     * called to set the data model which will be displayed
     */
    public void init(Vector reportDataVector)
	{
        // clear the table
        m_tableModel.removeAllRows();
        // The table always starts with one empty row above the first report line.
        m_tableModel.addRow(new Object[2]);

        int numElements = reportDataVector.size();
        for(int i=0; i<numElements; i++)
		{
        	ReportData data = (ReportData) reportDataVector.elementAt(i);
        	String title = data.getTitle();
        	String value = data.getValue();
        	int style = data.getTitleLevel();
        	Object row[] = new Object[2];
        	// A null or empty title leaves column 0 null, and the renderer draws it with default
        	// rendering.
        	if(title != null && title.length() > 0)
        	{
        		// title levels: 1 = top, 2 = medium, 3 = low
        		ReportListItem item;
        		// Example: title "Color" at level 3 becomes "     Color"; at level 1 it becomes "
        		// Color" in bold; at level 0 or 4 and up it gets the 10-space prefix.
        		if(style == 1) 
        			item= new ReportListItem(m_titlePrefix + title, style);
        		else if(style == 2) 
        		{
                    // Adds a blank spacer row before each level-2 title, and
                    // JTReportDoc.fillTabReport emits each tab title at level 2, so every tab
                    // section is set off by an empty line.
                    m_tableModel.addRow(new Object[2]);
                    item = new ReportListItem(m_titlePrefix + title, style);
        		}
        		else if(style == 3) 
        			item = new ReportListItem(m_itemPrefix + title, style);
        		else
        			item = new ReportListItem(m_subItemPrefix + title, style);
            	row[0] = item;
        	}
        	if(value != null && value.length() > 0)
        	{
        		// The value takes the row's level, so a value on a level-1 or level-2 row is also
        		// drawn bold.
        		ReportListItem item = new ReportListItem(m_titlePrefix + value, style);
        		row[1] = item;
        	}
                
        	// The row is added even when both title and value are empty, which produces a blank
        	// line in the table.
        	m_tableModel.addRow(row);
		}
	}
    
    /**
     * prompts the user to save the file
     */
    private void exportTable()
    {
        // Only the TXTFileFilter filter is offered, because the accept-all filter is turned off,
        // and only one file can be chosen.
        SNFileChooser sFileChooser = new SNFileChooser();
        sFileChooser.setUseNativeFrame(true);
        sFileChooser.setMultiSelectionEnabled(false);
        sFileChooser.setAcceptAllFileFilterUsed(false);
        sFileChooser.setFileFilter(new JTReportViewBase.TXTFileFilter());     
        
        // set the window location
        Point location = getDialogLocation(sFileChooser.getSize());
        sFileChooser.setLocation(location);
            
        // display the dialog
        int res = sFileChooser.showSaveDialog(this); 
        // Only the cancel result is excluded, so any other return value, including an error
        // result, goes on to export whatever file is selected.
        if(res != JFileChooser.CANCEL_OPTION) 
        {
            // The chosen file and the visible table go to the two-argument exportTable overload,
            // which does the writing.
            File file = sFileChooser.getSelectedFile();
        	exportTable(m_JTable, file);
        }       
    }
    
    /////////////////////////////////////////////////////////////////////////
    // GUI creation
    /////////////////////////////////////////////////////////////////////////
    /**
     * creates and initialized the GUI components
     * @exception Exception thrown if any errors are encountered
     */
    private void jbInit() throws Exception
    {	
        setSize(500,600);
        setTitle(m_resourceBundle.getString("Job_Ticket_Report"));
        getContentPane().setLayout( borderLayout1 );
        // The window system does nothing on its own when the window is closed; the listener below
        // sends that event to window_closing, the same path the Close button takes.
        setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
        
        addWindowListener(new java.awt.event.WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
					window_closing();
                }
            }
        );
        
        //
        // background colors
        //
        getContentPane().setBackground(GUI_BODY_BACKGROUND_COLOR);
        jMainPanel.setBackground(GUI_BODY_BACKGROUND_COLOR);
        
        //
        // Layouts
        //
        jMainPanel.setLayout(borderLayout2);
        jBottomPanel.setLayout(borderLayout3);
        
        //
        // Lower section of dialog
        //
		// Bottom Panel
        jBottomPanel.setBackground(GUI_APPLY_SECTION_BACKGROUND_COLOR);
		// The bottom panel asks for 610 pixels of width while the dialog is set to 500, so its
		// layout has to fit the panel to the narrower window.
		jBottomPanel.setPreferredSize(new Dimension(610,42));
		// separator
		bHorizontalSeparator1.setMaximumSize(new Dimension(610,2));
		bHorizontalSeparator1.setBottomColor(GUI_SEPARATOR_BOTTOM_COLOR);
		bHorizontalSeparator1.setTopColor(GUI_SEPARATOR_TOP_COLOR);
		// JButton Panel
		int buttonWidth = 95;
		// 95*3 + 2*8 + 2*6 = 313: three buttons and two 8-pixel gaps end at x=301, leaving a
		// 12-pixel right margin.
		int buttonsPanelWidth = buttonWidth*3 + 2*8 + 2*6;
		jButtonPanel.setMaximumSize(new Dimension(buttonsPanelWidth,40));
		jButtonPanel.setMinimumSize(new Dimension(buttonsPanelWidth,40));
		jButtonPanel.setPreferredSize(new Dimension(buttonsPanelWidth,40));
		jButtonPanel.setBackground(GUI_APPLY_SECTION_BACKGROUND_COLOR);
		// With a null layout, each button shows only through the explicit setLocation and setSize
		// calls below; without them it would have zero size.
		jButtonPanel.setLayout(null);
		// JButtons
		printButton.setText( m_resourceBundle.getString("Print_") );
		// Buttons are placed at x = 0, 103 and 206 (button width plus an 8-pixel gap each), 10
		// pixels from the top of the 40-pixel panel.
		printButton.setLocation(0, 10);
		printButton.setSize(buttonWidth, 20);
		printButton.addActionListener(new java.awt.event.ActionListener()
		    {
		        public void actionPerformed(ActionEvent e)
		        {
					printButton_actionPerformed(e);
		        }
		    }
		);
		exportButton.setText( m_resourceBundle.getString("Export_") );
		exportButton.setLocation(0 + buttonWidth + 8, 10);
		exportButton.setSize(buttonWidth, 20);
		exportButton.addActionListener(new java.awt.event.ActionListener()
		    {
		        public void actionPerformed(ActionEvent e)
		        {
					exportButton_actionPerformed(e);
		        }
		    }
		);
		closeButton.setText( m_resourceBundle.getString("Close") );
		closeButton.setLocation(0 + 2*(buttonWidth + 8), 10);
		closeButton.setSize(buttonWidth, 20);
		closeButton.addActionListener(new java.awt.event.ActionListener()
		    {
		        public void actionPerformed(ActionEvent e)
		        {
					closeButton_actionPerformed(e);
		        }
		    }
		);
		
		//
		// Main Panel
		//
		m_JTable.setShowHorizontalLines( false ); 
        m_JTable.setShowVerticalLines( false );
        m_JTable.setRequestFocusEnabled( true );
        // Whole rows are selected, one at a time, rather than single cells.
        m_JTable.setCellSelectionEnabled( false );

        m_JTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        m_JTable.setBackground(GUI_BODY_BACKGROUND_COLOR);
    	
        tableJScrollPane.setViewportView( m_JTable );  
	    // The viewport is painted white, so the area below the last row is white while the rows
	    // themselves use the body color.
	    tableJScrollPane.getViewport().setBackground( Color.white );  
		tableJScrollPane.setBorder(BorderFactory.createEtchedBorder(new Color(180, 180, 180), new Color(225, 225, 225)) );
        jMainPanel1.setPreferredSize(new Dimension(20,20));
		jMainPanel3.setPreferredSize(new Dimension(20,20));
		jMainPanel2.setPreferredSize(new Dimension(20,20));
		jMainPanel4.setPreferredSize(new Dimension(20,20));
		jMainPanel1.setBackground(GUI_BODY_BACKGROUND_COLOR);
		jMainPanel3.setBackground(GUI_BODY_BACKGROUND_COLOR);
		jMainPanel2.setBackground(GUI_BODY_BACKGROUND_COLOR);
		jMainPanel4.setBackground(GUI_BODY_BACKGROUND_COLOR);
        
        //
        // Adding components
        //
        getContentPane().add(jMainPanel, BorderLayout.CENTER);
		jMainPanel.add(jMainPanel1, BorderLayout.WEST);
		jMainPanel.add(jMainPanel2, BorderLayout.EAST);
		jMainPanel.add(jMainPanel3, BorderLayout.NORTH);
		jMainPanel.add(jMainPanel4, BorderLayout.SOUTH);
		jMainPanel.add(tableJScrollPane, BorderLayout.CENTER);
        getContentPane().add(jBottomPanel, BorderLayout.SOUTH);
		jBottomPanel.add(bHorizontalSeparator1, BorderLayout.NORTH);
		jBottomPanel.add(jButtonPanel, BorderLayout.EAST);
		jButtonPanel.add(printButton);
		jButtonPanel.add(exportButton);
		jButtonPanel.add(closeButton);
    }
    
    /////////////////////////////////////////////////////////////
    // Button pushes and function to save the last window position
    ////////////////////////////////////////////////////////////    
    void window_closing()
    {
		saveWindowPreferences();
        // The dialog is hidden, not disposed, so a later JTReportDoc.show call can display it
        // again with its table intact.
        hide();
    }
    
    void printButton_actionPerformed(ActionEvent e)
    {
        // The GrayRoundFormatter created with the field is passed on each print, so every printout
        // uses that page format.
        printTable( m_JTable, m_formatter );
    }
    
    void exportButton_actionPerformed(ActionEvent e)
    {
        exportTable();
    }

    void closeButton_actionPerformed(ActionEvent e)
    {
        window_closing();
    }

    //////////////////////////////////////////////////////////////////////////////
    //	Renderer for the list in the JTable
    //////////////////////////////////////////////////////////////////////////////
    public class ReportListRenderer extends DefaultTableCellRenderer
    {
    	/**
    	 * Fonts are created once per renderer instead of once per painted cell.
    	 */
    	Font m_regularFont = new Font("Dialog", Font.PLAIN, 11);
    	Font m_boldFont = new Font("Dialog", Font.BOLD, 11);
    	
        public Component getTableCellRendererComponent( JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column )
        {
        	// set default values
    	    setFont(m_regularFont);
            setIcon(null);
            setText("");
            
            // Null cells, such as blank rows and missing titles or values, are drawn by the
            // default renderer.
            if ((value != null) && 	(value instanceof ReportListItem))
            {
                if (isSelected)
                {
                    setBackground( table.getSelectionBackground() );
                    setForeground( table.getSelectionForeground() );
                }
                else
                {
                    setBackground( table.getBackground() );
                    setForeground( table.getForeground() );
                }
                
                ReportListItem cell = (ReportListItem)value;                
			    setText(cell.toString());
			   
			    // Levels 1 and 2 are bold; level 3 and any other level keep the regular font set
			    // at the start.
			    if(cell.m_style == 1)
                {
                	setFont(m_boldFont);
                }
			    else if(cell.m_style == 2)
            	{
                	setFont(m_boldFont);
            	}
			    else if(cell.m_style == 3)
            	{
            	}
                return this;
            }
            else
            {
            	return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        }
    }
}
