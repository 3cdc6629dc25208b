/*
 * Shows accounting records in a modal dialog as a sortable, filterable table, and lets the user
 * print or export the selected rows as text. Showing the dialog first blocks mouse input with the
 * glass pane and restores saved window bounds, column order, widths and sort state from
 * Preferences. It then starts loading rows into an AccountingModel, either from a test event
 * source or from the "ACCOUNTING" document bean through a threaded group listener. Sorting and
 * input come back through enableSorting(true), which replays the saved sort. Closing clears the
 * model and writes the layout back into the same preference group.
 */
package com.obnetia.spire.simpleaccountapp;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.SDateChooser;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.printingutils.PrintableTable;
import com.obnetia.spire.printingutils.PrintablesArray;
import com.obnetia.spire.printingutils.ReportPrinter;
import com.obnetia.spire.simpleaccountapp.test.TestEventListener;
import com.obnetia.spire.simpleaccountapp.test.TestEventSource;
import com.obnetia.spire.simpleaccountapp.utils.AccountingConstants;
import com.obnetia.spire.simpleaccountapp.utils.CommonDefs;
import com.obnetia.spire.simpleaccountapp.utils.SimpleTextExporter;
import com.obnetia.spire.spireutils.docmanager.AccountingDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.Preferences;
import com.obnetia.spire.threadeddatautils.GroupProcessor;
import com.obnetia.spire.threadeddatautils.ThreadedGroupListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.JTableHeader;

/**
 * Passes itself to the AccountingModel it builds, so the model can call back into the public
 * viewer methods such as enableSorting, isAllShown and the date getters.
 */
public class AccountingDialog extends JDialog implements  AccountingViewer{
	private static ResourceBundle res;
	/**
	 * Must equal the length of xml_keys, because the preference loops index xml_keys with every
	 * value below this count.
	 */
	public static final int COLUMNS_COUNT = 19;
	private Cursor default_cursor = Cursor.getDefaultCursor();
	private Cursor wait_cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	private GlassPaneHandler glass_handler = new GlassPaneHandler();
	/**
	 * Entry k is the preference key for model column k. Loading and saving translate between view
	 * positions and these keys through convertColumnIndexToView(k).
	 */
	private String xml_keys[] = {AccountingConstants.JOB_TITLE_PARAM, 
												AccountingConstants.JOB_TYPE_PARAM,
												AccountingConstants.SENDER_PARAM,
												AccountingConstants.JOB_SIZE_PARAM,
												AccountingConstants.STARTED_PROCESS_PARAM,
												AccountingConstants.PROCESSING_TIME_PARAM,
												AccountingConstants.STARTED_PRINTING_PARAM,
												AccountingConstants.PRINTING_TIME_PARAM,
												AccountingConstants.PAPER_SIZE_PARAM,
												AccountingConstants.MEDIA_TYPE_PARAM,
												AccountingConstants.B_W_PAGES_PARAM,
												AccountingConstants.COLOR_PAGES_PARAM,
												AccountingConstants.BLANK_PAGES_PARAM,
												AccountingConstants.PURGED_B_W_PAGES_PARAM,
												AccountingConstants.PURGED_COLOR_PAGES_PARAM,
												AccountingConstants.TOTAL_PAGES_PARAM,
												AccountingConstants.ACCOUNT_PARAM,
												AccountingConstants.RECIPIENT_PARAM,												
												AccountingConstants.JOB_COMMENTS_PARAM,
												};
	
  private JPanel m_panel_down;
  private JPanel m_panel_up;
  private JPanel m_panel_base;
  private JPanel m_panel_center;
  private JPanel m_panel_buttons;
  private JPanel m_panel_radio;
  private JPanel pad_left;
  private JPanel pad_right;
  private JPanel pad_up;
  private JPanel pad_down;
  private SLabel show = new SLabel();
  private SLabel to = new SLabel();
  private SRadioButton all = new SRadioButton(res.getString("All"));
  private SRadioButton range = new SRadioButton(res.getString("From_"));
  private ButtonGroup  group = new ButtonGroup();
  private DatePanel  date_from  = new DatePanel();
  private DatePanel date_to = new DatePanel();
  private Separator sep1 = new Separator();
  private Separator sep2 = new Separator();
  private BRoundButton close = new BRoundButton();
  private BRoundButton export = new BRoundButton();
  private BRoundButton print = new BRoundButton();
  private SNFileChooser chooser = new SNFileChooser();
  private JScrollPane scroll = new JScrollPane();
	private AccountingDocBean accountingDocBean;
	private GroupAddedListener    g_listener = null;
	/**
	 * Handed to the ThreadedGroupListener together with the model when data is requested from the
	 * document bean.
	 */
	private GroupProcessor processor = new SpireAccountingGroupProcessor();
  private JTable m_table;	
  private AccountingModel model;  
  private IDataGroup table_header_group;
  /**
   * Read from preferences together with ascending and applied only when enableSorting(true)
   * replays the sort. Until then it keeps the int default of 0, meaning column 0, descending.
   */
  private int sortedColumnIndex;
  private boolean ascending;
  private SortButtonRenderer  renderer = new SortButtonRenderer();
  private HeaderListener h_listener;	  
  /**
   * Selects the data source in setVisible(); set only by runTest().
   */
  private boolean TEST = false;

  static{

  	// Static initialization runs before any instance field initializer, so res is already loaded
  	// when fields such as all and range call res.getString.
  	Locale locale = Locale.getDefault();
  	res = ResourceBundle.getBundle(  "com.obnetia.spire.simpleaccountapp.lang.SimpleAccountingRes" , locale);  	
  }
  public AccountingDialog(JFrame parent) {
	super(parent, true);
		 try {  
		    jbInit();
		    setTestabilityIDs();
		  } catch(Exception ex) {
		    ex.printStackTrace();
		  } 
  }
  
  public void runTest()
  {
  	// Test mode must be set before setVisible(), because setVisible() branches on TEST to pick the
  	// simulated event source.
  	TEST = true;  	
		model.setTestMode(true);
  	setVisible();
  }
  /**
   * Takes no argument, unlike JDialog.setVisible(boolean), which onClosing still uses to hide the
   * dialog. It starts loading and then shows the dialog.
   */
  public void setVisible(){
  	//disable the sort until finish loading all data: before the load starts, so that its end enables it again
  	enableSorting(false);
  	this.setCursor(wait_cursor);
 	  	
 	  	if(TEST) {
 	  		// LoadLastView() runs before the two load methods so that they read the stored view.
 	  		Preferences preferences = Preferences.getInstance();
 	  		preferences.LoadLastView();
 	  		loadWindowPreferences();
    	loadTablePreferences();
    	
    	  	
 	  		//create accountingSimulator     	
   	TestEventSource source = new TestEventSource();
   	// Rows arrive in batches through takeMessages. finishLoading re-enables input and replays the
   	// saved sort once all batches are in.
   	source.addListener(new TestEventListener() {			
			public void takeMessages(ArrayList list) {			
				model.addDataArray(list);				
			}
			public void finishLoading() {
				AccountingDialog.this.enableSorting(true);			
			}
   		
   	});
   	source.start();
 	  		
 	  	}else{
 	  	loadWindowPreferences();
    loadTablePreferences();
	  	
    // The listener is registered before Send() is called, so groups added from then on reach the
    // model through the processor.
    accountingDocBean = (AccountingDocBean) DocManager.GetDocBean("ACCOUNTING");

    g_listener = new ThreadedGroupListener(processor, model);
    accountingDocBean.addGroupAddedListener(g_listener);
    
    accountingDocBean.Send();
 	  	}
  	
  	// The dialog is modal, so this call does not return until the dialog is hidden. That is why
  	// loading is started before it.
  	super.setVisible(true);
 	  }

  private void jbInit() throws Exception {
  	setTitle(res.getString("Accounting_Viewer"));
  	  	    
  	// BorderLayout uses only the width of WEST/EAST children and only the height of NORTH/SOUTH
  	// children. The 13000 values are therefore ignored, leaving a 15-pixel margin around the
  	// scroll pane.
  	pad_left = new JPanel() { public Dimension getPreferredSize() {return new Dimension(15, 13000);}};
  	pad_right = new JPanel() { public Dimension getPreferredSize() {return new Dimension(15, 13000);}};
  	pad_up = new JPanel() { public Dimension getPreferredSize() {return new Dimension(13000, 15);}};
  	pad_down = new JPanel() { public Dimension getPreferredSize() {return new Dimension(13000, 15);}};
    pad_left.setBackground(CommonDefs.BASE_BACKGROUND);
   	pad_right.setBackground(CommonDefs.BASE_BACKGROUND);
   	pad_up.setBackground(CommonDefs.BASE_BACKGROUND);
   	pad_down.setBackground(CommonDefs.BASE_BACKGROUND);
  	
    m_panel_down = new JPanel() {public Dimension getPreferredSize() {return new Dimension(13000, 40);}};
    m_panel_up = new JPanel() {public Dimension getPreferredSize() {return new Dimension(13000, 40);}};
    m_panel_base = new JPanel();
    m_panel_center = new JPanel();
    m_panel_buttons = new JPanel() {public Dimension getPreferredSize() {return new Dimension(150, 35);}};
    
    m_panel_center.setLayout(new BorderLayout());
    m_panel_center.add(pad_left, BorderLayout.WEST);
   	m_panel_center.add(pad_right, BorderLayout.EAST);
   	m_panel_center.add(pad_up, BorderLayout.NORTH);
   	m_panel_center.add(pad_down, BorderLayout.SOUTH);
  	m_panel_center.add(scroll, BorderLayout.CENTER); 
  	
    m_panel_radio = new JPanel();
    
    m_panel_base.setLayout(new BorderLayout());
    m_panel_base.add(sep1, BorderLayout.NORTH);
    m_panel_base.add(m_panel_center, BorderLayout.CENTER);
    m_panel_base.add(sep2, BorderLayout.SOUTH);
    
    m_panel_down.setBackground(CommonDefs.ADD_BACKGROUND);
    // Right-aligned flow with 15-pixel gaps, so the buttons appear left to right as print, export,
    // close.
    m_panel_down.setLayout(new FlowLayout(FlowLayout.RIGHT, 15, 12));
    
    m_panel_down.add(print);
    m_panel_down.add(export);
    m_panel_down.add(close);
    
    m_panel_up.setBackground(CommonDefs.BASE_BACKGROUND);    
    
    m_panel_center.setBackground(CommonDefs.BASE_BACKGROUND);
    m_panel_base.setBackground(CommonDefs.BASE_BACKGROUND);
    
    close.setText(this.res.getString("Close"));
    // The Close button and the window's close box both go through onClosing, so preferences are
    // saved either way.
    close.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
     		AccountingDialog.this.onClosing();
      }
    });
    this.addWindowListener(new WindowAdapter(){
  		public void windowClosing(WindowEvent e) {
    		AccountingDialog.this.onClosing();
      }    	
    });
    
    print.addActionListener(new ActionListener() {
    	public void actionPerformed(ActionEvent ev) {
    		// Only selected rows are printed. The model splits them into one or more
    		// PrintableModels, each printed as its own table with its own division, all in a
    		// single report.
    		int[] selectedRows = m_table.getSelectedRows();
    		if(selectedRows != null && selectedRows.length >0) {
    		  	ArrayList print_models = model.getPrintableModels(selectedRows);	
    		  	PrintablesArray array  = new PrintablesArray();
    		  	PrintableModel md;
    		  	PrintableTable tbl;
    		  	for(int i=0; i<print_models.size(); i++) {
    		  		md = (PrintableModel) print_models.get(i);
    		  		tbl = new PrintableTable(md, true, true, null);
    		  		tbl.setDivision(md.getDivision());    		  		
    		  		array.add(tbl);
    		  	}
    		  	
    		  	ReportPrinter printer = new ReportPrinter(array, AccountingDialog.this);
    		  	printer.setTitle(res.getString("Accounting_Report"));
    		  	
    		 	try{	  	
    		 		printer.printReport();
    		  	}catch(Exception e) {
    		  		e.printStackTrace();
    		  	}
    			
    		}    		    		    		
    	}
    });
    
    export.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// Any path not ending in lowercase ".txt" gets it appended. For example, "report"
				// becomes "report.txt" and "report.TXT" becomes "report.TXT.txt". An existing file
				// is overwritten only after confirmation.
				int ret = chooser.showDialog(AccountingDialog.this, res.getString("Export"));
				if(ret == JFileChooser.APPROVE_OPTION) {
					
					File file = chooser.getSelectedFile();
					//check if user define the file extention					
					String path = file.getAbsolutePath();
					
					if(!path.endsWith(".txt"))
						path += ".txt";
					
					file = new File(path);
					
					if(file.exists()) {						
						String message = res.getString("file_exists");
						// The localized message carries a three-character "%1%" placeholder, which
						// is replaced with the full file path.
						int replacement = message.indexOf("%1%");
						StringBuffer buf = new StringBuffer(message);
						buf.replace(replacement, replacement+3, file.getAbsolutePath());
						System.out.println(buf.toString());						
						int result = SOptionPane.showConfirmDialog(AccountingDialog.this, buf.toString(),res.getString("Export"), JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
						
						// Only an explicit Yes overwrites the file; No or closing the confirm
						// dialog cancels.
						if(result != JOptionPane.YES_OPTION)
							return;
					}
					
					// Builds the view order of model columns. If model column 0 is shown third,
					// all[2] = 0, so the exporter writes columns in the order the user sees.
					int columns_count = model.getColumnCount();
					int[] all = new int[columns_count];
					
					for(int n=0; n<columns_count; n++) {
						int view = m_table.convertColumnIndexToView(n);
						all[view] = n;						
					}
					
					
					
					
					// The identity mapping hands the selection model all columns in model order;
					// reordering is left to the view-order array.
					int[] originalOrder = new int[columns_count];
					for(int n=0; n<columns_count; n++)
						originalOrder[n] = n;
					
					
					// Export writes nothing when no row is selected, although the button is
					// normally disabled in that case.
					int[] selectedRows = m_table.getSelectedRows();
					if(selectedRows != null && selectedRows.length >0) {
						PrintableModel currSelectionModel = new PrintableModel(model, originalOrder, selectedRows);						
						SimpleTextExporter  exporter = new SimpleTextExporter(file, currSelectionModel, all);
						exporter.export();
					}
					
					
				}
				
			}
		});
    
    show.setText(res.getString("Show_"));
    this.to.setText(res.getString("To_"));
    this.export.setText(res.getString("Export"));
    this.print.setText(res.getString("Print_List"));
    this.all.setSelected(true);
    this.all.setFocusPainted(false);
    this.range.setFocusPainted(false);
    group.add(all);
    group.add(range);
    // Fires on both selection and deselection of "All". Choosing "From" deselects "All", which
    // enables the date panels and applies the range.
    all.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
      	date_from.setEnabled(!all.isSelected());
      	date_to.setEnabled(!all.isSelected());
      	
      	if(e.getStateChange() == ItemEvent.SELECTED) {      		
      		model.showAll();
      	} else {
      		// Widens the range to whole days, from 00:00:00 of the first day to 23:59:59 of the
      		// last. Because getDate() returns the panel's own calendar, these set() calls change
      		// the stored calendars in place.
      		GregorianCalendar from_real = date_from.getDate();
			    from_real.set(GregorianCalendar.HOUR_OF_DAY, 0);
					from_real.set(GregorianCalendar.MINUTE,      0);
					from_real.set(GregorianCalendar.SECOND,      0);			
			
			    GregorianCalendar to_real = date_to.getDate();
					to_real.set(GregorianCalendar.HOUR_OF_DAY, 23);
					to_real.set(GregorianCalendar.MINUTE,      59);
					to_real.set(GregorianCalendar.SECOND,      59);				
					
					// Calendar.MONTH is zero-based, so the printed month is one less than the
					// month shown in the date fields.
					System.out.println("from_real:   "+from_real.get(GregorianCalendar.DAY_OF_MONTH)+"/"+from_real.get(GregorianCalendar.MONTH)+"/"+from_real.get(GregorianCalendar.YEAR));
					System.out.println("to_real  :   "+to_real.get(GregorianCalendar.DAY_OF_MONTH)+"/"+to_real.get(GregorianCalendar.MONTH)+"/"+to_real.get(GregorianCalendar.YEAR));
      		model.showRange(from_real, to_real);
      	}
      }
    });
    
   
    m_panel_radio.setBackground(CommonDefs.BASE_BACKGROUND);
    m_panel_radio.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 12));
    m_panel_radio.add(show);
    m_panel_radio.add(all);
    m_panel_radio.add(range);
    
    m_panel_radio.add(date_from);
    m_panel_radio.add(to);
    m_panel_radio.add(date_to);
    
    // Both pickers start on today, from midnight to 23:59:59, so switching to the range first
    // shows only today's records.
    GregorianCalendar now = new GregorianCalendar();
		now.set(GregorianCalendar.HOUR_OF_DAY, 0);
		now.set(GregorianCalendar.MINUTE,      0);
		now.set(GregorianCalendar.SECOND,      0);
    date_from.setDate(now);
    
    now = new GregorianCalendar();
    now.set(GregorianCalendar.HOUR_OF_DAY, 23);
    now.set(GregorianCalendar.MINUTE,      59);
    now.set(GregorianCalendar.SECOND,      59);
    date_to.setDate(now);
    
    m_panel_up.setLayout(new BorderLayout());
    m_panel_up.add(m_panel_radio, BorderLayout.CENTER);
   

    
    // The model must exist before the table and before the header renderers are attached, since
    // columns are looked up by the names the model reports.
    model = new AccountingModel(this);
    m_table = new JTable(model);
    
	  int n = model.getColumnCount();
		for (int i=0; i<n; i++){
			String c_name = model.getColumnName(i);
			m_table.getColumn(c_name).setHeaderRenderer(renderer);
		}
	
		m_table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Adjusting events are skipped, so the buttons update once per finished selection change
		// and are enabled only while at least one row is selected.
		m_table.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting())
        	return;
				boolean ifSelection = m_table.getSelectedRowCount()>0; 
			  export.setEnabled(ifSelection);
			  print.setEnabled(ifSelection);	
			}    	
    });
		// Turning off auto-resize keeps the stored column widths as they are and lets the
		// horizontal scroll bar appear when the columns are wider than the view.
		m_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    JTableHeader header = m_table.getTableHeader();
    h_listener = new HeaderListener(header, renderer);
		header.addMouseListener(h_listener);
		m_table.setRowSelectionAllowed(true);
    scroll.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
    scroll.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );   
    scroll.getViewport().setBackground(Color.white);
    scroll.getViewport().add( m_table );
    
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(m_panel_up, BorderLayout.NORTH);
    getContentPane().add(m_panel_down, BorderLayout.SOUTH);
    getContentPane().add(m_panel_base, BorderLayout.CENTER);
    
    
    // A placeholder size; loadWindowPreferences replaces it with the stored bounds when it finds
    // them.
    setSize(1, 2);//will be set in the setVisible method
    
    // Only the .txt filter is offered, because the accept-all filter is turned off.
    chooser.setFileFilter(new TxtFileFilter());
    chooser.setAcceptAllFileFilterUsed(false);
    chooser.setApproveButtonToolTipText(res.getString("Export_to_selected"));
    chooser.setDialogTitle(res.getString("Export"));
    
    // Both buttons start disabled until the selection listener sees a selected row.
    export.setEnabled(false);
    print.setEnabled(false);
  }
  
  JTable getTable() {
  	return m_table;
  }
  
  /**
   * The dialog is hidden first, which returns control from the blocking show call. The rows are
   * then dropped and the layout is saved, in both test and normal mode.
   */
  private void onClosing() {
    setVisible(false);

    model.clear(); 
    
    if(TEST) {
	  	saveTablePreferences();
	  	saveWindowPreferences();
    }else {
	  	
	  	saveTablePreferences();
	  	saveWindowPreferences();
    	
    }

  }
  /**
   * Along with the two date getters, reports the current filter to callers outside this class.
   */
  public boolean isAllShown() {
    return all.isSelected();
  } 
  /**
   * Returns the picker's own calendar, set to 00:00:00 in place, not a copy.
   */
  public GregorianCalendar getFromDate() {
    GregorianCalendar from_real = date_from.getDate();
		
    from_real.set(GregorianCalendar.HOUR_OF_DAY, 0);
		from_real.set(GregorianCalendar.MINUTE,      0);
		from_real.set(GregorianCalendar.SECOND,      0);
		return from_real;
  }
  /**
   * Returns the picker's own calendar, moved to 23:59:59 in place, so the end day is included.
   */
  public GregorianCalendar getToDate() {
    GregorianCalendar to_real = date_to.getDate();
		to_real.set(GregorianCalendar.HOUR_OF_DAY, 23);
		to_real.set(GregorianCalendar.MINUTE,      59);
		to_real.set(GregorianCalendar.SECOND,      59);			
		return to_real;
  }
  private void loadWindowPreferences() {
 
  	try{
 	  	
	  	Preferences preferences = Preferences.getInstance();
	  	if(preferences!=null){	  	
	  		// Negative origins are clamped to zero. For example, stored bounds (-8, -8, 800, 600)
	  		// become (0, 0, 800, 600).
	  		Rectangle windowRect = preferences.GetBounds("Accounting");
	  		System.out.println("loading window bounds: " + windowRect);
	  		if(windowRect != null){
		  		if(windowRect.x<0) windowRect.x = 0;
					if(windowRect.y<0) windowRect.y = 0;
					  		
			  	this.setBounds(windowRect.x, windowRect.y, windowRect.width, windowRect.height);
	  		}
	  	}
  	}catch(Exception e) {
  		e.printStackTrace();
  	}
 	  
  }
      
  private void loadTablePreferences() {
  	
  	try{
	  	Preferences preferences = Preferences.getInstance();
	  	if(preferences!=null){
		  	
		  	// The group is kept in a field so saveTablePreferences can write back into it. If this
		  	// step fails, the field stays null and nothing is saved on close.
		  	table_header_group = preferences.GetTableHeaderGroup("ACCOUNTING_TABLE");  	
	  		String str_order = table_header_group.getIDataParamByName("ColumnsOrder").getStringValue();
				
				// ColumnsOrder holds keys separated by ';' in view order. Each key is moved to
				// position i in turn, and earlier positions stay fixed because the column being
				// moved always sits at index i or later. With fewer than COLUMNS_COUNT tokens,
				// nextToken throws and the rest of the loading, including sort and widths, is
				// skipped. An unknown key leaves its position unchanged.
				StringTokenizer token  = new StringTokenizer(str_order, ";");
		  	//change order of columns		  	
		  	for(int i=0; i<COLUMNS_COUNT; i++ ) {
		  		String clm = token.nextToken();
		  		for(int k=0; k<COLUMNS_COUNT; k++) {
		  			if(clm.equals(xml_keys[k])) {
		  				
		  				int old_index = m_table.convertColumnIndexToView(k);		  		
		    			m_table.moveColumn(old_index, i);	    						    			
		    			break;
		    		}
		  		}
		  		
		  	}
		  	
		  	// Stored as a model index and a direction. They are not applied here but later by
		  	// enableSorting(true).
		  	sortedColumnIndex = table_header_group.getIDataParamByName("SortField").getIntValue();
		  	ascending = table_header_group.getIDataParamByName("SortAscending").getBooleanValue();
		  	
		  	
		  	
		  	//change column widths
		  	for(int i=0; i<COLUMNS_COUNT; i++) {
		  		// Each key has its own sub-group holding a ColumnWidth value. A missing sub-group
		  		// throws and ends the loading through the outer catch.
		  		IDataGroup type_column_group = table_header_group.getIDataGroupByName(xml_keys[i]);
		  		System.out.println("type_column_group: "+type_column_group+",   xml_key: "+xml_keys[i]);
		  		int column_width = type_column_group.getIDataParamByName("ColumnWidth").getIntValue();
		  		String column_name = m_table.getColumnName(i);
		  		m_table.getColumn(column_name).setPreferredWidth(column_width);
		  	}		  	  		  	  	
	  	}
		  	
  	}catch(Exception e) {
  			e.printStackTrace();
  	}
  }
  private void saveWindowPreferences() {
  	try {
	  	Preferences preferences = Preferences.getInstance();
	  	if(preferences!=null){	
	  		Rectangle windowRect = getBounds();
	  		System.out.println("saving window bounds: " + windowRect);
			  		
			  		preferences.SetBounds("Accounting", windowRect);	
	  	}
  	}catch(Exception e) {
  		System.out.println("saveWindowPreferences");
  		e.printStackTrace();
  	}
  }
  private void saveTablePreferences() {
	  	
  	try{
	  	//save columns order, sorting and widths
	  	if(table_header_group != null){
		  	// Builds the inverse of the load step: names[view] gets the key of the model column
		  	// shown there, joined with ';' and no trailing separator.
		  	String str_order = "";
		  	String[] names = new String[COLUMNS_COUNT];
		  	for(int i=0; i<COLUMNS_COUNT; i++ ) {
		  		int view_index = m_table.convertColumnIndexToView(i);
		  		names[view_index] = xml_keys[i];		  		
		  	}
		  	
		  	for(int i=0; i<COLUMNS_COUNT; i++ ) {
		  		str_order += names[i];
		  		if(i != COLUMNS_COUNT-1)
		  			str_order += ";";
		  	}
		  	
		  	table_header_group.setIDataParamValue("ColumnsOrder", str_order);
		  	// Saved from the model's current sort, which is a model index, so it stays valid after
		  	// columns are moved.
		  	table_header_group.setIDataParamValue("SortField", model.getSortedColumnIndex());
				table_header_group.setIDataParamValue("SortAscending", model.isAscending());
				//save column widths
		  	for(int i=0; i<COLUMNS_COUNT; i++) {		  		
		  		// Writes the column's actual width, which after user resizing can differ from the
		  		// preferred width set at load.
		  		IDataGroup column_group = table_header_group.getIDataGroupByName(xml_keys[i]);		  	
		  		column_group.setIDataParamValue("ColumnWidth", m_table.getColumn(m_table.getColumnName(i)).getWidth());
		  	}	  		  	  	
	  	}
	  	
  	}catch(Exception e) {
  		e.printStackTrace();
  	}
  }  
  /**
   * Undoes disableAll by hiding the glass pane and removing its beeping listener, so clicks reach
   * the dialog again.
   */
  private void enableAll() {
  	Component glass = getGlassPane();
  	glass.removeMouseListener(glass_handler);
    glass.setVisible(false);	
    setCursor(default_cursor);
  }
  /**
   * A visible glass pane with a mouse listener receives the mouse events over the content pane, so
   * clicks beep instead of reaching the table or buttons while data loads.
   */
  private void disableAll() {
  	Component glass = getGlassPane();
    
    glass.addMouseListener(glass_handler);
    glass.setVisible(true);
 		setCursor(wait_cursor);
  }
  
  /**
   * Enabling also replays the stored sort through the same path as a header click, so the header
   * arrow and the row order match.
   */
  public void enableSorting(boolean enable) {
  	if(enable) {
  		enableAll();
  		h_listener.emulateSortButtonPressed(sortedColumnIndex, ascending);
  	}else {
  		disableAll();
  	}
  	
  }
  
  /**
   * Gives the dialog and its main controls fixed component names from AccountingIDsDefs, so tests
   * can find them by name.
   */
  private void setTestabilityIDs() {
  	setName(AccountingIDsDefs.accountingViewerDialog.getID());        	    	
  	m_table.setName(AccountingIDsDefs.table.getID());
  	all.setName(AccountingIDsDefs.showAllRbtn.getID());
  	range.setName(AccountingIDsDefs.showRangeRbtn.getID());
  	print.setName(AccountingIDsDefs.printBtn.getID());
  	close.setName(AccountingIDsDefs.closeBtn.getID());
  	export.setName(AccountingIDsDefs.exportBtn.getID());
  	scroll.setName(AccountingIDsDefs.scrollPane.getID());
  }
  
	/**
	 * Static, because it needs only the static resource bundle. Directories are always accepted so
	 * the user can still navigate.
	 */
	public static class TxtFileFilter extends FileFilter {

		public boolean accept(File f) {
	        if (f.isDirectory()) {
	            return true;
	        }

	    String extension = getExtension(f);
	        if (extension != null) {
	            if (extension.equals("txt")) {
            		return true;
	            } else {
	                return false;
	            }
	        }

	        return false;
	    }
	    
	    private String getExtension(File f) {
	    	String ext = null;
	        String s = f.getName();
	        // A dot in first position or last position gives no extension. So ".txt" and "report."
	        // are rejected, while "report.TXT" is accepted after lowercasing.
	        int i = s.lastIndexOf('.');

	        if (i > 0 &&  i < s.length() - 1) {
            	ext = s.substring(i+1).toLowerCase();
	        }
	        return ext;
	    }
	    
		public String getDescription() {
			return res.getString("txt_filter_descr");
		}
	}
  
	/**
	 * Only presses beep; the other mouse events are ignored, and the glass pane still absorbs
	 * them.
	 */
	private class GlassPaneHandler implements MouseListener{
		public void mousePressed(MouseEvent ev) {
			Toolkit.getDefaultToolkit().beep();
		}
		public void mouseReleased(MouseEvent ev){}
		public void mouseEntered(MouseEvent ev){}
		public void mouseExited(MouseEvent ev){}
		public void mouseClicked(MouseEvent ev){}
	}
	
	private class HeaderListener extends MouseAdapter {
	    JTableHeader     header;
	    SortButtonRenderer  renderer;
	    HeaderListener(JTableHeader header, SortButtonRenderer renderer) {
	      	this.header = header;
	      	this.renderer = renderer;
	    }
	 
	    private void emulateSortButtonPressed(int column, boolean ascent) {
	    	// column is a model index: the renderer marks the view column that shows it.
	    	int viewColumn = header.getTable().convertColumnIndexToView(column);
	    	if(ascent) {
	    		switch(renderer.getState(viewColumn)) {
	    			case SortButtonRenderer.NONE :
	    				renderer.setSelectedColumn(viewColumn);					
	    			break;
	    			case SortButtonRenderer.DOWN: { //this shouldn't occure 
	    				
	    			}
	    			break;
	    			case SortButtonRenderer.UP:
	    				renderer.setSelectedColumn(viewColumn);
	    			break;
	    		}
	    		
	    	}else { // we want authomaticly to draw sorting from up to down
	    		switch(renderer.getState(viewColumn)) {
	    			case SortButtonRenderer.NONE :
	    				renderer.setSelectedColumn(viewColumn);
	    				renderer.setSelectedColumn(viewColumn);
	    			break;
	    			case SortButtonRenderer.DOWN: 
	    				renderer.setSelectedColumn(viewColumn);
	    			break;
	    			case SortButtonRenderer.UP: { //this sholuldn't occure
	    				
	    			}
	    			break;
	    		}
	    	}
	    	header.repaint();
	    	model.sortByColumn(column, ascent);
	    }
	    
	    public void mousePressed(MouseEvent e) {
	      Cursor crs = header.getCursor();
	      // A non-default header cursor means the mouse is on a column border for resizing, so the
	      // press must not sort.
	      if (crs.getType() != Cursor.DEFAULT_CURSOR){  // column resized
	        return;
	      }
	      // The renderer works with the view index, while the model is sorted by the model index
	      // of the same column.
	      int col = header.columnAtPoint( e.getPoint() );
	      int sortCol = header.getTable().convertColumnIndexToModel( col );
	      renderer.setPressedColumn(col);
	      renderer.setSelectedColumn(col);
	      header.repaint();
	      // Any running cell edit is ended before sorting, so it is not applied to a row that has
	      // moved.
	      if (header.getTable().isEditing()){
	           header.getTable().getCellEditor().stopCellEditing();
	      }
	      boolean isAscent;
	      // After setSelectedColumn has advanced the state, DOWN means ascending. Any other
	      // state sorts descending.
	      if (SortButtonRenderer.DOWN==renderer.getState(col)){
	         isAscent = true;
	      } else {
	         isAscent = false;
	      }
	      model.sortByColumn( sortCol, isAscent );
	    }

	    public void mouseReleased(MouseEvent e) {
	      Cursor crs = header.getCursor();
	      if (crs.getType() != Cursor.DEFAULT_CURSOR){  // column resized
	        return;
	      }  // now is only one case mouse clicked on button
	      // additional check during resizing will prevent clicking on button after resize
	      header.columnAtPoint( e.getPoint() );
	      // Passing -1 clears the pressed look without changing the selected sort column.
	      renderer.setPressedColumn(-1); 
	      header.repaint();
	    }	 	    
	 }
	
	
	/**
	 * An inner class, so each picker can reach res, the model and both date panels of its dialog.
	 */
	class DatePanel extends JPanel {
  	private SButton          take;
  	private STextField    date;
    private ImageIcon calendar_en;
    private ImageIcon calendar_dis;
  	
  	private GregorianCalendar current;
  	private SDateChooser date_chooser = new SDateChooser((JFrame)null, res.getString("Select_Date"));
  	
  	public DatePanel() {
  		super();
  		setBackground(CommonDefs.BASE_BACKGROUND);
  		date_chooser.setBackground(CommonDefs.BASE_BACKGROUND);
    	take = new SButton();
    	date = new STextField();
    	
    	// With no layout manager, children use absolute bounds: a 62-pixel text field at x 0 and a
    	// 20-pixel button at x 65. That gives 85 pixels in all, matching getPreferredSize.
    	setLayout(null);
	  	date.setBounds(0, 0, 62, 20);
	  	take.setBounds(65, 0, 20, 20);
		   		  	
	  	calendar_en = BAAUtils.loadImageIcon("Images/com/obnetia/spire/simpleaccountapp/calendar.jpg");
	  	calendar_dis = BAAUtils.loadImageIcon("Images/com/obnetia/spire/simpleaccountapp/calendar_dis.jpg");
      take.setIcon(calendar_en);
      take.setDisabledIcon(calendar_dis);
  		take.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
	    		Point p= date.getLocationOnScreen();	    		
	    		date_chooser.setLocation((int)p.getX(), (int)(p.getY()+date.getHeight()));    		
	    		// Opens the chooser just below the text field, starting from the current date. A
	    		// null result means no date was chosen, and nothing changes.
	    		Date new_date = date_chooser.select(current.getTime());
	    		
	    		if(new_date == null) return;
	    		
			    Calendar cl = new GregorianCalendar();
			    cl.setTime(new_date);
			    setDate((GregorianCalendar)cl);
			   
			    // Re-filters using both panels, so changing either end updates the shown rows
			    // right away.
			    model.setRangeChanged();
			    GregorianCalendar from_real = AccountingDialog.this.date_from.getDate();
			    from_real.set(GregorianCalendar.HOUR_OF_DAY, 0);
					from_real.set(GregorianCalendar.MINUTE,      0);
					from_real.set(GregorianCalendar.SECOND,      0);			
			
			    GregorianCalendar to_real = AccountingDialog.this.date_to.getDate();
					to_real.set(GregorianCalendar.HOUR_OF_DAY, 23);
					to_real.set(GregorianCalendar.MINUTE,      59);
					to_real.set(GregorianCalendar.SECOND,      59);		
			   
			    model.showRange(from_real, to_real);
        }
      });
	    	
	    // The picker starts disabled because "All" is selected at first. The text field is
	    // read-only, so dates change only through the chooser.
	    take.setEnabled(false);
	    date.setEditable(false);
	    date.setForeground(new Color(44, 115, 169));
	  	add(date);
	  	add(take);
  	}
  	public Dimension getPreferredSize() {
  		return new Dimension(85, 20);
  	}
  	
  	public void setEnabled(boolean mode) {
  		take.setEnabled(mode);
  		date.setEnabled(mode);
  	}
  	
  	/**
  	 * Takes a one-based month. For example, day 5 and month 3 store Calendar month 2 and show
  	 * "5.3." followed by the year. The time of day is whatever the current time is.
  	 */
  	public void setDate(int day, int month, int year) {
  		current = new GregorianCalendar();
  		current.set(GregorianCalendar.DAY_OF_MONTH, day);
  		current.set(GregorianCalendar.MONTH, month-1);
  		current.set(GregorianCalendar.YEAR, year);
  		
  		String str_date =  Integer.toString(day) + "." + Integer.toString(month) + "." + Integer.toString(year);
  		date.setText(str_date);
  	}
  	
  	/**
  	 * Keeps the given calendar object itself, so later set() calls by the date getters change what
  	 * this panel holds. The text has no zero padding.
  	 */
  	public void setDate(GregorianCalendar calendar) {
  		current = calendar;  		
  		String str_date =  Integer.toString(calendar.get(GregorianCalendar.DAY_OF_MONTH)) + "." 
  												+ Integer.toString(1+calendar.get(GregorianCalendar.MONTH)) + "." 
  												+ Integer.toString(calendar.get(GregorianCalendar.YEAR));
  		date.setText(str_date);
  	}
  	public GregorianCalendar getDate() {
  		return current;
  	}
	}
  
 
  
}
