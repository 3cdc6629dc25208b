/*
 * Builds a read-only, one-column report of the server's configuration inside an administration
 * dialog, then lets the user print it or export it as a text file. initData fills the table once
 * per clearInfo cycle: it fetches the configuration and administration doc beans, and the fill
 * methods read groups and parameters from them and from the ResourcesParser singleton, each
 * appending rows through addViewItem. Font names arrive separately through sendUpdate into two
 * vectors. addLatinFontsInfo and then addKanjiFontsInfo insert them at the row recorded after the
 * virtual printers, using fontsIndex as a shared insertion cursor. The renderer draws each row as
 * bold title or indented plain text from the row's AdmListItem.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ComplexObjException;
import com.obnetia.spire.javabase.datasource.DataDocObjects.DestinationProfileInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ImpTemplateInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PropertyDisplay;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RGBProfileInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.SourceCMYKEmulationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.VPInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.javabase.txtextractutils.ExtractableItem;
import com.obnetia.spire.javabase.txtextractutils.ExtractableTable;
import com.obnetia.spire.javabase.txtextractutils.ExtractablesArray;
import com.obnetia.spire.javabase.txtextractutils.TextExtractor;
import com.obnetia.spire.printingutils.PrintableItem;
import com.obnetia.spire.printingutils.PrintableTable;
import com.obnetia.spire.printingutils.PrintablesArray;
import com.obnetia.spire.printingutils.ReportPrinter;
import com.obnetia.spire.printingutils.format.GrayRoundFormatter;
import com.obnetia.spire.printingutils.format.ReportPageFormatter;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.GetAllFontsEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.GetAllFontsListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Panel that owns the report table, its model and the font-collection state; it registers itself
 * as the fonts listener during initData.
 */
public class ViewConfigurationPanel 
    extends SimpleAdministrationItemPanel
    implements DocManagerDefs, GetAllFontsListener 
{
    JScrollPane configurationJScrollPane = new JScrollPane();
    /**
     * The 200x1 default model created here is replaced by m_tableModel in initGui, so row data
     * lives only in m_tableModel.
     */
    JTable m_JTable = new JTable(200, 1);
    /**
     * Starts with zero rows and one column; every report line is one row holding an AdmListItem.
     */
    AdminListTableModel m_tableModel = new AdminListTableModel(0, 1);
    SButton printSButton = new SButton();
    SButton exportSButton = new SButton();
    /**
     * Font names gathered by sendUpdate, kept until addLatinFontsInfo or addKanjiFontsInfo turns
     * them into rows; clearInfo swaps in fresh vectors.
     */
    Vector fontsLatin = new Vector();
    Vector fontsKanji = new Vector();
    /**
     * Becomes true once sendUpdate receives a non-empty event that reports all requests ready;
     * clearInfo resets it.
     */
    boolean allFontsReady = false;
    /**
     * Row index where the next font row is inserted; advanced by each insertViewItem call in the
     * font methods.
     */
    int fontsIndex = 0;
    /**
     * Row count captured in initData right after the virtual printers section, so font rows land
     * between it and the color tables.
     */
    int fontsFirstIndex = 0;
    /**
     * Once either font method starts inserting, this is true and sendUpdate stops adding names to
     * the vectors.
     */
    boolean addFonts = false;
    boolean filledAll = false;
    /**
     * Guards initData so the table is built only on the first call after construction or
     * clearInfo.
     */
    boolean firstTime = true;
    private ReportPageFormatter formatter = new GrayRoundFormatter ();
    /**
     * m_resourceBundle is also used in the super call below, where only static members are
     * reachable, so it must be a static member available before any instance field is initialised.
     */
    private String TXT_FILES_STR = m_resourceBundle.getString( "Text_file_txt_" );

    private static final int LATIN_FONT_TYPE = 0;
    private static final int KANJI_FONT_TYPE = 1;
    

    /**
     * Set by initData; the fill methods read and assign its doc bean fields, so none of them may
     * run before initData.
     */
    AdministrationPanel m_parentPanel = null;

    /**
     * Owner dialog; used for cursor changes, centering the file chooser and as the parent of the
     * print and save dialogs.
     */
    private Dialog m_parent = null;

    /**
     * Components are added first, then named, then configured. Any exception is only printed, so a
     * failure leaves a partly configured panel instead of aborting construction.
     */
    public ViewConfigurationPanel (Dialog parent) 
    {
        super( parent, m_resourceBundle.getString( "View_Configuration" ) );
        m_parent = parent;
        try 
        {
            jbInit();
            setTestabilityIDs();
            initGui();
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }


    /**
     * Resets the font state and firstTime so the next initData clears the table and rebuilds every
     * section. It does not remove rows itself.
     */
    public void clearInfo()
    {
        fontsLatin = new Vector();
        fontsKanji = new Vector();
        allFontsReady = false;
        fontsIndex = 0;
        fontsFirstIndex = 0;
        addFonts = false;
        filledAll = false;
        firstTime = true;
    }


    /**
     * Lays out the table, print and export buttons with absolute bounds, which jbInit's null
     * layout requires.
     */
    private void initGui() 
    {
        configurationJScrollPane.setBounds( new Rectangle( 0, 48, 430, 345 ) );
        // A Swing component has a single parent, so this moves the table from the panel, where
        // jbInit added it, into the scroll pane's viewport.
        configurationJScrollPane.setViewportView( m_JTable );
	configurationJScrollPane.setBorder(BorderFactory.createEtchedBorder(new Color(180,180,180),new Color(225,225,225)));
     
        m_JTable.setModel( m_tableModel );
	AdminListRenderer cellRenderer = new AdminListRenderer();
	// The custom renderer is handed to BUI.setBStyle together with the table, and it depends on
	// every row value being an AdmListItem.
	BUI.setBStyle( m_JTable, cellRenderer );
        m_JTable.setShowGrid( false );
        // No header is set, so the single column shows only the formatted report lines.
        m_JTable.setTableHeader( null );
        m_JTable.setShowHorizontalLines( false );
        m_JTable.setShowVerticalLines( false );
	m_JTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
	m_JTable.setRequestFocusEnabled(true);
        m_JTable.setCellSelectionEnabled( false );

        printSButton.setText( m_resourceBundle.getString( "Print" ) );
        printSButton.setBounds( new Rectangle( 220, 406, 80, 20 ) );
        printSButton.addActionListener( new ActionListener() 
        {
            // Prints a snapshot of the table's current rows. The owner passed to the constructor
            // must be a JDialog here, or the cast throws ClassCastException.
            public void actionPerformed( ActionEvent ev ) 
	    {
		PrintablesArray p_array = new PrintablesArray ();
		PrintableTable p_table = new PrintableTable ( m_JTable, false, false, null );
		p_array.add ( p_table );
		ReportPrinter printer = new ReportPrinter ( p_array, (JDialog) m_parent );
		printer.setPageFormatter ( formatter );
                printer.setTitle( m_resourceBundle.getString( "Configuration" ) );
		printer.printReport ();
            }
        });
        exportSButton.setText( m_resourceBundle.getString( "Export" ) );
        exportSButton.setBounds( new Rectangle( 310, 406, 80, 20 ) );
        exportSButton.addActionListener( new ActionListener() 
        {
            // Writes the table text to a user-chosen file via TextExtractor. Cancelling the
            // chooser returns before any file is touched.
            public void actionPerformed( ActionEvent e ) 
	    {
		ExtractablesArray e_array = new ExtractablesArray ();
		ExtractableTable e_table = new ExtractableTable ( m_JTable, false, false, null );
		e_array.addElement ( e_table );
		TextExtractor extractor = new TextExtractor ( e_array );
    		SNFileChooser sFileChooser = new SNFileChooser();
    		sFileChooser.setUseNativeFrame(true); 
    		sFileChooser.setMultiSelectionEnabled( false );
    		// With the accept-all filter disabled, the chooser lists only directories and .txt
    		// files through TXTFileFilter.
    		sFileChooser.setAcceptAllFileFilterUsed(false);
		sFileChooser.setFileFilter(new TXTFileFilter() );
		// The chooser is centred on the owner dialog before showing, using its current size.
		Point location = getDialogLocation( sFileChooser.getSize() );
		sFileChooser.setLocation( location );
		int res = sFileChooser.showSaveDialog( m_parent );
		// Only CANCEL_OPTION returns early; other results go on to read the selected file.
		if( res == JFileChooser.CANCEL_OPTION )
		{
		    return;
		}
		File file = sFileChooser.getSelectedFile();
		if( file != null )
		{
		    String path = file.getPath();
		    if( path != null )
		    {
			// The suffix check ignores case, so "report" becomes "report.txt" while "Report.TXT"
			// is kept as typed.
			if( !path.toLowerCase().endsWith( ".txt" ) )
			{
			    path = path + ".txt";
			}
			file = new File( path );
		    }
		}
		try
		{
		    // Any failure to open or write the stream is reported to the user in an error dialog
		    // that names the target path.
		    PrintStream out = new PrintStream( new FileOutputStream( file ) );
		    extractor.extract( out );
		    out.close();
		}
		catch ( Exception ex )
		{
		    JOptionPane.showMessageDialog( ViewConfigurationPanel.this, 
			m_resourceBundle.getString( "Can_t_write_to_file" ) + file.getAbsolutePath(), 
                        m_resourceBundle.getString( "Error" ),
			JOptionPane.ERROR_MESSAGE );
		}
	    }
        });
    }

    protected void resize()
    {
	initTitle( titleSLabel, bHorizontalSeparator1 );
    }

    /**
     * The null layout means each component is placed only by the bounds set in initGui.
     */
    private void jbInit() throws Exception 
    {
        this.setLayout( null );
        this.add( configurationJScrollPane, null );
        this.add( m_JTable, null );
        this.add( printSButton, null );
        this.add( exportSButton, null );
    }

    /**
     * Gives the scroll pane, table and both buttons fixed component names from
     * AdministrationIDsDefs, so they can be found by name.
     */
    private void setTestabilityIDs()
    {
	configurationJScrollPane.setName( AdministrationIDsDefs.viewConfigurationScrollPane.getID() );
	m_JTable.setName( AdministrationIDsDefs.viewConfigurationTable.getID() );
	printSButton.setName( AdministrationIDsDefs.viewConfigurationPrintButton.getID() );
	exportSButton.setName( AdministrationIDsDefs.viewConfigurationExportButton.getID() );
    }

    /**
     * Centres a box of the given size over the owner dialog. For example, an owner at (100, 50)
     * sized 800x600 and a 500x400 chooser give dX 150 and dY 100, so the result is (250, 150). A
     * negative x is replaced by 20 and a negative y by 0. Without an owner the result is (0, 0).
     */
    private Point getDialogLocation( Dimension dialogSize )
    {
	Point location = new Point();
	if( m_parent != null )
	{
	    Dimension ownerSize = m_parent.getSize();
	    Point ownerLoacation = m_parent.getLocation();
	    int dX = ( ownerSize.width - dialogSize.width ) / 2;
	    int dY = ( ownerSize.height - dialogSize.height ) / 2;
	    
	    location.x = ownerLoacation.x + dX;
	    location.y = ownerLoacation.y + dY;
	    if( location.x < 0 )
	    {
		location.x = 20;
	    }
	    if( location.y < 0 )
	    {
		location.y = 0;
	    }
	}
	return location;
    }


    /**
     * Shows a wait cursor while building. The sections are filled in a fixed order, which is also
     * the row order. The doc beans must be fetched before the fill methods that read them. Later
     * calls only toggle the cursor until clearInfo resets firstTime.
     */
    public void initData(AdministrationPanel parent) 
    {
        m_parent.setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
        m_parentPanel = parent;

        if( firstTime )
	{
	    // Clears rows from any earlier cycle before rebuilding, since clearInfo leaves the model
	    // untouched.
	    m_tableModel.removeAllRows();
	    if ( m_parentPanel.resourceCenterDocBean != null )
	    {
    	    	m_parentPanel.resourceCenterDocBean.addFontsUpdateListener( this );
		// Registering before the request lets sendUpdate receive the fonts reply. When the
		// resource center bean is null, no fonts are requested and the vectors stay empty.
		m_parentPanel.resourceCenterDocBean.sendGetAllFonts( 0 );
    	    }
    	    // configurationDocBean is needed by fillServerInfo, fillLocalizationInfo,
    	    // fillHWConfigurationInfo and fillColorTables, so it is fetched before any of them
    	    // runs.
    	    m_parentPanel.configurationDocBean = (ConfigurationDocBean) DocManager.GetDocBean ( "CONFIGURATION" );

    	    addViewItem( true, m_resourceBundle.getString( "Configuration" ) );

    	    // administrationDocBean is needed by fillDate and the later disk, archive, hardware
    	    // card and network sections.
    	    m_parentPanel.administrationDocBean = (AdministrationDocBean) DocManager.GetDocBean ( "ADMINISTRATION" );

    	    fillDate ();
    	    fillServerInfo ();
    	    fillLocalizationInfo ();
    	    fillDiskThresholdInfo ();
    	    fillDefaultArchuveInfo ();
    	    fillHWConfigurationInfo ();
    	    fillNetworkSetup ();
    	    addVirtualPrinters (); 
    	    // Records the append position after the printers section. If there are 40 rows at this
    	    // point, font rows are later inserted from row 40, pushing the color tables down.
    	    fontsFirstIndex = getListPosition (); 
    	    fillColorTables ();

    	    filledAll = true;

	}
        firstTime = false;

	m_parent.setCursor( Cursor.getDefaultCursor() );
    }

    /**
     * Appends the color tables block: CMYK emulations, RGB profiles, destination profiles,
     * gradations and calibrations. Each list is read from the ResourcesParser option lists. The
     * whole body sits in one try, so an unexpected exception outside the inner tries silently
     * drops every later part of the block.
     */
    public void fillColorTables ()
    {
	try
	{
	    addViewItem(false, " ");

	    addViewItem( true, m_resourceBundle.getString( "Color_Tables" ) );

	    addViewItem( false, m_resourceBundle.getString( "CMYK_Emulation_Tables" ) );

	    ResourcesParser parser = ResourcesParser.getInstance();

	    if ( parser != null )
	    {

		/* init CMYK */
        	Hashtable originalHash = parser.getWidgetsValues( "OriginalEmulation" );
  		// A missing "IsOriginalYes" entry throws here, outside the inner tries, so the outer catch
  		// skips all remaining color sections.
  		int original = ( ( Integer ) originalHash.get( "IsOriginalYes" ) ).intValue();

        	Hashtable deviceLinkHash = parser.getWidgetsValues( "EmulationMethod" );
		boolean m_isDeviceLink = true;
		IDataGroup ColorInfo = m_parentPanel.configurationDocBean.GetCurrentInfoForGroup ( "Color" );
		int emulationMethod = ColorInfo.GetParamByRelPath ( "EmulationMethods\\EmulationMethod" ).getIntValue();
		// Device-link mode is chosen when the configured emulation method equals the "DeviceLink"
		// widget value; any other value selects the CSA branch.
		if ( emulationMethod == ( ( Integer ) deviceLinkHash.get( "DeviceLink" ) ).intValue() )
		{
	            m_isDeviceLink = true;
		}
		else
		{
	            m_isDeviceLink = false;
		}

		ArrayList predefinedEmulations = new ArrayList();
		ArrayList customEmulations = new ArrayList();
		
		try
		{
    		    ValueList m_cmykEmulations = parser.getOptionalValues( "SourceCMYKEmulations" );
    		    if ( m_cmykEmulations != null )
		    {
    		        m_cmykEmulations.rewind();
		        // Only emulations that support the chosen method are shown. Those whose IsOriginal
		        // equals the original flag are appended at once. The others are split into
		        // predefined and custom and added after the loop.
		        Object value = m_cmykEmulations.nextValue();
		        if ( m_isDeviceLink )
			{
		    	    while ( value != null )
			    {
				// Both loops call nextValue on every pass, including for skipped entries, so a
				// null from nextValue is what ends the iteration.
				if ( ( ( SourceCMYKEmulationInfo ) value ).getDLEmulationMethod() )
				{
				    if ( ( ( SourceCMYKEmulationInfo ) value ).getIsOriginal() != null 
					&& ( ( SourceCMYKEmulationInfo ) value ).getIsOriginal().intValue() == original )
				    {
					addViewItem(false, "      " + value.toString() );
				    }
				    else if ( ( ( SourceCMYKEmulationInfo ) value ).getPredefined() )
				    {
				        predefinedEmulations.add( value );
				    }
				    else
				    {
				        customEmulations.add( value );
				    }
			        }
				value = m_cmykEmulations.nextValue(); 
		    	    }
			}
			else
			{
		    	    while ( value != null )
			    {
				if ( ( ( SourceCMYKEmulationInfo ) value ).getCSAEmulationMethod() )
				{
				    if ( ( ( SourceCMYKEmulationInfo ) value ).getIsOriginal() != null 
					&& ( ( SourceCMYKEmulationInfo ) value ).getIsOriginal().intValue() == original )
				    {
					addViewItem(false, "      " + value.toString() );
				    }
				    else if ( ( ( SourceCMYKEmulationInfo ) value ).getPredefined() )
				    {
				        predefinedEmulations.add( value );
				    }
				    else
				    {
				        customEmulations.add( value );
				    }
				}
				value = m_cmykEmulations.nextValue(); 
    			    }
			}

			// Predefined emulations follow the originals, sorted case-insensitively by display
			// text, and custom ones come last in the same order. For example, "beta", "Alpha" and
			// "gamma" print as Alpha, beta, gamma.
			if ( predefinedEmulations.size() > 0 )
			{
			    Collections.sort( predefinedEmulations, new EmulationComparator() );
			    for ( int i = 0; i < predefinedEmulations.size(); i ++ )
			    {
				addViewItem(false, "      " + predefinedEmulations.get( i ).toString() );
			    }
			}
			if ( customEmulations.size() > 0 )
			{
			    Collections.sort( customEmulations, new EmulationComparator() );
			    for ( int i = 0; i < customEmulations.size(); i ++ )
			    {
				addViewItem(false, "      " + customEmulations.get( i ).toString() );
			    }
			}
    		    }
		}
		catch ( Exception e )
		{
		    e.printStackTrace();
		}
		
		/* init RGB Profiles */
		try
		{
		    // The RGB section has its own try, so a failure in the CMYK lists still lets it and
		    // the destination profiles run.
		    addViewItem(false, " ");
			
		    addViewItem( false, m_resourceBundle.getString( "RGB_Tables" ) );
    
    		    Object template = null;
            	    ValueList m_templateValueList = parser.getOptionalValues( "RGBProfiles" );
    		    if ( m_templateValueList != null )
		    {
    			m_templateValueList.rewind();
            		template = ( RGBProfileInfo ) m_templateValueList.nextValue();
            		while ( template != null )
			{
			    addViewItem(false, "      " + ((RGBProfileInfo) template).toString() );
            		    template = ( RGBProfileInfo ) m_templateValueList.nextValue();
    			}
		    }
		}
		catch ( Exception e )
		{
		    e.printStackTrace();
		}
		
		/* init Destination Profiles */
		try
		{
		    addViewItem(false, " ");
			
		    addViewItem( false, m_resourceBundle.getString( "Destination_Profiles" ) );
    
    		    Object template = null;
            	    ValueList m_templateValueList = parser.getOptionalValues( "DestinationProfiles" );
    		    if ( m_templateValueList != null )
		    {
    			m_templateValueList.rewind();
            		template = ( DestinationProfileInfo ) m_templateValueList.nextValue();
            		while ( template != null )
			{
			    addViewItem(false, "      " + ((DestinationProfileInfo) template).toString() );
            		    template = ( DestinationProfileInfo ) m_templateValueList.nextValue();
    			}
		    }
		}
		catch ( Exception e )
		{
		    e.printStackTrace();
		}
		
	    }
	    
	    // The gradation and calibration headings are appended even when the parser is null; only
	    // their item lists depend on it.
	    addViewItem(false, " ");

	    addViewItem( false, m_resourceBundle.getString( "Gradation_Tables_" ) );


	    if ( parser != null )
	    {
        	try
        	{
        	    Object template = null;
        	    ValueList m_templateValueList = parser.getOptionalValues( "Gradations" );
        	    if ( m_templateValueList != null )
		    {
            		m_templateValueList.rewind();
            		template = ( PropertyDisplay ) m_templateValueList.nextValue();
            		while ( template != null )
			{
            	    	    addViewItem(false, "      " + ((PropertyDisplay) template).toString() );
            	    	    template = ( PropertyDisplay ) m_templateValueList.nextValue();
    			}
		    }
    		}
        	catch ( Exception e )
		{
		}
	    }

	    addViewItem(false, " ");

	    addViewItem( false, m_resourceBundle.getString( "Calibration_Tables_" ) );

	    if ( parser != null )
	    {
        	try
        	{
        	    Object template = null;
        	    ValueList m_templateValueList = parser.getOptionalValues( "Calibrations" );
        	    if ( m_templateValueList != null )
		    {
            		m_templateValueList.rewind();
            		// Calibration entries are used through toString only, so no cast to a specific
            		// info type is made.
            		template = m_templateValueList.nextValue();
            		while ( template != null )
			{
            	    	    addViewItem(false, "      " + template.toString() );
            	    	    template = m_templateValueList.nextValue();
    			}
		    }
    		}
        	catch ( Exception e )
		{
		}
	    }
	}
	catch ( Exception e )
	{
	}
    }


   /**
    * Appends imposition templates grouped into six titled sections by the step-and-repeat, custom
    * and z-sort flags. A template throwing from one of its getters is skipped, and iteration
    * continues with the next value.
    */
   public void fillImpositionTemplates ()
    {
	try
	{
	    addViewItem(false, " ");

	    addViewItem( true, m_resourceBundle.getString( "Imposition_Templates_" ) );

	    ResourcesParser parser = ResourcesParser.getInstance();

	    if ( parser != null )
	    {
        	try
        	{
            	    Vector SRVector = new Vector();
            	    Vector SSVector = new Vector();
            	    Vector SRVectorCustom = new Vector();
            	    Vector CSVectorCustom = new Vector();
            	    Vector SSVectorCustom = new Vector();
		    
            	    ValueList templateValueList = parser.getOptionalValues( "ImpositionTemplates" );
            	    if ( templateValueList != null )
		    {
            		templateValueList.rewind();
            		ImpTemplateInfo template = ( ImpTemplateInfo ) templateValueList.nextValue();
            		while ( template != null )
			{
			    try
			    {
            			boolean s_r = template.getCanStepRepeat ();
				boolean custom = template.getIsCustomTemplate ();
				boolean zSort = template.getCanZSort ();
				String display = template.getTemplateFullDisplayName ();
						    
				// The tests are independent, so one template can land in several lists. A custom
				// template with step-and-repeat and z-sort goes into both SRVectorCustom and
				// CSVectorCustom, while a non-custom step-and-repeat template goes only into
				// SRVector whatever its z-sort flag.
				if ( s_r && !custom )
				{
				    SRVector.addElement( display );
				}
				if ( !s_r && !custom )
				{
				    SSVector.addElement( display );
				}
				if ( s_r && custom )
				{
				    SRVectorCustom.addElement( display );
				}
				if ( s_r && zSort && custom )
				{
				    CSVectorCustom.addElement( display );
				}
				if ( !s_r && custom )
				{
				    SSVectorCustom.addElement( display );
				}
			    }
			    catch ( Exception e )
			    {
			    }

			    template = ( ImpTemplateInfo ) templateValueList.nextValue();
    			}
			
			// Section headings and lists are emitted only when the template list exists; each
			// section ends with a blank spacer row except the last.
			addViewItem(true, m_resourceBundle.getString( "Step_Repeat_Cut_Stack" ) );
			
			for ( int i = 0; i < SRVector.size(); i ++ )
			{
            	    	    addViewItem(false, "      " + SRVector.elementAt( i ) );
			}
			addViewItem(false, " ");

			addViewItem(true, m_resourceBundle.getString( "Saddle_Stitch_Perfect" ) );
			
			for ( int i = 0; i < SSVector.size(); i ++ )
			{
            	    	    addViewItem(false, "      " + SSVector.elementAt( i ) );
			}
			addViewItem(false, " ");

			addViewItem(true, m_resourceBundle.getString( "Step_Repeat_custom_" ) );
			
			for ( int i = 0; i < SRVectorCustom.size(); i ++ )
			{
            	    	    addViewItem(false, "      " + SRVectorCustom.elementAt( i ) );
			}
			addViewItem(false, " ");

			addViewItem(true, m_resourceBundle.getString( "Cut_Stack_custom_" ) );
			
			for ( int i = 0; i < CSVectorCustom.size(); i ++ )
			{
            	    	    addViewItem(false, "      " + CSVectorCustom.elementAt( i ) );
			}
			addViewItem(false, " ");

			addViewItem(true, m_resourceBundle.getString( "Saddle_Stitch_custom_" ) );
			
			for ( int i = 0; i < SSVectorCustom.size(); i ++ )
			{
            	    	    addViewItem(false, "      " + SSVectorCustom.elementAt( i ) );
			}
			addViewItem(false, " ");

			addViewItem(true, m_resourceBundle.getString( "Perfect_Bounds_custom" ) );
			
			for ( int i = 0; i < SSVectorCustom.size(); i ++ )
			{
            	    	    addViewItem(false, "      " + SSVectorCustom.elementAt( i ) );
			}
		    }
    		}
        	catch ( Exception e )
		{
		}
	    }

	}
	catch ( Exception e )
	{
	}
    }



    
    /**
     * Appends one line with the administration "Date" parameter as date and time, then a blank
     * row. Any failure, such as a missing group or a null value, drops both rows silently.
     */
    public void fillDate ()
    {
	try
	{
	    String dateStr = m_resourceBundle.getString( "Date_" );
	    dateStr = dateStr + " ";
            
	    IDataGroup dateInfo = m_parentPanel.administrationDocBean.GetCurrentInfoForGroup
		( "Date" );
	    
	    Calendar generatedTime = dateInfo.GetParamByRelPath ( "Date" ).getDateValue();
	    
	    // Both patterns use the default locale. The date part shows the full weekday, abbreviated
	    // month, day and two-digit year; the time part uses a 12-hour clock with an AM/PM marker.
	    SimpleDateFormat formatDate = new SimpleDateFormat("EEEE MMM d yy");
	    String date = formatDate.format(generatedTime.getTime());
	    dateStr = dateStr + date;
	    dateStr = dateStr + "      ";
	    dateStr = dateStr + m_resourceBundle.getString( "Time_" );
	    dateStr = dateStr + " ";
	    SimpleDateFormat formatTime = new SimpleDateFormat ("hh:mm a");
	    String time = formatTime.format ( generatedTime.getTime() );
	    dateStr = dateStr + time;
	    
	    addViewItem(false, dateStr );
	    
	    addViewItem( false, " " );
	    
	}
	catch ( Exception e )
	{
	}
    }

    /**
     * Appends the server header, version, station name, host name, the version read from
     * CreoVersion, the installation date and license line. A failure before the license step skips
     * everything after the failing read.
     */
    public void fillServerInfo ()
    {
	try
	{
	    addViewItem( true, m_resourceBundle.getString( "Server_Info" ) );

            IDataGroup serverInfo = m_parentPanel.configurationDocBean.GetCurrentInfoForGroup 
		( "SERVER_INFO" );
	    
	    String systemVersion = serverInfo.GetParamByRelPath ( "SystemVersion" ).getStringValue();

	    addViewItem(false, systemVersion );

	    String serverName = serverInfo.GetParamByRelPath ( "ServerName" ).getStringValue();
	    addViewItem(false, m_resourceBundle.getString( "Station_Name_" ) + " " + serverName );

	    String serverHostName = serverInfo.GetParamByRelPath ( "StationHostName" ).getStringValue();
	    addViewItem(false, m_resourceBundle.getString( "Station_Host_Name_" ) + " " + serverHostName );

	    String creoVersion = serverInfo.GetParamByRelPath ( "CreoVersion" ).getStringValue();
	    addViewItem(false, m_resourceBundle.getString( "Creo_Version_" ) + " " + creoVersion );

	    // The installation date has its own try, so a missing or unreadable date drops only that
	    // line and its spacer, and the license line is still added.
	    try
	    {
		Calendar generatedTime = serverInfo.GetParamByRelPath ( "InstallationDate" ).getDateValue();
		SimpleDateFormat formatDate = new SimpleDateFormat("EEEE MMM d yy");
		String installationDate = formatDate.format(generatedTime.getTime());
		addViewItem(false, m_resourceBundle.getString( "Installation_Date_" ) + " " + installationDate );
		
		addViewItem( false, " " );
	    }
	    catch ( Exception ex )
	    {
	    }

	    addLicenseInfo ( serverInfo );
	}
	catch ( Exception e )
	{
	}
    }

    public void readLangFromPropertyFile ()
    {
	try
	{
	    Properties m_resourceProperties = null;
	    
            if ( m_resourceProperties == null )
	    {
		m_resourceProperties = new Properties();
	    }
	
	    Enumeration en = m_resourceProperties.propertyNames();
	    
	    String keyName = null;
	    
	    while ( en.hasMoreElements() )
	    {
    		keyName = (String) en.nextElement();  // move to the next property
	    }

	    
	    m_resourceProperties.getProperty ( "FRA" );
	}
	catch ( Exception e )
	{
	}
    }

    /**
     * Appends the display language and the measurement units. The language names come from fixed
     * strings, not the resource bundle. An unlisted code leaves the label followed only by a
     * space.
     */
    public void fillLocalizationInfo ()
    {
	try
	{

	    IDataGroup localizationInfo = m_parentPanel.configurationDocBean.GetCurrentInfoForGroup 
		( "Localization" );

	    String language = localizationInfo.GetParamByRelPath ( "Language" ).getStringValue();
	    String LanguageStr = m_resourceBundle.getString( "Language" ) + ":";
	    LanguageStr = LanguageStr + " ";
	    if ( language.equals ( "ENU" ) )
	    {
    		LanguageStr = LanguageStr + "English";
	    }
	    else if ( language.equals ( "DEU" ) )
	    {
    		LanguageStr = LanguageStr + "Deutsch";
	    }
	    else if ( language.equals ( "ESP" ) )
	    {
    		LanguageStr = LanguageStr + "Espa\u00f1ol";
	    }
	    else if ( language.equals ( "FRA" ) )
	    {
    		LanguageStr = LanguageStr + "Fran\u00e7ais";
	    }
	    else if ( language.equals ( "ITA" ) )
	    {
    		LanguageStr = LanguageStr + "Italiano";
	    }
	    else if ( language.equals ( "NLD" ) )
	    {
    		LanguageStr = LanguageStr + "Nederlands";
	    }
	    else if ( language.equals ( "PTB" ) )
	    {
    		LanguageStr = LanguageStr + "Portugu\u00eas";
	    }
	    else if ( language.equals ( "PTG" ) )
	    {
    		LanguageStr = LanguageStr + "European Portugu\u00eas";
	    }
	    else if ( language.equals ( "TRK" ) )
	    {
    		LanguageStr = LanguageStr + "Turkish";
	    }
    	    addViewItem(false, LanguageStr );


	    // This read shares the try with the language, so a failed language lookup also drops the
	    // units line.
	    boolean isMM = localizationInfo.GetParamByRelPath ( "IsMM" ).getBooleanValue();
	    if ( isMM )
	    {
		addViewItem(false, m_resourceBundle.getString( "Measurement_Units_" ) + " " + m_resourceBundle.getString( "Millimeters" ) );
	    }
	    else
	    {
		addViewItem(false, m_resourceBundle.getString( "Measurement_Units_" ) + " " + m_resourceBundle.getString( "Inches" ) );
	    }
	}
	catch ( Exception e )
	{
	}
    }

    /**
     * Appends the same server lines as fillServerInfo, but without a license line. Here the
     * installation date is not separately guarded, so a failure in it also drops the trailing
     * spacer.
     */
    public void fillNetworkInfo ()
    {
	try
	{
	    addViewItem( true, m_resourceBundle.getString( "Server_Info" ) );

            IDataGroup serverInfo = m_parentPanel.configurationDocBean.GetCurrentInfoForGroup 
		( "SERVER_INFO" );
	    
	    String systemVersion = serverInfo.GetParamByRelPath ( "SystemVersion" ).getStringValue();

	    addViewItem(false, systemVersion );

	    String serverName = serverInfo.GetParamByRelPath ( "ServerName" ).getStringValue();
	    addViewItem(false, m_resourceBundle.getString( "Station_Name_" ) + " " + serverName );

	    String serverHostName = serverInfo.GetParamByRelPath ( "StationHostName" ).getStringValue();
	    addViewItem(false, m_resourceBundle.getString( "Station_Host_Name_" ) + " " + serverHostName );

	    String creoVersion = serverInfo.GetParamByRelPath ( "CreoVersion" ).getStringValue();
	    addViewItem(false, m_resourceBundle.getString( "Creo_Version_" ) + " " + creoVersion );

	    Calendar generatedTime = serverInfo.GetParamByRelPath ( "InstallationDate" ).getDateValue();
	    SimpleDateFormat formatDate = new SimpleDateFormat("EEEE MMM d yy");
	    String installationDate = formatDate.format(generatedTime.getTime());
	    
	    
	    addViewItem(false, m_resourceBundle.getString( "Installation_Date_" ) + " " + installationDate );

	    addViewItem( false, " " );
	}
	catch ( Exception e )
	{
	}
    }



    /**
     * Appends the MinFreeDiskSpace value exactly as stored; no unit conversion is applied.
     */
    public void fillDiskThresholdInfo ()
    {
	try
	{
            IDataGroup diskThresholdInfo = m_parentPanel.administrationDocBean.GetCurrentInfoForGroup 
		( "SystemDisks" );
	    
	    int MinFreeDiskSpace = diskThresholdInfo.GetParamByRelPath ( "MinFreeDiskSpace" ).getIntValue();
	    addViewItem(false, m_resourceBundle.getString( "Disk_Threshold_Value_" ) + " " + MinFreeDiskSpace );
	}
	catch ( Exception e )
	{
	}
    }

    /**
     * Appends the default archive path from the GeneralDefaults group; a null path prints as the
     * text "null" through string concatenation.
     */
    public void fillDefaultArchuveInfo ()
    {
	try
	{
            IDataGroup defaultArchuveInfo = m_parentPanel.administrationDocBean.GetCurrentInfoForGroup 
		( "GeneralDefaults" );
	    
	    String defaultArchivePath = defaultArchuveInfo.GetParamByRelPath ( "DefaultArchivePath" ).getStringValue();
	    addViewItem(false, m_resourceBundle.getString( "Default_Archive_Path_" ) + " " + defaultArchivePath );
	}
	catch ( Exception e )
	{
	}
    }


    /**
     * Joins the parameters of the License group into one line. Each option is followed by a space
     * and the "Kit" text, with ", " between options: options A and B give "<License> A <Kit>, B
     * <Kit>". An empty group leaves just the label and a space, and a missing group adds no line.
     */
    public void addLicenseInfo ( IDataGroup serverInfo )
    {
	try
	{
	    IDataGroup licenseGroup = serverInfo.GetGroupByRelPath ( "License" );
	    
	    String licenseStr = m_resourceBundle.getString( "License_" );
	    licenseStr = licenseStr + " ";
	    
	    IDataParam licenseParam = licenseGroup.nextIDataParam();

	    int index = 1;
	    while ( licenseParam != null )
	    {
		String licenseOption = licenseParam.getStringValue();
		// index starts at 1, so the separator is added only before the second and later options.
		if ( index > 1 )
		{
	    	    licenseStr = licenseStr + ", ";
		}
		
		licenseStr = licenseStr + licenseOption;
		licenseStr = licenseStr + " ";
		licenseStr = licenseStr + m_resourceBundle.getString( "Kit" );
		index ++;
		
		licenseParam = licenseGroup.nextIDataParam();
	    }

	    addViewItem(false, licenseStr );
	}
	catch ( Exception e )
	{
	}
    }


    /**
     * Appends CPU, memory, disk and disk-size lines from SERVER_INFO\ServerHWConfiguration, then
     * always calls fillHWCardsInfo, which sits outside the try, even when this section fails part
     * way.
     */
    public void fillHWConfigurationInfo ()
    {
	try
	{
	    addViewItem( false, " " );

	    addViewItem( true, m_resourceBundle.getString( "Server_HW" ) );

	    IDataGroup serverInfo = m_parentPanel.configurationDocBean.GetCurrentInfoForGroup 
		( "SERVER_INFO\\ServerHWConfiguration" );

	    // CPU lines have their own try, so missing CPU data still lets the memory and disk lines
	    // appear. Each CPU line is followed by a blank row.
	    try
	    {
		IDataGroup cpuInfo = serverInfo.GetGroupByRelPath ( "CPUInfo" );
		
		IDataParam cpuParam = cpuInfo.nextIDataParam();
		while ( cpuParam != null )
		{
		    String cpu = cpuParam.getStringValue();
		    addViewItem( false, cpu );
		    addViewItem( false, " " );
		    cpuParam = cpuInfo.nextIDataParam();
		}
	    }
	    catch ( Exception e )
	    {
	    }

	    int physicalMemory = serverInfo.GetParamByRelPath ( "PhysicalMemory" ).getIntValue();
	    addViewItem( false, m_resourceBundle.getString( "Total_Physical_Memory" ) + " " + physicalMemory );

	    int pagefileSpace = serverInfo.GetParamByRelPath ( "PagefileSpace" ).getIntValue();
	    addViewItem( false, m_resourceBundle.getString( "Total_Pagefile_Space" ) + " " + pagefileSpace );

	    int virtualMemory = serverInfo.GetParamByRelPath ( "VirtualMemory" ).getIntValue();
	    addViewItem( false, m_resourceBundle.getString( "Total_Virtual_Memory" ) + " " + virtualMemory );
	    
	    addViewItem( false, " " );
	    
            IDataGroup disksInfo = serverInfo.GetGroupByRelPath ( "DisksInfo" );

	    IDataParam nameParam =  disksInfo.nextIDataParam();
	    int index = 0;
	    
	    while ( nameParam != null )
	    {
		String name = nameParam.getStringValue();
		
		// Only parameters named DiskID become rows, numbered from 0 in the order read; other disk
		// parameters are passed over.
		if ( nameParam.getName().equals ( "DiskID" ) )
		{
		    addViewItem( false, m_resourceBundle.getString( "Disk_" ) + index + " " + name );
		    index ++;
		}
		
		nameParam =  disksInfo.nextIDataParam();
	    }

	    // Resets the group's parameter iteration after the loop has walked it to the end.
	    disksInfo.rewind();
	    
	    int frac = 3;
	    NumberFormat nf = NumberFormat.getInstance ();
	    nf.setMaximumFractionDigits ( frac );

	    int printerDiskTotalSize = serverInfo.GetParamByRelPath ( "PrinterDiskTotalSize" ).getIntValue();
	    // The stored value is divided by 1024 twice before formatting with at most three fraction
	    // digits, so 1572864 prints as 1.5 and 52428800 as 50.
	    float printerDiskTotalSizeGB = printerDiskTotalSize / 1024f / 1024f;
	    String total = nf.format ( printerDiskTotalSizeGB );
	    

	    int printerDiskFreeSize = serverInfo.GetParamByRelPath ( "PrinterDiskFreeSize" ).getIntValue();
	    float printerDiskFreeSizeGB = printerDiskFreeSize / 1024f / 1024f;
	    String free = nf.format ( printerDiskFreeSizeGB );

	    addViewItem( false, m_resourceBundle.getString( "Printer_Disk_Total" ) +
		total + m_resourceBundle.getString( "GB" ) +
		"    " +
		m_resourceBundle.getString( "Free_size_" ) + free + 

		m_resourceBundle.getString( "GB" ) );

	    
	    int userDiskTotalSize = serverInfo.GetParamByRelPath ( "UserDiskTotalSize" ).getIntValue();
	    float userDiskTotalSizeGB = userDiskTotalSize / 1024f / 1024f;
	    total = nf.format ( userDiskTotalSizeGB );

	    int userDiskFreeSize = serverInfo.GetParamByRelPath ( "UserDiskFreeSize" ).getIntValue();
	    float userDiskFreeSizeGB = userDiskFreeSize / 1024f / 1024f;
	    free = nf.format ( userDiskFreeSizeGB );

	    
	    addViewItem( false, m_resourceBundle.getString( "User_Disk_Total_size_" ) +
		total + m_resourceBundle.getString( "GB" ) +
		"    " +
		m_resourceBundle.getString( "Free_size_" ) + free + 
		m_resourceBundle.getString( "GB" ) );

	}
	catch ( Exception e )
	{
	}

	fillHWCardsInfo ();
    }


    /**
     * Appends a blank row and then one line per child group of HardwareCards: card name, slot,
     * revision and comp level. A card missing any of these fields ends the listing at that card.
     */
    public void fillHWCardsInfo ()
    {
	try
	{
	    addViewItem( false, " " );

	    IDataGroup cardsInfo = m_parentPanel.administrationDocBean.GetCurrentInfoForGroup 
		( "HardwareCards" );

	    try
	    {
		IDataGroup cardGroup = cardsInfo.nextIDataGroup();

		while( cardGroup != null )
		{
		    String cardName = cardGroup.GetParamByRelPath ( "CardName" ).getStringValue();
		    String slot = cardGroup.GetParamByRelPath ( "Slot" ).getStringValue();
		    String revision = cardGroup.GetParamByRelPath ( "Revision" ).getStringValue();
		    String compLevel = cardGroup.GetParamByRelPath ( "CompLevel" ).getStringValue();
		    
		    addViewItem( false, cardName + "  " + slot + "  " + m_resourceBundle.getString( "Revision_" ) + revision + 
			"  " + m_resourceBundle.getString( "CompLevel_" ) + compLevel );

		    cardGroup = cardsInfo.nextIDataGroup();
		}
	    }
	    catch ( Exception e )
	    {
	    }
	}
	catch ( Exception e )
	{
	}
    }

    /**
     * Appends a titled block per child group of Network, listing NIC, DHCP, TCP/IP, AppleTalk and
     * IPX values with blank spacers. The inner try wraps the whole loop, so a missing parameter
     * stops the listing for that adapter and all later ones.
     */
    public void fillNetworkSetup ()
    {
	try
	{
	    addViewItem( false, " " );

	    addViewItem( true, m_resourceBundle.getString( "Network_Setup" ) );

            IDataGroup networkInfo = m_parentPanel.administrationDocBean.GetCurrentInfoForGroup 
		( "Network" );

	    try 
	    {
	        for ( IDataGroup networkSetup = networkInfo.nextIDataGroup(); networkSetup != null; networkSetup = networkInfo.nextIDataGroup() )
	        {
		    String m_NetType = networkSetup.getAttribute( "NetType" );

		    // Groups whose NetType attribute is "Internal" are left out; a group without the
		    // attribute is listed.
		    if ( ( m_NetType == null ) || ( !m_NetType.equals( "Internal" ) ) )
		    {
			String networkinterfaceCard = networkSetup.GetParamByRelPath ( "NetworkInterfaceCards\\NetworkInterfaceCard" ).getStringValue();
			addViewItem( false, m_resourceBundle.getString( "Network_Interface" ) + " " + networkinterfaceCard );

			boolean dhcp = networkSetup.GetParamByRelPath ( "TCPIP\\EnableDHCP" ).getBooleanValue();
			if ( dhcp )
			{
			    addViewItem( false, m_resourceBundle.getString( "Enable_DHCP_" ) + " " + m_resourceBundle.getString( "Yes" ) );
			}
			else
			{
			    addViewItem( false, m_resourceBundle.getString( "Enable_DHCP_" ) + " " + m_resourceBundle.getString( "No" ) );
			}

			String ipAddress = networkSetup.GetParamByRelPath ( "TCPIP\\IPAddress" ).getStringValue();
			addViewItem( false, m_resourceBundle.getString( "IP_Address_" ) + " " + ipAddress );

			String subnetMask = networkSetup.GetParamByRelPath ( "TCPIP\\SubnetMask" ).getStringValue();
			addViewItem( false, m_resourceBundle.getString( "Subnet_Mask_" ) + " " + subnetMask );

			String defaultGateway = networkSetup.GetParamByRelPath ( "TCPIP\\DefaultGateway" ).getStringValue();
			addViewItem( false, m_resourceBundle.getString( "Default_Gateway_" ) + " " + defaultGateway );

			addViewItem( false, " " );

			String zone = networkSetup.GetParamByRelPath ( "AppleTalk\\Zone" ).getStringValue();
			addViewItem( false, m_resourceBundle.getString( "Apple_Talk_Zone_" ) + " " + zone );

			addViewItem( false, " " );

			String tree = networkSetup.GetParamByRelPath ( "IPXPrinting\\TreeName" ).getStringValue();
			addViewItem( false, m_resourceBundle.getString( "IPX_Tree_Name_" ) + " " + tree );

			String context = networkSetup.GetParamByRelPath ( "IPXPrinting\\ContextName" ).getStringValue();
			addViewItem( false, m_resourceBundle.getString( "Context_Name_" ) + " " + context );
		    }
		}
	    }
	    catch ( Exception ex )
	    {
	    }
	}
	catch ( Exception e )
	{
	}
    }

    /**
     * Reads the same network fields as fillNetworkSetup, but directly from the Network group
     * itself instead of its child groups, so it yields at most one adapter's lines.
     */
    public void fillNetworkSetupOld_2 ()
    {
	try
	{
	    addViewItem( false, " " );

	    addViewItem( true, m_resourceBundle.getString( "Network_Setup" ) );

            IDataGroup networkSetup = m_parentPanel.administrationDocBean.GetCurrentInfoForGroup 
		( "Network" );

	    String networkinterfaceCard = networkSetup.GetParamByRelPath ( "NetworkInterfaceCards\\NetworkInterfaceCard" ).getStringValue();
	    addViewItem( false, m_resourceBundle.getString( "Network_Interface" ) + " " + networkinterfaceCard );

	    boolean dhcp = networkSetup.GetParamByRelPath ( "TCPIP\\EnableDHCP" ).getBooleanValue();
	    if ( dhcp )
	    {
		addViewItem( false, m_resourceBundle.getString( "Enable_DHCP_" ) + " " + m_resourceBundle.getString( "Yes" ) );
	    }
	    else
	    {
		addViewItem( false, m_resourceBundle.getString( "Enable_DHCP_" ) + " " + m_resourceBundle.getString( "No" ) );
	    }
	    
	    String ipAddress = networkSetup.GetParamByRelPath ( "TCPIP\\IPAddress" ).getStringValue();
	    addViewItem( false, m_resourceBundle.getString( "IP_Address_" ) + " " + ipAddress );

	    String subnetMask = networkSetup.GetParamByRelPath ( "TCPIP\\SubnetMask" ).getStringValue();
	    addViewItem( false, m_resourceBundle.getString( "Subnet_Mask_" ) + " " + subnetMask );

	    String defaultGateway = networkSetup.GetParamByRelPath ( "TCPIP\\DefaultGateway" ).getStringValue();
	    addViewItem( false, m_resourceBundle.getString( "Default_Gateway_" ) + " " + defaultGateway );

	    addViewItem( false, " " );

	    String zone = networkSetup.GetParamByRelPath ( "AppleTalk\\Zone" ).getStringValue();
	    addViewItem( false, m_resourceBundle.getString( "Apple_Talk_Zone_" ) + " " + zone );

	    addViewItem( false, " " );

	    String tree = networkSetup.GetParamByRelPath ( "IPXPrinting\\TreeName" ).getStringValue();
	    addViewItem( false, m_resourceBundle.getString( "IPX_Tree_Name_" ) + " " + tree );

	    String context = networkSetup.GetParamByRelPath ( "IPXPrinting\\ContextName" ).getStringValue();
	    addViewItem( false, m_resourceBundle.getString( "Context_Name_" ) + " " + context );

	}
	catch ( Exception e )
	{
	}
    }


    /**
     * Appends the server resources header and one line per virtual printer with its name and
     * publish flag. When the RESOURCES bean, its VirtualPrinters group or the printer array is
     * missing, only the headings appear.
     */
    private void addVirtualPrinters ()
    {
	try
	{
	    addViewItem( false, " " );

	    addViewItem( true, m_resourceBundle.getString( "Server_Resources" ) );

	    addViewItem( false, m_resourceBundle.getString( "Virtual_printers_" ) );

	    String[] printers_Name = null;
	    String printer_Name = null;

            ResourceDocBean resourceDocBean =
           	 (ResourceDocBean)DocManager.GetDocBean ( "RESOURCES" );
	    if( resourceDocBean != null )
	    {
        	IDataGroup resource =
		    resourceDocBean.GetCurrentInfoForGroup ( "VirtualPrinters" );
		if ( resource != null )
		{
	    	    VPInfo[] vpInfos = getVPInfos( resource );
		    
		if ( ( vpInfos != null ) && ( vpInfos.length > 0 ) )
    		{
		    printers_Name = new String[vpInfos.length];
        	    for ( int i = 0; i < vpInfos.length; i++ )
		    {
            		printer_Name = vpInfos[i].getPRINTER_NAME();

			String publishStr = null;
			
			// When the publish flag is null, publishStr stays null, and the concatenation below
			// renders it as the text "null".
			Boolean publish = vpInfos[i].getPUBLISH();
			if ( publish != null )
			{
			    if ( publish.booleanValue() )
			    {
				publishStr = m_resourceBundle.getString( "Yes" );
			    }
			    else
			    {
				publishStr = m_resourceBundle.getString( "No" );
			    }
			}
			
			addViewItem( false, "      " + printer_Name + "    " + m_resourceBundle.getString( "published_" ) + publishStr );

            		printers_Name[i] = printer_Name;
        	    }

		}
	    }
	    }
	}
	catch ( Exception e )
	{
	}
    }

    /**
     * Turns the VirtualPrinters group into VPInfo objects through a ValueList, sized by
     * getComplexObjCount. Returns null for a null group, a group with no child groups, a zero
     * object count or a ComplexObjException.
     */
    private VPInfo[] getVPInfos( IDataGroup vpGroup )
    {
        VPInfo[] vpInfo = null;
        ValueList valueList = new ValueList();
        if( (vpGroup != null)&& (vpGroup.getIDataGroupsCount()>0) )
        {
            try
            {
                valueList.initData(vpGroup);
                int objectsCount = valueList.getComplexObjCount();
                if(objectsCount>0)
                {
                    vpInfo = new VPInfo[objectsCount];
                    for(int i = 0; i < objectsCount; i++)
                    {
                        vpInfo[i] = (VPInfo)valueList.nextValue();
                    }
                }
            }
            catch( ComplexObjException  exc )
            {
                exc.printStackTrace();
            }
	}
        return vpInfo;
    }


    /**
     * Fonts listener callback. A library value of 0 sends the names to the Latin vector, and any
     * other value to the Kanji vector. Null names are skipped. Names are dropped once addFonts is
     * set, and an empty or null font array leaves allFontsReady unchanged even if the event says
     * all requests are ready.
     */
    public void sendUpdate ( GetAllFontsEvent event )
    {
	try
	{
	    boolean latin = true;

	    String[] fonts = null;
	    
	    if ( event != null )
	    {
		fonts = event.getAllFonts();
	    }
	    if ( fonts != null && fonts.length > 0 )
	    {
		if ( event.getFontLibrary() == 0 )
		{
		    latin = true;
		}
		else
		{
		    latin = false;
		}
	    
		for ( int i = 0; i < fonts.length; i ++ )
		{
		    if ( fonts[i] != null && !( addFonts ) )
		    {
			if ( latin )
			{
			    fontsLatin.add( fonts[i] );
			}
			else
			{
			    fontsKanji.add( fonts[i] );
			}
		    }
		}
		if ( event.isAllRequestsReady() )
		{
		    allFontsReady = true;
		}
	    }
	}
	catch ( Exception e )
	{
	}
    }


    /**
     * Inserts a spacer, the downloaded-fonts heading, the Latin heading and each Latin name,
     * starting at fontsFirstIndex. With fontsFirstIndex 40 and two fonts, rows 40 to 44 are filled
     * and fontsIndex ends at 45. Setting addFonts stops further collection in sendUpdate.
     */
    public void addLatinFontsInfo ()
    {
	try
	{
	    fontsIndex = insertViewItem( fontsFirstIndex, false, " " );
	    addFonts = true;
	    
	    fontsIndex = insertViewItem( fontsIndex, false, m_resourceBundle.getString( "Downloaded_Fonts_" ) );
	    
	    fontsIndex = insertViewItem( fontsIndex, false, m_resourceBundle.getString( "Latin_Fonts_" ) );
	    
	    Enumeration en = fontsLatin.elements();
	    while( en.hasMoreElements() )
	    {
    		String fontName = (String)en.nextElement();
		fontsIndex = insertViewItem( fontsIndex, false, "      " +  fontName);
	    }
	}
	catch ( Exception e )
	{
	}
    }

    /**
     * Continues from fontsIndex, so it must run after addLatinFontsInfo. After clearInfo,
     * fontsIndex is 0 and its rows would go to the top of the table.
     */
    public void addKanjiFontsInfo ()
    {
	try
	{
	    fontsIndex = insertViewItem( fontsIndex, false, " " );
	    addFonts = true;
	    
	    fontsIndex = insertViewItem( fontsIndex, false, m_resourceBundle.getString( "Kanji_Fonts_" ) );
	    
	    Enumeration en = fontsKanji.elements();
	    while( en.hasMoreElements() )
	    {
    		String fontName = (String)en.nextElement();
		fontsIndex = insertViewItem( fontsIndex, false, "      " +  fontName);
	    }
	}
	catch ( Exception e )
	{
	}
    }



    /**
     * Row value for the table: display text plus a title flag. It serves both the renderer and the
     * print and export helpers through PrintableItem and ExtractableItem.
     */
    class AdmListItem implements PrintableItem, ExtractableItem
    {
        String m_display;
        boolean m_titleOnly;

        public AdmListItem ( String display, boolean titleOnly )
        {
            m_display = display;
            m_titleOnly = titleOnly;
            // A null text is stored as an empty string, so toString never returns null to the
            // renderer, printer or extractor.
            if ( m_display == null )
            {
		m_display = "";
	    }
    	}
    
	public boolean isTitle()
	{
	    return m_titleOnly;
	}

	// 3 is the bold title style, 0 the regular one
	public int getStyle()
	{
	    if ( m_titleOnly )
	    {
		return 3;
	    }
	    return 0;
	}

        public String toString()
        {
            return m_display;
        }
    }


    /**
     * Appends one row at the end; this is the order in which the fill methods build the report.
     */
    public void addViewItem ( boolean titleOnly, String displayKey )
    {
        AdmListItem item = new AdmListItem( displayKey, titleOnly );
        Object [] value = {item};
        m_tableModel.addRow( value );
    }


    /**
     * Inserts at index and returns index + 1, so chained calls keep rows in call order. Inserting
     * at 10 then at the returned 11 gives rows 10 and 11.
     */
    public int insertViewItem ( int index, boolean titleOnly, String displayKey )
    {
        AdmListItem item = new AdmListItem( displayKey, titleOnly );
        Object [] value = {item};
        m_tableModel.insertRow( index, value );
	return ( index + 1 );
    }

    /**
     * The row count is the index the next appended row will take.
     */
    public int getListPosition()
    {
	return m_tableModel.getRowCount();
    }


    /**
     * Default table model that blocks editing of every cell and can drop all rows at once.
     */
    public static class AdminListTableModel extends DefaultTableModel 
    {
	public AdminListTableModel() 
	{
            super();
        }

	public AdminListTableModel(int rowCount, int columnCount) 
	{
            super(rowCount, columnCount);
        }


        public AdminListTableModel(Vector columnNames, int rowCount) 
	{
            super(columnNames, rowCount);
        }

	public AdminListTableModel(Object[] columnNames, int rowCount) 
	{
            super(columnNames, rowCount);
        }

        public AdminListTableModel(Vector data, Vector columnNames) 
	{
            super(data, columnNames);
        }

        public AdminListTableModel(Object[][] data, Object[] columnNames) 
	{
            super(data, columnNames);
        }

        public boolean isCellEditable(int row, int col) 
	{
            return false;
        }

	/**
	 * Removes from the last row to the first so the indices of rows still to be removed stay
	 * valid; with 3 rows it removes 2, then 1, then 0.
	 */
	public void removeAllRows()
	{
	    int rowCount = getRowCount ();
            for ( int i = (rowCount - 1); i >= 0; i-- )
	    {
		removeRow( i );
	    }
	}
    }

    /**
     * Chooser filter that keeps directories visible for navigation and accepts files whose names
     * end in .txt in any letter case.
     */
    public class TXTFileFilter extends FileFilter 
    {
        public boolean accept(File f) 
	{
            if ( f == null ) 
	    {
                return false;
            }
            if ( f.isDirectory() )
	    {
                return true;
            }
            String fileName = f.getName();
            if ( fileName == null ) 
	    {
                return false;
            }
            return fileName.toLowerCase().endsWith(".txt");

        }
        public String getDescription() 
	{
            return TXT_FILES_STR;
	}
    }


    /**
     * Draws AdmListItem rows with prefixes and fonts: titles get two leading spaces and bold
     * 11-point Dialog, items five spaces and plain. Callers also add six spaces to list entries,
     * so those show eleven.
     */
    public class AdminListRenderer extends DefaultTableCellRenderer 
    {
        Font m_regularFont = new Font( "Dialog", Font.PLAIN, 11 );
	Font m_boldFont = new Font ( "Dialog", Font.BOLD, 11 ); 
        public static final String m_titlePrefix = "  ";
        public static final String m_itemPrefix = "     ";
    
    
	public AdminListRenderer() 
        { 
	    super(); 
	}

	public Component getTableCellRendererComponent( JTable table, Object value,
                                                        boolean isSelected, boolean hasFocus, int row, int column ) 
	{
	    // The same component is reused for every cell, so font, icon and text are reset on each
	    // call before the row's own values are set.
	    setFont( m_regularFont );
	    setIcon( null );
	    setText( "" );

	    if ( ( value != null ) && ( value instanceof AdmListItem ) )
	    {
		if ( isSelected )
		{
		    setBackground( table.getSelectionBackground() );
		    setForeground( table.getSelectionForeground() );
		}
		else 
		{
		    setBackground( table.getBackground() );
		    setForeground( table.getForeground() );
		}


		AdmListItem cell = (AdmListItem) value;
	
		if( cell.m_titleOnly )
		{
		    setText( m_titlePrefix + cell.toString() );
		    setFont( m_boldFont );
		}
		else
		{
		    setText( m_itemPrefix + cell.toString() );
		}
		return this;
	    }
	    else 
	    {
		return super.getTableCellRendererComponent( table,
                    value, isSelected, hasFocus, row, column );
	    }
	}
    }


    /**
     * Orders emulation entries by their display text, ignoring case. Both arguments must be
     * SourceCMYKEmulationInfo, or the cast throws ClassCastException.
     */
    protected class EmulationComparator implements Comparator 
    {
	public int compare( Object o1, Object o2 ) 
	{
	    String text_1 = ((SourceCMYKEmulationInfo)o1).toString();
	    String text_2 = ((SourceCMYKEmulationInfo)o2).toString();
	    return text_1.compareToIgnoreCase( text_2 );
	}
    }


}
