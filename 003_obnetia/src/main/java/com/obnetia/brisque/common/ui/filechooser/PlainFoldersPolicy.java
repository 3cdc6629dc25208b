package com.obnetia.brisque.common.ui.filechooser;

import com.obnetia.brisque.common.util.BrisqueFile;

import java.io.File;
import java.util.Arrays;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * This policy, allows the user to select folders only.<br>
 */
public class PlainFoldersPolicy extends AbstractFileChooserPolicy
{
	/**
	 * Brisque types that count as special, never as plain folders.
	 */
	private static final String[] bTypes =
	{
		"hf",
		"job_impo",
		"layout_impo",
		"page_impo",
		"job",
		"job_pack",
		"layout_pack",
		"page_pack",
		"cd",
		"volume_mount",
		"volume",
		"volume_mount_lock",
		"page"
	};
	
	// sorted for the binary search in isPlainDirectory
	static
	{
		// binarySearch needs a sorted array; an unsorted one would give wrong answers for the
		// lookup in isPlainDirectory.
		Arrays.sort( bTypes );
	}
	
	/** Create a policy that accepts folders */
	public PlainFoldersPolicy() {
		this( new PlainFoldersFileFilter() );
	}

	/**
	 * Create a policy that accepts folders.
	 * @param fileFilter the file filter to use
	 */
	public PlainFoldersPolicy( final FileFilter fileFilter )
	{
		super( fileFilter );
	}
    
    /** 
     * @param fc The file chooser.
     * @param selectedFile the selected file
     * @return true if the file is considered to be in this policies group, false otherwise.
     * @see com.obnetia.brisque.common.ui.filechooser.AbstractFileChooserPolicy#isFileInGroup(JFileChooser, File) 
     */
    public boolean isFileInGroup( JFileChooser fc, File selectedFile ) {
        if ( selectedFile == null ) {
            return(false);
        }
        switch( fc.getFileSelectionMode() ) {
        case(JFileChooser.DIRECTORIES_ONLY):
        case(JFileChooser.FILES_AND_DIRECTORIES):
	        return( isPlainDirectory( fc, selectedFile ) );
        default:
            return( false );
        }
    }
    
    /** 
     * @param fc The file chooser.
     * @param selectedFiles The selected files
     * @return true if all files in selectedFiles are part of this policies group, false otherwise.
     * @see com.obnetia.brisque.common.ui.filechooser.AbstractFileChooserPolicy#areAllFilesInGroup(JFileChooser, File[]) 
     */
    public boolean areAllFilesInGroup( JFileChooser fc, File[] selectedFiles ) {
        switch( fc.getFileSelectionMode() ) {
	    case(JFileChooser.DIRECTORIES_ONLY):
	    case(JFileChooser.FILES_AND_DIRECTORIES):
	        // An empty array returns true.
	        for ( int i=0; i<selectedFiles.length; i++ )
	            if ( !isPlainDirectory( fc, selectedFiles[i] ) )
	                return( false );
	        return( true );
        default:
            return( false );
        }
    }
    
    private boolean isPlainDirectory( JFileChooser fc, File file ) {
    	if ( file != null && file.isDirectory() )
    	{
    		if ( file instanceof BrisqueFile )
    		{
    			String type = ((BrisqueFile)file).getType(); 
    			// A negative result means the type is not in the list, so the folder counts as
    			// plain.
    			return ( Arrays.binarySearch( bTypes, type ) < 0 );
    		}
    		else
    		{
    			// if not bTypes, then check if system type description is a folder.
    			//   if so, then this folder is a plain folder
    			return ( "File Folder".equalsIgnoreCase( fc.getFileSystemView().getSystemTypeDescription( file ) ) );
    		}
    	}
        return(false);
    }

    /**
     * Accepts every file, leaving the choice of plain folders to the policy methods.
     */
    private static final class PlainFoldersFileFilter extends FileFilter
    {
       /** 
        * Create a file filter described as Plain Folders
        */
        public PlainFoldersFileFilter()
        {
        }

        /**
		 * @param f file
		 * @return true for every file
		 * @see javax.swing.filechooser.FileFilter#accept(java.io.File) 
		 */
		public boolean accept( File f ) {
            return(true);
        }

        /**
         * The description of this filter.
         * @return String description
         * @see javax.swing.filechooser.FileFilter#getDescription
         */
        public String getDescription() {
            return("Plain Folders");
        }
    }

}
