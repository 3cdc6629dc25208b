package com.obnetia.brisque.javaFE.resources.fontsResource;

import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FileSystemInterface;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdExec;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;

import java.util.ArrayList;

import javax.swing.JFileChooser;

/**
 *
 * The place to put all general methods for managing fonts anywhere in the code.
 *
 */
public class FontLogic {
    FontParams m_params;

    BConnector m_bConnector;
    RCUtils rcUtils;
    FileSystemInterface m_server_adapter;
    BCenter bCenter = null;
    BFileChooser m_fch = null;
    boolean m_isLatinMode = true;
    // Name of fonts root directory.
    String m_fontsRootPath = "";

    /*
	 * The list of fonts names that shouldn't be erased, for system stability.
     */
    public final static ArrayList UNDELETED_FONTS = new ArrayList();

    static {
        // This runs once at class load and copies every reserved name into the shared list.
        for ( int i = 0; i < FontDefinitions.UNDELETED_FONTS_NAMES.length; i++ ) {
            UNDELETED_FONTS.add( FontDefinitions.UNDELETED_FONTS_NAMES[i] );
        }
    }

    /**
     * @param isLatin boolean value whether it is Latin font object or Cyrillic;
     */
    public FontLogic( RCUtils utils, String fontsPath, boolean isLatin ) {
        this( utils.getConnector(), isLatin );
        rcUtils = utils;
        // This must come after rcUtils is assigned. getFileSystemAdapter uses rcUtils when it is
        // non-null, and otherwise calls bCenter, which is still null here.
        m_server_adapter = getFileSystemAdapter();
        m_fontsRootPath = fontsPath;
    }

    /**
     * @param isLatin boolean value whether it is Latin font object or Cyrillic;
     */
    public FontLogic( BCenter center, String fontsPath, boolean isLatin ) {
        this( center.getConnector(), isLatin );
        bCenter = center;
        // This must come after bCenter is assigned, because rcUtils is null in this path and the
        // adapter comes from bCenter.
        m_server_adapter = getFileSystemAdapter();
        m_fontsRootPath = fontsPath;
    }

    /**
     * Constructor for FontLogic class by which connector is specified. isLatin
     * parameter is set by default to true Latin.
     * 
     * @param connector the connector object to be set
     */
    public FontLogic( BConnector connector ) {
        this( connector, true );
    }

    /**
     * Constructor for FontLogic class by which connector is specified
     * 
     * @param connector the connector object to be set
     * @param isLatin boolean value whether it is Latin font object or Cyrillic;
     */
    public FontLogic( BConnector connector, boolean isLatin ) {
        // When built only from a connector, rcUtils and bCenter stay null, so m_server_adapter
        // stays null and the library methods return false with a message.
        m_isLatinMode = isLatin;
        m_params = new FontParams();
        m_params.setLoad( true );
        m_params.setModeLatin( isLatin );

        m_bConnector = connector;

        try {
            // The reply replaces m_params. If the call throws, m_params stays the request built
            // above, with load set to true and the mode flag applied.
            m_params = (FontParams)m_bConnector.execute( m_params, "JTE" );
        } catch( Exception ex ) {
            // Something goes wrong
            System.err.println( "Failed to load FontsInfo." );
            ex.printStackTrace();
        }
    }

    public boolean isLatinMode() {
        return m_isLatinMode;
    }

    /**
     * Tests if the given font is reserved.
     * 
     * @param fontName The name of the font to test against.
     * @return true if the font is reserved, false if not.
     */
    public static boolean isFontReserver( String fontName ) {
        // This is an exact, case-sensitive match against the names copied at class load.
        return UNDELETED_FONTS.contains( fontName );
    }

    public final FontParams getParams() {
        return m_params;
    }

    public void saveParams() {
        m_params.setLoad( false );
        try {
            // The load flag is cleared so the same call saves instead of loading. On failure
            // m_params keeps load set to false.
            m_params = (FontParams)m_bConnector.execute( m_params, "JTE" );
        } catch( Exception ex ) {
            // Something goes wrong
            System.err.println( "Failed to save FontsInfo." );
            ex.printStackTrace();
        }
    }

    /**
     * @return an object of type <tt>FileSystemInterface</tt> which is the
     * interface to communicate with host for files transportation
     */
    public final FileSystemInterface getFileSystemAdapter() {
        // rcUtils takes precedence over bCenter. If both are null, the call on bCenter throws
        // NullPointerException.
        if( rcUtils == null ) {
            return bCenter.getRemoteFileSystemAdapter();
        } else {
            return rcUtils.getRemoteFileSystemAdapter();
        }
    }

    /**
     * The function returns array of folders names in the defined dir
     * 
     * @param dirName the name of directory which content we get
     * @param addOnlyFolder boolean value that tells what names to return -
     * folders or non-folders
     * @return array of directory names
     * @throws FontsException any exception was occurred during getting dir
     * content or dir doesn't exists
     */
    public final String[] getFilesInDir( String dirName, boolean addOnlyFolder )
    throws FontsException {
        DirEntry[] dir = new DirEntry[0];
        // A missing directory throws FontsException, while an existing empty one returns an empty
        // array.
        if( m_server_adapter.exists( dirName ) ) {
            dir = m_server_adapter.readDir( dirName );

            int count = dir.length;

            ArrayList dirNames = new ArrayList();

            if( count == 0 ) {
                // The directory is empty
            } else {
                for( int i = 0; i < count; i++ ) {
                    // When addOnlyFolder is true, only directories are kept. When it is false,
                    // only non-directories are kept.
                    if( addOnlyFolder == dir[i].isDirectory() ) {
                        String currName = dir[i].getName();
                        if( need2Show( currName ) ) {
                            dirNames.add( currName );
                        }
                    }
                }
            }

            String[] res = new String[dirNames.size()];
            for( int i = 0; i < dirNames.size(); i++ ) {
                res[i] = (String)dirNames.get( i );
            }

            return res;
        } else {
            // Directory doesn't exist
            throw new FontsException( "Folder " + dirName + " doesn't exists" );
        }
    }

    /**
     * The function checks if this name should be never shown, as it is not
     * needed by user.
     * 
     * @param fileName The file/folder name to check.
     * @return <code>true</code> - if we want to show it, <code>false</code> -
     * if name shouldn't be shown.
     */
    private boolean need2Show( String fileName ) {
        int count = FontDefinitions.DIRS_NOT2SHOW_NAMES.length;
        for( int i = 0; i < count; i++ ) {
            // This is a suffix match, so any name that ends with a listed entry is hidden, not
            // only exact names.
            if( fileName.endsWith( FontDefinitions.DIRS_NOT2SHOW_NAMES[i] ) ) {
                return false;
            }
        }

        return true;
    }

    // Just to get the file chooser.
    public final BFileChooser getFileChooser() {
        // The chooser is created once and cached. The connector chosen on the first call is kept
        // for all later calls.
        if( m_fch == null ) {
            m_fch = new BFileChooser();

            if( rcUtils != null ) {
                m_fch.setConnector( rcUtils.getConnector() );
            } else {
                m_fch.setConnector( m_bConnector );
            }

            m_fch.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY ); // Directories are shown for choose.
            m_fch.setNewFolderButtonIsShown( true ); // New button will appear.

            System.out.println( "Create new File Chooser" );
        }

        return m_fch;
    }

    public boolean createLibrary( String libName, StringBuffer errBuff ) {
        // Is everything OK ?
        boolean status = true;

        String newLibName = CompositeFontLibrary.createFullLibName( libName,
            m_fontsRootPath );

        if( m_server_adapter == null ) {
            errBuff
                .append( "Create Library. Failed to connect to server. Adapter is null" );
            return false; // Failed to get library
        }

        // mkdir -p does not fail on an existing directory, so this check is what turns a duplicate
        // name into an error.
        if( m_server_adapter.folderExists( newLibName ) ) {
            // If drectory name for new library already exists it doesn't
            // matter where, we can't continue
            errBuff.append( "Library " + newLibName
            + " already exists on disk!" );
            return false;
        }

        String mkdirCommand = "su sciroot -c mkdir -m 777 -p " + newLibName;
        StringBuffer out = new StringBuffer();
        StringBuffer err = new StringBuffer();

        int res = BCmdExec
        .execAndGetOutput( m_bConnector, mkdirCommand, out, err );

        System.out.println( "mkdir result " + res );
        System.out.println( "out buffer " + out.toString() );
        System.out.println( "err buffer " + err.toString() );

        // A non-zero exit status is the only failure signal. The command's stderr text is appended
        // to the caller's errBuff, which is never cleared here.
        if( res != 0 ) {
            // Something went wrong, don't continue
            status = false;
            errBuff.append( "Failed to create library : " + newLibName + ". "
            + err.toString() );
            return status;
        }

        return status;
    }

    public boolean deleteLibrary( String libName, StringBuffer errBuff ) {
        // Is everything OK ?
        boolean status = true;

        // The path is the root plus "/" plus the name, e.g. root "/fonts" and "Lib" give
        // "/fonts/Lib". It is not built through createFullLibName as in createLibrary.
        String newLibName = m_fontsRootPath + "/" + libName;

        if( m_server_adapter == null ) {
            errBuff
                .append( "Delete Library. Failed to connect to server. Adapter is null" );
            return false; // Failed to get library
        }

        if( !m_server_adapter.folderExists( newLibName ) ) {
            // If the library directory doesn't exist, we can't continue
            errBuff.append( "Library " + newLibName
            + " doesn't exists on disk!" );
            return false;
        }

        String rmdirCommand = "su sciroot -c rm -rf " + newLibName;
        StringBuffer out = new StringBuffer();
        StringBuffer err = new StringBuffer();

        int res = BCmdExec
        .execAndGetOutput( m_bConnector, rmdirCommand, out, err );

        System.out.println( "rmdir result " + res );
        System.out.println( "out buffer " + out.toString() );
        System.out.println( "err buffer " + err.toString() );

        if( res != 0 ) {
            // Something went wrong, don't continue
            status = false;
            errBuff.append( "Failed to delete library : " + newLibName + ". "
            + err.toString() );
        }

        return status;
    }
}
