/*
 * Exports one or more jobs to PDF, with all the work done inside the constructor. The constructor
 * checks the job arrays and may show a modal PDF2GoDialog, which writes the optimization and
 * booklet choices back through setOptimazedType and setBookletRange. It then shows a file chooser
 * and hands everything to PDF2GOEngine.sendRequest. With several jobs the user picks a folder, and
 * the engine builds one PDF path per job from it. With one job the user types a file name, which
 * the Export button listener checks and stores in m_FilePath before approving. The dialog
 * callbacks and the listener must fill these instance fields before sendRequest reads them.
 */
package com.obnetia.spire.javabase.workspaceutils;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.spireutils.utils.ApplicationLoader;
import com.obnetia.spire.spireworkspace.workspace.ImportFileFilter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;

public class PDF2GOApplication
{
    /**
     * initial extension of system prefered pdf files
     */
    public static final String PDF = ".pdf";

    /**
     * Description of the pdf file filter
     */
    public static final String CAB_FILES = "Pdf file";

    /**
     * System identifier that determine that it is a system folder
     */
    public static final String SYSTEM_FOLDER = "System Folder";

    /**
     * General panel background
     */
    public static final Color PANEL_BACKGROUND = new Color( 220, 220, 220 );

    /**
     * Tha Default Dimension of Filechooser
     */
    private static final Dimension SIZE = new Dimension( 505, 410 );

    /**
     * The Resource Bundle for Localization
     */
    private static ResourceBundle res = null;
    
    /**
     * Public, mutable and shared with PDF2GoDialog, it starts false. While it is false, VI data
     * types never open the options dialog and the engine adds no BookletRange parameter.
     */
    public static boolean isVIFileTypeSupported = false;

    /**
     * Initializing the resource bundle
     */
    static
    {
        // Initializing Locale
        Locale locale = Locale.getDefault( );
        // Initializing the Resource bundle
        res = ResourceBundle.getBundle( "com.obnetia.spire.javabase.workspaceutils.lang.WorkspaceutilsRes", locale );
    }

    /**
     * The text of the "Name" label
     */
    public static final String LABEL_TEXT = res.getString( "Name_" );

    /**
     * The text of the "TITLE" label
     */
    public static final String TITLE = res.getString( "Export_as_PDF2GO" );

    /**
     * The PDF2GOEngine
     */
    private PDF2GOEngine m_pdfEngine = null;

    /**
     * The file chooser
     */
    private SNFileChooser m_SFileChooser = null;

    /**
     * The parent component of this dialog
     */
    private Component m_Parent = null;

    /**
     * the full path of selected file, if is in PDF2GO dialog
     */
    private String m_FilePath = null;

    /**
     * The Dialog, that getting Optimization and Booklet data.
     */
    private PDF2GoDialog m_Pdf2goDialog = null;
    
    /**
     * The ID of optimized file format.
     */
    private int m_OptimizedType;
    
    /**
     * The Range of booklet.
     */
    private String m_BookletRange = null;

    /**
     * Invalid input makes the constructor return silently with nothing shown. The engine is
     * created before the checks, so it always exists.
     */
    public PDF2GOApplication( Component parent, String[ ] jTPathes, int[ ] jobTypes, int[ ] jobDataTypes,
            String[ ] jobNames, String computerName, String userName )
    {
        m_Parent = parent;
        m_pdfEngine = new PDF2GOEngine( );

        // For example, two job names with one JT path fail the length check and show no UI.
        if ( ( jobNames == null ) || ( jTPathes == null ) || ( jobTypes == null ) || ( jobDataTypes == null ) 
             || ( jobNames.length <= 0 ) || ( jTPathes.length != jobNames.length ) || ( jobTypes.length != jobNames.length ) 
             || ( jobDataTypes.length != jobNames.length) )
        {
            return;
        }

        initApplication( jTPathes, jobTypes, jobDataTypes, jobNames, computerName, userName );
    }

    private void initApplication( String[ ] jTPathes, int[ ] jobTypes, int[] jobDataTypes, String[ ] fileNames,
    	            String computerName, String userName )
    {
    	// && binds tighter than ||, so the dialog opens for data type 16, or for a VI type when
    	// support is on. Only the first job's type decides. When no dialog opens, m_OptimizedType
    	// stays 0 and m_BookletRange stays null.
    	if( (fileNames.length >= 1) && (jobDataTypes[0] == 16 || PDF2GoDialog.checkVIType(jobDataTypes[0]) && isVIFileTypeSupported) )
    	{
    		// The parent must be a JFrame here, or the cast throws ClassCastException.
    		m_Pdf2goDialog = new PDF2GoDialog( (JFrame)m_Parent, jobDataTypes, this );
    		// The dialog is modal, so this call blocks until OK disposes it or Cancel or closing
    		// hides it. By then OK has already called the setters.
    		m_Pdf2goDialog.setVisible( true );
    		// Cancel and closing the window both set this flag, and either one ends the export
    		// before any chooser appears.
    		if( m_Pdf2goDialog.isCancelPressed() )
    		{
    			m_Pdf2goDialog.dispose();
    			return;
    		}
    	}
    	
        // Multy select
        if ( fileNames.length > 1 )
        {
            SNFileChooser sFileBrowser = new SNFileChooser( );
            // In the multi-job case the chooser returns a destination folder, not a file.
            int isExport = sFileBrowser.showMJArchieveDialog( m_Parent, TITLE, TITLE );

            if ( isExport == JFileChooser.APPROVE_OPTION )
            {
                File file = sFileBrowser.getSelectedFile( );
                if ( file != null )
                {
                    String fileDescription = FileSystemView.getFileSystemView( ).getSystemTypeDescription( 
                        file );
                    // A system folder that cannot be written ends the export with no message.
                    if ( SYSTEM_FOLDER.equalsIgnoreCase( fileDescription ) && ( !file.canWrite( ) ) )
                    {
                        return;
                    }

                    String path = file.getPath( );
                    if ( path != null )
                    {
                    	// The export listener is attached only in the single-job case, so
                    	// m_FilePath is normally still null here. The engine then builds folder +
                    	// separator + job name + ".pdf" for each job.
                    	m_pdfEngine.sendRequest( jTPathes, jobTypes, jobDataTypes, fileNames, path, computerName, 
		                    userName, m_OptimizedType, PDF2GOApplication.isVIFileTypeSupported, m_BookletRange, m_FilePath);
                    }
                }
            }
        }
        // Single select
        else if ( fileNames.length == 1 )
        {
            m_SFileChooser = new SNFileChooser( );
            String[ ] pdf =
            {
            	PDF
            };
            m_SFileChooser.setFileFilter( new ImportFileFilter( pdf, CAB_FILES ) );
            // The listener must be attached before the chooser is shown, because it is what
            // approves the selection.
            initExportButtonListener( );
            m_SFileChooser.setPreferredSize( SIZE );
            int isExport = m_SFileChooser.showPDF2GOFileChooser( m_Parent, TITLE, res.getString( "Export" ), LABEL_TEXT, fileNames[ 0 ] );

            if ( isExport == JFileChooser.APPROVE_OPTION )
            {
                // The path is null here. The engine instead uses the m_FilePath that the listener
                // stored and sends one Job group for the first job only.
                m_pdfEngine.sendRequest( jTPathes, jobTypes, jobDataTypes, fileNames, null, computerName, 
                		userName, m_OptimizedType, PDF2GOApplication.isVIFileTypeSupported, m_BookletRange, m_FilePath);
            }
        }
        
    }
    
    /**
	 * Set the ID of optimized file format.
	 * 
	 * @param type the Type of optimized file.
	 */
	public void setOptimazedType (int type)
	{
		// Called by PDF2GoDialog when OK is pressed, while the constructor is still blocked on the
		// modal dialog.
		m_OptimizedType = type;
	}
	
	/**
	 * Set the range of booklet
	 * 
	 * @param bookletRange
	 */
	public void setBookletRange (String bookletRange)
	{
		// Called on OK only for VI types with support on, after the range passes validation or
		// equals the localized "All" text.
		m_BookletRange = bookletRange;
	}
	
	/**
     * Adds the Export button listener that validates the file selected in the file chooser.
     */
    private void initExportButtonListener( )
    {
        // The listener runs when Export is pressed, and approveSelection is called only after the
        // checks below pass. Each early return leaves the chooser open.
        m_SFileChooser.getApproveButton( ).addActionListener( new ActionListener( )
        {
            public void actionPerformed( ActionEvent e )
            {
                File isExistFile = null;
                // Getting name of text field.
                String filePath = m_SFileChooser.getFileTextFieldString( );
                // The extension check is case-insensitive, so "report" becomes "report.pdf" and
                // "Report.PDF" stays as it is.
                if ( filePath != null )
                {
                    // If name does not contains PDF extension
                    if ( !filePath.toLowerCase( ).endsWith( PDF ) )
                    {
                        // Adding PDF extension
                        filePath = filePath + PDF;
                    }
                    // Creating file with requaired properties.
                    isExistFile = new File( filePath );
                    // Getting parent file path name.
                    File isExistDirectory = isExistFile.getParentFile( );
                    // If there is a parent directory.
                    if ( isExistDirectory != null )
                    {
                        // If parent directory not exists.
                        if ( !isExistDirectory.exists( ) )
                        {
                            // Showing "Directory does not exist" error
                            SOptionPane.showMessageDialog( PDF2GOApplication.this.m_SFileChooser, 
                                 res.getString( "Directory" ) + isExistDirectory.getPath( ) + res.getString( 
                                         "does_not_exist_" ), res.getString( "Error" ), 
                                 JOptionPane.ERROR_MESSAGE );
                            // The user stays in the chooser and can correct the directory.
                            return;
                        }
                    }
                    // If there is no parent directory.
                    else
                    {
                        // Getting current directory.
                        File file = m_SFileChooser.getCurrentDirectory( );
                        if ( file != null )
                        {
                            // Getting file system.
                            FileSystemView fileSystemView = FileSystemView.getFileSystemView( );
                            isExistFile = new File( file.getPath( ) + File.separator + filePath );
                            String fileDescription = fileSystemView.getSystemTypeDescription( file );
                            // In a system folder, creating and then deleting the file tests
                            // whether it can be written. If creation throws, the export is not
                            // approved. If the file already exists, createNewFile returns false
                            // and nothing is deleted.
                            if ( SYSTEM_FOLDER.equalsIgnoreCase( fileDescription ) )
                            {
                                try
                                {
                                    if ( isExistFile.createNewFile( ) )
                                    {
                                        isExistFile.delete( );
                                    }
                                    // The File object is rebuilt from the same path after the
                                    // probe.
                                    isExistFile = new File( file.getPath( ) + File.separator + filePath );
                                }
                                catch ( Exception ex )
                                {
                                    return;
                                }
                            }
                        }
                    }
                    if ( isExistFile != null )
                    {
                        // If file exists
                        if ( isExistFile.exists( ) )
                        {
                            // Setting "Confirm File Replace" massege
                            int confirmResult = SOptionPane.showConfirmDialog( PDF2GOApplication.this.m_SFileChooser, 
                                 res.getString( "The_folder_already" ) + isExistFile.getName( ) + res.getString( 
                                         "_Would_you_like_to" ), res.getString( 
                                         "Confirm_file_replace" ), JOptionPane.YES_NO_OPTION );
                            // Answering No keeps the chooser open so another name can be entered.
                            if ( confirmResult != JOptionPane.YES_OPTION )
                            {
                                return;
                            }
                            // This path reaches the engine as FullPathOfPdfFile.
                            m_FilePath = isExistFile.getPath( );
                            m_SFileChooser.approveSelection( );
                        }
                        // If file not exists.
                        else
                        {
                            m_FilePath = isExistFile.getPath( );
                            // A new file needs no confirmation, and its full path is stored the
                            // same way.
                            m_SFileChooser.approveSelection( );
                        }
                    }
                }
            }
        } );
    }

    /**
     * Main tester
     */
    public static void main( String args[ ] )
    {
        // Manual harness: it sets the look and feel, then exports one job of data type 16.
        try
        {
            SUI.setUI( );
            UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName( ) );
        }

        catch ( Exception e )
        {
            e.printStackTrace( );
        }

        ApplicationLoader applicationLoader = new ApplicationLoader( );
        // Look-and-feel failures are only printed, and the harness goes on to build the frame.
        applicationLoader.isShow( );

        JFrame jFrame = new JFrame( );
        final String[ ] jTPathes = { 
            "C:/CXP8000/General/Predefined Jobs/XriteChart_A4.Cab" 
        };
        final int[ ] jobTypes =
        { 
        		20 
        };
        final int[ ] jobDataTypes =
        { 
        		16 
        };
        final String[ ] jobNames = { "Job Name 1" };
        // The job name and the names of the computer and user are sample values. The call returns
        // only after the modal dialog and the chooser have closed.
        PDF2GOApplication application = new PDF2GOApplication( jFrame, jTPathes, jobTypes, jobDataTypes, jobNames, "workstation.example", 
             "demouser" );
        // The dialog field is non-null here only because data type 16 opens the options dialog.
        // That dialog has already closed by the time this line runs.
        application.m_Pdf2goDialog.setEnabled( true );
    }
}
